/*
 * Manages hot-fix patch files. It downloads a zipped patch, checks it against a signed MD5, and
 * moves it into the app's patch data directory under a name tied to the current app version and
 * channel. At startup it injects the newest matching patch, and init installs and injects a
 * bundled asset jar. Patch names follow prefix_versionCode.jar, which PatchItem parses and
 * loadDataPatch uses to keep only the highest version. Config.PatchConfig holds the downloaded and
 * injected patch versions that these methods update.
 */
package com.qq.reader.dex;

import android.text.TextUtils;

import com.qq.reader.ReaderApplication;
import com.qq.reader.appconfig.Config;
import com.qq.reader.appconfig.Debug;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.Version;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderDownloadTask;
import com.qq.reader.core.readertask.tasks.ReaderDownloadTaskListener;
import com.qq.reader.core.utils.FileUtils;
import com.qq.reader.core.utils.crypto.MD5Utils;
import com.tencent.mars.xlog.Log;

import java.io.File;
import java.security.PrivateKey;

public class HotFixUtil {

    public static final String TAG = "HOTFIX";

    /**
     * Group 1 is the name prefix and group 2 the patch version: abc_12.jar gives abc and 12.
     * Because \w+ is greedy, a_b_3.jar gives the prefix a_b.
     */
    public final static String FILE_NAME_PATTERN = "(\\w+)_(\\d+).jar$";

    private static final String OTHER = "YOUR_KEY_HERE";

    private final static String DEFAULT_DEX_NAME = "hook_dex.jar";

    /**
     * Copies hook_dex.jar from assets into the patch data dir the first time it is absent, then
     * injects it; any failure is logged and swallowed.
     */
    public static void init() {

        try {
            File patch = new File(HotFixPath.getPatchDataPath(),
                    DEFAULT_DEX_NAME);
            if (!patch.exists()) {
                byte[] data = FileUtils.loadAsset(DEFAULT_DEX_NAME);
                FileUtils.createFile(patch);
                FileUtils.writeFile(patch, data);
            }
            DexInjectUtil.inject(patch);
        } catch (Exception e) {
            Log.printErrStackTrace("HotFixUtil", e, null,
                    null);
            e.printStackTrace();
        }
    }

