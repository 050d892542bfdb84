/*
 * Lottery dialog with six prize cells in two rows. init fills the cells from giftItems, then
 * either shows fixed tip text or runs a ten-second highlight sweep around the ring that stops on
 * the won prize. The sweep then shows the result text and, when contact details are needed, a
 * button that opens CommitUserInfoWindow. Every dismissal calls presenter.changeSignBtnState with
 * the sign info.
 */
package com.qq.reader.module.Signup.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.qq.reader.R;
import com.qq.reader.ReaderApplication;
import com.qq.reader.common.utils.Utility;
import com.qq.reader.core.utils.ToastUtils;
import com.qq.reader.module.Signup.SignupContract;
import com.qq.reader.module.Signup.bean.GiftItem;
import com.qq.reader.module.Signup.bean.SignInfo;
import com.qq.reader.module.Signup.bean.SignItem;
import com.qq.reader.view.LeakFixDialog;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;

/**
 * 抽奖Dialog.
 */

public class LuckyDrawWindow {
    LeakFixDialog mydialog;
    private View mRootView;
    private TextView mTips;
    private TextView mCancelBtn;
    private Activity mActivity;
    /**
     * The cells in ring order: row1 left to right, then row2 right to left. The animation indexes
     * this list modulo 6.
     */
    private ArrayList<View> mViews = new ArrayList<>();
    /**
     * Result text, built only on the animation path and read when the sweep ends.
     */
    private String mAnimationEndText;
    private TextView mFillBtn;

