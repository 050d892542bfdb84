/*
 * Fills a book-detail card with the first item's tags and introduction, and toggles the
 * introduction between a four-line preview ending in "..." and the full text. attachView resets
 * both flags, sets the full text, then calls globalLayout once right away and once more from a
 * one-shot layout listener. Whichever pass sees more than four lines cuts the text, shows the down
 * arrow and enables clicks. Clicks then alternate between showAll and hideIntro, with isMortIntro
 * recording which state is on screen.
 */
package com.qq.reader.module.bookstore.qnative.card.impl;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.book.list.BookInfoData;

import com.qq.reader.common.login.R;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.monitor.v1.ClickEvent;
import com.qq.reader.common.utils.ViewHolder;

import java.util.HashMap;

/**
 * 书籍介绍
 *
 */
public class DetailBookIntroCard extends DetailBookInfoCard {

    public DetailBookIntroCard(String cardRootName) {
        super(cardRootName);
    }

    @Override
    public int getResLayoutId() {
        return 2131493742;
    }

    /**
     * The four-line limit is shared by the initial preview in attachView, the cut in globalLayout
     * and the collapse in hideIntro.
     */
    public int INTRO_MAX_LINES_WITH_DOWN = 4; // 包含下拉&&已经下拉的最大行数
    /**
     * Used only by showAll as the expanded limit, so an introduction longer than 100 lines would
     * still be clipped.
     */
    public int INTRO_MAX_LINES_WITHOUT_DOWN = 100; // 不再包含下拉标识时候的最大行数

    @Override
    public boolean isExpired() {
        return true;
    }

