package com.huawei.phoneservice.feedback.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of the feedback list / problem detail query: the user's problems with the service's
 * answers.
 */
public class FeedBackResponse {
    @SerializedName("responseData")
    private List<ProblemEnity> dataList;

    public List<ProblemEnity> getDataList() {
        return dataList;
    }

    public void setDataList(List<ProblemEnity> dataList) {
        this.dataList = dataList;
    }

    /**
     * One submitted problem (or a follow-up of it) and its answer.
     */
    public static class ProblemEnity {
        @SerializedName("problemId")
        private String problemId;
        @SerializedName("parentProblemId")
        private String parentProblemId;
        @SerializedName("problemCatalogCode")
        private String problemCatalogCode;
        @SerializedName("problemDesc")
        private String problemDesc;
        @SerializedName("contact")
        private String contact;
        @SerializedName("createTime")
        private String createTime;
        @SerializedName("answer")
        private String answer;
        @SerializedName("answerTime")
        private String answerTime;
        /** "1" useful, "0" not useful; empty while the answer is not rated. */
        @SerializedName("score")
        private String score;
        @SerializedName("isRead")
        private boolean isRead;
        /** Service request number; set for problems handled as a service order. */
        @SerializedName("srno")
        private String srno;
        /** Picture attached to the answer. */
        @SerializedName("picURL")
        private FeedMedia picURL;
        /** Pictures and videos attached to the problem. */
        @SerializedName("mediaItemList")
        private List<FeedMedia> mediaItemList;

        public String getProblemId() {
            return problemId;
        }

        public void setProblemId(String problemId) {
            this.problemId = problemId;
        }

        public String getParentProblemId() {
            return parentProblemId;
        }

        public String getProblemCatalogCode() {
            return problemCatalogCode;
        }

        public String getProblemDesc() {
            return problemDesc;
        }

        public String getContact() {
            return contact;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getAnswer() {
            return answer;
        }

        public String getAnswerTime() {
            return answerTime;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public boolean getIsRead() {
            return isRead;
        }

        public void setIsRead(boolean isRead) {
            this.isRead = isRead;
        }

        public String getSrno() {
            return srno;
        }

        public FeedMedia getPicURL() {
            return picURL;
        }

        public List<FeedMedia> getMediaItemList() {
            return mediaItemList;
        }
    }
}
