package com.qq.reader.cservice.download.app;

import android.content.Context;

import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderDownloadTask;
import com.qq.reader.core.readertask.tasks.ReaderDownloadTaskListener;
import com.qq.reader.pluginmodule.utils.common.AppUtils;
import com.tencent.mars.xlog.Log;

/**
 * Downloads the app's new APK to apkPath as soon as it is made and opens the system installer
 * when the file is there.
 */
public class ReaderDownloadAppTask extends ReaderDownloadTask {

    public ReaderDownloadAppTask(final Context context, final String apkPath, String url) {
        super(context, apkPath, url);
        mStrongRefListener = new ReaderDownloadTaskListener() {
            @Override
            public void onDone(boolean isSussess) {
                Log.i("ReaderDownloadAppTask", "apk download done: " + isSussess);
                if (isSussess) {
                    AppUtils.doAPKInstall(context, apkPath);
                }
            }
        };
        ReaderTaskHandler.getInstance().addTask(this);
    }
}
