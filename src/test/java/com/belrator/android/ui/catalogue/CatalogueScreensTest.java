package com.belrator.android.ui.catalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.belrator.android.network.data.AppPreferencesHelper;
import com.belrator.android.network.entity.CategoryEntity;
import com.belrator.android.network.model.category.Category;
import com.belrator.android.network.model.category.SubCategory;
import com.belrator.android.network.model.combine.CombineItem;
import com.belrator.android.network.model.product.Product;
import com.belrator.android.ui.HomeActivity;
import com.belrator.android.ui.category.CategoryFragment;
import com.belrator.android.ui.combine.BelneToFragment;
import com.belrator.android.ui.combine.CombineListFragment;
import com.belrator.android.ui.combine.ShopToLookFragment;
import com.belrator.android.ui.outlet.OutletFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import config.ConfigHelper;
import ro.belrator.global.R;
import server.StubServer;
import start.AppRun;

/** Jobs 3.1, 3.2, 3.11, 3.12 and 3.13: the catalogue screens as the home screen's navigation opens them. */
@RunWith(RobolectricTestRunner.class)
public class CatalogueScreensTest {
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

    private static List<String> titles(List<?> items) {
        List<String> titles = new ArrayList<>();
        for (Object item : items) {
            titles.add(item instanceof Category ? ((Category) item).getTitle() : ((SubCategory) item).getTitle());
        }
        return titles;
    }

    @Test
    public void theCategoriesTabShowsTheServersTreeWithTheFirstCategoryOpen() throws Exception {
        ((BottomNavigationView) home.findViewById(R.id.bottomNavView)).setSelectedItemId(R.id.categoriesDest);
        assertTrue(run.runUntil(() -> shown() instanceof CategoryFragment && !((CategoryFragment) shown()).categories.isEmpty(), 10000));
        CategoryFragment categories = (CategoryFragment) shown();
        assertEquals(List.of("Femei", "Bărbați"), titles(categories.categories));
        assertTrue(categories.categories.get(0).getSelected());
        assertEquals(List.of("Tricouri", "Blugi"), titles(categories.getSubCategoryAdapter().getItems()));
    }

    @Test
    public void theOutletShowsTheSubCategoriesOfTheStoredOutletCategory() throws Exception {
        CategoryEntity stored = new Gson().fromJson("{\"categories\":[{\"id\":1,\"title\":\"Femei\",\"order\":1,\"isOutlet\":false,\"subCategories\":[]},"
                + "{\"id\":9,\"title\":\"Outlet\",\"order\":2,\"isOutlet\":true,\"subCategories\":["
                + "{\"id\":91,\"title\":\"Rochii\",\"order\":1,\"subCategories\":[]},{\"id\":92,\"title\":\"Pantofi\",\"order\":2,\"subCategories\":[]}]}]}", CategoryEntity.class);
        new AppPreferencesHelper(home).setCategories(stored);
        Bundle args = new Bundle();
        args.putBoolean("IS_OUTLET_HOME_PAGE", true);
        home.navController.navigate(R.id.action_global_outletFragment, args);
        assertTrue(run.runUntil(() -> shown() instanceof OutletFragment && !((OutletFragment) shown()).categoryItems.isEmpty(), 5000));
        OutletFragment outlet = (OutletFragment) shown();
        assertEquals(List.of("Rochii", "Pantofi"), titles(outlet.categoryItems));
        assertTrue(outlet.categoryItems.get(0).getSelected());
    }

    @Test
    public void theOutfitListShowsTheLooksOfItsViewKey() throws Exception {
        Bundle args = new Bundle();
        args.putString("CombineKeyword_VIEW_KEY", "tinute");
        home.navController.navigate(R.id.action_global_combineListFragment, args);
        assertTrue(run.runUntil(() -> shown() instanceof CombineListFragment && ((CombineListFragment) shown()).getItems().size() == 2, 10000));
        CombineItem first = (CombineItem) ((CombineListFragment) shown()).getItems().get(0);
        assertEquals(Integer.valueOf(1), first.getLookId());
    }

    @Test
    public void anOutfitShowsTheProductsOfItsLook() throws Exception {
        Bundle args = new Bundle();
        args.putSerializable("CombineKeyword_COMBINE_ITEM", new CombineItem("", 1));
        home.navController.navigate(R.id.action_global_belneToFragment, args);
        assertTrue(run.runUntil(() -> shown() instanceof BelneToFragment && !((BelneToFragment) shown()).items.isEmpty(), 10000));
        List<Integer> optionIds = new ArrayList<>();
        for (Object product : ((BelneToFragment) shown()).items) {
            optionIds.add(((Product) product).getOptionId());
        }
        assertEquals(List.of(1011, 1021), optionIds);
    }

    @Test
    public void shopTheLookShowsTheOtherProductsOfTheLook() throws Exception {
        Bundle args = new Bundle();
        args.putString("CombineKeyword_SHOP_TO_LOOK_OPTION_ID", "1011");
        home.navController.navigate(R.id.action_global_shopToLookFragment, args);
        assertTrue(run.runUntil(() -> shown() instanceof ShopToLookFragment && !((ShopToLookFragment) shown()).lookItems.isEmpty(), 10000));
        List<Product> products = ((ShopToLookFragment) shown()).lookItems;
        assertEquals(1, products.size());
        assertEquals(Integer.valueOf(1021), products.get(0).getOptionId());
    }
}
