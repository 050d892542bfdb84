/*
 * Runs an audiobook player screen: it works out the book and starting chapter from the launching
 * intent, fetches the chapter list through ChapterListFetcher, turns the chapters into SongInfo
 * entries and hands them to the bound player service through
 * PlayerServiceHolder.PlayerServiceProxy. All playback state is read back from that proxy: a
 * broadcast receiver reacts to track and play-state changes, and a runnable that reposts itself
 * polls position, duration and buffering, mostly at PLAY_CUR_TIME_POLL_INTERVAL, to drive the seek
 * bar and time labels. Purchases, balance queries, auth checks and cloud sync run as background
 * tasks whose callbacks post message codes to the inherited handler. handleMessageImp turns those
 * codes into view updates and dialogs built in createDialog. The shared mOnlineTag holds the
 * current chapter id, which is 1-based while the service index is 0-based, and it is saved with a
 * bookmark when the screen pauses or the user adds the book to the shelf.
 */
package com.qq.reader.plugin.audiobook;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.huawei.hnreader.R;
import com.qq.reader.ReaderApplication;
import com.qq.reader.activity.ReaderBaseActivity;
import com.qq.reader.bookhandle.db.handle.BookmarkHandle;
import com.qq.reader.common.db.handle.OnlineTagDbHandle;
import com.qq.reader.common.db.handle.ShelfDbHandle;
import com.qq.reader.common.imageloader.core.ImageLoader;
import com.qq.reader.common.imageloader.core.assist.FailReason;
import com.qq.reader.common.imageloader.core.listener.ImageLoadingListener;
import com.qq.reader.common.login.LoginManager;
import com.qq.reader.common.login.LoginNextTask;
import com.qq.reader.common.monitor.EventMonitor;
import com.qq.reader.common.monitor.debug.DebugLog;
import com.qq.reader.bookhandle.online.ReadOnline;
import com.qq.reader.common.readertask.NetTaskListener;
import com.qq.reader.common.readertask.ReaderTaskManager;
import com.qq.reader.core.readertask.tasks.ReaderShortTask;
import com.qq.reader.common.readertask.protocol.QueryChapterBuyInfoTask;
import com.qq.reader.bookhandle.buy.task.QueryUserBalanceTask;
import com.qq.reader.common.utils.ConnectionUtil;
import com.qq.reader.common.utils.ImageOptions;
import com.qq.reader.common.utils.IntentUtil;
import com.qq.reader.common.utils.JumpUtils;
import com.qq.reader.common.utils.NetworkUtil;
import com.qq.reader.common.utils.StatisticsManager;
import com.qq.reader.common.web.js.JSPay;
import com.qq.reader.config.AppConfig;
import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.cservice.buy.book.BuyCallback;
import com.qq.reader.cservice.buy.book.BuyResult;
import com.qq.reader.cservice.buy.book.BuyTask;
import com.qq.reader.cservice.buy.chapter.ChapterBuyCallback;
import com.qq.reader.cservice.buy.chapter.ChapterBuyTask;
import com.qq.reader.bookhandle.buy.chapter.ChapterPayResult;
import com.qq.reader.cservice.cloud.CloudResult;
import com.qq.reader.cservice.download.audio.AudioDownloadManager;
import com.qq.reader.cservice.download.audio.AuthCheckTask;
import com.qq.reader.cservice.onlineread.OnlineTag;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.huawei.compat.reflect.HwReflectUtil;
import com.qq.reader.module.bookchapter.online.ChapterListFetcher;
import com.qq.reader.module.bookchapter.online.OnlineBook;
import com.qq.reader.common.mark.OnlineChapter;
import com.qq.reader.module.bookchapter.online.OnlineChapterActivity;
import com.qq.reader.module.bookchapter.online.OnlineOperator;
import com.qq.reader.module.readpage.CloudSyncer;
import com.qq.reader.module.readpage.DialogFactory;
import com.qq.reader.plugin.audiobook.core.NetworkConfig;
import com.qq.reader.plugin.audiobook.core.PlayerActions;
import com.qq.reader.plugin.audiobook.core.PlayerControl;
import com.qq.reader.plugin.audiobook.core.PlayerServiceHolder;
import com.qq.reader.plugin.audiobook.core.PlayerStateManager;
import com.qq.reader.plugin.audiobook.core.SongInfo;
import com.qq.reader.plugin.audiobook.core.SongInfoUtil;
import com.qq.reader.bookhandle.plugin.audiobook.model.MusicChapter;
import com.qq.reader.qplugin.local.TingBookMark;
import com.qq.reader.talmero.model.BookTing;
import com.qq.reader.talmero.model.IBook;
import com.qq.reader.view.CustomScrollView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Relies on members inherited from ReaderBaseActivity and not declared here: handler and
 * getHandler() for posting messages, actionBar, the static loginListener used with login(),
 * showFragmentDialog paired with the createDialog override, and the wait-dialog and toast helpers.
 * The click helpers are static and take the activity as a parameter, so they reach all state
 * through that argument rather than this.
 */
public class PlayerActivity extends ReaderBaseActivity
{
    /**
     * Bundle keys shared by the MESSAGE_CLOUD_DOWNLOAD_OK case, which packs a cloud result under
     * them, and the DIALOG_CLOUD_DOWNLOAD case of createDialog, which reads the chapter and offset
     * back; the book id key is written but createDialog does not read it.
     */
    public String mBookIdKey = "CLOUD_SYN_TASK_RESULT_BOOK_ID";
    public String mChapterIdKey = "CLOUD_SYN_TASK_RESULT_CHAPTER_ID";
    public String mOffsetKey = "CLOUD_SYN_TASK_RESULT_OFFSET";
    /**
     * Built in initData from the numeric book id and the file path of the starting chapter; the
     * cloud syncer receives it on commit and update, and getUserBalance passes its getBookNetId()
     * to the balance query.
     */
    private IBook mBook;
    /**
     * Created in initData with this activity's handler, so its results arrive as the
     * MESSAGE_CLOUD_* codes; onResume resumes it only once it exists.
     */
    private CloudSyncer mCloudSyncer;
    /**
     * Created on the first fetch and then kept, so a retry from the error layout reuses the same
     * fetcher with the tag copy it was first given.
     */
    private ChapterListFetcher mChapterListFetcher;
    /**
     * Stays null until the first MESSAGE_GET_ONLINE_CHAPTER_OK; toReaderPage, toSingleBookComment
     * and doDownload check it, while refreshBookInfoArea, the buy dialog and the state 2 branch of
     * refreshProgressTime read it directly and so depend on that message having arrived.
     */
    OnlineOperator mOnlineOperator;
    /**
     * The book being played, resolved in initData; its curChapterId is 1-based while the player
     * service index is 0-based, so each hand-off between them adds or subtracts one.
     */
    OnlineTag mOnlineTag;
    TextView mClockText;
    TextView mChapterNameText;
    /**
     * Read from the "autoPlay" extra; when the service connects it chooses between starting
     * playback and only refreshing the controls.
     */
    boolean mAutoPlay;
    private RelativeLayout mMoreLayout;
    private ImageView mMoreImg;
    private TextView mMoreText;
    private View mFailLayout;
    private View mCommonFailLayout;
    private View mFailSetNetText;
    private View mEmptyLayout;
    private View mEmptyImg;
    private CustomScrollView mScrollView;
    private View mAlbumLayout;
    private ImageView mAlbumImg;
    private LinearLayout mBookInfoLayout;
    private TextView mBookNameText;
    private TextView mReaderText;
    private TextView mAuthorText;
    private TextView mTotalNumberText;
    private TextView mStatusText;
    private TextView mPriceText;
    private TextView mDateText;
    private TextView mActionText;
    private TextView mIntroText;
    private TextView mCopyrightText;
    View mShadowLine;
    private View mBottomLayout;
    private TextView mCurrentTimeText;
    private TextView mTotalTimeText;
    private SeekBar mProgressSeekBar;
    private ImageView mColumnImg;
    private ImageView mPrevImg;
    private ImageView mPlayPauseImg;
    private ImageView mNextImg;
    private ImageView mLoadingImg;
    private View mClockLayout;
    private ImageView mClockImg;
    private RelativeLayout mAddShelfLayout;
    private ImageView mAddShelfImg;
    private TextView mAddShelfText;
    private RelativeLayout mDownloadLayout;
    private ImageView mDownloadImg;
    private TextView mDownloadText;
    private RelativeLayout mCommentLayout;
    private ImageView mCommentImg;
    private TextView mCommentText;
    private TextView mCommentNumberText;
    /**
     * Set once the song list has been handed to bindToService; each chapter-list success posts
     * another MESSAGE_TING_BOOK_SONGLIST_INIT_OK, and this flag stops those from binding again.
     */
    private boolean mPlayInit;
    /**
     * True while a seek asked for in play state 2 or 3 waits to be applied; refreshProgressTime
     * sends mSeekPos once the state reads 0 and then clears it, and while it is set a state
     * outside 1 to 6 leaves the button and spinner untouched in refreshPlayButtonState.
     */
    private boolean mSeekPending;

    /**
     * Called by the to-shelf dialog's confirm button just before finish(); the addAutoMark(false)
     * run by onPause then creates the bookmark because this flag counts as a request to add. The
     * returned true is ignored by the caller.
     */
    private static boolean enableAddOnlineHistoryToShelf(PlayerActivity activity)
    {
        activity.mAddOnlineHistoryToShelf = true;
        return true;
    }

    /**
     * Static bridge that lets code without an instance reference run addAutoMark with the given
     * add-to-shelf flag.
     */
    static void applyAutoMark(PlayerActivity activity, boolean flag) {
        activity.addAutoMark(flag);
    }

    /**
     * Used by the seek listener when the service cannot seek yet; the returned true is not used.
     */
    private static boolean setSeekPending(PlayerActivity activity)
    {
        activity.mSeekPending = true;
        return true;
    }

    /**
     * Stores a callback in the shared static loginListener that starts playback at the tag's
     * chapter once login finishes, then opens login; because the listener is static, a later
     * assignment such as the one in doDownload or doAction replaces this one.
     */
    private static void loginAndPlay(final PlayerActivity activity) {
        DebugLog.log("Player", "loginAndPlay");
        loginListener = new LoginNextTask()
        {
            @Override
            public void doTask(int loginType)
            {
                activity.startPlay();
            }
        };
        activity.login();
    }

    /**
     * Saves progress with the add flag set, then re-reads the bookmark table to learn whether the
     * add worked; only then is the control disabled, its listener removed and the toast and
     * statistics sent. With no bound service nothing happens, since addAutoMark needs the current
     * song.
     */
    private static void addToBookShelf(PlayerActivity activity) {
        DebugLog.log("Player", "doAddToBookShelf");
        if (PlayerServiceHolder.PlayerServiceProxy != null) {
            activity.addAutoMark(true);
            // addAutoMark swallows its own exceptions, so a failed save shows up here only as a
            // missing bookmark, and the control stays active for another try.
            if (BookmarkHandle.getInstance().getMarkByBookId(activity.mOnlineTag.getBookId()) == null) {
                return;
            }
            activity.mAddShelfImg.setEnabled(false);
            activity.mAddShelfText.setTextColor(activity.getResources().getColor(R.color.player_bottom_add_dis));
            activity.mAddShelfText.setText(activity.getString(R.string.player_bottom_added_shelf));
            activity.mAddShelfLayout.setOnClickListener(null);
            activity.showToast(activity.getString(R.string.player_toast_add_shelf_success));
            EventMonitor.onEvent(ADD_FROM_BOOKDETAILPAGE, null, ReaderApplication.getApplicationImp());
            StatisticsManager.getInstance().commit(ADD_FROM_BOOKDETAILPAGE, null);
        }
    }

    /**
     * Opens comments for the text edition linked to this audiobook; the id goes through
     * Long.parseLong, so it has to be numeric. The statistics event is sent even when there is no
     * operator or no text id and nothing opens.
     */
    private static void toSingleBookComment(PlayerActivity activity) {
        DebugLog.log("Player", "toSingleBookComment");
        if (activity.mOnlineOperator != null) {
            String textBookId = activity.mOnlineOperator.getOnlineBook().getTextBookId();
            if (textBookId != null) {
                JumpUtils.goBookComment(false, activity, Long.valueOf(Long.parseLong(textBookId)), activity.mOnlineTag.getBookName());
            }
        }
        EventMonitor.onEvent("event_F032", null, ReaderApplication.getApplicationImp());
        StatisticsManager.getInstance().commit("event_F032", null);
    }

