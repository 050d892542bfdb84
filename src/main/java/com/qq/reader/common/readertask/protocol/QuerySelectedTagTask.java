/*
 * Configures a JSON protocol task that reads the user's selected tags from
 * ServerUrl.QUERY_USER_TAG with a GET request, and marks the request as needing a logged-in user.
 */
package com.qq.reader.common.readertask.protocol;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;

public class QuerySelectedTagTask extends ReaderProtocolJSONTask {
  public QuerySelectedTagTask(ReaderJSONNetTaskListener readerJSONNetTaskListener) {
    super(readerJSONNetTaskListener);
    mUrl = ServerUrl.QUERY_USER_TAG;
  }

  @Override
  public String getRequestMethod() {
    return "GET";
  }

  @Override
  public boolean isNeedLogin() {
    return true;
  }
}
