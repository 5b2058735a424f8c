/*
 * Handles the confirm button of an environment picker dialog, using an index that
 * SelectedItemClickListener stores in a shared AtomicInteger. If that index names a different
 * environment from the current one, the handler clears the session token, saves the new
 * environment key, dismisses the dialog and recreates the activity one second later. Otherwise it
 * shows a toast naming the current environment.
 */
package app.account;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import app.core2.Environment;

import com.belrator.android.ui.login.AccountFragment;

import config.ConfigHelper;

import java.util.concurrent.atomic.AtomicInteger;

public final class EnvironmentSwitchListener implements DialogInterface.OnClickListener {

    public final AtomicInteger selectedItem;

    public final Environment[] values;

    public final Environment currentEnv;

    public final AccountFragment fragment;

    public EnvironmentSwitchListener(AtomicInteger atomicInteger, Environment[] environmentArr, Environment environment, AccountFragment accountFragment) {
        this.selectedItem = atomicInteger;
        this.values = environmentArr;
        this.currentEnv = environment;
        this.fragment = accountFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // -1 means no item was picked; environments are compared by name, so picking the current
        // one shows the toast instead.
        if (this.selectedItem.get() != -1 && !this.values[this.selectedItem.get()].name().equals(this.currentEnv.name())) {
            Environment environment = this.values[this.selectedItem.get()];
            Toast.makeText(this.fragment.getContext(),
                    environment.name() + " ortam\u0131na ge\u00e7i\u015f yap\u0131yorsunuz. App Yeniden ba\u015flat\u0131lacak",
                    Toast.LENGTH_LONG).show();
            Context context = this.fragment.requireContext();
            // The token is cleared before the new environment is saved, so the recreated activity
            // starts without the old session.
            ConfigHelper.setSessionToken(context, null);
            Context context1 = this.fragment.requireContext();
            ConfigHelper.saveEnvironment(context1, environment.key);
            dialogInterface.dismiss();
            // Recreation is delayed 1000 ms on the main looper, which gives the toast time to
            // appear first.
            new Handler(Looper.getMainLooper())
                    .postDelayed(() -> this.fragment.requireActivity().recreate(), 1000L);
        } else {
            Toast.makeText(this.fragment.getContext(), "Zaten " + this.currentEnv.name() + " ortam\u0131ndas\u0131n\u0131z", Toast.LENGTH_LONG).show();
        }
    }
}
