/*
 * Drives the catalogue screens inside a Robolectric-run HomeActivity whose app talks to a
 * StubServer loaded from stubs/server-seed.json. The @Before method must finish first: it points
 * the app at the server, stores FIRST_ENTRY, starts the activity and waits until ConfigHelper
 * holds a config. Each test then opens a screen through the bottom navigation or a global nav
 * action and polls run.runUntil until shown() returns the expected fragment with its data. It then
 * checks that fragment's fields, taps bound rows through shownRow and AppRun.tap, or reads the
 * stub server's store. The @After method calls AppRun.awaitCalls before it stops the server.
 */
package com.belrator.android.ui.catalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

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
import com.belrator.android.ui.productlist.ProductListV2Fragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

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
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

import app.core2.BindingViewHolder;
import app.databinding.OutletFragmentBinding;
import app.databinding.ProductDetailBinding4;
import app.databinding.CategoryBinding;
import app.databinding.CategoryItemBinding2;
import app.databinding.CombineItemBinding;
import android.view.View;
import app.databinding.SubCategoryItemBinding2;
import app.share.SizeBottomSheetFragment;
import ro.belrator.global.R;
import server.StubServer;
import start.AppRun;

/** Jobs 3.1, 3.2 (from the categories tab), 3.11, 3.12 (also shared, and an item added in a size chosen on its sheet) and 3.13: the catalogue screens as the home screen's navigation opens them. */
@RunWith(RobolectricTestRunner.class)
public class CatalogueScreensTest {
    /**
     * Started anew from the seed file before each test and stopped after it.
     */
    private StubServer server;
    private final AppRun run = new AppRun();
    private HomeActivity home;

    @Before
    public void start() throws Exception {
        // The seed is looked up under the project.basedir system property, or under the working
        // directory when that property is unset.
        server = StubServer.start(0, Path.of(System.getProperty("project.basedir", "."), "stubs", "server-seed.json"));
        AppRun.pointAt(server.url());
        // commit() writes synchronously, so the flag is already stored when HomeActivity is
        // created on the next lines.
        RuntimeEnvironment.getApplication().getSharedPreferences("", Context.MODE_PRIVATE).edit().putBoolean("FIRST_ENTRY", true).commit();
        Intent intent = new Intent();
        intent.setClass(RuntimeEnvironment.getApplication(), HomeActivity.class);
        home = (HomeActivity) run.start(intent);
        // The tests below need the app's config, so assertTrue fails the setup if
        // ConfigHelper.getConfig(home) is still null after 10 seconds of polling.
        assertTrue(run.runUntil(() -> ConfigHelper.getConfig(home) != null, 10000));
    }

    @After
    public void stop() throws InterruptedException {
        AppRun.awaitCalls();
        server.stop();
    }

    /**
     * Returns the current destination, which is the primary navigation fragment in the nav host's
     * child manager. While navigation is pending it can be null or the previous screen, so callers
     * test it with instanceof inside runUntil.
     */
    private Fragment shown() {
        Fragment host = home.getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Reads the titles of a mixed list; any element that is not a Category is cast to SubCategory,
     * so an element of another type throws ClassCastException.
     */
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
        // The tree arrives asynchronously, so the wait covers both the switch of fragment and a
        // non-empty categories list.
        assertTrue(run.runUntil(() -> shown() instanceof CategoryFragment && !((CategoryFragment) shown()).categories.isEmpty(), 10000));
        CategoryFragment categories = (CategoryFragment) shown();
        assertEquals(List.of("Femei", "Bărbați", "Outlet"), titles(categories.categories));
        // The first category starts selected, so the subcategory adapter holds its children,
        // Tricouri and Blugi.
        assertTrue(categories.categories.get(0).getSelected());
        assertEquals(List.of("Tricouri", "Blugi"), titles(categories.getSubCategoryAdapter().getItems()));
    }

    /** The binding of row position of a list as it shows it, laid out. */
    private ViewDataBinding shownRow(RecyclerView list, int position) throws InterruptedException {
        assertTrue(run.runUntil(() -> {
            list.scrollToPosition(position);
            return list.findViewHolderForAdapterPosition(position) != null;
        }, 5000));
        return ((BindingViewHolder) list.findViewHolderForAdapterPosition(position)).binding;
    }

