/*
 * Robolectric tests that drive the order return flow through the app's real fragments: from an
 * order detail (signed in) or a tracked order (guest), through the return form, the optional
 * buyer-country step, the payment summary and the refund target, to the confirmation and the
 * returns list. Each test gets a fresh OrderScreens holding a seeded order; tests open
 * destinations by navigation id, poll conditions with until, and read back the server's state
 * through call and call0. The form helpers chain in a fixed order: line opens the form,
 * lineWithReason fills its one line, and returnTheLineFrom presses Continue. confirmPayment then
 * checks the payment summary and moves on to the refund target. Tests that begin at the refund
 * target or at the confirmation skip the form and hand the arguments built by returning straight
 * to that destination.
 */
package com.belrator.android.ui.profile.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core2.BindingViewHolder;
import app.common.AppUtils;
import app.databinding.BankAccountItemBinding;
import app.databinding.BankAccountItemBinding2;
import app.databinding.OrderReturnBinding3;
import app.databinding.ReturnItemFormBinding;
import app.form.AddIbanDialogFragment;
import app.orderrefund.OrderRefundListFragment;
import com.belrator.android.network.entity.SimulationOrderEntity;
import com.belrator.android.network.model.SelectBank;
import com.belrator.android.network.model.basket.ShoppingCartItem;
import com.belrator.android.network.model.order.ReturnItem;
import com.belrator.android.network.model.order.ReturnResult;
import com.belrator.android.ui.profile.orderdetail.OrderDetailFragment;
import com.belrator.android.ui.profile.orderreturn.OrderReturnFragment;
import com.belrator.android.ui.profile.orderreturnconfirm.OrderReturnConfirmFragment;
import com.belrator.android.ui.profile.orderreturnpayment.OrderReturnPaymentFragment;
import com.belrator.android.ui.profile.orderreturnselectcountry.RefundBuyerCountryFragment;
import com.belrator.android.ui.profile.ordertrack.OrderTrackFragment;
import com.belrator.android.ui.profile.refundamount.RefundAmoundFragment;
import config.ConfigHelper;
import dialog.ConfirmDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.RuntimeEnvironment;
import ro.belrator.global.R;
import start.AppRun;

/** Jobs 10.9 to 10.15: the return flow to its confirmation, the refund target, IBANs and the returns list. */
@RunWith(RobolectricTestRunner.class)
public class ReturnsTest {
    /**
     * Typed into the IBAN field without its first two letters, because the field keeps the country
     * code apart; it is compared whole with what the screen and the server give back.
     */
    private static final String IBAN = "RO49AAAA1B31007593840000";
    private OrderScreens screens;

    @Before
    public void start() throws Exception {
        // withOrder seeds one order, whose JSON the helpers read through screens.order for the
        // item id, unit price and order number.
        screens = new OrderScreens().withOrder();
    }

    @After
    public void stop() throws InterruptedException {
        // JUnit runs this after every test, failed or not, so no test leaves its screens running
        // into the next.
        screens.stop();
    }

    /** The refund amount screen's arguments as the payment step hands them on: the order's first line, one piece. */
    private Bundle returning(int refundPaymentMethodId) {
        // The item id comes from the first entry of the seeded order's items array, so the
        // arguments match the line the server knows.
        String itemId = screens.order.getAsJsonArray("items").get(0).getAsJsonObject().get("itemId").getAsString();
        ReturnItem item = new ReturnItem(itemId, 1, 1, null);
        item.setSelected(true);
        Bundle arguments = new Bundle();
        arguments.putInt("ORDER_ID", screens.orderId());
        // Wrapped in an ArrayList because putSerializable needs a Serializable, and the declared
        // type List is not one.
        arguments.putSerializable("RETURN_ITEMS", new ArrayList<>(List.of(item)));
        // The return method id stays 0 in every test; only the refund payment method varies, with
        // 1 for the refund target tests and 3 for the confirmation test.
        arguments.putInt("RETURN_METHOD_ID", 0);
        arguments.putInt("REFUND_PAYMENT_METHOD_ID", refundPaymentMethodId);
        return arguments;
    }

