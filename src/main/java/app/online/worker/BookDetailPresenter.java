/*
 * Holds a book's detail JSON from the server and derives from it a Mark and a HardCoverChecker,
 * which the other methods read. The JSON is either given directly or fetched by book id through an
 * asynchronous intro query. Adding to the shelf and opening the reader need that parse to be
 * finished; when called too early they register a listener that repeats the call once the query
 * succeeds, so they rely on queryBookIntro having been started. Opening branches on the checker's
 * trial state, and a book that needs its file goes through downloadBook, which classifies the task
 * with checkDownloadState and then creates, restores or resumes it, or asks whether to
 * re-download. Toasts are posted to the main thread whatever thread calls them.
 */
package app.online.worker;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.common.book.info.BookInfoUpdater;
import app.config.AppPaths;
import app.config.AppPrefs;
import app.base.module.book.net.download.DownloadEvents;
import app.download.task.DownloadTaskManager;
import app.mark.factory.MarkFactory;
import app.cloud.sync.AddBookAction;
import app.login.service.LoginHelper;
import app.provider.service.AppModuleRouter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qq.reader.bookhandle.R;
import com.qq.reader.bookhandle.common.readertask.QueryBookIntroTask;
import com.qq.reader.bookhandle.db.handle.BookmarkHandle;
import com.qq.reader.bookhandle.db.handle.ChannelHandler;
import com.qq.reader.common.download.DownloadBookTask;
import com.qq.reader.common.download.Task;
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
import com.qq.reader.cservice.download.book.DownLoadNotifacation;
import com.qq.reader.view.AlertDialog;
import com.tencent.mars.xlog.Log;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class BookDetailPresenter {
    /**
     * Book record built from the JSON; openChapter and trial state 2 of openBookAt replace it with
     * the stored shelf copy, so later calls see the saved progress.
     */
    public Mark mark;
    /**
     * Filled from "downloadinfo" only when downloadType is 0 or 1; any other type leaves a freshly
     * constructed checker with no parsed data.
     */
    public HardCoverChecker checker;
    public JSONObject json;
    /**
     * Stays false after the String constructor until a query reply has been parsed; addToShelf and
     * openBookAt test it to decide whether to defer.
     */
    public boolean parsed = false;

    public BookDetailPresenter(JSONObject json) {
        loadJson(json);
    }

    /**
     * Replaces json, mark and checker together; it runs from the JSON constructor and again from
     * the query callback when a reply arrives.
     */
    public final void loadJson(JSONObject json) {
        this.json = json;
        mark = MarkFactory.fromServerJson(json);
        checker = new HardCoverChecker();
        // optInt yields 0 when the key is absent, so a reply without downloadType still has its
        // "downloadinfo" parsed.
        int downloadType = json.optInt("downloadType");
        if (downloadType == 0 || downloadType == 1) {
            checker.parseData(json.optJSONObject("downloadinfo"));
        }
        // Set last, so parsed only turns true once mark and checker are both assigned.
        parsed = true;
    }

    public Mark getMark() {
        return mark;
    }

    /**
     * Returns at once with json, mark and checker still null; they are filled only when the query
     * reply arrives.
     */
    public BookDetailPresenter(String bookId) {
        queryBookIntro(bookId);
    }

    public void setListener(QuerySuccessListener listener) {
        this.listener = listener;
    }

    /**
     * Called after loadJson has already swapped in the new state, so an implementation can read
     * getMark.
     */
    public interface QuerySuccessListener {
        void onQuerySuccess(JSONObject json);
    }

    public QuerySuccessListener listener;

    /**
     * 查询书籍简介，成功后解析结果并通知监听者
     */
    public void queryBookIntro(String bookID) {
        // A null id or one that trims to nothing, such as "  ", queues no task and leaves parsed
        // false.
        if (bookID == null || bookID.trim().length() <= 0) return;
        ReaderTaskHandler.getInstance().addTask(
                new QueryBookIntroTask(
                        new ReaderJSONNetTaskListener() {
                            @Override
                            public void onConnectionRecieveData(ReaderProtocolTask task, String data, long dataSize) {
                                try {
                                    // A reply that is not valid JSON throws before loadJson, so
                                    // the state is unchanged and the listener is not called.
                                    JSONObject json = new JSONObject(data);
                                    loadJson(json);
                                    if (listener != null) {
                                        listener.onQuerySuccess(json);
                                    }
                                } catch (JSONException e) {
                                    Log.printErrStackTrace(e, null, null);
                                }

                            }

                            // An error leaves parsed unchanged and calls no listener, so any
                            // deferred addToShelf or openBookAt does not run.
                            @Override
                            public void onConnectionError(ReaderProtocolTask task, Exception exp) {

                            }
                        }, bookID));
    }

    /**
     * Before the parse, this only registers a listener that repeats the call with the same isTip,
     * and only when no listener is set yet; if one already exists, this call is not repeated.
     */
    public void addToShelf(final boolean isTip) {
        if (!parsed) {
            if (listener == null) {
                listener = new QuerySuccessListener() {
                    @Override
                    public void onQuerySuccess(JSONObject json) {
                        addToShelf(isTip);
                    }
                };
            }
            return;
        }
        BookInfoUpdater.getInstance().updateCopyright(mark.getBookId() + "", json.optString("copyright"));
        //加入书架
        Mark tmp = BookmarkHandle.getInstance().getMark(mark.getId());
        if (tmp == null) {
            BookmarkHandle.getInstance().addMark(mark);
            // The "origin" field is the channel's stat params; optString gives "" when it is
            // missing.
            String stat_params = json.optString("origin");
            //看是否有额外参数
            ChannelHandler.getInstance().add(new Channel(mark.getBookId() + "", stat_params));
            ChannelConfig.setCurChannel(new Channel(mark.getBookId() + "", stat_params));

            AppPrefs.addNewBookId(String.valueOf(mark.getBookId()));
            if (isTip) {
                showToast(null, BaseApplication.Companion.getINSTANCE().getString(R.string.bookshelf_add_success));
            }
            // Cover fetch built from the mark's image path and image URI, run by the shared task
            // handler.
            ReaderDownloadTask task = new ReaderDownloadTask(BaseApplication.Companion.getINSTANCE(), mark.getImagePath(), mark.getImageURI());
            ReaderTaskHandler.getInstance().addTask(task);
            // 同步到云
            if (LoginHelper.isLoggedIn(BaseApplication.Companion.getINSTANCE())) {
                AddBookAction action = new AddBookAction(mark.getBookId(), 1, 0, 0);
                CloudActionManager.getInstance(BaseApplication.Companion.getINSTANCE()).addAction(action, false, null);
            }
        } else {
            // 本书籍在书架加过
            if (isTip) {
                showToast(null, BaseApplication.Companion.getINSTANCE().getString(R.string.bookshelf_had_book));

            }
        }
    }

    /**
     * Passing -1 keeps the stored current chapter, because openChapter applies only positive
     * chapter ids.
     */
    public void openBook(Activity activity) {
        openChapter(activity, -1);
    }

    /**
     * Through openBookReader this reaches openBookAt with chapter -1, newTask true and empty
     * urlData.
     */
    public void openBookNewTask(Activity activity) {
        openBookReader(activity, true);
    }

    /**
     * Requires a parsed presenter: json and mark are used directly here, with no deferral. The
     * channel comes from "stat_params", not the "origin" field addToShelf uses.
     */
    public void openChapter(Activity activity, int chapter) {
        String stat_params = json.optString("stat_params");
        ChannelConfig.setCurChannel(new Channel(mark.getBookId() + "", stat_params));
        // The shelf copy wins when it exists, so reading resumes from its saved state.
        Mark cur = BookmarkHandle.getInstance().getMark(mark.getId(), true);
        if (cur != null) {
            mark = cur;
        }
        // For example, openChapter(activity, 5) sets chapter 5, while 0 or -1 keeps whatever the
        // mark already holds.
        if (chapter > 0) {
            mark.setCurChapterId(chapter);
        }
        ARouter.getInstance().build("/reader/bookChapter/online/onlineChapter")
                .withBoolean("onlineChapterActivityFromWeb", true).withParcelable("com.qq.reader.mark", mark).navigation(activity);
    }


    public void openBookReader(Activity activity, boolean fromMain) {
        openBookAt(activity, -1, fromMain, "");
    }


    /**
     * Always takes the new-task path, so trial state 1 sets FLAG_ACTIVITY_CLEAR_TOP, and attaches
     * urlData as URL_DATA_EXT when it is not empty.
     */
    public void openBookWithData(Activity activity, String urlData) {
        openBookAt(activity, -1, true, urlData);
    }

    /**
     * Defers only when unparsed and no listener is set. If a listener already exists while
     * unparsed, the call goes on; after the String constructor checker is still null, so it
     * returns at the null check. Trial state 2 and state 1 launch the reader; any other state does
     * nothing.
     */
    public void openBookAt(final Activity activity, final int chapterIndex, final boolean newTask, final String urlData) {
        if (!parsed && listener == null) {
            listener = new QuerySuccessListener() {
                @Override
                public void onQuerySuccess(JSONObject json) {
                    openBookAt(activity, chapterIndex, newTask, urlData);
                }
            };
            return;
        }
        if (checker == null) {
            return;
        }
        if (checker != null) {
            // State 2 replaces the field with the shelf copy; when the epub still needs its file
            // it starts checkAndDownload first, ignores its result and flags the intent as a
            // detail-page trial read. newTask is not applied in this branch.
            switch (checker.getTrialState()) {
                case 2:
                    if (mark != null) {
                        Mark cur = BookmarkHandle.getInstance().getMark(mark.getId(), true);
                        if (cur != null) {
                            mark = cur;
                        }
                        Intent intent = new Intent();
                        intent.putExtra("current_chapter", chapterIndex);
                        if (mark.epubNeedDownload()) {
                            checkAndDownload(activity);
                            intent.putExtra("detailpage_trial_read", true);
                        }
                        intent.putExtra("com.qq.reader.mark", mark);
                        if (!TextUtils.isEmpty(urlData)) {
                            intent.putExtra("URL_DATA_EXT", urlData);
                        }
                        AppModuleRouter.launchIntent(activity, intent);
                    }
                    break;
                case 1:
                    if (mark != null) {
                        // State 1 launches the shelf copy as it is, without replacing the field
                        // mark.
                        Mark cur = BookmarkHandle.getInstance().getMark(mark.getId(), true);
                        if (cur != null) {
                            // 既然加入书架了就以书架的记录为准
                            Intent intent = new Intent();
                            intent.putExtra("current_chapter", chapterIndex);
                            // CLEAR_TOP is set only for the new-task callers, openBookNewTask and
                            // openBookWithData.
                            if (newTask) {
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            }
                            intent.putExtra("com.qq.reader.mark", cur);
                            if (!TextUtils.isEmpty(urlData)) {
                                intent.putExtra("URL_DATA_EXT", urlData);
                            }
                            AppModuleRouter.launchIntent(activity, intent);
                        } else {
                            // 从来没有读过
                            Mark tmp = mark.clone();
                            tmp.setCurChapterId(-1);
                            Intent intent = new Intent();
                            intent.putExtra("current_chapter", chapterIndex);
                            if (newTask) {
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            }
                            intent.putExtra("com.qq.reader.mark", tmp);
                            if (!TextUtils.isEmpty(urlData)) {
                                intent.putExtra("URL_DATA_EXT", urlData);
                            }
                            AppModuleRouter.launchIntent(activity, intent);
                        }
                    }
                    break;
                default:

            }
        }
    }


    /**
     * The download a push message asked for (the message is not needed to start it).
     */
    public final boolean checkAndDownload(Activity activity, String pushMsg) {
        return checkAndDownload(activity);
    }

    public final boolean checkAndDownload(Activity activity) {
        // Requires a parsed checker. The trial version string's hashCode is passed on as the
        // integer version, with from set to 1.
        boolean result = downloadBook(activity, checker.getBookTrial_Format(), checker.getBookTrial_Version().hashCode(), 1);
        return result;
    }

    /**
     * 根据下载状态开始、续传或重新下载书籍
     *
     * @return 是否已开始下载
     */
    public final boolean downloadBook(final Activity activity, final String bookFormat, final int bookVersion, int from) {
        // Stays true only when state 0 creates a task; state 1 returns true directly. States 5 and
        // 6 call the manager yet still return false.
        boolean bool = false;
        final DownloadBookTask task = new DownloadBookTask(mark.getBookId(), mark.getBookName(),
                mark.getAuthor(), mark.getDownloadUrl(), mark.getImageURI(), mark.getTotalChapterCount(),
                bookFormat, from, -1);
        task.setmDiscount(mark.getDiscount());
        task.setmDiscountEndtime(mark.getLimitFreeEndTime());
        task.setmDownloadInfo(mark.getDownloadInfo());
        task.setNewVersion(bookVersion);
        // The manager for id 1001 is started with a notification when idle, before any task is
        // queued on it.
        DownloadTaskManager dManager = (DownloadTaskManager) DownloadEvents.getTaskManager(1001);
        if (!dManager.isBusy()) {
            dManager.start(activity.getApplicationContext(),
                    new DownLoadNotifacation(activity));
        }
        Log.e("downLoad", "downLoadBook task=" + task.toString());

        // The mark takes the task's file path and is saved before the state check, so the shelf
        // record points at the download file whatever branch follows.
        mark.setBookPath(task.getFilePath());
        BookmarkHandle.getInstance().addMark(mark);
        //判断是已经下载完毕还是正在下载
        final int type = checkDownloadState(dManager, task.getName(),
                task.getVersion(), task.getBookFormat());
        Log.e("downLoad", "downLoadBook task=" + task.toString() + " type=" + type);
        // A "trial" format suppresses the start and failure toasts, and for states 2 and 4 it
        // restores the task quietly instead of asking.
        boolean isTrial = task.getBookFormat().equalsIgnoreCase("trial");

        boolean toastIfNeeded = !isTrial;
        // Example: with no task for this name and no local "name.format" file, checkDownloadState
        // returns 0 and createTask runs here.
        switch (type) {
            case 0:
                bool = dManager.createTask((Task) task);
                if (bool) {
                    Log.e("downLoad", "JSDownLoad downLoadBook createTask task=" + task.toString());
                    AddBookAction action = new AddBookAction(task.getId(), 1, 0, 0);
                    CloudActionManager.getInstance(activity.getApplicationContext()).addAction(action, false, null);
                    // The permission-guarded broadcast goes out only after the task was created.
                    Intent mIntent = new Intent(AppPaths.categoryGotoAction);
                    activity.getApplicationContext().sendBroadcast(mIntent,
                            CommonConstant.BROADCAST_PERMISSION);
                    if (toastIfNeeded) {
                        showToast(activity, "《" + task.getName() + "》已开始下载");
                    }
                    // The task's net channel becomes current only when no channel is recorded yet
                    // for this book id.
                    String channel = ChannelConfig.get(String.valueOf(task.getId()));
                    if (TextUtils.isEmpty(channel)) {
                        ChannelConfig.setCurChannel(new Channel(String.valueOf(task.getId()), task.getNetChannelId()));
                    }
                    return true;
                } else {
                    if (!isTrial) {
                        showToast(activity, "下载失败，请稍后再试");
                    }
                }
                break;
            case 1:
                bool = false;
                dManager.restoreTask(task);
                return true;
            case 2:
            case 4:
                if (isTrial) {
                    dManager.restoreTask(task);
                } else {
                    // The dialog is posted with runOnUiThread because Android dialogs must be
                    // shown on the UI thread.
                    activity.runOnUiThread(() -> showRedownloadDialog(activity, task, type, dManager));
                }
                break;
            case 3:
                showToast(activity, "本书正在下载中");
                break;
            case 6:
                bool = false;
                dManager.resumeTask(task);
                showToast(activity, "《" + task.getName() + "》已开始下载");
                break;
            case 5:
                bool = false;
                dManager.restoreTask(task);
                showToast(activity, "《" + task.getName() + "》已开始下载");
                break;
        }
        return bool;
    }

    /**
     * @return 0：开始下载；1：新版本下载；2：在线打开；3：准备下载；4：直接导入本地
     * 5:文件已丢失；6:续传
     */
    public static int checkDownloadState(DownloadTaskManager dManager,
                                         String name, int bookVersion, String bookFormat) {
        // Checks run in a fixed order. No task: 4 if a non-trial local file exists, else 0. A
        // stored trial task when qteb is requested: 0. Paused or Failed: 6. Unfinished: 3.
        // Finished with a lower version: 1. InstallCompleted with its file gone: 5. Otherwise 2.
        // Example: a finished task at version 3 with 5 requested gives 1; at version 5 with the
        // file present gives 2.
        int bookState;
        DownloadBookTask mDownLoadBookTask = dManager.findTaskByName(name);
        Log.e("downLoad", "needdownload task=" + mDownLoadBookTask);
        if (mDownLoadBookTask != null) {
            Log.e("downLoad", "needdownload bookFormat=" + bookFormat
                    + " task.getBookFormat()=" + mDownLoadBookTask.getBookFormat());
        }

        if (mDownLoadBookTask == null) {// 没有下载过
            // 判断是否本地有该格式文件
            String fileNameWithFormat = name + "." + bookFormat;//本地文件名 name+format
            if (dManager.hasDownloadedFile(fileNameWithFormat)
                    && !bookFormat.equalsIgnoreCase("trial")) {
                bookState = 4;// 直接导入本地
            } else {// 没有下载过，并无本地对应格式文件的
                bookState = 0;// 开始下载
            }
        } else if (bookFormat.equalsIgnoreCase("qteb")
                && mDownLoadBookTask.getBookFormat().equalsIgnoreCase(
                "trial")) {
            // The stored trial task is updated and 0 is returned, so downloadBook creates a task
            // for the full book.
            dManager.updateTrialTask(mDownLoadBookTask);
            mDownLoadBookTask.getFilePath();
            bookState = 0;
        } else if (mDownLoadBookTask.getState() == TaskStateEnum.Paused
                || mDownLoadBookTask.getState() == TaskStateEnum.Failed) {
            bookState = 6;
        } else {
            if (!mDownLoadBookTask.hasFinish()) {// 下载并未结束
                bookState = 3;// 准备下载
            } else {// 下载结束
                if (mDownLoadBookTask.getVersion() < bookVersion) {
                    bookState = 1;// 新版本下载
                } else {
                    if (mDownLoadBookTask.getState() == TaskStateEnum.InstallCompleted
                            && !new File(mDownLoadBookTask.getFilePath())
                            .exists()) {
                        bookState = 5;
                    } else {
                        bookState = 2;// 在线打开
                    }
                }
            }
        }
        return bookState;
    }

    /**
     * 是否重新下载dialog
     */
    public static void showRedownloadDialog(final Activity context,
                                            final DownloadBookTask mDownLoadBookTask, final int type,
                                            final DownloadTaskManager dManager) {
        // OK on type 2 restores the task and sends the broadcast; any other type (4 from
        // downloadBook) creates a new task and broadcasts, or toasts a failure. Cancel only closes
        // the dialog.
        new AlertDialog.Builder(context)
                .setTitle(R.string.redownlaod_title)
                .setMessage(R.string.redownlaod_msg)
                .setPositiveButton(R.string.alert_dialog_ok,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                boolean bool = false;
                                if (type == 2) {
                                    dManager.restoreTask(mDownLoadBookTask);
                                    Intent mIntent = new Intent(
                                            AppPaths.categoryGotoAction);
                                    context.getApplicationContext()
                                            .sendBroadcast(
                                                    mIntent,
                                                    CommonConstant.BROADCAST_PERMISSION);
                                } else {
                                    bool = dManager
                                            .createTask((Task) mDownLoadBookTask);
                                    if (bool) {
                                        Intent mIntent = new Intent(
                                                AppPaths.categoryGotoAction);
                                        context.getApplicationContext()
                                                .sendBroadcast(
                                                        mIntent,
                                                        CommonConstant.BROADCAST_PERMISSION);
                                    } else {
                                        showToast(context, "下载失败，请稍后再试");
                                    }
                                }
                            }
                        }).setNegativeButton(R.string.alert_dialog_cancel,
                        (dialog, which) -> {
                        }).create().show();

    }


    /**
     * With a live activity the toast runs on that activity's UI thread using the application
     * context; with a null or finishing activity it is posted to the main looper using the
     * application instance.
     */
    public static void showToast(final Activity activity, final String msg) {
        // 在主线程中显示toast
        if (activity != null && !activity.isFinishing()) {
            activity.runOnUiThread(() -> BinderPoolUtil.showToast(activity.getApplicationContext(), msg, 0));
        } else {
            Handler mMainHandler = new Handler(Looper.getMainLooper());
            mMainHandler.post(() -> BinderPoolUtil.showToast(BaseApplication.Companion.getINSTANCE(), msg, 0));

        }
    }


}
