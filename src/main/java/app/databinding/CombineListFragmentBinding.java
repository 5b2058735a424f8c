/*
 * Abstract binding for a list screen: it holds back and close icons, a bold title and the
 * RecyclerView of items, with the CombineListFragment passed in through setFragment, which a
 * concrete subclass implements.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.ui.combine.CombineListFragment;

public abstract class CombineListFragmentBinding extends ViewDataBinding {
    public CombineListFragment fragment;
    public final AppCompatImageView backImageView;
    public final RecyclerView itemsRecycler;
    public final AppCompatImageView closeImageView;
    public final BaseTextViewBold titleText;

    /**
     * Subclasses must keep the argument order: the first image view becomes backImageView, and the
     * second, which comes after the RecyclerView, becomes closeImageView. The 0 means no
     * observable fields are tracked.
     */
    public CombineListFragmentBinding(Object obj, View view, AppCompatImageView appCompatImageView, RecyclerView recyclerView, AppCompatImageView appCompatImageView2, BaseTextViewBold baseTextViewBold) {
        super(obj, view, 0);
        this.backImageView = appCompatImageView;
        this.itemsRecycler = recyclerView;
        this.closeImageView = appCompatImageView2;
        this.titleText = baseTextViewBold;
    }

    public abstract void setFragment(CombineListFragment combineListFragment);
}
