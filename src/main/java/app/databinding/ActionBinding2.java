/*
 * Holds a button view and an optional label for data binding; one constructor takes a BaseButton
 * with a TextView label, the other an ImageView alone.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.belrator.android.base.view.button.BaseButton;

public abstract class ActionBinding2 extends ViewDataBinding {

    public final View button;

    public Object label;

    public ActionBinding2(Object _bindingComponent, View _root, BaseButton button, TextView label) {
        super(_bindingComponent, _root, 0);
        this.button = button;
        this.label = label;
    }

    /**
     * The label stays null when this constructor is used.
     */
    public ActionBinding2(Object _bindingComponent, View _root, ImageView button) {
        super(_bindingComponent, _root, 0);
        this.button = button;
    }
}
