package storage;

/**
 * The settings an analytics SDK falls back on (app.core.DefaultConfig); DeviceManager keeps one
 * as its fallback store.
 */
public interface Config {
}
