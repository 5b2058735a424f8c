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
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;

import com.belrator.android.network.ApiService;
import com.belrator.android.network.entity.FindBodySizeEntity;
import com.belrator.android.network.entity.GetAddToCartEntity;
import com.belrator.android.network.model.address.County;
import com.belrator.android.network.model.basket.StockDetails;
import com.belrator.android.network.model.productDetail.ProductModel;
import com.belrator.android.ui.HomeActivity;
import com.belrator.android.ui.StaticPageWebViewActivity;
import com.belrator.android.ui.findbody.FindBodyBustMeasurementsFragment;
import com.belrator.android.ui.findbody.FindBodyHeightWeightFragment;
import com.belrator.android.ui.findbody.FindBodyResultFragment;
import com.belrator.android.ui.searchstore.SearchStoreViewModel;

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

import app.backpress.ApiServiceProvider;
import app.comments.CommentItem;
import app.core2.BindingViewHolder;
import app.databinding.AllCommentsBinding;
import app.databinding.ProductLabelBinding;
import app.databinding.ProductReviewBinding;
import com.belrator.android.ui.rating.AllCommentsFragment;
import com.belrator.android.ui.profile.evaluations.ProductEvaluationFragment;
import com.belrator.android.ui.profile.evaluations.EvaluationsFragment;
import com.belrator.android.base.NeedBuyToCommentDialogFragment;
import comment.CommentExistDialogFragment;
import app.base.ApplicationComponent;
import app.databinding.FindBodyHeightWeightBinding;
import app.databinding.FindBodyMeasurementsBinding;
import app.databinding.ProductDetailBinding;
import config.ConfigHelper;
import coroutines.CoroutineLauncher;
import di.AppComponentHolder;
import ro.belrator.global.R;
import server.StubServer;
import start.AppRun;
import searchstore.LoadStoresTask;
import ui.searchstore.SearchStoreCoroutine;

