/*
 * STAND-IN server (see StubServer), area A12 (help, contact, policies, store map): the help
 * contents (the company's contact data, taken from the seed's first store, and its customer service line), the contact topics
 * with their case types and sub-topics, the support messages it receives, the policy texts and
 * their approval per asker, and the stores nearest to a point.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

final class HelpArea implements Areas.Area {
    /** Topic code, topic name, then its case types (code, name), each with its sub-topics. */
    private static final String[][] TOPICS = {
            {"ORDER", "Order"}, {"RETURN", "Return"}, {"STORE", "Store"}};
    private static final String[][] CASE_TYPES = {{"REQUEST", "Request"}, {"COMPLAINT", "Complaint"}};
    private static final String[][] SUB_TOPICS = {{"DELIVERY", "Delivery"}, {"PAYMENT", "Payment"}, {"OTHER", "Other"}};

    /** The support messages received, newest last. */
    final List<JsonObject> messages = new ArrayList<>();
    /** Who approved the current privacy policy (by owner key). */
    final Set<String> approved = new HashSet<>();

    @Override
    public void register(Routes routes) {
        routes.get("v1/helpContents.json", HelpArea::helpContents);
        routes.get("v1/contact-topics", call -> list("contactTopics", TOPICS, "contactTopicSubjectID", "topicSubject", null));
        routes.get("v1/contact-casetypes", call -> list("valvaLixTypes", CASE_TYPES, "valvaLixTypesSubjectID", "caseTypesSubject", call.str("topicCode")));
        routes.get("v1/contact-subtopics", call -> list("contactSubTopics", SUB_TOPICS, "contactSubTopicSubjectID", "subTopicSubject", call.str("topicCode")));
        routes.post("v1/contact-messages", this::message);
        routes.post("v1/getNearbyStores.json", HelpArea::nearbyStores);
        routes.get("v1/getRegistrationPrivacyPolicy.json", call -> content(call, "Privacy policy"));
        routes.post("v1/getIlluminatingPolicy.json", call -> content(call, "Clarification text"));
        routes.post("v1/insertCustomerPolicyApprove.json", this::approve);
        routes.get("v1/isCustomerPolicyApprove.json", call -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("customerPolicyApprove", approved.contains(call.owner()));
            return answer;
        });
    }

    /**
     * HelpEntity: the company's address, phone and coordinates are those of its first store; the
     * customer service line and the Telegram support line are the seed's (the number the app's contact
     * page dials, the chat it opens).
     */
    static JsonObject helpContents(Call call) {
        JsonObject store = call.store.seed.getAsJsonArray("stores").get(0).getAsJsonObject();
        JsonObject content = new JsonObject();
        content.add("addressTitle", store.get("name"));
        content.addProperty("addressDesc", store.get("address").getAsString() + ", " + store.get("cityName").getAsString());
        content.add("addressPhoneNumber", store.get("phone"));
        JsonObject service = call.store.seed.getAsJsonObject("customerService");
        content.addProperty("customerServicesInfo", service.get("info").getAsString() + " " + service.get("phoneNumber").getAsString());
        content.add("customerServicePhoneNumber", service.get("phoneNumber"));
        // The Telegram support line: the words the contact page shows and the chat its row opens.
        JsonObject telegram = call.store.seed.getAsJsonObject("telegramSupport");
        content.add("telegramSupportInfo", telegram.get("info"));
        content.add("telegram", telegram.get("link"));
        content.addProperty("latitude", store.get("latitude").getAsString());
        content.addProperty("longitude", store.get("longitude").getAsString());
        // The consumer protection authority's links: its site, online and alternative dispute resolution.
        call.store.seed.getAsJsonObject("consumerProtection").entrySet().forEach(link -> content.add(link.getKey(), link.getValue()));
        // The company's social network pages, under the network names the contact page reads.
        call.store.seed.getAsJsonObject("socialLinks").entrySet().forEach(link -> content.add(link.getKey(), link.getValue()));
        JsonObject answer = new JsonObject();
        answer.add("helpContent", content);
        return answer;
    }

    /** A topic level; a level below the topics needs the topic code of a known topic. */
    static JsonObject list(String key, String[][] rows, String idKey, String nameKey, String topicCode) {
        if (key.equals("contactTopics") == (topicCode != null) || topicCode != null && !known(topicCode)) {
            return Call.status(400, "Unknown topic");
        }
        JsonArray list = new JsonArray();
        for (int i = 0; i < rows.length; i++) {
            JsonObject row = new JsonObject();
            row.addProperty(idKey, (topicCode == null ? "" : topicCode + "-") + rows[i][0]);
            row.addProperty(nameKey, rows[i][1]);
            row.addProperty("sort", i + 1);
            list.add(row);
        }
        JsonObject answer = new JsonObject();
        answer.add(key, list);
        return answer;
    }

    private static boolean known(String topicCode) {
        for (String[] topic : TOPICS) {
            if (topic[0].equals(topicCode)) {
                return true;
            }
        }
        return false;
    }

    /** SendMessageEntity: a message needs its text, a topic and a way to answer (email or phone). */
    JsonObject message(Call call) {
        String text = call.str("messageText");
        String email = call.str("email");
        String phone = call.str("phoneNumber");
        if (text == null || text.isBlank() || call.str("topicSubjectID") == null
                || (email == null || email.isBlank()) && (phone == null || phone.isBlank()) && call.customer() == null) {
            return Call.status(400, "Missing field");
        }
        messages.add(call.body.deepCopy());
        JsonObject answer = new JsonObject();
        answer.addProperty("result", true);
        return answer;
    }

    /** NearByStoresEntity: the seed's stores sorted by distance from the asked point, in km. */
    static JsonObject nearbyStores(Call call) {
        String lat = call.str("latitude");
        String lng = call.str("longitude");
        if (lat == null || lng == null) {
            return Call.status(400, "Missing location");
        }
        double latitude = Double.parseDouble(lat);
        double longitude = Double.parseDouble(lng);
        List<JsonObject> stores = new ArrayList<>();
        for (JsonElement e : call.store.seed.getAsJsonArray("stores")) {
            JsonObject seedStore = e.getAsJsonObject();
            double km = distanceKm(latitude, longitude, seedStore.get("latitude").getAsDouble(), seedStore.get("longitude").getAsDouble());
            JsonObject store = new JsonObject();
            store.addProperty("storeId", seedStore.get("storeId").getAsInt());
            store.addProperty("storeCode", "S" + seedStore.get("storeId").getAsInt());
            store.add("storeName", seedStore.get("name"));
            store.add("storeCityName", seedStore.get("cityName"));
            store.add("storeCityId", seedStore.get("cityId"));
            store.add("storeCountyId", seedStore.get("countyId"));
            store.add("storePhone", seedStore.get("phone"));
            store.add("address", seedStore.get("address"));
            store.addProperty("lattitude", seedStore.get("latitude").getAsString());
            store.addProperty("longitude", seedStore.get("longitude").getAsString());
            store.addProperty("distance", String.format(Locale.ROOT, "%.1f km", km));
            store.addProperty("km", km);
            store.addProperty("markerId", "");
            stores.add(store);
        }
        stores.sort(Comparator.comparingDouble(s -> s.get("km").getAsDouble()));
        JsonArray list = new JsonArray();
        for (JsonObject store : stores) {
            store.remove("km");
            list.add(store);
        }
        JsonObject answer = new JsonObject();
        answer.add("storeList", list);
        return answer;
    }

    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** A policy text (GetPrivacyContractEntity / IlluminatingPolicyEntity) for the asker's culture. */
    static JsonObject content(Call call, String title) {
        JsonObject answer = new JsonObject();
        answer.addProperty("content", "<html><body><h1>" + title + "</h1><p>" + call.culture() + "</p></body></html>");
        return answer;
    }

    /** PolicyApproveResponse: records the asker's approval of the current policy. */
    JsonObject approve(Call call) {
        approved.add(call.owner());
        JsonObject answer = new JsonObject();
        answer.addProperty("customerPolicyApprove", true);
        return answer;
    }
}
