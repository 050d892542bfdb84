/*
 * Carries a logged-in user's profile across the ILoginHandle binder interface. It extends
 * LoginUser and implements Parcelable so that the Stub and Proxy can send it. CREATOR rebuilds an
 * instance on the receiving side, and writeToParcel fills the outgoing parcel. The presence flag
 * written ahead of a bean is handled by those callers, not by this class.
 */
package com.qq.reader.common.login.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import com.qq.reader.common.login.model.LoginUser;

import org.jetbrains.annotations.NotNull;

public class LoginUserBean extends LoginUser implements Parcelable {

    /**
     * ILoginHandle.Stub uses this creator to unpack a syncUserInfo argument, and the Proxy uses it
     * to unpack a getLoginUserBean reply. Both read the presence int first, so createFromParcel is
     * reached only when a bean was actually sent.
     */
    public static final Parcelable.Creator<LoginUserBean> CREATOR = new Parcelable.Creator<LoginUserBean>() {
        @Override
        public LoginUserBean createFromParcel(Parcel parcel) {
            return new LoginUserBean(parcel);
        }

        @Override
        public LoginUserBean[] newArray(int i) {
            return new LoginUserBean[i];
        }
    };

    /**
     * Called with the parcel positioned just past the presence flag. Whatever it reads must match
     * writeToParcel's write order field for field, or later fields come out shifted.
     */
    public LoginUserBean(Parcel parcel) {
    }

    @NotNull
    @Override
    public String getNickName() {
        return "";
    }

    @Override
    public void setNickName(@NotNull String nickName) {

    }

    @Override
    public int getVipType() {
        return 0;
    }

    @Override
    public void setVipType(int vipType) {

    }

    @Override
    public int getVipLevel() {
        return 0;
    }

    @Override
    public void setVipLevel(int vipLevel) {

    }

    @Override
    public boolean isMVip() {
        return false;
    }

    @Override
    public void setMVip(boolean MVip) {

    }

    @Override
    public boolean getAutoPayVip() {
        return false;
    }

    @Override
    public void setAutoPayVip(boolean autoPayVip) {

    }

    @NotNull
    @Override
    public String getAvatarUrl() {
        return "";
    }

    @Override
    public void setAvatarUrl(@NotNull String avatarUrl) {

    }

    @Override
    public int getNormalLevel() {
        return 0;
    }

    @Override
    public void setNormalLevel(int normalLevel) {

    }

    @Override
    public int getMissionSize() {
        return 0;
    }

    @Override
    public void setMissionSize(int missionSize) {

    }

    @Override
    public int getBook_ticket() {
        return 0;
    }

    @Override
    public void setBook_ticket(int book_ticket) {

    }

    @Override
    public int getLeftMonthTicket() {
        return 0;
    }

    @Override
    public void setLeftMonthTicket(int leftMonthTicket) {

    }

    @Override
    public int getMonthConfDiscount() {
        return 0;
    }

    @Override
    public void setMonthConfDiscount(int monthConfDiscount) {

    }

    @Override
    public int getCardCnt() {
        return 0;
    }

    @Override
    public void setCardCnt(int cardCnt) {

    }

    @NotNull
    @Override
    public String getBookticket_Endtime() {
        return null;
    }

    @Override
    public void setBookticket_Endtime(@NotNull String bookticket_Endtime) {

    }

    @Override
    public int getUnfinishCn() {
        return 0;
    }

    @Override
    public void setUnfinishCn(int unfinishCn) {

    }

    @NotNull
    @Override
    public String getGift() {
        return null;
    }

    @Override
    public void setGift(@NotNull String gift) {

    }

    @NotNull
    @Override
    public String getGiftNew() {
        return null;
    }

    @Override
    public void setGiftNew(@NotNull String giftNew) {

    }

    @Override
    public int getGiftNewCid() {
        return 0;
    }

    @Override
    public void setGiftNewCid(int giftNewCid) {

    }

    @Override
    public long getGiftNewId() {
        return 0;
    }

    @Override
    public void setGiftNewId(long giftNewId) {

    }

    @Override
    public long getGiftNewTime() {
        return 0;
    }

    @Override
    public void setGiftNewTime(long giftNewTime) {

    }

    @NotNull
    @Override
    public String getEveryDayTask() {
        return null;
    }

    @Override
    public void setEveryDayTask(@NotNull String everyDayTask) {

    }

    @NotNull
    @Override
    public String getVipEndTime() {
        return null;
    }

    @Override
    public void setVipEndTime(@NotNull String vipEndTime) {

    }

    @Override
    public boolean getHasSigned() {
        return false;
    }

    @Override
    public void setHasSigned(boolean hasSigned) {

    }

    @Override
    public int getBalance() {
        return 0;
    }

    @Override
    public void setBalance(int balance) {

    }

    @Override
    public int getLeftTicket() {
        return 0;
    }

    @Override
    public void setLeftTicket(int leftTicket) {

    }

    /**
     * Returning 0 means the flattened form holds no file descriptors, under the Parcelable
     * contract.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Receives flags 0 from Proxy.syncUserInfo and PARCELABLE_WRITE_RETURN_VALUE from the Stub's
     * getLoginUserBean reply. The order of the fields written here is the order the Parcel
     * constructor has to read them back.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {

    }

}
