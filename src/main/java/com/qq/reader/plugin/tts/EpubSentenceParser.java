/*
 * Turns each EPUB paragraph buffer into exactly one TTS input that holds the whole paragraph text
 * with its start and end positions. The input is enqueued on the source without splitting the text
 * into sentences. Buffers must be EpubBufferHolder instances for the cast to hold.
 */
package com.qq.reader.plugin.tts;

import com.qq.reader.plugin.tts.model.BufferHolder;
import com.qq.reader.plugin.tts.model.EpubBufferHolder;
import com.qq.reader.plugin.tts.model.TtsInputHolder;

public class EpubSentenceParser extends SentenceParser {

    public EpubSentenceParser() {
        mType = IDataProducer.TYPE_PARSER_EPUB;
    }

    @Override
    protected void paraFindSentence(BufferHolder holder, ITtsDataSource source) {
        EpubBufferHolder epubHolder = (EpubBufferHolder) holder;
        TtsInputHolder input = new TtsInputHolder();
        input.setString(holder.getParaContent(), epubHolder.getStart(), epubHolder.getEnd());
        source.enqueue(input);
    }
}
