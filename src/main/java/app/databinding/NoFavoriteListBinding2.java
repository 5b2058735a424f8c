/*
 * Binds a layout that has no variables or expressions: the constructor maps nine slots, passes an
 * ImageView, a ConstraintLayout and a RecyclerView to RecyclerLayoutBinding, marks the binding
 * dirty, and each bind pass only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ro.belrator.global.R;

public final class NoFavoriteListBinding2 extends RecyclerLayoutBinding {

  /**
   * Slot 0, the root, is not in this table and comes from its binding tag; slots 2 to 5 and 7 are
   * mapped but not handed to the parent.
   */
  public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

  static {
    VIEWS_WITH_IDS.put(R.id.noDiscountList, 1);
    VIEWS_WITH_IDS.put(R.id.ivNoFavoriteList, 2);
    VIEWS_WITH_IDS.put(R.id.tvNoFavoriteListTitle, 3);
    VIEWS_WITH_IDS.put(R.id.tvKeepFollowing, 4);
    VIEWS_WITH_IDS.put(R.id.appBarLayout, 5);
    VIEWS_WITH_IDS.put(R.id.ivBack, 6);
    VIEWS_WITH_IDS.put(R.id.textView2, 7);
    VIEWS_WITH_IDS.put(R.id.recyclerCouponList, 8);
  }

  public long dirtyFlags = -1;

  public NoFavoriteListBinding2(View root, DataBindingComponent bindingComponent) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, VIEWS_WITH_IDS));
  }

  private NoFavoriteListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slots passed are 6, 1 and 8, matching the ivBack, noDiscountList and recyclerCouponList
    // ids above.
    super(bindingComponent, root, (ImageView) bindings[6], (ConstraintLayout) bindings[1], (RecyclerView) bindings[8]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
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
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1l;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;

    return variableSet;
  }

  @Override
  public final void executeBindings() {
    // With no expressions there is nothing to write to the views; clearing the flags is what makes
    // hasPendingBindings return false afterwards.
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }
}
