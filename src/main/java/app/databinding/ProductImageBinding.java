/*
 * Abstract binding base for a product image layout. It keeps the action button, card, image, page
 * indicator, title, pager, bold text and two recycler views passed in by a subclass, plus three
 * plain variables for favourite state, the Product and a ProductSelectionCallback.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.belrator.android.base.view.button.BaseAppCompatButton;
import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.network.model.product.Product;

import app.callbacks.ProductSelectionCallback;
import me.relex.circleindicator.CircleIndicator3;

public abstract class ProductImageBinding extends ViewDataBinding {
    public final BaseAppCompatButton actionButton;
    public final CardView cardView;
    public final AppCompatImageView imageView;
    public final CircleIndicator3 pageIndicator;
    public final BaseTextViewRegular titleText;
    public final ViewPager2 viewPager;
    public final BaseTextViewBold boldText;
    public final RecyclerView recyclerView;
    public final RecyclerView thumbnailList;

    /**
     * Plain fields: assigning them directly schedules no rebind.
     */
    public Boolean isFavorite;
    public Product product;
    public ProductSelectionCallback viewModel;

    /**
     * The first RecyclerView argument becomes recyclerView and the second becomes thumbnailList;
     * the 0 passed to the superclass means no observable fields are tracked.
     */
    public ProductImageBinding(Object obj, View view, BaseAppCompatButton baseAppCompatButton, CardView cardView, AppCompatImageView appCompatImageView, CircleIndicator3 circleIndicator3, BaseTextViewRegular baseTextViewRegular, ViewPager2 viewPager2, BaseTextViewBold boldText, LinearLayout linearLayout, RecyclerView recyclerView, RecyclerView recyclerView2) {
        super(obj, view, 0);
        this.actionButton = baseAppCompatButton;
        this.cardView = cardView;
        this.imageView = appCompatImageView;
        this.pageIndicator = circleIndicator3;
        this.titleText = baseTextViewRegular;
        this.viewPager = viewPager2;
        this.boldText = boldText;
        this.recyclerView = recyclerView;
        this.thumbnailList = recyclerView2;
    }
}
