/*
 * A reading-settings panel inside a dialog controls screen brightness, font size and font choice,
 * the page background style, and shortcut options such as night mode, orientation, auto mode and
 * more. The constructor runs initViews, initData and initEvent in that order, because each step
 * needs the views found by the one before it. Most state lives in static fields and setters on
 * CommonConfig, and in ReadConfig, so the dialog reads that state on each show() and writes back
 * to it on every change. Brightness changes flow from the seek bar and the step buttons into
 * CommonConfig and then to a LightListener, with m_handler messages keeping the UI work on its
 * thread. Font, background and option choices go out through FontListener,
 * OnReaderBgStyleChangedListener and OnReaderOptClickListener.
 */
package com.qq.reader.view;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.qq.reader.common.mark.Mark;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.utils.HardwareUtils;
import com.qq.reader.common.utils.ScreenModeUtils;
import com.qq.reader.core.utils.SysDeviceUtils;
import com.qq.reader.pluginmodule.skin.config.SkinConfig;
import com.qq.reader.talmero.R;
import com.qq.reader.talmero.appconfig.ReadConfig;
import com.qq.reader.talmero.utils.CommonUtils;
import com.qq.reader.view.listener.LightListener;
import com.tencent.mars.xlog.Log;

import java.util.HashMap;

/**
 * 字体设置 和 亮度
 */
public class CommonSettingDialog extends BaseDialog implements View.OnClickListener, View.OnLongClickListener {

    //TXT对话框
    public static final int DIALOG_TXT = 0;

    //CHM对话框
    public static final int DIALOG_CHM = 2;

    /**
     * Gets the same font and background panels as DIALOG_TXT, but the orientation option stays
     * hidden and show() does not refresh its label. Any other type, such as DIALOG_CHM, hides both
     * option groups and shows only the brightness controls.
     */
    public static final int DIALOG_HARDCOVER = 3;

    /**
     * Style ids passed to OnReaderBgStyleChangedListener.onStyleChange. The value 7 is used as a
     * literal for the skin-set view. READER_BG_STYLE_CUSTOM is reported to the listener, but
     * updateReaderBgButtonState records it as READER_BG_STYLE_8, because both light up the same
     * custom circle.
     */
    public static final int READER_BG_STYLE_0 = 0;
    public static final int READER_BG_STYLE_1 = 1;
    public static final int READER_BG_STYLE_2 = 2;
    public static final int READER_BG_STYLE_3 = 3;
    public static final int READER_BG_STYLE_4 = 4;
    public static final int READER_BG_STYLE_5 = 5;
    public static final int READER_BG_STYLE_6 = 6;
    public static final int READER_BG_STYLE_8 = 8;
    public static final int READER_BG_STYLE_CUSTOM = 9;

    /**
     * Option ids handed to OnReaderOptClickListener. In this class goClickOpt is called only with
     * LANDSCAPE, AUTO and MORE; night mode is routed through LightListener.onNightModeChanged
     * instead.
     */
    public static final int READER_OPT_NIGHTMODE = 0;
    public static final int READER_OPT_LANDSCAPE = 1;
    public static final int READER_OPT_VOICE = 2;
    public static final int READER_OPT_AUTO = 3;
    public static final int READER_OPT_MORE = 4;

    public static final int READER_OPT_PDF_CUT = 5;
    public static final int READER_OPT_PDF_ZOOM = 6;
    public static final int READER_OPT_PDF_MORE = 7;

    //action相关
    private LightListener mLightListener;

    /**
     * The host activity supplies resources, the minimum brightness used for the seek-bar offset,
     * and the intent that statReport reads the book mark from.
     */
    private Activity mContext;

    //SeekBar
    private SeekBar mSeekBar;

    /**
     * Its selected state mirrors CommonConfig.iSFollowSysBrightness(). Dragging the seek bar or
     * pressing the step buttons clears both.
     */
    private TextView mFollowSysLighting;

    /**
     * Seek-bar units moved by one press of the left or right button, or by each 100 ms tick while
     * one is held down.
     */
    private final int STEP = 10;

    // left,  right button
    private ImageView mLeft, mRight;
    private int[] tite_size_array;

    //字体标题
    private TextView zoomTextSize;
    private TextView mFontChoose;

    //字体监听
    private FontListener mFontListener;

    //字体大小+ -
    private TextView zoomIn;
    private TextView zoomOut;
    /**
     * Results of tryZoomIn and tryZoomOut: IN means the new size was stored and is still inside
     * the limit, EQUAL means it was stored and lands exactly on the limit, OUT means it would pass
     * the limit and nothing was stored.
     */
    private final int TYPE_IN_DATA = 0;
    private final int TYPE_EQUAL_DATA = 1;
    private final int TYPE_OUT_DATA = 2;

    public int valueOfSmallSpace = 0;
    public int valueOfNormalSpace = 3;
    public int valueOfBigSpace = 6;

    //底色圆形图片+ - listener
    private OnReaderBgStyleChangedListener onReaderBgStyleChangedListener;

    private OnReaderOptClickListener onReaderOptClickListener;

    private Drawable zoominDrawable;
    private Drawable zoomoutDrawable;
    //底色选择
    private int mCurrentBgStyle;
    private ImageView mReaderBg_0;
    private ImageView mReaderBg_1;
    private ImageView mReaderBg_2;
    private ImageView mReaderBg_3;
    private ImageView mReaderBg_4;
    private ImageView mReaderBg_5;
    private ImageView mReaderBg_6;
    private ImageView mReader_skin_set_bg;
    /**
     * The custom-colour circle. A click selects style 8 or 9 depending on ReadConfig.userIsSetted,
     * and a long click always reports the custom style.
     */
    private CustomCircle mReaderBg_7;

