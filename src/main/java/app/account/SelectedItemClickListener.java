/*
 * Stores the index of the clicked dialog item in an AtomicInteger that EnvironmentSwitchListener
 * reads when the choice is confirmed.
 */
package app.account;

import android.content.DialogInterface;

import java.util.concurrent.atomic.AtomicInteger;

public final class SelectedItemClickListener implements DialogInterface.OnClickListener {

    /**
     * Shared with the confirm listener, so both must receive the same instance.
     */
    public final AtomicInteger selectedItem;

    public SelectedItemClickListener(AtomicInteger atomicInteger) {
        this.selectedItem = atomicInteger;
    }

    // Remembers the checked item of the single-choice list
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.selectedItem.set(i);
    }
}
