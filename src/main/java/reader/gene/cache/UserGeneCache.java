/*
 * Caches the logged-in user's reading gene. The raw JSON is kept in an LruDiscCache under the
 * AccountConstant.USER_GENE directory, keyed by the login UIN, and the parsed GeneListResult is
 * held in userGene. fetchFromNet records a one-shot callback and queries the server. A code-0
 * reply updates CommonConfig from its "gtype" and "sex" fields, is parsed and delivered, then
 * written to disk, while errors, other codes and exceptions fall back to loadUserGene, which
 * delivers the cached copy when it parses. saveTags rewrites the cached tag list, and doRelease
 * clears userGene and the singleton so the next getInstance builds a new instance.
 */
package reader.gene.cache;

import android.text.TextUtils;

import app.preference.data.GeneListResult;
import app.preference.data.PreferenceItems;

import com.qq.reader.common.account.AccountConstant;
import com.qq.reader.common.account.BaseAccountSwitch;
import com.qq.reader.common.login.define.LoginConfig;
import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.imageloader.cache.disc.impl.ext.LruDiscCache;
import com.qq.reader.core.imageloader.cache.disc.naming.OriginNameGenerator;
import com.qq.reader.core.imageloader.core.DefaultConfigurationFactory;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.qq.reader.cservice.cloud.CloudActionManager;
import com.qq.reader.mygene.protocol.QueryUserReadGeneTask;
import com.tencent.mars.xlog.Log;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的基因缓存
 */
public class UserGeneCache extends BaseAccountSwitch {
    public static volatile UserGeneCache instance;
    public LruDiscCache diskCache;
    /**
     * Holds the last gene parsed from the network or from disk; doRelease clears it.
     */
    public GeneListResult userGene = null;

    public interface GeneCallback {
        void onGeneLoaded(GeneListResult result);
    }

    /**
     * One-shot: fetchFromNet sets it and it is cleared after its first delivery, so each stored
     * callback receives a result at most once.
     */
    public GeneCallback callback;

    public static UserGeneCache getInstance() {
        if (instance == null) {
            synchronized (CloudActionManager.class) {
                if (instance == null) {
                    instance = new UserGeneCache();
                }
            }
        }
        return instance;
    }

    /**
     * The disk cache is created eagerly; readCache and writeCache retry creation if this failed.
     */
    public UserGeneCache() {
        initDiskCache();
    }

    public final void initDiskCache() {
        File jsonDir = new File(AccountConstant.USER_GENE);
        try {
            diskCache = (LruDiscCache) DefaultConfigurationFactory.createDiskCache(BaseApplication.getInstance(),
                    new OriginNameGenerator(), 10 * 1024 * 1024L, 0, jsonDir.getAbsolutePath());
        } catch (IOException e) {
            Log.printErrStackTrace("ReadingGeneCache", e, null, null);
        }
    }

    @Override
    public void doRelease() {
        // Only the parsed gene and the singleton reference are dropped. The disk entries stay, and
        // a caller still holding this instance keeps using it.
        synchronized (GeneListResult.class) {
            userGene = null;
            Log.d("ReadingGeneCache","onChangeAccount");
            instance = null;
        }
    }

    /**
     * 单纯获取缓存的基因，解析返回。
     */
    public GeneListResult parseCachedGene(){
        // Unlike loadUserGene, this neither sets userGene nor notifies the callback, but it still
        // pushes the cached "sex" value (0 when absent) to CommonConfig.
        String cachedStr = readCache();
        if (!TextUtils.isEmpty(cachedStr)) {
            try {
                JSONObject jsonObject = new JSONObject(cachedStr);
                CommonConfig.setWebUserLike(jsonObject.optInt("sex"));
                return new GeneListResult(jsonObject);
            } catch (JSONException e) {
                Log.printErrStackTrace("ReadingGeneCache", e, null, null);
            }
        }
        return null;
    }

    /**
     * 从缓存读取用户的基因，并通知等待中的回调
     */
    public final void loadUserGene() {
        String cachedStr = readCache();
        if (!TextUtils.isEmpty(cachedStr)) {
            try {
                JSONObject jsonObject = new JSONObject(cachedStr);
                CommonConfig.setWebUserLike(jsonObject.optInt("sex"));
                userGene = new GeneListResult(jsonObject);
                // The callback fires only when a cached document parses; with nothing cached or
                // bad JSON it stays pending.
                if(callback !=null){
                    callback.onGeneLoaded(userGene);
                    callback = null;
                }
            } catch (JSONException e) {
                Log.printErrStackTrace("ReadingGeneCache", e, null, null);
            }
        }
    }

