package app.plugin.model;

/**
 * One plugin category row of plugin_type_table_name (see app.plugin.typedb.PluginTypeDaoImpl):
 * progress is _id, totalSize the type id, url the name, savePath the description, fileName the
 * image url and downloaded the on-list flag.
 */
public class PluginDownloadState {
    public static final int SHOW = 1;
    public static final int UNSHOW = 0;

    public Integer progress;
    public int totalSize;
    public String url = "";
    public String savePath = "";
    public String fileName = "";
    public int downloaded;

    public PluginDownloadState(int typeId, String name, String desc, String imgUrl, int onList) {
        this.totalSize = typeId;
        this.url = name;
        this.savePath = desc;
        this.fileName = imgUrl;
        this.downloaded = onList;
    }

    public Integer getProgress() { return progress; }
    public void setProgress(Integer progress) { this.progress = progress; }

    public int getTotalSize() { return totalSize; }
    public void setTotalSize(int totalSize) { this.totalSize = totalSize; }

    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }

    public String getSavePath() { return savePath; }
    public void setSavePath(String savePath) { this.savePath = savePath; }

    public String getFileName() { return fileName; }
    public void setFileName(String fileName) { this.fileName = fileName; }

    public int getDownloaded() { return downloaded; }
    public void setDownloaded(int downloaded) { this.downloaded = downloaded; }
}
