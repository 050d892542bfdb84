/*
 * Callbacks the presenter uses to drive the plugin screen: status text, loading and content
 * visibility, the cancel control, the mobile data warning, the installed state and the plugin
 * details.
 */
package plugin.contract;

import app.plugin.model.PluginInfo;

import com.qq.reader.core.utils.BaseContract;

public interface PluginView extends BaseContract.BaseView {
    void showStatusText(String text);

    void setLoadingVisible(boolean visible);

    void setContentVisible(boolean visible);

    void setCancelVisible(boolean visible);

    void showMobileDataWarning();

    void showUninstalled();

    void showPluginName(String packageName);

    void showPluginInfo(PluginInfo pluginInfo);

}
