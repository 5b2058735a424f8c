/*
 * Handles taps on the registration form using a kind code. Kind 0 is the contract checkbox itself,
 * 1 records a timestamp and opens the contact permissions dialog, 2 starts a phone code fetch in
 * the view model, 3 to 5 each flip one checkbox, and any other kind submits the form. It reads and
 * writes the fragment's binding, view model and timestamp field directly.
 */
package app.register;

import android.view.View;
import ro.belrator.global.R;
import kotlin.coroutines.Continuation;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.lifecycle.ViewModelKt;

import com.belrator.android.network.entity.PageSettings;
import com.belrator.android.network.entity.ProfilePage;
import com.belrator.android.ui.register.RegisterFragment;
import com.belrator.android.ui.register.RegisterViewModel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import app.databinding.RegisterBinding;

import app.sms.register.ContactPermissionsDialogFragment;

import coroutines.CoroutineLauncher;

import util.ViewUtils;

public final class RegisterClickListener implements View.OnClickListener {
    public final int kind;
    public final RegisterFragment fragment;

    public RegisterClickListener(int kind, RegisterFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                ViewUtils.preventDoubleClick(view, 100L);
                // The view is cast to CompoundButton, so kind 0 must sit on a checkable view;
                // checking hides the contract error, while unchecking leaves it as it is.
                if (((CompoundButton) view).isChecked()) {
                    ((RegisterBinding) this.fragment.getBinding()).errorContractInfo.setVisibility(View.GONE);
                }
                return;
            }
            case 1: {
                String date;
                // Formatted in the default locale; if formatting throws, Date.toString is stored
                // instead, so this branch never leaves the timestamp unset.
                try {
                    date = new SimpleDateFormat("dd.MM.yyy HH:mm", Locale.getDefault())
                            .format(Calendar.getInstance().getTime());
                } catch (Exception e) {
                    date = Calendar.getInstance().getTime().toString();
                }
                this.fragment.timestamp = date;
                ContactPermissionsDialogFragment dialog = new ContactPermissionsDialogFragment();
                // The fragment itself is the dialog's listener, so the dialog's result comes back
                // to RegisterFragment.
                dialog.listener = this.fragment;
                dialog.show(this.fragment.getChildFragmentManager(), "showContactPermissionsDialogFragment");
                return;
            }
            case 2: {
                RegisterViewModel model = this.fragment.getRegisterViewModel();
                PageSettings pageSettings = model.preferences.getPageSettings();
                ProfilePage profilePage;
                Integer geoBlockingType;
                int intValue;
                // The geo-blocking type becomes 0 when page settings, the profile page or the type
                // is null, and it is passed with the view model to FetchPhoneCodesContinuation.
                if (pageSettings != null && (profilePage = pageSettings.getProfilePage()) != null
                        && (geoBlockingType = profilePage.getGeoBlockingType()) != null) {
                    intValue = geoBlockingType;
                } else {
                    intValue = 0;
                }
                // Launched in viewModelScope, so the fetch is cancelled when the view model is
                // cleared rather than when this view goes away.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(model), null,
                        (scope, continuation) -> new FetchPhoneCodesContinuation(model, intValue).fetchPhoneCodes((Continuation) continuation), 3);
                return;
            }
            case 3: {
                // Flips the contract checkbox through the binding; setChecked notifies its
                // checked-change listeners as a tap would, but not its click listener.
                ViewUtils.preventDoubleClick(view, 100L);
                ((RegisterBinding) this.fragment.getBinding()).contractCheckBox
                        .setChecked(!((RegisterBinding) this.fragment.getBinding()).contractCheckBox.isChecked());
                return;
            }
            case 4: {
                ViewUtils.preventDoubleClick(view, 100L);
                ((CheckBox) this.fragment.requireView().findViewById(R.id.clarificationCheckBox))
                        .setChecked(!((CheckBox) this.fragment.requireView().findViewById(R.id.clarificationCheckBox)).isChecked());
                return;
            }
            case 5: {
                ViewUtils.preventDoubleClick(view, 100L);
                ((CheckBox) this.fragment.requireView().findViewById(R.id.permissionCheckBox))
                        .setChecked(!((CheckBox) this.fragment.requireView().findViewById(R.id.permissionCheckBox)).isChecked());
                return;
            }
            // Any kind above 5 submits the form.
            default: this.fragment.submitForm();
        }
    }
}
