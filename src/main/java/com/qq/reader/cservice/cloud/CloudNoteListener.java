/*
 * Callback that receives the CloudNoteResult of a note save or a note fetch.
 */
package com.qq.reader.cservice.cloud;

public interface CloudNoteListener {
	void saveDone(CloudNoteResult result);
	void getDone(CloudNoteResult result);
}
