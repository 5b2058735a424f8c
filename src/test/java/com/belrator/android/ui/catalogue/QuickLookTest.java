/*
 * Robolectric tests start HomeActivity against a local stub server seeded from a JSON file, open a
 * quick-look sheet from a product-list card or from a shop-the-look card, tap the second size and
 * press the sheet's button. Each test then checks the result, either in the server's basket store
 * or in the sheet's view model. Setup must run first: it starts the server, points the app at it,
 * sets the first-entry flag and waits for configuration before any navigation. Teardown waits for
 * outstanding app calls before stopping the server. The categories-tab test reuses the
 * product-list test's body, so both share the same checks.
 */
package com.belrator.android.ui.catalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.belrator.android.network.entity.GetAddToCartEntity;
import com.belrator.android.ui.HomeActivity;
import com.belrator.android.ui.combine.ShopToLookFragment;
import com.belrator.android.ui.productlist.ProductListV2Fragment;

import androidx.recyclerview.widget.RecyclerView;

import java.nio.file.Path;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core2.BindingViewHolder;
import app.databinding.ItemSizeBinding;
import app.databinding.RecyclerBindingBase;
import app.quicklook.QuickLookFragment;
import config.ConfigHelper;
import ro.belrator.global.R;
import server.StubServer;
import start.AppRun;

/** Job 3.7: the quick look opened from a V2 card's icon, and the one for a shop-the-look item with several sizes, add the chosen size to the basket. */
@RunWith(RobolectricTestRunner.class)
public class QuickLookTest {
    /**
     * A new server is created for each test in start and is stopped in stop.
     */
    private StubServer server;
    private final AppRun run = new AppRun();
    private HomeActivity home;

    @Before
    public void start() throws Exception {
        // The seed path resolves against the project.basedir system property and falls back to the
        // working directory when that property is unset.
        server = StubServer.start(0, Path.of(System.getProperty("project.basedir", "."), "stubs", "server-seed.json"));
        AppRun.pointAt(server.url());
        // commit writes the flag synchronously, so it is stored before the activity below is
        // launched and can read it.
        RuntimeEnvironment.getApplication().getSharedPreferences("", Context.MODE_PRIVATE).edit().putBoolean("FIRST_ENTRY", true).commit();
        Intent intent = new Intent();
        intent.setClass(RuntimeEnvironment.getApplication(), HomeActivity.class);
        home = (HomeActivity) run.start(intent);
        // Setup fails after 10000 ms if the app has loaded no configuration, so every test begins
        // with configuration available.
        assertTrue(run.runUntil(() -> ConfigHelper.getConfig(home) != null, 10000));
    }

    @After
    public void stop() throws InterruptedException {
        // Outstanding app calls are awaited first, so the server stops only after they finish.
        AppRun.awaitCalls();
        server.stop();
    }

    /**
     * Returns the primary navigation fragment of the nav host's child manager, which is the screen
     * currently on top; callers poll it because navigation completes asynchronously.
     */
    private Fragment shown() {
        Fragment host = home.getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Only a sheet whose view exists counts; returns null until one is created, so runUntil can
     * poll this method.
     */
    private static QuickLookFragment quickLook(ShopToLookFragment look) {
        for (Fragment fragment : look.getChildFragmentManager().getFragments()) {
            if (fragment instanceof QuickLookFragment && fragment.getView() != null) {
                return (QuickLookFragment) fragment;
            }
        }
        return null;
    }

    @Test
    public void aV2CardsQuickLookIconAddsTheSizeTappedOnItsSheet() throws Exception {
        Bundle args = new Bundle();
        args.putInt("CATEGORY_ID", 11);
        home.navController.navigate(R.id.action_global_productListV2Fragment, args);
        // Category 11 must yield exactly three product cards before the test continues.
        assertTrue(run.runUntil(() -> shown() instanceof ProductListV2Fragment && ((ProductListV2Fragment) shown()).getView() != null
                && ((RecyclerView) shown().getView().findViewById(R.id.recyclerProduct)).getAdapter() != null
                && ((RecyclerView) shown().getView().findViewById(R.id.recyclerProduct)).getAdapter().getItemCount() == 3, 10000));
        ProductListV2Fragment list = (ProductListV2Fragment) shown();
        RecyclerView cards = list.getView().findViewById(R.id.recyclerProduct);
        run.runUntil(() -> { cards.scrollToPosition(0); return cards.findViewHolderForAdapterPosition(0) != null; }, 5000);
        RecyclerView.ViewHolder card = cards.findViewHolderForAdapterPosition(0);
        // The first card's option id is read here so it can later be matched against the option of
        // the SKU the server added.
        int optionId = list.getListViewModel().getProducts().getValue().get(0).getOptionId();
        AppRun.tap(card.itemView.findViewById(R.id.quick_look_icon));
        // The sheet is looked up again on each call because it is attached to the list's child
        // manager asynchronously after the tap.
        java.util.function.Supplier<QuickLookFragment> sheet = () -> (QuickLookFragment) list.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof QuickLookFragment && f.getView() != null).findFirst().orElse(null);
        assertTrue(run.runUntil(() -> sheet.get() != null, 10000));
        RecyclerView sizes = sheet.get().getBinding().listRecycler;
        run.runUntil(() -> { sizes.scrollToPosition(1); return sizes.findViewHolderForAdapterPosition(1) != null; }, 5000);
        BindingViewHolder sizeM = (BindingViewHolder) sizes.findViewHolderForAdapterPosition(1);
        // Pending bindings are applied now so the size row's bound state is in place before it is
        // tapped.
        sizeM.binding.executePendingBindings();
        AppRun.tap(((ItemSizeBinding) sizeM.binding).containerLayout);
        // Index 1 is the second size; its product id must become the sheet's selected size once
        // the row is tapped.
        int productId = sheet.get().sizes.get(1).getProductId();
        assertEquals(productId, (int) sheet.get().selectedSize.getProductId());
        AppRun.tap(sheet.get().getBinding().button);
        // The store's basket map is private, so reflection reads it directly instead of going
        // through the app.
        java.lang.reflect.Field baskets = server.Store.class.getDeclaredField("baskets");
        baskets.setAccessible(true);
        java.util.Map<String, server.Store.Basket> all = (java.util.Map<String, server.Store.Basket>) baskets.get(server.store());
        // Passes once any basket on the server holds an item with the chosen product id.
        assertTrue(run.runUntil(() -> all.values().stream().anyMatch(b -> b.items.stream().anyMatch(i -> i.productId == productId)), 10000));
        assertEquals(optionId, (int) server.store().sku(productId).option().get("optionId").getAsInt());
    }

