package format.epub.common.text.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The book's text as a list of paragraphs. getTextLength(i) is the length of the text up to and
 * including paragraph i (0 for i = -1), the measure of positions and percentages.
 */
public class TextModel {
    private final List<TextParagraph> paragraphs = new ArrayList<>();
    private int[] textLengths = new int[16];

    public void addParagraph(TextParagraph paragraph) {
        int n = paragraphs.size();
        if (n == textLengths.length) {
            int[] grown = new int[n * 2];
            System.arraycopy(textLengths, 0, grown, 0, n);
            textLengths = grown;
        }
        textLengths[n] = (n > 0 ? textLengths[n - 1] : 0) + paragraph.getTextLength();
        paragraphs.add(paragraph);
    }

    public int getParagraphsNumber() {
        return paragraphs.size();
    }

    public TextParagraph getParagraph(int index) {
        return paragraphs.get(index);
    }

    public int getTextLength(int index) {
        if (paragraphs.isEmpty() || index < 0) {
            return 0;
        }
        return textLengths[Math.min(index, paragraphs.size() - 1)];
    }

    /** The first paragraph whose text reaches length. */
    public int findParagraphByTextLength(int length) {
        int low = 0;
        int high = paragraphs.size() - 1;
        while (low < high) {
            int mid = (low + high) >>> 1;
            if (textLengths[mid] < length) {
                low = mid + 1;
            } else {
                high = mid;
            }
        }
        return Math.max(low, 0);
    }

    public void clear() {
        paragraphs.clear();
    }
}
