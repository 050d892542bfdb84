/*
 * Fetches the plugin list from the server and merges it into local storage. startLoading keeps the
 * listener and queues the request. A reply whose outer code and body code are both 0 goes to
 * processResponse, which stores the serial number and then syncs categories before plugins. Each
 * sync keeps the server entries, copies local state onto matching ones and hands the server list
 * to its repository; the listener then gets the loaded list or onRefreshEnd. The listener field is
 * shared by all callbacks and may be null, so every use checks it first.
 */
package app.plugin.list;

import android.text.TextUtils;
import android.util.Log;

import plugin.config.PluginConfig;
import plugin.repository.PluginRepository;
import plugin.repository.PluginTypeRepository;
import plugin.repository.ResultCallback2;
import app.plugin.model.PluginDownloadState;
import app.plugin.model.PluginInfo;
import reader.plugin.upgrade.callback.PluginListCallback;

import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.qq.reader.pluginmodule.ad.AdPluginUpdateAndInstallTask;
import com.qq.reader.pluginmodule.ui.pluginlist.task.PluginListTask;
import com.qq.reader.shadow.host.Plugins;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PluginListHandler {
    public final static String TAG = Plugins.withTag("PluginListHandle");
    /**
     * Set by startLoading and read by every network and repository callback; when it is null,
     * results are dropped silently.
     */
    public PluginListCallback listener;

    /**
     * A missing serialnumber throws before either list is parsed, so the listener only gets
     * onRefreshEnd; an empty one leaves the stored number unchanged.
     */
    public final void processResponse(JSONObject responseObj) {
        try {
            String serialnumber = responseObj.getString("serialnumber");
            if (!TextUtils.isEmpty(serialnumber)) {
                PluginConfig.setSeriesNumber(serialnumber);
            }
            // 解析
            parseCategories(responseObj);
            // Runs whatever happened in parseCategories, because that method catches its own
            // JSONException without telling the listener.
            parsePluginList(responseObj);

        } catch (JSONException e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onRefreshEnd();
            }
        }
    }

    /**
     * A missing pluginCategorys array or a bad element is logged and dropped with no listener
     * call, so processResponse still goes on to the plugin list.
     */
    public final void parseCategories(JSONObject result) {
        try {
            JSONArray categories = result.getJSONArray("pluginCategorys");
            List<PluginDownloadState> list = new ArrayList<>();
            for (int i = 0; i < categories.length(); i++) {
                JSONObject categoryJo = (JSONObject) categories.get(i);
                PluginDownloadState category = parseCategory(categoryJo);
                //list为categorises
                list.add(category);
            }
            syncCategories(list);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each element must wrap its data in a plugin object. Any JSONException abandons the whole
     * list, so nothing is synced and the listener gets onRefreshEnd.
     */
    public final void parsePluginList(JSONObject result) {
        try {
            JSONArray plugins = result.getJSONArray("pluginlist");
            List<PluginInfo> list = new ArrayList<>();
            for (int j = 0; j < plugins.length(); j++) {
                //解析网络数据到本地
                JSONObject pluginObj = ((JSONObject) plugins.get(j)).getJSONObject("plugin");
                PluginInfo plugin = parsePlugin(pluginObj);
                list.add(plugin);
            }
            syncPluginsToLocal(list);
        } catch (JSONException e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onRefreshEnd();
            }
        }
    }

    /**
     * Replaces any earlier listener; callbacks read the field when they fire, so a request still
     * in flight reports to the new listener.
     */
    public void startLoading(PluginListCallback listener) {
        this.listener = listener;
        ReaderTaskHandler.getInstance().addTask(createPluginListTask());
    }

    /**
     * The returned task is not queued here; startLoading adds it to ReaderTaskHandler.
     */
    public final ReaderProtocolTask createPluginListTask() {
        //实现网络请求
        return new PluginListTask(new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionError(ReaderProtocolTask task, Exception e) {
                //连接错误
                Log.i(TAG, "PluginListTask Exception = " + e.toString());
                // A connection error only ends the refresh; nothing is parsed or stored.
                if (listener != null) {
                    listener.onRefreshEnd();
                }
            }

            @Override
            public void onConnectionRecieveData(ReaderProtocolTask task, String response, long serverLoginTime) {
                Log.i(TAG, "PluginListTask str = " + response);
                try {
                    JSONObject jo = new JSONObject(response);
                    // getInt throws when code is missing, which lands in the catch and ends the
                    // refresh; a nonzero code ends it too.
                    int code = jo.getInt("code");
                    if (code == 0) {
                        JSONObject body = jo.getJSONObject("body");
                        // optInt reads a missing body code as 0, so such a body is processed like
                        // a success.
                        int statCode = body.optInt("code");
                        switch (statCode) {
                            case 0:
                                processResponse(body);
                                // Runs after processResponse even when that parse failed, since
                                // processResponse catches its own errors.
                                new AdPluginUpdateAndInstallTask().checkForUpdates();
                                break;
                            case -1:
                                if (listener != null) {
                                    listener.onRefreshEnd();
                                }
                                break;

                            // Code 1 calls onRefreshStart rather than onRefreshEnd, and first
                            // clears the serial number when no local plugins exist. Any code other
                            // than 0, -1 or 1 leaves the switch with no listener call.
                            case 1:
                                List<PluginInfo> localList = PluginRepository.getInstance().getPlugins();
                                if (localList == null || localList.size() == 0) {
                                    PluginConfig.setSeriesNumber("");
                                }
                                if (listener != null) {
                                    listener.onRefreshStart();
                                }
                                break;
                        }
                    } else {
                        if (listener != null) {
                            listener.onRefreshEnd();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (listener != null) {
                        listener.onRefreshEnd();
                    }
                }
            }
        });
    }

    /**
     * Missing fields fall back to optInt's 0 and optString's empty string, so a category is always
     * built.
     */
    public final PluginDownloadState parseCategory(JSONObject categoryJo) {
        int cid = categoryJo.optInt("cid");
        String cname = categoryJo.optString("cname");
        String cdesc = categoryJo.optString("cdesc");
        String imgUrl = categoryJo.optString("imgUrl");
        int onList = categoryJo.optInt("onlist");
        PluginDownloadState category = new PluginDownloadState(cid, cname, cdesc, imgUrl, onList);

        return category;
    }

    /**
     * pid and cid are stored as strings, so a missing pid becomes "0". size, free, price and
     * enable stay as the server's strings, and the last argument is always 0.
     */
    public final PluginInfo parsePlugin(JSONObject pluginObj) {
        int pid = pluginObj.optInt("pid");
        String pversion = pluginObj.optString("pversion");
        String name = pluginObj.optString("name");
        String desc = pluginObj.optString("desc");
        String size = pluginObj.optString("size");
        String enable = pluginObj.optString("enable");
        int cid = pluginObj.optInt("cid");
        String icon = pluginObj.optString("icon");
        String free = pluginObj.optString("free");
        String price = pluginObj.optString("price");
        String img = pluginObj.optString("img");
        int type = pluginObj.optInt("type");
        String pluginLatestVersion = pluginObj.optString("plugin_latest_version");
        String pluginAllVersion = pluginObj.optString("plugin_all_version");
        String pSerialNumber = pluginObj.optString("pSerialnumber");

        PluginInfo plugin = new PluginInfo(String.valueOf(pid)
                , String.valueOf(cid)
                , name
                , pversion
                , desc
                , size
                , icon
                , img
                , free
                , price
                , enable
                , pluginLatestVersion
                , pluginAllVersion
                , type
                , pSerialNumber
                , 0);
        return plugin;
    }

    /**
     * An empty or null list returns at once without notifying the listener. Ids are compared
     * through getProgress, and local state is matched through getTotalSize.
     */
    public final void syncCategories(final List<PluginDownloadState> categories) {
        if (categories == null || categories.size() == 0)
            return;
        //从本地读取所有的分类
        List<PluginDownloadState> localList = PluginTypeRepository.getInstance().getPluginTypes();
        if (localList != null && localList.size() > 0) {
            List<Integer> allIds = collectCategoryIds(categories);
            List<Integer> localIds = collectCategoryIds(localList);

            //去除不用的
            for (int i = 0; i < localIds.size(); i++) {
                int cid = localIds.get(i);
                if (!allIds.contains(cid)) {
                    final PluginDownloadState localCategory = PluginTypeRepository
                            .getInstance().getPluginType(String.valueOf(cid));
                    if (localCategory != null) {
                        localList.remove(localCategory);
                    }
                }
            }

            //处理更新
            for (PluginDownloadState category : categories) {
                for (PluginDownloadState localCategory : localList) {
                    // Every local category with an equal getTotalSize copies url, file name,
                    // downloaded and save path onto the server entry; when several match, the last
                    // one in localList wins.
                    if (category.getTotalSize() == localCategory.getTotalSize()) {
                        category.setTotalSize(localCategory.getTotalSize());
                        category.setUrl(localCategory.getUrl());
                        category.setFileName(localCategory.getFileName());
                        category.setDownloaded(localCategory.getDownloaded());
                        category.setSavePath(localCategory.getSavePath());
                    }
                }
            }
        }
        //合并完本地的数据
        PluginTypeRepository.getInstance().replacePluginTypes(categories, new ResultCallback2() {
            // Only the server list with its merged fields is stored and reported; local-only
            // categories are never added to it.
            @Override
            public void onSuccess() {
                if (listener != null) {
                    Log.i(TAG, "onUpdateTypeSuccess pluginTypeList size = " + categories.size());
                    listener.onPluginStatusLoaded(categories);
                }
            }

            @Override
            public void onFail() {
                if (listener != null) {
                    Log.i(TAG, "onUpdateTypeError");
                    listener.onRefreshEnd();
                }
            }
        });
    }

    /**
     * Follows the same pattern as syncCategories, keyed on getUserId. An empty or null server list
     * returns with no listener call, and only the server list is stored.
     */
    public final void syncPluginsToLocal(final List<PluginInfo> plugins) {
        Log.i(TAG, "syncPluginDataToLocal");
        if (plugins == null || plugins.size() == 0) {
            return;
        }
        List<PluginInfo> localList = PluginRepository.getInstance().getPlugins();
        // 如果本地有数据，需要做"刷新"的操作（本地更新数据）
        if (localList != null && localList.size() > 0) {

            List<String> netIds = collectPluginIds(plugins);
            List<String> dbIds = collectPluginIds(localList);

            // Removes local plugins the server no longer lists, so the merge loop never matches
            // them.
            for (int i = 0; i < dbIds.size(); i++) {
                String pid = dbIds.get(i);
                if (!netIds.contains(pid)) {
                    PluginInfo localPlugin = PluginRepository.getInstance().getPlugin(pid);
                    if (localPlugin != null) {
                        localList.remove(localPlugin);
                    }
                }
            }

            for (int i = 0; i < plugins.size(); i++) {
                PluginInfo netData = plugins.get(i);
                for (int j = 0; j < localList.size(); j++) {
                    PluginInfo localData = localList.get(j);
                    Log.i(TAG, "netData id =" + netData.getUserId() + " localData id =" + localData.getUserId());
                    // For a matching id, the local update time, position, offset and name always
                    // replace the server's values.
                    if (netData.getUserId().equals(localData.getUserId())) {

                        netData.setUpdateTime(localData.getUpdateTime());
                        netData.setPosition(localData.getPosition());
                        netData.setOffset(localData.getOffset());
                        Log.i(TAG, "netData Version" + netData.getName() + " localData Version() =" + localData.getName());
                        Log.i(TAG, "netData LatestVersion" + netData.getTitle() + " localData LatestVersion() = " + localData.getTitle());
                        netData.setName(localData.getName());
                        // A nonempty server title that differs from the local one marks an update
                        // only when the local position is 6. It then sets load state 1 and
                        // position 8, overriding the position just copied. Example: local title
                        // "3" at position 6 and server title "4" give position 8. The same title
                        // keeps position 6. An empty server title keeps "3" with no update.
                        if (!TextUtils.isEmpty(netData.getTitle())) {// version
                            if (!TextUtils.equals(localData.getTitle(), netData.getTitle()) // new version // 不同
                                    && localData.getPosition() == 6) {
                                Log.i(TAG, "has update");
                                //可升级
                                netData.setLoadState(1);
                                netData.setPosition(8);
                            }
                        } else {
                            netData.setTitle(localData.getTitle());
                        }
                        // A blank or whitespace-only server file path is replaced by the local
                        // one, so the local path survives the refresh.
                        if (TextUtils.isEmpty((netData.getFilePath()).trim())) {
                            netData.setFilePath(localData.getFilePath());
                        }
                    }
                }
            }
        }

        // 更新本地数据
        PluginRepository.getInstance().replacePlugins(plugins, new ResultCallback2() {
            // The listener gets the same list that was passed to replacePlugins, including the
            // merged local fields.
            @Override
            public void onSuccess() {
                if (listener != null) {
                    Log.i(TAG, "onUpdateSuccess");
                    listener.onPluginsLoaded(plugins);
                }

            }

            @Override
            public void onFail() {
                if (listener != null) {
                    Log.i(TAG, "onUpdateError");
                    listener.onRefreshEnd();
                }
            }
        });
    }

    /**
     * Returns an empty list for null input and skips null entries, so the result may be shorter
     * than the input; each id is read with getProgress.
     */
    public final List<Integer> collectCategoryIds(List<PluginDownloadState> list) {
        List<Integer> ids = new ArrayList<>();
        if (list == null) {
            return ids;
        }

        for (int i = 0; i < list.size(); i++) {
            PluginDownloadState category = list.get(i);
            if (category == null) {
                continue;
            }
            ids.add(category.getProgress());
        }
        return ids;
    }

    /**
     * Same as collectCategoryIds, but reads getUserId; a null id from a non-null entry is still
     * added.
     */
    public final List<String> collectPluginIds(List<PluginInfo> list) {
        List<String> ids = new ArrayList<>();
        if (list == null) {
            return ids;
        }

        for (int i = 0; i < list.size(); i++) {
            PluginInfo plugin = list.get(i);
            if (plugin == null) {
                continue;
            }
            ids.add(plugin.getUserId());
        }
        return ids;
    }
}
