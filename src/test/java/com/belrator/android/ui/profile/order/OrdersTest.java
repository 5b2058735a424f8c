/*
 * These Robolectric tests drive the order screens inside HomeActivity against an in-process
 * server. Each test gets a new OrderScreens before it runs and stops it afterwards. Most tests
 * place an order through the server's HTTP calls, open a navigation destination, then tap views
 * and poll with until until the view model, the views or the server's store reach the expected
 * state. Some tests edit the stored order before opening a screen, so the screen loads that state.
 * The detail, cancelTheWalletPaidOrder and cancelledTo helpers chain the shared steps: open a
 * loaded detail, cancel it up to the refund screen, and confirm back to the cancelled detail.
 */
package com.belrator.android.ui.profile.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import androidx.recyclerview.widget.RecyclerView;

import app.core2.BindingViewHolder;
import app.databinding.BasketItemBindingBase;
import com.belrator.android.base.CargoTrackingDialogFragment;
import com.belrator.android.network.model.order.OrderDetail;
import com.belrator.android.ui.checkout.CheckoutFragment;
import com.belrator.android.ui.profile.orderdetail.OrderDetailFragment;
import com.belrator.android.ui.profile.orderlist.OrderListFragment;
import com.belrator.android.ui.profile.ordertrack.OrderTrackFragment;
import com.belrator.android.ui.profile.refundamount.RefundAmoundFragment;
import config.ConfigHelper;
import dialog.ConfirmDialog;
import ro.belrator.global.R;
import start.AppRun;

