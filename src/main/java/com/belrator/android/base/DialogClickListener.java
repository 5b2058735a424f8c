/*
 * Click handler for CargoTrackingDialogFragment whose action is picked by the integer given at
 * construction. A value of 0 dismisses the dialog, and any other value opens the tracking URL of
 * the current cargo event in a Custom Tab.
 */
package com.belrator.android.base;

import android.net.Uri;
import android.view.View;

import androidx.browser.customtabs.CustomTabsIntent;

import com.belrator.android.network.entity.CargoEvent;

import java.util.List;

public final class DialogClickListener implements View.OnClickListener {

    public final CargoTrackingDialogFragment dialog;

    public final int switch_case;
    public DialogClickListener(CargoTrackingDialogFragment dialog, int switch_case) {
        this.switch_case = switch_case;

        this.dialog = dialog;
    }

    @Override
    public final void onClick(View input) {
        switch (switch_case) {
            case 0: {
                final CargoTrackingDialogFragment thisDialog =
                        this.dialog;
                thisDialog.dismiss();
                return;
            }
            default: {
                final CargoTrackingDialogFragment thisDialog =
                        this.dialog;
                CargoEventList eventList = thisDialog.cargoEventList;
                String url = null;
                List events = eventList != null ? eventList.cargoEvents : null;
                // Nothing happens if the dialog has no event list, the list is null, no current
                // event is found, or that event has no tracking URL.
                if (eventList != null && events != null) {
                    CargoEvent event = CargoTrackingDialogFragment.findCurrentEvent(events);
                    if (event != null) {
                        url = event.getTrackingUrl();
                    }
                    if (event != null && url != null) {
                        CustomTabsIntent intentBuilder = new CustomTabsIntent.Builder().build();
                        // The dialog must be attached, since requireActivity throws otherwise.
                        intentBuilder.launchUrl(thisDialog.requireActivity(), Uri.parse(url));
                    }
                }
                return;
            }
        }
    }
}
