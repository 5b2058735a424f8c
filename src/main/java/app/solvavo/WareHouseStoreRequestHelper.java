/*
 * A RequestHelper for warehouse store lookups that sends one WareHouseStoreRequest through the
 * repository's apiService2. Mode 0 requests fast-delivery stores and any other mode requests
 * selectable stores.
 */
package app.solvavo;

import com.belrator.android.network.helper.RequestHelper;
import com.belrator.android.network.request.WareHouseStoreRequest;

import kotlin.coroutines.Continuation;

public final class WareHouseStoreRequestHelper extends RequestHelper {

   public final int mode;
   public final StoreApiRepository repository;
   public final WareHouseStoreRequest request;

   @Override
   public final Object createNetworkRequest(Continuation completion) {
      // The Continuation is handed straight to the suspending ApiService call, so that call
      // resumes the caller's coroutine.
      switch (mode) {
         case 0:
            return repository.apiService2.getWareHouseFastDeliveryStore(request, completion);
         default:
            return repository.apiService2.getWareHouseSelectableStore(request, completion);
      }
   }

   @Override
   public final Object dbQuery(Continuation completion) {
      switch (mode) {
         case 0:
            return null;
         default:
            return null;
      }
   }

   /**
    * isFromDb answers FALSE and dbQuery answers null whatever the mode.
    */
   @Override
   public final Object isFromDb(Continuation completion) {
      switch (mode) {
         case 0:
            return Boolean.FALSE;
         default:
            return Boolean.FALSE;
      }
   }

   public WareHouseStoreRequestHelper(StoreApiRepository storeApiRepository, WareHouseStoreRequest wareHouseStoreRequest, int i) {
      this.mode = i;
      this.repository = storeApiRepository;
      this.request = wareHouseStoreRequest;
   }

}
