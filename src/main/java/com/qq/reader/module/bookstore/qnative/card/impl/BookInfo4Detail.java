/*
 * A custom RelativeLayout that shows a book's header on a detail page: its cover, name, author,
 * category, word count, price, rank and an action label, over a gradient tinted from the cover.
 * The constructor inflates the layout and binds the child views, and then setBookInfo fills them
 * from a BookInfoData. setBookInfo also starts an asynchronous cover load whose callback sets the
 * bitmap and runs applyPaletteColor, which passes a color to applyGradientBackground. The default
 * gradient and the transitionEnabled flag are shared, so only the first background change
 * cross-fades.
 */
package com.qq.reader.module.bookstore.qnative.card.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.palette.graphics.Palette;

import app.book.list.BookInfoData;
import app.bookstore.listing.BookCoverTagUtils;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import com.qq.reader.common.freeuser.FreeUserHandler;
import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.common.utils.Utility;
import com.qq.reader.core.config.AppConstant;
import com.tencent.mars.xlog.Log;

public class BookInfo4Detail extends RelativeLayout {
    public ImageView coverImage;
    public TextView nameView;
    public TextView statusView;
    public TextView payTagView;
    public TextView categoryView;
    public TextView authorView;
    public TextView wordsView;
    public View priceContainer;
    public TextView priceView;
    public TextView actionView;
    public View dividerView;
    public View dividerInsideView;

    public RatingBar ratingBar;
    public TextView ratingLabelView;
    public TextView ratingCountView;

    public LinearLayout rankLayout;
    public View rootView;
    public View bottomContainer;
    public TextView rankPositionView;
    public TextView rankNameView;
    public ImageView actionArrowView;

