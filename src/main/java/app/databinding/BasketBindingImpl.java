/*
 * Binds the basket screen's views to a BasketFragment, a GetBasketEntity and a BasketViewModel,
 * and routes four click callbacks back to the fragment. Each setter or observed change ORs a bit
 * into mDirtyFlags and requests a rebind. executeBindings then snapshots and clears those bits and
 * refreshes only the views whose inputs changed. The observed sources are the fragment's
 * cargoFreeBarStatus LiveData and the view model's titleField and textField, held in registration
 * slots 0, 1 and 2. Changes to them arrive through onFieldChange, which turns them into dirty bits
 * 1, 2 and 4 for the next pass.
 */
package app.databinding;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import click.ClickHandler;
import click.ClickListener;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.belrator.android.base.view.edittext.BaseEditText;
import com.belrator.android.base.view.textview.BaseTextView;
import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.base.view.textview.BaseTextViewSemiBold;
import com.belrator.android.network.entity.GetBasketEntity;
import com.belrator.android.network.model.basket.ShoppingCart;
import com.belrator.android.ui.basket.BasketFragment;
import com.belrator.android.ui.basket.BasketViewModel;
import app.basket.actions.NavigateBackEvent;
import app.media.MediaUtils;
import ro.belrator.global.R;
import util.ViewUtils;

import java.util.Collection;
import java.util.List;

public final class BasketBindingImpl extends FragmentBasketBinding implements ClickHandler {

    /**
     * Maps view resource ids to slots 27 to 56 of the bindings array that mapBindings fills; these
     * views are found by id rather than by binding tag.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Created with callback id 4 and attached to textClose; like id 1, it posts a
     * NavigateBackEvent and presses back.
     */
    public final ClickListener closeClickListener;

    /**
     * Created with callback id 3 and attached to imageArrow; toggles the cargo info popup.
     */
    public final ClickListener cargoInfoListener;

    /**
     * Created with callback id 2 and attached to textPromoLabel; calls applyCampaignCode on the
     * fragment.
     */
    public final ClickListener applyCouponListener;

    /**
     * Created with callback id 1 and attached to imageInfo; navigates back.
     */
    public final ClickListener backListener;

    public final BaseTextViewBold textClose;

    public final ConstraintLayout layoutMinimumOrder;

    public final View viewMinimumOrderBackground;

    public final BaseTextViewSemiBold textMinimumOrderSubTotal;

    public final BaseTextViewSemiBold textMinimumOrderAmount;

    public final ImageView imageMinimumOrderReached;

    /**
     * Bit set of pending changes, read and written only under synchronized(this): 1 fragment
     * LiveData, 2 titleField, 4 textField, 8 fragment, 16 basket entity, 32 view model, 64 full
     * rebind.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.toolbar_top, 27);
        sparseIntArray.put(R.id.toolbarTitle, 28);
        sparseIntArray.put(R.id.basketContentLayout, 29);
        sparseIntArray.put(R.id.textBasketInfoMessage, 30);
        sparseIntArray.put(R.id.recyclerBasket, 31);
        sparseIntArray.put(R.id.guideline, 32);
        sparseIntArray.put(R.id.etApplyCoupon, 33);
        sparseIntArray.put(R.id.WarningInformationImageView, 34);
        sparseIntArray.put(R.id.mayOutOfStockMessageWarning, 35);
        sparseIntArray.put(R.id.basketCampaignCardView, 36);
        sparseIntArray.put(R.id.basketSummary, 37);
        sparseIntArray.put(R.id.summaryLayout, 38);
        sparseIntArray.put(R.id.appCompatImageView, 39);
        sparseIntArray.put(R.id.summaryCollapsingLayout, 40);
        sparseIntArray.put(R.id.totalLayout, 41);
        sparseIntArray.put(R.id.totalLabelText, 42);
        sparseIntArray.put(R.id.discountLabelText, 43);
        sparseIntArray.put(R.id.subTotalLayout, 44);
        sparseIntArray.put(R.id.subtotalLabelText, 45);
        sparseIntArray.put(R.id.shippingLayout, 46);
        sparseIntArray.put(R.id.shippingLabelText, 47);
        sparseIntArray.put(R.id.generalSumLayout, 48);
        sparseIntArray.put(R.id.kdvLayout, 49);
        sparseIntArray.put(R.id.basketLine, 50);
        sparseIntArray.put(R.id.rlNetAmount, 51);
        sparseIntArray.put(R.id.goCheckout, 52);
        sparseIntArray.put(R.id.tv_go_checkout, 53);
        sparseIntArray.put(R.id.basketEmptyLayout, 54);
        sparseIntArray.put(R.id.emptyBasketImage, 55);
        sparseIntArray.put(R.id.productDetailBasket, 56);
    }

    /**
     * Public entry point; mapBindings walks the inflated hierarchy into a 57-slot array, using
     * sViewsWithIds for the id-only views.
     */
    public BasketBindingImpl(View view, DataBindingComponent dataBindingComponent) {
        this(dataBindingComponent, view,
                ViewDataBinding.mapBindings(dataBindingComponent, view, 57, null, sViewsWithIds));
    }

