/*
 * Lets web pages drive the hosting reader activity: closing it, navigating, reporting the theme,
 * configuring the title bar, showing dialogs and toasts, and playing reward videos. Results go
 * back to the page by loading "javascript:name(...)" URLs into mWebView. Ad and reward callbacks
 * are moved onto the UI thread with runOnUiThread before they touch the WebView or show a toast.
 * setTitleBar keeps the last raw button strings so identical calls skip re-parsing. It also
 * installs one OnOptionsMenuClickListener, which turns taps on title bar items into page
 * callbacks.
 */
package com.qq.reader.common.web.js.v2;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import ad.logic.AdRuleLogic;
import ad.logic.callback.AdRuleCallback;
import com.ads.sdk.rule.callback.AdTypeCallback;
import app.statistics.ActionBarController;
import app.statistics.ActionBarController.ActionItem;
import app.adv.service.AdvLogicCallback;
import app.adv.service.AdvLogicManager;
import app.reader.dialog2.SignDialog;
import app.jump.JumpUtils;
import sign.model.SignData;
import sign.model.SignVideoAdvConfig;
import app.webutil.ImageSaver;
import web.url.WebServerUrl;
import reader.offline.config.OfflinePathConfig;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.qq.reader.activity.ReaderBaseActivity;
import com.qq.reader.activity.WebBrowserForContents;
import com.qq.reader.common.login.R;
import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.common.utils.NearDarkModeUtils;
import com.qq.reader.common.web.WebErrorReloader;
import com.qq.reader.common.web.js.bean.JSButtonInfo;
import com.qq.reader.common.web.js.bean.JSMenuItemInfo;
import com.qq.reader.common.web.js.bean.PageInfo;
import com.qq.reader.core.utils.AuthorityUtils;
import com.qq.reader.core.utils.DarkModeUtils;
import com.qq.reader.core.view.ReaderToast;
import com.qq.reader.module.Signup.bean.SignItem;
import com.qq.reader.view.ReaderAlertDialog;
import com.qq.reader.web.js.core.JsBridge;
import com.qq.reader.web.webview.WebView;
import com.tencent.mars.xlog.Log;
import com.ixlefen.adsdk.businessconfig.bean.AdBusinessRule;
import com.ixlefen.cooperate.ad.api.AdApi;
import com.ixlefen.cooperate.adsdk.interf.IRewardVideoShowListener;
import com.ixlefen.cooperate.adsdk.model.AdRequestParam;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each public method takes plain strings from the page, usually JSON or bare callback names. Parse
 * failures are logged and mostly leave the UI unchanged instead of throwing back into the bridge.
 */
public class JSInteract extends JsBridge.JsHandler {

    /**
     * Raw strings from the previous four-argument setTitleBar call. Each new argument is compared
     * with these by equals, so a page resending the same button JSON does not parse it again or
     * reload its icon.
     */
    public String title = null;
    public String leftBtn = null;
    public String rightBtn = null;
    public String secondRightBtn = null;
    /**
     * Parsed button infos that are handed to the click listener. The left one is reset to null
     * when the page sends an empty left button. The right ones keep their last parsed value when
     * their strings are empty, and only their menu items are hidden.
     */
    public JSButtonInfo leftJSButtonInfo = null;
    public JSButtonInfo rightJSButtonInfo = null;
    public JSButtonInfo secondRightJSButtonInfo = null;
    /**
     * Created on the first four-argument setTitleBar call and registered on the action bar once.
     * Later calls only swap its button infos.
     */
    public OnOptionsMenuClickListener onOptionsMenuClickListener = null;

    /**
     * Values of PageInfo.getLoadType() that loadPage understands. Any other value makes loadPage
     * do nothing.
     */
    public static final int LOAD_IN_CURRENT = 0;
    public static final int LOAD_IN_ANOTHER = 1;

    public static int STYLE_BLACK = 1;
    public static int STYLE_WHITE = 2;

