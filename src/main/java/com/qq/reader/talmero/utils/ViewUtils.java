/*
 * Reader helpers for measuring chars, wrapping text into lines, testing color lightness, tinting
 * backgrounds, opening vote dialogs and packing a file position into one long. Most chars above
 * 0xFF share a single width measured from "中". getWidthChar and getDrawWidthChar cache that width
 * in separate static fields, and the cached value stays until resetCharWidth or resetDrawCharWidth
 * clears it. Callers must therefore reset after the paint's text settings change.
 */
package com.qq.reader.talmero.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;

import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.talmero.view.VoteAbstractDialog;
import com.qq.reader.talmero.view.VoteMonthDialog;
import com.qq.reader.talmero.view.VoteRecommendDialog;
import com.qq.reader.talmero.view.VoteRewardDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ViewUtils
{

    public static final Map<Float, Float> chineseCharWidthMap = new HashMap<Float, Float>();

    public static VoteAbstractDialog goShowVoteDialog(int dialogType, Activity activity, long bookID, int tickets, String toWho, boolean isEpub) {
        VoteAbstractDialog dialog;
        // Type 1 builds a reward dialog, 2 a recommend dialog, and any other value a month dialog.
        switch (dialogType) { // 1:打赏 2:推荐票
        case 1:
            dialog = new VoteRewardDialog(activity, bookID, tickets, toWho, isEpub);
            break;
        case 2:
            dialog = new VoteRecommendDialog(activity, bookID, tickets, toWho, isEpub);
            break;
        default:
            dialog = new VoteMonthDialog(activity, bookID, tickets, toWho, isEpub);
            break;
        }
        // Shown first because an AlertDialog's buttons exist only after show; when
        // FlavorUtils.isHuaWei is true the positive button is then handed back to the dialog.
        dialog.show();
        if(FlavorUtils.isHuaWei())
            dialog.setPositiveButton(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        return dialog;
    }

    public static float getWidthCharWithoutBufferedValue(char c, TextPaint paint){
        float charWidth;
        // Chars above 0xFF, except the curly quotes and the ellipsis, are treated as full width
        // and measured as "中" on every call; the others are measured one by one.
        if (c > 0xff && c != '“' && c != '”' && c != '‘' && c != '’' && c != '…') {
            charWidth = paint.measureText("中");
        } else {
            charWidth = paint.measureText(new char[] { c }, 0, 1);
        }
        return charWidth;
    }
    /**
     * Splits text greedily into lines no wider than width, returned as char arrays without the
     * newline chars; empty text gives an empty list, and a trailing newline adds no empty line.
     */
    public static List<char[]> textWarp(String text, TextPaint p, float width) {
        List<char[]> arr = new ArrayList<char[]>(5);
        char[] chars = text.toCharArray();
        float sum = 0;
        int start = 0;
        char c;
        for (int i = 0, j=chars.length; i < j; ++i) {
            if(chars[i]=='\n') {
                char[] gone = new char[i-start];
                System.arraycopy(chars, start, gone, 0, gone.length);
                arr.add(gone);
                sum = 0;
                start = i+1;
                continue;
            }
            c = chars[i];
            sum+=getWidthCharWithoutBufferedValue(c,p);
            // When a printable ASCII char overflows, scans back for the nearest space, control or
            // non-ASCII char after start and moves i just past it so a word is not split; if none
            // is found the break stays at i.
            if(sum>width && c>0x20 && c<0x7f){ // 如果是ascii并且超过限定宽度
                int _i = i;
                while(--_i>start){
                    if(chars[_i]<=0x20 || chars[_i]>=0x7f){
                        i = _i+1;
                        break;
                    }
                }
            }
            // Emits chars from start up to i, then decrements i so the loop re-measures chars[i]
            // as the first char of the next line; e.g. "ab cd" with room for four chars overflows
            // at d, backs up past the space, and emits "ab " then "cd".
            if(sum>width && i<j-1 && i>start){
                char[] gone = new char[i-start];
                System.arraycopy(chars, start, gone, 0, gone.length);
                arr.add(gone);
                sum=0;
                start = i;
                --i;
            } else if(i==j-1){
                char[] gone = new char[i-start+1];
                System.arraycopy(chars, start, gone, 0, gone.length);
                arr.add(gone);
                break;
            }
        }
        return arr;
    }

    public static boolean isLightColor(int theBackGroundColor) {
        // Formats the color as eight hex digits AARRGGBB and averages the red, green and blue
        // bytes, ignoring alpha; only an average above 128 counts as light, so 0xFFC0C0C0 (192) is
        // light and 0xFF808080 (128) is not.
        String strColor = String.format("%08x", theBackGroundColor);
        int sumColor = Integer.parseInt(strColor.substring(2, 4), 16)
                + Integer.parseInt(strColor.substring(4, 6), 16)
                + Integer.parseInt(strColor.substring(6, 8), 16);
        sumColor = sumColor / 3;
        if (sumColor > 128)
            return true;
        return false;
    }

  private static float chineseCharWidth = -1f;
  private static float drawChineseCharWidth = -1f;

    public static float getWidthChar(char c, TextPaint paint) {
        float charWidth = 0;
        if (c > 0xff && c != '“' && c != '”' && c != '‘' && c != '’' && c != '…') {
            // Measures "中" once and reuses that width for later full-width chars, even with a
            // different paint, until resetCharWidth sets the cache back to -1.
            if(chineseCharWidth<=0){
                chineseCharWidth = paint.measureText("中");
            }
            charWidth = chineseCharWidth;
        } else {
            charWidth = paint.measureText(new char[] { c }, 0, 1);
        }
        return charWidth;
  }

    public static void resetCharWidth() {
        chineseCharWidth = -1f;
    }

  /**
   * Draw 宽度
   */
    public static float getDrawWidthChar(char c, TextPaint paint) {

        // Chars accepted by CommonUtils.isZangChar are measured one by one through StaticLayout
        // and are never cached.
        if (CommonUtils.isZangChar(c)) {
            return StaticLayout.getDesiredWidth(String.valueOf(c), 0, 1, paint);
        }

        float charWidth = 0;
        if (c > 0xff && c != '“' && c != '”' && c != '‘' && c != '’' && c != '…') {
            // Uses a cache separate from getWidthChar's, cleared only by resetDrawCharWidth.
            if (drawChineseCharWidth <= 0) {
                drawChineseCharWidth = paint.measureText("中");
            }
            charWidth = drawChineseCharWidth;
        } else {
            charWidth = paint.measureText(new char[]{c}, 0, 1);
        }
        return charWidth;
    }

    public static void resetDrawCharWidth() {
        drawChineseCharWidth = -1f;
    }

    public static void setViewDrawableColor(View view, int color) {
        if (view == null)
            return;
        Drawable drawable = view.getBackground();
        // Only GradientDrawable backgrounds are recolored; a null view or any other drawable is
        // left unchanged.
        if (drawable instanceof GradientDrawable) {
            GradientDrawable gradientDrawable = (GradientDrawable) drawable;
            gradientDrawable.setColor(color);
        }
    }

    public static long getPointInFile(int chapterId, int offsetInChapter, int pack) {
        // Puts chapterId in the high 32 bits, the offset shifted left by 8, and the low byte of
        // pack; e.g. chapter 3, offset 10, pack 5 gives 12884901888 + 2560 + 5 = 12884904453.
        return ((long) chapterId) << 32 | (((long) offsetInChapter) << 8) | (pack & 0xff);
    }

}
