/*
 * Builds and drives the reader's settings dialog: the constructor inflates the layout, finds each
 * section and calls the init methods that bind each radio group to a setting. Most init methods
 * find their views, check the button that matches the stored value, and only then attach their
 * change listener, so building the dialog writes nothing and reports no stat event. Most listeners
 * write the new choice to CommonConfig or AdSwitches, report a stat event built by
 * createStatParams and, when the host is a ReaderPageActivity, flag or refresh the reading page.
 * showDialog then picks the visible sections for the calling screen, syncs the auto-buy choice
 * from the current chapter's Mark and shows the dialog.
 */
package app.reader.dialog2;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.book.online.ChapterDownloadTask;
import app.online.worker.OnlineChapterLoader;
import app.reader.chapter.TextSizeConfig;
import app.reader.util.ScreenBrightnessUtil;
import app.readtask.AdSwitches;

import com.qq.reader.activity.ReaderPageActivity;
import com.qq.reader.bookhandle.db.handle.BookmarkHandle;
import com.qq.reader.common.config.FlavorConfig;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.ScreenModeUtils;
import com.qq.reader.core.utils.SysDeviceUtils;
import com.qq.reader.core.view.ReaderToast;
import com.qq.reader.module.readpage.ReaderTextPageView;
import com.qq.reader.talmero.R;
import com.qq.reader.view.BaseDialog;
import com.tencent.mars.xlog.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * View references are filled by the constructor and the init methods, so most fields are null
 * until that setup has run, and the navigation buttons stay null whenever navigationBarSupported
 * is false.
 */
public class ReaderSettingDialog extends BaseDialog {
    /**
     * Created the first time the double-page listener shows the orientation hint, then reused by
     * replacing only its text.
     */
    public ReaderToast toast = null;
    public Activity activity;
    public LinearLayout navigationPart;
    public View autoBuyLayout;
    public RadioGroup brightnessGroup;
    public RadioGroup doublePageGroup;
    public RadioGroup fullScreenGroup;
    public RadioGroup lineSpacingGroup;
    /**
     * Set in the constructor only when the host activity is a ReaderPageActivity; listeners that
     * touch the reading page skip that work while it is null.
     */
    public ReaderPageActivity readerActivity = null;
    public RadioGroup turnPageAnimGroup;
    /**
     * Source of the current chapter's Mark, read by the auto-buy listener and by showDialog at
     * event or show time; while it or its mark is null the auto-buy row is hidden and nothing is
     * written.
     */
    public OnlineChapterLoader markProvider;
    /**
     * Its download state decides whether the auto-buy row is shown: only states 2 and 3 show it,
     * and a null task is treated as state -1.
     */
    public ChapterDownloadTask payState;
    /**
     * Optional button for animation mode 3; every use of it is null-checked.
     */
    public RadioButton animCursorOtherButton;
    public RadioGroup volumeKeyGroup;
    public RadioGroup pressLeftGroup;
    public View titleLayout;
    public View brightnessPart;
    public OptionListener listener;
    public RadioButton doublePageOpenButton;
    public RadioButton autoBuyDisableButton;
    public RadioGroup autoBuyGroup;
    /**
     * Starts true but is recomputed in the constructor before initFullScreenGroup reads it; when
     * false, initNavigationGroup is skipped, so each path that reaches the navigation buttons
     * tests this flag first.
     */
    public boolean navigationBarSupported = true;
    public RadioButton animNoneButton;
    public RadioButton animSlideButton;
    public RadioButton animPageButton;
    public RadioButton brightnessCloseButton;
    public RadioButton brightnessOpenButton;

    public RadioButton autoBuyEnableButton;
    public RadioButton doublePageCloseButton;
    public View doublePagePart;
    public RadioButton fullScreenCloseButton;
    public RadioButton fullScreenOpenButton;
    public View fullScreenPart;
    public RadioGroup showNavigationGroup;
    public RadioButton showNavigationCloseButton;
    public View keyPart;
    public View lineSpacingPart;
    public RadioButton showNavigationOpenButton;
    public View turnPagePart;
    public RadioButton pressLeftCloseButton;
    public RadioButton pressLeftOpenButton;
    public RadioButton volumeKeyCloseButton;
    public RadioButton volumeKeyOpenButton;
    public RadioGroup screenProtectGroup;
    public RadioButton screenProtect1MinButton;
    public RadioButton screenProtect3MinButton;
    public RadioButton screenProtect5MinButton;
    public RadioButton screenProtect10MinButton;
    public RadioButton screenProtectNoneButton;
    public RadioButton screenProtectSystemButton;
    /**
     * Placeholder spacings until loadLineSpacingSetting replaces all three with pixel sizes from
     * dimension resources; these are the values sent to the OptionListener and saved as the font
     * line space.
     */
    public int lineSpaceSmall = 0;
    public int lineSpaceNormal = 3;
    public int lineSpaceBig = 6;

    /**
     * Callback for line-spacing changes; the argument is the chosen spacing in pixels, one of
     * lineSpaceSmall, lineSpaceNormal or lineSpaceBig.
     */
    public interface OptionListener {
        void onOptionChanged(int i);
    }

