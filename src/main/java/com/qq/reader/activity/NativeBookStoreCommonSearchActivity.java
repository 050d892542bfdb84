/*
 * Sets up the shared book-store search screen for general book searches. It also lets the user
 * send a book name and an author name from a dialog as a BookReleaseAlertTask. The base class runs
 * the search and reads the asset paths, URLs, history key and hot-word type returned here, while
 * the loading and result callbacks adjust the views. After a result, the bottom action text opens
 * an EditDialog. Confirming it either hands the names to a login task or posts
 * MESSAGE_SEARCH_SENDBOOKRELEASEALERTTASK to mHandler, and handleMessage turns that message into a
 * network task whose reply is shown as a toast.
 */
package com.qq.reader.activity;

import com.qq.reader.common.define.MsgType;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import app.book.detail.EditDialog;
import app.bookstore.authorcat.SearchModeHolder;
import app.reader.dialog2.NightModeDismissListener;
import app.ui.BookSearchLoginTask;

import com.qq.reader.ReaderApplication;
import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.readertask.protocol.BookReleaseAlertTask;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.utils.NightModeUtil;
import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.common.utils.Utility;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.qq.reader.core.view.ReaderToast;
import com.qq.reader.view.BaseDialog;
import com.tencent.mars.xlog.Log;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 搜索入口
 */
public class NativeBookStoreCommonSearchActivity extends NativeBookStoreBaseSearchActivity {

    /**
     * The dialog currently open for book and author entry, stored by createDialog and read by
     * handleMessage so that a successful reply can dismiss it. It is null until the first dialog
     * is created.
     */
    private BaseDialog dialog;

    @Override
    public String getTabInfoPath() {
        // This asset path is shared with the listen-search screen; the free-book and monthly
        // screens read a .txt asset instead.
        return  "search/default_search_tab_info.json";
    }

    @Override
    public void onSearchReset() {
        super.onSearchReset();
    }

    @Override
    public String getAssociateWordUrl() {
        return ServerUrl.NATIVE_BOOKSTORE_COMMON_SEARCH_ASSOCIATE_WORD;
    }

    @Override
    public void updateLayout() {
        super.updateLayout();
        // When the FlavorUtils flavor check is true, the page counter is hidden, although
        // onSearchResult may still set its text.
        if (FlavorUtils.isHuaWei()) {
            pageIndexText.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoadingState() {
        // Loading uses empty type 1 and hides both results and tabs until onSearchResult or
        // showSearchTips reveals them again.
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setEmptyType(1);
        resultContainer.setVisibility(View.GONE);
        tabContainer.setVisibility(View.GONE);
    }

    @Override
    public void showSearchTips() {
        super.showSearchTips();
        // Brings back the tabs that showLoadingState hid.
        tabContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSearchResult(SearchModeHolder holder) {
        RDM.stat("event_XS012",null);
        // Only the first page (index 0) with at least one card resets the counter; for example,
        // totalPageCount 5 gives "1 / 5". Later pages keep their current index.
        if(currentPage != null && currentPage.getPageIndex() == 0){
            if(currentPage.getCardList().size() > 0){
                currentPageIndex = 1;
                if(pageIndexText != null && holder != null)
                    pageIndexText.setText(currentPageIndex + " / " + holder.totalPageCount);
            }
        }
        // resultState 0 shows the recommendations carried by currentPage, cast to
        // SearchModeHolder. Any other state shows the bottom bar, except when the flavor check is
        // true.
        if(holder.resultState == 0){
            showRecommendBooks(((SearchModeHolder) currentPage).recommendTitle,
                    ((SearchModeHolder) currentPage).recommendBooks, ((SearchModeHolder) currentPage).recommendType);
        }else{
            if (!FlavorUtils.isHuaWei()) {
                bottomBar.setVisibility(View.VISIBLE);
            }
        }

        // The listener is reattached on every result so that the dialog is prefilled with the
        // current searchKey as the book name. Showing is skipped while the activity is finishing,
        // and an exception from show is logged rather than rethrown.
        bottomActionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("bookname", searchKey);
                setDialog(createDialog(bundle));
                try {
                    if (!NativeBookStoreCommonSearchActivity.this.isFinishing()) {
                        NativeBookStoreCommonSearchActivity.this.getDialog().show();
                    }
                } catch (Exception e) {
                    Log.e("NativeBookStoreSearchActivity", e.getMessage());
                }
            }
        });
    }

