/*
 * Parses comma-separated index lists with dash ranges into a sorted list, and converts a progress
 * ratio to a whole percentage.
 */
package app.util.text;

import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.Collections;

public class NumberUtil {

    /**
     * 解析范围参数，如1-12,15,19
     */
    public static ArrayList<Integer> parseIndexRange(String params) {

        ArrayList<Integer> chapters = new ArrayList<>();
        if (params != null && !params.trim().equals("")) {
            try {
                String[] s0 = params.split(",");
                if (s0.length > 0) {
                    for (String aS0 : s0) {

                        // 序号范围如 1-95
                        if (aS0.indexOf("-") > 0) {
                            String[] s1 = aS0.split("\\-");
                            // Pieces such as "1-2-3" are skipped, and range ends are parsed as
                            // short values.
                            if (s1.length == 2) {
                                int valueF = Short.valueOf(s1[0]);
                                int valueL = Short.valueOf(s1[1]);
                                for (int k = valueF; k < valueL + 1; ++k) {
                                    chapters.add(k);
                                }
                            }
                        } else {
                            chapters.add(Integer.valueOf(aS0));
                        }
                    }
                }
            } catch (NumberFormatException ne) {
                Log.printErrStackTrace("Utility", ne, null, null);
                // One unparsable piece discards the whole list and returns null, while null or
                // blank input gives an empty list.
                return null;
            }
        }
        Collections.sort(chapters);
        return chapters;
    }

    /**
     * 格式化百分比
     */
    public static int toPercent(long curSize, long totalSize) {
        // A zero total gives 0 and ratios above 1 are capped. Values within 1e-7 of 1 report 100
        // instead of being truncated, and 999 of 1000 gives 99.
        double per = totalSize != 0 ? (double) curSize / (double) totalSize : 0;
        per = per > 1 ? 1 : per;
        return Math.abs(per - 1f) < 1.0E-7 ? (int) 100 : (int) (per * 100);
    }
}
