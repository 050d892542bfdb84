/*
 * Callback for sync outcomes: book sync with a success flag, and note sync.
 */
package com.qq.reader.cservice.cloud;

public interface CloudActionListener {
	void synDone(CloudSynTaskResult result, boolean success);
	void synNoteDone(CloudNoteResult result);
}
