/*
 * An InverseBindingListener for an address edit form: each instance holds the binding and a fixed
 * index, and onChange reads the text of the edit field that the index selects.
 */
package app.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TextChangeListener implements InverseBindingListener {

    @Override
    public final void onChange() {
        // Index 0 reads cityEdit, 1 reads streetEdit, and any other index reads firmNameEdit.
        switch (this.index) {
            case 0:
                TextViewBindingAdapter.getTextString(binding.cityEdit);
                break;

            case 1:
                TextViewBindingAdapter.getTextString(binding.streetEdit);
                break;

            default:
                TextViewBindingAdapter.getTextString(binding.firmNameEdit);
                break;
        }
    }
    /**
     * Source of the three edit views that onChange reads.
     */
    public final AddressEditBinding binding;
    /**
     * Fixed at construction, so one listener serves one field.
     */
    public final int index;

    public TextChangeListener(AddressEditBinding binding, int index){
        super();
        this.index = index;
        this.binding = binding;
    }
}
