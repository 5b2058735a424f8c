/*
 * Holds the views and bound variables of an address list item for data binding. The constructor
 * receives the icon, title and subtitle views after they have been located, and concrete
 * subclasses implement the four setters that store the view model, selection callback, address and
 * position.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class AddressItemBindingBase extends ViewDataBinding {
  // views
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView mIcon;
  @NonNull
  public final com.belrator.android.base.view.textview.BaseTextViewRegular mTitleTextView;
  @NonNull
  public final com.belrator.android.base.view.textview.BaseTextViewSemiBold mSubtitleTextView;
  // variables
  @Nullable
  public checkout.CheckoutFragmentOwnerB mViewModel;
  @Nullable
  public app.callbacks.AddressSelectionCallback mModel;
  @Nullable
  public com.belrator.android.network.model.address.Address mAddress;
  /**
   * This is a primitive int, so it reads 0 rather than null until setPosition stores a value.
   */
  public int mPosition;

  public AddressItemBindingBase(Object _bindingComponent, View _root
    , androidx.appcompat.widget.AppCompatImageView iconArg, com.belrator.android.base.view.textview.BaseTextViewRegular titleTextViewArg, com.belrator.android.base.view.textview.BaseTextViewSemiBold subtitleTextViewArg) {
    // The final argument makes ViewDataBinding reserve one local observable-field slot for this
    // binding.
    super(_bindingComponent, _root, 1);
    this.mIcon = iconArg;
    this.mTitleTextView = titleTextViewArg;
    this.mSubtitleTextView = subtitleTextViewArg;
  }
  public abstract void setViewModel(@Nullable checkout.CheckoutFragmentOwnerB viewModel);
    public abstract void setModel(@Nullable app.callbacks.AddressSelectionCallback model);
    public abstract void setAddress(@Nullable com.belrator.android.network.model.address.Address address);
    public abstract void setPosition(int position);

}
