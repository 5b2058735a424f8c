/*
 * STAND-IN server (see StubServer), areas A11 (my reviews) and A4 (reading and voting on a
 * product's reviews). A review is one record per customer and colour: a bought colour waits for a
 * review (status 0, empty) until the customer writes one; a written review waits for approval
 * (status 1); the seed's other reviews are published (status 2). A review can be changed for 30
 * days after it is written; a product can be reviewed for 30 days after it is delivered. Each
 * colour's published reviews give its review summary.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class ReviewsArea implements Areas.Area {
    static final int WAITING = 0, AWAITING_APPROVAL = 1, PUBLISHED = 2;
    static final int DAYS = 30;
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    @Override
    public void register(Routes routes) {
        routes.post("v1/searchCommentSummary.json", this::mine);
        routes.get("v2/searchCommentSummary.json", this::ofProduct);
        routes.put("v1/insertUpdateComment.json", this::write);
        routes.delete("v1/deleteComment.json", this::delete);
        routes.post("v1/setVote.json", this::vote);
        routes.post("v1/searchOptionSummary.json", call -> {
            List<Integer> optionIds = new ArrayList<>();
            for (JsonElement field : call.body.getAsJsonObject("model").getAsJsonArray("searchFields")) {
                if ("optionId".equals(field.getAsJsonObject().get("searchKey").getAsString())) {
                    optionIds.add(field.getAsJsonObject().get("searchValue").getAsInt());
                }
            }
            return summaries(call.store, optionIds);
        });
    }

    static List<JsonObject> reviews(Store store) {
        if (store.reviews == null) {
            List<JsonObject> reviews = store.reviews = new ArrayList<>();
            for (JsonElement e : store.seed.getAsJsonArray("reviews")) {
                JsonObject seed = e.getAsJsonObject().deepCopy();
                String date = ISO.format(LocalDateTime.now().minusDays(seed.remove("daysAgo").getAsInt()));
                // A written review's product was delivered too: both carry the seed's date.
                seed.addProperty("shipmentDate", date);
                if (seed.get("status").getAsInt() != WAITING) {
                    seed.addProperty("commentDate", date);
                }
                reviews.add(describe(store, seed));
            }
        }
        return store.reviews;
    }

    /** Fills the fields that follow from the colour, the dates and the status. */
    private static JsonObject describe(Store store, JsonObject review) {
        JsonObject[] option = store.option(review.get("optionId").getAsInt());
        review.addProperty("id", review.get("commentId").getAsInt());
        review.add("modelId", option[0].get("modelId"));
        review.addProperty("optionName", option[0].get("title").getAsString() + " " + option[1].get("name").getAsString());
        int status = review.get("status").getAsInt();
        review.addProperty("isEmptyComment", status == WAITING);
        review.addProperty("statusDescription", status == WAITING ? "Produsul așteaptă evaluarea ta"
                : status == AWAITING_APPROVAL ? "Evaluarea ta va fi publicată după ce verificăm că respectă criteriile"
                : "Evaluarea ta a fost publicată");
        review.addProperty("commentWriteDaysLeft", daysLeft(review, "shipmentDate"));
        review.addProperty("commentChangeDaysLeft", daysLeft(review, "commentDate"));
        return review;
    }

    private static long daysLeft(JsonObject review, String dateField) {
        String date = Store.text(review, dateField);
        return date == null ? 0 : DAYS - ChronoUnit.DAYS.between(LocalDateTime.parse(date, ISO), LocalDateTime.now());
    }

    /**
     * EvaluationEntity: the asker's reviews, the bought colours not reviewed yet (waiting) apart
     * from the written ones (published tab). Each colour of the asker's orders waits for a review.
     */
    JsonObject mine(Call call) {
        Store.Customer customer = call.customer();
        JsonArray waiting = new JsonArray(), written = new JsonArray();
        if (customer != null) {
            awaitReviews(call, customer);
            for (JsonObject review : reviews(call.store)) {
                if (review.get("customerId").getAsLong() == customer.id) {
                    (review.get("status").getAsInt() == WAITING ? waiting : written).add(shown(call, review));
                }
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("waitingForEvaluations", waiting);
        answer.addProperty("waitingForEvaluationsCount", waiting.size());
        answer.add("publishedEvaluations", written);
        answer.addProperty("publishedEvaluationsCount", written.size());
        return answer;
    }

    /** Each colour of the customer's orders that the customer has no review of waits for one. */
    private static void awaitReviews(Call call, Store.Customer customer) {
        for (Store.Order order : call.store.orders) {
            if (order.owner.equals("c" + customer.id)) {
                for (Store.Item item : order.items) {
                    int optionId = call.store.sku(item.productId).option().get("optionId").getAsInt();
                    if (own(call, customer, optionId) == null) {
                        JsonObject review = new JsonObject();
                        review.addProperty("commentId", call.store.next());
                        review.addProperty("customerId", customer.id);
                        review.addProperty("userName", Store.text(customer.profile, "firstName"));
                        review.addProperty("optionId", optionId);
                        review.addProperty("starScore", 0);
                        review.addProperty("status", WAITING);
                        review.addProperty("shipmentDate", ISO.format(LocalDateTime.now()));
                        reviews(call.store).add(describe(call.store, review));
                    }
                }
            }
        }
    }

    private static JsonObject own(Call call, Store.Customer customer, int optionId) {
        for (JsonObject review : reviews(call.store)) {
            if (review.get("customerId").getAsLong() == customer.id && review.get("optionId").getAsInt() == optionId) {
                return review;
            }
        }
        return null;
    }

    /** A copy with the vote counts and the asker's own vote. */
    private JsonObject shown(Call call, JsonObject review) {
        JsonObject copy = review.deepCopy();
        Map<Long, Integer> byCustomer = call.store.votes.getOrDefault(review.get("commentId").getAsInt(), Map.of());
        // The seed's counts stand for earlier customers' votes.
        copy.addProperty("likeCount", count(review, "likeCount") + byCustomer.values().stream().filter(v -> v == 1).count());
        copy.addProperty("unlikeCount", count(review, "unlikeCount") + byCustomer.values().stream().filter(v -> v == 2).count());
        Store.Customer customer = call.customer();
        copy.addProperty("customerLikeStatus", customer == null ? 0 : byCustomer.getOrDefault(customer.id, 0));
        return copy;
    }

    private static long count(JsonObject review, String field) {
        return review.has(field) ? review.get(field).getAsLong() : 0;
    }

    /**
     * CommentSummaryEntity for one colour: its published reviews, and the asker's own reviews of it
     * that are not published yet (waiting for a review or for approval).
     */
    JsonObject ofProduct(Call call) {
        int optionId = call.integer(0, "optionId");
        Store.Customer customer = call.customer();
        JsonArray published = new JsonArray(), pending = new JsonArray();
        if (customer != null) {
            awaitReviews(call, customer);
        }
        for (JsonObject review : reviews(call.store)) {
            if (review.get("optionId").getAsInt() == optionId) {
                if (review.get("status").getAsInt() == PUBLISHED) {
                    published.add(shown(call, review));
                } else if (customer != null && review.get("customerId").getAsLong() == customer.id) {
                    pending.add(shown(call, review));
                }
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("publishedEvaluations", published);
        answer.addProperty("publishedEvaluationsCount", published.size());
        answer.add("waitingForEvaluations", pending);
        answer.addProperty("waitingForEvaluationsCount", pending.size());
        return answer;
    }

    /**
     * OptionSummaryEntity (also the product page's searchOptionSummary): per colour, the number of
     * published reviews and their average stars.
     */
    static JsonObject summaries(Store store, List<Integer> optionIds) {
        JsonArray data = new JsonArray();
        for (int optionId : optionIds) {
            List<JsonObject> published = reviews(store).stream()
                    .filter(r -> r.get("optionId").getAsInt() == optionId && r.get("status").getAsInt() == PUBLISHED).toList();
            JsonObject summary = new JsonObject();
            summary.addProperty("id", optionId);
            summary.addProperty("optionId", optionId);
            summary.addProperty("totalCommentCount", published.size());
            summary.addProperty("averageStarScore", published.stream().mapToInt(r -> r.get("starScore").getAsInt()).average().orElse(0));
            data.add(summary);
        }
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return answer;
    }

    /** The asker's review with the request's id, or null. */
    private JsonObject asked(Call call, String field) {
        Store.Customer customer = call.customer();
        int id = call.integer(0, field);
        for (JsonObject review : reviews(call.store)) {
            if (customer != null && review.get("commentId").getAsInt() == id && review.get("customerId").getAsLong() == customer.id) {
                return review;
            }
        }
        return null;
    }

    /** BaseEntity: writes or changes the asker's review; it then waits for approval. */
    JsonObject write(Call call) {
        JsonObject review = asked(call, "id");
        int stars = call.integer(0, "starScore");
        if (review == null) {
            return Call.status(404, "Evaluarea nu a fost găsită");
        }
        if (stars < 1 || stars > 5) {
            return Call.status(400, "Alege între 1 și 5 stele");
        }
        boolean isNew = review.get("status").getAsInt() == WAITING;
        if (isNew ? review.get("commentWriteDaysLeft").getAsLong() <= 0 : review.get("commentChangeDaysLeft").getAsLong() <= 0) {
            return Call.status(400, "Termenul de " + DAYS + " de zile a trecut");
        }
        review.addProperty("starScore", stars);
        review.addProperty("commentText", call.str("commentText"));
        review.addProperty("commentTitle", call.str("commentTitle"));
        boolean nameShown = Boolean.parseBoolean(call.str("isUserNameShow"));
        review.addProperty("isUserNameShow", nameShown);
        String first = Store.text(call.customer().profile, "firstName");
        review.addProperty("userName", nameShown ? first : first.charAt(0) + "****");
        review.addProperty("status", AWAITING_APPROVAL);
        if (isNew) {
            review.addProperty("commentDate", ISO.format(LocalDateTime.now()));
        }
        describe(call.store, review);
        return Call.status(200, "Evaluarea a fost trimisă");
    }

    /** BaseEntity: removes the asker's review. */
    JsonObject delete(Call call) {
        JsonObject review = asked(call, "commentId");
        if (review == null) {
            return Call.status(404, "Evaluarea nu a fost găsită");
        }
        reviews(call.store).remove(review);
        call.store.votes.remove(review.get("commentId").getAsInt());
        return Call.status(200, "Evaluarea a fost ștearsă");
    }

    /** BaseEntity: the asker's vote on a published review (value 1 like, 2 dislike, 0 none). */
    JsonObject vote(Call call) {
        Store.Customer customer = call.customer();
        int id = call.integer(0, "commentId"), value = call.integer(-1, "value");
        if (customer == null) {
            return Call.status(401, "Autentifică-te pentru a vota");
        }
        if (reviews(call.store).stream().noneMatch(r -> r.get("commentId").getAsInt() == id && r.get("status").getAsInt() == PUBLISHED)
                || value < 0 || value > 2) {
            return Call.status(404, "Evaluarea nu a fost găsită");
        }
        Map<Long, Integer> byCustomer = call.store.votes.computeIfAbsent(id, k -> new HashMap<>());
        if (value == 0) {
            byCustomer.remove(customer.id);
        } else {
            byCustomer.put(customer.id, value);
        }
        return Call.status(200, null);
    }
}
