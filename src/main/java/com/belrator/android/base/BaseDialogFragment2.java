/*
 * Shows a GenericNetworkPopUp as a dialog. onCreateView reads the popup from the fragment
 * arguments and inflates the layout through data binding. It then fills the header, body, error
 * code and button text, and makes the action button dismiss the dialog.
 */
package com.belrator.android.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import app.databinding.ErrorDialogBinding;
import com.belrator.android.network.data.GenericNetworkPopUp;

import java.util.LinkedHashMap;

import ro.belrator.global.R;

/**
 * Dialog that shows the message of a {@link GenericNetworkPopUp}.
 */
public final class BaseDialogFragment2 extends DialogFragment {

    /**
     * Error codes must be above this value to be shown; zero or negative hides the code row.
     */
    public static final int DEFAULT_ERROR_CODE = 0;

    public final LinkedHashMap<Integer,View> viewCache;

    public GenericNetworkPopUp networkPopUp;

    public ErrorDialogBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Bundle args = this.getArguments();

        // A missing argument bundle or key leaves networkPopUp null; the layout is still shown,
        // with only the dismiss handler attached.
        networkPopUp = (GenericNetworkPopUp) (args != null ? args.getSerializable("BASE_DIALOG_NETWORK_POUP_UP") : null);

        ViewDataBinding inflated = DataBindingUtil.inflate(inflater, R.layout.base_dialog_fragment, container, false);
        // base_dialog_fragment must generate ErrorDialogBinding, or this cast throws
        // ClassCastException.
        binding = (ErrorDialogBinding) inflated;

        GenericNetworkPopUp networkPopUp = this.networkPopUp;
        if (networkPopUp != null) {
            getBinding().headerText.setText(networkPopUp.getHeader());
            getBinding().bodyText.setText(networkPopUp.getBody());

            // For example, code 404 shows both the label and the value "404", while 0 hides both.
            if (networkPopUp.getErrorCode() > DEFAULT_ERROR_CODE) {
                getBinding().errorCodeText.setVisibility(View.VISIBLE);
                getBinding().codeLabel.setVisibility(View.VISIBLE);
                getBinding().errorCodeText.setText(String.valueOf(networkPopUp.getErrorCode()));
            } else {
                getBinding().errorCodeText.setVisibility(View.GONE);
                getBinding().codeLabel.setVisibility(View.GONE);
            }

            String buttonText = networkPopUp.getButtonText();
            // A null button text keeps whatever text the layout defines.
            if (buttonText != null) {
                getBinding().actionButton.setText(buttonText);
            }
        }

        getBinding().actionButton.setOnClickListener((v) -> dismiss());

        return getBinding().getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        viewCache.clear();
    }

    public BaseDialogFragment2() {
        viewCache = new LinkedHashMap<>();
    }

    /**
     * Returns the binding set in onCreateView; it is null before that call.
     */
    public final ErrorDialogBinding getBinding() {
        ErrorDialogBinding binding =
                this.binding;
        return binding;
    }
}
