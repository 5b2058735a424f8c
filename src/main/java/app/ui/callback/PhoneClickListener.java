/*
 * Handles clicks on a PhoneEditText. Kinds 0 and 1 read the owner's onClick field and use its
 * cached phone number field. Kind 2 and all other kinds set the owner's didUserTouch flag and then
 * call onPhoneClick with the clicked view. SpinnerItemListener's phone branch selects a country
 * only while getDidUserTouch returns true.
 */
package app.ui.callback;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.belrator.android.base.view.edittext.BaseEditText;
import com.belrator.android.ui.component.PhoneEditText;

import ro.belrator.global.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kinds 0 and 1 hand the click to the owner's onClick listener when it is set. Otherwise they focus
 * the number field and open the keyboard. All other kinds record a user touch and call
 * onPhoneClick.
 */
public final class PhoneClickListener implements View.OnClickListener {
    /**
     * Kinds 0 and 1 differ only in that 1 also moves the cursor to the end of the number.
     */
    public final int kind;
    public final PhoneEditText phoneView;

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        PhoneEditText phoneEditText = this.phoneView;
        switch (i) {
            case 0: {
                Intrinsics.checkNotNullParameter(phoneEditText, "this$0");
                // The listener is read once into a local, so the null check and the call see the
                // same value.
                View.OnClickListener clickListener0 = phoneEditText.onClick;
                // A set onClick listener fully replaces the default focus-and-keyboard behaviour.
                if (clickListener0 == null) {
                    ((BaseEditText) phoneEditText.getViewCached(R.id.phoneNumberEditText)).requestFocus();
                    InputMethodManager systemService0 = (InputMethodManager) phoneEditText.getContext().getSystemService("input_method");
                    // checkNotNull throws if the input method service is unavailable, before
                    // showSoftInput is reached.
                    Intrinsics.checkNotNull(systemService0);
                    systemService0.showSoftInput((BaseEditText) phoneEditText.getViewCached(R.id.phoneNumberEditText), 1);
                } else {
                    clickListener0.onClick(view);
                }
                return;
            }
            case 1: {
                PhoneEditText owner = phoneEditText;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                View.OnClickListener clickListener = owner.onClick;
                // Besides focusing, this branch sets the selection to the text length so the
                // cursor lands after the last digit; with 10 characters the cursor goes to index
                // 10.
                if (clickListener == null) {
                    ((BaseEditText) owner.getViewCached(R.id.phoneNumberEditText)).requestFocus();
                    ((BaseEditText) owner.getViewCached(R.id.phoneNumberEditText)).setSelection(((BaseEditText) owner.getViewCached(R.id.phoneNumberEditText)).length());
                    InputMethodManager systemService = (InputMethodManager) owner.getContext().getSystemService("input_method");
                    Intrinsics.checkNotNull(systemService);
                    systemService.showSoftInput((BaseEditText) owner.getViewCached(R.id.phoneNumberEditText), 1);
                } else {
                    clickListener.onClick(view);
                }
                return;
            }
            case 2: {
                PhoneEditText owner2 = phoneEditText;
                Intrinsics.checkNotNullParameter(owner2, "this$0");
                // The touch is recorded before onPhoneClick runs, so the flag is already true
                // during that call.
                owner2.didUserTouch = true;
                // Throws if the clicked view is null, before it reaches onPhoneClick.
                Intrinsics.checkNotNullExpressionValue(view, "it");
                owner2.onPhoneClick(view);
                return;
            }
            default: {
                PhoneEditText owner3 = phoneEditText;
                Intrinsics.checkNotNullParameter(owner3, "this$0");
                owner3.didUserTouch = true;
                Intrinsics.checkNotNullExpressionValue(view, "it");
                owner3.onPhoneClick(view);
                return;
            }
        }
    }

    /**
     * The kind picks the branch; the PhoneEditText is the owner whose fields and flag the branches
     * use.
     */
    public PhoneClickListener(PhoneEditText phoneEditText, int i) {
        this.kind = i;
        this.phoneView = phoneEditText;
    }
}
