/*
 * Binds a lantern strip of four or five slots, each an icon and a title taken from the item's
 * element list, and reports clicks and exposures for those slots. attachView binds nothing unless
 * there are at least four elements. It hides the fifth slot when fewer than five exist and wires
 * each slot to open its element's qurl. exposeDataItem applies the same four-element floor and
 * five-slot cap, so exposures are reported for the slots that attachView fills.
 */
package com.qq.reader.audiobook.home.dataitem;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qq.reader.audiobook.R;
import com.qq.reader.audiobook.home.bean.DataItemBean;
import com.qq.reader.audiobook.home.bean.DataItemElement;
import com.qq.reader.audiobook.home.utils.DataItemStatUtils;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.module.bookstore.dataprovider.BaseDataItem;
import com.qq.reader.qurl.URLCenter;
import com.qq.reader.widget.recyclerview.base.BaseViewHolder;

import java.util.List;

/**
 * 走马灯dataItem
 *
 */
public class DataItemLantern extends BaseDataItem<DataItemBean> {
    public DataItemLantern() {
    }

    @Override
    public int getResLayoutId() {
        return R.layout.base_lantern_style;
    }

    @Override
    public boolean attachView() throws Exception {
        // Returns false without touching any view when there is no holder or no data to bind.
        if (mViewHolder == null || mItemData == null) {
            return false;
        }
        BaseViewHolder holder = mViewHolder.get();
        List<DataItemElement> lists = mItemData.getElementList();
        // Fewer than four elements cannot fill the fixed slots, so the whole item is refused
        // rather than partly bound.
        if (lists == null || lists.size() < 4) {
            return false;
        }
        final Activity activity = getActivity();
        // Caps the slot count at five: 7 elements bind slots 1 to 5, while 4 elements bind slots 1
        // to 4 and the hidden fifth slot stays empty.
        int size = lists.size() < 5 ? lists.size() : 5;
        if (lists.size() < 5) {
            holder.getView(R.id.lantern_5).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.lantern_5).setVisibility(View.VISIBLE);
        }

        for (int i = 0; i < size; i++) {
            final int pos = i;
            final DataItemElement element = lists.get(i);
            int resid = i + 1;
            // Slot containers are found by resource name, lantern_1 for index 0 up to lantern_5,
            // so the layout must define ids with exactly these names.
            int viewId = CommonUtility.getResIdByString("lantern_" + resid, R.id.class);
            View view = holder.getView(viewId);
            // Title and icon are looked up inside this slot's container because every slot reuses
            // the same tv_lantern and iv_lantern child ids.
            TextView textView = holder.getView(R.id.tv_lantern, viewId);
            textView.setText(element.getTitle());
            ImageView imageView = holder.getView(R.id.iv_lantern, viewId);
            com.qq.reader.common.utils.ImageUtils.displayImage(activity, element.getIcon(), imageView);

            // Navigation needs a matching qurl and a non-null activity, but the click stat below
            // is recorded either way, with pos as the 0-based slot index.
            view.setOnClickListener(v -> {
                //设置文件书籍跳转
                if (URLCenter.isMatchQURL(element.getQurl())) {
                    if (activity != null) {
                        URLCenter.excuteURL(activity, element.getQurl());
                    }
                }

                DataItemStatUtils.statClick("J_007", DataItemLantern.this, "tab", element.getBid(), pos);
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
        final List<DataItemElement> elementList = mItemData.getElementList();
        // Same four-element floor as attachView, so a card that never bound reports no exposures.
        if (elementList == null || elementList.size() < 4) {
            return;
        }

        // One exposure per bound slot, indexed from 0, up to five.
        for (int i = 0; i < elementList.size() && i < 5; i++) {
            final DataItemElement element = elementList.get(i);
            DataItemStatUtils.statExposure("J_006", this, "tab", element.getBid(), i);
        }
    }

}
