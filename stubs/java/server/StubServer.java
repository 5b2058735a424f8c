/*
 * STAND-IN: the app's own REST server can't be had, so this is a small working replacement for
 * it (not the real server). A plain JDK HTTP server that answers the paths of
 * com.belrator.android.network.ApiService with JSON in the shape of the entity each call returns,
 * computed from the request and from in-memory state loaded from stubs/server-seed.json (and the
 * card providers' hosted payment pages as plain HTML, see CheckoutArea.corvusPage and
 * CheckoutArea.secureCodePage).
 * Start: mvn -q compile exec:java@server (port from -Dserver.port, default 8089).
 */
package server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.concurrent.Executors;

public final class StubServer {
    private final HttpServer http;
    private final Routes routes = new Routes();
    private final Store store;

    private StubServer(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
        Areas.registerAll(routes);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4));
    }

    /** Starts a server on the given port of this machine (0 picks a free one). */
    public static StubServer start(int port, Path seed) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        StubServer server = new StubServer(http, Store.load(seed));
        http.start();
        return server;
    }

    /** The base URL the app is pointed at (its SERVICE_BASE_URL setting). */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    private void serve(HttpExchange exchange) throws IOException {
        int httpCode = 200;
        JsonObject answer;
        try {
            Call call = Call.of(exchange, store);
            Routes.Handler handler = routes.find(call);
            if (handler == null) {
                httpCode = 404;
                answer = Call.status(404, "No route for " + call.method + " " + call.path);
            } else {
                synchronized (store) {
                    answer = handler.handle(call);
                }
                if (answer.has("html")) {
                    // A web page (a card provider's hosted page), not an API call.
                    page(exchange, answer.get("html").getAsString());
                    return;
                }
                if (answer.has("httpStatus")) {
                    // An outside provider's refusal: an HTTP error with the provider's own body.
                    httpCode = answer.remove("httpStatus").getAsInt();
                } else if (!answer.has("status")) {
                    answer.add("status", Call.status(200, null).get("status"));
                }
            }
        } catch (RuntimeException e) {
            httpCode = 500;
            answer = Call.status(500, String.valueOf(e));
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(httpCode, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void page(HttpExchange exchange, String html) throws IOException {
        byte[] bytes = html.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("server.port", "8089"));
        Path seed = Path.of(args.length > 1 ? args[1] : System.getProperty("server.seed", "stubs/server-seed.json"));
        StubServer server = start(port, seed);
        System.out.println("Stand-in REST server serving " + server.url() + " (seed " + seed + ")");
    }
}
