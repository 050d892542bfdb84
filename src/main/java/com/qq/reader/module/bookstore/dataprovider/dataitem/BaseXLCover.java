/*
 * Shows one book card built from the first element of a DataItemBean. setData stores the bean and,
 * when the bean's book sort calls for it, passes the element list to a randomizing helper.
 * attachView and exposeDataItem later read that same list, so any reordering decides which element
 * is shown and reported. attachView fills the card's views and installs a click handler that opens
 * the element's qurl and records a click. How the click is recorded depends on whether
 * setSecondLevelData was called before the click happens.
 */
package com.qq.reader.module.bookstore.dataprovider.dataitem;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qq.reader.bookstore.R;
import com.qq.reader.common.monitor.v1.ClickEvent;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemBean;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemElement;
import com.qq.reader.module.bookstore.dataprovider.BaseDataItem;
import com.qq.reader.module.bookstore.dataprovider.utils.ChannelDataItemUtils;
import com.qq.reader.module.bookstore.dataprovider.utils.DataItemStatUtils;
import com.qq.reader.module.bookstore.dataprovider.utils.DataItemUtils;
import com.qq.reader.qurl.URLCenter;
import com.qq.reader.widget.recyclerview.base.BaseViewHolder;

import java.util.List;

public class BaseXLCover extends BaseDataItem<DataItemBean>
{

    private boolean mSecondLevel = false; //页面是否为二级页
    private String mActionId = ""; //二级页的页面数据id

    /**
     * When true, attachView also applies the feed divider setting below; when false, the divider
     * views are never touched.
     */
    private boolean isFromeFeed = false;

    /**
     * Passed straight to DataItemUtils.showSingleDivider, and only read when isFromeFeed is true.
     */
    private boolean showFeedSingleDivider = false;

    public BaseXLCover(boolean isFromeFeed, boolean showFeedSingleDivider) {
        this.isFromeFeed = isFromeFeed;
        this.showFeedSingleDivider = showFeedSingleDivider;
    }

    /**
     * Once called, the instance stays in second-level mode: clicks send a "page_second_100"
     * ClickEvent carrying actionId instead of going through DataItemStatUtils.statClick.
     */
    public void setSecondLevelData(String actionId) //二级页设置页面数据id区分是哪个页面
    {
        mSecondLevel = true;
        mActionId = actionId;
    }

    @Override public int getResLayoutId()
    {
        return R.layout.bookstore_xlcover_v1;
    }

    @Override
    public void setData(DataItemBean mDataItem) {
        // The helper's return value is not kept, so any reordering has to happen on the bean's own
        // list.
        super.setData(mDataItem);
        /**
         * 频道样式随机
         */
        if (mDataItem != null) {
            if (ChannelDataItemUtils.isRandomShow(mDataItem.getBookSort())) {
                List<DataItemElement> elements = mDataItem.getElements();
                ChannelDataItemUtils.randomDataItemElements(elements);
            }
        }
    }

    @Override public boolean attachView() throws Exception
    {
        // Returning false means nothing was bound: there is no holder or no data yet.
        if (mViewHolder == null || mItemData == null)
        {
            return false;
        }
        BaseViewHolder holder = mViewHolder.get();
        List<DataItemElement> mElements = mItemData.getElements();
        // Only element 0 is ever displayed, so one element is enough; an empty or null list binds
        // nothing.
        if(mElements == null || mElements.size() < 1){
            return false;
        }


        // Captured as final for the click listener, which needs it to open the qurl later.
        final Activity activity = getActivity();
        if (activity == null)
        {
            return false;
        }
        final DataItemElement dataItemElement = mElements.get(0);

        TextView titleView = holder.getView(R.id.tv_subtitle_title);
        if (!TextUtils.isEmpty(mItemData.getTitle())) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(mItemData.getTitle());
        } else {
            titleView.setVisibility(View.GONE);
        }

        final ImageView bookCover = holder.getView(R.id.iv_cover);
        final View bookCoverTag = holder.getView(R.id.book_cover_tag);
        ImageView bookCoverTagImg = holder.getView(R.id.img_book_cover_tag);
        TextView bookCoverTagTv = holder.getView(R.id.tv_book_cover_tag);
        TextView tvScore = holder.getView(R.id.tv_score);
        TextView tvScoreUnit = holder.getView(R.id.tv_score_unit);
        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView tvContent = holder.getView(R.id.tv_content);
        TextView tvAuthor = holder.getView(R.id.tv_author);
        TextView tvTag1 = holder.getView(R.id.tv_tag1);
        TextView tvTag2 = holder.getView(R.id.tv_tag2);
        TextView tvTag = holder.getView(R.id.tv_tag);
        TextView tvDesc = holder.getView(R.id.tv_desc);


