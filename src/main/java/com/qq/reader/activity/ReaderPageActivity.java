package com.qq.reader.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qq.reader.R;
import com.qq.reader.bookhandle.db.handle.BookmarkHandle;
import app.chapter.parse.ChapterParser;
import com.qq.reader.bookhandle.module.bookchapter.online.OnlineChapterHandle;
import com.qq.reader.common.drm.Drm;
import com.qq.reader.common.drm.teb.TeaTool;
import com.qq.reader.common.drm.teb.TebReader;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.common.mark.QTextPosition;
import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.talmero.appconfig.ReadConfig;
import com.qq.reader.talmero.define.ReadConstant;
import com.qq.reader.talmero.view.ReaderRewardDialog;
import com.qq.reader.bookhandle.buy.task.QueryNewUserRewardTask;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.reader.config.ReaderConstants;
import app.readtask.AdSwitches;
import com.qq.reader.module.readpage.AutoPageController;
import com.qq.reader.module.readpage.AutoReadMode;
import com.qq.reader.module.readpage.AutoReader;
import app.reader.dialog2.AutoScrollDialog;
import com.qq.reader.module.readpage.PageBottomAdv;
import com.qq.reader.talmero.view.AudioOrAReadSelectDialog;
import com.qq.reader.talmero.view.VoteChooseDialog;
import com.qq.reader.talmero.view.VoteMonthDialog;
import com.qq.reader.talmero.view.VoteRecommendDialog;
import com.qq.reader.talmero.view.VoteRewardDialog;
import com.qq.reader.bookhandle.common.readertask.ChapterUserFeedBackTask;
import com.qq.reader.common.define.MsgType;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.qq.reader.core.view.ReaderToast;
import com.qq.reader.common.readertask.protocol.CheckLocalBookMatchTask;
import com.qq.reader.core.readertask.tasks.ReaderNetTask;
import com.qq.reader.core.utils.crypto.Sha256;
import com.qq.reader.module.readendpage.LocalReaderEndPager;
import com.qq.reader.module.readpage.IReportChpterBugInterface;
import com.qq.reader.module.readpage.CloudModuleProxy;
import com.qq.reader.cservice.cloud.CloudSynTaskResult;
import org.json.JSONObject;
import com.qq.reader.talmero.view.menu.MenuType;
import app.jump.JumpHelper;
import com.qq.reader.common.utils.ServerUrl;
import app.reader.menu.ReaderMenuDialog;
import com.qq.reader.module.readpage.PageCache;
import com.qq.reader.module.readpage.OnlinePayPage;
import com.qq.reader.module.readpage.OnlinePayPageActions;
import com.qq.reader.module.readpage.PagePaintContext;
import com.qq.reader.bookhandle.online.ReadOnline;
import com.qq.reader.common.utils.OnlineTagUtils;
import com.qq.reader.core.utils.FileUtils;
import com.qq.reader.module.readpage.ReaderPaintFactory;
import com.qq.reader.module.readpage.ReadTimeReporter;
import com.qq.reader.module.readday.ReadDayManager;
import com.qq.reader.module.readerpagetask.ReaderPageTaskManager;
import com.qq.reader.module.readpage.ReaderPageLayers;
import com.qq.reader.module.readpage.layer.ReaderPageLayerAdv;
import com.qq.reader.module.readpage.layer.ReaderPageLayerChapterAdv;
import com.qq.reader.module.readpage.layer.ReaderPageLayerChapterFirstAdv;
import com.qq.reader.module.readpage.layer.ReaderPageLayerInsertPageAdv;
import app.adv.service.AdvLogicManager;
import com.qq.reader.module.readpage.ReaderPageSwither;
import com.qq.reader.module.readpage.ReaderTextPageView;
import com.qq.reader.module.readpage.TtsModeController;
import com.qq.reader.plugin.tts.TtsFakeServiceHelper;
import com.qq.reader.plugin.tts.model.TtsInputHolder;
import com.qq.reader.talmero.view.TtsTimerCountManager;
import com.qq.reader.view.TtsSettingDlg;
import com.qq.reader.common.mark.UserMark;
import com.qq.reader.common.note.Note;
import com.qq.reader.core.view.ReaderToast;
import com.qq.reader.talmero.view.MarkView;
import com.qq.reader.talmero.view.NoteDialog;
import app.reader.nightmode.NightModeHelper;
import app.reader.nightmode.NoteCache;
import app.reader.note.NoteRepository;
import app.reader.note.db.BookNoteDatabase;
import format.epub.view.ElementArea;
import format.epub.view.WordElement;
import format.epub.view.ZLTextElementAreaArrayList;
import java.util.List;
import app.tts.control.TtsFacade;
import app.reader.dialog2.ColorPickerDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qq.reader.view.CommonSettingDialog;
import com.qq.reader.view.listener.LightListener;
import app.reader.seekbar.NightModeDialog;
import app.reader.seekbar.SeekBarDialog;
import reader.ad.reward.ReaderAdController;
import com.qq.reader.module.readpage.SelectionController;
import com.qq.reader.module.readpage.TouchArea;
import com.qq.reader.talmero.fileparse.ReaderTxtFileInput;
import com.qq.reader.talmero.fileparse.ReaderUmdFileInput;
import com.qq.reader.talmero.kernel.PageIndex;
import com.qq.reader.talmero.kernel.QBookCore;
import com.qq.reader.talmero.kernel.ViewMode;
import com.qq.reader.talmero.kernel.epublib.EPubInput;
import com.qq.reader.talmero.kernel.epublib.QBookCoreEPub;
import com.qq.reader.talmero.kernel.epublib.QEPubPageWrapper;
import format.epub.view.LineInfo;
import com.qq.reader.talmero.kernel.textlib.QTxtPage;
import com.qq.reader.talmero.kernel.txtlib.QBookCoreTxt;
import com.qq.reader.talmero.kernel.txtlib.QTxtPageWrapper;
import com.qq.reader.talmero.model.BookUmd;
import com.qq.reader.talmero.model.QRTxtBook;
import com.qq.reader.view.ReaderProgressDialog;
import com.qq.reader.view.ReadPageTopDialog;
import com.tencent.mars.xlog.Log;

import java.io.File;

import app.online.worker.OnlineBookViewAdapter;
import app.online.worker.OnlineChapterLoader;
import app.online.worker.OnlineWorker;

/**
 * The reading screen. It opens the book passed in the intent (extra "com.qq.reader.mark"); the
 * reader engine part (page view, chapters, menus) lives in the reader modules. What is here: the
 * page footer and the bottom advertisement around the page, the loading dialog, pausing the reader
 * while an advertisement or a dialog covers it, and the navigation bar.
 */
