/*
 * Holds the offline manifest JSON fetched from the network and drives prefetching and downloading
 * of the resources it lists. prefetchResources calls requestOfflineInfo, which queues a network
 * task; when data arrives, the raw JSON is stored in offlineInfo and checkOfflineVersion compares
 * its "version" with the stored local version. The checksum store and local version are rewritten
 * only when the manifest is newer. For callback codes 0 and 1, the pages of modules marked
 * prefetch are expanded into their dependency lists, and each resource that is inside localDir but
 * fails validation is downloaded through downloadFile and saveStreamToFile. Every parsing method
 * re-parses the shared offlineInfo string on each call.
 */
package reader.offline;

import android.text.TextUtils;

import reader.offline.config.OfflinePathConfig;
import reader.offline.config.OfflineVersionStore;
import reader.offline.store.OfflineChecksumDb;
import reader.offline.validate.OfflineResourceValidator;

import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.qq.reader.core.utils.FileUtils;
import com.qq.reader.web.offline.resource.task.OfflineCheckVersionTask;
import com.qq.reader.web.offline.resource.task.OfflineDownloadTask;
import com.tencent.mars.xlog.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 统一资源管理类，包含检查版本、下载资源等功能
 */
public class OfflineResourceManager {

    /**
     * Codes passed back: 0 new version saved, 1 no newer version (or no readable version), 2
     * checksum save failed or the manifest request failed.
     */
    public interface OfflineCallback {
        void onResult(int code);
    }

    public volatile static OfflineResourceManager instance;
    /**
     * Raw manifest text. Each parser builds a fresh JSONObject from it, and a null or malformed
     * value is caught as an exception in every parser.
     */
    public String offlineInfo;

    public static OfflineResourceManager getInstance() {
        if (instance == null) {
            synchronized (OfflineResourceManager.class) {
                if (instance == null) {
                    instance = new OfflineResourceManager();
                }
            }
        }
        return instance;
    }

    /**
     * 检查版本
     */
    public final void checkOfflineVersion(OfflineCallback callback) {
        //检查是否有新版本
        final long lastestVersion = getNewVersion();
        // getNewVersion also returns -1 when "version" is missing or unparsable, so such a
        // manifest is reported as 1 and not as an error.
        if (lastestVersion == -1) {
            Log.i("OFFLINE_TEST_TAG", "无新版本");
            callback.onResult(1);
            return;
        }

        // Checksums are written before the version is stored. If they fail, the local version
        // stays old and the next check retries the update.
        if (saveChecksums() == false) {
            Log.i("OFFLINE_TEST_TAG", "有新版本 保存sha256失败");
            callback.onResult(2);
            return;
        }
        Log.i("OFFLINE_TEST_TAG", "有新版本 保存sha256成功");
        // The version is persisted last, after its checksums, so a stored version always has its
        // checksums written.
        OfflineVersionStore.setLocalVersion(lastestVersion);
        callback.onResult(0);
    }

