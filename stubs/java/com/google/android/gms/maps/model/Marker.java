// Stand-in for Google Maps' Marker (Play services maps are not served): a placed marker with its
// id, position, title and tag. Nothing is drawn.
package com.google.android.gms.maps.model;

public final class Marker {
    private final String id;
    private final LatLng position;
    private final String title;
    private Object tag;

    Marker(String id, MarkerOptions options) {
        this.id = id;
        this.position = options.getPosition();
        this.title = options.getTitle();
    }

    public String getId() { return id; }
    public LatLng getPosition() { return position; }
    public String getTitle() { return title; }
    public Object getTag() { return tag; }
    public void setTag(Object tag) { this.tag = tag; }

    /** Used by the map stand-in to create its markers. */
    public static Marker create(String id, MarkerOptions options) {
        return new Marker(id, options);
    }
}
