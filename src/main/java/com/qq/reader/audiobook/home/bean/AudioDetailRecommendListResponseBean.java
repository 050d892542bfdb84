/*
 * Response holder for a recommendation list. A top-level int code sits beside a nested body, which
 * carries a purchase flag, an int status and a list of recommended audio entries. Each entry is a
 * flat record of strings and ints for display. Fields are public and stay null or zero until
 * assigned, and nothing here validates or converts them.
 */
package com.qq.reader.audiobook.home.bean;

import com.qq.reader.common.gsonbean.BaseBean;
import com.qq.reader.module.bookstore.dataprovider.bean.BaseProviderResponseBean;

import java.util.List;

public class AudioDetailRecommendListResponseBean extends BaseProviderResponseBean {
    /**
     * Kept as a raw int that nothing in this class interprets, so callers decide which values
     * count as success.
     */
    public int code;
    /**
     * Null until assigned, so check it before reading any body field.
     */
    public Body body;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Body getBody() {
        return body;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    /**
     * Static nested, so it can be built without an outer instance.
     */
    public static class Body extends BaseBean{
        public boolean isBuyed;
        public int jalteZaStatus;
        /**
         * Null when never set; a null list and an empty list are separate states that callers must
         * both handle.
         */
        public List<AudioRecBean> audioRec;

        /**
         * The getter has a doubled is prefix because the field name itself starts with is.
         */
        public boolean isIsBuyed() {
            return isBuyed;
        }

        public void setIsBuyed(boolean isBuyed) {
            this.isBuyed = isBuyed;
        }

        public int getJalteZaStatus() {
            return jalteZaStatus;
        }

        public void setJalteZaStatus(int jalteZaStatus) {
            this.jalteZaStatus = jalteZaStatus;
        }

        public List<AudioRecBean> getAudioRec() {
            return audioRec;
        }

        public void setAudioRec(List<AudioRecBean> audioRec) {
            this.audioRec = audioRec;
        }
    }

    /**
     * One recommended audio entry; text fields stay null and numbers stay zero until set.
     */
    public static class AudioRecBean extends BaseBean{
        /**
         * Zero both when there are no chapters and when the field was never set.
         */
        public int allAudioChapters;
        public String adid;
        public String title;
        /**
         * Stored as an int rather than a boolean; this class gives its values no meaning.
         */
        public int isRich;
        public String anchorName;
        public String coverUrl;
        /**
         * Kept as text rather than a number, so it must be parsed before any arithmetic.
         */
        public String listenCount;
        public String intro;
        public String subcategoryName;

        public int getAllAudioChapters() {
            return allAudioChapters;
        }

        public void setAllAudioChapters(int allAudioChapters) {
            this.allAudioChapters = allAudioChapters;
        }

        public String getAdid() {
            return adid;
        }

        public void setAdid(String adid) {
            this.adid = adid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getIsRich() {
            return isRich;
        }

        public void setIsRich(int isRich) {
            this.isRich = isRich;
        }

        public String getAnchorName() {
            return anchorName;
        }

        public void setAnchorName(String anchorName) {
            this.anchorName = anchorName;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public String getListenCount() {
            return listenCount;
        }

        public void setListenCount(String listenCount) {
            this.listenCount = listenCount;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getSubcategoryName() {
            return subcategoryName;
        }

        public void setSubcategoryName(String subcategoryName) {
            this.subcategoryName = subcategoryName;
        }
    }
}
