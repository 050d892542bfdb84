/*
 * Shows a sign-in result dialog with a book quote, the date and weekday, and one reward, or swaps
 * the quote panel for an image-text ad or a rewarded-video prompt. The constructor builds all
 * views first, setSignReward then fills them from a SignReward, and showDigestAndAdv picks the
 * mode and shows the dialog on the UI thread. In image-text mode the show listener asks for the ad
 * only after the dialog is visible. In video mode a server check decides between the video prompt
 * and the plain dialog, and a finished video runs two more server calls whose result is shown as a
 * toast. showType, mSignItem and mBid are shared between these paths and the click handlers.
 */
package com.qq.reader.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.qq.reader.R;
import com.qq.reader.adv.AdvLogicCallBack;
import com.qq.reader.common.adv.AdvLogicManager;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.monitor.v1.ClickEvent;
import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.common.utils.JumpActivityUtilForApp;
import com.qq.reader.common.utils.Utility;
import com.qq.reader.core.utils.AuthorityUtils;
import com.qq.reader.core.view.ReaderToast;
import com.qq.reader.module.Signup.bean.SignItem;
import com.qq.reader.module.Signup.bean.SignReward;
import sign.model.SignVideoAdvConfig;
import com.qq.reader.qurl.JumpActivityUtil;
import com.ixlefen.cooperate.adsdk.interf.IAdDataLoadListener;
import com.ixlefen.cooperate.adsdk.interf.IAdShowListenter;
import com.ixlefen.cooperate.adsdk.interf.IRewardVideoShowListener;
import com.ixlefen.cooperate.adsdk.manager.AdManager;
import com.ixlefen.cooperate.adsdk.model.AdParamWrapper;
import com.ixlefen.cooperate.adsdk.model.AdRequestParam;
import com.ixlefen.cooperate.adsdk.view.AdLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import org.json.JSONObject;

/**
 * mDialog, initDialog, show() and dismiss() come from BaseDialog; onClick serves the close button,
 * the quote panel and the reward area.
 */
public class BookDigestDialog extends BaseDialog implements View.OnClickListener {
    private Activity mActivity;
    private ImageView mClose;
    private LinearLayout mContainer;
    private TextView mDay;
    private TextView mTime;
    private TextView mRewardDesc;
    private LinearLayout mAwardArea;
    private UnderWavyTextView mContent;
    private TextView mBookName;
    private TextView mTitle;
    private ImageView mRewardIconCover;
    private ImageView mRewardIconCircle;
    /**
     * setData compares the reward title with this default; any other non-empty title switches mDay
     * to R.string.when.
     */
    private final String mDefaultDigestTitle = Utility.getStringById(R.string.bookshelf_activity_sign_success);

    private SignItem mSignItem;
    private SignReward mSignReward;
    private String mBid;
    /**
     * Set by showDigestAndAdv before the dialog is shown and read by the show listener, so only
     * SHOW_ADV_IMG_TEXT requests the image-text ad when the dialog appears.
     */
    private int showType;

    /**
     * Indexed by Calendar.DAY_OF_WEEK - 1, so Sunday (1) maps to index 0 and Saturday (7) to index
     * 6.
     */
    String[] weekDays = {Utility.getStringById(R.string.sunday), Utility.getStringById(R.string.monday), Utility
            .getStringById(R.string.tuesday), Utility.getStringById(R.string.wednesday), Utility.getStringById(R.string
            .thursday), Utility.getStringById(R.string.friday), Utility.getStringById(R.string.saturday)};
    /**
     * Used both to format today and to parse mSignReward.mDate, so a server date must follow
     * yyyy.MM.dd or getDate cannot find its weekday.
     */
    private SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy.MM.dd");

    /**
     * Each row holds the string ids {quote, book name, book id} of one built-in quote; setData
     * picks a row with nextInt(4), so the row count must stay at four.
     */
    private int[][] mNativeBookDigest =
            {{R.string.digest_book_content_1, R.string.digest_book_name_1, R.string.digest_book_id_1}, {R.string
                    .digest_book_content_2, R.string.digest_book_name_2, R.string.digest_book_id_2}, {R.string
                    .digest_book_content_3, R.string.digest_book_name_3, R.string.digest_book_id_3}, {R.string
                    .digest_book_content_4, R.string.digest_book_name_4, R.string.digest_book_id_4}};

