/*
 * Helpers for book-store list items: they decide whether a score is shown, shuffle a list of
 * elements in place, tell whether a RecyclerView has settled at its bottom, and pick a tag
 * background from the tag's wording. Each method is static and keeps no state, so they can be
 * called in any order.
 */
package com.qq.reader.module.bookstore.dataprovider.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qq.reader.bookstore.R;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemBean;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemElement;
import com.qq.reader.module.bookstore.dataprovider.BaseDataItem;
import com.qq.reader.widget.recyclerview.base.BaseViewHolder;

import java.util.Collections;
import java.util.List;
import java.util.Random;

public class DataItemUtils extends BranchDataItemUtils {

    /**
     * 有分值时才显示
     */
    public static boolean showScore(String score) {
        // Both null and "" hide the score, because TextUtils.isEmpty treats them the same.
        return !TextUtils.isEmpty(score);
    }

    /**
     * 随机 dataItemGroupElements 集合元素的位置
     */
    public static void randomDataItemElements(List<DataItemElement> dataItemGroupElements) {
        // The seed is the current time in milliseconds, so two calls in the same millisecond give
        // the same order.
        Random rnd = new Random(System.currentTimeMillis());
        if (dataItemGroupElements != null && dataItemGroupElements.size() > 1) {
            // Fisher–Yates shuffle: walking down from the last index, each slot i is swapped with
            // a random index in [0, i], so every order is equally likely. At i = 0, nextInt(1) is
            // always 0, which makes a harmless self-swap; lists of size 0 or 1, and null, are left
            // untouched.
            for (int i = dataItemGroupElements.size() - 1; i >= 0; i--) {
                int randomPosition = rnd.nextInt(i + 1);
                Collections.swap(dataItemGroupElements, randomPosition, i);
            }
        }
    }


    /**
     * 以空字符串作为首参数调用完整版本
     * */
    public static void handleDataItemTitle(BaseDataItem<DataItemBean> dataItem, Activity mContext, View dataItemTitleLayout, TextView titleText, ImageView titleIcon, View divider, boolean itemNeededForMoreButton) {
        handleDataItemTitle("", dataItem, mContext, dataItemTitleLayout, titleText, titleIcon, divider, itemNeededForMoreButton);
    }


    /**
     * 空实现
     * */
    public static void setMoreView(BaseViewHolder holder) {
    }

    /**
     * 判断 RecyclerView 是否 滑到底部
     */
    public static boolean isRecyclerViewReachBottom(RecyclerView recyclerView, int newState) {
        // The check runs only once scrolling has stopped; during a drag or fling it returns false
        // even at the end of the list.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // canScrollVertically(1) is false when no content is left below, which means the list
            // is at its bottom.
            boolean isSlidingToLast = !recyclerView.canScrollVertically(1);
            return isSlidingToLast;
        }
        return false;
    }


    /**
     * Tag 的 处理
     */
    public static void setTagBackground(TextView textView) {
        // getText is turned into a String so the overload below can both set the text and match
        // keywords in it.
        CharSequence text = textView.getText();
        setTagBackground(textView, text.toString());
    }


    /**
     * 对不同的 tag 进行区分
     *
     * @param text 设置
     */
    public static void setTagBackground(TextView textView, String text) {
        if (textView == null || TextUtils.isEmpty(text)) {
            return;
        }
        textView.setText(text);
        // The order of the checks decides overlaps: a tag containing both "免费" and "包月" turns red,
        // because the discount and free words are tested first. Any tag with none of the keywords
        // gets green.
        if (text.contains("折") || text.contains("免费") || text.contains("限免")) {
            textView.setBackgroundResource(R.drawable.book_cover_tag_red);
        } else if (text.contains("包月")) {
            textView.setBackgroundResource(R.drawable.book_cover_tag_orange);
        } else {
            textView.setBackgroundResource(R.drawable.book_cover_tag_green);
        }
    }
}
