/*
 * Holds one comment on a vote/PK topic, including its counters, reply links, timestamps and the
 * author held as a nested TopVotePkCommentUserData, all as public fields with getters and setters.
 * The class runs no logic, so no field constrains another. It is Serializable, so the whole
 * object, with its nested user, can be serialized as one graph.
 */
package com.qq.reader.module.discovery.data;

import com.qq.reader.common.gsonbean.BaseBean;

import java.io.Serializable;

public class TopicVotePkCommentData extends BaseBean implements Serializable {
    /**
     * The agree and disagree counts are independent ints that callers set; nothing here updates
     * one when the other changes.
     */
    public int agree;
    /**
     * Defaults to -1 rather than 0, so an object whose status was never set can be told apart from
     * one set to 0; every other numeric field starts at 0.
     */
    public int agreestatus = -1;
    public long bid;
    /**
     * Comment and reply ids are strings while replyuid and bid are longs, so ids and user numbers
     * are compared with different types.
     */
    public String commentid;
    public String content;
    /**
     * createtime and shortTime are stored separately; nothing in this class derives one from the
     * other, so they stay in step only if callers set both.
     */
    public long createtime;
    public int disagree;
    public int exvoteoptionid;
    public int index;
    public String replyid;
    public String replynickname;
    public String replyreplyid;
    public int replytype;
    /**
     * Starts at 0 when no reply target was set.
     */
    public long replyuid;
    public String shortTime;
    /**
     * Read and written only through getStauts and setStauts, under that spelling.
     */
    public int stauts;
    public int top;
    /**
     * Null until set; getUser then returns null, so readers of the author fields must check it
     * first.
     */
    public TopVotePkCommentUserData user;

    public int getAgree() {
        return this.agree;
    }

    public int getAgreestatus() {
        return this.agreestatus;
    }

    public long getBid() {
        return this.bid;
    }

    public String getCommentid() {
        return this.commentid;
    }

    public String getContent() {
        return this.content;
    }

    public long getCreatetime() {
        return this.createtime;
    }

    public int getDisagree() {
        return this.disagree;
    }

    public int getExvoteoptionid() {
        return this.exvoteoptionid;
    }

    public int getIndex() {
        return this.index;
    }

    public String getReplyid() {
        return this.replyid;
    }

    public String getReplynickname() {
        return this.replynickname;
    }

    public String getReplyreplyid() {
        return this.replyreplyid;
    }

    public int getReplytype() {
        return this.replytype;
    }

    public long getReplyuid() {
        return this.replyuid;
    }

    public String getShortTime() {
        return this.shortTime;
    }

    public int getStauts() {
        return this.stauts;
    }

    public int getTop() {
        return this.top;
    }

    public TopVotePkCommentUserData getUser() {
        return this.user;
    }

    public void setAgree(int agree) {
        this.agree = agree;
    }

    public void setAgreestatus(int agreestatus) {
        this.agreestatus = agreestatus;
    }

    public void setBid(long bid) {
        this.bid = bid;
    }

    public void setCommentid(String commentid) {
        this.commentid = commentid;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }

    public void setDisagree(int disagree) {
        this.disagree = disagree;
    }

    public void setExvoteoptionid(int exvoteoptionid) {
        this.exvoteoptionid = exvoteoptionid;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setReplyid(String replyid) {
        this.replyid = replyid;
    }

    public void setReplynickname(String replynickname) {
        this.replynickname = replynickname;
    }

    public void setReplyreplyid(String replyreplyid) {
        this.replyreplyid = replyreplyid;
    }

    public void setReplytype(int replytype) {
        this.replytype = replytype;
    }

    public void setReplyuid(long replyuid) {
        this.replyuid = replyuid;
    }

    public void setShortTime(String shortTime) {
        this.shortTime = shortTime;
    }

    public void setStauts(int stauts) {
        this.stauts = stauts;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public void setUser(TopVotePkCommentUserData user) {
        this.user = user;
    }
}
