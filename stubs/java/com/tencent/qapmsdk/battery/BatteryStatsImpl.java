package com.tencent.qapmsdk.battery;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Tencent QAPM (performance monitoring), which no registry serves. Nothing is measured or uploaded:
 * properties and scenes are only recorded (readable for tests).
 * Battery log lines are kept in memory (last 200).
 */
public class BatteryStatsImpl {
    private static final BatteryStatsImpl INSTANCE = new BatteryStatsImpl();
    private final List<String> lines = new ArrayList<>();

    public static BatteryStatsImpl getInstance() {
        return INSTANCE;
    }

    public synchronized void onWriteLog(String tag, String content) {
        lines.add(tag + ": " + content);
        if (lines.size() > 200) {
            lines.remove(0);
        }
    }

    public synchronized List<String> getLogLines() {
        return new ArrayList<>(lines);
    }
}
