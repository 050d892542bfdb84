/*
 * Extends the empty NativeModel base and stores two strings, a comment id and a comment uid, each
 * set and read only through its own setter and getter.
 */
package com.qq.reader.module.bookstore.qnative.model.bookclub;

import com.qq.reader.module.bookstore.qnative.model.NativeModel;

public class BookClubTopic extends NativeModel {

    private String mCommentId;
    private String mCommentUid;

    public String getCommentId() {
        return mCommentId;
    }

    public void setCommentId(String commentId) {
        mCommentId = commentId;
    }

    public String getCommentUid() {
        return mCommentUid;
    }

    public void setCommentUid(String commentUid) {
        mCommentUid = commentUid;
    }

}
