/*
 * Binds an Address to a list row, showing its definition in titleText and its description in
 * descriptionText. setAddress and field-change callbacks set bits in dirtyFlagsField and request a
 * rebind. executeBindings later takes and clears those bits under the object lock and writes both
 * texts. Bit 0x1 marks a new or changed address, and bit 0x2 is set only by invalidateAll, so the
 * mask 0x3 covers both cases. The constructor ends with invalidateAll, so the first pass writes
 * the texts even before an address is set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class AddressItemBinding4 extends AddressItemBinding2 {


    // view id -> index in the bindings array
    public static final android.util.SparseIntArray viewIndexMap = new android.util.SparseIntArray();

    static{
        // Puts btnEditAddress in slot 3 of the four-slot bindings array, which the constructor
        // casts to ImageView for the base class.
        viewIndexMap.put(ro.belrator.global.R.id.btnEditAddress, 3);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows it to 2.
     */
    public long dirtyFlagsField = -1L;

    @NonNull
    public final com.belrator.android.base.view.textview.BaseTextViewRegular descriptionText;
    
    public AddressItemBinding4(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIndexMap));
    }

    private AddressItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (com.belrator.android.base.view.textview.BaseTextViewSemiBold) bindings[1],
                (android.widget.ImageView) bindings[3]

        );
        // The mapped views lose their tags once mapBindings has found them, and setRootTag then
        // ties the root view to this binding.
        this.titleText.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.descriptionText = (com.belrator.android.base.view.textview.BaseTextViewRegular) bindings[2];
        this.descriptionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 2 is the invalidate-all bit. Because executeBindings tests 0x3, this bit alone
                // is enough to rewrite both texts.
                dirtyFlagsField = 2  ;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlagsField != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 16 is accepted. Any other id returns false, so the caller knows the value was
        // not taken.
        if (16 == variableId) {
            setAddress((com.belrator.android.network.model.address.Address) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setAddress(@Nullable com.belrator.android.network.model.address.Address address) {
        // Observes the address in local slot 0, which matches case 0 in onFieldChange, so later
        // change notices from it reach onChangeAddress.
        updateRegistration(0, address);
        this.mAddress = address;
        synchronized(this) {
            dirtyFlagsField |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAddress((com.belrator.android.network.model.address.Address) object, fieldId);
        }
        return false;
    }
    // fieldId 0 stands for a change of the whole object
    private boolean onChangeAddress(com.belrator.android.network.model.address.Address address, int fieldId) {
        // A notice for a single property id returns false and leaves the flags untouched, so no
        // redraw follows from it.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlagsField |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter running during this pass sets
            // fresh bits for the next pass instead of losing them.
            dirtyFlags = dirtyFlagsField;
            dirtyFlagsField = 0;
        }
        com.belrator.android.network.model.address.Address address = this.mAddress;
        java.lang.String addressAddressDescription = null;
        java.lang.String addressAddressDefinition = null;

        if ((dirtyFlags & 0x3L) != 0) {
        // With a null address both strings stay null. For example, setAddress(null) sets 0x1, 0x1
        // & 0x3 is nonzero, and both text views receive null.
        if (address != null) {
            // read address.addressDescription
            addressAddressDescription = address.getAddressDescription();
            // read address.addressDefinition
            addressAddressDefinition = address.getAddressDefinition();
        }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, addressAddressDefinition);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, addressAddressDescription);
        }
    }

}
