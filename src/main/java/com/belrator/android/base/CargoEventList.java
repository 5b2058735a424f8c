/*
 * Serializable holder for a raw, untyped list of cargo events.
 */
package com.belrator.android.base;

import java.io.Serializable;
import java.util.List;

public final class CargoEventList implements Serializable {

    public List cargoEvents;

}
