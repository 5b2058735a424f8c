/*
 * Sets grid span sizes for combine lists: position 0 spans two columns and every other position
 * spans one.
 */
package app.combine;

import androidx.recyclerview.widget.GridLayoutManager;

public final class CombineSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final int type;

    public CombineSpanSizeLookup(int type) {
        this.type = type;
    }

    @Override
    public final int getSpanSize(int i) {
        switch (type) {
            case 0:
                // Both branches give the same sizes. In a two-span grid, item 0 fills the first
                // row and items 1 and 2 share the second.
                return i == 0 ? 2 : 1;
            default:
                return i == 0 ? 2 : 1;
        }
    }
}
