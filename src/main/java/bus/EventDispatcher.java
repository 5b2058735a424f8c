package bus;

import org.greenrobot.eventbus.EventBus;

/** The app's event bus: the default EventBus. */
public final class EventDispatcher {
    private EventDispatcher() {
    }

    public static EventBus getDefault() {
        return EventBus.getDefault();
    }
}
