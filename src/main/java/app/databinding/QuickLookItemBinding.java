/*
 * Binds a QuickLookViewModel's observable fields to a product quick-look layout: button text and
 * state, prices, discount texts, image, colour name and several visibility toggles. setVariable
 * stores the view model and marks bit 0x400, invalidateAll marks 0x800, and onFieldChange maps
 * each observed field's local id 0 to 9 to a bit from 0x1 to 0x200. executeBindings takes a
 * snapshot of these bits under the lock and clears them. It then reads only the observables whose
 * masks match, re-registers each under the same local id, and writes the values into the views.
 * Every mask includes 0x800 and 0x400, so a full rebind or a new view model refreshes everything.
 */
package app.databinding;

import app.media.MediaUtils;
import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.belrator.android.base.view.button.BaseAppCompatButton;
import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewMedium;
import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.base.view.textview.BaseTextViewSemiBold;
import com.belrator.android.network.model.product.PercentDiscountInfo;
import com.belrator.android.network.model.product.Product;
import com.belrator.android.network.model.product.ProductBasketDiscountInfo;
import com.belrator.android.ui.productlist.v2.QuickLookViewModel;


import ro.belrator.global.R;

public final class QuickLookItemBinding extends QuickLookBinding {

    /**
     * Holds layout ids for views that have no binding expressions, toolbar through
     * go_to_product_detail in slots 19 to 27, so mapBindings can find them.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // views

    @NonNull
    public final BaseTextViewRegular mboundView13;

    // variables

    // value: viewModel
    private static final int BR_viewModel = 86;

    /**
     * Bits 0x1 to 0x200 are per-field changes, 0x400 a new view model and 0x800 a full rebind; the
     * constructor's invalidateAll replaces the initial all-ones value.
     */
    public long mDirtyFlags = -1L;
    static {
        sViewsWithIds.put(R.id.toolbar, 19);
        sViewsWithIds.put(R.id.cancel_button, 20);
        sViewsWithIds.put(R.id.productInfoLayout, 21);
        sViewsWithIds.put(R.id.product_layout, 22);
        sViewsWithIds.put(R.id.price_layout, 23);
        sViewsWithIds.put(R.id.discount_layout, 24);
        sViewsWithIds.put(R.id.basketBadgeLayout, 25);
        sViewsWithIds.put(R.id.color_layout, 26);
        sViewsWithIds.put(R.id.go_to_product_detail, 27);
    }

    public QuickLookItemBinding(
            @NonNull View root,
            @NonNull DataBindingComponent bindingComponent) {
        // Twenty-eight slots, 0 to 27, are mapped; the private constructor hands most of them to
        // the parent by cast.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, null, sViewsWithIds));
    }

