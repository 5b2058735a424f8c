/*
 * Holds a MapMarkerManager and an insertion-ordered LinkedHashSet for listeners, created empty for
 * each instance.
 */
package app.map;

import java.util.LinkedHashSet;

public abstract class MapHostBase {

   public final MapMarkerManager host;
   public final LinkedHashSet listeners;

   public MapHostBase(MapMarkerManager googleMap) {
      this.host = googleMap;
      this.listeners = new LinkedHashSet();
   }
}
