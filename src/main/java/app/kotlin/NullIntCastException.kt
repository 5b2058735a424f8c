/*
 * A ClassCastException with a fixed message for a null cast to Int.
 */
package app.kotlin

public class NullIntCastException : ClassCastException("null cannot be cast to non-null type kotlin.Int")
