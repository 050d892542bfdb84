package com.qq.reader.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.reader.dialog2.SplashAdController;
import app.reader.dialog2.SplashWebPage;

import com.qq.reader.ReaderApplication;
import com.qq.reader.common.JumpCenter.DispatchCenter;
import com.qq.reader.common.define.DomainInitializerImpl;
import com.qq.reader.common.define.EntityCommonConstant;
import com.qq.reader.common.utils.HotStartShowSplashManager;
import com.tencent.mars.xlog.Log;

/**
 * Launch screen. Order of work: terms routing ({@link #routeByTermsState}), runtime permissions one
 * at a time ({@link #requestPermissionInList}), app init that needs consent ({@link #onInitApp}),
 * then the splash ad or the web splash, then the guide or the main screen. Message 200 on the
 * handler (sent by the splash controller when its ad is done) or the end of splashTimer moves on.
 */
public abstract class AbsSplashActivity extends ReaderBaseActivity {

    public static final String TAG = "AbsSplashActivity";

    /**
     * Sent by the splash controller when the splash may be left.
     */
    public static final int MSG_SPLASH_DONE = 200;

    public static final int REQUEST_CODE_PERMISSION = 100;

    /**
     * How long the web splash stays.
     */
    public static final long WEB_SPLASH_TIME = 3000;

    /**
     * Longest wait for the splash ad; the ad normally ends earlier through message 200.
     */
    public static final long AD_SPLASH_TIME = 10000;

    /**
     * True while the terms page is open; the splash does not move on meanwhile.
     */
    public boolean jumpedToTerms = false;

    public CountDownTimer splashTimer;

    public app.ui.SplashAdController splashController;

    public String[] permissionList;

    public int permissionIndex = 0;

    public boolean permissionsDone = false;

    public boolean leftSplash = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setSwipeBackEnable(false);
        super.onCreate(savedInstanceState);
        disableUseAnimation();
        splashController = createSplashController();
        setContentView(splashController.getAdState());
        splashController.attach(this, getHandler());
        long time = splashController instanceof SplashWebPage ? WEB_SPLASH_TIME : AD_SPLASH_TIME;
        splashTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                leaveSplash();
            }
        };
        routeByTermsState();
    }

    /**
     * The web splash when the domain config names a splash page, the splash ad otherwise.
     */
    public app.ui.SplashAdController createSplashController() {
        String splashHtml = DomainInitializerImpl.getDomainJson().optString("splash_html");
        if (!TextUtils.isEmpty(splashHtml)) {
            return new SplashWebPage();
        }
        return new SplashAdController();
    }

    /**
     * Decides between the terms page and going on; the base goes on to the permissions.
     */
    public void routeByTermsState() {
        requestPermissionInList();
    }

    /**
     * Permissions asked at launch: storage from API 29 on; phone state and storage before.
     */
    public String[] buildPermissionList() {
        if (Build.VERSION.SDK_INT > 28) {
            return new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE};
        }
        return new String[]{Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    }

    /**
     * Requests the next permission of the list that is not granted yet (request code 100); the
     * result comes back to onRequestPermissionsResult, which calls this again. When none is left
     * the splash goes on.
     */
    public void requestPermissionInList() {
        jumpedToTerms = false;
        if (permissionList == null) {
            permissionList = buildPermissionList();
        }
        while (permissionIndex < permissionList.length) {
            String permission = permissionList[permissionIndex++];
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{permission}, REQUEST_CODE_PERMISSION);
                return;
            }
        }
        onPermissionsDone();
    }

    public void onPermissionsDone() {
        if (permissionsDone) {
            return;
        }
        permissionsDone = true;
        onInitApp();
        showSplash();
    }

    /**
     * Starts what needs the user's consent: network access and the network part of app init.
     */
    public void onInitApp() {
        ReaderApplication application = ReaderApplication.getInstance();
        if (!application.isAllowNet()) {
            application.setAllowNet(true);
            application.appNetworkStart(this, getIntent(), getClass().getSimpleName());
        }
    }

    public void showSplash() {
        splashController.setAdEnabled(true);
        splashTimer.start();
    }

    @Override
    public boolean onHandleMessage(Message msg) {
        if (msg.what == MSG_SPLASH_DONE) {
            leaveSplash();
            return true;
        }
        return super.onHandleMessage(msg);
    }

    /**
     * Leaves the splash once: to the guide for new or upgraded users, to the main screen
     * otherwise, with the launch extras and data.
     */
    public void leaveSplash() {
        if (leftSplash || jumpedToTerms || !permissionsDone || isFinishing()) {
            return;
        }
        leftSplash = true;
        splashTimer.cancel();
        Log.i(TAG, "leaveSplash");
        // a hot start splash goes back to the screen the app left
        if (HotStartShowSplashManager.handleHotStartShowSplashDispatch(this, getIntent())) {
            finish();
            return;
        }
        Intent launchIntent = getIntent();
        if (launchIntent != null && Intent.ACTION_VIEW.equals(launchIntent.getAction())
                && ("file".equals(launchIntent.getScheme()) || "content".equals(launchIntent.getScheme()))) {
            // a book file sent by another app opens on the reading page
            try {
                DispatchCenter.analyzeOutterIntent(this, launchIntent);
            } catch (Exception e) {
                Log.printErrStackTrace(TAG, e, null, null);
            }
            finish();
            return;
        }
        Intent intent = new Intent();
        if (EntityCommonConstant.IS_FIRST_INSTALL_USER || EntityCommonConstant.IS_UPGRADE_USER) {
            intent.setClass(this, GuideActivity.class);
        } else {
            intent.setClass(this, MainActivity.class);
        }
        if (launchIntent != null) {
            if (launchIntent.getExtras() != null) {
                intent.putExtras(launchIntent.getExtras());
            }
            if (launchIntent.getData() != null) {
                intent.setData(launchIntent.getData());
            }
        }
        startActivity(intent);
        finish();
    }

    @Override
    public boolean needCheckPermissions() {
        return false;
    }

    @Override
    public boolean isNeedDismissSignDialog() {
        return false;
    }

    @Override
    public boolean hasReaderActionBar() {
        return false;
    }

    @Override
    public int getImmerseMode() {
        return 1;
    }

    @Override
    protected void onDestroy() {
        if (splashTimer != null) {
            splashTimer.cancel();
        }
        if (getHandler() != null) {
            getHandler().removeMessages(MSG_SPLASH_DONE);
        }
        super.onDestroy();
    }
}
