package app.map;

import inappviews.ClusterItemIndex;

import java.util.LinkedHashSet;

public abstract class MapHostBase {

   public final ClusterItemIndex host;
   /**
    * A LinkedHashSet keeps listeners unique and in the order they were added.
    */
   public final LinkedHashSet listeners;

   public MapHostBase(ClusterItemIndex googleMap) {
      this.host = googleMap;
      this.listeners = new LinkedHashSet();
   }
}
