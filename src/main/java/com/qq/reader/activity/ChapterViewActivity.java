/*
 * Shows a book's chapters, bookmarks and notes in three tabs and returns the chosen reading place
 * to the caller through setResult before finishing. onCreate reads the book and start point from
 * the intent extras, and the first window focus posts EVENT_INIT_TAB, which builds the tab views
 * and activates the current tab. Local chapter lists come from stored chapter marks or the
 * ChapterParser singleton, whose events are relayed into this activity's handler. Online lists
 * come from a ChapterDownloadTask posting ASYNC_LOAD_* messages. Long presses open an ActionMenu
 * that deletes bookmarks, notes or chapter files, and list positions are saved through
 * AppStateManager before leaving.
 */
package com.qq.reader.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.chapter.parse.ChapterParser;
import app.chapter.parse.MarkListAdapter;
import app.reader.core.content.chapter.local.ChapterListAdapter;
import app.reader.nightmode.NoteCache;
import app.book.online.ChapterListResult;
import app.book.online.ChapterDownloadTask;
import app.reader.note.db.BookNoteDatabase;
import app.net.http.AppStateManager;
import app.readtask.AdSwitches;
import app.reader.dialog2.menu.ActionMenu;
import app.reader.dialog2.menu.ActionMenuImpl;
import app.talmero.kernel.position.TextPosition;
import app.reader.text.BookState;
import monitor.PerformanceMonitor;

import com.qq.reader.ReaderApplication;
import com.qq.reader.bookhandle.db.handle.BookmarkHandle;
import com.qq.reader.common.login.R;
import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.common.mark.OnlineChapter;
import com.qq.reader.common.mark.UserMark;
import app.web.channel.listener.ItemCallback;
import com.qq.reader.common.note.Note;
import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.OnlineTagUtils;
import com.qq.reader.common.utils.Utility;
import com.qq.reader.core.utils.FileUtils;
import com.qq.reader.core.view.ReaderToast;
import com.qq.reader.module.bookchapter.BookmarkListAdapter;
import com.qq.reader.module.bookchapter.online.OnlineChapterListAdapter;
import com.qq.reader.view.EmptyView;
import com.qq.reader.view.ReaderAlertDialog;
import com.tencent.mars.xlog.Log;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as item click and long-click listener for all three lists and receives parser and download
 * events through getHandler() in handleMessageImp, so list changes are made there rather than in
 * the background callbacks.
 */
public class ChapterViewActivity extends ReaderBaseActivity implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener
{
    /**
     * Handled in handleMessageImp for the online chapter load; startChapterLoader gives the
     * download task this activity's handler. ASYNC_LOAD_CHAPTER carries a ChapterListResult, with
     * arg1 == 1 asking for the loading footer and arg2 == 2 allowing later batches to be appended.
     */
    private static final int ASYNC_LOAD_CHAPTER = 21000;
    private static final int ASYNC_LOAD_FINISHED = 21001;

    //章节解析与列表刷新的消息
    private static final int MARK_PARSE_FINISHED = 300;
    /**
     * The MARK_* codes arrive as the "what" of ChapterParser events, passed on unchanged by the
     * listener set in startMarkLoading; MARK_LOAD_PROGRESS also carries one parsed Mark as obj.
     */
    private static final int MARK_LOAD_PROGRESS = 301;
    private static final int MARK_PARSE_FAIL = 302;
    private static final int MARK_PARSE_PROGRESS = 303;
    /**
     * EVENT_INIT_TAB is posted from onWindowFocusChanged and EVENT_ADD_MARK from setActiveTab and
     * onMenuAction; being queued, both run after the posting callback has returned.
     */
    private static final int MARK_LOAD_START = 400;
    private static final int EVENT_INIT_TAB = 401;
    private static final int EVENT_NOTIFY_CHAPTER_DATASET_CHANGED = 402;
    private static final int EVENT_ADD_MARK = 403;

    //长按菜单的操作
    private static final int MARK_MENU_DISMISS = 0;
    /**
     * These ids go to actionMenu.addItem in createActionMenu and come back as actionId in its
     * listener; the chapter ids are offered only on the chapter tab, the mark ids on the other
     * two.
     */
    private static final int MARK_MENU_DELETE = 1;
    private static final int CHAPTER_MENU_DELETE_CHAPTER = 2;
    private static final int CHAPTER_MENU_DOWNLOAD_CHAPTER = 3;

    //书籍的阅读类型
    private static final int TYPE_LOCAL = 0;
    /**
     * Compared with TabViewBookInfo.getReadType; onCreate and onMenuAction test the same values as
     * the literals 1 and 0.
     */
    private static final int TYPE_ONLINE = 1;

    /**
     * Tab ids double as the tags of the tab views, which setActiveTab matches to pick the visible
     * one; the radio buttons, onMenuAction and the action menu listener use the literals 1, 2 and
     * 3 for the same tabs.
     */
    private static final int TAB_CHAPTERS = 1;
    private static final int TAB_BOOKMARKS = 2;
    private static final int TAB_NOTES = 3;

    //开始阅读的位置
    private long startMarkPoint = -1;
    //当前左侧显示的具体内容
    private int currentTab = TAB_CHAPTERS;

    /**
     * Serializable description of the book, received in the "resultBook" extra; every field is set
     * once by the constructor and only read through getters. The read type selects local parsing
     * or online loading, the path keys stored chapter marks and bookmarks, the name matches saved
     * list state, the encoding goes to the parser, the file count feeds bookmark percentages, and
     * the PDF flag hides the notes button and picks the PDF orientation setting.
     */
    public static class TabViewBookInfo implements Serializable
    {
        private static final long serialVersionUID = -5621171624812054611L;
        private int mReadType;
        private long mBookNetId;
        private String mBookPath;
        private String mBookName;
        private int mEncoding;
        private int mFileCount;
        private boolean mIsPDF;

        public TabViewBookInfo(int readType, long bookNetId, String bookPath, String bookName, int encoding, int fileCount, boolean isPDF)
        {
            this.mReadType = readType;
            this.mBookNetId = bookNetId;
            this.mBookPath = bookPath;
            this.mBookName = bookName;
            this.mEncoding = encoding;
            this.mFileCount = fileCount;
            this.mIsPDF = isPDF;
        }

        public int getReadType()
        {
            return mReadType;
        }

        public String getBookPath()
        {
            return mBookPath;
        }

        public String getBookName()
        {
            return mBookName;
        }

        public int getEncoding()
        {
            return mEncoding;
        }

