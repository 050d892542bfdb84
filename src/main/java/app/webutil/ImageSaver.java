/*
 * Saves bitmaps to the device gallery and loads them either from an http(s) address or from inline
 * base64 text. saveImageFromUrl drives the path: loadBitmap produces a Bitmap, or null, through
 * BitmapCallback. A timestamped name is then built, and writeImageFile writes a JPEG to the public
 * DCIM folder, registers it with the media store and the media scanner, and shows a success or
 * failure toast. Toasts are posted by casting the Context to Activity, so callers are expected to
 * pass an Activity. The two error-URL getters only log and return fixed offline page paths.
 */
package app.webutil;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import web.offline.OfflinePaths;

import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.qq.reader.core.view.ReaderToast;
import com.qq.reader.web.R;
import com.tencent.mars.xlog.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ImageSaver {

    /**
     * Receives the decoded image, or null when loading or decoding failed.
     */
    public interface BitmapCallback {
        public void onBitmap(Bitmap b);
    }

    /**
     * Delegates to writeImageFile; the name, including its extension, is used unchanged as the
     * file name.
     */
    public static void saveImage(final Context context, final Bitmap tempBitmap, final String filename) {
        writeImageFile(context, tempBitmap, filename);
    }

    public static String getErrorUrl() {
        Log.d("destUrl", "error url");
        return OfflinePaths.webErrorUrl;
    }

    public static String getDataErrorUrl() {
        Log.d("destUrl", "dataError url");
        return OfflinePaths.webDataErrorUrl;
    }

    /**
     * Writes at full JPEG quality (100) into DCIM, so an existing file with the same name is
     * overwritten. Any failure shows the fail toast and is logged; nothing is thrown to the
     * caller.
     */
    public static void writeImageFile(final Context context, final Bitmap tempBitmap, String filename) {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                filename);
        FileOutputStream fOut = null;
        try {
            fOut = new FileOutputStream(file);
            tempBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
            fOut.flush();
            fOut.close();
            // Also adds a separate copy through the media store; the returned string is kept to
            // decide below whether the DCIM file may be removed.
            String insertImage = MediaStore.Images.Media
                    .insertImage(context.getContentResolver(), tempBitmap, filename, null);

            // Asks the media scanner to index the written file so it shows up in gallery apps.
            Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            scanIntent.setData(Uri.fromFile(file));
            context.sendBroadcast(scanIntent);

            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ReaderToast.makeText(context, R.string.save_sucess, Toast.LENGTH_SHORT).show();
                }
            });

            // On this build flavor the DCIM file is deleted once the media store insert returned a
            // non-empty result, leaving only the media store copy.
            if (FlavorUtils.isHuaWei()) {
                if (file != null && file.exists() && !TextUtils.isEmpty(insertImage)) {
                    file.delete();
                }
            }
        } catch (Exception e) {
            // The cast can itself fail when the context is not an Activity; the inner catch keeps
            // that from escaping.
            try {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ReaderToast.makeText(context, R.string.save_fail, Toast.LENGTH_SHORT).show();
                    }
                });
            } catch (Throwable t) {
                t.printStackTrace();
            }

            Log.printErrStackTrace(e, null, null);
        } catch (Throwable t) {
            t.printStackTrace();
        } finally {
            // Closing again after the close in the try does not change the result; any exception
            // here, including when the stream was never opened, is ignored.
            try {
                fOut.close();
            } catch (Exception t) {

            }
        }

    }

    /**
     * Treats null, the empty string and the literal text "null" alike as empty.
     */
    public static boolean isEmptyString(String str) {
        return (str == null || str.equals("null") || str.equals(""));
    }

    /**
     * Names the file from the current time: the quoted SXS is a literal prefix, followed by 14
     * digits running from year to second, plus ".jpg". Two saves within the same second therefore
     * share a name, and the later one overwrites the earlier.
     */
    public static void saveImageFromUrl(final Context context, final String dataUrl) {
        loadBitmap(context, dataUrl, new BitmapCallback() {
            @Override
            public void onBitmap(Bitmap b) {
                if (b != null) {
                    SimpleDateFormat sdfDate =null;
                    try {
                        sdfDate = new SimpleDateFormat("'SXS'_yyyyMMddHHmmss",
                                Locale.getDefault());
                    }catch (Exception e){
                        e.getMessage();
                    }
                    // Fallback pattern without the prefix, used only if building the first
                    // formatter threw.
                    if(sdfDate == null){
                        sdfDate = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());//如果出异常使用yyyyMMddHHmmss 格式
                    }
                    Date now = new Date();
                    String strDate = sdfDate.format(now);
                    ImageSaver.saveImage(context, b, strDate + ".jpg");
                } else {
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ReaderToast.makeText(context, R.string.save_fail, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });
    }

    /**
     * Text starting with "http" is fetched through a queued network task, and the callback runs
     * when that task reports data or an error. Any other text is decoded at once, on the calling
     * thread, as base64 taken from after the first comma. A null dataUrl throws before either
     * branch.
     */
    public static void loadBitmap(final Context context, final String dataUrl, final BitmapCallback callback) {
        if (dataUrl.startsWith("http")) {
            final ReaderProtocolTask mTask = new ReaderProtocolTask();
            mTask.setUrl(dataUrl);
            mTask.registerNetTaskListener(new ReaderNetTaskListener() {

                @Override
                public void onConnectionError(ReaderProtocolTask caller, Exception e) {
                    callback.onBitmap(null);
                }

                @Override
                public void onConnectionRecieveData(ReaderProtocolTask caller, InputStream in, long bytesRead) {
                    try {
                        Bitmap backBitmap;
                        // BitmapFactory returns null for bytes it cannot decode, and that null is
                        // passed on like a failure.
                        backBitmap = BitmapFactory.decodeStream(in);
                        in.close();
                        callback.onBitmap(backBitmap);
                    } catch (final Exception e) {
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ReaderToast.makeText(context, R.string.save_fail, Toast.LENGTH_SHORT).show();
                            }
                        });
                        Log.printErrStackTrace(e, null, null);
                        callback.onBitmap(null);
                    }
                }
            });
            ReaderTaskHandler.getInstance().addTask(mTask);
        } else {
            byte[] bytes = null;
            try {
                // Only the segment between the first and second comma is decoded. Text with no
                // comma throws here and is logged, leaving bytes null.
                bytes = Base64.decode(dataUrl.split(",")[1], Base64.DEFAULT);
            } catch (Exception e) {
                Log.printErrStackTrace(e, null, null);
            }
            // a data URL that could not be decoded is reported as no bitmap
            callback.onBitmap(bytes == null ? null : BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
        }
    }
}
