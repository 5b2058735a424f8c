package com.belrator.android.ui.profile.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core2.BindingViewHolder;
import app.databinding.BankAccountItemBinding;
import app.form.AddIbanDialogFragment;
import app.orderrefund.OrderRefundListFragment;
import com.belrator.android.network.entity.SimulationOrderEntity;
import com.belrator.android.network.model.SelectBank;
import com.belrator.android.network.model.order.OrderReturn;
import com.belrator.android.network.model.order.ReturnItem;
import com.belrator.android.network.model.order.ReturnResult;
import com.belrator.android.network.response.RefundBuyerListResponse;
import com.belrator.android.ui.profile.orderreturn.OrderReturnFragment;
import com.belrator.android.ui.profile.orderreturnconfirm.OrderReturnConfirmFragment;
import com.belrator.android.ui.profile.orderreturnpayment.OrderReturnPaymentFragment;
import com.belrator.android.ui.profile.orderreturnselectcountry.RefundBuyerCountryFragment;
import com.belrator.android.ui.profile.refundamount.RefundAmoundFragment;
import config.ConfigHelper;
import dialog.ConfirmDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.RuntimeEnvironment;
import ro.belrator.global.R;

/** Jobs 10.9 to 10.15: the return flow to its confirmation, the refund target, IBANs and the returns list. */
@RunWith(RobolectricTestRunner.class)
public class ReturnsTest {
    private static final String IBAN = "RO49AAAA1B31007593840000";
    private OrderScreens screens;

    @Before
    public void start() throws Exception {
        screens = new OrderScreens().withOrder();
    }

    @After
    public void stop() throws InterruptedException {
        screens.stop();
    }

    /** The order's first line, one piece, returned because the size does not fit. */
    private Bundle returning(int refundPaymentMethodId) {
        String itemId = screens.order.getAsJsonArray("items").get(0).getAsJsonObject().get("itemId").getAsString();
        ReturnItem item = new ReturnItem(itemId, 1, 1, null);
        item.setSelected(true);
        ArrayList<ReturnItem> items = new ArrayList<>(List.of(item));
        Bundle arguments = new Bundle();
        arguments.putInt("ORDER_ID", screens.orderId());
        arguments.putSerializable("RETURN_ITEMS", items);
        arguments.putInt("RETURN_METHOD_ID", 0);
        arguments.putInt("REFUND_PAYMENT_METHOD_ID", refundPaymentMethodId);
        return arguments;
    }

    private JsonObject returnByServer() throws Exception {
        String itemId = screens.order.getAsJsonArray("items").get(0).getAsJsonObject().get("itemId").getAsString();
        return screens.call("v3/createReturn.json", "{\"orderId\":" + screens.orderId()
                + ",\"refundPaymentMethodId\":3,\"returnItems\":[{\"itemId\":\"" + itemId + "\",\"quantity\":1,\"reasonId\":1}]}");
    }

    @Test
    public void returnFormListsTheOrdersItems() throws Exception {
        Bundle arguments = new Bundle();
        arguments.putInt("ORDER_ID", screens.orderId());
        OrderReturnFragment fragment = (OrderReturnFragment) screens.open(R.id.orderReturnFragment, arguments);
        assertTrue(screens.until(() -> {
            RecyclerView.Adapter<?> adapter = fragment.getBinding().rvProduct.getAdapter();
            return adapter != null && adapter.getItemCount() == 1;
        }));
    }

    @Test
    public void refundBuyerCountriesAreOffered() throws Exception {
        RefundBuyerCountryFragment fragment = (RefundBuyerCountryFragment) screens.open(R.id.refundBuyerCountryFragment, returning(0));
        assertTrue(screens.until(() -> fragment.getRefundViewModel().countriesLiveData.getValue() != null));
        RefundBuyerListResponse buyers = (RefundBuyerListResponse) fragment.getRefundViewModel().countriesLiveData.getValue();
        assertFalse(buyers.getCustomerRefundBuyerList().isEmpty());
        assertTrue(fragment.getBinding().spinner.getAdapter().getCount() > 0);
    }

    @Test
    public void paymentStepShowsWhatTheReturnRefunds() throws Exception {
        OrderReturnPaymentFragment fragment = (OrderReturnPaymentFragment) screens.open(R.id.orderReturnPaymentFragment, returning(0));
        assertTrue(screens.until(() -> fragment.getViewModel().paymentLiveData.getValue() != null));
        SimulationOrderEntity simulation = (SimulationOrderEntity) fragment.getViewModel().paymentLiveData.getValue();
        String unitPrice = screens.order.getAsJsonArray("items").get(0).getAsJsonObject().get("unitPriceStr").getAsString();
        assertEquals(unitPrice, simulation.getSimulationResult().getTotalStr());
    }

