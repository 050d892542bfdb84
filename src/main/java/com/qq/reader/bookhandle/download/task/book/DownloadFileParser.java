/*
 * Turns a downloaded temp file into the final book file according to the task's DRM flag and then
 * reports Finish to the task manager. Flag 0 unzips with true and deletes the temp file, flag 2
 * unzips with false and keeps it, and flag 1 starts asynchronous DRM identification whose
 * callbacks rename the temp file and report. Any other flag does nothing and sends no action.
 */
package com.qq.reader.bookhandle.download.task.book;

import android.content.Context;

import com.qq.reader.bookhandle.download.task.TaskManager;
import com.qq.reader.bookhandle.download.task.state.TaskActionEnum;
import com.qq.reader.common.download.NetCommonTask;
import com.qq.reader.common.drm.Drm;
import com.qq.reader.core.utils.FileUtils;
import com.tencent.mars.xlog.Log;

import java.io.EOFException;
import java.io.File;
import java.io.IOException;

public class DownloadFileParser implements Drm.IdentifyListener {
    private NetCommonTask mTask;
    private Context mContext;
    private TaskManager manager;

    public DownloadFileParser(TaskManager manager, NetCommonTask mTask, Context mContext) {
        this.mTask = mTask;
        this.mContext = mContext;
        this.manager = manager;
    }

    /**
     * For flags 0 and 2 Finish is sent only after the file work returns; an IOException skips it
     * and reaches the caller, which sends Err.
     */
    public void finishDownloadFile() throws IOException {
        Log.e("downLoad", "DownloadFileParser finishDownloadFile mTask=" + mTask.toString());
        if (mTask.getDrmflag() == 0) {
            NetCommonTask ntask = mTask;
            finishCommonDownloadFile(ntask);
            manager.doTask(mTask, TaskActionEnum.Finish);
        } else if (mTask.getDrmflag() == 1) {//DRM文件需要注册监听
            NetCommonTask ntask = mTask;
            Drm identify = new Drm(mContext, ntask.getFilePath());
            identify.setIdentifyListener(this);
            // A book format equal to "trial", in any case, marks the identification as a trial
            // download.
            boolean isTrialDownload = mTask.getBookFormat().equalsIgnoreCase("trial");
            identify.identifyBook(String.valueOf(ntask.getId()),isTrialDownload);
        } else if (mTask.getDrmflag() == 2){
            NetCommonTask ntask = mTask;
            finishSourceFile(ntask);
            manager.doTask(mTask, TaskActionEnum.Finish);
        }
    }

    /**
     * Unzips with false and leaves the temp file in place.
     */
    private void finishSourceFile(NetCommonTask task) throws IOException {
        if (task.getDrmflag() == 2) {
            FileUtils.unZipEncrptedFile(task.getTempFilePath(), task.getFilePath(), false);
        }
    }
    /**
     * The temp file is deleted whether unzipping ends in EOF or succeeds; the EOFException is
     * rethrown so the task is reported as an error.
     */
    private void finishCommonDownloadFile(NetCommonTask task) throws IOException {
        if (task.getDrmflag() == 0) {
            String tempFilePath = task.getTempFilePath();
            String destFilePath = task.getFilePath();
            try {
                FileUtils.unZipEncrptedFile(tempFilePath, destFilePath, true);
            } catch (EOFException e) {
                Log.printErrStackTrace("DownloadFileParser",e,null,null);
                FileUtils.forceDeleteFile(new File(tempFilePath));
                throw e;
            }
            FileUtils.forceDeleteFile(new File(tempFilePath));
        }
    }

    /**
     * Renames the temp file to the destination for flag 1 files.
     */
    private void finishDrmDownloadFile(NetCommonTask task) throws IOException {
        // 需要解密的文件，需要文件的重新命名
        String tempFilePath = task.getTempFilePath();
        String destFilePath = task.getFilePath();

        if (task.getDrmflag() == 1) {
            new File(tempFilePath).renameTo(new File(destFilePath));
        }
    }

    /**
     * An identification error is handled exactly like success, so the file is still renamed and
     * Finish is sent.
     */
    @Override
    public void onIdentifyError(int errorCode) {
        Log.e("downLoad","DownloadFileParser onIdentifyError errorCode="+errorCode);
        onIdentifySuccess();
    }

    /**
     * Runs in the Drm callback; an IOException here sends Err instead of Finish.
     */
    @Override
    public void onIdentifySuccess() {
        try {
            Log.e("downLoad","DownloadFileParser onIdentifySuccess mTask="+mTask.toString());
            finishDrmDownloadFile(mTask);
            manager.doTask(mTask, TaskActionEnum.Finish);
        } catch (IOException e) {
            Log.printErrStackTrace("DownloadFileParser", e, null, null);
            Log.e("DownloadFileParser", e.toString());
            manager.doTask(mTask, TaskActionEnum.Err);
        }

    }


}
