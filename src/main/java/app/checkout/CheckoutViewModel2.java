/*
 * Holds the checkout flow's choices (billing and shipping addresses, delivery method and its id,
 * shipping company, pick point, store, payment method and an SDK Checkout object) in static
 * fields, so every instance of this view model and the static accessors read and write one shared
 * copy that outlives any single instance. Plain values go through direct setter and getter pairs.
 * Delivery options, pick points, the inserted pick point address, the selected address entry, the
 * added billing address and the order summary sit in LiveData holders that screens observe. Their
 * setters use postValue, so they may be called from any thread, and observers see the change only
 * once the main thread runs it.
 */
package app.checkout;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zendemex.sdk.models.Checkout;
import com.belrator.android.base.BaseViewModel;
import com.belrator.android.network.entity.GetDeliveryOptionsEntity;
import com.belrator.android.network.entity.GetPickPoints;
import com.belrator.android.network.entity.PaymentMethodsEntity;
import com.belrator.android.network.entity.ShippingCompanyPickPoint;
import com.belrator.android.network.model.address.Address;
import com.belrator.android.network.model.store.Store;
import com.belrator.android.network.request.AddressRequest;

import checkout.OrderSummary;

import app.core2.FlaggedLiveData;

import kotlin.jvm.internal.Intrinsics;

import app.ui.callback.BaseComboBoxItem;

/**
 * Keeps no instance state of its own, so clearing or recreating an instance leaves every selection
 * in place until a setter or clear method overwrites it.
 */
public class CheckoutViewModel2 extends BaseViewModel {

    public static final CheckoutCompanion Companion = new CheckoutCompanion();
    /**
     * These start as null and stay null until their setters run, so readers such as
     * getBillingAddressCustomerId must handle null.
     */
    private static Address billingAddress;
    private static Checkout checkoutObject;
    private static Integer deliveryMethodId;
    private static PaymentMethodsEntity paymentMethodResponse;
    private static ShippingCompanyPickPoint selectedPickPoint;
    private static Store selectedStore;
    private static Address shippingAddress;
    /**
     * The chained assignment sets deliveryMethodId to 0 and then gives shippingCompanyId that same
     * 0, so both ids start at 0 rather than null.
     */
    private static Integer shippingCompanyId = (deliveryMethodId = 0);
    /**
     * The empty string, not null, is the unset value here and for shippingCompanyName below.
     */
    private static String selectedDeliveryMethod = "";
    /**
     * Final, so unlike the other holders it is never swapped; being public and mutable, outside
     * code can post to it directly as well as through setDeliveryOptions.
     */
    public static final MutableLiveData<GetDeliveryOptionsEntity> deliveryOptions = new MutableLiveData<>();
    public static MutableLiveData<BaseComboBoxItem> selectedAddressEntities = new MutableLiveData<>();
    private static String shippingCompanyName = "";
    public static MutableLiveData<GetPickPoints> _pickPoints = new MutableLiveData<>();
    private static MutableLiveData<Address> _insertedPickPointAddress = new MutableLiveData<>();
    /**
     * Exposed through getAddedBillingAddress as LiveData<AddressRequest>, and fed by
     * setAddedBillingAddress.
     */
    private static FlaggedLiveData addedBillingAddress = new FlaggedLiveData();
    private static MutableLiveData<OrderSummary> orderSummary = new MutableLiveData<>();

    /**
     * Writes synchronously, unlike the LiveData setters; a null argument makes the Kotlin check
     * throw before the field changes, so clearing goes through clearSelectedPickPoint instead.
     */
    public final void selectPickPoint(ShippingCompanyPickPoint pickPoint) {
        Intrinsics.checkNotNullParameter(pickPoint, "pickPoint");
        selectedPickPoint = pickPoint;
    }

    /**
     * Rejects null like selectPickPoint, so this method cannot clear the store.
     */
    public final void selectStore(Store store) {
        Intrinsics.checkNotNullParameter(store, "store");
        selectedStore = store;
    }

    /**
     * Any non-null string is accepted, including the empty string that marks no method.
     */
    public final void setDeliveryMethod(String method) {
        Intrinsics.checkNotNullParameter(method, "method");
        selectedDeliveryMethod = method;
    }

    /**
     * If several posts arrive before the main thread runs, observers receive only the last entity.
     */
    public final void setDeliveryOptions(GetDeliveryOptionsEntity deliveryOptionsEntity) {
        Intrinsics.checkNotNullParameter(deliveryOptionsEntity, "deliveryOptionsEntity");
        deliveryOptions.postValue(deliveryOptionsEntity);
    }

    /**
     * Posts asynchronously, whereas clearInsertedPickPoint writes null at once.
     */
    public final void setInsertedPickPointAddress(Address address) {
        Intrinsics.checkNotNullParameter(address, "address");
        _insertedPickPointAddress.postValue(address);
    }