    /** The fragment the screen shows once it is of the type, resumed. */
    private <T extends Fragment> T reached(Class<T> type) throws InterruptedException {
        // The type's simple name is the assertion message, so a timeout names the screen that
        // never came. Waiting for isResumed as well as the type keeps callers off a fragment that
        // is still being added.
        assertTrue(type.getSimpleName(), screens.until(() -> type.isInstance(screens.shown()) && screens.shown().isResumed()));
        // shown() is read again here; the cast holds because the wait has just seen this type.
        return type.cast(screens.shown());
    }

    /** The order detail's Return, then on the form the order's line picked with the reason "Produs defect" and one of its two pieces, then Continue. */
    private void returnTheLineFrom(OrderDetailFragment detail) throws Exception {
        // Position 1 is the reason "Produs defect" and position 0 is one piece, which
        // lineWithReason checks as reason id 2 and quantity 1, and which confirmPayment later
        // finds in the payment answer.
        lineWithReason(detail, 1, 0);
        // tvSelectedCount is the form's Continue button.
        AppRun.tap(reached(OrderReturnFragment.class).getBinding().tvSelectedCount);
    }

    /** The order's line on the form, as the order detail's Return opens it. */
    private ReturnItemFormBinding line(OrderDetailFragment detail) throws InterruptedException {
        // Return is tapped only after the view model holds the order detail, so the form opens for
        // a loaded order.
        assertTrue(screens.until(() -> detail.getOrderDetailViewModel().orderDetail.getValue() != null));
        AppRun.tap(detail.requireView().findViewById(R.id.tvReturnOrder));
        RecyclerView lines = reached(OrderReturnFragment.class).getBinding().rvProduct;
        // The order has a single line, so the wait ends once the list has bound exactly one row.
        assertTrue(screens.until(() -> lines.getChildCount() == 1));
        // The row's binding is reached through the project's BindingViewHolder and cast to the
        // form-line binding type.
        return (ReturnItemFormBinding) ((BindingViewHolder) lines.getChildViewHolder(lines.getChildAt(0))).binding;
    }

    /** The line ticked, then the reason and the quantity at the positions picked from the lists that their fields open; each field reads what the line holds. */
    private ReturnItemFormBinding lineWithReason(OrderDetailFragment detail, int reason, int quantity) throws Exception {
        ReturnItemFormBinding line = line(detail);
        // Asserting clickability first makes a disabled checkbox fail here, instead of the tap
        // silently doing nothing.
        assertTrue(line.checkBox.isClickable());
        AppRun.tap(line.checkBox);
        // The reason field appears only once the line is ticked, so picking a reason before this
        // would find it hidden.
        assertTrue(screens.until(() -> line.noteInput.isShown()));
        // HomeBannerTest.pick opens the list that the field shows and picks the given zero-based
        // position.
        com.belrator.android.ui.home.HomeBannerTest.pick(screens.run, line.noteInput, reason);
        com.belrator.android.ui.home.HomeBannerTest.pick(screens.run, line.quantityInput, quantity);
        ReturnItem item = reached(OrderReturnFragment.class).getOrderReturnViewModel().returnItems.get(0);
        // List positions are zero-based while reason ids and quantities start at 1: reason
        // position 3 gives reason id 4, and quantity position 1 gives 2 pieces.
        assertEquals(reason + 1, (int) item.getReasonId());
        // The reason list is backed by sizeSpinner, so the field must show the spinner's entry at
        // the picked position.
        assertEquals(line.sizeSpinner.getItemAtPosition(reason), line.noteInput.getText().toString());
        assertEquals(quantity + 1, (int) item.getQuantity());
        assertEquals(String.valueOf(quantity + 1), line.quantityInput.getText().toString());
        return line;
    }

