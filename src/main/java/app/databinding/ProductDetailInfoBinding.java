/*
 * Binds a ProductModel to a product card: it shows the title, the current price with its color,
 * the first price when a current price exists, and an image loaded from the product id. Taps on
 * the two buttons set a Unit value on the view model's productColors or productSizes. Setters
 * store a variable, raise its dirty bit and request a rebind; executeBindings takes and clears the
 * bits and recomputes only the view groups whose inputs changed. Bit 0x1 is the product, 0x2 the
 * product id, 0x4 the view model and 0x8 a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.media.MediaUtils;
import app.databinding.ClickCallback;
import click.ClickListener;

import com.belrator.android.base.view.button.BaseMaterialButton;
import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewBoldWithLine;
import com.belrator.android.base.view.textview.BaseTextViewMedium;
import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.network.model.productDetail.Price;
import com.belrator.android.network.model.productDetail.ProductModel;
import com.belrator.android.ui.productdetail.ProductDetailViewModel;

import ro.belrator.global.R;

public final class ProductDetailInfoBinding extends ProductDetailContentBinding implements ClickCallback {

    /**
     * Views with ids but no binding tag fill slots 8 to 12 of the binding array; none of them is
     * kept as a field.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.item_properties, 8);
        sViewsWithIds.put(R.id.itemBasketColorText, 9);
        sViewsWithIds.put(R.id.itemBasketSizeToolText, 10);
        sViewsWithIds.put(R.id.itemBasketSizeText, 11);
        sViewsWithIds.put(R.id.layoutPrice, 12);
    }
    // dirty flag
    public long mDirtyFlags = -1L;

    // callbacks
    public final ClickListener mCallback2;
    public final ClickListener mCallback1;
    // Callback Listeners
    // sourceId 1 opens the color list, sourceId 2 opens the size list
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Unit carries no data, so the value set on either stream marks only that a tap happened.
        kotlin.Unit emptyValue = kotlin.Unit.INSTANCE;
        if (sourceId != 1) {
            if (sourceId == 2) {
                // localize variables for thread safety
                ProductDetailViewModel viewModel = this.viewModel;
                // The view model is read at tap time, so setViewModel needs no view update; a null
                // view model makes the tap do nothing.
                if (viewModel != null) {
                    viewModel.productSizes.setValue(emptyValue);
                }
            }
        } else {
            // localize variables for thread safety
            ProductDetailViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.productColors.setValue(emptyValue);
            }
        }
    }

    public ProductDetailInfoBinding(View root, DataBindingComponent bindingComponent) {
        // The thirteen slots hold tagged views at 0 to 7, handed to the base class in the order 6,
        // 7, 3, 4, 1, 5, 2, 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private ProductDetailInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (BaseMaterialButton) bindings[6]
            , (BaseMaterialButton) bindings[7]
            , (BaseTextViewRegular) bindings[3]
            , (BaseTextViewBoldWithLine) bindings[4]
            , (ImageView) bindings[1]
            , (BaseTextViewBold) bindings[5]
            , (BaseTextViewMedium) bindings[2]
            , (CardView) bindings[0]
            );
        this.addToBasketButton.setTag(null);
        this.favoriteButton.setTag(null);
        this.nameText.setTag(null);
        this.oldPriceText.setTag(null);
        this.productImage.setTag(null);
        this.priceText.setTag(null);
        this.brandText.setTag(null);
        this.cardView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickListener(this, 2);
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Each mask in executeBindings includes 0x8, so this one bit selects every view
                // group.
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
        // Ids not listed here return false, telling the caller the variable is not part of this
        // layout.
        if (16 == variableId) {
            setProduct((ProductModel) variable);
        }
        else if (82 == variableId) {
            setProductId((String) variable);
        }
        else if (86 == variableId) {
            setViewModel((ProductDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setProduct(ProductModel Product) {
        this.product = Product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public final void setProductId(String ProductId) {
        this.productId = ProductId;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }
    @Override
    public final void setViewModel(ProductDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in no mask of executeBindings, so a view model change alone leaves every
            // view as it is.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits under the lock keeps a setter that runs during this
            // pass from losing its bit.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // product
        ProductModel product = this.product;
        // productId
        String productId = this.productId;
        // Mask 0x9 is the product bit or full invalidation; the price, first-price and title views
        // are all driven from it.
        long productDirtyFlags = dirtyFlags & 0x9L;
        // priceValue?.getPrice() != null
        boolean hasPrice = false;
        // priceValue?.getPrice()
        String priceValuePrice;
        int priceColor;
        int firstPriceVisibility;
        // priceValue?.getFirstPrice()
        String priceValueFirstPrice;
        // String.valueOf(product?.getTitle())
        String productTitleString;
        if (productDirtyFlags != 0) {
            // product?.getTitle()
            String productTitle;
            // product?.getPrice()
            Price priceValue;
            if (product != null) {
                productTitle = product.getTitle();
                priceValue = product.getPrice();
            } else {
                priceValue = null;
                productTitle = null;
            }
            // String.valueOf turns a null title, including the one from a null product, into the
            // text "null", which brandText then shows.
            productTitleString = String.valueOf(productTitle);
            if (priceValue != null) {
                priceValueFirstPrice = priceValue.getFirstPrice();
                priceValuePrice = priceValue.getPrice();
            } else {
                priceValuePrice = null;
                priceValueFirstPrice = null;
            }
            // Whether a current price exists decides three things: which of two color resources
            // priceText uses, whether oldPriceText is visible and whether priceText falls back to
            // the first price.
            hasPrice = priceValuePrice != null;
            if (productDirtyFlags != 0) {
                if (hasPrice) {
                    dirtyFlags |= 0x20L | 0x80L | 0x200L;
                } else {
                    dirtyFlags |= 0x10L | 0x40L | 0x100L;
                }
            }
            // getColorFromResource resolves the color through the priceText view's context.
            priceColor = ViewDataBinding.getColorFromResource(this.priceText,
                    hasPrice ? R.color.lcwLightRed : R.color.lcw_6b778d);
            // the first price is only shown next to a discounted price
            firstPriceVisibility = hasPrice ? View.VISIBLE : View.GONE;
        } else {
            // These zero placeholders are never written to a view, because the block that applies
            // them runs under the same 0x9 mask.
            firstPriceVisibility = 0;
            priceColor = 0;
            priceValuePrice = null;
            productTitleString = null;
            priceValueFirstPrice = null;
        }
        long productIdDirtyFlags = dirtyFlags & 0xaL;
        long priceDirtyFlags = dirtyFlags & 0x9L;
        if (priceDirtyFlags != 0) {
            // Without a price, priceText shows the first price instead. For price "80" with first
            // price "100", oldPriceText shows 100 and priceText shows 80 in red. For no
            // price, priceText shows 100 and oldPriceText is GONE.
            if (!hasPrice) {
                priceValuePrice = priceValueFirstPrice;
            }
        } else {
            priceValuePrice = null;
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // mCallback1 goes to addToBasketButton and mCallback2 to favoriteButton, so these
            // buttons are the sources of ids 1 and 2 in the click handler; the nameText label uses
            // no variable and is set here only.
            this.addToBasketButton.setOnClickListener(mCallback1);
            this.favoriteButton.setOnClickListener(mCallback2);
            MediaUtils.setFormattedText(this.nameText, "wordWithColon", "color", null);
        }
        if (priceDirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.oldPriceText, priceValueFirstPrice);
            this.oldPriceText.setVisibility(firstPriceVisibility);
            TextViewBindingAdapter.setText(this.priceText, priceValuePrice);
            this.priceText.setTextColor(priceColor);
            TextViewBindingAdapter.setText(this.brandText, productTitleString);
        }
        if (productIdDirtyFlags != 0) {
            // The product id string itself is what loadSmallRoundedImage receives for
            // productImage, reloaded when the id changes or all bindings are invalidated.
            MediaUtils.loadSmallRoundedImage(this.productImage, productId);
        }
    }
}
