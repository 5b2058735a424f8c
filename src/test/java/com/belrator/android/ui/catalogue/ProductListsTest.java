/*
 * Exercises the older ProductListFragment and the V2 ProductListV2Fragment against a StubServer
 * loaded from the seed before each test. aCategoryListLoadsItsFirstPageAndSortingReordersIt builds
 * ProductListV2ViewModel directly through listViewModel and loadCategory, and pumps the main
 * looper with idleUntil. The other tests start HomeActivity with startHome and reach a list by
 * openList, a home banner or the category tree. They read cards by walking their views with
 * shownTexts and shownTextViews. Favourites held by the server are read by reflection from
 * server.Store. Tests that change the seed's options or the stored preferences make those changes
 * before startHome.
 */
package com.belrator.android.ui.catalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;


import com.belrator.android.network.ApiService;
import com.belrator.android.network.model.product.Product;
import com.belrator.android.network.request.ProductsRequest;
import com.belrator.android.ui.HomeActivity;
import com.belrator.android.ui.combine.ShopToLookFragment;
import com.belrator.android.ui.category.CategoryFragment;
import com.belrator.android.ui.productlist.ProductListFragment;
import com.belrator.android.ui.productlist.ProductListV2Fragment;
import com.belrator.android.ui.productlist.ProductListViewModel;
import com.belrator.android.ui.productlist.ProductListV2ViewModel;
import com.belrator.android.ui.profile.CouponsTest;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.base.ApplicationCImpl;
import app.basket.actions.CheckoutApiRepository;
import app.core2.BindingViewHolder;
import app.databinding.CategoryBinding;
import app.databinding.CategoryItemBinding2;
import app.databinding.ProductListBinding;
import app.databinding.ProductListBinding3;
import android.app.AlertDialog;
import com.belrator.android.ui.home.HomeFragment;
import org.robolectric.shadows.ShadowAlertDialog;
import app.databinding.SubCategoryBinding;
import app.databinding.SortingOptionBinding;
import app.fragment.viewmodel.ItemSelectBottomSheet;
import app.filter2.FilterDataSource;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import config.ConfigHelper;
import di.AppComponentHolder;
import ro.belrator.global.R;
import server.StubServer;
import start.AppRun;
import util.ViewUtils;

