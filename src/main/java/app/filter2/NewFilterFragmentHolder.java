/*
 * Holds one final reference to a NewFilterFragment, set once in the constructor.
 */
package app.filter2;

import com.belrator.android.ui.filter.NewFilterFragment;

public final class NewFilterFragmentHolder {
    public final NewFilterFragment fragment;

    public NewFilterFragmentHolder(NewFilterFragment fragment) {
        this.fragment = fragment;
    }
}