        // With an intro line showing, the content gets 2 lines instead of 3.
        if (!TextUtils.isEmpty(getData().getIntro())) {
            tvDesc.setVisibility(View.VISIBLE);
            tvDesc.setText(getData().getIntro());
            tvContent.setMaxLines(2);
        } else {
            tvDesc.setVisibility(View.GONE);
            tvContent.setMaxLines(3);
        }


        ImageUtils.loadLocalstoreIcon(bookCover, dataItemElement.getImg()[0]);
        // The corner needs both the bean-level flag and a non-empty element label; its image child
        // is always hidden, so only the text tag appears.
        if (mItemData.isIfShowCorner() && !TextUtils.isEmpty(dataItemElement.getLable())) {
            bookCoverTag.setVisibility(View.VISIBLE);
            bookCoverTagImg.setVisibility(View.GONE);
            DataItemUtils.setTagBackground(bookCoverTagTv,dataItemElement.getLable());
        } else {
            bookCoverTag.setVisibility(View.GONE);
        }

        // The unit is shown only together with the hot value; if showScore rejects the value, both
        // views are hidden.
        if (DataItemUtils.showScore(dataItemElement.getHotValue())) {
            tvScore.setVisibility(View.VISIBLE);
            tvScore.setText(dataItemElement.getHotValue());
            if (!TextUtils.isEmpty(dataItemElement.getHotUnit())){
                tvScoreUnit.setVisibility(View.VISIBLE);
                tvScoreUnit.setText(dataItemElement.getHotUnit());
            }
            else{
                tvScoreUnit.setVisibility(View.GONE);
            }
        } else {
            tvScore.setVisibility(View.GONE);
            tvScoreUnit.setVisibility(View.GONE);
        }

        tvTitle.setText(dataItemElement.getTitle());
        tvContent.setText(dataItemElement.getContent());
        tvAuthor.setText(dataItemElement.getAuthor());
        // Each tag is hidden when empty, so a reused holder does not keep the previous item's
        // text.
        if (!TextUtils.isEmpty(dataItemElement.getCategory())) {
            tvTag1.setVisibility(View.VISIBLE);
            tvTag1.setText(dataItemElement.getCategory());
        } else {
            tvTag1.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(dataItemElement.getWordCount())) {
            tvTag2.setVisibility(View.VISIBLE);
            tvTag2.setText(dataItemElement.getWordCount());
        } else {
            tvTag2.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(dataItemElement.getLabelName())) {
            tvTag.setVisibility(View.VISIBLE);
            tvTag.setText(dataItemElement.getLabelName());
        } else {
            tvTag.setVisibility(View.GONE);
        }
        holder.getView(R.id.mcover_content).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v)
            {
                // Navigation depends on the qurl matching, but the click is recorded in either
                // case.
                if (URLCenter.isMatchQURL(dataItemElement.getQurl()))
                {
                    URLCenter.excuteURL(activity, dataItemElement.getQurl());
                }

                if(!mSecondLevel){
                    // Position 0, because element 0 is the only one on the card.
                    DataItemStatUtils.statClick(BaseXLCover.this, "bid", String.valueOf(dataItemElement.getId()), 0);
                } else {
                    new ClickEvent.Builder("page_second_100").setDataType("bid")
                        .setDataID(dataItemElement.getId() + "")
                        .setPageDataID(mActionId).build().commit();
                }
            }
        });

        // Outside the feed the divider views keep whatever state the layout or an earlier binding
        // left.
        if(isFromeFeed){
            DataItemUtils.showSingleDivider(holder,showFeedSingleDivider);
        }

        return true;
    }

    @Override public void exposeDataItem()
    {
        super.exposeDataItem();
        if (mItemData == null)
        {
            return;
        }

        List<DataItemElement> elements = mItemData.getElements();
        if(elements == null){
            return;
        }

        DataItemStatUtils.statMoreExposure(this);
        DataItemStatUtils.statColumnExposure(this);
        // The bound of 1 reports at most element 0, matching the single displayed card; an empty
        // list reports no item.
        for (int i = 0; i < 1 && i < elements.size(); i++)
        {
            DataItemStatUtils.statExposure(this, "bid", String.valueOf(elements.get(i).getId()), i);
        }
    }

    /**
     * Returns the wall-clock time in milliseconds at each call, not a stored value.
     */
    @Override
    public long getStatDis(){
        return System.currentTimeMillis();
    }

}
