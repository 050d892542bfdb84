/*
 * Describes one channel tab, with its id, title, type, url, styling, sub-tabs, weight and
 * forced-show time window, and turns arrays of tabs into TabInfo lists for a tabbed pager. Both
 * static converters build one TabInfo per entry in array order. Each gets its own params map
 * holding the tab under CHANNEL_TAB_INFO, plus URL_DATA_EXT when that string is non-empty. The
 * two-argument converter picks the fragment class from the tab type, while the three-argument one
 * uses ReaderMultiTabChannelProviderFragment for every tab.
 */
package com.qq.reader.module.bookstore.dataprovider.bean;

import android.text.TextUtils;

import com.qq.reader.common.gsonbean.BaseBean;
import com.qq.reader.module.bookstore.dataprovider.fragment.ReaderChannelProviderFragment;
import com.qq.reader.module.bookstore.dataprovider.fragment.ReaderChannelWebFragment;
import com.qq.reader.module.bookstore.dataprovider.fragment.ReaderMultiTabChannelProviderFragment;
import com.qq.reader.module.bookstore.dataprovider.fragment.ReaderMultiTabProviderFragment;
import com.qq.reader.module.bookstore.dataprovider.fragment.ReaderRecommendProviderFragment;
import com.qq.reader.module.bookstore.qweb.TabInfo;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChannelTabInfo extends BaseBean {

    public static final String TAG = "ChannelTabInfo";
    /**
     * Map key under which a ChannelTabInfo is passed to fragments, both by the converters here and
     * by ReaderChannelActivity.
     */
    public static final String CHANNEL_TAB_INFO = "channel_tab_info";
    public static final int TAB_TYPE_CHANNEL = 1;
    public static final int TAB_TYPE_H5 = 2;
    public static final int TAB_TYPE_RECOMMEND = 3;
    /**
     * TAB_TYPE_INTEREST and TAB_TYPE_TAG_TWO_PAGE have no case in the type switch, so tabs of type
     * 4 or 100 take the default channel-fragment path.
     */
    public static final int TAB_TYPE_INTEREST = 4;
    public static final int TAB_TYPE_FREE = 5;
    public static final int TAB_TYPE_MULTI = 6;
    public static final int TAB_TYPE_BOY = 7;
    public static final int TAB_TYPE_GIRL = 8;
    public static final int TAB_TYPE_TAG_TWO_PAGE = 100;

    public static final int TAB_ID_RECOMMEND = 2157; //推荐tab的id

    // 频道id
    public int id;
    // 频道标题
    public String title;
    // 频道类型 1=native频道  2=H5类型
    public int type;
    // 频道url地址
    public String url;
    // 对应的书籍id
    public String bookId;
    // 性别
    public int sex;
    // 透明度
    public int transparency;
    // 底部标签的透明度
    public int otherTransparency;
    // 颜色
    public String color;
    // 是否是沉浸式状态栏
    public boolean immersion;
    // 标签图片链接
    public String[] img;
    // 附加信息
    public String extra;
    // 子tab信息
    public ChannelTabInfo[] tabs;
    // 权重
    public int weight;

    public long forceShowBeginTime;

    public long forceShowEndTime;

    /**
     * Defaults to false, and ReaderChannelActivity sets it to true for the tabs it opens.
     */
    public boolean twoPage = false;//标志是否为2级频道

    public boolean select = false;

    /**
     * Always returns a new list and never null. A null or empty array gives an empty list after an
     * error log.
     */
    public static List<TabInfo> convertViewPageTabInfo(ChannelTabInfo[] tabInfos,
                                                       String URL_DATA_EXT) {
        List<TabInfo> tabInfoList = new ArrayList<TabInfo>();
        if (null == tabInfos || tabInfos.length <= 0) {
            Log.e(TAG, "convertViewPageTabInfo: tabInifos 数据为空");
            return tabInfoList;
        }
        ChannelTabInfo info;
        HashMap<String, Object> params;
        //将 channelTabInfo 和 URL_DATA_EXT 传给fragment
        for (int i = 0; i < tabInfos.length; i++) {
            info = tabInfos[i];

            // Each tab gets a fresh map, so fragments never share one params instance.
            params = new HashMap<String, Object>();
            params.put(ChannelTabInfo.CHANNEL_TAB_INFO, info);

            // An empty or null URL_DATA_EXT leaves the key out entirely, rather than storing an
            // empty value.
            if (!TextUtils.isEmpty(URL_DATA_EXT)) {
                params.put("URL_DATA_EXT", URL_DATA_EXT);
            }

            // The type chooses the fragment class. H5 (2) uses the web fragment and MULTI (6) the
            // multi-tab provider, while RECOMMEND (3), FREE (5), BOY (7) and GIRL (8) all use the
            // recommend provider. For example, a tab with type 8 becomes a
            // ReaderRecommendProviderFragment TabInfo.
            switch (info.type) {
                case ChannelTabInfo.TAB_TYPE_H5:
                    tabInfoList.add(
                            new TabInfo(ReaderChannelWebFragment.class, info.url, info.title,
                                    params));
                    break;
                case ChannelTabInfo.TAB_TYPE_MULTI:
                    tabInfoList.add(new TabInfo(ReaderMultiTabProviderFragment.class,
                            info.url, info.title, params));
                    break;
                case ChannelTabInfo.TAB_TYPE_RECOMMEND:
                    tabInfoList.add(new TabInfo(ReaderRecommendProviderFragment.class, info.url,
                            info.title, params));
                    break;
                case ChannelTabInfo.TAB_TYPE_FREE:
                    tabInfoList.add(new TabInfo(ReaderRecommendProviderFragment.class, info.url,
                            info.title, params));
                    break;
                case ChannelTabInfo.TAB_TYPE_BOY:
                case ChannelTabInfo.TAB_TYPE_GIRL:
                    tabInfoList.add(new TabInfo(ReaderRecommendProviderFragment.class, info.url,
                            info.title, params));
                    break;
                case ChannelTabInfo.TAB_TYPE_CHANNEL:
                // CHANNEL (1) and any other value, including 0 when type was never set, fall to
                // ReaderChannelProviderFragment.
                default:
                    tabInfoList.add(new TabInfo(ReaderChannelProviderFragment.class, info.url,
                            info.title, params));
                    break;
            }
        }
        return tabInfoList;
    }

    public String getBookId() {
        return bookId;
    }

    public String getColor() {
        return color;
    }

    public String getExtra() {
        return extra;
    }

    public long getForceShowBeginTime() {
        return forceShowBeginTime;
    }

    public long getForceShowEndTime() {
        return forceShowEndTime;
    }

    public int getId() {
        return id;
    }

    public String[] getImg() {
        return img;
    }

    public int getOtherTransparency() {
        return otherTransparency;
    }

    public int getSex() {
        return sex;
    }

    public ChannelTabInfo[] getTabs() {
        return tabs;
    }

    public String getTitle() {
        return title;
    }

    public int getTransparency() {
        return transparency;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public int getWeight() {
        return weight;
    }

    public boolean isImmersion() {
        return immersion;
    }

    public boolean isSelect() {
        return select;
    }

    public boolean isTwoPage() {
        return twoPage;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setForceShowBeginTime(long forceShowBeginTime) {
        this.forceShowBeginTime = forceShowBeginTime;
    }

    public void setForceShowEndTime(long forceShowEndTime) {
        this.forceShowEndTime = forceShowEndTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImmersion(boolean immersion) {
        this.immersion = immersion;
    }

    public void setOtherTransparency(int otherTransparency) {
        this.otherTransparency = otherTransparency;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setTabs(ChannelTabInfo[] tabs) {
        this.tabs = tabs;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTransparency(int transparency) {
        this.transparency = transparency;
    }

    public void setTwoPage(boolean twoPage) {
        this.twoPage = twoPage;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    /**
     * 所有tab都使用 ReaderMultiTabChannelProviderFragment
     */
    public static List<TabInfo> convertViewPageTabInfo(ChannelTabInfo[] tabInfos,
                                                       String URL_DATA_EXT,
                                                       boolean isHiddenRecommend) {
        // Same empty-input handling and per-tab params as the two-argument converter.
        List<TabInfo> tabInfoList = new ArrayList<TabInfo>();
        if (null == tabInfos || tabInfos.length <= 0) {
            Log.e(TAG, "convertViewPageTabInfo: tabInifos 数据为空");
            return tabInfoList;
        }
        ChannelTabInfo info;
        HashMap<String, Object> params;
        //将 channelTabInfo 和 URL_DATA_EXT 传给fragment
        for (int i = 0; i < tabInfos.length; i++) {
            info = tabInfos[i];

            params = new HashMap<String, Object>();
            params.put(ChannelTabInfo.CHANNEL_TAB_INFO, info);

            if (!TextUtils.isEmpty(URL_DATA_EXT)) {
                params.put("URL_DATA_EXT", URL_DATA_EXT);
            }
            // The tab type is not consulted here, so an H5 tab also becomes a
            // ReaderMultiTabChannelProviderFragment TabInfo.
            tabInfoList.add(new TabInfo(ReaderMultiTabChannelProviderFragment.class,
                    info.url, info.title, params));
        }
        return tabInfoList;
    }
}
