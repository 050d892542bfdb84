/*
 * Splits one paragraph into sentences at punctuation and queues each sentence on the data source,
 * together with start and end byte offsets in the paragraph's encoding. A run of punctuation stays
 * attached to the text before it. A sentence ends when a non-punctuation character follows
 * punctuation, or when the paragraph ends. Offsets are the paragraph's absolute start position
 * plus byte lengths of trimStart-ed strings, so each sentence's end is the byte length of
 * everything up to it, and its start is that end minus the sentence's own byte length.
 */
package com.qq.reader.plugin.tts;

import com.qq.reader.common.mark.QTextPosition;
import com.qq.reader.plugin.tts.model.BufferHolder;
import com.qq.reader.plugin.tts.model.TtsInputHolder;
import com.tencent.mars.xlog.Log;

import java.io.UnsupportedEncodingException;

public class TxtLocalSentenceParser extends SentenceParser {
    public TxtLocalSentenceParser() {
        this.mType = 3;
    }

    /**
     * 按标点切割paraContent
     */
    @Override
    protected void paraFindSentence(BufferHolder h, ITtsDataSource source) {
        // Tracks whether the previous character was punctuation; it is passed to isFindPunctuation
        // and marks the punctuation-to-text boundary where a sentence ends.
        boolean isLastFindPunctuation = false;
        String contentStr = h.getParaContent();
        String encoding = h.getEncoding();
        QTextPosition position = h.getPosition();
        StringBuffer sb = new StringBuffer();
        if (contentStr != null && contentStr.length() > 0) {
            for (int i = 0; i < contentStr.length(); i++) {
                try {
                    // Tests one UTF-16 unit at a time.
                    boolean isFindPunctuation = isFindPunctuation(contentStr.substring(i, i + 1), isLastFindPunctuation);
                    QTextPosition p1;
                    QTextPosition p2;
                    String sentenceStr;
                    int stringLength;
                    int sentenceLength;
                    TtsInputHolder source2;
                    if (isFindPunctuation) {
                        isLastFindPunctuation = true;
                        sb.append(contentStr.charAt(i));
                        // If the paragraph ends on punctuation, the whole buffer is flushed, with
                        // its end measured over the full trimmed paragraph.
                        if (i == contentStr.length() - 1) {
                            p1 = new QTextPosition();
                            p2 = new QTextPosition();
                            sentenceStr = trimStart(sb.toString(), encoding);
                            stringLength = trimStart(contentStr, encoding).getBytes(encoding).length;
                            sentenceLength = sentenceStr.getBytes(encoding).length;
                            p1.setAbsoluteOffset((position.getAbsoluteOffset() + stringLength) - sentenceLength);
                            p2.setAbsoluteOffset(stringLength + position.getAbsoluteOffset());
                            // A sentence that is empty after trimStart is not queued.
                            if (sentenceLength > 0) {
                                source2 = new TtsInputHolder();
                                source2.setString(sentenceStr, p1, p2);
                                source.enqueue(source2);
                            }
                        }
                    } else {
                        // First character after punctuation: the buffer holds a complete sentence.
                        // For example, in UTF-8, with base offset 100 and content "ab。cd" (if 。
                        // counts as punctuation), at i = 3 the prefix "ab。" is 5 bytes and the
                        // sentence is also 5, giving offsets 100 to 105.
                        if (isLastFindPunctuation) {
                            p1 = new QTextPosition();
                            p2 = new QTextPosition();
                            String prefix = contentStr.substring(0, i);
                            stringLength = trimStart(prefix, encoding).getBytes(encoding).length;
                            sentenceStr = trimStart(sb.toString(), encoding);
                            sentenceLength = sentenceStr.getBytes(encoding).length;
                            p1.setAbsoluteOffset((position.getAbsoluteOffset() + stringLength) - sentenceLength);
                            p2.setAbsoluteOffset(stringLength + position.getAbsoluteOffset());
                            if (sentenceLength > 0) {
                                source2 = new TtsInputHolder();
                                source2.setString(sentenceStr, p1, p2);
                                source.enqueue(source2);
                            }
                            // The new buffer starts with the current character, so it belongs to
                            // the next sentence.
                            sb = new StringBuffer();
                            sb.append(contentStr.charAt(i));
                        } else {
                            sb.append(contentStr.charAt(i));
                        }
                        isLastFindPunctuation = false;
                        // If the paragraph ends in text, the rest is flushed; continuing the
                        // example, at i = 4 the paragraph is 7 bytes and "cd" is 2, giving offsets
                        // 105 to 107.
                        if (i == contentStr.length() - 1) {
                            p1 = new QTextPosition();
                            p2 = new QTextPosition();
                            sentenceStr = trimStart(sb.toString(), encoding);
                            stringLength = trimStart(contentStr, encoding).getBytes(encoding).length;
                            sentenceLength = sentenceStr.getBytes(encoding).length;
                            p1.setAbsoluteOffset((position.getAbsoluteOffset() + stringLength) - sentenceLength);
                            p2.setAbsoluteOffset(stringLength + position.getAbsoluteOffset());
                            if (sentenceLength > 0) {
                                source2 = new TtsInputHolder();
                                source2.setString(sentenceStr, p1, p2);
                                source.enqueue(source2);
                            }
                        }
                    }
                } catch (UnsupportedEncodingException e) {
                    Log.printErrStackTrace("TxtLocalSentenceParser", e, null, null);
                    e.printStackTrace();
                }
            }
        }
    }
}
