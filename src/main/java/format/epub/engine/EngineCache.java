package format.epub.engine;

import format.epub.common.text.model.TextModel;
import format.epub.view.Paragraph;

import java.util.HashMap;
import java.util.Map;

/**
 * The paragraphs already split into elements, per text model and paragraph index, so paging back
 * and forth does not split them again.
 */
public class EngineCache {
    private static final EngineCache INSTANCE = new EngineCache();

    private TextModel model;
    private final Map<Integer, Paragraph> paragraphs = new HashMap<>();

    public static EngineCache getInstance() {
        return INSTANCE;
    }

    public synchronized Paragraph get(TextModel textModel, int index) {
        return textModel == model ? paragraphs.get(index) : null;
    }

    public synchronized void put(TextModel textModel, Paragraph paragraph) {
        if (textModel != model) {
            paragraphs.clear();
            model = textModel;
        }
        paragraphs.put(paragraph.index, paragraph);
    }

    public synchronized void clear() {
        paragraphs.clear();
        model = null;
    }
}
