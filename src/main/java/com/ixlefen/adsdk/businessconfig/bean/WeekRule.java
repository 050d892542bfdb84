/*
 * Pairs one day-of-week number with a text string, forming one entry of AdBusinessRule's weekRules
 * list.
 */
package com.ixlefen.adsdk.businessconfig.bean;

import com.qq.reader.common.gsonbean.BaseBean;

public class WeekRule extends BaseBean
{
    public int dayOfWeek;
    public String text;

    public int getDayOfWeek()
    {
        return dayOfWeek;
    }

    public void setDayOfWeek(int dayOfWeek)
    {
        this.dayOfWeek = dayOfWeek;
    }

    public String getText()
    {
        return text;
    }

    public void setText(String text)
    {
        this.text = text;
    }
}
