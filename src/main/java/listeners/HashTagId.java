package listeners;

import androidx.databinding.InverseBindingListener;

import app.databinding.PrivacyPolicyApproveBindingImpl;

/**
 * Two-way binding listener of the privacy policy screen: writes the agree checkbox's checked
 * state back into the view model's accepted value. Without a view model the change is dropped.
 */
public final class HashTagId implements InverseBindingListener {
    public final PrivacyPolicyApproveBindingImpl binding;
    public final int sourceId;

    public HashTagId(PrivacyPolicyApproveBindingImpl binding, int sourceId) {
        this.binding = binding;
        this.sourceId = sourceId;
    }

    @Override
    public void onChange() {
        boolean checked = binding.agreeCheckBox.isChecked();
        if (binding.viewModel != null) {
            binding.viewModel.accepted.setValue(checked);
        }
    }
}
