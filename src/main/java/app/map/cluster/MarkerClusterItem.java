/*
 * Wraps one ClusterMarker as a single-item cluster and caches its position and its projected point
 * on the unit square used by the quadtree. Equality and hashing go through the wrapped marker
 * only.
 */
package app.map.cluster;

import clustering.MarkerCluster;
import geometry.Point;

import com.google.android.gms.maps.model.LatLng;
import com.belrator.android.ui.map.ClusterMarker;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;

public final class MarkerClusterItem implements MarkerCluster {

    public final ClusterMarker marker;
    public final LatLng position;
    public final Point point;
    public final Set items;

    public MarkerClusterItem(ClusterMarker clustermarker) {
        marker = clustermarker;
        position = clustermarker.getPosition();
        // Mercator projection of the position onto the unit square.
        double d3 = position.longitude / 360D + 0.5D;
        double d4 = Math.sin(Math.toRadians(position.latitude));
        // Latitude 0 gives y = 0.5, and northern latitudes give y below 0.5, so y grows southward.
        double d5 = Math.log((1.0D + d4) / (1.0D - d4)) * 0.5D / -6.283185307179586D + 0.5D;
        double d6 = d3 * 1.0D;
        double d2 = d5 * 1.0D;
        point = new Point(d6, d2);
        // A fixed one-element collection holding the marker, matching the constant size of 1
        // reported by getSize.
        items = Collections.singleton(marker);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof MarkerClusterItem)) {
            return false;
        } else {
            obj = (MarkerClusterItem) obj;
            return ((MarkerClusterItem) (obj)).marker.equals(marker);
        }
    }

    @Override
    public final int getSize() {
        return 1;
    }

    @Override
    public final Collection getItems() {
        return items;
    }

    @Override
    public final LatLng getPosition() {
        return position;
    }

    @Override
    public final int hashCode() {
        return marker.hashCode();
    }
}
