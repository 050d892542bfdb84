/*
 * Backs an expandable list of book chapters grouped into packages, where the user ticks chapters
 * for batch download and the adapter keeps running totals of price, discounted price, size and
 * priced-chapter count as checks change. initData must run first: it builds the groups from an
 * OnlineBookOperator, marks chapters paid from the pay database or a whole-book purchase, and
 * resets every total to zero. Taps reach toggleChild and toggleGroup, which update the shared
 * checked set and totals and then call notifyDataSetChanged, and that pushes the bottom bar and
 * select-all state to the DownloadActivityUIListener. onDownloadSucess and onDownloadFailed prune
 * the checked set, refreshPay subtracts purchased chapters from the totals, and
 * getGaldeLixDiscountMsg and getDisCountPrice turn the priced-chapter count into tiered discount
 * text and a final price.
 */
package com.qq.reader.module.bookchapter.online;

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

public class BookChapterBatDownloadAdapter extends BaseExpandableListAdapter
{
    /**
     * Every chapter item built by initData, keyed by chapter id and exposed through
     * getAllChapterItem; it is rebuilt only when initData gets a package list.
     */
    private SparseArray<OnlineChapterPayItem> mItemArray = new SparseArray<OnlineChapterPayItem>();
    /**
     * Chapters that were neither free nor paid when initData ran. refreshPay removes purchased
     * ones, and the size of this list decides which discount tiers count as reachable in
     * getGaldeLixDiscountMsg.
     */
    private ArrayList<OnlineChapterPayItem> mChapterIdList = new ArrayList<OnlineChapterPayItem>();
    private Context mContext;

    /** 当前控件所在的页面的context **/
    private WeakReference<Activity> weakActivity;

    /**
     * One entry per package from the operator's list, in list order; every group position passed
     * to this adapter indexes this list.
     */
    private List<Group> groups;
    /** 总共选中的章节的价格  */
    private int totalPrice;
    /** 预计优惠后的总价 */
    private int discountPrice;
    /**
     * Sum of getChildSize over the checked chapters, floored at zero after each change.
     */
    private long totalSize;
    /**
     * Fixed at 2 by the constructor and not reassigned in this class, so the branches that test it
     * always run.
     */
    private int mResourceType;
    private List<OnlineChapterDiscountInfo> mDisCountsInfo;
    private int mPartyType;
    private String mDiscountMsg;
    /**
     * Per-chapter discount percentage: a chapter priced 50 with mDiscount 80 adds (int)(50*80/100)
     * = 40 to discountPrice.
     */
    private int mDiscount;
    /**
     * When true, initData marks every chapter paid, so none of them enters mChapterIdList.
     */
    private boolean mBookBuyed;
    /**
     * Count of checked chapters that are unpaid and priced above zero; it picks the discount tier
     * that applies.
     */
    private int payChapterCount;
    private OnIndicatorClickListener onIndicatorClickedListener;
    /**
     * Tier list for batch discounts, read by getGaldeLixDiscountMsg and getDisCountPrice; when it
     * is null there is no tier text and no tier reduction.
     */
    private OnlineGaldeLixDiscountInfo mGaldeLixDiscountInfo;
    private Set<OnlineChapterPayItem> checkedChapterSet; // 已选中的章节集合
    /** 选中的章节List **/
    private List<OnlineChapterPayItem> checkChapterList;
    /**
     * Called after every notifyDataSetChanged; when it is null, no bottom-bar update happens.
     */
    private DownloadActivityUIListener uiListener;

    public BookChapterBatDownloadAdapter(Context context,
        DownloadActivityUIListener uiListener)
    {
        this.mContext = context;

        if (context instanceof Activity)
        {
            this.weakActivity = new WeakReference<Activity>((Activity) context);
        }
        // Groups start empty, so getGroupCount returns zero until initData runs.
        groups = new ArrayList<Group>();
        mResourceType = 2;
        checkedChapterSet = new HashSet<OnlineChapterPayItem>();
        checkChapterList = new ArrayList<OnlineChapterPayItem>();
        this.uiListener = uiListener;
    }
    
