/*
 * Backs an expandable list of chapter groups in which the user picks chapters to buy or download.
 * updateData rebuilds the groups from a ChapterListResult, records every chapter that is neither
 * locked nor paid as downloadable, and zeroes the running totals, so it has to run before any
 * selection. Selection goes through toggleItem, reached from onChildClick, toggleGroup and
 * setAllSelected, which keeps selectedItems, payChapterCount, totalPrice, totalDiscountPrice and
 * totalFileSize in step. getDiscountPrice and getDiscountMsg pick a discount tier from
 * discountInfo by payChapterCount, and each notifyDataSetChanged passes the overall selection
 * state to the PlaybackCallback.
 */
package app.audio.download.batch;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import app.audio.download.AudioChapterDownloadTask;
import app.audio.download.PlaybackCallback;
import app.galdelix.BuyInfoStore;
import app.galdelix.UnBuyCountCache;
import app.galdelix.item.BatchChapterItem;
import app.book.online.GaldeLixGroup;
import app.book.online.BatchDiscountInfo;
import app.book.online.ChapterListResult;
import app.download.base.DownloadTask;

import com.qq.reader.bookhandle.download.audio.AudioBookDownloadManager;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.talmero.R;
import com.tencent.mars.xlog.Log;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.Vector;

public class GaldeLixAdapter extends BaseExpandableListAdapter
{
    public Context context;
    public List<ChapterGroup> groups;
    /**
     * Sum of the int-truncated prices of checked chapters that are unpaid and have a positive
     * price. It is floored at zero.
     */
    public int totalPrice;
    /**
     * Sum of the per-chapter (int)(price * unitPrice / 100) values. getDiscountPrice applies the
     * tier percentage to this total.
     */
    public int totalDiscountPrice;
    /**
     * Sum of file sizes of checked chapters, whether paid or not. It is floored at zero.
     */
    public long totalFileSize;
    /**
     * The constructor sets this to 2, and only in that mode do the bind methods show checkboxes
     * and onChildClick toggle items.
     */
    public int chooseMode;
    /**
     * The BatchChapterItem objects currently checked. The set holds each chapter once, so adding
     * or removing it twice changes nothing more.
     */
    public Set<BatchChapterItem> selectedItems;
    /**
     * Reused buffer that getSelectedItems refills on each call.
     */
    public List<BatchChapterItem> selectedItemList;
    public SparseArray<BatchChapterItem> itemsById = new SparseArray<>();
    /**
     * Chapters that are neither locked nor paid. Its size limits which discount tiers count as
     * reachable.
     */
    public ArrayList<BatchChapterItem> downloadableItems = new ArrayList<>();
    /**
     * Count of checked chapters that are unpaid and priced above zero. This count selects the
     * discount tier.
     */
    public int payChapterCount;
    public PlaybackCallback callback;
    public SelectListener selectListener;
    /**
     * Price scale from the result. It enters totals as price * unitPrice / 100 and messages as
     * discount * unitPrice / 1000.
     */
    public int unitPrice;
    public String discountMsg;
    public BatchDiscountInfo discountInfo;
    /**
     * When true, updateData marks every chapter it builds as checked.
     */
    public boolean selectAll;

    public GaldeLixAdapter(Context context, PlaybackCallback paramPlaybackCallback)
    {
        this.context = context;
        if ((context instanceof Activity))
            new WeakReference<>((Activity)context);
        this.groups = new ArrayList<>();
        // Mode 2 is the checkbox mode that the bind methods and onChildClick test for.
        this.chooseMode = 2;
        this.selectedItems = new HashSet<>();
        this.selectedItemList = new ArrayList<>();
        this.callback = paramPlaybackCallback;
    }

    public void setAllSelected(boolean isSelected)
    {
        // Each group's flag is set first, and syncGroupItems then moves its items to it.
        // Downloaded items and items that already have a download task are left as they are.
        for (int i = 0; i < this.groups.size(); i++)
        {
            this.groups.get(i).setExpanded(isSelected);
            syncGroupItems(i);
        }
    }

    public SparseArray<BatchChapterItem> getItemsById()
    {
        return this.itemsById;
    }

