/*
 * Holds one book's info JSON and acts on it: adds the book to the shelf, opens its chapter list,
 * and opens it for trial reading. With an id, queryBookInfo fetches the JSON asynchronously, and
 * parseBookInfo fills the Mark, the HardCoverChecker and the parseFinished flag. Before parsing
 * finishes, addToBookShelf and tryFree store a one-shot listener that repeats the call after a
 * successful query. toDirectory simply returns instead. Epub trial reading can start a download:
 * DownloadEpub classifies it through needDownload and may confirm it through chooseRedownload. All
 * toasts go through showMessage.
 */
package com.qq.reader.cservice.onlineread;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qq.reader.bookhandle.R;
import com.qq.reader.bookhandle.common.readertask.QueryBookIntroTask;
import com.qq.reader.bookhandle.db.handle.BookMoreInfoHandler;
import com.qq.reader.bookhandle.db.handle.BookmarkHandle;
import com.qq.reader.bookhandle.db.handle.ChannelHandler;
import com.qq.reader.bookhandle.define.BookConfig;
import com.qq.reader.bookhandle.define.BookConstant;
import com.qq.reader.bookhandle.download.task.TaskModuleCenter;
import com.qq.reader.bookhandle.download.task.book.DownloadManagerDelegate;
import com.qq.reader.bookhandle.mark.MarkBuilder;
import com.qq.reader.common.download.DownloadBookTask;
import com.qq.reader.common.download.TaskStateEnum;
import com.qq.reader.common.mark.HardCoverChecker;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.common.monitor.channel.Channel;
import com.qq.reader.common.monitor.channel.ChannelConfig;
import com.qq.reader.common.multiprocess.binderpool.BinderPoolUtil;
import com.qq.reader.common.utils.CommonConstant;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderDownloadTask;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.qq.reader.cservice.cloud.CloudActionManager;
import com.qq.reader.cservice.cloud.action.CloudAddBookAction;
import com.qq.reader.cservice.download.book.DownLoadNotifacation;
import com.qq.reader.service.app.AppRouterService;
import com.qq.reader.service.login.LoginRouterService;
import com.qq.reader.view.AlertDialog;
import com.tencent.mars.xlog.Log;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 构造方法传JSONObject,parseFinished = true,异步属性失效,可直接获取BookInfo
 * 	e.g:只想使用addToBookShelf、tryFree,但是bookinfo已经拿到本地
 *  
 * 构造方法传String,异步添加listener进行处理
 * 	e.g:只有bookId,有两种操作(异步操作)：1.想通过BookInfoHandler享受到获取bookinfo的服务；2.通过返回的bookinfo获取其他信息通过add/tryFree
 * 限制：
 * 		如果只想获取Bookinfo，不进行add/tryFree，限制为调用和回调方法一一对应
 * */
public class BookInfoHandler {
    /**
     * Set only by parseBookInfo. It gates addToBookShelf, toDirectory and tryFree.
     */
    private boolean parseFinished = false;
    private JSONObject bookInfoJson;
    /**
     * A single slot. addToBookShelf and tryFree install their retry listener only while it is
     * null, so at most one deferred action is pending, and setQueryBookInfoListener replaces
     * whatever is there.
     */
    private QueryBookInfoListener queryBookInfoListener;
    /**
     * Built from the JSON by MarkBuilder. toDirectory and the trial-state-2 branch of tryFree may
     * replace it with the stored auto bookmark.
     */
    private Mark onlineTag;
    /**
     * Fed downloadinfo only when downloadType is 0 or 1. tryFree reads its trial state, and
     * DownloadEpubTrail reads its trial format and version.
     */
    private HardCoverChecker hardCoverChecker;


    /**
     * Results of needDownload. The last two cover a paused or failed task, and a finished task
     * whose file is gone.
     */
    public static final int NEED_DOWNLOAD = 0;
    public static final int NEED_UPDATE = 1;
    public static final int DONT_UPDATE = 2;
    public static final int DONT_DOWNLOAD = 3;
    public static final int DONT_REDOWNLOAD = 4;
    public static final int NEED_REDOWNLOAD = 5;
    public static final int NEED_RESUMEDOWNLOAD = 6;

    /**
     * Only queues the query, so nothing is parsed until the network callback runs.
     */
    public BookInfoHandler(String bookId) {
        queryBookInfo(bookId);
    }

    /**
     * Parses at once, so parseFinished is true as soon as the object exists.
     */
    public BookInfoHandler(JSONObject bookInfoJson) {
        parseBookInfo(bookInfoJson);
    }

