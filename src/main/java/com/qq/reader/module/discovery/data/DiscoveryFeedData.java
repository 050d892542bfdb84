/*
 * Holds a feed entry's raw JSON text and the index that DiscoveryCardBuilder sets on the card
 * built from it.
 */
package com.qq.reader.module.discovery.data;

public class DiscoveryFeedData {
    public String data;
    public long index;
    public boolean isFirstCard = false;

    public DiscoveryFeedData(String data, long index) {
        this.data = data;
        this.index = index;
    }

    public DiscoveryFeedData() {

    }
}
