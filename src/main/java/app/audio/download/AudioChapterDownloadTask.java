/*
 * Describes one audiobook chapter download. It holds the book, chapter and ad ids and a bookmark,
 * and builds a SplitDownloadTask that writes to a .tmp file under the task directory. The first
 * createSplitTask call with no request message builds an auth request from buildRequestBody and
 * caches it. Release, change, download-state and pause events are forwarded to
 * AudioBookDownloadManager.n().
 */
package app.audio.download;

import app.audio.media.MediaUrls;
import app.download.base.DownloadTask;
import com.qq.reader.bookhandle.db.handle.BookmarkHandle;
import com.qq.reader.bookhandle.download.audio.AudioBookDownloadManager;
import com.qq.reader.bookhandle.download.audio.RequestMsg;
import com.qq.reader.bookhandle.download.audio.SplitDownloadTask;
import com.qq.reader.common.account.AccountConstant;
import com.qq.reader.common.mark.Mark;
import com.tencent.mars.xlog.Log;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 音频章节下载任务
 */
public class AudioChapterDownloadTask extends DownloadTask {
    public long bookId;
    public int chapterId;
    /**
     * createSplitTask returns null while this is null, and its book id and auto-pay flag feed the
     * auth request.
     */
    public Mark mark;
    public long adId;
    /**
     * Returned by getSourceId, so tasks built with the same configUrl report the same source id.
     */
    public String configUrl;

    public AudioChapterDownloadTask(long bookId, int chapterId, String configUrl,
                                    String fileName, String fileType, String storagePath, int totalSize,
                                    int size,
                                    long adid) {
        super(0, fileName, fileType, storagePath, totalSize, -3230);
        this.bookId = bookId;
        this.chapterId = chapterId;
        this.adId = adid;
        this.configUrl = configUrl;
        // Looks up the bookmark by the book id as a string; if no bookmark comes back (null),
        // createSplitTask later yields no task.
        mark = BookmarkHandle.v().c(String.valueOf(bookId), true);
    }

    /**
     * Takes a ready request message, so createSplitTask reuses it and keeps any existing .tmp file
     * instead of deleting it.
     */
    public AudioChapterDownloadTask(Mark mark, RequestMsg requestMsg,
                                    long bookId, int chapterId, long adid,
                                    String configUrl,
                                    String fileName, String fileType, String storagePath, int totalSize) {
        super(0, fileName, fileType, storagePath);
        this.bookId = bookId;
        this.requestMsg = requestMsg;
        this.chapterId = chapterId;
        this.adId = adid;
        this.configUrl = configUrl;
        // The mark must not be null here, since clone() is called on it.
        this.mark = mark.clone();
    }

    /**
     * Builds the auth request body. The bookId argument goes under adid, the chapter id as a
     * string under indexIds, the mark's auto-pay flag under autoBuy, and authType is fixed at 1.
     * For example, bookId 100 and cid 5 give adid 100 and indexIds "5". mark must be set. On a
     * JSONException, the fields put before the failure are still returned.
     */
    public final String buildRequestBody(long bookId, int cid) {
        JSONObject json = new JSONObject();
        try {
            json.put("adid", bookId);
            json.put("indexIds", String.valueOf(cid));
            json.put("autoBuy", mark.getAutoPay());
            json.put("authType", 1);
            Log.i("ChapterBatHandle", "cid = " + cid + " adid = " + bookId);
        } catch (JSONException e) {
            Log.i("ChapterBatHandle", "buildRequest e = " + e.toString());
            Log.printErrStackTrace(e, null, null);
        }
        return json.toString();
    }

    @Override
    public String getSourceId() {
        return configUrl;
    }

    @Override
    public SplitDownloadTask createSplitTask() {
        if (mark == null) {
            return null;
        }
        if (requestMsg == null) {
            // A stale partial file is removed only when a fresh request is built. A reused request
            // keeps its .tmp file.
            File tempFile = new File(this.directory + getFileName() + ".tmp");
            if (tempFile.exists()) {
                tempFile.delete();
            }
            // The URL is MediaUrls.mediaAuthUrl formatted with the mark's book id, not with the
            // bookId field.
            RequestMsg tempRequestMsg = new RequestMsg(String.format(MediaUrls.mediaAuthUrl, this.mark.getBookId()));
            String body = buildRequestBody(this.mark.getBookId(), this.chapterId);
            Log.i("onPrepare", "body = " + body);
            tempRequestMsg.a(body);
            // Caching the request in the inherited requestMsg field makes later calls skip this
            // block.
            this.requestMsg = tempRequestMsg;
        }
        // Same .tmp path as the file checked above; book id and ad id are passed as strings.
        return new SplitDownloadTask(this.directory + getFileName() + ".tmp", this.requestMsg, getCallback(), false, String.valueOf(this.bookId), String.valueOf(this.adId), true);
    }

    @Override
    public void release() {
        AudioBookDownloadManager.n().b(this);
    }

    @Override
    public void notifyChanged() {
        AudioBookDownloadManager.n().g(this);
    }

    @Override
    public void onTaskStateChanged(DownloadTask task, boolean isDownloading) {
        AudioBookDownloadManager.n().f(task, isDownloading);
    }

    @Override
    public String getDirectory() {
        // Always the online books path, whatever storagePath the constructors received.
        return AccountConstant.BOOKS_ONLINE_PATH;
    }

    @Override
    public void prepare() {
    }

    @Override
    public void finishDownload() {
        // The base completion runs first, then the ids are logged.
        super.finishDownload();
        Log.i("AudioBookDownloadTask", "bid " + this.bookId + " chapterid " + this.chapterId + " acid " + this.adId);
    }

    @Override
    public void onPauseChanged(boolean pause) {
        AudioBookDownloadManager.n().b(pause);
    }

    @Override
    public boolean equals(Object obj) {
        // Tasks are equal when bookId and chapterId match. Ad id, mark and configUrl play no part.
        boolean z = false;
        if (obj != null && (obj instanceof AudioChapterDownloadTask)) {
            if (this.bookId == ((AudioChapterDownloadTask) obj).bookId && this.chapterId == ((AudioChapterDownloadTask) obj).chapterId) {
                z = true;
            }
        }
        return z;
    }
}
