/*
 * A cluster with a fixed center and an insertion-ordered marker set that callers fill through
 * getItems.
 */
package app.map.cluster;

import clustering.MarkerCluster;

import com.google.android.gms.maps.model.LatLng;

import java.util.Collection;
import java.util.LinkedHashSet;

public final class StaticCluster implements MarkerCluster {

    public final LatLng center;
    /**
     * Mutable and returned directly by getItems; adding a marker already present has no effect, as
     * in any set.
     */
    public final LinkedHashSet items = new LinkedHashSet();

    public StaticCluster(LatLng latlng) {
        center = latlng;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean flag = true;
        if (!(obj instanceof StaticCluster)) {
            flag = false;
        } else {
            StaticCluster staticcluster = (StaticCluster) obj;
            // Equal only when both the center and the current item set match.
            if (!staticcluster.center.equals(center) || !staticcluster.items.equals(items)) {
                return false;
            }
        }
        return flag;
    }

    @Override
    public final String toString() {
        // Reports the item count, not the items.
        return (new StringBuilder("StaticCluster{mCenter=")).append(center).append(", mItems.size=").append(items.size()).append('}').toString();
    }

    @Override
    public final int getSize() {
        return items.size();
    }

    @Override
    public final Collection getItems() {
        return items;
    }

    @Override
    public final LatLng getPosition() {
        return center;
    }

    @Override
    public final int hashCode() {
        // The hash follows the current items, so it changes whenever the set returned by getItems
        // is modified.
        return center.hashCode() + items.hashCode();
    }
}
