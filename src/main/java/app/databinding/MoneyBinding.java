/*
 * Declares a binding for a money row: an action button, an icon, a list, a label text and a value
 * text are fixed at construction. A BriroDexEntity variable is held in moneyEntity.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belrator.android.base.view.button.BaseAppCompatButton;
import com.belrator.android.base.view.textview.BaseTextViewMedium;
import com.belrator.android.base.view.textview.BaseTextViewSemiBold;
import com.belrator.android.network.entity.BriroDexEntity;

public abstract class MoneyBinding extends ViewDataBinding
{


    // views
    @NonNull
    public final BaseAppCompatButton actionButton;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final BaseTextViewMedium labelText;
    @NonNull
    public final BaseTextViewSemiBold valueText;

    /**
     * The setter below is named setMoney rather than after this field, and the concrete subclass
     * decides whether it assigns this field.
     */
    public BriroDexEntity moneyEntity;

    public MoneyBinding(@Nullable Object object, @NonNull View root, BaseAppCompatButton actionButton,
                        ImageView icon, RecyclerView list, BaseTextViewMedium labelText, BaseTextViewSemiBold valueText)
    {
        // No observable local fields are registered by this base class.
        super(object, root, 0);

        this.actionButton = actionButton;
        this.icon = icon;
        this.list = list;
        this.labelText = labelText;
        this.valueText = valueText;
    }

    public abstract void setMoney(@Nullable BriroDexEntity moneyEntity);
}
