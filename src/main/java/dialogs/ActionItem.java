package dialogs;

/**
 * An item that the user accepts or rejects; app.callbacks.ItemActionCallback receives it.
 */
public final class ActionItem {
}
