/*
 * Binds the account-deletion success layout. The constructor collects the layout's views into a
 * four-slot array through mapBindings, hands the exit button at slot 3 to the superclass, and
 * marks everything dirty so that a rebind is scheduled. No variable is ever written into the
 * views, so executeBindings only clears the dirty mask. hasPendingBindings therefore reports true
 * only until that first pass has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.belrator.android.ui.profile.deletedsuccess.AccountDeletionSuccessViewModel;

import ro.belrator.global.R;

public final class AccountDeletionSuccessBinding extends MaterialButtonBinding {
  /**
   * Maps layout view ids to their slots in the bindings array. Slot 0 is the root
   * ConstraintLayout, which the constructor reads directly and which is not listed here.
   */
  public static final SparseIntArray viewIdMap;
  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.accountDeletionTitle, 1);
    viewIdMap.put(R.id.accountDeletionDescription, 2);
    viewIdMap.put(R.id.exitButton, 3);
  }

  public AccountDeletionSuccessBinding(View root, DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdMap));
  }
  private AccountDeletionSuccessBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (com.belrator.android.base.view.button.BaseMaterialButton) bindings[3]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Assigns the mask rather than ORing into it, because 0x2 is the only flag this class uses
        // and it means a full rebind.
        mDirtyFlags = 0x2L;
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
    boolean variableSet = true;
    // 86: view model, accepted but not bound
    if (86 == variableId) {
      // The cast still rejects a wrong type with ClassCastException, but the value is then
      // dropped, so the id is reported as handled without touching any view.
      AccountDeletionSuccessViewModel viewModel = (AccountDeletionSuccessViewModel) variable;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flags: 0x2L full rebind
  public long mDirtyFlags = 0xffffffffffffffffL;
}
