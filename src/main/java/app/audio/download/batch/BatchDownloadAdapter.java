/*
 * Backs an expandable chapter list for batch audio download: applyGroupChecked turns a
 * ChapterListResult into ChapterGroup rows of ChapterItem wrappers, and the view methods bind each
 * group and chapter row. Group and chapter clicks go through toggleGroupSelection and
 * handleChildClick into updateSelection, which keeps selectedItems and the running totals (priced
 * selection count, undiscounted price, discounted price, file size) in step with each toggle.
 * Download state is not stored here; each bind and click looks the chapter's task up in the
 * AudioBookDownloadManager singleton, which also receives pause, resume and retry requests.
 * notifyDataSetChanged both refreshes the list and reports data and selection changes to the
 * PlaybackCallback.
 */
package app.audio.download.batch;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import app.audio.download.AudioChapterDownloadTask;
import app.audio.download.PlaybackCallback;
import app.audio.download.listener.AudioBookDownloadListener;
import app.galdelix.BuyInfoStore;
import app.galdelix.UnBuyCountCache;
import app.galdelix.item.BatchChapterItem;
import app.book.online.GaldeLixGroup;
import app.book.online.BatchDiscountInfo;
import app.book.online.ChapterListResult;
import app.download.base.DownloadTask;
import app.util.text.NumberUtil;

import com.qq.reader.bookhandle.download.audio.AudioBookDownloadManager;
import com.qq.reader.common.login.R;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.core.utils.NetUtils;
import com.qq.reader.core.view.ReaderToast;
import com.qq.reader.view.ReaderAlertDialog;
import com.tencent.mars.xlog.Log;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.Vector;

/**
 * The list asks for groups and children by position; group and child ids are just those positions,
 * and hasStableIds reports true.
 */
public class BatchDownloadAdapter extends BaseExpandableListAdapter {

    public Context context;
    /**
     * Rebuilt by applyGroupChecked; every position-based method indexes straight into it.
     */
    public List<ChapterGroup> groups;
    /**
     * Maps chapter id to the BatchChapterItem of every chapter loaded by the last
     * applyGroupChecked; a repeated id keeps the later chapter.
     */
    public SparseArray<BatchChapterItem> childMap = new SparseArray<>();
    /**
     * Chapters that are neither free nor bought; its size goes to UnBuyCountCache, and
     * deselectItemsById removes entries from it.
     */
    public ArrayList<BatchChapterItem> unfinishedItems = new ArrayList<>();
    /**
     * Sum of the int-truncated prices of selected chapters that are unpaid and priced above zero,
     * before any discount; kept at or above zero.
     */
    public int totalSize;
    /**
     * Counts the same priced, unpaid selections as totalSize; getDiscountPrice compares it with
     * the tier thresholds, while getSelectedCount reports the size of selectedItems instead.
     */
    public int selectedCount;
    public Set<BatchChapterItem> selectedItems;
    /**
     * Reused output list of getSelectedList.
     */
    public List<BatchChapterItem> selectedListCache;
    public long totalFileSize;
    /**
     * Sum of each selected priced chapter's price scaled by discountPercent, truncated per item.
     */
    public int totalPrice;
    public int discountPercent;
    public String discountMsg;
    /**
     * Tier table read by getDiscountPrice.
     */
    public BatchDiscountInfo galdeLixInfo;
    public SelectListener selectionListener;
    public PlaybackCallback statusListener;
    /**
     * Only the value 4 turns on download-status display in the row binders and the task actions in
     * handleChildClick.
     */
    public int mode;
    /**
     * When true, rows show the paid label and applyGroupChecked marks every chapter bought.
     */
    public boolean allPurchased;
    /**
     * Held weakly so the adapter does not keep a finished activity alive; stays null when the
     * context is not an Activity.
     */
    public WeakReference<Activity> activityRef;
    /**
     * Shared by all rows to throttle progress redraws in the percentage-showing row binder.
     */
    public long lastRefreshTime;
    public long currentTime;

    public BatchDownloadAdapter(Context context, int mode,
                                PlaybackCallback listener) {
        this.context = context;
        if (context instanceof Activity) {
            activityRef = new WeakReference<>((Activity) context);
        }
        groups = new ArrayList<>();
        this.mode = mode;
        selectedItems = new HashSet<>();
        selectedListCache = new ArrayList<>();
        statusListener = listener;
        // Each construction registers a new AudioBookDownloadListener with the manager singleton;
        // the adapter keeps no reference to it.
        AudioBookDownloadManager.getInstance().addListener(new AudioBookDownloadListener());
    }

