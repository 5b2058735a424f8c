/*
 * Robolectric end-to-end tests that run HomeActivity against a stub server seeded from a JSON
 * file, with a new server for each test. The set-up signs in over plain HTTP, keeps the session
 * token and user id through ConfigHelper, starts the activity through AppRun and waits for the
 * config to arrive. Tests drive the screens by taps, bottom-navigation changes and navigation
 * actions. They poll with run.runUntil against a timeout in milliseconds and check both what the
 * views show and what the server holds, reading server endpoints directly with the same token.
 * Shared helpers open the product page of colour 1011, make it a favourite and return the
 * favourites tab, which several tests start from.
 */
package com.belrator.android.ui.favorite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belrator.android.network.model.product.Product;
import com.belrator.android.ui.category.CategoryFragment;
import com.belrator.android.ui.productlist.ProductListFragment;
import com.belrator.android.ui.HomeActivity;
import com.belrator.android.ui.productdetail.ProductDetailFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Path;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core2.BindingViewHolder;
import app.databinding.CategoryBinding;
import app.databinding.CategoryItemBinding2;
import app.databinding.SubCategoryBinding;
import app.databinding.ProductDetailBinding4;
import app.share.ShareBottomSheet;
import app.share.SizeBottomSheetFragment;
import config.ConfigHelper;
import ro.belrator.global.R;
import server.StubServer;
import start.AppRun;