    public final void setOrderSummary(OrderSummary item) {
        Intrinsics.checkNotNullParameter(item, "item");
        orderSummary.postValue(item);
    }

    /**
     * Posts to whichever holder _pickPoints currently refers to, which clearPickPoints may have
     * replaced.
     */
    public final void setPickPoint(GetPickPoints getPickPoints) {
        Intrinsics.checkNotNullParameter(getPickPoints, "getPickPoints");
        _pickPoints.postValue(getPickPoints);
    }

    public final void setSelectedAddressEntity(BaseComboBoxItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        selectedAddressEntities.postValue(item);
    }

    /**
     * This and the accessors below read or replace the shared static fields without needing an
     * instance.
     */
    public static final FlaggedLiveData access$getAddedBillingAddress$cp() {
        return addedBillingAddress;
    }

    public static final Address access$getBillingAddress$cp() {
        return billingAddress;
    }

    public static final Checkout access$getCheckoutObject$cp() {
        return checkoutObject;
    }

    public static final Integer access$getDeliveryMethodId$cp() {
        return deliveryMethodId;
    }

    public static final MutableLiveData access$getOrderSummary$cp() {
        return orderSummary;
    }

    public static final PaymentMethodsEntity access$getPaymentMethodResponse$cp() {
        return paymentMethodResponse;
    }

    public static final MutableLiveData access$getSelectedAddressEntities$cp() {
        return selectedAddressEntities;
    }

    public static final String access$getSelectedDeliveryMethod$cp() {
        return selectedDeliveryMethod;
    }

    public static final ShippingCompanyPickPoint access$getSelectedPickPoint$cp() {
        return selectedPickPoint;
    }

    public static final Store access$getSelectedStore$cp() {
        return selectedStore;
    }

    public static final Address access$getShippingAddress$cp() {
        return shippingAddress;
    }

    public static final Integer access$getShippingCompanyId$cp() {
        return shippingCompanyId;
    }

    public static final String access$getShippingCompanyName$cp() {
        return shippingCompanyName;
    }

    public static final MutableLiveData access$get_insertedPickPointAddress$cp() {
        return _insertedPickPointAddress;
    }

    /**
     * Swaps the whole holder; observers registered on the previous one receive nothing posted
     * afterwards.
     */
    public static final void access$setAddedBillingAddress$cp(FlaggedLiveData addedBillingAddress) {
        CheckoutViewModel2.addedBillingAddress = addedBillingAddress;
    }

    public static final void access$setBillingAddress$cp(Address billingAddress) {
        CheckoutViewModel2.billingAddress = billingAddress;
    }

    public static final void access$setCheckoutObject$cp(Checkout checkoutObject) {
        CheckoutViewModel2.checkoutObject = checkoutObject;
    }

    public static final void access$setDeliveryMethodId$cp(Integer deliveryMethodId) {
        CheckoutViewModel2.deliveryMethodId = deliveryMethodId;
    }

    public static final void access$setOrderSummary$cp(MutableLiveData orderSummary) {
        CheckoutViewModel2.orderSummary = orderSummary;
    }

    public static final void access$setPaymentMethodResponse$cp(PaymentMethodsEntity paymentMethodResponse) {
        CheckoutViewModel2.paymentMethodResponse = paymentMethodResponse;
    }

    public static final void access$setSelectedDeliveryMethod$cp(String selectedDeliveryMethod) {
        CheckoutViewModel2.selectedDeliveryMethod = selectedDeliveryMethod;
    }

    public static final void access$setSelectedPickPoint$cp(ShippingCompanyPickPoint selectedPickPoint) {
        CheckoutViewModel2.selectedPickPoint = selectedPickPoint;
    }

    public static final void access$setSelectedStore$cp(Store selectedStore) {
        CheckoutViewModel2.selectedStore = selectedStore;
    }

    public static final void access$setShippingAddress$cp(Address shippingAddress) {
        CheckoutViewModel2.shippingAddress = shippingAddress;
    }

    public static final void access$setShippingCompanyId$cp(Integer shippingCompanyId) {
        CheckoutViewModel2.shippingCompanyId = shippingCompanyId;
    }

    public static final void access$setShippingCompanyName$cp(String shippingCompanyName) {
        CheckoutViewModel2.shippingCompanyName = shippingCompanyName;
    }

    /**
     * Replacing the holder detaches observers of the old one from later
     * setInsertedPickPointAddress posts.
     */
    public static final void access$set_insertedPickPointAddress$cp(MutableLiveData data) {
        _insertedPickPointAddress = data;
    }

    public static final void access$set_pickPoints$cp(MutableLiveData data) {
        _pickPoints = data;
    }

    /**
     * Uses setValue, so it must run on the main thread; a post from setInsertedPickPointAddress
     * still pending at that moment is delivered afterwards and replaces this null.
     */
    public final void clearInsertedPickPoint() {
        _insertedPickPointAddress.setValue(null);
    }

