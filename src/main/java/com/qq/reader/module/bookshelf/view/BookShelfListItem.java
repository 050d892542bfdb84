/*
 * Holds the views of one bookshelf row and sets them from book state supplied by the caller:
 * title, cover, file-type label, progress text, update and operate labels, trial, listen, private
 * and top tags, a listening animation and the selection checkbox. The download overlay sits in a
 * ViewStub that only getDownloadView inflates, either directly or through
 * setDownloadVisibility(View.VISIBLE). setCoverDownload and setStatusChange use the overlay's
 * views, so inflation must come first. Several setters show or hide the same text views, so the
 * last call decides what is visible.
 */
package com.qq.reader.module.bookshelf.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.qq.reader.R;
import com.qq.reader.ReaderApplication;
import com.qq.reader.common.download.TaskStateEnum;
import com.qq.reader.common.mark.BookType;
import com.qq.reader.common.utils.DateTimeUtils;
import com.qq.reader.view.RoundProgressBar;
import com.tencent.mars.xlog.Log;

public class BookShelfListItem {
    public ImageView mCoverView;//封面
    public TextView mBookName;//书名
    public TextView mMoreInfo;//阅读进度
    public TextView mUpateView;//书更新
    public TextView mOperate;//加入或者读过
    public TextView mOperateTime;//加入时间或者上次读到
    public TextView mBookType;//书类型
    /**
     * Holds the hash of the string given to setTag, and -1 until then.
     */
    private int mTag = -1;//View标签
    private boolean isActivate = false;//是否有新书更新
    private int mMarkType;//书的状态
    private View mBookTrail_Tag;//是否为试读本
    /**
     * Inflated on demand by getDownloadView; the download fields below stay null until then.
     */
    private ViewStub mDownloadViewStub;
    public View mDownloadBg;
    public ImageView mUpdateStatusImageView;//正在更新状态
    public RoundProgressBar mDownloadPB;//下载进度
    public TextView mDownloadPB_Text;//下载进度文本
    public ImageView mDownloadView;//下载状态图片
    private View mTingBookFlagView;//听书标签
    private ImageView mTingBookPlayingView;//听书的正在播放标志
    private ImageView mPrivateIv;
    public CheckBox mInstand_Icone;
    private ImageView mBookshelf_Top_Icon;
    private Context mContext;

    public BookShelfListItem(View convertView, Context context) {
        // Default mark type, so setOperate uses the read wording until setMarkType sets 4.
        mMarkType = 2;
        mContext = context;
        // Any id missing from convertView leaves its field null. Only the checkbox setters check
        // for null.
        mCoverView = (ImageView) convertView.findViewById(R.id.iv_cover);
        mBookName = (TextView) convertView.findViewById(R.id.tv_title);
        mMoreInfo = (TextView) convertView.findViewById(R.id.tv_rabate);
        mUpateView = (TextView) convertView.findViewById(R.id.tv_tag);
        mOperate = (TextView) convertView.findViewById(R.id.book_operate);
        mOperateTime = (TextView) convertView.findViewById(R.id.tv_rabate_time);
        mBookType = (TextView) convertView.findViewById(R.id.book_type);
        mDownloadViewStub = (ViewStub) convertView.findViewById(R.id.download_status_bg_stub);
        mBookTrail_Tag = (View) convertView.findViewById(R.id.booktrail_tag);
        mUpdateStatusImageView = ((ImageView) convertView
                .findViewById(R.id.update_new));
        mTingBookFlagView = (View) convertView.findViewById(R.id.listen_tag);
        mTingBookPlayingView = (ImageView) convertView.findViewById(R.id.book_isplaying);
        mPrivateIv = (ImageView) convertView.findViewById(R.id.private_tag);
        mInstand_Icone = ((CheckBox) convertView.findViewById(R.id.instand_icone));
        mBookshelf_Top_Icon = (ImageView) convertView.findViewById(R.id.bookshelf_top_icon);
    }

    /**
     * 获得激活状态，即是否有新书更新
     *
     * @return
     */
    public boolean getActivateStatus() {
        return isActivate;
    }

    public void setActivateStatus(boolean isActivate) {
        this.isActivate = isActivate;
    }

    /**
     * 隐藏BookType
     */
    public void reSetCoverType() {
        mBookType.setVisibility(View.GONE);
    }

