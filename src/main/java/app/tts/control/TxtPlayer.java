package app.tts.control;

import app.reader.progress.ProgressCalculator;
import app.reader.text.BookState;
import app.reader.text.OnlineTxtBookState;
import app.reader.text.UmdBookState;
import app.umd.reader.BaseReaderController;
import app.umd.reader.ReaderDataModel;
import app.talmero.kernel.position.TextPosition;

import com.qq.reader.plugin.tts.model.BufferHolder;

/**
 * Feeds plain text and UMD books to the speech pipeline. startPlaying picks the parser mode from
 * the type of the book state. The prefetch methods ask that state for the buffer at the current
 * position or the next one and pass it to the producer thread.
 */
public class TxtPlayer extends TtsPlayerBase {

	public TxtPlayer(ReaderDataModel book, ProgressCalculator settings) {
		super(book, settings);
	}

	@Override
	public boolean prefetchNext() {
		if (producer == null)
			return true;
		// A null next buffer is dropped by addBuffer, so nothing is queued at the end of the book
		// state's data. The method always returns true.
		producer.addBuffer(((BookState) source).getNextBuffer());
		return true;
	}

	@Override
	public void startPlaying(BaseReaderController host) {
		producer = new SentenceProducer();
		// Mode 3 is not matched by SentenceProducer.setMode, so it falls to the local text parser.
		int mode = 3;
		// UmdBookState is checked first; an online text state gets mode 4, and any other state
		// keeps 3.
		if (source instanceof UmdBookState) {
			mode = 2;
		} else if (source instanceof OnlineTxtBookState) {
			mode = 4;
		}
		producer.setMode(mode);
		producer.setSource(host);
		producer.start();
	}

	@Override
	public boolean prefetchCurrent() {
		if (producer == null)
			return true;
		TextPosition startPoint = book.getStartPosition();
		// The buffer starts at the reader's current start position, so speech begins where the
		// page is.
		BufferHolder inputHolder = ((BookState) source)
				.getBuffer(startPoint);
		producer.addBuffer(inputHolder);
		return true;
	}

}
