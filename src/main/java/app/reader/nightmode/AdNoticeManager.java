/*
 * Shows a notice panel over the reading page, with a title, the notice text and an ad container,
 * and lets the user drag it in from the left or swipe it away. One instance is kept in sInstance
 * by initIfNeeded. tryShow, slideInShow and a qualifying drag in onTouchEvent all reach innerShow,
 * which fills the text, applies pending padding and theme changes and inserts the ad view through
 * showAdLayout. Ad views come from ReadExternalAdManager, either fetched directly or pushed back
 * through handleMessage as a what-202 message for the current position id. Slides run as
 * SlideAnimator steps on the main handler, guarded by the animating flag; hiding ends in
 * setRootViewGone, which releases everything when showOnce is set, and after releaseResource no ad
 * is inserted again.
 */
package app.reader.nightmode;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.adv.service.AdvLogicManager;
import app.readtask.AdSwitches;
import app.reader.util.ReaderUtility;
import reader.ad.external.ReadExternalAdManager;
import app.plugin.channel.util.ChannelIdUtils;
import ad.config.AdConfigPrefs;
import ad.logic.AdRuleLogic;
import ad.logic.callback.AdRuleCallback;

import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.DisplayUtils;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.utils.ToastUtils;
import com.qq.reader.core.utils.WeakReferenceHandler;
import com.qq.reader.module.readpage.ReaderPageSwither;
import com.qq.reader.talmero.R;
import com.qq.reader.view.ReaderViewGroup;
import com.tencent.mars.xlog.Log;
import com.ixlefen.adsdk.businessconfig.bean.AdBusinessRule;
import com.ixlefen.cooperate.ad.api.AdApi;
import com.ixlefen.cooperate.adsdk.interf.AdvOnDownloadStatusChangedListener;
import com.ixlefen.cooperate.adsdk.interf.IAdContainerLayout;
import com.ixlefen.cooperate.adsdk.interf.IAdCoverView;
import com.ixlefen.cooperate.adsdk.interf.model.AdvAppStatus;
import com.ixlefen.cooperate.adsdk.interf.view.IAdLayout;

import java.io.File;
import java.util.List;

/**
 * Implements Handler.Callback so the ad manager's WeakReferenceHandler can deliver ad-ready
 * messages to handleMessage.
 */
public class AdNoticeManager implements Handler.Callback {
    /**
     * Called by SlideAnimator after the final position has been set.
     */
    static interface OnAnimationEnd {
        void onAnimationEnd();
    }

    /**
     * Moves rootView horizontally by distance, stepping every 10 ms on mainHandler until its
     * scaled duration has passed.
     */
    class SlideAnimator implements Runnable {
        private float distance;
        private int duration;
        private long startTime;
        private OnAnimationEnd endCallback;

        public SlideAnimator(float distance, int duration, OnAnimationEnd endCallback) {
            this.distance = distance;
            // Duration is scaled to the distance: with duration 500 and a 1080 px screen, count2
            // is max(200, 300) = 300, so the rate is about 0.278 ms per px; a full -1080 px slide
            // takes 300 ms and a 540 px slide takes 150 ms.
            int count2 = Math.max(duration - 300, 300);
            float rate = (float) (count2) / DisplayUtils.getScreenWidth(BaseApplication.getInstance());
            this.duration = (int) Math.abs(rate * distance);
            this.startTime = SystemClock.uptimeMillis();
            this.endCallback = endCallback;
        }

        /**
         * Field initializers run when the animator is constructed, so the slide is relative to the
         * translation at that moment, not at the first step.
         */
        private float startX = rootView.getTranslationX();

        public void run() {
            if (rootView == null) {
                return;
            }

            int passTime = (int) (SystemClock.uptimeMillis() - startTime);
            // On the last step the view lands exactly at startX + distance, and animating is
            // cleared before the callback so the callback can start another slide. A zero distance
            // gives zero duration and ends on the first run, so the division below never sees
            // zero.
            if (passTime >= this.duration) {
                animating = false;
                rootView.setTranslationX(this.startX + this.distance);
                if (endCallback != null) {
                    endCallback.onAnimationEnd();
                }
            } else {
                // Linear interpolation; for example, distance -780 over 216 ms gives -390 after
                // 108 ms.
                float pass = distance * passTime / duration;
                rootView.setTranslationX(this.startX + pass);
                mainHandler.postDelayed(this, 10);
            }
        }
    }

