/*
 * Drives a floating ball view on a page: it fades the ball in when given data, shakes it once
 * after the first show, fades it out on hide, and dims or brightens it while a list scrolls. The
 * first element of a DataItemBean supplies the image, the jump target and the stat ids, and
 * hasFloatBallData decides whether that data is usable at all. floatViewState and the scroll alpha
 * state keep repeated calls from restarting animations. DragTouchListener turns a short tap into a
 * click that opens the first element's qurl and records a click event. showFloatBall records an
 * exposure on every call with usable data.
 */
package com.qq.reader.module.bookstore.dataprovider.helper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;

import com.qq.reader.R;
import com.qq.reader.appconfig.Config;
import com.qq.reader.common.monitor.v1.ClickEvent;
import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.core.config.AppConstant;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemBean;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemElement;
import com.qq.reader.qurl.URLCenter;

/**
 * 浮球管理器
 */
public class FloatBallHelper {

    private final static String TAG = "FloatViewManager";

    /**
     * 是否开启提示框的拖动，拖动变换位置功能
     */
    public static final boolean NEED_DRAG_BALL = false;
    /**
     * 浮球 自动吸边效果
     */
    public static final boolean NEED_AUTO_SUCTION = false;
    /**
     * 浮球状态: 显示
     */
    public static final int FLOAT_VIEW_STATE_SHOW = 1;
    /**
     * 浮球状态: 隐藏
     */
    public static final int FLOAT_VIEW_STATE_HIDE = 2;
    /**
     * 浮球滚动透明度状态: 明亮
     */
    public static final int SCROLL_ALPHA_STATE_LIGHT = 0;
    /**
     * 浮球滚动透明度状态: 暗蒙
     */
    public static final int SCROLL_ALPHA_STATE_DARK = 1;
    /**
     * 浮球显隐的动画时间
     */
    public static final int ANIM_DURATION = 600;
    /**
     * 浮球滚动时候的透明度
     */
    public static final float SCROLL_ALPHA_BOUNDARY = 0.3f;
    /**
     * Starts at -1, which is neither SHOW nor HIDE, so the first hideFloatBall call still runs its
     * fade-out.
     */
    public int floatViewState = -1;
    /**
     * 透明度状态
     */
    private int floatViewScrollAlphaState = -1;
    /**
     * 浮球外层View
     */
    private View mFloatView;
    /**
     * Stays null when the root view is null or has no R.id.float_img child; showFloatBall checks
     * for this before loading the image.
     */
    private ImageView floatImg;
    private String pageName;
    /**
     * 拖动监听
     */
    private DragTouchListener mDragListener;

    /**
     * Data last applied by showFloatBall; the click handler reads it, so a tap before any show
     * does nothing.
     */
    private DataItemBean floatBallData;

    /**
     * Cleared after the first successful show, so the attention shake plays only once per helper
     * instance.
     */
    private boolean isFirstDisplay = true;

    /**
     * @param floatView View root的
     * @param pname     页面名称
     */
    public FloatBallHelper(View floatView, String pname) {
        this.mFloatView = floatView;
        this.pageName = pname;
        initFloatView();
    }

    /**
     * 初始化悬浮View
     */
    private void initFloatView() {
        // With no root view, no touch listener is set and floatImg stays null; the public methods
        // check mFloatView again.
        if (mFloatView == null) {
            return;
        }
        floatImg = mFloatView.findViewById(R.id.float_img);
        int fWidth = AppConstant.screenWidth;
        int fHeight = AppConstant.screenHeight;
        // Drag bounds keep 60 px off each side and 100 dp off the bottom; on a 1080 px wide
        // screen, left is 60 and right is 1020.
        Rect mMoveRect = new Rect(60, 0, fWidth - 60, fHeight - CommonUtility.dip2px(100));
        mDragListener = new DragTouchListener(mMoveRect);
        mFloatView.setOnTouchListener(mDragListener);
        mDragListener.setClickListener(view -> {
            // Checked at tap time because the ball can be tapped before showFloatBall has stored
            // any usable data.
            if (!hasFloatBallData(floatBallData) || mFloatView == null) {
                return;
            }
            Context context = mFloatView.getContext();
            // The jump needs an Activity; with any other context, neither the URL is opened nor
            // the click recorded.
            if (context instanceof Activity) {
                URLCenter.excuteURL((Activity) context, floatBallData.getElements().get(0).getQurl());
                statClick(floatBallData);
            }
        });

    }

