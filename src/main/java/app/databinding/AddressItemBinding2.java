/*
 * Abstract binding for an address row with a semibold title view and an image view, plus an
 * Address model field that concrete subclasses fill through their implementation of setAddress.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.belrator.android.base.view.textview.BaseTextViewSemiBold;
import com.belrator.android.network.model.address.Address;

public abstract class AddressItemBinding2 extends ViewDataBinding {
    public final ImageView imageView;
    public final BaseTextViewSemiBold titleText;
    public Address mAddress;

    /**
     * Parameters take titleText before imageView. One local observable field is registered with
     * ViewDataBinding.
     */
    public AddressItemBinding2(Object _bindingComponent, View _root, BaseTextViewSemiBold titleText, ImageView imageView) {
        super(_bindingComponent, _root, 1);
        this.imageView = imageView;
        this.titleText = titleText;
    }

    public abstract void setAddress(Address Address);


}
