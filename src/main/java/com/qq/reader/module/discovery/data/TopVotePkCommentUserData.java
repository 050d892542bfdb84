/*
 * Carries the profile of one comment author (icon, nickname, numeric uid, vote tag and tag color)
 * as public fields with accessors; it is Serializable because TopicVotePkCommentData holds it in
 * its user field, and serializing that comment needs this object to serialize too.
 */
package com.qq.reader.module.discovery.data;

import com.qq.reader.common.gsonbean.BaseBean;

import java.io.Serializable;

public class TopVotePkCommentUserData extends BaseBean implements Serializable {
    public String icon;
    public String nickname;
    /**
     * Starts at 0 until set.
     */
    public long uid;
    public String userVoteTag;
    /**
     * Kept as the raw string; nothing here parses or checks it as a color.
     */
    public String voteTagColor;

    public String getIcon() {
        return this.icon;
    }

    public String getNickname() {
        return this.nickname;
    }

    public long getUid() {
        return this.uid;
    }

    public String getUserVoteTag() {
        return this.userVoteTag;
    }

    public String getVoteTagColor() {
        return this.voteTagColor;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setUserVoteTag(String userVoteTag) {
        this.userVoteTag = userVoteTag;
    }

    public void setVoteTagColor(String voteTagColor) {
        this.voteTagColor = voteTagColor;
    }
}
