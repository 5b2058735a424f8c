/*
 * Holds typed references to three views of a comments layout and a public fragment field. The
 * constructor stores only the views, and setFragment is abstract, so a subclass must supply it.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.ui.rating.AllCommentsFragment;

public abstract class AllCommentsBinding extends ViewDataBinding {
    public AllCommentsFragment fragment;
    public final BaseTextViewBold titleView;
    public final RecyclerView commentList;
    public final AppCompatImageView backButton;

    public AllCommentsBinding(Object _bindingComponent, View _root,
                              BaseTextViewBold titleView, RecyclerView commentList, AppCompatImageView backButton) {
        // The third argument is the number of observable local fields ViewDataBinding tracks; 0
        // means no field here is watched for changes.
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
        this.commentList = commentList;
        this.backButton = backButton;
    }

    public abstract void setFragment(AllCommentsFragment allCommentsFragment);
}
