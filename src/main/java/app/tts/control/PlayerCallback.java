package app.tts.control;

import com.qq.reader.plugin.tts.model.TtsInputHolder;

/**
 * Hooks that playback uses to request prefetching, pass inputs on and stop the producer.
 */
public interface PlayerCallback {
	void prefetchCurrent();
	void prefetchNext();
	void sendSpecialFlag(int typeEOF);
	void addInput(TtsInputHolder str);
	void forwardToProducer(TtsInputHolder holder);
	void stopProducer();
	void enqueue(TtsInputHolder str);

}
