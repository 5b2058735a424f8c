// Stand-in for the Insider SDK's callback kinds (see Insider.java).
package com.pelteno.insider;

public enum InsiderCallbackType {
    NOTIFICATION_OPEN,
    TEMP_STORE_CUSTOM_ACTION
}