    /** 10.9: a ticked line without a reason is refused with "choose a reason", its untouched field keeping all its pieces. */
    @Test
    public void aTickedLineWithoutAReasonIsRefused() throws Exception {
        Bundle arguments = new Bundle();
        arguments.putInt("ORDER_ID", screens.orderId());
        // Opening the detail with only ORDER_ID is enough; the detail loads the rest from the
        // server.
        ReturnItemFormBinding line = line((OrderDetailFragment) screens.open(R.id.orderDetailFragment, arguments));
        AppRun.tap(line.checkBox);
        OrderReturnFragment form = reached(OrderReturnFragment.class);
        // A quantity left untouched shows every piece of the line, 2 here, and the view model
        // holds the same number.
        assertEquals("2", line.quantityInput.getText().toString());
        assertEquals(2, (int) form.getOrderReturnViewModel().returnItems.get(0).getQuantity());
        // Continue is pressed with a reason never chosen.
        AppRun.tap(form.getBinding().tvSelectedCount);
        android.widget.TextView message = form.getBinding().slideDownMessageView.findViewById(R.id.slideDownText);
        // The refusal comes as the slide-down message, compared with the localized string rather
        // than a fixed text.
        assertTrue(screens.until(() -> AppUtils.getLocalizedStringFromFragment(form, R.string.chooseRefundReason).equals(message.getText().toString())));
        // Refused, the flow has not moved on from the form.
        assertTrue(screens.shown() instanceof OrderReturnFragment);
    }

    /** 10.9: the reason "Alt motiv" shows the line's field for the customer's words; Continue asks for them, then goes on with them. */
    @Test
    public void theOtherReasonAsksForTheCustomersOwnWords() throws Exception {
        Bundle arguments = new Bundle();
        arguments.putInt("ORDER_ID", screens.orderId());
        // Reason position 3 is "Alt motiv"; quantity position 1 returns 2 pieces.
        ReturnItemFormBinding line = lineWithReason((OrderDetailFragment) screens.open(R.id.orderDetailFragment, arguments), 3, 1);
        OrderReturnFragment form = reached(OrderReturnFragment.class);
        // The description field appears only for this reason.
        assertTrue(screens.until(() -> line.descriptionInput.isShown()));
        AppRun.tap(form.getBinding().tvSelectedCount);
        android.widget.TextView message = form.getBinding().slideDownMessageView.findViewById(R.id.slideDownText);
        // The first Continue is refused with the message asking for the customer's own reason.
        assertTrue(screens.until(() -> AppUtils.getLocalizedStringFromFragment(form, R.string.pleaseEnterReturnReason).equals(message.getText().toString())));
        // Tapping first gives the field focus, as a person would, before its text is set.
        AppRun.tap(line.descriptionInput);
        line.descriptionInput.setText("Culoarea nu este cea din poza");
        // Continue takes a second tap only after a second.
        assertTrue(screens.until(() -> form.getBinding().tvSelectedCount.isEnabled()));
        // This tap comes after the button is enabled again, so it is not swallowed by the
        // one-second lock.
        AppRun.tap(form.getBinding().tvSelectedCount);
        OrderReturnPaymentFragment payment = reached(OrderReturnPaymentFragment.class);
        // Reaching the payment step with loaded data shows the typed words were accepted.
        assertTrue(screens.until(() -> payment.getViewModel().paymentLiveData.getValue() != null));
    }

