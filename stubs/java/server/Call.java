/*
 * STAND-IN server (see StubServer): one request as the handlers read it - method, path, query,
 * the headers the app's SupportInterceptor adds (sessionToken, guestSessionId, culture,
 * countryId, ...), the JSON body, and who is asking.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Call {
    public final String method;
    public final String path;
    final String[] segments;
    public final Map<String, String> query = new HashMap<>();
    public final Map<String, String> pathParams = new HashMap<>();
    public final JsonObject body;
    public final Store store;
    /** Whom the call acts for instead of the asker: a guest order's owner (area A10). */
    public String ownerOverride;
    private final Map<String, List<String>> headers;
    private final String host;

    private Call(String method, String path, String rawQuery, Map<String, List<String>> headers, JsonObject body,
                 Store store, String host) {
        this.method = method;
        this.path = path;
        this.segments = segments(path);
        this.headers = headers;
        this.body = body;
        this.store = store;
        this.host = host;
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
                } else if (!pair.isEmpty()) {
                    query.put(decode(pair), "");
                }
            }
        }
    }

    static Call of(HttpExchange exchange, Store store) throws IOException {
        JsonObject body = new JsonObject();
        String form = null;
        try (InputStream in = exchange.getRequestBody()) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                body = JsonParser.parseString(text).getAsJsonObject();
            } else if (String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type")).startsWith("application/x-www-form-urlencoded")) {
                form = text;
            }
        }
        String host = exchange.getRequestHeaders().getFirst("Host");
        Call call = new Call(exchange.getRequestMethod(), exchange.getRequestURI().getRawPath(),
                exchange.getRequestURI().getRawQuery(), exchange.getRequestHeaders(), body, store, host);
        // A posted form (a web page's, such as Corvus's hosted page) is read like the query.
        if (form != null) {
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    call.query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return call;
    }

    /** Decoded, trimmed, non-empty path segments. */
    static String[] segments(String path) {
        return java.util.Arrays.stream(path.split("/")).map(s -> decode(s).trim()).filter(s -> !s.isEmpty())
                .toArray(String[]::new);
    }

    private static String decode(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    public String header(String name) {
        for (Map.Entry<String, List<String>> e : headers.entrySet()) {
            if (e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) {
                return e.getValue().get(0);
            }
        }
        return null;
    }

    /** This server's own base URL as the app reached it. */
    public String serverUrl() {
        return "http://" + (host == null ? "127.0.0.1" : host) + "/";
    }

    public String culture() {
        String culture = header("culture");
        return culture == null || culture.isEmpty() ? store.defaultCulture() : culture;
    }

    /** The signed-in customer (by the sessionToken header), or null for a guest. */
    public Store.Customer customer() {
        return store.customerBySession(header("sessionToken"));
    }

    /** The key of whoever asks: a customer, else the guest session, else the device. */
    public String owner() {
        if (ownerOverride != null) {
            return ownerOverride;
        }
        Store.Customer customer = customer();
        if (customer != null) {
            return "c" + customer.id;
        }
        String guest = header("guestSessionId");
        if (guest != null && !guest.isEmpty()) {
            return "g" + guest;
        }
        String device = header("environmentId");
        return "e" + (device == null ? "" : device);
    }

    /** The first of the given body fields that is present, as a string. */
    public String str(String... names) {
        for (String name : names) {
            JsonElement value = body.get(name);
            if (value != null && !value.isJsonNull()) {
                return value.isJsonPrimitive() ? value.getAsString() : value.toString();
            }
            if (query.containsKey(name)) {
                return query.get(name);
            }
        }
        return null;
    }

    /** The first of the given body or query fields that holds a number, else the fallback. */
    public int integer(int fallback, String... names) {
        String value = str(names);
        try {
            return value == null ? fallback : (int) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** An answer carrying the given value under "result". */
    public static JsonObject result(JsonElement result) {
        JsonObject answer = new JsonObject();
        answer.add("result", result);
        return answer;
    }

    public static JsonObject status(int code, String message) {
        JsonObject status = new JsonObject();
        status.addProperty("code", code);
        status.addProperty("message", message);
        JsonObject answer = new JsonObject();
        answer.add("status", status);
        return answer;
    }
}
