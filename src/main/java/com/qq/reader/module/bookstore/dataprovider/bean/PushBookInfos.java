package com.qq.reader.module.bookstore.dataprovider.bean;

import app.net.http.AppStateManager;

import com.qq.reader.common.gsonbean.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of the push-book dialog request (parsed with Gson): the books the store recommends in its
 * dialog, with the dialog's title and whether the server asks to show it.
 */
public class PushBookInfos extends BaseBean {

    private int code;
    private Body body;

    public int getCode() {
        return code;
    }

    public Body getBody() {
        return body;
    }

    public static class Body extends BaseBean {
        private String title;
        private boolean showDialog = true;
        private List<PushBookItem> books;

        public String getTitle() {
            return title;
        }

        public List<PushBookItem> getBooks() {
            return books == null ? new ArrayList<PushBookItem>() : books;
        }

        public int getBookCount() {
            return books == null ? 0 : books.size();
        }

        /** Whether the dialog is to be shown (the server's flag and at least one book). */
        public boolean showDialog() {
            return showDialog && getBookCount() > 0;
        }

        /** Remembers the dialog as shown: it is not shown again within the interval. */
        public void markShown() {
            AppStateManager.markPushDialogShown();
        }
    }

    /** A pushed book: id, title, author, cover, intro; added tells whether it is on the shelf. */
    public static class PushBook extends BaseBean {
        private String bid;
        private String title;
        private String author;
        private String cover;
        private String intro;
        private transient boolean added;

        public String getBookId() {
            return bid;
        }

        public String getTitle() {
            return title;
        }

        public String getAuthor() {
            return author;
        }

        public String getCover() {
            return cover;
        }

        public String getIntro() {
            return intro;
        }

        public boolean isAdded() {
            return added;
        }

        public void setAdded(boolean added) {
            this.added = added;
        }
    }

    /** A pushed book row of the dynamic tab's dialog. */
    public static class PushBookItem extends PushBook {
        public boolean isInBookshelf() {
            return isAdded();
        }

        public void setInBookshelf(boolean inBookshelf) {
            setAdded(inBookshelf);
        }
    }
}