    @Override
    public void attachView() {
        // With no items the card views are left as they were; only the first item is ever read.
        if(getItemList().size() <= 0 ) return;
        final  BookInfoData bookInfo = (BookInfoData) this.getItemList().get(0);
        final  LinearLayout tagLayout = (LinearLayout) ViewHolder.get(this.getRootView(), R.id.ll_editor_comment);
        // Tags that are empty, or the literal text "null" in any letter case, hide the whole tag
        // row.
        if(TextUtils.isEmpty(bookInfo.getTags())||bookInfo.getTags().toLowerCase().equals("null"))
        {
            tagLayout.setVisibility(View.GONE);
        }
        else{
            tagLayout.setVisibility(View.VISIBLE);
            //设置标签
            TextView bookTag = (TextView) ViewHolder.get(this.getRootView(), 2131300191);
            Spannable spannable = new SpannableString(bookInfo.getTags().replace("\n","")); //去掉换行符
            // The second argument makes the size 16 density-independent pixels; the span covers
            // the whole tag string.
            AbsoluteSizeSpan spananimates = new AbsoluteSizeSpan(16,true);
            spannable.setSpan(spananimates, 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            bookTag.setText(spannable);
        }
        // A layout without the intro view stops here, after the tags have been set.
        if(ViewHolder.get(this.getRootView(), R.id.colcard3_bookinfo_intro)==null)return;
        final  ImageView arrowView=(ImageView)ViewHolder.get(this.getRootView(), R.id.colcard3_bookinfo_intro_arrow_down);
        final  TextView introView = (TextView) ViewHolder.get(this.getRootView(), R.id.colcard3_bookinfo_intro);
        RelativeLayout introLayout = (RelativeLayout)ViewHolder.get(this.getRootView(), R.id.rl_book_intro);

        String introduction = bookInfo.getIntroduction();
        if (TextUtils.isEmpty(introduction)) {
            introLayout.setVisibility(View.GONE);
        }
        // Both flags are reset on every attach, so a rebound card starts collapsed and is measured
        // again.
        isLayouted = false;
        isMortIntro = true;
        introView.setText(introduction);
        introView.setMaxLines(INTRO_MAX_LINES_WITH_DOWN);
        // Clicks stay disabled until globalLayout finds more than four lines, so short
        // introductions ignore taps.
        introView.setEnabled(false);
        introView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // True means the preview is showing: expand it and report the book id; otherwise
                // collapse it again.
                if (isMortIntro) {
                    showAll(introView,arrowView);
                    HashMap<String, String> statParams = new HashMap<String, String>();
                    statParams.put("bid", String.valueOf(bookInfo.getBookId()));
                    RDM.stat("event_XC002", statParams);
                    new ClickEvent.Builder("DetailPage_listen ")
                            .setPageDataID(String.valueOf(bookInfo.getBookId())).setDataType("more").build().commit();
                }else{
                    hideIntro(introView, arrowView);
                }
            }
        });
        // This listener handles the first layout pass (post = true), which sets isLayouted, and
        // then removes itself.
        introView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                globalLayout(introView, arrowView, true);
                introView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
        // Runs at once; before the view is laid out getLineCount returns 0, so nothing changes,
        // and post=false leaves isLayouted false so the listener pass can still act.
        globalLayout(introView, arrowView, false);


    }

    /**
     * isMortIntro is true while the preview is shown; isLayouted turns true only after the
     * listener-driven pass.
     */
    public boolean isMortIntro = false;
    public boolean isLayouted = false;

    /**
     * Returns a newline when the last text line reaches right of the arrow's left edge and below
     * its top, i.e. the two would overlap; e.g. lineRight 300 > left 280 and lineBottom 200 > top
     * 180 gives "\n".
     */
    private String getExLine(float lineRight, float lineBottom, float curLeft,
                             float curTop) {
        if (lineRight > curLeft && lineBottom > curTop) {
            return "\n";
        }
        return "";
    }

    private void globalLayout(TextView introView, ImageView arrowView, boolean post) {
        // Once the listener pass has set isLayouted, any later call does nothing.
        if (!isLayouted) {
            int lineCount = introView.getLineCount();
            if (lineCount > INTRO_MAX_LINES_WITH_DOWN) {
                introView.setMaxLines(INTRO_MAX_LINES_WITH_DOWN);
                int start = introView.getLayout().getLineStart(0);
                // End is the offset just past the fourth line minus 3, leaving room for the three
                // dots; if the fourth line ends at offset 120, characters 0–116 are kept and "..."
                // is appended.
                int end = introView.getLayout().getLineEnd(INTRO_MAX_LINES_WITH_DOWN - 1) - 3;
                String time = introView.getText().toString();
                String subStr = time;
                // Text of three characters or fewer is kept whole.
                if (time.length() > 3) {
                    subStr = time.substring(start, end);
                }
                introView.setText(subStr + "...");
                arrowView.setVisibility(View.VISIBLE);
                arrowView.setBackgroundResource(R.drawable.arrow_down_grey);
                introView.setEnabled(true);
            }
            // Only the listener pass passes true, so the immediate call can never block the later
            // measured one.
            isLayouted = post;
        }
    }

    /**
     * Works from the current layout, which at click time holds the full text set by showAll; the
     * end > 3 check keeps the substring end from going below zero.
     */
    private void hideIntro(TextView introView, ImageView arrowView) {
        introView.setMaxLines(INTRO_MAX_LINES_WITH_DOWN);
        int start = introView.getLayout().getLineStart(0);
        int end = introView.getLayout().getLineEnd(INTRO_MAX_LINES_WITH_DOWN - 1);
        String time = introView.getText().toString();
        String subStr = time;
        if (time.length() > 3 && end > 3) {
            subStr = time.substring(start, end - 3);
        }
        introView.setText(subStr + "...");
        arrowView.setBackgroundResource(R.drawable.arrow_down_grey);
        this.isMortIntro = true;
    }

    private void showAll(TextView introView, ImageView arrowView) {
        introView.setMaxLines(INTRO_MAX_LINES_WITHOUT_DOWN);
        // Reads the introduction from the item, not from the view, because the view may hold the
        // cut copy with "...".
        BookInfoData bookInfo = (BookInfoData) this.getItemList().get(0);
        String content = bookInfo.getIntroduction();
        introView.setText(content);
        arrowView.setBackgroundResource(R.drawable.arrow_up_grey);
        int lineCount = introView.getLayout().getLineCount();
        // Guards against a layout with no lines before asking for the last line's position.
        if (lineCount - 1 >= 0) {
            String line = getExLine(introView.getLayout().getLineRight(
                    lineCount - 1), introView.getLayout().getLineBottom(
                    lineCount - 1), arrowView.getLeft(), arrowView.getTop());
            introView.setText(content + line);
        }
        // Marks the expanded state so the next click collapses.
        this.isMortIntro = false;
    }
}
