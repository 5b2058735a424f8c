/*
 * Abstract binding holding one BaseButton from the inflated root; it observes no fields, hence the
 * zero field count.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.belrator.android.base.view.button.BaseButton;

public abstract class ButtonBinding extends ViewDataBinding {

    public final BaseButton button;

    public ButtonBinding(Object _bindingComponent, View _root,
                         BaseButton button) {
        super(_bindingComponent, _root, 0);
        this.button = button;

    }

}
