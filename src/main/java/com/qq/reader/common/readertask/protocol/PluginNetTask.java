/*
 * Requests plugin information by adding the trimmed path and version to the plugin base URL.
 */
package com.qq.reader.common.readertask.protocol;

import com.qq.reader.config.AppConfig;
import com.qq.reader.common.readertask.ordinal.ProtocolTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;

public class PluginNetTask extends ReaderProtocolJSONTask
{
  public PluginNetTask(ProtocolTaskListener taskListener, String url, String version)
  {
    super(taskListener);
    // Both strings must be non-null, since trim is called on each.
    this.mUrl = (AppConfig.PLUGIN_URL + url.trim() + "&version=" + version.trim());
  }
}
