/*
 * Routes an incoming Android Intent to an in-app screen, chiefly by reading its URI scheme, host,
 * path and query parameters. analyzeOutterIntent tries each case in a fixed order. Router schemes
 * go to UrlJumper. WXSCHEME50 native paths and WXSCHEME0/1 webpage, nativepage and main hosts map
 * to JumpHelper or JumpActivityUtilForApp openers. A global-search click opens a URL from an
 * extra. Anything else shows an error dialog or opens a book. startByOuter first asks stayInApp
 * about the "closeback" parameter, which may also set MainActivity.isCloseBack. It then either
 * hands the intent to the main screen or dispatches it at once.
 */
package com.qq.reader.common.JumpCenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.SearchManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import app.reader.base.facade.ItemClickContext;
import app.jump.JumpHelper;
import app.jump.JumpUtils;
import app.jump.UrlJumper;

import com.qq.reader.OpenBook;
import com.qq.reader.ReaderApplication;
import com.qq.reader.activity.MainActivity;
import com.qq.reader.activity.WebBrowserForContents;
import com.qq.reader.common.config.FlavorConfig;
import com.qq.reader.common.define.Constant;
import com.qq.reader.common.login.R;
import com.qq.reader.common.utils.JumpActivityUtilForApp;
import com.qq.reader.core.utils.SysDeviceUtils;
import com.qq.reader.mygene.activity.MyReadingGeneActivity;
import com.qq.reader.qurl.JumpActivityParameter;
import com.tencent.mars.xlog.Log;

/**
 * Schema Path 跳转统一 key
 */

public class DispatchCenter {

    public static final String TAG = "DispatchCenter";

    // 外部跳转相关字段
    public static final String WXSCHEME0 = FlavorConfig.mDomain.WXSCHEME0;
    /**
     * Read from the flavor config together with WXSCHEME0. Either scheme selects the branch that
     * switches on the webpage, nativepage and main hosts.
     */
    public static final String WXSCHEME1 = FlavorConfig.mDomain.WXSCHEME1;
    /**
     * Scheme whose URIs are only acted on under the nativepage host, where the path names one of
     * the tag constants below, such as Feed or Rank.
     */
    public static final String WXSCHEME50 = "androidqqreader50";
    public static final String HOST_WEBPAGE = "webpage";
    public static final String HOST_MAIN = "main";
    public static final String HOST_NATIVEPAGE = "nativepage";
    /**
     * Path tags from here through CommentsList are matched under the nativepage host of
     * WXSCHEME0/1, after the leading slash is stripped.
     */
    public static final String BOOK_DETAILS = "LBStoreConfigDetailActivity";
    public static final String BOOK_READER = "ReaderPageActivity";
    public static final String BOOK_COMMENT_DETAIL = "BookCommentDetail";
    public static final String BOOK_SELECTED_COMMENT = "SelectedComment";
    public static final String CommentsList = "CommentsList";
    public static final String READ_GENE = "ReadGene";
    public static final String Feed = "Feed";
    public static final String FeedDetail = "FeedDetail";
    public static final String Book_Stacks = "Book_Stacks";
    public static final String Book_Classify_Detail = "Book_Classify_Detail";
    public static final String Rank = "Rank";
    public static final String Rank_Detail = "Rank_Detail";
    public static final String ProfileLevel = "ProfileLevel";
    public static final String MonthPrivilege = "MonthPrivilege";
    public static final String TodayTask = "TodayTask";
    public static final String CommentSquare = "CommentSquare";
    public static final String SpecialTopic = "SpecialTopic";
    public static final String MonthArea = "MonthArea";
    public static final String TodayFree = "TodayFree";
    public static final String HallOfFame = "HallOfFame";
    public static final String HallOfFameDetail = "HallOfFameDetail";
    public static final String FeedBack = "FeedBack";
    public static final String OfficialClassifyComment = "OfficialClassifyComment";
    public static final String H5Game = "H5Game";
    public static final String SpecialTopicDetail = "SpecialTopicDetail";