    /**
     * Target of every javascript callback in this class, including those raised from ad and dialog
     * listeners.
     */
    public final WebView mWebView;
    /**
     * Replaced on each showDigestDialog call. The ad rule callbacks read this field when they
     * fire, not the instance that existed when the request started.
     */
    public SignDialog mTodayDigestDialog;
    public final ReaderBaseActivity mActivity;
    /**
     * May be null, in which case reload() does nothing.
     */
    public WebErrorReloader mReloader;
    public Gson gson = new Gson();
    public static final String NAME = "JSInteract";


    /**
     * Holds the activity, WebView and reloader for the bridge's lifetime. All three are used
     * without further checks except in the UI-thread helpers.
     */
    public JSInteract(ReaderBaseActivity activity, WebView webView, WebErrorReloader reloader) {
        super();
        this.mActivity = activity;
        this.mWebView = webView;
        this.mReloader = reloader;
    }

    public void back() {
        mActivity.finish();
    }

    /**
     * URLs that JumpUtils recognizes open native screens through JumpUtils.jump. All other URLs
     * replace the content of the current WebView.
     */
    public void dispatchTo(String url, String offline) {
        if (JumpUtils.isJumpUrl(url)) {
            JumpUtils.jump(mActivity, url);
        } else {
            mWebView.loadUrl(url);
        }
    }

    /**
     * jsonParams may be {"callback":"name"} or a bare function name, because getCallBackStr falls
     * back to the raw string. In night mode, {"callback":"onTheme"} becomes
     * javascript:onTheme({"result":2}). Posting to the WebView keeps the load on its thread.
     */
    public void getThemeInfo(final String jsonParams) {
        mWebView.post(() -> mWebView.loadUrl("javascript:"
                + getCallBackStr(jsonParams) + "("
                + getIsNightModeJson() + ")"));

    }

    /**
     * Gson maps the page JSON to PageInfo. Type 0 loads the URL in place. Type 1 opens the web
     * browser route through ARouter, with the URL passed in the bundle under the content key.
     */
    public void loadPage(String jsonParams) {
        PageInfo pageInfo = gson.fromJson(jsonParams, PageInfo.class);
        if (pageInfo.getLoadType() == LOAD_IN_CURRENT) {
            mWebView.loadUrl(pageInfo.getUrl());
        } else if (pageInfo.getLoadType() == LOAD_IN_ANOTHER) {
            Bundle args = new Bundle();
            args.putString("com.qq.reader.WebContent", pageInfo.getUrl());
            ARouter.getInstance().build("/webpage/webbrower").with(args).navigation(mActivity);
        }
    }

    public void reload() {
        if (mReloader != null) {
            mReloader.retry();
        }
    }

    /**
     * Maps the item id to the name string passed to CommonUtility.setMenuItemIcon, using the names
     * exactly as written. For an id outside the five listed, the name stays an empty string.
     */
    private void setBottomMenuItemIcon(ActionItem actionItem, Drawable drawable) {
        String name = "";
        int itemId = actionItem.getItemId();
        if (itemId == R.id.action_collection) {
            name = "action_collection";
        } else if (itemId == R.id.action_share) {
            name = "action_share";
        } else if (itemId == R.id.menu4) {
            name = "menu3";
        } else if (itemId == R.id.menu5) {
            name = "menu4";
        } else if (itemId == R.id.menu6) {
            name = "menu5";
        }
        CommonUtility.setMenuItemIcon(mActivity, name, drawable);
    }

    /**
     * Reads isImmerse, isShowTitle and style with opt* defaults (false, false, 0). The request is
     * applied only when the host is a WebBrowserForContents and isImmerse is true, so a request
     * with isImmerse false changes nothing here.
     */
    public void setImmerseMode(final String jsonParams) {
        try {
            JSONObject jsonObject = new JSONObject(jsonParams);
            boolean isImmerse = jsonObject.optBoolean("isImmerse");
            boolean isShowTitle = jsonObject.optBoolean("isShowTitle");
            int style = jsonObject.optInt("style");
            if (mActivity instanceof WebBrowserForContents && isImmerse) {
                ((WebBrowserForContents) mActivity).applyImmerseMode(isImmerse, isShowTitle, style);
            }
        } catch (JSONException e) {
            Log.printErrStackTrace(e, null, null);
        }
    }