    /**
     * Holds the prompt shown in SHOW_ADV_VIDEO mode; changeAdvStatus toggles it against the quote
     * panel.
     */
    private LinearLayout mAdvVideoContainer;
    private TextView mPlayAdvVideoBtn;
    /**
     * Receives the ad view that showImgTextAdv loads.
     */
    private AdLayout clAdvContainer;
    /**
     * Mode values for showDigestAndAdv and changeAdvStatus.
     */
    public static final int SHOW_DIGEST = 1;
    public static final int SHOW_ADV_IMG_TEXT = 2;
    public static final int SHOW_ADV_VIDEO = 3;

    /**
     * All views exist once the constructor returns, so setSignReward and the show methods may be
     * called any time after it.
     */
    public BookDigestDialog(Activity activity) {
        this.mActivity = activity;
        initView();
    }

    private void initView() {
        // initDialog runs only once, so a dialog that BaseDialog already created keeps its layout.
        if (mDialog == null) {
            initDialog(mActivity, null, R.layout.view_book_digest_dialog, 0, true, false);
        }
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setCancelable(true);
        clAdvContainer = (AdLayout) mDialog.findViewById(R.id.digest_dialog_adv_container);

        mAdvVideoContainer = (LinearLayout) mDialog.findViewById(R.id.digest_dialog_adv_video_container);
        mPlayAdvVideoBtn = (TextView) mDialog.findViewById(R.id.digest_dialog_play_adv_video_btn);

        // The ad request waits until the dialog is on screen; the listener fires on each show, so
        // a second show of an image-text dialog requests another ad.
        mDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                if (showType == SHOW_ADV_IMG_TEXT) {
                    showImgTextAdv();
                }
            }
        });

        mContainer = (LinearLayout) mDialog.findViewById(R.id.container);
        mContent = (UnderWavyTextView) mDialog.findViewById(R.id.content);
        mTime = (TextView) mDialog.findViewById(R.id.tv_time);
        mBookName = (TextView) mDialog.findViewById(R.id.book_name);

        mClose = (ImageView) mDialog.findViewById(R.id.close);
        mRewardIconCircle = (ImageView) mDialog.findViewById(R.id.reward_icon_circle);
        mRewardIconCover = (ImageView) mDialog.findViewById(R.id.reward_icon_cover);

        mDay = (TextView) mDialog.findViewById(R.id.tv_day);
        mTitle = (TextView) mDialog.findViewById(R.id.title);
        mRewardDesc = (TextView) mDialog.findViewById(R.id.reward_desc);
        mAwardArea = (LinearLayout) mDialog.findViewById(R.id.award_area);
        // All three views route to onClick, which branches on the view id.
        mClose.setOnClickListener(this);
        mContainer.setOnClickListener(this);
        mAwardArea.setOnClickListener(this);
        // Centers the window and dims the activity behind it.
        WindowManager.LayoutParams localLayoutParams = mDialog.getWindow().getAttributes();
        localLayoutParams.gravity = Gravity.CENTER;
        mDialog.getWindow().setAttributes(localLayoutParams);
        mDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * Both branches post to the UI thread; a type that is neither of the three modes is stored in
     * showType but shows nothing.
     */
    public void showDigestAndAdv(int type, final SignVideoAdvConfig videoAdvConfig) {
        showType = type;
        switch (type) {
            case SHOW_DIGEST:
            case SHOW_ADV_IMG_TEXT: {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // When the flavor check holds and AuthorityUtils reports that it showed
                        // its location permission dialog, this call returns without showing the
                        // sign-in dialog.
                        if ((FlavorUtils.isOPPO()) && (AuthorityUtils.getInstance().showAuthorityDialog
                                (mActivity,
                                        AuthorityUtils.PERMISSIONS_QQREADER_LOCATION))) {
                            return;
                        }
                        showDialogOnUIThread();
                    }
                });
            }
            break;
            case SHOW_ADV_VIDEO: {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if ((FlavorUtils.isOPPO()) && (AuthorityUtils.getInstance().showAuthorityDialog
                                (mActivity,
                                        AuthorityUtils.PERMISSIONS_QQREADER_LOCATION))) {
                            return;
                        }
                        // Video mode does not show right away; setPrepareVideoAdvShow shows either
                        // the video prompt or the plain quote dialog, depending on the server
                        // check.
                        setPrepareVideoAdvShow(videoAdvConfig);
                    }
                });
            }
        }

    }

    /**
     * Fills the title, date, reward and quote from mSignReward; with a null reward the views keep
     * their layout defaults.
     */
    private void setData() {
        if (null != mSignReward) {

            if (!TextUtils.isEmpty(mSignReward.mTitle)) {
                mTitle.setText(mSignReward.mTitle);

                if (!mSignReward.mTitle.equals(mDefaultDigestTitle)) {
                    mDay.setText(R.string.when);
                }
            }

            // With no server date, today is formatted in the same pattern so that getDate can
            // parse it back and add the weekday.
            if (TextUtils.isEmpty(mSignReward.mDate)) {
                long currentTime = System.currentTimeMillis();
                mTime.setText(getDate(mDateFormat.format(new Date(currentTime))));
            } else {
                mTime.setText(getDate(mSignReward.mDate));
            }

            // A single reward is used as is; several rewards are treated as a Monday-first week
            // and picked by today's weekday.
            if (null != mSignReward.rewards && mSignReward.rewards.size() > 0) {
                if (mSignReward.rewards.size() == 1) {
                    mSignItem = mSignReward.rewards.get(0);
                } else {
                    Calendar localCalendar = Calendar.getInstance();
                    int day = localCalendar.get(Calendar.DAY_OF_WEEK);//1-7代表周日-六
                    if (day > 0) {
                        // DAY_OF_WEEK runs from Sunday=1 to Saturday=7, so Monday (2) takes index
                        // 0, Saturday (7) takes index 5, and Sunday takes index 6, which needs a
                        // list of at least seven entries.
                        if (day == 1) {
                            mSignItem = mSignReward.rewards.get(6);
                        } else {
                            mSignItem = mSignReward.rewards.get(day - 2);
                        }
                    }
                }
                // setAward reads mSignItem, so it must be chosen before this call.
                setAward(mSignItem.mAwardType);
            }

            // The server quote is used only when both the book name and the text are non-empty;
            // mBid then feeds the quote panel click.
            if (!TextUtils.isEmpty(mSignReward.mBookName) && !TextUtils.isEmpty(mSignReward.mBookDigestContent)) {
                mBid = mSignReward.mBid;
                mBookName.setText(mSignReward.mBookName);
                addQuote(mContent, mSignReward.mBookDigestContent);
            } else {
                //使用自己的内置的书摘
                Random random = new Random();
                // A random row of mNativeBookDigest supplies the quote, the book name and the id
                // that a click on the quote opens.
                int index = random.nextInt(4);
                addQuote(mContent, mActivity.getResources().getString(mNativeBookDigest[index][0]));
                mBookName.setText(mActivity.getResources().getString(mNativeBookDigest[index][1]));
                mBid = mActivity.getResources().getString(mNativeBookDigest[index][2]);
            }
        }
    }

    /**
     * Both modes hide the quote panel and show one ad container; any other value leaves all
     * visibility unchanged.
     */
    public void changeAdvStatus(int showAdv) {
        switch (showAdv) {
            case SHOW_ADV_IMG_TEXT: {
                mContainer.setVisibility(View.GONE);
                clAdvContainer.setVisibility(View.VISIBLE);
                mAdvVideoContainer.setVisibility(View.GONE);
            }
            break;
            case SHOW_ADV_VIDEO: {
                mContainer.setVisibility(View.GONE);
                clAdvContainer.setVisibility(View.GONE);
                mAdvVideoContainer.setVisibility(View.VISIBLE);
            }
            break;
        }
    }

    /**
     * Maps an award type to a label and an icon and shows them; it reads mSignItem, which must be
     * set before the call.
     */
    public void setAward(int type) {
        String str = "";
        // The coupon icon is the default, so type 0 keeps it without setting id.
        int id = R.drawable.icon_reward_book_coupons;
        switch (type) {
            case 0: {
                // A non-zero mTingTicket adds a second count to the type 0 label.
                if (0 != mSignItem.mTingTicket) {
                    str = Utility.formatStringById(R.string.book_ting_coupon_front, mSignItem.mCount, mSignItem
                            .mTingTicket);
                } else {
                    str = Utility.formatStringById(R.string.book_coupon_front, mSignItem.mCount);
                }
                break;
            }
            case 1:
                str = "+" + Utility.formatStringById(R.string.sign_reward_exp_front, mSignItem.mCount);
                id = R.drawable.icon_reward_grown_exp;
                break;

            case 5:
                str = Utility.formatStringById(R.string.full_book_coupon, mSignItem.mCount);
                id = R.drawable.icon_reward_book_total_free;
                break;
            case 4:
                str = Utility.formatStringById(R.string.chapter_coupon_n, mSignItem.mCount);
                id = R.drawable.icon_reward_book_chapter_free;
                break;
            case 3:
                str = Utility.formatStringById(R.string.vip_experience_n_day, mSignItem.mCount);
                id = R.drawable.icon_reward_vip;
                break;
            // With an empty award book name, case 2 falls through to default, leaving str empty so
            // that no view is updated.
            case 2: {
                if (!TextUtils.isEmpty(mSignItem.mAwardBookName)) {
                    str = Utility.formatStringById(R.string.n_day_exemption, (mSignItem.mAwardBookName + mSignItem
                            .mCount));
                    break;
                }
            }
            default:
                // Unknown types keep str empty, so the block below is skipped and the icons and
                // text stay as they were.
                id = -1;
        }

        if (!TextUtils.isEmpty(str)) {
            // Type 2 shows the awarded book's cover in place of the round icon, and does so only
            // when a cover is given; otherwise the icons are left untouched.
            if (mSignItem.mAwardType == 2) {
                if (!TextUtils.isEmpty(mSignItem.mAwardBookCover)) {
                    ImageUtils.loadLocalstoreIcon(mRewardIconCover, mSignItem.mAwardBookCover);
                    mRewardIconCover.setVisibility(View.VISIBLE);
                    mRewardIconCircle.setVisibility(View.GONE);
                }
            } else {
                mRewardIconCircle.setImageResource(id);
                mRewardIconCircle.setVisibility(View.VISIBLE);
                mRewardIconCover.setVisibility(View.GONE);
            }
            mRewardDesc.setText(str);
        }
        if (mSignReward != null) {
            // The exposure event is committed whenever a reward is set, even when str is empty.
            new ExposureEvent.Builder("signdialog").setDataType("jump").setExtra1(str).build().commit();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                break;
            // Opens the page for the award type; the click events send the label now on screen and
            // the RDM stat.
            case R.id.award_area:
                jumpToTwoLevel();
                if (mSignReward != null) {
                    new ClickEvent.Builder("signdialog").setDataType("jump").setExtra1(mRewardDesc.getText()
                            .toString()).build().commit();
                    statEventClick();
                }
                break;
            case R.id.container:
                // Opens the book in mBid, which setData took from the server or from the built-in
                // quote, tagged with from=book_digest.
                Bundle bundle = new Bundle();
                bundle.putString("from", "book_digest");
                JumpActivityUtil.goBookDetail(mActivity, mBid, null, bundle, null);
                if (mSignReward != null) {
                    // The bid click event is logged only when the server reward carries its own
                    // bid.
                    if (!TextUtils.isEmpty(mSignReward.mBid)) {
                        new ClickEvent.Builder("signdialog").setDataType("bid").setDataID(mSignReward.mBid).build()
                                .commit();
                    }
                }

                break;
        }
    }

    /**
     * Sends one map entry, keyed by an award-type code, that holds the count and a unit label; an
     * unknown type sends an empty map.
     */
    private void statEventClick() {
        Map<String, String> maps = new HashMap<>();
        if (mSignItem == null) {
            return;
        }
        switch (mSignItem.mAwardType) {
            case 0:
                //书券
                maps.put("SQ", mSignItem.mCount + "书券");
                break;
            case 1:
                //成长值
                maps.put("CZ", mSignItem.mCount + "成长值");
                break;
            case 2:
                //限免卡
                maps.put("XM", mSignItem.mAwardBookName + mSignItem.mCount + "天限免");
                break;
            case 3:
                //VIP体验卡
                maps.put("VIP", "VIP体验" + mSignItem.mCount + "天");
                break;
            case 4:
                //章节免费卡
                maps.put("ZJ", "章节免费券+" + mSignItem.mCount);
                break;
            case 5:
                //全书限免卡
                maps.put("QS", "全书限免券+" + mSignItem.mCount);
                break;
            default:
                break;
        }
        RDM.stat("event_XA019", maps);
    }

    /**
     * Types 0 and 3 both open the account page, types 4 and 5 open the same coupon page, and type
     * 2 opens the awarded book only when mAwardBid is non-empty.
     */
    private void jumpToTwoLevel() {
        if (mSignItem == null) return;
        switch (mSignItem.mAwardType) {
            case 0://书券
                JumpActivityUtil.goAccountActivity(mActivity, null);
                break;
            case 1://成长值
                JumpActivityUtil.goProfileLevelActivity(mActivity, 0, null);
                break;
            case 2://限免卡
                if (!TextUtils.isEmpty(mSignItem.mAwardBid))
                    JumpActivityUtil.goBookDetail(mActivity, mSignItem.mAwardBid, null, null, null);
                break;
            case 3://VIP体验卡
                JumpActivityUtil.goAccountActivity(mActivity, null);
                break;
            case 4://章节免费卡
                JumpActivityUtilForApp.goAccountCoupon(false, mActivity, 0);
                break;
            case 5://全书限免卡
                JumpActivityUtilForApp.goAccountCoupon(false, mActivity, 0);
                break;
            default:
                break;
        }
    }

    /**
     * setData runs at once, so the views are filled before any later show call.
     */
    public void setSignReward(SignReward signReward) {
        mSignReward = signReward;
        setData();
    }

    /**
     * Returns the input date followed by a space and the localized weekday; for a date that falls
     * on a Wednesday, DAY_OF_WEEK is 4 and weekDays[3] is used.
     */
    private String getDate(String inputStr) {
        Calendar localCalendar = Calendar.getInstance(Locale.CHINA);
        String weekDay = "";
        String result = "";
        try {
            localCalendar.setTime(mDateFormat.parse(inputStr));
            weekDay = weekDays[localCalendar.get(Calendar.DAY_OF_WEEK) - 1];
            result = inputStr;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result + " " + weekDay;
    }

    /**
     * Draws its drawable so that its bottom sits a little above the bottom of the line.
     */
    public static class BottomAlignImageSpan extends ImageSpan {
        public BottomAlignImageSpan(Drawable d) {
            super(d);
        }

        @Override
        public void draw(Canvas paramCanvas, CharSequence paramCharSequence, int paramInt1, int paramInt2, float
                paramFloat, int paramInt3, int paramInt4, int paramInt5, Paint paramPaint) {
            // The y offset is bottom minus drawable height minus three quarters of the font
            // descent; with a line bottom of 100, a 45 px drawable and a descent of 8, the image
            // is drawn from y = 100 - 45 - 6 = 49.
            Drawable localDrawable = getDrawable();
            paramCanvas.save();
            paramCanvas.translate(paramFloat, paramInt5 - localDrawable.getBounds().bottom - paramPaint
                    .getFontMetricsInt().descent * 3 / 4);
            localDrawable.draw(paramCanvas);
            paramCanvas.restore();
        }
    }

    /**
     * Draws its drawable at a canvas y equal to the font descent and ignores the top and baseline
     * arguments, so the image lands near the top of the first line.
     */
    public static class TopAlignImageSpan extends ImageSpan {
        public TopAlignImageSpan(Drawable paramDrawable) {
            super(paramDrawable);
        }

        @Override
        public void draw(Canvas paramCanvas, CharSequence paramCharSequence, int paramInt1, int paramInt2, float
                paramFloat, int paramInt3, int paramInt4, int paramInt5, Paint paramPaint) {
            Drawable localDrawable = getDrawable();
            paramCanvas.save();
            paramCanvas.translate(paramFloat, paramPaint.getFontMetricsInt().descent);
            localDrawable.draw(paramCanvas);
            paramCanvas.restore();
        }
    }

    /**
     * Frames the text with an opening quote image over its first padding space and a closing quote
     * image over its last one.
     */
    private void addQuote(TextView paramTextView, String paramString) {
        // Four spaces on each side give the spans a character to cover; "abc" becomes 11
        // characters with spans on [0,1) and [10,11).
        paramString = "    " + paramString.toString() + "    ";
        SpannableString spanableString = new SpannableString(paramString);
        Drawable localDrawable = mActivity.getResources().getDrawable(R.drawable.digest_quote_start);
        // Both quote images are 15 dp squares; ImageSpan needs bounds set to measure and draw
        // them.
        localDrawable.setBounds(0, 0, Utility.dip2px(15.0F), Utility.dip2px(15.0F));
        ImageSpan localTopAlignImageSpan = new TopAlignImageSpan(localDrawable);

        Drawable localDrawable1 = mActivity.getResources().getDrawable(R.drawable.digest_quote_end);
        localDrawable1.setBounds(0, 0, Utility.dip2px(15.0F), Utility.dip2px(15.0F));
        ImageSpan localImageSpan1 = new BottomAlignImageSpan(localDrawable1);

        // 33 equals Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at the edges does not join
        // the spans.
        spanableString.setSpan(localTopAlignImageSpan, 0, 1, 33);
        spanableString.setSpan(localImageSpan1, -1 + paramString.length(), paramString.length(), 33);
        paramTextView.setText(spanableString);
    }

    /**
     * Asks AdvLogicManager whether the video reward is still available; only code 0 with result
     * true leads to the video prompt, and any other answer, an error or bad JSON shows the plain
     * quote dialog.
     */
    public void setPrepareVideoAdvShow(final SignVideoAdvConfig videoAdvConfig) {
        AdvLogicManager.getInstance().checkObtainNumByType(9L, 2, new AdvLogicCallBack() {
            @Override
            public void onAdLogicSuccess(Object resultObject) {
                handleResult((String) resultObject);
            }

            @Override
            public void onAdLogicError(int errorCode, Exception exception) {
                showDialogOnUIThread();
            }

            public void handleResult(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.optInt("code");
                    boolean checkResult = jsonObject.optBoolean("result");
                    if (code == 0 && checkResult) {
                        // When the activity is finishing, nothing is shown at all.
                        if (mActivity != null && mActivity.isFinishing() == false) {
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // showPlayVideoAdv returns early on a null config, in which
                                    // case show() displays the quote panel unchanged.
                                    showPlayVideoAdv(videoAdvConfig);
                                    show();
                                }
                            });
                        }
                    } else {
                        showDialogOnUIThread();
                    }
                } catch (Exception exception) {
                    showDialogOnUIThread();
                    exception.printStackTrace();
                }
            }
        });
    }

    /**
     * Loads an image-text ad into clAdvContainer; the quote panel is swapped out only when the ad
     * reports onShow, so a failed load leaves the quote visible.
     */
    private void showImgTextAdv() {
        AdRequestParam adRequestParam = new AdRequestParam(8L, 2, null, null);
        AdManager.getInstance().requestAdShowData(mActivity, adRequestParam, null,
                new IAdDataLoadListener() {
                    @Override
                    public void onLoadSuccess(AdParamWrapper adParamWrapper) {
                        AdManager.getInstance().addAdViewToContainer(clAdvContainer, adParamWrapper, new
                                IAdShowListenter() {
                                    @Override
                                    public void onShow() {
                                        if (mActivity != null) {
                                            mActivity.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    changeAdvStatus(SHOW_ADV_IMG_TEXT);
                                                }
                                            });
                                        }
                                    }

                                    @Override
                                    public void onComplete() {

                                    }

                                    @Override
                                    public void onClick(int actionType) {

                                    }

                                    @Override
                                    public void onFail(String errorMsg) {

                                    }
                                }, false);
                    }

                    @Override
                    public void onFail(String errorMsg) {

                    }
                });
    }

    /**
     * Fills the video prompt button; a tap closes the dialog and plays a rewarded video.
     */
    private void showPlayVideoAdv(final SignVideoAdvConfig videoAdvConfig) {
        if (videoAdvConfig == null) {
            return;
        }
        changeAdvStatus(SHOW_ADV_VIDEO);
        mPlayAdvVideoBtn.setText(videoAdvConfig.getTxt());
        mPlayAdvVideoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                AdRequestParam rewardAdRequestParam = new AdRequestParam(9L, 2, null, null);
                AdManager.getInstance().showRewardVideo(mActivity, rewardAdRequestParam, new
                        IRewardVideoShowListener() {
                    @Override
                    public void onShow() {

                    }

                    @Override
                    public void onFail(String s) {

                    }

                    @Override
                    public void onPlayComplete() {

                    }

                    // At the reward point, videoAdAntiBrush must succeed before getAdvRewardById
                    // is called, and each step's failure ends in the get_reward_fail toast.
                    @Override
                    public void onPlayToReward() {
                        AdvLogicManager.getInstance().videoAdAntiBrush(9L, new AdvLogicCallBack() {
                            @Override
                            public void onAdLogicSuccess(Object resultObject) {
                                handleResult((String) resultObject);
                            }

                            @Override
                            public void onAdLogicError(int errorCode, Exception exception) {
                                showToasrOnUIThread(Utility.getStringById(R.string.get_reward_fail));
                            }

                            public void handleResult(String result) {
                                AdvLogicManager.getInstance().getAdvRewardById(9L, new AdvLogicCallBack() {
                                    @Override
                                    public void onAdLogicSuccess(Object resultObject) {
                                        handleResult((String) resultObject);
                                    }

                                    @Override
                                    public void onAdLogicError(int errorCode, Exception exception) {
                                        showToasrOnUIThread(Utility.getStringById(R.string.get_reward_fail));
                                    }

                                    public void handleResult(String result) {
                                        try {
                                            JSONObject object = new JSONObject(result);
                                            int code = object.optInt("code");
                                            object.optString("message");
                                            // Code 0 reads coinsNum from body; a missing body
                                            // raises an exception, which the catch turns into the
                                            // failure toast.
                                            if (code == 0) {
                                                JSONObject bodyObject = object.optJSONObject("body");
                                                int coinsNum = bodyObject.optInt("coinsNum");
                                                showToasrOnUIThread(Utility.formatStringById(R.string
                                                        .get_coin_nums, coinsNum));
                                            } else if (code == -201 || code == -202 || code == -203) {
                                                showToasrOnUIThread(Utility.getStringById(R.string.coin_no_more));
                                            } else {
                                                showToasrOnUIThread(Utility.getStringById(R.string.get_reward_fail));
                                            }
                                        } catch (Exception exception) {
                                            showToasrOnUIThread(Utility.getStringById(R.string.get_reward_fail));
                                            exception.printStackTrace();
                                        }
                                    }
                                });
                            }
                        });
                    }

                    @Override
                    public void onClose(boolean isFinish) {
                        // A video closed before it finished shows the exit toast and gives no
                        // reward.
                        if (!isFinish) {
                            showToasrOnUIThread(Utility.getStringById(R.string.paypage_watch_video_exit));
                        }
                    }
                });
            }
        });
    }


    /**
     * Posts the toast to the UI thread so that ad and server callbacks can call it from any
     * thread; it does nothing without an activity.
     */
    private void showToasrOnUIThread(final String msg) {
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
     * Posts show() to the UI thread; it is the fallback for each failed or negative video-ad
     * check.
     */
    private void showDialogOnUIThread() {
        if (mActivity != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    show();
                }
            });
        }
    }

}
