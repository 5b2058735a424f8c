// Stand-in for the bot-manager vendor SDK's CYFMonitor (not served by any registry): the app adds
// its sensor data as a header to sign-in and registration calls. No device sensors are read here,
// so the sensor data is empty.
package com.cyberfend.cyfsecurity;

public final class CYFMonitor {
    private CYFMonitor() {
    }

    public static String getSensorData() {
        return "";
    }
}
