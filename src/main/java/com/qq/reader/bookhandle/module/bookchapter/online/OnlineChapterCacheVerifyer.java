/*
 * Compares an online book's locally cached chapter list with the server's list and cleans up after
 * changes. checkChapterOverSync compares the stored and current chapter-list timestamps and asks
 * the OnlineChapterHandle to resync when they differ. cleanStaleChapterCache runs on an IO task
 * and pairs old and new chapters by list index. It deletes cached files for chapters that were
 * removed or changed, moves the auto bookmark with adjustMarkChapter, and broadcasts an
 * OnlineCacheVerifyResult through LocalBroadcastManager. reportUserFeedback separately gathers the
 * reading positions of up to two online books and queues a feedback request. Results are reported
 * as RDM user-action events.
 */
package com.qq.reader.bookhandle.module.bookchapter.online;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.LongSparseArray;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.config.AppPaths;

import com.qq.reader.bookhandle.common.readertask.ChapterUserFeedBackTask;
import com.qq.reader.bookhandle.db.handle.BookmarkHandle;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.common.mark.OnlineChapter;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.utils.OnlineTagUtils;
import com.qq.reader.module.bookchapter.online.OnlineCacheVerifyResult;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderDBTask;
import com.qq.reader.core.readertask.tasks.ReaderIOTask;
import com.tencent.mars.xlog.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 用来比对服务端和本地，章节缓存的异同
 */
public class OnlineChapterCacheVerifyer {

    /**
     * Supplies the OnlineBookOperator and performs the resync that checkChapterOverSync triggers.
     */
    public OnlineChapterHandle bookOperator = null;
    public OnlineChapterCacheVerifyer(OnlineChapterHandle bookOperator) {
        this.bookOperator = bookOperator;
    }



    /**
     * 检测章节目录是否已经过期
     */
    public void checkChapterOverSync(OnlineChapter chapter, Handler stateHandler) {
        long local = chapter.getChapterDirTimeStamp();
        OnlineBookOperator opera = bookOperator.getOperator();
        // Without an operator the method returns before any RDM event is sent.
        if(opera == null) {
            return;
        }
        long remote = opera.getChapterListTimeStamp();

        boolean result = true;
        // A zero timestamp on either side counts as in sync. For example, local 0 and remote 500
        // leave result true, with no resync and a success event.
        if(local != 0 && remote != 0) {
            if(local != remote) {
                result = false;
                bookOperator.syncChapterInfo(stateHandler);
            }
        }
        if(!result) {
            Map<String, String> args = new HashMap<String, String>();
            if (chapter != null) {
                args.put("bid", String.valueOf(chapter.getBookId()));
            }
            RDM.onUserAction("event_chapter_over_sync", false, 0, 0, args);
        } else {
            RDM.onUserAction("event_chapter_over_sync", true, 0, 0, null);
        }
    }


    /**
     * Returns true when both encryption values are non-zero and differ, or when a free chapter
     * gains a price. For example, encryption 1 to 2 gives true, 0 to 2 gives false, and price 0 to
     * 5 gives true.
     */
    public static boolean isChapterChanged(OnlineChapter oldChapter, OnlineChapter newChapter) {
       return (oldChapter.getEncryption() != 0 && newChapter.getEncryption() != 0
                && oldChapter.getEncryption() != newChapter.getEncryption())
               || (oldChapter.getPrice()==0 && newChapter.getPrice()>0);
    }

