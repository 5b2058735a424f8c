/*
 * Drives HomeActivity under Robolectric against a StubServer seeded from stubs/server-seed.json.
 * It checks the home list's banners and tiles, the search entries, the click-and-collect store
 * set-up, the delivery-mode switches that empty the basket, and the last-order status dialog. Each
 * test gets a fresh server in start, launches home through AppRun, and polls with run.runUntil
 * until views, fragments or server data match; stop waits for pending calls before shutting the
 * server down. Helpers stack: loadedHome waits for the list, row binds one position, storesOf
 * drives the dropdowns through pick, and chooseStore and fillBasket prepare state for the
 * delivery-mode tests.
 */
package com.belrator.android.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrator.android.model.home.ItemRecyclerHome;
import com.belrator.android.network.entity.GetConfigEntity;
import com.belrator.android.network.entity.LastOrderStatusValue;
import com.belrator.android.network.model.banner.Banner;
import com.belrator.android.ui.HomeActivity;
import com.belrator.android.ui.component.BaseComboBox;
import com.belrator.android.ui.home.solvavo.ComeAndGetItNowActivity;
import com.belrator.android.ui.home.solvavo.ComeAndGetItNowWebActivity;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.common.AppUtils;
import app.core2.BindingViewHolder;
import app.databinding.OrderStatusBinding;
import app.databinding.StoreInfoBinding;
import app.databinding.StoreSelectionBinding;
import app.sms.register.WareHouseDialogFragment;
import app.sms.register.LastOrderStatusDialogFragment;
import app.solvavo.ComeAndGetItNowFragment;
import app.solvavo.ShipmentInfo;
import com.belrator.android.ui.productdetail.ProductDetailFragment;
import config.ConfigHelper;
import ro.belrator.global.R;
import server.StubServer;
import warehouse.WareHouseType;
import start.AppRun;

/** Jobs 2.1 to 2.6: the home page, a banner, the last order status, the delivery mode, the click-and-collect set-up and its info page. */
@RunWith(RobolectricTestRunner.class)
public class HomeBannerTest {
    /**
     * Created anew in start and stopped in stop; tests read and change its store directly to see
     * what the app sent or to alter later answers.
     */
    private StubServer server;
    /**
     * Launches activities and runs the looper; runUntil(condition, millis) returns false once time
     * runs out, and the run also records started activities and the top one.
     */
    private final AppRun run = new AppRun();
    /**
     * Set only by startHome, so shown and every helper that reads home need startHome to have run
     * first.
     */
    private HomeActivity home;

    @Before
    public void start() throws Exception {
        // Port 0 lets the server take a free port; the seed path falls back to the working
        // directory when project.basedir is not set.
        server = StubServer.start(0, Path.of(System.getProperty("project.basedir", "."), "stubs", "server-seed.json"));
        // The app must be pointed at this run's URL before any activity starts, because the port
        // differs on each run.
        AppRun.pointAt(server.url());
        // Written with commit rather than apply, so the flag is on disk before the activity reads
        // it at launch.
        RuntimeEnvironment.getApplication().getSharedPreferences("", Context.MODE_PRIVATE).edit().putBoolean("FIRST_ENTRY", true).commit();
    }

    private void startHome() throws InterruptedException {
        Intent intent = new Intent();
        intent.setClass(RuntimeEnvironment.getApplication(), HomeActivity.class);
        home = (HomeActivity) run.start(intent);
        // Waits up to 10 seconds for the config, which later steps read through ConfigHelper
        // (guest session, store, urgent mode).
        assertTrue(run.runUntil(() -> ConfigHelper.getConfig(home) != null, 10000));
    }

    @After
    public void stop() throws InterruptedException {
        // Lets calls still in flight finish, so none of them reaches a server that has already
        // stopped.
        AppRun.awaitCalls();
        server.stop();
    }

    private Fragment shown() {
        Fragment host = home.getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
        // The nav host's primary child can be null or another fragment between navigations, which
        // is why callers test instanceof before casting.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void aBannerOpensTheProductListOfItsId() throws Exception {
        startHome();
        // openProductList needs the home fragment to be primary and to have its view.
        assertTrue(run.runUntil(() -> shown() instanceof HomeFragment && shown().getView() != null, 5000));
        ((HomeFragment) shown()).openProductList("77");
        assertTrue(run.runUntil(() -> home.navController.getCurrentDestination().getId() == R.id.productListV2Fragment, 5000));
        // The product list gets the id unchanged as a string, together with the COMING_FROM_BANNER
        // flag.
        assertEquals("77", shown().requireArguments().getString("BANNER_ID_KEY"));
        assertTrue(shown().requireArguments().getBoolean("COMING_FROM_BANNER"));
    }

