/*
 * Shares one holder among several small layouts, each constructor placing its views into the three
 * Object slots in its own order, so callers must know which constructor built the binding and cast
 * accordingly. Slots a constructor does not set stay null.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewRegular;

public abstract class MultiViewBinding extends ViewDataBinding {
    public Object firstView;
    public Object secondView;
    public Object thirdView;

    public MultiViewBinding(Object obj, View view, RecyclerView recyclerView) {
        super(obj, view, 0);
        this.secondView = recyclerView;
    }

    public MultiViewBinding(Object obj, View view, AppCompatImageView appCompatImageView, BaseTextViewRegular baseTextViewRegular) {
        super(obj, view, 0);
        this.firstView = appCompatImageView;
        this.secondView = baseTextViewRegular;
    }

    /**
     * Note the order here: the bold view goes to thirdView and the regular one to firstView,
     * leaving secondView null.
     */
    public MultiViewBinding(Object obj, View view, BaseTextViewBold baseTextViewBold, BaseTextViewRegular baseTextViewRegular) {
        super(obj, view, 0);
        this.thirdView = baseTextViewBold;
        this.firstView = baseTextViewRegular;
    }

    public MultiViewBinding(Object obj, View view, View firstView, ViewGroup viewGroup, View thirdView) {
        super(obj, view, 0);
        this.firstView = firstView;
        this.secondView = viewGroup;
        this.thirdView = thirdView;
    }
}
