/*
 * Shows a compact floating player for the current audiobook, with a cover, book and chapter names,
 * elapsed time, a circular progress bar, a play/pause button, a close button, and a guide or
 * prompt text that takes the place of the time and book name. The host pushes state in through
 * setData, setCurrentPlayTime, updatePlayStatusUI and showPlayPrompt. User actions go back out
 * through the IPlayFloatWindowListener given to setPlayListener: tapping the card, play/pause,
 * close and horizontal swipes. onInterceptTouchEvent and onTouchEvent share the start coordinates,
 * so a sideways drag that begins on a child can still be judged as a swipe when it ends.
 */
package com.qq.reader.audiobook.player.floating;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.qq.reader.audiobook.R;
import com.qq.reader.audiobook.config.AudioConfig;
import com.qq.reader.audiobook.constant.AudioConstant;
import com.qq.reader.audiobook.player.service.AudioPlayController;
import com.qq.reader.audiobook.utility.CommonUtils;
import com.qq.reader.bookhandle.utils.ResourceUtils;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.DisplayUtils;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.utils.BitmapUtils;
import com.tencent.mars.xlog.Log;

public class PlayFloatWindowView extends ConstraintLayout implements View.OnClickListener {

    public static final String TAG = "PlayFloatWindowView";
    private ImageView mImgCover;
    private TextView mTvChapter;
    private TextView mTvTime;
    private ImageView mImgPlayStatus;
    private CircleProgressBar mProgressBar;
    private ImageView mImgClose;
    private TextView mSlideGuide;
    private ImageView mImgLoading;
    private TextView mTvBookName;
    private long adid;
    /**
     * Kept so startLoadingAnimation can load the spinner animation resource.
     */
    private Context mContext;
    private ConstraintLayout mRootView;

    /**
     * Touch-down coordinates, written by both onInterceptTouchEvent and onTouchEvent. When a drag
     * is intercepted mid-gesture, this view's onTouchEvent never sees the ACTION_DOWN, so it
     * relies on the values the intercept step stored.
     */
    private float startX;
    private float startY;
    /**
     * Lift-off coordinates, set only on ACTION_UP in onTouchEvent and compared there with startX
     * and startY.
     */
    private float endX;
    private float endY;
    /**
     * Becomes the return value of onInterceptTouchEvent; true hands the rest of the gesture to
     * this view's onTouchEvent.
     */
    private boolean mScrolling; // 是否在滑动
    /**
     * Stays null on other flavors, so it is touched only inside setDividerVisibility's checks.
     */
    private View mDivider;//华为版本的分割线

    /**
     * Receives every user action. Each call site checks it for null, so before setPlayListener is
     * called the controls do nothing.
     */
    private IPlayFloatWindowListener mListener;

    public void setPlayListener(IPlayFloatWindowListener listener) {
        this.mListener = listener;
    }

    public PlayFloatWindowView(Context context) {
        super(context);
        init(context);
    }

