/*
 * Drives the bookshelf screen for a BookshelfView: it loads shelf marks from BookshelfModelImpl
 * into the view's adapter, links them to running download tasks, and handles taps, long presses
 * and edit-mode selection. Work that ends off the main thread, such as private-setting requests,
 * cloud note callbacks and sync results, is turned into Messages posted to the view's Handler,
 * which decides how to apply them. selectedMarks and currentMark are shared state: long press,
 * toggleSelection and onManageClick fill them, and the pin, share, privacy and move actions read
 * them. Cloud syncing needs startCloudSync to register cloudListener before syncCloudShelf passes
 * it on, and releaseCloudListener removes it under the same hashCode key.
 */
package com.qq.reader.module.bookshelf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import bookshelf.contract.BookshelfPresenter;
import bookshelf.contract.BookshelfView;
import bookshelf.contract.BookshelfModelImpl;

import app.adv.service.ChapterAdvCycler;
import app.jump.JumpHelper;
import app.download.task.DownloadTaskManager;
import app.cloud.version.NoteOperationListener;
import app.cloud.version.NoteSyncResult;
import app.cloud.version.NoteRecord;
import app.cloud.sync.CloudAction;
import app.core.base.cloud.note.action.ShelfSyncAction;
import app.online.worker.OnlineBookLoader;
import app.net.http.AppStateManager;
import app.feed.model.SelectableItem;
import reader.ad.reward.BookAdTypeCache;
import ad.logic.AdRuleLogic;
import app.core.base.common.prefs.LastShowDateStore;

