package com.qq.reader.module.discovery.data;

import com.qq.reader.common.gsonbean.BaseBean;

/**
 * A reader with similar books, from the discovery friend card's userList (Gson bean): who it is, one
 * book in common and how many books are in common.
 */
public class DiscoveryFriendBean extends BaseBean {
    private String uid;
    private String userName;
    private String icon;
    private String bookName;
    private String simbookcount;

    public String getUid() {
        return uid;
    }

    public String getUserName() {
        return userName;
    }

    public String getIcon() {
        return icon;
    }

    public String getBookName() {
        return bookName;
    }

    public String getSimbookcount() {
        return simbookcount;
    }
}
