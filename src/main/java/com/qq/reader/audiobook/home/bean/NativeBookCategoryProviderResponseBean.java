/*
 * Describes the category provider's reply: a code and a message around a Body. The Body holds an
 * expiry time, counts, recommendation entries, topic info, an ad list and the audio category list.
 * Nested static classes describe each part. Only Topicinfo and Element add behaviour, through
 * toString: Topicinfo joins the type strings of its elements.
 */
package com.qq.reader.audiobook.home.bean;

import com.qq.reader.common.gsonbean.BaseBean;
import com.qq.reader.module.bookstore.dataprovider.bean.BaseProviderResponseBean;

import java.util.List;

public class NativeBookCategoryProviderResponseBean extends BaseProviderResponseBean {

    /**
     * code and message sit beside body; nothing in this class checks code before body is read.
     */
    public int code;
    public Body body;
    public String message;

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

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * The accessors return the fields directly, so any list here is null when nothing sets it.
     */
    public static class Body extends BaseBean {
        public long expireTime;
        public Count count;
        public List<Recmd> recmd;

        public Topicinfo topicinfo;
        /**
         * ads2 holds Adv items, and Adv declares no fields of its own.
         */
        public List<Adv> ads2;
        public List<AudioCategory> audioCategoryList;

        public List<AudioCategory> getAudioCategoryList() {
            return audioCategoryList;
        }

        public void setAudioCategoryList(List<AudioCategory> audioCategoryList) {
            this.audioCategoryList = audioCategoryList;
        }

        public Topicinfo getTopicinfo() {
            return topicinfo;
        }

        public void setTopicinfo(Topicinfo topicinfo) {
            this.topicinfo = topicinfo;
        }

        public List<Recmd> getRecmd() {
            return recmd;
        }

        public void setRecmd(List<Recmd> recmd) {
            this.recmd = recmd;
        }

        public long getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(long expireTime) {
            this.expireTime = expireTime;
        }

        public Count getCount() {
            return count;
        }

        public void setCount(Count count) {
            this.count = count;
        }

        public List<Adv> getAds2() {
            return ads2;
        }

        public void setAds2(List<Adv> ads2) {
            this.ads2 = ads2;
        }
    }

    /**
     * Groups three int counters, each reading 0 when never set.
     */
    public static class Count extends BaseBean {
        public int bookCount;
        public int newBookCount;
        public int categoryFlag;
    }

    public static class Adv extends BaseBean {

    }

    /**
     * One recommended entry, with a numeric id held as a long and a qurl link kept as a string.
     */
    public static class Recmd extends BaseBean {
        public String title;
        public String image;
        public String type;
        public long id;
        public String qurl;
    }

    public static class Topicinfo extends BaseBean {
        public List<Element> elements;

        public List<Element> getElements() {
            return elements;
        }

        public void setElements(List<Element> elements) {
            this.elements = elements;
        }

        /**
         * Returns the literal text "null" for a null or empty list. Otherwise it joins each
         * element's toString with no separator. For example, elements typed "a" and "b" give "ab",
         * and an element with a null type adds the text "null".
         */
        @Override
        public String toString() {
            if (elements == null || elements.size() == 0) {
                return "null";
            }
            StringBuffer sb = new StringBuffer();
            for (Element ele : elements) {
                sb.append(ele.toString());
            }
            return sb.toString();
        }
    }

    public static class Element extends BaseBean {
        public String type;

        /**
         * Returns type unchanged, so it is null when never set.
         */
        @Override
        public String toString() {
            return type;
        }
    }

}
