package com.qq.reader.plugin.skin;

import com.qq.reader.pluginmodule.skin.bean.SkinPluginData;

/**
 * A skin that can be applied: its plugin data and id ("2017" is the system skin).
 */
public class SkinTheme {
    private final SkinPluginData skinData;

    public SkinTheme(SkinPluginData skinData) {
        this.skinData = skinData;
    }

    public SkinPluginData getSkinData() {
        return skinData;
    }

    public String getSkinId() {
        return skinData == null ? null : skinData.getId();
    }
}
