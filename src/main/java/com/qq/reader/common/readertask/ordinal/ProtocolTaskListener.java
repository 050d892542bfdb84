package com.qq.reader.common.readertask.ordinal;

import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;

/**
 * Listener of protocol tasks that receives the response text; same callbacks as
 * ReaderJSONNetTaskListener.
 */
public interface ProtocolTaskListener extends ReaderJSONNetTaskListener {
}
