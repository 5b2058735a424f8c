/*
 * Passes the ApiService and the int to ApiServiceHolder, and keeps its own apiService2 reference
 * that WareHouseStoreRequestHelper uses for store requests.
 */
package app.solvavo;

import android.content.Context;

import app.activity.ApiServiceHolder;

import com.belrator.android.network.ApiService;

import kotlin.jvm.internal.Intrinsics;

public final class StoreApiRepository extends ApiServiceHolder {

   public final ApiService apiService2;

   public StoreApiRepository(ApiService apiService, Context context, int i) {
      super(apiService, i);
      // These checks run after super(...), so the superclass receives the service before it is
      // checked; context is checked but not kept.
      Intrinsics.checkNotNullParameter(apiService, "apiService");
      Intrinsics.checkNotNullParameter(context, "context");
      this.apiService2 = apiService;
   }
}
