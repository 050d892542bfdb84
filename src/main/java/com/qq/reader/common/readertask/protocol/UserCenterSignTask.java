/*
 * Builds a JSON protocol request whose URL is the user-center sign endpoint followed by a
 * URL-encoded signature query parameter; the listener is handed to the parent task.
 */
package com.qq.reader.common.readertask.protocol;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;
import com.tencent.mars.xlog.Log;

import java.net.URLEncoder;

public class UserCenterSignTask extends ReaderProtocolJSONTask
{
  public UserCenterSignTask(ReaderJSONNetTaskListener listener, String signature)
  {
    super(listener);
    try
    {
      // The signature is percent-encoded as UTF-8 so reserved characters survive in the query
      // string; a null signature or an encoding error goes to the catch, and mUrl is then not
      // assigned here.
      this.mUrl = (ServerUrl.USERCENTER_SIGN + "signature=" + URLEncoder.encode(signature, "utf-8"));
      return;
    }
    catch (Exception e)
    {
      Log.printErrStackTrace("UserCenterSignTask", e, null, null);
    }
  }
}
