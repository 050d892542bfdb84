/*
 * A WebView subclass that removes three named JavaScript interfaces when it is built, checks
 * certain local file URLs against a list before loading them, and can cut its four corners into
 * rounded shapes. A file URL that begins with AppConfig.localRootPath must stay inside that root
 * and appear as a key in verify.json. That file is read once and cached in the static
 * AppConfig.verifyJson. loadUrlDelayed and reload both pass through this check. When radius is
 * positive, draw renders the page into an offscreen bitmap and erases the corners before copying
 * it out.
 */
package com.qq.reader.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import com.qq.reader.common.config.AppConfig;
import com.qq.reader.common.monitor.MonitorLog;
import com.qq.reader.common.utils.NetworkUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import org.json.JSONObject;

public class FixedWebView extends WebView {

    /**
     * cornerPaint erases pixels under the shapes drawn with it (DST_OUT); bitmapPaint copies the
     * offscreen bitmap without blending changes.
     */
    private Paint cornerPaint;
    private Paint bitmapPaint;

    //圆角弧度
    private float radius = 0;
    /**
     * Snapshots of the scroll offset, taken at the start of each rounded draw and read by the
     * corner path math.
     */
    private int scrollY;
    private int scrollX;

    /**
     * Returns WebView's accessibility node provider through super, typed as Object.
     */
    public Object getAccessibilityNodeProvider_2() {
        return super.getAccessibilityNodeProvider();
    }

