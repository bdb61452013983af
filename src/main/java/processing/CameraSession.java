/*
 * Pairs a map from each camera stream to its output Surface with the capture controller. Only the
 * references are final; the map's contents can change.
 */
package processing;

import android.view.Surface;

import java.util.Map;

public class CameraSession {

    public final Map<CameraStream, Surface> outputSurfaces;
    public final CaptureController captureController;

    public CameraSession(Map<CameraStream, Surface> outputSurfaces, CaptureController captureController) {
        this.outputSurfaces = outputSurfaces;
        this.captureController = captureController;
    }
}
