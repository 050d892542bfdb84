package skin.model;

import app.plugin.model.PluginInfo;

/**
 * A skin plugin: the plugin info plus the skin colors (up to three hex colors separated by ';').
 * The skin id is the plugin id.
 */
public class PluginItem extends PluginInfo {
    public String skinColors = "";

    public PluginItem() {
        super();
    }

    public PluginItem(String id, String typeId, String name, String version, String info, String size,
                      String iconUrl, String imageUrl, String free, String price, String enable,
                      String latestVersion, String allVersion, int upgradeType, String serialNumber, int hasUpdate) {
        super(id, typeId, name, version, info, size, iconUrl, imageUrl, free, price, enable, latestVersion,
                allVersion, upgradeType, serialNumber, hasUpdate);
    }

    public String getSkinId() {
        return getUserId();
    }

    public String getSkinColors() {
        return skinColors;
    }

    public void setSkinColors(String skinColors) {
        this.skinColors = skinColors;
    }
}
