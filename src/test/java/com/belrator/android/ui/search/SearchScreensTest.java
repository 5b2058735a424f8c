/*
 * Drives the app's search screens under Robolectric against a StubServer: the first SearchFragment
 * reached by a nav action or the categories tab, the SearchFragment2 opened inside a V2 product
 * list, the speech activity and the barcode search. Setup and teardown match the register tests: a
 * fresh seeded server, first-entry flag, HomeActivity launched and config awaited.
 * searchedOnServer posts a search straight to the server so its popular and trend lists have an
 * entry. typeAndPressTheKeyboardsActionKey imitates a keyboard on a field. passTwoAndAHalfSeconds
 * advances the main looper's clock while real time passes for server answers. popups counts
 * no-result dialogs by tag. Tests read server.store().searchCounts() to prove how many search
 * requests the app sent.
 */
package com.belrator.android.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.speech.SpeechRecognizer;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.BarcodeSearchBinding;
import app.databinding.CategoryFragmentBinding;
import app.sms.register.NoSearchResultDialogFragment;
import com.belrator.android.network.entity.GetProductDetailEntity;
import com.belrator.android.network.entity.PopularSearchEntity;
import com.belrator.android.ui.HomeActivity;
import com.belrator.android.ui.home.HomeFragment;
import com.belrator.android.ui.productlist.ProductListV2Fragment;
import com.belrator.android.ui.search.barcodesearch.BarcodeSearchFragment;

import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import search.SearchFragment2;

import config.ConfigHelper;
import ro.belrator.global.R;
import server.StubServer;
import start.AppRun;

