/*
 * Binds an image advertisement card that shows either two or four cover images; each image opens
 * its element's qurl on click and logs a click stat. setData can reorder the elements when the
 * book sort asks for random display, before attachView reads them. attachView fills the header,
 * picks two or four slots from the element count and wires each image. exposeDataItem reports one
 * column exposure and an exposure for each of the first ten elements. Items that
 * isArtificialAdvertisement accepts get J_ stat prefixes; all others use an empty prefix.
 */
package com.qq.reader.module.bookstore.dataprovider.dataitem;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qq.reader.bookstore.R;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemBean;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemElement;
import com.qq.reader.module.bookstore.dataprovider.BaseDataItem;
import com.qq.reader.module.bookstore.dataprovider.dataitem.builder.ChannelDataItemBuilder;
import com.qq.reader.module.bookstore.dataprovider.utils.ChannelDataItemUtils;
import com.qq.reader.module.bookstore.dataprovider.utils.DataItemStatUtils;
import com.qq.reader.module.bookstore.dataprovider.utils.DataItemUtils;
import com.qq.reader.qurl.URLCenter;
import com.qq.reader.widget.recyclerview.base.BaseViewHolder;

import java.util.List;

public class BaseAdvStyleImage4 extends BaseDataItem<DataItemBean> {

    /**
     * Number of image slots to bind; attachView sets it to 2 or 4 before the loop, so the initial
     * value never reaches the loop.
     */
    private int MAX_ITEM = 2;

    @Override
    public int getResLayoutId() {
        return R.layout.base_adv_style_image4_layout;
    }

    @Override
    public void setData(DataItemBean data) {
        super.setData(data);

        // Runs when the data is set, before attachView reads the elements, and only when
        // isRandomShow accepts the item's book sort.
        if (data != null && ChannelDataItemUtils.isRandomShow(data.getBookSort())){
            ChannelDataItemUtils.randomDataItemElements(data.getElements());
        }
    }

    @Override
    public boolean attachView() throws Exception {
        if (mViewHolder == null || mItemData == null) {
            return false;
        }
        final BaseViewHolder viewHolder = mViewHolder.get();
        List<DataItemElement> elements = mItemData.getElements();
        // At least two elements are needed because the loop reads indices 0 and 1 without further
        // checks; with one element the card is not attached.
        if (elements == null || elements.size() < 2) {
            return false;
        }
        Activity activity = getActivity();
        if (activity == null) {
            return false;
        }

        DataItemUtils.handleDataItemTitle(this, activity, viewHolder.getView(R.id.base_list_header),
                (TextView) viewHolder.getView(R.id.tv_subtitle_title),
                (ImageView) viewHolder.getView(R.id.tv_subtitle_img),
                viewHolder.getView(R.id.group_more), true);

        View itemGroup = viewHolder.getView(R.id.group);
        // With 2 or 3 elements, only the first two slots are bound and the second row is hidden.
        // With 4 or more, four slots are bound, so 5 elements bind indices 0 to 3 and the fifth is
        // ignored.
        if (elements.size() < 4){
            MAX_ITEM = 2;
            itemGroup.setVisibility(View.GONE);
        } else {
            MAX_ITEM = 4;
            itemGroup.setVisibility(View.VISIBLE);
        }

        for (int position = 0; position < MAX_ITEM; position++){
            final DataItemElement itemElement = elements.get(position);

            // Slot ids are resolved by name, so the layout must define iv_cover1 to iv_cover4;
            // position 2 resolves to iv_cover3.
            int imgId = CommonUtility.getResIdByString("iv_cover" + (position + 1), R.id.class);

            final int finalPosition = position;
            final ImageView ig = (ImageView) viewHolder.getView(imgId);
            // Both image calls use the first URL from getImg(), so every bound element must have a
            // non-null, non-empty image array or this line throws.
            ImageUtils.loadLocalstoreIcon(ig, itemElement.getImg()[0]);
            ImageUtils.displayImage(
                    BaseApplication.getInstance().getApplicationContext(),
                    itemElement.getImg()[0], ig,
                    ImageUtils.getRoundCornorOptions4()
            );

            // finalPosition lets the click stat report the slot index. The stat is sent even when
            // the qurl does not match and nothing opens.
            viewHolder.getView(imgId).setOnClickListener(v -> {
                if (URLCenter.isMatchQURL(itemElement.getQurl())) {
                    URLCenter.excuteURL(activity, itemElement.getQurl());
                }

                DataItemStatUtils.statClick(ChannelDataItemBuilder.isArtificialAdvertisement(mItemData)?"J_051":"",
                        BaseAdvStyleImage4.this,"aid",
                        String.valueOf(itemElement.getId()), finalPosition);
            });
        }
        return true;
    }

    @Override
    public void exposeDataItem() {
        super.exposeDataItem();
        if (mItemData == null) {
            return;
        }
        final List<DataItemElement> elements = mItemData.getElements();
        if (elements == null) {
            return;
        }

        // Artificial ads use J_049 for column exposure, then J_050 for element exposure; other
        // items keep the empty prefix for both.
        String dtStatPrefix = "";
        if (ChannelDataItemBuilder.isArtificialAdvertisement(mItemData)) {
            dtStatPrefix = "J_049";
        }
        DataItemStatUtils.statColumnExposure(dtStatPrefix, this);

        if (ChannelDataItemBuilder.isArtificialAdvertisement(mItemData)) {
            dtStatPrefix = "J_050";
        }
        // At most ten elements are reported, independent of the two or four slots attachView
        // bound; with six elements, indices 0 to 5 are reported.
        for (int i = 0; i < 10 && i < elements.size(); i++) {
            DataItemElement element = elements.get(i);
            DataItemStatUtils.statExposure(dtStatPrefix, BaseAdvStyleImage4.this, "aid",
                    String.valueOf(element.getId()), i);
        }
    }
}
