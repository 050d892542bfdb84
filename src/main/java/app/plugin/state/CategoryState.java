/*
 * Mutable holder that pairs a PluginDownloadState with downloaded and checked flags, both false at
 * first. The fields are public, so they can change without the setters.
 */
package app.plugin.state;

import app.plugin.model.PluginDownloadState;

//分类状态
public class CategoryState {
    public boolean downloaded = false;
    public boolean checked = false;
    /**
     * Null until setCategory is called.
     */
    public PluginDownloadState category;

    public PluginDownloadState getCategory() {
        return category;
    }

    public boolean isDownloaded() {
        return downloaded;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setCategory(PluginDownloadState category) {
        this.category = category;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }
}
