package com.tencent.beacon.event.open;

/**
 * Stand-in for the Tencent Beacon statistics SDK, which no registry serves. There is no beacon server: events are
 * kept in a small in-memory queue (readable for tests) and logged, and no QIMEI device id is ever issued (empty).
 */
public class EventResult {
    public static final int ERROR_CODE_SUCCESS = 0;
    public static final int ERROR_CODE_NOT_STARTED = 101;
    public static final int ERROR_CODE_BAD_EVENT = 102;

    public final int errorCode;
    public final long eventID;
    public final String errMsg;

    public EventResult(int errorCode, long eventID, String errMsg) {
        this.errorCode = errorCode;
        this.eventID = eventID;
        this.errMsg = errMsg;
    }

    public boolean isSuccess() {
        return errorCode == ERROR_CODE_SUCCESS;
    }

    @Override
    public String toString() {
        return "EventResult{errorCode=" + errorCode + ", eventID=" + eventID + ", errMsg='" + errMsg + "'}";
    }
}