    /**
     * 章节变化时，清除本地对应的缓存，并同时调整游标的位置
     */
    public void cleanStaleChapterCache(final OnlineBookOperator onlineBookOperator, final List<OnlineChapter> oldChapterList, final List<OnlineChapter> newChapterList, final Handler stateHandler) {
        ReaderIOTask task = new ReaderIOTask() {

            @Override
            public void run() {
                try {
                    int oldChapterSize = oldChapterList.size();
                    int newChapterSize = newChapterList.size();
                    OnlineCacheVerifyResult verifyResult = new OnlineCacheVerifyResult();
                    verifyResult.mChapterListTimeStamp = onlineBookOperator.getChapterListTimeStamp();
                    // Keyed by the chapter id as a string, which is how adjustMarkChapter looks up
                    // the bookmark's current chapter.
                    verifyResult.oldNeedDelChapterMap = new HashMap<String, OnlineChapter>(oldChapterSize);
                    verifyResult.newUUIDSparseArray = onlineBookOperator.getOnlineBook().getUUIDSparseArray();
                    Log.w("ChapterSync", "compareChapter ChapterListTimeStamp : " + verifyResult.mChapterListTimeStamp);

                    //记录需要删除的章节
                    List<Integer> deleteChapterIds = new ArrayList<>();
                    int chapterId;

                    String bid = onlineBookOperator.getBookId();
                    int maxNewChapterId = onlineBookOperator.getMaxChapterId();
                    for (int i = 0; i < oldChapterSize; i++) {
                        OnlineChapter oldchapter = oldChapterList.get(i);
                        chapterId = oldchapter.getChapterId();
                        // An old chapter counts as removed when its index is past the end of the
                        // new list or its id exceeds the new maximum id. For example, with 10 old
                        // and 8 new chapters, indices 8 and 9 are removed. Each such chapter goes
                        // into the map even without a cached file, but only ids with an existing
                        // file are queued for deletion.
                        if (i >= newChapterSize || oldchapter.getChapterId() > maxNewChapterId) {
                            String path = OnlineTagUtils.getChapterFileAccess(bid, chapterId);
                            File fptr = new File(path);
                            if (fptr.exists()) {
                                deleteChapterIds.add(chapterId);
                            }
                            verifyResult.oldNeedDelChapterMap.put(chapterId + "", oldchapter);
                            continue;
                        }
                        // Old and new chapters are paired by position in the list, not by chapter
                        // id.
                        OnlineChapter newChapter = newChapterList.get(i);
                        // Unlike isChapterChanged, this test needs only the new encryption to be
                        // non-zero. So old 0 and new 3 counts as a change here.
                        if ((newChapter.getEncryption() != 0
                                && oldchapter.getEncryption() != newChapter.getEncryption())
                                || (oldchapter.getPrice()==0 && newChapter.getPrice()>0)) {
                            String path = OnlineTagUtils.getChapterFileAccess(bid, chapterId);
                            File fptr = new File(path);
                            if (fptr.exists()) {
                                deleteChapterIds.add(chapterId);
                            }
                            verifyResult.oldNeedDelChapterMap.put(chapterId + "", oldchapter);
                        }
                    }
                    // Called even when the list is empty.
                    OnlineTagUtils.delOnlineChapter(onlineBookOperator.getBookId(),deleteChapterIds);
                    // 在书架中查找是否存在这样的书籍，如果存在进行服务端云端游标的记录，如果不存在，就忽略掉了
                    if (verifyResult.oldNeedDelChapterMap.size() > 0) {
                        Mark mark = BookmarkHandle.getInstance().getAutoBookMark(bid, true);
                        if (mark != null) {
                            adjustMarkChapter(onlineBookOperator, mark, verifyResult);
                        }
                    }

                    // Listeners are notified only when something was flagged, carrying the
                    // timestamp, the flagged chapters and the new UUID map.
                    if (verifyResult.oldNeedDelChapterMap.size() > 0) {
                        Intent intent = new Intent();
                        intent.setAction(AppPaths.syncChapterAction);
                        intent.putExtra("syncresult", verifyResult);
                        LocalBroadcastManager.getInstance(BaseApplication.Companion.getINSTANCE()).sendBroadcast(intent);
                    }
                    // The failure event is sent only when cached files were actually deleted.
                    // Flagged chapters with no file still report success.
                    if (deleteChapterIds.size() > 0) {
                        Map<String, String> args = new HashMap<String, String>();
                        if (onlineBookOperator != null) {
                            args.put("bid", onlineBookOperator.getBookId());
                        }
                        RDM.onUserAction("event_chapter_sync_clean_cache", false, 0, 0, args);
                    } else {
                        RDM.onUserAction("event_chapter_sync_clean_cache", true, 0, 0, null);
                    }
                } catch (Exception e) {
                    // Any exception skips the remaining steps, including the broadcast and the RDM
                    // event.
                    Log.printErrStackTrace(e, null, null);
                }
            }
        };
        ReaderTaskHandler.getInstance().addTask(task);
    }

    /**
     * Sends message 1248 only if none is already pending, so repeated calls collapse into one. A
     * null handler is ignored.
     */
    public static void sendVerifyMessage(Handler stateHandler) {
        if (stateHandler != null && !stateHandler.hasMessages(1248)) {
            stateHandler.sendEmptyMessage(1248);
        }
    }

