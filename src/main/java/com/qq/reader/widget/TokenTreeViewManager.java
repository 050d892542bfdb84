/*
 * Manages a floating fruit-tree entry view as a process-wide singleton that a host screen binds
 * with init. init looks up the layout views, wires the click listeners and, unless Config flags
 * hide the tree, fetches tree progress over the network into a TreeBean. That bean decides whether
 * the fruit is shown and animated. A CountDownTimer, started only when the wait is nearly over,
 * marks the fruit pickable and sends message 592 to the host handler. Scroll callbacks fade the
 * layout in and out, and clicks close it, open a web dialog, launch a web page or start login;
 * init must run first, and onDestory clears the singleton.
 */
package com.qq.reader.widget;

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

import com.qq.reader.R;
import com.qq.reader.activity.ReaderBaseActivity;
import com.qq.reader.activity.WebBrowserForContents;
import com.qq.reader.appconfig.Config;
import com.qq.reader.common.json.GsonUtil;
import com.qq.reader.common.login.ILoginNextTask;
import com.qq.reader.common.login.LoginManager;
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

/**
 * Token树的管理class
 */
public class TokenTreeViewManager implements View.OnClickListener {
    /**
     * Used for Config reads, toasts and animation loading, and as the fallback for starting the
     * web page when no activity is held.
     */
    private Context mContext;
    private View rootView;
    /**
     * Receives an empty message 592 after each progress response or error and when the countdown
     * ends; while it is null, nothing is notified.
     */
    protected WeakReferenceHandler mHandler;

    //是否展示Token树图标
    private volatile boolean isShow = true;
    //是否有广告
    public static volatile boolean isAdv = false;


    //Token树的整体布局
    private RelativeLayout mTokenTreeLayout;
    //控制Token树的关闭
    private RelativeLayout mTokenTreeImgCloseView;
    /**
     * Tree image that runs the token_tree_1 shake animation in treeAnimate.
     */
    private ImageView mTokenTreeImg;
    //树上果子的浮动动画
    private ImageView mTokenFruit;

    /**
     * Created lazily by showTreeH5Dialog and reused; pickFinishAndBack and onDestory cancel it and
     * set it to null.
     */
    private PopTreeWebDialog mTreeDialog;

    //token树从哪个界面传入，用于区分统计事件
    private int fromType = 1;

    /**
     * At most one runs at a time: startTimer only creates a timer while this is null, and
     * stopTimer sets it back to null.
     */
    private CountDownTimer timer;//计算时间的定时器

    //实体对象
    private TreeBean treeStone;

    /**
     * Held weakly so the static singleton does not keep the host alive. Without a live activity,
     * timerAction does nothing, the dialog and login are skipped, and junmH5Activity falls back to
     * mContext.
     */
    private WeakReference<Activity> mWeakActivity;

    /**
     * Volatile so the double-checked locking in getInstance sees a fully built instance.
     */
    private static volatile TokenTreeViewManager mTokenTreeViewManager;

    /**
     * onDestory sets the field to null, so the next call builds a fresh instance with default
     * fields that needs init again.
     */
    public static TokenTreeViewManager getInstance() {
        if (mTokenTreeViewManager == null) {
            synchronized (TokenTreeViewManager.class) {
                if (mTokenTreeViewManager == null) {
                    mTokenTreeViewManager = new TokenTreeViewManager();
                }
            }
        }
        return mTokenTreeViewManager;
    }

    /**
     * Once isAdv is true, it stays true without another lookup; only while it is false is the ad
     * list for "103803" fetched, and any non-empty list sets it.
     */
    public static synchronized boolean getAdvTree() {
        if (!isAdv) {
            List list = ARouterUtil.getAdvService().getAllAdvs("103803");
            if (list != null && list.size() > 0) {
                isAdv = true;
            } else {
                isAdv = false;
            }
        }
        return isAdv;
    }

    private TokenTreeViewManager() {
    }

