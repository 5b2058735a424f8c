/*
 * Abstract binding base that holds a layout's button and label views handed in by a subclass, and
 * passes zero observable fields to ViewDataBinding, so no field change triggers a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.belrator.android.base.view.button.BaseButton;
import com.belrator.android.base.view.textview.BaseTextViewRegular;

public abstract class ButtonLabelBinding extends ViewDataBinding {

    // views
    public final BaseButton button;
    public final BaseTextViewRegular label;

    public ButtonLabelBinding(Object bindingComponent, View root
        , BaseButton button
        , BaseTextViewRegular label
        ) {
            super(bindingComponent, root, 0);
        this.button = button;
        this.label = label;
    }

}
