/*
 * Serializable wrapper that carries the city list into CityDialogFragment's arguments.
 */
package com.belrator.android.base;

import java.io.Serializable;
import java.util.List;

public final class CityListHolder implements Serializable {
    public List cities;
}
