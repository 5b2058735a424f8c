/*
 * Builds one of two network requests, chosen by which constructor ran: the payment-methods lookup
 * (mode 0) or the product search (mode 1). The shared fields extra and owner hold different types
 * per mode: a payment transaction id and a CheckoutApiRepository, or a program insider id and a
 * FilterDataSource. createNetworkRequest casts them back according to mode. The search path also
 * sets the request on the data source and picks between two ApiService calls based on
 * configuration and query length.
 */
package checkout;

import android.content.Context;

import com.belrator.android.network.ApiService;
import com.belrator.android.network.entity.GetConfigEntity;
import com.belrator.android.network.helper.RequestHelper;
import com.belrator.android.network.request.PaymentMethodRequest;
import com.belrator.android.network.request.SearchProductsRequest;

import kotlin.coroutines.Continuation;
import config.ConfigHelper;
import app.filter2.FilterDataSource;
import app.insider.RequestParamsBuilder;
import app.basket.actions.CheckoutApiRepository;

import java.util.ArrayList;
import java.util.List;

public final class PaymentOrSearchRequestHelper extends RequestHelper {
    public final Integer cityId;
    public final Integer pageSize;
    public final List filters;
    public final Integer pageIndex;
    /**
     * Holds a String in mode 1 and an Integer in mode 0. The casts in createNetworkRequest throw
     * ClassCastException if this ever disagrees with mode.
     */
    public final Object extra;
    public final Object owner;
    public final String token;
    public final int mode;

    public PaymentOrSearchRequestHelper(String token, Integer cityId, String programInsiderId, ArrayList appliedFilters, FilterDataSource dataSource, Integer pageSize, Integer pageIndex) {
        super();
        this.mode = 1;
        this.token = token;
        this.cityId = cityId;
        this.extra = programInsiderId;
        this.filters = appliedFilters;
        this.owner = dataSource;
        this.pageSize = pageSize;
        this.pageIndex = pageIndex;
    }

    public PaymentOrSearchRequestHelper(Integer cityId, Integer pageSize, List filters, Integer pageIndex, Integer paymentTransactionId, CheckoutApiRepository repo, String token) {
        super();
        this.mode = 0;
        this.cityId = cityId;
        this.pageSize = pageSize;
        this.filters = filters;
        this.pageIndex = pageIndex;
        this.extra = paymentTransactionId;
        this.owner = repo;
        this.token = token;
    }

    @Override
    public final Object createNetworkRequest(Continuation continuation) {
        Object extraParam = this.extra;
        switch (this.mode) {
            case 0: {
                Integer currentCityId = this.cityId;
                if (currentCityId != null && currentCityId.intValue() == 0) {
                    currentCityId = this.pageSize;
                }
                // The payment transaction id becomes the last request argument, while the token is
                // passed to getPaymentMethods separately.
                PaymentMethodRequest paymentMethodRequest = new PaymentMethodRequest(this.filters, currentCityId, this.pageSize, this.pageIndex, (Integer) extraParam);
                CheckoutApiRepository repository = (CheckoutApiRepository) this.owner;
                ApiService apiService = repository.apiService;
                return apiService.getPaymentMethods(this.token, paymentMethodRequest, continuation);
            }
            default: {
                FilterDataSource dataSource = (FilterDataSource) this.owner;
                SearchProductsRequest searchRq = new SearchProductsRequest(this.token, this.cityId, (String) extraParam, this.filters, ConfigHelper.getSearchSetting(dataSource.context), this.pageSize, this.pageIndex);
                // The request is set on the data source before either endpoint is called, so this
                // happens whatever the call's outcome.
                dataSource.setRequest(searchRq);
                Context ctx = dataSource.context;
                int dpi = ctx.getResources().getDisplayMetrics().densityDpi;
                String dpiKey;
                // The screen density maps to a key: 160 gives 1X, 240 gives 15X, 320 gives 2X, 480
                // gives 3X and 640 gives 4X. Any other density, such as 400 or 560, also gets 3X.
                if (dpi != 160) {
                    if (dpi != 240) {
                        if (dpi != 320) {
                            if (dpi != 480) {
                                dpiKey = dpi != 640 ? "3X" : "4X";
                            } else {
                                dpiKey = "3X";
                            }
                        } else {
                            dpiKey = "2X";
                        }
                    } else {
                        dpiKey = "15X";
                    }
                } else {
                    dpiKey = "1X";
                }
                RequestParamsBuilder builder = new RequestParamsBuilder(2);
                GetConfigEntity config = ConfigHelper.getConfig(ctx);
                // A null config counts as CDN mode off, which sends the search through
                // searchProducts.
                boolean cdnMode = config != null && config.getCdnModeActive();
                ApiService api = dataSource.apiService;
                // getSearchProducts with the built parameter string is used only when CDN mode is
                // on and that string is under 7500 characters. At 7500 or more, or with CDN mode
                // off, searchProducts receives the request object instead. The string is built
                // twice: once for the length check and once for the call.
                return cdnMode && builder.build(searchRq, dpiKey).length() < 7500 ? api.getSearchProducts("https://mobileapp.shop.example/mobile/apigateway/api/v3/searchProducts.json", builder.build(searchRq, dpiKey), continuation) : api.searchProducts(searchRq, continuation);
            }
        }
    }

    @Override
    public final Object dbQuery(Continuation continuation) {
        return null;
    }

    @Override
    public final Object isFromDb(Continuation continuation) {
        // Both modes answer FALSE.
        switch (this.mode) {
            case 0: return Boolean.FALSE;
            default: return Boolean.FALSE;
        }
    }
}
