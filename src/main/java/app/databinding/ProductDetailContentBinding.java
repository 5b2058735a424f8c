/*
 * Declares the typed view references and the three variable fields of a product detail layout:
 * basket and favourite buttons, current and old price, image, brand, name and card.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.belrator.android.base.view.button.BaseMaterialButton;
import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewBoldWithLine;
import com.belrator.android.base.view.textview.BaseTextViewMedium;
import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.network.model.productDetail.ProductModel;
import com.belrator.android.ui.productdetail.ProductDetailViewModel;

public abstract class ProductDetailContentBinding extends ViewDataBinding {
    public final BaseMaterialButton addToBasketButton;
    public final BaseMaterialButton favoriteButton;
    public final BaseTextViewRegular priceText;
    public final BaseTextViewBoldWithLine oldPriceText;
    public final ImageView productImage;
    public final BaseTextViewBold brandText;
    public final BaseTextViewMedium nameText;
    public final CardView cardView;

    public ProductDetailContentBinding(
            Object _bindingComponent,
            View _root,
            BaseMaterialButton addToBasketButton,
            BaseMaterialButton favoriteButton,
            BaseTextViewRegular priceText,
            BaseTextViewBoldWithLine oldPriceText,
            ImageView productImage,
            BaseTextViewBold brandText,
            BaseTextViewMedium nameText,
            CardView cardView
    ) {
        // The 0 is the local field count, so this base registers no observable fields.
        super(_bindingComponent, _root, 0);
        this.addToBasketButton = addToBasketButton;
        this.favoriteButton = favoriteButton;
        this.priceText = priceText;
        this.oldPriceText = oldPriceText;
        this.productImage = productImage;
        this.brandText = brandText;
        this.nameText = nameText;
        this.cardView = cardView;
    }

    /**
     * The three abstract setters pair with the public fields productId, viewModel and product
     * below. This class never writes those fields, so they stay null until something assigns them.
     */
    public abstract void setViewModel(ProductDetailViewModel vm);
    public abstract void setProduct(ProductModel product);
    public abstract void setProductId(String productId);
    public String productId;
    public ProductDetailViewModel viewModel;
    public ProductModel product;
}
