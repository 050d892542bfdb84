package plugin.repository;

import plugin.db.dao.PluginDao;
import plugin.db.dao.PluginDatabaseProvider;
import app.plugin.manager.PluginStatusListener;
import app.plugin.model.PluginInfo;
import app.helper.MainThreadRunner;

import com.tencent.mars.xlog.Log;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Singleton access to the plugin table. Reads run on the caller's thread and return null on any
 * failure. Writes run one at a time on a single thread.
 */
public class PluginRepository implements PluginStatusListener {

    public static volatile PluginRepository instance;
    
    public final PluginDao dao;
    
    public ExecutorService executor;

    public static PluginRepository getInstance() {
        if (instance == null) {
            synchronized (PluginRepository.class) {
                if (instance == null) {
                    instance = new PluginRepository();
                }
            }
        }
        return instance;
    }
    
    public PluginRepository() {
        dao = PluginDatabaseProvider.getDatabase().pluginDao();
        executor = Executors.newSingleThreadExecutor();
    }

    /**
     * A null return means the query threw, so callers must check before iterating.
     */
    public synchronized List<PluginInfo> getPlugins() {
        try {
            return dao.queryAllPlugins();
        } catch (Exception e) {
            Log.printErrStackTrace("PluginRepository", e, null, null);
            return null;
        }
    }

    public synchronized PluginInfo getPlugin(String name) {
        try {
            return dao.queryPluginByName(name);
        } catch (Exception e) {
            Log.printErrStackTrace("PluginRepository", e, null, null);
            return null;
        }
    }

    /**
     * The lock only covers posting the task. The insert runs later on a pool thread outside this
     * lock and can overlap reads.
     */
    @Override
    public synchronized void onPluginChanged(PluginInfo pluginInfo) {
        executor.execute(() -> {
            try {
                dao.insert(pluginInfo);
            } catch (Exception e) {
                Log.printErrStackTrace("PluginRepository", e, null, null);
            }
        });
    }

    public synchronized List<PluginInfo> getPluginsByType(String teach) {
        try {
            return dao.queryPluginsByType(teach);
        } catch (Exception e) {
            Log.printErrStackTrace("PluginRepository", e, null, null);
            return null;
        }
    }
    
    /**
     * Delete and insert run in sequence on the write thread. If insertAll throws, the deletion is
     * not undone here and onFail is posted. Separate calls run in the order they were queued.
     */
    public void replacePlugins(List<PluginInfo> plugins, ResultCallback2 callback) {
        executor.execute(() -> {
            try {
                dao.deleteAll();
                dao.insertAll(plugins);
                if (callback != null) {
                    MainThreadRunner.postToMainThread(callback::onSuccess);
                }
            } catch (Exception e) {
                Log.printErrStackTrace("PluginRepository", e, null, null);
                if (callback != null) {
                    MainThreadRunner.postToMainThread(callback::onFail);
                }
            }
        });

    }
}
