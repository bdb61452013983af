/*
 * Returns an activity's current window bounds from its WindowManager, and holds an optional
 * ActivityBridge.
 */
package layout;

import android.app.Activity;
import android.graphics.Rect;

import window.ActivityBridge;

public class ComponentHost {

    // Null until a caller attaches one.
    public ActivityBridge activityBridge;

    public Rect collectState(Activity activity) {
        return activity.getWindowManager().getCurrentWindowMetrics().getBounds();
    }
}
