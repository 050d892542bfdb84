/*
 * Serves web requests from the local offline copy when the validator accepts the file; otherwise
 * it queues a download and returns null. getOfflineResource turns the request URL into a path
 * relative to baseUrl and checks that the path resolves inside localDir. It then wraps the file in
 * a WebResourceResponse, with a MIME type guessed from the file name and a fixed UTF-8 encoding. A
 * null result means nothing was served. When the file is missing or invalid,
 * OfflineResourceManager downloads it to the same relative path so a later request can use it.
 */
package reader.offline;

import android.webkit.WebResourceResponse;

import reader.offline.config.OfflinePathConfig;
import reader.offline.validate.OfflineResourceValidator;

import com.tencent.mars.xlog.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.FileNameMap;
import java.net.URLConnection;

public class OfflineResourceLoader {
    /**
     * volatile is what makes the double-checked locking in getInstance publish a fully built
     * object to other threads.
     */
    public volatile static OfflineResourceLoader instance;

    public static OfflineResourceLoader getInstance() {
        if (instance == null) {
            synchronized (OfflineResourceLoader.class) {
                // Second check inside the lock stops two threads that both saw null from each
                // creating an instance.
                if (instance == null) {
                    instance = new OfflineResourceLoader();
                }
            }
        }
        return instance;
    }

    /**
     * 获取相对路径
     */
    public final String getRelativePath(String uri) {
        uri = uri.replace(OfflinePathConfig.baseUrl, "").split("\\?")[0];
        int findStartExcludeFrom = 0;
        // Leading slashes are stripped so the result is relative and joins onto localDir as a
        // plain suffix, e.g. "/js/a.js" becomes "js/a.js".
        while (findStartExcludeFrom < uri.length()) {
            if (uri.charAt(findStartExcludeFrom) == '/')
                findStartExcludeFrom++;
            else
                break;
        }
        return uri.substring(findStartExcludeFrom);
    }

    /**
     * 根据文件获取mime
     */
    public final String getMimeType(File fileResponse) {
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        // The JDK's file-name table decides the type, and it may yield null for an unknown
        // extension.
        String mimeType = fileNameMap.getContentTypeFor(fileResponse.getAbsolutePath());
        return mimeType;
    }

    /**
     * 获取本地资源
     */
    public WebResourceResponse getOfflineResource(String url) {
        Log.i("OfflineLoadManager", "getOfflineResource：" + url);

        // URLs outside baseUrl are never read from disk or downloaded.
        if (url.startsWith(OfflinePathConfig.baseUrl) == false) {
            return null;
        }

        String fileName = getRelativePath(url);
        Log.i("OfflineLoadManager", "getOfflineResource fileName：" + fileName);
        // Rejects paths such as "../x" that canonicalise outside localDir, before any file is
        // opened or any download is queued.
        if (!isInsideLocalDir(fileName)) {
            return null;
        }
        String localPath = OfflinePathConfig.localDir + fileName;
        File file = new File(localPath);

        // The validator is given the relative path, not the File object; file is used here only
        // for the MIME type.
        if (OfflineResourceValidator.isValid(fileName)) {
            // 本地存在文件，直接读取本地缓存
            try {
                String mimeType = getMimeType(file);
                String encoding = getEncoding(file);
                // The open stream is handed to the response and not closed here.
                FileInputStream fileInputStream = new FileInputStream(OfflinePathConfig.localDir + fileName);
                Log.i("OFFLINE_TEST_TAG", "走本地文件：" + fileName);
                return new WebResourceResponse(mimeType, encoding, fileInputStream);
            } catch (FileNotFoundException e) {
                // If the file cannot be opened despite passing validation, control falls through
                // to the download below.
                e.printStackTrace();
            }
        }

        // 触发下载逻辑并走线上逻辑
        OfflineResourceManager.getInstance().downloadFile(OfflinePathConfig.baseUrl + fileName, OfflinePathConfig.localDir + fileName);
        Log.i("OFFLINE_TEST_TAG", "接着走线上并下载：" + fileName);
        return null;
    }

    /**
     * 根据文件获取编码
     */
    public final String getEncoding(File fileResponse) {
        // Constant result; the file is not inspected.
        return "UTF-8";
    }

    private static boolean isInsideLocalDir(String relativePath) {
        try {
            String base = new File(OfflinePathConfig.localDir).getCanonicalPath();
            String target = new File(OfflinePathConfig.localDir + relativePath).getCanonicalPath();
            // Canonical paths resolve ".." and symlinks. Appending a separator stops a sibling
            // such as "/data/off2" from matching base "/data/off". An IOException counts as
            // outside.
            return target.equals(base) || target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

}
