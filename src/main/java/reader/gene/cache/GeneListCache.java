/*
 * Keeps one server-provided gene list JSON document in an LruDiscCache under the fixed key
 * "genelist" and refreshes it over the network. readCache and writeCache create the disk cache on
 * first use through initDiskCache, and getCachedVersion reads the stored document's "version",
 * defaulting to "0". fetchFromNet sends that version in a QueryReadGeneListTask. A code-0 reply
 * with a different version is passed to PreferenceItems.parseTags and stored before success is
 * reported to the optional callback, while an equal version reports success without a write.
 */
package reader.gene.cache;

import android.text.TextUtils;

import app.preference.data.PreferenceItems;

import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.imageloader.cache.disc.DisCacheDispatch;
import com.qq.reader.core.imageloader.cache.disc.impl.ext.LruDiscCache;
import com.qq.reader.core.imageloader.cache.disc.naming.OriginNameGenerator;
import com.qq.reader.core.imageloader.core.DefaultConfigurationFactory;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.qq.reader.mygene.protocol.QueryReadGeneListTask;
import com.tencent.mars.xlog.Log;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.json.JSONObject;

public class GeneListCache {
    public static GeneListCache instance;

    public static GeneListCache getInstance() {
        if (instance == null) {
            synchronized (GeneListCache.class) {
                if (instance == null) {
                    instance = new GeneListCache();
                }
            }
        }
        return instance;
    }


    public static String CACHE_KEY = "genelist";

    /**
     * Stays null until initDiskCache succeeds; readCache and writeCache retry creation on each
     * call while it is null.
     */
    public LruDiscCache diskCache;


    public String getGeneList() {
        return readCache();
    }


    /**
     * 获取基因版本号
     */
    public final String getCachedVersion() {
        // This is also the value sent to the server when nothing is cached or the cached text is
        // not valid JSON.
        String version = "0";
        String cachedJson = readCache();
        if (!TextUtils.isEmpty(cachedJson)) {
            try {
                JSONObject jsonObject = new JSONObject(cachedJson);
                // A cached document without a version field likewise yields "0".
                version = jsonObject.optString("version", "0");
            } catch (Exception e) {
                Log.printErrStackTrace("GeneListHandler", e, null, null);
            }
        }
        return version;
    }


    public final void initDiskCache() {
        // The cache directory is the path in DisCacheDispatch.UNLOGIN_PATH_OF_READERGENE. An
        // IOException from creation is only logged, leaving diskCache as it was.
        File jsonDir = new File(DisCacheDispatch.UNLOGIN_PATH_OF_READERGENE);
        try {
            diskCache = (LruDiscCache) DefaultConfigurationFactory.createDiskCache(BaseApplication.getInstance(),
                    new OriginNameGenerator(), 10 * 1024 * 1024L, 0, jsonDir.getAbsolutePath());
        } catch (IOException e) {
            Log.printErrStackTrace("GeneListHandler", e, null, null);
        }
    }


    public final String readCache() {
        String data = null;
        try {
            if (diskCache == null) {
                initDiskCache();
            }
            if (diskCache != null) {
                File entityFile = diskCache.get(CACHE_KEY);
                // A missing entry and an entry whose file has been deleted both read as null.
                if (entityFile == null || !entityFile.exists()) {
                    return null;
                }
                FileInputStream inputStream = new FileInputStream(entityFile);
                int size = inputStream.available();
                byte[] buffer = new byte[size];
                inputStream.read(buffer);
                data = new String(buffer, "UTF-8");
                inputStream.close();
            }
        } catch (FileNotFoundException e) {
            Log.printErrStackTrace("GeneListHandler", e, null, null);
        } catch (IOException e) {
            Log.printErrStackTrace("GeneListHandler", e, null, null);
        }
        // Null when nothing is cached, when the disk cache could not be created, or when the read
        // threw.
        return data;
    }

    public interface GeneListCallback {
        /**
         * success is true whenever the server answers with code 0, whether or not the stored list
         * changed.
         */
        void onResult(boolean success);
    }


    public void fetchFromNet(final GeneListCallback callback) {
        Log.d("testGene", "getGeneListFromNet callback " + (callback != null));
        // Read once before the request; the response is compared with this value, not with
        // whatever is cached when it arrives.
        final String cachedVersion = getCachedVersion();
        ReaderJSONNetTaskListener listener = new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionError(ReaderProtocolTask readerProtocolTask, Exception e) {
                Log.printErrStackTrace(e, null, null);
                if (callback != null) {
                    callback.onResult(false);
                }
            }

            @Override
            public void onConnectionRecieveData(ReaderProtocolTask readerProtocolTask, String response, long cacheControl) {
                try {
                    Log.d("testGene", "getGeneListFromNet--str=" + response);
                    JSONObject jsonObject = new JSONObject(response);
                    // A missing code counts as -1 and thus as failure. A missing version becomes
                    // "-1", which never equals the "0" used when nothing is cached, so such a
                    // response is parsed and stored.
                    int code = jsonObject.optInt("code", -1);
                    String version = jsonObject.optString("version", "-1");
                    if (code != 0) {
                        if (callback != null) {
                            callback.onResult(false);
                        }
                        return;
                    }
                    Log.d("testGene", "version " + cachedVersion + " " + version);
                    // Example: cached "5" and response "5" report success without touching the
                    // cache, while cached "5" and response "6" go to the else branch.
                    if (cachedVersion.equals(version)) {
                        if (callback != null) {
                            callback.onResult(true);
                        }
                    } else {
                        // parseTags runs before writeCache, so if it throws, the catch below logs
                        // it, nothing is stored and the callback is not called.
                        PreferenceItems.parseTags(response);
                        writeCache(response);
                        Log.d("testGene", "callback != null "+(callback != null));
                        if (callback != null) {
                            callback.onResult(true);
                        }
                    }
                } catch (Exception e) {
                    Log.printErrStackTrace("GeneListHandler", e, null, null);
                }
            }
        };
        QueryReadGeneListTask task = new QueryReadGeneListTask(listener, cachedVersion);
        ReaderTaskHandler.getInstance().addTask(task);
    }


    /**
     * Stores under the same fixed CACHE_KEY that readCache reads, creating the disk cache first if
     * needed.
     */
    public final void writeCache(String content) {
        byte[] data = content.getBytes();
        ByteArrayInputStream inputStream = new ByteArrayInputStream(data);
        try {
            if (diskCache == null) {
                initDiskCache();
            }
            if (diskCache != null) {
                diskCache.save(CACHE_KEY, inputStream, null);
            }
        } catch (IOException e) {
            Log.printErrStackTrace("GeneListHandler", e, null, null);
        }
    }
}
