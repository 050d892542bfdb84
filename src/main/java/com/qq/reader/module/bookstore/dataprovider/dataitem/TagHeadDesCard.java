/*
 * Shows the first element of a tag header card as title and content plus a weekly hot line, and
 * reports an exposure for each element.
 */
package com.qq.reader.module.bookstore.dataprovider.dataitem;

import android.widget.TextView;

import com.qq.reader.bookstore.R;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemBean;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemElement;
import com.qq.reader.module.bookstore.dataprovider.BaseDataItem;
import com.qq.reader.module.bookstore.dataprovider.utils.DataItemStatUtils;
import com.qq.reader.widget.recyclerview.base.BaseViewHolder;

import java.util.List;

/**
 * 标签头部描述类型
 *
 */
public class TagHeadDesCard extends BaseDataItem<DataItemBean> {

    @Override
    public int getResLayoutId() {
        return R.layout.tag_head_des_layout;
    }

    @Override
    public boolean attachView() throws Exception {

        if (mViewHolder == null || mItemData == null) {
            return false;
        }
        BaseViewHolder holder = mViewHolder.get();
        List<DataItemElement> elements = mItemData.getElements();
        // Only element 0 is displayed, and any further elements are not shown.
        if (elements == null || elements.size() < 1) {
            return false;
        }

        DataItemElement data = elements.get(0);
        TextView content = holder.getView(R.id.tv_content);
        // Example: title "Tag" and content "Desc" give "Tag:Desc". Through string concatenation, a
        // null part appears as the text "null".
        content.setText(data.getTitle() + ":" + data.getContent());
        // A fixed phrase about the past week is followed by the hot value and unit. For example,
        // "5" and "k" give that phrase followed by "5k".
        String hotStr = "最近一周有" + data.getHotValue() + data.getHotUnit();
        TextView hot = holder.getView(R.id.tv_hot);
        hot.setText(hotStr);

        return true;
    }

    @Override
    public void exposeDataItem() {
        super.exposeDataItem();
        if (mItemData == null){
            return;
        }
        List<DataItemElement> elements = mItemData.getElements();
        if (elements == null) {
            return;
        }
        // Every element is reported, not only the one shown, with its list index as the position.
        for (int i=0;i<elements.size();i++){
            DataItemStatUtils.statExposure(this,"tab", String.valueOf(elements.get(i).getId()),i);
        }

    }
}
