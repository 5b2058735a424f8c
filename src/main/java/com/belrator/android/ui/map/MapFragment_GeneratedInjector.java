package com.belrator.android.ui.map;

/** Injector of MapFragment that the generated fragment component implements. */
public interface MapFragment_GeneratedInjector {
    void injectMapFragment(MapFragment fragment);
}
