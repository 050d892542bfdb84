/*
 * Backs an expandable list of audiobook chapters grouped into packages. The user picks chapters to
 * buy and download, and each row shows that chapter's download state. initData builds groups and
 * children from an online book and the paid chapter ids stored locally, then resets the running
 * totals. After that, toggleChild, toggleGroup and setAllcheck keep checkedChapterSet, the
 * selected-chapter count, total price, discounted price and total size in step with each check
 * change. Row binding looks each chapter up among the audio download manager's tasks; once a task
 * exists the row swaps its checkbox for a status display, and a tap pauses, resumes or retries it.
 * notifyDataSetChanged also pushes the totals and the all-checked state to the
 * DownloadActivityUIListener, and the discount methods turn the totals and the book's tier list
 * into a price and a hint message.
 */
package com.qq.reader.module.bookchapter.online;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.qq.reader.R;
import com.qq.reader.bookhandle.buy.chapter.OnlineChapterPayItem;
import com.qq.reader.bookhandle.buy.handle.ChapterPayDBHandle;
import com.qq.reader.bookhandle.buy.handle.OnlineBookPurchaseInfoManager;
import com.qq.reader.bookhandle.download.audio.AudioBookDownloadManager;
import com.qq.reader.bookhandle.download.audio.AudioBookDownloadTask;
import com.qq.reader.bookhandle.download.audio.DownloadActivityUIListener;
import com.qq.reader.bookhandle.download.multiDownload.DownloadTask;
import com.qq.reader.bookhandle.module.bookchapter.online.OnlineGaldeLixDiscountInfo;
import com.qq.reader.bookhandle.module.bookchapter.online.OnlineBookOperator;
import com.qq.reader.bookhandle.module.bookchapter.online.OnlineChapterDiscountInfo;
import com.qq.reader.bookhandle.module.bookchapter.online.OnlinePackage;
import com.qq.reader.bookhandle.utils.BookMoudleUtils;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.core.utils.NetUtils;
import com.qq.reader.core.view.ReaderToast;
import com.qq.reader.cservice.download.book.AudioBookDownLoadNotificationManager;
import com.qq.reader.view.ReaderAlertDialog;
import com.tencent.mars.xlog.Log;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.Vector;

/**
 * Group and child positions are indexes into groups. The ids returned for both are those
 * positions, which is why hasStableIds can report true.
 */
