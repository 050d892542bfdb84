/*
 * Renders the header card of the premium content list from a response body. setData records the
 * body's titlebar URL. bindView fills the header with the body's total and with one of two labels
 * chosen by the source type, then branches by build flavor. OPPO and Vivo get one styled title and
 * a blurred background fetched from that URL. Huawei gets left and right titles and the URL loaded
 * as an icon, and other flavors only capture the cover view. The fetch runs as a queued task and
 * applies its result on the UI thread.
 */
package com.qq.reader.module.discovery.premiumcontent;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.bookstore.dataitem.BaseDataItem;

import com.qq.reader.common.login.R;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderNetTask;
import com.qq.reader.core.utils.ReflectionImageUtil;
import com.qq.reader.widget.recyclerview.base.BaseViewHolder;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class PremiumListArticleTopCard extends BaseDataItem<PremiumContentResponseBean.BodyBean> {
    /**
     * Compared with "20001" to pick the label, so it must not be null when bindView runs.
     */
    public String fromType;

    public PremiumListArticleTopCard(String fromType) {
        this.fromType = fromType;
    }

    public String titleBarUrl;
    /**
     * Set by bindView and read later by the background task, so the task draws onto the cover view
     * of the most recent bind.
     */
    public ImageView coverView;

    private String getTitleBarUrl() {
        return titleBarUrl;
    }

    public void setTitleBarUrl(String titleBarUrl) {
        this.titleBarUrl = titleBarUrl;
    }

    private ImageView getCoverView() {
        return coverView;
    }

    @Override
    public void setData(PremiumContentResponseBean.BodyBean data) {
        super.setData(data);
        // Copied into the field that loadBlurredBackground and the Huawei branch read.
        setTitleBarUrl(data.getTitlebarUrl());
    }

    @Override
    public boolean bindView() {
        BaseViewHolder holder = holderRef.get();
        PremiumContentResponseBean.BodyBean bean = data;

        // Returning false when there is no data or no activity leaves the holder's views
        // untouched.
        if (bean == null) {
            return false;
        }

        Activity realThis = getActivity();
        if (realThis == null) {
            return false;
        }

        coverView = (ImageView) holder.getView(R.id.img_cover);
        String premium_content = "";
        if (fromType.equals("20001")) {
            premium_content = CommonUtility.getStringById(R.string.premium_content_p);
        } else {
            premium_content = CommonUtility.getStringById(R.string.premium_content_q);
        }

        if (FlavorUtils.isOPPO() || FlavorUtils.isVivo()) {
            TextView headLop = (TextView) holder.getView(R.id.tv_subtitle_title);
            SpannableStringBuilder builder = new SpannableStringBuilder();
            TextAppearanceSpan redSpan = new TextAppearanceSpan(BaseApplication.Companion.getINSTANCE(), com.qq.reader.common.login.R.style.h1);
            String texts = String.format(CommonUtility.getStringById(R.string.premium_header_title_oppo), premium_content, bean.getTotal());
            builder.append(texts);
            // The span starts at index 5, so the first five characters keep the default style and
            // the rest take h1; setSpan needs the formatted title to have at least five
            // characters.
            builder.setSpan(redSpan, 5, texts.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            headLop.setText(builder);
            TextView headMore = (TextView) holder.getView(R.id.tv_subtitle_more);
            headMore.setVisibility(View.GONE);
            // Returns right after queuing the fetch; the background appears only when the task
            // finishes.
            loadBlurredBackground(realThis);
            return true;
        }
        if (FlavorUtils.isHuaWei()) {
            TextView headLop = (TextView) holder.getView(R.id.tv_titlebar_title_left);
            TextView headLop2 = (TextView) holder.getView(R.id.tv_titlebar_title_right);
            headLop.setText(String.format(CommonUtility.getStringById(R.string.premium_header_title_left), premium_content));
            headLop2.setText(String.format(CommonUtility.getStringById(R.string.premium_header_title_right), bean.getTotal()));
            ImageUtils.loadLocalstoreIcon(coverView, titleBarUrl);
        }

        return true;
    }

    public final void loadBlurredBackground(final Activity activity) {
        ReaderNetTask runnable = new ReaderNetTask() {
            @Override
            public void run() {
                super.run();
                // An empty URL means no background, and the cover view stays as it was.
                if (TextUtils.isEmpty(getTitleBarUrl())) {
                    return;
                }
                Drawable background = null;
                // try-with-resources closes the stream on success and on failure; an IOException
                // is only logged and leaves the background null.
                try (InputStream in = new URL(getTitleBarUrl()).openStream()) {
                    background = Drawable.createFromStream(in, "image.jpg");

                } catch (IOException e) {
                    com.tencent.mars.xlog.Log.printErrStackTrace(e, null, null);
                }
                if (background == null) {
                    return;
                }

                // The casts apply before the arithmetic, so integer pixel sizes are used: at 40
                // and 186 pixels this gives 4000 / 186 = 21.
                int blurRadius = (int) BaseApplication.Companion.getINSTANCE().getResources().getDimension(R.dimen.common_dp_20) * 100
                        / (int) BaseApplication.Companion.getINSTANCE().getResources().getDimension(R.dimen.common_dp_93);
                background = new BitmapDrawable(BaseApplication.Companion.getINSTANCE().getResources(), ReflectionImageUtil.createBottomScaledBlurImage(((BitmapDrawable) background).getBitmap(), blurRadius));
                final Drawable finalBackground = background;
                // Views may only be changed on the UI thread, so the blurred drawable is posted
                // back through the activity.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getCoverView().setVisibility(View.VISIBLE);
                        getCoverView().setBackground(finalBackground);
                    }
                });
            }
        };
        ReaderTaskHandler.getInstance().addTask(runnable);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_layout_premium_list_header;
    }
}
