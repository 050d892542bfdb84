/*
 * Defines the queue that sits between the parsing producer and the speech side. take hands out
 * parsed input. The producer-facing calls pass position queries and cross-page input back to
 * whichever producer is linked by setProducer.
 */
package app.tts.control;

import com.qq.reader.plugin.tts.model.DataResult;
import com.qq.reader.plugin.tts.model.TtsInputHolder;

public interface SentenceQueue {

    public DataResult take();
    
    public void setListener(SentenceReadyListener listener);
    
    public int getProducerPosition();
    
    public int getProducerTotal();
    
    public void release();
    
    public void enqueue(TtsInputHolder input);
    
    public void forwardToProducer(TtsInputHolder holder);

    public void setProducer(SentenceProducerBase producer);

	public boolean isProducerReady();
}
