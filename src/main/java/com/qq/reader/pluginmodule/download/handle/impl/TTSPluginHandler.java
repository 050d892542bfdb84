/*
 * Manages a downloadable plugin shipped as a zip under AccountConstant.BAIDUTTS_LOCAL_MODEL_PATH:
 * the download goes to a .temp file, and the finished package is the .zip. install() unzips the
 * package into libs/, picks one ABI folder from libs/so, copies its files flat into libs/, then
 * removes libs/so. isInstalled() checks for both the zip and a .dat file inside libs/. uninstall()
 * clears the directory holding the zip and then calls onRestore(), with a flag that blocks
 * overlapping uninstalls.
 */
package com.qq.reader.pluginmodule.download.handle.impl;

import android.os.Build;
import android.text.TextUtils;

import com.qq.reader.common.account.AccountConstant;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.utils.Version;
import com.qq.reader.core.utils.FileUtils;
import com.qq.reader.pluginmodule.download.handle.IPluginDatabaseUpdate;
import com.qq.reader.pluginmodule.download.handle.base.BasePluginHandler;
import com.qq.reader.pluginmodule.download.model.PluginData;
import com.tencent.mars.xlog.Log;

import java.io.File;

public class TTSPluginHandler extends BasePluginHandler {

    private final static String TAG = "TTSPluginHandler";

    /**
     * Base name shared by the finished package (".zip") and the partial download (".temp").
     */
    private static final String TTS_FILE_NAME = "bdttsplugin";
    /**
     * Relative to the model path, so it sits in the libs/ folder that installTTS unzips into; its
     * presence is half of the installed check.
     */
    private static final String BD_TTS_DAT_FILE = "libs/bd_etts_normal_female.dat";

    public TTSPluginHandler(PluginData data, IPluginDatabaseUpdate i) {
        super(data, i);
        syncLocalData();
    }

    @Override
    public String getPluginPath() {
        // The default is built only when no path is set yet, so a path assigned elsewhere is kept
        // and returned as is.
        if (TextUtils.isEmpty(this.pluginFilePath)) {
            this.pluginFilePath = AccountConstant.BAIDUTTS_LOCAL_MODEL_PATH + TTS_FILE_NAME + ".zip";
        }
        Log.i(TAG, "pluginFilePath = " + this.pluginFilePath);
        return this.pluginFilePath;
    }

    /**
     * Reads the pluginFilePath field directly rather than through getPluginPath, so the path must
     * already be set and must contain "baidutts"; for example "/x/baidutts/bdttsplugin.zip" gives
     * "/x/bdttsplugin.temp".
     */
    @Override
    public String getTempPluginPath() {
        // 临时文件放在 "baidutts" 所在目录的上一级
        String path = pluginFilePath.substring(0, pluginFilePath.indexOf("baidutts"));
        String tempPath = path + TTS_FILE_NAME + ".temp";
        Log.i(TAG, "download temp path = " + tempPath);
        return tempPath;
    }

    @Override
    public boolean isExist() {
        File file = new File(getPluginPath());
        boolean isExist = file.exists();
        Log.i(TAG, "isExist = " + isExist);
        return isExist;
    }

    @Override
    public boolean isInstalled() {
        return isTTSInstalled();
    }

    @Override
    public boolean install() {
        return installTTS();
    }

    @Override
    public boolean uninstall() {
        // A second call made while an uninstall is still running returns false at once instead of
        // clearing the directory again.
        if (mIsUninstalling) {
            return false;
        }
        try {
            mIsUninstalling = true;
            File file = new File(getPluginDir());
            if (file.exists()) {
                FileUtils.clear(file);
            }
            onRestore();
            mIsUninstalling = false;
            return true;
        } catch (Exception e) {
            Log.i(TAG, "uninstall e = " + e.toString());
            // The flag is reset on the failure path as well as on success, so one failed uninstall
            // does not block later attempts.
            mIsUninstalling = false;
            return false;
        }
    }

    /**
     * 删除插件文件
     */
    @Override
    public void deletePluginFile() {
        Log.i(TAG, "deletePluginFile");
        // Removes only the partial download; the finished zip and the unpacked libs/ contents are
        // left alone.
        File file = new File(getTempPluginPath());
        if (file.exists()) {
            Log.i(TAG, "tts temp file delete");
            file.delete();
        }
    }

    private boolean isTtsDatFileExist() {
        String datPath = AccountConstant.BAIDUTTS_LOCAL_MODEL_PATH + BD_TTS_DAT_FILE;
        return new File(datPath).exists();
    }

