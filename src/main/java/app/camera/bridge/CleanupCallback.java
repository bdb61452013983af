/*
 * Implements a single Callback that runs one of three cleanup actions chosen by mode, using X and
 * Y as the objects to act on. Mode 0 releases a surface pair. Mode 1 closes a camera stream and
 * releases its output surface. Any other mode pushes activity state to a bridge after a
 * configuration change.
 */
package app.camera.bridge;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.SurfaceTexture;
import android.view.Surface;

import camera.CloseEvent;
import camera.SurfaceEvent;
import checks.Checks;
import layout.ComponentHost;
import processing.CameraSession;
import processing.CameraStream;
import processing.CaptureController;
import util.Callback;
import window.ActivityBridge;

public final class CleanupCallback implements Callback {
    /**
     * Their runtime types depend on mode, and accept casts them without checks, so a mismatched
     * pair throws ClassCastException.
     */
    public final Object X;
    public final Object Y;
    // Selects which cleanup action accept performs.
    public final int mode;

    public CleanupCallback(Object x, Object y, int mode) {
        this.mode = mode;
        X = x;
        Y = y;
    }

    @Override
    public void accept(Object obj) {
        switch (mode) {
            case 0:
                SurfaceEvent event = (SurfaceEvent) obj;
                Surface surface = (Surface) X;
                // Releases the Surface in X first, then the SurfaceTexture in Y.
                surface.release();
                ((SurfaceTexture) Y).release();
                break;

            case 1:
                CloseEvent closeEvent = (CloseEvent) obj;
                CameraSession session = (CameraSession) X;
                CameraStream stream = (CameraStream) Y;
                stream.close();
                // Removing the stream's entry means a repeated close finds null and skips the
                // controller release.
                Surface removedSurface = session.outputSurfaces.remove(stream);
                if (removedSurface != null) {
                    CaptureController controller = session.captureController;
                    controller.checkReady(true);
                    controller.checkThread();
                    controller.releaseSurface(removedSurface, true);
                }
                break;

            default:
                Configuration newConfig = (Configuration) obj;
                ComponentHost host = (ComponentHost) X;
                Checks.requireParameter(host, "this$0");
                Activity activity = (Activity) Y;
                Checks.requireParameter(activity, "$activity");
                ActivityBridge bridge = host.activityBridge;
                // With no bridge attached, the configuration change is ignored.
                if (bridge != null) {
                    bridge.notifyChanged(activity, host.collectState(activity));
                }
                break;
        }
    }
}
