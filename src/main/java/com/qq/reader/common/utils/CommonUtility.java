package com.qq.reader.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import app.facade.BrandInfo;

import com.qq.reader.common.account.AccountConfig;
import com.qq.reader.common.define.DomainInitializerImpl;
import com.qq.reader.common.drm.teb.TeaTool;
import com.qq.reader.common.login.model.BaseUser;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.common.useraction.YWUserActionProxy;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.utils.BaseConfig;
import com.tencent.mars.xlog.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Static helpers shared by the whole app: resources, unit conversion, device and channel ids,
 * cover URLs, simple string handling and a few per-user flags.
 */
public class CommonUtility extends BaseConfig {
    private static final String TAG = "CommonUtility";
    private static final String SETTING = "SETTING";

    /** Key of the TEA coding used for values kept on the device. */
    private static final int[] LOCAL_TEA_KEY = TeaTool.keyFromString("com.qq.reader.local");

    private static String sChannelId;
    private static long sTimeLogStart;
    private static String sTimeLogTag;
    private static final Map<String, Drawable> sMenuIcons = new HashMap<>();

    private static Context getContext() {
        return BaseApplication.Companion.getINSTANCE();
    }

    // ---------------------------------------------------------------- resources

    public static String getStringById(int resId) {
        return getContext().getResources().getString(resId);
    }

    public static String formatStringById(int resId, Object... args) {
        return String.format(getContext().getResources().getString(resId), args);
    }

    @SuppressWarnings("deprecation")
    public static int getColorById(int resId) {
        return getContext().getResources().getColor(resId);
    }

    /**
     * Looks a generated resource constant up by its name, for example ("cover_book1",
     * R.id.class). Gives 0 when there is no such field.
     */
    public static int getResIdByString(String name, Class<?> resClass) {
        try {
            Field field = resClass.getField(name);
            return field.getInt(null);
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
            return 0;
        }
    }

    /**
     * A string resource in the given locale, whatever the device language is.
     */
    public static String getResourcesStringByLocale(Resources resources, Locale locale, int resId) {
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        return getContext().createConfigurationContext(configuration).getResources().getString(resId);
    }

