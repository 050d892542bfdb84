/*
 * Posts a gzip-requested JSON body to the reward-comment endpoint, with the numeric bid and the
 * cid string in the URL and the third argument, wrapped by wrapJsonData, as the request body.
 */
package com.qq.reader.common.readertask.protocol;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;

public class VoteRewardCommentTask extends ReaderProtocolJSONTask
{
  public VoteRewardCommentTask(long paramLong, String paramString1, String paramString2, ReaderJSONNetTaskListener paramReaderJSONNetTaskListener)
  {
    super(paramReaderJSONNetTaskListener);
    this.mUrl = (ServerUrl.PROTOCOL_SERVER_URL + "reward/comment?bid=" + paramLong + "&cid=" + paramString1);
    this.mRequest = wrapJsonData(paramString2);
  }

  /**
   * POST is needed because this task carries a body in mRequest.
   */
  @Override
  public String getRequestMethod()
  {
    return "POST";
  }

  /**
   * Returning true asks the parent task to gzip the request body.
   */
  @Override
  public boolean isRequestGzip()
  {
    return true;
  }
}
