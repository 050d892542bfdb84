/*
 * Daily sign-in dialog that shows today's weekday, the day's award, a suggested book and,
 * depending on mode, either a banner ad or a reward-video offer. setSignInfo feeds bindData, which
 * picks the day's SignItem and fills the award views. handleMode then decides how the dialog
 * appears: modes 1 and 2 show it at once, and mode 2 also loads a banner when it appears. Mode 3
 * first asks the server, through ObtainCallback, whether a reward video is allowed. switchPanel
 * swaps among the sign content, the ad layout and the reward panel, and callbacks return to the UI
 * thread through activity.runOnUiThread.
 */
package app.reader.dialog2;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import sign.model.SignData;
import sign.model.SignVideoAdvConfig;
import app.adv.service.AdvLogicCallback;
import app.adv.service.AdvLogicManager;
import app.jump.JumpHelper;

import com.qq.reader.common.login.R;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.monitor.v1.ClickEvent;
import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.common.utils.JumpActivityUtilForApp;
import com.qq.reader.core.utils.AuthorityUtils;
import com.qq.reader.core.view.ReaderToast;
import com.qq.reader.module.Signup.bean.SignItem;
import com.qq.reader.view.BaseDialog;
import com.qq.reader.view.UnderWavyTextView;
import com.qq.reader.web.js.core.JsBridge;
import com.tencent.mars.xlog.Log;
import com.ixlefen.cooperate.ad.api.AdApi;
import com.ixlefen.cooperate.adsdk.interf.IAdDataLoadListener;
import com.ixlefen.cooperate.adsdk.interf.IAdShowListenter;
import com.ixlefen.cooperate.adsdk.interf.IRewardVideoShowListener;
import com.ixlefen.cooperate.adsdk.interf.model.IAdParamWrapper;
import com.ixlefen.cooperate.adsdk.model.AdRequestParam;
import com.ixlefen.cooperate.adsdk.view.AdLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import org.json.JSONObject;

public class SignDialog extends BaseDialog implements View.OnClickListener {
    /**
     * Compared with the server's button text; any other text switches the hint to the
     * jump-to-award string.
     */
    public final String defaultTitle = CommonUtility.getStringById(R.string.to_get_free_book);
    public LinearLayout container;
    public LinearLayout jumpButton;
    public ImageView closeButton;
    public ImageView awardIcon, bookCover;
    public TextView timeText, subText, titleText, awardText, hintText, rewardButton;
    public UnderWavyTextView contentText;

    public JsBridge.JsBridgeListener jsCallback;

    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, so Sunday, value 1, must stay first.
     */
    public String[] weekDays = new String[]{
            CommonUtility.getStringById(R.string.sunday),
            CommonUtility.getStringById(R.string.monday),
            CommonUtility.getStringById(R.string.tuesday),
            CommonUtility.getStringById(R.string.wednesday),
            CommonUtility.getStringById(R.string.thursday),
            CommonUtility.getStringById(R.string.friday),
            CommonUtility.getStringById(R.string.saturday)
    };
    /**
     * Used both to format today's date and to parse the tip text; no locale is given, so the
     * default one applies.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd");
    public Activity activity;
    public SignData signInfo;
    /**
     * Chosen in bindData; jumpToAward and reportAwardStat do nothing while it is null.
     */
    public SignItem currentItem;
    /**
     * Book opened when the content area is tapped; it comes from ruleText or from column 2 of a
     * random dayResources row.
     */
    public String bookId;
    /**
     * Four fallback rows of string resource ids, used when the server sends no title or subtitle:
     * column 0 is the content text, column 1 the subtitle and column 2 the book id.
     */
    public int[][] dayResources = new int[][]{
            {2131690382, 2131690390, 2131690386},
            {2131690383, 2131690391, 2131690387},
            {2131690384, 2131690392, 2131690388},
            {2131690385, 2131690393, 2131690389},
    };

    /**
     * Made visible by switchPanel(2) once a banner ad is displayed.
     */
    public AdLayout adLayout;
    public LinearLayout rewardContainer;
    /**
     * Set by handleMode; the show listener reads it so that only mode 2 loads a banner ad.
     */
    public int mode;

    /**
     * initViews runs here, so every view field exists before setSignInfo or handleMode can be
     * called.
     */
    public SignDialog(Activity activity) {
        this.activity = activity;
        initViews();
    }

