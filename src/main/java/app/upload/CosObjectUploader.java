/*
 * Sends a local file to cloud object storage, either as one request or in slices. It uses the
 * bucket, object path and sign that CloudUploader stored on the COSService. Both methods attach a
 * listener that forwards failures to the UploadCallback and, on success, calls the callback and
 * then posts the result fields to the record server URL. Progress and cancel events are not passed
 * on, so a cancelled upload reaches neither callback method.
 */
package app.upload;

import com.qq.reader.uploadservice.COSService;
import com.tencent.cos.model.COSRequest;
import com.tencent.cos.model.COSResult;
import com.tencent.cos.model.PutObjectRequest;
import com.tencent.cos.model.PutObjectResult;
import com.tencent.cos.task.listener.IUploadTaskListener;
import com.tencent.cos.utils.SHA1Utils;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class CosObjectUploader {


    /**
     * Builds the same request as uploadWhole, plus slicing in 1048576-byte (1 MiB) pieces and the
     * file's SHA-1.
     */
    public static void uploadSliced(final COSService cosService, final String localFilePath, final UploadCallback callback)
    {
        PutObjectRequest putObjectRequest = new PutObjectRequest();
        putObjectRequest.setBucket(cosService.getBucketName());
        putObjectRequest.setCosPath(cosService.getCosPath());
        putObjectRequest.setSrcPath(localFilePath);
        putObjectRequest.setInsertOnly("0");
        //设置sign签名
        putObjectRequest.setSign(cosService.getSign());
        //开启分片上传
        putObjectRequest.setSliceFlag(true);
        putObjectRequest.setSlice_size(1048576);
        // The SHA-1 is computed here on the calling thread, reading the whole file before the
        // request is handed to the client.
        putObjectRequest.setSha(SHA1Utils.getFileSha1(localFilePath));
        IUploadTaskListener iUploadTaskListener = new IUploadTaskListener() {
            @Override
            public void onSuccess(COSRequest request, COSResult result) {

                try {
                    // Any exception, including one thrown by callback, is caught and logged here.
                    // If callback throws, the record post is skipped.
                    callback.onSuccess(request,result);

                    // The cast requires a PutObjectResult; any other type throws
                    // ClassCastException after the callback has already run, and the exception is
                    // caught below.
                    PutObjectResult cosResult =(PutObjectResult) result;

                    // A new client is built for each successful upload.
                    OkHttpClient httpClient = new OkHttpClient();
                    FormBody formBody = new FormBody.Builder()
                            .add("cosPath", ""+cosService.getCosPath())
                            .add("cosMsg", ""+cosResult.msg)
                            .add("cosCode", ""+cosResult.code)
                            .add("cosAccessUrl", ""+cosResult.access_url)
                            .add("cosUrl", ""+cosResult.url)
                            .build();

                    Request record_request = new Request.Builder()
                            .url(CloudUploader.recordServerUrl)
                            .post(formBody)
                            .build();

                    // execute blocks this listener thread until the record server answers; the
                    // response is closed unread and its status is ignored.
                    httpClient.newCall(record_request).execute().close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(COSRequest cosRequest, COSResult cosResult) {

                // Failures are forwarded once, with no retry.
                callback.onFailed(cosRequest,cosResult);

            }

            @Override
            public void onProgress(COSRequest cosRequest, long currentSize, long totalSize) {

            }

            @Override
            public void onCancel(COSRequest cosRequest, COSResult cosResult) {

                String msg = "上传出错： ret =" + cosResult.code + "; msg =" + cosResult.msg;


            }
        };

        putObjectRequest.setListener(iUploadTaskListener);
        // Results arrive through the listener methods above, not through a return value.
        cosService.cosClient.putObject(putObjectRequest);
    }



    /**
     * CloudUploader uses this for files under its size threshold; no slice size or SHA-1 is set.
     */
    public static void uploadWhole(final COSService cosService, final String localFilePath, final UploadCallback callback)
    {
            PutObjectRequest putObjectRequest = new PutObjectRequest();
            putObjectRequest.setBucket(cosService.getBucketName());
            putObjectRequest.setCosPath(cosService.getCosPath());
            putObjectRequest.setSrcPath(localFilePath);
            putObjectRequest.setInsertOnly("0");
            //设置sign签名
            putObjectRequest.setSign(cosService.getSign());

            IUploadTaskListener iUploadTaskListener = new IUploadTaskListener() {
                @Override
                public void onSuccess(COSRequest request, COSResult result) {

                    try {
                        // As in uploadSliced, callback runs before the record post, and any
                        // exception skips the post and is logged.
                        callback.onSuccess(request,result);

                        PutObjectResult cosResult =(PutObjectResult) result;

                        OkHttpClient httpClient = new OkHttpClient();
                        FormBody formBody = new FormBody.Builder()
                                .add("cosPath", ""+cosService.getCosPath())
                                .add("cosMsg", ""+cosResult.msg)
                                .add("cosCode", ""+cosResult.code)
                                .add("cosAccessUrl", ""+cosResult.access_url)
                                .add("cosUrl", ""+cosResult.url)
                                .build();

                        Request record_request = new Request.Builder()
                                .url(CloudUploader.recordServerUrl)
                                .post(formBody)
                                .build();

                        // Blocks until the record server answers, and the response is closed
                        // without being read.
                        httpClient.newCall(record_request).execute().close();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailed(COSRequest cosRequest, COSResult cosResult) {

                    // Forwarded as is, with no retry.
                    callback.onFailed(cosRequest,cosResult);
                }


                @Override
                public void onProgress(COSRequest cosRequest, long currentSize, long totalSize) {

                }

                @Override
                public void onCancel(COSRequest cosRequest, COSResult cosResult) {

                    String msg = "上传出错： ret =" + cosResult.code + "; msg =" + cosResult.msg;

                }
            };

            putObjectRequest.setListener(iUploadTaskListener);
            cosService.cosClient.putObject(putObjectRequest);
    }
}
