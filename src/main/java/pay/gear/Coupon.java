package pay.gear;

public class Coupon {
    public String title;
    public int count;
    public long expireTime;

    /**
     * couponId is kept as the title and tag is dropped. expireTime stays 0 until setExpireTime is
     * called.
     */
    public Coupon(String couponId, int couponNum, String tag) {
        this.title = couponId;
        this.count = couponNum;
    }

    public int getCount() {
        return count;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public String getTitle() {
        return title;
    }

    public void setExpireTime(long time) {
        this.expireTime = time;
    }
}
