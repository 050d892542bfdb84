/*
 * View helpers for channel blocks. They shuffle a block's elements, bind the title row (text,
 * colour, "more" link, icon) from a DataItemBean, show or hide a tag, and build a coloured "author
 * | category | status | word count" line. They also show or hide one popup tip anchored to a tab
 * area, and turn on marquee scrolling. Visibility is switched between VISIBLE and GONE only when
 * the current state differs. The tip lives in a single static field, so every caller of show and
 * hide acts on the same instance.
 */
package com.qq.reader.module.bookstore.dataprovider.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.qq.reader.bookstore.R;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemBean;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemElement;
import com.qq.reader.module.bookstore.dataprovider.BaseDataItem;
import com.qq.reader.qurl.URLCenter;
import com.qq.reader.view.IGuide;
import com.qq.reader.view.TipsManager;
import com.qq.reader.view.tips.Tip;

import java.util.Collections;
import java.util.List;
import java.util.Random;

public class ChannelDataItemUtils {

    /**
     * 随机打乱集合中元素的顺序
     *
     * @param elements 需要处理的集合
     */
    public static void randomDataItemElements(List<DataItemElement> elements) {
        // The seed is the current time. Lists that are null or have fewer than two items are left
        // as they are.
        Random random = new Random(System.currentTimeMillis());
        if (null != elements && elements.size() > 1) {
            // This is a Fisher–Yates shuffle: going from the last index down, each slot is swapped
            // with a random index in [0, i]. For a size-3 list, i=2 swaps with 0..2, i=1 with
            // 0..1, and i=0 always swaps with itself.
            for (int i = elements.size() - 1; i >= 0; i--) {
                //交换两个随机数字为索引的元素
                Collections.swap(elements, random.nextInt(i + 1), i);
            }
        }
    }

    /**
     * 处理标题样式
     *
     * @param baseDataItem 数据区块
     * @param activity     处理跳转的Context
     * @param titleView    标题容器View
     * @param icon         标题图片
     * @param more         更多
     * @param moreTv       更多文字
     * @return 是否展示成功
     */
    public static boolean handleDataItemTitle(BaseDataItem<DataItemBean> baseDataItem,
                                              Activity activity,
                                              View titleView,
                                              @Nullable
                                                      TextView titleTv,
                                              @Nullable
                                                      ImageView icon,
                                              @Nullable
                                                      View more,
                                              @Nullable
                                                      TextView moreTv,
                                              final boolean statMoreClick) {
        // The block, activity and title container are required, and any of them being null returns
        // false. titleTv, icon, more and moreTv may each be null, and a null one is simply
        // skipped.
        if (baseDataItem == null || activity == null || titleView == null) {
            return false;
        }

        DataItemBean element = baseDataItem.getData();
        if (element == null) {
            return false;
        }
        // An empty title hides the whole title container and returns false. No text, "more" link
        // or icon is bound in that case.
        if (TextUtils.isEmpty(element.getTitle())) {
            if (titleView.getVisibility() == View.VISIBLE) {
                titleView.setVisibility(View.GONE);
            }
            return false;
        }
        if (titleView.getVisibility() == View.GONE) {
            titleView.setVisibility(View.VISIBLE);
        }

        if (null != titleTv) {
            titleTv.setText(element.getTitle());
            if (!TextUtils.isEmpty(element.getTitleColor())) {
                // Color.parseColor throws on a malformed string. The exception is caught and
                // ignored, so the text keeps its previous colour.
                try {
                    titleTv.setTextColor(Color.parseColor(element.getTitleColor()));
                } catch (Exception e) {

                }
            }
        }

        // The "more" link is handled only when both views are given. If either is null, both views
        // are left as they are.
        if(moreTv != null && more != null){
            if (element.getMore() != null) {
                if (more.getVisibility() == View.GONE) {
                    more.setVisibility(View.VISIBLE);
                }
                if (moreTv.getVisibility() == View.GONE) {
                    moreTv.setVisibility(View.VISIBLE);
                }
                moreTv.setText(element.getMore().getText());
                // The listener reads element.getMore() when the user clicks. It opens the URL only
                // when URLCenter matches it, and the click is recorded only after that call and
                // only when statMoreClick is true.
                moreTv.setOnClickListener(v -> {
                    if (URLCenter.isMatchQURL(element.getMore().getUrl())) {
                        URLCenter.excuteURL(activity, element.getMore().getUrl());
                        if (statMoreClick) {
                            ChannelDataItemStatUtils.statMoreClick(baseDataItem);
                        }
                    }
                });

            } else {
                if (more.getVisibility() == View.VISIBLE) {
                    more.setVisibility(View.GONE);
                }
                if (moreTv.getVisibility() == View.VISIBLE) {
                    moreTv.setVisibility(View.GONE);
                }
            }
        }

        if (null != icon) {
            String[] titleIcons = element.getTitleIcon();
            // Only the first title icon is used. A null or empty array, or an empty first entry,
            // hides the icon view.
            if (titleIcons != null && titleIcons.length > 0 && !TextUtils.isEmpty(titleIcons[0])) {
                if (icon.getVisibility() == View.GONE) {
                    icon.setVisibility(View.VISIBLE);
                }
                ImageUtils.loadLocalstoreIcon(icon, titleIcons[0]);
            } else {
                if (icon.getVisibility() == View.VISIBLE) {
                    icon.setVisibility(View.GONE);
                }
            }
        }
        // True means the title row is showing with the bean's title.
        return true;
    }


