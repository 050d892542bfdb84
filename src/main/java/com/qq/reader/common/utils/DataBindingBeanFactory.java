/*
 * Plain holders that layouts read through data binding. Texts sit in public fields that the
 * setters only assign, and visibility flags are private booleans read through the is getters. A
 * caller fills a holder, attaches one of the three listener interfaces and binds it. Nothing here
 * ever calls a listener, so when its methods run depends on the layout. The card and list
 * subclasses add no behaviour, and only ListStyle5 adds a field, so one layout can use the same
 * fields for every card type.
 */
package com.qq.reader.common.utils;

/**
 * The data objects of the shared card, header and list layouts (data binding). Each holds the
 * texts the layout shows, which optional parts are visible, and the click listener.
 */
public class DataBindingBeanFactory {

    /**
     * Three callbacks for separate touch targets of a card: the whole card, its cover image and
     * its button. An implementer must supply all three even when a layout uses only one.
     */
    public interface OnCardClickListener {
        void onCardClick();

        void onCoverClick();

        void onButtonClick();
    }

    /**
     * Single callback for the header's right-side "more" area.
     */
    public interface OnHeaderClickListener {
        void onReferMoreClick();
    }

    /**
     * Single callback for a tap on the row.
     */
    public interface OnListClickListener {
        void onItemClick();
    }

    /**
     * A book card: cover, title, author, intro, two tags, a score and a button.
     */
    public static class BaseCardCoverStyle {
        /**
         * Strings are stored exactly as given, including null. What a layout shows for null is
         * left to the binding.
         */
        public String mTitle;
        public String mAuthor;
        public String mCover;
        public String mContent;
        public String mTag1;
        public String mTag2;
        /**
         * The score is text rather than a number, so any rounding or formatting happens before it
         * is set.
         */
        public String mScore;
        public String mButtonTips;
        /**
         * Null until setOnCardClickListener is called, so a layout that calls it must allow for a
         * missing listener.
         */
        public OnCardClickListener mOnCardClickListener;
        /**
         * All four flags start false, so tags, the image tag and the score stay hidden until a
         * caller turns them on.
         */
        private boolean showTag1;
        private boolean showTag2;
        private boolean showImgTag1;
        private boolean showScoreTag;

        public void setTitle(String title) {
            mTitle = title;
        }

        public void setAuthor(String author) {
            mAuthor = author;
        }

        public void setCover(String cover) {
            mCover = cover;
        }

        public void setContent(String content) {
            mContent = content;
        }

        public void setTag1(String tag1) {
            mTag1 = tag1;
        }

        public void setTag2(String tag2) {
            mTag2 = tag2;
        }

        public void setScore(String score) {
            mScore = score;
        }

        public void setButtonTips(String buttonTips) {
            mButtonTips = buttonTips;
        }

        public void setOnCardClickListener(OnCardClickListener listener) {
            mOnCardClickListener = listener;
        }

        public boolean isShowTag1() {
            return showTag1;
        }

        public void setShowTag1(boolean show) {
            showTag1 = show;
        }

        public boolean isShowTag2() {
            return showTag2;
        }

        public void setShowTag2(boolean show) {
            showTag2 = show;
        }

        public boolean isShowImgTag1() {
            return showImgTag1;
        }

        public void setShowImgTag1(boolean show) {
            showImgTag1 = show;
        }

        public boolean isShowScoreTag() {
            return showScoreTag;
        }

        public void setShowScoreTag(boolean show) {
            showScoreTag = show;
        }
    }

    /** Large cover card. */
    public static class CardLCover extends BaseCardCoverStyle {
    }

    /** One of three large covers in a row. */
    public static class CardLCoverH3 extends BaseCardCoverStyle {
    }

    /** Middle cover card with intro and button. */
    public static class CardMCoverStyle3 extends BaseCardCoverStyle {
    }

    /** Middle cover card with score and button. */
    public static class CardMCoverStyle4 extends BaseCardCoverStyle {
    }

    /** Small cover card. */
    public static class CardSCoverStyle1 extends BaseCardCoverStyle {
    }

    /**
     * A card header: title and an optional "more" text and arrow on the right.
     */
    public static class HeaderStyle1 {
        public String mTitle;
        public String mRightText;
        public OnHeaderClickListener mOnHeaderClickListener;
        /**
         * Unlike the other flags, showHeader starts true, so a header is visible unless hidden on
         * purpose. The right icon and right text start hidden.
         */
        private boolean showHeader = true;
        private boolean showRightIcon;
        private boolean showRightText;

        public void setTitle(String title) {
            mTitle = title;
        }

        public void setRightText(String rightText) {
            mRightText = rightText;
        }

        public void setOnHeaderClickListener(OnHeaderClickListener listener) {
            mOnHeaderClickListener = listener;
        }

        public boolean isShowHeader() {
            return showHeader;
        }

        public void setShowHeader(boolean show) {
            showHeader = show;
        }

        public boolean isShowRightIcon() {
            return showRightIcon;
        }

        public void setShowRightIcon(boolean show) {
            showRightIcon = show;
        }

        public boolean isShowRightText() {
            return showRightText;
        }

        public void setShowRightText(boolean show) {
            showRightText = show;
        }
    }

    /**
     * A list row: title and an optional right text, arrow or button.
     */
    public static class ListStyle {
        public String mTitle;
        public String mRightText;
        public OnListClickListener mOnListClickListener;
        /**
         * showList starts true, like showHeader. The three right-side parts start false, and
         * nothing here stops more than one from being turned on at a time.
         */
        private boolean showList = true;
        private boolean showRightButton;
        private boolean showRightIcon;
        private boolean showRightText;

        public void setTitle(String title) {
            mTitle = title;
        }

        public void setRightText(String rightText) {
            mRightText = rightText;
        }

        public void setOnListClickListener(OnListClickListener listener) {
            mOnListClickListener = listener;
        }

        public boolean isShowList() {
            return showList;
        }

        public void setShowList(boolean show) {
            showList = show;
        }

        public boolean isShowRightButton() {
            return showRightButton;
        }

        public void setShowRightButton(boolean show) {
            showRightButton = show;
        }

        public boolean isShowRightIcon() {
            return showRightIcon;
        }

        public void setShowRightIcon(boolean show) {
            showRightIcon = show;
        }

        public boolean isShowRightText() {
            return showRightText;
        }

        public void setShowRightText(boolean show) {
            showRightText = show;
        }
    }

    /**
     * ListStyle1 and ListStyle2 add nothing to ListStyle; they only give each layout its own type.
     */
    public static class ListStyle1 extends ListStyle {
    }

    public static class ListStyle2 extends ListStyle {
    }

    /**
     * The only list type with extra data.
     */
    public static class ListStyle5 extends ListStyle {
        /** The row's second line under the title. */
        public String mContent;
    }
}