    public FixedWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // removeJavascriptInterface exists from API 11, so older devices skip it; the three names
        // are removed before any page loads in this view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            this.removeJavascriptInterface("searchBoxJavaBridge_");
            this.removeJavascriptInterface("accessibility");
            this.removeJavascriptInterface("accessibilityTraversal");
        }

        // Each constructor must call this, because draw uses both paints whenever radius is above
        // zero.
        initPaints();
    }

    public FixedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            this.removeJavascriptInterface("searchBoxJavaBridge_");
            this.removeJavascriptInterface("accessibility");
            this.removeJavascriptInterface("accessibilityTraversal");
        }

        initPaints();
    }

    public FixedWebView(Context context) {
        super(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            this.removeJavascriptInterface("searchBoxJavaBridge_");
            this.removeJavascriptInterface("accessibility");
            this.removeJavascriptInterface("accessibilityTraversal");
        }

        initPaints();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Scrolls down one pixel and back on each touch-down, so the offset ends unchanged (200
        // goes to 201, then back to 200). Each scrollTo still reports a scroll change.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            int scrollY = this.getScrollY();
            scrollTo(getScrollX(), getScrollY() + 1);
            scrollTo(getScrollX(), scrollY);
        }
        return super.onTouchEvent(event);
    }

    /**
     * Calls WebView.loadUrl directly, so it skips this class's verify.json check; exceptions are
     * logged, not thrown.
     */
    public final void loadUrlSafely(final String url) {
        if (url == null || url.length() == 0) return;
        try {
            super.loadUrl(url);
        } catch (Exception e) {
            MonitorLog.error("Javascript", "error", e);
        }
    }

    /**
     * Only null or empty URLs are rejected here; no root or verify.json check is applied.
     */
    @Deprecated
    @Override
	public void loadUrl(String url, Map<String, String> extraHeaders) {
        if (url == null || url.length() == 0) return;
		super.loadUrl(url, extraHeaders);
	}

    @Deprecated
    @Override
    public void loadUrl(String url) {
        // Any exception, including malformed JSON or a substring past the end, is swallowed and
        // nothing is loaded.
        try {
            if (url == null || url.length() == 0) return;
            boolean flag = false;
            String fileName = null;
            // The asset prefix is 21 characters long, so a URL shorter than that throws here and
            // does not load.
            if(url.contains("file:///") && !url.substring(0, 21).equals("file:///android_asset")) {
                if(AppConfig.localRootPath == null) return;
                String prefix ="file:///" + AppConfig.localRootPath;
                // A URL without the root prefix leaves flag false and loads with no further check.
                if(!url.substring(0, prefix.length()).equals(prefix)) {
                } else {
                    flag = true;
                    fileName = url.substring(prefix.length());
                    while(fileName.substring(0, 1).equals("/")) fileName = fileName.substring(1);
                    if(fileName.contains("?")) fileName = fileName.substring(0, fileName.indexOf("?"));
                    // Rejects names whose "..", once decoded, resolves outside the root.
                    if(!isInsideRoot(AppConfig.localRootPath, fileName)) return;
                }
            }
            if(flag) {
                // verify.json is read only while the shared cache is null or empty. The bytes are
                // decoded with the platform default charset.
                if(AppConfig.verifyJson == null || TextUtils.isEmpty(AppConfig.verifyJson)) {
                    InputStream is = null;
                    try {
                        File f = new File(AppConfig.localRootPath + "/verify.json");
                        is = new FileInputStream(f);
                        byte[] buffer = NetworkUtil.readBytes(is);
                        AppConfig.verifyJson = new String(buffer);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        if(is != null) {
                            try {
                                is.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                // If verify.json was missing or unreadable, the cache stays empty, this key check
                // is skipped and the URL loads.
                if(AppConfig.verifyJson != null && !TextUtils.isEmpty(AppConfig.verifyJson)) {
                    JSONObject json = new JSONObject(AppConfig.verifyJson);
                    // The key is the raw path, not URL-decoded, with the query removed, for
                    // example "book/a.html".
                    if(!json.has(fileName)) return;
                }
            }
            super.loadUrl(url);
        } catch (Exception ignored) {

        }
    }

    /**
     * Both paths are made canonical, and a separator is added to the root so that "/data/r" does
     * not match "/data/rx". With fileName "../x", the target becomes "/data/x" and the check
     * fails. A target equal to the root itself also fails.
     */
    private static boolean isInsideRoot(String rootPath, String fileName) throws IOException {
        File root = new File(rootPath).getCanonicalFile();
        File target = new File(root, Uri.decode(fileName)).getCanonicalFile();
        String base = root.getPath();
        if (!base.endsWith(File.separator)) base = base + File.separator;
        return target.getPath().startsWith(base);
    }

    /**
     * Posts to the view's queue, so the load runs later on the UI thread and goes through the
     * checked loadUrl.
     */
    public final void loadUrlDelayed(final String url) {
        this.post(new Runnable() {

            @Override
            public final void run() {
                if (url != null && url.length() != 0) {
                    loadUrl(url);
                }
            }
        });
    }

    @Override
    public void reload() {
        // Sends the current URL back through the checked loadUrl instead of WebView's own reload;
        // with no URL it does nothing.
        final String url = this.getUrl();
        if (url == null || url.length() == 0) return;
        this.loadUrl(url);
    }

    private void initPaints() {

        // Under DST_OUT only the source alpha counts, so opaque white fully clears the destination
        // pixels it covers.
        cornerPaint = new Paint();
        cornerPaint.setColor(Color.WHITE);
        cornerPaint.setAntiAlias(true);

        cornerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        bitmapPaint = new Paint();
        bitmapPaint.setXfermode(null);
    }

    /**
     * Takes effect on the next draw pass; it is in canvas pixel units.
     */
    public void setRadius(float radius){
        this.radius = radius;
    }

    @Override
    public void draw(Canvas canvas) {
        // radius starts at 0, so by default the view draws normally.
        if(radius>0){
            scrollX = getScrollX();
            scrollY = getScrollY();
            // Sized to the view and translated by the scroll offset. It is allocated every frame and
            // recycled after drawing on a software canvas.
            Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(bitmap);
            // Shifting by the negative scroll puts the visible content at the bitmap's origin. The
            // corner paths are written in scrolled coordinates, so they land on the bitmap's
            // corners.
            c.translate(-scrollX, -scrollY);
            super.draw(c);

            Path path = new Path();
            // Each wedge runs from a point radius away, to the corner, along the other edge, then
            // back along a quarter arc. With radius 10 and no scroll, this goes (0,10) to (0,0) to
            // (10,0), then along the arc of rect 0,0,20,20.
            path.moveTo(scrollX,radius+scrollY);
            path.lineTo(scrollX,scrollY);
            path.lineTo(radius+scrollX,scrollY);
            path.arcTo(new RectF(scrollX,scrollY,scrollX+radius*2,scrollY+radius*2),-90f,-90f);
            path.close();

            c.drawPath(path, cornerPaint);


            Path path2 = new Path();
            path2.moveTo(scrollX + getWidth(),scrollY+radius);
            path2.lineTo(
                    scrollX + getWidth(),
                    scrollY);
            path2.lineTo(scrollX + getWidth() -radius,scrollY);
            path2.arcTo(new RectF(scrollX + getWidth() - radius*2,scrollY,scrollX + getWidth(),scrollY + radius*2), -90f, 90f);
            path2.close();
            c.drawPath(path2, cornerPaint);


            Path path3 = new Path();
            path3.moveTo(scrollX, scrollY + getHeight() - radius);
            path3.lineTo( scrollX, scrollY + getHeight());
            path3.lineTo(scrollX + radius,scrollY + getHeight());
            path3.arcTo(new RectF(scrollX, scrollY + getHeight() - radius * 2, scrollX + radius * 2,scrollY + getHeight()), 90f, 90f);
            path3.close();
            c.drawPath(path3,cornerPaint);


            Path path4 = new Path();
            path4.moveTo(scrollX + getWidth()-radius, scrollY + getHeight());
            path4.lineTo(scrollX + getWidth(), scrollY + getHeight());
            path4.lineTo(scrollX + getWidth(),scrollY + getHeight()-radius);
            path4.arcTo(new RectF(scrollX + getWidth() - radius*2, scrollY + getHeight() - radius*2, scrollX + getWidth(),scrollY + getHeight()), 0f, 90f);
            path4.close();
            c.drawPath(path4, cornerPaint);

            // The bitmap is drawn at the scroll offset, so its origin matches the content that was
            // drawn there.
            canvas.drawBitmap(bitmap, scrollX, scrollY, bitmapPaint);
            // A hardware canvas records the bitmap for later playback, so it is not recycled here.
            if(!canvas.isHardwareAccelerated()){
                bitmap.recycle();
            }
        }else{
            super.draw(canvas);
        }
    }
}
