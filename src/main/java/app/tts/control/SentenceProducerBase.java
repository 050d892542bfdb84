/*
 * Defines the contract of a sentence producer as a Thread subclass. Its parsing runs in run once
 * start is called, so setMode, setSource and the consumer should be in place before the thread
 * starts.
 */
package app.tts.control;

import app.umd.reader.BaseReaderController;

import com.qq.reader.plugin.tts.model.BufferHolder;
import com.qq.reader.plugin.tts.model.TtsInputHolder;

public abstract class SentenceProducerBase extends Thread {
	
	public abstract void addBuffer(BufferHolder holder);
	
	public abstract void setSource(BaseReaderController source);
	
	public abstract int  advance();
	
	public abstract void stopProducing();
	
	public abstract int  prepareSource();
	
	public abstract void sendSpecialFlag(int flag);
	
	public abstract void addInput(TtsInputHolder input);
	
	public abstract boolean isBookLocal();
	
	public abstract void setConsumer(SentenceQueue queue);
	
	public abstract void setMode(int mode);
	

}
