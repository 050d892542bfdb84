/*
 * Wraps one system Toast built on the application context, so the toast holds no screen context;
 * show, cancel and setText all act on that same toast.
 */
package com.qq.reader.view;

import android.content.Context;
import android.widget.Toast;

/**
 * Short messages of the app, shown through the system toast.
 */
public class AppToast {

    public final Toast toast;

    public AppToast(Toast toast) {
        this.toast = toast;
    }

    public static AppToast makeText(Context context, CharSequence text, int duration) {
        return new AppToast(Toast.makeText(context.getApplicationContext(), text, duration));
    }

    /**
     * Resolves the string resource through the passed context, then delegates to the text
     * overload.
     */
    public static AppToast makeText(Context context, int resId, int duration) {
        return makeText(context, context.getResources().getText(resId), duration);
    }

    public void show() {
        toast.show();
    }

    public void cancel() {
        toast.cancel();
    }

    public void setText(CharSequence text) {
        toast.setText(text);
    }
}
