/*
 * STAND-IN server (see StubServer), area A11 (coupons): the store's coupons as the asker's campaign
 * coupons, campaigns and discount coupons. A coupon already applied to the asker's basket is reported as used;
 * one past its end date, as expired.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

final class CouponsArea implements Areas.Area {
    @Override
    public void register(Routes routes) {
        routes.get("v1/campaign-coupons", CouponsArea::campaignCoupons);
        routes.get("v2/customerCoupons.json", CouponsArea::customerCoupons);
        routes.get("v1/getCustomerCoupons.json", CouponsArea::campaigns);
    }

    /** QuaroVioEntity: one CouponList entry per seed coupon, named after its discount, with its category, tag page and dates. */
    static JsonObject campaignCoupons(Call call) {
        Store.Basket basket = call.store.basket(call.owner());
        JsonArray list = new JsonArray();
        for (JsonElement element : call.store.seed.getAsJsonArray("coupons")) {
            JsonObject seed = element.getAsJsonObject();
            String code = seed.get("code").getAsString();
            JsonObject coupon = new JsonObject();
            coupon.addProperty("campaignName", "-" + seed.get("percent").getAsInt() + "%");
            coupon.addProperty("couponCode", code);
            int categoryId = seed.has("categoryId") ? seed.get("categoryId").getAsInt() : 0;
            coupon.addProperty("description", seed.get("percent").getAsInt() + "% off " + CatalogueArea.categoryTitle(call.store, categoryId, "the basket"));
            // A coupon whose end date has passed reads the asker's words for a reached expiration date.
            boolean ended = startOf(seed.get("endDate").getAsString(), 1) <= System.currentTimeMillis();
            coupon.add("couponStatus", ended ? StartArea.strings(call).get("exprationDateReached") : new JsonPrimitive(basket.coupons.contains(code) ? "Used" : "Active"));
            coupon.add("categoryId", seed.get("categoryId"));
            coupon.add("tagPage", seed.get("tagPage"));
            coupon.add("startDate", seed.get("startDate"));
            coupon.add("endDate", seed.get("endDate"));
            list.add(coupon);
        }
        JsonObject answer = new JsonObject();
        answer.add("couponList", list);
        return answer;
    }

    /**
     * GetCustomerCouponsEntity: the same coupons as the campaigns list shows them, valid from the
     * start of the seed coupon's first day to the end of its last (epoch milliseconds, days in the
     * server's zone), with the category whose products they cover.
     */
    static JsonObject campaigns(Call call) {
        JsonArray coupons = new JsonArray();
        for (JsonElement element : campaignCoupons(call).getAsJsonArray("couponList")) {
            JsonObject campaign = element.getAsJsonObject();
            JsonObject coupon = new JsonObject();
            coupon.add("couponCode", campaign.get("couponCode"));
            coupon.add("title", campaign.get("campaignName"));
            coupon.add("offer", campaign.get("description"));
            coupon.add("categoryId", campaign.get("categoryId"));
            coupon.addProperty("startDate", startOf(campaign.get("startDate").getAsString(), 0));
            coupon.addProperty("endDate", startOf(campaign.get("endDate").getAsString(), 1) - 1);
            coupons.add(coupon);
        }
        JsonObject campaignCoupons = new JsonObject();
        campaignCoupons.add("campaignCustomerCoupon", coupons);
        JsonObject couponList = new JsonObject();
        couponList.add("coupons", campaignCoupons);
        JsonObject answer = new JsonObject();
        answer.add("couponList", couponList);
        return answer;
    }

    /** The start of the given day (dd.MM.yyyy) plus the given days, in epoch milliseconds. */
    private static long startOf(String day, int plusDays) {
        return LocalDate.parse(day, DateTimeFormatter.ofPattern("dd.MM.yyyy")).plusDays(plusDays)
                .atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** CustomerCouponEntity: the same coupons as discount coupons, titled by their discount, with their seed dates. */
    static JsonObject customerCoupons(Call call) {
        JsonArray coupons = new JsonArray();
        for (JsonElement element : campaignCoupons(call).getAsJsonArray("couponList")) {
            JsonObject campaign = element.getAsJsonObject();
            JsonObject coupon = new JsonObject();
            coupon.add("couponCode", campaign.get("couponCode"));
            coupon.add("title", campaign.get("campaignName"));
            coupon.add("couponStatusDescription", campaign.get("couponStatus"));
            coupon.add("startDate", campaign.get("startDate"));
            coupon.add("endDate", campaign.get("endDate"));
            coupons.add(coupon);
        }
        JsonObject answer = new JsonObject();
        answer.add("coupons", coupons);
        return answer;
    }
}
