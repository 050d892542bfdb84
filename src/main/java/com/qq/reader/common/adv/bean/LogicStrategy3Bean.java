/*
 * Holds one strategy record as a tree of mutable data objects. The top-level bean carries ids,
 * update stamps, type lists, one PositionConfigBean and a list of AdConfigBean entries, and each
 * of those nests small leaf objects, most of which hold a single int scheme. No method computes
 * anything: every getter returns its field and every setter overwrites it, with no checks and no
 * copying. Fields are also public, so reading or writing them directly has the same effect as
 * going through the accessors. Nothing fixes a call order, and a fresh instance has null
 * references and zero numbers until something fills it.
 */
package com.qq.reader.common.adv.bean;

import com.qq.reader.common.gsonbean.BaseBean;

import java.util.List;

/**
 * Reaching a nested value means walking positionConfig or adConfig, and either may be null if
 * never set, so callers need a null check at each level.
 */
public class LogicStrategy3Bean extends BaseBean {

    public int bookPositionId;
    public int id;
    /**
     * Null until set, so getPositionConfig().getReadPage().getScheme() throws NullPointerException
     * if either link is missing.
     */
    public PositionConfigBean positionConfig;
    /**
     * Declared long, unlike the int ids, so it can hold values beyond the int limit of 2147483647.
     */
    public long update_time;
    public int update_user;
    /**
     * The list object itself is stored and handed back, so adding to the list returned by
     * getAdConfig changes this bean. An empty list and a null list are both possible and are
     * different states.
     */
    public List<AdConfigBean> adConfig;
    public List<Integer> bookType;
    /**
     * The element type is a wildcard, so callers get elements only as Object and must check or
     * cast them. LogicStrategy4Bean types the same field as List<Integer>.
     */
    public List<?> chapterType;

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
     * Replaces the reference rather than merging into the old list, and passing null clears it.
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
     * Static nested, so it can be created without an outer LogicStrategy3Bean. It groups three
     * optional sub-objects, each null until set.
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
         * Distinct from AdConfigBean.ReadPageBeanX below: this type has fromPage, scheme and
         * paragraph, while that one has scheme and imageUrl.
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
             * A primitive int, so an unset value reads as 0 and cannot be told apart from an
             * explicit 0.
             */
            public int afterMainutes;

            public int getAfterMainutes() {
                return afterMainutes;
            }

            public void setAfterMainutes(int afterMainutes) {
                this.afterMainutes = afterMainutes;
            }
        }

        /**
         * Has the same single-int shape as AdConfigBean.SignBeanX but is a separate type, so an
         * instance of one cannot be assigned where the other is expected.
         */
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
     * One entry of the adConfig list. Each entry may carry any mix of the four sub-objects, with
     * unused ones left null.
     */
    public static class AdConfigBean extends BaseBean {

        public IntegralWallBean integralWall;
        /**
         * position and mode are plain ints whose setters do no range check, so any int, including
         * negatives, is accepted.
         */
        public int position;
        public int mode;
        public ReadPageBeanX readPage;
        public SignBeanX sign;
        public UnLockChapterBean unLockChapter;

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

        public int getMode() {
            return mode;
        }

        public void setMode(int mode) {
            this.mode = mode;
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

        public static class ReadPageBeanX extends BaseBean {

            public int scheme;
            /**
             * A String reference that is null when unset. The setter stores whatever text it is
             * given without validation.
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
             * Reads as 0 when unset, and setNum accepts any int with no bounds check.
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
