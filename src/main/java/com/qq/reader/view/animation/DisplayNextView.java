/*
 * Animation listener that schedules the activity's jumpActivity step as soon as an activity
 * animation starts. The activity passed in must implement ActivityAnimationListener, because it is
 * cast to that type when the jump is posted.
 */
package com.qq.reader.view.animation;

import android.app.Activity;
import android.view.animation.Animation;

import com.tencent.mars.xlog.Log;

/**
 * 实现Activity动画切换监听
 */
public class DisplayNextView implements Animation.AnimationListener
{
    Object obj;
    Activity activity;
    public DisplayNextView(Activity activity) {
        this.activity = activity;
    }

    public void onAnimationStart(Animation animation)
    {
        // 开始跳转到下一个界面
        Log.d("ani","onAnimationStart "+" current "+activity.getClass().getSimpleName());
        // The jump is requested at the start of the animation, not at its end.
        doSomethingOnEnd();
    }

    public void onAnimationEnd(Animation animation)
    {
        Log.d("ani","onAnimationEnd "+ " current "+activity.getClass().getSimpleName());
    }

    public void onAnimationRepeat(Animation animation)
    {
    }

    public class Constants
    {
        public static final int KEY_FIRST_INVERSE = 1;// 第一次运动为逆时针旋转
        public static final int KEY_FIRST_CLOCKWISE = 2;// 第一次运动为顺时针旋转
        public static final int KEY_SECOND_INVERSE = 3;// 第二次运动为逆时针旋转
        public static final int KEY_SECOND_CLOCKWISE = 4;// 第二次运动为顺时针旋转

    }

    /**
     * 跳转界面的任务
     */
    private final class JumpActivityTask implements Runnable
    {
        public void run()
        {
            ((ActivityAnimationListener)activity).jumpActivity();
        }
    }

    /**
     * Posts the task to the layout view's message queue, so jumpActivity runs later on the UI
     * thread rather than inside the animation callback.
     */
    public  void doSomethingOnEnd(){
        ((ActivityAnimationListener) activity).getLayout().post(new JumpActivityTask());
    }
}
