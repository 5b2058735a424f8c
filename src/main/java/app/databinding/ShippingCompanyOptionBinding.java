/*
 * Declares the binding for one shipping company option row: a checkbox and title, subtitle and
 * price texts are fixed at construction. Three variables hold the selection owner, the option
 * itself and its position in the list. A concrete subclass implements the three setters.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belrator.android.base.view.textview.BaseTextViewLight;
import com.belrator.android.base.view.textview.BaseTextViewSemiBold;
import com.belrator.android.network.model.cargo.ShippingCompanyOption;

import checkout.CheckoutFragmentOwnerD;

public abstract class ShippingCompanyOptionBinding extends ViewDataBinding
{

    // views
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final BaseTextViewSemiBold priceText;
    @NonNull
    public final BaseTextViewLight subtitleText;
    @NonNull
    public final BaseTextViewSemiBold titleText;

    // variables
    public CheckoutFragmentOwnerD shippingSelection;
    public ShippingCompanyOption shippingCompany;
    /**
     * As a primitive int, position defaults to 0, the same value as a real first position, until
     * setPosition runs.
     */
    public int position;


    //root
    public ShippingCompanyOptionBinding(@Nullable Object object, @NonNull View root, CheckBox checkBox, BaseTextViewSemiBold priceText, BaseTextViewLight subtitleText, BaseTextViewSemiBold titleText)
    {
        // A count of 1 reserves one observable local field slot for the subclass.
        super(object, root, 1);

        // views
        this.checkBox = checkBox;
        this.priceText = priceText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    // variable methods
    public abstract void setPosition(int position);

    public abstract void setShippingCompany(@Nullable ShippingCompanyOption shippingCompany);

    /**
     * The setter is named setSelection while its field is shippingSelection.
     */
    public abstract void setSelection(@Nullable CheckoutFragmentOwnerD shippingSelection);
}
