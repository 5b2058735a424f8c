/*
 * Builds the network call for a product detail screen as a RequestHelper. Kind 0 requests a
 * deeplink for the model and option, tagged as a ProductDetail deeplink with event data; any other
 * kind requests the model option detail. For both, when the stored config is missing or has CDN
 * mode off, the request carries the stored email and goes to the plain API method. With CDN mode
 * on, it goes to a URL built from a configured CDN base plus a JSON path, with parameters that
 * include an image scale suffix chosen from the screen density.
 */
package app.productdetail;

import android.content.Context;

import app.basket.actions.CheckoutApiRepository;
import config.ConfigHelper;
import app.insider.RequestParamsBuilder;
import app.util.BundleFactory;

import com.belrator.android.network.entity.GetConfigEntity;
import com.belrator.android.network.helper.RequestHelper;
import com.belrator.android.network.model.EventDataModel;
import com.belrator.android.network.request.ProductDetailRequest;

public final class ProductDetailRequestHelper extends RequestHelper {
    public final int kind;
    public final int modelId;
    public final int optionId;
    public final CheckoutApiRepository repository;

    /**
     * The last argument is the kind.
     */
    public ProductDetailRequestHelper(int modelId, int optionId, CheckoutApiRepository checkoutApiRepository, int kind) {
        this.kind = kind;
        this.modelId = modelId;
        this.optionId = optionId;
        this.repository = checkoutApiRepository;
    }

    @Override // com.belrator.android.network.helper.RequestHelper
    public final Object createNetworkRequest(kotlin.coroutines.Continuation continuation) {
        String scaleSuffix;
        int i = this.kind;
        // cdnMode serves as a flag: 1 when CDN mode is active, 0 otherwise.
        int cdnMode = 1;
        CheckoutApiRepository checkoutApiRepository = this.repository;
        int optionId = this.optionId;
        int modelId = this.modelId;
        switch (i) {
            case 0:
                ProductDetailRequest productDetailRequest = new ProductDetailRequest(modelId, optionId, null);
                productDetailRequest.setDeeplinkRequestType("ProductDetail");
                // Event data carries only the model and option ids; the four leading slots are
                // left null.
                productDetailRequest.setEventData(new EventDataModel(null, null, null, null, Integer.valueOf(modelId), Integer.valueOf(optionId)));
                GetConfigEntity config = ConfigHelper.getConfig(checkoutApiRepository.context);
                if (config == null || !config.getCdnModeActive()) {
                    cdnMode = 0;
                }
                // Only non-CDN requests carry the stored email; the CDN path passes the request
                // object through RequestParamsBuilder instead.
                if (cdnMode == 0) {
                    productDetailRequest.setEmail(ConfigHelper.getEmail(checkoutApiRepository.context));
                    return checkoutApiRepository.apiService.getModelOptionDeeplink(productDetailRequest, continuation);
                }
                Context context = checkoutApiRepository.context;
                // Picks the image scale suffix for the screen density
                int densityDpi = context.getResources().getDisplayMetrics().densityDpi;
                // Only exact matches count: 160 gives 1X, 240 gives 15X, 320 gives 2X and 640
                // gives 4X. Every other value, including 480 and in-between densities such as 420,
                // gives 3X.
                if (densityDpi == 160) {
                    scaleSuffix = "1X";
                } else if (densityDpi == 240) {
                    scaleSuffix = "15X";
                } else if (densityDpi == 320) {
                    scaleSuffix = "2X";
                } else if (densityDpi != 480 && densityDpi == 640) {
                    scaleSuffix = "4X";
                } else {
                    scaleSuffix = "3X";
                }
                RequestParamsBuilder requestParamsBuilder = new RequestParamsBuilder(2);
                StringBuilder sb = new StringBuilder();
                // The config is read again here, and a null config passes null as the base to
                // buildUrl.
                GetConfigEntity config2 = ConfigHelper.getConfig(checkoutApiRepository.context);
                // Kind 0 uses the config's getCdnUrl base with v2/deeplink.json, while the other
                // kind below uses getDotNetCdnUrl with v2/modelOption.json.
                return checkoutApiRepository.apiService.getModelOptionDeeplink(BundleFactory.buildUrl(sb, config2 != null ? config2.getCdnUrl() : null, "v2/deeplink.json"), requestParamsBuilder.build(productDetailRequest, scaleSuffix), continuation);
            default:
                // Unlike kind 0, this request gets no deeplink type and no event data.
                ProductDetailRequest productDetailRequest2 = new ProductDetailRequest(modelId, optionId, null);
                GetConfigEntity config3 = ConfigHelper.getConfig(checkoutApiRepository.context);
                if (config3 == null || !config3.getCdnModeActive()) {
                    cdnMode = 0;
                }
                if (cdnMode == 0) {
                    productDetailRequest2.setEmail(ConfigHelper.getEmail(checkoutApiRepository.context));
                    return checkoutApiRepository.apiService.getProductDetail(productDetailRequest2, continuation);
                }
                Context context2 = checkoutApiRepository.context;
                // Picks the image scale suffix for the screen density
                int detailDensityDpi = context2.getResources().getDisplayMetrics().densityDpi;
                if (detailDensityDpi == 160) {
                    scaleSuffix = "1X";
                } else if (detailDensityDpi == 240) {
                    scaleSuffix = "15X";
                } else if (detailDensityDpi == 320) {
                    scaleSuffix = "2X";
                } else if (detailDensityDpi != 480 && detailDensityDpi == 640) {
                    scaleSuffix = "4X";
                } else {
                    scaleSuffix = "3X";
                }
                // The builder argument and the scale suffix are derived the same way as for kind
                // 0.
                RequestParamsBuilder requestParamsBuilder2 = new RequestParamsBuilder(2);
                StringBuilder sb2 = new StringBuilder();
                GetConfigEntity config4 = ConfigHelper.getConfig(checkoutApiRepository.context);
                return checkoutApiRepository.apiService.getProductDetail(BundleFactory.buildUrl(sb2, config4 != null ? config4.getDotNetCdnUrl() : null, "v2/modelOption.json"), requestParamsBuilder2.build(productDetailRequest2, scaleSuffix), continuation);
        }
    }

    @Override // com.belrator.android.network.helper.RequestHelper
    public final Object dbQuery(kotlin.coroutines.Continuation continuation) {
        // Returns null, so this helper supplies no stored result.
        return null;
    }

    @Override // com.belrator.android.network.helper.RequestHelper
    public final Object isFromDb(kotlin.coroutines.Continuation continuation) {
        // Answers false for every kind.
        switch (this.kind) {
            case 0:
                return Boolean.FALSE;
            default:
                return Boolean.FALSE;
        }
    }
}
