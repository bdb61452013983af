/*
 * Stream whose close only sets closed; repeated closes leave it true.
 */
package processing;

public class CameraStream {

    public boolean closed;

    public void close() {
        closed = true;
    }
}
