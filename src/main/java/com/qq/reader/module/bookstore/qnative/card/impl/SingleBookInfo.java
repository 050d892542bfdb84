/*
 * A LinearLayout that inflates its own layout, looks up the cover, title, author, intro, tag and
 * divider views once, and then lets callers fill them from a BaseBookItem or BookBean. setBookInfo
 * switches between audiobook and text-book fields. setBookInfoByRecommendPage serves the recommend
 * page with its own tag and divider rules. setBookInfoCategoryLv2 builds the cover URL from the
 * book id. Every fill method reuses the same view fields, so any view a method leaves untouched
 * keeps what an earlier call set.
 */
package com.qq.reader.module.bookstore.qnative.card.impl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.book.list.BaseBookItem;

import com.qq.reader.common.login.R;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.ConvertUtil;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.module.bookstore.qnative.item.BookBean;
import com.qq.reader.view.CoverImageView;

/**
 * 单纯的书籍显示布局
 */
public class SingleBookInfo extends LinearLayout {
    // region view 
	//封面图片
	public CoverImageView coverImage;
    //标签图片
    public ImageView tagImage1;
    //图标标签
    public ImageView iconTagImage;
    //书籍名称
    public TextView titleView;
    //作者名称
    public TextView authorView;
    public ImageView authorIcon;
    //简介
    public TextView contentView;
    //封面标签
    public View coverTagView;
	//封面标签文字
	public TextView coverTagText;
	//标签
	public TextView tagText1;
	public TextView tagText2;
	public TextView tagText3;
	//分割线
	public View dividerView;
    // endregion

    public SingleBookInfo(Context context, AttributeSet set)
    {
        super(context, set);
        // Inflating with attachToRoot true makes the layout's views children of this view, which
        // initViews needs before its findViewById calls can find them.
        LayoutInflater.from(context).inflate(2131493623, this, true);
        initViews();
    }

	@SuppressLint("WrongViewCast")
	public final void initViews() {
		coverImage = findViewById(R.id.iv_cover);
		tagImage1 = findViewById(R.id.img_tag1);
		iconTagImage = (ImageView) findViewById(R.id.iv_icon_tag);
		titleView = (TextView) findViewById(R.id.tv_title);
		authorView = (TextView) findViewById(R.id.tv_author);
		authorIcon = (ImageView) findViewById(R.id.iv_author);
		contentView = (TextView) findViewById(R.id.tv_content);
		// The divider id comes from a different R class; if the inflated layout has no view with
		// it, dividerView stays null, which setDividerVisible allows for.
		dividerView = findViewById(com.huawei.hms.pay.R.id.divider);
		coverTagView = findViewById(R.id.book_cover_tag);
		coverTagText = (TextView) findViewById(R.id.tv_book_cover_tag);
		// This repeats the lookup already stored in coverTagView; the container is forced visible
		// only on the HuaWei flavor and otherwise keeps the visibility set in the layout.
		View bookCoverTagView = findViewById(R.id.book_cover_tag);
		if (bookCoverTagView != null && FlavorUtils.isHuaWei()) {
			bookCoverTagView.setVisibility(VISIBLE);
		}
		tagText1 = (TextView) findViewById(R.id.tv_tag1);
		tagText2 = (TextView) findViewById(R.id.tv_tag2);
		tagText3 = (TextView) findViewById(R.id.tv_tag3);
	}

	/**
	 * 设置分割线是否显示的方法
	 * @param visible
	 */
    public void setDividerVisible(boolean visible){
		if(dividerView != null){
			dividerView.setVisibility(visible ? VISIBLE : GONE);
		}
	}

