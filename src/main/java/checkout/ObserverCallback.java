/*
 * Adapts a Kotlin Function1 to a LiveData Observer, passing every changed value unchanged to the
 * stored handler. The type number selects a branch, but cases 0 through 28 and the default all
 * make the same single invoke call, so type does not change behaviour. One class can therefore
 * back many observers that differ only in the number they were built with.
 */
package checkout;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class ObserverCallback implements Observer {
    /**
     * Any int is accepted. Values outside 0 to 28, negatives included, reach the default branch,
     * which also just invokes the handler.
     */
    public final int type;
    /**
     * Invoked synchronously inside onChanged, so it runs on the thread LiveData delivers on, which
     * is the main thread. A null handler makes every onChanged throw NullPointerException.
     */
    public final Function1 handler;

    /**
     * Both values are stored as given, with no check on either.
     */
    public ObserverCallback(int type, Function1 handler) {
        this.type = type;
        this.handler = handler;
    }

    @Override
    public final void onChanged(Object event) {
        switch (this.type) {
            case 0: {
                // The handler's return value is discarded, since Observer.onChanged returns void.
                this.handler.invoke(event);
                return;
            }
            case 1: {
                Function1 v = this.handler;
                v.invoke(event);
                return;
            }
            case 2: {
                this.handler.invoke(event);
                return;
            }
            case 3: {
                Function1 v2 = this.handler;
                v2.invoke(event);
                return;
            }
            case 4: {
                this.handler.invoke(event);
                return;
            }
            case 5: {
                Function1 v3 = this.handler;
                v3.invoke(event);
                return;
            }
            case 6: {
                Function1 v4 = this.handler;
                v4.invoke(event);
                return;
            }
            case 7: {
                Function1 v5 = this.handler;
                v5.invoke(event);
                return;
            }
            case 8: {
                Function1 v6 = this.handler;
                v6.invoke(event);
                return;
            }
            case 9: {
                Function1 v7 = this.handler;
                v7.invoke(event);
                return;
            }
            case 10: {
                Function1 v8 = this.handler;
                v8.invoke(event);
                return;
            }
            case 11: {
                Function1 v9 = this.handler;
                v9.invoke(event);
                return;
            }
            case 12: {
                Function1 v10 = this.handler;
                v10.invoke(event);
                return;
            }
            case 13: {
                Function1 v11 = this.handler;
                v11.invoke(event);
                return;
            }
            case 14: {
                Function1 v12 = this.handler;
                v12.invoke(event);
                return;
            }
            case 15: {
                Function1 v13 = this.handler;
                v13.invoke(event);
                return;
            }
            case 16: {
                Function1 v14 = this.handler;
                v14.invoke(event);
                return;
            }
            case 17: {
                Function1 v15 = this.handler;
                v15.invoke(event);
                return;
            }
            case 18: {
                Function1 v16 = this.handler;
                v16.invoke(event);
                return;
            }
            case 19: {
                Function1 v17 = this.handler;
                v17.invoke(event);
                return;
            }
            case 20: {
                Function1 v18 = this.handler;
                v18.invoke(event);
                return;
            }
            case 21: {
                Function1 v19 = this.handler;
                v19.invoke(event);
                return;
            }
            case 22: {
                Function1 v20 = this.handler;
                v20.invoke(event);
                return;
            }
            case 23: {
                Function1 v21 = this.handler;
                v21.invoke(event);
                return;
            }
            case 24: {
                Function1 v22 = this.handler;
                v22.invoke(event);
                return;
            }
            case 25: {
                Function1 v23 = this.handler;
                v23.invoke(event);
                return;
            }
            case 26: {
                Function1 v24 = this.handler;
                v24.invoke(event);
                return;
            }
            case 27: {
                Function1 v25 = this.handler;
                v25.invoke(event);
                return;
            }
            case 28: {
                Function1 v26 = this.handler;
                v26.invoke(event);
                return;
            }
            // Same call as every numbered case; the method ends by falling off the end of the
            // switch rather than through an explicit return.
            default: {
                Function1 v27 = this.handler;
                v27.invoke(event);
            }
        }
    }
}
