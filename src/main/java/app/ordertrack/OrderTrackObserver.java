/*
 * Reacts to the order-tracking view model's outputs, chosen by the type given at construction.
 * Type 0 takes an OrderTrackErrorMessage and shows an error dialog only when its type equals the
 * wrong-order-number id; other error types are ignored. Any other type takes an OrderDetail. When
 * that detail is non-null, it opens the order detail screen with the detail, a tracking flag, and
 * the order number and e-mail read from the form at that moment.
 */
package app.ordertrack;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.navigation.Navigation;

import app.common.AppUtils;
import app.databinding.FragmentOrderTrackBinding;

import com.belrator.android.model.order.OrderTrackErrorMessage;
import com.belrator.android.model.order.OrderTrackFields;
import com.belrator.android.network.data.GenericNetworkPopUp;
import com.belrator.android.network.model.order.OrderDetail;
import com.belrator.android.ui.profile.ordertrack.OrderTrackFragment;

import ro.belrator.global.R;

import kotlin.jvm.internal.Intrinsics;

public final class OrderTrackObserver implements Observer {

    public static final int DEFAULT_INT = 0;
    public final int type;
    public final OrderTrackFragment fragment;

    @Override
    public final void onChanged(Object o) {
        if (type == DEFAULT_INT) {
            OrderTrackErrorMessage orderTrackErrorMessage = (OrderTrackErrorMessage) o;
            OrderTrackFragment trackFragment = this.fragment;
            Intrinsics.checkNotNullParameter(trackFragment, "this$0");
            // The dialog pairs a localized title with the message text carried by the error
            // object.
            if (orderTrackErrorMessage.getType() == OrderTrackFields.WRONG_ORDER_NUMBER.getId()) {
                trackFragment.showErrorDialog(new GenericNetworkPopUp(AppUtils.getLocalizedStringFromFragment(trackFragment, R.string.somethingWrong), orderTrackErrorMessage.getMessage(), 0, null));
            }

        } else {
            OrderDetail orderDetail = (OrderDetail) o;
            OrderTrackFragment trackFragment = this.fragment;
            Intrinsics.checkNotNullParameter(trackFragment, "this$0");
            // A null detail is ignored, so a null value never navigates.
            if (orderDetail != null) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("ORDER_DETAIL", orderDetail);
                bundle.putBoolean("ORDER_DETAIL_FROM_TRACKING", true);
                // Form values are read when the detail arrives, so the next screen gets whatever
                // the fields hold at that moment.
                bundle.putString("ORDER_NUMBER", ((FragmentOrderTrackBinding) trackFragment.getBinding()).edtOrderNo.getText().toString());
                bundle.putString("ORDER_EMAIL", ((FragmentOrderTrackBinding) trackFragment.getBinding()).edtEmail.getText().toString());
                FragmentActivity it = trackFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(it, "requireActivity()");
                // The nav controller is looked up from the activity's nav host view rather than
                // from this fragment.
                Navigation.findNavController(it, R.id.navHostFragment).navigate(R.id.action_global_orderDetailFragment, bundle);
            }

        }
    }

    public OrderTrackObserver(OrderTrackFragment fragment, int i) {
        this.type = i;
        this.fragment = fragment;
    }
}
