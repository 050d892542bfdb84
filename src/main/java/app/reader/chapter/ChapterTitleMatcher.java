/*
 * Decides whether a line reads as a chapter heading. Full-width spaces are stripped and a shared
 * regex is searched once. The first match counts only if it fills the line or is set off by a
 * space or tab on each side that touches other text.
 */
package app.reader.chapter;

import app.layout.StringFilter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChapterTitleMatcher implements StringFilter {
    /**
     * Compiled by the first constructor and then shared by every instance.
     */
    public static Pattern chapterPattern = null;

    public ChapterTitleMatcher() {
        if (chapterPattern == null) {
            // One branch is a fixed leading character, up to six whitespace, one to nine numeral
            // characters (ASCII and full-width digits among them), up to six whitespace and one of
            // five closing characters. The other branch is chapter or section followed by one to
            // nine digits or the letters I, V, X, L, C, D and M, all case-insensitive.
            chapterPattern = Pattern
                    .compile(
                            "((\u7b2c\\s{0,6}([\u4e00\u4e8c\u4e09\u56db\u4e94\u516d\u4e03\u516b\u4e5d\u5341\u96f6\u767e\u5343\u4e07\u58f9\u8d30\u53c1\u8086\u4f0d\u9646\u67d2\u634c\u62fe0-9\uff11\uff12\uff13\uff14\uff15\uff16\uff17\uff18\uff19\uff10]{1,9})\\s{0,6}[\u7ae0\u8282\u56de\u5377\u7bc7])|((chapter|section)\\s{0,6}[0-9IVXLCDM]{1,9}))",
                            Pattern.CASE_INSENSITIVE);
        }
    }

    @Override
    public boolean accept(String original) {
        // Full-width spaces are removed first, so they are neither part of the match nor the text
        // around it.
        original = original.replace("\u3000", "");
        Matcher matcher = chapterPattern.matcher(original);
        // Only the first match is judged; a later match in the same line is never tried.
        if (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            int len = original.length();
            // 如果从字符串头部就匹配上，如"第五章 天之大地","第五章","第五章 循回"
            if (start == 0 && end == len) {//完全匹配
                return true;
            } else if (start == 0 && end < len) {
                // A match at the start with text directly after it passes only if the next
                // character is a space or tab, or the match ends in '章'.
                char afterMatched = original.charAt(end);
                if (afterMatched == ' ' || afterMatched == '\t') {
                    return true;
                } else {
                    if (original.charAt(end - 1) == '章') {
                        return true;
                    } else {
                        return false;
                    }
                }
            } else if (end == len && start - 1 >= 0) {
                char beforeMatched = original.charAt(start - 1);
                if (beforeMatched == ' ' || beforeMatched == '\t') {
                    return true;
                } else {
                    return false;
                }
            } else if (end < len && start - 1 >= 0) {
                char afterMatched = original.charAt(end);
                char beforeMatched = original.charAt(start - 1);
                if ((afterMatched == ' ' || afterMatched == '\t') && (beforeMatched == ' ' || beforeMatched == '\t')) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
        return false;
    }
}
