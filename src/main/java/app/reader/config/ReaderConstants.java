/*
 * Holds reader-wide file paths, broadcast action strings, preference keys, and mutable static
 * flags and counters that other reader code reads and writes directly. The paths are built once at
 * class load from the app root path and the app's external files directory. The popup and dialog
 * sizes are converted from dp to pixels at the same moment. So the application instance must
 * already exist when this class is first touched. None of the mutable fields is volatile or
 * guarded by a lock.
 */
package app.reader.config;

import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.config.AppConstant;

/**
 * 阅读器常量
 *
 */
public class ReaderConstants {
    public static final String TEMP_DIR = AppConstant.ROOT_PATH + "/Qtemp";
    public static final String TXT_STYLE_DIR = BaseApplication.getInstance().getExternalFilesDir(null)+"/PlugIn/TxtStyle/";
    public static final String LOCAL_BOOK_DB = AppConstant.ROOT_PATH + "localbookup.db";
    public static final String EPUB_FONT_DIR = AppConstant.ROOT_PATH + "epubfount/";

    /**
     * Plain mutable statics shared by all readers of this class; pendingBookId starts as null
     * while pendingPath starts as an empty string.
     */
    public static boolean isCorrecting = false;
    public static boolean isPendingSync = false;
    public static String pendingPath = "";
    public static String pendingBookId = null;
    public static boolean isLoading = false;
    public static boolean isDirty = false;
    public static String fileSuffix = ".p";
    public static String myselfNewTipAction = "com.qq.reader.myself_newtip";
    public static String syncChapterAction = "com.qq.reader.correct.syncchapter";
    public static String newUserRewardAdvAction = "com.qq.reader.show_new_user_reward_adv";
    public static String newUserRewardDialogAction = "com.qq.reader.show_new_user_reward_dialog";
    public static String curBookAdvInfoAction = "com.qq.reader.curbook.advinfo";

    public static int noneIndex = -1;
    public static int defaultIndex = -1;

    public static String autoPayKey = "supprot_auto_pay";
    public static String isAutoPayKey = "is_auto_pay";
    public static String lineSpacingKey = "change_line_spacing";
    public static String trueFullPageKey = "change_truepage";
    public static String fullScreenKey = "change_full_screen";

    /**
     * lastState starts equal to stateIdle.
     */
    public static int stateIdle = 0;
    public static int stateActive = 1;
    public static int lastState = 0;

    public static int flipCount = 0;
    public static float[] pageMargins;
    public static int pageCount;
    /**
     * Converted once when the class loads, so a later change in screen density is not reflected in
     * these sizes.
     */
    public static final int POPUP_WIDTH_PX = CommonUtility.dip2px(228);
    public static final int POPUP_HEIGHT_PX = CommonUtility.dip2px(164);

    public static final int DIALOG_WIDTH_PX = CommonUtility.dip2px(316);
}
