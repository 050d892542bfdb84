/*
 * Serves requests under the online offline-resource prefix from local copies that pass checksum
 * verification. Otherwise it queues a download through OfflineResourceManager and lets the request
 * go to the network. getOfflineResource turns the url into a relative path and maps it under the
 * local web directory. It confines that path to the directory, verifies the file, and then either
 * opens it as a UTF-8 response or returns null.
 */
package com.qq.reader.web.offline.resource;

import android.webkit.WebResourceResponse;

import com.qq.reader.web.offline.resource.config.OfflineResourceConstant;
import com.qq.reader.web.offline.resource.security.OfflineSecurity;
import com.tencent.mars.xlog.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URLConnection;

public class OfflineLoadManager {

    private static final String TAG = "OfflineLoadManager";
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private volatile static OfflineLoadManager mInstance;

    public static OfflineLoadManager getInstance() {
        if (mInstance == null) {
            synchronized (OfflineLoadManager.class) {
                if (mInstance == null) {
                    mInstance = new OfflineLoadManager();
                }
            }
        }
        return mInstance;
    }

    public WebResourceResponse getOfflineResource(String url) {
        Log.i(TAG, "getOfflineResource：" + url);
        //只处理线上资源
        if (!url.startsWith(OfflineResourceConstant.OFFLINE_ONLIEN_PATH_URL)) {
            return null;
        }
        //线上资源的相对地址
        String fileName = getRelativeFilePath(url);
        Log.i(TAG, "getOfflineResource fileName：" + fileName);
        //本地离线文件路径
        String localPath = OfflineResourceConstant.OFFLINE_LOCAL_WEB_PATH + fileName;
        // Canonical paths resolve ".." segments, so a url like prefix + "../x" that would leave
        // the local web directory returns null before any file access or download is queued.
        if (!isInOfflineDir(localPath)) {
            return null;
        }
        //本地离线文件
        File file = new File(localPath);

        //本地离线文件是否存在合法
        boolean isValid = OfflineSecurity.verifySingleFile(fileName);

        //合法，先走离线文件
        if (isValid) {
            try {
                String mimetype = getMimeType(file);
                String encoding = getEncoding(file);
                FileInputStream fileInputStream = new FileInputStream(OfflineResourceConstant.OFFLINE_LOCAL_WEB_PATH + fileName);
                Log.i("OFFLINE_TEST_TAG", "走本地文件：" + fileName);
                return new WebResourceResponse(mimetype, encoding, fileInputStream);
            } catch (FileNotFoundException e) {
                // A file that vanished after verification falls through to the re-download below.
                e.printStackTrace();
            }
        }
        //本地离线文件不存在或者不合法 先走线上，并将离线文件下载下来
        OfflineResourceManager.getInstance().addDownloadTask(OfflineResourceConstant.OFFLINE_ONLIEN_PATH_URL + fileName,
                OfflineResourceConstant.OFFLINE_LOCAL_WEB_PATH + fileName);
        Log.i("OFFLINE_TEST_TAG", "接着走线上并下载：" + fileName);
        return null;
    }

    private String getRelativeFilePath(String url) {

        // Example: prefix + "//js/app.js?v=3" loses the prefix and query to give "//js/app.js",
        // and the loop strips the leading slashes to "js/app.js".
        String fileName = url.replace(OfflineResourceConstant.OFFLINE_ONLIEN_PATH_URL,"")
                .split("\\?")[0];
        int i;
        for (i = 0; i < fileName.length(); ++i) {
            if (fileName.charAt(i) != '/')
                break;
        }
        return fileName.substring(i);
    }

    private static boolean isInOfflineDir(String localPath) {
        try {
            String base = new File(OfflineResourceConstant.OFFLINE_LOCAL_WEB_PATH).getCanonicalPath();
            String target = new File(localPath).getCanonicalPath();
            // The trailing separator keeps a sibling such as ".../web2" from matching a base of
            // ".../web"; an IOException counts as outside.
            return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    private String getMimeType(File file) {
        // Guessed from the file name extension by the JDK map; an unknown extension gives null.
        return URLConnection.getFileNameMap().getContentTypeFor(file.getAbsolutePath());
    }

    private String getEncoding(File file) {
        return "UTF-8";
    }
}
