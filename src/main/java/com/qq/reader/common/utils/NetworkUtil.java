package com.qq.reader.common.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.common.monitor.StatisticsManager;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.utils.BaseConfig;
import com.tencent.mars.xlog.Log;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * Network state and the small helpers the older screens share: unit and colour conversion,
 * highlighted text, settings shortcuts, id lists and a few process-wide flags (read time,
 * reload after upgrade, last sync).
 */
public class NetworkUtil extends BaseConfig {
    private static final String TAG = "NetworkUtil";
    private static final String SETTING = "SETTING";
    private static final String NOTIFICATION_CHANNEL = "reader_common";

    private static long sScreenOnSince = SystemClock.elapsedRealtime();
    private static long sReadDuration;
    private static boolean sScreenOn = true;

    private static Context app() {
        return BaseApplication.Companion.getINSTANCE();
    }

    // ---------------------------------------------------------------- network state

    public static boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) (context != null ? context : app())
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            return info != null && info.isConnected();
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
            return false;
        }
    }

    public static boolean isNetworkConnected(Context context) {
        return isNetworkAvailable(context);
    }

    public static String getChannelId(Context context) {
        return CommonUtility.getChannelId();
    }

    public static void openNetSetting(Context context) {
        openSetting(context);
    }

    public static void openNetworkSettings(Context context) {
        openSetting(context);
    }

    /**
     * Opens the system's wireless settings (the general settings when that screen is missing).
     */
    public static void openSetting(Context context) {
        Context ctx = context != null ? context : app();
        Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
        if (!(ctx instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            ctx.startActivity(intent);
        } catch (Exception e) {
            Intent fallback = new Intent(Settings.ACTION_SETTINGS);
            fallback.setFlags(intent.getFlags());
            try {
                ctx.startActivity(fallback);
            } catch (Exception e2) {
                Log.printErrStackTrace(TAG, e2, null, null);
            }
        }
    }

    // ---------------------------------------------------------------- units and colours

    public static int dip2px(float dp) {
        return CommonUtility.dip2px(dp);
    }

    public static int dipToPx(float dp) {
        return CommonUtility.dip2px(dp);
    }

    public static int dpToPx(float dp) {
        return CommonUtility.dip2px(dp);
    }

    public static int getStatusBarHeight(Context context) {
        Resources res = (context != null ? context : app()).getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /**
     * Vertical offset of an empty-state picture: a quarter of the screen below the action bar.
     */
    public static int getEmptyTopMargin(Context context, int actionBarHeight) {
        DisplayMetrics dm = (context != null ? context : app()).getResources().getDisplayMetrics();
        return Math.max(0, (dm.heightPixels - actionBarHeight) / 4);
    }

    /**
     * The colour with its alpha replaced by alpha (0..1).
     */
    public static int applyAlpha(int color, float alpha) {
        int a = Math.round(Math.max(0f, Math.min(1f, alpha)) * 255);
        return (color & 0x00ffffff) | (a << 24);
    }

    /**
     * The colour darkened towards black by ratio (0..1), alpha kept.
     */
    public static int blendColor(int color, float ratio) {
        float keep = 1f - Math.max(0f, Math.min(1f, ratio));
        return Color.argb(Color.alpha(color), Math.round(Color.red(color) * keep),
                Math.round(Color.green(color) * keep), Math.round(Color.blue(color) * keep));
    }

    public static void colorToHsv(int color, float[] hsv) {
        Color.colorToHSV(color, hsv);
    }

    public static int hsvToColor(float[] hsv) {
        return Color.HSVToColor(hsv);
    }

    // ---------------------------------------------------------------- text

    /**
     * The text with [start, end) drawn in color; a range outside the text is clamped.
     */
    public static SpannableString colorSpan(String text, int start, int end, int color) {
        SpannableString span = new SpannableString(text == null ? "" : text);
        int s = Math.max(0, Math.min(start, span.length()));
        int e = Math.max(s, Math.min(end, span.length()));
        if (e > s) {
            span.setSpan(new ForegroundColorSpan(color), s, e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    public static SpannableString getHighlightText(String text, int start, int end, int color) {
        return colorSpan(text, start, end, color);
    }

    /**
     * A count for display: up to 9999 as is, then in units of ten thousand ("1.2万") and of a
     * hundred million ("3.4亿").
     */
    public static String formatCount(Context context, long count) {
        if (count <= 0) {
            return "0";
        }
        if (count < 10000) {
            return String.valueOf(count);
        }
        if (count < 100000000L) {
            return trimZero(String.format(Locale.US, "%.1f", count / 10000.0)) + "万";
        }
        return trimZero(String.format(Locale.US, "%.1f", count / 100000000.0)) + "亿";
    }

    private static String trimZero(String number) {
        return number.endsWith(".0") ? number.substring(0, number.length() - 2) : number;
    }

    /**
     * The end of a limited (free or discount) period for display, "yyyy-MM-dd HH:mm". The server
     * sends either milliseconds or a "yyyy-MM-dd HH:mm:ss" text; anything else is shown as it is.
     */
    public static String formatLimitTime(Context context, String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        SimpleDateFormat out = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        try {
            return out.format(new Date(Long.parseLong(time.trim())));
        } catch (NumberFormatException ignored) {
        }
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time.trim());
            if (date != null) {
                return out.format(date);
            }
        } catch (Exception ignored) {
        }
        return time;
    }

    public static String getLocaleString(Resources resources, Locale locale, int resId) {
        return CommonUtility.getResourcesStringByLocale(resources, locale, resId);
    }

    public static String getLocalizedString(Resources resources, Locale locale, int resId) {
        return CommonUtility.getResourcesStringByLocale(resources, locale, resId);
    }

    public static void showToast(final String text) {
        Runnable show = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(app(), text, Toast.LENGTH_SHORT).show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }

    // ---------------------------------------------------------------- ids, covers, files

    /**
     * "1,2,3" (or a JSON-like "[1,2,3]") as a list of ints; bad entries are skipped.
     */
    public static ArrayList<Integer> parseIdList(String ids) {
        ArrayList<Integer> list = new ArrayList<>();
        if (TextUtils.isEmpty(ids)) {
            return list;
        }
        for (String part : ids.replace("[", "").replace("]", "").split(",")) {
            String p = part.trim();
            if (p.length() == 0) {
                continue;
            }
            try {
                list.add(Integer.parseInt(p));
            } catch (NumberFormatException e) {
                Log.d(TAG, "bad id " + p);
            }
        }
        return list;
    }

    public static ArrayList<Integer> parseIntList(String ids) {
        return parseIdList(ids);
    }

    public static String getCoverUrl(long bookId) {
        return CommonUtility.getMatchIconUrlByBid(bookId);
    }

    public static String getCoverUrlByBid(long bookId) {
        return CommonUtility.getMatchIconUrlByBid(bookId);
    }

    public static String getCoverUrlByBookId(long bookId) {
        return CommonUtility.getMatchIconUrlByBid(bookId);
    }

    public static String getBookCoverUrl(long bookId) {
        return CommonUtility.getIconUrlByBookId(bookId);
    }

    public static byte[] readBytes(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    public static String readFileText(String path) {
        InputStream in = null;
        try {
            in = new FileInputStream(path);
            return new String(readBytes(in), "UTF-8");
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public static String formatFileSize(long bytes) {
        if (bytes < 1024) {
            return bytes + "B";
        }
        if (bytes < 1024 * 1024) {
            return String.format(Locale.US, "%.1fK", bytes / 1024.0);
        }
        if (bytes < 1024L * 1024 * 1024) {
            return String.format(Locale.US, "%.1fM", bytes / (1024.0 * 1024));
        }
        return String.format(Locale.US, "%.1fG", bytes / (1024.0 * 1024 * 1024));
    }

    /**
     * Query string of the parameters, keys sorted (see {@link CommonUtility#sort}).
     */
    public static String buildParams(Map<String, String> params, int sortType, boolean encode) {
        return CommonUtility.sort(params, sortType, encode);
    }

    public static String encodeString(String text) {
        return CommonUtility.urlEncode(text);
    }

    /**
     * SHA-256 of the text as lower case hex.
     */
    public static String hashString(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
            return "";
        }
    }

    // ---------------------------------------------------------------- notifications

    public static NotificationCompat.Builder createNotificationBuilder(Context context) {
        Context ctx = context != null ? context : app();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null && manager.getNotificationChannel(NOTIFICATION_CHANNEL) == null) {
                manager.createNotificationChannel(new NotificationChannel(NOTIFICATION_CHANNEL,
                        ctx.getApplicationInfo().loadLabel(ctx.getPackageManager()),
                        NotificationManager.IMPORTANCE_DEFAULT));
            }
        }
        return new NotificationCompat.Builder(ctx, NOTIFICATION_CHANNEL)
                .setSmallIcon(ctx.getApplicationInfo().icon)
                .setAutoCancel(true);
    }

    // ---------------------------------------------------------------- session state

    public static synchronized void onScreenOn() {
        if (!sScreenOn) {
            sScreenOn = true;
            sScreenOnSince = SystemClock.elapsedRealtime();
        }
    }

    public static synchronized void onScreenOff() {
        if (sScreenOn) {
            sScreenOn = false;
            sReadDuration += SystemClock.elapsedRealtime() - sScreenOnSince;
        }
    }

    /**
     * Milliseconds the screen was on in this process (the time the app could be read in).
     */
    public static synchronized long getReadDuration() {
        long duration = sReadDuration;
        if (sScreenOn) {
            duration += SystemClock.elapsedRealtime() - sScreenOnSince;
        }
        return duration;
    }

    /**
     * Called when the user leaves the app: queued statistics are sent and the read time starts
     * again from zero.
     */
    public static synchronized void onExit() {
        StatisticsManager.getInstance().commitNow();
        sReadDuration = 0;
        sScreenOnSince = SystemClock.elapsedRealtime();
    }

    /**
     * True once after the app was installed or upgraded (the stored version differs), so the
     * main screen reloads its data.
     */
    public static boolean needReload(Context context) {
        int current = Version.VERSION_NOW;
        int last = getInt(SETTING, "RELOAD_VERSION_CODE", -1);
        if (last != current) {
            putInt(SETTING, "RELOAD_VERSION_CODE", current);
            return true;
        }
        return false;
    }

    /**
     * The TTS and PDF plugins are uninstalled once per app version; true when that was done for
     * this version already.
     */
    public static boolean shouldSkipPluginUninstall() {
        int current = Version.VERSION_NOW;
        if (getInt(SETTING, "PLUGIN_UNINSTALL_VERSION", -1) == current) {
            return true;
        }
        putInt(SETTING, "PLUGIN_UNINSTALL_VERSION", current);
        return false;
    }

    /**
     * Signing in needs an account, so login is needed while nobody is logged in.
     */
    public static boolean isLoginNeeded(Context context) {
        return !BaseLoginManager.Companion.isLogin();
    }

    /**
     * Keeps the user type the server matched (sent by broadcast) and reports it.
     */
    public static void matchUserType(int type, Context context) {
        CommonConfig.setWebUserGtype(type);
        java.util.HashMap<String, String> params = new java.util.HashMap<>();
        params.put("type", String.valueOf(type));
        com.qq.reader.common.monitor.RDM.stat("event_match_user_type", params, context);
    }

    /**
     * Start-up bookkeeping of the user settings: counts today as an active day and applies the
     * reading preference of the saved profile.
     */
    public static void syncUserConfig(Context context) {
        CommonConfig.recordUserActiveDay();
        JSONObject profile = getUserInfoSyncer().getProfile();
        if (profile != null && profile.has("sex")) {
            int sex = profile.optInt("sex", 0);
            if (sex > 0) {
                CommonConfig.setWebUserLike(sex);
            }
        }
    }

    public static long getLastSyncTime() {
        return getLong(SETTING, "LAST_SYNC_TIME", 0L);
    }

    public static void setLastSyncTime(long time) {
        putLong(SETTING, "LAST_SYNC_TIME", time);
    }

    private static final UserInfoSyncer USER_INFO_SYNCER = new UserInfoSyncer();

    public static UserInfoSyncer getUserInfoSyncer() {
        return USER_INFO_SYNCER;
    }

    /**
     * Keeps the last user profile the server sent, and when it was received.
     */
    public static class UserInfoSyncer {
        public void sync(JSONObject profile) {
            if (profile == null) {
                return;
            }
            putString(SETTING, "USER_PROFILE", profile.toString());
            setLastSyncTime(System.currentTimeMillis());
        }

        public JSONObject getProfile() {
            String json = getString(SETTING, "USER_PROFILE", null);
            if (TextUtils.isEmpty(json)) {
                return null;
            }
            try {
                return new JSONObject(json);
            } catch (Exception e) {
                return null;
            }
        }
    }

    /**
     * Whether a file belongs to the type picked in the local book search: 0 all, 1 txt, 2 epub,
     * 3 pdf, 4 office documents, 5 the other book formats (umd, chm, teb, trial).
     */
    public static boolean isTypeMatched(String fileName, Context context, int sortType) {
        if (fileName == null) {
            return false;
        }
        String name = fileName.toLowerCase(Locale.US);
        switch (sortType) {
            case 0:
                return true;
            case 1:
                return name.endsWith(".txt");
            case 2:
                return name.endsWith(".epub");
            case 3:
                return name.endsWith(".pdf");
            case 4:
                return name.endsWith(".doc") || name.endsWith(".docx") || name.endsWith(".xls")
                        || name.endsWith(".xlsx") || name.endsWith(".ppt") || name.endsWith(".pptx");
            case 5:
                return name.endsWith(".umd") || name.endsWith(".chm") || name.endsWith(".teb")
                        || name.endsWith(".trial");
            default:
                return false;
        }
    }

    /**
     * Decodes the drawable resource at about reqWidth x reqHeight: sampled down by a power of two
     * while both sides stay at least that large. Null when it cannot be decoded.
     */
    public static Bitmap decodeBitmap(Context context, int resId, int reqWidth, int reqHeight) {
        if (context == null) {
            return null;
        }
        try {
            Resources res = context.getResources();
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeResource(res, resId, options);
            int sample = 1;
            if (reqWidth > 0 && reqHeight > 0) {
                while (options.outWidth / (sample * 2) >= reqWidth && options.outHeight / (sample * 2) >= reqHeight) {
                    sample *= 2;
                }
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            return BitmapFactory.decodeResource(res, resId, options);
        } catch (OutOfMemoryError e) {
            Log.e("NetworkUtil", "decodeBitmap out of memory");
            return null;
        }
    }
    /**
     * The bitmap scaled so that its longer side is size pixels, keeping its proportions; null for no bitmap.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int size) {
        if (bitmap == null || size <= 0 || bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0) {
            return bitmap;
        }
        float scale = (float) size / Math.max(bitmap.getWidth(), bitmap.getHeight());
        int w = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int h = Math.max(1, Math.round(bitmap.getHeight() * scale));
        return Bitmap.createScaledBitmap(bitmap, w, h, true);
    }

    /**
     * The bitmap as PNG bytes.
     */
    public static byte[] bitmapToBytes(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
