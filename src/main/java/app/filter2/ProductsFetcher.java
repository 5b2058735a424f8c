/*
 * RequestHelper that builds the network call for a product listing from the request and
 * FilterDataSource given at construction. The constructor chosen sets the mode: the (request,
 * dataSource) form gives mode 0, which calls the deep-link endpoints, and the (dataSource,
 * request) form gives mode 1, which calls the product endpoints. Both modes first store the
 * request on the data source. When the remote config enables CDN mode, the call is made with a URL
 * and an encoded parameter string built by RequestParamsBuilder with a screen-density label;
 * otherwise the request object is sent.
 */
package app.filter2;

import android.content.Context;
import android.util.DisplayMetrics;

import config.ConfigHelper;
import app.insider.RequestParamsBuilder;
import app.util.BundleFactory;

import com.belrator.android.network.ApiService;
import com.belrator.android.network.entity.GetConfigEntity;
import com.belrator.android.network.helper.RequestHelper;
import com.belrator.android.network.request.BaseRequest;
import com.belrator.android.network.request.ProductsRequest;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;

public final class ProductsFetcher extends RequestHelper {
    public final ProductsRequest request;
    public final FilterDataSource dataSource;
    /**
     * Either 0 or 1, fixed by the constructor used; createNetworkRequest branches on it.
     */
    public final int mode;

    // Primary constructor
    public ProductsFetcher(ProductsRequest request, FilterDataSource dataSource) {
        this.mode = 0;
        this.request = request;
        this.dataSource = dataSource;
    }

    // Alternate constructor
    public ProductsFetcher(FilterDataSource dataSource, ProductsRequest request) {
        this.mode = 1;
        this.dataSource = dataSource;
        this.request = request;
    }

