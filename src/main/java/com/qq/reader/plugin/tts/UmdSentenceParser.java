/*
 * Breaks a paragraph into sentences for speech using the same character scan as
 * TxtOnlineSentenceParser. Punctuation stays with the sentence it ends, and a sentence closes at
 * the first plain character after punctuation or at the paragraph end. Each trimmed sentence is
 * measured in bytes of the buffer's encoding and enqueued on the data source as a TtsInputHolder.
 * Its positions are absolute offsets: the paragraph's absolute offset plus byte counts within it.
 */
package com.qq.reader.plugin.tts;

import com.qq.reader.common.mark.QTextPosition;
import com.qq.reader.plugin.tts.model.BufferHolder;
import com.qq.reader.plugin.tts.model.TtsInputHolder;
import com.tencent.mars.xlog.Log;

import java.io.UnsupportedEncodingException;

public class UmdSentenceParser extends SentenceParser
{
    final static String TAG = "UmdSentenceParser";

    public UmdSentenceParser()
    {
        super();
        this.mType = 2;
    }

    /**
     * Example: one-byte characters, paragraph absolute offset 5000, paragraph "ab.cd", '.' counts
     * as punctuation and trimStart changes nothing. At 'c', "ab." is queued as 5000 to 5003; at
     * 'd', "cd" is queued as 5003 to 5005. A null or empty paragraph queues nothing.
     */
    protected void paraFindSentence(BufferHolder bh, ITtsDataSource ds)
    {
        String paragraph = bh.getParaContent();
        String encode = bh.getEncoding();

        QTextPosition position = bh.getPosition();
        StringBuffer strSentence = new StringBuffer();

        if (paragraph == null || paragraph.length() <= 0)
            return;

        boolean isFindPunct = false;
        for (int index = 0; index < paragraph.length(); index++)
        {
            try
            {
                // One-character string for the punctuation test; the previous-match flag is passed
                // along with it.
                String charText = paragraph.substring(index, index + 1);
                if (isFindPunctuation(charText, isFindPunct))
                {
                    isFindPunct = true;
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

                        // The start is the end minus the trimmed sentence's byte length, which
                        // places the sentence as the last bytes of the trimmed paragraph.
                        posFrom.setAbsoluteOffset(nParaByteLen - nSenByteLen
                                + position.getAbsoluteOffset());
                        posTo.setAbsoluteOffset(nParaByteLen + position.getAbsoluteOffset());

                        // Sentences that trim to zero bytes are not enqueued.
                        if (nSenByteLen > 0)
                        {
                            TtsInputHolder itemHold = new TtsInputHolder();

                            itemHold.setString(strVoice, posFrom, posTo);

                            ds.enqueue(itemHold);
                        }
                    }
                }
                else
                {
                    if (isFindPunct)
                    {
                        // First plain character after punctuation: the sentence ends just before
                        // this index and is measured against the trimmed paragraph prefix that
                        // ends here.
                        QTextPosition posFrom = new QTextPosition(), posTo = new QTextPosition();

                        String strPara = trimStart(paragraph.substring(0, index), encode);

                        int nByteLen = strPara.getBytes(encode).length;

                        String strVoice = trimStart(strSentence.toString(), encode);
                        int nSenByteLen = strVoice.getBytes(encode).length;

                        posFrom.setAbsoluteOffset(nByteLen - nSenByteLen
                                + position.getAbsoluteOffset());
                        posTo.setAbsoluteOffset(nByteLen + position.getAbsoluteOffset());

                        if (nSenByteLen > 0)
                        {
                            TtsInputHolder itemHold = new TtsInputHolder();

                            itemHold.setString(strVoice, posFrom, posTo);

                            ds.enqueue(itemHold);
                        }

                        // The character that caused the split opens the next sentence's buffer.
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
                        // last split, or the whole paragraph if there was none, is flushed the
                        // same way.
                        QTextPosition posFrom = new QTextPosition(), posTo = new QTextPosition();

                        String strVoice = trimStart(strSentence.toString(), encode);
                        int nParaByteLen = trimStart(paragraph, encode).getBytes(encode).length;
                        int nSenByteLen = strVoice.getBytes(encode).length;

                        posFrom.setAbsoluteOffset(nParaByteLen - nSenByteLen
                                + position.getAbsoluteOffset());
                        posTo.setAbsoluteOffset(nParaByteLen + position.getAbsoluteOffset());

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
                // An unsupported encoding is logged and the scan continues with the next
                // character, queuing nothing for that step.
                Log.printErrStackTrace(TAG, e, null, null);
                e.printStackTrace();
            }
        }
    }

}
