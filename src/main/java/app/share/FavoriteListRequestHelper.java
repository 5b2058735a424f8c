/*
 * Builds one of two requests, chosen by which constructor is used: type 0 fetches the favorite
 * list and type 1 fetches product details. Both go through a CheckoutApiRepository's API service
 * and use the culture from ConfigHelper. Product details go to a CDN endpoint with a density-based
 * image scale when the stored config enables CDN mode. Neither type uses the database stage.
 */
package app.share;

import android.content.Context;

import com.belrator.android.network.ApiService;
import com.belrator.android.network.entity.GetConfigEntity;
import com.belrator.android.network.helper.RequestHelper;
import com.belrator.android.network.request.FavoriteRequest;
import com.belrator.android.network.request.ProductDetailRequest;

import app.util.BundleFactory;
import app.basket.actions.CheckoutApiRepository;
import app.insider.RequestParamsBuilder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import config.ConfigHelper;

public final class FavoriteListRequestHelper extends RequestHelper {
    public final int requestType;
    public final int firstArg;
    public final int secondArg;
    public final CheckoutApiRepository repository;

    /**
     * Argument order selects the type. Ints first gives type 1, product detail, where firstArg and
     * secondArg become the ProductDetailRequest's first two values.
     */
    public FavoriteListRequestHelper(int firstArg, int secondArg, CheckoutApiRepository checkoutApiRepository) {
        this.requestType = 1;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.repository = checkoutApiRepository;
    }

    /**
     * Repository first gives type 0, the favorite list, where firstArg and secondArg feed the
     * FavoriteRequest only when paging is on.
     */
    public FavoriteListRequestHelper(CheckoutApiRepository checkoutApiRepository, int firstArg, int secondArg) {
        this.requestType = 0;
        this.repository = checkoutApiRepository;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override // com.belrator.android.network.helper.RequestHelper
    public final Object createNetworkRequest(Continuation continuation) {
        switch (this.requestType) {
            case 0: {
                // Paging is on only when the setting equals the string 1. Otherwise the request is
                // sent with fixed values 1 and 1, and the constructor's arguments are ignored.
                boolean pagingEnabled = Intrinsics.areEqual(ConfigHelper.getFavoritePagingSetting(this.repository.context), "1");
                CheckoutApiRepository checkoutApiRepository = this.repository;
                Context context = checkoutApiRepository.context;
                ApiService apiService = checkoutApiRepository.apiService;
                return pagingEnabled ? apiService.getFavoriteList(new FavoriteRequest(ConfigHelper.getCulture(context), this.firstArg, this.secondArg), continuation) : apiService.getFavoriteList(new FavoriteRequest(ConfigHelper.getCulture(context), 1, 1), continuation);
            }
            default: {
                ProductDetailRequest productDetailRequest = new ProductDetailRequest(this.firstArg, this.secondArg, ConfigHelper.getCulture(this.repository.context));
                CheckoutApiRepository checkoutApiRepository2 = this.repository;
                Context context = checkoutApiRepository2.context;
                GetConfigEntity config = ConfigHelper.getConfig(context);
                // A null config counts as CDN mode off, which sends the plain product detail
                // request.
                boolean cdnModeActive = config != null && config.getCdnModeActive();
                ApiService apiService = checkoutApiRepository2.apiService;
                if (!cdnModeActive) {
                    return apiService.getProductDetail(productDetailRequest, continuation);
                }
                // The density mapping: 160 gives 1X, 240 gives 15X, 320 gives 2X and 640 gives 4X.
                // 480 and every other density, e.g. 213 or 420, gets 3X.
                int densityDpi = context.getResources().getDisplayMetrics().densityDpi;
                // Image scale suffix for the screen density
                String scale = densityDpi != 160
                        ? densityDpi != 240
                        ? densityDpi != 320 ? densityDpi != 480 && densityDpi == 640 ? "4X" : "3X" : "2X"
                        : "15X" : "1X";
                RequestParamsBuilder paramsBuilder = new RequestParamsBuilder(2);
                StringBuilder urlBuilder = new StringBuilder();
                GetConfigEntity cdnConfig = ConfigHelper.getConfig(context);
                // The URL is the config's CDN base (null if the config now reads as null) plus
                // v2/modelOption.json, built in a fresh StringBuilder. RequestParamsBuilder(2)
                // turns the detail request and scale into the parameters.
                return apiService.getProductDetail(BundleFactory.buildUrl(urlBuilder, cdnConfig != null ? cdnConfig.getDotNetCdnUrl() : null, "v2/modelOption.json"), paramsBuilder.build(productDetailRequest, scale), continuation);
            }
        }
    }

    @Override // com.belrator.android.network.helper.RequestHelper
    public final Object dbQuery(Continuation continuation) {
        return null;
    }

    @Override // com.belrator.android.network.helper.RequestHelper
    public final Object isFromDb(Continuation continuation) {
        switch (this.requestType) {
            case 0:
                return Boolean.FALSE;
            default:
                return Boolean.FALSE;
        }
    }
}
