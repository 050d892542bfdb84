/*
 * Wires the reader engine to app services by registering callback objects on two singletons.
 * AppRuntime receives the config, file access, layout params provider, bitmap loader and stats
 * reporter. ReaderContext is initialised with the context and then given a file cache and a page
 * style. Construct with a context and screen size, then call initReaderLibs; the anonymous
 * callbacks capture this instance and read its fields only when the engine later calls them. The
 * static stream helpers and dpToPx exist to serve those callbacks.
 */
package app.reader.init;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextPaint;
import android.util.TypedValue;

import app.contract.AppConfig;
import app.contract.BitmapLoader;
import app.contract.FileAccess;
import app.contract.StatsReporter;
import app.layout.LineMetrics;
import app.reader.page.FileCache;
import app.reader.page.PageStyle;
import app.reader.page.ReaderContext;
import app.reader.links.StringUtil;
import app.reader.text.DecryptingFileInputStream;
import app.readtask.AdSwitches;
import app.reader.util.ReaderUtility;
import app.reader.util.ScreenBrightnessUtil;
import base.kit.core.runtime.AppRuntime;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.qq.reader.common.drm.Drm;
import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.common.utils.TypefaceUtils;
import com.qq.reader.common.utils.typeface.FontConstant;
import com.qq.reader.core.utils.FileUtils;
import com.qq.reader.module.readpage.LayoutParamsProvider;
import com.tencent.mars.xlog.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutionException;

/**
 * 读书引擎初始化：注册字体配置、文件读取、排版、图片解码、日志、图片缓存及页面样式回调
 */
public class ReaderInitializer {

    /**
     * Captured by the callbacks and used by dpToPx, so it must be non-null before initReaderLibs
     * runs and whenever the engine calls back.
     */
    public Context context;
    /**
     * Read on every getColors call rather than copied at registration, so a later assignment to
     * width or height changes what the engine sees.
     */
    public int width;
    public int height;

    public ReaderInitializer(Context context, int w, int h) {
        this.context = context;
        this.width = w;
        this.height = h;
    }

