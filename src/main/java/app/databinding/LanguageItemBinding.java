/*
 * Holds the layout of a language list row and a language value. Assigning the public language
 * field here requests no rebind, and the 0 passed to ViewDataBinding means no observable fields
 * are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.belrator.android.network.model.localization.ItemLanguage;

public abstract class LanguageItemBinding extends ViewDataBinding {

    public static final int INITIAL_VALUE;

    public ItemLanguage language;

    public final RelativeLayout itemLayout;

    static {
        INITIAL_VALUE = 0;
    }

    public LanguageItemBinding(Object obj, View view, RelativeLayout relativeLayout) {
        super(obj, view, 0);
        this.itemLayout = relativeLayout;
    }
}
