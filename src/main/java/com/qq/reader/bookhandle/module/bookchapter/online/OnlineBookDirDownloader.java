/*
 * Downloads a book's chapter directory as a tar archive and installs it as the book's
 * table-of-contents file. getRequestContent builds a JSON query for the book held by the Mark,
 * encrypts it and wraps the key and value in a second JSON body, which downloadBookDir posts to
 * the read-online URL. The response is read entry by entry, and entries whose names start with the
 * book id and resolve inside the Mark's file directory are written there. The last such entry must
 * be a regular file; it is renamed onto the TOC path, and the outcome and elapsed time are
 * reported to RDM.
 */
package com.qq.reader.bookhandle.module.bookchapter.online;

import android.content.Context;

import com.qq.reader.bookhandle.utils.ParamEncryptHelper;
import com.qq.reader.common.account.AccountConfig;
import com.qq.reader.common.login.LoginManager;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.http.Http;
import com.qq.reader.core.utils.FileUtils;
import com.qq.reader.entity.EncryptKVBean;
import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.mars.xlog.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.apache.commons.compress.archivers.ArchiveException;
import org.apache.commons.compress.archivers.ArchiveStreamFactory;
import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveInputStream;
import org.apache.commons.compress.utils.IOUtils;
import org.json.JSONObject;

public class OnlineBookDirDownloader {

    private static final String TAG = "OnlineBookDirDownloader";

    private Context mContext;
    private Mark tag = null;
    private String usid, ywkey;

    public OnlineBookDirDownloader(Context context, Mark tag) {
        this.mContext = context;
        this.tag = tag;
    }

    /**
     * Replaces the file at tag.getTocFilePath() on success; on an IOException or ArchiveException
     * it first reports the failure, then rethrows it to the caller.
     */
    public void downloadBookDir() throws IOException, ArchiveException {
        TarArchiveInputStream in = null;
        long startTime = System.currentTimeMillis();
        String accountSid = "";
        InputStream bin = null;
        if (("" + AccountConfig.getSID()).equals("0")) {
            accountSid = "1";
        }
        usid = LoginManager.Companion.getLoginUser().getToken();
        ywkey = LoginManager.Companion.getLoginUser().getYwKey();
        OutputStream out = null;
        String mUrl = ServerUrl.READONLINE_BOOK_URL;
        ResponseBody response = null;
        try {
            // The body is streamed straight into the tar parser rather than buffered; bin and in
            // are closed in the finally block.
            response = Http.doRequest(mUrl, getRequestContent(), false, "POST", null, null, null, null).body();
            bin = response.byteStream();
            BuglyLog.i(TAG, "mUrl = " + mUrl + " response size = " + response.contentLength());
            File destDir = new File(this.tag.getFileDir());
            // The target directory must exist before any entry file can be opened for writing.
            FileUtils.mkdirsIfNotExit(destDir);
            in = (TarArchiveInputStream) new ArchiveStreamFactory().createArchiveInputStream("tar", bin);
            String bookIdStr = this.tag.getBookId() + "";
            TarArchiveEntry entry;
            File outputFile = null;
            while (null != (entry = (TarArchiveEntry) in.getNextEntry())) {
                String filename = entry.getName();
                // Only entries prefixed by the book id are kept: for book id 123, "123.toc" passes
                // and "99.toc" is skipped, though a prefix test also accepts a name like
                // "1234.toc".
                if (null != filename && filename.startsWith(bookIdStr)) {
                    File entryFile = new File(destDir, filename);
                    // Guards against entry names such as "123/../../x" that would resolve outside
                    // destDir.
                    if (!isInsideDir(destDir, entryFile)) {
                        BuglyLog.i(TAG, "skip tar entry outside dest dir: " + filename);
                        continue;
                    }
                    // Tracks the last accepted entry, which becomes the extracted directory file
                    // after the loop.
                    outputFile = entryFile;
                    if (entry.isDirectory()) {
                        if (!FileUtils.mkdirsIfNotExit(outputFile)) {
                            throw new IllegalStateException(String.format("Couldn't create directory %s.", new Object[]{outputFile.getAbsolutePath()}));
                        }
                    } else {
                        if (outputFile.exists()) {
                            outputFile.delete();
                        }
                        out = new FileOutputStream(outputFile);
                        try {
                            // The tar stream stops each read at the current entry's end, so only
                            // this entry's bytes are copied; out is closed per entry.
                            IOUtils.copy(in, out);
                        } finally {
                            out.close();
                        }
                    }
                }
            }
            // Fails if nothing matched or if the last matching entry was a directory.
            if (outputFile == null || !outputFile.isFile()) {
                throw new IOException("No chapter directory file was extracted.");
            }
            File oldFile = new File(this.tag.getTocFilePath());
            // File.renameTo does not reliably overwrite an existing target, so the old TOC is
            // removed first.
            if (oldFile.exists()) {
                oldFile.delete();
            }
            if (!outputFile.renameTo(oldFile)) {
                throw new IOException(String.format("Couldn't rename %s.", outputFile.getAbsolutePath()));
            }

            // Reports success with the elapsed milliseconds since startTime.
            RDM.onUserAction("event_chapter_dir_down", true, System.currentTimeMillis()
                    - startTime, 0L, null);
        } catch (IOException e) {
            // The failure report carries the book id when a Mark is present.
            Map detailMap = new HashMap();
            if (this.tag != null) {
                detailMap.put("bid", this.tag.getBookId());
            }
            RDM.onUserAction("event_chapter_dir_down", false, System.currentTimeMillis()
                            - startTime, 0L,
                    detailMap, true, false);
            throw e;
        } catch (ArchiveException e) {
            Map detailMap = new HashMap();
            if (this.tag != null) {
                detailMap.put("bid", this.tag.getBookId());
            }
            RDM.onUserAction("event_chapter_dir_down", false, System.currentTimeMillis() - startTime, 0L,
                    detailMap, true, false);
            throw e;
        } finally {
            // Close errors are swallowed so they cannot replace the original exception.
            if (null != bin) {
                try {
                    bin.close();
                } catch (IOException ignored) {
                }
            }
            if (null != in) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Compares canonical paths: with base "/d/b", "/d/b/123.toc" passes, while "/d/bx" fails
     * because a separator is appended to base before the prefix test.
     */
    private static boolean isInsideDir(File dir, File file) throws IOException {
        String base = dir.getCanonicalPath();
        String path = file.getCanonicalPath();
        return path.equals(base) || path.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
    }

    /**
     * Builds the plain query, encrypts it with ParamEncryptHelper, and returns a JSON object
     * holding only encryptKey and encryptValue.
     */
    private String getRequestContent() {
        try {
            JSONObject requestJson = new JSONObject();
            requestJson.put("bookId", tag.getBookId());
            requestJson.put("type", 0);
            requestJson.put("tafauth", 1);
            requestJson.put("useindex", 1);
            requestJson.put("scids", 0);
            String params = requestJson.toString();
            // 内容转换为加密参数
            EncryptKVBean encryptKVBean = ParamEncryptHelper.encryptString(params);
            JSONObject requestContentJson = new JSONObject();
            requestContentJson.put("encryptKey", encryptKVBean.getEncryptKey());
            requestContentJson.put("encryptValue", encryptKVBean.getEncryptValue());
            String requestContent = requestContentJson.toString();
            Log.d(TAG, "getRequestContent originContent: " + params);
            Log.d(TAG, "getRequestContent encryptContent: " + requestContent);
            BuglyLog.i(TAG, "getRequestContent originContent: " + params);
            return requestContent;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returned when building or encrypting throws; downloadBookDir still posts it as the body.
        return "";
    }
}