    public final void writeCache(String content) {
        byte[] data = content.getBytes();
        ByteArrayInputStream inputStream = new ByteArrayInputStream(data);
        // Entries are keyed by the current login UIN, so each account has its own file, and a
        // login change between a write and a read reaches a different entry.
        final String uin = LoginConfig.getLoginUIN();
        try {
            if (diskCache == null) {
                initDiskCache();
            }
            // A false return from save is only logged; the caller gets no signal.
            if (diskCache != null && !diskCache.save(uin, inputStream, null)) {
                Log.d("ReadingGeneCache","PerferenceCache save Data Error ");
            }
        } catch (IOException e) {
            Log.printErrStackTrace("ReadingGeneCache", e, null, null);
        }
    }

    public final String readCache() {
        String data = null;
        final String uin = LoginConfig.getLoginUIN();
        try {
            if (diskCache == null) {
                initDiskCache();
            }
            if (diskCache != null) {
                File entityFile = diskCache.get(uin);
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
            Log.printErrStackTrace("ReadingGeneCache", e, null, null);
        } catch (IOException e) {
            Log.printErrStackTrace("ReadingGeneCache", e, null, null);
        }
        return data;
    }


    /**
     * 从网络请求用户基因，失败时读取本地缓存
     * @param callback
     */
    public void fetchFromNet(final GeneCallback callback) {
        // The callback lives on the instance, not in this listener. A second fetchFromNet before
        // the first response replaces it, and whichever response arrives first delivers to the
        // newer callback.
        this.callback = callback;
        ReaderJSONNetTaskListener readListener = new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionError(ReaderProtocolTask queryUserReadGeneTask, Exception e) {
                Log.printErrStackTrace(e, null, null);
                // Connection errors fall back to the cached gene for the current UIN.
                loadUserGene();
            }

            @Override
            public void onConnectionRecieveData(ReaderProtocolTask readerProtocolTask, String response, long cacheControl) {
                Log.d("ccc", "str " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.optInt("code",-1);
                    if (code != 0) {
                        loadUserGene();
                        return;
                    }

                    // A missing gtype reads as 0 and is stored; only an explicit -1 skips the
                    // update.
                    int gtype = jsonObject.optInt("gtype");
                    if(gtype != -1) {
                        CommonConfig.setWebUserGtype(gtype);
                    }

                    CommonConfig.setWebUserLike(jsonObject.optInt("sex"));
                    userGene = new GeneListResult(jsonObject);

                    // The callback is served before writeCache, so the caller gets the fresh
                    // result even if saving fails.
                    if (UserGeneCache.this.callback != null) {
                        UserGeneCache.this.callback.onGeneLoaded(userGene);
                        UserGeneCache.this.callback = null;
                    }

                    writeCache(response);
                } catch (Exception e) {
                    Log.printErrStackTrace("ReadingGeneCache", e, null, null);
                    loadUserGene();
                }
            }
        };
        ReaderTaskHandler.getInstance().addTask(new QueryUserReadGeneTask(readListener));
    }

    /**
     * 用给定的标签替换缓存基因中的标签并保存
     */
    public void saveTags(ArrayList<String> tags) {
        // Only the tag list of the cached gene is replaced (with nothing cached, a gene of just these tags is
        // saved). A null tags list gives an empty list.
        // Any exception before writeCache leaves the stored entry unchanged.
        try {
            GeneListResult cachedGene = parseCachedGene();
            if (cachedGene == null) {
                cachedGene = new GeneListResult(null);
            }
            // The list is built fresh, so the given tags replace the old ones rather than being
            // appended, and their order follows the tags list.
            ArrayList<GeneListResult.GeneItemInfo> items=new ArrayList<>();
            for (int i = 0; tags != null && i < tags.size(); i++) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("tag", tags.get(i));
                // tagName is the name of the entry that PreferenceItems.findByName returns for the
                // tag.
                jsonObject.put("tagName",PreferenceItems.findByName(tags.get(i)).name);
                items.add(new GeneListResult.GeneItemInfo(jsonObject));
            }
            cachedGene.geneItems=items;
            writeCache(cachedGene.toString());
        } catch (Exception e) {
            Log.printErrStackTrace("ReadingGeneCache", e, null, null);
        }
    }
}
