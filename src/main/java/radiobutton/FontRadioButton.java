package radiobutton;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.content.res.ResourcesCompat;

import kotlin.jvm.internal.Intrinsics;

import styling.StyledTextKt;

/** Radio button whose text comes in the app's language and whose subclasses pick its font. */
public abstract class FontRadioButton extends AppCompatRadioButton {

    public FontRadioButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        StyledTextKt.applyStyledText(this, context, attributeSet, 0);
    }

    /** font is a font resource id, resolved through this view's context. */
    public final void setFont(int font) {
        setTypeface(ResourcesCompat.getFont(getContext(), font));
    }
}