    /**
     * A null or blank id is ignored and leaves the handler unparsed. Otherwise a
     * QueryBookIntroTask is queued on ReaderTaskHandler. A connection error and a JSON parse error
     * both report -1 to the listener, if one is set.
     */
    public void queryBookInfo(String bookId) {
        if (bookId == null || bookId.trim().length() <= 0) {
            return;
        }
        QueryBookIntroTask task = new QueryBookIntroTask(new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionError(ReaderProtocolTask arg0, Exception arg1) {
                if (queryBookInfoListener != null) {
                    queryBookInfoListener.onQueryFailed(-1);
                }
            }

            @Override
            public void onConnectionRecieveData(ReaderProtocolTask task, String rootDatas, long recievedDataCount) {
                try {
                    JSONObject obj = new JSONObject(rootDatas);
                    // Parsing comes before the listener call, so a deferred addToBookShelf or
                    // tryFree re-entered from onQuerySuccess sees parseFinished true.
                    parseBookInfo(obj);
                    if (queryBookInfoListener != null) {
                        queryBookInfoListener.onQuerySuccess(obj);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (queryBookInfoListener != null) {
                        queryBookInfoListener.onQueryFailed(-1);
                    }
                }
            }
        }, bookId);
        ReaderTaskHandler.getInstance().addTask(task);

    }

    /**
     * Replaces all parsed state. optInt returns 0 when downloadType is absent, so downloadinfo is
     * parsed in that case too.
     */
    private void parseBookInfo(JSONObject bookInfoJson) {
        this.bookInfoJson = bookInfoJson;
        onlineTag = MarkBuilder.parseBookInfo(bookInfoJson);
        hardCoverChecker = new HardCoverChecker();
        int downloadType = bookInfoJson.optInt("downloadType");
        if (downloadType == 0 || downloadType == 1) {
            hardCoverChecker.parseData(bookInfoJson.optJSONObject("downloadinfo"));
        }
        parseFinished = true;
    }

    public interface QueryBookInfoListener {
        void onQuerySuccess(JSONObject bookInfoJson);

        void onQueryFailed(int errCode);
    }

    public Mark getOnlineTag() {
        return onlineTag;
    }

    public void addToBookShelf(final boolean showToast) {
        if (!parseFinished && queryBookInfoListener == null) {
            queryBookInfoListener = new QueryBookInfoListener() {
                @Override
                public void onQuerySuccess(JSONObject bookInfoJson) {
                    addToBookShelf(showToast);
                }

                @Override
                public void onQueryFailed(int errCode) {

                }
            };
            return;
        }
        // Reached while unparsed with another listener already in the slot; the request is
        // dropped, not queued.
        if (!parseFinished) {
            return;
        }
        //把版权信息保存到本地DB
        BookMoreInfoHandler.getInstance().addCpInfo(onlineTag.getBookId() + "", bookInfoJson.optString("copyright"));

        // Adding saves the bookmark and records the origin channel both as stored and as current.
        // It marks the id as new, optionally toasts, and queues the cover download. A cloud-sync
        // add is queued only when the user is logged in.
        if (BookmarkHandle.getInstance().getMarkByNetIdDB(onlineTag.getId()) == null) {
            BookmarkHandle.getInstance().addBookMark(onlineTag);
            String channel = bookInfoJson.optString("origin");
            ChannelHandler.getInstance().add(new Channel(onlineTag.getBookId() + "", channel));
            ChannelConfig.setCurChannel(new Channel(onlineTag.getBookId() + "", channel));
            BookConfig.setBookIdsNew(String.valueOf(onlineTag.getBookId()));
            if (showToast) {
                showMessage(null, BaseApplication.Companion.getINSTANCE().getString(R.string.bookshelf_add_success));
            }
            ReaderDownloadTask downloadTask = new ReaderDownloadTask(BaseApplication.Companion.getINSTANCE(), onlineTag.getImagePath(),
                    onlineTag.getImageURI());
            ReaderTaskHandler.getInstance().addTask(downloadTask);
            if (LoginRouterService.isLogin(BaseApplication.Companion.getINSTANCE())) {
                CloudAddBookAction addBookAction = new CloudAddBookAction(onlineTag.getBookId(),
                        1, 0, 0);
                CloudActionManager.getInstance(BaseApplication.Companion.getINSTANCE()).addCloudSyncTask(addBookAction, false, null);
            }
        } else {
            if (showToast) {
                showMessage(null, BaseApplication.Companion.getINSTANCE().getString(R.string.bookshelf_had_book));
            }
        }
    }

