/*
 * Groups the detail of one vote/PK topic: the topic record in data, a hot comment list, and all
 * comments with a total count inside a nested holder. Every part is a public field with plain
 * accessors, and any of them is null until set.
 */
package com.qq.reader.module.discovery.data;

import com.qq.reader.common.gsonbean.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;

public class TopicVotePkDetailData extends BaseBean implements Serializable {
    public TopicVotePkAllCommentData all;
    public TopicVotePKData data;
    /**
     * Separate from all.comment, so the same comment may appear in both lists.
     */
    public ArrayList<TopicVotePkCommentData> hot;

    /**
     * Static, so it can be built and serialized without an enclosing detail object.
     */
    public static class TopicVotePkAllCommentData implements Serializable {
        public ArrayList<TopicVotePkCommentData> comment;
        /**
         * Set independently of the comment list, so it may differ from comment.size(), for example
         * when the list holds only one page of comments.
         */
        public int count;

        public ArrayList<TopicVotePkCommentData> getComment() {
            return this.comment;
        }

        public int getCount() {
            return this.count;
        }

        public void setComment(ArrayList<TopicVotePkCommentData> comment) {
            this.comment = comment;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }

    public TopicVotePkAllCommentData getAll() {
        return this.all;
    }

    public TopicVotePKData getData() {
        return this.data;
    }

    public ArrayList<TopicVotePkCommentData> getHot() {
        return this.hot;
    }

    public void setAll(TopicVotePkAllCommentData all) {
        this.all = all;
    }

    public void setData(TopicVotePKData data) {
        this.data = data;
    }

    public void setHot(ArrayList<TopicVotePkCommentData> hot) {
        this.hot = hot;
    }
}
