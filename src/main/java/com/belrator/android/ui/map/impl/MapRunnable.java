/*
 * Wraps one of two GoogleMapImpl zoom-out actions as a Runnable: kind 0 runs zoomOutStoreMarkers,
 * and any other kind runs zoomOutPPMarkers on the same mapImpl.
 */
package com.belrator.android.ui.map.impl;

/**
 * Runs one of two GoogleMapImpl actions, selected by kind.
 */
public final class MapRunnable implements Runnable {
    public final GoogleMapImpl mapImpl;
    public final int kind;

    public MapRunnable(GoogleMapImpl mapImpl, int kind) {
        this.kind = kind;
        this.mapImpl = mapImpl;
    }

    @Override
    public void run() {
        switch(kind) {
            case 0:
                GoogleMapImpl.zoomOutStoreMarkers(mapImpl);
                break;
            default:
                GoogleMapImpl.zoomOutPPMarkers(mapImpl);
                break;
        }
    }
}
