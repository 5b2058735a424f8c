package com.belrator.android.ui.catalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.belrator.android.network.ApiService;
import com.belrator.android.network.request.ProductsRequest;
import com.belrator.android.ui.filter.FilterViewModel;

import java.nio.file.Path;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.base.ApplicationCImpl;
import app.filter2.FilterDataSource;
import di.AppComponentHolder;
import server.StubServer;
import start.AppRun;

/** Job 3.9: the filter screen's live result count follows the server's answer to the filtered request. */
@RunWith(RobolectricTestRunner.class)
public class FilterCountTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = StubServer.start(0, Path.of(System.getProperty("project.basedir", "."), "stubs", "server-seed.json"));
        AppRun.pointAt(server.url());
    }

    @After
    public void stop() throws InterruptedException {
        AppRun.awaitCalls();
        server.stop();
    }

    private static boolean idleUntil(java.util.function.BooleanSupplier done, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return done.getAsBoolean();
    }

    private FilterViewModel filterViewModel() {
        Context context = RuntimeEnvironment.getApplication();
        ApiService api = (ApiService) ((ApplicationCImpl) AppComponentHolder.component()).serviceProvider.get();
        return new FilterViewModel(new FilterDataSource(context, api, 0), context);
    }

    @Test
    public void aPriceRangeNarrowsTheCountAndTheAnswersBoundsArePosted() throws Exception {
        FilterViewModel all = filterViewModel();
        all.fetchProducts(new ProductsRequest(11, 1, null, null, null, null));
        assertTrue(idleUntil(() -> all.getLoadState().getValue() != null, 5000));
        assertEquals(3, all.getLoadState().getValue());
        assertEquals(39, all.getProductResults().getValue());
        assertEquals(60, all.getEventResults().getValue());

        FilterViewModel cheap = filterViewModel();
        ProductsRequest upTo50 = new ProductsRequest(11, 1, null, null, null, null);
        upTo50.setMaxPrice(50);
        cheap.fetchProducts(upTo50);
        assertTrue(idleUntil(() -> cheap.getLoadState().getValue() != null, 5000));
        assertEquals(2, cheap.getLoadState().getValue());
        assertEquals(upTo50, cheap.lastRequest);
    }
}
