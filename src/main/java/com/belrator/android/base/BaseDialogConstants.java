/*
 * Declares an empty final class with no fields or methods.
 */
package com.belrator.android.base;

public final class BaseDialogConstants {
}