    /**
     * Moves the bookmark off a flagged chapter and returns whether its content changed. If the
     * current chapter is not in the map, the mark is left alone and false is returned. Otherwise
     * the old chapter's UUID is looked up in the new book's UUID map, and the result is capped at
     * the new maximum id. For example, with current chapter 12, a UUID that maps to 10 and a
     * maximum of 15, the mark moves to 10 and the result comes from isChapterChanged. If the UUID
     * is not found and the maximum is 8, the mark moves to 8 and the method returns true.
     */
    public static boolean adjustMarkChapter(OnlineBookOperator onlineChapterOpera, Mark mark, OnlineCacheVerifyResult verifyResult) {
        boolean flag = false;
        try {
            int curChapterId = mark.getCurChapterId();
            int newChapterId = curChapterId;
            OnlineChapter oldCurChapter = verifyResult.oldNeedDelChapterMap.get(curChapterId + "");
            int maxNewChapterID  = onlineChapterOpera.getMaxChapterId();
            if (oldCurChapter != null) {
                boolean newIdIsValid = false;
                // A UUID that is not numeric throws here. The exception is caught, so the mark is
                // not saved and false is returned.
                long chapterReadedUUID = Long.parseLong(oldCurChapter.getUUID());
                LongSparseArray<Integer> newUUIDArray = onlineChapterOpera.getOnlineBook().getUUIDSparseArray();
                if (newUUIDArray != null && newUUIDArray.get(chapterReadedUUID) != null) {
                    newIdIsValid = true;
                }

                if (newIdIsValid) {
                    newChapterId = newUUIDArray.get(chapterReadedUUID);
                    newChapterId = Math.min(newChapterId, maxNewChapterID);
                    OnlineChapter newChapter = onlineChapterOpera.getOnlineBook().getOnlineChapter(newChapterId);
                    flag = OnlineChapterCacheVerifyer.isChapterChanged(oldCurChapter, newChapter);
                } else {
                    newChapterId = Math.min(newChapterId, maxNewChapterID);
                    flag = true;
                }
                mark.setCurChapterId(newChapterId);
                // The adjusted mark is written back as the auto bookmark.
                BookmarkHandle.getInstance().addAutoBookMark(mark, true);
            }

        } catch (Exception e) {
            Log.printErrStackTrace(e, null, null);
        }
        return flag;
    }

    /**
     * 给服务端发送章节详情页反馈
     */
    public static void reportUserFeedback() {
        ReaderDBTask compareTask = new ReaderDBTask() {
            @Override
            public void run() {
                super.run();
                try {
                    List<Mark> markList = BookmarkHandle.getInstance().getAllMarks();
                    int needReportCount = 0;//最多上报两本书
                    JSONObject array = new JSONObject();
                    JSONArray feebackArray = new JSONArray();
                    for (Mark mark : markList) {
                        // Stops after two online books have been counted.
                        if (needReportCount >= 2) {
                            break;
                        }

                        if (mark.isOnlineBook()) {

                            // The slot is used before checking for an auto bookmark, so an online
                            // book without one still counts toward the limit of two.
                            needReportCount += 1;
                            Mark item = BookmarkHandle.getInstance().getAutoBookMark(String.valueOf(mark.getBookId()), true);
                            if (item != null) {
                                long bid = mark.getBookId();
                                int lastReadChapterId = item.getCurChapterId();
                                int chapterNum = item.getTotalChapterCount();
                                OnlineBookOperator onlineChapterOpera = new OnlineBookOperator(item);
                                // The chapter file is parsed only to read its chapter-list
                                // timestamp, which is sent as cts.
                                onlineChapterOpera.parseFile();
                                long chapterTimeStamp = onlineChapterOpera.getChapterListTimeStamp();

                                JSONObject bundle = new JSONObject();
                                bundle.put("bid", bid);
                                bundle.put("lc", lastReadChapterId);
                                bundle.put("mc", chapterNum);
                                bundle.put("cts", chapterTimeStamp);
                                bundle.put("lastcname", mark.getLastReadChapterName());
                                feebackArray.put(bundle);
                            }
                        }
                    }
                    // The request is queued even when no book qualified, with an empty data array.
                    array.put("data", feebackArray);
                    ChapterUserFeedBackTask chapterUserFeedBackTask = new ChapterUserFeedBackTask(null, array);
                    ReaderTaskHandler.getInstance().addTask(chapterUserFeedBackTask);
                } catch (Exception e) {
                    Log.printErrStackTrace(e, null, null);
                }
            }

        };
        ReaderTaskHandler.getInstance().addTask(compareTask);
    }


}
