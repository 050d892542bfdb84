/*
 * Builds the pop-up shown after a sign-in reward is granted. The constructor inflates the layout,
 * starts fly-in animations on the decorative images, fills the prize views according to the kind
 * of reward the SignItem carries, and starts an endless rotation of the light image. For book
 * rewards it also acts: one kind adds the book to the shelf, and another schedules when the book's
 * timed free reading ends. The dialog is fully built in the constructor. showAutoDismiss only
 * shows it and closes it later, and touching the content or the area outside closes it sooner.
 */
package com.qq.reader.module.Signup.view;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.facade.core.sign.contract.SignPrefs;
import app.facade.core.sign.contract.SignStrings;
import app.facade.core.sign.contract.SignView;
import app.net.http.AppStateManager;

import com.qq.reader.ReaderApplication;
import com.qq.reader.common.login.R;
import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.common.web.js.v1.JSAddToBookShelf;
import com.qq.reader.module.Signup.bean.SignItem;
import com.qq.reader.view.LeakFixDialog;

public class SignUpOkWindow {

    /**
     * Created once at the end of the constructor and never replaced. showAutoDismiss shows it, and
     * a touch on the content dismisses it.
     */
    public LeakFixDialog dialog;

    public SignUpOkWindow(final Activity activity, SignView view, SignItem item) {
        View okView = activity.getLayoutInflater().inflate(R.layout.activity_charge_success, null);
        TextView title = (TextView) okView.findViewById(R.id.text1);
        TextView prizeCount = (TextView) okView.findViewById(com.huawei.ads.R.id.text2);
        View prizeBg = okView.findViewById(R.id.gift_icon_container);
        ImageView icon = (ImageView) okView.findViewById(R.id.gift_icon);
        final ImageView lightView = (ImageView) okView.findViewById(com.huawei.openalliance.ad.R.id.light);
        RelativeLayout rlParent = (RelativeLayout) okView.findViewById(R.id.rl_charge_success);

        // Starts at index 1, so the first child of the container is left alone. Every later child
        // must be an ImageView, or the cast throws.
        for (int i = 1; i < rlParent.getChildCount(); i++) {
            ImageView iv = (ImageView) rlParent.getChildAt(i);
            iv.setVisibility(View.VISIBLE);
            SignPrefs.playFlyAnimation(iv);
        }
        // The reward kind is chosen by comparing the prize text with fixed strings. The first two
        // kinds differ only in the badge background, and any text that matches none of them falls
        // into the timed-book branch at the end.
        if (item.mPrize.equals(SignStrings.signSuccessText)) {
            prizeBg.setVisibility(View.VISIBLE);
            icon.setVisibility(View.GONE);
            prizeBg.setBackgroundResource(R.drawable.gift_bg_jifen);
            title.setVisibility(View.VISIBLE);
            prizeCount.setVisibility(View.GONE);
            title.setText(item.mPrize + "+" + item.mCount);
        } else if (item.mPrize.equals(SignStrings.signHint)) {
            prizeBg.setVisibility(View.VISIBLE);
            icon.setVisibility(View.GONE);
            prizeBg.setBackgroundResource(R.drawable.gift_bg_youxian_choujiang);
            title.setVisibility(View.VISIBLE);
            prizeCount.setVisibility(View.GONE);
            title.setText(item.mPrize + "+" + item.mCount);
        } else if (item.mPrize.equals(SignStrings.signRuleText)) {
            icon.setVisibility(View.VISIBLE);
            prizeBg.setVisibility(View.GONE);
            title.setVisibility(View.VISIBLE);
            prizeCount.setVisibility(View.VISIBLE);
            icon.setImageResource(R.drawable.yyyqd_rule_default_pic);
            ImageUtils.displayImage(activity,
                    CommonUtility.getMatchIconUrlByBid(item.mBookid), icon, ImageUtils.getLocalstoreCommonOptions());
            title.setText(ReaderApplication.getInstance().getString(R.string.signup_rule_prize));
            // String.format with %d gives, for example, "+5" for a count of 5.
            prizeCount.setText(String.format("+%d", item.mCount));

            //直接增加书籍进书架
            JSAddToBookShelf jsAddToBookShelf = new JSAddToBookShelf(activity);
            jsAddToBookShelf.addBook(item.mExtInfo);
        } else {
            icon.setVisibility(View.VISIBLE);
            prizeBg.setVisibility(View.GONE);
            title.setVisibility(View.VISIBLE);
            prizeCount.setVisibility(View.VISIBLE);
            icon.setImageResource(R.drawable.yyyqd_prize_default_pic);
            ImageUtils.displayImage(activity,
                    CommonUtility.getMatchIconUrlByBid(item.mBookid), icon, ImageUtils.getLocalstoreCommonOptions());
            title.setText(item.mPrize);
            prizeCount.setText(ReaderApplication.getInstance().getString(R.string.signup_time_prize, item.mCount));
            // Here mCount is read as a number of hours. A count of 2 adds 2 * 60 * 60 * 1000 =
            // 7,200,000 ms to the current time.
            long free_time = item.mCount;
            long now_timestamp = System.currentTimeMillis();
            long end_timestamp = free_time * 60 * 60 * 1000 + now_timestamp;
            // The expiry is scheduled for the uin of the current login user, together with the
            // book id and the computed end time.
            String accout = BaseLoginManager.Companion.getLoginUser().getUin();
            AppStateManager.ChannelResolver.scheduleBookExpiry(ReaderApplication.getInstance(), item.mBookid, end_timestamp, accout);
        }
        // ValueAnimator and View.setRotation exist only from API 11, so on older devices the
        // rotation is skipped and the light stays still.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
            final ValueAnimator animator = ValueAnimator.ofFloat(0, 360);
            // The animator is kept as the light view's tag, and the same view is passed to
            // SignPrefs.cancelAnimations when the dialog is released.
            lightView.setTag(animator);
            animator.setTarget(lightView);
            animator.setInterpolator(new LinearInterpolator());
            // The light makes one full turn, from 0 to 360 degrees, every 10 seconds at constant
            // speed, and restarts until it is cancelled.
            animator.setDuration(10000);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setRepeatMode(ValueAnimator.RESTART);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    Float value = (Float) animation.getAnimatedValue();
                    lightView.setRotation(value);
                }
            });
            animator.start();
        }
        // release() is overridden so the fly and rotation animations are cancelled after the base
        // cleanup. Without this, the infinite animator would keep updating the light view after
        // the dialog is gone.
        dialog = new LeakFixDialog(activity) {
            @Override
            public void release() {
                super.release();
                SignPrefs.cancelAnimations(rlParent, lightView);
            }
        };
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // With a transparent window background, the layout's own shape shows instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(okView);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
        okView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dialog.dismiss();
                // Returning false leaves the touch unconsumed. The dismiss already happens on the
                // first event the view receives.
                return false;
            }
        });
    }

    public void showAutoDismiss() {
        dialog.show();
        // The dismissal is posted to the decor view 3000 ms after showing. The isShowing check
        // skips it when a touch has already closed the dialog.
        dialog.getWindow().getDecorView().postDelayed(() -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }, 3000);
    }

}
