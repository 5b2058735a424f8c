package com.belrator.android.ui.catalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.belrator.android.network.entity.GetAddToCartEntity;
import com.belrator.android.network.model.product.Product;
import com.belrator.android.ui.HomeActivity;
import com.belrator.android.ui.combine.ShopToLookFragment;

import java.nio.file.Path;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.combine.FragmentCallbacks;
import app.quicklook.QuickLookFragment;
import config.ConfigHelper;
import ro.belrator.global.R;
import server.StubServer;
import start.AppRun;

/** Job 3.7: the quick look opened for a look item with several sizes adds the chosen size to the basket. */
@RunWith(RobolectricTestRunner.class)
public class QuickLookTest {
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
        assertTrue(run.runUntil(() -> ConfigHelper.getConfig(home) != null, 10000));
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

    private static QuickLookFragment quickLook(ShopToLookFragment look) {
        for (Fragment fragment : look.getChildFragmentManager().getFragments()) {
            if (fragment instanceof QuickLookFragment && fragment.getView() != null) {
                return (QuickLookFragment) fragment;
            }
        }
        return null;
    }

    @Test
    public void theQuickLookAddsTheChosenSizeToTheBasket() throws Exception {
        Bundle args = new Bundle();
        args.putString("CombineKeyword_SHOP_TO_LOOK_OPTION_ID", "1011");
        home.navController.navigate(R.id.action_global_shopToLookFragment, args);
        assertTrue(run.runUntil(() -> shown() instanceof ShopToLookFragment && !((ShopToLookFragment) shown()).lookItems.isEmpty(), 10000));
        ShopToLookFragment look = (ShopToLookFragment) shown();
        Product item = look.lookItems.get(0);
        // The item's add button: option 1021 has two sizes, so the quick look opens instead of adding.
        new FragmentCallbacks(look, 1).onValuesChanged(item.getModelId(), item.getOptionId());
        assertTrue(run.runUntil(() -> quickLook(look) != null, 10000));
        QuickLookFragment sheet = quickLook(look);
        assertEquals(2, sheet.sizes.size());
        sheet.selectedSize = sheet.sizes.get(1);
        sheet.enableAddToBasketButton();
        sheet.getBinding().button.performClick();
        assertTrue(run.runUntil(() -> sheet.getViewModel().quickLookResult.getValue() != null, 10000));
        assertEquals(1, ((GetAddToCartEntity) sheet.getViewModel().quickLookResult.getValue()).getShoppingCartItemCount());
    }
}
