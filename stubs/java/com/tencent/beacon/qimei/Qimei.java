package com.tencent.beacon.qimei;

/**
 * Stand-in for the Tencent Beacon statistics SDK, which no registry serves. There is no beacon server: events are
 * kept in a small in-memory queue (readable for tests) and logged, and no QIMEI device id is ever issued (empty).
 * The device ids beacon issues: qimeiOld (16) and qimeiNew (36).
 */
public class Qimei {
    private final String qimeiOld;
    private final String qimeiNew;

    public Qimei() {
        this("", "");
    }

    public Qimei(String qimeiOld, String qimeiNew) {
        this.qimeiOld = qimeiOld == null ? "" : qimeiOld;
        this.qimeiNew = qimeiNew == null ? "" : qimeiNew;
    }

    public String getQimeiOld() {
        return qimeiOld;
    }

    public String getQimeiNew() {
        return qimeiNew;
    }

    @Override
    public String toString() {
        return "Qimei{old='" + qimeiOld + "', new='" + qimeiNew + "'}";
    }
}
