/*
 * Shows or hides the soft keyboard for a given view. Both methods return without action when the
 * view or its context is null.
 */
package com.qq.reader.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class CommonUtils {
    public static void showSoftInput(EditText editText) {
        if (editText == null || editText.getContext() == null) {
            return;
        }
        // Posting runs the request from the view's message queue after the current work. Focus is
        // requested first because the input method shows for the focused view.
        editText.post(new Runnable() {
            @Override
            public void run() {
                InputMethodManager manager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (manager != null) {
                    editText.requestFocus();
                    manager.showSoftInput(editText, 0);
                }
            }
        });
    }

    public static void hideSoftInputFromWindow(View view) {
        if (view == null || view.getContext() == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            // Uses the view's window token, so any view in that window can close the keyboard.
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
