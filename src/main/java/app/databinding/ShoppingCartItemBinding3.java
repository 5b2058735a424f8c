/*
 * Binds a shopping-cart row to a ShoppingCartItem and a ShoppingCartCallback. It fills texts and
 * the product image from the item and sends taps on the row and on the basket badge to the
 * callback. setViewModel sets bit 0x1 in mDirtyFlags, setItem sets 0x2 and invalidateAll sets 0x4.
 * executeBindings redraws the item views when 0x2 or 0x4 is pending, and attaches the two click
 * listeners only on 0x4. Clicks read mItem and mViewModel when the tap happens, so the listeners
 * never need replacing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.callbacks.ShoppingCartCallback;
import app.media.MediaUtils;

import click.ClickHandler;
import click.ClickListener;

import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewMedium;
import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.network.model.basket.ShoppingCartItem;

import ro.belrator.global.R;

public final class ShoppingCartItemBinding3 extends ShoppingCartItemBinding2 implements ClickHandler {

  /**
   * Slots 7 to 15 are filled by view id and the lower slots come from the layout's binding tags;
   * 16 slots in all.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.newItemBasketCodeText, 7);
    sViewsWithIds.put(R.id.newItemBasketSizeToolText, 8);
    sViewsWithIds.put(R.id.newItemBasketSizeText, 9);
    sViewsWithIds.put(R.id.newItemBasketColorToolText, 10);
    sViewsWithIds.put(R.id.newItemBasketProductMessage, 11);
    sViewsWithIds.put(R.id.newItemBasketDiscountMessage, 12);
    sViewsWithIds.put(R.id.evaluateButtonText, 13);
    sViewsWithIds.put(R.id.evaluationStatusLayout, 14);
    sViewsWithIds.put(R.id.evaluationStatusImage, 15);
  }

  /**
   * All bits stay set until the constructor's invalidateAll resets the field to 0x4.
   */
  public long mDirtyFlags = -1L;

  /**
   * Id 2; dispatched to onEvaluationSubmitted in _internalCallbackOnClick.
   */
  public final ClickListener mEvaluateClickListener;

  /**
   * Id 1; dispatched to onCartItemRemoved in _internalCallbackOnClick.
   */
  public final ClickListener mRemoveClickListener;

  public ShoppingCartItemBinding3(View root, DataBindingComponent bindingComponent) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
  }

  private ShoppingCartItemBinding3(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
      , (RelativeLayout) bindings[5], (BaseTextViewMedium) bindings[13]
      , (LinearLayout) bindings[14]
      , (BaseTextViewRegular) bindings[6], (BaseTextViewRegular) bindings[7]
      , (BaseTextViewBold) bindings[3], (BaseTextViewMedium) bindings[12]
      , (AppCompatImageView) bindings[1], (BaseTextViewBold) bindings[4]
      , (BaseTextViewBold) bindings[11], (BaseTextViewBold) bindings[9]
      , (BaseTextViewMedium) bindings[2], (ConstraintLayout) bindings[0]);
    this.layoutRoot.setTag(null);
    this.textOldPrice.setTag(null);
    this.textQuantity.setTag(null);
    this.imageProduct.setTag(null);
    this.textDiscountPrice.setTag(null);
    this.textSize.setTag(null);
    this.layoutBasketBadge.setTag(null);
    setRootTag(root);
    // listeners
    mEvaluateClickListener = new ClickListener(this, 2);
    mRemoveClickListener = new ClickListener(this, 1);
    // The first pass takes the 0x4 path, so listeners are attached before any item is set.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Replacing pending bits is enough because 0x4 lies inside both the 0x6 and the 0x4 masks.
        mDirtyFlags = 0x4L;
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
    // Ids 8 and 16 go through their setters so the bit and the notification match direct calls;
    // any other id returns false.
    if (8 == variableId) {
      setViewModel((ShoppingCartCallback) variable);
    }
    else if (16 == variableId) {
      setItem((ShoppingCartItem) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public final void setViewModel(ShoppingCartCallback viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
        // Bit 0x1 is in no executeBindings mask, so a new view model changes no view; it is read
        // only when a click arrives.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }
  @Override
  public final void setItem(ShoppingCartItem item) {
    this.mItem = item;
    synchronized(this) {
        // 0x2 matches the 0x6 mask, so every item-driven view is redrawn.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemTitle = null;
    int itemQuantity = 0;
    java.lang.String itemIcon = null;
    java.lang.String itemExpiredCommentText = null;
    java.lang.String itemPriceStr = null;
    ShoppingCartItem item = mItem;
    java.lang.String stringValueOfItemTitle = null;
    java.lang.String stringValueOfItemQuantity = null;

    // With a null item, String.valueOf turns the title into the text "null" and quantity 0 into
    // "0", while the other texts and the icon stay null.
    if ((dirtyFlags & 0x6L) != 0) {



        if (item != null) {
            // read item.title
            itemTitle = item.getTitle();
            // read item.quantity
            itemQuantity = item.getQuantity();
            // read item.expiredCommentText
            itemExpiredCommentText = item.getExpiredCommentText();
            // read item.priceStr
            itemPriceStr = item.getPriceStr();
            // read item.icon
            itemIcon = item.getIcon();
        }


        // read String.valueOf(item.title)
        stringValueOfItemTitle = java.lang.String.valueOf(itemTitle);


        // read String.valueOf(item.quantity)
        stringValueOfItemQuantity = java.lang.String.valueOf(itemQuantity);
    }
    if ((dirtyFlags & 0x4L) != 0) {

        // The whole row carries listener id 2 and the badge carries id 1.
        this.layoutRoot.setOnClickListener(mEvaluateClickListener);
        this.layoutBasketBadge.setOnClickListener(mRemoveClickListener);
    }
    if ((dirtyFlags & 0x6L) != 0) {

        // The views are filled as the code maps them: textOldPrice gets the expired comment,
        // textDiscountPrice the price string and textSize the title.
        TextViewBindingAdapter.setText(this.textOldPrice, itemExpiredCommentText);
        TextViewBindingAdapter.setText(this.textQuantity, stringValueOfItemQuantity);
        MediaUtils.loadSmallRoundedImage(this.imageProduct, itemIcon);
        TextViewBindingAdapter.setText(this.textDiscountPrice, itemPriceStr);
        TextViewBindingAdapter.setText(this.textSize, stringValueOfItemTitle);
    }
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable is registered, so field changes never mark this row dirty.
    return false;
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // shoppingCartItem != null
    boolean shoppingCartItemJavaLangObjectNull = false;
    // shoppingCartItem
    ShoppingCartItem shoppingCartItem = mItem;
    // viewModel
    ShoppingCartCallback viewModel = mViewModel;



    // sourceId chooses the action: 2 comes from the row, 1 from the badge, and any other id does
    // nothing.
    switch(sourceId) {
      case 2: {
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // shoppingCartItem != null
        shoppingCartItemJavaLangObjectNull = (shoppingCartItem) != (null);
        // Evaluation needs both a callback and an item, since the comment model is read from the
        // item.
        if ((viewModelJavaLangObjectNull) && (shoppingCartItemJavaLangObjectNull)) {
          viewModel.onEvaluationSubmitted( shoppingCartItem.getCommentModel());
        }
        break;
      }
      case 1: {
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // viewModel
        viewModel = mViewModel;
        // Only the callback is checked here, so a null mItem is passed to onCartItemRemoved as it
        // is.
        if ((viewModelJavaLangObjectNull)) {
          viewModel.onCartItemRemoved( shoppingCartItem);
        }
        break;
      }
    }
  }
}
