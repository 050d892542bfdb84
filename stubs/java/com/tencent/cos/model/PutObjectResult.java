// Stand-in for the Tencent Cloud COS (v4) Android SDK: result of an upload (where the object can be reached).
package com.tencent.cos.model;

public class PutObjectResult extends COSResult {
    public String access_url;
    public String url;
    public String resource_path;
    public String source_url;
}
