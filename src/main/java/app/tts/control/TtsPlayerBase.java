/*
 * Base class for format-specific speech players. Each player holds the producer thread, the book
 * part it reads from, the reader model and the progress settings. Subclasses create the producer
 * in startPlaying and push buffers in the prefetch methods. setSource must be called first,
 * because they cast source to their own book-part type.
 */
package app.tts.control;

import app.reader.progress.ProgressCalculator;
import app.reader.text.BookPart;
import app.umd.reader.BaseReaderController;
import app.umd.reader.ReaderDataModel;

public abstract class TtsPlayerBase {
	//产生线程
	public SentenceProducerBase producer;
	/** 持有相应的Source* */
	public BookPart source;
	/** 持有相应的ReaderDataModel **/
	public ReaderDataModel book;
	/** 持有相应的ProgressCalculator **/
	public ProgressCalculator settings;

	/**
	 * The book supplies the reading start position, and settings supplies the limit used by
	 * EpubPlayer.
	 */
	public TtsPlayerBase(ReaderDataModel book, ProgressCalculator settings) {
		this.book = book;
		this.settings = settings;
	}

	public abstract void startPlaying(BaseReaderController host);

	public abstract boolean prefetchNext();

	public abstract boolean prefetchCurrent();

	/**
	 * Should be set before startPlaying and any prefetch call, since subclasses read it there.
	 */
	public void setSource(BookPart source) {
		this.source = source;
	}
	
	public SentenceProducerBase getProducer(){
		return producer;
	}
	
	/**
	 * 立即停止解析线程
	 */
	public void stopProducer() {
		// Clearing the reference after stopping makes later prefetch calls return at once, because
		// subclasses check for a null producer.
		if (producer != null) {
			producer.stopProducing();
			producer = null;
		}
	}
	
	/**
	 * 特殊操作标志
	 */
	public void sendSpecialFlag(int flag) {
		// Ignored when no producer is running, so flags sent before start or after stop are
		// dropped.
		if (producer != null) {
			producer.sendSpecialFlag(flag);
		}
	}

}
