/*
 * Abstract base binding that keeps an action button, a regular title text view and a bold subtitle
 * text view of one layout, and observes no local fields (count 0).
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.belrator.android.base.view.button.BaseButton;
import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewRegular;

public abstract class ButtonTextsBinding extends ViewDataBinding {
    public final BaseButton actionButton;
    public final BaseTextViewBold subtitleText;
    public final BaseTextViewRegular titleText;

    /**
     * Takes the title view before the subtitle, which is the reverse of the field order.
     */
    public ButtonTextsBinding(final Object o, final View view, final BaseButton actionButton, final BaseTextViewRegular titleText, final BaseTextViewBold subtitleText) {
        super(o, view, 0);
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
