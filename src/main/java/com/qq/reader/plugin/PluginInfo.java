package com.qq.reader.plugin;

/**
 * Plugin info under the name older screens use; the data and its columns are those of
 * app.plugin.model.PluginInfo.
 */
public class PluginInfo extends app.plugin.model.PluginInfo {

    public PluginInfo() {
        super();
    }

    /** a copy of a stored plugin row */
    public PluginInfo(app.plugin.model.PluginInfo src) {
        super();
        order = src.order;
        userId = src.userId;
        pluginId = src.pluginId;
        packageName = src.packageName;
        name = src.name;
        description = src.description;
        iconUrl = src.iconUrl;
        author = src.author;
        version = src.version;
        status = src.status;
        coinBalance = src.coinBalance;
        enabledFlag = src.enabledFlag;
        updateTime = src.updateTime;
        position = src.position;
        offset = src.offset;
        title = src.title;
        filePath = src.filePath;
        signature = src.signature;
        mode = src.mode;
        loadState = src.loadState;
        targetID = src.targetID;
        iconPath = src.iconPath;
        imagePath = src.imagePath;
    }
}
