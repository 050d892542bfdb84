/*
 * Defines the pageId strings used to tag statistics events, one public static final String per
 * page, grouped under headings for home tabs, search, book detail, second-level pages, listen-book
 * sections, category pages, reading and imported local books. The values fit the String pageId
 * parameter taken by the ClickEvent and ExposureEvent builders. Because each is a compile-time
 * constant, Java inlines its value into every class that reads it, so a changed value only takes
 * effect in those classes once they are recompiled. Values mix snake_case, hyphens, camelCase and
 * capitals, so each must be reproduced character for character.
 */
package com.qq.reader.common.monitor.v1;

/**
 * 上报pageId
 */

public class PageNames {

    // 首页3个tab
    /**
     * 书架
     */
    public final static String PAGE_BOOK_SHELF = "shelf";

    /**
     * 书城-分类
     */
    public final static String PAGE_BOOK_CLASS = "class";

    // 我的
    public final static String PAGE_BOOK_MINE = "mine";

    // 搜索
    /**
     * 搜索
     */
    public final static String PAGE_SEARCH = "search";

    /**
     * 搜索结果
     */
    public final static String PAGE_SEARCH_RESULT = "search_result";

    /**
     * 联想词
     */
    public final static String PAGE_SEARCH_ASSOCIATE = "search_acl";
    /**
     * 热搜榜
     */
    public final static String PAGE_HOT_SEARCH_RANK = "search_top";

    // 书籍详情页
    /**
     * 书籍详情页-移动端
     */
    public final static String PAGE_DETAIL = "DetailPage";

    /**
     * Shares the DetailPage prefix with PAGE_DETAIL and adds _List, giving DetailPage_List. Its
     * name starts with DETAIL rather than PAGE, so a search over the PAGE_ names of this class
     * skips it. Keep the capital L, because the other detail values differ only by suffix and
     * string matching is case-sensitive.
     */
    public final static String DETAIL_PAGE_LIST = "DetailPage_List";

    /**
     * 书籍详情页-星球app
     */
    public final static String PAGE_DETAIL_READING = "DetailPage_reading";

    /**
     * 书籍详情页-播客app
     */
    public final static String PAGE_DETAIL_LISTEN = "DetailPage_listen ";

    // 发现
    /**
     * 发现页
     */
    public final static String PAGE_DISCOVERY = "discovery";
    // 两级页
    /**
     * 月度VIP
     *
     */
    public final static String PAGE_MONTHLY_VIP = "PayMonth";
    /**
     * 排行版
     */
    public final static String PAGE_RANK_BOY = "rank_boy";
    /**
     * Counterpart of PAGE_RANK_BOY: each ranking value here is rank_ followed by a channel word,
     * so rank_ plus girl gives rank_girl. The free listen-book rankings further down reuse the
     * same shape behind a free_ prefix, as in free_rank_girl.
     */
    public final static String PAGE_RANK_GIRL = "rank_girl";
    /**
     * Publish-channel ranking, built the same way as rank_boy and rank_girl. It lines up with
     * class_publish among the category values, where the same channel word follows class_ instead
     * of rank_.
     */
    public final static String PAGE_RANK_PUBLISH = "rank_publish";
    /**
     * The four channel words boy, girl, publish and listen appear after rank_ here and after
     * class_ in the category group below, so the two groups stay parallel word for word.
     */
    public final static String PAGE_RANK_LISTEN = "rank_listen";

    /**
     * 热门书单
     */
    public final static String PAGE_COLUMN_LIST = "booklist";

    /**
     * 月付听专区页
     */
    public final static String PAGE_MONTH_LISTEN = "month_listen_class";
    /**
     * 书单大厅
     */
    public final static String PAGE_PUBLICATION = "publication_list";
    // 两级页 更多专区
    /**
     * 星球书城-限免男生
     */
    public final static String PAGE_FREE_HOT_BOOK_BOY = "freehot-boy";
    /**
     * 星球书城-限免女生
     */
    public final static String PAGE_FREE_HOT_BOOK_GIRL = "freehot-girl";
    /**
     * 限时限免排行男生
     */
    public final static String PAGE_FREE_NEW_BOOK_BOY = "freenew-boy";
    /**
     * 星球书城-限时限免排行女生
     */
    public final static String PAGE_FREE_NEW_BOOK_GIRL = "freenew-girl";
    /**
     * 影视原著
     */
    public final static String PAGE_MORE_AREA = "moviebook";
    /**
     * Extends the moviebook value of PAGE_MORE_AREA with a _stack suffix, so both values start
     * with moviebook. A prefix match on moviebook would catch both, while an exact match tells
     * them apart.
     */
    public final static String PAGE_MORE_AREA_BOOK_STORE = "moviebook_stack";
    /**
     * 播客 热门书单
     */
    public final static String PAGE_AUDIO_COLUMN_LIST = "Listen_zone_two";
    // 两级页 听书频道右上按钮
    /**
     * 播客
     */
    public final static String PAGE_AUDIO_HOME = "Listen_zone";
    /**
     * 播客 浮动窗
     */
    public final static String PAGE_AUDIO_POP = "Listen_zone_pop";
    /**
     * 播放页
     */
    public final static String PAGE_PLAYER_FLOAT_WINDOWS = "listen_sion";

    // 首页左上角tab
    /**
     * 听书--大得字典
     */
    public final static String PAGE_FEATURED = "jingxuan";
    /**
     * 听书--今日热读
     */
    public final static String PAGE_TODAY_FEATURED = "dailyread";

