/*
 * Shows a grid of share destinations (WeChat moments, WeChat friend, QQ, Qzone and a generic
 * "more" share) and sends a book, note, page, lucky-money or audiobook item to the one picked. A
 * tap in itemClicked stores the destination in mShareDest. Depending on mShareType, it then shares
 * at once, fetches book intro data, prepares audio info, or downloads a cover image. Title,
 * summary, page URL, cover URL, cover bitmap and picture path are shared mutable fields:
 * constructors and setters fill them, and the loaders overwrite them before shareToDest reads
 * them. Preparation that runs inside a task hands shareToDest back to the UI thread through
 * runOnUiThread. ShareHandler closes the progress and share dialogs, and every shareToDest call
 * also queues a ProjectStateTask report.
 */
package com.qq.reader.share;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.reader.module.share.common.BgServiceState;
import app.reader.module.share.common.CacheDirs;
import app.share.impl.platform.qq.QQShareManager;
import app.activity.ActivityResultHandler;

import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.http.Http;
import com.qq.reader.core.imageloader.cache.disc.DisCacheDispatch;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderDownloadTask;
import com.qq.reader.core.readertask.tasks.ReaderDownloadTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderIOTask;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderNetTask;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.qq.reader.core.utils.BitmapUtils;
import com.qq.reader.core.utils.crypto.MD5Utils;
import com.qq.reader.share.sns.BookSnsComm;
import com.qq.reader.share.wxapi.WXApiManager;
import com.qq.reader.bookhandle.common.readertask.QueryBookIntroTask;
import com.qq.reader.common.readertask.protocol.ProjectStateTask;
import com.qq.reader.sharemodule.R;
import com.qq.reader.view.BaseDialog;
import com.qq.reader.view.ReaderProgressDialog;
import com.tencent.mars.xlog.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareDialog extends BaseDialog {
    /**
     * Owning activity: the context for inflation, strings and toasts, and the target of
     * runOnUiThread. Every dismiss path first checks that it exists and is not finishing.
     */
    public Activity mAct;

    public TextView mCancelBtn;
    public GridView mGridView;
    public QQShareManager mQQShareManager;
    /**
     * Holds one of the SHARE_TYPE_* codes (10 to 14). It picks the preparation path in itemClicked
     * and is sent with the ProjectStateTask report; (Activity) sets it to SHARE_TYPE_BOOK.
     */
    public int mShareType;
    public static final int SHARE_TYPE_BOOK = 10;
    public static final int SHARE_TYPE_PAGE = 11;
    public static final int SHARE_TYPE_NOTE = 12;
    public static final int SHARE_TYPE_LUCKYMONEY = 13;
    public static final int SHARE_TYPE_TING = 14;
    /**
     * When non-null, this replaces the "title：summary" text of a moments share; the summary and
     * URL are still passed alongside it.
     */
    public String mWX_circle_content = null;

    public ShareGridAdapter mAdapter;

    /**
     * Size of the full grid. The SHARE_* indexes below double as grid positions when both WeChat
     * entries are shown, and as the values stored in mShareDest.
     */
    public static final int SHARE_ALL_WAY_COUNT = 5;
    public static final int SHARE_WXCIRCLE = 0;
    public static final int SHARE_WX = 1;
    public static final int SHARE_QQ = 2;
    public static final int SHARE_QZONE = 3;
    public static final int SHARE_MORE = 4;

    /**
     * Codes handled by ShareHandler; shareToDest posts the first one with a 300 ms delay on every
     * share.
     */
    private static final int MSG_DELAY_DISPLAY_PROGRESS = 100005;
    private static final int MSG_SHARE_NET_ERROR = 100006;

    /**
     * Always one of the five SHARE_* indexes: itemClicked remaps reduced-grid positions before
     * storing. It is read again inside task callbacks and posted runnables.
     */
    public volatile int mShareDest;  // 0: WeChat moments  1: WeChat friend  2: QQ  3: Qzone  4: more

    public final ShareHandler mHandler;

    /**
     * Book id as a decimal string. When empty, the loaders skip every lookup and share whatever
     * the text fields already hold.
     */
    public String mBid = "";
    public String mTitle = "";
    public String mSummery = "";
    public String mCoverUrl = "";
    public String mPageUrl = "";
    /**
     * Cover for the WeChat shares only. It is set to null when there is no bid, and otherwise
     * built by getPicBitmap or getSharePic.
     */
    public Bitmap mCoverPic;
    /**
     * Local image file used by the "more" share; only a successful download in getSharePic sets
     * it.
     */
    public String mPicPath = "";
    public ReaderProgressDialog mProgressDialog;
    public boolean isListenBook = false;

    /**
     * Overrides any type passed to a constructor: true routes taps through getAudioShareMsg, and
     * getTargetUrl then picks the listen-detail URL.
     */
    public void setListenBook(boolean isListenBook) {
        this.isListenBook = isListenBook;
        if (isListenBook) {
            mShareType = SHARE_TYPE_TING;
        } else {
            mShareType = SHARE_TYPE_BOOK;
        }
    }

    public void setWX_circle_content(String mWX_circle_content) {
        this.mWX_circle_content = mWX_circle_content;
    }

    @Override
    public void show() {
        // The background-service flag is set before showing. When FlavorUtils.isHuaWei() is true,
        // the grid is never shown: getShareMsg runs at once with mShareDest still at its default,
        // and shareToDest then forces SHARE_MORE anyway.
        BgServiceState.setIsRunningBgService(true);
        if (FlavorUtils.isHuaWei()) {
            getShareMsg();
        } else {
            super.show();
        }
    }

    /**
     * Base constructor that every other constructor chains to. The dialog is inflated and wired
     * only when BaseDialog holds no dialog yet; the defaults at the end apply in both cases.
     */
    public ShareDialog(Activity act) {
        mHandler = new ShareHandler();
        if (null == mDialog) {
            super.initDialog(act, null, R.layout.sharedialog, 1, false);

            mAct = act;

            final WindowManager.LayoutParams attr = mDialog.getWindow()
                    .getAttributes();

            // Copies the activity window's layout width, which may be a layout constant such as
            // MATCH_PARENT rather than a pixel count, so the sheet spans the same width.
            final WindowManager.LayoutParams actWindowLayoutParams = act.getWindow().getAttributes();
            final int actWidth = actWindowLayoutParams.width;
            attr.width = actWidth;
            mDialog.getWindow().setAttributes(attr);

            mCancelBtn = (TextView) mDialog.findViewById(R.id.share_dialog_btn);
            if (null != mCancelBtn) {
                mCancelBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismisses only while the dialog is showing and the activity is still
                        // alive.
                        if (null != mDialog && mDialog.isShowing()) {
                            if (null != mAct && !mAct.isFinishing()) {
                                mDialog.dismiss();
                            }
                        }
                    }
                });
            }

            mGridView = (GridView) mDialog.findViewById(R.id.grid);
            mAdapter = new ShareGridAdapter();
            mGridView.setAdapter(mAdapter);
            mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    // Passes the raw grid position; itemClicked maps it to a destination.
                    itemClicked(position);
                }
            });
        }

        mShareType = SHARE_TYPE_BOOK;
        // The QQ and Qzone shares go through this manager; shareToDest skips them if it is null.
        mQQShareManager = new ActivityResultHandler();
    }

    public ShareDialog(Activity act, String bid, String bookName) {
        this(act);
        mBid = bid;
        mTitle = bookName;
        mShareType = SHARE_TYPE_BOOK;
    }

    /**
     * Stores the author as the summary and always uses the fixed 72-pixel share icon as the cover
     * URL; the type is taken as given.
     */
    public ShareDialog(Activity act, String bid, String bookName, String author, int type){
        this(act);
        mBid = bid;
        mTitle = bookName;
        mSummery = author;
        mShareType = type;
        if(mBid != null && mBid.length() > 0){
        }
        mCoverUrl = ServerUrl.SHARE_ICON_72;
    }

    public ShareDialog(Activity act, String pageUrl, String coverUrl, String pageTitle, String pageSummery, String bid) {
        // Page shares default to SHARE_TYPE_PAGE, so a tap goes through getSharePic to download
        // coverUrl.
        this(act, pageUrl, coverUrl, pageTitle, pageSummery, bid, SHARE_TYPE_PAGE);
    }

    public ShareDialog(Activity act, String pageUrl, String coverUrl, String pageTitle, String pageSummery, String bid, int shareType) {
        this(act);
        mShareType = shareType;

        mPageUrl = pageUrl;
        mTitle = pageTitle;
        mSummery = pageSummery;
        mCoverUrl = coverUrl;
        mBid = bid;
    }

    /**
     * Switches the dialog to a book share; the title may be replaced later by the intro fetched in
     * handleBookIntroTask.
     */
    public void setBookInfo(String bid, String bookName) {
        mBid = bid;
        mTitle = bookName;
        mShareType = SHARE_TYPE_BOOK;
    }

    /**
     * Switches the dialog to a page share, reusing an already-built dialog for a new URL, cover
     * and text.
     */
    public void setDailogParam(String pageUrl, String coverUrl, String title, String summery, String bid) {
        mShareType = SHARE_TYPE_PAGE;
        mPageUrl = pageUrl;
        mTitle = title;
        mSummery = summery;
        mCoverUrl = coverUrl;
        mBid = bid;
    }

    /**
     * Builds the grid from the WeChat state. With WeChat installed and supported it has 5 entries;
     * otherwise the two WeChat entries are dropped and 3 remain.
     */
    public class ShareGridAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Both checks run on every call, so the count, the labels in getView and the remap in
            // itemClicked all follow the current WeChat state.
            if (WXApiManager.getInstance().isWXAppInstalled()
                    && WXApiManager.getInstance().isWXAppSupported()) {
                return SHARE_ALL_WAY_COUNT;
            } else {
                return SHARE_ALL_WAY_COUNT - 2;
            }
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = null;

            ShareItemHolder holder = null;
            // Recycles cells: a new cell gets a holder stored in its tag, and a reused convertView
            // gives back that same holder.
            if (null == convertView) {
                view = LayoutInflater.from(mAct).inflate(R.layout.sharedialog_item,
                        null);
                holder = new ShareItemHolder(view);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ShareItemHolder) view.getTag();
            }

            // In the full grid, positions equal the SHARE_* constants directly.
            if (this.getCount() == SHARE_ALL_WAY_COUNT) {
                switch (position) {
                    case SHARE_WXCIRCLE:
                        holder.setText(mAct.getString(R.string.wxcircle));
                        holder.setIconResource(R.drawable.pengyouquan);
                        break;

                    case SHARE_WX:
                        holder.setText(mAct.getString(R.string.wxfriend));
                        holder.setIconResource(R.drawable.weixin);
                        break;

                    case SHARE_QQ:
                        holder.setText(mAct.getString(R.string.qq));
                        holder.setIconResource(R.drawable.qq);
                        break;

                    case SHARE_QZONE:
                        holder.setText(mAct.getString(R.string.qzone));
                        holder.setIconResource(R.drawable.qzone);
                        break;

                    case SHARE_MORE:
                        holder.setText(mAct.getString(R.string.more));
                        holder.setIconResource(R.drawable.more);
                        break;
                }

            } else {
                // In the reduced grid, positions 0, 1 and 2 show QQ, Qzone and More; itemClicked
                // adds 2 to match.
                switch (position) {

                    case 0:
                        holder.setText(mAct.getString(R.string.qq));
                        holder.setIconResource(R.drawable.qq);
                        break;

                    case 1:
                        holder.setText(mAct.getString(R.string.qzone));
                        holder.setIconResource(R.drawable.qzone);
                        break;

                    case 2:
                        holder.setText(mAct.getString(R.string.more));
                        holder.setIconResource(R.drawable.more);
                        break;
                }
            }

            return view;
        }
    }

    /**
     * Caches the icon and label views of one grid cell so getView skips repeated lookups.
     */
    public class ShareItemHolder {

        public ImageView imageView = null;
        public TextView textView = null;

        public ShareItemHolder(View view) {
            super();
            view.findViewById(R.id.icon);
            imageView = (ImageView) view.findViewById(R.id.img);
            textView = (TextView) view.findViewById(R.id.txt);
        }

        public void setText(String text) {
            textView.setText(text);
        }

        public void setIconResource(int resId) {
            // The icon is applied as the background drawable, so it is stretched to the ImageView
            // bounds.
            imageView.setBackgroundResource(resId);
        }
    }

    private void itemClicked(int position) {
        String pageUrl = mPageUrl;
        // The stat gets the raw grid position, before the remap below, together with the page URL
        // as it was before any fallback.
        statShareTo(pageUrl, position);
        if (null != mDialog && mDialog.isShowing()) {
            if (null != mAct && !mAct.isFinishing()) {
                mDialog.dismiss();
            }
        }

        // Without the WeChat entries the grid starts at QQ
        if (mAdapter.getCount() == SHARE_ALL_WAY_COUNT) {
            mShareDest = position;
        } else {
            // Example: in the 3-entry grid, position 1 becomes 3, which is SHARE_QZONE.
            mShareDest = position + 2;
        }

        // Types not listed here, including any custom type passed to a constructor, only record
        // the stat and close the dialog.
        switch (mShareType) {
            case SHARE_TYPE_BOOK:
            case SHARE_TYPE_NOTE:
                // For books and notes, "more" is shared directly from the current fields; every
                // other destination first loads the intro through getShareMsg.
                if (mShareDest == SHARE_MORE) {
                    long bid = 0;
                    // An empty bid stays 0; otherwise mBid must parse as a long.
                    if(mBid!=null&&mBid.length()>0) {
                        bid = Long.valueOf(mBid).longValue();
                    }

                    if (SHARE_TYPE_BOOK == mShareType) {
                        BookSnsComm.shareBook(mAct, mTitle, this.getTargetUrl(mBid));
                    } else {
                        // A note with no page URL falls back to the book detail URL, but only for
                        // a positive bid.
                        if(mPageUrl==null || mPageUrl.length()<=0){
                            if(bid>0){
                                mPageUrl = getTargetUrl(mBid);
                            }
                        }
                        // Text example: with app name A, title T, summary S and URL U it reads
                        // "#A#T:SU", with no space before the URL.
                        BookSnsComm.shareWebPage(mAct, mPicPath,
                                "#" + BaseApplication.Companion.getINSTANCE().getString(R.string.app_name) + "#"
                                        + mTitle + ":" + mSummery + mPageUrl);
                    }
                } else {
                    getShareMsg();
                }
                break;
            case SHARE_TYPE_PAGE:
            case SHARE_TYPE_LUCKYMONEY:
                // Page and lucky-money shares download the cover image first; audiobook shares
                // read their text from the fields without a server query.
                getSharePic();
                break;
            case SHARE_TYPE_TING:
                getAudioShareMsg();
                break;
        }
    }

    /**
     * Bound to the Looper of the thread that ran the constructor. It closes the progress and share
     * dialogs, but only while the activity is alive.
     */
    public class ShareHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case MSG_DELAY_DISPLAY_PROGRESS:
                    if (null == mAct || mAct.isFinishing()) {
                        break;
                    }

                    if (null != mProgressDialog && mProgressDialog.isShowing()) {
                        // Reached 300 ms after shareToDest, by which time the platform share has
                        // started.
                        mProgressDialog.dismiss();
                    }

                    if (null != mDialog && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }

                    break;

                case MSG_SHARE_NET_ERROR:
                    if (null == mAct || mAct.isFinishing()) {
                        break;
                    }

                    if (null != mProgressDialog && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }

                    if (null != mDialog && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }

                    // Network errors also show a retry toast after closing both dialogs.
                    Toast.makeText(mAct, R.string.net_error_wait_retry, Toast.LENGTH_SHORT).show();

                    break;
            }
        }
    }

    /**
     * Without a bid it shares immediately with no cover bitmap. Otherwise it shows a cancellable
     * progress dialog and queues a QueryBookIntroTask whose reply feeds handleBookIntroTask.
     */
    private void getShareMsg() {
        if (mBid == null || mBid.length() <= 0)
        {
            mCoverPic = null;
            shareToDest(mShareDest);
            return;
        }
        final ReaderNetTask introTask = new QueryBookIntroTask(new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionError(ReaderProtocolTask task, Exception e) {
                mHandler.sendEmptyMessage(MSG_SHARE_NET_ERROR);
            }

            @Override
            public void onConnectionRecieveData(ReaderProtocolTask task, String resultJson, long taskExecTime) {
                handleBookIntroTask(task, resultJson);
            }
        }, mBid);
        mProgressDialog = new ReaderProgressDialog(mAct);
        mProgressDialog.setCancelable(true);
        mProgressDialog.updateMessage(BaseApplication.Companion.getINSTANCE().getResources().getString(R.string.common_loading));
        mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Cancelling the progress dialog removes the intro task from the queue.
                ReaderTaskHandler.getInstance().removeTask(introTask);
            }
        });
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
        if (mShareType != SHARE_TYPE_PAGE) {
            // Page shares keep their own URL; every other type points at the book detail page for
            // mBid.
            mPageUrl = this.getTargetUrl(mBid);
        }
        ReaderTaskHandler.getInstance().addTask(introTask);
    }

    /**
     * Appends the bid and a fixed query parameter to a listen or book detail prefix, chosen by
     * isListenBook. Example: bid "42" gives the prefix + "42&g_f=10593".
     */
    private String getTargetUrl(String bid) {
        if(isListenBook) {
            return ServerUrl.QQREADER_SHARE_LISTEN_DETAIL_URL + bid + "&g_f=10593";
        }else {
            return ServerUrl.QQREADER_SHARE_DETAIL_URL + bid + "&g_f=10593";
        }
    }

    /**
     * Same flow as getShareMsg, except that no server query is made and the progress dialog has no
     * cancel listener. An IO task does the cover work through handleAudioBookInfo.
     */
    private void getAudioShareMsg() {
        if (mBid == null || mBid.length() <= 0)
        {
            mCoverPic = null;
            shareToDest(mShareDest);
            return;
        }
        // Forces the audio URL and audio cover paths for this share, even if setListenBook was
        // never called.
        isListenBook = true;
        mProgressDialog = new ReaderProgressDialog(mAct);
        mProgressDialog.setCancelable(true);
        mProgressDialog.updateMessage(BaseApplication.Companion.getINSTANCE().getResources().getString(R.string.common_loading));
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
        if (mShareType != SHARE_TYPE_PAGE) {
            mPageUrl = this.getTargetUrl(mBid);
        }
        ReaderIOTask task = new ReaderIOTask() {
            @Override
            public void run() {
                super.run();
                handleAudioBookInfo();
            }
        };
        ReaderTaskHandler.getInstance().addTask(task);
    }

    /**
     * Handles the intro reply. It may update title and summary, resolves the cover URL, loads the
     * cover bitmap for WeChat destinations, then posts shareToDest to the UI thread.
     */
    private void handleBookIntroTask(ReaderNetTask task, String resultJson) {
        try {
            JSONObject jsonObj = new JSONObject(resultJson);
            int retCode = jsonObj.optInt("retCode");
            if (retCode == -1) {
                // retCode -1 ends the flow here: no share, no error message.
                return;
            }

            if (mShareType == SHARE_TYPE_BOOK) {
                // Only book shares take the server text. The \s pattern strips all whitespace,
                // inner spaces included: "A  B\n" becomes "AB".
                mSummery = jsonObj.optString("intro");
                mTitle = jsonObj.optString("title");
                mSummery = mSummery.replaceAll("\\s", "");
                mTitle = mTitle.replaceAll("\\s", "");
            }
        } catch (JSONException e) {
            Log.printErrStackTrace(e, null, null);
            // After logging and posting the error, execution continues to the cover and share
            // steps below.
            mHandler.sendEmptyMessage(MSG_SHARE_NET_ERROR);
        }
        if (isListenBook) {
            // mBid must parse as a long here; getShareMsg has already ruled out the empty string.
            mCoverUrl = CommonUtility.getAudioCoverUrlByBid(Long.valueOf(mBid),4);
        } else {
            mCoverUrl = CommonUtility.getMatchIconUrlByBid(Long.valueOf(mBid));
        }
        // Only the WeChat shares take a bitmap; QQ and Qzone receive mCoverUrl and fetch it
        // themselves.
        if (mShareDest == SHARE_WX || mShareDest == SHARE_WXCIRCLE) {
            FileInputStream is = null;
            ByteArrayOutputStream os = null;
            FileOutputStream fos = null;
            File imageFile;
            try {
                // Looks up the image-loader disk cache entry for this URL first.
                imageFile = DisCacheDispatch.getImageFile(1, mCoverUrl, null);
                byte[] data;
                if (imageFile != null && imageFile.exists()) {
                    is = new FileInputStream(imageFile);
                    os = new ByteArrayOutputStream();
                    int n;
                    // Reads the cached file in 16384-byte chunks into memory.
                    byte[] buf = new byte[0x4000];

                    while ((n = is.read(buf, 0, buf.length)) != -1) {
                        os.write(buf, 0, n);
                    }
                    os.flush();
                    data = os.toByteArray();
                } else {
                    // On a cache miss it downloads the cover and writes the bytes to the cache
                    // file, creating missing parent folders, so the next share of this cover reads
                    // it from disk.
                    data = Http.openFileHttpByte(mCoverUrl);

                    // cache the downloaded cover
                    if (data != null) {
                        if (imageFile != null && !imageFile.exists()) {
                            final File parent = imageFile.getParentFile();
                            if (parent != null && !parent.exists())
                                parent.mkdirs();
                            imageFile.createNewFile();
                            fos = new FileOutputStream(imageFile);
                            fos.write(data);
                            fos.flush();
                        }
                    }
                }

                // Downscales and pads the image; see getPicBitmap.
                mCoverPic = getPicBitmap(data);

            } catch (java.io.IOException e) {
                // An IO failure is only logged here, leaving mCoverPic at its earlier value; the
                // share still goes ahead.
                Log.printErrStackTrace(e, null, null);
            } catch (Exception e) {
                Log.printErrStackTrace(e, null, null);
                mHandler.sendEmptyMessage(MSG_SHARE_NET_ERROR);
            } finally {
                // Closes each stream that was opened, logging close failures without stopping.
                if (is != null) {
                    try {
                        is.close();
                    } catch (java.io.IOException e) {
                        Log.printErrStackTrace(e, null, null);
                    }
                }
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (java.io.IOException e) {
                        Log.printErrStackTrace(e, null, null);
                    }
                }
                if (os != null) {
                    try {
                        os.close();
                    } catch (java.io.IOException e) {
                        Log.printErrStackTrace(e, null, null);
                    }
                }
            }
        }


        // Thread.interrupted() also clears the current thread's interrupt flag; when the flag was
        // set, no share is posted.
        if (!Thread.interrupted())
        {
            if (null != mAct) {
                // The share calls touch views and SDKs, so they are handed to the UI thread, where
                // exceptions are caught and logged.
                mAct.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        try{
                            shareToDest(mShareDest);
                        }catch (Exception e){
                            Log.e("ShareDialog", e.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * Runs inside the IO task from getAudioShareMsg. Title and summary come from the fields, and
     * whitespace is stripped only when both are non-null.
     */
    private void handleAudioBookInfo(){
        if (mSummery!=null&&mTitle!=null){
            mSummery = mSummery.replaceAll("\\s", "");
            mTitle = mTitle.replaceAll("\\s", "");
        }
        // The audio cover is always used here, whatever isListenBook says.
        mCoverUrl = CommonUtility.getAudioCoverUrlByBid(Long.valueOf(mBid),4);
        if (mShareDest == SHARE_WX || mShareDest == SHARE_WXCIRCLE) {
            FileInputStream is = null;
            ByteArrayOutputStream os = null;
            FileOutputStream fos = null;
            File imageFile;
            try {
                imageFile = DisCacheDispatch.getImageFile(1, mCoverUrl, null);
                byte[] data;
                if (imageFile != null && imageFile.exists()) {
                    is = new FileInputStream(imageFile);
                    os = new ByteArrayOutputStream();
                    int n;
                    byte[] buf = new byte[0x4000];

                    while ((n = is.read(buf, 0, buf.length)) != -1) {
                        os.write(buf, 0, n);
                    }
                    os.flush();
                    data = os.toByteArray();
                } else {
                    data = Http.openFileHttpByte(mCoverUrl);

                    // cache the downloaded cover
                    if (data != null) {
                        if (imageFile != null && !imageFile.exists()) {
                            final File parent = imageFile.getParentFile();
                            if (parent != null && !parent.exists())
                                parent.mkdirs();
                            imageFile.createNewFile();
                            fos = new FileOutputStream(imageFile);
                            fos.write(data);
                            fos.flush();
                        }
                    }
                }

                mCoverPic = getPicBitmap(data);

            } catch (java.io.IOException e) {
                // Unlike the book path, an IO failure here also shows the network-error toast; the
                // share is still posted below.
                Log.printErrStackTrace(e, null, null);
                mHandler.sendEmptyMessage(MSG_SHARE_NET_ERROR);
            } catch (Exception e) {
                Log.printErrStackTrace(e, null, null);
                mHandler.sendEmptyMessage(MSG_SHARE_NET_ERROR);
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (java.io.IOException e) {
                        Log.printErrStackTrace(e, null, null);
                    }
                }
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (java.io.IOException e) {
                        Log.printErrStackTrace(e, null, null);
                    }
                }
                if (os != null) {
                    try {
                        os.close();
                    } catch (java.io.IOException e) {
                        Log.printErrStackTrace(e, null, null);
                    }
                }
            }
        }
        if (!Thread.interrupted())
        {
            if (null != mAct) {
                mAct.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        try{
                            shareToDest(mShareDest);
                        }catch (Exception e){
                            Log.e("ShareDialog", e.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * Used for page and lucky-money shares: it downloads the cover into the share cache, builds a
     * square thumbnail, then shares whether or not the download worked.
     */
    private void getSharePic(){
        mProgressDialog = new ReaderProgressDialog(mAct);
        mProgressDialog.setCancelable(true);
        mProgressDialog.updateMessage(BaseApplication.Companion.getINSTANCE().getResources().getString(R.string.common_loading));
        mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }

        if(mCoverUrl==null||"".equalsIgnoreCase(mCoverUrl)) {
            // With no cover URL, the fixed 72-pixel share icon is used.
            mCoverUrl= ServerUrl.SHARE_ICON_72;
        }

        // The cache file name is the SHA-256 of the URL, so the same cover URL always maps to the
        // same file.
        ReaderDownloadTask downTask = new ReaderDownloadTask(mAct,
                CacheDirs.SHARE_CACHE_DIR + MD5Utils.getSHA256(mCoverUrl), mCoverUrl);
        downTask.setListener(new ReaderDownloadTaskListener() {

            @Override
            public void onDone(boolean succ) {
                if (succ) {
                    String cachePath = MD5Utils.getSHA256(mCoverUrl);
                    File shareAppCacheDir = new File(CacheDirs.SHARE_CACHE_DIR + cachePath);
                    // mPicPath is set only on success, so the "more" share then attaches this
                    // file.
                    mPicPath = shareAppCacheDir.getPath();
                    // Decodes a thumbnail limited to 300x300 from the downloaded file.
                    Bitmap pic = BitmapUtils.extractThumbNail(mPicPath, 300, 300, false);
                    if (pic != null) {
                        mCoverPic = toSquareBitmap(pic);

                        // The original is recycled only when squaring made a new bitmap.
                        if (mCoverPic != pic)
                            pic.recycle();
                    }
                }
                // Runs on failure too, sharing with whatever mCoverPic held before.
                if (null != mAct) {
                    mAct.runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            try{
                                shareToDest(mShareDest);
                            }catch (Exception e){
                                Log.printErrStackTrace("ShareDialog",e,null,null);
                                Log.e("ShareDialog", e.getMessage());
                            }
                        }
                    });
                }
            }
        });
        ReaderTaskHandler.getInstance().addTask(downTask);
    }

    /**
     * Decodes the bytes, shrinks the image to about 8000 pixels with the aspect kept, then pads it
     * square.
     */
    private Bitmap getPicBitmap(byte[] bytes){
        Bitmap pic;
        pic = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);;
        int width = pic.getWidth();
        int height = pic.getHeight();
        int totalPixels = width * height;
        if (totalPixels > 8000) {
            // Example: 200x100 is 20000 pixels; ratio = sqrt(8000/20000) ≈ 0.632, giving 126x63 =
            // 7938 pixels after the int casts.
            double ratio = Math.sqrt(8000 / (double) (totalPixels));
            Bitmap temp = Bitmap.createScaledBitmap(pic, (int) (width * ratio),
                    (int) (height * ratio), true);
            pic.recycle();
            pic = temp;
        }

        Bitmap coverBitmap = null ;
        if (pic != null) {
            coverBitmap = toSquareBitmap(pic);

            if (coverBitmap != pic)
                pic.recycle();
        }
        return coverBitmap;
    }

    /**
     * Sends the prepared fields to one destination. It is synchronized on the dialog, so two
     * posted shares never run at once. When FlavorUtils.isHuaWei() is true, every destination
     * becomes SHARE_MORE.
     */
    private synchronized void shareToDest(int dest) {
        if (FlavorUtils.isHuaWei()) {
            dest = SHARE_MORE;
        }

        // Schedules ShareHandler to close the progress and share dialogs 300 ms after the share
        // starts.
        mHandler.sendEmptyMessageDelayed(MSG_DELAY_DISPLAY_PROGRESS, 300);

        switch (dest) {
            case SHARE_WXCIRCLE:
                if (mWX_circle_content != null) {
                    WXApiManager.getInstance().shareToWXCircle(
                            mWX_circle_content, mCoverPic, mSummery,
                            mPageUrl);
                } else {
                    // The default moments text joins title and summary with a full-width colon
                    // (U+FF1A).
                    WXApiManager.getInstance().shareToWXCircle(
                            mTitle + "\uFF1A" + mSummery, mCoverPic, mSummery,
                            mPageUrl);
                }
                break;

            case SHARE_WX:
                WXApiManager.getInstance().shareToWXFriend(mTitle,
                        mCoverPic, mSummery, mPageUrl);
                break;

            case SHARE_QQ:
                if (mQQShareManager != null) {
                    // The QQ and Qzone shares pass the cover URL, not mCoverPic.
                    mQQShareManager.shareToQQ(mAct, 1, mTitle, mSummery, mPageUrl, mCoverUrl);
                }
                break;

            case SHARE_QZONE:
                if (mQQShareManager != null) {
                    mQQShareManager.shareToQzone(mAct, 2, mTitle, mSummery, mPageUrl, mCoverUrl);
                }
                break;

            case SHARE_MORE:
                // Text example: title T, summary S, URL U gives "T:S U". mPicPath may still be
                // empty here.
                BookSnsComm.shareWebPage(mAct, mPicPath, mTitle+ ":" + mSummery + " " + mPageUrl);
                break;

            default:
                break;
        }

        // The share is reported with mShareType and mBid after every call, including an unknown
        // dest. The reply is only logged, and errors are ignored.
        ProjectStateTask task = new ProjectStateTask(new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionError(ReaderProtocolTask task, Exception e) {

            }

            @Override
            public void onConnectionRecieveData(ReaderProtocolTask task, String resultJson, long taskExecTime) {
                Log.e("upload", resultJson);
            }
        }, mShareType, mBid);

        ReaderTaskHandler.getInstance().addTask(task);
    }

    // Pads the bitmap to a square of its longer edge on a white background
    public static Bitmap toSquareBitmap(Bitmap pic) {
        // Example: 100x150 gives left = 25 and a 150x150 canvas with the image drawn at (25, 0);
        // 150x100 gives top = 25 and the image drawn at (0, 25). The offset uses integer division,
        // so a 1-pixel difference gives 0.
        int pic_width = pic.getWidth();
        int pic_height = pic.getHeight();
        float width, height;
        float left, top, right, bottom;
        left = 0;
        top = 0;
        right = 0;
        bottom = 0;
        if (pic_width <= pic_height) {
            left = (pic_height - pic_width) / 2;
            top = 0;
            width = pic_width;
            height = pic_height;
            right = width + top;
            bottom = height;
            pic_width = pic_height;
        } else {

            left = 0;
            top = (pic_width - pic_height) / 2;
            width = pic_width;
            height = pic_height;
            right = width;
            bottom = height + left;
        }
        Bitmap bmp = Bitmap
                .createBitmap(pic_width, pic_width, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);

        int x = 0;
        int y = 0;

        Rect src = new Rect(x, y, (int) (x + width), (int) (y + height));
        Rect dest = new Rect((int) left, (int) top, (int) right, (int) bottom);
        // White fills the padding, so transparent areas of the source also show white.
        canvas.drawColor(Color.WHITE);
        canvas
                .drawBitmap(pic, left, top,
                        null);

        return bmp;
    }

    /**
     * Records a stat only when the page URL contains "charityTask", with one event per raw grid
     * position from 0 to 4.
     */
    private void statShareTo(String pageUrl, int type) {
        switch (type) {
            case 4:
                if (null!=pageUrl&&pageUrl.contains("charityTask")) {
                    RDM.stat("event_XA039", null);
                }
                break;
            case 3:
                if (null!=pageUrl&&pageUrl.contains("charityTask")) {
                    RDM.stat("event_XA038", null);
                }
                break;
            case 2:
                if (null!=pageUrl&&pageUrl.contains("charityTask")) {
                    RDM.stat("event_XA037", null);
                }
                break;
            case 1:
                if (null!=pageUrl&&pageUrl.contains("charityTask")) {
                    RDM.stat("event_XA035", null);
                }
                break;
            case 0:
                if (null!=pageUrl&&pageUrl.contains("charityTask")) {
                    RDM.stat("event_XA036", null);
                }
                break;
        }
    }

}
