/*
 * Inverse-binding listener that, when a bound field changes, reads the current text of either
 * countyEdit or houseEdit on the owning AddressEditBinding, chosen by flag.
 */
package app.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class InverseTextListener implements InverseBindingListener {
    public final int flag;
    public final AddressEditBinding owner;

    @Override // androidx.databinding.InverseBindingListener
    public final void onChange() {
        // 0 reads countyEdit. Every other value, not just 1, reads houseEdit.
        switch (this.flag) {
            case 0:
                AddressEditBinding addressEditBinding = this.owner;
                TextViewBindingAdapter.getTextString(addressEditBinding.countyEdit);
                return;
            default:
                AddressEditBinding addressEditBinding2 = this.owner;
                TextViewBindingAdapter.getTextString(addressEditBinding2.houseEdit);
                return;
        }
    }

    /**
     * Both values are fixed here. The owner's fields are read on each change, not at construction,
     * so they may be assigned after this listener is made.
     */
    public InverseTextListener(AddressEditBinding addressEditBinding, int flag) {
        this.flag = flag;
        this.owner = addressEditBinding;
    }
}
