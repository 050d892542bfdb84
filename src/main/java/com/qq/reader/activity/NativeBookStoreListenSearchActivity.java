/*
 * Sets up the shared search screen for audio-book searches, supplying its own result URL,
 * associate-word URL, hot words, history key and search tip. It also reports start, close, loading
 * and result events through RDM.stat. The layout always hides the tabs and the page counter and
 * moves results to the top. After a result, the bottom action text opens an EditDialog. Confirming
 * it either hands the book and author names to a ListenSearchLoginTask or sends them through
 * mHandler to handleMessage, which queues a BookReleaseAlertTask and toasts its reply. The dialog
 * field links these steps so that a successful reply can dismiss the open dialog.
 */
package com.qq.reader.activity;

import com.qq.reader.common.define.MsgType;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import app.book.detail.EditDialog;
import app.bookstore.authorcat.SearchModeHolder;
import app.reader.dialog2.NightModeDismissListener;
import app.ui.ListenSearchLoginTask;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qq.reader.ReaderApplication;
import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.readertask.protocol.BookReleaseAlertTask;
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
import java.util.Map;

import org.json.JSONObject;

/**搜索入口
 */
@Route(path = "/bookStore/listenSearch")
public class NativeBookStoreListenSearchActivity extends NativeBookStoreBaseSearchActivity {

    /**
     * Stored only by setDialog in the bottom action listener, because createDialog here does not
     * store its dialog. handleMessage reads it to dismiss the dialog on success.
     */
    private BaseDialog dialog;

    @Override
    public String getTabInfoPath() {
        return  "search/default_search_tab_info.json";
    }

    @Override
    public void onSearchReset() {
        super.onSearchReset();
        // titleText is null-checked before it is hidden. History is hidden, but hot words stay
        // visible.
        if(topPanel.titleText != null)
            topPanel.titleText.setVisibility(View.GONE);
        topPanel.hideHistory();
    }

    @Override
    public String getAssociateWordUrl() {
        return ServerUrl.NATIVE_BOOKSTORE_LISTEN_SEARCH_ASSOCIATE_WORD;
    }

