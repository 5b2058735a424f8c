/*
 * Abstract binding base for a pick point list row with a check box and name, address and phone
 * text views. It holds the pick point and click listener variables in public fields, with abstract
 * setters for a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.databinding.ViewDataBinding;

import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.base.view.textview.BaseTextViewSemiBold;
import com.belrator.android.network.entity.ShippingCompanyPickPoint;
import com.belrator.android.ui.map.adapter.PickPointAdapter;

public abstract class PickPointItemBinding extends ViewDataBinding {

    public ShippingCompanyPickPoint mPickPoint;

    
    public final CheckBox checkBox;

    
    public final BaseTextViewRegular nameView;

    
    public final BaseTextViewSemiBold addressView;

    
    public final BaseTextViewRegular phoneView;

    public PickPointAdapter.ClickPickPoint mClickListener;

    public PickPointItemBinding(Object _bindingComponent, View _root, CheckBox checkBox, BaseTextViewRegular nameView, BaseTextViewSemiBold addressView, BaseTextViewRegular phoneView) {
        // Unlike the other base bindings here, this one reserves one local field slot, so one
        // observable value can be registered for change callbacks.
        super(_bindingComponent, _root, 1 );
        this.checkBox = checkBox;
        this.nameView = nameView;
        this.addressView = addressView;
        this.phoneView = phoneView;
    }

    public abstract void setPickPoint(ShippingCompanyPickPoint _pickPoint);

    public abstract void setClickListener(PickPointAdapter.ClickPickPoint clickListener);
}
