/*
 * Statistics hooks. A start call takes the URL and returns an int, and later calls report failure
 * or success with network type, time and speed.
 */
package com.qq.reader.core.readertask.tasks;

public interface ReaderNetTaskStatisticsListener {

    public int onTaskStart(String url);

    public void onTaskFail(boolean isMobileNetwork, Throwable e, int time, long liRealSpeed);

    public void onTaskSuccess(boolean isMobileNetwork, int time, long liRealSpeed);
    
    
}
