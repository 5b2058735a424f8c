/*
 * Supplies the wallet screen's one navigation action, to the money transactions screen, as
 * directions that carry no arguments.
 */
package com.belrator.android.ui.profile.brirodex;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import ro.belrator.global.R;

/** Navigation actions from the wallet screen. */
public final class BriroDexFragmentDirections {
    private BriroDexFragmentDirections() {
    }

    /**
     * Each call returns a new directions object holding only the action id.
     */
    public static NavDirections actionBriroDexFragmentToMoneyTransactionsFragment() {
        return new ActionOnlyNavDirections(R.id.action_BriroDexFragment_to_moneyTransactionsFragment);
    }
}
