/*
 * Forwards a click to the onClickListener stored on an EditTextWithValidation, passing the
 * EditTextWithValidation itself rather than the view that was clicked. Both branches do the same
 * thing, so kind does not change the result.
 */
package app.ui.callback;

import android.view.View;

import com.belrator.android.ui.component.EditTextWithValidation;

import kotlin.jvm.internal.Intrinsics;

public final class ValidationClickListener implements View.OnClickListener {
    public final int kind;
    public final EditTextWithValidation validationView;

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        EditTextWithValidation editTextWithValidation = this.validationView;
        switch (i) {
            case 0: {
                Intrinsics.checkNotNullParameter(editTextWithValidation, "this$0");
                // The owner's onClickListener must be set before a click arrives; if it is null,
                // this call throws NullPointerException.
                editTextWithValidation.onClickListener.onClick(editTextWithValidation);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(editTextWithValidation, "this$0");
                editTextWithValidation.onClickListener.onClick(editTextWithValidation);
                return;
            }
        }
    }

    public ValidationClickListener(EditTextWithValidation editTextWithValidation, int i) {
        this.kind = i;
        this.validationView = editTextWithValidation;
    }
}