/** Jobs 10.1 to 10.8: the orders hub, list, detail, cancelling, invoice, cargo, changing the address and guest tracking. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
    /**
     * Holds the per-test server, the app runner, the session token, the last placed order and,
     * once a screen is opened, the HomeActivity that later steps reuse.
     */
    private OrderScreens screens;

    /**
     * Runs before every test, so each test starts from the same seed file with no order placed and
     * no activity started.
     */
    @Before
    public void start() throws Exception {
        screens = new OrderScreens();
    }

    /**
     * The app's pending calls are awaited before the server goes down, so a request still in
     * flight does not reach a stopped server.
     */
    @After
    public void stop() throws InterruptedException {
        screens.stop();
    }

    /**
     * Places the default cash order (product 10111, quantity 2) and opens its detail by ORDER_ID.
     * It returns only once orderDetail holds a value, so callers can read the model straight away.
     */
    private OrderDetailFragment detail() throws Exception {
        screens.withOrder();
        Bundle arguments = new Bundle();
        arguments.putInt("ORDER_ID", screens.orderId());
        // The cast is valid because open returns only after HomeActivity has reached
        // orderDetailFragment, and it returns the primary fragment of the nav host.
        OrderDetailFragment fragment = (OrderDetailFragment) screens.open(R.id.orderDetailFragment, arguments);
        assertTrue(screens.until(() -> fragment.getOrderDetailViewModel().orderDetail.getValue() != null));
        return fragment;
    }

    /**
     * The value stays null until the detail has loaded, so waiting conditions check for null
     * before reading fields from it.
     */
    private static OrderDetail shown(OrderDetailFragment fragment) {
        return (OrderDetail) fragment.getOrderDetailViewModel().orderDetail.getValue();
    }

    @Test
    public void hubShowsTheOrdersAndReturnsTabs() throws Exception {
        // No order is placed here, since the number of pages and tabs does not depend on orders;
        // null arguments open the hub as plain navigation would.
        Fragment hub = screens.open(R.id.orderFragment, null);
        // The pager and the tab strip must both count two, so every tab has a page behind it.
        assertEquals(2, ((ViewPager2) hub.requireView().findViewById(R.id.vpOrder)).getAdapter().getItemCount());
        assertEquals(2, ((TabLayout) hub.requireView().findViewById(R.id.tabOrder)).getTabCount());
    }

    @Test
    public void listShowsThePlacedOrder() throws Exception {
        screens.withOrder();
        Fragment hub = screens.open(R.id.orderFragment, null);
        // The search runs over the activity's fragments and succeeds as soon as any list fragment
        // shows exactly one row. A second list fragment for the other tab, empty or not, does not
        // stop the match.
        assertTrue(screens.until(() -> screens.home.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof OrderListFragment && ((OrderListFragment) f).getOrderAdapter().getItemCount() == 1)));
    }

    @Test
    public void detailShowsTheOrderByItsId() throws Exception {
        OrderDetailFragment fragment = detail();
        // The number returned by the payment call must reach both the loaded model and the
        // tvOrderNo text.
        assertEquals(screens.order.get("orderNumber").getAsString(), shown(fragment).getOrderNumber());
        assertEquals(screens.order.get("orderNumber").getAsString(),
                ((TextView) fragment.requireView().findViewById(R.id.tvOrderNo)).getText().toString());
        // Job 10.3: the parcel's line reads its model code and colour, and its size.
        RecyclerView parcels = fragment.getBinding().actionsRecycler;
        // The rows appear only after the data arrives and layout runs, hence the wait; a
        // one-product order gives exactly one parcel row.
        assertTrue(screens.until(() -> parcels.getChildCount() == 1));
        // The parcel row's binding holds its own RecyclerView, view27, which lists the products
        // inside that parcel.
        RecyclerView lines = ((BasketItemBindingBase) ((BindingViewHolder) parcels.getChildViewHolder(parcels.getChildAt(0))).binding).view27;
        assertTrue(screens.until(() -> lines.getChildCount() == 1));
        BasketItemBindingBase line = (BasketItemBindingBase) ((BindingViewHolder) lines.getChildViewHolder(lines.getChildAt(0))).binding;
        assertEquals("W101 - Alb", line.productNameText.getText().toString());
        assertEquals("S", line.shippingListNoText.getText().toString());
        // Each amount stands beside its label: the grand total's row reads Total.
        TextView total = fragment.requireView().findViewById(R.id.textTotal);
        // The expected label is resolved through the fragment's localized strings, so the check
        // follows whatever language the app is using.
        assertEquals(app.common.AppUtils.getLocalizedStringFromFragment(fragment, R.string.generalTotalTitle), total.getText().toString());
        // Sharing one parent places the label and the grand total amount on the same row.
        assertEquals(total.getParent(), fragment.getBinding().boldTextFour.getParent());
    }

    @Test
    public void cancellingAfterConfirmingCancelsTheOrder() throws Exception {
        OrderDetailFragment fragment = detail();
        // Customer 5001 matches the user id that withOrder stored, so the cancel request is sent
        // for this customer.
        ConfigHelper.setCustomerId(RuntimeEnvironment.getApplication(), 5001);
        start.AppRun.tap(fragment.requireView().findViewById(R.id.tvCancelOrder));
        // The tap only shows the confirmation; the test waits until a ConfirmDialog is the latest
        // dialog and is showing before it presses positive.
        assertTrue(screens.until(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog && ShadowDialog.getLatestDialog().isShowing()));
        start.AppRun.tap(((ConfirmDialog) ShadowDialog.getLatestDialog()).positiveView);
        // A cash order goes straight to Cancelled on the same detail screen, with no refund screen
        // in between.
        assertTrue(screens.until(() -> "Cancelled".equals(shown(fragment).getOrderStatus())));
    }

    /** Job 10.4: a pair of socks paid from the seed customer's wallet, cancelled from its detail up to the refund target. */
    private RefundAmoundFragment cancelTheWalletPaidOrder(String iban) throws Exception {
        // Pays for one unit of product 203011 from the wallet, so cancelling has money to send
        // back and the flow stops at the refund screen.
        screens.withOrder("v2/processWalletPayment.json", 203011, 1);
        if (iban != null) {
            // The bank account is added before the detail opens, so the refund screen can list it
            // later.
            screens.call("v2/insertBankAccount.json", "{\"iban\":\"" + iban + "\",\"accountOwner\":\"Ana Pop\",\"bankId\":1}");
        }
        Bundle arguments = new Bundle();
        arguments.putInt("ORDER_ID", screens.orderId());
        OrderDetailFragment fragment = (OrderDetailFragment) screens.open(R.id.orderDetailFragment, arguments);
        assertTrue(screens.until(() -> fragment.getOrderDetailViewModel().orderDetail.getValue() != null));
        // Job 10.3: the wallet row reads what the wallet paid, here the whole total.
        assertEquals(shown(fragment).getGrandTotalStr(), fragment.getBinding().boldTextFive.getText().toString());
        ConfigHelper.setCustomerId(RuntimeEnvironment.getApplication(), 5001);
        start.AppRun.tap(fragment.requireView().findViewById(R.id.tvCancelOrder));
        assertTrue(screens.until(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog && ShadowDialog.getLatestDialog().isShowing()));
        start.AppRun.tap(((ConfirmDialog) ShadowDialog.getLatestDialog()).positiveView);
        // Confirming the cancel moves to refundAmoundFragment instead of cancelling at once, and
        // it must pass IS_ORDER_CANCEL as true.
        assertTrue(screens.until(() -> AppRun.at(screens.home, R.id.refundAmoundFragment)));
        assertTrue(screens.shown().requireArguments().getBoolean("IS_ORDER_CANCEL"));
        return (RefundAmoundFragment) screens.shown();
    }

    /** The words shown left of the amount on its row. */
    private static String labelBeside(android.view.View amount) {
        // Only the amount's siblings are searched, so a label must sit in the same parent view to
        // be found.
        android.view.ViewGroup row = (android.view.ViewGroup) amount.getParent();
        for (int i = 0; i < row.getChildCount(); i++) {
            android.view.View view = row.getChildAt(i);
            // A match must end at or left of the amount's left edge and overlap it vertically. For
            // an amount at left 300, top 40, bottom 80, a label spanning x 16 to 200 and y 44 to
            // 76 matches, while one at y 90 to 120 does not. Before layout every edge is 0, and 0
            // < 0 fails, so nothing matches.
            if (view instanceof TextView && view.isShown() && view.getRight() <= amount.getLeft()
                    && view.getTop() < amount.getBottom() && amount.getTop() < view.getBottom()) {
                // Returns the first match in child order, even when several labels qualify.
                return ((TextView) view).getText().toString();
            }
        }
        // A null result makes the callers' assertEquals fail, naming the missing label.
        return null;
    }

    /** The cancelled order's detail that the refund target's Confirm leads to. */
    private OrderDetail cancelledTo(RefundAmoundFragment target) throws Exception {
        // Pressing the summary's baseTextViewBold2 submits the chosen refund method.
        AppRun.tap(target.getBinding().orderSummary.baseTextViewBold2);
        // The wait needs all three conditions: the detail is shown, its data is loaded, and the
        // server reports Cancelled. A stale detail that is still loading does not pass.
        assertTrue(screens.until(() -> screens.shown() instanceof OrderDetailFragment
                && ((OrderDetailFragment) screens.shown()).getOrderDetailViewModel().orderDetail.getValue() != null
                && "Cancelled".equals(shown((OrderDetailFragment) screens.shown()).getOrderStatus())));
        return shown((OrderDetailFragment) screens.shown());
    }

    @Test
    public void cancellingAnOrderPaidFromTheWalletRefundsTheWallet() throws Exception {
        RefundAmoundFragment target = cancelTheWalletPaidOrder(null);
        // The order summary's two amounts, each on its labelled row.
        app.databinding.ProductPriceBaseBinding summary = target.getBinding().orderSummary;
        // The total is read before a refund method is picked, so it can be compared with the
        // cancelled order later.
        String total = summary.priceSettingLayout.getText().toString();
        assertEquals(screens.home.getString(R.string.generalTotalTitle), labelBeside(summary.priceSettingLayout));
        assertEquals(screens.home.getString(R.string.refundTotal), labelBeside(summary.baseTextViewSemiBold));
        assertEquals(total, summary.baseTextViewSemiBold.getText().toString());
        // Picks the radioBtnBriroDex option as the refund method; after confirming, the test reads
        // the wallet balance.
        AppRun.tap(target.getBinding().radioBtnBriroDex);
        OrderDetail cancelled = cancelledTo(target);
        assertEquals(cancelled.getGrandTotalStr(), total);
        // The refunded row reads the order's total, and the wallet holds its 50.50 again.
        assertEquals(cancelled.getGrandTotalStr(), ((OrderDetailFragment) screens.shown()).getBinding().refundTotalText.getText().toString());
        assertEquals("50.50 RON", screens.call("v2/getWalletTransactions.json", null).get("availableWalletBalance").getAsString());
    }

    @Test
    public void cancellingAnOrderPaidFromTheWalletToABankAccountKeepsTheAccountWithTheRefund() throws Exception {
        String iban = "RO80BTRL0000000012345678";
        RefundAmoundFragment target = cancelTheWalletPaidOrder(iban);
        // The balance is read before the refund so the last step can show that a bank refund
        // leaves the wallet unchanged.
        String balance = screens.call("v2/getWalletTransactions.json", null).get("availableWalletBalance").getAsString();
        AppRun.tap(target.getBinding().radioBtnIban);
        RecyclerView accounts = target.getBinding().recyclerIban;
        // The one row is the account added through insertBankAccount in the helper.
        assertTrue(screens.until(() -> accounts.getChildCount() == 1));
        // IBAN ticked with no account chosen: the refund is refused and the order stays as it was.
        AppRun.tap(target.getBinding().orderSummary.baseTextViewBold2);
        // The check reads the newest order in the server's store. This assertFalse passes only
        // when until gives up, so this step always waits the full five seconds.
        assertFalse(screens.until(() -> "Cancelled".equals(screens.server.store().orders.get(screens.server.store().orders.size() - 1)
                .detail.get("orderStatus").getAsString())));
        // Tapping the account's card selects it; only then can the refund go through.
        AppRun.tap(((app.databinding.BankAccountItemBinding2) ((BindingViewHolder) accounts.getChildViewHolder(accounts.getChildAt(0))).binding).cardView);
        OrderDetail cancelled = cancelledTo(target);
        // The first refund plan's description is "IBAN " followed by the number, so dropping that
        // prefix must leave exactly the account added.
        assertEquals(iban, cancelled.getDetailRefundPlan().getRefundPlanList().get(0).getRefundPlanMethodDescription().replace("IBAN ", ""));
        assertTrue(((OrderDetailFragment) screens.shown()).getBinding().regularTextLabel.getText().toString().contains(iban));
        assertEquals(balance, screens.call("v2/getWalletTransactions.json", null).get("availableWalletBalance").getAsString());
    }

    @Test
    public void invoiceIsOfferedForSaving() throws Exception {
        // Places the default cash order; the next line edits its stored copy before any screen
        // loads it.
        screens.withOrder();
        // Once the order has shipped, its parcel's row offers the invoice.
        screens.server.store().orders.get(screens.server.store().orders.size() - 1).detail.addProperty("orderStatus", "Shipped");
        Bundle arguments = new Bundle();
        arguments.putInt("ORDER_ID", screens.orderId());
        OrderDetailFragment fragment = (OrderDetailFragment) screens.open(R.id.orderDetailFragment, arguments);
        RecyclerView parcels = fragment.getBinding().actionsRecycler;
        assertTrue(screens.until(() -> parcels.getChildCount() == 1));
        // A shipped order's addresses can no longer change: no link offers it.
        assertFalse(fragment.getBinding().boldTextEight.isShown());
        // The parcel row's actionButton asks for the invoice.
        start.AppRun.tap(((BasketItemBindingBase) ((BindingViewHolder) parcels.getChildViewHolder(parcels.getChildAt(0))).binding).actionButton);
        // The app must start an intent with ACTION_CREATE_DOCUMENT, which lets the person choose
        // where to save a file; the runner records that intent in run.others.
        assertTrue(screens.until(() -> screens.run.others.stream()
                .anyMatch(i -> Intent.ACTION_CREATE_DOCUMENT.equals(i.getAction()))));
        // The fragment keeps pendingRequest until a save location comes back, so the value must be
        // set while the picker is open.
        assertTrue(fragment.pendingRequest != null);
    }

    @Test
    public void cargoTrackingShowsTheParcelsEvents() throws Exception {
        screens.withOrder();
        // Once a carrier has the parcel, its row offers tracking by the carrier's link.
        screens.server.store().orders.get(screens.server.store().orders.size() - 1).detail.getAsJsonArray("shippingList").get(0)
                .getAsJsonObject().addProperty("trackingUrl", screens.server.url() + "track");
        Bundle arguments = new Bundle();
        arguments.putInt("ORDER_ID", screens.orderId());
        OrderDetailFragment fragment = (OrderDetailFragment) screens.open(R.id.orderDetailFragment, arguments);
        // The parcel's row in the order's list, and its tracking button.
        RecyclerView parcels = fragment.getBinding().actionsRecycler;
        assertTrue(screens.until(() -> parcels.getChildCount() == 1));
        start.AppRun.tap(((BasketItemBindingBase) ((BindingViewHolder) parcels.getChildViewHolder(parcels.getChildAt(0))).binding).trackingButton);
        // The dialog is accepted in either the activity's fragment manager or the detail
        // fragment's child manager.
        assertTrue(screens.until(() -> fragment.requireActivity().getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof CargoTrackingDialogFragment)
                || fragment.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof CargoTrackingDialogFragment)));
    }

    @Test
    public void changingTheDeliveryAddressSavesTheChosenAddressOnTheOrder() throws Exception {
        OrderDetailFragment fragment = detail();
        String office = "{\"firstname\":\"Ana\",\"lastName\":\"Pop\",\"address\":\"Bd. Unirii 5\",\"addressDefinition\":\"Birou\",\"cityId\":1,\"countyId\":3}";
        // The second address is added after the detail has loaded, so the checkout that opens next
        // must list both addresses.
        int officeId = screens.call("v4/insertCustomerAddress.json", office).getAsJsonObject("address").get("id").getAsInt();
        start.AppRun.tap(fragment.getBinding().boldTextEight);
        // boldTextEight opens the checkout for this order, and the wait holds until both delivery
        // addresses are in its list.
        assertTrue(screens.until(() -> screens.shown() instanceof CheckoutFragment && ((CheckoutFragment) screens.shown()).deliveryAddressList.size() == 2));
        CheckoutFragment checkout = (CheckoutFragment) screens.shown();
        // The checkout opens at SELECT_ORDER_DETAIL, the step for changing an existing order, not
        // at the basket flow.
        assertEquals("SELECT_ORDER_DETAIL", checkout.getCurrentStep());
        // No basket: the checkout's order summary stays hidden and leaves the addresses their room.
        assertTrue(!checkout.requireView().findViewById(R.id.checkoutSummary).isShown());
        // The list holds exactly two addresses, so the office is at 1 whenever it is not at 0. For
        // example, if entry 0 is the first address from withOrder, chosen is 1.
        int chosen = checkout.deliveryAddressList.get(0).getCustomerAddressId() == officeId ? 0 : 1;
        // The person taps the office's row in the delivery addresses.
        RecyclerView rows = checkout.requireView().findViewById(R.id.deliveryAddressRecyclerView);
        // Taps need a bound row, and binding happens only after layout, hence the wait for the
        // view holder.
        assertTrue(screens.until(() -> rows.findViewHolderForAdapterPosition(chosen) != null));
        start.AppRun.tap(rows.findViewHolderForAdapterPosition(chosen).itemView);
        start.AppRun.tap(checkout.requireView().findViewById(R.id.btnSaveSale));
        // The test returns to the same detail fragment instance, and it must reload with the
        // office address id.
        assertTrue(screens.until(() -> screens.shown() == fragment
                && shown(fragment).getShippingAddress().getCustomerAddressId() == officeId));
        // The delivery card reads the new address where a person looks for it.
        TextView title = fragment.requireView().findViewById(R.id.tvShippingAddressTitle);
        TextView content = fragment.requireView().findViewById(R.id.tvShippingAddressContent);
        assertTrue(screens.until(() -> "Birou".equals(title.getText().toString()) && content.isShown()));
        // The content starts with the street and then continues after a comma with the remaining
        // address parts.
        assertTrue(content.getText().toString().startsWith("Bd. Unirii 5, "));
    }

    @Test
    public void guestTrackingOpensTheOrderFoundByItsNumberAndEmail() throws Exception {
        screens.withOrder();
        // Clearing the token and user id signs the app out, while the order stays on the server,
        // where the guest form can find it.
        ConfigHelper.setSessionToken(RuntimeEnvironment.getApplication(), "");
        ConfigHelper.setUserId(RuntimeEnvironment.getApplication(), "");
        OrderTrackFragment fragment = (OrderTrackFragment) screens.open(R.id.orderTrackFragment, null);
        String number = screens.order.get("orderNumber").getAsString();
        fragment.getBinding().edtOrderNo.setText(number);
        fragment.getBinding().edtEmail.setText("ana@example.com");
        start.AppRun.tap(fragment.getBinding().btnSend);
        // The wait needs a loaded detail whose number equals the one entered, not merely any
        // detail screen.
        assertTrue(screens.until(() -> screens.shown() instanceof OrderDetailFragment
                && shown((OrderDetailFragment) screens.shown()) != null && number.equals(shown((OrderDetailFragment) screens.shown()).getOrderNumber())));
    }

    @Test
    public void guestTrackingRejectsAShortOrderNumber() throws Exception {
        OrderTrackFragment fragment = (OrderTrackFragment) screens.open(R.id.orderTrackFragment, null);
        // The six-character number fails the length check before any request is sent.
        fragment.getBinding().edtOrderNo.setText("RO1001");
        fragment.getBinding().edtEmail.setText("ana@example.com");
        start.AppRun.tap(fragment.getBinding().btnSend);
        // The condition never comes true, so this call just lets the app run for the full wait;
        // its false result is ignored. Any request or navigation therefore has time to happen
        // before the checks.
        screens.until(() -> false);
        // A number shorter than 13 characters is refused on the screen, before any request.
        assertTrue(fragment.getBinding().errortextOrderNo.getText().length() > 0);
        // The tracking form is still visible, so no navigation happened.
        assertTrue(fragment.isVisible());
    }

    @Test
    public void theOrderListLoadsItsNextPageAsItIsScrolled() throws Exception {
        // Job 10.2: thirteen orders come ten to a page.
        screens.server.store().sku(10111).size().addProperty("stock", 13);
        java.util.Set<String> placed = new java.util.HashSet<>();
        // The first order signs in and creates the first address through withOrder; later orders
        // reuse one extra address.
        placed.add(screens.withOrder("v2/processCodPayment.json", 10111, 1).order.get("orderNumber").getAsString());
        int address = screens.call("v4/insertCustomerAddress.json", "{\"firstname\":\"Ana\",\"lastName\":\"Pop\",\"address\":\"Bd. Unirii 5\",\"addressDefinition\":\"Birou\",\"cityId\":1,\"countyId\":3}")
                .getAsJsonObject("address").get("id").getAsInt();
        // A repeated order number does not grow the set, so the loop keeps ordering until it has
        // 13 different numbers.
        while (placed.size() < 13) {
            screens.call("v2/addToShoppingCart.json", "{\"productId\":10111,\"quantity\":1}");
            placed.add(screens.call("v2/processCodPayment.json", "{\"shippingAddressId\":" + address + "}").get("orderNumber").getAsString());
        }
        screens.open(R.id.orderFragment, null);
        assertTrue(screens.until(() -> screens.home.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof OrderListFragment && ((OrderListFragment) f).getView() != null && ((OrderListFragment) f).getOrderAdapter().getItemCount() > 0)));
        // Only a list fragment with a view is taken; the wait above made sure one exists and has
        // rows.
        OrderListFragment list = (OrderListFragment) screens.home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof OrderListFragment && f.getView() != null).findFirst().get();
        // The first page stops at ten of the thirteen orders.
        assertEquals(10, list.getOrderAdapter().getItemCount());
        RecyclerView rows = list.requireView().findViewById(R.id.rvOrder);
        // The person swipes up until the list ends.
        assertTrue(screens.until(() -> {
            rows.scrollBy(0, 400);
            return list.getOrderAdapter().getItemCount() == 13;
        }));
        java.util.List<String> shown = new java.util.ArrayList<>();
        for (int position = 0; position < 13; position++) {
            // Rows off screen have no view holder, so each position is scrolled into view and
            // bound before it is read.
            rows.scrollToPosition(position);
            int at = position;
            assertTrue(screens.until(() -> rows.findViewHolderForAdapterPosition(at) != null));
            shown.add(((app.databinding.OrderItemBinding) ((BindingViewHolder) rows.findViewHolderForAdapterPosition(at)).binding).order.getOrderNumber());
        }
        // The placed set holds 13 distinct numbers, so set equality shows that every placed order
        // appears and no row repeats another.
        assertEquals(placed, new java.util.HashSet<>(shown));
        assertEquals(13, shown.size());
    }

    @Test
    public void theCargoDialogsCourierLinkOpensTheParcelsTrackingPage() throws Exception {
        // Job 10.6: the placed order's parcel is with the seed's carrier.
        OrderDetailFragment fragment = detail();
        RecyclerView parcels = fragment.getBinding().actionsRecycler;
        assertTrue(screens.until(() -> parcels.getChildCount() == 1));
        // Unlike the earlier cargo test, the parcel keeps its carrier from the seed, with no
        // trackingUrl edited in.
        start.AppRun.tap(((BasketItemBindingBase) ((BindingViewHolder) parcels.getChildViewHolder(parcels.getChildAt(0))).binding).trackingButton);
        assertTrue(screens.until(() -> fragment.requireActivity().getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof CargoTrackingDialogFragment && f.getView() != null)));
        // The earlier wait ensured this dialog is attached with a view, so get cannot fail here.
        CargoTrackingDialogFragment dialog = (CargoTrackingDialogFragment) fragment.requireActivity().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CargoTrackingDialogFragment).findFirst().get();
        start.AppRun.tap(dialog.binding.cargoTrackingLinkTextView);
        // The parcel's code is the order number followed by -1 for its first parcel.
        String parcel = screens.order.get("orderNumber").getAsString() + "-1";
        // Tapping the courier link must start an intent whose data is the carrier's page for this
        // parcel code, recorded by the runner in run.others.
        assertTrue(screens.until(() -> screens.run.others.stream()
                .anyMatch(i -> ("https://curier.example/awb/" + parcel).equals(String.valueOf(i.getData())))));
    }
}
