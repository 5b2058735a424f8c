/*
 * STAND-IN server (see StubServer), area A14 (Evam events): the stream endpoint keeps every event
 * the app posts, in arrival order, in Store.streamEvents.
 */
package server;

import com.google.gson.JsonObject;

final class EvamArea implements Areas.Area {
    @Override
    public void register(Routes routes) {
        // The app's base-URL interceptor puts the stream URL's whole path after the base URL's
        // path, so only the last segment is matched.
        routes.post("PostStreamData", EvamArea::post);
    }

    /** BaseEntity: status 200 for an event body, 400 when there is none. */
    static JsonObject post(Call call) {
        if (call.body.size() == 0) {
            return Call.status(400, "Empty event");
        }
        call.store.streamEvents.add(call.body);
        return Call.status(200, "OK");
    }
}