    private BasketBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot indexes here must match the layout's binding tags and the sViewsWithIds table; a
        // mismatched index fails with a ClassCastException at inflation.
        super(dataBindingComponent, view, (BaseTextView) bindings[10], (RelativeLayout) bindings[29],
                (LinearLayout) bindings[54], (BaseTextViewSemiBold) bindings[2], (ConstraintLayout) bindings[37],
                (RelativeLayout) bindings[13], (BaseTextViewSemiBold) bindings[14], (BaseEditText) bindings[33],
                (RelativeLayout) bindings[0], (BaseTextViewSemiBold) bindings[22], (BaseTextViewSemiBold) bindings[23],
                (Guideline) bindings[32], (AppCompatImageView) bindings[16], (AppCompatImageView) bindings[1],
                (RelativeLayout) bindings[49], (BaseTextViewSemiBold) bindings[19], (BaseTextViewSemiBold) bindings[20],
                (BaseTextViewSemiBold) bindings[21], (RelativeLayout) bindings[18], (BaseTextViewSemiBold) bindings[24],
                (BaseTextViewSemiBold) bindings[25], (BaseTextViewBold) bindings[11], (RecyclerView) bindings[31],
                (BaseTextViewSemiBold) bindings[47], (BaseTextViewBold) bindings[8], (BaseTextViewSemiBold) bindings[17],
                (BaseTextViewRegular) bindings[15], (ConstraintLayout) bindings[40], (BaseTextViewRegular) bindings[30],
                (BaseTextViewBold) bindings[28], (BaseTextViewRegular) bindings[12], (BaseTextViewBold) bindings[9],
                (BaseTextViewBold) bindings[53]);
        // Views that are only bound by id; the casts check their types
        AppCompatImageView warningInformationImageView = (AppCompatImageView) bindings[34];
        // These locals are not kept, so the casts are their only effect.
        AppCompatImageView appCompatImageView = (AppCompatImageView) bindings[39];
        CardView basketCampaignCardView = (CardView) bindings[36];
        View basketLine = (View) bindings[50];
        BaseTextViewSemiBold discountLabelText = (BaseTextViewSemiBold) bindings[43];
        LottieAnimationView emptyBasketImage = (LottieAnimationView) bindings[55];
        ConstraintLayout generalSumLayout = (ConstraintLayout) bindings[48];
        ConstraintLayout goCheckout = (ConstraintLayout) bindings[52];
        BaseTextViewRegular mayOutOfStockMessageWarning = (BaseTextViewRegular) bindings[35];
        CardView productDetailBasket = (CardView) bindings[56];
        RelativeLayout rlNetAmount = (RelativeLayout) bindings[51];
        RelativeLayout shippingLayout = (RelativeLayout) bindings[46];
        RelativeLayout subTotalLayout = (RelativeLayout) bindings[44];
        BaseTextViewRegular subtotalLabelText = (BaseTextViewRegular) bindings[45];
        ConstraintLayout summaryLayout = (ConstraintLayout) bindings[38];
        AppBarLayout toolbarTop = (AppBarLayout) bindings[27];
        BaseTextViewRegular totalLabelText = (BaseTextViewRegular) bindings[42];
        RelativeLayout totalLayout = (RelativeLayout) bindings[41];
        // Marks every bit dirty; invalidateAll at the end then replaces this with exactly 64.
        this.mDirtyFlags = -1L;
        // Clearing the binding tags on bound views keeps the framework from treating them as
        // unbound layout tags later.
        this.textTitle.setTag(null);
        this.textNote.setTag(null);
        this.layoutDelivery.setTag(null);
        this.textDelivery.setTag(null);
        this.layoutCheckout.setTag(null);
        this.textCheckout.setTag(null);
        this.textDiscount.setTag(null);
        this.imageArrow.setTag(null);
        this.imageInfo.setTag(null);
        this.textPromoLabel.setTag(null);
        this.textPromoValue.setTag(null);
        this.textPromoAmount.setTag(null);
        this.layoutEmpty.setTag(null);
        // Slots 3 to 7 and 26 are held in fields of this class rather than passed to the base
        // constructor.
        BaseTextViewBold closeText = (BaseTextViewBold) bindings[26];
        this.textClose = closeText;
        closeText.setTag(null);
        ConstraintLayout minimumOrderLayout = (ConstraintLayout) bindings[3];
        this.layoutMinimumOrder = minimumOrderLayout;
        minimumOrderLayout.setTag(null);
        View minimumOrderBackground = (View) bindings[4];
        this.viewMinimumOrderBackground = minimumOrderBackground;
        minimumOrderBackground.setTag(null);
        BaseTextViewSemiBold minimumOrderSubTotal = (BaseTextViewSemiBold) bindings[5];
        this.textMinimumOrderSubTotal = minimumOrderSubTotal;
        minimumOrderSubTotal.setTag(null);
        BaseTextViewSemiBold minimumOrderAmount = (BaseTextViewSemiBold) bindings[6];
        this.textMinimumOrderAmount = minimumOrderAmount;
        minimumOrderAmount.setTag(null);
        ImageView minimumOrderReachedImage = (ImageView) bindings[7];
        this.imageMinimumOrderReached = minimumOrderReachedImage;
        minimumOrderReachedImage.setTag(null);
        this.textFooterLabel.setTag(null);
        this.textFooterAmount.setTag(null);
        this.textTotal.setTag(null);
        this.textEmptyTitle.setTag(null);
        this.textEmptyMessage.setTag(null);
        this.textHeader.setTag(null);
        this.textSubtotal.setTag(null);
        this.textSubtotalLabel.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(view);
        // The second ClickListener argument is the id that _internalCallbackOnClick switches on.
        this.closeClickListener = new ClickListener(this, 4);
        this.cargoInfoListener = new ClickListener(this, 3);
        this.applyCouponListener = new ClickListener(this, 2);
        this.backListener = new ClickListener(this, 1);
        // Sets bit 64 and requests a rebind, so the first executeBindings runs every section,
        // including the one that installs the click listeners.
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int id, View view) {
        if (id == 1) {
            BasketFragment fragment = this.basketFragment;
            if (fragment != null) {
                // The event is posted before the back press, so subscribers receive it while the
                // fragment is still attached.
                org.greenrobot.eventbus.EventBus.getDefault().post(new NavigateBackEvent());
                fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            return;
        }
        if (id == 2) {
            BasketFragment fragment = this.basketFragment;
            if (fragment != null) {
                // Bound to textPromoLabel, the coupon's use / cancel word, through id 2. The argument is always false from here.
                fragment.applyCampaignCode(false);
                return;
            }
            return;
        }
        // Ids other than 1 to 4 fall through to return without action.
        if (id != 3) {
            if (id == 4) {
                BasketFragment fragment = this.basketFragment;
                if (fragment != null) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new NavigateBackEvent());
                    fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                    return;
                }
            }
            return;
        }
        // Id 3 toggles the cargo info popup using the fragment's isCargoInfoShown flag.
        BasketFragment fragment = this.basketFragment;
        if (fragment != null) {
            // A second tap only resets the flag instead of opening the popup again
            if (fragment.isCargoInfoShown) {
                fragment.isCargoInfoShown = false;
                return;
            }
            // The popup wraps its content in both dimensions (-2 is WRAP_CONTENT), dismisses on
            // outside touch, and takes focus.
            PopupWindow popupWindow = new PopupWindow(fragment.getContext());
            popupWindow.setContentView(fragment.getLayoutInflater().inflate(R.layout.popup_cargo_info, null));
            popupWindow.setHeight(-2);
            popupWindow.setWidth(-2);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            FragmentBasketBinding fragmentBasketBinding = (FragmentBasketBinding) fragment.getBinding();
            // Anchored below imageArrow, shifted horizontally to textItemCount's x minus
            // ViewUtils.dpToPx(68), and raised by ViewUtils.dpToPx(-75); the float x is truncated
            // to int before the subtraction.
            popupWindow.showAsDropDown(fragmentBasketBinding.imageArrow, ((int) ((FragmentBasketBinding) fragment.getBinding()).textItemCount.getX()) - ViewUtils.dpToPx(68), ViewUtils.dpToPx(-75));
            // Set only after the popup is shown, so while it stays true the next id 3 tap clears
            // it instead of showing another popup.
            fragment.isCargoInfoShown = true;
        }
    }

    @Override
    public final void setBasketEntity(GetBasketEntity getBasketEntity) {
        this.basketEntity = getBasketEntity;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final void setBasketFragment(BasketFragment basketFragment) {
        this.basketFragment = basketFragment;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        // Notifies with 31, the same id setVariable routes to this setter.
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    /**
     * Only fieldId 0, a whole-object change notification, counts; then bit 2 is marked and true
     * tells the framework to rebind.
     */
    public final boolean onModelTextOneChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Same rule as onModelTextOneChanged, but for textField in slot 2, marking bit 4.
     */
    public final boolean onModelTextTwoChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The snapshot and the reset happen together under the lock, so a change that arrives
        // while binding sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Reading each field once keeps one pass consistent even if a setter runs on another
        // thread mid-pass.
        BasketFragment basketFragment = this.basketFragment;
        GetBasketEntity basketEntity = this.basketEntity;
        BasketViewModel basketViewModel = this.basketViewModel;
        // 0x40: full rebind, 0x08: fragment, 0x01: fragment live data
        long fragmentDirtyFlags = dirtyFlags & 0x49L;
        int minimumOrderInfoVisibility;
        if (fragmentDirtyFlags != 0L) {
            LiveData minimumOrderInfoVisible;
            if (basketFragment != null) {
                minimumOrderInfoVisible = basketFragment.cargoFreeBarStatus;
            } else {
                minimumOrderInfoVisible = null;
            }
            // Registers, or replaces, the observer in slot 0; a null argument drops the old
            // registration, so a replaced fragment's LiveData stops triggering rebinds.
            updateLiveDataRegistration(0, minimumOrderInfoVisible);
            // safeUnbox turns a null fragment, null LiveData or null value into false, which hides
            // the minimum order views (8 is GONE, 0 is VISIBLE).
            boolean isVisible = ViewDataBinding.safeUnbox(
                    minimumOrderInfoVisible != null ? (Boolean) minimumOrderInfoVisible.getValue() : null);
            if (fragmentDirtyFlags != 0L) {
                dirtyFlags |= isVisible ? 1024L : 512L;
            }
            if (!isVisible) {
                minimumOrderInfoVisibility = 8;
            } else {
                minimumOrderInfoVisibility = 0;
            }
        } else {
            minimumOrderInfoVisibility = 0;
        }
        // 0x10: basket entity
        long entityDirtyFlags = dirtyFlags & 0x50L;
        String usableWalletBalanceStr;
        String totalDiscountStr;
        String briroDexMessage;
        int discountVisibility;
        Drawable minimumOrderBackground;
        String suggestionMessage;
        int minimumReachedVisibility;
        int walletVisibility;
        String minimumOrderAmountStr;
        String totalStr;
        int suggestionVisibility;
        int shippingTextColor;
        int briroDexVisibility;
        String netAmountStr;
        String subTotalStr;
        int belowMinimumVisibility;
        if (entityDirtyFlags != 0L) {
            ShoppingCart shoppingCart;
            if (basketEntity != null) {
                shoppingCart = basketEntity.getShoppingCart();
            } else {
                shoppingCart = null;
            }
            double subTotal;
            double totalDiscount;
            double usableWalletBalance;
            double shippingPrice;
            double minimumOrderAmount;
            List<String> suggestionMessages;
            List<String> briroDexMessages;
            // With no cart, every amount defaults to 0.0 and every string to null, so the amount
            // texts are cleared.
            if (shoppingCart != null) {
                subTotal = shoppingCart.getSubTotal();
                totalDiscount = shoppingCart.getTotalDiscount();
                suggestionMessages = shoppingCart.getSuggestionMessages();
                netAmountStr = shoppingCart.getNetAmountStr();
                usableWalletBalance = shoppingCart.getUsableWalletBalance();
                shippingPrice = shoppingCart.getShippingPrice();
                subTotalStr = shoppingCart.getSubTotalStr();
                minimumOrderAmount = shoppingCart.getMinimumOrderAmount();
                minimumOrderAmountStr = shoppingCart.getMinimumOrderAmountStr();
                briroDexMessages = shoppingCart.getBriroDexMessages();
                totalDiscountStr = shoppingCart.getTotalDiscountStr();
                totalStr = shoppingCart.getTotalStr();
                usableWalletBalanceStr = shoppingCart.getUsableWalletBalanceStr();
            } else {
                subTotal = 0.0;
                totalDiscount = 0.0;
                usableWalletBalance = 0.0;
                shippingPrice = 0.0;
                minimumOrderAmount = 0.0;
                usableWalletBalanceStr = null;
                briroDexMessages = null;
                totalDiscountStr = null;
                suggestionMessages = null;
                netAmountStr = null;
                subTotalStr = null;
                minimumOrderAmountStr = null;
                totalStr = null;
            }
            // A discount of exactly 0.0 counts as none and hides layoutDelivery.
            boolean hasDiscount = totalDiscount > 0.0;
            Collection<String> suggestionCollection = suggestionMessages;
            // Only the first suggestion is shown; with a null or empty list the text is empty and
            // textNote is GONE.
            boolean hasSuggestions = suggestionCollection != null && !suggestionCollection.isEmpty();
            suggestionVisibility = !hasSuggestions ? 8 : 0;
            suggestionMessage = hasSuggestions ? suggestionMessages.get(0) : "";
            boolean hasWalletBalance = usableWalletBalance > 0.0;
            boolean hasShippingPrice = shippingPrice > 0.0;
            // Inclusive comparison: subTotal 80 with minimum 100 is not reached, so the red
            // background is used and the subtotal and minimum texts show. With subTotal 100 it is
            // reached, so the green background and the check image show instead. With no cart, 0.0
            // >= 0.0 also counts as reached.
            boolean minimumReached = subTotal >= minimumOrderAmount;
            Collection<String> briroDexCollection = briroDexMessages;
            boolean hasBriroDexMessages = briroDexCollection != null && !briroDexCollection.isEmpty();
            briroDexVisibility = !hasBriroDexMessages ? 8 : 0;
            // Only the first message is shown, in textPromoAmount, and it is hidden when the list
            // is null or empty.
            briroDexMessage = hasBriroDexMessages ? briroDexMessages.get(0) : "";
            if (entityDirtyFlags != 0L) {
                dirtyFlags |= hasDiscount ? 256L : 128L;
            }
            if ((dirtyFlags & 0x50L) != 0L) {
                dirtyFlags |= hasWalletBalance ? 65536L : 32768L;
            }
            if ((dirtyFlags & 0x50L) != 0L) {
                dirtyFlags |= hasShippingPrice ? 4096L : 2048L;
            }
            if ((dirtyFlags & 0x50L) != 0L) {
                if (minimumReached) {
                    dirtyFlags = dirtyFlags | 0x4000L | 0x40000L | 1048576L;
                } else {
                    dirtyFlags = dirtyFlags | 0x2000L | 0x20000L | 524288L;
                }
            }
            discountVisibility = hasDiscount ? 0 : 8;
            walletVisibility = hasWalletBalance ? 0 : 8;
            // The color is resolved through textEmptyMessage's context: the first resource is used
            // when shipping costs more than 0.0, the second otherwise, and the result is applied
            // to textEmptyMessage's text color.
            shippingTextColor = ViewDataBinding.getColorFromResource(this.textEmptyMessage,
                    hasShippingPrice ? R.color.lcw_6b778d : R.color.lcwBlue);
            belowMinimumVisibility = minimumReached ? 8 : 0;
            minimumReachedVisibility = minimumReached ? 0 : 8;
            // The drawable is loaded from viewMinimumOrderBackground's context on every entity
            // rebind; getDrawable returns a fresh drawable each time.
            minimumOrderBackground = AppCompatResources.getDrawable(this.viewMinimumOrderBackground.getContext(),
                    minimumReached ? R.drawable.bg_button_lcw_green_aqua : R.drawable.rounded_rectangle_red);
        } else {
            usableWalletBalanceStr = null;
            briroDexMessage = null;
            totalDiscountStr = null;
            discountVisibility = 0;
            minimumOrderBackground = null;
            briroDexVisibility = 0;
            minimumReachedVisibility = 0;
            shippingTextColor = 0;
            suggestionVisibility = 0;
            belowMinimumVisibility = 0;
            walletVisibility = 0;
            suggestionMessage = null;
            netAmountStr = null;
            subTotalStr = null;
            minimumOrderAmountStr = null;
            totalStr = null;
        }
        // 0x20: view model, 0x02 and 0x04: its observable texts
        String infoMessageText;
        String summaryMessageText;
        // A set bit from 0x66 means a full rebind, a new view model, or a change to either
        // observed field; each field is then handled only when its own bit, 2 or 4, is set, or bit
        // 32 or 64.
        if ((dirtyFlags & 0x66L) != 0L) {
            if ((dirtyFlags & 0x62L) != 0L) {
                ObservableField infoMessage;
                if (basketViewModel != null) {
                    infoMessage = basketViewModel.titleField;
                } else {
                    infoMessage = null;
                }
                // Moves the slot 1 observer to the current view model's titleField; on a null view
                // model the slot is cleared and the text becomes null.
                updateRegistration(1, infoMessage);
                if (infoMessage != null) {
                    infoMessageText = (String) infoMessage.get();
                } else {
                    infoMessageText = null;
                }
            } else {
                infoMessageText = null;
            }
            if ((dirtyFlags & 0x64L) != 0L) {
                ObservableField summaryMessage;
                if (basketViewModel != null) {
                    summaryMessage = basketViewModel.textField;
                } else {
                    summaryMessage = null;
                }
                // Same for slot 2 with textField, whose text ends up in textEmptyTitle.
                updateRegistration(2, summaryMessage);
                if (summaryMessage != null) {
                    summaryMessageText = (String) summaryMessage.get();
                } else {
                    summaryMessageText = null;
                }
            } else {
                summaryMessageText = null;
            }
        } else {
            infoMessageText = null;
            summaryMessageText = null;
        }
        // textTitle shows the view model's titleField.
        if ((dirtyFlags & 0x62L) != 0L) {
            TextViewBindingAdapter.setText(this.textTitle, infoMessageText);
        }
        // All basket-derived values are applied together, so a change to any amount or message
        // rewrites every view in this group.
        if ((dirtyFlags & 0x50L) != 0L) {
            TextViewBindingAdapter.setText(this.textNote, suggestionMessage);
            this.textNote.setVisibility(suggestionVisibility);
            this.layoutDelivery.setVisibility(discountVisibility);
            TextViewBindingAdapter.setText(this.textDelivery, totalDiscountStr);
            // textDiscount and textFooterAmount both show netAmountStr.
            TextViewBindingAdapter.setText(this.textDiscount, netAmountStr);
            TextViewBindingAdapter.setText(this.textPromoValue, usableWalletBalanceStr);
            TextViewBindingAdapter.setText(this.textPromoAmount, briroDexMessage);
            this.textPromoAmount.setVisibility(briroDexVisibility);
            this.layoutEmpty.setVisibility(walletVisibility);
            ViewBindingAdapter.setBackground(this.viewMinimumOrderBackground, minimumOrderBackground);
            TextViewBindingAdapter.setText(this.textMinimumOrderSubTotal, subTotalStr);
            this.textMinimumOrderSubTotal.setVisibility(belowMinimumVisibility);
            TextViewBindingAdapter.setText(this.textMinimumOrderAmount, minimumOrderAmountStr);
            this.textMinimumOrderAmount.setVisibility(belowMinimumVisibility);
            this.imageMinimumOrderReached.setVisibility(minimumReachedVisibility);
            TextViewBindingAdapter.setText(this.textFooterAmount, netAmountStr);
            this.textEmptyMessage.setTextColor(shippingTextColor);
            TextViewBindingAdapter.setText(this.textHeader, subTotalStr);
            TextViewBindingAdapter.setText(this.textSubtotal, totalStr);
        }
        // Runs only when bit 64 is set: upper-cases the label texts and attaches the four click
        // listeners. Other rebind passes leave them untouched.
        if ((dirtyFlags & 0x40L) != 0L) {
            MediaUtils.setTextUpperCase(this.textCheckout);
            this.imageArrow.setOnClickListener(this.cargoInfoListener);
            this.imageInfo.setOnClickListener(this.backListener);
            MediaUtils.setTextUpperCase(this.textPromoLabel);
            MediaUtils.setTextUpperCase(this.textClose);
            this.textClose.setOnClickListener(this.closeClickListener);
            MediaUtils.setTextUpperCase(this.textFooterLabel);
            MediaUtils.setTextUpperCase(this.textTotal);
            this.textPromoLabel.setOnClickListener(this.applyCouponListener);
        }
        // The same visibility drives the minimum order layout and textEmptyTitle; both follow the
        // fragment's cargoFreeBarStatus.
        if ((dirtyFlags & 0x49L) != 0L) {
            this.layoutMinimumOrder.setVisibility(minimumOrderInfoVisibility);
            this.textEmptyTitle.setVisibility(minimumOrderInfoVisibility);
        }
        // textEmptyTitle takes its text from textField but its visibility from the fragment, so
        // the two can change on different passes.
        if ((dirtyFlags & 0x64L) != 0L) {
            TextViewBindingAdapter.setText(this.textEmptyTitle, summaryMessageText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        if (localFieldId == 0) {
            MutableLiveData liveData = (MutableLiveData) obj;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        if (localFieldId == 1) {
            ObservableField observableField = (ObservableField) obj;
            return onModelTextOneChanged(fieldId);
        }
        if (localFieldId != 2) {
            return false;
        }
        ObservableField observableField = (ObservableField) obj;
        return onModelTextTwoChanged(fieldId);
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        if (31 == variableId) {
            setBasketFragment((BasketFragment) obj);
        } else if (16 == variableId) {
            setBasketEntity((GetBasketEntity) obj);
        } else {
            if (86 != variableId) {
                return false;
            }
            // The view model path is handled inline: it marks bit 32, so the next pass
            // re-registers both observable fields against the new model.
            this.basketViewModel = (BasketViewModel) obj;
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            notifyPropertyChanged(86);
            super.requestRebind();
        }
        return true;
    }
}
