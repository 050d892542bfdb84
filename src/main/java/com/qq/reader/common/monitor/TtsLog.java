/*
 * Accumulates elapsed milliseconds of online and local speech playback in static counters. Each
 * counter is timed by a start call that stamps the clock and an end call that adds the time since
 * that stamp.
 */
package com.qq.reader.common.monitor;

public class TtsLog {
    public static long sOnlineStart;
    public static long sLocalStart;
    
    public static long sLocalDuration;
    public static long sOnlineDuration;
    
    public static void clearDuration(){
        sOnlineDuration=0L;
        sLocalDuration=0L;
        sOnlineStart=0L;
        sLocalStart=0L;
    }
    
    public static void onlineStart(){
        sOnlineStart=System.currentTimeMillis();
    }
    
    public static void onlineEnd(){
        // An end without a matching start adds nothing, and a second start before end discards the
        // earlier stamp.
        if(sOnlineStart>0){
            sOnlineDuration+=(System.currentTimeMillis()-sOnlineStart);
        }
        sOnlineStart=0L;
    }
    
    public static void localStart(){
        sLocalStart=System.currentTimeMillis();
    }
    
    public static void localEnd(){
        if(sLocalStart>0){
            sLocalDuration+=(System.currentTimeMillis()-sLocalStart);
        }
        sLocalStart=0L;
    }
    
    public static long getLocalDuration(){
        return sLocalDuration;
    }
    
    public static long getOnlineDuration(){
        return sOnlineDuration;
    }
}
