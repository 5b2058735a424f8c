package app.ui.callback;

/**
 * Two vertical placements, with TOP at ordinal 0 and BOTTOM at 1.
 */
public enum VerticalAnchor {
    TOP,
    BOTTOM
}
