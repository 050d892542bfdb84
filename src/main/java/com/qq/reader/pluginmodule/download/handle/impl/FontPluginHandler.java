/*
 * Downloads and installs a font plugin. The file downloads to FONT_STYLE_PATH + name + ".temp" and
 * is installed as name + ".ttf". By default, install renames the temp file to the ttf. After
 * setCompressedFont(true), install instead renames it to ".ttf.c" and lets EpubFontPluginManager
 * convert that file into the ttf. Results go to an optional FontDownloadListener: status 6108 on
 * success, or 6109 with a failure message. A font counts as installed once its ttf is present and
 * non-empty. The id equal to CommonConfig.SystemFont is always marked installed during sync.
 */
package com.qq.reader.pluginmodule.download.handle.impl;

import android.text.TextUtils;

import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.pluginmodule.R;
import com.qq.reader.pluginmodule.define.PluginConstant;
import com.qq.reader.pluginmodule.download.font.EpubFontPluginManager;
import com.qq.reader.pluginmodule.download.font.FontDownloadListener;
import com.qq.reader.pluginmodule.download.handle.IPluginDatabaseUpdate;
import com.qq.reader.pluginmodule.download.handle.base.BasePluginHandler;
import com.qq.reader.pluginmodule.download.model.PluginData;
import com.qq.reader.pluginmodule.utils.common.ResourceUtils;
import com.tencent.mars.xlog.Log;

import java.io.File;

/**
 * 字体整合功能的实现类
 * 
 */
public class FontPluginHandler extends BasePluginHandler {
    public static final String TAG = "FontPluginHandler";

    /**
     * This listener is optional; while it is null, status changes are dropped.
     */
    private FontDownloadListener mListener;

    /**
     * Chooses the install route and must be set before install is called; it defaults to a plain
     * rename.
     */
    private boolean mIsCompressedFont = false;

    /**
     * 构造方法
     * 
     * @param fontData
     *            字体插件对应的数据对象
     * @param databaseUpdate
     *            插件数据持久化的实现类
     */
    public FontPluginHandler(PluginData fontData,
            IPluginDatabaseUpdate databaseUpdate) {
        super(fontData, databaseUpdate);
        syncLocalData();
    }

    /**
     * 设置字体插件下载监听类对象
     * 
     * @param listener
     */
    public void setDownloadListener(FontDownloadListener listener) {
        this.mListener = listener;
    }

    @Override
    public void syncLocalData() {
        super.syncLocalData();
        if (mPluginData.getId().equalsIgnoreCase(CommonConfig.SystemFont)) {
            onInstallFinish();
        }
    }

    @Override
    public String getPluginPath() {
        if (TextUtils.isEmpty(pluginFilePath)) {
            pluginFilePath = getFontPath(mPluginData.getName());
        }
        return pluginFilePath;
    }

    @Override
    public String getTempPluginPath() {
        String path = new StringBuffer().append(PluginConstant.FONT_STYLE_PATH)
                .append(mPluginData.getName()).toString()
                + ".temp";
        Log.i(TAG, "path = " + path);
        return path;
    }

    /**
     * 获取指定名称字体的插件路径
     * 
     * @param epubFullName
     * @return
     */
    public static String getFontPath(String epubFullName) {
        return new StringBuffer().append(PluginConstant.FONT_STYLE_PATH)
                .append(epubFullName).append(".ttf")
                .toString();
    }

    @Override
    public boolean isExist() {
        boolean isExist = false;
        File file = new File(getPluginPath());
        // A zero-length ttf counts as absent, so an empty leftover file is not reported as
        // installed.
        if (file.exists() && file.length() > 0) {
            isExist = true;
        }
        Log.i(TAG, "isExist = " + isExist);
        return isExist;
    }

    @Override
    public boolean isInstalled() {
        return isExist();
    }