    /**
     * 控制勾选框是否显示
     *
     * @param flag
     */
    public void setIsSelectMode(boolean flag) {
        if (mInstand_Icone != null) {
            if (flag) {
                mInstand_Icone.setVisibility(View.VISIBLE);
            } else {
                mInstand_Icone.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置勾选框选中或者未选中
     *
     * @param flag
     */
    public void setSelectedDrawable(boolean flag) {
        if (mInstand_Icone != null) {
            mInstand_Icone.setChecked(flag);
        }
    }

    /**
     * View标签
     *
     * @return
     */
    public int getTag() {
        return mTag;
    }

    public void setTag(String tag) {
        // Two different strings can share a hash, so equal tags do not prove equal strings. A null
        // tag throws.
        mTag = tag.hashCode();
    }

    /**
     * 设置是否是试读本
     *
     * @param bookType
     */
    public void setBookTrail_Tag(String bookType) {
        if (BookType.isTrial(bookType))
            mBookTrail_Tag.setVisibility(View.VISIBLE);
        else
            mBookTrail_Tag.setVisibility(View.GONE);
    }

    /**
     * 控制是否显示听书标签
     *
     * @param flag
     */
    public void setTingBookFlag(boolean flag) {
        if (flag)
            mTingBookFlagView.setVisibility(View.VISIBLE);
        else
            mTingBookFlagView.setVisibility(View.GONE);
    }

    /**
     * 控制是否显示私有标签
     *
     * @param flag
     */
    public void setPrivateTag(boolean flag) {
        if (flag)
            mPrivateIv.setVisibility(View.VISIBLE);
        else
            mPrivateIv.setVisibility(View.GONE);
    }

    /**
     * 设置正在播放的听书
     *
     * @param flag
     */
    public void setTingBookPlaying(boolean flag) {
        if (flag) {
            mTingBookPlayingView.setVisibility(View.VISIBLE);
            // The background must be an AnimationDrawable. Stopping it first makes start() restart
            // from frame 0 even if it was already running.
            AnimationDrawable animationDrawable = (AnimationDrawable) mTingBookPlayingView.getBackground();
            if (animationDrawable.isRunning()) {
                animationDrawable.stop();
            }
            animationDrawable.selectDrawable(0);
            animationDrawable.start();
            // While playing, the update tag, operate label and time are hidden. They are not
            // restored when playback stops; setIsUpdate and setOperateTime are what show them
            // again.
            mUpateView.setVisibility(View.GONE);
            mOperate.setVisibility(View.GONE);
            mOperateTime.setVisibility(View.GONE);
            return;
        }
        // Only a visible indicator is stopped and hidden, so repeated false calls do nothing.
        if (mTingBookPlayingView.getVisibility() == View.VISIBLE) {
            AnimationDrawable animationDrawable = (AnimationDrawable) mTingBookPlayingView.getBackground();
            if (animationDrawable != null) {
                animationDrawable.stop();
            }
            mTingBookPlayingView.setVisibility(View.GONE);
        }
    }

    /**
     * 获得封面书的类型比如txt,umd
     *
     * @param path
     */
    public void setCoverWithType(String path) {
        String type = null;
        if (path != null) {
            // The type is the text after the last dot, so "/sdcard/book.txt" gives "TXT". No dot,
            // a trailing dot or a null path falls back to the app name at the smaller size.
            int pos = path.lastIndexOf(".");
            if (pos != -1) {
                type = path.substring(pos + 1, path.length());
            }
        }
        int typeLength = 0;
        if (type != null) {
            typeLength = type.length();
        }
        if (typeLength > 0) {
            mBookType.setText(type.toUpperCase());
            mBookType.setVisibility(View.VISIBLE);
            mBookType.setTextSize(
                    TypedValue.COMPLEX_UNIT_DIP, NORMAL_TYPE_TEXT_SIZE);
        } else {
            mBookType.setVisibility(View.VISIBLE);
            mBookType.setText(ReaderApplication.getInstance().getString(
                    R.string.app_name));
            mBookType.setTextSize(
                    TypedValue.COMPLEX_UNIT_DIP, DEFAULT_TYPE_TEXT_SIZE);
        }
    }

    /**
     * Label sizes in dip: the smaller one for the app-name fallback, the larger one for a file
     * extension.
     */
    private static final int DEFAULT_TYPE_TEXT_SIZE = 10;
    private static final int NORMAL_TYPE_TEXT_SIZE = 11;

    /**
     * 设置封面
     *
     * @param bm
     */
    public void setCover(Bitmap bm) {
        mCoverView.setImageBitmap(bm);
    }

    /**
     * 设置书名
     *
     * @param name
     */
    public void setName(String name) {
        try {
            mBookName.setText(name);
        } catch (Exception e) {
            Log.printErrStackTrace("BookShelfListItem", e, null, null);
            e.printStackTrace();
        }
    }

    /**
     * 设置阅读进度等消息
     *
     * @param moreInfo
     */
    public void setMoreInfo(String moreInfo) {
        try {
            mMoreInfo.setText(moreInfo);
        } catch (Exception e) {
            Log.printErrStackTrace("BookShelfListItem", e, null, null);
            e.printStackTrace();
        }
    }

    /**
     * 更改颜色
     *
     * @param colorId
     */
    public void setMoreInfoColor(int colorId) {
        // colorId is a color resource id, resolved through the item's context.
        mMoreInfo.setTextColor(mContext.getResources().getColor(colorId));
    }

    /**
     * 设置是否有新书更新
     *
     * @param isUpdate
     */
    public void setIsUpdate(boolean isUpdate) {
        // The update tag and the operate label are shown mutually exclusively.
        mUpateView.setVisibility(isUpdate ? View.VISIBLE : View.GONE);
        mOperate.setVisibility(isUpdate ? View.GONE : View.VISIBLE);
    }

    /**
     * 设置书的状态
     *
     * @param isUpdate
     */
    public void setOperate(boolean isUpdate) {
        String info = mMarkType == 4 ? "听过" : "读过";
        // false gives "加入"; true gives "听过" for mark type 4 and "读过" for any other.
        mOperate.setText(isUpdate ? info : "加入");
    }

    /**
     * 设置加入时间等时间
     *
     * @param time
     * @param isRecent
     */
    public void setOperateTime(long time, boolean isRecent) {
        mOperateTime.setVisibility(View.VISIBLE);
        // time is divided by 1000 before formatting, so a millisecond timestamp arrives in
        // seconds. The view is always made visible, undoing setTingBookPlaying(true).
        String timeStr = DateTimeUtils.getTimeStr(time / 1000);
        mOperateTime.setText(timeStr);
    }

    /**
     * 设置下载状态
     *
     * @param inMode       用于控制是否显示进度条
     * @param fProgress    进度数值
     * @param isDownloaded 是否已下载完成
     */
    public void setCoverDownload(boolean inMode, int fProgress,
                                 boolean isDownloaded) {
        // Progress shows only in mode, within 0..100 and not yet downloaded. For example, 50 shows
        // "50%", while 101 or a finished download hides the bar. When hidden, the text is left as
        // it was.
        if ((inMode == true) && (fProgress >= 0) && (fProgress <= 100) && (!isDownloaded)) {
            mDownloadPB.setProgress(fProgress);
            mDownloadPB.setVisibility(View.VISIBLE);
            mDownloadPB_Text.setText(fProgress + "%");
        } else {
            mDownloadPB.setVisibility(View.GONE);
        }
    }

    public void setStatusChange(TaskStateEnum status, boolean isOnlyWifiWork, boolean isIdle) {
        // A pause while isOnlyWifiWork is set matches none of the first three branches, so it
        // falls through to the last and hides the whole overlay.
        if (status == TaskStateEnum.Paused && !isOnlyWifiWork) {
            mDownloadView.setVisibility(View.VISIBLE);
            mDownloadBg.setVisibility(View.VISIBLE);
            mDownloadView.setBackgroundResource(R.drawable.bookcase_book_pause_nor);
            mDownloadPB.setVisibility(View.VISIBLE);
            mDownloadPB.setProgress(0);
            mDownloadPB_Text.setText("已暂停");
        } else if (status == TaskStateEnum.Failed) {
            mDownloadView.setVisibility(View.VISIBLE);
            mDownloadBg.setVisibility(View.VISIBLE);
            mDownloadView.setBackgroundResource(R.drawable.bookcase_book_fail_nor);
            // The failed state resets the bar to 0 without changing its visibility.
            mDownloadPB.setProgress(0);
            mDownloadPB_Text.setText("下载失败");
        } else if (status == TaskStateEnum.Started || status == TaskStateEnum.DeactiveStarted) {
            // While downloading, only the background shows; the bar's visibility is left to
            // setCoverDownload.
            mDownloadView.setVisibility(View.GONE);
            mDownloadBg.setVisibility(View.VISIBLE);
        } else {
            mDownloadView.setVisibility(View.GONE);
            mDownloadBg.setVisibility(View.GONE);
            mDownloadPB.setVisibility(View.GONE);
        }
    }

    /**
     * 获得下载视图
     *
     * @return
     */
    public View getDownloadView() {
        if (mDownloadBg == null) {
            // mDownloadBg first holds the inflated root, where the status icon is found, and is
            // then replaced by its download_status_bg child. The bar and its text are looked up
            // under that child, and the child, not the root, is returned. Later calls return the
            // cached view.
            mDownloadBg = mDownloadViewStub.inflate();
            mDownloadView = ((ImageView) mDownloadBg.findViewById(R.id.download_status));
            mDownloadBg = mDownloadBg.findViewById(R.id.download_status_bg);
            mDownloadPB = ((RoundProgressBar) mDownloadBg
                    .findViewById(R.id.download_progressbar));
            mDownloadPB_Text = ((TextView) mDownloadBg
                    .findViewById(R.id.download_progress_text));
        }
        return mDownloadBg;
    }

    public void setDownloadVisibility(int visibility) {
        // VISIBLE only makes sure the overlay is inflated and leaves its visibility untouched, so
        // a background hidden earlier stays hidden until setStatusChange shows it. Any other value
        // hides it, but only if it is already inflated.
        if (visibility == View.VISIBLE) {
            getDownloadView();
        } else if (mDownloadBg != null) {
            mDownloadBg.setVisibility(View.GONE);
        }
    }

    /**
     * 显示置顶小图标
     *
     * @param isTop
     */
    public void setTopIcon(boolean isTop) {
        if (isTop)
            mBookshelf_Top_Icon.setVisibility(View.VISIBLE);
        else
            mBookshelf_Top_Icon.setVisibility(View.GONE);
    }

    /**
     * 获取标签类型
     *
     * @return
     */
    public int getMarkType() {
        return mMarkType;
    }

    /**
     * 设置标签类型
     *
     * @param markType
     */
    public void setMarkType(int markType) {
        mMarkType = markType;
    }
}
