/*
 * Updates the home screen's bottom navigation each time the navigation controller changes
 * destination. It first re-checks the menu item for the stored homeFragmentId if an earlier basket
 * visit set pendingFlag, then shows or hides the bar by destination id, then resets scroll hiding.
 * The state shared with HomeActivity is pendingFlag, homeFragmentId and the bar behaviour object.
 */
package injection;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.belrator.android.ui.HomeActivity;

import ro.belrator.global.R;

import kotlin.jvm.internal.Intrinsics;

// Keeps the bottom navigation's checked item and visibility in line with the current destination.
public final class BottomNavDestinationListener implements NavController.OnDestinationChangedListener {
    public final BottomNavigationView navView;
    public final HomeActivity activity;

    @Override
    public final void onDestinationChanged(NavController navController, NavDestination destination, Bundle bundle) {
        final HomeActivity activity = this.activity;
        final Boolean defaultFlag = HomeActivity.defaultFlag;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        final BottomNavigationView navView = this.navView;
        Intrinsics.checkNotNullParameter(navView, "$navView");
        Intrinsics.checkNotNullParameter(navController, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(destination, "destination");
        
        // pendingFlag is set by the basket branch below, so this runs on the change after the
        // basket and then clears itself; for example, home then basket then checkout re-checks
        // item 0.
        if (activity.pendingFlag) {
            // Menu positions 0, 1, 3 and 4 map to the four ids; any other stored id checks nothing
            // but still clears the flag.
            switch (activity.homeFragmentId) {
                case R.id.categoryFragment:
                    navView.getMenu().getItem(1).setChecked(true);
                    break;
                case R.id.favoriteFragment:
                    navView.getMenu().getItem(3).setChecked(true);
                    break;
                case R.id.accountFragment:
                    navView.getMenu().getItem(4).setChecked(true);
                    break;
                case R.id.homeFragment:
                    navView.getMenu().getItem(0).setChecked(true);
                    break;
            }
            activity.pendingFlag = false;
        }
        
        switch (destination.getId()) {
            case R.id.homeFragment:
                // Only this branch stores homeFragmentId in this method.
                activity.homeFragmentId = destination.getId();
                activity.getBottomNavBehavior().show();
                break;
            case R.id.nonUserOrderFragment:
            // These destinations leave the bar as the previous destination left it.
            case R.id.productListFragment:
            case R.id.orderDetailFragment2:
            case R.id.registerFragment:
                break;
            case R.id.basketFragment:
                activity.getBottomNavBehavior().hide();
                // Hides the bar and asks the next change to restore the checked item.
                activity.pendingFlag = true;
                break;
            case R.id.checkoutFragment:
            case R.id.orderSuccessFragment:
            case R.id.productDetailFragment:
            case R.id.searchFragment:
                activity.getBottomNavBehavior().hide();
                break;
            // Any destination not listed above shows the bar.
            default:
                activity.getBottomNavBehavior().show();
                break;
        }
        
        // Reset on every change. Scrolling hides and shows the bar only on the two product list
        // destinations.
        activity.getBottomNavBehavior().hideOnScroll = (destination.getId() == R.id.productListFragment || 
                              destination.getId() == R.id.productListV2Fragment);
    }

    public BottomNavDestinationListener(HomeActivity activity, BottomNavigationView navView) {
        this.activity = activity;
        this.navView = navView;
    }
}