    public void setSelectionListener(SelectListener listener) {
        this.selectionListener = listener;
    }

    public void setAllPurchased(boolean allPurchased) {
        this.allPurchased = allPurchased;
    }

    /**
     * Refills the shared cache list and returns that same list every time, so a caller's earlier
     * result changes on the next call; order follows HashSet iteration, not chapter order.
     */
    public List<BatchChapterItem> getSelectedList() {
        selectedListCache.clear();
        for (BatchChapterItem item : selectedItems) {
            selectedListCache.add(item);
        }
        return selectedListCache;
    }

    /**
     * Empties only the set; checked flags and running totals keep their values.
     */
    public void clearSelected() {
        selectedItems.clear();
    }
    /**
     * Each group's flag is set before syncing, because syncChildrenSelection compares every child
     * against the group's current flag.
     */
    public void setAllChecked(boolean shouldAllCheck) {
        for (int i = 0; i < groups.size(); i++) {
            groups.get(i).setChecked(shouldAllCheck);
            syncChildrenSelection(i);
        }
    }

    /**
     * 是否所有分组都已选中或已全部下载
     */
    public final boolean isAllGroupsSelected() {
        boolean isAllSelected = true;
        for (int i = 0; i < groups.size(); i++) {
            ChapterGroup group = groups.get(i);
            // The first group that is neither checked nor fully downloaded ends the scan with
            // false; an empty group list gives true.
            if (group.isChecked() || isGroupFullySelected(group)) {

            } else {
                isAllSelected = false;
                break;
            }

        }
        return isAllSelected;
    }


    /**
     * 同步父目录的选中状态到子目录上去
     */
    public final void syncChildrenSelection(int pointGroup) {
        int children = groups.get(pointGroup).getChildCount();
        boolean checkSatus = groups.get(pointGroup).isChecked();
        for (int i = 0; i < children; i++) {

            // Children are flipped through updateSelection rather than set directly, so
            // selectedItems and the totals move with them. With the group just checked, an
            // unchecked child that is not downloaded and has no task is toggled on; a downloaded
            // child or one with a task keeps its state.
            if (groups.get(pointGroup).getChild(i).isChecked() != checkSatus && !groups.get(pointGroup).getChild(i).isDownloaded()
                && findDownloadTask(groups.get(pointGroup).getChild(i)) == null) {

                updateSelection(groups.get(pointGroup).getChild(i));
            }
        }
    }

    /**
     * Copies the group's enabled flag (not its checked flag) onto each child; the binders feed it
     * to the row checkbox's setEnabled.
     */
    public final void applyGroupCheckState(int groupIndex) {
        int chapCount = groups.get(groupIndex).getChildCount();
        boolean checked = groups.get(groupIndex).isEnabled();
        for (int i = 0; i < chapCount; i++) {
            groups.get(groupIndex).getChild(i).setEnabled(checked);
        }
    }

    public SparseArray<BatchChapterItem> getChildMap() {
        return childMap;
    }

    /**
     * Keeps the discount of the last tier whose minCount is at most selectedCount, so list order
     * decides the winner; no table, or a ratio outside 1..100, means 100. The ratio is applied on
     * top of totalPrice, which already carries discountPercent. Example: tiers (10, 90) then (20,
     * 80) with selectedCount 15 give 90.
     */
    public int getDiscountPrice() {
        int discountRatio = 100;
        if (galdeLixInfo != null && galdeLixInfo.items != null) {
            List<BatchDiscountInfo.DiscountItem> discountItems = galdeLixInfo.items;
            for (BatchDiscountInfo.DiscountItem item : discountItems) {
                if (selectedCount >= item.minCount) {
                    discountRatio = item.discount;
                }
            }
            if (discountRatio > 100 || discountRatio <= 0) {
                discountRatio = 100;

            }
        }

        // Integer math truncates: ratio 90 on 199 gives 17910 / 100 = 179.
        int disCountPriceFloat = discountRatio * totalPrice / 100;

        Log.d("getDisCountPrice","getDisCountPrice " + disCountPriceFloat);
        return disCountPriceFloat;
    }


    public String getDiscountMsg() {
        return discountMsg;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getChild(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild,
                             View convertView, ViewGroup parent) {
        final ChapterItem item = groups.get(groupPosition).getChild(childPosition);
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(
                    R.layout.batch_buy_chapter_list_item, null);

        }

        // When neither flavor check passes, the row comes back with nothing bound.
        if (FlavorUtils.isHuaWei()){
            bindHuaweiChildView(groupPosition, childPosition, isLastChild,
                convertView, parent, item);
        }else if (FlavorUtils.isOPPO() || FlavorUtils.isVivo()){
            bindOppoChildView(groupPosition, childPosition, isLastChild,
                convertView, parent, item);
        }

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        int groupSize = groups.size();
        // A position past the end is clamped to the last group.
        if (groupPosition >= groupSize) {
            groupPosition = groupSize - 1;
        }
        return groups.get(groupPosition).getChildCount();
    }

