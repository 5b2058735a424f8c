package algorithm;

import app.map.cluster.ClusterAlgorithm;

/**
 * Base of the map's clustering algorithms. Each passes its kind (3, the distance-based kind) up.
 */
public abstract class BaseAlgorithm implements ClusterAlgorithm {

    public final int kind;

    public BaseAlgorithm(int kind) {
        this.kind = kind;
    }
}
