// Stand-in for the camera library's exposure state, which is not served here; nothing of it is called.
package androidx.camera.core.impl;

public final class e0_2 {
}
