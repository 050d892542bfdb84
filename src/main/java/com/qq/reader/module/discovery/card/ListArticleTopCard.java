/*
 * Header card shown above the premium article list. The position string doubles as the card type:
 * P_CONTENT selects the P label, and any other value the Q label. The owner supplies the article
 * count and banner URL through setters, and parseData accepts any input. On OPPO/Vivo the card
 * builds a partly styled header and downloads the banner on a background task. It blurs the
 * banner's bottom edge there and posts the result to the UI thread. On Huawei the header is split
 * into two texts and the banner is loaded through ImageUtils.
 */
package com.qq.reader.module.discovery.card;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qq.reader.R;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.common.utils.ViewHolder;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderNetTask;
import com.qq.reader.core.utils.ReflectionImageUtil;
import com.qq.reader.module.bookstore.qnative.card.BaseCard;
import com.tencent.mars.xlog.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.json.JSONObject;

public class ListArticleTopCard extends BaseCard {
    /**
     * Same numeric codes as the article types in DiscoveryPremiumCard, held here as strings
     * because they are compared against the position.
     */
    public static final String Q_CONTENT = "20002";
    public static final String P_CONTENT = "20001";
    public int mCount = 0;
    public String mTopCardType;
    public ImageView ivBanner;
    public ImageView advImageReflectionView;
    public String mImgUrl;

    public ListArticleTopCard(String pPosition) {
        super(pPosition);
        // The position string is also the type tested in attachView.
        mTopCardType = pPosition;
    }

    @Override
    public boolean parseData(JSONObject pJson) throws Exception {
        return true;
    }

    @Override
    public int getResLayoutId() {
        return R.layout.module_post_card_premium_list_item_top;
    }

    @Override
    public void attachView() {
        ivBanner = (ImageView) ViewHolder.get(getRootView(), R.id.img_cover);
        String typeText;
        // Any value other than "20001", including "20002", gets the Q label.
        if (mTopCardType.equals(P_CONTENT)) {
            typeText = CommonUtility.getStringById(R.string.premium_content_p);
        } else {
            typeText = CommonUtility.getStringById(R.string.premium_content_q);
        }
        if (FlavorUtils.isOPPO() || FlavorUtils.isVivo()) {
            TextView topTitle = (TextView) ViewHolder.get(getRootView(), R.id.tv_subtitle_title);
            SpannableStringBuilder spannable = new SpannableStringBuilder();
            TextAppearanceSpan textAppearanceSpan = new TextAppearanceSpan(BaseApplication.Companion.getINSTANCE(), R.style.bn_black_text);
            String headerTitle = String.format(CommonUtility.getStringById(R.string.premium_header_title), typeText, getCount());
            spannable.append(headerTitle);
            // Styles everything from character 5 to the end of the formatted header with
            // bn_black_text.
            spannable.setSpan(textAppearanceSpan, 5, headerTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            topTitle.setText(spannable);
            TextView more = (TextView) ViewHolder.get(getRootView(), R.id.tv_subtitle_more);
            more.setVisibility(View.GONE);
            advImageReflectionView = (ImageView) ViewHolder.get(getRootView(), R.id.advImageReflectionView);
            loadImage();
        } else if (FlavorUtils.isHuaWei()) {
            TextView topTitleLeft = (TextView) ViewHolder.get(getRootView(), R.id.tv_subtitle_title_left);
            TextView topTitleRight = (TextView) ViewHolder.get(getRootView(), R.id.tv_subtitle_title_right);
            topTitleLeft.setText(String.format(CommonUtility.getStringById(R.string.premium_header_title_left), typeText));
            topTitleRight.setText(String.format(CommonUtility.getStringById(R.string.premium_header_title_right), getCount()));
            // The Huawei path loads the banner directly, with no download task or blur.
            ImageUtils.loadLocalstoreIcon(ivBanner, mImgUrl);
        }
    }

    private void loadImage() {
        // Without a host activity the finished image could not be posted to the UI thread, so no
        // download is started.
        if (getEvnetListener() == null || getEvnetListener().getFromActivity() == null) {
            return;
        }
        ReaderNetTask readerNetTask = new ReaderNetTask() {
            @Override
            public void run() {
                super.run();
                // The URL is read inside the task, when it runs on the worker thread rather than
                // when it is queued.
                if (TextUtils.isEmpty(mImgUrl)) {
                    return;
                }
                Drawable drawable = null;
                // try-with-resources closes the stream; an IOException is logged, the drawable
                // stays null and the task ends below.
                try (InputStream in = new URL(mImgUrl).openStream()) {
                    drawable = Drawable.createFromStream(in, "image.jpg");
                } catch (IOException ex) {
                    Log.printErrStackTrace(ex, null, null);
                }

                if (drawable == null) {
                    return;
                }
                // The cast assumes the stream decoded to a bitmap image.
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                int bannerHeight = (int) BaseApplication.Companion.getINSTANCE().getResources().getDimension(R.dimen.common_dp_93);
                int reflectionHeight = (int) BaseApplication.Companion.getINSTANCE().getResources().getDimension(R.dimen.common_dp_20);
                // The reflection height is passed as an integer percentage of the banner height.
                // For example, at density 1 this is 20 * 100 / 93 = 21.
                drawable = new BitmapDrawable(BaseApplication.Companion.getINSTANCE().getResources(), ReflectionImageUtil.createBottomScaledBlurImage(bitmap, reflectionHeight * 100 / bannerHeight));
                // Checked again because the activity may have gone away during the download.
                if (getEvnetListener() == null || getEvnetListener().getFromActivity() == null) {
                    return;
                }
                final Drawable bannerDrawable = drawable;
                // View changes must happen on the UI thread, so the finished drawable is handed
                // over through runOnUiThread.
                getEvnetListener().getFromActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ivBanner.setVisibility(View.VISIBLE);
                        ivBanner.setBackground(bannerDrawable);
                    }
                });
            }
        };
        // Queued on ReaderTaskHandler so that the network read and the bitmap work stay off the
        // calling thread.
        ReaderTaskHandler.getInstance().addTask(readerNetTask);
    }

    public int getCount() {
        return mCount;
    }

    public void setCount(int pCount) {
        mCount = pCount;
    }

    public String getmImgUrl() {
        return mImgUrl;
    }

    public void setmImgUrl(String mImgUrl) {
        this.mImgUrl = mImgUrl;
    }
}
