package com.belrator.android.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.MessageListBinding;

import com.belrator.android.network.entity.CouponList;
import com.belrator.android.network.model.profil.Coupons;
import com.belrator.android.ui.HomeActivity;
import com.belrator.android.ui.profile.campaignlist.CampaignListFragment;
import com.belrator.android.ui.profile.campaignlist.CampaignListViewModel;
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
 * Jobs 11.7-11.9: the signed-in customer sees the coupons behind the campaigns link and copies a code,
 * sees the campaign list and the discount coupons.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponsTest {
    private StubServer server;
    private final AppRun run = new AppRun();

    @Before
    public void start() throws Exception {
        server = StubServer.start(0, Path.of(System.getProperty("project.basedir", "."), "stubs", "server-seed.json"));
        AppRun.pointAt(server.url());
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("", Context.MODE_PRIVATE).edit().putBoolean("FIRST_ENTRY", true).commit();
        HttpRequest login = HttpRequest.newBuilder(URI.create(server.url() + "v2/login.json"))
                .POST(HttpRequest.BodyPublishers.ofString("{\"email\":\"ana@example.com\",\"password\":\"Parola123\"}")).build();
        String body = HttpClient.newHttpClient().send(login, HttpResponse.BodyHandlers.ofString()).body();
        ConfigHelper.setSessionToken(app, JsonParser.parseString(body).getAsJsonObject().get("sessionToken").getAsString());
        ConfigHelper.setUserId(app, "5001");
    }

    @After
    public void stop() throws InterruptedException {
        AppRun.awaitCalls();
        server.stop();
    }

    @Test
    public void couponsArriveAndACodeIsCopied() throws Exception {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("belrator://campaigns"));
        intent.setClass(RuntimeEnvironment.getApplication(), HomeActivity.class);
        HomeActivity home = (HomeActivity) run.start(intent);
        assertTrue(run.runUntil(() -> shown(home) instanceof QuaroVioFragment && !((QuaroVioFragment) shown(home)).getItems().isEmpty(), 10000));
        QuaroVioFragment fragment = (QuaroVioFragment) shown(home);
        assertEquals("BINEVENIT10", ((CouponList) fragment.getItems().get(0)).getCouponCode());

        RecyclerView list = ((MessageListBinding) fragment.getBinding()).recyclerView;
        // The first row as the list's adapter creates and binds it (the list has no layout manager).
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        row.itemView.findViewById(R.id.llCampaignCode).performClick();
        ClipboardManager clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class);
        assertEquals("BINEVENIT10", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void campaignListAndDiscountCouponsShowTheStoreCoupons() throws Exception {
        HomeActivity home = (HomeActivity) run.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        run.runUntil(() -> false, 300);
        home.navController.navigate(R.id.campaignListFragment);
        assertTrue(run.runUntil(() -> shown(home) instanceof CampaignListFragment, 3000));
        CampaignListViewModel campaigns = new ViewModelProvider(shown(home)).get(CampaignListViewModel.class);
        assertTrue(run.runUntil(() -> campaigns.campaigns.getValue() != null, 10000));
        assertEquals("BINEVENIT10", ((CouponList) ((List<?>) campaigns.campaigns.getValue()).get(0)).getCouponCode());

        home.navController.navigate(R.id.discountListFragment);
        assertTrue(run.runUntil(() -> shown(home) instanceof DiscountListFragment, 3000));
        DiscountListViewModel discounts = new ViewModelProvider(shown(home)).get(DiscountListViewModel.class);
        assertTrue(run.runUntil(() -> discounts.discounts.getValue() != null, 10000));
        Coupons coupon = (Coupons) ((List<?>) discounts.discounts.getValue()).get(0);
        assertEquals("BINEVENIT10", coupon.getCouponCode());
        assertEquals("Active", coupon.getCouponStatusDescription());
    }

    private static Fragment shown(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.navHostFragment).getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
