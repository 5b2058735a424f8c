/*
 * Binds a dialog layout with a close control, a search text field and a list, and it has no data
 * expressions. Eight view slots are mapped: slots 1 to 7 come from the id table and slot 0 is the
 * root RelativeLayout. executeBindings only clears the dirty bits, so the binding holds no state
 * beyond whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ro.belrator.global.R;

public final class CityDialogBinding extends FilterSearchBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.headerLayout, 1);
    sViewsWithIds.put(R.id.closeDialogButton, 2);
    sViewsWithIds.put(R.id.bodyLayout, 3);
    sViewsWithIds.put(R.id.searchLayout, 4);
    sViewsWithIds.put(R.id.searchEditText, 5);
    sViewsWithIds.put(R.id.searchImageView, 6);
    sViewsWithIds.put(R.id.recyclerCity, 7);
  }

  /**
   * All bits set at creation, so hasPendingBindings is true until the first pass runs.
   */
  public long mDirtyFlags = -1L;

  public CityDialogBinding(View root, DataBindingComponent bindingComponent) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private CityDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 2, 7 and 5 go to the parent in that order (close control, list, search field), and the
    // order must match the parent constructor's parameters. Slots 1, 3, 4 and 6 are mapped but not
    // kept.
    super(bindingComponent, root
        , (com.belrator.android.base.view.textview.BaseTextViewRegular) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (com.belrator.android.base.view.edittext.BaseEditText) bindings[5]
        );
    ((android.widget.RelativeLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Any nonzero value would do, because no bit leads to a view update here.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    // With no variables declared, every id is reported as set and nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    // nothing is bound; only the pending state is cleared
    synchronized(this) {
      // Clearing the bits is what lets hasPendingBindings report false after a pass.
      mDirtyFlags = 0;
    }
  }
}
