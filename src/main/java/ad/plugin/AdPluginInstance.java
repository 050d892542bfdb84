/*
 * Models a loaded ad plugin as an IAdPlugin. The plugin id and uuid are fixed at construction. The
 * context and class loader are empty until attach fills them. The getters return these stored
 * values, and the part key comes from the plugin id.
 */
package ad.plugin;

import android.content.Context;
import android.content.res.Resources;

import com.ixlefen.cooperate.adsdk.plugin.AdPluginID;
import com.ixlefen.cooperate.adsdk.plugin.IAdPlugin;
import com.ixlefen.cooperate.adsdk.plugin.IAdPluginManager;

public class AdPluginInstance extends IAdPlugin {
    public final AdPluginID pluginId;
    public final String uuid;

    public Context context;
    public ClassLoader classLoader;
    public IAdPluginManager.Callback<IAdPlugin> callback;

    /**
     * Both identity values are final, so one instance always keeps the plugin id and uuid it was
     * built with.
     */
    public AdPluginInstance(AdPluginID id, String uuid) {
        pluginId = id;
        this.uuid = uuid;
    }

    /**
     * Must be called before getContext or getClassLoader is used; until then both return null.
     * Only the context and class loader are stored.
     */
    public void attach(Context context, ClassLoader classLoader, Resources resources) {
        this.context = context;
        this.classLoader = classLoader;
    }

    @Override
    public AdPluginID getAdPluginID() {
        return pluginId;
    }

    @Override
    public ClassLoader getClassLoader() {
        return classLoader;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void startActivity(String name) {

    }

    @Override
    public String getPartKey() {
        // Reads the part key from the id on each call, so it matches whatever key the AdPluginID
        // holds at that moment.
        return pluginId.getPartKey();
    }

    @Override
    public String getUUid() {
        return uuid;
    }
}
