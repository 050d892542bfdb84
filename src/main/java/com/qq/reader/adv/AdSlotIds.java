package com.qq.reader.adv;

/**
 * 广告位id定义
 */
public class AdSlotIds {

    /**
     * 回归计划-回归享5折-活动区（最新3本）广告 id
     */
    public static final String ACTIVITY_AREA_NEWEST = "103090";

    /**
     * 回归计划-回归享5折-活动区广告 id
     */
    public static final String ACTIVITY_AREA_AD = "103095";

    /**
     * 回归计划-回归享5折-活动区（新人）广告 id
     */
    public static final String ACTIVITY_AREA_NEWCOMER = "103091";

    /**
     * 文本月票
     */
    public static final String TYPE_SHOW_ON_MONTH_VIP_TEXT = "103693";

    /**
     * 书架上方Feed广告
     **/
    public static final String TYPE_SHOW_ON_FEEDHEAD = "103747";

    /**
     * 书架上方浮球广告
     **/
    public static final String TYPE_SHOW_ON_FLOATBALL_ADV = "204332";

    /**
     * 书架banner广告
     **/
    public static final String TYPE_SHOW_ON_SHELF_TXT_NET = "103688";

    /**
     * 书架广告
     **/
    public static final String TYPE_SHOW_ON_BOOKSHELF_ADV = "204489";

    /**
     * 书籍详情页广告链接
     */
    public static final String DETAIL_ADLINK_POSITIONID = "204490";

    /*
    === 部分无固定广告位，仅用于埋点统计的点位如下 ===
     */

    /**
     * 部分无固定广告位，仅用于埋点统计的点位
     */
    public static final String ENDPAGE_POS_ID = "29106";

    /**
     * 部分无固定广告位，仅用于埋点统计的点位
     */
    public static final String LOCAL_READER_PAGE_POS_ID = "29107";

    /**
     * 部分无固定广告位，仅用于埋点统计的点位
     */
    public static final String INTEGRAL_POS_ID = "29108";

    /*
    === 广告位类型 ===
     */

    /**
     * 章节购买区间广告位
     */
    public static final String TYPE_CHAPTER_BATCH_BUY_TIP = "104093";


}
