/*
 * Sorts channel title ids into four grid tabs and holds the adapter and GridView for each tab, so
 * callers can look up both by id through getTabIndex. The static part builds channel lists from
 * the entities returned by WebColumnDatebaseHandle.d().b(false). getChannelsForType filters them
 * by a preference type's id array. applyUserLikeSelection flags as selected the entries that match
 * the stored user preference, then passes the list back to b. setAdapters and setGrids must run
 * first, or the lookups return null.
 */
package app.web.channel.adapter;

import android.content.Context;
import android.widget.GridView;

import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.module.bookstore.qweb.channel.ColumnWebEntity;
import com.qq.reader.module.bookstore.qweb.channel.WebColumnDatebaseHandle;

import java.util.ArrayList;

/**
 * 频道对应的Adapter的管理辅助类
 * 主要管理0，1，2，3对应的频道数据
 */
public class ChannelGridManager {

    //第一个adapter
    public ChannelAdapter firstAdapter;
    //第二个adapter
    public ChannelAdapter secondAdapter;
    //第三个adapter
    public ChannelAdapter thirdAdapter;
    //第四个adapter
    public ChannelAdapter fourthAdapter;

    public GridView firstGrid;
    public GridView secondGrid;
    public GridView thirdGrid;
    public GridView fourthGrid;

    //当前用户选择频道的key
    public static String currentSelKey = "current_sel";

    //用户偏好0对应的频道id
    public static final int[] defaultIds = new int[]{10003, 10004};
    //用户偏好1对应的频道id
    public static final int[] typeOneIds = new int[]{10006, 10007, 10008, 10009, 10010, 10011};
    //用户偏好2对应的频道id
    public static final int[] typeTwoIds = new int[]{10018, 10019, 10020, 10021, 10022};
    //用户偏好3对应的频道id
    public static final int[] typeThreeIds = new int[]{10023, 10024, 10025, 10026, 10027};

    /**
     * Inclusive upper id bound of each tab, in ascending order. getTabIndex returns the first
     * bound not below the id, so 10004 maps to tab 0, 10005 to 10017 to tab 1, 10018 to 10022 to
     * tab 2, and 10023 to 10027 to tab 3.
     */
    public final int[] titleIdBounds = new int[]{10004, 10017, 10022, 10027};


    public void setAdapters(ChannelAdapter firstAdapter, ChannelAdapter secondAdapter, ChannelAdapter thirdAdapter, ChannelAdapter fourthAdapter) {
        this.firstAdapter = firstAdapter;
        this.secondAdapter = secondAdapter;
        this.thirdAdapter = thirdAdapter;
        this.fourthAdapter = fourthAdapter;
    }

    /**
     * 获取id对应的Adapter
     */
    public ChannelAdapter getAdapter(int id) {
        // Any id that getTabIndex rejects, meaning 10003 or lower, or above 10027, falls to
        // default and yields null.
        switch (getTabIndex(id)) {
            case 0:
                return firstAdapter;
            case 1:
                return secondAdapter;
            case 2:
                return thirdAdapter;
            case 3:
                return fourthAdapter;
            default:
                return null;
        }
    }

    public final int getTabIndex(int id) {
        // Ids of 10003 and below belong to no tab. Example trace: 10019 passes the bounds 10004
        // and 10017, stops at 10022 and returns 2.
        if (id <= 10003) {
            return -1;
        }
        for (int i = 0; i < titleIdBounds.length; i++) {
            if (id <= titleIdBounds[i]) {
                return i;
            }
        }
        // Reached only for ids above the last bound, 10027.
        return -1;
    }

    public GridView getGridView(int id) {
        switch (getTabIndex(id)) {
            case 0:
                return firstGrid;
            case 1:
                return secondGrid;
            case 2:
                return thirdGrid;
            case 3:
                return fourthGrid;
            default:
                return null;
        }
    }

    public void setGrids(GridView gridView1, GridView gridView2, GridView gridView3, GridView gridView4) {
        this.firstGrid = gridView1;
        this.secondGrid = gridView2;
        this.thirdGrid = gridView3;
        this.fourthGrid = gridView4;
    }

    /**
     * 选择Adapter中的默认数据源
     */
    public static int[] getIdsForType(Context context, int type) {
        // Types 0 to 3 map to the four id arrays; any other type yields null, which
        // getChannelsForType turns into a null result.
        switch (type) {
            case 0:
                return defaultIds;
            case 1:
                return typeOneIds;
            case 2:
                return typeTwoIds;
            case 3:
                return typeThreeIds;
            default:
                return null;
        }
    }

    /**
     * 选择Adapter中的默认数据源
     */
    public static int[] getUserLikeIds(Context context) {
        // Same mapping as getIdsForType, but the type comes from CommonConfig.getWebUserLike()
        // instead of an argument.
        switch (CommonConfig.getWebUserLike()) {
            case 0:
                return defaultIds;
            case 1:
                return typeOneIds;
            case 2:
                return typeTwoIds;
            case 3:
                return typeThreeIds;
            default:
                return null;
        }
    }

    public static ArrayList<ColumnWebEntity> getChannelsForType(Context context, int type) {
        int[] idArr = getIdsForType(context, type);
        ArrayList<ColumnWebEntity> channels = new ArrayList<ColumnWebEntity>();
        if (idArr != null) {
            ArrayList<ColumnWebEntity> allEntities  = WebColumnDatebaseHandle.d().b(false);
            if (allEntities != null) {
                for (ColumnWebEntity entity : allEntities) {
                    // Ids 10003 and 10004 are kept for every type, even when the type's array
                    // omits them. Other entries are kept only if their id is in idArr, and the
                    // break stops an entity from being added twice. The result keeps the order of
                    // allEntities; for example, type 2 keeps 10003, 10004 and 10018 to 10022.
                    if (entity.getTitleid() == 10003 || entity.getTitleid() == 10004) {
                        channels.add(entity);
                        continue;
                    }
                    for (int id : idArr) {
                        if (entity.getTitleid() == id) {
                            channels.add(entity);
                            break;
                        }
                    }
                }
                // The list can be empty if no entity matches; it is still returned and not turned
                // into null.
                return channels;
            }
        }
        // Reached when the type has no id array or the entity list is null.
        return null;
    }

    public static void applyUserLikeSelection(Context context) {
        int[] userIds = getUserLikeIds(context);
        if (userIds != null) {
            ArrayList<ColumnWebEntity> allEntities  = WebColumnDatebaseHandle.d().b(false);
            if (allEntities != null) {
                for (ColumnWebEntity entity : allEntities) {
                    // Ids 10003 and 10004 are skipped, so their selected flag is left as it was.
                    if (entity.getTitleid() == 10003) {
                        continue;
                    }else if (entity.getTitleid() == 10004) {
                        continue;
                    }else {
                        for (int id : userIds) {
                            if (entity.getTitleid() == id) {
                                // This only sets flags to 1; entities outside userIds keep
                                // whatever flag they already had.
                                entity.setSelected(1);
                                break;
                            }
                        }
                    }
                }
                // The whole list, unchanged entries included, is passed back to b.
                WebColumnDatebaseHandle.d().b(allEntities);
            }
        }
    }


}
