/*
 * Keeps locally stored web resources in step with a JSON manifest fetched from the server.
 * startCheckOfflineResource requests the manifest, stores the raw response in mOfflineInfo and
 * compares its version with the saved one. On a newer version the url-to-sha256 table is rebuilt
 * before the version is persisted. Unless the request or the checksum save fails, the pages of
 * each prefetch module are expanded with their dependencies into a set. Each in-directory entry
 * that fails local verification is then queued as a download. Downloads run as tasks on
 * ReaderTaskHandler and stream the response into the local path.
 */
package com.qq.reader.web.offline.resource;

import android.text.TextUtils;

import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.qq.reader.core.utils.FileUtils;
import com.qq.reader.web.offline.resource.config.OfflineResourceConstant;
import com.qq.reader.web.offline.resource.config.WebConfig;
import com.qq.reader.web.offline.resource.db.OfflineDBHelper;
import com.qq.reader.web.offline.resource.security.OfflineSecurity;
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

public class OfflineResourceManager {
    private static final String TAG = "OfflineResourceManager";
    /**
     * Status codes passed to OfflineRequestCallback; the first two lead to the download pass,
     * while FAIL ends the check.
     */
    private static final int OFFLINE_STATUS_NEW_VERSION = 0;
    private static final int OFFLINE_STATUS_NO_NEW_VERSION = 1;
    private static final int OFFLINE_STATUS_FAIL = 2;


    /**
     * Raw manifest response; checkVersion, saveSha256ToDB, parseOfflineInfo and getDependencies
     * each re-parse it, so it must be set before any of them runs.
     */
    private String mOfflineInfo;

    private volatile static OfflineResourceManager mInstance;

    public static OfflineResourceManager getInstance() {
        if (mInstance == null) {
            synchronized (OfflineResourceManager.class) {
                if (mInstance == null) {
                    mInstance = new OfflineResourceManager();
                }
            }
        }
        return mInstance;
    }

    public void startCheckOfflineResource() {
        Log.i("OFFLINE_TEST_TAG", "新版离线方案 开始");
        requestOfflineInfo(status -> {
            if (status == OFFLINE_STATUS_NEW_VERSION || status == OFFLINE_STATUS_NO_NEW_VERSION) {
                //解析需要离线的html页面
                List<String> htmlPageList = parseOfflineInfo();
                //所有需要下载的离线文件，包括依赖的资源文件和html页面
                Set<String> downloadList = new HashSet<>();
                // A null page list from a parse error skips the loop; the set drops resources
                // shared by several pages, so each is checked once.
                for (int i = 0; htmlPageList != null && i < htmlPageList.size(); i ++) {
                    List<String> itemList = getDependencies(htmlPageList.get(i));
                    if (itemList != null) {
                        downloadList.addAll(itemList);
                    }
                }
                Log.i("OFFLINE_TEST_TAG", "需要下载的资源有：" + downloadList.size() +"条");
                //需要下载的资源去重，放到set中
                for (String resource : downloadList) {
                    Log.i("OFFLINE_TEST_TAG", "resource：" +resource);
                    // Manifest paths that resolve outside the local web directory are skipped.
                    if (!isInOfflineDir(OfflineResourceConstant.OFFLINE_LOCAL_WEB_PATH + resource)) {
                        continue;
                    }
                    //校验本地文件合法性
                    if (!OfflineSecurity.verifySingleFile(resource)) {
                        Log.i("OFFLINE_TEST_TAG", "资源" + resource + "本地不存在或不合法，去下载");
                        //不合法，去下载
                        addDownloadTask(OfflineResourceConstant.OFFLINE_ONLIEN_PATH_URL + resource,
                                OfflineResourceConstant.OFFLINE_LOCAL_WEB_PATH + resource);
                    } else {
                        Log.i("OFFLINE_TEST_TAG", "资源" + resource + "本地已存在且合法");
                    }
                }
            }
        });
    }

