/*
 * Holds a button and a semi-bold text label from an inflated layout for subclasses to bind.
 * Passing 0 to ViewDataBinding means no observable fields are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.belrator.android.base.view.textview.BaseTextViewSemiBold;

public abstract class ButtonTextBinding2 extends ViewDataBinding {
    public final Button button;

    public final BaseTextViewSemiBold label;

    public ButtonTextBinding2(Object obj, View view, Button button, BaseTextViewSemiBold baseTextViewSemiBold) {
        super(obj, view, 0);
        this.button = button;
        this.label = baseTextViewSemiBold;
    }
}
