/*
 * Shows an audio book's episodes, lets the user select them, buys the unpaid ones and downloads
 * them. The chapter fetcher, the paid-chapter query, the balance query and the payListener each
 * report back as messages on the activity handler. handleMessageImp applies those messages on the
 * handler's thread. updateBottomView recomputes the bottom bar from the adapter's selection, the
 * cached userBalance and balanceState, and binds the buy button's click handler again on each
 * call. doPay hands the selection to a ChapterBatchDownloader, whose pay and download callbacks
 * come back through payListener and choose one of the dialogs built in createDialog.
 */
package com.qq.reader.plugin.audiobook;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.hnreader.R;
import com.qq.reader.ReaderApplication;
import com.qq.reader.account.AccountUtils;
import com.qq.reader.activity.ReaderBaseActivity;
import com.qq.reader.common.db.handle.BookRecordHandle;
import com.qq.reader.bookhandle.db.handle.BookmarkHandle;
import com.qq.reader.common.db.handle.ChapterDbHelper;
import com.qq.reader.common.db.handle.OnlineTagHandle;
import com.qq.reader.common.imageloader.core.ImageLoader;
import com.qq.reader.common.login.LoginListener;
import com.qq.reader.common.monitor.EventMonitor;
import com.qq.reader.common.monitor.debug.DebugLog;
import com.qq.reader.common.monitor.record.BookRecord;
import com.qq.reader.common.readertask.ReaderTaskManager;
import com.qq.reader.common.readertask.ordinal.ProtocolTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.qq.reader.core.readertask.tasks.ReaderShortTask;
import com.qq.reader.common.readertask.protocol.QueryChapterBuyInfoTask;
import com.qq.reader.bookhandle.buy.task.QueryUserBalanceTask;
import com.qq.reader.common.utils.ConnectivityUtils;
import com.qq.reader.common.utils.NetworkUtil;
import com.qq.reader.common.utils.StatisticsManager;
import com.qq.reader.common.web.js.JSPay;
import com.qq.reader.cservice.buy.chapter.BuyChapterItem;
import com.qq.reader.bookhandle.buy.chapter.ChapterPayResult;
import com.qq.reader.cservice.download.audio.AudioDownloadManager;
import com.qq.reader.cservice.download.chapter.ChapterBatchDownloader;
import com.qq.reader.cservice.download.chapter.ChapterBatchListener;
import com.qq.reader.cservice.onlineread.OnlineTag;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.common.mark.OnlineChapter;
import com.qq.reader.module.bookchapter.online.OnlineChapterData;
import com.qq.reader.module.bookchapter.online.OnlineChapterHandler;
import com.qq.reader.module.readpage.DialogFactory;
import com.qq.reader.plugin.audiobook.core.NetworkConfig;
import com.qq.reader.qplugin.local.TingBookMark;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AudioBookDownloadActivity extends ReaderBaseActivity
{
  private ProgressDialog downloadDialog;
  /**
   * Ids still to buy, taken from the last pay-confirm result and passed to
   * adapter.changeToDownload when a download begins. Stays null until a confirm message arrives.
   */
  private List<Integer> needBuyChapterIds;
  ImageView checkAllImage;
  private TextView checkAllText;
  ImageView downloadImage;
  private TextView downloadText;
  private LinearLayout checkAllLayout;
  private LinearLayout downloadLayout;
  ExpandableListView chapterListView;
  /**
   * Holds the chapter groups, the selection, the prices and the per-chapter items. Every figure in
   * the bottom bar is read from it.
   */
  AudioBookDownloadAdapter adapter;
  private RelativeLayout bottomPriceLayout;
  private TextView selectedCountText;
  private TextView sizeText;
  private TextView originPriceText;
  private TextView priceText;
  private TextView priceUnitText;
  private TextView discountText;
  private TextView balanceText;
  private TextView userBalanceText;
  private TextView userBalanceTipText;
  /**
   * Looked up by the same view id as priceUnitText, so both fields hold the same view.
   */
  private TextView priceUnitLabel;
  private Button buyConfirmButton;
  private ProgressBar balanceProgress;
  LinearLayout loadingLayout;
  RelativeLayout emptyLayout;
  private Button setNetButton;
  Context context;
  private OnlineTag onlineTag;
  /**
   * Null until the first chapter message arrives. While it is null, updateBottomView does nothing
   * and the repaint message returns false.
   */
  private OnlineChapterData onlineChapters;
  private OnlineChapterHandler chapterHandler;
  private ChapterBatchDownloader chapterDownloader;
  /**
   * Separates the first chapter load from later ones. The first load lays out the list and opens
   * the current group, later loads only merge data. It also keeps an already shown list visible
   * when a later fetch fails.
   */
  private boolean chapterLoaded = false;
  /**
   * Starts as a default object, so coin, ticket and newUserTicket read before the first successful
   * query hold the defaults. Replaced as a whole on success. newUserTicket is set to 0 after a
   * payment succeeds and when a charge returns.
   */
  private QueryUserBalanceTask.UserBalance userBalance = new QueryUserBalanceTask.UserBalance();
  /**
   * 0 while the balance is being fetched (spinner shown), 1 once it loaded, 2 when the query
   * failed. updateBottomView picks the balance text from this value.
   */
  private int balanceState = 0;
  /**
   * Gates the event_F075 report in updateBottomView. It is false until the first balance success,
   * and is cleared around the refresh that follows a paid-list sync so that refresh reports
   * nothing.
   */
  boolean canReportEvent = false;
  /**
   * Turns each downloader callback into a handler message so the work happens in handleMessageImp:
   * pay success 21004, confirm 21005, failure 21006, download begin 21009, network check 21018.
   * The ChapterPayResult travels as the message obj.
   */
  private ChapterBatchListener payListener = new ChapterBatchListener()
  {
    @Override
    public final void onChapterPaySuccess(ChapterPayResult paramAnonymousChapterPayResult)
    {
      DebugLog.log("Audio", "batListener onChapterPaySuccess ");
      AudioBookDownloadActivity.this.getHandler().obtainMessage(21004, paramAnonymousChapterPayResult).sendToTarget();
    }

    @Override
    public final void onChapterPayConfirm(ChapterPayResult paramAnonymousChapterPayResult)
    {
      DebugLog.log("Audio", "batListener onChapterPayConfirm ");
      AudioBookDownloadActivity.this.getHandler().obtainMessage(21005, paramAnonymousChapterPayResult).sendToTarget();
    }

    @Override
    public final void onChapterPayFailed(ChapterPayResult paramAnonymousChapterPayResult)
    {
      DebugLog.log("Audio", "batListener onChapterPayFailed ");
      AudioBookDownloadActivity.this.getHandler().obtainMessage(21006, paramAnonymousChapterPayResult).sendToTarget();
    }

    @Override
    public final void onChapterDownloadBegin()
    {
      DebugLog.log("Audio", "batListener onChapterDownloadBegin ");
      AudioBookDownloadActivity.this.getHandler().obtainMessage(21009).sendToTarget();
    }

    @Override
    public final void onChapterDownloadCheckNet()
    {
      DebugLog.log("Audio", "batListener onChapterDownloadCheckNet ");
      AudioBookDownloadActivity.this.getHandler().obtainMessage(21018).sendToTarget();
    }
  };

  /**
   * Marks the selected items whose chapter id appears in paramList as paid. Ids without a selected
   * item are skipped, and the inner break stops at the first item matching an id. Cost grows with
   * ids times selected items.
   */
  private void refreshData(List<Integer> paramList)
  {
    DebugLog.log("Audio", "refreshData");
    List<BuyChapterItem> localList = this.adapter.getSelectedItems();
    for (int i = 0; i < paramList.size(); i++)
    {
      int k = paramList.get(i).intValue();
      for (BuyChapterItem localItem : localList)
      {
        if (k == localItem.getChapterId())
        {
          localItem.setPayed();
          break;
        }
      }
    }
    this.adapter.notifyDataSetChanged();
  }

  /**
   * The flag rides along as the message obj, so a successful reply (21015) can go on to
   * doPay(false), for example after a recharge. When offline, a failure message is posted at once
   * and the query is still queued after it.
   */
  private void getUserBalance(final boolean paramBoolean)
  {
    DebugLog.log("Audio", "getUserBalance needBuy : " + paramBoolean);
    if (!ConnectivityUtils.isNetworkAvailable())
    {
      Message localMessage2 = Message.obtain();
      localMessage2.what = 21016;
      localMessage2.obj = Boolean.valueOf(paramBoolean);
      this.handler.sendMessage(localMessage2);
    }
    QueryUserBalanceTask localQueryUserBalanceTask = new QueryUserBalanceTask(new QueryUserBalanceTask.BalanceListener()
    {
      @Override
      public final void onSuccess(QueryUserBalanceTask.UserBalance paramAnonymousBalance)
      {
        AudioBookDownloadActivity.this.userBalance = paramAnonymousBalance;
        Message localMessage = Message.obtain();
        localMessage.what = 21015;
        localMessage.obj = Boolean.valueOf(paramBoolean);
        AudioBookDownloadActivity.this.handler.sendMessage(localMessage);
      }

      @Override
      public final void onFailed()
      {
        Message localMessage = Message.obtain();
        localMessage.what = 21016;
        localMessage.obj = Boolean.valueOf(paramBoolean);
        AudioBookDownloadActivity.this.handler.sendMessage(localMessage);
      }
    }
    , Long.parseLong(this.onlineTag.getBookId()));
    ReaderTaskManager.getInstance().addTask(localQueryUserBalanceTask);
  }

  /**
   * isDownloading sets the selected state that the download button's click handler reads to choose
   * pause or start. hasDownloadTask enables the button.
   */
  private void updateBottomPlayBtn(boolean isDownloading, boolean hasDownloadTask)
  {
    DebugLog.log("Audio", "updateBottomPlayBtn isDownloading : " + isDownloading + " hasDownloadTask : " + hasDownloadTask);
    this.downloadLayout.setClickable(hasDownloadTask);
    this.downloadImage.setSelected(isDownloading);
    this.downloadImage.setEnabled(hasDownloadTask);
    // The icon and label follow the selected state, so the download layout shows pause while
    // downloading and play otherwise.
    int iconRes = isDownloading ? R.drawable.toolbar_pause_selector : R.drawable.toolbar_play_selector;
    this.downloadImage.setImageResource(iconRes);
    String label = isDownloading ? getString(R.string.audio_chapter_bottom_pause_all) : getString(R.string.audio_chapter_bottom_play_all);
    this.downloadText.setText(label);
  }

  /**
   * Returns true only when a dialog was showing, even if cancel threw. An exception from cancel is
   * printed and swallowed.
   */
  private boolean cancelDownloadDialog()
  {
    DebugLog.log("Audio", "cancelDownloadDialog ");
    boolean bool;
    if ((this.downloadDialog != null) && (this.downloadDialog.isShowing()))
    {
      try
      {
        this.downloadDialog.cancel();
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
      bool = true;
    }
    else
    {
      bool = false;
    }
    return bool;
  }

  /**
   * The selected state set here is what the select-all click inverts. isAllDownload hides the
   * price bar.
   */
  public final void refreshAllCheck(boolean isAllCheck, boolean isAllDownload)
  {
    DebugLog.log("Audio", "refreshAllCheck isAllCheck : " + isAllCheck + " isAllDownload : " + isAllDownload);
    this.checkAllImage.setSelected(isAllCheck);
    if (isAllCheck)
    {
      this.checkAllImage.setImageResource(R.drawable.toolbar_selecte_all_cancel);
      this.checkAllText.setText(getString(R.string.audio_chapter_bottom_selected_all_cancel));
    }
    else
    {
      this.checkAllImage.setImageResource(R.drawable.toolbar_selecte_all);
      this.checkAllText.setText(getString(R.string.audio_chapter_bottom_selected_all));
    }
    if (isAllDownload)
      this.bottomPriceLayout.setVisibility(View.GONE);
    else
      this.bottomPriceLayout.setVisibility(View.VISIBLE);
    // Download button state comes from AudioDownloadManager for this book. Downloading gives pause
    // and enabled, a pending task gives play and enabled, and anything else disables the button.
    if (AudioDownloadManager.getInstance().isDownloading(this.onlineTag.getBookId()))
      updateBottomPlayBtn(true, true);
    else if (AudioDownloadManager.getInstance().hasDownloadTask(this.onlineTag.getBookId()))
      updateBottomPlayBtn(false, true);
    else
      updateBottomPlayBtn(false, false);
  }

  /**
   * Builds a new fetcher on each call and hands it the activity handler. Called from onCreate and
   * from the empty-view retry. The error path releases the old fetcher first, so a retry starts
   * from a fresh one.
   */
  final void registerChapterHandler()
  {
    DebugLog.log("Audio", "registerChapterHandler ");
    this.chapterHandler = new com.qq.reader.module.bookchapter.online.ChapterListFetcher(getApplicationContext(), this.onlineTag);
    this.chapterHandler.setHandler(getHandler());
    this.chapterHandler.start();
  }

  /**
   * Nulling the field makes later calls, such as the one in onDestroy after an error, do nothing.
   */
  private void unregisterChapterHandler()
  {
    DebugLog.log("Audio", "unregisterChapterHandler ");
    if (this.chapterHandler != null)
    {
      this.chapterHandler.release();
      this.chapterHandler = null;
    }
  }

  /**
   * Reports only while a new-user ticket is pending and the name is non-empty, so every event_F07x
   * call in this class counts only for users with that benefit.
   */
  private void reportEvent(String paramString)
  {
    if ((this.userBalance.newUserTicket > 0) && (!TextUtils.isEmpty(paramString)))
    {
      EventMonitor.onEvent(paramString, null, this.context);
      StatisticsManager.getInstance().commit(paramString, null);
    }
  }

  /**
   * Builds the dialog for each id from a factory AlertDialog. Button -1 is
   * DialogInterface.BUTTON_POSITIVE and -2 is BUTTON_NEGATIVE. Ids 1000 to 1004 read "message"
   * from paramBundle. Ids 1005 and 1006 use fixed strings, which is why 1006 can be shown with a
   * null bundle.
   */
  @Override
  protected final Dialog createDialog(int paramInt, Bundle paramBundle)
  {
    AlertDialog localAlertDialog = (AlertDialog)DialogFactory.createDialog(this, paramInt);
    switch (paramInt)
    {
    case 1000:
      DebugLog.log("Audio", "DIALOG_PAY_FAILED ");
      localAlertDialog.setMessage(paramBundle.getString("message"));
      localAlertDialog.setButton(-1, getString(R.string.alert_dialog_ok), new DialogInterface.OnClickListener()
      {
        @Override
        public final void onClick(DialogInterface paramAnonymousDialogInterface, int paramAnonymousInt)
        {
        }
      });
      break;
    case 1001:
      DebugLog.log("Audio", "DIALOG_PAY_NEED_CHARGE ");
      paramBundle.getSerializable("com.qq.reader.pay.ChapterPayResult");
      localAlertDialog.setMessage(paramBundle.getString("message"));
      localAlertDialog.setButton(-1, NetworkUtil.getLocalizedString(ReaderApplication.getInstance().getResources(), Locale.CHINA, R.string.recharge_and_buy), new DialogInterface.OnClickListener()
      {
        @Override
        public final void onClick(DialogInterface paramAnonymousDialogInterface, int paramAnonymousInt)
        {
          AudioBookDownloadActivity.this.gotoCharge();
        }
      });
      localAlertDialog.setButton(-2, getString(R.string.alert_dialog_cancel), new DialogInterface.OnClickListener()
      {
        @Override
        public final void onClick(DialogInterface paramAnonymousDialogInterface, int paramAnonymousInt)
        {
        }
      });
      break;
    case 1002:
      DebugLog.log("Audio", "DIALOG_PAY_NEED_CONFIRM ");
      // The result saved here by the confirm message decides what the positive button does.
      final ChapterPayResult localChapterPayResult = (ChapterPayResult)paramBundle.getSerializable("com.qq.reader.pay.ChapterPayResult");
      localAlertDialog.setMessage(paramBundle.getString("message"));
      localAlertDialog.setButton(-1, getString(R.string.confirm_go_on), new DialogInterface.OnClickListener()
      {
        @Override
        public final void onClick(DialogInterface paramAnonymousDialogInterface, int paramAnonymousInt)
        {
          // Code -5 skips buying and starts the download. Any other code buys the result's
          // remaining chapters at its real cost, passing whether a new-user ticket is pending, and
          // shows a progress dialog that the next pay message dismisses.
          if (localChapterPayResult.getCode() == -5)
          {
            AudioBookDownloadActivity.this.chapterDownloader.startDownload();
            AudioBookDownloadActivity.this.showToast(AudioBookDownloadActivity.this.getString(R.string.audio_chapter_toast_download_start));
          }
          else
          {
            AudioBookDownloadActivity.this.chapterDownloader.buyChapters(localChapterPayResult.getNeedBuyChapters(), localChapterPayResult.getRealCost(), AudioBookDownloadActivity.this.userBalance.newUserTicket > 0);
            AudioBookDownloadActivity.this.showProgress(AudioBookDownloadActivity.this.getString(R.string.audio_chapter_progress_buy));
          }
        }
      });
      localAlertDialog.setButton(-2, getString(R.string.alert_dialog_cancel), new DialogInterface.OnClickListener()
      {
        @Override
        public final void onClick(DialogInterface paramAnonymousDialogInterface, int paramAnonymousInt)
        {
        }
      });
      break;
    case 1003:
      DebugLog.log("Audio", "DIALOG_LOGIN_ERROR ");
      localAlertDialog.setMessage(paramBundle.getString("message"));
      localAlertDialog.setButton(-1, getString(R.string.alert_dialog_ok), new DialogInterface.OnClickListener()
      {
        @Override
        public final void onClick(DialogInterface paramAnonymousDialogInterface, int paramAnonymousInt)
        {
          // Installs the static login listener before starting login. Result 1 repeats the whole
          // purchase with doPay(false). Result 2 sends 6000003, which shows this dialog again with
          // a token message.
          ReaderBaseActivity.mLoginListener = new LoginListener()
          {
            @Override
            public final void onLoginResult(int paramAnonymous2Int)
            {
              switch (paramAnonymous2Int)
              {
              case 1:
                AudioBookDownloadActivity.this.doPay(false);
                break;
              case 2:
                AudioBookDownloadActivity.this.handler.sendEmptyMessage(6000003);
                break;
              default:
                break;
              }
            }
          };
          AudioBookDownloadActivity.this.startLogin();
        }
      });
      localAlertDialog.setButton(-2, getString(R.string.alert_dialog_cancel), new DialogInterface.OnClickListener()
      {
        @Override
        public final void onClick(DialogInterface paramAnonymousDialogInterface, int paramAnonymousInt)
        {
        }
      });
      break;
    case 1004:
      DebugLog.log("Audio", "DIALOG_NET_CHECK ");
      localAlertDialog.setMessage(paramBundle.getString("message"));
      localAlertDialog.setButton(-1, getString(R.string.audio_chapter_dialog_net_download_continue), new DialogInterface.OnClickListener()
      {
        @Override
        public final void onClick(DialogInterface paramAnonymousDialogInterface, int paramAnonymousInt)
        {
          // Sets the static network mode before starting, so later downloads in the process see
          // the same mode.
          NetworkConfig.downloadNetMode = 1;
          AudioBookDownloadActivity.this.chapterDownloader.startDownload();
        }
      });
      localAlertDialog.setButton(-2, getString(R.string.alert_dialog_cancel), new DialogInterface.OnClickListener()
      {
        @Override
        public final void onClick(DialogInterface paramAnonymousDialogInterface, int paramAnonymousInt)
        {
        }
      });
      break;
    case 1005:
      DebugLog.log("Audio", "DIALOG_DOWNLOAD_FAIL ");
      localAlertDialog.setMessage(getString(R.string.audio_chapter_dialog_download_fail_message));
      localAlertDialog.setButton(-1, getString(R.string.audio_chapter_dialog_download_fail_dowanload), new DialogInterface.OnClickListener()
      {
        @Override
        public final void onClick(DialogInterface paramAnonymousDialogInterface, int paramAnonymousInt)
        {
          // doPay(true) only restarts the download with the chapter lists the downloader already
          // holds from the last doPay(false). It does not rebuild the selection or buy anything.
          AudioBookDownloadActivity.this.doPay(true);
        }
      });
      localAlertDialog.setButton(-2, getString(R.string.alert_dialog_cancel), new DialogInterface.OnClickListener()
      {
        @Override
        public final void onClick(DialogInterface paramAnonymousDialogInterface, int paramAnonymousInt)
        {
        }
      });
      break;
    case 1006:
      DebugLog.log("Audio", "DIALOG_SD_FULL ");
      localAlertDialog.setMessage(getString(R.string.audio_chapter_dialog_sd_full));
      localAlertDialog.setButton(-1, getString(R.string.new_common_know), new DialogInterface.OnClickListener()
      {
        @Override
        public final void onClick(DialogInterface paramAnonymousDialogInterface, int paramAnonymousInt)
        {
        }
      });
      break;
    default:
      break;
    }
    return localAlertDialog;
  }

  @Override
  protected final boolean handleMessageImp(Message paramMessage)
  {
    // Of the handled codes, only 21015 and 21016 return true. The others return false, and 1500001
    // returns false early when no chapters have loaded yet.
    switch (paramMessage.what)
    {
    case 21000:
    {
      DebugLog.log("Audio", "MESSAGE_GET_ONLINE_CHAPTER_OK msg.arg2 : " + paramMessage.arg2);
      this.onlineChapters = ((OnlineChapterData)paramMessage.obj);
      // After the first load, a refresh only merges data into the adapter. An arg2 of 2 forces the
      // full first-load path again: set data, show the list and open a group.
      if ((this.chapterLoaded) && (paramMessage.arg2 != 2))
      {
        if ((this.adapter != null) && (this.onlineChapters != null))
          this.adapter.updateChapterData(this.onlineChapters);
        break;
      }
      this.adapter.setChapterData(this.onlineChapters);
      this.adapter.notifyDataSetChanged();
      this.loadingLayout.setVisibility(View.GONE);
      this.emptyLayout.setVisibility(View.GONE);
      this.bottomPriceLayout.setVisibility(View.VISIBLE);
      this.chapterListView.setVisibility(View.VISIBLE);
      int groupSize = this.onlineChapters.getGroupSize();
      // Falls back to 20 chapters per group when the data gives none, which also keeps the
      // division below from dividing by zero.
      if (groupSize <= 0)
        groupSize = 20;
      // open the group that holds the current chapter
      int groupIndex = this.onlineTag.getCurChapterIndex() / groupSize;
      // Clamped to the last group. With no groups, groupIndex becomes -1 and nothing is selected or
      // expanded.
      if (groupIndex >= this.adapter.getGroupCount())
        groupIndex = this.adapter.getGroupCount() - 1;
      if (groupIndex >= 0)
      {
        this.chapterListView.setSelection(groupIndex);
        this.adapter.switchGroup(groupIndex);
      }
      this.chapterLoaded = true;
      break;
    }
    case 21001:
      DebugLog.log("Audio", "MESSAGE_GET_ONLINE_CHAPTER_ERROR");
      this.loadingLayout.setVisibility(View.GONE);
      // An error after a successful load keeps the existing list on screen. Either way the fetcher
      // is released, so a retry has to register a new one.
      if (!this.chapterLoaded)
      {
        this.emptyLayout.setVisibility(View.VISIBLE);
        this.chapterListView.setVisibility(View.GONE);
        this.bottomPriceLayout.setVisibility(View.GONE);
      }
      unregisterChapterHandler();
      break;
    case 21004:
    {
      DebugLog.log("Audio", "MESSAGE_CHAPTERS_PAY_OK");
      // The pending new-user ticket counts as used once a payment succeeds, so the bottom bar
      // stops subtracting it. The balance is then fetched again without going on to pay.
      this.userBalance.newUserTicket = 0;
      ChapterPayResult localChapterPayResult4 = (ChapterPayResult)paramMessage.obj;
      refreshData(localChapterPayResult4.getPayedChapters());
      this.adapter.refreshChapters(localChapterPayResult4.getPayedChapters());
      updateBottomView();
      dismissProgress();
      getUserBalance(false);
      break;
    }
    case 21005:
    {
      DebugLog.log("Audio", "MESSAGE_CHAPTERS_PAY_CONFIRM");
      // Paid chapters are applied and the remaining ids stored before dialog 1002 asks whether to
      // continue. Its positive button uses the same result.
      dismissProgress();
      ChapterPayResult localChapterPayResult3 = (ChapterPayResult)paramMessage.obj;
      refreshData(localChapterPayResult3.getPayedChapters());
      this.adapter.refreshChapters(localChapterPayResult3.getPayedChapters());
      this.needBuyChapterIds = localChapterPayResult3.getNeedBuyChapters();
      updateBottomView();
      Bundle localBundle1 = new Bundle();
      localBundle1.putString("message", localChapterPayResult3.getResultStr());
      localBundle1.putSerializable("com.qq.reader.pay.ChapterPayResult", localChapterPayResult3);
      showFragmentDialog(1002, localBundle1);
      break;
    }
    case 21006:
    {
      DebugLog.log("Audio", "MESSAGE_CHAPTERS_PAY_FAILED");
      ChapterPayResult localChapterPayResult1 = (ChapterPayResult)paramMessage.obj;
      int i = localChapterPayResult1.getCode();
      Bundle localBundle2 = new Bundle();
      localBundle2.putString("message", localChapterPayResult1.getResultStr());
      localBundle2.putSerializable("com.qq.reader.pay.ChapterPayResult", localChapterPayResult1);
      dismissProgress();
      // Code -6 opens the recharge dialog (1001) and -2 the login dialog (1003). Every other code
      // gets the plain failure dialog (1000).
      if (i == -6)
      {
        showFragmentDialog(1001, localBundle2);
        break;
      }
      if (i == -2)
      {
        showFragmentDialog(1003, localBundle2);
        break;
      }
      showFragmentDialog(1000, localBundle2);
      break;
    }
    case 21007:
    {
      DebugLog.log("Audio", "MESSAGE_CHAPTERS_DOWNLOAD_OK");
      ArrayList downloadedIds = new ArrayList();
      // A null obj becomes an empty list, so the toast then reports 0 downloaded.
      if (paramMessage.obj != null)
        downloadedIds = (ArrayList)paramMessage.obj;
      this.adapter.refreshChapters(downloadedIds);
      showToast(getString(R.string.audio_chapter_toast_download_success) + downloadedIds.size() + getString(R.string.audio_chapter_toast_download_unit));
      cancelDownloadDialog();
      DebugLog.log("Audio", "downloadFinish ");
      this.adapter.notifyDataSetChanged();
      // the downloaded episodes left the selection
      updateBottomView();
      break;
    }
    case 21009:
      DebugLog.log("Audio", "MESSAGE_CHAPTERS_DOWNLOAD_BEGIN");
      DebugLog.log("Audio", "change2Download ");
      // The chapters still to buy from the last confirm are handed to the adapter, possibly as
      // null if no confirm came first.
      this.adapter.changeToDownload(this.needBuyChapterIds);
      DebugLog.log("Audio", "showDownloadDialog ");
      // A dialog that is already showing is kept, so repeated begin messages do not stack dialogs.
      if ((this.downloadDialog != null) && (this.downloadDialog.isShowing()))
        break;
      this.downloadDialog = new ProgressDialog(this);
      this.downloadDialog.setCanceledOnTouchOutside(false);
      // The dialog cannot be dismissed by back or by touching outside. Its only button finishes
      // the activity, and the downloaded message cancels it.
      this.downloadDialog.setCancelable(false);
      this.downloadDialog.setMessage(getString(R.string.audio_chapter_dialog_download_message));
      this.downloadDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.audio_chapter_dialog_download_background), new DialogInterface.OnClickListener()
      {
        @Override
        public final void onClick(DialogInterface dialogInterface, int which)
        {
          AudioBookDownloadActivity.this.finish();
        }
      });
      this.downloadDialog.show();
      break;
    // Syncs the server's paid list into the adapter. Example: for ids [3, 5, 7] where 5 is already
    // paid and 7 has no item, 3 is marked paid, 5 is removed from the list, and [3, 7] go to
    // refreshChapters. The list in obj is changed in place.
    case 21011:
    {
      DebugLog.log("Audio", "MESSAGE_CHAPTERS_BUY_RECORD_UPDATE");
      List localList4 = (List)paramMessage.obj;
      SparseArray<BuyChapterItem> localSparseArray = this.adapter.getItemArray();
      List localArrayList = new ArrayList();
      for (Integer localInteger : (List<Integer>)localList4)
      {
        BuyChapterItem localItem = localSparseArray.get(localInteger.intValue());
        if (localItem == null)
          continue;
        if (localItem.isPayed())
        {
          localArrayList.add(localInteger);
          continue;
        }
        localItem.setPayed();
      }
      localList4.removeAll(localArrayList);
      this.adapter.refreshChapters(localList4);
      this.adapter.notifyDataSetChanged();
      // Turning reporting off for this refresh keeps a paid-list sync from counting as a new-user
      // event. It is switched back on afterwards.
      this.canReportEvent = false;
      updateBottomView();
      this.canReportEvent = true;
      break;
    }
    case 21015:
      DebugLog.log("Audio", "MESSAGE_RECHARGE_SUCCESS_UPDATE_BOTTOM_VIEW");
      this.balanceState = 1;
      updateBottomView();
      this.canReportEvent = true;
      // The Boolean comes from getUserBalance. It is true when the balance was fetched again after
      // a recharge, so the purchase runs now.
      if (((Boolean)paramMessage.obj).booleanValue())
        doPay(false);
      return true;
    case 21016:
      DebugLog.log("Audio", "MESSAGE_RECHARGE_SUCCESS_FAIL");
      this.balanceState = 2;
      updateBottomView();
      return true;
    case 21018:
    {
      DebugLog.log("Audio", "MESSAGE_CHAPTERS_DOWNLOAD_CHECKNET");
      // With no connection at all, a toast is shown and nothing else happens. Otherwise dialog
      // 1004 asks whether to keep downloading over the current network.
      if (!ConnectivityUtils.isNetworkAvailable())
      {
        showToast(getString(R.string.audio_chapter_toast_net_no));
        break;
      }
      Bundle bundle = new Bundle();
      bundle.putString("message", getString(R.string.audio_chapter_dialog_net_message));
      showFragmentDialog(1004, bundle);
      break;
    }
    case 1500001:
      DebugLog.log("Audio", "HANDLE_REPAINT_INSTANT");
      if (this.onlineChapters == null)
        return false;
      this.adapter.notifyDataSetChanged();
      break;
    case 1500002:
    {
      DebugLog.log("Audio", "NET_ERROR");
      int errorType = paramMessage.arg1;
      // arg1 of 1 gives a no-network toast, 2 gives the network-continue dialog, and any other
      // value is ignored.
      if (errorType == 1)
      {
        showToast(getString(R.string.audio_chapter_toast_net_no));
        break;
      }
      if (errorType == 2)
      {
        Bundle bundle = new Bundle();
        bundle.putString("message", getString(R.string.audio_chapter_dialog_net_message));
        showFragmentDialog(1004, bundle);
      }
      break;
    }
    case 1500003:
      DebugLog.log("Audio", "CONN_FULLSTORE");
      showFragmentDialog(1006, null);
      break;
    case 6000003:
    {
      DebugLog.log("Audio", "MESSAGE_REFRESH_TOKEN_FAILED");
      Bundle localBundle = new Bundle();
      localBundle.putString("message", getString(R.string.token_fail_retry2));
      dismissProgress();
      showFragmentDialog(1003, localBundle);
      break;
    }
    default:
      break;
    }
    return false;
  }

  /**
   * Works in a fixed order: reset colours, show count and size, pick the base price, apply the
   * new-user ticket while writing the balance text, then set the buy button and bind its click
   * handler. Does nothing until chapter data has arrived.
   */
  public final void updateBottomView()
  {
    DebugLog.log("Audio", "updateBottomView");
    if (this.onlineChapters != null)
    {
      this.priceText.setTextColor(ReaderApplication.getInstance().getResources().getColor(R.color.common_text_primary));
      this.priceUnitLabel.setTextColor(ReaderApplication.getInstance().getResources().getColor(R.color.common_text_primary));
      this.discountText.setTextColor(ReaderApplication.getInstance().getResources().getColor(R.color.common_text_primary));
      int selectedCount = this.adapter.getSelectedCount();
      long selectedSize = this.adapter.getSelectedSize();
      this.selectedCountText.setText(String.valueOf(selectedCount));
      // Sizes are divided by 1,000,000 in integer steps. Example: 25,300,000 bytes show as
      // "(25MB)", and any non-zero size under 1,000,000 shows as "(0MB)".
      if (selectedSize > 0L)
        this.sizeText.setText("(" + selectedSize / 1000000L + "MB)");
      else
        this.sizeText.setText("");
      int freeType = this.onlineChapters.getFreeType();
      int discount = this.onlineChapters.getDiscount();
      int totalPrice = this.adapter.getSelectedPrice();
      int price;
      // Picks the base price. Whole-book purchase and freeType 1 both give 0. A discount other
      // than 0 or 100 on a non-zero total uses the adapter's discount price and shows the original
      // total. Every other case uses the total. Example: total 40 with discount 80 shows 40
      // crossed over to the adapter's discount price.
      if (this.onlineTag.isWholeBookBuy())
      {
        this.priceText.setTextColor(getResources().getColor(R.color.common_text_primary));
        this.priceText.setText(getString(R.string.player_info_price_pay_all));
        this.originPriceText.setText("");
        this.discountText.setText("");
        price = 0;
      }
      else if (freeType == 1)
      {
        this.priceText.setTextColor(getResources().getColor(R.color.common_text_primary));
        this.priceText.setText(getString(R.string.player_info_price_free));
        this.originPriceText.setText("");
        this.discountText.setText("");
        price = 0;
      }
      else if ((discount != 0) && (discount != 100) && (totalPrice != 0))
      {
        this.priceText.setTextColor(getResources().getColor(R.color.audio_chapter_bottom_orange));
        String str1 = totalPrice + getString(R.string.player_dialog_buy_coin_for_chapter);
        this.originPriceText.setText(str1);
        this.priceText.setText(this.adapter.getDiscountPrice() + getString(R.string.book_coin));
        this.discountText.setText("(" + this.adapter.getDiscountMessage() + ")");
        price = this.adapter.getDiscountPrice();
      }
      else
      {
        this.priceText.setTextColor(getResources().getColor(R.color.common_text_primary));
        this.priceText.setText(totalPrice + getString(R.string.book_coin));
        this.originPriceText.setText("");
        this.discountText.setText("");
        price = totalPrice;
      }
      boolean isFree;
      // isFree is fixed before any ticket is subtracted. A price that tickets bring down to 0
      // therefore still counts as paid for the button label and the click events.
      if (price == 0)
        isFree = true;
      else
        isFree = false;
      if (this.balanceState == 0)
      {
        // setVisibility(0) is View.VISIBLE and 8 is View.GONE. The spinner shows only while the
        // balance is still loading.
        this.balanceProgress.setVisibility(0);
        this.balanceText.setText("");
      }
      else if (this.balanceState == 2)
      {
        this.balanceProgress.setVisibility(8);
        this.balanceText.setText(getString(R.string.audio_chapter_bottom_price_fail));
      }
      else if (this.balanceState == 1)
      {
        this.balanceProgress.setVisibility(8);
        String balanceStr = this.userBalance.coin + getString(R.string.book_coin);
        // The ticket part is added only when there are tickets, for example "30" coins plus "+5"
        // tickets.
        if (this.userBalance.ticket > 0)
          balanceStr = balanceStr + "+" + this.userBalance.ticket + getString(R.string.book_ticket);
        this.balanceText.setText(balanceStr);
        // part of the balance text that stays uncoloured
        String spanPrefix;
        if (this.userBalance.newUserTicket > 0)
        {
          // Example with price 30: a ticket of 10 leaves 0 tickets and a price of 20. A ticket of
          // 50 leaves 20 tickets and a price of 0, and " + 20" tickets is appended to the balance
          // text in the benefit colour.
          if (price > 0)
          {
            String str3 = totalPrice + getString(R.string.player_dialog_buy_coin_for_chapter);
            this.originPriceText.setText(str3);
            // new-user tickets left after paying this price
            int leftTicket = this.userBalance.newUserTicket - price;
            if (leftTicket < 0)
              leftTicket = 0;
            price -= this.userBalance.newUserTicket;
            if (price < 0)
              price = 0;
            String benefitMsg;
            if (price == 0)
            {
              if ((this.canReportEvent) && (selectedCount > 0))
                reportEvent("event_F075");
              benefitMsg = "新用户送" + this.userBalance.newUserTicket + "书券";
            }
            else
            {
              reportEvent("event_F072");
              benefitMsg = "新用户立减" + this.userBalance.newUserTicket + "书券";
            }
            this.priceText.setTextColor(ReaderApplication.getInstance().getResources().getColor(R.color.new_user_ticket));
            this.priceText.setText(price + getString(R.string.book_coin));
            this.priceUnitLabel.setTextColor(ReaderApplication.getInstance().getResources().getColor(R.color.new_user_ticket));
            this.discountText.setTextColor(ReaderApplication.getInstance().getResources().getColor(R.color.new_user_ticket));
            this.discountText.setText("(" + benefitMsg + ")");
            if (leftTicket > 0)
            {
              spanPrefix = balanceStr + " + ";
              balanceStr = spanPrefix + leftTicket + ReaderApplication.getInstance().getString(R.string.book_ticket);
              // The span starts at the end of spanPrefix, so only the appended leftover-ticket
              // text gets the colour.
              SpannableString localSpannableString = NetworkUtil.colorSpan(balanceStr, spanPrefix.length(), balanceStr.length(), getResources().getColor(R.color.new_user_ticket));
              this.balanceText.setText(localSpannableString);
            }
            else
            {
              spanPrefix = balanceStr;
            }
          }
          else
          {
            if ((this.canReportEvent) && (selectedCount > 0))
              reportEvent("event_F075");
            spanPrefix = balanceStr;
          }
        }
        else
        {
          spanPrefix = balanceStr;
        }
        // Compares coin plus ticket against the price after the ticket deduction. If short, the
        // balance text is replaced by the balance plus an insufficient note coloured from
        // spanPrefix onward, which also replaces the leftover-ticket span set above.
        if (this.userBalance.coin + this.userBalance.ticket < price)
        {
          SpannableString localSpannableString = NetworkUtil.colorSpan(balanceStr + ReaderApplication.getInstance().getString(R.string.balance_insufficient), spanPrefix.length(), balanceStr.length(), getResources().getColor(R.color.new_user_ticket));
          this.balanceText.setText(localSpannableString);
        }
      }
      // Reads whatever userBalance holds, which is still the default object while balanceState is
      // 0 or 2.
      int coin = this.userBalance.coin;
      final int totalBalance = this.userBalance.ticket + coin;
      this.buyConfirmButton.setBackground(getResources().getDrawable(R.drawable.bluebutton26_selector));
      final boolean needCharge;
      // Four button states. Nothing selected shows a disabled zero label. A free selection shows
      // buy-for-free. Enough balance shows a red buy-for-price button. Otherwise a red recharge
      // button sets needCharge.
      if (selectedCount == 0)
      {
        this.buyConfirmButton.setText(getString(R.string.audio_chapter_bottom_buy_for_zero));
        this.buyConfirmButton.setEnabled(false);
        needCharge = false;
      }
      else if (isFree)
      {
        this.buyConfirmButton.setEnabled(true);
        this.buyConfirmButton.setText(getString(R.string.audio_chapter_bottom_buy_for_free));
        needCharge = false;
      }
      else if (totalBalance >= price)
      {
        this.buyConfirmButton.setBackground(getResources().getDrawable(R.drawable.redbutton_26_selector));
        this.buyConfirmButton.setEnabled(true);
        this.buyConfirmButton.setText(getString(R.string.audio_chapter_bottom_buy_for_price));
        needCharge = false;
      }
      else
      {
        this.buyConfirmButton.setBackground(getResources().getDrawable(R.drawable.redbutton_26_selector));
        this.buyConfirmButton.setEnabled(true);
        this.buyConfirmButton.setText(getString(R.string.audio_chapter_bottom_buy_for_charge));
        needCharge = true;
      }
      // The listener captures the values of this call, so it always acts on the state of the
      // latest updateBottomView. Each call replaces the previous listener.
      final boolean free = isFree;
      final int payPrice = price;
      this.buyConfirmButton.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public final void onClick(View paramAnonymousView)
        {
          // Event choice: needCharge reports F074, a free selection F073, a ticket-covered price
          // F076, and a paid price within balance F073. reportEvent drops all of them unless a
          // new-user ticket is pending.
          if (needCharge)
          {
            AudioBookDownloadActivity.this.reportEvent("event_F074");
          }
          else if (!free)
          {
            if (totalBalance >= payPrice)
            {
              if (payPrice == 0)
                AudioBookDownloadActivity.this.reportEvent("event_F076");
              else
                AudioBookDownloadActivity.this.reportEvent("event_F073");
            }
          }
          else
          {
            AudioBookDownloadActivity.this.reportEvent("event_F073");
          }
          // A short balance opens the recharge flow instead of paying. After a successful charge,
          // onActivityResult fetches the balance and pays automatically.
          if (needCharge)
          {
            AudioBookDownloadActivity.this.gotoCharge();
            EventMonitor.onEvent("event_F053", null, ReaderApplication.getInstance());
            StatisticsManager.getInstance().commit("event_F053", null);
          }
          else
          {
            AudioBookDownloadActivity.this.doPay(false);
          }
        }
      });
    }
  }

  /**
   * With false, builds the download and buy lists from the current selection and buys or downloads
   * them. With true, only restarts the download on the lists set by the last false call. Both set
   * payListener first so the results come back as messages.
   */
  private void doPay(boolean paramBoolean)
  {
    DebugLog.log("Audio", "doPay continuePay : " + paramBoolean);
    if (!paramBoolean)
    {
      List<Integer> chapterIds = new ArrayList<>();
      List<Integer> needBuyIds = new ArrayList<>();
      List<OnlineChapter> chapters = new ArrayList<>();
      this.chapterDownloader.setListener(this.payListener);
      List<BuyChapterItem> localList = this.adapter.getSelectedItems();
      int discountPrice = this.adapter.getDiscountPrice();
      // A discount of 0 charges the full selected price. Any other discount, 100 included, charges
      // the adapter's discount price. The new-user ticket is not subtracted here; only whether one
      // is pending is passed to buyChapters.
      int cost = this.onlineChapters.getDiscount() == 0 ? this.adapter.getSelectedPrice() : discountPrice;
      for (BuyChapterItem localItem : localList)
      {
        int chapterId = localItem.getChapterId();
        chapterIds.add(Integer.valueOf(chapterId));
        chapters.add(localItem.getOnlineChapter());
        // Every selected chapter is downloaded, but only the items that still need buying go to
        // buyChapters.
        if (localItem.needBuy())
          needBuyIds.add(Integer.valueOf(chapterId));
      }
      this.chapterDownloader.setDownloadChapterIds(chapterIds);
      this.chapterDownloader.setDownloadChapters(chapters);
      // When something must be bought, the purchase runs first and its callbacks lead to the
      // download. When everything is paid, the download starts at once.
      if (needBuyIds.size() > 0)
      {
        this.chapterDownloader.buyChapters(needBuyIds, cost, this.userBalance.newUserTicket > 0);
        showProgress(getString(R.string.audio_chapter_progress_message));
        EventMonitor.onEvent("event_F052", null, ReaderApplication.getInstance());
        StatisticsManager.getInstance().commit("event_F052", null);
      }
      else
      {
        this.chapterDownloader.startDownload();
        EventMonitor.onEvent("event_F051", null, ReaderApplication.getInstance());
        StatisticsManager.getInstance().commit("event_F051", null);
      }
      // Runs on both paths, so any purchase or download attempt adds the book to the shelf.
      add2BookShelf();
    }
    else
    {
      this.chapterDownloader.setListener(this.payListener);
      this.chapterDownloader.startDownload();
    }
  }

  /**
   * The lock covers only the bookmark lookup and the thread start. The database writes run later
   * on the new thread. A book that already has a bookmark is left alone.
   */
  private synchronized void add2BookShelf()
  {
    DebugLog.log("Audio", "add2BookShelf ");
    if (BookmarkHandle.getInstance().getMarkById(String.valueOf(this.onlineTag.getBookId())) == null)
    {
      new Thread(new Runnable()
      {
        @Override
        public final void run()
        {
          // Reuses a saved tag when there is one. Otherwise the activity's own tag object is reset
          // to position 0, stamped with the current time, given state 1 and saved.
          OnlineTag tag = OnlineTagHandle.getInstance().getTag(AudioBookDownloadActivity.this.onlineTag.getBookId());
          if (tag == null)
          {
            tag = AudioBookDownloadActivity.this.onlineTag;
            tag.setReadPosition(0L);
            tag.setLastReadTime(System.currentTimeMillis());
            tag.setState(1);
            OnlineTagHandle.getInstance().saveTag(tag);
          }
          // The mark starts at 0.0% with no new content and takes its id, author and cover from
          // the tag resolved above.
          Mark mark = new TingBookMark(Long.parseLong(AudioBookDownloadActivity.this.onlineTag.getBookId()), AudioBookDownloadActivity.this.onlineTag.getBookName());
          mark.setPercentStr("0.0%").setAuthor(tag.getAuthor()).setDescriptionStr("");
          mark.setHasNewContent(false);
          mark.setId(tag.getBookId());
          mark.setBookId(Long.valueOf(tag.getBookId()));
          mark.setCoverUrl(tag.getCoverUrl());
          BookRecordHandle.getInstance().addRecord(new BookRecord(AudioBookDownloadActivity.this.onlineTag.getBookId(), AudioBookDownloadActivity.this.onlineTag.getSource()));
          BookmarkHandle.getInstance().addMark(mark);
          ((AccountUtils.BookSyncHandler)null).onBookAdded(AudioBookDownloadActivity.this.context.getApplicationContext(), String.valueOf(mark.getBookId()));
          BookmarkHandle.getInstance();
          ImageLoader.getInstance().loadImage(tag.getCoverUrl(), null, 0);
        }
      }).start();
    }
  }

  private void gotoCharge()
  {
    DebugLog.log("Audio", "gotoCharge ");
    // The from-type string picked here is the one onActivityResult matches on return.
    new JSPay(this).charge(this.userBalance.newUserTicket > 0 ? "CHARGE_FROM_TYPE_BUY_READ_NEWUSER_BENEFIT" : "CHARGE_FROM_TYPE_BUY_READ");
  }

  @Override
  protected void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent)
  {
    super.onActivityResult(paramInt1, paramInt2, paramIntent);
    // Request 20001 is the charge flow. Result 0 with a matching from-type resets the ticket and
    // the balance state and fetches the balance with needBuy true, so the purchase resumes when
    // 21015 arrives.
    if (paramInt1 == 20001)
    {
      if (paramInt2 == 0)
      {
        String str2 = paramIntent != null ? paramIntent.getStringExtra("CHARGE_FROM_TYPE") : null;
        if (("CHARGE_FROM_TYPE_BUY_READ".equals(str2)) || ("CHARGE_FROM_TYPE_BUY_READ_NEWUSER_BENEFIT".equals(str2)))
        {
          this.userBalance.newUserTicket = 0;
          this.balanceState = 0;
          updateBottomView();
          getUserBalance(true);
        }
      }
      else if ((paramInt2 == 20003) && (paramIntent != null) && ("CHARGE_FROM_TYPE_BUY_READ_NEWUSER_BENEFIT".equals(paramIntent.getStringExtra("CHARGE_FROM_TYPE"))) && (paramIntent.getBooleanExtra("obtainNewUserBenefitYet", false)))
      {
        // The toast reads newUserTicket before it is cleared, so these two lines must keep this
        // order.
        NetworkUtil.showToast("未完成购买，" + this.userBalance.newUserTicket + "书券作为福利已放入您的账户，请尝试再次购买");
        this.userBalance.newUserTicket = 0;
      }
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // Setup order matters: the tag must exist before any view that needs its book id or type. The
    // adapter is attached before data arrives. The download manager and downloader are set up
    // before the chapter, paid-chapter and balance requests go out.
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_audio_book_download);
    this.context = this;
    this.onlineTag = ((OnlineTag)getIntent().getParcelableExtra("com.qq.reader.OnlineTag"));
    // Without a tag the activity finishes before creating the downloader or fetcher. The null
    // checks in onPause, onResume and onDestroy rely on this.
    if (this.onlineTag == null)
    {
      finish();
      return;
    }
    this.actionBar = getActionBar();
    setActionBarTitle(R.string.category_index_download_batch);
    DebugLog.log("Audio", "initViews");
    this.chapterListView = ((ExpandableListView)findViewById(R.id.chapter_choose_list));
    this.adapter = new AudioBookDownloadAdapter(this, this.onlineTag.getBookType());
    this.adapter.setWholeBookBuy(this.onlineTag.isWholeBookBuy());
    this.adapter.setOnGroupExpandListener(new AudioBookDownloadAdapter.OnGroupExpandListener()
    {
      @Override
      public final void onClick(int groupPosition, boolean isExpanded)
      {
        if (isExpanded)
          AudioBookDownloadActivity.this.chapterListView.expandGroup(groupPosition);
        else
          AudioBookDownloadActivity.this.chapterListView.collapseGroup(groupPosition);
      }
    });
    this.chapterListView.setAdapter(this.adapter);
    // Returning true stops the list's own toggle. adapter.switchGroup decides, and the
    // OnGroupExpandListener above expands or collapses the view.
    this.chapterListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener()
    {
      @Override
      public final boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id)
      {
        AudioBookDownloadActivity.this.adapter.switchGroup(groupPosition);
        return true;
      }
    });
    this.chapterListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener()
    {
      @Override
      public final boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id)
      {
        // Each toggle recomputes the bottom bar at once from the adapter's new selection.
        AudioBookDownloadActivity.this.adapter.toggleChild(groupPosition, childPosition);
        AudioBookDownloadActivity.this.updateBottomView();
        return true;
      }
    });
    this.loadingLayout = ((LinearLayout)findViewById(R.id.chapter_pay_loading));
    this.loadingLayout.setVisibility(View.VISIBLE);
    this.emptyLayout = ((RelativeLayout)findViewById(R.id.chapter_pay_empyt_layout));
    // Tapping the empty view is the retry: loading is shown again and a new fetcher starts.
    this.emptyLayout.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public final void onClick(View v)
      {
        AudioBookDownloadActivity.this.emptyLayout.setVisibility(View.GONE);
        AudioBookDownloadActivity.this.loadingLayout.setVisibility(View.VISIBLE);
        AudioBookDownloadActivity.this.registerChapterHandler();
      }
    });
    this.setNetButton = ((Button)this.emptyLayout.findViewById(R.id.set_net_btn));
    if (this.setNetButton != null)
      this.setNetButton.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public final void onClick(View v)
        {
          NetworkUtil.openNetworkSettings(AudioBookDownloadActivity.this.context);
        }
      });
    this.bottomPriceLayout = ((RelativeLayout)findViewById(R.id.rl_pay_choose_bottom_price_info));
    TextView chapterUnitText = (TextView)findViewById(R.id.textView14);
    this.selectedCountText = ((TextView)findViewById(R.id.tv_selected_chapter_count));
    this.sizeText = ((TextView)findViewById(R.id.chapter_pay_bottom_size_text));
    chapterUnitText.setText(getString(R.string.player_info_status_unit));
    this.selectedCountText.setText("0");
    this.sizeText.setText("");
    this.originPriceText = ((TextView)findViewById(R.id.tv_origin_price));
    this.priceText = ((TextView)findViewById(R.id.tv_price));
    this.priceUnitText = ((TextView)findViewById(R.id.tv_price_unit));
    this.discountText = ((TextView)findViewById(R.id.tv_discount_msg));
    this.originPriceText.setText("");
    this.balanceText = ((TextView)findViewById(R.id.tv_balance));
    this.userBalanceText = ((TextView)findViewById(R.id.tv_user_balance2));
    this.userBalanceTipText = ((TextView)findViewById(R.id.tv_user_balance_tip));
    this.priceUnitLabel = ((TextView)findViewById(R.id.tv_price_unit));
    this.balanceProgress = ((ProgressBar)findViewById(R.id.pb_user_balance));
    this.balanceProgress.setVisibility(0);
    this.checkAllLayout = ((LinearLayout)findViewById(R.id.audio_download_check_all_layout));
    this.checkAllImage = ((ImageView)findViewById(R.id.audio_download_check_all_img));
    this.checkAllText = ((TextView)findViewById(R.id.audio_download_check_all_text));
    this.checkAllLayout.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public final void onClick(View v)
      {
        DebugLog.log("Audio", "selectAll");
        AudioBookDownloadActivity.this.showProgress(AudioBookDownloadActivity.this.getString(R.string.audio_chapter_progress_message));
        // The current state is read on the UI thread before the task starts. The task selects the
        // opposite of it, so the button works as a toggle.
        final boolean isAllChecked = AudioBookDownloadActivity.this.checkAllImage.isSelected();
        ReaderTaskManager.getInstance().addTask(new ReaderShortTask()
        {
          @Override
          public void run()
          {
            super.run();
            DebugLog.log("Audio", "selectAll  check in thread");
            AudioBookDownloadActivity.this.adapter.selectAll(isAllChecked ^ true);
            // selectAll runs on a task thread, and the redraw is posted back through the handler.
            // The isFinishing check guards only the dismissProgress call.
            AudioBookDownloadActivity.this.handler.post(new Runnable()
            {
              @Override
              public final void run()
              {
                DebugLog.log("Audio", "selectAll  notify data set change");
                if (!AudioBookDownloadActivity.this.isFinishing())
                  AudioBookDownloadActivity.this.dismissProgress();
                AudioBookDownloadActivity.this.adapter.notifyDataSetChanged();
                AudioBookDownloadActivity.this.updateBottomView();
              }
            });
          }
        });
      }
    });
    this.downloadLayout = ((LinearLayout)findViewById(R.id.audio_download_download_layout));
    this.downloadImage = ((ImageView)findViewById(R.id.audio_download_download_img));
    this.downloadText = ((TextView)findViewById(R.id.audio_download_download_text));
    this.downloadLayout.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public final void onClick(View v)
      {
        DebugLog.log("Audio", "downloadAll");
        // The selected state that updateBottomPlayBtn set decides whether this click pauses or
        // starts all downloads.
        boolean isDownloading = AudioBookDownloadActivity.this.downloadImage.isSelected();
        if (isDownloading)
        {
          AudioDownloadManager.getInstance().pauseAll();
        }
        else if (!isDownloading)
        {
          AudioDownloadManager.getInstance().startAll();
        }
      }
    });
    // The download button stays disabled until refreshAllCheck reports a task for this book.
    this.downloadLayout.setClickable(false);
    this.downloadImage.setEnabled(false);
    this.downloadText.setEnabled(false);
    this.buyConfirmButton = ((Button)findViewById(R.id.btn_buy_confirm));
    // Stays disabled until updateBottomView sets a state, which needs chapter data.
    this.buyConfirmButton.setEnabled(false);
    DebugLog.log("Audio", "initData ");
    // The download manager is given this activity's handler and book, so its messages reach
    // handleMessageImp.
    AudioDownloadManager.getInstance().setHandler(this.handler);
    AudioDownloadManager.getInstance().setBookId(Long.parseLong(this.onlineTag.getBookId()));
    this.chapterDownloader = new ChapterBatchDownloader(this.onlineTag, getApplicationContext());
    registerChapterHandler();
    DebugLog.log("Audio", "getPayedChapter ");
    final String str = this.onlineTag.getBookId();
    // Fetches the paid chapter ids. On code 0, the parsed "cids" are saved to the chapter
    // database, the book's full stored paid list is read back and sent as 21011, 500 ms later.
    // Connection errors and parse failures leave the list unchanged.
    QueryChapterBuyInfoTask localQueryChapterBuyInfoTask = new QueryChapterBuyInfoTask(str);
    localQueryChapterBuyInfoTask.registerNetTaskListener(new ProtocolTaskListener()
    {
      @Override
      public final void onConnectionError(ReaderProtocolTask paramAnonymousReaderProtocolTask, Exception paramAnonymousException)
      {
      }

      @Override
      public final void onConnectionRecieveData(ReaderProtocolTask paramAnonymousReaderProtocolTask, String paramAnonymousString, long paramAnonymousLong)
      {
        try
        {
          JSONObject localJSONObject = new JSONObject(paramAnonymousString);
          if (localJSONObject.optInt("code") == 0)
          {
            ArrayList<Integer> localList = NetworkUtil.parseIdList(localJSONObject.optString("cids"));
            if (localList != null)
            {
              ChapterDbHelper.getInstance(AudioBookDownloadActivity.this.getApplicationContext()).saveBuyChapters(str, localList);
              List<Integer> localList2 = ChapterDbHelper.getInstance(AudioBookDownloadActivity.this.getApplicationContext()).getBuyChapters(str);
              Message localMessage = Message.obtain();
              localMessage.what = 21011;
              localMessage.obj = localList2;
              AudioBookDownloadActivity.this.handler.sendMessageDelayed(localMessage, 500L);
            }
          }
        }
        catch (Exception localException)
        {
          localException.printStackTrace();
        }
      }
    });
    ReaderTaskManager.getInstance().addTask(localQueryChapterBuyInfoTask);
    // The first balance query only fills the bottom bar. It does not go on to pay.
    getUserBalance(false);
    EventMonitor.onEvent("event_F050", null, ReaderApplication.getInstance());
    StatisticsManager.getInstance().commit("event_F050", null);
  }

  @Override
  protected void onDestroy()
  {
    DebugLog.log("Audio", "onDestroy ");
    // Releases the shared chapter database helper and the fetcher. Both run even when onCreate
    // finished early.
    ChapterDbHelper.release();
    unregisterChapterHandler();
    super.onDestroy();
  }

  @Override
  protected void onPause()
  {
    DebugLog.log("Audio", "onPause ");
    super.onPause();
    // Downloads by the batch downloader are paused while the screen is in the background and
    // resumed in onResume.
    if (this.chapterDownloader != null)
      this.chapterDownloader.pause();
  }

  @Override
  protected void onResume()
  {
    DebugLog.log("Audio", "onResume ");
    super.onResume();
    if (this.chapterDownloader != null)
      this.chapterDownloader.resume();
  }
}
