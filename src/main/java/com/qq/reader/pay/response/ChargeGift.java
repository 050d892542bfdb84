/*
 * Builds a charge gift from an activity-amount JSON object and turns gift type codes into
 * localized dialog and list text. The constructor fills the type, name and number from the JSON,
 * and parseGiftNum pulls the number out of the activity texts. The three text methods each take a
 * type code as a parameter and read string resources through the application instance, returning
 * an empty string for any code they do not handle.
 */
package com.qq.reader.pay.response;

import android.text.TextUtils;

import com.qq.reader.core.BaseApplication;
import com.qq.reader.pay.R;

import org.json.JSONObject;

public class ChargeGift {
    /**
     * With null JSON every field keeps its default of 0 or null. Otherwise the type is always 3
     * and the name is both activity texts joined; org.json's optString turns missing keys into
     * empty strings.
     */
    public ChargeGift(JSONObject amountJson) {
        if (amountJson != null) {
            this.giftType = 3;
            this.giftNum = parseGiftNum(amountJson);
            this.giftName = amountJson.optString("activityText") + amountJson.optString("activityText2");
        }
    }

    // Joins all digits found in the activity texts into one number.
    private int parseGiftNum(JSONObject amountJson) {
        int giftNum = 0;
        // Returns 0 when both texts are missing or empty, so the loop below never runs on empty
        // input.
        if (TextUtils.isEmpty(amountJson.optString("activityText") + amountJson.optString("activityText2"))) {
            return 0;
        }
        char[] chars = (amountJson.optString("activityText") + amountJson.optString("activityText2")).toCharArray();
        if (chars == null || chars.length == 0) {
            return 0;
        }
        int powIndex = 0;
        // Walks from the last character backwards and gives each digit the next power of ten, so
        // the digits keep their reading order. Non-digits are skipped without raising the power.
        // For example, texts "gift 100" and "plus 5" give the digits 1,0,0,5, and 5 + 0 + 0 + 1000
        // = 1005.
        for (int i = chars.length - 1; i >= 0; i--) {
            if (chars[i] >= '0' && chars[i] <= '9') {
                giftNum += (chars[i] - '0') * ((int) Math.pow(10.0d, (double) powIndex));
                powIndex++;
            }
        }
        return giftNum;
    }

    /**
     * Type 1 formats the notice with num and then ywNum, and type 2 uses ywNum only. Types 3, 5
     * and 6 return fixed strings that ignore both numbers, and type 4 returns an empty string.
     */
    public String getGiftNoticeForDialog(int type, int num, int ywNum) {
        switch (type) {
            case 1:
                String notice = BaseApplication.Companion.getINSTANCE().getString(R.string.open_month_gift_book_limit_free_coupon_dialog_notice);
                Object[] objArr = new Object[2];
                objArr[0] = Integer.valueOf(num);
                objArr[1] = Integer.valueOf(ywNum);
                return String.format(notice, objArr);
            case 2:
                return String.format(BaseApplication.Companion.getINSTANCE().getString(R.string.open_month_gift_chapter_limit_free_coupon_dialog_notice), Integer.valueOf(ywNum));
            case 3:
                return BaseApplication.Companion.getINSTANCE().getString(R.string.month_charge_delay_info_new);
            case 4:
                return "";
            case 5:
                return BaseApplication.Companion.getINSTANCE().getString(R.string.open_month_gift_month_coupon_dialog_notice);
            case 6:
                return BaseApplication.Companion.getINSTANCE().getString(R.string.open_month_gift_recomend_coupon_dialog_notice);
            default:
                return "";
        }
    }

    /**
     * Only type 1 inserts num into its text; types 2 to 6 return fixed resource strings.
     */
    public String getGiftNameForDialog(int type, int num) {
        switch (type) {
            case 1:
                return String.format(BaseApplication.Companion.getINSTANCE().getString(R.string.open_month_gift_book_limit_free_coupon_dialog), Integer.valueOf(num));
            case 2:
                return BaseApplication.Companion.getINSTANCE().getString(R.string.open_month_gift_chapter_limit_free_coupon_dialog);
            case 3:
                return BaseApplication.Companion.getINSTANCE().getString(R.string.open_month_gift_book_coupon_dialog);
            case 4:
                return BaseApplication.Companion.getINSTANCE().getString(R.string.open_month_gift_vip_coupon_dialog);
            case 5:
                return BaseApplication.Companion.getINSTANCE().getString(R.string.open_month_gift_month_coupon_dialog);
            case 6:
                return BaseApplication.Companion.getINSTANCE().getString(R.string.open_month_gift_recomend_coupon_dialog);
            default:
                return "";
        }
    }

    /**
     * Every known type formats num into its text except type 4, which uses vipMonthForUser
     * instead.
     */
    private String getGiftNameForList(int type, int num, int vipMonthForUser) {
        switch (type) {
            case 1:
                return String.format(BaseApplication.Companion.getINSTANCE().getString(R.string.open_month_gift_book_limit_free_coupon), Integer.valueOf(num));
            case 2:
                return String.format(BaseApplication.Companion.getINSTANCE().getString(R.string.open_month_gift_chapter_limit_free_coupon), Integer.valueOf(num));
            case 3:
                return String.format(BaseApplication.Companion.getINSTANCE().getString(R.string.open_month_gift_book_coupon), Integer.valueOf(num));
            case 4:
                return String.format(BaseApplication.Companion.getINSTANCE().getString(R.string.open_month_gift_vip_coupon), Integer.valueOf(vipMonthForUser));
            case 5:
                return String.format(BaseApplication.Companion.getINSTANCE().getString(R.string.open_month_gift_month_coupon), Integer.valueOf(num));
            case 6:
                return String.format(BaseApplication.Companion.getINSTANCE().getString(R.string.open_month_gift_recomend_coupon), Integer.valueOf(num));
            default:
                return "";
        }
    }

    /**
     * The JSON constructor sets this to 3. The text methods take their type as a parameter and do
     * not read this field.
     */
    public int giftType;
    public String giftName;
    public int giftNum;
    public int days;
    public int limitDays;
}
