/*
 * Creates a JSON protocol task that requests ServerUrl.CONFIG with the given int as the version
 * parameter, so version 5 yields CONFIG + "?version=5".
 */
package com.qq.reader.common.readertask.protocol;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;

public class ReaderConfigTask extends ReaderProtocolJSONTask {

  public ReaderConfigTask(int version, ReaderJSONNetTaskListener readerJSONNetTaskListener) {
    super(readerJSONNetTaskListener);
    mUrl = ServerUrl.CONFIG + "?version=" + version;
  }
}
