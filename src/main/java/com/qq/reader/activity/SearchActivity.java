/*
 * Runs the book-store search screen. It has an action-bar search box that suggests entries as the
 * user types, a home view of hot words and search history, and a paged result list. Text changes
 * go to onTextChanged, which builds dropdownItems from a server reply, or from bookshelf marks
 * when offline, and ActivityHandler message 1 shows them. submitSearch and searchOnline build a
 * result page whose loaded data comes back to handleMessageImp. currentMode, loadingMore,
 * skipNextSuggest and fromMainTab are shared between the text watcher, both handlers and the
 * network callbacks.
 */
package com.qq.reader.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.huawei.hnreader.R;
import com.qq.reader.PageLauncher;
import com.qq.reader.ReaderApplication;
import com.qq.reader.account.AccountUtils;
import com.qq.reader.common.suggest.SuggestRouter;
import com.qq.reader.common.config.AppConfig;
import com.qq.reader.common.db.handle.MarkManager;
import com.qq.reader.common.db.handle.OnlineTagManager;
import app.base.module.book.net.download.TaskEvent;
import app.base.module.book.net.download.TaskEventListener;
import app.base.module.book.net.download.DownloadEvents;
import com.qq.reader.common.define.MsgType;
import com.qq.reader.common.download.TaskStateEnum;
import com.qq.reader.common.login.LoginManager;
import com.qq.reader.common.monitor.ActionMonitor;
import com.qq.reader.common.monitor.EventMonitor;
import com.qq.reader.common.monitor.MonitorLog;
import com.qq.reader.common.monitor.debug.DebugLog;
import com.qq.reader.common.readertask.ReaderTaskManager;
import com.qq.reader.common.readertask.ordinal.ProtocolTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.qq.reader.common.readertask.protocol.SearchAutoCompleteTask;
import com.qq.reader.common.readertask.protocol.SearchHotWordsTask;
import com.qq.reader.common.utils.ActivityTracker;
import com.qq.reader.common.utils.JumpUtils;
import com.qq.reader.common.utils.NetworkUtil;
import com.qq.reader.common.utils.StatisticsManager;
import app.download.task.DownloadTaskManager;
import com.qq.reader.common.download.DownloadBookTask;
import com.qq.reader.cservice.onlineread.OnlineTag;
import com.qq.reader.framework.mark.DownloadMark;
import com.qq.reader.framework.mark.HardCoverDownloader;
import com.qq.reader.framework.mark.LocalMark;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.huawei.adapter.theme.HuaweiCompat;
import com.qq.reader.huawei.common.config.HuaweiConfig;
import com.qq.reader.module.bookstore.qnative.activity.MonthAndFreeActivity;
import com.qq.reader.module.bookstore.qnative.activity.NativeBookStoreConfigBaseActivity;
import com.qq.reader.module.bookstore.qnative.activity.NativeBookStoreConfigDetailActivity;
import com.qq.reader.module.bookstore.qnative.activity.NativeBookStoreTwoLevelActivity;
import com.qq.reader.module.bookstore.qnative.adapter.NativeListAdapter;
import com.qq.reader.module.bookstore.qnative.listener.EventListener;
import com.qq.reader.module.bookstore.qnative.page.impl.KeywordPage;
import com.qq.reader.module.bookstore.qnative.page.impl.PagedNativeData;
import com.qq.reader.module.bookstore.qnative.page.HoldPage;
import com.qq.reader.module.bookstore.qnative.storage.task.BaseNativeDataTask;
import com.qq.reader.module.bookstore.qnative.NativeDataCache;
import com.qq.reader.module.bookstore.qnative.PageFactory;
import com.qq.reader.module.bookstore.search.HotWordItem;
import com.qq.reader.module.bookstore.search.HotWordsView;
import com.qq.reader.module.bookstore.search.SearchHistoryAdapter;
import com.qq.reader.module.bookstore.search.SearchHistoryItem;
import com.qq.reader.module.bookstore.search.SearchHistoryManager;
import com.qq.reader.module.bookstore.search.SearchSuggestAdapter;
import com.qq.reader.module.bookstore.search.SearchXListFooter;
import com.qq.reader.module.bookstore.search.SuggestItem;
import com.qq.reader.plugin.audiobook.MusicActivity;
import com.qq.reader.plugin.audiobook.MusicBookGroup;
import com.qq.reader.qplugin.local.TingBookMark;
import com.qq.reader.view.AppToast;
import com.qq.reader.view.DialogUtils;
import com.qq.reader.view.XAutoCompleteTextView;
import com.qq.reader.view.pullupdownlist.XListView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchActivity extends NativeBookStoreConfigBaseActivity implements AdapterView.OnItemClickListener, EventListener
{

  /**
   * Read once when the class loads, from the application instance rather than the activity. It is
   * shown as a toast when a hot-word refresh the user asked for fails or returns nothing.
   */
  private static final String noMoreHotWords = ReaderApplication.getInstance().getString(R.string.search_no_more_hotwords);
  AlertDialog deleteHistoryDialog;
  View autoCompleteBg;
  ImageButton clearButton;
  Context appContext;
  /**
   * Gate for the hot-words refresh trigger. A tap clears it and it is set again one second later,
   * so further taps within that second are ignored.
   */
  boolean hotWordsEnabled;
  /**
   * Last trimmed text the watcher acted on. Unchanged text is not requested again, and the key
   * echoed by the server must equal it for a suggestion reply to be shown.
   */
  String keyword = "";
  InputMethodManager inputMethodManager = null;
  /**
   * Suggestions being built; each reply or offline match clears and refills it, then
   * ActivityHandler message 1 copies it into the adapter.
   */
  ArrayList<SuggestItem> dropdownItems;
  private String hintText;
  /**
   * Query of the current result search; submitSearch and searchOnline set it and the next-page
   * request reuses it.
   */
  String searchKeyword;
  SearchAutoCompleteTask autoCompleteTask;
  ImageView searchButton;
  private SearchHotWordsTask hotWordsTask;
  HotWordsView hotWordsView;
  private View recommendView;
  /**
   * True while a first page or next page is loading. It blocks duplicate next-page requests and
   * keeps ActivityHandler from opening the suggestion dropdown over loading results. A loaded page
   * or onLoadDataError clears it.
   */
  private volatile boolean loadingMore = false;
  /**
   * On the first resume hot words are fetched for display; later resumes only refresh the saved
   * copy.
   */
  private boolean firstResume;
  private ArrayList<HotWordItem> hotWordItems = new ArrayList<>();
  private View.OnClickListener hotWordClickListener;
  private XListView resultList;
  private View historyBar;
  private View unusedFooterView;
  private View clearHistoryView;
  private ListView historyList;
  private SearchHistoryAdapter historyAdapter;
  SearchHistoryManager searchHistoryManager;
  /**
   * currentMode holds one of these two values; resultMode is also set as the page flag of
   * next-page requests.
   */
  private final int homeMode = 1000;
  private final int resultMode = 1001;
  private int currentMode;
  /**
   * Set just before code writes into the box. The next autocomplete reply is then discarded once
   * and the flag cleared, so no dropdown opens over a search started by code.
   */
  boolean skipNextSuggest;
  /**
   * 1 when the launching intent gave its own hint. The search button then stays enabled with an
   * empty box, and submitSearch searches the hint text.
   */
  int hintMode;
  /**
   * Cleared when a hot-word fetch starts; setHotWordsVisible acts only while it is false and sets
   * it back to true.
   */
  private boolean hotWordsReady;
  XAutoCompleteTextView searchBar;
  /**
   * Set before message 500 writes its text, so the text watcher skips that one change and sends no
   * suggestion request.
   */
  boolean fromMainTab = false;
  private boolean hasMorePages;
  private boolean recommendShown;
  private Handler mainHandler;
  /**
   * Time of the last forwarded progress event, used by the 500 ms throttle in downloadListener.
   */
  private long lastProgressTime;
  /**
   * Set when launched with the suggest-search action; back then finishes the activity instead of
   * returning to home.
   */
  private boolean fromSuggestIntent;
  private View historyHeader;
  private View historyFooter;
  private DownloadTaskManager bookDownloadManager;
  private SearchSuggestAdapter suggestAdapter;
  Handler uiHandler;
  /**
   * Turns download task events into mainHandler messages. Leaving the Installing state posts 8003
   * with the task and a new local mark. Other events are throttled: one within 500 ms of the last
   * forwarded event with an unchanged state is dropped. With lastProgressTime 1000, a same-state
   * event at 1300 is dropped (300 <= 500), and one at 1600 is forwarded and becomes the new
   * reference. A state change is always forwarded.
   */
  private TaskEventListener downloadListener = new TaskEventListener()
  {
    @Override
    public final void onTaskEvent(TaskEvent event)
    {
      TaskStateEnum oldState = event.getOldState();
      TaskStateEnum newState = event.getNewState();
      // Checked before the throttle, so an install completion is never dropped by it.
      if ((oldState == TaskStateEnum.Installing) && (newState != TaskStateEnum.Installing))
      {
        DownloadBookTask downloadTask = (DownloadBookTask)event.getTask();
        LocalMark localMark = MarkManager.getInstance().createLocalMark(downloadTask);
        Message message = Message.obtain();
        message.what = 8003;
        Bundle bundle = new Bundle();
        bundle.putSerializable("tag_ml", localMark);
        bundle.putSerializable("tag_dt", downloadTask);
        message.setData(bundle);
        mainHandler.sendMessage(message);
        return;
      }
      long now = System.currentTimeMillis();
      if ((now - lastProgressTime <= 500L) && (oldState == newState)) {
        return;
      }
      lastProgressTime = now;
      DownloadBookTask downloadTask = (DownloadBookTask)event.getTask();
      Message message = Message.obtain();
      message.what = 8001;
      message.arg1 = downloadTask.getProgress();
      mainHandler.sendMessage(message);
    }
  };

  /**
   * Fields are set here instead of at their declarations. currentMode starts at home, and
   * hotWordsReady starts true so setHotWordsVisible does nothing until a fetch begins.
   */
  public SearchActivity()
  {
    currentMode = homeMode;
    skipNextSuggest = false;
    hintMode = 0;
    hotWordsReady = true;
    firstResume = true;
    hasMorePages = false;
    recommendShown = false;
    historyHeader = null;
    historyFooter = null;
    bookDownloadManager = null;
    // Main-thread handler for download work. 8002 resumes a task that openMark paused, clearing
    // its icon-only flag first. 8003 opens the finished book in the reader, but only if its file
    // exists on disk. Both read the task from the "tag_dt" bundle entry.
    mainHandler = new Handler()
    {
      @Override
      public final void handleMessage(Message message)
      {
        switch (message.what)
        {
            default:
                return;
          case 8002:
              Bundle resumeData = message.getData();
              if (resumeData != null) {
                  DownloadBookTask resumeTask = (DownloadBookTask)resumeData.getSerializable("tag_dt");
                  if (resumeTask.getIsOnlyDownLoadIcon()) {
                      resumeTask.setIsOnlyDownLoadIcon(false);
                  }
                  bookDownloadManager.resumeTask(resumeTask);
              }
              break;
          case 8003:
              Bundle installedData = message.getData();
              if (installedData != null) {
                  DownloadBookTask installedTask = (DownloadBookTask)installedData.getSerializable("tag_dt");
                  Intent intent = new Intent();
                  String filePath = installedTask.getFilePath();
                  if (new File(filePath).exists())
                  {
                      Bundle bundle = new Bundle();
                      bundle.putString("filepath", installedTask.getFilePath());
                      bundle.putString("filename", installedTask.getFullName());
                      bundle.putString("fileauthor", installedTask.getAuthor());
                      intent.putExtras(bundle);
                      intent.setClass(SearchActivity.this, ReaderPageActivity.class);
                      PageLauncher.openReader(intent, SearchActivity.this);
                  }
              }
              return;
          }
      }
    };
    lastProgressTime = 0L;
    uiHandler = null;
  }

  @Override
  public Activity getFromActivity()
  {
    return this;
  }

  /**
   * Opens the page a card asks for, chosen by the bundle's "mType". Types 1 to 4 go to the
   * two-level store page, 6 goes to the web content browser brought to front, 8 and 9 go to the
   * month/free page, and any other value goes to the config detail page. The default branch is the
   * only one that starts without ActivityTracker.beforeJump.
   */
  @Override
  public void doFunction(Bundle bundle)
  {
    Intent intent = new Intent();
    intent.putExtras(bundle);
    switch (bundle.getInt("mType"))
    {
      default:
          intent.setClass(this, NativeBookStoreConfigDetailActivity.class);
          startActivity(intent);
          break;
      case 1:
          intent.setClass(this, NativeBookStoreTwoLevelActivity.class);
          ActivityTracker.beforeJump();
          startActivity(intent);
          break;
      case 2:
          intent.setClass(this, NativeBookStoreTwoLevelActivity.class);
          ActivityTracker.beforeJump();
          startActivity(intent);
          break;
      case 3:
      case 4:
          intent.setClass(this, NativeBookStoreTwoLevelActivity.class);
          ActivityTracker.beforeJump();
          startActivity(intent);
          break;
      case 6:
          intent.setClass(appContext, WebBrowserForContents.class);
          intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
          ActivityTracker.beforeJump();
          startActivity(intent);
          break;
      case 8:
      case 9:
          intent.putExtras(bundle);
          intent.setClass(this, MonthAndFreeActivity.class);
          intent.addFlags(268435456);
          ActivityTracker.beforeJump();
          startActivity(intent);
          break;
    }
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // Default hint; it is replaced below when the intent carries a different non-empty "editHint".
    hintText = getString(R.string.search_tip_top);
    String editHint = "";
    try
    {
        editHint = getIntent().getStringExtra("editHint");
    }
    catch (Exception e)
    {
        e.printStackTrace();
    }
    // A launching hint that differs from the default switches on hint mode. Text from "——" on is
    // dropped, so "Title——extra" becomes "Title". submitSearch applies the same split when it
    // searches the hint.
    if ((!TextUtils.isEmpty(editHint)) && (!editHint.equals(hintText)))
    {
        if (editHint.contains("——")) {
            String[] hintParts = editHint.split("——");
            hintText = hintParts[0];
        }
        else
        {
            hintText = editHint;
        }
        hintMode = 1;
        EventMonitor.onEvent("event_S021", null,
                ReaderApplication.getInstance());
        StatisticsManager.getInstance().onEvent("event_S021", null);
    }
    else
    {
        hintMode = 0;
    }
    // Inflater for the history header and footer further down.
    LayoutInflater layoutInflater = (LayoutInflater)getSystemService("layout_inflater");
    appContext = getApplicationContext();
    setContentView(R.layout.search_layout);
    // Header for the result list; showHotWordList fills it with related keywords.
    recommendView = LayoutInflater.from(this).inflate(R.layout.search_result_recommend_layout, null);
    resultList = ((XListView)findViewById(R.id.search_result_list));
    // Further pages load by pulling up; pull-down refresh is off.
    resultList.setPullRefreshEnable(false);
    resultList.setPullLoadEnable(true);
    resultList.setCrashTag("SearchActivity");
    resultList.setXListFooter(new SearchXListFooter(this));
    // Shares the result list with the base activity through nativeListView.
    nativeListView = resultList;
    // Holds the activity through a weak reference, so queued suggestion messages don't keep a
    // finished activity in memory.
    uiHandler = new ActivityHandler(this);
    super.initLoadingViews();
    TextView pageNameLab = (TextView)loadingView.findViewById(R.id.default_loading_text);
    pageNameLab.setText(R.string.loading_search_activity);
    actionBar = getActionBar();
    actionBar.setDisplayOptions(16);
    View actionBarRootView = LayoutInflater.from(this).inflate(R.layout.search_top, null);
    searchButton = ((ImageView)actionBarRootView.findViewById(R.id.searchBtn));
    actionBar.setCustomView(actionBarRootView);
    // Without an intent hint an empty box has nothing to search, so the button starts disabled;
    // onTextChanged enables it once there is text.
    if (hintMode == 0) {
        searchButton.setEnabled(false);
    }
    else {
        searchButton.setEnabled(true);
    }
    setActionBarTitle(R.string.search);
    // Action-bar back. A launch with a "searchkey" extra hides the keyboard and finishes.
    // Otherwise result mode returns to home and home mode finishes.
    actionBarRootView.findViewById(R.id.websearch_header_back).setOnClickListener(new View.OnClickListener()
    {
      @Override
      public final void onClick(View view)
      {
          Intent intent = getIntent();
          String searchKey;
          try
          {
              searchKey = intent.getStringExtra("searchkey");
          }
          catch (Exception e)
          {
              e.printStackTrace();
              searchKey = null;
          }
          if (searchKey != null && searchKey.length() > 0)
          {
              hideKeyboard();
              finish();
          }
          else if (!closeSearchResults())
          {
              finish();
          }
      }
    });
    inputMethodManager = ((InputMethodManager)getSystemService(INPUT_METHOD_SERVICE));
    dropdownItems = new ArrayList<>();
    suggestAdapter = new SearchSuggestAdapter(this);
    searchBar = ((XAutoCompleteTextView)actionBarRootView.findViewById(R.id.searchBar));
    searchBar.setHint(hintText);
    // Look adjustments by EMUI version. The dropdown gets its own background except on EMUI 3, and
    // a height of screen height minus 70 dp except on EMUI 5. On EMUI 5 the box gets its own
    // height, background, an 8 dp left margin and a 36 dp right padding.
    if (!HuaweiConfig.isEmui3())
    {
        searchBar.setDropDownBackgroundResource(R.drawable.autocomplete_dropdown_bg);
    }
    if (!HuaweiConfig.isEmui5()) {
        searchBar.setDropDownHeight(AppConfig.screenHeight - NetworkUtil.dip2px(70.0F));
    }
    if (((HuaweiConfig.isEmui4()) || (HuaweiConfig.isEmui41())) && (((HuaweiCompat) HuaweiCompat.getInstance(this)).isEnabled()))
    {
        searchButton.setImageDrawable(getResources().getDrawable(R.drawable.search_top_selector));
    }
    else if (HuaweiConfig.isEmui5())
    {
        searchButton.setImageDrawable(getResources().getDrawable(R.drawable.search_top_selector));
        RelativeLayout.LayoutParams searchBarParams = (RelativeLayout.LayoutParams)searchBar.getLayoutParams();
        searchBarParams.height = getResources().getDimensionPixelSize(R.dimen.search_edittext_height_5_0);
        searchBar.setBackgroundResource(R.drawable.hw_input_bg);
        searchBarParams.setMargins(NetworkUtil.dip2px(8.0F), 0, 0, 0);
        searchBar.setPadding(getResources().getDimensionPixelSize(R.dimen.search_edittext_padding_left), 0, NetworkUtil.dip2px(36.0F), 0);
    }
    // The dropdown spans the full screen width.
    searchBar.setDropDownWidth(AppConfig.screenWidth);
    searchBar.setText(keyword);
    searchBar.setSelection(keyword.length());
    // Suggestions may appear after a single character.
    searchBar.setThreshold(1);
    searchBar.setOnTouchListener(new View.OnTouchListener()
    {
      @Override
      public final boolean onTouch(View view, MotionEvent event)
      {
        // The tap restores the cursor that searchOnline and scrolling
        // hide, and moves the caret to the end. Returning false lets the view handle the touch as
        // usual.
        if (event.getAction() == MotionEvent.ACTION_UP)
        {
          searchBar.setFocusable(true);
          searchBar.setCursorVisible(true);
          String text = searchBar.getText().toString();
          searchBar.setSelection(text.length());
          if (text.length() > 0) {
            clearButton.setVisibility(View.VISIBLE);
          }
        }
        return false;
      }
    });
    searchBar.setOnDismissListener(new AutoCompleteTextView.OnDismissListener()
    {
      @Override
      public final void onDismiss()
      {
        int visibility = View.VISIBLE;
        boolean show = false;
        DebugLog.log("SearchActivity", "showAutoCompleteBg show : " + show);
        // show is fixed to false here, so on EMUI 5 a visible background is set to GONE when
        // the dropdown closes.
        if ((HuaweiConfig.isEmui5()) && (autoCompleteBg != null) && (show != (autoCompleteBg.getVisibility() == View.VISIBLE)))
        {
          View view = autoCompleteBg;
          if (!show) {
            visibility = View.GONE;
          }
          view.setVisibility(visibility);
        }
      }
    });
    searchBar.setOnFocusChangeListener(new View.OnFocusChangeListener()
    {
      @Override
      public final void onFocusChange(View v, boolean hasFocus)
      {

      }
    });
    // Handles a tap on a suggestion by its type. 1 and 4 open a result page with searchType 12 or
    // 14, 2 opens a category page, 3 opens a tag page, 5 opens a bookshelf mark, 6 opens a topic
    // page, 7 expands the folder of further bookshelf matches, 8 and 9 open month and free pages,
    // and 0 runs a normal search. Most types save a history entry with the type and, where there
    // is one, the id, so a history tap can repeat the jump.
    searchBar.setOnItemClickListener(new AdapterView.OnItemClickListener()
    {
      @Override
      public final void onItemClick(AdapterView<?> adapterView, View itemView, int position, long id)
      {
        SuggestItem tag = (SuggestItem)itemView.getTag();
        Intent intent = new Intent();
        Map<String, String> map = new HashMap<>();
        SearchHistoryItem historyItem = new SearchHistoryItem(System.currentTimeMillis(), tag.title, tag.type);
        switch (tag.type)
        {
            default:
                break;
          case 1:
              intent.putExtra("KEY_JUMP_PAGENAME", "search_result");
              intent.putExtra("searchkey", tag.title);
              intent.putExtra("needDirect", 0);
              intent.putExtra("searchType", 12);
              intent.putExtra("LOCAL_STORE_IN_TITLE", tag.title);
              intent.setClass(SearchActivity.this, NativeBookStoreTwoLevelActivity.class);
              ActivityTracker.beforeJump();
              startActivity(intent);
              map.put("type", "3");
              EventMonitor.onEvent("event_C128", map, getApplicationContext());
              StatisticsManager.getInstance().onEvent("event_C128", map);
              searchHistoryManager.addHistory(historyItem);
              Map<String, String> originMap1 = new HashMap<>();
              originMap1.put("origin", "1");
              EventMonitor.onEvent("event_S013", originMap1, getApplicationContext());
              StatisticsManager.getInstance().onEvent("event_S013", originMap1);
              break;
          case 2:
              intent.putExtra("KEY_ACTIONID", (String)tag.data);
              intent.putExtra("KEY_ACTIONTAG", "-1,-1,6");
              intent.putExtra("KEY_JUMP_PAGENAME", "classify");
              intent.setClass(SearchActivity.this, NativeBookStoreTwoLevelActivity.class);
              ActivityTracker.beforeJump();
              startActivity(intent);
              historyItem.setId((String)tag.data);
              searchHistoryManager.addHistory(historyItem);
              map.put("type", "2");
              EventMonitor.onEvent("event_C128", map, getApplicationContext());
              StatisticsManager.getInstance().onEvent("event_C128", map);
              Map<String, String> originMap2 = new HashMap<>();
              originMap2.put("origin", "2");
              EventMonitor.onEvent("event_S013", originMap2, getApplicationContext());
              StatisticsManager.getInstance().onEvent("event_S013", originMap2);
              break;
          case 3:
              intent.putExtra("KEY_ACTIONID", (String)tag.data);
              intent.putExtra("LOCAL_STORE_IN_TITLE", tag.title);
              intent.putExtra("KEY_JUMP_PAGENAME", "search_label");
              intent.setClass(SearchActivity.this, NativeBookStoreTwoLevelActivity.class);
              ActivityTracker.beforeJump();
              startActivity(intent);
              historyItem.setId((String)tag.data);
              searchHistoryManager.addHistory(historyItem);
              map.put("type", "1");
              EventMonitor.onEvent("event_C128", map, getApplicationContext());
              StatisticsManager.getInstance().onEvent("event_C128", map);
              Map<String, String> originMap3 = new HashMap<>();
              originMap3.put("origin", "3");
              EventMonitor.onEvent("event_S013", originMap3, getApplicationContext());
              StatisticsManager.getInstance().onEvent("event_S013", originMap3);
              break;
          case 4:
              intent.putExtra("KEY_JUMP_PAGENAME", "search_result");
              intent.putExtra("searchkey", tag.title);
              intent.putExtra("needDirect", 0);
              intent.putExtra("searchType", 14);
              intent.putExtra("LOCAL_STORE_IN_TITLE", tag.title);
              intent.setClass(SearchActivity.this, NativeBookStoreTwoLevelActivity.class);
              ActivityTracker.beforeJump();
              startActivity(intent);
              searchHistoryManager.addHistory(historyItem);
              map.put("type", "4");
              EventMonitor.onEvent("event_C128", map, getApplicationContext());
              StatisticsManager.getInstance().onEvent("event_C128", map);
              Map<String, String> originMap4 = new HashMap<>();
              originMap4.put("origin", "4");
              EventMonitor.onEvent("event_S013", originMap4, getApplicationContext());
              StatisticsManager.getInstance().onEvent("event_S013", originMap4);
              break;
          // Only a suggestion that carries its Mark opens a book; without one the tap does
          // nothing.
          case 5:
              if (tag.data != null)
              {
                EventMonitor.onEvent("event_C129", null, getApplicationContext());
                hideKeyboard();
                Mark mark = (Mark)tag.data;
                openMark(mark);
                searchHistoryManager.addHistory(historyItem);
              }
              break;
          case 6:
              intent.putExtra("LOCAL_STORE_IN_TITLE", tag.title);
              intent.putExtra("com.qq.reader.WebContent", "/topicV2.html?tid=" + tag.data);
              intent.setClass(appContext, WebBrowserForContents.class);
              // tag.data is used as the topic id.
              intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
              ActivityTracker.beforeJump();
              startActivity(intent);
              historyItem.setId((String)tag.data);
              searchHistoryManager.addHistory(historyItem);
              map.put("type", "3");
              EventMonitor.onEvent("event_C128", map, getApplicationContext());
              StatisticsManager.getInstance().onEvent("event_C128", map);
              Map<String, String> originMap6 = new HashMap<>();
              originMap6.put("origin", "6");
              EventMonitor.onEvent("event_S013",  originMap6, getApplicationContext());
              StatisticsManager.getInstance().onEvent("event_S013",  originMap6);
              break;
          // Expands the folder. remove(1) takes out the folder item, which always sits right after
          // the first match, and each hidden match is inserted at index 1. Inserting at one index
          // reverses their order: a first match A with folder [B, C] becomes A, C, B. The dropdown
          // is dismissed first and shown again 100 ms later through message 1.
          case 7:
              if ((tag.data instanceof ArrayList))
              {
                MonitorLog.d("SearchActivity", "folder clicked");
                searchBar.dismissDropDown();
                ArrayList folderItems = (ArrayList)tag.data;
                dropdownItems.remove(1);
                Iterator iterator = folderItems.iterator();
                while (iterator.hasNext())
                {
                  SuggestItem folderItem = (SuggestItem)iterator.next();
                  dropdownItems.add(1, folderItem);
                }
                uiHandler.sendEmptyMessageDelayed(1, 100L);
              }
              EventMonitor.onEvent("event_C130", null, getApplicationContext());
              EventMonitor.onEvent("event_S011", null, ReaderApplication.getInstance());
              StatisticsManager.getInstance().onEvent("event_S011", null);
              break;
          // The title is looked up in titleInfo under the page name from JumpUtils.getPageName. A
          // name other than the three listed keys leaves the title null.
          case 8:
              Bundle monthBundle = new Bundle();
              String monthPageName = JumpUtils.getPageName(SearchActivity.this, 2);
              monthBundle.putString("KEY_JUMP_PAGENAME", monthPageName);
              try
              {
                  JSONObject statParams = new JSONObject();
                  statParams.put("origin", "102717");
                  monthBundle.putString("stat_params", statParams.toString());
              }
              catch (JSONException jsonException)
              {
                  jsonException.printStackTrace();
              }
              ArrayList<String> monthPages = new ArrayList<>();
              monthPages.add("PayMonth_Boy");
              monthPages.add("PayMonth_Girl");
              monthPages.add("PayMonth_Publish");
              monthBundle.putStringArrayList("pagelist", monthPages);
              Bundle monthTitles = new Bundle();
              monthTitles.putString("PayMonth_Boy", ReaderApplication.getInstance().getString(R.string.paymonth_boy));
              monthTitles.putString("PayMonth_Girl", ReaderApplication.getInstance().getString(R.string.paymonth_girl));
              monthTitles.putString("PayMonth_Publish", ReaderApplication.getInstance().getString(R.string.paymonth_publish));
              monthBundle.putParcelable("titleInfo", monthTitles);
              monthBundle.putString("LOCAL_STORE_IN_TITLE", monthTitles.getString(monthPageName));
              intent.putExtras(monthBundle);
              intent.setClass(SearchActivity.this, MonthAndFreeActivity.class);
              intent.addFlags(268435456);
              ActivityTracker.beforeJump();
              startActivity(intent);
              searchHistoryManager.addHistory(historyItem);
              Map<String, String> originMap8 = new HashMap<>();
              originMap8.put("origin", "8");
              EventMonitor.onEvent("event_S013",  originMap8, getApplicationContext());
              StatisticsManager.getInstance().onEvent("event_S013",  originMap8);
              break;
          // Same layout as the month page, with the three free-page names and getPageName called
          // with 3.
          case 9:
              Bundle freeBundle = new Bundle();
              String freePageName = JumpUtils.getPageName(SearchActivity.this, 3);
              freeBundle.putString("KEY_JUMP_PAGENAME", freePageName);
              try
              {
                  JSONObject statParams = new JSONObject();
                  statParams.put("origin", "102717");
                  freeBundle.putString("stat_params", statParams.toString());
              }
              catch (JSONException jsonException)
              {
                  jsonException.printStackTrace();
              }
              ArrayList<String> freePages = new ArrayList<>();
              freePages.add("FreePage_Boy");
              freePages.add("FreePage_Girl");
              freePages.add("FreePage_Publish");
              freeBundle.putStringArrayList("pagelist", freePages);
              Bundle freeTitles = new Bundle();
              freeTitles.putString("FreePage_Boy", ReaderApplication.getInstance().getString(R.string.freepage_boy));
              freeTitles.putString("FreePage_Girl", ReaderApplication.getInstance().getString(R.string.freepage_girl));
              freeTitles.putString("FreePage_Publish", ReaderApplication
                      .getInstance().getString(R.string.freepage_publish));
              freeBundle.putParcelable("titleInfo", freeTitles);
              freeBundle.putString("LOCAL_STORE_IN_TITLE", freeTitles.getString(freePageName));
              intent.putExtras(freeBundle);
              intent.setClass(SearchActivity.this, MonthAndFreeActivity.class);
              intent.addFlags(268435456);
              ActivityTracker.beforeJump();
              startActivity(intent);
              searchHistoryManager.addHistory(historyItem);
              Map<String, String> originMap9 = new HashMap<>();
              originMap9.put("origin", "9");
              EventMonitor.onEvent("event_S013", originMap9, getApplicationContext());
              StatisticsManager.getInstance().onEvent("event_S013", originMap9);
              break;
          case 0:
              submitSearch();
              break;
            }
          }
        });
    // Drives suggestions. Each change updates the clear button, then filters out changes it should
    // not act on and stores the trimmed text as keyword. Non-empty text requests suggestions from
    // the server, or from local marks when there is no network. An empty box resets to home.
    searchBar.addTextChangedListener(new TextWatcher()
    {
        @Override
        public final void onTextChanged(CharSequence text, int start, int before, int count)
        {

            MonitorLog.d("SearchActivity", "onTextChanged:" + keyword);
            updateClearButton();
            final String requestKeyword;
            // Skips deletions except removal of exactly one character. Typing one character
            // (before 0, count 1) passes, and a backspace (before 1, count 0) passes. Deleting a
            // 3-character selection (before 3, count 0) returns here.
            if (((before != 1) || (count != 0)) && (count == 0)) {
                return;
            }
            if (fromMainTab)
            {
                fromMainTab = false;
                return;
            }
            // The raw text is compared with the trimmed keyword, so after "ab", the text "ab "
            // passes and sends a new request for "ab".
            if ((keyword != null) && (keyword.equals(text.toString()))) {
                return;
            }
            keyword = text.toString().trim();
            if (keyword.length() > 0)
            {
                searchButton.setEnabled(true);
                requestKeyword = keyword;
                MonitorLog.d("SearchActivity", "now send keyword request:" + requestKeyword);
                if (requestKeyword != null) {
                    if (!NetworkUtil.isNetworkAvailable(SearchActivity.this)) {
                        searchLocalBooks(requestKeyword);
                    }
                    else
                    {
                        // A new task is built for each change; autoCompleteTask keeps only the
                        // latest, and that is the one onPause unregisters.
                        autoCompleteTask = new SearchAutoCompleteTask(new ProtocolTaskListener() {
                            @Override
                            public final void onConnectionRecieveData(ReaderProtocolTask task, String response, long time) {
                                String key = null;
                                try {
                                    int count;
                                    JSONObject responseJson = new JSONObject(response);
                                    key = responseJson.getString("key");
                                    MonitorLog.d("SearchActivity", new StringBuilder().append(keyword).append(":").append(searchKeyword).append(":").append(requestKeyword).toString());
                                    // The flag is spent by the first reply that arrives after it
                                    // was set, whatever key that reply carries.
                                    if (skipNextSuggest)
                                    {
                                        skipNextSuggest = false;
                                        return;
                                    }
                                    // The server echoes the requested key. A reply whose key no
                                    // longer equals keyword is dropped, so a slow reply can't
                                    // replace suggestions for newer text.
                                    if ((key != null) && (key.equals(keyword))) {
                                        dropdownItems.clear();
                                        JSONArray matchList = responseJson.getJSONArray("matchList");
                                        // Bookshelf matches come first. A mark matches when its
                                        // trimmed name without extension, or its pinyin name,
                                        // starts with the requested text; type 8 marks are
                                        // skipped. The first match goes straight into the list and
                                        // the others into a folder item titled with the total
                                        // count. For matches A, B and C the list gets A, then a
                                        // folder holding B and C titled with 3.
                                        List marks = MarkManager.getInstance().getAllMarks();
                                        ArrayList<SuggestItem> folderItems = new ArrayList<>();
                                        SuggestItem folderItem = new SuggestItem();
                                        folderItem.data = folderItems;
                                        folderItem.type = 7;
                                        count = 0;
                                        Iterator iterator = marks.iterator();
                                        while (iterator.hasNext()) {
                                            Mark mark = (Mark)iterator.next();
                                            mark.generatePinyin();
                                            String pinyinBookName = mark.getPinyinBookName();
                                            String bookName = mark.getBookName().trim();
                                            // The extension is cut only when the dot is not the
                                            // first character: "novel.txt" becomes "novel", while
                                            // ".txt" stays as it is.
                                            if (bookName.lastIndexOf(".") > 0) {
                                                bookName = bookName.substring(0, bookName.lastIndexOf("."));
                                            }
                                            if ((bookName.startsWith(requestKeyword)) || (pinyinBookName.startsWith(requestKeyword))) {
                                                if (mark.getType() == 8) {
                                                    continue;
                                                }
                                                SuggestItem bookItem = new SuggestItem();
                                                bookItem.type = 5;
                                                bookItem.title = bookName;
                                                bookItem.data = mark;
                                                if (count == 0) {
                                                    dropdownItems.add(bookItem);
                                                } else {
                                                    folderItems.add(bookItem);
                                                }
                                                count++;
                                            }
                                        }
                                        if (folderItems.size() > 0) {
                                            folderItem.title = String.format(getString(R.string.search_hint_folder_text), new Object[]{Integer.valueOf(1 + folderItems.size())});
                                            dropdownItems.add(folderItem);
                                        }
                                        // Three fixed keys add a free-page entry (type 9) and
                                        // three others add a month-page entry (type 8), placed
                                        // before the server matches.
                                        if ((key.equals("免费")) || (key.equals("mianfei")) || (key.equals("mf"))) {
                                            SuggestItem freeItem = new SuggestItem();
                                            freeItem.title = getString(R.string.free);
                                            freeItem.type = 9;
                                            dropdownItems.add(freeItem);
                                        }
                                        if ((key.equals("包月")) || (key.equals("baoyue")) || (key.equals("by"))) {
                                            SuggestItem monthItem = new SuggestItem();
                                            monthItem.type = 8;
                                            monthItem.title = getString(R.string.month_vip);
                                            dropdownItems.add(monthItem);
                                        }
                                        // Server matches follow. Their flag letter becomes the
                                        // click type: A to 1, B to 0, C to 2, T to 3, P to 4 and F
                                        // to 6. Any other flag leaves the type as constructed.
                                        for (int i = 0; i < matchList.length(); i++) {
                                            JSONObject matchJson = matchList.getJSONObject(i);
                                            SuggestItem matchItem = new SuggestItem();
                                            matchItem.title = matchJson.optString("title");
                                            matchItem.data = matchJson.optString("id");
                                            String flag = matchJson.optString("flag");
                                            if ("A".equals(flag)) {
                                                matchItem.type = 1;
                                            } else if ("B".equals(flag)) {
                                                matchItem.type = 0;
                                            } else if ("C".equals(flag)) {
                                                matchItem.type = 2;
                                            } else if ("T".equals(flag)) {
                                                matchItem.type = 3;
                                            } else if ("P".equals(flag)) {
                                                matchItem.type = 4;
                                            } else if ("F".equals(flag)) {
                                                matchItem.type = 6;
                                            }
                                            dropdownItems.add(matchItem);
                                        }
                                        if (dropdownItems != null) {
                                            uiHandler.sendEmptyMessage(1);
                                        }
                                    }
                                } catch (Exception exception) {
                                    exception.printStackTrace();
                                    MonitorLog.d("SearchActivity", "onConnectionReceiveData " + exception.toString());
                                }
                            }

                            // On a network error the suggestions fall back to bookshelf matches
                            // for the same text.
                            @Override
                            public final void onConnectionError(ReaderProtocolTask task, Exception exception)
                            {
                                searchLocalBooks(requestKeyword);
                            }

                        }, requestKeyword);
                        ReaderTaskManager.getInstance().addTask(autoCompleteTask);
                    }
                }
            }
            else
            {
                // With an empty box the button state follows hintMode as in onCreate, and the
                // screen returns to home.
                if (hintMode == 0)
                  searchButton.setEnabled(false);
                else
                  searchButton.setEnabled(true);
                resetSearch();
            }
        }
        
        @Override
        public final void beforeTextChanged(CharSequence text, int start, int count, int after) {}
        
        @Override
        public final void afterTextChanged(Editable editable) {}
      });
    // Each listed action submits, IME_NULL included, and returns true. Digit-only queries are also
    // logged with origin "2"; the search button logs the same event with origin "1". Other actions
    // return false so the system handles them.
    searchBar.setOnEditorActionListener(new TextView.OnEditorActionListener()
    {
        @Override
        public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event)
        {
            switch (actionId)
            {
                default:
                    return false;
                case EditorInfo.IME_NULL:
              case EditorInfo.IME_ACTION_GO:
              case EditorInfo.IME_ACTION_SEARCH:
              case EditorInfo.IME_ACTION_SEND:
              case EditorInfo.IME_ACTION_NEXT:
              case EditorInfo.IME_ACTION_DONE:
                  submitSearch();
                  String text = searchBar.getText().toString().trim();
                  if (TextUtils.isDigitsOnly(text))
                  {
                    Map<String, String> map = new HashMap<>();
                    map.put("origin", "2");
                    map.put("keyword", text);
                    EventMonitor.onEvent("event_S008", map, ReaderApplication.getInstance());
                    StatisticsManager.getInstance().onEvent("event_S008", map);
                  }
            }
            return true;
        }
    });
    searchBar.setAdapter(suggestAdapter);
    searchButton.setOnClickListener(new View.OnClickListener()
    {
        @Override
        public final void onClick(View view)
        {
          submitSearch();
          String text = searchBar.getText().toString().trim();
          if (TextUtils.isDigitsOnly(text))
          {
            Map<String, String> map = new HashMap<>();
            map.put("origin", "1");
            map.put("keyword", text);
            EventMonitor.onEvent("event_S008", map, ReaderApplication.getInstance());
            StatisticsManager.getInstance().onEvent("event_S008", map);
          }
        }
    });
    clearButton = ((ImageButton)actionBarRootView.findViewById(R.id.clearTextBtn));
    // Clearing goes through resetSearch, so the home view comes back as well as the text being
    // emptied.
    clearButton.setOnClickListener(new View.OnClickListener()
    {
        @Override
        public final void onClick(View view)
        {
          resetSearch();
          searchBar.requestFocus();
        }
    });
    // Background behind the dropdown on EMUI 5; ActivityHandler shows it and the dismiss listener
    // hides it.
    autoCompleteBg = findViewById(R.id.search_auto_complete_bg);
    updateClearButton();
    searchBar.requestFocus();
    // Download manager for openMark and mainHandler; downloadListener is attached to it in
    // onResume.
    bookDownloadManager = (DownloadTaskManager) DownloadEvents.getManager(1001);
    historyHeader = layoutInflater.inflate(R.layout.search_layout_header, historyList, false);
    historyFooter = layoutInflater.inflate(R.layout.search_layout_footer, historyList, false);
    // The hot-word view sits in the history list's header, so it scrolls with the history.
    hotWordsView = ((HotWordsView)historyHeader.findViewById(R.id.hotWords));
    // Hot words start from the copy a previous fetch saved; a malformed copy only prints the
    // exception and leaves the word list empty.
    try
    {
        String hotWordsJson = AccountUtils.AccountHelper.getHotWordsJson(this);
        showRecommend(new JSONObject(hotWordsJson));
    }
    catch (JSONException jsonException)
    {
        jsonException.printStackTrace();
    }
    // Created before refreshHotWords below, because every word view is built with this listener. A
    // tap hides the keyboard, marks the next suggestion reply to be skipped, writes the word into
    // the box and searches it.
    hotWordClickListener = new View.OnClickListener()
    {
        @Override
        public final void onClick(View view)
        {
          EventMonitor.onEvent("event_S002", null, ReaderApplication.getInstance());
          StatisticsManager.getInstance().onEvent("event_S002", null);
          if ((view instanceof TextView))
          {
            if ((inputMethodManager != null) && (inputMethodManager.isActive())) {
              inputMethodManager.hideSoftInputFromWindow(searchBar.getWindowToken(), 0);
            }
            skipNextSuggest = true;
            String text = ((TextView)view).getText().toString();
            searchBar.setText(text);
            if (searchBar.hasFocus()) {
              searchBar.clearFocus();
            }
            searchBar.dismissDropDown();
            updateClearButton();
            submitSearch();
          }
        }
    };
    refreshHotWords();
    if (hotWordItems != null)
    {
      EventMonitor.onEvent("event_S001", null, ReaderApplication.getInstance());
      StatisticsManager.getInstance().onEvent("event_S001", null);
    }
    final TextView hotWordsTrigger = (TextView)historyHeader.findViewById(R.id.hotWordsTrigger);
    hotWordsEnabled = true;
    // A tap hides the words and fetches the next batch for display, with a toast if that fails.
    // One second later setHotWordsVisible(false) shows the view again without rebuilding it,
    // unless a fetch reply already did, and taps are accepted again.
    hotWordsTrigger.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public final void onClick(View view)
      {
        if (hotWordsEnabled)
        {
          hotWordsView.setVisibility(View.INVISIBLE);
          hotWordsEnabled = false;
          fetchHotWords(true, true);
          handler.postDelayed(new Runnable()
          {
            @Override
            public final void run()
            {
              setHotWordsVisible(false);
              hotWordsEnabled = true;
            }
          }, 1000L);
          EventMonitor.onEvent("event_S003", null, ReaderApplication.getInstance());
          StatisticsManager.getInstance().onEvent("event_S003", null);
        }
      }
    });
    // Must be set before refreshHistory and resetSearch run below, since both read the saved
    // history through it.
    searchHistoryManager = SearchHistoryManager.getInstance(appContext);
    historyBar = historyHeader.findViewById(R.id.historyBar);
    clearHistoryView = historyFooter.findViewById(R.id.clearhistory);
    // The dialog is built on the first tap and reused. Confirming posts 1008, which clears all
    // history and redraws the list.
    clearHistoryView.setOnClickListener(new View.OnClickListener()
    {
        @Override
        public final void onClick(View view)
        {
          if (deleteHistoryDialog == null)
            deleteHistoryDialog = new AlertDialog.Builder(SearchActivity.this)
            .setMessage(R.string.search_delete_history)
            .setPositiveButton(DialogUtils.getPositiveButtonText(), new DialogInterface.OnClickListener()
            {
                @Override
                public final void onClick(DialogInterface dialog, int which)
                {
                  SearchActivity.this.handler.sendEmptyMessage(1008);
                }
            })
            .setNegativeButton(R.string.cancel, null)
            .create();
          deleteHistoryDialog.show();
          DialogUtils.applyStyle(deleteHistoryDialog);
        }
    });
    historyList = ((ListView)findViewById(R.id.historylist));
    historyList.setOnItemClickListener(this);
    historyList.addHeaderView(historyHeader);
    historyList.addFooterView(historyFooter);
    historyAdapter = new SearchHistoryAdapter(appContext);
    historyList.setAdapter(historyAdapter);
    EventMonitor.onEvent("event_S006", null, ReaderApplication.getInstance());
    StatisticsManager.getInstance().onEvent("event_S006", null);
    historyList.setOnScrollListener(new AbsListView.OnScrollListener()
    {
      @Override
      public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {}

      @Override
      public final void onScrollStateChanged(AbsListView view, int scrollState)
      {
        // Once the user drags the history list, focus and keyboard
        // are dropped.
        if ((scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) && (searchBar.hasFocus()))
        {
          searchBar.clearFocus();
          if ((inputMethodManager != null) && (inputMethodManager.isActive())) {
            inputMethodManager.hideSoftInputFromWindow(searchBar.getWindowToken(), 0);
          }
          searchBar.setCursorVisible(false);
        }
      }
    });
    // Uses historyAdapter and clearHistoryView, so it runs only after they are set up above.
    refreshHistory();
    resetSearch();
    // Launch routing. A suggest-view intent opens the suggestion directly, passing 0 for local and
    // 1 otherwise, and finishes. A suggest-search intent searches its query. Any other intent may
    // carry a "searchkey" to search.
    String searchKey = null;
    Intent editHintIntent = getIntent();
    try
    {
      if (editHintIntent != null && AppConfig.SUGGEST_VIEW_ACTION.equals(editHintIntent.getAction()))
      {
        if (SuggestRouter.isLocalSuggest(editHintIntent.getStringExtra("suggest_intent_extra_data"))) {
            SuggestRouter.openSuggestion(this, editHintIntent, 0);
        }
        else
        {
          SuggestRouter.openSuggestion(this, editHintIntent, 1);
        }
        finish();
      }
      else if ((editHintIntent != null) && (AppConfig.SUGGEST_SEARCH_ACTION.equals(editHintIntent.getAction())))
      {
        fromSuggestIntent = true;
        onSearchSuggestIntent();
        searchKey = editHintIntent.getStringExtra("suggest_intent_query");
      }
      else
      {
        searchKey = editHintIntent.getStringExtra("searchkey");
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
      searchKey = null;
    }
    if (searchKey == null)
    {
      resetSearch();
      searchBar.requestFocus();
      // With no key to search, the keyboard is requested 500 ms later through MESSAGE_SEARCH_SHOW_INPUT rather
      // than right away.
      handler.sendEmptyMessageDelayed(MsgType.MESSAGE_SEARCH_SHOW_INPUT, 500L);
    }
    else
    {
      // Writing the key triggers a suggestion request; skipNextSuggest drops its reply so no
      // dropdown covers the results.
      skipNextSuggest = true;
      searchBar.setText(searchKey.trim());
      searchOnline(searchKey.trim());
    }
    // Every launch logs event_Search with the "from" extra as origin; the value is null when the
    // extra is absent.
    Map<String, String> originMap = new HashMap<>();
    String startFrom = null;
    try
    {
        startFrom = editHintIntent.getStringExtra("from");
    }
    catch (Exception e)
    {
        e.printStackTrace();
    }
    originMap.put("origin", startFrom);
    EventMonitor.onEvent("event_Search", originMap, appContext);
    StatisticsManager.getInstance().onEvent("event_Search", originMap);
    setStatPageName("searchpage");
  }

  /**
   * Opens a bookshelf mark by its kind. Audio groups go to the music screen and listening marks to
   * the web browser. Local files open in the reader, online books (type 4) open in the reader with
   * their online tag, and download marks are handled by their task state. Any other kind shows a
   * not-supported toast. A LocalMark that is neither an existing file nor type 4 opens nothing.
   */
  private void openMark(Mark mark)
  {
    Intent intent = new Intent();
    if ((mark instanceof MusicBookGroup))
    {
      Intent musicIntent = new Intent();
      musicIntent.setClass(this, MusicActivity.class);
      startActivity(musicIntent);
    }
    else
    {
      if ((mark instanceof TingBookMark))
      {
        Intent webIntent = new Intent();
        webIntent.setClass(this, WebBrowser.class);
        startActivity(webIntent);
        return;
      }
      if ((mark instanceof LocalMark))
      {
        String path = mark.getId();
        Intent readIntent = new Intent();
        Bundle bundle = new Bundle();
        // Type 4 marks skip the file branch even if a file with that id exists; their id is looked
        // up as an online tag below.
        if ((new File(path).exists()) && (4 != mark.getType()))
        {
          bundle.putString("filepath", mark.getId());
          bundle.putString("filename", mark.getBookName());
          bundle.putString("fileauthor", mark.getAuthor());
          bundle.putInt("fileencode", mark.getEncoding());
          readIntent.putExtras(bundle);
          PageLauncher.openReader(readIntent, this);
          ActionMonitor.onAction(70, 0);
          EventMonitor.onEvent("event_A71", null, appContext);
          StatisticsManager.getInstance().onEvent("event_A71", null);
          return;
        }
        if (4 == mark.getType())
        {
          String systemId = mark.getId();
          OnlineTag onlineTag = OnlineTagManager.getInstance().getTag(systemId);
          // When the mark is finished but the saved tag is not, the tag is updated and stored
          // first, so the reader receives the current state.
          if ((onlineTag != null) && (onlineTag.getFinished() == 0) && (mark.getIsFinish() == 1))
          {
            onlineTag.setFinished(1);
            OnlineTagManager.getInstance().saveTag(onlineTag);
          }
          bundle.putString("filepath", mark.getId());
          bundle.putString("filename", mark.getBookName());
          readIntent.putExtras(bundle);
          readIntent.putExtra("com.qq.reader.OnlineTag", onlineTag);
          readIntent.putExtra("com.qq.reader.fromonline", true);
          PageLauncher.openReader(readIntent, this);
          ActionMonitor.onAction(71, 0);
          EventMonitor.onEvent("event_A72", null, appContext);
          StatisticsManager.getInstance().onEvent("event_A72", null);
          return;
        }
      }
      else
      {
        if ((mark instanceof DownloadMark))
        {
          DownloadBookTask downloadTask = ((DownloadMark)mark).getDownloadTask();
          if (downloadTask != null){
             // Started or prepared tasks send a logged-out user to log in; otherwise the task is
             // paused and 8002 resumes it one second later. Paused or failed tasks resume, except
             // hard-cover books without login, which get a toast. An installed task whose file is
             // gone is restarted.
             switch (downloadTask.getState()){
                case Started:
                 case DeactiveStarted:
                 case DeactivePrepared:
                case Prepared:
                    if (!LoginManager.isLoggedIn())
                    {
                      startLogin();
                    }
                    else
                    {
                      bookDownloadManager.pauseTask(downloadTask);
                      Message message = Message.obtain();
                      message.what = 8002;
                      Bundle args = new Bundle();
                      args.putSerializable("tag_dt", downloadTask);
                      message.setData(args);
                      mainHandler.sendMessageDelayed(message, 1000L);
                    }
                    break;
                case Paused:
                 case Failed:
                    if (mark.isHardCoverBook() && !LoginManager.isLoggedIn()) {
                        Toast.makeText(SearchActivity.this, R.string.search_need_login, 0).show();
                    } else {
                        if (downloadTask.getIsOnlyDownLoadIcon()) {
                            downloadTask.setIsOnlyDownLoadIcon(false);
                        }
                        MonitorLog.d("SearchActivity", "download resume");
                        bookDownloadManager.resumeTask(downloadTask);
                    }
                   break;
                case InstallCompleted:
                    String filePath = downloadTask.getFilePath();
                    if (!new File(filePath).exists()) {
                        downloadTask.reStart();
                    }
                    break;
              }
          } else {
            // With no task only hard-cover books are handled: HardCoverDownloader fetches them
            // when the user is logged in.
            if (mark.isHardCoverBook()) {
                if (LoginManager.isLoggedIn()) {
                    HardCoverDownloader downloader = new HardCoverDownloader(SearchActivity.this);
                    downloader.download(((DownloadMark) mark).getDownloadTask());
                } else {
                    Toast.makeText(SearchActivity.this, R.string.search_need_login, 0).show();
                }
            }
          }

          // Hard-cover marks also open in trial-reading mode, whatever the download step above
          // did.
          if ((mark != null) && (mark.isHardCoverBook()))
          {
            Bundle trialBundle = new Bundle();
            trialBundle.putString("filepath", mark.getId());
            trialBundle.putString("filename", mark.getBookName());
            trialBundle.putString("fileauthor", mark.getAuthor());
            trialBundle.putBoolean("detailpage_trial_read", true);
            trialBundle.putString("fileid", String.valueOf(mark.getBookId()));
            intent.putExtras(trialBundle);
            PageLauncher.openReader(intent, this);
          }
        }
        else
        {
          AppToast.makeText(this, R.string.status_not_support, 1).show();
          return;
        }

      }
    }
  }

    /**
     * Returns to home. It empties the box and keyword, redraws the history from the top, hides the
     * result, loading and failure views, and sets home mode. The clear button, an emptied box,
     * MESSAGE_SEARCH_SHOW_INDEX and startup all call it.
     */
    final void resetSearch()
    {
        searchBar.setText("");
        keyword = "";
        refreshHistory();
        historyList.setSelection(0);
        resultList.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        failedView.setVisibility(View.GONE);
        currentMode = homeMode;
    }

  /**
   * INVISIBLE, unlike GONE, keeps the views' space in the layout.
   */
  private void setHistoryVisible(boolean visible)
  {
    historyBar.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    historyList.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    clearHistoryView.setVisibility(!visible ? View.INVISIBLE : View.VISIBLE);
  }

  /**
   * Reloads the saved history. With no entries the list stays visible, because the hot-word header
   * and the clear footer belong to it; only the history bar and the clear button are hidden. Both
   * branches pass 3 to setMaxRaw.
   */
  private void refreshHistory()
  {
    ArrayList<SearchHistoryItem> historyItems = searchHistoryManager.getHistoryList();
    hotWordsView.setVisibility(View.VISIBLE);
    if (historyItems.size() > 0)
    {
      setHistoryVisible(true);
      historyBar.setVisibility(View.VISIBLE);
      hotWordsView.setMaxRaw(3);

    }else
    {
      historyList.setVisibility(View.VISIBLE);
      historyBar.setVisibility(View.INVISIBLE);
      clearHistoryView.setVisibility(View.INVISIBLE);
      hotWordsView.setMaxRaw(3);
    }
    historyAdapter.setHistory(historyItems);
    historyAdapter.notifyDataSetInvalidated();
  }

  /**
   * Repeats a saved history entry by type, like the suggestion click. The keyword goes into the
   * box, the next suggestion reply is skipped, and the same page opens using the saved id. Type 5
   * reopens the bookshelf book whose trimmed name without extension equals the keyword, or
   * searches online if there is none. Type 7 and unknown types only set the text.
   */
  @Override
  public void onItemClick(AdapterView<?> adapterView, View itemView, int position, long id)
  {
    SearchHistoryItem historyItem;
    if ((inputMethodManager != null) && (inputMethodManager.isActive())) {
      inputMethodManager.hideSoftInputFromWindow(searchBar.getWindowToken(), 0);
    }
    // Positions include the header, so a tap on the hot-word header gives a negative index and is
    // ignored. With one header, position 3 is history entry 2.
    int index = position - historyList.getHeaderViewsCount();
    if ((index < 0) || (index > historyAdapter.getCount()) || (historyAdapter.getCount() == 0)) {
      return;
    }
    historyItem = (SearchHistoryItem)historyAdapter.getItem(index);
    if (historyItem != null)
    {
      searchBar.setText(historyItem.getKeyword());
      if (searchBar.hasFocus())
        searchBar.clearFocus();
      updateClearButton();
      skipNextSuggest = true;
      Intent intent = new Intent();
      EventMonitor.onEvent("event_C147", null, appContext);
      EventMonitor.onEvent("event_S007", null, ReaderApplication.getInstance());
      StatisticsManager.getInstance().onEvent("event_S007", null);
      switch (historyItem.getType())
      {
      case 6:
          intent.putExtra("LOCAL_STORE_IN_TITLE", historyItem.getKeyword());
          intent.putExtra("com.qq.reader.WebContent", "/topicV2.html?tid=" + historyItem.getId());
          intent.setClass(appContext, WebBrowserForContents.class);
          intent.setFlags(131072);
          ActivityTracker.beforeJump();
          startActivity(intent);
          return;
      case 7:
      default:
          break;
      case 1:
          intent.putExtra("KEY_JUMP_PAGENAME", "search_result");
          intent.putExtra("searchkey", historyItem.getKeyword());
          intent.putExtra("needDirect", 0);
          intent.putExtra("searchType", 12);
          intent.putExtra("LOCAL_STORE_IN_TITLE", historyItem.getKeyword());
          intent.setClass(SearchActivity.this, NativeBookStoreTwoLevelActivity.class);
          ActivityTracker.beforeJump();
          startActivity(intent);
          break;
      case 2:
          intent.putExtra("KEY_ACTIONID", historyItem.getId());
          intent.putExtra("KEY_ACTIONTAG", "-1,-1,6");
          intent.putExtra("KEY_JUMP_PAGENAME", "classify");
          intent.setClass(SearchActivity.this, NativeBookStoreTwoLevelActivity.class);
          ActivityTracker.beforeJump();
          startActivity(intent);
          break;
      case 3:
          intent.putExtra("KEY_ACTIONID", historyItem.getId());
          intent.putExtra("LOCAL_STORE_IN_TITLE", historyItem.getKeyword());
          intent.putExtra("KEY_JUMP_PAGENAME", "search_label");
          intent.setClass(SearchActivity.this, NativeBookStoreTwoLevelActivity.class);
          ActivityTracker.beforeJump();
          startActivity(intent);
          break;
      case 4:
          intent.putExtra("KEY_JUMP_PAGENAME", "search_result");
          intent.putExtra("searchkey", historyItem.getKeyword());
          intent.putExtra("needDirect", 0);
          intent.putExtra("searchType", 14);
          intent.putExtra("LOCAL_STORE_IN_TITLE", historyItem.getKeyword());
          intent.setClass(SearchActivity.this, NativeBookStoreTwoLevelActivity.class);
          ActivityTracker.beforeJump();
          startActivity(intent);
          break;
      case 5:
          String historyKeyword = historyItem.getKeyword();
          Iterator<Mark> iterator = MarkManager.getInstance().getAllMarks().iterator();
          while (iterator.hasNext())
          {
            Mark mark = iterator.next();
            String bookName = mark.getBookName().trim();
            if (bookName.lastIndexOf(".") > 0)
            {
                bookName = bookName.substring(0, bookName.lastIndexOf("."));
            }
            if (bookName.equals(historyKeyword))
            {
                openMark(mark);
                return;
            }
          }
          submitSearch();
          searchBar.dismissDropDown();
          break;
      case 0:
          submitSearch();
          searchBar.dismissDropDown();
          break;
      case 8:
          Bundle monthBundle = new Bundle();
          String monthPageName = JumpUtils.getPageName(SearchActivity.this, 2);
          monthBundle.putString("KEY_JUMP_PAGENAME", monthPageName);
          try
          {
              JSONObject statParams = new JSONObject();
              statParams.put("origin", "102717");
              monthBundle.putString("stat_params", statParams.toString());
          } catch (JSONException jsonException)
          {
              jsonException.printStackTrace();
          }
          ArrayList<String> monthPages = new ArrayList<>();
          monthPages.add("PayMonth_Boy");
          monthPages.add("PayMonth_Girl");
          monthPages.add("PayMonth_Publish");
          monthBundle.putStringArrayList("pagelist", monthPages);
          Bundle monthTitles = new Bundle();
          monthTitles.putString("PayMonth_Boy", ReaderApplication.getInstance().getString(R.string.paymonth_boy));
          monthTitles.putString("PayMonth_Girl", ReaderApplication.getInstance().getString(R.string.paymonth_girl));
          monthTitles.putString("PayMonth_Publish", ReaderApplication.getInstance().getString(R.string.paymonth_publish));
          monthBundle.putParcelable("titleInfo", monthTitles);
          monthBundle.putString("LOCAL_STORE_IN_TITLE", monthTitles.getString(monthPageName));
          intent.putExtras(monthBundle);
          intent.setClass(SearchActivity.this, MonthAndFreeActivity.class);
          intent.addFlags(268435456);
          ActivityTracker.beforeJump();
          startActivity(intent);
          break;
      case 9:
          Bundle freeBundle = new Bundle();
          String freePageName = JumpUtils.getPageName(SearchActivity.this, 3);
          freeBundle.putString("KEY_JUMP_PAGENAME", freePageName);
          try
          {
              JSONObject statParams = new JSONObject();
              statParams.put("origin", "102717");
              freeBundle.putString("stat_params", statParams.toString());
          }
          catch (JSONException jsonException)
          {
              jsonException.printStackTrace();
          }
          ArrayList<String> freePages = new ArrayList<>();
          freePages.add("FreePage_Boy");
          freePages.add("FreePage_Girl");
          freePages.add("FreePage_Publish");
          freeBundle.putStringArrayList("pagelist", freePages);
          Bundle freeTitles = new Bundle();
          freeTitles.putString("FreePage_Boy", ReaderApplication.getInstance().getString(R.string.freepage_boy));
          freeTitles.putString("FreePage_Girl", ReaderApplication.getInstance().getString(R.string.freepage_girl));
          freeTitles.putString("FreePage_Publish", ReaderApplication.getInstance().getString(R.string.freepage_publish));
          freeBundle.putParcelable("titleInfo", freeTitles);
          freeBundle.putString("LOCAL_STORE_IN_TITLE", freeTitles.getString(freePageName));
          intent.putExtras(freeBundle);
          intent.setClass(SearchActivity.this, MonthAndFreeActivity.class);
          intent.addFlags(268435456);
          ActivityTracker.beforeJump();
          startActivity(intent);
          break;
      }
    }
  }

  /**
   * Hot words are fetched on every resume; only the first resume shows them, later ones refresh
   * the saved copy. History is redrawn only outside result mode, so results stay in front.
   */
  @Override
  public void onResume()
  {
    fetchHotWords(firstResume, false);
    if (currentMode != resultMode)
      refreshHistory();
    super.onResume();
    firstResume = false;
    bookDownloadManager.registerListener(TaskStateEnum.values(), downloadListener);
  }

  /**
   * Detaches the listeners of the most recent suggestion and hot-word tasks, and the download
   * listener added in onResume.
   */
  @Override
  protected void onPause()
  {
    super.onPause();
    if (autoCompleteTask != null)
      autoCompleteTask.unregisterNetTaskListener();
    if (hotWordsTask != null)
      hotWordsTask.unregisterNetTaskListener();
    bookDownloadManager.unregisterListener(TaskStateEnum.values(), downloadListener);
  }

  /**
   * Screen messages; unlisted codes go to the base class.
   */
  @Override
  public final boolean handleMessageImp(Message message)
  {
    switch (message.what)
    {
        default:
            return super.handleMessageImp(message);
        // 502 hides the history only while results are showing.
        case 502:
            if (currentMode == resultMode)
                setHistoryVisible(false);
            break;
        case MsgType.MESSAGE_SEARCH_SHOW_INDEX:
            resetSearch();
            break;
        case MsgType.MESSAGE_SEARCH_SHOW_INPUT:
            if (inputMethodManager != null)
                inputMethodManager.showSoftInput(searchBar, 0);
            break;
        // 500 carries a query from the main tab in obj. Non-blank text is searched, with
        // fromMainTab set so the text watcher ignores the write. Either way hot words are shown
        // again.
        case 500:
            String text = (String)message.obj;
            if (text == null)
                text = "";
            if (text.trim().length() > 0) {
                fromMainTab = true;
                searchBar.setText(text);
                submitSearch();
                setHotWordsVisible(true);
                break;
            }
            MonitorLog.d("SearchActivity", "string null when MESSAGE_WEB_SEARCH_FORM_MAIN_TAB");
            setHotWordsVisible(true);
            break;
        // 1006 and 1007 come from fetchHotWords. 1006 follows newly parsed words and rebuilds the
        // word views. 1007 follows a failure or an empty list, shows the existing view, and toasts
        // when arg1 is 1.
        case 1006:
            setHotWordsVisible(true);
            break;
        case 1007:
            if (message.arg1 == 1) {
                AppToast.makeText(this, noMoreHotWords, Toast.LENGTH_SHORT).show();
            }
            setHotWordsVisible(false);
            break;
        case 1008:
            SearchHistoryManager.clearAll();
            refreshHistory();
            break;
        // A loaded page arrives in obj. Page index 1 is a new search: it replaces the current page
        // and, for keyword pages, fills the related-keyword header. Other indexes append to the
        // current paged data. Any exception is swallowed and the message counts as handled.
        case BaseNativeDataTask.MSG_LOAD_FROM_NET:
        case BaseNativeDataTask.MSG_LOAD_FROM_CACHE:
            try {
                hideKeyboard();
                if (message.obj != null) {
                    HoldPage page = (HoldPage)message.obj;
                    if ((currentPage.getPageIndex() == 1L)) {
                        if ((page instanceof KeywordPage)) {
                            showHotWordList(((KeywordPage) page).keywords);
                            EventMonitor.onEvent("event_C169",null, getApplicationContext());
                            StatisticsManager.getInstance().onEvent("event_C169",null);
                        }
                        currentPage.fillData(page);
                    } else {
                        ((PagedNativeData)currentPage).addMore(page);
                    }
                }

                notifyLoadFinished();
                loadingMore = false;
                if (listAdapter != null) {
                    boolean showResults = true;
                    // If the user returned home while the page loaded, the history list is visible
                    // and the results stay hidden.
                    if (historyList.getVisibility() == View.VISIBLE) {
                        showResults = false;
                        resultList.setVisibility(View.GONE);
                    }
                    if (showResults) {
                        resultList.setVisibility(View.VISIBLE);
                        EventMonitor.onEvent("event_S014", null, ReaderApplication.getInstance());
                        StatisticsManager.getInstance().onEvent("event_S014", null);
                        listAdapter.setPage(currentPage);
                        int itemCount = currentPage.getCardList().size();
                        // An empty page shows the no-result footer. Without a next page, load-more
                        // is closed. Otherwise pulling up posts MESSAGE_PAGE_DATA_MORE.
                        if (itemCount == 0) {
                            resultList.showNoResult();

                        } else if (!currentPage.hasNextPage()) {
                            hasMorePages = true;
                            resultList.setLoadMoreFinished();
                        } else {
                            hasMorePages = false;
                            resultList.setXListViewListener(new XListView.IXListViewListener() {
                                @Override
                                public final void onRefresh() {
                                }

                                @Override
                                public final void onLoadMore() {
                                    handler.sendEmptyMessage(MsgType.MESSAGE_PAGE_DATA_MORE);
                                }
                            });
                            resultList.setLoadMoreReady();
                        }
                        // needsRebind decides whether the adapter is set again or only a data
                        // change is signalled.
                        boolean needsRebind = listAdapter.needsRebind();
                        if (needsRebind)
                            resultList.setAdapter(listAdapter);
                        else
                            listAdapter.notifyDataSetChanged();
                    }
                    return true;
                } else {
                    return true;
                }
            } catch (Exception exception) {
                return true;
            }
        // Requests the next page once; while loadingMore is true further pull-ups are ignored. The
        // current page index and the "nextpage" signal go into the bundle with needDirect 0. The
        // reply comes back to this handler as a load message.
        case MsgType.MESSAGE_PAGE_DATA_MORE:
            if (!loadingMore)
            {
                Bundle bundle = new Bundle();
                long pageIndex = currentPage.getPageIndex();
                bundle.putString("KEY_JUMP_PAGENAME", "search_result");
                bundle.putString("searchkey", URLEncoder.encode(searchKeyword));
                bundle.putInt("needDirect", 0);
                bundle.putInt("searchType", 0);
                bundle.putLong("KEY_PAGEINDEX", pageIndex);
                bundle.putString("URL_BUILD_PERE_SIGNAL", "nextpage");
                HoldPage nextPage = PageFactory.getInstance().createPage(bundle, this);
                nextPage.setPageFlag(resultMode);
                NativeDataCache.getInstance();
                Context context = getApplicationContext();
                NativeDataCache.loadData(nextPage, handler, true);
                loadingMore = true;
            }
            break;
        }
    return super.handleMessageImp(message);
  }

  /**
   * Shows the hot-word view once per fetch, for whichever caller comes first after fetchHotWords.
   * The word views are rebuilt only when refresh is true.
   */
  private void setHotWordsVisible(boolean refresh)
  {
    if (hotWordsReady)
      return;
    hotWordsReady = true;
    hotWordsView.setVisibility(View.VISIBLE);
    if (refresh)
    {
        refreshHotWords();
        hotWordsView.requestLayout();
    }
  }

  /**
   * Switches only between VISIBLE and INVISIBLE; a button in any other state is left as it is.
   */
  final void updateClearButton()
  {
    if (clearButton != null) {
        if (searchBar.getText().toString().length() > 0) {
            if (clearButton.getVisibility() == View.INVISIBLE) {
                clearButton.setVisibility(View.VISIBLE);
            }
        } else if (clearButton.getVisibility() == View.VISIBLE) {
            clearButton.setVisibility(View.INVISIBLE);
        }
    }
  }

  /**
   * Takes the trimmed text. In hint mode with an empty box it takes the hint before any "——"
   * instead, writes it into the box and logs the intent's "advId" (0 if absent). Non-empty text is
   * saved as a type 0 history entry and searched online after keyboard and focus are dropped.
   * Empty text only sets searchKeyword to "".
   */
  protected final void submitSearch()
  {
    String text = searchBar.getText().toString().trim();
    if ((hintMode == 1) && (TextUtils.isEmpty(text)))
    {
      text = searchBar.getHint().toString().trim();
      if (text.contains("——"))
      {
        String[] hintParts = text.split("——");
        text = hintParts[0];
      }
      searchBar.setText(text);
      try
      {
        long advId = getIntent().getLongExtra("advId", 0L);
        Map<String, String> map = new HashMap<>();
        map.put("advId", String.valueOf(advId));
        EventMonitor.onEvent("event_S022", map, ReaderApplication.getInstance());
        StatisticsManager.getInstance().onEvent("event_S022", map);
      }
      catch (Exception exception)
      {
        exception.printStackTrace();
      }
    }
    SearchHistoryItem historyItem = new SearchHistoryItem(System.currentTimeMillis(), text, 0);
    if (!TextUtils.isEmpty(text))
      searchHistoryManager.addHistory(historyItem);

    searchKeyword = text;
    if (text.length() > 0)
    {
      if ((inputMethodManager != null) && (inputMethodManager.isActive()))
        inputMethodManager.hideSoftInputFromWindow(searchBar.getWindowToken(), 0);
      if (searchBar.hasFocus())
        searchBar.clearFocus();
      searchOnline(text);
    }
  }

  /**
   * Starts a first-page search. It switches to result mode, hides history and builds a
   * "search_result" page with the URL-encoded query and needDirect 1, then loads it; the reply
   * arrives in handleMessageImp. Setting loadingMore here keeps the suggestion dropdown closed
   * meanwhile. If createPage throws, currentPage keeps its previous value.
   */
  private void searchOnline(String query)
  {
    loadingMore = true;
    searchKeyword = query;
    searchBar.setCursorVisible(false);
    clearButton.setVisibility(View.INVISIBLE);
    currentMode = resultMode;
    setHistoryVisible(false);
    Bundle bundle = new Bundle();
    bundle.putString("KEY_JUMP_PAGENAME", "search_result");
    bundle.putString("searchkey", URLEncoder.encode(query));
    bundle.putInt("needDirect", 1);
    bundle.putInt("searchType", 0);
    try
    {
      currentPage = PageFactory.getInstance().createPage(bundle, this);
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
    if (currentPage != null)
    {
      if (listAdapter == null)
        listAdapter = new NativeListAdapter(appContext);
      listAdapter.setPage(currentPage);
      resultList.setAdapter(listAdapter);
      loadPage(false, false);
    }
  }

  /**
   * With no results shown, or at most one item in the adapter, the failure view replaces the
   * screen. With results already shown, only the load-more footer reports the error. Clearing
   * loadingMore lets another page request go out.
   */
  @Override
  protected final void onLoadDataError()
  {
    loadingMore = false;
    if ((resultList.getVisibility() != View.VISIBLE) || (resultList.getAdapter().getCount() <= 1))
    {
      loadingView.setVisibility(View.GONE);
      failedView.setVisibility(View.VISIBLE);
    }
    else if (resultList.getFooterViewsCount() > 0)
    {
      resultList.showLoadMoreError();
    }
  }

  /**
   * Requests hot words. With showRecommend, the reply replaces hotWordItems and posts 1006 if any
   * were parsed, else 1007. Without it, the reply is only saved for onCreate to read next time.
   * Failures post 1007, with arg1 1 when showErrorMessage asks for the toast. The URL ends with
   * hotWordsView.getNext() when showing, otherwise with a random number from 0 to 3.
   */
  private void fetchHotWords(final boolean showRecommend, final boolean showErrorMessage)
  {
    hotWordsReady = false;
    hotWordsTask = new SearchHotWordsTask(new ProtocolTaskListener()
      {
        @Override
        public final void onConnectionError(ReaderProtocolTask task, Exception exception)
        {
            Message message = Message.obtain();
            message.what = 1007;
            if (showErrorMessage) {
                message.arg1 = 1;
            }
            getHandler().sendMessage(message);
        }

        @Override
        public final void onConnectionRecieveData(ReaderProtocolTask task, String response, long time)
        {
          try
          {
            JSONObject responseJson = new JSONObject(response);
            if (showRecommend)
            {
              showRecommend(responseJson);
              if (hotWordItems.size() > 0)
              {
                getHandler().sendEmptyMessage(1006);
                return;
              }
              Message emptyMessage = Message.obtain();
              emptyMessage.what = 1007;
              if (showErrorMessage) {
                emptyMessage.arg1 = 1;
              }
              getHandler().sendMessage(emptyMessage);
              return;
            }
            AccountUtils.AccountHelper.saveHotWordsJson(SearchActivity.this, responseJson.toString());
            return;
          }
          catch (Exception exception)
          {
            Message errorMessage = Message.obtain();
            errorMessage.what = 1007;
            if (showErrorMessage) {
              errorMessage.arg1 = 1;
            }
            getHandler().sendMessage(errorMessage);
          }
        }
      }
      , com.qq.reader.common.utils.ServerUrl.QQREADER_HOTWORDS + (showRecommend ? "" + hotWordsView.getNext() : new StringBuilder().append("").append(new Random().nextInt(4)).toString()));
    ReaderTaskManager.getInstance().addTask(hotWordsTask);
  }

  /**
   * Rebuilds hotWordItems from the reply in a fixed order: "Recommend", "ads", "author", "books",
   * "category", "tag". The three single objects are wrapped in one-element arrays so one parser
   * handles all six. An absent key adds nothing.
   */
  private void showRecommend(JSONObject json)
  {
    hotWordItems.clear();
    JSONArray recommendArray = json.optJSONArray("Recommend");
    JSONArray adsArray = json.optJSONArray("ads");
    JSONObject authorJson = json.optJSONObject("author");
    JSONArray booksArray = json.optJSONArray("books");
    JSONObject categoryJson = json.optJSONObject("category");
    JSONObject tagJson = json.optJSONObject("tag");
    parseRecommendItems(recommendArray);
    parseRecommendItems(adsArray);
    parseRecommendItems(new JSONArray().put(authorJson));
    parseRecommendItems(booksArray);
    parseRecommendItems(new JSONArray().put(categoryJson));
    parseRecommendItems(new JSONArray().put(tagJson));
  }

  /**
   * Only entries that are objects with a non-empty "name" become items; everything else is
   * skipped.
   */
  private void parseRecommendItems(JSONArray items)
  {
    if ((items == null) || (items.length() == 0))
      return;
    for (int i = 0; i < items.length(); i++)
    {
      JSONObject itemJson = items.optJSONObject(i);
      if ((itemJson != null) && (!TextUtils.isEmpty(itemJson.optString("name"))))
      {
        HotWordItem hotWordItem = new HotWordItem();
        hotWordItem.setId(itemJson.optString("id"));
        hotWordItem.setName(itemJson.optString("name"));
        hotWordItem.setQurl(itemJson.optString("qurl"));
        hotWordItem.setType(itemJson.optInt("type"));
        hotWordItems.add(hotWordItem);
      }
    }
  }

    /**
     * Rebuilds the word views from at most the first 10 items, each wired to hotWordClickListener.
     */
    private void refreshHotWords()
    {
        if (hotWordsView != null) {
            hotWordsView.removeAllViews();
            int size;
            if (hotWordItems != null) {
                size = hotWordItems.size();
                if (size > 10) {
                    size = 10;
                }
            } else {
                return;
            }
            for (int i = 0; i < size; i++) {
                if (hotWordItems.size() >= size) {
                    HotWordItem hotWordItem = hotWordItems.get(i);
                    hotWordsView.addView(hotWordsView.createWordView(hotWordItem, this, hotWordClickListener));
                }
            }
        }
    }

    /**
     * Offline version of the suggestion builder. It matches bookshelf marks whose name, pinyin
     * name or full pinyin name starts with the query, skips type 8 and puts every match after the
     * first into a folder item. Unlike the online path, names keep their extensions and no key is
     * checked. Message 1 then shows the list.
     */
    private void searchLocalBooks(String query)
    {
        dropdownItems.clear();
        List<Mark> marks = MarkManager.getInstance().getAllMarks();
        ArrayList<SuggestItem> folderItems = new ArrayList<>();
        SuggestItem folderItem = new SuggestItem();
        folderItem.data = folderItems;
        folderItem.type = 7;
        int count = 0;
        Iterator<Mark> iterator = marks.iterator();
        while (iterator.hasNext())
        {
            Mark mark = iterator.next();
            mark.generatePinyin();
            String pinyinBookName = mark.getPinyinBookName();
            String pinyinBookNameAll = mark.getPinyinBookNameAll();
            if ((mark.getBookName().startsWith(query)) || (pinyinBookName.startsWith(query)) || (pinyinBookNameAll.startsWith(query)))
            {
                if (mark.getType() == 8) {
                    continue;
                }
                SuggestItem bookItem = new SuggestItem();
                bookItem.type = 5;
                bookItem.title = mark.getBookName();
                bookItem.data = mark;
                if (count == 0) {
                    dropdownItems.add(bookItem);
                } else {
                    folderItems.add(bookItem);
                }
                count++;
            }
        }
        if (folderItems.size() > 0) {
            folderItem.title = String.format(getString(R.string.search_hint_folder_text), new Object[]{Integer.valueOf(1 + folderItems.size())});
            dropdownItems.add(folderItem);
        }
        if (dropdownItems != null) {
            uiHandler.sendEmptyMessage(1);
        }
    }

  final void hideKeyboard()
  {
    if ((inputMethodManager != null) && (inputMethodManager.isActive()))
      inputMethodManager.hideSoftInputFromWindow(searchBar.getWindowToken(), 0);
  }

  /**
   * Hides the keyboard and any open dropdown when the screen stops.
   */
  @Override
  protected void onStop()
  {
    hideKeyboard();
    if ((searchBar != null) && (searchBar.isPopupShowing()))
      searchBar.dismissDropDown();
    super.onStop();
  }

  /**
   * The home button goes through onBackPressed; other items go to the base class.
   */
  @Override
  public boolean onOptionsItemSelected(MenuItem item)
  {
    switch (item.getItemId())
    {
        default:
            return super.onOptionsItemSelected(item);
        case android.R.id.home:
    }
    onBackPressed();
    return true;
  }

    /**
     * Order of back handling. A launch with "searchkey", or a suggest-search launch, finishes. An
     * open dropdown is closed. Result mode returns to home. Otherwise the activity finishes. An
     * error while checking the dropdown ends the back handling.
     */
    @Override
    public void onBackPressed() {
        Intent intent = getIntent();
        String searchKey = null;
        try {
            searchKey = intent.getStringExtra("searchkey");
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        if (((searchKey != null) && (searchKey.length() > 0)) || (fromSuggestIntent)) {
            finish();
            return;
        }
        try {
            if (searchBar.isPopupShowing()) {
                searchBar.dismissDropDown();
                return;
            }
        } catch (Exception exception) {
            return;
        }
        if (closeSearchResults())
            return;
        finish();
    }

  /**
   * Returns true when results were showing and a return to home was queued; false in home mode.
   */
  final boolean closeSearchResults()
  {
    if (currentMode == resultMode)
    {
      // Returning to home goes through MESSAGE_SEARCH_SHOW_INDEX, which calls resetSearch.
      handler.sendEmptyMessage(MsgType.MESSAGE_SEARCH_SHOW_INDEX);
      return true;
    }
    return false;
  }

  /**
   * Fills the result header with related keywords from a keyword page; each entry is JSON with
   * "keyword", "id" and "type". No keywords removes the header. It is added only when the list has
   * exactly one header, so later pages don't add it twice.
   */
  private void showHotWordList(ArrayList<String> keywords) {
      if ((keywords == null) || (keywords.size() == 0)) {
          recommendShown = false;
          resultList.removeHeaderView(recommendView);
      } else {
          try {
              recommendShown = true;
              if (resultList.getHeaderViewsCount() == 1) {
                  resultList.addHeaderView(recommendView);
              }
              LinearLayout row1 = (LinearLayout) recommendView.findViewById(R.id.row1);
              LinearLayout row2 = (LinearLayout) recommendView.findViewById(R.id.row2);
              row1.removeAllViews();
              row2.removeAllViews();
              row2.setVisibility(View.GONE);
              // The first-row count depends on the keywords' total length, which is summed only
              // when there are at least 5 keywords. Up to 18 characters gives 4, 19 to 24 gives 3,
              // and 25 or more gives 2; the rest go to the second row. Six keywords totalling 20
              // characters give three per row. Fewer than five count as length 0, so all of them
              // fit in the first row.
              int totalLength = 0;
              if (keywords.size() >= 5) {
                  for (int i = 0; i < keywords.size(); i++) {
                      JSONObject keywordJson = new JSONObject(keywords.get(i));
                      totalLength += keywordJson.optString("keyword").length();
                  }
              }
              int t = 0;
              for (int length = totalLength; t < keywords.size(); t++) {
                  JSONObject keywordJson = new JSONObject(keywords.get(t));
                  String keyword = keywordJson.optString("keyword");
                  String id = keywordJson.optString("id");
                  int type = keywordJson.optInt("type", 0);
                  TextView wordView = createHotWordView(t, keyword, id, type);
                  createHotWordView(t, keyword, id, type);
                  int num = 0;
                  if (length <= 18 || length >= 25)
                      if (length >= 25) {
                          num = 2;
                      } else {
                          num = 4;
                      }
                  else {
                      num = 3;
                  }
                  if (t < num) {
                      row1.addView(wordView);
                  } else {
                      row2.setVisibility(View.VISIBLE);
                      row2.addView(wordView);
                  }
              }
              EventMonitor.onEvent("event_S015", null, ReaderApplication.getInstance());
              StatisticsManager.getInstance().onEvent("event_S015", null);
          } catch (Exception exception) {
              exception.printStackTrace();
          }
      }
  }

  /**
   * Builds one keyword chip: 13 sp text, at least 60 dp wide, an 8 dp left margin and 12 dp side
   * padding. The index is kept as the tag for logging. Type 2 opens a category page and type 3 a
   * tag page, both saved to history; other types write the keyword into the box and search it.
   */
  private TextView createHotWordView(final int index, final String keyword, final String id, final int type)
  {
    TextView textView = new TextView(this);
    textView.setText(keyword);
    textView.setBackgroundResource(R.drawable.hotword_item_bg_selector);
    textView.setGravity(Gravity.CENTER);
    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0F);
    textView.setMinWidth(NetworkUtil.dip2px(60.0F));
    textView.setSingleLine();
    textView.setEllipsize(TextUtils.TruncateAt.END);
    textView.setTextColor(Color.BLACK);
    // The chip is 28 dp tall.
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, NetworkUtil.dip2px(28.0F));
    layoutParams.setMargins(NetworkUtil.dip2px(8.0F), 0, 0, 0);
    textView.setLayoutParams(layoutParams);
    textView.setPadding(NetworkUtil.dip2px(12.0F), 0, NetworkUtil.dip2px(12.0F), 0);
    textView.setTag(Integer.valueOf(index));
    textView.setOnClickListener(new View.OnClickListener()
    {

        @Override
        public final void onClick(View view) {
            EventMonitor.onEvent("event_S016", null, ReaderApplication.getInstance());
            StatisticsManager.getInstance().onEvent("event_S016", null);
            Intent intent = new Intent();
            SearchHistoryItem historyItem = new SearchHistoryItem(System.currentTimeMillis(), keyword, type);
            final Map<String, String> map = new HashMap<>();
            switch (type) {
                default:
                    searchBar.setText(keyword);
                    submitSearch();
                    break;
                case 2:
                    intent.putExtra("KEY_ACTIONID", id);
                    intent.putExtra("KEY_ACTIONTAG", "-1,-1,6");
                    intent.putExtra("KEY_JUMP_PAGENAME", "classify");
                    intent.setClass(SearchActivity.this, NativeBookStoreTwoLevelActivity.class);
                    ActivityTracker.beforeJump();
                    startActivity(intent);
                    historyItem.setId(id);
                    searchHistoryManager.addHistory(historyItem);
                    map.put("type", "0");
                    EventMonitor.onEvent("event_C170", map, getApplicationContext());
                    StatisticsManager.getInstance().onEvent("event_C170", map);
                    break;
                case 3:
                    intent.putExtra("KEY_ACTIONID", id);
                    intent.putExtra("LOCAL_STORE_IN_TITLE", keyword);
                    intent.putExtra("KEY_JUMP_PAGENAME", "search_label");
                    intent.setClass(SearchActivity.this, NativeBookStoreTwoLevelActivity.class);
                    ActivityTracker.beforeJump();
                    startActivity(intent);
                    historyItem.setId(id);
                    searchHistoryManager.addHistory(historyItem);
                    // Tag chips are logged with type "2" from index 4 on and "1" for indexes 0 to
                    // 3; index 4 gives "2".
                    if (((Integer) view.getTag()).intValue() > 3) {
                        map.put("type", "2");
                    } else {
                        map.put("type", "1");
                    }
                    EventMonitor.onEvent("event_C170", map, getApplicationContext());
                    StatisticsManager.getInstance().onEvent("event_C170", map);
                    break;
            }
        }
    });
    return textView;
  }

  /**
   * Message 1 shows dropdownItems as suggestions; message 2 closes the dropdown and clears the
   * adapter.
   */
  private static final class ActivityHandler extends Handler
  {
    WeakReference<SearchActivity> activityRef;

    ActivityHandler(SearchActivity activity)
    {
      activityRef = new WeakReference<>(activity);
    }

    @Override
    public final void handleMessage(Message message)
    {
      SearchActivity activity = activityRef.get();
      switch (message.what)
      {
        default:
            return;
      case 1:
      try
      {
        // Nothing is shown while a result page loads or the activity is finishing. If both the
        // adapter and the new list are empty, there is nothing to replace and it returns before
        // touching the dropdown.
        if ((!activity.loadingMore) && (!activity.isFinishing()))
        {
          activity.suggestAdapter.setKeyword(activity.keyword);
          if ((activity.suggestAdapter.getCount() == 0) && (0 == activity.dropdownItems.size())) {
            return;
          }
          activity.suggestAdapter.setItems(activity.dropdownItems);
          activity.suggestAdapter.notifyDataSetChanged();
          // The popup is opened only when closed; an open popup takes the new items through
          // notifyDataSetChanged.
          if (!activity.searchBar.isPopupShowing()){
              activity.searchBar.performCompletion();
              activity.searchBar.showDropDown();
          }
          int visibility = View.VISIBLE;
          boolean show = true;
          DebugLog.log("SearchActivity", "showAutoCompleteBg show : " + show);
          // On EMUI 5 the background behind the dropdown is made visible; the dismiss listener
          // hides it again.
          if ((HuaweiConfig.isEmui5()) && (activity.autoCompleteBg != null) && (show != (activity.autoCompleteBg.getVisibility() == View.VISIBLE))){
              View view = activity.autoCompleteBg;
              if (!show) visibility = View.GONE;
              view.setVisibility(visibility);
          }
        }
      }
      catch (Exception exception) {
        exception.printStackTrace();
      }
        return;

      // An error while closing is ignored, so the adapter is cleared either way.
      case 2:
      try
      {
          activity.searchBar.dismissDropDown();
      }
      catch (Exception exception) {}
        activity.suggestAdapter.clearItems();
      }
    }
  }
}