/** Jobs 3.3 to 3.6 from HomeActivity's nav host: the older and the V2 list opened for a category (the older one also from the category tree, paging on scroll), their sort (also from the sort sheet), and a card's favourite icon. */
@RunWith(RobolectricTestRunner.class)
public class ProductListsTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        // The seed is looked up under the working directory when project.basedir is unset.
        server = StubServer.start(0, Path.of(System.getProperty("project.basedir", "."), "stubs", "server-seed.json"));
        AppRun.pointAt(server.url());
    }

    @After
    public void stop() throws InterruptedException {
        AppRun.awaitCalls();
        server.stop();
    }

    /**
     * Polls done, idling the main looper between 20 ms sleeps so that posted LiveData values
     * arrive. The last check is returned, so a condition met at the deadline still passes.
     */
    private static boolean idleUntil(java.util.function.BooleanSupplier done, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return done.getAsBoolean();
    }

    /**
     * Builds a fresh ProductListV2ViewModel outside any screen; its FilterDataSource and
     * CheckoutApiRepository take the ApiService from the app's DI component.
     */
    private ProductListV2ViewModel listViewModel() {
        Context context = RuntimeEnvironment.getApplication();
        ApiService api = (ApiService) ((ApplicationCImpl) AppComponentHolder.component()).serviceProvider.get();
        return new ProductListV2ViewModel(new FilterDataSource(context, api, 1), new CheckoutApiRepository(context, api, 7));
    }

    /**
     * Loads the first page of category 11 under sortType and returns its option ids in list order.
     * Each call uses a new view model, so the page counter is checked from a fresh start every
     * time.
     */
    private List<Integer> loadCategory(String sortType) throws InterruptedException {
        ProductListV2ViewModel model = listViewModel();
        model.setCachedCategoryId(11);
        model.setSortType(sortType);
        model.getCategoryProducts(false, false);
        assertTrue(idleUntil(() -> model.getProducts().getValue() != null, 5000));
        // A non-empty first page moves the list on to page 2 and keeps the answer's sort options.
        assertEquals(2, model.getPage());
        assertFalse(model.getSortingOptions().isEmpty());
        List<Integer> optionIds = new ArrayList<>();
        for (Product product : model.getProducts().getValue()) {
            optionIds.add(product.getOptionId());
        }
        return optionIds;
    }

    /**
     * Commits FIRST_ENTRY and then starts HomeActivity. It does not wait for the config, so
     * callers wait for the screen they need.
     */
    private static HomeActivity startHome(AppRun run) throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("", Context.MODE_PRIVATE).edit().putBoolean("FIRST_ENTRY", true).commit();
        Intent intent = new Intent();
        intent.setClass(RuntimeEnvironment.getApplication(), HomeActivity.class);
        return (HomeActivity) run.start(intent);
    }

    /**
     * The nav host's primary navigation fragment, which is the screen now shown; it can be null
     * while navigation is pending.
     */
    private static Fragment shown(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.navHostFragment).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Opens a category's list with the nav action the category screens use, once its cards are laid out. */
    private static RecyclerView openList(AppRun run, HomeActivity home, int action) throws Exception {
        return openList(run, home, action, 3);
    }

    /**
     * Both list actions receive the same arguments for category 11, so the older and V2 lists show
     * the same products. The wait holds until recyclerProduct exists with exactly count cards: 3
     * for the seed's category 11, or 4 once a test moves option 1021 into it.
     */
    private static RecyclerView openList(AppRun run, HomeActivity home, int action, int count) throws Exception {
        Bundle args = new Bundle();
        args.putInt("CATEGORY_ID", 11);
        args.putInt("CATEGORY_GENDER_ID_KEY", 1);
        args.putInt("CATEGORY_PRODUCT_GROUP_ID_KEY", 1);
        home.navController.navigate(action, args);
        assertTrue(run.runUntil(() -> shown(home) != null && shown(home).getView() != null
                && ((RecyclerView) shown(home).getView().findViewById(R.id.recyclerProduct)).getAdapter() != null
                && ((RecyclerView) shown(home).getView().findViewById(R.id.recyclerProduct)).getAdapter().getItemCount() == count, 10000));
        return shown(home).getView().findViewById(R.id.recyclerProduct);
    }

    /** A card of a product in two colours or more reads its count ("2 colours"); a one-colour card reads no count. */
    private static void assertColourCounts(AppRun run, RecyclerView cards, List<Product> products) throws Exception {
        String word = null;
        List<String> oneColourTexts = new ArrayList<>();
        for (int i = 0; i < products.size(); i++) {
            int position = i;
            assertTrue(run.runUntil(() -> { cards.scrollToPosition(position); return cards.findViewHolderForAdapterPosition(position) != null; }, 5000));
            List<String> texts = new ArrayList<>();
            shownTexts(cards.findViewHolderForAdapterPosition(i).itemView, texts);
            int colours = products.get(i).getOptionColorCount();
            if (colours > 1) {
                // orElseThrow reports every text of the card, so a failure shows what the card
                // read.
                String count = texts.stream().filter(t -> t.startsWith(colours + " ")).findFirst().orElseThrow(() -> new AssertionError(texts));
                word = count.substring(count.indexOf(' ')).trim();
            } else {
                oneColourTexts.addAll(texts);
            }
        }
        for (String text : oneColourTexts) {
            assertFalse(text, text.trim().equals(word));
        }
    }

    /**
     * A mask of 0 lets every shown text pass the flag check.
     */
    private static void shownTexts(android.view.View view, List<String> texts) {
        shownTexts(view, texts, 0);
    }

    /** The shown texts drawn with the paint flags (Paint.STRIKE_THRU_TEXT_FLAG: the struck ones, as an old price). */
    private static void shownTexts(android.view.View view, List<String> texts, int paintFlags) {
        List<android.view.View> shown = new ArrayList<>();
        shownTextViews(view, shown);
        for (android.view.View text : shown) {
            // A text passes when all bits of the mask are set in its paint flags; other flags
            // don't matter.
            if ((((android.widget.TextView) text).getPaintFlags() & paintFlags) == paintFlags) {
                texts.add(((android.widget.TextView) text).getText().toString());
            }
        }
    }

    @Test
    public void theOlderListOpenedForACategoryShowsItsCards() throws Exception {
        AppRun.chooseLanguage(server.url(), "ro-RO");
        AppRun run = new AppRun();
        HomeActivity home = startHome(run);
        RecyclerView cards = openList(run, home, R.id.action_global_productListFragment);
        ProductListViewModel model = ((ProductListFragment) shown(home)).getProductListViewModel();
        // When opened by the category nav action, the older list tags its request "Category".
        assertEquals("Category", ((ProductsRequest) model.request).getDeeplinkRequestType());
        // After a non-empty first page, the older list also points at page 2.
        assertEquals(2, model.getPage());
        assertEquals(3, cards.getAdapter().getItemCount());
        assertColourCounts(run, cards, ((ProductListFragment) shown(home)).products);
        // Job 3.5: its sort button offers the answer's sort options; cheapest first reloads it in
        // that order, without the discount filter.
        ProductListFragment list = (ProductListFragment) shown(home);
        // Its filter and sort buttons read their words in the app's language (the seed's Romanian).
        assertEquals(List.of(app.common.AppUtils.getLocalizedStringFromFragment(list, R.string.filter), app.common.AppUtils.getLocalizedStringFromFragment(list, R.string.sortBy)),
                List.of(((android.widget.TextView) list.requireView().findViewById(R.id.filter_text)).getText().toString(), ((android.widget.TextView) list.requireView().findViewById(R.id.sortText)).getText().toString()));
        // The older list's sort button opens a platform AlertDialog, which is reached through
        // ShadowAlertDialog.
        AppRun.tap(((ProductListBinding3) list.getBinding()).sortLayout);
        AlertDialog sheet = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(sheet.isShowing());
        // Item 1 is the second option, which the expected order below shows is cheapest first.
        shadowOf(sheet).clickOnItem(1);
        // Three products with 1012 first means the price-asc answer replaced the list; had it been
        // appended, there would be six.
        assertTrue(run.runUntil(() -> list.products.size() == 3 && list.products.get(0).getOptionId() == 1012, 5000));
        List<Integer> optionIds = new ArrayList<>();
        for (Product product : list.products) {
            optionIds.add(product.getOptionId());
        }
        assertEquals(List.of(1012, 1011, 1031), optionIds);
        assertEquals("price-asc", ((ProductsRequest) model.request).getSort());
        assertFalse(((ProductsRequest) model.request).getFilterDiscountedProducts());
    }

    /** Whether the server holds the option among someone's favourites. */
    private java.util.function.BooleanSupplier favourited(int optionId) throws Exception {
        java.lang.reflect.Field field = server.Store.class.getDeclaredField("favourites");
        field.setAccessible(true);
        java.util.Map<String, java.util.Set<Integer>> favourites = (java.util.Map<String, java.util.Set<Integer>>) field.get(server.store());
        return () -> favourites.values().stream().anyMatch(s -> s.contains(optionId));
    }

    @Test
    public void aHomeBannerOpensTheOlderListOfItsCategory() throws Exception {
        // Job 3.3: the server's banner link (belrator://product.list?id=1) lists category 1, Femei.
        ConfigHelper.putString(RuntimeEnvironment.getApplication(), "DEFAULT_COUNTRY_ID", "2");
        AppRun run = new AppRun();
        HomeActivity home = startHome(run);
        // Waits until the home feed holds a row with a banner list.
        assertTrue(run.runUntil(() -> shown(home) instanceof HomeFragment
                && ((HomeFragment) shown(home)).getItems().stream().anyMatch(i -> i.getBannerList() != null), 10000));
        HomeFragment page = (HomeFragment) shown(home);
        RecyclerView rows = page.getBinding().recyclerView;
        assertTrue(run.runUntil(() -> rows.getVisibility() == android.view.View.VISIBLE, 10000));
        // Finds the first row with banners; the wait above makes sure one exists.
        int position = 0;
        while (page.getItems().get(position).getBannerList() == null) {
            position++;
        }
        int bannerRow = position;
        // The banner row is itself a RecyclerView, and the wait lasts until it has laid out at
        // least one banner.
        assertTrue(run.runUntil(() -> {
            rows.scrollToPosition(bannerRow);
            return rows.findViewHolderForAdapterPosition(bannerRow) != null
                    && ((RecyclerView) rows.findViewHolderForAdapterPosition(bannerRow).itemView).getChildCount() > 0;
        }, 5000));
        // The banner's picture, inside its row.
        AppRun.tap(((android.view.ViewGroup) ((RecyclerView) rows.findViewHolderForAdapterPosition(bannerRow).itemView).getChildAt(0)).getChildAt(0));
        // The banner's list shows the four products of category 1.
        assertTrue(run.runUntil(() -> shown(home) instanceof ProductListFragment && ((ProductListFragment) shown(home)).products.size() == 4, 10000));
        assertEquals(Integer.valueOf(1), ((ProductsRequest) ((ProductListFragment) shown(home)).getProductListViewModel().request).getCategoryId());
        ProductListFragment list = (ProductListFragment) shown(home);
        RecyclerView cards = list.getView().findViewById(R.id.recyclerProduct);
        // Job 3.6: a card's heart favourites its product on the server; job 3.3: its picture opens the product.
        java.util.function.BooleanSupplier favourited = favourited(list.products.get(0).getOptionId());
        run.runUntil(() -> { cards.scrollToPosition(0); return cards.findViewHolderForAdapterPosition(0) != null; }, 5000);
        // The condition is always false, so this call just runs queued work for 300 ms; its result
        // is ignored.
        run.runUntil(() -> false, 300);
        app.databinding.ItemProductV2Binding card = (app.databinding.ItemProductV2Binding) ((app.product.ProductAdapter.CardHolder) cards.findViewHolderForAdapterPosition(0)).getBinding();
        // On the older card, cardViewProductImage takes the favourite tap.
        AppRun.tap(card.cardViewProductImage);
        assertTrue(run.runUntil(favourited, 5000));
        // The pager's first child is its inner RecyclerView, and tapping its first picture opens
        // the product detail.
        RecyclerView pictures = (RecyclerView) card.productImagePager.getChildAt(0);
        assertTrue(run.runUntil(() -> pictures.getChildCount() > 0, 5000));
        AppRun.tap(pictures.getChildAt(0));
        assertTrue(run.runUntil(() -> AppRun.at(home, R.id.productDetailFragment), 5000));
        // The detail screen receives the card's option id in its optionId argument.
        assertEquals((int) list.products.get(0).getOptionId(), shown(home).requireArguments().getInt("optionId"));
    }

    /** A row of a screen's list as the list shows it, scrolled to and laid out, to be tapped. */
    private static BindingViewHolder row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        BindingViewHolder row = (BindingViewHolder) list.findViewHolderForAdapterPosition(position);
        row.binding.executePendingBindings();
        return row;
    }

    @Test
    public void aSubCategoryOfTheTreeOpensTheOlderListAndScrollingLoadsItsNextPage() throws Exception {
        // Outside country "1" (the seed's country is 2, stored by the splash) a subcategory opens the older list.
        ConfigHelper.putString(RuntimeEnvironment.getApplication(), "DEFAULT_COUNTRY_ID", "2");
        AppRun run = new AppRun();
        HomeActivity home = startHome(run);
        ((BottomNavigationView) home.findViewById(R.id.bottomNavView)).setSelectedItemId(R.id.categoriesDest);
        assertTrue(run.runUntil(() -> shown(home) instanceof CategoryFragment && !((CategoryFragment) shown(home)).categories.isEmpty(), 10000));
        CategoryFragment tree = (CategoryFragment) shown(home);
        // Row 1 is Bărbați, and its three subcategories load after the tap.
        AppRun.tap(((CategoryItemBinding2) row(((CategoryBinding) tree.getBinding()).categoryList, 1).binding).container);
        assertTrue(run.runUntil(() -> tree.getSubCategoryAdapter().getItemCount() == 3, 5000));
        // Bărbați's third subcategory, Șosete (category 23), holds 22 cards: a page of 20, then 2.
        AppRun.tap(((SubCategoryBinding) row(((CategoryBinding) tree.getBinding()).subcategoryList, 2).binding).containerLayout);
        // The first page holds 20 cards.
        assertTrue(run.runUntil(() -> shown(home) instanceof ProductListFragment && ((ProductListFragment) shown(home)).products.size() == 20, 10000));
        ProductListFragment list = (ProductListFragment) shown(home);
        RecyclerView cards = list.getView().findViewById(R.id.recyclerProduct);
        // Each round scrolls up 10 pixels and then far down, so the list moves even when it
        // already rests at the bottom and the paging listener fires again. This repeats until the
        // second page brings the count to 22 (20 + 2).
        assertTrue(run.runUntil(() -> {
            cards.scrollBy(0, -10);
            cards.scrollBy(0, 100000);
            return cards.getAdapter().getItemCount() == 22;
        }, 10000));
        // The request kept after paging asks for page 2 of category 23.
        ProductsRequest second = (ProductsRequest) list.getProductListViewModel().request;
        assertEquals(Integer.valueOf(2), second.getPage());
        assertEquals(Integer.valueOf(23), second.getCategoryId());
    }

    @Test
    public void theOlderListsCardsShowTheStruckOldPriceAndTheBasketPrice() throws Exception {
        // Job 3.3 in România: Bărbați's trousers and shirts from the category tree, each on the older list.
        ConfigHelper.putString(RuntimeEnvironment.getApplication(), "DEFAULT_COUNTRY_ID", "2");
        AppRun run = new AppRun();
        HomeActivity home = startHome(run);
        // Here the categories tab is tapped as a view rather than selected through
        // BottomNavigationView.
        AppRun.tap(home.findViewById(R.id.categoriesDest));
        assertTrue(run.runUntil(() -> shown(home) instanceof CategoryFragment && !((CategoryFragment) shown(home)).categories.isEmpty(), 10000));
        CategoryFragment tree = (CategoryFragment) shown(home);
        AppRun.tap(((CategoryItemBinding2) row(((CategoryBinding) tree.getBinding()).categoryList, 1).binding).container);
        assertTrue(run.runUntil(() -> tree.getSubCategoryAdapter().getItemCount() == 3, 5000));
        List<String> struck = new ArrayList<>();
        List<String> texts = new ArrayList<>();
        List<android.view.View> quickLooks = new ArrayList<>();
        // Subcategory rows 1 and then 0 are opened in turn, and the texts of both lists collect in
        // the same three lists.
        for (int subCategory : new int[] {1, 0}) {
            AppRun.tap(((SubCategoryBinding) row(((CategoryBinding) ((CategoryFragment) shown(home)).getBinding()).subcategoryList, subCategory).binding).containerLayout);
            // Waits until every product has a laid-out card, so the loop below reads all of them.
            assertTrue(run.runUntil(() -> shown(home) instanceof ProductListFragment && shown(home).getView() != null
                    && ((RecyclerView) shown(home).getView().findViewById(R.id.recyclerProduct)).getChildCount() == ((ProductListFragment) shown(home)).products.size()
                    && !((ProductListFragment) shown(home)).products.isEmpty(), 10000));
            RecyclerView cards = shown(home).getView().findViewById(R.id.recyclerProduct);
            for (int i = 0; i < cards.getChildCount(); i++) {
                // The first call keeps only struck texts through the strike-through mask; the
                // second keeps every shown text.
                shownTexts(cards.getChildAt(i), struck, android.graphics.Paint.STRIKE_THRU_TEXT_FLAG);
                shownTexts(cards.getChildAt(i), texts);
                quickLooks.add(cards.getChildAt(i).findViewById(R.id.quick_look_icon));
            }
            // Back returns to the tree, which must show its three subcategories again before the
            // next row is tapped.
            home.getOnBackPressedDispatcher().onBackPressed();
            assertTrue(run.runUntil(() -> shown(home) instanceof CategoryFragment && ((CategoryFragment) shown(home)).getSubCategoryAdapter().getItemCount() == 3, 5000));
        }
        // The chinos' old price struck above their price; the white Oxford shirt's basket price and its words.
        assertEquals(List.of("179.99 RON"), struck);
        assertTrue(texts.toString(), texts.contains("79.99 RON") && texts.contains("Preț în coș"));
        // The older list has no quick look: its cards show no icon for it.
        assertFalse(quickLooks.stream().anyMatch(android.view.View::isShown));
    }

    @Test
    public void eachDiscountCardReadsItsTitleAboveItsPricesAndTheLastCardsHeartIsInReach() throws Exception {
        // Jobs 3.3, 11.7, 11.8 on both lists: the T-shirts' category, with the jeans moved in, holds the four discount
        // cards: a basket price (1011), an old price (1012), a basket percent (1031), an old price with a basket price (1021).
        ViewUtils.saveApplicationHandler(RuntimeEnvironment.getApplication(), java.util.Map.of("FAVORITEACTIVE", true));
        // The JSON that store().option(id) returns is edited in place before the activity starts;
        // each card is expected to show the discount fields added here.
        server.store().option(1011)[1].add("discountInfo", com.google.gson.JsonParser.parseString("{\"discountDescription\": \"Preț în coș\", \"discountedPriceActual\": 39.99}"));
        server.store().option(1031)[1].add("percentDiscountInfo", com.google.gson.JsonParser.parseString("{\"discountedRatioPrice\": \"15\", \"discountedRatioDescription\": \"Reducere în coș\"}"));
        // Setting categoryId 11 on 1021 moves the jeans into category 11, so openList waits for
        // four cards.
        server.store().option(1021)[0].addProperty("categoryId", 11);
        server.store().option(1021)[1].addProperty("oldPrice", 169.99);
        server.store().option(1021)[1].add("discountInfo", com.google.gson.JsonParser.parseString("{\"discountDescription\": \"Preț în coș\", \"discountedPriceActual\": 99.99}"));
        AppRun run = new AppRun();
        HomeActivity home = startHome(run);
        // The same checks run on the V2 list and then on the older list.
        for (int action : new int[] {R.id.action_global_productListV2Fragment, R.id.action_global_productListFragment}) {
            RecyclerView cards = openList(run, home, action, 4);
            // The older list keeps its products in a field, while the V2 list keeps them in its
            // view model.
            List<Product> products = shown(home) instanceof ProductListFragment ? ((ProductListFragment) shown(home)).products
                    : ((ProductListV2Fragment) shown(home)).getListViewModel().getProducts().getValue();
            for (int i = 0; i < 4; i++) {
                int position = i;
                assertTrue(run.runUntil(() -> { cards.scrollToPosition(position); return cards.findViewHolderForAdapterPosition(position) != null; }, 5000));
                Product product = products.get(i);
                List<android.view.View> texts = new ArrayList<>();
                shownTextViews(cards.findViewHolderForAdapterPosition(i).itemView, texts);
                // The title view is the shown text that equals the product's title; orElseThrow
                // fails if the card doesn't show it.
                android.view.View title = texts.stream().filter(t -> ((android.widget.TextView) t).getText().toString().equals(product.getTitle())).findFirst().orElseThrow();
                for (android.view.View price : texts) {
                    // Any shown text that holds a digit counts as a price and must start at or
                    // below the title's bottom edge. For example, a title with top 100 and height
                    // 40 needs every price top to be at least 140.
                    if (((android.widget.TextView) price).getText().toString().matches(".*\\d.*")) {
                        assertTrue(product.getTitle() + " above " + ((android.widget.TextView) price).getText(), CouponsTest.onScreenTop(title) + title.getHeight() <= CouponsTest.onScreenTop(price));
                    }
                }
            }
            // The last card's heart, scrolled into sight as a person does, takes the tap (the V2 list's card, the older list's picture).
            android.view.View heart = cards.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.cardViewProduct);
            // The result of AppRun.tap is asserted true.
            assertTrue(AppRun.tap(heart.isClickable() ? heart : heart.findViewById(R.id.cardViewProductImage)));
            // Back leaves the list, so the next action opens the other list from the same start.
            home.getOnBackPressedDispatcher().onBackPressed();
        }
    }

    /**
     * Walks the views depth-first and collects shown TextViews in child order. A view hidden by
     * any ancestor fails isShown and is left out.
     */
    private static void shownTextViews(android.view.View view, List<android.view.View> texts) {
        if (view instanceof android.widget.TextView && view.isShown()) {
            texts.add(view);
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                shownTextViews(((android.view.ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    @Test
    public void aCategoryListLoadsItsFirstPageAndSortingReordersIt() throws Exception {
        // Price ascending puts 1012 first.
        List<Integer> cheapestFirst = loadCategory("price-asc");
        assertEquals(List.of(1012, 1011, 1031), cheapestFirst);
        List<Integer> dearestFirst = loadCategory("price-desc");
        // The price-desc order, reversed, must equal the price-asc one; that holds when the three
        // prices differ.
        Collections.reverse(dearestFirst);
        assertEquals(cheapestFirst, dearestFirst);
    }

    @Test
    public void theV2ListOpenedForACategoryShowsItsCards() throws Exception {
        AppRun run = new AppRun();
        HomeActivity home = startHome(run);
        RecyclerView cards = openList(run, home, R.id.action_global_productListV2Fragment);
        ProductListV2ViewModel model = ((ProductListV2Fragment) shown(home)).getListViewModel();
        // The V2 view model has moved to page 2 after its first page.
        assertEquals(2, model.getPage());
        assertFalse(model.getSortingOptions().isEmpty());
        assertEquals(3, cards.getAdapter().getItemCount());
        assertColourCounts(run, cards, model.getProducts().getValue());
        // The quick filter strip shows the list's colours; a tapped chip narrows the list to it.
        RecyclerView chips = ((ProductListBinding) ((ProductListV2Fragment) shown(home)).getBinding()).quickFilterList;
        // Waits for three colour chips both in the adapter and laid out as children, so every chip
        // can be read.
        assertTrue(run.runUntil(() -> chips.getAdapter() != null && chips.getAdapter().getItemCount() == 3 && chips.getChildCount() == 3, 5000));
        app.databinding.FilterItemBinding8 roz = null;
        for (int i = 0; i < chips.getChildCount(); i++) {
            app.databinding.FilterItemBinding8 chip = (app.databinding.FilterItemBinding8) ((app.core2.BindingViewHolder) chips.getChildViewHolder(chips.getChildAt(i))).binding;
            // Keeps the chip labelled Roz; roz stays null if no chip has that label.
            roz = "Roz".equals(chip.label.getText().toString()) ? chip : roz;
        }
        AppRun.tap(roz.container);
        // Tapping Roz narrows the list to its one card, 1031.
        assertTrue(run.runUntil(() -> cards.getAdapter().getItemCount() == 1, 5000));
        assertEquals(Integer.valueOf(1031), model.getProducts().getValue().get(0).getOptionId());
    }

    @Test
    public void withSearchSwitchedOffTheV2ListShowsNoSearchButtonBesideItsCount() throws Exception {
        // Started without the splash, no feature switch is stored, so SEARCHACTIVE is off.
        AppRun run = new AppRun();
        HomeActivity home = startHome(run);
        openList(run, home, R.id.action_global_productListV2Fragment);
        ProductListBinding list = (ProductListBinding) ((ProductListV2Fragment) shown(home)).getBinding();
        // The count row is checked as visible first, so the GONE state of the search icon is read
        // on a laid-out row.
        assertTrue(run.runUntil(() -> list.llProductCount.getVisibility() == android.view.View.VISIBLE, 5000));
        assertEquals(android.view.View.GONE, list.globalSearchImage.getVisibility());
    }

    @Test
    public void aV2CardsFavouriteIconTogglesTheServersFavourite() throws Exception {
        // The splash stores the config's feature switches (the seed's FAVORITEACTIVE) before HomeActivity opens.
        ViewUtils.saveApplicationHandler(RuntimeEnvironment.getApplication(), java.util.Map.of("FAVORITEACTIVE", true));
        AppRun run = new AppRun();
        HomeActivity home = startHome(run);
        RecyclerView cards = openList(run, home, R.id.action_global_productListV2Fragment);
        ProductListV2Fragment list = (ProductListV2Fragment) shown(home);
        java.util.function.BooleanSupplier favourited = favourited(list.getListViewModel().getProducts().getValue().get(0).getOptionId());
        run.runUntil(() -> { cards.scrollToPosition(0); return cards.findViewHolderForAdapterPosition(0) != null; }, 5000);
        RecyclerView.ViewHolder card = cards.findViewHolderForAdapterPosition(0);
        // The heart of a card with the "Shop the look" badge sits at the list's lower edge: a person scrolls it into sight.
        android.view.View heart = card.itemView.findViewById(R.id.cardViewProduct);
        // With immediate set to true, requestRectangleOnScreen scrolls the ancestors at once to
        // bring the heart into view.
        heart.requestRectangleOnScreen(new android.graphics.Rect(0, 0, heart.getWidth(), heart.getHeight()), true);
        // The first tap adds the favourite and the second removes it; each tap waits until the
        // server matches.
        for (boolean expected : new boolean[] {true, false}) {
            AppRun.tap(heart);
            assertTrue(run.runUntil(() -> favourited.getAsBoolean() == expected, 5000));
        }
    }

    @Test
    public void aV2CardOfAProductThatALookHoldsOpensShopTheLook() throws Exception {
        // Job 3.13: the white T-shirt (1011) is in a look; its card's picture opens the look's other products.
        AppRun run = new AppRun();
        HomeActivity home = startHome(run);
        RecyclerView cards = openList(run, home, R.id.action_global_productListV2Fragment);
        List<Product> products = ((ProductListV2Fragment) shown(home)).getListViewModel().getProducts().getValue();
        int position = 0;
        // Finds the position of 1011's card among the list's products.
        while (products.get(position).getOptionId() != 1011) {
            position++;
        }
        int card = position;
        run.runUntil(() -> { cards.scrollToPosition(card); return cards.findViewHolderForAdapterPosition(card) != null; }, 5000);
        // ProductViewHolder2 is the V2 card's holder; the first child of its pager is the picture
        // list.
        RecyclerView pictures = (RecyclerView) ((app.product.ProductViewHolder2) cards.findViewHolderForAdapterPosition(card)).productBinding.productImagePager.getChildAt(0);
        assertTrue(run.runUntil(() -> pictures.getChildCount() > 0, 5000));
        AppRun.tap(pictures.getChildAt(0));
        assertTrue(run.runUntil(() -> shown(home) instanceof ShopToLookFragment && !((ShopToLookFragment) shown(home)).lookItems.isEmpty(), 10000));
        ShopToLookFragment look = (ShopToLookFragment) shown(home);
        // The shop-the-look screen opened from a card's picture has isMixAndMatch set.
        assertTrue(look.isMixAndMatch);
        // The look's jeans, in one colour, read no colour count on their card.
        List<String> texts = new ArrayList<>();
        // The texts are cleared each round, so only the latest layout is searched, until the jeans
        // card shows.
        assertTrue(run.runUntil(() -> { texts.clear(); shownTexts(((app.databinding.RecyclerBindingBase) look.getBinding()).recyclerView, texts); return texts.stream().anyMatch(t -> t.startsWith("Blugi skinny")); }, 5000));
        // Formatting colorCount_android with an empty count and trimming it leaves the bare word
        // that follows a count.
        String word = look.getString(R.string.colorCount_android, "").trim();
        assertFalse(texts.toString(), texts.stream().anyMatch(t -> t.trim().equals(word)));
    }

    @Test
    public void theListsSortSheetReloadsItCheapestFirst() throws Exception {
        // Job 3.5 from the list's sort button.
        AppRun run = new AppRun();
        HomeActivity home = startHome(run);
        openList(run, home, R.id.action_global_productListV2Fragment);
        ProductListV2Fragment list = (ProductListV2Fragment) shown(home);
        AppRun.tap(((ProductListBinding) list.getBinding()).sortLayout);
        // The sort sheet is added to the list's child manager under the tag ItemSelectBottomSheet.
        assertTrue(run.runUntil(() -> list.getChildFragmentManager().findFragmentByTag("ItemSelectBottomSheet") != null, 5000));
        ItemSelectBottomSheet sheet = (ItemSelectBottomSheet) list.getChildFragmentManager().findFragmentByTag("ItemSelectBottomSheet");
        run.runUntil(() -> sheet.getView() != null, 1000);
        RecyclerView options = sheet.getBinding().recyclerView;
        // Row 1 is the cheapest-first option.
        run.runUntil(() -> { options.scrollToPosition(1); return options.findViewHolderForAdapterPosition(1) != null; }, 5000);
        BindingViewHolder cheapest = (BindingViewHolder) options.findViewHolderForAdapterPosition(1);
        // Waits for the row's bindings to run, so its click listener is set before the tap.
        assertTrue(run.runUntil(() -> !cheapest.binding.hasPendingBindings(), 1000));
        AppRun.tap(((SortingOptionBinding) cheapest.binding).sortingOptionContainer);
        // primaryText applies the chosen option.
        AppRun.tap(sheet.getBinding().primaryText);
        assertTrue(run.runUntil(() -> list.getListViewModel().getProducts().getValue() != null
                && list.getListViewModel().getProducts().getValue().get(0).getOptionId() == 1012, 5000));
        List<Integer> optionIds = new ArrayList<>();
        for (Product product : list.getListViewModel().getProducts().getValue()) {
            optionIds.add(product.getOptionId());
        }
        // This is the same order as loadCategory's price-asc result.
        assertEquals(List.of(1012, 1011, 1031), optionIds);
    }

    @Test
    public void theSortSheetStillSortsTheListAfterTheScreenIsRecreated() throws Exception {
        AppRun run = new AppRun();
        HomeActivity home = startHome(run);
        openList(run, home, R.id.action_global_productListV2Fragment);
        AppRun.tap(((ProductListBinding) ((ProductListV2Fragment) shown(home)).getBinding()).sortLayout);
        assertTrue(run.runUntil(() -> shown(home).getChildFragmentManager().findFragmentByTag("ItemSelectBottomSheet") != null, 5000));
        // Recreating destroys and restarts the activity while the sheet is open, and its fragments
        // are restored into a new instance.
        home.recreate();
        // Asks the lifecycle monitor for resumed activities; the wait ends once a resumed activity
        // other than home exists.
        java.util.function.Supplier<java.util.Collection<android.app.Activity>> resumed = () -> androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
                .getInstance().getActivitiesInStage(androidx.test.runner.lifecycle.Stage.RESUMED);
        assertTrue(run.runUntil(() -> !resumed.get().isEmpty() && !resumed.get().contains(home), 5000));
        HomeActivity turned = (HomeActivity) resumed.get().iterator().next();
        ProductListV2Fragment list = (ProductListV2Fragment) shown(turned);
        // The restored sheet is looked up again in the new list's child manager, because the
        // earlier references belong to the destroyed instance.
        ItemSelectBottomSheet sheet = (ItemSelectBottomSheet) list.getChildFragmentManager().findFragmentByTag("ItemSelectBottomSheet");
        assertTrue(run.runUntil(() -> sheet.getView() != null, 5000));
        RecyclerView options = sheet.getBinding().recyclerView;
        run.runUntil(() -> { options.scrollToPosition(1); return options.findViewHolderForAdapterPosition(1) != null; }, 5000);
        BindingViewHolder cheapest = (BindingViewHolder) options.findViewHolderForAdapterPosition(1);
        assertTrue(run.runUntil(() -> !cheapest.binding.hasPendingBindings(), 1000));
        AppRun.tap(((SortingOptionBinding) cheapest.binding).sortingOptionContainer);
        AppRun.tap(sheet.getBinding().primaryText);
        // The list still reloads cheapest first, which shows that the restored sheet reaches the
        // new list.
        assertTrue(run.runUntil(() -> list.getListViewModel().getProducts().getValue() != null
                && list.getListViewModel().getProducts().getValue().get(0).getOptionId() == 1012, 5000));
    }
}
