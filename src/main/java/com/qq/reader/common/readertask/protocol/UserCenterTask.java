/*
 * Builds a JSON protocol request against the domain configured under the "bookcs_3g_qq" key,
 * passing the device's uin, the given user id and a fixed android platform flag as query
 * parameters.
 */
package com.qq.reader.common.readertask.protocol;

import app.net.http.AppStateManager;

import com.qq.reader.ReaderApplication;
import com.qq.reader.common.define.DomainInitializerImpl;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;

public class UserCenterTask extends ReaderProtocolJSONTask
{
  public UserCenterTask(ReaderJSONNetTaskListener listener, String userId)
  {
    super(listener);
    // No '?' is added, so the configured domain string must already end ready for a query;
    // parameters follow in the order uin, userId, platform.
    this.mUrl = (DomainInitializerImpl.getDomainJson().optString("bookcs_3g_qq") + "uin=" + AppStateManager.ChannelResolver.getUin(ReaderApplication.getInstance().getApplicationContext()) + "&userId=" + userId + "&platform=android");
  }
}
