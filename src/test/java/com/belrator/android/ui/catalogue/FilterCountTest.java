/*
 * Checks the filter screens against a StubServer loaded from the seed file.
 * aPriceRangeNarrowsTheCountAndTheAnswersBoundsArePosted builds FilterViewModel instances
 * directly, using the ApiService from the app component, and pumps the main looper with idleUntil.
 * The other tests start HomeActivity, either through filterOfCategory or inline, open a product
 * list by nav action and tap its filter button. Screen state is read from fragment fields and
 * bindings once run.runUntil sees the expected fragment as the nav host's primary navigation
 * fragment. The server is started before each test and stopped after it, following
 * AppRun.awaitCalls.
 */
package com.belrator.android.ui.catalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belrator.android.network.ApiService;
import com.belrator.android.network.model.product.Filter;
import com.belrator.android.network.request.ProductsRequest;
import com.belrator.android.ui.HomeActivity;
import com.belrator.android.ui.filter.FilterFragment;
import com.belrator.android.ui.filter.NewFilterFragment;
import com.belrator.android.ui.productlist.ProductListFragment;
import com.belrator.android.ui.productlist.ProductListV2Fragment;
import com.belrator.android.ui.filter.FilterViewModel;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.base.ApplicationCImpl;
import app.core2.BindingViewHolder;
import app.databinding.FilterFragmentBinding;
import app.databinding.FilterFragmentBinding2;
import app.databinding.FilterItemBinding;
import app.databinding.FilterItemBinding4;
import app.databinding.ProductListBinding3;
import app.filter2.FilterAdapter;
import app.databinding.ProductListBinding;
import app.filter2.FilterDataSource;
import di.AppComponentHolder;
import ro.belrator.global.R;
import server.StubServer;
import start.AppRun;

/**
 * Jobs 3.8 and 3.9: the older list's filter screen counts the results of a chosen value; the newer
 * filter screen opened from a list shows the list's filters and result count, and its live result
 * count follows the server's answer to the filtered request; it shows the price row.
 */
@RunWith(RobolectricTestRunner.class)
public class FilterCountTest {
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
     * Polls done and runs queued main-looper work between 20 ms sleeps, so LiveData posts reach
     * the view model's getters. The final check is returned, so a condition met right at the
     * deadline still counts. With 5000 ms and quick idles, that is roughly 250 rounds.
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
     * Each call yields a separate view model with its own LiveData, so the two halves of the price
     * test don't share results. The ApiService is taken from the serviceProvider of the app's DI
     * component.
     */
    private FilterViewModel filterViewModel() {
        Context context = RuntimeEnvironment.getApplication();
        ApiService api = (ApiService) ((ApplicationCImpl) AppComponentHolder.component()).serviceProvider.get();
        return new FilterViewModel(new FilterDataSource(context, api, 0), context);
    }

    @Test
    public void aPriceRangeNarrowsTheCountAndTheAnswersBoundsArePosted() throws Exception {
        FilterViewModel all = filterViewModel();
        // The request for 11 has every other criterion null, which gives the unfiltered count.
        all.fetchProducts(new ProductsRequest(11, 1, null, null, null, null));
        assertTrue(idleUntil(() -> all.getLoadState().getValue() != null, 5000));
        // getLoadState carries the result count here: 3 for the unfiltered request.
        assertEquals(3, all.getLoadState().getValue());
        // These are the bounds posted from the server's answer to the unfiltered request, as the
        // seed gives them.
        assertEquals(39, all.getProductResults().getValue());
        assertEquals(60, all.getEventResults().getValue());

        FilterViewModel cheap = filterViewModel();
        ProductsRequest upTo50 = new ProductsRequest(11, 1, null, null, null, null);
        // A maximum price of 50 leaves two of the three products.
        upTo50.setMaxPrice(50);
        cheap.fetchProducts(upTo50);
        assertTrue(idleUntil(() -> cheap.getLoadState().getValue() != null, 5000));
        assertEquals(2, cheap.getLoadState().getValue());
        // lastRequest holds the request that was passed to fetchProducts, compared by equals.
        assertEquals(upTo50, cheap.lastRequest);
    }