    /**
     * Scrolled by scrollTo; the field view holds the target chosen there, so that the delayed
     * runnable can read it.
     */
    private HorizontalScrollView scrollView;
    private View view;

    private View mOpt_0;
    private View mOpt_1;
    private View mOpt_2;
    private View mOpt_3;
    private View mOpt_4;

    private TextView mOpt_NightMode;
    private TextView mOpt_LandscapePortrait;

    private int mDialogType;

    /**
     * Created on first use in initOptNightDayMode and then reused on later shows.
     */
    Drawable nightModeDrawable;
    Drawable dayModeDrawable;
    Drawable PortraitModeDrawable;
    Drawable LandscapeModeDrawable;
    private View mOpt_pdf_0;
    private View mOpt_pdf_1;
    private View mOpt_pdf_2;
    private TextView mOpt_pdf_zoom;

    /**
     * mDialogType must be set before initViews, because the view lookup, data loading and listener
     * wiring all branch on it.
     */
    public CommonSettingDialog(Activity activity, int dialogType) {
        mContext = activity;
        initDialog(activity, null, R.layout.commonsetttingdialog, true, false, true);
        mDialogType = dialogType;
        initViews();
        initData();
        initEvent();
    }

    private void initViews() {
        // Progress runs from 0 to 255 minus the minimum brightness, and brightness equals progress
        // plus that minimum. With a minimum of 20, the bar spans 0 to 235, and progress 100 means
        // brightness 120, so the screen can never be set to 0.
        mSeekBar = (SeekBar) mDialog.findViewById(R.id.progress);
        //修改亮度不能设置到0
        mSeekBar.setMax(255 - ReadConfig.getMinBrightness(mContext));

        // The step buttons are looked up only when the flavor check is false; every later use of
        // mLeft and mRight sits behind the same check.
        if (!FlavorUtils.isHuaWei()) {
            mLeft = (ImageView) mDialog.findViewById(R.id.left_button);
            mRight = (ImageView) mDialog.findViewById(R.id.right_button);
        }
        mFollowSysLighting = (TextView) mDialog.findViewById(R.id.commonsetting_light_followsys);

        // Only these two dialog types look up the font, background and option views, so every
        // later use of those fields is guarded by the same type test.
        if (mDialogType == DIALOG_TXT || mDialogType == DIALOG_HARDCOVER) {
            mDialog.findViewById(R.id.commonsetting_opt_TXT).setVisibility(View.VISIBLE);
            mDialog.findViewById(R.id.commonsetting_opt_PDF).setVisibility(View.GONE);

            zoomIn = (TextView) mDialog.findViewById(R.id.zoominButton);
            zoomOut = (TextView) mDialog.findViewById(R.id.zoomoutButton);
            zoomTextSize = (TextView) mDialog.findViewById(R.id.zoomTextSize);
            mFontChoose = (TextView) mDialog.findViewById(R.id.zoom_FontChoose);

            mReaderBg_0 = (ImageView) mDialog.findViewById(R.id.commonsetting_bg_0);
            mReaderBg_1 = (ImageView) mDialog.findViewById(R.id.commonsetting_bg_1);
            mReaderBg_2 = (ImageView) mDialog.findViewById(R.id.commonsetting_bg_2);
            mReaderBg_3 = (ImageView) mDialog.findViewById(R.id.commonsetting_bg_3);
            mReaderBg_4 = (ImageView) mDialog.findViewById(R.id.commonsetting_bg_4);
            mReaderBg_5 = (ImageView) mDialog.findViewById(R.id.commonsetting_bg_5);
            mReaderBg_6 = (ImageView) mDialog.findViewById(R.id.commonsetting_bg_6);
            mReaderBg_7 = (CustomCircle) mDialog.findViewById(R.id.commonsetting_bg_7);

            // The skin-set background view is hidden when the current skin id equals the given
            // string and shown otherwise. It exists only in this flavor, which matches the flavor
            // guard around its click listener.
            if (FlavorUtils.isHuaWei()) {
                mReader_skin_set_bg = (ImageView) mDialog.findViewById(R.id.commonsetting_theme_set_bg);
                if ("2017".equals(SkinConfig.getCurSkinId(mContext))) {
                    mReader_skin_set_bg.setVisibility(View.GONE);
                } else {
                    mReader_skin_set_bg.setVisibility(View.VISIBLE);
                }
            }

            scrollView = (HorizontalScrollView) mDialog.findViewById(R.id.commonsetting_bg_scrollview);

            mOpt_0 = mDialog.findViewById(R.id.commonsetting_opt_0);
            mOpt_1 = mDialog.findViewById(R.id.commonsetting_opt_1);
            mOpt_3 = mDialog.findViewById(R.id.commonsetting_opt_3);
            mOpt_4 = mDialog.findViewById(R.id.commonsetting_opt_4);

            mOpt_NightMode = (TextView) mDialog.findViewById(R.id.commonsetting_opt_nightmode);
            mOpt_LandscapePortrait = (TextView) mDialog.findViewById(R.id.commonsetting_opt_landscapePortrait);
            // Sets the orientation option's visibility from the dialog type: hidden for hardcover,
            // visible otherwise.
            showLandscapePortrait();
        } else {
            // Any other dialog type hides both option groups and keeps only the brightness area.
            mDialog.findViewById(R.id.commonsetting_opt_TXT).setVisibility(View.GONE);
            mDialog.findViewById(R.id.commonsetting_opt_PDF).setVisibility(View.GONE);
        }
    }

