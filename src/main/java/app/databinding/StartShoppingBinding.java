/*
 * Binds a layout with a container and a button and no variables: the constructor maps three slots,
 * passes the root LinearLayout and the startShoppingButton view to ContainerButtonBinding, and
 * each bind pass only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ro.belrator.global.R;

public final class StartShoppingBinding extends ContainerButtonBinding {

  /**
   * Slot 1 is mapped from dialogDescription but not passed on; slot 0 is the root, taken from its
   * tag.
   */
  public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

  static {
    VIEWS_WITH_IDS.put(R.id.dialogDescription, 1);
    VIEWS_WITH_IDS.put(R.id.startShoppingButton, 2);
  }

  public StartShoppingBinding(View root, DataBindingComponent bindingComponent) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEWS_WITH_IDS));
  }

  private StartShoppingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (LinearLayout) bindings[0], (Button) bindings[2]);
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public long dirtyFlags = -1;

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Setting bit 0x1 makes hasPendingBindings true, and requestRebind schedules the pass that
      // clears it again.
      dirtyFlags = 0x1l;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;

    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }
}