        public int getFileCount()
        {
            return mFileCount;
        }

        public long getBookNetId()
        {
            return mBookNetId;
        }

        public boolean isPDF()
        {
            return mIsPDF;
        }

    }

    //顶部三个用于选择数据的View
    private RadioButton chapterRadio, bookmarkRadio, noteRadio;

    /**
     * Non-null once onCreate returns normally, because onCreate finishes and returns when the
     * extra is missing; createChapterView dereferences it without a check.
     */
    private TabViewBookInfo bookInfo;
    private Context context;
    //左侧的TabView的总Container，内部包含了三个Tab的View
    private RelativeLayout tabContainer;

    /**
     * 章节列表的View，内部包含了list和empty三种状态
     */
    private View chapterView, loadingView;

    //章节列表为空时的提示View
    private EmptyView chapterEmptyView;

    //从本地或网络加载的列表
    private ListView chapterListView;
    /**
     * One view used in two roles: for local books a list header that shows parse progress, for
     * online books a footer shown while more chapters are expected; progressText is its label.
     */
    private LinearLayout loadingFooter;
    private TextView progressText;
    //章节列表的Adapter，本地和网络使用不同的Adapter
    private MarkListAdapter chapterAdapter;
    /**
     * Each adapter is created by its tab builder, so it stays null until EVENT_INIT_TAB has run;
     * updateBookmarkEmptyState and updateNoteEmptyState check for that.
     */
    private BookmarkListAdapter bookmarkAdapter;
    private NoteListAdapter noteAdapter;

    //书签的控件，list和empty两种状态
    private ListView bookmarkListView;
    private ListView noteListView;
    private View bookmarkEmptyView, noteEmptyView;
    //文件长度
    private long fileLength = 0;
    //章节、书签、笔记的ListView的当前位置
    private int chapterPosition = 0;
    private int bookmarkPosition = 0;
    private int notePosition = 0;

    //需要初始化Tab的标记
    private boolean needsTabInit = false;

    /**
     * 以下是在线相关代码
     */
    private Mark onlineTag = null;
    //是否加载完毕
    private boolean chaptersLoaded = false;
    //加载数据的线程
    private ChapterDownloadTask chapterLoader;
    //加载的数据
    private ChapterListResult chapterListResult;

    /**
     * 本地解析相关代码
     */
    private void setChapterListVisible(boolean visible) {
        // Only the list's visibility changes here; the empty view is left as it is.
        if (visible) {
            chapterListView.setVisibility(View.VISIBLE);
            return;
        }
        chapterListView.setVisibility(View.GONE);
    }

    /**
     * Returns true when this call started a new parse and false when the parser was already busy.
     * Either way the listener is replaced so parser events post to this activity's handler with
     * the event code as "what" and the mark as obj; on false, EVENT_ADD_MARK asks for
     * MARK_PARSE_PROGRESS to pick up what is already parsed.
     */
    private boolean startMarkLoading() {
        //创建或填充章节信息
        ChapterParser.getInstance().setListener(new ChapterParser.MarkLoadListener() {
            @Override
            public void onEvent(int what, Mark mark) {
                getHandler().obtainMessage(what, mark).sendToTarget();
            }
        });
        if (!ChapterParser.getInstance().isParsing()) {
            boolean deleteFile = false;
            String bookDes = bookInfo.getBookPath();
            // The delete flag passed to startParse is true only for paths containing the
            // "/Download/Books/" segment; a null path gives false.
            if (bookDes != null && bookDes.indexOf("/Download/Books/") != -1) {
                deleteFile = true;
            }
            ChapterParser.getInstance().startParse(bookInfo.getEncoding(), bookInfo.getBookPath(), bookInfo.getBookName(), deleteFile);
            return true;
        }
        return false;
    }

    /**
     * Marks from MARK_LOAD_PROGRESS are buffered in pendingMarks and pushed to the adapter 30 at a
     * time, so the list refreshes once per batch instead of once per chapter; MARK_PARSE_FINISHED
     * pushes the remainder.
     */
    private int batchSize = 30;
    private ArrayList<Mark> pendingMarks = new ArrayList<Mark>();

