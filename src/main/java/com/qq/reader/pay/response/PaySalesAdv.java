/*
 * Holds a sales advertisement: an image URL, a description returned by getInfo, and an optional
 * qurl, all fixed at construction.
 */
package com.qq.reader.pay.response;

public class PaySalesAdv {
    /**
     * This two-argument form leaves mQrul unset, so getQurl returns null.
     */
    public PaySalesAdv(String url, String info) {
        this.mUrl = url;
        this.mDescription = info;
    }

    public PaySalesAdv(String url, String info, String qurl) {
        this.mUrl = url;
        this.mDescription = info;
        this.mQrul = qurl;
    }

    public String getImgUrl() {
        return this.mUrl;
    }

    public String getInfo() {
        return this.mDescription;
    }

    public String getQurl() {
        return this.mQrul;
    }

    private String mQrul;
    private String mUrl;
    private String mDescription;
}
