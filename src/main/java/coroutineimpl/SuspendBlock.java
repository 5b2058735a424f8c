package coroutineimpl;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/** Base of the app's two-argument suspend blocks written in Java: a Kotlin suspend lambda of arity 2. */
public abstract class SuspendBlock extends SuspendLambda {
    @SuppressWarnings("unchecked")
    public SuspendBlock(Continuation continuation) {
        super(2, continuation);
    }
}
