/*
 * Implements the shopping cart callback for three hosts picked by kind, casting target to the
 * matching host in each branch. Outside the basket screen, a submitted evaluation opens the
 * product evaluation screen with the evaluation as a serializable argument. For every host, the
 * cart-item callback opens the product detail screen with the item's model and option ids. Code
 * entry acts only on the order detail screen, where it shows a downloading toast, stores the code
 * on the fragment and launches an invoice load in the view model's scope. Navigation goes through
 * requireActivity, so it throws if the host fragment is detached.
 */
package app.basket.actions;

import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.Navigation;

import com.belrator.android.network.entity.Evaluation;
import com.belrator.android.network.model.basket.ShoppingCartItem;
import com.belrator.android.network.model.order.OrderDetail;
import com.belrator.android.ui.HomeActivity;
import com.belrator.android.ui.basket.BasketFragment;
import com.belrator.android.ui.profile.evaluations.ProductEvaluationFragment;
import com.belrator.android.ui.profile.orderdetail.OrderDetailFragment;
import com.belrator.android.ui.profile.orderdetail.OrderDetailViewModel;

import app.common.AppUtils;

import app.orderdetail.InvoiceLoaderKt;

import coroutines.CoroutineLauncher;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import app.orderdetail.adapter.OrderDetailAdapter;

import app.callbacks.ShoppingCartCallback;

import ro.belrator.global.R;

import util.ViewUtils;

// kind 0: basket screen, kind 1: order detail screen, other kinds: order detail adapter
public final class OrderItemActions implements ShoppingCartCallback {
    /**
     * Holds a BasketFragment, OrderDetailFragment or OrderDetailAdapter according to kind; a
     * mismatch throws ClassCastException only when a callback that casts it runs.
     */
    public final Object target;
    public final int kind;

    @Override
    public final void onEvaluationSubmitted(Evaluation evaluation) {
        switch (kind) {
            case 0:
                break;
            case 1:
                Bundle bundle = new Bundle();
                ProductEvaluationFragment productEvaluationFragment =
                        new ProductEvaluationFragment();
                bundle.putSerializable("EVALUATION_COMMENT", evaluation);
                productEvaluationFragment.setArguments(bundle);
                OrderDetailFragment orderDetailFragment = (OrderDetailFragment) target;
                // Navigation happens only while hosted in HomeActivity; in any other activity the
                // evaluation is dropped without notice.
                if (orderDetailFragment.getActivity() instanceof HomeActivity) {
                    FragmentActivity requireActivity =
                            orderDetailFragment.requireActivity();
                    Navigation.findNavController(requireActivity,
                            R.id.navHostFragment).navigate(
                            R.id.action_orderDetailFragment2_to_productEvaluationFragment,
                            bundle);
                }
                break;
            default:
                // The adapter variant skips the activity type check and navigates through the
                // adapter's own fragment, using the same action.
                Bundle bundle2 = new Bundle();
                bundle2.putSerializable("EVALUATION_COMMENT", evaluation);
                FragmentActivity requireActivity2 = ((OrderDetailAdapter) target)
                        .fragment.requireActivity();
                Navigation.findNavController(requireActivity2,
                        R.id.navHostFragment)
                        .navigate(
                                R.id.action_orderDetailFragment2_to_productEvaluationFragment,
                                bundle2);
                return;
        }
    }

