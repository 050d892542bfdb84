/*
 * Base of every user object: String profile fields start as "" and numeric ones as 0, so a fresh
 * user reads as an empty profile without nulls. Subclasses supply the identity through the
 * abstract getters. The profile values are filled through the setters and read back through the
 * getters. LoginUser overrides the nickname and avatar getters to fall back to stored login
 * values, and NoLoginUser turns that fallback off again.
 */
package com.qq.reader.common.login.model;

/**
 * A reader account: who it is (uin, keys, login type) and the profile values the server returns
 * with the user info (VIP state, tickets, balance, ...).
 */
public abstract class BaseUser {
    /**
     * These defaults let the getters return non-null until a setter is handed null; the setters
     * store any value as given, with no check or trimming.
     */
    protected String mNickName = "";
    protected int mVipType = 0;
    protected int mVipLevel = 0;
    protected boolean mMVip = false;
    protected boolean mAutoPayVip = false;
    protected String mAvatarUrl = "";
    protected int mNormalLevel = 0;
    protected int mMissionSize = 0;
    /**
     * Each counter is an int, so it starts at 0 rather than at an "unknown" marker; a 0 read back
     * cannot tell "not loaded yet" from a real zero.
     */
    protected int mBook_ticket = 0;
    protected int mLeftMonthTicket = 0;
    protected int mMonthConfDiscount = 0;
    protected int mCardCnt = 0;
    protected String mBookticket_Endtime = "";
    protected int mUnfinishCn = 0;
    protected String mGift = "";
    protected String mGiftNew = "";
    protected int mGiftNewCid = 0;
    /**
     * Both of these are long and start at 0L, like the other numeric fields, until a setter is
     * called.
     */
    protected long mGiftNewId = 0L;
    protected long mGiftNewTime = 0L;
    protected String mEveryDayTask = "";
    protected String mVipEndTime = "";
    protected boolean mHasSigned = false;
    /**
     * Stored as an int exactly as set; no unit conversion happens in this class.
     */
    protected int mBalance = 0;
    protected int mLeftTicket = 0;

    /** Account id; empty when nobody is logged in. */
    public abstract String getUin();

    /** Session key of the reading server. */
    public abstract String getYwKey();

    /** Access token of the account SDK. */
    public abstract String getToken();

    /** Open id of the third-party account. */
    public abstract String getOpenId();

    /** Login type; -1 when nobody is logged in. */
    public abstract int getLoginType();

    /**
     * LoginUser overrides this getter and returns the stored login nickname when this field is
     * empty; NoLoginUser overrides it again to return the field as is.
     */
    public String getNickName() {
        return mNickName;
    }

    /**
     * Passing "" or null here does not blank the name shown by a LoginUser: TextUtils.isEmpty is
     * true for both, so its getter falls back to the stored login nickname.
     */
    public void setNickName(String nickName) {
        this.mNickName = nickName;
    }

    public int getVipType() {
        return mVipType;
    }

    public void setVipType(int vipType) {
        this.mVipType = vipType;
    }

    public int getVipLevel() {
        return mVipLevel;
    }

    public void setVipLevel(int vipLevel) {
        this.mVipLevel = vipLevel;
    }

    public boolean isMVip() {
        return mMVip;
    }

    public void setMVip(boolean MVip) {
        this.mMVip = MVip;
    }

    public boolean getAutoPayVip() {
        return mAutoPayVip;
    }

    public void setAutoPayVip(boolean autoPayVip) {
        this.mAutoPayVip = autoPayVip;
    }

    /**
     * As with the nickname, LoginUser replaces an empty value with the stored login avatar, and
     * NoLoginUser returns this field unchanged.
     */
    public String getAvatarUrl() {
        return mAvatarUrl;
    }

    /**
     * An empty or null URL here makes a LoginUser report the stored login avatar instead.
     */
    public void setAvatarUrl(String avatarUrl) {
        this.mAvatarUrl = avatarUrl;
    }

    public int getNormalLevel() {
        return mNormalLevel;
    }

    public void setNormalLevel(int normalLevel) {
        this.mNormalLevel = normalLevel;
    }

    public int getMissionSize() {
        return mMissionSize;
    }

    public void setMissionSize(int missionSize) {
        this.mMissionSize = missionSize;
    }

    public int getBook_ticket() {
        return mBook_ticket;
    }

    public void setBook_ticket(int book_ticket) {
        this.mBook_ticket = book_ticket;
    }

    public int getLeftMonthTicket() {
        return mLeftMonthTicket;
    }

    public void setLeftMonthTicket(int leftMonthTicket) {
        this.mLeftMonthTicket = leftMonthTicket;
    }

    public int getMonthConfDiscount() {
        return mMonthConfDiscount;
    }

    public void setMonthConfDiscount(int monthConfDiscount) {
        this.mMonthConfDiscount = monthConfDiscount;
    }

    public int getCardCnt() {
        return mCardCnt;
    }

    public void setCardCnt(int cardCnt) {
        this.mCardCnt = cardCnt;
    }

    public String getBookticket_Endtime() {
        return mBookticket_Endtime;
    }

    public void setBookticket_Endtime(String bookticket_Endtime) {
        this.mBookticket_Endtime = bookticket_Endtime;
    }

    public int getUnfinishCn() {
        return mUnfinishCn;
    }

    public void setUnfinishCn(int unfinishCn) {
        this.mUnfinishCn = unfinishCn;
    }

    public String getGift() {
        return mGift;
    }

    public void setGift(String gift) {
        this.mGift = gift;
    }

    public String getGiftNew() {
        return mGiftNew;
    }

    public void setGiftNew(String giftNew) {
        this.mGiftNew = giftNew;
    }

    public int getGiftNewCid() {
        return mGiftNewCid;
    }

    public void setGiftNewCid(int giftNewCid) {
        this.mGiftNewCid = giftNewCid;
    }

    public long getGiftNewId() {
        return mGiftNewId;
    }

    public void setGiftNewId(long giftNewId) {
        this.mGiftNewId = giftNewId;
    }

    public long getGiftNewTime() {
        return mGiftNewTime;
    }

    public void setGiftNewTime(long giftNewTime) {
        this.mGiftNewTime = giftNewTime;
    }

    public String getEveryDayTask() {
        return mEveryDayTask;
    }

    public void setEveryDayTask(String everyDayTask) {
        this.mEveryDayTask = everyDayTask;
    }

    public String getVipEndTime() {
        return mVipEndTime;
    }

    public void setVipEndTime(String vipEndTime) {
        this.mVipEndTime = vipEndTime;
    }

    /**
     * Starts false for every new user object.
     */
    public boolean getHasSigned() {
        return mHasSigned;
    }

    public void setHasSigned(boolean hasSigned) {
        this.mHasSigned = hasSigned;
    }

    public int getBalance() {
        return mBalance;
    }

    public void setBalance(int balance) {
        this.mBalance = balance;
    }

    public int getLeftTicket() {
        return mLeftTicket;
    }

    public void setLeftTicket(int leftTicket) {
        this.mLeftTicket = leftTicket;
    }
}
