package app.reader.common.module.skin;

/**
 * Entry to the skin manager of the plugin module.
 */
public final class SkinManager {
    private SkinManager() {
    }

    public static com.qq.reader.pluginmodule.skin.SkinManager getInstance() {
        return com.qq.reader.pluginmodule.skin.SkinManager.getInstance();
    }
}
