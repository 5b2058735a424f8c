/*
 * Routes each value from one of the checkout screen's LiveData streams to the handler picked by
 * the type given at construction. Every handler writes into the CheckoutFragment's fields, views
 * or view model and reports to the analytics helpers. Types 0 to 6 handle, in order, the order
 * contract, a completed order, an order error, payment methods, the basket, installment options
 * and card-order processing. Any other type expects a CheckOrderPayuEntity. Handlers share state
 * through the fragment: the payment methods case sets selectedPaymentMethod, and the
 * completed-order case later reads its title for the purchase event.
 */
package checkout;

import android.content.Context;
import app.events.CartUpdatedEvent;
import androidx.core.os.BundleKt;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import org.greenrobot.eventbus.EventBus;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import app.util.BundleFactory;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import android.view.View;
import android.webkit.WebView;
import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.network.data.DataHolder;
import com.belrator.android.network.data.GenericNetworkPopUp;
import com.belrator.android.network.entity.CcProcessOrderResult;
import com.belrator.android.network.entity.CheckOrderPayuEntity;
import com.belrator.android.network.entity.CheckPayuOrderResult;
import com.belrator.android.network.entity.GetBasketEntity;
import com.belrator.android.network.entity.GetCcProcessOrderEntity;
import com.belrator.android.network.entity.GetOrderContractEntity;
import com.belrator.android.network.entity.GetProcessOrderEntity;
import com.belrator.android.network.entity.InstallmentOptionResult;
import com.belrator.android.network.entity.InstallmentOptions;
import com.belrator.android.network.entity.Options;
import com.belrator.android.network.entity.PaymentMethodsEntity;
import com.belrator.android.network.model.basket.ShoppingCart;
import com.belrator.android.network.model.payment.PaymentMethod;
import com.belrator.android.network.model.payment.ShoppingCartItem;
import com.belrator.android.ui.HomeActivity;
import com.belrator.android.ui.checkout.CheckoutFragment;
import com.belrator.android.ui.checkout.CheckoutViewModel;
import com.belrator.android.ui.checkout.payment.debit.DebitWebViewActivity;
import com.belrator.android.ui.component.CreditCardView;
import com.pelteno.insider.Insider;
import com.pelteno.insider.InsiderProduct;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.common.AppUtils;

import app.insider.InsiderTracking;

import app.analytics.AnalyticsEvents;

import tracking.AdjustTracker;

import facebook.FacebookAnalyticsWrapper;

import ro.belrator.global.R;

// Observer shared by several LiveData streams of the checkout screen; the type selects which one is handled.
public final class CheckoutObserver implements Observer {
    /**
     * Fixed for the observer's lifetime. The values 0 to 6 select the matching case in onChanged,
     * and every other value, negative ones included, falls into the default case.
     */
    public final int type;
    /**
     * Every case reads or changes this fragment's fields, cached views, view model or navigation.
     * The observer holds the reference for as long as it is registered.
     */
    public final CheckoutFragment fragment;

    /**
     * The constructor does no checks. A null fragment only fails once a value arrives and a case
     * dereferences it.
     */
    public CheckoutObserver(CheckoutFragment checkoutFragment, int type) {
        this.type = type;
        this.fragment = checkoutFragment;
    }

