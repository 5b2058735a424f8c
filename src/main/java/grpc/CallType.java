/*
 * Defines three call modes, BLOCKING, FUTURE and ASYNC, as plain constants with no fields or
 * behavior.
 */
package grpc;

public enum CallType {
    BLOCKING,
    FUTURE,
    ASYNC
}
