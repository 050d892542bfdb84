package com.qq.reader.common.web.js.v1;

import com.qq.reader.web.js.core.JsBridge;
import com.tencent.mars.xlog.Log;

/**
 * "JsAdEvent": the page reports when a touch on an ad area starts and ends, so the host can keep
 * its pager from taking the gesture.
 */
public class JsAdEvent extends JsBridge.JsHandler {
    public TouchState touchState;

    public interface TouchState {
        void setTouched(boolean touched);
    }

    public JsAdEvent(TouchState touchState) {
        this.touchState = touchState;
    }

    public void setStart(String token) {
        Log.d("JsAdEvent", "setStart " + token);
        if (touchState != null) {
            touchState.setTouched(true);
        }
    }

    public void setEnd(String address) {
        Log.d("JsAdEvent", "setEnd " + address);
        if (touchState != null) {
            touchState.setTouched(false);
        }
    }
}
