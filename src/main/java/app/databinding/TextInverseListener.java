package app.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Runs when a two-way bound text changes. fieldId 0 reads neighborhoodEdit and any other value
 * reads flatEdit.
 */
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
