/*
 * Binds one checkout address card to its views. An Address drives the selection styling, an
 * estimated-date line and a definition text, and a title string fills another text view. Each
 * setter stores its value, ORs a bit into dirtyFlags and requests a rebind; executeBindings then
 * takes and clears those bits and updates only the views whose bits are set. A tap on the card
 * selects the address through the CheckoutFragmentOwner, and a tap on the left icon passes the
 * address id to the AddressSelectionCallback. The Address is also observed, so its property
 * changes mark the card dirty without any setter call.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.callbacks.AddressSelectionCallback;
import app.category.AddressSubmitHandler;
import util.ViewUtils;
import checkout.CheckoutFragmentOwner;
import click.ClickHandler;
import click.ClickListener;

import com.belrator.android.base.view.textview.BaseTextView;
import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.base.view.textview.BaseTextViewSemiBold;
import com.belrator.android.network.model.address.Address;
import com.belrator.android.ui.checkout.CheckoutFragment;

import ro.belrator.global.R;

public final class AddressItemBinding3 extends AddressBinding implements ClickHandler {
  /**
   * Maps the two view ids that carry no binding tag to slots 6 and 7 of the array built by
   * mapBindings, so the constructor can reach them by index.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imageAddress, 6);
    sViewsWithIds.put(R.id.editAddress, 7);
  }
  public final CardView cardView;
  public final ClickListener editListener;
  public final ConstraintLayout constraintLayout;
  public final ClickListener selectListener;
  /**
   * Starts at -1 so every bit is set until the constructor's invalidateAll narrows it. The bits
   * mean: 0x1 address, 0x2 index, 0x4 address state, 0x8 title, 0x10 view model, 0x20 a change to
   * address field 71, and 0x40 a full refresh. Every read and write goes through
   * synchronized(this).
   */
  public long dirtyFlags = -1L;

  public AddressItemBinding3(View root, DataBindingComponent bindingComponent) {
    // The array has 8 slots: tagged views fill their own slots from the layout, and the two
    // id-mapped views land in 6 and 7.
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }
  private AddressItemBinding3(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    super(root, ((AppCompatImageView) bindings[5])
        , ((AppCompatImageView) bindings[7])
        , ((BaseTextViewRegular) bindings[4])
        , ((BaseTextViewRegular) bindings[3])
        , ((BaseTextViewSemiBold) bindings[2])
        , bindingComponent
        );
    // The tags that mapBindings used to locate these views are cleared once the views are
    // captured.
    this.leftIcon.setTag(null);
    this.primaryText.setTag(null);
    this.cardView = (CardView) bindings[0];
    this.cardView.setTag(null);
    this.constraintLayout = (ConstraintLayout) bindings[1];
    this.constraintLayout.setTag(null);
    this.secondaryText.setTag(null);
    this.boldText.setTag(null);
    setRootTag(root);
    // listeners
    this.editListener = new ClickListener(this, 2);
    this.selectListener = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x40 is the only bit that attaches the click listeners, so the first pass and any later
        // full refresh both rebuild every view.
        dirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit counts as pending, including a lone observed-field bit such as 0x20.
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    // Unknown ids return false, so the caller can tell the variable does not belong to this
    // layout. For id 60 the value must be a non-null Integer, because it is unboxed into
    // setIndex's int parameter.
    boolean variableSet = true;
    if (60 == variableId) {
      setIndex((java.lang.Integer) variable);
    }
    else if (8 == variableId) {
      setAddressState((CheckoutFragmentOwner) variable);
    }
    else if (19 == variableId) {
      setTitle((java.lang.String) variable);
    }
    else if (16 == variableId) {
      setAddress((Address) variable);
    }
    else if (12 == variableId) {
      setViewModel((AddressSelectionCallback) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the Address registered in setAddress; no other slot is observed.
    switch (localFieldId) {
      case 0 :
        return onChangeAddress((Address) object, fieldId);
    }
    return false;
  }
  private boolean onChangeAddress(Address Address, int fieldId) {
    // Field id 0 means the whole object changed, so it sets the address bit and every
    // address-driven view is redrawn. Field 71 sets only 0x20, which redraws the selection styling
    // but not the texts guarded by 0x41.
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 71) {
      synchronized(this) {
          dirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void setIndex(int Index) {
    // No view shows the index; only the card tap reads it, yet setting it still schedules a rebind
    // pass.
    this.mIndex = Index;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(60);
    super.requestRebind();
  }
  @Override
  public final void setAddressState(CheckoutFragmentOwner AddressState) {
    this.mAddressState = AddressState;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }
  @Override
  public final void setTitle(java.lang.String Title) {
    this.mTitle = Title;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }
  @Override
  public final void setAddress(Address Address) {
    // Moves the change observer in slot 0 from the previous Address to this one before storing it,
    // so later property changes of the new object reach onFieldChange.
    updateRegistration(0, Address);
    this.mAddress = Address;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }
  @Override
  public final void setViewModel(AddressSelectionCallback ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    // The flags are copied and zeroed under the lock, so setter calls made while views update set
    // fresh bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String title = this.mTitle;
    java.lang.String addressPrimaryText = null;
    Address address = this.mAddress;
    java.lang.String addressDefinition = null;
    float transitionCardLevation = 0f;
    boolean addressSelected = false;
    Drawable secondaryTextIconDrawable = null;
    java.lang.String stringPrimaryText = null;

    // 0x61 covers the address, its observed field 71 and a full refresh. With a null address,
    // addressSelected stays false and the card gets the unselected look.
    if ((dirtyFlags & 0x61L) != 0) {

        if (address != null) {
            // read Address.selected
            addressSelected = address.getSelected();
        }
        if ((dirtyFlags & 0x61L) != 0) {
            if(addressSelected) {
                    dirtyFlags |= 0x100L;
                dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x80L;
                dirtyFlags |= 0x200L;
            }
        }

        // Example: a selected address gets the select-address background and dp_5 card elevation;
        // an unselected or null address gets the other background and dp_0.
        secondaryTextIconDrawable = AppCompatResources.getDrawable(constraintLayout.getContext(), addressSelected ? R.drawable.bg_checkout_select_address : R.drawable.bg_chcekout_select_item);
        transitionCardLevation = addressSelected ? cardView.getResources().getDimension(R.dimen.dp_5) : cardView.getResources().getDimension(R.dimen.dp_0);

        // The texts are rebuilt only when the address itself changed or on a full refresh, not for
        // a field-71 change alone.
        if ((dirtyFlags & 0x41L) != 0) {
            // read Address.setEstimatedDateFullText()
            if (address != null) {
                addressPrimaryText = address.setEstimatedDateFullText();
                addressDefinition = address.getAddressDefinition();
            }
            // label with colon, a space, then the estimated date
            stringPrimaryText = primaryText.getResources().getString(R.string.spaceBetweenTwoWord_android,
                    primaryText.getResources().getString(R.string.colon_android, primaryText.getResources().getString(R.string.estimatedDeliveryDate)),
                    addressPrimaryText);
        }
    }
    if ((dirtyFlags & 0x40L) != 0) {

        this.leftIcon.setOnClickListener(editListener);
        this.cardView.setOnClickListener(selectListener);
    }
    if ((dirtyFlags & 0x41L) != 0) {

        TextViewBindingAdapter.setText(this.primaryText, stringPrimaryText);
        TextViewBindingAdapter.setText(this.boldText, addressDefinition);
    }
    if ((dirtyFlags & 0x61L) != 0) {

        this.cardView.setCardElevation(transitionCardLevation);
        ViewBindingAdapter.setBackground(this.constraintLayout, secondaryTextIconDrawable);
    }
    // A title change redraws only secondaryText and leaves the address views untouched.
    if ((dirtyFlags & 0x48L) != 0) {

        TextViewBindingAdapter.setText(this.secondaryText, title);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // Source 1 is the card tap and source 2 is the left-icon tap, as wired in the constructor.
    switch(sourceId) {
      case 1: {
        int index = this.mIndex;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        CheckoutFragmentOwner viewModel = this.mAddressState;
        // address != null
        boolean addressJavaLangObjectNull = false;
        // address
        Address address_1 = this.mAddress;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        addressJavaLangObjectNull = (address_1) != (null);
        // Both the state owner and the bound address must be set; otherwise the tap does nothing.
        if (((viewModelJavaLangObjectNull)&&(addressJavaLangObjectNull))) {

            address_1.getSelected();
            // select the delivery address at this index and show its estimated shipping date
            CheckoutFragment fragment = viewModel.fragment;
            // index must be a valid position in deliveryAddressList. The list element, not this
            // card's bound Address, becomes the fragment's selected shipping address.
            Address selectedAddress = (Address) fragment.deliveryAddressList.get(index);
            fragment.selectedShippingAddress = selectedAddress;
            if (selectedAddress != null) {
                java.lang.String estimatedStartDate = selectedAddress.getEstimatedStartDate();
                // The estimated-date row is shown only when both the start date and the end date
                // are non-empty; a missing or empty date hides it.
                if (estimatedStartDate != null && estimatedStartDate.length() != 0) {
                    java.lang.String estimatedEndDate = fragment.selectedShippingAddress.getEstimatedEndDate();
                    if (estimatedEndDate != null && estimatedEndDate.length() != 0) {
                        ((BaseTextView) fragment._$_findCachedViewById(R.id.shippingEstimatedTimeText2)).setText(fragment.selectedShippingAddress.setEstimatedDateFullText());
                        ((RelativeLayout) fragment._$_findCachedViewById(R.id.estimatedShippingDateTitleRelativeLayout)).setVisibility(View.VISIBLE);
                    } else {
                        ((RelativeLayout) fragment._$_findCachedViewById(R.id.estimatedShippingDateTitleRelativeLayout)).setVisibility(View.GONE);
                    }
                } else {
                    ((RelativeLayout) fragment._$_findCachedViewById(R.id.estimatedShippingDateTitleRelativeLayout)).setVisibility(View.GONE);
                }
                // Runs the submit handler with the selected address, its index and the constant 2
                // whenever the list element is non-null, whether or not the date row was shown.
                ViewUtils.execute(fragment, new AddressSubmitHandler(selectedAddress, index, 2, fragment));
            }
        }
        break;
      }
      case 2: {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        AddressSelectionCallback viewModel = this.mViewModel;
        // address != null
        boolean addressJavaLangObjectNull = false;
        // address
        Address address = this.mAddress;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        addressJavaLangObjectNull = (address) != (null);
        if (((viewModelJavaLangObjectNull)&&(addressJavaLangObjectNull))) {

            // An edit tap passes the customer address id to the callback; a null view model or
            // null address makes the tap a no-op.
            viewModel.onCountSelected(address.getCustomerAddressId());
        }
        break;
      }
    }
  }
}
