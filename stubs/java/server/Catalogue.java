/*
 * STAND-IN server (see StubServer): product JSON shared by the areas - a list card in the shape
 * of the app's model.product.Product, and a detail in the shape of productDetail.ProductModel -
 * computed from the seed's models, colours (options) and sizes with their live stock.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;

public final class Catalogue {
    private Catalogue() {}

    public static double price(JsonObject option) {
        return option.get("price").getAsDouble();
    }

    public static Double oldPrice(JsonObject option) {
        JsonElement old = option.get("oldPrice");
        return old == null || old.isJsonNull() ? null : old.getAsDouble();
    }

    public static int stock(JsonObject option) {
        int total = 0;
        for (JsonElement size : option.getAsJsonArray("sizes")) {
            total += size.getAsJsonObject().get("stock").getAsInt();
        }
        return total;
    }

    /** The option's pictures; one without any in the seed shows one blank picture (the placeholder art). */
    private static JsonArray images(JsonObject option) {
        JsonArray images = option.getAsJsonArray("images");
        if (images == null) {
            images = new JsonArray();
            images.add("");
        }
        return images.deepCopy();
    }

    /** A list card (model.product.Product). */
    public static JsonObject card(Call call, JsonObject model, JsonObject option) {
        Store store = call.store;
        int optionId = option.get("optionId").getAsInt();
        double price = price(option);
        Double old = oldPrice(option);
        JsonObject p = new JsonObject();
        p.addProperty("reviewCount", 0);
        p.addProperty("avgScore", 0);
        JsonArray images = images(option);
        p.addProperty("imageUrl", images.isEmpty() ? "" : images.get(0).getAsString());
        p.add("imageUrlList", images);
        p.addProperty("oldPrice", old == null ? null : store.money(old));
        p.addProperty("originalOldPrice", old);
        p.addProperty("title", model.get("title").getAsString() + " - " + option.get("name").getAsString());
        p.addProperty("brandName", model.get("brand").getAsString());
        p.addProperty("price", store.money(price));
        p.addProperty("originalPrice", price);
        p.addProperty("discounted", old != null && old > price);
        p.add("badges", new JsonArray());
        p.add("tulparBadges", new JsonArray());
        boolean favourite = store.favourites(call.owner()).contains(optionId);
        p.addProperty("favourite", favourite);
        p.addProperty("isLiked", favourite);
        p.addProperty("modelId", model.get("modelId").getAsInt());
        p.addProperty("modelCode", model.get("modelCode").getAsString());
        p.addProperty("optionId", optionId);
        p.addProperty("productCode", model.get("modelCode").getAsString() + "-" + optionId);
        p.addProperty("productGroup", model.get("productGroup").getAsString());
        p.addProperty("outlet", model.has("outlet") && model.get("outlet").getAsBoolean());
        JsonObject category = new JsonObject();
        category.addProperty("id", model.get("categoryId").getAsInt());
        category.addProperty("title", model.get("categoryName").getAsString());
        category.addProperty("isSegmented", false);
        category.addProperty("isEventSent", false);
        p.add("category", category);
        p.addProperty("categoryName", model.get("categoryName").getAsString());
        p.addProperty("stockAvailable", stock(option) > 0);
        p.addProperty("addedToBasket", inBasket(call, optionId));
        p.addProperty("mixAndMatchActiveFlag", inALook(store, optionId));
        p.addProperty("optionColorCount", model.getAsJsonArray("options").size());
        basketDiscounts(store, option, p);
        return p;
    }

    /** The colour's basket price (discountInfo, its price shown in money) and basket percent discount, where the seed gives them. */
    private static void basketDiscounts(Store store, JsonObject option, JsonObject into) {
        if (option.has("discountInfo")) {
            JsonObject info = option.getAsJsonObject("discountInfo").deepCopy();
            info.addProperty("discountedPrice", store.money(info.get("discountedPriceActual").getAsDouble()));
            into.add("discountInfo", info);
        }
        if (option.has("percentDiscountInfo")) {
            into.add("percentDiscountInfo", option.get("percentDiscountInfo").deepCopy());
        }
    }

    /** True when one of the seed's looks holds the option (its card then opens shop the look). */
    private static boolean inALook(Store store, int optionId) {
        for (JsonElement look : store.seed.getAsJsonArray("looks")) {
            for (JsonElement id : look.getAsJsonObject().getAsJsonArray("optionIds")) {
                if (id.getAsInt() == optionId) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean inBasket(Call call, int optionId) {
        for (Store.Item item : call.store.basket(call.owner()).items) {
            if (call.store.sku(item.productId).option().get("optionId").getAsInt() == optionId) {
                return true;
            }
        }
        return false;
    }

    /** The detail of one model with the given colour selected (productDetail.ProductModel). */
    public static JsonObject productModel(Call call, JsonObject model, JsonObject selected) {
        Store store = call.store;
        int selectedId = selected.get("optionId").getAsInt();
        JsonObject m = new JsonObject();
        m.addProperty("brand", model.get("brand").getAsString());
        m.addProperty("categoryName", model.get("categoryName").getAsString());
        m.add("compositions", model.has("compositions") ? model.get("compositions").deepCopy() : new JsonObject());
        m.addProperty("isFavourite", store.favourites(call.owner()).contains(selectedId));
        m.addProperty("isInstallmentRestricted", false);
        m.addProperty("isNew", false);
        m.addProperty("isOutlet", model.has("outlet") && model.get("outlet").getAsBoolean());
        m.addProperty("modelCode", model.get("modelCode").getAsString());
        m.addProperty("productCode", model.get("modelCode").getAsString() + "-" + selectedId);
        m.addProperty("modelDescription", model.get("description").getAsString());
        m.addProperty("modelId", model.get("modelId").getAsInt());
        JsonArray options = new JsonArray();
        for (JsonElement e : model.getAsJsonArray("options")) {
            JsonObject option = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("iconImage", "");
            o.addProperty("otherIconImage", "");
            o.addProperty("isExhausted", stock(option) == 0);
            o.add("badges", new JsonArray());
            o.add("tulparBadges", new JsonArray());
            o.addProperty("isSelected", option == selected);
            o.addProperty("name", option.get("name").getAsString());
            o.addProperty("mainColorName", option.get("name").getAsString());
            o.addProperty("optionId", option.get("optionId").getAsInt());
            o.add("optionDescriptions", new JsonArray());
            basketDiscounts(store, option, o);
            options.add(o);
        }
        m.add("options", options);
        JsonArray pictures = new JsonArray();
        for (JsonElement image : images(selected)) {
            JsonObject picture = new JsonObject();
            picture.addProperty("isDefault", pictures.isEmpty());
            for (String size : new String[] {"largeImage", "mediumImage", "extraMediumImage", "extraLargeImage"}) {
                picture.add(size, image);
            }
            pictures.add(picture);
        }
        m.add("pictures", pictures);
        m.add("price", price(store, selected));
        m.addProperty("productGroup", model.get("productGroup").getAsString());
        m.add("productMessages", new JsonArray());
        m.add("properties", model.has("properties") ? model.get("properties").deepCopy() : new JsonObject());
        m.addProperty("isAdded", inBasket(call, selectedId));
        JsonArray sizes = new JsonArray();
        int order = 0;
        for (JsonElement e : selected.getAsJsonArray("sizes")) {
            JsonObject size = e.getAsJsonObject();
            int stock = size.get("stock").getAsInt();
            JsonObject s = new JsonObject();
            s.addProperty("displayOrder", order++);
            s.add("heights", new JsonArray());
            s.addProperty("isExist", stock > 0);
            s.addProperty("productId", size.get("productId").getAsInt());
            s.addProperty("sizeId", size.get("sizeId").getAsInt());
            s.addProperty("stock", stock);
            s.addProperty("totalStock", stock);
            s.addProperty("urunId", size.get("productId").getAsInt());
            s.addProperty("value", size.get("value").getAsString());
            sizes.add(s);
        }
        m.add("sizes", sizes);
        m.addProperty("title", model.get("title").getAsString() + " - " + selected.get("name").getAsString());
        m.addProperty("modelTitle", model.get("title").getAsString());
        m.addProperty("isBodySizeExist", false);
        if (model.has("healthyTouch")) {
            m.addProperty("healtyTouchUrl", call.serverUrl() + "healthy-touch/" + model.get("modelId").getAsInt());
        }
        if (model.has("sizeChart")) {
            m.addProperty("sizeChartLink", call.serverUrl() + "size-chart/" + model.get("categoryId").getAsInt());
        }
        m.add("findBodySizeResult", model.get("findBodySizeResult"));
        return m;
    }

    private static JsonObject price(Store store, JsonObject option) {
        double price = price(option);
        Double old = oldPrice(option);
        JsonObject p = new JsonObject();
        boolean discounted = old != null && old > price;
        p.addProperty("discountRatio", discounted ? String.format(Locale.ROOT, "%%%d", Math.round(100 * (old - price) / old)) : null);
        p.addProperty("firstPrice", discounted ? store.money(old) : null);
        // The list price, before any discount, as the app reports a product's unit price.
        p.addProperty("originalfirstPrice", discounted ? old : price);
        p.addProperty("price", store.money(price));
        p.addProperty("originalPrice", price);
        p.addProperty("installmentPrice", store.money(price));
        p.addProperty("originalInstallmentPrice", price);
        return p;
    }
}
