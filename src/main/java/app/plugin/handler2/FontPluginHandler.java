/*
 * Handles font plugins stored as PluginPaths.TXT_STYLE_DIR + name + ".ttf", with a ".temp" file
 * beside it. Installation either renames the temp file to the font, or renames it to a ".c" file
 * and converts that with FontConverter; the installing flag picks which. Results go to a separate
 * StatusCallback as codes 6108 and 6109, while position changes still go through the base
 * PluginStatusListener.
 */
package app.plugin.handler2;

import android.text.TextUtils;

import app.download.status.FontConverter;
import app.download.status.StatusCallback;
import app.helper.resource.ResourceUtils;
import app.plugin.handler.BasePluginHandler;
import app.plugin.manager.PluginStatusListener;
import app.plugin.model.PluginInfo;
import plugin.path.PluginPaths;

import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.pluginmodule.R;
import com.tencent.mars.xlog.Log;

import java.io.File;

public class FontPluginHandler extends BasePluginHandler {
    /**
     * Optional second listener for install results; notifyListener skips it when it is null.
     */
    public StatusCallback listener2;
    public boolean installing;

    public FontPluginHandler(PluginInfo pluginInfo, PluginStatusListener listener) {
        super(pluginInfo, listener);
        installing = false;
        // syncLocalData runs from the constructor, so each new instance reports its status to the
        // listener at once.
        syncLocalData();
    }


    public void setListener(StatusCallback listener2) {
        this.listener2 = listener2;
    }


    public void setInstalling(boolean installing) {
        this.installing = installing;
    }

    @Override
    public String getFilePath() {
        if (TextUtils.isEmpty(filePath)) {
            filePath = getFontFilePath(pluginInfo.getPackageName());
        }
        return filePath;
    }


    @Override
    public String getTempFilePath() {
        // Built fresh on each call rather than kept: TXT_STYLE_DIR + package name + ".temp".
        String appName = pluginInfo.getPackageName();
        StringBuffer fontNameBuf = new StringBuffer();
        fontNameBuf.append(PluginPaths.TXT_STYLE_DIR)
                .append(appName);
        appName = fontNameBuf.toString() + ".temp";
        Log.i("FontPluginHandler", "path = " +appName);
        return appName;
    }

    @Override
    public boolean installPlugin2() {
        // The installing flag is passed as isCompressedFont, so setInstalling(true) selects the
        // convert path.
        return installFontFile(isInstalling());
    }

    @Override
    public boolean renameTempFile() {
        return true;
    }

    @Override
    public boolean isFileExisting() {
        File fileReal = new File(getFilePath());
        // An empty file counts as absent.
        boolean isExist = fileReal.exists() && fileReal.length() > 0;
        Log.i("FontPluginHandler", "isExist = " + isExist);
        return isExist;
    }

    @Override
    public boolean isInstalled() {
        // isInstalled and isFileExisting are the same check, so base syncLocalData never reaches
        // markDamaged here. A non-empty font gives position 6 or 8, and no font gives 0.
        return isFileExisting();
    }

    @Override
    public void syncLocalData() {
        super.syncLocalData();
        // The system font's user id is forced to markRemoved after the base sync, so the listener
        // is notified twice. A null user id throws NullPointerException.
        if (pluginInfo.getUserId().equalsIgnoreCase(CommonConfig.SystemFont)) {
            markRemoved();
        }
    }

    @Override
    public boolean uninstall() {
        Log.i("FontPluginHandler", "uninstall");
        try {
            File fileReal = new File(getFilePath());
            if (fileReal.exists()) {
                fileReal.delete();
            }
            return true;
        } catch (Exception e) {
            Log.i("FontPluginHandler", "uninstall mPluginId = " + pluginInfo.getUserId()+ "  " + e.toString());
            return false;
        } finally {
            // Runs even after a failed delete: it removes the temp file and sets position 0 before
            // the result is returned.
            deletePluginFile();
            markNotInstalled();
        }
    }


    public final String getCurrentFilePath() {
        return getFilePath();
    }

    public boolean isInstalling() {
        return this.installing;
    }


    public final void sendInstallFailedMessage() {
        Log.i("FontPluginHandler", "sendInstallFailedMessage");
        notifyListener(6109, ResourceUtils.getString2(R.string.plugin_dowunload_failed));
    }

    public final void sendInstallSuccessMessage() {
        Log.i("FontPluginHandler", "sendInstallSuccessMessage");
        notifyListener(6108, null);
    }


    public static String getFontFilePath(String fontName) {
        return new StringBuffer()
                .append(PluginPaths.TXT_STYLE_DIR)
                .append(fontName)
                .append(".ttf")
                .toString();
    }


    @Override
    public void deletePluginFile() {
        Log.i("FontPluginHandler", "deletePluginFile");
        File fileReal = new File(getTempFilePath());
        if (fileReal.exists()) {
            Log.i("FontPluginHandler", "deletePluginFile temp file delete");
            fileReal.delete();
        }
    }

    public void notifyListener(int status, String message) {
        if (listener2 != null) {
            listener2.onStatus(status, message);
        }
    }


    public final boolean installFontFile(boolean isCompressedFont) {
        boolean result = false;
        File tmpFont = new File(getTempFilePath());
        Log.i("FontPluginHandler", "tmpFont = " + tmpFont.getAbsolutePath());
        if (isCompressedFont) {
            File cFont = new File(getFilePath() + ".c");
            Log.i("FontPluginHandler", "is isCompressedFont cFont path = " + cFont.getAbsolutePath());
            result = processCompressedFont(tmpFont, cFont);
        } else {
            File font = new File(getFilePath());
            Log.i("FontPluginHandler", "not isCompressedFont font path = " + font.getAbsolutePath());
            // An existing .ttf counts as success and leaves the temp file untouched.
            if (font.exists()) {
                Log.i("FontPluginHandler", "font exists");
                sendInstallSuccessMessage();
                return true;
            }
            // File.renameTo reports failure as false, which sends code 6109 and returns false.
            if (tmpFont.renameTo(font)) {
                Log.i("FontPluginHandler", "rename success");
                result = true;
                sendInstallSuccessMessage();
            } else {
                Log.i("FontPluginHandler", "convert failed");
                sendInstallFailedMessage();
            }
        }

        return result;
    }


    public final boolean processCompressedFont(File tmpFont, File cFont) {
        Log.i("FontPluginHandler", "processCompressedFont");
        // The && short-circuits, so conversion runs only after the rename to ".c" succeeds;
        // getCurrentFilePath() + ".c" is the same path as cFont. On success the 6108 message comes
        // from convertFont, and the ".c" file is not removed here.
        if (tmpFont.renameTo(cFont) && convertFont(getCurrentFilePath() + ".c", getCurrentFilePath())) {
            Log.i("FontPluginHandler", "convertFont success");
            return true;
        }

        Log.i("FontPluginHandler", "rename failed onRestore");
        sendInstallFailedMessage();
        return false;
    }

    /**
     * 将压缩的字体文件转换为字体文件
     */
    public final boolean convertFont(String cFont, String font) {
        Log.i("FontPluginHandler", "convertFont");
        // A false from FontConverter returns false without a message; processCompressedFont then
        // sends 6109.
        if (!FontConverter.convert(cFont, font)) {
            return false;
        }
        sendInstallSuccessMessage();
        return true;
    }
}
