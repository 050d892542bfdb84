/*
 * Sets up a JSON protocol task that only sets the target address, ServerUrl.READ_MONTH_STONE; all
 * other request behaviour is inherited from ReaderProtocolJSONTask.
 */
package com.qq.reader.common.readertask.protocol;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;

public class ReadMonthStoneTask extends ReaderProtocolJSONTask {

  public ReadMonthStoneTask(ReaderJSONNetTaskListener readerJSONNetTaskListener) {
    super(readerJSONNetTaskListener);
    mUrl = ServerUrl.READ_MONTH_STONE;
  }
}
