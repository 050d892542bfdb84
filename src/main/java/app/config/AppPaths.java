/*
 * Collects fixed storage locations and action name strings. Database files and the chm, epub and
 * user folders are built by appending to AppConstant.ROOT_PATH. Folder entries end with a slash,
 * so file names can be appended directly. The action strings and the cloud book id extra are
 * non-final statics, so other code can reassign them.
 */
package app.config;

import com.qq.reader.core.config.AppConstant;

public class AppPaths {
    /**
     * There are two locations for booklimitfree.db: one inside a db/ subfolder and one directly
     * under the root.
     */
    public static final String bookLimitFreeDbAltPath = (AppConstant.ROOT_PATH + "db/booklimitfree.db");
    public static final String bookLimitFreeDbPath = (AppConstant.ROOT_PATH + "booklimitfree.db");
    public static String cloudAction = "com.qq.read.cloud";
    /**
     * Extra key tied to the cloud action above; its value is that action string with a prefix.
     */
    public static String cloudBookIdExtra = "param_bookid_com.qq.read.cloud";
    public static String advInfoAction = "com.qq.reader.curbook.advinfo";
    public static String categoryGotoAction = "com.qq.reader.mark.appcategorygotoallreceiver";
    public static String chapterPushAction = "com.qq.reader.correct.chapterpush";
    public static final String chmTempDirPath = (AppConstant.ROOT_PATH + "chmTemp/");
    public static final String configDbPath = (AppConstant.ROOT_PATH + "config.db");
    public static String dbUpdateAction = "com.qq.reader.dbupdate";
    public static String errorBookAction = "com.qq.reader.correcterrbook";
    public static final String epubDirPath = (AppConstant.ROOT_PATH + "epub/");
    public static final String ipListDbPath = (AppConstant.ROOT_PATH + "iplist.db");
    public static final String orderDbPath = (AppConstant.ROOT_PATH + "order.db");
    public static final String userDirPath = (AppConstant.ROOT_PATH + "user/");
    public static String syncChapterAction = "com.qq.reader.correct.syncnchapter";
    public static final String channelDbPath = (AppConstant.ROOT_PATH + "channel.db");
}