    @Override
    public Object getGroup(int groupPosition) {
        int groupSize = groups.size();
        if (groupPosition >= groupSize) {
            groupPosition = groupSize - 1;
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

    /**
     * 从已选中集合中移除已下载的章节
     */
    public void removeDownloadedItems() {
        // Matches are gathered first and removed afterwards, because removing from the HashSet
        // while iterating it throws ConcurrentModificationException.
        List<BatchChapterItem> mlist = new LinkedList<>();
        for (BatchChapterItem item : selectedItems) {
            if (item.isDownloaded()) {
                mlist.add(item);
            }
        }
        selectedItems.removeAll(mlist);
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded,
                             View convertView,
                             ViewGroup parent) {
        final ChapterGroup group = (ChapterGroup) getGroup(groupPosition);
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.chapter_group_layout,
                    null);
        }

        TextView groupName = (TextView) convertView
                .findViewById(R.id.chaptergroup);
        groupName.setText(group.getName());
        TextView countTv = (TextView) convertView.findViewById(R.id.count);
        CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.checkall);
        final ImageView failedIv = (ImageView) convertView.findViewById(R.id.iv_failed);
        failedIv.setVisibility(View.GONE);

        // Only the name text handles expansion: it asks the listener for the opposite of the
        // current state and leaves the actual expand or collapse to it; without a listener the tap
        // does nothing.
        groupName.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View clickedView) {
                if (selectionListener != null) {
                    selectionListener.onGroupExpand(groupPosition, !isExpanded);
                }
            }
        });

        if (isExpanded) {
            Drawable drawable = context.getResources().getDrawable(
                    R.drawable.arrow_up_grey);
            groupName.setCompoundDrawablesWithIntrinsicBounds(drawable, null
                    , null, null);
        } else {
            Drawable drawable = context.getResources().getDrawable(
                    R.drawable.arrow_down_grey);
            groupName.setCompoundDrawablesWithIntrinsicBounds(drawable, null,
                    null, null);
        }

        // Any child without a task, or whose task status is not 50, clears the flag; a group with
        // no children keeps it true.
        boolean downloadingallerror = true; // 下载失败的个数等于group内item个数
        for (int i = 0; i < group.getChildCount(); i++) {
            DownloadTask downloadTask = findDownloadTask(group.getChild(i));
            // 50: 下载失败
            if (downloadTask == null || downloadTask.getStatus() != 50) {
                downloadingallerror = false;
            }
        }

        // Copied into a final local so the click listener below can capture it.
        final boolean finalDownloadingallerror = downloadingallerror;
        if (finalDownloadingallerror) {
            failedIv.setVisibility(View.VISIBLE);
            checkBox.setVisibility(View.INVISIBLE);
        } else {
            failedIv.setVisibility(View.GONE);
            checkBox.setVisibility(View.VISIBLE);
        }

        // This block runs after the failure block, so its checkbox visibility wins: a group whose
        // chapters are all downloaded hides the box and shows the count view, and any other group
        // shows the box with its checked and enabled flags.
        if (isGroupFullySelected(group)) {
            countTv.setVisibility(View.VISIBLE);
            checkBox.setVisibility(View.INVISIBLE);
        } else {
            checkBox.setVisibility(View.VISIBLE);
            checkBox.setChecked(group.isChecked());
            checkBox.setEnabled(group.isEnabled());
            countTv.setVisibility(View.INVISIBLE);

        }

        checkBox.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View clickedView) {
                // Uses the flag computed at bind time: when every chapter had failed, a tap
                // retries all manager tasks instead of changing the selection.
                if (finalDownloadingallerror) {
                    AudioBookDownloadManager.getInstance().retryAll();
                } else {
                    toggleGroupSelection(groupPosition);
                }
            }

        });

        return convertView;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public long getTotalFileSize() {
        return totalFileSize;
    }

    /**
     * Can differ from selectedCount, which skips paid and free chapters.
     */
    public int getSelectedCount() {
        return selectedItems.size();
    }


    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * True when every chapter is downloaded, whatever its checked flag; an empty group gives true.
     */
    public final boolean isGroupFullySelected(ChapterGroup group) {
        boolean fullySelected = true;
        int childCount = group.getChildCount();
         for (int i = 0; i < childCount; i++) {
             ChapterItem item = group.getChild(i);
            if (!item.isDownloaded()) {
                fullySelected = false;
                break;
            }
         }
        return fullySelected;
    }

    /**
     * An empty group list gives true.
     */
    public final boolean isAllGroupsFullySelected() {
        for (int i = 0; i < groups.size(); i++) {
            if (!isGroupFullySelected(groups.get(i))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void notifyDataSetChanged() {
        // Every refresh, including each one triggered by clicks here, also pushes onDataChanged
        // and the two group-wide flags to statusListener, so both scans over all groups run on
        // each call.
        super.notifyDataSetChanged();
        if (statusListener != null) {
            statusListener.onDataChanged();
            statusListener.onSelectionChanged(isAllGroupsSelected(), isAllGroupsFullySelected());
        }
    }

    /**
     * Sets every group's enabled flag and copies it to its children; checked flags and totals are
     * untouched.
     */
    public void setAllSelected(boolean shouldAllCheck) {
        for (int i = 0; i < groups.size(); i++) {
            groups.get(i).setEnabled(shouldAllCheck);
            applyGroupCheckState(i);
        }
    }


    public void toggleGroupSelection(int groupPosition) {
        // A negative position is ignored; otherwise the group flag flips first so
        // syncChildrenSelection moves the children toward the new state, then the list refreshes.
        if (groupPosition >= 0) {
            groups.get(groupPosition).toggleChecked();
            syncChildrenSelection(groupPosition);
            notifyDataSetChanged();
        }
    }

    /**
     * Only drops matching items from the set; totals, checked flags and unfinishedItems stay as
     * they were. The int chapter id is boxed to Integer for the contains check.
     */
    public void removeSelectedItemsById(ArrayList<Integer> ids) {
        if (selectedItems != null) {
            List<BatchChapterItem> ll = new ArrayList<>();
            for (BatchChapterItem selectedItem : selectedItems) {
                if (ids.contains(selectedItem.getChapterId())) {
                    ll.add(selectedItem);
                }
            }
            selectedItems.removeAll(ll);
        }
    }

    /**
     * Totals already accumulated were computed with the previous percent and are not recalculated
     * here.
     */
    public void setDiscountInfo(ChapterListResult result) {
        result.getDiscount();
        result.getDiscountMsg();
        discountPercent = result.getBatchDiscount();
        discountMsg = result.getBatchDiscountMsg();
        galdeLixInfo = result.getDiscountInfo();
    }

    /**
     * Undoes the total contributions of selected chapters whose ids are listed, without changing
     * selectedItems or checked flags. Ids not in the selection are skipped. Example: a selected
     * unpaid chapter priced 25 with discountPercent 90 lowers selectedCount by 1, totalSize by 25
     * and totalPrice by (int) 22.5 = 22, plus its file size from totalFileSize.
     */
    public void deselectItemsById(List<Integer> ids) {
        // Refills the shared cache list, so this local refers to the same list as the field of the
        // same name.
        List<BatchChapterItem> selectedListCache = getSelectedList();
        for (int i = 0; i < ids.size(); i++) {
            int chapterId = ids.get(i);
            for (BatchChapterItem item : selectedListCache) {
                if (chapterId == item.getChapterId()) {
                    ChapterItem chapter = new ChapterItem(item);
                    if (!chapter.isPaid() && chapter.getPrice() > 0) {
                        selectedCount--;
                        totalSize -= (int) item.getPrice();
                        totalPrice -= (int) ((float) item.getPrice() * discountPercent / 100);
                    }
                    totalFileSize -= chapter.getFileSize();
                    unfinishedItems.remove(item);
                    // Stops at the first match, so each id removes at most one selected item.
                    break;
                }
            }
        }
        // Each total is clamped at zero once all ids are processed.
        if (totalSize < 0) {
            totalSize = 0;
        }
        if (totalPrice < 0) {
            totalPrice = 0;
        }
        if (totalFileSize < 0) {
            totalFileSize = 0;
        }
    }

    /**
     * Flips the item and applies the matching delta, so two calls restore the totals apart from
     * the zero clamps. The price counters move only for unpaid chapters priced above zero; file
     * size moves for every chapter. Example: selecting an unpaid chapter priced 30 with
     * discountPercent 80 adds 1 to selectedCount, 30 to totalSize and (int) 24.0 = 24 to
     * totalPrice.
     */
    public final void updateSelection(ChapterItem item) {
        if (item == null)
            return;

        item.toggleChecked();
        boolean selected = item.isChecked();
        if (selected) {
            selectedItems.add(item.getBatchItem());
        } else {
            selectedItems.remove(item.getBatchItem());
        }

        if (!item.isPaid()) {
            float itemPrice = item.getPrice();
            if (itemPrice > 0) {
                selectedCount += selected ? 1 : -1;
                totalSize += selected ? (int) itemPrice : -(int) itemPrice;
                if (totalSize < 0) {
                    totalSize = 0;
                }
                // The discount is computed in float and truncated per item, so deselecting
                // subtracts exactly what selecting added; unlike totalSize, this sum is not
                // clamped here.
                totalPrice += selected ? (int) (itemPrice * discountPercent / 100) : -(int) (itemPrice * discountPercent / 100);
            }
        }


        long fileSize = item.getFileSize();
        totalFileSize += selected ? fileSize : -fileSize;
        if (totalFileSize < 0) {
            totalFileSize = 0;
        }
    }

    /**
     * Rebuilds groups, childMap and unfinishedItems from the result and resets all totals to zero,
     * leaving selectedItems as it was. allPurchased has to be set before this call for it to mark
     * chapters bought. When the result has no group list, the old groups remain while the totals
     * are still reset.
     */
    public void applyGroupChecked(ChapterListResult result) {
        // 读取已买数据
        List<Integer> buyedChapList = BuyInfoStore.getInstance(context)
                .getBoughtChapters(result.getBookId());
        // 将章节目录结构化，记录为group<ArrayList<Item>>的结构
        List<GaldeLixGroup> chapterList = result.getGroups();
        if (null != chapterList) {
            groups.clear();
            childMap.clear();
            unfinishedItems.clear();
            for (int i = 0; i < chapterList.size(); i++) {
                GaldeLixGroup galdeLixInfoGroup = chapterList.get(i);
                String tmp = galdeLixInfoGroup.getName();
                ChapterGroup group = null;
                // An unnamed group is named by its zero-based index, so the first unnamed one
                // becomes 第0段.
                if (tmp != null) {
                    group = new ChapterGroup(tmp);
                } else {
                    group = new ChapterGroup("第" + i + "段");
                }
                for (int j = 0; j < galdeLixInfoGroup.getChapterCount(); j++) {
                    BatchChapterItem batchitem = new BatchChapterItem(
                            galdeLixInfoGroup.getChapter(j));
                    // A chapter counts as bought when its id is in the stored bought list, or when
                    // allPurchased is set.
                    if (buyedChapList.contains(batchitem.getChapterId())) {
                        batchitem.setBought(true);
                    } else {
                        if (allPurchased) {
                            batchitem.setBought(true);
                        }
                    }
                    if (!batchitem.isFree() && !batchitem.isBought()) {
                        unfinishedItems.add(batchitem);
                    }
                    ChapterItem item = new ChapterItem(batchitem);
                    // childMap and the group row are built from the same BatchChapterItem.
                    childMap.put(batchitem.getChapterId(), batchitem);
                    group.addChild(item);
                }
                groups.add(group);
            }
        }
        // Any exception from converting the book id or writing the cache is logged and swallowed,
        // so the discount fields and total resets below still run.
        try{
            UnBuyCountCache.setUnBuyCount(Long.valueOf(result.getBookId()), unfinishedItems.size());
        }catch (Exception e){
            Log.printErrStackTrace(e,null,null);
        }
        result.getDiscount();
        result.getDiscountMsg();
        discountPercent = result.getBatchDiscount();
        discountMsg = result.getBatchDiscountMsg();
        galdeLixInfo = result.getDiscountInfo();
        Log.d("BatDownloadAdapter","init batbuy");
        Log.d("BatDownloadAdapter","init batbuy mDiscountMsg:" + discountMsg);
        Log.d("BatDownloadAdapter","init batbuy mGaldeLixDiscountInfo:" + (galdeLixInfo == null ? "null" : "not null"));
        // Totals restart from zero and grow again only through later updateSelection calls.
        totalSize = 0;
        totalFileSize = 0;
        totalPrice = 0;
        selectedCount = 0;
    }

    /**
     * Linear scan of the manager's task list on every call, and the binders call it once per bound
     * row. A task matches only when both chapter id and chapter name equal the item's; each task
     * is cast to AudioChapterDownloadTask.
     */
    public final DownloadTask findDownloadTask(ChapterItem item) {
        Vector<DownloadTask> downloadingMaps = AudioBookDownloadManager.getInstance()
                .getTasks();
        for (int i = 0; i < downloadingMaps.size(); i++) {
            AudioChapterDownloadTask task = (AudioChapterDownloadTask) downloadingMaps
                    .get(i);
            if (task.chapterId == item.getChapterId() && task.getChapterName().equals(item.getChapterName())) {
                return task;
            }
        }
        return null;
    }

    public final void updateGroupChecked(int groupIndex) {
        ChapterGroup group = groups.get(groupIndex);
        int chapCount = group.getChildCount();
        boolean agreed = true;
        for (int i = 0; i < chapCount; i++) {
            // The &= keeps false once any child is unchecked, so the group is checked only when
            // every child is; an empty group becomes checked.
            agreed &= group.getChild(i).isChecked();
        }
        group.setChecked(agreed);
    }

    /**
     * Outside mode 4 a click only refreshes the list. In mode 4 a chapter with a task gets a
     * download action chosen by its status, and one without a task is toggled and its group flag
     * recomputed.
     */
    public void handleChildClick(final int groupPosition, final int childPosition) {
        final ChapterItem item = groups.get(groupPosition).getChild(childPosition);
        if (mode==4) {
            DownloadTask task = findDownloadTask(item);
            if (task != null) {

                switch (task.getStatus()) {
                    // 下载中: 暂停
                    case 10: {
                        AudioBookDownloadManager.getInstance().pause(task, false);
                        notifyDataSetChanged();
                        return;
                    }
                    // 下载失败: 重新下载
                    case 50: {
                        if (!NetUtils.isNetworkAvaiable()) {
                            ReaderToast.makeText(
                                    context,
                                    CommonUtility
                                            .getStringById(com.qq.reader.common.login.R.string.upgrade_network_error),
                                    0).show();
                            return;
                        }
                        AudioBookDownloadManager.getInstance().resume(task, false);
                        notifyDataSetChanged();
                        return;
                    }
                    // Statuses 0 and 30 resume the task after a network check; on a network other
                    // than Wi-Fi the resume waits for the user's confirmation in a dialog.
                    case 0:
                    case 30: {
                        if (!NetUtils.isNetworkAvaiable()) {
                            ReaderToast.makeText(
                                    context,
                                    CommonUtility
                                            .getStringById(com.qq.reader.common.login.R.string.upgrade_network_error),
                                    0).show();
                            return;
                        }
                        if (!NetUtils.isWifi()) {
                            // The dialog needs the Activity itself; when the adapter was built
                            // with another context, or the activity is gone, the click does
                            // nothing beyond the final refresh.
                            if (activityRef != null && activityRef.get() != null) {
                                Dialog dialog = new ReaderAlertDialog.Builder(activityRef.get())
                                        .setTitle(R.string.audio_net_mobile)
                                        .setMessage(activityRef.get().getString(R.string.audio_net_tip))
                                        .setPositiveButton(com.qq.reader.common.login.R.string.alert_dialog_ok,
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int whichButton) {
                                                        AudioBookDownloadManager.getInstance().resume(task, true);
                                                    }
                                                }

                                        )
                                        .setNegativeButton(com.qq.reader.common.login.R.string.alert_dialog_cancel,
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int whichButton) {
                                                    }
                                                }
                                        ).create().getDialog();
                                // Skipped while the activity is finishing, so no dialog is
                                // attached to a closing window.
                                if (dialog != null && !activityRef.get().isFinishing()) {
                                    dialog.show();
                                }
                            }
                        } else {
                            AudioBookDownloadManager.getInstance().resume(task, true);
                        }
                        // Breaks instead of returning so the shared refresh below runs.
                        break;
                    }
                    // Any other status changes nothing and only refreshes.
                    default:
                        notifyDataSetChanged();
                        return;
                }
            } else {
                // No task yet: toggle the chapter, then recompute whether its whole group is
                // checked.
                updateSelection(item);
                updateGroupChecked(groupPosition);
            }
        }
        this.notifyDataSetChanged();
    }

    /**
     * Binds name and price always, and download widgets only in mode 4, where the task's status
     * picks a spinning icon (10), the downloaded text (40), the failed icon (50) or a waiting text
     * or icon chosen by isWaiting (anything else); a chapter without a task shows its checkbox
     * instead. Outside mode 4 the checkbox and status widgets keep whatever the recycled view
     * held.
     */
    public final void bindOppoChildView(final int groupPosition, final int childPosition,
                              boolean isLastChild,
                              View convertView, ViewGroup parent, final ChapterItem item) {
        TextView itemName = (TextView) convertView
                .findViewById(R.id.chaptername);
        itemName.setText(item.getChapterName());
        CheckBox otherView = (CheckBox) convertView.findViewById(R.id.ischosen);
        final TextView progressText = (TextView) convertView.findViewById(R.id.progress);
        final TextView statusText = (TextView) convertView.findViewById(R.id.status);
        final ImageView statusImg = (ImageView) convertView.findViewById(R.id.img_down_status);

        if (mode==4) {
            DownloadTask task = findDownloadTask(item);
            // Reset first so a recycled row does not keep the previous chapter's icon, progress
            // text or running animation.
            statusImg.setVisibility(View.INVISIBLE);
            progressText.setVisibility(View.INVISIBLE);
            statusImg.clearAnimation();
            if (task != null) {
                if (task.getStatus() == 10) {
                    statusImg.setVisibility(View.VISIBLE);
                    Animation loadAnimation = AnimationUtils.loadAnimation(
                            context, R.anim.audiodl_rotate_center);
                    // A linear interpolator keeps the rotation at constant speed across repeats.
                    LinearInterpolator interpolator = new LinearInterpolator();
                    loadAnimation.setInterpolator(interpolator);
                    statusImg.setBackgroundResource(R.drawable.audio_dl_ing);
                    statusImg
                            .startAnimation(loadAnimation);
                    statusText.setVisibility(View.INVISIBLE);
                    otherView.setVisibility(View.INVISIBLE);
                } else if (task.getStatus() == 40) {
                    statusText.setText("已下载");
                    statusText.setVisibility(View.VISIBLE);
                    statusImg.setVisibility(View.INVISIBLE);
                    otherView.setVisibility(View.INVISIBLE);
                } else if (task.getStatus() == 50) {
                    statusText.setVisibility(View.INVISIBLE);
                    statusImg.setBackgroundResource(R.drawable.audio_dl_failed);
                    statusImg.setVisibility(View.VISIBLE);
                    otherView.setVisibility(View.INVISIBLE);
                } else if (task.getStatus() == 30) {
                    // Status 30 and the final else bind the same way; only isWaiting chooses
                    // between the text and the icon.
                    if (task.isWaiting()) {
                        statusText.setText("等待下载");
                        statusText.setVisibility(View.VISIBLE);
                        statusImg.setVisibility(View.INVISIBLE);
                        otherView.setVisibility(View.INVISIBLE);
                    } else {
                        statusText.setVisibility(View.INVISIBLE);
                        statusImg.setBackgroundResource(R.drawable.audio_dl_waiting);
                        statusImg.setVisibility(View.VISIBLE);
                        otherView.setVisibility(View.INVISIBLE);
                    }
                } else {
                    if (task.isWaiting()) {
                        statusText.setText("等待下载");
                        statusText.setVisibility(View.VISIBLE);
                        statusImg.setVisibility(View.INVISIBLE);
                        otherView.setVisibility(View.INVISIBLE);
                    } else {
                        statusText.setVisibility(View.INVISIBLE);
                        statusImg.setBackgroundResource(R.drawable.audio_dl_waiting);
                        statusImg.setVisibility(View.VISIBLE);
                        otherView.setVisibility(View.INVISIBLE);
                    }
                }
            } else {
                otherView.setVisibility(View.VISIBLE);
                otherView.setChecked(item.isChecked());
                otherView.setEnabled(item.isEnabled());
                progressText.setVisibility(View.INVISIBLE);
                statusText.setVisibility(View.INVISIBLE);
            }
        }
        TextView priceText = (TextView) convertView.findViewById(R.id.price);
        // allPurchased overrides the per-chapter paid flag; the price is truncated to int, so a
        // price of 0.5 shows as free.
        if (item.isPaid() || allPurchased) {
            priceText.setText("已付费");
        } else {
            int price = (int) item.getPrice();
            if (price == 0) {
                priceText.setText("免费");
            } else {
                priceText.setText(
                        CommonUtility.formatStringById(
                                com.qq.reader.common.login.R.string.bookbut_discount_chapters_unit, price));
            }

        }

    }

    /**
     * Uses other widget ids than the binder above: a clickable status area routes taps to
     * handleChildClick, a downloading row shows a percentage and a level-driven progress image,
     * and failed or paused rows show restart or pause text. In mode 4 the clickable area starts
     * hidden and is shown for every task status except 40.
     */
    public final void bindHuaweiChildView(final int groupPosition, final int childPosition,
                              boolean isLastChild,
                              View convertView, ViewGroup parent, final ChapterItem item) {
        TextView itemName = (TextView) convertView
                .findViewById(R.id.chaptername);
        itemName.setText(item.getChapterName());
        CheckBox otherView = (CheckBox) convertView.findViewById(R.id.ischosen);
        final TextView progressText = (TextView) convertView.findViewById(R.id.tv_progress);
        final TextView statusText = (TextView) convertView.findViewById(R.id.progress);
        final View clickableView = convertView.findViewById(R.id.clickable);
        final ImageView processImg = (ImageView) convertView.findViewById(R.id.iv_progress);

        // The listener is replaced on every bind, so the captured positions match the chapter the
        // recycled row now shows.
        clickableView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                handleChildClick(groupPosition, childPosition);
            }
        });

        if (mode==4) {
            DownloadTask task = findDownloadTask(item);
            clickableView.setVisibility(View.GONE);
            statusText.setVisibility(View.INVISIBLE);
            if (task != null) {
                if (task.getStatus() == 10) {
                    clickableView.setVisibility(View.VISIBLE);
                    clickableView.setBackgroundResource(R.drawable.arrow_oval_selector);
                    processImg.setVisibility(View.VISIBLE);
                    int percent = NumberUtil.getPercent(task.getCurrentSize(), task.getTotalSize());

                    // 限制进度刷新频率
                    currentTime = System.currentTimeMillis();
                    // lastRefreshTime is shared by every row, so after one downloading row
                    // redraws, others bound within the next 600 ms keep their previous level and
                    // text. Example: a redraw at 1000 ms skips a bind at 1400 ms and allows one at
                    // 1700 ms.
                    if (currentTime - lastRefreshTime > 600) {
                        // The percent is scaled by 100 because drawable levels run from 0 to
                        // 10000, so 25 becomes level 2500.
                        processImg.getDrawable().setLevel(percent * 100);
                        progressText.setText(percent + "%");
                        progressText.setTextColor(context.getResources().getColor(R.color.common_highlight));
                        lastRefreshTime = System.currentTimeMillis();
                    }

                    otherView.setVisibility(View.INVISIBLE);
                    statusText.setVisibility(View.INVISIBLE);
                } else if (task.getStatus() == 40) {
                    // Status 40 shows the status text and hides the clickable area and checkbox.
                    clickableView.setVisibility(View.GONE);
                    otherView.setVisibility(View.INVISIBLE);
                    statusText.setVisibility(View.VISIBLE);
                } else if (task.getStatus() == 50) {
                    clickableView.setVisibility(View.VISIBLE);
                    clickableView.setBackgroundResource(R.drawable.arrow_error_selector);
                    processImg.setVisibility(View.GONE);
                    progressText.setText(CommonUtility.getStringById(R.string.click_restart));
                    otherView.setVisibility(View.INVISIBLE);
                    statusText.setVisibility(View.INVISIBLE);
                } else if (task.getStatus() == 30) {
                    clickableView.setVisibility(View.VISIBLE);
                    clickableView.setBackgroundResource(R.drawable.arrow_error_selector);
                    processImg.setVisibility(View.GONE);
                    progressText.setTextColor(context.getResources().getColor(R.color.common_highlight));
                    otherView.setVisibility(View.INVISIBLE);
                    statusText.setVisibility(View.INVISIBLE);
                    if (task.isWaiting()) {
                        if (FlavorUtils.isHuaWei()){
                            progressText.setText(CommonUtility.getStringById(R.string.waiting_download));
                        }
                    } else {
                        progressText.setText(CommonUtility.getStringById(R.string.download_pause));
                    }
                } else {
                    clickableView.setVisibility(View.VISIBLE);
                    clickableView.setBackgroundResource(R.drawable.arrow_error_selector);
                    processImg.setVisibility(View.GONE);
                    progressText.setTextColor(context.getResources().getColor(R.color.common_highlight));
                    otherView.setVisibility(View.INVISIBLE);
                    statusText.setVisibility(View.INVISIBLE);
                    if (task.isWaiting()) {
                        progressText.setText(CommonUtility.getStringById(R.string.waiting_download));
                    } else {
                        progressText.setText(CommonUtility.getStringById(R.string.download_pause));
                    }
                }
            } else {
                clickableView.setVisibility(View.GONE);
                otherView.setVisibility(View.VISIBLE);
                otherView.setChecked(item.isChecked());
                otherView.setEnabled(item.isEnabled());
                statusText.setVisibility(View.INVISIBLE);
            }
        }
        TextView priceText = (TextView) convertView.findViewById(R.id.price);
        // Same label rules as the other binder, with the texts taken from string resources.
        if (item.isPaid() || allPurchased) {
            priceText.setText(CommonUtility.getStringById(R.string.download_payed));
        } else {
            int price = (int) item.getPrice();
            if (price == 0) {
                priceText.setText(CommonUtility.getStringById(R.string.download_free));
            } else {
                priceText.setText(
                        CommonUtility.formatStringById(
                                com.qq.reader.common.login.R.string.bookbut_discount_chapters_unit, price));
            }

        }

    }

}
