/*
 * Models one strategy record as a tree of mutable data objects with the same members as
 * LogicStrategy3Bean, including the wildcard chapterType, but declared in a different order and
 * built from its own nested types. The top bean links one PositionConfigBean and a list of
 * AdConfigBean entries, and most leaf objects wrap a single int scheme. Accessors only return or
 * overwrite fields, and since every field is public, direct access reaches the same state. Nothing
 * sets a required call order, and unset parts remain null or 0.
 */
package com.qq.reader.common.adv.bean;

import com.qq.reader.common.gsonbean.BaseBean;

import java.util.List;

/**
 * Field declaration order differs from the sibling beans but has no effect on how the accessors
 * behave.
 */
public class LogicStrategy5Bean extends BaseBean {

    /**
     * Null until set. Code that reads sign, readPage or openScreen through it must check it first.
     */
    public PositionConfigBean positionConfig;
    public int bookPositionId;
    public int id;
    public int update_user;
    /**
     * A long rather than an int, so values beyond 2147483647 fit without overflow.
     */
    public long update_time;
    public List<AdConfigBean> adConfig;
    public List<Integer> bookType;
    /**
     * The wildcard element type means callers receive elements only as Object and must test their
     * type before using them.
     */
    public List<?> chapterType;

    public PositionConfigBean getPositionConfig() {
        return positionConfig;
    }

    public void setPositionConfig(PositionConfigBean positionConfig) {
        this.positionConfig = positionConfig;
    }

    public int getBookPositionId() {
        return bookPositionId;
    }

    public void setBookPositionId(int bookPositionId) {
        this.bookPositionId = bookPositionId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUpdate_user() {
        return update_user;
    }

    public void setUpdate_user(int update_user) {
        this.update_user = update_user;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public List<AdConfigBean> getAdConfig() {
        return adConfig;
    }

    /**
     * Stores the given list by reference, so the caller and this bean share one list object
     * afterwards.
     */
    public void setAdConfig(List<AdConfigBean> adConfig) {
        this.adConfig = adConfig;
    }

    public List<Integer> getBookType() {
        return bookType;
    }

    public void setBookType(List<Integer> bookType) {
        this.bookType = bookType;
    }

    public List<?> getChapterType() {
        return chapterType;
    }

    public void setChapterType(List<?> chapterType) {
        this.chapterType = chapterType;
    }

    /**
     * Static nested, so it can be built on its own and attached later through setPositionConfig.
     */
    public static class PositionConfigBean extends BaseBean {

        public SignBean sign;
        public ReadPageBean readPage;
        public OpenScreenBean openScreen;

        public SignBean getSign() {
            return sign;
        }

        public void setSign(SignBean sign) {
            this.sign = sign;
        }

        public ReadPageBean getReadPage() {
            return readPage;
        }

        public void setReadPage(ReadPageBean readPage) {
            this.readPage = readPage;
        }

        public OpenScreenBean getOpenScreen() {
            return openScreen;
        }

        public void setOpenScreen(OpenScreenBean openScreen) {
            this.openScreen = openScreen;
        }

        public static class SignBean extends BaseBean {

            public int scheme;

            public int getScheme() {
                return scheme;
            }

            public void setScheme(int scheme) {
                this.scheme = scheme;
            }
        }

        /**
         * fromPage, scheme and paragraph are separate ints, and no code ties their values
         * together.
         */
        public static class ReadPageBean extends BaseBean {

            public int fromPage;
            public int scheme;

            public int getFromPage() {
                return fromPage;
            }

            public void setFromPage(int fromPage) {
                this.fromPage = fromPage;
            }

            /**
             * Declared after the fromPage accessors. Java fields belong to the whole class
             * wherever they appear, so getParagraph and setParagraph still reach it.
             */
            public int paragraph;

            public int getScheme() {
                return scheme;
            }

            public void setScheme(int scheme) {
                this.scheme = scheme;
            }

            public int getParagraph() {
                return paragraph;
            }

            public void setParagraph(int paragraph) {
                this.paragraph = paragraph;
            }
        }

        public static class OpenScreenBean extends BaseBean {

            /**
             * Stays 0 when no value is assigned, and the setter accepts any int.
             */
            public int afterMainutes;

            public int getAfterMainutes() {
                return afterMainutes;
            }

            public void setAfterMainutes(int afterMainutes) {
                this.afterMainutes = afterMainutes;
            }
        }
    }

    /**
     * One element of adConfig. Any of its four object fields may be null, and the two ints default
     * to 0.
     */
    public static class AdConfigBean extends BaseBean {

        /**
         * Null when absent. Reading num through it requires a null check first.
         */
        public UnLockChapterBean unLockChapter;
        public IntegralWallBean integralWall;
        public int position;
        public SignBeanX sign;
        public ReadPageBeanX readPage;
        public int mode;

        public UnLockChapterBean getUnLockChapter() {
            return unLockChapter;
        }

        public void setUnLockChapter(UnLockChapterBean unLockChapter) {
            this.unLockChapter = unLockChapter;
        }

        public IntegralWallBean getIntegralWall() {
            return integralWall;
        }

        public void setIntegralWall(IntegralWallBean integralWall) {
            this.integralWall = integralWall;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public SignBeanX getSign() {
            return sign;
        }

        public void setSign(SignBeanX sign) {
            this.sign = sign;
        }

        public ReadPageBeanX getReadPage() {
            return readPage;
        }

        public void setReadPage(ReadPageBeanX readPage) {
            this.readPage = readPage;
        }

        public int getMode() {
            return mode;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        /**
         * A single int counter holder that defaults to 0, and setNum does no bounds checking.
         */
        public static class UnLockChapterBean extends BaseBean {

            public int num;

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }
        }

        public static class IntegralWallBean extends BaseBean {

            public int scheme;

            public int getScheme() {
                return scheme;
            }

            public void setScheme(int scheme) {
                this.scheme = scheme;
            }
        }

        public static class SignBeanX extends BaseBean {

            public int scheme;

            public int getScheme() {
                return scheme;
            }

            public void setScheme(int scheme) {
                this.scheme = scheme;
            }
        }

        /**
         * Pairs an int scheme with a String imageUrl, and either can be set independently.
         */
        public static class ReadPageBeanX {

            public int scheme;
            /**
             * Null until set. The setter keeps exactly the text it is given.
             */
            public String imageUrl;

            public int getScheme() {
                return scheme;
            }

            public void setScheme(int scheme) {
                this.scheme = scheme;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }
        }
    }
}
