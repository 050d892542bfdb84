/*
 * Static helpers for the sign-in screen. The first three methods store and read per-user sign-in
 * values through Config, keyed by the logged-in user's uin. playBubbleAnimation loops a
 * drift-and-fade animation on a view and keeps the running animator in the view's R.string.obj_tag
 * tag; releaseSignAni ends those loops by setting each view's plain tag and cancelling the stored
 * animator. getCheckInIcon maps a prize name to a drawable, and playSignBtnAnimation gives a
 * button a spring scale bounce.
 */
package com.qq.reader.module.Signup;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;
import com.qq.reader.R;
import com.qq.reader.ReaderApplication;
import com.qq.reader.appconfig.Config;
import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.common.login.model.LoginUser;
import com.qq.reader.module.Signup.bean.SignItem;

import java.util.Random;

/**
 * 存储签到数据工具类
 */

public class SignupUtils {
    /**
     * Writes only when a user is logged in, so calls made while logged out are dropped; the flag
     * is stored under the current user's uin.
     */
    public static void setUserSignInFlag(boolean isOnlyRead) {
        if (BaseLoginManager.Companion.isLogin()) {
            Config.UserConfig.setAlreadySignState(ReaderApplication.getInstance(), isOnlyRead,
                    BaseLoginManager.Companion.getLoginUser().getUin());
        }
    }

    /**
     * Stores resignNeed under the current user's uin, and only when a user is logged in.
     */
    public static void setRequestSignDay(int resignNeed) {
        if (BaseLoginManager.Companion.isLogin()) {
            Config.UserConfig.setSignInfoRequestDay(ReaderApplication.getInstance(), resignNeed,
                    BaseLoginManager.Companion.getLoginUser().getUin());
        }
    }

    /**
     * Returns 0 when no user is logged in, so callers cannot tell a stored 0 from a logged-out
     * state.
     */
    public static int getRequestSignDay() {
        if (BaseLoginManager.Companion.isLogin()) {
            LoginUser loginUser = BaseLoginManager.Companion.getLoginUser();
            return Config.UserConfig.getSignInfoRequestDay(ReaderApplication.getInstance(), loginUser.getUin());
        } else {
            return 0;
        }
    }

    /**
     * 气泡动画：视图沿随机方向飘出并逐渐透明，结束后若未被释放（tag 为空）则重新播放.
     *
     * @param scanBg 播放动画的视图
     */
    public static void playBubbleAnimation(final View scanBg) {
        final Random random = new Random();
        // Travel distance in pixels and also the end value of the animator; Math.sin and Math.cos
        // below read angle as radians.
        final int range = random.nextInt(100) + 300;// [300,399]
        final int angle = random.nextInt(360) + 1;// [1,360]
        // timeFlag lies in [2.0, 3.0), so the duration is range*timeFlag ms: for example, range
        // 350 and timeFlag 2.5 give 875 ms.
        final double timeFlag = random.nextDouble() + 2.0;
        if (Build.VERSION.SDK_INT > 10) {
            final ValueAnimator animator = ValueAnimator.ofInt(0, range);
            Object obj = scanBg.getTag(R.string.obj_tag);
            // The new animator goes into the tag before the old one is cancelled. Cancelling fires
            // the old animator's end callback, which then sees a different animator in the tag and
            // does not start a second loop.
            scanBg.setTag(R.string.obj_tag, animator);
            if (obj instanceof ValueAnimator) {
                ((ValueAnimator) obj).cancel();
            }
            animator.setTarget(scanBg);
            animator.setDuration((int) (range * timeFlag));
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    final int len = (Integer) animation.getAnimatedValue();
                    final int paddingT = (int) (len * Math.sin(angle));
                    final int paddingL = (int) (len * Math.cos(angle));
                    // Scale follows progress but never drops below 0.5: len 100 of range 400 gives
                    // 0.25, clamped to 0.5, while len 300 gives 0.75. Alpha falls linearly to 0 at
                    // the end.
                    scanBg.setScaleX(len / (float) range > 0.5f ? len / (float) range : 0.5f);
                    scanBg.setScaleY(len / (float) range > 0.5f ? len / (float) range : 0.5f);
                    scanBg.setAlpha(1f - len / (float) range);
                    scanBg.setTranslationX(paddingL);
                    scanBg.setTranslationY(paddingT);
                }
            });

            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                }


                @Override
                public void onAnimationEnd(Animator animator) {
                    // Restarts with fresh random values only while the plain tag is still null
                    // (releaseSignAni sets it to true) and this animator is still the one stored
                    // on the view.
                    if (scanBg.getTag() == null && scanBg.getTag(R.string.obj_tag) == animator) {
                        playBubbleAnimation(scanBg);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }
            });
            animator.start();
        }
    }

    /**
     * Child 0 is skipped, and every other child is cast to ImageView, so each child from index 1
     * on must be an ImageView. Setting the plain tag to true stops the bubble loop from restarting
     * after the cancel.
     */
    public static void releaseSignAni(RelativeLayout relativeLayout, ImageView btn) {
        for (int i = 1; i < relativeLayout.getChildCount(); i++) {
            ImageView iv = (ImageView) relativeLayout.getChildAt(i);
            iv.setTag(true);
            Object obj = iv.getTag(R.string.obj_tag);
            if (Build.VERSION.SDK_INT > 10) {
                if (obj instanceof ValueAnimator) {
                    ((ValueAnimator) obj).cancel();
                }
            }
        }
        // The button keeps its animator in its plain tag, not in R.string.obj_tag.
        Object obj = btn.getTag();
        if (Build.VERSION.SDK_INT > 10) {
            if (obj instanceof ValueAnimator) {
                ((ValueAnimator) obj).cancel();
            }
        }
    }

    /**
     * A null item or a prize name that matches none of the constants falls back to the generic
     * gift icon.
     */
    public static int getCheckInIcon(SignItem signItem) {
        if (signItem == null)
            return R.drawable.gift_32_b;

        final String prizeName = signItem.mPrize;
        if (SignConstants.PRIZE_TYPE_BOOK_TICKET.equals(prizeName)) {
            return R.drawable.sign_grid_ticket;
        } else if (SignConstants.PRIZE_TYPE_GROWN_EXP.equals(prizeName)) {
            return R.drawable.sign_grid_exp;
        } else if (SignConstants.PRIZE_TYPE_UNLOCK_CHAPTER.equals(prizeName)) {
            return R.drawable.sign_grid_unlock;
        } else if (SignConstants.PRIZE_TYPE_FREE_BOOK.equals(prizeName)) {
            return R.drawable.sign_free_grid_book;
        } else {
            return R.drawable.gift_32_b;
        }
    }

    public static void playSignBtnAnimation(final View view) {
        // Runs only for clickable views; each call builds a new SpringSystem and spring.
        if (Build.VERSION.SDK_INT > 10 && view.isClickable()) {
            Spring spring = SpringSystem.create().createSpring();
            // The SpringConfig arguments are tension 72 and friction 4; the low friction lets the
            // spring overshoot, so the view bounces around full size before settling.
            spring.setSpringConfig(new SpringConfig(72, 4));
            spring.addListener(new SimpleSpringListener() {
                @Override
                public void onSpringUpdate(Spring spring) {
                    float press = (float) spring.getCurrentValue();
                    // The spring moves from 0 toward 1, so the scale goes from 0.9 to 1.0: press
                    // 0.5 gives 0.95.
                    float materialScale = 0.9f + 0.1f * press;
                    view.setScaleX(materialScale);
                    view.setScaleY(materialScale);
                }
            });
            spring.setEndValue(1);
        }
    }
}
