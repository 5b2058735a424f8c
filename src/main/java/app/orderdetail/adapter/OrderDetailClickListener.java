/*
 * Handles the kinds of click that OrderDetailAdapter wires up, with each listener holding the
 * adapter, the row position and a click type fixed at bind time. Tracking clicks store the
 * shipment's URL on the fragment and submit a shipping request. Action clicks pass the shipment
 * list number to the adapter's action listener. Every other type passes the cart item at that
 * position to onCartItemRemoved.
 */
package app.orderdetail.adapter;

import android.view.View;

import com.belrator.android.network.entity.Shipping;
import com.belrator.android.network.model.basket.ShoppingCartItem;
import com.belrator.android.ui.profile.orderdetail.OrderDetailFragment;

import kotlin.jvm.internal.Intrinsics;

import app.orderdetail.OrderDetailFragmentHolder;

import kotlin.collections.CollectionsKt;

import util.ViewUtils;

public final class OrderDetailClickListener implements View.OnClickListener {
    // 0: tracking button, 1: action button, 2: cart item click
    public final int clickType;
    public final OrderDetailAdapter adapter;
    public final int position;

    public OrderDetailClickListener(final OrderDetailAdapter adapter, final int position, final int clickType) {
        this.clickType = clickType;
        this.adapter = adapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(final View view) {
        final int clickType = this.clickType;
        final int position = this.position;
        final OrderDetailAdapter adapter = this.adapter;
        switch (clickType) {
            case 0:
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                // Indexes shippings directly, so the position must still lie inside the list; the
                // presenter's fragment, not the adapter's own, receives the request.
                final Shipping shipping = (Shipping) adapter.shippings.get(position);
                final OrderDetailFragmentHolder presenter = adapter.presenter;
                // getClass() on presenter and fragment makes a null reference fail with an
                // exception here, before any field is written.
                presenter.getClass();
                Intrinsics.checkNotNullParameter(shipping, "shipping");
                // String.valueOf turns a null URL into the text "null", though the adapter shows
                // this button only for a non-empty URL; the URL is stored on the fragment before
                // submitShippingRequest runs.
                final String value = String.valueOf(shipping.getTrackingUrl());
                final OrderDetailFragment fragment = presenter.fragment;
                fragment.getClass();
                fragment.cargoTrackingUrl = value;
                fragment.submitShippingRequest(shipping);
                return;
            case 1: {
                Intrinsics.checkNotNullExpressionValue(view, "it");
                // ViewUtils.preventDoubleClick gets the view and 3000 before the lookup. getOrNull
                // yields null for an out-of-range position, so a stale position or a null list
                // number does nothing.
                ViewUtils.preventDoubleClick(view, 3000L);
                final Shipping listedShipping = (Shipping) CollectionsKt.getOrNull(adapter.shippings, position);
                if (listedShipping != null) {
                    final String shippingListNo = listedShipping.getShippingListNo();
                    if (shippingListNo != null) {
                        adapter.actionListener.onCodeEntered(shippingListNo);
                    }
                }
                return;
            }
            // Type 2 and any other value land here, and cartItems is indexed directly.
            default:
                Intrinsics.checkNotNullParameter((Object) adapter, "this$0");
                final ShoppingCartItem cartItem = (ShoppingCartItem) adapter.cartItems.get(position);
                adapter.actionListener.onCartItemRemoved(cartItem);
                return;
        }
    }
}