    @Test
    public void theCategoriesTabComesBackToItsListLeftWithTheQuickLookShowingItsAdd() throws Exception {
        View tabs = home.findViewById(R.id.bottomNavView);
        AppRun.tap(tabs.findViewById(R.id.categoriesDest));
        assertTrue(run.runUntil(() -> AppRun.at(home, R.id.categoriesDest), 5000));
        // The whole product-list flow runs while the categories tab is selected, so its screens
        // belong to that tab's back stack.
        aV2CardsQuickLookIconAddsTheSizeTappedOnItsSheet();
        // Before the sheet closes itself, the tab's screens are put away with it and brought back.
        AppRun.tap(tabs.findViewById(R.id.homePageDest));
        assertTrue(run.runUntil(() -> AppRun.at(home, R.id.homeFragment), 5000));
        AppRun.tap(tabs.findViewById(R.id.categoriesDest));
        // On return, the list screen must be resumed and must have no quick-look sheet left among
        // its child fragments.
        assertTrue(run.runUntil(() -> shown() instanceof ProductListV2Fragment && shown().isResumed()
                && shown().getChildFragmentManager().getFragments().stream().noneMatch(f -> f instanceof QuickLookFragment), 5000));
    }

    @Test
    public void theQuickLookAddsTheChosenSizeToTheBasket() throws Exception {
        Bundle args = new Bundle();
        // The look is opened for option 1011; its second card carries option 1021.
        args.putString("CombineKeyword_SHOP_TO_LOOK_OPTION_ID", "1011");
        home.navController.navigate(R.id.action_global_shopToLookFragment, args);
        assertTrue(run.runUntil(() -> shown() instanceof ShopToLookFragment && !((ShopToLookFragment) shown()).lookItems.isEmpty(), 10000));
        ShopToLookFragment look = (ShopToLookFragment) shown();
        RecyclerView list = ((RecyclerBindingBase) look.getBinding()).recyclerView;
        run.runUntil(() -> { list.scrollToPosition(1); return list.findViewHolderForAdapterPosition(1) != null; }, 5000);
        RecyclerView.ViewHolder card = list.findViewHolderForAdapterPosition(1);
        // The look card's basket button: option 1021 has two sizes, so the quick look opens instead of adding.
        AppRun.tap(card.itemView.findViewById(R.id.basketFromFavorite));
        assertTrue(run.runUntil(() -> quickLook(look) != null, 10000));
        QuickLookFragment sheet = quickLook(look);
        // Two sizes are required, since a single size would not open the sheet.
        assertEquals(2, sheet.sizes.size());
        RecyclerView sizes = sheet.getBinding().listRecycler;
        run.runUntil(() -> { sizes.scrollToPosition(1); return sizes.findViewHolderForAdapterPosition(1) != null; }, 5000);
        BindingViewHolder size = (BindingViewHolder) sizes.findViewHolderForAdapterPosition(1);
        size.binding.executePendingBindings();
        AppRun.tap(((ItemSizeBinding) size.binding).containerLayout);
        // Tapping the second row makes that same size object the sheet's selection.
        assertEquals(sheet.sizes.get(1), sheet.selectedSize);
        AppRun.tap(sheet.getBinding().button);
        // The sheet's view model publishes the add-to-cart response; a count of 1 shows the seeded
        // basket now holds one item.
        assertTrue(run.runUntil(() -> sheet.getViewModel().quickLookResult.getValue() != null, 10000));
        assertEquals(1, ((GetAddToCartEntity) sheet.getViewModel().quickLookResult.getValue()).getShoppingCartItemCount());
    }
}
