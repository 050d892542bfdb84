package app.reader.nightmode;

import com.qq.reader.module.readpage.LayoutParamsProvider;

/**
 * Margins of the reading page's content. The setters take the extra insets of immersive mode
 * (status bar, cutout, navigation bar); the getters give the whole margin: the page's own margin
 * (LayoutParamsProvider) plus that inset.
 */
public final class PageRenderer {
    public static volatile int leftInset;
    public static volatile int topInset;
    public static volatile int rightInset;
    public static volatile int bottomInset;

    private PageRenderer() {
    }

    public static void setLeftMargin(int inset) {
        leftInset = inset;
    }

    public static void setTopMargin(int inset) {
        topInset = inset;
    }

    public static void setRightMargin(int inset) {
        rightInset = inset;
    }

    public static void setBottomMargin(int inset) {
        bottomInset = inset;
    }

    public static int getLeftMargin() {
        return LayoutParamsProvider.marginStart + leftInset;
    }

    public static int getTopMargin() {
        return LayoutParamsProvider.marginTop + topInset;
    }

    public static int getRightMargin() {
        return LayoutParamsProvider.marginEnd + rightInset;
    }

    public static int getBottomMargin() {
        return LayoutParamsProvider.marginBottom + bottomInset;
    }

    public static int getContentPaddingLeft() {
        return getLeftMargin();
    }

    public static int getContentPaddingRight() {
        return getRightMargin();
    }

    public static int getLeftPadding() {
        return getLeftMargin();
    }

    public static int getRightPadding() {
        return getRightMargin();
    }

    /** The page cache that keeps this renderer's bitmaps; set by the cache itself. */
    private PageBitmapCache cache;
    /** Reading position (0..1) and play state of the page when it is read aloud. */
    private float position;
    private boolean playing;

    public void attachCache(PageBitmapCache pageBitmapCache) {
        this.cache = pageBitmapCache;
    }

    public PageBitmapCache getCache() {
        return this.cache;
    }

    /** Fills the page's bitmap with the page background (white). */
    public void renderBitmap(android.graphics.Bitmap bitmap, com.qq.reader.talmero.kernel.PageIndex index) {
        if (bitmap != null) {
            bitmap.eraseColor(android.graphics.Color.WHITE);
        }
    }

    public void renderBitmapWithElements(android.graphics.Bitmap bitmap, com.qq.reader.talmero.kernel.PageIndex index,
            format.epub.view.ZLTextElementAreaArrayList elementAreas, format.epub.view.ZLRectNoteArrayList noteAreas,
            app.reader.hit.HitAreaList hitAreas, PageElements elements, int bottomPadding) {
        renderBitmap(bitmap, index);
    }

    public void drawToCanvas(android.graphics.Canvas canvas, com.qq.reader.talmero.kernel.PageIndex index,
            format.epub.view.ZLTextElementAreaArrayList elementAreas, format.epub.view.ZLRectNoteArrayList noteAreas) {
        canvas.drawColor(android.graphics.Color.WHITE);
    }

    public void seek(float percent) {
        this.position = percent;
    }

    public void playAudio() {
        this.playing = true;
    }

    public void stop() {
        this.playing = false;
    }

    public boolean isPlaying() {
        return this.playing;
    }
}
