/*
 * STAND-IN server (see StubServer), area A4 (product detail extras): the size that fits two body
 * measurements, and the stores of the seed's "stores" that hold a size, by city and county.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

final class ProductExtrasArea implements Areas.Area {
    private static final String[] SIZES = {"XS", "S", "M", "L", "XL", "XXL"};

    @Override
    public void register(Routes routes) {
        routes.post("v1/find-body-size", ProductExtrasArea::bodySize);
        routes.get("v1/storeCities.json", ProductExtrasArea::cities);
        routes.post("v1/storeCounties.json", ProductExtrasArea::counties);
        routes.post("v2/getStoreStock.json", ProductExtrasArea::stock);
    }

    /**
     * FindBodySizeEntity: height and weight ("Height"/"Weight") give the regular size from the
     * body mass index; chest and under-bust give it from the chest girth. The close fit is one
     * size smaller, the wide fit one larger.
     */
    static JsonObject bodySize(Call call) {
        String type1 = call.str("bodySizeTypeId1");
        int first = call.integer(0, "bodySize1");
        int second = call.integer(0, "bodySize2");
        if (first <= 0 || second <= 0) {
            return Call.status(400, "Introduceți ambele măsuri");
        }
        int index;
        if (type1 != null && type1.trim().toLowerCase().contains("height")) {
            double metres = first / 100.0;
            double bmi = second / (metres * metres);
            index = bmi < 18.5 ? 1 : bmi < 23 ? 2 : bmi < 27 ? 3 : bmi < 31 ? 4 : 5;
        } else {
            int chest = Math.max(first, second);
            index = chest < 84 ? 1 : chest < 92 ? 2 : chest < 100 ? 3 : chest < 108 ? 4 : 5;
        }
        JsonObject result = new JsonObject();
        result.addProperty("bodySizeResult1", SIZES[Math.max(0, index - 1)]);
        result.addProperty("bodySizeResult2", SIZES[index]);
        result.addProperty("bodySizeResult3", SIZES[Math.min(SIZES.length - 1, index + 1)]);
        JsonObject answer = Call.status(200, "");
        answer.add("result", result);
        return answer;
    }

    /** StoreCityEntity: every city that has a store, once. */
    static JsonObject cities(Call call) {
        Map<Integer, String> cities = new LinkedHashMap<>();
        for (JsonElement e : call.store.seed.getAsJsonArray("stores")) {
            JsonObject store = e.getAsJsonObject();
            cities.put(store.get("cityId").getAsInt(), store.get("cityName").getAsString());
        }
        JsonArray list = new JsonArray();
        cities.forEach((id, name) -> list.add(place("cityId", id, name)));
        JsonObject answer = Call.status(200, "");
        answer.add("storeCities", list);
        return answer;
    }

    /** StoreCountyEntity: the counties of the asked city that have a store, none chosen yet. */
    static JsonObject counties(Call call) {
        int cityId = call.integer(0, "cityId");
        Map<Integer, String> counties = new LinkedHashMap<>();
        for (JsonElement e : call.store.seed.getAsJsonArray("stores")) {
            JsonObject store = e.getAsJsonObject();
            if (store.get("cityId").getAsInt() == cityId) {
                counties.put(store.get("countyId").getAsInt(), store.get("countyName").getAsString());
            }
        }
        JsonArray list = new JsonArray();
        counties.forEach((id, name) -> {
            JsonObject county = place("countyId", id, name);
            county.addProperty("selected", false);
            list.add(county);
        });
        JsonObject answer = Call.status(200, "");
        answer.add("storeCounties", list);
        return answer;
    }

    /**
     * StoreStockEntity: the stores (of the city, when one is given, and of the listed counties,
     * when any are) that hold the size urunId, with its stock as their quantity; a size out of stock
     * is held by none.
     */
    static JsonObject stock(Call call) {
        int cityId = call.integer(0, "cityId");
        int productId = call.integer(0, "urunId");
        Store.Sku sku = call.store.sku(productId);
        JsonArray counties = call.body.has("countyList") ? call.body.getAsJsonArray("countyList") : new JsonArray();
        JsonArray list = new JsonArray();
        boolean inStock = sku != null && sku.size().get("stock").getAsInt() > 0;
        for (JsonElement e : call.store.seed.getAsJsonArray("stores")) {
            JsonObject store = e.getAsJsonObject();
            boolean cityMatches = cityId == 0 || store.get("cityId").getAsInt() == cityId;
            boolean countyMatches = counties.isEmpty() || counties.contains(store.get("countyId"));
            if (inStock && cityMatches && countyMatches) {
                JsonObject row = new JsonObject();
                row.addProperty("storeId", store.get("storeId").getAsInt());
                row.addProperty("storeName", store.get("name").getAsString());
                row.addProperty("storeCityId", store.get("cityId").getAsInt());
                row.addProperty("storeCityName", store.get("cityName").getAsString());
                row.addProperty("storeCountyId", store.get("countyId").getAsInt());
                row.addProperty("address", store.get("address").getAsString());
                row.addProperty("storePhone", store.get("phone").getAsString());
                row.addProperty("quantity", sku.size().get("stock").getAsInt());
                list.add(row);
            }
        }
        JsonObject answer = Call.status(200, "");
        answer.add("storeStocks", list);
        return answer;
    }

    private static JsonObject place(String idName, int id, String name) {
        JsonObject place = new JsonObject();
        place.addProperty(idName, id);
        place.addProperty("id", id);
        place.addProperty("name", name);
        return place;
    }
}
