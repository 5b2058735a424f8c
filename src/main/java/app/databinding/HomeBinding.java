/*
 * Binds the home screen layout: a root ConstraintLayout and one RecyclerView, which is passed to
 * the superclass. Its three variables are type-checked and dropped, so no bit besides the
 * full-rebind 0x8 is ever set, and executeBindings only clears the mask.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.belrator.android.network.model.banner.Banner;
import com.belrator.android.ui.home.HomeViewModel;

import ro.belrator.global.R;

public final class HomeBinding extends RecyclerViewBinding {
  public static final SparseIntArray viewIdMap;
  static {
    viewIdMap = new SparseIntArray();
    // Only the RecyclerView is found by id, at slot 1. Slot 0 is the root, giving a 2-slot array.
    viewIdMap.put(R.id.recyclerHome, 1);
  }

  public HomeBinding(View root, DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIdMap));
  }
  private HomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x8 is the only flag. hasPendingBindings returns true from this point until the
        // scheduled executeBindings zeroes the mask.
        mDirtyFlags = 0x8L;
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
    // 74, 5: banners, 86: view model; all accepted but not bound
    if (74 == variableId) {
      // Each cast still throws ClassCastException on a wrong type, so an unsupported value fails
      // here even though nothing is stored.
      Banner item = (Banner) variable;
    }
    else if (5 == variableId) {
      Banner pushItem = (Banner) variable;
    }
    else if (86 == variableId) {
      HomeViewModel viewModel = (HomeViewModel) variable;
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
    // Uses the same lock as invalidateAll and hasPendingBindings, so each of them sees the mask
    // either before or after this clear.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flags: 0x8L full rebind
  public long mDirtyFlags = 0xffffffffffffffffL;
}
