package com.qq.reader.uploadservice;

import android.content.Context;

import com.tencent.cos.COSClient;
import com.tencent.cos.COSClientConfig;

/**
 * Holds the COS client and the upload target (bucket, path and sign) that the sign server returned.
 * The bucket setters/getters exist under both names the two uploaders use.
 */
public class COSService {
    /** The COS app id is not in the sources; the sign from the server carries the authorisation. */
    private static final String APP_ID = "";
    private static final String PERSISTENCE_ID = "reader_cos";

    private final Context mContext;
    public COSClient cosClient;
    private String sign;
    private String bucketName;
    private String cosPath;

    public COSService(Context context) {
        mContext = context;
    }

    public void initClient() {
        COSClientConfig config = new COSClientConfig();
        cosClient = new COSClient(mContext, APP_ID, config, PERSISTENCE_ID);
    }

    public void init() {
        initClient();
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getBucketName() {
        return bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public String getBucket() {
        return bucketName;
    }

    public void setBucket(String bucket) {
        this.bucketName = bucket;
    }

    public String getCosPath() {
        return cosPath;
    }

    public void setCosPath(String cosPath) {
        this.cosPath = cosPath;
    }
}
