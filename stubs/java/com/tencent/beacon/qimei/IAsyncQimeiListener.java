package com.tencent.beacon.qimei;

/**
 * Stand-in for the Tencent Beacon statistics SDK, which no registry serves. There is no beacon server: events are
 * kept in a small in-memory queue (readable for tests) and logged, and no QIMEI device id is ever issued (empty).
 */
public interface IAsyncQimeiListener {

    void onQimeiDispatch(Qimei qimei);
}
