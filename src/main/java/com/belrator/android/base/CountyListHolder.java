/*
 * Serializable wrapper that carries a county list inside fragment arguments.
 */
package com.belrator.android.base;

import java.io.Serializable;
import java.util.List;

public final class CountyListHolder implements Serializable {
    public List counties;
}
