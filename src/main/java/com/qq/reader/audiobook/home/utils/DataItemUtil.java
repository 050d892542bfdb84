/*
 * Helpers that set up shared header and divider views on a BaseViewHolder. setTitle shows the
 * bean's title. When the bean has a "more" entry, it also shows the "more" group, fills in its
 * text and arrow through setMoreView, and makes the whole header open the more URL and report a
 * "more" click; otherwise it hides that group. showDivider and showCardSpace set the divider or
 * bottom spacer to VISIBLE or GONE. When viewType is non-zero, they look the view up with that
 * viewType.
 */
package com.qq.reader.audiobook.home.utils;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.qq.reader.audiobook.R;
import com.qq.reader.audiobook.home.dataitemforapp.AudioDataItemStatUtils;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemBean;
import com.qq.reader.module.bookstore.dataprovider.BaseDataItem;
import com.qq.reader.qurl.URLCenter;
import com.qq.reader.widget.recyclerview.base.BaseViewHolder;

/**
 * 数据item常用设置工具类
 */

public class DataItemUtil {
    /**
     * 设置title信息
     */
    public static void setTitle(String statClickId, final Activity activity, BaseViewHolder holder, final DataItemBean bean, BaseDataItem<DataItemBean> item) {
        // Precondition: the holder's layout contains tv_subtitle_title and group_more, and bean is
        // not null.
        TextView tvTitle = holder.getView(R.id.tv_subtitle_title);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(bean.getTitle());

        if (bean.getMore() != null) {
            holder.getView(R.id.group_more).setVisibility(View.VISIBLE);
            setMoreView(holder);
            // The click listener goes on base_list_header. The URL is opened only when it matches
            // the QURL format and an activity is present, but the "more" click is reported on
            // every tap.
            holder.getView(R.id.base_list_header).setOnClickListener(v -> {
                if (URLCenter.isMatchQURL(bean.getMore().getUrl()) && activity != null) {
                    URLCenter.excuteURL(activity, bean.getMore().getUrl());
                }
                AudioDataItemStatUtils.statMoreClick(statClickId, item);
            });
        } else {
            holder.getView(R.id.group_more).setVisibility(View.GONE);
        }
    }

    /**
     * 显示"更多"文本和箭头
     */
    public static void setMoreView(BaseViewHolder helper) {
        // Each lookup is null-checked, so layouts without the "more" text or arrow are left
        // unchanged.
        TextView textView = helper.getView(R.id.tv_subtitle_more);
        if (textView != null) {
            textView.setText(BaseApplication.getInstance().getString(R.string.more));
            textView.setVisibility(View.VISIBLE);
        }
        View arrow = helper.getView(R.id.tv_subtitle_arrow);
        if (arrow != null) {
            arrow.setVisibility(View.VISIBLE);
        }

    }

    public static void showDivider(BaseViewHolder holder, boolean isShowDivider) {
        // viewType 0 selects the plain one-argument view lookup in the overload below.
        showDivider(holder, 0, isShowDivider);
    }

    public static void showDivider(BaseViewHolder holder, int viewType, boolean isShowDivider) {
        View view;
        // A non-zero viewType is passed to the holder's two-argument getView.
        if (viewType != 0) {
            view = holder.getView(R.id.divider, viewType);
        } else {
            view = holder.getView(R.id.divider);
        }
        // If the layout has no divider, the call does nothing.
        if (view != null) {
            if (isShowDivider) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }

    public static void showCardSpace(BaseViewHolder holder, int viewType, boolean isShowDivider) {
        View view;
        if (viewType != 0) {
            view = holder.getView(R.id.divider_bottom, viewType);
        } else {
            view = holder.getView(R.id.divider_bottom);
        }

        // Same rule as the divider, applied to divider_bottom: it is shown or set to GONE only if
        // present.
        if (view != null) {
            if (isShowDivider) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }


}