    @Test
    public void refundTargetListsTheSavedBankAccountsAndDeletesOne() throws Exception {
        screens.call("v2/insertBankAccount.json", "{\"iban\":\"" + IBAN + "\",\"accountOwner\":\"Ana Pop\",\"bankId\":1}");
        RefundAmoundFragment fragment = (RefundAmoundFragment) screens.open(R.id.refundAmoundFragment, returning(1));
        assertTrue(screens.until(() -> fragment.bankAccounts.size() == 1));
        assertEquals(IBAN, fragment.bankAccounts.get(0).getIbanNumber());
        // Deleting it asks first; confirmed, the server's remaining accounts (none) come back.
        fragment.requireView().findViewById(R.id.radioBtnIban).performClick();
        RecyclerView accounts = fragment.requireView().findViewById(R.id.recyclerIban);
        assertTrue(screens.until(() -> accounts.getChildCount() == 1));
        ((BankAccountItemBinding) ((BindingViewHolder) accounts.getChildViewHolder(accounts.getChildAt(0))).binding).logoImage.performClick();
        assertTrue(screens.until(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog && ShadowDialog.getLatestDialog().isShowing()));
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).positiveView.performClick();
        assertTrue(screens.until(() -> fragment.bankAccounts.isEmpty()));
    }

    @Test
    public void ibanDialogSavesANewIbanAtTheChosenBank() throws Exception {
        // The splash keeps the chosen country's code; the IBAN's country prefix is read from it.
        ConfigHelper.saveCountryCode(RuntimeEnvironment.getApplication(), "RO");
        RefundAmoundFragment screen = (RefundAmoundFragment) screens.open(R.id.refundAmoundFragment, returning(1));
        AddIbanDialogFragment dialog = new AddIbanDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean("IS_UPDATE", false);
        dialog.setArguments(arguments);
        dialog.callback = screen;
        dialog.showNow(screen.getParentFragmentManager(), "");
        assertTrue(screens.until(() -> dialog.getBinding().bankComboBox.getDataSet().size() == 3));
        dialog.getBinding().etFullName.setText("Ana Pop");
        dialog.getBinding().ibanEditText.setIbanNumber(IBAN.substring(2));
        dialog.getBinding().bankComboBox.setSelection(dialog.getBinding().bankComboBox.getDataSet().get(0));
        dialog.getBinding().btnConfirm.performClick();
        assertTrue(screens.until(() -> screen.bankAccounts.size() == 1));
        assertEquals(IBAN, screen.bankAccounts.get(0).getIbanNumber());
    }

    @Test
    public void editingAnIbanShowsItGroupedAfterItsCountryCode() throws Exception {
        RefundAmoundFragment screen = (RefundAmoundFragment) screens.open(R.id.refundAmoundFragment, returning(1));
        SelectBank bank = new SelectBank();
        bank.setIban("TR330006100519786457841326");
        Bundle arguments = new Bundle();
        arguments.putBoolean("IS_UPDATE", true);
        arguments.putSerializable("SELECT_BANK", bank);
        AddIbanDialogFragment dialog = new AddIbanDialogFragment();
        dialog.setArguments(arguments);
        dialog.callback = screen;
        dialog.showNow(screen.getParentFragmentManager(), "");
        // Market 1 (the default country id): "TR" goes to the country code, the number is grouped by four.
        assertEquals("TR", dialog.getBinding().ibanEditText.getIbanCountryCode());
        assertEquals("33 0006 1005 1978 6457 8413 26", dialog.getBinding().ibanEditText.getIbanNumber());
    }

    @Test
    public void confirmationCreatesTheReturn() throws Exception {
        OrderReturnConfirmFragment fragment = (OrderReturnConfirmFragment) screens.open(R.id.orderReturnConfirmFragment, returning(3));
        assertTrue(screens.until(() -> fragment.getViewModel().resultLiveData.getValue() != null));
        assertTrue(((ReturnResult) fragment.getViewModel().resultLiveData.getValue()).getRmaCode() > 0);
        assertEquals(1, screens.call("v2/orderReturns.json", null).getAsJsonArray("orderReturns").size());
    }

    @Test
    public void returnsListShowsAndCancelsAReturn() throws Exception {
        returnByServer();
        Fragment hub = screens.open(R.id.orderFragment, null);
        ((ViewPager2) hub.requireView().findViewById(R.id.vpOrder)).setCurrentItem(1, false);
        assertTrue(screens.until(() -> screens.home.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof OrderRefundListFragment
                && ((OrderRefundListFragment) f).getBinding().itemsRecyclerView.getAdapter() != null
                && ((OrderRefundListFragment) f).getBinding().itemsRecyclerView.getAdapter().getItemCount() == 1)));
        OrderRefundListFragment list = (OrderRefundListFragment) screens.home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof OrderRefundListFragment).findFirst().get();
        list.onCancelClick(new OrderReturn(null, true, null, screens.orderId(), null, returnId(), null, null, null));
        assertTrue(screens.until(() -> !screens.call0("v2/orderReturns.json").getAsJsonArray("orderReturns").get(0).getAsJsonObject().get("isCancelable").getAsBoolean()));
    }

    private Integer returnId() throws Exception {
        return screens.call("v2/orderReturns.json", null).getAsJsonArray("orderReturns").get(0).getAsJsonObject().get("retundId").getAsInt();
    }
}
