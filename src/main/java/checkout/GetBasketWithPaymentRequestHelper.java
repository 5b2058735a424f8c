/*
 * Describes one basket fetch for RequestHelper. createNetworkRequest packs the stored basket id,
 * page number and size, item ids, delivery and payment ids into a GetBasketRequest. It then passes
 * that request to getBasketWithPaymentMethod on the repository's apiService. dbQuery returns null
 * and isFromDb returns false.
 */
package checkout;

import com.belrator.android.network.helper.RequestHelper;
import com.belrator.android.network.request.GetBasketRequest;

import app.basket.actions.CheckoutApiRepository;
import java.util.ArrayList;
import kotlin.coroutines.Continuation;

public final class GetBasketWithPaymentRequestHelper extends RequestHelper {
  public final String basketId;
  public final Integer couponId;
  public final Integer deliveryId;
  public final ArrayList itemIds;
  public final Integer pageNumber;
  public final Integer pageSize;
  public final Integer paymentId;
  public final CheckoutApiRepository owner;

  public GetBasketWithPaymentRequestHelper(CheckoutApiRepository repository, String basketId,
      Integer pageNumber, Integer pageSize, ArrayList itemIds, Integer deliveryId,
      Integer paymentId) {
    super();
    this.owner = repository;
    this.basketId = basketId;
    this.pageNumber = pageNumber;
    this.pageSize = pageSize;
    this.itemIds = itemIds;
    // couponId is always null: the constructor takes no coupon argument, so this request never
    // carries one.
    this.couponId = null;
    this.deliveryId = deliveryId;
    this.paymentId = paymentId;
  }

  public final Object createNetworkRequest(Continuation completion) {
    // A new GetBasketRequest is built on each call from the final fields, so repeated calls send
    // the same values.
    return owner.apiService.getBasketWithPaymentMethod(new GetBasketRequest(basketId, pageNumber, pageSize, itemIds, couponId, deliveryId, paymentId), completion);
  }

  public final Object dbQuery(Continuation completion) {
    return null;
  }

  public final Object isFromDb(Continuation completion) {
    return Boolean.FALSE;
  }
}
