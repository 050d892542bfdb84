/*
 * Numeric ids for ad positions, compared with == by AdShowConfig.canCloase and AdStyleType.
 * Several ids share a value, so those comparisons cannot tell such positions apart.
 */
package com.ixlefen.cooperate.adsdk.constant;

/**
 * 广告 位置id
 */
public class AdPosition {
    /**
     * 存在普通推广和二代app下载（倒计时统一在广告层）
     * 此广告位特殊处理 无需广告主动消费点击和展示
     */
    public static final long AD_POSITION_CLASSCIFY_PAGE = 1L;

    /**
     * Ids are not declared in numeric order; they run from 1 to 36, with 31 to 33 unassigned.
     */
    public static final long AD_POSITION_SEARCH_RESULT_PAGE = 2L;
    /**
     * 存在普通推广和二代app下载（倒计时统一在广告层）
     * 此广告位特殊处理 无需广告主动消费点击和展示
     */
    public static final long AD_POSITION_BOOK_DETAIL_PAGE = 3L;

    /**
     * 检索、排行榜页
     */
    public static final long AD_POSITION_SEARCH_PAGE = 11L;

    public static final long AD_POSITION_READ_PAGE_MENU_BAR = 4L;
    /**
     * Declared int unlike its neighbours; it widens to long when compared with a long id.
     */
    public static final int AD_POSITION_READ_PAGE_MENU_BAR_HOR = 5;
    /**
     * Ids 19 to 22 and 26 to 27 are the read page positions that AdShowConfig.canCloase allows to
     * close.
     */
    public static final long AD_POSITION_READ_PAGE_BOTTOM_VER = 19L;
    public static final long AD_POSITION_READ_PAGE_BOTTOM_HOR = 20L;
    /**
     * Same value as AD_POSITION_READ_PAGE_BOTTOM_HOR, so any check for 20 matches both.
     */
    public static final long AD_POSITION_READ_PAGE_END_COMPENSATION_IMG_TEXT = 20L;
    public static final long AD_POSITION_READ_PAGE_INSERT_VER = 21L;
    /**
     * Same value as AD_POSITION_READ_PAGE_INSERT_VER.
     */
    public static final long AD_POSITION_READ_PAGE_END_COMPENSATION_VIDEO = 21L;
    public static final long AD_POSITION_READ_PAGE_INSERT_HOR = 22L;
    public static final long AD_POSITION_SPLASH = 6L;
    public static final long AD_POSITION_TODAY_TASK = 12L;
    /**
     * 惊喜点再奖励、试读结束免广告 插屏广告位
     */
    public static final long AD_POSITION_READ_PAGE_PAY_PRE_UNLOCK = 23L;
    /**
     * Shares 25 with AD_POSITION_READ_PAGE_INSERT_COMPENSATION_VIDEO.
     */
    public static final long AD_POSITION_READ_PAGE_PAY_PRE_CONVERT_MODEL = 25L;
    public static final long AD_POSITION_AWAKE_SPLASH = 7L;
    public static final long AD_POSITION_INTEGRAL_WALL = 10L;
    /**
     * 阅读页文章底部 三图文
     */
    public static final long AD_POSITION_READ_PAGE_PARAGRAPH_VER = 13L;
    /**
     * 阅读页文章底部 左图右文
     */
    public static final long AD_POSITION_READ_PAGE_PARAGRAPH_LANDSCAPE = 14L;
    /**
     * 阅读页img_text id
     */
    public static final long AD_POSITION_READ_PAGE_CHAPTER_FIRST_PARAGRAPH_IMG_TEXT_VER = 15L;
    public static final long AD_POSITION_READ_PAGE_CHAPTER_FIRST_PARAGRAPH_IMG_TEXT_HOR = 16L;
    public static final long AD_POSITION_READ_PAGE_CHAPTER_END_IMG_TEXT_VER = 17L;

    /**
     * 单个字点击弹窗 微信广点通直播解说type = native&&adStyle = 2(广告位A)
     */
    public static final long AD_POSITION_SING_IN_DIALOG_IMG_TEXT = 8L;
    /**
     * 单个字点击弹窗 优量汇自渲染视频激励 gdt SDK渲染广告(gdt视频激励,progress)(广告位B)
     */
    public static final long AD_POSITION_SING_IN_DIALOG_COMPENSATION_VIDEO = 9L;
    public static final long AD_POSITION_READ_PAGE_CHAPTER_FIRST_COMPENSATION_VIDEO = 24L;
    /**
     * 章节末惊喜点3补偿视频广告位
     */
    public static final long AD_POSITION_READ_PAGE_END = 27L;
    public static final long AD_POSITION_READ_PAGE_END_IMG_TEXT_LANDSCAPE = 18L;

    /**
     * 各阅读系统横幅 （含信任标识、免广告）
     */
    public static final long AD_POSITION_READ_PAGE_NOTICE = 26L;

    /**
     * Shares 25 with AD_POSITION_READ_PAGE_PAY_PRE_CONVERT_MODEL.
     */
    public static final long AD_POSITION_READ_PAGE_INSERT_COMPENSATION_VIDEO = 25L;

    /**
     * Shares 27 with AD_POSITION_READ_PAGE_END, so AdShowConfig.canCloase treats both as closable.
     */
    public static final long AD_POSITION_READ_PAGE_NOTICE_HOR = 27L;

    /**
     * 新增商务渠道应用下载广告服务
     */
    public static final long AD_POSITION_APP_DOWNLOAD = 29L;

    /**
     * 下载推广任务
     */
    public static final long AD_POSITION_DOWNLOAD_APP_EARN_COUPON = 30L;

    /**
     * 自创书籍上架-免费期下载完本领取对应时长的免广告时长 激励视频广告位
     */
    public static final long AD_POSITION_FREE_DOWNLOAD_VIDEO = 28L;

    /**
     * 福利子页-激励视频广告位
     */
    public static final long AD_POSITION_WELFARE_SUBPAGE_INCENTIVE_VIDEO = 34L;

    /**
     * 书架弹窗-激励视频广告位
     */
    public static final long AD_POSITION_BOOKSHELF_DIALOG_INCENTIVE_VIDEO = 35L;

    /**
     * 书架书单广告-广告位
     */
    public static final long AD_POSITION_BOOKSHELF_BOOKlIST_ADV = 36L;
}
