package app.reader.core.profile.melsaza.util;

/**
 * Price arithmetic of the monthly-VIP page.
 */
public class PriceCalculator {

    /**
     * Price per day of a pay level, rounded half up to the given number of decimals: 30 over
     * 31 days with 2 decimals gives 0.97.
     */
    public static float calculatePerDay(float amount, int days, int decimals) {
        return new java.math.BigDecimal(Float.toString(amount))
                .divide(new java.math.BigDecimal(days), decimals, java.math.RoundingMode.HALF_UP)
                .floatValue();
    }
}
