/*
 * Feeds a book's text into a SentenceProducer for speech output. initProducer creates the
 * producer, picks a parser type from the concrete input class, hands over the book core and starts
 * it. The two break methods then queue buffer holders built by the input. Both break methods cast
 * mInput to IReaderInput, so setInput must supply such a source first.
 */
package com.qq.reader.plugin.tts;

import com.qq.reader.common.mark.QTextPosition;
import com.qq.reader.talmero.fileparse.IReaderInput;
import com.qq.reader.talmero.fileparse.ReaderOnlineInput;
import com.qq.reader.talmero.fileparse.ReaderUmdFileInput;
import com.qq.reader.talmero.kernel.QBookCore;
import com.qq.reader.talmero.kernel.QPageWrapper;

public class TextComposer extends TtsBuffComposer{

	public TextComposer(QPageWrapper wrapper) {
		super(wrapper);
	}
	
	@Override
	public boolean breakCurBuffWithPoint() {
		if(mProducer != null) {
			// The page's current read position is passed to the holder builder, which ties this
			// break to that point, unlike breakCurBuff.
			QTextPosition pos = mPageWrapper.getCurReadPosition();
			mProducer.addBufferHolder(((IReaderInput)mInput).buildBufferHolder(pos));
		}
		// Returns true even when no producer exists and nothing was queued.
		return true;
	}

	@Override
	public boolean breakCurBuff() {
		if(mProducer != null) {
			mProducer.addBufferHolder(((IReaderInput)mInput).buildBufferHolder());
		}
		return true;
	}
	
	@Override
	public void initProducer(QBookCore bookCore) {
		mProducer = new SentenceProducer();
		// parser type: 2 = UMD file, 4 = online book, 3 = other text input
		if(mInput instanceof ReaderUmdFileInput) {
			mProducer.initParser(2);
		}else if(mInput instanceof ReaderOnlineInput) {
			mProducer.initParser(4);
		}else {
			mProducer.initParser(3);
		}
		// The book core is set before start, so the producer has it once running.
		mProducer.setBookCore(bookCore);
		mProducer.start();
	}
}
