/*
 * Plugin process service type with no behaviour beyond its Shadow base class.
 */
package com.qq.reader.pluginmodule.shadow.pluginservice;

import com.tencent.shadow.dynamic.host.PluginProcessService;

public class WebProcessPPS extends PluginProcessService {
}
