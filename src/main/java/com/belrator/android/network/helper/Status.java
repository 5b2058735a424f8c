/*
 * Two-state outcome, SUCCESS or ERROR, with no other data.
 */
package com.belrator.android.network.helper;

public enum Status {
    SUCCESS,
    ERROR
}