    /**
     * These static accessors let ObtainCallback, ShowRunnable and the anonymous listeners reach
     * this dialog's state and methods.
     */
    public static int getMode(SignDialog dialog) {
        return dialog.mode;
    }

    public static void callLoadAd(SignDialog dialog) {
        dialog.loadAd();
    }

    public static Activity getActivity(SignDialog dialog) {
        return dialog.activity;
    }

    public static void callShowOnUiThread(SignDialog dialog) {
        dialog.showOnUiThread();
    }

    public static void callShowRewardAd(SignDialog dialog, SignVideoAdvConfig config) {
        dialog.showRewardVideo2(config);
    }

    public static void callShowToast(SignDialog dialog, String text) {
        dialog.showToast(text);
    }

    public void setJsCallback(JsBridge.JsBridgeListener callback) {
        this.jsCallback = callback;
    }

    /**
     * Binds at once; a null info leaves the views unchanged.
     */
    public void setSignInfo(SignData info) {
        this.signInfo = info;
        bindData();
    }

    /**
     * Parses a date in the dateFormat pattern and appends the weekday name after a space. On a
     * ParseException both parts stay empty, so the result is a single space.
     */
    public final String formatDateWithWeekday(String date) {
        String dateWithWeekDay = date;
        String weekDay = "";
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        try {
            calendar.setTime(dateFormat.parse(dateWithWeekDay));
            // DAY_OF_WEEK runs from 1 to 7, so Saturday, 7, reads weekDays[6].
            weekDay = weekDays[calendar.get(Calendar.DAY_OF_WEEK) - 1];
        } catch (ParseException e) {
            dateWithWeekDay = "";
            Log.printErrStackTrace(e, null, null);
        }
        return dateWithWeekDay + " " + weekDay;
    }

    /**
     * Fills the title, date, award and book text from signInfo, and does nothing while signInfo is
     * null.
     */
    public final void bindData() {
        if(signInfo == null) {
            return;
        }
        if (!TextUtils.isEmpty(signInfo.buttonText)) {
            titleText.setText(signInfo.buttonText);
            // Only a non-default button text changes the hint; the default title keeps the hint
            // from the layout.
            if (!signInfo.buttonText.equals(defaultTitle))
                hintText.setText(R.string.goto_jump_take_award);
        }
        // Without tip text, today's date is formatted and then parsed back through
        // formatDateWithWeekday to get its weekday.
        if (TextUtils.isEmpty(signInfo.tipText)) {
            timeText.setText(formatDateWithWeekday(dateFormat.format(new Date(System.currentTimeMillis()))));
        } else {
            timeText.setText(formatDateWithWeekday(signInfo.tipText));
        }
        ArrayList<SignItem> items = signInfo.items;
        if (items != null && items.size() > 0) {
            //如果返回的items中只有一个元素，就直接显示对应元素的内容
            if (signInfo.items.size() == 1) {
                currentItem = signInfo.items.get(0);
            } else {
                // So a list with several items needs seven entries: Sunday reads index 6, Monday
                // index 0 and Saturday, 7, index 5.
                Calendar calendar = Calendar.getInstance();
                int weekday = calendar.get(Calendar.DAY_OF_WEEK);
                //日历中星期天为1，星期一为2，依次类推；列表从星期一开始
                if (weekday > 0) {
                    if (weekday == 1) {
                        currentItem = signInfo.items.get(6);
                    } else {
                        currentItem = signInfo.items.get(weekday - 2);
                    }
                }
            }
            // The award views are refreshed only when at least one item exists.
            bindAward(currentItem.mAwardType);
        }
        // The server's book is used only when both title and subtitle are present; ruleText then
        // serves as the book id.
        if (!TextUtils.isEmpty(signInfo.subtitle) && !TextUtils.isEmpty(signInfo.title)) {
            bookId = signInfo.ruleText;
            subText.setText(signInfo.subtitle);
            setTextWithIcons(contentText, signInfo.title);
        } else {
            // Otherwise nextInt(4) picks row 0 to 3 of dayResources, and that one row supplies the
            // content, subtitle and book id together.
            Random mRandom = new Random();
            int index = mRandom.nextInt(4);
            setTextWithIcons(contentText, activity.getResources().getString(dayResources[index][0]));
            subText.setText(activity.getResources().getString(dayResources[index][1]));
            bookId = activity.getResources().getString(dayResources[index][2]);
        }

    }

