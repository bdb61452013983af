/*
 * Memberless marker type passed to CleanupCallback.accept in the surface release test.
 */
package camera;

public final class SurfaceEvent {
}
