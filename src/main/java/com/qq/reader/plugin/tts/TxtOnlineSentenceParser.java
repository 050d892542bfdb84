/*
 * Breaks a paragraph into sentences for speech and queues each one with its byte range in the
 * chapter. paraFindSentence scans the paragraph one character at a time into a sentence buffer.
 * Punctuation stays with the sentence it ends, and a sentence closes at the first plain character
 * after punctuation or at the paragraph end. Each closed sentence is trimmed with trimStart,
 * measured in bytes of the buffer's encoding, and enqueued on the data source as a TtsInputHolder
 * with chapter-relative start and end positions.
 */
package com.qq.reader.plugin.tts;

import com.qq.reader.common.mark.QTextPosition;
import com.qq.reader.plugin.tts.model.BufferHolder;
import com.qq.reader.plugin.tts.model.TtsInputHolder;
import com.tencent.mars.xlog.Log;

import java.io.UnsupportedEncodingException;

public class TxtOnlineSentenceParser extends SentenceParser
{
    private final static String TAG = "TxtOnlineSentenceParser";

    public TxtOnlineSentenceParser()
    {
        super();
        this.mType = 4;
    }

    /**
     * A sentence's end offset is the byte length of the trimmed paragraph text up to the split
     * point, and its start is that end minus the trimmed sentence's byte length. Example: one-byte
     * characters, chapter offset 100, paragraph "ab.cd", '.' counts as punctuation and trimStart
     * changes nothing. At 'c', "ab." is queued as 100 to 103; at 'd', "cd" is queued as 103 to
     * 105.
     */
    protected void paraFindSentence(BufferHolder bh, ITtsDataSource ds)
    {
        String paragraph = bh.getParaContent();
        String encode = bh.getEncoding();

        QTextPosition position = bh.getPosition();

        StringBuffer strSentence = new StringBuffer();

        if (paragraph == null || paragraph.length() <= 0)
            return;

        // Records whether the previous character matched as punctuation, and is passed into
        // isFindPunctuation along with the next character.
        boolean isFindPunct = false;
        for (int index = 0; index < paragraph.length(); index++)
        {
            try
            {
                if (isFindPunctuation(paragraph.substring(index, index + 1), isFindPunct))
                {
                    isFindPunct = true;
                    // Appending punctuation to the current buffer keeps a run of marks together
                    // with the sentence they close.
                    strSentence.append(paragraph.charAt(index));

                    // 已到段末, 未遇非标点字符
                    if (index == (paragraph.length() - 1))
                    {
                        // The paragraph ends on punctuation, so the buffered sentence is the tail
                        // of the trimmed paragraph and ends at its full byte length.
                        QTextPosition posFrom = new QTextPosition(), posTo = new QTextPosition();

                        String strVoice = trimStart(strSentence.toString(), encode);
                        int nParaByteLen = trimStart(paragraph, encode).getBytes(encode).length;
                        int nSenByteLen = strVoice.getBytes(encode).length;

                        posFrom.setRelativeOffset(position.getChapterIndex(), position
                                .getChapterOffset()
                                + (nParaByteLen - nSenByteLen));
                        posTo.setRelativeOffset(position.getChapterIndex(), position
                                .getChapterOffset()
                                + nParaByteLen);

                        // A sentence that trims to zero bytes is not enqueued.
                        if (nSenByteLen > 0)
                        {
                            TtsInputHolder itemHold = new TtsInputHolder();

                            itemHold.setString(strVoice, posFrom, posTo);

                            ds.enqueue(itemHold);
                        }
                    }
                    isFindPunct = true;
                }
                else
                {
                    // First plain character after punctuation: the buffered sentence ends just
                    // before this index and is measured against the paragraph prefix that ends
                    // here.
                    if (isFindPunct)
                    {
                        QTextPosition posFrom = new QTextPosition(), posTo = new QTextPosition();

                        // 断句
                        String strPara = trimStart(paragraph.substring(0, index), encode);

                        int nByteLen = strPara.getBytes(encode).length;
                        String strVoice = trimStart(strSentence.toString(), encode);
                        int nSenByteLen = strVoice.getBytes(encode).length;

                        posFrom.setRelativeOffset(position.getChapterIndex(), position
                                .getChapterOffset()
                                + (nByteLen - nSenByteLen));
                        posTo.setRelativeOffset(position.getChapterIndex(), position
                                .getChapterOffset()
                                + nByteLen);

                        if (nSenByteLen > 0)
                        {
                            TtsInputHolder itemHold = new TtsInputHolder();

                            itemHold.setString(strVoice, posFrom, posTo);

                            ds.enqueue(itemHold);
                        }
                        // The plain character that triggered the split starts a new buffer, so it
                        // belongs to the next sentence and not the one just queued.
                        strSentence = new StringBuffer();
                        strSentence.append(paragraph.charAt(index));
                    }
                    else
                    {
                        strSentence.append(paragraph.charAt(index));
                    }

                    isFindPunct = false;

                    // 已到段末
                    if (index == (paragraph.length() - 1))
                    {
                        // The paragraph ends on a plain character, so the text gathered since the
                        // last split, or the whole paragraph if there was no split, is flushed the
                        // same way.
                        QTextPosition posFrom = new QTextPosition(), posTo = new QTextPosition();

                        String strVoice = trimStart(strSentence.toString(), encode);
                        int nParaByteLen = trimStart(paragraph, encode).getBytes(encode).length;
                        int nSenByteLen = strVoice.getBytes(encode).length;

                        posFrom.setRelativeOffset(position.getChapterIndex(), position
                                .getChapterOffset()
                                + (nParaByteLen - nSenByteLen));
                        posTo.setRelativeOffset(position.getChapterIndex(), position
                                .getChapterOffset()
                                + nParaByteLen);

                        if (nSenByteLen > 0)
                        {
                            TtsInputHolder itemHold = new TtsInputHolder();
                            itemHold.setString(strVoice, posFrom, posTo);
                            ds.enqueue(itemHold);
                        }
                    }
                }
            }
            catch (UnsupportedEncodingException e)
            {
                // An unsupported encoding is logged and the scan goes on with the next character;
                // no item is queued for that step.
                Log.printErrStackTrace(TAG, e, null, null);
                e.printStackTrace();
            }
        }
    }
}
