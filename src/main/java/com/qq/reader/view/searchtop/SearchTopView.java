/*
 * Search strip that animates between a collapsed form, showing only a large icon, and an expanded
 * form with a full-width search field and a small icon. expand and collapse each reset the icons
 * and the field, then run value animators that rewrite the layout params of the field and its
 * container on every frame, and finish in an end listener that sets the final look. Both share the
 * backgroundSet flag, so the field background swaps once per run, and the editBackground drawable
 * stored by setEditTextBackground. expand's end listener restores editHint, which stays null until
 * setEditHint runs.
 */
package com.qq.reader.view.searchtop;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.hnreader.R;
import com.qq.reader.common.config.AppConfig;
import com.qq.reader.common.monitor.debug.DebugLog;
import com.qq.reader.common.utils.NetworkUtil;
import com.qq.reader.cservice.adv.AdvItem;
import com.qq.reader.cservice.adv.AdvManager;

public class SearchTopView extends LinearLayout {
    private static final String TAG = "SearchTopView";

    /**
     * End width of the expanded field and the divisor for the progress fraction in both width
     * animations.
     */
    private int fullWidth;
    /**
     * Field height reached at the end of expand and the start height of collapse.
     */
    private int smallHeight;

    private View rootView;
    private TextView searchEdit;
    private View containView;
    private ImageView smallIcon;
    private ImageView bigIcon;
    /**
     * Chosen hint text; both animations clear the hint, and only expand puts this value back at
     * its end.
     */
    private String editHint;
    /**
     * Id of the ad whose title became the hint; 0 until one is found, and kept unchanged by later
     * calls that find none.
     */
    private long advId;
    /**
     * Last non-null drawable given to setEditTextBackground, reapplied during both animations.
     */
    private BitmapDrawable editBackground;
    /**
     * Reset at the start of each run so the mid-animation background swap happens at most once per
     * run.
     */
    private boolean backgroundSet;
    private Context context;
    /**
     * The collapse set and its separately started slide are kept so expand can cancel both.
     */
    private AnimatorSet collapseSet;
    private ObjectAnimator collapseSlide;

    public SearchTopView(Context context) {
        super(context);

        // Inflating with this as root attaches the layout as a child of this view.
        rootView = LayoutInflater.from(context).inflate(R.layout.search_tip_top_feed, this);
        containView = rootView.findViewById(R.id.search_tip_top_feed);
        searchEdit = (TextView) rootView.findViewById(R.id.search_edittext);
        smallIcon = (ImageView) rootView.findViewById(R.id.search_icon_small);
        bigIcon = (ImageView) rootView.findViewById(R.id.search_icon_big);
        // With a screen width of 1080 and dip2px(60) giving 180, the field expands to 900.
        fullWidth = AppConfig.screenWidth - NetworkUtil.dip2px(60.0F);
        smallHeight = NetworkUtil.dip2px(28.0F);
        this.context = context;
    }

