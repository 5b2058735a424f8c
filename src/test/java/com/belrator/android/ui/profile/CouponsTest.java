/*
 * Tests the signed-in customer's coupons, campaigns, discount coupons, reviews and wallet by
 * running HomeActivity under Robolectric against a stub server built from a seed JSON file. Before
 * each test, start() brings up a fresh server, signs in over plain HTTP and stores the session
 * token and user id, so every screen opens already signed in. Tests reach a screen through a deep
 * link or an account-screen row, then poll with run.runUntil until the expected fragment and data
 * appear. The helpers shown, row and page find the current destination, a bound list row and a
 * visible child fragment. Some tests also ask the server directly to check what the app sent.
 */
package com.belrator.android.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import app.core2.BindingViewHolder;
import app.databinding.CampaignCouponBindingBase;
import app.databinding.ProductListBinding;
import app.databinding.EvaluationBinding;
import app.databinding.EvaluationBinding2;
import com.google.android.material.tabs.TabLayout;
import app.comment.ApplyCommentDialogFragment;
import app.comment.CommentCriteriaDialogFragment;
import app.comment.UpdateEvaluationDialogFragment;
import app.databinding.EvaluationFormBinding;
import app.databinding.MoneyBinding;
import app.databinding.ProductListBinding2;
import app.databinding.RecyclerHeaderBinding;
import com.belrator.android.network.entity.Evaluation;
import com.belrator.android.ui.login.AccountFragment;
import com.belrator.android.ui.profile.brirodex.BriroDexFragment;
import com.belrator.android.ui.profile.evaluations.EvaluationsFragment;
import com.belrator.android.ui.profile.evaluations.MyEvaluationFragment;
import com.belrator.android.ui.profile.evaluations.ProductEvaluationFragment;
import com.belrator.android.ui.profile.evaluations.WaitingEvaluationFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import dialog.ConfirmDialog;
import org.robolectric.shadows.ShadowDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.MessageListBinding;

import com.belrator.android.network.entity.CouponList;
import com.belrator.android.network.model.profil.Coupons;
import com.belrator.android.ui.HomeActivity;
import com.belrator.android.ui.profile.campaignlist.CampaignListFragment;
import com.belrator.android.ui.productlist.ProductListFragment;
import com.belrator.android.ui.productlist.ProductListV2Fragment;
import com.belrator.android.ui.profile.discountlist.DiscountListFragment;
import com.belrator.android.ui.profile.discountlist.DiscountListViewModel;
import com.belrator.android.ui.profile.quarovio.QuaroVioFragment;
import com.google.gson.JsonParser;

import config.ConfigHelper;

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

import ro.belrator.global.R;
import server.StubServer;
import start.AppRun;

