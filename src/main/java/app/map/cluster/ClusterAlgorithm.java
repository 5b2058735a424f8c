/*
 * Marker clustering contract: add markers, clear them, and query clusters per zoom level.
 */
package app.map.cluster;

import com.belrator.android.ui.map.ClusterMarker;

import java.util.Set;

public interface ClusterAlgorithm {

    boolean add(ClusterMarker marker);

    Set getClusters(float zoom);

    void clear();

    int getMinClusterSize();

}