    /**
     * The two online cases return true directly and skip super.handleMessageImp; every other case,
     * including unknown codes, leaves the switch and returns what the base class returns.
     */
    @Override
    public boolean handleMessageImp(Message msg) {
        switch (msg.what) {
            // obj must be a ChapterListResult; it is also kept in chapterListResult.
            case ASYNC_LOAD_CHAPTER:{
                try {
                    chapterListResult = (ChapterListResult) msg.obj;
                    List<OnlineChapter> chapters = chapterListResult.getChapters();
                    // arg1 == 1 shows the footer with the catalog-loading text and any other value
                    // removes it, so the footer is visible only while the latest message has arg1
                    // == 1.
                    if (msg.arg1 == 1) {
                        progressText.setText(R.string.catalog_loading);
                        chapterListView.addFooterView(loadingFooter);
                    } else {
                        chapterListView.removeFooterView(loadingFooter);
                    }
                    // After the first result, later chapters are appended only when non-empty and
                    // marked with arg2 == 2; other later messages change only the footer.
                    if (chaptersLoaded) {
                        if (chapters != null && chapters.size() > 0 && msg.arg2 == 2) {
                            this.chapterAdapter.addAll(chapters);
                            this.chapterAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // First result: the list counts as loaded, the full-screen loading view
                        // goes away, and either the chapters or the empty view is shown.
                        chaptersLoaded = true;
                        loadingView.setVisibility(View.GONE);
                        if (chapters != null && chapters.size() != 0) {
                            // Chapter ids count from 1 and rows from 0, so getCurChapterId() of 5
                            // gives chapterPosition 4; that row is removed from the adapter and
                            // selected before the received chapters are added.
                            chapterPosition = onlineTag.getCurChapterId() - 1;
                            chapterListView.setVisibility(View.VISIBLE);
                            chapterEmptyView.setVisibility(View.GONE);
                            this.chapterAdapter.removeAt(chapterPosition);
                            chapterListView.setSelection(chapterPosition);
                            this.chapterAdapter.addAll(chapters);
                            this.chapterAdapter.notifyDataSetChanged();
                        } else {
                            chapterListView.setVisibility(View.GONE);
                            chapterEmptyView.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    // Any exception while applying the result is logged, and the message still
                    // counts as handled.
                    Log.printErrStackTrace("ChapterViewActivity", e, null, null);
                }
            }
            return true;
            // Ends the online load: footer and loading view go away, the empty view appears if no
            // result ever arrived, and the loader is dropped so setActiveTab or the empty view can
            // start a new one.
            case ASYNC_LOAD_FINISHED:{
                chapterListView.removeFooterView(loadingFooter);
                loadingView.setVisibility(View.GONE);
                if (!chaptersLoaded) {
                    chapterListView.setVisibility(View.GONE);
                    chapterEmptyView.setVisibility(View.VISIBLE);
                }
                cancelLoader();
                return true;
            }
            // The label shows the parser's overall progress as a percent string, while the mark in
            // obj goes to the pending batch; the list is made visible on the first progress event.
            case MARK_LOAD_PROGRESS: {
                Mark mark = (Mark) msg.obj;
                String strProgress = CommonUtility.getStringById(R.string.chapterload_progress) + CommonUtility.getPercentStr(ChapterParser.getInstance().getProgress());
                progressText.setText((CharSequence) strProgress);
                //缓存章节，攒够一批后再刷新列表
                pendingMarks.add(mark);
                // With batchSize 30, marks 1 to 29 wait and the 30th triggers one addAll and one
                // refresh, after which the buffer starts over.
                if (pendingMarks.size() >= batchSize) {
                    this.chapterAdapter.addAll(pendingMarks);
                    pendingMarks.clear();
                    this.chapterAdapter.notifyDataSetChanged();
                }
                //显示章节列表
                if (chapterListView.getVisibility() != View.VISIBLE) {
                    setChapterListVisible(true);
                }
                break;
            }

            // mapPosition turns startMarkPoint into a row index, cast to int, and the list jumps
            // there.
            case MARK_LOAD_START: {
                chapterPosition = (int) this.chapterAdapter.mapPosition(startMarkPoint);
                chapterListView.setSelection(chapterPosition);
                break;
            }
            // Adds every mark the parser holds so far in one call, empties pendingMarks at the
            // same time, and shows the list if it was hidden.
            case MARK_PARSE_PROGRESS: {
                String strProgress = CommonUtility.getStringById(R.string.chapterload_progress) + CommonUtility.getPercentStr(ChapterParser.getInstance().getProgress());
                progressText.setText((CharSequence) strProgress);
                List<Mark> marks = ChapterParser.getInstance().getAllMarks();
                if (marks != null && marks.size() > 0) {
                    this.chapterAdapter.addAll(marks);
                    this.chapterAdapter.notifyDataSetChanged();
                }
                pendingMarks.clear();
                //显示章节列表
                if (chapterListView.getVisibility() != View.VISIBLE) {
                    setChapterListVisible(true);
                }
                break;
            }

            // The last partial batch is flushed first, e.g. 95 marks leave 5 pending after three
            // batches of 30, so the list is complete before the start point is mapped to a row.
            case MARK_PARSE_FINISHED: {
                if (pendingMarks.size() > 0) {
                    this.chapterAdapter.addAll(pendingMarks);
                    this.chapterAdapter.notifyDataSetChanged();
                    pendingMarks.clear();
                }
                loadingFooter.setVisibility(View.GONE);
                chapterListView.removeHeaderView(loadingFooter);
                // A null mark array after finishing is reported as a protocol error toast, and the
                // selection is left as it is.
                if (ChapterParser.getInstance().toMarkArray() == null) {
                    ReaderToast.makeText(this.context, R.string.chapterload_protocol_err, Toast.LENGTH_SHORT).show();
                } else {
                    chapterPosition = (int) this.chapterAdapter.mapPosition(startMarkPoint);
                    //定位到当前阅读的位置
                    chapterListView.setSelection(chapterPosition);
                }
                break;
            }

            // On failure the header row and adapter contents are removed and the list hidden; the
            // empty view is not shown here.
            case MARK_PARSE_FAIL: {
                loadingFooter.setVisibility(View.GONE);
                chapterListView.removeHeaderView(loadingFooter);
                this.chapterAdapter.clear();
                if (chapterListView.getVisibility() == View.VISIBLE) {
                    setChapterListVisible(false);
                }
                break;
            }
            // Local chapter list entry point, posted by setActiveTab and by onMenuAction 100.
            // Stored chapter marks for the book path are read first and also handed to the parser;
            // a parse is considered only when none exist.
            case EVENT_ADD_MARK:
                Mark[] marks = null;
                if (this.bookInfo != null) {
                    marks = BookmarkHandle.getInstance().getChapterMarks(this.bookInfo.getBookPath());
                    ChapterParser.getInstance().loadMarks(marks);
                }

                // Stored marks fill the list directly, one addItem per mark, and the selection
                // jumps to the mapped start point without any parse.
                if (marks != null && marks.length > 0) {
                    this.loadingFooter.setVisibility(View.GONE);
                    this.chapterListView.removeHeaderView(this.loadingFooter);
                    for (Mark m : marks) {
                        this.chapterAdapter.addItem(m);
                    }
                    setChapterListVisible(true);
                    //定位到当前阅读的位置
                    this.chapterPosition = (int) this.chapterAdapter.mapPosition(this.startMarkPoint);
                    this.chapterListView.setSelection(this.chapterPosition);
                } else {
                    // No stored marks: a newly started parse hides the list until its first
                    // progress event, while a parse already running is read through
                    // MARK_PARSE_PROGRESS instead.
                    if (startMarkLoading()) {
                        setChapterListVisible(false);
                    } else {
                        getHandler().sendEmptyMessage(MARK_PARSE_PROGRESS);
                    }
                }
                break;

            // All three tab views are built here, each tagged with its tab id, before setActiveTab
            // picks one by tag; restoreSelections comes last because it calls setSelection on all
            // three list views.
            case EVENT_INIT_TAB: {
                tabContainer.addView(createTabView(TAB_CHAPTERS));
                tabContainer.addView(createTabView(TAB_BOOKMARKS));
                tabContainer.addView(createTabView(TAB_NOTES));
                setActiveTab(currentTab);
                //由于View是在最后被创建的，所以当前显示的位置在最后被调整，即把显示调整到上次阅读的状态
                restoreSelections();
                break;
            }

            case EVENT_NOTIFY_CHAPTER_DATASET_CHANGED: {
                if (this.chapterAdapter != null)
                    this.chapterAdapter.notifyDataSetChanged();
                break;
            }

            default:
                break;
        }
        // Cases that break reach this line, so the base class also sees those messages.
        return super.handleMessageImp(msg);
    }

    /**
     * 更新书签和笔记列表上方的空view
     */
    private void updateBookmarkEmptyState(){
        // Does nothing until the bookmark tab exists; otherwise exactly one of the list and the
        // empty view is visible, chosen by the adapter count.
        if (bookmarkAdapter != null) {
            if (bookmarkAdapter.getCount() > 0) {
                bookmarkListView.setVisibility(View.VISIBLE);
                bookmarkEmptyView.setVisibility(View.GONE);
            } else {
                bookmarkListView.setVisibility(View.GONE);
                bookmarkEmptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Same rule as updateBookmarkEmptyState for the notes tab, called after a note is deleted.
     */
    private void updateNoteEmptyState() {
        if (noteAdapter != null) {
            if (noteAdapter.getCount() > 0) {
                noteListView.setVisibility(View.VISIBLE);
                noteEmptyView.setVisibility(View.GONE);
            } else {
                noteListView.setVisibility(View.GONE);
                noteEmptyView.setVisibility(View.VISIBLE);
            }
        }
    }
    /**
     * 书签界面
     */
    private View createBookmarkView()
    {
        // The bookmarks tab stacks a list and an empty view in one RelativeLayout and fills the
        // list once from this book's stored user marks.
        RelativeLayout relativeLayout = new RelativeLayout(this);
        relativeLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        relativeLayout.setGravity(Gravity.CENTER_HORIZONTAL);

        bookmarkListView = (ListView) LayoutInflater.from(relativeLayout.getContext()).inflate(R.layout.chapter_bookmark_list, relativeLayout, false);
        bookmarkListView.setFastScrollEnabled(true);

        // A row tap in the adapter returns the bookmark through finishWithBookmark; a row long
        // press only records longPressedMark, which the action menu's dismiss and delete actions
        // read.
        bookmarkAdapter = new BookmarkListAdapter(this);
        // the list groups the bookmarks by chapter; a bookmark row hands its mark
        bookmarkAdapter.setListener(new ItemCallback() {
            @Override
            public void onSuccess(Object result) {
            }

            @Override
            public void onFailure(Object result) {
            }

            @Override
            public void onItemClick(Object item) {
                finishWithBookmark((Mark) item);
            }

            @Override
            public void onItemLongClick(Object item) {
                longPressedMark = (Mark) item;
            }
        });
        bookmarkListView.setAdapter(bookmarkAdapter);
        bookmarkListView.setOnItemLongClickListener(this);
        bookmarkListView.setOnItemClickListener(this);

        // Scrolling records the first visible row as bookmarkPosition for saveReadPosition, and an
        // empty list keeps the previous value; scroll state changes are reported to the
        // performance monitor under this activity's log tag.
        bookmarkListView.setOnScrollListener(new AbsListView.OnScrollListener()
        {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState)
            {
                PerformanceMonitor.reportListViewDropFrame(getLogTag(), scrollState);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
            {
                if (totalItemCount != 0)
                {
                    bookmarkPosition = firstVisibleItem;
                }
            }
        });


        bookmarkEmptyView = LayoutInflater.from(relativeLayout.getContext()).inflate(R.layout.chapter_bookmark_list_empty, relativeLayout, false);

        relativeLayout.addView(bookmarkListView);
        relativeLayout.addView(bookmarkEmptyView);
        // Marks are looked up by both the network id and the path.
        if (bookInfo != null) {
            List<Mark> marks = BookmarkHandle.getInstance().getUserMarks(bookInfo.getBookNetId(), bookInfo.getBookPath());
            if (marks != null && marks.size() > 0) {
                // Online bookmarks get a percent label from their chapter id and chapter offset;
                // each mark must be a UserMark for the cast to succeed.
                if (bookInfo.getReadType() == TYPE_ONLINE) {
                    for (Mark mark : marks) {
                        UserMark userMarkCache = (UserMark) mark;
                        int chapterId = userMarkCache.getCurChapterId();
                        long offset = userMarkCache.getChapterOffset();
                        TextPosition tp = new TextPosition();
                        tp.setChapterPosition(chapterId, offset);
                        // getProgressRatio turns that position into a fraction using the book's
                        // file count and the fileLength extra; a ratio of 0.4567 is shown as
                        // "45.67%".
                        double progress = BookState.getProgressRatio(tp, bookInfo.getFileCount(), fileLength);
                        mark.setPercentStr(String.format("%.2f%%", progress * 100));
                    }
                }
                bookmarkAdapter.setMarks(marks);
                bookmarkListView.setVisibility(View.VISIBLE);
                bookmarkEmptyView.setVisibility(View.GONE);
            } else {
                bookmarkListView.setVisibility(View.GONE);
                bookmarkEmptyView.setVisibility(View.VISIBLE);
            }
        }
        return relativeLayout;
    }

    //创建章节列表的View，并设置Adapter以及相关点击事件
    private View createChapterView()
    {
        // The chapter tab comes from the chapter_list layout; the adapter type depends on the read
        // type, and the list starts hidden until data arrives.
        RelativeLayout relativeLayout = new RelativeLayout(this);
        relativeLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        relativeLayout.setGravity(Gravity.CENTER_HORIZONTAL);

        chapterView = LayoutInflater.from(relativeLayout.getContext()).inflate(R.layout.chapter_list, relativeLayout, false);
        chapterListView = (ListView) chapterView.findViewById(R.id.chapter_list_view);
        loadingFooter = (LinearLayout) LayoutInflater.from(relativeLayout.getContext()).inflate(R.layout.chapter_loading_footer, chapterListView, false);
        progressText = (TextView) loadingFooter.findViewById(R.id.loading_progress);
        loadingView = chapterView.findViewById(R.id.loading);
        // Local books use a ChapterListAdapter with the progress row as a header and no
        // full-screen loading view; online books use an OnlineChapterListAdapter and show the
        // loading view until the first chapters arrive.
        if(bookInfo.getReadType() == TYPE_LOCAL) {
            chapterAdapter = new ChapterListAdapter();
            chapterListView.addHeaderView(loadingFooter);
            loadingView.setVisibility(View.GONE);
        }else{
            chapterAdapter = new OnlineChapterListAdapter(this);
            loadingView.setVisibility(View.VISIBLE);
            chapterListView.addFooterView(loadingFooter);
        }

        chapterListView.setAdapter(chapterAdapter);
        // The footer was added before setAdapter, so the list wrapped its adapter for header and
        // footer views; removing it here keeps that wrapper, which lets ASYNC_LOAD_CHAPTER add and
        // remove the footer later.
        chapterListView.removeFooterView(loadingFooter);
        chapterListView.setOnItemClickListener(this);
        // Long press is enabled only for online chapters, since createActionMenu casts chapter
        // rows to OnlineChapter.
        if (bookInfo.getReadType() == TYPE_ONLINE) {
            chapterListView.setOnItemLongClickListener(this);
        }
        this.chapterEmptyView = (EmptyView)this.chapterView.findViewById(R.id.list_empty_view);
        chapterEmptyView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Tapping the empty view retries: local books call startMarkLoading again, which
                // does not restart a running parse, and online books show the loading view and
                // start a new download task.
                if(bookInfo.getReadType() == TYPE_LOCAL)
                    startMarkLoading();
                else {
                    chapterEmptyView.setVisibility(View.GONE);
                    loadingView.setVisibility(View.VISIBLE);
                    startChapterLoader();
                }
            }

        });
        // List and empty view both start hidden; handleMessageImp or setActiveTab shows one of
        // them once a result or parse event arrives.
        chapterListView.setVisibility(View.GONE);
        chapterEmptyView.setVisibility(View.GONE);
        relativeLayout.addView(chapterView);
        return relativeLayout;
    }

    /**
     * Adapter over the shared NoteCache.notes list; reads and the removal lock that list object,
     * and each row's id is simply its position.
     */
    public class NoteListAdapter extends BaseAdapter 
    {
        /**
         * Removes the first cached note whose id equals the given note's id; a note not in the
         * cache leaves the cache unchanged.
         */
        public void removeNote(Note note)
        {
            synchronized (NoteCache.notes)
            {
                Note findNote = null;
                if(null != NoteCache.notes)
                {
                    for(Note n:NoteCache.notes)
                    {
                        if(n.getId() == note.getId())
                        {
                            findNote = n;
                            break;
                        }
                    }
                    if(null != findNote)
                    {
                        NoteCache.notes.remove(findNote);
                    }
                }
            }
        }
        public int getCount()
        {
            synchronized(NoteCache.notes)
            {
                return NoteCache.notes.size();
            }
        }

        public Object getItem(int position)
        {
            // Positions below zero or above the count return null without reading the list.
            if(position > getCount() || position < 0)
                return null;
            synchronized(NoteCache.notes)
            {
                return NoteCache.notes.get(position);
            }
        }

        public long getItemId(int position)
        {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent)
        {
            // Rows are inflated only when no recycled view is offered; the three text views are
            // refilled on every call.
            if (convertView == null)
            {
                convertView = LayoutInflater.from(context).inflate(R.layout.chapter_note_list_item, null);
            }
            TextView titleView = (TextView) convertView.findViewById(R.id.txtTitle);
            TextView contentView = (TextView) convertView.findViewById(com.qq.reader.core.R.id.content);
            TextView markView = (TextView) convertView.findViewById(R.id.txtMark);
            synchronized(NoteCache.notes)
            {
                Note note = NoteCache.notes.get(position);
                // The title is the note's time as year-month-day and clock time with seconds; in
                // Android's DateFormat, kk counts hours from 1 to 24.
                titleView.setText((new StringBuffer()).append(DateFormat.format("yyyy-MM-dd kk:mm:ss", note.getDateTime())).toString());
                contentView.setText(note.getmTxt());
                // The mark line appears only for a non-empty marks text and is cleared and hidden
                // otherwise, so a recycled row never keeps an earlier note's marks.
                if (note.getMarks().length() > 0)
                {
                    markView.setVisibility(View.VISIBLE);
                    markView.setText(CommonUtility.formatStringById(R.string.notedefaulttext, note.getMarks()));
                }
                else
                {
                    markView.setText("");
                    markView.setVisibility(View.GONE);
                }
            }
            return convertView;
        }
    }

    /**
     * The notes tab shows the cached notes; its empty state is chosen once here and afterwards by
     * updateNoteEmptyState.
     */
    private View createNoteView()
    {
        RelativeLayout relativeLayout = new RelativeLayout(this);
        relativeLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        relativeLayout.setGravity(Gravity.CENTER_HORIZONTAL);

        noteListView = (ListView) LayoutInflater.from(relativeLayout.getContext()).inflate(R.layout.notelinear, relativeLayout, false);

        noteAdapter = new NoteListAdapter();
        noteListView.setAdapter(noteAdapter);
        noteListView.setOnItemLongClickListener(this); 
        noteListView.setOnItemClickListener(this); 

        noteEmptyView = LayoutInflater.from(relativeLayout.getContext()).inflate(R.layout.note_list_empty, relativeLayout, false);
        if(NoteCache.notes.size() == 0)
        {
            noteListView.setVisibility(View.GONE);
            noteEmptyView.setVisibility(View.VISIBLE);
        }
        else
        {
            noteListView.setVisibility(View.VISIBLE);
            noteEmptyView.setVisibility(View.GONE);
        }

        relativeLayout.addView(noteListView);
        relativeLayout.addView(noteEmptyView);

        return relativeLayout;
    }


    //恢复Tab的选择位置，以及ListView的上次浏览的相关状态
    private void restoreSelections()
    {
        // Needs all three tabs built, since it dereferences every list view; EVENT_INIT_TAB calls
        // it only after creating them.
        chapterListView.setSelection(chapterPosition);
        bookmarkListView.setSelection(bookmarkPosition);
        noteListView.setSelection(notePosition);
    }

    /**
     * Restores saved chapter and bookmark positions only when the last saved book name equals this
     * book's name; a null name or another book keeps the defaults. The chapter tab is made current
     * here whatever tab was saved, and notePosition is not restored.
     */
    private void restoreReadPosition()
    {
        String savedBookName = AppStateManager.getLastBookName();
        if (savedBookName == null) {
            return;
        }
        if (!savedBookName.equals(bookInfo.getBookName())) {
            return;
        }
        currentTab = TAB_CHAPTERS;
        chapterPosition = AppStateManager.getLastChapterPosition();
        bookmarkPosition = AppStateManager.getLastBookmarkPosition();
    }

    //加载数据
    private void startChapterLoader() {
        chapterLoader = new ChapterDownloadTask(getApplicationContext(), onlineTag);
        // A new task is built on every call with onlineTag and the application context; its
        // results come back as ASYNC_LOAD_* messages on this activity's handler.
        chapterLoader.setHandler(getHandler());
        chapterLoader.execute(true);
    }

    //保存阅读位置到配置文件
    private void saveReadPosition()
    {
        // Saved under the book name, which restoreReadPosition compares on the next open.
        AppStateManager.saveReadState(bookInfo.getBookName(), currentTab, chapterPosition, bookmarkPosition, notePosition);
    }

    //cancle loading threads
    private void cancelLoader()
    {
        // Clearing the field matters: setActiveTab starts a new loader only while it is null.
        if (chapterLoader != null)
        {
            chapterLoader.cancel();
            chapterLoader = null;
        }
    }

    /**
     * Unknown indexes fall back to the chapter tab; the index becomes the view's tag, which
     * setActiveTab compares against.
     */
    public View createTabView(int index)
    {
        View v;
        switch(index){
            case TAB_BOOKMARKS:
                v = createBookmarkView();
                break;
            case TAB_NOTES:
                v = createNoteView();
                break;
            case TAB_CHAPTERS:
            default:
                v = createChapterView();
                break;
        }
        v.setTag(index);
        return v;
    }

    /**
     * Sends the tapped row back and finishes. On the chapters tab local books send
     * "resultBookmark" with the start point plus "resultChapterFree"; the bookmarks and notes tabs
     * send "resultBookmark" plus "resultOnlinetag" when an online tag exists.
     */
    private void finishWithPosition(int position){
        Intent result = new Intent();
        Bundle bundle = new Bundle();
        switch (getCurrentTab()){
            case TAB_CHAPTERS:
                // Positions past the end are clamped to the last row; with 10 rows, position 12
                // becomes 9.
                if(position >= this.chapterAdapter.getCount()) {
                    position = this.chapterAdapter.getCount() - 1;
                }
                if(bookInfo.getReadType() == TYPE_ONLINE){
                    finishWithOnlineChapter(position);
                    return;
                }
                bundle.putLong("resultBookmark", ((Mark) this.chapterAdapter.getItem(position)).getStartPoint());
                bundle.putBoolean("resultChapterFree", ((Mark) this.chapterAdapter.getItem(position)).isFree());
                break;
            case TAB_BOOKMARKS:
                // A null bookmark row leaves the bundle empty, but the activity still finishes
                // with RESULT_OK.
                if (this.bookmarkAdapter != null && this.bookmarkAdapter.getItem(position) != null) {
                    bundle.putLong("resultBookmark", ((Mark) this.bookmarkAdapter.getItem(position)).getStartPoint());
                    // The shared onlineTag is updated in place with the bookmark's chapter id and
                    // offset before it is returned.
                    if (this.onlineTag != null) {
                        this.onlineTag.setFetchChapterId(((UserMark) this.bookmarkAdapter.getItem(position)).getCurChapterId());
                        this.onlineTag.setStartPoint(((UserMark) this.bookmarkAdapter.getItem(position)).getChapterOffset());
                        bundle.putParcelable("resultOnlinetag", this.onlineTag);
                    }
                }
                break;
            case TAB_NOTES:
                try {
                    Note note = NoteCache.notes.get(position);
                    // Notes keep their start point as a string parsed to a long; a parse failure
                    // or bad position is logged and the method returns without a result, leaving
                    // this screen open.
                    bundle.putLong("resultBookmark", Long.parseLong(note.getStartPoint()));
                    if (this.onlineTag != null) {
                        this.onlineTag.setFetchChapterId((int) note.getStartChapter());
                        this.onlineTag.setStartPoint(note.getStartOffset());
                        bundle.putParcelable("resultOnlinetag", this.onlineTag);
                    }
                } catch (Exception ex) {
                    Log.printErrStackTrace("ChapterViewActivity", ex, null, null);
                    return;
                }
                break;
            default:
                break;
        }
        result.putExtras(bundle);
        // RESULT_OK, the same code finishWithOnlineChapter sends.
        setResult(RESULT_OK, result);
        finish();
    }

    /** Returns the bookmark's place to the reading page, as a bookmark row of the list does. */
    private void finishWithBookmark(Mark mark) {
        saveReadPosition();
        Intent result = new Intent();
        result.putExtra("resultBookmark", mark.getStartPoint());
        // The online tag changes only for UserMark bookmarks and only when an online tag came with
        // the intent.
        if (this.onlineTag != null && mark instanceof UserMark) {
            this.onlineTag.setFetchChapterId(((UserMark) mark).getCurChapterId());
            this.onlineTag.setStartPoint(((UserMark) mark).getChapterOffset());
            result.putExtra("resultOnlinetag", this.onlineTag);
        }
        setResult(RESULT_OK, result);
        finish();
    }

    /**
     * Returns only the online tag, set to offset 0 of the chosen chapter with its name and id; no
     * "resultBookmark" is sent for online chapters.
     */
    private void finishWithOnlineChapter(int position){
        final OnlineChapter onlineChapter = (OnlineChapter) chapterAdapter.getItem(position);
        onlineTag.setChapterName(onlineChapter.getChapterName())
                .setStartPoint(0)
                .setFetchChapterId(onlineChapter.getChapterId());

        Intent result = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable("resultOnlinetag", onlineTag);
        result.putExtras(bundle);

        setResult(RESULT_OK, result);
        finish();
    }

    /**
     * Shows the tab view whose tag equals newTab and hides the others, then starts the first
     * chapter load when the chapters tab becomes active.
     */
    private void setActiveTab(int newTab)
    {
        currentTab = newTab;

        for(int i = 0; i < tabContainer.getChildCount(); i++)
        {
            View tabView = tabContainer.getChildAt(i);
            if(newTab == (Integer)tabView.getTag())
            {
                tabView.setVisibility(View.VISIBLE);
            }
            else
            {
                tabView.setVisibility(View.GONE);
            }
        }

        if(currentTab == TAB_CHAPTERS){
            if(chaptersLoaded)
                setChapterListVisible(true);
            else{
                // For online books chaptersLoaded stays false until the first ASYNC_LOAD_CHAPTER
                // arrives, so returning to this tab before then starts a load only if none is running.
                if(bookInfo.getReadType() == TYPE_ONLINE) {
                    if (chapterLoader == null)
                        startChapterLoader();
                }
                else{
                    // chaptersLoaded is set at once for local books, so later visits to this tab
                    // do not post EVENT_ADD_MARK again; the list then fills through parser events.
                    getHandler().sendEmptyMessage(EVENT_ADD_MARK);
                    chaptersLoaded = true;
                }
            }
        }
    }

    /**
     * Brightness is applied on every resume: the system brightness when the setting says to follow
     * it, otherwise Utility.turnLight.
     */
    @Override
    public void onResume()
    {
        super.onResume();
        boolean followSysLight = CommonConfig.iSFollowSysBrightness();
        if (followSysLight){
            Utility.followSysLight(this);
        }else{
            Utility.turnLight(this);
        }
    }

    /**
     * Reads "resultBook", "resultMarkP" and "resultOnlinetag" from the extras and finishes at once
     * without a book. Tab views are not built here; restoreReadPosition and needsTabInit prepare
     * for EVENT_INIT_TAB, which runs after the window first gains focus.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            this.bookInfo = (TabViewBookInfo) bundle.getSerializable("resultBook");
            this.startMarkPoint = bundle.getLong("resultMarkP");
            this.onlineTag = (Mark) bundle.getParcelable("resultOnlinetag");
        }
        if (this.bookInfo == null) {
            finish();
            return;
        }
        // fileLength is read only for online books, which use it for bookmark percentages; bundle
        // is non-null here because bookInfo came from it.
        if (this.bookInfo.getReadType() == 1) {
            this.fileLength = bundle.getLong("bookFileLength");
        }
        applyOrientation(this.bookInfo);
        this.context = this;
        setContentView(R.layout.chapter_view);
        this.chapterRadio = (RadioButton) findViewById(R.id.rdoChapter);
        // The radio buttons switch tabs by id: 1 chapters, 2 bookmarks, 3 notes.
        this.chapterRadio.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ChapterViewActivity.this.setActiveTab(1);
            }
        });
        this.bookmarkRadio = (RadioButton) findViewById(R.id.rdoBookmark);
        this.bookmarkRadio.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ChapterViewActivity.this.setActiveTab(2);
            }
        });
        this.noteRadio = (RadioButton) findViewById(R.id.rdoNote);
        // PDF books get no notes button.
        if (this.bookInfo.isPDF()) {
            this.noteRadio.setVisibility(View.GONE);
        } else {
            this.noteRadio.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    ChapterViewActivity.this.setActiveTab(3);//TAB_NOTES
                }
            });
        }

        restoreReadPosition();
        // Only the container is looked up here; its three children are added by EVENT_INIT_TAB.
        this.tabContainer = (RelativeLayout) findViewById(com.huawei.hwedittext.R.id.linear);
        this.needsTabInit = true;
    }

    /**
     * Dialog 300 deletes every stored bookmark of this book and dialog 302 every stored chapter
     * mark; onMenuAction 101 opens one by the current tab, and a failed delete shows a toast and
     * leaves the list unchanged.
     */
    @Override
    public Dialog onCreateDialog(int index) {//创建对话框
        switch (index) {
            case 300:
                return new ReaderAlertDialog.Builder(this)
                        .setIcon(R.drawable.alert_dialog_icon)
                        .setTitle(R.string.bookmarklist_delete_bookmark_promotion)
                        .setMessage(R.string.bookmarklist_delete_bookmark_promotionmsg)
                        .setPositiveButton(R.string.alert_dialog_ok, (dialog, which) -> {
                            if (BookmarkHandle.getInstance().deleteUserMarks(bookInfo.getBookNetId(), bookInfo.getBookPath())) {
                                bookmarkAdapter.clear();
                                bookmarkAdapter.notifyDataSetChanged();
                                bookmarkListView.setVisibility(View.GONE);
                                bookmarkEmptyView.setVisibility(View.VISIBLE);
                            } else {
                                ReaderToast.makeText(ChapterViewActivity.this, R.string.bookmarklist_delete_allbookmark_failed, Toast.LENGTH_LONG).show();
                            }
                        })
                        .setNegativeButton(R.string.alert_dialog_cancel, (dialog, which) -> {
                        }).create().getDialog();
            case 302:
                return new ReaderAlertDialog.Builder(this)
                        .setIcon(R.drawable.alert_dialog_icon)
                        .setTitle(R.string.bookmarklist_delete_all_chapters)
                        .setMessage(R.string.bookmarklist_delete_all_chapters_desc)
                        .setPositiveButton(R.string.alert_dialog_ok, (dialog, which) -> {
                            if (BookmarkHandle.getInstance().deleteChapterMarks(bookInfo.getBookPath(), false)) {
                                chapterAdapter.clear();
                                if (chapterListView.getVisibility() == View.VISIBLE) {
                                    setChapterListVisible(false);
                                }
                            } else {
                                ReaderToast.makeText(ChapterViewActivity.this, R.string.bookmarklist_delete_allchapters_failed, Toast.LENGTH_LONG).show();
                            }
                        })
                        .setNegativeButton(R.string.alert_dialog_cancel, (dialog, which) -> {
                        }).create().getDialog();
        }
        return null;
    }


    /**
     * The parser is a singleton, so its listener is cleared here to stop events posting to this
     * destroyed activity; the download task is cancelled as well.
     */
    @Override
    public void onDestroy() {
        cancelLoader();
        ChapterParser.getInstance().clearListener();
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int position, long id) {
        // Taps on the loading row, header or footer, do nothing; any other row saves positions and
        // finishes with that row.
        if (view == loadingFooter) {
            return;
        }
        saveReadPosition();
        finishWithPosition(position);
    }

    /**
     * The position is kept for the menu's actions; returning true consumes the long press so no
     * item click follows.
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        selectedIndex = position;
        createActionMenu().show();
        return true;
    }

    /**
     * Back also detaches the parser listener and saves list positions before the base class
     * handles the key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ChapterParser.getInstance().clearListener();
            saveReadPosition();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Options item ids go to onMenuAction with no arguments.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return onMenuAction(item.getItemId(), null);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return true;
    }

    /**
     * Posts EVENT_INIT_TAB only on the first focus change after onCreate; later focus changes do
     * nothing here.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (needsTabInit) {
            getHandler().sendEmptyMessage(EVENT_INIT_TAB);
            needsTabInit = false;
        }
    }

    /**
     * Quick menu shown on long click in the current tab, used for dismiss/delete
     */
    private ActionMenu actionMenu;
    /**
     * Row index of the last long press in the active list, read by createActionMenu and its
     * actions.
     */
    private int selectedIndex;
    /** The bookmark under the last long press: a row of the bookmark list holds a chapter's marks. */
    private Mark longPressedMark;


    private final int getCurrentTab() {
        return currentTab;
    }


    /**
     * Reuses one ActionMenu and refills its items for the current tab on each long press. The
     * listener set each time reads selectedIndex and longPressedMark when an item is chosen, not
     * when the menu was built.
     */
    public ActionMenu createActionMenu() {
        if (actionMenu == null) {
            actionMenu = new ActionMenuImpl(this);
        }
        actionMenu.clearItems();
        if (getCurrentTab() == TAB_CHAPTERS) {
            if (selectedIndex >= chapterAdapter.getCount()) {
                selectedIndex = chapterAdapter.getCount() - 1;
            }
            final OnlineChapter chapter = (OnlineChapter) chapterAdapter.getItem(selectedIndex);
            // The chapter's local file path comes from its book id and chapter id; a null path
            // offers no item, an existing file offers deletion with its path in the bundle, and a
            // missing file offers download.
            String chapterFile = OnlineTagUtils.getChapterFileAccess("" + chapter.getBookId(),
                    chapter.getChapterId());
            if (chapterFile != null) {
                final File chapterFileTemp = new File(chapterFile);
                if (chapterFileTemp.exists()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("chapterpath", chapterFile);
                    actionMenu.addItem(CHAPTER_MENU_DELETE_CHAPTER,
                            getResources().getString(R.string.menu_delete_chapter), bundle);
                } else {
                    actionMenu.addItem(CHAPTER_MENU_DOWNLOAD_CHAPTER,
                            getResources().getString(R.string.menu_download_chapter), null);
                }
            }
        } else {
            // On the bookmark and note tabs the menu offers dismiss and then delete.
            actionMenu.addItem(MARK_MENU_DISMISS,
                    getResources().getString(R.string.menu_remove_mark), null);
            actionMenu.addItem(MARK_MENU_DELETE,
                    getResources().getString(R.string.common_delete), null);
        }
        actionMenu.setActionMenuListener(new ActionMenu.ActionMenuListener() {

            @Override
            public boolean onMenuItemSelected(int actionId, Bundle arg) {
                switch (actionId) {
                    // Download finishes with the selected chapter, handing it back to be opened;
                    // delete removes the file first and then does the same.
                    case CHAPTER_MENU_DOWNLOAD_CHAPTER:
                        saveReadPosition();
                        finishWithPosition(selectedIndex);
                        break;
                    case CHAPTER_MENU_DELETE_CHAPTER:
                        String chapterPath = arg.getString("chapterpath");
                        if (chapterPath != null) {
                            File chapterFile = new File(chapterPath);
                            FileUtils.forceDeleteFile(chapterFile);
                            saveReadPosition();
                            finishWithPosition(selectedIndex);
                        }
                        break;
                    // Dismiss on the bookmarks tab returns the long-pressed bookmark; on the notes
                    // tab it returns the selected note.
                    case MARK_MENU_DISMISS:
                        if (2 == getCurrentTab()) {
                            finishWithBookmark(longPressedMark);
                            break;
                        }
                        saveReadPosition();
                        finishWithPosition(selectedIndex);
                        break;
                    case MARK_MENU_DELETE: {
                        //删除，调用相应的delete接口
                        if (2 == getCurrentTab()){
                            // The stored bookmark is deleted first; the row is removed and the
                            // empty state rechecked only when that succeeds.
                            UserMark mark = (UserMark) longPressedMark;
                            if (BookmarkHandle.getInstance().deleteUserMark(mark)){
                                bookmarkAdapter.removeMark(mark);
                                bookmarkAdapter.notifyDataSetChanged();
                                updateBookmarkEmptyState();
                            } else {
                                ReaderToast.makeText(context, R.string.delete_faild_please_retry, Toast.LENGTH_LONG).show();
                            }
                        } else if (3 == getCurrentTab()){
                            Note note = (Note) noteAdapter.getItem(selectedIndex);
                            // Notes are deleted with a null user when nobody is logged in;
                            // otherwise the user key comes from AppStateManager.
                            String user = null;
                            if(BaseLoginManager.Companion.isLogin())
                            {
                                user = AppStateManager.ChannelResolver.resolveUserKey(ReaderApplication.getInstance().getApplicationContext());
                            }
                            if (BookNoteDatabase.getInstance().del(user, note.getId(), note.getBookId())) {
                                // After a successful delete the book's note info is written again
                                // with 0, the current time and false, then the note leaves the
                                // shared cache and the list.
                                BookNoteDatabase.getInstance().putBookNoteInfo(user, note.getBookId(), 0, System.currentTimeMillis(), false);
                                noteAdapter.removeNote(note);
                                noteAdapter.notifyDataSetChanged();
                                updateNoteEmptyState();
                            } else {
                                ReaderToast.makeText(context, R.string.delete_faild_please_retry, Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                    break;
                    // Unknown action ids are not handled and return false.
                    default:
                        return false;
                }
                return true;
            }
        });
        return actionMenu;
    }

    /**
     * PDF books use the PDF orientation setting, others the general one; a null book leaves
     * orientation unchanged.
     */
    public void applyOrientation(TabViewBookInfo bookInfo) {
        if (bookInfo != null) {
            if (bookInfo.isPDF()) {
                final int orientation = AdSwitches.getPdfOrientation(getApplicationContext());
                setRequestedOrientation(orientation);
            } else {
                final int orientation = AdSwitches.getOrientation(getApplicationContext());
                setRequestedOrientation(orientation);
            }
        }
    }

    /**
     * Menu id 100 rebuilds the chapter list from scratch and 101 opens the delete dialog for the
     * current tab; other ids return false.
     */
    public boolean onMenuAction(int index, Bundle args) {
        switch (index) {
            case 100:
                if (this.bookInfo != null) {
                    // Stored chapter marks are deleted and the list emptied before reloading:
                    // local books go through EVENT_ADD_MARK, which starts a parse when no stored
                    // marks remain, and online books start a new download task.
                    BookmarkHandle.getInstance().deleteChapterMarks(this.bookInfo.getBookPath(), false);
                    this.chapterAdapter.clear();
                    this.chapterAdapter.notifyDataSetInvalidated();
                    setChapterListVisible(false);
                    if (this.bookInfo.getReadType() == 0) {
                        getHandler().sendEmptyMessage(EVENT_ADD_MARK);
                    } else {
                        startChapterLoader();
                    }
                }
                return true;
            // Only the chapters tab (302) and bookmarks tab (300) have a delete dialog; on the
            // notes tab nothing opens, but the item still counts as handled.
            case 101:
                if (1 == this.currentTab) {
                    showDialog(302);
                } else if (2 == this.currentTab) {
                    showDialog(300);
                }
                return true;
        }
        return false;
    }

    /**
     * Tag used for the bookmark list's scroll frame-drop reports.
     */
    protected String getLogTag() {
        return "ChapterViewActivity";
    }
}
