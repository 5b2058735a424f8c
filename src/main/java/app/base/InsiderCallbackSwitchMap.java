/*
 * Maps each InsiderCallbackType ordinal to a switch case number: NOTIFICATION_OPEN to 1,
 * TEMP_STORE_CUSTOM_ACTION to 2, and every other constant to 0.
 */
package app.base;

import com.pelteno.insider.InsiderCallbackType;

public abstract class InsiderCallbackSwitchMap {

    public static final int[] $SwitchMap$com$pelteno$insider$InsiderCallbackType;

    static {
        int[] map = new int[InsiderCallbackType.values().length];
        // A constant that is absent at run time throws NoSuchFieldError, and catching it leaves
        // that slot at 0.
        try {
            map[InsiderCallbackType.NOTIFICATION_OPEN.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[InsiderCallbackType.TEMP_STORE_CUSTOM_ACTION.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$pelteno$insider$InsiderCallbackType = map;
    }
}
