// Stand-in for Firebase Analytics, which no registry serves. It sends nothing anywhere: it keeps
// every logged event (a copy of its parameters), the user id and the user properties, so that a
// run or a test can see them. One instance serves the whole process, as in the real SDK.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    public final List<Logged> logged = new ArrayList<>();
    public final Map<String, String> userProperties = new LinkedHashMap<>();
    public String userId;

    public static final class Logged {
        public final String name;
        public final Bundle params;

        Logged(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }
    }

    public static final class Event {
        public static final String ADD_PAYMENT_INFO = "add_payment_info";
        public static final String ADD_SHIPPING_INFO = "add_shipping_info";
        public static final String SCREEN_VIEW = "screen_view";
        public static final String SELECT_PROMOTION = "select_promotion";
        public static final String SHARE = "share";
        public static final String VIEW_ITEM_LIST = "view_item_list";
        public static final String VIEW_PROMOTION = "view_promotion";

        private Event() {}
    }

    public static final class Param {
        public static final String CONTENT_TYPE = "content_type";
        public static final String COUPON = "coupon";
        public static final String CURRENCY = "currency";
        public static final String INDEX = "index";
        public static final String ITEMS = "items";
        public static final String ITEM_BRAND = "item_brand";
        public static final String ITEM_CATEGORY = "item_category";
        public static final String ITEM_ID = "item_id";
        public static final String ITEM_LIST_NAME = "item_list_name";
        public static final String ITEM_NAME = "item_name";
        public static final String ITEM_VARIANT = "item_variant";
        public static final String METHOD = "method";
        public static final String PAYMENT_TYPE = "payment_type";
        public static final String PRICE = "price";
        public static final String PROMOTION_NAME = "promotion_name";
        public static final String QUANTITY = "quantity";
        public static final String SCREEN_NAME = "screen_name";
        public static final String SHIPPING_TIER = "shipping_tier";
        public static final String VALUE = "value";

        private Param() {}
    }

    private FirebaseAnalytics() {}

    /**
     * The context is ignored, so the null that Firebase.analytics passes works here; the real SDK
     * needs a valid context.
     */
    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    /**
     * Any name is kept as given, where the real SDK drops events whose names are invalid or
     * reserved.
     */
    public synchronized void logEvent(String name, Bundle params) {
        logged.add(new Logged(name, params == null ? null : new Bundle(params)));
    }

    public synchronized void setUserId(String id) {
        userId = id;
    }

    /**
     * A null value is stored under its name here, where the real SDK removes that user property.
     */
    public synchronized void setUserProperty(String name, String value) {
        userProperties.put(name, value);
    }
}
