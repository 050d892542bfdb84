/*
 * Holds a label, a price and an optional original price for display. The two-argument constructor
 * leaves originalPrice null.
 */
package pay.gear;

public class PriceInfo {
    public String label;
    public String price;
    public String originalPrice;

    public PriceInfo(String label, String price) {
        this.label = label;
        this.price = price;
    }

    public String getLabel() {
        return label;
    }

    public String getPrice() {
        return price;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public PriceInfo(String label, String price, String originalPrice) {
        this.label = label;
        this.price = price;
        this.originalPrice = originalPrice;
    }
}
