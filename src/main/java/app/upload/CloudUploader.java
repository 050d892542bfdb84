/*
 * Uploads a local file to cloud object storage in two stages. upload encrypts a salt built from
 * qimei, the file name and the current time into a key/value JSON. On a new thread it posts that
 * JSON, with platform and version, to the sign server. The server's sign, bucket name and object
 * path configure a COSService, and CosObjectUploader sends the file whole or in slices by size.
 * The outcome reaches UploadCallback only from the COS listeners; failures before that point are
 * logged and the callback is never called.
 */
package app.upload;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import app.crypto.StringPair;

import com.qq.reader.core.BaseApplication;
import com.qq.reader.uploadservice.COSService;
import com.tencent.cos.utils.FileUtils;
import com.tencent.mars.xlog.R;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class CloudUploader {
    public final OkHttpClient httpClient = new OkHttpClient();
    /**
     * Both server URLs are read from string resources when the class is first loaded, so the
     * application instance must already exist then.
     */
    public static String signServerUrl = BaseApplication.Companion.getINSTANCE().getString(R.string.cos_sign_server);
    public Context context;
    public static String recordServerUrl = BaseApplication.Companion.getINSTANCE().getString(R.string.cos_server_record);

    /**
     * JSON from the latest upload call; if encryption throws, the field keeps its earlier value,
     * or null before any success.
     */
    public String encryptedJson;


    public String qimei;
    public String platform;
    public String version;

    public CloudUploader(Context context, String platform, String qimei, String version) {
        this.context = context;
        this.platform = platform;
        this.qimei = qimei;
        this.version = version;
    }


    public void upload(final String localFilePath, final UploadCallback callback) {

        // A null or empty path returns at once without calling the callback.
        if(!TextUtils.isEmpty(localFilePath) )
        {
            String filename = FileUtils.getFileName(localFilePath);
            String salt = qimei + filename + System.currentTimeMillis();

            try
            {
                StringPair keyValue = ParamEncryptHelper.encryptParams(salt);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("encryptKey", keyValue.getFirst());
                jsonObject.put("encryptValue",keyValue.getSecond());

                encryptedJson = jsonObject.toString();
            }
            catch (Exception x)
            {

            }
            // The thread sends this call's value, copied here, even if a later upload call
            // overwrites the field first.
            final String requestKey = encryptedJson;



            new Thread(new Runnable() {
                @Override
                public void run() {

                    // Concatenating with "" turns a null field into the text null.
                    FormBody formBody = new FormBody.Builder()
                            .add("qimei", ""+qimei)
                            .add("k", ""+requestKey)
                            .add("file", ""+FileUtils.getFileName(localFilePath))
                            .add("platform", ""+platform)
                            .add("version", ""+version)
                            .build();

                    Request request = new Request.Builder()
                            .url(signServerUrl)
                            .post(formBody)
                            .build();


                    // enqueue returns immediately and its callbacks run on OkHttp's own threads,
                    // so the new thread ends right after scheduling the request.
                    httpClient.newCall(request).enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {

                            // A network failure is only logged; the callback gets no notice.
                            Log.e("LogSdk","upload onFailure ");

                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            // A non-2xx status closes the body and throws out of onResponse, so no
                            // COS upload starts.
                            if (!response.isSuccessful()) {
                                response.body().close();
                                throw new IOException("Unexpected code " + response);
                            }

                            try {

                                // The body must be JSON carrying sign, bucketName and cosPath;
                                // optString yields an empty string for any that is missing.
                                String body = response.body().string();
                                JSONObject jsonObject = new JSONObject(body);
                                COSService cosService = new COSService(context);
                                cosService.initClient();
                                cosService.setSign(jsonObject.optString("sign"));
                                cosService.setBucketName(jsonObject.optString("bucketName"));
                                cosService.setCosPath(jsonObject.optString("cosPath"));

                                // files below this size are uploaded in one piece, larger ones in slices
                                Long sliceThreshold = 20766720L;
                                // The comparison is strict, so a file of exactly 20766720 bytes is
                                // sent in slices, while a 5 MB file goes whole.
                                if(Long.valueOf(FileUtils.getFileLength(localFilePath)) < sliceThreshold)
                                {
                                    CosObjectUploader.uploadWhole(cosService,localFilePath,callback);
                                }
                                else {
                                    CosObjectUploader.uploadSliced(cosService,localFilePath,callback);
                                }
                            }
                            catch(Exception x)
                            {
                                // Parse and setup errors are only printed.
                                x.printStackTrace();
                            }
                        }
                    });
                }
            }).start();



        }


    }



}
