package com.huawei.openalliance.ad;

import com.huawei.openalliance.ad.db.bean.ContentRecord;

// Stand-in for the Huawei PPS ads SDK source download request.
public class SourceParam {
    private String url;
    private String sha256;
    private boolean checkSha256;
    private long actionTime;
    private long maxFileSize;
    private ContentRecord contentRecord;

    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getSha256() { return sha256; }
    public void setSha256(String sha256) { this.sha256 = sha256; }
    public boolean isCheckSha256() { return checkSha256; }
    public void setCheckSha256(boolean checkSha256) { this.checkSha256 = checkSha256; }
    public long getActionTime() { return actionTime; }
    public void setActionTime(long actionTime) { this.actionTime = actionTime; }
    public long getMaxFileSize() { return maxFileSize; }
    public void setMaxFileSize(long maxFileSize) { this.maxFileSize = maxFileSize; }
    public ContentRecord getContentRecord() { return contentRecord; }
    public void setContentRecord(ContentRecord contentRecord) { this.contentRecord = contentRecord; }
}
