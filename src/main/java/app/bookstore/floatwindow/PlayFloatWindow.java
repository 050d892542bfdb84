/*
 * Controls a floating view that shows the first image of a DataItemBean, fades it in and out,
 * shifts it right by hideOffset while a list scrolls, and turns taps into a jump to the item's
 * link. show loads the image, commits an exposure event and fades in; hide fades out and then sets
 * the view GONE. The close button stores the close time under the item id so that isShownToday can
 * later report it. displayState and slidePosition keep the same animation from being repeated. The
 * inner touch listener reports a click only when a touch stays within the touch slop.
 */
package app.bookstore.floatwindow;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.jump.JumpUtils;
import app.net.http.AppStateManager;
import audio.player.control.AudioPlayController;
import bookstore.settings.BookstoreSettings;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.qq.reader.common.monitor.v1.ClickEvent;
import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.common.utils.TimeUtils;
import com.qq.reader.core.config.AppConstant;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemBean;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemElement;
import com.tencent.mars.xlog.Log;

public class PlayFloatWindow {
    /**
     * Distance in pixels, converted from 46 dp, that slideOut moves the view right along
     * translationX and that slideIn brings it back from.
     */
    public static final int hideOffset = CommonUtility.dip2px(46.0f);

    /**
     * Set to 1 by show and to 2 by hide, and -1 before either runs; the fade-out end listener sets
     * GONE only while the value is still 2, so a show during the fade keeps the view visible.
     */
    public int displayState = -1;
    /**
     * Set to 0 by slideIn and to 1 by slideOut; starting at -1 lets whichever is called first
     * animate, and a repeated call in the same direction does nothing.
     */
    public int slidePosition = -1;
    /**
     * Cleared by the first show that passes its checks, so the delayed shake runs once per
     * instance.
     */
    public boolean firstShow = true;

    public View floatView;
    public String pageName;
    public DataItemBean currentItem;
    public ImageView icon;
    public FloatTouchListener touchListener;

    public PlayFloatWindow(View view, String pageName) {
        this.floatView = view;
        this.pageName = pageName;
        initViews();
    }

    /**
     * Returns true for play status 0, 1, 2, 4, 5 or 6 from the shared audio controller, and false
     * for any other value, such as 3.
     */
    public static boolean shouldShow() {
        int playStatus = AudioPlayController.getInstance().getCurrentPlayStatus();
        Log.i("PlayFloatWindowManager", "isShouldShow playStatus = " + playStatus);
        if (playStatus == 5 || playStatus == 4 || playStatus == 0 || playStatus == 1 || playStatus == 6 || playStatus == 2) {
            return true;
        }
        return false;
    }

    /**
     * With a null view this returns early and leaves icon and touchListener null; stopGif and
     * startGif read icon, so they depend on a non-null view here.
     */
    public final void initViews() {
        if (floatView == null) {
            return;
        }
        this.icon = (ImageView) this.floatView.findViewById(R.id.float_icon);
        // Allowed area: 60 px in from each side horizontally, and from the top down to 100 dp
        // above the screen bottom.
        Rect rect = new Rect(60, 0, AppConstant.screenWidth - 60, AppConstant.screenHeight - CommonUtility.dip2px(100.0f));
        FloatTouchListener floatTouchListener = new FloatTouchListener(rect);
        this.touchListener = floatTouchListener;
        this.floatView.setOnTouchListener(floatTouchListener);
        // Opens the first element's qurl and then commits a click event, but only when currentItem
        // still has a valid image and the view's context is an Activity.
        this.touchListener.setClickListener(v -> {
            if (PlayFloatWindow.hasValidImage(this.currentItem) && (floatView != null)) {
                Context context = floatView.getContext();
                if (context instanceof Activity) {
                    JumpUtils.jumpByQurl((Activity) context, currentItem.getElements().get(0).getQurl());
                    sendClickEvent(currentItem);
                }
            }
        });
        ((ImageView) this.floatView.findViewById(R.id.btn_float_item_close)).setOnClickListener(view -> {
            // Stores the current time under the item id, which isShownToday reads later; with no
            // valid item it only hides.
            if (PlayFloatWindow.hasValidImage(this.currentItem)) {
                BookstoreSettings.setFloatAdCloseTime(String.valueOf(this.currentItem.getId()), System.currentTimeMillis());
            }
            hide();
        });
    }

