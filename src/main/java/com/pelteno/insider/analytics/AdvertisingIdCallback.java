package com.pelteno.insider.analytics;

/**
 * Single-method callback that delivers an advertising identifier string to its implementer.
 */
public interface AdvertisingIdCallback {
    void onResult(String advertisingId);
}
