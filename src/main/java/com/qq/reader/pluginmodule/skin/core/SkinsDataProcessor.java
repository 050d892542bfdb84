/*
 * Keeps the in-memory skin list and refreshes it from a network request. At construction the list
 * is loaded from the skin database, with a default skin placed first. initDefaultSkin runs before
 * initSkinListFromDB so the default object exists before it is prepended. A successful reply is
 * parsed and merged into that same list, its list version is written to a file, the stored rows
 * are replaced through the repository, and the list object is handed to the listener. getSkinList
 * returns that live list, so callers see later merges and clears, while the update methods write
 * only to the repository and leave list entries unchanged.
 */
package com.qq.reader.pluginmodule.skin.core;

import android.text.TextUtils;

import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.qq.reader.core.utils.FileUtils;
import com.qq.reader.pluginmodule.skin.SkinManager;
import com.qq.reader.pluginmodule.skin.bean.SkinPluginData;
import com.qq.reader.pluginmodule.skin.core.db.SkinRepository;
import com.qq.reader.pluginmodule.skin.core.listener.IRequestSkinsListener;
import com.qq.reader.pluginmodule.skin.core.protocol.SkinListNetTask;
import com.qq.reader.pluginmodule.skin.core.utils.SkinHelper;
import com.qq.reader.pluginmodule.skin.core.utils.SkinPathUtils;
import com.tencent.mars.xlog.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import com.qq.reader.pluginmodule.download.handle.define.PluginStatus;

/**
 * @descrip 主要功能：皮肤列表数据处理
 */

public class SkinsDataProcessor {
    public static final String TAG = "SkinsDataProcessor";
    /**
     * Built once by initDefaultSkin with status install-finished; this same object sits at index 0
     * of mSkinList and is what getSkinById returns for the id "2017".
     */
    private SkinPluginData mDefaultSkinData;
    /**
     * Shared list returned by getSkinList and passed to listeners; mergerSkinList and
     * clearAllSkins change it in place rather than replacing it, so held references stay current.
     */
    private List<SkinPluginData> mSkinList = new ArrayList<>();


    public SkinsDataProcessor() {
        initLocalSkinList();
    }

    private void initLocalSkinList() {
        initDefaultSkin();
        initSkinListFromDB();
        // Walks backwards so removing an index does not shift entries not yet checked; drops every
        // stored entry with id "2017", the id getSkinById answers with mDefaultSkinData, before
        // that object is put at index 0.
        for (int i = mSkinList.size() - 1; i >= 0; i--) {
            if ("2017".equals(mSkinList.get(i).getId())) {
                mSkinList.remove(i);
            }
        }
        mSkinList.add(0, mDefaultSkinData);
    }

    private void initDefaultSkin() {
        // The null check makes repeated calls keep the first default object, so references to it
        // held in lists stay valid.
        if (mDefaultSkinData == null) {
            mDefaultSkinData = SkinHelper.createDefaultSkinPluginData();
            mDefaultSkinData.setStatus(PluginStatus.PLUGIN_STATUS_INSTALL_FINISH);
        }
    }

    private void initSkinListFromDB() {
        // Loads only while the list is empty; a null result, which the repository returns after a
        // DAO exception, leaves the list empty.
        if (mSkinList.size() == 0) {
            List<SkinPluginData> allSkin = SkinRepository.getInstance().getAllSkin();
            if (allSkin != null) {
                mSkinList.clear();
                mSkinList.addAll(allSkin);
            }
        }
    }

    public List<SkinPluginData> getSkinList() {
        return mSkinList;
    }

