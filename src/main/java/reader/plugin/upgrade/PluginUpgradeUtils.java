/*
 * Holds process-wide upgrade state for plugins and runs the server check that discovers upgrades.
 * checkAllUpgrades walks a fixed id list. For each id, checkUpgrade looks up the plugin in the
 * repository and sends a check request through checkUpdateWithId, but only when the record is
 * complete and the plugin is installed. A positive reply stores the parsed bean in upgradeBeans
 * and raises the per-plugin upgrading flag, which PluginUpgradeManager clears through
 * finishUpgrade after a successful download. All state is static and shared by every caller.
 */
package reader.plugin.upgrade;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import plugin.config.PluginConfig;
import plugin.repository.PluginRepository;
import app.plugin.handler.BasePluginHandler;
import app.plugin.manager.PluginHandlerManager;
import app.plugin.model.PluginInfo;

import com.qq.reader.common.json.GsonUtil;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.qq.reader.pluginmodule.upgrade.PluginCheckUpdateTask;
import com.qq.reader.pluginmodule.upgrade.bean.PluginUpgradeBean;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class PluginUpgradeUtils {

    /**
     * Ids checked by checkAllUpgrades, in this order; null or empty entries are skipped.
     */
    public static String[] pluginIds = {"29", "1"};
    /**
     * Keyed by the id given to checkUpdateWithId, which checkUpgrade takes from the record's
     * getUserId rather than from the repository lookup id.
     */
    public static HashMap<String, PluginUpgradeBean> upgradeBeans = new HashMap<>();

    /**
     * Returns the live map under a raw type, so callers such as checkUpdateWithId write straight
     * into the shared state.
     */
    public static HashMap getUpgradeBeans() {
        return upgradeBeans;
    }

    /**
     * Returns null when no bean has been stored for the id.
     */
    public static String getPluginSize(String pluginId) {
        PluginUpgradeBean upgradeBean = upgradeBeans.get(pluginId);
        if (upgradeBean != null) {
            return upgradeBean.getSize();
        }
        return null;
    }

    public static PluginUpgradeBean getUpgradeBean(String pluginId) {
        return upgradeBeans.get(pluginId);
    }

    /**
     * Returns 0 when no bean is stored, so a caller cannot tell a missing bean from one whose type
     * is 0.
     */
    public static int getPluginType(String pluginId) {
        PluginUpgradeBean upgradeBean = upgradeBeans.get(pluginId);
        if (upgradeBean == null) {
            return 0;
        }
        return upgradeBean.getType();
    }

    /**
     * There is one flag per known id; ids other than "1", "29" and "333" are never tracked.
     */
    public static boolean upgrading1 = false;
    public static boolean upgrading29 = false;
    public static boolean upgrading333 = false;

    /**
     * The switch is on a string, so pluginId must not be null. Unknown ids report false.
     */
    public static boolean isUpgrading(String pluginId) {
        boolean isUpgradeing;
        switch (pluginId) {
            case "1":
                isUpgradeing = upgrading1;
                break;
            case "29":
                isUpgradeing = upgrading29;
                break;
            case "333":
                isUpgradeing = upgrading333;
                break;
            default:
                isUpgradeing = false;
                break;
        }
        return isUpgradeing;
    }

    /**
     * Clears the flag for a known id and ignores unknown ids.
     */
    public static void finishUpgrade(String pluginId) {
        switch (pluginId) {
            case "1":
                upgrading1 = false;
                break;
            case "29":
                upgrading29 = false;
                break;
            case "333":
                upgrading333 = false;
                break;
            default:
                break;
        }
    }

    /**
     * Sets the flag for a known id. For every id, including unknown ones, it also turns off the
     * upgrade reminder in PluginConfig.
     */
    public static void startUpgrade(String pluginId) {
        switch (pluginId) {
            case "1":
                upgrading1 = true;
                break;
            case "29":
                upgrading29 = true;
                break;
            case "333":
                upgrading333 = true;
                break;
            default:
                break;
        }
        PluginConfig.setUpgradeRemind(pluginId, false);
    }

    /**
     * Alias for startUpgrade, called by the check response handler.
     */
    public static void beginUpgrade(String pluginId) {
        startUpgrade(pluginId);
    }

    /**
     * Receives only upgrades whose type is 3; upgrades of other types are recorded but not
     * reported.
     */
    public interface UpgradeCheckListener {
        void onUpgradeAvailable(PluginUpgradeBean upgradeBean);
    }

    /**
     * Sends one independent request per id. Any result arrives later through the listener.
     */
    public static void checkAllUpgrades(Context context, UpgradeCheckListener listener) {
        if (pluginIds != null) {
            for (int index = 0; index < pluginIds.length; index++) {
                if (!TextUtils.isEmpty(pluginIds[index])) {
                    checkUpgrade(context, pluginIds[index], listener);
                }
            }
        }
    }

    /**
     * A missing record, or one without a version name or signature, is logged and skipped. The
     * plugin is also skipped when its registered handler reports it as not installed.
     */
    public static void checkUpgrade(Context context, String pluginId, UpgradeCheckListener listener) {
        PluginInfo pluginData = PluginRepository.getInstance().getPlugin(pluginId);
        if (pluginData == null
                || TextUtils.isEmpty(pluginData.getName())
                || TextUtils.isEmpty(pluginData.getSignature())) {
            Log.i("PluginUpgradeUtils", "插件信息有误:" + pluginId);
            return;
        }
        BasePluginHandler pluginHandler = PluginHandlerManager.getInstance().registerHandler(pluginData);
        Log.i("PluginUpgradeUtils", "pluginId isInstalled = " + pluginHandler.isInstalled());
        if (pluginHandler.isInstalled()) {
            Log.i("PluginUpgradeUtils", "pluginId = " + pluginId);
            Log.i("PluginUpgradeUtils", "pluginData.getId() = " + pluginData.getUserId()
                    + " version = " + pluginData.getName()
                    + " pSerialnumber = "
                    + pluginData.getSignature());
            checkUpdateWithId(
                    pluginData.getUserId(),
                    pluginData.getName(),
                    pluginData.getSignature(), listener);
        }
    }

    /**
     * Builds a check request from the id, current version and serial number and queues it. The
     * anonymous listener handles the reply when it arrives.
     */
    public static void checkUpdateWithId(String pluginId, String version, String pSerialnumber, final UpgradeCheckListener listener) {
        PluginCheckUpdateTask task = new PluginCheckUpdateTask(new ReaderJSONNetTaskListener() {

            @Override
            public void onConnectionError(ReaderProtocolTask readerProtocolTask, Exception exc) {
                // Connection errors are only logged, so no bean is stored and the listener is not
                // called.
                Log.i("PluginUpgradeUtils", "checkUpdateWithId Exception = " + exc.toString());
            }

            @Override
            public void onConnectionRecieveData(ReaderProtocolTask readerProtocolTask, String response, long cacheControl) {
                Log.i("PluginUpgradeUtils", "checkUpdateWithId str = " + response);
                // An empty response is ignored.
                if (TextUtils.isEmpty(response)) {
                    return;
                }
                try {
                    JSONObject rootObject = new JSONObject(response);
                    // An upgrade exists only when both the outer code and the body code are 0, for
                    // example {"code":0,"body":{"code":0,"plugin":{...}}}. A body code of 1 means
                    // no new version, and any other value is ignored.
                    if (rootObject.optInt("code") == 0) {
                        // getJSONObject throws JSONException when body or plugin is absent. The
                        // catch below prints it, and nothing is stored.
                        JSONObject obj_body = rootObject.getJSONObject("body");
                        int bodyCode = obj_body.optInt("code");
                        if (bodyCode == 0) {
                            JSONObject obj_plugin = obj_body.getJSONObject("plugin");
                            if (obj_plugin != null) {
                                PluginUpgradeBean pluginUpgradeBean = GsonUtil.parseJsonWithGson(obj_plugin.toString(), PluginUpgradeBean.class);
                                Log.i("PluginUpgradeUtils", "checkUpdateWithId exist new version");
                                // The bean is stored and the flag is raised for every upgrade
                                // type, before the type-3 check decides whether the listener hears
                                // about it.
                                PluginUpgradeUtils.getUpgradeBeans().put(pluginId, pluginUpgradeBean);
                                PluginUpgradeUtils.beginUpgrade(pluginId);
                                Log.i("PluginUpgradeUtils", "checkUpdateWithId upgradeType = " + pluginUpgradeBean.getType());
                                if (pluginUpgradeBean.getType() == 3 && listener != null) {
                                    listener.onUpgradeAvailable(pluginUpgradeBean);
                                }
                            }
                        } else if (bodyCode == 1) {
                            Log.i("PluginUpgradeUtils", "checkUpdateWithId no new version");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, pluginId, version, pSerialnumber);
        ReaderTaskHandler.getInstance().addTask(task);
    }
}
