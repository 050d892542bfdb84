package com.qq.reader.common.web.js.v1;

import android.app.Activity;

import app.download.task.DownloadTaskManager;
import app.online.worker.BookDetailPresenter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qq.reader.common.download.DownloadBookTask;
import com.qq.reader.cservice.download.book.DownLoadNotifacation;

import com.qq.reader.web.js.core.JsBridge;
import com.tencent.mars.xlog.Log;

import org.json.JSONObject;

/**
 * "downloadbook": downloads a whole book described by the server's book JSON.
 */
public class JSDownLoad extends JsBridge.JsHandler {
    public Activity mAct;

    public JSDownLoad() {
    }

    public JSDownLoad(Activity act) {
        mAct = act;
    }

    public String download(String json) {
        try {
            return new BookDetailPresenter(new JSONObject(json)).checkAndDownload(mAct) ? "1" : "0";
        } catch (Exception e) {
            Log.printErrStackTrace(e, null, null);
        }
        return "0";
    }

    /**
     * The download of the book JSON as the book detail hands it: type is the book's download type.
     */
    public String download(String json, String type) {
        return download(json);
    }

    /**
     * Downloads the book of the JSON in the given format (e.g. the trial edition) and version.
     */
    public String download(String json, String format, String version, String type) {
        try {
            return new BookDetailPresenter(new JSONObject(json)).downloadBook(mAct, format,
                    String.valueOf(version).hashCode(), 1) ? "1" : "0";
        } catch (Exception e) {
            Log.printErrStackTrace(e, null, null);
        }
        return "0";
    }

    /**
     * Opens the batch-buy popup (route /readerengine/batDownloadPopup) for the book of the book-detail JSON.
     */
    public void batdownloadPopUp(String json, String from) {
        try {
            ARouter.getInstance().build("/readerengine/batDownloadPopup").withString("from_jump", from)
                    .withParcelable("com.qq.reader.mark", new BookDetailPresenter(new JSONObject(json)).getMark())
                    .navigation(mAct);
        } catch (Exception e) {
            Log.printErrStackTrace(e, null, null);
        }
    }

    /**
     * Opens the chapter pick of the batch download (route /readerengine/batDownload) for the book
     * of the book-detail JSON; from is the page it came from.
     */
    public void batdownload(String json, String from) {
        try {
            ARouter.getInstance().build("/readerengine/batDownload").withString("from_jump", from)
                    .withParcelable("com.qq.reader.mark", new BookDetailPresenter(new JSONObject(json)).getMark())
                    .navigation(mAct);
        } catch (Exception e) {
            Log.printErrStackTrace(e, null, null);
        }
    }

    /**
     * Starts (or continues) the download of a book with the book download manager, which is
     * started first when idle. A book already on the device, or openable online, is downloaded
     * again only when downloadDirectly is set. Returns whether a download was started.
     */
    public static boolean downLoadBook(DownloadBookTask task, DownloadTaskManager manager, Activity activity,
                                       boolean downloadDirectly) {
        if (task == null || manager == null || activity == null) {
            return false;
        }
        if (!manager.isBusy()) {
            manager.start(activity.getApplicationContext(), new DownLoadNotifacation(activity));
        }
        int state = BookDetailPresenter.checkDownloadState(manager, task.getName(), task.getVersion(),
                task.getBookFormat());
        switch (state) {
            case 0:
                return manager.createTask(task);
            case 1:
            case 5:
                manager.restoreTask(task);
                return true;
            case 6:
                manager.resumeTask(task);
                return true;
            case 2:
            case 4:
                if (downloadDirectly) {
                    manager.restoreTask(task);
                    return true;
                }
                return false;
            default:
                return false;
        }
    }
}