    /**
     * Titles that ImageSaver.isEmptyString rejects leave the current title in place.
     */
    public void setTitleBar(String title) {
        if (!ImageSaver.isEmptyString(title)) {
            mActivity.getReaderActionBar().setTitle(title);
        }
    }

    /**
     * Accepts either a bare integer or JSON with type and callback. The integer parse is tried
     * first. For example, "2" selects the share icon with no callback, while
     * {"type":1,"callback":"f"} selects the vip icon and binds f. Input that is neither form
     * leaves type at 0, which hides the icon. The casts require the host activity to be a
     * WebBrowserForContents.
     */
    public void setTitleRightIcon(String iconParams) {
        int type = 0;
        String callback = null;

        if (!TextUtils.isEmpty(iconParams)) {
            try {
                type = Integer.parseInt(iconParams);
            } catch (NumberFormatException e) {
                try {
                    JSONObject jsonObject = new JSONObject(iconParams);
                    type = jsonObject.optInt("type");
                    callback = jsonObject.optString("callback");
                } catch (JSONException jsonError) {
                    Log.printErrStackTrace(jsonError, null, null);
                }
            }
        }
        Drawable drawable = null;
        // Types 1 and 2 pick a drawable. Type 0 and any other value hide the end icon and leave
        // drawable null, so the block below is skipped.
        switch (type) {
            case 0:
                ((WebBrowserForContents) mActivity).setActionBarEndIconVisible(false);
                break;
            case 1:
                drawable = mActivity.getResources().getDrawable(R.drawable.title_icon_vip);
                break;
            case 2:
                drawable = mActivity.getResources().getDrawable(R.drawable.titlebar_icon_share_selector);
                break;
            default:
                ((WebBrowserForContents) mActivity).setActionBarEndIconVisible(false);
        }
        // The type and callback are stored before the icon is shown. The exposure event is
        // committed only when an icon actually becomes visible.
        if (drawable != null) {
            ((WebBrowserForContents) mActivity).setRightIconType(type);
            ((WebBrowserForContents) mActivity).setRightIcon(callback, drawable);
            ((WebBrowserForContents) mActivity).setActionBarEndIconVisible(true);
            new ExposureEvent.Builder("moviebook").build().commit();
        }
    }

    /**
     * Under one flavor check, a location permission dialog is offered first. If it reports that
     * permission still needs granting, no video is played. positionId must be a decimal long, or
     * Long.valueOf throws before any ad request is built.
     */
    public void showAdVideo(final String positionId, final String adType, final String callBack) {
        if (FlavorUtils.isOPPO()) {
            AuthorityUtils authorityUtils = AuthorityUtils.getInstance();
            boolean needToGranted = authorityUtils.showAuthorityDialog(mActivity, true, AuthorityUtils.PERMISSIONS_QQREADER_LOCATION, false);
            if (needToGranted) {
                return;
            }
        }
        final long advPosId = Long.valueOf(positionId);
        Integer.parseInt(adType);
        AdRequestParam requestParam = new AdRequestParam();
        requestParam.setAdPosition(advPosId);
        requestParam.setAdMold(2);
        // The reward runs as a chain: onPlayToReward leads to the anti-brush check, then the
        // reward request, then a toast. Every exit from the chain ends in refreshH5(callBack), so
        // the page refreshes whatever the outcome.
        AdApi.withClient().getAdManager().showRewardVideo(mActivity, requestParam, new IRewardVideoShowListener() {

            @Override
            public void onClose(boolean finish) {
                // A false finish shows the no_get_coin toast only. No page callback is made on
                // this path.
                if (!finish) {
                    showToastOnUIThread(CommonUtility.getStringById(R.string.no_get_coin));
                }
            }

            @Override
            public void onShow() {

            }

            @Override
            public void onPlayComplete() {

            }

            @Override
            public void onPlayToReward() {
                // The reward is requested only after the anti-brush check for the same position
                // succeeds. An anti-brush failure goes straight to the failure toast and refresh.
                AdvLogicManager.getInstance().videoAdAntiBrush(advPosId, new AdvLogicCallback<String>() {

                    @Override
                    public void onAdLogicSuccess(String result) {
                        AdvLogicManager.getInstance().getAdvRewardById(advPosId, new AdvLogicCallback<String>() {

                            @Override
                            public void onAdLogicSuccess(String result) {
                                // For code 0, coinsNum is read from body and formatted into the
                                // toast, for example 30 gives the get_coin_nums text with 30.
                                // Codes -201, -202 and -203 share the coin_no_more toast, and any
                                // other code shows get_reward_fail.
                                try {
                                    JSONObject resultObj = new JSONObject(result);
                                    int code = resultObj.optInt("code");
                                    String msg = resultObj.optString("message");
                                    if (code == 0) {
                                        JSONObject body = resultObj.optJSONObject("body");
                                        int coinNums = body.optInt("coinsNum");
                                        showToastOnUIThread(CommonUtility.formatStringById(R.string.get_coin_nums, coinNums));
                                    } else if (code == -201 || code == -202 || code == -203) {
                                        showToastOnUIThread(CommonUtility.getStringById(R.string.coin_no_more));
                                    } else {
                                        showToastOnUIThread(CommonUtility.getStringById(R.string.get_reward_fail));
                                    }
                                } catch (Exception e) {
                                    showToastOnUIThread(CommonUtility.getStringById(R.string.get_reward_fail));
                                    Log.printErrStackTrace(e, null, null);
                                } finally {
                                    refreshH5(callBack);
                                }
                            }

                            @Override
                            public void onAdLogicError(int errorCode, Exception ex) {
                                showToastOnUIThread(CommonUtility.getStringById(R.string.get_reward_fail));
                                refreshH5(callBack);
                            }
                        });
                    }

                    @Override
                    public void onAdLogicError(int errorCode, Exception ex) {
                        showToastOnUIThread(CommonUtility.getStringById(R.string.get_reward_fail));
                        refreshH5(callBack);
                    }
                });
            }

            @Override
            public void onFail(String errorCode) {

            }
        });
    }

