/*
 * Collects static helpers used by the reader. It reads font-size bounds from resources and
 * resolves a font plugin id to a .ttf file under TXT_STYLE_DIR. It converts colors between RGB and
 * HSL, trims paragraph text, copies a cover stream to disk, and fills a LoginUser from a JSON
 * response. computeLayoutWidth also stores its result in the static layoutWidth. shouldShowAd
 * combines the font-mode switch, which isFontModeOn refreshes into AdSwitches.fontMode on each
 * call, with the first ad link's start chapter and its end time normalized by toMillis.
 */
package app.reader.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import app.plugin.model.PluginInfo;
import app.provider.service.AppModuleRouter;
import app.reader.config.ReaderConstants;
import app.readtask.AdSwitches;
import plugin.repository.PluginRepository;

import com.qq.reader.common.login.model.LoginUser;
import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.config.AppConstant;
import com.qq.reader.core.utils.FileUtils;
import com.qq.reader.entity.AdLinkBean;
import com.qq.reader.talmero.R;
import com.qq.reader.talmero.model.QRBook;
import com.tencent.mars.xlog.Log;
import com.tencent.theme.SkinnableBitmapDrawable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ReaderUtility {
    /**
     * Last value computed by computeLayoutWidth; it stays 0 until that method runs with a non-null
     * context.
     */
    public static int layoutWidth;

    public static float maxFontSize(Context context) {
        // getDimensionPixelSize converts the dimension to whole pixels, so the returned float
        // never has a fraction.
        return (float) context.getResources().getDimensionPixelSize(R.dimen.screen_max_font_size);
    }

    public static float minFontSize(Context context) {
        return (float) context.getResources().getDimensionPixelSize(R.dimen.screen_min_font_size);
    }

    /**
     * Returns the font file only when the id is non-empty, the plugin repository knows it, its
     * package name is non-empty, and the built .ttf path exists on disk. Every other case,
     * including an exception, yields null.
     */
    public static File findFontFile(String fontId) {
        String packageName = null;
        try {
            if (!(fontId == null || fontId.length() <= 0)) {
                PluginInfo plugin = PluginRepository.getInstance().getPlugin(fontId);
                if (plugin != null) {
                    packageName = plugin.getPackageName();
                }
                if (!TextUtils.isEmpty(packageName)) {
                    File file = new File(buildFontPath(packageName));
                    if (file.exists()) {
                        return file;
                    }
                }
            }
        } catch (Exception e) {
            Log.printErrStackTrace("Utility", e, null, null);
        }
        return null;
    }

    public static String buildFontPath(String packageName) {
        // For a package name p this yields TXT_STYLE_DIR followed by p and ".ttf". No separator is
        // inserted, so the directory constant must already end with one.
        return new StringBuffer().append(ReaderConstants.TXT_STYLE_DIR).append(packageName).append(".ttf").toString();
    }

    // Converts {hue in degrees, saturation, lightness} to an RGB color.
    public static int hslToColor(float[] hsl) {
        // The input array is only read, never modified.
        float f = hsl[0];
        float saturation = hsl[1];
        float lightness = hsl[2];
        float blue = 0.0f;
        float f6 = 0.0f;
        if (saturation == 0.0f) {
            // With zero saturation the color is a gray; for example, lightness 0.5 gives 127.5 in
            // every channel, which rounds to 128.
            blue = f6 = f = lightness * 255.0f;
        } else {
            // channelMax and channelMin bound the channel values. Each channel then sits a third
            // of the hue circle apart: red at hue + 1/3, green at the hue itself, blue at hue −
            // 1/3.
            float channelMax = lightness < 0.5f ? lightness * (1.0f + saturation) : (lightness + saturation) - (saturation * lightness);
            float channelMin = (lightness * 2.0f) - channelMax;
            float[] channels = new float[]{(f / 360.0f) + 0.3333333f, f / 360.0f, (f / 360.0f) - 0.3333333f};
            for (int i = 0; i < 3; i++) {
                // Wraps each offset back into [0, 1] so that the piecewise ramp below sees a
                // position on one circle.
                if (channels[i] < 0.0f) {
                    channels[i] = channels[i] + 1.0f;
                }
                if (channels[i] > 1.0f) {
                    channels[i] = channels[i] - 1.0f;
                }
                // This is the piecewise ramp: it rises from channelMin in the first sixth, holds
                // channelMax up to one half, falls back until two thirds, and stays at channelMin
                // after that.
                if (channels[i] * 6.0f < 1.0f) {
                    channels[i] = ((((channelMax - channelMin) * 6.0f) * channels[i]) + channelMin) * 1.0f;
                } else if (channels[i] * 2.0f < 1.0f) {
                    channels[i] = channelMax * 1.0f;
                } else if (channels[i] * 3.0f < 2.0f) {
                    channels[i] = ((((channelMax - channelMin) * (0.6666667f - channels[i])) * 6.0f) + channelMin) * 1.0f;
                } else {
                    channels[i] = channelMin * 1.0f;
                }
            }
            f = channels[0] * 255.0f;
            f6 = channels[1] * 255.0f;
            blue = channels[2] * 255.0f;
            // The three channels were computed as red, green, blue in channels, so this swap leaves
            // red in f6 and green in f before clamping. Example: {0, 1, 0.5} gives channelMax = 1 and channelMin =
            // 0, so red = 255, green = 0 and blue = 0.
            float red = f;
            f = f6;
            f6 = red;
        }
        if (f6 < 0.0f) {
            f6 = 0.0f;
        }
        if (f6 > 255.0f) {
            f6 = 255.0f;
        }
        if (f < 0.0f) {
            f = 0.0f;
        }
        if (f > 255.0f) {
            f = 255.0f;
        }
        if (blue < 0.0f) {
            blue = 0.0f;
        }
        if (blue > 255.0f) {
            blue = 255.0f;
        }
        // Math.round is applied after clamping to [0, 255], so each component passed to Color.rgb
        // is in range.
        return Color.rgb(Math.round(f6), Math.round(f), Math.round(blue));
    }

    /**
     * Cuts at the last dot, so "a.b.epub" becomes "a.b"; a name without a dot and a null name are
     * returned unchanged.
     */
    public static String stripExtension(String fileName) {
        if (fileName != null) {
            int dotIndex = fileName.lastIndexOf(".");
            if (dotIndex != -1) {
                fileName = fileName.substring(0, dotIndex);
            }
        } else {
            fileName = null;
        }
        return fileName;
    }

    public static boolean isFontModeOn() {
        AdSwitches.fontMode = AdSwitches.getFontMode(BaseApplication.Companion.getINSTANCE());
        // Reads the switch afresh on every call and writes it into the shared AdSwitches.fontMode.
        // Only the value 1 counts as on.
        return AdSwitches.fontMode == 1;
    }

    // Fills hsl with {hue in degrees, saturation, lightness} of the given color.
    public static void colorToHsl(int color, float[] hsl) {
        // red is reused further down to hold the saturation once the channel values are no longer
        // needed.
        float f = 0.0f;
        float hue = 0.0f;
        float lightness = 0.0f;
        float red = ((float) Color.red(color)) / 255.0f;
        float green = ((float) Color.green(color)) / 255.0f;
        float blue = ((float) Color.blue(color)) / 255.0f;
        float min = Math.min(red, Math.min(blue, green));
        float max = Math.max(red, Math.max(blue, green));
        if (max != min) {
            // Hue is measured in degrees from whichever channel is largest. Adding 360 when red is
            // largest and blue exceeds green keeps the hue non-negative.
            if (max == red && green >= blue) {
                hue = (60.0f * (green - blue)) / (max - min);
            } else if (max == red && green < blue) {
                hue = ((60.0f * (green - blue)) / (max - min)) + 360.0f;
            } else if (max == green) {
                hue = ((60.0f * (blue - red)) / (max - min)) + 120.0f;
            } else if (max == blue) {
                hue = ((60.0f * (red - green)) / (max - min)) + 240.0f;
            }
        }
        // Example: pure red gives max 1 and min 0, so hue 0, lightness 0.5, and saturation 1 / 1 =
        // 1, which is the {0, 1, 0.5} that hslToColor turns back into red.
        lightness = (max + min) / 2.0f;
        // A gray (max == min) or black gets saturation 0, and the hue was left at 0 above.
        if (lightness == 0.0f || max == min) {
            red = f;
        } else if (0.0f < lightness && lightness <= 0.5f) {
            red = (max - min) / (max + min);
        } else if (lightness > 0.5f) {
            red = (max - min) / (2.0f - (max + min));
        } else {
            red = f;
        }
        if (hue > 360.0f) {
            hue = 360.0f;
        } else if (hue < 0.0f) {
            hue = 0.0f;
        }
        if (red > 1.0f) {
            red = 1.0f;
        } else if (red < 0.0f) {
            red = 0.0f;
        }
        if (lightness > 1.0f) {
            lightness = 1.0f;
        } else if (lightness < 0.0f) {
            lightness = 0.0f;
        }
        hsl[0] = hue;
        hsl[1] = red;
        hsl[2] = lightness;
    }

    public static void saveCover(QRBook book, InputStream inputStream) {
        File file = new File(book.getImagePath());
        // An existing file is never overwritten, so a cover is written only once per image path.
        if (!file.exists()) {
            FileOutputStream fileOutputStream = null;
            try {
                if (FileUtils.mkdirsIfNotExit(file.getParentFile())) {
                    file.createNewFile();
                }
                fileOutputStream = new FileOutputStream(file);
                // Copies in 10 KB chunks until read returns -1. The input stream is not closed
                // here, so the caller keeps ownership of it.
                byte[] bArr = new byte[10240];
                while (true) {
                    int read = inputStream.read(bArr);
                    if (read == -1) {
                        break;
                    }
                    fileOutputStream.write(bArr, 0, read);
                }
            } catch (Exception e) {
                Log.printErrStackTrace("Utility", e, null, null);
                Log.e("umd", "saveCover error" + e.toString());
                // Removes the partial file so that the existence check above does not skip the
                // next attempt.
                file.delete();
            } finally {
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException e) {
                        Log.printErrStackTrace("Utility", e, null, null);
                    }
                }
            }
        }
    }

    public static String trimParagraph(String text, boolean cutAtLastReturn) {
        // Blank text, by String.trim's rule of characters up to U+0020, gives "".
        if (text == null || text.trim().length() == 0) {
            return "";
        }
        String str2 = new String();
        char leadingChar = text.charAt(0);
        int start = 0;
        // Skips leading ASCII spaces and ideographic spaces (U+3000). This matters because trim at
        // the end removes only characters up to U+0020, not the ideographic space.
        while (leadingChar == ' ' || leadingChar == '　') {
            start++;
            if (start >= text.length()) {
                break;
            }
            leadingChar = text.charAt(start);
        }
        int end;
        if (cutAtLastReturn) {
            // Cut at the last carriage return, or keep all but the last character if there is none.
            end = text.length();
            int index = end - 1;
            char trailingChar = text.charAt(index);
            end--;
            while (trailingChar != '\r') {
                index = end - 1;
                if (end <= 0) {
                    index = text.length() - 1;
                    break;
                }
                end = index;
                trailingChar = text.charAt(index);
            }
            // Example: "ab\rcd" starts at index 4 and walks back to the '\r' at index 2, so end is
            // 2 and the result is "ab".
            end = index;
        } else {
            end = text.length();
        }
        // Math.max keeps substring from failing when the skipped leading spaces extend past the
        // cut point; the result is then "". Brackets are unwrapped after trimming, so surrounding
        // spaces do not block the "[(" … ")]" match.
        return unwrapBrackets(text.substring(start, Math.max(start, end)).trim());
    }

    public static String unwrapBrackets(String text) {
        // Removes exactly one outer "[(" and ")]" pair; for example "[(note)]" becomes "note",
        // while "[(a" is left unchanged.
        return (text.startsWith("[(") && text.endsWith(")]")) ? text.substring(2, text.length() - 2) : text;
    }

    public static Bitmap loadBitmap(Context context, int drawableId) {
        Drawable drawable;
        Bitmap bitmap = null;
        try {
            // A drawable that is neither a BitmapDrawable nor a SkinnableBitmapDrawable gives
            // null, as does a lookup that throws.
            drawable = context.getResources().getDrawable(drawableId);
            if (drawable != null) {
                if (drawable instanceof BitmapDrawable) {
                    bitmap = ((BitmapDrawable) drawable).getBitmap();
                } else if (drawable instanceof SkinnableBitmapDrawable) {
                    bitmap = ((SkinnableBitmapDrawable) drawable).getBitmap();
                }
                return bitmap;
            }
        } catch (Exception e) {
            Log.printErrStackTrace("Utility", e, null, null);
        }
        bitmap = null;
        return bitmap;
    }

    public static File getUsedFontFile() {
        String packageName = null;
        try {
            // Performs the same lookup as findFontFile, but for the font id currently in use in
            // CommonConfig.mUsedFontId.
            if (!(CommonConfig.mUsedFontId == null || CommonConfig.mUsedFontId.length() <= 0)) {
                PluginInfo plugin = PluginRepository.getInstance().getPlugin(CommonConfig.mUsedFontId);
                if (plugin != null) {
                    packageName = plugin.getPackageName();
                }
                if (!TextUtils.isEmpty(packageName)) {
                    File file = new File(buildFontPath(packageName));
                    if (file.exists()) {
                        return file;
                    }
                }
            }
        } catch (Exception e) {
            Log.printErrStackTrace("Utility", e, null, null);
        }
        return null;
    }

    public static String formatPercent(double fraction) {
        // String.format uses the default locale, so the decimal separator can vary. For example,
        // 0.1234 gives "12.3%".
        return String.format("%.1f", new Object[]{Double.valueOf(100.0d * fraction)}) + "%";
    }

    public static LoginUser parseLoginUser(LoginUser loginUser, JSONObject jSONObject) throws JSONException {
        // z becomes the VIP flag, which is true exactly when vipType is non-zero; it also gates
        // the autoOpen handling below.
        boolean z = true;
        if (loginUser == null) {
            return null;
        }
        // opt* calls supply 0, false or "" for missing keys, so those fields are overwritten even
        // when the server omits them.
        loginUser.setVipType(jSONObject.optInt("vipType"));
        if (jSONObject.optInt("vipType") == 0) {
            z = false;
        }
        loginUser.setMVip(z);
        loginUser.setHasSigned(jSONObject.optBoolean("hasSigned"));
        loginUser.setVipLevel(jSONObject.optInt("vipLevel"));
        loginUser.setLeftTicket(jSONObject.optInt("leftTicket"));
        loginUser.setLeftMonthTicket(jSONObject.optInt("leftMTicket"));
        loginUser.setMissionSize(jSONObject.optInt("missionSize"));
        loginUser.setUnfinishCn(jSONObject.optInt("unFinishCnt"));
        // Fields guarded by isNull keep their previous value when the key is absent or null,
        // except the gift title, which is reset to "".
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
        JSONObject rechargeGift = jSONObject.optJSONObject("rechargeGift");
        if (rechargeGift != null) {
            if (!rechargeGift.isNull("id")) {
                loginUser.setGiftNewId(rechargeGift.optLong("id"));
            }
            if (!rechargeGift.isNull("end")) {
                loginUser.setGiftNewTime(rechargeGift.optLong("end"));
            }
        }
        if (z) {
            // Auto-pay is read only for VIP users, and any non-zero autoOpen value means true.
            if (!jSONObject.isNull("autoOpen")) {
                if (jSONObject.optInt("autoOpen") == 0) {
                    loginUser.setAutoPayVip(false);
                } else {
                    loginUser.setAutoPayVip(true);
                }
            }
        }
        loginUser.setMonthConfDiscount(jSONObject.optInt("monthConfDiscount"));
        return loginUser;
    }

    public static int computeLayoutWidth(Context context, int leftMargin, int rightMargin) {
        if (context == null) {
            // A null context returns -1 and leaves layoutWidth untouched.
            return -1;
        }
        int dip2px;
        int dip2px2;
        int dip2px3;
        // Integer arithmetic multiplies before dividing, so 14/25 is not truncated to zero.
        // Example with dip2px scaling by 3, a screen width of 1080 and no margins: (1080 − 96) ×
        // 14 / 25 = 551.
        int scaledWidth = (AppConstant.screenWidth - (CommonUtility.dip2px(16.0f) * 2) - leftMargin - rightMargin) * 14 / 25;
        // Continuing the example: 551 + 42 + 72 + 72 + 48 = 785.
        int baseWidth = ((((scaledWidth + CommonUtility.dip2px(14.0f)) + CommonUtility.dip2px(24.0f)) + (CommonUtility.dip2px(12.0f) * 2)) + (CommonUtility.dip2px(8.0f) * 2)) + 0;
        // The HuaWei flavor adds 36 dp and 24 dp more; with the same scale that is 108 + 72,
        // giving 965. Other flavors add nothing.
        if (FlavorUtils.isHuaWei()) {
            dip2px = CommonUtility.dip2px(36.0f);
            dip2px2 = CommonUtility.dip2px(24.0f);
            dip2px3 = dip2px2;
            dip2px2 = dip2px;
        } else {
            dip2px2 = 0;
            dip2px3 = 0;
        }
        layoutWidth = dip2px2 + (baseWidth + dip2px3);
        return layoutWidth;
    }

    public static boolean shouldShowAd(int i) {
        List adLinks = AppModuleRouter.getAdLinks(BaseApplication.Companion.getINSTANCE(), "204488");
        // Returns false unless font mode is on and the ad position has at least one link. Only the
        // first link is consulted.
        if (!isFontModeOn() || adLinks == null || adLinks.size() == 0) {
            return false;
        }
        AdLinkBean adLinkBean = (AdLinkBean) adLinks.get(0);
        int i2 = 0;
        try {
            // An unparsable or missing start chapter leaves i2 at 0, so ads are allowed from the
            // first chapter.
            i2 = Integer.valueOf(adLinkBean.getControlParams().getAdStartChapter()).intValue();
        } catch (Exception e) {
            Log.printErrStackTrace(e, null, null);
        }
        // Shown only while now is before the link's end time and chapter i has reached the start
        // chapter; for example, a start chapter of "3" with i = 2 gives false.
        if (System.currentTimeMillis() >= toMillis((long) adLinkBean.getEndTime()) || i < i2) {
            return false;
        }
        return true;
    }

    // Ten-digit timestamps are taken as seconds and converted to milliseconds.
    public static long toMillis(long time) {
        // The test counts decimal characters, so 1234567890 becomes 1234567890000. A 13-digit
        // millisecond value passes through unchanged, and a negative nine-digit value also has ten
        // characters and is multiplied.
        return ("" + time).length() == 10 ? time * 1000 : time;
    }

    public static long toTimeMillis(long time) {
        return toMillis(time);
    }
}
