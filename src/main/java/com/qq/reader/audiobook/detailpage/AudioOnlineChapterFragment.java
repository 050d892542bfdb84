/*
 * Shows an audiobook's online chapter list, with a sort toggle and a popup grid that jumps the
 * list to blocks of 20 chapters. A ChapterDownloadTask built from the book's Mark loads the list
 * and reports back through the fragment handler. handleMessageImp fills the adapter, then asks for
 * purchase records, whose parsed results return as further handler messages that mark chapters as
 * bought. A local broadcast receiver and the audio player's state keep the highlighted playing
 * chapter in step. Tapping a chapter either notifies a listener (play page) or opens chapter
 * reading.
 */
package com.qq.reader.audiobook.detailpage;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import audio.player.control.AudioPlayController;
import app.audiobook.util.AudioUtility;
import app.audiobook.util.FastClickGuard;
import app.audio.download.MusicActions;
import app.galdelix.BuyInfoStore;
import app.common.book.info.BookInfoUpdater;
import app.mark.factory.MarkFactory;
import app.book.online.ChapterDownloadTask;
import app.book.online.ChapterListResult;
import app.book.online.OnlineBook;
import app.reader.dialog2.FullScreenPopupWindow;
import app.jump.JumpHelper;

import com.qq.reader.audiobook.R;
import com.qq.reader.bookhandle.download.audio.AudioBookAuthCheckTask;
import com.qq.reader.bookhandle.download.audio.QueryAudioChapterBuyInfoTask;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.common.mark.OnlineChapter;
import com.qq.reader.common.utils.DisplayUtils;
import com.qq.reader.core.config.AppConstant;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.qq.reader.entity.audio.player.core.SongInfo;
import com.qq.reader.fragment.BaseFragment;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class AudioOnlineChapterFragment extends BaseFragment {
    public ChapterListResult chapterData;
    public Mark currentMark;
    public AudioChapterListAdapter chapterAdapter;
    public ChapterDownloadTask downloadTask;
    public String bookId;
    /**
     * Chapter total reported by the loaded book; stays 0 until the list arrives, and while 0 the
     * select button builds no popup.
     */
    public int totalChapterCount;
    public FullScreenPopupWindow selectPopup;
    public GridLayout chapterGrid;
    public ImageView selectView;
    public ImageView sortView;
    public View chapterTitleView;
    public ListView chapterListView;
    public View maskView;
    public View emptyLayout;
    public View loadingView;
    public TextView totalText;
    /**
     * True while the block-select popup is open from the select button; together with isShowing()
     * it decides whether a tap closes or opens it.
     */
    public boolean popupShowing;
    public ScrollView popupScrollView;
    public OnChapterClickListener chapterListener;
    /**
     * Starts false (chapter 1 first). Each sort tap flips it, and while true the popup labels
     * count down from the last chapter.
     */
    public boolean sortAscending;
    public boolean playModeNormal;
    /**
     * Defaults to true and is only changed when the player has a song with a non-zero book id;
     * then it is true only if that id matches bookId.
     */
    public boolean isCurrentBook = true;
    public boolean isPlayPage = false;
    /**
     * 1-based chapter number of the playing chapter; 0 means none, which updateChapterSelection
     * turns into index -1.
     */
    public int currentChapterIndex = 0;
    /**
     * Once a non-empty list has been shown, a later load failure leaves that list on screen
     * instead of the empty layout.
     */
    public boolean hasLoadedChapters = false;
    /**
     * Scroll offset of the popup's ScrollView saved on dismiss; -1 means nothing saved, so a new
     * popup opens at the top.
     */
    public int scrollPosition = -1;

    /**
     * Receives the local broadcasts registered in onCreate. A play-state change runs only the
     * selection refresh at the end.
     */
    public BroadcastReceiver chapterReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (TextUtils.isEmpty(intent.getAction())) {
                return;
            }
            if (intent.getAction().equals("com.qq.reader.chapter.change")) {
                // The broadcast carries a 1-based chapter number, matching currentChapterIndex.
                currentChapterIndex = intent.getIntExtra("curChapterId", 0);
                boolean listenStatus = intent.getBooleanExtra("listenStatus", false);
                chapterAdapter.setListening(listenStatus);
            }
            if (intent.getAction().equals("com.qq.reader.chapter.pay.success")) {
                // A successful payment re-queries purchase records so bought chapters show as
                // such.
                pullBuyRecord();
            }
            updateChapterSelection();
        }
    };

    public interface OnChapterClickListener {
        void onChapterClick(int chapterId, Mark mark);
    }

    @Override
    public void stopDownloadTask() {
        if (downloadTask != null) {
            downloadTask.setActive(false);
        }
    }

    /**
     * Does nothing until currentMark exists. The book id string built here becomes the key under
     * which parseBuyResponse stores the purchased chapter numbers.
     */
    public final void pullBuyRecord() {
        if (currentMark != null) {
            int resourceType = currentMark.getResourceType();
            String bookId = currentMark.getBookId() + "";
            queryBuyInfo(bookId, resourceType);
        }
    }

    public final void recordScrollPosition() {
        if (popupScrollView != null) {
            scrollPosition = popupScrollView.getScrollY();
        }
    }

    /**
     * Needs currentMark to be set first. Auto-start makes the task begin loading at once, and its
     * results arrive as messages on this fragment's handler.
     */
    public final void createDownloadTask() {
        downloadTask = new ChapterDownloadTask(this.getAppContext(), currentMark);
        downloadTask.setHandler(this.getHandler());
        downloadTask.setAutoStart(true);
    }

    public final void releaseDownloadTask() {
        if (downloadTask != null) {
            downloadTask.release();
            downloadTask = null;
        }
    }

    /**
     * Moves the adapter's playing marker and the list's scroll position to the current chapter.
     * When this book is the one playing and the player state is not -1, the player's 0-based
     * position plus one overrides the stored chapter number.
     */
    public final void updateChapterSelection() {
        if (isCurrentBook && AudioPlayController.getInstance().getPlayState2() != -1) {
            currentChapterIndex = AudioPlayController.getInstance().getCurrentPosition() + 1;
        }
        // clamp the 1-based chapter index to the list size, then make it 0-based
        int index = (currentChapterIndex - 1 < chapterAdapter.getCount() ? currentChapterIndex : chapterAdapter.getCount()) - 1;
        // For example, chapter 5 of 30 gives index 4, chapter 50 of 30 gives 29, and chapter 0
        // gives -1. At -1, or when the list is hidden, the marker is set but the list is not
        // scrolled.
        chapterAdapter.setPlayingPosition(index);
        if (chapterListView.getVisibility() == View.VISIBLE && index >= 0 && index < chapterAdapter.getCount()) {
            chapterListView.setSelection(index);
            chapterAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Re-checks on resume whether the playing song belongs to this book. With no song or a zero
     * book id the previous value is kept. The adapter only shows the playing marker when it does.
     */
    public final void refreshCurrentBook() {
        SongInfo currentSong = AudioPlayController.getInstance().getCurrentSong();
        if (currentSong != null && currentSong.getBookId() != 0) {
            isCurrentBook = String.valueOf(currentSong.getBookId()).equals(bookId);
        }
        if (chapterAdapter != null) {
            chapterAdapter.setShowPlaying(isCurrentBook);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the "bid" and optional "isPlayPage" arguments. The book id is kept as a string and
        // later parsed with Long.valueOf.
        HashMap<String, Object> params = getHashArguments();
        if (params != null) {
            bookId = String.valueOf(params.get("bid"));
            if (params.containsKey("isPlayPage")) {
                isPlayPage = (boolean) params.get("isPlayPage");
            }
        }
        SongInfo currentSong = AudioPlayController.getInstance().getCurrentSong();
        if (currentSong != null && currentSong.getBookId() != 0) {
            isCurrentBook = String.valueOf(currentSong.getBookId()).equals(bookId);
        }
        // Status 0 from the player sets the adapter's listening flag in initViews.
        playModeNormal = AudioPlayController.getInstance().getCurrentPlayStatus() == 0;
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.qq.reader.chapter.change");
        filter.addAction("com.qq.reader.chapter.pay.success");
        filter.addAction(MusicActions.playStateChangedAction);
        // Registered here and unregistered in onDestroy, so the receiver lives for the whole
        // fragment, not only while its view exists.
        LocalBroadcastManager.getInstance(this.getAppContext()).registerReceiver(chapterReceiver, filter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.localbookstore_audio_detail_firstchapter_list, (ViewGroup) null);
        // Views and the adapter must exist before anything below or any handler message touches
        // them.
        initViews(rootView);
        super.onCreateView(inflater, container, savedInstanceState);
        if (!TextUtils.isEmpty(bookId)) {
            // The Mark is built from the numeric book id and given type 4 before the download task
            // is created from it.
            currentMark = MarkFactory.fromBookId(Long.valueOf(bookId));
            currentMark.setType(4);
            createDownloadTask();
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        releaseDownloadTask();
        LocalBroadcastManager.getInstance(this.getAppContext()).unregisterReceiver(chapterReceiver);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Player state may have changed while paused, so ownership is re-checked before the
        // playing chapter is re-selected.
        refreshCurrentBook();
        updateChapterSelection();
    }

    public void initViews(View rootView) {
        totalText = (TextView) rootView.findViewById(R.id.audio_detail_chaptercard_total);
        selectView = (ImageView) rootView.findViewById(R.id.audio_detail_chaptercard_select);
        sortView = (ImageView) rootView.findViewById(R.id.audio_detail_chaptercard_sort);
        chapterListView = (ListView) rootView.findViewById(R.id.audio_detail_chapter_refreshview);
        chapterTitleView = rootView.findViewById(R.id.audio_detail_chapter_titler);
        chapterAdapter = new AudioChapterListAdapter(this.getActivity());
        chapterAdapter.setShowPlaying(isCurrentBook);
        chapterListView.setAdapter(chapterAdapter);
        // The list stays hidden, with the loading view showing, until a chapter-list message
        // arrives.
        chapterListView.setVisibility(View.GONE);
        chapterListView.setOnItemClickListener(itemClickListener);
        chapterAdapter.setListening(playModeNormal);
        sortView.setImageDrawable(getResources().getDrawable(R.drawable.audio_chapter_sort_down));
        // The sort tap closes any open popup, reverses the adapter's chapters, scrolls to the top,
        // flips sortAscending with its icon and passes the flag to the adapter. A popup opened
        // later is rebuilt, so its labels follow the new order.
        sortView.setOnClickListener(v -> {
            if (selectPopup != null && selectPopup.isShowing()) {
                selectPopup.dismiss();
            }
            chapterAdapter.reverseChapters();
            chapterListView.setSelection(0);
            if (sortAscending) {
                sortAscending = false;
                sortView.setImageDrawable(getResources().getDrawable(R.drawable.audio_chapter_sort_down));
            } else {
                sortAscending = true;
                sortView.setImageDrawable(getResources().getDrawable(R.drawable.audio_chapter_sort_up));
            }
            chapterAdapter.setReverseOrder(sortAscending);
        });
        // The select tap toggles the popup. Opening builds a new popup only when the chapter total
        // is known, restores the saved scroll offset and drops it below the title bar. Closing
        // dismisses it and clears the field.
        selectView.setOnClickListener(v -> {
            if (popupShowing && selectPopup != null && selectPopup.isShowing()) {
                if (selectPopup != null && selectPopup.isShowing()) {
                    selectPopup.dismiss();
                    selectPopup = null;
                }
                popupShowing = false;
            } else {
                if (totalChapterCount != 0) {
                    showChapterPopup(totalChapterCount);
                    popupShowing = true;
                }
                if (selectPopup != null && selectView != null && popupScrollView != null) {
                    if (scrollPosition != -1) {
                        popupScrollView.scrollTo(0, scrollPosition);
                    }
                    selectPopup.showAsDropDown(chapterTitleView);
                }
            }
        });
        loadingView = rootView.findViewById(R.id.chapter_loading);
        loadingView.setVisibility(View.VISIBLE);
        emptyLayout = rootView.findViewById(R.id.online_chapter_empyt_layout);
        // Tapping the empty layout retries the load. The old task is released and a new
        // auto-starting one is created, whose messages replace the loading view again.
        emptyLayout.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emptyLayout.setVisibility(View.GONE);
                loadingView.setVisibility(View.VISIBLE);
                releaseDownloadTask();
                createDownloadTask();
            }

        });
        maskView = rootView.findViewById(R.id.audio_detail_frame_mask);
        // Adds a non-selectable footer 320dp tall below the chapters.
        View footer = View.inflate(getActivity(), R.layout.audio_detail_chapter_list_footer, null);
        if (footer != null) {
            ViewGroup.LayoutParams param = new AbsListView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            param.height = DisplayUtils.dp2px(getActivity(), 320);
            footer.setLayoutParams(param);
            chapterListView.removeFooterView(footer);
            chapterListView.addFooterView(footer, null, false);
        }
    }

    public final void handleBuyResponse(String str, String bookId, boolean isAll) {
        parseBuyResponse(str, bookId, isAll);
    }

    @Override
    public boolean handleMessageImp(Message msg) {
        switch (msg.what) {
            // chapter list loaded
            case 21000: {
                // The chapter-list result copies its book fields onto currentMark through the
                // setter chain, resets the current chapter to -1 and sets the chapter total.
                // Purchase records are then requested for the book.
                chapterData = (ChapterListResult) msg.obj;
                OnlineBook book = chapterData.getBook();
                bookId = String.valueOf(currentMark.getBookId());
                currentMark.setBookName(book.getImageUrl())
                        .setAuthor(book.getDescription())
                        .setDownloadUrl(book.getPublisher())
                        .setCurChapterId(-1)
                        .setTotalChapterCount(book.getSortOrder())
                        .setDrmflag(book.getVipFlag())
                        .setFinished(book.getSourceType());
                pullBuyRecord();
                totalChapterCount = book.getSortOrder();
                // The header shows the count with the total_n_chapters format string.
                totalText.setText(String.format(getString(R.string.total_n_chapters), totalChapterCount));
                String discount = book.getDiscountDesc();
                BookInfoUpdater.getInstance().updateBookInfo(String.valueOf(bookId), discount);
                List<OnlineChapter> chapters = chapterData.getChapterList();
                loadingView.setVisibility(View.GONE);
                // A null or empty list shows the empty layout, which also acts as the retry
                // button.
                if (chapters == null || chapters.size() == 0) {
                    chapterListView.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.VISIBLE);
                } else {
                    chapterListView.setVisibility(View.VISIBLE);
                    emptyLayout.setVisibility(View.GONE);
                    chapterAdapter.setChapters(chapterData.getChapterList());
                    // Selects by the stored chapter number first. updateChapterSelection below
                    // then corrects this to the clamped 0-based index.
                    chapterListView.setSelection(currentChapterIndex);
                    chapterAdapter.notifyDataSetChanged();
                    hasLoadedChapters = true;
                }
                updateChapterSelection();
                return true;
            }
            // chapter list failed to load
            case 21001: {
                // On failure the loading view always hides, and the empty layout replaces the list
                // only if no list has loaded before.
                loadingView.setVisibility(View.GONE);
                if (!hasLoadedChapters) {
                    chapterListView.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.VISIBLE);
                }
                return true;
            }
            // purchased chapter sequences
            case 21011: {
                // Chapter numbers bought, as sent by parseBuyResponse for a per-chapter query.
                ArrayList<Integer> chapters = (ArrayList<Integer>) msg.obj;
                if (chapterAdapter != null) {
                    chapterAdapter.setPurchasedPositions(chapters);
                    chapterAdapter.notifyDataSetChanged();
                }
                return true;
            }
            // whole book purchased
            case 21101: {
                // Sent by parseBuyResponse when the whole-book check answers code 1.
                if (chapterAdapter != null) {
                    chapterAdapter.setAllPurchased(true);
                    chapterAdapter.notifyDataSetChanged();
                }
                return true;
            }
        }
        // Message codes other than the four above first release the download task, then go to the
        // base handler.
        releaseDownloadTask();
        return super.handleMessageImp(msg);
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onHide() {
    }

    public final void showChapterPopup(int maxChapters) {
        // A new popup and grid are built on every call, and the dismiss listener saves the scroll
        // offset so the next popup can reopen at the same place.
        View popup = getLayoutInflater().inflate(R.layout.localbookstore_audio_detail_popupview, null);
        if (popup != null) {
            popupScrollView = popup.findViewById(R.id.sv_item_container);
            chapterGrid = popup.findViewById(R.id.audio_detail_select_grid_layout);
            selectPopup = new FullScreenPopupWindow(popupScrollView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            // A background drawable with outside touch enabled lets a tap outside the popup
            // dismiss it.
            selectPopup.setBackgroundDrawable(new BitmapDrawable());
            selectPopup.setOutsideTouchable(true);
            selectPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (maskView != null) {
                        maskView.setClickable(false);
                    }
                    recordScrollPosition();
                }
            });
            buildChapterSelectItems(maxChapters);
        }
    }

    /**
     * Grid cell page maps to list position page × 20, so page 2 scrolls to position 40, the 41st
     * row in the current order. Nothing happens unless the popup is showing.
     */
    public final void scrollToChapterPage(int page) {
        if (selectPopup != null && selectPopup.isShowing()) {
            selectPopup.dismiss();
            chapterListView.setSelection(page * 20);
        }
    }

    // one grid cell per block of 20 chapters
    public final void buildChapterSelectItems(int maxChapters) {
        if (chapterGrid != null && maxChapters > 0) {
            // Cells run from 0 to pageCount inclusive. For 45 chapters pageCount is 2, giving
            // three cells: 1–20, 21–40 and 41–45. For 40 chapters the third cell would start past
            // the end, so the loop returns at 433 and leaves two.
            int pageCount = (int) Math.ceil(maxChapters / 20);
            int extraPages = (int) Math.ceil(0);
            int maxPageCount = pageCount + extraPages;
            chapterGrid.setColumnCount(3);
            int popupWidth = AppConstant.screenWidth -
                    getResources().getDimensionPixelSize(R.dimen.audio_detail_popupview_margin);
            for (int i = 0; i <= maxPageCount; i++) {
                View view = getLayoutInflater().inflate(R.layout.audio_chapter_select_item, null);
                TextView chapterText = view.findViewById(R.id.tv_chapter_select);
                // With sortAscending set, labels pass the higher number first. For 45 chapters
                // they read 45–26, 25–6 and 5–1. For 40 chapters the last cell's remaining value
                // is 40−20−19 = 1, so the loop returns after 40–21 and 20–1.
                if (sortAscending) {
                    if (i == 0) {
                        chapterText.setText(String.format(getString(R.string.audio_all_chapter_interval),
                                maxChapters, maxChapters >= 20 ? maxChapters - 19 : 1));
                    } else if (i == maxPageCount) {
                        int remaining = maxChapters - (i - 1) * 20 - 19;
                        if (remaining == 1) {
                            return;
                        }
                        chapterText.setText(String.format(getString(R.string.audio_all_chapter_interval),
                                maxChapters - i * 20, 1));
                    } else {
                        chapterText.setText(String.format(getString(R.string.audio_all_chapter_interval),
                                maxChapters - i * 20, maxChapters - i * 20 - 19));
                    }
                } else if (i == 0) {
                    chapterText.setText(String.format(getString(R.string.audio_all_chapter_interval),
                            1, Math.min(maxChapters, 20)));
                } else if (i == maxPageCount) {
                    if (i * 20 == maxChapters) {
                        return;
                    }
                    chapterText.setText(String.format(getString(R.string.audio_all_chapter_interval),
                            i * 20 + 1, maxChapters));
                } else {
                    chapterText.setText(String.format(getString(R.string.audio_all_chapter_interval),
                            i * 20 + 1, i * 20 + 20));
                }
                // Highlights the cell holding the first visible row, found as that row divided by
                // 20. When fewer than 20 rows remain after the first visible one, the last cell is
                // highlighted instead. For 45 chapters, first row 10 highlights cell 0 and first
                // row 25 highlights the last cell.
                if (chapterListView.getFirstVisiblePosition() + 20 < maxChapters) {
                    if (chapterListView.getFirstVisiblePosition() / 20 == i) {
                        chapterText.setBackground(getResources().getDrawable(R.drawable.event_button_bg_selector));
                        chapterText.setTextColor(getResources().getColor(R.color.new_oppo_color_c103));
                    }
                } else if (i == maxPageCount) {
                    chapterText.setBackground(getResources().getDrawable(R.drawable.event_button_bg_selector));
                    chapterText.setTextColor(getResources().getColor(R.color.new_oppo_color_c103));
                }
                if (i != 0 && chapterListView.getFirstVisiblePosition() + 20 < maxChapters) {
                    int gridIndex = (int) Math.ceil(chapterListView.getFirstVisiblePosition() / 20);
                    if (gridIndex == i) {
                        chapterText.setBackground(getResources().getDrawable(R.drawable.event_button_bg_selector));
                    }
                }
                // Three columns share the screen width minus the popup margin.
                chapterText.setWidth(popupWidth / 3);
                // The loop counter is copied into a fixed local so each cell's lambda keeps its
                // own page number.
                int pageIndex = i;
                chapterText.setOnClickListener(v -> scrollToChapterPage(pageIndex));
                chapterGrid.addView(view);
            }

        }
    }

    public final void queryBuyInfo(String bookId, int resourceType) {
        // Stays -1 when there is no task or reading the type throws. With -1 neither query below
        // runs.
        int downloadType = -1;
        if (downloadTask != null) {
            try {
                downloadType = downloadTask.getDownloadType();
            } catch (Exception e) {
                // keep -1 when the type can't be read
            }
        }
        Log.i("pullBuyRecord", "downloadType = " + downloadType);
        // Only resource type 2 is queried. Download type 3 asks for the list of bought chapters,
        // and type 2 asks for whole-book authorization. Both responses go to parseBuyResponse,
        // with isCheckAll true for type 3 and false for type 2.
        if (resourceType == 2 && downloadType == 3) {
            QueryAudioChapterBuyInfoTask task = new QueryAudioChapterBuyInfoTask(currentMark.getBookId(),
                    new ReaderJSONNetTaskListener() {
                        @Override
                        public void onConnectionError(ReaderProtocolTask readerTask, Exception ex) {
                            Log.i("pullBuyRecord", "QueryAudioChapterBuyInfoTask onConnectionError e = " + ex.toString());
                        }

                        @Override
                        public void onConnectionRecieveData(ReaderProtocolTask readerTask, String responseText,
                                                            long responseTime) {
                            Log.i("pullBuyRecord", "QueryAudioChapterBuyInfoTask str = " + responseText);
                            handleBuyResponse(responseText, bookId, true);
                        }
                    });
            ReaderTaskHandler.getInstance().addTask(task);
        } else if (resourceType == 2 && downloadType == 2) {
            AudioBookAuthCheckTask task = new AudioBookAuthCheckTask(currentMark.getBookId(), new ReaderJSONNetTaskListener() {
                @Override
                public void onConnectionError(ReaderProtocolTask readerTask, Exception ex) {
                    // On an authorization error, message 10000505 is sent to the handler before
                    // logging.
                    weakHandler.sendEmptyMessage(10000505);
                    Log.i("pullBuyRecord", "AudioBookAuthCheckTask onConnectionError e = " + ex.toString());
                }

                @Override
                public void onConnectionRecieveData(ReaderProtocolTask readerTask, String responseText, long responseTime) {
                    Log.i("pullBuyRecord", "AudioBookAuthCheckTask str = " + responseText);
                    handleBuyResponse(responseText, bookId, false);
                }
            });
            ReaderTaskHandler.getInstance().addTask(task);
        }
    }

    /**
     * Turns a purchase response into a handler message instead of changing the adapter here. Any
     * parsing exception is caught and only logged, so a malformed response changes nothing.
     */
    public final void parseBuyResponse(String resp, String bookId, boolean isCheckAll) {
        try {
            ArrayList<Integer> buyList;
            if (isCheckAll) {
                JSONObject response = new JSONObject(resp);
                // The outer code and the body's code must both be 0, and "cids" must be non-empty,
                // before anything is stored.
                if (response.optInt("code") != 0) {
                    return;
                }
                JSONObject body = response.getJSONObject("body");
                String buyStatus = body.optString("cids");
                if (body.optInt("code") == 0) {
                    if (!TextUtils.isEmpty(buyStatus)) {
                        // The chapter numbers parsed from "cids" are saved under bookId before the
                        // message that marks them in the list is sent.
                        buyList = AudioUtility.setReqChapterSeqs(buyStatus);
                        if (buyList != null) {
                            BuyInfoStore store = BuyInfoStore.getInstance(getAppContext());
                            store.saveChapterSeqs(bookId, buyList);
                            Message msg = Message.obtain();
                            msg.what = 21011;
                            msg.obj = buyList;
                            weakHandler.sendMessage(msg);
                        }
                    }
                }
            } else {
                JSONObject response = new JSONObject(resp);
                int code = response.optInt("code");
                buyList = new ArrayList<>();
                Message msg;
                // Only code 1 counts as a whole-book purchase. Any other code sends nothing, and
                // the empty list goes along only as the message object.
                if (code == 1) {
                    msg = Message.obtain();
                    msg.what = 21101;
                    msg.obj = buyList;
                    weakHandler.sendMessage(msg);
                }
            }
        } catch (Exception e) {
            Log.printErrStackTrace("OnlineChapterActivity", e, null, null);
            Log.e("Err", e.getMessage());
        }
    }

    public AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Taps are ignored without an adapter or when the click guard reports a repeat.
            // Otherwise the adapter's loading flag is set even if the tapped item turns out not to
            // be a chapter.
            if (chapterAdapter == null || FastClickGuard.isRepeatedClick()) {
                return;
            }
            chapterAdapter.setLoading(true);
            if (chapterAdapter.getItem(position) instanceof OnlineChapter) {
                OnlineChapter chapter = (OnlineChapter) chapterAdapter.getItem(position);
                // The chosen chapter becomes the mark's current chapter, starting at position 0.
                currentMark.setCurChapterId(chapter.getChapterId())
                        .setChapterName(chapter.getChapterName())
                        .setStartPoint(0L);
                // On the play page the registered listener gets the list position and the updated
                // mark, and without a listener the tap does nothing further. Elsewhere it opens
                // reading for this book and chapter.
                if (isPlayPage) {
                    if (chapterListener != null) {
                        chapterListener.onChapterClick(position, currentMark);
                    }
                } else {
                    JumpHelper.startChapterReading((Activity) getActivity(), Long.parseLong(bookId),
                            chapter.getChapterId(), null);
                }
            }
        }
    };


    /**
     * Only used when isPlayPage was passed as true. Setting it replaces any earlier listener.
     */
    public void setOnChapterClickListener(OnChapterClickListener listener) {
        this.chapterListener = listener;
    }
}
