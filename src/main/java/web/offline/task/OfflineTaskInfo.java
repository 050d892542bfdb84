/*
 * Mutable holder for one offline task's URL, title and storage path, filled either by the
 * three-argument constructor or by the no-argument constructor plus setters; the fields are also
 * public.
 */
package web.offline.task;

public class OfflineTaskInfo {
    public String url;
    public String title;
    public String path;

    public OfflineTaskInfo() {
    }

    public String getPath() {
        return path;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public OfflineTaskInfo(String url, String title, String path) {
        this.url = url;
        this.title = title;
        this.path = path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
