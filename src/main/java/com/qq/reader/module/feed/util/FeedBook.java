/*
 * Holds one feed book's parsed fields and picks the single cover badge to show for it.
 * SingleBookViewUtil.parseData fills the fields, setDisplayDiscount may then replace
 * mDisplayDiscount, and showDisplayDiscount reads the fields to fill either a cover-tag view or a
 * top tag TextView, depending on which view is non-null and which flavor check passes.
 */
package com.qq.reader.module.feed.util;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qq.reader.R;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.utils.Utility;

import org.json.JSONObject;

public class FeedBook {
    /**
     * When this is 5, the finished badge is suppressed here and the word count is hidden by
     * SingleBookViewUtil.
     */
    public int mAuth;

    public int mFinished;

    public String mTitle;

    public String mDesc;

    public String mCateTag;

    public String mCategoryName;

    public String mAuthor;

    public int mCardicon;

    public int mFree;//是否限免  0:否 1:是

    /**
     * Stays -1 unless the JSON carries a discount object, so books without one never reach the
     * limited-price badge.
     */
    public int mLimitDiscount = -1;//限时折扣(0是 1否)

    /**
     * Both limit times are compared with System.currentTimeMillis, so they are epoch milliseconds;
     * they only matter when mLftag is nonzero.
     */
    public long mlimitStartTime;//限时折扣 密价开始时间

    public long mlimitEndTime;// 限时折扣结束时间

    public String mXmtag = null;

    /**
     * Only values from 1 to 99 produce a badge, and setDisplayDiscount can replace the parsed
     * value before display.
     */
    public int mDisplayDiscount;//折扣, 10表示1折
    public String mBookid;
    public String mCoverUrl;
    public String mIconColor;
    public String mIconDest;
    public long mWordcount;
    public String mRatingScore;
    public String mCateL2Name;
    public String mCateL3Name;
    public int mLftag;      //是否活动标签
    public JSONObject mLimitLeftTime = null;
    public JSONObject mStatParams;
    public String mStatTags;
    public String mStatAlgInfo;
    public boolean isHardCover = false;
    public String algInfo;
    public String itemId;

    /*
     * 按优先级显示一个角标
     */
    public void showDisplayDiscount(View cover_tag, TextView topTag){
        // The first matching rule wins: free, then limited price, then discount, then hardcover,
        // then finished. The cover-tag branch is tried first, so topTag is used only when
        // cover_tag is null or the first flavor check fails, and if neither branch applies no view
        // is touched.
        if(cover_tag!=null && (FlavorUtils.isOPPO()||FlavorUtils.isVivo())){
            ImageView img_cover_tag = (ImageView) cover_tag.findViewById(R.id.img_book_cover_tag);
            TextView tv_cover_tag = (TextView) cover_tag.findViewById(R.id.tv_book_cover_tag);

            // The view may be recycled from another book, so the image and text are cleared before
            // any rule sets them.
            img_cover_tag.setVisibility(View.GONE);
            tv_cover_tag.setText("");
            if (mFree == 1) {//限时免费
                cover_tag.setVisibility(View.VISIBLE);
                tv_cover_tag.setBackgroundResource(R.drawable.book_cover_tag_orange);
                tv_cover_tag.setText(Utility.getStringById(R.string.detail_status_free));
            }else if(mLimitDiscount == 0){//限时密价
                cover_tag.setVisibility(View.VISIBLE);
                tv_cover_tag.setBackgroundResource(R.drawable.book_cover_tag_orange);
                tv_cover_tag.setText(Utility.getStringById(R.string.detail_status_limit_free));
            }else if(mDisplayDiscount > 0 && mDisplayDiscount < 100) {//折扣
                cover_tag.setVisibility(View.VISIBLE);
                tv_cover_tag.setBackgroundResource(R.drawable.book_cover_tag_orange);
                // Whole tens use integer division, so 80 shows as "8"; 85 takes the double branch
                // and shows "8.5". Each is followed by the discount string.
                if(mDisplayDiscount % 10 == 0){
                    tv_cover_tag.setText(mDisplayDiscount / 10 + Utility.getStringById(R.string.charge_price_discount));
                }else{
                    tv_cover_tag.setText((double)mDisplayDiscount / 10 + Utility.getStringById(R.string.charge_price_discount));
                }
            }else if (isHardCover) {//精装版
                cover_tag.setVisibility(View.VISIBLE);
                tv_cover_tag.setBackgroundResource(R.drawable.book_cover_tag_red);
                tv_cover_tag.setText(Utility.getStringById(R.string.hardcover_book));
            } else if (mAuth != 5 && mFinished == 1) {//连载完成
                cover_tag.setVisibility(View.VISIBLE);
                tv_cover_tag.setBackgroundResource(R.drawable.book_cover_tag_green);
                tv_cover_tag.setText(Utility.getStringById(R.string.finish_book));
            } else {
                cover_tag.setVisibility(View.GONE);
            }
        }else if(topTag!=null && FlavorUtils.isHuaWei()){
            // Cleared for the same recycling reason; unlike the branch above, the finished badge
            // here uses the yellow background.
            topTag.setBackgroundResource(R.drawable.translucent);
            topTag.setText("");
            if (mFree == 1) {//限时免费
                topTag.setVisibility(View.VISIBLE);
                topTag.setBackgroundResource(R.drawable.bg_tag_yellow);
                topTag.setText(Utility.getStringById(R.string.detail_status_free));
            }else if(mLimitDiscount == 0){//限时密价
                topTag.setVisibility(View.VISIBLE);
                topTag.setBackgroundResource(R.drawable.bg_tag_yellow);
                topTag.setText(Utility.getStringById(R.string.detail_status_limit_free));
            }else if(mDisplayDiscount > 0 && mDisplayDiscount < 100) {//折扣
                topTag.setVisibility(View.VISIBLE);
                topTag.setBackgroundResource(R.drawable.bg_tag_yellow);
                if(mDisplayDiscount % 10 == 0){
                    topTag.setText(mDisplayDiscount / 10 + Utility.getStringById(R.string.charge_price_discount));
                }else{
                    topTag.setText((double)mDisplayDiscount / 10 + Utility.getStringById(R.string.charge_price_discount));
                }
            }else if (isHardCover) {//精装版
                topTag.setVisibility(View.VISIBLE);
                topTag.setBackgroundResource(R.drawable.bg_tag_red);
                topTag.setText(Utility.getStringById(R.string.hardcover_book));
            } else if (mAuth != 5 && mFinished == 1) {//连载完成
                topTag.setVisibility(View.VISIBLE);
                topTag.setBackgroundResource(R.drawable.bg_tag_yellow);
                topTag.setText(Utility.getStringById(R.string.finish_book));
            } else {
                topTag.setVisibility(View.GONE);
            }
        }
    }
}
