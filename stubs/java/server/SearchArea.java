/*
 * STAND-IN server (see StubServer), area A5 (search): text search over the catalogue, and the
 * popular and recent ("trend") searches computed from the searches made on this server.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class SearchArea implements Areas.Area {
    static final int SHOWN = 10;

    @Override
    public void register(Routes routes) {
        routes.post("v2/searchProducts.json", SearchArea::search);
        routes.get("v1/popularSearches.json", SearchArea::popular);
        routes.get("v1/trend-searches", SearchArea::trend);
    }

    static JsonObject search(Call call) {
        String text = call.str("searchText");
        if (text != null && !text.isBlank()) {
            call.store.searched(text.trim().toLowerCase(Locale.ROOT));
        }
        return CatalogueArea.list(call);
    }

    /** PopularSearchesEntity: the most searched texts. */
    static JsonObject popular(Call call) {
        List<Map.Entry<String, Integer>> counts = new ArrayList<>(call.store.searchCounts().entrySet());
        counts.sort((a, b) -> b.getValue() - a.getValue());
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Integer> count : counts.subList(0, Math.min(SHOWN, counts.size()))) {
            JsonObject item = new JsonObject();
            item.addProperty("popularSearchId", list.size() + 1);
            item.addProperty("originalQuery", count.getKey());
            item.addProperty("combineText", count.getKey());
            item.addProperty("searchCount", count.getValue());
            item.addProperty("productGroupGenderId", call.integer(0, "productGroupGenderId"));
            item.addProperty("status", true);
            list.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.add("popularSearches", list);
        return answer;
    }

    /** TrendSearchesEntity: the latest distinct searches with how often each was made. */
    static JsonObject trend(Call call) {
        List<String> recent = call.store.recentSearches();
        JsonArray list = new JsonArray();
        for (int i = recent.size() - 1; i >= 0 && list.size() < SHOWN; i--) {
            JsonObject item = new JsonObject();
            item.addProperty("trendSearchId", list.size() + 1);
            item.addProperty("displayOrder", list.size() + 1);
            item.addProperty("originalQuery", recent.get(i));
            item.addProperty("frequencyCount", call.store.searchCounts().get(recent.get(i)));
            list.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.add("trendSearches", list);
        return answer;
    }
}
