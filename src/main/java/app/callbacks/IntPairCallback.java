package app.callbacks;

/**
 * Callback interface for handling integer pair events.
 * Used to communicate two integer values simultaneously.
 */
public interface IntPairCallback {
    /**
     * Called when two integer values change or are provided.
     *
     * @param first  First integer value
     * @param second Second integer value
     */
    void onValuesChanged(int first, int second);
}
