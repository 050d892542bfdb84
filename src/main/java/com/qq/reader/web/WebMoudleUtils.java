/*
 * Helpers for the web module: fixed offline error-page urls, reading streams into bytes or text, a
 * null-like string check, and saving an image to the public DCIM folder. Saving goes saveImage,
 * then url2bitmap, then the BitmapCallback, then save2Album. url2bitmap fetches http urls through
 * a queued network task and decodes data urls on the spot. The context passed to the saving path
 * is cast to Activity so toasts can be posted with runOnUiThread.
 */
package com.qq.reader.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.widget.Toast;

import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.qq.reader.core.view.ReaderToast;
import com.qq.reader.web.offline.config.OfflineConstant;
import com.tencent.mars.xlog.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class WebMoudleUtils {
    /**
     * Both error-page getters only log and return fixed offline asset constants.
     */
    public static String getErrorUrl() {
        Log.d("destUrl", "error url");
        return OfflineConstant.OFFLINE_ASSETS_WEB_ERROR;
    }


    public static String getDataErrorUrl() {
        Log.d("destUrl", "dataError url");
        return OfflineConstant.OFFLINE_ASSETS_WEB_DATA_ERROR;
    }

    /**
     * 读取输入流到字节数组中
     */
    public static byte[] InputStreamToByte(InputStream is) throws IOException {
        ByteArrayOutputStream bytestream = new ByteArrayOutputStream();
        int ch;
        // Copies one byte per read call until end of stream; the input stream is left open for the
        // caller.
        while ((ch = is.read()) != -1) {
            bytestream.write(ch);
        }
        byte imgdata[] = bytestream.toByteArray();
        bytestream.close();
        return imgdata;
    }

    /**
     * 读取输入流到字符串中
     */
    public static String inputStream2String(InputStream in)
            throws IOException {
        // Does not close in; the caller owns the stream. All bytes are read first and then turned
        // into text with the platform default charset.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        int n;
        while ((n = in.read(b)) != -1) {
            out.write(b, 0, n);
        }
        return out.toString();
    }

    /**
     * Null, the empty string and the literal text "null" all count as null; whitespace such as " "
     * does not.
     */
    public static boolean isNull(String str) {
        if (str == null) {
            return true;
        } else {
            if (str.equals("null") || str.equals("")) {
                return true;
            } else {
                return false;
            }
        }
    }


    /**
     * Bitmap获取结果回调
     */
    interface BitmapCallback {
        /**
         * Receives null when fetching or decoding fails; for http urls it is called from the
         * network listener, so UI work is posted with runOnUiThread.
         */
        void onBitmapReady(Bitmap bitmap);
    }

    /**
     * The context must be an Activity. The file is named from the text SXS, an underscore and the
     * local time as yyyyMMddHHmmss, followed by .jpg.
     */
    public static void saveImage(Context context, String url) {
        url2bitmap(context, url, new BitmapCallback() {
            @Override
            public void onBitmapReady(Bitmap bitmap) {
                if (bitmap != null) {
                    String timeStamp = new SimpleDateFormat("'SXS'_yyyyMMddHHmmss", Locale.getDefault()).format(new Date());
                    save2Album(context, bitmap, new StringBuilder().append(timeStamp)
                                    .append(".jpg")
                                    .toString());
                } else {
                    ((Activity) context).runOnUiThread(() -> showSaveFailToast(context));
                }
            }

            private void showSaveFailToast(Context context) {
                ReaderToast.makeText(context, R.string.save_fail, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 将网络图片地址或base64数据转换为Bitmap
     */
    public static void url2bitmap(Context context, String url, BitmapCallback callback) {
        // Any url starting with "http", which includes https, is downloaded; everything else is
        // treated as a data url whose base64 part follows the first comma.
        if (url.startsWith("http")) {
            ReaderProtocolTask task = new ReaderProtocolTask();
            task.setUrl(url);
            task.registerNetTaskListener(new ReaderNetTaskListener() {
                @Override
                public void onConnectionRecieveData(ReaderProtocolTask readerProtocolTask, InputStream inputStream, long l) {
                    try {
                        // decodeStream returns null for data that is not an image, and that null
                        // goes to the callback without a toast here.
                        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                        inputStream.close();
                        callback.onBitmapReady(bitmap);
                    } catch (Exception e) {
                        ((Activity) context).runOnUiThread(new Runnable() {
                            public void run() {
                                ReaderToast.makeText(context, R.string.save_fail, Toast.LENGTH_SHORT).show();
                            }
                        });
                        e.printStackTrace();
                        callback.onBitmapReady(null);
                    }
                }

                @Override
                public void onConnectionError(ReaderProtocolTask readerProtocolTask, Exception e) {
                    // Connection errors give the callback null, and saveImage then shows the
                    // failure toast.
                    callback.onBitmapReady(null);
                }
            });
            // The task is queued and this method returns at once; the callback runs later, when
            // the task completes.
            ReaderTaskHandler.getInstance().addTask(task);
        } else {
            byte[] imageBytes = null;
            try {
                // Input without a comma, or invalid base64, throws here. The exception is caught
                // and imageBytes stays null, so the callback receives null.
                String base64Code = url.split(",")[1];
                // For input such as "data:image/png;base64,AAAA", split gives "AAAA" at index 1;
                // any text after a second comma is dropped.
                imageBytes = Base64.decode(base64Code, Base64.DEFAULT);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // In this branch the callback runs on the caller's thread before url2bitmap returns;
            // decodeByteArray returns null if the bytes are not an image.
            callback.onBitmapReady(imageBytes == null ? null : BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length));
        }
    }


    /**
     * Writes the bitmap straight into the public DCIM root, inserts a copy through MediaStore so
     * other apps list it, and broadcasts a media scan for the written file.
     */
    private static void save2Album(Context context, Bitmap bmp, String photoName) {
        File appDir = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM), photoName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(appDir);
            // Quality 100 is the highest JPEG quality and gives the largest file.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();

            // 插入系统相册，使其他应用可见
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    bmp, photoName, null);

            //refresh
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            // The scan broadcast points at the file just written, so the gallery picks it up
            // without a rescan.
            Uri uri = Uri.fromFile(appDir);
            intent.setData(uri);
            context.sendBroadcast(intent);
            ((Activity) context).runOnUiThread(() -> ReaderToast.makeText(context,
                    R.string.save_sucess, Toast.LENGTH_SHORT)
                    .show());
        } catch (Exception e) {
            // Errors from posting the toast are caught separately, so the original exception's
            // stack trace is still printed.
            try {
                ((Activity) context).runOnUiThread(() -> ReaderToast.makeText(context,
                        R.string.save_fail, Toast.LENGTH_SHORT)
                        .show());
            } catch (Throwable toastError) {
                toastError.printStackTrace();
            }
            e.printStackTrace();
        } catch (Throwable t) {
            t.printStackTrace();
        } finally {
            try {
                fos.close();
            } catch (Exception e) {
            }
        }
    }
}