    /**
     * Builds the whole dialog through the one-argument constructor first, so markProvider and
     * payState are still null while views are wired; this works because the auto-buy listener and
     * showDialog read them only later.
     */
    public ReaderSettingDialog(Activity activity, OnlineChapterLoader onlineChapterLoader, ChapterDownloadTask payState) {
        this(activity);
        this.markProvider = onlineChapterLoader;
        this.payState = payState;
    }

    /**
     * The brightness section follows the key section, so hiding keys also hides brightness, and
     * showing keys re-syncs the brightness buttons from stored config.
     */
    public final void setKeyPartVisible(boolean z) {
        if (z) {
            this.keyPart.setVisibility(View.VISIBLE);
        } else {
            this.keyPart.setVisibility(View.GONE);
        }
        setBrightnessPartVisible(z);
    }

    public final void setTurnPagePartVisible(boolean turnPagePart) {
        if (turnPagePart) {
            this.turnPagePart.setVisibility(View.VISIBLE);
        } else {
            this.turnPagePart.setVisibility(View.GONE);
        }
    }

    public final void setFullScreenPartVisible(boolean fullScreenPart) {
        if (fullScreenPart) {
            this.fullScreenPart.setVisibility(View.VISIBLE);
        } else {
            this.fullScreenPart.setVisibility(View.GONE);
        }
    }

    public final void setLineSpacingPartVisible(boolean lineSpacingPart) {
        if (lineSpacingPart) {
            this.lineSpacingPart.setVisibility(View.VISIBLE);
        } else {
            this.lineSpacingPart.setVisibility(View.GONE);
        }
    }

    public final void setDoublePagePartVisible(boolean doublePagePart) {
        if (doublePagePart) {
            this.doublePagePart.setVisibility(View.VISIBLE);
        } else {
            this.doublePagePart.setVisibility(View.GONE);
        }
    }

    /**
     * Showing the section re-checks the brightness button from stored config; since the brightness
     * listener is already attached by then, a check that differs from the current one runs that
     * listener as if the user had picked it.
     */
    public final void setBrightnessPartVisible(boolean brightnessPart) {
        if (brightnessPart) {
            this.brightnessPart.setVisibility(View.VISIBLE);
            loadBrightnessSetting();
            return;
        }
        this.brightnessPart.setVisibility(View.GONE);
    }

    /**
     * Only acts when a button for the fourth animation mode has been assigned; initTurnPageGroup
     * does not look one up.
     */
    public void hideAnimCursorOther() {
        if (this.animCursorOtherButton != null) {
            this.animCursorOtherButton.setVisibility(View.GONE);
        }
    }

    /**
     * Maps the stored mode to a button: 0 none, 1 slide, 2 page, 3 the optional extra button
     * (nothing is checked when it is null), and any other value falls back to slide; a stored 7,
     * for example, checks slide.
     */
    public final void checkAnimModeButton() {
        switch (CommonConfig.getAnimMode()) {
            case 0:
                this.animNoneButton.setChecked(true);
                return;
            case 1:
                this.animSlideButton.setChecked(true);
                return;
            case 2:
                this.animPageButton.setChecked(true);
                return;
            case 3:
                if (this.animCursorOtherButton != null) {
                    this.animCursorOtherButton.setChecked(true);
                    return;
                }
                return;
            default:
                this.animSlideButton.setChecked(true);
                return;
        }
    }

