package com.belrator.android.ui.catalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModelKt;

import com.belrator.android.network.ApiService;
import com.belrator.android.network.entity.myFavorites;
import com.belrator.android.network.model.product.Product;
import com.belrator.android.network.request.ProductsRequest;
import com.belrator.android.ui.HomeActivity;
import com.belrator.android.ui.productlist.ProductListV2Fragment;
import com.belrator.android.ui.productlist.ProductListViewModel;
import com.belrator.android.ui.productlist.ProductListV2ViewModel;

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
import app.databinding.ProductListBinding;
import app.databinding.SortingOptionBinding;
import app.fragment.viewmodel.ItemSelectBottomSheet;
import app.filter2.FilterDataSource;
import app.productlist.background.FavoriteToggleLoaderKt;
import di.AppComponentHolder;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import ro.belrator.global.R;
import server.StubServer;
import start.AppRun;

/** Jobs 3.3 to 3.6: the older list's deeplink load, the V2 list's page loads, its sort (also from its sort sheet), and a card's favourite toggle. */
@RunWith(RobolectricTestRunner.class)
public class ProductListsTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = StubServer.start(0, Path.of(System.getProperty("project.basedir", "."), "stubs", "server-seed.json"));
        AppRun.pointAt(server.url());
    }

    @After
    public void stop() throws InterruptedException {
        AppRun.awaitCalls();
        server.stop();
    }

    private static boolean idleUntil(java.util.function.BooleanSupplier done, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return done.getAsBoolean();
    }

    private ProductListV2ViewModel listViewModel() {
        Context context = RuntimeEnvironment.getApplication();
        ApiService api = (ApiService) ((ApplicationCImpl) AppComponentHolder.component()).serviceProvider.get();
        return new ProductListV2ViewModel(new FilterDataSource(context, api, 1), new CheckoutApiRepository(context, api, 7));
    }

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

    @Test
    public void aCategoryDeeplinkOnTheOlderListLoadsThatCategory() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ApiService api = (ApiService) ((ApplicationCImpl) AppComponentHolder.component()).serviceProvider.get();
        ProductListViewModel model = new ProductListViewModel(new FilterDataSource(context, api, 1), new SavedStateHandle());
        model.categoryId = 11;
        model.setCategoryGenderId(1);
        model.setCategoryProductGroup(1);
        model.loadProducts();
        assertTrue(idleUntil(() -> model.getProducts().getValue() != null, 5000));
        List<Integer> optionIds = new ArrayList<>();
        for (Product product : model.getProducts().getValue()) {
            optionIds.add(product.getOptionId());
        }
        Collections.sort(optionIds);
        assertEquals(List.of(1011, 1012, 1031), optionIds);
        assertEquals("Category", ((ProductsRequest) model.request).getDeeplinkRequestType());
        assertEquals(2, model.getPage());
    }

    @Test
    public void aCategoryListLoadsItsFirstPageAndSortingReordersIt() throws Exception {
        List<Integer> cheapestFirst = loadCategory("price-asc");
        assertEquals(List.of(1012, 1011, 1031), cheapestFirst);
        List<Integer> dearestFirst = loadCategory("price-desc");
        Collections.reverse(dearestFirst);
        assertEquals(cheapestFirst, dearestFirst);
    }

    @Test
    public void aCardsFavouriteToggleAddsThenRemovesTheOption() throws Exception {
        ProductListV2ViewModel model = listViewModel();
        for (boolean expected : new boolean[] {true, false}) {
            model.getErrorState().setValue(null);
            BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> FavoriteToggleLoaderKt.loadPage(model, 1011, continuation));
            assertTrue(idleUntil(() -> model.getErrorState().getValue() != null, 5000));
            assertEquals(expected, ((myFavorites) model.getErrorState().getValue()).getFavourited());
        }
    }

    @Test
    public void theListsSortSheetReloadsItCheapestFirst() throws Exception {
        // Job 3.5 from the list's sort button.
        RuntimeEnvironment.getApplication().getSharedPreferences("", Context.MODE_PRIVATE).edit().putBoolean("FIRST_ENTRY", true).commit();
        AppRun run = new AppRun();
        Intent intent = new Intent();
        intent.setClass(RuntimeEnvironment.getApplication(), HomeActivity.class);
        HomeActivity home = (HomeActivity) run.start(intent);
        Bundle args = new Bundle();
        args.putInt("CATEGORY_ID", 11);
        home.navController.navigate(R.id.action_global_productListV2Fragment, args);
        java.util.function.Supplier<Fragment> shown = () -> home.getSupportFragmentManager().findFragmentById(R.id.navHostFragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(run.runUntil(() -> shown.get() instanceof ProductListV2Fragment
                && ((ProductListV2Fragment) shown.get()).getListViewModel().getProducts().getValue() != null, 10000));
        ProductListV2Fragment list = (ProductListV2Fragment) shown.get();
        ((ProductListBinding) list.getBinding()).sortLayout.performClick();
        assertTrue(run.runUntil(() -> list.getChildFragmentManager().findFragmentByTag("ItemSelectBottomSheet") != null, 5000));
        ItemSelectBottomSheet sheet = (ItemSelectBottomSheet) list.getChildFragmentManager().findFragmentByTag("ItemSelectBottomSheet");
        run.runUntil(() -> sheet.getView() != null, 1000);
        RecyclerView options = sheet.getBinding().recyclerView;
        BindingViewHolder cheapest = (BindingViewHolder) options.getAdapter().createViewHolder(options, options.getAdapter().getItemViewType(1));
        ((RecyclerView.Adapter<BindingViewHolder>) options.getAdapter()).bindViewHolder(cheapest, 1);
        run.runUntil(() -> false, 100);
        ((SortingOptionBinding) cheapest.binding).sortingOptionContainer.performClick();
        sheet.getBinding().primaryText.performClick();
        assertTrue(run.runUntil(() -> list.getListViewModel().getProducts().getValue() != null
                && list.getListViewModel().getProducts().getValue().get(0).getOptionId() == 1012, 5000));
        List<Integer> optionIds = new ArrayList<>();
        for (Product product : list.getListViewModel().getProducts().getValue()) {
            optionIds.add(product.getOptionId());
        }
        assertEquals(List.of(1012, 1011, 1031), optionIds);
    }
}
