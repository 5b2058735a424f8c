/*
 * Taps one of the contact form's case spinners in code by calling performClick on it, so the
 * spinner reacts as if the user had touched it. The spinner is read from the fragment's
 * ValvaLixMessageBinding when run, not when the runnable is built, so it acts on whatever binding
 * the fragment holds at that moment.
 */
package app.valvalix;

import com.belrator.android.ui.profile.help.valvaLixForm.ValvaLixFormFragment;

import app.databinding.ValvaLixMessageBinding;

/**
 * Opens a case spinner once its options are refreshed. Action 0 is the subject, 1 the subject
 * type, and any other value the sub-subject.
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
                ((ValvaLixMessageBinding) valvaLixFormFragment.getBinding()).subjectSpinner.performClick();
                return;
            case 1:
                ValvaLixFormFragment valvaLixFormFragment2 = this.fragment;
                ((ValvaLixMessageBinding) valvaLixFormFragment2.getBinding()).subjectTypeSpinner.performClick();
                return;
            default:
                ValvaLixFormFragment valvaLixFormFragment3 = this.fragment;
                ((ValvaLixMessageBinding) valvaLixFormFragment3.getBinding()).subSubjectSpinner.performClick();
                return;
        }
    }
}
