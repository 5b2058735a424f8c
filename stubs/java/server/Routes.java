/*
 * STAND-IN server (see StubServer): the table of routes, one per ApiService annotation path and
 * method. A route matches the end of the request path, so a base URL with a path prefix works too.
 */
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public final class Routes {
    public interface Handler {
        JsonObject handle(Call call);
    }

    private record Route(String method, String[] pattern, Handler handler) {}

    private final List<Route> routes = new ArrayList<>();

    public void get(String path, Handler handler) { add("GET", path, handler); }

    public void post(String path, Handler handler) { add("POST", path, handler); }

    public void put(String path, Handler handler) { add("PUT", path, handler); }

    public void delete(String path, Handler handler) { add("DELETE", path, handler); }

    /** Each method and path has one handler: an area that registers another's route fails the start. */
    public void add(String method, String path, Handler handler) {
        String[] pattern = Call.segments(path);
        for (Route route : routes) {
            if (route.method.equals(method) && java.util.Arrays.equals(route.pattern, pattern)) {
                throw new IllegalStateException("Route registered twice: " + method + " " + path);
            }
        }
        routes.add(new Route(method, pattern, handler));
    }

    /** The longest route whose segments end the request path; {name} segments are captured. */
    Handler find(Call call) {
        Route best = null;
        for (Route route : routes) {
            if (route.method.equals(call.method) && matches(route.pattern, call.segments)
                    && (best == null || route.pattern.length > best.pattern.length)) {
                best = route;
            }
        }
        if (best == null) {
            return null;
        }
        int offset = call.segments.length - best.pattern.length;
        for (int i = 0; i < best.pattern.length; i++) {
            String part = best.pattern[i];
            if (part.startsWith("{")) {
                call.pathParams.put(part.substring(1, part.length() - 1), call.segments[offset + i]);
            }
        }
        return best.handler;
    }

    private static boolean matches(String[] pattern, String[] segments) {
        int offset = segments.length - pattern.length;
        if (offset < 0) {
            return false;
        }
        for (int i = 0; i < pattern.length; i++) {
            if (!pattern[i].startsWith("{") && !pattern[i].equals(segments[offset + i])) {
                return false;
            }
        }
        return true;
    }
}
