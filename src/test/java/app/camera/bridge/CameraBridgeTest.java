/*
 * Robolectric tests of CameraInfoBridge and CleanupCallback. Each CleanupCallback is built from
 * two objects and a mode number, then fed the event its case needs: a SurfaceEvent with a surface
 * and its texture, CloseEvents with a session and stream, or Configurations with a host and
 * activity.
 */
package app.camera.bridge;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.*;
import android.view.Surface;

import androidx.camera.core.impl.e0_2;
import androidx.camera.core.impl.n_2;

import camera.*;
import layout.ComponentHost;
import processing.*;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class CameraBridgeTest {

    @Test
    public void cameraInfoBridgeForwardsExposureAndTimestamp() {
        e0_2 exposure = new e0_2();
        // Expects the bridge to hand back the exposure object and the timestamp 42 given to n_2
        // unchanged, and to report 0 degrees of rotation.
        CameraInfoBridge bridge = new CameraInfoBridge(new n_2(exposure, 42L));
        assertSame(exposure, bridge.getExposureState());
        assertEquals(42L, bridge.getTimestamp());
        assertEquals(0, bridge.getRotationDegrees());
    }

    @Test
    public void surfaceIsReleasedBeforeItsTexture() {
        // One-element arrays let the anonymous texture and the test body share values, since
        // captured locals must be effectively final.
        Surface[] surface = new Surface[1];
        boolean[] validAtTextureRelease = {true};
        SurfaceTexture texture = new SurfaceTexture(1) {
            @Override
            public void release() {
                // Records whether the surface was still valid when the texture was released; false
                // means the surface was released first.
                validAtTextureRelease[0] = surface[0].isValid();
            }
        };
        surface[0] = new Surface(texture);
        new CleanupCallback(surface[0], texture, 0).accept(new SurfaceEvent());
        assertFalse(validAtTextureRelease[0]);
    }

    @Test
    public void streamCloseReleasesItsSurfaceOnceAndNeedsAReadyController() {
        Surface surface = new Surface(new SurfaceTexture(1));
        CameraStream stream = new CameraStream();
        CameraSession session = new CameraSession(new HashMap<>(), new CaptureController());
        session.captureController.surfaces.add(surface);
        session.outputSurfaces.put(stream, surface);
        CleanupCallback close = new CleanupCallback(session, stream, 1);
        // The controller starts out not ready, so this first close must throw.
        assertThrows(IllegalStateException.class, () -> close.accept(new CloseEvent()));

        // Putting the pair again is harmless if it is still there, because the map keeps one entry
        // per stream.
        session.outputSurfaces.put(stream, surface);
        session.captureController.ready = true;
        close.accept(new CloseEvent());
        // A successful close marks the stream closed, empties both the map and the controller's
        // surface set, and releases the surface.
        assertTrue(stream.closed && session.outputSurfaces.isEmpty() && session.captureController.surfaces.isEmpty());
        assertFalse(surface.isValid());
        // The repeated close finds no entry, so the controller, no longer ready, is not reached.
        session.captureController.ready = false;
        close.accept(new CloseEvent());
    }

    @Test
    public void configurationChangePushesWindowBoundsToTheBridge() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ComponentHost host = new ComponentHost();
        CleanupCallback callback = new CleanupCallback(host, activity, 2);
        // No bridge is attached yet, and this call must still complete.
        callback.accept(new Configuration());
        Rect[] seen = new Rect[1];
        // The lambda keeps the bounds only when the changed activity is the test's own activity.
        host.activityBridge = (changed, bounds) -> seen[0] = changed == activity ? bounds : null;
        callback.accept(new Configuration());
        assertFalse(seen[0].isEmpty());
        // A null host must make accept throw NullPointerException.
        NullPointerException noHost = assertThrows(NullPointerException.class,
                () -> new CleanupCallback(null, activity, 2).accept(new Configuration()));
        assertTrue(noHost.getMessage().contains("this$0"));
    }
}