    @Override
    public void updateLayout() {
        super.updateLayout();
        // Tabs are hidden and the results' top margin is set to zero, but only when the container
        // already has layout params.
        tabContainer.setVisibility(View.GONE);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)resultContainer.getLayoutParams();
        if(layoutParams != null){
            layoutParams.topMargin = 0;
        }
        pageIndexText.setVisibility(View.GONE);
    }

    @Override
    public void showLoadingState() {
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setEmptyType(1);
        resultContainer.setVisibility(View.GONE);
        tabContainer.setVisibility(View.GONE);
        // Each loading state reports the current searchKey under "key".
        Map<String, String> map = new HashMap<>();
        map.put("key", searchKey);
        RDM.stat("event_XF031", map);
    }


    @Override
    public void reportSearchStart(){
        // super is not called here, so only this event is sent at search start.
        RDM.stat("event_XF022", null);
    }

    @Override
    public void reportSearchClose(){
        RDM.stat("event_XF023", null);
        // Sends this screen's event first, then the base close report.
        super.reportSearchClose();
    }



    @Override
    public String getSearchResultUrl() {
        return ServerUrl.NATIVE_BOOKSTORE_LISTEN_SEARCH_RESULT;
    }

    @Override
    public EditDialog createDialog(final Bundle _actionBundle) {
        // The "bookname" value of the bundle becomes the dialog's initial text. The dialog is
        // returned without being stored, so callers must pass it to setDialog.
        String bookName = _actionBundle.getString("bookname");
        final EditDialog dialog = new EditDialog(this, bookName);
        dialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The primary text is the book name and the secondary text is the author name. An
                // empty book name only shows a toast.
                String b = dialog.getPrimaryText();
                String a = dialog.getSecondaryText();

                if (TextUtils.isEmpty(b)) {
                    ReaderToast.makeText(NativeBookStoreListenSearchActivity.this,
                            2131689851, Toast.LENGTH_SHORT).show();
                } else {
                    // Before login, both names go to a ListenSearchLoginTask set as the login's
                    // next task, and login is started.
                    if (!BaseLoginManager.Companion.isLogin()) {
                        setLoginNextTask(new ListenSearchLoginTask(NativeBookStoreListenSearchActivity.this, b, a));
                        startLogin();
                    } else {
                        // When logged in, the request is routed through mHandler so that
                        // handleMessage queues the network task.
                        Message _msg = mHandler.obtainMessage();
                        _msg.what = MsgType.MESSAGE_SEARCH_SENDBOOKRELEASEALERTTASK;

                        Bundle _b = new Bundle();
                        _b.putString("bookname", b);
                        _b.putString("authorname", a);

                        _msg.obj = _b;
                        mHandler.sendMessage(_msg);
                    }
                }
            }
        });
        dialog.setCancelListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // On dismiss, after the base handling, the keyboard is hidden using searchInput's window
        // token.
        dialog.setOnDismissListener(new NightModeDismissListener() {

            @Override
            public NightModeUtil getNightModeUtil() {
                return dialog.getNightModeUtil();
            }

            @Override
            public void onDismiss(DialogInterface dialog) {
                super.onDismiss(dialog);
                Utility.UIUtils.hidekeyBoard(searchInput.getWindowToken(), NativeBookStoreListenSearchActivity.this);
            }
        });
        return dialog;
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

                BookReleaseAlertTask readerProtocolTask = new BookReleaseAlertTask(bookName, authorName, new ReaderJSONNetTaskListener() {
                    @Override
                    public void onConnectionError(ReaderProtocolTask readerTask, Exception e) {
                        // A connection error shows only the network-unavailable toast and leaves
                        // the dialog open.
                        mHandler.post(new Runnable() {

                            @Override
                            public void run() {
                                ReaderToast.makeText(NativeBookStoreListenSearchActivity.this, com.qq.reader.common.login.R.string.net_not_available, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    @Override
                    public void onConnectionRecieveData(ReaderProtocolTask readerTask, String jsString, long id) {
                        // The text defaults to a fixed string resource and the code to -1. Because
                        // optInt yields 0 when "code" is absent, {} counts as success.
                        // {"code":2,"errmsg":"x"} shows "x", and unparsable text keeps -1 and
                        // shows the network-unavailable string.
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
                        final String toastText = strMsg;
                        final int toastCode = code;
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    ReaderToast.makeText(NativeBookStoreListenSearchActivity.this, toastText, Toast.LENGTH_SHORT).show();
                                    // Only code 0 dismisses the dialog, and only if one was
                                    // stored. Errors from the toast or dismiss are logged.
                                    if (toastCode == 0 && getDialog() != null) {
                                        getDialog().dismiss();
                                    }
                                } catch (Throwable tr) {
                                    Log.printErrStackTrace("NativeBookStoreSearchActivity", tr, null, null);
                                    Log.e("NativeBookStoreSearchActivity", tr.getMessage());
                                }
                            }
                        });
                    }
                });
                // The task is queued and the message is marked handled, so the base class never
                // sees it.
                ReaderTaskHandler.getInstance().addTask(readerProtocolTask);
                return true;
            }
        }
        return super.handleMessage(msg);
    }

    @Override
    public String getSearchTip() {
        // Supplies the audio-specific hint text instead of the base tip.
        return this.getResources().getString(com.qq.reader.common.login.R.string.search_tip_top_listen);
    }

    @Override
    public String getHotWordsUrl() {
        return ServerUrl.QQREADER__LISTEN_HOTWORDS;
    }

    @Override
    public String getHotWordType() {
        return "LISTEN_SEARCH_HOT_WORD";
    }

    @Override
    public String getHistoryKey() {
        return "listenbooksearchhistory";
    }

    @Override
    public String getHotWordJsonPath() {
        return "search/listen_search_hot_word_json.json";
    }

    @Override
    public String getDefaultActionJson(){
        return "{\"actionTag\":\",-1,-1,-1,-1,0\",\"actionId\":\"\"}";

    }

    public BaseDialog getDialog() {
        return dialog;
    }

    /**
     * Returns its argument so that setDialog(createDialog(bundle)) can be written in one step.
     */
    public BaseDialog setDialog(BaseDialog dialog) {
        this.dialog = dialog;
        return dialog;
    }

    @Override
    public void onSearchResult(SearchModeHolder holder) {
        RDM.stat("event_XF029",null);
        // Tabs are hidden again on every result, in addition to the hiding done in updateLayout
        // and showLoadingState.
        tabContainer.setVisibility(View.GONE);
        // resultState 0 shows the recommendations from currentPage; any other state shows the
        // bottom bar.
        if(holder.resultState == 0){
            showRecommendBooks(((SearchModeHolder) currentPage).recommendTitle,
                    ((SearchModeHolder) currentPage).recommendBooks, ((SearchModeHolder) currentPage).recommendType);
        }else{
            bottomBar.setVisibility(View.VISIBLE);
        }
        bottomActionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("bookname", searchKey);
                // Storing the dialog is required here: without setDialog, the first click would
                // call show on null, and the exception would only be logged.
                setDialog(createDialog(bundle));
                try {
                    if (!NativeBookStoreListenSearchActivity.this.isFinishing()) {
                        NativeBookStoreListenSearchActivity.this.getDialog().show();
                    }
                } catch (Exception e) {
                    Log.e("NativeBookStoreSearchActivity", e.getMessage());
                }
            }
        });
    }


}
