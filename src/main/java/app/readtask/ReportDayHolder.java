package app.readtask;

public class ReportDayHolder {
    /**
     * Starts at 0, a value Calendar.DAY_OF_YEAR never returns.
     */
    public static int dayOfYear;
    /** Pages laid out since the last page ad was inserted between pages. */
    public static int pageCounter;
}
