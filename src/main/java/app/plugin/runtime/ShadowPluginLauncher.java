/*
 * Opens the PDF plugin for an intent whose "pluginname" extra is "pdf"; a null intent or any other
 * name just gets onEnterComplete. On the plugin manager executor it builds the Shadow launch
 * bundle with a part key, an activity class name and the intent's extras plus a VIEW action. It
 * then asks checkPluginManager for the built-in manager, reads the stored uuid for
 * "plugin_name_pdf" from PluginDbHelper, and enters the plugin with that uuid.
 */
package app.plugin.runtime;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.qq.reader.core.BaseApplication;
import com.qq.reader.shadow.host.Plugins;
import com.tencent.shadow.dynamic.host.EnterCallback;
import com.tencent.shadow.dynamic.host.PluginManager;

public class ShadowPluginLauncher {

    public static final String logTag = Plugins.withTag("ShadowPluginUtil");

    public static String getLogTag() {
        return logTag;
    }

    public static void launchPlugin(Intent intent, EnterCallback callback) {
        if (intent == null) {
            if (callback != null) {
                callback.onEnterComplete();
            }
            return;
        }

        final String pluginName = intent.getStringExtra("pluginname");

        if (!TextUtils.isEmpty(pluginName) && "pdf".equals(pluginName)) {

            // The work is queued behind any pending manager lookups on the same single worker
            // thread; callback is passed to enter or called from that thread.
            PluginManagerHandler.getInstance().executor.execute(() -> {
                Bundle bundle = new Bundle();
                bundle.putString("SHADOW_PLUGIN_KEY_PLUGIN_PART_KEY", "pdf-plugin-app");
                bundle.putString("SHADOW_PLUGIN_KEY_ACTIVITY_CLASSNAME", "qqreader.testpluginapplication.MuPDFActivity");
                Bundle extras = intent.getExtras();
                // A null extras bundle is replaced by an empty one so the action can still be
                // added and nested.
                if (extras == null) {
                    extras = new Bundle();
                }
                extras.putString("SHADOW_PLUGIN_KEY_ACTION", "android.intent.action.VIEW");
                bundle.putBundle("SHADOW_PLUGIN_KEY_EXTRAS", extras);
                // This calls checkPluginManager, not requestPluginManager, so no cached or
                // recorded manager is consulted; if initialized is true, neither method below runs
                // and callback is never called.
                PluginManagerHandler.getInstance().checkPluginManager(new PluginManagerHandler.PluginManagerCallback() {
                    @Override
                    public void onSuccess(PluginManager pluginManager) {
                        String uuid = PluginDbHelper.getInstance().getPluginUuid("plugin_name_pdf");
                        Log.i(ShadowPluginLauncher.getLogTag(), "open pdf uuid : " + uuid);
                        // If the manager is null or no uuid is stored for "plugin_name_pdf",
                        // nothing is entered and the callback gets onEnterComplete.
                        if (pluginManager != null && !TextUtils.isEmpty(uuid)) {
                            pluginManager.enter(BaseApplication.getInstance(), uuid, 1002L, bundle, callback);
                        } else if (callback != null) {
                            callback.onEnterComplete();
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        // A failed manager lookup still ends with onEnterComplete, the same signal
                        // given when nothing is entered.
                        if (callback != null) {
                            callback.onEnterComplete();
                        }
                    }
                });
            });
        } else {
            if (callback != null) {
                callback.onEnterComplete();
            }
        }
    }
}
