/*
 * Clickable spans in the registration text, each of which opens the policy screen through the
 * global policy action with a bundle whose spanType tells which text to show. Kind 0 also records
 * a timestamp on the fragment, kind 1 reads the stored country id to decide on a toolbar title,
 * and every other kind opens the terms text with its own title.
 */
package app.register;

import app.util.BundleFactory;

import android.content.Context;
import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.navigation.Navigation;

import com.belrator.android.ui.register.RegisterFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

import app.common.AppUtils;

import ro.belrator.global.R;

public final class RegisterLinkSpan extends ClickableSpan {
    public final int kind;
    public final RegisterFragment fragment;

    public RegisterLinkSpan(int kind, RegisterFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                String date;
                try {
                    // Uses a slash format with seconds, in the default locale; if formatting
                    // throws, Date.toString is stored instead.
                    date = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault())
                            .format(Calendar.getInstance().getTime());
                } catch (Exception e) {
                    date = Calendar.getInstance().getTime().toString();
                }
                this.fragment.timestamp = date;
                Bundle bundle = BundleFactory.create("spanType", "KEY_CLARIFICATION_TEXT_RESPONSE");
                Navigation.findNavController(view).navigate(R.id.action_global_policyFragment, bundle);
                return;
            }
            case 1: {
                Bundle bundle = new Bundle();
                bundle.putString("spanType", "KEY_PRIVACY_POLICY_RESPONSE");
                Context context = this.fragment.requireContext();
                // The default country id comes from shared preferences, with "1" when the key is
                // absent.
                String countryId = context.getSharedPreferences("", Context.MODE_PRIVATE)
                        .getString("DEFAULT_COUNTRY_ID", "1");
                // Missing, empty or "null" country ids fall back to "1"
                String selectedCountryId = !Objects.equals(countryId, "null") && countryId != null
                        && countryId.length() != 0 ? countryId : "1";
                // Only country id 125 gets the privacyPolicyPart title; for any other id the
                // bundle carries no toolbarTitle.
                if (Objects.equals(selectedCountryId, "125")) {
                    bundle.putString("toolbarTitle", AppUtils.getLocalizedStringFromFragment(this.fragment, R.string.privacyPolicyPart));
                }
                Navigation.findNavController(view).navigate(R.id.action_global_policyFragment, bundle);
                return;
            }
            default: {
                // Any kind other than 0 or 1 lands here and always sets the termsAndConditions
                // title.
                Bundle bundle = new Bundle();
                bundle.putString("spanType", "KEY_TERMS_AND_CONDITIONS_RESPONSE");
                bundle.putString("toolbarTitle", AppUtils.getLocalizedStringFromFragment(this.fragment, R.string.termsAndConditions));
                Navigation.findNavController(view).navigate(R.id.action_global_policyFragment, bundle);
            }
        }
    }
}
