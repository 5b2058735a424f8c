package app.callbacks;

/**
 * What a size row's binding holds as its view model: the screen (and the kind of list) that the
 * size list belongs to.
 */
public interface FragmentOwner {
}
