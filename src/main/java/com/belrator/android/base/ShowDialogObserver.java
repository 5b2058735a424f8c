/*
 * LiveData observer for BaseBottomSheetFragment whose behaviour is fixed by the constructor's
 * integer. A value of 0 shows a generic localized error popup, 1 shows the GenericNetworkPopUp it
 * receives, and any other value shows or hides the fragment's loading dialog. The loading path
 * keeps the fragment's loadingDialog field and the activity's fragment manager in step through the
 * LOADING_DIALOG_TAG tag.
 */
package com.belrator.android.base;

import android.app.Dialog;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import app.common.AppUtils;
import app.sms.register.LoadingDialogFragment;
import com.belrator.android.network.data.GenericNetworkPopUp;

import ro.belrator.global.R;

public final class ShowDialogObserver implements Observer {

    public final BaseBottomSheetFragment owner;

    public ShowDialogObserver(BaseBottomSheetFragment owner, int switch_case) {
        this.switch_case = switch_case;

        this.owner = owner;
    }
    /**
     * Read on every change; all values other than 0 and 1 mean loading state.
     */
    public final int switch_case;

    @Override
    public final void onChanged(final Object input) {
        final BaseBottomSheetFragment bottomSheetFragment = this.owner;
        switch (switch_case) {
            case 0: {
                bottomSheetFragment.showErrorDialog(new GenericNetworkPopUp(AppUtils.getLocalizedStringFromFragment(bottomSheetFragment, R.string.somethingWrong), AppUtils.getLocalizedStringFromFragment(bottomSheetFragment, R.string.pleaseTryAgainLater), 0, null));
                return;
            }
            case 1: {
                bottomSheetFragment.showErrorDialog((GenericNetworkPopUp) input);
                return;
            }
            default: {
                // A null value does nothing.
                Boolean isLoading = (Boolean) input;
                if (isLoading != null) {
                    if (isLoading) {
                        FragmentActivity activity = bottomSheetFragment.getActivity();
                        LoadingDialogFragment loadingDialog = bottomSheetFragment.loadingDialog;
                        // Nothing is shown when the fragment has no activity or no loadingDialog
                        // instance yet.
                        if (activity != null && loadingDialog != null) {
                            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                            Fragment fragment = supportFragmentManager.findFragmentByTag("LOADING_DIALOG_TAG");
                            // A fragment with this tag in the activity's manager is already
                            // registered there; commit schedules its removal rather than doing it
                            // at once.
                            if (fragment != null) {
                                // Replace a leftover loading dialog with a fresh one
                                supportFragmentManager.beginTransaction().remove(fragment).commit();
                                loadingDialog = new LoadingDialogFragment();
                            }
                            // The field is written back so the hide branch later dismisses the
                            // same instance that was shown.
                            bottomSheetFragment.loadingDialog = loadingDialog;
                            // The isAdded check keeps the same instance from being shown twice.
                            if (!loadingDialog.isAdded()) {
                                LoadingDialogFragment dialogToShow = bottomSheetFragment.loadingDialog;
                                if (dialogToShow != null) {
                                    dialogToShow.show(activity.getSupportFragmentManager(), "LOADING_DIALOG_TAG");
                                }
                            }
                        }
                    } else {
                        FragmentActivity activity = bottomSheetFragment.getActivity();
                        LoadingDialogFragment loadingDialog = bottomSheetFragment.loadingDialog;
                        // Dismisses only an added dialog whose window is showing; otherwise the
                        // hide request is ignored.
                        if (activity != null && loadingDialog != null && loadingDialog.isAdded()) {
                            Dialog dialog = loadingDialog.getDialog();
                            if (dialog != null && dialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                        }
                    }
                }
                return;
            }
        }
    }
}
