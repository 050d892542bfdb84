/*
 * Holds the monthly-membership page answer as Gson fills it. Only selected in PayLevelBean has a
 * setter, so every other value comes from the JSON. A key missing from the JSON leaves 0, false or
 * null. The four lists can therefore be null, and callers need to check them before iterating. The
 * nested types are static so Gson can build them without an outer instance.
 */
package com.qq.reader.common.bean;

import java.util.List;

/**
 * Monthly-membership page data read with Gson: the user's membership and contract state, the pay
 * levels, gifts, shortcut icons and the books of the month.
 */
public class BookMelsaZaBean {

    private int contractStatus;
    /**
     * Unlike the int status fields this one is a boolean, so Gson expects true or false for it in
     * the JSON.
     */
    private boolean contractType;
    private int monthStatus;
    private int heytapVipStatus;
    private int saveCoin;
    /**
     * Being in seconds, it must be multiplied by 1000 before it is compared with
     * System.currentTimeMillis().
     */
    private long vipEndTime;
    private int areaId;
    private String adWords;
    private String iconUrl;
    private String buttonText;
    private String explain;
    /**
     * Any of these lists is null, not empty, when the answer leaves its key out.
     */
    private List<PayLevelBean> payLevel;
    private List<Gift> gifts;
    private List<Icon> icons;
    private List<MonthBookListBean> monthBookList;

    /** 1 when the user has signed an auto-renew contract. */
    public int getContractStatus() {
        return contractStatus;
    }

    public boolean isContractType() {
        return contractType;
    }

    /** 2 while the membership is active. */
    public int getMonthStatus() {
        return monthStatus;
    }

    public int getHeytapVipStatus() {
        return heytapVipStatus;
    }

    public int getSaveCoin() {
        return saveCoin;
    }

    /** End of the membership in seconds. */
    public long getVipEndTime() {
        return vipEndTime;
    }

    public int getAreaId() {
        return areaId;
    }

    public String getAdWords() {
        return adWords;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getExplain() {
        return explain;
    }

    public List<PayLevelBean> getPayLevel() {
        return payLevel;
    }

    public List<Gift> getGifts() {
        return gifts;
    }

    public List<Icon> getIcons() {
        return icons;
    }

    public List<MonthBookListBean> getMonthBookList() {
        return monthBookList;
    }

    /** One price level of the membership (months or days, price, discount, auto-deduct). */
    public static class PayLevelBean {
        private int gearId;
        private int month;
        private int days;
        /** 2: priced per number of days. */
        private int unit;
        private int discount;
        /** 1: auto-renewing (contract) level. */
        private int autoDeduct;
        /**
         * The two prices arrive as numbers, while amount, ywAmount and nextMonthPrice are held as
         * strings.
         */
        private double showprice;
        private double autoPrice;
        private String amount;
        private String ywAmount;
        private String activityText;
        private String preferentialDesc;
        private String newText;
        private String nextMonthPrice;
        private String desc;
        private boolean firstVipLevel;
        /**
         * transient, so Gson neither reads nor writes it; every freshly parsed level starts with
         * false, and the value only changes through setSelected.
         */
        private transient boolean selected;

        public int getGearId() {
            return gearId;
        }

        public int getMonth() {
            return month;
        }

        public int getDays() {
            return days;
        }

        public int getUnit() {
            return unit;
        }

        public int getDiscount() {
            return discount;
        }

        public int getAutoDeduct() {
            return autoDeduct;
        }

        public double getShowprice() {
            return showprice;
        }

        public double getAutoPrice() {
            return autoPrice;
        }

        public String getAmount() {
            return amount;
        }

        public String getYwAmount() {
            return ywAmount;
        }

        public String getActivityText() {
            return activityText;
        }

        public String getPreferentialDesc() {
            return preferentialDesc;
        }

        public String getNewText() {
            return newText;
        }

        public String getNextMonthPrice() {
            return nextMonthPrice;
        }

        public String getDesc() {
            return desc;
        }

        public boolean isFirstVipLevel() {
            return firstVipLevel;
        }

        public boolean isSelected() {
            return selected;
        }

        /**
         * The only mutable field; changing it leaves the serialized form of the level unaffected
         * because the field is transient.
         */
        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    /** A gift of the membership: type 1 red packet, type 2 daily ticket; status 1 = already taken. */
    public static class Gift {
        private int type;
        private int count;
        private int status;
        private String giftText;

        public int getType() {
            return type;
        }

        public int getCount() {
            return count;
        }

        public int getStatus() {
            return status;
        }

        public String getGiftText() {
            return giftText;
        }
    }

    /** A shortcut icon of the page: name, image and the url it opens. */
    public static class Icon {
        private String iconName;
        private String iconImage;
        /**
         * Gson matches JSON keys by field name, so the lowercase iconurl must stay as it is or the
         * field stops being filled.
         */
        private String iconurl;

        public String getIconName() {
            return iconName;
        }

        public String getIconImage() {
            return iconImage;
        }

        public String getIconurl() {
            return iconurl;
        }
    }

    /** A book of the month shown on the page. */
    public static class MonthBookListBean {
        /**
         * The id, score and price are strings, so a caller needing a number has to parse it and
         * handle a null or non-numeric value.
         */
        private String bookid;
        private String bookName;
        private String score;
        private String price;

        public String getBookid() {
            return bookid;
        }

        public String getBookName() {
            return bookName;
        }

        public String getScore() {
            return score;
        }

        public String getPrice() {
            return price;
        }
    }
}
