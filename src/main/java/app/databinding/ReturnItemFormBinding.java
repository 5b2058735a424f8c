/*
 * Declares the abstract binding for one return-item form row, holding views that a subclass
 * constructor passes in and the variables a concrete binding reads. The setters for those
 * variables are abstract and left to that subclass. Among the views are a selection check box,
 * quantity, note and description inputs, reason and size spinners, and product labels.
 */
package app.databinding;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.belrator.android.base.view.SISpinner;
import com.belrator.android.base.view.edittext.BaseEditText;
import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewMedium;
import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.network.model.basket.ShoppingCartItem;
import com.belrator.android.network.model.order.ReturnItem;

public abstract class ReturnItemFormBinding extends ViewDataBinding {

    // views
    public final AppCompatImageView productIcon;
    public final BaseTextViewBold titleLabel;
    public final BaseTextViewBold priceLabel;
    public final BaseTextViewBold amountLabel;
    public final RelativeLayout rightContainer;
    public final ConstraintLayout itemContainer;
    public final RelativeLayout leftContainer;
    public final CheckBox checkBox;
    public final BaseTextViewMedium statusText;
    public final BaseEditText noteInput;
    public final BaseEditText quantityInput;
    public final BaseTextViewRegular reasonText;
    public final BaseEditText descriptionInput;
    public final BaseTextViewRegular helperText;
    public final SISpinner sizeSpinner;
    public final SISpinner reasonSpinner;
    
    // variables
    public ReturnItem returnItem;
    
    /**
     * Raw ArrayAdapter types, so the element type of either adapter is not checked at compile
     * time.
     */
    public ArrayAdapter reasonAdapter;
    
    public ArrayAdapter sizeAdapter;
    
    public ShoppingCartItem cartItem;
    
    /**
     * Boxed Boolean, so it can hold null as well as true or false.
     */
    public Boolean selected;

    /**
     * Abstract setters for the five variables; none of the variable fields above is assigned in
     * this class.
     */
    public abstract void setReturnItem(ReturnItem returnItem);
    public abstract void setReasonAdapter(ArrayAdapter reasonAdapter);
    public abstract void setSizeAdapter(ArrayAdapter sizeAdapter);
    public abstract void setCartItem(ShoppingCartItem cartItem);
    public abstract void setSelected(Boolean selected);
    
    public ReturnItemFormBinding(final Object _bindingComponent, final View _root,
            final CheckBox checkBox, final RelativeLayout leftContainer, final RelativeLayout rightContainer,
            final BaseEditText quantityInput, final BaseEditText noteInput, final BaseTextViewRegular reasonText, final AppCompatImageView productIcon,
            final BaseTextViewBold titleLabel, final BaseTextViewBold priceLabel, final BaseTextViewMedium statusText, final BaseTextViewBold amountLabel,
            final ConstraintLayout itemContainer, final BaseEditText descriptionInput, final BaseTextViewRegular helperText, final SISpinner reasonSpinner,
            final SISpinner sizeSpinner) {
        // The third argument tells ViewDataBinding that this layout tracks one local observable
        // field.
        super(_bindingComponent, _root, 1);

        // initialize views
        this.checkBox = checkBox;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.quantityInput = quantityInput;
        this.noteInput = noteInput;
        this.reasonText = reasonText;
        this.productIcon = productIcon;
        this.titleLabel = titleLabel;
        this.priceLabel = priceLabel;
        this.statusText = statusText;
        this.amountLabel = amountLabel;
        this.itemContainer = itemContainer;
        this.descriptionInput = descriptionInput;
        this.helperText = helperText;
        this.reasonSpinner = reasonSpinner;
        this.sizeSpinner = sizeSpinner;
    }

}