    /**
     * Last and initial touch points of the current gesture. downX is the reference for the
     * touch-slop test and lastTouchX for the per-move deltas.
     */
    private float lastTouchX = 0;
    private float lastTouchY = 0;
    private float downX = 0;
    private float downY = 0;
    /**
     * Platform touch slop in pixels; horizontal travel beyond it lets a drag open or move the
     * panel.
     */
    private int touchSlop;
    /**
     * Direction of the latest move larger than 2 px. It starts true on ACTION_DOWN, so a release
     * without a clear right swipe dismisses the panel.
     */
    private boolean slidingLeft;
    /**
     * Set on ACTION_DOWN; ACTION_MOVE events are ignored until one has been seen.
     */
    private boolean touchTracking;
    private View rootView;
    private Context context;

    private TextView titleView;
    private TextView contentView;
    private ReaderViewGroup adContainer;
    private String bookId;
    private Handler mainHandler;
    private ReadExternalAdManager adManager;
    /**
     * Dirty flags make innerShow re-apply theme colors and page padding only after markStyleDirty
     * or markPaddingDirty. Both start true, so the first show applies them.
     */
    private boolean styleDirty;
    private boolean paddingDirty;
    /**
     * Body of the notice. It starts from a string resource and is replaced by the ad rule text if
     * the fetch returns non-empty text.
     */
    private String noticeText;
    // 当前阅读样式的辅助文字颜色，用于广告的次要文字
    private int textColor;
    /**
     * Ad view currently placed in adContainer; it is reused by slide callbacks and by the styling
     * and color-filter passes.
     */
    private LinearLayout adLayout;
    /**
     * True until the first move that passes touch slop, so a drag can open the panel only at the
     * start of a gesture.
     */
    private boolean firstMove;
    private boolean showAdNotice;
    // 夜间模式下需要加滤色的广告图片
    private final int[] adImageIds = new int[]{
            R.id.external_ad_sdk_item_iv_img,
            R.id.external_ad_sdk_item_iv_icon,
            R.id.external_ad_sdk_item_iv_img1,
            R.id.external_ad_sdk_item_iv_img2,
            R.id.external_ad_sdk_item_iv_img3,
    };

    /**
     * 是否只显示一次；为true时，隐藏后释放资源。
     */
    private volatile boolean showOnce = true;

    /**
     * Set by releaseResource; showAdLayout then refuses to insert further ads.
     */
    private boolean released = false;