    /**
     * Moves the seek bar to the stored brightness and, for text dialogs, loads the zoom step, the
     * shown size, the zoom button states and the selected background.
     */
    private void initData() {
        setSeekBarProgress();
        setDialogViewStatus();

        if (mDialogType == DIALOG_TXT || mDialogType == DIALOG_HARDCOVER) {
            // Replaces the default ZOOM_STEP of 2 with a pixel dimension, so text dialogs step the
            // font size by that resource value.
            ZOOM_STEP = mContext.getResources().getDimensionPixelSize(R.dimen.zoom_font_step_size);
            refreshZoomTextSize();

            // The size is cut to an integer before the comparison. zoomIn is the decrease button
            // and zoomOut the increase button, so at the minimum size the decrease button is
            // disabled, and at the maximum the increase button is. Only one of the two can be
            // disabled here.
            float textSize = (int) CommonConfig.getTextSize();
            if (textSize <= CommonUtils.getMINTextSize(mContext)) {
                zoomIn.setEnabled(false);
            } else if (textSize >= CommonUtils.getMAXTextSize(getContext())) {
                zoomOut.setEnabled(false);
            }

            // mCurrentBgStyle is still 0 at this point, so the deselect step in
            // updateReaderBgButtonState clears style 0 before it selects the stored style.
            mCurrentBgStyle = CommonConfig.getStyle();
            updateReaderBgButtonState(mCurrentBgStyle);
        }
    }

