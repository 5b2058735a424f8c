/*
 * Builds the passive-account dialog's view. It reads a serialized GenericNetworkPopUp from the
 * fragment arguments, inflates the data-bound layout, fills the phone number from the stored
 * config and the title and description from the pop-up, then wires both buttons to
 * PassiveAccountClickListener. Each text keeps its layout default when its source is null or
 * empty. The binding is kept in a field so the listener can reach the phone view through
 * getBinding.
 */
package app.alrabex;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.belrator.android.network.data.GenericNetworkPopUp;
import com.belrator.android.network.entity.GetConfigEntity;

import java.util.LinkedHashMap;

import ro.belrator.global.R;

import config.ConfigHelper;
import app.databinding.FragmentPassiveAccountDialogBinding;

public final class PassiveAccountDialogFragment extends DialogFragment {
    public static final int DEFAULT_INDEX = 0;
    public FragmentPassiveAccountDialogBinding binding;
    public GenericNetworkPopUp popUp;
    public final LinkedHashMap viewCache = new LinkedHashMap<>();

    @Override
    public final View onCreateView(
        LayoutInflater inflater,
        ViewGroup container,
        Bundle savedInstanceState
    ) {
        Bundle arguments = getArguments();
        // With no arguments, or nothing stored under this key, popUp stays null and the header and
        // body steps below are skipped.
        popUp = (GenericNetworkPopUp) (arguments != null
                ? arguments.getSerializable("PASSIVE_ACCOUNT_NETWORK_POUP_UP") : null);
        // attachToParent is false because the fragment, not this call, adds the returned root to
        // the container.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.passive_account_dialog_fragment, container, false
        );

        GetConfigEntity config = ConfigHelper.getConfig(requireContext());
        if (config != null) {
            String phoneNumber = config.getCommunicationPhoneNumber();
            if (phoneNumber != null) {
                binding.lcwPhoneNumber.setText(phoneNumber);
            }
        }

        if (popUp != null) {
            String header = popUp.getHeader();
            // An empty header is treated like a missing one, so the layout's own title stays.
            if (header != null && header.length() > 0) {
                binding.dialogTitleText.setText(popUp.getHeader());
            }
            String body = popUp.getBody();
            if (body != null && body.length() > 0) {
                binding.dialogDescription.setText(popUp.getBody());
            }
        }

        // Mode 0 dials the shown number and mode 1 dismisses the dialog; both listeners hold a
        // reference to this fragment.
        binding.completeButton.setOnClickListener(new PassiveAccountClickListener(this, 0));
        binding.closeDialog.setOnClickListener(new PassiveAccountClickListener(this, 1));
        return binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        viewCache.clear();
    }

    public final FragmentPassiveAccountDialogBinding getBinding() {
        return binding;
    }

}
