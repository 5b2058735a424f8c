/*
 * Builds once, at class load, the table SmsClickListener indexes by VerificationFlow ordinal.
 */
package app.sms.register;

import app.core2.VerificationFlow;

// Maps VerificationFlow ordinals to the branches taken in SmsClickListener.
public abstract class VerificationFlowSwitchMap {
    public static final int[] VALUES;

    static {
        // Sized to the enum; ordinals without an assignment keep 0, which neither branch accepts.
        int[] values = new int[VerificationFlow.values().length];
        try {
            values[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            values[0] = 2;
        } catch (NoSuchFieldError e) {}
        VALUES = values;
    }
}
