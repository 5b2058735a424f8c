package storage;

/**
 * A store of an analytics SDK's pending events (app.core.EventQueue); DeviceManager keeps one as
 * its primary store.
 */
public interface Store {
}
