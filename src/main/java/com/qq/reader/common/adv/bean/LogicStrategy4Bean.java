/*
 * Models one strategy record as nested mutable data objects. It has the same members as
 * LogicStrategy3Bean, but with its own nested types and with chapterType typed as List<Integer>.
 * The top bean links to one PositionConfigBean and a list of AdConfigBean entries, and most leaves
 * wrap one int. Every accessor only returns or replaces its field, and all fields are public too,
 * so direct field access and accessor calls act on the same state. No call order is enforced, and
 * unset parts stay null or 0.
 */
package com.qq.reader.common.adv.bean;

import com.qq.reader.common.gsonbean.BaseBean;

import java.util.List;

/**
 * The nested types here are separate classes from the like-named ones in LogicStrategy3Bean, so
 * objects cannot move between the two trees except by copying field by field.
 */
public class LogicStrategy4Bean extends BaseBean {

    public int id;
    public int bookPositionId;
    /**
     * Null on a fresh instance. Any walk into readPage, openScreen or sign must test this
     * reference first.
     */
    public PositionConfigBean positionConfig;
    public long update_time;
    public int update_user;
    public List<AdConfigBean> adConfig;
    /**
     * Holds boxed Integer values. Duplicates and ordering stay exactly as the list provides them,
     * since nothing here sorts or removes entries.
     */
    public List<Integer> bookType;
    /**
     * Unlike the wildcard list in the sibling beans, the elements are Integer. Reading one into an
     * int auto-unboxes and throws NullPointerException if the list holds a null.
     */
    public List<Integer> chapterType;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getBookPositionId() {
        return bookPositionId;
    }

    public void setBookPositionId(int bookPositionId) {
        this.bookPositionId = bookPositionId;
    }

    public PositionConfigBean getPositionConfig() {
        return positionConfig;
    }

    public void setPositionConfig(PositionConfigBean positionConfig) {
        this.positionConfig = positionConfig;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public int getUpdate_user() {
        return update_user;
    }

    public void setUpdate_user(int update_user) {
        this.update_user = update_user;
    }

    public List<AdConfigBean> getAdConfig() {
        return adConfig;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes the caller makes to that
     * list show up through getAdConfig.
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

    public List<Integer> getChapterType() {
        return chapterType;
    }

    /**
     * Overwrites the previous list outright, and null is accepted and simply stored.
     */
    public void setChapterType(List<Integer> chapterType) {
        this.chapterType = chapterType;
    }

    /**
     * A static nested class whose three sub-objects are independent of one another. Setting one
     * leaves the others untouched and possibly null.
     */
    public static class PositionConfigBean extends BaseBean {

        public ReadPageBean readPage;
        public OpenScreenBean openScreen;
        public SignBean sign;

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

        public SignBean getSign() {
            return sign;
        }

        public void setSign(SignBean sign) {
            this.sign = sign;
        }

        /**
         * fromPage, paragraph and scheme are independent ints, and nothing enforces a relation
         * between them.
         */
        public static class ReadPageBean extends BaseBean {

            public int fromPage;
            public int scheme;
            public int paragraph;

            public int getFromPage() {
                return fromPage;
            }

            public void setFromPage(int fromPage) {
                this.fromPage = fromPage;
            }

            public int getParagraph() {
                return paragraph;
            }

            public void setParagraph(int paragraph) {
                this.paragraph = paragraph;
            }

            public int getScheme() {
                return scheme;
            }

            public void setScheme(int scheme) {
                this.scheme = scheme;
            }
        }

        public static class OpenScreenBean extends BaseBean {

            /**
             * A primitive field, so when nothing assigns it, it reads as 0.
             */
            public int afterMainutes;

            public int getAfterMainutes() {
                return afterMainutes;
            }

            public void setAfterMainutes(int afterMainutes) {
                this.afterMainutes = afterMainutes;
            }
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
    }

    /**
     * Each list element carries its own int mode and int position. No code here compares entries,
     * so two elements with equal position are both kept.
     */
    public static class AdConfigBean extends BaseBean {

        public int mode;
        /**
         * Null until set, so a reader must check it before calling getScheme.
         */
        public IntegralWallBean integralWall;
        public int position;
        public ReadPageBeanX readPage;
        public SignBeanX sign;
        public UnLockChapterBean unLockChapter;

        public int getMode() {
            return mode;
        }

        public void setMode(int mode) {
            this.mode = mode;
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

        public ReadPageBeanX getReadPage() {
            return readPage;
        }

        public void setReadPage(ReadPageBeanX readPage) {
            this.readPage = readPage;
        }

        public SignBeanX getSign() {
            return sign;
        }

        public void setSign(SignBeanX sign) {
            this.sign = sign;
        }

        public UnLockChapterBean getUnLockChapter() {
            return unLockChapter;
        }

        public void setUnLockChapter(UnLockChapterBean unLockChapter) {
            this.unLockChapter = unLockChapter;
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

        /**
         * Pairs an int scheme with a String imageUrl. Either may be set without the other.
         */
        public static class ReadPageBeanX extends BaseBean {

            public int scheme;
            /**
             * Stays null if never assigned. The setter does not check its format.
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

        public static class SignBeanX extends BaseBean {

            public int scheme;

            public int getScheme() {
                return scheme;
            }

            public void setScheme(int scheme) {
                this.scheme = scheme;
            }
        }

        public static class UnLockChapterBean extends BaseBean {

            /**
             * Starts at 0 and accepts any int, including negatives, through setNum.
             */
            public int num;

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }
        }
    }
}
