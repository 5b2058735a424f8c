/*
 * STAND-IN server (see StubServer), area A2 (home and delivery mode): the places where a store
 * can collect or deliver (cities, districts, neighbourhoods, from the seed's "places" and
 * "stores"), the stores of a place, and the signed-in customer's last order statuses (the seed's
 * "orders" and the orders placed since the start).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class DeliveryArea implements Areas.Area {
    @Override
    public void register(Routes routes) {
        routes.get("v2/getWarehouseSelectableCities.json", call -> cities(call, true));
        routes.post("v2/cities.json", call -> cities(call, call.integer(0, "hasStore") == 1));
        routes.post("v1/getWarehouseSelectableCounties.json", call -> counties(call, true));
        routes.post("v1/counties.json", call -> counties(call, call.integer(0, "hasStore") == 1));
        routes.post("v1/streets.json", DeliveryArea::streets);
        routes.post("v1/getWarehouseSelectableStores.json", DeliveryArea::stores);
        routes.post("v2/getWarehouseFastDeliveryStores.json", DeliveryArea::fastDeliveryStore);
        routes.post("v1/getCustomerOrderStatusSummary.json", DeliveryArea::orderStatusSummary);
        routes.get("v1/isDistrictActive.json", DeliveryArea::neighbourhoodsActive);
    }

    /** NeighborhoodAvailableEntity: neighbourhoods are asked for when any district has some. */
    static JsonObject neighbourhoodsActive(Call call) {
        boolean active = false;
        for (JsonElement c : places(call)) {
            for (JsonElement county : c.getAsJsonObject().getAsJsonArray("counties")) {
                active |= !county.getAsJsonObject().getAsJsonArray("neighbourhoods").isEmpty();
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("isDistrictActive", active);
        return answer;
    }

    private static JsonArray places(Call call) {
        return call.store.seed.getAsJsonArray("places");
    }

    private static boolean hasStore(Call call, int cityId, Integer countyId) {
        for (JsonElement e : call.store.seed.getAsJsonArray("stores")) {
            JsonObject store = e.getAsJsonObject();
            if (store.get("cityId").getAsInt() == cityId
                    && (countyId == null || store.get("countyId").getAsInt() == countyId)) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject place(int id, String idName, String name) {
        JsonObject place = new JsonObject();
        place.addProperty("id", id);
        place.addProperty(idName, id);
        place.addProperty("name", name);
        return place;
    }

    /** CityEntity / WareHouseCitiesEntity: every city, or only those with a store. */
    static JsonObject cities(Call call, boolean withStoreOnly) {
        JsonArray cities = new JsonArray();
        for (JsonElement e : places(call)) {
            JsonObject city = e.getAsJsonObject();
            int cityId = city.get("cityId").getAsInt();
            if (!withStoreOnly || hasStore(call, cityId, null)) {
                cities.add(place(cityId, "cityId", city.get("name").getAsString()));
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("cities", cities);
        return answer;
    }

    private static JsonObject city(Call call, int cityId) {
        for (JsonElement e : places(call)) {
            if (e.getAsJsonObject().get("cityId").getAsInt() == cityId) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** CountyEntity / WareHouseCountiesEntity: the districts of the asked city. */
    static JsonObject counties(Call call, boolean withStoreOnly) {
        int cityId = call.integer(0, "cityId");
        JsonObject city = city(call, cityId);
        if (city == null) {
            return Call.status(404, "Unknown city " + cityId);
        }
        JsonArray counties = new JsonArray();
        for (JsonElement e : city.getAsJsonArray("counties")) {
            JsonObject county = e.getAsJsonObject();
            int countyId = county.get("countyId").getAsInt();
            if (!withStoreOnly || hasStore(call, cityId, countyId)) {
                counties.add(place(countyId, "countyId", county.get("name").getAsString()));
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("counties", counties);
        return answer;
    }

    /** NeighborhoodEntity: the neighbourhoods of the asked district. */
    static JsonObject streets(Call call) {
        int countyId = call.integer(0, "countyId", "districtId");
        JsonArray streets = new JsonArray();
        for (JsonElement c : places(call)) {
            for (JsonElement e : c.getAsJsonObject().getAsJsonArray("counties")) {
                JsonObject county = e.getAsJsonObject();
                if (county.get("countyId").getAsInt() == countyId) {
                    for (JsonElement n : county.getAsJsonArray("neighbourhoods")) {
                        JsonObject street = place(n.getAsJsonObject().get("id").getAsInt(), "streetId",
                                n.getAsJsonObject().get("name").getAsString());
                        streets.add(street);
                    }
                }
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("streets", streets);
        return answer;
    }

    /** A seed store in the shape of the warehouse Store model. */
    private static JsonObject store(JsonObject seedStore) {
        JsonObject store = new JsonObject();
        store.add("name", seedStore.get("name"));
        store.add("address", seedStore.get("address"));
        store.add("storePhone", seedStore.get("phone"));
        store.addProperty("storeCode", "S" + seedStore.get("storeId").getAsInt());
        store.add("storeCityId", seedStore.get("cityId"));
        store.add("storeCityName", seedStore.get("cityName"));
        store.add("storeCountyId", seedStore.get("countyId"));
        store.add("storeCountyName", seedStore.get("countyName"));
        store.addProperty("storeNeighborhoodId", 0);
        store.addProperty("storeNeighborhoodName", "");
        store.add("warehouseGroupId", seedStore.get("storeId"));
        store.addProperty("warehouseTypeId", "1");
        store.addProperty("deliveryTime", 120);
        store.addProperty("priority", 1);
        return store;
    }

    private static JsonArray storesOf(Call call) {
        int cityId = call.integer(0, "cityId");
        int countyId = call.integer(0, "countyId");
        JsonArray stores = new JsonArray();
        for (JsonElement e : call.store.seed.getAsJsonArray("stores")) {
            JsonObject seedStore = e.getAsJsonObject();
            if (seedStore.get("cityId").getAsInt() == cityId
                    && (countyId == 0 || seedStore.get("countyId").getAsInt() == countyId)) {
                stores.add(store(seedStore));
            }
        }
        return stores;
    }

    /** WareHouseStoreEntity: the stores of a city (and district); none is status 2044. */
    static JsonObject stores(Call call) {
        JsonArray stores = storesOf(call);
        JsonObject answer = stores.isEmpty() ? Call.status(2044, "No store serves this place") : new JsonObject();
        answer.add("storeList", stores);
        return answer;
    }

    /** WareHouseFastDeliveryStoreEntity: the first store of the place, none is status 2044. */
    static JsonObject fastDeliveryStore(Call call) {
        JsonArray stores = storesOf(call);
        JsonObject answer = stores.isEmpty() ? Call.status(2044, "No store delivers here") : new JsonObject();
        answer.add("store", stores.isEmpty() ? null : stores.get(0));
        return answer;
    }

    /**
     * LastOrderStatusEntity: the signed-in customer's orders with their shipping status, one row
     * each (an order placed here is added to the seed's "orders" as it is placed, its status ids numbers).
     */
    static JsonObject orderStatusSummary(Call call) {
        Store.Customer customer = call.customer();
        if (customer == null) {
            return Call.status(2050, "Session expired");
        }
        JsonArray statuses = new JsonArray();
        JsonArray orders = call.store.seed.getAsJsonArray("orders");
        for (JsonElement e : orders == null ? new JsonArray() : orders) {
            JsonObject order = e.getAsJsonObject();
            if (order.get("customerId").getAsLong() == customer.id) {
                statuses.add(order.deepCopy());
            }
        }
        JsonObject data = new JsonObject();
        data.add("customerOrderStatuses", statuses);
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return answer;
    }
}