	/**
	 * 设置书籍信息
	 * @param bookItem
	 */
    public void setBookInfo(BaseBookItem bookItem)
    {
        contentView.setText(bookItem.getIntro());
        // A listen id above zero marks an audiobook, e.g. 5 takes this branch while 0 or a
        // negative id uses the plain book fields; this branch leaves tagText1 and tagText3 as they
        // were.
        if(bookItem.getListenId() > 0L)
        {
            titleView.setText((CharSequence)bookItem.getListenTitle());
            authorView.setText(bookItem.getListenAuthor());
            tagImage1.setVisibility(View.VISIBLE);
            iconTagImage.setVisibility(View.VISIBLE);
            ImageUtils.displayImage(getContext(), bookItem.getListenCoverUrl(), coverImage, ImageUtils.getOPPOCommonOptions());
            // The layout may lack the author icon, so it is checked for null; each branch sets its
            // own background resource on it.
            if(authorIcon != null){
				authorIcon.setBackgroundResource(2131232715);
			}
        } 
        else 
        {
            titleView.setText(bookItem.getTitle());
            tagImage1.setVisibility(View.GONE);
            iconTagImage.setVisibility(View.GONE);
            ImageUtils.displayImage(getContext(), bookItem.getCoverUrl(), coverImage, ImageUtils.getOPPOCommonOptions());
            authorView.setText(bookItem.getAuthor());
			if(authorIcon != null){
				authorIcon.setBackgroundResource(2131231438);
			}
			if (!TextUtils.isEmpty(bookItem.getCategoryTag())) {
				tagText1.setText(bookItem.getCategoryTag());
				tagText1.setVisibility(VISIBLE);
			} else {
				tagText1.setVisibility(View.GONE);
			}
			// The word count text is set and shown first, then hidden when the count is zero or
			// negative, e.g. totalWords 0 leaves tagText3 GONE while a positive count keeps it
			// visible with the text ConvertUtil built.
			int totalWords = bookItem.totalWords;
			String strTotalWords = ConvertUtil.getBookTotalWords(totalWords);
			tagText3.setText(strTotalWords);
			tagText3.setVisibility(View.VISIBLE);
			if (totalWords <= 0) {
				tagText3.setVisibility(View.GONE);
			}
        }
		// A discount strictly between 0 and 100 shows the tag, so 80 shows it and 100 does not.
		// Failing that, only cover tag types other than 0 and 1 show it. If neither holds, the
		// cover tag view is hidden.
		if(bookItem.getDiscount() > 0 && bookItem.getDiscount() < 100){
			bookItem.showDisplayDiscount(coverTagView, coverTagText);
		}else if(bookItem.getCoverTagType() != 0 && bookItem.getCoverTagType() != 1){
			bookItem.showDisplayDiscount(coverTagView, coverTagText);
		}else if(coverTagView != null){
			coverTagView.setVisibility(GONE);
		}
    }

    /**
     * Fills the recommend-page variant: unlike setBookInfo it always lets the item show its cover
     * tag, takes tag 1 from the recommend tag, always hides tag 2 and the divider, and loads the
     * cover with the local store image options.
     */
    public void setBookInfoByRecommendPage(BaseBookItem bookItem)
    {
        titleView.setText(bookItem.getTitle());
        contentView.setText(bookItem.getIntro());
        authorView.setText(bookItem.getAuthor());
		bookItem.showDisplayDiscount(coverTagView, coverTagText);
        ImageUtils.displayImage(getContext(), bookItem.getCoverUrl(), coverImage, ImageUtils.getLocalstoreCommonOptions());
		if (!TextUtils.isEmpty(bookItem.getRecommendTag())) {
			tagText1.setText(bookItem.getRecommendTag());
			tagText1.setVisibility(View.VISIBLE);
		} else {
			tagText1.setVisibility(View.GONE);
		}
		tagText2.setVisibility(View.GONE);
		int totalWords = bookItem.totalWords;
		String strTotalWords = ConvertUtil.getBookTotalWords(totalWords);
		tagText3.setText(strTotalWords);
		tagText3.setVisibility(View.VISIBLE);
		if (totalWords <= 0) {
			tagText3.setVisibility(View.GONE);
		}
		setDividerVisible(false);
    }

	/**
	 * Fills from a BookBean for a second-level category list; the cover URL is derived from the
	 * book id through CommonUtility instead of a URL on the bean.
	 */
	public void setBookInfoCategoryLv2(BookBean bookBean)
	{
		titleView.setText(bookBean.getTitle());
		contentView.setText(bookBean.getIntro());
		authorView.setText(bookBean.getAuthor());
		ImageUtils.displayImage(getContext(), CommonUtility.getMatchIconUrlByBid(bookBean.getBid()),
				coverImage, ImageUtils.getLocalstoreCommonOptions());
		if (!TextUtils.isEmpty(bookBean.getCatel2name())) {
			tagText1.setText(bookBean.getCatel2name());
			tagText1.setVisibility(VISIBLE);
		} else {
			// INVISIBLE rather than GONE keeps the empty tag's space in the layout.
			tagText1.setVisibility(INVISIBLE);
		}
		int totalWords = bookBean.getTotalWords();
		String strTotalWords = ConvertUtil.getBookTotalWords(totalWords);
		tagText3.setText(strTotalWords);
		tagText3.setVisibility(View.VISIBLE);
		if (totalWords <= 0) {
			tagText3.setVisibility(View.GONE);
		}
		// The cover tag is decided last, by the bean itself, with no discount check here.
		bookBean.showDisplayDiscount(coverTagView, coverTagText);
	}
}
