/*
 * Abstract binding for the filter screen. It keeps the title text, the close icon and the filter
 * and reset containers as final view references, all supplied by a concrete subclass. The fragment
 * variable goes through the abstract setFragment, and mFragment is the public field of that type.
 * The zero passed to the superclass means no observable fields are tracked here.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.ui.filter.FilterFragment;

public abstract class FilterFragmentBinding extends ViewDataBinding {

    public final BaseTextViewBold titleText;

    public final LinearLayout filterContainer;

    public final AppCompatImageView closeIcon;

    public final LinearLayout resetContainer;

    public FilterFragment mFragment;

    public FilterFragmentBinding(Object _bindingComponent, View _root,
                                 BaseTextViewBold titleText, LinearLayout filterContainer, AppCompatImageView closeIcon,
                                 LinearLayout resetContainer) {
        super(_bindingComponent, _root, 0);
        this.titleText = titleText;
        this.filterContainer = filterContainer;
        this.closeIcon = closeIcon;
        this.resetContainer = resetContainer;
    }

    public abstract void setFragment(FilterFragment filterFragment);
}
