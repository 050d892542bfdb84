package app.jump;

/**
 * The codes of a web-page link's actions ({@link app.jump.route.WebUrlRoute}): "newtask" opens the page in a new task
 * (21), "currenttask" in the current one (22); any other action has no code (0).
 */
public class JumpCodes {
    public static final int WEB_NEW_TASK = 21;
    public static final int WEB_CURRENT_TASK = 22;

    public static int codeOf(String action) {
        if ("newtask".equals(action)) {
            return WEB_NEW_TASK;
        }
        if ("currenttask".equals(action)) {
            return WEB_CURRENT_TASK;
        }
        return 0;
    }
}