    @Test
    public void theOutletTileOfTheCategoriesTabLeadsToTheOutletsLists() throws Exception {
        // The server's tree holds Outlet (isOutlet) > Femei > Rochii.
        ((BottomNavigationView) home.findViewById(R.id.bottomNavView)).setSelectedItemId(R.id.categoriesDest);
        // Waiting for exactly three categories makes sure row 2, the Outlet tile, exists before it
        // is tapped.
        assertTrue(run.runUntil(() -> shown() instanceof CategoryFragment && ((CategoryFragment) shown()).categories.size() == 3, 10000));
        CategoryFragment tree = (CategoryFragment) shown();
        // Row 2 is the third category, Outlet, and its container takes the click.
        AppRun.tap(((CategoryItemBinding2) shownRow(((CategoryBinding) tree.getBinding()).categoryList, 2)).container);
        assertTrue(run.runUntil(() -> shown() instanceof OutletFragment && !((OutletFragment) shown()).categoryItems.isEmpty(), 5000));
        OutletFragment outlet = (OutletFragment) shown();
        assertEquals(List.of("Femei"), titles(outlet.categoryItems));
        assertTrue(outlet.categoryItems.get(0).getSelected());
        assertEquals(List.of("Rochii"), titles(outlet.getSubCategoryItems()));
        // A kind without kinds of its own opens its product list.
        OutletFragmentBinding screen = (OutletFragmentBinding) outlet.getBinding();
        // Row 0 is Rochii, the only kind under Femei.
        AppRun.tap(((SubCategoryItemBinding2) shownRow(screen.subCategoryRecycler, 0)).rootLayout);
        assertTrue(run.runUntil(() -> shown() instanceof ProductListV2Fragment
                && ((ProductListV2Fragment) shown()).getListViewModel().getProducts().getValue() != null, 10000));
        // The list's first product carries option id 3011 from the seed.
        assertEquals(Integer.valueOf(3011), ((ProductListV2Fragment) shown()).getListViewModel().getProducts().getValue().get(0).getOptionId());
    }

    @Test
    public void theOutfitListShowsTheLooksOfItsViewKey() throws Exception {
        Bundle args = new Bundle();
        // The screen reads its view key from the argument bundle under CombineKeyword_VIEW_KEY;
        // with "tinute" it lists two looks.
        args.putString("CombineKeyword_VIEW_KEY", "tinute");
        home.navController.navigate(R.id.action_global_combineListFragment, args);
        assertTrue(run.runUntil(() -> shown() instanceof CombineListFragment && ((CombineListFragment) shown()).getItems().size() == 2, 10000));
        CombineItem first = (CombineItem) ((CombineListFragment) shown()).getItems().get(0);
        assertEquals(Integer.valueOf(1), first.getLookId());
    }

    @Test
    public void backFromALookTheOutfitListShowsEachLookOnce() throws Exception {
        Bundle args = new Bundle();
        args.putString("CombineKeyword_VIEW_KEY", "tinute");
        home.navController.navigate(R.id.action_global_combineListFragment, args);
        assertTrue(run.runUntil(() -> shown() instanceof CombineListFragment && ((CombineListFragment) shown()).getItems().size() == 2, 10000));
        CombineListFragment looks = (CombineListFragment) shown();
        // Opening a look pushes BelneToFragment and leaves the list on the back stack.
        AppRun.tap(((CombineItemBinding) shownRow(looks.getBinding().itemsRecycler, 0)).mainLayout);
        assertTrue(run.runUntil(() -> shown() instanceof BelneToFragment, 5000));
        home.getOnBackPressedDispatcher().onBackPressed();
        // The == comparison checks that back restores the same CombineListFragment instance, with
        // a view that is created again.
        assertTrue(run.runUntil(() -> shown() == looks && looks.getView() != null, 5000));
        // The result is not asserted: this gives a duplicate page up to one second to be appended
        // so the counts below can catch it, and with two items the call ends at its timeout.
        run.runUntil(() -> looks.getItems().size() != 2, 1000);
        // The page the list already holds is not appended a second time.
        assertEquals(2, looks.getItems().size());
        // The adapter's count is checked as well as getItems(), so the rows on screen match the
        // stored list.
        assertEquals(2, looks.getBinding().itemsRecycler.getAdapter().getItemCount());
    }

