/*
 * Reads a cached feed entrance file from disk and reports the text through a LoadDiskDataListener.
 * run reports failure with null when external storage is not mounted or the text read is null or
 * empty, and otherwise passes the raw text to onLoadSucess; callbacks run on whatever thread
 * executes run.
 */
package com.qq.reader.module.feed.loader;

import android.os.Environment;
import android.text.TextUtils;

import com.qq.reader.core.readertask.tasks.ReaderIOTask;
import com.qq.reader.common.utils.NetworkUtil;
import com.qq.reader.module.bookstore.qnative.storage.disk.LoadDiskDataListener;

public class FeedLoadEntranceDiskDataTask extends ReaderIOTask {
    private LoadDiskDataListener listener;
    private String filePath;

    public FeedLoadEntranceDiskDataTask(String path, LoadDiskDataListener listener) {
        this.listener = listener;
        this.filePath = path;
    }

    @Override
    public void run() {
        super.run();
        // Checked first so no read is attempted without mounted external storage.
        if (!Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
            listener.onLoadFailed(null);
            return;
        }
        String jsonText = NetworkUtil.readFileText(filePath);
        if (TextUtils.isEmpty(jsonText)) {
            listener.onLoadFailed(null);
        } else {
            listener.onLoadSucess(jsonText);
        }
    }
}
