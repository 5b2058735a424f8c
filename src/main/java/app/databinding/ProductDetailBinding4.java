/*
 * Base for a product detail binding: it keeps the add-to-cart button, the size and color lists,
 * the root layout and the title and price texts, plus the listener and product variables. Concrete
 * subclasses fill the variables through setListener and setProduct and decide how they reach the
 * views.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.share.SizeBottomSheetFragment;

import com.belrator.android.base.view.button.BaseAppCompatButton;
import com.belrator.android.base.view.textview.BaseTextViewMedium;
import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.network.model.productDetail.ProductModel;

public abstract class ProductDetailBinding4 extends ViewDataBinding {

    public final BaseAppCompatButton addToCartButton;

    /**
     * sizeRecycler takes the first RecyclerView argument and colorRecycler the second, so callers
     * must pass them in that order.
     */
    public final RecyclerView sizeRecycler;
    public final RecyclerView colorRecycler;

    public final ConstraintLayout rootLayout;

    public final BaseTextViewMedium titleText;
    public final BaseTextViewRegular priceText;

    public SizeBottomSheetFragment listener;
    public ProductModel product;

    public ProductDetailBinding4(Object dataBindingComponent, View view, BaseAppCompatButton baseAppCompatButton, RecyclerView recyclerView, RecyclerView recyclerView2, ConstraintLayout constraintLayout, BaseTextViewMedium baseTextViewMedium, BaseTextViewRegular baseTextViewRegular) {
        // The 0 passed on means no observable fields are registered at this level.
        super(dataBindingComponent, view, 0);
        this.addToCartButton = baseAppCompatButton;
        this.sizeRecycler = recyclerView;
        this.colorRecycler = recyclerView2;
        this.rootLayout = constraintLayout;
        this.titleText = baseTextViewMedium;
        this.priceText = baseTextViewRegular;
    }

    public abstract void setListener(SizeBottomSheetFragment sizeBottomSheetFragment);

    public abstract void setProduct(ProductModel productModel);
}