    @Override
    public final void onCodeEntered(String code) {
        switch (kind) {
            case 1:
                OrderDetailFragment orderDetailFragment = (OrderDetailFragment) target;
                // Stays 0 when neither the fragment nor its arguments provide an order id.
                int orderIdOrDefault = 0;
                Toast.makeText(
                                orderDetailFragment.requireContext(),
                        AppUtils.getLocalizedStringFromFragment(orderDetailFragment,
                                R.string.invoiceDownloading),
                        Toast.LENGTH_LONG)
                        .show();
                // The code is stored on the fragment before either load starts, so it is in place
                // whichever order id branch runs.
                orderDetailFragment.pendingStatus = code;
                // A zero orderId sends the lookup to the ORDER_DETAIL argument. With orderId 0 and
                // a stored detail whose id is 517, the invoice loads for 517; with no arguments,
                // detail or id, it loads for 0.
                if (orderDetailFragment.orderId == 0) {
                    OrderDetailViewModel orderDetailViewModel =
                            orderDetailFragment.getOrderDetailViewModel();
                    Bundle arguments = orderDetailFragment.getArguments();
                    if (arguments != null) {
                        OrderDetail orderDetail = (OrderDetail)
                                ViewUtils.getSerializable(OrderDetail.class,
                                arguments, "ORDER_DETAIL");
                        if (orderDetail != null) {
                            Integer orderId = orderDetail.getOrderId();
                            if (orderId != null) {
                                orderIdOrDefault = orderId;
                            }
                        }
                    }
                    // orderIdOrDefault is reassigned above, so the lambda needs this effectively
                    // final copy.
                    final int invoiceOrderId = orderIdOrDefault;
                    // The load runs in the view model's scope, so it is cancelled when the view
                    // model is cleared rather than when the fragment's view goes away.
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(orderDetailViewModel), null,
                            (Function2) (scope, continuation) -> InvoiceLoaderKt.InvoiceLoader(orderDetailViewModel, invoiceOrderId, code, (Continuation) continuation), 3);
                } else {
                    OrderDetailViewModel orderDetailViewModel2 =
                            orderDetailFragment.getOrderDetailViewModel();
                    int orderId2 = orderDetailFragment.orderId;
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(orderDetailViewModel2), null,
                            (Function2) (scope, continuation) -> InvoiceLoaderKt.InvoiceLoader(orderDetailViewModel2, orderId2, code, (Continuation) continuation), 3);
                }
                break;
            // Basket and adapter hosts ignore entered codes.
            default:
        }
    }

    @Override
    public final void onCartItemRemoved(ShoppingCartItem shoppingCartItem) {
        // Whatever the callback's name, every kind opens the product detail screen for the item
        // and leaves the cart unchanged.
        switch (kind) {
            case 0:
                Bundle bundle = new Bundle();
                bundle.putInt("modelId", shoppingCartItem.getModelId());
                bundle.putInt("optionId", shoppingCartItem.getOptionId());
                bundle.putString("title", shoppingCartItem.getModelTitle());
                Bundle bundle2 = new Bundle();
                bundle2.putInt("modelId", shoppingCartItem.getModelId());
                bundle2.putInt("optionId", shoppingCartItem.getOptionId());
                // Only the basket route marks its origin with the coming.from.basket flag; the
                // order detail routes use a previousScreen label instead.
                bundle2.putBoolean("coming.from.basket", true);
                BasketFragment basketFragment = (BasketFragment) target;
                FragmentActivity requireActivity = basketFragment.requireActivity();
                Navigation.findNavController(requireActivity, R.id.navHostFragment)
                        .navigate(R.id.action_global_productDetailFragment, bundle2);
                break;
            case 1:
                Bundle bundle4 = new Bundle();
                bundle4.putString("previousScreen",
                        "Order detail");
                bundle4.putInt("modelId", shoppingCartItem.getModelId());
                bundle4.putInt("optionId", shoppingCartItem.getOptionId());
                // The order detail routes pass getTitle, not the getModelTitle value read on the
                // basket route.
                bundle4.putString("title", shoppingCartItem.getTitle());
                FragmentActivity requireActivity3 = ((OrderDetailFragment) target)
                        .requireActivity();
                Navigation.findNavController(requireActivity3, R.id.navHostFragment)
                        .navigate(R.id.action_global_productDetailFragment, bundle4);
                break;
            default:
                Bundle bundle3 = new Bundle();
                bundle3.putString("previousScreen",
                        "Order detail");
                bundle3.putInt("modelId", shoppingCartItem.getModelId());
                bundle3.putInt("optionId", shoppingCartItem.getOptionId());
                bundle3.putString("title", shoppingCartItem.getTitle());
                FragmentActivity requireActivity2 = ((OrderDetailAdapter) target)
                        .fragment.requireActivity();
                Navigation.findNavController(requireActivity2, R.id.navHostFragment)
                        .navigate(R.id.action_global_productDetailFragment, bundle3);
                break;
        }
    }

    public OrderItemActions(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
