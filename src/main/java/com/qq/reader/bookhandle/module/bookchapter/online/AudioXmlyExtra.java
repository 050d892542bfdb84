/*
 * Holds a set of extra attributes as plain mutable fields, each with one getter and one setter.
 * Setters store the value exactly as given, with no validation, trimming or range checks, and
 * getters return it unchanged. Until a setter runs, numeric fields read as 0 and string fields as
 * null, so callers cannot tell an unset value from a real zero or a missing string. No method
 * depends on another, so calls may come in any order.
 */
package com.qq.reader.bookhandle.module.bookchapter.online;

public class AudioXmlyExtra {
    /**
     * adid is a long while cpAdid is a String; the two are stored and read independently, and
     * nothing keeps them consistent.
     */
    private long adid;
    private int albumScore;
    private String albumTags;
    private String buyNotes;
    /**
     * Kept as an int rather than a boolean, so any value a caller sets is returned as is; no
     * mapping to true or false happens here.
     */
    private int canDownload;
    private String cpAdid;
    /**
     * A plain int with no unit conversion or lower bound applied on set or get.
     */
    private int discountedPrice;
    private int estimatedTrackCount;
    private String expectedRevenue;
    private String saleIntro;
    private String speakerContent;
    private String speakerIntro;
    private String speakerTitle;
    private String targetCloud;

    public long getAdid() {
        return this.adid;
    }

    public void setAdid(long adid) {
        this.adid = adid;
    }

    public int getAlbumScore() {
        return this.albumScore;
    }

    public void setAlbumScore(int albumScore) {
        this.albumScore = albumScore;
    }

    public String getAlbumTags() {
        return this.albumTags;
    }

    public void setAlbumTags(String albumTags) {
        this.albumTags = albumTags;
    }

    public String getBuyNotes() {
        return this.buyNotes;
    }

    public void setBuyNotes(String buyNotes) {
        this.buyNotes = buyNotes;
    }

    public int getCanDownload() {
        return this.canDownload;
    }

    public void setCanDownload(int canDownload) {
        this.canDownload = canDownload;
    }

    public String getCpAdid() {
        return this.cpAdid;
    }

    public void setCpAdid(String cpAdid) {
        this.cpAdid = cpAdid;
    }

    public int getDiscountedPrice() {
        return this.discountedPrice;
    }

    public void setDiscountedPrice(int discountedPrice) {
        this.discountedPrice = discountedPrice;
    }

    public int getEstimatedTrackCount() {
        return this.estimatedTrackCount;
    }

    public void setEstimatedTrackCount(int estimatedTrackCount) {
        this.estimatedTrackCount = estimatedTrackCount;
    }

    public String getExpectedRevenue() {
        return this.expectedRevenue;
    }

    public void setExpectedRevenue(String expectedRevenue) {
        this.expectedRevenue = expectedRevenue;
    }

    public String getSaleIntro() {
        return this.saleIntro;
    }

    public void setSaleIntro(String saleIntro) {
        this.saleIntro = saleIntro;
    }

    public String getSpeakerContent() {
        return this.speakerContent;
    }

    public void setSpeakerContent(String speakerContent) {
        this.speakerContent = speakerContent;
    }

    public String getSpeakerIntro() {
        return this.speakerIntro;
    }

    public void setSpeakerIntro(String speakerIntro) {
        this.speakerIntro = speakerIntro;
    }

    public String getSpeakerTitle() {
        return this.speakerTitle;
    }

    public void setSpeakerTitle(String speakerTitle) {
        this.speakerTitle = speakerTitle;
    }

    public String getTargetCloud() {
        return this.targetCloud;
    }

    public void setTargetCloud(String targetCloud) {
        this.targetCloud = targetCloud;
    }
}