    public LuckyDrawWindow(final Activity activity, final SignupContract.Presenter presenter, boolean onlyGiftText, SignItem giftSign, ArrayList<GiftItem> giftItems, final SignInfo singupInfo) {
        mRootView = activity.getLayoutInflater().inflate(R.layout.bookshelf_sign_lucky_draw, null);
        mActivity = activity;
        final boolean enable = onlyGiftText;
        // init must run before the click listener is set, because it assigns mFillBtn. Its touch
        // listener reads mydialog only when touched, after the next line has assigned it.
        init(enable, giftSign, giftItems);

        mydialog = new LeakFixDialog(activity);
        mydialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mydialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mydialog.setContentView(mRootView);
        mydialog.setCanceledOnTouchOutside(true);
        mFillBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new CommitUserInfoWindow(activity, presenter).show();
                mydialog.dismiss();
            }
        });
        // Any dismissal, including a tap outside or the fill button, refreshes the sign button
        // through the presenter.
        mydialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mydialog.dismiss();
                presenter.changeSignBtnState(singupInfo);
            }
        });
    }

    public void init(boolean onlyGiftText, SignItem giftSign, ArrayList<GiftItem> giftItems) {
        //init
        ViewGroup row1 = (ViewGroup) mRootView.findViewById(R.id.row1);
        ViewGroup row2 = (ViewGroup) mRootView.findViewById(R.id.row2);
        mTips = (TextView) mRootView.findViewById(R.id.lucky_draw_tips);
        mFillBtn = (TextView) mRootView.findViewById(R.id.fill_connect_way_btn);
        ImageView image;
        TextView text;
        //init animationView
        mViews = new ArrayList<>();
        // Row1's children take giftItems 0, 1 and so on, and row2 reads index+3. With three cells
        // per row, giftItems needs at least six entries.
        for (int index = 0; index < row1.getChildCount(); index++) {
            View v = row1.getChildAt(index);
            mViews.add(v);
            GiftItem gift = giftItems.get(index);
            image = (ImageView) v.findViewById(R.id.image);
            text = (TextView) v.findViewById(R.id.text);
            v.setTag(gift);

            // Item ids with no case here, such as BOOK_FREE, keep the layout's default image.
            switch (gift.mItemId) {
                case GiftItem.BOOK_TICKET:
                    image.setImageResource(R.drawable.lucky_draw_ticket);
                    break;
                case GiftItem.CHAPTER_UNLOCK:
                    image.setImageResource(R.drawable.lucky_draw_unlock);
                    break;
                case GiftItem.QCOIN:
                    image.setImageResource(R.drawable.lucky_draw_qcoin);
                    break;
                case GiftItem.ENTITY:
                    image.setImageResource(R.drawable.lucky_draw_doll_new);
                    break;
                case GiftItem.GROWTHVAL:
                    image.setImageResource(R.drawable.lucky_draw_exp);
                    break;
                case GiftItem.MONTH_VIP_CARD:
                    image.setImageResource(R.drawable.lucky_draw_card);
                    break;
            }
            text.setText(gift.mName);
        }

        // 第二行倒序加入，使动画沿环形顺序播放
        for (int index = row2.getChildCount() - 1; index >= 0; index--) {
            View v = row2.getChildAt(index);
            mViews.add(v);
            GiftItem gift = giftItems.get(index + 3);
            image = (ImageView) v.findViewById(R.id.image);
            text = (TextView) v.findViewById(R.id.text);
            v.setTag(gift);
            switch (gift.mItemId) {
                case GiftItem.BOOK_TICKET:
                    image.setImageResource(R.drawable.lucky_draw_ticket);
                    break;
                case GiftItem.CHAPTER_UNLOCK:
                    image.setImageResource(R.drawable.lucky_draw_unlock);
                    break;
                case GiftItem.QCOIN:
                    image.setImageResource(R.drawable.lucky_draw_qcoin);
                    break;
                case GiftItem.ENTITY:
                    image.setImageResource(R.drawable.lucky_draw_doll_new);
                    break;
                case GiftItem.GROWTHVAL:
                    image.setImageResource(R.drawable.lucky_draw_exp);
                    break;
                case GiftItem.MONTH_VIP_CARD:
                    image.setImageResource(R.drawable.lucky_draw_card);
                    break;
            }
            text.setText(gift.mName);
        }

        // Tip-only mode: any touch on the content dismisses the dialog, and returning false leaves
        // the event unconsumed.
        if (onlyGiftText) {
            mTips.setGravity(Gravity.CENTER);
            mTips.setTextSize(12);
            mTips.setText(R.string.sign_lucky_draw_tips);
            mRootView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    mydialog.dismiss();
                    return false;
                }
            });
        } else {
            // With no won item, the method returns with no animation and no result text.
            if (giftSign == null) {
                return;
            }
            mRootView.setOnTouchListener(null);
            mTips.setGravity(Gravity.CENTER);
            mTips.setTextSize(13);
            if (Build.VERSION.SDK_INT > 10) {
                mTips.setAlpha(0.7f);
            }
            mTips.setText(R.string.sign_lucky_draw_getting);
            // Picks a stop value whose remainder mod 6 is the won gift's ring slot, after nine
            // full laps (54). Gift 4 gives 58, slot 4. Gift 3 sits in slot 5, so it gives 59; gift
            // 5 sits in slot 3, so it gives 57. If no name matches, 0 stops on the first cell.
            int scrollIndex = 0;
            for (int i = 0; i < giftItems.size(); i++) {
                if (giftSign.mPrize.equals(giftItems.get(i).mName)) {
                    scrollIndex = i + 54;
                    if (i == 3) {
                        scrollIndex = i + 56;
                    }
                    if (i == 5) {
                        scrollIndex = i + 52;
                    }
                    break;
                }
            }
            startAnimation(scrollIndex, giftSign.mNeedAddress);
            mAnimationEndText = ReaderApplication.getInstance().getString(R.string.sign_lucky_draw_get) +
                    ReaderApplication.getInstance().getString(R.string.sign_exp_inc);
            // mPrize and mCount fill the format placeholders of the two joined strings.
            Object[] p = new Object[]{giftSign.mPrize, giftSign.mCount};
            mAnimationEndText = String.format(mAnimationEndText, p);
        }
    }

    private void startAnimation(final int finalScrollIndex, final boolean needConnectInfo) {
        // Without cells there is nothing to animate, and no result text is shown.
        if (mViews.size() == 0) {
            return;
        }
        // A NullPointerException anywhere in this block is logged and reported with a short toast
        // instead of being thrown.
        try {
            if (Build.VERSION.SDK_INT > 10) {
                for (View v : mViews) {
                    // Dims every cell first, so only the cell under the highlight is at full
                    // opacity.
                    v.setAlpha(0.3f);
                }
                ValueAnimator animator = ValueAnimator.ofInt(0, finalScrollIndex);
                animator.setDuration(10000);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        int p = (int) valueAnimator.getAnimatedValue();

                        // Lights slot p%6 and dims the slot before it: for p=58, slot 4 lights and
                        // slot 3 dims.
                        p = p % 6;
                        mViews.get(p).setAlpha(1f);
                        mViews.get((p + 5) % 6).setAlpha(0.3f);
                    }
                });
                animator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationEnd(Animator animator) {
                        if (Build.VERSION.SDK_INT > 10) {
                            mTips.setAlpha(1f);
                        }
                        // Uses the smaller size for text longer than 12 characters or text
                        // containing the R.string.fawn string, and 16 otherwise.
                        if (mAnimationEndText.length() > 12 || mAnimationEndText.contains(Utility.getStringById(R.string.fawn))) {
                            mTips.setTextSize(13);
                        } else {
                            mTips.setTextSize(16);
                        }

                        mTips.setText(mAnimationEndText);
                        // The contact-details button appears only when the prize needs an address.
                        if (needConnectInfo) {
                            mFillBtn.setVisibility(View.VISIBLE);
                        } else {
                            mFillBtn.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onAnimationStart(Animator animator) {
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });
                animator.start();
            } else {
                if (mAnimationEndText.length() > 12 || mAnimationEndText.contains(Utility.getStringById(R.string.fawn))) {
                    mTips.setTextSize(13);
                } else {
                    mTips.setTextSize(16);
                }
                mTips.setText(mAnimationEndText);
                if (needConnectInfo) {
                    mFillBtn.setVisibility(View.VISIBLE);
                } else {
                    mFillBtn.setVisibility(View.GONE);
                }
            }
        } catch (NullPointerException ex) {
            Log.printErrStackTrace("LuckyDrawDialog", ex, null, null);
            ToastUtils.showToast_Short(mActivity, Utility.getStringById(R.string.lottery_anomaly));
            ex.printStackTrace();
        }
    }

    public void show() {
        mydialog.show();
    }
}
