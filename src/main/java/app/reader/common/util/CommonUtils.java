/*
 * Static helpers that show or hide the soft keyboard for a view, and test whether the app is built
 * debuggable.
 */
package app.reader.common.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.tencent.mars.xlog.Log;

public class CommonUtils {
    /**
     * Does nothing for a null view or context. Focus and showSoftInput run later from the view's
     * message queue, not during this call.
     */
    public static void showKeyboard(final EditText editText) {
        if (editText != null && editText.getContext() != null) {
            editText.post(new Runnable() {
                @Override
                public void run() {
                    InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService("input_method");
                    if (imm != null) {
                        editText.requestFocus();
                        imm.showSoftInput(editText, 0);
                    }
                }
            });
        }
    }

    /**
     * Hides the keyboard bound to the view's window token, and ignores a null view or context.
     */
    public static void hideKeyboard(View view) {
        if (view != null && view.getContext() != null) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService("input_method");
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * Bit value 2 of ApplicationInfo.flags is FLAG_DEBUGGABLE. Any exception, such as one from a
     * null context, gives false.
     */
    public static boolean isApkDebugable2(Context context) {
        try {
            if ((context.getApplicationInfo().flags & 2) != 0) {
                return true;
            }
            return false;
        } catch (Exception e) {
            Log.e("CommonUtils", "isApkDebugable()...", e);
            return false;
        }
    }
}
