/*
 * Pages recommended books in a ViewPager. setItems replaces the data, inflates one view per item
 * up front and binds cover, title, reader count and text to each, reporting an exposure for each
 * bound item. instantiateItem reuses those prebuilt views, detaching a view from any former parent
 * before adding it. getItemPosition always answers POSITION_NONE and counts the calls in
 * staleCount, which destroyItem uses up, so notifyDataSetChanged makes the pager drop and re-add
 * every page.
 */
package com.qq.reader.module.bookshelf;

import androidx.viewpager.widget.PagerAdapter;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import app.jump.JumpHelper;

import com.qq.reader.ReaderApplication;
import com.qq.reader.common.login.R;
import com.qq.reader.common.monitor.v1.ClickEvent;
import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.common.utils.Utility;
import com.qq.reader.common.utils.ViewHolder;
import com.qq.reader.core.utils.NetUtils;
import com.qq.reader.core.view.ReaderToast;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemElement;
import com.qq.reader.view.CoverImageView;

import java.util.ArrayList;
import java.util.List;

public class RecommendBookAdapter extends PagerAdapter {
    public Activity activity;
    public List<View> itemViews = new ArrayList<>();
    public List<DataItemElement> items = new ArrayList<>();
    /**
     * Counts pages reported as POSITION_NONE that destroyItem has not yet handled.
     */
    public int staleCount = 0;

    public RecommendBookAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Views are cleared and rebuilt together with the items; when the activity is null or
     * finishing no views are inflated, getCount still reports the items, and getItemView returns
     * null for them.
     */
    public void setItems(List<DataItemElement> items) {
        itemViews.clear();
        this.items.clear();
        this.items.addAll(items);
        inflateItemViews();
        bindItemViews();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        if (staleCount > 0) {
            staleCount--;
            container.removeView((View) object);
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager destroy and re-instantiate every page on each data change.
        staleCount++;
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = getItemView(position);
        // A prebuilt view may still hang on an old container, and a view can have only one parent,
        // so it is detached before being added.
        if (itemView != null) {
            if (itemView.getParent() == null) {
                container.addView(itemView);
            } else {
                ((ViewGroup) itemView.getParent()).removeView(itemView);
                container.addView(itemView);
            }
        }
        return itemView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public final void inflateItemViews() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        for (DataItemElement item : items) {
            View rootLay = activity.getLayoutInflater().inflate(R.layout.book_shelf_recommend_item_layout_qr, null);
            if (rootLay != null) {
                itemViews.add(rootLay);
            }
        }
    }

    /**
     * Binds only as many items as there are views: 5 items with 3 views bind 3. Null items and
     * missing views are skipped, and each bound item is reported as exposed.
     */
    public final void bindItemViews() {
        int count = items.size() > itemViews.size() ? itemViews.size() : items.size();
        for (int i = 0; i < count; i++) {
            DataItemElement item = items.get(i);
            if (item == null) {
                continue;
            }
            View rootLay = getItemView(i);
            if (rootLay == null) {
                continue;
            }
            View contentLay = ViewHolder.get(rootLay, R.id.content_lay);
            CoverImageView iv = ViewHolder.get(rootLay, R.id.iv_cover);
            TextView title = ViewHolder.get(rootLay, R.id.tv_title);
            TextView reading = ViewHolder.get(rootLay, R.id.tv_reading);
            TextView content = ViewHolder.get(rootLay, R.id.tv_content);

            final DataItemElement elment = item;
            if (elment == null) {
                continue;
            }
            reportItemExposure(item);
            contentLay.setVisibility(View.VISIBLE);
            title.setText(elment.getTitle());
            reading.setText(elment.getReadingNum());
            content.setText(elment.getContent());
            // Only the first cover image is shown, so each item needs at least one image.
            ImageUtils.displayImage(activity, elment.getImg()[0], iv, ImageUtils.getLocalstoreCommonOptions());
            // The content slides in from its own width to 0 over 300 ms.
            ObjectAnimator translationAnim = ObjectAnimator.ofFloat(contentLay, "translationX", contentLay.getWidth(), 0).setDuration(300);
            translationAnim.start();

            // Fast repeat clicks are ignored; when connected the click is reported and the book
            // detail opens by id, otherwise a network-error toast is shown.
            rootLay.setOnClickListener(v -> {
                if (Utility.isFastClick()) {
                    return;
                }
                if (NetUtils.isNetworkConnected()) {
                    if (elment != null) {
                        reportItemClick(item);
                        JumpHelper.openBookDetail(activity, String.valueOf(elment.getId()),
                                0, 0, null);
                    }
                } else {
                    ReaderToast.makeText(activity, ReaderApplication.getInstance().getResources().
                            getString(R.string.net_error_tip), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Returns null for a position beyond the inflated views.
     */
    public View getItemView(int position) {
        if (itemViews != null && itemViews.size() > position) {
            return itemViews.get(position);
        }
        return null;
    }

    /**
     * Click and exposure events carry the same fields (book id, column id, algorithm info) so they
     * can be matched.
     */
    public final void reportItemClick(DataItemElement item) {
        new ClickEvent.Builder("shelf")
                .setDataType("bid")
                .setDataID(String.valueOf(item.getId()))
                .setColId(item.getColumnId())
                .setDataAlg(item.getAlgInfoId())
                .build().commit();
    }

    public final void reportItemExposure(DataItemElement item) {
        new ExposureEvent.Builder("shelf")
                .setDataType("bid")
                .setDataID(String.valueOf(item.getId()))
                .setColId(item.getColumnId())
                .setDataAlg(item.getAlgInfoId())
                .build().commit();
    }
}
