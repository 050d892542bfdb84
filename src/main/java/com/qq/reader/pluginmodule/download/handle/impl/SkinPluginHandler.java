/*
 * Downloads, installs and removes skin plugins. A skin is downloaded to its root path +
 * "res.zip.temp". renameFile moves it to "res.zip", and install extracts that zip into the skin
 * path and deletes it. Install then recolors drawables with up to three colors taken from the
 * skin's color string. SkinPathUtils decides whether a skin exists on disk. The skin with id
 * "2017" is forced to install-finished after sync. Uninstall is guarded against re-entry by the
 * inherited mIsUninstalling flag and always restores the status.
 */
package com.qq.reader.pluginmodule.download.handle.impl;

import android.text.TextUtils;

import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.utils.FileUtils;
import com.qq.reader.pluginmodule.download.handle.IPluginDatabaseUpdate;
import com.qq.reader.pluginmodule.download.handle.base.BasePluginHandler;
import com.qq.reader.pluginmodule.download.model.PluginData;
import com.qq.reader.pluginmodule.skin.bean.SkinPluginData;
import com.qq.reader.pluginmodule.skin.core.utils.SkinPathUtils;
import com.qq.reader.pluginmodule.skin.core.utils.SkinResUtil;
import com.tencent.mars.xlog.Log;

import java.io.File;

public class SkinPluginHandler extends BasePluginHandler {

    private static final String TAG = "SkinPluginHandler";

    public static final String BUNDLE_KEY_OK = "buttonok";
    public static final String BUNDLE_KEY_MESSAGE = "message";
    public static final String BUNDLE_KEY_MESSAGE2 = "message2";
    public static final String BUNDLE_KEY_ID = "id";
    public static final String BUNDLE_KEY_QURL = "qurl";

    /**
     * The temp file is therefore named root + "res.zip.temp", and renameFile turns it into root +
     * "res.zip".
     */
    private static final String SKIN_POSTFIX_TEMP = ".temp";
    private static final String SKIN_POSTFIX_ZIP = "res.zip";

    public static String SKIN_NEED_BUY_BOOK = "2";
    public static String SKIN_NEED_VIP = "1";
    public static String SKIN_FREE = "4";
    public static String SKIN_NEED_PAY = "5";

    /**
     * 构造方法
     *
     * @param data
     *            插件对应的数据对象
     * @param databaseUpdate
     *            插件操作数据库实现类
     */
    public SkinPluginHandler(PluginData data, IPluginDatabaseUpdate databaseUpdate) {
        super(data, databaseUpdate);
        syncLocalData();
        //默认皮肤视为已安装
        if(data!=null && TextUtils.equals(data.getId(),"2017")){//默认皮肤的id
            onInstallFinish();
        }
    }

    @Override
    public boolean isExist() {
        return SkinPathUtils.checkSkinPath(getPluginPath());
    }

    @Override
    public boolean isInstalled() {
        return isExist();
    }

    @Override
    public boolean renameFile() {
        File file = new File(getTempPluginPath());
        return file
                .renameTo(new File(getDownloadZipFilePath()));
    }

    @Override
    public boolean install() {
        Log.i(TAG, "install");
        File theZipFile = new File(getDownloadZipFilePath());
        // If the zip file cannot be prepared, the download is marked failed and nothing is
        // extracted.
        if (!FileUtils.createFile(theZipFile)) {
            onDownloadFailed();
            return false;
        }
        try {
            String theSkinPluginPath = getPluginPath();
            FileUtils.unzipFile(theZipFile.getAbsolutePath(), theSkinPluginPath);
            // 删除下载的压缩包
            theZipFile.delete();
            // The cast sits inside the try, so a non-skin PluginData fails here after extraction
            // and returns false; by then the zip is already deleted.
            final String skinColor = ((SkinPluginData) mPluginData).getSkinColor();
            // Any slot that gets no color stays 0 and is still passed to the recolor step.
            int colors[] = new int[] {
                    0, 0, 0
            };
            if (!TextUtils.isEmpty(skinColor)) {
                // For example "#FF0000;;0x00FF00" gives 0xFF0000, then 0 for the empty second
                // entry, then 0x00FF00. Entries beyond the third are ignored.
                String multiColor[] = skinColor.split(";");
                for (int i = 0; i < multiColor.length && i < colors.length; i++) {
                    if (TextUtils.isEmpty(multiColor[i])) {
                        continue;
                    }
                    String color = multiColor[i].replace("#", "").replace("0x", "");
                    if (!TextUtils.isEmpty(color)) {
                        // Non-hex text throws NumberFormatException. It is caught below, and the
                        // recoloring is then skipped. Values such as "FF000000" keep their alpha byte.
                        final int rgb = (int) Long.parseLong(color, 16);
                        colors[i] = rgb;
                    }
                }
            }
            Log.i(TAG, "install theSkinPluginPath = " + theSkinPluginPath);
            // Slots 1, 2 and 3 take colors[0], colors[1] and colors[2] in that order.
            SkinResUtil.recolorDrawableResource(theSkinPluginPath, BaseApplication.getInstance(),
                    colors[0], 1);
            SkinResUtil.recolorDrawableResource(theSkinPluginPath, BaseApplication.getInstance(),
                    colors[1], 2);
            SkinResUtil.recolorDrawableResource(theSkinPluginPath, BaseApplication.getInstance(),
                    colors[2], 3);
            Log.i(TAG, "install finish");
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
            return false;
        }
        // Returns false when extraction or recoloring threw.
        return true;
    }

    @Override
    public boolean uninstall() {
        Log.i(TAG, "uninstall");
        if(mIsUninstalling){
            return false;
        }
        mIsUninstalling = true;
        try {
            File skinRootFile = new File(getSkinRootPath());
            FileUtils.clear(skinRootFile);
            deletePluginFile();
            onRestore();
            mIsUninstalling = false;
            return true;
        } catch (Exception e) {
            Log.e(TAG, "uninstall mPluginId = " + mPluginData.getId() + "  " + e.toString());
            onRestore();
            mIsUninstalling = false;
            return false;
        }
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
    public String getPluginPath() {
        return SkinPathUtils.getTheSkinPath(mPluginData.getId());
    }

    @Override
    public String getTempPluginPath() {
        return SkinPathUtils.getTheSkinRootPath(mPluginData.getId()) + SKIN_POSTFIX_ZIP
                + SKIN_POSTFIX_TEMP;
    }

    private String getSkinRootPath() {
        return SkinPathUtils.getTheSkinRootPath(mPluginData.getId());
    }

    private String getDownloadZipFilePath() {
        return SkinPathUtils.getTheSkinRootPath(mPluginData.getId()) + SKIN_POSTFIX_ZIP;
    }
}
