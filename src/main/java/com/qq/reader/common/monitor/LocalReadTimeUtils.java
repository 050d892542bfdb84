/*
 * Records reading time as type-101 statistics nodes and sums it back. Each setter commits one
 * node, and the getter adds up the "readTime" value of every type-101 node that StatisticsManager
 * returns.
 */
package com.qq.reader.common.monitor;

import com.tencent.mars.xlog.Log;

import java.util.List;

public class LocalReadTimeUtils {
    private static final String TAG="LocalReadTimeUtils";
    public static long getLocalReadTime() {
        long readTime = 0;
        try {
            List<StatisticsManager.Node> nodes = StatisticsManager.getInstance().getStatistics(101);
            for (int i = 0, size = nodes.size(); i < size; i++) {
                StatisticsManager.Node node = nodes.get(i);
                try {
                    // A node without "readTime" adds 0. If one node fails, the error is logged and
                    // the loop goes on to the next node.
                    long l = node.other.optLong("readTime", 0);
                    readTime += l;
                } catch (Exception e) {
                    Log.e(TAG,e.getMessage());
                }
            }
        } catch (Exception e) {
            // If the node list cannot be fetched, the total returned is 0.
            Log.printErrStackTrace(e,null,null);
        }
        return readTime;
    }

    public static void setLocalReadTime(long time, String statParam){
        setLocalReadTime(time,0,statParam);
    }

    public static void setLocalReadTime(long time, long bid, String statParam){
        StatisticsManager.Node node = new StatisticsManager.Node();
        node.setKV("readTime",time).setKV("bid",bid).setStatParamString(statParam).setType(101);
        StatisticsManager.getInstance().commit(node, 0);
    }
}
