/*
 * Adapts a Kotlin function to an androidx lifecycle Observer, so each value the observed source
 * emits reaches onChanged and is handed to the stored function. The int type tag picks a switch
 * branch but never changes the outcome, so adapters built with different tags behave alike.
 */
package app.profile.personalinfo;

import androidx.lifecycle.Observer;



import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * Every case below does the same thing: it passes the emitted value unchanged to callback and
 * returns; any type outside 0..11 falls to default.
 */
public final class ObserverAdapter<T> implements Observer<T> {
    /**
     * Set once in the constructor and read only by onChanged to choose a branch; since every
     * branch does the same work, its value has no visible effect.
     */
    public final int type;
    /**
     * Receives each emitted value; its Unit result is discarded. Only the callback itself is
     * null-checked, so null values from the source are passed on as they are.
     */
    public final Function1<? super T, kotlin.Unit> callback;

    @Override
    public final void onChanged(T value) {
        switch (type) {
            case 0: {
                // Throws if callback is null, so a missing callback fails here, before any value
                // is delivered, rather than inside invoke.
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(value);
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(value);
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(value);
                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(value);
                return;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(value);
                return;
            }
            case 5: {
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(value);
                return;
            }
            case 6: {
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(value);
                return;
            }
            case 7: {
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(value);
                return;
            }
            case 8: {
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(value);
                return;
            }
            case 9: {
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(value);
                return;
            }
            case 10: {
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(value);
                return;
            }
            case 11: {
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(value);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(value);
                return;
            }
        }
    }

    /**
     * Neither argument is checked on construction; a null callback is only detected at the first
     * onChanged call.
     */
    public ObserverAdapter(int type, Function1<? super T, kotlin.Unit> callback) {
        this.type = type;
        this.callback = callback;
    }
}
