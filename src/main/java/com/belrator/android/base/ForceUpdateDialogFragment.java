/*
 * Shows a dialog that cannot be cancelled, whose single button opens the URL passed in under
 * "FORCE_UPDATE_URL" through an ACTION_VIEW intent. The URL is read from the arguments each time
 * the view is created, and the button's click listener reads it when clicked.
 */
package com.belrator.android.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import java.util.LinkedHashMap;

import ro.belrator.global.R;

import app.databinding.ButtonBinding;

public final class ForceUpdateDialogFragment extends DialogFragment {
    /**
     * Replaced in onCreateView. It becomes null there when there are no arguments or the key is
     * missing.
     */
    public String forceUpdateUrl = "";
    public ButtonBinding binding;
    public static final int INITIAL_VALUE;
    public final LinkedHashMap cachedViews;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle arguments = this.getArguments();
        this.forceUpdateUrl = arguments != null ? arguments.getString("FORCE_UPDATE_URL") : null;
        ViewDataBinding inflated = DataBindingUtil.inflate(inflater, R.layout.force_update_dialog_fragment, container, false);
        ButtonBinding buttonBinding = this.binding = (ButtonBinding) inflated;
        // The update button opens the store page the config names.
        buttonBinding.button.setOnClickListener(view -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(forceUpdateUrl))));
        // Back presses and taps outside the dialog do nothing, so the update button is the only
        // control wired up here.
        this.setCancelable(false);
        return this.binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.cachedViews.clear();
    }

    public ForceUpdateDialogFragment() {
        this.cachedViews = new LinkedHashMap();
    }

    static {
        INITIAL_VALUE = 0;
    }
}
