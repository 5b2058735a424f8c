package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import comments.CommentSummary;
import com.belrator.android.ui.productdetail.ProductDetailFragment;

/**
 * Base binding holding header and footer layouts. Subclasses keep the comment summary and the
 * fragment in mViewModel and mFragment.
 */
public abstract class ProductDetailBinding3 extends ViewDataBinding
{

    public ProductDetailBinding3(Object dataBindingComponent, View view, LinearLayout linearlayout, LinearLayout linearlayout1)
    {
        // A local field count of 0 means no observable field is watched.
        super(dataBindingComponent, view, 0);
        headerLayout = linearlayout;
        footerLayout = linearlayout1;
    }

    public abstract void setViewModel(CommentSummary commentsummary);

    public abstract void setFragment(ProductDetailFragment productdetailfragment);

    public final LinearLayout footerLayout;
    public final LinearLayout headerLayout;
    public ProductDetailFragment mFragment;
    public CommentSummary mViewModel;
}
