/*
 * Holds a final reference to one OutletFragment, set once at construction.
 */
package outlet;

import com.belrator.android.ui.outlet.OutletFragment;

public final class OutletFragmentHolder {
    public final OutletFragment fragment;
    public OutletFragmentHolder(OutletFragment fragment){
        this.fragment = fragment;
    }
}
