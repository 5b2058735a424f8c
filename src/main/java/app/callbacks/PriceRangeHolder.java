package app.callbacks;

/** The filter screen that keeps the price range a sub-filter screen reports back to. */
public interface PriceRangeHolder {
}
