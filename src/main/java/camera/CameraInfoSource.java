/*
 * Supplies an e0_2 exposure state, a timestamp and rotation degrees.
 */
package camera;

import androidx.camera.core.impl.e0_2;

public interface CameraInfoSource {

    e0_2 getExposureState();

    long getTimestamp();

    int getRotationDegrees();
}