    /**
     * Does nothing until parsed, and never defers. The channel comes from stat_params rather than
     * origin. A stored auto bookmark replaces onlineTag. A positive chapterId then overrides its
     * chapter, while the -1 passed by the one-argument overload leaves the chapter as it is.
     */
    public void toDirectory(Activity context, int chapterId) {
        if (!parseFinished) {
            return;
        }
        String channel = bookInfoJson.optString("stat_params");
        ChannelConfig.setCurChannel(new Channel(onlineTag.getBookId() + "", channel));
        Mark bookMark = BookmarkHandle.getInstance().getAutoBookMark(onlineTag.getId(), true);
        if (bookMark != null) {
            onlineTag = bookMark;
        }
        if (chapterId > 0) {
            onlineTag.setCurChapterId(chapterId);
        }
        ARouter.getInstance()
                .build("/reader/bookChapter/online/onlineChapter")
                .withBoolean("onlineChapterActivityFromWeb", true)
                .withParcelable("com.qq.reader.mark", onlineTag)
                .navigation(context);
    }

    public void toDirectory(Activity context) {
        toDirectory(context, -1);
    }

    /**
     * Defaults: newTask true, chapter -1.
     */
    public void tryFree(Activity context) {
        tryFree(context, true);
    }

    public void tryFree(final Activity context, boolean newTask) {
        tryFree(context, -1, newTask);
    }

    /**
     * Defers like addToBookShelf while unparsed. After parsing, a trial state of -1, or any value
     * other than 1 or 2, opens nothing. State 1 opens the stored auto bookmark, or else a clone of
     * onlineTag with its chapter reset to -1. Here newTask adds FLAG_ACTIVITY_CLEAR_TOP. State 2
     * opens onlineTag, after swapping in any stored auto bookmark. It also starts the epub trial
     * download and sets detailpage_trial_read when epubNeedDownload is true.
     */
    public void tryFree(final Activity context, final int chapter, final boolean newTask) {
        if (!parseFinished && queryBookInfoListener == null) {
            queryBookInfoListener = new QueryBookInfoListener() {
                @Override
                public void onQuerySuccess(JSONObject bookInfoJson) {
                    tryFree(context, chapter, newTask);
                }

                @Override
                public void onQueryFailed(int errCode) {
                }

            };
            return;
        }
        // Null until parseBookInfo runs, so an unparsed call that found the listener slot taken
        // stops here.
        if (hardCoverChecker == null) {
            return;
        }
        if (hardCoverChecker != null) {
            int pType = hardCoverChecker.getTrialState();
            if (pType == -1) {
                return;
            }
            switch (pType) {
                case 1: {
                    if (onlineTag != null) {
                        Mark bookMark = BookmarkHandle.getInstance().getAutoBookMark(onlineTag.getId(), true);
                        if (bookMark != null) {
                            Intent intent = new Intent();
                            intent.putExtra("current_chapter", chapter);
                            if (newTask) {
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            }
                            intent.putExtra("com.qq.reader.mark", bookMark);
                            AppRouterService.openBook(context, intent);
                        } else {
                            // The chapter reset is applied to the object returned by
                            // onlineTag.clone() rather than to onlineTag.
                            Mark mark = onlineTag.clone();
                            mark.setCurChapterId(-1);
                            Intent intent = new Intent();
                            intent.putExtra("current_chapter", chapter);
                            if (newTask) {
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            }
                            intent.putExtra("com.qq.reader.mark", mark);
                            AppRouterService.openBook(context, intent);
                        }
                    }

                }
                break;
                case 2: {
                    if (onlineTag != null) {
                        Mark bookMark = BookmarkHandle.getInstance().getAutoBookMark(onlineTag.getId(), true);
                        if (bookMark != null) {
                            onlineTag = bookMark;
                        }
                        Intent intent = new Intent();
                        intent.putExtra("current_chapter", chapter);
                        // The download is requested before the reader opens, and its boolean
                        // result is not checked.
                        if (onlineTag.epubNeedDownload()) {
                            DownloadEpubTrail(context);
                            intent.putExtra("detailpage_trial_read", true);
                        }
                        intent.putExtra("com.qq.reader.mark", onlineTag);
                        AppRouterService.openBook(context, intent);
                    }
                }
                break;
                default:
                    break;
            }
        }
    }

    /**
     * The trial version string becomes an int through hashCode and is used as the task's new
     * version. The flag is 1.
     */
    private boolean DownloadEpubTrail(Activity activity) {
        String bookFormat = hardCoverChecker.getBookTrial_Format();
        String bookVer = hardCoverChecker.getBookTrial_Version();
        return DownloadEpub(activity, bookFormat, bookVer.hashCode(), 1);

    }