    /**
     * Only the screen tests use these; the view-model test does not start the activity.
     */
    private final AppRun run = new AppRun();
    private HomeActivity home;

    private Fragment shown() {
        return home.getSupportFragmentManager().findFragmentById(R.id.navHostFragment).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The V2 list of the category, then its filter button. */
    private NewFilterFragment filterOfCategory(int categoryId) throws InterruptedException {
        // Every call starts a new HomeActivity, with FIRST_ENTRY committed before the start.
        RuntimeEnvironment.getApplication().getSharedPreferences("", Context.MODE_PRIVATE).edit().putBoolean("FIRST_ENTRY", true).commit();
        Intent intent = new Intent();
        intent.setClass(RuntimeEnvironment.getApplication(), HomeActivity.class);
        home = (HomeActivity) run.start(intent);
        Bundle args = new Bundle();
        args.putInt("CATEGORY_ID", categoryId);
        // The V2 list's action gets only CATEGORY_ID, while the older list further below also gets
        // gender and product-group ids.
        home.navController.navigate(R.id.action_global_productListV2Fragment, args);
        // Waits for the first page, so the list's state is loaded before its filter button is
        // tapped.
        assertTrue(run.runUntil(() -> shown() instanceof ProductListV2Fragment
                && ((ProductListV2Fragment) shown()).getListViewModel().getProducts().getValue() != null, 10000));
        AppRun.tap(((ProductListBinding) ((ProductListV2Fragment) shown()).getBinding()).filterLayout);
        // Returns once the filter screen's view exists, so getBinding can be used by the caller.
        assertTrue(run.runUntil(() -> shown() instanceof NewFilterFragment && shown().getView() != null, 5000));
        return (NewFilterFragment) shown();
    }

    @Test
    public void theListsFilterButtonOpensTheFilterScreenWithItsFiltersAndCount() throws Exception {
        NewFilterFragment filter = filterOfCategory(11);
        List<String> titles = new ArrayList<>();
        for (Filter f : filter.getFilterViewModel().getFilterList().getValue()) {
            titles.add(f.getTitle());
        }
        assertEquals(List.of("Culoare", "Mărime", "Fiyat"), titles);
        // itemCount 3 matches the three cards that category 11 lists.
        assertEquals(Integer.valueOf(3), filter.itemCount);
        FilterFragmentBinding2 binding = (FilterFragmentBinding2) filter.getBinding();
        // titleText is the apply control. It is enabled here with three results and disabled at
        // zero in aListWithoutResultsCannotApplyItsFilters.
        assertTrue(binding.titleText.isEnabled());
        // The price row shows under its title; its value screen is job 3.10's (README).
        RecyclerView rows = binding.recyclerView;
        // Row 2 is the third filter, Fiyat, and the list is scrolled until that row is laid out.
        assertTrue(run.runUntil(() -> {
            rows.scrollToPosition(2);
            return rows.findViewHolderForAdapterPosition(2) != null;
        }, 5000));
        FilterItemBinding4 priceRow = (FilterItemBinding4) ((BindingViewHolder) rows.findViewHolderForAdapterPosition(2)).binding;
        assertEquals("Fiyat", priceRow.labelTextView.getText().toString());
        // isShown is true only if the row and all of its ancestors are visible.
        assertTrue(priceRow.rootLayout.isShown());
        AppRun.tap(binding.titleText);
        // Applying the filters returns to the V2 list.
        assertTrue(run.runUntil(() -> shown() instanceof ProductListV2Fragment, 5000));
    }

    @Test
    public void aDiscountedListOpensItsFilterScreenWithTheDiscountBoxTicked() throws Exception {
        NewFilterFragment first = filterOfCategory(11);
        // The first filter screen is closed by applying it before the discount flag is set.
        AppRun.tap(((FilterFragmentBinding2) first.getBinding()).titleText);
        assertTrue(run.runUntil(() -> shown() instanceof ProductListV2Fragment && shown().getView() != null, 5000));
        // The list keeps the discount choice that the filter screen last handed back.
        ProductListV2Fragment list = (ProductListV2Fragment) shown();
        list.isDiscounted = true;
        AppRun.tap(((ProductListBinding) list.getBinding()).filterLayout);
        // The shown() != first check makes sure a new filter screen opened, rather than the
        // earlier instance being found again.
        assertTrue(run.runUntil(() -> shown() instanceof NewFilterFragment && shown() != first && shown().getView() != null, 5000));
        assertTrue(((FilterFragmentBinding2) ((NewFilterFragment) shown()).getBinding()).checkBox.isChecked());
    }

    @Test
    public void aListWithoutResultsCannotApplyItsFilters() throws Exception {
        // The wait in filterOfCategory passes with an empty first page for category 99, which
        // makes the count 0.
        NewFilterFragment filter = filterOfCategory(99);
        assertEquals(Integer.valueOf(0), filter.itemCount);
        assertTrue(!((FilterFragmentBinding2) filter.getBinding()).titleText.isEnabled());
    }

    @Test
    public void theOlderListsFilterScreenCountsTheResultsOfAChosenColour() throws Exception {
        // HomeActivity is started inline here because the older list needs other arguments than
        // filterOfCategory passes.
        RuntimeEnvironment.getApplication().getSharedPreferences("", Context.MODE_PRIVATE).edit().putBoolean("FIRST_ENTRY", true).commit();
        Intent intent = new Intent();
        intent.setClass(RuntimeEnvironment.getApplication(), HomeActivity.class);
        home = (HomeActivity) run.start(intent);
        Bundle args = new Bundle();
        args.putInt("CATEGORY_ID", 11);
        // The older list's action also takes the gender and product-group ids.
        args.putInt("CATEGORY_GENDER_ID_KEY", 1);
        args.putInt("CATEGORY_PRODUCT_GROUP_ID_KEY", 1);
        home.navController.navigate(R.id.action_global_productListFragment, args);
        assertTrue(run.runUntil(() -> shown() instanceof ProductListFragment
                && ((ProductListFragment) shown()).getProductListViewModel().getProducts().getValue() != null, 10000));
        AppRun.tap(((ProductListBinding3) ((ProductListFragment) shown()).getBinding()).filterLayout);
        assertTrue(run.runUntil(() -> shown() instanceof FilterFragment && shown().getView() != null, 5000));
        FilterFragment filter = (FilterFragment) shown();
        // The first row is the colour filter (Alb, Negru, Roz); Negru is one card of the three.
        RecyclerView colours = ((FilterFragmentBinding) filter.getBinding()).resetContainer.getChildAt(0).findViewById(R.id.recyclerFilter);
        FilterAdapter adapter = (FilterAdapter) colours.getAdapter();
        idleUntil(() -> { colours.scrollToPosition(1); return colours.findViewHolderForAdapterPosition(1) != null; }, 5000);
        BindingViewHolder negru = (BindingViewHolder) colours.findViewHolderForAdapterPosition(1);
        // A tap does nothing before the adapter binds a click listener to the card, so the wait
        // checks hasOnClickListeners.
        assertTrue(run.runUntil(() -> ((FilterItemBinding) negru.binding).container.hasOnClickListeners(), 5000));
        AppRun.tap(((FilterItemBinding) negru.binding).container);
        assertTrue(run.runUntil(() -> filter.getViewModel().getLoadState().getValue() != null, 5000));
        // Load state 1 is the single card counted for Negru.
        assertEquals(1, filter.getViewModel().getLoadState().getValue());
        // Its apply button takes the list back with the chosen colour's one card.
        AppRun.tap(((FilterFragmentBinding) filter.getBinding()).titleText);
        // Back on the older list, products holds only the Negru card.
        assertTrue(run.runUntil(() -> shown() instanceof ProductListFragment && ((ProductListFragment) shown()).products.size() == 1, 10000));
    }
}