    public PlayFloatWindowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PlayFloatWindowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);

    }

    /**
     * Called by all three constructors. Inflating with attachToRoot set to true adds the layout
     * under this view and returns this view, so the lookups below search the inflated children.
     */
    private void init(Context context) {
        mContext = context;
        ViewGroup view = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.layout_float_play_controller, this, true);
        mImgCover = view.findViewById(R.id.img_audio_book_cover);
        mTvChapter = view.findViewById(R.id.tv_chapter);
        mTvTime = view.findViewById(R.id.tv_time);
        mTvBookName = view.findViewById(R.id.tv_book_name);
        mImgPlayStatus = view.findViewById(R.id.img_play_status);
        mProgressBar = view.findViewById(R.id.img_play_progress);
        mImgClose = view.findViewById(R.id.img_close);
        mSlideGuide = view.findViewById(R.id.tv_slide_guide);
        mImgLoading = view.findViewById(R.id.img_loading);
        mImgClose.setOnClickListener(
                v -> {
                    close();
                }
        );
        mImgPlayStatus.setOnClickListener(
                v -> {
                    // Taps for which CommonUtils.isFastClick returns true are dropped, so a quick
                    // double tap does not reach playOrPause twice.
                    if (mListener != null && !CommonUtils.isFastClick()) {
                        mListener.playOrPause();
                    }
                }
        );
        // A tap anywhere on the root layout reaches onClick and opens the full player. A sideways
        // drag is taken over by onInterceptTouchEvent first, which cancels the child's touch, so
        // it does not count as a tap.
        mRootView = findViewById(R.id.root_layout);
        mRootView.setOnClickListener(this);
        // The divider is looked up only on the Huawei flavor.
        if (FlavorUtils.isHuaWei()) {
            mDivider = view.findViewById(R.id.divider);
        }
    }

    /**
     * Used by the close button; with no listener set, nothing happens.
     */
    public void close() {
        if (mListener != null) {
            mListener.exitPlay();
        }
    }

    /**
     * Fills the card for a new chapter; the long durations are cast to int for the progress bar.
     * The play status is read from the AudioPlayController singleton, not passed in.
     * showSlideGuide runs last, so on a first show it hides the book name made visible just above.
     */
    public void setData(long id, String bookName, String chapterName, long totalTime, long currentPosition) {
        adid = id;
        mTvBookName.setVisibility(View.VISIBLE);
        mTvBookName.setText(bookName);
        mTvChapter.setText(chapterName);
        mProgressBar.setDuration((int) totalTime, (int) currentPosition);
        updatePlayStatusUI(AudioPlayController.getInstance().getCurrentPlayStatus());
        showSlideGuide(AudioConfig.isFirstShowPlayFloatWindow());
    }

    public void setCurrentPlayTime(String time) {
        // The time shares space with the guide text. It is shown only when the first-show flag is
        // off and the guide is not visible; otherwise it goes INVISIBLE, keeping its layout space,
        // and the new text is not applied.
        if (!AudioConfig.isFirstShowPlayFloatWindow() && mSlideGuide.getVisibility() != View.VISIBLE) {
            mTvTime.setVisibility(View.VISIBLE);
            mTvTime.setText(time);
        } else {
            mTvTime.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Loads the cover for book id through ImageUtils, with the default background as both
     * placeholder and error image. Both listener methods return false, so Glide still applies the
     * loaded image or the error drawable to the target itself.
     */
    public void showBookCover(long id) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.default_ting_book_bg)
                .error(R.drawable.default_ting_book_bg);
        ImageUtils.displayImage(BaseApplication.getInstance(), CommonUtility.getAudioCoverUrlByBid(id, 4), mImgCover,
                options, new RequestListener() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                        // On failure the default drawable is also set directly on the cover view.
                        mImgCover.setImageDrawable(BaseApplication.getInstance().getResources().getDrawable(R.drawable.default_ting_book_bg));
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        final Bitmap bitmap = (Bitmap) resource;
                        return false;
                    }
                });
    }

    /**
     * Blurs src with BitmapUtils.convertGaussianBlur and sets the result as the background of the
     * whole root layout.
     */
    private void showBlurBackground(Bitmap src) {
        Bitmap dstBitmap = BitmapUtils.convertGaussianBlur(src, -1);
        Drawable drawable = new BitmapDrawable(dstBitmap);
        mRootView.setBackground(drawable);
    }

    /**
     * The guide is shown when asked, or whenever AudioConstant.IS_NEED_SHOW_PROMPT is set. It then
     * hides the time, the book name and the Huawei divider in its place; the else branch brings
     * them back.
     */
    public void showSlideGuide(boolean show) {
        if (show || AudioConstant.IS_NEED_SHOW_PROMPT) {
            mSlideGuide.setVisibility(View.VISIBLE);
            setDividerVisibility(false);
            mTvTime.setVisibility(View.INVISIBLE);
            mTvBookName.setVisibility(View.INVISIBLE);
            // While the prompt flag is set, the text already placed by showPlayPrompt is kept;
            // only the first-show guide writes its own string.
            if (!AudioConstant.IS_NEED_SHOW_PROMPT) {
                mSlideGuide.setText(ResourceUtils.getStringById(R.string.audio_player_float_window));
            }
        } else {
            mSlideGuide.setVisibility(View.GONE);
            setDividerVisibility(true);
            mTvTime.setVisibility(View.VISIBLE);
            mTvBookName.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Acts on the Huawei flavor only. INVISIBLE rather than GONE keeps the divider's space, so the
     * views around it do not move.
     */
    private void setDividerVisibility(boolean isVisible) {
        if (FlavorUtils.isHuaWei() && mDivider != null) {
            mDivider.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Only the progress bar is stopped; the icons and close button keep their current state.
     */
    public void stop() {
        if (mProgressBar != null) {
            mProgressBar.stop();
        }
    }

    /**
     * Any value other than 0, 1, 2, 4, 5 and 6 leaves the view unchanged. The close button appears
     * only in the stopped and paused cases, and the progress bar is hidden only while loading.
     * Every non-loading case clears the spinner.
     */
    public void updatePlayStatusUI(final int playStatus) {
        Log.i(TAG, "updatePlayStatusUI playStatus = " + playStatus);
        switch (playStatus) {
            case 4:
            case 5:
                // 加载中
                startLoadingAnimation();
                mImgPlayStatus.setImageResource(R.drawable.ic_play);
                mProgressBar.setVisibility(View.INVISIBLE);
                mImgClose.setVisibility(View.GONE);
                break;
            case 2:
                // 已停止
                mImgPlayStatus.setImageResource(R.drawable.ic_play);
                mProgressBar.setVisibility(View.VISIBLE);
                mProgressBar.stop();
                mImgClose.setVisibility(View.VISIBLE);
                hideLoadingAnimation();
                break;
            case 0:
                // 播放中
                mImgPlayStatus.setImageResource(R.drawable.ic_pause);
                mProgressBar.setVisibility(View.VISIBLE);
                // Only the playing case calls play on the progress bar; the stopped case calls
                // stop and the paused case calls pause.
                mProgressBar.play();
                mImgClose.setVisibility(View.GONE);
                hideLoadingAnimation();
                break;
            case 1:
            case 6:
                // 已暂停
                mImgPlayStatus.setImageResource(R.drawable.ic_play);
                mProgressBar.setVisibility(View.VISIBLE);
                mProgressBar.pause();
                mImgClose.setVisibility(View.VISIBLE);
                hideLoadingAnimation();
                break;
            default:
                break;
        }
    }

    private void startLoadingAnimation() {
        // A new spinner starts only if none is attached or the attached one has not started. This
        // way repeated loading statuses, such as 4 followed by 5, do not restart the rotation from
        // zero.
        if (mImgLoading.getAnimation() == null || !mImgLoading.getAnimation().hasStarted()) {
            mImgLoading.setVisibility(View.VISIBLE);
            Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.rotaterepeate);
            LinearInterpolator interpolator = new LinearInterpolator();
            // A linear interpolator keeps the repeating rotation at constant speed, with no easing
            // at each loop.
            anim.setInterpolator(interpolator);
            mImgLoading.startAnimation(anim);
        }
    }

    private void hideLoadingAnimation() {
        // clearAnimation detaches the animation, so the next startLoadingAnimation finds none and
        // starts a fresh one.
        mImgLoading.clearAnimation();
        mImgLoading.setVisibility(View.GONE);
    }

    /**
     * Puts promptMsg in the guide slot and hides the time, book name and divider, as the guide
     * branch of showSlideGuide does. It does not set IS_NEED_SHOW_PROMPT, so a later
     * showSlideGuide(false) brings back the time and book name unless that flag is set.
     */
    public void showPlayPrompt(String promptMsg) {
        mSlideGuide.setVisibility(View.VISIBLE);
        setDividerVisibility(false);
        mSlideGuide.setText(promptMsg);
        mTvTime.setVisibility(View.INVISIBLE);
        mTvBookName.setVisibility(View.INVISIBLE);
    }

    /**
     * Passes release on to the progress bar, null-checked like stop.
     */
    public void release() {
        if (mProgressBar != null)
            mProgressBar.release();
    }

    /**
     * Decides whether a gesture over the children becomes this view's. Once the horizontal
     * distance from the down point reaches the system touch slop, it returns true, the child is
     * cancelled and the rest goes to onTouchEvent. Only x is compared, so a purely vertical drag
     * stays with the child. Example with a slop of 24 px: down at x 100 and a move to x 130 gives
     * 30, which is intercepted; a move to x 110 gives 10, which is not.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = event.getX();
                startY = event.getY();
                mScrolling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(startX - event.getX()) >= ViewConfiguration.get(getContext()).getScaledTouchSlop()) { // 如果是距离大于最小值，应该认为是滑动，否则认为是点击
                    mScrolling = true;
                } else {
                    mScrolling = false; // 小手抖动
                }
                break;
            case MotionEvent.ACTION_UP:
                // Clearing the flag on UP means the next gesture starts uncaptured.
                mScrolling = false;
                break;
            default:
                break;
        }
        return mScrolling;
    }

    @Override
    public void onClick(View v) {
        // Only the root layout registers this listener; the comparison ignores any other view.
        if (v == mRootView && mListener != null) {
            mListener.jumpPlayer();
        }
    }

    /**
     * Classifies a finished gesture as a chapter swipe. startX and startY come from ACTION_DOWN
     * here or, when the drag was intercepted, from onInterceptTouchEvent. The move counts only if
     * it is more horizontal than vertical and longer than the pixel value of 50 dp. Moving left
     * calls nextChapter and moving right calls prevChapter. Every path ends in ConstraintLayout's
     * own onTouchEvent.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = event.getX();
                startY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                endX = event.getX();
                endY = event.getY();
                Log.i(TAG, "startX = " + startX + " endX = " + endX + " startY = " + startY + " endY = " + endY);
                // Example: down at (400, 300) and up at (150, 320). The horizontal 250 beats the
                // vertical 20, and startX - endX = 250 calls nextChapter if 250 px exceeds the 50
                // dp value. An up at (650, 320) gives -250 and calls prevChapter instead.
                if (Math.abs(endX - startX) > Math.abs(endY - startY)) {
                    if (startX - endX > DisplayUtils.dp2px(getContext(), 50)) {
                        Log.i(TAG, "左滑");
                        if (mListener != null) {
                            mListener.nextChapter();
                        }
                    }
                    if (startX - endX < -DisplayUtils.dp2px(getContext(), 50)) {
                        Log.i(TAG, "右滑");
                        if (mListener != null) {
                            mListener.prevChapter();
                        }
                    } else {
                        return super.onTouchEvent(event);
                    }
                }
        }
        return super.onTouchEvent(event);
    }
}
