/*
 * Holds one vote PK topic in public fields named after the JSON keys, with plain getters and
 * nested classes for the options, the official info and the hot comment. Every class here
 * implements Serializable, so the whole object, including its option list, can be written with
 * Java serialisation. For that to succeed, the comment's user type must be serialisable as well.
 * Fields absent from the JSON stay null, false or 0.
 */
package com.qq.reader.module.discovery.data;

import com.qq.reader.common.gsonbean.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A vote PK topic as delivered by the server (parsed by Gson): its id, texts, state (1 running,
 * 2 ended), whether the user voted, the options, the official info and the hot comment.
 */
public class TopicVotePKData extends BaseBean implements Serializable {

    public String voteId;
    public String title;
    public String intro;
    public int status;
    public boolean voted;
    public long beginTime;
    /**
     * Null when the JSON carries no options; callers must check it before iterating.
     */
    public ArrayList<TopVotePkOptionData> optionList;
    public TopVotePkOfficeInfoData officeInfo;
    public TopVotePkHotCommentData hotComment;

    /**
     * One option of the vote.
     */
    public static class TopVotePkOptionData implements Serializable {
        public long optionId;
        public String content;
        public String url;
        public int count;
        /**
         * Taken as given by the server, not computed here from count.
         */
        public float percent;
        /**
         * Set per option from the data; nothing here ties it to the outer voted flag.
         */
        public boolean chose;

        public long getOptionId() {
            return optionId;
        }

        public String getContent() {
            return content;
        }

        public String getUrl() {
            return url;
        }

        public int getCount() {
            return count;
        }

        public float getPercent() {
            return percent;
        }

        public boolean isChose() {
            return chose;
        }
    }

    /**
     * The official account that published the vote.
     */
    public static class TopVotePkOfficeInfoData implements Serializable {
        public String icon;
        public String title;
        public String intro;
        public String publishTime;

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }

        public String getIntro() {
            return intro;
        }

        public String getPublishTime() {
            return publishTime;
        }
    }

    /**
     * The hot comment shown under the vote.
     */
    public static class TopVotePkHotCommentData implements Serializable {
        public String content;
        /**
         * Kept as a string, unlike commentNum, so no number parsing happens here.
         */
        public String agree;
        public int commentNum;
        /**
         * Part of the serialised graph, so its type must be serialisable too.
         */
        public TopVotePkCommentUserData user;

        public String getContent() {
            return content;
        }

        public String getAgree() {
            return agree;
        }

        public int getCommentNum() {
            return commentNum;
        }

        public TopVotePkCommentUserData getUser() {
            return user;
        }
    }

    public String getVoteId() {
        return voteId;
    }

    public String getTitle() {
        return title;
    }

    public String getIntro() {
        return intro;
    }

    public int getStatus() {
        return status;
    }

    public boolean isVoted() {
        return voted;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public ArrayList<TopVotePkOptionData> getOptionList() {
        return optionList;
    }

    public TopVotePkOfficeInfoData getOfficeInfo() {
        return officeInfo;
    }

    public TopVotePkHotCommentData getHotComment() {
        return hotComment;
    }
}
