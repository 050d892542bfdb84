/*
 * Drives a progress tip with tree and bubble images on a bound screen, through one shared
 * instance. bindView wires the views and click handling. requestTreeProgress then either fetches a
 * TreeBean over the network or, near the pick deadline, restarts a CountDownTimer that marks the
 * bean pickable when it finishes. Both paths post message 592 to the bound handler. shouldHideTip
 * guards most visual changes, and it also sets the tip's visibility and records a stat each time
 * it runs. Clicks, scrolling and refreshState change the tip according to the persisted show and
 * click counts and the AppStateManager.ChannelResolver flags.
 */
package app.statistics;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.net.http.AppStateManager;

import com.qq.reader.activity.ReaderBaseActivity;
import com.qq.reader.activity.WebBrowserForContents;
import com.qq.reader.common.json.GsonUtil;
import com.qq.reader.common.login.ILoginNextTask;
import com.qq.reader.common.login.R;
import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.readertask.protocol.GetTreeProgressTask;
import com.qq.reader.common.utils.ARouterUtil;
import com.qq.reader.common.utils.AnimationComm;
import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.qq.reader.core.utils.WeakReferenceHandler;
import com.qq.reader.core.view.ReaderToast;
import com.qq.reader.module.usertask.TreeBean;
import com.qq.reader.view.web.PopTreeWebDialog;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TreeProgressWidget implements View.OnClickListener {

    /**
     * Held weakly, so every use checks get() for null; if it is missing, the web page is opened
     * from context and the login hand-off is skipped.
     */
    public WeakReference<Activity> activityRef;
    public Context context;
    public RelativeLayout tipLayout;
    public RelativeLayout pickLayout;
    public ImageView treeImage;
    public ImageView bubbleImage;
    public TreeBean treeBean;
    public CountDownTimer pickTimer;
    public WeakReferenceHandler handler;
    public PopTreeWebDialog webDialog;

    /**
     * Tracks the scroll-driven fade so onScrollChanged fades only on a change of side; it starts
     * true to match the tip being visible.
     */
    public volatile boolean tipShown = true;
    public static volatile boolean advChecked;

    /**
     * Selects the stat event names: 0 gives the XA05x events and 1 gives the XJ02x events; any
     * other value records nothing.
     */
    public int entrance = 1;
    /**
     * Caches only a positive answer. Once the slot list is non-empty, later calls return true
     * without asking again. A null or empty list leaves advChecked false, so the next call queries
     * again.
     */
    public static synchronized boolean hasAdvSlot() {
        if (!advChecked) {
            List adSlots = ARouterUtil.getAdvService().getAdvList("103803");
            advChecked = (adSlots != null && adSlots.size() > 0);
        }
        return advChecked;
    }
    public volatile static TreeProgressWidget instance = null;

    /**
     * Double-checked creation on the volatile field; after release clears it, the next call builds
     * a fresh, unbound instance.
     */
    public static TreeProgressWidget getInstance() {
        if (instance == null) {
            synchronized (TreeProgressWidget.class) {
                if (instance == null)
                    instance = new TreeProgressWidget();
            }
        }
        return instance;
    }

    /**
     * Dereferences treeImage and bubbleImage, so bindView must have run first; clearing instance
     * makes getInstance create a new object next time.
     */
    public void release() {
        cancelCountdown();
        activityRef = null;
        webDialog = null;
        treeBean = null;
        instance = null;
        treeImage.clearAnimation();
        bubbleImage.clearAnimation();
    }

    /**
     * pickType 1 also hides the tip and shows the pending reward toast, while pickType 2 only
     * clears the active flag, the dialog and the pick flag; any other value changes nothing.
     */
    public void refreshState() {
        if (AppStateManager.ChannelResolver.pickType == 1) {
            if (AppStateManager.ChannelResolver.isTreeActive(context)) {
                AppStateManager.ChannelResolver.clearTreeActive(context);
            }
            if (tipLayout != null) {
                tipLayout.setVisibility(View.GONE);
            }
            if (webDialog != null) {
                webDialog.cancel();
                webDialog = null;
            }
            if (treeBean != null) {
                treeBean.setPickFlag(false);
            }
            if (AppStateManager.ChannelResolver.isRewardReady(context)) {
                ReaderToast.makeText(context, R.string.login_reward_succeed, Toast.LENGTH_SHORT).show();
                AppStateManager.ChannelResolver.clearRewardReady(context);
            }
        } else if (AppStateManager.ChannelResolver.pickType == 2) {
            if (AppStateManager.ChannelResolver.isTreeActive(context)) {
                AppStateManager.ChannelResolver.clearTreeActive(context);
            }
            if (webDialog != null) {
                webDialog.cancel();
                webDialog = null;
            }
            if (treeBean != null) {
                treeBean.setPickFlag(false);
            }
        }
    }
    /**
     * Reuses one dialog per instance and reloads the H5 page (built with false) on every call,
     * showing the dialog only if it is not already up.
     */
    public final void showWebDialog() {
        if (null == activityRef || null == activityRef.get()) {
            return;
        }
        if (webDialog == null) {
            webDialog = new PopTreeWebDialog(activityRef.get());
        }
        webDialog.loadUrl(ServerUrl.getTreeH5Url(false));
        if (!webDialog.isShowing()) {
            webDialog.show();
        }
    }

    public final void startCountdown() {
        // Runs only for a bean that is not yet pickable and has a nonzero wait.
        if (treeBean != null && !treeBean.isPickFlag() && treeBean.getPickTimeWait() != 0) {
            // Remaining milliseconds until the pick deadline; for example, a wait of 200000 and a
            // response time of now minus 50000 give 150000.
            long time = treeBean.getPickTimeWait() + treeBean.getCurrentReponseTime() - System.currentTimeMillis();
            // The integer minute division admits anything under four minutes: 239999 gives 3 and
            // passes, while 240000 gives 4 and is skipped. A deadline that has already passed
            // gives a negative value, which also passes. The null check keeps one timer at a time.
            if (pickTimer == null && time / 60000 <= 3) {
                final long  finalTime = time;
                // Ticks every 10 seconds, but only onFinish does anything.
                pickTimer = new CountDownTimer(finalTime, 10000) {
                    @Override
                    public void onTick(long l) {
                    }

                    @Override
                    public void onFinish() {
                        // Marks the bean pickable so the bubble checks pass, then tells the
                        // handler.
                        treeBean.setPickFlag(true);
                        if (handler != null) {
                            handler.sendEmptyMessage(592);
                        }
                    }
                };
                pickTimer.start();
            }
        }
    }

    public void cancelCountdown() {
        if (pickTimer != null) {
            pickTimer.cancel();
            pickTimer = null;
        }
    }
    /**
     * Cancels first so startCountdown can build a new timer from the current bean; it runs on the
     * activity's UI thread whatever the caller's thread, and does nothing once the activity is
     * gone.
     */
    public final void resetOnUiThread() {
        if (activityRef == null || activityRef.get() ==null) {
            return;
        }
        activityRef.get().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                cancelCountdown();
                startCountdown();
            }
        });
    }

    public void showPickBubble() {
        if (shouldHideTip()) return;
        // The bean check is skipped only when the tree is active and the user is logged out; in
        // every other case a null bean, or one that is neither first-enter nor pickable, stops the
        // bubble.
        if (!AppStateManager.ChannelResolver.isTreeActive(context) ||
                BaseLoginManager.Companion.isLogin()){
            if (treeBean == null || (!treeBean.isFirstEnterFlag() && !treeBean.isPickFlag())) return;
        }
        bubbleImage.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.pick_tree_anim);
        // The pick animation plays on the tree image, while the bubble is only made visible here.
        treeImage.startAnimation(animation);
    }

    /**
     * Progress has arrived (or the pick timer ran out): shows the pick bubble when there is
     * something to pick.
     */
    public void refreshProgress() {
        showPickBubble();
    }

    /**
     * Animates the bubble shown by refreshProgress.
     */
    public void updateView() {
        playBubbleAnim();
    }

    public void fadeOutTip() {
        if (shouldHideTip()) return;
        // ObjectAnimator needs API 11; below that the tip is hidden at once without a fade.
        if (Build.VERSION.SDK_INT >= 11) {
            // shouldHideTip has just made the tip visible, so the fade runs from full opacity to 0
            // over 500 ms and then hides it.
            ObjectAnimator animator = ObjectAnimator.ofFloat(tipLayout, "alpha", 1, 0);
            animator.setDuration(500);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    tipLayout.setVisibility(View.GONE);
                }
            });
            animator.start();
        } else {
            tipLayout.setVisibility(View.GONE);
        }
    }

    public void fadeInTip() {
        if (shouldHideTip()) return;
        if (Build.VERSION.SDK_INT >= 11) {
            // The tip is already visible after shouldHideTip, so only the alpha changes until the
            // end callback.
            ObjectAnimator animator = ObjectAnimator.ofFloat(tipLayout, "alpha", 0, 1);
            animator.setDuration(500);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    tipLayout.setVisibility(View.VISIBLE);
                }
            });
            animator.start();
        } else {
            tipLayout.setVisibility(View.VISIBLE);
        }
        // This is a second ext 0 record, after the one shouldHideTip made, so one call records
        // two.
        Map map = new HashMap<>();
        map.put("ext", 0);
        if (this.entrance == 0) {
            RDM.stat("event_XA050",map);
        } else if (this.entrance == 1) {
            RDM.stat("event_XJ020",map);
        }
    }
    public void playBubbleAnim() {
        if (shouldHideTip()) return;
        // Same gate as showPickBubble, so the bubble animates only in the cases where it was
        // shown.
        if (!AppStateManager.ChannelResolver.isTreeActive(context) ||
                BaseLoginManager.Companion.isLogin()) {
            if (treeBean == null || (!treeBean.isFirstEnterFlag() && !treeBean.isPickFlag())) return;
        }
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.pick_bubble_anim);
        bubbleImage.startAnimation(animation);
        Map map = new HashMap<>();
        // ext 1 separates the bubble animation from the tip exposures, which use ext 0.
        map.put("ext", 1);
        if (this.entrance == 0) {
            RDM.stat("event_XA050",map);
        } else if (this.entrance == 1) {
            RDM.stat("event_XJ020",map);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tip_close:
                // Sets the shared flag that makes shouldHideTip and requestTreeProgress keep the
                // tip hidden.
                AppStateManager.ChannelResolver.closed = true;
                // Closing counts toward the limit of 3 only while the bean is first-enter or
                // pickable.
                if (treeBean != null && (treeBean.isFirstEnterFlag() || treeBean.isPickFlag())) {
                    AppStateManager.ChannelResolver.setShowCount(context,
                            AppStateManager.ChannelResolver.getShowCount(context) + 1);
                }
                if (AppStateManager.ChannelResolver.isRewardReady(context)) {
                    ReaderToast.makeText(context, R.string.login_reward_succeed, Toast.LENGTH_SHORT).show();
                    AppStateManager.ChannelResolver.clearRewardReady(context);
                }
                tipLayout.setVisibility(View.GONE);
                break;
            case R.id.tip_iamge:
                // Ignores taps on a hidden or fully faded tip, since a zero-alpha view still
                // receives clicks.
                if (tipLayout.getVisibility() == View.GONE || tipLayout.getAlpha() == 0) return;
                // A real tap resets the close count, so the tip can show again.
                AppStateManager.ChannelResolver.setShowCount(context, 0);
                // Logged-out users with an active tree get the dialog. Logged-in users get the
                // dialog if something can be picked (ext 1), otherwise the full page (ext 0).
                // Other logged-out users are sent to login only once the stored click count is at
                // least 1.
                if (AppStateManager.ChannelResolver.isTreeActive(context) &&
                        !BaseLoginManager.Companion.isLogin()) {
                    showWebDialog();
                } else if (BaseLoginManager.Companion.isLogin()) {
                    if (treeBean != null && (treeBean.isFirstEnterFlag() || treeBean.isPickFlag())) {
                        showWebDialog();
                        Map map = new HashMap<>();
                        map.put("ext", 1);
                        if (this.entrance == 0) {
                            RDM.stat("event_XA051",map);
                        } else if (this.entrance == 1) {
                            RDM.stat("event_XJ021",map);
                        }
                    } else {
                        openTreeWebPage();
                        Map map = new HashMap<>();
                        map.put("ext", 0);
                        if (this.entrance == 0) {
                            RDM.stat("event_XA051",map);
                        } else if (this.entrance == 1) {
                            RDM.stat("event_XJ021",map);
                        }
                    }
                } else if (AppStateManager.ChannelResolver.getClickCount(context) >= 1) {
                    requireLoginAndClick(view);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Besides answering, it sets the tip visible or gone and records an ext 0 exposure whenever it
     * returns false, so each caller repeats that side effect.
     */
    public final boolean shouldHideTip() {
        if (AppStateManager.ChannelResolver.closed ||
                AppStateManager.ChannelResolver.getShowCount(context) >= 3 || AppStateManager.ChannelResolver.pickType == 1) {
            tipLayout.setVisibility(View.GONE);
            return true;
        } else {
            tipLayout.setVisibility(View.VISIBLE);
            Map map = new HashMap<>();
            map.put("ext", 0);
            if (this.entrance == 0) {
                RDM.stat("event_XA050",map);
            } else if (this.entrance == 1) {
                RDM.stat("event_XJ020",map);
            }
            return false;
        }
    }

    /**
     * Opens the full H5 page built with true, unlike the dialog, which uses false.
     */
    public final void openTreeWebPage() {
        Intent intent = new Intent();
        if (null != activityRef && null != activityRef.get()) {
            intent.setClass(activityRef.get(), WebBrowserForContents.class);
            // With an activity the page is started for result with request code 10111 and
            // CLEAR_TOP.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("com.qq.reader.WebContent",
                    ServerUrl.getTreeH5Url(true));
            AnimationComm.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            activityRef.get().startActivityForResult(intent, 10111);
        } else {
            intent.setClass(context, WebBrowserForContents.class);
            // A non-activity context needs NEW_TASK to start an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("com.qq.reader.WebContent",
                    ServerUrl.getTreeH5Url(true));
            AnimationComm.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            context.startActivity(intent);
        }
    }

    public void requestTreeProgress() {
        // Unlike shouldHideTip, this check ignores pickType and only hides the tip.
        if (AppStateManager.ChannelResolver.closed ||
                AppStateManager.ChannelResolver.getShowCount(context) >= 3) {
            tipLayout.setVisibility(View.GONE);
        }
        // Fetches when there is no bean, the bean is first-enter or already pickable, there is no
        // wait, or the deadline has passed.
        if (treeBean == null || treeBean.isFirstEnterFlag() || treeBean.isPickFlag() ||
                treeBean.getPickTimeWait() == 0 ||
                (treeBean.getPickTimeWait() +  treeBean.getCurrentReponseTime()) <= System.currentTimeMillis()) {
            ReaderJSONNetTaskListener taskListener = new ReaderJSONNetTaskListener() {

                @Override
                public void onConnectionRecieveData(final ReaderProtocolTask task, String jsonData, long code) {
                    // Replaces the bean with the parsed response, then rebuilds the timer from it.
                    treeBean = GsonUtil.parseJsonWithGson(jsonData, TreeBean.class);
                    resetOnUiThread();
                    if (handler != null) {
                        handler.sendEmptyMessage(592);
                    }
                }

                @Override
                public void onConnectionError(ReaderProtocolTask task, Exception exception) {
                    // On failure the old bean stays and only the handler is notified.
                    if (handler != null) {
                        handler.sendEmptyMessage(592);
                    }
                }
            };
            ReaderTaskHandler.getInstance().addTask(new GetTreeProgressTask(taskListener));
        } else {
            // Near the deadline the timer is rebuilt; for a deadline at now plus 120000, now plus
            // 180000 is later, so it resets.
            if ((System.currentTimeMillis() + 3 * 60 * 1000) >= (treeBean.getPickTimeWait() + treeBean.getCurrentReponseTime())) {
                resetOnUiThread();
            }
        }
    }

    /**
     * A null rootView binds nothing; a null activity keeps any earlier activityRef.
     */
    public synchronized void bindView(Context mContext, View rootView, WeakReferenceHandler mHandler, Activity activity, int entrance) {
        //没有传入layoutView
        if (rootView == null) {
            return;
        }
        context = mContext;
        handler = mHandler;
        this.entrance = entrance;
        if (null != activity) {
            activityRef = new WeakReference<>(activity);
        }
        // The clickable tip is the view tip_iamge; pickLayout is the close button tip_close.
        tipLayout = rootView.findViewById(R.id.tip_iamge);
        pickLayout = rootView.findViewById(R.id.tip_close);
        treeImage = rootView.findViewById(R.id.stat_tree);
        bubbleImage = rootView.findViewById(R.id.stat_bubble);
        pickLayout.setOnClickListener(this);
        tipLayout.setOnClickListener(this);

        // The network request is made only when the tip may be shown.
        if (shouldHideTip()) {
            return;
        }
        requestTreeProgress();
    }

    // Fades the tip out once the list has scrolled past 400, and back in above it
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Only the branch with oldl equal to 0 acts, and there offset reduces to -l, so l of -401
        // fades out and l of -400 fades back in.
        int offset =   -l + t * oldl;
        if (oldl == 0 && oldt > 0) {
            if ((offset) > 400
                    && tipShown) {
                tipShown = false;
                fadeOutTip();
            } else if ((offset) <= 400
                    && !tipShown) {
                tipShown = true;
                fadeInTip();
            }
        }
    }

    /**
     * The bound activity must be a ReaderBaseActivity; after a login with state 1 the same view's
     * click is replayed, and without an activity nothing happens.
     */
    public void requireLoginAndClick(final View view) {
        ILoginNextTask mLoginNext = new ILoginNextTask() {
            @Override
            public void doTask(int state) {
                if (state == 1) {
                    onClick(view);
                }
            }
        };
        if (activityRef != null && activityRef.get() != null) {
            ((ReaderBaseActivity)activityRef.get()).mLoginNextTask = mLoginNext;
            ((ReaderBaseActivity)activityRef.get()).startLogin();
        }
    }

    /**
     * Null before the first response, after release, or if the response parsed to nothing.
     */
    public TreeBean getTreeBean() {
        return treeBean;
    }
}
