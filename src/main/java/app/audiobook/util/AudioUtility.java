/*
 * Static helpers for audiobook code on top of CommonUtility. They cover screen size from the
 * application's display metrics, a 500 ms repeat-click guard, chapter list parsing, a book id
 * range test against SwitchConfig values, and resource string lookup.
 */
package app.audiobook.util;

import android.content.Context;
import android.util.DisplayMetrics;

import app.config.switches.SwitchConfig;

import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.core.BaseApplication;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.Collections;

public class AudioUtility extends CommonUtility {
    /**
     * 获得屏幕宽度 <br/>
     *
     * @return int
     */
    public static int getScreenWidth(Context context) {
        // The application context's resources are used, so any Context gives the same metrics.
        return context.getApplicationContext().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm;
        dm = context.getApplicationContext().getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * 控制快速点击
     */
    public static long lastFastClickTime;

    public synchronized static boolean isFastClick() {
        long current = System.currentTimeMillis();
        long interval = current - lastFastClickTime;
        // Example: clicks at t and t+300 make the second return true without moving
        // lastFastClickTime, so the window counts from the last accepted click. A zero or negative
        // interval, from the same millisecond or a clock moved back, counts as a new click. The
        // timestamp is static and shared by all callers.
        if (interval > 0 && interval < 500) {
            return true;
        }
        lastFastClickTime = current;
        return false;
    }

    /**
     * 解析章节号字符串
     *
     * @param sets 章节号，如 723,725,727-731,733
     */
    public static ArrayList<Integer> setReqChapterSeqs(String sets) {
        // Same rules as parseChapterIds: inclusive ranges, range bounds parsed as int, and any bad
        // part returns null.
        ArrayList<Integer> reqSeqSets = new ArrayList<Integer>();
        try {
            if (sets != null && !sets.trim().equals("")) {
                String[] chapSets = sets.split(",");
                if (chapSets.length > 0) {
                    for (String chapId : chapSets) {
                        if (chapId.indexOf("-") > 0) {
                            String[] subSets = chapId.split("\\-");
                            if (subSets.length == 2) {
                                int beginId = Integer.valueOf(subSets[0]);
                                int endId = Integer.valueOf(subSets[1]);
                                for (int i = beginId; i < endId + 1; i++) {
                                    reqSeqSets.add(Integer.valueOf(i));
                                }
                            }
                        } else {
                            // An empty part, as in "1,,2", throws on valueOf("") and the method
                            // returns null. A trailing comma is harmless because split drops
                            // trailing empty strings.
                            reqSeqSets.add(Integer.valueOf(chapId));
                        }
                    }
                }
            }
        } catch (NumberFormatException e) {
            Log.printErrStackTrace("Utility", e, null, null);
            return null;
        }
        Collections.sort(reqSeqSets);
        return reqSeqSets;
    }

    /**
     * 是否是内部书籍
     */
    public static boolean isInnerBook(long bookId) {
        // Ids strictly between warnTraffic and limitTraffic give false. Ids at or beyond either
        // bound give true.
        return bookId <= SwitchConfig.warnTraffic || bookId >= SwitchConfig.limitTraffic;
    }

    public static String getStringById(int id) {
        // Resources.getString throws Resources.NotFoundException for an id with no string.
        return BaseApplication.getInstance().getResources().getString(id);
    }

}
