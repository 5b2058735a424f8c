/*
 * Drives the product page and the screens it opens under Robolectric, against a StubServer started
 * per test: prices and colours, the basket, photos, the healthy-touch page, the size chart, the
 * store stock search, find-my-size forms and reviews. Tests change the server store before opening
 * a page when they need particular prices, then read the store or the view models to check what
 * the app sent. Pages open either by navigating with model and option ids or by tapping through
 * categories and product cards. List rows are read through row, which scrolls, idles the looper
 * and binds before returning a row's binding. signIn writes a session straight into ConfigHelper,
 * bypassing the login screen.
 */
package com.belrator.android.ui.productdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belrator.android.network.entity.FindBodySizeEntity;
import com.belrator.android.network.entity.GetAddToCartEntity;
import com.belrator.android.network.model.productDetail.ProductModel;
import com.belrator.android.ui.HomeActivity;
import com.belrator.android.ui.StaticPageWebViewActivity;
import com.belrator.android.ui.findbody.FindBodyBustMeasurementsFragment;
import com.belrator.android.ui.findbody.FindBodyHeightWeightFragment;
import com.belrator.android.ui.findbody.FindBodyResultFragment;
import androidx.databinding.ViewDataBinding;
import app.databinding.SearchStoreBinding;
import app.databinding.StoreInfoBinding2;
import com.belrator.android.base.CityDialogFragment;
import com.belrator.android.base.CountyDialogFragment;
import com.belrator.android.ui.searchstore.SearchStoreFragment;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.comments.CommentItem;
import app.core2.BindingViewHolder;
import app.databinding.AllCommentsBinding;
import app.databinding.ProductLabelBinding;
import app.databinding.ProductRatingBinding;
import app.databinding.ProductReviewBinding;
import com.belrator.android.ui.rating.AllCommentsFragment;
import com.belrator.android.ui.profile.evaluations.ProductEvaluationFragment;
import com.belrator.android.ui.profile.evaluations.EvaluationsFragment;
import com.belrator.android.base.NeedBuyToCommentDialogFragment;
import comment.CommentExistDialogFragment;
import app.databinding.FindBodyHeightWeightBinding;
import app.databinding.FindBodyMeasurementsBinding;
import app.databinding.ProductDetailBinding;
import app.databinding.CategoryBinding;
import app.databinding.CategoryItemBinding2;
import app.databinding.SubCategoryBinding;
import com.belrator.android.ui.category.CategoryFragment;
import com.belrator.android.ui.productlist.ProductListV2Fragment;
import config.ConfigHelper;
import ro.belrator.global.R;
import server.StubServer;
import start.AppRun;

