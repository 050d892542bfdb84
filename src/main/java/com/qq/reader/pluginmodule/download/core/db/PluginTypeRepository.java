/*
 * Wraps the plugin-type DAO behind one lazily built instance. Unlike PluginRepository, reads and
 * single writes run on the calling thread. Reads log failures and return null, while
 * addAllPluginType, deletePluginTypeData and clearAll let exceptions reach the caller. Only
 * refreshAllPluginType goes to the background pool, and it reports back on the UI thread through
 * PluginDbCallback.
 */
package com.qq.reader.pluginmodule.download.core.db;

import com.qq.reader.pluginmodule.download.core.db.dao.pluginType.PluginTypeDBCreater;
import com.qq.reader.pluginmodule.download.core.db.dao.pluginType.PluginTypeDao;
import com.qq.reader.pluginmodule.download.core.db.dao.pluginType.PluginTypeDao_Impl;
import com.qq.reader.pluginmodule.download.model.PluginTypeData;
import com.qq.reader.pluginmodule.utils.ThreadUtil;
import com.tencent.mars.xlog.Log;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PluginTypeRepository {

    public static final String TAG = "PluginTypeRepository";

    private static volatile PluginTypeRepository sInstance;

    private final PluginTypeDao mPluginTypeDao;

    private ExecutorService mExecutor;

    public static PluginTypeRepository getInstance() {
        if (sInstance == null) {
            synchronized (PluginTypeRepository.class) {
                if (sInstance == null) {
                    sInstance = new PluginTypeRepository();
                }
            }
        }

        return sInstance;
    }

    private PluginTypeRepository() {
        mPluginTypeDao = new PluginTypeDao_Impl(PluginTypeDBCreater.getPluginDatabase());
        // Three threads, so two refreshes submitted close together may run at the same time, and
        // their delete and insert steps are not ordered against each other.
        mExecutor = Executors.newFixedThreadPool(3);
    }

    public List<PluginTypeData> getAllPluginType() {
        try {
            return mPluginTypeDao.getAllPluginType();
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
        }

        return null;
    }

    public PluginTypeData getPluginByType(String typeId) {
        try {
            return mPluginTypeDao.getPluginByType(typeId);
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
        }

        return null;
    }

    /**
     * The lock orders this only against clearAll. The DAO inserts the whole list in one
     * transaction, so one conflicting row aborts all of it and throws to the caller.
     */
    public synchronized void addAllPluginType(List<PluginTypeData> typeData) {
        mPluginTypeDao.insertPluginTypeDatas(typeData);
    }

    /**
     * Matches the row by its _id alone; an object whose id is null deletes nothing.
     */
    public void deletePluginTypeData(PluginTypeData data) {
        mPluginTypeDao.deletePluginTypeData(data);
    }

    public synchronized void clearAll () {
        mPluginTypeDao.deleteAll();
    }

    public void refreshAllPluginType(List<PluginTypeData> newPluginTypeData, PluginDbCallback callback) {
        mExecutor.execute(() -> {
            try {
                mPluginTypeDao.deleteAll();
                mPluginTypeDao.insertPluginTypeDatas(newPluginTypeData);

                if (callback != null) {
                    ThreadUtil.runOnUiThread(callback::onSuccess);
                }
            } catch (Exception e) {
                Log.printErrStackTrace(TAG, e, null, null);

                if (callback != null) {
                    ThreadUtil.runOnUiThread(callback::onFail);
                }
            }
        });
    }
}