import com.qq.reader.DeleteLimitBookManager;
import com.qq.reader.bookhandle.common.OpenBook;
import com.qq.reader.activity.CategoryBooksActivity;
import com.qq.reader.activity.MainActivity;
import com.qq.reader.bookhandle.db.handle.BookmarkHandle;
import com.qq.reader.common.adv.ExternalAdCacheManager;
import com.qq.reader.common.db.handle.ActivateShelfHandler;
import com.qq.reader.common.download.DownloadBookTask;
import com.qq.reader.common.download.Task;
import com.qq.reader.common.download.TaskStateEnum;
import com.qq.reader.common.login.R;
import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.monitor.v1.ClickEvent;
import com.qq.reader.common.readertask.protocol.BookSetPrivateTask;
import com.qq.reader.common.utils.AnimationComm;
import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.utils.Utility;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderIOTask;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.qq.reader.core.utils.NetUtils;
import com.qq.reader.cservice.cloud.CloudActionManager;
import com.qq.reader.cservice.cloud.action.CloudBatDelBookAction;
import com.qq.reader.cservice.onlineread.OnlineBookModel;
import com.qq.reader.module.bookshelf.view.BookShelfAdapter;
import com.tencent.mars.xlog.Log;
import com.ixlefen.cooperate.adsdk.view.AdLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BookShelfPresenter implements BookshelfPresenter {
    public Context context;

    public BookshelfView shelfView;

    /**
     * The book that the single-book actions (pin, unpin, share) work on; those actions dereference
     * it directly, so setCurrentMark must run before them.
     */
    public Mark currentMark = null;

    /**
     * Books picked in edit mode. It stays null until a long press, onManageClick or
     * getPrivateBookList creates it, and toggleSelection adds to it, so one of those must run
     * first.
     */
    public ArrayList<Mark> selectedMarks = null;

    public BookshelfModelImpl marksProvider;

    /**
     * Taken from the view in the constructor; every async result in this class reaches the view
     * through this handler.
     */
    public Handler handler;

    /**
     * When null, bindDownloadTasks returns at once and no mark gets a download task.
     */
    public DownloadTaskManager downloadManager = null;

    public NoteOperationListener cloudListener;


    /**
     * Extra launch data as a JSON string. openBookAt forwards it with the next book opened and
     * then resets it to empty, so it applies to one open only.
     */
    public String urlDataExt = "";


    /**
     * @param view the hosting fragment
     */
    public BookShelfPresenter(Context context,
                              BookshelfView view) {
        this.context = context;
        this.shelfView = view;
        // The presenter registers itself with the view before reading the view's handler.
        this.shelfView.addPresenterToList(this);
        handler = this.shelfView.getHandler();
        marksProvider = new BookshelfModelImpl();
    }

    /**
     * Static accessors that the anonymous listeners below use to reach this presenter's handler
     * and context.
     */
    public static Handler getPresenterHandler(BookShelfPresenter presenter) {
        return presenter.handler;
    }

    public static Context getPresenterContext(BookShelfPresenter presenter) {
        return presenter.context;
    }

    /**
     * Rebuilds the adapter for one category: it clears the adapter, fetches the category's marks,
     * may attach an ad layout, appends the marks, links download tasks, queries book types for the
     * first marks, and finally reports the list at most once a day.
     */
    public void loadShelfBooks(int option) {

        BookShelfAdapter adapter = shelfView.getAdapter();
        // Clearing and notifying only when the adapter holds items avoids a needless refresh of an
        // empty list.
        if (adapter.getCount() > 0) {
            adapter.clear();
            adapter.notifyDataSetChanged();
        }



        Mark[] markList = marksProvider.getMarksByCategory(option);
        if (isOppoAdEnabled()) {
            AdLayout adLayout = ExternalAdCacheManager.getInstance().getAdLayout(36L);
            //有广告
            if (markList != null && markList.length > 1 && adLayout != null) {
                shelfView.getAdapter().setAdLayout(adLayout);
            }
        }

        List<Mark> stList = adapter.appendMarks(markList);


        // This can change entries of markList in place, giving them a download task or operate
        // time, or posting a message for an installing task.
        bindDownloadTasks(markList);


        ActivateShelfHandler.getInstance().initShowerToShelfAndLock();

        int markCount = adapter.getMarkCount();
        if (markCount > 0) {
            // At most 16 type queries: with 40 marks only indices 0 to 15 are queried, with 5
            // marks all five.
            for (int i = 0; i < markCount && i < 16; i++) {
                BookAdTypeCache.getInstance()
                        .queryBookType(adapter.getMark(i));
            }
        }

        reportShelfBooks(stList);
    }

    /**
     * True only on that flavor build and when an ad rule is cached under id 36.
     */
    public final boolean isOppoAdEnabled() {
        return FlavorUtils.isOPPO()
                && AdRuleLogic.getCachedAdRule(36L) != null;
    }


    /**
     * For each download task, finds the first mark that still needs its epub downloaded and whose
     * book path equals the task's file path; the break means each task binds to at most one mark.
     * An installing task has its path written to the bookmark store and is posted to the handler
     * as message 8003 with the mark under "tag_ml" and the task under "tag_dt"; any other state
     * attaches the task to the mark and stamps the mark with the task's creation time.
     */
    public final void bindDownloadTasks(Mark[] markList) {
        if (downloadManager == null) {
            return;
        }
        List<Task> taskList = downloadManager
                .getTasks();
        if (taskList == null || taskList.size() == 0) {
            return;
        }
        for (int i = 0, len = taskList.size(); i < len; i++) {
            // The cast requires every task held by the manager to be a DownloadBookTask.
            DownloadBookTask task = (DownloadBookTask) taskList.get(i);
            for (int j = 0; j < markList.length; j++) {
                if (markList[j].epubNeedDownload()
                        && task.getFilePath().equals(markList[j].getBookPath())) {
                    if (task.getState() == TaskStateEnum.Installing) {
                        Mark mark = markList[j];
                        BookmarkHandle.getInstance().updateMarkFilePath(mark, task.getFilePath());
                        markList[j] = mark;
                        Message message = Message.obtain();
                        message.what = 8003;
                        Bundle isBookExtist = new Bundle();
                        isBookExtist.putParcelable("tag_ml", markList[j]);
                        isBookExtist.putSerializable("tag_dt", task);
                        message.setData(isBookExtist);
                        handler.sendMessage(message);
                    } else {
                        markList[j].setOperateTime(task.getCreateTime());
                        markList[j].setDownloadTask(task);
                    }
                    break;
                }
            }
        }
    }

    public void setUrlDataExt(String urlDataExt) {
        this.urlDataExt = urlDataExt;
    }

    /**
     * Parses the comma-separated cloud-fail ids from CommonConfig and skips empty pieces, so
     * "12,,34" gives [12, 34] and an empty setting gives an empty list; a non-numeric piece makes
     * Long.valueOf throw NumberFormatException.
     */
    public void loadCloudFailBooks(final NoteOperationListener l) {
        final List<Long> list = new ArrayList<>();
        final String[] ids = CommonConfig.getCloudFailBookIds().split(",");
        for (int i = 0; i < ids.length; i++) {
            if (!"".equalsIgnoreCase(ids[i])) {
                list.add(Long.valueOf(ids[i]));
            }
        }
        new OnlineBookModel().loadBooks(list, l);
    }

    /**
     * After coming back from another screen, re-shows the selection: the first two flavors show
     * only currentMark, the third shows the whole selectedMarks list, and any other flavor shows
     * nothing.
     */
    public void restoreSelectedMarks() {
        //华为手机进行中途跳转，其他界面跳转回来时进行判断是否在编辑模式中，是就进行数据的恢复
        if (FlavorUtils.isOPPO() || FlavorUtils.isVivo()) {
            if (currentMark != null) {
                ArrayList<Mark> marks = new ArrayList<>();
                marks.add(currentMark);
                shelfView.showMarks(marks);
            }
        } else if (FlavorUtils.isHuaWei()) {
            if (selectedMarks != null && selectedMarks.size() > 0) {
                shelfView.showMarks(selectedMarks);
            }
        }
    }


    /**
     * Sends the selected books' private setting to the server after a network check that shows a
     * toast and stops when offline. isSelectMode 0 means make private, and then only books with a
     * bookId above 0 are sent; any other value sends every selected book with selected false.
     */
    public void setBooksPrivate(final int isSelectMode) {
        if (!NetUtils.isNetworkAvaiable()) {
            Toast.makeText(context, context.getText(R.string.net_error_text),
                    Toast.LENGTH_SHORT).show();
            return;
        }
        boolean isPrivate = isSelectMode == 0;
        final ArrayList<SelectableItem> items = new ArrayList<>();
        if (isPrivate) {
            for (int i = 0; i < selectedMarks.size(); i++) {
                // Books without a positive id (for example local books with id 0) are left out of
                // a make-private request.
                if (selectedMarks.get(i).getBookId() > 0) {
                    SelectableItem item = new SelectableItem();
                    item.setText(selectedMarks.get(i).getBookId() + "");
                    item.setSelected(isPrivate);
                    items.add(item);
                }
            }
        } else {
            for (int i = 0; i < selectedMarks.size(); i++) {
                SelectableItem item = new SelectableItem();
                item.setText(selectedMarks.get(i).getBookId() + "");
                item.setSelected(isPrivate);
                items.add(item);
            }
        }
        // The same items list is sent and, on success, handed back in message 0 with arg1 set to
        // isSelectMode, so the handler sees exactly what was requested.
        BookSetPrivateTask setPrivateTask = new BookSetPrivateTask(
                new ReaderJSONNetTaskListener() {
                    @Override
                    public void onConnectionError(ReaderProtocolTask task, Exception e) {
                        // The error toast must be shown on the UI thread; the cast requires the
                        // context to be an Activity, and any Throwable here, a failed cast
                        // included, is only logged.
                        try {
                            ((Activity) getPresenterContext(BookShelfPresenter.this)).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(getPresenterContext(BookShelfPresenter.this),
                                            getPresenterContext(BookShelfPresenter.this).getText(R.string.net_error_text),
                                            Toast.LENGTH_SHORT).show();
                                }
                            });

                        } catch (Throwable e1) {
                            Log.printErrStackTrace(e1, null, null);
                        }
                    }

                    @Override
                    public void onConnectionRecieveData(ReaderProtocolTask task, String response, long time) {
                        Message message = Message.obtain();
                        message.what = 0;
                        message.obj = items;
                        message.arg1 = isSelectMode;
                        getPresenterHandler(BookShelfPresenter.this).sendMessage(message);
                    }
                }, items);

        ReaderTaskHandler.getInstance().addTask(setPrivateTask);
    }

    /**
     * The books picked for a private-reading change.
     */
    public ArrayList<Mark> getPrivateBookList() {
        // Created on first use so callers always get a list to fill.
        if (selectedMarks == null) {
            selectedMarks = new ArrayList<>();
        }
        return selectedMarks;
    }

    public void setSelectedIndex(int index){
        selectedIndex = index;
    }

    public void showBookInfo(Mark mark, boolean isFromLongClick) {
        new OnlineBookLoader((BookShelfFragment) shelfView).requestMark(mark, isFromLongClick);
    }

    /**
     * Position of the last book opened; -1 means none. onItemClick ignores a tap on this same
     * position, so a second tap on that book does not reopen it until setSelectedIndex changes the
     * value.
     */
    public int selectedIndex = -1;

    public void onItemClick(int position) {
        // Positions outside the adapter's mark range are ignored; in edit mode a tap toggles
        // selection, otherwise it opens the book.
        if (position >= 0 && position < shelfView.getAdapter().getMarkCount()) {
            if (shelfView.getAdapter().isEditMode()) {
                toggleSelection(position);
            } else {
                if (position == selectedIndex) {
                    return;
                }
                selectedIndex = position;
                openBookIfExists(position, shelfView.getAdapter());
            }
        }
    }

    public boolean isMarkTypeOne(int position) {
        Mark mark = shelfView.getAdapter().getMark(position);
        return mark != null && mark.getType() == 1;
    }

    /**
     * view long-press callback
     *
     * @param position adapter item view index in the adapter
     */

    public void onItemLongPress(int position) {
        RDM.stat("event_XA027", null);

        if (FlavorUtils.isOPPO() || FlavorUtils.isVivo()) {
            selectedMarks = new ArrayList<>();
            shelfView.showCategory(position);
            selectedMarks.add(currentMark);
        } else if (FlavorUtils.isHuaWei()) {

            if (!shelfView.getAdapter().isEditMode()) {
                selectedMarks = new ArrayList<>();
            }
            shelfView.getAdapter().setEditMode(true);
            toggleSelection(position);
        }
    }


    /**
     * Flips the book's selected flag and mirrors it in selectedMarks, so selectedMarks must not be
     * null here.
     */
    public void toggleSelection(int position) {
        //选择需要处理的书籍
        Mark mark = shelfView.getAdapter().getMark(position);
        if (mark != null) {
            mark.setIsSelected(!mark.getIsSelected());
            if (mark.getIsSelected()) {
                selectedMarks.add(mark);
            } else {
                selectedMarks.remove(mark);
            }

            shelfView.showEmpty();
            shelfView.getAdapter().notifyDataSetChanged();
            // the edit header counts the selection (a long press also enters the edit mode there)
            ((BaseBookShelfFragment) shelfView).refreshEditState();
        }
    }

    public void onHeaderAction() {
        // Rapid repeat clicks are dropped before the loading view is hidden.
        if (Utility.isFastClick()) {
            return;
        }
        shelfView.hideLoading();
    }

    public void openRecommendTab() {
        ((MainActivity) context).switchToTab("bookweb_recommend_tab");
    }

    public void openSearchPage() {
        if (Utility.isFastClick()) {
            return;
        }
        // The next ad text becomes the search hint; when it is null or empty the search_tip_top
        // string is used.
        String advText = ChapterAdvCycler.getInstance(context)
                .nextAdvText();
        if (TextUtils.isEmpty(advText)) {
            advText = CommonUtility.getStringById(R.string.search_tip_top);
        }
        JumpHelper.openSearch((Activity) context, "", advText, "1");
    }

    public void shareBook() {
        String bookName = currentMark.getBookName();
        // The numeric book id is passed to the view as a string.
        String onlineId = String.valueOf(currentMark.getBookId());
        shelfView.showBookInfo(onlineId, bookName);
    }

    public void setCurrentMark(Mark currentMark) {
        this.currentMark = currentMark;
    }

    /**
     * Builds a listener that turns cloud events into handler messages: a record of version 100
     * posts 10007 then 10012 at once; a note of type 2 posts 10006 when new or 10007 otherwise,
     * after 500 ms; every sync result is posted as 10010 carrying the result, after 500 ms. Each
     * call builds a new listener and registers it under the same hashCode key before starting a
     * shelf sync.
     */
    public final void startCloudSync() {
        cloudListener = new NoteOperationListener() {

            @Override
            public void onNoteUpdated(NoteRecord record, boolean isNew) {
                if (record.getVersion() == 100) {
                    getPresenterHandler(BookShelfPresenter.this).sendEmptyMessage(10007);
                    getPresenterHandler(BookShelfPresenter.this).sendEmptyMessage(10012);
                } else {
                    if (2 == record.getNoteType()) {
                        if (isNew) {
                            getPresenterHandler(BookShelfPresenter.this).sendEmptyMessageDelayed(10006,
                                    500);
                        } else {
                            getPresenterHandler(BookShelfPresenter.this).sendEmptyMessageDelayed(
                                    10007,
                                    500);
                        }
                    } else if (1 == record.getNoteType()) {
                        "batdel".equals(record.getRemark());
                    }
                }
            }

            @Override
            public void onSyncResult(NoteSyncResult result) {
                Message msg = getPresenterHandler(BookShelfPresenter.this).obtainMessage(
                        10010,
                        result);
                getPresenterHandler(BookShelfPresenter.this).sendMessageDelayed(msg, 500);
            }

        };

        CloudActionManager.getInstance(BaseApplication.getInstance()).registerListener(this.hashCode(), cloudListener);
        syncCloudShelf();
    }

    /**
     * The action carries this presenter's hashCode, the key the listener is registered under;
     * cloudListener is whatever startCloudSync last set and is null if it has not run.
     */
    public final void syncCloudShelf() {

        CloudAction cloudAction = new ShelfSyncAction();
        cloudAction.setResult(this.hashCode());
        CloudActionManager.getInstance(BaseApplication.getInstance()).executeAction(cloudAction, false,
                cloudListener);
    }

    /**
     * Sort index 1 is written to the mark and to the bookmark store before the adapter re-sorts,
     * so the order survives a reload; unpinBookFromTop does the same with 0.
     */
    public void pinBookToTop() {
        currentMark.setSortIndex(1);
        BookmarkHandle.getInstance()
                .updateSortIndex(currentMark.getId(),
                        1);
        shelfView.getAdapter().sortAndRefresh();
        shelfView.getAdapter().notifyDataSetChanged();
    }

    public void unpinBookFromTop() {
        currentMark.setSortIndex(0);
        BookmarkHandle.getInstance()
                .updateSortIndex(currentMark.getId(),
                        0);
        shelfView.getAdapter().sortAndRefresh();
        shelfView.getAdapter().notifyDataSetChanged();
    }

    public void syncIfLoggedIn() {
        if (!BaseLoginManager.Companion.isLogin()) {
            return;
        }
        startCloudSync();
    }


    /**
     * Unregisters by the same hashCode key used in startCloudSync, then drops the listener.
     */
    public void releaseCloudListener() {
        CloudActionManager.getInstance(BaseApplication.getInstance())
                .unregisterListener(this.hashCode());
        cloudListener = null;
    }

    public final void openBookIfExists(int index, BookShelfAdapter adapter) {
        if (adapter.getMark(index) == null) {
            return;
        }
        openBookAt(index);
    }

    /**
     * The caller's extras go in first, so the mark and the "JUMP_FROM" source set after them
     * override any caller keys of the same name; a null bundle is replaced by an empty one.
     */
    public void openReader(Mark mark, Bundle data) {

        AnimationComm.overridePendingTransition(
                R.anim.slide_in_right,
                R.anim.slide_out_left);
        if (data == null) {
            data = new Bundle();
        }
        Intent toNextAct = new Intent();
        toNextAct.putExtras(data);
        toNextAct.putExtra("com.qq.reader.mark", mark);
        toNextAct.putExtra("JUMP_FROM", "book_shelf");
        OpenBook.openBook(
                toNextAct, context);
    }

    /**
     * Opens the book at index and logs it: a stat event differing for online and local books,
     * "readfrom" 11002 when hosted in CategoryBooksActivity, and a click event with the push id
     * read from urlDataExt.
     */
    public final void openBookAt(int index) {

        Mark mark = shelfView.getAdapter().getMark(index);
        if (mark == null) return;
        if (context == null) return;
        if (mark instanceof Mark) {
            if (mark.isOnlineBook()) {
                RDM.stat(
                        "event_XA042",
                        null);
            } else {
                RDM.stat(
                        "event_XA041",
                        null);
            }
            Bundle data = new Bundle();

            if ((context instanceof CategoryBooksActivity)) {
                data.putInt("readfrom", 11002);
            }

            String pushId = "";
            if (!TextUtils.isEmpty(urlDataExt)) {
                try {
                    // Malformed JSON is only logged: pushId stays empty, but the raw urlDataExt is
                    // still forwarded and cleared.
                    JSONObject jsonObject = new JSONObject(urlDataExt);
                    pushId = jsonObject.optString("push_id");
                } catch (JSONException e) {
                    Log.printErrStackTrace(e, null, null);
                }
                data.putString("URL_DATA_EXT", urlDataExt);
                urlDataExt = "";
            }
            this.openReader(mark, data);
            // The stored click position is 1-based (index 4 gives 5), while the click event below
            // keeps the 0-based index.
            int len = index + 1;
            AppStateManager.setClickPosition(len);

            new ClickEvent.Builder("shelf")
                    .setDataType("bid")
                    .setDataID(mark.getId())
                    .setDataPosition(index)
                    .setPushId(pushId)
                    .setColId(String.valueOf(mark.getCategoryID()))
                    .build().commit();
        }
        RDM.stat("event_XA052", null);
    }

    // ------------------------------------------------------------------ shelf page actions

    public app.reader.base.online.cloud.CloudActionCallback syncCallback;

    public void setSyncCallback(app.reader.base.online.cloud.CloudActionCallback callback) {
        syncCallback = callback;
    }

    /**
     * Syncs the shelf with the cloud shelf (mode 0 after the user confirmed, 1 silently).
     */
    public void syncBooks(int mode) {
        startCloudSync();
    }

    public void syncCloudBooks() {
        syncIfLoggedIn();
    }

    /**
     * The online books deleted here whose delete the cloud has not taken yet (CommonConfig's cloud-fail ids) are
     * sent as one batch delete; the ids stay kept until it succeeds; the callback then goes on on the main thread.
     */
    public void syncDeletedBooks(app.reader.base.online.cloud.CloudActionCallback callback) {
        final List<Long> ids = new ArrayList<>();
        for (String id : CommonConfig.getCloudFailBookIds().split(",")) {
            if (!"".equals(id)) {
                ids.add(Long.valueOf(id));
            }
        }
        if (ids.isEmpty()) {
            if (callback != null) {
                callback.onFinished(null, true);
            }
            return;
        }
        CloudActionManager.getInstance(BaseApplication.getInstance()).addCloudSyncTask(new CloudBatDelBookAction(ids), true,
                new com.qq.reader.cservice.cloud.CloudActionListener() {
                    @Override
                    public void synDone(com.qq.reader.cservice.cloud.CloudSynTaskResult result, boolean success) {
                        if (success) {
                            StringBuilder rest = new StringBuilder();
                            for (String id : CommonConfig.getCloudFailBookIds().split(",")) {
                                if (!"".equals(id) && !ids.contains(Long.valueOf(id))) {
                                    if (rest.length() > 0) {
                                        rest.append(",");
                                    }
                                    rest.append(id);
                                }
                            }
                            CommonConfig.setCloudFailBookIds(rest.toString());
                        }
                        if (callback != null) {
                            new Handler(Looper.getMainLooper()).post(() -> callback.onFinished(null, success));
                        }
                    }

                    @Override
                    public void synNoteDone(com.qq.reader.cservice.cloud.CloudNoteResult result) {
                    }
                });
    }

    public void setSelectedMark(Mark mark) {
        setCurrentMark(mark);
    }

    /**
     * Aliases that forward to pinBookToTop, unpinBookFromTop and shareBook, all of which need
     * currentMark set.
     */
    public void stickToTop() {
        pinBookToTop();
    }

    public void setTop() {
        pinBookToTop();
    }

    public void cancelStickToTop() {
        unpinBookFromTop();
    }

    public void cancelTop() {
        unpinBookFromTop();
    }

    public void shareCurrentMark() {
        shareBook();
    }

    /**
     * Asks for the category of the current book.
     */
    public void showCategories() {
        // Uses selectedIndex, the last opened position, which is -1 when no book has been opened.
        shelfView.showCategory(selectedIndex);
    }

    /**
     * Asks for the category the selected books move to.
     */
    public void moveSelectedToCategory() {
        if (shelfView instanceof BaseBookShelfFragment && selectedMarks != null) {
            ((BaseBookShelfFragment) shelfView).onMoveCategory(selectedMarks);
        }
    }

    /**
     * "Manage" in the shelf header: the shelf goes to edit mode.
     */
    public void onManageClick() {
        // Only works when hosted in MainActivity; a fresh selection list is started before edit
        // mode is turned on.
        if (context instanceof MainActivity) {
            selectedMarks = new ArrayList<>();
            ((MainActivity) context).enterEditMode();
            shelfView.getAdapter().setEditMode(true);
            shelfView.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * The empty shelf was tapped: the recommendation tab opens.
     */
    public void onEmptyViewClick() {
        openRecommendTab();
    }

    /**
     * Removes a book from the shelf, with its bookmarks; withFile also deletes the local file.
     */
    public void deleteMark(Mark mark, boolean withFile) {
        if (mark == null) {
            return;
        }
        BookmarkHandle.getInstance().delAutoBookmark(mark.getId());
        BookmarkHandle.getInstance().deleteMarks(mark.getBookPath(), false);
        if (mark.isOnlineBook() && mark.getBookId() > 0) {
            // kept until the cloud takes the delete (syncDeletedBooks)
            String ids = CommonConfig.getCloudFailBookIds();
            CommonConfig.setCloudFailBookIds(ids.isEmpty() ? String.valueOf(mark.getBookId()) : ids + "," + mark.getBookId());
        }
        if (withFile && mark.getType() == Mark.TYPE_LOCAL && mark.getBookPath() != null) {
            new java.io.File(mark.getBookPath()).delete();
        }
        shelfView.getAdapter().getMarks().remove(mark);
        shelfView.getAdapter().notifyDataSetChanged();
        shelfView.showEmpty();
    }

    /**
     * Every selected book was deleted: the shelf is loaded again.
     */
    public void onAllMarksDeleted() {
        if (selectedMarks != null) {
            selectedMarks.clear();
        }
        // Reloads the whole shelf (the all-books category) instead of removing items one by one.
        loadShelfBooks(Mark.CATEGORY_ALL_VALUE_ID);
    }

    /**
     * Counts every stored mark that is not local, across all categories, not only the ones in the
     * adapter.
     */
    public int getOnlineBookCount() {
        int count = 0;
        for (Mark mark : BookmarkHandle.getInstance().getAllMarks()) {
            if (mark.getType() != Mark.TYPE_LOCAL) {
                count++;
            }
        }
        return count;
    }

    /**
     * Whether the book at position comes from the store (not a local file).
     */
    public boolean isCloudBook(int position) {
        Mark mark = shelfView.getAdapter().getMark(position);
        return mark != null && mark.getType() != Mark.TYPE_LOCAL;
    }

    /**
     * Stores the changed book and shows it.
     */
    public void updateMark(Mark mark) {
        if (mark == null) {
            return;
        }
        BookmarkHandle.getInstance().updateMark(mark);
        shelfView.getAdapter().notifyDataSetChanged();
    }

    /**
     * Fetches the ads of the shelf (and other positions).
     */
    public void pullAdvertisement() {
        com.qq.reader.adv.handler.AdvertisementHandle.getInstance(context).getAdListFormServer();
    }

    public void clearDeleteLimit() {
        DeleteLimitBookManager.getInstance().clear();
    }


    @Override
    public void release() {
    }

    public ArrayList<Mark> getSelectedMarks() {
        return selectedMarks;
    }


    /**
     * Static entry used by the IO task to reach the instance method.
     */
    public static void reportBooksSlice(BookShelfPresenter presenter,final int index, final int listSize, final List<Mark> markList) {
        presenter. reportBooksSliceEvent(index, listSize, markList);
    }

    /**
     * Reports the shelf at most once per calendar day by comparing today's yyyy-MM-dd with the
     * stored date. The list is copied and sent in slices of 50: 120 marks give slices [0,50),
     * [50,100) and [100,120) with indices 0, 50 and 100 and a count of 120 each; an empty or null
     * list gives one report with a count of 0. The date is stored only after all slices are sent,
     * inside the task.
     */
    public final void reportShelfBooks(List<Mark> markList) {
        final String curDate = new
                SimpleDateFormat("yyyy-MM-dd").format(new Date());
        final String lastDate = LastShowDateStore.getLastDate();
        if (TextUtils.equals(curDate, lastDate)) {
            return;
        }
        ReaderIOTask readerIOTask = new ReaderIOTask() {
            @Override
            public void run() {
                if (markList == null || markList.isEmpty()) {
                    reportBooksSlice(BookShelfPresenter.this,0, 0, null);
                } else {
                    List<Mark> list = new ArrayList<>(markList);
                    int listSize = list.size();
                    //先分割
                    int limitCount = 50;
                    int max = 0;
                    for (int i = 0; i < listSize; i += 50) {
                        max = i + limitCount < listSize ? i + limitCount : listSize;
                        reportBooksSlice(BookShelfPresenter.this,i, listSize, list.subList(i, max));
                    }
                }
                //存储上报日期
                LastShowDateStore.setLastDate(curDate);
            }
        };
        ReaderTaskHandler.getInstance().addTask(readerIOTask);
    }

    /**
     * Each slice becomes one stat event with the total count, the slice start index and a JSON
     * array of book fields; a book whose fields fail to go into JSON is logged and left out of the
     * array.
     */
    public final void reportBooksSliceEvent(final int index, final int listSize, final List<Mark> markList) {
        Map<String, String> reportMap = new HashMap<>();
        reportMap.put("bookCount", String.valueOf(listSize));
        reportMap.put("bookIndex", String.valueOf(index));
        JSONArray bookValues = new JSONArray();
        if (markList != null && !markList.isEmpty()) {
            for (Mark mark : markList) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("bookId", String.valueOf(mark.getBookId()));
                    jsonObject.put("bookName", mark.getBookName());
                    jsonObject.put("type", String.valueOf(mark.getType()));
                    jsonObject.put("lastReadChapter", mark.getLastReadChapterName());
                    jsonObject.put("percent", mark.getPercentStr());
                    bookValues.put(jsonObject);
                } catch (JSONException e) {
                    Log.e("BookShelfPresenter", "reportShelfBooksSlice()...", e);
                }
            }
        }
        reportMap.put("bookValues", bookValues.toString());
        RDM.stat("event_book_shelf_books", reportMap);
    }
}
