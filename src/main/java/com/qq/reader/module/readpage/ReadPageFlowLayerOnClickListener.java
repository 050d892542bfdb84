/*
 * Click callback for the flow layer: an event code from the constants below arrives with a bundle,
 * and the result reports whether the click was handled.
 */
package com.qq.reader.module.readpage;

import android.os.Bundle;

public interface ReadPageFlowLayerOnClickListener {

    public static final int EVENT_ACTIVE = 1000;
    public static final int EVENT_ACTIVETEXT_APPEAR = 1001;
    public static final int EVENT_PAGE_PAINT_CONTEXT_ONCLICK = 1002;

    boolean handleClick(int event, Bundle bundle);
}
