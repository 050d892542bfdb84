/*
 * Collects the string codes that identify each ad position, so code can ask the ad store for one
 * position's ads by a named constant; the pop-up and search-box caches below, for example, look up
 * their lists by the bookstore-channel and search-box codes. Most codes are numeric strings and a
 * few are plain words such as "bookshelf" and "all". Some names share one code, so either name
 * selects the same position. Three fields are not final and get their values in the static block
 * from the build flavor reported by FlavorUtils, so what they hold depends on the build.
 */
package com.qq.reader.adv;

import com.qq.reader.common.utils.FlavorUtils;

/**
 * 广告业务的广告位常量
 *
 */
public class AdvertisementConstants {

    /**
     * Every code is a String rather than a number, so it can go straight to lookups that take a
     * String position, such as getAdvByPostion in the caches below.
     */
    public static final String TYPE_SHOW_ON_RECHARGE_NOTICE = "103462";
    /**
     * 闪屏
     */
    public static final String TYPE_SHOW_ON_SPLASH = "102712";
    /**
     * 详情页,文字
     */
    public static final String TYPE_SHOW_ON_DETAIL_TEXT = "102385";
    /**
     * 详情页,图片
     */
    public static final String TYPE_SHOW_ON_DETAIL_PICTURE = "102181";
    /**
     * 开通会员通知页(充值中心),文字
     */
    public static final String TYPE_SHOW_ON_OPEN_MONTH_NOTICE_TEXT = "102731";

    /**
     * 开通会员通知页,图片
     */
    public static final String TYPE_SHOW_ON_OPEN_MONTH_NOTICE_IMAGE = "102732";

    /**
     * This is a separate code from the open-month-notice text and image codes above, so the three
     * select different positions and cannot stand in for one another.
     */
    public static final String TYPE_SHOW_ON_OPEN_MONTH_NOTICE = "103463";

    /**
     * 发现个人资料页,秀啊活动条
     */
    public static final String TYPE_SHOW_ON_DISCOVERY_MONTHLY_ACT = "102736";
    /**
     * 书城渠道
     */
    public static final String TYPE_SHOW_ON_BOOKSTORE_CHANNEL = "102710";
    /**
     * 书城为您内推
     */
    public static final String TYPE_SHOW_ON_BOOKSTORE_FOR_INTERNALCHANNEL = "102668";
    /**
     * 书架
     */
    public static final String TYPE_SHOW_ON_SHELF = "bookshelf";

    /**
     * This holds the same code as TYPE_SHOW_ON_SHELF_TXT_NET, so a lookup by either name returns
     * the same ads.
     */
    public static final String TYPE_SHOW_ON_BOOKSHELF_TEXT = "103688";

    /**
     * 会员减免弹窗(月度关注和特权)
     */
    public static final String TYPE_SHOW_PROFILE_MONTH_VIP_TEXT = "103767";

    /**
     * 阅读页会员减免弹窗(月度关注和特权)
     */
    public static String TYPE_SHOW_READERPAGE_MONTH_VIP_TEXT;

    /**
     * 会员气泡(阅读页)
     */
    public static final String TYPE_CHAPTER_BATCH_BUY_TIP = "104093";
    /**
     * 我的页底部广告
     */
    public static final String TYPE_SHOW_ON_MYPLACE = "102713";
    /**
     * 搜索页默认页底部广告
     */
    public static final String TYPE_SEARCH_DEFAULT_PAGE_BTM_ADV = "102760";
    /**
     * 搜索框广告
     */
    public static final String TYPE_SHOW_ON_SEARCH_BOX_TEXT = "103122";
    /**
     * 飘红广告位
     */
    public static final String TYPE_SHOW_ON_HOT_SEARCH_RANK = "29122";
    /**
     * 搜索页刷新提示
     */
    public static final String TYPE_SHOW_ON_NOTIFY_NET = "102761";
    /**
     * 搜索页面断网
     */
    public static final String TYPE_SHOW_ON_PAGE_NET = "102711";
    /**
     * 会员中心广告位
     */
    public static final String TYPE_SHOW_ON_MONTH_VIP_TEXT = "103693";

