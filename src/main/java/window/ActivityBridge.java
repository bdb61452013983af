package window;

import android.app.Activity;
import android.graphics.Rect;

/** The library's caller implements it. */
public interface ActivityBridge {

    void notifyChanged(Activity activity, Rect bounds);
}
