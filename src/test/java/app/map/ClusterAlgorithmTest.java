/*
 * Checks the store map's clustering, built as a delegate around a cached distance-based algorithm.
 * Nearby markers merge into one cluster at low zoom and separate at high zoom, a marker added a
 * second time is refused, and clear leaves no clusters. Each test builds a fresh algorithm through
 * the helper, so no markers carry over between tests.
 */
package app.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.map.cluster.CachedClusterAlgorithm;
import app.map.cluster.ClusterAlgorithm;
import app.map.cluster.ClusterAlgorithmDelegate;
import app.map.cluster.DistanceClusterAlgorithm;
import app.map.cluster.StaticCluster;

import com.belrator.android.ui.map.ClusterMarker;
import com.google.android.gms.maps.model.LatLng;

import java.util.Set;

import org.junit.Test;

/** The store map's marker clustering (GoogleMapImpl feeds every marker to it). */
public class ClusterAlgorithmTest {

    private static ClusterAlgorithm algorithm(ClusterMarker... markers) {
        ClusterAlgorithm algorithm = new ClusterAlgorithmDelegate(new CachedClusterAlgorithm(new DistanceClusterAlgorithm()));
        for (ClusterMarker marker : markers) {
            algorithm.add(marker);
        }
        return algorithm;
    }

    private static ClusterMarker marker(double lat, double lng, String title) {
        return new ClusterMarker(new LatLng(lat, lng), title, "");
    }

    @Test
    public void nearMarkersClusterWhenZoomedOutAndSplitWhenZoomedIn() {
        ClusterMarker a = marker(44.4268, 26.1025, "A");
        ClusterMarker b = marker(44.4270, 26.1027, "B");
        ClusterMarker far = marker(46.7712, 23.6236, "C");
        ClusterAlgorithm algorithm = algorithm(a, b, far);

        // At zoom 10, markers a and b, about 0.0002 degrees apart, merge into one cluster. The far
        // marker, over two degrees of latitude away, stays alone, which gives two clusters.
        Set<?> zoomedOut = algorithm.getClusters(10f);
        assertEquals(2, zoomedOut.size());
        StaticCluster pair = (StaticCluster) zoomedOut.stream().filter(c -> c instanceof StaticCluster).findFirst().get();
        assertEquals(2, pair.getSize());
        // The merged cluster takes the position of marker a, the first one added, not a midpoint
        // of the two.
        assertEquals(a.getPosition(), pair.getPosition());

        // At zoom 20 the same close pair separates, so each of the three markers forms its own
        // cluster.
        assertEquals(3, algorithm.getClusters(20f).size());
    }

    @Test
    public void aMarkerAddedTwiceCountsOnceAndClearEmptiesTheMap() {
        ClusterMarker a = marker(44.4268, 26.1025, "A");
        ClusterAlgorithm algorithm = algorithm(a);
        // add returns false for a marker already held, so the cluster count stays at one.
        assertTrue(!algorithm.add(a));
        assertEquals(1, algorithm.getClusters(12f).size());
        algorithm.clear();
        assertEquals(0, algorithm.getClusters(12f).size());
    }
}
