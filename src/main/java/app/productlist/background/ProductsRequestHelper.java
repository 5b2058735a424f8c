/*
 * Builds and sends either a campaign product request or a plain product request, chosen by
 * requestType, as a RequestHelper that never reports a database source. Type 0 builds a
 * CampaignProductsRequest, records it on the FilterDataSource and sends it through
 * campaignProducts. Any other type builds a ProductsRequest, records it, then checks the config's
 * CDN flag. With the flag on, the request goes as encoded parameters to a URL built from the
 * config's dot-net CDN base; with it off, it goes as the plain request with the user's email.
 */
package app.productlist.background;

import android.content.Context;

import com.belrator.android.network.ApiService;
import com.belrator.android.network.entity.GetConfigEntity;
import com.belrator.android.network.helper.RequestHelper;
import com.belrator.android.network.request.CampaignProductsRequest;
import com.belrator.android.network.request.ProductsRequest;

import java.util.ArrayList;
import java.util.List;

import app.util.BundleFactory;
import config.ConfigHelper;
import kotlin.coroutines.Continuation;
import app.filter2.FilterDataSource;
import app.insider.RequestParamsBuilder;

public final class ProductsRequestHelper extends RequestHelper {
    public final Integer categoryId;
    public final List filters;
    public final boolean discountedJustSelected;
    public final boolean discountedOnly;
    public final String query;
    public final Integer maxPrice;
    public final Integer minPrice;
    public final int page;
    /**
     * Selects the branch: 0 for a campaign request, any other value, negatives included, for a
     * product request.
     */
    public final int requestType;
    public final FilterDataSource session;

    public ProductsRequestHelper(Integer categoryId, int page, String query, ArrayList filters, boolean discountedOnly, boolean discountedJustSelected, Integer minPrice, Integer maxPrice, FilterDataSource session, int requestType) {
        this.requestType = requestType;
        this.categoryId = categoryId;
        this.page = page;
        this.query = query;
        this.filters = filters;
        this.discountedOnly = discountedOnly;
        this.discountedJustSelected = discountedJustSelected;
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
        this.session = session;
    }

    @Override
    public final Object createNetworkRequest(Continuation continuation2) {
        int type = this.requestType;
        FilterDataSource filterDataSource = this.session;
        boolean justSelected = this.discountedJustSelected;
        boolean discounted = this.discountedOnly;
        switch (type) {
            case 0:
                Integer categoryId = this.categoryId;
                int page = this.page;
                String query = this.query;
                List list = this.filters;
                // Campaign requests skip config, density and email entirely and always use the
                // plain campaignProducts call.
                CampaignProductsRequest campaignProductsRequest = new CampaignProductsRequest(categoryId, page, query, list, discounted, justSelected, this.minPrice, this.maxPrice);
                filterDataSource.setRequest(campaignProductsRequest);
                return filterDataSource.apiService.campaignProducts(campaignProductsRequest, continuation2);
            default:
                Context context = filterDataSource.context;
                // The fourth argument is always null here; filters is the same list the
                // constructor stored.
                ProductsRequest productsRequest = new ProductsRequest(this.categoryId, this.page, this.query, null, filters, this.discountedOnly, this.discountedJustSelected, this.minPrice, this.maxPrice);
                filterDataSource.setRequest(productsRequest);
                GetConfigEntity config = ConfigHelper.getConfig(context);
                // A missing config counts as CDN mode off and leads to the plain call with email.
                boolean cdnModeActive = config != null && config.getCdnModeActive();
                ApiService apiService = filterDataSource.apiService;
                if (cdnModeActive) {
                    // Image size suffix for the screen density
                    int densityDpi = context.getResources().getDisplayMetrics().densityDpi;
                    // Same density mapping as for other product lists: for example 320 dpi gives
                    // "2X" and an unlisted 480 gives "3X".
                    String scale = densityDpi != 160 ? densityDpi != 240 ? densityDpi != 320 ? densityDpi != 640 ? "3X" : "4X" : "2X" : "15X" : "1X";
                    RequestParamsBuilder requestParamsBuilder = new RequestParamsBuilder(2);
                    StringBuilder sb = new StringBuilder();
                    GetConfigEntity config2 = ConfigHelper.getConfig(context);
                    // The base comes from getDotNetCdnUrl, and null is passed when there is no
                    // config. No length limit is checked and no email is set on this path.
                    return apiService.getProducts(BundleFactory.buildUrl(sb, config2 != null ? config2.getDotNetCdnUrl() : null, "v2/products.json"), requestParamsBuilder.build(productsRequest, scale), continuation2);
                }
                // Email is attached only on this plain path, after the CDN branch has returned.
                productsRequest.setEmail(ConfigHelper.getEmail(context));
                return apiService.getProducts(productsRequest, continuation2);
        }
    }

    @Override
    public final Object isFromDb(Continuation continuation2) {
        // Both switch labels share one return, so every request type reports false.
        switch (this.requestType) {
            case 0:
            default:
                return Boolean.FALSE;
        }
    }

    @Override
    public final Object dbQuery(Continuation continuation2) {
        // Returns null for every request type, matching isFromDb's false.
        switch (this.requestType) {
            case 0:
            default:
                return null;
        }
    }
}
