/*
 * Static factory for the navigation actions reachable from the map screen. Each method returns a
 * new ActionOnlyNavDirections that carries one action id from R and no arguments. A caller hands
 * the result to a NavController's navigate, and the controller looks the id up in its current
 * graph. Destinations reached this way receive no data through these directions, so screens such
 * as product or order details must get what they show by another route.
 */
package com.belrator.android.ui.map;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import ro.belrator.global.R;

public final class MapFragmentDirections {
    /**
     * Private, so the class is used only through its static methods.
     */
    private MapFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionGlobalAccountFragment() {
        // The id must match an action the current NavController graph knows; otherwise navigate
        // throws IllegalArgumentException rather than doing nothing.
        return new ActionOnlyNavDirections(R.id.action_global_accountFragment);
    }

    @NonNull
    public static NavDirections actionGlobalBarcodeSearchFragment() {
        return new ActionOnlyNavDirections(R.id.action_global_barcodeSearchFragment);
    }

    @NonNull
    public static NavDirections actionGlobalBasketFragment() {
        return new ActionOnlyNavDirections(R.id.action_global_basketFragment);
    }

    @NonNull
    public static NavDirections actionGlobalCategoryFragment() {
        return new ActionOnlyNavDirections(R.id.action_global_categoryFragment);
    }

    @NonNull
    public static NavDirections actionGlobalBelneToFragment() {
        // ActionOnlyNavDirections returns an empty bundle for its arguments, so the destination
        // sees only its declared default argument values.
        return new ActionOnlyNavDirections(R.id.action_global_belneToFragment);
    }

    @NonNull
    public static NavDirections actionGlobalCombineListFragment() {
        return new ActionOnlyNavDirections(R.id.action_global_combineListFragment);
    }

    @NonNull
    public static NavDirections actionGlobalEvaluationsFragment() {
        return new ActionOnlyNavDirections(R.id.action_global_evaluationsFragment);
    }

    @NonNull
    public static NavDirections actionGlobalFavoriteFragment() {
        return new ActionOnlyNavDirections(R.id.action_global_favoriteFragment);
    }

    @NonNull
    public static NavDirections actionGlobalHelpFragment() {
        return new ActionOnlyNavDirections(R.id.action_global_helpFragment);
    }

    @NonNull
    public static NavDirections actionGlobalHomeFragment() {
        // A new object on each call, but two results compare equal when their action ids match,
        // because ActionOnlyNavDirections compares by id.
        return new ActionOnlyNavDirections(R.id.action_global_homeFragment);
    }

    @NonNull
    public static NavDirections actionGlobalQuaroVioFragment() {
        return new ActionOnlyNavDirections(R.id.action_global_quaroVioFragment);
    }

    @NonNull
    public static NavDirections actionGlobalNonUserOrderFragment() {
        return new ActionOnlyNavDirections(R.id.action_global_nonUserOrderFragment);
    }

    @NonNull
    public static NavDirections actionGlobalOrderDetailFragment() {
        return new ActionOnlyNavDirections(R.id.action_global_orderDetailFragment);
    }

    @NonNull
    public static NavDirections actionGlobalOrderFragment() {
        return new ActionOnlyNavDirections(R.id.action_global_orderFragment);
    }

    @NonNull
    public static NavDirections actionGlobalOrderReturnConfirmFragment() {
        return new ActionOnlyNavDirections(R.id.action_global_orderReturnConfirmFragment);
    }

    @NonNull
    public static NavDirections actionGlobalOrderSuccessFragment() {
        return new ActionOnlyNavDirections(R.id.action_global_orderSuccessFragment);
    }

    @NonNull
    public static NavDirections actionGlobalOutletFragment() {
        return new ActionOnlyNavDirections(R.id.action_global_outletFragment);
    }

    @NonNull
    public static NavDirections actionGlobalPolicyFragment() {
        return new ActionOnlyNavDirections(R.id.action_global_policyFragment);
    }

    @NonNull
    public static NavDirections actionGlobalProductDetailFragment() {
        // Two product list destinations exist side by side, and a caller picks one by choosing
        // this method or actionGlobalProductListV2Fragment.
        return new ActionOnlyNavDirections(R.id.action_global_productDetailFragment);
    }

    @NonNull
    public static NavDirections actionGlobalProductListFragment() {
        return new ActionOnlyNavDirections(R.id.action_global_productListFragment);
    }

    @NonNull
    public static NavDirections actionGlobalProductListV2Fragment() {
        return new ActionOnlyNavDirections(R.id.action_global_productListV2Fragment);
    }

    @NonNull
    public static NavDirections actionGlobalRegisterFragment() {
        return new ActionOnlyNavDirections(R.id.action_global_registerFragment);
    }

    @NonNull
    public static NavDirections actionGlobalSearchFragment() {
        return new ActionOnlyNavDirections(R.id.action_global_searchFragment);
    }

    @NonNull
    public static NavDirections actionGlobalShopToLookFragment() {
        // Adding a destination here means adding the matching action id to the navigation graph,
        // or navigate throws at run time.
        return new ActionOnlyNavDirections(R.id.action_global_shopToLookFragment);
    }
}