    /**
     * Returns the page url followed by its resources for the matching "dependencies" entry, e.g.
     * "a.html" with ["a.js","a.css"] gives [a.html, a.js, a.css]; no entry, no resources or a
     * parse error gives null, so that page is not downloaded at all.
     */
    private List<String> getDependencies(String onlinePath) {

        Log.i(TAG, "getDependencies:" + onlinePath);
        try {
            JSONObject root = new JSONObject(getOfflineInfo());
            JSONArray dependencies = root.optJSONArray("dependencies");
            for (int i = 0; dependencies != null && i < dependencies.length(); i ++) {
                // getJSONObject throws for a non-object entry, which aborts the search and yields
                // null.
                JSONObject dependencyItem = dependencies.getJSONObject(i);
                String htmlUrl = dependencyItem.optString("url");
                if (htmlUrl.equals(onlinePath)) {
                    JSONArray resources = dependencyItem.optJSONArray("resources");
                    //若html没有依赖资源，则返回null
                    if (resources == null || resources.length() == 0) {
                        return null;
                    }
                    List<String> relativeList = new ArrayList<>();
                    //离线文件加入
                    relativeList.add(onlinePath);
                    for (int j = 0; j < resources.length(); j ++) {
                        //依赖资源加入
                        relativeList.add(resources.optString(j));
                    }
                    return relativeList;
                }
            }

        } catch(Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private void requestOfflineInfo(OfflineRequestCallback callback) {

        Log.i("OFFLINE_TEST_TAG", "请求离线信息协议");
        OfflineCheckVersionTask task = new OfflineCheckVersionTask();
        task.registerNetTaskListener(new ReaderJSONNetTaskListener(){

            @Override
            public void onConnectionRecieveData(ReaderProtocolTask task, String response, long last_modified) {
                Log.i("OFFLINE_TEST_TAG", "离线信息协议 请求成功");
                // The response must be stored before saveVersionInfo, which reads it through
                // getOfflineInfo.
                setOfflineInfo(response);
                //request success
                saveVersionInfo(callback);
            }

            @Override
            public void onConnectionError(ReaderProtocolTask task, Exception e) {
                Log.i("OFFLINE_TEST_TAG", "离线信息协议 请求失败:" + e.toString());
                // A network failure ends the check without any download pass.
                callback.requestFinish(OFFLINE_STATUS_FAIL);
            }
        });
        ReaderTaskHandler.getInstance().addTask(task);
    }

    private void saveVersionInfo(OfflineRequestCallback callback) {

        //检查新版本，保存sha256到db，保存版号到配置文件
        long version = checkVersion() ;
        if (version == -1) {
            Log.i("OFFLINE_TEST_TAG", "无新版本");
            callback.requestFinish(OFFLINE_STATUS_NO_NEW_VERSION);
            return;
        }

        if (!saveSha256ToDB()) {
            Log.i("OFFLINE_TEST_TAG", "有新版本 保存sha256失败");
            callback.requestFinish(OFFLINE_STATUS_FAIL);
            return;
        }
        Log.i("OFFLINE_TEST_TAG", "有新版本 保存sha256成功");
        // The version is saved only after the checksums are stored, so a failed save keeps the old
        // version and the next check treats the manifest as new again.
        WebConfig.setOfflineVersion(version);
        callback.requestFinish(OFFLINE_STATUS_NEW_VERSION);
    }

    /**
     * Returns the manifest version when it exceeds the saved one, else -1: saved 5 with manifest 7
     * gives 7, while saved 7 gives -1. A missing or malformed "version" also gives -1, which the
     * caller reports as no new version.
     */
    private long checkVersion() {

        long lastestVersion = 0;
        long savedVersion =0;
        try {

            JSONObject root = new JSONObject(getOfflineInfo());
            lastestVersion = root.getLong("version");
            savedVersion = WebConfig.getOfflineVersion();
            Log.i("OFFLINE_TEST_TAG", "lastestVersion：" + lastestVersion);
        } catch(Exception e) {
            e.printStackTrace();
            return -1;
        }
        if (savedVersion >= lastestVersion) {
            //本地已是最新版本
            return -1;
        } else {
            //返回最新版本号
            return lastestVersion;
        }
    }

    private boolean saveSha256ToDB() {
        Log.i(TAG,"saveSha256ToDB");
        //清空数据库
        OfflineDBHelper.getInstance().clearKV();
        // The table is already cleared, so an error midway leaves it empty or partly filled and
        // returns false.
        try {
            JSONObject root = new JSONObject(getOfflineInfo());
            JSONArray checksums = root.optJSONArray("checksums");
            for (int i = 0; checksums != null && i < checksums.length(); i ++) {
                JSONObject item = checksums.getJSONObject(i);
                String url = item.optString("url");
                String sha256 = item.optString("sha256");
                // Entries lacking either url or sha256 are skipped.
                if(!TextUtils.isEmpty(url) && !TextUtils.isEmpty(sha256)) {
                    //存储sha256到db
                    OfflineDBHelper.getInstance().insertKV(url, sha256);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    private List<String> parseOfflineInfo() {
        Log.i(TAG, "parseOfflineInfo");
        try {
            JSONObject root = new JSONObject(getOfflineInfo());
            JSONArray modules = root.optJSONArray("modules");
            Log.i(TAG, "parseOfflineInfo modules.size():" + (modules == null? "null": modules.length()));
            List<String> file_list = new ArrayList<>();
            for (int i = 0; modules != null && i < modules.length(); i ++) {
                JSONObject item = modules.getJSONObject(i);
                boolean prefetch = item.optBoolean("prefetch", false);
                // Only modules with prefetch true contribute pages; a missing flag counts as
                // false.
                if (prefetch) {
                    JSONArray pages = item.optJSONArray("pages");
                    if (pages == null || pages.length() == 0)
                        continue;
                    for (int j = 0; j < pages.length(); j++) {
                        // A page that is not a JSON object throws here, and the whole result
                        // becomes null.
                        JSONObject page = (JSONObject)pages.get(j);
                        String url = page.optString("url");
                        file_list.add(url);
                        Log.i("OFFLINE_TEST_TAG", "需要离线的html网页有：" +page.optString("url"));
                    }
                }
            }
            Log.i(TAG, "parseOfflineInfo result.size():" + file_list.size());
            return file_list;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    private static boolean isInOfflineDir(String localPath) {
        try {
            String base = new File(OfflineResourceConstant.OFFLINE_LOCAL_WEB_PATH).getCanonicalPath();
            String target = new File(localPath).getCanonicalPath();
            // Same containment check as in OfflineLoadManager: canonical paths compared with a
            // trailing separator on the base.
            return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Synchronized and package-visible so that OfflineLoadManager can queue downloads on demand; a
     * path outside the local web directory queues nothing, and failures are only logged, with no
     * retry here.
     */
    protected synchronized void addDownloadTask(String url, String localPath) {
        if (!isInOfflineDir(localPath)) {
            return;
        }
        OfflineDownloadTask task = new OfflineDownloadTask();
        task.registerNetTaskListener(new ReaderNetTaskListener() {

            @Override
            public void onConnectionRecieveData(ReaderProtocolTask task, InputStream aData, long bodyLength) {
                Log.i("OFFLINE_TEST_TAG", "开始下载："+url);
                //下载
                if (downloadFile(aData, localPath)) {
                    Log.i("OFFLINE_TEST_TAG", "下载成功："+localPath);
                }
            }

            @Override
            public void onConnectionError(ReaderProtocolTask task, Exception e) {
                Log.i("OFFLINE_TEST_TAG", "下载失败："+e.getMessage());
            }
        });
        task.setUrl(url);
        ReaderTaskHandler.getInstance().addTask(task);
    }

    /**
     * Replaces the file at localPath with the stream contents, creating parent directories first;
     * on an IO error it deletes the partial file and returns false.
     */
    private boolean downloadFile(InputStream is, String localPath) {

        FileOutputStream os = null;
        boolean ret = true;
        File file = new File(localPath);
        // The old file is deleted first, so a failed download leaves no stale copy at localPath.
        if (file.exists()) {
            file.delete();
        }
        try {
            if (FileUtils.mkdirsIfNotExit(file.getParentFile())) {
                file.createNewFile();
            }
        }  catch (IOException e) {
            e.printStackTrace();
            Log.d(TAG, "下载错误日志：" + e.getMessage());
        }

        try {
            os = new FileOutputStream(localPath);
            // Reads in chunks of 10 * 4096 = 40960 bytes until read returns -1.
            byte[] buffer = new byte[10 * 4096];
            for (int i = 0; i != -1; ) {
                i = is.read(buffer, 0, buffer.length);
                if (i != -1) {
                    os.write(buffer, 0, i);
                }
            }
            os.flush();
            os.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            file.delete();
            ret = false;
            Log.d(TAG, "下载错误日志：" + e.getMessage());
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
            ret = false;
            Log.d(TAG, "下载错误日志：" + e.getMessage());
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.d(TAG, "下载错误日志：" + e.getMessage());
                }
            }
        }
        return ret;
    }

    private void setOfflineInfo(String info) {
        mOfflineInfo = info;
    }

    private String getOfflineInfo() {
        return mOfflineInfo;
    }

    /**
     * Called with one of the OFFLINE_STATUS_ codes when the manifest request ends.
     */
    interface OfflineRequestCallback {
        void requestFinish(int status);
    }
}
