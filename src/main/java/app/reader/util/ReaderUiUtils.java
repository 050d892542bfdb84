/*
 * Stateless static helpers for reader screens. They build and show a vote dialog chosen by type,
 * fill a gradient background with a colour, measure and wrap text for a paint, and recolour every
 * text view in a view tree. wrapText measures each character with measureCharWidth, so both follow
 * the same width rule.
 */
package app.reader.util;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.talmero.view.VoteAbstractDialog;
import com.qq.reader.talmero.view.VoteMonthDialog;
import com.qq.reader.talmero.view.VoteRecommendDialog;
import com.qq.reader.talmero.view.VoteRewardDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 阅读页的 UI 工具方法：投票弹窗创建、文字测量与换行、背景色与文字颜色设置等。
 */
public class ReaderUiUtils {
    static {
        new HashMap<>();
    }

    /**
     * 按类型创建并显示投票弹窗（1 为打赏，2 为推荐票，其余为月票），显示后返回该弹窗。
     *
     * @param statevote 弹窗类型
     * @return 已显示的弹窗
     **/
    public static VoteAbstractDialog showVoteDialog(int statevote, final Activity activity, long bid, int usermonth, String cliktag, boolean haveactive) {
        VoteAbstractDialog cawidget;
        // Any value other than 1 or 2, including 0 and negatives, falls to the default case.
        switch (statevote) {
            case 1:
                VoteRewardDialog cawidget2 = new VoteRewardDialog(activity, bid, usermonth, cliktag, haveactive);
                cawidget = cawidget2;
                break;
            case 2:
                VoteRecommendDialog cawidget3 = new VoteRecommendDialog(activity, bid, usermonth, cliktag, haveactive);
                cawidget = cawidget3;
                break;
            default:
                VoteMonthDialog cawidget4 = new VoteMonthDialog(activity, bid, usermonth, cliktag, haveactive);
                cawidget = cawidget4;
                break;
        }
        cawidget.show();
        if (FlavorUtils.isHuaWei()) {
            cawidget.adaptHuaWeiButton(cawidget.getButton(-1));
        }
        return cawidget;
    }

    /**
     * 若 view 的背景为 {@link GradientDrawable}，则设置其填充颜色。
     */
    public static void setGradientBackgroundColor(View view,  int color) {
        // A null view, or a background of any other drawable type, leaves the view unchanged.
        if (view == null) {
            return;
        }
        Drawable background = view.getBackground();
        if (background instanceof GradientDrawable) {
            ((GradientDrawable) background).setColor(color);
        }
    }

    public static void doNothing() {
    }

    /**
     * 按当前画笔测量一个字符的显示宽度。
     * <ul>
     *     <li>大于 0xFF 的字符（中文引号、单引号与省略号除外）：返回参考汉字「中」的宽度；</li>
     *     <li>其余字符：返回字符本身的宽度。</li>
     * </ul>
     *
     * @return 按当前画笔测出的单字符宽度（像素）
     */
    public static float measureCharWidth(char c, TextPaint mNotesContentPaint) {
        // Every character above 255 except curly quotes and the ellipsis gets the width of the
        // reference CJK character, so all such glyphs share one width; the excepted marks and all
        // other characters are measured individually.
        if (c > 255 && c != '“' && c != '”' && c != '‘' && c != '’' && c != '…') {
            return mNotesContentPaint.measureText("中");
        }
        return mNotesContentPaint.measureText(new char[]{c}, 0, 1);
    }

    /**
     * 把长字符串按单行最大宽度 {@code maxWidth} 拆分为若干行（返回每行的字符数组列表）。
     * <p>
     * 换行时：遇到显式换行符 '\n' 强制断行；超宽的字符为可见 ASCII 字符时，优先退回到上一个
     * 空白或非 ASCII 字符之后断开，避免在单词中间断开。
     *
     * @return 拆分后的字符数组列表，每项表示一行（不含换行符）
     */
    public static List<char[]> wrapText(String text, TextPaint mNotesContentPaint, float maxWidth) {
        List<char[]> textlist = new ArrayList(5);
        char[] chars = text.toCharArray();
        int charsLen = chars.length;
        float textlen = 0;
        int this_line_start = 0;
        // Invariant: textlen is the width of chars from this_line_start through i, and it is reset
        // to 0 at every break.
        for (int i = 0; i < charsLen; i++) {
            // A newline ends the line and is not copied: "a\n\nb" yields "a", "" and "b", while a
            // trailing newline adds no empty line after it.
            if (chars[i] == '\n') {
                char[] line = new char[(i - this_line_start)];
                System.arraycopy(chars, this_line_start, line, 0, line.length);
                textlist.add(line);
                this_line_start = i + 1;
                textlen = 0;
            } else {
                textlen += measureCharWidth(chars[i], mNotesContentPaint);
                // When a printable ASCII char overflows, the code scans back for the nearest
                // space, control or non-ASCII char after the line start and moves i just past it.
                // For "ab cd" with 'd' overflowing, i moves to 3, giving the lines "ab " and "cd".
                // If nothing is found, i stays where it was.
                if (textlen > maxWidth && chars[i] > ' ' && chars[i] < '\u007f') {
                    for (int j = i - 1; j > this_line_start; j--) {
                        if (chars[j] <= ' ' || chars[j] >= '\u007f') {
                            i = j + 1;
                            break;
                        }
                    }
                }

                // A break happens only when the overflowing char is not the last one; the last
                // char always joins the current line through the else branch, even if it
                // overflows.
                if (textlen > maxWidth && i < charsLen - 1) {
                    // If a line's first char alone exceeds maxWidth, i is advanced so that char
                    // forms its own line, which keeps the loop from stalling on empty lines.
                    if (i == this_line_start) {
                        i++;
                    }
                    char[] line = new char[(i - this_line_start)];
                    System.arraycopy(chars, this_line_start, line, 0, line.length);
                    textlist.add(line);
                    this_line_start = i;
                    // i is decremented because the for loop increments it, so the next pass starts
                    // measuring at the new this_line_start.
                    i--;
                    textlen = 0;
                } else if (i == charsLen - 1) {
                    char[] line = new char[((i + 1) - this_line_start)];
                    System.arraycopy(chars, this_line_start, line, 0, line.length);
                    textlist.add(line);
                    return textlist;
                }
            }
        }
        // Reached only for empty text (an empty list) or text ending in '\n'.
        return textlist;
    }

    /**
     * 递归将视图树中所有 {@link TextView} 的文字颜色统一设置为 {@code color}。
     *
     * @param v      树根 View（可为 ViewGroup）
     * @param color  统一设置的文字颜色
     */
    public static void setTextColorRecursive(View v, int color) {
        // Recursion visits every child; a leaf that is not a TextView is left unchanged.
        if (v instanceof ViewGroup) {
            ViewGroup p = (ViewGroup) v;
            for (int i = 0; i < p.getChildCount(); i++) {
                View v1 = p.getChildAt(i);
                setTextColorRecursive(v1, color);
            }
            return;
        }
        if (v instanceof TextView) {
            ((TextView) v).setTextColor(color);
        }
    }
}
