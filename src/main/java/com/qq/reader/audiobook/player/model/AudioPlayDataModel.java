/*
 * Keeps the chapter list and bookmark (Mark) for one audiobook in the player and reports progress
 * to the screen by posting messages to the Handler it was built with. loadBook starts a chapter
 * download task whose results come back through a WeakReferenceHandler into handleMessage, and it
 * starts a recommendation request at the same time. When the chapter list arrives, it is stored in
 * bookData and its totals, name and limited-free details are copied into mark. On the first
 * success, a background task turns the chapters into SongInfo entries for playback. The
 * PlayerSettingsModel queries read bookData and mark, and answer false, empty or -1 until those
 * are set.
 */
package com.qq.reader.audiobook.player.model;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import app.audiobook.config.AudioUrlConfig;
import app.bookinfo.PlayerSettingsModel;
import audio.bookmark.jump.ChapterJumper;
import app.book.online.BookMeta;
import app.book.online.ChapterDownloadTask;
import app.book.online.ChapterListResult;
import app.book.online.OnlineBook;

import com.qq.reader.audiobook.player.task.AudioPlayRecommendTask;
import com.qq.reader.bookhandle.db.handle.BookLimitFreeHandler;
import com.qq.reader.bookhandle.db.handle.BookmarkHandle;
import com.qq.reader.bookhandle.db.handle.HistoryInfoHandler;
import com.qq.reader.bookhandle.plugin.audiobook.model.MusicChapter;
import com.qq.reader.common.json.GsonUtil;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.common.mark.OnlineChapter;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.qq.reader.core.readertask.tasks.ReaderShortTask;
import com.qq.reader.core.utils.WeakReferenceHandler;
import com.qq.reader.entity.audio.player.core.SongInfo;
import com.tencent.mars.xlog.Log;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AudioPlayDataModel implements PlayerSettingsModel, Handler.Callback {
    /**
     * Null until the first successful chapter-list message; most getters test it before use.
     */
    public ChapterListResult bookData = null;
    public Mark mark;
    public Handler handler;
    public Context context;
    public ChapterDownloadTask acquireTask;
    /**
     * Set only when a loaded list has at least one chapter, so an empty list leaves it false and
     * the next success takes the first-load path again.
     */
    public boolean chaptersLoaded = false;
    /**
     * True after the first successful load; it stops later failures from being reported and keeps
     * the song list from being built twice.
     */
    public boolean initialized = false;

    public AudioPlayDataModel(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    public void setMark(Mark mark) {
        this.mark = mark;
    }

    /**
     * Fills the total only while the mark still holds 0, so a count already copied from the book
     * by updateMarkInfo is kept; for example, 0 becomes 25 for a 25-chapter list, but 30 stays 30.
     */
    public void initTotalChapterCount(int totalChapterCount) {
        if (this.mark != null && this.mark.getTotalChapterCount() == 0) {
            this.mark.setTotalChapterCount(totalChapterCount);
        }
    }

    public String getBookInfoText() {
        String bookInfo = null;
        if (bookData != null) {
            bookInfo = bookData.getBook().getFilePath();
        }
        return bookInfo;
    }

    public BookMeta getBookConfig() {
        BookMeta config = null;
        if (bookData != null) {
            config = bookData.getBook().getMeta();
        }
        return config;
    }

    public ChapterListResult getBookData() {
        return bookData;
    }

    public Mark getMark() {
        return mark;
    }

    public ChapterDownloadTask getAcquireTask() {
        return acquireTask;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // chapter list failed to load
            case 21001:
                // A failure is passed on only before the first success; once data is shown, a
                // failed reload is ignored.
                if (!initialized) {
                    sendEmptyMessage(1001002);
                }
                break;
            // chapter list loaded
            case 21000:
                Log.i("AudioDataAcquireModel", "get online chapter success--->ok");
                bookData = (ChapterListResult) msg.obj;
                OnlineBook book = bookData.getBook();
                // updateMarkInfo dereferences mark, so setMark must be called before the download
                // task delivers a result.
                updateMarkInfo(book);
                // First load: records play history and sends both notices. A later load resends
                // only the first notice, and only when arg2 is 2.
                if (!chaptersLoaded) {
                    addPlayHistory(book.getBookId(),
                            book.getImageUrl(), book.getChapterName());
                    sendEmptyMessage(1001001);
                    sendEmptyMessage(1001003);
                    List<OnlineChapter> loadedChapters = bookData.getChapters();
                    if (loadedChapters != null && loadedChapters.size() > 0) {
                        this.chaptersLoaded = true;
                        initTotalChapterCount(loadedChapters.size());
                    }
                } else if (msg.arg2 == 2) {//通知刷新
                    Log.i("AudioDataAcquireModel", "get online chapter success--->reload");
                    sendEmptyMessage(1001001);
                    List<OnlineChapter> chapters = bookData.getChapters();
                    if (chapters != null && chapters.size() > 0) {
                        this.chaptersLoaded = true;
                        initTotalChapterCount(chapters.size());
                    }
                }
                if (!initialized) {
                    // Builds the song list on a task thread and posts the array back through the
                    // handler; the array is null if there are no chapters or building them failed.
                    ReaderShortTask showMsgTask = new ReaderShortTask() {
                        @Override
                        public void run() {
                            SongInfo[] songs = buildSongInfos();
                            sendMessageWithObj(200013, songs);
                        }
                    };
                    ReaderTaskHandler.getInstance().addTask(showMsgTask);
                }
                initialized = true;
                break;
        }
        // Returning false leaves the message unhandled, so the Handler may still process it
        // itself.
        return false;
    }

    public String getBookIdValue() {
        String category = null;
        OnlineBook book;
        if (bookData != null) {
            book = bookData.getBook();
            if (book != null) {
                category = book.getBookId();
            }
        }
        return category;
    }

    @Override
    public boolean isInitialized() {
        return initialized;
    }

    @Override
    public boolean hasValidBookId() {
        String bookId = getBookIdValue();
        // A null or empty id and the literal "0" are both treated as having no book.
        return !TextUtils.isEmpty(bookId) && !TextUtils.equals(bookId, "0");
    }

    @Override
    public boolean isFreeBook() {
        // Any one of three signals makes the book free: read progress of 1 on the online book, the
        // mark's free flag, or the list saying all chapters are free.
        if ((bookData != null && bookData.getBook().getReadProgress() == 1)
                || (mark != null && mark.isFree())
                || (bookData != null && bookData.isAllFree())) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean isBookmarked() {
        boolean isBookmarked = false;
        if (mark != null) {
            long bid = mark.getBookId();
            // Requires a positive book id and a matching row in the bookmark store, so a mark that
            // is only in memory does not count.
            if (ChapterJumper.isPositiveId(bid) && BookmarkHandle.getInstance().queryMarkByBookId(bid + "") != null) {
                isBookmarked = true;
            }
        }
        return isBookmarked;
    }

    @Override
    public boolean isNoDecrypt() {
        // Status 2 is the same value for which buildSongInfos turns decryption off.
        return bookData != null && bookData.getBook().getDownloadStatus() == 2;
    }

    public final void sendEmptyMessage(int what) {
        // Message.obtain reuses a pooled message; handler must be non-null here.
        Message message = Message.obtain();
        message.what = what;
        handler.sendMessage(message);
    }

    /**
     * Resets both flags so the next result is treated as a first load; this method does not store
     * the mark it is given.
     */
    public void loadBook(Mark mark) {
        initialized = false;
        chaptersLoaded = false;
        acquireTask = new ChapterDownloadTask(context, mark);
        // Wrapping this model as the callback sends download results to handleMessage without the
        // task holding a strong reference to it.
        acquireTask.setHandler(new WeakReferenceHandler(this));
        acquireTask.setAutoStart(true);
        requestRecommend(mark.getBookId());
    }

    @Override
    public String getBookName() {
        String bookName;
        // Without a mark the name is empty, even when bookData has one; with a mark but no name
        // and no bookData, the mark's empty value is returned.
        if (mark == null) {
            return "";
        }
        bookName = mark.getBookName();
        if (TextUtils.isEmpty(bookName)) {
            if (bookData != null) {
                bookName = bookData.getBook().getBookName();
            }
        }
        return bookName;
    }

    public int getBookStatus() {
        if (bookData != null) {
            return bookData.getBook().getBookStatus();
        }
        // -1 means no chapter data has arrived yet.
        return -1;
    }

    public final void sendMessageWithObj(int msgType, Object obj) {
        Message message = Message.obtain();
        message.what = msgType;
        message.obj = obj;
        handler.sendMessage(message);
    }

    public Mark getBookmark(String bid, boolean isAudio) {
        // isAudio is not used; the stored auto bookmark is always asked for with true.
        return BookmarkHandle.getInstance().getAutoBookMark(bid, true);
    }

    public void addPlayHistory(String cid, String cname, String percent) {
        Log.i("AudioDataAcquireModel", "addPlayHistoryToDB");
        try {
            HistoryInfoHandler.getInstance().addHistory(2, cid, cname, percent);
        } catch (Exception e) {
            Log.printErrStackTrace(e, null, null);
        }
    }

    public void applyLimitFree(List<Integer> chapterIds) {
        if (mark != null && bookData != null) {
            BookLimitFreeHandler.applyLimitFree(chapterIds, mark, bookData);
        }
    }

    /**
     * Each chapter gets the same auth URL, built from the mark's book id, and is told apart by its
     * chapter id. Every entry must be a MusicChapter. Any exception, including a failed cast, is
     * logged and null is returned instead of a partial array.
     */
    public SongInfo[] buildSongInfos() {
        Log.i("AudioDataAcquireModel", "buildSongInfoByOnlineChapter");
        List<SongInfo> songInfoList;
        List<OnlineChapter> onlineChapters;
        String url;
        MusicChapter chapter;
        SongInfo songInfo;
        int downloadStatus;
        SongInfo[] songInfos = null;
        try {
            onlineChapters = bookData.getChapters();
            if (onlineChapters != null && onlineChapters.size() != 0) {
                songInfoList = new ArrayList<SongInfo>();
                for (int i = 0; i < onlineChapters.size(); i++) {
                    chapter = (MusicChapter) onlineChapters.get(i);
                    long bookId = mark.getBookId();
                    url = String.format(AudioUrlConfig.authUrl, bookId);
                    songInfo = new SongInfo(url, chapter.getChapterId());
                    songInfo.setBookId(chapter.getBookId());
                    songInfo.setAcid(chapter.getAcid());
                    songInfo.relatedChapter = chapter;
                    downloadStatus = bookData.getBook().getDownloadStatus();
                    // Status 1 needs decryption and 2 does not; for other values the SongInfo's
                    // default is kept.
                    if (downloadStatus == 1) {
                        songInfo.mIsNeedDecrypt = true;
                    } else if (downloadStatus == 2) {
                        songInfo.mIsNeedDecrypt = false;
                    }
                    songInfo.mSecretKey = bookData.getBook().getDownloadUrl();
                    songInfo.setSongName(chapter.getChapterName());
                    songInfoList.add(songInfo);
                }
                songInfos = new SongInfo[songInfoList.size()];
                songInfoList.toArray(songInfos);
            }
        } catch (Exception e) {
            Log.printErrStackTrace(e, null, null);
        }
        return songInfos;
    }

    /**
     * Copies the online book's totals onto mark, then checks the saved chapter against the new
     * total. For example, a current chapter 12 against a total of 10 is replaced by the stored
     * auto bookmark's chapter, or by chapter 1 if none is stored.
     */
    public void updateMarkInfo(OnlineBook book) {
        mark.setTotalChapterCount(book.getChapterCount());
        mark.setBookName(book.getBookName());
        mark.setAuthor(book.getAuthor());
        mark.setFinished(book.isFinished());
        Log.i("AudioDataAcquireModel", "chapterid = " + mark.getCurChapterId());
        if (mark.getCurChapterId() > mark.getTotalChapterCount()) {
            Mark tag = getBookmark(mark.getId(), true);
            if (tag == null) {
                mark.setCurChapterId(1);
            } else {
                Log.i("AudioDataAcquireModel", "dbTag chapterid = " + tag.getCurChapterId());
                mark.setCurChapterId(tag.getCurChapterId());
            }
        }
        // Stamping the time and clearing the new-content flag marks the book as just opened.
        mark.setOperateTime(System.currentTimeMillis());
        mark.setHasNewContent(false);
        //限免
        if (bookData != null) {
            mark.setDiscount(bookData.getBook().getDiscountRate());
            String endTime = bookData.getBook().getLastChapter();
            if (!TextUtils.isEmpty(endTime)) {
                // The last-chapter field is read as a millisecond epoch time and stored as
                // yyyy-MM-dd HH:mm:ss in the device's default time zone.
                Date date = new Date(Long.parseLong(endTime));
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                endTime = formatter.format(date);
                mark.setLimitFreeEndTime(endTime);
            }
        }
    }

    /**
     * A linear scan that returns the free flag of the first chapter with this id; it returns false
     * when the id is absent or nothing is loaded.
     */
    public boolean isChapterFree(int chapterId) {
        if (bookData != null) {
            List<OnlineChapter> chapters = bookData.getChapters();
            if (chapters != null) {
                for (OnlineChapter chapter : chapters) {
                    if (chapter != null && chapter.getChapterId() == chapterId) {
                        return chapter.getBooleanIsFree();
                    }
                }
            }
        }
        return false;
    }

    public void requestRecommend(long bid) {
        AudioPlayRecommendTask recommendTask = new AudioPlayRecommendTask(bid, new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionError(ReaderProtocolTask task, Exception e) {
                Log.i("AudioDataAcquireModel", "request recommend book failed e=" + e.toString());
                sendEmptyMessage(1001005);
            }

            @Override
            public void onConnectionRecieveData(ReaderProtocolTask task, String msg, long len) {
                // An empty response body sends neither the success nor the failure message.
                if (!TextUtils.isEmpty(msg)) {
                    try {
                        JSONObject rootObj = new JSONObject(msg);
                        if (rootObj.has("body")) {
                            JSONObject body = rootObj.getJSONObject("body");
                            // Only the "body" object is parsed into the bean; a response without
                            // it counts as a failure.
                            PlayRecColumnBean recColumnBean = GsonUtil.parseJsonWithGson(body.toString(), PlayRecColumnBean.class);
                            sendMessageWithObj(1001004, recColumnBean);
                        } else {
                            sendEmptyMessage(1001005);
                        }
                    } catch (JSONException e) {
                        Log.printErrStackTrace(e, null, null);
                        sendEmptyMessage(1001005);
                    }
                }
            }
        });
        ReaderTaskHandler.getInstance().addTask(recommendTask);
    }
}