    /**
     * Each action is "label:callbackName" split on ':'. For example, "OK:onConfirm" makes a button
     * labelled OK that runs javascript:onConfirm(). Three layouts follow: both buttons, positive
     * only, or a default button when the positive action is empty.
     */
    public void showDialog(final String title, String content, String positiveAction, String negativeAction) {
        ReaderAlertDialog.Builder builder;
        String[] positiveActionKV = null;
        String[] negtiveActionKV = null;
        if (!ImageSaver.isEmptyString(positiveAction)) {
            positiveActionKV = positiveAction.split(":");
        }
        if (!ImageSaver.isEmptyString(negativeAction)) {
            negtiveActionKV = negativeAction.split(":");
        }

        builder = new ReaderAlertDialog.Builder(mActivity)
                .setIcon(R.drawable.alert_dialog_icon)
                .setTitle(title)
                .setMessage(content);
        // A negative action is used only together with a positive one. A negative action sent
        // alone falls through to the default single-button dialog.
        if (!ImageSaver.isEmptyString(negativeAction) && !ImageSaver.isEmptyString(positiveAction)) {
            final String[] finalPositiveActionKV = positiveActionKV;
            final String[] finalNegtiveActionKV = negtiveActionKV;
            builder.setPositiveButton(positiveActionKV[0], new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(
                                DialogInterface dialog, int which) {
                            mWebView.loadUrl("javascript:" + finalPositiveActionKV[1] + "()");
                        }
                    })
                    .setNegativeButton(negtiveActionKV[0],
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    mWebView.loadUrl("javascript:" + finalNegtiveActionKV[1] + "()");
                                }
                            }).create().show();
        } else if (!ImageSaver.isEmptyString(positiveAction)) {
            final String[] finalPositiveActionKV = positiveActionKV;
            builder.setPositiveButton(positiveActionKV[0], new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    mWebView.loadUrl("javascript:" + finalPositiveActionKV[1] + "()");
                }
            }).create().show();
        } else {
            // Default button with an empty listener. It makes no page call.
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            builder.create().show();
        }
    }

    /**
     * Builds a single SignItem from the page JSON and sets it on a new dialog. The dialog mode is
     * then decided by the ad type fetched asynchronously. If parsing fails, the dialog gets an
     * empty SignData and mode 1.
     */
    public void showDigestDialog(String signInfo) {
        mTodayDigestDialog = new SignDialog(mActivity);
        mTodayDigestDialog.setCanceledOnTouchOutside(true);
        SignData signData = new SignData();
        SignItem signItem = new SignItem();
        try {
            JSONObject jsonObject = new JSONObject(signInfo);
            String keepSignalCount = jsonObject.optString("title");
            String date = jsonObject.optString("date");
            int awardType = jsonObject.optInt("awardType");
            int awardCount = jsonObject.optInt("awardCount");
            String signFriend = jsonObject.optString("content");
            String description = jsonObject.optString("bookName");
            // optLong returns 0 when bid is missing, so bookId becomes "0".
            long bid = jsonObject.optLong("bid");
            String awardBookName = jsonObject.optString("awardBookName");
            long awardBid = jsonObject.optLong("awardBid");
            String awardBookCover = jsonObject.optString("cover");
            signData.title = keepSignalCount;
            signData.date = date;
            signData.bookName = description;
            signData.content = signFriend;
            signData.bookId = String.valueOf(bid);
            signItem.mAwardType = awardType;
            signItem.mTingTicket = jsonObject.optInt("listenBookAward");
            // The displayed count adds both awards. For example, awardCount 5 and listenBookAward
            // 2 give mCount 7.
            signItem.mCount = awardCount + signItem.mTingTicket;
            signItem.mAwardBookName = awardBookName;
            signItem.mAwardBid = String.valueOf(awardBid);
            signItem.mAwardBookCover = awardBookCover;
            signData.signItems.add(signItem);
            mTodayDigestDialog.setSignInfo(signData);
            // Ad type 3 looks up rule 9 and needs non-empty rule text to use mode 3 with that
            // text. Ad type 2 looks up rule 8 and uses mode 2 for any non-null rule. Every other
            // outcome falls back to mode 1.
            AdRuleLogic.fetchAdType(new AdTypeCallback<Integer>() {
                @Override
                public void onAdLogicSuccess(Integer adType) {
                    if (3 == adType) {
                        AdRuleLogic.fetchAdRule(9L, new AdRuleCallback() {
                            @Override
                            public void onSuccess(AdBusinessRule rule) {
                                if (rule != null && !TextUtils.isEmpty(rule.getText())) {
                                    SignVideoAdvConfig videoAdvConfig = new SignVideoAdvConfig();
                                    videoAdvConfig.setTxt(rule.getText());
                                    mTodayDigestDialog.handleMode(3, videoAdvConfig);
                                } else {
                                    mTodayDigestDialog.handleMode(1, null);
                                }

                            }
                        });
                    } else if (2 == adType) {
                        AdRuleLogic.fetchAdRule(8L, new AdRuleCallback() {
                            @Override
                            public void onSuccess(AdBusinessRule rule) {
                                if (rule != null) {
                                    mTodayDigestDialog.handleMode(2, null);
                                } else {
                                    mTodayDigestDialog.handleMode(1, null);
                                }
                            }
                        });
                    } else {
                        mTodayDigestDialog.handleMode(1, null);
                    }
                }
            });
        } catch (JSONException e) {
            mTodayDigestDialog.setSignInfo(new SignData());
            mTodayDigestDialog.handleMode(1, null);
            Log.printErrStackTrace(e, null, null);
        }
    }

    /**
     * Expects JSON with positionId and callback, both defaulting through opt*, to 0 and "". The
     * outcome is reported to the page as a result code. 0 means the anti-brush check passed after
     * the reward point, 1 means the ad failed, and 2 means it was closed before finishing.
     */
    public void showNormalVideo(final String positon) {
        try {
            JSONObject jsonObject = new JSONObject(positon);
            final long positionId = jsonObject.optLong("positionId");
            final String callback = jsonObject.optString("callback");
            AdRequestParam requestParam = new AdRequestParam();
            requestParam.setAdPosition(positionId);
            requestParam.setAdMold(2);
            AdApi.withClient().getAdManager().showRewardVideo(mActivity, requestParam, new IRewardVideoShowListener() {
                @Override
                public void onShow() {

                }

                @Override
                public void onClose(boolean finish) {
                    if (!finish) {
                        webViewLoadUrl(callback, 2);
                    }
                }

                @Override
                public void onPlayComplete() {

                }

                @Override
                public void onPlayToReward() {
                    // Only a successful check reports result 0. A failed check shows a toast and
                    // sends nothing to the page.
                    AdvLogicManager.getInstance().videoAdAntiBrush(positionId, new AdvLogicCallback<String>() {

                        @Override
                        public void onAdLogicSuccess(String result) {
                            webViewLoadUrl(callback, 0);
                        }

                        @Override
                        public void onAdLogicError(int errorCode, Exception ex) {
                            showToastOnUIThread(CommonUtility.getStringById(R.string.get_reward_fail));
                        }
                    });
                }

                @Override
                public void onFail(String errorCode) {
                    // For example, callback "cb" becomes javascript:cb('{"result":1}').
                    webViewLoadUrl(callback, 1);
                }
            });
        } catch (JSONException e) {
            Log.printErrStackTrace(e, null, null);
        }
    }

    /**
     * Shows the toast on the calling thread, unlike showToastOnUIThread.
     */
    public void showToast(String msg) {
        ReaderToast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shortcut for a title bar action item, neither the back indicator nor a bottom menu item.
     */
    private void loadAndSetIcon(String url, final ActionItem actionItem) {
        loadAndSetIcon(url, actionItem, false, false);
    }

    /**
     * Applies the title and the three buttons, skipping any part whose raw string matches the
     * cached one. Buttons of type text show their content as a title, and type icon clears the
     * title and loads an image. Other types change nothing. An empty left button restores the
     * default back indicator. Empty right buttons clear and hide their items.
     */
    public void setTitleBar(String title, String leftBtnInfo, String rightBtnInfo, String secondRightBtnInfo) {
        if (!ImageSaver.isEmptyString(title) && !title.equals(this.title)) {
            setTitleBar(title);
        }

        // The right button drives the share item and the second right drives the collection item.
        // If the action bar lacks an item, that whole side is skipped.
        ActionItem rightActionItem = mActivity.getReaderActionBar().findItem(R.id.action_share);
        ActionItem secondRightActionItem = mActivity.getReaderActionBar().findItem(R.id.action_collection);
        if (!ImageSaver.isEmptyString(leftBtnInfo)) {
            if (!leftBtnInfo.equals(this.leftBtn)) {
                leftJSButtonInfo = gson.fromJson(leftBtnInfo, JSButtonInfo.class);
                if (leftJSButtonInfo.getType().equals("text")) {
                    // A left text button is shown as the action bar subtitle, not on the back
                    // button itself.
                    mActivity.getReaderActionBar().setSubtitle(leftJSButtonInfo.getContent());
                } else if (leftJSButtonInfo.getType().equals("icon")) {
                    // isBack is true, so the loaded bitmap replaces the home-as-up indicator. A
                    // null actionItem is acceptable because that branch never touches it.
                    loadAndSetIcon(leftJSButtonInfo.getContent(), null, true, false);
                }
            }
        } else {
            leftJSButtonInfo = null;
            mActivity.getReaderActionBar().setHomeAsUpIndicatorRes(R.drawable.titlebar_icon_back_selector);
        }
        if (rightActionItem != null) {
            if (!ImageSaver.isEmptyString(rightBtnInfo)) {
                if (!rightBtnInfo.equals(this.rightBtn)) {
                    rightJSButtonInfo = gson.fromJson(rightBtnInfo, JSButtonInfo.class);
                    if (rightJSButtonInfo.getType().equals("text")) {
                        rightActionItem.setTitle(rightJSButtonInfo.getContent());
                        rightActionItem.setVisible(true);
                    } else if (rightJSButtonInfo.getType().equals("icon")) {
                        rightActionItem.setTitle("");
                        // The item is made visible only when the icon finishes loading. If the
                        // load fails, the item keeps its previous visibility.
                        loadAndSetIcon(rightJSButtonInfo.getContent(), rightActionItem);
                    }
                }
            } else {
                rightActionItem.setTitle("");
                rightActionItem.setVisible(false);
            }
        }
        if (secondRightActionItem != null) {
            if (!ImageSaver.isEmptyString(secondRightBtnInfo)) {
                if (!secondRightBtnInfo.equals(this.secondRightBtn)) {
                    secondRightJSButtonInfo = gson.fromJson(secondRightBtnInfo, JSButtonInfo.class);
                    if (secondRightJSButtonInfo.getType().equals("text")) {
                        secondRightActionItem.setTitle(secondRightJSButtonInfo.getContent());
                        secondRightActionItem.setVisible(true);
                    } else if (secondRightJSButtonInfo.getType().equals("icon")) {
                        secondRightActionItem.setTitle("");
                        loadAndSetIcon(secondRightJSButtonInfo.getContent(), secondRightActionItem);
                    }
                }
            } else {
                secondRightActionItem.setTitle("");
                secondRightActionItem.setVisible(false);
            }
        }

        // The listener always receives the current three infos, including a left info reset to
        // null, so a tap on home falls back to finishing the activity.
        if (onOptionsMenuClickListener != null) {
            onOptionsMenuClickListener.setTitlerBarInfo(leftJSButtonInfo, rightJSButtonInfo, secondRightJSButtonInfo);
        } else {
            onOptionsMenuClickListener = new OnOptionsMenuClickListener();
            onOptionsMenuClickListener.setTitlerBarInfo(leftJSButtonInfo, rightJSButtonInfo, secondRightJSButtonInfo);
            mActivity.getReaderActionBar().setOnClickListener(onOptionsMenuClickListener);
        }

        // Cached after every call, empty values included, so the next call compares against
        // exactly what the page last sent.
        this.title = title;
        this.leftBtn = leftBtnInfo;
        this.rightBtn = rightBtnInfo;
        this.secondRightBtn = secondRightBtnInfo;
    }

    private void loadAndSetIcon(String url, final ActionItem actionItem, final boolean isBack, final boolean isFromMenuItem) {

        // Relative paths are served from the offline package when present, otherwise from the server
        if (!(url.startsWith("http") || url.startsWith("https"))) {
            String localPath = OfflinePathConfig.offlineRootPath + url;
            File file = new File(localPath);
            if (!file.exists() || !isInsideOfflineRoot(file)) {
                url = WebServerUrl.serverUrl + url;
            } else {
                url = "file://" + localPath;
            }
        }

        // Both listener methods return false, so Glide still runs its own failure and target
        // handling. A failed load leaves the bar untouched.
        ImageUtils.loadImage(mActivity, url, new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                BitmapDrawable bitmapDrawable = new BitmapDrawable(mActivity.getResources(), resource);
                // The back indicator needs no item. The other two paths dereference actionItem, so
                // they need a non-null item, and they make it visible once its icon is set.
                if (isBack) {
                    mActivity.getReaderActionBar().setHomeAsUpIndicator(bitmapDrawable);
                } else {
                    if (isFromMenuItem) {
                        setBottomMenuItemIcon(actionItem, bitmapDrawable);
                    } else {
                        actionItem.setIcon(bitmapDrawable);
                    }
                    actionItem.setVisible(true);
                }

                return false;
            }
        });
    }

    /**
     * Created only by setTitleBar. It routes title bar taps to the page callbacks from the latest
     * button infos.
     */
    public class OnOptionsMenuClickListener implements ActionBarController.ItemClickListener {

        public JSButtonInfo mLeftBtn;
        public JSButtonInfo mRightBtn;
        public JSButtonInfo mSecondRightBtn;
        public List<JSMenuItemInfo> mJsMenuItemInfoList;

        private OnOptionsMenuClickListener() {
        }

        @Override
        public boolean onClick(ActionItem clickItem) {
            int itemDefaultId = clickItem.getItemId();
            if (itemDefaultId == android.R.id.home) {
                if (mLeftBtn != null) {
                    mWebView.loadUrl("javascript:" + mLeftBtn.getCallback() + "()");
                } else {
                    mActivity.finish();
                }
                return true;
            } else if (itemDefaultId == R.id.action_share) {
                if (mRightBtn != null) {
                    String url = "javascript:" + mRightBtn.getCallback() + "()";
                    mWebView.loadUrl(url);
                }
                return true;
            } else if (itemDefaultId == R.id.action_collection) {
                if (mSecondRightBtn != null) {
                    mWebView.loadUrl("javascript:" + mSecondRightBtn.getCallback() + "()");
                }
                return true;
            }
            return false;
        }

        /**
         * Replaces all three infos at once. A null argument disables that button's page callback.
         */
        public void setTitlerBarInfo(JSButtonInfo leftJSButtonInfo, JSButtonInfo rightJSButtonInfo, JSButtonInfo secondRightJSButtonInfo) {
            this.mLeftBtn = leftJSButtonInfo;
            this.mRightBtn = rightJSButtonInfo;
            this.mSecondRightBtn = secondRightJSButtonInfo;

        }

        public void setMenuItemInfo(List<JSMenuItemInfo> jsMenuItemInfoList) {
            this.mJsMenuItemInfoList = jsMenuItemInfoList;
        }
    }

    /**
     * Returns the "callback" value from JSON input, or "" when the key is absent. Input that is
     * not JSON is returned unchanged, so a bare name like "onTheme" works too.
     */
    private String getCallBackStr(String params) {
        String callBack = params;
        try {
            JSONObject jsonObject = new JSONObject(params);
            callBack = jsonObject.optString("callback");
        } catch (JSONException e) {
            Log.printErrStackTrace(e, null, null);
        }
        return callBack;
    }

    /**
     * Builds {"result":2} for night mode and {"result":1} otherwise. A flavor check chooses
     * between the system night mode check and NearDarkModeUtils.
     */
    private String getIsNightModeJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            boolean isHuaWei = FlavorUtils.isHuaWei();
            if (isHuaWei) {
                boolean isNightMode = DarkModeUtils.isSystemNightMode(mActivity);
                jsonObject.put("result", isNightMode ? 2 : 1);//系统主题
            } else {
                boolean isNightMode = NearDarkModeUtils.isNightModeForWeb(mActivity);
                jsonObject.put("result", isNightMode ? 2 : 1);
            }
        } catch (JSONException e) {
            Log.printErrStackTrace(e, null, null);
        }
        return jsonObject.toString();
    }

    private void loadAndSetIcon(String url, ActionItem actionItem, boolean isFromMenuItem) {
        loadAndSetIcon(url, actionItem, false, isFromMenuItem);
    }

    /**
     * Canonical paths resolve ".." and symlinks before comparing. Adding the separator stops a
     * sibling such as root "/a/off" from matching "/a/offline2". An IOException returns false,
     * which sends the caller to the server URL.
     */
    private static boolean isInsideOfflineRoot(File file) {
        try {
            String root = new File(OfflinePathConfig.offlineRootPath).getCanonicalPath();
            String path = file.getCanonicalPath();
            String rootPrefix = root.endsWith(File.separator) ? root : root + File.separator;
            return path.equals(root) || path.startsWith(rootPrefix);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Calls the page function with no arguments. It runs on the UI thread because the reward chain
     * may call back on other threads, and Android WebView calls belong on the UI thread.
     */
    final void refreshH5(final String callBack) {
        if (mActivity != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mWebView.loadUrl("javascript:" + callBack + "()");
                }
            });
        }
    }

    /**
     * Posts the toast to the UI thread for the same reason, so the ad and reward callbacks can
     * call it from any thread.
     */
    final void showToastOnUIThread(final String msg) {
        if (mActivity != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ReaderToast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Skipped when the activity is finishing, so a closed page gets no late callback. The result
     * is passed as a quoted JSON string, for example cb('{"result":0}').
     */
    private void webViewLoadUrl(final String callBack, final int result) {
        if (mWebView != null && mActivity != null && !mActivity.isFinishing()) {
            this.mActivity.runOnUiThread(new Runnable() {
                public void run() {

                    JSInteract.this.mWebView.loadUrl("javascript:" + callBack + "('{\"result\":" + result + "}')");
                }
            });
        }
    }
}
