/*
 * Lookup table from VerticalAnchor ordinals to switch labels: BOTTOM maps to 1 and TOP keeps 0, so
 * a switch on it tells only BOTTOM apart.
 */
package app.ui.callback;

public abstract class VerticalAnchorSwitchMap {
    public static final int[] $SwitchMap$callback$VerticalAnchor;

    static {
        int[] mapping = new int[VerticalAnchor.values().length];
        try {
            mapping[VerticalAnchor.BOTTOM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$callback$VerticalAnchor = mapping;
    }
}