@Route(path = "/reader/bookChapter/online/onlineChapter")
public class ReaderPageActivity extends ReaderBaseActivity implements AudioOrAReadSelectDialog.AudioAReadSelectInterface,
        IReportChpterBugInterface {

    /**
     * The page switcher showing the book's pages; set up by the reader engine part.
     */
    public ReaderPageSwither mBookpage;

    /**
     * Advertisement view under the page; null when the book shows none.
     */
    public PageBottomAdv pageBottomAdv;

    /**
     * Footer line of the page (progress, time).
     */
    public View pageFooter;

    public boolean pageLoaded = false;

    /**
     * True while a dialog or an advertisement covers the page; page turning waits meanwhile.
     */
    public boolean pausedForDialog = false;

    /**
     * True while a chapter waits to be unlocked (after a reward advertisement).
     */
    public boolean unlockRequested = false;

    /**
     * True while the batch purchase ("GaldeLix") tip is pending for the current chapter.
     */
    public boolean galdeLixPending = false;

    public ReaderProgressDialog loadingDialog;

    /**
     * Set when a reader setting changed while the settings were open; the page is laid out again.
     */
    public boolean settingChanged = false;

    /**
     * Set once a jump (to a chapter or a position) has been done on the page.
     */
    public boolean isJumpOk = false;

    /**
     * True while the reading help (gesture guide) covers the page.
     */
    public boolean showHelpView = false;

    public final NavigationBarHelper navigationBarHelper = new NavigationBarHelper();

    /** Night mode of the reading page, switched in the reader settings. */
    public static boolean featureFlagEnabled = false;

    /** The book opened (extra "com.qq.reader.mark"); null until a book is open. */
    public Mark mMark;
    /** The book engine of the opened book, its page render and the cache of drawn pages. */
    public QBookCore mBookCore;
    public PagePaintContext mPageRender;
    public PageCache mPageCache;
    public TextView pageTitle;
    /** Counts the time spent reading this book and reports it (read time, daily read rewards). */
    public final ReadTimeReporter mReadTimeReporter = new ReadTimeReporter();
    /** The chapter list and buy state of an online book; null for a local book. */
    public OnlineChapterHandle mChapterHandle;
    public TextView pageProgress;
    /** The text encoding code of the opened book (probed when the mark gives none). */
    public int mEncoding;
    /** The ad layer views over the page of the book opened last. */
    private final List<View> mAdLayerViews = new java.util.ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.WHITE);
        mBookpage = new ReaderPageSwither(this);
        mBookpage.setFactory(switcher -> new PageView(switcher.getContext()));
        root.addView(mBookpage, new FrameLayout.LayoutParams(-1, -1));
        pageTitle = new TextView(this);
        pageTitle.setGravity(Gravity.START);
        pageTitle.setTextSize(12);
        pageTitle.setPadding(24, 8, 24, 8);
        root.addView(pageTitle, new FrameLayout.LayoutParams(-1, -2, Gravity.TOP));
        pageProgress = new TextView(this);
        pageProgress.setGravity(Gravity.END);
        pageProgress.setTextSize(12);
        pageProgress.setPadding(24, 8, 24, 8);
        root.addView(pageProgress, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        pageFooter = pageProgress;
        setContentView(root);
        // the reward-ad controller of the reading page (ad-free time, chapter unlock by video) fetches its rules
        ReaderAdController.init();
        if (openBook(getIntent())) {
            startCloudSync();
            parseChapters();
        }
        ReadDayManager.getInstance().requestReadDay(this, mReadDayListener);
        if (mMark != null) {
            // the user's reading tasks: the read time counts toward the day's goals (none for a local book)
            mTaskManager = new ReaderPageTaskManager(this, mMark.isOnlineBook());
        }
        LocalBroadcastManager.getInstance(this).registerReceiver(mNewUserRewardReceiver,
                new IntentFilter(ReadConstant.BROADCASTRECEIVER_QUERY_NEW_USER_REWARD_DIALOG));
    }

    /**
     * The pay page of a reader short of coins asks for the newcomer's reward: the read page's balance names it, and
     * while it is not received the reward dialog offers it.
     */
    private final BroadcastReceiver mNewUserRewardReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ReaderTaskHandler.getInstance().addTask(new QueryNewUserRewardTask(1, true, new QueryNewUserRewardTask.ResultListener() {
                @Override
                public void onQueryResult(int coins, int tickets, int newUserReward, int newRewardDays, String firstSaveRewardMsg,
                                          int rewardCid, int rechargeGiftCid) {
                    if (newUserReward <= 0) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putInt("NEW_USER_REWARD_BILLS", newUserReward);
                    bundle.putInt("NEW_USER_REWARD_BILLS_DAYS", newRewardDays);
                    bundle.putInt("NEW_USER_REWARD_BILLS_CID", rewardCid);
                    bundle.putString("NEW_USER_REWARD_BID", mMark == null ? null : String.valueOf(mMark.getBookId()));
                    runOnUiThread(() -> {
                        if (!isFinishing()) {
                            new ReaderRewardDialog(ReaderPageActivity.this, bundle) {
                                @Override
                                public void onDismiss() {
                                    // a gift claimed (the dialog's part three shows) counts: the chapter is asked again
                                    View claimed = findViewById(com.qq.reader.talmero.R.id.reward_layout_part_three);
                                    if (claimed.getVisibility() == View.VISIBLE && isPayPageShowing()
                                            && mOnlineLoader != null) {
                                        mOnlineLoader.retryFetchChapter();
                                    }
                                }
                            }.show();
                        }
                    });
                }

                @Override
                public void onFailure() {
                }
            }));
        }
    };

    /** The reading tasks of the page: their goals reported when read, their rewards offered on leaving. */
    public ReaderPageTaskManager mTaskManager;

    @Override
    public void onBackPressed() {
        if (mTaskManager != null && mTaskManager.showRewardIfHas(cancel -> finish())) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * The daily read reward: on a read day the time read is reported (report/day); the rewards a report reaches,
     * and a rest after each hour read, are shown in the read day's prompt.
     */
    private final ReadDayManager.ReadDayListener mReadDayListener = new ReadDayManager.ReadDayListener() {
        @Override
        public void checkFinish(boolean isReadDay, String url, String bannerUrl) {
            if (!isReadDay || isFinishing()) {
                return;
            }
            ReadDayManager.getInstance().startReadTask(ReaderPageActivity.this, new ReadDayManager.ReportReadTaskListener() {
                @Override
                public void reportSuccess(String json) {
                    ReadDayManager.getInstance().showPromptPop(ReaderPageActivity.this, ReadDayManager.READ_DAY_TASK_TYPE_READ, json);
                }

                @Override
                public void reportFail() {
                }

                @Override
                public void rest() {
                    ReadDayManager.getInstance().showPromptPop(ReaderPageActivity.this, ReadDayManager.READ_DAY_TASK_TYPE_REST, null);
                }
            });
        }

        @Override
        public void requestFail() {
        }
    };

    /** Reading position cloud sync of a store book: the cloud's place is fetched on entering, the place read is uploaded on leaving. */
    public CloudModuleProxy mCloudProxy;
    private QRTxtBook mCloudBook;

    private void startCloudSync() {
        // an epub book's place needs its chapter marks, which the page does not make yet
        if (mMark.getBookId() <= 0 || mMark.isHardCoverBook()) {
            return;
        }
        mCloudBook = new QRTxtBook(mMark, mEncoding);
        mCloudBook.setReadType(mMark.isOnlineBook() ? QRTxtBook.TYPE_ONLINE : QRTxtBook.TYPE_LOCAL);
        mCloudProxy = new CloudModuleProxy(this, getHandler());
        mCloudProxy.doCloudSynUpdateBook(mBookCore, mCloudBook, mMark);
    }

    /**
     * Opens the book of the intent's mark: a local text file is read with the text engine from
     * the mark's position; a store book without its file is read online (openOnlineChapter). Another
     * kind of book shows why it cannot be opened.
     */
    public boolean openBook(Intent intent) {
        Mark mark = intent == null ? null : intent.getParcelableExtra("com.qq.reader.mark");
        if (mark == null) {
            pageTitle.setText(R.string.unrecognized_file_format);
            return false;
        }
        mMark = mark;
        ReaderConstants.pendingBookId = mark.getBookName();
        String path = mark.getBookPath() != null ? mark.getBookPath() : mark.getId();
        if ((mark.getType() == 4 || mark.getType() == 2) && mark.getBookId() > 0 && (path == null || !new File(path).exists())) {
            // an online book, or a store book not downloaded: its chapter is fetched from the server first, then
            // opened from its file
            openOnlineChapter(mark);
            return false;
        }
        if (path == null || !new File(path).exists()) {
            pageTitle.setText(R.string.unrecognized_file_format);
            return false;
        }
        if (mark.getType() == 3 && mark.getEncoding() != 101) {
            // a teb book holds an epub: a mark of another format cannot be read
            pageTitle.setText(R.string.unrecognized_file_format);
            return false;
        }
        boolean teb = intent.getIntExtra("fileencrypt", -1) == 0;
        if (teb && (path = decryptTeb(path)) == null) {
            pageTitle.setText(R.string.unrecognized_file_format);
            return false;
        }
        try {
            QBookCore core;
            if (mark.getEncoding() == 101) {
                // an epub book: its text model is read from the file and paged by the epub engine
                core = new QBookCoreEPub();
                core.setInput(new EPubInput(path, new File(path).length()));
                if (!core.openBook(teb ? null : mark)) {
                    pageTitle.setText(R.string.unrecognized_file_format);
                    return false;
                }
                core.setViewMode(ViewMode.VIEW_MODE_PAGE);
            } else if (new File(path).length() == 0) {
                // an empty book opens no page, as an epub without text does
                pageTitle.setText(R.string.unrecognized_file_format);
                return false;
            } else {
                QRTxtBook book = new QRTxtBook(mark.getBookName(), path, mark.getAuthor(), mark.getEncoding(),
                        mark.getSoSoUrl(), mark.getBookId());
                // a umd book's text is unpacked once and read as text
                ReaderTxtFileInput input = path.toLowerCase(java.util.Locale.US).endsWith(".umd")
                        ? new ReaderUmdFileInput(new BookUmd(mark.getBookName(), path, mark.getAuthor(), mark.getBookId()), path)
                        : new ReaderTxtFileInput(book, path, mark.getEncoding());
                mEncoding = input.getEncoding();
                core = new QBookCoreTxt();
                core.setInput(input);
            }
            mBookCore = core;
            mPageRender = ReaderPaintFactory.makeReaderPaintContext(this, core, false);
            mPageRender.setTextSize(CommonConfig.getTextSize());
            // the ad rules ask the book read; the line breaker puts ad lines (104, 107, 108, 109) on its pages and
            // the ad layers over the page show the ad of the line on the page shown
            AdvLogicManager.getInstance().setMark(mark);
            ReaderPageLayers layers = new ReaderPageLayers();
            String bid = String.valueOf(mark.getBookId());
            for (View old : mAdLayerViews) {
                ((FrameLayout) mBookpage.getParent()).removeView(old);
            }
            mAdLayerViews.clear();
            for (ReaderPageLayerAdv layer : new ReaderPageLayerAdv[]{new ReaderPageLayerAdv(this, bid), new ReaderPageLayerChapterAdv(this, bid),
                    new ReaderPageLayerChapterFirstAdv(this, bid), new ReaderPageLayerInsertPageAdv(this, bid)}) {
                layers.addLayerView(layer);
                core.getPageWrapper().addTurnPageObserver(layer);
                ((FrameLayout) mBookpage.getParent()).addView(layer.getLayerView());
                mAdLayerViews.add(layer.getLayerView());
            }
            mPageRender.setPageLayers(layers);
            mPageRender.setPageSwither(mBookpage);
            mPageRender.setSelectionController(new SelectionController());
            mPageCache = new PageCache(mPageRender, 2);
            mBookpage.setBookCore(core);
            for (int i = 0; i < mBookpage.getChildCount(); i++) {
                ((PageView) mBookpage.getChildAt(i)).setPageContext(mPageRender, mPageCache);
            }
            pageTitle.setText(mark.getBookName());
            if (mark.getBookId() <= 0) {
                // a book of the user's own: its online editions are asked for the top bar's tip
                askBookHash();
            }
            return true;
        } catch (Exception e) {
            Log.printErrStackTrace("ReaderPageActivity", e, null, null);
            pageTitle.setText(R.string.unrecognized_file_format);
            return false;
        }
    }

    /**
     * The epub of a teb book, decrypted into the app's cache: all but the file's trailer is TEA-encrypted in 8-byte
     * blocks with the book key (a last part shorter than a block stays plain). The key comes from the book's
     * licence on this device (its key file, Drm.identifyLocal); null without it.
     */
    private String decryptTeb(String path) {
        if (new Drm(this, path).identifyLocal() != Drm.IDENTIFY_IMEI_OK) {
            return null;
        }
        int[] key = TeaTool.keyFromString(Drm.getZipKey());
        File out = new File(getCacheDir(), "teb/" + path.hashCode() + ".epub");
        try (java.io.RandomAccessFile in = new java.io.RandomAccessFile(path, "r")) {
            byte[] data = new byte[(int) in.length() - TebReader.TRAILER_SIZE];
            in.readFully(data);
            for (int i = 0; i + 8 <= data.length; i += 8) {
                System.arraycopy(TeaTool.decrypt(java.util.Arrays.copyOfRange(data, i, i + 8), key), 0, data, i, 8);
            }
            out.getParentFile().mkdirs();
            java.nio.file.Files.write(out.toPath(), data);
            return out.getPath();
        } catch (Exception e) {
            Log.printErrStackTrace("ReaderPageActivity", e, null, null);
            return null;
        }
    }

    public OnlineChapterHandle getChapterHandle() {
        return mChapterHandle;
    }

    /** The book core laid out last. */
    private QBookCore mLaidOutCore;

    /** Lays the book out for the page size and shows the page at the mark's position. */
    void layoutBook(int width, int height) {
        if (mBookCore == null || width <= 0 || height <= 0) {
            return;
        }
        // the book opened last is shown at the mark's position (its page render may have been sized by the page views)
        boolean first = mLaidOutCore != mBookCore;
        mLaidOutCore = mBookCore;
        mPageRender.setSize(width, height);
        mPageCache.setSize(width, height);
        try {
            QTextPosition pos = first ? new QTextPosition() : mBookCore.getCurReadPosition();
            if (first) {
                pos.setAbsoluteOffset(mMark.getStartPoint());
            }
            mBookCore.getPageWrapper().rebuild();
            mBookCore.gotoPosition(pos, true, true, false);
        } catch (Exception e) {
            Log.printErrStackTrace("ReaderPageActivity", e, null, null);
        }
        pageLoaded = mBookCore.isReady();
        onPageShown(true);
    }

    /** Turns to the next page; false at the end of the book. */
    public boolean nextPage() {
        if (mBookCore == null || !pageLoaded) {
            return false;
        }
        int state = mBookCore.nextPage();
        if (state != QBookCore.NEXT_PAGE && state != QBookCore.NEXT_BUFF) {
            if (state == QBookCore.NEXT_FILE_END && mOnlineLoader == null) {
                showEndPager();
            }
            openNextOnlineChapter();
            return false;
        }
        onPageShown(true);
        return true;
    }

    /** Turns to the previous page; false at the start of the book. */
    public boolean lastPage() {
        if (mBookCore == null || !pageLoaded) {
            return false;
        }
        if (mEndPager != null) {
            mEndPager.getView().setVisibility(View.GONE);
        }
        int state = mBookCore.lastPage();
        if (state != QBookCore.NEXT_PAGE && state != QBookCore.NEXT_BUFF) {
            openPreviousOnlineChapter();
            return false;
        }
        onPageShown(false);
        return true;
    }

    private void onPageShown(boolean forward) {
        mPageCache.reset();
        double percent = mBookCore.getCurReadPercent();
        pageProgress.setText(String.format(java.util.Locale.US, "%s  %.1f%%",
                mBookCore.getCurReadPageNumber(), percent * 100));
        mBookpage.onPageChanged(percent, forward);
        invalidatePages();
    }

    /** With the reader setting on, the volume keys turn pages (down: next, up: previous). */
    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (mTtsController != null && mTtsController.onKeyDown(keyCode, event)) {
            return true;
        }
        if (pageLoaded && CommonConfig.getVolumeKeyTurnPage()) {
            if (keyCode == android.view.KeyEvent.KEYCODE_VOLUME_DOWN) {
                nextPage();
                return true;
            }
            if (keyCode == android.view.KeyEvent.KEYCODE_VOLUME_UP) {
                lastPage();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public static final int REQUEST_SETTINGS = 20001;
    private static final int NIGHT_BG = 0xFF1E1E1E;
    private static final int NIGHT_TEXT = 0xFF8A8A8A;

    /** The reading menu, shown by a tap in the page's middle. */
    public ReaderMenuDialog mMenu;

    public void showMenu() {
        if (mMenu == null) {
            mMenu = new ReaderMenuDialog(this, 7, mMark) {
                @Override
                public void onDismiss() {
                    super.onDismiss();
                    mTopBar.dismiss();
                }
            };
            mMenu.addItem(MenuType.ReadMenuType.MENU_ID_MARK_DIR, getString(R.string.reader_menu_dir),
                    R.drawable.reader_menu_dir);
            mMenu.addItem(MenuType.ReadMenuType.MENU_ID_SETTING, getString(R.string.reader_menu_setting),
                    R.drawable.reader_menu_setting);
            mMenu.addItem(MenuType.ReadMenuType.MENU_ID_AUTOREAD, getString(R.string.reader_menu_autoread),
                    R.drawable.reader_menu_autoread);
            mMenu.addItem(MenuType.ReadMenuType.MENU_ID_JUMP, getString(R.string.reader_menu_jump),
                    R.drawable.reader_menu_jump);
            mMenu.addItem(MENU_ID_TTS, getString(R.string.reader_menu_tts), R.drawable.reader_menu_tts);
            mMenu.addItem(MENU_ID_ADD_BOOKMARK, getString(R.string.reader_menu_add_bookmark),
                    R.drawable.reader_menu_add_bookmark);
            mMenu.addItem(MENU_ID_NIGHT, getString(R.string.reader_menu_night), R.drawable.reader_menu_night);
            mMenu.addItem(MenuType.ReadMenuType.MENU_ID_FONT_ZOOM, getString(R.string.reader_menu_font),
                    R.drawable.reader_menu_font);
            mMenu.addItem(MenuType.ReadMenuType.MENU_ID_BACKGROUND, getString(R.string.reader_menu_background),
                    R.drawable.reader_menu_background);
            if (mMark != null && mMark.getAdid() != 0) {
                // the book has an audio edition: listen or read aloud
                mMenu.addItem(MENU_ID_LISTEN, getString(R.string.reader_menu_listen), R.drawable.reader_menu_listen);
            }
            if (mMark != null && mMark.getBookId() > 0) {
                // a store book takes the readers' votes
                mMenu.addItem(MenuType.ReadMenuType.MENU_ID_VOTE, getString(R.string.reader_menu_vote), R.drawable.reader_menu_vote);
            }
            mMenu.addItem(MenuType.ReadMenuType.MENU_ID_BACK, getString(R.string.reader_menu_back),
                    R.drawable.reader_menu_back);
            mMenu.getItemListener(id -> {
                if (id == MenuType.ReadMenuType.MENU_ID_VOTE) {
                    new VoteChooseDialog(this, mMark.getBookId()).show();
                    return true;
                }
                if (id == MENU_ID_LISTEN) {
                    new AudioOrAReadSelectDialog(this, 0).show();
                    return true;
                }
                if (id == MenuType.ReadMenuType.MENU_ID_FONT_ZOOM) {
                    showFontAndLight();
                    return true;
                }
                if (id == MenuType.ReadMenuType.MENU_ID_BACKGROUND) {
                    new ColorPickerDialog(this, mBookpage).show();
                    return true;
                }
                if (id == MENU_ID_NIGHT) {
                    // the day/night float: a tap on it switches the page's night mode
                    NightModeDialog night = new NightModeDialog(this, false);
                    night.setCallback(this::applyNightMode);
                    night.show();
                    return true;
                }
                if (id == MenuType.ReadMenuType.MENU_ID_MARK_DIR) {
                    openDirectory();
                    return true;
                }
                if (id == MenuType.ReadMenuType.MENU_ID_SETTING) {
                    openSettings();
                    return true;
                }
                if (id == MenuType.ReadMenuType.MENU_ID_AUTOREAD) {
                    startAutoRead();
                    return true;
                }
                if (id == MenuType.ReadMenuType.MENU_ID_JUMP) {
                    showJumpDialog();
                    return true;
                }
                if (id == MENU_ID_ADD_BOOKMARK) {
                    addBookmark();
                    return true;
                }
                if (id == MENU_ID_TTS) {
                    startTts();
                    return true;
                }
                if (id == MenuType.ReadMenuType.MENU_ID_BACK) {
                    finish();
                    return true;
                }
                return false;
            });
        }
        showTopBar();
        mMenu.show();
    }

    /**
     * The top bar shown with the menu (view/ReadPageTopDialog): back, the vote, the audio edition, an online book's
     * batch download, and for a local book the tip that opens the online editions the match found (/book/mathbook).
     */
    public ReadPageTopDialog mTopBar;
    String mMatchJson;

    private void showTopBar() {
        if (mTopBar == null) {
            mTopBar = new ReadPageTopDialog(this, mOnlineLoader != null ? 1 : 0, true, mMark, false, false);
            mTopBar.setHasTingBook(mMark.getAdid() != 0);
            mTopBar.setTopbarDialogListener((action, view) -> {
                if (action == ReadPageTopDialog.ACTION_BACK) {
                    finish();
                } else if (action == ReadPageTopDialog.ACTION_VOTE) {
                    new VoteChooseDialog(this, mMark.getBookId()).show();
                } else if (action == ReadPageTopDialog.ACTION_GOPLAYER) {
                    selectGoAudioPlay();
                } else if (action == ReadPageTopDialog.ACTION_DOWNLOAD) {
                    ARouter.getInstance().build("/readerengine/batDownloadPopup").withParcelable("com.qq.reader.mark", mMark)
                            .withString("from_jump", "reader_page_topdialog").navigation(this);
                }
            });
        }
        mTopBar.setReadOnlineBookTipShow(mMatchJson != null, mMatchJson, mMark.getCurChapterId());
        mTopBar.show();
    }

    public static final int MENU_ID_LISTEN = 18;
    public static final int MENU_ID_NIGHT = 19;

    /** "Listen" of the read/listen choice: the player of the book's audio edition (the mark's adid). */
    @Override
    public void selectGoAudioPlay() {
        JumpHelper.jumpToBook(this, mMark.getAdid(), 0, null);
    }

    /** "Read aloud" of the read/listen choice: the speech engine reads the page (read aloud, R7). */
    @Override
    public void selectARead() {
        startTts();
    }

    /** Reports an error of the chapter read: the book, chapter, position and the reader's message go to the server. */
    @Override
    public void report(String message) {
        JSONObject json = new JSONObject();
        try {
            json.put("bid", mMark.getBookId());
            json.put("bookname", mMark.getBookName());
            json.put("cid", mMark.getCurChapterId());
            json.put("point", mBookCore == null ? 0 : mBookCore.getCurReadPosition().getAbsoluteOffset());
            json.put("content", message);
        } catch (org.json.JSONException e) {
            Log.printErrStackTrace("ReaderPageActivity", e, null, null);
        }
        ReaderTaskHandler.getInstance().addTask(new ChapterUserFeedBackTask(new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionRecieveData(ReaderProtocolTask task, String response, long start) {
                getHandler().sendEmptyMessage(MsgType.MESSAGE_SELECTIONCONTROLLER_HANDLE_REPORT_BUG_OK);
            }

            @Override
            public void onConnectionError(ReaderProtocolTask task, Exception e) {
                getHandler().sendEmptyMessage(MsgType.MESSAGE_SELECTIONCONTROLLER_HANDLE_REPORT_BUG_NET_WORNG);
            }
        }, json));
    }

    @Override
    protected boolean handleMessageImp(android.os.Message msg) {
        if (msg.what == 1231 && mMark != null) {
            // the vote choice's reward in coins (arg1 1), recommend (2) and month tickets (3)
            if (msg.arg1 == 1) {
                new VoteRewardDialog(this, mMark.getBookId(), 0, mMark.getBookName(), false).show();
            } else if (msg.arg1 == 2) {
                new VoteRecommendDialog(this, mMark.getBookId(), 0, mMark.getBookName(), false).show();
            } else if (msg.arg1 == 3) {
                new VoteMonthDialog(this, mMark.getBookId(), 0, mMark.getBookName(), false).show();
            }
            return true;
        }
        if (msg.what == 2000 && mCloudProxy != null) {
            // the cloud holds a place further on (read on another device): reading goes on there
            CloudSynTaskResult place = (CloudSynTaskResult) msg.obj;
            if (mOnlineLoader != null && place.getChapterid() != mMark.getCurChapterId()) {
                // an online book's place in another chapter: that chapter is fetched and shown at the place
                mMark.setStartPoint(place.getOffset());
                mOnlineLoader.selectChapter(place.getChapterid());
                mOnlineLoader.retryFetchChapter();
                return true;
            }
            mMark.setCurChapterId(place.getChapterid());
            if (pageLoaded) {
                gotoPosition(place.getOffset());
            } else {
                mMark.setStartPoint(place.getOffset());
            }
            return true;
        }
        if (msg.what == MsgType.MESSAGE_GET_MD5_SUCCESS) {
            // the book's hash, or the end pager's retry (no hash: the one kept)
            if (msg.obj != null) {
                mBookHash = (String) msg.obj;
            }
            queryBookMatch();
            return true;
        }
        if (msg.what == MsgType.MESSAGE_SELECTIONCONTROLLER_HANDLE_REPORT_BUG_OK) {
            ReaderToast.makeText(this, R.string.reader_report_bug_ok, ReaderToast.LENGTH_SHORT).show();
            return true;
        }
        if (msg.what == MsgType.MESSAGE_SELECTIONCONTROLLER_HANDLE_REPORT_BUG_NET_WORNG) {
            ReaderToast.makeText(this, R.string.net_error_notice, ReaderToast.LENGTH_SHORT).show();
            return true;
        }
        return super.handleMessageImp(msg);
    }

    /** Auto reading: the next page is revealed from the top down over the page being read. */
    public AutoReader mAutoReader;
    private static final long AUTO_FRAME_MS = 16;
    private final android.os.Handler mAutoHandler = new android.os.Handler(android.os.Looper.getMainLooper());
    private final Runnable mAutoFrame = new Runnable() {
        @Override
        public void run() {
            if (mAutoReader == null || !mAutoReader.isAutoScrolling()) {
                return;
            }
            float pos = mAutoReader.getAutoScrollPos() + mAutoReader.getAutoSpeed();
            if (pos >= mBookpage.getHeight()) {
                // the page below is fully shown: it becomes the page read, the next one comes under it
                if (!autoNextPage()) {
                    stopAutoReading();
                    return;
                }
                pos = 0;
            }
            mAutoReader.setAutoScroll(pos);
            invalidatePages();
            mAutoHandler.postDelayed(this, AUTO_FRAME_MS);
        }
    };

    private final AutoPageController mAutoController = new AutoPageController() {
        @Override
        public boolean autoNextPage() {
            return ReaderPageActivity.this.autoNextPage();
        }

        @Override
        public void stopAutoReading() {
            ReaderPageActivity.this.stopAutoReading();
        }

        @Override
        public boolean autoLastPage() {
            return lastPage();
        }

        @Override
        public void onPageFooterChanged() {
            onPageShown(true);
        }
    };

    /** Starts auto reading (overlap mode) from the page on screen. */
    public void startAutoRead() {
        if (!pageLoaded) {
            return;
        }
        if (mAutoReader == null) {
            mAutoReader = new AutoReader(this, mPageCache, mAutoController);
        }
        // the engine runs one page ahead: its last page is the one read, its current the one revealed
        if (!nextPage()) {
            return;
        }
        mAutoReader.startAutoModel(AutoReadMode.AUTO_READ_MODE_OVERLAP);
        mBookpage.setAutoScrolling(true);
        mAutoHandler.postDelayed(mAutoFrame, AUTO_FRAME_MS);
    }

    boolean autoNextPage() {
        return nextPage();
    }

    /** The auto-read panel, shown by a tap while auto reading: it pauses, sets the speed and mode, or stops. */
    public AutoScrollDialog mAutoPanel;

    public void showAutoScrollPanel() {
        mAutoHandler.removeCallbacks(mAutoFrame);
        if (mAutoPanel == null) {
            mAutoPanel = new AutoScrollDialog(this, getResources().getConfiguration().orientation
                    == android.content.res.Configuration.ORIENTATION_LANDSCAPE);
            mAutoPanel.setListener(new AutoScrollDialog.AutoScrollListener() {
                @Override
                public float adjustSpeed(boolean speedUp) {
                    return mAutoReader.changeAutoSpeed(speedUp);
                }

                @Override
                public void stopScrolling(boolean isStopView) {
                    stopAutoReading();
                }

                @Override
                public void onCancelled() {
                    if (isAutoReading()) {
                        mAutoHandler.removeCallbacks(mAutoFrame);
                        mAutoHandler.postDelayed(mAutoFrame, AUTO_FRAME_MS);
                    }
                }

                @Override
                public void switchMode(int mode) {
                    mAutoReader.startAutoModel(mode);
                }
            });
        }
        mAutoPanel.showAt(mAutoReader.getSpeedLevel(), mAutoReader.isInUpDownScrollMode()
                ? AutoReadMode.AUTO_READ_MODE_SCROLL : AutoReadMode.AUTO_READ_MODE_OVERLAP);
    }

    /** Stops auto reading; the page revealed so far stays on screen. */
    public void stopAutoReading() {
        if (mAutoReader != null && mAutoReader.isAutoScrolling()) {
            mAutoHandler.removeCallbacks(mAutoFrame);
            mAutoReader.stopAutoModel();
            mBookpage.setAutoScrolling(false);
            onPageShown(true);
        }
    }

    public boolean isAutoReading() {
        return mAutoReader != null && mAutoReader.isAutoScrolling();
    }

    private void invalidatePages() {
        for (int i = 0; i < mBookpage.getChildCount(); i++) {
            mBookpage.getChildAt(i).invalidate();
        }
    }

    /** The menu's "settings" opens the reading settings. */
    public void openSettings() {
        startActivityForResult(new Intent(this, ReaderSettingActivity.class), REQUEST_SETTINGS);
    }

    public static final int REQUEST_DIRECTORY = 20002;
    public static final int REQUEST_FONTS = 20003;

    /** The menu's "directory" lists the book's chapters, bookmarks and notes; the one picked is read. */
    public void openDirectory() {
        if (mBookCore == null || !pageLoaded) {
            return;
        }
        String path = chapterPath();
        Intent intent = new Intent(this, ChapterViewActivity.class);
        // an online book's chapters are fetched for its mark (read type 1), a local book's parsed from its file
        intent.putExtra(ReadConstant.RESULT_BOOK, new ChapterViewActivity.TabViewBookInfo(mOnlineLoader != null ? 1 : 0,
                mMark.getBookId(), path, mMark.getBookName(), mBookCore instanceof QBookCoreEPub ? 101 : mEncoding, 0, false));
        if (mOnlineLoader != null) {
            intent.putExtra(ReadConstant.RESULT_ONLINETAG, mMark);
        }
        intent.putExtra(ReadConstant.RESULT_BOOKPOINT, mBookCore.getCurReadPosition().getAbsoluteOffset());
        loadNotes();
        startActivityForResult(intent, REQUEST_DIRECTORY);
    }

    /** The file the directory's chapters are kept for. */
    private String chapterPath() {
        // a umd book's chapters are kept for its unpacked text, which its page positions count in, a teb's for its epub
        if (mBookCore.getInput() instanceof ReaderUmdFileInput) {
            return ((ReaderUmdFileInput) mBookCore.getInput()).getPath();
        } else if (mBookCore instanceof QBookCoreEPub) {
            return mBookCore.getInput().getCurBook().getBookPath();
        }
        return mMark.getBookPath() != null ? mMark.getBookPath() : mMark.getId();
    }

    /** The directory's chapters of a local book are parsed once it opens, so that a bookmark names its chapter at once. */
    private void parseChapters() {
        String path = chapterPath();
        if (BookmarkHandle.getInstance().getChapterMarks(path) == null) {
            app.chapter.parse.ChapterParser.getInstance().startParse(mBookCore instanceof QBookCoreEPub ? 101 : mEncoding, path,
                    mMark.getBookName(), false);
        }
    }

    /** The number of the directory's chapter (1 the first) that holds the place; an online book's chapter read. */
    private int chapterOf(long point) {
        if (mOnlineLoader != null) {
            return mMark.getCurChapterId();
        }
        Mark[] chapters = BookmarkHandle.getInstance().getChapterMarks(chapterPath());
        int n = 0;
        while (chapters != null && n < chapters.length && chapters[n].getStartPoint() <= point) {
            n++;
        }
        return n;
    }

    /** Shows the page at the position picked in the directory. */
    public void gotoPosition(long position) {
        QTextPosition pos = new QTextPosition();
        pos.setAbsoluteOffset(position);
        try {
            mBookCore.gotoPosition(pos, true, true, false);
        } catch (Exception e) {
            Log.printErrStackTrace("ReaderPageActivity", e, null, null);
        }
        isJumpOk = true;
        onPageShown(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_DIRECTORY && resultCode == RESULT_OK && data != null && mOnlineLoader != null
                && data.getParcelableExtra(ReadConstant.RESULT_ONLINETAG) != null) {
            // an online book's chapter (or a mark in one) picked: that chapter is fetched and shown at its place
            Mark tag = data.getParcelableExtra(ReadConstant.RESULT_ONLINETAG);
            mMark.setStartPoint(tag.getStartPoint());
            mOnlineLoader.selectChapter(tag.getFetchChapterId());
            mOnlineLoader.retryFetchChapter();
            return;
        }
        if (requestCode == REQUEST_DIRECTORY && resultCode == RESULT_OK && data != null && mBookCore != null
                && pageLoaded) {
            gotoPosition(data.getLongExtra(ReadConstant.RESULT_BOOKMARK_POINT, 0));
            return;
        }
        if (requestCode == REQUEST_FONTS && resultCode == RESULT_OK && mBookCore != null && mBookCore.changeFont()) {
            onPageShown(true);
            return;
        }
        if (requestCode != REQUEST_SETTINGS || resultCode != ReaderConstants.stateActive || data == null
                || mBookCore == null || !pageLoaded) {
            return;
        }
        if (data.getBooleanExtra(ReaderConstants.lineSpacingKey, false)) {
            mBookCore.changeLineSpace();
            onPageShown(true);
        }
        if (data.getBooleanExtra(ReaderConstants.fullScreenKey, false)) {
            applyFullScreen();
        }
        if (data.getBooleanExtra(ReaderConstants.trueFullPageKey, false) && !isTtsMode()) {
            // a page-turn animation picked: the page takes the new one
            ReaderTextPageView top = mBookpage.getTopPage();
            top.mAnimationProvider = null;
            top.setSize(top.getWidth(), top.getHeight());
        }
    }

    /**
     * The page is singleTop: the read-aloud notification (TtsFakeService, an intent with no book) brings it back as it
     * is. A book's intent that reaches it (a book opened with FLAG_ACTIVITY_CLEAR_TOP over it) opens that book on a
     * page of its own, as the standard launch mode would.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.getParcelableExtra("com.qq.reader.mark") != null) {
            finish();
            startActivity(intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        ReadDayManager.getInstance().resumeReadTask();
        if (mCloudProxy != null) {
            mCloudProxy.onResume();
        }
        if (isPayPageShowing() && mOnlineLoader != null) {
            // back from buying or charging: the chapter is asked for again
            mOnlineLoader.retryFetchChapter();
        }
        NightModeHelper.applySystemNightMode(this);
        applyNightMode();
        applyFullScreen();
    }

    /** Night mode (reader settings) draws light grey text on a dark page. */
    public void applyNightMode() {
        featureFlagEnabled = AdSwitches.isNightMode();
        if (mPageRender == null) {
            return;
        }
        int bg = featureFlagEnabled ? NIGHT_BG : ReadConfig.userBgColor;
        int text = featureFlagEnabled ? NIGHT_TEXT : ReadConfig.userTextColor;
        if (mPageRender.getBackgroundColor() != bg) {
            pageTitle.setTextColor(featureFlagEnabled ? NIGHT_TEXT : Color.DKGRAY);
            pageProgress.setTextColor(featureFlagEnabled ? NIGHT_TEXT : Color.DKGRAY);
            ((View) mBookpage.getParent()).setBackgroundColor(bg);
            mPageRender.setBackgroundColor(bg);
            mPageRender.setTextColor(text);
            if (pageLoaded) {
                onPageShown(true);
            }
        }
    }

    /**
     * The font size and brightness dialog (menu's "Font"): a size zoomed lays the book out anew at the place read, the
     * brightness bar lights the window; its options switch night mode, start auto reading or open the settings.
     */
    public void showFontAndLight() {
        CommonSettingDialog dialog = new CommonSettingDialog(this, CommonSettingDialog.DIALOG_TXT);
        dialog.setFontListener(new CommonSettingDialog.FontListener() {
            @Override
            public void zoom(float size) {
                CommonConfig.setTextSize(size);
                mPageRender.setTextSize(size);
                if (pageLoaded && mBookCore.changeLineSpace()) {
                    onPageShown(true);
                }
            }

            @Override
            public void moreFont() {
                // the fonts list of the font plug-ins (type 2); a font put on there is drawn on the page on return
                ARouter.getInstance().build("/plugin/fonts").withString("plugin_type", "2")
                        .navigation(ReaderPageActivity.this, REQUEST_FONTS);
            }
        });
        dialog.setListener(new LightListener() {
            @Override
            public void onTurnLight() {
                android.view.WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.screenBrightness = CommonConfig.iSFollowSysBrightness() ? -1f
                        : (CommonConfig.isNightMode ? CommonConfig.brightnessOfNight : CommonConfig.brightnessOfDay) / 255f;
                getWindow().setAttributes(lp);
            }

            @Override
            public void onNightModeChanged() {
                CommonConfig.setNightMode(ReaderPageActivity.this, CommonConfig.isNightMode = !CommonConfig.isNightMode);
                applyNightMode();
            }
        });
        dialog.setOnReaderOptClickListener(opt -> {
            if (opt == CommonSettingDialog.READER_OPT_AUTO) {
                dialog.dismiss();
                startAutoRead();
            } else if (opt == CommonSettingDialog.READER_OPT_MORE) {
                dialog.dismiss();
                openSettings();
            }
        });
        dialog.show();
    }

    /** A colour of the colour picker, the text's or the background's, shows on the day page at once. */
    public void applyPickedColor(int color, boolean text) {
        if (text) {
            ReadConfig.userTextColor = color;
        } else {
            ReadConfig.userBgColor = color;
        }
        if (mPageRender != null && !featureFlagEnabled) {
            ((View) mBookpage.getParent()).setBackgroundColor(ReadConfig.userBgColor);
            mPageRender.setBackgroundColor(ReadConfig.userBgColor);
            mPageRender.setTextColor(ReadConfig.userTextColor);
            if (pageLoaded) {
                onPageShown(true);
            }
        }
    }

    /** Full screen reading (reader settings) hides the status bar. */
    public void applyFullScreen() {
        if (CommonConfig.getReadFullScreen()) {
            getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /** The text of the page on screen, line by line. */
    public String getPageText() {
        if (mBookCore == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        if (mBookCore instanceof QBookCoreEPub) {
            for (LineInfo line : ((QEPubPageWrapper) mBookCore.getPageWrapper()).getCurPage().getLineInfos()) {
                sb.append(line.getText());
            }
            return sb.toString();
        }
        QTxtPage page = ((QTxtPageWrapper) mBookCore.getPageWrapper()).getCurPage();
        for (int i = 0; i < page.pageHeight(); i++) {
            if (page.getLineInfo(i).getQTextLine().isTextLine()) {
                sb.append(page.getLineInfo(i).getLineText());
            }
        }
        return sb.toString();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mMark != null) {
            mReadTimeReporter.setBid(mMark.getBookId());
            mReadTimeReporter.onStart(this);
        }
        if (mTaskManager != null) {
            mTaskManager.onStart();
        }
    }

    @Override
    protected void onStop() {
        mReadTimeReporter.onStop();
        if (mTaskManager != null) {
            mTaskManager.onStop();
        }
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ReadDayManager.getInstance().pauseReadTask();
        saveReadingPosition();
        if (mCloudProxy != null) {
            mCloudProxy.onPause();
            if (isFinishing() && pageLoaded) {
                mCloudProxy.doCloudSynCommitBook(mBookCore, mCloudBook, mMark);
            }
        }
    }

    /** Keeps the reading position as the book's automatic bookmark. */
    public void saveReadingPosition() {
        if (mMark == null || mBookCore == null || !pageLoaded) {
            return;
        }
        mMark.setStartPoint(mBookCore.getCurReadPosition().getAbsoluteOffset());
        mMark.setPercentStr(String.format(java.util.Locale.US, "%.1f%%", mBookCore.getCurReadPercent() * 100));
        mMark.setDescriptionStr(mBookCore.getPageWrapper().createBookMarkDescription());
        mMark.setReadTime(System.currentTimeMillis());
        try {
            BookmarkHandle.getInstance().addAutoBookMark(mMark, true);
        } catch (Exception e) {
            Log.printErrStackTrace("ReaderPageActivity", e, null, null);
        }
    }

    /**
     * One page of the switcher: draws the current page from the page cache; a tap on the right
     * third turns forward, on the left third back.
     */
    class PageView extends ReaderTextPageView {
        private float mDownX;
        private float mDownY;
        PageView(Context context) {
            super(context);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            if (indexOfSelf() == 0) {
                layoutBook(w, h);
            }
            setSize(w, h);
        }

        /** A tap turns the page with the page-turn animation of the reader settings. */
        private void turnPage(boolean forward, float x, float y) {
            com.qq.reader.view.animation.AnimationProvider turn = mAnimationProvider;
            if (turn != null) {
                turn.setArea(x, y);
            }
            if ((forward ? nextPage() : lastPage()) && turn != null) {
                turn.setmToIndex(forward ? PageIndex.next : PageIndex.previous);
                turn.startAutoScrolling((int) x, (int) y, 0, 0, com.qq.reader.view.animation.AnimationProvider.Mode.AutoScrollingForward, 600);
                invalidate();
            }
        }

        private int indexOfSelf() {
            return mBookpage.indexOfChild(this);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // the top child shows the current page; the one under it is drawn when it flips
            if (mPageCache == null || !pageLoaded || indexOfSelf() != mBookpage.getChildCount() - 1) {
                return;
            }
            if (mAutoReader != null && mAutoReader.draw(canvas, 0, getWidth())) {
                return;
            }
            if (isAutoReading()) {
                // scroll mode: the page read moves up, the next one comes up under it
                float pos = mAutoReader.getAutoScrollPos();
                canvas.drawBitmap(mPageCache.getBitmap(PageIndex.current, 1), 0, -pos, null);
                canvas.drawBitmap(mPageCache.getBitmap(PageIndex.next), 0, getHeight() - pos, null);
                return;
            }
            if (mAnimationProvider != null && mAnimationProvider.inAnimating() && mAnimationProvider.doStep()) {
                // a page turn runs: its provider draws the page left and the page turned to
                mAnimationProvider.draw(canvas);
                invalidate();
                return;
            }
            Bitmap bitmap = mPageCache.getBitmap(PageIndex.current);
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, 0, 0, null);
            }
            if (isTtsMode()) {
                mTtsController.drawOnCanvas(canvas);
            }
            if (mSelectionMark != null) {
                mSelectionMark.draw(canvas, 0, getHeight(), 0, getWidth(), 0);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (isTtsMode()) {
                // a tap while reading aloud opens the read-aloud settings
                return mTtsController.onTouchEvent(event);
            }
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                mDownX = event.getX();
                mDownY = event.getY();
                return true;
            }
            if (event.getAction() == MotionEvent.ACTION_UP && isAutoReading()) {
                // a tap pauses auto reading and shows its panel
                showAutoScrollPanel();
                return true;
            }
            if (event.getAction() == MotionEvent.ACTION_UP && !pausedForDialog
                    && event.getEventTime() - event.getDownTime() >= android.view.ViewConfiguration.getLongPressTimeout()) {
                // a long press selects the lines of text from where the finger went down to where it is lifted
                selectForNote(mDownX, mDownY, event.getX(), event.getY());
                return true;
            }
            if (event.getAction() == MotionEvent.ACTION_UP && isPayPageShowing() && mBookCore.getPayPage().onTouchEvent(event, null)) {
                // a tap on a button of the pay page takes its action (buy, or charge coins first; the batch buy)
                return true;
            }
            if (event.getAction() == MotionEvent.ACTION_UP && !pausedForDialog && openImageAt(event.getY())) {
                // a tap on a picture of the book shows it full screen
                return true;
            }
            if (event.getAction() == MotionEvent.ACTION_UP && !pausedForDialog) {
                int area = TouchArea.inWhichArea(this, event.getX(), event.getY());
                if (area == TouchArea.TYPE_NEXT_PAGE) {
                    turnPage(true, event.getX(), event.getY());
                } else if (area == TouchArea.TYPE_LAST_PAGE) {
                    // the reader settings may make the left side turn forward too
                    turnPage(CommonConfig.getPressLeftTurnPage(), event.getX(), event.getY());
                } else {
                    showMenu();
                }
                performClick();
                return true;
            }
            return super.onTouchEvent(event);
        }

        @Override
        public boolean performClick() {
            return super.performClick();
        }
    }

    /**
     * Switches the navigation bar icons of this screen.
     */
    public class NavigationBarHelper {
        /**
         * Light icons (for a dark navigation bar).
         */
        public void setNavigationBarIconLight() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                View decor = getWindow().getDecorView();
                decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            }
        }
    }

    public NavigationBarHelper getNavigationBarHelper() {
        return navigationBarHelper;
    }

    /**
     * The advertisement view under the page of the opened book, or null.
     */
    public PageBottomAdv isBookOpened3() {
        return pageBottomAdv;
    }

    public View getPageFooter() {
        return pageFooter;
    }

    public View getmPageFooter() {
        return pageFooter;
    }

    public PageBottomAdv getPageBootomAdv() {
        return pageBottomAdv;
    }

    public boolean isShowHelpView() {
        return showHelpView;
    }

    public boolean isPageLoaded() {
        return pageLoaded;
    }

    /**
     * Lays the footer out again with new margins (after the insets changed).
     */
    public void rebuildViewPage(RelativeLayout.LayoutParams footerParams) {
        if (pageFooter != null && footerParams != null) {
            pageFooter.setLayoutParams(footerParams);
            pageFooter.requestLayout();
        }
    }

    public void setPausedForDialog() {
        pausedForDialog = true;
    }

    public void resumeReader() {
        pausedForDialog = false;
    }

    /**
     * Marks the current chapter to be unlocked and lets the reader go on.
     */
    public void requestUnlockChapter() {
        unlockRequested = true;
        resumeReader();
    }

    public void clearGaldeLix() {
        galdeLixPending = false;
    }

    public void showLoadingDialog() {
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new ReaderProgressDialog(this);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void cancelLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        if (mOnlineLoader != null) {
            mOnlineLoader.stopFetch();
        }
        cancelLoadingDialog();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mNewUserRewardReceiver);
        mAutoHandler.removeCallbacks(mAutoFrame);
        mReadTimeReporter.onDestroy();
        ReadDayManager.getInstance().stopReadTask();
        if (mTaskManager != null) {
            mTaskManager.onDestroy();
        }
        if (mEndPager != null) {
            mEndPager.release();
        }
        quitTts();
        if (ReaderAdController.getCurrentInstance() != null) {
            ReaderAdController.getCurrentInstance().releaseInstance();
        }
        if (mPageRender != null && mPageRender.getPageLayers() != null) {
            // the page's ad layers give their ads back (10000515: the reading page is left)
            mPageRender.getPageLayers().getMsgHandler().sendEmptyMessage(10000515);
        }
        super.onDestroy();
    }

    /** Reading aloud: the menu item, the mode controller (highlight, page turns) and its settings dialog. */
    public static final int MENU_ID_TTS = 16;
    public TtsModeController mTtsController;
    public TtsSettingDlg mTtsSettingDlg;

    public boolean isTtsMode() {
        return mTtsController != null && mTtsController.mShowing;
    }

    public TtsSettingDlg getTtsSettingDlg() {
        if (mTtsSettingDlg == null) {
            mTtsSettingDlg = new TtsSettingDlg(this);
            mTtsSettingDlg.setListener(mTtsSettingListener);
        }
        return mTtsSettingDlg;
    }

    /** Reads the book aloud from the page on screen, sentence by sentence. */
    public void startTts() {
        if (!pageLoaded || isTtsMode()) {
            return;
        }
        stopAutoReading();
        if (mTtsController == null) {
            mTtsController = new TtsModeController(this, mBookpage.getTopPage(), mPageCache);
        }
        mTtsController.enterTtsMode(0);
        TtsFacade tts = TtsFacade.getInstance();
        tts.init(this);
        tts.setHandler(mTtsHandler);
        mBookCore.initProducer();
        tts.player.getDataSource().setDataProducer(mBookCore.getProducer());
        tts.requestFocusAndPlay();
        TtsFakeServiceHelper.bindToService(this, null);
    }

    /** Ends reading aloud; the page read last stays on screen. */
    public void quitTts() {
        if (!isTtsMode()) {
            return;
        }
        TtsTimerCountManager.getInstance().setTimeClick(0);
        TtsFacade.getInstance().release();
        mBookCore.releaseProducer();
        mTtsController.quitTtsMode();
        TtsFakeServiceHelper.unbindFromService(this);
    }

    private final android.os.Handler mTtsHandler = new android.os.Handler(android.os.Looper.getMainLooper()) {
        @Override
        public void handleMessage(android.os.Message msg) {
            if (!isTtsMode()) {
                return;
            }
            switch (msg.what) {
                case 200003:
                    // a sentence is spoken: the page holding its start is shown and the sentence marked on it
                    TtsInputHolder sentence = (TtsInputHolder) msg.obj;
                    while (sentence.getStart().compareTo(mBookCore.getPageWrapper().getLastPosition()) >= 0
                            && nextPage()) {
                    }
                    mPageCache.getBitmap(PageIndex.current);
                    mTtsController.updatePosition(sentence);
                    break;
                case 200007:
                    // the sentence ran onto the next page
                    mTtsController.turnPage((TtsInputHolder) msg.obj);
                    break;
                case 200006:
                    if (!((ReaderTxtFileInput) mBookCore.getInput()).hasMoreForTts()) {
                        mBookCore.addTtsSpecialFlag(TtsInputHolder.INPUT_TYPE_ENDFLAG);
                    }
                    break;
                case 200008:
                    quitTts();
                    break;
                case 200009:
                    TtsFacade.getInstance().stop();
                    break;
                default:
                    break;
            }
        }
    };

    private final TtsSettingDlg.TtsSettingListener mTtsSettingListener = new TtsSettingDlg.TtsSettingListener() {
        @Override
        public void topbarActionTTS() {
        }

        @Override
        public void switchTTS(int type) {
        }

        /** The sleep timer: 0 off, 1 to 5 for 15 to 120 minutes; reading aloud ends when it runs out. */
        @Override
        public void setTimer(int res) {
            TtsTimerCountManager.getInstance().setTimerCallback(new TtsTimerCountManager.TimerCallback() {
                @Override
                public void onStart() {
                }

                @Override
                public void onTick(String formatTime) {
                    getTtsSettingDlg().refreshTimer(res, formatTime);
                }

                @Override
                public void onFinish() {
                    getTtsSettingDlg().refreshTimer(res, "0");
                    quitTts();
                }

                @Override
                public void onCancel() {
                }
            });
            TtsTimerCountManager.getInstance().setTimeClick(res);
        }

        @Override
        public void toVoiceDownloadPage() {
        }

        @Override
        public void stop() {
            // the dialog's cancel resumes the player (posted); reading aloud ends after it
            getTtsSettingDlg().cancel();
            mTtsHandler.post(ReaderPageActivity.this::quitTts);
        }

        @Override
        public void showSettingNetDialog() {
            getTtsSettingDlg().showSettingDialog(ReaderPageActivity.this);
        }

        @Override
        public void showFirstNetDialog() {
            getTtsSettingDlg().showFirstNetDialog(ReaderPageActivity.this);
        }
    };

    /** Bookmarks and notes of the page: the menu's "Add bookmark", a note on the line of text long pressed. */
    public static final int MENU_ID_ADD_BOOKMARK = 17;
    public MarkView mSelectionMark;

    /** Keeps the page on screen as a bookmark of the book (listed in the directory's bookmarks tab). */
    public boolean addBookmark() {
        if (!pageLoaded) {
            return false;
        }
        UserMark mark = new UserMark();
        mark.setType(mMark.getType());
        mark.setBookId(mMark.getBookId());
        // kept for the file the directory lists (a umd's unpacked text)
        mark.setBookPath(chapterPath());
        mark.setBookName(mMark.getBookName());
        mark.setStartPoint(mBookCore.getCurReadPosition().getAbsoluteOffset());
        mark.setCurChapterId(chapterOf(mark.getStartPoint()));
        mark.setDescriptionStr(mBookCore.getPageWrapper().createBookMarkDescription());
        mark.setPercentStr(String.format(java.util.Locale.US, "%.1f%%", mBookCore.getCurReadPercent() * 100));
        mark.setOperateTime(System.currentTimeMillis());
        boolean added = BookmarkHandle.getInstance().addUserMark(mark);
        ReaderToast.makeText(this, getString(added ? R.string.reader_bookmark_added : R.string.reader_bookmark_failed),
                ReaderToast.LENGTH_SHORT).show();
        return added;
    }

    /** The book's notes, for the directory's notes tab. */
    public void loadNotes() {
        List<Note> notes = NoteRepository.getInstance().getNotes(String.valueOf(mMark.getBookId()), mMark.getBookName(),
                0, Note.BOOK_NOTE_TYPE_BYTE);
        synchronized (NoteCache.notes) {
            NoteCache.notes.clear();
            NoteCache.notes.addAll(notes);
        }
    }

    /**
     * Selects the lines of text from the one at (x0, y0) to the one at (x1, y1) on the page and offers
     * a note on them or a look-up of them; the note is kept with the selected text when saved.
     */
    public boolean selectForNote(float x0, float y0, float x1, float y1) {
        ZLTextElementAreaArrayList areas = mPageCache.getUsingTextElementAreaList();
        ElementArea hit = null;
        ElementArea hitEnd = null;
        for (ElementArea area : areas) {
            if (area.contains(x0, y0)) {
                hit = area;
            }
            if (area.contains(x1, y1)) {
                hitEnd = area;
            }
        }
        if (hit == null) {
            return false;
        }
        float top = Math.min(hit.yStart, hitEnd == null ? hit.yStart : hitEnd.yStart);
        float bottom = Math.max(hit.yStart, hitEnd == null ? hit.yStart : hitEnd.yStart);
        StringBuilder text = new StringBuilder();
        ElementArea first = null;
        ElementArea last = null;
        long end = -1;
        for (ElementArea area : areas) {
            if (last != null && end < 0 && area.yStart > bottom) {
                end = area.position.getAbsoluteOffset();
            }
            if (area.yStart >= top && area.yStart <= bottom) {
                if (last != null && area.yStart != last.yStart && text.length() > 0
                        && Character.isLetterOrDigit(text.charAt(text.length() - 1)) && text.charAt(text.length() - 1) < 0x3000) {
                    text.append(' '); // a Latin word at a line's end is not joined to the next line's first
                }
                first = first == null ? area : first;
                last = area;
                text.append(area.element instanceof WordElement ? area.element.toString() : " ");
            }
        }
        if (end < 0) {
            end = mBookCore.getPageWrapper().getLastPosition().getAbsoluteOffset();
        }
        mSelectionMark = new MarkView(this, false, false, 0);
        mSelectionMark.update(first.xStart, first.yStart, last.xEnd, last.yEnd, areas);
        invalidatePages();
        Note note = new Note(first.position.getAbsoluteOffset(), end, mMark.getBookId(), 0, 0, 0, 0,
                Note.BOOK_NOTE_TYPE_BYTE);
        note.setBookName(mMark.getBookName());
        note.setBookPathId(Math.abs(mMark.getBookName().hashCode()));
        note.mTxt = text.toString().trim();
        new android.app.AlertDialog.Builder(this)
                .setItems(new CharSequence[]{getString(com.qq.reader.talmero.R.string.common_note),
                        getString(R.string.paopao_alert_dict), getString(com.qq.reader.talmero.R.string.dict_popup_soso),
                        getString(R.string.reader_report_bug)},
                        (d, which) -> {
                            if (which == 0) {
                                showNoteDialog(note);
                            } else if (which == 3) {
                                showReportDialog(note.mTxt);
                            } else {
                                clearSelection();
                                lookUp(which == 1 ? ServerUrl.READ_PAGE_DIRECTIONARY_BASE_URL : ServerUrl.READ_PAGE_SOSO_BASE_URL,
                                        note.mTxt);
                            }
                        })
                .setOnCancelListener(d -> clearSelection())
                .show();
        return true;
    }

    /** R13: the selection's "Report an error": the reader's words, the selected text first, are reported. */
    private void showReportDialog(String selected) {
        clearSelection();
        android.widget.EditText words = new android.widget.EditText(this);
        words.setText(selected);
        new android.app.AlertDialog.Builder(this).setTitle(R.string.reader_report_bug).setView(words)
                .setPositiveButton(android.R.string.ok, (d, which) -> report(words.getText().toString()))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private void showNoteDialog(Note note) {
        NoteDialog dialog = new NoteDialog(this);
        dialog.setRemarkDialogListener(input -> {
            note.setMarks(input);
            note.setDateTime(System.currentTimeMillis());
            note.setId(BookNoteDatabase.getInstance().add(null, note));
        });
        dialog.mDialog.setOnCancelListener(d -> clearSelection());
        dialog.show();
    }

    private void clearSelection() {
        mSelectionMark = null;
        invalidatePages();
    }

    /** R9: the picture of the epub page at y, copied out of the book, opens in ImageViewActivity by its imagefile URI. */
    private boolean openImageAt(float y) {
        if (!pageLoaded || !(mBookCore.getPageWrapper() instanceof QEPubPageWrapper)
                || ((QEPubPageWrapper) mBookCore.getPageWrapper()).getCurPage() == null) {
            return false;
        }
        float top = PagePaintContext.getPaddingTop();
        for (LineInfo line : ((QEPubPageWrapper) mBookCore.getPageWrapper()).getCurPage().getLineInfos()) {
            if (line.image != null && y >= top && y < top + line.getHeight()) {
                File image = new File(getCacheDir(), "book_image");
                try (java.io.InputStream in = document.content.epub.file.BookFile.fromPath(line.image.url).getInputStream()) {
                    java.nio.file.Files.copy(in, image.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                } catch (java.io.IOException e) {
                    Log.printErrStackTrace("ReaderPageActivity", e, null, null);
                    return false;
                }
                startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("imagefile://" + image.getPath() + "%000%00"
                        + image.length())).setClass(this, format.epub.ImageViewActivity.class));
                return true;
            }
            top += line.getFullHeight();
        }
        return false;
    }

    /** R14: the selected text looked up in the dictionary or searched for, on the web page of its base URL. */
    public void lookUp(String baseUrl, String text) {
        try {
            JumpHelper.openWebPage(this, baseUrl + java.net.URLEncoder.encode(text, "UTF-8"));
        } catch (java.io.UnsupportedEncodingException e) {
            Log.printErrStackTrace("ReaderPageActivity", e, null, null);
        }
    }

    /** The menu's "Jump": a seek bar over the book's progress; the place it is let go at is shown. */
    public SeekBarDialog mJumpDialog;

    public void showJumpDialog() {
        if (!pageLoaded) {
            return;
        }
        if (mJumpDialog == null) {
            mJumpDialog = new SeekBarDialog(this, R.string.reader_jump_percent, 0, mMark.getBookId());
            mJumpDialog.setListener(new SeekBarDialog.SeekBarCallback() {
                @Override
                public String formatInfo(double value) {
                    return "";
                }

                @Override
                public void onForward() {
                    nextPage();
                    mJumpDialog.syncFromController();
                }

                @Override
                public void onBackward() {
                    lastPage();
                    mJumpDialog.syncFromController();
                }

                @Override
                public void onValueChanged(double percent) {
                    gotoPosition(mBookCore.computeJumpPosition(percent).getAbsoluteOffset());
                }

                @Override
                public Double getDefaultValue() {
                    return mBookCore.getCurReadPercent();
                }

                @Override
                public String getDefaultText() {
                    return "";
                }
            });
        }
        mJumpDialog.showAt(mBookCore.getCurReadPercent() * 100);
    }

    /**
     * The end of a local book: the end pager over the page. The book's hash is worked out off the main thread as
     * LocalBookStatisticsHelper.uploadBookInfo does and comes back as MESSAGE_GET_MD5_SUCCESS; then, and on the
     * pager's retry, the online books matching the local book are asked (localbook/match) and shown as its cards.
     */
    public LocalReaderEndPager mEndPager;
    private String mBookHash;

    private void showEndPager() {
        if (mEndPager != null) {
            mEndPager.getView().setVisibility(View.VISIBLE);
            return;
        }
        mEndPager = new LocalReaderEndPager(this);
        mEndPager.setOuterHandler(getHandler());
        if (BookmarkHandle.getInstance().getChapterMarks(chapterPath()) == null) {
            // the chapters of the copy, which the end page counts the online edition's newer ones from
            ChapterParser.getInstance().startParse(mBookCore instanceof QBookCoreEPub ? 101 : mEncoding, chapterPath(),
                    mMark.getBookName(), false);
        }
        ((FrameLayout) mBookpage.getParent()).addView(mEndPager.getView(), new FrameLayout.LayoutParams(-1, -1));
        if (mBookHash != null) {
            queryBookMatch();
        } else {
            askBookHash();
        }
    }

    private void askBookHash() {
        String path = mMark.getBookPath();
        ReaderTaskHandler.getInstance().addTask(new ReaderNetTask() {
            @Override
            public void run() {
                super.run();
                getHandler().obtainMessage(MsgType.MESSAGE_GET_MD5_SUCCESS, Sha256.encode(path)).sendToTarget();
            }
        });
    }

    private void queryBookMatch() {
        if (mEndPager != null) {
            mEndPager.setIsGetMd5Success(true);
        }
        ReaderTaskHandler.getInstance().addTask(new CheckLocalBookMatchTask(new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionRecieveData(ReaderProtocolTask task, String json, long time) {
                runOnUiThread(() -> {
                    try {
                        // the tip shows when the match found books
                        org.json.JSONArray books = new JSONObject(json).optJSONArray("books");
                        if (books != null && books.length() > 0) {
                            mMatchJson = json;
                        }
                    } catch (org.json.JSONException e) {
                        Log.printErrStackTrace("ReaderPageActivity", e, null, null);
                    }
                    if (mEndPager == null) {
                        return;
                    }
                    // the chapter of the copy read to (its last one at the end)
                    mEndPager.setData(json, chapterOf(mBookCore.getCurReadPosition().getAbsoluteOffset()));
                    mEndPager.refreshUI();
                    mEndPager.startExposure();
                });
            }

            @Override
            public void onConnectionError(ReaderProtocolTask task, Exception e) {
                runOnUiThread(() -> {
                    if (mEndPager != null) {
                        mEndPager.setErrorNeftwork();
                    }
                });
            }
        }, mBookHash));
    }

    /** The chapter loader of an online book (R3); null for a local book. */
    public OnlineChapterLoader mOnlineLoader;

    /**
     * Fetches the mark's current chapter (the first when none) through the online worker: a chapter the user may
     * read is opened from its downloaded file, one still to buy shows the pay page, a failure its message.
     */
    private void openOnlineChapter(Mark mark) {
        pageTitle.setText(mark.getBookName());
        // the book's directory and batch-buy tiers, which the pay page and the top bar read
        mChapterHandle = new OnlineChapterHandle(this, mark);
        mChapterHandle.getChapterList(false);
        mOnlineLoader = new OnlineChapterLoader(getApplicationContext(), mark);
        mOnlineLoader.setCallback(new OnlineBookViewAdapter() {
            @Override
            public void showMarkWith(Mark tag, OnlineWorker receive) {
                int chapterId = tag.getFetchChapterId();
                runOnUiThread(() -> showOnlineChapter(chapterId));
            }

            @Override
            public void showError(Mark tag, ReadOnline.ReadOnlineResult result) {
                int chapterId = tag.getFetchChapterId();
                runOnUiThread(() -> showPayPage(chapterId, result));
            }

            @Override
            public void showResultWith(Mark tag, ReadOnline.ReadOnlineResult result, OnlineWorker receive) {
                runOnUiThread(() -> pageTitle.setText(result == null ? getString(R.string.unrecognized_file_format) : result.getErrorMsg()));
            }

            @Override
            public Context getContext() {
                return ReaderPageActivity.this;
            }
        });
        mOnlineLoader.selectChapter(Math.max(1, mark.getCurChapterId()));
        mOnlineLoader.retryFetchChapter();
    }

    /** At the end of an online chapter the next one is fetched (none after the book's last chapter or on the pay page). */
    private void openNextOnlineChapter() {
        if (mOnlineLoader == null || isPayPageShowing()
                || mMark.getTotalChapterCount() > 0 && mMark.getCurChapterId() >= mMark.getTotalChapterCount()) {
            return;
        }
        mMark.setStartPoint(0);
        mOnlineLoader.selectChapter(mMark.getCurChapterId() + 1);
        mOnlineLoader.retryFetchChapter();
    }

    /** At the start of an online chapter the one before is fetched and shown from its end. */
    private void openPreviousOnlineChapter() {
        if (mOnlineLoader == null || mMark.getCurChapterId() <= 1) {
            return;
        }
        mMark.setStartPoint(Long.MAX_VALUE);
        mOnlineLoader.selectChapter(mMark.getCurChapterId() - 1);
        mOnlineLoader.retryFetchChapter();
    }

    /** Opens the downloaded chapter: its gzip file is unpacked beside it and read as text. */
    private void showOnlineChapter(int chapterId) {
        String text = OnlineTagUtils.getChapterFileAccess(mMark.getBookId(), chapterId);
        try {
            FileUtils.unZipToFile(mMark.getZipFileName(chapterId), text);
        } catch (java.io.IOException e) {
            Log.printErrStackTrace("ReaderPageActivity", e, null, null);
            pageTitle.setText(R.string.unrecognized_file_format);
            return;
        }
        mMark.setCurChapterId(chapterId);
        boolean toEnd = mMark.getStartPoint() == Long.MAX_VALUE;
        if (toEnd) {
            mMark.setStartPoint(0);
        }
        boolean opened = openOnlineFile(text);
        if (opened && mCloudProxy == null) {
            // the store book's place in the cloud, once its first chapter shows
            startCloudSync();
        }
        if (opened && toEnd && pageLoaded) {
            // turned back into this chapter: its last page is shown
            int state;
            do {
                state = mBookCore.nextPage();
            } while (state == QBookCore.NEXT_PAGE || state == QBookCore.NEXT_BUFF);
            onPageShown(false);
        }
    }

    /**
     * The chapter is not paid: the pay page stands in its place, over the chapter's preview, with its price and the
     * user's balance; its button buys the chapter (the batch buy popup from this chapter) or, when the coins fall
     * short, opens the charge page.
     */
    private void showPayPage(int chapterId, ReadOnline.ReadOnlineResult result) {
        File preview = new File(getCacheDir(), "paypage.txt");
        try {
            java.nio.file.Files.write(preview.toPath(), String.valueOf(result.getPreviewStr()).getBytes("UTF-8"));
        } catch (java.io.IOException e) {
            Log.printErrStackTrace("ReaderPageActivity", e, null, null);
            return;
        }
        if (!openOnlineFile(preview.getPath())) {
            return;
        }
        OnlinePayPage payPage = mBookCore.getPayPage();
        OnlinePayPage.PayPageInfo info = payPage.getPayInfo();
        info.setReadonlineResult(result);
        info.setChapterId(chapterId);
        mMark.setCurChapterId(chapterId);
        info.setTitle(result.getTitle());
        info.setTipMsg(getString(R.string.paypage_price_balance, result.getPrice(), result.getBalance()));
        info.setBtnMsg(getString(result.isCashEnough() ? R.string.paypage_buy : R.string.paypage_charge));
        payPage.setListener(new OnlinePayPageActions(this, mMark, chapterId, payPage));
        payPage.setStatus(result.isCashEnough() ? OnlinePayPage.STATUS_PUCHASECHAPTER : OnlinePayPage.STATUS_CHARGE);
        invalidatePages();
    }

    /** Opens a file of the online book (a chapter, or the pay page's preview) with the text engine. */
    private boolean openOnlineFile(String path) {
        Mark mark = mMark.clone();
        mark.setBookPath(path);
        boolean opened = openBook(new Intent().putExtra("com.qq.reader.mark", mark));
        mMark.setBookPath(null);
        if (opened && mBookpage.getWidth() > 0) {
            layoutBook(mBookpage.getWidth(), mBookpage.getHeight());
        }
        return opened;
    }

    /** True while the page shows the pay page of a chapter not paid. */
    public boolean isPayPageShowing() {
        return mBookCore != null && mBookCore.getPayPage() != null && mBookCore.getPayPage().isShowing();
    }
}
