/*
 * Builds the reading settings screen: each init method reads one stored preference, shows it on a
 * switch or a label, and attaches a listener that writes the user's change back through
 * CommonConfig or AdSwitches and calls RDM.stat with an event id. onCreate runs these methods in a
 * fixed order, because they write into resultIntent and index screenProtectLabels, and
 * initFullScreen touches navBarSwitch, which only initNavBarSwitch assigns. Changes to line
 * spacing, page animation, full screen, the navigation bar and the extra switch set resultCode to
 * stateActive and pass resultIntent to setResult, so the calling activity gets one flag per
 * changed setting when this screen closes. Choice dialogs map list positions to stored codes, and
 * the mapping differs between settings.
 */
package com.qq.reader.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qq.reader.common.Constants;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.utils.ScreenModeUtils;
import com.qq.reader.common.utils.Utility;
import com.qq.reader.core.R;
import com.tencent.mars.xlog.Log;

import app.readtask.AdSwitches;
import app.reader.config.ReaderConstants;
import app.reader.chapter.TextSizeConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Registered with ARouter under this path, so the screen can be opened by path as well as by
 * class.
 */
@Route(path = "/reader/settings")
public class ReaderSettingActivity extends ReaderBaseActivity {
    /**
     * Dialog list position of the current animation mode. It runs opposite to the stored code:
     * stored 0 shows position 2 and stored 2 shows position 0.
     */
    public int animModeIndex;
    /**
     * Carries one boolean per changed setting plus the auto-pay flag. It is created in onCreate
     * before any init method writes to it, and it is passed to setResult on each change.
     */
    public Intent resultIntent;
    /**
     * Pixel line spacing for the loose option. The 6, 3 and 0 defaults are replaced by dimension
     * resources in initLineSpace before any dialog can use them.
     */
    public int largeLineSpace = 6;
    public View lineSpaceRow;
    /**
     * Dialog list position of the line spacing: 0 loose, 1 normal, 2 compact. This is the reverse
     * of the stored option code.
     */
    public int lineSpaceIndex;
    public TextView lineSpaceText;
    public int normalLineSpace = 3;
    public int smallLineSpace = 0;
    public TextView animModeText;
    /**
     * Dialog list position of the screen timeout, used as an index into screenProtectLabels: 0 to
     * 4 stand for 1, 3, 5 and 10 minutes and never (-1).
     */
    public int screenProtectIndex;
    public TextView screenProtectText;
    /**
     * Starts true, but onCreate overwrites it with the device check before initNavBarSwitch and
     * initFullScreen read it. When it is false, navBarSwitch stays null and each use of it is
     * guarded by this flag.
     */
    public boolean hasNavBar = true;
    /**
     * Result code sent with resultIntent. It stays stateIdle until a listener records a change.
     */
    public int resultCode = ReaderConstants.stateIdle;
    public View animModeRow;
    public View navBarRow;
    public View screenProtectRow;
    public Switch brightnessSwitch;
    public Switch volumeKeySwitch;
    public Switch pressLeftTurnSwitch;
    public Switch fullScreenSwitch;
    public Switch navBarSwitch;
    public Switch extraSwitch;
    public Switch nightModeSwitch;
    public View extraRow;
    /**
     * Labels for the five timeout choices. They are built in onCreate before initScreenProtect
     * indexes them.
     */
    public String[] screenProtectLabels;

    public ReaderSettingActivity() {
    }

    /**
     * Static accessors give the nested listener classes access to the activity's views and state;
     * getAnimModeText and getScreenProtectLabels are the ones used within this class.
     */
    public static TextView getLineSpaceText(ReaderSettingActivity activity) {
        return activity.lineSpaceText;
    }

    public static TextView getAnimModeText(ReaderSettingActivity activity) {
        return activity.animModeText;
    }

    public static boolean hasNavBar(ReaderSettingActivity activity) {
        return activity.hasNavBar;
    }

    public static View getNavBarRow(ReaderSettingActivity activity) {
        return activity.navBarRow;
    }

    public static Switch getNavBarSwitch(ReaderSettingActivity activity) {
        return activity.navBarSwitch;
    }

    public static String[] getScreenProtectLabels(ReaderSettingActivity activity) {
        return activity.screenProtectLabels;
    }

