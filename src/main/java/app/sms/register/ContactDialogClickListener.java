/*
 * Handles clicks on a NoStockDialog. The action code fixed at construction decides whether a click
 * opens HomeActivity or only dismisses the dialog.
 */
package app.sms.register;

import android.content.Intent;
import android.view.View;

import com.belrator.android.ui.HomeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ContactDialogClickListener implements View.OnClickListener {
    public final int action;
    public final NoStockDialog dialog;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        NoStockDialog noStockDialog = this.dialog;
        // Action 0 navigates; 1 and any other value take the same dismiss path.
        switch (i) {
            case 0: {
                Intrinsics.checkNotNullParameter(noStockDialog, "this$0");
                Intent intent = new Intent(noStockDialog.getContext(), HomeActivity.class);
                // CLEAR_TOP finishes the activities above an existing HomeActivity in the task, so
                // pressing back does not return to them.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                noStockDialog.startActivity(intent);
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(noStockDialog, "this$0");
                noStockDialog.dismiss();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(noStockDialog, "this$0");
                noStockDialog.dismiss();
                return;
            }
        }
    }

    public ContactDialogClickListener(NoStockDialog noStockDialog, int i) {
        this.action = i;
        this.dialog = noStockDialog;
    }
}
