/*
 * Route target that builds request URLs for the new ranking pages. buildUrl joins the rank server
 * base URL, the given path and query parameters chosen by the NEW_RANK_URL_FLAG value in the
 * action's Bundle: the rank list and ten-year review add the preference flag, and the book list
 * adds group, column, page number and a fixed page size. The class also holds process-wide static
 * state and the key and page-name constants used with that Bundle.
 */
package com.qq.reader.module.bookstore.qnative;

import android.os.Bundle;
import android.text.TextUtils;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.module.bookstore.qnative.NativeAction;
import com.tencent.mars.xlog.Log;

/**
 * 新排行榜
 * 在nativeaction 路由的目标
 */
public class NewRankAction extends NativeAction {
    public static final String TAG = "NewRankAction";


    /**
     * A mutable static shared by every instance, starting as "rank_boy"; the constructor never
     * resets it.
     */
    public static String shownPage = "rank_boy";
    //新排行榜 榜单
    public static final String NEW_RANK_URL = "rank";
    //新排行榜 榜单列表
    public static final String NEW_RANK_BOOK_LIST_URL = "rank/book";
    //新排行榜 十年回顾url
    public static final String NEW_RANK_BOOK_TEN_YEAR_URL = "rank/tenYears";
    //获取配置
    public static final String UPDATE_CHECK = "rank/inventoryCheck";


    //url 类型
    public static final String NEW_RANK_URL_FLAG = "NEW_RANK_URL_FLAG";
    //排行榜榜单 页面
    public static final String NEW_RANK_URL_RANK = "rank_list";
    //排行榜榜单 书籍列表页面
    public static final String NEW_RANK_URL_BOOK_LIST = "book_list";
    //排行榜榜单 十年回顾列表页面
    public static final String NEW_RANK_URL_TEN_YEAR = "tenyear_list";

    /**
     * Mutable statics like these are shared across the whole process and keep their values between
     * instances.
     */
    public static int slogonHeight;

    public static int CURRENT_PRE = 1;

    public static boolean showInventory_boy;
    public static boolean showInventory_girl;
    public static boolean isShowInventory_listen;
    public static boolean isShowInventory_publish;

    //排行偏好标识
    public static final String NEW_RANK_FLAG = "NEW_RANK_FLAG";
    /**
     * These preference values are what buildUrl appends as rankPrefer when read under
     * NEW_RANK_FLAG.
     */
    public static final String NEW_RANK_FLAG_BOY = "1";
    public static final String NEW_RANK_FLAG_GIRL = "2";
    public static final String NEW_RANK_FLAG_PUBLISH = "3";
    public static final String NEW_RANK_FALG_LISTEN = "4";
    public static final String NEW_RANK_ACTION_TEN_YEAR = "NEW_RANK_ACTION_TEN_YEAR";//十年回顾榜
    //排行榜 偏好
    public static final String NEW_RANK_ACTION_PREFER = "rankPrefer";
    //分组id
    public static final String NEW_RANK_ACTION_GROUP_ID = "NEW_RANK_ACTION_GROUP_ID";
    //二级分组id
    public static final String NEW_RANK_ACTION_COLUMN_ID = "NEW_RANK_ACTION_COLUMN_ID";
    //页号
    public static final String NEW_RANK_ACTION_PAGENO = "pageNo";
    //分组id
    public static final String NEW_RANK_ACTION_GROUPID = "groupId";
    //二级分组id
    public static final String NEW_RANK_ACTION_COLMNID = "columnId";
    //分页尺寸
    public static final String NEW_RANK_ACTION_PAGESIZE = "pageSize";
    //是否需要批量补货
    public static final String NEW_RANK_FLAG_NEED_MORE_INVENTORY = "NEW_RANK_FLAG_NEED_MORE_INVENTORY";
    // native Activity
    public static final String PAGE_NAME_RANKBOARD_DETAIL = "rankboard_detail";
    // 排行榜库存
    public static final String PAGE_NAME_RANKBOARD_INVENTORY = "rankboard_inventory";
    public static final String PAGE_NAME_RANK_MORE_INVENTORY = "rank_more_inventory";
    public static final String PAGE_NAME_RANK_MORE_INVENTORY_DETAIL = "rank_more_inventory_detail";


    /**
     * The Bundle is read back through mActionParams when buildUrl runs.
     */
    public NewRankAction(Bundle params) {
        super(params);
    }


    @Override
    public String buildUrl(String url) {
        // Every parameter added below starts with "&"; nothing here inserts a "?", so the path
        // must carry any query start.
        StringBuilder surl = new StringBuilder();
        surl.append(ServerUrl.RANK_NEW_SERVER_URL);
        surl.append(url);
        String urlFlag = mActionParams.getString(NEW_RANK_URL_FLAG);
        // A missing or empty flag gives just the base URL plus path, with no parameters.
        if (!TextUtils.isEmpty(urlFlag)) {
            if (urlFlag.equals(NEW_RANK_URL_RANK)) {
                String rankFlag = mActionParams.getString(NEW_RANK_FLAG);
                if (!TextUtils.isEmpty(rankFlag)) {
                    surl.append("&rankPrefer=");
                    surl.append(rankFlag);
                }
            } else if (urlFlag.equals(NEW_RANK_URL_BOOK_LIST)) {
                String groupId = mActionParams.getString(NEW_RANK_ACTION_GROUP_ID);
                if (!TextUtils.isEmpty(groupId)) {
                    surl.append("&groupId=");
                    surl.append(groupId);
                }
                String columnId = mActionParams.getString(NEW_RANK_ACTION_COLUMN_ID);
                if (!TextUtils.isEmpty(columnId)) {
                    surl.append("&columnId=");
                    surl.append(columnId);
                }
                // pageNo defaults to 1 and is left out when 0 or less, while pageSize is always
                // 20. For example, groupId "7", an empty columnId and no pageNo give
                // "&groupId=7&pageNo=1&pageSize=20".
                int pageNo = mActionParams.getInt(NEW_RANK_ACTION_PAGENO, 1);
                if (pageNo > 0) {
                    surl.append("&pageNo=");
                    surl.append(pageNo);
                }
                surl.append("&pageSize=");
                surl.append(20);
            } else if (urlFlag.equals(NEW_RANK_URL_TEN_YEAR)) {
                // The ten-year review takes the same rankPrefer parameter as the rank list.
                String rankFlag = mActionParams.getString(NEW_RANK_FLAG);
                if (!TextUtils.isEmpty(rankFlag)) {
                    surl.append("&rankPrefer=");
                    surl.append(rankFlag);
                }
            }
        }

        String newUrl = surl.toString();
        Log.d(TAG, "url " + newUrl);
        return newUrl;
    }

}
