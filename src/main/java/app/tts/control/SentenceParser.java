package app.tts.control;

import com.qq.reader.plugin.tts.ITtsDataSource;
import com.qq.reader.plugin.tts.model.BufferHolder;

/**
 * Sentence splitter of the queue-based read-aloud pipeline (SentenceProducer). It reuses the
 * punctuation and trimming rules of the plugin parser; subclasses split one buffer and put the
 * sentences on a SentenceQueue instead of a data source.
 */
public abstract class SentenceParser extends com.qq.reader.plugin.tts.SentenceParser {

    public abstract void parse(BufferHolder holder, SentenceQueue queue);

    /** True when the text holds a sentence-ending break (isTail also accepts spaces). */
    protected boolean isSentenceChar(CharSequence text, boolean isTail) {
        return isFindPunctuation(text, isTail);
    }

    /** Drops leading blanks and paragraph separators, cutting by bytes of the given encoding. */
    protected String formatText(String text, String encoding) {
        return trimStart(text, encoding);
    }

    /** The plugin's data-source path is not used here: sentences go through parse. */
    @Override
    protected final void paraFindSentence(BufferHolder buffer, ITtsDataSource source) {
    }
}
