package com.qq.reader.common.inkscreen;

/**
 * Brings the ink screen in line with the user's choice when the app starts.
 */
public class InkScreenStatusSyncHelper {
    private static final InkScreenStatusSyncHelper INSTANCE = new InkScreenStatusSyncHelper();

    public static InkScreenStatusSyncHelper getInstance() {
        return INSTANCE;
    }

    public void syncStatus() {
        InkScreenConfig.setTemporaryCloseInkScreen(false);
        if (InkScreenConfig.isInkScreenEnabled()) {
            InkScreenManager.getInstance().open();
        } else {
            InkScreenManager.getInstance().onlyClose();
        }
    }
}
