/*
 * Mutable holder for completing a debit-card payment: order id, shopping cart, delivery method,
 * card number and related payment request ids. Every field starts null and is filled through
 * setters, and no value is checked.
 */
package com.belrator.android.network.request;

import com.belrator.android.network.entity.ReleatedPaymentRequestId;

import java.util.List;

public class CompleteDebitCartPaymentWithPayURequest {
    private String creditCartNumber;
    private Integer deliveryMethodId;
    private String oid;
    private List<ReleatedPaymentRequestId> releatedPaymentRequestIds;
    private Integer shoppingCartId;

    @Override
    public String toString() {
        // Strings are shown in single quotes and numbers bare. Unset fields print as null, and the
        // list prints through its own toString. For example, oid "A1" and cart 5 give oid='A1',
        // shoppingCartId=5.
        return "CompleteDebitCartPaymentWithMasterPassRequest{" +
                "oid='" + oid + '\'' +
                ", shoppingCartId=" + shoppingCartId +
                ", deliveryMethodId=" + deliveryMethodId +
                ", creditCartNumber='" + creditCartNumber + '\'' +
                ", releatedPaymentRequestIds=" + releatedPaymentRequestIds +
                '}';
    }

    public String getCreditCartNumber() {
        return creditCartNumber;
    }

    public Integer getDeliveryMethodId() {
        return deliveryMethodId;
    }

    public String getOid() {
        return oid;
    }

    public List<ReleatedPaymentRequestId> getReleatedPaymentRequestIds() {
        return releatedPaymentRequestIds;
    }

    public Integer getShoppingCartId() {
        return shoppingCartId;
    }

    public void setCreditCartNumber(String creditCartNumber) {
        this.creditCartNumber = creditCartNumber;
    }

    public void setDeliveryMethodId(Integer deliveryMethodId) {
        this.deliveryMethodId = deliveryMethodId;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    /**
     * Stores the given list itself, so later edits by the caller show up here.
     */
    public void setReleatedPaymentRequestIds(List<ReleatedPaymentRequestId> releatedPaymentRequestIds) {
        this.releatedPaymentRequestIds = releatedPaymentRequestIds;
    }

    public void setShoppingCartId(Integer shoppingCartId) {
        this.shoppingCartId = shoppingCartId;
    }
}
