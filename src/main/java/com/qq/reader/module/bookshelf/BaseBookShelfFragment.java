/*
 * Runs the bookshelf tab as an abstract fragment. It builds the book list with a header, a
 * read-time card, a pull-to-refresh view and footers, and passes user actions to a
 * BookShelfPresenter that answers through the BookshelfView methods. Broadcasts, download events,
 * follow queries and delayed work become message codes, and handleMessage switches on those codes
 * to reload the list, sync with the cloud or show popups. selectedMark is the shared selection
 * read by the menu, delete, share and category actions, and lastRefreshTime throttles reloads in
 * refreshShelf. onViewCreated must finish before onResumeHook acts, and each lifecycle pair
 * registers and removes its own receivers.
 */
package com.qq.reader.module.bookshelf;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.adv.service.AdvLogicManager;
import app.advertisement.config.AdvPopupConfig;
import audio.player.control.AudioPlayController;
import app.audio.floatwindow.PlayFloatWindowRegistry;
import bookmark.category.CategoryManager;
import app.reader.base.bookshelf.data.cloud.model.BookSecretModel;
import app.reader.base.bookshelf.data.stat.BookDetailStat;
import bookshelf.contract.BookshelfHeaderPresenter;
import bookshelf.contract.BookshelfView;
import app.readtime.ReadTimeCard;
import app.readtask.AdSwitches;
import app.jump.JumpHelper;
import monitor.PerformanceMonitor;
import app.reader.base.online.cloud.CloudAccount;
import app.reader.base.online.cloud.CloudActionCallback;
import app.reader.base.online.cloud.CloudActionError;
import app.reader.base.online.cloud.CloudActionResult;
import app.online.worker.HandlerProvider;
import app.reader.base.service.info.book.BookInfoProvider;
import app.audio.download.MusicActions;
import app.reader.base.service.task.download.DownloadEvents;
import app.reader.base.service.task.download.TaskEvent;
import app.reader.base.service.task.download.TaskEventListener;
import app.download.task.DownloadTaskManager;
import app.net.http.AppStateManager;
import app.util.SystemUtil;
import app.statistics.TreeProgressWidget;
import app.reader.dialog2.AppDialog;
import app.reader.dialog2.NightModeDismissListener;
import app.reader.base.view.category.CategoryPickerBase;
import app.reader.base.view.category.CategoryPickerDialog;
import app.reader.base.view.menu.ActionMenu;
import app.reader.base.view.menu.BaseActionMenu;
import app.web.dialog.NativeAdDialog;
import app.web.dialog.ShelfAdDialog;
import app.reader.dialog2.refresh.RefreshListener;

import com.qq.reader.ReaderApplication;
import com.qq.reader.DeleteLimitBookManager;
import com.qq.reader.activity.CategoryIndexActivity;
import com.qq.reader.activity.LocalBookActivity;
import com.qq.reader.activity.MainActivity;
import com.qq.reader.activity.ReaderBaseActivity;
import com.qq.reader.activity.ReaderBaseFragment;
import com.qq.reader.bookhandle.cs.bookfollow.FollowNewContent;
import com.qq.reader.bookhandle.db.handle.BookmarkHandle;
import com.qq.reader.common.adlink.ConcessionLinkDataHandler;
import com.qq.reader.common.define.Constant;
import com.qq.reader.common.define.EntityCommonConstant;
import com.qq.reader.common.download.DownloadBookTask;
import com.qq.reader.common.download.TaskStateEnum;
import com.qq.reader.common.login.ILoginNextTask;
import com.qq.reader.common.login.R;
import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.common.mark.LocalBookHelper;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.common.mark.MetroItem;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.monitor.StatisticsManager;
import com.qq.reader.common.monitor.performance.LaunchTimeReporter;
import com.qq.reader.common.monitor.v1.ClickEvent;
import com.qq.reader.common.utils.ARouterUtil;
import com.qq.reader.common.utils.AnimationComm;
import com.qq.reader.common.utils.CommonConstant;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.DateTimeUtils;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.utils.NearDarkModeUtils;
import com.qq.reader.common.utils.NightModeUtil;
import com.qq.reader.common.utils.ScreenModeUtils;
import com.qq.reader.common.utils.Utility;
import com.qq.reader.core.config.AppConstant;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderDBTask;
import com.qq.reader.core.utils.FileUtils;
import com.qq.reader.core.utils.NetUtils;
import com.qq.reader.core.utils.SysDeviceUtils;
import com.qq.reader.core.view.ReaderToast;
import com.qq.reader.cservice.bookfollow.FollowBroadcastReceiver;
import com.qq.reader.cservice.cloud.CloudActionManager;
import com.qq.reader.entity.AdLinkBean;
import com.qq.reader.entity.audio.player.core.SongInfo;
import com.qq.reader.module.bookshelf.view.BookShelfAdapter;
import com.qq.reader.module.recommend.RecommendDialogFragment;
import com.qq.reader.qurl.JumpActivityParameter;
import com.qq.reader.share.ShareDialog;
import com.qq.reader.view.EmptyView;
import com.qq.reader.view.ReaderAlertDialog;
import com.qq.reader.view.ReaderDrawerLayout;
import com.qq.reader.widget.RefreshView;
import com.tencent.mars.xlog.Log;
import com.ixlefen.cooperate.ad.api.AdApi;
import com.ixlefen.cooperate.adsdk.interf.IRewardVideoShowListener;
import com.ixlefen.cooperate.adsdk.model.AdRequestParam;

import lib.task.ui.progress.TreeTaskRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses must provide createNoticeDialog, which message 300016 shows. The presenter created in
 * onViewCreated talks back through the BookshelfView methods, and FollowNewContent results arrive
 * through onQueryNewResult.
 */
public abstract class BaseBookShelfFragment extends ReaderBaseFragment implements View.OnCreateContextMenuListener, FollowNewContent.FollowCallback, HandlerProvider, BookshelfView {
    /**
     * Static, so every shelf instance shares it. It is true from onResumeHook until onPauseHook,
     * and message 8007 reads it.
     */
    public static boolean shelfVisible = false;
    /**
     * The shelf tab is the tab shown on the main screen (set by the main screen).
     */
    public static boolean isInShelf = false;
    /**
     * 1 after books were imported elsewhere: the shelf scrolls back to its top when shown again.
     */
    public static int resetScrollType = 0;
    /**
     * The text advertisement over the shelf, null while none is shown.
     */
    public com.qq.reader.view.BookShelfTextAd mBookShelfTextAd;
    /**
     * Static and starts true, so only the first idle moment after a resume in this process runs
     * deleteAllLimitBooks; later resumes skip it.
     */
    public static boolean firstShow = true;
    public Context appContext;
    public ActionMenu actionMenu;

    public BookShelfPresenter presenter;

    public CategoryManager categoryManager = null;
    public ListView listView;
    /**
     * First visible list row from the last onScroll call. The difference to the new row is passed
     * to onScrolledWithFlag; for example, moving from row 3 to row 5 passes 2.
     */
    public int firstVisibleIndex;
    /**
     * Data position of a cloud book tapped while storage permission request 501 is pending.
     * onRequestPermissionsResult opens it once every permission is granted.
     */
    public int pendingBookIndex;
    public BookshelfHeaderPresenter headerPresenter;
    public ReadTimeCard readTimeCard;

    public ReaderToast toast;
    /**
     * Current book for the action menu, set by showMarks, showCategory and showBookMenu.
     * onMenuAction returns false while it is null. The delete and share dialogs read it when they
     * are built or confirmed.
     */
    public Mark selectedMark = null;
    public BookShelfAdapter adapter;

    public View rootView;
    public View mainView;
    /**
     * Inflated once by addEmptyFooter. It and footerSpacer are toggled in opposite ways, so either
     * the empty view or the 8 dp spacer shows under the list.
     */
    public View emptyFooter = null;
    public LinearLayout headerExtra = null;
    public LinearLayout footerContainer = null;
    public View footerSpacer = null;
    public NativeAdDialog nativeAdDialog = null;
    public ShelfAdDialog shelfAdDialog = null;
    /**
     * Time of the last refreshShelf call that actually loaded. Starting at 0 lets the first call
     * through at once.
     */
    public long lastRefreshTime;
    public RelativeLayout readTimeContainer;
    public FrameLayout contentContainer;
    public RelativeLayout headerLayout;
    public RecommendDialogFragment recommendDialog;
    /**
     * Set last in onViewCreated. onResumeHook returns early until then, because it uses the
     * presenter, adapter and views built there. It is volatile, so a write is seen from any
     * thread.
     */
    public volatile boolean isViewReady = false;