    /**
     * The step-button listeners follow the same flavor guard as their lookup, and the font and
     * background listeners follow the same dialog-type guard.
     */
    private void initEvent() {
        if (!FlavorUtils.isHuaWei()) {
            mLeft.setOnClickListener(this);
            mRight.setOnClickListener(this);
            mLeft.setOnLongClickListener(this);
            mRight.setOnLongClickListener(this);
        }


        // Fires for programmatic changes too, such as setSeekBarProgress and the step buttons, not
        // only for drags.
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                // Reported on every progress change, so one drag sends many events.
                statReport("event_XB025");
                // Writes the brightness into the night or day slot according to the current mode,
                // so each mode keeps its own level.
                if (CommonConfig.isNightMode) {
                    CommonConfig.brightnessOfNight = mSeekBar.getProgress() + ReadConfig.getMinBrightness(mContext);
                } else {
                    CommonConfig.brightnessOfDay = mSeekBar.getProgress() + ReadConfig.getMinBrightness(mContext);
                }

                //只有真正拖动才会触发
                if (fromUser) {
                    // Only a real drag turns off follow-system brightness and asks the listener to
                    // apply the level. Programmatic changes leave both alone, and the step buttons
                    // apply the level through message 700 instead.
                    if (CommonConfig.iSFollowSysBrightness()) {
                        CommonConfig.setFollowSysBrightness(false);
                        mFollowSysLighting.setSelected(false);
                        setDialogViewStatus();
                    }
                    if (mLightListener != null) {
                        mLightListener.onTurnLight();
                    }
                }
                // Queues a button refresh only when one is not already pending, so rapid changes
                // share a single refresh.
                if (!m_handler.hasMessages(701)) {
                    m_handler.sendEmptyMessage(701);
                }
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }

        });
        mFollowSysLighting.setOnClickListener(this);

        if (mDialogType == DIALOG_TXT || mDialogType == DIALOG_HARDCOVER) {
            zoomIn.setOnClickListener(this);
            zoomOut.setOnClickListener(this);
            mFontChoose.setOnClickListener(this);

            mReaderBg_0.setOnClickListener(this);
            mReaderBg_1.setOnClickListener(this);
            mReaderBg_2.setOnClickListener(this);
            mReaderBg_3.setOnClickListener(this);
            mReaderBg_4.setOnClickListener(this);
            mReaderBg_5.setOnClickListener(this);
            mReaderBg_6.setOnClickListener(this);
            mReaderBg_7.setOnClickListener(this);
            // A long click on the custom circle is handled in onLongClick, where it always reports
            // the custom style.
            mReaderBg_7.setOnLongClickListener(this);

            mOpt_0.setOnClickListener(this);
            mOpt_1.setOnClickListener(this);
            mOpt_3.setOnClickListener(this);
            mOpt_4.setOnClickListener(this);

            if (FlavorUtils.isHuaWei()) {
                mReader_skin_set_bg.setOnClickListener(this);
            }
        }
    }

    /**
     * Each branch handles one view id; ids not listed are ignored.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // A single step is applied to the seek bar first. Then the button enabled states are
        // refreshed through 701, and message 700 writes the new brightness and turns off
        // follow-system.
        if (id == R.id.left_button) {
            goLeft();
            if (!m_handler.hasMessages(701)) {
                m_handler.sendEmptyMessage(701);
            }
            trunLight();
        } else if (id == R.id.right_button) {
            goRight();
            if (!m_handler.hasMessages(701)) {
                m_handler.sendEmptyMessage(701);
            }
            trunLight();
        } else if (id == R.id.zoominButton) {
            statReport("event_XB029");
            goZoomIn();

        } else if (id == R.id.zoomoutButton) {
            statReport("event_XB029");
            goZoomOut();

        } else if (id == R.id.zoom_FontChoose) {
            statReport("event_XB028");
            if (mFontListener != null) {
                mFontListener.moreFont();
            }

        } else if (id == R.id.commonsetting_bg_0) {
            goChangeReaderBg(READER_BG_STYLE_0);

        } else if (id == R.id.commonsetting_bg_1) {
            goChangeReaderBg(READER_BG_STYLE_1);

        } else if (id == R.id.commonsetting_bg_2) {
            goChangeReaderBg(READER_BG_STYLE_2);

        } else if (id == R.id.commonsetting_bg_3) {
            goChangeReaderBg(READER_BG_STYLE_3);

        } else if (id == R.id.commonsetting_bg_4) {
            goChangeReaderBg(READER_BG_STYLE_4);

        } else if (id == R.id.commonsetting_bg_5) {
            goChangeReaderBg(READER_BG_STYLE_5);

        } else if (id == R.id.commonsetting_bg_6) {
            goChangeReaderBg(READER_BG_STYLE_6);
        } else if (id == R.id.commonsetting_theme_set_bg) {
            goChangeReaderBg(7);
        } else if (id == R.id.commonsetting_bg_7) {
            // When ReadConfig.userIsSetted is true, the saved custom colour is selected as style
            // 8. Otherwise style 9 is sent, which is also stored as 8 once the button state is
            // updated.
            if (ReadConfig.userIsSetted) {
                goChangeReaderBg(READER_BG_STYLE_8);
            } else {
                goChangeReaderBg(READER_BG_STYLE_CUSTOM);
            }

        } else if (id == R.id.commonsetting_opt_0) {
            // The dialog is closed before the listener flips night mode, so the panel is not left
            // showing stale day or night labels.
            statReport("event_XB032");
            dismiss();
            if (mLightListener != null) {
                mLightListener.onNightModeChanged();
            }

        } else if (id == R.id.commonsetting_opt_1) {
            statReport("event_XB031");
            goClickOpt(READER_OPT_LANDSCAPE);
            dismiss();
        }  else if (id == R.id.commonsetting_opt_3) {
            statReport("event_XB033");
            goClickOpt(READER_OPT_AUTO);
            dismiss();
        } else if (id == R.id.commonsetting_opt_4) {
            statReport("event_XB035");
            goClickOpt(READER_OPT_MORE);
        } else if (id == R.id.commonsetting_light_followsys) {
            // Toggles the selection and saves the new value. onFollowSysClick then refreshes the
            // step buttons and lets the listener apply the brightness source that is now in
            // effect.
            boolean isFollowSys = !mFollowSysLighting.isSelected();
            mFollowSysLighting.setSelected(isFollowSys);
            if (isFollowSys) {
                statReport("event_XB026");
                CommonConfig.setFollowSysBrightness(true);
            } else {
                statReport("event_XB027");
                CommonConfig.setFollowSysBrightness(false);
            }
            onFollowSysClick();
        }
    }

    /**
     * Returning true consumes the long press, so Android does not also deliver a click for it.
     */
    @Override
    public boolean onLongClick(View v) {
        int id = v.getId();
        if (id == R.id.left_button) {
            mRight.setEnabled(true);
            // The background thread steps the bar every 100 ms for as long as the button stays
            // pressed, so holding it repeats the STEP change. It also re-enables the opposite
            // button first, since the bar is moving away from that end.
            new Thread() {
                public void run() {
                    while (mLeft.isPressed()) {
                        try {
                            sleep(100);
                        } catch (InterruptedException e) {
                            Log.printErrStackTrace("CommonSettingDialog", e, null, null);
                            Log.i("longClick Left Exception", e.toString());
                            break;
                        }
                        // goLeft returns false once progress is 0; message 702 then disables the
                        // left button on the handler's thread, and the loop ends.
                        if (!goLeft()) {
                            m_handler.sendEmptyMessage(702);
                            break;
                        }
                    }
                    // After the loop a refresh is queued, and 700 writes and applies the final
                    // brightness once rather than on every tick.
                    if (!m_handler.hasMessages(701)) {
                        m_handler.sendEmptyMessage(701);
                    }
                    trunLight();
                }
            }.start();
        } else if (id == R.id.right_button) {
            mLeft.setEnabled(true);
            new Thread() {
                public void run() {
                    while (mRight.isPressed()) {
                        try {
                            sleep(100);
                        } catch (InterruptedException e) {
                            Log.printErrStackTrace("CommonSettingDialog", e, null, null);
                            Log.i("longClick Left Exception", e.toString());
                            break;
                        }
                        if (!goRight()) {
                            // At the maximum, goRight returns false and message 703 disables the
                            // right button.
                            m_handler.sendEmptyMessage(703);
                            break;
                        }
                    }
                    if (!m_handler.hasMessages(701)) {
                        m_handler.sendEmptyMessage(701);
                    }
                    trunLight();
                }
            }.start();
        } else if (id == R.id.commonsetting_bg_7) {
            // The custom style is reported to the listener without checking mCurrentBgStyle, so a
            // long click re-sends it even when it is already selected. The button state is then
            // recorded as 8.
            if (onReaderBgStyleChangedListener != null) {
                onReaderBgStyleChangedListener.onStyleChange(READER_BG_STYLE_CUSTOM);
            }
            updateReaderBgButtonState(READER_BG_STYLE_8);
        }
        return true;
    }

    /**
     * Queues message 700, which writes the seek-bar brightness into CommonConfig and notifies the
     * LightListener.
     */
    private void trunLight() {
        m_handler.sendEmptyMessage(700);
    }

    /**
     * Message codes used in this class: 700 applies brightness, 701 refreshes the step buttons,
     * 702 disables left and 703 disables right. The long-press threads post these codes so that
     * the view updates run here.
     */
    private Handler m_handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 700:
                    // Locks on the seek bar, the same monitor reFreshButton uses, so the progress
                    // read and the follow-system reset happen as one step.
                    synchronized (mSeekBar) {
                        if (CommonConfig.iSFollowSysBrightness()) {
                            CommonConfig.setFollowSysBrightness(false);
                            setDialogViewStatus();
                        }
                        if (CommonConfig.isNightMode) {
                            CommonConfig.brightnessOfNight = mSeekBar.getProgress()
                                    + ReadConfig.getMinBrightness(mContext);
                        } else {
                            CommonConfig.brightnessOfDay = mSeekBar.getProgress()
                                    + ReadConfig.getMinBrightness(mContext);
                        }
                        if (mLightListener != null) {
                            mLightListener.onTurnLight();
                        }
                    }
                    break;
                // 702 and 703 come only from the long-press loops, once an end of the bar is
                // reached.
                case 701:
                    reFreshButton();
                    break;
                case 702:
                    mLeft.setEnabled(false);
                    break;
                case 703:
                    mRight.setEnabled(false);
                    break;
                default:
                    break;
            }
        }
    };

    private void setDialogViewStatus() {
        CommonConfig.iSFollowSysBrightness();
    }

    /**
     * Swaps the progress drawable between an enabled and a disabled style and toggles both step
     * buttons with it; the thumb is reset in both cases.
     */
    private void setSeekBarStatus(boolean able) {
        Drawable left = null;
        if (!FlavorUtils.isHuaWei()) {
            if (able) {
                mLeft.setEnabled(true);
                mRight.setEnabled(true);
                left = mContext.getResources().getDrawable(R.drawable.seekbar_style);
            } else {
                mLeft.setEnabled(false);
                mRight.setEnabled(false);
                left = mContext.getResources().getDrawable(R.drawable.seekbar_style_disable);
            }
        }
        Drawable right = mContext.getResources().getDrawable(R.drawable.seekbar_thumb);
        // 这一句必须调用
        right.setBounds(0, 0, right.getIntrinsicWidth(), right.getIntrinsicHeight());
        // On API levels below 14 the new progress drawable takes the old drawable's bounds, and
        // the progress is nudged to force a redraw. Newer levels just set the progress drawable
        // and the thumb.
        if (Build.VERSION.SDK_INT < 14) {
            left.setBounds(mSeekBar.getProgressDrawable().getBounds());
            mSeekBar.setProgressDrawable(left);
            // 改动一下进度再改回来，以刷新滑动杆的样式
            if (mSeekBar.getProgress() == 0) {
                mSeekBar.setProgress(1);
                mSeekBar.setProgress(0);
            } else {
                mSeekBar.setProgress(mSeekBar.getProgress() - 1);
                mSeekBar.setProgress(mSeekBar.getProgress() + 1);
            }
        } else {
            mSeekBar.setProgressDrawable(left);
            mSeekBar.setThumb(right);
        }
    }

    /**
     * Run on every show(). It syncs the checkbox with the stored flag, applies it through
     * onFollowSysClick, and then moves the bar to the stored level for the current day or night
     * mode.
     */
    private void initFollowSysLightView() {
        boolean followSysBrightness = CommonConfig.iSFollowSysBrightness();
        mFollowSysLighting.setSelected(followSysBrightness);
        onFollowSysClick();
        setSeekBarProgress();
    }

    /**
     * Also refreshes the step-button states and notifies the listener, so that the brightness
     * source now in force is applied right away.
     */
    private void onFollowSysClick() {
        setDialogViewStatus();
        reFreshButton();
        if (mLightListener != null) {
            mLightListener.onTurnLight();
        }
    }


    /**
     * 调节亮度 减少 y=y-10的操作
     */
    private boolean goLeft() {
        // Moves down by STEP but stops at 0, and returns false only when already at 0. Progress 25
        // becomes 15, progress 7 becomes 0, and a second press at 0 returns false.
        int currentIndex = mSeekBar.getProgress();
        if (currentIndex == 0) {
            return false;
        }

        if (currentIndex > STEP) {
            mSeekBar.setProgress(currentIndex - STEP);
        } else {
            mSeekBar.setProgress(0);
        }
        mSeekBar.postInvalidate();
        return true;
    }

    /**
     * 调节亮度 增加 y=y+10的操作
     */
    private boolean goRight() {
        // Moves up by STEP but clamps to the maximum, and returns false only when already there.
        // With a maximum of 235, progress 220 becomes 230, and 230 becomes 235 because 230 is not
        // below 225.
        boolean flag = true;
        int currentIndex = mSeekBar.getProgress();
        if (currentIndex < mSeekBar.getMax()) {
            if (currentIndex < mSeekBar.getMax() - STEP) {
                mSeekBar.setProgress(currentIndex + STEP);
            } else {
                mSeekBar.setProgress(mSeekBar.getMax());
            }
            mSeekBar.postInvalidate();
        } else {
            flag = false;
        }
        return flag;
    }

    /**
     * Disables the right button at the maximum and the left button at 0, and enables each
     * otherwise. Holding the seek-bar lock keeps these reads consistent with message 700.
     */
    private void reFreshButton() {
        if (!FlavorUtils.isHuaWei()) {
            synchronized (mSeekBar) {
                if (mSeekBar.getMax() == mSeekBar.getProgress()) {
                    mRight.setEnabled(false);
                } else {
                    mRight.setEnabled(true);
                }

                if (mSeekBar.getProgress() == 0) {
                    mLeft.setEnabled(false);
                } else {
                    mLeft.setEnabled(true);
                }
            }
        }
    }

    /**
     * 重设进度条的位置（多次show时）
     */
    private void setSeekBarProgress() {
        // The inverse of the brightness mapping: a stored brightness of 120 with a minimum of 20
        // puts the bar at 100. Each mode keeps its own stored value.
        if (CommonConfig.isNightMode) {
            mSeekBar.setProgress(CommonConfig.brightnessOfNight - ReadConfig.getMinBrightness(mContext));
        } else {
            mSeekBar.setProgress(CommonConfig.brightnessOfDay - ReadConfig.getMinBrightness(mContext));
        }
    }

    @Override
    public void show() {

        // Each show re-reads the state that may have changed since the last one: the day or night
        // label, the orientation label, the custom colour and the current font name.
        if (mDialogType == DIALOG_TXT || mDialogType == DIALOG_HARDCOVER) {
            //初始化日夜间模式

            initOptNightDayMode();
            // The orientation label is not refreshed for hardcover, since that option is hidden
            // there.
            if(mDialogType != DIALOG_HARDCOVER) {
                initOptLandscapePortraitMode();
            }
            mReaderBg_7.setCustomColor();
            //更新字体名字
            setCurrentFont();
        }

        // The brightness controls are refreshed for every dialog type.
        initFollowSysLightView();
        mDialog.show();
        // The navigation bar colour is set after the window is shown.
        ScreenModeUtils.setNavigationBarColor(mDialog.getWindow(), mActivity.getResources().getColor(R.color.commonsetting_bg_color));
    }

    /**
     * The button shows the mode you would switch to: in night mode it shows the day icon and text,
     * and in day mode the night ones.
     */
    public void initOptNightDayMode() {
        if (CommonConfig.isNightMode) {
            // The bounds are set once, when the drawable is created, because
            // TextView.setCompoundDrawables uses the bounds already on the drawable.
            if (dayModeDrawable == null) {
                dayModeDrawable = mContext.getResources().getDrawable(R.drawable.readpage_float_nightmode_day);
                dayModeDrawable.setBounds(0, 0, dayModeDrawable.getIntrinsicWidth(), dayModeDrawable.getIntrinsicHeight());
            }
            mOpt_NightMode.setCompoundDrawables(null, dayModeDrawable, null, null);
            mOpt_NightMode.setText(R.string.mode_day);
        } else {
            if (nightModeDrawable == null) {
                nightModeDrawable = mContext.getResources().getDrawable(R.drawable.readpage_float_nightmode_night);
                nightModeDrawable.setBounds(0, 0, nightModeDrawable.getIntrinsicWidth(), nightModeDrawable.getIntrinsicHeight());
            }
            mOpt_NightMode.setCompoundDrawables(null, nightModeDrawable, null, null);
            mOpt_NightMode.setText(R.string.mode_night);
        }
    }

    /**
     * Width greater than height is treated as landscape, so the label offers the switch to
     * portrait, and the reverse in portrait.
     */
    private void initOptLandscapePortraitMode() {
        Log.d("CommonSettingDialog", "initOptLandscapePortraitMode ");
        DisplayMetrics displayMetrics = getActivity().getResources().getDisplayMetrics();
        if (displayMetrics.widthPixels > displayMetrics.heightPixels) {
            mOpt_LandscapePortrait.setText(R.string.switch_vertical_screen);
            if (HardwareUtils.isBezelLessDevice(getActivity())) {
                View view = findViewById(R.id.ll_common_setting_dilaog);
                // In landscape on a bezel-less device, each side gets extra padding of the larger
                // of the status bar height and the cutout height. For example, with a status bar
                // of 24, a cutout of 80 and a base of 16, both sides get 96.
                int extraPadding = Math.max(SysDeviceUtils.getStatusBarHeight(getActivity()), ScreenModeUtils.cutOutHeight);
                if (view != null) {
                    int paddingLR = extraPadding + view.getResources().getDimensionPixelOffset(R.dimen.readpage_common_setting_dialog_padding_lr);
                    Log.d("CommonSettingDialog", "extraPadding " + extraPadding + " paddingLR " + paddingLR + " Dimension " + view.getResources().getDimensionPixelOffset(R.dimen.readpage_common_setting_dialog_padding_lr));
                    view.setPadding(paddingLR, 0 , paddingLR, 0);
                }
            }
        } else {
            // In portrait the side padding goes back to the base dimension, which undoes any
            // landscape extra from an earlier show.
            mOpt_LandscapePortrait.setText(R.string.switch_horizontal_screen);
            if (HardwareUtils.isBezelLessDevice(getActivity())) {
                View view = findViewById(R.id.ll_common_setting_dilaog);
                if (view != null) {
                    int paddingLR = view.getResources().getDimensionPixelOffset(R.dimen.readpage_common_setting_dialog_padding_lr);
                    view.setPadding(paddingLR, 0 , paddingLR, 0);
                }
            }
        }
    }

    /**
     * Hides the orientation option even for types that would show it. It does nothing for dialog
     * types where the option was never looked up.
     */
    public void hideLandscapePortrait() {
        if (mOpt_1 != null) {
            mOpt_1.setVisibility(View.GONE);
        }
    }

    /**
     * For hardcover this still hides the option, whatever the caller wants.
     */
    public void showLandscapePortrait() {
        if (mOpt_1 != null) {
            if(mDialogType != DIALOG_HARDCOVER) {
                mOpt_1.setVisibility(View.VISIBLE);
            } else {
                mOpt_1.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置Action的监听
     */
    public void setListener(final LightListener listener) {
        mLightListener = listener;
    }

    /**
     * 字号减小
     */
    private void goZoomIn() {
        // Lowers the font size. Nothing happens without a FontListener, and tryZoomIn has already
        // saved the new size and level before the listener is called.
        if (mFontListener != null) {
            float sourceValue = CommonConfig.getTextSize();
            // IN applies the size and re-enables the increase button. EQUAL applies the minimum
            // and disables the decrease button. OUT changes nothing stored and just fixes the
            // button states.
            switch (tryZoomIn(sourceValue)) {
                case TYPE_IN_DATA:
                    mFontListener.zoom(getZoomedInSize(sourceValue));
                    refreshZoomTextSize();
                    zoomOut.setEnabled(true);
                    break;
                case TYPE_EQUAL_DATA:
                    mFontListener.zoom(getZoomedInSize(sourceValue));
                    refreshZoomTextSize();
                    zoomIn.setEnabled(false);
                    break;
                case TYPE_OUT_DATA:
                    zoomIn.setEnabled(false);
                    zoomOut.setEnabled(true);
                    break;
            }
        }
    }

    /**
     * 字号增大
     */
    private void goZoomOut() {
        // Mirrors goZoomIn for raising the size, with the maximum text size as the limit.
        if (mFontListener != null) {
            float sourceValue = CommonConfig.getTextSize();
            switch (tryZoomOut(sourceValue)) {
                case TYPE_IN_DATA:
                    mFontListener.zoom(getZoomedOutSize(sourceValue));
                    refreshZoomTextSize();
                    zoomIn.setEnabled(true);
                    break;
                case TYPE_EQUAL_DATA:
                    mFontListener.zoom(getZoomedOutSize(sourceValue));
                    refreshZoomTextSize();
                    zoomOut.setEnabled(false);
                    break;
                case TYPE_OUT_DATA:
                    zoomIn.setEnabled(true);
                    zoomOut.setEnabled(false);
                    break;
            }
        }
    }


    /**
     * Has side effects: it may lower ReadConfig's size level and stores the new text size before
     * returning. For example, with a step of 2 and a minimum of 30: a size of 40 gives 38, which
     * is IN; 32 gives 30, which is EQUAL; and 30 gives 28, which is OUT and stores nothing.
     */
    public int tryZoomIn(float sourceValue) {
        int lastSize = ReadConfig.getSizeLevel(getContext());
        // The size level is kept within 0 to 11 and moves one level per applied size step.
        if (lastSize > 0 && getZoomedInSize(sourceValue) >= CommonUtils.getMINTextSize(getContext())) {
            lastSize--;
            ReadConfig.setSizeLevel(getContext(), lastSize);
        }
        // The level update above uses >= and the size update here uses > and ==, so IN and EQUAL
        // both move the level by one (when it is above 0) and store the size.
        if (getZoomedInSize(sourceValue) > CommonUtils.getMINTextSize(getContext())) {
            CommonConfig.setTextSize(getZoomedInSize(sourceValue));
            return TYPE_IN_DATA;
        } else if (getZoomedInSize(sourceValue) == CommonUtils.getMINTextSize(getContext())) {
            CommonConfig.setTextSize(getZoomedInSize(sourceValue));
            return TYPE_EQUAL_DATA;
        } else {
            return TYPE_OUT_DATA;
        }
    }

    /**
     * Mirror of tryZoomIn. With a step of 2 and a maximum of 60, a size of 56 gives 58, which is
     * IN; 58 gives 60, which is EQUAL; and 60 gives 62, which is OUT. The level rises only while
     * it is below 11.
     */
    public int tryZoomOut(float sourceValue) {
        int lastSize = ReadConfig.getSizeLevel(getContext());
        if (lastSize < 11 && getZoomedOutSize(sourceValue) <= CommonUtils.getMAXTextSize(getContext())) {
            lastSize++;
            ReadConfig.setSizeLevel(getContext(), lastSize);
        }
        if (getZoomedOutSize(sourceValue) < CommonUtils.getMAXTextSize(getContext())) {
            CommonConfig.setTextSize(getZoomedOutSize(sourceValue));
            return TYPE_IN_DATA;
        } else if (getZoomedOutSize(sourceValue) == CommonUtils.getMAXTextSize(getContext())) {
            CommonConfig.setTextSize(getZoomedOutSize(sourceValue));
            return TYPE_EQUAL_DATA;
        } else {
            return TYPE_OUT_DATA;
        }
    }

    /**
     * This default is used until initData loads the dimension for text dialogs.
     */
    private int ZOOM_STEP = 2;

    /**
     * Pure arithmetic with no clamping; the callers check the result against the minimum and
     * maximum.
     */
    public float getZoomedInSize(float sourceValue) {
        float currentSize = sourceValue - ZOOM_STEP;
        return currentSize;
    }

    public float getZoomedOutSize(float sourceValue) {
        float currentSize = sourceValue + ZOOM_STEP;
        return currentSize;
    }

    private void refreshZoomTextSize() {
        // The size is shown cut to an integer, so 17.5 shows as 17.
        int size = (int) CommonConfig.getTextSize();
        zoomTextSize.setText(String.valueOf(size));
    }

    /**
     * 更新字体名字
     */
    public void setCurrentFont() {
        // Shows the current font name from CommonConfig; show() calls this so a font picked
        // elsewhere appears here.
        mFontChoose.setText(CommonConfig.getFontUsedStr());
    }

    /**
     * 设置字体的监听
     */
    public void setFontListener(final FontListener listener) {
        mFontListener = listener;
    }

    /**
     * Set with setFontListener. zoom receives the new absolute size, not a change, and moreFont is
     * called when the font name is tapped.
     */
    public interface FontListener {
        /**
         * 字号放大缩小
         */
        public void zoom(float size);

        /**
         * more字体
         */
        public void moreFont();
    }

    /**
     * Reports the tap, then skips re-selecting the style already shown. Note that mCurrentBgStyle
     * stores 8 for the custom circle, so choosing style 9 while it is current still goes through.
     */
    private void goChangeReaderBg(int style) {
        statReport("event_XB030");
        if (mCurrentBgStyle == style) {
            return;
        }
        if (onReaderBgStyleChangedListener != null) {
            onReaderBgStyleChangedListener.onStyleChange(style);
        }
        updateReaderBgButtonState(style);
    }

    /**
     * Clears the highlight of the style recorded in mCurrentBgStyle, highlights the new one, and
     * records it. Unknown styles are neither cleared nor highlighted but are still recorded.
     */
    private void updateReaderBgButtonState(int style) {
        switch (mCurrentBgStyle) {
            case READER_BG_STYLE_0:
                mReaderBg_0.setSelected(false);
                break;
            case READER_BG_STYLE_1:
                mReaderBg_1.setSelected(false);
                break;
            case READER_BG_STYLE_2:
                mReaderBg_2.setSelected(false);
                break;
            case READER_BG_STYLE_3:
                mReaderBg_3.setSelected(false);
                break;
            case READER_BG_STYLE_4:
                mReaderBg_4.setSelected(false);
                break;
            case READER_BG_STYLE_5:
                mReaderBg_5.setSelected(false);
                break;
            case READER_BG_STYLE_6:
                mReaderBg_6.setSelected(false);
                break;
            case 7:
                mReader_skin_set_bg.setSelected(false);
                break;
            case READER_BG_STYLE_8:
                mReaderBg_7.setSelected(false);
                break;
        }

        switch (style) {
            case READER_BG_STYLE_0:
                mReaderBg_0.setSelected(true);
                break;
            case READER_BG_STYLE_1:
                mReaderBg_1.setSelected(true);
                break;
            case READER_BG_STYLE_2:
                mReaderBg_2.setSelected(true);
                break;
            case READER_BG_STYLE_3:
                mReaderBg_3.setSelected(true);
                break;
            case READER_BG_STYLE_4:
                mReaderBg_4.setSelected(true);
                break;
            case READER_BG_STYLE_5:
                mReaderBg_5.setSelected(true);
                break;
            case READER_BG_STYLE_6:
                mReaderBg_6.setSelected(true);
                break;
            case 7:
                mReader_skin_set_bg.setSelected(true);
                break;
            case READER_BG_STYLE_8:
                mReaderBg_7.setSelected(true);
                break;
            // The custom style shares the circle with style 8 and is recorded as 8, so the next
            // change clears the right view.
            case READER_BG_STYLE_CUSTOM:
                mReaderBg_7.setSelected(true);
                style = READER_BG_STYLE_8;
                break;
        }
        // Must run after both switches, because the first switch reads the old value to know which
        // view to clear.
        mCurrentBgStyle = style;
    }

    /**
     * Picks the view for a style and, after a 200 ms delay, scrolls the strip to that view's
     * on-screen position. A style not listed here, such as 8, leaves the field view as it was.
     */
    private void scrollTo(int style) {
        switch (style) {
            case 0:
                view = mReaderBg_0;
                break;
            case 1:
                view = mReaderBg_1;
                break;
            case 2:
                view = mReaderBg_2;
                break;
            case 3:
                view = mReaderBg_3;
                break;
            case 4:
                view = mReaderBg_4;
                break;
            case 5:
                view = mReaderBg_5;
                break;
            case 6:
                view = mReaderBg_6;
                break;
            case 7:
                view = mReader_skin_set_bg;
                break;
            case READER_BG_STYLE_CUSTOM:
                view = mReaderBg_7;
                break;
        }
        // The delay gives layout time to place the view first; getLocationOnScreen returns screen
        // coordinates, which are passed directly to smoothScrollTo.
        new Handler().postDelayed(() -> {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            scrollView.smoothScrollTo(location[0],location[1]);
        },200);
    }

    /**
     * Receives the style id picked in the background strip, including the literal 7 and
     * READER_BG_STYLE_CUSTOM.
     */
    public interface OnReaderBgStyleChangedListener {
        void onStyleChange(int style);
    }

    public void setOnReaderBgStyleChangedListener(OnReaderBgStyleChangedListener listener) {
        onReaderBgStyleChangedListener = listener;
    }


    /**
     * Forwards the option id only when a listener is set; otherwise the tap has no effect beyond
     * the stat report and any dismiss.
     */
    private void goClickOpt(int opt) {
        if (onReaderOptClickListener != null) {
            onReaderOptClickListener.onClick(opt);
        }
    }

    public interface OnReaderOptClickListener {
        void onClick(int opt);
    }

    public void setOnReaderOptClickListener(OnReaderOptClickListener listener) {
        onReaderOptClickListener = listener;
    }

    /**
     * Empty ids are dropped. When the activity's intent carries a Mark extra, its book id is sent
     * as the "bid" parameter; otherwise the event is sent with no parameters.
     */
    public void statReport(String message) {
        String eventId = message;
        if (!TextUtils.isEmpty(eventId)) {
            // Each step of the chain checks the one before it, so a missing activity, intent or
            // extra falls back to the event without parameters.
            if (mContext != null && mContext.getIntent() != null && mContext.getIntent().getParcelableExtra("com.qq.reader.mark") != null) {
                Mark mark = (Mark) mContext.getIntent().getParcelableExtra("com.qq.reader.mark");
                HashMap<String, String> notesParam = new HashMap<>();
                notesParam.put("bid", String.valueOf(mark.getBookId()));
                RDM.stat(eventId, notesParam);
            } else {
                RDM.stat(eventId, null);
            }
        }
    }
}
