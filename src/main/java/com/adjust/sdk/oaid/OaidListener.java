/*
 * Holds a logger for an identifier-listener callback; the constructor only stores it.
 */
package com.adjust.sdk.oaid;

import com.adjust.sdk.ILogger;
import com.bun.miitmdid.interfaces.IIdentifierListener;

public final class OaidListener implements IIdentifierListener {
    public final ILogger logger;

    public OaidListener(ILogger logger) {
        this.logger = logger;
    }
}