    /**
     * Builds the award label and icon for the given type and shows them, then logs an exposure
     * that carries the label. Types 0 to 5 are handled. An unknown type, or type 2 without a book
     * name, leaves the label empty, so the award views keep their old content while the exposure
     * is still sent with an empty extra.
     */
    public void bindAward(int type) {
        String value = "";
        int id = -1;
        switch (type) {
            case 0:
                // When mTingTicket is non-zero, the string with two counts is used; otherwise the
                // string with one count.
                if (currentItem.mTingTicket != 0) {
                    value = CommonUtility.formatStringById(R.string.book_ting_coupon_front,
                            currentItem.mCount, currentItem.mTingTicket);
                } else {
                    value = CommonUtility.formatStringById(R.string.book_coupon_front, currentItem.mCount);
                }
                id = 2131232450;
                break;
            case 1:
                value = "+" + CommonUtility.formatStringById(2131692203, currentItem.mCount);
                id = 2131232452;
                break;
            case 2:
                if (!TextUtils.isEmpty(currentItem.mAwardBookName)) {
                    // The book name and the count are joined into a single format argument.
                    value = CommonUtility.formatStringById(R.string.n_day_exemption,
                            currentItem.mAwardBookName + currentItem.mCount);
                    id = 2131232450;
                }
                break;
            case 3:
                value = CommonUtility.formatStringById(2131692572, currentItem.mCount);
                id = 2131232453;
                break;
            case 4:
                value = CommonUtility.formatStringById(2131690090, currentItem.mCount);
                id = 2131232449;
                break;
            case 5:
                value = CommonUtility.formatStringById(2131690752, currentItem.mCount);
                id = 2131232451;
                break;
            default:
                break;
        }
        if (!TextUtils.isEmpty(value)) {
            // Type 2 replaces the icon with the book cover, and only when a cover value exists;
            // otherwise both views keep their state.
            if (currentItem.mAwardType == 2) {
                if (!TextUtils.isEmpty(currentItem.mAwardBookCover)) {
                    ImageUtils.loadLocalstoreIcon(bookCover, currentItem.mAwardBookCover);
                    bookCover.setVisibility(View.VISIBLE);
                    awardIcon.setVisibility(View.GONE);
                }
            } else {
                awardIcon.setImageResource(id);
                awardIcon.setVisibility(View.VISIBLE);
                bookCover.setVisibility(View.GONE);
            }
            awardText.setText(value);
        }
        if (signInfo != null) {
            new ExposureEvent.Builder("signdialog")
                    .setDataType("jump")
                    .setExtra1(value)
                    .build()
                    .commit();
        }
    }

    /**
     * Sends event_XA019 with one entry keyed by award type, holding the count and its unit text.
     * An unknown type sends an empty map, and nothing is sent when there is no current item.
     */
    public final void reportAwardStat() {
        Map<String, String> stat = new HashMap<String, String>();
        if (currentItem != null) {
            switch (currentItem.mAwardType) {
                case 0:
                    stat.put("SQ", currentItem.mCount + "书券");
                    break;
                case 1:
                    stat.put("CZ", currentItem.mCount + "成长值");
                    break;
                case 2:
                    stat.put("XM", currentItem.mAwardBookName + currentItem.mCount + "天限免");
                    break;
                case 3:
                    stat.put("VIP", "VIP体验" + currentItem.mCount + "天");
                    break;
                case 4:
                    stat.put("ZJ", "章节免费券+" + currentItem.mCount);
                    break;
                case 5:
                    stat.put("QS", "全书限免券+" + currentItem.mCount);
                    break;
                default:
                    break;
            }
            RDM.stat("event_XA019", stat);
        }
    }