    @Override
    public Object getChild(int groupPosition, int childPosition)
    {
        return groups.get(groupPosition).getChildItem(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition)
    {
        return childPosition;
    }

    @Override
    public int getChildrenCount(int groupPosition)
    {
        
        // A position past the end falls back to the last group: position 5 with 3 groups reads
        // group 2.
        int length = groups.size();
        if(groupPosition>=length)
        {
            groupPosition = length-1;
        }
        return groups.get(groupPosition).getChildrenCount();
    }

    @Override
    public Object getGroup(int groupPosition)
    {
        
        int length = groups.size();
        if(groupPosition>=length)
        {
            groupPosition = length-1;
        }
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount()
    {
        return groups.size();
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
    
    public void setOnIndicatorClickedListener(OnIndicatorClickListener onIndicatorClickedListener)
    {
        this.onIndicatorClickedListener = onIndicatorClickedListener;
    }
    
    @Override
    public void notifyDataSetChanged()
    {
        // Besides the list refresh, the listener redraws the bottom bar and recomputes both
        // select-all flags, so every toggle path that ends here keeps that UI in step.
        super.notifyDataSetChanged();
        if(uiListener != null)
        {
            uiListener.updateBottomView();
            uiListener.refreshAllCheck(checkAllCheck(), checkAllDownload());
        }
    }

    /**
     * 根据章节ID刷新选中章节的计费统计
     */
    public void refreshPay(List<Integer> chapterIds)
    {
        // getCurSelectChapters refills checkChapterList from the checked set, so the loop walks a
        // copy of the current selection.
        List<OnlineChapterPayItem> tempChapterSet = getCurSelectChapters();
        for (int i = 0; i < chapterIds.size(); i++)
        {
            int chapterId = chapterIds.get(i);

            for (OnlineChapterPayItem itemTemp : tempChapterSet)
            {
                if (chapterId == itemTemp.getChildChapterId())
                {
                    // A matched chapter is taken out of the totals as if it were unchecked. For
                    // example, price 50 with mDiscount 80 removes 50 from totalPrice and 40 from
                    // discountPrice.
                    payChapterCount--;
                    totalPrice -= (int)itemTemp.getChildPrice();
                    discountPrice -= (int) (itemTemp.getChildPrice() * mDiscount / 100.00f);
                    
                    // Removing it from mChapterIdList shrinks the unpaid pool that discount tiers
                    // are measured against; break stops at the first match for each id.
                    mChapterIdList.remove(itemTemp);
                    break;
                }
            }
        }
        // All three totals are floored at zero after the subtraction.
        if(totalPrice<0){
            totalPrice = 0;
        }
        if(discountPrice<0){
            discountPrice = 0;
        }
        if(totalSize<0){
            totalSize = 0;
        }
    }

    /**
     * 把下载成功的章节从checkedChapterSet剔除掉
     */
    public void onDownloadSucess(ArrayList<Integer> payChapterId)
    {
        if(checkedChapterSet != null)
        {
            //下载成功，将该章节从checkedChapterSet中剔除掉
            List<OnlineChapterPayItem> downloadedPayItems = new ArrayList<OnlineChapterPayItem>();
            // Items are collected first and removed after the loop, because removing from a
            // HashSet while iterating it throws ConcurrentModificationException.
            for(OnlineChapterPayItem chapterPayItem : checkedChapterSet)
            {
                if(payChapterId.contains(chapterPayItem.getChildChapterId()))
                {
                    downloadedPayItems.add(chapterPayItem);
                }
            }
            checkedChapterSet.removeAll(downloadedPayItems);
        }
    }

    /**
     * 下载发生错误时，把文件已存在的章节从checkedChapterSet中剔除掉
     */
    public void onDownloadFailed()
    {
        // Same collect-then-remove pattern as onDownloadSucess. Chapters whose file now exists
        // leave the checked set, while the price and size totals are not adjusted here.
        List<OnlineChapterPayItem> failedItem = new LinkedList<OnlineChapterPayItem>();
        for(OnlineChapterPayItem item : checkedChapterSet)
        {
            if(item.isFileExist())
            {
                failedItem.add(item);
            }
        }
        checkedChapterSet.removeAll(failedItem);
    }

    public boolean isChildChecked(int groupPosition, int childPosition)
    {
        // Returns false when the group yields no child at that position.
        Child item = groups.get(groupPosition).getChildItem(childPosition);
        if (item == null)
            return false;
        else
            return item.getChecked();
    }

    public void setAllcheck(boolean checkFlag)
    {
        // set each group checked, then sync its children
        for (int i = 0; i < groups.size();i++)
        {
            groups.get(i).setChecked(checkFlag);
            synchronizeGroupCheck(i);
        }
    }

    /**
     * 设置所有组及章节的可用状态
     * @param enable为true,全是可点击状态,否则都是不可点击状态
     */
    public void setAllEnable(boolean enable)
    {
        // The enable flag is set on each group and then copied down to its children by
        // synchronizeGroupEnable; check states are untouched.
        for (int i = 0; i < groups.size(); i++)
        {
            groups.get(i).setEnable(enable);
            synchronizeGroupEnable(i);
        }
    }

    private boolean checkAllCheck()
    {
        // True when every group is either checked or has all its files present; an adapter with no
        // groups counts as all checked.
        for (int i = 0; i < groups.size(); i++)
        {
            Group group = groups.get(i);
            if (!group.getChecked() && !isGroupExist(group))
                return false;
        }
        
        return true;
    }

    private boolean checkAllDownload()
    {
        // True only when every chapter in every group has its file, and also true when there are
        // no groups.
        for (int i = 0; i < groups.size(); i++)
        {
            Group group = groups.get(i);
            if (!isGroupExist(group))
                return false;
        }
        return true;
    }

    /**
     * 获取选中章节的总价
     * @return 
     */
    public int getTotalPrice()
    {
        return totalPrice;
    }

    public long getTotalSize()
    {
        return totalSize;
    }

    public int getPartyType()
    {
        return mPartyType;
    }

    public String getDiscountMsg()
    {
        return mDiscountMsg;
    }
    
    /**
     * 批量购买打折策略文案
     * @return
     */
    public String getGaldeLixDiscountMsg()
    {
        // Falls back to the plain discount message when no case below picks a text; with no tier
        // info the method returns null instead.
        String retMsg = mDiscountMsg;
        Log.d("BatDownloadAdapter", "getGaldeLixDiscountMsg payChapterCount " + payChapterCount);
        if(mGaldeLixDiscountInfo == null)
        {
            Log.d("BatDownloadAdapter", "mGaldeLixDiscountInfo is null");
            return null;
        }
        
        // The last tier whose chapterNum the priced count reaches wins, so when tiers are ordered
        // by rising chapterNum this is the highest tier reached.
        List<OnlineGaldeLixDiscountInfo.OnlineGaldeLixDiscount> discountOptLst = mGaldeLixDiscountInfo.discountList;
        if(discountOptLst != null)
        {
            int curOpt = -1;
            int nextOpt = -1;
            int bestOpt = -1;
            int curOptDisNum = 100;
            int optIdx = 0;
            String discountPri;
            
            // curOpt and curOptDisNum follow the last tier met. nextOpt is the first unmet tier
            // with a discount other than 100, and optIdx counts the tiers with a real discount
            // that the unpaid pool is big enough to reach.
            for(OnlineGaldeLixDiscountInfo.OnlineGaldeLixDiscount galdeLixDiscount : discountOptLst)
            {
                if(payChapterCount >= galdeLixDiscount.chapterNum)
                {
                    
                    curOptDisNum = galdeLixDiscount.discount;
                    curOpt = optIdx;
                }
                else if(nextOpt < 0 && galdeLixDiscount.discount != 100)
                {
                    nextOpt = optIdx;
                }
                
                if(mChapterIdList.size() >= galdeLixDiscount.chapterNum && 
                        galdeLixDiscount.discount != 100)
                {
                    optIdx++;
                }
            }
            
            // bestOpt is the index of the deepest tier the unpaid pool can reach, or -1 when it
            // can reach none.
            bestOpt = optIdx - 1;
            
            // A discount outside 1..100 falls back to 100, which means no reduction.
            if(curOptDisNum > 100 || curOptDisNum <= 0)
            {
                curOptDisNum = 100;
            }
            
            DecimalFormat df = new DecimalFormat("0.#");
            // Tier value times the base discount, divided by 1000 and printed with at most one
            // decimal: tier 95 with mDiscount 100 gives 9500/1000.0 = 9.5, and tier 80 gives 8.
            discountPri = df.format(curOptDisNum * mDiscount/1000.0);

            Log.d("BatDownloadAdapter", "currentOption " + curOpt 
                    + " bestOption " + bestOpt
                    + " nextOption " + nextOpt);
        
            /*
             * 文案有四种：
             * 1）已达最优方案：当curOpt == bestOpt
             * 2）已越过一个生效点，还有更优方案：当curOpt >= 0 && curOpt < nextOpt
             * 3）未选择付费章节：当payChapterCount <= 0 && bestOpt >= 0
             * 4）未达到任何生效点：当curOpt < 0 && nextOpt >= 0
             */
            if(curOptDisNum < 100)
            {
                // Trace with tiers (10,95),(20,90),(50,80), a pool of 30 and 12 priced chapters
                // checked: curOpt=0 at 95, nextOpt=1, optIdx reaches 2 so bestOpt=1. Since 0<1 the
                // middle text runs, with 20-12=8 chapters to go and the next rate shown as 9 when
                // mDiscount is 100.
                if(curOpt == bestOpt)
                {
                    retMsg = CommonUtility.formatStringById(R.string.chapter_buy_batch_option_best, discountPri);
                }
                else if(curOpt >= 0 && curOpt < nextOpt)
                {
                    String discountPriNext;
                    int curDiffCnt;
                    
                    // curDiffCnt is how many more priced chapters must be checked to reach the
                    // next tier.
                    curDiffCnt = discountOptLst.get(nextOpt).chapterNum - payChapterCount;
                    discountPriNext = df.format(discountOptLst.get(nextOpt).discount * mDiscount/1000.0);
                    retMsg = CommonUtility.formatStringById(R.string.chapter_buy_batch_option_middle, 
                            discountPri, curDiffCnt, discountPriNext);
                }
            }
            else if(payChapterCount <= 0 && bestOpt >= 0)
            {
                int discountNum= discountOptLst.get(bestOpt).discount;
                if(discountNum < 100)
                {
                    discountPri = df.format(discountNum * mDiscount/1000.0);
                    retMsg = CommonUtility.formatStringById(R.string.chapter_buy_batch_option_noselect, discountPri);
                }
            }
            else if(curOpt < 0 && nextOpt >= 0)
            {
                // This text is used only when the unpaid pool is large enough to reach that tier
                // at all.
                if(mChapterIdList.size() >= discountOptLst.get(nextOpt).chapterNum)
                {
                    int curDiffCnt;
                    String discountPriNext;
                    curDiffCnt = discountOptLst.get(nextOpt).chapterNum - payChapterCount;
                    discountPriNext = df.format(discountOptLst.get(nextOpt).discount * mDiscount/1000.0);
                    retMsg = CommonUtility.formatStringById(R.string.chapter_buy_batch_option_start, 
                            curDiffCnt, discountPriNext);
                }
            }
        }

        Log.d("BatDownloadAdapter", "mGaldeLixDiscountInfo retMsg:" + retMsg);
        return retMsg;
    }

    /**
     * 获取有效的批量购买信息
     * @return 打折后的金额
     */
    public int getDisCountPrice()
    {
        // Starts at 100 so that, without tier info, discountPrice is returned unchanged.
        int curOptDisNum = 100;

        if(mGaldeLixDiscountInfo != null &&
                mGaldeLixDiscountInfo.discountList != null)
        {
            List<OnlineGaldeLixDiscountInfo.OnlineGaldeLixDiscount> discountOptLst = 
            mGaldeLixDiscountInfo.discountList;
            for(OnlineGaldeLixDiscountInfo.OnlineGaldeLixDiscount galdeLixDiscount : discountOptLst)
            {
                if(payChapterCount >= galdeLixDiscount.chapterNum)
                {
                    curOptDisNum = galdeLixDiscount.discount;
                }
            }
            if(curOptDisNum > 100 || curOptDisNum <= 0)
            {
                curOptDisNum = 100;
            }
        }

        // Integer division truncates: discountPrice 95 at tier 90 gives 8550/100 = 85.
        int discountTotal = discountPrice * curOptDisNum/100;
        Log.d("getDisCountPrice", "getDisCountPrice " + discountTotal);

        return discountTotal;
    }

    public int getcheckedChapterSize()
        {
            return checkedChapterSet.size();
        }

    public List<OnlineChapterPayItem> getCurSelectChapters()
    {
        // The same list object is returned on every call and its contents are replaced on the next
        // call; element order follows HashSet iteration, not list order.
        checkChapterList.clear();
        checkChapterList.addAll(checkedChapterSet);
        return checkChapterList;
    }

    public SparseArray<OnlineChapterPayItem> getAllChapterItem()
    {
        return mItemArray;
    }

    public void toggleChild(int groupPosition, int childPosition)
    {
        Child isSelected = groups.get(groupPosition).getChildItem(childPosition);

        // 不可点(即为播放状态),或者因列表特殊滚动引发的onClicked回调
        if (isSelected.isFileExist() || !isSelected.getEnable())
            return;
        // resource type 2: batch download
        if (mResourceType == 2)
        {
            // After the child flips, the group's check is recomputed so the group box shows
            // checked only when all its children are.
            toggleChild(isSelected);
            checkGroupCheck(groupPosition);
        }
        notifyDataSetChanged();
    }
    private void toggleChild(Child child)
    {
        // Flips one child and applies its change to the shared totals; the caller decides whether
        // this child may be toggled.
        if (child == null)
            return;
        child.toggle();
        boolean check = child.getChecked();
        if (check)
            checkedChapterSet.add(child.getOnlineChapterPayItem());
        else
            checkedChapterSet.remove(child.getOnlineChapterPayItem());

        // Paid chapters and chapters priced zero or less change only the size total, not the count
        // or the prices.
        if (!child.getChildPayed()){
            float price = child.getChildPrice();
            if (price>0){
                payChapterCount = check?payChapterCount+1:payChapterCount-1;
                totalPrice = check?totalPrice+(int)price:totalPrice-(int)price;
                if(totalPrice<0)
                    totalPrice=0;
                // Each chapter's discounted share is truncated on its own: price 15 at mDiscount
                // 90 adds (int)13.5 = 13.
                int discount = (int)(price * mDiscount / 100.00f);
                discountPrice = check?discountPrice+discount:discountPrice-discount;
            }
        }
        long size = child.getChildSize();
        totalSize= check?totalSize+size:totalSize-size;
        if(totalSize<0)
            totalSize=0;
    }

    public void initData(OnlineBookOperator fbpo)
    {
        // Ids of chapters recorded as paid for this book; when a chapter's id is in this list, the
        // chapter is marked paid.
        List<Integer> list = ChapterPayDBHandle.getInstance(mContext).getPayedChapteres(fbpo.getBookId());
        List<OnlinePackage> mExpendableList = fbpo.getExpendableList();
        // With no package list the previous groups and items stay, but the discount fields and
        // totals below are still reset.
        if (mExpendableList != null)
        {
            groups.clear();
            mItemArray.clear();
            mChapterIdList.clear();
            for (int i = 0; i < mExpendableList.size(); i++)
            {
                Group group;
                OnlinePackage fbp = mExpendableList.get(i);
                String name = fbp.getPackageName();
                // An unnamed package gets a positional label from the loop index, which starts at
                // 0.
                if (name != null)
                    group = new Group(name);
                else
                    group = new Group("第" + i + "段");
                for (int j = 0; j < fbp.getSize(); j++)
                {
                    OnlineChapterPayItem fbcpi = new OnlineChapterPayItem(fbp.getOnlineChapter(j));
                    if(list.contains(fbcpi.getChildChapterId()))
                        fbcpi.setPayed(true);
                    else
                    {
                        if (mBookBuyed)
                        {
                            fbcpi.setPayed(true);
                        }
                    }
                    // Only unpaid, non-free chapters join the pool that is used for tier
                    // reachability and for the unbought count.
                    if(!fbcpi.isFree() && !fbcpi.isPayed())
                        mChapterIdList.add(fbcpi);
                    Child child = new Child(fbcpi);
                    mItemArray.put(fbcpi.getChildChapterId(),fbcpi);
                    group.addChildrenItem(child);
                    
                }
                groups.add(group);
            }
        }
        try
        {
            // Any exception while converting the book id or storing the count is caught, so the
            // rest of the setup still runs.
            OnlineBookPurchaseInfoManager.setUnBuyCount(Long.valueOf(fbpo.getBookId()),
                mChapterIdList.size());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        mDisCountsInfo = fbpo.getDiscountInfo();
        mPartyType = fbpo.getPartyType();
        mDiscount = fbpo.getDiscount();
        mDiscountMsg = fbpo.getDiscountMsg();
        mGaldeLixDiscountInfo = fbpo.getGaldeLixDiscountInfo();

        Log.d("BatDownloadAdapter", "init batbuy");
        Log.d("BatDownloadAdapter", "init batbuy mDiscountMsg:" + mDiscountMsg);
        Log.d("BatDownloadAdapter", "init batbuy mGaldeLixDiscountInfo:" 
                + (mGaldeLixDiscountInfo == null ? "null" : "not null"));

        // Totals restart at zero, but checkedChapterSet is left as is; clearChecked empties it
        // separately.
        totalPrice = 0;
        totalSize = 0;
        discountPrice = 0;
        payChapterCount = 0;
    }
    /**
     * 刷新打折及购买信息
     * @param fbpo
     */
    public void refreshBookInfo(OnlineBookOperator fbpo)
    {
        // Only the discount fields change; totals already accumulated keep the discount that
        // applied when each chapter was toggled.
        mDisCountsInfo = fbpo.getDiscountInfo();
        mPartyType = fbpo.getPartyType();
        mDiscount = fbpo.getDiscount();
        mDiscountMsg = fbpo.getDiscountMsg();
        mGaldeLixDiscountInfo = fbpo.getGaldeLixDiscountInfo();
    }
    private boolean isGroupExist(Group group)
    {
        // True when every child's file exists; an empty group counts as existing.
        int itemCount = group.getChildrenCount();
        for (int i = 0; i < itemCount; i++)
        {
            Child child = group.getChildItem(i);
            boolean existflag = child.isFileExist();
            if (!existflag)
                return false;
        }
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded,
            View convertView, ViewGroup parent)
    {
        // getGroup maps an out-of-range position to the last group.
        Group group = (Group) getGroup(groupPosition);
        // Rows are recycled, so the visibility, text and listeners are all set again below to keep
        // a previous group's state out of this row.
        if (convertView == null)
            convertView = ((LayoutInflater) mContext.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE)).inflate(
                    R.layout.chapter_pay_choose_group, null);
        TextView textCaption = (TextView) convertView
                .findViewById(R.id.tvGroup);
        textCaption.setText(group.getGroupName());
        TextView groupFileExist = (TextView) convertView
                .findViewById(R.id.chapter_pay_group_exist);

        CheckBox chBox = (CheckBox) convertView.findViewById(R.id.chbGroup);
        ImageView failedIcon = (ImageView) convertView.findViewById(R.id.chapter_pay_failed_icon);
        failedIcon.setVisibility(View.GONE);
        
        // Tapping the caption reports the group and the opposite of its current expansion;
        // expanding or collapsing is left to the listener.
        textCaption.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (onIndicatorClickedListener != null)
                    onIndicatorClickedListener.onClick(groupPosition,
                        isExpanded ? false : true);
            }
        });

        if (isExpanded)
        {
            textCaption.setCompoundDrawablesWithIntrinsicBounds(mContext
                    .getResources().getDrawable(R.drawable.arrow_up_grey),
                    null, null, null);
        } else
        {
            textCaption.setCompoundDrawablesWithIntrinsicBounds(mContext
                    .getResources().getDrawable(R.drawable.arrow_down_grey),
                    null, null, null);
        }

        // 组内所有章节的下载任务状态均为50时展示下载失败小图标
        boolean isAllDownloadComplete = true;
        
        // A group with no children keeps the flag true and shows the icon.
        for (int i = 0; i < group.getChildrenCount(); i++)
        {
            
            Child child = group.getChildItem(i);

            DownloadTask task = getDownloadTask(child);

            if (task != null)
            {
                // A chapter with no task, or with a task in any other state, clears the flag.
                if (task.getState() != 50)
                {
                    isAllDownloadComplete = false;
                }
            } else
            {
                isAllDownloadComplete = false;
            }
        }
        
        final boolean isAllDownloadCompleteFinal = isAllDownloadComplete;
        if (isAllDownloadComplete){
            failedIcon.setVisibility(View.VISIBLE);
            chBox.setVisibility(View.INVISIBLE);
        }
        else{
            failedIcon.setVisibility(View.GONE);
            chBox.setVisibility(View.VISIBLE);
        }
        
        // This runs after the icon logic: a fully present group ends with the checkbox hidden, and
        // any other group has the checkbox shown again even if the icon is visible.
        if (isGroupExist(group))
        {
            groupFileExist.setVisibility(View.VISIBLE);
            chBox.setVisibility(View.INVISIBLE);
        } else
        {
            chBox.setVisibility(View.VISIBLE);
            chBox.setChecked(group.getChecked());
            chBox.setEnabled(group.getEnable());
            groupFileExist.setVisibility(View.INVISIBLE);
        }
        
        chBox.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // When every task in the group is in state 50, the click resumes all downloads in
                // the manager instead of toggling the group.
                if(isAllDownloadCompleteFinal)
                {
                    AudioBookDownloadManager.getInstance().resumeAll();
                }
                else
                {
                    toggleGroup(groupPosition);
                }
            }
        });
        
        return convertView;
    }

    public void toggleGroup(int groupPosition)
    {
        // Negative positions are ignored.
        if (groupPosition<0)
            return ;
        Group group = groups.get(groupPosition);
        // The group flips first, and then its children are brought in line with it.
        group.toggle();
        synchronizeGroupCheck(groupPosition);
        notifyDataSetChanged();
    }

    private void synchronizeGroupCheck(int groupPosition)
    {
        // Only children that differ from the group, lack a file and have no download task are
        // flipped, each through toggleChild so the totals follow; all other children keep their
        // state.
        int childCount = groups.get(groupPosition).getChildrenCount();
        boolean groupChecked = groups.get(groupPosition).getChecked();
        for (int i = 0; i < childCount; i++)
        {
            Child tmpChild = groups.get(groupPosition).getChildItem(i);
            boolean checked = tmpChild.getChecked();
            if (checked != groupChecked)
            {
                if (!tmpChild.isFileExist())
                {
                    if (getDownloadTask(tmpChild) == null)
                        toggleChild(tmpChild);
                }
            }
        }
    }

    /**
     * 设置名为groupPosition的group中item的可用状态
     * @param groupPosition组位置
     */
    private void synchronizeGroupEnable(int groupPosition)
    {
        // Copies the group's enable flag to every child, including children whose file already
        // exists.
        int childCount = groups.get(groupPosition).getChildrenCount();
        boolean flag = groups.get(groupPosition).getEnable();
        for(int i=0; i<childCount; i++)
        {
            Child tmpChild = groups.get(groupPosition).getChildItem(i);
            tmpChild.setEnable(flag);
        }
    }

    private void checkGroupCheck(int groupPosition)
    {
        Group group = groups.get(groupPosition);
        int childCount = group.getChildrenCount();
        // The group is checked only if every child is; an empty group becomes checked.
        boolean checked = true;
        for (int i = 0; i < childCount; i++)
        {
            Child tmpChild = group.getChildItem(i);
            boolean tmpChecked = tmpChild.getChecked();
            checked = checked & tmpChecked;
        }
        group.setChecked(checked);
    }
    @Override
    public View getChildView(int groupPosition, int childPosition,
            boolean isLastChild, View convertView, ViewGroup parent)
    {
        Child view = groups.get(groupPosition).getChildItem(childPosition);
        if (convertView == null)
            convertView = ((LayoutInflater) mContext.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE)).inflate(
                    R.layout.chapter_pay_choose_child, null);
        // Rows are bound only for the flavors checked here; any other flavor gets the inflated
        // layout with no data in it.
        if(FlavorUtils.isHuaWei()){
            getChildHUAWEI(groupPosition, childPosition, isLastChild,
                    convertView, parent, view);
        } else if (FlavorUtils.isOPPO() || FlavorUtils.isVivo()){
            getChildOPPO(groupPosition, childPosition, isLastChild, convertView, parent, view);
        }
        
        return convertView;
    }

    private void getChildHUAWEI(final int groupPosition, final int childPosition, boolean isLastChild,
            View convertView, ViewGroup parent, Child view) {
        TextView textCaption = (TextView) convertView
                .findViewById(R.id.tvChild_chaptername);
        textCaption.setText(view.getChildName());
        CheckBox chBox = (CheckBox) convertView.findViewById(R.id.chbChild);

        TextView childFileExist = (TextView) convertView
                .findViewById(R.id.chapter_pay_child_fileExist);
        
        View downloadRootView = convertView.findViewById(R.id.audio_chapter_download_child_download_layout);
        ImageView downloadProgressImg = (ImageView) convertView.findViewById(R.id.audio_chapter_download_child_progress_img);
        TextView downloadProgressText = (TextView) convertView.findViewById(R.id.audio_chapter_download_child_progress_text);
        // The download area forwards taps to toggleChild, but the batch branch below hides it.
        downloadRootView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                toggleChild(groupPosition, childPosition);
            }
        });
        
        // resource type 2: batch download
        if (mResourceType == 2)
        {
            boolean isChildExist = view.isFileExist();
            downloadRootView.setVisibility(View.GONE);
            if (isChildExist)
            {
                chBox.setVisibility(View.INVISIBLE);
                childFileExist.setVisibility(View.VISIBLE);

            } else
            {
                
                chBox.setVisibility(View.VISIBLE);
                chBox.setChecked(view.getChecked());
                chBox.setEnabled(view.getEnable());
                childFileExist.setVisibility(View.INVISIBLE);
            }
        }

        TextView textprice = (TextView) convertView
                .findViewById(R.id.tvChild_price);
        // Label order is paid first, then free when the price truncates to 0, else the integer
        // coin price; a price of 0.5 shows as free.
        if (view.getChildPayed())
        {
            textprice.setText(CommonUtility
                    .getStringById( R.string.audio_chapter_adapter_child_status_payed));
        }
        else
        {
            int childPrice = (int) view.getChildPrice();
            if (childPrice == 0){
                textprice.setText(CommonUtility
                        .getStringById( R.string.audio_chapter_adapter_child_status_free));
            }else{
                textprice.setText(CommonUtility.formatStringById(
                        R.string.coin_name_front, (int) view.getChildPrice()));
            }
        }
    
    }

    private void getChildOPPO(int groupPosition, int childPosition, boolean isLastChild,
            View convertView, ViewGroup parent, Child view) {
        TextView textCaption = (TextView) convertView
                .findViewById(R.id.tvChild_chaptername);
        textCaption.setText(view.getChildName());
        CheckBox chBox = (CheckBox) convertView.findViewById(R.id.chbChild);

        TextView childFileExist = (TextView) convertView
                .findViewById(R.id.chapter_pay_child_fileExist);
        TextView childDownloadTag = (TextView) convertView
                .findViewById(R.id.chapter_pay_child_file_downloading);
        ImageView childDownloadIcon = (ImageView) convertView
                .findViewById(R.id.chapter_pay_child_file_downloading_icon);
        // resource type 2: batch download
        if (mResourceType == 2)
        {
            boolean isChildExist = view.isFileExist();
            if (isChildExist)
            {
                chBox.setVisibility(View.INVISIBLE);
                childFileExist.setVisibility(View.VISIBLE);

            } else
            {
                chBox.setVisibility(View.VISIBLE);
                chBox.setChecked(view.getChecked());
                chBox.setEnabled(view.getEnable());
                childFileExist.setVisibility(View.INVISIBLE);
            }
        }

        TextView textprice = (TextView) convertView
                .findViewById(R.id.tvChild_price);
        // Same label order as the other flavor, with literal text for the paid and free labels.
        if (view.getChildPayed())
            textprice.setText("已付费");
        else
        {
            int childPrice = (int) view.getChildPrice();
            if (childPrice == 0){
                textprice.setText("免费");
            }else{
                textprice.setText(CommonUtility.formatStringById(
                        R.string.coin_name_front, (int) view.getChildPrice()));
            }

        }
    }
    private DownloadTask getDownloadTask(Child child)
    {
        // Linear scan of the manager's task list. Each task is cast to AudioBookDownloadTask, and
        // a match needs both the chapter id and the name to agree; returns null when no task
        // matches.
        Vector<DownloadTask> taskList = AudioBookDownloadManager.getInstance().getTasks();
        for (int i = 0; i < taskList.size(); i++)
        {
            AudioBookDownloadTask task = (AudioBookDownloadTask) taskList.get(i);
            if (task.mChapterId == child.getChildChapterId() && task.getName().equals(child.getChildName()))
            {
                return task;
            }
        }
        return null;
    }
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition)
    {
        return true;
    }
    public boolean isBookBuyed()
    {
        return mBookBuyed;
    }
    public void setBookBuyed(boolean mBookBuyed)
    {
        // Takes effect only on the next initData, which reads it when marking chapters paid.
        this.mBookBuyed = mBookBuyed;
    }
    public void clearChecked(){
        // Empties the checked set without touching the totals or the group and child check flags.
        checkedChapterSet.clear();
    }
}
