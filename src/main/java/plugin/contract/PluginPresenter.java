/*
 * Operations a plugin screen calls on its presenter: loading by type, handling button clicks,
 * refreshing status, installing, and releasing resources.
 */
package plugin.contract;

import app.plugin.model.PluginInfo;

import com.qq.reader.core.utils.BaseContract;

public interface PluginPresenter extends BaseContract.BasePresenter {

    void installPlugin();

    void onActionClick();

    void onPauseClick();

    @Override
    void release();

    void refreshStatus();

    void loadPluginType(String pluginType);

    PluginInfo getPluginInfo();
}
