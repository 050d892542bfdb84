/*
 * Static helpers for the reader: number and percentage text, HSL colour conversion, cleanup of
 * book names and content lines, cover and font file lookup, login JSON parsing and reading-page
 * display checks. The methods share two pieces of state: the cached placeholder height, and the
 * orientation value that isScreenOrientationVer writes into ReadConfig on each call. colorToHSL
 * and HSLToColor use the same {hue degrees, saturation, lightness} array layout, so a colour can
 * be read, changed in one component and written back. Font lookups go from a plugin id to its
 * name, then to a .ttf path built by getFontPath.
 */
package com.qq.reader.talmero.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.StringRes;

import com.qq.reader.common.login.model.LoginUser;
import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.config.AppConstant;
import com.qq.reader.core.utils.FileUtils;
import com.qq.reader.entity.AdLinkBean;
import com.qq.reader.pluginmodule.download.core.db.PluginRepository;
import com.qq.reader.pluginmodule.download.model.PluginData;
import com.qq.reader.talmero.R;
import com.qq.reader.talmero.appconfig.ReadConfig;
import com.qq.reader.talmero.define.FlavorReadConstant;
import com.qq.reader.talmero.define.ReadConstant;
import com.qq.reader.talmero.model.IBook;
import com.qq.reader.service.app.AppRouterService;
import com.tencent.mars.xlog.Log;
import com.tencent.theme.SkinnableBitmapDrawable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtils {
    /**
     * Wrapper markers that formatForQQBookCity strips from both ends of a cleaned line.
     */
    private static final String tagBookCityEnd = ")]";
    private static final String tagBookCityStart = "[(";
    /**
     * Placeholder height cached by getDefaultHeight; zero means not yet computed.
     */
    private static int style22LayoutHeight;

    public static String getStringById(Context context, @StringRes int resId) {
        return context.getResources().getString(resId);
    }

    public static String formatStringById(Context context, @StringRes int resId,
			Object... formatArgs) {
		return String.format(context.getResources().getString(resId), formatArgs);
	}

	/**
	 * The dimension resource is converted to whole pixels and widened to float; getMAXTextSize
	 * does the same with the maximum size.
	 */
	public static float getMINTextSize(Context context) {
		return context.getResources().getDimensionPixelSize(
				R.dimen.screen_min_font_size);
	}

	public static float getMAXTextSize(Context context) {
		return context.getResources().getDimensionPixelSize(
				R.dimen.screen_max_font_size);
	}

    /**
     * Zero or negative counts give 0 and counts below 10000 are plain digits; larger counts are
     * scaled into ten_thousand_zh or million_zh units, rounded to the last digit shown.
     */
    public static String getTotalCount(Context context, long count) {
        StringBuilder sb = new StringBuilder();
        String stringById;
        if (count <= 0) {
            sb.append(0);
        } else if (count < 10000) {
            sb.append(count);
        } else if (count < 1000000) {
            // Adding 500 rounds to the nearest thousand, giving the whole part and one decimal
            // digit: 12345 becomes 12845, so "1.2" followed by ten_thousand_zh, while 19999 gives
            // 2 with the zero decimal left out.
            long j2 = count + 500;
            sb.append(j2 / 10000);
            j2 = (j2 % 10000) / 1000;
            if (j2 != 0) {
                sb.append(".");
                sb.append(j2);
            }
            stringById = getStringById(context, R.string.ten_thousand_zh);
            sb.append(stringById);
        } else if (count < 99995000) {
            sb.append(((int) (count + 5000)) / 10000);
            stringById = getStringById(context, R.string.ten_thousand_zh);
            sb.append(stringById);
        } else {
            // Units of 100000000 with one decimal, rounded by adding 5000000: 150000000 becomes
            // 155000000, so 1 and 5, written as "1.5" followed by million_zh.
            long j3 = count + 5000000;
            sb.append(j3 / 100000000);
            j3 = (j3 % 100000000) / 10000000;
            if (j3 != 0) {
                sb.append(".");
                sb.append(j3);
            }
            stringById=getStringById(context, R.string.million_zh);
            sb.append(stringById);
        }
        return sb.toString();
    }

    /**
     * hsl holds {hue in degrees 0..360, saturation 0..1, lightness 0..1}, the layout colorToHSL
     * writes. {0, 1, 0.5} gives opaque pure red.
     */
    public static int HSLToColor(float[] hsl) {
        float f;
        float blue;
        float green;
        float hue = hsl[0];
        float saturation = hsl[1];
        float lightness = hsl[2];
        // With no saturation every channel equals the lightness scaled to 0..255, which gives a
        // grey.
        if (saturation == 0.0f) {
            f = 255.0f * lightness;
            blue = f;
            green = blue;
        } else {
            // temp2 and temp1 are the upper and lower channel levels; for {0, 1, 0.5} they are 1
            // and 0.
            float temp2 = lightness >= 0.5f ? (lightness + saturation) - (saturation * lightness) : (saturation + 1.0f) * lightness;
            float temp1 = lightness * 2.0f - temp2;
            float hueFraction = hue / 360.0f;
            // Red, green and blue sample the hue one third of a turn ahead, at, and one third
            // behind the given hue; f serves as the loop index into this array.
            float[] channels = new float[]{hueFraction + 0.3333333f, hueFraction, hueFraction - 0.3333333f};
            for (f = 0.0f; f < 3.0f; f += 1.0f) {
                // Each sample is wrapped into 0..1 so the ramp below sees a position on the colour
                // circle.
                if (channels[(int) f] < 0.0f) {
                    channels[(int) f] = 1.0f + channels[(int) f];
                }
                if (channels[(int) f] > 1.0f) {
                    channels[(int) f] = channels[(int) f] - 1.0f;
                }
                // Piecewise ramp: rising from temp1 to temp2 over the first sixth, flat at temp2
                // up to one half, falling back to temp1 by two thirds, then temp1. For pure red
                // the red sample 0.333 lands on the flat part (1) and the green sample 0 at the
                // start of the rise (0).
                if ((channels[(int) f] * 6.0f) < 1.0f) {
                    channels[(int) f] = (temp2 - temp1) * 6.0f * channels[(int) f] + temp1;
                } else if (channels[(int) f] * 2.0f < 1.0f) {
                    channels[(int) f] = temp2;
                } else if (channels[(int) f] * 3.0f < 2.0f) {
                    channels[(int) f] = (((((temp2 - temp1) * (0.6666667f - channels[(int) f])) * 6.0f) + temp1));
                } else {
                    channels[(int) f] = temp1;
                }
            }
            // f holds red from here on; red, green and blue are each clamped to 0..255 before
            // Color.rgb.
            f = channels[0] * 255.0f;
            green = channels[1] * 255.0f;
            blue = channels[2] * 255.0f;
        }
        // Clamping absorbs float rounding and out-of-range input before Math.round turns each
        // channel into an int.
        if (f < 0.0f) {
            f = 0.0f;
        }
        if (f > 255.0f) {
            f = 255.0f;
        }
        if (green < 0.0f) {
            green = 0.0f;
        }
        if (green > 255.0f) {
            green = 255.0f;
        }
        if (blue < 0.0f) {
            blue = 0.0f;
        }
        if (blue > 255.0f) {
            blue = 255.0f;
        }
        return Color.rgb(Math.round(f), Math.round(green), Math.round(blue));
    }

    /**
     * Writes {hue degrees, saturation, lightness} into hsl[0..2], so hsl needs at least three
     * slots. Pure red gives {0, 1, 0.5}.
     */
    public static void colorToHSL(int color, float[] hsl) {
        float red = ((float) Color.red(color)) / 255.0f;
        float green = ((float) Color.green(color)) / 255.0f;
        float blue = ((float) Color.blue(color)) / 255.0f;
        // Lightness is the mean of the largest and smallest channel; the formula for hue depends
        // on which channel is largest.
        float min = Math.min(red, Math.min(blue, green));
        float max = Math.max(red, Math.max(blue, green));
        float hue = 0.0f;
        float saturation = 0.0f;
        // Equal channels are grey, so hue and saturation stay 0: 0x808080 gives {0, 0, about
        // 0.502}.
        if (max != min) {
            // When red is largest, hue is measured from 0 degrees; if blue exceeds green the raw
            // value is negative, and 360 is added to bring it into 0..360.
            if (max == red && green >= blue) {
                hue = ((green - blue) * 60.0f) / (max - min);
            } else if (max == red && green < blue) {
                hue = (((green - blue) * 60.0f) / (max - min)) + 360.0f;
            } else if (max == green) {
                hue = (((blue - red) * 60.0f) / (max - min)) + 120.0f;
            } else if (max == blue) {
                hue = (((red - green) * 60.0f) / (max - min)) + 240.0f;
            }
        }
        float maxPlusMin = max + min;
        float lightness = maxPlusMin / 2.0f;
        // The spread is divided by max+min at or below half lightness and by 2-(max+min) above it,
        // which keeps saturation within 0..1.
        if (lightness == 0.0f || max == min) {
            saturation = 0.0f;
        } else if (0.0f < lightness && lightness <= 0.5f) {
            saturation = (max - min) / maxPlusMin;
        } else if (lightness > 0.5f) {
            saturation = (max - min) / (2.0f - maxPlusMin);
        }
        // These clamps guard against float rounding at the ends of each range.
        if (hue > 360.0f) {
            hue = 360.0f;
        } else if (hue < 0.0f) {
            hue = 0.0f;
        }
        if (saturation > 1.0f) {
            saturation = 1.0f;
        } else if (saturation < 0.0f) {
            saturation = 0.0f;
        }
        if (lightness > 1.0f) {
            lightness = 1.0f;
        } else if (lightness < 0.0f) {
            lightness = 0.0f;
        }
        hsl[0] = hue;
        hsl[1] = saturation;
        hsl[2] = lightness;
    }

    /**
     * Copies the stream to the book's image path only when no file exists there yet, so an
     * existing cover is kept. The stream is read to its end but not closed here.
     */
    public static void setBookCover(IBook book, InputStream inputStream) {
        File file = new File(book.getImagePath());
        if (!file.exists()) {
            FileOutputStream fileOutputStream = null;
            try {
                // Parent directories are created first; the FileOutputStream below also creates
                // the file itself if it is still missing.
                if (FileUtils.mkdirsIfNotExit(file.getParentFile())) {
                    file.createNewFile();
                }
                fileOutputStream = new FileOutputStream(file);
                // Copies in 10240-byte chunks until read returns -1 at end of stream.
                byte[] buffer = new byte[10240];
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    fileOutputStream.write(buffer, 0, read);
                }
            } catch (Exception exception) {
                Log.printErrStackTrace("Utility", exception, null, null);
                Log.e("umd", "saveCover error" + exception.toString());
                // A partly written cover is deleted, so the exists check lets a later call write
                // it again.
                file.delete();
            } finally {
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException e) {
                        Log.printErrStackTrace("Utility", e, null, null);
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Null or blank text gives "". Otherwise leading ASCII spaces (32) and ideographic spaces
     * (12288, U+3000) are skipped, the optional tail cut is applied, the rest is trimmed and a
     * "[(...)]" wrapper is removed.
     */
    public static String formatString(String text, boolean cutTail) {
        if (text != null) {
            if (text.trim().length() == 0) {
                return "";
            }
        } else {
            return "";
        }
        String startString = new String();
        int startIndex = 0;
        char c1 = text.charAt(0);
        while (true) {
            if (c1 != 32 && c1 != 12288) {
                break;
            }
            startIndex++;
            if (startIndex >= text.length()) {
                break;
            }
            c1 = text.charAt(startIndex);
        }
        int endIndex = text.length();
        // With cutTail the text is cut just before its last '\r', so "abc\r\n" becomes "abc". With
        // no '\r' the loop runs down to index 0, and then only the final character is dropped:
        // "abc" becomes "ab".
        if (cutTail) {
            int tmp = endIndex - 1;
            endIndex = tmp;
            char c2 = text.charAt(tmp);
            while (c2 != '\r') {
                endIndex = tmp - 1;
                if (tmp > 0) {
                    c2 = text.charAt(endIndex);
                    tmp = endIndex;
                } else {
                    endIndex = text.length() - 1;
                    break;
                }
            }
        }
        // Math.max stops the end from falling before the start, as when a line of only ideographic
        // spaces with no '\r' is cut: startIndex passes endIndex and the result is "".
        return formatForQQBookCity(text.substring(startIndex, Math.max(startIndex, endIndex)).trim());
    }

    /**
     * When the text is wrapped as "[(...)]", two characters are removed from each end, so
     * "[(abc)]" becomes "abc"; any other text is returned unchanged.
     */
    private static String formatForQQBookCity(String text) {
        if (text.startsWith(tagBookCityStart) && text.endsWith(tagBookCityEnd)) {
            return text.substring(2, text.length() - 2);
        }
        return text;
    }

    /**
     * Drops everything from the last dot: "a.b.txt" gives "a.b" and ".txt" gives "". Text without
     * a dot comes back unchanged, and so does null.
     */
    public static String getBookShortName(String bookName) {
        if (bookName != null) {
            int index = bookName.lastIndexOf(".");
            if (index != -1) {
                return bookName.substring(0, index);
            }
        }
        return bookName;
    }

    /**
     * Returns the bitmap behind a BitmapDrawable or SkinnableBitmapDrawable resource. Any other
     * drawable type, a null drawable or an exception while loading gives null, so callers must
     * handle null.
     */
    public static Bitmap readBitmapDrawable(Context context, int drawableId) {
        Exception exception;
        try {
            Drawable drawable = context.getResources().getDrawable(drawableId);
            if (drawable == null) {
                return null;
            }
            if (drawable instanceof BitmapDrawable) {
                return ((BitmapDrawable) drawable).getBitmap();
            }
            if (!(drawable instanceof SkinnableBitmapDrawable)) {
                return null;
            }
            try {
                return ((SkinnableBitmapDrawable) drawable).getBitmap();
            } catch (Exception e) {
                exception = e;
                Log.printErrStackTrace("Utility", exception, null, null);
                exception.printStackTrace();
                return null;
            }
        } catch (Exception e) {
            exception = e;
            Log.printErrStackTrace("Utility", exception, null, null);
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * 获得默认的或者已选择的字体
     */
    public static File getDestFontFile(String usingDefaultFont) {
        try {
            // The id is looked up as a plugin, and its name gives the font path; the file is
            // returned only if it exists on disk. An empty id, an unknown plugin, an empty name, a
            // missing file and any exception all give null.
            if (usingDefaultFont != null && usingDefaultFont.length() > 0) {
                PluginData pluginById = PluginRepository.getInstance().getPluginById(usingDefaultFont);
                String name = pluginById != null ? pluginById.getName() : null;
                if (!TextUtils.isEmpty(name)) {
                    File file = new File(getFontPath(name));
                    if (file.exists()) {
                        return file;
                    }
                }
            }
        } catch (Exception e) {
            Log.printErrStackTrace("Utility", e, null, null);
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获得正在使用的字体
     */
    public static File getUsingFontFile() {
        try {
            // Same lookup as getDestFontFile, but the id comes from the shared
            // CommonConfig.mUsedFontId.
            if (CommonConfig.mUsedFontId != null && CommonConfig.mUsedFontId.length() > 0) {
                PluginData pluginById = PluginRepository.getInstance().getPluginById(CommonConfig.mUsedFontId);
                String name = pluginById != null ? pluginById.getName() : null;
                if (!TextUtils.isEmpty(name)) {
                    File file = new File(getFontPath(name));
                    if (file.exists()) {
                        return file;
                    }
                }
            }
        } catch (Exception e) {
            Log.printErrStackTrace("Utility", e, null, null);
            e.printStackTrace();
        }
        return null;
    }
    
    /**
     * Joins ReadConstant.FONT_STYLE_PATH, the plugin name and ".ttf" without inserting any
     * separator between them.
     */
    public static String getFontPath(String pluginName) {
        StringBuffer key = new StringBuffer();
        key.append(ReadConstant.FONT_STYLE_PATH).append(pluginName).append(".ttf");
        return key.toString();
    }

    /**
     * Scales a fraction to a percentage with one decimal: 0.1234 gives "12.3%". String.format uses
     * the default locale, so the decimal mark can be a comma.
     */
    public static String getPercentStr(double fraction) {
        return String.format("%.1f", Double.valueOf(fraction * 100.0d)) + "%";
    }

    /**
     * Copies fields from the JSON onto the given user and returns that same object; a null
     * loginUser returns null without reading the JSON. Unguarded keys fall back to 0 or "" when
     * missing. Keys checked with isNull keep the user's earlier value when absent or JSON null,
     * except rechargeGiftTitle, which is reset to "".
     */
    public static LoginUser parseUserInfo(LoginUser loginUser, JSONObject jSONObject) throws JSONException {
        if (loginUser == null) {
            return null;
        }
        loginUser.setVipType(jSONObject.optInt("vipType"));
        // Any nonzero vipType counts as VIP, and this flag also decides below whether autoOpen is
        // applied.
        boolean z = jSONObject.optInt("vipType") != 0;
        loginUser.setMVip(z);
        loginUser.setHasSigned(jSONObject.optBoolean("hasSigned"));
        loginUser.setVipLevel(jSONObject.optInt("vipLevel"));
        loginUser.setLeftTicket(jSONObject.optInt("leftTicket"));
        loginUser.setLeftMonthTicket(jSONObject.optInt("leftMTicket"));
        loginUser.setMissionSize(jSONObject.optInt("missionSize"));
        loginUser.setUnfinishCn(jSONObject.optInt("unFinishCnt"));
        if (!jSONObject.isNull("balance")) {
            loginUser.setBalance(jSONObject.optInt("balance"));
        }
        loginUser.setNormalLevel(jSONObject.optInt("norLevel"));
        loginUser.setCardCnt(jSONObject.optInt("cardCnt"));
        loginUser.setEveryDayTask(jSONObject.optString("todayRecmmd"));
        if (!jSONObject.isNull("vipEndTime")) {
            loginUser.setVipEndTime(jSONObject.optString("vipEndTime"));
        }
        if (!jSONObject.isNull("bookTicket")) {
            loginUser.setBook_ticket(jSONObject.optInt("bookTicket"));
        }
        if (!jSONObject.isNull("bookTicketEndtime")) {
            loginUser.setBookticket_Endtime(jSONObject.optString("bookTicketEndtime"));
        }
        if (!jSONObject.isNull("firstsavemsg")) {
            loginUser.setGift(jSONObject.optString("firstsavemsg"));
        }
        if (!jSONObject.isNull("rechargeGiftTitle")) {
            loginUser.setGiftNew(jSONObject.optString("rechargeGiftTitle"));
        } else {
            loginUser.setGiftNew("");
        }
        // The nested gift id and end are each set only when present; if the object is missing,
        // both keep their earlier values.
        JSONObject optJSONObject = jSONObject.optJSONObject("rechargeGift");
        if (optJSONObject != null) {
            if (!optJSONObject.isNull("id")) {
                loginUser.setGiftNewId(optJSONObject.optLong("id"));
            }
            if (!optJSONObject.isNull("end")) {
                loginUser.setGiftNewTime(optJSONObject.optLong("end"));
            }
        }
        // Auto-pay is updated only for VIP users whose JSON has an autoOpen value: 0 turns it off
        // and any other number turns it on.
        if (z && !jSONObject.isNull("autoOpen")) {
            if (jSONObject.optInt("autoOpen") == 0) {
                loginUser.setAutoPayVip(false);
            } else {
                loginUser.setAutoPayVip(true);
            }
        }
        loginUser.setMonthConfDiscount(jSONObject.optInt("monthConfDiscount"));
        return loginUser;
    }

    /**
     * Re-reads the orientation type from config on every call and stores it in the shared
     * ReadConfig.oricationType before testing it; the result is true only for type 1.
     */
    public static boolean isScreenOrientationVer() {
        ReadConfig.oricationType = ReadConfig.getOritationType(BaseApplication.Companion.getINSTANCE());
        return ReadConfig.oricationType == 1;
    }

    /**
     * 加载placeHolder时默认的高度
     */
    public static int getDefaultHeight(Context context, int paddingLeft, int paddingRight) {
        // The first computed height is cached for the process, so later calls return it whatever
        // context and paddings they pass. A null context returns -1 and caches nothing.
        if (style22LayoutHeight != 0) {
            return style22LayoutHeight;
        }
        if (context == null) {
            return -1;
        }
        int padding = CommonUtility.dip2px(16.0f);
        // Width minus both paddings and 16dp on each side, scaled to a 25:14 ratio, plus 78dp of
        // fixed parts. At screenWidth 1080, zero padding and 3 px per dp: (1080 - 96) * 14 / 25 =
        // 551, plus 234 gives 785.
        style22LayoutHeight = (AppConstant.screenWidth - ((paddingLeft + padding) + (padding + paddingRight))) * 14 / 25;
        style22LayoutHeight += CommonUtility.dip2px(14.0f) + CommonUtility.dip2px(24.0f) + (CommonUtility.dip2px(12.0f) * 2) + (CommonUtility.dip2px(8.0f) * 2);
        return style22LayoutHeight;
    }

    /**
     * 功能描述：判断是否展示，需同时满足
     * 1. 是竖屏、
     * 2. 当前章节不小于配置的起始章节、
     * 3. 当前时间早于配置的结束时间
     */
    public static boolean isShowActiveExposure(int chapter) {
        // Only the first ad link for this position is used. If the start chapter cannot be parsed
        // it stays 0, and then every chapter passes that check.
        List<AdLinkBean> shareInfoList = AppRouterService.getAdLinkByPositionId(BaseApplication.Companion.getINSTANCE(), FlavorReadConstant.TEXT_LINK_READ_ENDPAGE);
        if (isScreenOrientationVer() && shareInfoList != null && shareInfoList.size() != 0) {
            AdLinkBean shareBean = shareInfoList.get(0);
            int startChapter = 0;
            try {
                startChapter = Integer.valueOf(shareBean.getControlParams().getAdStartChapter()).intValue();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The end time may be in seconds or milliseconds; getTimestamp converts it to
            // milliseconds before it is compared with the clock.
            if (System.currentTimeMillis() < getTimestamp(shareBean.getEndTime()) && chapter >= startChapter) {
                return true;
            }
        }
        return false;
    }

    /**
     * 将10位的秒级时间戳转换为毫秒，其余原样返回
     */
    public static long getTimestamp(long endTime) {
        // The digit count decides the unit: 1234567890 becomes 1234567890000, while a 13-digit
        // value is returned as is. A minus sign counts toward the length.
        String endTimeStr = endTime + "";
        if (endTimeStr.length() == 10) {
            endTime *= 1000;
        }
        return endTime;
    }

    /**
     * True for code points 3840..4095, which is U+0F00..U+0FFF, the Unicode Tibetan block.
     */
    public static boolean isZangChar(char c) {
        return c >= 3840 && c <= 4095;
    }
}
