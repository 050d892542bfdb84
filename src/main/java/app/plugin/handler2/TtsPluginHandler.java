/*
 * Installs the offline text-to-speech engine by unpacking bdttsplugin.zip under the model path and
 * copying the native libraries for one ABI up into libs/. unpackAndInstall first checks the zip's
 * checksum, unzips into libs/, picks an ABI folder inside libs/so, copies its files into libs/ and
 * deletes the so tree. The engine counts as installed only when the zip and the voice dat file
 * both exist, while isFileExisting checks the zip alone. uninstall clears the folder holding the
 * zip under the shared busy flag.
 */
package app.plugin.handler2;

import android.os.Build;
import android.text.TextUtils;

import app.plugin.handler.BasePluginHandler;
import app.plugin.manager.PluginStatusListener;
import app.plugin.model.PluginInfo;

import com.qq.reader.common.account.AccountConstant;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.utils.Version;
import com.qq.reader.core.utils.FileUtils;
import com.tencent.mars.xlog.Log;

import java.io.File;

public class TtsPluginHandler extends BasePluginHandler {

    public TtsPluginHandler(PluginInfo pluginInfo, PluginStatusListener listener) {
        super(pluginInfo, listener);
        syncLocalData();
    }

    public final boolean hasDatFile() {
        // The voice data is looked up inside libs/, the folder unpackAndInstall unzips into.
        String datPath = AccountConstant.BAIDUTTS_LOCAL_MODEL_PATH + "libs/bd_etts_normal_female.dat";
        File datFile = new File(datPath);
        return datFile.exists();
    }


    @Override
    public void deletePluginFile() {
        Log.i("TTSPluginHandler", "deletePluginFile");
        // Only the partial download is removed; the zip and unpacked files stay.
        File file = new File(getTempFilePath());
        if (file.exists()) {
            Log.i("TTSPluginHandler", "tts temp file delete");
            file.delete();
        }
    }

    @Override
    public String getFilePath() {
        // filePath is filled lazily here; getTempFilePath reads the field directly, so it needs
        // the field set first.
        if (TextUtils.isEmpty(filePath)) {
            filePath = AccountConstant.BAIDUTTS_LOCAL_MODEL_PATH + "bdttsplugin.zip";
        }
        Log.i("TTSPluginHandler", "pluginFilePath = " + filePath);
        return filePath;
    }

    @Override
    public String getTempFilePath() {
        // filePath must contain "baidutts": everything before its first occurrence is kept and
        // bdttsplugin.temp appended, so the download sits beside that folder; without it indexOf
        // gives -1 and substring throws.
        String path = filePath.substring(0, filePath.indexOf("baidutts")) + "bdttsplugin.temp";
        Log.i("TTSPluginHandler", "download temp path = " + path);
        return path;
    }

    @Override
    public boolean installPlugin2() {
        return unpackAndInstall();
    }


    @Override
    public boolean isFileExisting() {
        boolean result = new File(getFilePath()).exists();
        Log.i("TTSPluginHandler", "isExist = " + result);
        return result;
    }

    @Override
    public boolean isInstalled() {
        // Needs both the zip and the dat file, stricter than isFileExisting.
        return isInstalled2();
    }

    @Override
    public boolean uninstall() {
        // busy turns away a second uninstall; it is reset on success and on failure.
        if (busy) {
            return false;
        }
        try {
            busy = true;
            File file = new File(getPluginDir());
            if (file.exists()) {
                // With the default filePath this folder is the model path itself, which also holds
                // libs/ and the dat file.
                FileUtils.clear(file);
            }
            markNotInstalled();
            busy = false;
            return true;
        } catch (Exception e) {
            Log.i("TTSPluginHandler", "uninstall e = " + e.toString());
            busy = false;
            return false;
        }
    }

    public final File getArmeabiDir() {
        File dir = new File(AccountConstant.BAIDUTTS_LOCAL_MODEL_PATH + "libs/" + "so/armeabi");
        return dir;
    }

