/*
 * Declares the view fields and variables for a find-body result item. The constructor receives
 * nineteen views already located by a subclass and stores each one in a final field. Subclasses
 * implement setFragment and setProduct to fill the two variable fields and to decide what updates
 * follow. Nothing here reads the variables or changes the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.base.view.textview.BaseTextViewSemiBold;
import com.belrator.android.network.model.productDetail.ProductModel;
import com.belrator.android.ui.findbody.FindBodyResultFragment;

public abstract class FindBodyResultItemBinding extends ViewDataBinding {

    // variables
    public FindBodyResultFragment findBodyResultFragment;
    /**
     * Public and non-final, so code other than setProduct can also read or replace the product.
     */
    public ProductModel productModel;

    // views
    public final ConstraintLayout containerLayout;
    /**
     * All view fields are final and fixed once the constructor runs. A different view set needs a
     * new binding instance.
     */
    public final AppCompatImageView closeImageView;
    public final ConstraintLayout productLayout;
    public final ImageView productImageView;
    public final BaseTextViewBold titleText;
    public final BaseTextViewBold subtitleText;
    public final LinearLayout priceLayout;
    public final BaseTextViewRegular priceText;
    public final AppCompatImageView favoriteImageView;
    public final ConstraintLayout cartLayout;
    public final LinearLayout sizeLayout;
    public final BaseTextViewRegular sizeText;
    public final BaseTextViewRegular stockText;
    public final AppCompatImageView shareImageView;
    public final LinearLayout colorLayout;
    public final BaseTextViewRegular colorText;
    public final BaseTextViewBold brandText;
    public final AppCompatImageView zoomImageView;
    public final BaseTextViewSemiBold ratingText;

    /**
     * Each view argument is stored exactly as passed, with no null check, so a view the subclass
     * did not find remains a null field.
     */
    public FindBodyResultItemBinding(Object _bindingComponent, View _root, ConstraintLayout containerLayout,
                                        AppCompatImageView closeImageView,
                                        ConstraintLayout productLayout,
                                        ImageView productImageView,
                                        BaseTextViewBold titleText,
                                        BaseTextViewBold subtitleText,
                                        LinearLayout priceLayout,
                                        BaseTextViewRegular priceText,
                                        AppCompatImageView favoriteImageView,
                                        ConstraintLayout cartLayout,
                                        LinearLayout sizeLayout,
                                        BaseTextViewRegular sizeText,
                                        BaseTextViewRegular stockText,
                                        AppCompatImageView shareImageView,
                                        LinearLayout colorLayout,
                                        BaseTextViewRegular colorText,
                                        BaseTextViewBold brandText,
                                        AppCompatImageView zoomImageView,
                                        BaseTextViewSemiBold ratingText) {
        // The final 0 tells ViewDataBinding there are no observable local fields, so no observer
        // slots are created and no registration can reach this binding.
        super(_bindingComponent, _root, 0);

        this.containerLayout = containerLayout;
        this.closeImageView = closeImageView;
        this.productLayout = productLayout;
        this.productImageView = productImageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceLayout = priceLayout;
        this.priceText = priceText;
        this.favoriteImageView = favoriteImageView;
        this.cartLayout = cartLayout;
        this.sizeLayout = sizeLayout;
        this.sizeText = sizeText;
        this.stockText = stockText;
        this.shareImageView = shareImageView;
        this.colorLayout = colorLayout;
        this.colorText = colorText;
        this.brandText = brandText;
        this.zoomImageView = zoomImageView;
        this.ratingText = ratingText;
    }

    /**
     * Implementations decide how the fragment reaches findBodyResultFragment and whether setting
     * it triggers a rebind.
     */
    public abstract void setFragment(FindBodyResultFragment fragment);

    /**
     * Implementations likewise own how productModel is filled and which of the views above are
     * refreshed from it.
     */
    public abstract void setProduct(ProductModel product);
}