    @Override
    public String getHotWordsUrl() {
        return ServerUrl.QQREADER_HOTWORDS;
    }

    @Override
    public String getHotWordType() {
        return "COMMON_SEARCH_HOT_WORD";
    }

    @Override
    public String getHistoryKey() {
        return "searchhistory";
    }

    @Override
    public String getHotWordJsonPath() {
        return "search/common_search_hot_word_json.json";
    }

    @Override
    public String getDefaultActionJson(){
        // The default action JSON differs from the free-book and monthly screens only in the third
        // comma-separated actionTag field; the leading field is empty.
        return "{\"actionTag\":\",-1,-1,-1,-1,0\",\"actionId\":\"\"}";

    }

    @Override
    public void reportSearchOrigin(final Intent intent) {
        super.reportSearchOrigin(intent);
        // The origin statistic is sent 500 ms after the base report. A missing "from" extra
        // becomes a null map value, and any exception while building or sending the statistic is
        // swallowed.
        mHandler.postDelayed(() -> {
            try {
                HashMap<String, String> tmp = new HashMap<String, String>();
                tmp.put("origin", intent.getStringExtra("from"));
                RDM.stat("event_XS001", tmp);
            } catch (Exception e) {

            }
        }, 500);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // 507: submit a book release alert request
            case MsgType.MESSAGE_SEARCH_SENDBOOKRELEASEALERTTASK: {
                // msg.obj must be the Bundle built by the confirm listener in createDialog,
                // holding "bookname" and "authorname".
                Bundle bundle = (Bundle) msg.obj;
                String bookName = bundle.getString("bookname");
                String authorName = bundle.getString("authorname");

                // The task is queued on ReaderTaskHandler, and both callbacks post their UI work
                // through mHandler so the toast and dismiss run on the handler's thread.
                BookReleaseAlertTask readerProtocolTask = new BookReleaseAlertTask(bookName, authorName, new ReaderJSONNetTaskListener() {

                    @Override
                    public void onConnectionError(ReaderProtocolTask readerTask, Exception e) {
                        // A connection error shows only the network-unavailable toast, and the
                        // dialog stays open.
                        NativeBookStoreCommonSearchActivity.this.mHandler.post(new Runnable() {

                            @Override
                            public void run() {
                                ReaderToast.makeText(NativeBookStoreCommonSearchActivity.this, com.qq.reader.common.login.R.string.net_not_available, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    @Override
                    public void onConnectionRecieveData(ReaderProtocolTask readerTask, String jsString, long id) {
                        // The text defaults to a fixed string resource and the code to -1. Because
                        // optInt yields 0 when "code" is absent, {"code":0} and {} both count as
                        // success and keep the default text. {"code":3,"errmsg":"x"} shows "x",
                        // and unparsable text leaves the code at -1 and shows the
                        // network-unavailable string.
                        String strMsg = ReaderApplication.getInstance().getResources().getString(2131692056);
                        int code = -1;
                        try {
                            JSONObject jsonObject = new JSONObject(jsString);
                            code = jsonObject.optInt("code");
                            if (code != 0) {
                                strMsg = jsonObject.optString("errmsg");
                            }
                        } catch (Exception e) {
                            Log.printErrStackTrace("NativeBookStoreSearchActivity", e, null, null);
                            strMsg = ReaderApplication.getInstance().getResources().getString(com.qq.reader.common.login.R.string.net_not_available);
                        }
                        // These are copied into final locals so that the posted Runnable can
                        // capture them.
                        final String toastText = strMsg;
                        final int toastCode = code;
                        NativeBookStoreCommonSearchActivity.this.mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    ReaderToast.makeText(NativeBookStoreCommonSearchActivity.this, toastText, Toast.LENGTH_SHORT).show();
                                    // Only code 0 dismisses the dialog, so after any other reply
                                    // the user's input stays on screen. Throwables from the toast
                                    // or dismiss are logged, not rethrown.
                                    if (toastCode == 0 && NativeBookStoreCommonSearchActivity.this.getDialog() != null) {
                                        NativeBookStoreCommonSearchActivity.this.getDialog().dismiss();
                                    }
                                } catch (Throwable tr) {
                                    Log.printErrStackTrace("NativeBookStoreSearchActivity", tr, null, null);
                                    Log.e("NativeBookStoreSearchActivity", tr.getMessage());
                                }
                            }
                        });
                    }
                });
                // Returning true keeps this message from reaching the base handler.
                ReaderTaskHandler.getInstance().addTask(readerProtocolTask);
                return true;
            }
        }
        // Every other message is left to the base class.
        return super.handleMessage(msg);
    }

