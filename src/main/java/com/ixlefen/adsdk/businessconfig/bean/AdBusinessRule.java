/*
 * Plain data bean for the ad business rules, with public fields plus getter/setter pairs over
 * them. The fields fall into two groups: chapter-ad settings (book types, silent download,
 * pre-cache count, page, chapter and paragraph spacing) and interstitial-page settings (timings,
 * page and chapter intervals, weekdays, bottom text, image, button animation, Wi-Fi-only flag and
 * per-weekday rules). The class holds no logic, so any defaults or validation are left to the code
 * that fills and reads it.
 */
package com.ixlefen.adsdk.businessconfig.bean;

import com.qq.reader.common.gsonbean.BaseBean;

import java.util.List;

/**
 * Every field is public and also has an accessor, so writes through either path change the same
 * state; no setter validates or clamps its value.
 */
public class AdBusinessRule extends BaseBean
{
    //章节广告
    public int[] bookTypes; //使用此广告书籍的类型
    public int autoDownload;    //静默下载开关
    public int cacheAdCount;    //广告预缓存数
    public int billCount;      //弹框计数器（不是本次操作总积分
    public int chapterPage;    //每几页显示广告
    public int chapterCount;   //每几章显示广告
    public int chapterPageParagraph; //参数 页内植入广告间隔段落数(上下各间隔一段） 0-不显示

    //夹页广告
    public long displayTime;
    /**
     * Stored alongside displayTime with no unit conversion here, so both must use the same time
     * unit as whatever reads them.
     */
    public long disableAdTime;
    public int intervalPage;
    public int intervalChapter;
    public long intervalTime;
    /**
     * Kept separately from weekRules; nothing in this class keeps the two consistent.
     */
    public int[] dayOfWeeks;
    public String text;    //底文
    public String image;
    public int buttonAnimate;
    public boolean wifiOnly;   //只在wifi下显示
    /**
     * Each WeekRule pairs one dayOfWeek with its own text, which can differ from the shared bottom
     * text in text.
     */
    public List<WeekRule> weekRules;   //每星期的规则


    public int getAutoDownload()
    {
        return autoDownload;
    }


    public void setAutoDownload(int autoDownload)
    {
        this.autoDownload = autoDownload;
    }

    public int getBillCount()
    {
        return billCount;
    }

    public void setBillCount(int billCount)
    {
        this.billCount = billCount;
    }

    public int getCacheAdCount()
    {
        return cacheAdCount;
    }

    public void setCacheAdCount(int cacheAdCount)
    {
        this.cacheAdCount = cacheAdCount;
    }

    public int getChapterCount()
    {
        return chapterCount;
    }

    public void setChapterCount(int chapterCount)
    {
        this.chapterCount = chapterCount;
    }

    public int getChapterPage()
    {
        return chapterPage;
    }

    public void setChapterPage(int chapterPage)
    {
        this.chapterPage = chapterPage;
    }

    public int getChapterPageParagraph()
    {
        return chapterPageParagraph;
    }

    public void setChapterPageParagraph(int chapterPageParagraph)
    {
        this.chapterPageParagraph = chapterPageParagraph;
    }

    public long getDisableAdTime()
    {
        return disableAdTime;
    }

    public void setDisableAdTime(long disableAdTime)
    {
        this.disableAdTime = disableAdTime;
    }

    /**
     * Returns the array reference itself, so changing its elements changes this rule.
     */
    public int[] getBookTypes()
    {
        return bookTypes;
    }

    /**
     * Stores the caller's array reference, not a copy, so later edits by the caller show through
     * this bean.
     */
    public void setBookTypes(int[] bookTypes)
    {
        this.bookTypes = bookTypes;
    }

    public int getButtonAnimate()
    {
        return buttonAnimate;
    }

    public void setButtonAnimate(int buttonAnimate)
    {
        this.buttonAnimate = buttonAnimate;
    }

    public int[] getDayOfWeeks()
    {
        return dayOfWeeks;
    }

    public void setDayOfWeeks(int[] dayOfWeeks)
    {
        this.dayOfWeeks = dayOfWeeks;
    }

    public long getDisplayTime()
    {
        return displayTime;
    }

    public void setDisplayTime(long displayTime)
    {
        this.displayTime = displayTime;
    }

    public int getIntervalChapter()
    {
        return intervalChapter;
    }

    public void setIntervalChapter(int intervalChapter)
    {
        this.intervalChapter = intervalChapter;
    }

    public int getIntervalPage()
    {
        return intervalPage;
    }

    public void setIntervalPage(int intervalPage)
    {
        this.intervalPage = intervalPage;
    }

    public long getIntervalTime()
    {
        return intervalTime;
    }

    public void setIntervalTime(long intervalTime)
    {
        this.intervalTime = intervalTime;
    }

    public String getText()
    {
        return text;
    }

    public void setText(String text)
    {
        this.text = text;
    }

    public boolean isWifiOnly()
    {
        return wifiOnly;
    }

    public void setWifiOnly(boolean wifiOnly)
    {
        this.wifiOnly = wifiOnly;
    }

    public List<WeekRule> getWeekRules()
    {
        return weekRules;
    }

    /**
     * The parameter is named dayRules but it is stored straight into weekRules by reference.
     */
    public void setWeekRules(List<WeekRule> dayRules)
    {
        this.weekRules = dayRules;
    }

    public void setImage(String image)
    {
        this.image = image;
    }

    public String getImage()
    {
        return image;
    }
}