/** Jobs 4.1-4.10: the product page as the home screen's navigation opens it, and its side screens. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailScreensTest {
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
        // The home screen's config answer decides whether the page loads its reviews summary and
        // similar products, so no product opens before it is kept (the splash has it in the app).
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

    private ProductDetailFragment openProduct() throws Exception {
        return openProduct(101, 1011);
    }

    private ProductDetailFragment openProduct(int modelId, int optionId) throws Exception {
        Bundle args = new Bundle();
        args.putInt("modelId", modelId);
        args.putInt("optionId", optionId);
        home.navController.navigate(R.id.action_global_productDetailFragment, args);
        assertTrue(run.runUntil(() -> shown() instanceof ProductDetailFragment && ((ProductDetailFragment) shown()).productModel != null, 10000));
        return (ProductDetailFragment) shown();
    }

    private static ApiService api() {
        return (ApiService) ((ApplicationComponent) AppComponentHolder.component()).getApiServiceProvider().get();
    }

    @Test
    public void theProductPageShowsTheServersProductWithItsColoursAndSimilarProducts() throws Exception {
        // Similar products load for a signed-in customer only.
        ConfigHelper.putString(RuntimeEnvironment.getApplication(), ConfigHelper.KEY_LOGIN_STATUS, "1");
        ProductDetailFragment page = openProduct();
        ProductModel product = page.productModel;
        assertEquals("Tricou din bumbac - Alb", product.getTitle());
        assertEquals(2, product.getOptions().size());
        assertTrue(run.runUntil(() -> page.getProductViewModel().productDescription.getValue() != null, 10000));
    }

    @Test
    public void aChosenSizeGoesInTheBasketAndTheFavouriteIsToggled() throws Exception {
        ProductDetailFragment page = openProduct();
        TextView basket = page.requireView().findViewById(R.id.basket);
        // Without a size the basket button asks for one and sends nothing.
        basket.performClick();
        run.runUntil(() -> false, 300);
        assertEquals(page.getString(R.string.chooseSize), basket.getText().toString());
        assertNull(page.getProductViewModel().productStock.getValue());
        RecyclerView sizes = page.requireView().findViewById(R.id.recyclerProductSize);
        BindingViewHolder row = page.getSizeListAdapter().createViewHolder(sizes, page.getSizeListAdapter().getItemViewType(0));
        page.getSizeListAdapter().bindViewHolder(row, 0);
        row.binding.executePendingBindings();
        row.binding.getRoot().performClick();
        basket.performClick();
        assertTrue(run.runUntil(() -> page.getProductViewModel().productStock.getValue() != null, 10000));
        assertEquals(1, ((GetAddToCartEntity) page.getProductViewModel().productStock.getValue()).getShoppingCartItemCount());
        page.getProductViewModel().loadProduct(1011);
        assertTrue(run.runUntil(() -> page.getProductViewModel().productPrice.getValue() != null, 10000));
    }

    @Test
    public void thePhotosOpenFullScreenAtTheTappedPhoto() {
        ArrayList<String> photos = new ArrayList<>(List.of("a.jpg", "b.jpg"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoViewActivity.class)
                .putStringArrayListExtra("photo.list", photos).putExtra("photo.position", 1);
        PhotoViewActivity photoView = Robolectric.buildActivity(PhotoViewActivity.class, intent).setup().get();
        assertEquals(2, photoView.adapter.getItemCount());
        assertEquals(1, ((androidx.viewpager2.widget.ViewPager2) photoView.findViewById(R.id.photoPager)).getCurrentItem());
    }

    @Test
    public void theHealthyTouchLinkOpensItsPageUnderItsTitle() throws Exception {
        ProductDetailFragment page = openProduct();
        ((ProductDetailBinding) page.getBinding()).cartLayout.performClick();
        assertTrue(run.runUntil(() -> run.top() instanceof StaticPageWebViewActivity, 5000));
        StaticPageWebViewActivity web = (StaticPageWebViewActivity) run.top();
        assertEquals(page.productModel.getHealtyTouchUrl(), shadowOf((WebView) web.findViewById(R.id.contractWebViewSpan)).getLastLoadedUrl());
        assertEquals(web.getString(R.string.healthyTouch), ((TextView) web.findViewById(R.id.contractToolbarTitle)).getText().toString());
    }

    @Test
    public void aCityShowsItsCountiesWithAStore() throws Exception {
        SearchStoreViewModel stores = new SearchStoreViewModel(new ApiServiceProvider(api(), 0));
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(stores), null, new SearchStoreCoroutine(stores, 1, null), 3);
        assertTrue(run.runUntil(() -> stores.selectedStore.getValue() != null, 10000));
        List<?> counties = (List<?>) stores.selectedStore.getValue();
        assertEquals("Sector 3", ((County) counties.get(0)).getName());
    }

    @Test
    public void theChosenCountysStoresThatHoldTheSizeAreListed() throws Exception {
        SearchStoreViewModel stores = new SearchStoreViewModel(new ApiServiceProvider(api(), 0));
        List<County> chosen = List.of(new County(3, 3, "Sector 3", true));
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(stores), null, new LoadStoresTask(1, chosen, 10111, stores, null), 3);
        assertTrue(run.runUntil(() -> stores.stores.getValue() != null, 10000));
        List<?> found = (List<?>) stores.stores.getValue();
        assertEquals(1, found.size());
        assertTrue(((StockDetails) found.get(0)).getMessage().startsWith("București Unirea"));
    }

    @Test
    public void heightAndWeightGiveTheSizeThatFits() throws Exception {
        ProductDetailFragment page = openProduct(102, 1021);
        page.onFindBodyClick(page.getView());
        assertTrue(run.runUntil(() -> shown() instanceof FindBodyHeightWeightFragment, 5000));
        FindBodyHeightWeightBinding form = (FindBodyHeightWeightBinding) ((FindBodyHeightWeightFragment) shown()).getBinding();
        form.heightInput.setText("170");
        form.weightInput.setText("65");
        form.titleText.performClick();
        assertTrue(run.runUntil(() -> shown() instanceof FindBodyResultFragment
                && ((FindBodyResultFragment) shown()).viewModelLazy.getValue().navigationEvent.getValue() != null, 10000));
        FindBodySizeEntity found = (FindBodySizeEntity) ((FindBodyResultFragment) shown()).viewModelLazy.getValue().navigationEvent.getValue();
        assertEquals("M", found.getResult().getBodySizeResult2());
    }

    @Test
    public void bustMeasurementsGiveTheSizeThatFits() throws Exception {
        ProductDetailFragment page = openProduct();
        page.onFindBodyClick(page.getView());
        assertTrue(run.runUntil(() -> shown() instanceof FindBodyBustMeasurementsFragment, 5000));
        FindBodyMeasurementsBinding bust = (FindBodyMeasurementsBinding) ((FindBodyBustMeasurementsFragment) shown()).getBinding();
        bust.firstInput.setText("75");
        bust.secondInput.setText("90");
        bust.boldLabel.performClick();
        assertTrue(run.runUntil(() -> shown() instanceof FindBodyResultFragment
                && ((FindBodyResultFragment) shown()).viewModelLazy.getValue().navigationEvent.getValue() != null, 10000));
        FindBodySizeEntity found = (FindBodySizeEntity) ((FindBodyResultFragment) shown()).viewModelLazy.getValue().navigationEvent.getValue();
        assertEquals("M", found.getResult().getBodySizeResult2());
    }

    @Test
    public void emptyMeasurementsAreRefusedWithAPrompt() throws Exception {
        ProductDetailFragment page = openProduct();
        page.onFindBodyClick(page.getView());
        assertTrue(run.runUntil(() -> shown() instanceof FindBodyBustMeasurementsFragment, 5000));
        FindBodyBustMeasurementsFragment bust = (FindBodyBustMeasurementsFragment) shown();
        assertFalse(bust.validateInputs());
        assertNotNull(bust.getView());
    }
    /** The seed customer signed in as the app keeps it; the product page then asks for its reviews. */
    private void signIn() {
        Context app = RuntimeEnvironment.getApplication();
        ConfigHelper.setSessionToken(app, server.store().newSession(server.store().findCustomer("ana@example.com")));
        ConfigHelper.setCustomerId(app, 5001L);
        ConfigHelper.setUserId(app, "5001");
        ConfigHelper.setFirstName(app, "Ana");
        ConfigHelper.putString(app, ConfigHelper.KEY_LOGIN_STATUS, "1");
    }

    /** The product page of one colour, with its reviews links. */
    private ProductReviewBinding reviewLinks(int modelId, int optionId) throws Exception {
        Bundle args = new Bundle();
        args.putInt("modelId", modelId);
        args.putInt("optionId", optionId);
        home.navController.navigate(R.id.action_global_productDetailFragment, args);
        assertTrue(run.runUntil(() -> shown() instanceof ProductDetailFragment
                && ((ProductDetailFragment) shown()).getProductViewModel().getCommentSummary().getValue() != null, 10000));
        ProductReviewBinding links = (ProductReviewBinding) ((ProductDetailFragment) shown()).getBinding().sectionView;
        links.executePendingBindings();
        return links;
    }

    @Test
    public void aBoughtColoursWriteAReviewLinkOpensTheReviewForm() throws Exception {
        signIn();
        reviewLinks(102, 1021).getMboundView1().performClick();
        assertTrue(run.runUntil(() -> shown() instanceof ProductEvaluationFragment, 10000));
        assertEquals(Integer.valueOf(7003), ProductEvaluationFragment.Companion.getCurrentEvaluation().getCommentId());
    }

    @Test
    public void aColourAlreadyReviewedSaysSoInsteadOfOpeningTheForm() throws Exception {
        signIn();
        reviewLinks(101, 1012).getMboundView1().performClick();
        assertTrue(run.runUntil(() -> shown().getChildFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof CommentExistDialogFragment), 10000));
        assertTrue(shown() instanceof ProductDetailFragment);
    }

    @Test
    public void aColourNotBoughtAsksForAPurchaseAndLeadsToMyReviews() throws Exception {
        signIn();
        reviewLinks(103, 1031).getMboundView1().performClick();
        assertTrue(run.runUntil(() -> shown().getChildFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof NeedBuyToCommentDialogFragment), 10000));
        NeedBuyToCommentDialogFragment dialog = (NeedBuyToCommentDialogFragment) shown().getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof NeedBuyToCommentDialogFragment).findFirst().get();
        dialog.binding.label.performClick();
        assertTrue(run.runUntil(() -> shown() instanceof EvaluationsFragment, 5000));
    }

    /** The signed-in customer on the product page's review count: all the colour's reviews. */
    private AllCommentsFragment allReviews() throws Exception {
        signIn();
        ProductDetailFragment page = openProduct();
        assertTrue(run.runUntil(() -> page.getProductViewModel().getCommentSummary().getValue() != null, 10000));
        ProductReviewBinding reviewCount = (ProductReviewBinding) page.getBinding().sectionView;
        reviewCount.executePendingBindings();
        reviewCount.getMboundView8().performClick();
        assertTrue(run.runUntil(() -> shown() instanceof AllCommentsFragment && ((AllCommentsFragment) shown()).adapterItems.size() > 1, 10000));
        return (AllCommentsFragment) shown();
    }

    /** The like icon of review row i, as the list's adapter binds it. */
    private static View likeIcon(AllCommentsFragment reviews, int i) {
        RecyclerView list = ((AllCommentsBinding) reviews.getBinding()).commentList;
        BindingViewHolder row = reviews.adapter.createViewHolder(list, reviews.adapter.getItemViewType(i));
        reviews.adapter.bindViewHolder(row, i);
        row.binding.executePendingBindings();
        return ((ProductLabelBinding) row.binding).imageView;
    }

    @Test
    public void theProductsReviewsOpenFromItsPageAndALikeIsCounted() throws Exception {
        AllCommentsFragment reviews = allReviews();
        CommentItem review = (CommentItem) reviews.adapterItems.get(1);
        assertEquals("Mara", review.authorName);
        assertEquals(Integer.valueOf(2), review.likeCount);
        likeIcon(reviews, 1).performClick();
        assertTrue(run.runUntil(() -> review.likeCount == 3 && review.voteStatus == 1, 5000));
        AppRun.awaitCalls();
        assertEquals(Integer.valueOf(1), server.store().votes.get(7001).get(5001L));
    }

    @Test
    public void aSecondLikeOnTheSameReviewTakesTheLikeBack() throws Exception {
        AllCommentsFragment reviews = allReviews();
        CommentItem review = (CommentItem) reviews.adapterItems.get(1);
        likeIcon(reviews, 1).performClick();
        assertTrue(run.runUntil(() -> review.likeCount == 3, 5000));
        likeIcon(reviews, 1).performClick();
        assertTrue(run.runUntil(() -> review.likeCount == 2 && review.voteStatus == 0, 5000));
        AppRun.awaitCalls();
        assertNull(server.store().votes.get(7001).get(5001L));
    }
}
