/*
 * Memberless marker type that the camera tests pass to CleanupCallback.accept.
 */
package camera;

public final class CloseEvent {
}
