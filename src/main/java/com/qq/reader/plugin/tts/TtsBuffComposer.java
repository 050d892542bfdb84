/*
 * Base for composers that hand a book's text to an IDataProducer. Subclasses create mProducer in
 * initProducer, using the source given to setInput. The other calls forward to the producer and do
 * nothing while it is null.
 */
package com.qq.reader.plugin.tts;

import com.qq.reader.talmero.fileparse.ISource;
import com.qq.reader.talmero.kernel.QBookCore;
import com.qq.reader.talmero.kernel.QPageWrapper;

/**
 * 1、将图书章节分割成文字buffer、
 * 2、添加buffer头尾flag，给文本加头尾标记、如章节开始和结束、内容开始和结束
 */
public abstract class TtsBuffComposer {
	
	protected ISource mInput;
	protected QPageWrapper mPageWrapper;
	protected IDataProducer mProducer;
	
	
	public TtsBuffComposer(QPageWrapper pageWrapper) {
		this.mPageWrapper = pageWrapper;
	}
	
	public void setInput(ISource input) {
		this.mInput = input;
	}
	
	public abstract boolean breakCurBuffWithPoint();
	
	public abstract boolean breakCurBuff();
	
	public void addTtsSpecialFlag(int type) {
		if(mProducer != null) {
			mProducer.addTtsSpecialFlag(type);
		}
	}
	
	public IDataProducer getProducer() {
		return mProducer;
	}
	
	/**
	 * After release the field is null, so initProducer must run again before the producer is used.
	 */
	public void releaseProducer() {
		if(mProducer != null) {
			mProducer.release();
			mProducer = null;
		}
	}
	
	public abstract void initProducer(QBookCore bookCore);
}
