package com.ixlefen.paylibraryunit.pay;

/**
 * One entry of the pay channel list: channel id (ChannelConstant), shown name and icon, and whether
 * it is the selected one.
 */
public class YWPayChannelItem {
    private int channelId;
    private String channelName;
    private int iconRes;
    private boolean selected;

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
