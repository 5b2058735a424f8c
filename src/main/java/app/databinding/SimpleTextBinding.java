/*
 * Abstract data-binding holder for a layout with a bold title view and a content LinearLayout,
 * which the subclass constructor supplies. Passing 0 to ViewDataBinding means the binding watches
 * no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.belrator.android.base.view.textview.BaseTextViewBold;

public abstract class SimpleTextBinding extends ViewDataBinding {
    public final LinearLayout contentLayout;
    public final BaseTextViewBold titleView;

    public SimpleTextBinding(Object bindingComponent, @NonNull View root, BaseTextViewBold titleView, LinearLayout contentLayout) {
        super(bindingComponent, root, 0);
        this.titleView = titleView;
        this.contentLayout = contentLayout;
    }
}
