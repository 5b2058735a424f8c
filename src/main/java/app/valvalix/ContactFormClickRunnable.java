package app.valvalix;

import com.belrator.android.ui.profile.help.valvaLixForm.ValvaLixFormFragment;

import app.databinding.ValvaLixFormBinding;

/**
 * Replays a clear-button click. Action 0 is the order number, 1 the first name, and any other
 * value the message.
 */
public final class ContactFormClickRunnable implements Runnable {
    public final int action;
    public final ValvaLixFormFragment fragment;

    public ContactFormClickRunnable(ValvaLixFormFragment valvaLixFormFragment, int action) {
        this.action = action;
        this.fragment = valvaLixFormFragment;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                ValvaLixFormFragment valvaLixFormFragment = this.fragment;
                ((ValvaLixFormBinding) valvaLixFormFragment.getBinding()).orderNumberClearButton.performClick();
                return;
            case 1:
                ValvaLixFormFragment valvaLixFormFragment2 = this.fragment;
                ((ValvaLixFormBinding) valvaLixFormFragment2.getBinding()).firstNameClearButton.performClick();
                return;
            default:
                ValvaLixFormFragment valvaLixFormFragment3 = this.fragment;
                ((ValvaLixFormBinding) valvaLixFormFragment3.getBinding()).messageClearButton.performClick();
                return;
        }
    }
}
