/*
 * Takes ad start and end calls from a web page and writes each value to the debug log under the
 * JsAdEvent tag.
 */
package com.qq.reader.common.web.js;

import com.qq.reader.common.monitor.MonitorLog;
import com.qq.reader.web.js.core.JsBridge;

public class JsAdEvent extends JsBridge.JsHandler {
    private AdEventListener listener;

    public JsAdEvent(AdEventListener listener) {
        this.listener = listener;
    }

    public void setStart(String token) {
        MonitorLog.debug("JsAdEvent", "setStart " + token);
    }

    public void setEnd(String address) {
        MonitorLog.debug("JsAdEvent", "setEnd " + address);
    }

    public interface AdEventListener {

    }
}
