/*
 * Holds the PriceInfo for a group of gear choices.
 */
package pay.gear;

public class GearBase {
    public PriceInfo priceInfo;

    public PriceInfo getPriceInfo() {
        return priceInfo;
    }

    public void setPriceInfo(PriceInfo priceInfo) {
        this.priceInfo = priceInfo;
    }
}