    /**
     * Moves a file from the SD card patch dir into the data dir, renamed to
     * prefix_versionCode.jar; a missing source does nothing.
     */
    public static void copyPatchToData(String tempName, int versionCode) {
        try {
            File source = new File(HotFixPath.getPatchSDCardPath(), tempName);
            if (source.exists()) {
                File target = new File(HotFixPath.getPatchDataPath(),
                        getDataPatchNamePrefix()+"_"+versionCode+".jar");
                FileUtils.copyFile(source, target, true);
                // Deleting the source after the copy is how downloadPatch tells that the move
                // completed.
                source.delete();
            }
        } catch (Exception e) {
            Log.printErrStackTrace("HotFixUtil", e, null,
                    null);
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * Scans the data dir and deletes patches whose prefix differs from the current one. Of the
     * rest it keeps only the highest patch version, injects it, and records that version as both
     * injected and downloaded.
     */
    public static void loadDataPatch() {

        try {
            File[] files = FileUtils.getFilesFromDir(HotFixPath
                    .getPatchDataPath());
            if (files != null && files.length > 0) {

                String neededDataPatchNamePrefix = getDataPatchNamePrefix();

                // Starts with no file and version 0, so the first matching patch with a
                // non-negative version becomes the candidate.
                PatchItem theNeededPatchItem = new PatchItem();

                for (File file : files) {
                    String fileName = file.getName();
                    // The bundled hook jar is skipped here because init handles it.
                    if (fileName.equals(DEFAULT_DEX_NAME)) {
                        continue;
                    }

                    PatchItem currentPatchItem = new PatchItem(file);

                    // A name that fails the pattern leaves mAppVersion null, so it also fails this
                    // check and the file is deleted.
                    if (!neededDataPatchNamePrefix.equals(currentPatchItem.mAppVersion)) {
                        // 版本不一样,删除
                        Log.e(TAG, "delete another channel app's patch");
                        file.delete();
                        continue;
                    }

                    // 同版本的,取版本号最大的
                    if (currentPatchItem.mPatchVersionCode >= theNeededPatchItem.mPatchVersionCode) {
                        if (theNeededPatchItem.mFile != null) {
                            // 把老的这个同版本不同补丁版本号的删掉
                            Log.e(TAG, "delete old version");
                            theNeededPatchItem.mFile.delete();
                        }
                        theNeededPatchItem= currentPatchItem;
                    } else {
                        // 把老补丁删掉
                        currentPatchItem.mFile.delete();
                    }
                }

                if (theNeededPatchItem.mFile != null) {
                    try {
                        DexInjectUtil.inject(theNeededPatchItem.mFile);
                        Log.e(TAG,
                                "inject file : " + theNeededPatchItem.mFile.getAbsolutePath());
                        // Both versions are set only after inject returns without an exception.
                        Config.PatchConfig.PATCH_INJECT_VERSION = Config.PatchConfig.PATCH_DOWNLOAD_VERSION = theNeededPatchItem.mPatchVersionCode;
                    } catch (Exception e) {
                        Log.printErrStackTrace("HotFixUtil", e, null, null);
                        Log.e(TAG, e.getMessage());
                        // A patch that fails to inject is deleted, so later scans will not find it
                        // again.
                        theNeededPatchItem.mFile.delete();
                    }
                }
            }
        } catch (Exception e) {
            Log.printErrStackTrace("HotFixUtil", e, null,
                    null);
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * An empty URL returns at once. Otherwise a queued task downloads patch.zip to the SD card
     * patch dir; on completion it unzips it expecting patch.jar, moves that jar to the data dir,
     * and keeps it only if its MD5 matches the decrypted signature.
     */
    public static void downloadPatch(String patchDownloadUrl, final int versionNo, final String pSign) {

        try {

            Log.e(TAG, "patchDownload Url:" + patchDownloadUrl);

            if (TextUtils.isEmpty(patchDownloadUrl))
                return;

            final File patchFile = new File(HotFixPath.getPatchSDCardPath(),
                    "patch.jar");
            final File dstFile = new File(HotFixPath.getPatchSDCardPath(),
                    "patch.zip");

            // In hotfix debug mode an existing patch.zip is kept; otherwise a stale one is removed
            // before downloading.
            if (!Debug.isHotfixDebug && dstFile.exists()) {
                dstFile.delete();
            }

            ReaderDownloadTask downloadPatchTask = new ReaderDownloadTask(
                    ReaderApplication.getInstance().getApplicationContext(),
                    dstFile.getAbsolutePath(), patchDownloadUrl);
            downloadPatchTask
                    .setStrongRefListener(new ReaderDownloadTaskListener() {

                        @Override
                        public void onDone(boolean status) {
                            try {

                                String signature = pSign;
                                // Debug mode treats the download as successful and reads the
                                // signature from rsa.txt in the SD card patch dir instead of using
                                // pSign.
                                if (Debug.isHotfixDebug) {
                                    status = true;
                                    File rsaFile = new File(HotFixPath.getPatchSDCardPath(), "rsa.txt");
                                    signature = FileUtils.readFile(rsaFile);
                                }

                                if (status) {
                                    try {
                                        // An unzip failure is only logged; the patch.jar existence
                                        // check below then decides whether anything proceeds.
                                        FileUtils.unzipFile(dstFile.getAbsolutePath(),
                                                HotFixPath.getPatchSDCardPath());
                                    } catch (Exception e) {
                                        Log.printErrStackTrace("HotFixUtil", e, null,
                                                null);
                                        Log.e("Hotfix", e.getMessage());
                                    }

                                    if (patchFile.exists()) {
                                        PrivateKey pk = RSAUtils.loadPrivateKey("YOUR_RSA_PRIVATE_KEY");
                                        // The signature holds the RSA-encrypted MD5 of the patch file
                                        String md5 = new String(RSAUtils.decryptData(
                                                RSAUtils.base64Dec(signature), pk));
                                        // The jar is moved into the data dir before the
                                        // comparison, so a failed check must delete the data copy
                                        // as well.
                                        copyPatchToData(patchFile.getName(), versionNo);
                                        File dataPatch = new File(HotFixPath.getPatchDataPath(),
                                                getDataPatchNamePrefix() + "_" + versionNo + ".jar");
                                        // Accepts only when the source is gone, showing that the
                                        // move finished, and the data copy's MD5 equals the
                                        // decrypted value; anything else removes both files.
                                        if (!patchFile.exists() && md5.equals(MD5Utils.getMd5ByFile(dataPatch))) {
                                            Config.PatchConfig.PATCH_DOWNLOAD_VERSION = versionNo;
                                            Log.e(TAG, "patch download success!!");
                                        } else {
                                            patchFile.delete();
                                            dataPatch.delete();
                                        }
                                    }
                                    // The zip is deleted whether or not verification passed.
                                    dstFile.delete();
                                } else {
                                    Log.e(TAG, "patch download error!!");
                                }

                            } catch (Exception e) {
                                Log.printErrStackTrace("HotFixUtil", e, null,
                                        null);
                                // On any exception both the zip and the extracted jar are removed.
                                dstFile.delete();
                                patchFile.delete();
                                Log.e(TAG, e.getMessage());
                            }
                        }
                    });
            ReaderTaskHandler.getInstance().addTask(downloadPatchTask);

        } catch (Exception e) {
            Log.printErrStackTrace("HotFixUtil", e, null,
                    null);
            e.printStackTrace();
        }
    }
    /**
     * The current app version followed by the channel id; patches built for another version or
     * channel get a different prefix, and loadDataPatch deletes them.
     */
    public static String getDataPatchNamePrefix() {
        return Version.VERSION_NOW + CommonUtility.getChannelId();
    }

}
