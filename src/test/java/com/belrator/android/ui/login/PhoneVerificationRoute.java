/*
 * Takes the app from a signed-out account screen through sign-in to the phone-verification code
 * dialog, and returns that dialog. It first changes the server store's seed config and the seed
 * customer's profile, then saves the same config into the app, so app and server agree before
 * sign-in starts. Each wait asserts its result, so a step that does not happen in time fails the
 * calling test.
 */
package com.belrator.android.ui.login;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import app.sms.register.PhoneVerificationDialogFragment;
import com.belrator.android.network.entity.GetConfigEntity;
import com.belrator.android.ui.HomeActivity;
import com.belrator.android.ui.profile.personalinfo.verification.PhoneVerificationFragment;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import config.ConfigHelper;
import ro.belrator.global.R;
import server.StubServer;
import start.AppRun;

/**
 * Sign-in's way to phone verification (jobs 9.3 and 8.9): with pre-registration on, the seed
 * customer, whose phone is not validated, signs in from the account screen (signed out), is sent to
 * phone verification, types a number and asks for its code.
 */
public final class PhoneVerificationRoute {
    /**
     * Only static methods; the private constructor keeps instances from being made.
     */
    private PhoneVerificationRoute() {
    }

    private static Fragment shown(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.navHostFragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Returns the code dialog opened for the typed phone. */
    public static PhoneVerificationDialogFragment askCode(AppRun run, StubServer server, HomeActivity home, String phone) throws Exception {
        // The object is the server store's own seed JSON, changed in place;
        // ConfigHelper.saveConfig then puts the same setting into the app without a new config
        // request.
        JsonObject config = server.store().seed.getAsJsonObject("config");
        config.getAsJsonObject("pageSettings").getAsJsonObject("registerPage").addProperty("isPreRegisterActive", true);
        ConfigHelper.saveConfig(home, new Gson().fromJson(config, GetConfigEntity.class));
        server.store().findCustomer("ana@example.com").profile.addProperty("hasValidatedPhoneNumber", false);
        home.navController.navigate(R.id.action_global_accountFragment);
        assertTrue(run.runUntil(() -> shown(home) instanceof AccountFragment && shown(home).getView() != null, 5000));
        AccountFragment account = (AccountFragment) shown(home);
        AppRun.tap(account.requireView().findViewById(R.id.radioBtnEmail));
        account.getAccountViewModel().email.setValue("ana@example.com");
        account.getAccountViewModel().password.setValue("Parola123");
        AppRun.tap(account.requireView().findViewById(R.id.buttonLogin));
        // 10 s covers the sign-in request and the navigation on to phone verification.
        assertTrue(run.runUntil(() -> shown(home) instanceof PhoneVerificationFragment && shown(home).getView() != null, 10000));
        PhoneVerificationFragment verification = (PhoneVerificationFragment) shown(home);
        verification.getBinding().phoneEditText.setPhoneNumber(phone);
        AppRun.tap(verification.getBinding().titleText);
        // A one-element array lets the lambda keep what it finds, since a lambda captures only
        // effectively final locals; if several dialogs have views, the scan keeps the last.
        PhoneVerificationDialogFragment[] dialog = new PhoneVerificationDialogFragment[1];
        assertTrue(run.runUntil(() -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (f instanceof PhoneVerificationDialogFragment && f.getView() != null) dialog[0] = (PhoneVerificationDialogFragment) f;
            }
            return dialog[0] != null;
        }, 5000));
        // Never null here: the assertion above fails first.
        return dialog[0];
    }
}
