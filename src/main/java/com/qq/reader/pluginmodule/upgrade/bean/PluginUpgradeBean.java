package com.qq.reader.pluginmodule.upgrade.bean;

/**
 * One plugin of the upgrade check answer (parsed by Gson, field names are the JSON keys).
 * type is the upgrade type (PluginUpgradeUtils.UPGRADE_TYPE_*).
 */
public class PluginUpgradeBean {

    private int pid;
    private int cid;
    private String name;
    private String pversion;
    private String desc;
    private String size;
    private String icon;
    private String img;
    private String free;
    private String price;
    private int type;
    private String plugin_latest_version;
    private String plugin_all_version;
    private String pSerialnumber;

    public int getPid() {
        return pid;
    }

    public int getCid() {
        return cid;
    }

    public String getName() {
        return name;
    }

    public String getPversion() {
        return pversion;
    }

    public String getDesc() {
        return desc;
    }

    public String getSize() {
        return size;
    }

    public String getIcon() {
        return icon;
    }

    public String getImg() {
        return img;
    }

    public String getFree() {
        return free;
    }

    public String getPrice() {
        return price;
    }

    public int getType() {
        return type;
    }

    public String getPlugin_latest_version() {
        return plugin_latest_version;
    }

    public String getPlugin_all_version() {
        return plugin_all_version;
    }

    public String getpSerialnumber() {
        return pSerialnumber;
    }
}
