package com.tencent.beacon.event;

import com.tencent.beacon.event.open.BeaconEvent;
import com.tencent.beacon.event.open.BeaconReport;
import com.tencent.beacon.event.open.EventType;

import java.util.Map;

/**
 * Stand-in for the Tencent Beacon statistics SDK, which no registry serves. There is no beacon server: events are
 * kept in a small in-memory queue (readable for tests) and logged, and no QIMEI device id is ever issued (empty).
 * The older static beacon API, forwarded to BeaconReport.
 */
public class UserAction {

    public static void setQQ(String qq) {
        BeaconReport.getInstance().setQQ(qq);
    }

    public static String getQIMEI() {
        return BeaconReport.getInstance().getQimei().getQimeiOld();
    }

    public static boolean onUserAction(String eventName, boolean isSucceed, long elapse, long size,
                                       Map<String, String> params, boolean isRealTime) {
        BeaconEvent.Builder builder = BeaconEvent.builder()
                .withCode(eventName)
                .withType(isRealTime ? EventType.REALTIME : EventType.NORMAL)
                .withIsSucceed(isSucceed)
                .withParams(params)
                .withParams("elapse", String.valueOf(elapse))
                .withParams("size", String.valueOf(size));
        return BeaconReport.getInstance().report(builder.build()).isSuccess();
    }
}
