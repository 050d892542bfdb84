/*
 * Builds a JSON protocol request with no parameters to the getAcctInfo endpoint on the protocol
 * server; the constructor only passes the listener up and sets the URL.
 */
package com.qq.reader.common.readertask.protocol;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;

public class VoteTicketQueryTask extends ReaderProtocolJSONTask
{
  public VoteTicketQueryTask(ReaderJSONNetTaskListener paramReaderJSONNetTaskListener)
  {
    super(paramReaderJSONNetTaskListener);
    this.mUrl = (ServerUrl.PROTOCOL_SERVER_URL + "getAcctInfo");
  }
}
