/*
 * Renders a ranked-list card with a cover image, a title and slogan, three book name and author
 * rows, and a "more" link, all driven by a FeedOperationModelStyle6. parseData parses the
 * payload's "content" object into the model and accepts the card only when the model then holds at
 * least three books. attachView calls setView and marks the card initialized. change swaps in the
 * model returned by model.merge and redraws only if the card has already been attached. On one
 * build flavor, each name row is re-laid out after the first layout pass, depending on whether the
 * name text fits.
 */
package com.qq.reader.module.feed.card;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.jump.JumpHelper;
import app.feed.card.FeedCardListener;
import bookstore.column.entry.ColumnItem;

import com.qq.reader.ReaderApplication;
import com.qq.reader.module.bookstore.qnative.item.BookBean;
import com.qq.reader.common.login.R;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.common.utils.ViewHolder;
import com.qq.reader.module.feed.data.impl.FeedBaseCard;
import com.qq.reader.module.feed.model.FeedOperationModelStyle6;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;

import org.json.JSONObject;

public class FeedOperationRandCard extends FeedBaseCard
        implements FeedCardListener {

    public final String TAG = "FeedOperationRandCard";

    /**
     * Created in the constructor so that parseData can fill it. change may replace it later.
     */
    public FeedOperationModelStyle6 model;

    /**
     * Stays false until the first attachView. change uses it to avoid drawing into views that are
     * not yet bound.
     */
    public boolean inited = false;

    public FeedOperationRandCard(String cardClazz) {
        super(cardClazz);
        isClickEnable = true;

        model = new FeedOperationModelStyle6();
    }

    /**
     * These two arrays are parallel, with index i holding the name and author views of row i, for
     * three rows in all.
     */
    public int[] bookNameViewIds = new int[]{R.id.tv_text1_2, R.id.tv_text2_2, R.id.tv_text3_2};
    public int[] authorNameViewIds = new int[]{R.id.tv_text1_3, R.id.tv_text2_3, R.id.tv_text3_3};

    @Override
    public int getResLayoutId() {
        return R.layout.card_feed_operation_rand;
    }

    private void setTitle() {
        TextView mTitle = ViewHolder.get(getRootView(), R.id.tv_subtitle_title);
        if (mTitle != null) {
            // Title and slogan come from the model's title3 and slogan3. The null checks let
            // layouts without these views be skipped.
            mTitle.setText(model.getTitle3());
        }
        TextView mSubTitle = ViewHolder.get(getRootView(), R.id.tv_subtitle_desc);
        if (mSubTitle != null) {
            mSubTitle.setText(model.getSlogan3());
        }
    }

    private void setMoreView() {
        TextView mMore = ViewHolder.get(getRootView(), R.id.tv_subtitle_more);
        if (mMore != null) {
            mMore.setText(getRootView().getResources().getString(R.string.more));
            ViewHolder.get(getRootView(), R.id.group_more).setVisibility
                    (View.VISIBLE);
            // The "more" exposure uses key 0L, which matches the statClick("more", 0L) call in the
            // listener below.
            statExposure("more", 0L);
        }
        View mArrow = ViewHolder.get(getRootView(), R.id.tv_subtitle_arrow);
        if (mMore != null) {
            mArrow.setVisibility(View.VISIBLE);
        }
        mMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = getEvnetListener().getFromActivity();
                // Opens the recommend list with empty id arguments and the localized recommend
                // title.
                JumpHelper.openRecommendList(activity, "", "", null, activity.getResources().getString(R.string
                        .bookrecommend));

                statClick("more", 0L);
            }
        });
    }

    private void setView() {
        // setView runs on attach and again on each change after attach. Every step here therefore
        // replaces text, images and listeners rather than adding to them.
        setColumnDis(System.currentTimeMillis());
        setTitle();
        ImageView imgCover = ViewHolder.get(getRootView(), R.id.img_cover);
        ImageUtils.displayImage(ReaderApplication.getInstance().getApplicationContext(),
                model.getCoverImageUrl2(), imgCover, ImageUtils.getLocalstoreCommonOptions());

        ArrayList<BookBean> bookBeans = model.getBookList2();
        Log.d(TAG, "bookBeans " + (bookBeans == null ? "null" : String.valueOf(bookBeans.size())));

        if (bookBeans != null) {
            // The row count is capped at three to fit the view arrays. For example, 5 books fill
            // three rows, and 2 books fill only rows 1 and 2.
            int lastIndex = Math.min(3, bookBeans.size());
            BookBean bookBean;
            for (int i = 0; i < lastIndex; i++) {
                bookBean = bookBeans.get(i);
                final TextView b = ViewHolder.get(getRootView(), bookNameViewIds[i]);
                final TextView c = ViewHolder.get(getRootView(), authorNameViewIds[i]);
                b.setText(bookBean.getTitle());
                c.setText(bookBean.getAuthor());

                if (FlavorUtils.isHuaWei()) {
                    // Posting defers the check until after layout, when global rectangles and
                    // measured sizes are available.
                    b.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                ConstraintLayout.LayoutParams bParams = (ConstraintLayout.LayoutParams) b.getLayoutParams();
                                Rect rectBook = new Rect();
                                Rect rectParent = new Rect();
                                b.getGlobalVisibleRect(rectBook);
                                ((View)b.getParent()).getGlobalVisibleRect(rectParent);
                                int parentPadding = ((View)b.getParent()).getPaddingRight();
                                float bWidth = b.getPaint().measureText(b.getText().toString());
                                // True when the name view's right edge is past 0, meaning it has
                                // some on-screen extent.
                                boolean bZero = rectBook.right > 0;
                                // The name overflows when left plus the parent's right padding
                                // plus the text width reaches the parent's right edge. For
                                // example, 100 + 20 + 300 = 420, which is at least 400, so it
                                // overflows.
                                boolean exceeded = (rectBook.left + parentPadding + bWidth >= rectParent.right);
                                // The row is treated as not fitting if the view has no on-screen
                                // extent or if its text overflows.
                                boolean noVisiable = (bZero && !exceeded) ? false : true;

                                // When the name does not fit, it is stretched to the parent's end
                                // with width 0, which means it follows its constraints, and the
                                // author is hidden. Otherwise the name wraps its content, ends at
                                // the author's start, and the author is shown.
                                if (noVisiable) {
                                    ConstraintLayout.LayoutParams bParams1 = (ConstraintLayout.LayoutParams) b.getLayoutParams();
                                    bParams1.endToEnd = ((View)b.getParent()).getId();
                                    bParams1.width = 0;
                                    b.setLayoutParams(bParams1);
                                    b.requestLayout();
                                    c.setVisibility(View.GONE);
                                } else {
                                    bParams.endToStart = c.getId();
                                    bParams.width = ConstraintLayout.LayoutParams.WRAP_CONTENT;
                                    b.setLayoutParams(bParams);
                                    b.requestLayout();
                                    c.setVisibility(View.VISIBLE);
                                }
                            } catch (Exception e) {
                                // do nothing
                            }
                        }
                    });
                }
            }
        }

        // A click anywhere on the card opens the rank detail built from title3, actionId3 and
        // actionTag3, then reports the click with the "rankId" key and the id as a string.
        View.OnClickListener advListen = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = getEvnetListener().getFromActivity();
                JumpHelper.openRankDetail(activity, model.getTitle3(),
                        String.valueOf(model.getActionId3()), model.getActionTag3(),
                        activity.getResources().getString(
                                R.string.bookrecommend), null);
                statClick("rankId", String.valueOf(model.getActionId3()), 0);
            }
        };
        getRootView().setOnClickListener(advListen);
        setMoreView();
        // The column id is set from actionId3 before the column exposure is reported.
        setColumnId(String.valueOf(model.getActionId3()));
        statColoumExposure();
    }

    @Override
    public void attachView() {
        // inited is set only after setView finishes, so a change arriving before the first attach
        // does not redraw.
        setView();
        inited = true;
    }


    @Override
    public void change() {
        // The model is replaced by whatever merge returns, cast back to the style-6 type, and the
        // views are redrawn only when already attached.
        FeedOperationModelStyle6 tmp = (FeedOperationModelStyle6) model.merge(model);
        model = tmp;
        if (inited) {
            setView();
        }
    }

    @Override
    public boolean parseData(JSONObject data) throws Exception {
        if (data == null) {
            return false;
        }

        boolean isSuccess = false;
        try {
            Log.d(TAG, " " + data.toString());
            // getJSONObject throws when "content" is missing or is not an object. The catch below
            // turns that into a false result.
            JSONObject object = data.getJSONObject("content");

            // A null result from parse leaves isSuccess false and rejects the card.
            ColumnItem baseModel = model.parse(object);

            Log.d(TAG, "(null == baseModel) " + (null == baseModel));

            if (baseModel != null) {

                ArrayList<BookBean> bookBeans = model.getBookList2();
                // At least three books are required, which matches the three display rows. A list
                // of 2 books is rejected.
                if (bookBeans != null && bookBeans.size() >= 3) {
                    // 有数据
                    isSuccess = true;
                }
            }
        } catch (Exception e) {
            Log.printErrStackTrace("Feed3HorBooksGroupCard", e, null, null);
            return false;
        }

        Log.d(TAG, TAG + " " + isSuccess);
        return isSuccess;
    }

}
