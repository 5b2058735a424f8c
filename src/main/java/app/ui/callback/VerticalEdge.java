package app.ui.callback;

/**
 * Two vertical edges, with TOP at ordinal 0 and BOTTOM at 1.
 */
public enum VerticalEdge {
    TOP,
    BOTTOM
}
