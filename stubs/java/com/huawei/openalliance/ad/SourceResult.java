package com.huawei.openalliance.ad;

// Stand-in for the Huawei PPS ads SDK source download result (local file path).
public class SourceResult {
    private String filePath;

    public String getFilePath() { return filePath; }
    public void setFilePath(String filePath) { this.filePath = filePath; }
}
