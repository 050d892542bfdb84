package app.tts.control;

import com.qq.reader.plugin.tts.model.TtsInputHolder;

/**
 * Hooks that playback uses to request prefetching, pass inputs on and stop the producer.
 */
public interface PlayerCallback {
	default void prefetchCurrent() {}
	default void prefetchNext() {}
	default void sendSpecialFlag(int typeEOF) {}
	default void addInput(TtsInputHolder input) {}
	default void forwardToProducer(TtsInputHolder holder) {}
	default void stopProducer() {}
	default void enqueue(TtsInputHolder input) {}

	/** The speech engine's reports to its host (TtsFacade): state, sentence start, page turn, sentence end. */
	void onStateChanged(int newState);
	void onHolderReady(TtsInputHolder holder);
	void onHolderPrepared(TtsInputHolder holder);
	void onHolderChanged(TtsInputHolder holder);
	void onBufferEmpty();
	void onPlayCompleted();
	void onFocusLost();

}
