package functions;

import kotlin.jvm.functions.Function2;

/** A suspend block taking its scope and continuation, as Kotlin's launch expects. */
public interface SuspendFunction2 extends Function2<Object, Object, Object> {
}