    /**
     * Opens the chapter list with the tag, the source constant and whether the service is playing
     * right now; the chosen chapter returns through onActivityResult under REQUEST_GO_CHAPTER. If
     * the playing check throws, the list opens with isPlaying false.
     */
    private static void toBookDir(PlayerActivity activity) {
        DebugLog.log("Player", "toBookDir");
        if (activity.mOnlineTag != null) {
            boolean isPlaying = false;
            if (PlayerServiceHolder.PlayerServiceProxy != null) {
                try {
                    isPlaying = PlayerServiceHolder.PlayerServiceProxy.isPlaying();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
            Intent intent = new Intent();
            intent.putExtra("com.qq.reader.OnlineTag", activity.mOnlineTag);
            intent.putExtra("from", READ_FROM_TING_BOOK_DIR);
            intent.putExtra("listenStatus", isPlaying);
            intent.setClass(activity, OnlineChapterActivity.class);
            activity.startActivityForResult(intent, REQUEST_GO_CHAPTER);
        }
        EventMonitor.onEvent("event_F036", null, ReaderApplication.getApplicationImp());
        StatisticsManager.getInstance().commit("event_F036", null);
    }

    /**
     * Saves listening progress: the service's current chapter and position go into the tag, the
     * launching intent and the tag table, and then into a bookmark when one already exists or when
     * adding is requested through flag or mAddOnlineHistoryToShelf. A saved bookmark is then
     * committed to the cloud. If the service has no current song, the first dereference throws and
     * the outer catch ends the method with nothing saved.
     */
    private void addAutoMark(boolean flag) {
         // Starts true so an existing bookmark is always refreshed; only the no-bookmark branch
         // below can turn it off.
         boolean isAddHistoryToShelf = true;
        DebugLog.log("Player", "addAutoMark");
         if(PlayerServiceHolder.PlayerServiceProxy != null){
             try {
                 int chapterId;
                 SongInfo info = PlayerServiceHolder.PlayerServiceProxy.getCurSong();
                 chapterId =  (int)info.getChapterId();
                 // Keeps the launching intent's chapter extra in step with the service; the
                 // read-history task queued by onPause reads that same intent.
                 getIntent().putExtra("book_chapterid", chapterId);
                 mOnlineTag.setCurChapterId(chapterId);
                 mOnlineTag.setOffset(PlayerServiceHolder.PlayerServiceProxy.getPosition());
                 OnlineTagDbHandle.getInstance().saveTag(mOnlineTag);
                 Mark mark = BookmarkHandle.getInstance().getMarkByBookId(this.mOnlineTag.getBookId());
                 DebugLog.log("Player", "addAutoMark mark : " + (mark == null) + " addToShelf : " +flag + " addOnlineHistoryToShelf : " + this.mAddOnlineHistoryToShelf);
                 // Example: a book not on the shelf, paused with flag false and no dialog
                 // confirmation, gets its tag saved but no bookmark; the same book after the
                 // to-shelf dialog's confirm gets both.
                 if (mark == null) {
                     if (flag ||  this.mAddOnlineHistoryToShelf)
                         isAddHistoryToShelf = true;
                     else
                         isAddHistoryToShelf = false;
                 }
                 if (isAddHistoryToShelf) {
                     // A new listen bookmark is built from the numeric book id and the name;
                     // Long.parseLong throws on a non-numeric id, and the outer catch absorbs it.
                     if (mark == null)
                     mark = new TingBookMark(Long.parseLong(this.mOnlineTag.getBookId()), this.mOnlineTag.getBookName());
                     // One timestamp serves as both read and operate time, so the two match for a
                     // single save.
                     long now = System.currentTimeMillis();
                     mark.setAuthor(this.mOnlineTag.getAuthor());
                     mark.setBookName(this.mOnlineTag.getBookName());
                     mark.setTotalChapterCount(this.mOnlineTag.getTotalChapters());
                     mark.setFinished(this.mOnlineTag.isFinished());
                     mark.setReadTime(now);
                     mark.setOperateTime(now);
                     mark.setHasNewContent(false);
                     mark.setBookId(Long.parseLong(this.mOnlineTag.getBookId()));
                     mark.setCoverUrl(this.mOnlineTag.getCoverUrl());
                     // The progress text holds the chapter number rather than a percentage.
                     mark.setPercentStr("第" + chapterId + "集");
                     mark.setLimitFreeEndTime(mLimitFreeEndTime);
                     mark.setLastReadChapterName(info.getName());
                     BookmarkHandle.getInstance().saveMark(mark);
                     OnlineTag tag = this.mOnlineTag;

                     DebugLog.log("Player", "doCloudSynCommitBook");
                     // Nested so a failing cloud commit is contained after the bookmark has
                     // already been saved locally.
                     try {
                         this.mCloudSyncer.syncCommitBook(null, this.mBook, tag);
                     } catch (Exception e) {
                         e.printStackTrace();
                     }
                 }
             }
             catch (Exception e) {
                 e.printStackTrace();
             }
         }
    }

    /**
     * Builds one SongInfo per chapter in list order, so entry i is chapter i, the same 0-based
     * index that startPlay and seekToPlayingChapter derive from curChapterId minus one. Null or
     * empty input returns null, and any exception also yields null, which the song-list handler
     * reports with a toast. It runs on a ReaderShortTask thread and reads mOnlineTag and
     * mOnlineOperator, both set before that task is queued.
     */
    private SongInfo[] translateChapterDataToSongInfoList(List<OnlineChapter> chapters) {
        SongInfo[] songInfos = null;
        DebugLog.log("Player", "translateChapterDataToSongInfoList");
        try
        {
            if ((chapters == null) || (chapters.size() == 0))
                return songInfos;
            ArrayList<SongInfo> songInfoList = new ArrayList<>();
            for (int i = 0; i < chapters.size(); i++) {
                OnlineChapter chapter =  chapters.get(i);
            // The file path is the tag's download directory for AppConfig.DOWNLOAD_DIR with the
            // chapter UUID appended directly; no separator is added here.
            SongInfo songInfo = new SongInfo(this.mOnlineTag.getDownloadPath(AppConfig.DOWNLOAD_DIR) + chapter.getUUID(), chapter.getChapterId());
            songInfo.setBookId(chapter.getBookId());
            songInfo.book = this.mOnlineTag;
            songInfo.chapter = chapter;
            // Each entry is marked online and carries the audio type from the operator's book, so
            // the service sees one type for all chapters.
            songInfo.online = true;
            songInfo.audioType = this.mOnlineOperator.getOnlineBook().getAudioType();
            songInfo.setName(chapter.getChapterName());
            songInfoList.add(songInfo);
            }
            songInfos = new SongInfo[songInfoList.size()];
            songInfoList.toArray(songInfos);
        }
        catch (Exception e) {
            e.printStackTrace();
            songInfos = null;
        }
        return songInfos;
    }

    /**
     * Handles two requests: the chapter list opened by toBookDir, and request code 20001, whose
     * results either re-query the balance or reset the new-user ticket count.
     */
    @Override
    protected void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent) {
        OnlineTag localOnlineTag;
        int mNewCurChapterId;
        super.onActivityResult(paramInt1, paramInt2, paramIntent);
        DebugLog.log("Player", "onActivityResult requestCode : " + paramInt1);
        if (paramInt1 == REQUEST_GO_CHAPTER) {
            // The playing chapter changes only when the picker chose a
            // different one, and that chapter then starts from offset 0.
            if ((paramInt2 == RESULT_OK) && (paramIntent != null)) {
             Bundle localBundle = paramIntent.getExtras();
             if (localBundle != null)
            {
                // The chapter list returns a whole OnlineTag; only its curChapterId is taken, and
                // the rest of mOnlineTag stays as it was.
                localOnlineTag = (OnlineTag)localBundle.getParcelable("com.qq.reader.OnlineTag");
                if (localOnlineTag != null) {
                    mNewCurChapterId = localOnlineTag.getCurChapterId();
                    if (this.mOnlineTag.getCurChapterId() != mNewCurChapterId) {
                        this.mOnlineTag.setCurChapterId(mNewCurChapterId);
                        this.mOnlineTag.setOffset(0L);
                        // The service switches only when its 0-based index differs from the chosen
                        // chapter minus one.
                        seekToPlayingChapter(localOnlineTag);
                    }
                    // The statistics event is sent whenever a tag comes back, even if the same
                    // chapter was picked.
                    EventMonitor.onEvent("event_F037", null, ReaderApplication.getApplicationImp());
                    StatisticsManager.getInstance().commit("event_F037", null);
                }
            }
            }
       }
       else if (paramInt1 == 20001) {
            // Result 0 with one of the two charge source strings that charge() also uses zeroes
            // the new-user tickets and queries the balance with READERID_FROM_USER_BALANCE_UPDATE;
            // its success posts MESSAGE_COIN_CHARGE_SUCCESS, which retries the purchase held in
            // mPayBundle.
            if (paramInt2 == 0) {
                String mChargeFrom = paramIntent.getStringExtra("CHARGE_FROM_TYPE");
                if ("CHARGE_FROM_TYPE_BUY_READ".equals(mChargeFrom) || "CHARGE_FROM_TYPE_BUY_READ_NEWUSER_BENEFIT".equals(mChargeFrom)) {
                    this.mUserBalance.newUserTicket = 0;
                    getUserBalance(mPayBundle, READERID_FROM_USER_BALANCE_UPDATE);
                }
            } else if ((paramInt2 == 20003) && "CHARGE_FROM_TYPE_BUY_READ_NEWUSER_BENEFIT".equals(paramIntent.getStringExtra("CHARGE_FROM_TYPE")) && (paramIntent.getBooleanExtra("obtainNewUserBenefitYet", false))) {
                // Result 20003 for the new-user-benefit source with obtainNewUserBenefitYet set
                // shows a toast naming the current ticket count, then zeroes the count so the next
                // buy dialog does not subtract those tickets again.
                NetworkUtil.showToast("未完成购买，" + this.mUserBalance.newUserTicket + "书券作为福利已放入您的账户，请尝试再次购买");
                this.mUserBalance.newUserTicket = 0;
            }
       }
    }

    /**
     * Layout, then views, then data: initViews must bind mLoadingImg and the other views before
     * initData starts the fetch that animates the spinner, and actionBar must be set before
     * anything sizes the empty view or sets the share icon through it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        this.actionBar = getActionBar();
        setActionBarTitle("  ");
        initViews();
        initData();
    }
    /**
     * Binds every view, wires them to the shared click and seek listeners, sets the seek bar
     * range, restores the clock icon, and greys out the add-to-shelf control when the book already
     * has a bookmark.
     */
    private void initViews() {
        DebugLog.log("Player", "initViews");
        this.mScrollView = ((CustomScrollView)findViewById(R.id.player_middle_scroll_layout));
        // Decides from the scroll offset whether the action text shows inline, hides, or is
        // replaced by a shadow line with top padding equal to its height. Example with the text's
        // top at 400 and a 600-high info block: scrollY 300 shows the text with no padding, 500
        // hides it, and 700, while the text's bottom still fits, hides it, shows the shadow and
        // pads the top.
        this.mScrollView.setScrollListener(new CustomScrollView.ScrollListener()
        {
            public void onScrollChanged(CustomScrollView view, int l, int t, int oldl, int oldt)
            {
                int actionTextTop = PlayerActivity.this.mActionText.getTop();
                int bookInfoHeight = PlayerActivity.this.mBookInfoLayout.getHeight();
                int actionTextBottom = PlayerActivity.this.mActionText.getBottom();
                if ((view.getScrollY() < actionTextTop) || (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB))
                {
                    PlayerActivity.this.mActionText.setVisibility(View.VISIBLE);
                    PlayerActivity.this.mShadowLine.setVisibility(View.GONE);
                    view.setPadding(view.getPaddingLeft(), 0, view.getPaddingRight(), view.getPaddingBottom());
                    return;
                }
                // Also hides the text without the shadow once the text's bottom, offset by the
                // scroll, would fall below the view's height.
                if ((view.getScrollY() <= bookInfoHeight) || (view.getScrollY() + actionTextBottom > view.getHeight()))
                {
                    PlayerActivity.this.mActionText.setVisibility(View.GONE);
                    PlayerActivity.this.mShadowLine.setVisibility(View.GONE);
                    view.setPadding(view.getPaddingLeft(), 0, view.getPaddingRight(), view.getPaddingBottom());
                    return;
                }
                PlayerActivity.this.mActionText.setVisibility(View.GONE);
                PlayerActivity.this.mShadowLine.setVisibility(View.VISIBLE);
                // The padding reserves the action text's height at the top of the scroll view.
                view.setPadding(view.getPaddingLeft(), PlayerActivity.this.mActionText.getHeight(), view.getPaddingRight(), view.getPaddingBottom());
            }
        });
        this.mAlbumLayout = findViewById(R.id.player_middle_scroll_album_layout);
        this.mAlbumImg = ((ImageView)findViewById(R.id.album_img));
        this.mBookInfoLayout = ((LinearLayout)findViewById(R.id.player_middle_scroll_txt_book_layout));
        this.mAlbumLayout.setOnClickListener(this.mClickListener);
        this.mBookNameText = ((TextView)findViewById(R.id.player_middle_scroll_book_name_text));
        this.mAuthorText = ((TextView)findViewById(R.id.player_middle_scroll_author_text));
        this.mReaderText = ((TextView)findViewById(R.id.player_middle_scroll_reader_text));
        this.mTotalNumberText = ((TextView)findViewById(R.id.player_middle_scroll_total_number_text));
        this.mStatusText = ((TextView)findViewById(R.id.player_middle_scroll_status_text));
        this.mPriceText = ((TextView)findViewById(R.id.player_middle_scroll_price_text));
        this.mDateText = ((TextView)findViewById(R.id.player_middle_scroll_date_text));
        this.mActionText = ((TextView)findViewById(R.id.player_middle_scroll_action_text));
        this.mIntroText = ((TextView)findViewById(R.id.player_middle_scroll_intro_text));
        this.mCopyrightText = ((TextView)findViewById(R.id.player_middle_scroll_copy_right_text));
        this.mActionText.setOnClickListener(this.mClickListener);
        this.mShadowLine = findViewById(R.id.player_middle_shadow_line);
        this.mFailLayout = findViewById(R.id.player_middle_fail_layout);
        this.mCommonFailLayout = findViewById(R.id.common_fail_layout);
        this.mFailSetNetText = findViewById(R.id.common_fail_set_net_text);
        this.mEmptyLayout = findViewById(R.id.common_empty_layout);
        this.mEmptyImg = findViewById(R.id.common_empty_img);
        this.mFailSetNetText.setOnClickListener(this.mClickListener);
        this.mCommonFailLayout.setOnClickListener(this.mClickListener);
        this.mCommonFailLayout.setClickable(true);
        this.mBottomLayout = findViewById(R.id.player_bottom_layout);
        this.mChapterNameText = ((TextView)findViewById(R.id.player_bottom_chapter_name_text));
        this.mCurrentTimeText = ((TextView)findViewById(R.id.player_bottom_progress_current_time_layout));
        this.mTotalTimeText = ((TextView)findViewById(R.id.player_bottom_progress_total_time_layout));
        this.mProgressSeekBar = ((SeekBar)findViewById(R.id.player_bottom_progress_seek_bar));
        this.mProgressSeekBar.setOnSeekBarChangeListener(this.mSeekListener);
        // Progress runs from 0 to MAX_PROGRESS_VALUE and maps linearly onto the track length; the
        // seek listener and refreshProgressTime scale by the same 10000.
        this.mProgressSeekBar.setMax(MAX_PROGRESS_VALUE);
        this.mColumnImg = ((ImageView)findViewById(R.id.player_bottom_column_img));
        this.mPrevImg = ((ImageView)findViewById(R.id.player_bottom_prev_img));
        this.mLoadingImg = ((ImageView)findViewById(R.id.player_bottom_loading_img));
        this.mPlayPauseImg = ((ImageView)findViewById(R.id.player_bottom_play_pause_img));
        this.mNextImg = ((ImageView)findViewById(R.id.player_bottom_next_img));
        this.mClockLayout = findViewById(R.id.player_bottom_clock_layout);
        this.mClockImg = ((ImageView)findViewById(R.id.player_bottom_clock_img));
        this.mClockText = ((TextView)findViewById(R.id.player_bottom_clock_text));
        this.mColumnImg.setOnClickListener(this.mClickListener);
        this.mPrevImg.setOnClickListener(this.mClickListener);
        this.mPlayPauseImg.setOnClickListener(this.mClickListener);
        this.mNextImg.setOnClickListener(this.mClickListener);
        this.mClockLayout.setOnClickListener(this.mClickListener);
        this.mAddShelfLayout = ((RelativeLayout)findViewById(R.id.player_bottom_add_shelf_layout));
        this.mAddShelfImg = ((ImageView)findViewById(R.id.player_bottom_add_shelf_img));
        this.mAddShelfText = ((TextView)findViewById(R.id.player_bottom_add_shelf_text));
        this.mDownloadLayout = ((RelativeLayout)findViewById(R.id.player_bottom_download_layout));
        this.mDownloadImg = ((ImageView)findViewById(R.id.player_bottom_download_img));
        this.mDownloadText = ((TextView)findViewById(R.id.player_bottom_download_text));
        this.mCommentLayout = ((RelativeLayout)findViewById(R.id.player_bottom_comment_layout));
        this.mCommentImg = ((ImageView)findViewById(R.id.player_bottom_comment_img));
        this.mCommentText = ((TextView)findViewById(R.id.player_bottom_comment_text));
        this.mCommentNumberText = ((TextView)findViewById(R.id.player_bottom_comment_number_text));
        this.mMoreLayout = ((RelativeLayout)findViewById(R.id.player_bottom_more_layout));
        this.mMoreImg = ((ImageView)findViewById(R.id.player_bottom_more_img));
        this.mMoreText = ((TextView)findViewById(R.id.player_bottom_more_text));
        this.mAddShelfLayout.setOnClickListener(this.mClickListener);
        this.mDownloadLayout.setOnClickListener(this.mClickListener);
        this.mCommentLayout.setOnClickListener(this.mClickListener);
        this.mMoreLayout.setOnClickListener(this.mClickListener);
        // Restores the clock icon from the AudioDownloadManager singleton, whose state outlives
        // this screen.
        if (AudioDownloadManager.getInstance().isClockOn())
            this.mClockImg.setSelected(true);

        // The "filepath" extra carries the book id as a string; initData parses the same extra
        // into the numeric id.
        String bookIdString = getIntent().getExtras().getString("filepath");
        if(!TextUtils.isEmpty(bookIdString)){
            Mark mark  = BookmarkHandle.getInstance().getMarkByBookId(bookIdString);
            DebugLog.log("Player", "initViews mark : " + (mark == null));
            if(mark != null){
                this.mAddShelfImg.setEnabled(false);
                this.mAddShelfText.setTextColor(getResources().getColor(R.color.player_bottom_add_dis));
                this.mAddShelfText.setText(getString(R.string.player_bottom_added_shelf));
                this.mAddShelfLayout.setOnClickListener(null);
            }
        }
    }

    /**
     * Registers the player receiver, resolves the tag and starting chapter, reconciles them with
     * whatever the service already plays, creates the book and cloud syncer, and starts the
     * chapter-list fetch behind a wait dialog.
     */
    private void initData() {
        DebugLog.log("Player", "initData ");
        IntentFilter filter = new IntentFilter();
        filter.addAction(PlayerActions.ACTION_PLAYSTATE_CHANGED);
        filter.addAction(PlayerActions.ACTION_META_CHANGED);
        filter.addAction(PlayerActions.ACTION_PLAYBACK_COMPLETE);
        filter.addAction(PlayerActions.ACTION_AUTHORIZE_FAILED);
        filter.addAction(PlayerActions.ACTION_NET_ERROR);
        filter.addAction("com.qq.reader.switch.net");
        // Registration comes before the early finish() paths because onDestroy unregisters
        // unconditionally, and unregistering a receiver that was never registered throws.
        registerReceiver(this.mPlayerReceiver, new IntentFilter(filter));
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            finish();
            return;
        }
        String bookIdString = extras.getString("filepath");
        if (TextUtils.isEmpty(bookIdString)) {
            DebugLog.log("PlayerActivity", "bid error : " + bookIdString);
            finish();
            return;
        }
        // A non-numeric id leaves 0, which compares unequal to a playing song's book id unless
        // that id is 0 too, so a playing book is stopped.
        long bookId = 0L;
        try {
            bookId = Long.parseLong(bookIdString);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Resolution order for the tag: the parcel in the extras, then the saved tag for this id,
        // then a new tag at chapter 1 with format mp3.
        this.mOnlineTag = (OnlineTag) extras.getParcelable("com.qq.reader.OnlineTag");
        if (this.mOnlineTag == null) {
            this.mOnlineTag = OnlineTagDbHandle.getInstance().getTag(bookIdString);
            if (this.mOnlineTag == null) {
                this.mOnlineTag = new OnlineTag(bookIdString, "", System.currentTimeMillis());
                this.mOnlineTag.setCurChapterId(1);
                this.mOnlineTag.setFormat("mp3");
            }
        }
        this.mOnlineTag.setReadFrom(2);
        // When the service already holds a song of this same book, the tag follows the service's
        // chapter, so reopening the screen continues what is playing rather than the saved
        // chapter.
        if (PlayerServiceHolder.PlayerServiceProxy != null) {
            try {
                SongInfo playingInfo = PlayerServiceHolder.PlayerServiceProxy.getCurSong();
                if (playingInfo != null && playingInfo.getBookId() != bookId) {
                    // another book is playing: save its progress and stop it
                    SongInfo lastInfo = PlayerServiceHolder.PlayerServiceProxy.getCurSong();
                    long lastPosition = PlayerServiceHolder.PlayerServiceProxy.getPosition();
                    if (lastInfo != null) {
                        PlayerStateManager.saveProgress(lastInfo, lastPosition);
                    }
                    PlayerServiceHolder.PlayerServiceProxy.stop();
                    // Clearing the list matters because onServiceConnected installs this book's
                    // songs only when getCurSong() returns null.
                    PlayerServiceHolder.PlayerServiceProxy.setSongList(null, null);
                } else if (playingInfo != null) {
                    int playingChapterId = (int) playingInfo.getChapterId();
                    this.mOnlineTag.setCurChapterId(playingChapterId);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        // A positive chapter extra overrides both the saved chapter and the one the service plays;
        // 0 or a missing extra leaves them.
        int chapterId = extras.getInt("book_chapterid", 0);
        DebugLog.log("Player", "initData mTextChapterId : " + this.mTextChapterId);
        if (chapterId > 0) {
            this.mOnlineTag.setCurChapterId(chapterId);
        }
        // The text chapter id follows the tag after all overrides; the log line above prints its
        // value before this assignment, -1 on a fresh instance.
        this.mTextChapterId = this.mOnlineTag.getCurChapterId();
        DebugLog.log("Player", "initData mTextChapterId : " + this.mTextChapterId);
        this.mAutoPlay = extras.getBoolean("autoPlay");
        // The tag's auto-pay flag is copied into the user config each time the screen opens,
        // overwriting what was stored there.
        if (this.mOnlineTag.isAutoPay()) {
            CommonConfig.UserConfig.setAutoPayOpen(this, true);
        } else {
            CommonConfig.UserConfig.setAutoPayOpen(this, false);
        }
        // Built from the starting chapter's path; later chapter changes do not rebuild it.
        this.mBook = new BookTing(bookId, this.mOnlineTag.getChapterPath(this.mOnlineTag.getCurChapterId()));
        this.mCloudSyncer = new CloudSyncer(getApplicationContext(), this.handler, 2);
        // The wait dialog is dismissed in the MESSAGE_GET_ONLINE_CHAPTER_OK and
        // MESSAGE_GET_ONLINE_CHAPTER_ERROR cases of handleMessageImp.
        showWaitDialog(getString(R.string.player_dialog_info_message));
        fetchChapterList(this.mOnlineTag);
    }

    /**
     * Converts thumb positions to milliseconds as duration × progress / 10000 and sends the seek
     * when the finger lifts.
     */
    private SeekBar.OnSeekBarChangeListener mSeekListener = new SeekBar.OnSeekBarChangeListener()
    {
        @Override
        public void onStartTrackingTouch(SeekBar seekBar)
        {
            DebugLog.log("Player", "mSeekListener onStartTrackingTouch");
            // While set, refreshProgressTime stops updating the current time and the thumb, so
            // polling does not pull the thumb back during a drag.
            mSeeking = true;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
        {
            DebugLog.log("Player", "mSeekListener onProgressChanged");
           if (mDuration > 0L && mSeeking)
           {
               // Only the label moves during a drag. Example: duration 600000 ms and progress 2500
               // give 600000 × 2500 / 10000 = 150000 ms, then 150 s.
               long seconds = mDuration * progress / 10000L / 1000L;
               mCurrentTimeText.setText(SongInfoUtil.formatTime(seconds));
           }
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar)
        {
            DebugLog.log("Player", "mSeekListener onStopTrackingTouch mDuration : " + mDuration);
            if (PlayerServiceHolder.PlayerServiceProxy != null){
                try {
                    if(mSeeking){
                        int progress = seekBar.getProgress();
                        // Same scaling without the seconds step: progress 2500 on a 600000 ms
                        // track gives mSeekPos 150000.
                        mSeekPos = mDuration*progress/10000L;
                        int state = PlayerServiceHolder.PlayerServiceProxy.getPlayState();
                        // In states 2 and 3 the seek is not sent; it is marked pending and
                        // playOrPause starts playback, after which refreshProgressTime applies
                        // mSeekPos once the state reads 0.
                        if ((state != 2) && (state != 3))
                            PlayerServiceHolder.PlayerServiceProxy.seekTo(mSeekPos);
                        else {
                            // not ready to seek yet: remember the position and start playback
                            setSeekPending(PlayerActivity.this);
                            playOrPause(PlayerActivity.this);
                        }
                    }

                }
                catch (RemoteException e) {
                    e.printStackTrace();
                }
            // Cleared after the seek was sent or deferred, handing the thumb back to the poller.
            mSeeking = false;
        }

        }
    };
    /**
     * Each run refreshes the progress views through refreshProgressTime and reposts itself with
     * the delay that call returns; schedulePlayNext posts the first run and onDestroy removes
     * pending ones.
     */
    private Runnable mProgressUpdater = new Runnable()
    {
        @Override
        public void run()
        {
            PlayerActivity.this.handler.postDelayed(this, refreshProgressTime());
        }
    };
    /**
     * Full scale of the seek bar and the divisor in each conversion between progress and time
     * here.
     */
    public static final int MAX_PROGRESS_VALUE = 10000;
    private static final String ADD_FROM_BOOKDETAILPAGE = "event_F030";
    /**
     * 0 while content loads normally, 1 after a failed first fetch, 2 when the fetch reports the
     * book missing; handleBack offers the to-shelf dialog only at 0.
     */
    private int mErrorState = 0;
    /**
     * Lets the poll log the state and times only when the state changes.
     */
    private int mLastPlayState = -1;
    /**
     * Track length in milliseconds; refreshViews seeds it from the chapter list's seconds, and the
     * poll replaces it with the service's value whenever that is positive.
     */
    private long mDuration;
    private long mSeekPos;
    /**
     * Set by the first successful chapter-list message, which runs the one-time view setup and
     * buy-record queries; later successes only rebuild the song list or refresh prices.
     */
    private boolean mInitialized = false;
    private boolean mAddOnlineHistoryToShelf = false;
    /**
     * Delay in milliseconds between progress polls while the state is one the poll handles.
     */
    public static final long PLAY_CUR_TIME_POLL_INTERVAL = 500L;
    private boolean mSeeking = false;
    /**
     * Once set, later schedulePlayNext calls do nothing and nothing here clears it, so one updater
     * chain runs per activity.
     */
    private boolean mPlayNextScheduled = false;
    /**
     * Per-instance guards for the daily statistics; each event also compares a stored date, so it
     * fires at most once per calendar day while that date is kept.
     */
    private boolean mDailyStatReported = false;
    private boolean mDownloadStatReported = false;
    private boolean mListenStatReported = false;
    /**
     * Posted by the background song-list conversion with the SongInfo array as obj.
     */
    public static final int MESSAGE_TING_BOOK_SONGLIST_INIT_OK = 200013;

        /**
         * Runs after the first chapter list arrives: shows the content, sets the current chapter's
         * name and length, the comment count and the "more" entry, loads the cover, then fills the
         * book info area and the play controls. A null operator changes nothing.
         */
        void refreshViews(OnlineTag paramOnlineTag, OnlineOperator paramOnline)
        {
            DebugLog.log("Player", "refreshViews ");
            if (paramOnline != null)
        {
            setActionBarShareIcon(true);
            hideErrorView();
            String textBookId = paramOnline.getOnlineBook().getTextBookId();
            int textAuthState = paramOnline.getOnlineBook().getTextAuthState();
            // No linked text book, or an auth state of 0, hides the book info and the comment
            // entry; toReaderPage checks the same pair before jumping.
            if ((TextUtils.isEmpty(textBookId)) || (textAuthState == 0))
            {
                this.mBookInfoLayout.setVisibility(View.GONE);
                this.mCommentLayout.setVisibility(View.GONE);
            }else{
                this.mBookInfoLayout.setVisibility(View.VISIBLE);
                this.mCommentLayout.setVisibility(View.VISIBLE);
            }
            this.mBookNameText.setText(paramOnline.getOnlineBook().getBookName());
            List<OnlineChapter> chapters = paramOnline.getOnlineBook().getChapters();
            if ((chapters != null) && (chapters.size() > 0))
            {
                // curChapterId is 1-based, so chapter 3 reads index 2.
                OnlineChapter chapter = chapters.get(paramOnlineTag.getCurChapterId() - 1);
                String chapterName = chapter.getChapterName();
                this.mChapterNameText.setText(chapterName);
                // The chapter length is in seconds; 125 becomes 125000 ms and shows as
                // formatTime(125).
                this.mDuration = (((MusicChapter)chapter).getDuration() * 1000L);
                this.mTotalTimeText.setText(SongInfoUtil.formatTime(this.mDuration / 1000L));
            }
            else
            {
                this.mChapterNameText.setText(paramOnlineTag.getBookName());
            }
            int commentCount = paramOnline.getOnlineBook().getCommentCount();
            if (commentCount > 0)
            {
                this.mCommentNumberText.setVisibility(View.VISIBLE);
                // Counts above 0 are shown through NetworkUtil.formatCount; 0 hides the badge.
                this.mCommentNumberText.setText("" + NetworkUtil.formatCount(this, (long) commentCount));
            }
            else
            {
                this.mCommentNumberText.setVisibility(View.GONE);
            }
            // The "more" entry, which opens the auto-pay dialog, appears only for download type 3
            // while the book is unpaid.
            if ((paramOnline.getDownloadType() == 3) && (!this.mOnlineTag.isBookPayed()))
                this.mMoreLayout.setVisibility(View.VISIBLE);
            else
                this.mMoreLayout.setVisibility(View.GONE);
            // Loads the cover for the numeric book id; the completion callback also sets the
            // bitmap on mAlbumImg.
            ImageLoader.getInstance().displayImage(NetworkUtil.getCoverUrl(Long.parseLong(this.mOnlineTag.getBookId())), this.mAlbumImg, ImageOptions.getPlayerCoverOptions(), new ImageLoadingListener()
        {
          @Override
          public void onLoadingStarted(String imageUri, View view)
            {
            }

      @Override
      public void onLoadingFailed(String imageUri, View view, FailReason failReason)
      {
      }

      @Override
      public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage)
      {
         mAlbumImg.setImageBitmap(loadedImage);
      }

      @Override
      public void onLoadingCancelled(String imageUri, View view)
      {
      }
    }
    , 0);

      // The info area reads mOnlineOperator, which the caller set just before this call.
      refreshBookInfoArea();
      refreshPlayButtonState();

      EventMonitor.onEvent("event_F027", null, ReaderApplication.getApplicationImp());
      StatisticsManager.getInstance().commit("event_F027", null);
       }
        }

    /**
     * Shows the empty state for a missing book: content and bottom bar hidden, spinner stopped,
     * the empty layout shown with its image placed under the action bar, share icon removed.
     * Unlike showErrorView it hides the bottom bar and offers no retry.
     */
    private void showNoBookView() {
        DebugLog.log("Player", "showNoBookView");
        this.mLoadingImg.clearAnimation();
        mLoadingImg.setVisibility(View.GONE);
        mPlayPauseImg.setImageResource(R.drawable.player_bottom_play_selector);
        this.mScrollView.setVisibility(View.INVISIBLE);
        this.mBottomLayout.setVisibility(View.GONE);
        this.mFailLayout.setVisibility(View.VISIBLE);
        this.mCommonFailLayout.setVisibility(View.GONE);
        this.mEmptyLayout.setVisibility(View.VISIBLE);
         LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)this.mEmptyImg.getLayoutParams();
        // Falls back to 66 dp square parameters when the image has none.
        if (layoutParams == null)
        layoutParams = new LinearLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.common_dp_66), getResources().getDimensionPixelSize(R.dimen.common_dp_66));
        layoutParams.setMargins(0, NetworkUtil.getEmptyTopMargin(this, this.actionBar.getHeight()), 0, 0);
        this.mEmptyImg.setLayoutParams(layoutParams);
        setActionBarShareIcon(false);
    }

    /**
     * Shows the retry layout while keeping the bottom bar; clickability comes back here because
     * the retry click turns it off to block repeated fetches.
     */
    private void showErrorView() {
        DebugLog.log("Player", "showErrorView");
        this.mLoadingImg.clearAnimation();
        this.mLoadingImg.setVisibility(View.GONE);
        this.mPlayPauseImg.setImageResource(R.drawable.player_bottom_play_selector);
        this.mScrollView.setVisibility(View.INVISIBLE);
        this.mBottomLayout.setVisibility(View.VISIBLE);
        this.mFailLayout.setVisibility(View.VISIBLE);
        this.mCommonFailLayout.setVisibility(View.VISIBLE);
        this.mEmptyLayout.setVisibility(View.GONE);
        this.mCommonFailLayout.setClickable(true);
        setActionBarShareIcon(false);
    }

    /**
     * Copied from the operator on each chapter-list success and stored into bookmarks by
     * addAutoMark.
     */
    private String mLimitFreeEndTime;
    /**
     * Reacts to player broadcasts only while a service proxy exists; the whole body sits in one
     * try, so a bad extra is logged instead of escaping onReceive.
     */
    private BroadcastReceiver mPlayerReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context paramContext, Intent paramIntent) {
            if (PlayerServiceHolder.PlayerServiceProxy != null)
            try {
                String str = paramIntent.getAction();
            // A track change updates the chapter name and tag, the controls, and starts the
            // progress updater if it is not yet running.
            if (str.equals(PlayerActions.ACTION_META_CHANGED)) {
                DebugLog.log("Player", "mBroadcastReceiver  ACTION_META_CHANGED");
                updateTrackInfo(PlayerActivity.this);
                refreshPlayButtonState();
                schedulePlayNext(1L);
             } else if (str.equals(PlayerActions.ACTION_PLAYSTATE_CHANGED)) {
             DebugLog.log("Player", "mBroadcastReceiver  ACTION_PLAYSTATE_CHANGED");
             refreshPlayButtonState();
             }else if (str.equals(PlayerActions.ACTION_PLAYBACK_COMPLETE)) {
             DebugLog.log("Player", "mBroadcastReceiver  ACTION_PLAYBACK_COMPLETE");
             refreshPlayButtonState();
             } else if (str.equals(PlayerActions.ACTION_NET_ERROR)) {
             DebugLog.log("Player", "mBroadcastReceiver  ACTION_NET_ERROR");
             PlayerActivity.this.showToast(PlayerActivity.this.getString(R.string.player_toast_net_error));
             } else if (str.equals("com.qq.reader.switch.net")) {
             DebugLog.log("Player", "mBroadcastReceiver  BROADCASTRECEIVER_SWITCH_NET");
             PlayerActivity.this.showFragmentDialog(DIALOG_NET_SWITCH_NOTE, null);
             } else if (str.equals(PlayerActions.ACTION_AUTHORIZE_FAILED)) {
             DebugLog.log("Player", "mBroadcastReceiver  ACTION_AUTHORIZE_FAILED");
             ReadOnline.ReadOnlineResult localReadOnlineResult = (ReadOnline.ReadOnlineResult) paramIntent.getExtras().getParcelable("KEY_AUTHO_INFO");
             localReadOnlineResult.getCode();
             int j = -1;
              if (localReadOnlineResult.isNeedBuyBook())
                { 
              j = 1001;
             }
             else if (localReadOnlineResult.isNeedBuyChapter())
             j = 1000;
             Message localMessage = Message.obtain();
             localMessage.what = MESSAGE_ONLINE_PLAYER_AUTH_NOT_PERMITTED;
             localMessage.arg1 = j;
             localMessage.obj = localReadOnlineResult;
             PlayerActivity.this.handler.sendMessage(localMessage);
             }
              }
        catch (Exception e) {
            e.printStackTrace();
        }
        }
    };

    /**
     * Returns true for a click within FAST_CLICK_DELAY_TIME of the last accepted one, and only
     * accepted clicks move the timestamp. Example: clicks at t, t+1000 and t+1600 ms are accepted,
     * rejected since 1000 < 1500, and accepted since 1600 ≥ 1500.
     */
    private synchronized boolean isFastClick()
    {
        long now = System.currentTimeMillis();
        if (now - this.mLastClickTime < FAST_CLICK_DELAY_TIME)
            return true;
        else
            this.mLastClickTime = now;
        return false;
    }

    /**
     * Replaced whole by each successful balance query; newUserTicket is zeroed once a buy task
     * takes it or a charge result arrives, so the tickets are not applied twice.
     */
    private QueryUserBalanceTask.UserBalance mUserBalance = new QueryUserBalanceTask.UserBalance();
    /**
     * Chapter id for the linked text edition, set from the tag in initData and again after
     * clamping in the chapter-list handler.
     */
    int mTextChapterId = -1;
    /**
     * Set when the buy dialog is confirmed, with finalPrice added; MESSAGE_COIN_CHARGE_SUCCESS and
     * the 20001 result read it, and charge() does nothing while it is null.
     */
    Bundle mPayBundle;
    private static final String CLICK_ACTION = "event_F033";
    /**
     * Message codes that callbacks post to the inherited handler and handleMessageImp switches on;
     * the DIALOG_ values go through showFragmentDialog into createDialog.
     */
    public static final int MESSAGE_GET_ONLINE_CHAPTER_OK = 21000;
    public static final int MESSAGE_GET_ONLINE_CHAPTER_ERROR = 21001;
    private static final int MESSAGE_CHAPTERS_BUY_RECORD_UPDATE = 21011;
    public static final int MESSAGE_TINGBOOK_BUY_RECORD_UPDATE = 21017;
    public static final int MESSAGE_COIN_CHARGE_SUCCESS = 400008;
    private static final int MESSAGE_CHAPTER_PAY_OK = 1238;
    private static final int MESSAGE_CHAPTER_PAY_FAILED = 1239;
    private static final int MESSAGE_BUY_BOOK_DIALOG_BALANCE_UPDATE = 8000011;
    private static final int MESSAGE_CLOUD_PREPARE_CHAPTER_OK = 2001;
    private static final int MESSAGE_CLOUD_DOWNLOAD_OK = 2000;
    private static final int MESSAGE_BOOK_PAY_OK = 1218;
    private static final int MESSAGE_BOOK_PAY_FAILED = 1219;
    private static final int MESSAGE_AUTH_CHECK_OK = 10000503;
    private static final int MESSAGE_AUTH_CHECK_NEED_BUY = 10000504;
    private static final int MESSAGE_AUTH_CHECK_FAILED = 10000505;
    private static final int MESSAGE_ONLINE_PLAYER_AUTH_NOT_PERMITTED = 10000506;
    public static final int DIALOG_LOAD_CHAPTERS_FAILED = 803;
    private static final int DIALOG_PLAYER_LIMIT_FREE = 804;
    private static final int DIALOG_PLAYER_TIME = 805;
    public static final int DIALOG_ONLINE_READ_FAILED = 501;
    private static final int DIALOG_NET_SWITCH_NOTE = 611;
    private static final int DIALOG_BOOK_ONLINE_TOSHELF = 304;
    private static final int DIALOG_CLOUD_DOWNLOAD = 605;
    private static final int DIALOG_BUY = 609;
    private static final int DIALG_PAY_FAILED = 607;
    private static final int DIALG_PAY_NEED_CHARGE = 608;
    private static final int DIALOG_BOOK_ONLINE_AUTO_PAY_NOTIFY = 308;
    /**
     * Minimum gap in milliseconds between accepted prev and next taps.
     */
    private static final long FAST_CLICK_DELAY_TIME = 1500L;
    /**
     * Request code for the chapter list that toBookDir starts, matched in onActivityResult.
     */
    public static final int REQUEST_GO_CHAPTER = 100;
    public static final int READ_FROM_TING_BOOK_DIR = 1;
    public static final int READERID_FROM_BUY_DIALOG = 0;
    public static final int READERID_FROM_USER_BALANCE_UPDATE = 1;
    private long mLastClickTime = 0L;
    /**
     * Routes each click on this screen by view id to a static helper or a dialog.
     */
    private View.OnClickListener mClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            switch (v.getId())
        {
        case R.id.player_middle_scroll_album_layout:
            PlayerActivity.toReaderPage(PlayerActivity.this);
            break;
        case R.id.player_middle_scroll_action_text:
            PlayerActivity.doAction(PlayerActivity.this);
            break;
        case R.id.player_bottom_column_img:
            PlayerActivity.toBookDir(PlayerActivity.this);
            break;
        case R.id.player_bottom_prev_img:
            PlayerActivity.prev(PlayerActivity.this);
            break;
        case R.id.player_bottom_play_pause_img:
            PlayerActivity.playOrPause(PlayerActivity.this);
            break;
        case R.id.player_bottom_next_img:
            PlayerActivity.next(PlayerActivity.this);
            break;
        case R.id.player_bottom_clock_layout:
            PlayerActivity.this.showFragmentDialog(DIALOG_PLAYER_TIME, null);
            EventMonitor.onEvent("event_F041", null, ReaderApplication.getApplicationImp());
            StatisticsManager.getInstance().commit("event_F041", null);
            break;
        case R.id.player_bottom_add_shelf_layout:
            PlayerActivity.addToBookShelf(PlayerActivity.this);
            break;
        case R.id.player_bottom_download_layout:
            PlayerActivity.doDownload(PlayerActivity.this, true);
            break;
        case R.id.player_bottom_comment_layout:
            PlayerActivity.toSingleBookComment(PlayerActivity.this);
            break;
        case R.id.player_bottom_more_layout:
            PlayerActivity.this.showFragmentDialog(DIALOG_BOOK_ONLINE_AUTO_PAY_NOTIFY, null);
            EventMonitor.onEvent(CLICK_ACTION, null, ReaderApplication.getApplicationImp());
            StatisticsManager.getInstance().commit(CLICK_ACTION, null);
            break;
        case R.id.common_fail_layout:
            PlayerActivity.this.mCommonFailLayout.setClickable(false);
            // Turned off first so further taps cannot start more fetches; showErrorView turns it
            // on again if this retry fails too.
            PlayerActivity.this.fetchChapterList(mOnlineTag);
            break;
        case R.id.common_fail_set_net_text:
            NetworkUtil.openNetSetting(PlayerActivity.this);
            break;
        default:
            break;
        }
        }
    };

    /**
     * Statistics go out before the throttle, so rapid taps are all counted though only accepted
     * ones reach the service.
     */
    private static void prev(PlayerActivity activity) {
        DebugLog.log("Player", "prev");
        EventMonitor.onEvent("event_F038", null, ReaderApplication.getApplicationImp());
        StatisticsManager.getInstance().commit("event_F038", null);
        if (!activity.isFastClick())
        if (PlayerServiceHolder.PlayerServiceProxy != null){
            try {
                PlayerServiceHolder.PlayerServiceProxy.prev();
            }
            catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same order as prev: count first, then throttle, then ask the service for the next chapter.
     */
    private static void next(PlayerActivity activity) {
        DebugLog.log("Player", "next");
        EventMonitor.onEvent("event_F040", null, ReaderApplication.getApplicationImp());
        StatisticsManager.getInstance().commit("event_F040", null);
        if (!activity.isFastClick())
        if (PlayerServiceHolder.PlayerServiceProxy != null){
            try {
                PlayerServiceHolder.PlayerServiceProxy.next();
            }
            catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Called only from the receiver after its proxy check; keeps the tag's chapter in step with
     * the service so saves and later screens see the playing chapter. A song without chapter data
     * leaves both unchanged.
     */
    private static void updateTrackInfo(PlayerActivity activity) {
        DebugLog.log("Player", "updateTrackInfo ");
        try {
            SongInfo songInfo = PlayerServiceHolder.PlayerServiceProxy.getCurSong();
            if (songInfo != null && songInfo.chapter != null) {
                activity.mChapterNameText.setText(songInfo.chapter.getChapterName());
                activity.mOnlineTag.setCurChapterId((int) songInfo.getChapterId());
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Plays the tag's chapter by 0-based index, chapter 1 at index 0, and starts the progress
     * updater a second later; any failure, including a missing proxy, is caught and only logged.
     */
    final void startPlay() {
        DebugLog.log("Player", "startPlay ");
        try{
            int chapterIndex = this.mOnlineTag != null?this.mOnlineTag.getCurChapterId() -1 : 0;
            PlayerServiceHolder.PlayerServiceProxy.playAt(chapterIndex);
            schedulePlayNext(1000L);
        }
        catch (Exception e) {
         e.printStackTrace();
        }
    }

    /**
     * Moves the service to the tag's chapter only if it sits elsewhere. Example: chapter 5 with
     * the service at index 4 does nothing; at index 2 it calls playAt(4).
     */
    private static void seekToPlayingChapter(OnlineTag tag) {
        DebugLog.log("Player", "seekToPos ");
        try {
            int chapterId = tag.getCurChapterId();
            if (PlayerServiceHolder.PlayerServiceProxy.getCurIndex() != chapterId - 1) {
                PlayerControl proxy = PlayerServiceHolder.PlayerServiceProxy;
                chapterId--;
                proxy.playAt(chapterId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks one action from the service state: pause when playing or in state 4 or 5, resume in
     * state 1 or 6, play when the state is not 3 and a song is loaded, otherwise startPlay at the
     * tag's chapter; the controls refresh after any of them.
     */
    private static void playOrPause(PlayerActivity activity) {
        DebugLog.log("Player", "playOrPause");
        EventMonitor.onEvent("event_F039", null, ReaderApplication.getApplicationImp());
        StatisticsManager.getInstance().commit("event_F039", null);
             try {
    if (PlayerServiceHolder.PlayerServiceProxy != null) {
                 DebugLog.log("Player", "playOrPause getPlayState : " + PlayerServiceHolder.PlayerServiceProxy.getPlayState());
             if ((PlayerServiceHolder.PlayerServiceProxy.isPlaying())  || (PlayerServiceHolder.PlayerServiceProxy.getPlayState() == 4) || (PlayerServiceHolder.PlayerServiceProxy.getPlayState() == 5) ) {
                PlayerServiceHolder.PlayerServiceProxy.pause();
             }
             else if ((PlayerServiceHolder.PlayerServiceProxy.getPlayState() == 1) || (PlayerServiceHolder.PlayerServiceProxy.getPlayState() == 6)) {
                 PlayerServiceHolder.PlayerServiceProxy.resume();
            }
             else if((PlayerServiceHolder.PlayerServiceProxy.getPlayState() != 3) && (PlayerServiceHolder.PlayerServiceProxy.getCurSong() != null)){
             PlayerServiceHolder.PlayerServiceProxy.play();
            }
             else {
             activity.startPlay();
            }
             activity.refreshPlayButtonState();
        }
            }
             catch (RemoteException e) {
            e.printStackTrace();
            }
    }

    /**
     * Needs a network connection, a loaded operator and a service; jumps to the text edition at
     * the same chapter id as the playing audio, offset 0, when a linked text book exists and its
     * auth state is not 0. The statistics event is sent whenever the network is up, even when no
     * jump happens.
     */
    private static void toReaderPage(PlayerActivity activity)
    {
        DebugLog.log("Player", "toReaderPage");
        if (!ConnectionUtil.isNetworkAvailable()){
            activity.showToast(activity.getString(R.string.player_toast_to_reader_page_for_net_error));
        } else {
            if ((activity.mOnlineOperator != null) && (PlayerServiceHolder.PlayerServiceProxy != null))
            try
        {
                String textbid = activity.mOnlineOperator.getOnlineBook().getTextBookId();
                int authState = activity.mOnlineOperator.getOnlineBook().getTextAuthState();
                SongInfo songInfo = PlayerServiceHolder.PlayerServiceProxy.getCurSong();
                DebugLog.log("Player", "toReaderPage textBid : " + textbid + "  curSongInfo : " + (songInfo == null));
                if ((songInfo != null) && (!TextUtils.isEmpty(textbid)) && (authState != 0))
                {
                    int chapterId =(int)songInfo.getChapterId();
                    DebugLog.log("Player", "toReaderPage chapterId : " + chapterId);
                    JumpUtils.goReadPage(false, activity, textbid, chapterId, 0);
                }
            }
                catch (Exception e){
                    e.printStackTrace();
                }
                EventMonitor.onEvent("event_F028", null, ReaderApplication.getApplicationImp());
                StatisticsManager.getInstance().commit("event_F028", null);
        }
    }

    /**
     * Restores content and controls and hides the fail container, undoing either showErrorView or
     * showNoBookView.
     */
    private void hideErrorView()
    {
        DebugLog.log("Player", "hideErrorView");
        this.mScrollView.setVisibility(View.VISIBLE);
        this.mBottomLayout.setVisibility(View.VISIBLE);
        this.mFailLayout.setVisibility(View.GONE);
    }

    /**
     * Calls an action bar extension method, named by a string, through HwReflectUtil, passing
     * visibility, the share drawable and a listener that runs doShareBook.
     */
    private void setActionBarShareIcon(boolean visible) {
            HwReflectUtil.ReflectMethod reflectMethod = new HwReflectUtil.ReflectMethod("com.huawei.android.app.ActionBarEx:setEndIcon", new Class[] { ActionBar.class, Boolean.TYPE, Drawable.class, View.OnClickListener.class });
            Drawable shareIcon = getResources().getDrawable(R.drawable.toolbar_share);
            HwReflectUtil.ReflectArgs reflectArgs = new HwReflectUtil.ReflectArgs(this.actionBar, visible, shareIcon, new View.OnClickListener()
            {
              @Override
              public void onClick(View v)
            {
        doShareBook();
            }
            });
            HwReflectUtil.invoke(reflectMethod, reflectArgs);
    }

    /**
     * Shares only once the tag has both an id and a name; a tag newly built in initData has an
     * empty name until the chapter list fills it in.
     */
    public final void doShareBook() {
        DebugLog.log("Player", "doShareBook");
        if (this.mOnlineTag != null && !TextUtils.isEmpty(this.mOnlineTag.getBookId()) && !TextUtils.isEmpty(this.mOnlineTag.getBookName())) {
            com.qq.reader.share.ShareDialog shareDialog = new com.qq.reader.share.ShareDialog(this, this.mOnlineTag.getBookId(), this.mOnlineTag.getBookName());
            shareDialog.setListenBook(true);
            shareDialog.show();
            EventMonitor.onEvent("event_F029", null, ReaderApplication.getApplicationImp());
            StatisticsManager.getInstance().commit("event_F029", null);
        }
    }

    /**
     * Download entry: without login it stores a callback that repeats this call after login; for a
     * limit-free unpaid book it shows a notice first when paramBoolean is true, and that notice's
     * confirm calls again with false to skip it. Download type 2 sends an unpaid book through
     * AuthCheckTask, whose callbacks post OK, need-buy or failed, while a paid book skips the
     * check. Other types open the download screen directly.
     */
    private static void doDownload(final PlayerActivity paramPlayerActivity, final boolean paramBoolean)
    {
        DebugLog.log("Player", "doDownload isShowLimitDialog : " + paramBoolean);
        EventMonitor.onEvent("event_F031", null, ReaderApplication.getApplicationImp());
        StatisticsManager.getInstance().commit("event_F031", null);
        new LoginManager();
        if (!LoginManager.isLogin()){
            loginListener = new LoginNextTask()
            {
                @Override
                public void doTask(int loginType)
                {
                    PlayerActivity.doDownload(paramPlayerActivity, paramBoolean);
                }
            };
            paramPlayerActivity.login();
        }
        else if (paramPlayerActivity.mOnlineOperator != null){
            if (paramBoolean && paramPlayerActivity.mOnlineOperator.isLimitFree() && !paramPlayerActivity.mOnlineTag.isBookPayed()){
                    paramPlayerActivity.showFragmentDialog(DIALOG_PLAYER_LIMIT_FREE, null);
                    EventMonitor.onEvent("event_F057", null, ReaderApplication.getApplicationImp());
                    StatisticsManager.getInstance().commit("event_F057", null);
            }
            else {
                DebugLog.log("Player", "doDownload getDownloadType : " + paramPlayerActivity.mOnlineOperator.getDownloadType());
                if (paramPlayerActivity.mOnlineOperator.getDownloadType() == 2){
                    DebugLog.log("Player", "doDownloadWholeBook");
                if (paramPlayerActivity.mOnlineTag.isBookPayed()){
                    // A paid book skips the network check and takes the same path as a successful
                    // one.
                    paramPlayerActivity.handler.sendEmptyMessage(MESSAGE_AUTH_CHECK_OK);
                    return;
                }
                      DebugLog.log("Player", "doDownloadWholeBook need check");
                      AuthCheckTask localAuthCheckTask = new AuthCheckTask(Long.parseLong(paramPlayerActivity.mOnlineTag.getBookId()), new AuthCheckTask.AuthCheckCallback()
                    {
                          @Override
                          public void onAuthFailed()
                         {
                        paramPlayerActivity.handler.sendEmptyMessage(MESSAGE_AUTH_CHECK_FAILED);
                         }

                      @Override
                      public void onAuthSuccess()
                      {
                          paramPlayerActivity.handler.sendEmptyMessage(MESSAGE_AUTH_CHECK_OK);
                      }

                      @Override
                      public void onNeedBuy()
                       {
                        paramPlayerActivity.handler.sendEmptyMessage(MESSAGE_AUTH_CHECK_NEED_BUY);
                       }
                    }
                    );
                    ReaderTaskManager.getInstance().addTask(localAuthCheckTask);
                    paramPlayerActivity.showWaitDialog(paramPlayerActivity.getString(R.string.player_toast_buy_book_message));
                }
                else {
                    Intent localIntent = new Intent();
                    localIntent.putExtra("com.qq.reader.OnlineTag", paramPlayerActivity.mOnlineTag);
                    localIntent.setClass(paramPlayerActivity, AudioBookDownloadActivity.class);
                    paramPlayerActivity.startActivity(localIntent);
                }
            }
        }
    }

    /**
     * Opens the VIP page through JSPay, logging in first when needed and then opening it from the
     * stored callback.
     */
    private static void doAction(final PlayerActivity paramPlayerActivity) {
        DebugLog.log("Player", "doAction");
        if (LoginManager.isLogin())
            new JSPay(paramPlayerActivity).openVip();
        else
        {
      loginListener = new LoginNextTask()
      {
          @Override
          public void doTask(int loginType)
          {
              new JSPay(paramPlayerActivity).openVip();
          }
      };
      paramPlayerActivity.login();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        DebugLog.log("Player", "onResume");
        // The syncer exists only after initData got past its early returns.
        if (this.mCloudSyncer != null)
            this.mCloudSyncer.resume();
    }

    /**
     * Builds the fetcher once from tag.copy() and reuses it; the handler is set on each call, and
     * the spinner started here is stopped by refreshPlayButtonState or the error views. A null tag
     * starts nothing.
     */
    private void fetchChapterList(OnlineTag tag) {
        DebugLog.log("Player", "fetchChapterList");
        if (tag != null) {
        if (this.mChapterListFetcher == null)
        this.mChapterListFetcher = new ChapterListFetcher(getApplicationContext(), tag.copy());
        this.mChapterListFetcher.setHandler(this.handler);
        this.mChapterListFetcher.fetch();
        this.mLoadingImg.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.rotaterepeate);
        animation.setInterpolator(new LinearInterpolator());
        this.mLoadingImg.startAnimation(animation);
       }
    }

    private void refreshBookInfoArea() {
        DebugLog.log("Player", "refreshBookInfoArea ");
        this.mReaderText.setText(this.mOnlineOperator.getOnlineBook().getReader());
        this.mAuthorText.setText(this.mOnlineOperator.getOnlineBook().getAuthor());
        this.mTotalNumberText.setText("" + this.mOnlineTag.getTotalChapters());
        StringBuilder status = new StringBuilder();
        // Finish state 1 shows the finished text with the total; any other value shows the ongoing
        // text plus the update info when present.
        if (this.mOnlineOperator.getOnlineBook().getFinishState() == 1)
        {
            status.append(getString(R.string.player_info_status_finish) + this.mOnlineOperator.getOnlineBook().getTotalChapters() + getString(R.string.player_info_status_unit));
        }
        else
        {
            status.append(getString(R.string.player_info_status_continue));
            String updateInfo = this.mOnlineOperator.getOnlineBook().getUpdateInfo();
            if (!TextUtils.isEmpty(updateInfo))
            {
                status.append(getString(R.string.player_info_status_and));
                status.append(updateInfo);
            }
        }
        this.mStatusText.setText(status.toString());
        String str1 = this.mOnlineOperator.getOnlineBook().getLimitFreeTime();
        String str2 = this.mOnlineOperator.getOnlineBook().getLimitPriceTime();
        String str3 = NetworkUtil.formatLimitTime(this, str1);
        int i = this.mOnlineOperator.getDownloadType();
        int j = this.mOnlineOperator.getDiscount();
        int k = this.mOnlineOperator.getLimitPrice();
        DebugLog.log("Player", "refreshBookInfoArea downloadType : " + i);
        DebugLog.log("Player", "refreshBookInfoArea bookDiscount : " + j);
        DebugLog.log("Player", "refreshBookInfoArea limitPrice : " + k);
        DebugLog.log("Player", "refreshBookInfoArea isBookPayed : " + this.mOnlineTag.isBookPayed());
        this.mPriceText.setTextColor(getResources().getColor(R.color.common_text_primary));
        this.mDateText.setText("");
        // Price branches in order: paid, type 1 free, discount 0 limit-free with its end time,
        // otherwise computed from the origin price below.
        if (this.mOnlineTag.isBookPayed())
        {
            this.mPriceText.setText(getResources().getString(R.string.player_info_price_pay_all));
        }
        else if (i == 1)
        {
            this.mPriceText.setTextColor(getResources().getColor(R.color.player_info_orange));
            this.mPriceText.setText(getResources().getString(R.string.player_info_price_free));
        }
        else if (j == 0)
        {
            this.mPriceText.setTextColor(getResources().getColor(R.color.player_info_orange));
            this.mPriceText.setText(getResources().getString(R.string.player_info_price_limit_free));
            this.mDateText.setText(" " + str3);
        }
        else
        {
            String str4 = "";
            int i1 = 0;
            // The origin price is the whole-book price for type 2, the chapter price for type 3,
            // else 0.
            if (i == 2) {
                i1 = this.mOnlineOperator.getOnlineBook().getWholeBookPrice();
            } else if (i == 3) {
                i1 = this.mOnlineOperator.getOnlineBook().getChapterPrice();
            }
            DebugLog.log("Player", "refreshBookInfoArea originPrice : " + i1);
            float l;
            // A discount of 100 means full price; a limit price counts only when positive and
            // below it. Example: origin 1000 with limit 600 shows the limit label, the limit time
            // and 600; with limit 0 it shows 1000 and no date.
            if (j == 100)
            {
                if ((k > 0) && (k < i1))
                {
                    this.mPriceText.setTextColor(getResources().getColor(R.color.player_info_orange));
                    str4 = getString(R.string.player_info_price_limit_price);
                    str3 = NetworkUtil.formatLimitTime(this, str2);
                    l = k;
                }
                else
                {
                    str3 = "";
                    l = i1;
                }
            }
            else
            {
                this.mPriceText.setTextColor(getResources().getColor(R.color.player_info_orange));
                str4 = this.mOnlineOperator.getOnlineBook().getDiscountMsg();
                // Without login or without a server message, the label falls back to the discount
                // formatted as j / 10 in integer division, so 85 becomes 8.
                if ((!LoginManager.isLogin()) || (TextUtils.isEmpty(str4)))
                {
                    str4 = String.format(getResources().getString(R.string.player_info_price_limit_discount), Integer.valueOf(j / 10));
                }
                // Example: origin 1000 at discount 80 gives 800; a limit price of 500 wins and
                // brings its own time, while no limit keeps 800 with the limit-free time text
                // computed earlier.
                int i2 = i1 * j / 100;
                if ((k > 0) && (k < i2))
                {
                    str4 = getString(R.string.player_info_price_limit_price);
                    str3 = NetworkUtil.formatLimitTime(this, str2);
                    l = k;
                }
                else
                {
                    l = i2;
                }
            }
            String str5;
            if (i == 2)
            {
                // The amount is divided by 100 as a float and concatenated, so 800 shows as "8.0".
                str5 = String.format(getString(R.string.player_info_price_for_book), "" + l / 100.0F);
            }
            else if (i == 3)
            {
                str5 = String.format(getString(R.string.player_info_price_for_chapter), "" + l / 100.0F);
            }
            else
            {
                str5 = "";
            }
            // Label and price are joined by one space, or the price stands alone when the label is
            // empty.
            String str6 = !TextUtils.isEmpty(str4) ? str4 + " " + str5 : str5;
            this.mPriceText.setText(str6);
            this.mDateText.setText(" " + str3);
        }
        String intro = this.mOnlineOperator.getOnlineBook().getIntro();
        if (intro != null)
        {
            // Removes ideographic spaces (U+3000) from the intro before display.
            intro = intro.replaceAll("\u3000", "");
            this.mIntroText.setText(intro);
        }
        String copyright = this.mOnlineOperator.getOnlineBook().getCopyright();
        if (!TextUtils.isEmpty(copyright))
            this.mCopyrightText.setText(String.format(getString(R.string.player_info_copyright), copyright));
        else
            this.mCopyrightText.setText(getString(R.string.player_info_copyright_default));
    }

    /**
     * Syncs the play button and spinner with the service state, enables prev and next by position,
     * broadcasts the current chapter locally, then sends the daily listening statistics.
     */
    final void refreshPlayButtonState() {
     boolean listenStatus = false;
     DebugLog.log("Player", "setPlayOrPauseButton");
      try {
      if (PlayerServiceHolder.PlayerServiceProxy != null) {
          int state = PlayerServiceHolder.PlayerServiceProxy.getPlayState();
          DebugLog.log("Player", "setPlayOrPauseButton state : " + state);
          // States 1, 6, 3 and 2 show the play icon without spinner; 4 and 5 show the play icon
          // with the spinner; any other state shows the pause icon and stops the spinner unless a
          // seek is pending.
          if (state != 1 && state != 6 && state != 3 && state != 2) {
           if ((state != 4) && (state != 5)) {
          if (!mSeekPending) {
              mLoadingImg.clearAnimation();
              mLoadingImg.setVisibility(View.GONE);
          mPlayPauseImg.setImageResource(R.drawable.player_bottom_pause_selector);
          }
        }
          else {
          mPlayPauseImg.setImageResource(R.drawable.player_bottom_play_selector);
          // The animation starts only when none has started, so repeated refreshes do not restart
          // the spin.
          if (mLoadingImg.getAnimation() == null || !mLoadingImg.getAnimation().hasStarted()) {
          Animation animation = AnimationUtils.loadAnimation(PlayerActivity.this,
          R.anim.rotaterepeate);
          animation.setInterpolator(new LinearInterpolator());
          mLoadingImg.setVisibility(View.VISIBLE);
          mLoadingImg.startAnimation(animation);
      }
     }
        }
        else {
        mLoadingImg.clearAnimation();
        mLoadingImg.setVisibility(View.GONE);
        mPlayPauseImg.setImageResource(R.drawable.player_bottom_play_selector);
      }
        int pos = PlayerServiceHolder.PlayerServiceProxy.getCurIndex();
        DebugLog.log("Player", "setPlayOrPauseButton pos : " + pos);
        // The first index disables prev and the last disables next. Example: with 10 songs index 9
        // disables next; with a single song both are disabled.
        if (pos == 0) {
        mPrevImg.setClickable(false);
        mPrevImg.setEnabled(false);
        }
        else {
        mPrevImg.setClickable(true);
        mPrevImg.setEnabled(true);
        }
        if (pos == PlayerServiceHolder.PlayerServiceProxy.getSongCount() - 1) {
          mNextImg.setClickable(false);
          mNextImg.setEnabled(false);
         }
        else {
         mNextImg.setClickable(true);
         mNextImg.setEnabled(true);
        }
      // The broadcast carries the 1-based chapter, index 4 becoming 5, and listenStatus true only
      // in state 0; it goes through LocalBroadcastManager, so only receivers in this process get
      // it.
      int chapterId = pos + 1;
         if (state == 0) {
             listenStatus = true;
         }
        DebugLog.log("Player", "sendStatusChangeReceiverToBookDir chapterId : " + chapterId + " " + listenStatus);
        Intent intent = new Intent("com.qq.reader.chapter.change");
        intent.putExtra("curChapterId", chapterId);
        intent.putExtra("listenStatus", listenStatus);
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);

    }
      }
        catch (RemoteException e){
     e.printStackTrace();
      }
        if (PlayerServiceHolder.PlayerServiceProxy != null){
      // Dates are compared as yyyy-MM-dd strings against the values stored in the user config.
      String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
      // Sent at most once per instance and once per stored date.
      if ((!this.mDailyStatReported) && (!today.equals(CommonConfig.UserConfig.getListenStatDate(getApplicationContext())))){
        CommonConfig.UserConfig.setListenStatDate(getApplicationContext(), today);
        EventMonitor.onEvent("event_F068", null, ReaderApplication.getApplicationImp());
        StatisticsManager.getInstance().commit("event_F068", null);
        this.mDailyStatReported = true;
      }

        if ((!this.mDownloadStatReported) || (!this.mListenStatReported)){
        try{
        SongInfo songInfo = PlayerServiceHolder.PlayerServiceProxy.getCurSong();
         if (songInfo != null){
       // When the chapter's file is missing, F066 is tried first; otherwise, or once F066 is done,
       // F067 is tried. With no known path only F066 can fire.
       String chapterFilePath = OnlineTagDbHandle.getChapterFilePath(String.valueOf(songInfo.getBookId()), songInfo.chapter.getChapterId());
            if (chapterFilePath != null){
             File chapterFile = new File(chapterFilePath);
             if ((!this.mDownloadStatReported) && (!chapterFile.exists()) && (!today.equals(CommonConfig.UserConfig.getOnlineListenStatDate(getApplicationContext())))){
            CommonConfig.UserConfig.setOnlineListenStatDate(getApplicationContext(), today);
            EventMonitor.onEvent("event_F066", null, ReaderApplication.getApplicationImp());
            StatisticsManager.getInstance().commit("event_F066", null);
            this.mDownloadStatReported = true;
             } else if ((!this.mListenStatReported) && (!today.equals(CommonConfig.UserConfig.getLocalListenStatDate(getApplicationContext()))))
            {
                CommonConfig.UserConfig.setLocalListenStatDate(getApplicationContext(), today);
                EventMonitor.onEvent("event_F067", null, ReaderApplication.getApplicationImp());
            StatisticsManager.getInstance().commit("event_F067", null);
                this.mListenStatReported = true;
            }
          }
           else if ((!this.mDownloadStatReported) && (!today.equals(CommonConfig.UserConfig.getOnlineListenStatDate(getApplicationContext()))))
           {
             CommonConfig.UserConfig.setOnlineListenStatDate(getApplicationContext(), today);
             EventMonitor.onEvent("event_F066", null, ReaderApplication.getApplicationImp());
             StatisticsManager.getInstance().commit("event_F066", null);
              this.mDownloadStatReported = true;
            }
           }
           }catch (RemoteException e) {
              e.printStackTrace(); }
      }
        }
    }

    /**
     * Posts the updater once; since the runnable reschedules itself, the first caller's delay is
     * the only one used.
     */
    private void schedulePlayNext(long delayMills) {
        DebugLog.log("Player", "refreshPlayNext delay : " + delayMills);
    if (!mPlayNextScheduled) {
           DebugLog.log("Player", "refreshPlayNext");
           PlayerActivity.this.handler.postDelayed(mProgressUpdater, delayMills);
           mPlayNextScheduled = true;
        }
}

    /**
     * Updates the progress views as a side effect and returns the delay before the next poll:
     * PLAY_CUR_TIME_POLL_INTERVAL when there is no service or the state has a case, 0 for any
     * other state or an exception.
     */
    private long refreshProgressTime() {
     long delay;
     if (PlayerServiceHolder.PlayerServiceProxy == null) {
     delay = PLAY_CUR_TIME_POLL_INTERVAL;
     }
    else {
    try {
     long pos = 0;
    int state = PlayerServiceHolder.PlayerServiceProxy.getPlayState();
    if (mLastPlayState != state)
    DebugLog.log("Player", "refreshTime getPlayState : " + state);
    switch (state) {
    case 0:
    case 1:
    case 3:
    case 4:
    case 5:
    case 6: {
    // A pending seek holds the views still; in state 0 it is sent and cleared, and polling goes on
    // at the normal interval.
    if (mSeekPending){
     if (state == 0){
      PlayerServiceHolder.PlayerServiceProxy.seekTo(mSeekPos);
      mSeekPending = false;
     }
     return PLAY_CUR_TIME_POLL_INTERVAL;
    }
     long totalLength = PlayerServiceHolder.PlayerServiceProxy.getTotalLength();
     long bufferedLength = PlayerServiceHolder.PlayerServiceProxy.getBufferedLength();
     // Buffering uses the same scale: 3000 buffered of 12000 total gives 2500, and equal lengths
     // set full scale directly.
     if (totalLength > 0) {
       if (bufferedLength == totalLength)
        mProgressSeekBar.setSecondaryProgress(MAX_PROGRESS_VALUE);
       else
        mProgressSeekBar.setSecondaryProgress((int) (bufferedLength * MAX_PROGRESS_VALUE / totalLength));
     } else {
         mProgressSeekBar.setSecondaryProgress(0);
     }
        pos = PlayerServiceHolder.PlayerServiceProxy.getPosition();
        long durationInMilliSecond = PlayerServiceHolder.PlayerServiceProxy.getDuration();
      // Only a positive service duration replaces mDuration, so the value seeded from the chapter
      // list stays until the service reports one.
      if (durationInMilliSecond > 0)
        mDuration = durationInMilliSecond;
      if (mDuration < 0)
           mDuration = 0;
      if (mLastPlayState != state)
          DebugLog.log("Player", "refreshTime pos : " + pos + " mDuration : " + mDuration);
          if (mDuration > 0) {
           mTotalTimeText.setText(SongInfoUtil.formatTime(mDuration / 1000));
      }
    // The label clamps the time between 0 and the duration. Example: position 90000 in a 600000 ms
    // track sets progress 90000 × 10000 / 600000 = 1500 and the label to 90 s.
    if ((pos >= 0) && (mDuration > 0)) {
      if (!mSeeking) {
        long currentTimeSecond = pos / 1000;
            if (currentTimeSecond < 0)
              currentTimeSecond = 0;
            if (currentTimeSecond > mDuration / 1000)
              currentTimeSecond = mDuration / 1000;
            mCurrentTimeText.setText(SongInfoUtil.formatTime(currentTimeSecond));
           }
      if (!mSeeking)
        mProgressSeekBar.setProgress((int)(pos * MAX_PROGRESS_VALUE / mDuration));
    }else{
      // An unknown position or duration resets the label and the bar.
      mCurrentTimeText.setText(R.string.player_progress_time_default);
      mProgressSeekBar.setProgress(0);
  }
    mLastPlayState = state;
    return PLAY_CUR_TIME_POLL_INTERVAL;
    }
    case 2: {
      // State 2 resets both bars and shows the chapter list's length, which is in seconds and so
      // goes to formatTime unchanged.
      mCurrentTimeText.setText(R.string.player_progress_time_default);
    MusicChapter musicChapter = (MusicChapter) mOnlineOperator.getOnlineBook().getChapters().get(mOnlineTag.getCurChapterId() - 1);
      mTotalTimeText.setText(SongInfoUtil.formatTime(musicChapter.getDuration()));
      mProgressSeekBar.setProgress(0);
      mProgressSeekBar.setSecondaryProgress(0);
      mLastPlayState = state;
      return PLAY_CUR_TIME_POLL_INTERVAL;
    }
      default:
      mLastPlayState = state;
      break;
  }
}catch (Exception e){
     e.printStackTrace();
  }
     // Reached only by a state without a case or after an exception; postDelayed with 0 reruns the
     // poll at once.
     delay = 0L;
 }
  return delay;
  }

    /**
     * Central dispatcher for every code posted by tasks, callbacks and the receiver; each case
     * then returns the base handler's result, except the buy-dialog balance update, which returns
     * true.
     */
    @Override
    protected final boolean handleMessageImp(Message message) {
        switch (message.what) {
            case MESSAGE_BOOK_PAY_OK: {
                DebugLog.log("Player", "handleMessageImp MESSAGE_BOOK_PAY_OK ");
                dismissWaitDialog();
                BuyResult buyResult = (BuyResult) message.obj;
                this.mOnlineTag.setBookPayed();
                refreshBookInfoArea();
                // buyFrom 10001 marks a purchase begun from the download path, so a paid book
                // opens the download screen; purchases begun from failed playback (10000) resume
                // playback instead.
                if (buyResult.getBuyFrom() == 10001) {
                    Intent localIntent = new Intent();
                    localIntent.putExtra("com.qq.reader.OnlineTag", this.mOnlineTag);
                    localIntent.setClass(this, AudioBookDownloadActivity.class);
                    startActivity(localIntent);
                    break;
                }
                try {
                    if (PlayerServiceHolder.PlayerServiceProxy != null) {
                        PlayerServiceHolder.PlayerServiceProxy.play();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case MESSAGE_BOOK_PAY_FAILED: {
                DebugLog.log("Player", "handleMessageImp MESSAGE_BOOK_PAY_FAILED ");
                dismissWaitDialog();
                BuyResult buyResult = (BuyResult) message.obj;
                int resultCode = buyResult.getResultCode();
                Bundle localBundle = new Bundle();
                localBundle.putString("message", buyResult.getResultMsg());
                // -6 offers a recharge; -2 and every other code show the failure text.
                if (resultCode == -2) {
                    showFragmentDialog(DIALG_PAY_FAILED, localBundle);
                    break;
                }
                if (resultCode == -6) {
                    showFragmentDialog(DIALG_PAY_NEED_CHARGE, localBundle);
                    break;
                }
                showFragmentDialog(DIALG_PAY_FAILED, localBundle);
                break;
            }
            case MESSAGE_CHAPTER_PAY_OK:
                DebugLog.log("Player", "handleMessageImp MESSAGE_CHAPTER_PAY_OK ");
                dismissWaitDialog();
                showToast(getString(R.string.player_toast_buy_chapter_success));
                break;
            case MESSAGE_CHAPTER_PAY_FAILED:
                DebugLog.log("Player", "handleMessageImp MESSAGE_CHAPTER_PAY_FAILED ");
                dismissWaitDialog();
                showToast(((ChapterPayResult) message.obj).getResultStr());
                break;
            // Asks whether to jump to the chapter the cloud reports; the message joins two
            // resource strings around the chapter id.
            case MESSAGE_CLOUD_DOWNLOAD_OK: {
                DebugLog.log("Player", "handleMessageImp MESSAGE_CLOUD_DOWNLOAD_OK ");
                CloudResult cloudResult = (CloudResult) message.obj;
                Bundle bundle = new Bundle();
                bundle.putString("message",
                        getResources().getString(R.string.colud_info2) + cloudResult.getChapterId()
                        + getResources().getString(R.string.colud_info3));
                bundle.putLong(this.mBookIdKey, cloudResult.getBookId());
                bundle.putInt(this.mChapterIdKey, cloudResult.getChapterId());
                bundle.putInt(this.mOffsetKey, cloudResult.getOffset());
                showFragmentDialog(DIALOG_CLOUD_DOWNLOAD, bundle);
                break;
            }
            case MESSAGE_CLOUD_PREPARE_CHAPTER_OK:
                DebugLog.log("Player", "handleMessageImp MESSAGE_CLOUD_PREPARE_CHAPTER_OK ");
                // Syncs from the cloud only when logged in, skipping a Mark that carries book id
                // 0.
                if (LoginManager.isLogin()
                        && (!(message.obj instanceof Mark) || ((Mark) message.obj).getBookId() != 0L)) {
                    Object cloudObject = message.obj;
                    DebugLog.log("Player", "doCloudSynUpdateBook");
                    try {
                        this.mCloudSyncer.syncUpdateBook(null, this.mBook, cloudObject);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            // Copies the book's metadata into the tag, then rebuilds the song list in the
            // background; the first success also runs the one-time view setup and buy-record
            // query.
            case MESSAGE_GET_ONLINE_CHAPTER_OK: {
                DebugLog.log("Player", "handleMessageImp MESSAGE_GET_ONLINE_CHAPTER_OK ");
                this.mOnlineOperator = (OnlineOperator) message.obj;
                DebugLog.log("Player", "MESSAGE_GET_ONLINE_CHAPTER_OK mOnlineOperator : " + (this.mOnlineOperator == null));
                OnlineBook onlineBook = this.mOnlineOperator.getOnlineBook();
                DebugLog.log("Player", "MESSAGE_GET_ONLINE_CHAPTER_OK onlineBook : " + onlineBook.getBookName());
                this.mOnlineTag.setTotalChapters(onlineBook.getTotalChapters());
                this.mOnlineTag.setBookName(onlineBook.getBookName());
                this.mOnlineTag.setAuthor(onlineBook.getAuthor());
                this.mOnlineTag.setFinished(onlineBook.getFinishState());
                this.mLimitFreeEndTime = this.mOnlineOperator.getLimitFreeEndTime();
                final List tempList = this.mOnlineOperator.getChapterList();
                DebugLog.log("Player", "handleMessageImp MESSAGE_GET_ONLINE_CHAPTER_OK isInitializedChapter : "
                        + this.mInitialized + " maxChapters : " + this.mOnlineTag.getTotalChapters() + " size : "
                        + (tempList == null ? -1 : tempList.size()));
                // When the tag's total is 0, the list size becomes the total, but only before
                // initialization or when arg2 is 2.
                if ((!this.mInitialized || message.arg2 == 2) && tempList != null && tempList.size() > 0 && this.mOnlineTag.getTotalChapters() == 0) {
                    this.mOnlineTag.setTotalChapters(tempList.size());
                }
                // A current chapter beyond the total is pulled back. Example with 20 chapters and
                // current 25: a local tag at chapter 12 gives 12, one at 30 gives 1.
                if (this.mOnlineTag.getCurChapterId() > this.mOnlineTag.getTotalChapters()) {
                    OnlineTag localTag = OnlineTagDbHandle.getInstance().getLocalTag(this.mOnlineTag.getBookId());
                    if (localTag != null && localTag.getCurChapterId() <= this.mOnlineTag.getTotalChapters()) {
                        this.mOnlineTag.setCurChapterId(localTag.getCurChapterId());
                    } else {
                        this.mOnlineTag.setCurChapterId(1);
                    }
                    this.mTextChapterId = this.mOnlineTag.getCurChapterId();
                }
                if (!this.mInitialized) {
                    // The shelf record, the view setup and the buy-record query run once per
                    // activity, guarded by mInitialized.
                    ShelfDbHandle.getInstance().addRecord(2, onlineBook.getBookId(), onlineBook.getBookName());
                    dismissWaitDialog();
                    refreshViews(this.mOnlineTag, this.mOnlineOperator);
                    final String bookId = this.mOnlineTag.getBookId();
                    DebugLog.log("Player", "pullBuyRecord");
                    int downloadType = this.mOnlineOperator.getDownloadType();
                    // Type 3 queries chapter buy records, whose success message only logs; type 2
                    // runs an auth check whose success marks the book paid and refreshes prices.
                    // Failures of both are only logged or ignored.
                    if (downloadType == 3) {
                        QueryChapterBuyInfoTask buyInfoTask = new QueryChapterBuyInfoTask(bookId);
                        buyInfoTask.registerNetTaskListener(new NetTaskListener()
                        {
                            @Override
                            public void onSuccess(String result)
                            {
                                DebugLog.log("Player", "pullBuyRecord chapters bid : " + bookId);
                                PlayerActivity.this.handler.sendEmptyMessage(MESSAGE_CHAPTERS_BUY_RECORD_UPDATE);
                            }

                            @Override
                            public void onError(Exception e)
                            {
                                e.printStackTrace();
                            }
                        });
                        ReaderTaskManager.getInstance().addTask(buyInfoTask);
                    } else if (downloadType == 2) {
                        AuthCheckTask authCheckTask = new AuthCheckTask(Long.parseLong(this.mOnlineTag.getBookId()), new AuthCheckTask.AuthCheckCallback()
                        {
                            @Override
                            public void onAuthFailed()
                            {
                            }

                            @Override
                            public void onAuthSuccess()
                            {
                                PlayerActivity.this.handler.sendEmptyMessage(MESSAGE_TINGBOOK_BUY_RECORD_UPDATE);
                            }

                            @Override
                            public void onNeedBuy()
                            {
                            }
                        });
                        ReaderTaskManager.getInstance().addTask(authCheckTask);
                    }
                    this.mInitialized = true;
                } else if (message.arg2 == 2) {
                    refreshBookInfoArea();
                }
                // Conversion runs off the main thread; the result returns as
                // MESSAGE_TING_BOOK_SONGLIST_INIT_OK through getHandler().
                ReaderShortTask translateTask = new ReaderShortTask()
                {
                    @Override
                    public void run()
                    {
                        SongInfo[] songInfos = PlayerActivity.this.translateChapterDataToSongInfoList(tempList);
                        Message songListMessage = Message.obtain();
                        songListMessage.what = MESSAGE_TING_BOOK_SONGLIST_INIT_OK;
                        songListMessage.obj = songInfos;
                        PlayerActivity.this.getHandler().sendMessage(songListMessage);
                    }
                };
                ReaderTaskManager.getInstance().addTask(translateTask);
                break;
            }
            case MESSAGE_GET_ONLINE_CHAPTER_ERROR:
                DebugLog.log("Player", "handleMessageImp MESSAGE_GET_ONLINE_CHAPTER_ERROR ");
                dismissWaitDialog();
                // A true Boolean in obj means the book does not exist; other failures show the
                // retry view only before the first success, so a later failed refresh keeps the
                // loaded content.
                if (message != null && message.obj != null && (Boolean) message.obj) {
                    this.mErrorState = 2;
                    showNoBookView();
                    break;
                }
                if (!this.mInitialized) {
                    this.mErrorState = 1;
                    showErrorView();
                }
                break;
            case MESSAGE_CHAPTERS_BUY_RECORD_UPDATE:
                DebugLog.log("Player", "handleMessageImp MESSAGE_CHAPTERS_BUY_RECORD_UPDATE ");
                break;
            case MESSAGE_TINGBOOK_BUY_RECORD_UPDATE:
                DebugLog.log("Player", "handleMessageImp MESSAGE_TINGBOOK_BUY_RECORD_UPDATE ");
                if (this.mOnlineTag != null) {
                    this.mOnlineTag.setBookPayed();
                    refreshBookInfoArea();
                }
                break;
            case MESSAGE_TING_BOOK_SONGLIST_INIT_OK:
                DebugLog.log("Player", "handleMessageImp MESSAGE_TING_BOOK_SONGLIST_INIT_OK mPlayInit : " + this.mPlayInit);
                // Only the first usable list binds to the service; an empty or null array shows a
                // toast and leaves mPlayInit false so a later list can try again.
                if (!this.mPlayInit) {
                    final SongInfo[] songInfos = (SongInfo[]) message.obj;
                    DebugLog.log("Player", "preparePlay ");
                    if (songInfos != null && songInfos.length != 0) {
                        try {
                            PlayerServiceHolder.bindToService(this, new ServiceConnection()
                            {
                                @Override
                                public void onServiceConnected(ComponentName name, IBinder service)
                                {
                                    try {
                                        if (PlayerServiceHolder.PlayerServiceProxy != null) {
                                            // The list is installed only when the service has no
                                            // current song; initData cleared the list when another
                                            // book was playing, so a song still present belongs to
                                            // this book and keeps its queue.
                                            if (PlayerServiceHolder.PlayerServiceProxy.getCurSong() == null) {
                                                PlayerServiceHolder.PlayerServiceProxy.setSongList(songInfos, null);
                                            }
                                            if (mAutoPlay) {
                                                startPlay();
                                            } else {
                                                refreshPlayButtonState();
                                                schedulePlayNext(1000L);
                                            }
                                        }
                                    } catch (RemoteException e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onServiceDisconnected(ComponentName name)
                                {
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Set right after the bind call, before the connection callback has run.
                        this.mPlayInit = true;
                        break;
                    }
                    showToast(getString(R.string.player_toast_chapters_fail));
                }
                break;
            case MESSAGE_COIN_CHARGE_SUCCESS: {
                DebugLog.log("Player", "handleMessageImp MESSAGE_COIN_CHARGE_SUCCESS ");
                dismissWaitDialog();
                DebugLog.log("Player", "goBuy");
                // Example after a recharge: 300 coins and 200 tickets make 500; a finalPrice of
                // 800 reopens the buy dialog, while 400 buys the book for PAY_TYPE 1001 or else
                // the current chapter. A balance of 0 does nothing.
                int balance = this.mUserBalance.coin + this.mUserBalance.ticket;
                if (balance > 0) {
                    int finalPrice = this.mPayBundle.getInt("finalPrice");
                    DebugLog.log("Player", "goBuy balance : " + balance + " price : " + finalPrice);
                    if (finalPrice > 0 && balance < finalPrice) {
                        showFragmentDialog(DIALOG_BUY, this.mPayBundle);
                        break;
                    }
                    if (this.mPayBundle.getInt("PAY_TYPE") == 1001) {
                        doBuyBook(this.mOnlineTag.getBookId(), this.mPayBundle.getInt("KEY_BUY_BOOK_FROM"));
                        break;
                    }
                    purchaseCurChapter();
                }
                break;
            }
            case MESSAGE_BUY_BOOK_DIALOG_BALANCE_UPDATE:
                DebugLog.log("Player", "handleMessageImp MESSAGE_BUY_BOOK_DIALOG_BALANCE_UPDATE ");
                dismissWaitDialog();
                // The bundle is the one passed to getUserBalance, now shown against the fresh
                // mUserBalance.
                showFragmentDialog(DIALOG_BUY, (Bundle) message.obj);
                return true;
            case MESSAGE_AUTH_CHECK_OK: {
                DebugLog.log("Player", "handleMessageImp MESSAGE_AUTH_CHECK_OK ");
                dismissWaitDialog();
                // Marks the book paid before opening the download screen with the updated tag.
                this.mOnlineTag.setBookPayed();
                Intent localIntent = new Intent();
                localIntent.putExtra("com.qq.reader.OnlineTag", this.mOnlineTag);
                localIntent.setClass(this, AudioBookDownloadActivity.class);
                startActivity(localIntent);
                break;
            }
            case MESSAGE_AUTH_CHECK_NEED_BUY: {
                DebugLog.log("Player", "handleMessageImp MESSAGE_AUTH_CHECK_NEED_BUY ");
                dismissWaitDialog();
                Bundle localBundle = new Bundle();
                // The whole-book purchase from the download path is tagged 10001 so a successful
                // payment opens the download screen; the buy dialog opens once the balance
                // arrives.
                localBundle.putInt("PAY_TYPE", 1001);
                localBundle.putInt("KEY_BUY_BOOK_FROM", 10001);
                showWaitDialog(getString(R.string.player_dialog_wait_message));
                getUserBalance(localBundle, READERID_FROM_BUY_DIALOG);
                break;
            }
            case MESSAGE_AUTH_CHECK_FAILED:
                DebugLog.log("Player", "handleMessageImp MESSAGE_AUTH_CHECK_FAILED ");
                dismissWaitDialog();
                showToast(getString(R.string.player_toast_buy_book_auth_fail));
                break;
            case MESSAGE_ONLINE_PLAYER_AUTH_NOT_PERMITTED:
                DebugLog.log("Player", "handleMessageImp MESSAGE_ONLINE_PLAYER_AUTH_NOT_PERMITTED ");
                // Skipped while a dialog is showing, so repeated failure broadcasts do not stack
                // dialogs.
                if (!isDialogShowing()) {
                    int payType = message.arg1;
                    ReadOnline.ReadOnlineResult readOnlineResult = (ReadOnline.ReadOnlineResult) message.obj;
                    Bundle localBundle = new Bundle();
                    // -1 means neither purchase applies, and a failure dialog with the server code
                    // and message is shown instead.
                    if (payType == -1) {
                        localBundle.putInt("CHAPTER_CODE", readOnlineResult.getCode());
                        localBundle.putString("PAY_ERROR_MSG", readOnlineResult.getErrorMsg());
                        showFragmentDialog(DIALOG_ONLINE_READ_FAILED, localBundle);
                        break;
                    }
                    DebugLog.log("Player", "handleMessageImp MESSAGE_ONLINE_PLAYER_AUTH_NOT_PERMITTED title : " + readOnlineResult.getTitle()
                            + " price : " + readOnlineResult.getPrice() + " discountPrice : " + readOnlineResult.getDiscountPrice()
                            + " discountReason : " + readOnlineResult.getDiscountReason() + " ");
                    // The bundle carries the source and discounted price, name and reason, tagged
                    // 10000 so a book bought from here resumes playback; the buy dialog opens once
                    // the balance arrives.
                    localBundle.putInt("PAY_TYPE", payType);
                    localBundle.putInt("PAY_CHAPTER_SOURCE_PRICE", readOnlineResult.getPrice());
                    localBundle.putString("PAY_CHAPTER_NAME", readOnlineResult.getTitle());
                    localBundle.putInt("PAY_CHAPTER_DISCOUNT_PRICE", readOnlineResult.getDiscountPrice());
                    localBundle.putString("PAY_CHAPTER_DISCOUNT_REASON", readOnlineResult.getDiscountReason());
                    localBundle.putInt("KEY_BUY_BOOK_FROM", 10000);
                    showWaitDialog(getString(R.string.player_dialog_wait_message));
                    getUserBalance(localBundle, READERID_FROM_BUY_DIALOG);
                }
                break;
            default:
                break;
        }
        return super.handleMessageImp(message);
    }

    /**
     * Takes the base dialog for the id from DialogFactory as an AlertDialog and adds message, view
     * and buttons per id; ids without a case return it unchanged.
     */
    @Override
    protected final Dialog createDialog(int id, final Bundle bundle) {
        final AlertDialog dialog = (AlertDialog) DialogFactory.createDialog(this, id);
        switch (id) {
            case DIALOG_BOOK_ONLINE_TOSHELF:
                DebugLog.log("Player", "createDialog DIALOG_BOOK_ONLINE_TOSHELF");
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.bookinfo_add2bookshelf_ok), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which)
                    {
                        EventMonitor.onEvent("event_F048", null, ReaderApplication.getApplicationImp());
                        StatisticsManager.getInstance().commit("event_F048", null);
                        // The flag makes onPause's addAutoMark(false) create the bookmark as the
                        // activity finishes.
                        PlayerActivity.enableAddOnlineHistoryToShelf(PlayerActivity.this);
                        PlayerActivity.this.finish();
                    }
                });
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.alert_dialog_cancel), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which)
                    {
                        EventMonitor.onEvent("event_F049", null, ReaderApplication.getApplicationImp());
                        StatisticsManager.getInstance().commit("event_F049", null);
                        PlayerActivity.this.finish();
                    }
                });
                break;
            case DIALOG_BOOK_ONLINE_AUTO_PAY_NOTIFY: {
                DebugLog.log("Player", "createDialog DIALOG_BOOK_ONLINE_AUTO_PAY_NOTIFY");
                DebugLog.log("Player", "createMoreDialog");
                View view = LayoutInflater.from(this).inflate(R.layout.dialog_player_more, null);
                final Switch autoPaySwitch = (Switch) view.findViewById(R.id.player_more_switch);
                // The switch starts from the tag's auto-pay flag, and each change writes the user
                // config and closes the dialog.
                autoPaySwitch.setChecked(this.mOnlineTag.isAutoPay());
                autoPaySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
                {
                    @Override
                    public void onCheckedChanged(CompoundButton paramCompoundButton, boolean isChecked)
                    {
                        CommonConfig.UserConfig.setAutoPayOpen(PlayerActivity.this, isChecked);
                        dialog.dismiss();
                    }
                });
                dialog.setTitle(getString(R.string.player_dialog_more_title));
                dialog.setView(view);
                dialog.setButton(-2, getString(R.string.alert_dialog_cancel), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface paramDialogInterface, int paramInt)
                    {
                    }
                });
                break;
            }
            case DIALOG_ONLINE_READ_FAILED: {
                DebugLog.log("Player", "createDialog DIALOG_ONLINE_READ_FAILED");
                String errorMsg = bundle.getString("PAY_ERROR_MSG");
                final int code = bundle.getInt("CHAPTER_CODE");
                // A code other than -1 shows the server message with the code in brackets and an
                // OK button; -1 offers login, after which playback starts.
                if (code != -1) {
                    dialog.setMessage(errorMsg + "(" + code + ")");
                    dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok), new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which)
                        {
                        }
                    });
                    break;
                }
                dialog.setMessage(getString(R.string.player_dialog_read_fail_message));
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.player_dialog_login_now), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which)
                    {
                        if (code == -1) {
                            PlayerActivity.loginAndPlay(PlayerActivity.this);
                        }
                    }
                });
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.player_dialog_login_no), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which)
                    {
                    }
                });
                break;
            }
            case DIALOG_CLOUD_DOWNLOAD: {
                DebugLog.log("Player", "createDialog DIALOG_CLOUD_DOWNLOAD");
                final int chapterId = bundle.getInt(this.mChapterIdKey);
                final int offset = bundle.getInt(this.mOffsetKey);
                dialog.setMessage(bundle.getString("message"));
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.alert_dialog_cloud_ok), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which)
                    {
                        // A copy carries the cloud chapter and offset, so mOnlineTag itself is
                        // left unchanged; seekToPlayingChapter moves the service only if it is on
                        // another chapter.
                        OnlineTag tag = PlayerActivity.this.mOnlineTag.copy();
                        if (tag != null) {
                            tag.setCurChapterId(chapterId);
                            tag.setOffset((long) offset);
                            tag.setForceRefresh(false);
                            PlayerActivity.seekToPlayingChapter(tag);
                        }
                        DebugLog.log("LOGGER_TASK", "TYPE_ONLINE  chapter id = " + chapterId + " /  offset = " + offset);
                    }
                });
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.alert_dialog_cancel), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which)
                    {
                    }
                });
                break;
            }
            case DIALG_PAY_FAILED:
                DebugLog.log("Player", "createDialog DIALG_PAY_FAILED");
                dialog.setMessage(bundle.getString("message"));
                dialog.setButton(-1, getString(R.string.alert_dialog_ok), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface paramDialogInterface, int paramInt)
                    {
                    }
                });
                break;
            case DIALG_PAY_NEED_CHARGE:
                DebugLog.log("Player", "createDialog DIALG_PAY_NEED_CHARGE");
                // Confirm starts charge(), which does nothing unless an earlier buy dialog has set
                // mPayBundle.
                dialog.setMessage(bundle.getString("message"));
                dialog.setButton(-1, NetworkUtil.getLocaleString(ReaderApplication.getApplicationImp().getResources(), Locale.CHINA,
                        R.string.recharge_and_buy), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface paramDialogInterface, int paramInt)
                    {
                        PlayerActivity.this.charge();
                    }
                });
                dialog.setButton(-2, getString(R.string.alert_dialog_cancel), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface paramDialogInterface, int paramInt)
                    {
                    }
                });
                break;
            case DIALOG_BUY: {
                DebugLog.log("Player", "createDialog DIALOG_BUY");
                DebugLog.log("Player", "createBuyBookDialog");
                View view = LayoutInflater.from(this).inflate(R.layout.book_buy_view_new, null);
                TextView bookNameText = (TextView) view.findViewById(R.id.book_name);
                TextView originPriceText = (TextView) view.findViewById(R.id.tv_origin_price);
                TextView priceText = (TextView) view.findViewById(R.id.tv_price);
                TextView priceUnitText = (TextView) view.findViewById(R.id.tv_price_unit);
                TextView discountMsgText = (TextView) view.findViewById(R.id.book_discount_msg);
                final CheckBox confirmCheck = (CheckBox) view.findViewById(R.id.confirm_check);
                TextView balanceText = (TextView) view.findViewById(R.id.tv_user_balance);
                ProgressBar balanceProgress = (ProgressBar) view.findViewById(R.id.pb_user_balance);
                view.findViewById(R.id.tv_user_balance2);
                view.findViewById(R.id.tv_user_balance_tip);
                String bookNameFormat = getResources().getString(R.string.buy_book_name);
                final int payType = bundle.getInt("PAY_TYPE");
                String originPriceStr;
                String discountMsg;
                int price;
                boolean hasDiscount;
                // Whole-book pricing: a discount other than 0 and 100 gives discount × price /
                // 100, replaced by the limit price when that is positive and lower; otherwise the
                // limit price is used only when positive and below the book price. Example: price
                // 1000 at discount 70 gives 700, and limit 500 shows 500 with the limit message.
                if (payType == 1001) {
                    bookNameText.setText(String.format(bookNameFormat, this.mOnlineTag.getBookName()));
                    confirmCheck.setVisibility(View.GONE);
                    int bookPrice = this.mOnlineOperator.getBookPrice();
                    int discount = this.mOnlineOperator.getDiscount();
                    price = this.mOnlineOperator.getLimitPrice();
                    if (discount != 0 && discount != 100) {
                        int discountPrice = discount * bookPrice / 100;
                        if (price > 0 && price < discountPrice) {
                            discountMsg = this.mOnlineOperator.getLimitPriceMsg();
                        } else {
                            discountMsg = this.mOnlineOperator.getDiscountMsg();
                            price = discountPrice;
                        }
                        hasDiscount = true;
                    } else if (price <= 0 || price >= bookPrice) {
                        hasDiscount = false;
                        discountMsg = "";
                        price = bookPrice;
                    } else {
                        discountMsg = this.mOnlineOperator.getLimitPriceMsg();
                        hasDiscount = true;
                    }
                    originPriceStr = bookPrice + getString(R.string.player_dialog_buy_coin_for_book);
                    EventMonitor.onEvent("event_F054", null, ReaderApplication.getApplicationImp());
                    StatisticsManager.getInstance().commit("event_F054", null);
                } else {
                    bookNameText.setText(String.format(bookNameFormat, bundle.getString("PAY_CHAPTER_NAME")));
                    confirmCheck.setVisibility(View.VISIBLE);
                    confirmCheck.setChecked(this.mOnlineTag.isAutoPay());
                    int sourcePrice = bundle.getInt("PAY_CHAPTER_SOURCE_PRICE");
                    price = bundle.getInt("PAY_CHAPTER_DISCOUNT_PRICE");
                    discountMsg = bundle.getString("PAY_CHAPTER_DISCOUNT_REASON");
                    // A chapter counts as discounted when its discount price is nonzero and
                    // differs from the source price; otherwise the source price is used.
                    if (price != sourcePrice && price != 0) {
                        hasDiscount = true;
                    } else {
                        hasDiscount = false;
                        price = sourcePrice;
                    }
                    originPriceStr = sourcePrice + getString(R.string.player_dialog_buy_coin_for_chapter);
                    EventMonitor.onEvent("event_F060", null, ReaderApplication.getApplicationImp());
                    StatisticsManager.getInstance().commit("event_F060", null);
                }
                int newUserTicketLeft;
                // New-user tickets come off the price, floored at 0, and any left over are listed
                // beside the balance. Example: price 300 with 500 tickets gives 0 and 200 left;
                // price 800 gives 300 and none left.
                if (this.mUserBalance.newUserTicket > 0) {
                    newUserTicketLeft = this.mUserBalance.newUserTicket - price;
                    if (newUserTicketLeft < 0) {
                        newUserTicketLeft = 0;
                    }
                    price -= this.mUserBalance.newUserTicket;
                    if (price < 0) {
                        price = 0;
                    }
                    // Event and message differ between a fully covered price and a reduced one,
                    // and between chapter and book purchases.
                    if (price == 0) {
                        if (payType != 1001) {
                            statNewUserEvent("event_F087");
                        } else {
                            statNewUserEvent("event_F081");
                        }
                        discountMsg = "新用户送" + this.mUserBalance.newUserTicket + "书券";
                    } else {
                        if (payType != 1001) {
                            statNewUserEvent("event_F084");
                        } else {
                            statNewUserEvent("event_F078");
                        }
                        discountMsg = "新用户立减" + this.mUserBalance.newUserTicket + "书券";
                    }
                    priceText.setTextColor(ReaderApplication.getApplicationImp().getResources().getColor(R.color.new_user_ticket));
                    priceUnitText.setTextColor(ReaderApplication.getApplicationImp().getResources().getColor(R.color.new_user_ticket));
                    discountMsgText.setTextColor(ReaderApplication.getApplicationImp().getResources().getColor(R.color.new_user_ticket));
                    hasDiscount = true;
                } else {
                    priceText.setTextColor(ReaderApplication.getApplicationImp().getResources().getColor(R.color.black));
                    priceUnitText.setTextColor(ReaderApplication.getApplicationImp().getResources().getColor(R.color.black));
                    discountMsgText.setTextColor(ReaderApplication.getApplicationImp().getResources().getColor(R.color.black));
                    newUserTicketLeft = 0;
                }
                // The price text is set in both branches; only a discount adds the reason and the
                // struck-through origin price.
                if (!hasDiscount) {
                    priceText.setText(String.valueOf(price));
                } else {
                    priceText.setText(String.valueOf(price));
                    discountMsgText.setText("(" + discountMsg + ")");
                    SpannableString originPriceSpan = new SpannableString(originPriceStr);
                    originPriceSpan.setSpan(new StrikethroughSpan(), 0, originPriceStr.length(), 33);
                    originPriceText.setText(originPriceSpan);
                }
                // Tickets count toward the balance with coins; leftover new-user tickets are
                // appended and highlighted from the end of balanceStr to the end of
                // fullBalanceStr, an empty range when none are left.
                int balance = this.mUserBalance.coin + this.mUserBalance.ticket;
                String balanceStr = this.mUserBalance.coin + getString(R.string.book_coin);
                if (this.mUserBalance.ticket > 0) {
                    balanceStr = balanceStr + "+" + this.mUserBalance.ticket + getString(R.string.book_ticket);
                }
                String fullBalanceStr;
                if (newUserTicketLeft > 0) {
                    balanceStr = balanceStr + " + ";
                    fullBalanceStr = balanceStr + newUserTicketLeft + ReaderApplication.getApplicationImp().getString(R.string.book_ticket);
                } else {
                    fullBalanceStr = balanceStr;
                }
                final boolean isBalanceEnough;
                // A negative balance shows the progress bar with empty text and counts as not
                // enough.
                if (balance < 0) {
                    isBalanceEnough = false;
                    balanceProgress.setVisibility(View.VISIBLE);
                    balanceText.setText("");
                } else if (balance < price) {
                    isBalanceEnough = false;
                    balanceProgress.setVisibility(View.GONE);
                    balanceText.setText(NetworkUtil.getHighlightText(fullBalanceStr
                            + ReaderApplication.getApplicationImp().getString(R.string.balance_insufficient),
                            balanceStr.length(), fullBalanceStr.length(),
                            getResources().getColor(R.color.new_user_ticket)));
                } else {
                    isBalanceEnough = true;
                    balanceProgress.setVisibility(View.GONE);
                    balanceText.setText(NetworkUtil.getHighlightText(fullBalanceStr, balanceStr.length(), fullBalanceStr.length(),
                            getResources().getColor(R.color.new_user_ticket)));
                }
                dialog.setTitle(getString(R.string.alert_dialog_buy));
                dialog.setView(view);
                String sureText;
                // When the balance is short the confirm text changes, and confirm then goes to
                // charge() instead of buying.
                if (!isBalanceEnough) {
                    sureText = getString(R.string.player_dialog_buy_sure_for_not_enough);
                } else {
                    sureText = getString(R.string.alert_dialog_buy_confirm);
                }
                DebugLog.log("Player", "updateBuyDialogPriceAndSureBtn sure ： " + sureText);
                final int buyFrom = bundle.getInt("KEY_BUY_BOOK_FROM");
                final int finalPrice = price;
                dialog.setButton(-1, sureText, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface paramDialogInterface, int paramInt)
                    {
                        // Auto-pay is written from the checkbox only for chapter purchases, where
                        // the box is visible.
                        if (payType != 1001) {
                            CommonConfig.UserConfig.setAutoPayOpen(PlayerActivity.this, confirmCheck.isChecked());
                        }
                        // finalPrice and the bundle are kept so the purchase can resume after a
                        // recharge.
                        bundle.putInt("finalPrice", finalPrice);
                        PlayerActivity.this.mPayBundle = bundle;
                        if (!isBalanceEnough) {
                            PlayerActivity.this.charge();
                        } else if (payType == 1001) {
                            PlayerActivity.this.doBuyBook(PlayerActivity.this.mOnlineTag.getBookId(), buyFrom);
                        } else {
                            PlayerActivity.this.purchaseCurChapter();
                        }
                        dialog.dismiss();
                    }
                });
                dialog.setButton(-2, getString(R.string.alert_dialog_cancel), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface paramDialogInterface, int paramInt)
                    {
                        dialog.dismiss();
                    }
                });
                break;
            }
            case DIALOG_NET_SWITCH_NOTE:
                DebugLog.log("Player", "createDialog DIALOG_NET_SWITCH_NOTE");
                dialog.setMessage(getString(R.string.player_dialog_net_switch));
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.alert_dialog_ok), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which)
                    {
                        try {
                            if (PlayerServiceHolder.PlayerServiceProxy != null) {
                                // Confirm resumes from states 1 and 6 and calls play in any other
                                // state, then allows mobile-network playback by setting the shared
                                // permission to 1.
                                if (PlayerServiceHolder.PlayerServiceProxy.getPlayState() != 1
                                        && PlayerServiceHolder.PlayerServiceProxy.getPlayState() != 6) {
                                    PlayerServiceHolder.PlayerServiceProxy.play();
                                } else {
                                    PlayerServiceHolder.PlayerServiceProxy.resume();
                                }
                                NetworkConfig.mobileNetPermission = 1;
                            }
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                });
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.alert_dialog_cancel), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which)
                    {
                        try {
                            if (PlayerServiceHolder.PlayerServiceProxy != null) {
                                // Cancel stops the service.
                                PlayerServiceHolder.PlayerServiceProxy.stop();
                            }
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;
            case DIALOG_LOAD_CHAPTERS_FAILED:
                DebugLog.log("Player", "createDialog DIALOG_LOAD_CHAPTERS_FAILED");
                break;
            case DIALOG_PLAYER_LIMIT_FREE:
                DebugLog.log("Player", "createDialog DIALOG_PLAYER_LIMIT_FREE");
                dialog.setMessage(getString(R.string.player_dialog_limit_free_message));
                dialog.setButton(-1, getString(R.string.alert_dialog_ok), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface paramDialogInterface, int paramInt)
                    {
                        // Calling with false skips the limit-free notice and continues the
                        // download flow.
                        PlayerActivity.doDownload(PlayerActivity.this, false);
                        EventMonitor.onEvent("event_F058", null, ReaderApplication.getApplicationImp());
                        StatisticsManager.getInstance().commit("event_F058", null);
                    }
                });
                dialog.setButton(-2, getString(R.string.alert_dialog_cancel), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface paramDialogInterface, int paramInt)
                    {
                        EventMonitor.onEvent("event_F059", null, ReaderApplication.getApplicationImp());
                        StatisticsManager.getInstance().commit("event_F059", null);
                    }
                });
                break;
            case DIALOG_PLAYER_TIME: {
                DebugLog.log("Player", "createDialog DIALOG_PLAYER_TIME");
                DebugLog.log("Player", "createClockDialog");
                View view = AudioDownloadManager.getInstance().createClockView(this, new AudioDownloadManager.OnClockSelectedListener()
                {
                    @Override
                    public void onClockSelected()
                    {
                        // After a choice the clock icon follows the manager's state and the dialog
                        // closes.
                        PlayerActivity.this.mClockImg.setSelected(AudioDownloadManager.getInstance().isClockOn());
                        dialog.dismiss();
                    }
                });
                dialog.setTitle(getString(R.string.player_dialog_time_title));
                dialog.setView(view);
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.alert_dialog_cancel), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which)
                    {
                    }
                });
                break;
            }
            default:
                break;
        }
        return dialog;
    }

    /**
     * Sends a new-user statistic only while new-user tickets remain and the event name is
     * non-empty.
     */
    private void statNewUserEvent(String event) {
        if (this.mUserBalance.newUserTicket > 0 && !TextUtils.isEmpty(event)) {
            EventMonitor.onEvent(event, null, this);
            StatisticsManager.getInstance().commit(event, null);
        }
    }

    private void doBuyBook(String bookId, int buyFrom) {
        DebugLog.log("Player", "doBuyBook");
        getApplicationContext();
        BuyTask buyTask = new BuyTask(bookId);
        buyTask.setBuyFrom(buyFrom);
        // The ticket count is zeroed as soon as the task is told to use it, so a retry does not
        // claim the tickets again.
        if (this.mUserBalance.newUserTicket > 0) {
            buyTask.useNewUserTicket();
            this.mUserBalance.newUserTicket = 0;
        }
        buyTask.prepare();
        // Callbacks post pay OK or failed with the BuyResult; both handlers dismiss the wait
        // dialog shown below.
        buyTask.setBuyCallback(new BuyCallback()
        {
            @Override
            public void onSuccess(BuyResult result)
            {
                Message localMessage = Message.obtain();
                localMessage.what = MESSAGE_BOOK_PAY_OK;
                localMessage.obj = result;
                PlayerActivity.this.handler.sendMessage(localMessage);
            }

            @Override
            public void onFailed(BuyResult result)
            {
                Message localMessage = Message.obtain();
                localMessage.what = MESSAGE_BOOK_PAY_FAILED;
                localMessage.obj = result;
                PlayerActivity.this.handler.sendMessage(localMessage);
            }
        });
        buyTask.start();
        showWaitDialog(getString(R.string.player_dialog_buy_message));
    }

    /**
     * Buys the chapter the service is playing at its price times the operator's discount,
     * truncated to int. Example: price 15 at discount 75 gives 11.25, sent as 11. Any failure,
     * including no current song, is caught and only logged.
     */
    final void purchaseCurChapter() {
        DebugLog.log("Player", "purchaseCurChapter");
        try {
            OnlineChapter curChapter = PlayerServiceHolder.PlayerServiceProxy.getCurSong().chapter;
            int price = (int) (curChapter.getPrice() * this.mOnlineOperator.getDiscount() / 100.0F);
            DebugLog.debug("PlayerActivity", "购买单章价格:" + price);
            List<Integer> chapterIds = new ArrayList<>();
            chapterIds.add(Integer.valueOf(curChapter.getChapterId()));
            ChapterBuyTask chapterBuyTask = new ChapterBuyTask(this.mOnlineTag, chapterIds, price, this);
            if (this.mUserBalance.newUserTicket > 0) {
                chapterBuyTask.setUseNewUserTicket(true);
                this.mUserBalance.newUserTicket = 0;
            }
            chapterBuyTask.setBuyCallback(new ChapterBuyCallback()
            {
                @Override
                public void onSuccess(ChapterPayResult result)
                {
                    DebugLog.debug("PlayerActivity", "购买单章成功");
                    Message localMessage = Message.obtain();
                    localMessage.what = MESSAGE_CHAPTER_PAY_OK;
                    localMessage.obj = result;
                    PlayerActivity.this.handler.sendMessage(localMessage);
                    // On success playback restarts straight from the callback, next to the message
                    // that dismisses the wait dialog.
                    try {
                        PlayerServiceHolder.PlayerServiceProxy.play();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailed(ChapterPayResult result)
                {
                    DebugLog.debug("PlayerActivity", "购买单章失败");
                    Message localMessage = Message.obtain();
                    localMessage.what = MESSAGE_CHAPTER_PAY_FAILED;
                    localMessage.obj = result;
                    PlayerActivity.this.handler.sendMessage(localMessage);
                }

                @Override
                public void onCancel(ChapterPayResult result)
                {
                }
            });
            chapterBuyTask.start();
            showWaitDialog(getString(R.string.player_dialog_buy_message));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void charge() {
        DebugLog.log("Player", "charge");
        if (this.mPayBundle != null) {
            // The source string depends on remaining new-user tickets and is one of the two
            // strings onActivityResult checks.
            new JSPay(this).charge(this.mUserBalance.newUserTicket > 0 ? "CHARGE_FROM_TYPE_BUY_READ_NEWUSER_BENEFIT" : "CHARGE_FROM_TYPE_BUY_READ");
        }
    }

    /**
     * Queries the balance, stores the result in mUserBalance, and posts the message chosen by
     * paramInt with paramBundle as obj; a failure posts nothing.
     */
    private void getUserBalance(final Bundle paramBundle, final int paramInt)
    {
        DebugLog.log("Player", "getUserBalance type : " + paramInt);
        QueryUserBalanceTask localQueryUserBalanceTask = new QueryUserBalanceTask(new QueryUserBalanceTask.BalanceListener()
        {
            @Override
            public void onSuccess(QueryUserBalanceTask.UserBalance paramUserBalance)
            {
                // what stays 0 for any other paramInt.
                int what = 0;
                if (paramInt == READERID_FROM_BUY_DIALOG)
                {
                    what = MESSAGE_BUY_BOOK_DIALOG_BALANCE_UPDATE;
                }
                else if (paramInt == READERID_FROM_USER_BALANCE_UPDATE)
                {
                    what = MESSAGE_COIN_CHARGE_SUCCESS;
                }
                PlayerActivity.this.mUserBalance = paramUserBalance;
                Message localMessage = PlayerActivity.this.handler.obtainMessage(what);
                localMessage.obj = paramBundle;
                PlayerActivity.this.handler.sendMessage(localMessage);
            }

            @Override
            public void onFailed()
            {
            }
        }
        , this.mBook.getBookNetId());
        ReaderTaskManager.getInstance().addTask(localQueryUserBalanceTask);
    }

    @Override
    protected void onPause() {
        super.onPause();
        DebugLog.log("Player", "onPause");
        // The read history is saved on a background task from the launching intent with read_type
        // 1.
        ReaderTaskManager.getInstance().addTask(new ReaderShortTask()
        {
            @Override
            public void run()
            {
                PlayerActivity.this.getIntent().putExtra("read_type", 1);
                IntentUtil.saveReadHistory(PlayerActivity.this.getIntent(), PlayerActivity.this);
            }
        });
        // Saves progress without forcing a bookmark; one is written only if the book is already on
        // the shelf or the to-shelf dialog was confirmed.
        addAutoMark(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DebugLog.log("Player", "onDestroy");
        // Removes the updater first so no poll runs against a destroyed activity; the receiver and
        // service binding are released after.
        this.handler.removeCallbacks(this.mProgressUpdater);
        unregisterReceiver(this.mPlayerReceiver);
        try {
            PlayerServiceHolder.unbindFromService(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        switch (item.getItemId()) {
            case android.R.id.home:
                // The home button behaves like the back key.
                handleBack();
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        DebugLog.log("Player", "onKeyDown");
        boolean handled;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                handleBack();
                handled = true;
                break;
            default:
                handled = super.onKeyDown(keyCode, event);
                break;
        }
        return handled;
    }

    /**
     * Back and home both come here; with mErrorState 1 or 2 the book never loaded, so the screen
     * finishes without the dialog.
     */
    private void handleBack() {
        // offer to add the book to the shelf when leaving a book that is not on it yet
        if (BookmarkHandle.getInstance().getMarkByBookId(this.mOnlineTag.getBookId()) == null && this.mErrorState == 0) {
            showFragmentDialog(DIALOG_BOOK_ONLINE_TOSHELF, null);
            EventMonitor.onEvent("event_F047", null, ReaderApplication.getApplicationImp());
            StatisticsManager.getInstance().commit("event_F047", null);
        } else {
            finish();
        }
    }
}
