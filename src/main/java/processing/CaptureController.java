/*
 * Tracks a set of surfaces and a ready flag. Its guards throw IllegalStateException when the flag
 * differs from the expected value or when called off the thread that constructed it.
 */
package processing;

import android.view.Surface;

import java.util.HashSet;
import java.util.Set;

public class CaptureController {

    public final Set<Surface> surfaces = new HashSet<>();
    public boolean ready;
    /**
     * Captured at construction and compared by checkThread.
     */
    private final Thread owner = Thread.currentThread();

    public void checkReady(boolean expected) {
        if (ready != expected) {
            throw new IllegalStateException("ready is " + ready);
        }
    }

    public void checkThread() {
        if (Thread.currentThread() != owner) {
            throw new IllegalStateException("wrong thread");
        }
    }

    /**
     * With release false the caller still owns the Surface. Removing a surface that is not in the
     * set changes nothing.
     */
    public void releaseSurface(Surface surface, boolean release) {
        surfaces.remove(surface);
        if (release) {
            surface.release();
        }
    }
}
