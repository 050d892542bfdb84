/*
 * Sets up a JSON protocol task whose URL joins the Android reader domain, the "publish_book" path
 * read from the domain JSON, and the book id as the id query parameter.
 */
package com.qq.reader;

import com.qq.reader.common.define.DomainInitializerImpl;
import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;

public class GetBookPublishTask extends ReaderProtocolJSONTask {
  public GetBookPublishTask(ReaderJSONNetTaskListener listener, String bookId)
  {
    super(listener);
    this.mUrl = (ServerUrl.DOMAINNAME_ANDROID_READER + DomainInitializerImpl.getDomainJson().optString("publish_book") + "?id=" + bookId);
  }
}
