/*
 * Wraps a PersonalInfoFragment so it can be passed where a MailFocusCallback is expected; it keeps
 * the fragment and declares no methods of its own.
 */
package app.profile.personalinfo;

import com.belrator.android.ui.profile.personalinfo.PersonalInfoFragment;

import app.ui.callback.MailFocusCallback;

public final class PersonalInfoFragmentCallback implements MailFocusCallback {
    public final PersonalInfoFragment fragment;

    public PersonalInfoFragmentCallback(PersonalInfoFragment personalInfoFragment) {
        this.fragment = personalInfoFragment;
    }
}