    /**
     * One-shot listener added by showAdLayout. It removes itself while the observer is alive and,
     * if the ad was measured with zero width or height, requests another layout. It returns true
     * on every path so the frame still draws.
     */
    private final ViewTreeObserver.OnPreDrawListener preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
        @Override
        public boolean onPreDraw() {
            ViewTreeObserver mViewTreeObserver = rootView.getViewTreeObserver();
            if (mViewTreeObserver.isAlive()) {
                mViewTreeObserver.removeOnPreDrawListener(preDrawListener);
            }
            if (adLayout == null) {
                return true;
            }
            Log.i("AdNoticeManager", "onPreDraw mAdvLinearLayout.getMeasuredWidth() =" + adLayout.getMeasuredWidth() + " mAdvLinearLayout.getMeasuredHeight() =" + adLayout.getMeasuredHeight());
            if (adLayout.getMeasuredWidth() != 0 && adLayout.getMeasuredHeight() != 0) {
                return true;
            }
            adLayout.requestLayout();
            return true;
        }
    };

    /**
     * Set by initIfNeeded and cleared by releaseResource, so callers of getInstance must handle
     * null.
     */
    private static AdNoticeManager sInstance;

    /**
     * The root view must contain the title, content and ad-container ids, and the ad container
     * must be a ReaderViewGroup, or the casts and later calls fail.
     */
    public AdNoticeManager(View rootView,
                           String bookId) {
        this.rootView = rootView;
        this.context = this.rootView.getContext();
        this.bookId = bookId;
        touchSlop = ViewConfiguration.get(this.rootView.getContext()).getScaledTouchSlop();
        mainHandler = new Handler(Looper.getMainLooper());

        titleView = (TextView) this.rootView.findViewById(R.id.tv_ad_disclaimer_title);
        contentView = (TextView) this.rootView.findViewById(R.id.tv_ad_disclaimer_content);
        adContainer = (ReaderViewGroup) this.rootView.findViewById(R.id.fl_ad_disclaimer_ad_container);

        adManager = new ReadExternalAdManager(this.rootView.getContext(), bookId);
        // The weak handler routes ad-manager messages to handleMessage without holding this object
        // strongly.
        adManager.setHandler(new WeakReferenceHandler(this));
        styleDirty = true;
        paddingDirty = true;

        noticeText = this.context.getString(R.string.reader_page_ad_notice_content);
        // The rule fetch may finish later; its text is used on the next innerShow, which copies
        // noticeText into contentView.
        AdRuleLogic.fetchAdRule(26L, new AdRuleCallback() {
            @Override
            public void onSuccess(AdBusinessRule adBusinessRule) {
                if (adBusinessRule != null && !TextUtils.isEmpty(adBusinessRule.getText())) {
                    noticeText = adBusinessRule.getText();
                }
            }
        });

        // Uses the reader's current font for the notice, falling back to sans serif when no font
        // file exists or loading it throws.
        File fontFile = ReaderUtility.getUsedFontFile();
        if (fontFile != null && fontFile.exists()) {
            try {
                Typeface tf = Typeface.createFromFile(fontFile);
                titleView.setTypeface(tf);
                contentView.setTypeface(tf);
            } catch (Exception e) {
                titleView.setTypeface(Typeface.SANS_SERIF);
                contentView.setTypeface(Typeface.SANS_SERIF);
            }
        } else {
            titleView.setTypeface(Typeface.SANS_SERIF);
            contentView.setTypeface(Typeface.SANS_SERIF);
        }
    }

    public static AdNoticeManager getInstance() {
        return sInstance;
    }

    /**
     * Creates a new instance, replacing any previous one, only when the notice is enabled in ad
     * config; otherwise sInstance is left as it was.
     */
    public static void initIfNeeded(View rootView,
                                    String bookId) {
        Log.i("AdNoticeManager", "initIfNeed " + AdConfigPrefs.isNoticeEnabled());
        if (AdConfigPrefs.isNoticeEnabled()) {
            sInstance = new AdNoticeManager(rootView, bookId);
        }
    }

    /**
     * Message 202 carries the ready position id as a Long in obj. Only a match with the current
     * position id (26 in font mode, otherwise 27) swaps the ad in. Returns false on every path.
     */
    @Override
    public boolean handleMessage(Message message) {
        // 仅处理当前广告位的消息
        if (message.what == 202 && getAdPositionId() != 0L && getAdPositionId() == ((Long) message.obj).longValue()) {
            showAdLayout(adManager.getAdvContainerForced(getAdPositionId()));
        }
        return false;
    }

    /**
     * Cleared once the panel has been shown, or when a touch arrives while it is hidden and not on
     * the head page.
     */
    private boolean notYetShown = true;

    public void onPageSwitch(ReaderPageSwither pre) {
    }

    public boolean isNotYetShown() {
        return notYetShown;
    }

    public boolean isRootViewVisible() {
        return rootView.getVisibility() == View.VISIBLE;
    }

    /**
     * Synchronized, and it records showOnce first so a later hide knows whether to release. It
     * does nothing when the panel is already visible, or when showOnce is false and this is not
     * the head page; for example, tryShow(false, true) still shows the panel.
     */
    public synchronized void tryShow(boolean showOnce, boolean isHeadPage) {
        this.showOnce = showOnce;
        Log.i("AdNoticeManager", " tryShow   showOnce=" + showOnce + ",isHeadPage=" + isHeadPage);
        if (isRootViewVisible() || (!showOnce && !isHeadPage)) {
            return;
        }
        showWithoutAnim();
    }

    public void showWithoutAnim() {
        // Asks AdvLogicManager about the current book on each call, so a changed book setting
        // takes effect at once.
        boolean curBookShowAble = isShowAble();
        Log.i("AdNoticeManager", "showWithoutAnim  curBookShowAble =" + curBookShowAble);
        if (!curBookShowAble) {
            return;
        }
        showOnMainThread();
    }

    /**
     * Position id of the ad slot, chosen by font mode; handleMessage, innerShow and the
     * button-animation check all depend on it.
     */
    private long getAdPositionId() {
        if (ReaderUtility.isFontModeOn()) {
            return 26;
        }
        return 27;
    }

    public void markPaddingDirty() {
        paddingDirty = true;
    }

    public void markStyleDirty() {
        styleDirty = true;
    }

    /**
     * Slides the panel away unless the all-ads setting keeps it on screen.
     */
    public void hideIfAllowed() {
        if (!AdConfigPrefs.isShowAllAdv()) {
            slideOut();
        }
    }

    /**
     * Removes every pending handler callback, including slide steps and posted shows, then
     * releases the ad manager and clears the singleton. Afterwards showAdLayout returns early.
     */
    public void releaseResource() {
        Log.i("AdNoticeManager", "releaseResource");
        released = true;
        mainHandler.removeCallbacksAndMessages(null);
        adManager.release();
        sInstance = null;
    }

    private boolean handled = false;

    /**
     * Returns whether the gesture is consumed. Events pass through when the panel is hidden and
     * not on the head page, or when it is not showable. They are swallowed while a slide runs, and
     * handled decides who owns the rest of the gesture.
     */
    public boolean onTouchEvent(MotionEvent motionEvent, boolean isHeadPage) {
        boolean isRootViewVisible = isRootViewVisible();
        if (!isRootViewVisible && !isHeadPage) {
            notYetShown = false;
            return false;
        }

        if (!isShowAble()) {
            return false;
        }

        if (animating) {
            return true;
        }

        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = motionEvent.getX();
                lastTouchY = motionEvent.getY();
                downX = lastTouchX;
                downY = lastTouchY;
                // A gesture that starts on a visible panel is owned from the start; on a hidden
                // panel it is owned only after a right swipe opens it.
                handled = isRootViewVisible();

                slidingLeft = true;
                firstMove = true;
                canMove = false;
                touchTracking = true;

                Log.i("AdNoticeManager", "onTouchEvent event= ACTION_DOWN downX=" + downX + " ,downY=" + downY);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (!handled) {
                    return false;
                }
                // On release, a leftward finish or any leftward offset animates away. A rightward
                // finish at offset 0 or more leaves the panel where it is.
                if (slidingLeft || rootView.getTranslationX() < 0) {
                    slideOutAnimated(500);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!touchTracking) {
                    return false;
                }
                {
                    float x = motionEvent.getX();
                    float y = motionEvent.getY();
                    int totalX = (int) (x - downX);
                    Log.i("AdNoticeManager", "onTouchEvent event= ACTION_MOVE totalX=" + totalX);
                    if (Math.abs(totalX) > touchSlop) {
                        canMove = true;
                    }
                    float position = rootView.getTranslationX();
                    Log.i("AdNoticeManager", "mRootView getTranslationX = " + position);
                    {
                        // Moves within 2 px keep the previous direction, which filters out jitter.
                        float dx = x - lastTouchX;

                        if (dx > 2) {
                            slidingLeft = false;
                        } else if (dx < -2) {
                            slidingLeft = true;
                        }
                        position += dx;
                        // The clamp applies only while moving right, so the panel cannot be
                        // dragged past its resting position; leftward drags are not bounded.
                        if (!slidingLeft) {
                            if (position > 0) {
                                position = 0;
                            }
                        }
                        lastTouchX = x;
                        lastTouchY = y;
                    }

                    // 只有在向右滑动，并且滑动距离超过touchSlop才可以显示
                    if (canMove && firstMove && (!slidingLeft) && !isRootViewVisible && isHeadPage) {
                        innerShow();
                        handled = true;
                    }
                    Log.i("AdNoticeManager", "onTouchEvent event= ACTION_MOVE firstMove=" + firstMove);
                    Log.i("AdNoticeManager", "onTouchEvent event= ACTION_MOVE canMove=" + canMove);
                    Log.i("AdNoticeManager", "onTouchEvent event= ACTION_MOVE handleResult=" + handled);
                    // The panel follows the finger only once the gesture is owned.
                    if (handled) {
                        rootView.setTranslationX(position);
                    }
                    if (canMove) {
                        firstMove = false;
                    }
                    return handled;
                }
        }

        return handled;
    }

    private boolean animating = false;

    public boolean isShowAble() {
        showAdNotice = AdvLogicManager.getInstance().isShowAdNoticeWithCurBook();
        return showAdNotice;
    }

    private boolean canMove = false;

    /**
     * Shows the panel at once and shifts it one screen width to the left. It then slides back to 0
     * and re-inserts the current ad when the slide ends. The animating check stops a second call
     * from stacking slides.
     */
    public void slideInShow() {
        if (!isShowAble()) {
            return;
        }

        if (animating) {
            return;
        }

        showOnMainThread();
        rootView.setTranslationX(-DisplayUtils.getScreenWidth(rootView.getContext()));
        slideTo(DisplayUtils.getScreenWidth(rootView.getContext()), 500, new OnAnimationEnd() {
            @Override
            public void onAnimationEnd() {
                showAdLayout(adLayout);
            }
        });
    }

    private void innerShow() {
        Log.i("AdNoticeManager", " innerShow");

        rootView.setVisibility(View.VISIBLE);
        // The four leading spaces indent the first line of the notice.
        contentView.setText("    " + noticeText);

        if (paddingDirty) {
            // Uses the page text margins from PageRenderer so the notice lines up with the reading
            // text.
            titleView.setPadding(PageRenderer.getContentPaddingLeft(), 0, PageRenderer.getContentPaddingRight(), 0);

            contentView.setPadding(PageRenderer.getContentPaddingLeft(), 0, PageRenderer.getContentPaddingRight(), 0);
            paddingDirty = false;
        }

        if (styleDirty) {
            applyThemeColors();
            styleDirty = false;
        }

        // Forced fetch of the ad for the current slot; a null result only logs inside
        // showAdLayout.
        showAdLayout(adManager.getAdvContainerForced(getAdPositionId()));

        notYetShown = false;
    }

    /**
     * Runs at the end of every slide-out. With showOnce set the instance is released, so a later
     * show needs a new initIfNeeded.
     */
    private void setRootViewGone() {
        rootView.setVisibility(View.GONE);
        Log.i("AdNoticeManager", " setRootViewGone   showOnce=" + showOnce);
        if (showOnce) {
            releaseResource();
        }
    }

    /**
     * View changes must run on the main thread; from any other thread, innerShow is posted and
     * happens later.
     */
    private void showOnMainThread() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            innerShow();
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    innerShow();
                }
            });
        }
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    public void setContentColor(int color) {
        contentView.setTextColor(color);
    }

    public void setRootBackgroundDrawable(Drawable drawable) {
        rootView.setBackground(drawable);  // 背景
    }

    public void setRootBackground(int color) {
        rootView.setBackgroundColor(color);
    }

    /**
     * Sets the background, title, content and the secondary textColor from the reading style.
     * Negative styles count as 0. In day mode, styles 0 to 7 index the style arrays, while higher
     * styles use skin colors (index 0 for text, 1 for background, and at least two entries are
     * needed). In night mode, one channel id gets the AdSwitches night colors and all others get
     * the night resources.
     */
    public void applyThemeColors() {
        int style = CommonConfig.getStyle();
        int[] skinColors = AdSwitches.getSkinColors(this.rootView.getContext());

        if (style < 0) {
            style = 0;
        }

        if (!CommonConfig.isNightMode) {
            if (style < 8) {
                Resources resources = this.rootView.getContext().getResources();
                TypedArray bkArray = resources.obtainTypedArray(R.array.bkStyles);
                TypedArray textArray = resources.obtainTypedArray(R.array.textStyles);
                //noinspection ResourceType
                TypedArray infoArray = resources.obtainTypedArray(R.array.infoStyles);
                //noinspection ResourceType
                TypedArray titleArray = resources.obtainTypedArray(R.array.titleStyles);

                // Under the flavor check every style except 7 gets a solid color, as do the listed
                // styles; the other styles load a drawable.
                if (FlavorUtils.isHuaWei() && style != 7) {
                    this.setRootBackground(bkArray.getColor(style, Color.WHITE));
                } else if (style == 0 || style == 1 || style == 8 || style == 3) {
                    this.setRootBackground(bkArray.getColor(style, Color.WHITE));
                } else {
                    try {
                        this.setRootBackgroundDrawable(bkArray.getDrawable(style));
                    } catch (OutOfMemoryError e) {
                        setRootBackground(Color.parseColor("#FAF6ED"));
                    }
                }

                int contentColor = textArray.getColor(style, 0);
                this.textColor = infoArray.getColor(style, 0);
                int titleColor = titleArray.getColor(style, 0);
                this.setContentColor(contentColor);
                this.setTitleColor(titleColor);

                // Typed arrays must be recycled after use.
                bkArray.recycle();
                textArray.recycle();
                infoArray.recycle();
                titleArray.recycle();
            } else {
                if (skinColors != null && skinColors.length > 1) {
                    this.textColor = skinColors[0];

                    this.setContentColor(skinColors[0]);
                    this.setTitleColor(skinColors[0]);
                    this.setRootBackground(skinColors[1]);
                }
            }

        } else {
            if ("2017".equals(ChannelIdUtils.getChannelId(this.rootView.getContext()))) {
                this.setContentColor(AdSwitches.nightTextColor);
                this.setTitleColor(AdSwitches.nightTitleColor);
                this.setRootBackground(AdSwitches.nightBackgroundColor);
                this.textColor = AdSwitches.nightInfoColor;
            } else {
                this.setContentColor(rootView.getContext().getResources().getColor(R.color.skin_set_reading_textcolor_night));
                this.setTitleColor(rootView.getContext().getResources().getColor(R.color.skin_set_reading_titlecolor_night));
                this.setRootBackgroundDrawable(rootView.getContext().getResources().getDrawable(R.drawable.skin_read_bg_set_night));
                this.textColor = rootView.getContext().getResources().getColor(R.color.skin_set_reading_infocolor_night);
            }
        }
    }

    /**
     * Resets the offset to 0 and slides one screen width left, hiding the panel at the end. The
     * call is ignored while another slide runs.
     */
    public void slideOut() {
        if (animating) {
            return;
        }

        rootView.setTranslationX(0);
        slideTo(-DisplayUtils.getScreenWidth(rootView.getContext()), 500, new OnAnimationEnd() { // 移除
            @Override
            public void onAnimationEnd() {
                setRootViewGone();
            }
        });
    }

    /**
     * diff is the remaining distance to fully off-screen; for example, width 1080 and offset -300
     * give a move of -780 that ends at -1080. Otherwise the panel slides back by its offset to 0
     * and the current ad is re-inserted.
     */
    private void slideOutAnimated(int duration) {
        int rootWidth = DisplayUtils.getScreenWidth(rootView.getContext());
        float diff = rootWidth + rootView.getTranslationX();

        if (slidingLeft) {
            slideTo(-diff, duration, new OnAnimationEnd() {
                @Override
                public void onAnimationEnd() {
                    setRootViewGone();
                }
            });// 移除
        } else {
            slideTo(-rootView.getTranslationX(), duration, new OnAnimationEnd() {
                @Override
                public void onAnimationEnd() {
                    showAdLayout(adLayout);
                }
            });
        }
    }

    /**
     * Only one slide runs at a time; a call made during a slide is dropped, and its callback never
     * runs.
     */
    private void slideTo(float distance, int duration, OnAnimationEnd endCallback) {
        if (animating) {
            return;
        }

        SlideAnimator slideAnimator =
                new SlideAnimator(distance, duration, endCallback);
        mainHandler.postDelayed(slideAnimator, 10);
        animating = true;
    }

    /**
     * Walks from adLayout to its cover views and sets their background: transparent by day, a
     * translucent black overlay at night. Returns without change if any step yields null.
     */
    private void clearCoverColors() {
        if (adLayout != null) {
            IAdLayout adViewLayout = adManager.getAdLayout(adLayout);
            if (adViewLayout != null) {
                IAdContainerLayout adContainerLayout = adViewLayout.getAdContainer();
                if (adContainerLayout != null) {
                    List<IAdCoverView> adCoverViewList = adContainerLayout.getAdCoverView();
                    if (adCoverViewList == null) {
                        return;
                    }

                    for (IAdCoverView cover : adCoverViewList) {
                        if (cover == null) {
                            continue;
                        }
                        if (!CommonConfig.isNightMode) {
                            cover.setAdCoverViewBgColor(Color.parseColor("#00000000"));
                        } else {
                            cover.setAdCoverViewBgColor(Color.parseColor("#4C000000"));
                        }
                    }
                }
            }
        }
    }

    /**
     * Replaces the container's content with view, restyles it, schedules a pre-draw size check,
     * reports the show and may start the download-button animation. Does nothing after release; a
     * null view or container only logs.
     */
    private void showAdLayout(LinearLayout view) {
        if (released) {
            return;
        }

        // Runs before the null check, so the layout params change even when no ad is available.
        adjustLayoutParams();
        if (view != null && adContainer != null) {
            LinearLayout temp = adLayout;
            adLayout = view;
            // The container holds at most one ad view.
            if (adContainer.getChildCount() > 0) {
                adContainer.removeAllViews();
            }
            adContainer.addView(view);
            view.requestLayout();

            applyAdStyle(view);
            clearCoverColors();
            rootView.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
            adManager.reportShowIfNeeded(adLayout);
            if (AdvLogicManager.getInstance().isButtonAnimate(getAdPositionId())) {
                startDownloadAnimation(adLayout);
            }
        } else {
            Log.i("ReaderPageLayerAdv", "drawAdLayer----> adLayout is null");
        }
    }

    /**
     * Needs RelativeLayout params on the parent and LinearLayout params on adContainer, or the
     * casts throw. Outside font mode the parent is released from the bottom and the container
     * fills the height with a 10 dp top margin; in font mode nothing changes.
     */
    private void adjustLayoutParams() {
        View l = (View) adContainer.getParent();
        RelativeLayout.LayoutParams parentLayoutParams = (RelativeLayout.LayoutParams) l.getLayoutParams();
        LinearLayout.LayoutParams adcontainerLayoutParams = (LinearLayout.LayoutParams) adContainer.getLayoutParams();
        if (!ReaderUtility.isFontModeOn()) {
            parentLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            parentLayoutParams.bottomMargin = 0;

            adcontainerLayoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            adcontainerLayoutParams.topMargin = CommonUtility.dip2px(10);
            adContainer.setLayoutParams(adcontainerLayoutParams);
        }
    }

    /**
     * Recolors the ad's text to fit the reading theme. The ad title uses the main text color from
     * getTextColorValue, and the other texts use the secondary textColor set by applyThemeColors,
     * so applyThemeColors should have run first. Night overrides come after the day colors and
     * replace them.
     */
    private void applyAdStyle(LinearLayout adLayout) {
        if (adLayout == null)
            return;
        IAdLayout ad = adManager.getAdLayout(adLayout);
        FrameLayout videoTipView = adManager.getVideoTipView(adLayout);
        int textColor = getTextColorValue();
        Log.i("ReaderPageLayerAdv", "----> getTextColor() = " + Integer.toHexString(textColor));
        if (ad != null) {
            RelativeLayout mAdviewContainer = ad.ofView().findViewById(R.id.adview_container);
            Log.i("ReaderPageLayerAdv", "----> adviewContainer = " + mAdviewContainer);
            if (mAdviewContainer != null) {
                ad.ofView().setBackgroundColor(Color.TRANSPARENT);
            }
        }
        // Without an ad layout, only the image filter is applied.
        if (ad == null) {
            applyNightColorFilter();
            return;
        }
        TextView title = ad.ofView().findViewById(R.id.external_ad_sdk_item_tv_title);
        TextView errorTips = ad.ofView().findViewById(R.id.read_external_read_page_error);
        TextView content = ad.ofView().findViewById(R.id.external_ad_sdk_item_tv_content);
        TextView label = ad.ofView().findViewById(R.id.external_ad_sdk_item_tv_label);
        TextView tv_ad_label = ad.ofView().findViewById(R.id.ad_tv_label);
        TextView tv_title = videoTipView.findViewById(R.id.tv_default_title);
        View ic_left_line = videoTipView.findViewById(R.id.ic_left_line);
        View ic_right_line = videoTipView.findViewById(R.id.ic_right_line);
        TextView divider_label = ad.ofView().findViewById(R.id.external_ad_tv_label);
        TextView title_tips = adLayout.findViewById(R.id.tv_title);
        if (title != null) {
            title.setTextColor(textColor);
        }
        if (errorTips != null) {
            errorTips.setTextColor(this.textColor);
        }

        if (title_tips != null) {
            title_tips.setTextColor(context.getResources().getColor(R.color.button_ad_color));
        }

        if (content != null) {
            content.setTextColor(this.textColor);
        }
        if (label != null) {
            label.setTextColor(this.textColor);
        }
        if (tv_ad_label != null) {
            tv_ad_label.setTextColor(Color.WHITE);
        }

        if (tv_title != null && tv_title.getVisibility() == View.VISIBLE) {
            // Keeps RGB and caps alpha at 0x4C; for example, 0xFF333333 becomes 0x4C333333, so the
            // tip title and its side lines are faint.
            int color = textColor & 0x4cffffff;
            tv_title.setTextColor(color);
            ic_left_line.setBackgroundColor(color);
            ic_right_line.setBackgroundColor(color);
        }
        if (divider_label != null) {
            // Expects the label background to be a GradientDrawable; its 2 px stroke is recolored
            // along with the text.
            GradientDrawable background = (GradientDrawable) divider_label.getBackground();
            background.setStroke(2, this.textColor);
            divider_label.setTextColor(this.textColor);
        }
        if (CommonConfig.isNightMode) {
            if (tv_ad_label != null) {
                tv_ad_label.setTextColor(context.getResources().getColor(R.color.button_text_color_night));
            }
            if (errorTips != null) {
                errorTips.setTextColor(context.getResources().getColor(R.color.button_ad_night_color));
            }
            if (title_tips != null) {
                title_tips.setTextColor(context.getResources().getColor(R.color.button_ad_night_color));
            }
        }

        applyNightColorFilter();
    }

    /**
     * Pulses the ad's download button and ties the pulse to download status: it stops while
     * downloading, restarts when installed, and stops with a retry toast on failure.
     */
    private void startDownloadAnimation(LinearLayout ad) {
        final View downloadButton = AdApi.withClient().getAppDownloadProxy().getAdDownloadButton(ad);
        if (downloadButton != null) {
            downloadButton.clearAnimation();
            final Animation animation = AnimationUtils.loadAnimation(ad.getContext(), R.anim.bottomad_download);
            downloadButton.startAnimation(animation);
            AdApi.withClient().getAppDownloadProxy().setOnDownloadStatusChangedListenerProxy(ad, new AdvOnDownloadStatusChangedListener() {

                @Override
                public void onStatusChanged(AdvAppStatus status) {
                    if (AdvAppStatus.DOWNLOADING == status) {
                        downloadButton.clearAnimation();

                    } else if (AdvAppStatus.INSTALLED == status) {
                        downloadButton.clearAnimation();
                        downloadButton.startAnimation(animation);

                    } else if (AdvAppStatus.DOWNLOADFAILED == status) {
                        downloadButton.clearAnimation();
                        ToastUtils.showToast_Short(context, context.getString(R.string.net_error_wait_retry));
                    }
                }
            });
        }
    }

    /**
     * Dims each listed ad image at night with a dark translucent color filter and clears the
     * filter by day. It works on the adLayout field, not on a parameter.
     */
    private void applyNightColorFilter() {
        if (adLayout == null) {
            return;
        }

        ImageView imageIcon;
        if (CommonConfig.isNightMode) {
            for (int id : adImageIds) {
                imageIcon = (ImageView) adLayout.findViewById(id);
                if (imageIcon != null) {
                    imageIcon.setColorFilter(0x4c1a1a1a);
                }
            }
        } else {
            for (int id : adImageIds) {
                imageIcon = (ImageView) adLayout.findViewById(id);
                if (imageIcon != null) {
                    imageIcon.clearColorFilter();
                }
            }
        }
    }

    /**
     * Main text color of the current style, following the same branches as applyThemeColors.
     * Returns 0 when skin colors are missing for styles 8 and above.
     */
    private int getTextColorValue() {
        int color = 0;
        int style = CommonConfig.getStyle();
        if (style < 0) {
            style = 0;
        }
        if (!CommonConfig.isNightMode) {
            if (style < 8) {
                Resources resources = BaseApplication.Companion.getINSTANCE().getResources();
                //noinspection ResourceType
                TypedArray textArray = resources.obtainTypedArray(R.array.textStyles);
                color = textArray.getColor(style, 0);
                textArray.recycle();
            } else {
                int[] skinColors = AdSwitches.getSkinColors(context);
                if (skinColors != null && skinColors.length > 0) {
                    color = skinColors[0];
                }
            }
        } else {
            if ("2017".equals(ChannelIdUtils.getChannelId(context))) {
                color = AdSwitches.nightTextColor;
            } else {
                color = BaseApplication.Companion.getINSTANCE().getResources().getColor(R.color.skin_set_reading_textcolor_night);
            }
        }

        return color;
    }

}
