/*
 * Downloads a patch archive from a URL as patch.zip in the hotfix directory, queues the download
 * on the shared task handler and unpacks the archive there once the task calls back. When an MD5
 * is given and the unpacked patch.jar does not match it, the jar is deleted; the archive is then
 * removed. In patch test mode an existing archive is left in place and the callback treats the
 * download as successful. Any exception inside the callback deletes both the archive and the jar.
 */
package app.hotfix;

import android.text.TextUtils;

import app.net.http.AppConfig2;

import com.qq.reader.ReaderApplication;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderDownloadTask;
import com.qq.reader.core.readertask.tasks.ReaderDownloadTaskListener;
import com.qq.reader.core.utils.FileUtils;
import com.qq.reader.core.utils.crypto.MD5Utils;
import com.tencent.mars.xlog.Log;

import java.io.File;

/**
 * 补丁下载模块
 */
public class HotfixDownloader {
    /**
     * 下载补丁包并解压
     */
    public static void downloadPatch(final String url, final int fromBatterUpdate, final String md5) {
        try {
            Log.e("HOTFIX", "patchDownload Url:" + url);
            // A null or empty URL returns before any file is touched or any task is queued.
            if (TextUtils.isEmpty(url)) {
                return;
            }

            final File patchSampleJar = new File(HotfixPaths.getDirectory(), "patch.jar");
            final File patchSampleZip = new File(HotfixPaths.getDirectory(), "patch.zip");
            // Outside test mode a leftover archive is deleted, so the download starts with no
            // archive present; in test mode it is left as it is.
            if (!AppConfig2.isPatchTestMode && patchSampleZip.exists()) {// 存在
                patchSampleZip.delete();// 删除
            }

            ReaderDownloadTask readerDownloadTask = new ReaderDownloadTask(ReaderApplication.getInstance().getApplicationContext(), patchSampleZip.getAbsolutePath(), url);

            readerDownloadTask.setStrongRefListener(new ReaderDownloadTaskListener() {
                @Override
                public void onDone(boolean isDownloadSucess) {
                    try {
                        if (AppConfig2.isPatchTestMode) {// 测试模式
                            isDownloadSucess = true;
                            File file = new File(HotfixPaths.getDirectory(), "rsa.txt");
                            FileUtils.readFile(file);
                        }
                        if (isDownloadSucess) {// success
                            try {
                                FileUtils.unzipFile(patchSampleZip.getAbsolutePath(), HotfixPaths.getDirectory());
                            } catch (Exception e) {
                                Log.printErrStackTrace("HotFixUtil", e, null, null);
                                Log.e("Hotfix", e.getMessage());
                                // Rethrowing sends the failure to the outer catch, which deletes
                                // both the archive and any partly unpacked jar.
                                throw e;
                            }
                            // The md5, when given, is that of the unpacked patch jar.
                            if (!TextUtils.isEmpty(md5) && !md5.equalsIgnoreCase(MD5Utils.getMd5ByFile(patchSampleJar))) {
                                Log.e("HOTFIX", "patch md5 mismatch");
                                patchSampleJar.delete();
                            }
                            // 删除压缩包
                            patchSampleZip.delete();
                        } else {
                            Log.e("HOTFIX", "patch download error!!");
                        }
                    } catch (Exception e) {
                        Log.printErrStackTrace("HotFixUtil", e, null, null);
                        patchSampleZip.delete();
                        patchSampleJar.delete();
                        Log.e("HOTFIX", e.getMessage());
                    }
                }
            });
            ReaderTaskHandler.getInstance().addTask(readerDownloadTask);
        } catch (Exception ex) {
            Log.printErrStackTrace("HotFixUtil", ex, null, null);
        }
    }
}
