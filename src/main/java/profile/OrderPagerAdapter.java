/*
 * Feeds a ViewPager2 with two pages hosted by the given activity: the order list first and the
 * order refund list second.
 */
package profile;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.orderrefund.OrderRefundListFragment;

import com.belrator.android.ui.profile.orderlist.OrderListFragment;

public final class OrderPagerAdapter extends FragmentStateAdapter {

    public OrderPagerAdapter(FragmentActivity fragmentActivity, Context context) {
        super(fragmentActivity);
    }

    @Override
    public final int getItemCount() {
        return 2;
    }

    @Override
    public final Fragment createFragment(int position) {
        // Position 0 gives the order list and any other position the refund list; with a count of
        // two that means position 1 only.
        return (position == 0) ? new OrderListFragment() : new OrderRefundListFragment();
    }


}