    /**
     * Registered on the LocalBroadcastManager for the meta-changed, play-state-changed and
     * becoming-noisy actions. Only meta-changed touches stored data, and every non-null action
     * ends with a list redraw.
     */
    public BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) {
                return;
            }
            AudioPlayController audioController = AudioPlayController.getInstance();
            // Needs a connected play service to read the current song. When the song's book has a
            // mark on the shelf, its progress text becomes an episode label built from the song id
            // (song id 12 gives 第12集), and its last chapter name becomes the song name.
            if (audioController.isServiceConnected() && MusicActions.metaChangedAction.equals(action)) {
                SongInfo song = audioController.getCurrentSong();
                if (song != null) {
                    long bookId = song.getBookId();
                    Mark mark = BookmarkHandle.getInstance().getMarkByBookId(String.valueOf(bookId));
                    if (mark != null) {
                        mark.setPercentStr("第" + song.getId() + "集");
                        mark.setLastReadChapterName(song.getSongName());
                        BookmarkHandle.getInstance().updateMark(mark, true);
                    }
                }
            }
            // Runs for any non-null action, even when nothing was stored, so play-state changes
            // also redraw the rows.
            adapter.notifyDataSetChanged();
        }
    };

    /**
     * Registered in registerBroadcasts for the com.qq.reader.loginok action. The cast in the
     * failure branch requires the host to be a MainActivity.
     */
    public BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A successful login sends 300015, which handleMessage answers with
            // presenter.syncCloudBooks. Otherwise the pending after-login task on MainActivity is
            // dropped, so an action queued by onMenuAction does not run later.
            if (intent.getBooleanExtra("loginSuccess", false)) {
                messageHandler.sendEmptyMessage(300015);

            } else {
                ((MainActivity) BaseBookShelfFragment.this.getActivity()).setLoginNextTaskNull();
            }
        }
    };

    public DownloadTaskManager downloadManager = null;
    public RefreshView refreshView = null;
    public boolean oppoHeaderDark = false;
    /**
     * Forwards the avatar broadcast as message 3006. handleMessage has no case for 3006, so the
     * message reaches super.handleMessage. onResumeHook also sends 3006 500 ms after each resume.
     */
    public BroadcastReceiver avatarReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Constant.BROADCASTRECEIVER_AVATAR_GOT_IT.equals(action) && messageHandler != null) {
                messageHandler.obtainMessage(3006, null).sendToTarget();
            }
        }
    };

    public BroadcastReceiver bookNewsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Actions are matched ignoring case. handleMessage answers 300011 with no work, while
            // 300012 calls refreshShelf and so passes through its 2000 ms throttle.
            if (Constant.BROADCASTRECEIVER_BOOKNEWS_ACTION.equalsIgnoreCase(action)) {
                messageHandler.sendEmptyMessage(300011);
            } else if (Constant.BROADCASTRECEIVER_BOOKSHELF_NOTIFICATION_ACTION.equalsIgnoreCase(action)) {
                messageHandler.sendEmptyMessage(300012);
            }
        }
    };

    /**
     * Time of the last 8001 redraw sent by taskListener; it drives the 500 ms throttle there.
     */
    public long lastCloudCheckTime = 0;

    /**
     * Listens to every TaskStateEnum value of the download manager; onResumeHook registers it and
     * onPauseHook removes it. Leaving the Installing state creates or finds the mark for the task
     * id and stores the downloaded file path. It then sends 8003 with the mark and the task, so
     * handleMessage can update the row and call finishInstall.
     */
    public TaskEventListener taskListener = new TaskEventListener() {
        @Override
        public void onTaskEvent(TaskEvent event) {
            TaskStateEnum oldTaskState = event.getOldState();
            TaskStateEnum newTaskState = event.getNewState();
            if (oldTaskState == TaskStateEnum.Installing && newTaskState != TaskStateEnum.Installing) {
                DownloadBookTask task = (DownloadBookTask) event.getTask();
                Mark mark = BookmarkHandle.getInstance().createMark("" + task.getId(), true);
                BookmarkHandle.getInstance().updateMarkFilePath(mark, task.getFilePath());
                Message msg = Message.obtain();
                msg.what = 8003;
                Bundle bd = new Bundle();
                bd.putParcelable("tag_ml", mark);
                bd.putSerializable("tag_dt", task);
                msg.setData(bd);
                messageHandler.sendMessage(msg);
            } else {
                long curTime = System.currentTimeMillis();
                // Other events only redraw the list with 8001. A change of state always redraws,
                // while repeated events in the same state redraw at most every 500 ms. Example:
                // after a send at time T, a same-state event at T+200 is dropped and one at T+600
                // sends.
                if (curTime - lastCloudCheckTime > 500 || oldTaskState != newTaskState) {
                    lastCloudCheckTime = curTime;
                    messageHandler.sendEmptyMessage(8001);
                }
            }
        }
    };

    /**
     * Sends 20004 with the all-category id in arg1 and the name 全部 in obj. handleMessage has no
     * case for 20004, so super.handleMessage receives it. The receiver is registered only while
     * the shelf is resumed.
     */
    public BroadcastReceiver categoryAllReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Message msg = Message.obtain();
            msg.arg1 = Mark.CATEGORY_ALL_VALUE_ID;
            msg.obj = "全部";
            msg.what = 20004;
            messageHandler.sendMessage(msg);
        }
    };

    /**
     * A book activation sends 8017, which reloads through refreshShelf. A cloud sync sends 8015
     * with the book id as a string, so only that row is read again from BookmarkHandle. A missing
     * id reads as -1 and is ignored.
     */
    public BroadcastReceiver activateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Constant.BROADCASTRECEIVER_ACTIVATE_BOOK.equalsIgnoreCase(action)) {
                //书籍更新激活后更新我的书架列表
                messageHandler.sendEmptyMessage(8017);
            } else if (Constant.BROADCASTRECTIVER_CLOUD_SYNC.equalsIgnoreCase(action)) {
                long bookid = intent.getLongExtra(Constant.PARAM_BOOKID_BROADCASTRECTIVER_CLOUD_SYNC, -1);
                if (bookid > 0) {
                    Message msg = messageHandler.obtainMessage();
                    msg.what = 8015;
                    msg.obj = String.valueOf(bookid);
                    messageHandler.sendMessage(msg);
                }
            }
        }
    };

    /**
     * Raises Constant.IS_BUILDIN_BOOK only for the length of the refreshShelf call. Inside
     * refreshShelf's 2000 ms window, the call only schedules 300012, so the later load runs after
     * the flag is false again.
     */
    public BroadcastReceiver buildinBookReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            if ("com.qq.reader.bookshelf_buildin_book".equalsIgnoreCase(intent.getAction())) {
                Log.i("refreshBooks", "refreshTab BROADCASTRECEIVER_BOOKSHELF_BUILDIN_BOOK_ACTION");
                Constant.IS_BUILDIN_BOOK = true;
                refreshShelf();
                Constant.IS_BUILDIN_BOOK = false;
            }
        }
    };

    /**
     * Push payload handed in through setPushJson. onResumeHook reads it once, passes it to the
     * presenter and the stat event, then resets it to empty so the next resume does not report it
     * again.
     */
    public String pushJson = "";

    {
        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    /**
     * The books picked before the screen was left are the selection again.
     */
    @Override
    public void showMarks(ArrayList<Mark> marks) {
        // Only the first mark becomes the selection. An empty or null list keeps the old
        // selection, and the redraw still happens.
        if (marks != null && !marks.isEmpty()) {
            selectedMark = marks.get(0);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Asks for the category of the book at position.
     */
    @Override
    public void showCategory(int position) {
        // position is an adapter data position, not a list row, so header rows must already be
        // removed (see toDataPosition).
        Mark mark = adapter == null ? null : adapter.getMark(position);
        if (mark == null) {
            return;
        }
        selectedMark = mark;
        ArrayList<Mark> marks = new ArrayList<>();
        marks.add(mark);
        showCategoryDialog(marks);
    }

    /**
     * The book is shared (id and name of the book).
     */
    @Override
    public void showBookInfo(String bookId, String bookName) {
        // showShareDialog reads selectedMark's type, so a selection must exist before the
        // presenter calls this.
        showShareDialog(bookId, bookName);
    }

    /**
     * The activity whose window hosts the shelf, null while detached.
     */
    public android.app.Activity getHostWindow() {
        return getActivity();
    }

    /**
     * Shows the dialog with the id (built by createDialog).
     */
    public void showFragmentDialog(int dialogId) {
        showDialog(dialogId);
    }

    /**
     * The local books of the shelf go to the cloud shelf.
     */
    public void commitLocalBooksToCloud() {
        if (presenter != null) {
            presenter.syncBooks(1);
        }
    }

    /**
     * Starts the cloud sync of the shelf (logged-in users).
     */
    public void startCloudService() {
        if (presenter != null) {
            presenter.syncCloudBooks();
        }
    }

    /**
     * The shelf has no book: the empty footer is shown.
     */
    @Override
    public void showEmpty() {
        showEmptyState();
    }

    /**
     * addEmptyFooter runs on the calling thread, while the visibility changes are posted to the UI
     * thread. getActivity must be non-null here.
     */
    public void showEmptyState() {
        addEmptyFooter();
        getActivity().runOnUiThread(() -> {
            if (emptyFooter != null) {
                emptyFooter.setVisibility(View.VISIBLE);
            }
            if (footerSpacer != null) {
                footerSpacer.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Does nothing while the adapter has rows. A footer count of exactly 1 means only the
     * footerContainer from initListView, so the empty view is added at most once: after that the
     * count is 2.
     */
    public void addEmptyFooter() {
        if (adapter != null && adapter.getCount() > 0) {
            return;
        }
        if (getListView().getFooterViewsCount() == 1) {
            View view = LayoutInflater.from(getActivity()).inflate(2131493165, null);
            ((EmptyView) view.findViewById(2131300646)).setOnButtonClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Message 10016 makes handleMessage call presenter.onEmptyViewClick.
                    messageHandler.sendEmptyMessage(10016);
                }
            });
            emptyFooter = view;
            getListView().addFooterView(emptyFooter);
            if (footerSpacer != null) {
                footerSpacer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Confirm posts presenter.setBooksPrivate(0) to messageHandler instead of calling it inside
     * the click. Menu item 8 (开启私密阅读) uses 0 and item 9 uses 1. Cancel and back do nothing.
     */
    public void showPrivateReadDialog() {
        AppDialog appDialog = new ReaderAlertDialog.Builder(getActivity()).setTitle((CharSequence) "开启私密阅读").setMessage("开启后，所选书籍的阅读记录将不会对外公开").setConfirmButton("开启", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                messageHandler.post(() -> presenter.setBooksPrivate(0));
            }
        }).setNegativeButton(R.string.alert_dialog_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        }).setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
            }
        }).create();
        if (appDialog != null) {
            appDialog.show();
        }
    }

    /**
     * Reached from the after-login task of menu item 8 when private reading is turned on for the
     * first time, so the explaining dialog still shows after a login.
     */
    public void onPrivateReadConfirmed() {
        showPrivateReadDialog();
    }


    /**
     * Builds the confirm dialog for menu id 1 around selectedMark. On confirm it passes the mark
     * and the checkbox state to presenter.showBookInfo. It also reports the book name to
     * BookDetailStat, with 6 for type 4 marks and 5 for the rest.
     */
    public void showDeleteDialog() {
        View dialogView = LayoutInflater.from(getActivity()).inflate(2131493331, null);
        CheckBox checkBox = dialogView.findViewById(R.id.checkbox);
        TextView checkboxName = dialogView.findViewById(R.id.checkbox_name);
        View checkboxRoot = dialogView.findViewById(R.id.ll_checkbox_root);
        View tipView = dialogView.findViewById(R.id.bookshelf_tip);
        checkBox.setChecked(false);
        boolean FileWriteStatus = true;
        int checkboxVisible = View.VISIBLE;
        int warningVisible = View.GONE;
        String tip = appContext.getResources().getString(R.string.bookshelf_delete_tip);
        if (selectedMark != null) {
            checkboxName.setText(String.format(tip, selectedMark.getBookShortName()));
            FileWriteStatus = FileUtils.isFileCanWrite(selectedMark.getBookPath());
            Log.d("BookShelf", "isFileWriteAble " + FileWriteStatus + " " + selectedMark.getBookPath() + " " + selectedMark.isOnlineBook());
            // For a local book whose file path is set but cannot be written, the checkbox row is
            // hidden and the warning tip is shown. An online book, or a local book with an empty
            // path, keeps the checkbox.
            if (!selectedMark.isOnlineBook() && !TextUtils.isEmpty(selectedMark.getBookPath()) && !FileWriteStatus) {
                warningVisible = View.VISIBLE;
                checkboxVisible = View.GONE;
            }
        }
        // Only a visible state is written to the checkbox row; otherwise the row keeps what the
        // layout gives it. The tip is always written, either visible or gone.
        if (checkboxVisible != View.GONE) {
            checkboxRoot.setVisibility(checkboxVisible);
        }
        if (warningVisible != View.GONE) {
            tipView.setVisibility(warningVisible);
        } else {
            tipView.setVisibility(View.GONE);
        }


        AppDialog deleteDialog = new ReaderAlertDialog.Builder(getActivity()).setTitle(R.string.common_delete).setView(dialogView).setPositiveButton(R.string.alert_dialog_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (selectedMark != null) {
                    presenter.showBookInfo(selectedMark, checkBox.isChecked());
                    if (selectedMark.getType() == 4) {
                        BookDetailStat.getInstance(ReaderApplication.getInstance()).report(selectedMark.getBookName(), 6);
                    } else {
                        BookDetailStat.getInstance(ReaderApplication.getInstance()).report(selectedMark.getBookName(), 5);
                    }
                }
            }
        }).setNegativeButton(R.string.alert_dialog_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        }).create();
        if (deleteDialog != null) {
            deleteDialog.show();
        }

    }


    /**
     * Shows the shelf ad popup for ad position 204332 only when all of these gates pass, in order.
     * No popup may be showing, and the activity must have a theme. Today's first shelf show time
     * is recorded, and no float-ball popup may have been shown today. There must be at least one
     * ad bean, the chosen bean must have begun by the first show today, and the fragment must be
     * active.
     */
    public final void showShelfAdPopup() {
        if (shelfAdDialog != null && shelfAdDialog.isShowing() || getActivity() == null || getActivity().getTheme() == null) {
            return;
        }

        long firstShowTime = AdvPopupConfig.getBookshelfFirstShowTimeForDay(getAppContext());
        long firstShowFloatballTime = AdvPopupConfig.getFloatballAdvPopupFirstShowTimeForDay(getAppContext());
        long currentShowTime = System.currentTimeMillis();
        String date1 = DateTimeUtils.getSdf5DateStr(firstShowTime).trim();
        String date3 = DateTimeUtils.getSdf5DateStr(firstShowFloatballTime).trim();
        String date2 = DateTimeUtils.getSdf5DateStr(currentShowTime).trim();
        // The first call on a new day stores now as that day's first shelf show time, and
        // firstShowTime follows it, so the begin-time check below compares against now.
        if (!date2.equals(date1)) {
            AdvPopupConfig.setBookshelfFirstShowTimeForDay(ReaderApplication.getInstance().getApplicationContext(), currentShowTime);
            firstShowTime = currentShowTime;
        }
        // Days are compared as formatted date strings, so a float-ball popup first shown on the
        // same day blocks this popup for the whole day.
        if (date2.equals(date3)) {
            return;
        }
        List<AdLinkBean> beans = ConcessionLinkDataHandler.getInstance().getAdLinkByPositionId("204332");
        if (beans == null || beans.size() <= 0) {
            return;
        }

        // Picks the highest priority. On a tie the earliest bean wins, because only a strictly
        // greater priority replaces it; for example, priorities 3, 5, 5 choose the second bean.
        int maxPriority = beans.get(0).getPriority();
        AdLinkBean maxPriorityAdLinkBean = beans.get(0);
        for (int i = 0; i < beans.size(); i++) {
            if (beans.get(i).getPriority() > maxPriority) {
                maxPriority = beans.get(i).getPriority();
                maxPriorityAdLinkBean = beans.get(i);
            }
        }
        // Begin time is in seconds, so the first show time is divided by 1000. Example: a first
        // show at 36,000,000 ms is 36,000 s, so a bean beginning at 39,600 s began later and is
        // skipped.
        if (maxPriorityAdLinkBean != null && maxPriorityAdLinkBean.getBeginTime() > firstShowTime / 1000) {
            return;
        }
        if (!isActive()) {
            return;
        }

        try {
            shelfAdDialog = new ShelfAdDialog(getActivity());
            shelfAdDialog.showAd(maxPriorityAdLinkBean, messageHandler);
        } catch (Exception e) {
            Log.printErrStackTrace(e, null, null);
        }

    }


    /**
     * Undoes onResumeHook. It removes the download listener and the receivers registered there,
     * logging unregister errors instead of throwing them. It cancels cloud actions tagged with
     * this fragment's hashCode and drops shelfVisible to false.
     */
    @Override
    public void onPauseHook() {
        if (downloadManager != null) {
            downloadManager.unregisterListener(TaskStateEnum.values(), taskListener);
        }

        try {
            if (getActivity() != null) {
                getActivity().unregisterReceiver(activateReceiver);
                getActivity().unregisterReceiver(categoryAllReceiver);
            }
        } catch (Exception e) {
            Log.e("BookshelfActivity", e.getMessage());
        }

        CloudActionManager.getInstance(getAppContext()).cancel(hashCode());
        shelfVisible = false;
        PlayFloatWindowRegistry.suppressAutoShow = false;

        // Pending header work is cleared so header messages do not run while paused; onResumeHook
        // sends 1271 again.
        if (headerPresenter != null) {
            if (headerPresenter.getHandler() != null) {
                headerPresenter.getHandler().removeCallbacksAndMessages(null);
            }
            AppStateManager.clearRecommend(headerPresenter.getRecommendJson());
        }

        // The shelf ad is hidden, not dismissed, so onResumeHook can show its content again when
        // the float window is disabled.
        if (shelfAdDialog != null && shelfAdDialog.isShowing()) {
            shelfAdDialog.getContentView().setVisibility(View.GONE);
        }
    }

    /**
     * The order of steps matters. Listeners and receivers come back first, shelfVisible is raised
     * before refreshShelf, and delayed messages are queued last. Every step after the isViewReady
     * check assumes onViewCreated built the presenter and the views.
     */
    @Override
    public void onResumeHook() {
        super.onResumeHook();
        if(!isViewReady){
            return;
        }
        presenter.setSelectedIndex(-1);
        // resetScrollType is a one-shot flag. It is cleared before scrolling, so only the first
        // resume after it was set jumps back to the top.
        if (resetScrollType == 1) {
            resetScrollType = 0;
            if (listView != null) {
                listView.setSelection(0);
            }
        }
        // Under FlavorUtils.isOPPO, the header and the status bar take the colour that
        // updateHeaderColor last chose while scrolling (oppoHeaderDark), so a pause does not reset
        // it. Other flavors only set the status icon shade for night mode.
        if (FlavorUtils.isOPPO()) {
            if (oppoHeaderDark) {
                if (headerLayout != null) {
                    headerLayout.setBackgroundColor(getResources().getColor(R.color.new_oppo_color_c103));
                }
                ScreenModeUtils.setStatusBarColor(getActivity(), ReaderApplication.getInstance().getResources().getColor(R.color.new_oppo_color_c103));
            } else {
                if (headerLayout != null) {
                    headerLayout.setBackgroundColor(getResources().getColor(R.color.translucent));
                }
                ScreenModeUtils.setStatusBarColor(getActivity(), ReaderApplication.getInstance().getResources().getColor(R.color.translucent));
            }
        } else {
            ScreenModeUtils.setStatusIconLight(getHostWindow(), NearDarkModeUtils.isNightMode(getActivity()));
        }
        PlayFloatWindowRegistry.suppressAutoShow = true;
        PlayFloatWindowRegistry.getInstance().refreshFloatWindow(getActivity(), true);
        if (TreeProgressWidget.hasAdvSlot() && FlavorUtils.isOPPO()) {
            initTreeWidget();
        }
        // These receivers live only while resumed and are removed in onPauseHook. Each of the two
        // activateReceiver actions gets its own registration, and senders must hold
        // CommonConstant.BROADCAST_PERMISSION.
        try {
            ReaderBaseActivity activity = (ReaderBaseActivity) getActivity();
            if (null != activity) {
                activity.registerReceiver(activateReceiver, new IntentFilter(Constant.BROADCASTRECEIVER_ACTIVATE_BOOK), CommonConstant.BROADCAST_PERMISSION, null);
                activity.registerReceiver(categoryAllReceiver, new IntentFilter(Constant.BROADCASTRECEIVER_CATEGORY_GOTO_ALL), CommonConstant.BROADCAST_PERMISSION, null);
                activity.registerReceiver(activateReceiver, new IntentFilter(Constant.BROADCASTRECTIVER_CLOUD_SYNC), CommonConstant.BROADCAST_PERMISSION, null);
            }
        } catch (Exception e) {
            Log.e("bookshelfActivity", e.getMessage());
        }

        // The adapter gets the login state on every resume, since login can change while the shelf
        // is hidden.
        boolean isLogin = BaseLoginManager.Companion.isLogin();
        if (null != adapter) {
            adapter.setUinEnabled(isLogin);
        }
        if (downloadManager != null) {
            downloadManager.registerListener(TaskStateEnum.values(), taskListener);
        }

        // shelfVisible is set before the reload, so an 8007 message arriving afterwards sees the
        // shelf as visible.
        shelfVisible = true;
        // When CHANGE_GOTO_BOOKSHELF is set, the old rows are cleared before reloading and the
        // flag is reset, so it acts once. Both branches still pass through refreshShelf's
        // throttle.
        if (Constant.CHANGE_GOTO_BOOKSHELF) {
            if (adapter != null && adapter.getCount() > 0) {
                adapter.clear();
            }
            refreshShelf();
            Constant.CHANGE_GOTO_BOOKSHELF = false;
        } else {
            refreshShelf();
        }
        // 300018 schedules the follow check when auto-update is due and the shelf holds online
        // books.
        messageHandler.sendEmptyMessage(300018);
        if (AppStateManager.shouldShowAdPopup()) {
            messageHandler.sendEmptyMessageDelayed(1283, 1000);
        }
        if (readTimeCard != null && readTimeCard.getHandler() != null) {
            readTimeCard.getHandler().sendEmptyMessageDelayed(1241, 1000);
        }
        if (shelfAdDialog != null && shelfAdDialog.isShowing()) {
            if (!PlayFloatWindowRegistry.getInstance().isFloatWindowEnabled(getActivity())) {
                shelfAdDialog.getContentView().setVisibility(View.VISIBLE);
            }
        }

        if (headerPresenter != null && headerPresenter.getHandler() != null) {
            headerPresenter.getHandler().removeCallbacksAndMessages(null);
            headerPresenter.getHandler().sendEmptyMessage(1271);
        }
        // The delays stagger start-up work. 3006 runs at 500 ms, the 300014 cloud sync check at
        // 1000 ms, and the ad pull (message 1) at 1500 ms.
        messageHandler.sendEmptyMessageDelayed(3006, 500);

        messageHandler.sendEmptyMessageDelayed(300014, 1000);
        messageHandler.sendEmptyMessageDelayed(1, 1500);
        CommonConstant.BID_ENTERED_FROM_BOOK_SHELF = "";
        // The idle handler returns false, so it runs once at the next idle moment and is then
        // removed. firstShow limits the limit-book cleanup to the first such moment.
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                if (firstShow) {
                    firstShow = false;
                    DeleteLimitBookManager.getInstance().deleteAllLimitBooks();
                }
                return false;
            }
        });
        ReaderBaseActivity activity = (ReaderBaseActivity) getActivity();
        if (activity != null) {
            FollowBroadcastReceiver.register(activity);
        }
        // extra stays empty without a push payload, so event_XA002 is recorded on every resume,
        // with or without push fields. Missing keys become empty strings through optString. Bad
        // JSON is logged, and the event is recorded without push fields.
        HashMap<String, String> extra = new HashMap<>();
        if (!TextUtils.isEmpty(pushJson)) {
            if (presenter != null) {
                presenter.setUrlDataExt(pushJson);
            }

            try {
                JSONObject pushObj = new JSONObject(pushJson);
                String push_origin = pushObj.optString("push_origin");
                String push_bid = pushObj.optString("push_bid");
                String push_id = pushObj.optString("push_id");
                String from = pushObj.optString("from");
                String cnl = pushObj.optString("loc");
                String dt = pushObj.optString("dt");
                String did = pushObj.optString("did");
                extra.put("push_origin", push_origin);
                extra.put("push_bid", push_bid);
                extra.put("push_id", push_id);
                extra.put("from", from);
                extra.put("loc", cnl);
                extra.put("dt", dt);
                extra.put("did", did);
            } catch (JSONException ex) {
                Log.printErrStackTrace(ex, null, null);
            }
            // Reset even when parsing failed, so a payload is reported on one resume only.
            pushJson = "";
        }
        RDM.stat("event_XA002", extra);
        presenter.clearDeleteLimit();
    }

    /**
     * Leaves an already pending 30000 in place, so many calls within 500 ms give one follow query.
     * 30000 builds a FollowNewContent with this fragment as callback, and its answer comes back
     * through onQueryNewResult.
     */
    public final void scheduleFollowCheck() {
        if (!messageHandler.hasMessages(30000)) {
            Message msg = Message.obtain();
            msg.what = 30000;
            messageHandler.sendMessageDelayed(msg, 500);
        }
    }

    /**
     * Called once from onViewCreated, and onDestroyView removes the same five receivers. The music
     * actions use the app-local LocalBroadcastManager. The others are system broadcasts whose
     * senders must hold CommonConstant.BROADCAST_PERMISSION.
     */
    public final void registerBroadcasts() {
        ReaderBaseActivity activity = (ReaderBaseActivity) getActivity();
        if (activity == null) {
            return;
        }
        activity.registerReceiver(bookNewsReceiver, new IntentFilter(Constant.BROADCASTRECEIVER_BOOKSHELF_NOTIFICATION_ACTION), CommonConstant.BROADCAST_PERMISSION, null);
        activity.registerReceiver(avatarReceiver, new IntentFilter(Constant.BROADCASTRECEIVER_AVATAR_GOT_IT), CommonConstant.BROADCAST_PERMISSION, null);
        activity.registerReceiver(loginReceiver, new IntentFilter("com.qq.reader.loginok"), CommonConstant.BROADCAST_PERMISSION, null);
        IntentFilter actionFilter = new IntentFilter(MusicActions.metaChangedAction);
        actionFilter.addAction(MusicActions.playStateChangedAction);
        actionFilter.addAction(MusicActions.audioBecomingNoisyAction);
        LocalBroadcastManager.getInstance(activity).registerReceiver(actionReceiver, actionFilter);
        activity.registerReceiver(buildinBookReceiver, new IntentFilter("com.qq.reader.bookshelf_buildin_book"), CommonConstant.BROADCAST_PERMISSION, null);
    }

    public ListView getListView() {
        return this.listView;
    }

    /**
     * Inflated once without a parent and then cached. initContentView checks its parent so a
     * cached view is not added twice.
     */
    public final View getMainView() {
        if (mainView == null) {
            mainView = LayoutInflater.from(getActivity()).inflate(R.layout.bookshelf_layout, null, false);
        }
        return mainView;
    }

    /**
     * The host is cast to MainActivity, so this requires that host; a detached fragment gives
     * null.
     */
    public final ReaderDrawerLayout getDrawerLayout() {
        if (getActivity() == null) {
            return null;
        } else {
            FragmentActivity activity = this.getActivity();
            if (activity == null) {
                return null;
            } else {
                MainActivity mainActivity = (MainActivity) activity;
                return mainActivity.getDrawerLayout();
            }
        }
    }

    public void openCategoryIndex() {
        Intent intent = new Intent();
        intent.setClass(this.getAppContext(), CategoryIndexActivity.class);
        AnimationComm.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        this.startActivity(intent);
    }

    /**
     * Opposite of showEmptyState, but it runs on the calling thread instead of posting to the UI
     * thread.
     */
    public void hideEmptyFooter() {
        if (emptyFooter != null) {
            emptyFooter.setVisibility(View.GONE);
        }
        if (footerSpacer != null) {
            footerSpacer.setVisibility(View.VISIBLE);
        }
    }

    public void showNoticeDialogAction() {
        createNoticeDialog().show();
    }

    public abstract Dialog createNoticeDialog();

    /**
     * Imports demo books only when FlavorUtils.isHuaWei() and SystemUtil.isDemoVersion() both
     * hold.
     */
    public final void checkDemoBooks() {
        if (FlavorUtils.isHuaWei() && SystemUtil.isDemoVersion()) {
            importDemoBooksFromStorage();
        }
    }

    /**
     * Looks for an EbookDemo folder first in the parent of the app's external files folder, then
     * at the root of external storage. The first folder that lists any name is imported and true
     * is returned. Unmounted storage, or two missing or empty folders, give false.
     */
    public final boolean importDemoBooksFromStorage() {
        String state = Environment.getExternalStorageState();
        if (!state.equalsIgnoreCase("mounted")) {
            return false;
        }
        File storageDir = ReaderApplication.getInstance().getExternalFilesDir(null);
        File ebookDir = new File(storageDir.getParentFile().getAbsolutePath() + "/EbookDemo/");
        String[] filenames = ebookDir.list();
        if (filenames != null && filenames.length > 0) {
            importDemoBooks(filenames, ebookDir);
            return true;
        }
        ebookDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/EbookDemo/");
        filenames = ebookDir.list();
        if (filenames != null && filenames.length > 0) {
            importDemoBooks(filenames, ebookDir);
            return true;
        }
        return false;
    }

    public final void importDemoBooks(@NotNull String[] filenames, @NotNull File bookDir) {
        Log.d("Utility", "importDemoBooks list : " + filenames.toString());
        Log.d("Utility", "importDemoBooks bookFile : " + bookDir.getAbsolutePath());
        // At most 12 names are looked at, in the order File.list returns them. Names that are not
        // .epub or .txt (case ignored) still use up one of the 12. Example: with 15 names where
        // the third is a .pdf, at most 11 books are imported.
        int count = Math.min(filenames.length, 12);
        for (int i = 0; i < count; i++) {
            String fileName = filenames[i];
            Log.d("Utility", "importDemoBooks fileName : " + fileName);
            if (fileName != null && (fileName.toLowerCase().endsWith(".epub") || fileName.toLowerCase().endsWith(".txt"))) {
                String bookPath = bookDir.getPath() + "/" + fileName;
                // Any mark with the same path is deleted first, so importing the same folder again
                // replaces the book instead of duplicating it.
                BookmarkHandle.getInstance().deleteMarkByPath(bookPath, false);
                Mark mark = LocalBookHelper.buildLocalMark(fileName, bookPath);
                String coverName = fileName.split("\\.")[0] + ".jpg";
                new File(bookDir.getPath() + "/" + coverName);
                // Only paths whose mark was added are recorded in
                // LocalBookActivity.importedBookPaths.
                if (BookmarkHandle.getInstance().addMark(mark)) {
                    LocalBookActivity.importedBookPaths.add(bookPath);
                }
                // The import stat is sent for every matching file, whether or not addMark
                // succeeded.
                Map<String, String> map = new HashMap<>();
                map.put("B1", mark.getBookName());
                map.put("B2", mark.getAuthor());
                RDM.stat("IMPORT_NATIVE_BOOK", map);
                StatisticsManager.getInstance().statDateEvent("IMPORT_NATIVE_BOOK", map);
            }
        }
    }

    /**
     * contentContainer is looked up every time, but the rest runs only while the main view has no
     * parent. The init order is needed. The header presenter must exist before initReadTimeCard,
     * which may look inside the header view, and before initListView, which adds it as a header.
     * initRefreshView comes last.
     */
    public final void initContentView() {
        contentContainer = (FrameLayout) rootView.findViewById(R.id.content_container);
        if (getMainView().getParent() != null) {
            return;
        }
        contentContainer.addView(getMainView(), -1, -1);

        initHeaderPresenter();
        initReadTimeCard();
        initListView();
        initRefreshView();
    }


    /**
     * Header rows are the header presenter view and, when header ads are on or headerExtra already
     * exists, headerExtra. The single footerContainer holds an 8 dp spacer, and addEmptyFooter
     * relies on it being the only footer. Row taps and long presses convert list rows to data
     * positions before asking the presenter.
     */
    public void initListView() {
        listView = ((RefreshView) getMainView().findViewById(R.id.bookshelf_listview_refresh)).getListView();

        listView.addHeaderView(headerPresenter.getView());
        boolean isFrameLayoutEnabled = (AdSwitches.isHeaderAdEnabled()) || (headerExtra != null);
        if (isFrameLayoutEnabled) {
            if (headerExtra == null) {
                headerExtra = new LinearLayout(appContext);
            }
            listView.addHeaderView(headerExtra);
        }
        if (footerContainer == null) {
            footerContainer = new LinearLayout(appContext);

            footerSpacer = new View(appContext);
            ViewGroup.LayoutParams layoutParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.height = CommonUtility.dip2px(8f);
            footerSpacer.setLayoutParams(layoutParams);
            footerContainer.addView(footerSpacer);

            listView.addFooterView(footerContainer);

        }
        listView.setDividerHeight(0);
        listView.setDivider(null);
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.FROYO) {
            listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }

        listView.setOnScrollListener(new android.widget.AbsListView.OnScrollListener() {
            @Override
            public void onScroll(android.widget.AbsListView listView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                updateHeaderColor(listView, firstVisibleItem);
                View firstVisibleView = listView.getChildAt(0);
                if (firstVisibleView != null && treeWidget != null) {
                    treeWidget.onScrollChanged(firstVisibleView.getTop(), firstVisibleView.getHeight(), firstVisibleItem, totalItemCount);
                }
                // The scroll delta in rows since the last call is passed on, then
                // firstVisibleIndex is updated for the next call.
                PlayFloatWindowRegistry.getInstance().onScrolledWithFlag(BaseBookShelfFragment.this.getActivity(), true, firstVisibleItem - firstVisibleIndex);
                firstVisibleIndex = firstVisibleItem;
            }

            @Override
            public void onScrollStateChanged(android.widget.AbsListView view, int scrollState) {
                PerformanceMonitor.reportListViewDropFrame(getPageName() + "_ListView", scrollState);
                // While the shelf ad exists, stopping the scroll shows its pop window after 500 ms
                // (1281). Any movement cancels that and hides the pop window at once (1282).
                // Removing a pending 1281 first keeps only one scheduled show.
                if (scrollState == android.widget.AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    if (shelfAdDialog != null) {
                        if (messageHandler.hasMessages(1281)) {
                            messageHandler.removeMessages(1281);
                        }
                        messageHandler.sendEmptyMessageDelayed(1281, 500);
                    }

                } else {
                    if (shelfAdDialog != null) {
                        if (messageHandler.hasMessages(1281)) {
                            messageHandler.removeMessages(1281);
                        }
                        messageHandler.sendEmptyMessage(1282);
                    }
                }
            }
        });
        adapter = new BookShelfAdapter(getActivity());
        listView.setAdapter(adapter);
        // A tapped cloud book needs storage permission first. On API 23 and above, the row is
        // saved in pendingBookIndex and request 501 is made, and onRequestPermissionsResult opens
        // the book. Below that, the recommend dialog shows and the book opens at once. Local rows
        // open directly.
        listView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> adapterView, View view, int listPosition, long id) {

                int position = toDataPosition(listPosition);
                if (presenter.isCloudBook(position)) {
                    pendingBookIndex = position;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestStoragePermission(500 + 1);
                    } else {
                        showRecommendDialog();
                        openBookAt(position);
                    }
                } else {
                    openBookAt(position);
                }
            }
        });
        listView.setOnItemLongClickListener(new android.widget.AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(android.widget.AdapterView<?> adapterView, View view, int listPosition, long id) {
                int position = listPosition;
                // Same conversion as toDataPosition, done inline. Header rows give a negative
                // position and are consumed without action, and rows after the ad item move back
                // by one. Returning true keeps the press from also firing a click.
                position = position - listView.getHeaderViewsCount();
                if (position < 0 || position > adapter.getCount()) {
                    return true;
                }

                if (adapter.hasAdItem() != 0 && adapter.adPosition < position) {
                    position--;
                }

                presenter.onItemLongPress(position);
                return true;
            }
        });
    }

    //打开书籍位置
    public final void openBookAt(int position) {
        if (getActivity() != null) {
            LaunchTimeReporter.Companion.getInstance().recordReaderPageStartLaunchTime();
            presenter.onItemClick(position);
        }
    }

    /**
     * Reached from showRewardVideoAd once a video plays to its reward, and from requestAdvReward.
     * The position is handed to RewardRequestCallback together with this fragment.
     */
    public final void startAntiBrush(int position) {
        AdvLogicManager.getInstance().videoAdAntiBrush(position, new RewardRequestCallback(this, position));
    }

    @Override
    public BookShelfAdapter getAdapter() {
        return adapter;
    }


    /**
     * Reached through message 65553 with the ad position in arg1. Closing without the reward shows
     * the book_show_ad toast, while playing to the reward calls startAntiBrush for the same
     * position. Show, completion and failure are ignored.
     */
    public final void showRewardVideoAd(final int position) {
        final AdRequestParam adRequestParam = new AdRequestParam();
        adRequestParam.setAdPosition(position);
        adRequestParam.setAdMold(2);
        AdApi.withClient().getAdManager().showRewardVideo(getActivity(), adRequestParam, new IRewardVideoShowListener() {
            @Override
            public void onClose(boolean hadShowReward) {
                if (!hadShowReward) {
                    BaseBookShelfFragment.this.showToastOnUi(CommonUtility.getStringById(R.string.book_show_ad));
                }
            }

            @Override
            public void onPlayToReward() {
                BaseBookShelfFragment.this.startAntiBrush(position);
            }

            @Override
            public void onPlayComplete() {
            }

            @Override
            public void onShow() {
            }

            @Override
            public void onFail(String errorMessage) {
            }
        });
    }

    public void setPushJson(String pushJson) {
        this.pushJson = pushJson;
    }

    /**
     * Posted to the UI thread, so any thread may call it. The window type is set by API level
     * before showing. The positive button starts login on the host, which must be a
     * ReaderBaseActivity.
     */
    public final void showAdWarnDialog(final String message) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ReaderAlertDialog appDialog = new ReaderAlertDialog.Builder(getActivity()).setTitle(R.string.ad_warn).setMessage(message).setPositiveButton(R.string.login, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            ((ReaderBaseActivity) getActivity()).startLogin();
                        }
                    }).setNegativeButton(R.string.alert_dialog_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                        }
                    }).create();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        appDialog.getWindow().setType(2038);
                    } else {
                        appDialog.getWindow().setType(2003);
                    }
                    if (appDialog != null) {
                        appDialog.show();
                    }
                }
            });
        }
    }

    /**
     * The dialog last made by createLoadingDialog. hideLoading dismisses it only while it is
     * showing, so the call does nothing before one exists.
     */
    private Dialog loadingDialog;

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Each call replaces loadingDialog, so hideLoading reaches only the newest one. It is not
     * cancelable, so back does not close it.
     */
    public Dialog createLoadingDialog() {
        android.app.ProgressDialog dialog = new android.app.ProgressDialog(getActivity());
        dialog.setMessage(CommonUtility.getStringById(R.string.loading));
        dialog.setCancelable(false);
        loadingDialog = dialog;
        return dialog;
    }

    // ------------------------------------------------------------------ used by the shelf page

    /**
     * Handler of the shelf on the main thread; its messages go to handleMessage.
     */
    public android.os.Handler uiHandler = new android.os.Handler(Looper.getMainLooper(), msg -> handleMessage(msg));
    /**
     * Extra data of the search hint, handed to the search page.
     */
    public String searchExtra = "";
    public RecommendDialogFragment recommendDialogFragment;
    public CategoryManager categoryHandler;
    /**
     * Told when the shelf sync the user asked for has finished.
     */
    public app.reader.base.online.cloud.CloudActionCallback syncCallback;

    /**
     * Falls back to the application context while detached.
     */
    public Context getSafeContext() {
        return getActivity() != null ? getActivity() : getAppContext();
    }

    /**
     * Shows the rotating search hint in hintView and returns the hint's extra data.
     */
    public String initSearchHint(Context context, TextView hintView) {
        String hint = app.adv.service.ChapterAdvCycler.getInstance(context).nextAdvText();
        if (TextUtils.isEmpty(hint)) {
            hint = CommonUtility.getStringById(R.string.search_tip_top);
        }
        if (hintView != null) {
            hintView.setText(hint);
        }
        return hint;
    }

    public void showToast(String message) {
        showMessage(message);
    }

    /**
     * Loads the shelf books again (all categories).
     */
    public void reloadData() {
        if (presenter != null) {
            presenter.loadShelfBooks(Mark.CATEGORY_ALL_VALUE_ID);
        }
    }

    public void doLogin() {
        startLogin();
    }

    /**
     * Enters the shelf's edit mode (to delete several books) after delay ms.
     */
    public void startBatchDelete(int delay) {
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).enterEditMode();
                }
            }
        }, delay);
    }

    /**
     * Hooks of the shelf page; the page shows its tips and dialogs in them.
     */
    public void setupNetErrorTip() {
    }

    public void showSyncConfirmDialog() {
    }

    public void showCloudSyncDialog() {
    }

    public void toggleActionDialog() {
    }

    public Dialog getTipDialog() {
        return null;
    }

    public Dialog getGuideDialog() {
        return null;
    }

    public void refreshEditState() {
    }

    public void showNetworkTip(boolean isShow) {
    }

    public void onMoveCategory(ArrayList<Mark> marks) {
    }

    public void showMoreActionDialog() {
    }


    // Entry points of the reward-ad callbacks (RewardResultCallback, LoginRewardTaskCallback).
    public static void requestAdvReward(BaseBookShelfFragment fragment, int rewardId) {
        fragment.startAntiBrush(rewardId);
    }

    public static void showToast(BaseBookShelfFragment fragment, String message) {
        fragment.showToastOnUi(message);
    }

    public static void onRewardReceived(BaseBookShelfFragment fragment, long rewardId) {
        fragment.showRewardPrompt(rewardId);
    }

    public static void showLoginGuide(BaseBookShelfFragment fragment, String message) {
        fragment.showAdWarnDialog(message);
    }

    /**
     * Every book of the shelf was deleted.
     */
    public void onAllMarksDeleted() {
        if (presenter != null) {
            presenter.onAllMarksDeleted();
        }
    }

    /**
     * Makes a new toast on each call and posts it to the UI thread, so any thread may call it;
     * showMessage instead reuses one toast.
     */
    public final void showToastOnUi(final String message) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ReaderToast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Shows the reward prompt at most once per calendar day per ad position. The key is
     * reward_video_first_showtime_for_day_position plus the position, so position 3 gives
     * ...position3. Confirming calls headerPresenter.showSignState(1, false).
     */
    public final void showRewardPrompt(long adPosition) {
        String showTimeKey = "reward_video_first_showtime_for_day_position" + adPosition;
        long lastShowTime = AdvPopupConfig.getLongValue(getAppContext(), showTimeKey);
        long currentTimeMillis = System.currentTimeMillis();
        String lastShowDay = DateTimeUtils.getSdf5DateStr(lastShowTime).trim();
        if (!DateTimeUtils.getSdf5DateStr(currentTimeMillis).trim().equals(lastShowDay) && getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ReaderAlertDialog appDialog = new ReaderAlertDialog.Builder(getActivity()).setTitle(R.string.ad_warn).setMessage(R.string.desktopreward_video_confirm_showpro_3).setPositiveButton(R.string.open_btn, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            headerPresenter.showSignState(1, false);
                        }
                    }).setNegativeButton(R.string.cancel_btn, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                        }
                    }).create();
                    if (appDialog != null) {
                        appDialog.show();
                    }
                }
            });
            // The time is stored as soon as the dialog is posted, not when the user answers, so
            // declining still uses up the day.
            AdvPopupConfig.setLongValue(ReaderApplication.getInstance().getApplicationContext(), showTimeKey, System.currentTimeMillis());
        }
    }

    @Override
    public Dialog createDialog(int id, Bundle bundle) {
        ReaderBaseActivity activity = (ReaderBaseActivity) getActivity();
        AppDialog dialog = null;
        if (activity == null) {
            return null;
        }
        switch (id) {
            // Dialog 400 is shown by message 211, which the idle handler in onViewCreated sends.
            // Its only button just closes it.
            case 400:
                dialog = new ReaderAlertDialog.Builder(activity).setTitle(2131689653)
                        .setMessage(getAppContext().getString(
                                2131689652,
                                getAppContext().getString(com.huawei.hms.pay.R.string.app_name)))
                        .setPositiveButton(R.string.alert_dialog_ok,
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                }).create();
                break;
            // With the box unchecked, only selectedMark is passed to presenter.showBookInfo. With
            // it checked, every mark is scanned on a TreeTaskRunner with a progress text. Each
            // mark that has been read and whose file is missing is passed on, with a 100 ms wait
            // after each one.
            case 311:
                View view = LayoutInflater.from(activity).inflate(2131493333, null);
                final CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkbox);
                checkBox.setChecked(false);
                dialog = new ReaderAlertDialog.Builder(activity).setTitle(R.string.delete_and_diable_notice).setView(view).setPositiveButton(R.string.alert_dialog_ok,
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (!checkBox.isChecked()) {
                                    if (selectedMark != null) {
                                        presenter.showBookInfo(selectedMark, false);
                                    }
                                } else {
                                    if (getActivity() != null) {
                                        TreeTaskRunner.run(() -> {
                                            for (Mark mark : BookmarkHandle.getInstance().getAllMarks()) {
                                                if (mark == null) {
                                                    continue;
                                                }
                                                String path = mark.getBookPath();
                                                File bookFile = new File(path);
                                                if (!bookFile.exists() && mark.isRead()) {
                                                    presenter.showBookInfo(mark, false);
                                                    try {
                                                        Thread.sleep(100);
                                                    } catch (InterruptedException e) {
                                                        Log.printErrStackTrace("BookShelfFragment", e, null, null);
                                                    }
                                                }
                                            }
                                        }, getActivity(), CommonUtility.getStringById(R.string.show_dialog_progress));
                                    }
                                }
                            }
                        }).setNegativeButton(R.string.alert_dialog_cancel,
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).create();
                break;
            default:
                break;
        }
        if (dialog != null) {
            return dialog.getDialog();
        }
        return super.createDialog(id, bundle);
    }

    /**
     * content fills the %s of both the title and the message formats. Agreeing opens the app's
     * settings page, and cancel or back just dismiss.
     */
    public final void showAuthorityDialog(final Activity activity, final String content) {
        ReaderAlertDialog appDialog = new ReaderAlertDialog.Builder(activity)
                .setTitle((CharSequence) String.format(activity.getString(R.string.authority_title), content))
                .setMessage(String.format(activity.getString(R.string.authority_content), content))
                .setPositiveButton(R.string.authority_agree, (dialog, which) -> {
                    JumpHelper.openAppSettings(activity, null);
                    dialog.dismiss();
                })
                .setNegativeButton(R.string.authority_cancel, (dialog, which) -> dialog.dismiss())
                .create();
        appDialog.setOnCancelListener(dialog -> {
            dialog.dismiss();
        });
        appDialog.show();
    }

    public void refreshShelf() {
        long now = System.currentTimeMillis();
        // A refresh closer than 2000 ms to the last accepted one is put off until the 2000 ms have
        // passed (300012). Example: calls at 10000, 11500 and 11800 ms load at 10000 and 12000.
        // Resume, 8007, 8017, 10006 and 300012 all call this, so close calls collapse into one load.
        if (now - lastRefreshTime < 2000) {
            Log.d("bookshelf", "refreshTAb later, too short after last refresh");
            uiHandler.removeMessages(300012);
            uiHandler.sendEmptyMessageDelayed(300012, 2000 - (now - lastRefreshTime));
            return;
        }
        lastRefreshTime = now;
        if (presenter != null) {
            presenter.loadShelfBooks(Mark.CATEGORY_ALL_VALUE_ID);
        }
        // The footer choice uses the adapter's count at this moment, right after the load request.
        // A count of 0 shows the empty view, and any row restores the spacer.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            if (adapter.getCount() == 0) {
                BaseBookShelfFragment.this.showEmptyState();
            } else {
                BaseBookShelfFragment.this.hideEmptyFooter();
            }
        }
    }

    /**
     * Uses the same gates as showShelfAdPopup, but for ad position 204489 and without the
     * begin-time check. The gates are the feature flag, no popup already showing, a themed
     * activity, not yet shown today, at least one bean, and an active fragment. It does not store
     * today's show time; message 65545 does that when it actually shows the dialog.
     */
    public final void showNativeAdPopup() {
        if (!AdvPopupConfig.getEnabled()) {
            return;
        }
        if (nativeAdDialog != null && nativeAdDialog.isShowing()) {
            return;
        }

        if (getActivity() == null || getActivity().getTheme() == null) {
            return;
        }
        long firstShowTime = AdvPopupConfig.getBookshelfAdvPopupFirstShowTimeForDay(getAppContext());
        long currentTime = System.currentTimeMillis();
        String date1 = DateTimeUtils.getSdf5DateStr(firstShowTime).trim();
        String date2 = DateTimeUtils.getSdf5DateStr(currentTime).trim();
        if (date2.equals(date1)) {
            return;
        }
        List<AdLinkBean> beans = ConcessionLinkDataHandler.getInstance().getAdLinkByPositionId("204489");
        if (beans == null || beans.size() <= 0) {
            return;
        }
        int maxPriority = beans.get(0).getPriority();
        AdLinkBean maxPriorityAdLinkBean = beans.get(0);
        for (int i = 0; i < beans.size(); i++) {
            if (beans.get(i).getPriority() > maxPriority) {
                maxPriority = beans.get(i).getPriority();
                maxPriorityAdLinkBean = beans.get(i);
            }
        }

        if (!isActive()) {
            return;
        }
        try {
            nativeAdDialog = new NativeAdDialog(getActivity());
            nativeAdDialog.showAd(maxPriorityAdLinkBean, messageHandler);
        } catch (Exception e) {
            Log.printErrStackTrace(e, null, null);
        }
    }

    /**
     * Turns a list row into a data position: header rows are subtracted, and rows after the
     * adapter's ad item move back one more. Example: with 2 headers and the ad at data index 1,
     * row 5 gives 3, which is after the ad, so the result is 2.
     */
    public final int toDataPosition(int position) {
        int dataPos = position - listView.getHeaderViewsCount();
        if (adapter.hasAdItem() != 0 && adapter.adPosition < dataPos) {
            dataPos--;
        }
        return dataPos;
    }

    public void onProfileClick(ImageView imageView) {
    }

    /**
     * Created once with messageHandler and kept across view rebuilds, since initListView adds its
     * view as a header each time.
     */
    public void initHeaderPresenter() {
        if (getActivity() == null) {
            return;
        }
        if (headerPresenter == null) {
            headerPresenter = new BookshelfHeaderPresenter(getActivity(), messageHandler);
        }
    }

    /**
     * Wires the three title buttons. The right one records event_XA212 on setup and calls the
     * onProfileClick hook, which is empty here. The middle one opens read history. The left one
     * opens search through the presenter, which onViewCreated must have built.
     */
    public void initHeaderViews() {
        // 初始化 header views
        headerLayout = (RelativeLayout) rootView.findViewById(R.id.RLayout_profile_title);
        // The padding view is as tall as the status bar, which keeps the title row below it.
        View paddingView = rootView.findViewById(R.id.bookshelf_padding_top);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, AppConstant.statusBarHeight);
        paddingView.setLayoutParams(params);

        final ImageView rightButton = (ImageView) rootView.findViewById(R.id.profile_header_right);
        rightButton.setImageResource(R.drawable.bookshelf_titlebar_sao);
        RDM.stat("event_XA212", null);
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RDM.stat("event_XA058", null);
                onProfileClick(rightButton);
            }
        });

        ImageView historyButton = (ImageView) rootView.findViewById(R.id.profile_header_middle);
        historyButton.setImageResource(R.drawable.titlebar_icon_bookshelf_history);
        historyButton.setVisibility(View.VISIBLE);
        RDM.stat("event_XA210", null);
        historyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RDM.stat("event_XA211", null);
                JumpHelper.openReadHistory(getActivity());
            }
        });

        final ImageView searchButton = (ImageView) rootView.findViewById(R.id.profile_header_left);
        searchButton.setImageResource(R.drawable.bookshelf_titlebar_search_icon);
        searchButton.setVisibility(View.VISIBLE);
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RDM.stat("event_XA026", null);
                new ClickEvent.Builder("search").setPageDataID("shelf").build().commit();
                presenter.openSearchPage();
            }
        });
    }

    public void initReadTimeCard() {
        if (getActivity() == null) {
            return;
        }
        // Under FlavorUtils.isHuaWei, the read-time container sits inside the header presenter's
        // view, so initHeaderPresenter must run first; otherwise it is in the root view. The card
        // is created once, and its view is added on each call.
        if (FlavorUtils.isHuaWei()) {
            readTimeContainer = (RelativeLayout) headerPresenter.getView().findViewById(R.id.bookshelf_readtime_container);
        } else {
            readTimeContainer = (RelativeLayout) rootView.findViewById(R.id.bookshelf_readtime_container);
        }
        if (readTimeCard == null) {
            readTimeCard = new ReadTimeCard(getActivity());
        }
        readTimeContainer.addView(readTimeCard.getView());
    }


    public final void initRefreshView() {
        refreshView = (RefreshView) getMainView().findViewById(R.id.bookshelf_listview_refresh);
        refreshView.setOnRefreshListener(new RefreshListener() {
            public void onLoadMore() {
            }

            @Override
            public void onRefresh() {
                // A pull calls onLoadMore on the view and sends 300004. That message stores the
                // refresh time, schedules the follow check, refreshes empty ad data and restarts
                // the header and read-time work. The spinner is stopped later by 8007, 8008,
                // 10006, 10007 or 8016.
                refreshView.onLoadMore();
                messageHandler.sendEmptyMessage(300004);
            }

            public void onPullProgress(int i) {
            }
        });


    }

    public TreeProgressWidget treeWidget;

    /**
     * Binds the shared TreeProgressWidget to this root view and messageHandler. onResumeHook calls
     * this when the widget has an ad slot under FlavorUtils.isOPPO, and onDestroy releases it.
     */
    public void initTreeWidget() {
        treeWidget = TreeProgressWidget.getInstance();
        treeWidget.bindView(appContext, rootView, messageHandler, getActivity(), 0);
    }

    /**
     * Needs both the root view and the activity. Header views are set up before the content.
     */
    @SuppressLint("NewApi")
    public void initViews() {
        if (rootView == null || getActivity() == null) {
            return;
        }
        initHeaderViews();
        initContentView();
    }

    /**
     * Skipped in edit mode. Otherwise it shows as a bottom dialog, at most as often as
     * canShowToday allows.
     */
    public void showRecommendDialog() {
        if (getAdapter() != null && getAdapter().isEditMode()) {
            return;
        }
        if (RecommendDialogFragment.canShowToday()) {
            recommendDialog = RecommendDialogFragment.newInstance();
            recommendDialog.setStyle(0, R.style.BottomDialogStyle);
            recommendDialog.show(getFragmentManager(), RecommendDialogFragment.TAG);
        }
    }

    /**
     * Request 10004 with OK switches the main screen to the recommend tab, even if messageHandler
     * is null. Requests 10001 to 10003 with result 0 send 300017, which handleMessage takes with
     * no further work. Request 10111 refreshes the tree widget.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10004 && resultCode == Activity.RESULT_OK) {
            if (getActivity() != null) {
                MainActivity activity = (MainActivity) getActivity();
                activity.switchTab("bookweb_recommend_tab");
            }
        }
        if (messageHandler == null) {
            return;
        }
        if (requestCode == 10001) {
            if (resultCode == 0) {
                messageHandler.sendEmptyMessage(300017);
            }
        } else if (requestCode == 10002) {
            if (resultCode == 0) {
                messageHandler.sendEmptyMessage(300017);
            }
        } else if (requestCode == 10003) {
            if (resultCode == 0) {
                messageHandler.sendEmptyMessage(300017);
            }
        } else if (requestCode == 10111) {
            if (treeWidget != null) {
                treeWidget.refreshState();
            }
        }

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    /**
     * Context menu picks go through the same onMenuAction as the action menu, with no bundle.
     */
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        return onMenuAction(item.getItemId(), null);
    }

    /**
     * categoryManager uses messageHandler and is built here, before the view. onViewCreated builds
     * a second CategoryManager, categoryHandler, on uiHandler.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() != null) {
            categoryManager = new CategoryManager(getActivity(), messageHandler);
        }
        setHasOptionsMenu(true);
    }

    /**
     * The root view is inflated once and reused when the view is rebuilt, so mainView and every
     * view found in it survive as well.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_main_tab_bookshelf, null);
        }
        return rootView;
    }


    /**
     * presenter is created in onViewCreated, so this expects the view to have been created.
     */
    @Override
    public void onDestroy() {
        downloadManager = null;
        presenter.releaseCloudListener();
        if (treeWidget != null) {
            treeWidget.release();
        }
        super.onDestroy();
    }

    /**
     * Removes the five receivers that registerBroadcasts added, each through the same manager it
     * was registered with.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ReaderBaseActivity activity = (ReaderBaseActivity) getActivity();
        if (activity != null) {
            activity.unregisterReceiver(bookNewsReceiver);
            activity.unregisterReceiver(avatarReceiver);
            activity.unregisterReceiver(loginReceiver);
            LocalBroadcastManager.getInstance(activity).unregisterReceiver(actionReceiver);
            activity.unregisterReceiver(buildinBookReceiver);
        }
    }

    /**
     * Menu and back are reported as handled even when nothing changes. Back closes the drawers
     * only when the drawer at gravity 3 is open, and other keys return false.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
                break;
            case KeyEvent.KEYCODE_BACK:
                ReaderDrawerLayout drawerLayout = getDrawerLayout();
                if (drawerLayout != null && drawerLayout.isDrawerOpen(3)) {
                    drawerLayout.closeDrawers();
                }
                break;
            default:
                return false;
        }
        return true;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

    /**
     * Wraps each follow query result in a new message with the given what and obj, and sends it to
     * messageHandler.
     */
    @Override
    public void onQueryNewResult(int msgWhat, Object msgObj) {
        Message msg = new Message();
        msg.what = msgWhat;
        msg.obj = msgObj;
        messageHandler.sendMessage(msg);
    }

    /**
     * For request 500, an empty result counts as granted, and then the permission settings open
     * with request 10001. Request 501 needs at least one result, all granted, before it opens the
     * saved pendingBookIndex. Any denial shows the storage authority dialog.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 500) {
            boolean granted = true;
            for (int grant : grantResults) {
                if (grant != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
            if (granted) {
                JumpHelper.openPermissionSettings(getActivity(), 10001);
            } else {
                showAuthorityDialog(getActivity(), getResources().getString(R.string.authority_storage));
            }
        } else if (requestCode == 500 + 1) {
            // Example: grantResults {0, -1} fails on the second entry and shows the authority
            // dialog. An empty array fails here, while the same empty array passes under request
            // 500.
            boolean granted = grantResults.length > 0;
            for (int grant : grantResults) {
                if (grant != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
            if (granted) {
                showRecommendDialog();
                openBookAt(pendingBookIndex);
            } else {
                showAuthorityDialog(getActivity(), getResources().getString(R.string.authority_storage));
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Builds everything onResumeHook relies on, in order: app context, download manager,
     * presenter, category handler, views, demo books, the 300013 cloud check and the receivers.
     * isViewReady is set last.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        appContext = this.getAppContext();
        downloadManager = (DownloadTaskManager) DownloadEvents.getManager(1001);

        // All later presenter calls, including the one in onDestroy, assume this ran.
        presenter = new BookShelfPresenter(getActivity(), this);
        categoryHandler = new CategoryManager(getActivity(), uiHandler);
        initViews();
        checkDemoBooks();
        // 300013 syncs the cloud shelf when auto-update is due or the user is an upgrade user.
        messageHandler.sendEmptyMessage(300013);
        registerBroadcasts();
        isViewReady = true;
        // Runs once, at the first idle moment, because it returns false. Downloads are loaded on a
        // ReaderDBTask, and message 211 is sent after 1000 ms unless startup is still pending. The
        // storage state is then checked and reported with a toast, and errors from that check are
        // ignored.
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                ReaderDBTask startLoadTask = new ReaderDBTask() {
                    @Override
                    public void run() {
                        super.run();
                        if (downloadManager != null) {
                            downloadManager.loadDownloads(BaseBookShelfFragment.this.getAppContext());
                        }
                    }
                };
                ReaderTaskHandler.getInstance().addTask(startLoadTask);

                if (!ReaderApplication.getInstance().isStartupPending) {
                    messageHandler.sendEmptyMessageDelayed(211, 1000);
                }

                try {
                    if (SysDeviceUtils.hasSDcard()) {
                        if (!SysDeviceUtils.isDiskAvailable(0L)) {
                            showMessage("存储卡空间不足，可能会影响软件的正常使用，建议清理一下存储卡");
                        }
                    } else {
                        showMessage("存储卡当前不可用,如果连接数据线，请拔掉数据线重新打开软件试试");
                    }
                } catch (Exception e) {
                }
                return false;
            }
        });
    }

    /**
     * Handles the ids of showBookMenu's items and of context menus. It needs selectedMark and
     * hands it to the presenter first. Once a mark is selected, every id, known or not, returns
     * true.
     */
    public boolean onMenuAction(int menuId, Bundle bundle) {
        if (selectedMark == null) {
            return false;
        }
        presenter.setSelectedMark(selectedMark);
        switch (menuId) {
            case 1:
                showDeleteDialog();
                selectedMark.getType();
                RDM.stat("event_XA028", null);
                return true;
            case 4:
                presenter.showCategories();
                RDM.stat("event_XA029", null);
                return true;
            case 5:
                // Sticking to top is refused once more than 2 marks are already on top, so at most
                // 3 reach it. With 3 on top the refuse message shows; with 2 the mark is stuck.
                if (BookmarkHandle.getInstance().getTopMarkCount(1) > 2) {
                    showMessage(CommonUtility.getStringById(2131692428));
                } else {
                    presenter.stickToTop();
                    showMessage(CommonUtility.getStringById(2131692427));
                }
                RDM.stat("event_XA030", null);
                return true;
            case 6:
                presenter.cancelStickToTop();
                showMessage(CommonUtility.getStringById(2131689614));
                return true;
            case 7:
                presenter.shareBook();
                RDM.stat("event_XA031", null);
                return true;
            case 8:
                RDM.stat("event_XA032", null);
                if (!NetUtils.isNetworkConnected()) {
                    ReaderToast.makeText(getActivity(), "网络异常，请稍后再试", Toast.LENGTH_SHORT).show();
                    return true;
                }
                // When not logged in, the current user id is saved and login starts. The
                // after-login task turns private reading on only if login succeeded (state 1) with
                // the same user id: saved A and then A continues, while A then B does nothing. A
                // first-time user gets the explaining dialog; later ones go straight to
                // setBooksPrivate(0).
                if (!BaseLoginManager.Companion.isLogin()) {
                    final String userId = AppStateManager.ShelfConfig.getUserId(getAppContext());
                    if (getActivity() != null) {
                        ((ReaderBaseActivity) getActivity()).setLoginNextTask(new ILoginNextTask() {
                            @Override
                            public void doTask(int state) {
                                if (state == 1) {
                                    String currentUserId = AppStateManager.ShelfConfig.getUserId(getAppContext());
                                    if (userId != null && userId.equals(currentUserId)) {
                                        if (AppStateManager.ShelfConfig.isFirstPrivateRead(getAppContext(), currentUserId)) {
                                            AppStateManager.ShelfConfig.setFirstPrivateRead(getAppContext(), currentUserId, false);
                                            onPrivateReadConfirmed();
                                        } else {
                                            messageHandler.post(() -> presenter.setBooksPrivate(0));
                                        }
                                    }
                                }
                            }
                        });
                        ((ReaderBaseActivity) getActivity()).startLogin();
                    }
                } else {
                    String userId = AppStateManager.ShelfConfig.getUserId(getAppContext());
                    if (AppStateManager.ShelfConfig.isFirstPrivateRead(getAppContext(), userId)) {
                        AppStateManager.ShelfConfig.setFirstPrivateRead(getAppContext(), userId, false);
                        showPrivateReadDialog();
                    } else {
                        messageHandler.post(() -> presenter.setBooksPrivate(0));
                    }
                }
                return true;
            case 9:
                if (!NetUtils.isNetworkConnected()) {
                    ReaderToast.makeText(getActivity(), "网络异常，请稍后再试", Toast.LENGTH_SHORT).show();
                    return true;
                }
                if (!BaseLoginManager.Companion.isLogin()) {
                    final String userId = AppStateManager.ShelfConfig.getUserId(getAppContext());
                    ((ReaderBaseActivity) getActivity()).setLoginNextTask(new ILoginNextTask() {
                        @Override
                        public void doTask(int state) {
                            if (state == 1) {
                                String currentUserId = AppStateManager.ShelfConfig.getUserId(getAppContext());
                                if (userId != null && userId.equals(currentUserId)) {
                                    messageHandler.post(() -> presenter.setBooksPrivate(1));
                                }
                            }
                        }
                    });
                    ((ReaderBaseActivity) getActivity()).startLogin();
                } else {
                    presenter.setBooksPrivate(1);
                }
                return true;
            // Cancel dismisses actionMenu, which showBookMenu must have built.
            case 10:
                actionMenu.dismiss();
                return true;
            default:
                return true;
        }
    }

    /**
     * Makes one toast on first use and reuses it, so quick calls change the text of that same
     * toast.
     */
    public void showMessage(String message) {
        if (toast == null) {
            toast = ReaderToast.makeText(getActivity(), "", Toast.LENGTH_SHORT);
        }
        toast.setText(message);
        toast.show();
    }

    /**
     * Acts only under FlavorUtils.isOPPO while the first row, or no row, is at the top. Once the
     * list scrolls past it, the colour stays as last set, and oppoHeaderDark keeps that choice for
     * onResumeHook.
     */
    public void updateHeaderColor(AbsListView view, int firstVisibleItem) {
        if (firstVisibleItem <= 0 && FlavorUtils.isOPPO()) {
            View childAt = view.getChildAt(0);
            if (childAt == null) {
                return;
            }
            // Turns dark once the first child has moved more than 50 px. A top of -60 gives 1.2
            // and turns dark, while -40 gives 0.8 and -50 gives exactly 1.0, and both stay
            // translucent.
            if (Math.abs(childAt.getTop()) / 50.0F > 1.0F) {
                oppoHeaderDark = true;
                if (headerLayout != null) {
                    headerLayout.setBackgroundColor(getResources().getColor(R.color.new_oppo_color_c103));
                }
                ScreenModeUtils.setStatusBarColor(getActivity(), ReaderApplication.getInstance().getResources().getColor(R.color.new_oppo_color_c103));
            } else {
                oppoHeaderDark = false;
                if (headerLayout != null) {
                    headerLayout.setBackgroundColor(getResources().getColor(R.color.translucent));
                }
                ScreenModeUtils.setStatusBarColor(getActivity(), ReaderApplication.getInstance().getResources().getColor(R.color.translucent));
            }
        }
    }

    /**
     * The picker is as wide as the screen and lists categoryManager's categories. On a pick, each
     * mark's category is written to BookmarkHandle first, and the in-memory mark changes only when
     * that write succeeds. The list is not redrawn here.
     */
    public void showCategoryPicker(final ArrayList<Mark> marks) {
        if (getActivity() == null) {
            return;
        }
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        CategoryPickerDialog pickerDialog = new CategoryPickerDialog(getActivity(), metrics.widthPixels, CategoryManager.pickerMode, " ", categoryManager.getCategories());
        pickerDialog.setOnCategorySelectedListener(new CategoryPickerBase.OnCategorySelectedListener() {
            @Override
            public void onCategorySelected(MetroItem item) {
                ArrayList list = marks;
                if (list != null && list.size() > 0) {
                    Mark mark = null;
                    for (int i = 0; i < marks.size(); i++) {
                        if (marks.get(i) instanceof Mark) {
                            mark = (Mark) marks.get(i);
                        }
                        if (mark != null && BookmarkHandle.getInstance().updateCategory(mark.getId(), item.getId())) {
                            mark.setCategoryID(item.getId());
                        }
                    }
                }
            }
        });
        pickerDialog.show();
    }

    /**
     * Asks for write and read storage on API 23 and above. The answer arrives in
     * onRequestPermissionsResult with the same request code. Below API 23 nothing is asked.
     */
    public void requestStoragePermission(int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_EXTERNAL_STORAGE"}, requestCode);
        }
    }

    public void showCategoryDialog(ArrayList<Mark> list) {
        showCategoryPicker(list);
    }

    /**
     * Type 4 marks are shared as listen books. selectedMark must be set before this runs.
     */
    public void showShareDialog(String bookId, String bookName) {
        ShareDialog dialog = new ShareDialog(getActivity());
        dialog.setBookInfo(bookId, bookName);
        if (selectedMark.getType() == 4) {
            dialog.setListenBook(true);
        } else {
            dialog.setListenBook(false);
        }
        dialog.show();
    }

    /**
     * Builds the long-press menu for the book at a data position. It adds item 5 or 6 (置顶 or 取消置顶,
     * by sort index), 8 or 9 for online books, 1 (the delete dialog), 4
     * (presenter.showCategories), 7 (share, online books only) and 10 (cancel). Picks go to
     * onMenuAction.
     */
    public void showBookMenu(int position) {
        if (getActivity() == null) {
            return;
        }
        Mark mark = adapter.getMark(position);
        if (mark == null) {
            return;
        }
        selectedMark = mark;
        presenter.setSelectedMark(selectedMark);
        actionMenu = new ActionMenu(getActivity());
        if (mark.getSortIndex() <= 0) {
            actionMenu.addItem(5, "置顶", null);
        } else {
            actionMenu.addItem(6, "取消置顶", null);
        }
        actionMenu.setOnDismissListener(new NightModeDismissListener() {
            @Override
            public NightModeUtil getNightModeUtil() {
                return actionMenu.getNightModeUtil();
            }

            @Override
            public void onDismiss(DialogInterface dialog) {
                super.onDismiss(dialog);
            }
        });
        int type = mark.getType();
        actionMenu.setBookType(type);
        actionMenu.setMark(mark);
        String lastReadDateStr = Utility.getLastReadDateStr(mark.getOperateTime());
        actionMenu.setReadTime(lastReadDateStr);
        if (mark.getBookId() > 0L) {
            long bookId = mark.getBookId();
            String extraInfo = ((BookInfoProvider) null).getStore().getExtraInfo(String.valueOf(bookId));
            actionMenu.setExtraInfo(extraInfo);
        } else {
            actionMenu.setExtraInfo(null);
        }
        if (mark.isOnlineBook()) {
            if (!mark.isPrivateProperty()) {
                actionMenu.addItem(8, "开启私密阅读", null);
            } else {
                actionMenu.addItem(9, "关闭私密阅读", null);
            }
        }
        actionMenu.addItem(1, CommonUtility.getStringById(2131690298), null);
        actionMenu.setBookName(mark.getBookShortName());
        if (mark.getAuthor() != null) {
            actionMenu.setAuthor(mark.getAuthor().trim());
        }
        String percentStr = mark.getPercentStr();
        // Without a stored progress text, the progress is the read position over the file length,
        // capped at 1: a start of 250 in 1000 gives 0.25. If the file length is not above the
        // start point, the text stays as it is.
        if ((percentStr == null || percentStr.length() <= 0) && mark.getFileLength() > mark.getStartPoint()) {
            double percent = (double) mark.getStartPoint() / mark.getFileLength();
            percentStr = CommonUtility.getPercentStr(percent > 1.0 ? 1.0 : percent);
        }
        actionMenu.setProgress(percentStr);
        actionMenu.addItem(4, CommonUtility.getStringById(2131689515), null);
        actionMenu.setHeaderInfo(false, mark.getBookShortName());
        if (mark.isOnlineBook()) {
            actionMenu.addItem(7, "分享本书给好友", null);
        }
        actionMenu.addItem(10, "取消", null);
        actionMenu.setOnMenuItemClickListener(new BaseActionMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int menuId, Bundle bundle) {
                return BaseBookShelfFragment.this.onMenuAction(menuId, bundle);
            }
        });
        actionMenu.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });
        final long detailBookId = mark.getBookId();
        // The detail button shows only for books with a positive id that are not type 4.
        if (detailBookId > 0L && type != 4) {
            actionMenu.setDetailVisible(true);
            actionMenu.setDetailClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RDM.stat("event_XA200", null);
                    actionMenu.dismiss();
                    JumpHelper.openBookDetail(getActivity(), String.valueOf(detailBookId),
                            (String) null, (Bundle) null, (JumpActivityParameter) null);
                }
            });
        } else {
            actionMenu.setDetailVisible(false);
        }
        actionMenu.show();
    }

    /**
     * Every case returns true, except 300016 while detached. Codes not listed go to
     * super.handleMessage.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // Private reading result: arg1 is the state (0 gives the on toast, any other value the
            // second toast), and obj is the list of BookSecretModel. Rows change at once, the
            // database follows on a ReaderDBTask, and the presenter's private list is cleared. The
            // toast shows even when the list is empty.
            case 0: {
                // 私密阅读状态变更结果
                int state = msg.arg1;
                final ArrayList bookSecretModels = (ArrayList) msg.obj;
                if (bookSecretModels != null && bookSecretModels.size() > 0) {
                    for (int i = 0; i < bookSecretModels.size(); i++) {
                        BookSecretModel model = (BookSecretModel) bookSecretModels.get(i);
                        adapter.setPrivate(model.getBookId(), model.getPrivateState());
                    }
                    ReaderTaskHandler.getInstance().addTask(new ReaderDBTask() {
                        @Override
                        public void run() {
                            for (int i = 0; i < bookSecretModels.size(); i++) {
                                BookSecretModel model = (BookSecretModel) bookSecretModels.get(i);
                                BookmarkHandle.getInstance().setPrivate(model.getBookId(), model.getPrivateState());
                            }
                        }
                    });
                    presenter.getPrivateBookList().clear();
                    adapter.notifyDataSetChanged();
                }
                if (state == 0) {
                    ReaderToast.makeText(getActivity(), "已开启私密阅读", Toast.LENGTH_SHORT).show();
                } else {
                    ReaderToast.makeText(getActivity(), 2131690159, Toast.LENGTH_SHORT).show();
                }
                return true;
            }
            case 1:
                if (Utility.isNeedPullAdvertisement(getAppContext())) {
                    ARouterUtil.getAdvService().pullAdvertisement();
                }
                return true;
            // Cloud load finished. The spinner stops, and a non-empty mark array reloads through
            // refreshShelf; a null or empty array only stops the spinner.
            case 8007: {
                Mark[] marks = (Mark[]) msg.obj;
                msg.arg1 = 1;
                if (!shelfVisible) {
                    msg.arg1 = 0;
                }
                if (refreshView != null) {
                    refreshView.setRefreshing(false);
                }
                if (marks == null) {
                    return true;
                }
                if (marks.length > 0) {
                    refreshShelf();
                }
                return true;
            }
            case 8008:
                if (refreshView != null) {
                    refreshView.setRefreshing(false);
                }
                return true;
            case 10006:
                refreshShelf();
                if (refreshView != null) {
                    refreshView.setRefreshing(false);
                }
                return true;
            case 10007:
                if (refreshView != null) {
                    refreshView.setRefreshing(false);
                }
                return true;
            // Records the channel id as the failure code, then shows dialog 400.
            case 211: {
                Map<String, String> map = new HashMap<>();
                map.put("param_FailCode", CommonUtility.getChannelId());
                RDM.onUserAction("event_signature", false, 0L, 0L, map);
                showFragmentDialog(400);
                return true;
            }
            case 592:
                if (treeWidget != null) {
                    treeWidget.refreshProgress();
                    treeWidget.updateView();
                }
                return true;
            case 1124:
                messageHandler.sendEmptyMessage(10007);
                Toast.makeText(ReaderApplication.getInstance().getApplicationContext(), "请先登录", Toast.LENGTH_SHORT).show();
                return true;
            case 8001:
                adapter.notifyDataSetChanged();
                return true;
            // Follows taskListener's install message. The row is updated and finishInstall called
            // only when both the mark and the task came through. Any exception is caught and
            // ignored.
            case 8003:
                try {
                    Bundle data = msg.getData();
                    if (data != null) {
                        Mark mark = (Mark) data.getParcelable("tag_ml");
                        DownloadBookTask task = (DownloadBookTask) data.getSerializable("tag_dt");
                        if (mark != null && task != null) {
                            adapter.updateMark(mark);
                            downloadManager.finishInstall(task);
                        }
                    }
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                }
                return true;
            // Redraws and picks the empty view or the spacer by the current count, without
            // reloading.
            case 10001:
                adapter.notifyDataSetChanged();
                if (adapter.getCount() == 0) {
                    showEmptyState();
                } else {
                    hideEmptyFooter();
                }
                return true;
            case 10016:
                presenter.onEmptyViewClick();
                return true;
            case 11001:
                // 11002 has no case here, so it reaches super.handleMessage one second later.
                messageHandler.sendEmptyMessageDelayed(11002, 1000);
                return true;
            case 20002:
                return true;
            case 30000: {
                FollowNewContent content = new FollowNewContent(appContext.getApplicationContext());
                content.setCallback(this);
                content.query();
                return true;
            }
            // Shows the prepared native ad only when it is not showing and the main screen's
            // current fragment is a shelf fragment. It also stores today's show time, which
            // showNativeAdPopup reads to allow one popup per day.
            case 65545:
                if (nativeAdDialog != null && !nativeAdDialog.isShowing() && getActivity() instanceof MainActivity
                        && ((MainActivity) getActivity()).getCurrentFragment() instanceof BaseBookShelfFragment) {
                    Map<String, String> map = new HashMap<>();
                    map.put("from", "1");
                    RDM.stat("event_XA203", map);
                    AdvPopupConfig.setBookshelfAdvPopupFirstShowTimeForDay(getAppContext(), System.currentTimeMillis());
                    nativeAdDialog.show();
                }
                return true;
            case 65538:
                return true;
            case 300020:
                if (presenter == null) {
                    return true;
                }
                // Runs the deleted-book sync first, then a full cloud sync when it finishes,
                // whatever isSuccess says. The failure callback does nothing.
                presenter.syncDeletedBooks(new CloudActionCallback() {
                    @Override
                    public void onFinished(CloudActionResult result, boolean isSuccess) {
                        Log.d("bookshelfdel", "isSuccess = " + isSuccess);
                        presenter.syncCloudBooks();
                    }

                    @Override
                    public void onFailed(CloudActionError error) {
                    }
                });
                return true;
            case 300008:
                return true;
            // Scroll to top. From far down (first row above 10) it first jumps to row 10 so the
            // smooth scroll stays short; for example, row 40 jumps to 10 and then glides to 0.
            // When already at the top, it starts the refresh spinner instead.
            case 8000007:
                if (listView != null) {
                    if (listView.getFirstVisiblePosition() > 0) {
                        if (listView.getFirstVisiblePosition() > 10) {
                            listView.setSelection(10);
                        }
                        listView.smoothScrollToPosition(0);
                        return true;
                    }
                    refreshView.setRefreshing(true);
                }
                return true;
            // 1281 and 1282 come only from the scroll listener, which sends them only while
            // shelfAdDialog exists.
            case 1281:
                shelfAdDialog.showPopWindow();
                return true;
            case 1282:
                shelfAdDialog.hidePopWindow();
                return true;
            // Sent after a resume or a pull-to-refresh when ad popups are allowed. It tries the
            // native popup first, then the shelf popup.
            case 1283:
                showNativeAdPopup();
                showShelfAdPopup();
                return true;
            case 8015: {
                Mark mark = BookmarkHandle.getInstance().getMarkByBookId((String) msg.obj);
                adapter.updateMark(mark);
                adapter.notifyDataSetChanged();
                return true;
            }
            case 8016:
                refreshView.setRefreshing(false);
                return true;
            case 8017:
                refreshShelf();
                return true;
            case 65552:
                if (shelfAdDialog != null && !shelfAdDialog.isShowing()) {
                    shelfAdDialog.show();
                }
                return true;
            case 65553:
                showRewardVideoAd(msg.arg1);
                return true;
            // obj is a single Mark or a List of marks; anything else fails the cast and is logged.
            // The list redraws either way, and a shelf left empty shows the empty view.
            case 70001:
                try {
                    Object obj = msg.obj;
                    if (obj instanceof Mark) {
                        adapter.removeMark((Mark) obj);
                    } else {
                        for (Mark mark : (List<Mark>) obj) {
                            adapter.removeMark(mark);
                        }
                    }
                } catch (Exception e) {
                    Log.printErrStackTrace(e, null, null);
                }
                adapter.notifyDataSetChanged();
                if (adapter.getCount() == 0) {
                    showEmptyState();
                }
                return true;
            case 70002: {
                String text = (String) msg.obj;
                ReaderToast.makeText(getActivity(), text, Toast.LENGTH_LONG).show();
                return true;
            }
            // Pull-to-refresh work. It stores the refresh time, schedules the follow check and
            // fetches ad data when there is none. It queues the popups when allowed and restarts
            // the read-time and header handlers after 1000 ms.
            case 300004: {
                AppStateManager.ShelfConfig.setRefreshTime(appContext, System.currentTimeMillis());
                scheduleFollowCheck();
                if (ConcessionLinkDataHandler.getInstance().isAdLinkBeansEmpty()) {
                    ConcessionLinkDataHandler.getInstance().refreshAdBeanList();
                }
                if (AppStateManager.shouldShowAdPopup()) {
                    messageHandler.sendEmptyMessageDelayed(1283, 1000);
                }
                if (readTimeCard != null && readTimeCard.getHandler() != null) {
                    readTimeCard.getHandler().sendEmptyMessageDelayed(1241, 1000);
                }
                if (headerPresenter != null && headerPresenter.getHandler() != null) {
                    headerPresenter.getHandler().removeCallbacksAndMessages(null);
                    headerPresenter.getHandler().sendEmptyMessageDelayed(1271, 1000);
                }
                return true;
            }
            case 300005:
                presenter.onItemClick(msg.arg1);
                return true;
            case 300006:
                presenter.onItemLongPress(msg.arg1);
                return true;
            case 300011:
                return true;
            case 300012:
                refreshShelf();
                return true;
            case 300013:
                if (Utility.isNeedAutoUpdateBook(appContext) || EntityCommonConstant.IS_UPGRADE_USER) {
                    presenter.syncCloudBooks();
                }
                return true;
            // Syncs when the shelf-cloud auto update is due, for upgrade users, or when the shelf
            // is empty while the cloud uin is non-zero. && binds tighter than ||.
            case 300014:
                if (Utility.isNeedAutoUpdateShelfCloud()
                        || EntityCommonConstant.IS_UPGRADE_USER
                        || BookmarkHandle.getInstance().getMarkCount() == 0 && CloudAccount.getUin() != 0L) {
                    presenter.syncCloudBooks();
                }
                return true;
            case 300015:
                if (presenter != null) {
                    presenter.syncCloudBooks();
                }
                return true;
            // Returns false while detached, so the message counts as unhandled; otherwise it shows
            // the subclass's notice dialog.
            case 300016:
                if (getActivity() == null) {
                    return false;
                }
                showNoticeDialogAction();
                return true;
            case 300017:
                return true;
            case 300018:
                if (Utility.isNeedAutoUpdateBook(appContext)) {
                    if (adapter != null && adapter.getOnlineBookCount() > 0) {
                        scheduleFollowCheck();
                    }
                }
                return true;
            default:
                return super.handleMessage(msg);
        }
    }

    /**
     * Prefix of the drop-frame key, giving BaseBookShelfFragment_ListView unless a subclass
     * overrides it.
     */
    public String getPageName() {
        return "BaseBookShelfFragment";
    }

    public void onDialogDismissed(DialogInterface dialog) {

    }

    @Override
    public void refreshAdvDialog() {

    }

    public interface Callback {

    }

}
