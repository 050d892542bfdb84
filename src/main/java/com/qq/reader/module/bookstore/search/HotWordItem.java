package com.qq.reader.module.bookstore.search;

/**
 * One hot search word of the search page: its name, id, type and the qurl it may open.
 */
public class HotWordItem {
    private String id;
    private String name;
    private String qurl;
    private int type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getQurl() {
        return qurl;
    }

    public void setQurl(String qurl) {
        this.qurl = qurl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
