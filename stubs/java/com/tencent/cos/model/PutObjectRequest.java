// Stand-in for the Tencent Cloud COS (v4) Android SDK: upload of one local file to a COS path.
package com.tencent.cos.model;

public class PutObjectRequest extends COSRequest {
    private String srcPath;
    /** "1" keeps an existing object (insert only), "0" overwrites it. */
    private String insertOnly = "1";
    private boolean sliceFlag;
    private int slice_size;
    private String sha;

    public String getSrcPath() {
        return srcPath;
    }

    public void setSrcPath(String srcPath) {
        this.srcPath = srcPath;
    }

    public String getInsertOnly() {
        return insertOnly;
    }

    public void setInsertOnly(String insertOnly) {
        this.insertOnly = insertOnly;
    }

    public boolean isSliceFlag() {
        return sliceFlag;
    }

    public void setSliceFlag(boolean sliceFlag) {
        this.sliceFlag = sliceFlag;
    }

    public int getSlice_size() {
        return slice_size;
    }

    public void setSlice_size(int slice_size) {
        this.slice_size = slice_size;
    }

    public String getSha() {
        return sha;
    }

    public void setSha(String sha) {
        this.sha = sha;
    }
}