    /**
     * Applies a dialog choice: it shows the label, records the index and stores the timeout in
     * minutes. For example, choice 3 stores 10 and choice 4 stores -1 for never, and a write
     * happens only when the stored value differs. switchSelect must be 0 to 4, because it indexes
     * screenProtectLabels before the switch runs.
     */
    public final void setScreenProtect(int switchSelect) {
        int screenTime = CommonConfig.getScreenProtectTime();
        screenProtectText.setText(screenProtectLabels[switchSelect]);
        screenProtectIndex = switchSelect;
        switch (switchSelect) {
            case 0:
                if (screenTime != 1) {
                    CommonConfig.setScreenProtectTime(1);
                }
                break;
            case 1:
                if (screenTime != 3) {
                    CommonConfig.setScreenProtectTime(3);
                }
                break;
            case 2:
                if (screenTime != 5) {
                    CommonConfig.setScreenProtectTime(5);
                }
                break;
            case 3:
                if (screenTime != 10) {
                    CommonConfig.setScreenProtectTime(10);
                }
                break;
            case 4:
                if (screenTime != -1) {
                    CommonConfig.setScreenProtectTime(-1);
                }
                break;
        }
    }

    public final void initPlaceholder() {
    }

    /**
     * Reads the stored spacing option and shows its label, loads the three pixel spacings from
     * dimension resources, then wires the row to a single-choice dialog. Stored codes run opposite
     * to list positions: stored 0 shows compact at position 2, stored 1 shows normal at 1, and any
     * other value shows loose at 0.
     */
    public final void initLineSpace() {
        lineSpaceText = findViewById(R.id.line_space_text);
        final String[] lineSpaceLabels = new String[]{CommonUtility.getStringById(R.string.line_space_option_loose), CommonUtility.getStringById(R.string.line_space_option_normal), CommonUtility.getStringById(R.string.line_space_option_compact)};
        int lineSpaceValue = AdSwitches.getSelectedLineSpaceOption(getApplicationContext());
        smallLineSpace = getResources().getDimensionPixelSize(R.dimen.line_space_small);
        normalLineSpace = getResources().getDimensionPixelSize(R.dimen.line_space_normal);
        this.largeLineSpace = getResources().getDimensionPixelSize(R.dimen.line_space_large);
        if (lineSpaceValue == 0) {
            lineSpaceText.setText(lineSpaceLabels[2]);
            lineSpaceIndex = 2;
        } else if (lineSpaceValue == 1) {
            lineSpaceText.setText(lineSpaceLabels[1]);
            lineSpaceIndex = 1;
        } else {
            lineSpaceText.setText(lineSpaceLabels[0]);
            lineSpaceIndex = 0;
        }

        // Seeded as false so the result intent carries the flag even when spacing is left
        // unchanged; a pick sets it to true.
        resultIntent.putExtra(ReaderConstants.lineSpacingKey, false);
        lineSpaceRow.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                (new AlertDialog.Builder(ReaderSettingActivity.this)).setTitle(CommonUtility.getStringById(R.string.line_space_settting)).setSingleChoiceItems(lineSpaceLabels, lineSpaceIndex, new DialogInterface.OnClickListener() {
                    // Position 0 (loose) saves code 2 with the large spacing and logs 1. Position
                    // 1 saves 1 with the normal spacing and logs 0. Position 2 saves 0 with the
                    // small spacing and logs 2.
                    public void onClick(DialogInterface dialog, int which) {
                        lineSpaceText.setText(lineSpaceLabels[which]);
                        lineSpaceIndex = which;
                        switch (which) {
                            case 0:
                                AdSwitches.saveSelectedLineSpaceOption(getApplicationContext(), 2);
                                // The font size is reapplied from the option read back just after
                                // saving, so the save has to come first.
                                TextSizeConfig.applyFontSize(AdSwitches.getSelectedLineSpaceOption(ReaderSettingActivity.this.getApplication()));
                                CommonConfig.setFontUsedLineSpace(largeLineSpace);
                                RDM.stat("event_XB717", buildStatParams(1));
                                break;
                            case 1:
                                AdSwitches.saveSelectedLineSpaceOption(getApplicationContext(), 1);
                                TextSizeConfig.applyFontSize(AdSwitches.getSelectedLineSpaceOption(ReaderSettingActivity.this.getApplication()));
                                CommonConfig.setFontUsedLineSpace(normalLineSpace);
                                RDM.stat("event_XB717", buildStatParams(0));
                                break;
                            case 2:
                                AdSwitches.saveSelectedLineSpaceOption(getApplicationContext(), 0);
                                TextSizeConfig.applyFontSize(AdSwitches.getSelectedLineSpaceOption(ReaderSettingActivity.this.getApplication()));
                                CommonConfig.setFontUsedLineSpace(smallLineSpace);
                                RDM.stat("event_XB717", buildStatParams(2));
                        }

                        // Marks the result active and resends the intent, so the caller sees the
                        // spacing change even if no other setting changes.
                        resultCode = ReaderConstants.stateActive;
                        resultIntent.putExtra(ReaderConstants.lineSpacingKey, true);
                        setResult(resultCode, resultIntent);
                        dialog.dismiss();
                    }
                }).setNegativeButton(com.qq.reader.common.login.R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).create().show();
            }
        });
    }

    /**
     * Shows the stored page animation mode and attaches AnimModeClickListener for changes. Stored
     * 0 maps to position 2, stored 2 to position 0, and 1 or any unknown code to position 1, so an
     * unexpected stored value still displays the middle option.
     */
    public final void initAnimMode() {
        animModeText = findViewById(R.id.anim_order_text);
        final String[] options = new String[]{CommonUtility.getStringById(R.string.anim_mode_fold_paper), CommonUtility.getStringById(R.string.anim_mode_turn_page), CommonUtility.getStringById(R.string.anim_mode_full_page)};
        int currentMode = CommonConfig.getAnimMode();
        switch (currentMode) {
            case 0:
                animModeText.setText(options[2]);
                animModeIndex = 2;
                break;
            case 1:
            default:
                animModeText.setText(options[1]);
                animModeIndex = 1;
                break;
            case 2:
                animModeText.setText(options[0]);
                animModeIndex = 0;
        }
        // Seeded as false so the caller receives the flag unset unless a mode is picked.
        resultIntent.putExtra(ReaderConstants.trueFullPageKey, false);
        // The listener keeps this starting mode, and a pick is written only when it differs from
        // the stored mode.
        animModeRow.setOnClickListener(new AnimModeClickListener(this, options, currentMode));

    }

    /**
     * The order matters here. screenProtectLabels and resultIntent must exist before the init
     * methods use them. hasNavBar must be set before initNavBarSwitch and initFullScreen read it.
     * initNavBarSwitch must assign navBarSwitch before initFullScreen may check it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_setting);
        // On this flavor, and only while reading, swipe-back follows AdSwitches.swipeBackMode: any
        // nonzero mode enables it.
        if (FlavorUtils.isHuaWei() && Constants.isReading) {
            this.setSwipeBackEnable(AdSwitches.swipeBackMode != 0);
        }

        lineSpaceRow = this.findViewById(R.id.lineSpaceRow);
        animModeRow = this.findViewById(R.id.animModeRow);
        navBarRow = this.findViewById(R.id.navBarRow);
        screenProtectLabels = new String[]{CommonUtility.getStringById(R.string.one_minute), CommonUtility.getStringById(R.string.three_minutes), CommonUtility.getStringById(R.string.five_minutes), CommonUtility.getStringById(R.string.ten_minutes), CommonUtility.getStringById(R.string.never)};
        // Created here because initLineSpace, the next call, is the first method to write into it.
        resultIntent = new Intent();
        initLineSpace();
        initAnimMode();
        initPlaceholder();
        // Without a navigation bar, initNavBarSwitch is skipped and the row's switch is never
        // looked up.
        hasNavBar = ScreenModeUtils.checkDeviceHasNavigationBar();
        if (hasNavBar) {
            initNavBarSwitch();
        }

        initFullScreen();
        initBrightness();
        initPressLeftTurn();
        initVolumeKey();
        initScreenProtect();
        initExtraSwitch();
        initNightMode();
        // Calls RDM.stat with no parameters each time the screen is created.
        RDM.stat("event_XB716", null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is set on every resume, not only at creation.
        this.getReaderActionBar().setTitle(CommonUtility.getStringById(R.string.live_settting));
    }

    /**
     * Wraps a number as the single ext1 parameter of a stat call; for example, 1 becomes
     * {ext1="1"}.
     */
    public Map<String, String> buildStatParams(int value) {
        Map<String, String> params = new HashMap<>();
        params.put("ext1", "" + value);
        return params;
    }

    /**
     * A stored always-bright flag shows as on only when brightness does not follow the system,
     * because following the system forces the switch off. Turning the switch on also stops
     * following the system and calls Utility.turnLight. Turning it off only clears the flag and
     * leaves the follow-system setting as it is.
     */
    public final void initBrightness() {
        brightnessSwitch = this.findViewById(R.id.sb_setting_alwaysbright);
        boolean isAlwaysBright = CommonConfig.getIsBrightness();
        if (CommonConfig.iSFollowSysBrightness()) {
            brightnessSwitch.setChecked(false);
        } else {
            if (isAlwaysBright) {
                brightnessSwitch.setChecked(true);
            } else {
                brightnessSwitch.setChecked(false);
            }
        }

        brightnessSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    CommonConfig.setBrightness(true);
                    CommonConfig.setFollowSysBrightness(false);
                    Utility.turnLight(ReaderSettingActivity.this);
                    RDM.stat("event_XB721", buildStatParams(1));
                } else {
                    CommonConfig.setBrightness(false);
                    RDM.stat("event_XB721", buildStatParams(0));
                }

            }
        });

    }

    /**
     * Mirrors the stored press-left-to-turn flag and writes each toggle straight back, logging 1
     * for on and 0 for off.
     */
    public final void initPressLeftTurn() {
        pressLeftTurnSwitch = this.findViewById(R.id.sb_press_left_turn_page);
        boolean isPressLeftTurn = CommonConfig.getPressLeftTurnPage();
        if (isPressLeftTurn) {
            pressLeftTurnSwitch.setChecked(true);
        } else {
            pressLeftTurnSwitch.setChecked(false);
        }

        pressLeftTurnSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    CommonConfig.setPressLeftTurnPage(true);
                    RDM.stat("event_XB723", buildStatParams(1));
                } else {
                    CommonConfig.setPressLeftTurnPage(false);
                    RDM.stat("event_XB723", buildStatParams(0));
                }

            }
        });

    }

    /**
     * Mirrors the stored volume-key page turning flag and writes each toggle straight back,
     * logging 1 for on and 0 for off.
     */
    public final void initVolumeKey() {
        volumeKeySwitch = this.findViewById(R.id.sb_press_volume_turn_page);
        boolean isVolumeKeyOn = CommonConfig.getVolumeKeyTurnPage();
        if (isVolumeKeyOn) {
            volumeKeySwitch.setChecked(true);
        } else {
            volumeKeySwitch.setChecked(false);
        }

        volumeKeySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    CommonConfig.setVolumeKeyTurnPage(true);
                    RDM.stat("event_XB722", buildStatParams(1));
                } else {
                    CommonConfig.setVolumeKeyTurnPage(false);
                    RDM.stat("event_XB722", buildStatParams(0));
                }

            }
        });

    }

    /**
     * Runs only on devices with a navigation bar. It wires the listener but leaves the checked
     * state to initFullScreen, which sets it only when full screen is on. Each toggle stores the
     * preference through AdSwitches and sends fullScreenKey as true.
     */
    public final void initNavBarSwitch() {
        navBarSwitch = this.findViewById(R.id.sb_fullscreen_show_navigationbar);
        navBarSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    AdSwitches.setShowNavigationBar(getApplicationContext(), true);
                    RDM.stat("event_XB720", buildStatParams(1));
                } else {
                    AdSwitches.setShowNavigationBar(getApplicationContext(), false);
                    RDM.stat("event_XB720", buildStatParams(0));
                }

                resultCode = ReaderConstants.stateActive;
                resultIntent.putExtra(ReaderConstants.fullScreenKey, true);
                setResult(resultCode, resultIntent);
            }
        });
    }

    /**
     * Shows the stored full-screen flag. Only when full screen is on and the device has a
     * navigation bar is the navigation bar row made visible and its switch synced from AdSwitches.
     * Toggling repeats that logic, hides the row when full screen goes off, and sends
     * fullScreenKey as true either way.
     */
    public final void initFullScreen() {
        fullScreenSwitch = this.findViewById(R.id.sb_setting_fullscreen);
        boolean isFullScreen = CommonConfig.getReadFullScreen();
        if (isFullScreen) {
            fullScreenSwitch.setChecked(true);
            // hasNavBar guards navBarSwitch, which is null when the device has no navigation bar.
            if (hasNavBar) {
                navBarRow.setVisibility(View.VISIBLE);
                if (AdSwitches.isShowNavigationBar(this)) {
                    navBarSwitch.setChecked(true);
                } else {
                    navBarSwitch.setChecked(false);
                }
            }
        } else {
            fullScreenSwitch.setChecked(false);
        }

        fullScreenSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    CommonConfig.setReadFullScreen(true);
                    if (hasNavBar) {
                        navBarRow.setVisibility(View.VISIBLE);
                        if (AdSwitches.isShowNavigationBar(getApplicationContext())) {
                            navBarSwitch.setChecked(true);
                        } else {
                            navBarSwitch.setChecked(false);
                        }
                    }
                    RDM.stat("event_XB719", buildStatParams(1));
                } else {
                    CommonConfig.setReadFullScreen(false);
                    if (hasNavBar) {
                        navBarRow.setVisibility(View.GONE);
                    }
                    RDM.stat("event_XB719", buildStatParams(0));
                }

                resultCode = ReaderConstants.stateActive;
                resultIntent.putExtra(ReaderConstants.fullScreenKey, true);
                setResult(resultCode, resultIntent);
            }
        });
    }

    /**
     * Maps the stored minutes to a list position: 1 to 0, 3 to 1, 10 to 3, -1 (never) to 4, and 5
     * or any other value to 2. The current value is logged on every creation, with never sent as 0
     * rather than -1.
     */
    public final void initScreenProtect() {
        screenProtectRow = this.findViewById(R.id.screenProtectRow);
        screenProtectText = this.findViewById(R.id.screen_protect_text);
        int screenTime = CommonConfig.getScreenProtectTime();
        switch (screenTime) {
            case 1:
                screenProtectText.setText(screenProtectLabels[0]);
                screenProtectIndex = 0;
                RDM.stat("event_XB724", buildStatParams(1));
                break;
            case 3:
                screenProtectText.setText(screenProtectLabels[1]);
                screenProtectIndex = 1;
                RDM.stat("event_XB724", buildStatParams(3));
                break;
            case 10:
                screenProtectText.setText(screenProtectLabels[3]);
                screenProtectIndex = 3;
                RDM.stat("event_XB724", buildStatParams(10));
                break;
            case -1:
                screenProtectText.setText(screenProtectLabels[4]);
                screenProtectIndex = 4;
                RDM.stat("event_XB724", buildStatParams(0));
                break;
            case 5:
            default:
                // unknown values fall back to the five minute option
                screenProtectText.setText(screenProtectLabels[2]);
                screenProtectIndex = 2;
                RDM.stat("event_XB724", buildStatParams(5));
        }

        screenProtectRow.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                (new AlertDialog.Builder(ReaderSettingActivity.this)).setTitle(CommonUtility.getStringById(R.string.screen_tip)).setSingleChoiceItems(getScreenProtectLabels(ReaderSettingActivity.this), screenProtectIndex, new DialogInterface.OnClickListener() {
                    // An error while applying the pick is logged rather than thrown, so the dialog
                    // still closes.
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            selectScreenProtect(ReaderSettingActivity.this, which);
                        } catch (Exception e) {
                            Log.printErrStackTrace(e, null, null);
                        }
                        dialog.dismiss();
                    }
                }).setNegativeButton(com.qq.reader.common.login.R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).create().show();
            }
        });
    }

    /**
     * Static entry point that lets the dialog listener reach setScreenProtect.
     */
    public static void selectScreenProtect(ReaderSettingActivity activity, int which) {
        activity.setScreenProtect(which);
    }

    /**
     * Both values come from the launching intent's extras and default to true: one decides whether
     * the row is shown, the other whether the switch starts on. When the intent has no extras,
     * getExtras returns null, and the resulting exception leaves both defaults in place.
     */
    public final void initExtraSwitch() {
        boolean iShowExtra = true;
        boolean iExtarChecked = true;
        try {
            iShowExtra = getIntent().getExtras().getBoolean(ReaderConstants.autoPayKey, true);
            iExtarChecked = getIntent().getExtras().getBoolean(ReaderConstants.isAutoPayKey, true);
        } catch (Exception e) {
            Log.printErrStackTrace(e, null, null);
        }

        extraRow = this.findViewById(R.id.extra_row);
        if (iShowExtra) {
            extraRow.setVisibility(View.VISIBLE);
        } else {
            extraRow.setVisibility(View.GONE);
        }

        extraSwitch = this.findViewById(R.id.sb_extra);
        extraSwitch.setChecked(iExtarChecked);
        // The starting state is written into the result intent, so it travels back whenever any
        // listener calls setResult, even if this switch is never touched.
        resultIntent.putExtra(ReaderConstants.isAutoPayKey, iExtarChecked);
        extraSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unlike the other switches, this one stores nothing itself; the new state reaches
                // the caller only through the result intent.
                resultCode = ReaderConstants.stateActive;
                resultIntent.putExtra(ReaderConstants.isAutoPayKey, isChecked);
                setResult(resultCode, resultIntent);
            }
        });
    }

    /**
     * Night mode is stored through AdSwitches and mirrored into the static
     * ReaderPageActivity.featureFlagEnabled, and no result code is set for this change. The logged
     * value is reversed compared with the other switches: on logs 0 and off logs 1.
     */
    public final void initNightMode() {
        nightModeSwitch = this.findViewById(R.id.sb_night_mode);
        boolean nightMode = AdSwitches.isNightMode();
        nightModeSwitch.setChecked(nightMode);
        nightModeSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            AdSwitches.setNightMode(isChecked);
            ReaderPageActivity.featureFlagEnabled = isChecked;
            RDM.stat("event_XB725", buildStatParams(isChecked ? 0 : 1));
        });
    }

    /**
     * Opens the animation mode dialog preselected at the activity's animModeIndex, which is read
     * at each click so an earlier pick is shown. It holds the option labels and the starting mode,
     * and the choice handler reaches the activity through it.
     */
    private static class AnimModeClickListener implements View.OnClickListener {
        private final String[] options;
        private final ReaderSettingActivity activity;
        private final int initialMode;

        AnimModeClickListener(ReaderSettingActivity activity, String[] options, int initialMode) {
            this.activity = activity;
            this.options = options;
            this.initialMode = initialMode;
        }

        public void onClick(View v) {
            new AlertDialog.Builder(this.activity).setTitle(CommonUtility.getStringById(R.string.anim_mode_setting)).setSingleChoiceItems(this.options, this.activity.animModeIndex, new AnimModeChoiceListener(this)).setNegativeButton(com.qq.reader.common.login.R.string.cancel, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                }
            }).create().show();
        }

        /**
         * Applies a picked position: position 0 stores mode 2 and logs 1, position 1 stores 1 and
         * logs 0, and position 2 stores 0 and logs 2. A mode is written only when it differs from
         * the stored one, but the label, index, stat call and result are updated on every pick.
         */
        private static class AnimModeChoiceListener implements DialogInterface.OnClickListener {
            private final AnimModeClickListener clickListener;

            AnimModeChoiceListener(AnimModeClickListener clickListener) {
                this.clickListener = clickListener;
            }

            public void onClick(DialogInterface dialog, int which) {
                getAnimModeText(this.clickListener.activity).setText(this.clickListener.options[which]);
                clickListener.activity.animModeIndex = which;
                switch (which) {
                    case 0:
                        if (CommonConfig.getAnimMode() != 2) {
                            CommonConfig.setAnimMode(2);
                        }
                        RDM.stat("event_XB718", this.clickListener.activity.buildStatParams(1));
                        break;
                    case 1:
                        if (CommonConfig.getAnimMode() != 1) {
                            CommonConfig.setAnimMode(1);
                        }
                        RDM.stat("event_XB718", this.clickListener.activity.buildStatParams(0));
                        break;
                    case 2:
                        if (CommonConfig.getAnimMode() != 0) {
                            CommonConfig.setAnimMode(0);
                        }
                        RDM.stat("event_XB718", this.clickListener.activity.buildStatParams(2));
                }

                // Sets trueFullPageKey to true for any pick, even one that keeps the same mode.
                clickListener.activity.resultCode = ReaderConstants.stateActive;
                clickListener.activity.resultIntent.putExtra(ReaderConstants.trueFullPageKey, true);
                clickListener.activity.setResult(clickListener.activity.resultCode, clickListener.activity.resultIntent);
                dialog.dismiss();
            }
        }
    }
}