/** Jobs 13.1 to 13.5: the favourites tab after a colour was made favourite, taking it off, adding it to the basket in a chosen size, sharing the list, and sharing a product with an app. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesAndSharingTest {
    /**
     * Started in start() and stopped in stop(); every URL the tests build or expect begins with
     * its url().
     */
    private StubServer server;
    /**
     * Starts the activity and polls conditions; its others list holds the outgoing intents that
     * the chart and share tests read.
     */
    private final AppRun run = new AppRun();
    private HomeActivity home;
    /**
     * The session token from the login answer, sent as the sessionToken header when the tests read
     * favourites and the basket straight from the server.
     */
    private String token;

    @Before
    public void start() throws Exception {
        // The seed file is found under the project.basedir system property, or under the working
        // directory when that property is unset.
        server = StubServer.start(0, Path.of(System.getProperty("project.basedir", "."), "stubs", "server-seed.json"));
        // Points the app's calls at this test's stub server before the activity starts.
        AppRun.pointAt(server.url());
        // The flag is written with commit() before the activity starts, so it is already stored
        // when the activity launches.
        RuntimeEnvironment.getApplication().getSharedPreferences("", Context.MODE_PRIVATE).edit().putBoolean("FIRST_ENTRY", true).commit();
        // The favourites tab is behind the login gate, so the seed customer is signed in.
        HttpRequest login = HttpRequest.newBuilder(URI.create(server.url() + "v2/login.json"))
                .POST(HttpRequest.BodyPublishers.ofString("{\"email\":\"ana@example.com\",\"password\":\"Parola123\"}")).build();
        // The login answer is parsed as a JSON object; if its sessionToken field is missing,
        // set-up throws and the test fails.
        String body = HttpClient.newHttpClient().send(login, HttpResponse.BodyHandlers.ofString()).body();
        token = JsonParser.parseString(body).getAsJsonObject().get("sessionToken").getAsString();
        // Token and user id are stored before the activity starts, so it launches with a signed-in
        // customer.
        ConfigHelper.setSessionToken(RuntimeEnvironment.getApplication(), token);
        ConfigHelper.setUserId(RuntimeEnvironment.getApplication(), "5001");
        Intent intent = new Intent();
        intent.setClass(RuntimeEnvironment.getApplication(), HomeActivity.class);
        // run.start hands back the started activity, which every helper reads its views and
        // fragments from.
        home = (HomeActivity) run.start(intent);
        // The home screen's config answer switches favourites on, so no screen opens before it is kept.
        assertTrue(run.runUntil(() -> ConfigHelper.getConfig(home) != null, 10000));
    }

    @After
    public void stop() throws InterruptedException {
        // Called before server.stop(), so the app's pending calls are waited on while the server
        // still answers.
        AppRun.awaitCalls();
        server.stop();
    }

    /**
     * Returns the current destination: the nav host's child manager's primary navigation fragment,
     * which callers test with instanceof before casting.
     */
    private Fragment shown() {
        Fragment host = home.getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Selecting the bottom-navigation item switches destination, and the helper waits up to 5000
     * ms for the favourites fragment to be the one shown.
     */
    private FavoriteFragment openFavourites() throws Exception {
        ((BottomNavigationView) home.findViewById(R.id.bottomNavView)).setSelectedItemId(R.id.favoriteDest);
        assertTrue(run.runUntil(() -> shown() instanceof FavoriteFragment, 5000));
        return (FavoriteFragment) shown();
    }

    @Test
    public void withoutFavouritesTheTabShowsItsEmptyNoteAndNoShareRow() throws Exception {
        // The empty note is checked only once the view model's favourites value is non-null, so it
        // reflects a loaded list and not the starting layout.
        FavoriteFragment favourites = openFavourites();
        View empty = favourites.requireView().findViewById(R.id.noFavoriteList);
        assertTrue(run.runUntil(() -> favourites.getFavoriteViewModel().favorites.getValue() != null && empty.getVisibility() == View.VISIBLE, 5000));
        // With no favourites, the share row and the list are both GONE, not merely empty.
        assertEquals(View.GONE, favourites.requireView().findViewById(R.id.share_favorite_list).getVisibility());
        assertEquals(View.GONE, favourites.requireView().findViewById(R.id.recyclerFavoriteList).getVisibility());
    }

    @Test
    public void aColourMadeFavouriteOnItsPageIsListedInTheFavouritesTab() throws Exception {
        favouriteListed();
    }

    /** Colour 1011's product page, opened as the home screen's navigation opens it. */
    private ProductDetailFragment productPage() throws Exception {
        // Model 101 and option 1011 are the arguments; the wait lasts until the page's
        // productModel is loaded, up to 10 s.
        Bundle args = new Bundle();
        args.putInt("modelId", 101);
        args.putInt("optionId", 1011);
        home.navController.navigate(R.id.action_global_productDetailFragment, args);
        assertTrue(run.runUntil(() -> shown() instanceof ProductDetailFragment && ((ProductDetailFragment) shown()).productModel != null, 10000));
        return (ProductDetailFragment) shown();
    }

    /** The product page's heart, once the page has joined its tap (job 4.4) and its answers have landed (the page settles, as a person waits for it). */
    private View heart(ProductDetailFragment page) throws Exception {
        // Tapping waits until the heart is clickable and no call is on the wire.
        View heart = page.requireView().findViewById(R.id.actionButton);
        assertTrue(run.runUntil(() -> heart.isClickable() && !AppRun.callsOnTheWire(), 5000));
        // The condition is never true, so this only lets the app run for 300 ms; its result is
        // ignored on purpose.
        run.runUntil(() -> false, 300);
        return heart;
    }

    /** Makes colour 1011 favourite with its product page's heart and opens the favourites tab, which lists it. */
    private FavoriteFragment favouriteListed() throws Exception {
        ProductDetailFragment page = productPage();
        AppRun.tap(heart(page));
        // The wait on the price gives the page's answers time to land before the tab changes.
        assertTrue(run.runUntil(() -> page.getProductViewModel().productPrice.getValue() != null, 10000));
        FavoriteFragment favourites = openFavourites();
        FavoriteViewModel model = favourites.getFavoriteViewModel();
        // The list must be non-null and non-empty before its first item is read, and that item
        // must be colour 1011.
        assertTrue(run.runUntil(() -> model.favorites.getValue() != null && !((List<?>) model.favorites.getValue()).isEmpty(), 10000));
        assertEquals(Integer.valueOf(1011), ((Product) ((List<?>) model.favorites.getValue()).get(0)).getOptionId());
        return favourites;
    }

    /** The customer's favourites as the server holds them now. */
    private JsonArray serverFavourites() throws Exception {
        // The endpoint is called with POST, an empty JSON object as body and the token header; the
        // array is read from data.favourites.
        HttpRequest list = HttpRequest.newBuilder(URI.create(server.url() + "v1/getFavoriteList.json"))
                .header("sessionToken", token).POST(HttpRequest.BodyPublishers.ofString("{}")).build();
        String body = HttpClient.newHttpClient().send(list, HttpResponse.BodyHandlers.ofString()).body();
        return JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("data").getAsJsonArray("favourites");
    }

    /** The favourites tab's first card, once the list shows. */
    private View firstCard(FavoriteFragment favourites) throws Exception {
        // Waits for the list to be visible with at least one child, so getChildAt(0) is not null.
        RecyclerView list = favourites.requireView().findViewById(R.id.recyclerFavoriteList);
        assertTrue(run.runUntil(() -> list.getVisibility() == View.VISIBLE && list.getChildCount() > 0, 5000));
        return list.getChildAt(0);
    }

    @Test
    public void theProductPagesHeartAddsTheColourAndASecondTapTakesItOut() throws Exception {
        ProductDetailFragment page = productPage();
        // The icon checked is productDetailFavorite, a different view from the actionButton that
        // is tapped.
        View icon = page.requireView().findViewById(R.id.productDetailFavorite);
        // Runs twice: the first tap must leave one favourite on the server, the second none.
        for (int expected : new int[] {1, 0}) {
            AppRun.tap(heart(page));
            assertTrue(run.runUntil(() -> {
                try {
                    // A failed read counts as not yet, so polling goes on until the timeout
                    // instead of throwing.
                    return serverFavourites().size() == expected;
                } catch (Exception e) {
                    return false;
                }
            }, 5000));
            // The heart shows it: filled while the colour is a favourite, a ring once it is taken out.
            assertEquals(expected == 1 ? R.drawable.list_fav_icon_full_big : R.drawable.list_fav_icon_big,
                    org.robolectric.Shadows.shadowOf(icon.getBackground()).getCreatedFromResId());
        }
    }

    @Test
    public void aFavouriteTappedInTheListLeavesTheServersList() throws Exception {
        FavoriteFragment favourites = favouriteListed();
        // Tapping the card's cardViewProduct view is what removes the favourite here.
        AppRun.tap(firstCard(favourites).findViewById(R.id.cardViewProduct));
        assertTrue(run.runUntil(() -> {
            try {
                return serverFavourites().isEmpty();
            } catch (Exception e) {
                return false;
            }
        }, 5000));
        // Job 13.2: the removed favourite leaves the screen at once; its empty note shows.
        assertTrue(run.runUntil(() -> favourites.favoriteProducts.isEmpty()
                && favourites.requireView().findViewById(R.id.noFavoriteList).getVisibility() == View.VISIBLE, 5000));
    }

    @Test
    public void theOlderListsHeartShowsTheFavouriteAndASecondTapTakesItOut() throws Exception {
        // Job 3.6 in România, where Femei's T-shirts from the categories tab open the older list.
        ConfigHelper.putString(home, "DEFAULT_COUNTRY_ID", "2");
        // The categories must be loaded before the first category row can be looked up.
        AppRun.tap(home.findViewById(R.id.categoriesDest));
        assertTrue(run.runUntil(() -> shown() instanceof CategoryFragment && !((CategoryFragment) shown()).categories.isEmpty(), 10000));
        CategoryFragment tree = (CategoryFragment) shown();
        RecyclerView categories = ((CategoryBinding) tree.getBinding()).categoryList;
        assertTrue(run.runUntil(() -> categories.findViewHolderForAdapterPosition(0) != null, 5000));
        // Tapping the first category's container must show exactly two subcategories before the
        // first one is tapped.
        AppRun.tap(((CategoryItemBinding2) ((BindingViewHolder) categories.findViewHolderForAdapterPosition(0)).binding).container);
        RecyclerView subCategories = ((CategoryBinding) tree.getBinding()).subcategoryList;
        assertTrue(run.runUntil(() -> subCategories.getChildCount() == 2, 5000));
        AppRun.tap(((SubCategoryBinding) ((BindingViewHolder) subCategories.getChildViewHolder(subCategories.getChildAt(0))).binding).containerLayout);
        // The wait ends only when the product list has at least one card, so getChildAt(0) below
        // is not null.
        assertTrue(run.runUntil(() -> shown() instanceof ProductListFragment && shown().getView() != null
                && ((RecyclerView) shown().requireView().findViewById(R.id.recyclerProduct)).getChildCount() > 0, 10000));
        ProductListFragment list = (ProductListFragment) shown();
        // The first card is the white T-shirt, colour 1011.
        View heart = ((RecyclerView) list.requireView().findViewById(R.id.recyclerProduct)).getChildAt(0).findViewById(R.id.cardViewProductImage);
        // The first tap must store colour 1011 on the server and the second must clear it; the
        // list's hearts use the small drawables, not the big ones on the product page.
        for (int expected : new int[] {1, 0}) {
            AppRun.tap(heart);
            assertTrue(run.runUntil(() -> {
                try {
                    JsonArray stored = serverFavourites();
                    return stored.size() == expected && (expected == 0 || stored.get(0).getAsJsonObject().get("optionId").getAsInt() == 1011);
                } catch (Exception e) {
                    return false;
                }
            }, 5000));
            // The heart shows it: filled while the colour is a favourite, a ring once it is taken out.
            assertEquals(expected == 1 ? R.drawable.list_fav_icon_full : R.drawable.list_fav_icon,
                    org.robolectric.Shadows.shadowOf(heart.getBackground()).getCreatedFromResId());
            // Only after the first tap: the tab switch and the return to the list check that the
            // favourite state holds across screens.
            if (expected == 1) {
                // The favourites tab lists it; Back goes home, and the categories tab brings the list back, its heart still filled.
                AppRun.tap(home.findViewById(R.id.favoriteDest));
                // The wait requires that the favourites tab is shown and that its list is loaded
                // and non-empty with colour 1011 first.
                assertTrue(run.runUntil(() -> shown() instanceof FavoriteFragment && ((FavoriteFragment) shown()).getFavoriteViewModel().favorites.getValue() != null
                        && !((List<?>) ((FavoriteFragment) shown()).getFavoriteViewModel().favorites.getValue()).isEmpty()
                        && ((Product) ((List<?>) ((FavoriteFragment) shown()).getFavoriteViewModel().favorites.getValue()).get(0)).getOptionId() == 1011, 10000));
                home.getOnBackPressedDispatcher().onBackPressed();
                AppRun.tap(home.findViewById(R.id.categoriesDest));
                assertTrue(run.runUntil(() -> shown() instanceof ProductListFragment && shown().getView() != null
                        && ((RecyclerView) shown().requireView().findViewById(R.id.recyclerProduct)).getChildCount() > 0, 5000));
                // The heart is looked up again on the list now shown, and the loop's second tap
                // goes to this new view.
                heart = ((RecyclerView) shown().requireView().findViewById(R.id.recyclerProduct)).getChildAt(0).findViewById(R.id.cardViewProductImage);
                assertEquals(R.drawable.list_fav_icon_full, org.robolectric.Shadows.shadowOf(heart.getBackground()).getCreatedFromResId());
            }
        }
    }

    /**
     * Returns the first size sheet in the favourites tab's parent manager, or null when none is
     * there; callers use null both to wait for it to open and to see it close.
     */
    private SizeBottomSheetFragment sizeSheet(FavoriteFragment favourites) {
        for (Fragment shownThere : favourites.getParentFragmentManager().getFragments()) {
            if (shownThere instanceof SizeBottomSheetFragment) {
                return (SizeBottomSheetFragment) shownThere;
            }
        }
        return null;
    }

    @Test
    public void aFavouriteGoesToTheBasketInTheSizeChosenOnItsSheet() throws Exception {
        FavoriteFragment favourites = favouriteListed();
        AppRun.tap(firstCard(favourites).findViewById(R.id.basketFromFavorite));
        // The sheet counts as ready only once its selectedOption is set.
        assertTrue(run.runUntil(() -> sizeSheet(favourites) != null && sizeSheet(favourites).selectedOption != null, 5000));
        ProductDetailBinding4 sheet = (ProductDetailBinding4) sizeSheet(favourites).getBinding();
        // Colour 1011 must offer three sizes on the sheet.
        assertTrue(run.runUntil(() -> sheet.sizeRecycler.getAdapter().getItemCount() == 3, 5000));
        // Size M of colour 1011 is product 10112.
        sheet.sizeRecycler.scrollToPosition(1);
        assertTrue(run.runUntil(() -> sheet.sizeRecycler.findViewHolderForAdapterPosition(1) != null, 5000));
        AppRun.tap(sheet.sizeRecycler.findViewHolderForAdapterPosition(1).itemView);
        AppRun.tap(sheet.addToCartButton);
        // Success is read from the raw basket text: it must contain productId 10112.
        assertTrue(run.runUntil(() -> {
            try {
                HttpRequest read = HttpRequest.newBuilder(URI.create(server.url() + "v3/getShoppingCart.json"))
                        .header("sessionToken", token).POST(HttpRequest.BodyPublishers.ofString("{}")).build();
                String body = HttpClient.newHttpClient().send(read, HttpResponse.BodyHandlers.ofString()).body();
                return body.contains("\"productId\":10112");
            } catch (Exception e) {
                return false;
            }
        }, 5000));
        // Adding to the basket also closes the sheet.
        assertTrue(run.runUntil(() -> sizeSheet(favourites) == null, 5000));
    }

    @Test
    public void aSoldOutFavouritesSheetOpensWithNoSizes() throws Exception {
        FavoriteFragment favourites = favouriteListed();
        // Colour 1011 sells out: the server lists no sizes for it any more.
        server.store().option(1011)[1].add("sizes", new JsonArray());
        AppRun.tap(firstCard(favourites).findViewById(R.id.basketFromFavorite));
        assertTrue(run.runUntil(() -> sizeSheet(favourites) != null && sizeSheet(favourites).selectedOption != null, 5000));
        // The sheet still opens and sets its option, but its size list has zero items.
        assertEquals(0, ((ProductDetailBinding4) sizeSheet(favourites).getBinding()).sizeRecycler.getAdapter().getItemCount());
    }

    @Test
    public void theSizeSheetsChartLinkOpensTheCategorysSizeChart() throws Exception {
        // Job 4.7: the sheet's size chart link opens the page of the T-shirts' rows.
        FavoriteFragment favourites = favouriteListed();
        AppRun.tap(firstCard(favourites).findViewById(R.id.basketFromFavorite));
        assertTrue(run.runUntil(() -> sizeSheet(favourites) != null && sizeSheet(favourites).selectedOption != null, 5000));
        // The sheet's priceText view carries the chart link, and the tap sends out an intent that
        // run.others records.
        AppRun.tap(((ProductDetailBinding4) sizeSheet(favourites).getBinding()).priceText);
        assertTrue(run.runUntil(() -> !run.others.isEmpty(), 5000));
        // The link is the server URL with size-chart/11 added.
        assertEquals(server.url() + "size-chart/11", run.others.get(0).getDataString());
        String page = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(run.others.get(0).getDataString())).build(),
                HttpResponse.BodyHandlers.ofString()).body();
        // The fetched page is the failure message, so a failed check prints the whole page.
        assertTrue(page, page.contains("<h1>Tricouri</h1>") && page.contains("<td>M</td><td>86-90</td><td>68-72</td>"));
    }

    @Test
    public void sharingTheListOffersTheServersLink() throws Exception {
        FavoriteFragment favourites = favouriteListed();
        // Called only for its wait, so the list is showing before the share entry is read.
        firstCard(favourites);
        // The entry a person taps reads Share beside its icon.
        assertEquals(favourites.getString(R.string.share), ((android.widget.TextView) favourites.requireView().findViewById(R.id.filter_text)).getText().toString());
        AppRun.tap(favourites.requireView().findViewById(R.id.share_favorite_list));
        // The share sheet is found by its fragment tag in the tab's parent manager.
        assertTrue(run.runUntil(() -> favourites.getParentFragmentManager().findFragmentByTag("ShareBottomSheet") != null, 5000));
        ShareBottomSheet sheet = (ShareBottomSheet) favourites.getParentFragmentManager().findFragmentByTag("ShareBottomSheet");
        // The shared link is the server URL with favorites/ and the tab's selectedFilterId added.
        assertEquals(server.url() + "favorites/" + favourites.selectedFilterId, sheet.shareUrl);
        // The sheet's "more" row hands the link to the system's app chooser.
        AppRun.tap(sheet.requireView().findViewById(R.id.llMore));
        assertTrue(run.runUntil(() -> !run.others.isEmpty(), 5000));
        Intent chooser = run.others.get(0);
        // The outgoing intent is a chooser; the link sits in the EXTRA_TEXT of the intent it
        // wraps.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(sheet.shareUrl, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aProductPagesShareHandsItsLinkToTheAppChooser() throws Exception {
        // The home screen keeps the config's product link pattern.
        assertTrue(run.runUntil(() -> !ConfigHelper.getString(home, "SHARE_URL", "").isEmpty(), 5000));
        ProductDetailFragment page = productPage();
        // From Android 11 on, the page's share button hands the link to the system's chooser (WhatsApp,
        // Facebook, Twitter and the rest) instead of the app's own sheet of those apps.
        AppRun.tap(page.requireView().findViewById(R.id.btnShareProduct));
        assertTrue(run.runUntil(() -> !run.others.isEmpty(), 5000));
        Intent chooser = run.others.get(0);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The expected link joins model 101 and colour 1011, the same ids productPage opens.
        assertEquals(server.url() + "product/101/1011", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }
}
