/*
 * Static accessors over the preferences file read_task_setting, storing a task id, a threshold and
 * a show-time string; unset values read as 0 for the id and threshold and an empty show time.
 */
package app.readtask;

import com.qq.reader.core.utils.BaseConfig;

public class ReadTaskConfig extends BaseConfig {

    public ReadTaskConfig() {
    }
    /**
     * Every getter and setter goes through this name, so changing it moves all three values to a
     * different store.
     */
    public static String getConfigFileName() {
        return "read_task_setting";
    }

    public static long getReadTaskId() {
        return BaseConfig.getLong(getConfigFileName(), "read_task_id", 0);
    }

    public static String getReadTaskShowTime() {
        return BaseConfig.getString(getConfigFileName(), "read_task_showtime", "");
    }
    public static long getReadTaskThreshold() {
        return BaseConfig.getLong(getConfigFileName(), "read_task_threshold", 0);
    }

    public static void setReadTaskId(long taskId) {
        BaseConfig.putLong(getConfigFileName(), "read_task_id", taskId);
    }

    public static void setReadTaskThreshold(long threshold) {
        BaseConfig.putLong(getConfigFileName(), "read_task_threshold", threshold);
    }

    public static void setReadTaskShowTime(String showTime) {
        BaseConfig.putString(getConfigFileName(), "read_task_showtime", showTime);
    }
}
