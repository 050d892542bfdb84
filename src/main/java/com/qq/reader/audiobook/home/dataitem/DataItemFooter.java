/*
 * A footer card with one button. The button's label is the title from the data, and a tap opens
 * the data's qurl when the router accepts it. A click report and an exposure report are sent under
 * fixed ids. The Activity is captured when the view is bound.
 */
package com.qq.reader.audiobook.home.dataitem;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.qq.reader.audiobook.R;
import com.qq.reader.audiobook.home.bean.DataItemBean;
import com.qq.reader.audiobook.home.utils.DataItemStatUtils;
import com.qq.reader.module.bookstore.dataprovider.BaseDataItem;
import com.qq.reader.qurl.URLCenter;
import com.qq.reader.widget.recyclerview.base.BaseViewHolder;

public class DataItemFooter extends BaseDataItem<DataItemBean> {

    public DataItemFooter() {
        super();
    }

    @Override
    public int getResLayoutId() {
        return R.layout.audio_home_footer;
    }

    @Override
    public boolean attachView() throws Exception {
        // Binds nothing and returns false when the holder or the data is missing.
        if(mViewHolder == null || mItemData == null){
            return false;
        }
        final Activity activity = getActivity();
        BaseViewHolder viewHolder = mViewHolder.get();
        TextView footerButton = (TextView) viewHolder.getView(R.id.audio_home_footer_btn);
        footerButton.setText(mItemData.getTitle());
        final DataItemFooter dataItemFooter = this;
        footerButton.setOnClickListener((View v) -> {
            // The data is read when the button is tapped, so the current qurl is used. The route
            // also needs an Activity, but the click is reported either way.
            if (URLCenter.isMatchQURL(dataItemFooter.mItemData.getQurl())) {
                if(activity != null){
                    URLCenter.excuteURL(activity, dataItemFooter.mItemData.getQurl());
                }
            }
            DataItemStatUtils.statClick("J_024", dataItemFooter,"jump","");
        });
        return true;
    }
    @Override
    public void exposeDataItem() {
        // The base exposure always runs first. The footer's own exposure is reported only when
        // data is present.
        super.exposeDataItem();
        if (mItemData == null) {
            return;
        }
        DataItemStatUtils.statExposure("J_023",this,"jump","");
    }
}
