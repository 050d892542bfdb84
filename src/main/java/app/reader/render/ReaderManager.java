/*
 * Shares reader resources across users by a reference count. acquire raises the count and cancels
 * any pending release. release lowers it and, when it reaches zero, schedules releaseTask on the
 * main thread five minutes later. That task releases book files, cleaners, caches, settings and
 * the character element tables if the count is still zero. The class also opens books and starts
 * their page counting, loads pages from the page count cache, and draws and highlights pages
 * through a renderer and drawer that are created lazily and dropped by release.
 */
package app.reader.render;

import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;

import app.book.config.AppConfig;
import document.content.epub.file.BookFile;
import app.book.file.ResourceCleaner;
import app.book.model.Book;
import app.book.model.BookInfo;
import app.book.text.TextRenderer;
import app.cache.BookOptions;
import app.cache.OpfFileModel;
import app.cache.Page;
import app.cache.PageCountCache;
import app.cache.PageCountCacheManager;
import app.draw.CanvasDrawer;
import app.draw.DrawOptions;
import app.epub.layout.CharElement;
import app.epub.layout.LayoutState;
import app.image.BitmapCache;
import app.image.ScaledImage;
import app.reader.style.Settings2;
import core.log.Log2;
import app.engine.naming.PathNameProvider;
import reader.kit.core.render.page.ElementGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class ReaderManager {
    public static TextRenderer renderer;
    public static CanvasDrawer drawer;
    public static AtomicInteger useCount = new AtomicInteger();
    public static Handler mainHandler;
    public static Runnable releaseTask;

    static {
        new BitmapCache();
        mainHandler = new Handler(Looper.getMainLooper());
        // Frees the shared caches once nobody uses the reader any more.
        releaseTask = new Runnable() {
            @Override
            public void run() {
                // Checked again when the task runs, so a nonzero count leaves everything in place.
                if (getUseCount().get() == 0) {
                    BookFile.release();
                    ResourceCleaner.clean();
                    AppConfig config = AppConfig.getInstance();
                    if (config != null) {
                        ((BitmapCache) config).clear();
                    }
                    LayoutState.reset();
                    Settings2.resetAll();
                    ScaledImage.warmUp();
                    CharElement.clearCache();
                    PageCountCacheManager.getInstance().clearCaches();
                }
            }
        };
    }

    public static AtomicInteger getUseCount() {
        return useCount;
    }

    public static void release() {
        int decrementAndGet = useCount.decrementAndGet();
        Log2.debug(ReaderManager.class.getSimpleName(), "release useCount = " + decrementAndGet);
        if (decrementAndGet == 0) {
            mainHandler.removeCallbacks(releaseTask);
            // Removing the task first keeps only one pending; 300000 ms is five minutes.
            mainHandler.postDelayed(releaseTask, 300000L);
        }
        // Renderer and drawer are dropped on every release, not only the last one; getHighlights
        // and drawPage recreate them.
        renderer = null;
        drawer = null;
    }

    public static void acquire() {
        int incrementAndGet = useCount.incrementAndGet();
        mainHandler.removeCallbacks(releaseTask);
        Log2.debug(ReaderManager.class.getSimpleName(), "use useCount = " + incrementAndGet);
    }

    public static BookInfo openBook(String str, final LoadListener loadListener) {
        // Opens with option value 2 and no path name provider.
        return openBookWithOptions(str, 2, null, loadListener);
    }

    /**
     * Returns null for a null book or when the manager gives no cache for it; otherwise returns
     * the page at index i.
     */
    public static Page findPageItem(OpfFileModel book, int i) {
        if (book == null) {
            return null;
        }
        PageCountCache pageCountCache = PageCountCacheManager.getInstance().getPageCountCache(book, null);
        if (pageCountCache != null) {
            return pageCountCache.loadPage(i);
        }
        return null;
    }

    public static List<ElementGroup> getHighlights(Page pageItem) {
        if (renderer == null) {
            renderer = new TextRenderer();
        }
        if (pageItem != null) {
            return renderer.getHighlights(pageItem);
        }
        // A null page gives an empty list rather than null.
        return new ArrayList<>();
    }

    public static void drawPage(Canvas canvas, ElementGroup pageElements, DrawOptions drawOptions) {
        if (drawer == null) {
            drawer = new CanvasDrawer();
        }
        // A null options argument is replaced by default DrawOptions.
        if (drawOptions == null) {
            drawOptions = new DrawOptions();
        }
        drawer.draw(canvas, pageElements, drawOptions);
    }

    /**
     * Returns null when Book.open fails. Otherwise it reads the metadata and the cover and builds
     * the OPF model; only when that model is valid does it start page counting with a listener
     * that calls onLoaded and attach the model. The book is returned either way.
     */
    public static BookInfo openBookWithOptions(String str, int i, PathNameProvider pathNameProvider, final LoadListener loadListener) {
        Book readMetaInfo = Book.open(str);
        if (readMetaInfo != null) {
            readMetaInfo.readMetaInfo();
            readMetaInfo.createBookCover();
            OpfFileModel create = OpfFileModel.create(readMetaInfo, BookOptions.create(readMetaInfo, i, pathNameProvider));
            if (create.isValid()) {
                PageCountCacheManager.getInstance().getPageCountCache(create, new PageCountCache.PageCountListener() {
                    @Override
                    public void onCountFinished() {
                        LoadListener loadListener2 = loadListener;
                        if (loadListener2 != null) {
                            loadListener2.onLoaded();
                        }
                    }
                });
                readMetaInfo.setOpfFileModel(create);
            }
        }
        return readMetaInfo;
    }
}
