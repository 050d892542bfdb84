/*
 * Holds one selectable price gear parsed from JSON. parseJson reads the raw fields and then
 * derives display values. The total price is the amount scaled by a percentage discount, and the
 * monthly price divides that total by the month count. The discount is also shown as a short text
 * in tenths, such as 85 becoming "8.5".
 */
package pay.gear;

import android.text.TextUtils;

import com.qq.reader.common.utils.CommonUtility;

import java.text.DecimalFormat;

import org.json.JSONObject;

/**
 * Gear代表一个可选择的档位信息
 * 档位生效时长根据day或month字段后台返回的数据为准
 */
public class Gear {
    // 档位id
    public int gearId;
    // 转成阅币后的价格
    public String amount;
    public String totalPrice;
    public String monthlyPrice;
    public ActivityAmount activityAmount;
    public int months;// 要买多少个月
    public int bonusMonths;// 赠送多少个月
    public int days;
    /**
     * Whole percentage of the base amount that is charged, so 80 means 80 percent.
     */
    public int discount;  //档位折扣
    public int autoDeduct;
    public String discountText;    //档位折扣文字
    /**
     * Prints at most one decimal place and no trailing zero.
     */
    public DecimalFormat formatter = new DecimalFormat("0.#");
    /**
     * Only the value 1 counts as recommended.
     */
    public int recommended = 0;//是否为推荐档位

    public int getDays() {
        return days;
    }

    public int getGearId() {
        return gearId;
    }

    public void setGearId(int gearId) {
        this.gearId = gearId;
    }

    public void setDiscountText(String discountText) {
        this.discountText = discountText;
    }

    public String getDiscountText() {
        return discountText;
    }

    /**
     * Expects amount to hold a number; an empty or non-numeric value makes parseDouble throw
     * NumberFormatException, and totalPrice, monthlyPrice and discountText then stay unset.
     */
    public void parseJson(JSONObject json) {
        gearId = json.optInt("gearId");
        amount = json.optString("amount");//档位价格
        int ywAmount = json.optInt("ywAmount");//档位价格
        months = json.optInt("months");
        days = json.optInt("days");
        String amountDesc = json.optString("description");//档位描述
        discount = json.optInt("discount");  //档位折扣
        autoDeduct = json.optInt("autoDeduct");
        JSONObject activityAmountObject = json.optJSONObject("activityAmountConf");//活动优惠
        // The promotion is kept only when its second text is non-empty; otherwise activityAmount
        // stays as it was.
        if (null != activityAmountObject) {// 活动优惠
            if (!TextUtils.isEmpty(activityAmountObject.optString("activityText2"))) {
                activityAmount = new ActivityAmount(activityAmountObject);
            }
        }

        // Example: amount "30" with discount 80 gives 30 x 80 x 0.01 = 24.0. A missing discount
        // reads as 0, which gives a total of 0.
        double amountAfterDiscount = Double.parseDouble(amount) * discount * 0.01;
        totalPrice = CommonUtility.doubleKeep2Decimal(amountAfterDiscount);
        // A zero month count leaves monthlyPrice untouched, which avoids division by zero.
        // Example: 24.0 over 3 months gives 8.0 per month.
        if (months != 0) {
            monthlyPrice = CommonUtility.doubleKeep2Decimal(amountAfterDiscount / months);
        }


        // Whole tens print as an integer, so 80 gives "8" and 85 gives "8.5".
        int tmp = discount % 10;
        String discountStr = formatter.format(discount / 10.0f);
        if (tmp == 0) {
            discountStr = discount / 10 + "";
        }
        discountText = discountStr;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public int getDiscount() {
        return this.discount;
    }

    public void setMonths(int months) {
        this.months = months;
    }

    public ActivityAmount getActivityAmount() {
        return activityAmount;
    }

    public int getMonths() {
        return months;
    }

    public int getBonusMonths() {
        return bonusMonths;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getMonthlyPrice() {
        return monthlyPrice;
    }

    public boolean isRecommended() {
        return recommended == 1;
    }

    public int getAutoDeduct() {
        return autoDeduct;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setMonthlyPrice(String monthlyPrice) {
        this.monthlyPrice = monthlyPrice;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAutoDeduct(int autoDeduct) {
        this.autoDeduct = autoDeduct;
    }
}
