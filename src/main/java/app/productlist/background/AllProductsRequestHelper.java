/*
 * Builds and sends the request for a filtered, sorted, paged product list of one category, as a
 * RequestHelper that always reports a network source. createNetworkRequest copies the constructor
 * values into an AllProductsRequest and hands it to the shared FilterDataSource. It then picks one
 * of two ApiService calls. With CDN mode on in the config and a short enough encoded parameter
 * string, it calls a fixed URL with those parameters; otherwise it sends the plain request
 * carrying the user's email.
 */
package app.productlist.background;

import android.content.Context;

import com.belrator.android.network.ApiService;
import com.belrator.android.network.entity.GetConfigEntity;
import com.belrator.android.network.helper.RequestHelper;
import com.belrator.android.network.request.AllProductsRequest;

import java.util.ArrayList;
import java.util.List;

import config.ConfigHelper;
import kotlin.coroutines.Continuation;
import app.filter2.FilterDataSource;
import app.insider.RequestParamsBuilder;

/**
 * Every field is final and set once by the constructor; nullable boxed values go to the request
 * setters as they stand.
 */
public final class AllProductsRequestHelper extends RequestHelper {
    public final Integer categoryId;
    public final List filters;
    public final boolean discountedJustSelected;
    public final boolean discountedOnly;
    public final Boolean inStockOnly;
    public final Integer maxPrice;
    public final Integer minPrice;
    public final Integer page;
    public final String sort;
    public final FilterDataSource session;

    public AllProductsRequestHelper(Integer categoryId, Boolean inStockOnly, boolean discountedOnly, boolean discountedJustSelected, Integer page, String sort, Integer minPrice, Integer maxPrice, ArrayList filters, FilterDataSource session) {
        this.categoryId = categoryId;
        this.inStockOnly = inStockOnly;
        this.discountedOnly = discountedOnly;
        this.discountedJustSelected = discountedJustSelected;
        this.page = page;
        this.sort = sort;
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
        this.filters = filters;
        this.session = session;
    }

    @Override
    public final Object createNetworkRequest(Continuation continuation2) {
        AllProductsRequest allProductsRequest = new AllProductsRequest(this.categoryId, this.inStockOnly);
        allProductsRequest.setFilterDiscountedProducts(this.discountedOnly);
        allProductsRequest.setFilterDiscountedProductsJustSelected(this.discountedJustSelected);
        allProductsRequest.setPage(this.page);
        allProductsRequest.setSort(this.sort);
        allProductsRequest.setMinPrice(this.minPrice);
        allProductsRequest.setMaxPrice(this.maxPrice);
        allProductsRequest.setFilters(this.filters);
        FilterDataSource filterDataSource = this.session;
        // The request goes to the session before either call, so both branches record the same
        // object that is then sent.
        filterDataSource.setRequest(allProductsRequest);
        Context context = filterDataSource.context;
        // Image size suffix for the screen density
        int densityDpi = context.getResources().getDisplayMetrics().densityDpi;
        // Only 160, 240, 320 and 640 dpi have their own suffix ("1X", "15X", "2X", "4X"); any
        // other density, such as 480 or 420, falls through to "3X".
        String scale = densityDpi != 160 ? densityDpi != 240 ? densityDpi != 320 ? densityDpi != 640 ? "3X" : "4X" : "2X" : "15X" : "1X";
        RequestParamsBuilder requestParamsBuilder = new RequestParamsBuilder(2);
        GetConfigEntity config = ConfigHelper.getConfig(context);
        // A missing config counts as CDN mode off, so the request takes the plain path.
        boolean cdnModeActive = config != null && config.getCdnModeActive();
        ApiService apiService = filterDataSource.apiService;
        // The CDN request is only used while the encoded parameters stay under the length limit
        if (!cdnModeActive || requestParamsBuilder.build(allProductsRequest, scale).length() >= 7500) {
            // Email is attached only on the plain path, after the parameters were measured, so the
            // encoded string never carries it.
            allProductsRequest.setEmail(ConfigHelper.getEmail(context));
            return apiService.getAllProducts(allProductsRequest, continuation2);
        }
        return apiService.getAllProducts("https://mobileapp.shop.example/mobile/apigateway/api/v2/getAllProductsByProductGroup.json", requestParamsBuilder.build(allProductsRequest, scale), continuation2);
    }

    @Override
    public final Object isFromDb(Continuation continuation2) {
        // Always false for this helper; dbQuery below returns null to match.
        return Boolean.FALSE;
    }

    @Override
    public final Object dbQuery(Continuation continuation2) {
        return null;
    }
}
