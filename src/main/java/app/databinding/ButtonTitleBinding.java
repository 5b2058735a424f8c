/*
 * Abstract data binding base for a layout with a button, a regular text view and a bold text view.
 * It only keeps the three views as public final fields and leaves all binding logic to a concrete
 * subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.belrator.android.base.view.button.BaseButton;
import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewRegular;

public abstract class ButtonTitleBinding extends ViewDataBinding {

    public final BaseButton button;

    
    public final BaseTextViewRegular regularText;

    
    public final BaseTextViewBold boldText;

    public ButtonTitleBinding(Object _bindingComponent, View _root, BaseButton button, BaseTextViewRegular regularText, BaseTextViewBold boldText) {
        // Zero local field slots, so nothing in this binding is observed for changes.
        super(_bindingComponent, _root, 0);
        this.button = button;
        this.regularText = regularText;
        this.boldText = boldText;
    }
}
