/*
 * A row view for a chapter list that stores the chapter's state in flags and turns it into a title
 * color, a typeface, a lock arrow and a playing animation. initViews must run after the children
 * are inflated and before any setter, because the setters use the views it looks up. The setters
 * read each other's flags, so call order matters. setNightMode comes before initViews, and
 * setBookType comes before setListening. setBookType, setListening and setCurChapter must all come
 * before setIsFree, so its arrow choice can use them.
 */
package com.qq.reader.module.bookchapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.utils.NearDarkModeUtils;
import com.qq.reader.common.utils.TypefaceUtils;
import com.qq.reader.talmero.R;

public class ChapterAdapterItem extends RelativeLayout {

	public TextView titleView;

	public TextView moreView = null;

	public ImageView arrowView = null;

	public View dividerView = null;
	
	public ImageView playingIconView = null;

	/**
	 * The value 1 marks an audio book; only then are the listening flag and the playing icon used.
	 */
	public int bookType = 0;
	
	public boolean listening = false;

	public boolean free = false;
	
	public boolean curChapter = false;

	public boolean purchased = false;
	
	public boolean nightMode = false;

	public ChapterAdapterItem(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ChapterAdapterItem(Context context) {
		super(context);
	}

	/**
	 * true shows the divider under this row; false removes it from the layout.
	 */
	public void setDividerVisiable(boolean restLast) {

		if (dividerView != null) {
			dividerView.setVisibility(restLast ? View.VISIBLE : View.GONE);
		}
	}

	public void initViews() {
		findViewById(R.id.iv_icon).setVisibility(View.GONE);
		titleView = ((TextView) findViewById(R.id.tv_title));
		moreView = ((TextView) findViewById(R.id.tv_more));
		moreView.setVisibility(View.GONE);
		arrowView = ((ImageView) findViewById(R.id.iv_arrow));
		// The arrow starts as a lock, and setIsFree and setPurchased later hide or show it.
		arrowView.setImageResource(R.drawable.lock);
		playingIconView = (ImageView) findViewById(R.id.iv_more);
		// This drawable is cast to AnimationDrawable in setCurChapter, so it must be an
		// animation-list.
		playingIconView.setImageResource(R.drawable.music_book_playing_anim);
		dividerView = findViewById(R.id.chapter_listitem_divider);

		// Night colors apply only in the vendor flavor, and only when nightMode was set before
		// this call.
		if (FlavorUtils.isHuaWei() && !NearDarkModeUtils.isQPhone() && nightMode) {
			this.getRootView().setBackgroundColor(getResources().getColor(R.color.bg_night));
			arrowView.setBackground(getResources().getDrawable(R.drawable.lock_night));
			dividerView.setBackgroundColor(getResources().getColor(R.color.divider_night));
		}
	}

	/**
	 * 设置章节标题
	 */
	public void setText(String txt) {
		if (txt != null) {
			titleView.setText(txt);
		}
	}
	
	/**
	 * 设置是否是当前章节
	 */
	public void setCurChapter(boolean isCurrent){
		// Both branches do the same work except for the highlight color of the current chapter's
		// title.
		if(FlavorUtils.isHuaWei()){
			curChapter = isCurrent;
			if(isCurrent){
				titleView.setTextColor(getResources().getColor(R.color.oppo_color_c201));
				titleView.setTypeface(TypefaceUtils.MEDIUM);
				// For example, with bookType 1 and listening true, the playing icon is shown and
				// started. A free chapter that is not playing hides its arrow instead.
				if (bookType == 1 && listening) {
					playingIconView.setVisibility(VISIBLE);
					AnimationDrawable anim = (AnimationDrawable) playingIconView.getDrawable();

					anim.start();
				} else {
					playingIconView.setVisibility(GONE);
					if (free) {
						arrowView.setVisibility(GONE);
					}
				}
			}else{
				// Leaving the current chapter resets only the typeface and the animation. The
				// title color stays until setIsDownloaded sets it.
				titleView.setTypeface(TypefaceUtils.REGULAR);
				AnimationDrawable anim = (AnimationDrawable) playingIconView.getDrawable();
				anim.stop();
				playingIconView.clearAnimation();
				playingIconView.setVisibility(GONE);
			}
		}else{
			curChapter = isCurrent;
			if(isCurrent){
				titleView.setTextColor(getResources().getColor(R.color.music_playing_color));
				titleView.setTypeface(TypefaceUtils.MEDIUM);
				if (bookType == 1 && listening) {
					playingIconView.setVisibility(VISIBLE);
					AnimationDrawable anim = (AnimationDrawable) playingIconView.getDrawable();

					anim.start();
				} else {
					playingIconView.setVisibility(GONE);
					if (free) {
						arrowView.setVisibility(GONE);
					}
				}
			}else{
				titleView.setTypeface(TypefaceUtils.REGULAR);
				AnimationDrawable anim = (AnimationDrawable) playingIconView.getDrawable();
				anim.stop();
				playingIconView.clearAnimation();
				playingIconView.setVisibility(GONE);
			}
		}
		
	}
	
	/**
	 * 设置章节是否已下载
	 */
	public void setIsDownloaded(boolean downloaded) {

		// Downloaded chapters get the normal color and the others a dimmed one. A later call
		// replaces the current chapter's highlight color.
		setChapterTextColor(downloaded);
	}

	/**
	 * 设置文字颜色
	 */
	private void setChapterTextColor(boolean enabled) {
		if (FlavorUtils.isHuaWei()) {
			if (enabled) {
				if (FlavorUtils.isHuaWei() && !NearDarkModeUtils.isQPhone() && nightMode) {
					titleView.setTextColor(getResources().getColor(R.color.text_night_1));
				} else {
					titleView.setTextColor(getResources().getColor(R.color.color_C106));
				}
			} else {
				if (FlavorUtils.isHuaWei() && !NearDarkModeUtils.isQPhone() && nightMode) {
					titleView.setTextColor(getResources().getColor(R.color.text_night_2));
				} else {
					titleView.setTextColor(getResources().getColor(R.color.color_C105));
				}
			}
		} else {
			if (enabled) {
				if (FlavorUtils.isHuaWei() && !NearDarkModeUtils.isQPhone() && nightMode) {
					titleView.setTextColor(getResources().getColor(R.color.text_night_1));
				} else {
					titleView.setTextColor(getResources().getColor(R.color.new_oppo_color_c107));
				}

			} else {
				if (FlavorUtils.isHuaWei() && !NearDarkModeUtils.isQPhone() && nightMode) {
					titleView.setTextColor(getResources().getColor(R.color.text_night_2));
				} else {
					titleView.setTextColor(getResources().getColor(
									R.color.readpage_chapter_item_unpayed));
				}
			}
		}

	}

	/**
	 * 设置书籍类型 可能是听书类型
	 */
	public void setBookType(int bookType){
		this.bookType = bookType;
	}
	
	/**
	 * 设置是否正在播放
	 */
	public void setListening(boolean listening){
		// Ignored unless bookType is already 1.
		if(bookType == 1)
			this.listening = listening;
	}
	
	/**
	 * 设置章节是否免费
	 */
	public void setIsFree(boolean free){
		this.free = free;
		// INVISIBLE keeps the arrow's space in the layout. The playing chapter of an audio book
		// hides its arrow even when it is not free. Otherwise, a free or purchased chapter hides
		// the arrow and all other chapters show it.
		if(bookType == 1 && listening && curChapter)   
			arrowView.setVisibility(INVISIBLE);
		else if(free || purchased)
			arrowView.setVisibility(INVISIBLE);
		else 
			arrowView.setVisibility(View.VISIBLE);
		
	}
	public void setPurchased(boolean purchased) {
		// This uses GONE where setIsFree uses INVISIBLE, and whichever of the two runs last
		// decides the arrow. The flag is stored only after the visibility is set.
		if(purchased)  
			arrowView.setVisibility(GONE);
		else 
			arrowView.setVisibility(View.VISIBLE);
		
		this.purchased = purchased;
	}
	
	/**
	 * The value is only stored here; it takes effect in initViews and in the next text color
	 * change.
	 */
	public void setNightMode(boolean nightMode) {
		this.nightMode = nightMode;
	}

}
