/*
 * Declares a binding for a single text view that shows an Options variable, with setOptions left
 * to a concrete subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.network.entity.Options;

public abstract class OptionsBinding extends ViewDataBinding
{

    // views
    @NonNull
    public final BaseTextViewRegular valueText;

    // variables
    public Options options;

    //root
    public OptionsBinding(@Nullable Object object, @NonNull View root, BaseTextViewRegular valueText)
    {
        // A count of 1 reserves one observable local field slot, which the subclass can use to
        // watch the options object.
        super(object, root, 1);

        // views
        this.valueText = valueText;
    }

    // variable methods
    public abstract void setOptions(@Nullable Options options);
}
