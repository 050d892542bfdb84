/*
 * Serializable pair of avatar URL and comment text, held in OnlineChapter's hot comment list.
 */
package com.qq.reader.common.mark;

import java.io.Serializable;

/**
 * One hot comment shown under a chapter: the commenter's avatar and the text.
 */
public class OnlineChapterComment implements Serializable {
    /**
     * Fixed version id used when the chapter list holding these comments is serialized.
     */
    private static final long serialVersionUID = 1L;

    private String userHeadIconUrl;
    private String commentText;

    /**
     * Both fields stay null with this constructor until the setters are called.
     */
    public OnlineChapterComment() {
    }

    public OnlineChapterComment(String userHeadIconUrl, String commentText) {
        this.userHeadIconUrl = userHeadIconUrl;
        this.commentText = commentText;
    }

    public String getUserHeadIconUrl() {
        return userHeadIconUrl;
    }

    public void setUserHeadIconUrl(String userHeadIconUrl) {
        this.userHeadIconUrl = userHeadIconUrl;
    }

    public String getCommentText() {
        return commentText;
    }

    public void setCommentText(String commentText) {
        this.commentText = commentText;
    }
}
