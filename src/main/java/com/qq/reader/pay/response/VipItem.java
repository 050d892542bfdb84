/*
 * Parses one VIP purchase option from JSON and derives its display prices and discount text.
 * parseData must run before the getters for the real amount, unit price and discount string return
 * anything, since those fields stay null until then. An optional ChargeGift is built from the
 * nested activityAmountConf object. Setters let callers override any parsed or derived value, and
 * hot and origin are set only through setters.
 */
package com.qq.reader.pay.response;

import android.text.TextUtils;

import com.qq.reader.common.utils.CommonUtility;

import java.text.DecimalFormat;

import org.json.JSONObject;

public class VipItem {
    private String description;
    private int days;
    public int getAutoDeduct() {
        return this.autoDeduct;
    }

    public void setAutoDeduct(int autoDeduct) {
        this.autoDeduct = autoDeduct;
    }

    private int autoDeduct;
    public ChargeGift getGift() {
        return this.gift;
    }

    public void ChargeGift(ChargeGift gift) {
        this.gift = gift;
    }

    private ChargeGift gift;
    private int months;
    private int discount;
    private int gearId;
    private String realAmout;
    private String unitPrice;
    private String discountStr;
    private int hot;
    private int origin;

    private String amount;
    private int ywAmount;
    /**
     * Keeps at most one fractional digit, so 8.5 prints as "8.5" and 8.0 as "8".
     */
    private DecimalFormat format = new DecimalFormat("0.#");

    /**
     * Missing int keys read as 0. amount must parse as a double, or the NumberFormatException from
     * Double.parseDouble propagates after the earlier fields are already set.
     */
    public void parseData(JSONObject vipJson) {
        this.gearId = vipJson.optInt("gearId");
        this.amount = vipJson.optString("amount");
        this.ywAmount = vipJson.optInt("ywAmount");
        this.months = vipJson.optInt("months");
        this.days = vipJson.optInt("days");
        this.description = vipJson.optString("description");
        this.discount = vipJson.optInt("discount");
        this.autoDeduct = vipJson.optInt("autoDeduct");
        JSONObject amountConfJson = vipJson.optJSONObject("activityAmountConf");
        // A gift is created only when the conf object exists and its activityText2 is non-empty;
        // otherwise gift keeps its previous value.
        if (!(amountConfJson == null || TextUtils.isEmpty(amountConfJson.optString("activityText2")))) {
            this.gift = new ChargeGift(amountConfJson);
        }
        // discount is a percentage
        double discountPrice = (Double.parseDouble(this.amount) * ((double) this.discount)) * 0.01d;
        // For example, amount "30" with discount 80 gives 30 × 80 × 0.01 = 24.0 before
        // CommonUtility.doubleKeep2Decimal formats it.
        this.realAmout = CommonUtility.doubleKeep2Decimal(discountPrice);
        // The months check avoids dividing by zero. With months 0, unitPrice keeps its previous
        // value, which is null on a fresh item. With 24.0 over 3 months, the unit price input is
        // 8.0.
        if (this.months != 0) {
            this.unitPrice = CommonUtility.doubleKeep2Decimal(discountPrice / ((double) this.months));
        }
        // The discount is shown on a ten-point scale, so 85 becomes "8.5". A multiple of ten such
        // as 80 is replaced by the integer quotient, "8", with no decimal part.
        int result = this.discount % 10;
        this.discountStr = this.format.format(((float) this.discount) / 10.0f);
        if (result == 0) {
            this.discountStr = (this.discount / 10) + "";
        }
    }

    public int getMonths() {
        return this.months;
    }

    public void setMonths(int months) {
        this.months = months;
    }

    public int getDiscount() {
        return this.discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public int getGearId() {
        return this.gearId;
    }

    public void setGearId(int gearId) {
        this.gearId = gearId;
    }

    public String getAmount() {
        return this.amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getDays() {
        return this.days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public String getRealAmout() {
        return this.realAmout;
    }

    public void setRealAmout(String realAmout) {
        this.realAmout = realAmout;
    }

    public String getUnitPrice() {
        return this.unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getDiscountStr() {
        return this.discountStr;
    }

    public void setDiscountStr(String discountStr) {
        this.discountStr = discountStr;
    }

    /**
     * True only when hot equals 1; any other value, including the default 0, is not hot.
     */
    public boolean isHot() {
        return this.hot == 1;
    }

    public void setHot(int hot) {
        this.hot = hot;
    }

    public void setOrigin(int origin) {
        this.origin = origin;
    }

    public int getOrigin() {
        return this.origin;
    }
}