    public String getDiscountMsg()
    {
        // The server message is the fallback. It is returned unchanged when no tier rule below
        // applies or when discountList is null.
        String str3 = this.discountMsg;
        Log.d("BatDownloadAdapter", "getGaldeLixDiscountMsg payChapterCount " + this.payChapterCount);
        if (this.discountInfo == null)
        {
            Log.d("BatDownloadAdapter", "mGaldeLixDiscountInfo is null");
            return null;
        }
        List<BatchDiscountInfo.DiscountItem> discountList = this.discountInfo.discountList;
        if (discountList != null)
        {
            int optionCount = 0;
            int discount = 100;
            int nextOption = -1;
            int currentOption = -1;
            // Walks the tiers in list order. The last tier whose chapterNum is at most
            // payChapterCount sets discount and currentOption. The first unreached tier whose
            // discount is not 100 sets nextOption. Both take the value optionCount holds at that
            // point, and nextOption is later used as an index into discountList.
            for (BatchDiscountInfo.DiscountItem localDiscountItem : discountList)
            {
                if (this.payChapterCount >= localDiscountItem.chapterNum)
                {
                    discount = localDiscountItem.discount;
                    currentOption = optionCount;
                }
                else if (nextOption < 0 && localDiscountItem.discount != 100)
                {
                    nextOption = optionCount;
                }
                // only options reachable with the chapters still to buy are counted
                if (this.downloadableItems.size() >= localDiscountItem.chapterNum && localDiscountItem.discount != 100)
                    optionCount++;
            }
            int bestOption = optionCount - 1;
            // Any discount outside 1 to 100 is treated as 100, meaning no discount.
            if (discount > 100 || discount <= 0)
                discount = 100;
            DecimalFormat localDecimalFormat = new DecimalFormat("0.#");
            // Example: tiers {10 chapters, 90} and {50, 80}, unitPrice 100, 60 downloadable,
            // payChapterCount 20. currentOption is 0, nextOption 1 and bestOption 1, so the middle
            // message gets "9", 30 more chapters, and "8".
            String str1 = localDecimalFormat.format((double)discount * this.unitPrice / 1000.0D);
            Log.d("BatDownloadAdapter", "currentOption " + currentOption + " bestOption " + bestOption + " nextOption " + nextOption);
            if (discount < 100)
            {
                // The best reachable tier is already in effect, so the message only states the
                // current rate.
                if (currentOption == bestOption)
                {
                    str3 = CommonUtility.formatStringById(R.string.chapter_buy_batch_option_best, new Object[] { str1 });
                }
                else if (currentOption >= 0 && currentOption < nextOption)
                {
                    int j = discountList.get(nextOption).chapterNum - this.payChapterCount;
                    String str4 = localDecimalFormat.format((double)discountList.get(nextOption).discount * this.unitPrice / 1000.0D);
                    str3 = CommonUtility.formatStringById(R.string.chapter_buy_batch_option_middle, new Object[] { str1, Integer.valueOf(j), str4 });
                }
            }
            else if (this.payChapterCount <= 0 && bestOption >= 0)
            {
                int i = discountList.get(bestOption).discount;
                if (i < 100)
                {
                    String str2 = localDecimalFormat.format((double)i * this.unitPrice / 1000.0D);
                    str3 = CommonUtility.formatStringById(R.string.chapter_buy_batch_option_noselect, new Object[] { str2 });
                }
            }
            else if (currentOption < 0 && nextOption >= 0 && this.downloadableItems.size() >= discountList.get(nextOption).chapterNum)
            {
                int j = discountList.get(nextOption).chapterNum - this.payChapterCount;
                String str2 = localDecimalFormat.format((double)discountList.get(nextOption).discount * this.unitPrice / 1000.0D);
                str3 = CommonUtility.formatStringById(R.string.chapter_buy_batch_option_start, new Object[] { Integer.valueOf(j), str2 });
            }
        }
        Log.d("BatDownloadAdapter", "mGaldeLixDiscountInfo retMsg:" + str3);
        return str3;
    }

    public List<BatchChapterItem> getSelectedItems()
    {
        // Copies the set into the shared list in HashSet order, not selection order. A list
        // returned earlier changes along with it.
        this.selectedItemList.clear();
        this.selectedItemList.addAll(this.selectedItems);
        return this.selectedItemList;
    }

