/*
 * Finds the Activity behind a Context by unwrapping ContextWrapper layers one at a time.
 */
package app.bookstore.listing;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * 由Context找到所在的Activity
 */
public class ActivityUtil2 {

    /**
     * 沿ContextWrapper向上查找，找不到时返回null
     */
    public static Activity findActivity(Context context) {
        while (context != null) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            if (context instanceof ContextWrapper) {
                Context base = ((ContextWrapper) context).getBaseContext();
                // A wrapper whose base is itself would loop forever, so the search ends with null.
                if (base == context) {
                    return null;
                }
                context = base;
            } else {
                // A Context that is neither an Activity nor a wrapper has no base to follow, so
                // the result is null.
                return null;
            }
        }
        return null;
    }
}
