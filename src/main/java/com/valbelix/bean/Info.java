package com.valbelix.bean;

import java.io.Serializable;

/**
 * Base of the device-info beans (IIMInfo: IMEI, IMSI, MAC) collected into one report.
 */
public class Info implements Serializable {
    private static final long serialVersionUID = 1L;
}
