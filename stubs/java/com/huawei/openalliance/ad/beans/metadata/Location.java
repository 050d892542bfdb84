package com.huawei.openalliance.ad.beans.metadata;

import java.io.Serializable;

// Stand-in for the Huawei PPS ads SDK device location bean (stored encrypted as JSON).
public class Location implements Serializable {
    private static final long serialVersionUID = 1L;

    private Double lat;
    private Double lng;
    private Long lastfix;

    public Location() {
    }

    public Location(Double lat, Double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public Double getLat() { return lat; }
    public Double getLng() { return lng; }
    public Long getLastfix() { return lastfix; }
    public void setLastfix(Long lastfix) { this.lastfix = lastfix; }
}
