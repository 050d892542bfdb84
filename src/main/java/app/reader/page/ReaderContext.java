/*
 * Process-wide holder, reached through an eagerly created static instance, for the current page
 * style and file cache; both stay null until set, and init does nothing with its context.
 */
package app.reader.page;

import android.content.Context;

public class ReaderContext {
    /**
     * Public and non-final, so it can be replaced, and getInstance returns whatever it currently
     * holds.
     */
    public static ReaderContext instance = new ReaderContext();

    public PageStyle pageStyle;
    public FileCache fileStore;

    public static ReaderContext getInstance() {
        return instance;
    }

    public void init(Context context) {

    }

    public FileCache getFileStore() {
        return fileStore;
    }

    public void setFileStore(FileCache fileStore) {
        this.fileStore = fileStore;
    }

    public PageStyle getPageStyle() {
        return pageStyle;
    }

    public void setPageStyle(PageStyle pageStyle) {
        this.pageStyle = pageStyle;
    }
}
