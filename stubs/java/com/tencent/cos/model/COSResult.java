// Stand-in for the Tencent Cloud COS (v4) Android SDK: base of all COS results (server code and message).
package com.tencent.cos.model;

public class COSResult {
    /** 0 on success, else the COS error code. */
    public int code;
    public String msg;
}
