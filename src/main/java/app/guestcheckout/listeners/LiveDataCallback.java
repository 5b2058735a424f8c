/*
 * Adapts an AndroidX LiveData Observer to a Kotlin Function1, so a lambda can be registered
 * wherever an Observer is required. Each emission goes to onChanged, which passes the value
 * unchanged to the stored callback and drops the callback's return value. The int selector is
 * fixed at construction and does not change which call runs.
 */
package app.guestcheckout.listeners;

import androidx.lifecycle.Observer;


import kotlin.jvm.functions.Function1;

// Forwards observed LiveData values to a callback; kind tells which screen registered the observer.
public final class LiveDataCallback implements Observer {
    /**
     * Read only by the switch in onChanged; any int is accepted, and no value alters the result,
     * because every branch makes the same call.
     */
    public final int kind;
    /**
     * Invoked once per emitted value; nothing here checks it, so a null callback would make the
     * first emission throw NullPointerException.
     */
    public final Function1 callback;

    /**
     * LiveData delivers values to observers on the main thread, so the callback runs there too.
     * The raw Observer type means the value arrives as Object, and the callback must cast it
     * itself.
     */
    @Override
    public final void onChanged(Object value) {
        // Every kind hands the value to the callback. Every other value, including one
        // outside 0 to 28, reaches the default direct invoke, so a new kind needs its own case
        // only if its handling must differ.
        switch (kind) {
            case 0:
                callback.invoke(value);
                break;
            case 1:
                callback.invoke(value);
                break;
            case 2:
                callback.invoke(value);
                break;
            case 3:
                callback.invoke(value);
                break;
            case 4:
                callback.invoke(value);
                break;
            case 5:
                callback.invoke(value);
                break;
            case 6:
                callback.invoke(value);
                break;
            case 7:
                callback.invoke(value);
                break;
            case 8:
                callback.invoke(value);
                break;
            case 9:
                callback.invoke(value);
                break;
            case 10:
                callback.invoke(value);
                break;
            case 11:
                callback.invoke(value);
                break;
            case 12:
                callback.invoke(value);
                break;
            case 13:
                callback.invoke(value);
                break;
            case 14:
                callback.invoke(value);
                break;
            case 15:
                callback.invoke(value);
                break;
            case 16:
                callback.invoke(value);
                break;
            case 17:
                callback.invoke(value);
                break;
            case 18:
                callback.invoke(value);
                break;
            case 19:
                callback.invoke(value);
                break;
            case 20:
                callback.invoke(value);
                break;
            case 21:
                callback.invoke(value);
                break;
            case 22:
                callback.invoke(value);
                break;
            case 23:
                callback.invoke(value);
                break;
            case 24:
                callback.invoke(value);
                break;
            case 25:
                callback.invoke(value);
                break;
            case 26:
                callback.invoke(value);
                break;
            case 27:
                callback.invoke(value);
                break;
            case 28:
                callback.invoke(value);
                break;
            default:
                callback.invoke(value);
                break;
        }
    }

    /**
     * Stores both arguments as given, with no checks; for example, new LiveDataCallback(3, f)
     * makes each emission x call f.invoke(x).
     */
    public LiveDataCallback(int i, Function1 callback) {
        this.kind = i;
        this.callback = callback;
    }
}
