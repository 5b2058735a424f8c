/*
 * Holds a button and a regular text view from one layout as final fields; the base binding is told
 * to observe no local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.belrator.android.base.view.textview.BaseTextViewRegular;

public abstract class ButtonTextBinding extends ViewDataBinding {
    public final Button button;
    public final BaseTextViewRegular text;

    public ButtonTextBinding(Object obj, View view, Button button, BaseTextViewRegular baseTextViewRegular) {
        super(obj, view, 0);
        this.button = button;
        this.text = baseTextViewRegular;
    }
}