    public final void expand() {
        // Cancelling makes the collapse set deliver its end callback, which hides the field and
        // shows the big icon, so this must come before the resets below or it would undo them.
        if (collapseSet != null) {
            collapseSet.cancel();
            collapseSlide.cancel();
        }
        backgroundSet = false;
        smallIcon.setVisibility(View.VISIBLE);
        bigIcon.setVisibility(View.INVISIBLE);
        smallIcon.setAlpha(1F);
        searchEdit.setHint("");
        searchEdit.setVisibility(View.VISIBLE);
        searchEdit.setAlpha(0.5F);
        searchEdit.setBackgroundResource(R.drawable.search_top_view_image_bg);

        ValueAnimator widthAnimator = ValueAnimator.ofInt(NetworkUtil.dip2px(48.0F), fullWidth);
        widthAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator valueanimator) {
                android.widget.RelativeLayout.LayoutParams layoutparams = (android.widget.RelativeLayout.LayoutParams) searchEdit.getLayoutParams();
                layoutparams.width = ((Integer) valueanimator.getAnimatedValue()).intValue();
                searchEdit.setLayoutParams(layoutparams);
                // f is the share of the full width still missing, from just under 1 at the start
                // to 0 at the end, so the small icon fades in as 1 - f. With fullWidth 900, a
                // width of 450 gives f 0.5, alpha 0.5 and the background swap.
                float f = (float) (fullWidth - ((Integer) valueanimator.getAnimatedValue()).intValue()) / (float) fullWidth;
                smallIcon.setAlpha(1F - f);
                if (f <= 0.5F && !backgroundSet) {
                    backgroundSet = true;
                    setEditTextBackground(editBackground);
                    searchEdit.setAlpha(0.5F + 0.5F * f);
                }
                // Each frame leaves the field fully opaque.
                searchEdit.setAlpha(1F);
                invalidate();
            }
        });
        // Shrinks the field's height from 48 dp to smallHeight while the width grows.
        ValueAnimator valueanimator1 = ValueAnimator.ofInt(new int[] {
                NetworkUtil.dip2px(48.0F), smallHeight
        });
        valueanimator1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator valueanimator2) {
                android.widget.RelativeLayout.LayoutParams layoutparams = (android.widget.RelativeLayout.LayoutParams) searchEdit.getLayoutParams();
                layoutparams.height = ((Integer) valueanimator2.getAnimatedValue()).intValue();
                searchEdit.setLayoutParams(layoutparams);
                invalidate();
            }
        });
        // Shrinks the container from 48 dp to 40 dp.
        ValueAnimator valueanimator2 = ValueAnimator.ofInt(new int[] {
                NetworkUtil.dip2px(48.0F), NetworkUtil.dip2px(40.0F)
        });
        valueanimator2.addUpdateListener(new android.animation.ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator valueanimator3) {
                android.widget.RelativeLayout.LayoutParams layoutparams = (android.widget.RelativeLayout.LayoutParams) containView
                        .getLayoutParams();
                layoutparams.height = ((Integer) valueanimator3.getAnimatedValue()).intValue();
                containView.setLayoutParams(layoutparams);
                invalidate();
            }
        });
        // Slides the field in from a 36 dp offset to its resting place.
        ObjectAnimator objectanimator = ObjectAnimator.ofFloat(searchEdit, "translationX", new float[] {
                NetworkUtil.dip2px(36.0F), 0F
        });
        AnimatorSet animatorset = new AnimatorSet();
        // The set's duration applies to all four child animators, so they finish together after
        // 300 ms.
        animatorset.setDuration(300L);
        animatorset.setInterpolator(new DecelerateInterpolator());
        animatorset.playTogether(new Animator[] {
                widthAnimator, valueanimator1, objectanimator, valueanimator2
        });
        animatorset.start();
        animatorset.addListener(new android.animation.Animator.AnimatorListener() {
            @Override
            public final void onAnimationCancel(Animator animator) {

            }

            @Override
            public final void onAnimationEnd(Animator animator) {
                // Only once the field is full size are its left padding and the stored hint put
                // back.
                searchEdit.setPadding(context.getResources().getDimensionPixelOffset(R.dimen.search_edittext_padding_left), 0, 0, 0);
                searchEdit.setHint(editHint);
            }

            @Override
            public final void onAnimationRepeat(Animator animator) {

            }

            @Override
            public final void onAnimationStart(Animator animator) {

            }

        });
    }

    public final void collapse() {
        backgroundSet = false;
        smallIcon.setVisibility(View.INVISIBLE);
        bigIcon.setVisibility(View.INVISIBLE);
        searchEdit.setVisibility(View.VISIBLE);
        searchEdit.setHint("");
        smallIcon.setAlpha(1F);
        searchEdit.setAlpha(0.5F);
        // With a stored drawable this also makes the field fully opaque; with none it applies the
        // fallback background.
        setEditTextBackground(editBackground);

        ValueAnimator widthAnimator = ValueAnimator.ofInt(new int[] {
                fullWidth, NetworkUtil.dip2px(48.0F)
        });
        widthAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator valueanimator2) {
                android.widget.RelativeLayout.LayoutParams layoutparams = (android.widget.RelativeLayout.LayoutParams) searchEdit.getLayoutParams();
                layoutparams.width = ((Integer) valueanimator2.getAnimatedValue()).intValue();
                searchEdit.setLayoutParams(layoutparams);
                // f is the share of the width already removed, rising from 0 toward 1. With
                // fullWidth 900, a width of 630 gives f 0.3, which swaps in the image background
                // once and sets alpha 0.65.
                float f = (float) (fullWidth - ((Integer) valueanimator2.getAnimatedValue()).intValue()) / (float) fullWidth;
                if (f >= 0.3F && !backgroundSet) {
                    backgroundSet = true;
                    searchEdit.setBackgroundResource(R.drawable.search_top_view_image_bg);
                }
                searchEdit.setAlpha(0.5F + 0.5F * f);
                invalidate();
            }
        });
        ValueAnimator valueanimator1 = ValueAnimator.ofInt(new int[] {
                smallHeight, NetworkUtil.dip2px(48.0F)
        });
        valueanimator1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator valueanimator2) {
                android.widget.RelativeLayout.LayoutParams layoutparams = (android.widget.RelativeLayout.LayoutParams) searchEdit.getLayoutParams();
                layoutparams.height = ((Integer) valueanimator2.getAnimatedValue()).intValue();
                searchEdit.setLayoutParams(layoutparams);
                // Alpha is the current height over fullWidth, so a height of 144 against 900 gives
                // 0.16 on the already hidden small icon.
                smallIcon.setAlpha((float) ((Integer) valueanimator2.getAnimatedValue()).intValue() / (float) fullWidth);
                invalidate();
            }
        });
        // Grows the container back from 40 dp to 48 dp.
        ValueAnimator valueanimator2 = ValueAnimator.ofInt(new int[] {
                NetworkUtil.dip2px(40.0F), NetworkUtil.dip2px(48.0F)
        });
        valueanimator2.addUpdateListener(new android.animation.ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator valueanimator3) {
                android.widget.RelativeLayout.LayoutParams layoutparams = (android.widget.RelativeLayout.LayoutParams) containView
                        .getLayoutParams();
                layoutparams.height = ((Integer) valueanimator3.getAnimatedValue()).intValue();
                containView.setLayoutParams(layoutparams);
                invalidate();
            }
        });
        ObjectAnimator objectanimator = ObjectAnimator.ofFloat(searchEdit, "translationX", new float[] {
                0F, NetworkUtil.dip2px(36.0F)
        });

        // The slide runs outside the set with its own 300 ms, so it ends before the 500 ms set; it
        // is stored so expand can cancel it.
        objectanimator.setDuration(300L);
        objectanimator.start();
        collapseSlide = objectanimator;
        AnimatorSet animatorset = new AnimatorSet();
        collapseSet = animatorset;
        animatorset.setDuration(500L);
        animatorset.setInterpolator(new DecelerateInterpolator());
        animatorset.playTogether(new Animator[] {
                widthAnimator, valueanimator1, valueanimator2
        });
        animatorset.start();
        animatorset.addListener(new android.animation.Animator.AnimatorListener() {
            @Override
            public final void onAnimationCancel(Animator animator) {

            }

            @Override
            public final void onAnimationEnd(Animator animator) {
                // Final collapsed look: only the big icon remains visible.
                bigIcon.setVisibility(View.VISIBLE);
                searchEdit.setVisibility(View.INVISIBLE);
                smallIcon.setVisibility(View.INVISIBLE);
            }

            @Override
            public final void onAnimationRepeat(Animator animator) {

            }

            @Override
            public final void onAnimationStart(Animator animator) {

            }

        });
    }

    public TextView getSearchEdit() {
        return searchEdit;
    }

    /**
     * A non-null drawable is remembered and applied at full opacity; null keeps the stored
     * drawable and shows the fallback resource instead.
     */
    public void setEditTextBackground(BitmapDrawable drawable) {
        if (searchEdit != null) {
            if (drawable != null) {
                editBackground = drawable;
                searchEdit.setBackgroundDrawable(drawable);
                searchEdit.setAlpha(1F);
            } else {
                DebugLog.d(TAG, "gao si is null");
                searchEdit.setBackgroundResource(R.drawable.hw_input_bg_feed);
            }
        }
    }

    public View getContainView() {
        return containView;
    }

    /**
     * Overload taking a BitmapDrawable that sets the container's background, not this view's own.
     */
    public void setBackgroundDrawable(BitmapDrawable drawable) {
        containView.setBackground(drawable);
    }

    public void setEditHint(Context ctx) {
        // Starts from the default string and uses the search-box ad only when it has a non-empty
        // title.
        String str = ctx.getResources().getString(R.string.search_tip_top);
        AdvItem advitem = AdvManager.getInstance(ctx).getSearchBoxAdv();
        if (advitem != null && !TextUtils.isEmpty(advitem.getTitle())) {
            str = advitem.getTitle();
            String s1 = advitem.getSubTitle();
            if (!TextUtils.isEmpty(s1)) {
                // Joins title and subtitle with two em dash characters, so title "A" and subtitle
                // "B" give "A——B".
                String prefix = (new StringBuilder(String.valueOf(str))).append("\u2014\u2014").toString();
                str = (new StringBuilder(String.valueOf(prefix))).append(s1).toString();
            }
            advId = advitem.getId();
        }
        DebugLog.log("SearchBoxAdv", (new StringBuilder("SearchBoxAdv hint2 : ")).append(str).toString());
        editHint = str;
        searchEdit.setHint(str);
    }

    public String getEditHint() {
        return editHint;
    }

    public long getAdvId() {
        return advId;
    }

    @Override
    public void setOnClickListener(android.view.View.OnClickListener onclicklistener) {
        searchEdit.setOnClickListener(onclicklistener);
        smallIcon.setOnClickListener(onclicklistener);
        bigIcon.setOnClickListener(onclicklistener);
    }

}
