/*
 * Static helpers for downloads: removing a file only if it exists, turning a byte count into text
 * with a 1024-based unit, and turning two counts into a percentage kept to two decimals.
 */
package app.download.util;

import java.io.File;
import java.text.DecimalFormat;

/**
 * description：下载工具
 */
public class DownloadUtils {

    /**
     * Returns false for a null or missing file and when delete fails, so true means this call
     * removed it.
     */
    public static boolean deleteFile(File file) {
        return null != file && file.exists() && file.delete();
    }

    /**
     * Divides by 1024 while the next quotient is above 1, at most four times, and the step count
     * picks the unit; 1536 gives 1.5 so "1.50 KB", while exactly 1024 gives a quotient of 1.0 and
     * stays "1024.00 B".
     */
    public static String formatFileSize(long length) {
        double result = length;
        int suffix = 0;
        double tmpResult = result / 1024;
        if (tmpResult > 1) {
            suffix++;
            result = tmpResult;
            tmpResult = result / 1024;
            if (tmpResult > 1) {
                suffix++;
                result = tmpResult;
                tmpResult = result / 1024;
                if (tmpResult > 1) {
                    suffix++;
                    result = tmpResult;
                    tmpResult = result / 1024;
                    if (tmpResult > 1) {
                        suffix++;
                        result = tmpResult;
                    }
                }
            }
        }
        DecimalFormat df = new DecimalFormat("0.00");
        String resultStr = df.format(result);
        switch (suffix) {
            case 1:
                resultStr = resultStr.concat(" KB");
                break;
            case 2:
                resultStr = resultStr.concat(" MB");
                break;
            case 3:
                resultStr = resultStr.concat(" GB");
                break;
            case 4:
                resultStr = resultStr.concat(" TB");
                break;
            default:
                resultStr = resultStr.concat(" B");
                break;

        }
        return resultStr;
    }

    /**
     * Scales to hundredths and truncates: 1 of 3 gives 3333 then 33.33; progress above total
     * returns 0, and 0 of 0 also yields 0 because NaN casts to int as 0.
     */
    public static float calculatePercent(int progress, int total) {
        if (progress > total) {
            return 0f;
        }
        int pro = (int) (progress * 10000.0 / total);
        return pro * 1.0f / 100;
    }
}