    public BaseDialog getDialog() {
        return dialog;
    }

    /**
     * Returns its argument so that the call can be used inline, as in
     * setDialog(createDialog(bundle)).
     */
    public BaseDialog setDialog(BaseDialog dialog) {
        this.dialog = dialog;
        return dialog;
    }

    @Override
    public EditDialog createDialog(final Bundle bundle) {
        // The "bookname" value of the bundle becomes the dialog's initial text. The dialog is
        // stored right away so that getDialog refers to it even before the caller stores it again.
        String bookName = bundle.getString("bookname");
        final EditDialog dialog = new EditDialog(this, bookName);
        setDialog(dialog);
        // The primary text is the book name and the secondary text is the author name.
        dialog.setConfirmListener(view -> {
            String b = dialog.getPrimaryText();
            String a = dialog.getSecondaryText();

            // An empty book name only shows a toast; the author name may be empty.
            if (TextUtils.isEmpty(b)) {
                ReaderToast.makeText(NativeBookStoreCommonSearchActivity.this, 2131689851, Toast.LENGTH_SHORT).show();
            } else {
                // Before login, both names are given to a BookSearchLoginTask set as the login's
                // next task, and login is started instead of sending the request.
                if (!BaseLoginManager.Companion.isLogin()) {
                    setLoginNextTask(new BookSearchLoginTask(NativeBookStoreCommonSearchActivity.this, b, a));
                    startLogin();
                } else {
                    // When logged in, the request goes through mHandler, so handleMessage builds
                    // and queues the network task.
                    Message message = mHandler.obtainMessage();
                    message.what = MsgType.MESSAGE_SEARCH_SENDBOOKRELEASEALERTTASK;

                    Bundle bundle1 = new Bundle();
                    bundle1.putString("bookname", b);
                    bundle1.putString("authorname", a);

                    message.obj = bundle1;
                    mHandler.sendMessage(message);
                }
            }
        });
        dialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling only dismisses, which still triggers the dismiss listener below.
                dialog.dismiss();
            }
        });
        // The listener takes its NightModeUtil from the dialog, and after the base dismiss
        // handling it hides the soft keyboard using searchInput's window token.
        dialog.setOnDismissListener(new NightModeDismissListener() {

            @Override
            public NightModeUtil getNightModeUtil() {
                return dialog.getNightModeUtil();
            }

            @Override
            public void onDismiss(DialogInterface dialog) {
                super.onDismiss(dialog);
                Utility.UIUtils.hidekeyBoard(searchInput.getWindowToken(), NativeBookStoreCommonSearchActivity.this);
            }
        });
        return dialog;
    }


}
