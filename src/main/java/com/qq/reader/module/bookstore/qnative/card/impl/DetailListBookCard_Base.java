/*
 * Base card for a detail list with three book slots. The constructor fills parallel arrays of view
 * ids for the slots. Helpers hide the slot layouts and fill score, reading-count and writing-state
 * text views. In this class the layout id is 0, parseData returns false and attachView does
 * nothing.
 */
package com.qq.reader.module.bookstore.qnative.card.impl;

import android.content.res.Resources;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qq.reader.common.login.R;
import com.qq.reader.common.utils.ConvertUtil;
import com.qq.reader.module.bookstore.qnative.card.BaseCard;
import com.tencent.mars.xlog.Log;

import org.json.JSONObject;

public class DetailListBookCard_Base extends BaseCard {
    /**
     * The five arrays are parallel: index i in each names a view of book slot i, for i from 0 to
     * 2.
     */
    public int[] authorResIds;
    public int[] bookLayoutResIds;
    public int[] bookNameResIds;
    public int[] bookScoreResIds;
    public int[] coverResIds;

    public DetailListBookCard_Base(String cardId) {
        super(cardId);
        // Runs in the constructor so the arrays are set before any helper reads them; otherwise
        // hideAllBookLayout would hit a null array.
        initResId();
    }

    @Override
    public int getResLayoutId() {
        return 0;
    }

    @Override
    public boolean parseData(JSONObject json) throws Exception {
        return false;
    }

    @Override
    public void attachView() {
    }

    private void initResId() {
        this.bookLayoutResIds = new int[]{R.id.cl_book1, R.id.cl_book2, R.id.cl_book3};
        // One cover id per slot, matching the other three-slot arrays.
        this.coverResIds = new int[]{R.id.iv_cover1, R.id.iv_cover2, R.id.iv_cover3};
        this.bookNameResIds = new int[]{R.id.tv_book_name1, R.id.tv_book_name2, R.id.tv_book_name3};
        this.authorResIds = new int[]{R.id.author1, R.id.author2, R.id.author3};
        this.bookScoreResIds = new int[]{R.id.bookscore1, R.id.bookscore2, R.id.bookscore3};
    }

    /**
     * For each of the three slot layouts found in view, sets it INVISIBLE, which keeps its space,
     * and clears its click listener; slots absent from view are skipped.
     */
    public void hideAllBookLayout(View view) {
        for (int i = 0; i < this.bookLayoutResIds.length; i++) {
            RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(this.bookLayoutResIds[i]);
            if (relativeLayout != null) {
                relativeLayout.setVisibility(View.INVISIBLE);
                relativeLayout.setOnClickListener(null);
            }
        }
    }

    /**
     * Shows the score only when it is at least 5.0. For example, 4.9 sets the view GONE and
     * returns false, while 7.5 shows "7.5" and returns true.
     */
    public boolean showBookScore(double score, TextView textView) {
        Log.d("testDetail", "DetailListBookCard bookscore = " + score);
        if (score >= 5.0d) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(String.valueOf(score));
            return true;
        }
        textView.setVisibility(View.GONE);
        return false;
    }

    /**
     * Below 100 the view is left unchanged, not hidden. At 100 or more, the text is the count
     * formatted by ConvertUtil.getTotalCount followed by the reading suffix string.
     */
    public void showReadingCount(long readingCount, TextView textView) {
        if (readingCount >= 100) {
            String totalCount = ConvertUtil.getTotalCount(readingCount);
            Resources resource = textView.getResources();
            String readingVal = resource.getString(R.string.bookstoreitem_reading);
            textView.setVisibility(View.VISIBLE);
            textView.setText(totalCount + readingVal);
        }
    }

    /**
     * Always makes the view visible, showing either the finished string or the updating string.
     */
    public void showWrittingState(boolean isFinished, TextView textView) {
        String writtingState;
        if (isFinished) {
            writtingState = textView.getResources().getString(R.string.writtingstate_end);
        } else {
            writtingState = textView.getResources().getString(R.string.writtingstate_updating);
        }
        textView.setVisibility(View.VISIBLE);
        textView.setText(writtingState);
    }
}