    /**
     * Builds a DownloadBookTask from onlineTag and starts the delegate's service with a
     * notification if needed. It then saves onlineTag, with the task's file path, as a bookmark
     * before classifying, so the bookmark is written whatever needDownload returns. For a
     * trial-format task, the start and failure toasts after createTask are suppressed. Returns
     * true only for a successful create or for NEED_UPDATE.
     */
    private boolean DownloadEpub(final Activity activity, String bookFormat, int nVersion, int nFlag) {
        // 下载
        DownloadBookTask task = new DownloadBookTask(onlineTag.getBookId(), onlineTag.getBookName(), onlineTag.getAuthor(), onlineTag.getDownloadUrl(),
                onlineTag.getImageURI(), onlineTag.getTotalChapterCount(), bookFormat, nFlag, -1);
        task.setmDiscount(onlineTag.getDiscount());
        task.setmDiscountEndtime(onlineTag.getLimitFreeEndTime());
        task.setmDownloadInfo(onlineTag.getDownloadInfo());
        task.setNewVersion(nVersion);
        DownloadManagerDelegate proxy = (DownloadManagerDelegate) TaskModuleCenter
                .getTaskManagerDelegate(1001);
        if (!proxy.isStarted()) {
            proxy.startService(activity.getApplicationContext(), new DownLoadNotifacation(activity));
        }
        Log.e("downLoad", "downLoadBook task=" + task.toString());
        onlineTag.setBookPath(task.getFilePath());
        BookmarkHandle.getInstance().addBookMark(onlineTag);
        int needdownload = needDownload(proxy, task.getName(),
                task.getVersion(), task.getBookFormat());
        Log.e("downLoad", "downLoadBook task=" + task.toString()
                + " type=" + needdownload);
        boolean curIsTrialTask = task.getBookFormat().equalsIgnoreCase("trial");
        boolean bToastLoading = !curIsTrialTask;
        switch (needdownload) {
            case NEED_DOWNLOAD:
                if (proxy.createTask(task)) {
                    Log.e("downLoad", "JSDownLoad downLoadBook createTask task=" + task.toString());
                    CloudAddBookAction bookAction = new CloudAddBookAction(task.getId(),
                            1, 0, 0);
                    CloudActionManager.getInstance(activity.getApplicationContext())
                            .addCloudSyncTask(bookAction, false, null);
                    Intent autoDownLoad = new Intent(BookConstant.BROADCASTRECEIVER_APP_CATEGORY_GOTO_ALL);
                    activity.getApplicationContext().sendBroadcast(autoDownLoad, CommonConstant.BROADCAST_PERMISSION);
                    if (bToastLoading) {
                        showMessage(activity, "《" + task.getName() + "》" + "已开始下载");
                    }
                    // The task's net channel becomes current only when ChannelConfig has nothing
                    // recorded for this book id.
                    if (TextUtils.isEmpty(ChannelConfig.get(String.valueOf(task.getId())))) {
                        ChannelConfig.setCurChannel(new Channel(String.valueOf(task.getId()), task.getNetChannelId()));
                    }
                    return true;
                } else {
                    if (!curIsTrialTask) {
                        showMessage(activity, "下载失败，请稍后再试");
                    }
                }
                break;
            case NEED_UPDATE:
                proxy.restartTask(task);
                return true;
            case DONT_DOWNLOAD:
                showMessage(activity, "本书正在下载中");
                break;
            case DONT_UPDATE:
            case DONT_REDOWNLOAD:
                // 试读，直接重新下载
                if (curIsTrialTask) {
                    proxy.restartTask(task);
                } else {
                    activity.runOnUiThread(() -> chooseRedownload(activity, task, needdownload, proxy));
                }
                break;
            case NEED_RESUMEDOWNLOAD:
                // Resume and restart both show the start toast, even for trial tasks.
                proxy.resumeTask(task);
                showMessage(activity, "《" + task.getName() + "》" + "已开始下载");
                break;
            case NEED_REDOWNLOAD:
                // 下载的epub文件被删除，但数据库中任务还存在，需要重新下载
                proxy.restartTask(task);
                showMessage(activity, "《" + task.getName() + "》" + "已开始下载");
                break;
        }
        return false;
    }