    /** The payment step's Confirm once it shows what the return refunds; the refund target screen follows. */
    private RefundAmoundFragment confirmPayment() throws InterruptedException {
        OrderReturnPaymentFragment payment = reached(OrderReturnPaymentFragment.class);
        // The payment data loads asynchronously; every later check reads it, so the wait comes
        // first.
        assertTrue(screens.until(() -> payment.getViewModel().paymentLiveData.getValue() != null));
        // The stand-in's answer holds the line as the form picked it: one piece, "Produs defect".
        ShoppingCartItem returned = ((SimulationOrderEntity) payment.getViewModel().paymentLiveData.getValue()).getSimulationResult().getDetailItemSOs().get(0);
        assertEquals("Produs defect", returned.getReturnReasonName());
        assertEquals(1, returned.getQuantity());
        String unitPrice = screens.order.getAsJsonArray("items").get(0).getAsJsonObject().get("unitPriceStr").getAsString();
        // With one piece returned, the simulated total string equals that line's unit price
        // string.
        assertEquals(unitPrice, ((SimulationOrderEntity) payment.getViewModel().paymentLiveData.getValue()).getSimulationResult().getTotalStr());
        // "Total" and "Amount refunded" each show the amount on their row.
        for (int[] labelAndAmount : new int[][] {{R.id.totalLabelText, R.id.item_order_summary_binding_5}, {R.id.grandTotalLabelText, R.id.baseTextViewSemiBold}}) {
            android.widget.TextView label = payment.requireView().findViewById(labelAndAmount[0]);
            android.widget.TextView amount = payment.requireView().findViewById(labelAndAmount[1]);
            // The wait covers the layout filling in: both views visible and the amount text set.
            assertTrue(screens.until(() -> label.isShown() && amount.isShown() && unitPrice.equals(amount.getText().toString())));
            // Equal tops put the label and its amount on the same row.
            assertEquals(label.getTop(), amount.getTop());
        }
        // The summary, tapped open, names the subtotal and the refund difference beside their amounts; the cargo fee row
        // keeps its words, hidden with its amount while the return has no cargo fee.
        AppRun.tap(payment.requireView().findViewById(R.id.orderReturnsSummaryLayout));
        android.widget.TextView cargoFee = payment.requireView().findViewById(R.id.returnCargoFeeLabelText);
        for (int[] labelAndAmount : new int[][] {{R.id.orderReturnSubTotalLabelText, R.id.item_order_summary_binding_1, R.string.subTotal},
                {R.id.refundDifferenceLabelText, R.id.baseTextViewRegular3, R.string.refundDifference}}) {
            android.widget.TextView label = payment.requireView().findViewById(labelAndAmount[0]);
            android.widget.TextView amount = payment.requireView().findViewById(labelAndAmount[1]);
            // getGlobalVisibleRect returns true only once the label is on screen, and a width
            // above zero means it has been laid out, so the positions read below are real.
            assertTrue(screens.until(() -> label.getGlobalVisibleRect(new android.graphics.Rect()) && label.getWidth() > 0 && amount.length() > 0));
            assertEquals(payment.getString(labelAndAmount[2]), label.getText().toString());
            assertEquals(label.getTop(), amount.getTop());
            // The label ends left of where the amount starts, so the two do not overlap.
            assertTrue(label.getRight() < amount.getLeft());
        }
        assertEquals(payment.getString(R.string.returnCargoFee), cargoFee.getText().toString());
        // The cargo fee label holds its text even while hidden.
        assertTrue(!cargoFee.isShown());
        // Confirm on the payment step leads to the refund target screen.
        AppRun.tap(payment.requireView().findViewById(R.id.btnConfirm));
        return reached(RefundAmoundFragment.class);
    }

