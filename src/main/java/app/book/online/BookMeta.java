/*
 * Mutable holder of a version number and a title with plain accessors. Every on...Changed and
 * on...Updated method has an empty body, so calling one changes no field; among the methods, only
 * setVersion and setTitle update state.
 */
package app.book.online;

public class BookMeta {
    public int version;
    public String title;


    public int getVersion() {
        return version;
    }

    public String getTitle() {
        return title;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setTitle(String title) {
        this.title = title;
    }
    public void onVersionUpdated(int version) {
    }
    public void onTitleUpdated(String title) {
    }
    public void onPageChanged(int mPage) {
    }
    public void onAuthorChanged(String author) {
    }
    public void onNoteChanged(String sb) {
    }

    public void onCountChanged(int chapterCount) {
    }

    public void onDescChanged(String intro) {
    }

    public void onTagChanged(String bidString) {
    }

    public void onUrlChanged(String serverId) {
    }
    public void onExtraChanged(String sb) {
    }
}
