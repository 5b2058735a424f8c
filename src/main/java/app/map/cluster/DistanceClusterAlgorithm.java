/*
 * Groups markers by proximity. Each marker is projected onto the unit square and indexed in a
 * quadtree. getClusters walks markers in insertion order, and each marker not yet claimed gathers
 * every marker inside a zoom-sized square around it. A marker found by several seeds ends in the
 * cluster whose seed is nearest. The quadtree's monitor guards both the item set and the tree.
 */
package app.map.cluster;

import algorithm.BaseAlgorithm;
import bounds.Bounds;
import geometry.Point;
import quadtree.QuadTree;

import com.belrator.android.ui.map.ClusterMarker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class DistanceClusterAlgorithm extends BaseAlgorithm {

    /**
     * Cluster span that getClusters divides by 2 to the zoom level and by 256.
     */
    public final int minClusterSize = 100;
    public final LinkedHashSet items = new LinkedHashSet();
    public final QuadTree quadTree = new QuadTree(new Bounds(0.0D, 1.0D, 0.0D, 1.0D), 0);

    public DistanceClusterAlgorithm() {
        super(3);
    }

    @Override
    public final boolean add(ClusterMarker markerItem) {
        MarkerClusterItem clusterItem = new MarkerClusterItem(markerItem);
        synchronized (quadTree) {
            // Items compare by their marker, so re-adding an equal marker returns false and leaves
            // the tree unchanged.
            boolean result = items.add(clusterItem);
            if (result) {
                QuadTree tree = quadTree;
                Point point = clusterItem.point;
                Bounds treeBounds = tree.bounds;

                // Only points inside the tree's bounds are inserted.
                if (treeBounds.minX <= point.x && point.x <= treeBounds.maxX && treeBounds.minY <= point.y && point.y <= treeBounds.maxY) {
                    tree.insert(point.x, point.y, clusterItem);
                }
            }
            return result;
        }
    }

    @Override
    public final Set getClusters(float zoom) {
        int discreteZoom = (int) zoom;
        // Side of the search square in unit-square coordinates; at zoom 2 it is 100 / 4 / 256 =
        // 0.09765625, and each further zoom level halves it.
        double zoomSpecificSpan = getMinClusterSize() / Math.pow(2D, discreteZoom) / 256D;
        Set visitedCandidates = new HashSet();
        Set results = new HashSet();
        Map distanceToCluster = new HashMap();
        Map itemToCluster = new HashMap();
        ArrayList clusters = new ArrayList();
        synchronized (quadTree) {
            for (MarkerClusterItem clusterItem : (LinkedHashSet<MarkerClusterItem>) items) {
                if (visitedCandidates.contains(clusterItem)) {
                    continue;
                }

                Point point = clusterItem.point;
                double halfSpan = zoomSpecificSpan / 2;
                Bounds searchBounds = new Bounds(point.x - halfSpan, point.x + halfSpan, point.y - halfSpan, point.y + halfSpan);
                QuadTree tree = quadTree;
                ArrayList clusterItems = new ArrayList();
                tree.search(searchBounds, clusterItems);
                // A single hit is the seed alone, so the marker is returned unclustered.
                if (clusterItems.size() == 1) {
                    results.add(clusterItem);
                    visitedCandidates.add(clusterItem);
                    distanceToCluster.put(clusterItem, Double.valueOf(0.0D));
                } else {
                    StaticCluster cluster = new StaticCluster(clusterItem.marker.getPosition());
                    clusters.add(cluster);

                    for (MarkerClusterItem markerCP : (ArrayList<MarkerClusterItem>) clusterItems) {
                        Double existDistance = (Double) distanceToCluster.get(markerCP);
                        Point point2 = markerCP.point;
                        Point point3 = clusterItem.point;
                        // Squared distance is enough because it is only compared, never reported.
                        double distance = (point2.x - point3.x) * (point2.x - point3.x) + (point2.y - point3.y) * (point2.y - point3.y);
                        // An item already claimed moves only when this seed is at least as near,
                        // leaving its previous cluster; otherwise it stays where it is.
                        if (existDistance != null) {
                            if (existDistance.doubleValue() >= distance) {
                                ((StaticCluster) itemToCluster.get(markerCP)).getItems().remove(markerCP.marker);
                            } else {
                                continue;
                            }
                        }
                        distanceToCluster.put(markerCP, Double.valueOf(distance));
                        cluster.getItems().add(markerCP.marker);
                        itemToCluster.put(markerCP, cluster);
                    }

                    // Every item in the square is marked visited, so none of them later seeds its
                    // own cluster, though a later seed's search can still claim them.
                    visitedCandidates.addAll(clusterItems);
                }
            }
        }
        // Clusters enter the hash set only after all moves are done, since a StaticCluster's hash
        // depends on its items.
        results.addAll(clusters);
        return results;
    }

    @Override
    public final void clear() {
        // Resets the tree by dropping its children and clearing the root's items.
        synchronized (quadTree) {
            items.clear();
            QuadTree tree = quadTree;
            tree.children = null;
            if (tree.items != null) {
                tree.items.clear();
            }
        }
    }

    @Override
    public final int getMinClusterSize() {
        return minClusterSize;
    }
}
