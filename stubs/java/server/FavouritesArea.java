/*
 * STAND-IN server (see StubServer), area A13 (favourites): add, remove or toggle a colour
 * (optionId) in the asker's favourites, list them as product cards, and link to the list.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

final class FavouritesArea implements Areas.Area {
    @Override
    public void register(Routes routes) {
        routes.post("v1/addOrRemoveToFavorite.json", call -> change(call, null));
        routes.post("v1/add-favorite", call -> change(call, true));
        routes.post("v1/remove-favorite", call -> change(call, false));
        routes.post("v1/getFavoriteList.json", FavouritesArea::list);
        routes.post("v1/getFavoriteListShareUrl.json", FavouritesArea::shareUrl);
    }

    /** AddOrRemoveFavoriteEntitiy: data is a myFavorites with the new state and count. */
    static JsonObject change(Call call, Boolean add) {
        int optionId = call.integer(0, "optionId", "productId", "itemId", "id");
        if (call.store.option(optionId) == null) {
            return Call.status(404, "Produsul nu a fost găsit");
        }
        LinkedHashSet<Integer> favourites = call.store.favourites(call.owner());
        boolean on = add != null ? add : !favourites.contains(optionId);
        if (on) {
            favourites.add(optionId);
        } else {
            favourites.remove(optionId);
        }
        JsonObject data = new JsonObject();
        data.addProperty("favourited", on);
        data.addProperty("favListItemCount", favourites.size());
        data.addProperty("favouriteCountExceeded", false);
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return answer;
    }

    /** FavoritesEntity: the asker's favourite list, newest first. */
    static JsonObject list(Call call) {
        JsonArray cards = new JsonArray();
        List<Integer> newestFirst = new ArrayList<>(call.store.favourites(call.owner()));
        Collections.reverse(newestFirst);
        for (int optionId : newestFirst) {
            JsonObject[] found = call.store.option(optionId);
            cards.add(Catalogue.card(call, found[0], found[1]));
        }
        JsonObject data = new JsonObject();
        data.addProperty("favoriteListId", call.store.favouriteListId(call.owner()));
        data.add("favourites", cards);
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return answer;
    }

    /** GetFavoriteListShareUrlEntity: a link to the asked list, which must be the asker's own. */
    static JsonObject shareUrl(Call call) {
        int listId = call.integer(0, "favoriteListId");
        if (listId != call.store.favouriteListId(call.owner())) {
            return Call.status(404, "Lista nu a fost găsită");
        }
        JsonObject data = new JsonObject();
        data.addProperty("favoriteListUrl", call.serverUrl() + "favorites/" + listId);
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return answer;
    }
}
