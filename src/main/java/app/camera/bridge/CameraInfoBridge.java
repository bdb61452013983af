/*
 * Adapts an n_2 camera info object to CameraInfoSource by forwarding the exposure state to its b
 * method and the timestamp to its c method.
 */
package app.camera.bridge;

import camera.CameraInfoSource;

import androidx.camera.core.impl.e0_2;
import androidx.camera.core.impl.n_2;

public final class CameraInfoBridge implements CameraInfoSource {

    public final n_2 cameraInfo;

    public CameraInfoBridge(n_2 cameraInfo) {
        this.cameraInfo = cameraInfo;
    }

    @Override
    public e0_2 getExposureState() {
        return cameraInfo.b();
    }

    @Override
    public long getTimestamp() {
        return cameraInfo.c();
    }

    @Override
    public int getRotationDegrees() {
        // Always reports zero rotation, without consulting cameraInfo.
        return 0;
    }
}
