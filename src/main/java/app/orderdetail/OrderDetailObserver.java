/*
 * LiveData observer for OrderDetailFragment, whose type picks the reaction. Type 0 receives an
 * OrderDetail, scrolls the page to the top, renders the order and logs an analytics event. Any
 * other type receives a list of cargo events and opens tracking. A list whose first event has a
 * shipping number goes to a CargoTrackingDialogFragment, and every other case opens the fragment's
 * cargoTrackingUrl in a custom tab. Nothing happens for tracking while the fragment has no
 * activity.
 */
package app.orderdetail;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.analytics.AnalyticsEvents;
import app.databinding.OrderDetailBindingBase;

import com.belrator.android.base.CargoEventList;
import com.belrator.android.base.CargoTrackingDialogFragment;
import com.belrator.android.network.entity.CargoEvent;
import com.belrator.android.network.model.order.OrderDetail;
import com.belrator.android.ui.profile.orderdetail.OrderDetailFragment;

import java.util.ArrayList;

import ro.belrator.global.R;

import kotlin.jvm.internal.Intrinsics;

import util.ViewUtils;

public final class OrderDetailObserver implements Observer {
    /**
     * Selects the branch in onChanged: 0 for order detail, and any other value for cargo tracking.
     */
    public final int type;
    public final OrderDetailFragment fragment;

    public OrderDetailObserver(OrderDetailFragment orderDetailFragment, int i) {
        this.type = i;
        this.fragment = orderDetailFragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.type) {
            case 0:
                OrderDetail orderDetail = (OrderDetail) value;
                int i = OrderDetailFragment.DEFAULT_VALUE;
                OrderDetailFragment orderDetailFragment = this.fragment;
                Intrinsics.checkNotNullParameter(orderDetailFragment, "this$0");
                ((OrderDetailBindingBase) orderDetailFragment.getBinding()).scrollView.smoothScrollTo(0, 0);
                Intrinsics.checkNotNullExpressionValue(orderDetail, "it");
                orderDetailFragment.showOrderDetail(orderDetail);
                // requireContext throws if the fragment is detached when the value arrives.
                AnalyticsEvents.logOrderDetail(orderDetailFragment.requireContext(), orderDetail);
                return;
            default:
                ArrayList list = (ArrayList) value;
                int i2 = OrderDetailFragment.DEFAULT_VALUE;
                OrderDetailFragment orderDetailFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(orderDetailFragment2, "this$0");
                FragmentActivity activity2 = orderDetailFragment2.getActivity();
                if (activity2 != null) {
                    boolean missingShippingNo = false;
                    // Only the first event's shipping number is checked. For a list whose first
                    // event has "" or null as its number, missingShippingNo becomes true and
                    // control falls through to the custom tab, as it does for a null or empty
                    // list.
                    if (!(list == null || list.isEmpty())) {
                        CargoEvent cargoEvent = list != null ? (CargoEvent) list.get(0) : null;
                        String shippingListNo = cargoEvent != null ? cargoEvent.getShippingListNo() : null;
                        if (shippingListNo == null || shippingListNo.length() == 0) {
                            missingShippingNo = true;
                        }
                        if (!missingShippingNo) {
                            CargoTrackingDialogFragment cargoTrackingDialogFragment = new CargoTrackingDialogFragment();
                            Bundle bundle = new Bundle();
                            CargoEventList cargoEventList = new CargoEventList();
                            // The list is wrapped in CargoEventList so it can travel through the
                            // Bundle as one Serializable under CARGO_DIALOG_EVENT_LIST.
                            cargoEventList.cargoEvents = list;
                            bundle.putSerializable("CARGO_DIALOG_EVENT_LIST", cargoEventList);
                            cargoTrackingDialogFragment.setArguments(bundle);
                            // Style 1 is DialogFragment.STYLE_NO_TITLE, paired here with a
                            // no-title theme.
                            cargoTrackingDialogFragment.setStyle(1, R.style.CustomDialog_NoTitle);
                            cargoTrackingDialogFragment.show(activity2.getSupportFragmentManager(), "");
                            return;
                        }
                    }
                    // Without cargo events, open the tracking page in a custom tab instead.
                    View view = orderDetailFragment2.getView();
                    if (view != null) {
                        // Passes the root view to ViewUtils.preventDoubleClick with 1000L before
                        // launching. The call is skipped when the fragment has no view.
                        ViewUtils.preventDoubleClick(view, 1000L);
                    }
                    new CustomTabsIntent.Builder().build().launchUrl(orderDetailFragment2.requireActivity(), Uri.parse(orderDetailFragment2.cargoTrackingUrl));
                }
                return;
        }
    }
}
