/*
 * Lookup table from VerticalEdge ordinals to switch labels: BOTTOM maps to 1 and TOP keeps 0, so a
 * switch on it tells only BOTTOM apart.
 */
package app.ui.callback;

public abstract class VerticalEdgeSwitchMap {
    public static final int[] $SwitchMap$callback$VerticalEdge;

    static {
        int[] mapping = new int[VerticalEdge.values().length];
        try {
            mapping[VerticalEdge.BOTTOM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$callback$VerticalEdge = mapping;
    }
}
