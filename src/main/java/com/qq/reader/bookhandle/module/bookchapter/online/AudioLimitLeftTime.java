/*
 * Holds the days, hours and minutes left on a limited-time audiobook offer.
 */
package com.qq.reader.bookhandle.module.bookchapter.online;

/**
 * 有声书限时优惠剩余时间：剩余的天、时、分。
 */
public class AudioLimitLeftTime {
    private int day;
    private int hour;
    private int minute;

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    /**
     * True while any time is left.
     */
    public boolean hasTimeLeft() {
        // A single positive unit is enough: 0 days, 0 hours and 1 minute gives true, while all
        // zeros give false.
        return day > 0 || hour > 0 || minute > 0;
    }
}
