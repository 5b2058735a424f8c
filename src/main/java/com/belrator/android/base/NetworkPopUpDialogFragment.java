/*
 * Shows an error dialog filled from a GenericNetworkPopUp passed in the arguments under
 * "SESSION_DIALOG_NETWORK_POUP_UP". The header and body text replace the layout's defaults only
 * when they are non-empty. The error code row is shown only for a nonzero code. The action button
 * only dismisses.
 */
package com.belrator.android.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import com.belrator.android.network.data.GenericNetworkPopUp;

import java.util.LinkedHashMap;

import ro.belrator.global.R;

import app.databinding.ErrorDialogBinding;
import util.ViewUtils;

public final class NetworkPopUpDialogFragment extends DialogFragment {
    public static final int INITIAL_VALUE;
    public GenericNetworkPopUp popUp;
    public ErrorDialogBinding binding;
    public final LinkedHashMap cachedViews;

    public final ErrorDialogBinding getBinding() {
        return this.binding;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle arguments = this.getArguments();
        // Null when there are no arguments, and in that case the layout is shown unchanged.
        this.popUp = arguments != null ? (GenericNetworkPopUp) ViewUtils.getSerializable(GenericNetworkPopUp.class, arguments, "SESSION_DIALOG_NETWORK_POUP_UP") : null;
        ViewDataBinding inflated = DataBindingUtil.inflate(inflater, R.layout.base_dialog_fragment, container, false);
        this.binding = (ErrorDialogBinding) inflated;
        if (this.popUp != null) {
            String header = this.popUp.getHeader();
            // A null or empty header keeps whatever text the layout already has.
            if (header != null && header.length() > 0) {
                this.getBinding().headerText.setText(this.popUp.getHeader());
            }

            // The body is read without a null check, so a non-null popUp must carry a non-null
            // body.
            if (this.popUp.getBody().length() > 0) {
                this.getBinding().bodyText.setText(this.popUp.getBody());
            }

            // A nonzero code such as 500 shows the label and the text "500". A code of 0 hides
            // both views.
            if (this.popUp.getErrorCode() != 0) {
                this.getBinding().errorCodeText.setVisibility(View.VISIBLE);
                this.getBinding().codeLabel.setVisibility(View.VISIBLE);
                String errorCode = String.valueOf(this.popUp.getErrorCode());
                this.getBinding().errorCodeText.setText(errorCode);
            } else {
                this.getBinding().codeLabel.setVisibility(View.GONE);
                this.getBinding().errorCodeText.setVisibility(View.GONE);
            }
        }

        // The button only dismisses the dialog and reports no result.
        this.getBinding().actionButton.setOnClickListener(v -> dismiss());
        return this.getBinding().getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.cachedViews.clear();
    }

    public NetworkPopUpDialogFragment() {
        this.cachedViews = new LinkedHashMap();
    }

    static {
        INITIAL_VALUE = 0;
    }
}