    private boolean isTTSInstalled() {
        File file = new File(getPluginPath());
        boolean isDatFileExist = isTtsDatFileExist();
        Log.i(TAG, "ttsFile exists =" + file.exists() + " isDatFileExist = " + isDatFileExist);

        // Installed needs both files: a zip with no .dat file, or a .dat file with no zip, counts
        // as not installed.
        boolean isInstalled = file.exists() && isDatFileExist;
        Log.i(TAG, "isTTSInstalled = " + isInstalled);
        return isInstalled;
    }

    private String getPluginDir() {
        String path = getPluginPath();
        // Keeps everything up to and including the last '/', so "/a/b/bdttsplugin.zip" gives
        // "/a/b/", the directory that uninstall clears.
        String pluginDir = getPluginPath().substring(0, path.lastIndexOf("/") + 1);
        Log.i(TAG, "getPluginDir pluginDir=" + pluginDir);
        return pluginDir;
    }

    private boolean installTTS() {
        // The base class's isValid() decides whether installing is allowed at all; when it fails,
        // nothing is created or unzipped.
        if (!this.isValid()) {
            return false;
        }
        File file = new File(this.getPluginPath());
        Log.i(TAG, "installTTS pluginFile exist = " + file.exists() + " pluginFile path = " + file.getAbsolutePath());

        // mkdir creates only this last level, so the model directory itself must already exist.
        File dir = new File(AccountConstant.BAIDUTTS_LOCAL_MODEL_PATH + "libs/");
        if (!dir.exists()) {
            Log.i(TAG, "mkdir");
            dir.mkdir();
        }
        try {
            FileUtils.unzipFile(file.getPath(), AccountConstant.BAIDUTTS_LOCAL_MODEL_PATH + "libs/");
            Log.i(TAG, "unzipFile success");

            // The package has to contain an "so" folder; without it the unzip is left in place and
            // the method returns false without calling onInstallFailed.
            File soDir = new File(AccountConstant.BAIDUTTS_LOCAL_MODEL_PATH + "libs/" + "so");
            if (!soDir.exists()) {
                return false;
            }
            // 华为版本且版本号不低于 80140200 时，固定使用 32 位的 so
            File installFile = null;
            // The Huawei flavor at version code 80140200 or above always takes the armeabi folder;
            // every other build chooses by Build.CPU_ABI.
            if (FlavorUtils.isHuaWei() && Version.getVersionCode() >= 80140200) {
                Log.i(TAG, ">=80140200");
                installFile = getAbi32InstallFile();
            } else {
                installFile = getAbiFileByCpuABI();
            }

            // If the chosen ABI folder is missing, nothing is copied and the install returns
            // false.
            if (installFile.exists() && installFile.isDirectory()) {
                File[] childFiles = installFile.listFiles();
                if (childFiles != null && childFiles.length > 0) {
                    // Each entry of the ABI folder is copied straight into libs/ under its own
                    // name, so matching files already in libs/ are overwritten.
                    for (File child : childFiles) {
                        Log.i(TAG, "copyFile fileName = " + child.getName());
                        FileUtils.copyFile(child, new File(AccountConstant.BAIDUTTS_LOCAL_MODEL_PATH + "libs/" + child.getName()));
                    }
                }
            } else {
                return false;
            }

            // libs/so is deleted only after the copy, so the unzipped archive's per-ABI folders do
            // not stay on disk beside the copied files.
            FileUtils.deleteDir(soDir, true);
            return true;
        } catch (Exception e) {
            Log.i(TAG, "installTTS failed Exception = " + e.toString());
            // Only a thrown exception reports onInstallFailed; the plain false returns above do
            // not.
            this.onInstallFailed();
            return false;
        }
    }

    private File getAbi32InstallFile() {
        return new File(AccountConstant.BAIDUTTS_LOCAL_MODEL_PATH + "libs/" + "so" + "/" + "armeabi");
    }

    /**
     * "arm64-v8a" and "armeabi-v7a" map to folders of the same name; any other ABI, for example
     * "x86", falls back to armeabi.
     */
    private File getAbiFileByCpuABI() {
        String cpuAbi = Build.CPU_ABI;
        Log.i(TAG, "cpuAbi = " + cpuAbi);
        File installFile;
        if (TextUtils.equals(cpuAbi, "arm64-v8a")) {
            installFile = new File(AccountConstant.BAIDUTTS_LOCAL_MODEL_PATH + "libs/" + "so" + "/" + "arm64-v8a");
        } else if (TextUtils.equals(cpuAbi, "armeabi-v7a")) {
            installFile = new File(AccountConstant.BAIDUTTS_LOCAL_MODEL_PATH + "libs/" + "so" + "/" + "armeabi-v7a");
        } else {
            installFile = new File(AccountConstant.BAIDUTTS_LOCAL_MODEL_PATH + "libs/" + "so" + "/" + "armeabi");
        }
        return installFile;
    }
}
