/*
 * Wraps a single API call as a RequestHelper job. kind picks the ApiService endpoint in
 * createNetworkRequest, and source and payload are cast to the types that kind needs. Most kinds
 * read apiService from a holder in source and send payload as the body. Kind 5 builds a mail
 * request from a string, kind 12 builds a product search for a CDN or regular endpoint, and kind
 * 13 swaps the roles of source and payload. Any other kind posts payload as stream data.
 */
package app.quarovio;

import android.content.Context;
import android.util.DisplayMetrics;

import app.activity.ApiServiceHolder;
import app.backpress.ApiServiceProvider;
import app.basket.actions.CheckoutApiRepository;
import app.checkout.deliverypoint.ApiRequestRunner;
import config.ConfigHelper;
import app.insider.RequestParamsBuilder;

import com.google.firebase.messaging.SearchRepository;
import com.belrator.android.network.ApiService;
import com.belrator.android.network.entity.GetConfigEntity;
import com.belrator.android.network.helper.RequestHelper;
import com.belrator.android.network.request.BarcodeRequest;
import com.belrator.android.network.request.CampaignProductsRequest;
import com.belrator.android.network.request.DeleteIbanBankRequest;
import com.belrator.android.network.request.InsertIbanRequest;
import com.belrator.android.network.request.OrderDetailsWithoutLoginRequest;
import com.belrator.android.network.request.OrderRequest;
import com.belrator.android.network.request.OrderReturnCancelRequest;
import com.belrator.android.network.request.OrderReturnRequest;
import com.belrator.android.network.request.PrePasswordRequest;
import com.belrator.android.network.request.ReturnExtensionRequest;
import com.belrator.android.network.request.SearchProductsRequest;
import com.belrator.android.network.request.StoreCountiesRequest;
import com.belrator.android.network.request.StoreStockRequest;
import com.belrator.android.network.request.UpdateIbanBankRequest;
import com.belrator.android.network.request.ValidMailRequest;
import com.belrator.android.network.request.VoteRequest;

import kotlin.coroutines.Continuation;

public final class ApiRequestDispatcher extends RequestHelper {
  /**
   * Values 0 to 15 have their own branch; any other value reaches postStreamData.
   */
  public final int kind;

  /**
   * Usually an object with an apiService field. For kinds 12 and 13 it is the search or barcode
   * string, and in the default branch it is the ApiService itself. A type that does not fit the
   * kind throws ClassCastException only when the request is built.
   */
  public final Object source;

  /**
   * The request body, except for kind 12 (a SearchRepository) and kind 13 (an ApiRequestRunner).
   */
  public final Object payload;

  /**
   * Every kind, including unknown ones, answers Boolean.FALSE without touching the continuation.
   */
  @Override
  public Object isFromDb(Continuation completion) {
    switch(this.kind) {
      case 0:
        return Boolean.FALSE;
      case 1:
        return Boolean.FALSE;
      case 2:
        return Boolean.FALSE;
      case 3:
        return Boolean.FALSE;
      case 4:
        return Boolean.FALSE;
      case 5:
        return Boolean.FALSE;
      case 6:
        return Boolean.FALSE;
      case 7:
        return Boolean.FALSE;
      case 8:
        return Boolean.FALSE;
      case 9:
        return Boolean.FALSE;
      case 10:
        return Boolean.FALSE;
      case 11:
        return Boolean.FALSE;
      case 12:
        return Boolean.FALSE;
      case 13:
        return Boolean.FALSE;
      case 14:
        return Boolean.FALSE;
      case 15:
        return Boolean.FALSE;
      default:
        return Boolean.FALSE;
    }
  }

  @Override
  public Object dbQuery(Continuation completion) {
    return null;
  }

