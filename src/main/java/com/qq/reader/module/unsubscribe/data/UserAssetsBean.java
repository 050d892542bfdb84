/*
 * Data holder for the asset summary carried in the user-assets reply. @Keep keeps its members from
 * being removed or renamed during code shrinking.
 */
package com.qq.reader.module.unsubscribe.data;

import androidx.annotation.Keep;

@Keep
public class UserAssetsBean {
    /**
     * 阅读币余额
     */
    public int balance;
    /**
     * 月票数量，必须大于0才会展示入口
     */
    public int bookTicket;
    /**
     * 读过的书（包括电子书和有声书）的总数
     */
    public int totalCount;
    /**
     * vip到期时间
     */
    public String vipDate;
    /**
     * 是否开通vip
     */
    public boolean vipStatus = false;

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public int getBookTicket() {
        return bookTicket;
    }

    public void setBookTicket(int bookTicket) {
        this.bookTicket = bookTicket;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public String getVipDate() {
        return vipDate;
    }

    public void setVipDate(String vipDate) {
        this.vipDate = vipDate;
    }

    public boolean isVipStatus() {
        return vipStatus;
    }

    public void setVipStatus(boolean vipStatus) {
        this.vipStatus = vipStatus;
    }
}
