/*
 * Keeps one static list of Obsever callbacks and, on setSexChanged, hands the int type to each of
 * them in the order they were added. Because the list is static, every instance reaches the same
 * listeners. getInstance builds the single instance lazily, with double-checked locking on the
 * volatile field.
 */
package com.qq.reader.common.listener;

import java.util.ArrayList;
import java.util.List;

public class SexChangeObservable {

	public static volatile SexChangeObservable mInstance=null;
	public static final List<Obsever> mListeners = new ArrayList<Obsever>();
	public static SexChangeObservable getInstance(){
		if(mInstance == null) {
			synchronized (SexChangeObservable.class) {
				if(mInstance == null) {
					mInstance = new SexChangeObservable();
				}
			}
		}
		return mInstance;
	}
	

	public void addObsever(Obsever listener){
		// Null listeners and listeners already present (by equals) are ignored, so each listener
		// is called once per change.
		if(listener==null||mListeners.contains(listener)){
			return;
		}
		mListeners.add(listener);
	}
	
	
	public void removeObsever(Obsever listener){
		if(listener==null||!mListeners.contains(listener)){
			return;
		}
		mListeners.remove(listener);
	}
	
	public void setSexChanged(int type){
		for (Obsever l : mListeners) {
			if(l==null){
				continue;
			}
			l.onSexChanged(type);
		}
	}
	
	
	public interface  Obsever{
		public void onSexChanged(int type);
	}
	
}
