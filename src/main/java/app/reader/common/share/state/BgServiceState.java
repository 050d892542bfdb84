package app.reader.common.share.state;

/**
 * Whether the app sent the user to another app (share, login, pay) and expects to come back, so a
 * return to the foreground is no hot start.
 */
public class BgServiceState {
    public static volatile boolean runningBgService;

    public static boolean isRunningBgService() {
        return runningBgService;
    }

    public static void setIsRunningBgService(boolean running) {
        runningBgService = running;
    }
}
