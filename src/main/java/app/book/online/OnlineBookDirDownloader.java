/*
 * Fetches a book's chapter table of contents as a tar stream and installs it at the Mark's TOC
 * path. downloadChapterDir posts the encrypted body built by getRequestContent. It extracts each
 * entry whose name starts with the book id into the Mark's file directory, skipping entries that
 * isInsideFolder places outside it, and then renames the last extracted entry to getTocFilePath.
 * Success and failure are both reported through RDM.onUserAction with the elapsed time, and
 * failures are rethrown after reporting. The constructor keeps only the Mark, which supplies the
 * id and paths.
 */
package app.book.online;

import android.content.Context;

import com.qq.reader.common.account.AccountConfig;
import com.qq.reader.common.login.model.BaseLoginManager;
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

import app.util.text.ParamEncryptor;

public class OnlineBookDirDownloader {

    private static final String BID_PARAM = "bid";
    /**
     * Must be non-null for downloadChapterDir, which reads its book id and paths; the catch blocks
     * still check it before adding the id to the report.
     */
    public Mark mark = null;


    /**
     * The Context is not stored; only mark is kept.
     */
    public OnlineBookDirDownloader(Context context, Mark mark) {
        this.mark = mark;
    }

    public void downloadChapterDir() throws IOException, ArchiveException {
        long currentTimeMillis = System.currentTimeMillis();
        InputStream unCompressInputStream = null;
        TarArchiveInputStream tgzInputStream = null;
        File unCompressFile = null;
        String sid = "" + AccountConfig.getSID();
        sid.equals("0");
        String token = BaseLoginManager.Companion.getLoginUser().getToken();
        String key = BaseLoginManager.Companion.getLoginUser().getYwKey();
        try {
            String mUrl = ServerUrl.READONLINE_BOOK_URL;
            // The request body is the encrypted JSON from getRequestContent; if that method failed
            // and returned an empty string, the empty body is still posted.
            ResponseBody body = Http.doRequest(mUrl, getRequestContent(), false, "POST", null, null, null, null).body();
            unCompressInputStream = body.byteStream();
            BuglyLog.i("OnlineBookDirDownloader", "mUrl = " + mUrl + " response size = " + body.contentLength());
            File targetFolder = new File(this.mark.getFileDir());
            FileUtils.mkdirsIfNotExit(targetFolder);
            // Reads the response body directly as a tar archive, one entry at a time, without
            // first saving the whole response to disk.
            tgzInputStream = (TarArchiveInputStream) new ArchiveStreamFactory().createArchiveInputStream(ArchiveStreamFactory.TAR, unCompressInputStream);
            TarArchiveEntry tarEntry;
            String extBookId = "" + this.mark.getBookId();
            while ((tarEntry = (TarArchiveEntry) tgzInputStream.getNextEntry()) != null) {
                String entryName = tarEntry.getName();
                // Only entries whose names begin with the decimal book id are extracted; with id
                // 123, "123/toc" is taken and "other/x" is skipped.
                if (entryName != null && entryName.startsWith(extBookId)) {
                    File entryFile = new File(targetFolder, entryName);
                    // Skips entries whose canonical path leaves targetFolder, such as
                    // "123/../../x", so such names are not written outside the book's directory.
                    if (!isInsideFolder(targetFolder, entryFile)) {
                        continue;
                    }
                    // Tracks the last matching entry, directory or file; the check after the loop
                    // relies on it.
                    unCompressFile = entryFile;
                    if (tarEntry.isDirectory()) {
                        // A false result throws IllegalStateException, which neither catch
                        // handles, so this failure is not reported to RDM; finally still closes
                        // the streams.
                        if (FileUtils.mkdirsIfNotExit(unCompressFile)) {
                        } else {
                            throw new IllegalStateException(String.format("Couldn't create directory %s.", unCompressFile.getAbsolutePath()));
                        }
                    } else {
                        if (unCompressFile.exists()) {
                            unCompressFile.delete();
                        }
                        OutputStream outputStream = new FileOutputStream(unCompressFile);
                        try {
                            // Copies only the current entry's bytes, because the tar stream stops
                            // each read at the entry boundary; closing in finally releases the
                            // file even if the copy fails.
                            IOUtils.copy(tgzInputStream, outputStream);
                        } finally {
                            outputStream.close();
                        }
                    }
                }
            }
            // Requires the last matching entry to be a file. If it was a directory, or nothing
            // matched, this throws even when earlier files were written, and the failure is
            // reported below.
            if (unCompressFile == null || !unCompressFile.isFile()) {
                throw new IOException("No chapter directory file was extracted.");
            }
            // Removes the old TOC first so renameTo does not meet an existing target.
            File chapterDirFile = new File(this.mark.getTocFilePath());
            if (chapterDirFile.exists()) {
                chapterDirFile.delete();
            }
            // The extracted file moves to the TOC path and no copy remains under its entry name.
            if (!unCompressFile.renameTo(chapterDirFile)) {
                throw new IOException(String.format("Couldn't rename %s.", unCompressFile.getAbsolutePath()));
            }
            long costTime = System.currentTimeMillis() - currentTimeMillis;
            RDM.onUserAction("event_chapter_dir_down", true, costTime, 0L, null);
        } catch (IOException e) {
            long costTime = System.currentTimeMillis() - currentTimeMillis;
            Map reportVal = new HashMap<>();
            if (this.mark != null) {
                reportVal.put(BID_PARAM, this.mark.getBookId());
            }
            RDM.onUserAction("event_chapter_dir_down", false, costTime, 0L, reportVal, true, false);
            throw e;
        } catch (ArchiveException e) {
            long costTime = System.currentTimeMillis() - currentTimeMillis;
            Map reportVal = new HashMap<>();
            if (this.mark != null) {
                reportVal.put(BID_PARAM, this.mark.getBookId());
            }
            RDM.onUserAction("event_chapter_dir_down", false, costTime, 0L, reportVal, true, false);
            throw e;
        } finally {
            if (unCompressInputStream != null) {
                try {
                    unCompressInputStream.close();
                } catch (IOException e) {
                }
            }
            if (tgzInputStream != null) {
                try {
                    tgzInputStream.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Compares canonical paths after adding a trailing separator to the folder, so "/d/book" does
     * not accept "/d/bookX/f", and the folder itself does not count as inside.
     */
    private static boolean isInsideFolder(File folder, File file) throws IOException {
        String base = folder.getCanonicalPath();
        if (!base.endsWith(File.separator)) {
            base = base + File.separator;
        }
        return file.getCanonicalPath().startsWith(base);
    }

    /**
     * Builds plain JSON with the book id and fixed flags and encrypts it with
     * ParamEncryptor.encryptParams. It returns a JSON object holding encryptKey and encryptValue.
     * Any exception, including one from a null mark, is logged and yields an empty string.
     */
    public final String getRequestContent() {
        try {
            JSONObject jsonObject = new JSONObject();
            long bookId = mark.getBookId();
            jsonObject.put("bookId", bookId);
            jsonObject.put("type", 0);
            jsonObject.put("tafauth", 1);
            jsonObject.put("useindex", 1);
            jsonObject.put("scids", 0);

            String orginalContent = jsonObject.toString();
            EncryptKVBean encryptKVBean = ParamEncryptor.encryptParams(orginalContent);

            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("encryptKey", encryptKVBean.getEncryptKey());
            jsonObject1.put("encryptValue", encryptKVBean.getEncryptValue());

            String requestParam = jsonObject1.toString();
            Log.d("OnlineBookDirDownloader", "getRequestContent originContent: " + orginalContent);
            Log.d("OnlineBookDirDownloader", "getRequestContent encryptContent: " + requestParam);
            BuglyLog.i("OnlineBookDirDownloader", "getRequestContent originContent: " + orginalContent);
            return requestParam;
        } catch (Exception e) {
            Log.printErrStackTrace(e, null, null);
        }
        return "";
    }


}
