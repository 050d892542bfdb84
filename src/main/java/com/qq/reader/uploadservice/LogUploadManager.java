/*
 * Uploads a file to object storage in two stages. upload() builds a per-file key, encrypts it with
 * RSAUtil, and on a new thread posts the identity, encrypted key, file name, platform and version
 * to the sign server. The JSON reply supplies the sign, bucket and path used to set up a
 * COSService. PutObject then sends the file, choosing the sliced path by size, and reports to the
 * caller's listener. The encrypted key sits in a field that each call overwrites.
 */
package com.qq.reader.uploadservice;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.qq.reader.log.secrecy.EncryptKVBean;
import com.tencent.cos.utils.FileUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class LogUploadManager {
    /**
     * COS_SERVER_RECORD is public because PutObject posts every finished upload there.
     */
    private  static  String COS_SIGN_SERVER = "https://logs.example/cos/sign?";
    public  static  String COS_SERVER_RECORD = "https://logs.example/cos/log";
    private  Context mContext;
    private  String mPlatform;
    private  String mIdentify;
    private  String mVersion;
    private String mPrivateKey;
    private final OkHttpClient client = new OkHttpClient();
    /**
     * Size threshold in bytes: a file of 1,000,000 bytes takes the single-request path, and a file
     * of 30,000,000 bytes takes the sliced path.
     */
    private  static final int LOAD_LENGTH = 20766720;

    public LogUploadManager(Context context,String platform,String identify,String version){
        this.mContext =  context;
        this.mPlatform = platform;
        this.mIdentify = identify;
        this.mVersion  = version;
    }

    /**
     * An empty or null path does nothing, and the listener is never called.
     */
    public  void  upload(final String filePath, final LogUploadListener listener){
         if(!TextUtils.isEmpty(filePath)) {
             String name = FileUtils.getFileName(filePath);
             // The key is the identify value, the file name and the current time run together; for
             // example, "abc", "log.txt" and 123 give "abclog.txt123", so repeat uploads of one
             // file get different keys.
             String key = mIdentify + name + System.currentTimeMillis();
             try {
                 EncryptKVBean encryptKVBean = RSAUtil.encryptString(key);
                 JSONObject jsonObject = new JSONObject();
                 jsonObject.put("encryptKey", encryptKVBean.getEncryptKey());
                 jsonObject.put("encryptValue", encryptKVBean.getEncryptValue());
                 mPrivateKey = jsonObject.toString();
             } catch (Exception e) {

             }
             // If encryption threw, mPrivateKey keeps the value from an earlier call, or null on
             // the first call, and that value is sent. The local copy pins this call's value,
             // because a later upload may overwrite the field before the thread runs.
             final String privateKey = mPrivateKey;
             // Start lengthy operation in a background thread
             new Thread(new Runnable() {
                 public void run() {
                     // Each value is joined with "", so a null field is sent as the text null.
                     RequestBody requestBody = new FormBody.Builder()
                             .add("qimei",""+mIdentify)
                             .add("k",""+privateKey)
                             .add("file",""+FileUtils.getFileName(filePath))
                             .add("platform",""+mPlatform)
                             .add("version",""+mVersion)
                             .build();
                     Request request = new Request.Builder()
                             .url(COS_SIGN_SERVER)
                             .post(requestBody)
                             .build();

                     client.newCall(request).enqueue(new Callback() {
                         @Override
                         public void onFailure(Call call, IOException e) {
                             Log.e("LogSdk","upload onFailure ");
                         }

                         @Override
                         public void onResponse(Call call, Response response) throws IOException {
                             // On a non-success status the body is closed and the callback ends by
                             // throwing, so the listener receives neither onSuccess nor onFailed.
                             if (!response.isSuccessful()) {
                                 response.body().close();
                                 throw new IOException("Unexpected code " + response);
                             }

                             // Read data on the worker thread
                             try {
                                 String body = response.body().string();

                                 JSONObject jsonObject = new JSONObject(body);
                                 COSService cosService = new COSService(mContext);
                                 cosService.init();
                                 // optString yields an empty string for a missing field, so a
                                 // reply without sign, bucketName or cosPath still reaches the
                                 // upload with empty values.
                                 cosService.setSign(jsonObject.optString("sign"));
                                 cosService.setBucket(jsonObject.optString("bucketName"));
                                 cosService.setCosPath(jsonObject.optString("cosPath"));
                                 if(Long.valueOf(FileUtils.getFileLength(filePath))< LOAD_LENGTH){
                                     PutObject.putObjectForSamllFile(cosService,filePath,listener);
                                 }else{
                                     PutObject.putObjectForLargeFile(cosService,filePath,listener);
                                 }
                             }catch (Exception e){
                                    e.printStackTrace();
                             }
                         }
                     });
                 }
             }).start();
         }
    }


}
