/*
 * STAND-IN server (see StubServer), area A9 (profile addresses): the asker's addresses - add,
 * change, delete, list - in the cities and districts of the seed's "places" (which DeliveryArea
 * answers), and those places as the address form's entities (city 3, county 4, neighbourhood 11).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

final class AddressArea implements Areas.Area {
    static final int SAME_ADDRESS = 2002;

    @Override
    public void register(Routes routes) {
        routes.get("v3/customerAddresses.json", AddressArea::list);
        routes.post("v2/customerAddressesByDeliveryMethod.json", AddressArea::list);
        for (String path : new String[] {"v4/insertCustomerAddress.json", "v5/insertCustomerAddress.json", "v2/insertFastDeliveryAddress.json"}) {
            routes.post(path, call -> save(call, false));
        }
        routes.post("v4/updateCustomerAddress.json", call -> save(call, true));
        routes.post("v5/updateCustomerAddress.json", call -> save(call, true));
        routes.get("v2/entityListByParentId.json", AddressArea::entities);
        routes.post("v3/deleteCustomerAddress.json", call -> {
            int id = call.integer(0, "customerAddressId", "addressId", "id", "Id");
            call.store.addresses(call.owner()).removeIf(a -> a.get("id").getAsInt() == id);
            return list(call);
        });
    }

    private static JsonObject named(String idKey, int id, String name) {
        JsonObject o = new JsonObject();
        o.addProperty(idKey, id);
        o.addProperty("id", id);
        o.addProperty("name", name);
        o.addProperty("selected", false);
        return o;
    }

    static JsonObject city(Store store, int cityId) {
        for (JsonElement c : store.seed.getAsJsonArray("places")) {
            if (c.getAsJsonObject().get("cityId").getAsInt() == cityId) {
                return c.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonObject county(JsonObject city, int countyId) {
        for (JsonElement c : city == null ? new JsonArray() : city.getAsJsonArray("counties")) {
            if (c.getAsJsonObject().get("countyId").getAsInt() == countyId) {
                return c.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject entity(int id, int typeId, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("addressEntityId", id);
        o.addProperty("addressEntityTypeId", typeId);
        o.addProperty("name", name);
        return o;
    }

    /** GlobalAddressEntity: the cities (type 3), a city's counties (4) or a county's neighbourhoods (11). */
    static JsonObject entities(Call call) {
        int type = call.integer(0, "entityTypeId");
        int parent = call.integer(0, "parentId");
        JsonArray list = new JsonArray();
        for (JsonElement c : call.store.seed.getAsJsonArray("places")) {
            JsonObject city = c.getAsJsonObject();
            if (type == 3) {
                list.add(entity(city.get("cityId").getAsInt(), 3, city.get("name").getAsString()));
            }
            for (JsonElement k : city.getAsJsonArray("counties")) {
                JsonObject county = k.getAsJsonObject();
                if (type == 4 && city.get("cityId").getAsInt() == parent) {
                    list.add(entity(county.get("countyId").getAsInt(), 4, county.get("name").getAsString()));
                }
                for (JsonElement n : county.getAsJsonArray("neighbourhoods")) {
                    if (type == 11 && county.get("countyId").getAsInt() == parent) {
                        list.add(entity(n.getAsJsonObject().get("id").getAsInt(), 11, n.getAsJsonObject().get("name").getAsString()));
                    }
                }
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("locationEntities", list);
        return answer;
    }

    /** The id of the picked entity of a type in the form's addressEntities, else the plain field. */
    private static int picked(Call call, int typeId, String field) {
        if (call.body.has("addressEntities") && call.body.get("addressEntities").isJsonArray()) {
            for (JsonElement e : call.body.getAsJsonArray("addressEntities")) {
                JsonObject o = e.getAsJsonObject();
                if (o.has("addressEntityTypeId") && o.get("addressEntityTypeId").getAsInt() == typeId && o.has("addressEntityId")) {
                    return o.get("addressEntityId").getAsInt();
                }
            }
        }
        return call.integer(0, field);
    }

    /** GetCustomerAddressesEntity. */
    static JsonObject list(Call call) {
        JsonArray list = new JsonArray();
        call.store.addresses(call.owner()).forEach(a -> list.add(a.deepCopy()));
        JsonObject answer = new JsonObject();
        answer.add("customerAddresses", list);
        return answer;
    }

    /** InsertAddressEntity: the address as stored, built from the AddressRequest. */
    static JsonObject save(Call call, boolean update) {
        Store store = call.store;
        List<JsonObject> addresses = store.addresses(call.owner());
        JsonObject city = city(store, picked(call, 3, "cityId"));
        JsonObject county = county(city, picked(call, 4, "countyId"));
        String definition = call.str("addressDefinition");
        if (city == null || county == null || isBlank(call.str("firstname", "firstName")) || isBlank(call.str("lastName"))
                || isBlank(call.str("address"))) {
            return Call.status(400, "Completează numele, orașul, județul și adresa");
        }
        int id = call.integer(0, "customerAddressId");
        JsonObject existing = null;
        for (JsonObject a : addresses) {
            if (a.get("id").getAsInt() == id) {
                existing = a;
            } else if (definition != null && definition.equalsIgnoreCase(a.get("addressDefinition").getAsString())) {
                return Call.status(SAME_ADDRESS, "Ai deja o adresă cu numele " + definition);
            }
        }
        if (update && existing == null) {
            return Call.status(404, "Adresa nu a fost găsită");
        }
        if (!update) {
            id = store.next();
        }
        JsonObject a = new JsonObject();
        a.addProperty("id", id);
        a.addProperty("customerAddressId", id);
        Store.Customer customer = call.customer();
        a.addProperty("customerId", customer == null ? 0 : customer.id);
        a.addProperty("address", call.str("address"));
        a.addProperty("addressDefinition", definition == null ? "" : definition);
        a.addProperty("addressDescription", call.str("address") + ", " + county.get("name").getAsString() + ", " + city.get("name").getAsString());
        boolean corporate = "true".equals(call.str("corporateAddress"));
        a.addProperty("corporateAddress", corporate);
        a.addProperty("addressType", corporate ? "Corporate" : "Individual");
        a.add("city", named("cityId", city.get("cityId").getAsInt(), city.get("name").getAsString()));
        a.add("cityId", city.get("cityId"));
        a.add("cityName", city.get("name"));
        a.add("county", named("countyId", county.get("countyId").getAsInt(), county.get("name").getAsString()));
        a.add("countyId", county.get("countyId"));
        a.add("countyName", county.get("name"));
        // The chosen neighbourhood of the county is the address's district (checkout asks for one);
        // without one, the county is.
        a.add("district", named("districtId", county.get("countyId").getAsInt(), county.get("name").getAsString()));
        for (JsonElement n : county.getAsJsonArray("neighbourhoods")) {
            if (n.getAsJsonObject().get("id").getAsInt() == picked(call, 11, "neighborhoodId")) {
                a.add("district", named("districtId", n.getAsJsonObject().get("id").getAsInt(), n.getAsJsonObject().get("name").getAsString()));
                a.add("districtId", n.getAsJsonObject().get("id"));
                a.add("districtName", n.getAsJsonObject().get("name"));
                a.add("neighborhoodId", n.getAsJsonObject().get("id"));
                a.add("neighborhoodName", n.getAsJsonObject().get("name"));
            }
        }
        a.addProperty("countryId", Integer.parseInt(StartArea.orDefault(call.header("countryId"), "0")));
        a.addProperty("countryCode", "");
        a.addProperty("deliveryMethod", StartArea.orDefault(call.str("deliveryMethod"), "SHIP_TO_CUSTOMER_ADDRESS"));
        a.addProperty("externalReferanceCode", StartArea.orDefault(call.str("externalReferanceCode"), ""));
        a.addProperty("firstName", call.str("firstname", "firstName"));
        a.addProperty("lastName", call.str("lastName"));
        a.addProperty("phoneNumber", StartArea.orDefault(call.str("phoneNumber"), ""));
        a.addProperty("mobilePhoneNumber", StartArea.orDefault(call.str("phoneNumber"), ""));
        a.addProperty("phoneNumberWithoutAreaCode", StartArea.orDefault(call.str("phoneNumber"), ""));
        a.addProperty("phoneAreaCode", call.str("phoneAreaCode"));
        a.addProperty("postalCode", "");
        a.addProperty("shouldSelectable", true);
        a.addProperty("companyName", call.str("companyName"));
        a.addProperty("taxOffice", call.str("taxOffice"));
        a.addProperty("taxNumber", call.str("taxNumber"));
        boolean first = addresses.isEmpty() || addresses.get(0) == existing;
        a.addProperty("isDefaultBillingAddress", first);
        a.addProperty("isDefaultShippingAddress", first);
        a.addProperty("selected", false);
        if (existing != null) {
            addresses.set(addresses.indexOf(existing), a);
        } else {
            addresses.add(a);
        }
        JsonObject answer = new JsonObject();
        answer.add("address", a.deepCopy());
        return answer;
    }

    private static boolean isBlank(String s) {
        return s == null || s.isBlank();
    }
}
