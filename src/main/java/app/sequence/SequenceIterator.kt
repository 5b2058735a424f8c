package app.sequence

import java.util.NoSuchElementException

/**
 * An [Iterator] over the values of a sequence made by [generateSequence]: first its initial
 * value, then each value computed from the previous one, until a value is null.
 *
 * @param getInitialValue Gives the sequence's first value
 * @param getNextValue Computes a value from the previous one
 */
class SequenceIterator<T : Any>(
    private val getInitialValue: () -> T?,
    private val getNextValue: (T) -> T?,
) : Iterator<T> {

    /**
     * The value to return when [next] is called
     */
    private var nextValue: T? = null

    /**
     * -2. Initial value isn't computed yet
     *
     * -1. Next value has to be computed
     *
     * 0. Sequence has no more values
     *
     * 1. Next value is computed
     */
    private var state = -2

    /**
     * Decide which value to return next when [hasNext] or [next]
     * is called
     */
    fun calcNext() {
        // State -1 is only set after next() returned a non-null value, so nextValue!! holds here.
        // A null result ends the sequence, because state 0 is never recomputed.
        nextValue = if (state == -2) getInitialValue() else getNextValue(nextValue!!)
        state = if (nextValue == null) 0 else 1
    }

    override fun hasNext(): Boolean {
        if (state < 0) {
            calcNext()
        }
        return state == 1
    }

    override fun next(): T {
        if (state < 0) {
            calcNext()
        }
        if (state == 0) {
            throw NoSuchElementException()
        }
        @Suppress("UNCHECKED_CAST")
        val result = nextValue as T
        // The following value is computed lazily, on the next hasNext or next call.
        state = -1 // Calc next next value
        return result
    }
}