    @Override
    public boolean uninstall() {
        boolean isUninstall = true;
        Log.i(TAG, "uninstall");
        try {
            File file = new File(getPluginPath());
            if (file.exists()) {
                file.delete();
            }
        } catch (Exception e) {
            Log.i(TAG, "uninstall mPluginId = " + mPluginData.getId() + "  "
                    + e.toString());
            isUninstall = false;
        } finally {
            deletePluginFile();
            onRestore();
        }
        return isUninstall;
    }

    @Override
    public boolean install() {
        boolean success = convertFormat(isCompressedFont());
        return success;
    }

    @Override
    public void deletePluginFile() {
        Log.i(TAG, "deletePluginFile");
        File file = new File(getTempPluginPath());
        if (file.exists()) {
            Log.i(TAG, "deletePluginFile temp file delete");
            file.delete();
        }
    }

    @Override
    public boolean renameFile() {
        return true;
    }

    public void onStatusChanged(int status, String message) {
        if (mListener != null) {
            mListener.onstatusChanged(status, message);
        }
    }

    private String getFontFullPath() {
        return getPluginPath();
    }

    private boolean convertFormat(boolean isCompressedFont) {
        File tmpFont = new File(getTempPluginPath());
        Log.i(TAG, "tmpFont = " + tmpFont.getAbsolutePath());
        // The compressed route writes an intermediate file named after the ttf plus ".c", e.g.
        // "kai.ttf.c".
        if (isCompressedFont) {
            File cFont = new File(getPluginPath()
                    + ".c");
            Log.i(TAG,
                    "is isCompressedFont cFont path = "
                            + cFont.getAbsolutePath());
            return processCompressedFont(tmpFont, cFont);
        } else {
            File font = new File(getPluginPath());
            Log.i(TAG,
                    "not isCompressedFont font path = " + font.getAbsolutePath());
            // An existing ttf counts as success without touching the temp file, so that temp file
            // stays until deletePluginFile runs.
            if (font.exists()) {
                Log.i(TAG, "font exists");
                sendInstallSuccessMessage();
                return true;
            }
            if (tmpFont.renameTo(font)) {
                Log.i(TAG, "rename success");
                sendInstallSuccessMessage();
                return true;
            } else {
                Log.i(TAG, "convert failed");
                sendInstallFailedMessage();
                return false;
            }
        }
    }

    /**
     * 处理解压后的文件路径
     * 
     * @param tmpFont
     * @param cFont
     * @return
     */
    private boolean processCompressedFont(File tmpFont, File cFont) {
        Log.i(TAG, "processCompressedFont");
        // The && short-circuits, so conversion is skipped when the rename fails. On success,
        // listeners get 6108 from convertFont().
        if (tmpFont.renameTo(cFont)
                && convertFont(getFontFullPath()
                        + ".c",
                        getFontFullPath())) {
            Log.i(TAG, "convertFont success");
            return true;
        } else {
            Log.i(TAG, "rename failed onRestore");
            sendInstallFailedMessage();
            return false;
        }
    }

    /**
     * 发送插件安装失败的提示信息
     */
    private void sendInstallFailedMessage() {
        Log.i(TAG, "sendInstallFailedMessage");
        onStatusChanged(6109,
                ResourceUtils
                        .getStringById(R.string.plugin_dowunload_failed));
    }

    /**
     * 发送插件安装成功的提示信息
     */
    private void sendInstallSuccessMessage() {
        Log.i(TAG, "sendInstallSuccessMessage");
        onStatusChanged(6108, null);
    }

    /**
     * The success status is sent only after processConvert reports true; a failure is left for the
     * caller to report.
     */
    private boolean convertFont(String input, String output) {
        Log.i(TAG, "convertFont");
        boolean flag = EpubFontPluginManager.processConvert(input, output);
        if (!flag) {
            return false;
        }
        sendInstallSuccessMessage();
        return true;
    }

    public boolean isCompressedFont() {
        return mIsCompressedFont;
    }

    /**
     * Read by the next install call only; an install already finished is unaffected.
     */
    public void setCompressedFont(boolean isCompressedFont) {
        this.mIsCompressedFont = isCompressedFont;
    }
}
