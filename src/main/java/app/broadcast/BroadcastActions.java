/*
 * Holds two public static action strings that other code reads or reassigns.
 */
package app.broadcast;

public class BroadcastActions {

    public static String dailyTicketAction = "com.qq.reader.refresh_daylyticket";

    public static String rankRedDotAction = "com.qq.reader.refresh_rank_reddot";

}