    /**
     * Installs a fresh empty holder instead of posting a value, so getPickPoints then returns a
     * holder with no value, while observers attached to the old one keep its last pick points and
     * hear of no further change.
     */
    public final void clearPickPoints() {
        _pickPoints = new MutableLiveData<>();
    }

    /**
     * Resets only the chosen pick point; the pick point list and inserted address are cleared by
     * their own methods.
     */
    public final void clearSelectedPickPoint() {
        selectedPickPoint = null;
    }

    /**
     * Typed as LiveData so that observing callers change the value only through
     * setAddedBillingAddress.
     */
    public final LiveData<AddressRequest> getAddedBillingAddress() {
        return addedBillingAddress;
    }

    public final Address getBillingAddress() {
        return billingAddress;
    }

    /**
     * Reads the shared field once into a local so the null check and the call use the same object;
     * with no billing address set the result is null, otherwise the address's customer address id.
     */
    public final Integer getBillingAddressCustomerId() {
        Address billingAddress = CheckoutViewModel2.billingAddress;
        return billingAddress != null ? billingAddress.getCustomerAddressId() : null;
    }

    public final Checkout getCorvusCheckout() {
        return checkoutObject;
    }

    /**
     * Returns the empty string until setDeliveryMethod runs.
     */
    public final String getDeliveryMethod() {
        return selectedDeliveryMethod;
    }

    /**
     * Returns 0 until setDeliveryMethodId runs, and null if null was set.
     */
    public final Integer getDeliveryMethodId() {
        return deliveryMethodId;
    }

    /**
     * Returns the mutable holder itself, so callers may post to it as well as observe it.
     */
    public final MutableLiveData<GetDeliveryOptionsEntity> getDeliveryOptions() {
        return deliveryOptions;
    }

    public final LiveData<Address> getInsertedPickPointAddress() {
        return _insertedPickPointAddress;
    }

    public final MutableLiveData<OrderSummary> getOrderSummary() {
        return orderSummary;
    }

    public final PaymentMethodsEntity getPaymentMethod() {
        return paymentMethodResponse;
    }

    /**
     * Reads the field on each call, so after clearPickPoints it returns the new holder; a caller
     * that kept an earlier result still holds the old one.
     */
    public final LiveData<GetPickPoints> getPickPoints() {
        return _pickPoints;
    }

    public final MutableLiveData<BaseComboBoxItem> getSelectedAddressEntity() {
        return selectedAddressEntities;
    }

    public final ShippingCompanyPickPoint getSelectedPickPoint() {
        return selectedPickPoint;
    }

    public final Store getSelectedStore() {
        return selectedStore;
    }

    public final Address getShippingAddress() {
        return shippingAddress;
    }

    /**
     * Same single read and null handling as getBillingAddressCustomerId, applied to the shipping
     * address.
     */
    public final Integer getShippingAddressCustomerId() {
        Address shippingAddress = CheckoutViewModel2.shippingAddress;
        return shippingAddress != null ? shippingAddress.getCustomerAddressId() : null;
    }

    /**
     * Returns 0 until setShippingCompanyId runs.
     */
    public final Integer getShippingCompanyId() {
        return shippingCompanyId;
    }

    public final String getShippingCompanyName() {
        return shippingCompanyName;
    }

    /**
     * Has no null check, unlike the other LiveData setters, so a null request is posted as is.
     */
    public final void setAddedBillingAddress(AddressRequest request) {
        addedBillingAddress.postValue(request);
    }

    /**
     * A null argument is stored and makes getBillingAddressCustomerId return null.
     */
    public final void setBillingAddress(Address billingAddress) {
        CheckoutViewModel2.billingAddress = billingAddress;
    }

    public final void setCorvusCheckout(Checkout checkoutObject) {
        CheckoutViewModel2.checkoutObject = checkoutObject;
    }

    public final void setDeliveryMethodId(Integer deliveryMethodId) {
        CheckoutViewModel2.deliveryMethodId = deliveryMethodId;
    }

    public final void setPaymentMethod(PaymentMethodsEntity paymentMethodResponse) {
        CheckoutViewModel2.paymentMethodResponse = paymentMethodResponse;
    }

    /**
     * Null is accepted and makes getShippingAddressCustomerId return null.
     */
    public final void setShippingAddress(Address shippingAddress) {
        CheckoutViewModel2.shippingAddress = shippingAddress;
    }

    public final void setShippingCompanyId(Integer shippingCompanyId) {
        CheckoutViewModel2.shippingCompanyId = shippingCompanyId;
    }

    /**
     * Accepts null, which replaces the empty-string starting value.
     */
    public final void setShippingCompanyName(String shippingCompanyName) {
        CheckoutViewModel2.shippingCompanyName = shippingCompanyName;
    }
}
