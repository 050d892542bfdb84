/*
 * Holds a book id string and a boolean private flag, each read and written through its own plain
 * getter and setter.
 */
package com.qq.reader.module.bookstore.qnative.model;

public class BookSercetModel {
    private String mBid;
    private boolean mPrivateProperty;

    public boolean getPrivateProperty() {
        return mPrivateProperty;
    }

    public void setPrivateProperty(boolean privateProperty) {
        mPrivateProperty = privateProperty;
    }

    public String getBid() {
        return mBid;
    }

    public void setBid(String bid) {
        mBid = bid;
    }

}
