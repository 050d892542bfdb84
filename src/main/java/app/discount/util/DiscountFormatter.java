/*
 * Turns an integer percentage discount into display text and applies it to prices. The arithmetic
 * uses BigDecimal, so no binary floating-point error enters a string price. A price string that is
 * not a number is returned unchanged, and a discount outside 1..99 leaves the price unmodified.
 */
package app.discount.util;

import java.math.BigDecimal;

/**
 * 折扣（百分比，如 85 表示八五折）的判断、显示与折后价
 */
public class DiscountFormatter {

    /**
     * 0 到 100 之间（不含）为有效折扣
     */
    public static boolean isValidDiscount(int discount) {
        return discount > 0 && discount < 100;
    }

    /**
     * 85 -> "8.5"，80 -> "8"
     */
    public static String formatDiscount(int discount) {
        // Dividing by ten is exact. 85 becomes 8.5. 100 would strip to 1E+1, which toPlainString
        // prints as "10".
        return new BigDecimal(discount).divide(BigDecimal.TEN).stripTrailingZeros().toPlainString();
    }

    /**
     * 折后价，保留两位小数并去掉末尾的0，如 "12.5"
     */
    public static String applyDiscount(String price, int discount) {
        BigDecimal value;
        try {
            value = new BigDecimal(price == null ? "0" : price.trim());
        } catch (NumberFormatException e) {
            return price;
        }
        if (isValidDiscount(discount)) {
            // Example: price "25" at 50 gives 1250, divided by 100 to 2 places is 12.50, printed
            // "12.5". Rounding is half-up: 9.99 at 85 gives 849.15, then 8.4915, rounded to 8.49.
            value = value.multiply(new BigDecimal(discount)).divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP);
        }
        return value.stripTrailingZeros().toPlainString();
    }

    public static String applyDiscount(int price, int discount) {
        return applyDiscount(String.valueOf(price), discount);
    }

    public static String applyDiscount(double price, int discount) {
        // BigDecimal.valueOf goes through the double's shortest decimal string, so 0.1 stays 0.1
        // instead of its long binary expansion.
        return applyDiscount(BigDecimal.valueOf(price).toPlainString(), discount);
    }
}
