/*
 * Downloads and installs the PDF plugin. The download is a zip at PLUGIN_PATH/id/id.zip. Install
 * extracts it into the same directory, creates a directory under the app's files dir, and installs
 * the first extracted apk through RePluginManager. Both isExist and isInstalled require both
 * directories to exist. Uninstall clears both directories and uninstalls the plugin named
 * "qqreader.plugin". getTempPluginPath and getPluginDirectory read the inherited pluginFilePath
 * field, whereas getPluginPath builds a fresh string on each call and does not store it there.
 */
package com.qq.reader.pluginmodule.download.handle.impl;

import android.content.Context;

import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.utils.FileUtils;
import com.qq.reader.pluginmodule.define.PluginConstant;
import com.qq.reader.pluginmodule.download.handle.IPluginDatabaseUpdate;
import com.qq.reader.pluginmodule.download.handle.base.BasePluginHandler;
import com.qq.reader.pluginmodule.download.model.PluginData;
import com.qq.reader.pluginmodule.replugin.RePluginManager;
import com.tencent.mars.xlog.Log;

import java.io.File;

/**
 * PDF插件实现类
 * 
 */
public class PDFPluginHandler extends BasePluginHandler {

    public static final String TAG = "PDFPluginHandler";

    public PDFPluginHandler(PluginData pdfData,
            IPluginDatabaseUpdate databaseUpdate) {
        super(pdfData, databaseUpdate);
        syncLocalData();
    }

    @Override
    public String getPluginPath() {
        String pdfPath = new StringBuffer().append(PluginConstant.PLUGIN_PATH)
                .append(mPluginData.getId()).append("/")
                .append(mPluginData.getId())
                .append(".zip").toString();
        Log.i(TAG, "pdf path = " + pdfPath);
        return pdfPath;
    }

    @Override
    public String getTempPluginPath() {
        // Cuts pluginFilePath before its plugin directory, e.g. "/a/b/1/1.zip" with id "1"
        // gives "/a/b/1.temp".
        String tempPath = pluginFilePath
                .substring(0, pluginFilePath.lastIndexOf("/",
                        pluginFilePath.lastIndexOf("/") - 1) + 1) + mPluginData.getId()
                + ".temp";
        Log.i(TAG, "pdf temp path = " + tempPath);
        return tempPath;
    }

    @Override
    public boolean isExist() {
        File sdcardDic = new File(getPluginDirectory());
        Log.i(TAG, "isExist sdcardDic = " + sdcardDic);
        if (sdcardDic.exists()) {
            File dataDic = new File(
                    getInnerPluginPath(
                            BaseApplication.getInstance(),
                            mPluginData.getId()));
            Log.i(TAG, "isExist dataDic.exists = "
                    + dataDic.exists());
            return dataDic.exists();
        } else {
            return false;
        }
    }

    @Override
    public boolean isInstalled() {
        try {
            Log.i(TAG, "isInstalled");
            File sdcardDic = new File(getPluginDirectory());
            if (sdcardDic.exists()) {
                Log.i(TAG, "isInstalled sdcardDic exists");
                File dataDic = new File(
                        getInnerPluginPath(BaseApplication.getInstance(),
                                mPluginData.getId()));
                if (dataDic.exists()) {
                    Log.i(TAG, "isInstalled dataDic exists");
                    return true;
                }
            }
        } catch (Exception e) {
            Log.i(TAG, "isInstalled Exception = " + e.toString());
            Log.printErrStackTrace(TAG, e, null, null);
            return false;
        }
        Log.i(TAG, "not isInstalled");
        return false;
    }

    @Override
    public boolean uninstall() {
        try {
            File dic = new File(getPluginDirectory());
            if (dic.exists()) {
                FileUtils.clear(dic);
            }
            dic = new File(
                    getInnerPluginPath(BaseApplication.getInstance(),
                            mPluginData.getId()));
            if (dic.exists()) {
                FileUtils.clear(dic);
            }
            RePluginManager.getInstance().uninstall("qqreader.plugin");
            onRestore();
            return true;
        } catch (Exception e) {
            Log.i(TAG,
                    "uninstall mPluginId = " + mPluginData.getId() + "  "
                            + e.toString());
            onRestore();
            return false;
        }
    }

    @Override
    public boolean install() {
        try {
            if (!isValid()) {
                return false;
            }
            String pluginFileParentPath = getPluginDirectory();
            Log.i(TAG, "install pluginFileParentPath = "
                    + pluginFileParentPath);
            Log.i(TAG, "install pluginFilePath = " + pluginFilePath);
            File apkFile = new File(pluginFilePath);
            Log.i(TAG, "install pluginFile exist = " + apkFile.exists());
            if (!apkFile.exists()) {
                Log.i(TAG, "pluginFile not exist");
                return false;
            }
            // The returned entry list is not used; the apk is found by scanning the directory
            // afterwards, so an apk already present there is picked up too.
            FileUtils.UnzipEntryFileReturn(pluginFilePath,
                    pluginFileParentPath);// 解压到同目录下
            File dic = new File(
                    getInnerPluginPath(BaseApplication.getInstance(),
                            mPluginData.getId()));
            FileUtils.mkdirsJust(dic);
            File[] files = FileUtils.findFiles(pluginFileParentPath,// 将解压后的apk插件安装
                    new String[]{".apk"});
            // Only files[0] is installed, so with several apks the choice depends on the order
            // findFiles returns. True means the install call returned without throwing.
            if (files != null && files.length >= 1) {
                int i = 0;
                Log.i(TAG, "install files[i] = " + files[i].getAbsolutePath());
                Log.i(TAG, "install files[i] = " + files[i].getName());
                String apkPath = files[i].getAbsolutePath();
                Log.i(TAG, "apkPath = " + apkPath);
                RePluginManager.getInstance().install(apkPath);
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
            return false;
        }
    }

    /**
     * pdf内置插件apk安装后存放pdf路径
     * 
     * @param context
     * @param epubFullName
     * @return
     */
    public String getInnerPluginPath(Context context, String epubFullName) {
        String path = new StringBuilder(context.getFilesDir().getAbsolutePath())
                .append("/PlugIn/").append(epubFullName)
                .append("/").toString();
        Log.i(TAG, "pdf inner path = " + path);
        return path;
    }

    public String getPluginDirectory() {
        // Keeps the trailing slash, e.g. ".../7/7.zip" becomes ".../7/".
        String pluginFileParentPath = pluginFilePath.substring(0,
                pluginFilePath.lastIndexOf("/") + 1);
        Log.i(TAG, "pdf plugin dire path = " + pluginFileParentPath);
        return pluginFileParentPath;
    }

    @Override
    public void deletePluginFile() {
        Log.i(TAG, "deletePluginFile");
        File file = new File(getTempPluginPath());
        if (file.exists()) {
            Log.i(TAG, "pdf temp file delete");
            file.delete();
        }
    }
}
