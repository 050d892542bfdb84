/*
 * Receives readiness calls from the sentence queue. prepared is called only while isDataSatisfied
 * returns false and the queue holds items.
 */
package app.tts.control;

public interface SentenceReadyListener {
	
	public void prepared();
	
	public boolean isDataSatisfied();

}
