/*
 * Builds a JSON protocol request that queries popup info for a book, passing the two strings as
 * the bid and qtype parameters.
 */
package com.qq.reader.common.readertask.protocol;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;

public class VoteInfoGetTask extends ReaderProtocolJSONTask
{
  public VoteInfoGetTask(ReaderJSONNetTaskListener paramReaderJSONNetTaskListener, String paramString1, String paramString2)
  {
    super(paramReaderJSONNetTaskListener);
    // Both strings are appended as given, without encoding, so callers must pass values already
    // fit for a URL query.
    this.mUrl = (ServerUrl.PROTOCOL_SERVER_URL + "nativepage/popinfo/query?bid=" + paramString1 + "&qtype=" + paramString2);
  }
}