    /**
     * True only when the item, its element list, the first element, its image array and the first
     * image string are all present and non-empty; show and the click path rely on this before
     * indexing element 0 and image 0.
     */
    public static boolean hasValidImage(DataItemBean dataItemBean) {
        if (dataItemBean != null && dataItemBean.getElements() != null && dataItemBean.getElements().size() > 0) {
            DataItemElement element = dataItemBean.getElements().get(0);
            if (element != null && element.getImg() != null && element.getImg().length > 0
                    && !TextUtils.isEmpty(element.getImg()[0])) {
                return true;
            }
        }
        return false;
    }

    /**
     * Both event builders use data type "aid", the first element's id as the data id and the item
     * id as the column id; an item with no elements sends nothing.
     */
    public final void sendExposureEvent(DataItemBean dataItemBean) {
        if (dataItemBean != null && dataItemBean.getElements() != null && dataItemBean.getElements().size() > 0) {
            new ExposureEvent.Builder(pageName).setDataType("aid")
                    .setDataID(String.valueOf(dataItemBean.getElements().get(0).getId()))
                    .setColId(String.valueOf(dataItemBean.getId())).build().commit();
        }
    }

    public final void sendClickEvent(DataItemBean dataItemBean) {
        if (dataItemBean != null && dataItemBean.getElements() != null && dataItemBean.getElements().size() > 0) {
            new ClickEvent.Builder(pageName).setDataType("aid")
                    .setDataID(String.valueOf(dataItemBean.getElements().get(0).getId()))
                    .setColId(String.valueOf(dataItemBean.getId())).build().commit();
        }
    }

    /**
     * An empty stored close time gives false; otherwise the result is true when that millisecond
     * time falls today. A stored string that is not a number makes Long.parseLong throw
     * NumberFormatException.
     */
    public static boolean isShownToday(DataItemBean dataItemBean) {
        String closeTime = BookstoreSettings.getFloatAdCloseTime(String.valueOf(dataItemBean.getId()));
        return TextUtils.isEmpty(closeTime) ? false : TimeUtils.isToday(Long.parseLong(closeTime));
    }

