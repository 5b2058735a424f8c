/*
 * Abstract data binding for an address row. The constructor stores five view references, two image
 * views and three text views, that stay fixed for the binding's life. Five public variables hold
 * the data that a concrete subclass binds through the abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.callbacks.AddressSelectionCallback;
import checkout.CheckoutFragmentOwner;
import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.base.view.textview.BaseTextViewSemiBold;
import com.belrator.android.network.model.address.Address;

abstract public class AddressBinding extends ViewDataBinding {
  public final AppCompatImageView leftIcon;

  public final AppCompatImageView rightIcon;

  public final BaseTextViewRegular primaryText;

  public final BaseTextViewRegular secondaryText;

  public final BaseTextViewSemiBold boldText;

  /**
   * These are public and non-final so subclass setters can assign them; they stay null or zero
   * until a setter runs.
   */
  public AddressSelectionCallback mViewModel;

  public Address mAddress;

  public int mIndex;

  public String mTitle;

  public CheckoutFragmentOwner mAddressState;

  public AddressBinding(View _root, AppCompatImageView leftIcon, AppCompatImageView rightIcon,
      BaseTextViewRegular primaryText, BaseTextViewRegular secondaryText, BaseTextViewSemiBold boldText,
      Object _bindingComponent) {
    // The final 1 is the local field count passed to ViewDataBinding, which reserves one slot for
    // an observed object.
    super(_bindingComponent, _root, 1);
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.boldText = boldText;
  }

  public abstract void setViewModel(AddressSelectionCallback viewModel);

  public abstract void setAddress(Address address);

  public abstract void setIndex(int index);

  public abstract void setTitle(String title);

  public abstract void setAddressState(CheckoutFragmentOwner addressState);
}
