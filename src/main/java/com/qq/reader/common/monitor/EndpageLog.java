/*
 * Reports an end-page display to RDM as event_XB054, sending the book id and status "1" for signed
 * books or "0" otherwise; bookEndpage is a shared static set cleared by clear().
 */
package com.qq.reader.common.monitor;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class EndpageLog {

    public static Set<Long> bookEndpage = new HashSet<>();

    public static void clear() {
        bookEndpage.clear();
    }

    public static void endpageShowed(long bid, boolean isSignBook){
        Map<String, String> tadOriginParams = new HashMap<>();
        if (isSignBook) {
            tadOriginParams.put("status", "1");
        } else {
            tadOriginParams.put("status", "0");
        }
        tadOriginParams.put("bid", String.valueOf(bid));
        RDM.stat("event_XB054", tadOriginParams);
    }
}
