/*
 * STAND-IN server (see StubServer), area A2 (home): guest session start (initialize), the
 * basket and favourite counts (e-commerce summary), banners and categories.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

final class HomeArea implements Areas.Area {
    @Override
    public void register(Routes routes) {
        routes.post("v3/initialize.json", HomeArea::initialize);
        routes.get("v1/getECommerceSummary.json", HomeArea::summary);
        routes.get("v3/banners.json", HomeArea::banners);
        routes.get("v2/categories.json", HomeArea::categories);
    }

    /**
     * InitializationEntity. A signed-in session (sessionToken) answers its customer; a guest keeps
     * the guest session it sends, or gets a new one.
     */
    static JsonObject initialize(Call call) {
        Store store = call.store;
        Store.Customer customer = call.customer();
        if (customer == null) {
            customer = store.customerBySession(call.str("sessionToken"));
        }
        String guest = StartArea.orDefault(call.str("guestSessionId"), StartArea.orDefault(call.header("guestSessionId"), ""));
        if (guest.isEmpty()) {
            guest = UUID.randomUUID().toString();
        }
        store.guests.add(guest);
        String owner = customer != null ? "c" + customer.id : "g" + guest;
        JsonObject answer = new JsonObject();
        answer.addProperty("guestSessionId", guest);
        answer.addProperty("shoppingCartItemCount", store.basket(owner).count());
        answer.addProperty("favListItemCount", store.favourites(owner).size());
        answer.addProperty("customerId", customer == null ? null : customer.id);
        answer.add("customer", customer == null ? null : customer.profile.deepCopy());
        return answer;
    }

    /** ECommerceSummaryEntity: counts and favourite list of whoever asks. */
    static JsonObject summary(Call call) {
        String owner = call.owner();
        JsonObject answer = new JsonObject();
        answer.addProperty("shoppingCartItemCount", call.store.basket(owner).count());
        answer.addProperty("favListItemCount", call.store.favourites(owner).size());
        answer.addProperty("favoriteListId", call.store.favouriteListId(owner));
        return answer;
    }

    /** BannerEntity. */
    static JsonObject banners(Call call) {
        JsonObject answer = new JsonObject();
        answer.add("bannersCreationDate", call.store.seed.getAsJsonObject("config").get("bannersCreationDate"));
        answer.add("banners", call.store.seed.getAsJsonArray("banners").deepCopy());
        answer.add("omniBanners", deliveryBanners(call));
        answer.add("showcases", new JsonArray());
        answer.add("horizontalShowCases", new JsonArray());
        return answer;
    }

    /**
     * The delivery-mode banners (OmniBanner): one for each mode that the config's deliverySettings
     * turn on, collect in store (clickAndCollect) and fast delivery from a store (fastDelivery).
     */
    static JsonArray deliveryBanners(Call call) {
        JsonObject settings = call.store.seed.getAsJsonObject("config").getAsJsonObject("deliverySettings");
        JsonArray banners = new JsonArray();
        String[][] modes = {{"clickAndCollect", "CLICK_AND_COLLECT_BANNER"}, {"fastDelivery", "FAST_DELIVERY_BANNER"}};
        for (String[] mode : modes) {
            JsonObject setting = settings.getAsJsonObject(mode[0]);
            if (setting != null && setting.has("status") && setting.get("status").getAsBoolean()) {
                JsonObject banner = new JsonObject();
                banner.addProperty("id", banners.size() + 1);
                banner.addProperty("displayOrder", banners.size() + 1);
                banner.add("name", setting.get("name"));
                banner.addProperty("imageUrl", "");
                banner.addProperty("instanceType", mode[1]);
                banner.addProperty("showCase", false);
                banner.addProperty("url", "");
                banners.add(banner);
            }
        }
        return banners;
    }

    /** CategoryEntity: the category tree, a home page tile for each top category (by product group), the menu. */
    static JsonObject categories(Call call) {
        JsonArray categories = new JsonArray();
        JsonArray home = new JsonArray();
        JsonArray menu = new JsonArray();
        for (JsonElement e : call.store.seed.getAsJsonArray("categories")) {
            JsonObject category = category(e.getAsJsonObject());
            categories.add(category);
            JsonObject tile = new JsonObject();
            tile.add("id", category.get("id"));
            tile.add("categoryId", category.get("id"));
            JsonArray tiles = new JsonArray();
            tiles.add(tile);
            JsonObject group = new JsonObject();
            group.add("categories", tiles);
            group.add("groupId", category.get("productGroupId"));
            home.add(group);
            JsonObject item = new JsonObject();
            item.add("id", category.get("id"));
            item.add("categoryId", category.get("id"));
            menu.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.add("categories", categories);
        answer.add("homePageCategories", home);
        answer.add("menuCategories", menu);
        return answer;
    }

    private static JsonObject category(JsonObject seed) {
        JsonObject c = seed.deepCopy();
        c.addProperty("isOutlet", seed.has("isOutlet") && seed.get("isOutlet").getAsBoolean());
        c.addProperty("isSegmented", false);
        c.addProperty("hasGetAllButton", true);
        c.addProperty("categoryPageImageUrl", "");
        c.addProperty("homePageImageUrl", "");
        JsonArray subs = new JsonArray();
        if (seed.has("subCategories")) {
            for (JsonElement sub : seed.getAsJsonArray("subCategories")) {
                JsonObject s = category(sub.getAsJsonObject());
                s.addProperty("type", "category");
                subs.add(s);
            }
        }
        c.add("subCategories", subs);
        return c;
    }
}
