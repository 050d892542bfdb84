package com.qq.reader.module.bookstore.qweb.channel;

/**
 * A channel (column) of the web book store: its id, its name and whether the user picked it
 * (selected 1) for the channel bar.
 */
public class ColumnWebEntity {

    private int titleid;
    private String titleName;
    private int selected;

    public ColumnWebEntity() {
    }

    public ColumnWebEntity(int titleid, String titleName, int selected) {
        this.titleid = titleid;
        this.titleName = titleName;
        this.selected = selected;
    }

    public int getTitleid() {
        return titleid;
    }

    public void setTitleid(int titleid) {
        this.titleid = titleid;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }
}
