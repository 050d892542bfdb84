/*
 * Sends one local file to object storage using the bucket, path and sign held by a COSService,
 * then records the outcome. Both methods build a PutObjectRequest the same way; the large-file
 * method also turns on 1 MB slicing and attaches the file's SHA-1. On success the caller's
 * listener runs first, and then a blocking POST reports the path, code, message and URLs to
 * LogUploadManager.COS_SERVER_RECORD. Failures go only to the listener.
 */
package com.qq.reader.uploadservice;

import com.tencent.cos.model.COSRequest;
import com.tencent.cos.model.COSResult;
import com.tencent.cos.model.PutObjectRequest;
import com.tencent.cos.model.PutObjectResult;
import com.tencent.cos.task.listener.IUploadTaskListener;
import com.tencent.cos.utils.SHA1Utils;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PutObject {

    /**
     * LogUploadManager uses this for files below its LOAD_LENGTH; the whole file goes in one
     * request.
     */
    public static void  putObjectForSamllFile(COSService cos, String srcPath,LogUploadListener listener){
        // 2 创建文件上传请求对象
        PutObjectRequest putObjectRequest = new PutObjectRequest();
        putObjectRequest.setBucket(cos.getBucket());
        putObjectRequest.setCosPath(cos.getCosPath());
        putObjectRequest.setSrcPath(srcPath);
        putObjectRequest.setInsertOnly("0");
        // The bucket, path and sign all come from the same sign-server reply.
        putObjectRequest.setSign(cos.getSign());

        // 3 设置上传结果回调
        putObjectRequest.setListener(new IUploadTaskListener() {

            @Override
            public void onCancel(COSRequest request, COSResult result) {
                String errMsg = "上传出错： ret =" + result.code + "; msg =" + result.msg;
            }

            @Override
            public void onSuccess(final COSRequest request, final COSResult result) {
                try {
                    // The listener runs before the record POST, so it sees success even if
                    // recording then fails; if the listener throws, the record is skipped.
                    listener.onSuccess(request, result);
                    // The cast expects the SDK to hand back a PutObjectResult; any other type
                    // throws, and the exception is dropped below.
                    PutObjectResult putObjectResult = (PutObjectResult) result;
                    OkHttpClient client = new OkHttpClient();
                    RequestBody requestBody = new FormBody.Builder()
                            .add("cosPath", cos.getCosPath() + "")
                            .add("cosMsg",  putObjectResult.msg + "")
                            .add("cosCode",  putObjectResult.code + "")
                            .add("cosAccessUrl",  putObjectResult.access_url + "")
                            .add("cosUrl", putObjectResult.url + "")
                            .build();
                    Request request_new = new Request.Builder()
                            .url(LogUploadManager.COS_SERVER_RECORD)
                            .post(requestBody)
                            .build();
                    // execute() blocks the callback's thread until the record server answers; the
                    // response is closed at once because its content is not read.
                    client.newCall(request_new).execute().close();
                }catch (Exception e){

                }
            }

            @Override
            public void onFailed(COSRequest request, COSResult result) {
                // Failures go to the listener only; nothing is recorded.
                listener.onFailed(request, result);
            }

            @Override
            public void onProgress(COSRequest request, long value, long max) {
            }
        });

        // 4 上传文件
        cos.cosClient.putObject(putObjectRequest);

    }
    /**
     * Used for files of LOAD_LENGTH bytes or more; it differs from the small-file path only in the
     * slice and SHA settings.
     */
    public static void  putObjectForLargeFile(COSService cos, String srcPath,LogUploadListener listener){
        // 2 创建文件上传请求对象
        PutObjectRequest putObjectRequest = new PutObjectRequest();
        putObjectRequest.setBucket(cos.getBucket());
        putObjectRequest.setCosPath(cos.getCosPath());
        putObjectRequest.setSrcPath(srcPath);
        putObjectRequest.setInsertOnly("0");
        putObjectRequest.setSign(cos.getSign());
        putObjectRequest.setSliceFlag(true);
        // The slice size is 1024 * 1024 = 1,048,576 bytes.
        putObjectRequest.setSlice_size(1024 * 1024);
        //大于20M文件需设置sha值
        String sha = SHA1Utils.getFileSha1(srcPath);
        putObjectRequest.setSha(sha);
        // 3 设置上传结果回调
        putObjectRequest.setListener(new IUploadTaskListener() {

            @Override
            public void onCancel(COSRequest request, COSResult result) {
                String errMsg = "上传出错： ret =" + result.code + "; msg =" + result.msg;
            }

            @Override
            public void onSuccess(final COSRequest request, final COSResult result) {
                try {
                    // Same order as the small-file path: listener first, then the record POST,
                    // with any exception dropped.
                    listener.onSuccess(request, result);
                    PutObjectResult putObjectResult = (PutObjectResult) result;
                    OkHttpClient client = new OkHttpClient();
                    // As in the small-file path, each value is joined with "", so a null msg is
                    // passed to add() as text.
                    RequestBody requestBody = new FormBody.Builder()
                            .add("cosPath", "" + cos.getCosPath())
                            .add("cosMsg",  "" + putObjectResult.msg)
                            .add("cosCode",  "" + putObjectResult.code)
                            .add("cosAccessUrl",  "" + putObjectResult.access_url)
                            .add("cosUrl", "" + putObjectResult.url)
                            .build();
                    Request request_new = new Request.Builder()
                            .url(LogUploadManager.COS_SERVER_RECORD)
                            .post(requestBody)
                            .build();
                    client.newCall(request_new).execute().close();
                }catch (Exception e){

                }
            }

            @Override
            public void onFailed(COSRequest request, COSResult result) {
                listener.onFailed(request, result);
            }

            @Override
            public void onProgress(COSRequest request, long value, long max) {
            }
        });

        // 4 上传文件
        cos.cosClient.putObject(putObjectRequest);
    }
}