    /** The home list once the server's categories built it. */
    private HomeFragment loadedHome() throws InterruptedException {
        startHome();
        assertTrue(run.runUntil(() -> shown() instanceof HomeFragment && shown().getView() != null, 5000));
        HomeFragment fragment = (HomeFragment) shown();
        // A visible recycler view is taken as the sign that the server's categories have built the
        // items; it may take up to 10 seconds.
        assertTrue(run.runUntil(() -> fragment.getBinding().recyclerView.getVisibility() == View.VISIBLE, 10000));
        return fragment;
    }

    /** The row the list shows at position, scrolled to, laid out and bound as the list binds it. */
    private BindingViewHolder row(RecyclerView.Adapter<BindingViewHolder> adapter, RecyclerView list, int position) throws InterruptedException {
        // The scroll is repeated on each poll because the list may not be laid out yet. The wait
        // ends only when the list still uses this adapter and the holder at position has no
        // pending bindings, so its views hold bound values.
        assertTrue(run.runUntil(() -> {
            list.scrollToPosition(position);
            RecyclerView.ViewHolder shown = list.findViewHolderForAdapterPosition(position);
            return list.getAdapter() == adapter && shown != null && !((BindingViewHolder) shown).binding.hasPendingBindings();
        }, 5000));
        // The holder is looked up again after the wait, since the lambda can only return a
        // boolean.
        return (BindingViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void homeShowsTheServersBannersCategoryTilesAndKeepsTheGuestSession() throws Exception {
        // Job 2.1.
        HomeFragment fragment = loadedHome();
        List<String> banners = new ArrayList<>();
        List<String> tiles = new ArrayList<>();
        // Walks the items in list order, taking banner names from rows that carry a banner list
        // and titles from rows that carry a category.
        for (ItemRecyclerHome item : fragment.getItems()) {
            if (item.getBannerList() != null) {
                for (Banner banner : item.getBannerList()) {
                    banners.add(banner.getName());
                }
            }
            if (item.getCategory() != null) {
                tiles.add(item.getCategory().getTitle());
            }
        }
        // The show-case banner goes to the hero, the others to the banner row.
        assertEquals(List.of("Colecția nouă"), banners);
        assertEquals(List.of("Femei", "Bărbați", "Outlet"), tiles);
        // The guest session id the app saved must show up in the server's guest set, which proves
        // the session was registered there.
        assertTrue(run.runUntil(() -> server.store().guests.contains(ConfigHelper.getGuestSessionId(home)), 5000));
        // Every row of the page builds its view.
        for (int position = 0; position < fragment.getItems().size(); position++) {
            row(fragment.getAdapter(), fragment.getBinding().recyclerView, position);
        }
    }

    /** The home list's row of the given kind (HomeItemType code). */
    private BindingViewHolder rowOfKind(HomeFragment fragment, int kind) throws InterruptedException {
        // Linear scan from the top; if no item has that id, get throws IndexOutOfBoundsException
        // and the test fails.
        int position = 0;
        while (fragment.getItems().get(position).getId() != kind) {
            position++;
        }
        return row(fragment.getAdapter(), fragment.getBinding().recyclerView, position);
    }

    @Test
    public void theSearchBarAndTheBarcodeRowOpenTheSearchScreens() throws Exception {
        // Job 2.2: the search bar opens text search, its camera icon and the barcode row barcode search.
        HomeFragment fragment = loadedHome();
        // Tapping anywhere on the row of kind 3 opens text search, which must get PREVIOUS_SCREEN
        // set to HOME.
        AppRun.tap(rowOfKind(fragment, 3).itemView);
        assertTrue(run.runUntil(() -> home.navController.getCurrentDestination().getId() == R.id.searchFragment, 5000));
        assertEquals("HOME", shown().requireArguments().getString("PREVIOUS_SCREEN"));
        home.getOnBackPressedDispatcher().onBackPressed();
        // Back returns to the same fragment instance; its view is awaited because the next lookup
        // needs it.
        assertTrue(run.runUntil(() -> shown() == fragment && fragment.getView() != null, 5000));
        // The row is fetched again because the holder from before the navigation may belong to the
        // old view; its binding is a SearchBarBinding whose buttonView opens barcode search.
        AppRun.tap(((app.databinding.SearchBarBinding) rowOfKind(fragment, 3).binding).buttonView);
        assertTrue(run.runUntil(() -> home.navController.getCurrentDestination().getId() == R.id.barcodeSearchFragment, 5000));
        home.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(run.runUntil(() -> shown() == fragment && fragment.getView() != null, 5000));
        // The row of kind 8 carries the barcode label and opens the same barcode search screen.
        View barcodeRow = rowOfKind(fragment, 8).itemView;
        assertEquals("SEARCH BY BARCODE", ((TextView) barcodeRow.findViewById(R.id.item_home_rview_select_barcode_binding_1)).getText().toString());
        AppRun.tap(barcodeRow);
        assertTrue(run.runUntil(() -> home.navController.getCurrentDestination().getId() == R.id.barcodeSearchFragment, 5000));
    }

    @Test
    public void clickAndCollectSetUpPicksCityDistrictAndStore() throws Exception {
        // Job 2.5, from the home page's click-and-collect banner (the last row).
        chooseStore(loadedHome());
    }

    @Test
    public void theSetUpScreensInfoIconOpensTheClickAndCollectPageAndItsCloseIconLeaves() throws Exception {
        // Job 2.6, from the home page's click-and-collect banner (the last row).
        HomeFragment fragment = loadedHome();
        // The click-and-collect entry is taken to be the list's last item, as in the other set-up
        // tests.
        int last = fragment.getItems().size() - 1;
        AppRun.tap(row(fragment.getAdapter(), fragment.getBinding().recyclerView, last).itemView);
        // Requiring a top activity that is not finishing avoids picking up a set-up activity that
        // is already closing.
        assertTrue(run.runUntil(() -> run.top() instanceof ComeAndGetItNowActivity && !run.top().isFinishing(), 5000));
        ComeAndGetItNowActivity setUp = (ComeAndGetItNowActivity) run.top();
        // The set-up screen is read as the activity's first fragment.
        ComeAndGetItNowFragment screen = (ComeAndGetItNowFragment) setUp.getSupportFragmentManager().getFragments().get(0);
        // The header icons show once the config's steps are listed.
        assertEquals(View.VISIBLE, screen.getBinding().favoriteIcon.getVisibility());
        // The web activity's intent carries both the page URL and the header title, which are read
        // below.
        AppRun.tap(screen.getBinding().favoriteIcon);
        assertTrue(run.runUntil(() -> run.top() instanceof ComeAndGetItNowWebActivity, 5000));
        Intent page = run.top().getIntent();
        // The page the server's config names for collecting in store, under its title.
        assertEquals("https://example.com/ridicare-din-magazin", page.getStringExtra("COME_GET_IT_WEB_VIEW"));
        assertEquals(AppUtils.getLocalizedStringFromFragment(screen, R.string.solvaVoInfoTitle), page.getStringExtra("WEB_VIEW_HEADER"));
        AppRun.tap(screen.getBinding().closeIcon);
        // closeIcon finishes the set-up activity synchronously, so isFinishing is checked without
        // polling.
        assertTrue(setUp.isFinishing());
    }

    @Test
    public void theSetUpScreensStoreStepLineNamesTheFastDeliveryTitle() throws Exception {
        // Job 2.5: the stores step line reads the config's fast delivery title after the store count.
        HomeFragment fragment = loadedHome();
        int last = fragment.getItems().size() - 1;
        AppRun.tap(row(fragment.getAdapter(), fragment.getBinding().recyclerView, last).itemView);
        // storesOf(0) picks the first city and first district and runs the search before the
        // summary line is read.
        assertEquals("1 Adımda Livrare rapidă", storesOf(0).getBinding().tvStoreStepSummary.getText().toString());
    }

    @Test
    public void aDistrictBoxShowsOnlyThePickedDistrictAndAskedAgainAfterACityChangeFindsItsStore() throws Exception {
        // Job 2.5: after a search in București the customer changes the city to Cluj-Napoca.
        HomeFragment fragment = loadedHome();
        AppRun.tap(row(fragment.getAdapter(), fragment.getBinding().recyclerView, fragment.getItems().size() - 1).itemView);
        ComeAndGetItNowFragment screen = storesOf(0);
        // On this screen colorComboBox lists districts and sizeComboBox lists cities.
        BaseComboBox districts = screen.getBinding().colorComboBox;
        assertEquals(List.of("Sector 3"), shownTexts(districts));
        // Index 1 of the cities is Cluj-Napoca, given the order that chooseStore asserts.
        pick(run, screen.getBinding().sizeComboBox.findCachedView(R.id.editText), 1);
        // The district data set is replaced by the new city's districts.
        assertTrue(run.runUntil(() -> List.of("Cluj").equals(districts.getDataTextSet()), 5000));
        // No district is chosen in the new city: its box shows no name, only its hint.
        assertEquals(List.of(), shownTexts(districts));
        pick(run, districts.findCachedView(R.id.editText), 0);
        assertEquals(List.of("Cluj"), shownTexts(districts));
        // priceText starts the store search for the chosen city and district.
        AppRun.tap(screen.getBinding().priceText);
        assertTrue(run.runUntil(() -> shownTexts(screen.getBinding().rvStores).toString().contains("Cluj Iulius"), 5000));
    }

    /** The texts a person reads in a view: those of its shown text views that the screen draws (an empty field's hint aside). */
    public static List<String> shownTexts(View view) {
        // Depth-first walk. A TextView counts only if it is shown, has a rect on screen and holds
        // non-empty text; its children are never searched, and groups are searched in child order.
        // Example: a group with a visible "Cluj" text and a GONE one yields ["Cluj"].
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.isShown() && view.getGlobalVisibleRect(new android.graphics.Rect())
                && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                texts.addAll(shownTexts(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** Picks the first store of the first city and district from the click-and-collect banner. */
    private void chooseStore(HomeFragment fragment) throws Exception {
        // The set-up is opened from the list's last item.
        int last = fragment.getItems().size() - 1;
        AppRun.tap(row(fragment.getAdapter(), fragment.getBinding().recyclerView, last).itemView);
        ComeAndGetItNowFragment screen = storesOf(0);
        // The activity is kept so the test can check that it finishes after the store is picked.
        ComeAndGetItNowActivity setUp = (ComeAndGetItNowActivity) screen.requireActivity();
        // The set-up's title and promise, as the server's config names them.
        assertEquals("Ridicare din magazin", screen.getBinding().tvCitiesCounty.getText().toString());
        assertEquals("Comandă acum și ridică din magazin în aceeași zi", screen.getBinding().tvCityCounty.getText().toString());
        // Only the cities with a store to collect from.
        assertEquals(List.of("București", "Cluj-Napoca"), screen.getBinding().sizeComboBox.getDataTextSet());
        assertEquals(List.of("Sector 3"), screen.getBinding().colorComboBox.getDataTextSet());
        // Exactly one store matches Sector 3, which firstStore needs so that child 0 is that
        // store.
        assertEquals(1, screen.storeItems.size());
        // Picking the store (an empty basket needs no confirmation) keeps it and goes back home,
        // whose list then shows the chosen store.
        AppRun.tap(firstStore(screen).rootLayout);
        assertTrue(run.runUntil(() -> setUp.isFinishing(), 5000));
        // ConfigHelper keeps the chosen store after the set-up activity closes.
        assertEquals("București Unirea", ConfigHelper.getStore(home).getName());
        // Home's items are rebuilt, so the store row is polled rather than read at once.
        assertTrue(run.runUntil(() -> fragment.getItems().stream().anyMatch(item -> "București Unirea".equals(item.getStoreName())), 5000));
    }

    /** The set-up screen being opened, once it lists the stores of the first district of the city at index city. */
    private ComeAndGetItNowFragment storesOf(int city) throws Exception {
        // The activity must be the newly opened one, not a closing one from an earlier step.
        assertTrue(run.runUntil(() -> run.top() instanceof ComeAndGetItNowActivity && !run.top().isFinishing(), 5000));
        ComeAndGetItNowActivity setUp = (ComeAndGetItNowActivity) run.top();
        ComeAndGetItNowFragment screen = (ComeAndGetItNowFragment) setUp.getSupportFragmentManager().getFragments().get(0);
        BaseComboBox cities = screen.getBinding().sizeComboBox;
        BaseComboBox districts = screen.getBinding().colorComboBox;
        // Cities load asynchronously; opening the dropdown earlier would give pick no row to tap.
        assertTrue(run.runUntil(() -> !cities.getDataSet().isEmpty(), 5000));
        pick(run, cities.findCachedView(R.id.editText), city);
        // Districts are filled only after a city is picked.
        assertTrue(run.runUntil(() -> !districts.getDataSet().isEmpty(), 5000));
        pick(run, districts.findCachedView(R.id.editText), 0);
        AppRun.tap(screen.getBinding().priceText);
        // storeItems fills only when the search answers, so the wait gates every caller's reads of
        // it.
        assertTrue(run.runUntil(() -> !screen.storeItems.isEmpty(), 5000));
        return screen;
    }

    /** Taps a dropdown field, as a finger does, and then the row at position in the list it opens. */
    public static void pick(AppRun run, View field, int position) throws Exception {
        // The tap opens a popup window holding the dropdown's ListView.
        AppRun.tap(field);
        // A one-element array lets the lambda hand the list it found out of the polling condition.
        ListView[] list = new ListView[1];
        // Waits for the newest window to hold a list with more children than position. Only
        // laid-out rows are children, so a position past the visible rows fails here.
        assertTrue(run.runUntil(() -> (list[0] = newestList()) != null && list[0].getChildCount() > position, 2000));
        // The list stays open while the screen lays itself out again, as a phone's does.
        field.requestLayout();
        // A condition that is always false just runs the looper for the given time; its false
        // result is ignored.
        run.runUntil(() -> false, 100);
        assertEquals(list[0], newestList());
        View row = list[0].getChildAt(position);
        // The row must actually be drawn on screen, as a finger would need.
        assertTrue(row.getGlobalVisibleRect(new android.graphics.Rect()));
        // Calls the list's item click listener with the adapter's id for that position, as a real
        // tap on the row does.
        list[0].performItemClick(row, position, list[0].getItemIdAtPosition(position));
        // Gives the selection 200 ms to reach the combo box and its listeners.
        run.runUntil(() -> false, 200);
    }

    /** The list that the newest window on the screen shows (a dropdown's), or null. */
    @SuppressWarnings("unchecked")
    private static ListView newestList() {
        try {
            // Reads WindowManagerGlobal's private list of root views by reflection. Roots are kept
            // in the order they were added, so the last one is the newest window. Any reflection
            // failure is rethrown as IllegalStateException.
            Object windows = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            java.lang.reflect.Field views = windows.getClass().getDeclaredField("mViews");
            views.setAccessible(true);
            List<View> roots = (List<View>) views.get(windows);
            return roots.isEmpty() ? null : listIn(roots.get(roots.size() - 1));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Depth-first search that returns the first ListView in child order, or null when the tree has
     * none.
     */
    private static ListView listIn(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                ListView list = listIn(((android.view.ViewGroup) view).getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }

    /** The first store's row, as the list shows it once the search answered, with no scrolling. */
    private StoreInfoBinding firstStore(ComeAndGetItNowFragment screen) throws InterruptedException {
        RecyclerView stores = screen.getBinding().rvStores;
        // Waits until every store is a laid-out child and the list has height, so child 0 is the
        // first store without scrolling; this holds only while all stores fit on screen.
        assertTrue(run.runUntil(() -> stores.getChildCount() == screen.storeItems.size() && stores.getHeight() > 0, 2000));
        return (StoreInfoBinding) ((BindingViewHolder) stores.getChildViewHolder(stores.getChildAt(0))).binding;
    }

    /** Puts a product in the basket from its page, as a person does, and comes back home; answers the basket's owner. */
    private String fillBasket() throws Exception {
        // The owner key is built from the guest session id, so the session must be registered
        // before the basket is checked.
        assertTrue(run.runUntil(() -> server.store().guests.contains(ConfigHelper.getGuestSessionId(home)), 5000));
        Bundle args = new Bundle();
        args.putInt("modelId", 101);
        args.putInt("optionId", 1011);
        // Opens the product page with the model and option ids the seed defines.
        home.navController.navigate(R.id.action_global_productDetailFragment, args);
        assertTrue(run.runUntil(() -> shown() instanceof ProductDetailFragment && ((ProductDetailFragment) shown()).productModel != null, 10000));
        ProductDetailFragment page = (ProductDetailFragment) shown();
        RecyclerView sizes = page.requireView().findViewById(R.id.recyclerProductSize);
        // A size has to be selected before the basket button adds the product.
        BindingViewHolder size = row(page.getSizeListAdapter(), sizes, 0);
        AppRun.tap(size.binding.getRoot());
        AppRun.tap(page.requireView().findViewById(R.id.basket));
        com.google.android.material.bottomnavigation.BottomNavigationView tabs = home.findViewById(R.id.bottomNavView);
        // A badge number of 1 on the basket tab confirms the add from the app's side.
        assertTrue(run.runUntil(() -> tabs.getBadge(R.id.basketDest) != null && tabs.getBadge(R.id.basketDest).getNumber() == 1, 10000));
        home.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(run.runUntil(() -> shown() instanceof HomeFragment && shown().getView() != null, 5000));
        // The server keys a guest's basket by "g" plus the guest session id; for example, session
        // 42 gives "g42".
        String owner = "g" + ConfigHelper.getGuestSessionId(home);
        assertEquals(1, server.store().basket(owner).count());
        return owner;
    }

    /** The home list's row that shows the chosen store. */
    private StoreSelectionBinding storeRow(HomeFragment fragment) throws InterruptedException {
        int storeRow = 0;
        // Scans from the top for the first item that carries a store name; it throws if no store
        // has been chosen.
        while (fragment.getItems().get(storeRow).getStoreName() == null) {
            storeRow++;
        }
        return (StoreSelectionBinding) row(fragment.getAdapter(), fragment.getBinding().recyclerView, storeRow).binding;
    }

    @Test
    public void choosingAStoreWithAFullBasketAsksFirstAndEmptiesTheBasket() throws Exception {
        // Job 2.4: a basket filled with standard delivery, then a click-and-collect store.
        HomeFragment fragment = loadedHome();
        String owner = fillBasket();
        // Opens the set-up from the last item, which is the click-and-collect entry while no store
        // is chosen.
        AppRun.tap(row(fragment.getAdapter(), fragment.getBinding().recyclerView, fragment.getItems().size() - 1).itemView);
        ComeAndGetItNowFragment screen = storesOf(0);
        AppRun.tap(firstStore(screen).rootLayout);
        FragmentManager dialogs = screen.requireActivity().getSupportFragmentManager();
        // With items in the basket, the pick shows a confirmation dialog in the set-up activity's
        // fragment manager under the tag ComeAndGetIt.
        assertTrue(run.runUntil(() -> dialogs.findFragmentByTag("ComeAndGetIt") != null, 5000));
        WareHouseDialogFragment confirm = (WareHouseDialogFragment) dialogs.findFragmentByTag("ComeAndGetIt");
        run.runUntil(() -> confirm.getView() != null, 1000);
        // The basket is still full while the dialog waits for an answer.
        assertEquals(1, server.store().basket(owner).count());
        // totalText in the dialog binding is tapped to confirm, which empties the server basket
        // and closes the set-up.
        AppRun.tap(confirm.getBinding().totalText);
        assertTrue(run.runUntil(() -> server.store().basket(owner).count() == 0, 5000));
        assertTrue(run.runUntil(() -> screen.requireActivity().isFinishing(), 5000));
        assertEquals("București Unirea", ConfigHelper.getStore(home).getName());
        assertTrue(run.runUntil(() -> fragment.getItems().stream().anyMatch(item -> "București Unirea".equals(item.getStoreName())), 5000));
        // Another tab and back: home's store row still names the store.
        com.google.android.material.bottomnavigation.BottomNavigationView tabs = home.findViewById(R.id.bottomNavView);
        // Switching tab and back recreates home, so shown() is read again rather than reusing
        // fragment.
        tabs.setSelectedItemId(R.id.categoriesDest);
        assertTrue(run.runUntil(() -> !(shown() instanceof HomeFragment), 5000));
        tabs.setSelectedItemId(R.id.homePageDest);
        assertTrue(run.runUntil(() -> shown() instanceof HomeFragment && ((HomeFragment) shown()).getItems().stream()
                .anyMatch(item -> item.getStoreName() != null), 10000));
        // The new home instance's store row must still name the chosen store in its caption.
        assertTrue(storeRow((HomeFragment) shown()).captionText.getText().toString().contains("București Unirea"));
    }

    @Test
    public void inUrgentModeTheStoreRowAsksToEmptyTheBasketFirstThenOpensTheUrgentDeliverySetUp() throws Exception {
        // Job 2.4: with urgent mode on, the store row's text asks the home screen to change the
        // delivery mode; with the store's basket in use it asks first, then opens the set-up for
        // urgent delivery.
        HomeFragment fragment = loadedHome();
        chooseStore(fragment);
        fillBasket();
        GetConfigEntity config = ConfigHelper.getConfig(home);
        // Urgent mode is saved into the stored config before the tap, so the tap handler reads it.
        config.setUrgentMode(true);
        ConfigHelper.saveConfig(home, config);
        // A snapshot of started activities; the same count once the dialog shows proves nothing
        // opened before the confirmation.
        int opened = run.started.size();
        AppRun.tap(storeRow(fragment).subtitleText);
        FragmentManager dialogs = home.getSupportFragmentManager();
        assertTrue(run.runUntil(() -> dialogs.findFragmentByTag("JUST_CLEAN_SHOPPING_CARD_AND_CALLBACK") != null, 5000));
        // This dialog is shown by the home activity under its own tag, unlike the one in the
        // set-up flow.
        WareHouseDialogFragment confirm = (WareHouseDialogFragment) dialogs.findFragmentByTag("JUST_CLEAN_SHOPPING_CARD_AND_CALLBACK");
        run.runUntil(() -> confirm.getView() != null, 1000);
        assertEquals(opened, run.started.size());
        AppRun.tap(confirm.getBinding().totalText);
        assertTrue(run.runUntil(() -> run.top() instanceof ComeAndGetItNowActivity && !run.top().isFinishing(), 5000));
        // The set-up opened after confirmation gets a ShipmentInfo extra whose wareHouseType is
        // the URGENT_MODE code.
        ShipmentInfo type = (ShipmentInfo) run.top().getIntent().getSerializableExtra("WAREHOUSE_TYPE_PARAMETER_BEARER");
        assertEquals(WareHouseType.URGENT_MODE.getCode(), type.wareHouseType);
    }

    @Test
    public void leavingTheStoreModeAsksFirstAndEmptiesTheBasket() throws Exception {
        // Job 2.4: back to standard delivery from the chosen store's row, with an item in the basket.
        HomeFragment fragment = loadedHome();
        chooseStore(fragment);
        String owner = fillBasket();
        // The store row's icon leaves store mode, and with a full basket it asks for confirmation
        // first.
        AppRun.tap(storeRow(fragment).iconImage);
        assertTrue(run.runUntil(() -> home.getSupportFragmentManager().findFragmentByTag("HOME_COME_AND_GET_IT_CALLBACK") != null, 5000));
        WareHouseDialogFragment confirm = (WareHouseDialogFragment) home.getSupportFragmentManager().findFragmentByTag("HOME_COME_AND_GET_IT_CALLBACK");
        run.runUntil(() -> confirm.getView() != null, 1000);
        AppRun.tap(confirm.getBinding().totalText);
        // After confirming, the server basket for this guest is emptied.
        assertTrue(run.runUntil(() -> server.store().basket(owner).count() == 0, 5000));
        // Home shows the click-and-collect banner again instead of the store.
        assertTrue(run.runUntil(() -> fragment.getItems().stream().noneMatch(item -> item.getStoreName() != null)
                && fragment.getItems().get(fragment.getItems().size() - 1).getId() == 11, 5000));
    }

    /** The first card of the delivery row, which home shows outside country "1" while no store is chosen. */
    private View deliveryCard(HomeFragment fragment) throws InterruptedException {
        int position = 0;
        // Scans for the first item that carries a warehouse list, which is the delivery row.
        while (fragment.getItems().get(position).getWareHouseList() == null) {
            position++;
        }
        // The row's first child is the inner RecyclerView of cards; its first holder is awaited
        // before its card is read.
        RecyclerView cards = (RecyclerView) ((android.view.ViewGroup) row(fragment.getAdapter(), fragment.getBinding().recyclerView, position).itemView).getChildAt(0);
        assertTrue(run.runUntil(() -> cards.findViewHolderForAdapterPosition(0) != null, 5000));
        return ((app.databinding.BannerItemBinding2) ((BindingViewHolder) cards.findViewHolderForAdapterPosition(0)).binding).cardView;
    }

    @Test
    public void aDistrictIsNotOfferedBeforeACityIsChosen() throws Exception {
        // Job 2.5 in Romania (country "2"), from the home page's click-and-collect card.
        ConfigHelper.putString(RuntimeEnvironment.getApplication(), "DEFAULT_COUNTRY_ID", "2");
        HomeFragment fragment = loadedHome();
        AppRun.tap(deliveryCard(fragment));
        assertTrue(run.runUntil(() -> run.top() instanceof ComeAndGetItNowActivity, 5000));
        ComeAndGetItNowFragment screen = (ComeAndGetItNowFragment) ((ComeAndGetItNowActivity) run.top()).getSupportFragmentManager().getFragments().get(0);
        assertTrue(run.runUntil(() -> !screen.getBinding().sizeComboBox.getDataSet().isEmpty(), 5000));
        // The district dropdown is opened directly, with no city chosen.
        screen.getBinding().colorComboBox.openDropdown();
        run.runUntil(() -> false, 300);
        assertTrue(screen.getBinding().colorComboBox.getDataSet().isEmpty());
        // With no city, districts stay empty and the message view shows the localized
        // pleaseSelectCity text instead.
        assertEquals(AppUtils.getLocalizedStringFromFragment(screen, R.string.pleaseSelectCity), ((TextView) screen.getBinding().messageView.findViewById(R.id.slideDownText)).getText().toString());
    }

    /** A call of the signed-in customer to the stand-in, as the checkout makes it. */
    private com.google.gson.JsonObject post(String token, String path, String body) throws Exception {
        // Sends the body as a POST with the sessionToken header. The reply is parsed as a JSON
        // object; a reply that is not an object throws.
        HttpRequest request = HttpRequest.newBuilder(URI.create(server.url() + path)).header("sessionToken", token)
                .POST(HttpRequest.BodyPublishers.ofString(body)).build();
        return com.google.gson.JsonParser.parseString(HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body()).getAsJsonObject();
    }

    @Test
    public void eachPlacedOrderIsOneStatusRowAndAShippedOneOpensItsDetail() throws Exception {
        // Job 2.3: the seed customer places two orders, the second ships, and the app starts again.
        Context app = RuntimeEnvironment.getApplication();
        // Opens a server session for the seed customer, then stores it with the customer ids so
        // the app starts signed in.
        String token = server.store().newSession(server.store().findCustomer("ana@example.com"));
        ConfigHelper.setSessionToken(app, token);
        ConfigHelper.setCustomerId(app, 5001L);
        ConfigHelper.setUserId(app, "5001");
        // Creates an address through the server and keeps its id for the payments below.
        int address = post(token, "v4/insertCustomerAddress.json", "{\"firstname\":\"Ana\",\"lastName\":\"Pop\",\"address\":\"Str. Lungă 1\",\"addressDefinition\":\"Acasă\",\"cityId\":1,\"countyId\":3}")
                .getAsJsonObject("address").get("id").getAsInt();
        com.google.gson.JsonObject order = null;
        // Each product is added to the cart and paid cash on delivery; order ends up holding the
        // second order's reply.
        for (int product : new int[] {10111, 203011}) {
            post(token, "v2/addToShoppingCart.json", "{\"productId\":" + product + ",\"quantity\":1}");
            order = post(token, "v2/processCodPayment.json", "{\"shippingAddressId\":" + address + "}");
        }
        int shipped = order.get("orderId").getAsInt();
        // Changes the server's seed orders in place, marking the second order with status 5 and
        // its description, so later status calls report it.
        for (com.google.gson.JsonElement status : server.store().seed.getAsJsonArray("orders")) {
            if (status.getAsJsonObject().get("orderId").getAsInt() == shipped) {
                status.getAsJsonObject().addProperty("shippingListStatus", 5);
                status.getAsJsonObject().addProperty("shippingListStatusDescription", "Comanda a fost expediată");
            }
        }
        // Home is launched twice; the dialog is looked for on the second launch's fragment.
        loadedHome();
        HomeFragment fragment = loadedHome();
        // The status dialog is shown in the home fragment's child fragment manager.
        assertTrue(run.runUntil(() -> fragment.getChildFragmentManager().findFragmentByTag("showLastOrderStatusDialogFragment") != null, 5000));
        LastOrderStatusDialogFragment dialog = (LastOrderStatusDialogFragment) fragment.getChildFragmentManager().findFragmentByTag("showLastOrderStatusDialogFragment");
        run.runUntil(() -> dialog.getView() != null, 1000);
        // The shipped orders, each once: the seed's and the second placed one.
        assertEquals(2, dialog.orderSummaries.size());
        String number = order.get("orderNumber").getAsString();
        // Row 1 of the dialog is the second placed order, matched by its order number.
        assertEquals(number, ((LastOrderStatusValue) dialog.orderSummaries.get(1)).getOrderStatusNumberText());
        // Tapping that row's root layout opens the order detail screen for it.
        AppRun.tap(((OrderStatusBinding) row(dialog.adapter, dialog.binding.recyclerView, 1).binding).rootLayout);
        assertTrue(run.runUntil(() -> shown() instanceof com.belrator.android.ui.profile.orderdetail.OrderDetailFragment
                && ((com.belrator.android.ui.profile.orderdetail.OrderDetailFragment) shown()).getOrderDetailViewModel().orderDetail.getValue() != null, 5000));
        assertEquals(number, ((com.belrator.android.network.model.order.OrderDetail) ((com.belrator.android.ui.profile.orderdetail.OrderDetailFragment) shown())
                .getOrderDetailViewModel().orderDetail.getValue()).getOrderNumber());
    }
}
