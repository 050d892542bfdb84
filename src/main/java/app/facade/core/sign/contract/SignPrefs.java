/*
 * Static sign-in helpers shared by the presenters. The signed flag and sign-day count are stored
 * per user through AppStateManager under the login uin; writes are skipped and the day read
 * returns 0 while logged out. The rest flies views outward in random directions, looping each
 * until cancelAnimations sets its plain tag.
 */
package app.facade.core.sign.contract;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.net.http.AppStateManager;

import com.qq.reader.ReaderApplication;
import com.qq.reader.common.login.R;
import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.common.login.model.BaseUser;

import java.util.Random;

/**
 * 签到Presenter之间共用的业务逻辑
 */
public class SignPrefs {

    /** 更新签到状态 */
    public static void saveAlreadySigned(boolean alreadySigned) {

        if (BaseLoginManager.Companion.isLogin()) {
            AppStateManager.ChannelResolver.setAlreadySigned(ReaderApplication.getInstance(), alreadySigned, BaseLoginManager.Companion.getLoginUser().getUin());
        }
    }


    /** 更新签到天数 */
    public static void saveSignDay(int signDay) {

        if (BaseLoginManager.Companion.isLogin()) {
            AppStateManager.ChannelResolver.setSignDay(ReaderApplication.getInstance(), signDay, BaseLoginManager.Companion.getLoginUser().getUin());
        }
    }

    /** 获取请求签到接口的天数 */
    public static int getSignDayCount() {

        // The bookshelf presenter's onResume passes this to signWithType, so logged-out users
        // request with 0.
        if (BaseLoginManager.Companion.isLogin()) {
            BaseUser user = BaseLoginManager.Companion.getLoginUser();
            int signDays = AppStateManager.ChannelResolver.getSignDay(ReaderApplication.getInstance(), user.getUin());
            return signDays;
        } else {

            return 0;
        }
    }

    /** 签到飞行动画 */
    public static void playFlyAnimation(final View view) {
        // Distance is 300 to 399, the angle 1 to 360 goes to Math.sin and Math.cos, which take
        // radians, and the factor in [2, 3) scales the duration: range 350 and factor 2.5 give 875
        // ms.
        Random r = new Random();
        final int range = r.nextInt(100) + 300;
        final int angle = r.nextInt(360) + 1;
        double time = r.nextDouble() + 2;
        // ValueAnimator needs API 11 or later; older versions do nothing.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
            final ValueAnimator animation = ValueAnimator.ofInt(0, range);
            // Any animator stored under float_number_view is cancelled and replaced, so one runs
            // per view and cancelAnimations can find it.
            Object tag = view.getTag(R.id.float_number_view);
            if (tag != null && tag instanceof ValueAnimator) {
                ValueAnimator lastAnimation = (ValueAnimator) tag;
                lastAnimation.cancel();
            }
            view.setTag(R.id.float_number_view, animation);
            animation.setTarget(view);
            animation.setDuration((int) (range * time));
            animation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator ani) {
                    // The value runs 0 to range; the view moves that far along the angle, alpha is
                    // 1 minus the fraction, and scale follows the fraction but stays at least 0.5.
                    // Example: range 300, value 240 gives scale 0.8, alpha 0.2.
                    int maxValue = (Integer) ani.getAnimatedValue();
                    int y = (int) (maxValue * Math.sin(angle));
                    int x = (int) (maxValue * Math.cos(angle));
                    view.setScaleX(maxValue / (float) range > 0.5f ? maxValue / (float) range : 0.5f);
                    view.setScaleY(maxValue / (float) range > 0.5f ? maxValue / (float) range : 0.5f);
                    view.setAlpha(1 - maxValue / (float) range);
                    view.setTranslationX(x);
                    view.setTranslationY(y);

                }
            });
            animation.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // cancel() also ends an animator, so the plain tag must be set before
                    // cancelling or the loop restarts.
                    if (view.getTag() == null) {
                        playFlyAnimation(view);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            animation.start();
        }
    }

    public static void cancelAnimations(RelativeLayout animationContain, ImageView imageView) {
        // Child 0 is skipped and every other child is cast to ImageView; each gets its plain tag
        // set to true before its animator is cancelled.
        for (int i = 1; i < animationContain.getChildCount(); i++) {
            ImageView child = (ImageView) animationContain.getChildAt(i);
            child.setTag(true);
            Object tag = child.getTag(R.id.float_number_view);
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1 && tag != null && tag instanceof ValueAnimator) {
                ValueAnimator animation = (ValueAnimator) tag;
                animation.cancel();
            }
        }
        // For imageView the animator is read from the plain tag, not the float_number_view key.
        Object tag = imageView.getTag();
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1 && tag != null && tag instanceof ValueAnimator) {
            ValueAnimator animation = (ValueAnimator) tag;
            animation.cancel();
        }


    }

}
