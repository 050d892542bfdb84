/*
 * Holds shared mutable static values: a traffic counter starting at zero, two traffic thresholds
 * and a switch key.
 */
package app.config.switches;

public class SwitchConfig {
    public static long trafficUsed = 0;
    // 警告流量上限
    public static long warnTraffic = 100 * 1000 * 1000;
    // 限制流量上限
    public static long limitTraffic = 200 * 1000 * 1000;

    public static String netSwitchKey = "com.qq.reader.switch.net";
}
