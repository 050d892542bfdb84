/*
 * Builds a horizontal book row in code: a fixed-size, cropped cover on the left and a weighted
 * column of title, author and intro on the right, with sizes given in dp and sp. bindBook fills
 * the views from a book item and can be called again to rebind the same row.
 */
package com.qq.reader.module.bookstore.qnative.card.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.book.list.BaseBookItem;

import com.qq.reader.common.utils.ImageUtils;

/**
 * One book row of a store card: cover on the left, title, author and intro on the right.
 */
public class BookSingleView extends LinearLayout {

    private final ImageView mCover;
    private final TextView mTitle;
    private final TextView mAuthor;
    private final TextView mIntro;

    public BookSingleView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = dp(8);
        setPadding(dp(16), padding, dp(16), padding);

        mCover = new ImageView(context);
        mCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mCover, new LayoutParams(dp(60), dp(80)));

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        // Width 0 with weight 1 lets the text column take all the width left after the 60dp cover
        // and its 12dp margin.
        LayoutParams textsParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
        textsParams.leftMargin = dp(12);
        addView(texts, textsParams);

        mTitle = newText(context, 16, 1);
        mAuthor = newText(context, 12, 1);
        mIntro = newText(context, 13, 2);
        texts.addView(mTitle);
        texts.addView(mAuthor);
        texts.addView(mIntro);
    }

    private TextView newText(Context context, int sp, int lines) {
        TextView text = new TextView(context);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        text.setMaxLines(lines);
        text.setEllipsize(TextUtils.TruncateAt.END);
        return text;
    }

    private int dp(int value) {
        // applyDimension scales by the screen density and the cast truncates; at density 2.0,
        // dp(12) gives 24 pixels.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    public void bindBook(BaseBookItem book) {
        if (book == null) {
            // A null book leaves the row showing whatever it was bound to before.
            return;
        }
        mTitle.setText(book.getBookName());
        mAuthor.setText(book.getAuthor());
        String intro = book.getIntro();
        mIntro.setText(intro);
        // An empty or null intro removes the intro line from the layout instead of leaving a blank
        // gap under the author.
        mIntro.setVisibility(TextUtils.isEmpty(intro) ? GONE : VISIBLE);
        ImageUtils.displayImage(getContext(), book.getCoverUrl(), mCover);
    }
}
