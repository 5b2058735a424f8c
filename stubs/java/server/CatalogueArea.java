/*
 * STAND-IN server (see StubServer), area A3 (catalogue): product lists by category, product
 * group, campaign (discounted) or search text, with sort, colour/size filters, price range and
 * paging, all computed over the seed's products (one card per colour).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

final class CatalogueArea implements Areas.Area {
    static final int PAGE_SIZE = 20;
    private static final String[][] SORTS = {
            {"recommended", "Recomandate"}, {"price-asc", "Preț crescător"}, {"price-desc", "Preț descrescător"}};

    @Override
    public void register(Routes routes) {
        routes.post("v1/products.json", call -> list(call, false));
        routes.post("v1/getAllProductsByProductGroup.json", call -> list(call, false));
        routes.post("v1/campaignProducts.json", call -> list(call, true));
    }

    /** BaseProductsEntity for the request's category / product group / search text. */
    static JsonObject list(Call call, boolean campaign) {
        Store store = call.store;
        int categoryId = call.integer(0, "categoryId");
        int groupId = call.integer(0, "productGroupId");
        String search = call.str("searchText");
        boolean discountedOnly = campaign || "true".equals(call.str("filterDiscountedProducts"));
        Map<String, Set<String>> selected = selectedFilters(call.body.getAsJsonArray("filters"));

        List<JsonObject[]> found = new ArrayList<>();
        for (JsonObject[] entry : store.allOptions()) {
            JsonObject model = entry[0], option = entry[1];
            if (categoryId != 0 && model.get("categoryId").getAsInt() != categoryId && parentOf(store, model) != categoryId) {
                continue;
            }
            if (groupId != 0 && parentGroup(store, model) != groupId) {
                continue;
            }
            if (search != null && !search.isBlank() && !(model.get("title").getAsString() + " " + option.get("name").getAsString()
                    + " " + model.get("categoryName").getAsString()).toLowerCase(Locale.ROOT).contains(search.toLowerCase(Locale.ROOT).trim())) {
                continue;
            }
            Double old = Catalogue.oldPrice(option);
            if (discountedOnly && (old == null || old <= Catalogue.price(option))) {
                continue;
            }
            found.add(entry);
        }
        // Filters are offered over what the category/search holds, before price and filter choice.
        JsonArray filters = filters(found, selected);
        double min = found.stream().mapToDouble(e -> Catalogue.price(e[1])).min().orElse(0);
        double max = found.stream().mapToDouble(e -> Catalogue.price(e[1])).max().orElse(0);
        int minPrice = call.integer(Integer.MIN_VALUE, "minPrice"), maxPrice = call.integer(Integer.MAX_VALUE, "maxPrice");
        found.removeIf(e -> Catalogue.price(e[1]) < minPrice || Catalogue.price(e[1]) > maxPrice
                || !keep(selected.get("color"), e[1].get("name").getAsString())
                || !keep(selected.get("size"), sizes(e[1])));
        String sort = call.str("sort");
        if ("price-asc".equals(sort)) {
            found.sort(Comparator.comparingDouble(e -> Catalogue.price(e[1])));
        } else if ("price-desc".equals(sort)) {
            found.sort(Comparator.comparingDouble((JsonObject[] e) -> Catalogue.price(e[1])).reversed());
        }
        int page = Math.max(1, call.integer(1, "page"));
        JsonArray products = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(found.size(), page * PAGE_SIZE); i++) {
            products.add(Catalogue.card(call, found.get(i)[0], found.get(i)[1]));
        }
        JsonArray sorts = new JsonArray();
        for (int i = 0; i < SORTS.length; i++) {
            JsonObject option = new JsonObject();
            option.addProperty("id", i + 1);
            option.addProperty("key", SORTS[i][0]);
            option.addProperty("value", SORTS[i][1]);
            option.addProperty("selectedMessage", SORTS[i][1]);
            sorts.add(option);
        }
        JsonObject answer = new JsonObject();
        answer.add("products", products);
        answer.add("sortingOptions", sorts);
        answer.addProperty("isDiscountedProducts", discountedOnly);
        answer.add("filters", filters);
        answer.add("selectedFiltersInfo", new JsonObject());
        answer.addProperty("categoryTitle", categoryTitle(store, categoryId, search));
        answer.addProperty("itemCount", found.size());
        answer.addProperty("minPrice", (int) Math.floor(min));
        answer.addProperty("maxPrice", (int) Math.ceil(max));
        answer.addProperty("filterDiscountedProductsJustSelected", false);
        return answer;
    }

    private static boolean keep(Set<String> wanted, String value) {
        return wanted == null || wanted.isEmpty() || wanted.contains(value);
    }

    private static boolean keep(Set<String> wanted, List<String> values) {
        return wanted == null || wanted.isEmpty() || values.stream().anyMatch(wanted::contains);
    }

    private static List<String> sizes(JsonObject option) {
        List<String> values = new ArrayList<>();
        for (JsonElement size : option.getAsJsonArray("sizes")) {
            if (size.getAsJsonObject().get("stock").getAsInt() > 0) {
                values.add(size.getAsJsonObject().get("value").getAsString());
            }
        }
        return values;
    }

    /** Chosen filter item titles by filterId, from the request's filters. */
    private static Map<String, Set<String>> selectedFilters(JsonArray filters) {
        Map<String, Set<String>> selected = new LinkedHashMap<>();
        if (filters == null) {
            return selected;
        }
        for (JsonElement f : filters) {
            JsonObject filter = f.getAsJsonObject();
            Set<String> titles = new TreeSet<>();
            JsonArray items = filter.getAsJsonArray("filterItems");
            for (JsonElement i : items == null ? new JsonArray() : items) {
                JsonObject item = i.getAsJsonObject();
                if ((item.has("isSelected") && item.get("isSelected").getAsBoolean())
                        || "selected".equalsIgnoreCase(Store.text(item, "filterItemStatus"))) {
                    titles.add(Store.text(item, "title"));
                }
            }
            selected.put(Store.text(filter, "filterId"), titles);
        }
        return selected;
    }

    /** Colour and size filters with the count of cards that hold each value. */
    private static JsonArray filters(List<JsonObject[]> found, Map<String, Set<String>> selected) {
        Map<String, Integer> colors = new LinkedHashMap<>(), sizes = new LinkedHashMap<>();
        for (JsonObject[] e : found) {
            colors.merge(e[1].get("name").getAsString(), 1, Integer::sum);
            for (String size : sizes(e[1])) {
                sizes.merge(size, 1, Integer::sum);
            }
        }
        JsonArray filters = new JsonArray();
        filters.add(filter("color", "Culoare", 1, colors, selected.get("color")));
        filters.add(filter("size", "Mărime", 2, sizes, selected.get("size")));
        return filters;
    }

    private static JsonObject filter(String id, String title, int order, Map<String, Integer> counts, Set<String> chosen) {
        JsonArray items = new JsonArray();
        int value = 0;
        for (Map.Entry<String, Integer> count : counts.entrySet()) {
            JsonObject item = new JsonObject();
            boolean on = chosen != null && chosen.contains(count.getKey());
            item.addProperty("title", count.getKey());
            item.addProperty("value", ++value);
            item.addProperty("quantity", count.getValue());
            item.addProperty("instanceType", id);
            item.addProperty("isSelected", on);
            item.addProperty("filterItemStatus", on ? "selected" : "none");
            items.add(item);
        }
        JsonObject filter = new JsonObject();
        filter.addProperty("filterId", id);
        filter.addProperty("title", title);
        filter.addProperty("displayOrder", order);
        filter.addProperty("filterType", "multiple");
        filter.addProperty("instanceType", id);
        filter.addProperty("justSelected", false);
        filter.add("filterItems", items);
        return filter;
    }

    static int parentOf(Store store, JsonObject model) {
        int id = model.get("categoryId").getAsInt();
        for (JsonElement c : store.seed.getAsJsonArray("categories")) {
            for (JsonElement sub : c.getAsJsonObject().getAsJsonArray("subCategories")) {
                if (sub.getAsJsonObject().get("id").getAsInt() == id) {
                    return c.getAsJsonObject().get("id").getAsInt();
                }
            }
        }
        return 0;
    }

    private static int parentGroup(Store store, JsonObject model) {
        int parent = parentOf(store, model);
        for (JsonElement c : store.seed.getAsJsonArray("categories")) {
            if (c.getAsJsonObject().get("id").getAsInt() == parent) {
                return c.getAsJsonObject().get("productGroupId").getAsInt();
            }
        }
        return 0;
    }

    private static String categoryTitle(Store store, int categoryId, String search) {
        for (JsonElement c : store.seed.getAsJsonArray("categories")) {
            JsonObject category = c.getAsJsonObject();
            if (category.get("id").getAsInt() == categoryId) {
                return category.get("title").getAsString();
            }
            for (JsonElement sub : category.getAsJsonArray("subCategories")) {
                if (sub.getAsJsonObject().get("id").getAsInt() == categoryId) {
                    return sub.getAsJsonObject().get("title").getAsString();
                }
            }
        }
        return search;
    }
}