    /**
     * Routes the three clickable views. Jump opens the award page and logs a click and the award
     * stat. The container opens the detail page for bookId. Close hands footerText to the JS
     * callback before dismissing.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.jump) {
            jumpToAward();
            if (signInfo != null) {
                new ClickEvent.Builder("signdialog")
                        .setDataType("jump")
                        .setExtra1(awardText.getText().toString())
                        .build()
                        .commit();

                reportAwardStat();
            }
        } else if (id == com.huawei.hnreader.R.id.container) {
            Bundle bundle = new Bundle();
            bundle.putString("from", "book_digest");
            // bookId may come from the random fallback row, so the click event is logged only when
            // the server gave ruleText.
            JumpHelper.goBookDetail(activity, bookId, null, bundle, null);
            if (signInfo != null && !TextUtils.isEmpty(signInfo.ruleText)) {
                new ClickEvent.Builder("signdialog")
                        .setDataType("bid")
                        .setDataID(signInfo.ruleText)
                        .build()
                        .commit();
            }
        } else if (id == com.huawei.hnreader.R.id.close) {
            if (mDialog != null) {
                // The callback is cleared after use, so footerText reaches the page at most once.
                if (signInfo != null && !TextUtils.isEmpty(signInfo.footerText) && jsCallback != null) {
                    jsCallback.onCustomCallback(signInfo.footerText);
                    jsCallback = null;
                }
                mDialog.dismiss();
            }
        }
    }

    /**
     * Opens the page for the award type: the account page for types 0 and 3, growth value for 1,
     * the award book's detail for 2 when it has a bid, and the coupon page for 4 and 5.
     */
    public final void jumpToAward() {
        if (currentItem == null) {
            return;
        }
        switch (currentItem.mAwardType) {
            case 0:
                JumpHelper.goMyAccount(activity, null);
                break;
            case 1:
                JumpHelper.goGrowthValue(activity, 0, null);
                break;
            case 2:
                if (!TextUtils.isEmpty(currentItem.mAwardBid)) {
                    JumpHelper.goBookDetail(activity, currentItem.mAwardBid, null, null, null);
                }
                break;
            case 3:
                JumpHelper.goMyAccount(activity, null);
                break;
            case 4:
                JumpActivityUtilForApp.goAccountCoupon(false, activity, 0);
                break;
            case 5:
                JumpActivityUtilForApp.goAccountCoupon(false, activity, 0);
                break;
            default:
                break;
        }
    }