    /**
     * Default gradient, made from one fixed color at brightness 0.65 at the top and 0.45 at the
     * bottom. It is the starting background, the first layer of the cross-fade and the fallback
     * when that fails.
     */
    public Drawable gradientBackground = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
            new int[]{colorWithValue(8419699, 0.65f), colorWithValue(8419699, 0.45f)});

    /**
     * Cleared in applyGradientBackground's finally block, so a cross-fade can start on at most one
     * call.
     */
    public boolean transitionEnabled = true;


    public BookInfo4Detail(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the inflated views become children of this layout; findViewById
        // in initViews only works after this.
        LayoutInflater.from(context).inflate(com.qq.reader.common.login.R.layout.base_card_xcover_style1, this,
                true);
        initViews();
    }


    /**
     * Heap the process can still use: room to grow to maxMemory plus what is free in the current
     * heap. With max 256 MB, total 100 MB and free 20 MB this gives 176 MB.
     */
    private long getTotalFreeMemory() {
        Runtime runtime = Runtime.getRuntime();
        return runtime.maxMemory() - runtime.totalMemory() + runtime.freeMemory();
    }

    public final void initViews() {
        coverImage = findViewById(com.qq.reader.common.login.R.id.bookinfo_cover);
        statusView = findViewById(com.qq.reader.common.login.R.id.bookinfo_status);
        payTagView = findViewById(com.qq.reader.common.login.R.id.tag_adv_pay);
        nameView = findViewById(com.qq.reader.common.login.R.id.bookinfo_name);
        authorView = findViewById(com.qq.reader.common.login.R.id.bookinfo_author);
        wordsView = findViewById(com.qq.reader.common.login.R.id.bookinfo_words);
        priceView = findViewById(com.qq.reader.common.login.R.id.bookinfo_price);
        priceContainer = (LinearLayout) findViewById(com.qq.reader.common.login.R.id.ll_price);
        actionView = findViewById(com.qq.reader.common.login.R.id.bookinfo_action);
        dividerView = findViewById(com.huawei.hms.pay.R.id.divider);
        dividerInsideView = findViewById(com.qq.reader.common.login.R.id.divider_inside_1);
        categoryView = findViewById(com.qq.reader.common.login.R.id.bookinfo_type);

        initRankViews();

    }

    public final void initRankViews() {
        rootView = findViewById(com.qq.reader.common.login.R.id.root_view);
        bottomContainer = findViewById(com.qq.reader.common.login.R.id.bottom_container);
        // The cast means bottom_container must sit inside a ConstraintLayout. Its top margin
        // becomes 48dp plus the status bar height.
        ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) bottomContainer.getLayoutParams();
        layoutParams.topMargin = CommonUtility.dip2px(48) + AppConstant.statusBarHeight;
        bottomContainer.setLayoutParams(layoutParams);

        rankLayout = findViewById(com.qq.reader.common.login.R.id.ll_group_rank);
        rankNameView = findViewById(com.qq.reader.common.login.R.id.group_rank_name);
        rankPositionView =  findViewById(com.qq.reader.common.login.R.id.group_rank_position);
        actionArrowView = findViewById(com.qq.reader.common.login.R.id.bookinfo_action_right_arrow);

        // The first gradient is set here, before any cover loads, so it is shown until the palette
        // transition replaces it.
        rootView.setBackgroundDrawable(gradientBackground);
    }

    public TextView getAction() {
        return actionView;
    }

    public TextView getAuthor() {
        return authorView;
    }

    public TextView getCategory() {
        return categoryView;
    }

    public LinearLayout getmRankView() {
        return rankLayout;
    }

    public void setBookInfo(BookInfoData bookInfoData) {

        // The cover loads asynchronously. The callback sets the bitmap and then derives the
        // background color from it, which can happen after the text fields below are filled.
        ImageUtils.displayImage(getContext(), bookInfoData.getCoverUrl(),
                new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource,
                                                Transition<? super Bitmap> glideAnimation) {
                        getCoverView(BookInfo4Detail.this).setImageBitmap(resource);
                        applyCoverTheme(BookInfo4Detail.this, resource, getRootView(BookInfo4Detail.this));
                    }
                });
        // Books that fail Utility.isInnerBook get a reduced layout. Rating, word count, status,
        // pay tag and arrow are hidden, and the action shows a fixed string resource. The method
        // then returns before the rank, price and action logic.
        if (!Utility.isInnerBook(bookInfoData.getBookId())) {
            if (ratingLabelView != null) {
                ratingLabelView.setVisibility(View.GONE);
            }
            if (ratingBar != null) {
                ratingBar.setVisibility(View.GONE);
            }
            if (ratingCountView != null) {
                ratingCountView.setVisibility(View.GONE);
            }
            wordsView.setVisibility(View.GONE);
            nameView.setText(bookInfoData.getBookName());
            authorView.setText(bookInfoData.getAuthor());
            actionView.setVisibility(View.VISIBLE);
            actionView.setSelected(true);
            actionView.setText(getResources().getString(2131690317));
            actionView.setTextColor(getResources().getColor(com.qq.reader.common.login.R.color.new_oppo_color_c106));
            statusView.setVisibility(View.GONE);
            payTagView.setVisibility(View.GONE);
            // The divider between category and author is only hidden here, never shown again, so a
            // reused view keeps it hidden.
            if(TextUtils.isEmpty(bookInfoData.getCategory())||TextUtils.isEmpty(bookInfoData.getAuthor())){
                dividerView.setVisibility(View.GONE);
            }
            // This branch needs more than two price characters for the inner divider, while the
            // other branch needs more than one. For example, "12" shows it only in the other
            // branch.
            if(bookInfoData.getPrice().toString().length()>2){
                dividerInsideView.setVisibility(View.VISIBLE);
            }
            actionArrowView.setVisibility(View.GONE);
            return;
        }

        nameView.setText(bookInfoData.getBookName());
        String status = bookInfoData.getStatusTag();
        setTextOrHide(statusView, status);
        Log.d("", "setBookInfo: isIsfree = " + FreeUserHandler.getInstance().isIsfree());
        // The pay tag appears only when the book is advance-pay and FreeUserHandler reports the
        // free flag. Otherwise its visibility is left unchanged.
        if (bookInfoData.isAdvancePay()) {
            if(FreeUserHandler.getInstance().isIsfree()){
                payTagView.setVisibility(View.VISIBLE);
            }
        }

        int rank = bookInfoData.getRankPosition();
        String groupName = bookInfoData.getRankName();
        // A rank appears only when it is nonzero, below 100 and has a group name. For example,
        // rank 5 in a named list shows "No.5", while rank 0 or 150 hides the row. Each time the
        // row is shown, an exposure event is committed with the book and rank ids.
        if (rank != 0 && rank < 100 && !TextUtils.isEmpty(groupName)) {
            rankLayout.setVisibility(View.VISIBLE);

            rankPositionView.setText(String.valueOf("No." + rank));
            rankNameView.setText(groupName);

            new ExposureEvent.Builder("DetailPage").setBeaconId("C_041").setPageDataID(String.valueOf(bookInfoData.getBookId())).setDataType("rankId").setDataID(String.valueOf(bookInfoData.getRankId())).build().commit();
        }else{
            rankLayout.setVisibility(View.GONE);
        }

        categoryView.setText(bookInfoData.getCategory());
        authorView.setText(bookInfoData.getAuthor());
        wordsView.setText(bookInfoData.getWords());
        if(TextUtils.isEmpty(bookInfoData.getCategory())||TextUtils.isEmpty(bookInfoData.getAuthor())){
            dividerView.setVisibility(View.GONE);
        }
        if(bookInfoData.getPrice().toString().length()>1){
            dividerInsideView.setVisibility(View.VISIBLE);
        }
        // The price container is hidden for an empty price, but priceView itself is always made
        // visible and filled.
        if(priceContainer!=null){
            if (TextUtils.isEmpty(bookInfoData.getPrice())) {
                priceContainer.setVisibility(View.GONE);
            } else {
                priceContainer.setVisibility(View.VISIBLE);
            }
        }
        priceView.setVisibility(View.VISIBLE);
        priceView.setText(bookInfoData.getPrice());
        // The smaller 10dp price text applies only on one build flavor, and only when the data
        // asks for it. Otherwise the size is left as it is.
        if (FlavorUtils.isHuaWei()) {
            if (bookInfoData.useSmallPriceText()) {
                priceView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
            }
        }

        String action = bookInfoData.getActionText();
        // An empty action text hides the action label. Its color and arrow are still set below.
        if (Utility.isNullString(action)) {
            actionView.setVisibility(View.GONE);
        } else {
            actionView.setSelected(true);
            actionView.setText(action);
            actionView.setSelected(true);
            actionView.setVisibility(View.VISIBLE);
        }

        // If any of the three action flags is set, the label gets one color resource and the right
        // arrow is shown. Otherwise it gets another color and the arrow is hidden.
        if (bookInfoData.isActionClickable() || bookInfoData.isActionLinked() || bookInfoData.isActionHighlighted()) {
            int color = getResources().getColor(2131100022);
            actionArrowView.setVisibility(VISIBLE);
            actionView.setTextColor(color);
        } else {
            int color = getResources().getColor(2131100035);
            actionArrowView.setVisibility(GONE);
            actionView.setTextColor(color);
        }
    }

    public void setImageClickListener(OnClickListener imageClickListener) {
        coverImage.setOnClickListener(imageClickListener);
    }

    /**
     * These static accessors let the anonymous Glide target in setBookInfo reach the cover view,
     * palette logic and root view of this instance.
     */
    public static ImageView getCoverView(BookInfo4Detail bookInfo4Detail) {
        return bookInfo4Detail.coverImage;
    }

    public static void applyCoverTheme(BookInfo4Detail bookInfo4Detail, Bitmap bitmap, View rootView) {
        bookInfo4Detail.applyPaletteColor(bitmap, rootView);
    }

    public static View getRootView(BookInfo4Detail bookInfo4Detail) {
        return bookInfo4Detail.rootView;
    }

    /**
     * An empty text hides the view. Otherwise the text is cleared and BookCoverTagUtils styles it
     * from the tag string. Nothing here sets the view back to visible.
     */
    public final void setTextOrHide(TextView textView, String text) {
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(GONE);
        } else {
            textView.setText("");
            BookCoverTagUtils.applyCoverTag(textView, text);
        }
    }

    public final void applyPaletteColor(Bitmap bitmap, final View rootView) {
        // Palette extraction is only attempted when enough heap is left; otherwise the default color is used
        if (bitmap.getAllocationByteCount() * 3L <= getTotalFreeMemory()) {
            // The palette is generated asynchronously, and the background is applied in the
            // callback. If there is no palette or no dominant swatch, the same fixed color as the
            // default gradient is used.
            Palette.from(bitmap).generate(new Palette.PaletteAsyncListener() {
                @Override
                public void onGenerated(Palette palette) {
                    Palette.Swatch swatch;
                    int color;
                    if (palette != null && (swatch = palette.getDominantSwatch()) != null) {
                        color = swatch.getRgb();

                    } else {
                        color = 8419699;
                    }
                    applyGradientBackground(rootView, color);
                }
            });
        } else {
            applyGradientBackground(rootView, 8419699);
        }
    }

    public final void applyGradientBackground(View rootView, int color) {
        // The new gradient keeps the hue and saturation of the chosen color and uses the same two
        // brightness stops as the default gradient.
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{colorWithValue(color, 0.65f), colorWithValue(color, 0.45f)});
        try {
            // On the first call this cross-fades from the default gradient to the new one over
            // 1000 ms. On any later call the flag is false and the background is left unchanged.
            if (this.transitionEnabled) {
                TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[]{this.gradientBackground, drawable});
                rootView.setBackgroundDrawable(transitionDrawable);
                transitionDrawable.startTransition(1000);
            }
        } catch (Exception e) {
            Log.printErrStackTrace(e, null, null);
            rootView.setBackgroundDrawable(this.gradientBackground);
        } finally {
            transitionEnabled = false;
        }
    }

    /**
     * The color is converted to HSV and its value (brightness) is replaced by the given value,
     * keeping hue and saturation. For example, pure red with 0.65 gives a red of about 166 with no
     * green or blue, and the alpha is always opaque.
     */
    public final int colorWithValue(int color, float value) {
        float[] hsv = new float[3];
        Color.RGBToHSV(Color.red(color), Color.green(color), Color.blue(color), hsv);
        hsv[2] = value;
        int brightColor = Color.HSVToColor(hsv);
        return brightColor;
    }
}
