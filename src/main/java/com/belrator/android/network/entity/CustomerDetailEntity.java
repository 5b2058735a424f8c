/*
 * Response wrapper, extending BaseEntity, that holds one Customer as customerDetail; the
 * constructor and the setter both reject null.
 */
package com.belrator.android.network.entity;

import com.google.gson.annotations.SerializedName;
import com.belrator.android.network.model.login.Customer;

import kotlin.jvm.internal.Intrinsics;

public final class CustomerDetailEntity extends BaseEntity {
    /**
     * Gson reads and writes this field under the JSON key "customer", not under the Java field
     * name.
     */
    @SerializedName("customer")
    private Customer customerDetail;

    public final void setCustomerDetail(Customer customerDetail) {
        Intrinsics.checkNotNullParameter(customerDetail, "<set-?>");
        this.customerDetail = customerDetail;
    }

    public final Customer getCustomerDetail() {
        return this.customerDetail;
    }

    public CustomerDetailEntity(Customer customerDetail) {
        super();
        Intrinsics.checkNotNullParameter(customerDetail, "customerDetail");
        this.customerDetail = customerDetail;
    }
}