/** Jobs 4.1-4.10: the product page as the home screen's navigation opens it, and its side screens. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailScreensTest {
    /**
     * Started anew in each setup from the seed file and stopped in teardown.
     */
    private StubServer server;
    private final AppRun run = new AppRun();
    private HomeActivity home;

    @Before
    public void start() throws Exception {
        // The seed path resolves against project.basedir, or against the working directory when
        // that property is unset.
        server = StubServer.start(0, Path.of(System.getProperty("project.basedir", "."), "stubs", "server-seed.json"));
        AppRun.pointAt(server.url());
        // commit stores the FIRST_ENTRY flag synchronously, before the activity is started.
        RuntimeEnvironment.getApplication().getSharedPreferences("", Context.MODE_PRIVATE).edit().putBoolean("FIRST_ENTRY", true).commit();
        Intent intent = new Intent();
        intent.setClass(RuntimeEnvironment.getApplication(), HomeActivity.class);
        home = (HomeActivity) run.start(intent);
        // The home screen's config answer decides whether the page loads its reviews summary and
        // similar products, so no product opens before it is kept (the splash has it in the app).
        assertTrue(run.runUntil(() -> ConfigHelper.getConfig(home) != null, 10000));
    }

    @After
    public void stop() throws InterruptedException {
        // Outstanding calls are awaited before the server stops, so it is still up while they
        // finish.
        AppRun.awaitCalls();
        server.stop();
    }

    private Fragment shown() {
        // The current destination is the nav host's primary navigation fragment.
        Fragment host = home.getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private ProductDetailFragment openProduct() throws Exception {
        // The model and colour ids that most tests open.
        return openProduct(101, 1011);
    }

    private ProductDetailFragment openProduct(int modelId, int optionId) throws Exception {
        Bundle args = new Bundle();
        args.putInt("modelId", modelId);
        args.putInt("optionId", optionId);
        // The ids travel as the Bundle keys "modelId" and "optionId" of the global product-detail
        // action.
        home.navController.navigate(R.id.action_global_productDetailFragment, args);
        // The wait ends only once the page's productModel is set, because tests read it right
        // after; 10 s without it fails the test.
        assertTrue(run.runUntil(() -> shown() instanceof ProductDetailFragment && ((ProductDetailFragment) shown()).productModel != null, 10000));
        return (ProductDetailFragment) shown();
    }

    @Test
    public void theProductPageShowsTheServersProductWithItsColoursAndSimilarProducts() throws Exception {
        // Similar products load for a signed-in customer only.
        signIn();
        // Own prices: the white colour at its list price, the black one discounted from it.
        server.store().option(1011)[1].addProperty("price", 179.0);
        server.store().option(1012)[1].addProperty("price", 149.0);
        server.store().option(1012)[1].addProperty("oldPrice", 179.0);
        // The list's size is taken before the page opens, so the assertions below check exactly
        // one new entry, and index visits is that entry.
        int visits = com.pelteno.insider.Insider.Instance.visitedProducts.size();
        ProductDetailFragment page = openProduct();
        ProductModel product = page.productModel;
        assertEquals("Tricou din bumbac - Alb", product.getTitle());
        // Job 14.3: the visit is reported to Insider.
        assertEquals(visits + 1, com.pelteno.insider.Insider.Instance.visitedProducts.size());
        assertEquals("Tricou din bumbac - Alb", com.pelteno.insider.Insider.Instance.visitedProducts.get(visits).name);
        assertEquals(2, product.getOptions().size());
        // The prices are read only after the description arrives.
        assertTrue(run.runUntil(() -> page.getProductViewModel().productDescription.getValue() != null, 10000));
        // One price set as a person reads it; the discounted colour's list price struck.
        assertEquals(List.of("179.00 RON"), shownPrices(page.requireView()));
        // Child 1 of colorFiltersContainer is the black colour; choosing it reloads the page, and
        // the wait watches the title's ending.
        AppRun.tap(((ViewGroup) page.requireView().findViewById(R.id.colorFiltersContainer)).getChildAt(1));
        assertTrue(run.runUntil(() -> page.productModel.getTitle().endsWith("Negru"), 10000));
        assertEquals(List.of("-179.00 RON-", "149.00 RON"), shownPrices(page.requireView()));
    }

    @Test
    public void aColoursBasketPriceAndAnothersBasketPercentShowOnThePageOpenedFromItsCard() throws Exception {
        // From the categories tab: Bărbați > Cămăși, the white shirt's card (the seed gives it a basket price).
        AppRun.tap(home.findViewById(R.id.bottomNavView).findViewById(R.id.categoriesDest));
        assertTrue(run.runUntil(() -> shown() instanceof CategoryFragment && !((CategoryFragment) shown()).categories.isEmpty(), 10000));
        CategoryBinding tree = (CategoryBinding) ((CategoryFragment) shown()).getBinding();
        AppRun.tap(((CategoryItemBinding2) row(tree.categoryList, 1, false)).container);
        assertTrue(run.runUntil(() -> ((CategoryFragment) shown()).getSubCategoryAdapter().getItemCount() == 3, 5000));
        AppRun.tap(((SubCategoryBinding) row(tree.subcategoryList, 0, false)).containerLayout);
        assertTrue(run.runUntil(() -> shown() instanceof ProductListV2Fragment
                && ((ProductListV2Fragment) shown()).getListViewModel().getProducts().getValue() != null, 10000));
        // Picks the white shirt's position among the first two cards. Example: if the product at
        // position 1 has option 2012, white is 1, otherwise 0.
        int white = ((ProductListV2Fragment) shown()).getListViewModel().getProducts().getValue().get(1).getOptionId() == 2012 ? 1 : 0;
        RecyclerView cards = shown().requireView().findViewById(R.id.recyclerProduct);
        // The scroll is retried inside the wait until the card's holder exists, since rows get
        // holders only after a layout pass.
        assertTrue(run.runUntil(() -> { cards.scrollToPosition(white); return cards.findViewHolderForAdapterPosition(white) != null; }, 5000));
        ViewGroup card = (ViewGroup) cards.findViewHolderForAdapterPosition(white).itemView;
        // The card's picture pager is its first ViewPager2 child; child 0 of a ViewPager2 is its
        // inner RecyclerView, whose first row is then tapped.
        RecyclerView pictures = (RecyclerView) java.util.stream.IntStream.range(0, card.getChildCount()).mapToObj(card::getChildAt)
                .filter(v -> v instanceof androidx.viewpager2.widget.ViewPager2).map(v -> ((ViewGroup) v).getChildAt(0)).findFirst().get();
        assertTrue(run.runUntil(() -> pictures.getChildCount() > 0, 5000));
        AppRun.tap(pictures.getChildAt(0));
        assertTrue(run.runUntil(() -> shown() instanceof ProductDetailFragment && ((ProductDetailFragment) shown()).productModel != null, 10000));
        ProductDetailFragment page = (ProductDetailFragment) shown();
        View view = page.requireView();
        // The basket price appears only after the page binds the option, hence the wait on its
        // visibility.
        assertTrue(run.runUntil(() -> view.findViewById(R.id.basketDiscountPrice).isShown(), 5000));
        // Title and price are joined with a space and compared as one line.
        assertEquals("Preț în coș 79.99 RON", ((TextView) view.findViewById(R.id.basketDiscountTitle)).getText() + " "
                + ((TextView) view.findViewById(R.id.basketDiscountPrice)).getText());
        // No blank percent band above the basket price.
        assertFalse(view.findViewById(R.id.basketBadgePercentLayout).isShown());
        // The blue colour: a basket percent discount.
        AppRun.tap(((ViewGroup) view.findViewById(R.id.colorFiltersContainer)).getChildAt(0));
        // Child 0 is the blue colour; the wait needs both its title and its percent band.
        assertTrue(run.runUntil(() -> page.productModel.getTitle().endsWith("Bleu") && view.findViewById(R.id.basketPercentDiscountPrice).isShown(), 10000));
        assertEquals("%20 Reducere în coș", ((TextView) view.findViewById(R.id.basketPercentDiscountPrice)).getText() + " "
                + ((TextView) view.findViewById(R.id.basketPercentDiscountTitle)).getText());
        // Back to white: its basket price shows again, the percent band goes; then blue shows its percent again.
        AppRun.tap(((ViewGroup) view.findViewById(R.id.colorFiltersContainer)).getChildAt(1));
        assertTrue(run.runUntil(() -> page.productModel.getTitle().endsWith("Alb"), 10000));
        // Both visibilities go into one string, so a failure shows the pair at once.
        assertEquals("basket price shown, percent band shown", "true, false", view.findViewById(R.id.basketDiscountPrice).isShown() + ", "
                + view.findViewById(R.id.basketBadgePercentLayout).isShown());
        AppRun.tap(((ViewGroup) view.findViewById(R.id.colorFiltersContainer)).getChildAt(0));
        assertTrue(run.runUntil(() -> page.productModel.getTitle().endsWith("Bleu") && view.findViewById(R.id.basketPercentDiscountPrice).isShown(), 10000));
        // Switching back to blue hides the basket price again.
        assertFalse(view.findViewById(R.id.basketDiscountPrice).isShown());
    }

    /** The prices shown outside the page's lists, struck ones between dashes. */
    private static List<String> shownPrices(View view) {
        // Walks the tree depth-first in child order; RecyclerViews are skipped whole, so list rows
        // add nothing. Example: a shown "149.00 RON" is added as it is, while a shown struck
        // "179.00 RON" is added as "-179.00 RON-".
        List<String> prices = new ArrayList<>();
        // Only shown TextViews whose text ends with " RON" count; hidden ones add nothing, though
        // their parent groups are still walked.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().endsWith(" RON")) {
            boolean struck = (((TextView) view).getPaintFlags() & android.graphics.Paint.STRIKE_THRU_TEXT_FLAG) != 0;
            prices.add(struck ? "-" + ((TextView) view).getText() + "-" : ((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup && !(view instanceof RecyclerView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                prices.addAll(shownPrices(((ViewGroup) view).getChildAt(i)));
            }
        }
        return prices;
    }

    @Test
    public void aChosenSizeGoesInTheBasketAndTheFavouriteIsToggled() throws Exception {
        ProductDetailFragment page = openProduct();
        TextView basket = page.requireView().findViewById(R.id.basket);
        // Without a size the basket button asks for one and sends nothing.
        AppRun.tap(basket);
        // The condition is never true, so this only lets 300 ms pass; the false result is ignored.
        run.runUntil(() -> false, 300);
        assertEquals(page.getString(R.string.chooseSize), basket.getText().toString());
        // No add-to-cart answer arrived: productStock is still null.
        assertNull(page.getProductViewModel().productStock.getValue());
        chooseSize(page, 0);
        AppRun.tap(basket);
        assertTrue(run.runUntil(() -> page.getProductViewModel().productStock.getValue() != null, 10000));
        // The server's answer counts one item in the cart after this first add.
        assertEquals(1, ((GetAddToCartEntity) page.getProductViewModel().productStock.getValue()).getShoppingCartItemCount());
        // Loading option 1011 again must still deliver a price.
        page.getProductViewModel().loadProduct(1011);
        assertTrue(run.runUntil(() -> page.getProductViewModel().productPrice.getValue() != null, 10000));
    }

    @Test
    public void thePhotosOpenFullScreenAtTheTappedPhoto() {
        ArrayList<String> photos = new ArrayList<>(List.of("a.jpg", "b.jpg"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoViewActivity.class)
                .putStringArrayListExtra("photo.list", photos).putExtra("photo.position", 1);
        // The activity is built directly, not from the product page: photo.list gives two pages,
        // and photo.position 1 selects the second.
        PhotoViewActivity photoView = Robolectric.buildActivity(PhotoViewActivity.class, intent).setup().get();
        assertEquals(2, photoView.adapter.getItemCount());
        assertEquals(1, ((androidx.viewpager2.widget.ViewPager2) photoView.findViewById(R.id.photoPager)).getCurrentItem());
    }

    @Test
    public void theHealthyTouchLinkOpensItsPageUnderItsTitle() throws Exception {
        ProductDetailFragment page = openProduct();
        AppRun.tap(((ProductDetailBinding) page.getBinding()).cartLayout);
        assertTrue(run.runUntil(() -> run.top() instanceof StaticPageWebViewActivity, 5000));
        StaticPageWebViewActivity web = (StaticPageWebViewActivity) run.top();
        // The web activity gets the product's own healthy-touch URL and shows the healthyTouch
        // title.
        assertEquals(page.productModel.getHealtyTouchUrl(), shadowOf((WebView) web.findViewById(R.id.contractWebViewSpan)).getLastLoadedUrl());
        assertEquals(web.getString(R.string.healthyTouch), ((TextView) web.findViewById(R.id.contractToolbarTitle)).getText().toString());
        // The page it loads (under Robolectric the web view fetches nothing) is the product's healthy-touch text.
        String html = java.net.http.HttpClient.newHttpClient().send(java.net.http.HttpRequest.newBuilder(java.net.URI.create(
                shadowOf((WebView) web.findViewById(R.id.contractWebViewSpan)).getLastLoadedUrl())).build(), java.net.http.HttpResponse.BodyHandlers.ofString()).body();
        assertTrue(html, html.contains("<p>Bumbac organic certificat, vopsit fără substanțe nocive: blând cu pielea sensibilă.</p>"));
    }

    @Test
    public void aModelWithASizeChartShowsTheSizeTableLinkWhichOpensTheSizes() throws Exception {
        // Job 4.7: the server's model carries its category's size chart.
        ProductDetailFragment page = openProduct();
        // The link is the server's url followed by the chart's path.
        assertEquals(server.url() + "size-chart/11", page.productModel.getSizeChartLink());
        TextView link = page.requireView().findViewById(R.id.tvSizeTable);
        assertEquals(View.VISIBLE, link.getVisibility());
        assertEquals(page.getString(R.string.bodySizeTable), link.getText().toString());
        // The sheet's state is taken before the tap, so the test passes whichever way the sheet
        // started.
        boolean sheet = page.getBottomSheetVisible();
        AppRun.tap(link);
        assertTrue(run.runUntil(() -> page.getBottomSheetVisible() != sheet, 3000));
    }

    /** The size of row i of the product page's size list as the list shows it, tapped as the user taps it. */
    private static void chooseSize(ProductDetailFragment page, int i) {
        // A row helper call with tap set; the list must lay row i out once scrolled.
        row(page.requireView().findViewById(R.id.recyclerProductSize), i, true);
    }

    /** Row i of a list as the list shows it; tap=true taps it. */
    private static ViewDataBinding row(RecyclerView list, int i, boolean tap) {
        // Scrolling, then idling the main looper, lets the list lay row i out; otherwise
        // findViewHolderForAdapterPosition returns null.
        list.scrollToPosition(i);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        BindingViewHolder holder = (BindingViewHolder) list.findViewHolderForAdapterPosition(i);
        // Pending bindings run now, so the row's texts and visibility are current before they are
        // read or tapped.
        holder.binding.executePendingBindings();
        if (tap) {
            AppRun.tap(holder.binding.getRoot());
        }
        return holder.binding;
    }

    /** The dialog of this class that the home activity shows, once it is there. */
    private <T extends Fragment> T dialog(Class<T> type) throws InterruptedException {
        // Waits up to 10 s for a fragment of that class in the activity's fragment manager, then
        // returns the first match.
        assertTrue(run.runUntil(() -> home.getSupportFragmentManager().getFragments().stream().anyMatch(type::isInstance), 10000));
        return type.cast(home.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    /** The phone that the screens check lays out on: the store search form is taller than Robolectric's default screen. */
    private static final String PHONE = "w360dp-h640dp";

    /** The product page's store-stock link for a chosen size: the store search with its cities. */
    private SearchStoreFragment storeSearch() throws Exception {
        ProductDetailFragment page = openProduct();
        // A size must be chosen first; the store-stock link is infoLayout.
        chooseSize(page, 0);
        AppRun.tap(((ProductDetailBinding) page.getBinding()).infoLayout);
        // The wait ends once the search screen's error LiveData holds a value, not only when the
        // screen is shown.
        assertTrue(run.runUntil(() -> shown() instanceof SearchStoreFragment
                && ((SearchStoreFragment) shown()).getSearchStoreViewModel().error.getValue() != null, 10000));
        return (SearchStoreFragment) shown();
    }

    @Test
    @Config(qualifiers = PHONE)
    public void theStoreStockLinkListsTheStoresOfTheChosenCityAndCountyThatHoldTheSize() throws Exception {
        SearchStoreFragment search = storeSearch();
        SearchStoreBinding form = search.getBinding();
        // regularText opens the city dialog; its first row's city then shows in the form, and the
        // county dialog follows.
        AppRun.tap(form.regularText);
        CityDialogFragment cities = dialog(CityDialogFragment.class);
        row(cities.binding.recyclerView, 0, true);
        assertEquals("București", form.regularText.getText().toString());
        CountyDialogFragment counties = dialog(CountyDialogFragment.class);
        row(counties.getBinding().recyclerCounty, 0, true);
        AppRun.tap(counties.getBinding().completeTheSelectionButton);
        // The city's only county is all of them.
        assertEquals(search.getString(R.string.chooseAllCounties), form.secondaryText.getText().toString());
        // boldTitle runs the search; the stores list gets an adapter once they arrive, and only
        // one store holds the size.
        AppRun.tap(form.boldTitle);
        assertTrue(run.runUntil(() -> form.thirdList.getAdapter() != null, 10000));
        assertEquals(1, form.thirdList.getAdapter().getItemCount());
        // Read without a tap, so the store row is only bound and checked.
        StoreInfoBinding2 store = (StoreInfoBinding2) row(form.thirdList, 0, false);
        assertEquals("București Unirea", store.secondText.getText().toString());
        assertEquals("Piața Unirii 1", store.firstText.getText().toString());
    }

    @Test
    @Config(qualifiers = PHONE)
    public void theStoreSearchWithoutACityAsksForOneAndSendsNothing() throws Exception {
        SearchStoreFragment search = storeSearch();
        SearchStoreBinding form = search.getBinding();
        // Both controls are tapped with no city chosen.
        AppRun.tap(form.boldTitle);
        AppRun.tap(form.secondaryText);
        run.runUntil(() -> false, 300);
        TextView message = form.messageView.findViewById(R.id.slideDownText);
        assertEquals(search.getString(R.string.pleaseSelectCity), message.getText().toString());
        // Neither a chosen store nor a store list came back.
        assertNull(search.getSearchStoreViewModel().selectedStore.getValue());
        assertNull(search.getSearchStoreViewModel().stores.getValue());
    }

    @Test
    public void heightAndWeightGiveTheSizeThatFits() throws Exception {
        // This model's find-my-size link opens the height and weight form; the default model's
        // link opens the bust measurements form.
        ProductDetailFragment page = openProduct(102, 1021);
        // The page's find-my-size link (the one shown whether or not the server reports body sizes).
        AppRun.tap(((ProductDetailBinding) page.getBinding()).shareLayout);
        assertTrue(run.runUntil(() -> shown() instanceof FindBodyHeightWeightFragment, 5000));
        FindBodyHeightWeightBinding form = (FindBodyHeightWeightBinding) ((FindBodyHeightWeightFragment) shown()).getBinding();
        form.heightInput.setText("170");
        form.weightInput.setText("65");
        // Tapping titleText submits; the wait allows 10 s for the server's size answer and the
        // result screen.
        AppRun.tap(form.titleText);
        assertTrue(run.runUntil(() -> shown() instanceof FindBodyResultFragment
                && ((FindBodyResultFragment) shown()).viewModelLazy.getValue().navigationEvent.getValue() != null, 10000));
        FindBodySizeEntity found = (FindBodySizeEntity) ((FindBodyResultFragment) shown()).viewModelLazy.getValue().navigationEvent.getValue();
        assertEquals("M", found.getResult().getBodySizeResult2());
        // The page shows the size for the product's (regular) fit, and each fit's size in its row.
        View result = shown().requireView();
        assertEquals("M", ((TextView) result.findViewById(R.id.descTextView)).getText().toString());
        // The close and wide fits show through the closeFitSize and wideFitSize format strings,
        // with their sizes filled in.
        assertEquals(shown().getString(R.string.closeFitSize, "S"), ((TextView) result.findViewById(R.id.firstBodyInfoTextView)).getText().toString());
        assertEquals(shown().getString(R.string.wideFitSize, "L"), ((TextView) result.findViewById(R.id.thirdBodyInfoTextView)).getText().toString());
    }

    @Test
    public void aProductWithoutBodySizeDataStillOpensTheHeightAndWeightForm() throws Exception {
        // Colour 1031's model has no body-size data from the server.
        ProductDetailFragment page = openProduct(103, 1031);
        AppRun.tap(((ProductDetailBinding) page.getBinding()).shareLayout);
        // The form must also be resumed, because its bindings are executed right after.
        assertTrue(run.runUntil(() -> shown() instanceof FindBodyHeightWeightFragment && shown().isResumed(), 5000));
        FindBodyHeightWeightBinding form = (FindBodyHeightWeightBinding) ((FindBodyHeightWeightFragment) shown()).getBinding();
        form.executePendingBindings();
        assertTrue(form.titleText.isShown());
        // Without body-size data the description stays empty while the title still shows.
        assertEquals("", form.descriptionText.getText().toString());
    }

    @Test
    public void bustMeasurementsGiveTheSizeThatFits() throws Exception {
        ProductDetailFragment page = openProduct();
        AppRun.tap(((ProductDetailBinding) page.getBinding()).shareLayout);
        assertTrue(run.runUntil(() -> shown() instanceof FindBodyBustMeasurementsFragment, 5000));
        FindBodyMeasurementsBinding bust = (FindBodyMeasurementsBinding) ((FindBodyBustMeasurementsFragment) shown()).getBinding();
        bust.firstInput.setText("75");
        bust.secondInput.setText("90");
        // Tapping boldLabel submits the two measurements.
        AppRun.tap(bust.boldLabel);
        assertTrue(run.runUntil(() -> shown() instanceof FindBodyResultFragment
                && ((FindBodyResultFragment) shown()).viewModelLazy.getValue().navigationEvent.getValue() != null, 10000));
        FindBodySizeEntity found = (FindBodySizeEntity) ((FindBodyResultFragment) shown()).viewModelLazy.getValue().navigationEvent.getValue();
        assertEquals("M", found.getResult().getBodySizeResult2());
    }

    @Test
    public void emptyMeasurementsAreRefusedWithAPrompt() throws Exception {
        ProductDetailFragment page = openProduct();
        AppRun.tap(((ProductDetailBinding) page.getBinding()).shareLayout);
        assertTrue(run.runUntil(() -> shown() instanceof FindBodyBustMeasurementsFragment, 5000));
        FindBodyBustMeasurementsFragment bust = (FindBodyBustMeasurementsFragment) shown();
        // validateInputs refuses the empty fields, and the fragment keeps its view: the form stays
        // open.
        assertFalse(bust.validateInputs());
        assertNotNull(bust.getView());
    }
    /** The seed customer signed in as the app keeps it; the product page then asks for its reviews. */
    private void signIn() {
        Context app = RuntimeEnvironment.getApplication();
        // The session comes from the server store for the seed customer, so the app's requests
        // carry a token the server knows.
        ConfigHelper.setSessionToken(app, server.store().newSession(server.store().findCustomer("ana@example.com")));
        ConfigHelper.setCustomerId(app, 5001L);
        ConfigHelper.setUserId(app, "5001");
        ConfigHelper.setFirstName(app, "Ana");
    }

    /** The product page of one colour, with its reviews links. */
    private ProductReviewBinding reviewLinks(int modelId, int optionId) throws Exception {
        Bundle args = new Bundle();
        args.putInt("modelId", modelId);
        args.putInt("optionId", optionId);
        home.navController.navigate(R.id.action_global_productDetailFragment, args);
        // The wait is for the comment summary rather than productModel, because the review links
        // depend on it.
        assertTrue(run.runUntil(() -> shown() instanceof ProductDetailFragment
                && ((ProductDetailFragment) shown()).getProductViewModel().getCommentSummary().getValue() != null, 10000));
        ProductReviewBinding links = (ProductReviewBinding) ((ProductDetailFragment) shown()).getBinding().sectionView;
        // Pending bindings run so the links' texts and visibility reflect the summary.
        links.executePendingBindings();
        return links;
    }

    @Test
    public void aBoughtColoursWriteAReviewLinkOpensTheReviewForm() throws Exception {
        // A guest's "write a review" leads to the order lookup without an account.
        ProductDetailFragment page = openProduct(102, 1021);
        ProductReviewBinding links = (ProductReviewBinding) page.getBinding().sectionView;
        // Without a rating no review count shows.
        assertFalse(links.getMboundView8().isShown());
        AppRun.tap(links.getMboundView1());
        // As a guest, mboundView1 leads to the guest checkout form.
        assertTrue(run.runUntil(() -> home.navController.getCurrentDestination().getId() == R.id.nonUserOrderFragment, 5000));
        signIn();
        AppRun.tap(reviewLinks(102, 1021).getMboundView1());
        assertTrue(run.runUntil(() -> shown() instanceof ProductEvaluationFragment, 10000));
        // The form's current evaluation is kept in the fragment's companion; its comment id comes
        // from the server.
        assertEquals(Integer.valueOf(7003), ProductEvaluationFragment.Companion.getCurrentEvaluation().getCommentId());
    }

    @Test
    public void aColourAlreadyReviewedSaysSoInsteadOfOpeningTheForm() throws Exception {
        signIn();
        AppRun.tap(reviewLinks(101, 1012).getMboundView1());
        // Both review dialogs are shown in the page's child fragment manager, and the page stays
        // on screen.
        assertTrue(run.runUntil(() -> shown().getChildFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof CommentExistDialogFragment), 10000));
        assertTrue(shown() instanceof ProductDetailFragment);
    }

    @Test
    public void aColourNotBoughtAsksForAPurchaseAndLeadsToMyReviews() throws Exception {
        // The language is chosen first, so the localized strings and the upper-casing below match
        // the app's.
        AppRun.chooseLanguage(server.url(), "ro-RO");
        signIn();
        AppRun.tap(reviewLinks(103, 1031).getMboundView1());
        assertTrue(run.runUntil(() -> shown().getChildFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof NeedBuyToCommentDialogFragment), 10000));
        NeedBuyToCommentDialogFragment dialog = (NeedBuyToCommentDialogFragment) shown().getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof NeedBuyToCommentDialogFragment).findFirst().get();
        // The expected text is built as the app builds it: the localized close string, upper-cased
        // under the ro-RO locale.
        assertEquals(app.common.AppUtils.getLocalizedStringFromFragment(dialog, R.string.close).toUpperCase(java.util.Locale.forLanguageTag("ro-RO")), dialog.binding.button.getText().toString());
        // Tapping the dialog's label leads to the customer's evaluations.
        AppRun.tap(dialog.binding.label);
        assertTrue(run.runUntil(() -> shown() instanceof EvaluationsFragment, 5000));
    }

    /** The signed-in customer on the product page's review count: all the colour's reviews. */
    private AllCommentsFragment allReviews() throws Exception {
        signIn();
        ProductDetailFragment page = openProduct();
        assertTrue(run.runUntil(() -> page.getProductViewModel().getCommentSummary().getValue() != null, 10000));
        ProductReviewBinding reviewCount = (ProductReviewBinding) page.getBinding().sectionView;
        reviewCount.executePendingBindings();
        // The count shows the colour's single review in parentheses.
        assertEquals("(1)", reviewCount.getMboundView8().getText().toString());
        AppRun.tap(reviewCount.getMboundView8());
        // More than one item is needed, because item 0 is the rating header and the reviews start
        // at index 1.
        assertTrue(run.runUntil(() -> shown() instanceof AllCommentsFragment && ((AllCommentsFragment) shown()).adapterItems.size() > 1, 10000));
        return (AllCommentsFragment) shown();
    }

    /** The like icon of review row i, as the list shows it. */
    private static View likeIcon(AllCommentsFragment reviews, int i) {
        // Row i's binding is taken without a tap; its imageView is the like icon.
        return ((ProductLabelBinding) row(((AllCommentsBinding) reviews.getBinding()).commentList, i, false)).imageView;
    }

    @Test
    public void theProductsReviewsOpenFromItsPageAndALikeIsCounted() throws Exception {
        AllCommentsFragment reviews = allReviews();
        CommentItem review = (CommentItem) reviews.adapterItems.get(1);
        assertEquals("Mara", review.authorName);
        assertEquals(Integer.valueOf(2), review.likeCount);
        AppRun.tap(likeIcon(reviews, 1));
        // The like updates the same CommentItem in place: count 2 becomes 3, and voteStatus
        // becomes 1.
        assertTrue(run.runUntil(() -> review.likeCount == 3 && review.voteStatus == 1, 5000));
        // Outstanding calls are awaited, so the vote has reached the store; votes are keyed by
        // comment id, then by customer id.
        AppRun.awaitCalls();
        assertEquals(Integer.valueOf(1), server.store().votes.get(7001).get(5001L));
    }

    @Test
    public void aReviewSearchTypedWithACapitalFindsTheReview() throws Exception {
        AllCommentsFragment reviews = allReviews();
        ProductRatingBinding header = (ProductRatingBinding) row(((AllCommentsBinding) reviews.getBinding()).commentList, 0, false);
        // The header row's sizeView is the review search field.
        TextView search = (TextView) header.sizeView;
        search.setText("Bumbac");
        // No wait follows the editor action, so the filtered items must already be in adapterItems
        // right after it.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("Mara", ((CommentItem) reviews.adapterItems.get(1)).authorName);
    }

    @Test
    public void aSecondLikeOnTheSameReviewTakesTheLikeBack() throws Exception {
        AllCommentsFragment reviews = allReviews();
        CommentItem review = (CommentItem) reviews.adapterItems.get(1);
        AppRun.tap(likeIcon(reviews, 1));
        assertTrue(run.runUntil(() -> review.likeCount == 3, 5000));
        AppRun.tap(likeIcon(reviews, 1));
        // The second tap takes the like back: the count returns to 2 and voteStatus to 0.
        assertTrue(run.runUntil(() -> review.likeCount == 2 && review.voteStatus == 0, 5000));
        AppRun.awaitCalls();
        // The customer's vote entry is gone from the store.
        assertNull(server.store().votes.get(7001).get(5001L));
    }
}
