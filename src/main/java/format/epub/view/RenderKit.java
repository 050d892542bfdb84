package format.epub.view;

import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.text.TextPaint;

import com.qq.reader.talmero.layout.LayoutSetting;

import document.content.epub.file.BookFile;
import format.epub.engine.EngineResources;
import format.epub.paint.PaintParams;

import java.io.InputStream;

/**
 * Measures text for the epub layout: the text area of the page (its size less the margins), the
 * width of words and the height of a line, with the engine's text paint.
 */
public class RenderKit {
    private final PaintParams params;
    private float lineHeight = -1;
    private float spaceWidth = -1;

    public RenderKit(PaintParams params) {
        this.params = params;
    }

    public int getPageWidth() {
        return params.width - params.scrollbarWidth - params.leftMargin - params.rightMargin;
    }

    public int getPageHeight() {
        return params.height - params.topMargin - params.bottomMargin;
    }

    TextPaint paint() {
        return EngineResources.getTextPaint();
    }

    public float measure(char[] data, int offset, int length) {
        return paint().measureText(data, offset, length);
    }

    public float getLineHeight() {
        if (lineHeight < 0) {
            lineHeight = LayoutSetting.getLineH(paint());
        }
        return lineHeight;
    }

    /** Distance from a line's top to its baseline. */
    public float getBaseline() {
        return (getLineHeight() - (paint().descent() - paint().ascent())) / 2 - paint().ascent();
    }

    public float getSpaceWidth() {
        if (spaceWidth < 0) {
            spaceWidth = paint().measureText(" ");
        }
        return spaceWidth;
    }

    /** The indent of a paragraph's first line: two ideographic spaces. */
    public float getIndent() {
        return paint().measureText("\u3000\u3000");
    }

    /**
     * Width and height of the image scaled down (never up) to fit the page; null when it cannot
     * be read.
     */
    public int[] getImageSize(ImageElement image) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = BookFile.fromPath(image.url).getInputStream()) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (Exception e) {
            return null;
        }
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        float scale = Math.min(1f, Math.min((float) getPageWidth() / options.outWidth,
                (float) getPageHeight() / options.outHeight));
        return new int[]{Math.max(1, (int) (options.outWidth * scale)), Math.max(1, (int) (options.outHeight * scale))};
    }

    /** Measures again after a change of text size or line space. */
    public void reset() {
        clearFontMetrics();
    }

    public void clearFonts() {
        paint().setTypeface(Typeface.SANS_SERIF);
        clearFontMetrics();
    }

    public void clearFontMetrics() {
        lineHeight = -1;
        spaceWidth = -1;
    }

    /** Mean width of the chars of a sample of the text. */
    public float computeCharWidth(char[] letters, int length) {
        return length <= 0 ? 1f : paint().measureText(letters, 0, length) / length;
    }

    /**
     * About how many chars fill a page, from the mean paragraph length, the mean char width and
     * the lines of a page (a paragraph's last line is partly empty: half a line is counted lost).
     */
    public int computeCharsPerPage(int paragraphs, int textLength, float charWidth) {
        float charsPerParagraph = paragraphs <= 0 ? 1f : Math.max(1f, (float) textLength / paragraphs);
        int width = getPageWidth();
        float linesPerParagraph = Math.max(1f, charsPerParagraph * charWidth / width);
        float effectiveWidth = width - (getIndent() + 0.5f * width) / linesPerParagraph;
        float charsPerLine = Math.min(effectiveWidth / charWidth, charsPerParagraph * 1.2f);
        int linesPerPage = Math.max(1, (int) (getPageHeight() / getLineHeight()));
        return Math.max(1, (int) (charsPerLine * linesPerPage));
    }
}