    /** 10.9-10.11, 10.14, 10.15 signed in: a market that asks the buyer's country and national number, refunded to the wallet, listed and cancelled. */
    @Test
    public void returnFromTheOrderDetailAsksTheBuyersNumberRefundsToTheWalletAndIsListed() throws Exception {
        // Turning this setting on in the seeded config adds the buyer-country step between the
        // form and the payment step.
        screens.server.store().seed.getAsJsonObject("config").getAsJsonObject("pageSettings").getAsJsonObject("orderPage")
                .addProperty("isRefundBuyerListActive", true);
        // A deep copy of an existing country, so that changing its id and name leaves the original
        // entry untouched; it is appended as one more country to choose.
        com.google.gson.JsonObject moldova = screens.server.store().seed.getAsJsonArray("countries").get(1).getAsJsonObject().deepCopy();
        moldova.addProperty("countryId", 3);
        moldova.addProperty("countryName", "Republica Moldova");
        screens.server.store().seed.getAsJsonArray("countries").add(moldova);
        Bundle arguments = new Bundle();
        arguments.putInt("ORDER_ID", screens.orderId());
        // The form is filled and continued here; because of the setting above, the next screen is
        // the buyer-country step.
        returnTheLineFrom((OrderDetailFragment) screens.open(R.id.orderDetailFragment, arguments));

        RefundBuyerCountryFragment country = reached(RefundBuyerCountryFragment.class);
        // The list must hold more than two countries, the added one included, and the view model
        // must have a citizenship id before a pick is meaningful.
        assertTrue(screens.until(() -> country.getBinding().spinner.getAdapter() != null && country.getBinding().spinner.getAdapter().getCount() > 2
                && country.getRefundViewModel().buyerModel.getCitizenshipId() != null));
        // The buyer's country picked from the list the Country row opens shows on its own; the Skip link keeps its word.
        String skip = country.getBinding().semiBoldText.getText().toString();
        // Position 2 is the added country, which countryText must then show.
        com.belrator.android.ui.home.HomeBannerTest.pick(screens.run, country.getBinding().titleText, 2);
        assertEquals(AppUtils.getLocalizedStringFromFragment(country, R.string.skip), skip);
        assertEquals(skip, country.getBinding().semiBoldText.getText().toString());
        assertTrue(country.getBinding().countryText.isShown());
        assertEquals("Republica Moldova", country.getBinding().countryText.getText().toString());
        // Without a national number the screen asks for it and stays.
        AppRun.tap(country.getBinding().subtitleText);
        assertTrue(screens.until(() -> country.getBinding().descriptionText.getVisibility() == View.VISIBLE));
        assertEquals(AppUtils.getLocalizedStringFromFragment(country, R.string.requiredNationalNumber), country.getBinding().descriptionText.getText().toString());
        // With a number entered, the same tap moves on to the payment step.
        country.getBinding().editText.setText("1900614221234");
        AppRun.tap(country.getBinding().subtitleText);

        RefundAmoundFragment target = confirmPayment();
        // The wallet is chosen as the refund target; the summary's bold button then submits the
        // return.
        AppRun.tap(target.getBinding().radioBtnBriroDex);
        AppRun.tap(target.getBinding().orderSummary.baseTextViewBold2);
        OrderReturnConfirmFragment confirmation = reached(OrderReturnConfirmFragment.class);
        assertTrue(screens.until(() -> confirmation.getViewModel().resultLiveData.getValue() != null));
        // A wallet refund carries wallet info in the result.
        assertTrue(((ReturnResult) confirmation.getViewModel().resultLiveData.getValue()).getBriroDexInfo() != null);

        // My returns list shows it; its Cancel cancels it.
        Fragment hub = screens.open(R.id.orderFragment, null);
        ((ViewPager2) hub.requireView().findViewById(R.id.vpOrder)).setCurrentItem(1, false);
        // The list fragment is found among the activity's fragments, and the wait lasts until it
        // shows the one return just made.
        assertTrue(screens.until(() -> screens.home.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof OrderRefundListFragment
                && ((OrderRefundListFragment) f).getBinding().itemsRecyclerView.getChildCount() == 1)));
        RecyclerView returns = screens.home.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof OrderRefundListFragment)
                .map(f -> ((OrderRefundListFragment) f).getBinding().itemsRecyclerView).findFirst().get();
        // mediumText on the return's row is its Cancel action.
        AppRun.tap(((OrderReturnBinding3) ((BindingViewHolder) returns.getChildViewHolder(returns.getChildAt(0))).binding).mediumText);
        // The server's first return turns not cancelable once the cancel has been handled.
        assertTrue(screens.until(() -> !screens.call0("v2/orderReturns.json").getAsJsonArray("orderReturns").get(0).getAsJsonObject().get("isCancelable").getAsBoolean()));
    }

    /** 10.9, 10.12-10.14 as a guest: the order found by tracking, refunded to an IBAN added on the way. */
    @Test
    public void guestReturnsTheTrackedOrderToANewIban() throws Exception {
        // An empty session token and user id make the app act as a guest, which is why the order
        // is reached through tracking.
        ConfigHelper.setSessionToken(RuntimeEnvironment.getApplication(), "");
        ConfigHelper.setUserId(RuntimeEnvironment.getApplication(), "");
        // The splash keeps the chosen country's code; the IBAN's country prefix is read from it.
        ConfigHelper.saveCountryCode(RuntimeEnvironment.getApplication(), "RO");
        OrderTrackFragment track = (OrderTrackFragment) screens.open(R.id.orderTrackFragment, null);
        // The tracking form takes the seeded order's number and an email, then Send opens the
        // order detail.
        track.getBinding().edtOrderNo.setText(screens.order.get("orderNumber").getAsString());
        track.getBinding().edtEmail.setText("ana@example.com");
        AppRun.tap(track.getBinding().btnSend);
        returnTheLineFrom(reached(OrderDetailFragment.class));

        RefundAmoundFragment target = confirmPayment();
        AppRun.tap(target.getBinding().radioBtnIban);
        AppRun.tap(target.getBinding().newIbanLayout);
        assertTrue(screens.until(() -> target.getParentFragmentManager().getFragments().stream().anyMatch(AddIbanDialogFragment.class::isInstance)));
        AddIbanDialogFragment dialog = (AddIbanDialogFragment) target.getParentFragmentManager().getFragments().stream()
                .filter(AddIbanDialogFragment.class::isInstance).findFirst().get();
        // The bank list loads asynchronously and has three entries once ready; choosing a bank
        // before that would pick from an empty list.
        assertTrue(screens.until(() -> dialog.getBinding().bankComboBox.getDataSet().size() == 3));
        dialog.getBinding().etFullName.setText("Ana Pop");
        // Only the part after the country code is typed, because the code comes from the saved
        // "RO".
        dialog.getBinding().ibanEditText.setIbanNumber(IBAN.substring(2));
        dialog.getBinding().bankComboBox.setSelection(dialog.getBinding().bankComboBox.getDataSet().get(0));
        AppRun.tap(dialog.getBinding().btnConfirm);
        RecyclerView accounts = target.getBinding().recyclerIban;
        assertTrue(screens.until(() -> accounts.getChildCount() == 1));
        // The saved account holds the full IBAN, with the country code put back in front.
        assertEquals(IBAN, target.bankAccounts.get(0).getIbanNumber());
        // Tapping the account's card selects it as the refund target before the return is
        // submitted.
        AppRun.tap(((BankAccountItemBinding2) ((BindingViewHolder) accounts.getChildViewHolder(accounts.getChildAt(0))).binding).cardView);
        AppRun.tap(target.getBinding().orderSummary.baseTextViewBold2);

        OrderReturnConfirmFragment confirmation = reached(OrderReturnConfirmFragment.class);
        assertTrue(screens.until(() -> confirmation.getViewModel().resultLiveData.getValue() != null));
        // A refund to a bank account shows that IBAN in the result's wire info.
        assertTrue(((ReturnResult) confirmation.getViewModel().resultLiveData.getValue()).getWireInfo().contains(IBAN));
        // Exactly one return exists on the server after the guest's flow.
        assertEquals(1, screens.call("v2/orderReturns.json", null).getAsJsonArray("orderReturns").size());
    }

    /** 10.14: turning the phone on the confirmation sends the return no second time. */
    @Test
    public void turningThePhoneOnTheConfirmationKeepsOneReturn() throws Exception {
        // Opening the confirmation with the prepared arguments submits the return without going
        // through the form.
        screens.open(R.id.orderReturnConfirmFragment, returning(3));
        OrderReturnConfirmFragment confirmation = reached(OrderReturnConfirmFragment.class);
        assertTrue(screens.until(() -> confirmation.getViewModel().resultLiveData.getValue() != null));
        // The landscape qualifier plus recreate turns the phone, giving a new activity and new
        // fragments.
        RuntimeEnvironment.setQualifiers("+land");
        screens.home.recreate();
        java.util.function.Supplier<java.util.Collection<android.app.Activity>> resumed = () -> androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
                .getInstance().getActivitiesInStage(androidx.test.runner.lifecycle.Stage.RESUMED);
        // Waiting for a resumed activity other than the old one confirms the recreation has
        // finished.
        assertTrue(screens.until(() -> !resumed.get().isEmpty() && !resumed.get().contains(screens.home)));
        // screens.home is replaced, so later lookups such as reached go through the new activity.
        screens.home = (com.belrator.android.ui.HomeActivity) resumed.get().iterator().next();
        // A different instance shows the confirmation was rebuilt, yet the check below counts only
        // one return.
        assertTrue(reached(OrderReturnConfirmFragment.class) != confirmation);
        // Pending calls are awaited first, so a second submission, if any were made, would already
        // be counted.
        AppRun.awaitCalls();
        assertEquals(1, screens.call("v2/orderReturns.json", null).getAsJsonArray("orderReturns").size());
    }

    /**
     * Focus moving from an empty father name field on to the tax number shows that field's
     * missing-information error.
     */
    @Test
    public void aFatherNameLeftEmptyOnTheNewIbanFormAsksForTheMissingInformation() throws Exception {
        RefundAmoundFragment target = (RefundAmoundFragment) screens.open(R.id.refundAmoundFragment, returning(1));
        AppRun.tap(target.getBinding().radioBtnIban);
        AppRun.tap(target.getBinding().newIbanLayout);
        assertTrue(screens.until(() -> target.getParentFragmentManager().getFragments().stream().anyMatch(AddIbanDialogFragment.class::isInstance)));
        AddIbanDialogFragment dialog = (AddIbanDialogFragment) target.getParentFragmentManager().getFragments().stream()
                .filter(AddIbanDialogFragment.class::isInstance).findFirst().get();
        // The finger goes into the father name and on to the tax number, leaving the father name empty.
        AppRun.tap(dialog.getBinding().fatherNameEditText);
        // Each tap is followed by requestFocus, so that focus really leaves the father name field
        // and its check runs.
        dialog.getBinding().fatherNameEditText.requestFocus();
        AppRun.tap(dialog.getBinding().taxNumberEditText);
        dialog.getBinding().taxNumberEditText.requestFocus();
        assertTrue(dialog.getBinding().fatherNameErrorTextView.isShown());
        assertEquals(AppUtils.getLocalizedStringFromFragment(dialog, R.string.enterMissingInfo), dialog.getBinding().fatherNameErrorTextView.getText().toString());
    }

    /**
     * A full name of one word shows the name error on the new IBAN form, and no bank account
     * reaches the server.
     */
    @Test
    public void aOneWordNameOnTheNewIbanFormIsToldAndNoAccountIsSaved() throws Exception {
        // The IBAN field takes its country prefix from this saved country code.
        ConfigHelper.saveCountryCode(RuntimeEnvironment.getApplication(), "RO");
        RefundAmoundFragment target = (RefundAmoundFragment) screens.open(R.id.refundAmoundFragment, returning(1));
        AppRun.tap(target.getBinding().radioBtnIban);
        AppRun.tap(target.getBinding().newIbanLayout);
        assertTrue(screens.until(() -> target.getParentFragmentManager().getFragments().stream().anyMatch(AddIbanDialogFragment.class::isInstance)));
        AddIbanDialogFragment dialog = (AddIbanDialogFragment) target.getParentFragmentManager().getFragments().stream()
                .filter(AddIbanDialogFragment.class::isInstance).findFirst().get();
        assertTrue(screens.until(() -> dialog.getBinding().bankComboBox.getDataSet().size() == 3));
        dialog.getBinding().etFullName.setText("Ana");
        dialog.getBinding().ibanEditText.setIbanNumber(IBAN.substring(2));
        dialog.getBinding().bankComboBox.setSelection(dialog.getBinding().bankComboBox.getDataSet().get(0));
        AppRun.tap(dialog.getBinding().btnConfirm);
        // The person waits a moment for an answer; none comes, as nothing is sent.
        screens.run.runUntil(() -> false, 2000);
        AppRun.awaitCalls();
        // The server still has no bank account, so the dialog sent nothing.
        assertEquals(0, screens.call("v2/getBankAccounts.json", null).getAsJsonArray("bankAccountList").size());
        assertTrue(dialog.getBinding().tvFullNameError.isShown());
        assertEquals(AppUtils.getLocalizedStringFromFragment(dialog, R.string.enterMissingInfo), dialog.getBinding().tvFullNameError.getText().toString());
    }

    @Test
    public void refundTargetListsTheSavedBankAccountsAndDeletesOne() throws Exception {
        // Both accounts are inserted on the server before the screen opens, so it loads them on
        // start, in the order they were inserted.
        screens.call("v2/insertBankAccount.json", "{\"iban\":\"" + IBAN + "\",\"accountOwner\":\"Ana Pop\",\"bankId\":1}");
        screens.call("v2/insertBankAccount.json", "{\"iban\":\"RO80BTRL0000000012345678\",\"accountOwner\":\"Ana Pop\",\"bankId\":1}");
        RefundAmoundFragment fragment = (RefundAmoundFragment) screens.open(R.id.refundAmoundFragment, returning(1));
        assertTrue(screens.until(() -> fragment.bankAccounts.size() == 2));
        assertEquals(IBAN, fragment.bankAccounts.get(0).getIbanNumber());
        // Deleting the first asks first; confirmed, the server's remaining account comes back.
        AppRun.tap(fragment.getBinding().radioBtnIban);
        RecyclerView accounts = fragment.requireView().findViewById(R.id.recyclerIban);
        // The list must have its two items and at least one bound row before a row's view can be
        // tapped.
        assertTrue(screens.until(() -> accounts.getAdapter().getItemCount() == 2 && accounts.getChildCount() > 0));
        // logoImage on an account row is its delete action, which first shows a confirm dialog.
        AppRun.tap(((BankAccountItemBinding) ((BindingViewHolder) accounts.getChildViewHolder(accounts.getChildAt(0))).binding).logoImage);
        assertTrue(screens.until(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog && ShadowDialog.getLatestDialog().isShowing()));
        AppRun.tap(((ConfirmDialog) ShadowDialog.getLatestDialog()).positiveView);
        // Once the delete is confirmed, the list reloads from the server and only the second
        // account is left.
        assertTrue(screens.until(() -> fragment.bankAccounts.size() == 1 && "RO80BTRL0000000012345678".equals(fragment.bankAccounts.get(0).getIbanNumber())));
    }

    /**
     * Opening the IBAN dialog in update mode with a saved IBAN splits it into a country code and a
     * number grouped in fours.
     */
    @Test
    public void editingAnIbanShowsItGroupedAfterItsCountryCode() throws Exception {
        RefundAmoundFragment screen = (RefundAmoundFragment) screens.open(R.id.refundAmoundFragment, returning(1));
        SelectBank bank = new SelectBank();
        bank.setIban("TR330006100519786457841326");
        Bundle arguments = new Bundle();
        arguments.putBoolean("IS_UPDATE", true);
        arguments.putSerializable("SELECT_BANK", bank);
        // The dialog is built by hand with IS_UPDATE and SELECT_BANK. Its callback is set before
        // showNow, which adds the dialog at once.
        AddIbanDialogFragment dialog = new AddIbanDialogFragment();
        dialog.setArguments(arguments);
        dialog.callback = screen;
        dialog.showNow(screen.getParentFragmentManager(), "");
        // Market 1 (the default country id): "TR" goes to the country code, the number is grouped by four.
        assertEquals("TR", dialog.getBinding().ibanEditText.getIbanCountryCode());
        // Trace: "TR330006100519786457841326" loses "TR" to the country code, and the remaining 24
        // characters show as "33", then 0006, 1005, 1978, 6457, 8413 and "26".
        assertEquals("33 0006 1005 1978 6457 8413 26", dialog.getBinding().ibanEditText.getIbanNumber());
    }
}
