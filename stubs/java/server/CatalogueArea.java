/*
 * STAND-IN server (see StubServer), area A3 (catalogue): product lists by category, product
 * group, campaign (the coupon's category), search text or deep link, with sort, colour/size filters, price
 * range and paging, all computed over the seed's products (one card per colour); outfits
 * ("combines", the seed's looks) as a paged list, one outfit's products, and the outfits that
 * hold a product ("shop the look").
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
        routes.post("v1/products.json", CatalogueArea::list);
        routes.post("v1/getAllProductsByProductGroup.json", CatalogueArea::list);
        routes.post("v1/campaignProducts.json", CatalogueArea::list);
        routes.post("v1/deeplink.json", call -> {
            // A category deeplink names its category in eventData.subCategoryId.
            JsonElement event = call.body.get("eventData");
            if (event != null && event.isJsonObject() && event.getAsJsonObject().has("subCategoryId")) {
                call.body.add("categoryId", event.getAsJsonObject().get("subCategoryId"));
            }
            JsonObject answer = new JsonObject();
            answer.add("data", list(call));
            return answer;
        });
        routes.get("v1/combineList.json", CatalogueArea::combineList);
        routes.get("v1/combineProducts.json", CatalogueArea::combineProducts);
        routes.get("v2/shopthelook-products", CatalogueArea::shopTheLook);
    }

    /** CombineListEntity: the looks of the request's viewKey (all when none matches), paged. */
    static JsonObject combineList(Call call) {
        String viewKey = call.str("viewKey");
        int page = Math.max(1, call.integer(1, "page"));
        int size = Math.max(1, call.integer(PAGE_SIZE, "pageItemCount"));
        List<JsonObject> looks = new ArrayList<>();
        for (JsonElement e : call.store.seed.getAsJsonArray("looks")) {
            looks.add(e.getAsJsonObject());
        }
        List<JsonObject> keyed = looks.stream().filter(l -> java.util.Objects.equals(Store.text(l, "viewKey"), viewKey)).toList();
        JsonArray lookList = new JsonArray();
        List<JsonObject> chosen = keyed.isEmpty() ? looks : keyed;
        for (int i = (page - 1) * size; i < Math.min(chosen.size(), page * size); i++) {
            JsonObject look = chosen.get(i);
            JsonObject media = new JsonObject();
            media.addProperty("lookID", look.get("lookId").getAsInt());
            media.addProperty("isDefault", true);
            media.addProperty("mediaPath", Store.text(look, "image"));
            JsonObject item = new JsonObject();
            item.addProperty("lookId", look.get("lookId").getAsInt());
            item.add("defaultLookMedia", media);
            item.addProperty("descriptionKey", Store.text(look, "title"));
            item.addProperty("relationLookDescription", Store.text(look, "title"));
            JsonObject picture = new JsonObject();
            picture.addProperty("isDefault", true);
            picture.addProperty("largeImage", Store.text(look, "image"));
            picture.addProperty("mediumImage", Store.text(look, "image"));
            JsonArray pictures = new JsonArray();
            pictures.add(picture);
            item.add("pictures", pictures);
            lookList.add(item);
        }
        JsonObject groupPage = new JsonObject();
        groupPage.addProperty("navigationText", viewKey);
        groupPage.add("lookList", lookList);
        JsonObject result = new JsonObject();
        result.add("productGroupPage", groupPage);
        return Call.result(result);
    }

    /** BelneToEntity: the cards of one look's products. */
    static JsonObject combineProducts(Call call) {
        int lookId = call.integer(0, "lookId");
        JsonObject look = look(call.store, lookId);
        if (look == null) {
            return Call.status(404, "Combinația nu există");
        }
        JsonArray products = new JsonArray();
        for (JsonElement id : look.getAsJsonArray("optionIds")) {
            JsonObject[] entry = call.store.option(id.getAsInt());
            products.add(Catalogue.card(call, entry[0], entry[1]));
        }
        JsonObject result = new JsonObject();
        result.addProperty("belneToHeaderImageUrl", Store.text(look, "image"));
        result.addProperty("combineProductItemCount", products.size());
        result.addProperty("combineSharingUrl", call.serverUrl() + "combine/" + lookId);
        result.add("combineProducts", products);
        return Call.result(result);
    }

    /** ShopToLookProductsEntity: the other products of the looks that hold the option, with the looks' images. */
    static JsonObject shopTheLook(Call call) {
        int optionId = call.integer(0, "optionId");
        JsonArray products = new JsonArray(), large = new JsonArray(), small = new JsonArray();
        Set<Integer> added = new TreeSet<>();
        for (JsonElement e : call.store.seed.getAsJsonArray("looks")) {
            JsonObject look = e.getAsJsonObject();
            List<Integer> ids = new ArrayList<>();
            look.getAsJsonArray("optionIds").forEach(id -> ids.add(id.getAsInt()));
            if (!ids.contains(optionId)) {
                continue;
            }
            large.add(Store.text(look, "image"));
            small.add(Store.text(look, "image"));
            for (int id : ids) {
                if (id != optionId && added.add(id)) {
                    JsonObject[] entry = call.store.option(id);
                    products.add(Catalogue.card(call, entry[0], entry[1]));
                }
            }
        }
        JsonObject images = new JsonObject();
        images.add("extraLargeImageUrl", large);
        images.add("smallImageUrl", small);
        JsonObject answer = new JsonObject();
        answer.add("products", products);
        answer.add("ImageUrlList", images);
        return answer;
    }

    private static JsonObject look(Store store, int lookId) {
        for (JsonElement e : store.seed.getAsJsonArray("looks")) {
            if (e.getAsJsonObject().get("lookId").getAsInt() == lookId) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** BaseProductsEntity for the request's category / product group / search text. */
    static JsonObject list(Call call) {
        Store store = call.store;
        int categoryId = call.integer(0, "categoryId");
        int groupId = call.integer(0, "productGroupId");
        String search = call.str("searchText");
        boolean discountedOnly = "true".equals(call.str("filterDiscountedProducts"));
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
        } else if ("CreateDateDESC".equals(sort)) {
            found.sort(Comparator.comparingInt((JsonObject[] e) -> e[0].get("modelId").getAsInt()).reversed());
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
        // The V2 list's quick filter chips: the list's own filters (the strip shows the first's items).
        JsonObject quick = new JsonObject();
        quick.addProperty("id", 1);
        quick.addProperty("quickFilterName", filters.get(0).getAsJsonObject().get("title").getAsString());
        quick.add("sortingOptions", new JsonArray());
        quick.add("filters", filters.deepCopy());
        answer.add("quickFilterOption", quick);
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

    /** Colour and size filters with the count of cards that hold each value, and the price range. */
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
        // The price range: its bounds go in the request's minPrice/maxPrice; the app shows its
        // min/max fields for the title it reads, "Fiyat".
        JsonObject price = filter("price", "Fiyat", 3, Map.of(), null);
        price.addProperty("instanceType", "PRICE_FILTER");
        filters.add(price);
        return filters;
    }

    private static JsonObject filter(String id, String title, int order, Map<String, Integer> counts, Set<String> chosen) {
        JsonArray items = new JsonArray();
        int value = 0;
        for (Map.Entry<String, Integer> count : counts.entrySet()) {
            JsonObject item = new JsonObject();
            boolean on = chosen != null && chosen.contains(count.getKey());
            item.addProperty("title", count.getKey());
            item.addProperty("customTitle", count.getKey());
            item.addProperty("value", ++value);
            item.addProperty("quantity", count.getValue());
            item.addProperty("instanceType", id);
            item.addProperty("isSelected", on);
            item.addProperty("filterItemStatus", on ? "SELECTED" : "ENABLED");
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

    static String categoryTitle(Store store, int categoryId, String search) {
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