    /**
     * 解析离线化信息配置 获取预拉取的资源列表
     */
    public final List<String> getPrefetchUrls() {
        Log.i("OfflineResourceManager", "parseOfflineInfo");
        // Stays null on any parse failure, while a manifest with no "modules" array yields an
        // empty list. Callers must handle both.
        List<String> result = null;
        try {
            JSONObject jsonObject = new JSONObject(getOfflineInfo());
            JSONArray modules = jsonObject.optJSONArray("modules");
            Log.i("OfflineResourceManager", "parseOfflineInfo modules.size():" + (modules == null ? "null" : modules.length()));
            result = new ArrayList<>();
            for (int i = 0; modules != null && i < modules.length(); ++i) {
                JSONObject module = modules.getJSONObject(i);
                // Modules without "prefetch": true, including those missing the key, contribute no
                // pages.
                if (module.optBoolean("prefetch", false) == false) {
                    continue;
                }
                JSONArray pages = module.optJSONArray("pages");
                if (pages != null && pages.length() != 0) {
                    for (int j = 0; j < pages.length(); j++) {
                        // A non-object entry throws ClassCastException, which the catch turns into
                        // a null result for the whole list. A page without "url" adds "".
                        JSONObject page = (JSONObject) pages.get(j);
                        result.add(page.optString("url"));
                        Log.i("OFFLINE_TEST_TAG", "需要离线的html网页有：" + page.optString("url"));
                    }
                }
            }
            Log.i("OfflineResourceManager", "parseOfflineInfo result.size():" + result.size());

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return result;
    }

    /**
     * 解析结果，将结果的sha256写入DB
     */
    public final boolean saveChecksums() {
        Log.i("OfflineResourceManager", "saveSha256ToDB");
        // Cleared before parsing, so entries from the previous manifest do not survive even when
        // this call then returns false.
        OfflineChecksumDb.getInstance().clear();
        try {
            JSONObject jsonObject = new JSONObject(getOfflineInfo());
            JSONArray checksums = jsonObject.optJSONArray("checksums");
            for (int i = 0; checksums != null && i < checksums.length(); ++i) {
                JSONObject checksumJson = checksums.getJSONObject(i);
                String url = checksumJson.optString("url");
                String sha256 = checksumJson.optString("sha256");
                // Entries lacking either url or sha256 are skipped without failing the whole save.
                if (TextUtils.isEmpty(url) || TextUtils.isEmpty(sha256)) {
                    continue;
                }
                OfflineChecksumDb.getInstance().put(url, sha256);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 预拉取资源
     */
    public void prefetchResources() {

        Log.i("OFFLINE_TEST_TAG", "新版离线方案 开始");
        requestOfflineInfo(code -> {
            // Code 2 ends the flow here, so a failed request or checksum save downloads nothing.
            if (code == 0 || code == 1) {
                List<String> neededUrlList = getPrefetchUrls();
                // A set, so a resource shared by several pages is checked and downloaded once.
                // Each page URL reaches the set only through getDependencies, which lists it
                // first.
                Set<String> dependencySet = new HashSet<>();
                for (int i = 0; neededUrlList != null && i < neededUrlList.size(); ++i) {
                    List<String> dependencies = getDependencies(neededUrlList.get(i));
                    if (dependencies != null) {
                        dependencySet.addAll(dependencies);
                    }
                }

                Log.i("OFFLINE_TEST_TAG", "需要下载的资源有：" + dependencySet.size() + "条");
                for (String resource : dependencySet) {
                    Log.i("OFFLINE_TEST_TAG", "resource：" + resource);
                    // Null entries and paths resolving outside localDir are skipped before
                    // validation or download.
                    if (resource == null || !isInsideLocalDir(resource)) {
                        continue;
                    }
                    if (!OfflineResourceValidator.isValid(resource)) {
                        Log.i("OFFLINE_TEST_TAG", "资源" + resource + "本地不存在或不合法，去下载");
                        // The download keeps the same relative path on both sides, e.g. "js/a.js"
                        // goes from baseUrl + "js/a.js" to localDir + "js/a.js".
                        downloadFile(OfflinePathConfig.baseUrl + resource, OfflinePathConfig.localDir + resource);
                    } else {
                        Log.i("OFFLINE_TEST_TAG", "资源" + resource + "本地已存在且合法");
                    }
                }
            }
        });
    }


    public final void setOfflineInfo(String jsonStr) {
        this.offlineInfo = jsonStr;
    }

    private static boolean isInsideLocalDir(String relativePath) {
        try {
            String base = new File(OfflinePathConfig.localDir).getCanonicalPath();
            String target = new File(OfflinePathConfig.localDir + relativePath).getCanonicalPath();
            // Same containment test as in OfflineResourceLoader: equal to the canonical base, or
            // under base plus a separator; an IOException counts as outside.
            return target.equals(base) || target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    public final String getOfflineInfo() {
        return offlineInfo;
    }

    /**
     * 根据根目录获取全部依赖
     */
    public final List<String> getDependencies(String url) {
        // Only the first "dependencies" entry whose url matches exactly is used. For
        // {"url":"a.html","resources":["a.js","a.css"]} the result is [a.html, a.js, a.css]. No
        // match, an empty or missing resources array, or a parse error gives null, so that page is
        // not fetched at all.
        Log.i("OfflineResourceManager", "getDependencies:" + url);
        List<String> dependencies = null;
        try {

            JSONObject jsonObject = new JSONObject(getOfflineInfo());
            JSONArray dependencies_json = jsonObject.optJSONArray("dependencies");
            for (int i = 0; dependencies_json != null && i < dependencies_json.length(); ++i) {
                JSONObject dependency_json = dependencies_json.getJSONObject(i);
                String dependency_url = dependency_json.optString("url");
                if (dependency_url.equals(url)) {
                    JSONArray resources_json = dependency_json.optJSONArray("resources");
                    if (resources_json == null || resources_json.length() == 0) {
                        return null;
                    }
                    dependencies = new ArrayList<>();
                    dependencies.add(url);
                    for (int j = 0; j < resources_json.length(); ++j) {
                        // optString turns non-string entries into their string form and gives ""
                        // for null.
                        String resource = resources_json.optString(j);
                        dependencies.add(resource);
                    }
                    return dependencies;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 请求离线信息
     */
    public final void requestOfflineInfo(OfflineCallback callback) {
        Log.i("OFFLINE_TEST_TAG", "请求离线信息协议");
        // The request is asynchronous; the callback fires later from one of the listener methods,
        // not before this method returns.
        ReaderProtocolJSONTask offlineTask = new OfflineCheckVersionTask();
        offlineTask.registerNetTaskListener(new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionError(ReaderProtocolTask task, Exception exception) {
                //请求失败统一认为不需要离线
                Log.i("OFFLINE_TEST_TAG", "离线信息协议 请求失败:" + exception.toString());
                callback.onResult(2);
            }

            @Override
            public void onConnectionRecieveData(ReaderProtocolTask task, String data, long contentLength) {
                Log.i("OFFLINE_TEST_TAG", "离线信息协议 请求成功");
                // Stored before the version check, so checkOfflineVersion and later parsers read
                // this response. It replaces the previous text even when the version is not newer.
                setOfflineInfo(data);
                checkOfflineVersion(callback);
            }
        });
        ReaderTaskHandler.getInstance().addTask(offlineTask);
    }

    /**
     * 获取新版本
     *
     * @return 有新版本，返回最新的版本；无新版本则返回-1
     */
    public final long getNewVersion() {
        try {
            JSONObject jsonObject = new JSONObject(getOfflineInfo());
            // getLong throws when "version" is absent, and the catch turns that into -1.
            final long lastestVersion = jsonObject.getLong("version");
            final long localVersion = OfflineVersionStore.getLocalVersion();
            Log.i("OFFLINE_TEST_TAG", "lastestVersion：" + lastestVersion);
            // With local version 5: manifest version 7 returns 7, while 5 or 3 returns -1.
            return localVersion >= lastestVersion ? -1 : lastestVersion;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 下载单个文件
     */
    public synchronized void downloadFile(final String url, final String localPath) {
        // synchronized covers only building and queueing the task; the write happens later in the
        // listener. Repeated calls for the same path queue separate downloads.
        OfflineDownloadTask offlineDownloadTask = new OfflineDownloadTask();
        offlineDownloadTask.registerNetTaskListener(new ReaderNetTaskListener() {
            @Override
            public void onConnectionError(ReaderProtocolTask task, Exception exception) {
                Log.i("OFFLINE_TEST_TAG", "下载失败：" + exception.getMessage());
            }

            @Override
            public void onConnectionRecieveData(ReaderProtocolTask task, InputStream stream, long contentLength) {
                Log.i("OFFLINE_TEST_TAG", "开始下载：" + url);
                // The result is only logged. On a write error saveStreamToFile deletes the file,
                // so nothing partial stays on disk.
                if (saveStreamToFile(stream, localPath)) {
                    Log.i("OFFLINE_TEST_TAG", "下载成功：" + localPath);
                }
            }
        });
        offlineDownloadTask.setUrl(url);
        ReaderTaskHandler.getInstance().addTask(offlineDownloadTask);
    }

    /**
     * 将数据流保存到指定文件
     *
     * @return 成功/失败
     */
    public final boolean saveStreamToFile(final InputStream input,
                                          final String path) {
        // 先判断是否存在，若存在先删除再写入
        File file = new File(path);
        // The old copy is removed first, so a failed download leaves no file at the path rather
        // than a stale one.
        if (file.exists())
            file.delete();
        try {
            File parent = file.getParentFile();
            // The empty file is created only when the parent directory exists or is made.
            // Otherwise opening the FileOutputStream below fails and is handled as
            // FileNotFoundException.
            if (FileUtils.mkdirsIfNotExit(parent)) {
                file.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
            Log.d("OfflineResourceManager", "下载错误日志：" + e.getMessage());
        }

        boolean flag = false;
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(path);
            int len = 0;
            // Copies in 40960-byte chunks until read returns -1 at end of stream. A zero-length
            // read writes nothing and loops again.
            byte[] buffer = new byte[40960];
            while (len != -1) {
                len = input.read(buffer, 0, buffer.length);
                if (len != -1) {
                    fileOutputStream.write(buffer, 0, len);
                }
            }
            fileOutputStream.flush();
            flag = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // Deleting on failure keeps a truncated file from being seen by the validator as a
            // local copy.
            file.delete();
            flag = false;
            Log.d("OfflineResourceManager", "下载错误日志：" + e.getMessage());

        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
            flag = false;
            Log.d("OfflineResourceManager", "下载错误日志：" + e.getMessage());
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.d("OfflineResourceManager", "下载错误日志：" + e.getMessage());
                }
            }
        }
        return flag;
    }
}