    /**
     * ReaderContext.init(context) runs before that singleton's file store and page style are set,
     * while the AppRuntime registrations come first.
     */
    public void initReaderLibs() {
        // ===== 字体与配置 =====
        AppRuntime.getInstance().setAppConfig(new AppConfig() {
            public String getAppId() {
                return FontConstant.FONT_STYLE_PATH;
            }

            public String getChannelId() {
                return com.qq.reader.common.utils.CommonConfig.SystemFont;
            }

            public String getVersionName() {
                return com.qq.reader.common.utils.CommonConfig.getFontUsedId();
            }

            public String getSetting(String settingName) {
                return com.qq.reader.common.utils.TypefaceUtils.getFontPath(settingName);
            }

            public boolean isDebugMode() {
                // True only when the orientation index is 0.
                return ScreenBrightnessUtil.getOrientationIndex() == 0;
            }

            // Has a side effect: if a non-system font is selected but its file is null or missing,
            // the config is reset to the system font id and string. The original file reference is
            // still returned, so callers can get null or a missing file.
            public File getCacheDir() {
                // 所用字体文件不存在时回退到系统字体
                File file = ReaderUtility.getUsedFontFile();
                if (!CommonConfig.SystemFont.equals(CommonConfig.getFontUsedId())) {
                    if (file == null || !file.exists()) {
                        CommonConfig.setFontUsedId(CommonConfig.SystemFont);
                        CommonConfig.setFontUsedStr(CommonConfig.SystemFontStr);
                    }
                }
                return file;
            }

            public float getDensity() {
                return CommonConfig.getTextSize();
            }

        });

        // ===== 文件读取 =====
        AppRuntime.getInstance().setFileAccess(new FileAccess() {
            public String getRootPath() {
                return Drm.getZipKey();
            }

            // The caller owns the returned stream and must close it; the path check alone decides
            // between a plain and a decrypting stream.
            public InputStream openStream(File file) throws IOException {
                if (!StringUtil.isEncryptedFile(file.getAbsolutePath())) {
                    return new FileInputStream(file);
                }

                return new DecryptingFileInputStream(file);
            }

            public boolean exists(String name) {
                return StringUtil.fileExists(name);
            }

        });

        // ===== LayoutParams 初始化 =====
        AppRuntime.getInstance().setLayoutParamsProvider(new LayoutParamsProvider(context));

        // ===== 图片解码 =====
        AppRuntime.getInstance().setBitmapLoader(new BitmapLoader() {
            // Buffers the whole stream in memory. When the caller put a non-zero outWidth and
            // outHeight in opts, those act as the target size: the bounds are decoded first, a
            // sample size is derived, and a pooled bitmap is offered for reuse. Returns null when
            // no decode succeeds.
            public Bitmap decodeBitmap(InputStream stream, BitmapFactory.Options opts) {

                byte[] bytes = null;

                try {
                    bytes = readStreamFully(stream);
                    if (opts.outHeight != 0 && opts.outWidth != 0) {
                        BitmapFactory.Options zeroOpts = new BitmapFactory.Options();
                        zeroOpts.inJustDecodeBounds = true;
                        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, zeroOpts);
                        int sampleSize = 1;
                        if (zeroOpts.outHeight > opts.outHeight || zeroOpts.outWidth > opts.outWidth) {
                            // Each ratio is rounded half up and the larger wins, e.g. a 1000x800
                            // source (height x width) for a 300x400 target gives 3.83→3 and 2.5→2,
                            // so sampleSize is 3.
                            sampleSize = Math.max((int) (((float) zeroOpts.outHeight / (float) opts.outHeight) + 0.5f), (int) (((float) zeroOpts.outWidth / (float) opts.outWidth) + 0.5f));
                        }
                        opts.inSampleSize = sampleSize;
                        opts.inScaled = true;
                        // The pooled ARGB_8888 bitmap is sized to the target dimensions from opts,
                        // not to the sampled result.
                        opts.inBitmap = Glide.get(context).getBitmapPool().get(opts.outWidth, opts.outHeight, Bitmap.Config.ARGB_8888);
                    }
                    Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, opts);
                    return bitmap;
                } catch (OutOfMemoryError error) {
                    Log.printErrStackTrace(error, null, null);
                    opts.inBitmap = null;
                    if (bytes != null) {
                        try {
                            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, opts);
                        } catch (OutOfMemoryError retryError) {
                            Log.printErrStackTrace(retryError, null, null);
                            return null;
                        }
                    } else {
                        return null;
                    }
                } catch (Exception exception) {
                    Log.printErrStackTrace(exception, null, null);
                    opts.inBitmap = null;
                    if (bytes != null) {
                        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, null);
                    }
                    return null;
                }
            }

            public void release() {
                // Frees Glide's in-memory cache for the whole app context, not only bitmaps
                // decoded here.
                Glide.get(context).clearMemory();
            }
        });


        // ===== 日志回调 =====
        AppRuntime.getInstance().setStatsReporter(new StatsReporter() {
            // The three reporters map to debug, error and info log levels. Logging exceptions are
            // printed and swallowed, so reporting never throws into the engine.
            public void reportEvent(String eventId, String message, boolean forceUpload) {
                try {
                    Log.d(eventId, message, forceUpload);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            public void reportError(String eventId, String message, boolean forceUpload) {
                try {
                    Log.e(eventId, message, forceUpload);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            public void reportPage(String eventId, String message, boolean forceUpload) {
                try {
                    Log.i(eventId, message, forceUpload);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        ReaderContext.getInstance().init(context);


        // ===== 文件服务初始化 =====
        ReaderContext.getInstance().setFileStore(new FileCache() {
            // Overwrites any file at the path, then hands the saved file to ImageUtils.loadImage.
            // Both listener methods return false, which leaves Glide to its default handling.
            // Failures are only logged; the finally block closes the stream if an exception
            // skipped the close.
            public void saveToCache(String fileNameAndPath, InputStream stream) {

                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(new File(fileNameAndPath));
                    // The whole source stream is held in memory before writing; the source stream
                    // is not closed here.
                    byte[] bytes = readStreamBytes(stream);
                    fos.write(bytes);
                    fos.flush();
                    fos.close();
                    ImageUtils.loadImage(context,fileNameAndPath, new RequestListener() {
                        @Override
                        public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                        @Override
                        public boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
                            return false;
                        }
                    });
                } catch (Exception e) {
                    Log.printErrStackTrace(e, null, null);
                } finally {
                    if (fos != null) {
                        FileUtils.closeSafe(fos);
                    }
                }
            }

            // Blocks the calling thread until Glide's download-only request finishes and returns
            // the cached file. Returns null on execution failure or interruption.
            public File getCacheFile(String path) {
                try {
                    RequestBuilder<File> builderTask =
                            Glide.with(context).downloadOnly();
                    builderTask.load(path);
                    return (File) builderTask.submit().get();

                } catch (ExecutionException e) {
                    Log.printErrStackTrace(e, null, null);
                } catch (InterruptedException e) {
                    Log.printErrStackTrace(e, null, null);
                }
                return null;
            }
        });

        // ===== 页面样式配置 =====
        ReaderContext.getInstance().setPageStyle(new PageStyle() {
            public float getLineSpacing() {
                return CommonConfig.getTextSize();
            }

            public int getMargin() {
                return CommonConfig.getAnimMode();
            }

            public int[] getColors() {
                // Returns the constructor's width and height as a two-element array.
                return new int[]{width, height};
            }

            public float getTextScale() {
                return AdSwitches.getTextScale(context);
            }

            // Insets the given size by 16dp on each side horizontally and 12dp vertically. For
            // example, 1080x1920 at density 3 gives 1080−96=984 by 1920−72=1848.
            public LineMetrics getPageBounds(int width, int height) {
                TextPaint paint = new TextPaint();
                // Text size is 14dp; the ascent is set to 24dp, line height to 27dp and column to
                // 34dp, all converted to whole pixels.
                paint.setTextSize(dpToPx(14));

                // These parameters shadow the fields, so the insets apply to the caller's size,
                // not the one given to the constructor.
                int width2 = width -  (dpToPx(16) * 2);
                int height2 =  height - (dpToPx(12) * 2);

                LineMetrics lineMetrics = new LineMetrics(paint, width2, height2);
                lineMetrics.setAscent(dpToPx(24));
                lineMetrics.setLineHeight((float) dpToPx(27));
                lineMetrics.setColumn(dpToPx(34));
                return lineMetrics;
            }
        });
    }

    /**
     * dp 转 px
     */
    public int dpToPx(float dp) {
        // The float result is truncated by the cast, e.g. 14dp at density 2.625 is 36.75, which
        // becomes 36.
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                context.getResources().getDisplayMetrics()
        );
    }

    /**
     * Reads in 100-byte chunks and stops as soon as read returns 0 or -1. The stream is left open
     * for the caller.
     */
    public static byte[] readStreamBytes(InputStream is) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] b = new byte[100];
        int len;
        while ((len = is.read(b, 0, 100)) > 0) {
            bos.write(b, 0, len);

        }
        return bos.toByteArray();
    }

    /**
     * 读取流完全到字节数组
     */
    public static byte[] readStreamFully(InputStream is) throws IOException {
        // Reads in 4 KB chunks until read returns -1, so a stream that never ends blocks here;
        // closing the stream is left to the caller.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = is.read(buffer)) != -1) {
            baos.write(buffer, 0, n);
        }
        return baos.toByteArray();
    }
}
