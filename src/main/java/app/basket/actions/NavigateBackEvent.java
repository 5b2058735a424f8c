package app.basket.actions;

/** Posted on the EventBus by the basket screen's back and close buttons. */
public final class NavigateBackEvent {
}
