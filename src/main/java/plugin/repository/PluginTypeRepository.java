/*
 * Singleton wrapper over the plugin type table from PluginDatabaseHelper. Reads run on the
 * caller's thread and return null after logging any exception. replacePluginTypes runs a
 * delete-all and then an insert-all on a background pool, and reports the outcome on the main
 * thread.
 */
package plugin.repository;

import app.plugin.typedb.PluginDatabaseHelper;
import app.plugin.typedb.PluginTypeDao;
import app.plugin.model.PluginDownloadState;
import app.helper.MainThreadRunner;

import com.tencent.mars.xlog.Log;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PluginTypeRepository {
    
    public static volatile PluginTypeRepository instance;

    public final PluginTypeDao dao;

    public ExecutorService executor;
    
    public static PluginTypeRepository getInstance() {
        if (instance == null) {
            synchronized (PluginTypeRepository.class) {
                if (instance == null) {
                    instance = new PluginTypeRepository();
                }
            }
        }
        return instance;
    }
    
    public PluginTypeRepository() {
        // With three worker threads, separate replacePluginTypes calls may run at the same time,
        // and their delete and insert steps can interleave.
        executor = Executors.newFixedThreadPool(3);
        dao = PluginDatabaseHelper.getInstance().pluginTypeDao();
    }
    
    /**
     * A null result means the query threw, so callers must check for null before using the list.
     */
    public List<PluginDownloadState> getPluginTypes() {
        try {
            return dao.queryAll();
        } catch (Exception e) {
            Log.printErrStackTrace("PluginTypeRepository", e, null, null);
            return null;
        }
    }

    /**
     * Returns null both when the query throws and when the DAO itself returns null for a missing
     * typeId.
     */
    public PluginDownloadState getPluginType(String typeId) {
        try {
            return dao.queryByTypeId(typeId);
        } catch (Exception e) {
            Log.printErrStackTrace("PluginTypeRepository", e, null, null);
            return null;
        }
    }

    /**
     * The callback may be null. Otherwise exactly one of onSuccess or onFail is posted after the
     * write ends, and a failing insertAll leaves the table already emptied by deleteAll.
     */
    public void replacePluginTypes(List<PluginDownloadState> pluginTypes, ResultCallback2 callback) {
        executor.execute(() -> {
            try {
                dao.deleteAll();
                dao.insertAll(pluginTypes);
                if (callback != null) {
                    MainThreadRunner.postToMainThread(callback::onSuccess);
                }
            } catch (Exception e) {
                Log.printErrStackTrace("PluginTypeRepository", e, null, null);
                if (callback != null) {
                    MainThreadRunner.postToMainThread(callback::onFail);
                }
            }
        });
    }
}