    @Test
    public void anOutfitShowsTheProductsOfItsLook() throws Exception {
        Bundle args = new Bundle();
        // The outfit arrives as a serializable CombineItem argument; the share link expected below
        // ends in combine/1.
        args.putSerializable("CombineKeyword_COMBINE_ITEM", new CombineItem("", 1));
        home.navController.navigate(R.id.action_global_belneToFragment, args);
        assertTrue(run.runUntil(() -> shown() instanceof BelneToFragment && !((BelneToFragment) shown()).items.isEmpty(), 10000));
        List<Integer> optionIds = new ArrayList<>();
        for (Object product : ((BelneToFragment) shown()).items) {
            optionIds.add(((Product) product).getOptionId());
        }
        assertEquals(List.of(1011, 1021), optionIds);
        // The header's share offers the outfit's link to other apps.
        BelneToFragment outfit = (BelneToFragment) shown();
        // The header row can only be found once the adapter is set.
        assertTrue(run.runUntil(() -> outfit.getAdapter() != null, 5000));
        RecyclerView rows = outfit.getBinding().recyclerView;
        run.runUntil(() -> { rows.scrollToPosition(0); return rows.findViewHolderForAdapterPosition(0) != null; }, 5000);
        RecyclerView.ViewHolder header = rows.findViewHolderForAdapterPosition(0);
        // Row 0 is the outfit header, which holds shareCombineLayout.
        AppRun.tap(header.itemView.findViewById(R.id.shareCombineLayout));
        // run.others collects intents aimed at other apps; the first one wraps the shared intent
        // in EXTRA_INTENT, as a chooser does.
        assertTrue(run.runUntil(() -> !run.others.isEmpty(), 5000));
        Intent shared = run.others.get(0).getParcelableExtra(Intent.EXTRA_INTENT);
        // The link is the server's URL followed by combine/1, so it carries the address given to
        // AppRun.pointAt.
        assertEquals(server.url() + "combine/1", shared.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void anOutfitItemGoesToTheBasketInTheSizeChosenOnItsSheet() throws Exception {
        Bundle args = new Bundle();
        args.putSerializable("CombineKeyword_COMBINE_ITEM", new CombineItem("", 1));
        home.navController.navigate(R.id.action_global_belneToFragment, args);
        // The wait is for the adapter rather than the items, because the rows are reached through
        // the RecyclerView.
        assertTrue(run.runUntil(() -> shown() instanceof BelneToFragment && ((BelneToFragment) shown()).getAdapter() != null, 10000));
        BelneToFragment outfit = (BelneToFragment) shown();
        // Row 0 is the outfit's header; row 2 is colour 1021, whose two sizes ask for the size sheet.
        RecyclerView rows = outfit.getBinding().recyclerView;
        run.runUntil(() -> { rows.scrollToPosition(2); return rows.findViewHolderForAdapterPosition(2) != null; }, 5000);
        RecyclerView.ViewHolder card = rows.findViewHolderForAdapterPosition(2);
        AppRun.tap(card.itemView.findViewById(R.id.basketFromFavorite));
        // The supplier searches the outfit's parent fragment manager again on each call and
        // returns null until a SizeBottomSheetFragment has been added there.
        java.util.function.Supplier<SizeBottomSheetFragment> sheet = () -> (SizeBottomSheetFragment) outfit.getParentFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SizeBottomSheetFragment).findFirst().orElse(null);
        assertTrue(run.runUntil(() -> sheet.get() != null && sheet.get().getView() != null, 10000));
        ProductDetailBinding4 sizes = (ProductDetailBinding4) sheet.get().getBinding();
        // Two size rows show that the sheet has loaded both sizes of 1021 before one is picked.
        assertTrue(run.runUntil(() -> sizes.sizeRecycler.getAdapter() != null && sizes.sizeRecycler.getAdapter().getItemCount() == 2, 5000));
        // Size 38 of colour 1021 is product 10212.
        sizes.sizeRecycler.scrollToPosition(1);
        assertTrue(run.runUntil(() -> sizes.sizeRecycler.findViewHolderForAdapterPosition(1) != null, 5000));
        // Position 1 is the second size, 38. The tap selects it, and addToCartButton then adds
        // that product.
        AppRun.tap(sizes.sizeRecycler.findViewHolderForAdapterPosition(1).itemView);
        AppRun.tap(sizes.addToCartButton);
        // The store keeps its baskets in a private field, which is read here by reflection. The
        // map is live, so each poll sees baskets created after this point.
        java.lang.reflect.Field baskets = server.Store.class.getDeclaredField("baskets");
        baskets.setAccessible(true);
        java.util.Map<String, server.Store.Basket> all = (java.util.Map<String, server.Store.Basket>) baskets.get(server.store());
        // Any basket that holds product 10212 passes; the key of the basket is not checked.
        assertTrue(run.runUntil(() -> all.values().stream().anyMatch(b -> b.items.stream().anyMatch(i -> i.productId == 10212)), 10000));
    }

    @Test
    public void shopTheLookShowsTheOtherProductsOfTheLook() throws Exception {
        Bundle args = new Bundle();
        // The option id is passed as a string argument.
        args.putString("CombineKeyword_SHOP_TO_LOOK_OPTION_ID", "1011");
        home.navController.navigate(R.id.action_global_shopToLookFragment, args);
        assertTrue(run.runUntil(() -> shown() instanceof ShopToLookFragment && !((ShopToLookFragment) shown()).lookItems.isEmpty(), 10000));
        List<Product> products = ((ShopToLookFragment) shown()).lookItems;
        // Only 1021 is listed, so the screen shows the look's other products and not 1011 itself.
        assertEquals(1, products.size());
        assertEquals(Integer.valueOf(1021), products.get(0).getOptionId());
    }
}
