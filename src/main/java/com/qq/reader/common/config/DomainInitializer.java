/*
 * Holds build-specific settings as public mutable fields: service domain names, URL schemes and
 * paths, a storage directory, a broadcast permission and feature switches. Subclasses supply the
 * values by overriding init(), which the constructor calls, and callers then read the fields
 * directly.
 */
package com.qq.reader.common.config;

public abstract class DomainInitializer {
    public DomainInitializer() {
        // init() runs after this class's own field initializers, so it can override defaults such
        // as the null domains and MAINACTIVITY_STYLE 1. It runs before any subclass field
        // initializers, which would then overwrite values init() put into subclass fields.
        init();
    }

    /**
     * Any field init() leaves alone keeps its declared default: null, false, 0, or the explicit
     * values given here.
     */
    public abstract void init();

    public boolean isFeedHeadAdvWithReflection;

    public boolean galdeLixNewUserGiftAuto;

    public boolean readPageShowNewUserGuide;

    /**
     * This is the only switch that defaults to true, so init() has to clear it explicitly to turn
     * it off.
     */
    public boolean isGaldeLixDiscountEnable = true;

    public boolean isCornersCard;

    public boolean isCornersCardTemp305;

    /**
     * It has no initializer, so it stays null unless init() sets it, like the schemes below.
     */
    public String SHARE_ICON_72;
    public boolean showReadPageShowNavigationBarSwitch;
    /**
     * 主页style
     */
    public int MAINACTIVITY_STYLE = 1;
    public String FLAVOR_SHARE2QQAPPID;
    /**
     * 阅读
     */
    public String DOMAINNAME_IYUEDU = null;
    public String DOMAINNAME_ADR = null;
    public String DOMAINNAME_WX = null;
    public String DOMAINNAME_ANDROID_READER = null;
    public String DOMAINNAME_ALLREADER = null;
    public String QULSCHEME;
    public String OtherQULSCHEME;
    public String WXSCHEME0;
    public String WXSCHEME1;
    public String DOMAINNAME_ACTIVE = null;
    /**
     * 3G站
     */
    public String DOMAINNAME_QQREADER_3G = null;
    /**
     * 买书服务
     */
    public String DOMAINNAME_G_BOOK = null;
    public String DOMAINNAME_SUPPORT = null;
    /**
     * 关键词提示
     */
    public String DOMAINNAME_ZXAUTIOCMP = null;
    /**
     * 搜索
     */
    public String DOMAINNAME_ZXSEARCH = null;
    /**
     * 通用
     */
    public String DOMAINNAME_COMMON = null;
    /**
     * 用于获得最近读过的书
     */
    public String DOMAINNAME_RECENT = null;
    /**
     * 已阅读时长统计时间
     */
    public String DOMAINNAME_STATISTIC = null;
    public String DOMAINNAME_COOPERATEEXT = null;
    /**
     * 激活账号
     */
    public String DOMAINNAME_CDKEY_ACTIVE_URL = null;
    /**
     * 包月查询
     */
    public String QQREADER_QUERY_OPEN_VIP_MONTH_PATH = null;
    public String QQREADER_OPEN_VIP_PATH = null;
    /**
     * 用于 vivo 开通 VIP 支付方式. 默认为 null
     */
    public String QQREADER_OPEN_VIP_PATH_VIVO = null;

    public String DOMAINNAME_H5 = null;
    public String CLOUD_NOTE_SERVER_URL = null;
    public String READONLINE_BOOK_URL = null;
    public String READONLINE_MUSIC_URL = null;
    public String DOMAINNAME_INTERESTING_READ = null;
    public String DOMAINNAME_OPENMONTH = null;
    /**
     * 文件路径
     */
    public String SDCARD_DIRECTORY;
    /**
     * 判定书片张数
     */
    public int MIN_COVER_NUM;
    /**
     * VIP开通的基础域名
     */
    public String VIP_OPEN_BASE_URL;
    /**
     * 登录
     */
    public String DOMAINNAME_LOGIN = null;

    /**
     * 插件是否禁用office库版本
     */
    public boolean PLUGIN_DISABLE_OFFICE;

    /**
     * 广播权限
     */
    public String BROADCAST_PERMISSION;
    /**
     * 端上配置
     */
    public String DOMAINNAME_CLOUD_CONFIG_URL = null;
}