    public void show(DataItemBean item) {
        // A null view, or an item without a valid image, is ignored entirely, with no event and no
        // state change.
        if (this.floatView != null && hasValidImage(item)) {
            AppStateManager.onFloatWindowShow();
            // The app-state call and the exposure event come before the duplicate check, so
            // calling show again with the same visible item still commits an exposure.
            sendExposureEvent(item);
            DataItemElement element = item.getElements().get(0);
            if (hasValidImage(this.currentItem)) {
                DataItemElement elementBase = this.currentItem.getElements().get(0);
                // Returns early only when the first element equals the current one and
                // displayState is 1; during a hide (state 2), the same item passes through and is
                // faded in again.
                if (element.equals(elementBase) && this.displayState == 1) {
                    return;
                }
            }
            this.currentItem = item;
            if (this.firstShow) {
                // After 600 ms on the main thread, runs an 800 ms shake with max 1.0, min 1.2 and
                // 5 degrees, so the scale goes 1, 1.0, 1.2, 1.2, 1 while the rotation swings.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        PlayFloatWindow.playScaleShakeOn(PlayFloatWindow.this,
                                PlayFloatWindow.getFloatView(PlayFloatWindow.this), 1.0f, 1.2f, 5.0f, 800);
                    }
                }, 600);
                this.firstShow = false;
            }
            ImageView imageView = this.icon;
            if (imageView != null) {
                ImageUtils.loadLocalstoreIcon(imageView, element.getImg()[0], new RequestListener() {
                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        // A GIF gets loop count -1, Glide's value for looping forever; returning
                        // false in both callbacks leaves Glide to put the result or the error on
                        // the target itself.
                        if (resource instanceof GifDrawable) {
                            ((GifDrawable) resource).setLoopCount(-1);
                        }
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                        return false;
                    }
                });
            }
            this.displayState = 1;
            this.floatView.setVisibility(View.VISIBLE);
            // Each accepted show restarts the fade from alpha 0 over 600 ms, even if the view was
            // already visible.
            ObjectAnimator alphaObj = ObjectAnimator.ofFloat(this.floatView, View.ALPHA, new float[]{0.0f, 1.0f});
            alphaObj.setDuration(600);
            alphaObj.start();
        }
    }

    public void hide() {
        if (this.displayState != 2) {
            if (this.floatView != null) {
                this.displayState = 2;
                ObjectAnimator alphaObj = ObjectAnimator.ofFloat(this.floatView, View.ALPHA, new float[]{1.0f, 0.0f});
                alphaObj.setDuration(600);
                alphaObj.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        if (PlayFloatWindow.this.displayState == 2) {
                            PlayFloatWindow.getFloatView(PlayFloatWindow.this).setVisibility(View.GONE);
                        }
                    }
                });
                alphaObj.start();
            }
        }
    }

    /**
     * Static accessor that the anonymous Runnable and animator listeners use to reach floatView.
     */
    public static View getFloatView(PlayFloatWindow window) {
        return window.floatView;
    }

    public final void playScaleShake(final View view, final float max, final float min, final float degree, long duration) {
        if (view == null) {
            return;
        }
        // Scale keyframes at quarter marks: 1 at the start, max at 25%, min held from 50% to 75%,
        // and back to 1 at the end.
        PropertyValuesHolder scaleXValue = PropertyValuesHolder.ofKeyframe(View.SCALE_X, new Keyframe[]{Keyframe.ofFloat(0.0f, 1.0f), Keyframe.ofFloat(0.25f, max), Keyframe.ofFloat(0.5f, min), Keyframe.ofFloat(0.75f, min), Keyframe.ofFloat(1.0f, 1.0f)});
        PropertyValuesHolder scaleYValue = PropertyValuesHolder.ofKeyframe(View.SCALE_Y, new Keyframe[]{Keyframe.ofFloat(0.0f, 1.0f), Keyframe.ofFloat(0.25f, max), Keyframe.ofFloat(0.5f, min), Keyframe.ofFloat(0.75f, min), Keyframe.ofFloat(1.0f, 1.0f)});
        // Rotation alternates between -degree and +degree every tenth of the run, starting and
        // ending at 0; with 5 degrees over 800 ms, each swing lasts 80 ms.
        PropertyValuesHolder rotateValue = PropertyValuesHolder.ofKeyframe(View.ROTATION, new Keyframe[]{Keyframe.ofFloat(0.0f, 0.0f), Keyframe.ofFloat(0.1f, -degree), Keyframe.ofFloat(0.2f, degree), Keyframe.ofFloat(0.3f, -degree), Keyframe.ofFloat(0.4f, degree), Keyframe.ofFloat(0.5f, -degree), Keyframe.ofFloat(0.6f, degree), Keyframe.ofFloat(0.7f, -degree), Keyframe.ofFloat(0.8f, degree), Keyframe.ofFloat(0.9f, -degree), Keyframe.ofFloat(1.0f, 0.0f)});
        ObjectAnimator scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(view, new PropertyValuesHolder[]{scaleXValue, scaleYValue, rotateValue});
        scaleAnimator.setDuration(duration);
        scaleAnimator.start();
    }

    public static void playScaleShakeOn(PlayFloatWindow window, View view, float max, float min, float degree, long duration) {
        window.playScaleShake(view, max, min, degree, duration);
    }

    public void slideIn() {
        if (this.slidePosition != 0) {
            this.slidePosition = 0;
            // Always starts from hideOffset rather than the current translation, then moves left
            // to 0 over 600 ms.
            ObjectAnimator slideAnimator = ObjectAnimator.ofFloat(this.floatView, "translationX", new float[]{(float) hideOffset, 0.0f});
            slideAnimator.setDuration(600);
            slideAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // The GIF is restarted only once the slide-in has finished.
                    PlayFloatWindow.runGifAnimation(PlayFloatWindow.this);
                }
            });
            slideAnimator.start();
        }
    }

    public void slideOut() {
        if (this.slidePosition != 1) {
            // The GIF is stopped before moving out and slideIn restarts it, so it stays paused
            // while the view is shifted right.
            stopGif();
            this.slidePosition = 1;
            ObjectAnimator slideAnimator = ObjectAnimator.ofFloat(this.floatView, "translationX", new float[]{0.0f, (float) hideOffset});
            slideAnimator.setDuration(600);
            slideAnimator.start();
        }
    }

    // Slides the window back in only when the scroll state is idle.
    public static void slideInIfIdle(PlayFloatWindow playFloatWindow, int scrollState, DataItemBean dataItemBean) {
        if (playFloatWindow != null && dataItemBean != null && scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            playFloatWindow.slideIn();
        }
    }

    public static void slideOutOnScroll(PlayFloatWindow playFloatWindow, int scrollDelta, DataItemBean dataItemBean) {
        // scrollDelta is not consulted; any non-null window and item slide out.
        if (playFloatWindow != null && dataItemBean != null) {
            playFloatWindow.slideOut();
        }
    }

    public final void stopGif() {
        // A drawable that is not a GIF, or a GIF that is already stopped, is left alone.
        Drawable drawable = this.icon.getDrawable();
        if (drawable instanceof GifDrawable) {
            GifDrawable gifDrawable = (GifDrawable) drawable;
            if (gifDrawable.isRunning()) {
                gifDrawable.stop();
            }
        }
    }

    public final void startGif() {
        Drawable drawable = this.icon.getDrawable();
        if (drawable instanceof GifDrawable) {
            GifDrawable gifDrawable = (GifDrawable) drawable;
            if (!gifDrawable.isRunning()) {
                // The loop count is reset to -1 before each restart so the GIF keeps repeating.
                gifDrawable.setLoopCount(-1);
                gifDrawable.start();
            }
        }
    }

    public static void runGifAnimation(PlayFloatWindow window) {
        window.startGif();
    }

    /**
     * Records the touch-down point and reports a click on release.
     */
    public static class FloatTouchListener implements View.OnTouchListener {
        /**
         * Touch-down position in the view's own coordinates, as returned by MotionEvent.getX and
         * getY, used as the origin for the distances.
         */
        public float DownX = 0;
        public float DownY = 0;
        /**
         * Offset from the touch-down point: reset to 0 on down, updated on each move and read on
         * release to decide whether it was a click.
         */
        public float xDistance = 0;
        public float yDistance = 0;
        public Rect floatRange;
        public View.OnClickListener clickListener;

        public FloatTouchListener(Rect rect) {
            this.floatRange = rect;
        }

        public void setClickListener(View.OnClickListener onClickListener) {
            this.clickListener = onClickListener;
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            int width = view.getWidth();
            view.getHeight();
            float x = view.getX();
            float y = view.getY();
            int action = event.getAction();
            // Unmasked pointer actions fall to return false.
            if (action != MotionEvent.ACTION_DOWN) {
                if (action != MotionEvent.ACTION_UP) {
                    if (action == MotionEvent.ACTION_MOVE) {
                        float eventX = event.getX();
                        float eventY = event.getY();
                        this.xDistance = eventX - this.DownX;
                        this.yDistance = eventY - this.DownY;
                        Log.d("FloatViewManager", "onTouch: event.getX(): " + eventX + " event.getY(): " + eventY);
                        Log.d("FloatViewManager", "onTouch: event.getLeft(): " + view.getLeft());
                        // The bounds are checked, but the view is not moved.
                        float newX = x + this.xDistance;
                        // Example: with left at 60 and the view at x 40 with no drag, newX becomes
                        // 60; beyondRight is set when newX plus the view width passes
                        // floatRange.right.
                        int left = this.floatRange.left;
                        if (newX < ((float) left)) {
                            newX = left;
                        }
                        boolean beyondRight = false;
                        if (newX + ((float) width) > ((float) this.floatRange.right)) {
                            beyondRight = true;
                        }
                        float newY = y + this.yDistance;
                        int top = this.floatRange.top;
                        if (newY < ((float) top)) {
                            newY = top;
                        }
                        boolean beyondBottom = false;
                        if (newY > ((float) this.floatRange.bottom)) {
                            beyondBottom = true;
                        }
                        return true;
                    } else if (action != MotionEvent.ACTION_CANCEL) {
                        return false;
                    } else {
                        return true;
                    }
                }
                Log.d("FloatViewManager", "onTouch: xDistance: " + this.xDistance + " yDistance: " + this.yDistance);
                // Only ACTION_UP reaches here; the click listener is called when the drag stays
                // within the touch slop on both axes.
                float slop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
                if (Math.abs(this.xDistance) <= slop && Math.abs(this.yDistance) <= slop) {
                    View.OnClickListener onClickListener = this.clickListener;
                    if (onClickListener != null) {
                        onClickListener.onClick(view);
                    }
                }
                Log.d("FloatViewManager", "onTouch: v.getX(): " + view.getX());
                Log.d("FloatViewManager", "onTouch: v.floatRange.left(): " + this.floatRange.left);
                return true;
            }
            // Resetting the distances here means a tap with no move events has distance 0 on both
            // axes and counts as a click on release.
            this.DownX = event.getX();
            this.DownY = event.getY();
            this.xDistance = 0;
            this.yDistance = 0;
            Log.d("FloatViewManager", "onTouch: downX: " + this.DownX + " downY: " + this.DownY);
            return true;
        }
    }

    public interface FloatWindowCallback {
        boolean canShow();

        DataItemBean getCurrentItem();

        boolean isClosed();
    }
}