/** Jobs 5.1 to 5.5 (a search without matches is asked once, with one popup): text, voice and barcode search, reached as the app reaches them. */
@RunWith(RobolectricTestRunner.class)
public class SearchScreensTest {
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
        // Each test opens screens that read the loaded config, so the wait must succeed before any
        // test body runs.
        assertTrue(run.runUntil(() -> ConfigHelper.getConfig(home) != null, 10000));
    }

    @After
    public void stop() throws InterruptedException {
        AppRun.awaitCalls();
        server.stop();
    }

    /** A search made on the server by someone else, which its popular and trend lists count. */
    private void searchedOnServer(String text) throws Exception {
        // Posts to the server directly, bypassing the app, so the search counts as made by another
        // client.
        java.net.HttpURLConnection post = (java.net.HttpURLConnection) new java.net.URL(server.url() + "v2/searchProducts.json").openConnection();
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        post.getOutputStream().write(("{\"searchText\":\"" + text + "\"}").getBytes());
        // getResponseCode() sends the request and blocks for the answer, so the search is on the
        // server before the test continues.
        assertEquals(200, post.getResponseCode());
    }

    private Fragment shown() {
        Fragment host = home.getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void aPassedSearchTextOpensTheProductListWithTheServersMatches() throws Exception {
        Bundle args = new Bundle();
        args.putString("searchText", "tricou");
        // With a searchText argument the screen searches at once, without typing, and moves on to
        // the product list.
        home.navController.navigate(R.id.action_global_searchFragment, args);
        assertTrue(run.runUntil(() -> home.navController.getCurrentDestination().getId() == R.id.productListFragment, 10000));
        // The current back stack entry is now the product list, and its arguments carry the
        // matches and the request that produced them.
        Bundle listArgs = home.navController.getCurrentBackStackEntry().getArguments();
        assertTrue(((java.util.List<?>) listArgs.getSerializable("PRODUCT_LIST")).size() > 0);
        assertEquals("tricou", ((com.belrator.android.network.request.SearchProductsRequest) listArgs.getSerializable("LAST_SUCCESSFUL_REQUEST")).getSearchText());
    }

    @Test
    public void aWordTypedAndSentWithTheKeyboardsSearchKeyListsItsMatchesAndOneUnderThreeCharactersShowsTheMinimumLengthDialog() throws Exception {
        home.navController.navigate(R.id.action_global_searchFragment);
        assertTrue(run.runUntil(() -> shown() instanceof SearchFragment && shown().getView() != null, 5000));
        SearchFragment search = (SearchFragment) shown();
        EditText field = search.requireView().findViewById(R.id.etSearch);
        // "ab" has two characters, one under the minimum of three, so the minimum-length dialog is
        // expected and no request is built.
        typeAndPressTheKeyboardsActionKey(field, "ab");
        assertTrue(run.runUntil(() -> search.getChildFragmentManager().findFragmentByTag("minLengthDialogFragment") != null, 5000));
        // A null searchRequest shows that the short text never became a request.
        assertNull(search.getSearchViewModel().searchRequest);
        AppRun.tap(((NoSearchResultDialogFragment) search.getChildFragmentManager().findFragmentByTag("minLengthDialogFragment")).binding.actionButton);
        // The dialog must be gone before the next word is typed, or that search would be sent with
        // the dialog still open.
        assertTrue(run.runUntil(() -> search.getChildFragmentManager().findFragmentByTag("minLengthDialogFragment") == null, 5000));
        typeAndPressTheKeyboardsActionKey(field, "tricou");
        // The matches open in the product list, whose cards show them.
        assertTrue(run.runUntil(() -> shown() instanceof com.belrator.android.ui.productlist.ProductListFragment && shown().getView() != null
                && ((RecyclerView) shown().requireView().findViewById(R.id.recyclerProduct)).getChildCount() > 0, 10000));
        assertEquals("tricou", ((com.belrator.android.network.request.SearchProductsRequest)
                home.navController.getCurrentBackStackEntry().getArguments().getSerializable("LAST_SUCCESSFUL_REQUEST")).getSearchText());
    }

    @Test
    public void aSearchWithoutMatchesShowsTheNoResultPopupWhichItsButtonCloses() throws Exception {
        home.navController.navigate(R.id.action_global_searchFragment);
        assertTrue(run.runUntil(() -> shown() instanceof SearchFragment, 5000));
        SearchFragment search = (SearchFragment) shown();
        // No product in the seed matches this text, so the server answers with an empty result.
        typeAndPressTheKeyboardsActionKey(search.requireView().findViewById(R.id.etSearch), "qqqxyz");
        assertTrue(run.runUntil(() -> search.getChildFragmentManager().findFragmentByTag("noSearchResultDialogFragment") != null, 10000));
        // The answer is not asked again: one request and one popup.
        passTwoAndAHalfSeconds();
        assertEquals(Integer.valueOf(1), server.store().searchCounts().get("qqqxyz"));
        assertEquals(1, popups(search));
        // A search without matches keeps the app on the search screen instead of opening the
        // product list.
        assertEquals(R.id.searchFragment, home.navController.getCurrentDestination().getId());
        NoSearchResultDialogFragment popup = (NoSearchResultDialogFragment)
                search.getChildFragmentManager().findFragmentByTag("noSearchResultDialogFragment");
        AppRun.tap(popup.binding.actionButton);
        assertTrue(run.runUntil(() -> search.getChildFragmentManager().findFragmentByTag("noSearchResultDialogFragment") == null, 5000));
    }

    @Test
    public void aSpokenQueryFromTheMicButtonComesBackWithoutTheFillerWordAndIsSearched() throws Exception {
        home.navController.navigate(R.id.action_global_searchFragment);
        assertTrue(run.runUntil(() -> shown() instanceof SearchFragment, 5000));
        SearchFragment search = (SearchFragment) shown();
        AppRun.tap(((app.databinding.SearchBinding) search.getBinding()).contentLayout);
        // Robolectric records activities started for a result instead of running them, so the
        // launched intent is read from the shadow.
        ShadowActivity.IntentForResult launched = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(SearchWithSpeechActivity.class.getName(), launched.intent.getComponent().getClassName());
        // The permission is granted before the speech activity starts, so it goes straight to
        // recognition.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.RECORD_AUDIO");
        SearchWithSpeechActivity speech = (SearchWithSpeechActivity) run.start(launched.intent);
        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(List.of("Tricou ara")));
        // Feeds the recognition result through the shadow of the activity's recognizer, as if
        // speech had been recognised.
        shadowOf(speech.speechRecognizer).triggerOnResults(results);
        ShadowActivity shadow = shadowOf(speech);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // "Tricou ara" comes back as "tricou ": lower-cased, the second word dropped and a
        // trailing space kept.
        assertEquals("tricou ", shadow.getResultIntent().getStringExtra("SPEECH_QUERY"));
        // The activity closes itself 2 s after the result, which hands the query to the search.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(speech.isFinishing());
        // The result is delivered to the home activity by hand, because Robolectric does not route
        // results between activities on its own.
        shadowOf(home).receiveResult(launched.intent, shadow.getResultCode(), shadow.getResultIntent());
        assertTrue(run.runUntil(() -> home.navController.getCurrentDestination().getId() == R.id.productListFragment, 10000));
        // The search that follows is marked as made by voice.
        assertEquals("Voice", search.getSearchViewModel().searchMethod);
    }

    @Test
    public void aTypedBarcodeFindsItsProduct() throws Exception {
        // The search screen's barcode icon opens the barcode search.
        home.navController.navigate(R.id.action_global_searchFragment);
        assertTrue(run.runUntil(() -> shown() instanceof SearchFragment && shown().getView() != null, 5000));
        // searchIcon is the barcode entry on this screen's binding.
        AppRun.tap(((app.databinding.SearchFragmentBinding) ((SearchFragment) shown()).getBinding()).searchIcon);
        assertTrue(run.runUntil(() -> shown() instanceof BarcodeSearchFragment, 5000));
        BarcodeSearchFragment barcode = (BarcodeSearchFragment) shown();
        BarcodeSearchBinding binding = barcode.getBinding();
        binding.searchField.setText("10111");
        // Calls the field's editor action with IME_ACTION_SEARCH directly, as the keyboard's
        // search key would.
        binding.searchField.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // disposables is a LiveData the view model fills with the product detail once the barcode
        // lookup answers.
        assertTrue(run.runUntil(() -> barcode.getSearchViewModel().disposables.getValue() != null, 10000));
        GetProductDetailEntity found = (GetProductDetailEntity) barcode.getSearchViewModel().disposables.getValue();
        assertEquals("10111", barcode.getSearchViewModel().barcode);
        assertNotNull(found);
    }

    @Test
    public void theProductListsSearchBarListsTrendSearchesSearchesInPlaceAndShowsTheMatchesUnderIt() throws Exception {
        // Seeds one search on the server so the trend list shown by the second search screen has
        // an entry.
        searchedOnServer("pantaloni");
        SearchFragment2 search = secondSearchScreen();
        // Trend suggestions load asynchronously, so the list is polled before its first item is
        // read.
        assertTrue(run.runUntil(() -> !search.suggestionItems.isEmpty(), 10000));
        assertEquals("pantaloni", ((com.belrator.android.network.entity.TrendSearchEntity) search.suggestionItems.get(0)).getOriginalQuery());
        CategoryFragmentBinding binding = (CategoryFragmentBinding) search.getBinding();
        typeAndPressTheKeyboardsActionKey(binding.searchInput, "tricou");
        // The matches appear in fragment_container3 inside SearchFragment2 rather than as a new
        // nav destination.
        assertTrue(run.runUntil(() -> search.getChildFragmentManager().findFragmentById(R.id.fragment_container3) instanceof ProductListV2Fragment, 10000));
        Bundle listArgs = search.getChildFragmentManager().findFragmentById(R.id.fragment_container3).requireArguments();
        assertTrue(((java.util.List<?>) listArgs.getSerializable("PRODUCT_LIST")).size() > 0);
        assertEquals("tricou", listArgs.getString("SEARCH_TEXT"));
        // The matches fill the screen under the search bar: a card's title and price read whole.
        ProductListV2Fragment matches = (ProductListV2Fragment) search.getChildFragmentManager().findFragmentById(R.id.fragment_container3);
        RecyclerView cards = matches.requireView().findViewById(R.id.recyclerProduct);
        assertTrue(run.runUntil(() -> cards.findViewHolderForAdapterPosition(0) != null, 10000));
        com.belrator.android.network.model.product.Product first = matches.getProducts().get(0);
        app.databinding.ItemProductV2Binding card = ((app.product.ProductViewHolder2) cards.findViewHolderForAdapterPosition(0)).productBinding;
        // A person swipes the list up until the card's title is at the top of what the list shows.
        android.graphics.Rect shownList = new android.graphics.Rect();
        // getLocationInWindow writes x into index 0 and y into index 1; only the y is used below.
        int[] title = new int[2];
        assertTrue("the matches show on the screen", cards.getGlobalVisibleRect(shownList));
        card.productDescription.getLocationInWindow(title);
        // Scrolls by the gap between the title's top and the visible top of the list; a title at y
        // 900 with the list top at 200 scrolls by 700.
        cards.scrollBy(0, title[1] - shownList.top);
        run.runUntil(() -> false, 300);
        for (android.widget.TextView text : new android.widget.TextView[] {card.productDescription, card.productListPrice}) {
            android.graphics.Rect seen = new android.graphics.Rect();
            // The visible rect equals the view's full width and height only when nothing of the
            // text is clipped by the list or the screen.
            assertTrue(text + " reads " + text.getText() + " in " + seen, text.isShown() && text.getGlobalVisibleRect(seen)
                    && seen.width() == text.getWidth() && seen.height() == text.getHeight() && text.length() > 0);
        }
        assertEquals(first.getTitle(), card.productDescription.getText().toString());
        // The screen's back arrow closes the matches, and its clear icon empties the field.
        AppRun.tap(search.requireView().findViewById(R.id.toolbar_back));
        assertTrue(run.runUntil(() -> search.getChildFragmentManager().findFragmentById(R.id.fragment_container3) == null, 5000));
        AppRun.tap(search.requireView().findViewById(R.id.clear_text_icon));
        assertEquals("", binding.searchInput.getText().toString());
        // Under three characters nothing is sent and the minimum-length popup shows.
        typeAndPressTheKeyboardsActionKey(binding.searchInput, "ab");
        assertTrue(run.runUntil(() -> search.getChildFragmentManager().findFragmentByTag("minLengthDialogFragment") != null, 5000));
        // No count for "ab" proves the short text never reached the server.
        assertNull(server.store().searchCounts().get("ab"));
        // A text without matches is asked once, with one popup.
        typeAndPressTheKeyboardsActionKey(binding.searchInput, "qqqxyz");
        assertTrue(run.runUntil(() -> search.getChildFragmentManager().findFragmentByTag("noSearchResultDialogFragment") != null, 10000));
        passTwoAndAHalfSeconds();
        assertEquals(Integer.valueOf(1), server.store().searchCounts().get("qqqxyz"));
        // popups counts dialogs by tag, so a second no-result popup under the same tag would make
        // this 2.
        assertEquals(1, popups(search));
    }

    @Test
    public void backFromAProductOpenedFromTheSecondSearchScreensMatchesShowsTheMatchesAgain() throws Exception {
        SearchFragment2 search = secondSearchScreen();
        typeAndPressTheKeyboardsActionKey(((CategoryFragmentBinding) search.getBinding()).searchInput, "imprimeu");
        assertTrue(run.runUntil(() -> search.getChildFragmentManager().findFragmentById(R.id.fragment_container3) instanceof ProductListV2Fragment
                && search.getChildFragmentManager().findFragmentById(R.id.fragment_container3).getView() != null, 10000));
        RecyclerView cards = search.getChildFragmentManager().findFragmentById(R.id.fragment_container3).requireView().findViewById(R.id.recyclerProduct);
        assertTrue(run.runUntil(() -> cards.findViewHolderForAdapterPosition(0) != null, 10000));
        // The image pager's first child is cast to RecyclerView; its children are the card's
        // pictures.
        RecyclerView pictures = (RecyclerView) ((app.product.ProductViewHolder2) cards.findViewHolderForAdapterPosition(0)).productBinding.productImagePager.getChildAt(0);
        assertTrue(run.runUntil(() -> pictures.getChildCount() > 0, 5000));
        // Tapping the first picture opens the product detail for that card.
        AppRun.tap(pictures.getChildAt(0));
        assertTrue(run.runUntil(() -> AppRun.at(home, R.id.productDetailFragment), 10000));
        // The phone's Back leaves the product for the matches, still under the search bar.
        home.getOnBackPressedDispatcher().onBackPressed();
        // Back must land on the V2 list destination, which still hosts the search screen with its
        // matches.
        assertTrue(run.runUntil(() -> AppRun.at(home, R.id.productListV2Fragment), 5000));
        Fragment matches = search.getChildFragmentManager().findFragmentById(R.id.fragment_container3);
        // The matches fragment must be resumed again and show cards, not only exist in the
        // manager.
        assertTrue(matches instanceof ProductListV2Fragment && matches.isResumed()
                && ((RecyclerView) matches.requireView().findViewById(R.id.recyclerProduct)).getChildCount() > 0);
        // Each match shows once, as before the product opened.
        assertEquals(((java.util.List<?>) matches.requireArguments().getSerializable("PRODUCT_LIST")).size(),
                ((RecyclerView) matches.requireView().findViewById(R.id.recyclerProduct)).getAdapter().getItemCount());
        // On the search screen Back closes the matches first, then the screen's activity.
        home.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(run.runUntil(() -> search.getChildFragmentManager().findFragmentById(R.id.fragment_container3) == null, 5000));
        home.getOnBackPressedDispatcher().onBackPressed();
        // With the matches closed, the last Back finishes the home activity.
        assertTrue(home.isFinishing());
    }

    @Test
    public void withMatchesShownTheSecondSearchScreensMicrophoneAsksForSpeechAndItsCameraOpensTheBarcodeSearch() throws Exception {
        SearchFragment2 search = secondSearchScreen();
        CategoryFragmentBinding binding = (CategoryFragmentBinding) search.getBinding();
        typeAndPressTheKeyboardsActionKey(binding.searchInput, "tricou");
        assertTrue(run.runUntil(() -> search.getChildFragmentManager().findFragmentById(R.id.fragment_container3) instanceof ProductListV2Fragment
                && search.getChildFragmentManager().findFragmentById(R.id.fragment_container3).getView() != null, 10000));
        RecyclerView cards = search.getChildFragmentManager().findFragmentById(R.id.fragment_container3).requireView().findViewById(R.id.recyclerProduct);
        assertTrue(run.runUntil(() -> cards.findViewHolderForAdapterPosition(0) != null, 10000));
        // The matches show and a swipe moves them, with the microphone and the camera in reach beside them.
        assertTrue(cards.getGlobalVisibleRect(new android.graphics.Rect()));
        cards.scrollBy(0, 100);
        // An offset above zero proves the 100-pixel scroll actually moved the list.
        assertTrue(cards.computeVerticalScrollOffset() > 0);
        AppRun.tap(binding.subSecondLayout);
        // The microphone launches the speech activity for a result; its intent is taken from the
        // shadow just as in the first screen's voice test.
        assertEquals(SearchWithSpeechActivity.class.getName(), shadowOf(home).getNextStartedActivityForResult().intent.getComponent().getClassName());
        AppRun.tap(binding.subFirstLayout);
        assertTrue(run.runUntil(() -> shown() instanceof BarcodeSearchFragment, 5000));
    }

    /** Opens a V2 product list from home and taps its search icon: the second search screen. */
    private SearchFragment2 secondSearchScreen() throws Exception {
        // The home screen must be on screen with its view, since openProductList is called on that
        // fragment directly.
        assertTrue(run.runUntil(() -> shown() instanceof HomeFragment && shown().getView() != null, 5000));
        ((HomeFragment) shown()).openProductList("77");
        assertTrue(run.runUntil(() -> shown() instanceof ProductListV2Fragment && shown().getView() != null, 5000));
        ProductListV2Fragment list = (ProductListV2Fragment) shown();
        AppRun.tap(list.binding.searchImage);
        // SearchFragment2 is added in the list's child manager under product_list_v2_container,
        // not through the nav controller.
        assertTrue(run.runUntil(() -> list.getChildFragmentManager().findFragmentById(R.id.product_list_v2_container) instanceof SearchFragment2, 5000));
        SearchFragment2 search = (SearchFragment2) list.getChildFragmentManager().findFragmentById(R.id.product_list_v2_container);
        return search;
    }

    /**
     * A person types the text and presses the keyboard's action key: the keyboard sends the action
     * that the field's EditorInfo asks for, or an Enter key where the field asks for none (a multi-line field).
     */
    private static void typeAndPressTheKeyboardsActionKey(EditText field, String text) {
        // The text is set before the input connection is made, so the action runs on the full
        // text.
        field.setText(text);
        EditorInfo info = new EditorInfo();
        // onCreateInputConnection fills the EditorInfo with the field's imeOptions, which decide
        // which key is sent next.
        InputConnection keyboard = field.onCreateInputConnection(info);
        if ((info.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0) {
            keyboard.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
            keyboard.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        } else {
            // IME_MASK_ACTION keeps only the action bits; a field asking for IME_ACTION_SEARCH (3)
            // performs action 3.
            keyboard.performEditorAction(info.imeOptions & EditorInfo.IME_MASK_ACTION);
        }
    }

    /** Lets 2.5 s pass on the phone's clock, with the server's answers coming in. */
    private void passTwoAndAHalfSeconds() throws InterruptedException {
        // 25 steps of 100 ms make 2.5 s; each step advances the looper clock, then gives about 100
        // ms of real time for server answers.
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            run.runUntil(() -> false, 100);
        }
    }

    /** The no-result popups a search screen shows. */
    private static long popups(Fragment search) {
        // Counts every child fragment tagged as the no-result popup, so duplicates under the same
        // tag each add one.
        return search.getChildFragmentManager().getFragments().stream()
                .filter(f -> "noSearchResultDialogFragment".equals(f.getTag())).count();
    }

    @Test
    public void theServersMostSearchedTextIsListedAndTappingItSearchesIt() throws Exception {
        // The server-side search makes this text the one the popular list shows first.
        searchedOnServer("pantaloni");
        // The categories tab's search icon opens the search (the config's SEARCHACTIVE switch, which the splash keeps).
        util.ViewUtils.saveApplicationHandler(home, java.util.Map.of("SEARCHACTIVE", true));
        ((com.google.android.material.bottomnavigation.BottomNavigationView) home.findViewById(R.id.bottomNavView)).setSelectedItemId(R.id.categoriesDest);
        assertTrue(run.runUntil(() -> shown() instanceof com.belrator.android.ui.category.CategoryFragment && shown().getView() != null, 5000));
        // On the categories screen, backImage is the search icon enabled by the switch saved
        // above.
        AppRun.tap(((app.databinding.CategoryBinding) ((com.belrator.android.ui.category.CategoryFragment) shown()).getBinding()).backImage);
        assertTrue(run.runUntil(() -> shown() instanceof SearchFragment, 5000));
        SearchFragment search = (SearchFragment) shown();
        // The popular list fills asynchronously, so it is polled before its first item is read.
        assertTrue(run.runUntil(() -> !search.items.isEmpty(), 10000));
        assertEquals("pantaloni", ((PopularSearchEntity) search.items.get(0)).getCombineText());
        RecyclerView list = search.requireView().findViewById(R.id.recyclerFrequentSearches);
        run.runUntil(() -> list.findViewHolderForAdapterPosition(0) != null, 2000);
        // The row's clickable container is its second view.
        AppRun.tap(((android.view.ViewGroup) list.findViewHolderForAdapterPosition(0).itemView).getChildAt(1));
        // Tapping the popular entry sends it as a search, and the app moves to the product list
        // with it as the last request.
        assertTrue(run.runUntil(() -> home.navController.getCurrentDestination().getId() == R.id.productListFragment, 10000));
        assertEquals("pantaloni", ((com.belrator.android.network.request.SearchProductsRequest)
                home.navController.getCurrentBackStackEntry().getArguments().getSerializable("LAST_SUCCESSFUL_REQUEST")).getSearchText());
    }
}