    /**
     * Needs init first, because mTokenTreeLayout is used. Closing hides the layout here without
     * returning, so the request still goes out.
     */
    public void getTokenTreeProgress() {
        if (Config.UserConfig.isCloseTokenTree
                || Config.UserConfig.getTreeFruitCloseCountShow(mContext) >= 3) {
            //控制三次关闭
            mTokenTreeLayout.setVisibility(View.GONE);
        }
        //有任务在进行的时候不去执行请求
        if (treeStone != null && !treeStone.isFirstEnterFlag() && !treeStone.isPickFlag()
                && treeStone.getPickTimeWait() != 0
                && treeStone.getPickTimeWait() + treeStone.getCurrentReponseTime() > System.currentTimeMillis()) {

            //剩余等待时间不超过三分钟时开启计时
            if (System.currentTimeMillis() + 180000L >= treeStone.getPickTimeWait() + treeStone.getCurrentReponseTime()) {
                // Example: response at T, wait 600000 ms. At T+300000, 300000 ms remain, more than
                // 180000, so it returns with no timer; at T+450000, 150000 remain, and the timer
                // is restarted.
                timerAction();
            }

            return;
        }

        // On success, the bean is replaced and the timer restarted before the host is notified. On
        // error, the old bean stays, and only the notification is sent.
        GetTreeProgressTask task = new GetTreeProgressTask(new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionRecieveData(ReaderProtocolTask task, String result, long time) {

                treeStone = GsonUtil.parseJsonWithGson(result, TreeBean.class);

                timerAction();

                if (mHandler != null) {
                    mHandler.sendEmptyMessage(592);
                }
            }

            @Override
            public void onConnectionError(ReaderProtocolTask task, Exception e) {

                if (mHandler != null) {
                    mHandler.sendEmptyMessage(592);
                }
            }
        });
        // Runs asynchronously, so treeStone is not yet updated when this method returns.
        ReaderTaskHandler.getInstance().addTask(task);
    }

    /**
     * CountDownTimer delivers callbacks through a Handler of the thread that builds it, so
     * stop-then-start is posted to the activity's UI thread. Stopping first keeps repeated calls
     * from stacking timers.
     */
    private void timerAction() {
        if (mWeakActivity != null && mWeakActivity.get() != null) {
            mWeakActivity.get().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    stopTimer();
                    startTimer();
                }
            });

        }
    }

    /**
     * Returns with no bean, a pickable fruit or a zero wait. The minute check uses integer
     * division, so 239999 ms remaining gives 3 and still starts a timer.
     */
    private void startTimer() {
        if (null == treeStone) {
            return;
        }
        if (treeStone.isPickFlag()) {
            return;
        }
        long pickTime = treeStone.getPickTimeWait();
        //存在任务间隔时间才开启计时
        if (treeStone != null && !treeStone.isPickFlag() && pickTime != 0) {

            // A deadline that has already passed gives a negative value, and CountDownTimer then
            // finishes at once and marks the fruit pickable.
            long countdownTime = treeStone.getCurrentReponseTime() + treeStone.getPickTimeWait() - System.currentTimeMillis();
            //确保只有一个定时器
            if (timer == null && (countdownTime / (1000 * 60)) <= 3) {

                // Ticks every 10 seconds, but onTick is empty; only onFinish has an effect.
                timer = new CountDownTimer(countdownTime, 10 * 1000) {
                    @Override
                    public void onTick(long l) {

                    }

                    @Override
                    public void onFinish() {

                        // Marks the fruit pickable locally without a new request. The host is
                        // expected to redraw on message 592, for example by calling treeAnimate.
                        treeStone.setPickFlag(true);
                        if (mHandler != null) {
                            mHandler.sendEmptyMessage(592);
                        }
                    }
                };
                timer.start();
            }
        }
    }

    /**
     * Cancels the timer and sets it to null, so a later startTimer may create a new one.
     */
    public void stopTimer() {

        if (timer != null) {
            timer.cancel();
            timer = null;
        }

    }

    /**
     * Clears the singleton, so later getInstance calls return a new manager. The clearAnimation
     * calls need the views that init looked up.
     */
    public void onDestory() {
        stopTimer();
        mWeakActivity = null;
        if (mTreeDialog != null) {
            mTreeDialog.cancel();
        }
        mTreeDialog = null;
        treeStone = null;
        mTokenTreeViewManager = null;
        mTokenTreeImg.clearAnimation();
        mTokenFruit.clearAnimation();
    }

    /**
     * A null view returns before any field changes. A null activity keeps any earlier weak
     * reference. Progress is fetched only when hideTreeExit allows the tree.
     */
    public synchronized void init(Context context, View view, WeakReferenceHandler handler, Activity activity, int fromType) {

        if (view == null) {
            return;
        }

        this.mContext = context;
        this.rootView = view;
        this.mHandler = handler;
        this.fromType = fromType;

        if (activity != null) {
            this.mWeakActivity = new WeakReference<>(activity);
        }

        //Token树的整体布局
        mTokenTreeLayout = (RelativeLayout) rootView.findViewById(R.id.token_tree_layout);
        //控制Token树的关闭
        mTokenTreeImgCloseView = (RelativeLayout) rootView.findViewById(R.id.token_tree_img_close_view);

        //Token树
        mTokenTreeImg = (ImageView) rootView.findViewById(R.id.token_tree_img);

        //树上果子的浮动动画
        mTokenFruit = (ImageView) rootView.findViewById(R.id.token_tree_fruit_img);

        // Listeners are wired before the visibility check, so they are set even when the tree
        // starts hidden.
        mTokenTreeImgCloseView.setOnClickListener(this);
        mTokenTreeLayout.setOnClickListener(this);
        //不符合出现条件，直接退出
        if (hideTreeExit()) {
            return;
        }

        getTokenTreeProgress();
    }

    /**
     * Null before the first successful response and after onDestory.
     */
    public TreeBean getTreeBean() {
        return treeStone;
    }

    /**
     * 领完果子并返回
     */
    public void pickFinishAndBack() {

        //已经关闭，再返回时，只做隐藏树，关闭树的操作
        if (Config.UserConfig.jSPick == 1) {
            // 领取并返回的时候 也需要检验第一次知道有树了
            if (Config.UserConfig.getFirstTreeShow(mContext)) {

                // The first-show flag is written only while getFirstTreeShow still reports true.
                Config.UserConfig.setFirstTreeShow(mContext);
            }

            // With jSPick 1, the tree was closed on the page, so the layout is hidden, not only
            // the dialog.
            if (mTokenTreeLayout != null) {
                mTokenTreeLayout.setVisibility(View.GONE);
            }

            if (mTreeDialog != null) {
                mTreeDialog.cancel();
                mTreeDialog = null;
            }

            if (treeStone != null) {

                // Clears pickable, so treeAnimate and onClick stop treating the fruit as ready
                // until the timer or a new response changes the bean.
                treeStone.setPickFlag(false);
            }

            // The close toast appears only while getFirstTreeClose is true, and setting the flag
            // afterwards keeps it from repeating.
            if (Config.UserConfig.getFirstTreeClose(mContext)) {
                ReaderToast.makeText(mContext, R.string.feed_top_has_entrance, Toast.LENGTH_SHORT).show();
                Config.UserConfig.setFirstTreeClose(mContext);
            }
        } else if (Config.UserConfig.jSPick == 2) {
            //领取未关闭，再返回时，不隐藏树

            // 领取并返回的时候 也需要检验第一次知道有树了
            if (Config.UserConfig.getFirstTreeShow(mContext)) {

                Config.UserConfig.setFirstTreeShow(mContext);
            }

            // Unlike jSPick 1, the layout stays and no toast is shown; any other jSPick value
            // changes nothing.
            if (mTreeDialog != null) {

                mTreeDialog.cancel();
                mTreeDialog = null;

            }

            if (treeStone != null) {
                treeStone.setPickFlag(false);
            }

        }

    }

    /**
     * 根据列表滚动位置显示或隐藏树
     *
     * @param currentTop       列表像素
     * @param itemHeight       单个条目高度
     * @param firstVisibleItem 开始的位置
     * @param dy               滚动方向
     */
    public void treeAnimateForScroll(int currentTop, int itemHeight, int firstVisibleItem, int dy) {
        int height = itemHeight * firstVisibleItem - currentTop;
        // Acts only while the first item is at the top and dy != 0. With firstVisibleItem 0, height
        // is -currentTop, so currentTop -450 gives 450, which is over 400 and hides the tree.
        if (firstVisibleItem == 0 && dy != 0) {

            // isShow makes each fade start once per crossing of the 400 px line; a height of
            // exactly 400 counts as shown.
            if (height > 400 && isShow) {
                isShow = false;

                // When hideTreeExit allows the tree, it first sets the layout VISIBLE and reports
                // the ext 0 event, and then the fade-out starts.
                treeAnimateToGone();
            } else if (height <= 400 && !isShow) {
                isShow = true;

                treeAnimateToVisible();
            }
        }

    }

    /**
     * 树动画消失
     */
    public void treeAnimateToGone() {

        //不同出现条件已提前拦截
        if (hideTreeExit()) {
            return;
        }

        // ObjectAnimator exists from API 11; older devices skip the fade and hide at once.
        if (Build.VERSION.SDK_INT >= 11) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(mTokenTreeLayout, "alpha", 1f, 0f);
            animator.setDuration(500);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Alpha stays 0 after the fade, which onClick also checks to ignore taps.
                    mTokenTreeLayout.setVisibility(View.GONE);
                }
            });
            animator.start();
        } else {
            mTokenTreeLayout.setVisibility(View.GONE);
        }


    }

    /**
     * 树动画显示
     */
    public void treeAnimateToVisible() {

        //不同出现条件已提前拦截
        if (hideTreeExit()) {
            return;
        }

        if (Build.VERSION.SDK_INT >= 11) {

            // hideTreeExit has already set VISIBLE, so the layout is visible during the fade-in,
            // not only at its end.
            ObjectAnimator animator = ObjectAnimator.ofFloat(mTokenTreeLayout, "alpha", 0f, 1f);

            animator.setDuration(500);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    mTokenTreeLayout.setVisibility(View.VISIBLE);
                }
            });
            animator.start();
        } else {
            mTokenTreeLayout.setVisibility(View.VISIBLE);
        }

        // For fromType 0 or 1, a fade-in reports the ext 0 event twice: once inside hideTreeExit
        // and once here.
        HashMap<String, Object> map = new HashMap<>();
        // 0：仅展示果树。
        map.put("ext", 0);
        if (fromType == 0) {
            RDM.stat("event_XA050", map);
        } else if (fromType == 1) {
            RDM.stat("event_XJ020", map);
        }


    }

    /**
     * 不同出现条件拦截
     *
     * @return true 隐藏不出现 false 出现
     */
    private boolean hideTreeExit() {

        // The close flag or three closes take precedence over jSPick. Every branch sets the
        // layout's visibility, so calling this is never only a check.
        if (Config.UserConfig.isCloseTokenTree
                || Config.UserConfig.getTreeFruitCloseCountShow(mContext) >= 3) {
            //控制三次关闭
            mTokenTreeLayout.setVisibility(View.GONE);

            return true;
        }

        // 完领果子的完成态
        if (Config.UserConfig.jSPick == 1) {
            //已经关闭
            mTokenTreeLayout.setVisibility(View.GONE);

            return true;
        } else {
            // Any jSPick value other than 1 shows the tree and reports the show event.
            mTokenTreeLayout.setVisibility(View.VISIBLE);

            HashMap<String, Object> map = new HashMap<>();
            // 0：仅展示果树。
            map.put("ext", 0);
            if (fromType == 0) {
                RDM.stat("event_XA050", map);
            } else if (fromType == 1) {
                RDM.stat("event_XJ020", map);
            }

        }

        return false;
    }


    /**
     * 树摇动和果子的状态判断
     */
    public void treeAnimate() {

        //不同出现条件已提前拦截
        if (hideTreeExit()) {
            return;
        }

        //首次进入时并且未在登陆状态下，或者果子可领取时，展示果子并摇动树
        if (Config.UserConfig.getFirstTreeShow(mContext) && !LoginManager.Companion.isLogin()
                || treeStone != null && (treeStone.isFirstEnterFlag() || treeStone.isPickFlag())) {

            // && binds tighter than ||, so the fruit shows when this is the first show while
            // logged out, or when the bean is on first entry or pickable.
            mTokenFruit.setVisibility(View.VISIBLE);
            Animation Fruitanim = AnimationUtils.loadAnimation(mContext, R.anim.token_tree_1);
            mTokenTreeImg.startAnimation(Fruitanim);
        }

    }

    /**
     * 果子出现的动画
     */
    public void treeFruitAnimate() {

        //不同出现条件已提前拦截
        if (hideTreeExit()) {
            return;
        }


        //首次进入时并且未在登陆状态下，或者果子可领取时，展示果子动画
        if (Config.UserConfig.getFirstTreeShow(mContext) && !LoginManager.Companion.isLogin()
                || treeStone != null && (treeStone.isFirstEnterFlag() || treeStone.isPickFlag())) {

            // Same condition as treeAnimate, but it only floats the fruit and reports ext 1; it
            // does not change mTokenFruit's visibility.
            final Animation animFruit = AnimationUtils.loadAnimation(mContext, R.anim.token_tree_2);

            mTokenFruit.startAnimation(animFruit);

            HashMap<String, Object> map = new HashMap<>();

            // 1：果树果子浮动。
            map.put("ext", 1);

            if (fromType == 0) {
                RDM.stat("event_XA050", map);
            } else if (fromType == 1) {
                RDM.stat("event_XJ020", map);
            }

        }


    }

    /**
     * 果子设置的事件监听
     *
     * @param view
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            //控制Token树的关闭
            case R.id.token_tree_img_close_view:

                // Sets the static close flag before anything else, so hideTreeExit and
                // getTokenTreeProgress treat the tree as closed from now on.
                Config.UserConfig.isCloseTokenTree = true;

                // Closes count only while a fruit is offered. Example: count 2 becomes 3, and from
                // then on, hideTreeExit hides the tree even if isCloseTokenTree is cleared.
                if (treeStone != null && (treeStone.isFirstEnterFlag() || treeStone.isPickFlag())) {
                    int treeFruitCloseCountShow = Config.UserConfig.getTreeFruitCloseCountShow(mContext);
                    treeFruitCloseCountShow = treeFruitCloseCountShow + 1;
                    Config.UserConfig.setTreeFruitCloseCountShow(mContext, treeFruitCloseCountShow);
                }

                //关闭树的时候 也需要检验第一次知道有树了
                if (Config.UserConfig.getFirstTreeClose(mContext)) {
                    ReaderToast.makeText(mContext, R.string.feed_top_has_entrance, Toast.LENGTH_SHORT).show();
                    Config.UserConfig.setFirstTreeClose(mContext);
                }

                mTokenTreeLayout.setVisibility(android.view.View.GONE);

                break;
            //Token树图标
            case R.id.token_tree_layout:

                // Ignores taps while the layout is gone or fully faded out.
                if (mTokenTreeLayout.getVisibility() == View.GONE || mTokenTreeLayout.getAlpha() == 0) {
                    return;
                }

                // Any accepted tap resets the close count to 0.
                Config.UserConfig.setTreeFruitCloseCountShow(mContext, 0);
                // 首次知道有树了，并且未登录
                if (Config.UserConfig.getFirstTreeShow(mContext) && !LoginManager.Companion.isLogin()) {

                    // 点击后展示Token植树弹窗
                    showTreeH5Dialog();

                    return;
                }
                // When logged in, a ready fruit opens the dialog and reports ext 1; otherwise the
                // full web page opens and reports ext 0.
                if (LoginManager.Companion.isLogin()) {
                    if (treeStone != null && (treeStone.isFirstEnterFlag() || treeStone.isPickFlag())) {

                        showTreeH5Dialog();

                        HashMap<String, Object> map = new HashMap<>();
                        // 1：领取果子
                        map.put("ext", 1);
                        if (fromType == 0) {
                            RDM.stat("event_XA051", map);
                        } else if (fromType == 1) {
                            RDM.stat("event_XJ021", map);
                        }

                        return;
                    }
                    junmH5Activity();

                    HashMap<String, Object> map = new HashMap<>();
                    // 0：植树。
                    map.put("ext", 0);
                    if (fromType == 0) {
                        RDM.stat("event_XA051", map);
                    } else if (fromType == 1) {
                        RDM.stat("event_XJ021", map);
                    }

                    return;
                }
                //未登录且领取过果子时，先去登录
                if (Config.UserConfig.getTreeFruitPickCount(mContext) >= 1) {
                    // A logged-out tap after the first show does something only if a fruit has
                    // been picked before; otherwise it only resets the close count.
                    loginWithTask(view);
                }

                break;
            default:
                break;
        }

    }

    /**
     * 登录成功刷新果子
     *
     * @param view 响应点击的控件
     */
    public void loginWithTask(final View view) {

        // After a successful login (resultCode 1), the same click is replayed, and it now takes
        // the logged-in branch. The held activity must be a ReaderBaseActivity for the casts
        // below.
        ILoginNextTask loginTask = new ILoginNextTask() {
            @Override
            public void doTask(int resultCode) {

                //登录成功
                if (resultCode == 1) {

                    onClick(view);
                }
            }
        };

        if (mWeakActivity != null && mWeakActivity.get() != null) {

            ((ReaderBaseActivity) mWeakActivity.get()).mLoginNextTask = loginTask;

            //唤醒登录界面,自动执行登录成功操作
            ((ReaderBaseActivity) mWeakActivity.get()).startLogin();
        }
    }

    //树点击展示弹窗
    private void showTreeH5Dialog() {

        // Reuses one dialog, reloads the URL on every tap and only calls show when it is not
        // already showing; with no live activity, nothing happens.
        if (mWeakActivity != null && mWeakActivity.get() != null) {
            if (mTreeDialog == null) {

                mTreeDialog = new PopTreeWebDialog(mWeakActivity.get());
            }

            mTreeDialog.loadUrl(ServerUrl.getTreeH5Url(false));

            if (!mTreeDialog.isShowing()) {

                mTreeDialog.show();
            }
        }


    }

    //直接跳转Token树H5页面
    private void junmH5Activity() {

        // With an activity, it starts for result 10111 with CLEAR_TOP. The fallback uses the
        // Context with NEW_TASK, which Android requires when starting from a non-activity context.
        Intent intent = new Intent();

        if (mWeakActivity != null && mWeakActivity.get() != null) {
            intent.setClass(mWeakActivity.get(), WebBrowserForContents.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("com.qq.reader.WebContent", ServerUrl.getTreeH5Url(true));
            // The transition is set before the activity starts, in both branches.
            AnimationComm.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            mWeakActivity.get().startActivityForResult(intent, 10111);
        } else {
            intent.setClass(mContext, WebBrowserForContents.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("com.qq.reader.WebContent", ServerUrl.getTreeH5Url(true));
            AnimationComm.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            mContext.startActivity(intent);
        }

    }


}
