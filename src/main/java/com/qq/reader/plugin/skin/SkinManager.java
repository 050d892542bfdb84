package com.qq.reader.plugin.skin;

/**
 * Name under which older screens reach the skin manager; the one instance is
 * com.qq.reader.pluginmodule.skin.SkinManager.getInstance().
 */
public class SkinManager extends com.qq.reader.pluginmodule.skin.SkinManager {
    private SkinManager() {
        super();
    }
}
