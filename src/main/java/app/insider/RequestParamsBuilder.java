package app.insider;

import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

/**
 * The "q" query of the CDN endpoints: the request's fields as JSON, with the image scale the
 * caller picked for the screen density, Base64-encoded with the given flags.
 */
public final class RequestParamsBuilder {
    private final int flags;

    public RequestParamsBuilder(int flags) {
        this.flags = flags;
    }

    public String build(Object request, String scale) {
        JsonObject json = new Gson().toJsonTree(request).getAsJsonObject();
        json.addProperty("scale", scale);
        return Base64.encodeToString(json.toString().getBytes(StandardCharsets.UTF_8), flags);
    }
}
