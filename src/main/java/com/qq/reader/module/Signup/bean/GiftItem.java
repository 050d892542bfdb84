/*
 * Plain data holder for one lottery prize. The constants are the mItemId codes that
 * LuckyDrawWindow switches on to pick a cell icon.
 */
package com.qq.reader.module.Signup.bean;

/**
 * 抽奖物品信息
 */
public class GiftItem {
    /**
     * Codes compared with mItemId, not with mId.
     */
    public static final int QCOIN = 1000;
    public static final int BOOK_TICKET = 102;//书券
    public static final int CHAPTER_UNLOCK = 103;//章节解锁卡
    public static final int ENTITY = 1001;//实物
    public static final int GROWTHVAL = 5;
    public static final int MONTH_VIP_CARD = 2;
    public static final int BOOK_FREE = 104; //图书免费阅读

    public int mId;
    /**
     * 奖品名字
     */
    public String mName;
    /**
     * 奖品的指定Id
     */
    public int mItemId;
}