    public static int dip2px(float dp) {
        float density = getContext().getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    // ---------------------------------------------------------------- device / channel

    /**
     * The distribution channel: assets/channel.ini when present, otherwise the brand's channel
     * code. Read once.
     */
    public static synchronized String getChannelId() {
        if (sChannelId == null) {
            String channel = Version.channel_ini;
            if (TextUtils.isEmpty(channel)) {
                channel = readChannelIni();
            }
            if (TextUtils.isEmpty(channel)) {
                channel = BrandInfo.channelCode;
            }
            Version.channel_ini = channel;
            sChannelId = channel;
        }
        return sChannelId;
    }

    private static String readChannelIni() {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(getContext().getAssets().open("channel.ini")));
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (line.startsWith("CHANNEL=")) {
                    return line.substring("CHANNEL=".length()).trim();
                }
                if (line.length() > 0 && line.indexOf('=') < 0) {
                    return line;
                }
            }
        } catch (Exception e) {
            Log.d(TAG, "no channel.ini: " + e.getMessage());
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception ignored) {
                }
            }
        }
        return null;
    }

    public static String getQIMEI() {
        try {
            String qimei = YWUserActionProxy.getInstance().getQIMEI();
            return qimei == null ? "" : qimei;
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
            return "";
        }
    }

    public static String getQIMEI36() {
        try {
            String qimei = YWUserActionProxy.getInstance().getQIMEI36();
            return qimei == null ? "" : qimei;
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
            return "";
        }
    }

    /**
     * The QIMEI, TEA coded for sending (see {@link #encryptTeaCoding(String)}).
     */
    public static String getQIMEIEncrypt() {
        return encryptTeaCoding(getQIMEI());
    }

    public static String getPhoneModel() {
        return Build.MODEL;
    }

    public static String getDeviceModel() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /**
     * "model_Android release_sdk", for example "ELS-AN00_Android 10_29".
     */
    public static String getUA() {
        return Build.MODEL + "_Android " + Build.VERSION.RELEASE + "_" + Build.VERSION.SDK_INT;
    }

    /**
     * A check value the server recomputes: MD5 of QIMEI, session id and channel.
     */
    public static String getSafeVerifyInfo() {
        return md5(getQIMEI() + "|" + AccountConfig.getSID() + "|" + getChannelId());
    }

    /**
     * The csrf token ("ckey") derived from a login skey with the 5381 hash.
     */
    public static String getCkeyWithSkey(String skey) {
        if (skey == null) {
            return "";
        }
        long hash = 5381;
        for (int i = 0; i < skey.length(); i++) {
            hash += (hash << 5) + skey.charAt(i);
        }
        return String.valueOf(hash & 0x7fffffffL);
    }

    // ---------------------------------------------------------------- TEA coding

    /**
     * TEA codes the text with the app's local key and gives Base64 (no wrap). Null or empty text
     * gives "".
     */
    public static String encryptTeaCoding(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        try {
            byte[] data = TeaTool.encryptWithLength(text.getBytes("UTF-8"), LOCAL_TEA_KEY);
            return Base64.encodeToString(data, Base64.NO_WRAP);
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
            return "";
        }
    }

    /**
     * Reverses {@link #encryptTeaCoding(String)}. Text that does not decode gives "".
     */
    public static String deEncryptTeaCoding(String coded) {
        if (TextUtils.isEmpty(coded)) {
            return "";
        }
        try {
            byte[] data = TeaTool.decryptWithLength(Base64.decode(coded, Base64.NO_WRAP), LOCAL_TEA_KEY);
            return data == null ? "" : new String(data, "UTF-8");
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
            return "";
        }
    }

    // ---------------------------------------------------------------- cover urls

    private static String coverBase() {
        return DomainInitializerImpl.getDomainJson().optString("wfqqreader_cover");
    }

    private static String densitySuffix() {
        float density = getContext().getResources().getDisplayMetrics().density;
        if (density <= 1.0f) {
            return "_M";
        } else if (density <= 1.5f) {
            return "_H";
        } else if (density <= 2.0f) {
            return "_XH";
        }
        return "_XXH";
    }

    /**
     * Cover of a book sized for this screen, for example ".../123_XH.png".
     */
    public static String getMatchIconUrlByBid(long bookId) {
        return coverBase() + bookId + densitySuffix() + ".png";
    }

    /**
     * The plain cover of a book.
     */
    public static String getIconUrlByBookId(long bookId) {
        return coverBase() + bookId + ".png";
    }

    /**
     * Turns a cover address ending in ".png"/".jpg" (or one of the size suffixes) into the one
     * sized for this screen; other addresses are returned as they are.
     */
    public static String getMatchIconUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        int dot = url.lastIndexOf('.');
        int slash = url.lastIndexOf('/');
        if (dot <= slash) {
            return url;
        }
        String name = url.substring(0, dot);
        String ext = url.substring(dot);
        for (String suffix : new String[]{"_XXH", "_XH", "_H", "_M"}) {
            if (name.endsWith(suffix)) {
                name = name.substring(0, name.length() - suffix.length());
                break;
            }
        }
        return name + densitySuffix() + ext;
    }

    public static String getAudioCoverUrlByBid(long mediaBookId) {
        return getAudioCoverUrlByBid(mediaBookId, 2);
    }

    /**
     * Cover of an audio book; size 1 (small) to 4 (large).
     */
    public static String getAudioCoverUrlByBid(long mediaBookId, int size) {
        return coverBase() + "audio/" + mediaBookId + "_" + size + ".png";
    }

    // ---------------------------------------------------------------- strings

    public static boolean isNullString(String text) {
        return text == null || text.trim().length() == 0 || "null".equalsIgnoreCase(text.trim());
    }

    /**
     * Splits on a literal separator (not a regex); "12.5" with "." gives ["12", "5"]. Text without
     * the separator gives one element.
     */
    public static String[] split(String text, String separator) {
        if (text == null) {
            return new String[0];
        }
        List<String> parts = new ArrayList<>();
        int start = 0;
        int index;
        while (separator != null && separator.length() > 0 && (index = text.indexOf(separator, start)) >= 0) {
            parts.add(text.substring(start, index));
            start = index + separator.length();
        }
        parts.add(text.substring(start));
        return parts.toArray(new String[0]);
    }

    /**
     * Replaces the characters a file system refuses (\ / : * ? " < > |) by "_".
     */
    public static String checkPath(StringBuffer path) {
        if (path == null) {
            return "";
        }
        String bad = "\\/:*?\"<>|";
        for (int i = 0; i < path.length(); i++) {
            if (bad.indexOf(path.charAt(i)) >= 0) {
                path.setCharAt(i, '_');
            }
        }
        return path.toString();
    }

    public static String urlEncode(String text) {
        if (text == null) {
            return "";
        }
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }

    /**
     * Joins the parameters as "k1=v1&k2=v2" with the keys in ascending order (sortType 1 ignores
     * case, 0 does not). With encode the values are URL encoded; null values become "".
     */
    public static String sort(Map<String, String> params, int sortType, boolean encode) {
        if (params == null || params.isEmpty()) {
            return "";
        }
        List<String> keys = new ArrayList<>(params.keySet());
        if (sortType == 1) {
            Collections.sort(keys, String.CASE_INSENSITIVE_ORDER);
        } else {
            Collections.sort(keys);
        }
        StringBuilder sb = new StringBuilder();
        for (String key : keys) {
            String value = params.get(key);
            if (value == null) {
                value = "";
            }
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(key).append('=').append(encode ? urlEncode(value) : value);
        }
        return sb.toString();
    }

    /**
     * Rounds half up to two decimals and gives the text: 25.505 gives "25.51", 3 gives "3.00".
     */
    public static String doubleKeep2Decimal(double value) {
        return new BigDecimal(String.valueOf(value)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * A progress fraction (0..1) as a percent text with one decimal, for example "42.5%".
     */
    public static String getPercentStr(double progress) {
        double percent = progress * 100;
        if (percent < 0) {
            percent = 0;
        } else if (percent > 100) {
            percent = 100;
        }
        return String.format(Locale.US, "%.1f%%", percent);
    }

    /**
     * The chapter ids to buy as the comma separated list the server takes.
     */
    public static String composeBuyChapters(List<Integer> chapterIds) {
        StringBuilder sb = new StringBuilder();
        if (chapterIds != null) {
            for (Integer id : chapterIds) {
                if (id == null) {
                    continue;
                }
                if (sb.length() > 0) {
                    sb.append(',');
                }
                sb.append(id);
            }
        }
        return sb.toString();
    }

    /**
     * The shelf category the given books share, or -1 when they are in different categories or
     * there are none.
     */
    public static int getCategoryId(List<Mark> marks) {
        if (marks == null || marks.isEmpty()) {
            return -1;
        }
        int categoryId = marks.get(0).getCategoryID();
        for (Mark mark : marks) {
            if (mark.getCategoryID() != categoryId) {
                return -1;
            }
        }
        return categoryId;
    }

    /**
     * Whether the free VIP period ending at the given time (ms) is still running.
     */
    public static boolean isShowBookshelfVipFreeEndTime(long vipFreeEndTime) {
        return vipFreeEndTime > System.currentTimeMillis();
    }

    /**
     * The "actionTag" for rank and list pages matching the user's reading preference.
     */
    public static String getWebUserLikeUrlActionTag() {
        switch (CommonConfig.getWebUserLikeSafety()) {
            case 2:
                return "girl";
            case 3:
                return "publish";
            default:
                return "boy";
        }
    }

    // ---------------------------------------------------------------- gifts / rewards

    private static String userKey(BaseUser user) {
        if (user == null) {
            return "";
        }
        String uin = user.getUin();
        return uin == null ? "" : uin;
    }

    /**
     * The first-charge gift text of the user, "" when there is none or it was used already.
     */
    public static String getGift(BaseUser user) {
        if (user == null) {
            return "";
        }
        String gift = user.getGift();
        if (TextUtils.isEmpty(gift) || getBoolean(SETTING, "GIFT_USED_" + userKey(user), false)) {
            return "";
        }
        return gift;
    }

    public static void setGiftUsed(BaseUser user) {
        if (user == null) {
            return;
        }
        putBoolean(SETTING, "GIFT_USED_" + userKey(user), true);
        putBoolean(SETTING, "GIFT_REDDOT_" + userKey(user), false);
    }

    /**
     * Marks the gift red dot of the user as seen when the user has an unused gift.
     */
    public static void setGiftReddot(BaseUser user) {
        if (user == null) {
            return;
        }
        putBoolean(SETTING, "GIFT_REDDOT_" + userKey(user), !TextUtils.isEmpty(getGift(user)));
    }

    public static boolean isGiftReddot(BaseUser user) {
        return user != null && getBoolean(SETTING, "GIFT_REDDOT_" + userKey(user), false);
    }

    public static void setNewUserRewardBills(int bills) {
        putInt(SETTING, "NEW_USER_REWARD_BILLS", bills);
    }

    public static int getNewUserRewardBills() {
        return getInt(SETTING, "NEW_USER_REWARD_BILLS", 0);
    }

    public static void setNewUserRewardStatus(boolean received) {
        putBoolean(SETTING, "NEW_USER_REWARD_STATUS", received);
    }

    public static boolean getNewUserRewardStatus() {
        return getBoolean(SETTING, "NEW_USER_REWARD_STATUS", false);
    }

    // ---------------------------------------------------------------- menu icons

    /**
     * Keeps the icon for the activity's menu item of that name and asks the activity to rebuild
     * its menu; the activity reads it back with {@link #getMenuItemIcon(Activity, String)}.
     */
    public static void setMenuItemIcon(Activity activity, String name, Drawable drawable) {
        if (activity == null || TextUtils.isEmpty(name)) {
            return;
        }
        synchronized (sMenuIcons) {
            sMenuIcons.put(activity.getClass().getName() + "#" + name, drawable);
        }
        activity.invalidateOptionsMenu();
    }

    public static Drawable getMenuItemIcon(Activity activity, String name) {
        if (activity == null) {
            return null;
        }
        synchronized (sMenuIcons) {
            return sMenuIcons.get(activity.getClass().getName() + "#" + name);
        }
    }

    // ---------------------------------------------------------------- timing log

    public static void startTimeLog(String tag) {
        sTimeLogTag = tag;
        sTimeLogStart = System.currentTimeMillis();
        Log.d(TAG, "time log start: " + tag);
    }

    public static void setTimeLog(String message) {
        long cost = sTimeLogStart == 0 ? 0 : System.currentTimeMillis() - sTimeLogStart;
        Log.d(TAG, "time log [" + sTimeLogTag + "] " + message + " cost " + cost + "ms");
    }

    // ---------------------------------------------------------------- misc

    static String md5(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
            return "";
        }
    }
}
