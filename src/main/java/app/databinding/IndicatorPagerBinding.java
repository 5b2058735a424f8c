/*
 * Holds the views of an indicator-and-pager style layout for subclasses to bind, and passes zero
 * observed local fields to ViewDataBinding. Each constructor fills firstView and secondView. Only
 * the first and third constructors also set thirdView, and only the third sets textView, so the
 * others leave those fields null.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.belrator.android.base.view.textview.BaseTextView;

import me.relex.circleindicator.CircleIndicator3;

public abstract class IndicatorPagerBinding extends ViewDataBinding {
    public final View firstView;
    public final View secondView;
    public Object thirdView;
    public Object textView;

    public IndicatorPagerBinding(Object bindingComponent, View view, View view2, View view3, View view4) {
        super(bindingComponent, view, 0);
        this.firstView = view2;
        this.secondView = view3;
        this.thirdView = view4;
    }

    /**
     * Here firstView is the CircleIndicator3 and secondView the ViewPager2.
     */
    public IndicatorPagerBinding(Object bindingComponent, View view, CircleIndicator3 circleIndicator3, ViewPager2 viewPager2) {
        super(bindingComponent, view, 0);
        this.firstView = circleIndicator3;
        this.secondView = viewPager2;
    }

    public IndicatorPagerBinding(Object bindingComponent, View view, View view2, View view3, View view4, BaseTextView baseTextView) {
        super(bindingComponent, view, 0);
        this.firstView = view2;
        this.secondView = view3;
        this.thirdView = view4;
        this.textView = baseTextView;
    }
}
