/*
 * Parsed batch discount tiers and description texts, filled by OnlineBook.setGaldeLixDiscount,
 * which keeps only tiers whose minCount is positive.
 */
package app.book.online;

import java.util.List;

public class BatchDiscountInfo {
    public static class DiscountItem {
        /**
         * After setGaldeLixDiscount this is always in 1..100.
         */
        public int discount;
        public int minCount;

    }

    public List<DiscountItem> discountList;
    public String commonDesc;
    public String specialDesc;
    public int unbuyCidNum;
}
