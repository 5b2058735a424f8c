/*
 * Shows the confirmation dialog for removing a basket item. It guards the tapped view against
 * double clicks and builds a ConfirmDialog whose clicks go to a DialogActionHandler carrying the
 * fragment and the item's model id. The dialog's message and both button labels are filled with
 * localized strings, and the two labels are also styled.
 */
package app.basket.actions;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.belrator.android.ui.basket.BasketFragment;

import java.util.Objects;

import app.common.AppUtils;

import ro.belrator.global.R;

import util.ViewUtils;

import dialog.ConfirmDialog;

public final class DeleteItemDialog {
    public final BasketFragment fragment;

    public void showDeleteDialog(Integer modelId, View view) {
        final int DEBOUNCE_MS = 1000;
        ViewUtils.preventDoubleClick(view, DEBOUNCE_MS);
        Context context = fragment.getContext();
        // A detached fragment has no context, so this throws NullPointerException before any
        // dialog is built.
        Objects.requireNonNull(context);
        // The model id travels only to the click handler; the dialog itself receives just the
        // context and this listener.
        DialogActionHandler dialogClickListener = new DialogActionHandler(0, fragment, modelId);
        final ConfirmDialog confirmDialog = new ConfirmDialog(context, dialogClickListener);
        final String addFavoriteAfterDeleting =
                AppUtils.getLocalizedStringFromFragment(fragment, R.string.addFavoriteAfterDeleting);
        confirmDialog.message = addFavoriteAfterDeleting;
        final String delete = AppUtils.getLocalizedStringFromFragment(fragment, R.string.delete);
        FragmentActivity requireActivity = fragment.requireActivity();
        // Each label is styled against the fragment's activity, and requireActivity throws if the
        // fragment has detached in the meantime.
        final CharSequence format = ViewUtils.styleText(requireActivity, delete);
        confirmDialog.negativeText = format;
        final String deleteAndAddToFavorites =
                AppUtils.getLocalizedStringFromFragment(fragment, R.string.deleteAndAddToFavorites);
        FragmentActivity requireActivity2 = fragment.requireActivity();
        final CharSequence format2 = ViewUtils.styleText(requireActivity2, deleteAndAddToFavorites);
        confirmDialog.positiveText = format2;
        // Back press and a touch outside both dismiss the dialog without either button being
        // pressed.
        confirmDialog.setCancelable(true);
        confirmDialog.setCanceledOnTouchOutside(true);
        confirmDialog.show();
    }

    public DeleteItemDialog(BasketFragment basketFragment) {
        this.fragment = basketFragment;
    }
}