  /**
   * Each branch returns the service call's result as is, passing the same continuation through.
   */
  @Override
  public Object createNetworkRequest(Continuation completion) {
    switch(this.kind) {
      case 0:
        return ((ApiRequestRunner)this.source).apiService.campaignProducts((CampaignProductsRequest)this.payload, completion);
      case 1:
        return ((ApiServiceHolder)this.source).apiService.orderReturnCancel((OrderReturnCancelRequest)this.payload, completion);
      case 2:
        return ((ApiServiceHolder)this.source).apiService.simulateOrderReturnWithoutLogin((OrderReturnRequest)this.payload, completion);
      case 3:
        return ((ApiRequestRunner)this.source).apiService.insertReturnExtension((ReturnExtensionRequest)this.payload, completion);
      case 4:
        return ((ApiServiceProvider)this.source).apiService.getOrderTrack((OrderDetailsWithoutLoginRequest)this.payload, completion);
      case 5:
        // The only kind whose payload is a plain String; the request object is built here.
        return ((CheckoutApiRepository)this.source).apiService.validateMail(new ValidMailRequest((String)this.payload), completion);
      case 6:
        return ((ApiServiceHolder)this.source).apiService.prePassword((PrePasswordRequest)this.payload, completion);
      case 7:
        return ((ApiServiceProvider)this.source).apiService.cancelOrder((OrderRequest)this.payload, completion);
      case 8:
        return ((ApiServiceProvider)this.source).apiService.deleteIban((DeleteIbanBankRequest)this.payload, completion);
      case 9:
        return ((ApiServiceProvider)this.source).apiService.insertIban((InsertIbanRequest)this.payload, completion);
      case 10:
        return ((ApiServiceProvider)this.source).apiService.updateIban((UpdateIbanBankRequest)this.payload, completion);
      case 11:
        return ((CheckoutApiRepository)this.source).apiService.setVote((VoteRequest)this.payload, completion);
      case 12:
        // The search text comes from source. The constructor gets 1 as its second argument and
        // null for the remaining five.
        SearchProductsRequest searchProductsRequest = new SearchProductsRequest((String)this.source, 1, null, null, null, null, null);
        SearchRepository searchRepository = (SearchRepository)this.payload;
        // Stored on the repository before either endpoint is chosen, so the CDN path also leaves
        // it there.
        searchRepository.searchRequest = searchProductsRequest;
        GetConfigEntity configEntity = ConfigHelper.getConfig(searchRepository.context);
        boolean cdnModeActive = false;
        // A missing config counts as CDN mode off.
        if (configEntity != null && configEntity.getCdnModeActive()) {
          cdnModeActive = true;
        } else {
          cdnModeActive = false;
        }

        if (cdnModeActive) {
          Context context = searchRepository.context;
          int densityDpi = context.getResources().getDisplayMetrics().densityDpi;
          // Image size suffix for the screen density.
          String dpiDirSuffix;
          // Example: a 320 dpi screen (DENSITY_XHIGH) gets "2X". 480 dpi, or any unlisted value
          // such as 420, falls to the default "3X".
          switch(densityDpi) {
            case DisplayMetrics.DENSITY_MEDIUM:
              dpiDirSuffix = "1X";
              break;
            case DisplayMetrics.DENSITY_HIGH:
              dpiDirSuffix = "15X";
              break;
            case DisplayMetrics.DENSITY_XHIGH:
              dpiDirSuffix = "2X";
              break;
            case DisplayMetrics.DENSITY_XXXHIGH:
              dpiDirSuffix = "4X";
              break;
            default:
              dpiDirSuffix = "3X";
              break;
          }

          // Config is read again for the CDN base URL, and "v2/searchProducts.json" is appended to
          // it. The second argument comes from RequestParamsBuilder(2), built from the request and
          // the density suffix.
          GetConfigEntity cdnConfig = ConfigHelper.getConfig(searchRepository.context);
          return searchRepository.apiService.getSearchProducts((new StringBuilder()).append(cdnConfig != null ? cdnConfig.getDotNetCdnUrl() : null).append("v2/searchProducts.json").toString(), (new RequestParamsBuilder(2)).build(searchProductsRequest, dpiDirSuffix), completion);
        }

        // The stored email is added only on the regular endpoint.
        searchProductsRequest.setEmail(ConfigHelper.getEmail(searchRepository.context));
        return searchRepository.apiService.searchProducts(searchProductsRequest, completion);
      case 13:
        // Unlike the other kinds, source is the barcode string and payload is the runner whose
        // service is called.
        BarcodeRequest request = new BarcodeRequest((String)this.source);
        return ((ApiRequestRunner)this.payload).apiService.barcodeDetail(request, completion);
      case 14:
        return ((ApiServiceProvider)this.source).apiService.getStoreCounties((StoreCountiesRequest)this.payload, completion);
      case 15:
        return ((ApiServiceProvider)this.source).apiService.getStoreStock((StoreStockRequest)this.payload, completion);
      default:
        // Kinds outside 0 to 15 take source as the ApiService itself and post payload unchanged.
        return ((ApiService)this.source).postStreamData(this.payload, completion);
    }
  }

  /**
   * Nothing is checked here; a mismatch between kind, source and payload surfaces only when
   * createNetworkRequest casts them.
   */
  public ApiRequestDispatcher(int kind, Object source, Object payload) {
    this.kind = kind;
    this.source = source;
    this.payload = payload;
  }
}
