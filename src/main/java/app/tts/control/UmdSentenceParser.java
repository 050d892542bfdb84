/*
 * Splits one buffer's paragraph into segments and enqueues each as a TtsInputHolder with start and
 * end byte offsets. A segment extends through a run of characters for which isSentenceChar returns
 * true and closes at the first character after the run or at the end of the text. Offsets are the
 * buffer's offset plus byte counts of formatText results in the buffer's encoding. Null or empty
 * text enqueues nothing.
 */
package app.tts.control;

import app.talmero.kernel.position.TextPosition;

import com.qq.reader.plugin.tts.model.BufferHolder;
import com.qq.reader.plugin.tts.model.TtsInputHolder;
import com.tencent.mars.xlog.Log;

import java.io.UnsupportedEncodingException;

public class UmdSentenceParser extends SentenceParser {

	@Override
	public void parse(BufferHolder bh, SentenceQueue queue) {
		String data = bh.getParaContent();
		String encoding = bh.getEncoding();
		TextPosition position = bh.getPosition();
		StringBuffer sb = new StringBuffer();
		// Passed to isSentenceChar so a run of sentence characters stays in one segment, and
		// signals the else branch to close it.
		boolean isPreviousChartSentence = false;
		if (data != null && data.length() > 0) {
			for (int i = 0; i < data.length(); i++) {
				try {
					if (isSentenceChar(data.substring(i, i + 1),
							isPreviousChartSentence)) {
						isPreviousChartSentence = true;
						sb.append(data.charAt(i));
						// 最后一子段
						if (i == data.length() - 1) {
							// At the last character the whole formatted paragraph is measured, so
							// the segment ends at its full byte length.
							TextPosition currentPosition = new TextPosition();
							TextPosition nextPosition = new TextPosition();
							String tmpString = formatText(sb.toString(),
									encoding);
							byte[] tmpBytes = formatText(data, encoding)
									.getBytes(encoding);
							int previousByteNum = tmpBytes.length;
							int sentencebytes = tmpString.getBytes(encoding).length;
							currentPosition
									.setOffset(previousByteNum - sentencebytes
											+ (position.getOffset()));
							nextPosition.setOffset(previousByteNum
									+ position.getOffset());
							if (sentencebytes > 0) {
								TtsInputHolder ih = new TtsInputHolder();
								ih.setString(tmpString, currentPosition,
										nextPosition);
								queue.enqueue(ih);
							}
						}
					} else {
						// 如果前一个是句子了
						if (isPreviousChartSentence) {
							// Example: with formatText leaving text unchanged, 1 byte per
							// character, a 4-character paragraph and indices 1 and 2 sentence
							// characters, at i = 3 the prefix is 3 bytes and sb is 3 bytes, giving
							// offset+0 to offset+3; sb restarts with character 3, which closes as
							// offset+3 to offset+4.
							TextPosition currentPosition = new TextPosition();
							TextPosition nextPosition = new TextPosition();
							String tmpData = data.substring(0, i);
							byte[] tmpbytes = formatText(tmpData, encoding)
									.getBytes(encoding);
							int previousByteNum = tmpbytes.length;
							String tmpString = formatText(sb.toString(),
									encoding);
							byte[] tmpsentencebytes = tmpString
									.getBytes(encoding);
							int sentencebytes = tmpsentencebytes.length;
							currentPosition
									.setOffset(previousByteNum - sentencebytes
											+ (position.getOffset()));
							nextPosition.setOffset(previousByteNum
									+ position.getOffset());
							// Zero-byte segments are not enqueued, but sb is restarted regardless.
							if (tmpsentencebytes.length > 0) {
								TtsInputHolder ih = new TtsInputHolder();
								ih.setString(tmpString, currentPosition,
										nextPosition);
								queue.enqueue(ih);
							}
							sb = new StringBuffer();
							sb.append(data.charAt(i));
						} else {
							sb.append(data.charAt(i));
						}
						isPreviousChartSentence = false;
						// Runs after the else branch appended the final character, closing the
						// open segment at the paragraph's end.
						if (i == data.length() - 1) {
							TextPosition currentPosition = new TextPosition();
							TextPosition nextPosition = new TextPosition();
							String tmpString = formatText(sb.toString(),
									encoding);
							byte[] tmpBytes = formatText(data, encoding)
									.getBytes(encoding);
							int previousByteNum = tmpBytes.length;
							int sentencebytes = tmpString.getBytes(encoding).length;
							currentPosition
									.setOffset(previousByteNum - sentencebytes
											+ (position.getOffset()));
							nextPosition.setOffset(previousByteNum
									+ position.getOffset());
							if (sentencebytes > 0) {
								TtsInputHolder ih = new TtsInputHolder();
								ih.setString(tmpString, currentPosition,
										nextPosition);
								queue.enqueue(ih);
							}
						}
					}
				} catch (UnsupportedEncodingException e) {
					// The exception is logged and the loop carries on with the next character.
					Log.printErrStackTrace("UmdSentenceParser", e, null, null);
				}
			}
		}
	}
}
