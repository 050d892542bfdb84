package format.epub.view;

import com.qq.reader.common.utils.CommonConfig;

import format.epub.engine.EngineResources;

/**
 * Sets the epub view up for a book: the engine's text paint takes the reader's text size when
 * the view is first initialised after a reset.
 */
public final class ViewInitializer {
    private static boolean sInitialized;

    private ViewInitializer() {
    }

    public static synchronized void init() {
        if (!sInitialized) {
            EngineResources.getTextPaint().setTextSize(CommonConfig.getTextSize());
            sInitialized = true;
        }
    }

    public static synchronized void reset() {
        sInitialized = false;
    }
}