    /**
     * Extras key for a message; when the bundle carries it, the fallback branch shows it in a
     * dialog instead of opening a book.
     */
    public static final String ERROR_STR = "ERROR_STR";
    public static final String KEY_DRM_FLAG = "drm";
    public static final String KEY_TITLE = "title";
    public static final String KEY_AUTHOR = "author";
    public static final String KEY_CONTENT_URL = "contentUrl";
    public static final String KEY_COVER_URL = "coverurl";
    public static final String KEY_DOWNLOAD_URL = "downloadUrl";
    public static final String KEY_TYPE = "type";
    public static final String KEY_VERSION = "version";
    public static final String KEY_IS_REAL_URL = "is_real_url";
    public static final String KEY_ID = "id";
    public static final String KEY_FILE_FORMAT = "fileFormatString";
    public static final String KEY_CUR_CHAPTER = "chapterId";
    public static final String KEY_CUR_CHAPTER_TITLE = "chapterTitle";


    /**
     * Each branch below reads the intent's URI directly, so a scheme-matched intent with no data
     * fails with an exception. Unparsed numeric parameters such as a non-numeric bid passed to
     * Long.valueOf also throw. These exceptions leave this method, which is why it declares
     * Exception; startByInner and startByOuter catch and log them.
     */
    public static void analyzeOutterIntent(Activity from, Intent intent) throws Exception {
        Log.e("jumpToNext", "analyzeIntent");
        String scheme = intent.getScheme();
        JumpActivityParameter activityParameter = null;
        // The router schemes are checked first, and the whole data string is forwarded unparsed,
        // so UrlJumper decides the target for them.
        if (scheme != null && (TextUtils.equals(JumpUtils.SCHEME_PRIMARY, scheme) || TextUtils.equals(JumpUtils.SCHEME_SECONDARY, scheme)
                || TextUtils.equals("routerqqreader", scheme))){
            String jumpUrl = intent.getDataString();
            // When the app is in the background, request code 10000 is attached; in the foreground
            // the parameter stays null.
            if (!SysDeviceUtils.isAppOnForeground()){
                activityParameter = new JumpActivityParameter().setRequestCode(10000);
            }
            UrlJumper.jump(from, jumpUrl, activityParameter);
            // Returning here keeps the scheme-specific branches below from also handling the same
            // intent.
            return;
        }


        if (scheme != null
                && scheme.equals(WXSCHEME50)) {
                 // Hosts other than nativepage fall through with no action for this scheme.
                 if (intent.getData().getHost().equalsIgnoreCase(HOST_NATIVEPAGE)) {
                         // Drops the leading slash and compares case-sensitively, e.g. "/Rank"
                         // gives "Rank"; an unknown tag matches no branch and nothing opens.
                         String tag = intent.getData().getPath().substring(1);
                         // Feed, Book_Stacks and the reading gene screen open without a
                         // JumpActivityParameter. Most later tags pass FLAG_ACTIVITY_CLEAR_TOP.
                         if (tag != null && tag.equals(Feed)) {
                             JumpHelper.openFeed(from, null);
                         } else if (tag != null && tag.equals(Book_Stacks)) {
                             JumpHelper.openBookStacks(from, (JumpActivityParameter) null);
                         } else if (tag != null && tag.equals(READ_GENE)) {
                             // The reading gene screen is started directly with an explicit intent
                             // rather than through JumpHelper.
                             Intent geneIntent = new Intent(from, MyReadingGeneActivity.class);
                             from.startActivity(geneIntent);
                         }else  if (tag.equals(Book_Classify_Detail)) {
                             // These defaults survive only if reading the query throws; an absent
                             // parameter makes getQueryParameter return null, which then replaces
                             // the empty string.
                             String categoryId = "";
                             String title = "";
                             try {
                                 categoryId = intent.getData().getQueryParameter("actionId");
                                 title = intent.getData().getQueryParameter("actionTag");
                             } catch (Exception e) {
                                 Log.printErrStackTrace(TAG, e, null, null);
                                 Log.d(TAG, "Book_Classify_Detail");
                             }
                             // The back-button title comes from the application's string
                             // resources, not from the URI.
                             JumpHelper.openClassifyDetail(from, title, categoryId,
                                     ReaderApplication.getInstance().getResources().getString(
                                             R.string.classify_back_title),
                                     new JumpActivityParameter().setJumpType(
                                             Intent.FLAG_ACTIVITY_CLEAR_TOP));
                         }else if (tag.equals(Rank)) {
                             JumpHelper.openRank(from, null, null,
                                     new JumpActivityParameter().setJumpType(
                                             Intent.FLAG_ACTIVITY_CLEAR_TOP), "");
                         } else if (tag.equals(Rank_Detail)) {
                             String title = "";
                             String id = "";
                             String actionTag = "";
                             try {
                                 // This tag reads the query names "mTitle", "mActionid" and
                                 // "mActiontag".
                                 title = intent.getData().getQueryParameter("mTitle");
                                 id = intent.getData().getQueryParameter("mActionid");
                                 actionTag = intent.getData().getQueryParameter("mActiontag");
                             } catch (Exception e) {
                                 Log.printErrStackTrace(TAG, e, null, null);
                                 Log.d(TAG, "Rank_Detail");
                             }
                             JumpHelper.openRankDetail(from, title, id, actionTag,
                                     new JumpActivityParameter().setJumpType(
                                             Intent.FLAG_ACTIVITY_CLEAR_TOP));
                         } else if (tag.equals(ProfileLevel)) {
                             // The level screen is opened with a fixed 0 argument; nothing from
                             // the URI is passed.
                             JumpHelper.openProfileLevel(from, 0,
                                     new JumpActivityParameter().setJumpType(
                                             Intent.FLAG_ACTIVITY_CLEAR_TOP));
                         } else if (tag.equals(MonthPrivilege)) {
                             JumpHelper.openMonthPrivilege(from,
                                     new JumpActivityParameter().setJumpType(
                                             Intent.FLAG_ACTIVITY_CLEAR_TOP), "");
                         } else if (tag.equals(TodayTask)) {
                             JumpHelper.openTodayTask(from, new JumpActivityParameter()
                                     .setJumpType(Intent.FLAG_ACTIVITY_CLEAR_TOP), null);
                         } else if (tag.equals(CommentSquare)) {
                             JumpHelper.openCommentSquare(from, null,
                                     new JumpActivityParameter().setJumpType(
                                             Intent.FLAG_ACTIVITY_CLEAR_TOP));
                         } else if (tag.equals(SpecialTopic)) {
                             // Only "mActiontag" is read; the second argument to openSpecialTopic
                             // stays null.
                             String mActiontag = "";
                             try {
                                 mActiontag = intent.getData().getQueryParameter("mActiontag");
                             } catch (Exception e) {
                                 Log.printErrStackTrace(TAG, e, null, null);
                                 Log.d(TAG, "Rank_Detail");
                             }
                             JumpHelper.openSpecialTopic(from, null, mActiontag,
                                     new JumpActivityParameter().setJumpType(
                                             Intent.FLAG_ACTIVITY_CLEAR_TOP));
                         } else if (tag.equals(MonthArea)) {
                             JumpHelper.openMonthArea(from,
                                     new JumpActivityParameter().setJumpType(
                                             Intent.FLAG_ACTIVITY_CLEAR_TOP), "");
                         } else if (tag.equals(TodayFree)) {
                             JumpHelper.openTodayFree(from,
                                     new JumpActivityParameter().setJumpType(
                                             Intent.FLAG_ACTIVITY_CLEAR_TOP), "");
                         } else if (tag.equals(HallOfFame)) {
                             String item = "";
                             try {
                                 item = intent.getData().getQueryParameter("currentItem");
                             } catch (Exception e) {
                                 Log.printErrStackTrace(TAG, e, null, null);
                                 Log.d(TAG, "HallOfFame");
                             }
                             // "currentItem" becomes an int index, e.g. "currentItem=2" gives 2;
                             // an empty or absent value gives 0, and a non-numeric one throws out
                             // of this method.
                             JumpHelper.openHallOfFame(from, null,
                                     !TextUtils.isEmpty(item) ? Integer.valueOf(item) : 0,
                                     new JumpActivityParameter().setJumpType(
                                             Intent.FLAG_ACTIVITY_CLEAR_TOP));
                         } else if (tag.equals(HallOfFameDetail)) {
                             String mName = "";
                             try {
                                 mName = intent.getData().getQueryParameter("name");
                             } catch (Exception e) {
                                 Log.printErrStackTrace(TAG, e, null, null);
                                 Log.d(TAG, "HallOfFameDetail");
                             }
                             // The ItemClickContext only supplies the source activity; its
                             // doFunction callback ignores any data handed back.
                             JumpActivityUtilForApp.goHallOfFameDetail(
                                     new ItemClickContext() {
                                 @Override
                                 public Activity getFromActivity() {
                                     return from;
                                 }

                                 @Override
                                 public void doFunction(Bundle data) {

                                 }
                             },mName);
                         } else if (tag.equals(FeedBack)) {
                             JumpHelper.openFeedBack(from,new JumpActivityParameter()
                                     .setJumpType(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                         } else if (tag.equals(OfficialClassifyComment)) {
                             String bid = "";
                             String mName = "";
                             try {
                                 bid = intent.getData().getQueryParameter("bid");
                                 mName = intent.getData().getQueryParameter("title");
                             } catch (Exception e) {
                                 Log.printErrStackTrace(TAG, e, null, null);
                                 Log.d(TAG, "OfficialClassifyComment");
                             }
                             // "bid" becomes a long, e.g. "bid=123" gives 123L; an empty or absent
                             // value gives 0L.
                             JumpHelper.openOfficialClassifyComment(from,
                                     !TextUtils.isEmpty(bid) ? Long.valueOf(bid).longValue() : 0L,
                                     mName, new JumpActivityParameter().setJumpType(
                                             Intent.FLAG_ACTIVITY_CLEAR_TOP));
                         } else if (tag.equals(H5Game)) {
                             String url = "";
                             try {
                                 url = intent.getData().getQueryParameter("url");
                             } catch (Exception e) {
                                 Log.printErrStackTrace(TAG, e, null, null);
                                 Log.d(TAG, "H5Game");
                             }
                             // The URL from the query is passed on with the boolean argument fixed
                             // to true.
                             JumpHelper.openH5Game(from, url,true,
                                     new JumpActivityParameter().setJumpType(
                                             Intent.FLAG_ACTIVITY_CLEAR_TOP));
                         }
            }

        } else if (scheme != null  && (scheme.equals(WXSCHEME0) || scheme.equals(WXSCHEME1))) {
        // Hosts for WXSCHEME0/1 compare case-insensitively, so "WebPage" matches as well as
        // "webpage".
        if (intent.getData().getHost().equalsIgnoreCase(HOST_WEBPAGE)) {
            // Path and query are rejoined, then substring(1) drops the leading slash. Example:
            // path "/a/b.html" with query "x=1" gives "a/b.html?x=1". Without a query it gives
            // just "a/b.html".
            String contentURL = intent.getData().getPath()
                    + (intent.getData().getQuery() != null ? "?" + intent.getData().getQuery() : "");
            Intent webIntent = new Intent(from, WebBrowserForContents.class);
            webIntent.putExtra("com.qq.reader.WebContent",
                    contentURL.substring(1));
            from.startActivity(webIntent);
        } else if (intent.getData().getHost()
                .equalsIgnoreCase(HOST_NATIVEPAGE)) {
            // "bid" is read once here and shared by every nativepage tag below. The comment-list,
            // comment-detail and reader branches depend on it.
            String bid = "";
            try {
                bid = intent.getData().getQueryParameter("bid");
            } catch (Exception e) {
                Log.printErrStackTrace(TAG, e, null, null);
                Log.d(TAG, "nativepage");
            }
            String tag = intent.getData().getPath().substring(1);
            // Book detail is the only tag that also forwards the "statInfo" parameter.
            if (tag.equals(BOOK_DETAILS)) {
                String statInfo = "";
                try {
                    statInfo = intent.getData().getQueryParameter("statInfo");
                } catch (Exception e) {
                    Log.printErrStackTrace(TAG, e, null, null);
                    Log.d(TAG, "LBStoreConfigDetailActivity");
                }
                JumpHelper.openBookDetail(from, bid, statInfo, null,
                        new JumpActivityParameter().setJumpType(
                                Intent.FLAG_ACTIVITY_CLEAR_TOP));
            } else if (tag.equals(BOOK_READER)) {
                // The reader is opened for the book with both position arguments set to -1.
                JumpHelper.openReaderPage(from, bid, -1, -1,
                        new JumpActivityParameter().setJumpType(
                                Intent.FLAG_ACTIVITY_CLEAR_TOP));
            } else if (tag.equals(CommentsList)) {
                // "bname" is read before "ctype" in the same try. If "ctype" is absent or
                // non-numeric, Integer.valueOf throws, the title keeps the bname value and cType
                // stays 0.
                String title = "";
                int cType = 0;
                try {
                    title = intent.getData().getQueryParameter("bname");
                    cType = Integer.valueOf(intent.getData().getQueryParameter("ctype"));
                } catch (Exception e) {
                    Log.printErrStackTrace(TAG, e, null, null);
                    Log.d(TAG, "CommentsList");
                }
                // cType 0 opens the plain comment list and 4 opens the official classify comments;
                // any other value opens nothing.
                if (cType == 0) {
                    JumpHelper.openCommentsList(from, Long.valueOf(bid), null, 0,
                            new JumpActivityParameter().setJumpType(
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP));
                }else if (cType == 4) {
                    try {
                        // For type 4 the title is re-read from "title", replacing the "bname"
                        // value.
                        title = intent.getData().getQueryParameter("title");
                    } catch (Exception e) {
                        Log.printErrStackTrace(TAG, e, null, null);
                        Log.d(TAG, "CommentsList");
                    }
                    JumpHelper.openOfficialClassifyComment(from, Long.valueOf(bid).longValue(), title,
                            new JumpActivityParameter().setJumpType(
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP));
                }
            } else if (tag.equals(BOOK_COMMENT_DETAIL)) {
                // Defaults used when a parameter is missing or unparsable: index 2, next 20, reply
                // layout active, keyboard hidden, not located.
                String commentId = "";
                int cType = 0;
                int index = 2;
                int next = 20;
                boolean isCommentActiveReplyLayout = true;
                boolean isCommentShowKeyBoard = false;
                boolean locate = false;
                String sex = "";
                try {
                    // commentid is assigned before ctype is parsed, so a bad ctype keeps the
                    // comment id and leaves cType at 0.
                    commentId = intent.getData().getQueryParameter("commentid");

                    cType = Integer.valueOf(intent.getData().getQueryParameter("ctype"));
                } catch (Exception e) {
                    Log.printErrStackTrace(TAG, e, null, null);
                    Log.d(TAG, "BookCommentDetail");
                }

                try {
                    // Index and next are each parsed in their own try, so one bad value resets
                    // only that field to its default.
                    index = Integer.valueOf(intent.getData().getQueryParameter("index"));
                } catch (Exception e) {
                    Log.printErrStackTrace(TAG, e, null, null);
                    Log.e("TypeContext", e.getMessage());
                }
                try {
                    next = Integer.valueOf(intent.getData().getQueryParameter("next"));
                } catch (Exception e) {
                    Log.printErrStackTrace(TAG, e, null, null);
                    Log.e("TypeContext", e.getMessage());
                }

                try {
                    // The query name "lcoate" is used as written; only the exact value "1" sets
                    // locate to true.
                    sex = intent.getData().getQueryParameter("lcoate");
                } catch (Exception e) {
                    Log.printErrStackTrace(TAG, e, null, null);
                    Log.d(TAG, "LBStoreConfigDetailActivity");
                }

                if (!TextUtils.isEmpty(sex) && sex.equals("1")) {
                    locate = true;
                }

                try {
                    // Boolean.valueOf yields true only for "true" in any letter case; any other
                    // non-empty text sets the flag to false, and an empty value keeps the default.
                    if (!TextUtils.isEmpty(intent.getData().getQueryParameter("active_reply_layout"))) {
                        isCommentActiveReplyLayout = Boolean.valueOf(intent.getData().getQueryParameter("active_reply_layout")).booleanValue();
                    }
                } catch (Exception e) {
                    Log.printErrStackTrace("URLServerOfCommont", e, null, null);
                    Log.e("URLServerOfCommont", e.getMessage());
                }
                try {
                    if (!TextUtils.isEmpty(intent.getData().getQueryParameter("show_keyboard"))) {
                        isCommentShowKeyBoard = Boolean.valueOf(intent.getData().getQueryParameter("show_keyboard")).booleanValue();
                    }
                } catch (Exception e) {
                    Log.printErrStackTrace("URLServerOfCommont", e, null, null);
                    Log.e("URLServerOfCommont", e.getMessage());
                }

                // The bid is parsed here outside any try; the boolean and integer arguments come
                // from the defaults or the parameters parsed above.
                JumpHelper.openBookComment(from, Long.valueOf(bid), commentId, cType, null, index, next,locate, 0,
                        isCommentActiveReplyLayout, isCommentShowKeyBoard,
                        new JumpActivityParameter().setJumpType(
                                Intent.FLAG_ACTIVITY_CLEAR_TOP));
            } else if (tag.equals(BOOK_SELECTED_COMMENT)) {
                // Topic id and ctype are passed to openSelectedComment as raw strings with no
                // numeric parsing.
                String sTopicId = "";
                String sCType = "";
                try {
                    sTopicId = intent.getData().getQueryParameter("topicid");
                    sCType = intent.getData().getQueryParameter("ctype");
                } catch (Exception e) {
                    Log.printErrStackTrace(TAG, e, null, null);
                    Log.d(TAG, "LBStoreConfigDetailActivity");
                }
                JumpHelper.openSelectedComment(from, sTopicId, sCType, new JumpActivityParameter()
                        .setJumpType(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        } else if (intent.getData().getHost().equalsIgnoreCase(HOST_MAIN)) {
            // The main host ignores path and query and just opens the main screen.
            JumpActivityUtilForApp.goMain(from, null);
        }
        } else if(Constant.GLOBAL_SEARCH_ITEMCLICK.equals(intent.getAction()))
        {
            // The search extra is taken as a URL and "&globalSearh=1" is appended as written, e.g.
            // "x?a=1" becomes "x?a=1&globalSearh=1". The extra is expected to already hold a
            // query.
            JumpUtils.openUrl(from, intent.getStringExtra(
                    SearchManager.EXTRA_DATA_KEY) + "&globalSearh=1");
        }
        else
        {
            // Fallback for intents that match no scheme and no search action, such as a file
            // opened from another app or a widget launch.
            Bundle bundle = intent.getExtras();
            String errorStr = null;
            if (bundle != null) {
                errorStr = bundle.getString(ERROR_STR);
                // For widget launches the incoming intent's own flags are replaced before it
                // reaches OpenBook. Above API 10, NEW_TASK|CLEAR_TASK is used, since CLEAR_TASK
                // exists only from API 11. Older versions get NEW_TASK|CLEAR_TOP.
                if (bundle.getBoolean("widget")) {
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    } else {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    }
                }
            }
            // With no error message, only ACTION_VIEW intents open a book; other actions do
            // nothing.
            if (null == errorStr) {
                String action = intent.getAction();
                if (Intent.ACTION_VIEW.equals(action)) {
                    OpenBook.openFromIntent(intent, from);
                }
            } else {
                // The dialog shows the error text with a single OK button that only dismisses it.
                new AlertDialog.Builder(from)
                        .setTitle(R.string.alert_dialog_title)
                        .setMessage(errorStr)
                        .setPositiveButton(R.string.alert_dialog_ok,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(
                                            DialogInterface dialog,
                                            int whichButton) {
                                        dialog.cancel();
                                    }
                                }).create().show();
            }
        }
    }


    public static void startByInner(Activity from, Class<?> to, Intent intent) {
    }

    /**
     * Dispatches without consulting "closeback"; any exception is logged and swallowed.
     */
    public static void startByInner(Activity from, Intent intent) {

        try {
            analyzeOutterIntent(from, intent);
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
        }
    }

    /**
     * stayInApp chooses the mode. Staying in the app sends the intent through the main screen;
     * otherwise it is dispatched here directly. stayInApp may also set MainActivity.isCloseBack.
     */
    public static void startByOuter(Activity from, Intent intent) {

        if (stayInApp(intent)) {
            startByOuter(from, intent,DispatchParam.FINISH_ANMITION);
        }else {
            startByOuter(from, intent,DispatchParam.EXIT_APP);
        }
    }
    /**
     * The stay/exit decision is made from the search extra string, not from the intent's data URI.
     * The unchanged intent is what gets dispatched.
     */
    public static  void startByOuterForGlobalSearch(Activity from,Intent intent)
    {
        String data = intent.getStringExtra(SearchManager.EXTRA_DATA_KEY);
        if (stayInApp(data)) {
            startByOuter(from, intent,DispatchParam.FINISH_ANMITION);
        }else {
            startByOuter(from, intent,DispatchParam.EXIT_APP);
        }
    }
    /**
     * String overloads parse with Uri.parse and delegate to the Uri versions.
     */
    public static boolean isStartedInApp(String data) {
        return isStartedInApp(Uri.parse(data));
    }
    public static boolean stayInApp(String data) {
        return stayInApp(Uri.parse(data));
    }
    public static boolean isStartedInApp(Intent intent) {
        return isStartedInApp(intent.getData());
    }

    /**
     * True only when "startinner" parses to START_IN_APP (0); e.g. "?startinner=0" gives true and
     * "?startinner=1" gives false. A null uri, an empty host, an absent parameter or a non-numeric
     * value gives false.
     */
    public static boolean isStartedInApp(Uri uri) {
        if (null == uri || TextUtils.isEmpty(uri.getHost())) {
            return false;
        }
        try {
            String startinner = uri.getQueryParameter(DispatchParam.KEY_START_IN_APP);
            if (startinner != null && Integer.valueOf(startinner) == DispatchParam.START_IN_APP) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
            Log.d(TAG, "startinner param doesn't exist");
            return false;
        }
    }

    public static boolean stayInApp(Intent intent) {
        return stayInApp(intent.getData());
    }

    /**
     * Outcomes by case: empty host gives false, and an absent "closeback" or "closeback=0" gives
     * true. "closeback=1" sets MainActivity.isCloseBack and gives false. Another number such as 2
     * gives false without the flag. A null uri or non-numeric value throws inside the try and
     * gives true.
     */
    public static boolean stayInApp(Uri uri) {
        try {
            if (TextUtils.isEmpty(uri.getHost())) {
                return false;
            }
            String closeback = uri.getQueryParameter(DispatchParam.KEY_CLOSE_BACK);
            if (closeback != null && Integer.valueOf(closeback) == DispatchParam.EXIT_APP) {
                // This static flag is a side effect of a query method. It stays set after the
                // call, so every call with closeback=1 sets it again.
                MainActivity.isCloseBack = true;
            }
            return closeback == null || Integer.valueOf(closeback) == DispatchParam.STAY_IN_APP;
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, null, null);
            Log.d(TAG, "closeback param doesn't exist");
            //容错处理,解析失败则返回true
            return true;
        }
    }

    /**
     * The mode must be 0 (FINISH_ANMITION), which passes the intent to the main screen, or 1
     * (EXIT_APP), which runs analyzeOutterIntent here. Any other value does nothing.
     */
    public static void startByOuter(Activity from, Intent intent ,int exitapp) {

        switch (exitapp) {
            case DispatchParam.FINISH_ANMITION:
                JumpActivityUtilForApp.goMain(from, intent,null);
                break;
            case DispatchParam.EXIT_APP:
                try {
                    analyzeOutterIntent(from, intent);
                } catch (Exception e) {
                    Log.printErrStackTrace(TAG, e, null, null);
                }
                break;
        }
    }


}
