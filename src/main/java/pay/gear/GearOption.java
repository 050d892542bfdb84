/*
 * Holds one gear entry: its level, the coupons that come with it and whether it is selected. The
 * coupon list starts empty, and addCoupon appends to it in call order.
 */
package pay.gear;

import java.util.ArrayList;
import java.util.List;

/**
 * 档位条目
 */
public class GearOption {
    public int level;
    /**
     * getCoupons returns this same list object, so changes made through it show up here.
     */
    public List<Coupon> coupons = new ArrayList<Coupon>();
    public boolean selected;

    public void setSelected(boolean select) {
        this.selected = select;
    }

    public int getLevel() {
        return level;
    }

    public boolean isSelected() {
        return selected;
    }

    public void addCoupon(Coupon coupon) {
        coupons.add(coupon);
    }

    public void setIndex(int index) {
    }

    public void setTag(String tag) {
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public List<Coupon> getCoupons() {
        return coupons;
    }
}
