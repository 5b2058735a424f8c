package com.belrator.android.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.belrator.android.ui.HomeActivity;

import java.nio.file.Path;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ro.belrator.global.R;
import server.StubServer;
import start.AppRun;

/** Job 2.2: a home banner opens the product list of its banner id. */
@RunWith(RobolectricTestRunner.class)
public class HomeBannerTest {
    private StubServer server;
    private final AppRun run = new AppRun();
    private HomeActivity home;

    @Before
    public void start() throws Exception {
        server = StubServer.start(0, Path.of(System.getProperty("project.basedir", "."), "stubs", "server-seed.json"));
        AppRun.pointAt(server.url());
        RuntimeEnvironment.getApplication().getSharedPreferences("", Context.MODE_PRIVATE).edit().putBoolean("FIRST_ENTRY", true).commit();
        Intent intent = new Intent();
        intent.setClass(RuntimeEnvironment.getApplication(), HomeActivity.class);
        home = (HomeActivity) run.start(intent);
        run.runUntil(() -> false, 300);
    }

    @After
    public void stop() throws InterruptedException {
        AppRun.awaitCalls();
        server.stop();
    }

    private Fragment shown() {
        Fragment host = home.getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void aBannerOpensTheProductListOfItsId() throws Exception {
        assertTrue(run.runUntil(() -> shown() instanceof HomeFragment && shown().getView() != null, 5000));
        ((HomeFragment) shown()).openProductList("77");
        assertTrue(run.runUntil(() -> home.navController.getCurrentDestination().getId() == R.id.productListV2Fragment, 5000));
        assertEquals("77", shown().requireArguments().getString("BANNER_ID_KEY"));
        assertTrue(shown().requireArguments().getBoolean("COMING_FROM_BANNER"));
    }
}
