// Stand-in for the Tencent Cloud COS (v4) Android SDK: client settings (end point region).
package com.tencent.cos;

public class COSClientConfig {
    private String endPoint;

    public String getEndPoint() {
        return endPoint;
    }

    public void setEndPoint(String endPoint) {
        this.endPoint = endPoint;
    }
}
