/*
 * Implements the sentence queue over a bounded blocking queue. The producer thread calls enqueue,
 * and the speech side calls take. When a listener is set, take returns an empty-type result
 * instead of blocking on an empty queue. enqueue also wakes the listener once data is present. The
 * producer link runs both ways through setProducer, and release drops the queued items, the
 * producer and the listener.
 */
package app.tts.control;

import com.qq.reader.plugin.tts.model.DataResult;
import com.qq.reader.plugin.tts.model.TtsInputHolder;
import com.tencent.mars.xlog.Log;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

public class SentenceQueueImpl implements SentenceQueue {

	public SentenceProducerBase producer;
	/**
	 * Bounded to 10000 items; when it is full, put in enqueue blocks the producer thread until
	 * items are taken.
	 */
	public BlockingQueue<TtsInputHolder> queue = new ArrayBlockingQueue<TtsInputHolder>(
			10000);
	public SentenceReadyListener listener;

	/**
	 * Waits for an item only when one is already queued or when no listener exists to be told
	 * later. With a listener and an empty queue, it returns a type 1 result at once.
	 */
	@Override
	public DataResult take() {
		DataResult result = new DataResult();
		int queueItems = getQueueSize();
		// If the queue empties between the size check and take, take still blocks until an item
		// arrives.
		if (queueItems != 0 || listener == null) {
			try {
				TtsInputHolder holder = queue.take();
				result.setSentence(holder);
			} catch (InterruptedException e) {
				Log.printErrStackTrace("SentenceQueue", e,null,null);
			}		
		} else {
			result.setType(1);
		}
		return result;
	}
	
	/**
	 * Delegates to producer.prepareSource, which returns 0 in SentenceProducer. It throws
	 * NullPointerException when no producer is linked.
	 */
	@Override
	public int getProducerPosition() {
		return producer.prepareSource();
	}
	
	/**
	 * Delegates to producer.advance, which returns 0 in SentenceProducer.
	 */
	@Override
	public int getProducerTotal() {
		return producer.advance();
	}
	
	/**
	 * Returns false when no producer is linked; otherwise returns the producer's isBookLocal
	 * answer.
	 */
	@Override
	public boolean isProducerReady() {
		boolean isLocal = false;
		if (producer != null) {
			isLocal = producer.isBookLocal();
		}
		return isLocal;
	}	
	
	/**
	 * True once at least one item is queued.
	 */
	public boolean hasItems() {
		int MINBUFFERSIZE = 1;
		boolean correct = false;
		int queueItems = getQueueSize();
		if (MINBUFFERSIZE <= queueItems) {
			correct = true;
		}
		return correct;
	}


	public int getQueueSize() {
		return queue.size();
	}

	/**
	 * Once the listener is gone, take on an empty queue blocks instead of returning a type 1
	 * result.
	 */
	@Override
	public void release() {
		queue.clear();
		producer = null;
		listener = null;
	}

	@Override
	public void setListener(SentenceReadyListener listener) {
		this.listener = listener;
	}

	/**
	 * put blocks while the queue is full, and an interrupt there is logged and the holder is lost.
	 */
	public void enqueue(TtsInputHolder holder) {
		try {
			holder.getType();
			queue.put(holder);
			// The listener hears prepared only while it reports that it lacks data. Example: a
			// listener waiting on an empty queue gets prepared after the first put, and no further
			// calls once it reports it is satisfied.
			if (listener != null && !listener.isDataSatisfied()) {
				if (hasItems()) {
					listener.prepared();
				}
			}
		} catch (InterruptedException e) {
			Log.printErrStackTrace("SentenceQueue", e,null,null);
		}
	}
	
	@Override
	public void forwardToProducer(TtsInputHolder holder) {
		if (producer != null) {
			producer.addInput(holder);
		}
	}

	/**
	 * Links both ways, so the producer's consumer is this queue; a null producer throws
	 * NullPointerException.
	 */
	@Override
	public void setProducer(SentenceProducerBase producer) {
		this.producer = producer;
		producer.setConsumer(this);
	}
	


}
