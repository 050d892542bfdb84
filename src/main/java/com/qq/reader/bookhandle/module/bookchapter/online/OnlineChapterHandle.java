/*
 * Loads a book's chapter directory from the local chapter file through an OnlineBookOperator, and
 * from the server when the local copy is missing or short or a sync is asked for. Results reach a
 * Handler as message 21000, with the operator as obj, or as 21001 on failure. A handler passed to
 * setHandler is moved into the static per-book map by getChapterList, getDowngradeChapterList or
 * getBookType, so setHandler must be called first; syncChapterInfo registers its handler directly.
 * A server fetch runs a batch-discount request, then the book or audio info request, then for
 * audio a separate directory request.
 */
package com.qq.reader.bookhandle.module.bookchapter.online;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.qq.reader.bookhandle.common.readertask.QueryAudioBookDirTask;
import com.qq.reader.bookhandle.common.readertask.QueryAudioBookInfoTask;
import com.qq.reader.bookhandle.common.readertask.QueryBatchDiscountTask;
import com.qq.reader.bookhandle.common.readertask.QueryBookIntroTask;
import com.qq.reader.bookhandle.define.BookConstant;
import com.qq.reader.bookhandle.utils.FileUtils;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.common.mark.OnlineChapter;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class OnlineChapterHandle {
    private static final String TAG = "OnlineChapterHandle";
    /**
     * Book ids with a server fetch in progress, shared by all instances; getBookType starts a
     * fetch only when it adds the id here. It is synchronized because FileOperator touches it from
     * a background thread.
     */
    private static Set<Long> mStartedSet = Collections.synchronizedSet(new HashSet<>());
    /**
     * One registered handler per book id, shared by all instances, so a second registration for
     * the same book replaces the first. The callbacks look the handler up here and mostly remove
     * it when they send the final message.
     */
    private static Map<Long, Handler> mBookHandler = Collections.synchronizedMap(new HashMap<>());
    private Mark mTag = null;
    private OnlineBookOperator mOperator = null;
    /**
     * Pending handler, held only until the next getChapterList, getDowngradeChapterList or
     * getBookType call moves it into mBookHandler and clears it.
     */
    private Handler mHandler = null;
    private Context mContext = null;
    /**
     * Once getDowngradeChapterList sets this, it stays true for this instance and forces rounds to
     * 1 in handleQueryBookIntroTask. The server directory is then neither downloaded nor reparsed.
     */
    private boolean mDownloadService = false;
    private OnlineBookDirDownloader mBookDirDownloader;
    private OnlineChapterCacheVerifyer mChapterVerifyer;
    private JSONObject xmlyExtra;
    /**
     * Put in msg.arg1 when the local file holds fewer chapters than the mark's total.
     */
    public static final int ONLINECHAPTER_SHOW_FOOTER = 1;
    /**
     * Put in msg.arg2 when the directory was reparsed after a server response.
     */
    public static final int ONLINECHAPTER_RELOAD = 2;
    /**
     * Put in msg.arg1 when the response answers a getBookType fetch (tid -100).
     */
    public static final int ONLINECHAPTER_ONLE_GET_TYPE = 3;

    public OnlineChapterHandle(Context context, Mark tag) {
        mContext = context;
        mTag = tag;
        Log.i(TAG, "saveListenProgress curChapterId = " + tag.getCurChapterId());
        mOperator = createOperator(mTag);
        mBookDirDownloader = new OnlineBookDirDownloader(context, tag);
        // The verifier keeps this handle so it can reach the operator and tag.
        mChapterVerifyer = new OnlineChapterCacheVerifyer(this);
    }

    /**
     * The directory object of the book; subclasses hand out a richer one.
     */
    protected OnlineBookOperator createOperator(Mark tag) {
        return new OnlineBookOperator(tag);
    }

    /**
     * Reads only the file header and never goes to the network. It returns -1 when the tag or
     * operator is missing, -2 when no chapter file exists (version -1), and otherwise the stored
     * download type.
     */
    public int getBookChapterBuyType() {
        int type = -1;
        if (mTag != null && mOperator != null) {
            // 先解析文件头信息
            mOperator.getFileHeadInfo();
            if (mOperator.getVersion() != -1) {
                // 章节文件存在
                type = mOperator.getDownloadType();
            } else {
                type = -2;
            }
        }
        return type;
    }

    /**
     * Same result as getBookChapterBuyType, but a missing file also registers the pending handler
     * and starts a fetch with tid -100. The pending handler is cleared even when the file exists,
     * so in that case it is dropped without being registered.
     */
    public int getBookType() {
        if (mTag != null) {
            int type = -1;
            // 先解析文件头信息
            mOperator.getFileHeadInfo();
            long version = mOperator.getVersion();
            if (version != -1) {
                // 章节文件存在
                type = mOperator.getDownloadType();
            } else {
                // 向服务端请求目录
                type = -2;
                mBookHandler.put(mTag.getBookId(), mHandler);
            }
            mHandler = null;

            // Set.add returns false when the id is already present, so repeated calls for the same
            // book start only one fetch while it runs.
            if (version == -1 && mStartedSet.add(mTag.getBookId())) {
                requestBatDiscountThenQueryBookInfo("" + mTag.getBookId(), -100);
                Log.d("BatDownloadAdapter", "getBookType");
            }
            return type;
        }
        return -1;
    }

    /**
     * The tid set on this task (-100 from getBookType, -101 for a sync) is read back through
     * task.getTid() in handleQueryBookIntroTask to choose the message arguments.
     */
    private ReaderProtocolTask getQueryBookIntroTask(long id, long lastUpdateTime, long count, long version) {
        return new QueryBookIntroTask(new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionRecieveData(ReaderProtocolTask task, String json, long len) {
                handleQueryBookIntroTask(task, json);
            }

            @Override
            public void onConnectionError(ReaderProtocolTask task, Exception exp) {
                // A network error ends the fetch: the handler is unregistered and told 21001, and
                // the id leaves the in-flight set so a later getBookType can retry.
                Handler handler = mBookHandler.remove(mTag.getBookId());
                if (handler != null) {
                    handler.sendEmptyMessage(21001);
                }
                mStartedSet.remove(mTag.getBookId());
            }
        }, id, lastUpdateTime, count, version);
    }

    private ReaderProtocolTask getQueryAudioBookIntroTask(String id) {
        return new QueryAudioBookInfoTask(new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionRecieveData(ReaderProtocolTask task, String json, long len) {
                Log.i("AudioBookPlayer-log", "getQueryAudioBookIntroTask str = " + json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int code = jsonObject.optInt("code");
                    // Only code 0 goes on to parsing; a nonzero code or unparsable JSON falls
                    // through to the same failure path as a network error.
                    if (code == 0) {
                        handleQueryAudioBookInfoTask(task, json);
                        return;
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
                Handler handler = mBookHandler.remove(mTag.getBookId());
                if (handler != null) {
                    handler.sendEmptyMessage(21001);
                }
                mStartedSet.remove(mTag.getBookId());
            }

            @Override
            public void onConnectionError(ReaderProtocolTask task, Exception exp) {
                Log.i("AudioBookPlayer-log", "getQueryAudioBookIntroTask Exception = " + exp.getMessage());
                Log.e("Error", exp.getMessage());
                Handler handler = mBookHandler.remove(mTag.getBookId());
                if (handler != null) {
                    handler.sendEmptyMessage(21001);
                }
                mStartedSet.remove(mTag.getBookId());
            }

        }, id);
    }

    /**
     * The discount data is optional. It is parsed into the operator only on code 0, and on any
     * outcome, including a network error, the info query still runs with the same tid.
     */
    private void requestBatDiscountThenQueryBookInfo(String bid, int tid) {
        Log.i(TAG, "requestBatDiscount:" + bid);
        QueryBatchDiscountTask task = new QueryBatchDiscountTask(new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionRecieveData(ReaderProtocolTask protocolTask, String json, long fileSize) {
                Log.i(TAG, "requestBatDiscount:" + json);
                Log.d("BatDownloadAdapter", "requestBatDiscount" + json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    if (jsonObject != null && jsonObject.optInt("code", -1) == 0) {
                        mOperator.parseBatBuyJson(jsonObject.optString("body"));
                    } else {
                        Log.e(TAG, "requestBatDiscount error:" + json);
                    }
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
                startQueryBookInfoTask(tid);
            }

            @Override
            public void onConnectionError(ReaderProtocolTask protocolTask, Exception exp) {
                Log.e(TAG, "批量购买协议请求失败");
                startQueryBookInfoTask(tid);
            }
        }, bid);
        ReaderTaskHandler.getInstance().addTask(task);
    }

    private void startQueryBookInfoTask(int tid) {
        // Audio books (type 4) ignore the tid and use the audio info request.
        if (mTag.getType() == 4) {
            ReaderProtocolTask queryBookIntroTask = getQueryAudioBookIntroTask(String.valueOf(mTag.getBookId()));
            ReaderTaskHandler.getInstance().addTask(queryBookIntroTask);
        } else {
            if (tid == -100) {
                // A -100 fetch sends zeros and version -1, so the request carries no local state.
                // Other tids send the last update time, local chapter count and version so the
                // server can compare.
                ReaderProtocolTask queryBookIntroTask = getQueryBookIntroTask(mTag.getBookId(), 0, 0, -1);
                queryBookIntroTask.setTid(tid);
                ReaderTaskHandler.getInstance().addTask(queryBookIntroTask);
            } else {
                int chapterCount = 0;
                if (mOperator.getArrayList() != null) {
                    chapterCount = mOperator.getArrayList().size();
                }
                ReaderProtocolTask queryBookIntroTask = getQueryBookIntroTask(mTag.getBookId(),
                        mOperator.getLastUpdateTime(), chapterCount, mOperator.getVersion());
                queryBookIntroTask.setTid(tid);
                ReaderTaskHandler.getInstance().addTask(queryBookIntroTask);
            }
        }
    }

    /**
     * Reads the local file on an AsyncTask; FileOperator then decides whether a server fetch is
     * needed.
     */
    public void getChapterList(boolean bDownload) {
        if (mTag == null) {
            return;
        }
        // 开启文件读取线程
        mBookHandler.put(mTag.getBookId(), mHandler);
        mHandler = null;
        FileOperator fOperator = new FileOperator();
        fOperator.execute(Boolean.valueOf(bDownload));
    }

    public void getDowngradeChapterList(boolean bDownload) {
        if (mTag == null) {
            return;
        }
        // 开启文件读取线程
        mDownloadService = true;
        mBookHandler.put(mTag.getBookId(), mHandler);
        mHandler = null;
        FileOperator fOperator = new FileOperator();
        fOperator.execute(Boolean.valueOf(bDownload));
    }

    /**
     * 同步章节信息
     */
    public void syncChapterInfo(Handler handler) {
        if (mTag == null) {
            return;
        }
        Log.w("ChapterSync", "syncChapterInfo bid : " + mTag.getBookId());
        mBookHandler.put(mTag.getBookId(), handler);
        // Skips the local file read and goes straight to the server with tid -101.
        requestBatDiscountThenQueryBookInfo("" + mTag.getBookId(), -101);
    }

    public void sendCheckChaptersMsg(Handler handler) {
        OnlineChapterCacheVerifyer.sendVerifyMessage(handler);
    }

    public void checkChaptersChanged(OnlineChapter chapter, Handler mhandler) {
        mChapterVerifyer.checkChapterOverSync(chapter, mhandler);
    }

    public boolean isChapterHasChanged(OnlineChapter old, OnlineChapter online) {
        return OnlineChapterCacheVerifyer.isChapterChanged(old, online);
    }

    /**
     * @param handler the handler to set
     */
    public void setHandler(Handler handler) {
        mHandler = handler;
    }

    /**
     * Drops both the pending and the registered handler, so a result arriving later finds no
     * handler and sends nothing.
     */
    public void removeHandler() {
        mHandler = null;
        mBookHandler.remove(mTag.getBookId());
    }

    /**
     * 解析目录信息
     */
    private void handleQueryBookIntroTask(ReaderProtocolTask task, String json) {

        // 开始存储文件
        try {
            // The version is taken before parseJson so it can be written back if the directory
            // download fails.
            long ver = mOperator.getVersion();
            int rounds = mOperator.parseJson(json);
            // Audio books are always handled as rounds 0, whatever parseJson returned.
            if(mTag.getType() == 4){
                rounds = 0;
            }
            Handler handler;
            // A negative rounds value is treated as a failed response and answered with 21001.
            if (rounds < 0) {
                handler = mBookHandler.remove(mTag.getBookId());
                if (handler != null) {
                    handler.sendEmptyMessage(21001);
                }
            } else {
                if (mDownloadService) {
                    rounds = 1;
                }
                List<OnlineChapter> ol = new ArrayList<>();
                boolean bUpdate = false;
                if (rounds == 0) {
                    // For type 2, the current chapter list is copied before the download so it can
                    // be compared with the reparsed list. The comparison runs only when that old
                    // list is not empty.
                    if (mTag.getType() == 2) {
                        List<OnlineChapter> chapters = mOperator.getArrayList();
                        if (chapters != null) {
                            ol.addAll(chapters);
                        }

                        if (ol.size() > 0) {
                            bUpdate = true;
                        }
                    }
                    try {
                        mBookDirDownloader.downloadBookDir();
                    } catch (Exception e) {
                        e.printStackTrace();
                        // For type 2, the old version is restored in memory and in the saved info
                        // file before rethrowing. The outer catch then sends 21001.
                        if (mTag.getType() == 2) {
                            // 回复version
                            OnlineBook bookIntro = mOperator.getOnlineBook();
                            if (bookIntro != null) {
                                bookIntro.setVersion(ver);
                            }
                            JSONObject infoOb = new JSONObject(json);
                            infoOb.put("version", ver);
                            mOperator.saveFile(infoOb.toString());
                        }
                        throw e;
                    }

                }
                boolean bNotify = true;
                // With rounds 1 the directory is not reparsed, and for tid -101 no success message
                // is sent at all.
                if (rounds != 1) {
                    mOperator.parseBookDir();
                } else if (task.getTid() == -101) {
                    bNotify = false;
                }
                // The handler is removed even when no message is sent, so it is unregistered
                // either way.
                handler = mBookHandler.remove(mTag.getBookId());
                if (handler != null && bNotify == true) {
                    Message msg = Message.obtain();
                    msg.what = 21000;
                    msg.obj = mOperator;
                    Log.d("BatDownloadAdapter", "handleQueryBookIntroTask");
                    if (task.getTid() == -100) {
                        msg.arg1 = ONLINECHAPTER_ONLE_GET_TYPE;
                    }
                    if (rounds != 1) {
                        msg.arg2 = ONLINECHAPTER_RELOAD;
                    }
                    handler.sendMessage(msg);
                }
                // 版本变动，先发送数据再比较
                if (bUpdate) {
                    List<OnlineChapter> nl = new ArrayList<>();
                    List<OnlineChapter> chapters = mOperator.getArrayList();
                    if (chapters != null) {
                        nl.addAll(chapters);
                    }
                    mChapterVerifyer.cleanStaleChapterCache(mOperator, ol, nl, handler);
                }
                // This broadcast goes out for every non-negative rounds value that got this far
                // without an exception.
                LocalBroadcastManager.getInstance(BaseApplication.Companion.getINSTANCE()).sendBroadcast(
                        new Intent().setAction(BookConstant.BROADCASTRECEIVER_GET_CUR_BOOK_INFO_ABOUT_ADV).setPackage(mContext.getPackageName())
                );

            }
        } catch (Throwable e) {
            Handler handler = mBookHandler.remove(mTag.getBookId());
            if (handler != null) {
                handler.sendEmptyMessage(21001);
            }
            e.printStackTrace();
        } finally {
            // The in-flight mark is cleared on success and on failure alike.
            mStartedSet.remove(mTag.getBookId());
        }

    }

    public JSONObject getXmlyExtra() {
        return xmlyExtra;
    }

    /**
     * Parses the audio info; for type 4 the fields are read from "body". xmlyExtra is kept for
     * getXmlyExtra, and a rounds of 0 requests the audio directory by adid.
     */
    private void handleQueryAudioBookInfoTask(ReaderProtocolTask task, String json) {
        try {

            int rounds = mOperator.parseJson(json);
            JSONObject dataObj = new JSONObject(json);
            if (mTag.getType() == 4) {
                dataObj = dataObj.getJSONObject("body");
            }
            String adid = dataObj.optString("adid");
            if (dataObj.has("xmlyExtra")) {
                xmlyExtra = dataObj.getJSONObject("xmlyExtra");
            }

            Handler handler;
            if (rounds < 0) {
                handler = mBookHandler.remove(mTag.getBookId());
                if (handler != null) {
                    handler.sendEmptyMessage(21001);
                }
                mStartedSet.remove(mTag.getBookId());
            }
            // After a negative rounds value this check is false, so no directory request follows
            // the failure message.
            if (rounds == 0) {
                QueryAudioBookDirTask qBookDirTask = new QueryAudioBookDirTask(
                        new ReaderJSONNetTaskListener() {

                            @Override
                            public void onConnectionRecieveData(ReaderProtocolTask task, String json,
                                                                long len) {
                                try {
                                    JSONObject dataObj = new JSONObject(json);
                                    dataObj = dataObj.getJSONObject("body");
                                    // A nonzero code inside "body" sends no message; only the
                                    // in-flight mark is cleared below.
                                    if (dataObj.optInt("code", -1) == 0) {
                                        // The raw response is written to the book's toc file path
                                        // before the directory is parsed.
                                        FileUtils.writeContentToFile(mTag.getTocFilePath(), json);
                                        if(mOperator != null){
                                            mOperator.parseAudioBookDir();
                                        }
                                        // Uses get rather than remove, so the handler stays
                                        // registered after a successful audio directory load.
                                        Handler handler = mBookHandler.get(mTag.getBookId());
                                        if (handler != null) {
                                            Message msg = Message.obtain();
                                            msg.what = 21000;
                                            msg.obj = mOperator;
                                            handler.sendMessage(msg);
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Handler handler = mBookHandler.remove(mTag.getBookId());
                                    if (null != handler) {
                                        handler.sendEmptyMessage(21001);
                                    }
                                    e.printStackTrace();
                                } catch (Throwable e) {
                                    e.printStackTrace();
                                    Handler handler = mBookHandler.remove(mTag.getBookId());
                                    if (null != handler) {
                                        handler.sendEmptyMessage(21001);
                                    }
                                }
                                mStartedSet.remove(mTag.getBookId());
                            }

                            @Override
                            public void onConnectionError(ReaderProtocolTask task, Exception exp) {
                                Handler handler = mBookHandler.remove(mTag.getBookId());
                                if (null != handler) {
                                    handler.sendEmptyMessage(21001);
                                }
                                Log.e("Error", exp.getMessage());
                                mStartedSet.remove(mTag.getBookId());
                            }

                        }, adid);
                ReaderTaskHandler.getInstance().addTask(qBookDirTask);
            }
        } catch (Exception e) {
            Handler handler = mBookHandler.remove(mTag.getBookId());
            if (null != handler) {
                handler.sendEmptyMessage(21001);
            }
            Log.e("Error", e.getMessage());
            mStartedSet.remove(mTag.getBookId());
        }
    }

    public OnlineChapterCacheVerifyer getChapterVerifyer() {
        return mChapterVerifyer;
    }

    /**
     * A fetch is needed when there is no local file (version -1), or when the local count is below
     * the mark's total or its current chapter id. For example, 30 local chapters against a total
     * of 40 triggers a fetch.
     */
    private boolean isNeedGetChapter(long ver, int chapterCount, Mark mark) {
        if (ver == -1 || chapterCount < mark.getTotalChapterCount() || chapterCount < mark.getCurChapterId()) {
            return true;
        }
        return false;
    }

    public OnlineBookOperator getOperator() {
        return mOperator;
    }

    public Mark getTag() {
        return mTag;
    }

    /**
     * Background step of getChapterList: it parses the local file, reports it, and then either
     * starts a sync fetch or releases the book.
     */
    public class FileOperator extends AsyncTask<Object, Void, Void> {

        @Override
        protected Void doInBackground(Object... params) {
            // 解析文件
            Boolean bDownload = (Boolean) params[0];
            if (mTag == null) {
                return null;
            }
            mOperator.parseFile();
            long version = mOperator.getVersion();
            int chapterCount = 0;
            if (mOperator.getArrayList() != null) {
                chapterCount = mOperator.getArrayList().size();
            }
            Handler handler = mBookHandler.get(mTag.getBookId());
            // A local result is sent only when the file exists and a handler is registered; get
            // leaves the handler in place for a later server result.
            if (version != -1 && handler != null) {
                Message msg = Message.obtain();
                msg.what = 21000;
                msg.obj = mOperator;
                Log.d("BatDownloadAdapter", "FileOperator");
                // For example, 30 parsed chapters against a mark total of 40 sets the footer flag.
                if (chapterCount < mTag.getTotalChapterCount()) {
                    msg.arg1 = ONLINECHAPTER_SHOW_FOOTER;
                }
                handler.sendMessage(msg);
            }
            // bDownload forces a server sync even when the local file is complete.
            if (isNeedGetChapter(version, chapterCount, mTag) || bDownload) {
                requestBatDiscountThenQueryBookInfo("" + mTag.getBookId(), -101);
            } else {

                // With no fetch needed, the handler is unregistered and the id released, ending
                // this load.
                handler = mBookHandler.remove(mTag.getBookId());
                mStartedSet.remove(mTag.getBookId());
            }
            return null;
        }

    }
}
