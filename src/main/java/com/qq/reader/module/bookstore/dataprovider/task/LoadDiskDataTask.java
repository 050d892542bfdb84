/*
 * Reads a provider's cached response file on an IO task, parses it into the provider and reports
 * the outcome once, after all loading steps. The constructor's loadExpiredData flag picks both the
 * acceptance rule and which of the two listeners is told. Listeners are set after construction and
 * before run; a listener left null gets no report.
 */
package com.qq.reader.module.bookstore.dataprovider.task;

import app.bookstore.dataitem.BaseDataProvider;

import com.qq.reader.core.readertask.tasks.ReaderIOTask;
import com.qq.reader.core.utils.FileUtils;
import com.tencent.mars.xlog.Log;

import java.io.File;

/**
 * Fills a provider from its cached response file. Fresh data is only taken while the provider is
 * not expired; when loading expired data (the fallback after a network failure) any cached data is
 * taken. The outcome goes to the matching listener.
 */
public class LoadDiskDataTask extends ReaderIOTask {

    private static final String TAG = "LoadDiskDataTask";

    private final BaseDataProvider mProvider;
    private final File mFile;
    private final boolean mLoadExpiredData;
    private LoadDataListener mLoadDataListener;
    private LoadExpiredDataListener mLoadExpiredDataListener;

    public LoadDiskDataTask(BaseDataProvider provider, File file, boolean loadExpiredData) {
        mProvider = provider;
        mFile = file;
        mLoadExpiredData = loadExpiredData;
    }

    public void setLoadDataListener(LoadDataListener listener) {
        mLoadDataListener = listener;
    }

    public void setLoadExpiredDataListener(LoadExpiredDataListener listener) {
        mLoadExpiredDataListener = listener;
    }

    @Override
    public void run() {
        super.run();
        boolean ok = false;
        try {
            // A null or missing file leaves ok false, so the matching failed callback still fires.
            if (mFile != null && mFile.exists()) {
                mProvider.parseResponse(FileUtils.readFile(mFile));
                // parseResponse always runs before the expiry check. For example, an expired
                // provider with loadExpiredData false gives ok false: loadData is skipped and
                // onLoadDiskDataFailed is called, even though the provider already holds the
                // parsed response.
                ok = mLoadExpiredData || !mProvider.isExpired();
                if (ok) {
                    mProvider.loadData();
                }
            }
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
            // Any exception from reading, parsing or loadData counts as failure, even if ok had
            // already been set true.
            ok = false;
        }
        // Only the listener for the current mode is called; the other listener set on this task is
        // ignored for this run.
        if (mLoadExpiredData) {
            if (mLoadExpiredDataListener != null) {
                if (ok) {
                    mLoadExpiredDataListener.onLoadDiskExpiredDataSuccess(mProvider);
                } else {
                    mLoadExpiredDataListener.onLoadDiskExpiredDataFailed(mProvider);
                }
            }
        } else if (mLoadDataListener != null) {
            if (ok) {
                mLoadDataListener.onLoadDiskDataSuccess(mProvider);
            } else {
                mLoadDataListener.onLoadDiskDataFailed(mProvider);
            }
        }
    }

    public interface LoadDataListener {
        void onLoadDiskDataSuccess(BaseDataProvider provider);

        void onLoadDiskDataFailed(BaseDataProvider provider);
    }

    public interface LoadExpiredDataListener {
        void onLoadDiskExpiredDataSuccess(BaseDataProvider provider);

        void onLoadDiskExpiredDataFailed(BaseDataProvider provider);
    }
}
