/*
 * Binds one address card in a checkout list. Two text views show the address's description and
 * definition, and the card's elevation and layout background switch on the address's
 * billing-selected flag. Four setters store the address, position, model and view model and raise
 * bits in mDirtyFlags. executeBindings later reads and clears those bits and updates only the
 * views whose bits are set. The address is the only variable registered for change observation, so
 * changes inside it also schedule a rebind. The card and the image get click listeners built with
 * ids 1 and 2, matching the two cases of _internalCallbackOnClick, which reads the current
 * variables at tap time.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.callbacks.AddressSelectionCallback;
import config.ConfigHelper;
import checkout.CheckoutFragmentOwnerB;
import click.ClickHandler;
import click.ClickListener;
import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.base.view.textview.BaseTextViewSemiBold;
import com.belrator.android.network.entity.AddressPage;
import com.belrator.android.network.entity.GetConfigEntity;
import com.belrator.android.network.entity.PageSettings;
import com.belrator.android.network.model.address.Address;
import com.belrator.android.ui.checkout.CheckoutFragment;

import java.util.Objects;

import ro.belrator.global.R;

public final class AddressItemBinding extends AddressItemBindingBase implements ClickHandler {

    /**
     * Maps the ids of two views that have no bound expressions to slots 5 and 6 of the array that
     * mapBindings fills; slots 0 to 4 hold the tagged views, seven slots in all.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.imageAddress, 5);
        VIEW_IDS.put(R.id.editAddress, 6);
    }

    /**
     * Bit set of pending updates: 0x1 address set or wholly changed, 0x2 position, 0x4 model, 0x8
     * view model, 0x10 a change reported with field id 6 on the address, 0x20 full invalidation.
     * Starting at -1 leaves every bit pending until the constructor's invalidateAll narrows it to
     * 0x20.
     */
    public long mDirtyFlags = -1L;
    public final CardView cardAddress;
    public final ConstraintLayout addressLayout;
    public final AppCompatImageView addressImage;
    public final ClickListener clickListener1;
    public final ClickListener clickListener2;

    public AddressItemBinding(View view, DataBindingComponent bindingComponent) {
        // Seven is the number of slots mapBindings allocates, one per index used by the
        // constructor below (0 to 6).
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, VIEW_IDS));
    }

    private AddressItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The image in slot 6 and the text views in slots 3 and 2 go to the base binding, which
        // owns mTitleTextView and mSubtitleTextView used below.
        super(bindingComponent, view, (AppCompatImageView) bindings[6], (BaseTextViewRegular) bindings[3], (BaseTextViewSemiBold) bindings[2]);
        final AppCompatImageView imageAddress = (AppCompatImageView) bindings[5];
        cardAddress = ((CardView) bindings[0]);
        cardAddress.setTag(null);
        addressLayout = ((ConstraintLayout) bindings[1]);
        addressLayout.setTag(null);
        addressImage = ((AppCompatImageView) bindings[4]);
        addressImage.setTag(null);
        mTitleTextView.setTag(null);
        mSubtitleTextView.setTag(null);
        setRootTag(view);
        // Ids 1 and 2 match case 1 (billing address choice) and case 2 (address id callback) in
        // _internalCallbackOnClick; executeBindings attaches listener 1 to the card and listener 2
        // to the image.
        clickListener1 = new ClickListener(this, 1);
        clickListener2 = new ClickListener(this, 2);
        // Sets the mask to 0x20, which every branch of executeBindings tests, so the first bind
        // fills the texts, the styling and the listeners.
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // Variables are read when the tap happens, which is why setPosition and
                // setViewModel only store values and no bind branch tests their bits 0x2 and 0x8.
                int _position = this.mPosition;
                CheckoutFragmentOwnerB _viewModel = this.mViewModel;
                Address _address = this.mAddress;
                boolean _viewModelNonNull0 = _viewModel != null;
                boolean _addressNonNull1 = _address != null;
                // Nothing happens unless both the view model and the bound address are set; the
                // bound address only gates the action, because the address acted on comes from the
                // fragment's list.
                if (_viewModelNonNull0) {
                    if (_addressNonNull1) {

                        boolean _addressSelected = _address.getSelected();
                        CheckoutFragment fragment = _viewModel.fragment;
                        // Looks up billingAddressList at the bound position; the result becomes
                        // selectedBillingAddress before the null check, so a null entry still
                        // replaces the previous selection.
                        Address selectedAddress = (Address) fragment.billingAddressList.get(_position);
                        fragment.selectedBillingAddress = selectedAddress;
                        if (selectedAddress != null) {
                            Context context = fragment.requireContext();
                            GetConfigEntity entity = ConfigHelper.getConfig(context);
                            PageSettings pageSettings;
                            AddressPage addressPage;
                            String baseType;
                            // A missing config, page settings or address page leaves baseType
                            // null, and Objects.equals(null, "DISTRICT_BASE") is false, so the
                            // district check then decides.
                            if (entity != null && (pageSettings = entity.getPageSettings()) != null
                                    && (addressPage = pageSettings.getAddressPage()) != null) {
                                baseType = addressPage.getBaseType();
                            } else {
                                baseType = null;
                            }
                            // Outside district-based addressing, an address without a district goes to the edit screen
                            if (Objects.equals(baseType, "DISTRICT_BASE")) {
                                CheckoutFragment.onBillingAddressChosen(_position, selectedAddress, fragment);
                            } else if (selectedAddress.getDistrict() != null) {
                                CheckoutFragment.onBillingAddressChosen(_position, selectedAddress, fragment);
                            } else {
                                CheckoutFragment.openEditAddress(fragment, selectedAddress);
                            }
                        } else {
                            // Only a warning is logged, tagged with the fragment's simple class
                            // name; no address is chosen and no screen opens.
                            Log.w(fragment.getClass().getSimpleName(), "onBillingAddressClick: selectedBillingAddress is null, NO GETTING ACTION");
                        }
                    }
                }

                break;
            }
            case 2: {
                // Case 2 also needs both the model and the address, and hands the address's
                // customer address id to onCountSelected.
                AddressSelectionCallback _model = this.mModel;
                Address _address = this.mAddress;
                boolean _modelNonNull0 = _model != null;
                boolean _addressNonNull1 = _address != null;
                if (_modelNonNull0) {
                    if (_addressNonNull1) {

                        int _addressCustomerAddressId = _address.getCustomerAddressId();
                        _model.onCountSelected(_addressCustomerAddressId);
                    }
                }

                break;
            }
        }
    }

    @Override
    public final void setViewModel(CheckoutFragmentOwnerB viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // The lock guards mDirtyFlags against executeBindings, which copies and clears it
            // under the same monitor.
            mDirtyFlags = mDirtyFlags | 0x8;
        }
        // 8 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public final void setModel(AddressSelectionCallback Model) {
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags = mDirtyFlags | 0x4;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public final void setAddress(Address Address) {
        // Registers the address for observation under local field id 0, the id that onFieldChange
        // dispatches on.
        updateRegistration(0, Address);
        this.mAddress = Address;
        synchronized (this) {
            mDirtyFlags = mDirtyFlags | 0x1;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final void setPosition(int Position) {
        this.mPosition = Position;
        synchronized (this) {
            mDirtyFlags = mDirtyFlags | 0x2;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under the lock means a setter called while views are being
            // updated raises its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String addressAddressDescription = null;
        String addressAddressDefinition = null;
        Drawable addressLayoutAndroidGraphicsDrawableDrawableAddressLayoutGetContextResources_getDrawableRoroBelratorGlobalRDrawableBgCheckoutSelectAddressBgChcekoutSelectItem = null;
        com.belrator.android.network.model.address.Address Address = mAddress;
        boolean AddressBillingSelected = false;
        float cardAddressGetResourcesDimenCardAddressGetResourcesGetDimensionRoroBelratorGlobalRDimenDp_5Dp_0 = 0f;

        // 0x31 covers address (0x1), field-6 change (0x10) and full invalidation (0x20). 0x21
        // omits 0x10, so a field-6 change restyles the card without re-reading the texts.
        if ((dirtyFlags & 0x31L) != 0) {

            if ((dirtyFlags & 0x21L) != 0) {
                // With no address both texts stay null and billingSelected stays false, which
                // gives the unselected style.
                if (Address != null) {
                    // read Address.addressDescription
                    addressAddressDescription = Address.getAddressDescription();
                    // read Address.addressDefinition
                    addressAddressDefinition = Address.getAddressDefinition();
                }
            }

            if (((dirtyFlags & 0x31L) != 0)) {
                if (Address != null) {
                    // read Address.billingSelected
                    AddressBillingSelected = Address.getBillingSelected();
                }
                if ((dirtyFlags & 0x31L) != 0) {
                    if (AddressBillingSelected) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                    }
                }

                // Example: billingSelected true picks bg_checkout_select_address and a dp_5
                // elevation; false picks bg_chcekout_select_item and dp_0.
                addressLayoutAndroidGraphicsDrawableDrawableAddressLayoutGetContextResources_getDrawableRoroBelratorGlobalRDrawableBgCheckoutSelectAddressBgChcekoutSelectItem = AppCompatResources.getDrawable(addressLayout.getContext(), AddressBillingSelected ? R.drawable.bg_checkout_select_address : R.drawable.bg_chcekout_select_item);
                cardAddressGetResourcesDimenCardAddressGetResourcesGetDimensionRoroBelratorGlobalRDimenDp_5Dp_0 = AddressBillingSelected ? cardAddress.getResources().getDimension(R.dimen.dp_5) : cardAddress.getResources().getDimension(R.dimen.dp_0);
            }
        }

        if ((dirtyFlags & 0x20L) != 0) {
            // Listeners are attached only on full invalidation, because they read the variables at
            // click time and need no rebinding when data changes.
            this.cardAddress.setOnClickListener(clickListener1);
            this.addressImage.setOnClickListener(clickListener2);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.cardAddress.setCardElevation(cardAddressGetResourcesDimenCardAddressGetResourcesGetDimensionRoroBelratorGlobalRDimenDp_5Dp_0);
            ViewBindingAdapter.setBackground(this.addressLayout, addressLayoutAndroidGraphicsDrawableDrawableAddressLayoutGetContextResources_getDrawableRoroBelratorGlobalRDrawableBgCheckoutSelectAddressBgChcekoutSelectItem);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            TextViewBindingAdapter.setText(this.mTitleTextView, addressAddressDescription);
            TextViewBindingAdapter.setText(this.mSubtitleTextView, addressAddressDefinition);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit counts as pending, including the initial -1 before the constructor
            // finishes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 0x20 alone is enough because every mask tested in
            // executeBindings contains it.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeAddress((com.belrator.android.network.model.address.Address) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeAddress(com.belrator.android.network.model.address.Address Address, int fieldId) {
        // Field id 0 means the whole address changed and marks 0x1, so the texts and styling
        // refresh; field id 6 marks only 0x10, which refreshes the styling alone. Any other field
        // id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags = mDirtyFlags | 0x1L;
            }
            return true;
        } else if (fieldId == 6) {
            synchronized (this) {
                mDirtyFlags = mDirtyFlags | 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (60 == variableId) {
            // The cast unboxes the Integer, so a null value for id 60 throws NullPointerException.
            setPosition((Integer) variable);
        } else if (12 == variableId) {
            setModel((AddressSelectionCallback) variable);
        } else if (8 == variableId) {
            setViewModel((CheckoutFragmentOwnerB) variable);
        } else if (16 == variableId) {
            setAddress((com.belrator.android.network.model.address.Address) variable);
        } else {
            // Unknown ids return false and leave every variable unchanged.
            variableSet = false;
        }
        return variableSet;
    }
}
