/*
 * Handles the two buttons of the passive-account dialog, chosen by mode. Mode 0 opens a tel: URI
 * built from the dialog's phone field, and any other mode dismisses the dialog.
 */
package app.alrabex;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class PassiveAccountClickListener implements View.OnClickListener {
    public final int mode;
    public final PassiveAccountDialogFragment dialog;

    @Override
    public final void onClick(View view) {
        // 0: call the phone number shown, otherwise: close the dialog.
        switch (mode) {
            case 0:
                {
                    // The number is read from the view at click time, so it is whatever text the
                    // dialog shows then; a field showing "0123" gives the URI "tel:0123".
                    Uri uri = Uri.parse(String.format("tel:%s", dialog.getBinding().lcwPhoneNumber.getText()));
                    dialog.startActivity(new Intent("android.intent.action.VIEW", uri));
                    return;
                }
            default:
                {
                    dialog.dismiss();
                    return;
                }
        }
    }

    public PassiveAccountClickListener(PassiveAccountDialogFragment dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }
}
