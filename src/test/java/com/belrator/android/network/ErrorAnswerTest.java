/*
 * Runs RequestHelper.loadRequest against a loopback HTTP server whose status code and body each
 * test sets. It checks both the DataHolder that comes back and the calls made on an
 * INetworkResponseHandling, which logs them as strings in shown. load sets the answer, clears the
 * log, then blocks on a coroutine on the IO dispatcher that calls ApiService.getConfig through
 * Retrofit and Gson. A successful call logs loading on and off. Service error codes, an expired
 * session and HTTP errors add a session, generic or popup entry carrying the code and message
 * asserted.
 */
package com.belrator.android.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.belrator.android.network.data.DataHolder;
import com.belrator.android.network.data.GenericNetworkPopUp;
import com.belrator.android.network.entity.GetConfigEntity;
import com.belrator.android.network.helper.RequestHelper;
import com.sun.net.httpserver.HttpServer;

import di.AppComponentHolder;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** Answers of a tiny local server, turned by RequestHelper into the app's DataHolder and popups. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ErrorAnswerTest {
    private HttpServer server;
    private int httpCode;
    private String body;
    private ApiService api;
    /**
     * Each callback appends one line, so tests can compare the exact order of loading changes and
     * popups.
     */
    private final List<String> shown = new ArrayList<>();

    private final INetworkResponseHandling handling = new INetworkResponseHandling() {
        @Override public void loading(boolean isLoading) { shown.add("loading " + isLoading); }
        @Override public void onSessionErrorTaken(GenericNetworkPopUp p, boolean w) { shown.add("session " + p.getErrorCode() + " " + p.getBody()); }
        @Override public void onGenericErrorTaken(GenericNetworkPopUp p, boolean w) { shown.add("generic " + p.getErrorCode() + " " + p.getBody()); }
        @Override public void onErrorPopUp(String header, String b, boolean w) { shown.add("popup " + header); }
    };

    @Before
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Set before any request, for app code that reaches the context through the holder.
        AppComponentHolder.context = context;
        // Binds to the loopback address on a port the system picks. The port is read back to build
        // the base URL.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // httpCode and body are read when a request arrives, so each load call sets them
            // before making its request.
            byte[] bytes = body.getBytes();
            exchange.sendResponseHeaders(httpCode, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        // Retrofit needs the base URL to end in a slash, hence the trailing "/".
        api = new Retrofit.Builder().baseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/")
                .addConverterFactory(GsonConverterFactory.create()).build().create(ApiService.class);
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private DataHolder<GetConfigEntity> load(int code, String answer) throws Exception {
        httpCode = code;
        body = answer;
        // Clearing the log on each call lets assertions index from the first callback of this
        // request alone.
        shown.clear();
        // runBlocking is called from Java with a lambda that takes the scope and the continuation.
        // The raw Function1 and Continuation casts let the suspending getConfig be passed as the
        // request block. The loadRequest arguments are this handler followed by two true flags.
        return (DataHolder<GetConfigEntity>) BuildersKt.runBlocking(Dispatchers.getIO(), (scope, continuation) ->
                RequestHelper.Companion.loadRequest((kotlin.jvm.functions.Function1) c -> api.getConfig((kotlin.coroutines.Continuation) c),
                        handling, true, true, continuation));
    }

    @Test
    public void successCodesGiveTheEntityAndServiceErrorsAPopupWithTheirMessage() throws Exception {
        // Status code 2014 counts as success here, so nothing follows the loading on and off
        // entries.
        assertTrue(load(200, "{\"status\":{\"code\":2014},\"cdnModeActive\":false}") instanceof DataHolder.Success);
        assertEquals(List.of("loading true", "loading false"), shown);

        // An HTTP 200 with service code 1001 is still an error. Its message becomes the popup
        // body, and the generic handler is called after loading ends.
        DataHolder<GetConfigEntity> error = load(200, "{\"status\":{\"code\":1001,\"message\":\"Coupon expired\"}}");
        GenericNetworkPopUp popUp = ((DataHolder.ErrorWithMessage<GetConfigEntity>) error).getPopUp();
        assertEquals("Coupon expired", popUp.getBody());
        assertEquals(1001, popUp.getErrorCode());
        assertEquals(List.of("loading true", "loading false", "generic 1001 Coupon expired"), shown);
    }

    @Test
    public void anExpiredSessionAsServiceCodeOrHttp401AsksToSignInAgain() throws Exception {
        // Service code 2050 and HTTP 401 both give SessionError. The handler receives the app's
        // own sign-in text rather than the server's "expired". Index 2 is the entry after loading
        // true and loading false.
        assertTrue(load(200, "{\"status\":{\"code\":2050,\"message\":\"expired\"}}") instanceof DataHolder.SessionError);
        assertEquals("session 2050 Your session has ended. Please sign in again.", shown.get(2));
        assertTrue(load(401, "{}") instanceof DataHolder.SessionError);
        assertEquals("session 401 Your session has ended. Please sign in again.", shown.get(2));
    }

    @Test
    public void otherHttpErrorsAndUnreadableAnswersGiveTheGenericPopup() throws Exception {
        DataHolder<GetConfigEntity> serverError = load(500, "oops");
        // A 500 with a body that is not JSON gives error code 0. The last entry logged is
        // onErrorPopUp with the generic header.
        assertEquals(0, ((DataHolder.ErrorWithMessage<GetConfigEntity>) serverError).getPopUp().getErrorCode());
        assertEquals("popup Something went wrong", shown.get(shown.size() - 1));
        // A 200 whose body cannot be parsed also ends in ErrorWithMessage, with the
        // try-again-later text as its body.
        DataHolder<GetConfigEntity> unreadable = load(200, "not json");
        assertEquals("Please try again later.", ((DataHolder.ErrorWithMessage<GetConfigEntity>) unreadable).getPopUp().getBody());
    }
}
