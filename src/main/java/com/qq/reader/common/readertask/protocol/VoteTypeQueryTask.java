/*
 * Builds a JSON protocol request to the endPage/index endpoint for one book, with the numeric book
 * id appended as the bid query parameter.
 */
package com.qq.reader.common.readertask.protocol;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;

public class VoteTypeQueryTask extends ReaderProtocolJSONTask
{
  public VoteTypeQueryTask(long paramLong, ReaderJSONNetTaskListener paramReaderJSONNetTaskListener)
  {
    super(paramReaderJSONNetTaskListener);
    // String concatenation writes the long in decimal, e.g. 123 gives "...endPage/index?bid=123".
    this.mUrl = (ServerUrl.PROTOCOL_SERVER_URL + "endPage/index?bid=" + paramLong);
  }
}
