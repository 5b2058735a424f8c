/*
 * Forwards all four ClusterAlgorithm operations unchanged to a wrapped CachedClusterAlgorithm.
 * Callers therefore get its cached results, its cache invalidation on add and clear, and its
 * background prefetch of neighboring zoom levels.
 */
package app.map.cluster;

import algorithm.BaseAlgorithm;

import com.belrator.android.ui.map.ClusterMarker;

import java.util.Set;

public final class ClusterAlgorithmDelegate extends BaseAlgorithm {

    public ClusterAlgorithmDelegate(CachedClusterAlgorithm delegate) {
        super(3);
        this.delegate = delegate;
    }

    @Override
    public final boolean add(ClusterMarker markerItem) {
        return delegate.add(markerItem);
    }

    @Override
    public final Set getClusters(float zoom) {
        return delegate.getClusters(zoom);
    }

    @Override
    public final void clear() {
        delegate.clear();
    }

    @Override
    public final int getMinClusterSize() {
        return delegate.getMinClusterSize();
    }

    public final ClusterAlgorithm delegate;
}
