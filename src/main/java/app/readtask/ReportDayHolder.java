package app.readtask;

public class ReportDayHolder {
    /**
     * Starts at 0, a value Calendar.DAY_OF_YEAR never returns.
     */
    public static int dayOfYear;
}