    public int getDiscountPrice()
    {
        // Applies the percentage of the last tier in list order that payChapterCount reaches. The
        // result is 100 when there are no tiers or the value is out of range. Example:
        // totalDiscountPrice 250 at a 90 tier gives 250 * 90 / 100 = 225, with integer division
        // truncating.
        int j = 100;
        if (this.discountInfo != null && this.discountInfo.discountList != null)
        {
            for (BatchDiscountInfo.DiscountItem localDiscountItem : this.discountInfo.discountList)
            {
                if (this.payChapterCount >= localDiscountItem.chapterNum)
                    j = localDiscountItem.discount;
            }
            if (j > 100 || j <= 0)
                j = 100;
        }
        int m = this.totalDiscountPrice * j / 100;
        Log.d("getDisCountPrice", "getDisCountPrice " + m);
        return m;
    }

    public String getDiscountText()
    {
        // Returns the stored server message without any tier computation.
        return this.discountMsg;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition)
    {
        return this.groups.get(groupPosition).getItem(childPosition);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean last, View convertView, ViewGroup parent)
    {
        ChapterItem localChapterItem = this.groups.get(groupPosition).getItem(childPosition);
        if (convertView == null)
            convertView = ((LayoutInflater)this.context.getSystemService("layout_inflater")).inflate(R.layout.chapter_pay_choose_child, null);
        // When FlavorUtils.isHuaWei() is true, the row also gets a click handler through
        // bindDownloadChildView. For flavors other than the three tested, the view is returned
        // without binding.
        if (FlavorUtils.isHuaWei())
            bindDownloadChildView(groupPosition, childPosition, last, convertView, parent, localChapterItem);
        else if (FlavorUtils.isOPPO() || FlavorUtils.isVivo())
            bindChildView(groupPosition, childPosition, last, convertView, parent, localChapterItem);
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition)
    {
        // Positions past the end clamp to the last group. With no groups the index becomes -1 and
        // get throws IndexOutOfBoundsException.
        int i = this.groups.size();
        int j = groupPosition;
        if (groupPosition >= i)
            j = i - 1;
        return this.groups.get(j).getItemCount();
    }

    @Override
    public Object getGroup(int groupPosition)
    {
        int i = this.groups.size();
        int j = groupPosition;
        if (groupPosition >= i)
            j = i - 1;
        return this.groups.get(j);
    }