    public void requestSkinListFromNet(final IRequestSkinsListener listener) {
        // The locally stored list version is sent with the request; the reply's list_version
        // replaces it only after a non-empty list has been parsed.
        String version = SkinHelper.getSkinListVersion();
        Log.i(TAG, "requestSkinListFromNet version = " + version);
        SkinListNetTask task = new SkinListNetTask(new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionRecieveData(ReaderProtocolTask tTask, String jsonStr, long id) {
                Log.i(TAG, "requestSkinListFromNet jsonStr = " + jsonStr);
                // An empty body returns without calling the listener, as do a nonzero code, an
                // empty list_version, an empty parsed list or a thrown exception; only
                // onConnectionError reports a failure to the listener.
                if (TextUtils.isEmpty(jsonStr)) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    if (jsonObject.optInt("code") == 0) {
                        String skinListVersion = jsonObject.optString("list_version");
                        List<SkinPluginData> skinList = parserSkinList(jsonObject);
                        Log.i(TAG, "requestSkinListFromNet skinList size = " + skinList.size());
                        Log.i(TAG, "requestSkinListFromNet mSkinList size = " + mSkinList.size());
                        if (!TextUtils.isEmpty(skinListVersion) && skinList.size() > 0) {
                            // The default skin is prepended so the merge keeps it in the list;
                            // when mSkinList is empty the new list, default included, is appended
                            // as it is.
                            skinList.add(0, mDefaultSkinData);
                            if (mSkinList.size() > 0) {
                                mergerSkinList(mSkinList, skinList);
                            } else {
                                mSkinList.addAll(skinList);
                            }
                            //把新的列表版本号写入文件，皮肤列表写入 db
                            writeSkinListVersionToLocal(skinListVersion);
                            // clearAll is queued on the repository's executor, while insertSkins
                            // writes mSkinList directly on this callback's thread.
                            SkinRepository.getInstance().clearAll();
                            SkinRepository.getInstance().insertSkins(mSkinList);
                            if (listener != null) {
                                listener.onRequestSkinSuccess(mSkinList);
                            }
                        }
                    }
                } catch (Exception e) {
                    Log.i(TAG, "requestSkinListFromNet e : " + e.toString());
                }
            }

            @Override
            public void onConnectionError(ReaderProtocolTask task, Exception e) {
                Log.i(TAG, "onConnectionError : " + e.toString());
                if (listener != null) {
                    listener.onRequestSkinError(e.toString());
                }
            }
        }, version);
        ReaderTaskHandler.getInstance().addTask(task);

    }

    /**
     * 将列表里面的皮肤信息更新，把之前保存在本地的下载路径和状态，全部使用本地的，除了版本有更新 状态置为可更新
     */
    private List<SkinPluginData> mergerSkinList(List<SkinPluginData> tmp, List<SkinPluginData> source) {
        // Indexes the current entries by id, and with duplicate ids the later entry wins. Each
        // server skin found locally keeps its local object, path and status but takes the server's
        // versions, download flag, price, free, enable and color values. Server skins not found
        // locally are added as new objects, local skins absent from source are dropped, and tmp
        // ends in source's order.
        Map<String, SkinPluginData> oldPlugins = new HashMap<>();
        for (SkinPluginData skin : tmp)
            oldPlugins.put(skin.getId(), skin);
        List<SkinPluginData> newplugins = new ArrayList<>();
        for (SkinPluginData skin : source) {
            SkinPluginData skinLocal = oldPlugins.get(skin.getId());
            if (skinLocal != null) {
                skinLocal.setAllVersion(skin.getAllVersion());
                skinLocal.setLatestVersion(skin.getLatestVersion());
                skinLocal.setCanDownload(skin.isCanDownload());
                skinLocal.setFree(skin.getFree());
                skinLocal.setPrice(skin.getPrice());
                skinLocal.setEnable(skin.getEnableValue());
                skinLocal.setSkinColor(skin.getSkinColor());
                // Example: local version "1" against server version "2" with status
                // install-finished becomes update; a skin in any other status keeps it, and a null
                // local version skips the check.
                if (skinLocal.getVersion() != null && !skinLocal.getVersion().equals(skin.getVersion())) {
                    if (skinLocal.getStatus() == PluginStatus.PLUGIN_STATUS_INSTALL_FINISH)
                        skinLocal.setStatus(PluginStatus.PLUGIN_STATUS_UPDATE);
                }
                newplugins.add(skinLocal);
            } else {
                newplugins.add(skin);
            }
        }
        // Cleared and refilled in place so every holder of this list, listeners included, sees the
        // merged result.
        tmp.clear();
        tmp.addAll(newplugins);
        return newplugins;
    }

    public List<SkinPluginData> parserSkinList(JSONObject json) {
        // A missing or non-array "list" yields an empty list; an exception inside the loop keeps
        // the skins parsed so far and drops the rest.
        List<SkinPluginData> skinList = new ArrayList<>();
        try {
            JSONArray listJsonA = json.optJSONArray("list");
            if (listJsonA != null) {
                for (int i = 0; i < listJsonA.length(); i++) {
                    SkinPluginData pluginData = parseSkinDataFromJson(listJsonA.getJSONObject(i));
                    if (pluginData != null) {
                        skinList.add(pluginData);
                    }
                }
            }
        } catch (Exception e) {
            Log.i(TAG, "parserSkinList : " + e.toString());
        }
        return skinList;
    }

    private SkinPluginData parseSkinDataFromJson(JSONObject skinJson) {
        Log.i(TAG, "parseSkinDataFromJson json = " + skinJson.toString());
        try {
            // optString returns an empty string for missing keys, so a sparse entry still builds a
            // skin; the catch returns null, which parserSkinList skips.
            String pid = skinJson.optString("id");
            String name = skinJson.optString("name");
            String pversion = skinJson.optString("version");
            String desc = skinJson.optString("desc");
            String psize = skinJson.optString("size");
            String pEnable = skinJson.optString("enable");
            String micon = skinJson.optString("icon");
            String mpreview = skinJson.optString("img");
            String freeTime = skinJson.optString("free");
            String price = skinJson.optString("price");
            String skinColor = skinJson.optString("color", "");
            String version = skinJson.optString("plugin_latest_version");
            String allVersion = skinJson.optString("plugin_all_version");
            // Example: plugin_latest_version "5" with no plugin_all_version gives allVersion "5".
            allVersion = TextUtils.isEmpty(allVersion) ? version : allVersion;
            SkinPluginData skinPlugin = new SkinPluginData(pid, "2017", name, pversion, desc, psize, micon, mpreview, freeTime, price, pEnable, version, allVersion, 0, "", 0);
            skinPlugin.setSkinColor(skinColor);
            return skinPlugin;
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
            Log.i(TAG, "builder Exception: " + e.toString());
            return null;
        }
    }

    /**
     * 把版本号写入存储
     */
    private void writeSkinListVersionToLocal(String version) {
        String versionFilePath = SkinPathUtils.getLocalSkinListVersionFilePath();
        File versionFile = new File(versionFilePath);
        // Deleting first means the append-mode stream below writes into an empty file, leaving
        // only the new version.
        if (versionFile.exists()) {
            versionFile.delete();
        }
        FileUtils.createFile(versionFile);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(versionFile, true);
            out.write(version.getBytes());
        } catch (FileNotFoundException e) {
            Log.printErrStackTrace(SkinManager.TAG, e, null, null);
            e.printStackTrace();
        } catch (IOException e) {
            Log.printErrStackTrace(SkinManager.TAG, e, null, null);
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    Log.printErrStackTrace(SkinManager.TAG, e, null, null);
                    e.printStackTrace();
                }
            }
        }
    }

    public SkinPluginData getSkinById(String pluginId) {
        // The "2017" id returns the default object without searching; null or empty ids return
        // null, and otherwise the first entry with an equal id is returned.
        if ("2017".equals(pluginId)) {
            return mDefaultSkinData;
        }
        if (pluginId != null && pluginId.length() > 0) {
            for (SkinPluginData pluginData : mSkinList) {
                if (pluginId.equals(pluginData.getId())) {
                    return pluginData;
                }
            }
        }
        return null;
    }


    public void updateSkinEnable(String pluginId, String enable) {
        // Writes only to the database through the repository's executor; the matching entry in
        // mSkinList is not changed here, nor in the two methods below.
        SkinRepository.getInstance().updateSkinEnable(pluginId, enable);
    }

    public void updateSkinLatestVersion(String pluginId, String latestVersion) {
        SkinRepository.getInstance().updateSkinLatestVersion(pluginId, latestVersion);
    }

    public void updateSkinStatus(String pluginId, int latestStatus) {
        SkinRepository.getInstance().updateSkinStatus(pluginId, latestStatus);
    }

    public void clearAllSkins() {
        // The database delete is queued while the list clear is immediate; the default skin leaves
        // the list too and comes back only at construction or through a later successful request.
        SkinRepository.getInstance().clearAll();
        mSkinList.clear();

    }
}