    /**
     * Looks up the stored task by name. With no task, it returns NEED_DOWNLOAD, or DONT_REDOWNLOAD
     * when existTask finds name.format and the format is not trial. A qteb request over a stored
     * trial task removes that task and returns NEED_DOWNLOAD. Otherwise a paused or failed task
     * gives NEED_RESUMEDOWNLOAD, and any other unfinished task gives DONT_DOWNLOAD. A finished
     * task gives NEED_UPDATE only if its version is lower: stored 2 with requested 5 updates, but
     * requested 1 does not. An InstallCompleted task whose file is missing gives NEED_REDOWNLOAD,
     * and any other finished task gives DONT_UPDATE.
     */
    private static int needDownload(DownloadManagerDelegate downmng,
                                    String fileName, int version, String bookFormat) {
        DownloadBookTask task = downmng.getDownloadTaskByName(fileName);

        Log.e("downLoad", "needdownload task=" + task);
        if (task != null) {
            Log.e("downLoad", "needdownload bookFormat=" + bookFormat
                    + " task.getBookFormat()=" + task.getBookFormat());
        }
        if (task == null) {
            if (downmng.existTask(fileName + "." + bookFormat)
                    && !bookFormat.equalsIgnoreCase("trial")) {
                return DONT_REDOWNLOAD;
            }
            return NEED_DOWNLOAD;
        } else if (bookFormat.equalsIgnoreCase("qteb")
                && task.getBookFormat().equalsIgnoreCase("trial")) {
            downmng.removeTask(task);
            task.getFilePath();

            return NEED_DOWNLOAD;
        } else {
            if (task.getState() == TaskStateEnum.Paused
                    || task.getState() == TaskStateEnum.Failed) {
                return NEED_RESUMEDOWNLOAD;
            } else if (!task.hasFinish()) {
                return DONT_DOWNLOAD;
            } else if (task.getVersion() < version) {
                return NEED_UPDATE;
            } else {
                if (task.getState() == TaskStateEnum.InstallCompleted) {
                    String filePath = task.getFilePath();
                    File file = new File(filePath);
                    if (!file.exists()) {
                        return NEED_REDOWNLOAD;
                    }
                }
                return DONT_UPDATE;
            }
        }
    }

    /**
     * On OK, DONT_UPDATE restarts the existing task, and any other type creates a new one. A
     * restart, or a successful create, sends the category broadcast with the app permission.
     * Cancel does nothing.
     */
    private static void chooseRedownload(final Activity activity,
                                         final DownloadBookTask task, final int type,
                                         final DownloadManagerDelegate proxy) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(R.string.redownlaod_title)
                .setMessage(R.string.redownlaod_msg)
                .setPositiveButton(R.string.alert_dialog_ok,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                if (type == DONT_UPDATE) {
                                    proxy.restartTask(task);
                                    //发送广播，设置自动下载BOOK的属性
                                    Intent autoDownLoad = new Intent(BookConstant.BROADCASTRECEIVER_APP_CATEGORY_GOTO_ALL);
                                    activity.getApplicationContext().sendBroadcast(autoDownLoad, CommonConstant.BROADCAST_PERMISSION);
                                } else {
                                    if (!proxy.createTask(task)) {
                                        showMessage(activity, "下载失败，请稍后再试");
                                    } else {
                                        //发送广播，设置自动下载BOOK的属性
                                        Intent autoDownLoad = new Intent(BookConstant.BROADCASTRECEIVER_APP_CATEGORY_GOTO_ALL);
                                        activity.getApplicationContext().sendBroadcast(autoDownLoad, CommonConstant.BROADCAST_PERMISSION);
                                    }
                                }
                            }
                        });
        builder.setNegativeButton(R.string.alert_dialog_cancel,
                (dialog, which) -> {
                });
        builder.create().show();
    }

    /**
     * Toasts through BinderPoolUtil. With a live activity, it runs on that activity's UI thread.
     * With a null or finishing activity, it posts to the main looper with the application
     * instance. addToBookShelf passes null, so its toasts always take the second path.
     */
    public static void showMessage(final Activity activity, final String msg) {
        // activity不可用时改由主线程Handler显示
        if (activity != null && !activity.isFinishing()) {
            activity.runOnUiThread(() -> BinderPoolUtil.showToast(activity.getApplicationContext(),
                    msg, android.widget.Toast.LENGTH_SHORT));
        } else {
            new Handler(Looper.getMainLooper()).post(() -> BinderPoolUtil.showToast(BaseApplication.Companion.getINSTANCE(),
                    msg, android.widget.Toast.LENGTH_SHORT));
        }
    }

    /**
     * Replacing the listener also replaces any retry listener installed by addToBookShelf or
     * tryFree, so that deferred call will not run.
     */
    public void setQueryBookInfoListener(QueryBookInfoListener listener) {
        queryBookInfoListener = listener;
    }
}
