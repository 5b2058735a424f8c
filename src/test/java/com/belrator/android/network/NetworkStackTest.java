/*
 * Tests the app's OkHttp interceptors against a loopback HTTP server that records each request's
 * headers and its Host with path and query. ChangeableBaseUrlInterceptor moves requests onto the
 * base URL stored under SERVICE_BASE_URL, except CDN requests once the stored config has
 * cdnModeActive set. SupportInterceptor adds platform, region, device and session headers, which
 * differ for guests and signed-in customers. The last test wires both interceptors under Retrofit
 * against a StubServer and calls getConfig and login. Before each test, the stored base URL points
 * at the recording server's port.
 */
package com.belrator.android.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.belrator.android.network.interceptor.ChangeableBaseUrlInterceptor;
import com.belrator.android.network.interceptor.SupportInterceptor;
import com.sun.net.httpserver.HttpServer;

import config.ConfigHelper;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.belrator.android.network.entity.GetConfigEntity;
import com.belrator.android.network.entity.LoginEntity;
import com.belrator.android.network.request.LoginRequest;

import java.nio.file.Path;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import server.StubServer;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The app's interceptors in front of a tiny local HTTP server that records what reaches it.
 * Every host name resolves to this machine, so CDN host names can be tried.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NetworkStackTest {
    private HttpServer server;
    /**
     * Copy-on-write lists, because the server's handler appends from its own thread while the test
     * thread reads them.
     */
    private final List<com.sun.net.httpserver.Headers> headers = new CopyOnWriteArrayList<>();
    private final List<String> targets = new CopyOnWriteArrayList<>();
    private Context context;
    private int port;

    @Before
    public void start() throws Exception {
        context = RuntimeEnvironment.getApplication();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            headers.add(exchange.getRequestHeaders());
            // Records the Host header followed by the request URI, so a target reads like
            // "mobilecdn.test:PORT/v3/..." and shows whether the host was rewritten.
            targets.add(exchange.getRequestHeaders().getFirst("Host") + exchange.getRequestURI());
            byte[] body = "{\"status\":{\"code\":200}}".getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        port = server.getAddress().getPort();
        // Each test starts with the stored base URL aimed at this server under
        // /mobile/apigateway/api/, the path that rewritten requests are expected to gain.
        ConfigHelper.putString(context, "SERVICE_BASE_URL", "http://127.0.0.1:" + port + "/mobile/apigateway/api/");
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private OkHttpClient client(okhttp3.Interceptor interceptor) {
        // Only the given interceptor is added, so each test sees the effect of one interceptor
        // alone.
        return new OkHttpClient.Builder()
                .dns(host -> Collections.singletonList(InetAddress.getLoopbackAddress()))
                .addInterceptor(interceptor)
                .build();
    }

    private void get(OkHttpClient client, String url) throws Exception {
        // try-with-resources closes the response, which returns the connection to the client's
        // pool.
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(200, response.code());
        }
    }

    @Test
    public void requestsMoveOntoTheStoredBaseUrlUnlessTheyGoToTheCdnInCdnMode() throws Exception {
        // The constructor's default base URL points at another host; the recorded targets show the
        // stored base URL is used instead.
        OkHttpClient client = client(new ChangeableBaseUrlInterceptor("https://mobileapp.retail.example/mobile/apigateway/api/", context));
        String cdnUrl = "http://mobilecdn.test:" + port + "/v3/categories.json?q=shoes";

        get(client, cdnUrl);
        // The first call above went out before cdnModeActive was stored, so even the CDN host was
        // moved to the stored base URL. With it now stored as true, the next CDN call keeps its
        // own host and path.
        ConfigHelper.putString(context, ConfigHelper.KEY_CONFIG, "{\"cdnModeActive\":true}");
        get(client, cdnUrl);
        get(client, "http://mobileapp.other.test:" + port + "/mobile/apigateway/api/v1/getConfig.json");

        // The targets are in call order: the CDN call before CDN mode, the CDN call in CDN mode,
        // then the call on another host.
        assertEquals("127.0.0.1:" + port + "/mobile/apigateway/api/v3/categories.json?q=shoes", targets.get(0));
        assertEquals("mobilecdn.test:" + port + "/v3/categories.json?q=shoes", targets.get(1));
        // Base path segments already in the URL are not repeated.
        assertEquals("127.0.0.1:" + port + "/mobile/apigateway/api/v1/getConfig.json", targets.get(2));
    }

    @Test
    public void aRequestSegmentIsKeptWhenItsTextIsAlreadyInTheUrl() throws Exception {
        OkHttpClient client = client(new ChangeableBaseUrlInterceptor("https://mobileapp.retail.example/mobile/apigateway/api/", context));
        // The stream call's path: "api" and "stream" are also text of the base path and of its first segment.
        get(client, "http://streamapi.test:" + port + "/streamdatatransfer/api/stream/PostStreamData");

        // The full base path is prefixed and every original segment is kept, including "api" and
        // "stream". In the getConfig case the path already began with the base path, so nothing
        // was added.
        assertEquals("127.0.0.1:" + port + "/mobile/apigateway/api/streamdatatransfer/api/stream/PostStreamData", targets.get(0));
    }

    @Test
    public void aQueryValueKeepsItsEqualsSignsAndEscapedAmpersands() throws Exception {
        OkHttpClient client = client(new ChangeableBaseUrlInterceptor("https://mobileapp.retail.example/mobile/apigateway/api/", context));
        // A padded Base64 "q", as the CDN calls send it, and a text holding an escaped "&".
        get(client, "http://mobileapp.other.test:" + port + "/v2/products.json?q=eyJwYWdlIjoxfQ==&text=H%26M&page=1");

        // The trailing "==" of q arrive as %3D%3D, the escaped ampersand in text stays %26, and
        // page is left as it was, so the three parameters still split at the same places.
        assertEquals("127.0.0.1:" + port + "/mobile/apigateway/api/v2/products.json?q=eyJwYWdlIjoxfQ%3D%3D&text=H%26M&page=1", targets.get(0));
    }

    @Test
    public void guestsSendTheirGuestSessionAndSignedInCustomersTheirSessionToken() throws Exception {
        OkHttpClient client = client(new SupportInterceptor(context));
        // The device id stored here is what the interceptor sends as environmentId.
        android.provider.Settings.Secure.putString(context.getContentResolver(), "android_id", "device-1");
        // Only a guest session is stored before the first call.
        ConfigHelper.setGuestSessionId(context, "guest-1");
        get(client, "http://127.0.0.1:" + port + "/v1/getConfig.json");
        // Storing a customer id and a session token turns the second call into a signed-in one.
        ConfigHelper.setCustomerId(context, 42L);
        ConfigHelper.setSessionToken(context, "token-1");
        get(client, "http://127.0.0.1:" + port + "/v2/login.json");

        com.sun.net.httpserver.Headers guest = headers.get(0);
        assertEquals("guest-1", guest.getFirst("guestSessionId"));
        assertNull(guest.getFirst("sessionToken"));
        assertEquals("android", guest.getFirst("platform"));
        // regionId 1 and platform android are sent without any setup by the test.
        assertEquals("1", guest.getFirst("regionId"));
        assertEquals("device-1", guest.getFirst("environmentId"));

        com.sun.net.httpserver.Headers customer = headers.get(1);
        assertEquals("token-1", customer.getFirst("sessionToken"));
        assertEquals("42", customer.getFirst("customerId"));
        assertNull(customer.getFirst("guestSessionId"));
        // Sign-in calls carry the bot-manager sensor header.
        assertEquals("", customer.getFirst("X-acf-sensor-data"));
    }

    @Test
    public void apiServiceReachesTheServerStandInThroughTheStoredBaseUrl() throws Exception {
        // Started inside the test; the finally block stops it even when an assertion fails.
        StubServer stub = StubServer.start(0, Path.of(System.getProperty("project.basedir", "."), "stubs", "server-seed.json"));
        try {
            ConfigHelper.putString(context, "SERVICE_BASE_URL", stub.url());
            android.provider.Settings.Secure.putString(context.getContentResolver(), "android_id", "device-1");
            String defaultBaseUrl = "https://mobileapp.retail.example/mobile/apigateway/api/";
            // SupportInterceptor runs first and ChangeableBaseUrlInterceptor second, so headers
            // are added before the request is moved from the default host to the stub's URL.
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new SupportInterceptor(context))
                    .addInterceptor(new ChangeableBaseUrlInterceptor(defaultBaseUrl, context))
                    .build();
            // Retrofit is built on the default host, so only the interceptor sends these calls to
            // the stub.
            ApiService api = new Retrofit.Builder().baseUrl(defaultBaseUrl).client(client)
                    .addConverterFactory(GsonConverterFactory.create()).build().create(ApiService.class);

            // runBlocking on the IO dispatcher drives the suspending ApiService methods from Java,
            // with the continuation passed as the last argument.
            GetConfigEntity config = (GetConfigEntity) BuildersKt.runBlocking(Dispatchers.getIO(),
                    (scope, continuation) -> api.getConfig(continuation));
            assertFalse(config.getCdnModeActive());
            LoginEntity login = (LoginEntity) BuildersKt.runBlocking(Dispatchers.getIO(),
                    (scope, continuation) -> api.login(new LoginRequest("ana@example.com", "Parola123"), continuation));
            // The login answer carries status code 200 and a session token for the seeded
            // credentials.
            assertEquals(200, login.getStatus().getCode().intValue());
            assertNotNull(login.getSessionToken());
        } finally {
            stub.stop();
        }
    }
}