    private QuickLookItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent,
                root,
                (BaseAppCompatButton) bindings[18],
                (BaseTextViewBold) bindings[8],
                (BaseTextViewSemiBold) bindings[7],
                (BaseTextViewSemiBold) bindings[10],
                (BaseTextViewMedium) bindings[11],
                (ConstraintLayout) bindings[9],
                (ConstraintLayout) bindings[6],
                (BaseTextViewRegular) bindings[20],
                (BaseTextViewBold) bindings[12],
                (BaseTextViewRegular) bindings[27],
                (BaseTextViewBold) bindings[16],
                (RecyclerView) bindings[17],
                (BaseTextViewRegular) bindings[3],
                (AppCompatImageView) bindings[2],
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[5],
                (BaseTextViewBold) bindings[14],
                (RecyclerView) bindings[15],
                (BaseTextViewRegular) bindings[1]);
        this.button.setTag(null);
        this.priceBold.setTag(null);
        this.colorSemiBold.setTag(null);
        this.secondSemiBoldText.setTag(null);
        this.mediumText.setTag(null);
        this.contentLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.secondBoldText.setTag(null);
        this.thirdBoldText.setTag(null);
        this.listRecycler.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Slot 13 has no field in the parent, so it is kept here; executeBindings writes the
        // colour name into it.
        mboundView13 = (BaseTextViewRegular) bindings[13];
        mboundView13.setTag(null);
        this.thirdRegularText.setTag(null);
        this.imageView.setTag(null);
        this.secondTextView.setTag(null);
        this.firstTextView.setTag(null);
        this.nameBold.setTag(null);
        this.thumbnailRecycler.setTag(null);
        this.fourthRegularText.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of ORing, leaving only the full-rebind bit, which every check
                // in executeBindings includes.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR_viewModel == variableId) {
            // A null view model is accepted; executeBindings then reads every observable as null
            // and clears the texts and registrations.
            this.viewModel = (QuickLookViewModel) variable;
            synchronized(this) {
                // 0x400 is part of every mask in executeBindings, so swapping view models rereads
                // all ten observables and re-registers their listeners.
                mDirtyFlags |= 0x400L;
            }
            notifyPropertyChanged(BR_viewModel);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids match the first argument of updateRegistration in executeBindings, so a
        // change to, say, buttonText (id 1) arrives here as case 1 and sets 0x2. A fieldId other
        // than 0 means a sub-property changed, and it is reported as not handled.
        switch (localFieldId) {
            case 0 :
                // fieldId 0 means that the whole observable changed
                if (fieldId == 0) {
                    synchronized(this) {
                            // Local id 0 is the actionText observable registered first in
                            // executeBindings.
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeViewModelButtonText(fieldId);
            case 2 :
                return onChangeViewModelButtonClickable(fieldId);
            case 3 :
                return onChangeViewModelPercentDiscountVisibility(fieldId);
            case 4 :
                return onChangeViewModelProduct(fieldId);
            case 5 :
                return onChangeViewModelBasketDiscountVisibility(fieldId);
            case 6 :
                return onChangeViewModelVariantVisibility(fieldId);
            case 7 :
                return onChangeViewModelOldPriceVisibility(fieldId);
            case 8 :
                return onChangeViewModelOptionVisibility(fieldId);
            case 9 :
                return onChangeViewModelColorName(fieldId);
        }
        return false;
    }
    /**
     * Each handler below follows the same pattern: a whole-value change (fieldId 0) sets the
     * field's own bit, one bit higher than the previous handler, and returns true so a rebind is
     * requested.
     */
    public final boolean onChangeViewModelButtonText(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelButtonClickable(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelPercentDiscountVisibility(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 refreshes every product-derived text, the image and the price colour together.
     */
    public final boolean onChangeViewModelProduct(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelBasketDiscountVisibility(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelVariantVisibility(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelOldPriceVisibility(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelOptionVisibility(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelColorName(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Reading and clearing under the lock means changes that arrive during this pass set fresh
        // bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local so the whole pass uses one instance even if
        // setVariable runs at the same time.
        QuickLookViewModel viewModel = this.viewModel;
        String viewModelActionTextGet = null;
        String viewModelButtonTextGet = null;
        boolean viewModelButtonClickableGet = false;
        int viewModelPercentDiscountVisibilityGet = 0;
        int viewModelBasketDiscountVisibilityGet = 0;
        int viewModelVariantVisibilityGet = 0;
        int viewModelOldPriceVisibilityGet = 0;
        int viewModelOptionVisibilityGet = 0;
        String viewModelColorNameGet = null;
        boolean viewModelDiscountInfoNotNull = false;
        String viewModelDiscountInfoDiscountDescription = null;
        String viewModelDiscountInfoDiscountedPrice = null;
        String viewModelBImageUrl = null;
        String viewModelBTitle = null;
        String viewModelProductOldPrice = null;
        String viewModelProductPrice = null;
        String viewModelPercentDiscountInfoDiscountedRatioPrice = null;
        String viewModelPercentDiscountInfoDiscountedRatioDescriptionString = null;

        // 0xfff covers the twelve bits 0x1 to 0x800; if none is set, no observable is read.
        if ((dirtyFlags & 0xfffL) != 0) {
            // Each mask is the field's own bit plus 0x400 and 0x800. For example, if only
            // buttonText changed, dirtyFlags is 0x2: 0x2 & 0xc02 is nonzero, but 0x2 & 0xc01 is
            // zero, so only the button text is reread and reset.
            if ((dirtyFlags & 0xc01L) != 0) {
                    // read viewModel.actionText
                    ObservableField viewModelActionText = viewModel != null ? viewModel.actionText : null;
                    // Registers this observable under local id 0 so later changes call
                    // onFieldChange(0, …); with no view model the null argument drops the previous
                    // registration.
                    updateRegistration(0, viewModelActionText);
                    if (viewModelActionText != null) {
                        viewModelActionTextGet = (String) viewModelActionText.get();
                    }
            }
            if ((dirtyFlags & 0xc02L) != 0) {
                    // read viewModel.buttonText
                    ObservableField viewModelButtonText = viewModel != null ? viewModel.buttonText : null;
                    updateRegistration(1, viewModelButtonText);
                    if (viewModelButtonText != null) {
                        viewModelButtonTextGet = (String) viewModelButtonText.get();
                    }
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                    // read viewModel.buttonClickable
                    ObservableField viewModelButtonClickable = viewModel != null ? viewModel.buttonClickable : null;
                    updateRegistration(2, viewModelButtonClickable);
                    // safeUnbox turns a missing value into false, so with no view model or an
                    // unset field the button becomes non-clickable.
                    viewModelButtonClickableGet = ViewDataBinding.safeUnbox(
                            viewModelButtonClickable != null ? (Boolean) viewModelButtonClickable.get() : null);
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                    // read viewModel.percentDiscountVisibility
                    ObservableField viewModelPercentDiscountVisibility = viewModel != null ? viewModel.percentDiscountVisibility : null;
                    updateRegistration(3, viewModelPercentDiscountVisibility);
                    // A missing visibility unboxes to 0, which setVisibility treats as
                    // View.VISIBLE; the same holds for the other visibility fields below.
                    viewModelPercentDiscountVisibilityGet = ViewDataBinding.safeUnbox(
                            viewModelPercentDiscountVisibility != null ? (Integer) viewModelPercentDiscountVisibility.get() : null);
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                    // read viewModel.product
                    ObservableField viewModelProduct = viewModel != null ? viewModel.product : null;
                    updateRegistration(4, viewModelProduct);
                    // A null product leaves title, image URL, prices and both discount infos null,
                    // so the product texts are cleared and the price colour falls back to the
                    // old-price rule.
                    Product viewModelBGet = viewModelProduct != null ? (Product) viewModelProduct.get() : null;

                    ProductBasketDiscountInfo viewModelBDiscountInfo = null;
                    PercentDiscountInfo viewModelBPercentDiscountInfo = null;
                    if (viewModelBGet != null) {
                        viewModelBDiscountInfo = viewModelBGet.getDiscountInfo();
                        viewModelBImageUrl = viewModelBGet.getImageUrl();
                        viewModelBPercentDiscountInfo = viewModelBGet.getPercentDiscountInfo();
                        viewModelBTitle = viewModelBGet.getTitle();
                        viewModelProductOldPrice = viewModelBGet.getOldPrice();
                        viewModelProductPrice = viewModelBGet.getPrice();
                    }

                    // read viewModel.product.getDiscountInfo() != null
                    viewModelDiscountInfoNotNull = (viewModelBDiscountInfo) != (null);
                // Marks the local dirtyFlags with 0x2000 when basket discount info exists and
                // 0x1000 when it does not; 0x1000 is what makes the block after the field reads
                // compute the old-price colour.
                if((dirtyFlags & 0xc10L) != 0) {
                    if(viewModelDiscountInfoNotNull) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // Without basket discount info, priceBold and colorSemiBold are set to null.
                if(viewModelBDiscountInfo != null) {
                        // read viewModel.product.getDiscountInfo().getDiscountDescription()
                        viewModelDiscountInfoDiscountDescription = viewModelBDiscountInfo.getDiscountDescription();
                        // read viewModel.product.getDiscountInfo().getDiscountedPrice()
                        viewModelDiscountInfoDiscountedPrice = viewModelBDiscountInfo.getDiscountedPrice();
                }
                // Declared locally because only its string form, and the ratio price, are used
                // outside this block.
                String viewModelPercentDiscountInfoDiscountedRatioDescription = null;
                if(viewModelBPercentDiscountInfo != null) {
                        // read viewModel.product.getPercentDiscountInfo().getDiscountedRatioPrice()
                        viewModelPercentDiscountInfoDiscountedRatioPrice = viewModelBPercentDiscountInfo.getDiscountedRatioPrice();
                        // read viewModel.product.getPercentDiscountInfo().getDiscountedRatioDescription()
                        viewModelPercentDiscountInfoDiscountedRatioDescription = viewModelBPercentDiscountInfo.getDiscountedRatioDescription();
                }
                    // read String.valueOf(ViewModelPercentDiscountInfoDiscountedRatioDescription)
                    viewModelPercentDiscountInfoDiscountedRatioDescriptionString =
                            viewModelPercentDiscountInfoDiscountedRatioDescription != null ? java.lang.String.valueOf(viewModelPercentDiscountInfoDiscountedRatioDescription) : null;
            }
            // The same read, register and unbox steps apply to each remaining field, each under
            // its own local id from 5 to 9.
            if ((dirtyFlags & 0xc20L) != 0) {
                    // read viewModel.basketDiscountVisibility
                    ObservableField viewModelBasketDiscountVisibility = viewModel != null ? viewModel.basketDiscountVisibility : null;
                    updateRegistration(5, viewModelBasketDiscountVisibility);
                    viewModelBasketDiscountVisibilityGet = ViewDataBinding.safeUnbox(
                            viewModelBasketDiscountVisibility != null ? (Integer) viewModelBasketDiscountVisibility.get() : null);
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                    // read viewModel.variantVisibility
                    ObservableField viewModelVariantVisibility = viewModel != null ? viewModel.variantVisibility : null;
                    updateRegistration(6, viewModelVariantVisibility);
                    viewModelVariantVisibilityGet = ViewDataBinding.safeUnbox(
                            viewModelVariantVisibility != null ? (Integer) viewModelVariantVisibility.get() : null);
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                    // read viewModel.oldPriceVisibility
                    ObservableField viewModelOldPriceVisibility = viewModel != null ? viewModel.oldPriceVisibility : null;
                    updateRegistration(7, viewModelOldPriceVisibility);
                    viewModelOldPriceVisibilityGet = ViewDataBinding.safeUnbox(
                            viewModelOldPriceVisibility != null ? (Integer) viewModelOldPriceVisibility.get() : null);
            }
            // 0xd00 is 0x100 plus 0x400 and 0x800, the option bit, which does not fit the 0xc??
            // pattern of the lower bits.
            if ((dirtyFlags & 0xd00L) != 0) {
                    // read viewModel.optionVisibility
                    ObservableField viewModelOptionVisibility = viewModel != null ? viewModel.optionVisibility : null;
                    updateRegistration(8, viewModelOptionVisibility);
                    viewModelOptionVisibilityGet = ViewDataBinding.safeUnbox(
                            viewModelOptionVisibility != null ? (Integer) viewModelOptionVisibility.get() : null);
            }
            if ((dirtyFlags & 0xe00L) != 0) {
                    // read viewModel.colorName
                    ObservableField viewModelColorName = viewModel != null ? viewModel.colorName : null;
                    updateRegistration(9, viewModelColorName);
                    if (viewModelColorName != null) {
                        viewModelColorNameGet = (String) viewModelColorName.get();
                    }
            }
        }

        int viewModelOldPriceTextColor = 0;
        // Runs only when the product was reread and has no basket discount info; then a missing
        // old price gives lcwGrey and a present one gives lcwLightRed.
        if((dirtyFlags & 0x1000L) != 0) {
                // read viewModel.product.getOldPrice() == null
                boolean viewModelProductOldPriceNull = (viewModelProductOldPrice) == (null);
            if((dirtyFlags & 0x1000L) != 0) {
                    dirtyFlags |= viewModelProductOldPriceNull ? 0x8000L : 0x4000L;
            }
                // read viewModel.product.getOldPrice() == null ? Value(R.color.lcwGrey) : Value(R.color.lcwLightRed)
                viewModelOldPriceTextColor = viewModelProductOldPriceNull
                        ? ViewDataBinding.getColorFromResource(firstTextView, R.color.lcwGrey)
                        : ViewDataBinding.getColorFromResource(firstTextView, R.color.lcwLightRed);
        }
        int textViewTextColor = 0;
        // Basket discount info forces lcwGrey for the current price. Otherwise the old-price
        // colour is used, so a product without discount info but with an old price shows its price
        // in light red, and one with neither shows it in grey.
        if((dirtyFlags & 0xc10L) != 0) {
                // read viewModel.product.getDiscountInfo() != null ? Value(R.color.lcwGrey) : old price color
                textViewTextColor = viewModelDiscountInfoNotNull
                        ? ViewDataBinding.getColorFromResource(firstTextView, R.color.lcwGrey)
                        : viewModelOldPriceTextColor;
        }

        // Only a full rebind reapplies these static settings: the button's upper-casing, and the
        // colour label built from the colon_android string formatted with the color string.
        if((dirtyFlags & 0x800L) != 0) {
            MediaUtils.setButtonTextUpperCase(this.button);
            Resources resources = this.secondBoldText.getResources();
            TextViewBindingAdapter.setText(this.secondBoldText,
                    resources.getString(R.string.colon_android, this.secondBoldText.getResources().getString(R.string.color)));
        }
        // buttonText null clears the button label.
        if((dirtyFlags & 0xc02L) != 0) {
            TextViewBindingAdapter.setText(this.button, viewModelButtonTextGet);
        }
        if((dirtyFlags & 0xc04L) != 0) {
            this.button.setClickable(viewModelButtonClickableGet);
        }
        // These views are written together because they all derive from the one product read under
        // mask 0xc10.
        if((dirtyFlags & 0xc10L) != 0) {
            TextViewBindingAdapter.setText(this.priceBold, viewModelDiscountInfoDiscountedPrice);
            TextViewBindingAdapter.setText(this.colorSemiBold, viewModelDiscountInfoDiscountDescription);
            // The key "percentFormat" and the ratio price are passed to
            // MediaUtils.setFormattedText to build the percent text.
            MediaUtils.setFormattedText(this.secondSemiBoldText, "percentFormat", viewModelPercentDiscountInfoDiscountedRatioPrice, null);
            TextViewBindingAdapter.setText(this.mediumText, viewModelPercentDiscountInfoDiscountedRatioDescriptionString);
            TextViewBindingAdapter.setText(this.thirdRegularText, viewModelBTitle);
            MediaUtils.loadRoundedImage(this.imageView, viewModelBImageUrl);
            TextViewBindingAdapter.setText(this.secondTextView, viewModelProductOldPrice);
            // The colour is set on the same view that shows the current price, while
            // secondTextView shows the old price.
            this.firstTextView.setTextColor(textViewTextColor);
            TextViewBindingAdapter.setText(this.firstTextView, viewModelProductPrice);
        }
        if((dirtyFlags & 0xc08L) != 0) {
            // contentLayout follows the percent-discount visibility, and rootLayout follows the
            // basket-discount visibility.
            this.contentLayout.setVisibility(viewModelPercentDiscountVisibilityGet);
        }
        if((dirtyFlags & 0xc20L) != 0) {
            this.rootLayout.setVisibility(viewModelBasketDiscountVisibilityGet);
        }
        // One visibility value drives both the option label and the option list, so they always
        // show or hide together.
        if((dirtyFlags & 0xd00L) != 0) {
            this.thirdBoldText.setVisibility(viewModelOptionVisibilityGet);
            this.listRecycler.setVisibility(viewModelOptionVisibilityGet);
        }
        if((dirtyFlags & 0xe00L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView13, viewModelColorNameGet);
        }
        if((dirtyFlags & 0xc80L) != 0) {
            this.secondTextView.setVisibility(viewModelOldPriceVisibilityGet);
        }
        // The variant visibility likewise drives nameBold and thumbnailRecycler together.
        if((dirtyFlags & 0xc40L) != 0) {
            this.nameBold.setVisibility(viewModelVariantVisibilityGet);
            this.thumbnailRecycler.setVisibility(viewModelVariantVisibilityGet);
        }
        // actionText, local id 0, goes to fourthRegularText.
        if((dirtyFlags & 0xc01L) != 0) {
            TextViewBindingAdapter.setText(this.fourthRegularText, viewModelActionTextGet);
        }
    }
}
