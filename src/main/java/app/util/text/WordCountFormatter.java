/*
 * Formats word counts as short display strings in units of 10000, or in the long overload also of
 * 100000000, with a unit label from string resources. Both overloads round by adding half of the
 * dropped part before integer division.
 */
package app.util.text;

import com.qq.reader.bookhandle.R;
import com.qq.reader.common.utils.CommonUtility;

public class WordCountFormatter {

    /**
     * 转换字数显示格式（2步精确）
     */
    public static String formatWordCount(int wordCount) {
        StringBuilder wordCountStr = new StringBuilder();
        // Counts below 10000, negatives included, print as they are with the word suffix.
        if (wordCount < 10000) {
            wordCountStr.append(wordCount);
            wordCountStr.append(CommonUtility.getStringById(R.string.word));
        } else if (wordCount >= 10000 && wordCount < 1000000) {
            // 首先四舍五入取整
            wordCountStr.append((wordCount + 500) / 10000);
            // 取第2位
            wordCountStr.append(".");
            // One decimal digit always follows, even when it is zero: 12345 becomes 12845 and
            // gives "1.2", and 99600 gives "10.0".
            wordCountStr.append(((wordCount + 500) % 10000) / 1000);
            // 拼上"万字"
            wordCountStr.append(CommonUtility.getStringById(R.string.ten_thousand_word));
        } else {
            // 首先四舍五入取整
            wordCountStr.append((wordCount + 5000) / 10000);
            // 拼上"万字"
            wordCountStr.append(CommonUtility.getStringById(R.string.ten_thousand_word));
        }
        return wordCountStr.toString();
    }

    /**
     * 转换字数显示格式
     */
    public static String formatWordCount(long wordCount) {
        StringBuilder wordCountStr = new StringBuilder();
        if (wordCount <= 0) {
            wordCountStr.append(0);
        } else if (wordCount < 10000) {
            wordCountStr.append(wordCount);
        } else if (wordCount < 1000000) {
            wordCount += 500;
            // 首先取最高位
            wordCountStr.append(wordCount / 10000);
            // 再取第二位
            long tmp = (wordCount % 10000) / 1000;
            // The decimal is left out when it is zero: 20300 becomes 20800 and gives "2" plus the
            // unit.
            if (tmp != 0) {
                wordCountStr.append(".");
                wordCountStr.append(tmp);
            }
            wordCountStr.append(CommonUtility.getStringById(R.string.ten_thousand_zh));
        } else if (wordCount < 99995000) {
            // 首先四舍五入取整
            wordCountStr.append((int) (wordCount + 5000) / 10000);
            wordCountStr.append(CommonUtility.getStringById(R.string.ten_thousand_zh));
        } else {
            // From 99995000 up, the unit becomes 100000000 with one optional decimal: 150000000
            // plus 5000000 gives "1.5".
            wordCount += 5000000;
            // 首先取最高位
            wordCountStr.append(wordCount / 100000000);
            // 再取第二位
            long tmp = (wordCount % 100000000) / 10000000;
            if (tmp != 0) {
                wordCountStr.append(".");
                wordCountStr.append(tmp);
            }
            wordCountStr.append(CommonUtility.getStringById(R.string.million_zh));
        }
        return wordCountStr.toString();
    }
}
