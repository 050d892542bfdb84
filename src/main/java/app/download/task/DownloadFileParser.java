/*
 * Finishes a downloaded book file according to the task's DRM flag. Flag 0 unzips the temp file
 * with the last argument true and deletes the temp file. Flag 2 unzips it with the last argument
 * false. Flag 1 runs DRM identification and renames the temp file in the listener callback. Each
 * of these paths reports Finish to stateCallback, but any other flag value reports nothing.
 */
package app.download.task;

import android.content.Context;

import app.download.TaskStateCallback;

import com.qq.reader.bookhandle.download.task.state.TaskActionEnum;
import com.qq.reader.common.download.NetCommonTask;
import com.qq.reader.common.drm.Drm;
import com.qq.reader.core.utils.FileUtils;
import com.tencent.mars.xlog.Log;

import java.io.EOFException;
import java.io.File;
import java.io.IOException;

public class DownloadFileParser implements Drm.IdentifyListener {
    public Context context;
    public NetCommonTask task;
    public TaskStateCallback stateCallback;

    public DownloadFileParser(TaskStateCallback stateCallback, NetCommonTask task, Context context) {
        this.task = task;
        this.context = context;
        this.stateCallback = stateCallback;
    }

    public void finishDownloadFile() throws IOException {
        Log.e("downLoad", "DownloadFileParser finishDownloadFile mTask=" + task.toString());
        if (task.getDrmflag() == 0) {
            decryptDownloadedFile(task);
            stateCallback.onTaskAction(task, TaskActionEnum.Finish);
        } else if (task.getDrmflag() == 1) {
            Drm drm = new Drm(context, task.getFilePath());
            drm.setIdentifyListener(this);
            // The identify call gets a trial flag that is true when the book format equals
            // "trial", ignoring case.
            boolean isTryListen = task.getBookFormat().equalsIgnoreCase(
                    "trial");
            // Completion continues in onIdentifySuccess or onIdentifyError.
            drm.identifyBook(String.valueOf(task.getId()), isTryListen);
        } else if (task.getDrmflag() == 2) {
            unzipEncryptedFile(task);
            stateCallback.onTaskAction(task, TaskActionEnum.Finish);
        }
    }

    public final void renameTempFile(NetCommonTask task) throws IOException {
        String source = task.getTempFilePath();
        String dest = task.getFilePath();

        // Only DRM flag 1 files are moved by rename; the other flags write the final path when
        // they unzip.
        if (task.getDrmflag() == 1) {
            File temp = new File(source);
            temp.renameTo(new File(dest));
        }
    }

    public final void unzipEncryptedFile(NetCommonTask task) throws IOException {
        if (task.getDrmflag() == 2) {
            String tempPath = task.getTempFilePath();

            String desPath = task.getFilePath();
            FileUtils.unZipEncrptedFile(tempPath, desPath, false);
        }
    }

    @Override
    public void onIdentifyError(int resultcode) {
        Log.e("downLoad", "DownloadFileParser onIdentifyError errorCode="+resultcode);
        // An identify error is handled like success: the code is only logged, then the file is
        // renamed and the task is finished.
        onIdentifySuccess();
    }

    @Override
    public void onIdentifySuccess() {
        try {
            Log.e("downLoad", "DownloadFileParser onIdentifySuccess mTask=" + task.toString());
            renameTempFile(task);
            stateCallback.onTaskAction(task, TaskActionEnum.Finish);
        } catch (IOException e) {
            Log.printErrStackTrace("DownloadFileParser", e, null, null);
            Log.e("DownloadFileParser", e.toString());
            stateCallback.onTaskAction(task, TaskActionEnum.Err);
        }
    }

    public final void decryptDownloadedFile(NetCommonTask task) throws IOException {
        if (task.getDrmflag() == 0) {
            String tempPath = task.getTempFilePath();

            String desPath = task.getFilePath();
            try {
                FileUtils.unZipEncrptedFile(tempPath, desPath, true);
            } catch (EOFException e) {
                Log.printErrStackTrace("DownloadFileParser", e, null, null);
                // On a truncated archive the temp file is deleted before rethrowing, so a retry
                // starts from a fresh download; the EOFException, being an IOException, reaches
                // the caller's Err handling.
                FileUtils.forceDeleteFile(new File(tempPath));
                throw e;
            }
            // The temp file is removed after a successful unzip.
            FileUtils.forceDeleteFile(new File(tempPath));
        }
    }
}