    /**
     * 听书--专属推荐
     */
    public final static String PAGE_EXCLUSIVE_RECOMMEND = "exclusiveromd";

    /**
     * 听书--编辑推荐
     */
    public final static String PAGE_EDITOR_RECOMMEND = "editorrec";
    /**
     * 听书--基因推荐
     */
    public final static String PAGE_GENE_RECOMMEND = "generec";

    /**
     * 听书---听书排行榜页
     */
    public final static String PAGE_RANK_BOY_FREE = "free_rank_boy";
    /**
     * 听书--听书排行榜页--奇幻世界
     */
    public final static String PAGE_RANK_GIRL_FREE = "free_rank_girl";

    // 分类页面
    /**
     * 听书--大得字典--分类男生
     */
    public final static String PAGE_CLASSIFY_BOY = "class_boy";
    /**
     * 听书--大得字典--分类女生
     */
    public final static String PAGE_CLASSIFY_GIRL = "class_girl";
    /**
     * 听书--大得字典--分类经典文库
     */
    public final static String PAGE_CLASSIFY_PUBLISH = "class_publish";
    /**
     * 听书--大得字典--听书分类
     */
    public final static String PAGE_CLASSIFY_LISTEN = "class_listen";

    /**
     * 听书--大得字典--原创文学
     */
    public final static String PAGE_CLASSIFY_ORIGINATE_OPPO = "class-o-literature";

    /**
     * 听书--大得字典--免费经典文库
     */
    public final static String PAGE_CLASSIFY_PUBLISH_OPPO = "class-p-literature";
    /**
     * 听书--大得字典--免费男生分类页
     */
    public final static String PAGE_FREE_CLASSIFY_BOY = "free_class_boy";
    /**
     * 听书--大得字典--免费女生分类页
     */
    public final static String PAGE_FREE_CLASSIFY_GIRL = "free_class_girl";
    /**
     * 听书--大得字典--免费文库分类页
     */
    public final static String PAGE_FREE_CLASSIFY_PUBLISH = "free_class_publish";

    /**
     * 听书--大得字典--原创文学分类页
     */
    public final static String PAGE_CLASSIFY_AUDIO = "class_audio";

    /**
     * 作家作品列表页
     */
    public final static String PAGE_AUTHOR_CATEGORY_BOOKS = "authorCatBooks";

    /**
     * 作者主页
     */
    public final static String PAGE_AUTHOR = "author";
    /**
     * 二级页通用
     */
    public final static String PAGE_SECOND = "page_second";
    /**
     * 翻译上报
     */
    public final static String PAGE_SECOND_100 = "page_second_100";
    // 阅读页
    /**
     * 阅读页正文
     */
    public final static String PAGE_READING = "reading";
    /**
     * 阅读页正文付费
     */
    public final static String PAGE_READING_PAY = "reading_pay";
    /**
     * 读者结束页
     */
    public final static String PAGE_READEREND = "readEnd";
    /**
     * 阅读页--仅用于听书Lite阅读页进入购买听书弹窗
     */
    public final static String PAGE_BUY_DIALOG = "buydialog";

    /**
     * 阅读页签到弹窗
     */
    public final static String PAGE_SIGN_DIALOG = "signdialog";
    /**
     * 今日限购
     */
    public final static String PAGE_LIMIT_BUY_TWO_LEVEL_TODY = "limitbuytoday";
    /**
     * 明日预告
     */
    public final static String PAGE_LIMIT_BUY_TWO_LEVEL_TOMORROW = "limitbuytomorrow";
    /**
     * 听书--精品内容
     */
    public final static String PAGE_PREMIUM_CONTENT = "zhuanlan";
    /**
     * Sub-page of the premium content section, named in the generic page_second family beside
     * PAGE_SECOND and PAGE_SECOND_100 rather than after zhuanlan. Its value therefore shares no
     * text with PAGE_PREMIUM_CONTENT and sorts with the other page_second values.
     */
    public final static String PAGE_PREMIUM_CONTENT_SUB = "page_second_4";

    // 读者导入文件
    /**
     * 阅读本地书籍---合法证明页面
     */
    public final static String PAGE_LOCAL_BOOK_MATCH_RESULT= "legal_match";
    /**
     * 阅读页本地书籍匹配前页面
     */
    public final static String PAGE_LOCAL_BOOK_MATCH_REDEPAGE_TEXT= "Import_reading";
    /**
     * 阅读页--正文结束页
     */
    public final static String PAGE_LOCAL_BOOK_MATCH_READER_END_PAGE= "Import_readEnd";
    /**
     * 章节批量下载
     */
    public final static String PAGE_CHAPTER_BAT_DOWNLOAD = "download";
    /**
     * 作家主页
     */
    public final static String PAGE_WRITER_HOME = "writerhomepage";
    /**
     * 编辑列表
     */
    public final static String PAGE_EDITOR_LIST = "editorlist";
    /**
     * 编辑主页
     */
    public final static String PAGE_EDITOR_HOME = "editorhome";

    /**
     * 经典
     */
    public final static String PAGE_CLASSICBOOK="classicbook";

    /**
     * 浏览历史
     */
    public final static String PAGE_BROWSING_HISTORY="browsinghistory";

    /**
     * 书单
     */
    public final static String PAGE_NAME_BOOK_LIST= "booklist";

    /**
     * 热门书
     */
    public final static String PAGE_NAME_POPULAR_LIST= "popularbook";

}
