package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import comments.CommentSummary;
import com.belrator.android.ui.productdetail.ProductDetailFragment;

/**
 * Base binding holding header and footer layouts. Subclasses keep the comment summary and the
 * fragment in viewModel and fragment.
 */
public abstract class ProductDetailBinding3 extends ViewDataBinding
{

    public ProductDetailBinding3(Object dataBindingComponent, View view, LinearLayout linearlayout, LinearLayout linearlayout1)
    {
        // A local field count of 0 means no observable field is watched.
        super(dataBindingComponent, view, 0);
        ratingLayout = linearlayout;
        rootLayout = linearlayout1;
    }

    public abstract void setViewModel(CommentSummary commentsummary);

    public abstract void setFragment(ProductDetailFragment productdetailfragment);

    public final LinearLayout rootLayout;
    public final LinearLayout ratingLayout;
    public ProductDetailFragment fragment;
    public CommentSummary viewModel;
}
