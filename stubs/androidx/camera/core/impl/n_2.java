// Stand-in for the camera library's camera info, which is not served here.
package androidx.camera.core.impl;

public final class n_2 {

    private final e0_2 exposureState;
    private final long timestamp;

    public n_2(e0_2 exposureState, long timestamp) {
        this.exposureState = exposureState;
        this.timestamp = timestamp;
    }

    public e0_2 b() {
        return exposureState;
    }

    public long c() {
        return timestamp;
    }
}
