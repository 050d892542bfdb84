/*
 * Row view for one chapter in an audio book chapter list. The adapter calls initViews once after
 * inflation. Then, on each bind, it calls resetViews followed by setters for the title, listening
 * mode, current chapter, purchase, free and download state. The boolean fields carry state from
 * one setter to the next, so the later setters depend on the earlier ones within the same bind.
 * The current chapter is highlighted and gets a play icon whose animation follows the player
 * status.
 */
package com.qq.reader.audiobook.detailpage;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import audio.player.control.AudioPlayController;

import com.qq.reader.audiobook.R;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.utils.TypefaceUtils;

/**
 * 听书条目
 */
public class AudioChapterAdapterItem extends RelativeLayout {

    public TextView titleView;
    public TextView freeView = null;// 免费标记
    public TextView payedView = null;// 已购标记
    public View dividerView = null;// 分割线
    public ImageView playIconView = null;
    public boolean listening = false;// 是否是试听模式
    public boolean free = false;
    public boolean curChapter = false;
    public boolean purchased = false;

    public AudioChapterAdapterItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The adapter calls this last, through setIsDownloaded, so free and purchased already hold
     * this bind's values. The current chapter returns early to keep the highlight color set by
     * setCurChapter.
     */
    private void setChapterTextColor(boolean isDownloaded) {
        if (curChapter) { // 在当前章节，字体颜色由 setCurChapter 控制
            return;
        }

        // 如果章节免费 或者 已经订购 或者 已经缓存 则使用 c107，否则使用 c112
        if (free || purchased
                ||  isDownloaded) {
            titleView.setTextColor(getResources().getColor(R.color.new_oppo_color_c107));
        } else {
            titleView.setTextColor(getResources().getColor(R.color.new_oppo_color_c112));
        }
    }

    public void initViews() {
        this.titleView = (TextView) findViewById(R.id.tv_title);
        this.freeView = (TextView) findViewById(R.id.audio_tv_free);
        this.payedView = (TextView) findViewById(R.id.audio_tv_payed);
        this.playIconView = (ImageView) findViewById(R.id.audio_iv_play);
        // Later code casts getDrawable() to AnimationDrawable, so this must run before
        // setCurChapter or resetViews.
        this.playIconView.setImageResource(R.drawable.music_book_playing_anim);
    }

    /**
     * Hides the free, purchased and play markers so a recycled row does not keep them from its
     * previous chapter; the title color and typeface are set again by the later setters.
     */
    public void resetViews() {
        this.freeView.setVisibility(View.GONE);
        this.payedView.setVisibility(View.GONE);
        this.playIconView.setVisibility(View.GONE);
    }


    public void setCurChapter(boolean iscur) {
        this.curChapter = iscur;
        if (iscur) { // 当前章
            this.freeView.setVisibility(View.GONE);
            // Status 0 shows and starts the animation. Status 1 shows a still first frame on OPPO
            // flavors and hides the icon otherwise. Any other value hides the icon.
            int status = AudioPlayController.getInstance().getCurrentPlayStatus();

            this.titleView.setTextColor(getResources().getColor(R.color.music_playing_color));// 当前章节高亮显示
            this.titleView.setTypeface(TypefaceUtils.MEDIUM);
            if (status == 0) {
                this.payedView.setVisibility(View.INVISIBLE);
                this.playIconView.setVisibility(View.VISIBLE);
                ((AnimationDrawable) this.playIconView.getDrawable()).start();
            }
            else if (status == 1) {
                // The icon stays visible but frozen: the animation is started, stopped and reset
                // to frame 0.
                if (FlavorUtils.isOPPO()){
                    this.playIconView.setVisibility(View.VISIBLE);
                    this.freeView.setVisibility(View.GONE);
                    ((AnimationDrawable) this.playIconView.getDrawable()).start();
                    ((AnimationDrawable) this.playIconView.getDrawable()).stop();
                    ((AnimationDrawable) this.playIconView.getDrawable()).selectDrawable(0);
                }else{
                    ((AnimationDrawable) this.playIconView.getDrawable()).stop();
                    this.freeView.setVisibility(View.GONE);
                    this.playIconView.setVisibility(View.GONE);
                }

            } else {
                this.playIconView.setVisibility(View.GONE);
            }
        } else { // 不是当前章
            this.titleView.setTypeface(TypefaceUtils.REGULAR);
            ((AnimationDrawable) this.playIconView.getDrawable()).stop();
            // Both the frame animation and any view animation are cleared, so a recycled row stops
            // animating once it is no longer the current chapter.
            this.playIconView.clearAnimation();
            this.playIconView.setVisibility(View.GONE);
        }
    }

    public void setDividerVisiable(boolean visiable) {
        if (this.dividerView != null) {
            this.dividerView.setVisibility(visiable ? View.VISIBLE : View.GONE);
        }
    }

    public void setIsDownloaded(boolean isDownload) {
        setChapterTextColor(isDownload);
    }

    public void setIsFree(boolean isFree) {
        this.free = isFree;
        // This needs setListening and setCurChapter to have run first in this bind. A paid chapter
        // changes nothing here, so the marker from setPurchased stays. A free one shows the free
        // marker in place of the purchased one.
        if (this.listening && this.curChapter) {// 试听模式下的当前章节，不论是否免费都不显示Free图标
            this.freeView.setVisibility(View.GONE);
            this.payedView.setVisibility(View.GONE);
        } else{
            if (isFree) {// 如果章节免费
                this.freeView.setVisibility(View.VISIBLE);
                this.payedView.setVisibility(View.GONE);
            }
        }
    }

    public void setListening(boolean listening) {
        this.listening = listening;
    }

    public void setPurchased(boolean purchased) {
        if (purchased) {// 如果章节已购
            this.freeView.setVisibility(View.GONE);
            this.payedView.setVisibility(View.VISIBLE);
        } else {
            this.payedView.setVisibility(View.GONE);
        }
        this.purchased = purchased;
    }

    public void setText(String text) {
        if (text != null) {
            this.titleView.setText(text);
        }
    }

    public AudioChapterAdapterItem(Context context) {
        super(context);
    }

    public void setNightMode(boolean flag){
    }

}
