/*
 * Holds three string values that Gson maps to and from the JSON keys fileSizeRange, patchNum and
 * patchSize, with plain getters and setters and a toString for logging.
 */
package com.huawei.phoneservice.feedback.entity;

import com.google.gson.annotations.SerializedName;

public class UploadPatchPoly {
    @SerializedName("fileSizeRange")
    public String fileSizeRange;

    @SerializedName("patchNum")
    public String patchNum;

    @SerializedName("patchSize")
    public String patchSize;

    public String getFileSizeRange() {
        return this.fileSizeRange;
    }

    public String getPatchNum() {
        return this.patchNum;
    }

    public String getPatchSize() {
        return this.patchSize;
    }

    public void setFileSizeRange(String fileSizeRange) {
        this.fileSizeRange = fileSizeRange;
    }

    public void setPatchNum(String patchNum) {
        this.patchNum = patchNum;
    }

    public void setPatchSize(String patchSize) {
        this.patchSize = patchSize;
    }

    @Override
    public String toString() {
        // Builds a string of the form UploadPatchPoly{fileSizeRange='a', patchNum='b',
        // patchSize='c'}; a null field is printed as the text null inside the quotes.
        StringBuilder sb = new StringBuilder();
        sb.append("UploadPatchPoly{fileSizeRange='");
        sb.append(this.fileSizeRange);
        sb.append('\'');
        sb.append(", patchNum='");
        sb.append(this.patchNum);
        sb.append('\'');
        sb.append(", patchSize='");
        sb.append(this.patchSize);
        sb.append('\'');
        sb.append('}');
        return sb.toString();
    }
}
