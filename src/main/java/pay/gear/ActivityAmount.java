/*
 * Holds one promotion attached to a price gear and formats promotion texts. The constructor joins
 * the two text fields of the promotion JSON, fixes the type at 3 and derives amount from the
 * digits in that text. The two get methods map a type code to a localized string from the
 * application's resources, and unknown codes give an empty string.
 */
package pay.gear;

import android.text.TextUtils;

import com.qq.reader.core.BaseApplication;
import com.qq.reader.pay.R;

import org.json.JSONObject;

/**
 * 活动优惠信息
 */

public class ActivityAmount {
    public int type;// 活动类型
    public int amount;// 结果
    public String text;// 优惠信息
    public int maxCount;
    public int minCount;

    /**
     * Case 1 fills two numbers into its format string, case 2 fills only daoshuB, and cases 4 and
     * any unlisted code return an empty string.
     */
    public String getNoticeText(int activityType, int daoshuA, int daoshuB) {
        switch (activityType) {
            case 1:
                return String.format(BaseApplication.Companion.getINSTANCE().getString(R.string.open_month_gift_book_limit_free_coupon_dialog_notice), daoshuA, daoshuB);
            case 2:
                return String.format(BaseApplication.Companion.getINSTANCE().getString(R.string.open_month_gift_chapter_limit_free_coupon_dialog_notice), daoshuB);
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
     * Only case 1 formats a number (couponValue); the other listed cases return fixed strings, and
     * unknown codes return "".
     */
    public String getCouponText(int giftType, int couponValue) {
        switch (giftType) {
            case 1:
                return String.format(BaseApplication.Companion.getINSTANCE().getString(R.string.open_month_gift_book_limit_free_coupon_dialog), couponValue);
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
     * A null object leaves all fields at their defaults: type 0, amount 0 and null text.
     */
    public ActivityAmount(JSONObject jsonObject) {
        if (null == jsonObject) {
            return;
        }
        // The type is fixed at 3, whatever the JSON contains.
        this.type = 3;
        // Uses the same joined text that is stored in text below, so amount always matches the
        // displayed string.
        amount = parseDigitSum(jsonObject);
        // optString gives "" for a missing key, so a missing part adds nothing to the joined text.
        text = jsonObject.optString("activityText") + jsonObject.optString("activityText2");

    }

    /**
     * Joins every decimal digit in the two texts into one number, whatever lies between them. An
     * empty text returns 0.
     */
    public final int parseDigitSum(JSONObject jsonObject) {
        String bodyText = jsonObject.optString("activityText") + jsonObject.optString("activityText2");
        if (TextUtils.isEmpty(bodyText)) {
            return 0;
        }
        int result = 0;
        char[] bodyChars = bodyText.toCharArray();
        int count = 0;
        if (null == bodyChars || bodyChars.length == 0) {
            return result;
        }
        // Scans from the end, so each digit found is worth ten times more than the one after it.
        // Example: "Save 3 get 12" gives 2 x 1 + 1 x 10 + 3 x 100 = 312.
        for (int i = bodyChars.length - 1; i >= 0; i--) {
            if (bodyChars[i] >= '0' && bodyChars[i] <= '9') {
                result += (((int) bodyChars[i]) - '0') * ((int) Math.pow(10, count));
                count++;
            }

        }
        return result;
    }
}
