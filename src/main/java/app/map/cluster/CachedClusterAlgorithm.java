/*
 * Caches the cluster sets of a DistanceClusterAlgorithm in an LRU cache keyed by whole zoom level.
 * After each lookup it schedules background computation of the levels just above and below when
 * those are not cached. A successful add and every clear empty the cache.
 */
package app.map.cluster;

import algorithm.BaseAlgorithm;

import androidx.collection.LruCache;

import com.belrator.android.ui.map.ClusterMarker;

import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class CachedClusterAlgorithm extends BaseAlgorithm {

    public CachedClusterAlgorithm(DistanceClusterAlgorithm delegate) {
        super(3);
        this.delegate = delegate;
    }

    @Override
    public final boolean add(ClusterMarker markerItem) {
        boolean result = delegate.add(markerItem);
        if (result) {
            // A new marker makes every cached cluster set stale, so all levels are dropped; a
            // rejected duplicate keeps the cache.
            cache.evictAll();
        }
        return result;
    }

    @Override
    public final Set getClusters(float zoom) {
        // Zoom is truncated toward zero, so 7.9 reads level 7 and prefetches 8 and 6.
        int discrete = (int) zoom;
        Set result = getClustersForZoom(discrete);

        int nextIndex = discrete + 1;
        if (cache.get(nextIndex) == null) {
            executor.execute(new ClusterTask(nextIndex, 0, this));
        }

        int prevIndex = discrete - 1;
        if (cache.get(prevIndex) == null) {
            executor.execute(new ClusterTask(prevIndex, 0, this));
        }

        return result;
    }

    @Override
    public final void clear() {
        delegate.clear();
        cache.evictAll();
    }

    @Override
    public final int getMinClusterSize() {
        return delegate.getMinClusterSize();
    }

    public final Set getClustersForZoom(int index) {
        lock.readLock().lock();
        // The read lock serves the fast path. On a miss the write lock is taken and the cache
        // rechecked, so a prefetch task and the caller racing on one level do not both compute it.
        Set cached = (Set) cache.get(index);
        lock.readLock().unlock();

        if (cached == null) {
            lock.writeLock().lock();
            try {
                cached = (Set) cache.get(index);
                if (cached == null) {
                    cached = delegate.getClusters(index);
                    cache.put(index, cached);
                }
            } finally {
                lock.writeLock().unlock();
            }
        }

        return cached;
    }

    public final ClusterAlgorithm delegate;
    /**
     * Holds at most five zoom levels, since androidx LruCache counts each entry as size one by
     * default.
     */
    public final LruCache cache = new LruCache(5);
    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    public final ExecutorService executor;

    {
        executor = Executors.newCachedThreadPool();
    }
}
