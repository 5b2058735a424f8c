/*
 * Binds a delivery-options layout that has no variables and no binding expressions. The
 * constructor maps seven view slots, clears the root container's tag and calls invalidateAll.
 * executeBindings only clears the dirty flags, so binding never changes a view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.base.view.textview.BaseTextViewSemiBold;

import ro.belrator.global.R;

public final class DeliveryOptionsBinding extends RelativeLayoutBinding2 {
  /**
   * Slots 1 to 6 come from this id map and slot 0 is the root RelativeLayout, which is why
   * mapBindings is told to fill 7 slots.
   */
  public static final SparseIntArray sViewsWithIds;

  /**
   * Stays -1 until the constructor's invalidateAll sets it to 0x1, the only bit this class uses.
   */
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.deliveryTypeTitle, 1);
    sViewsWithIds.put(R.id.deliveryTypeTitleText, 2);
    sViewsWithIds.put(R.id.deliveryTypeTitleImage, 3);
    sViewsWithIds.put(R.id.deliveryTypeContent, 4);
    sViewsWithIds.put(R.id.titleDeliveryOptions, 5);
    sViewsWithIds.put(R.id.deliveryOptionRecyler, 6);
  }

  public DeliveryOptionsBinding(View root, DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  private DeliveryOptionsBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, (android.widget.RelativeLayout) bindings[0]
        );
    RecyclerView deliveryOptionRecyler;
    RelativeLayout deliveryTypeContent;
    RelativeLayout container;
    BaseTextViewRegular deliveryTypeTitleText;
    AppCompatImageView deliveryTypeTitleImage;
    CardView deliveryTypeTitle;
    BaseTextViewSemiBold titleDeliveryOptions;
    deliveryOptionRecyler = (RecyclerView) bindings[6];
    container = (RelativeLayout) bindings[0];
    deliveryTypeContent = (RelativeLayout) bindings[4];
    deliveryTypeTitle = (CardView) bindings[1];
    deliveryTypeTitleImage = (AppCompatImageView) bindings[3];
    deliveryTypeTitleText = (BaseTextViewRegular) bindings[2];
    titleDeliveryOptions = (BaseTextViewSemiBold) bindings[5];
    // Clears the tag mapBindings read, then setRootTag records this binding on the root view.
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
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
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable is registered, so no field change ever marks this binding dirty.
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // With nothing to bind, clearing the flags only makes hasPendingBindings return false until
      // the next invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
