/*
 * Message type codes, grouped by base number; for example, the book info codes are 1000000 + 1000
 * + n, which gives 1001001 to 1001003.
 */
package com.qq.reader.audiobook.constant;

public class AudioMsgType {
    /**
     * Evaluates to 21001.
     */
    public final static int MESSAGE_GET_ONLINE_CHAPTER_ERROR = 20000 + 1000 + 1;

    /**
     * Evaluates to 200101.
     */
    public static final int MESSAGE_RECORD_AUDIO_TIME = 200100 + 1;// 有声阅读需要向server发送阅读时长

    public static final int MESSAGE_AUDIO_REQUEST_BOOK_INFO_SUCCESS = 1000000 + 1000 + 1;
    public static final int MESSAGE_AUDIO_REQUEST_BOOK_INFO_FAILED = 1000000 + 1000 + 2;
    public static final int MESSAGE_AUDIO_REQUEST_BUY_INFO = 1000000 + 1000 + 3;// 需要async获取购买信息

    /**
     * The page data codes run from 500000 to 500005, then 500007 for refresh; 500006 is not used
     * here.
     */
    public static final int MESSAGE_PAGE_DATA_CACHE_LOAD_SUCESS = 500000 + 0;//章节信息本地获取成功
    public static final int MESSAGE_PAGE_DATA_NET_LOAD_SUCESS = 500000 + 1;//章节信息网络获取成功
    public static final int MESSAGE_PAGE_DATA_FRAGMENT_LOADING = 500000 + 2;//数据加载转换成样式的过渡界面
    public static final int MESSAGE_PAGE_RELOAD_DATA = 500000 + 3;//重新加载数据
    public static final int MESSAGE_PAGE_DATA_LOAD_FAILED = 500000 + 4;//数据加载失败，显示失败界面
    public static final int MESSAGE_PAGE_DATA_MORE = 500000 + 5;//加载更多数据，界面会加载Progressbar
    public static final int MESSAGE_REFRESH_PAGE = 500000 + 7;//刷新页面数据
    /**
     * Plain literals 1218 and 1219 rather than base-plus-offset sums.
     */
    public final static int MESSAGE_BOOK_PAY_OK = 1218;  //购买成功
    public final static int MESSAGE_BOOK_PAY_FAILED = 1219;//购买失败
    /**
     * Evaluates to 7000002; the coin charge code below evaluates to 400008.
     */
    public final static int MESSAGE_REFREH_LBPAGEFRAGMENT = 7000000 + 2; // 返回本地书页面标签
    public final static int MESSAGE_COIN_CHARGE_SUCCESS = 400000 + 8; // 充值成功
}
