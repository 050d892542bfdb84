/*
 * Groups the view, presenter and model interfaces for a single plugin's download and install
 * screen. The view shows plugin info, install status, loading and empty states, and the uninstall
 * and network prompts. The presenter holds the PluginData and drives download, uninstall and the
 * button state. The model lists plugins, either all of them or filtered by type.
 */
package com.qq.reader.pluginmodule.ui.download;

import com.qq.reader.core.utils.BaseContract;
import com.qq.reader.pluginmodule.download.model.PluginData;

import java.util.List;

/**
 * 类文件描述：PluginContract
 *
 */
public class PluginContract {

    public interface View extends BaseContract.BaseView {

        /**
         * 安装完成
         */
        void installFinish();

        /**
         * 显示插件的信息
         *
         * @param pluginData 插件数据
         */
        void showPluginInfo(PluginData pluginData);

        void showUninstallDialog(final String pluginName);

        void showNetworkPromptDialog();

        void setLoadingVisibility(boolean visibility);

        void setEmptyViewVisibility(boolean visibility);

        void setInstallButtonEnable(boolean isEnable);

        void setInstallStatus(String statusString);
    }

    public interface Presenter extends BaseContract.BasePresenter {

        PluginData getPluginData();

        void initPluginDataByType(String type);

        void refreshButtonStatus();

        void statusProcessor();

        void uninstall();

        void execDownload();

        @Override
        void release();
    }

    /**
     * Package-private, so only classes in this package can implement it or refer to it.
     */
    interface PluginDataModel extends BaseContract.BaseModel {
        List<PluginData> getAllPlugin();

        List<PluginData> getPluginByType(String type);
    }
}