    /**
     * 处理tag标签样式
     */
    public static void handleDataItemTag(String tag, int size, TextView tagTV) {
        // tagTV must not be null. An empty tag hides it, and any other tag shows it with that
        // text.
        if (TextUtils.isEmpty(tag)) {
            if (tagTV.getVisibility() == View.VISIBLE) {
                tagTV.setVisibility(View.GONE);
            }
        } else {
            if (tagTV.getVisibility() == View.GONE) {
                tagTV.setVisibility(View.VISIBLE);
            }
            tagTV.setText(tag);
        }

    }

    /**
     * 设置底部文字信息，作者，类目，完结，字数
     */
    public static void setBottomContent(DataItemElement info, TextView authorV) {
        setBottomContent(info, authorV, true);
    }

    /**
     * For example, author "Ann", category "Sci", finished "1" and word count "20万" give "Ann | Sci
     * | 完结 | 20万". Any other finished value gives 连载, and a null author, category or count becomes
     * empty text.
     */
    public static void setBottomContent(DataItemElement info, TextView authorV, boolean showCount) {
        if (info != null) {
            if (authorV != null) {
                try {
                    Context context = BaseApplication.getInstance().getApplicationContext();
                    SpannableStringBuilder builder = new SpannableStringBuilder(info.getAuthor() == null ? "" : info.getAuthor());
                    builder.append(" | ");
                    // Right after " | " is appended, the range [length-2, length-1) covers only
                    // the "|" character. With "Ann" the builder length is 6, so the span is [4,5),
                    // which colours the bar and not the spaces.
                    builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.new_oppo_color_c301)), builder.length() - 2, builder.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    builder.append(info.getCategory() == null ? "" : info.getCategory());
                    builder.append(" | ");
                    builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.new_oppo_color_c301)), builder.length() - 2, builder.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    builder.append("1".equals(info.getFinished()) ? "完结" : "连载");
                    if (showCount) {
                        builder.append(" | ");
                        builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.new_oppo_color_c301)), builder.length() - 2, builder.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        builder.append(info.getWordCount() == null ? "" : info.getWordCount());
                    }

                    authorV.setText(builder);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The one tip shared by every activity. It is kept from showClickTabToTopTip until
     * hideClickTabToTopTip, or until the next show replaces it.
     */
    private static Tip mTip;

    /**
     * 展示点击tab刷新入口tips
     */
    public static void showClickTabToTopTip(final Activity activity) {
        if (!(activity instanceof IGuide)) {
            return;
        }
        IGuide mTipsHolder = (IGuide) activity;
        // An enabled tip is dismissed and cleared so that a new one is built with a fresh
        // position. A tip that is not enabled is kept and shown again at its old offsets.
        if (mTip != null && mTip.isEnable()) {
            mTip.dismiss();
            mTip = null;
        }
        if (mTip == null) {
            // The same id, 7, is passed to createTip and to getArea, so the tip and the area it is
            // placed from refer to the same anchor.
            mTip = TipsManager.createTip(7, activity, R.style.popBottomDialogDimUnEnabled); // 指定锚点
            int[] loc = mTipsHolder.getArea(7);
            // loc[0] and loc[2] are used as the anchor's left and right x. Anything shorter than
            // four entries leaves the offsets unset.
            if (loc != null && loc.length >= 4) {
                int FEED_TAB_TIP_WIDTH = (int) (activity.getResources().getDimensionPixelOffset(com.qq.reader.baseui.R.dimen.feed_tip_width) / 2D);
                // FEED_TAB_TIP_WIDTH is already half the tip width, so subtracting it centres the
                // tip on the anchor. For example, loc[0]=100 and loc[2]=199 give centerX = 100 +
                // 100/2 = 150.
                int centerX = (int) (loc[0] + (loc[2] - loc[0] + 1) / 2D);
                int bottomY=activity.getResources().getDimensionPixelOffset(com.qq.reader.baseui.R.dimen.maintab_tip_margin_bottom);
                mTip.setXoffset(centerX - FEED_TAB_TIP_WIDTH);
                mTip.setYoffset(bottomY);
            }
        }
        mTip.show();
    }

    /**
     * An existing tip that is not enabled is neither dismissed nor cleared.
     */
    public static void hideClickTabToTopTip() {
        if(mTip != null && mTip.isEnable()){
            mTip.dismiss();
            mTip = null;
        }
    }

    //设置文本跑马灯效果
    public static void setTextMarquee(TextView textView) {
        if (textView != null) {
            // The marquee only scrolls when the view is single-line and selected. Focusability is
            // set along with it.
            textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            textView.setSingleLine(true);
            textView.setSelected(true);
            textView.setFocusable(true);
            textView.setFocusableInTouchMode(true);
            //设置跑马灯次数 -1表示无限次 默认为3次
            textView.setMarqueeRepeatLimit(-1);
        }
    }

    /**
     * 此处处理是否为随机显示
     */
    public static boolean isRandomShow(int type) {
        // Only type 1 counts as random display, and every other value means the normal order.
        return type == 1;
    }
}