    /**
     * 在文字两侧添加图标
     */
    public final void setTextWithIcons(TextView textView, String text) {
        // Four spaces pad each side, and the first and last of them are covered by 15dp icons. For
        // text "ab" the string is 10 characters long and the spans cover [0,1) and [9,10).
        StringBuffer sb = new StringBuffer();
        sb.append("    ").append(text.toString()).append("    ");
        SpannableString sp = new SpannableString(sb.toString());
        Drawable imageDrawable = activity.getResources()
                .getDrawable(R.drawable.personal_heart_top);
        imageDrawable.setBounds(0, 0, CommonUtility.dip2px(15), CommonUtility.dip2px(15));
        ImageSpan imageSpan = new TopImageSpan(imageDrawable);

        Drawable imageDrawable_buttom = activity.getResources().getDrawable(R.drawable.personal_heart_bottom);
        imageDrawable_buttom.setBounds(0, 0, CommonUtility.dip2px(15), CommonUtility.dip2px(15));
        ImageSpan imageSpan_buttom = new BottomImageSpan(imageDrawable_buttom);

        sp.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(imageSpan_buttom, sb.length() - 1, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(sp);
    }

    /**
     * Draws its icon at the span's x, shifted by the font descent, and ignores the line's top and
     * baseline.
     */
    public static class TopImageSpan extends ImageSpan {

        public TopImageSpan(Drawable drawable) {
            super(drawable);
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            Drawable d = getDrawable();
            // save and restore keep the translation from affecting anything drawn after the span.
            canvas.save();

            // 图标只按字体的descent下移
            int transY = paint.getFontMetricsInt().descent;

            // The offset is absolute on the canvas, not relative to top or y.
            canvas.translate(x, transY);
            d.draw(canvas);
            canvas.restore();
        }
    }

    /**
     * Draws its icon so that its bottom edge sits three quarters of the font descent above the
     * line's bottom.
     */
    public static class BottomImageSpan extends ImageSpan {

        public BottomImageSpan(Drawable drawable) {
            super(drawable);
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            Drawable d = getDrawable();
            canvas.save();

            // bottom-b.bottom 即为对应的行下方的y轴位置
            int transY = (bottom - d.getBounds().bottom) - (paint.getFontMetricsInt().descent * 3 / 4);

            // Example: with bottom 60, drawable bottom 45 and descent 7, integer division makes
            // 21/4 equal 5, so transY is 60 - 45 - 5 = 10.
            canvas.translate(x, transY);
            d.draw(canvas);
            canvas.restore();
        }
    }

    /**
     * Stores the mode and then, on the UI thread, either shows the dialog (modes 1 and 2) or asks
     * the server about a reward video (mode 3). Any other mode only stores the value.
     */
    public void handleMode(final int mode, final SignVideoAdvConfig config) {
        this.mode = mode;
        switch (mode) {
            case 1:
            case 2:
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On one build flavor a location permission dialog is offered first; when
                        // that call returns true, this dialog is not shown.
                        if (FlavorUtils.isOPPO()) {
                            boolean hasPermission = AuthorityUtils.getInstance().showAuthorityDialog(activity
                                    , AuthorityUtils.PERMISSIONS_QQREADER_LOCATION);
                            if (hasPermission) {
                                return;
                            }
                        }
                        showOnUiThread();
                    }
                });
                break;
            case 3:
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (FlavorUtils.isOPPO()) {
                            boolean hasPermission = AuthorityUtils.getInstance().showAuthorityDialog(activity
                                    , AuthorityUtils.PERMISSIONS_QQREADER_LOCATION);
                            if (hasPermission) {
                                return;
                            }
                        }
                        checkObtainNum(config);
                    }
                });


                break;
        }
    }

    /**
     * Only 2 and 3 change anything: 2 shows just the ad layout, 3 just the reward container, and
     * both hide the sign content.
     */
    public void switchPanel(int index) {
        switch (index) {
            case 2:
                container.setVisibility(View.GONE);
                adLayout.setVisibility(View.VISIBLE);
                rewardContainer.setVisibility(View.GONE);
                break;
            case 3:
                container.setVisibility(View.GONE);
                adLayout.setVisibility(View.GONE);
                rewardContainer.setVisibility(View.VISIBLE);
                break;
            default:
        }
    }

    /**
     * Requests a banner for ad position 8, mold 2, and adds it to adLayout. switchPanel(2) runs
     * only when the ad actually shows, so a load or show failure leaves the sign content in place.
     */
    public final void loadAd() {
        AdRequestParam param = new AdRequestParam();
        param.setAdPosition(8L);
        param.setAdMold(2);
        AdApi.withClient().getAdManager().requestAdShowData(activity, param, null, new IAdDataLoadListener() {
            @Override
            public void onLoadSuccess(IAdParamWrapper iAdParamWrapper) {
                AdApi.withClient().getAdManager().addAdViewToContainer(adLayout, iAdParamWrapper, new IAdShowListenter() {

                    @Override
                    public void onShow() {
                        if(getActivity(SignDialog.this) != null) {
                            getActivity(SignDialog.this).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    switchPanel(2);
                                }
                            });
                        }
                    }
                    @Override
                    public void onFail(String msg) {
                    }

                    @Override
                    public void onClick(int type) {
                    }

                    @Override
                    public void onComplete() {

                    }

                }, false);
            }

            @Override
            public void onFail(String msg) {
            }
        });
    }

    /**
     * Turns the dialog into the reward offer: shows the reward panel, logs event_XA208 and labels
     * the button with the config text. A null config leaves the dialog as it is.
     */
    public final void showRewardVideo2(SignVideoAdvConfig config) {
        if (config == null) {
            return;
        }
        switchPanel(3);
        RDM.stat("event_XA208", null);
        rewardButton.setText(config.getTxt());
        rewardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RDM.stat("event_XA209", null);
                // The dialog is dismissed before the video plays, so the results come back only as
                // toasts.
                dismiss();
                AdRequestParam param = new AdRequestParam();
                param.setAdPosition(9L);
                param.setAdMold(2);
                AdApi.withClient().getAdManager().showRewardVideo(activity, param, new IRewardVideoShowListener() {

                    @Override
                    public void onShow() {
                    }

                    @Override
                    public void onPlayToReward() {
                        // The reward is claimed in two server steps: the anti-brush check for
                        // position 9 must succeed before getAdvRewardById is called, and a failure
                        // at either step shows the reward-failed toast.
                        AdvLogicManager.getInstance().videoAdAntiBrush(9L, new AdvLogicCallback<String>() {
                            @Override
                            public void onAdLogicSuccess(String str) {
                                AdvLogicManager.getInstance().getAdvRewardById(9L, new AdvLogicCallback<String>() {
                                    @Override
                                    public void onAdLogicSuccess(String message) {
                                        try {
                                            JSONObject jsonObject = new JSONObject(message);
                                            int code = jsonObject.optInt("code");
                                            jsonObject.optString("message");
                                            // Code 0 toasts the coin count from body.coinsNum;
                                            // -201, -202 and -203 toast the coin_no_more text; any
                                            // other code toasts failure. A missing body throws
                                            // inside the try and also ends in the failure toast.
                                            if (code == 0) {
                                                JSONObject jsonObject2 = jsonObject.optJSONObject("body");
                                                int coinsNum = jsonObject2.optInt("coinsNum");
                                                callShowToast(SignDialog.this, CommonUtility.formatStringById(R.string.get_coin_nums, coinsNum));
                                            } else if ((code == -201 || code == -202) || code == -203) {
                                                callShowToast(SignDialog.this, CommonUtility.getStringById(R.string.coin_no_more));
                                            } else {
                                                callShowToast(SignDialog.this, CommonUtility.getStringById(R.string.get_reward_fail));
                                            }
                                        } catch (Exception e) {
                                            callShowToast(SignDialog.this, CommonUtility.getStringById(R.string.get_reward_fail));
                                            Log.printErrStackTrace(e, null, null);
                                        }
                                    }

                                    @Override
                                    public void onAdLogicError(int reason, Exception e) {
                                        callShowToast(SignDialog.this, CommonUtility.getStringById(R.string.get_reward_fail));
                                    }
                                });
                            }

                            @Override
                            public void onAdLogicError(int reason, Exception e) {
                                callShowToast(SignDialog.this, CommonUtility.getStringById(R.string.get_reward_fail));
                            }
                        });
                    }

                    @Override
                    public void onPlayComplete() {
                    }

                    @Override
                    public void onClose(boolean clickReward) {
                        // Closing without the reward flag toasts the ad_no_reward text.
                        if (!clickReward) {
                            callShowToast(SignDialog.this, CommonUtility.getStringById(R.string.ad_no_reward));
                        }
                    }

                    @Override
                    public void onFail(String s) {
                    }
                });
            }
        });
    }

    /**
     * Creates the BaseDialog only if none exists yet, looks up every view and wires the click
     * listeners; all later binding relies on these fields.
     */
    public final void initViews() {
        if (mDialog == null) {
            initDialog(activity, null, R.layout.dialog2_sign, 0, true, false);
        }
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setCancelable(true);
        adLayout = mDialog.findViewById(R.id.ad_container);
        rewardContainer = mDialog.findViewById(R.id.reward_container);
        rewardButton = mDialog.findViewById(R.id.reward_btn);
        // The banner request waits until the dialog appears and runs only in mode 2, so handleMode
        // must set the mode before show is called.
        mDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                if (getMode(SignDialog.this) == 2) {
                    SignDialog.callLoadAd(SignDialog.this);
                }
            }
        });
        container = mDialog.findViewById(com.huawei.hnreader.R.id.container);
        contentText = mDialog.findViewById(com.qq.reader.core.R.id.content);
        timeText = mDialog.findViewById(R.id.tv_time);
        subText = mDialog.findViewById(R.id.sub_title);
        closeButton = mDialog.findViewById(com.huawei.hnreader.R.id.close);
        awardIcon = mDialog.findViewById(R.id.award_icon);
        bookCover = mDialog.findViewById(R.id.award_cover);
        hintText = mDialog.findViewById(R.id.tv_hint);
        titleText = mDialog.findViewById(com.huawei.ads.R.id.title);
        awardText = mDialog.findViewById(R.id.text);
        jumpButton = mDialog.findViewById(R.id.jump);
        closeButton.setOnClickListener(this);
        container.setOnClickListener(this);
        jumpButton.setOnClickListener(this);

        // Centers the window and dims what lies behind it.
        WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        mDialog.getWindow().setAttributes(params);
        mDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * Asks for the obtain count of position 9, type 2; ObtainCallback chooses what to show from
     * the reply.
     */
    public void checkObtainNum(SignVideoAdvConfig config) {
        AdvLogicManager.getInstance().checkObtainNumByType(9L, 2, new ObtainCallback(this, config));
    }

    /**
     * Posts show to the UI thread so that server callbacks on other threads can call it; with no
     * activity nothing happens.
     */
    public final void showOnUiThread() {
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    show();
                }
            });
        }
    }

    /**
     * Uses the same UI-thread posting for the reward-result toasts that arrive from ad and server
     * callbacks.
     */
    public final void showToast(final String text) {
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ReaderToast.makeText(getActivity(SignDialog.this), text, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

}