    /**
     * 刷新悬浮view,
     */
    public void showFloatBall(DataItemBean floatBallData) {
        // Null data or no view makes this a no-op, and data without a first image string is
        // rejected before any stat is sent.
        if (floatBallData != null && mFloatView != null) {
            if (!hasFloatBallData(floatBallData)) {
                return;
            }
            // Runs before the unchanged-data check, so the day flag and the exposure event fire
            // even when the ball is already showing the same element.
            Config.setNeedShowFloatBallDay();
            statExposure(floatBallData);

            //浮球已显示，并且数据没有更换，则直接返回
            DataItemElement itemElement = floatBallData.getElements().get(0);
            // Returns early only when the first element equals the stored one and the ball is in
            // the SHOW state; after a hide, the same data fades in again.
            if (hasFloatBallData(this.floatBallData) && itemElement.equals(this.floatBallData.getElements().get(0))
                    && floatViewState == FLOAT_VIEW_STATE_SHOW) {
                return;
            }
            this.floatBallData = floatBallData;

            //第一次触发曝光操作，则播放动画
            if (isFirstDisplay) {
                //浮标第一次出现后，要有个可提示用户的动画
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Runs 600 ms after the call, once the fade-in below (also 600 ms) has
                        // ended; scale goes from 1 to 1.2 and rotation swings 5 degrees over 800
                        // ms.
                        startShakeByPropertyAnim(mFloatView, 1, 1.2f, 5, 800);
                    }
                }, ANIM_DURATION);
                isFirstDisplay = false;
            }
            if (floatImg != null) {
                // Only the first image of the first element is shown; hasFloatBallData guarantees
                // it is a non-empty string.
                ImageUtils.loadLocalstoreIcon(floatImg, itemElement.getImg()[0]);
            }
            // The state is set before the fade starts, so a pending hide animation's end callback
            // sees SHOW and does not set the view to GONE.
            floatViewState = FLOAT_VIEW_STATE_SHOW;
            mFloatView.setVisibility(View.VISIBLE);
            // The fade always starts from alpha 0, even if the ball was partly visible from an
            // unfinished hide.
            ObjectAnimator animatorAlpha = ObjectAnimator.ofFloat(mFloatView, View.ALPHA, 0f, 1f);
            animatorAlpha.setDuration(ANIM_DURATION);
            animatorAlpha.start();


        }
    }

    /**
     * 隐藏悬浮view,
     */
    public void hideFloatBall() {
        // A repeated hide is ignored; the initial -1 state is not HIDE, so the first hide goes
        // through.
        if (floatViewState == FLOAT_VIEW_STATE_HIDE || mFloatView == null) {
            return;
        }
        // The state is marked before the animation so that a showFloatBall call during the fade
        // can cancel the GONE step.
        floatViewState = FLOAT_VIEW_STATE_HIDE;
        ObjectAnimator objectAnimatorIn = ObjectAnimator.ofFloat(mFloatView, View.ALPHA, 1f, 0f);
        objectAnimatorIn.setDuration(ANIM_DURATION);
        objectAnimatorIn.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Hides the view only if no show happened while fading, so the ball is not left
                // gone with SHOW state.
                if (FloatBallHelper.this.floatViewState == FLOAT_VIEW_STATE_HIDE) {
                    mFloatView.setVisibility(View.GONE);
                }
            }
        });
        objectAnimatorIn.start();
    }

    /**
     * 滚动时由暗蒙到明亮
     */
    public void scrollAlphaStatDarkToLight() {
        // Repeat calls while in the same state are skipped, so continuous scroll events do not
        // restart the animation; the initial -1 lets the first call run.
        if (floatViewScrollAlphaState == SCROLL_ALPHA_STATE_LIGHT) {
            return;
        }
        floatViewScrollAlphaState = SCROLL_ALPHA_STATE_LIGHT;
        // Always animates from 0.3 to 1 regardless of the current alpha, so the ball can jump to
        // 0.3 before brightening.
        ObjectAnimator objectAnimatorIn = ObjectAnimator.ofFloat(mFloatView, View.ALPHA, SCROLL_ALPHA_BOUNDARY, 1f);
        objectAnimatorIn.setDuration(ANIM_DURATION);
        objectAnimatorIn.start();
    }

    /**
     * 滚动时由明亮到暗蒙
     */
    public void scrollAlphaStatLightToDark() {
        if (floatViewScrollAlphaState == SCROLL_ALPHA_STATE_DARK) {
            return;
        }
        floatViewScrollAlphaState = SCROLL_ALPHA_STATE_DARK;
        // Dims from full opacity to 0.3 over 600 ms, and only once per change into the dark state.
        ObjectAnimator objectAnimatorOut = ObjectAnimator.ofFloat(mFloatView, View.ALPHA, 1f, SCROLL_ALPHA_BOUNDARY);
        objectAnimatorOut.setDuration(ANIM_DURATION);
        objectAnimatorOut.start();
    }

    /**
     * Scale keyframes are 1 at 0%, scaleSmall at 25%, scaleLarge at 50% and 75%, and 1 at 100%;
     * with 1, 1.2 and 800 ms the ball grows from 200 ms to 400 ms, holds, then shrinks by 800 ms,
     * while rotation flips between -5 and +5 degrees every 80 ms and ends at 0.
     */
    private void startShakeByPropertyAnim(View view, float scaleSmall, float scaleLarge, float shakeDegrees,
                                          long duration) {
        if (view == null) {
            return;
        }
        //第0帧，即动画开始状态，x轴的缩放比例
        PropertyValuesHolder pvhScaleX = PropertyValuesHolder.ofKeyframe(View.SCALE_X, Keyframe.ofFloat(0f, 1f),
                Keyframe.ofFloat(.25f, scaleSmall), Keyframe.ofFloat(.5f, scaleLarge),
                Keyframe.ofFloat(.75f, scaleLarge), Keyframe.ofFloat(1f, 1f));

        //第0帧，即动画开始状态，y轴的缩放比例
        PropertyValuesHolder pvhScaleY = PropertyValuesHolder.ofKeyframe(View.SCALE_Y, Keyframe.ofFloat(0f, 1f),
                Keyframe.ofFloat(.25f, scaleSmall), Keyframe.ofFloat(.5f, scaleLarge),
                Keyframe.ofFloat(.75f, scaleLarge), Keyframe.ofFloat(1f, 1f));

        //第0帧，即动画开始状态，旋转的角度
        PropertyValuesHolder pvhRotate = PropertyValuesHolder.ofKeyframe(View.ROTATION,
                /**
                 * 其中 Keyframe.ofFloat(0, 0)
                 * 第一个 表示动画完成的百分比，范围在0到1之间；
                 * 第二个 表示在当前的完成百分比下，动画执行到的属性值，即完成百分比为0时，View的Rotaion属性为0，即保持原样；
                 * 完成百分比为0.1时，View的Rotaion属性为 -shakeDegrees；
                 * 完成百分比为0.2时，View的Rotaion属性为 shakeDegrees；
                 * 以此类推
                 */
                Keyframe.ofFloat(0f, 0f), Keyframe.ofFloat(.1f, -shakeDegrees), Keyframe.ofFloat(.2f, shakeDegrees),
                Keyframe.ofFloat(.3f, -shakeDegrees), Keyframe.ofFloat(.4f, shakeDegrees),
                Keyframe.ofFloat(.5f, -shakeDegrees), Keyframe.ofFloat(.6f, shakeDegrees),
                Keyframe.ofFloat(.7f, -shakeDegrees), Keyframe.ofFloat(.8f, shakeDegrees),
                Keyframe.ofFloat(.9f, -shakeDegrees), Keyframe.ofFloat(1f, 0f));
        /**
         * 在ObjectAnimator中，对View的属性进行修改，如调用该构造函数，则会根据给定的属性值，
         * 自动调用View的相关方法进行属性值的改变，中间可以实现平滑渐变
         */
        ObjectAnimator proAnim = ObjectAnimator.ofPropertyValuesHolder(view, pvhScaleX, pvhScaleY, pvhRotate);
        // Scale and rotation share this one duration, so every keyframe fraction is a fraction of
        // 800 ms for the first-show shake.
        proAnim.setDuration(duration);
        proAnim.start();
    }

    /**
     * 拖动View
     */
    static class DragTouchListener implements View.OnTouchListener {
        /**
         * Allowed area for the ball's top-left corner, in the parent's coordinates, fixed when the
         * helper is built.
         */
        Rect floatRange;
        View.OnClickListener clickListener;
        /**
         * Down position in the view's own coordinates; the move deltas are measured from it.
         */
        float downX = 0;
        float downY = 0;
        float deltaX = 0;
        float deltaY = 0;

        public DragTouchListener(Rect mMoveRect) {
            this.floatRange = mMoveRect;
        }

        public void setClickListener(View.OnClickListener clickListener) {
            this.clickListener = clickListener;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Size and position are read on every event, so clamping uses the view's current
            // place.
            int viewWidth = v.getWidth();
            int viewHeight = v.getHeight();

            float viewX = v.getX();
            float viewY = v.getY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    downY = event.getY();
                    // Deltas are reset on each press, so a tap with no MOVE events has zero offset
                    // and counts as a click.
                    deltaX = 0;
                    deltaY = 0;
                    Log.d(TAG, "onTouch: downX: " + downX + " downY: " + downY);
                    // Returning true on DOWN keeps the MOVE and UP events of this gesture coming
                    // to this listener.
                    return true;
                case MotionEvent.ACTION_MOVE:
                    // The offset is from the press point within the view, not from the previous
                    // move event.
                    deltaX = event.getX() - downX;
                    deltaY = event.getY() - downY;

                    Log.d(TAG, "onTouch: event.getX(): " + event.getX() + " event.getY(): " + event.getY());
                    Log.d(TAG, "onTouch: event.getLeft(): " + v.getLeft());

                    float newX = viewX + deltaX;
                    float newY = viewY + deltaY;

                    newX = newX < floatRange.left ? floatRange.left : newX;
                    // The right edge is kept in range too: with right 1020, width 150 and newX
                    // 900, 900 + 150 = 1050 exceeds 1020, so newX becomes 870.
                    if (newX + viewWidth > floatRange.right) {
                        newX = floatRange.right - viewWidth;
                    }

                    newY = newY < floatRange.top ? floatRange.top : newY;
                    // Only the top edge is compared with the bottom bound; the view's height is
                    // not subtracted as the width is for the right bound.
                    if (newY > floatRange.bottom) {
                        newY = floatRange.bottom;
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    Log.d(TAG, "onTouch: xDistance: " + deltaX + " yDistance: " + deltaY);

                    // Device-scaled distance below which a movement is still treated as a tap.
                    int touchSlop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
                    // Only UP can fire a click; CANCEL ends the gesture without one, and moving
                    // more than the slop on either axis also suppresses it.
                    if (event.getAction() == MotionEvent.ACTION_UP
                            && Math.abs(deltaX) <= touchSlop && Math.abs(deltaY) <= touchSlop) {
                        // 位移很小时视为点击
                        if (clickListener != null) {
                            clickListener.onClick(v);
                        }
                    }

                    Log.d(TAG, "onTouch: v.getX(): " + v.getX());
                    Log.d(TAG, "onTouch: v.floatRange.left(): " + floatRange.left);
                    return true;
            }
            // Actions other than down, move, up and cancel are not consumed.
            return false;
        }

    }

    /**
     * Usable data needs a non-null bean, a non-empty element list, a non-null first element and a
     * non-empty first image string; later elements are never looked at.
     */
    public static boolean hasFloatBallData(DataItemBean floatBallData) {
        if (floatBallData == null || floatBallData.getElements() == null || floatBallData.getElements().size() <= 0) {
            return false;
        }
        DataItemElement itemElement = floatBallData.getElements().get(0);
        return itemElement != null && itemElement.getImg() != null && itemElement.getImg().length > 0
                && !TextUtils.isEmpty(itemElement.getImg()[0]);
    }

    private void statExposure(DataItemBean floatBallData) {
        if (floatBallData != null && floatBallData.getElements() != null
                && floatBallData.getElements().size() > 0) {
            // Exposure and click events both use data type "aid", the first element's id as data
            // id and the bean's id as column id.
            new ExposureEvent.Builder(pageName).setDataType("aid")
                    .setDataID(String.valueOf(floatBallData.getElements().get(0).getId()))
                    .setColId(String.valueOf(floatBallData.getId())).build().commit();
        }
    }

    private void statClick(DataItemBean floatBallData) {
        if (floatBallData != null && floatBallData.getElements() != null
                && floatBallData.getElements().size() > 0) {
            // Called only after the qurl has been handed to URLCenter.
            new ClickEvent.Builder(pageName).setDataType("aid")
                    .setDataID(String.valueOf(floatBallData.getElements().get(0).getId()))
                    .setColId(String.valueOf(floatBallData.getId())).build().commit();
        }
    }

    /**
     * 根据是否有悬浮提示框的状态来设置 滚动的透明状态
     */
    public static void handleFloatBallWhenRecyclerViewScroll(FloatBallHelper floatBallHelper, int newState,
                                                             DataItemBean floatBallData) {
        // Null data leaves the alpha untouched in either direction.
        if (floatBallHelper == null || floatBallData == null) {
            return;
        }
        // 0: 列表停止滚动
        if (newState == 0) {
            // At rest the ball brightens only when the data is usable, so a ball without a valid
            // image stays at its current alpha.
            boolean hasFloatBallData = FloatBallHelper.hasFloatBallData(floatBallData);
            if (hasFloatBallData) {
                floatBallHelper.scrollAlphaStatDarkToLight();
            }
        } else {
            // Any non-zero scroll state dims the ball, whether or not the data is usable.
            floatBallHelper.scrollAlphaStatLightToDark();
        }
    }

    /**
     * Lets a host report whether it has a floating ball and which data it holds.
     */
    public interface FloatBallStateListener {

        /**
         * 指示此处有无悬浮框
         */
        boolean hasFloatBall();

        DataItemBean getFloatBallData();
    }
}