/**
 * Area A11. Jobs 11.7-11.9: the signed-in customer sees the coupons behind the campaigns link and
 * copies a code, sees the campaign list and the discount coupons. Jobs 11.1-11.6: the reviews
 * screen opened from the account screen, its waiting and published tabs, writing, changing and
 * deleting a review and its status info. Job 11.10: the wallet.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponsTest {
    /**
     * Set in start() and stopped in stop(), so each test gets a server built from the seed file;
     * endedCouponInRomanian edits this server's seed in place.
     */
    private StubServer server;
    /**
     * Launches activities, taps views and polls conditions for the tests; JUnit makes a new test
     * object for each method, so no run is shared between tests.
     */
    private final AppRun run = new AppRun();

    @Before
    public void start() throws Exception {
        // The seed path resolves against the project.basedir system property and falls back to the
        // working directory when that property is unset.
        server = StubServer.start(0, Path.of(System.getProperty("project.basedir", "."), "stubs", "server-seed.json"));
        // Done before any activity starts, so the app's calls go to this server.
        AppRun.pointAt(server.url());
        Context app = RuntimeEnvironment.getApplication();
        // Written with commit(), which writes synchronously, so the flag is stored before the
        // activity reads the preferences.
        app.getSharedPreferences("", Context.MODE_PRIVATE).edit().putBoolean("FIRST_ENTRY", true).commit();
        // Signs in through the server's login endpoint instead of the UI, so each test starts with
        // a valid session.
        HttpRequest login = HttpRequest.newBuilder(URI.create(server.url() + "v2/login.json"))
                .POST(HttpRequest.BodyPublishers.ofString("{\"email\":\"ana@example.com\",\"password\":\"Parola123\"}")).build();
        String body = HttpClient.newHttpClient().send(login, HttpResponse.BodyHandlers.ofString()).body();
        // Reads sessionToken from the login answer; if the answer is not a JSON object or has no
        // such field, start() throws and the test fails before it runs.
        ConfigHelper.setSessionToken(app, JsonParser.parseString(body).getAsJsonObject().get("sessionToken").getAsString());
        // A fixed user id is stored next to the token, so the app treats the customer as signed
        // in.
        ConfigHelper.setUserId(app, "5001");
    }

    @After
    public void stop() throws InterruptedException {
        // Waits for the app's pending calls before the server stops, so no call reaches a stopped
        // server while the test is torn down.
        AppRun.awaitCalls();
        server.stop();
    }

    @Test
    public void couponsArriveACodeIsCopiedAndItsProductsOpen() throws Exception {
        // The extra coupon and the language are set before the activity starts, so the first load
        // already sees both.
        endedCouponInRomanian();
        // The campaigns deep link opens the coupons screen directly; setClass sends the intent to
        // HomeActivity itself rather than leaving the choice to intent resolution.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("belrator://campaigns"));
        intent.setClass(RuntimeEnvironment.getApplication(), HomeActivity.class);
        HomeActivity home = (HomeActivity) run.start(intent);
        // Waits for two things: the coupons fragment is the current destination and its items have
        // loaded. Reading items any earlier could find an empty list.
        assertTrue(run.runUntil(() -> shown(home) instanceof QuaroVioFragment && !((QuaroVioFragment) shown(home)).getItems().isEmpty(), 10000));
        QuaroVioFragment fragment = (QuaroVioFragment) shown(home);
        // Index 0 is the seed's coupon. The ended copy was appended after it, so it sits at index
        // 1.
        assertEquals("BINEVENIT10", ((CouponList) fragment.getItems().get(0)).getCouponCode());
        // The ended coupon's row reads, as My Discounts does, that its expiration date is reached.
        android.widget.TextView endedStatus = row(((MessageListBinding) fragment.getBinding()).recyclerView, 1).getRoot().findViewById(R.id.tvStatus);
        assertTrue(endedStatus.isShown());
        // The status text is the localized expiration string with ": " in front of it.
        assertEquals(": " + app.common.AppUtils.getLocalizedStringFromFragment(fragment, R.string.exprationDateReached), endedStatus.getText().toString());

        View row = row(((MessageListBinding) fragment.getBinding()).recyclerView, 0).getRoot();
        assertEquals(app.common.AppUtils.getLocalizedStringFromFragment(fragment, R.string.description), ((android.widget.TextView) row.findViewById(R.id.tvDescriptionTitle)).getText().toString());
        // Tapping the code area copies the coupon code, which the next lines read back from the
        // system clipboard.
        AppRun.tap(row.findViewById(R.id.llCampaignCode));
        ClipboardManager clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class);
        assertEquals("BINEVENIT10", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The coupon covers the T-shirts category: its products open as a list.
        AppRun.tap(row.findViewById(R.id.llViewProducts));
        assertTrue(run.runUntil(() -> shown(home) instanceof ProductListFragment, 10000));
        // The products screen gets its list through the PRODUCT_LIST argument, and the seed's
        // T-shirts category gives it three entries.
        assertEquals(3, ((List<?>) shown(home).requireArguments().getSerializable("PRODUCT_LIST")).size());
    }

    @Test
    public void aCampaignsCodeIsCopiedAndItsProductsOpenAsAList() throws Exception {
        // Reaches the campaign list through the account screen rather than the deep link used
        // above.
        HomeActivity home = fromAccount(R.id.tvCampaigns);
        assertTrue(run.runUntil(() -> shown(home) instanceof CampaignListFragment
                && !((CampaignListFragment) shown(home)).getCampaignList().isEmpty(), 10000));
        CampaignListFragment campaigns = (CampaignListFragment) shown(home);
        CampaignCouponBindingBase row = (CampaignCouponBindingBase) row(((ProductListBinding) campaigns.getBinding()).productList, 0);
        // Only the prefix is checked: the localized start-date label followed by " : ".
        assertTrue(row.tvStartDateTitle.getText().toString().startsWith(app.common.AppUtils.getLocalizedStringFromFragment(campaigns, R.string.couponStartDate) + " : "));
        AppRun.tap(row.llCampaignArea);
        ClipboardManager clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class);
        assertEquals("BINEVENIT10", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The coupon covers the T-shirts category: its products, full-price ones too, open as a list.
        AppRun.tap(row.llViewProducts);
        // Also waits for the view, because the check below reads texts from it.
        assertTrue(run.runUntil(() -> shown(home) instanceof ProductListV2Fragment && shown(home).getView() != null, 10000));
        List<?> products = (List<?>) shown(home).requireArguments().getSerializable("PRODUCT_LIST");
        // The list holds all three category products, full-price ones included.
        assertEquals(3, products.size());
        // The white T-shirt, at full price, reads its title on the screen.
        assertTrue(run.runUntil(() -> com.belrator.android.ui.home.HomeBannerTest.shownTexts(shown(home).requireView()).contains("Tricou din bumbac - Alb"), 5000));
    }

    @Test
    public void theCampaignListShowsEachCouponsOwnDates() throws Exception {
        // The seed's coupon runs from 01.12.2026 to the end of 31.12.2027.
        HomeActivity home = fromAccount(R.id.tvCampaigns);
        assertTrue(run.runUntil(() -> shown(home) instanceof CampaignListFragment
                && !((CampaignListFragment) shown(home)).getCampaignList().isEmpty(), 10000));
        CampaignCouponBindingBase row = (CampaignCouponBindingBase) row(((ProductListBinding) ((CampaignListFragment) shown(home)).getBinding()).productList, 0);
        // Dates show as dd.MM.yyyy HH:mm; the start is midnight and the end is 23:59, the last
        // minute of its day.
        assertEquals("01.12.2026 00:00", row.tvStartDate.getText().toString());
        assertEquals("31.12.2027 23:59", row.tvEndDate.getText().toString());
    }

    /** A second coupon of the store's, ended a month ago; the customer chose Română at the start, so the app reads the server's Romanian words. */
    private void endedCouponInRomanian() throws Exception {
        // Copies the seed's first coupon with deepCopy, so the edits below change only the new
        // entry and leave the original coupon as it was.
        com.google.gson.JsonObject ended = server.store().seed.getAsJsonArray("coupons").get(0).getAsJsonObject().deepCopy();
        ended.addProperty("code", "VARA15");
        // The end date is one month before the day the test runs, written as dd.MM.yyyy; a run on
        // 15.06 gives 15.05. The copy is therefore always expired, whatever the date.
        ended.addProperty("endDate", java.time.LocalDate.now().minusMonths(1).format(java.time.format.DateTimeFormatter.ofPattern("dd.MM.yyyy")));
        // Appended after the original, so lists that keep the server's order show it second.
        server.store().seed.getAsJsonArray("coupons").add(ended);
        // Chooses the ro-RO language on the server before the app loads anything.
        AppRun.chooseLanguage(server.url(), "ro-RO");
    }

    @Test
    public void discountCouponsShowTheStoreCouponsWithTheirStatus() throws Exception {
        endedCouponInRomanian();
        HomeActivity home = fromAccount(R.id.tvDiscounts);
        assertTrue(run.runUntil(() -> shown(home) instanceof DiscountListFragment, 3000));
        // With the fragment as owner, ViewModelProvider returns the same view model the fragment
        // already uses, so its LiveData shows what the screen received.
        DiscountListViewModel discounts = new ViewModelProvider(shown(home)).get(DiscountListViewModel.class);
        // The value stays null until the server's answer arrives.
        assertTrue(run.runUntil(() -> discounts.discounts.getValue() != null, 10000));
        Coupons coupon = (Coupons) ((List<?>) discounts.discounts.getValue()).get(0);
        assertEquals("BINEVENIT10", coupon.getCouponCode());
        assertEquals("Active", coupon.getCouponStatusDescription());
        // Each row reads the coupon's own dates.
        app.databinding.CouponDetailBinding2 row = (app.databinding.CouponDetailBinding2) row(((app.databinding.RecyclerLayoutBinding) ((DiscountListFragment) shown(home)).getBinding()).recyclerView, 0);
        // This list shows only the day, dd.MM.yyyy, with no time, unlike the campaign list.
        assertEquals("01.12.2026", row.tvStartDate.getText().toString());
        assertEquals("31.12.2027", row.tvEndDate.getText().toString());
        // Each date stands beside its label, the start above the end; an active coupon shows its status once.
        android.widget.TextView startTitle = row.getRoot().findViewById(R.id.tvStartDateTitle);
        android.widget.TextView endTitle = row.getRoot().findViewById(R.id.tvEndDateTitle);
        assertEquals(app.common.AppUtils.getLocalizedStringFromFragment(shown(home), R.string.couponStartDate), startTitle.getText().toString());
        assertEquals(app.common.AppUtils.getLocalizedStringFromFragment(shown(home), R.string.couponEndDate), endTitle.getText().toString());
        // Equal tops on the screen mean each date sits on the same line as its label.
        assertTrue(row.tvStartDate.isShown() && onScreenTop(row.tvStartDate) == onScreenTop(startTitle) && onScreenTop(row.tvEndDate) == onScreenTop(endTitle));
        assertTrue(onScreenTop(startTitle) < onScreenTop(endTitle));
        // Exactly one of the two status views is shown. An active coupon uses tvStatus, and the
        // ended coupon below uses tvStatusLong.
        assertTrue(row.tvStatus.isShown() && !row.tvStatusLong.isShown());
        // The ended coupon reads, once and in red, that its expiration date is reached.
        app.databinding.CouponDetailBinding2 endedRow = (app.databinding.CouponDetailBinding2) row(((app.databinding.RecyclerLayoutBinding) ((DiscountListFragment) shown(home)).getBinding()).recyclerView, 1);
        // Row 1 is the appended copy, shown by its VARA15 code.
        assertEquals("VARA15", endedRow.tvDiscountCode.getText().toString());
        assertTrue(endedRow.tvStatusLong.isShown() && !endedRow.tvStatus.isShown());
        assertEquals(app.common.AppUtils.getLocalizedStringFromFragment(shown(home), R.string.exprationDateReached), endedRow.tvStatusLong.getText().toString());
    }

    /** The view's top on the screen, in px. */
    public static int onScreenTop(View view) {
        // getLocationOnScreen fills x at index 0 and y at index 1, so the top is at[1].
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return at[1];
    }

    /** HomeActivity on the account screen, whose row with the given id is tapped. */
    private HomeActivity fromAccount(int row) throws Exception {
        // Starts HomeActivity with no deep link, on its default destination.
        HomeActivity home = (HomeActivity) run.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        // Waits for the config to load before touching the navigation, so the account screen opens
        // on a finished start-up.
        assertTrue(run.runUntil(() -> ConfigHelper.getConfig(home) != null, 10000));
        // Switches tabs through the bottom navigation's account item, the way a person would.
        AppRun.tap(home.findViewById(R.id.bottomNavView).findViewById(R.id.accountDest));
        assertTrue(run.runUntil(() -> shown(home) instanceof AccountFragment, 3000));
        // The row id is looked up in the account screen's own view, so only account rows can be
        // passed.
        AppRun.tap(shown(home).requireView().findViewById(row));
        return home;
    }

    /** The reviews screen with the server's answer in its two tabs. */
    private EvaluationsFragment reviews(HomeActivity home) throws Exception {
        // A non-null adapter means the server's review summary has arrived and both tabs have
        // their titles.
        assertTrue(run.runUntil(() -> shown(home) instanceof EvaluationsFragment && ((EvaluationsFragment) shown(home)).getAdapter() != null, 10000));
        return (EvaluationsFragment) shown(home);
    }

    /** The child of the given type that a screen shows (the reviews screen's pages, a row's dialog), once it is on screen (a page slides in). */
    private <T extends Fragment> T page(Fragment hub, Class<T> type) throws Exception {
        // A page counts only once its view exists and getGlobalVisibleRect reports some part of it
        // on screen. A page still sliding in, or one created off-screen, is skipped.
        assertTrue(run.runUntil(() -> hub.getChildFragmentManager().getFragments().stream().anyMatch(f -> type.isInstance(f)
                && f.getView() != null && f.getView().getGlobalVisibleRect(new android.graphics.Rect())), 5000));
        // Returns the first child of the type in the manager's list.
        return type.cast(hub.getChildFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    /** Row i of a list as its adapter creates and binds it (the lists have no layout manager). */
    private static ViewDataBinding row(RecyclerView list, int i) {
        // The row as the list shows it, scrolled to.
        list.scrollToPosition(i);
        // Idling the main looper runs the pending layout pass, so the row at position i is created
        // and bound before it is looked up.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        // Fails with a cast or null error if the row is not a BindingViewHolder or is not bound
        // yet.
        return ((BindingViewHolder) list.findViewHolderForAdapterPosition(i)).binding;
    }

    private static TabLayout tabs(EvaluationsFragment hub) {
        return hub.requireView().findViewById(R.id.tabEvaluation);
    }

    /** Rates the waiting product 4 stars with a comment through its form and sends it; the sent dialog stays open. */
    private void rateTheWaitingProduct(HomeActivity home) throws Exception {
        WaitingEvaluationFragment waiting = page(reviews(home), WaitingEvaluationFragment.class);
        // Tapping the first waiting row's container opens the review form for that product.
        AppRun.tap(((EvaluationBinding2) row(((RecyclerHeaderBinding) waiting.getBinding()).recyclerView, 0)).containerLayout);
        assertTrue(run.runUntil(() -> shown(home) instanceof ProductEvaluationFragment, 3000));
        EvaluationFormBinding form = (EvaluationFormBinding) ((ProductEvaluationFragment) shown(home)).getBinding();
        form.ratingBar.setRating(4);
        form.commentInput.setText("Croială bună");
        form.recommendCheck.setChecked(true);
        // In this form, dateLabel is the view whose tap sends the review.
        AppRun.tap(form.dateLabel);
        // The dialog is added to the form's child fragment manager once the send succeeds. Waiting
        // for it means the server already holds the review.
        assertTrue(run.runUntil(() -> shown(home).getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ApplyCommentDialogFragment), 10000));
    }

    /** The customer's reviews as the server keeps them. */
    private JsonObject serverReviews() throws Exception {
        // Asks the server for the summary directly, with the app's session token and an empty JSON
        // body. The result does not depend on what the app displays.
        HttpRequest request = HttpRequest.newBuilder(URI.create(server.url() + "v1/searchCommentSummary.json"))
                .header("sessionToken", ConfigHelper.getSessionToken(RuntimeEnvironment.getApplication()))
                .POST(HttpRequest.BodyPublishers.ofString("{}")).build();
        return JsonParser.parseString(HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body()).getAsJsonObject();
    }

    @Test
    public void reviewsScreenCountsTheWaitingAndThePublishedReviews() throws Exception {
        EvaluationsFragment hub = reviews(fromAccount(R.id.tvEvaluations));
        // Both tab titles carry counts from the seed: one waiting product and one published
        // review.
        assertEquals("Değerlendirme\n  Bekleyenler (1)", hub.getAdapter().getPageTitle(0).toString());
        assertEquals("Değerlendirdiklerim(1)", hub.getAdapter().getPageTitle(1).toString());
    }

    @Test
    public void theWaitingTabListsTheBoughtProductNotReviewedYet() throws Exception {
        WaitingEvaluationFragment waiting = page(reviews(fromAccount(R.id.tvEvaluations)), WaitingEvaluationFragment.class);
        assertEquals(1, waiting.getWaitingEvaluations().size());
        // Option 1021 is the bought product that has no review yet; later tests find the new
        // review by the same id.
        assertEquals(Integer.valueOf(1021), ((Evaluation) waiting.getWaitingEvaluations().get(0)).getOptionId());
        // Job 11.2: the row reads the product's name and, beside "Delivery date:", the day the seed delivered it.
        android.view.ViewGroup row = (android.view.ViewGroup) row(((RecyclerHeaderBinding) waiting.getBinding()).recyclerView, 0).getRoot();
        List<String> texts = new java.util.ArrayList<>();
        // The condition is always false, so this only lets the app run for 500 ms to finish
        // binding the row; the result is ignored.
        run.runUntil(() -> false, 500);
        // Collects only the row's direct TextView children that are shown; nested texts and hidden
        // views are left out.
        for (int i = 0; i < row.getChildCount(); i++) {
            if (row.getChildAt(i) instanceof android.widget.TextView && row.getChildAt(i).isShown()) {
                texts.add(((android.widget.TextView) row.getChildAt(i)).getText().toString());
            }
        }
        assertTrue(texts.toString(), texts.contains("Blugi skinny Albastru")
                && texts.contains(java.time.LocalDate.now().minusDays(5).format(java.time.format.DateTimeFormatter.ofPattern("dd.MM.yyyy"))));
        assertTrue(!waiting.requireView().findViewById(R.id.startShoppingButton).isShown());
        // Reads the text colour for the selected state; 0 is returned if no state matches, which
        // would fail the check.
        assertEquals(android.graphics.Color.WHITE, tabs((EvaluationsFragment) waiting.getParentFragment()).getTabTextColors()
                .getColorForState(new int[] {android.R.attr.state_selected}, 0));
    }

    @Test
    public void thePublishedTabShowsTheCustomersReviewWithItsStatus() throws Exception {
        EvaluationsFragment hub = reviews(fromAccount(R.id.tvEvaluations));
        // Selecting the second tab brings in the published page, which page() then waits for.
        tabs(hub).getTabAt(1).select();
        MyEvaluationFragment published = page(hub, MyEvaluationFragment.class);
        EvaluationBinding row = (EvaluationBinding) row(((ProductListBinding2) published.getBinding()).itemList, 0);
        assertEquals("Tricou din bumbac Negru", row.footerText.getText().toString());
        assertEquals("Published", row.dateText.getText().toString());
    }

    @Test
    public void aWaitingProductIsRatedAndItsReviewWaitsForApproval() throws Exception {
        HomeActivity home = fromAccount(R.id.tvEvaluations);
        rateTheWaitingProduct(home);
        // Finds the review for option 1021 among the server's published reviews; get() throws if
        // the app did not send it.
        JsonObject review = serverReviews().getAsJsonArray("publishedEvaluations").asList().stream().map(JsonElement::getAsJsonObject)
                .filter(r -> r.get("optionId").getAsInt() == 1021).findFirst().get();
        assertEquals(4, review.get("starScore").getAsInt());
        assertEquals("Croială bună", review.get("commentText").getAsString());
        // Status 1 is the value the status-info test uses to tell the newly written review, still
        // waiting for approval, from the seed's published one.
        assertEquals(1, review.get("status").getAsInt());
        // The dialog's button leaves the form for the reviews screen.
        AppRun.tap(((ApplyCommentDialogFragment) shown(home).getChildFragmentManager().getFragments().get(0)).binding.confirmButton);
        assertTrue(run.runUntil(() -> shown(home) instanceof EvaluationsFragment, 3000));
    }

    @Test
    public void aReviewIsSentAfterTheAppWasLeftAndOpenedAgain() throws Exception {
        HomeActivity home = fromAccount(R.id.tvEvaluations);
        WaitingEvaluationFragment waiting = page(reviews(home), WaitingEvaluationFragment.class);
        AppRun.tap(((EvaluationBinding2) row(((RecyclerHeaderBinding) waiting.getBinding()).recyclerView, 0)).containerLayout);
        assertTrue(run.runUntil(() -> shown(home) instanceof ProductEvaluationFragment, 3000));
        EvaluationFormBinding form = (EvaluationFormBinding) ((ProductEvaluationFragment) shown(home)).getBinding();
        form.ratingBar.setRating(5);
        form.recommendCheck.setChecked(true);
        // The person switches to another app and back before sending.
        run.cover(home, true);
        run.cover(home, false);
        AppRun.tap(form.dateLabel);
        assertTrue(run.runUntil(() -> shown(home).getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ApplyCommentDialogFragment), 10000));
        // A waiting count of 0 means the review reached the server after the round trip.
        assertEquals(0, serverReviews().get("waitingForEvaluationsCount").getAsInt());
    }

    @Test
    public void aReviewWithoutStarsIsNotSent() throws Exception {
        HomeActivity home = fromAccount(R.id.tvEvaluations);
        WaitingEvaluationFragment waiting = page(reviews(home), WaitingEvaluationFragment.class);
        AppRun.tap(((EvaluationBinding2) row(((RecyclerHeaderBinding) waiting.getBinding()).recyclerView, 0)).containerLayout);
        assertTrue(run.runUntil(() -> shown(home) instanceof ProductEvaluationFragment, 3000));
        EvaluationFormBinding form = (EvaluationFormBinding) ((ProductEvaluationFragment) shown(home)).getBinding();
        form.commentInput.setText("Fără stele");
        form.recommendCheck.setChecked(true);
        // With no stars set, this tap should send nothing.
        AppRun.tap(form.dateLabel);
        // The condition is always false: it lets the app run for 500 ms, and awaitCalls then
        // drains any call it made, so the count below reflects all of them.
        run.runUntil(() -> false, 500);
        AppRun.awaitCalls();
        // The product is still waiting, so no review was stored.
        assertEquals(1, serverReviews().get("waitingForEvaluationsCount").getAsInt());
    }

    /** The published review's row; its star icon opens the update sheet. */
    private UpdateEvaluationDialogFragment updateSheet(HomeActivity home) throws Exception {
        EvaluationsFragment hub = reviews(home);
        tabs(hub).getTabAt(1).select();
        MyEvaluationFragment published = page(hub, MyEvaluationFragment.class);
        // The star icon of the first published row opens the update sheet.
        AppRun.tap(((EvaluationBinding) row(((ProductListBinding2) published.getBinding()).itemList, 0)).starIcon);
        // The sheet is a child of the reviews screen, not of the published page.
        assertTrue(run.runUntil(() -> hub.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof UpdateEvaluationDialogFragment), 3000));
        return (UpdateEvaluationDialogFragment) hub.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof UpdateEvaluationDialogFragment).findFirst().get();
    }

    @Test
    public void updatingAReviewOpensTheFormWithItsStars() throws Exception {
        HomeActivity home = fromAccount(R.id.tvEvaluations);
        AppRun.tap(updateSheet(home).requireView().findViewById(R.id.updateEvaluation));
        assertTrue(run.runUntil(() -> shown(home) instanceof ProductEvaluationFragment, 3000));
        EvaluationFormBinding form = (EvaluationFormBinding) ((ProductEvaluationFragment) shown(home)).getBinding();
        // The form comes pre-filled with the stored review's 4 stars and comment; the float
        // comparison uses a zero delta.
        assertEquals(4f, form.ratingBar.getRating(), 0f);
        assertEquals("Mărimea corespunde.", form.commentInput.getText().toString());
    }

    @Test
    public void aDeletedReviewLeavesThePublishedTab() throws Exception {
        HomeActivity home = fromAccount(R.id.tvEvaluations);
        // Fetched before updateSheet, which looks up the same current fragment; its entity is
        // polled after the delete.
        EvaluationsFragment hub = reviews(home);
        AppRun.tap(updateSheet(home).requireView().findViewById(R.id.deleteEvaluation));
        // The delete asks for confirmation in a ConfirmDialog, the latest dialog shown; tapping
        // its positive view confirms.
        AppRun.tap(((ConfirmDialog) ShadowDialog.getLatestDialog()).positiveView);
        // The screen's own data must lose the review, and the server must report zero published
        // reviews as well.
        assertTrue(run.runUntil(() -> hub.getEvaluationEntity().getPublishedEvaluations().isEmpty(), 10000));
        assertEquals(0, serverReviews().get("publishedEvaluationsCount").getAsInt());
    }

    @Test
    public void theStatusInfoShowsWhyAReviewIsNotPublishedYet() throws Exception {
        // A published review shows no status icon: the one just written, waiting for approval, does.
        HomeActivity home = fromAccount(R.id.tvEvaluations);
        rateTheWaitingProduct(home);
        // Confirming the dialog returns to the reviews screen, where the new review is listed
        // among the published ones.
        AppRun.tap(((ApplyCommentDialogFragment) shown(home).getChildFragmentManager().getFragments().get(0)).binding.confirmButton);
        EvaluationsFragment hub = reviews(home);
        tabs(hub).getTabAt(1).select();
        MyEvaluationFragment published = page(hub, MyEvaluationFragment.class);
        RecyclerView list = ((ProductListBinding2) published.getBinding()).itemList;
        // Two rows are expected: the seed's published review and the one just sent.
        assertTrue(run.runUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2, 5000));
        // Row order is not assumed. The row whose status is 1 is the one still waiting for
        // approval, and only that row shows the status icon.
        int waitingRow = ((EvaluationBinding) row(list, 0)).mEvaluation.getStatus() == 1 ? 0 : 1;
        // Tapping the waiting review's profile image opens the criteria dialog.
        AppRun.tap(((EvaluationBinding) row(list, waitingRow)).profileImage);
        // The criteria dialog is a child of the published page, so that page is passed as the hub.
        CommentCriteriaDialogFragment info = page(published, CommentCriteriaDialogFragment.class);
        assertEquals("Evaluarea ta va fi publicată după ce verificăm că respectă criteriile", info.binding.text.getText().toString());
    }

    @Test
    public void theWalletShowsItsBalanceAndTransactions() throws Exception {
        HomeActivity home = fromAccount(R.id.tvBriroDex);
        assertTrue(run.runUntil(() -> shown(home) instanceof BriroDexFragment
                && ((MoneyBinding) ((BriroDexFragment) shown(home)).getBinding()).list.getAdapter().getItemCount() > 0, 10000));
        MoneyBinding wallet = (MoneyBinding) ((BriroDexFragment) shown(home)).getBinding();
        // The balance shows two decimals followed by the currency.
        assertEquals("50.50 RON", wallet.valueText.getText().toString());
        // The bar and back arrow head the screen; the balance stands under its label.
        android.view.View screen = wallet.getRoot();
        // Compares view bounds: the app bar ends at or above the icon.
        assertTrue(screen.findViewById(R.id.appBarLayout).getBottom() <= wallet.icon.getTop());
        android.widget.TextView label = screen.findViewById(R.id.tvUsableTitle);
        assertEquals(home.getString(R.string.usableBalance), label.getText().toString());
        // Stacks icon, label and value from top to bottom without overlap.
        assertTrue(wallet.icon.getBottom() <= label.getTop() && label.getBottom() <= wallet.valueText.getTop());
        // The seed's wallet has exactly two transactions.
        assertEquals(2, wallet.list.getAdapter().getItemCount());
    }

    private static Fragment shown(HomeActivity home) {
        // The nav host's primary navigation fragment is the destination currently on screen. Every
        // test reads the screen it is on through this call.
        return home.getSupportFragmentManager().findFragmentById(R.id.navHostFragment).getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