    /**
     * This code has no label here; its value appears in no other constant of this class.
     */
    public static final String TYPE_SHOW_ON_PROFILE_MONTHLY = "102762";
    /**
     * 我的听书广告
     */
    public static final String TYPE_SHOW_LISTENZONE_TIP = "102857";
    /**
     * 书架顶部广告位
     */
    public static String TYPE_SHOW_ON_SHELF_FEEDHEAD;
    /**
     * 书城顶部提示
     */
    public static final String TYPE_SHOW_ON_FEEDHEAD = "103747";
    /**
     * 动态区uIcon
     */
    public static final String TYPE_SHOW_ON_FEEDHEAD_ICON = "103007";
    /**
     * 动态区title
     */
    public static final String TYPE_SHOW_ON_FEEDHEAD_NOTICE = "103164";
    /**
     * 动态区oppo
     */
    public static final String TYPE_SHOW_ON_OPPO_HEYTAP_VIP = "104303";
    /**
     * 动态区vivo
     */
    public static final String TYPE_SHOW_ON_FEEDHEAD_NOTICE_VIVO = "103746";
    /**
     * 动态区通用
     */
    public static final String TYPE_SHOW_ON_FEED_NOTICE = "103461";
    /**
     * 华为surfeed鸿蒙展签
     */
    public static String TYPE_SHOW_ON_WALL_RULES;
    /**
     * 音频分会场广告
     */
    public static final String TYPE_SHOW_ON_CATEGORY_AUDIO_ADV = "104209";

    /**
     * 书籍主题分会场广告
     */
    public static final String TYPE_SHOW_ON_CATEGORY_BOOK_ADV = "104094";

    /**
     * 章节动态自定义图片广告
     */
    public static final String TYPE_SHOW_SPLASH_AD = "103806";

    /**
     * 返现广告
     */
    public static final String TYPE_SHOW_INK_SCREEN = "103914";

    /**
     * 树果
     */
    public static final String TYPE_SHOW_TREE_FRUIT = "103803";

    /**
     * 本地阅读全屏广告位
     */
    public static final String TYPE_SHOW_ON_LOCAL_BOOK_ADV = "103956";

    /**
     * 全屏广告
     */
    public static final String TYPE_SHOW_ON_END_PAGE_ADV = "103956";

    /**
     * 我的页面会员广告
     */
    public static final String TYPE_SHOW_ON_SHELF_TXT_NET = "103688";

    /**
     * 基础组件的空页面错误提示的广告位编码
     */
    public static final String TYPE_SHOW_ALL = "all";

    /**
     * 增加信息页
     */
    public static final String TYPE_SHOW_ON_ACTIVITY_AREA_TEXT = "103095";

    /**
     * 发现页右上角聚合图标
     */
    public static final String TYPE_SHOW_ON_DISCOVERY_ADV_ICON = "103933";

    /**
     * 新h5游戏中心
     */
    public static final String TYPE_SHOW_ON_H5GAME_CENTER_REDTIP = "102764";


    /**
     * 后退书架需要的屏蔽需求，运营位置(自定义阅读列表页底部提示)
     */
    public static final String TYPE_SHOW_BOOKSHELF_BACK_TIP = "102759";

    /**
     * 新h5游戏中心
     */
    public static final String TYPE_SHOW_H5GAME_CENTER = "102763";

    /**
     * 发现页信息流
     */
    public static final String TYPE_SHOW_ON_DISCOVERY_ADV = "103932";

    /**
     * 金币兑换分会场广告
     */
    public static final String TYPE_SHOW_ON_INTEGRAL_ADV = "104054";

    /**
     * 签到分会场广告
     */
    public static final String TYPE_SHOW_ON_SIGN_ADV = "104055";

    /**
     * 优惠墙
     */
    public static final String TYPE_SHOW_ON_WALL_ADV = "104299";

    /**
     * 阅读时长墙
     */
    public static final String TYPE_SHOW_ON_READ_DAY_ADV = "104349";



    static {
        // The static block runs once, when the class is first loaded. The fields it sets are plain
        // statics, so other code could still reassign them afterwards.
        if (FlavorUtils.isVivo()) {
            // Exactly one of these two branches runs, so TYPE_SHOW_ON_SHELF_FEEDHEAD holds one of
            // two codes and is not null once the class has loaded.
            TYPE_SHOW_ON_SHELF_FEEDHEAD = "103766";
        } else {
            TYPE_SHOW_ON_SHELF_FEEDHEAD = "103615";
        }

        // Unlike the shelf check above, this chain has no final else. On any flavor other than
        // these two, TYPE_SHOW_ON_WALL_RULES and TYPE_SHOW_READERPAGE_MONTH_VIP_TEXT stay null,
        // and callers must handle a null position code.
        if (FlavorUtils.isOPPO()) {
            // Each branch sets both fields together, so the two are either both non-null or both
            // null.
            TYPE_SHOW_ON_WALL_RULES = "104300";
            TYPE_SHOW_READERPAGE_MONTH_VIP_TEXT = "103751";
        } else if (FlavorUtils.isHuaWei()) {
            // Because this is an else-if, if both flavor checks were true the earlier branch would
            // win.
            TYPE_SHOW_ON_WALL_RULES = "104186";
            TYPE_SHOW_READERPAGE_MONTH_VIP_TEXT = "103750";
        }
    }


}