    public final File getCpuAbiDir() {
        // Only the primary ABI is read; arm64-v8a and armeabi-v7a get their own folder, and
        // anything else, x86 included, falls back to armeabi.
        String cpuAbi = Build.CPU_ABI;
        Log.i("TTSPluginHandler", "cpuAbi = " + cpuAbi);
        File dir;
        if (TextUtils.equals(cpuAbi, "arm64-v8a")) {
            dir = new File(AccountConstant.BAIDUTTS_LOCAL_MODEL_PATH + "libs/" + "so/arm64-v8a");
        } else if (TextUtils.equals(cpuAbi, "armeabi-v7a")) {
            dir = new File(AccountConstant.BAIDUTTS_LOCAL_MODEL_PATH + "libs/" + "so/armeabi-v7a");
        } else {
            dir = new File(AccountConstant.BAIDUTTS_LOCAL_MODEL_PATH + "libs/" + "so/armeabi");
        }
        return dir;
    }

    public final String getPluginDir() {
        // Keeps the path up to and including its last '/': "/x/baidutts/bdttsplugin.zip" gives
        // "/x/baidutts/".
        String pluginDir = getFilePath().substring(0, getFilePath().lastIndexOf("/") + 1);
        Log.i("TTSPluginHandler", "getPluginDir pluginDir=" + pluginDir);
        return pluginDir;
    }

    public final boolean unpackAndInstall() {
        // A checksum mismatch stops here without marking the handler damaged.
        if (!isChecksumMatched()) {
            return false;
        }
        File ttsFile = new File(getFilePath());
        Log.i("TTSPluginHandler", "installTTS " + "pluginFile exist = " + ttsFile.exists() + " pluginFile path = " + ttsFile.getAbsolutePath());
        File targetFile = new File(AccountConstant.BAIDUTTS_LOCAL_MODEL_PATH + "libs/");
        if (!targetFile.exists()) {
            Log.i("TTSPluginHandler", "mkdir");
            // mkdir creates only the last level, so the model folder itself must already exist.
            targetFile.mkdir();
        }
        try {
            FileUtils.unzipFile(ttsFile.getPath(), AccountConstant.BAIDUTTS_LOCAL_MODEL_PATH + "libs/");
            Log.i("TTSPluginHandler", "unzipFile success");
            File dir = new File(AccountConstant.BAIDUTTS_LOCAL_MODEL_PATH + "libs/" + "so");
            if (!dir.exists()) {
                return false;
            }
            File soDir;
            // Under the Huawei flavor from version code 80140200 up, the armeabi libraries are
            // used whatever the device ABI; otherwise the folder follows Build.CPU_ABI.
            if (FlavorUtils.isHuaWei() && Version.getVersionCode() >= 80140200) {
                Log.i("TTSPluginHandler", ">=80140200");
                soDir = getArmeabiDir();
            } else {
                soDir = getCpuAbiDir();
            }
            // A missing ABI folder returns false without markDamaged, and the unzipped files stay
            // in libs/.
            if (soDir.exists() && soDir.isDirectory()) {
                File[] files = soDir.listFiles();
                String fileName;
                if (files != null && files.length > 0) {
                    // Each entry of the ABI folder is copied by its bare name into libs/, one
                    // level up from so/.
                    for (File f : files) {
                        fileName = f.getName();
                        Log.i("TTSPluginHandler", "copyFile fileName = " + fileName);
                        FileUtils.copyFile(f, new File(AccountConstant.BAIDUTTS_LOCAL_MODEL_PATH + "libs/" + fileName));
                    }
                }

            } else {
                return false;
            }
            // The so tree is removed after copying. If the chosen ABI folder was missing, nothing
            // is copied and the method returns false.
            FileUtils.deleteDir(dir, true);
            return true;
        } catch (Exception e) {
            Log.i("TTSPluginHandler", "installTTS failed Exception = " + e.toString());
        }
        // Only an exception from unzipping, copying or deleting reaches here and marks the handler
        // damaged.
        markDamaged();
        return false;
    }

    /**
     * tts已安装需要同时满足插件文件和dat文件都存在.
     */
    public final boolean isInstalled2() {
        File ttsFile = new File(getFilePath());
        boolean isDatFileExist = hasDatFile();
        Log.i("TTSPluginHandler", "ttsFile exists =" + ttsFile.exists() + " isDatFileExist = " + isDatFileExist);
        boolean result = ttsFile.exists() && isDatFileExist;
        Log.i("TTSPluginHandler", "isTTSInstalled = " + result);
        return result;
    }

}
