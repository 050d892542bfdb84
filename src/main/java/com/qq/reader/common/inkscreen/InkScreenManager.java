package com.qq.reader.common.inkscreen;

import android.content.Context;
import android.content.Intent;

import com.qq.reader.core.BaseApplication;
import com.tencent.mars.xlog.Log;

/**
 * Switches the device's ink screen (on devices that have one) for reading. The system is asked
 * by broadcast; the state the app asked for is kept here.
 */
public class InkScreenManager {
    private static final String TAG = "InkScreenManager";
    /** System feature of devices with an ink screen. */
    public static final String FEATURE_INK_SCREEN = "com.huawei.hardware.inkscreen";
    public static final String ACTION_INK_SCREEN = "com.huawei.inkscreen.action.SWITCH";
    public static final String EXTRA_OPEN = "open";

    private static final InkScreenManager INSTANCE = new InkScreenManager();

    private Boolean supported;
    private boolean open;

    public static InkScreenManager getInstance() {
        return INSTANCE;
    }

    private Context context() {
        return BaseApplication.Companion.getINSTANCE();
    }

    public synchronized boolean isSupported() {
        if (supported == null) {
            try {
                supported = context().getPackageManager().hasSystemFeature(FEATURE_INK_SCREEN);
            } catch (Exception e) {
                supported = false;
            }
        }
        return supported;
    }

    public synchronized boolean isOpen() {
        return open;
    }

    public synchronized void open() {
        if (!isSupported() || open) {
            return;
        }
        open = true;
        send(true);
    }

    /**
     * Closes the ink screen without changing what the user chose.
     */
    public synchronized void onlyClose() {
        if (!isSupported() || !open) {
            return;
        }
        open = false;
        send(false);
    }

    private void send(boolean openScreen) {
        try {
            Intent intent = new Intent(ACTION_INK_SCREEN);
            intent.putExtra(EXTRA_OPEN, openScreen);
            intent.putExtra("package", context().getPackageName());
            context().sendBroadcast(intent);
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
        }
    }
}