    @Override
    public int getGroupCount()
    {
        return this.groups.size();
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, ViewGroup parent)
    {
        ChapterGroup localChapterGroup = (ChapterGroup)getGroup(groupPosition);
        if (convertView == null)
            convertView = ((LayoutInflater)this.context.getSystemService("layout_inflater")).inflate(R.layout.chapter_pay_choose_group, null);
        TextView localTextView1 = (TextView)convertView.findViewById(R.id.tvGroup);
        localTextView1.setText(localChapterGroup.getTitle());
        TextView localTextView2 = (TextView)convertView.findViewById(R.id.chapter_pay_group_exist);
        CheckBox localCheckBox = (CheckBox)convertView.findViewById(R.id.chbGroup);
        ImageView localImageView = (ImageView)convertView.findViewById(R.id.chapter_pay_failed_icon);
        // Visibility values are the View constants: 0 visible, 4 invisible, 8 gone.
        localImageView.setVisibility(8);
        localTextView1.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View paramAnonymousView)
            {
                // Tapping the title only reports the opposite of the current expansion to the
                // listener. The adapter itself does not expand or collapse here.
                if (GaldeLixAdapter.this.selectListener != null)
                    GaldeLixAdapter.this.selectListener.onSelectChanged(groupPosition, !isExpanded);
            }
        });
        if (isExpanded)
            localTextView1.setCompoundDrawablesWithIntrinsicBounds(this.context.getResources().getDrawable(R.drawable.arrow_up_grey), null, null, null);
        else
            localTextView1.setCompoundDrawablesWithIntrinsicBounds(this.context.getResources().getDrawable(R.drawable.arrow_down_grey), null, null, null);
        // true only if every chapter of the group has a download task in state 50
        boolean allFailed = true;
        // An empty group leaves allFailed true. Each call scans the manager's whole task list once
        // per chapter.
        for (int k = 0; k < localChapterGroup.getItemCount(); k++)
        {
            DownloadTask localDownloadTask = findDownloadTask(localChapterGroup.getItem(k));
            if (localDownloadTask == null || localDownloadTask.getState() != 50)
                allFailed = false;
        }
        if (allFailed)
        {
            localImageView.setVisibility(0);
            localCheckBox.setVisibility(4);
        }
        else
        {
            localImageView.setVisibility(8);
            localCheckBox.setVisibility(0);
        }
        // A group whose chapters are all downloaded shows the exists label and hides the checkbox,
        // even when the failed icon was just shown.
        if (isGroupFullySelected(localChapterGroup))
        {
            localTextView2.setVisibility(0);
            localCheckBox.setVisibility(4);
        }
        else
        {
            localCheckBox.setVisibility(0);
            localCheckBox.setChecked(localChapterGroup.isExpanded());
            localCheckBox.setEnabled(localChapterGroup.isEnabled());
            localTextView2.setVisibility(4);
        }
        final boolean groupFailed = allFailed;
        localCheckBox.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View paramAnonymousView)
            {
                // For a group whose tasks all failed, the checkbox retries the failed downloads
                // instead of changing the selection.
                if (groupFailed)
                    AudioBookDownloadManager.getInstance().retryFailedTasks();
                else
                    GaldeLixAdapter.this.toggleGroup(groupPosition);
            }
        });
        return convertView;
    }

    public int getTotalPrice()
    {
        return this.totalPrice;
    }

    public int getSelectedCount()
    {
        return this.selectedItems.size();
    }

    public void removeFinished()
    {
        // Matches are collected first and removed afterwards, because removing from the set while
        // iterating it would throw ConcurrentModificationException. The totals are not adjusted
        // here.
        List<BatchChapterItem> localLinkedList = new LinkedList<>();
        for (BatchChapterItem localBatchChapterItem : this.selectedItems)
        {
            if (localBatchChapterItem.isDownloaded())
                localLinkedList.add(localBatchChapterItem);
        }
        this.selectedItems.removeAll(localLinkedList);
    }

    @Override
    public void notifyDataSetChanged()
    {
        // The list redraws first, then the callback gets onFinished and the group and item
        // selection flags. toggleGroup and onChildClick both end here.
        super.notifyDataSetChanged();
        PlaybackCallback localCallback = this.callback;
        if (localCallback != null)
        {
            localCallback.onFinished();
            this.callback.onStateChanged(isAllGroupsSelected(), isAllItemsSelected());
        }
    }

    public void setSelectListener(SelectListener selectListener)
    {
        this.selectListener = selectListener;
    }

    public final void applyGroupCheck(int groupPosition)
    {
        // Copies the group's enabled flag onto every item, which in turn sets whether each item's
        // checkbox is enabled.
        int j = this.groups.get(groupPosition).getItemCount();
        boolean bool = this.groups.get(groupPosition).isEnabled();
        for (int k = 0; k < j; k++)
            this.groups.get(groupPosition).getItem(k).setEnabled(bool);
    }

    public void removeSelectedById(List<Integer> ids)
    {
        // Works on a snapshot of the selection. Each id matches at most one chapter because of the
        // break, and that chapter stays in selectedItems.
        List<BatchChapterItem> localList = getSelectedItems();
        for (int i = 0; i < ids.size(); i++)
        {
            int j = ids.get(i).intValue();
            for (BatchChapterItem localBatchChapterItem : localList)
            {
                if (j != localBatchChapterItem.getId())
                    continue;
                this.payChapterCount -= 1;
                this.totalPrice -= (int)localBatchChapterItem.getPrice();
                // Uses the same (int)(price * unitPrice / 100) share that toggleItem added.
                this.totalDiscountPrice -= (int)(localBatchChapterItem.getPrice() * this.unitPrice / 100.0F);
                this.downloadableItems.remove(localBatchChapterItem);
                break;
            }
        }
        // Subtractions can drive the totals below zero, so each one is floored at zero.
        if (this.totalPrice < 0)
            this.totalPrice = 0;
        if (this.totalDiscountPrice < 0)
            this.totalDiscountPrice = 0;
        if (this.totalFileSize < 0L)
            this.totalFileSize = 0L;
    }

    public final boolean isAllItemsSelected()
    {
        // True when every chapter of every group is downloaded, and also true when there are no
        // groups.
        for (int j = 0; j < this.groups.size(); j++)
        {
            if (!isGroupFullySelected(this.groups.get(j)))
                return false;
        }
        return true;
    }

    public final void toggleItem(ChapterItem item)
    {
        if (item != null)
        {
            // The checked state after the flip decides whether each amount below is added or
            // subtracted.
            item.toggleChecked();
            boolean bool = item.isChecked();
            if (bool)
                this.selectedItems.add(item.getChapter());
            else
                this.selectedItems.remove(item.getChapter());
            // Paid chapters and chapters priced at zero or less change only the file size and the
            // selection set.
            if (!item.isPaid())
            {
                float f = item.getPrice();
                if (f > 0.0F)
                {
                    int j = this.payChapterCount;
                    if (bool)
                        j++;
                    else
                        j--;
                    this.payChapterCount = j;
                    // Example: price 30.7 with unitPrice 80 adds 30 to totalPrice and (int)(30.7 *
                    // 80 / 100) = 24 to totalDiscountPrice.
                    int k = (int)f;
                    this.totalPrice = bool ? this.totalPrice + k : this.totalPrice - k;
                    if (this.totalPrice < 0)
                        this.totalPrice = 0;
                    int m = (int)(f * this.unitPrice / 100.0F);
                    int n = this.totalDiscountPrice;
                    this.totalDiscountPrice = bool ? n + m : n - m;
                }
            }
            long l = item.getFileSize();
            this.totalFileSize = bool ? this.totalFileSize + l : this.totalFileSize - l;
            if (this.totalFileSize < 0L)
                this.totalFileSize = 0L;
        }
    }

    public void removeItemsById(ArrayList<Integer> paramArrayList)
    {
        if (this.selectedItems != null)
        {
            ArrayList<BatchChapterItem> localArrayList = new ArrayList<>();
            for (BatchChapterItem localBatchChapterItem : this.selectedItems)
            {
                // contains compares boxed Integers by value. The totals are left unchanged.
                if (paramArrayList.contains(localBatchChapterItem.getId()))
                    localArrayList.add(localBatchChapterItem);
            }
            this.selectedItems.removeAll(localArrayList);
        }
    }

    public void applyGaldeLixInfo(ChapterListResult source)
    {
        // Repeats the tail of updateData: it marks the source, then copies price scale, message
        // and tiers, without rebuilding groups or resetting totals.
        source.resetPayState();
        source.markLoaded();
        this.unitPrice = source.getUnitPrice();
        this.discountMsg = source.getDiscountMsg();
        this.discountInfo = source.getDiscountInfo();
    }

    public void setAllEnabled(boolean isEnabled)
    {
        for (int j = 0; j < this.groups.size(); j++)
        {
            this.groups.get(j).setEnabled(isEnabled);
            applyGroupCheck(j);
        }
    }

    public final boolean isAllGroupsSelected()
    {
        for (int j = 0; j < this.groups.size(); j++)
        {
            ChapterGroup localChapterGroup = this.groups.get(j);
            // A group counts as selected if its flag is set or all its chapters are downloaded.
            if (!localChapterGroup.isExpanded() && !isGroupFullySelected(localChapterGroup))
                return false;
        }
        return true;
    }

    public final void syncGroupItems(int position)
    {
        int i = this.groups.get(position).getItemCount();
        boolean bool = this.groups.get(position).isExpanded();
        for (int j = 0; j < i; j++)
        {
            ChapterItem localChapterItem = this.groups.get(position).getItem(j);
            // Only items whose check state differs from the group flag are toggled, through
            // toggleItem so the totals follow. Downloaded items and items with a download task are
            // skipped. No redraw is triggered here.
            if (localChapterItem.isChecked() != bool && !localChapterItem.isDownloaded() && findDownloadTask(localChapterItem) == null)
                toggleItem(localChapterItem);
        }
    }

    public void toggleGroup(int groupPosition)
    {
        // A negative position, such as an invalid one from the caller, is ignored.
        if (groupPosition >= 0)
        {
            this.groups.get(groupPosition).toggleExpanded();
            syncGroupItems(groupPosition);
            notifyDataSetChanged();
        }
    }

    public void onChildClick(int groupPosition, int childPosition)
    {
        ChapterItem localChapterItem = this.groups.get(groupPosition).getItem(childPosition);
        // Downloaded or disabled chapters ignore clicks. For the rest the list redraws even when
        // chooseMode is not 2.
        if (!localChapterItem.isDownloaded() && localChapterItem.isEnabled())
        {
            if (this.chooseMode == 2)
            {
                toggleItem(localChapterItem);
                // Recomputes the group flag so the group checkbox matches its items after one item
                // changes.
                refreshGroupState(groupPosition);
            }
            notifyDataSetChanged();
        }
    }

    public final void bindChildView(int groupPosition, int childPosition, boolean last, View convertView, ViewGroup parent, ChapterItem item)
    {
        ((TextView)convertView.findViewById(R.id.tvChild_chaptername)).setText(item.getTitle());
        CheckBox localCheckBox = (CheckBox)convertView.findViewById(R.id.chbChild);
        TextView localTextView2 = (TextView)convertView.findViewById(R.id.chapter_pay_child_fileExist);
        TextView localTextView3 = (TextView)convertView.findViewById(R.id.chapter_pay_child_file_downloading);
        ImageView localImageView = (ImageView)convertView.findViewById(R.id.chapter_pay_child_file_downloading_icon);
        if (this.chooseMode == 2)
        {
            if (item.isDownloaded())
            {
                localCheckBox.setVisibility(4);
                localTextView2.setVisibility(0);
            }
            else
            {
                localCheckBox.setVisibility(0);
                localCheckBox.setChecked(item.isChecked());
                localCheckBox.setEnabled(item.isEnabled());
                localTextView2.setVisibility(4);
            }
        }
        TextView localTextView4 = (TextView)convertView.findViewById(R.id.tvChild_price);
        // Price is truncated to int, so a price of 0.5 shows the free label. A positive whole
        // price goes into the coin-name string.
        if (item.isPaid())
        {
            localTextView4.setText("已付费");
        }
        else
        {
            int j = (int)item.getPrice();
            if (j == 0)
                localTextView4.setText("免费");
            else
                localTextView4.setText(CommonUtility.formatStringById(R.string.coin_name_front, new Object[] { Integer.valueOf(j) }));
        }
    }

    public void updateData(ChapterListResult result)
    {
        // Chapter ids recorded as bought for this book are used below to pre-check chapters.
        List<Integer> localList = BuyInfoStore.getInstance(this.context).getBuyChapterIds(result.getBookId());
        List<GaldeLixGroup> localList1 = result.getGroups();
        // If the result has no groups, the previous groups, index and downloadable list are kept.
        if (localList1 != null)
        {
            this.groups.clear();
            this.itemsById.clear();
            this.downloadableItems.clear();
            for (int i = 0; i < localList1.size(); i++)
            {
                GaldeLixGroup localGaldeLixGroup = localList1.get(i);
                String str1 = localGaldeLixGroup.getTitle();
                ChapterGroup localChapterGroup;
                // An untitled group gets a label built from its zero-based index.
                if (str1 != null)
                    localChapterGroup = new ChapterGroup(str1);
                else
                    localChapterGroup = new ChapterGroup("第" + i + "段");
                for (int j = 0; j < localGaldeLixGroup.getItemCount(); j++)
                {
                    BatchChapterItem localBatchChapterItem = new BatchChapterItem(localGaldeLixGroup.getItem(j));
                    if (localList.contains(localBatchChapterItem.getId()))
                        localBatchChapterItem.setChecked(true);
                    else if (this.selectAll)
                        localBatchChapterItem.setChecked(true);
                    if ((!localBatchChapterItem.isLocked()) && (!localBatchChapterItem.isPaid()))
                        this.downloadableItems.add(localBatchChapterItem);
                    ChapterItem localChapterItem = new ChapterItem(localBatchChapterItem);
                    this.itemsById.put(localBatchChapterItem.getId(), localBatchChapterItem);
                    localChapterGroup.addItem(localChapterItem);
                }
                this.groups.add(localChapterGroup);
            }
        }
        try
        {
            // Stores how many chapters remain to buy for this book. Any exception, including one
            // from converting the book id, is logged so the rest of the setup still runs.
            UnBuyCountCache.setUnBuyCount(Long.valueOf(result.getBookId()).longValue(), this.downloadableItems.size());
        }
        catch (Exception localException)
        {
            Log.printErrStackTrace(localException, null, null);
        }
        result.resetPayState();
        result.markLoaded();
        this.unitPrice = result.getUnitPrice();
        this.discountMsg = result.getDiscountMsg();
        this.discountInfo = result.getDiscountInfo();
        Log.d("BatDownloadAdapter", "init batbuy");
        Log.d("BatDownloadAdapter", "init batbuy mDiscountMsg:" + this.discountMsg);
        Log.d("BatDownloadAdapter", "init batbuy mGaldeLixDiscountInfo:" + (this.discountInfo == null ? "null" : "not null"));
        // The totals restart at zero while selectedItems is left as it was.
        this.totalPrice = 0;
        this.totalFileSize = 0L;
        this.totalDiscountPrice = 0;
        this.payChapterCount = 0;
    }

    public final boolean isGroupFullySelected(ChapterGroup group)
    {
        // True when every chapter in the group is downloaded, and true for an empty group.
        int j = group.getItemCount();
        for (int i = 0; i < j; i++)
        {
            if (!group.getItem(i).isDownloaded())
                return false;
        }
        return true;
    }

    public final void refreshGroupState(int groupPosition)
    {
        ChapterGroup localChapterGroup = this.groups.get(groupPosition);
        int j = localChapterGroup.getItemCount();
        // The group flag ends true only if every chapter is checked or downloaded, and an empty
        // group becomes true.
        boolean bool = true;
        for (int k = 0; k < j; k++)
        {
            ChapterItem localChapterItem = localChapterGroup.getItem(k);
            bool &= localChapterItem.isChecked() || localChapterItem.isDownloaded();
        }
        localChapterGroup.setExpanded(bool);
    }

    public final void bindDownloadChildView(final int groupPosition, final int childPosition, boolean last, View convertView, ViewGroup parent, ChapterItem item)
    {
        ((TextView)convertView.findViewById(R.id.tvChild_chaptername)).setText(item.getTitle());
        CheckBox localCheckBox = (CheckBox)convertView.findViewById(R.id.chbChild);
        TextView localTextView2 = (TextView)convertView.findViewById(R.id.chapter_pay_child_fileExist);
        View localView1 = convertView.findViewById(R.id.audio_chapter_download_child_download_layout);
        ImageView localImageView = (ImageView)convertView.findViewById(R.id.audio_chapter_download_child_progress_img);
        TextView localTextView3 = (TextView)convertView.findViewById(R.id.audio_chapter_download_child_progress_text);
        // The click handler sits on the download layout, which mode 2 hides just below.
        localView1.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View paramAnonymousView)
            {
                GaldeLixAdapter.this.onChildClick(groupPosition, childPosition);
            }
        });
        if (this.chooseMode == 2)
        {
            boolean bool = item.isDownloaded();
            localView1.setVisibility(8);
            if (bool)
            {
                localCheckBox.setVisibility(4);
                localTextView2.setVisibility(0);
            }
            else
            {
                localCheckBox.setVisibility(0);
                localCheckBox.setChecked(item.isChecked());
                localCheckBox.setEnabled(item.isEnabled());
                localTextView2.setVisibility(4);
            }
        }
        TextView localTextView4 = (TextView)convertView.findViewById(R.id.tvChild_price);
        if (item.isPaid())
        {
            localTextView4.setText(CommonUtility.getStringById(R.string.audio_chapter_adapter_child_status_payed));
        }
        else
        {
            // Truncated like bindChildView, but the paid and free labels come from string
            // resources.
            int k = (int)item.getPrice();
            if (k == 0)
                localTextView4.setText(CommonUtility.getStringById(R.string.audio_chapter_adapter_child_status_free));
            else
                localTextView4.setText(CommonUtility.formatStringById(R.string.coin_name_front, new Object[] { Integer.valueOf(k) }));
        }
    }

    public final DownloadTask findDownloadTask(ChapterItem item)
    {
        // Linear scan of the manager's task list. A task matches only when both its chapter id and
        // its chapter name equal the item's, and the result is null when nothing matches.
        Vector<DownloadTask> localVector = AudioBookDownloadManager.getInstance().getTasks();
        for (int i = 0; i < localVector.size(); i++)
        {
            AudioChapterDownloadTask localTask = (AudioChapterDownloadTask)localVector.get(i);
            if (localTask.chapterId == item.getId() && localTask.getChapterName().equals(item.getTitle()))
                return localTask;
        }
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition)
    {
        // Ids are the positions themselves.
        return childPosition;
    }

    @Override
    public long getGroupId(int groupPosition)
    {
        return groupPosition;
    }

    @Override
    public boolean hasStableIds()
    {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition)
    {
        return true;
    }
}
