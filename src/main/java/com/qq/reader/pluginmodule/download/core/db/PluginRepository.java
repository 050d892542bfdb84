/*
 * Wraps the plugin DAO behind one lazily built, process-wide instance. Reads call the DAO directly
 * under the instance lock. They log any exception and return null instead of throwing, so callers
 * must treat null as a failed read rather than an empty result. Writes go to one background
 * thread, so they run one at a time in the order they were submitted. refreshAllPlugin reports its
 * outcome through PluginDbCallback on the UI thread.
 */
package com.qq.reader.pluginmodule.download.core.db;

import com.qq.reader.pluginmodule.download.core.db.dao.pluginData.PluginDBCreater;
import com.qq.reader.pluginmodule.download.core.db.dao.pluginData.PluginDao;
import com.qq.reader.pluginmodule.download.core.db.dao.pluginData.PluginDao_Impl;
import com.qq.reader.pluginmodule.download.handle.IPluginDatabaseUpdate;
import com.qq.reader.pluginmodule.download.model.PluginData;
import com.qq.reader.pluginmodule.utils.ThreadUtil;
import com.tencent.mars.xlog.Log;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Store for plugin rows. Reads run and block on the calling thread. Writes are queued on a
 * single thread and return at once.
 */
public class PluginRepository implements IPluginDatabaseUpdate {

    public static final String TAG = "PluginRepository";

    /**
     * Volatile so that the double-checked lock in getInstance never hands out a partly built
     * instance.
     */
    private static volatile PluginRepository sInstance;

    private final PluginDao mPluginDao;

    /**
     * A single worker thread; every write and refresh below shares it, and that is what keeps them
     * ordered.
     */
    private ExecutorService mExecutor;

    public static PluginRepository getInstance() {
        if (sInstance == null) {
            synchronized (PluginRepository.class) {
                if (sInstance == null) {
                    sInstance = new PluginRepository();
                }
            }
        }

        return sInstance;
    }

    private PluginRepository() {
        mPluginDao = new PluginDao_Impl(PluginDBCreater.getPluginDatabase());
        mExecutor = Executors.newSingleThreadExecutor();
    }

    /**
     * Holds the instance lock while reading, so reads from several threads run one at a time; a
     * failure gives the caller null.
     */
    public synchronized List<PluginData> getAllPlugin(){
        try {
            return mPluginDao.getAllPlugin();
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
        }

        return null;
    }

    public synchronized List<PluginData> getPluginByType(String pluginType) {
        try {
            return mPluginDao.getPluginByType(pluginType);
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
        }

        return null;
    }

    public synchronized PluginData getPluginById(String id) {
        try {
            return mPluginDao.getPluginById(id);
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
        }

        return null;
    }

    /**
     * synchronized only covers queuing. The insert runs later on the pool, so a read made right
     * after may not see the rows. Writes queued one after another run in the order they were
     * queued.
     */
    public synchronized void addPlugins(List<PluginData> pluginDataList) {
        mExecutor.execute(() -> {
            try {
                mPluginDao.insertPlugins(pluginDataList);
            } catch (Exception e) {
                Log.printErrStackTrace(TAG, e, null, null);
            }
        });
    }

    /**
     * Queues one insert. Any exception, such as a key conflict, is logged on the worker thread and
     * never reaches the caller.
     */
    public synchronized  void addPlugin(PluginData newPlugin) {
        mExecutor.execute(() -> {
            try {
                mPluginDao.insertPlugin(newPlugin);
            } catch (Exception e) {
                Log.printErrStackTrace(TAG, e, null, null);
            }
        });
    }

    /**
     * The caller gets no signal when the row is written or if the update fails.
     */
    @Override
    public synchronized  void updatePlugin(final PluginData plugin) {
        mExecutor.execute(() -> {
            try {
                mPluginDao.updatePlugin(plugin);
            } catch (Exception e) {
                Log.printErrStackTrace(TAG, e, null, null);
            }
        });
    }

    public synchronized void deleteAll() {
        // Unlike the other writes, this task has no try/catch, so an exception from deleteAll is
        // not logged here and escapes on the worker thread.
        mExecutor.execute(mPluginDao::deleteAll);
    }

    /**
     * Not synchronized, but it still runs after any write queued before it on the same thread. The
     * delete runs first, then the insert; if the insert throws, the delete has already run and
     * onFail is posted instead of onSuccess.
     */
    public void refreshAllPlugin(List<PluginData> newPluginData, PluginDbCallback callback) {
        mExecutor.execute(() -> {
            try {
                mPluginDao.deleteAll();
                mPluginDao.insertPlugins(newPluginData);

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
