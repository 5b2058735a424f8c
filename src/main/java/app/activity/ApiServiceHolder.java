/*
 * Keeps one ApiService in a public field. ApiRequestDispatcher reads that field for its
 * order-return, return-cancel and pre-password calls.
 */
package app.activity;

import android.content.Context;

import com.belrator.android.network.ApiService;

public class ApiServiceHolder {
  public final ApiService apiService;

  // Every kind stores the same service.
  public ApiServiceHolder(ApiService apiService, int kind) {
    switch (kind) {
      case 1:
        this.apiService = apiService;
        return;
      case 2:
        this.apiService = apiService;
        return;
      case 3:
        this.apiService = apiService;
        return;
      case 4:
        this.apiService = apiService;
        return;
      case 5:
        this.apiService = apiService;
        return;
      case 6:
        this.apiService = apiService;
        return;
      case 7:
        this.apiService = apiService;
        return;
      case 8:
        this.apiService = apiService;
        return;
      default:
        this.apiService = apiService;
        return;
    }
  }

  /**
   * The context argument is not stored. This constructor ends in the same state as the kind-based
   * one: only the service is kept.
   */
  public ApiServiceHolder(Context context, ApiService apiService) {
    super();
    this.apiService = apiService;
  }
}