    @Override
    public final Object createNetworkRequest(Continuation continuation) {
        switch (mode) {
            case 0:
                ProductsRequest request = this.request;
                FilterDataSource dataSource = this.dataSource;
                // A saved CUSTOMER_EMAIL is copied into the request unless it is null, empty or
                // the literal text null; in those cases the email is set to an empty string.
                if (request != null) {
                    Intrinsics.checkNotNullParameter(dataSource.context, "context");
                    String savedEmail = dataSource.context.getSharedPreferences("", Context.MODE_PRIVATE).getString("CUSTOMER_EMAIL", "");
                    request.setEmail(!Intrinsics.areEqual(savedEmail, "null") && savedEmail != null && savedEmail.length() != 0
                            ? savedEmail : "");
                }
                // Stored even when null, so getRequest below returns this request when the CDN
                // parameters are built.
                dataSource.setRequest(request);

                GetConfigEntity config = ConfigHelper.getConfig(dataSource.context);
                ApiService apiService = dataSource.apiService;
                Object cdnRequest;

                // A missing config is treated as CDN mode being off.
                if (config != null && config.getCdnModeActive()) {
                    String dpiLabel;
                    // Maps the density bucket to a size label: 160 dpi gives 1X, 240 gives 15X,
                    // 320 gives 2X and 640 gives 4X. 480 dpi, or any other value such as 420,
                    // falls to 3X.
                    switch (dataSource.context.getResources().getDisplayMetrics().densityDpi) {
                        case DisplayMetrics.DENSITY_MEDIUM:
                            dpiLabel = "1X";
                            break;
                        case DisplayMetrics.DENSITY_HIGH:
                            dpiLabel = "15X";
                            break;
                        case DisplayMetrics.DENSITY_XHIGH:
                            dpiLabel = "2X";
                            break;
                        case DisplayMetrics.DENSITY_XXHIGH:
                        default:
                            dpiLabel = "3X";
                            break;
                        case DisplayMetrics.DENSITY_XXXHIGH:
                            dpiLabel = "4X";
                            break;
                    }

                    RequestParamsBuilder paramsBuilder = new RequestParamsBuilder(2);
                    StringBuilder urlBuilder = new StringBuilder();
                    GetConfigEntity cdnConfig = ConfigHelper.getConfig(dataSource.context);
                    // The deep-link path is appended to the CDN base URL from the config; null is
                    // passed as the base when the config cannot be read.
                    String cdnUrl = BundleFactory.buildUrl(urlBuilder, cdnConfig != null ? cdnConfig.getCdnUrl() : null, "v2/deeplink.json");

                    BaseRequest currentRequest = dataSource.getRequest();
                    // An empty BaseRequest is used when the data source holds no request, so the
                    // parameter string can still be built.
                    BaseRequest cdnParams = currentRequest != null ? currentRequest : new BaseRequest();
                    String cdnParamsString = paramsBuilder.build(cdnParams, dpiLabel);

                    cdnRequest = apiService.getDeepLinkInfo(cdnUrl, cdnParamsString, continuation);
                } else if (request != null) {
                    cdnRequest = apiService.getDeeplinkProducts(request, continuation);
                } else {
                    ProductsRequest emptyRequest = new ProductsRequest();
                    cdnRequest = apiService.getDeeplinkProducts(emptyRequest, continuation);
                }

                return cdnRequest;

            default:
                ProductsRequest request2 = this.request;
                FilterDataSource dataSource2 = this.dataSource;
                // Mode 1 stores the request before building parameters. Unlike mode 0, it sets the
                // email only on the non-CDN path below, taking it from ConfigHelper.getEmail.
                dataSource2.setRequest(request2);

                String dpiLabel2;
                Context context = dataSource2.context;
                Intrinsics.checkNotNullParameter(context, "context");

                switch (context.getResources().getDisplayMetrics().densityDpi) {
                    case DisplayMetrics.DENSITY_MEDIUM:
                        dpiLabel2 = "1X";
                        break;
                    case DisplayMetrics.DENSITY_HIGH:
                        dpiLabel2 = "15X";
                        break;
                    case DisplayMetrics.DENSITY_XHIGH:
                        dpiLabel2 = "2X";
                        break;
                    case DisplayMetrics.DENSITY_XXHIGH:
                    default:
                        dpiLabel2 = "3X";
                        break;
                    case DisplayMetrics.DENSITY_XXXHIGH:
                        dpiLabel2 = "4X";
                        break;
                }

                RequestParamsBuilder paramsBuilder2 = new RequestParamsBuilder(2);
                GetConfigEntity config2 = ConfigHelper.getConfig(context);
                boolean isCdnEnabled = (config2 != null && config2.getCdnModeActive()) ? true : false;
                ApiService apiService2 = dataSource2.apiService;

                if (isCdnEnabled) {
                    BaseRequest currentRequest2 = dataSource2.getRequest();
                    BaseRequest cdnParams2 = currentRequest2 != null ? currentRequest2 : new BaseRequest();
                    // The CDN endpoint is used only while the encoded parameters stay under 7500 characters.
                    if (paramsBuilder2.build(cdnParams2, dpiLabel2).length() < 7500) {

                        String cdnFilterUrl = "https://mobileapp.shop.example/mobile/apigateway/api/v2/products.json";

                        BaseRequest currentRequest3 = dataSource2.getRequest();
                        BaseRequest cdnParams3 = currentRequest3 != null ? currentRequest3 : new BaseRequest();
                        // The parameters are built a second time, from the same request as the
                        // length check, and this string is what is sent.
                        String cdnParamsString2 = paramsBuilder2.build(cdnParams3, dpiLabel2);

                        return apiService2.getProducts(cdnFilterUrl, cdnParamsString2, continuation);
                    }
                }
                // Reached when CDN mode is off or the encoded parameters are 7500 characters or
                // longer (for example 8000). The request object is then sent with the stored
                // email, or an empty ProductsRequest when none was given.
                if (request2 != null) {
                    String email = ConfigHelper.getEmail(context);
                    request2.setEmail(email);
                }
                ProductsRequest dbRequest = request2 != null ? request2 : new ProductsRequest();
                return apiService2.getProducts(dbRequest, continuation);
        }
    }

    @Override
    public final Object isFromDb(Continuation continuation) {
        // Both modes answer false.
        switch (mode) {
            case 0:
                return false;

            default:
                return false;
        }
    }

    @Override
    public final Object dbQuery(Continuation continuation) {
        // No database query is supplied; the method returns null.
        return null;
    }
}
