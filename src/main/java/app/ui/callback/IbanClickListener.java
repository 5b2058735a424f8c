/*
 * Moves focus to the IBAN number field inside an IbanEditText and asks the input method to show
 * the soft keyboard for it. The kind value picks a switch branch, but branch 0, branch 1 and the
 * default branch run the same three steps. So the kind passed to the constructor does not change
 * what a click does.
 */
package app.ui.callback;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.belrator.android.base.view.edittext.BaseEditText;
import com.belrator.android.ui.component.IbanEditText;

import ro.belrator.global.R;

import kotlin.jvm.internal.Intrinsics;

public final class IbanClickListener implements View.OnClickListener {
    /**
     * Selects the switch branch; since every branch is identical, no value changes behaviour.
     */
    public final int kind;
    public final IbanEditText ibanView;

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        IbanEditText ibanEditText = this.ibanView;
        switch (i) {
            case 0: {
                Intrinsics.checkNotNullParameter(ibanEditText, "this$0");
                ((BaseEditText) ibanEditText.findCachedView(R.id.ibanNumberEditText)).requestFocus();
                InputMethodManager systemService0 = (InputMethodManager) ibanEditText.getContext().getSystemService("input_method");
                // checkNotNull throws if the input method service is null, before showSoftInput
                // would be called on it.
                Intrinsics.checkNotNull(systemService0);
                // Flag 1 is InputMethodManager.SHOW_IMPLICIT.
                systemService0.showSoftInput((BaseEditText) ibanEditText.findCachedView(R.id.ibanNumberEditText), 1);
                return;
            }
            case 1: {
                IbanEditText owner = ibanEditText;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                ((BaseEditText) owner.findCachedView(R.id.ibanNumberEditText)).requestFocus();
                InputMethodManager systemService = (InputMethodManager) owner.getContext().getSystemService("input_method");
                Intrinsics.checkNotNull(systemService);
                systemService.showSoftInput((BaseEditText) owner.findCachedView(R.id.ibanNumberEditText), 1);
                return;
            }
            default: {
                IbanEditText owner2 = ibanEditText;
                Intrinsics.checkNotNullParameter(owner2, "this$0");
                ((BaseEditText) owner2.findCachedView(R.id.ibanNumberEditText)).requestFocus();
                InputMethodManager systemService2 = (InputMethodManager) owner2.getContext().getSystemService("input_method");
                Intrinsics.checkNotNull(systemService2);
                systemService2.showSoftInput((BaseEditText) owner2.findCachedView(R.id.ibanNumberEditText), 1);
                return;
            }
        }
    }

    /**
     * The owner view is the IbanEditText whose number field gets focus; the kind only picks a
     * branch.
     */
    public IbanClickListener(IbanEditText ibanEditText, int i) {
        this.kind = i;
        this.ibanView = ibanEditText;
    }
}
