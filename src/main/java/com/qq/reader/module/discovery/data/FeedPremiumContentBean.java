/*
 * Gson-style bean for the premium-content card: the outer object only exposes the nested
 * ArticleInfo, which is null when the payload has no "articleInfo" object. The fields are private
 * with getters only, so deserialisation is the only thing in this code that sets them. Without
 * renaming annotations, each field name is the JSON key it is read from.
 */
package com.qq.reader.module.discovery.data;

import com.qq.reader.common.gsonbean.BaseBean;

/**
 * Premium-content card of the discovery feed (Gson bean): the article shown and the column's update
 * count and status.
 */
public class FeedPremiumContentBean extends BaseBean {
    private ArticleInfo articleInfo;

    public ArticleInfo getArticleInfo() {
        return articleInfo;
    }

    public static class ArticleInfo extends BaseBean {
        /** 20001 / 20002: the list tab the card opens. */
        private int type;
        private String interestTitle;
        private String title;
        private String intro;
        private String introImg;
        private String publishTime;
        private String articleOuterId;
        private String url;
        /**
         * Left at 0 when the JSON lacks it, the same as for updateStatus and type.
         */
        private int updateCount;
        private int updateStatus;

        public int getType() {
            return type;
        }

        public String getInterestTitle() {
            return interestTitle;
        }

        public String getTitle() {
            return title;
        }

        public String getIntro() {
            return intro;
        }

        public String getIntroImg() {
            return introImg;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public String getArticleOuterId() {
            return articleOuterId;
        }

        public String getUrl() {
            return url;
        }

        public int getUpdateCount() {
            return updateCount;
        }

        public int getUpdateStatus() {
            return updateStatus;
        }
    }
}
