/*
 * Acts as the parsing thread between the players and the sentence queue. Players call addBuffer to
 * number each BufferHolder and put it on an unbounded blocking queue. run takes the buffers one by
 * one and hands each to the parser chosen by setMode, and the parser writes results into the
 * consumer SentenceQueue. stopProducing clears pending buffers and interrupts the thread. The
 * reader controller given to setSource answers queries about the book and cross-page input.
 */
package app.tts.control;

import app.umd.reader.BaseReaderController;

import com.qq.reader.plugin.tts.model.BufferHolder;
import com.qq.reader.plugin.tts.model.TtsInputHolder;
import com.tencent.mars.xlog.Log;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class SentenceProducer extends SentenceProducerBase {

	public SentenceQueue consumer;
	public SentenceParser handler;
	public BaseReaderController source;
	/**
	 * Unbounded, so put in addBuffer never waits for space.
	 */
	public BlockingQueue<BufferHolder> buffers = new LinkedBlockingQueue<BufferHolder>();
	/**
	 * Counter for buffer numbers; the first buffer gets 1.
	 */
	public int index = 0;
	/**
	 * Guards index, so buffers added from different threads get distinct, increasing numbers.
	 */
	public Object lock = new Object();

	@Override
	public void setConsumer(SentenceQueue queue) {
		consumer = queue;
	}

	/**
	 * Mode 4 selects the online text parser, 2 the UMD parser and 1 the EPUB parser; any other
	 * value, such as the 3 sent by TxtPlayer, selects the local text parser.
	 */
	@Override
	public void setMode(int mode) {
		switch (mode) {
		case 4:
			handler = new TxtOnlineSentenceParser();
			break;
		case 2:
			handler = new UmdSentenceParser();
			break;
		case 1:
			handler = new EpubSentenceHandler();
			break;
		default:
			handler = new TxtLocalSentenceParser();
		}
	}

	/**
	 * Calls isTtsActive on the source and always returns 0; an exception is logged and does not
	 * change the result.
	 */
	@Override
	public int advance() {
		int current = 0;
		try {
			source.isTtsActive();
		} catch (Exception e) {
			Log.printErrStackTrace("SentenceProducer", e, null, null);
		}
		return current;
	}

	/**
	 * Pending buffers are dropped before the interrupt, so unparsed text is never parsed once
	 * stopping has begun.
	 */
	@Override
	public void stopProducing() {
		buffers.clear();
		interrupt();
		handler = null;
	}

	/**
	 * BlockingQueue.take never returns null, so the loop ends only when an interrupt raises
	 * InterruptedException.
	 */
	@Override
	public void run() {
		try {
			BufferHolder holder = buffers.take();
			while (holder != null) {
				handler.parse(holder, consumer);
				holder = buffers.take();
			}
		} catch (InterruptedException e) {
			// Interruption is the normal exit path here; it is logged and the thread then
			// finishes.
			Log.printErrStackTrace("SentenceProducer", e, null, null);
		}
	}

	@Override
	public void setSource(BaseReaderController source) {
		this.source = source;
	}

	@Override
	public void addBuffer(BufferHolder holder) {
		try {
			synchronized (lock) {
				// A null buffer, for example when a book state has no next buffer, is ignored and
				// does not use up a number.
				if (holder == null)
					return;
				index++;
				holder.setIndex(index);
			}
			// Queued outside the lock so that adding the buffer does not hold the numbering lock.
			buffers.put(holder);
		} catch (InterruptedException e) {
			Log.printErrStackTrace("SentenceProducer", e, null, null);
		}
	}

	@Override
	public int prepareSource() {
		source.isSpeaking();
		int current = 0;
		return current;
	}

	/**
	 * Writes the flag holder straight into the consumer. It therefore follows sentences already
	 * parsed but comes before any buffers still waiting in this producer.
	 */
	@Override
	public void sendSpecialFlag(int flag) {
		TtsInputHolder holder = new TtsInputHolder();
		holder.setSpecialFlag(flag);
		consumer.enqueue(holder);
	}

	@Override
	public void addInput(TtsInputHolder input) {
		source.applyCrossPage(input);
	}
	
	/**
	 * Returns true only when the chapter's book has net id 0. A non-zero id, or any exception
	 * during the lookup, gives false.
	 */
	@Override
	public boolean isBookLocal() {
		boolean correct = false;
		try {
			long id = source.getChapterPosition().getSource().getBookNetId();
			if (id == 0) {
				correct = true;
			} else {
				correct = false;
			}
		} catch (Exception e) {
			Log.printErrStackTrace("SentenceProducer", e, null, null);
		}
		return correct;
	}
}
