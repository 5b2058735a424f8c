/*
 * Sends a list of ids under the JSON key "campaignChoiceIds", although the field and getter say
 * coupons. The list must be non-null and is kept by reference, not copied.
 */
package com.belrator.android.network.request;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateInterestedCampaignsRequest {
    @SerializedName("campaignChoiceIds")
    private final ArrayList<String> coupons;

    public UpdateInterestedCampaignsRequest(ArrayList<String> coupons) {
        Intrinsics.checkNotNullParameter(coupons, "coupons");
        this.coupons = coupons;
    }

    public final ArrayList<String> getCoupons() {
        return this.coupons;
    }
}