    /**
     * Casts each value to the type its case expects, with no check, so a stream of another type
     * throws ClassCastException. Cases 0, 1, 3, 4 and 5 also dereference the value without a null
     * test, so their streams must not emit null. Cases 2, 6 and the default case do guard against
     * null.
     */
    @Override
    public final void onChanged(Object value) {
        final int streamType = this.type;
        // Used as a flag set to 1 by default. Only case 0 clears it, when the agreement text is
        // non-empty; no other case reads it.
        int agreementMissing = 1;
        // Shared by two cases. Case 1 puts the selected method's title here, and case 6 puts the
        // order number from navigationEvent here. It stays null when the source is absent.
        String methodTitleOrOrderNumber = null;
        CheckoutFragment checkoutFragment = this.fragment;
        switch (streamType) {
            case 0:
                GetOrderContractEntity getOrderContractEntity = (GetOrderContractEntity) value;
                // All three contract texts are stored on the fragment before any view is touched.
                // Only the first two are read back below to decide which panels to show.
                checkoutFragment.couponCode = getOrderContractEntity.getOrderSummaryInfo();
                checkoutFragment.cardNote = getOrderContractEntity.getAgreementInfo();
                checkoutFragment.customerNote = getOrderContractEntity.getIlluminatingText();
                String summaryText = checkoutFragment.couponCode;
                // The pre-information panel is shown and loaded only for non-null, non-empty
                // summary HTML. A null or empty summary leaves the panel's visibility as it was.
                // The HTML is loaded with a null base URL and UTF-8 encoding.
                if (!(summaryText == null || summaryText.length() == 0)) {
                    ((ConstraintLayout) checkoutFragment._$_findCachedViewById(R.id.orderContractContainer).findViewById(R.id.preInformationConstraintLayout)).setVisibility(View.VISIBLE);
                    ((WebView) checkoutFragment._$_findCachedViewById(R.id.orderContractContainer).findViewById(R.id.preInformationFromWebView)).loadDataWithBaseURL(null, getOrderContractEntity.getOrderSummaryInfo(), null, "UTF-8", null);
                }
                String agreementText = checkoutFragment.cardNote;
                // Mirrors the summary check for the distance-sale agreement. For example, an empty
                // string leaves agreementMissing at 1, so the agreement panel is neither shown nor
                // loaded.
                if (agreementText != null && agreementText.length() != 0) {
                    agreementMissing = 0;
                }
                if (agreementMissing == 0) {
                    ((ConstraintLayout) checkoutFragment._$_findCachedViewById(R.id.orderContractContainer).findViewById(R.id.distantSaleConstraintLayout)).setVisibility(View.VISIBLE);
                    ((WebView) checkoutFragment._$_findCachedViewById(R.id.orderContractContainer).findViewById(R.id.distantSaleContractWebView)).loadDataWithBaseURL(null, getOrderContractEntity.getAgreementInfo(), null, "UTF-8", null);
                    return;
                }
                return;
            case 1:
                GetProcessOrderEntity getProcessOrderEntity = (GetProcessOrderEntity) value;
                // Sends one purchase event per item to the Facebook logger, with the item's price
                // as the event value. A null item or missing field gives an empty content id and a
                // value of 0.0. A null item list sends nothing.
                List<ShoppingCartItem> items = getProcessOrderEntity.getItems();
                if (items != null) {
                    for (ShoppingCartItem shoppingCartItem : items) {
                        Context context = checkoutFragment.getContext();
                        // Creates the shared AnalyticsEvents instance and its Facebook logger on
                        // first use. The wrapper is built with whatever getContext() returns at
                        // that moment. Later calls reuse the same logger.
                        if (AnalyticsEvents.sharedInstance == null) {
                            AnalyticsEvents.sharedInstance = new AnalyticsEvents();
                            AnalyticsEvents.facebookLogger = new FacebookAnalyticsWrapper(context);
                        }
                        String modelCode = shoppingCartItem != null ? shoppingCartItem.getModelCode() : null;
                        if (modelCode == null) {
                            modelCode = "";
                        }
                        Double price = shoppingCartItem != null ? shoppingCartItem.getPrice() : null;
                        double itemPrice = price != null ? price.doubleValue() : 0.0d;
                        // Currency and content type are fixed literals. Only the content id varies
                        // per item.
                        Bundle fbBundle = BundleKt.bundleOf(new Pair("fb_currency", "TRY"), new Pair("fb_content_type", "product"));
                        fbBundle.putString("fb_content_id", modelCode);
                        FacebookAnalyticsWrapper facebookAnalyticsWrapper = AnalyticsEvents.facebookLogger;
                        // The logger can still be null if another path set sharedInstance without
                        // it, so the event is skipped in that case.
                        if (facebookAnalyticsWrapper != null) {
                            facebookAnalyticsWrapper.logger.logEvent("fb_mobile_purchase", itemPrice, fbBundle);
                        }
                    }
                }
                // The entity is stored before navigation because the shipping and payment amounts
                // below are read back through checkoutFragment.processOrderEntity.
                checkoutFragment.processOrderEntity = getProcessOrderEntity;
                // Whichever value isWalletPayment holds, navigateToOrderSuccess runs here, before
                // any purchase analytics is sent.
                if (checkoutFragment.isWalletPayment) {
                    checkoutFragment.navigateToOrderSuccess();
                } else {
                    checkoutFragment.navigateToOrderSuccess();
                }
                Context context2 = checkoutFragment.getContext();
                // Items for the purchase event come from the order summary, not from the
                // process-order response. Amounts come from the response.
                ArrayList cartItems = checkoutFragment.getOrderSummaryBearer().getShoppingCartItems();
                String orderNumber = getProcessOrderEntity.getOrderNumber();
                GetProcessOrderEntity getProcessOrderEntity2 = checkoutFragment.processOrderEntity;
                Double shippingPrice = getProcessOrderEntity2 != null ? getProcessOrderEntity2.getShippingPrice() : null;
                GetProcessOrderEntity getProcessOrderEntity3 = checkoutFragment.processOrderEntity;
                Double paymentAmount = getProcessOrderEntity3 != null ? getProcessOrderEntity3.getPaymentAmount() : null;
                String deliveryMethod = checkoutFragment.getCheckoutViewModel().getDeliveryMethod();
                PaymentMethod paymentMethod = checkoutFragment.selectedPaymentMethod;
                if (paymentMethod != null) {
                    methodTitleOrOrderNumber = paymentMethod.getTitle();
                }
                // Logged only while the fragment has a context. Both value and eventValue carry
                // the payment amount. A missing amount or shipping price becomes 0.0: a 120.5
                // payment with null shipping sends value 120.5 and shipping 0.0.
                if (context2 != null) {
                    Bundle purchaseParams = new Bundle();
                    purchaseParams.putParcelableArray("items", (Parcelable[]) AnalyticsEvents.toItemBundles(cartItems));
                    purchaseParams.putDouble("value", paymentAmount != null ? paymentAmount.doubleValue() : 0.0d);
                    purchaseParams.putDouble("shipping", shippingPrice != null ? shippingPrice.doubleValue() : 0.0d);
                    purchaseParams.putString("currency", AnalyticsEvents.currencyCode());
                    purchaseParams.putString("transaction_id", orderNumber);
                    purchaseParams.putString("eventLabel", orderNumber);
                    purchaseParams.putDouble("eventValue", paymentAmount != null ? paymentAmount.doubleValue() : 0.0d);
                    purchaseParams.putString("delivery_type", deliveryMethod);
                    // This is the selected method's title from the payment methods case, or null
                    // when no method was selected.
                    purchaseParams.putString("payment_method", methodTitleOrOrderNumber);
                    AnalyticsEvents.logEvent(context2, "purchase", purchaseParams);
                }
                Context context3 = checkoutFragment.getContext();
                if (context3 != null) {
                    // Revenue is set, and mirrored as a partner parameter, only when the response
                    // has a payment amount. For example, 149.9 gives revenue 149.9 and the partner
                    // string "149.9".
                    AdjustEvent adjustEvent = new AdjustEvent("v5830d");
                    Number paymentAmount2 = getProcessOrderEntity.getPaymentAmount();
                    if (paymentAmount2 != null) {
                        double revenue = paymentAmount2.doubleValue();
                        adjustEvent.setRevenue(revenue, AdjustTracker.currencyCode());
                        adjustEvent.addPartnerParameter("revenue", String.valueOf(revenue));
                    }
                    AdjustTracker.addCommonParameters(context3, adjustEvent);
                    // productIds is built twice from the same item list, once for the callback
                    // parameter and once for the partner parameter.
                    adjustEvent.addCallbackParameter("product_id_list", productIds(getProcessOrderEntity.getItems()));
                    adjustEvent.addPartnerParameter("product_id_list", productIds(getProcessOrderEntity.getItems()));
                    List<ShoppingCartItem> purchasedItems = getProcessOrderEntity.getItems();
                    // Sums the quantities of the purchased items, skipping null items and null
                    // quantities. Quantities 2, null and 3 give 5. A null list, or one that is
                    // empty, gives 0.
                    int totalQuantity = 0;
                    if (purchasedItems != null) {
                        int index = 0;
                        int quantitySum = 0;
                        for (Object element : purchasedItems) {
                            // index counts the elements visited. It only turns negative if the int
                            // counter overflows, which throwIndexOverflow reports by throwing.
                            int nextIndex = index + 1;
                            if (index >= 0) {
                                ShoppingCartItem shoppingCartItem2 = (ShoppingCartItem) element;
                                Integer quantity = shoppingCartItem2 != null ? shoppingCartItem2.getQuantity() : null;
                                if (quantity != null) {
                                    int intValue = quantity.intValue();
                                    quantitySum += intValue;
                                    index = nextIndex;
                                } else {
                                    index = nextIndex;
                                }
                            } else {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                        }
                        totalQuantity = quantitySum;
                    }
                    adjustEvent.addCallbackParameter("quantity", String.valueOf(totalQuantity));
                    // String.valueOf on the Double sends the text "null" when the response has no
                    // payment amount, rather than omitting the parameter.
                    adjustEvent.addCallbackParameter("price", String.valueOf(getProcessOrderEntity.getPaymentAmount()));
                    adjustEvent.addCallbackParameter("currency", AdjustTracker.currencyCode());
                    adjustEvent.addCallbackParameter("transaction_id", getProcessOrderEntity.getOrderNumber());
                    adjustEvent.addPartnerParameter("transaction_id", getProcessOrderEntity.getOrderNumber());
                    Adjust.trackEvent(adjustEvent);
                }
                // Each order-summary item is converted and reported to Insider as purchased under
                // the order number. A null summary gives an empty list, so no calls are made.
                String orderNumber2 = getProcessOrderEntity.getOrderNumber();
                OrderSummary checkoutState = checkoutFragment.getOrderSummaryBearer();
                ArrayList summaryItems = checkoutState != null ? checkoutState.getShoppingCartItems() : null;
                for (InsiderProduct insiderProduct : summaryItems != null ? (List<InsiderProduct>) InsiderTracking.toInsiderProducts(summaryItems) : new ArrayList<InsiderProduct>()) {
                    Insider.Instance.itemPurchased(orderNumber2, insiderProduct);
                }
                return;
            case 2:
                // Tracks the failure with the user, session and guest-session ids, then logs a
                // fail_order event with the pop-up's error details.
                DataHolder.ErrorWithMessage errorWithMessage = (DataHolder.ErrorWithMessage) value;
                Context context4 = checkoutFragment.getContext();
                if (context4 != null) {
                    AdjustEvent adjustEvent2 = new AdjustEvent("k7ltwr");
                    adjustEvent2.addCallbackParameter("user_id", config.ConfigHelper.getUserId(context4));
                    adjustEvent2.addCallbackParameter("session_id", config.ConfigHelper.getSessionId(context4));
                    adjustEvent2.addCallbackParameter("guest_session_id", config.ConfigHelper.getGuestSessionId(context4));
                    Adjust.trackEvent(adjustEvent2);
                }
                GenericNetworkPopUp popUp = errorWithMessage != null ? errorWithMessage.getPopUp() : null;
                // String.valueOf turns a missing wrapper, pop-up or field into the text "null".
                // The error code and body are therefore never null, so the body can be measured
                // below.
                String errorCode = String.valueOf(popUp != null ? popUp.getErrorCode() : null);
                GenericNetworkPopUp popUp2 = errorWithMessage != null ? errorWithMessage.getPopUp() : null;
                String errorBody = String.valueOf(popUp2 != null ? popUp2.getBody() : null);
                Double grandTotal = null;
                OrderSummary failedOrderState = checkoutFragment.getOrderSummaryBearer();
                if (failedOrderState != null) {
                    grandTotal = failedOrderState.getGrandTotal();
                }
                Context context5 = checkoutFragment.getContext();
                if (context5 != null) {
                    Bundle failOrderParams = BundleFactory.create("fail_order_error_code", errorCode);
                    // Keeps at most 99 characters and always leaves out the last one. A
                    // 150-character body gives its first 99, a 10-character body gives 9, and an
                    // empty body gives an empty string because of the max with 0.
                    failOrderParams.putString("fail_order_error_detail", String.valueOf(errorBody.subSequence(0, Math.max(0, Math.min(99, errorBody.length() - 1)))));
                    failOrderParams.putString("platform_info", "Android");
                    // total_amount is added only when the order summary exists and has a grand
                    // total. Otherwise the key is absent.
                    if (grandTotal != null) {
                        failOrderParams.putDouble("total_amount", grandTotal.doubleValue());
                    }
                    AnalyticsEvents.logEvent(context5, "fail_order", failOrderParams);
                    return;
                }
                return;
            case 3:
                PaymentMethodsEntity paymentMethodsEntity = (PaymentMethodsEntity) value;
                // A non-null cart is broadcast on the default EventBus and stored on the fragment.
                // A null cart leaves the fragment's previous cart in place.
                ShoppingCart shoppingCart = paymentMethodsEntity.getShoppingCart();
                if (shoppingCart != null) {
                    EventBus.getDefault().post(new CartUpdatedEvent(shoppingCart));
                    checkoutFragment.shoppingCart = shoppingCart;
                }
                // paymentTypeList is cleared and refilled in place, with null entries dropped. A
                // null method list leaves it empty, and the adapter is still notified at the end.
                checkoutFragment.paymentTypeList.clear();
                List<PaymentMethod> paymentMethods = paymentMethodsEntity.getPaymentMethods();
                if (paymentMethods != null) {
                    ArrayList<PaymentMethod> nonNullMethods = new ArrayList<>();
                    for (PaymentMethod method : paymentMethods) {
                        if (method != null) {
                            nonNullMethods.add(method);
                        }
                    }
                    checkoutFragment.paymentTypeList.addAll(nonNullMethods);
                }
                // A single method of type WALLET is chosen automatically. The header shows the
                // wallet icon and title, the selection content is hidden, and the flow moves on to
                // the contract step with default-method analytics. Two or more methods, or one
                // non-wallet method, leave selectedPaymentMethod unchanged.
                if (checkoutFragment.paymentTypeList.size() == 1) {
                    PaymentMethod paymentMethod2 = (PaymentMethod) checkoutFragment.paymentTypeList.get(0);
                    if ("WALLET".equals(paymentMethod2 != null ? paymentMethod2.getType() : null)) {
                        ((AppCompatImageView) checkoutFragment._$_findCachedViewById(R.id.paymentTypeContainer).findViewById(R.id.deliveryTypeIcon)).setImageResource(R.drawable.ic_lcwpara);
                        ((BaseTextViewRegular) checkoutFragment._$_findCachedViewById(R.id.paymentTypeContainer).findViewById(R.id.deliveryTypeText)).setText(((PaymentMethod) checkoutFragment.paymentTypeList.get(0)).getTitle());
                        ((ConstraintLayout) checkoutFragment._$_findCachedViewById(R.id.paymentTypeContainer).findViewById(R.id.paymentTypeContent)).setVisibility(View.GONE);
                        checkoutFragment.selectedPaymentMethod = (PaymentMethod) checkoutFragment.paymentTypeList.get(0);
                        checkoutFragment.showOrderContractStep();
                        // getContext() is cast to Hilt's FragmentContextWrapper, so the fragment's
                        // context must be that wrapper or null here. Any other context type throws
                        // ClassCastException.
                        AnalyticsEvents.logDefaultPaymentMethod((ViewComponentManager.FragmentContextWrapper) checkoutFragment.getContext());
                        Context context6 = checkoutFragment.getContext();
                        String type = ((PaymentMethod) checkoutFragment.paymentTypeList.get(0)).getType();
                        if (context6 != null) {
                            AdjustEvent adjustEvent3 = new AdjustEvent("xigsag");
                            AdjustTracker.addSessionParameters(context6, adjustEvent3, "user_id", context6, "session_id", context6, "guest_session_id");
                            adjustEvent3.addCallbackParameter("payment_method", type);
                            Adjust.trackEvent(adjustEvent3);
                        }
                    }
                }
                // Runs in every case, so the list shows the refilled methods even when nothing was
                // chosen automatically.
                checkoutFragment.paymentTypeAdapter.notifyDataSetChanged();
                return;
            case 4:
                GetBasketEntity getBasketEntity = (GetBasketEntity) value;
                EventBus eventBus = EventBus.getDefault();
                ShoppingCart shoppingCart2 = getBasketEntity.getShoppingCart();
                // A basket without a cart is skipped, before the cart event is posted or anything is
                // logged.
                if (shoppingCart2 == null) {
                    return;
                }
                eventBus.post(new CartUpdatedEvent(shoppingCart2));
                // Read only after the null check above, so the cart here is the non-null one that
                // was just posted.
                double netAmount = getBasketEntity.getShoppingCart().getNetAmount();
                String pendingSelection = checkoutFragment.pendingSelection;
                // pendingSelection picks the branch: CASH_ON_DELIVERY or CREDITCARD. Any other
                // value, or null, logs nothing after the cart event.
                Boolean isCashOnDelivery = pendingSelection != null ? Boolean.valueOf(pendingSelection.equals("CASH_ON_DELIVERY")) : null;
                if (Boolean.TRUE.equals(isCashOnDelivery)) {
                    // Three cases are compared in order: a zero wallet balance, a balance covering
                    // the net amount, or a smaller positive balance. Equality with 0.0 is tested
                    // first, so a zero balance with a zero net amount takes the first branch. For
                    // cash on delivery, the flags sent are (false, false, true), (false, true,
                    // false) and (false, true, true).
                    double walletBalance = checkoutFragment.usableWalletBalance;
                    if (walletBalance == 0.0d) {
                        Context context7 = checkoutFragment.getContext();
                        ArrayList coupons = checkoutFragment.couponList;
                        List shoppingCartItems = checkoutFragment.getShoppingCartItems();
                        Double valueOf3 = Double.valueOf(netAmount);
                        AnalyticsEvents.logAddPaymentInfo((ViewComponentManager.FragmentContextWrapper) context7, false, false, true, coupons, shoppingCartItems, valueOf3);
                        Context context8 = checkoutFragment.getContext();
                        String eventPaymentMethod = checkoutFragment.pendingSelection;
                        if (context8 != null) {
                            // The Adjust event carries pendingSelection itself as payment_method,
                            // here "CASH_ON_DELIVERY".
                            AdjustEvent adjustEvent4 = new AdjustEvent("xigsag");
                            AdjustTracker.addCommonParameters(context8, adjustEvent4);
                            adjustEvent4.addCallbackParameter("payment_method", eventPaymentMethod);
                            Adjust.trackEvent(adjustEvent4);
                        }
                    } else if (walletBalance >= netAmount) {
                        Context context9 = checkoutFragment.getContext();
                        ArrayList coupons = checkoutFragment.couponList;
                        List shoppingCartItems2 = checkoutFragment.getShoppingCartItems();
                        Double valueOf4 = Double.valueOf(netAmount);
                        AnalyticsEvents.logAddPaymentInfo((ViewComponentManager.FragmentContextWrapper) context9, false, true, false, coupons, shoppingCartItems2, valueOf4);
                        Context context10 = checkoutFragment.getContext();
                        String eventPaymentMethod = checkoutFragment.pendingSelection;
                        if (context10 != null) {
                            AdjustEvent adjustEvent5 = new AdjustEvent("xigsag");
                            AdjustTracker.addCommonParameters(context10, adjustEvent5);
                            adjustEvent5.addCallbackParameter("payment_method", eventPaymentMethod);
                            Adjust.trackEvent(adjustEvent5);
                        }
                    } else {
                        Context context11 = checkoutFragment.getContext();
                        ArrayList coupons = checkoutFragment.couponList;
                        List shoppingCartItems3 = checkoutFragment.getShoppingCartItems();
                        Double valueOf5 = Double.valueOf(netAmount);
                        AnalyticsEvents.logAddPaymentInfo((ViewComponentManager.FragmentContextWrapper) context11, false, true, true, coupons, shoppingCartItems3, valueOf5);
                        Context context12 = checkoutFragment.getContext();
                        String eventPaymentMethod = checkoutFragment.pendingSelection;
                        if (context12 != null) {
                            AdjustEvent adjustEvent6 = new AdjustEvent("xigsag");
                            AdjustTracker.addCommonParameters(context12, adjustEvent6);
                            adjustEvent6.addCallbackParameter("payment_method", eventPaymentMethod);
                            Adjust.trackEvent(adjustEvent6);
                        }
                    }
                } else {
                    // Reached only when the selection is not CASH_ON_DELIVERY. A null selection
                    // gives a null Boolean, which fails TRUE.equals and logs nothing.
                    String selection = checkoutFragment.pendingSelection;
                    Boolean isCreditCard = selection != null ? Boolean.valueOf(selection.equals("CREDITCARD")) : null;
                    if (Boolean.TRUE.equals(isCreditCard)) {
                        // The same three balance cases for a card. The flags sent are (true,
                        // false, false), (false, true, false) and (true, true, false). When the
                        // wallet covers the amount, the flags match the cash-on-delivery covered
                        // case, so only the Adjust payment_method tells them apart.
                        double walletBalance = checkoutFragment.usableWalletBalance;
                        if (walletBalance == 0.0d) {
                            Context context13 = checkoutFragment.getContext();
                            ArrayList coupons = checkoutFragment.couponList;
                            List shoppingCartItems4 = checkoutFragment.getShoppingCartItems();
                            Double valueOf7 = Double.valueOf(netAmount);
                            AnalyticsEvents.logAddPaymentInfo((ViewComponentManager.FragmentContextWrapper) context13, true, false, false, coupons, shoppingCartItems4, valueOf7);
                            Context context14 = checkoutFragment.getContext();
                            String eventPaymentMethod = checkoutFragment.pendingSelection;
                            if (context14 != null) {
                                AdjustEvent adjustEvent7 = new AdjustEvent("xigsag");
                                AdjustTracker.addCommonParameters(context14, adjustEvent7);
                                adjustEvent7.addCallbackParameter("payment_method", eventPaymentMethod);
                                Adjust.trackEvent(adjustEvent7);
                            }
                        } else if (walletBalance >= netAmount) {
                            Context context15 = checkoutFragment.getContext();
                            ArrayList coupons = checkoutFragment.couponList;
                            List shoppingCartItems5 = checkoutFragment.getShoppingCartItems();
                            Double valueOf8 = Double.valueOf(netAmount);
                            AnalyticsEvents.logAddPaymentInfo((ViewComponentManager.FragmentContextWrapper) context15, false, true, false, coupons, shoppingCartItems5, valueOf8);
                            Context context16 = checkoutFragment.getContext();
                            String eventPaymentMethod = checkoutFragment.pendingSelection;
                            if (context16 != null) {
                                AdjustEvent adjustEvent8 = new AdjustEvent("xigsag");
                                AdjustTracker.addCommonParameters(context16, adjustEvent8);
                                adjustEvent8.addCallbackParameter("payment_method", eventPaymentMethod);
                                Adjust.trackEvent(adjustEvent8);
                            }
                        } else {
                            Context context17 = checkoutFragment.getContext();
                            ArrayList coupons = checkoutFragment.couponList;
                            List shoppingCartItems6 = checkoutFragment.getShoppingCartItems();
                            Double valueOf9 = Double.valueOf(netAmount);
                            AnalyticsEvents.logAddPaymentInfo((ViewComponentManager.FragmentContextWrapper) context17, true, true, false, coupons, shoppingCartItems6, valueOf9);
                            Context context18 = checkoutFragment.getContext();
                            String eventPaymentMethod = checkoutFragment.pendingSelection;
                            if (context18 != null) {
                                AdjustEvent adjustEvent9 = new AdjustEvent("xigsag");
                                AdjustTracker.addCommonParameters(context18, adjustEvent9);
                                adjustEvent9.addCallbackParameter("payment_method", eventPaymentMethod);
                                Adjust.trackEvent(adjustEvent9);
                            }
                        }
                    }
                }
                return;
            case 5:
                InstallmentOptions installmentOptions = (InstallmentOptions) value;
                // Works as a flag. It becomes Unit.INSTANCE only when the response's option list
                // was handed to the card view.
                Object installmentsApplied = null;
                // The installment list is revealed if it was GONE, by setting it to VISIBLE.
                if (((RecyclerView) checkoutFragment._$_findCachedViewById(R.id.creditCardContainer).findViewById(R.id.installmentRecyclerView)).getVisibility() == View.GONE) {
                    ((RecyclerView) checkoutFragment._$_findCachedViewById(R.id.creditCardContainer).findViewById(R.id.installmentRecyclerView)).setVisibility(View.VISIBLE);
                }
                // The installment list is shown before the options are checked, so it is visible
                // even when only the fallback option is set.
                InstallmentOptionResult result = installmentOptions.getResult();
                if (result != null) {
                    List<Options> options = result.getOptions();
                    if (options != null) {
                        ((CreditCardView) ((ConstraintLayout) checkoutFragment._$_findCachedViewById(R.id.creditCardContainer).findViewById(R.id.creditCardContentLayout)).findViewById(R.id.creditCardView)).setInstallmentList(options);
                        installmentsApplied = Unit.INSTANCE;
                    }
                }
                // With no result or no option list, the card view gets one fallback option:
                // Options(0, 0, the localized singlePayment text), wrapped in an ArrayList. An
                // empty but non-null list is passed on as it is.
                if (installmentsApplied == null) {
                    ((CreditCardView) ((ConstraintLayout) checkoutFragment._$_findCachedViewById(R.id.creditCardContainer).findViewById(R.id.creditCardContentLayout)).findViewById(R.id.creditCardView)).setInstallmentList(CollectionsKt.arrayListOf(new Options[]{new Options(0, 0, AppUtils.getLocalizedStringFromFragment(checkoutFragment, R.string.singlePayment))}));
                    return;
                }
                return;
            case 6:
                GetCcProcessOrderEntity getCcProcessOrderEntity = (GetCcProcessOrderEntity) value;
                // Nothing happens when the entity, its result or its gateway URL is null.
                if (getCcProcessOrderEntity != null) {
                    CcProcessOrderResult result2 = getCcProcessOrderEntity.getResult();
                    if (result2 != null) {
                        String gatewayUrl = result2.getGatewayUrl();
                        if (gatewayUrl != null) {
                            // The contains check is case-sensitive because ignoreCase is false. A
                            // matching URL opens DebitWebViewActivity through
                            // addressResultLauncher. The activity receives the URL under
                            // DEBIT_FORM_URL, and the status=Pending and status=Failed markers
                            // under REDIRECT_URL and FAIL_REDIRECT_URL.
                            if (StringsKt.contains(gatewayUrl, "secure.payu.ro/order", false)) {
                                // requireContext throws if the fragment is no longer attached when
                                // this value arrives.
                                Context requireContext = checkoutFragment.requireContext();
                                Intent intent = new Intent(requireContext, DebitWebViewActivity.class);
                                intent.putExtra("DEBIT_FORM_URL", gatewayUrl);
                                intent.putExtra("REDIRECT_URL", "status=Pending");
                                intent.putExtra("FAIL_REDIRECT_URL", "status=Failed");
                                checkoutFragment.addressResultLauncher.launch(intent);
                            } else {
                                // Any other URL reloads payment options on the view model with
                                // TRUE. The order number comes from the entity currently held in
                                // navigationEvent, or null when that entity or its result is
                                // missing.
                                CheckoutViewModel checkoutViewModel = checkoutFragment.getCheckoutViewModel();
                                GetCcProcessOrderEntity getCcProcessOrderEntity2 = (GetCcProcessOrderEntity) checkoutFragment.getCheckoutViewModel().navigationEvent.getValue();
                                if (getCcProcessOrderEntity2 != null) {
                                    CcProcessOrderResult result3 = getCcProcessOrderEntity2.getResult();
                                    if (result3 != null) {
                                        methodTitleOrOrderNumber = result3.getOrderNumber();
                                    }
                                }
                                LoadPaymentOptionsCoroutineKt.loadPaymentOptionsCoroutine(checkoutViewModel, methodTitleOrOrderNumber, Boolean.TRUE);
                            }
                        }
                    }
                }
                return;
            default:
                CheckOrderPayuEntity checkOrderPayuEntity = (CheckOrderPayuEntity) value;
                // With a result present, the back stack is popped to homeFragment, which is kept
                // because inclusive is false. The order success screen then opens with the result
                // under ORDER_PAYU_RESULT. Popping first leaves home directly beneath the success
                // screen.
                if (checkOrderPayuEntity != null) {
                    CheckPayuOrderResult result4 = checkOrderPayuEntity.getResult();
                    if (result4 != null) {
                        Bundle resultArgs = new Bundle();
                        resultArgs.putSerializable("ORDER_PAYU_RESULT", result4);
                        Navigation.findNavController(checkoutFragment.requireActivity(), R.id.navHostFragment).popBackStack(R.id.homeFragment, false);
                        Navigation.findNavController(checkoutFragment.requireActivity(), R.id.navHostFragment).navigate(R.id.action_global_orderSuccessFragment, resultArgs);
                        return;
                    }
                }
                // A null entity or result shows a localized error pop-up, but only when the host
                // activity is a HomeActivity. Any other activity gets no feedback from this case.
                HomeActivity homeActivity = null;
                FragmentActivity requireActivity = checkoutFragment.requireActivity();
                if (requireActivity instanceof HomeActivity) {
                    homeActivity = (HomeActivity) requireActivity;
                }
                if (homeActivity != null) {
                    homeActivity.showNetworkPopUp(new GenericNetworkPopUp(AppUtils.getLocalizedStringFromFragment(checkoutFragment, R.string.somethingWrong), AppUtils.getLocalizedStringFromFragment(checkoutFragment, R.string.ccPaymentErrorMessage), 0, null));
                    return;
                }
                return;
        }
    }

    /** The placed order's product ids joined with commas, e.g. "12,34". */
    private static String productIds(List<com.belrator.android.network.model.payment.ShoppingCartItem> items) {
        // Null items are skipped, and a comma is written before every id after the first, so there
        // is no trailing comma. A null or empty list gives an empty string.
        StringBuilder ids = new StringBuilder();
        if (items != null) {
            for (com.belrator.android.network.model.payment.ShoppingCartItem item : items) {
                if (item == null) {
                    continue;
                }
                if (ids.length() > 0) {
                    ids.append(',');
                }
                ids.append(item.getProductId());
            }
        }
        return ids.toString();
    }
}
