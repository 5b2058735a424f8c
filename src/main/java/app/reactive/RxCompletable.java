package app.reactive;

import ld.y_2;

public abstract class RxCompletable {
    public final Payload toFlowable() {
        // A hc.q_2 is converted from its field a; any other completable is wrapped.
        if (this instanceof hc.q_2) {
            return new hc.p_2(((hc.q_2) this).a);
        }
        return new hc.d_2(this, 1);
    }

    public abstract void subscribeActual(CompletableObserver completableObserver);

    public final fc.b mergeWith(RxCompletable other) {
        // Sources are merged in order: this first, then other.
        RxCompletable[] sources = {this, other};
        return new fc.b(sources, 0);
    }

	public final void subscribe(CompletableObserver s) {

        if (s == null) {
            throw new NullPointerException("s is null");
        }
        // Any failure other than an NPE goes to y_2.K and y_2.A, then leaves as an NPE carrying it
        // as cause.
        try {
            subscribeActual(s);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable t) {
            y_2.K(t);
            y_2.A(t);
            NullPointerException npe = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
            npe.initCause(t);
            throw npe;
        }
    }
}
