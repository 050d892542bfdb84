/*
 * Builds a plain, non-JSON protocol request whose whole URL is the domain-config value stored
 * under the "dwm_monitors" key, with nothing appended.
 */
package com.qq.reader.common.readertask.protocol.debug;

import com.qq.reader.common.define.DomainInitializerImpl;
import com.qq.reader.core.readertask.tasks.ReaderNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;

public class DebugOnlineReadTask extends ReaderProtocolTask
{
  public DebugOnlineReadTask(ReaderNetTaskListener listener)
  {
    super(listener);
    this.mUrl = DomainInitializerImpl.getDomainJson().optString("dwm_monitors");
  }
}