    /**
     * The stored mode is checked before the listener is attached, so opening the dialog neither
     * rewrites the mode nor reports a stat.
     */
    public final void initTurnPageGroup() {
        this.turnPageAnimGroup = (RadioGroup) this.mDialog.findViewById(R.id.reader_setting_dialog_middle_turnpage_animation_style);
        this.animNoneButton = (RadioButton) this.mDialog.findViewById(R.id.reader_setting_dialog_middle_turnpage_animation_style_cursor_none);
        this.animSlideButton = (RadioButton) this.mDialog.findViewById(R.id.reader_setting_dialog_middle_turnpage_animation_style_cursor_slide);
        this.animPageButton = (RadioButton) this.mDialog.findViewById(R.id.reader_setting_dialog_middle_turnpage_animation_style_cursor_page);
        checkAnimModeButton();
        this.turnPageAnimGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Reading the current mode lets each branch skip the write and page reset when the
                // active mode is picked again; the key section is still shown and the stat still
                // reported in that case.
                int anim = CommonConfig.getAnimMode();
                if (checkedId == R.id.reader_setting_dialog_middle_turnpage_animation_style_cursor_none) {
                    setKeyPartVisible(true);
                    if (anim != 0) {
                        CommonConfig.setAnimMode(0);
                        if (readerActivity != null) {
                            readerActivity.settingChanged = true;
                            ReaderTextPageView topPage = readerActivity.pageContainer.getTopPage();
                            // While a page turn is animating, its animator is left in place;
                            // settingChanged is set either way, so the activity still sees the
                            // change.
                            if (!topPage.isAnimating()) {
                                // drop the old animator so the new mode is picked up on resize
                                topPage.pageAnimator = null;
                                topPage.setSize(topPage.getWidth(), topPage.getHeight());
                            }
                        }
                    }
                    // Stat codes differ from the mode numbers: none reports 2, slide reports 0 and
                    // page reports 1.
                    RDM.stat("event_XB718", ReaderSettingDialog.this.createStatParams(2));
                } else if (checkedId == R.id.reader_setting_dialog_middle_turnpage_animation_style_cursor_slide) {
                    setKeyPartVisible(true);
                    if (anim != 1) {
                        CommonConfig.setAnimMode(1);
                        if (readerActivity != null) {
                            readerActivity.settingChanged = true;
                            ReaderTextPageView topPage = readerActivity.pageContainer.getTopPage();
                            if (!topPage.isAnimating()) {
                                topPage.pageAnimator = null;
                                topPage.setSize(topPage.getWidth(), topPage.getHeight());
                            }
                        }
                    }
                    RDM.stat("event_XB718", ReaderSettingDialog.this.createStatParams(0));
                } else if (checkedId == R.id.reader_setting_dialog_middle_turnpage_animation_style_cursor_page) {
                    setKeyPartVisible(true);
                    if (anim != 2) {
                        CommonConfig.setAnimMode(2);
                        if (readerActivity != null) {
                            readerActivity.settingChanged = true;
                            ReaderTextPageView topPage = readerActivity.pageContainer.getTopPage();
                            if (!topPage.isAnimating()) {
                                topPage.pageAnimator = null;
                                topPage.setSize(topPage.getWidth(), topPage.getHeight());
                            }
                        }
                    }
                    RDM.stat("event_XB718", ReaderSettingDialog.this.createStatParams(1));
                }
            }
        });
    }

    /**
     * loadScreenProtectSetting checks a button before the listener exists, so opening the dialog
     * leaves keep-screen-on and the stored time untouched.
     */
    public final void initScreenProtectGroup() {
        this.screenProtectGroup = (RadioGroup) this.mDialog.findViewById(R.id.reader_setting_dialog_middle_screen_protect);
        this.screenProtectSystemButton = (RadioButton) this.mDialog.findViewById(R.id.reader_setting_dialog_middle_screen_protect_system);
        this.screenProtect1MinButton = (RadioButton) this.mDialog.findViewById(R.id.reader_setting_dialog_middle_screen_protect_1_min);
        this.screenProtect3MinButton = (RadioButton) this.mDialog.findViewById(R.id.reader_setting_dialog_middle_screen_protect_3_min);
        this.screenProtect5MinButton = (RadioButton) this.mDialog.findViewById(R.id.reader_setting_dialog_middle_screen_protect_5_min);
        this.screenProtect10MinButton = (RadioButton) this.mDialog.findViewById(R.id.reader_setting_dialog_middle_screen_protect_10_min);
        this.screenProtectNoneButton = (RadioButton) this.mDialog.findViewById(R.id.reader_setting_dialog_middle_screen_protect_none);
        loadScreenProtectSetting();
        this.screenProtectGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkId) {
                // Stored values are -1 for none, 0 for follow system, and 1, 3, 5 or 10 for the
                // timed buttons; each branch writes only when the value differs from this one.
                int second = CommonConfig.getScreenProtectTime();
                // Keep-screen-on is cleared on every change. The "none" choice turns it back on
                // when the stored value was not already -1, and the system choice does so when the
                // system timeout is negative.
                ScreenBrightnessUtil.setKeepScreenOn(activity.getWindow(), false);
                if (checkId == R.id.reader_setting_dialog_middle_screen_protect_system) {
                    if (second != 0) {
                        CommonConfig.setScreenProtectTime(0);
                        try {
                            // An exception while reading the system timeout is logged, and
                            // keep-screen-on then stays cleared from the step above.
                            if ((ScreenBrightnessUtil.getScreenProtectTimeout(ReaderSettingDialog.this.getContext(), false) < 0)) {
                                ScreenBrightnessUtil.setKeepScreenOn(activity.getWindow(), true);
                            }
                        } catch (Exception e) {
                            Log.printErrStackTrace("ReaderSettingDialog", e, null, null);
                        }
                    }
                } else if (checkId == R.id.reader_setting_dialog_middle_screen_protect_1_min) {
                    if (second != 1) {
                        try {
                            CommonConfig.setScreenProtectTime(1);
                        } catch (Exception e2) {
                            Log.printErrStackTrace("ReaderSettingDialog", e2, null, null);
                            Log.e("ReaderSettingDialog", e2.getMessage());
                        }
                    }
                    // The stat carries the minute count of the chosen button; the none choice
                    // below reports 0.
                    RDM.stat("event_XB724", ReaderSettingDialog.this.createStatParams(1));
                } else if (checkId == R.id.reader_setting_dialog_middle_screen_protect_3_min) {
                    if (second != 3) {
                        CommonConfig.setScreenProtectTime(3);
                    }
                    RDM.stat("event_XB724", ReaderSettingDialog.this.createStatParams(3));
                } else if (checkId == R.id.reader_setting_dialog_middle_screen_protect_5_min) {
                    if (second != 5) {
                        try {
                            CommonConfig.setScreenProtectTime(5);
                        } catch (Exception e3) {
                            Log.printErrStackTrace("ReaderSettingDialog", e3, null, null);
                            Log.e("ReaderSettingDialog", e3.getMessage());
                        }
                    }
                    RDM.stat("event_XB724", ReaderSettingDialog.this.createStatParams(5));
                } else if (checkId == R.id.reader_setting_dialog_middle_screen_protect_10_min) {
                    if (second != 10) {
                        try {
                            CommonConfig.setScreenProtectTime(10);
                        } catch (Exception e4) {
                            Log.printErrStackTrace("ReaderSettingDialog", e4, null, null);
                            Log.e("ReaderSettingDialog", e4.getMessage());
                        }
                    }
                    RDM.stat("event_XB724", ReaderSettingDialog.this.createStatParams(10));
                } else if (checkId == R.id.reader_setting_dialog_middle_screen_protect_none) {
                    if (second != -1) {
                        CommonConfig.setScreenProtectTime(-1);
                        ScreenBrightnessUtil.setKeepScreenOn(activity.getWindow(), true);
                    }
                    RDM.stat("event_XB724", ReaderSettingDialog.this.createStatParams(0));
                }
            }
        });
    }

    /**
     * Defaults to enable before the listener exists, so nothing is written to the mark here;
     * showDialog sets the real state each time it runs.
     */
    public final void initAutoBuyGroup() {
        this.autoBuyGroup = (RadioGroup) findViewById(R.id.reader_setting_dialog_auto_buy_next_chapter);
        this.autoBuyEnableButton = (RadioButton) findViewById(R.id.reader_setting_dialog_auto_buy_next_chapter_enable);
        this.autoBuyDisableButton = (RadioButton) findViewById(R.id.reader_setting_dialog_auto_buy_next_chapter_disable);
        this.autoBuyLayout = findViewById(R.id.reader_setting_dialog_auto_buy_layout);

        this.autoBuyEnableButton.setChecked(true);
        this.autoBuyDisableButton.setChecked(false);

        this.autoBuyGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // A checked id that matches neither button leaves the value at true.
                boolean isAutoCoupon = true;
                if (checkedId == R.id.reader_setting_dialog_auto_buy_next_chapter_enable) {
                    isAutoCoupon = true;
                } else if (checkedId == R.id.reader_setting_dialog_auto_buy_next_chapter_disable) {
                    isAutoCoupon = false;
                }

                if (markProvider != null && markProvider.getMark() != null) {
                    Mark mark = markProvider.getMark();
                    Log.i("autopay", "onActivityResult  tag.getCouponId()=" + mark.getCouponId());
                    Log.i("autopay", "onActivityResult  tag.getCouponType()=" + mark.getCouponType());
                    // Coupon type 2 stores the choice as auto-coupon, type 1 stores nothing, and
                    // any other type stores it as auto-pay; in all three cases the mark is then
                    // passed to BookmarkHandle.v().b.
                    if (mark.getCouponType() == 2) {
                        mark.setAutoCoupon(isAutoCoupon);
                        Log.i("autopay", "onActivityResult  tag.setAutoCoupon=" + isAutoCoupon);
                    } else if (mark.getCouponType() != 1) {
                        mark.setAutoPay(isAutoCoupon);
                        Log.i("autopay", "onActivityResult  tag.setAutoPay=" + isAutoCoupon);
                    }
                    BookmarkHandle.v().b(mark);
                }
            }
        });
    }

    /**
     * loadLineSpacingSetting runs before the listener is attached, so no callback fires during
     * construction, and it fills the pixel fields the listener sends.
     */
    public final void initLineSpacingGroup() {
        this.lineSpacingGroup = (RadioGroup) this.mDialog.findViewById(R.id.reader_setting_dialog_line_spacing_style);
        loadLineSpacingSetting();
        this.lineSpacingGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each branch stores a level (2 large, 1 default, 0 small), applies the font size
                // for the level read back, sends the pixel spacing to the callback and saves it;
                // getCallback is used without a null check, so setCallback must come before the
                // user changes spacing. Stat codes are 1 large, 0 default, 2 small.
                if (checkedId == R.id.reader_setting_dialog_line_spacing_large) {
                    AdSwitches.setLineSpacing(ReaderSettingDialog.this.getContext().getApplicationContext(), 2);
                    TextSizeConfig.applyFontSize(AdSwitches.getLineSpacing(ReaderSettingDialog.this.getContext()));
                    ReaderSettingDialog.this.getCallback().onOptionChanged(ReaderSettingDialog.this.lineSpaceBig);
                    CommonConfig.setFontUsedLineSpace(ReaderSettingDialog.this.lineSpaceBig);
                    RDM.stat("event_XB717", ReaderSettingDialog.this.createStatParams(1));
                } else if (checkedId == R.id.reader_setting_dialog_line_spacing_default) {
                    AdSwitches.setLineSpacing(ReaderSettingDialog.this.getContext().getApplicationContext(), 1);
                    TextSizeConfig.applyFontSize(AdSwitches.getLineSpacing(ReaderSettingDialog.this.getContext()));
                    ReaderSettingDialog.this.getCallback().onOptionChanged(ReaderSettingDialog.this.lineSpaceNormal);
                    CommonConfig.setFontUsedLineSpace(ReaderSettingDialog.this.lineSpaceNormal);
                    RDM.stat("event_XB717", ReaderSettingDialog.this.createStatParams(0));
                } else if (checkedId == R.id.reader_setting_dialog_line_spacing_small) {
                    AdSwitches.setLineSpacing(ReaderSettingDialog.this.getContext().getApplicationContext(), 0);
                    TextSizeConfig.applyFontSize(AdSwitches.getLineSpacing(ReaderSettingDialog.this.getContext()));
                    ReaderSettingDialog.this.getCallback().onOptionChanged(ReaderSettingDialog.this.lineSpaceSmall);
                    CommonConfig.setFontUsedLineSpace(ReaderSettingDialog.this.lineSpaceSmall);
                    RDM.stat("event_XB717", ReaderSettingDialog.this.createStatParams(2));
                }
            }
        });
    }

    /**
     * Syncs from CommonConfig first, then stores each later choice as a boolean and reports 1 for
     * open or 0 for close.
     */
    public final void initPressLeftGroup() {
        this.pressLeftGroup = (RadioGroup) this.mDialog.findViewById(R.id.reader_setting_press_left);
        this.pressLeftOpenButton = (RadioButton) this.mDialog.findViewById(R.id.reader_setting_press_left_open);
        this.pressLeftCloseButton = (RadioButton) this.mDialog.findViewById(R.id.reader_setting_press_left_close);
        loadPressLeftSetting();
        this.pressLeftGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkId) {
                if (checkId == R.id.reader_setting_press_left_open) {
                    CommonConfig.setPressLeftTurnPage(true);
                    RDM.stat("event_XB723", ReaderSettingDialog.this.createStatParams(1));
                } else if (checkId == R.id.reader_setting_press_left_close) {
                    CommonConfig.setPressLeftTurnPage(false);
                    RDM.stat("event_XB723", ReaderSettingDialog.this.createStatParams(0));
                }
            }
        });
    }

    /**
     * Same pattern as the press-left toggle: stored value first, then a listener that saves the
     * boolean and reports 1 for open or 0 for close.
     */
    public final void initVolumeKeyGroup() {
        this.volumeKeyGroup = (RadioGroup) this.mDialog.findViewById(R.id.reader_setting_volume_key);
        this.volumeKeyOpenButton = (RadioButton) this.mDialog.findViewById(R.id.reader_setting_volume_key_open);
        this.volumeKeyCloseButton = (RadioButton) this.mDialog.findViewById(R.id.reader_setting_volume_key_close);
        loadVolumeKeySetting();
        this.volumeKeyGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkId) {
                if (checkId == R.id.reader_setting_volume_key_open) {
                    CommonConfig.setVolumeKeyTurnPage(true);
                    RDM.stat("event_XB722", ReaderSettingDialog.this.createStatParams(1));
                } else if (checkId == R.id.reader_setting_volume_key_close) {
                    CommonConfig.setVolumeKeyTurnPage(false);
                    RDM.stat("event_XB722", ReaderSettingDialog.this.createStatParams(0));
                }
            }
        });
    }

    public final void initDoublePageGroup() {
        this.doublePageGroup = (RadioGroup) this.mDialog.findViewById(R.id.reader_setting_dialog_middle_doublepage);
        this.doublePageOpenButton = (RadioButton) this.mDialog.findViewById(R.id.reader_setting_dialog_middle_doublepage_open);
        this.doublePageCloseButton = (RadioButton) this.mDialog.findViewById(R.id.reader_setting_dialog_middle_doublepage_close);
        loadDoublePageSetting();
        this.doublePageGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Read before any write so a choice that matches the stored state does nothing:
                // picking open while already on returns early, and close only acts while double
                // page is on.
                boolean isCurrentDoublePage = AdSwitches.isDoublePage(ReaderSettingDialog.this.getContext().getApplicationContext());
                if (checkedId == R.id.reader_setting_dialog_middle_doublepage_open) {
                    if (!isCurrentDoublePage) {
                        AdSwitches.setDoublePage(ReaderSettingDialog.this.getContext().getApplicationContext(), true);
                    } else {
                        return;
                    }
                    // Without a reading page the setting is still saved, but no layout is rebuilt
                    // and no hint appears.
                    if (readerActivity != null) {
                        int orientation = AdSwitches.getReadOrientation(ReaderSettingDialog.this.getContext().getApplicationContext());
                        // double page only applies in orientation 0, otherwise hint the user
                        if (orientation == 0) {
                            readerActivity.settingChanged = true;
                            readerActivity.rebuildPageLayout();
                            setTurnPagePartVisible(false);
                            return;
                        }
                        // Outside orientation 0 the setting stays saved as on, yet the layout is
                        // not rebuilt and the turn-page section stays visible; only the hint toast
                        // is shown.
                        String str = CommonUtility.getStringById(R.string.double_page_horizontal);
                        // Reuses the same toast instance for repeated taps instead of making a new
                        // one each time.
                        if (ReaderSettingDialog.this.toast == null) {
                            ReaderSettingDialog.this.toast = ReaderToast.makeText(activity, str, 0);
                        } else {
                            ReaderSettingDialog.this.toast.setText(str);
                        }
                        ReaderSettingDialog.this.toast.show();
                    }
                } else if (checkedId == R.id.reader_setting_dialog_middle_doublepage_close && isCurrentDoublePage) {
                    AdSwitches.setDoublePage(ReaderSettingDialog.this.getContext().getApplicationContext(), false);
                    // Turning double page off restores the turn-page section and re-syncs the
                    // animation button from stored config.
                    if (readerActivity != null) {
                        readerActivity.settingChanged = true;
                        setTurnPagePartVisible(true);
                        ReaderSettingDialog.this.checkAnimModeButton();
                    }
                }
            }
        });
    }

    /**
     * At construction the navigation row needs both the flag and a system bar that is showing now;
     * the flag is already computed because the constructor sets it before calling this method.
     */
    public final void initFullScreenGroup() {
        this.fullScreenGroup = (RadioGroup) this.mDialog.findViewById(R.id.reader_setting_dialog_full_screen);
        this.fullScreenOpenButton = (RadioButton) this.mDialog.findViewById(R.id.reader_setting_dialog_full_screen_open);
        this.fullScreenCloseButton = (RadioButton) this.mDialog.findViewById(R.id.reader_setting_dialog_full_screen_close);
        this.navigationPart = (LinearLayout) this.mDialog.findViewById(R.id.reader_setting_dialog_show_navigation_part);
        if (this.navigationBarSupported && ScreenModeUtils.checkNavigationBarShow(this.activity, this.activity.getWindow())) {
            this.navigationPart.setVisibility(View.VISIBLE);
        } else {
            this.navigationPart.setVisibility(View.GONE);
        }
        loadFullScreenSetting();
        this.fullScreenGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.reader_setting_dialog_full_screen_open) {
                    CommonConfig.setReadFullScreen(true);
                    // The system bar is checked again on each open, so the navigation row appears
                    // only if the bar is showing at that moment.
                    boolean isNavigationBarShow = ScreenModeUtils.checkNavigationBarShow(activity, activity.getWindow());
                    Log.d("onCheckedChanged", "系统导航栏开关: " + isNavigationBarShow);
                    if (navigationBarSupported && isNavigationBarShow) {
                        navigationPart.setVisibility(View.VISIBLE);
                        loadNavigationSetting();
                    }
                    RDM.stat("event_XB719", ReaderSettingDialog.this.createStatParams(1));
                } else if (checkedId == R.id.reader_setting_dialog_full_screen_close) {
                    CommonConfig.setReadFullScreen(false);
                    // The row is hidden only when the flag is on; with the flag off, this class
                    // never makes the row visible.
                    if (navigationBarSupported) {
                        navigationPart.setVisibility(View.GONE);
                    }
                    RDM.stat("event_XB719", ReaderSettingDialog.this.createStatParams(0));
                }
                // The reader layout is refreshed after either choice, but only when the host is a
                // ReaderPageActivity.
                if (activity instanceof ReaderPageActivity) {
                    ((ReaderPageActivity)activity).refreshReaderLayout();
                }
            }
        });
    }

    /**
     * Called only when navigationBarSupported is true; it checks no button itself, since
     * loadNavigationSetting does that from loadFullScreenSetting or the full-screen listener when
     * full screen is on.
     */
    public final void initNavigationGroup() {
        this.showNavigationGroup = (RadioGroup) this.mDialog.findViewById(R.id.reader_setting_dialog_show_navigation);
        this.showNavigationOpenButton = (RadioButton) this.mDialog.findViewById(R.id.reader_setting_dialog_show_navigation_open);
        this.showNavigationCloseButton = (RadioButton) this.mDialog.findViewById(R.id.reader_setting_dialog_show_navigation_close);
        this.showNavigationGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.reader_setting_dialog_show_navigation_open) {
                    AdSwitches.setShowNavigationBar(ReaderSettingDialog.this.getContext().getApplicationContext(), true);
                    RDM.stat("event_XB720", ReaderSettingDialog.this.createStatParams(1));
                } else if (checkedId == R.id.reader_setting_dialog_show_navigation_close) {
                    AdSwitches.setShowNavigationBar(ReaderSettingDialog.this.getContext().getApplicationContext(), false);
                    RDM.stat("event_XB720", ReaderSettingDialog.this.createStatParams(0));
                }
                if (activity instanceof ReaderPageActivity) {
                    ((ReaderPageActivity)activity).refreshReaderLayout();
                }
            }
        });
    }

    /**
     * Opening stores brightness on, stops following the system value and applies the saved
     * brightness to the activity at once; closing only stores the flag as off.
     */
    public final void initBrightnessGroup() {
        this.brightnessGroup = (RadioGroup) this.mDialog.findViewById(R.id.reader_setting_dialog_slide2changeLight);
        this.brightnessOpenButton = (RadioButton) this.mDialog.findViewById(R.id.reader_setting_dialog_slide2changeLight_open);
        this.brightnessCloseButton = (RadioButton) this.mDialog.findViewById(R.id.reader_setting_dialog_slide2changeLight_close);
        loadBrightnessSetting();
        this.brightnessGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkId) {
                // Both branches also report a stat: 1 for open and 0 for close.
                if (checkId == R.id.reader_setting_dialog_slide2changeLight_open) {
                    CommonConfig.setBrightness(true);
                    CommonConfig.setFollowSysBrightness(false);
                    ScreenBrightnessUtil.applySavedBrightness(ReaderSettingDialog.this.getActivity());
                    RDM.stat("event_XB721", ReaderSettingDialog.this.createStatParams(1));
                } else if (checkId == R.id.reader_setting_dialog_slide2changeLight_close) {
                    CommonConfig.setBrightness(false);
                    RDM.stat("event_XB721", ReaderSettingDialog.this.createStatParams(0));
                }
            }
        });
    }

    /**
     * Pixel sizes are read here, before the check, so the fields hold resource values by the time
     * the listener can fire; a stored 0 checks small, 1 default, and any other value large, so an
     * unknown level such as 5 shows as large.
     */
    public final void loadLineSpacingSetting() {
        int lineSpacingable = AdSwitches.getLineSpacing(getContext().getApplicationContext());
        this.lineSpaceSmall = getContext().getResources().getDimensionPixelSize(R.dimen.line_space_small);
        this.lineSpaceNormal = getContext().getResources().getDimensionPixelSize(R.dimen.line_space_normal);
        this.lineSpaceBig = getContext().getResources().getDimensionPixelSize(R.dimen.line_space_big);
        if (lineSpacingable == 0) {
            this.lineSpacingGroup.check(R.id.reader_setting_dialog_line_spacing_small);
        } else if (lineSpacingable == 1) {
            this.lineSpacingGroup.check(R.id.reader_setting_dialog_line_spacing_default);
        } else {
            this.lineSpacingGroup.check(R.id.reader_setting_dialog_line_spacing_large);
        }
    }

    /**
     * Only reached when navigationBarSupported is true, since the navigation buttons are looked up
     * only in that case.
     */
    public final void loadNavigationSetting() {
        if (AdSwitches.isShowNavigationBar(getContext().getApplicationContext())) {
            this.showNavigationOpenButton.setChecked(true);
        } else {
            this.showNavigationCloseButton.setChecked(true);
        }
    }

    /**
     * With full screen on and the bar supported and showing, the navigation row is looked up
     * again, shown and synced; with full screen off only the close button is checked and the row
     * keeps its current visibility.
     */
    public final void loadFullScreenSetting() {
        if (CommonConfig.getReadFullScreen()) {
            this.fullScreenOpenButton.setChecked(true);
            boolean isNavigationBarShow = ScreenModeUtils.checkNavigationBarShow(this.activity, this.activity.getWindow());
            if (this.navigationBarSupported && isNavigationBarShow) {
                this.navigationPart = (LinearLayout) this.mDialog.findViewById(R.id.reader_setting_dialog_show_navigation_part);
                this.navigationPart.setVisibility(View.VISIBLE);
                loadNavigationSetting();
                return;
            }
            return;
        }
        this.fullScreenCloseButton.setChecked(true);
    }

    /**
     * Following the system brightness takes priority and checks close even when the brightness
     * flag is true; open is checked only when following is off and the flag is on.
     */
    public final void loadBrightnessSetting() {
        boolean isBrightness = CommonConfig.getIsBrightness();
        if (CommonConfig.iSFollowSysBrightness()) {
            this.brightnessCloseButton.setChecked(true);
        } else if (isBrightness) {
            this.brightnessOpenButton.setChecked(true);
        } else {
            this.brightnessCloseButton.setChecked(true);
        }
    }

    public final void loadPressLeftSetting() {
        if (CommonConfig.getPressLeftTurnPage()) {
            this.pressLeftOpenButton.setChecked(true);
        } else {
            this.pressLeftCloseButton.setChecked(true);
        }
    }

    public final void loadVolumeKeySetting() {
        if (CommonConfig.getVolumeKeyTurnPage()) {
            this.volumeKeyOpenButton.setChecked(true);
        } else {
            this.volumeKeyCloseButton.setChecked(true);
        }
    }

    public final void loadDoublePageSetting() {
        if (AdSwitches.isDoublePage(getContext().getApplicationContext())) {
            this.doublePageOpenButton.setChecked(true);
        } else {
            this.doublePageCloseButton.setChecked(true);
        }
    }

    /**
     * An unknown stored time, for example 2, shows the system button, the same as a stored 0.
     */
    public final void loadScreenProtectSetting() {
        switch (CommonConfig.getScreenProtectTime()) {
            case -1:
                this.screenProtectNoneButton.setChecked(true);
                return;
            case 0:
                this.screenProtectSystemButton.setChecked(true);
                return;
            case 1:
                this.screenProtect1MinButton.setChecked(true);
                return;
            case 3:
                this.screenProtect3MinButton.setChecked(true);
                return;
            case 5:
                this.screenProtect5MinButton.setChecked(true);
                return;
            case 10:
                this.screenProtect10MinButton.setChecked(true);
                return;
            default:
                this.screenProtectSystemButton.setChecked(true);
                return;
        }
    }

    /**
     * Wraps the code as the single ext1 entry in decimal text, so createStatParams(10) yields a
     * map holding ext1 mapped to 10.
     */
    public Map<String, String> createStatParams(int status) {
        Map<String, String> params = new HashMap<>();
        params.put("ext1", status + "");
        return params;
    }

    /**
     * Plain pass-through to the base class; showDialog calls super.show directly after preparing
     * the sections.
     */
    @Override
    public void show() {
        super.show();
    }

    /**
     * The header back arrow cancels the dialog through the base class.
     */
    public final void initBackButton() {
        ((ImageView) this.mDialog.findViewById(R.id.profile_header_left_back)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ReaderSettingDialog.this.cancel();
            }
        });
    }

    public OptionListener getCallback() {
        return this.listener;
    }

    public void setCallback(OptionListener callback) {
        this.listener = callback;
    }

    /**
     * All setup runs only when the base class has no dialog yet, and the dialog window takes the
     * activity window's width and height. Order matters: section views are found before the init
     * methods, navigationBarSupported is set before initFullScreenGroup reads it, and
     * initNavigationGroup runs before full-screen loading can check its buttons.
     */
    public ReaderSettingDialog(Activity activity) {
        this.activity = activity;
        if (this.mDialog == null) {
            initDialog(activity, null, R.layout.reader_setting_dialog, 0, false);
            WindowManager.LayoutParams dialogLp = this.mDialog.getWindow().getAttributes();
            ViewGroup.LayoutParams activityLp = activity.getWindow().getAttributes();
            dialogLp.width = activityLp.width;
            dialogLp.height = activityLp.height;
            this.mDialog.getWindow().setAttributes(dialogLp);
            this.mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                public void onCancel(DialogInterface arg0) {
                }
            });
            this.titleLayout = this.mDialog.findViewById(R.id.commonTitlerLayout);
            this.titleLayout.setVisibility(View.VISIBLE);
            TextView title = (TextView) this.mDialog.findViewById(R.id.profile_header_title);
            title.setTextColor(this.activity.getResources().getColor(R.color.new_oppo_color_c107_with_night));
            title.setText(R.string.more_setting);
            initBackButton();
            if (activity instanceof ReaderPageActivity) {
                this.readerActivity = (ReaderPageActivity) activity;
            }
            this.keyPart = this.mDialog.findViewById(R.id.reader_setting_key_part);
            this.lineSpacingPart = this.mDialog.findViewById(R.id.reader_setting_dialog_line_spacing);
            this.turnPagePart = this.mDialog.findViewById(R.id.reader_setting_dialog_middle_turnpage);
            this.doublePagePart = this.mDialog.findViewById(R.id.reader_setting_dialog_middle_doublepage_part);
            this.fullScreenPart = this.mDialog.findViewById(R.id.reader_setting_dialog_full_screen_part);
            this.brightnessPart = this.mDialog.findViewById(R.id.reader_setting_dialog_slide2changeLight_part);
            initLineSpacingGroup();
            initTurnPageGroup();
            initDoublePageGroup();
            // Needs both a device navigation bar and the flavor switch; when false, the navigation
            // listener is not attached and its buttons stay null.
            this.navigationBarSupported = ScreenModeUtils.checkDeviceHasNavigationBar() && FlavorConfig.mDomain.showReadPageShowNavigationBarSwitch;
            if (this.navigationBarSupported) {
                initNavigationGroup();
            }
            initFullScreenGroup();
            initBrightnessGroup();
            initPressLeftGroup();
            initVolumeKeyGroup();
            initScreenProtectGroup();
            initAutoBuyGroup();
        }
    }

    /**
     * On the reading page, animation mode 3 hides the key and brightness sections; elsewhere keys
     * are shown but line spacing and brightness are hidden, and brightness must be hidden after
     * setKeyPartVisible(true) because that call shows it again.
     */
    public void showDialog(boolean isReadPage) {
        Context context ;
        int animMode = CommonConfig.getAnimMode();
        setTurnPagePartVisible(isReadPage);
        setFullScreenPartVisible(isReadPage);
        if (isReadPage) {
            setKeyPartVisible(animMode != 3);
        } else {
            setKeyPartVisible(true);
            setLineSpacingPartVisible(false);
            setBrightnessPartVisible(false);
        }
        context = getContext();
        // Double page is offered only when the dialog's context is an Activity that SysDeviceUtils
        // reports as a pad; a null or non-Activity context hides it.
        if (context == null || !(context instanceof Activity)) {
            setDoublePagePartVisible(false);
        } else if (SysDeviceUtils.isPad((Activity) context)) {
            setDoublePagePartVisible(true);
        } else {
            setDoublePagePartVisible(false);
        }
        boolean isAutoBuy = true;
        // The auto-buy row stays visible only with a mark and a download state of 2 or 3; a null
        // payState, for example, gives -1 and hides the row, and isAutoBuy keeps its default true.
        if (markProvider == null || markProvider.getMark() == null) {
            this.autoBuyLayout.setVisibility(View.GONE);
        } else {
            Mark mark = markProvider.getMark();
            int payState = -1;
            if (this.payState != null) {
                payState = this.payState.getDownloadState();
            }
            if (mark == null || !(payState == 2 || payState == 3)) {
                this.autoBuyLayout.setVisibility(View.GONE);
            } else {
                Log.i("autopay", "READER_OPT_MORE  tag.getCouponId()=" + mark.getCouponId());
                Log.i("autopay", "READER_OPT_MORE  tag.getCouponType()=" + mark.getCouponType());
                // Type 2 shows the mark's auto-coupon flag, type 1 always shows enabled, and any
                // other type shows the auto-pay flag.
                if (mark.getCouponType() == 2) {
                    isAutoBuy = mark.isAutoCoupon();
                    Log.i("autopay", "READER_OPT_MORE  tag.isAutoCoupon()=" + mark.isAutoCoupon());
                } else if (mark.getCouponType() == 1) {
                    isAutoBuy = true;
                } else {
                    isAutoBuy = mark.getAutoPay();
                    Log.i("autopay", "READER_OPT_MORE  tag.getAutoPay()=" + mark.getAutoPay());
                }
            }
        }
        // These setChecked calls run after the auto-buy listener was attached, so a change of
        // check runs that listener, which writes the shown value back to the mark when one exists.
        if (isAutoBuy) {
            this.autoBuyEnableButton.setChecked(true);
            this.autoBuyDisableButton.setChecked(false);
        } else {
            this.autoBuyEnableButton.setChecked(false);
            this.autoBuyDisableButton.setChecked(true);
        }
        super.show();
    }
}
