/*
 * Moves user data, once, from a legacy folder on external storage into the app's external files
 * area and reports the outcome through a PerformListener. isNeedPerformMove decides whether a move
 * applies. performMoveData then either renames the tree or copies it by stream, both inside
 * ReaderTaskHandler IO tasks, and the completed move is recorded in Config so later calls return
 * at once. updateDBAfterDataMove runs after a recorded move, deleting the old folder and
 * repointing each user's bookmark database. setPerformListener must be called before
 * performMoveData, because every path calls the listener without a null check.
 */
package com.qq.reader.utils;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;

import com.qq.reader.AbsReaderApplication;
import com.qq.reader.R;
import com.qq.reader.appconfig.Config;
import com.qq.reader.bookhandle.db.handle.BookmarkHandle;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderIOTask;
import com.qq.reader.core.utils.FileUtils;
import com.qq.reader.core.utils.SysDeviceUtils;
import com.qq.reader.view.IAlertDialog;
import com.qq.reader.view.ReaderAlertDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class MoveDataUtils {
    private static String TAG = "com.qq.reader.utils.MoveDataUtils";

    /**
     * Source folder for the move. move renames its last segment to "files", so a rename lands in
     * the external files directory itself.
     */
    private static String oldPath = SysDeviceUtils.getSDcardPath() + "/OppoBook/";
    /**
     * Parent of getExternalFilesDir, used as the rename target. Under it, move's "files" child is
     * the same directory as pathForFileStream.
     */
    private static String pathForRenameTo = BaseApplication.Companion.getINSTANCE()
            .getExternalFilesDir(null).getParentFile().getPath();
    private static String pathForFileStream = BaseApplication.Companion.getINSTANCE()
            .getExternalFilesDir(null) + "/";
    /**
     * Shared by all stream copies. It is set on each copy attempt and read in the finally block to
     * pick the listener callback.
     */
    private static boolean isMoveSuccessed = true;

    private PerformListener mPerformListener;

    /**
     * Holder idiom: the instance is created on the first getInstance call, with thread safety from
     * class initialization.
     */
    private static class SingletonHolder {
        private static final MoveDataUtils INSTANCE = new MoveDataUtils();
    }

    public static MoveDataUtils getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * True only when all of these hold: the app runs under one specific package name, the legacy
     * folder exists, no move has been recorded, and the device runs API 26 (Android 8.0) or newer.
     */
    public boolean isNeedPerformMove() {
        if (!BaseApplication.Companion.getINSTANCE().getApplicationInfo().packageName.equals("com.heytap.book")) {
            return false;
        }
        boolean isOppobookPath = new File(oldPath).exists();
        if (!isOppobookPath) {
            return false;
        }
        if (!Config.getUserDataMovedstate() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Already moved: onMoveSuccess fires at once. Storage failing isSDcardAvailable, or the
     * declaration dialog still due: onUnexecuted fires and nothing moves.
     */
    public void performMoveData() {
        if (Config.getUserDataMovedstate()) {
            mPerformListener.onMoveSuccess();
            return;
        }
        boolean isSDcardAvailable = SysDeviceUtils.isSDcardAvailable(104857600L);
        boolean needShowPrivacy = Config.UserConfig.getApplicationDeclarationDialog(AbsReaderApplication.getInstance());
        if (!isSDcardAvailable || needShowPrivacy) {
            mPerformListener.onUnexecuted();
            return;
        }
        // A rename is tried only once. The flag is cleared before starting, so any later call uses
        // the stream copy.
        if (Config.getUserDataRenameAllow()) {
            Config.setUserDataRenameAllow(false);
            renameData(new File(oldPath), new File(pathForRenameTo));
        } else {
            moveFileInStream(new File(oldPath), new File(pathForFileStream));
        }
    }

    /**
     * Blocking dialog. It cannot be cancelled by touch or back, and its single neutral button (-3)
     * ends the process.
     */
    public void showDialogUnExecuted(Context mContext) {
        IAlertDialog unExecutedDialog = new ReaderAlertDialog.Builder(mContext)
                .setIcon(R.drawable.alert_dialog_icon)
                .setTitle(R.string.splash_dialog_unExecuted_title)
                .setMessage(R.string.splash_dialog_unExecuted_message)
                .create();
        unExecutedDialog.setButton(-3, "退出应用", (dialog, which) ->
                System.exit(0));
        unExecutedDialog.setCanceledOnTouchOutside(false);
        unExecutedDialog.setCancelable(false);
        // Returning true consumes back and search, so neither key can dismiss the dialog.
        unExecutedDialog.setOnKeyListener((dialog, keyCode, event) ->
                keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_BACK);
        unExecutedDialog.show();
    }

    /**
     * Same non-dismissable dialog. Its button hands control back to the caller by sending message
     * 200 to handlerAfterMove.
     */
    public void showDialogMoveFailed(Context mContext, Handler handlerAfterMove) {
        IAlertDialog moveFailedDialog = new ReaderAlertDialog.Builder(mContext)
                .setIcon(R.drawable.alert_dialog_icon)
                .setTitle(R.string.splash_dialog_moveFailed_title)
                .setMessage(R.string.splash_dialog_moveFailed_message)
                .create();
        moveFailedDialog.setButton(-3, "确认", (dialog, which) -> {
            if (handlerAfterMove == null) {
                System.exit(0);
            }
            // Any pending message 200 is removed first, so only one is queued after the tap.
            if (handlerAfterMove.hasMessages(200)) {
                handlerAfterMove.removeMessages(200);
            }
            handlerAfterMove.sendEmptyMessage(200);
        });
        moveFailedDialog.setCanceledOnTouchOutside(false);
        moveFailedDialog.setCancelable(false);
        moveFailedDialog.setOnKeyListener((dialog, keyCode, event) ->
                keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_BACK);
        moveFailedDialog.show();
    }

    /**
     * Inside an IO task, this first calls FileUtils.deleteDir on the target and then moves the
     * tree entry by entry via move. If the legacy folder is then gone, the move is recorded and
     * onMoveSuccess fires. If anything remains, moveFileInStream copies the leftovers and reports
     * the final result.
     */
    private void renameData(File oldPath, File newPath) {
        ReaderTaskHandler.getInstance().addTask(new ReaderIOTask() {
            @Override
            public void run() {
                super.run();
                Log.e(TAG, "renameto excute over");
                FileUtils.deleteDir(newPath, true);
                move(oldPath, newPath);
                boolean stillHaveOppobookPath = new File(MoveDataUtils.oldPath).exists();
                if (!stillHaveOppobookPath) {
                    Config.setUserDataMovedstate(true);
                    mPerformListener.onMoveSuccess();
                } else {
                    moveFileInStream(oldPath, new File(pathForFileStream));
                }
                Log.e(TAG, "renameto excute over");
            }
        });
    }

    /**
     * renameTo fails across mount points. In that case the file is copied and the source is
     * deleted. Returns false when the copy does not succeed, and the source is then kept.
     */
    private static boolean moveFile(File file, File moveToFile) {
        // Only regular files are handled here. A missing path or a directory returns false.
        if (!file.exists() || file.isDirectory()) {
            return false;
        }
        if (!moveToFile.exists()) {
            // The mkdirs result is ignored, so a failure shows up later at renameTo or at the
            // copy.
            moveToFile.mkdirs();
        }
        String fileName = file.getName();
        File newFile = new File(moveToFile, fileName);
        // Example: a.txt moved into directory D becomes D/a.txt.
        boolean renameToResult = file.renameTo(newFile);
        if (renameToResult) {
            return true;
        }
        // Clears any partial target before falling back to copyFolder.
        newFile.delete();

        try {
            copyFolder(file, newFile);
        } catch (IOException e) {
            return false;
        }
        return true;
    }

    /**
     * Recursively moves a file or directory into moveToFile, keeping each directory's name except
     * the legacy root, which becomes "files". It returns true for any existing source because
     * failures from moveFile are not passed up. A source directory is removed only once it is
     * empty, because File.delete does not remove non-empty directories.
     */
    private static boolean move(File file, File moveToFile) {
        if (!file.exists()) {
            return false;
        }
        boolean currentPathIsFile = file.isFile();
        if (currentPathIsFile) {
            moveFile(file, moveToFile);
        } else {
            String name = file.getName();
            if (name.equals("OppoBook")) {
                name = "files";
            }
            File newFileBaseMoveToFile = new File(moveToFile, name);
            // delete succeeds only on a file or an empty directory. A non-empty existing target is
            // kept, and new entries are merged into it.
            if (newFileBaseMoveToFile.exists()) {
                newFileBaseMoveToFile.delete();
            }
            newFileBaseMoveToFile.mkdirs();
            File[] list = file.listFiles();
            if (list != null && list.length > 0) {
                for (File subFile : file.listFiles()) {
                    move(subFile, newFileBaseMoveToFile);
                }
            }
            file.delete();
        }
        return true;
    }

    /**
     * Inside an IO task, copies oldFile into newFile via copyFolder. An IOException marks failure.
     * The finally block then records the moved state and calls onMoveSuccess or onRenameFail. When
     * oldFile does not exist, no copy runs and the flag keeps its last value, which starts as
     * true.
     */
    public void moveFileInStream(final File oldFile, final File newFile) {
        ReaderTaskHandler.getInstance().addTask(new ReaderIOTask() {
            @Override
            public void run() {
                super.run();
                try {
                    if (oldFile.exists()) { //如果文件存在
                        Log.e(TAG, "moveFileInStream start");
                        copyFolder(oldFile, newFile);
                        isMoveSuccessed = true;
                        Log.e(TAG, "moveFileInStream end");
                    }
                } catch (IOException e) {
                    isMoveSuccessed = false;
                    e.printStackTrace();
                } finally {
                    if (isMoveSuccessed) {
                        Config.setUserDataMovedstate(true);
                        mPerformListener.onMoveSuccess();
                    } else {
                        Config.setUserDataMovedstate(false);
                        mPerformListener.onRenameFail();
                    }
                }
            }
        });
    }

    /**
     * Runs only for one build flavor and only after a recorded move. Inside an IO task, it deletes
     * the legacy folder, then opens <user>/bkd/default.db through BookmarkHandle for each user
     * path found under the stream target, updates its mark paths, and finally refreshes the mark
     * list.
     */
    public void updateDBAfterDataMove(final Context mContext) {
        if (!FlavorUtils.isOPPO()) {
            return;
        }
        if (!Config.getUserDataMovedstate()) {
            return;
        }
        ReaderTaskHandler.getInstance().addTask(new ReaderIOTask() {
            @Override
            public void run() {
                super.run();
                Log.e(TAG, "updateDB excute start");
                FileUtils.deleteDir(new File(oldPath), true);
                List<String> allUsers = findUserPath(new File(pathForFileStream));
                for (String userPath : allUsers) {
                    BookmarkHandle.getInstance().updateUserMarkPathToDB(mContext,
                            BookmarkHandle.getInstance().getCustomDBHelper(userPath + "/bkd/default.db"));
                }
                BookmarkHandle.getInstance().updateMarkList();
                Log.e(TAG, "updateDB excute over");
            }
        });
    }

    /**
     * Recursive copy that acts as a move for files. Each regular file is streamed in 1024-byte
     * chunks, and its source is deleted only after both streams close, while source directories
     * stay in place. Example: src/a/b.txt maps to dst/a/b.txt. An IOException stops the walk,
     * leaving earlier files moved and later ones untouched.
     */
    public static void copyFolder(File sourceFile, File targetFile) throws IOException {
        if (!sourceFile.isDirectory()) {
            if (targetFile.exists()) {
                targetFile.delete();
            }
            InputStream input = new FileInputStream(sourceFile);
            try {
                OutputStream output = new FileOutputStream(targetFile);
                try {
                    byte[] bytes = new byte[1024];
                    int length;
                    while ((length = input.read(bytes)) > 0) {
                        output.write(bytes, 0, length);
                    }
                } finally {
                    output.close();
                }
            } finally {
                input.close();
            }
            sourceFile.delete();
        } else {
            if (!targetFile.exists()) {
                // mkdir creates one level only. Deeper levels work because the walk goes top down,
                // but the top target's parent must already exist.
                targetFile.mkdir();
            }
            String[] files = sourceFile.list();
            if (files != null && files.length > 0) {
                for (String subItemName : files) {
                    copyFolder(new File(sourceFile, subItemName), new File(targetFile, subItemName));
                }
            }
        }
    }

    /**
     * Collects paths of entries directly under dirFile whose names are exactly 32 characters long.
     * An empty or unreadable directory yields its own path instead. A non-directory yields only
     * its name, not a path.
     */
    private static List<String> findUserPath(File dirFile) {
        List<String> result = new ArrayList<>();
        if (dirFile.isDirectory()) {
            File[] allFiles = dirFile.listFiles();
            if (allFiles != null && allFiles.length > 0) {
                for (File file : allFiles) {
                    String fileName = file.getName();
                    if (fileName.length() == 32) {
                        result.add(file.getPath());
                    }
                }
            } else {
                result.add(dirFile.getPath());
            }
        } else {
            result.add(dirFile.getName());
        }
        return result;
    }

    /**
     * Replaces any earlier listener. The singleton holds a single listener for all calls.
     */
    public void setPerformListener(PerformListener onLoadingCoverListener) {
        this.mPerformListener = onLoadingCoverListener;
    }

    /**
     * Callbacks run either on the caller's thread or inside an IO task, depending on the path
     * taken.
     */
    public interface PerformListener {
        void onMoveSuccess();
        void onUnexecuted();
        void onRenameFail();
    }

}
