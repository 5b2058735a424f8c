/*
 * requestType picks both the endpoint and the type expected in target. 0 fetches product details
 * through a CheckoutApiRepository, 1 fetches zip codes through a StoreApiRepository, and any other
 * value fetches the order list through an ApiServiceProvider. firstArg and secondArg go to each
 * endpoint in that order. None of the types uses the database stage.
 */
package app.share;

import android.content.Context;

import com.belrator.android.network.ApiService;
import com.belrator.android.network.entity.GetConfigEntity;
import com.belrator.android.network.helper.RequestHelper;
import com.belrator.android.network.request.OrderHistoryRequest;
import com.belrator.android.network.request.ProductDetailRequest;

import app.util.BundleFactory;
import app.backpress.ApiServiceProvider;
import app.basket.actions.CheckoutApiRepository;
import app.solvavo.StoreApiRepository;
import app.insider.RequestParamsBuilder;
import kotlin.coroutines.Continuation;
import config.ConfigHelper;

public final class MultiSourceRequestHelper extends RequestHelper {
    public final int requestType;
    public final int firstArg;
    public final int secondArg;
    /**
     * Typed as Object and cast in createNetworkRequest, so a target that does not match
     * requestType throws ClassCastException when the request is built.
     */
    public final Object target;

    /**
     * Fixes requestType to 0, so the repository always meets the product-detail branch.
     */
    public MultiSourceRequestHelper(int firstArg, int secondArg, CheckoutApiRepository checkoutApiRepository) {
        this.requestType = 0;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.target = checkoutApiRepository;
    }

    /**
     * The caller must pair requestType with a matching target: 1 needs a StoreApiRepository, and
     * any value other than 0 or 1 needs an ApiServiceProvider.
     */
    public MultiSourceRequestHelper(Object target, int firstArg, int secondArg, int requestType) {
        this.requestType = requestType;
        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override // com.belrator.android.network.helper.RequestHelper
    public final Object createNetworkRequest(Continuation continuation) {
        switch (this.requestType) {
            case 0:
                ProductDetailRequest productDetailRequest = new ProductDetailRequest(this.firstArg, this.secondArg, ConfigHelper.getCulture(((CheckoutApiRepository) this.target).context));
                CheckoutApiRepository checkoutApiRepository = (CheckoutApiRepository) this.target;
                Context context = checkoutApiRepository.context;
                GetConfigEntity config = ConfigHelper.getConfig(context);
                // CDN mode counts as off when no config is stored, which sends the plain
                // ProductDetailRequest.
                boolean cdnModeActive = config != null && config.getCdnModeActive();
                ApiService apiService = checkoutApiRepository.apiService;
                if (cdnModeActive) {
                    // Scale by density: 160 gives 1X, 240 gives 15X, 320 gives 2X and 640 gives
                    // 4X, while 480 or any other value, e.g. 420, gives 3X. The suffix goes with
                    // the request into RequestParamsBuilder(2).
                    int densityDpi = context.getResources().getDisplayMetrics().densityDpi;
                    // Image scale suffix for the screen density
                    String scale = densityDpi != 160
                            ? densityDpi != 240
                            ? densityDpi != 320 ? densityDpi != 480 && densityDpi == 640 ? "4X" : "3X" : "2X"
                            : "15X" : "1X";
                    RequestParamsBuilder paramsBuilder = new RequestParamsBuilder(2);
                    StringBuilder urlBuilder = new StringBuilder();
                    GetConfigEntity cdnConfig = ConfigHelper.getConfig(context);
                    // The URL joins the config's CDN base (null if no config is read back) with
                    // v2/modelOption.json.
                    return apiService.getProductDetail(BundleFactory.buildUrl(urlBuilder, cdnConfig != null ? cdnConfig.getDotNetCdnUrl() : null, "v2/modelOption.json"), paramsBuilder.build(productDetailRequest, scale), continuation);
                }
                return apiService.getProductDetail(productDetailRequest, continuation);
            case 1:
                // Zip codes use the store repository's second service, with both ints passed
                // directly.
                return ((StoreApiRepository) this.target).apiService2.getZipCode(this.firstArg, this.secondArg, continuation);
            default:
                return ((ApiServiceProvider) this.target).apiService.getOrderList(new OrderHistoryRequest(this.firstArg, this.secondArg), continuation);
        }
    }

    @Override // com.belrator.android.network.helper.RequestHelper
    public final Object dbQuery(Continuation continuation) {
        switch (this.requestType) {
            case 0:
                return null;
            case 1:
                return null;
            default:
                return null;
        }
    }

    @Override // com.belrator.android.network.helper.RequestHelper
    public final Object isFromDb(Continuation continuation) {
        switch (this.requestType) {
            case 0:
                return Boolean.FALSE;
            case 1:
                return Boolean.FALSE;
            default:
                return Boolean.FALSE;
        }
    }
}
