/*
 * Models the category page response: a code, a message and a Body that holds ads, recommendations,
 * audio categories, counts, topic info and an expiry time. getExpireTime lets a positive
 * expireTime in the body override the value inherited from BaseProviderResponseBean. The nested
 * types are plain BaseBean holders with public fields.
 */
package com.qq.reader.module.bookstore.bean;

import com.qq.reader.common.gsonbean.BaseBean;
import com.qq.reader.module.bookstore.dataprovider.bean.BaseProviderResponseBean;

import java.util.List;

public class NativeBookCategoryProviderResponseBean extends BaseProviderResponseBean{

    public int code;

    public String message;

    public Body body;

    public Body getBody() {
        return body;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public long getExpireTime() {
        // For example, a body expireTime of 600 returns 600. A null body, or an expireTime of 0 or
        // below, falls back to super.getExpireTime().
        if (body != null && body.getExpireTime() > 0) {
            return body.getExpireTime();
        } else {
            return super.getExpireTime();
        }
    }

    public static class Body extends BaseBean {

        public List<Adv> ads2;

        public List<Recmd> recmd;

        public List<AudioCategory> audioCategoryList;

        /**
         * Mirrors the count object whose categoryFlag BookStoreZoneActivity reads by hand from raw
         * JSON.
         */
        public Count count;

        public Topicinfo topicinfo;

        public long expireTime;

        public List<Adv> getAds2() {
            return ads2;
        }

        public void setAds2(List<Adv> ads2) {
            this.ads2 = ads2;
        }

        public List<Recmd> getRecmd() {
            return recmd;
        }

        public void setRecmd(List<Recmd> recmd) {
            this.recmd = recmd;
        }

        public List<AudioCategory> getAudioCategoryList() {
            return audioCategoryList;
        }

        public void setAudioCategoryList(List<AudioCategory> audioCategoryList) {
            this.audioCategoryList = audioCategoryList;
        }

        public Count getCount() {
            return count;
        }

        public void setCount(Count count) {
            this.count = count;
        }

        public Topicinfo getTopicinfo() {
            return topicinfo;
        }

        public void setTopicinfo(Topicinfo topicinfo) {
            this.topicinfo = topicinfo;
        }

        public long getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(long expireTime) {
            this.expireTime = expireTime;
        }
    }

    /**
     * Adv declares no fields of its own, so it only has what BaseBean has.
     */
    public static class Adv extends BaseBean {
    }

    public static class Recmd extends BaseBean {
        public long id;
        public String type;
        public String image;
        public String title;
        public String qurl;
    }

    public static class Count extends BaseBean{
        public int categoryFlag;

        public int bookCount;

        public int newBookCount;
    }

    public static class Topicinfo extends BaseBean{

        public List<Element> elements;

        public Topicinfo() {
        }

        public List<Element> getElements() {
            return elements;
        }

        public void setElements(List<Element> elements) {
            this.elements = elements;
        }

        @Override
        public String toString() {
            // A null or empty list gives the literal text null, not an empty string.
            if (elements == null || elements.size() == 0) {
                return "null";
            }

            StringBuffer sb = new StringBuffer();
            // Element strings are joined with no separator. For example, types a and b give ab,
            // and an element whose type is null adds the text null.
            for (Element e : elements) {
                sb.append(e.toString());
            }

            return sb.toString();
        }
    }

    public static class Element extends BaseBean{
        public String type;

        @Override
        public String toString() {
            return  type ;
        }
    }
}
