/*
 * Turns each EPUB buffer into one speech input. The buffer's text and position range are copied
 * unchanged into a TtsInputHolder and put on the output queue, without splitting it into
 * sentences.
 */
package app.tts.control;

import com.qq.reader.plugin.tts.model.BufferHolder;
import com.qq.reader.plugin.tts.model.EpubBufferHolder;
import com.qq.reader.plugin.tts.model.TtsInputHolder;

public class EpubSentenceHandler extends SentenceParser {

    @Override
    public void parse(BufferHolder data, SentenceQueue output) {
    	// The cast requires an EpubBufferHolder; any other BufferHolder type throws
    	// ClassCastException.
    	EpubBufferHolder holder = (EpubBufferHolder)data;
    	TtsInputHolder ready = new TtsInputHolder();
    	ready.setString(data.getParaContent(),holder.getStart(),holder.getEnd());
    	output.enqueue(ready);
    }

}