public class AudioChapterBatDownloadAdapter extends
        BaseExpandableListAdapter {

    /**
     * Packages of chapters in display order, rebuilt by initData; every position-based method
     * indexes into this list.
     */
    private List<Group> groups;

    private Context mContext;

    /**
     * Set only when the context is an Activity, because the mobile-network confirmation dialog
     * needs it. With any other context that dialog is never built, so a paused chapter is not
     * restarted off Wi-Fi.
     */
    private WeakReference<Activity> weakActivity;

    private List<OnlineChapterDiscountInfo> mDisCountsInfo;

    private int mPartyType;

    /**
     * Book-level discount percentage. Chapter prices are multiplied by it and divided by 100, so
     * 85 turns a 20-coin chapter into 17. In messages it is multiplied by a tier percentage and
     * divided by 1000.
     */
    private int mDiscount;

    /**
     * Fallback hint that getGaldeLixDiscountMsg returns when no tier case applies.
     */
    private String mDiscountMsg;

    /**
     * Batch tiers, each a chapter count with a percentage. Null means no tier message and no tier
     * reduction in getDisCountPrice.
     */
    private OnlineGaldeLixDiscountInfo mGaldeLixDiscountInfo;

    /**
     * Receives group-title taps with the group position and the expand state the tap asks for.
     */
    private OnIndicatorClickListener onIndicatorClickedListener;

    /**
     * 资源类型，4为听书
     */
    private int mResourceType;

    /**
     * Every chapter built by initData, keyed by chapter id, so a later chapter with the same id
     * replaces the earlier entry.
     */
    private SparseArray<OnlineChapterPayItem> mItemArray = new SparseArray<OnlineChapterPayItem>();

    /**
     * Chapters that were neither free nor paid when initData ran. Its size caps which tiers count
     * as reachable in the discount message and is sent as the unbought count to the purchase
     * manager. refreshPay removes chapters as they are bought.
     */
    private ArrayList<OnlineChapterPayItem> mChapterIdList = new ArrayList<OnlineChapterPayItem>();

    /**
     * 整本购买
     */
    private boolean mBookBuyed;

    /**
     * Number of selected chapters that are unpaid and have a positive price; it decides which
     * batch tier applies.
     */
    private int payChapterCount;

    /**
     * Sum of the int-truncated prices of those chapters, floored at zero.
     */
    private int totalPrice;

    /**
     * Sum of the sizes of all selected chapters, paid or not, floored at zero.
     */
    private long totalSize;

    /**
     * Sum of each counted chapter's price after the book discount, each term truncated on its own;
     * getDisCountPrice applies the tier to it.
     */
    private int discountPrice;

    /**
     * Pay items of the currently checked children; the download callbacks remove entries from it.
     */
    private Set<OnlineChapterPayItem> checkedChapterSet;

    /**
     * Reused buffer that getCurSelectChapters refills and returns on every call.
     */
    private List<OnlineChapterPayItem> checkChapterList;

    private DownloadActivityUIListener uiListener;

    /**
     * The notification listener is installed on the shared download manager singleton, so each new
     * adapter replaces any listener set before it.
     */
    public AudioChapterBatDownloadAdapter(Context context,
            int mResourceType, DownloadActivityUIListener uiListener) {
        this.mContext = context;

        if (this.mContext instanceof Activity) {
            weakActivity = new WeakReference<Activity>(
                    (Activity) mContext);
        }

        this.groups = new ArrayList<Group>();

        this.mResourceType = mResourceType;
        checkedChapterSet = new HashSet<OnlineChapterPayItem>();
        checkChapterList = new ArrayList<OnlineChapterPayItem>();
        this.uiListener = uiListener;
        AudioBookDownloadManager.getInstance().setNotificationListener(
                new AudioBookDownLoadNotificationManager());

    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getChildItem(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A position past the end is clamped to the last group rather than rejected.
        int size = groups.size();
        if (groupPosition >= size) {
            groupPosition = size - 1;
        }
        return groups.get(groupPosition).getChildrenCount();
    }

    @Override
    public View getChildView(final int groupPosition,
            final int childPosition, boolean isLastChild, View convertView,
            ViewGroup parent) {
        // Recycles convertView when given. The row is bound only for the Huawei flavor or the OPPO
        // and Vivo flavors; for any other flavor it is returned as inflated or recycled, without
        // binding its fields.
        final Child child = (Child) getChild(groupPosition, childPosition);
        View contentView = convertView;
        if (contentView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            contentView = inflater.inflate(
                    R.layout.chapter_pay_choose_child, null);
        }
        if (FlavorUtils.isHuaWei()) {
            getChildHUAWEI(groupPosition, childPosition, isLastChild,
                    contentView, parent, child);
        } else if (FlavorUtils.isOPPO() || FlavorUtils.isVivo()){
            getChildOPPO(groupPosition, childPosition, isLastChild,
                    contentView, parent, child);
        }
        return contentView;
    }

    /**
     * Binds a row for the Huawei layout. With resource type 4, a chapter with a download task
     * shows a status block in place of its checkbox, and a chapter without one shows the checkbox
     * with the child's checked and enabled flags. The price column is bound for every resource
     * type.
     */
    private void getChildHUAWEI(final int groupPosition,
            final int childPosition, boolean isLastChild, View contentView,
            ViewGroup parent, Child child) {
        TextView tvChapterName = (TextView) contentView
                .findViewById(R.id.tvChild_chaptername);
        tvChapterName.setText(child.getChildName());
        CheckBox chbChild = (CheckBox) contentView
                .findViewById(R.id.chbChild);

        TextView fileExist = (TextView) contentView
                .findViewById(R.id.chapter_pay_child_fileExist);

        // 听书下载相关控件
        View mDownloadLayout = contentView
                .findViewById(R.id.audio_chapter_download_child_download_layout);
        ImageView mProgressImg = (ImageView) contentView
                .findViewById(R.id.audio_chapter_download_child_progress_img);
        TextView mProgressText = (TextView) contentView
                .findViewById(R.id.audio_chapter_download_child_progress_text);

        // Tapping the status block goes through toggleChild, which pauses, resumes or retries that
        // chapter's task.
        mDownloadLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                toggleChild(groupPosition, childPosition);
            }
        });

        if (mResourceType == 4) {
            DownloadTask task = getDownloadTask(child);

            // Both status views start hidden so a recycled row does not keep the previous
            // chapter's state; each branch below then shows what it needs.
            mDownloadLayout.setVisibility(View.GONE);
            fileExist.setVisibility(View.INVISIBLE);

            if (task != null) {
                if (task.getState() == 10) {
                    // 正在下载
                    mDownloadLayout.setVisibility(View.VISIBLE);
                    mDownloadLayout
                            .setBackgroundResource(R.drawable.button_download_small_0);
                    mProgressImg.setVisibility(View.VISIBLE);
                    // The progress drawable and text change only when the percent is a multiple of
                    // 3, so between those steps the row keeps the values it last showed. The level
                    // is percent times 100, so 45 percent sets level 4500 of the 0 to 10000 range
                    // drawables use.
                    int percent = BookMoudleUtils
                            .getPercentForPlugin(
                                    task.getDownloadFileSize(),
                                    task.getFileSize());
                    if (percent % 3 == 0) {
                        mProgressImg.getDrawable().setLevel(
                                (int) (percent * 100));
                        mProgressText.setText(percent + "%");
                        mProgressText.setTextColor(mContext
                                .getResources().getColor(
                                        R.color.common_highlight));
                    }
                    chbChild.setVisibility(View.INVISIBLE);
                    fileExist.setVisibility(View.INVISIBLE);
                } else if (task.getState() == 40) {
                    // 下载完成
                    mDownloadLayout.setVisibility(View.GONE);
                    chbChild.setVisibility(View.INVISIBLE);
                    fileExist.setVisibility(View.VISIBLE);
                } else if (task.getState() == 50) {
                    // 下载失败
                    mDownloadLayout.setVisibility(View.VISIBLE);
                    mDownloadLayout
                            .setBackgroundResource(R.drawable.button_download_small_normal);
                    mProgressImg.setVisibility(View.GONE);
                    mProgressText
                            .setText(CommonUtility
                                    .getStringById(R.string.audio_chapter_adapter_item_fail));
                    chbChild.setVisibility(View.INVISIBLE);
                    fileExist.setVisibility(View.INVISIBLE);
                } else if (task.getState() == 30) {
                    // 下载暂停
                    mDownloadLayout.setVisibility(View.VISIBLE);
                    mDownloadLayout
                            .setBackgroundResource(R.drawable.button_download_small_normal);
                    mProgressImg.setVisibility(View.GONE);
                    mProgressText.setTextColor(mContext.getResources()
                            .getColor(R.color.common_highlight));
                    chbChild.setVisibility(View.INVISIBLE);
                    fileExist.setVisibility(View.INVISIBLE);

                    // Paused tasks that are still queued show the waiting text; others show the
                    // paused text.
                    if (task.isWaittingForDl()) {
                        if (FlavorUtils.isHuaWei()) { // 华为版本在等待的时候才显示
                            // '等待下载'
                            mProgressText
                                    .setText(CommonUtility
                                            .getStringById(R.string.audio_chapter_adapter_child_status_wait));
                        }
                    } else {
                        mProgressText
                                .setText(CommonUtility
                                        .getStringById(R.string.audio_chapter_adapter_child_status_pause));
                    }
                } else {
                    // 没下载，有下载任务
                    mDownloadLayout.setVisibility(View.VISIBLE);
                    mDownloadLayout
                            .setBackgroundResource(R.drawable.button_download_small_normal);
                    mProgressImg.setVisibility(View.GONE);
                    mProgressText.setTextColor(mContext.getResources()
                            .getColor(R.color.common_highlight));
                    chbChild.setVisibility(View.INVISIBLE);
                    fileExist.setVisibility(View.INVISIBLE);
                    if (task.isWaittingForDl()) {
                        // '等待下载'
                        mProgressText
                                .setText(CommonUtility
                                        .getStringById(R.string.audio_chapter_adapter_child_status_wait));
                    } else {
                        mProgressText
                                .setText(CommonUtility
                                        .getStringById(R.string.audio_chapter_adapter_child_status_pause));
                    }
                }
            } else {
                // 没下载，没任务
                mDownloadLayout.setVisibility(View.GONE);
                chbChild.setVisibility(View.VISIBLE);
                chbChild.setChecked(child.getChecked());
                chbChild.setEnabled(child.getEnable());
                fileExist.setVisibility(View.INVISIBLE);
            }
        }
        TextView tvPrice = (TextView) contentView
                .findViewById(R.id.tvChild_price);
        // 章节已付费或整本已购买时显示已付费
        if (child.getChildPayed() || mBookBuyed) {
            tvPrice.setText(CommonUtility
                    .getStringById(R.string.audio_chapter_adapter_child_status_payed));
        } else {
            int tmp_price = (int) child.getChildPrice();
            if (tmp_price == 0) {
                tvPrice.setText(CommonUtility
                        .getStringById(R.string.audio_chapter_adapter_child_status_free));
            } else {
                tvPrice.setText(CommonUtility.formatStringById(
                        R.string.coin_name_front, tmp_price));
            }
        }
    }

    /**
     * Binds a row for the OPPO and Vivo layout. Once a task exists, an icon and a status text
     * replace the checkbox, and the texts are fixed strings rather than string resources.
     */
    private void getChildOPPO(final int groupPosition,
            final int childPosition, boolean isLastChild, View contentView,
            ViewGroup parent, Child child) {
        TextView tvChapterName = (TextView) contentView
                .findViewById(R.id.tvChild_chaptername);
        tvChapterName.setText(child.getChildName());
        CheckBox chbChild = (CheckBox) contentView
                .findViewById(R.id.chbChild);

        TextView fileExist = (TextView) contentView
                .findViewById(R.id.chapter_pay_child_fileExist);

        // 听书下载相关控件
        TextView downloading = (TextView) contentView
                .findViewById(R.id.chapter_pay_child_file_downloading);

        ImageView downloadingIcon = (ImageView) contentView
                .findViewById(R.id.chapter_pay_child_file_downloading_icon);

        if (mResourceType == 4) {
            DownloadTask task = getDownloadTask(child);

            // 下载图标
            downloadingIcon.setVisibility(View.INVISIBLE);
            fileExist.setVisibility(View.INVISIBLE);
            downloadingIcon.clearAnimation();

            if (task != null) {
                if (task.getState() == 10) {
                    downloadingIcon.setVisibility(View.VISIBLE);
                    // The rotation is loaded and started again on every bind while the state is
                    // 10, with a linear interpolator for an even spin.
                    Animation mLoadingAnimation = AnimationUtils
                            .loadAnimation(mContext, R.anim.rotaterepeate);
                    LinearInterpolator lin = new LinearInterpolator();
                    mLoadingAnimation.setInterpolator(lin);
                    downloadingIcon
                            .setBackgroundResource(R.drawable.audio_dl_ing);
                    downloadingIcon.startAnimation(mLoadingAnimation);

                    downloading.setVisibility(View.INVISIBLE);
                    chbChild.setVisibility(View.INVISIBLE);
                } else if (task.getState() == 40) {

                    downloading.setText("已下载");
                    downloading.setVisibility(View.VISIBLE);
                    downloadingIcon.setVisibility(View.INVISIBLE);
                    chbChild.setVisibility(View.INVISIBLE);
                } else if (task.getState() == 50) {
                    downloading.setVisibility(View.INVISIBLE);
                    downloadingIcon
                            .setBackgroundResource(R.drawable.audio_dl_failed);
                    downloadingIcon.setVisibility(View.VISIBLE);

                    chbChild.setVisibility(View.INVISIBLE);

                } else if (task.getState() == 30) {
                    // In state 30, and in any state not listed, a task waiting its turn shows the
                    // waiting text; otherwise it shows the pause icon.
                    if (task.isWaittingForDl()) {
                        downloading.setText("等待下载");
                        downloading.setVisibility(View.VISIBLE);
                        downloadingIcon.setVisibility(View.INVISIBLE);
                        chbChild.setVisibility(View.INVISIBLE);
                    } else {
                        downloading.setVisibility(View.INVISIBLE);
                        downloadingIcon
                                .setBackgroundResource(R.drawable.audio_dl_pause);
                        downloadingIcon.setVisibility(View.VISIBLE);
                        chbChild.setVisibility(View.INVISIBLE);
                    }

                } else {

                    if (task.isWaittingForDl()) {
                        downloading.setText("等待下载");
                        downloading.setVisibility(View.VISIBLE);
                        downloadingIcon.setVisibility(View.INVISIBLE);

                        chbChild.setVisibility(View.INVISIBLE);

                    } else {
                        downloading.setVisibility(View.INVISIBLE);
                        downloadingIcon
                                .setBackgroundResource(R.drawable.audio_dl_pause);
                        downloadingIcon.setVisibility(View.VISIBLE);

                        chbChild.setVisibility(View.INVISIBLE);
                    }

                }
            } else {
                // 没下载，没任务
                chbChild.setVisibility(View.VISIBLE);
                chbChild.setChecked(child.getChecked());
                chbChild.setEnabled(child.getEnable());
                fileExist.setVisibility(View.INVISIBLE);
                downloading.setVisibility(View.INVISIBLE);

            }
        }
        TextView tvPrice = (TextView) contentView
                .findViewById(R.id.tvChild_price);
        // 章节已付费或整本已购买时显示已付费
        if (child.getChildPayed() || mBookBuyed) {
            tvPrice.setText("已付费");
        } else {
            int tmp_price = (int) child.getChildPrice();
            if (tmp_price == 0) {
                tvPrice.setText("免费");
            } else {
                tvPrice.setText(CommonUtility.formatStringById(
                        R.string.coin_name_front, tmp_price));
            }
        }
    }

    /**
     * Scans all tasks of the audio download manager on each call, matching on both chapter id and
     * chapter name. The first match wins, and null means the chapter has no task. Every task is
     * cast to AudioBookDownloadTask, so the manager's list must hold only that type. Row binding,
     * group binding and group sync call this once per chapter, so their cost grows with chapters
     * times tasks.
     */
    private DownloadTask getDownloadTask(Child child) {
        Vector<DownloadTask> vtTasks = AudioBookDownloadManager
                .getInstance().getTasks();
        for (int i = 0; i < vtTasks.size(); i++) {
            AudioBookDownloadTask downloadTask = (AudioBookDownloadTask) vtTasks
                    .get(i);
            if (downloadTask.mChapterId == child.getChildChapterId()
                    && downloadTask.getName().equals(
                            child.getChildName())) {
                return downloadTask;
            }
        }
        return null;
    }

    @Override
    public Object getGroup(int groupPosition) {
        int size = groups.size();
        // Same clamp as getChildrenCount: an index past the end returns the last group.
        if (groupPosition >= size) {
            groupPosition = size - 1;
        }
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    public void setOnIndicatorClickedListener(
            OnIndicatorClickListener listener) {
        this.onIndicatorClickedListener = listener;
    }

    @Override
    public void notifyDataSetChanged() {
        // After the list refresh, the listener redraws its bottom bar. It also receives whether
        // every group is checked or downloaded and whether every group is downloaded. Without a
        // listener only the list refreshes.
        super.notifyDataSetChanged();
        if (uiListener != null) {
            uiListener.updateBottomView();
            uiListener.refreshAllCheck(checkAllCheck(),
                    checkAllDownload());
        }
    }

    /**
     * Takes chapter ids just bought. For each id in the current selection, it lowers the count,
     * total price and discounted price by that chapter's share and drops it from the unpaid list;
     * the selection set itself is left as is. For a selected 15-coin chapter with a discount of
     * 85, totalPrice drops by 15 and discountPrice by 12, the truncation of 12.75. Ids not in the
     * selection change nothing.
     */
    public void refreshPay(List<Integer> buyedChapters) {
        List<OnlineChapterPayItem> curSelected = getCurSelectChapters();
        for (int j = 0; j < buyedChapters.size(); j++) {
            int chapterId = buyedChapters.get(j).intValue();
            for (OnlineChapterPayItem item : curSelected) {
                if (chapterId == item.getChildChapterId()) {
                    // 已购买的章节从待付费统计中剔除
                    payChapterCount--;
                    totalPrice -= (int) item.getChildPrice();
                    discountPrice -= (int) (item.getChildPrice() * mDiscount / 100.0F);
                    mChapterIdList.remove(item);
                    // Stops at the first matching item for this id, so each bought id is
                    // subtracted at most once.
                    break;
                }
            }
        }
        // These floors keep the totals from going negative when more is taken off than was added.
        if (totalPrice < 0) {
            totalPrice = 0;
        }
        if (discountPrice < 0) {
            discountPrice = 0;
        }
        if (totalSize < 0) {
            totalSize = 0;
        }
    }

    /**
     * Drops from the selection each chapter whose id is in the downloaded list. Matches are
     * collected first because removing from the set inside its own for-each would throw
     * ConcurrentModificationException.
     */
    public void onDownloadSucess(ArrayList<Integer> chapterIds) {
        if (checkedChapterSet != null) {
            ArrayList<OnlineChapterPayItem> list = new ArrayList<OnlineChapterPayItem>();
            for (OnlineChapterPayItem item : checkedChapterSet) {
                if (chapterIds.contains(item.getChildChapterId())) {
                    list.add(item);
                }
            }
            checkedChapterSet.removeAll(list);
        }
    }

    /**
     * After a failure, chapters whose file already exists are taken out of the selection; chapters
     * without a file stay selected.
     */
    public void onDownloadFailed() {
        List<OnlineChapterPayItem> list = new LinkedList<OnlineChapterPayItem>();

        for (OnlineChapterPayItem item : checkedChapterSet) {
            if (item.isFileExist()) {
                list.add(item);
            }
        }
        checkedChapterSet.removeAll(list);
    }

    /**
     * 获取孩子选择状态
     * 
     * @param groupPosition
     * @param childPosition
     * @return boolean
     */
    public boolean isChildChecked(int groupPosition, int childPosition) {
        Child child = groups.get(groupPosition).getChildItem(
                childPosition);
        // A null child from the group reads as unchecked.
        if (child == null) {
            return false;
        }
        return child.getChecked();
    }

    /**
     * 设置所有的check
     * 
     * @param newCheckState
     */
    public void setAllcheck(boolean newCheckState) {
        // Sets each group's flag and pushes it to its children. Children already downloaded or
        // with a task are skipped, and each child that changes updates the totals. This method
        // does not call notifyDataSetChanged.
        for (int i = 0; i < groups.size(); i++) {
            groups.get(i).setChecked(newCheckState);
            synchronizeGroupCheck(i);
        }
    }

    /**
     * 设置所有的可check状态
     * 
     * @param isEnable
     */
    public void setAllEnable(boolean isEnable) {
        // Copies the flag to each group and then to every child of it, without touching checked
        // state or totals.
        for (int i = 0; i < groups.size(); i++) {
            groups.get(i).setEnable(isEnable);
            synchronizeGroupEnable(i);
        }
    }

    /**
     * 检测是否全选
     * 
     * @return boolean
     */
    private boolean checkAllCheck() {
        // A group counts when it is checked or when every child's file exists, so a fully
        // downloaded group does not block the all-checked state. With no groups the result is
        // true.
        for (int i = 0; i < groups.size(); i++) {
            Group group = groups.get(i);
            if (!group.getChecked() && !isGroupExist(group)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 全部下载检测
     * 
     * @return boolean
     */
    private boolean checkAllDownload() {
        // True only when every chapter of every group has its file; also true with no groups.
        for (int i = 0; i < groups.size(); i++) {
            Group group = groups.get(i);
            if (!isGroupExist(group)) {
                return false;
            }
        }
        return true;
    }

    public int getTotalPrice() {
        return totalPrice;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public int getPartyType() {
        return mPartyType;
    }

    public String getDiscountMsg() {
        return mDiscountMsg;
    }

    /**
     * 获取批量购买优惠文本
     * 
     * @return String
     */
    public String getGaldeLixDiscountMsg() {
        // Builds the batch-discount hint from the tier list, payChapterCount and the unpaid list
        // size. It returns null when there is no tier info, and mDiscountMsg when no case below
        // applies. The last tier in list order whose chapter count is met supplies the current
        // percentage.
        String ret = mDiscountMsg;
        Log.d("BatDownloadAdapter",
                "getGaldeLixDiscountMsg payChapterCount " + payChapterCount);
        if (mGaldeLixDiscountInfo == null) {
            Log.d("BatDownloadAdapter", "mGaldeLixDiscountInfo is null");
            return null;
        } else {
            List<OnlineGaldeLixDiscountInfo.OnlineGaldeLixDiscount> discountList = mGaldeLixDiscountInfo.discountList;
            if (discountList != null) {
                // currentOption and nextOption record the running value of index when they are
                // set. index counts tiers already seen whose chapter count the unpaid list reaches
                // and whose percentage is not 100. curDiscount stays 100 when no tier is met.
                int currentOption = -1;
                int nextOption = -1;
                int curDiscount = 100;
                int index = 0;
                for (OnlineGaldeLixDiscountInfo.OnlineGaldeLixDiscount discount : discountList) {
                    if (payChapterCount >= discount.chapterNum) {
                        currentOption = index;
                        curDiscount = discount.discount;
                    } else {
                        // nextOption is the first unmet tier that gives a real discount, and it is
                        // kept once found.
                        if (nextOption < 0) {
                            if (discount.discount != 100) {
                                nextOption = index;
                            }
                        }
                    }
                    // 只统计未付费章节数可达到的有效折扣档位
                    if (mChapterIdList.size() >= discount.chapterNum) {
                        if (discount.discount != 100) {
                            index++;
                        }
                    }
                }
                // Example with tiers of 10 chapters at 90 and 20 chapters at 80, a book discount
                // of 100, 30 unpaid chapters and 12 selected. The first tier sets currentOption 0
                // and curDiscount 90 and raises index to 1. The second sets nextOption 1 and
                // raises index to 2, so bestOption is 1.
                int bestOption = index - 1;
                // A percentage outside 1 to 100 is treated as no discount.
                if (curDiscount > 100 || curDiscount <= 0) {
                    curDiscount = 100;
                }
                // Tier and book percentages are multiplied and divided by 1000, giving a value on
                // a scale of 10 printed with at most one decimal: 90 and 100 give 9, and 85 and
                // 100 give 8.5.
                DecimalFormat df = new DecimalFormat("0.#");
                String curTrans = df.format(curDiscount * mDiscount
                        / (double) 1000);
                Log.d("BatDownloadAdapter", "currentOption " + currentOption
                        + " bestOption " + bestOption + " nextOption "
                        + nextOption);
                if (curDiscount < 100) {
                    // At the best reachable tier the message states only the current value. In the
                    // example, currentOption 0 is not bestOption 1, so the next branch runs.
                    if (currentOption == bestOption) {
                        ret = CommonUtility.formatStringById(
                                R.string.chapter_buy_batch_option_best,
                                curTrans);
                    } else if ((currentOption >= 0)
                            && (currentOption < nextOption)) {
                        int chapterCount = discountList.get(nextOption).chapterNum
                                - payChapterCount;
                        String transNext = df
                                .format(discountList.get(nextOption).discount
                                        * mDiscount / (double) 1000);
                        ret = CommonUtility.formatStringById(
                                R.string.chapter_buy_batch_option_middle,
                                curTrans, chapterCount, transNext);
                    }
                } else if (payChapterCount <= 0 && bestOption >= 0) {
                    int disCount = discountList.get(bestOption).discount;
                    if (disCount < 100) {
                        curTrans = df.format(disCount * mDiscount
                                / (double) 1000);
                        ret = CommonUtility
                                .formatStringById(
                                        R.string.chapter_buy_batch_option_noselect,
                                        curTrans);
                    }
                } else if ((currentOption < 0) && (nextOption >= 0)
                        && mChapterIdList.size() >= discountList
                                .get(nextOption).chapterNum) {
                    int chapterCount = discountList
                            .get(nextOption).chapterNum
                            - payChapterCount;
                    String transNext = df
                            .format(discountList.get(nextOption).discount
                                    * mDiscount / (double) 1000);
                    ret = CommonUtility
                            .formatStringById(
                                    R.string.chapter_buy_batch_option_start,
                                    chapterCount, transNext);
                }
            }
        }
        Log.d("BatDownloadAdapter", "mGaldeLixDiscountInfo retMsg:" + ret);
        return ret;
    }

    /**
     * 获取当前折扣价格
     * 
     * @return int
     */
    public int getDisCountPrice() {
        // Applies the last met tier's percentage to discountPrice with integer arithmetic. With no
        // tier info the percentage stays 100 and discountPrice comes back unchanged. Example:
        // discountPrice 450, 12 chapters selected and a 10-chapter tier at 90 give 450 * 90 / 100
        // = 405.
        int curDiscount = 100;
        if (mGaldeLixDiscountInfo != null
                && mGaldeLixDiscountInfo.discountList != null) {
            for (OnlineGaldeLixDiscountInfo.OnlineGaldeLixDiscount discount : mGaldeLixDiscountInfo.discountList) {
                if (payChapterCount >= discount.chapterNum) {
                    curDiscount = discount.discount;
                }
            }
            // Same range guard as the message, so a tier of 0 or over 100 leaves the price
            // untouched.
            if (curDiscount > 100 || curDiscount <= 0) {
                curDiscount = 100;
            }
        }
        int ret = (discountPrice * curDiscount) / 100;
        Log.d("getDisCountPrice", "getDisCountPrice " + ret);
        return ret;
    }

    public int getcheckedChapterSize() {
        return checkedChapterSet.size();
    }

    public List<OnlineChapterPayItem> getCurSelectChapters() {
        // Copies the selection into the shared buffer and returns that same list every time, so a
        // list obtained earlier changes on the next call. Order follows the HashSet and is not
        // stable.
        checkChapterList.clear();
        checkChapterList.addAll(checkedChapterSet);
        return checkChapterList;
    }

    public SparseArray<OnlineChapterPayItem> getAllChapterItem() {
        // Returns the field itself, so changes made by the caller affect the adapter's map.
        return mItemArray;
    }

    /**
     * 实现孩子的点击事件
     * 
     * @param groupPosition
     * @param childPosition
     */
    public void toggleChild(int groupPosition, int childPosition) {
        // For resource type 4, a chapter with a task acts as a download control driven by its
        // state, and a chapter without a task toggles its selection and recomputes the group
        // check. Other resource types change nothing except the refresh at the end.
        Child child = groups.get(groupPosition).getChildItem(
                childPosition);

        if (mResourceType == 4) {
            DownloadTask task = getDownloadTask(child);
            if (task != null) {
                switch (task.getState()) {
                    // States 0 and 30 resume. With no network, a toast shows and the method
                    // returns before the refresh. On a mobile network, a confirmation dialog
                    // starts the task only from its positive button; on Wi-Fi the task starts at
                    // once.
                    case 0:
                    case 30:
                        // 暂停当前没下载，继续下载
                        if (!NetUtils.isNetworkAvaiable()) {
                            ReaderToast
                                    .makeText(
                                            mContext,
                                            CommonUtility
                                                    .getStringById(R.string.upgrade_network_error),
                                            Toast.LENGTH_SHORT).show();
                            return;
                        } else {
                            if (!NetUtils.isWifi()) {
                                if ((weakActivity != null)
                                        && (weakActivity.get() != null)) {
                                    Dialog dl = new ReaderAlertDialog.Builder(
                                            weakActivity.get())
                                            .setTitle(
                                                    R.string.dialog_shortcut_title)
                                            .setMessage(
                                                    weakActivity
                                                            .get()
                                                            .getString(
                                                                    R.string.dialog_check_net))
                                            .setPositiveButton(
                                                    R.string.alert_dialog_keep_downloading,
                                                    new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(
                                                                DialogInterface arg0,
                                                                int arg1) {
                                                            AudioBookDownloadManager
                                                                    .getInstance()
                                                                    .start(task,
                                                                            true);
                                                        }
                                                    }).create()
                                            .getBaseDialog();
                                    // The null check and the finishing check keep the dialog from
                                    // being shown when none was built or the activity is closing.
                                    if (dl != null
                                            && !weakActivity.get().isFinishing()) {
                                        dl.show();
                                    }
                                }
                            } else {
                                AudioBookDownloadManager
                                        .getInstance().start(task, true);
                            }

                        }
                        break;
                    // A running task is paused; the refresh at the end redraws its row.
                    case 10:
                        // 正在下载， 暂停
                        AudioBookDownloadManager.getInstance().pause(
                                task, false);
                        break;
                    // A failed task is restarted when a network exists. Unlike the resume path,
                    // this path asks no question about mobile data and passes false where resume
                    // passes true.
                    case 50:
                        // 失败，重新下载
                        if (!NetUtils.isNetworkAvaiable()) {
                            ReaderToast
                                    .makeText(
                                            mContext,
                                            CommonUtility
                                                    .getStringById(R.string.upgrade_network_error),
                                            Toast.LENGTH_SHORT).show();
                            return;
                        } else {
                            AudioBookDownloadManager
                                    .getInstance().start(task, false);
                        }
                        break;
                    case 40:
                        // 下载完成
                        break;
                }
            } else {
                // 还没下载，选择
                toggleChild(child);
                checkGroupCheck(groupPosition);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Flips one child and updates the selection set and totals. Only unpaid chapters with a
     * positive price change the count and prices, while the size counts for every chapter. The
     * book-discounted share is truncated per chapter, so a 15-coin chapter at a discount of 85
     * adds or removes 12. Callers update the group check and refresh the list themselves.
     */
    private void toggleChild(Child child) {
        if (child != null) {
            child.toggle();
            boolean checked = child.getChecked();
            if (checked) {
                checkedChapterSet.add(child.getOnlineChapterPayItem());
            } else {

                checkedChapterSet.remove(child
                        .getOnlineChapterPayItem());
            }
            if (!child.getChildPayed()) {
                float price = child.getChildPrice();
                if (price > 0) {
                    payChapterCount = payChapterCount
                            + (checked ? 1 : -1);
                    totalPrice += checked ? ((int) price)
                            : -((int) price);
                    // Only totalPrice and totalSize are floored here; payChapterCount and
                    // discountPrice are not.
                    if (totalPrice < 0) {
                        totalPrice = 0;
                    }
                    int tmpPrice = (int) (price * mDiscount / 100);

                    discountPrice += checked ? tmpPrice : -tmpPrice;
                }
            }
            long size = child.getChildSize();
            totalSize += checked ? size : -size;
            if (totalSize < 0) {
                totalSize = 0;
            }
        }
    }

    /**
     * Rebuilds groups, the id map and the unpaid list from the book's packages and the paid
     * chapter ids stored for its book id. It then copies the discount fields and zeroes the four
     * totals. mBookBuyed needs to be set before this call for every chapter to be built as paid.
     * checkedChapterSet is not cleared here; clearChecked does that.
     */
    public void initData(OnlineBookOperator onlineBook) {
        List<Integer> listItem = ChapterPayDBHandle.getInstance(
                mContext).getPayedChapteres(
                onlineBook.getBookId());

        List<OnlinePackage> packages = onlineBook.getExpendableList();
        // With no packages the old groups are kept, yet the discount fields and totals are still
        // refreshed below.
        if (packages != null) {
            groups.clear();
            mItemArray.clear();
            mChapterIdList.clear();
            for (int i = 0; i < packages.size(); i++) {
                OnlinePackage packa = packages.get(i);
                String packageName = packa.getPackageName();
                Group group;
                if (packageName != null) {
                    group = new Group(packageName);
                } else {
                    // An unnamed package is labelled by its zero-based index, so the first one
                    // becomes 第0段.
                    group = new Group("第" + i + "段");
                }

                for (int j = 0; j < packa.getSize(); j++) {
                    OnlineChapterPayItem payItem = new OnlineChapterPayItem(
                            packa.getOnlineChapter(j));

                    if (listItem.contains(payItem.getChildChapterId())) {
                        payItem.setPayed(true);
                    } else if (mBookBuyed) {
                        payItem.setPayed(true);
                    }

                    // Only chapters that cost something and are not yet paid enter the unpaid
                    // list.
                    if (!payItem.isFree() && !payItem.isPayed()) {
                        mChapterIdList.add(payItem);
                    }

                    Child child = new Child(payItem);
                    mItemArray.put(payItem.getChildChapterId(), payItem);
                    group.addChildrenItem(child);
                }
                groups.add(group);
            }
        }
        // Any exception while converting the book id or recording the count is printed and
        // ignored, so the rest of the setup still runs.
        try {
            OnlineBookPurchaseInfoManager.setUnBuyCount(
                    Long.valueOf(onlineBook.getBookId()),
                    mChapterIdList.size());
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.mDisCountsInfo = onlineBook.getDiscountInfo();
        this.mPartyType = onlineBook.getPartyType();
        this.mDiscount = onlineBook.getDiscount();
        this.mDiscountMsg = onlineBook.getDiscountMsg();
        mGaldeLixDiscountInfo = onlineBook.getGaldeLixDiscountInfo();
        Log.d("BatDownloadAdapter", "init batbuy");
        Log.d("BatDownloadAdapter", "init batbuy mDiscountMsg:" + mDiscountMsg);
        Log.d("BatDownloadAdapter", "init batbuy mGaldeLixDiscountInfo:"
                + (mGaldeLixDiscountInfo == null ? "null" : "not null"));
        // Totals restart from zero for the newly built chapters.
        totalPrice = 0;
        totalSize = 0L;
        discountPrice = 0;
        payChapterCount = 0;
    }

    /**
     * Updates only the discount and party fields and keeps groups, selection and totals. Tier
     * messages and prices recompute with the new values on their next call.
     */
    public void refreshBookInfo(OnlineBookOperator onlineBook) {
        this.mDisCountsInfo = onlineBook.getDiscountInfo();
        this.mPartyType = onlineBook.getPartyType();
        this.mDiscount = onlineBook.getDiscount();
        this.mDiscountMsg = onlineBook.getDiscountMsg();
        mGaldeLixDiscountInfo = onlineBook.getGaldeLixDiscountInfo();
    }

    private boolean isGroupExist(Group group) {
        // True when every child's file exists. The loop stops at the first missing file, and a
        // group with no children counts as downloaded.
        int childSize = group.getChildrenCount();
        boolean groupExist = true;
        for (int i = 0; i < childSize; i++) {
            Child child = group.getChildItem(i);
            if (!child.isFileExist()) {
                groupExist = false;
                break;
            }
        }
        return groupExist;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded,
            View convertView, ViewGroup parent) {
        // Binds the group title, expand arrow, download state and checkbox. A title tap sends the
        // indicator listener the opposite of the expanded state captured when the view was bound.
        Group group = (Group) getGroup(groupPosition);
        View contentView = convertView;
        if (contentView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            contentView = inflater.inflate(
                    R.layout.chapter_pay_choose_group, null);
        }
        TextView textview = (TextView) contentView
                .findViewById(R.id.tvGroup);
        textview.setText(group.getGroupName());

        TextView groupDownloaded = (TextView) contentView
                .findViewById(R.id.chapter_pay_group_exist);
        CheckBox chbGroup = (CheckBox) contentView
                .findViewById(R.id.chbGroup);

        ImageView all_fail_icon = (ImageView) contentView
                .findViewById(R.id.chapter_pay_failed_icon);
        all_fail_icon.setVisibility(View.GONE);
        final boolean isExpanded_ = isExpanded;
        textview.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (onIndicatorClickedListener != null) {
                    onIndicatorClickedListener.onClick(groupPosition,
                            !isExpanded_);
                }
            }
        });
        if (isExpanded) {
            textview.setCompoundDrawablesWithIntrinsicBounds(
                    mContext.getResources().getDrawable(
                            R.drawable.arrow_up_grey), null, null, null);
            
        } else {
            textview.setCompoundDrawablesWithIntrinsicBounds(
                    mContext.getResources().getDrawable(
                            R.drawable.arrow_down_grey), null, null, null);
        }
        // 判断全部失败
        boolean all_fail = true;
        for (int i = 0; i < group.getChildrenCount(); i++) {
            DownloadTask task = getDownloadTask(group
                    .getChildItem(i));
            if (task != null) {
                if (task.getState() != 50) {
                    all_fail = false;
                }
            } else {
                all_fail = false;
            }

        }
        if (all_fail) {
            all_fail_icon.setVisibility(View.VISIBLE);
            chbGroup.setVisibility(View.INVISIBLE);
        } else {
            all_fail_icon.setVisibility(View.GONE);
            chbGroup.setVisibility(View.VISIBLE);
        }
        // This check runs after the failure check and sets the checkbox visibility last. A fully
        // downloaded group hides the checkbox behind the downloaded label; otherwise the checkbox
        // shows with the group's checked and enabled flags.
        if (isGroupExist(group)) {
            groupDownloaded.setVisibility(View.VISIBLE);
            chbGroup.setVisibility(View.INVISIBLE);
        } else {
            chbGroup.setVisibility(View.VISIBLE);
            chbGroup.setChecked(group.getChecked());
            chbGroup.setEnabled(group.getEnable());
            groupDownloaded.setVisibility(View.INVISIBLE);
        }
        final boolean temp = all_fail;
        // When every child has failed, the checkbox resumes all downloads through the manager
        // instead of toggling the group.
        chbGroup.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (temp) {
                    AudioBookDownloadManager.getInstance().resumeAll();
                } else {
                    toggleGroup(groupPosition);
                }
            }
        });

        return contentView;
    }

    /**
     * Negative positions are ignored. Flipping the group pushes its new flag to eligible children,
     * which update the totals, and then the list and listener refresh.
     */
    public void toggleGroup(int groupPosition) {
        if (groupPosition >= 0) {
            Group group = groups.get(groupPosition);
            group.toggle();
            synchronizeGroupCheck(groupPosition);
            notifyDataSetChanged();
        }
    }

    private void synchronizeGroupCheck(int grouPosition) {
        int tchilSize = groups.get(grouPosition).getChildrenCount();
        boolean grouChecked = groups.get(grouPosition).getChecked();
        for (int j = 0; j < tchilSize; j++) {
            Child child = groups.get(grouPosition).getChildItem(j);
            // Only children whose flag differs, whose file is missing and that have no download
            // task are toggled, so downloaded or queued chapters never enter the selection through
            // a group change.
            if ((child.getChecked() != grouChecked && !child
                    .isFileExist())
                    && getDownloadTask(child) == null) { // 已经下载的不计入,有下载任务的，也不可以设置
                toggleChild(child);
            }
        }
    }

    private void synchronizeGroupEnable(int grouPosition) {
        int tchilSize = groups.get(grouPosition).getChildrenCount();
        boolean grouEnable = groups.get(grouPosition).getEnable();
        for (int j = 0; j < tchilSize; j++) {
            Child child = groups.get(grouPosition).getChildItem(j);
            child.setEnable(grouEnable);
        }
    }

    /**
     * The group is checked only when every child is checked, including children that have a task
     * or a file; a group with no children becomes checked.
     */
    private void checkGroupCheck(int grouPosition) {
        Group group = groups.get(grouPosition);
        int childSize = group.getChildrenCount();
        boolean grouChecked = true;
        for (int i = 0; i < childSize; i++) {
            Child child = group.getChildItem(i);
            grouChecked &= child.getChecked();
        }
        group.setChecked(grouChecked);
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public boolean isBookBuyed() {
        return mBookBuyed;
    }

    /**
     * Read by initData when marking chapters as paid, and by row binding for the price label.
     */
    public void setBookBuyed(boolean bookBuyed) {
        this.mBookBuyed = bookBuyed;
    }

    /**
     * Empties the selection only; the count and price totals keep their values until initData
     * resets them.
     */
    public void clearChecked() {
        checkedChapterSet.clear();
    }
}
