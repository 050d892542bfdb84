/*
 * Process-wide static map from book id to the number of chapters still unbought, filled by
 * GaldeLixManager.initData. getUnBuyCount returns -1 for a book with no entry, and setUnBuyCount
 * replaces any earlier count.
 */
package app.galdelix;

import com.tencent.mars.xlog.Log;

import java.util.HashMap;

public class UnBuyCountCache {

    public static HashMap< Long, Integer> unBuyCounts = new HashMap<Long, Integer>();

    public static boolean hasUnBuyCount(long bid)
    {
        return unBuyCounts.containsKey(bid);
    }

    public static int getUnBuyCount(long bid)
    {
        int count = -1;
        if (hasUnBuyCount(bid))
        {
            count = unBuyCounts.get(bid);
        }
        Log.d("Galdelix","getUnBuyCount bid:"+bid +" count:"+count);
        return count;
    }

    public static void setUnBuyCount(long bid, int count)
    {
        unBuyCounts.put(bid, count);
        Log.d("Galdelix","setUnBuyCount bid:"+bid +" count:"+count);

    }
}
