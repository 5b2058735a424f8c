/*
 * Inverse-binding listener for an address edit binding. Each instance is tied to one field id, and
 * onChange reads the current text string of the edit field that id selects.
 */
package app.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TextInverseListener implements InverseBindingListener {

    public final int fieldId;
    public final AddressEditBinding owner;

    public TextInverseListener(AddressEditBinding owner, int fieldId) {
        this.fieldId = fieldId;
        this.owner = owner;
    }

    @Override
    public void onChange() {
        AddressEditBinding binding = owner;
        // Field id 0 selects neighborhoodEdit. Every other id, not only 1, falls through to
        // flatEdit.
        switch(fieldId) {
        case 0: {
            TextViewBindingAdapter.getTextString(binding.neighborhoodEdit);
            break;
        }
        default: {
            TextViewBindingAdapter.getTextString(binding.flatEdit);
        }
        }
    }
}
