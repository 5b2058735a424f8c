/*
 * Builds and sends the product list request behind a deep link, as a RequestHelper that never
 * reports a database source. createNetworkRequest makes a ProductsRequest from the page, tag code,
 * filters and sort code. It marks the request with at most one deeplink type, by precedence: a
 * non-empty tag, else a non-empty search tag, else a category when neither department nor level is
 * zero. The email is attached and the request is recorded on the FilterDataSource. The config's
 * CDN flag then chooses between the plain call and an encoded-parameter call to a URL built from
 * the config's CDN base.
 */
package app.productlist.background;

import android.content.Context;

import com.belrator.android.network.ApiService;
import com.belrator.android.network.entity.GetConfigEntity;
import com.belrator.android.network.helper.RequestHelper;
import com.belrator.android.network.model.EventDataModel;
import com.belrator.android.network.request.ProductsRequest;

import java.util.ArrayList;
import java.util.List;

import app.util.BundleFactory;
import config.ConfigHelper;
import kotlin.coroutines.Continuation;
import app.filter2.FilterDataSource;
import app.insider.RequestParamsBuilder;

public final class DeeplinkProductsRequestHelper extends RequestHelper {
    public final Integer categoryLevel;
    public final Integer departmentId;
    public final List filters;
    public final String searchTag;
    public final String sortCode;
    public final String tag;
    public final String tagCode;
    public final Integer subCategoryId;
    public final FilterDataSource session;
    public final int page;

    public DeeplinkProductsRequestHelper(int page, String tagCode, ArrayList filters, String sortCode, String tag, String searchTag, Integer departmentId, Integer categoryLevel, Integer subCategoryId, FilterDataSource session) {
        this.page = page;
        this.tagCode = tagCode;
        this.filters = filters;
        this.sortCode = sortCode;
        this.tag = tag;
        this.searchTag = searchTag;
        this.departmentId = departmentId;
        this.categoryLevel = categoryLevel;
        this.subCategoryId = subCategoryId;
        this.session = session;
    }

    @Override
    public final Object createNetworkRequest(Continuation continuation2) {
        String tagCode = this.tagCode;
        // For every deep link the first constructor argument is fixed at 0 and the fourth at null.
        ProductsRequest productsRequest = new ProductsRequest(0, this.page, tagCode, null, this.filters, this.sortCode);
        String tag = this.tag;
        // An empty string counts as absent, so a tag of "" moves on to the search tag check.
        if (!(tag == null || tag.length() == 0)) {
            productsRequest.setDeeplinkRequestType("Tag");
            productsRequest.setEventData(new EventDataModel(this.tag, null, null, null, null, null));
        } else {
            String searchTag = this.searchTag;
            if (!(searchTag == null || searchTag.length() == 0)) {
                productsRequest.setDeeplinkRequestType("SearchTag");
                productsRequest.setEventData(new EventDataModel(searchTag, null, null, null, null, null));
            } else {
                Integer value = this.departmentId;
                // Null passes this test; only an explicit 0 fails it. Example: departmentId 0
                // leaves the request with no deeplink type and no event data. departmentId null
                // with categoryLevel 3 gives type "Category" with a null department.
                if ((value == null || value.intValue() != 0) && ((value = this.categoryLevel) == null || value.intValue() != 0)) {
                    productsRequest.setDeeplinkRequestType("Category");
                    productsRequest.setEventData(new EventDataModel(null, this.departmentId, this.subCategoryId, this.categoryLevel, null, null));
                }
            }
        }
        FilterDataSource filterDataSource = this.session;
        // Email is set before the branch, so the encoded CDN parameters are built from a request
        // that already holds it.
        productsRequest.setEmail(ConfigHelper.getEmail(filterDataSource.context));
        filterDataSource.setRequest(productsRequest);
        Context context = filterDataSource.context;
        GetConfigEntity config = ConfigHelper.getConfig(context);
        boolean cdnModeActive = config != null && config.getCdnModeActive();
        ApiService apiService = filterDataSource.apiService;
        // A missing config or CDN mode off both lead to the plain call, skipping density lookup
        // and parameter building.
        if (!cdnModeActive) {
            return apiService.getDeeplinkProducts(productsRequest, continuation2);
        }
        // Image size suffix for the screen density
        int densityDpi = context.getResources().getDisplayMetrics().densityDpi;
        String scale = densityDpi != 160 ? densityDpi != 240 ? densityDpi != 320 ? densityDpi != 640 ? "3X" : "4X" : "2X" : "15X" : "1X";
        RequestParamsBuilder requestParamsBuilder = new RequestParamsBuilder(2);
        StringBuilder sb = new StringBuilder();
        GetConfigEntity config2 = ConfigHelper.getConfig(context);
        // With no config, null is passed to buildUrl as the base; no length limit is checked on
        // the encoded parameters here.
        return apiService.getDeepLinkInfo(BundleFactory.buildUrl(sb, config2 != null ? config2.getCdnUrl() : null, "v2/deeplink.json"), requestParamsBuilder.build(productsRequest, scale), continuation2);
    }

    @Override
    public final Object isFromDb(Continuation continuation2) {
        return Boolean.FALSE;
    }

    @Override
    public final Object dbQuery(Continuation continuation2) {
        return null;
    }
}
