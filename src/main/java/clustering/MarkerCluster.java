package clustering;

import com.google.android.gms.maps.model.LatLng;

import java.util.Collection;

/**
 * A group of markers shown as one at its position.
 */
public interface MarkerCluster {

    int getSize();

    Collection getItems();

    LatLng getPosition();
}
