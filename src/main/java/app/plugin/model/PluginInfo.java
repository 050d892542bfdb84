/*
 * Holds one plugin's server and database fields as a mutable record, with several fields kept
 * under names that differ from what the constructor stores in them. The sixteen-argument
 * constructor copies server values in a fixed order, then derives the transient icon and image
 * cache paths from userId and pluginId through buildImagePath. Identity for equals and hashCode is
 * the pair of pluginId and userId, so two infos with the same pair match whatever their other
 * fields hold. Accessors read and write the fields directly; the position and offset setters
 * return this for chaining.
 */
package app.plugin.model;

import com.qq.reader.common.account.AccountConstant;
import com.qq.reader.pluginmodule.define.PluginConstant;

/**
 * One plugin row of plugin_table_name (see plugin.db.dao.PluginDaoImpl for the column of each
 * field): userId is the plugin id, pluginId the plugin type id, packageName the plugin name,
 * updateTime the byte size, position the download state and loadState the has-update flag.
 */
public class PluginInfo {
    /**
     * Nullable boxed value with no default; nothing in this class sets it besides setOrder.
     */
    public Integer order;
    public String userId = "";
    public String pluginId = "";
    public String packageName = "";
    public String name = "";
    public String description = "";
    public String iconUrl = "";
    public String author = "";
    public String version = "";
    public String status = "";
    public String coinBalance = "";
    /**
     * Defaults to "1", so a freshly built info counts as enabled before any flag is set.
     */
    public String enabledFlag = "1";
    /**
     * Starts at -1 until setUpdateTime stores a value.
     */
    public long updateTime = -1;
    public long position = 0L;
    public long offset = 0L;
    public String title = "";
    public String filePath = "";
    public String signature = "";
    public int mode = 0;
    public int loadState = 0;

    /** type id used by callers that build a bare info for an old plugin (not stored) */
    public transient String targetID = "";
    /**
     * Both image paths stay empty for infos made with the no-argument constructor, since only the
     * full constructor fills them.
     */
    public transient String iconPath = "";
    public transient String imagePath = "";

    public PluginInfo() {
    }

    /**
     * Arguments in the order of the server fields: pid, cid, name, pversion, desc, size, icon, img,
     * free, price, enable, latest version, all versions, type, serial number, has-update.
     */
    public PluginInfo(String id, String typeId, String name, String version, String info, String size,
                      String iconUrl, String imageUrl, String free, String price, String enable,
                      String latestVersion, String allVersion, int upgradeType, String serialNumber, int hasUpdate) {
        // Arguments land in fields by position, not by name: for example the version argument goes
        // to name, size to iconUrl, iconUrl to author and imageUrl to version.
        this.userId = id;
        this.pluginId = typeId;
        this.targetID = typeId;
        this.packageName = name;
        this.name = version;
        this.description = info;
        this.iconUrl = size;
        this.author = iconUrl;
        this.version = imageUrl;
        this.status = free;
        // Goes through the setter so the price suffix is rewritten and an empty price keeps the
        // default empty balance.
        setCoinBalance(price);
        this.enabledFlag = enable;
        this.title = latestVersion;
        this.filePath = allVersion;
        this.mode = upgradeType;
        this.signature = serialNumber;
        this.loadState = hasUpdate;
        // Runs last because buildImagePath reads userId and pluginId, which must already hold the
        // constructor values.
        this.iconPath = buildImagePath("c");
        this.imagePath = buildImagePath("m");
    }

    /**
     * Joins the image base path, userId, an optional underscore-prefixed pluginId, the kind and a
     * ".p" suffix; with userId "7", pluginId "3" and kind "c" the tail is "7_3_c.p", and with an
     * empty or null pluginId it is "7_c.p".
     */
    private String buildImagePath(String kind) {
        StringBuilder sb = new StringBuilder(PluginConstant.PLUGIN_IMAGE_PATH);
        sb.append(userId);
        if (pluginId != null && pluginId.length() > 0) {
            sb.append("_").append(pluginId);
        }
        sb.append("_").append(kind).append(".p");
        return sb.toString();
    }

    /** key of this plugin for the current account, e.g. "12345_12" */
    public String getLoginKey() {
        return AccountConstant.USERUIN + "_" + userId;
    }

    public Integer getOrder() { return order; }
    public void setOrder(Integer order) { this.order = order; }

    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }

    public String getPluginId() { return pluginId; }
    public void setPluginId(String pluginId) { this.pluginId = pluginId; }

    public String getTargetID() { return targetID; }

    public String getPackageName() { return packageName; }
    public void setPackageName(String packageName) { this.packageName = packageName; }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }

    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }

    public String getIconUrl() { return iconUrl; }
    public void setIconUrl(String iconUrl) { this.iconUrl = iconUrl; }

    public String getAuthor() { return author; }
    public void setAuthor(String author) { this.author = author; }

    public String getVersion() { return version; }
    public void setVersion(String version) { this.version = version; }

    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }

    public String getCoinBalance() { return coinBalance; }

    /** empty input is ignored; a trailing "元宝" becomes "书币" */
    public void setCoinBalance(String price) {
        if (price != null && price.length() > 0) {
            if (price.endsWith("元宝")) {
                this.coinBalance = price.substring(0, price.length() - 2) + "书币";
            } else {
                this.coinBalance = price;
            }
        }
    }

    public String getEnabledFlag() { return enabledFlag; }
    public void setEnabledFlag(String enabledFlag) { this.enabledFlag = enabledFlag; }

    /** null or empty counts as enabled, otherwise only "1" */
    public boolean isEnabled() {
        if (enabledFlag == null || enabledFlag.length() == 0) {
            return true;
        }
        return "1".equals(enabledFlag);
    }

    public long getUpdateTime() { return updateTime; }
    public PluginInfo setUpdateTime(long updateTime) { this.updateTime = updateTime; return this; }

    /**
     * The long fields are narrowed to int on read; values stored through the int setters
     * round-trip unchanged.
     */
    public int getPosition() { return (int) position; }
    public PluginInfo setPosition(int position) { this.position = position; return this; }

    public int getOffset() { return (int) offset; }
    public PluginInfo setOffset(int offset) { this.offset = offset; return this; }

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }

    public String getFilePath() { return filePath; }
    public void setFilePath(String filePath) { this.filePath = filePath; }

    public String getSignature() { return signature; }
    public void setSignature(String signature) { this.signature = signature; }

    public int getMode() { return mode; }
    public void setMode(int mode) { this.mode = mode; }

    public int getLoadState() { return loadState; }
    public void setLoadState(int loadState) { this.loadState = loadState; }

    public String getIconPath() { return iconPath; }
    public String getImagePath() { return imagePath; }
    /**
     * Returns the same large-image path as getImagePath.
     */
    public String getMetaFilePath() { return imagePath; }

    /** "0" means free */
    public boolean isFree() {
        return "0".equals(status);
    }

    @Override
    public boolean equals(Object obj) {
        // Objects that are not a PluginInfo are never equal.
        if (obj instanceof PluginInfo) {
            PluginInfo other = (PluginInfo) obj;
            return String.valueOf(pluginId).equals(other.pluginId) && String.valueOf(userId).equals(other.userId);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the same two ids as equals with the usual 31 multiplier, so equal infos give
        // equal hash codes.
        int result = 31 + String.valueOf(pluginId).hashCode();
        return 31 * result + String.valueOf(userId).hashCode();
    }
}
