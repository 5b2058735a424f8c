/*
 * Binds one shopping-cart row to a ShoppingCartItem and a ShoppingCartCallback. Each setter stores
 * its variable, sets a dirty bit and requests a rebind. executeBindings then snapshots and clears
 * the bits, reads the item's fields once and writes them into the views; a full refresh also sets
 * fixed labels and the click listener. A click on the item layout goes through mCallback1 to the
 * handler's onCartItemRemoved. Dirty bits are 0x1 for the handler, 0x2 for the item and 0x4 for a
 * full refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.callbacks.ShoppingCartCallback;
import app.generated.callback.OnClickListener;
import util.ViewUtils;

import com.daimajia.swipe.SwipeLayout;
import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewMedium;
import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.network.model.basket.ShoppingCartItem;

import ro.belrator.global.R;

public final class BasketItemBinding extends ShoppingCartItemBinding implements OnClickListener.Listener {

    /**
     * Maps the ids of views that have no binding expressions to slots 11 to 24 of the bindings
     * array. Slots 0 to 10 are found through layout tags, so the array has 25 entries.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.item_basket_swipe_layout, 11);
        sViewsWithIds.put(R.id.item_basket_bottom_linear_layout, 12);
        sViewsWithIds.put(R.id.item_basket, 13);
        sViewsWithIds.put(R.id.itemBasketSizeText, 14);
        sViewsWithIds.put(R.id.colorLayout, 15);
        sViewsWithIds.put(R.id.layoutPrice, 16);
        sViewsWithIds.put(R.id.itemBasketFirstPrice, 17);
        sViewsWithIds.put(R.id.countLayout, 18);
        sViewsWithIds.put(R.id.itemBasketCountLayout, 19);
        sViewsWithIds.put(R.id.itemBasketCountText, 20);
        sViewsWithIds.put(R.id.imageView5, 21);
        sViewsWithIds.put(R.id.basketClearLayout, 22);
        sViewsWithIds.put(R.id.itemBasketDiscountMessage, 23);
        sViewsWithIds.put(R.id.modelCodeLine, 24);
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces that with the
     * full-refresh bit alone. It is only read or written inside synchronized(this), because the
     * setters and the binding pass both touch it.
     */
    public long mDirtyFlags = -1L;
    public final OnClickListener mCallback1;

    public BasketItemBinding(View root, DataBindingComponent bindingComponent) {
        // mapBindings walks the view tree under root and fills a 25-slot array, and the private
        // constructor casts each slot to its view type.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 25, null, sViewsWithIds));
    }
    private BasketItemBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
            , (ConstraintLayout) bindings[22]
            , (LinearLayout) bindings[12]
            , (BaseTextViewRegular) bindings[4]
            , (BaseTextViewBold) bindings[7]
            , (BaseTextViewRegular) bindings[6]
            , (ConstraintLayout) bindings[19]
            , (BaseTextViewRegular) bindings[20]
            , (BaseTextViewMedium) bindings[9]
            , (BaseTextViewMedium) bindings[23]
            , (BaseTextViewBold) bindings[17]
            , (AppCompatImageView) bindings[2]
            , (BaseTextViewBold) bindings[8]
            , (BaseTextViewMedium) bindings[10]
            , (BaseTextViewBold) bindings[14]
            , (BaseTextViewRegular) bindings[5]
            , (SwipeLayout) bindings[11]
            , (BaseTextViewMedium) bindings[3]
            , (ConstraintLayout) bindings[1]
            );
        // Clears the binding tags the layout gave these views once they have been mapped into
        // fields.
        this.originalPriceText.setTag(null);
        this.removeText.setTag(null);
        this.colorText.setTag(null);
        this.editText.setTag(null);
        this.deleteImage.setTag(null);
        this.priceText.setTag(null);
        this.stockText.setTag(null);
        this.brandText.setTag(null);
        this.titleText.setTag(null);
        this.itemLayout.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Listener id 1 is the sourceId that later reaches _internalCallbackOnClick.
        mCallback1 = new OnClickListener(this, 1);
        // Schedules the first binding pass with only the full-refresh bit set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so pending handler or item bits are replaced.
                // 0x4 alone still matches the 0x6 mask, so the item views are rebound as well.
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
        // Ids 8 and 16 are the handler and the item. Any other id changes nothing and makes the
        // method return false.
        if (8 == variableId) {
            setHandler((ShoppingCartCallback) variable);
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
    public final void setHandler(ShoppingCartCallback Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Only bit 0x1 is set, and neither the 0x6 nor the 0x4 mask includes it. So a new
            // handler changes no view; it is read from mHandler when a click arrives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public final void setItem(ShoppingCartItem Item) {
        this.mShoppingCartItem = Item;
        synchronized(this) {
            // 0x2 falls under the 0x6 mask only, so the item-derived views are refreshed while the
            // labels and listener are left as they are.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no field change observed by this binding triggers a rebind on its own.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear inside one lock, so a setter called during this pass marks a fresh
        // rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidItemModelCode = null;
        int androidItemReturnableBasketItemGoneElseVisible = 0;
        java.lang.String androidItemReturnableMessage = null;
        boolean androidItemReturnable = false;
        java.lang.String androidItemPriceStr = null;
        java.lang.String androidItemImage = null;
        java.lang.String androidItemModelTitle = null;
        // Read once into a local so that every view in this pass uses the same item.
        ShoppingCartItem item = mShoppingCartItem;
        java.lang.String androidItemModelTitleString = null;
        java.lang.String androidItemColorName = null;

        if ((dirtyFlags & 0x6L) != 0) {
                // With a null item every string stays null and returnable stays false, so
                // stockText stays visible with no text.
                if (item != null) {
                    // read item.returnableMessage
                    androidItemReturnableMessage = item.getReturnableMessage();
                    // read item.modelCode
                    androidItemModelCode = item.getModelCode();
                    // read item.priceStr
                    androidItemPriceStr = item.getPriceStr();
                    // read item.modelTitle
                    androidItemModelTitle = item.getModelTitle();
                    // read item.returnable
                    androidItemReturnable = item.isReturnable();
                    // read item.image
                    androidItemImage = item.getImage();
                    // read item.colorName
                    androidItemColorName = item.getColorName();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(androidItemReturnable) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // String.valueOf turns a null title into the text "null" rather than an empty string.
            androidItemModelTitleString = java.lang.String.valueOf(androidItemModelTitle);
            // the returnable message is hidden for returnable items
            if (androidItemReturnable) {
                // Otherwise the value stays 0, which equals View.VISIBLE. So a non-returnable item
                // shows its returnable message in stockText.
                androidItemReturnableBasketItemGoneElseVisible = View.GONE;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The views receive data as the code wires it, whatever their names: originalPriceText
            // gets the model code, removeText the colour name, and deleteImage the small rounded
            // image.
            TextViewBindingAdapter.setText(this.originalPriceText, androidItemModelCode);
            TextViewBindingAdapter.setText(this.removeText, androidItemColorName);
            app.media.MediaUtils.loadSmallRoundedImage(this.deleteImage, androidItemImage);
            TextViewBindingAdapter.setText(this.priceText, androidItemPriceStr);
            TextViewBindingAdapter.setText(this.stockText, androidItemReturnableMessage);
            this.stockText.setVisibility(androidItemReturnableBasketItemGoneElseVisible);
            TextViewBindingAdapter.setText(this.titleText, androidItemModelTitleString);
        }
        // Runs only on a full refresh. The three labels come from fixed keys, and the click
        // listener is attached here rather than on each item change.
        if ((dirtyFlags & 0x4L) != 0) {
            app.media.MediaUtils.setFormattedText(this.colorText, "wordWithColon", "color", null);
            app.media.MediaUtils.setFormattedText(this.editText, "wordWithColon", "quantity", null);
            app.media.MediaUtils.setFormattedText(this.brandText, "wordWithColon", "size", null);
            this.itemLayout.setOnClickListener(mCallback1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId is not checked, because mCallback1 is the only listener created.
        ShoppingCartCallback handler = this.mHandler;
        ShoppingCartItem item = this.mShoppingCartItem;
        // handler != null
        boolean handlerJavaLangObjectNull = false;

        handlerJavaLangObjectNull = (handler) != (null);
        // A click with no handler does nothing. With a handler, the current item is passed even
        // when it is null.
        if (handlerJavaLangObjectNull) {
            handler.onCartItemRemoved(item);
        }
    }
}
