/*
 * An immutable map marker that holds a position, a title and a snippet. The constructor rejects
 * null for each of the three, so every getter returns a non-null value.
 */
package com.belrator.android.ui.map;

import com.google.android.gms.maps.model.LatLng;

import kotlin.jvm.internal.Intrinsics;

public final class ClusterMarker {
    private final LatLng position;
    private final String snippet;
    private final String title;

    public ClusterMarker(LatLng latLng, String title, String snippet) {
        // The checks report the property name, so a null latLng fails with the name position.
        Intrinsics.checkNotNullParameter(latLng, "position");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(snippet, "snippet");
        this.position = latLng;
        this.title = title;
        this.snippet = snippet;
    }

    public final LatLng getPosition() {
        return this.position;
    }

    public final String getSnippet() {
        return this.snippet;
    }

    public final String getTitle() {
        return this.title;
    }
}
