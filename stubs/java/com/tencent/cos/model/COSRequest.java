// Stand-in for the Tencent Cloud COS (v4) Android SDK: base of all COS requests.
package com.tencent.cos.model;

import com.tencent.cos.task.listener.IUploadTaskListener;

public abstract class COSRequest {
    protected String bucket;
    protected String cosPath;
    protected String sign;
    protected IUploadTaskListener listener;

    public String getBucket() {
        return bucket;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public String getCosPath() {
        return cosPath;
    }

    public void setCosPath(String cosPath) {
        this.cosPath = cosPath;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public IUploadTaskListener getListener() {
        return listener;
    }

    public void setListener(IUploadTaskListener listener) {
        this.listener = listener;
    }
}
