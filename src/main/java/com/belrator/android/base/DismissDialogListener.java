/*
 * Dialog button handler that closes the dialog whichever button was pressed.
 */
package com.belrator.android.base;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
