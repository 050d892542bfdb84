/*
 * Builds the reader's more-settings dialog: radio groups for line spacing, page-turn animation,
 * double page, fullscreen and navigation bar, slide brightness, tap-left and volume-key page
 * turns, screen timeout and automatic purchase of the next chapter. The constructor inflates the
 * layout. Each init method then binds one group, checks the button that matches the stored value
 * through its ByConfig helper, and only afterwards attaches the change listener, so the initial
 * check writes nothing back. Listeners store the new choice in CommonConfig or ReadConfig and
 * report it through RDM.stat with getRdmReportMap. When the host is ReaderPageActivity, they also
 * update the open page. show(boolean) picks the visible sections for local or online books and
 * sets the auto-buy choice from the current Mark before showing the dialog.
 */
package com.qq.reader.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.qq.reader.activity.ReaderPageActivity;
import com.qq.reader.bookhandle.db.handle.BookmarkHandle;
import com.qq.reader.bookhandle.module.bookchapter.online.OnlineChapterHandle;
import com.qq.reader.common.config.FlavorConfig;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.ScreenModeUtils;
import com.qq.reader.core.utils.SysDeviceUtils;
import com.qq.reader.core.view.ReaderToast;
import com.qq.reader.cservice.onlineread.OnlineProvider;
import com.qq.reader.module.readpage.ReaderTextPageView;
import com.qq.reader.talmero.R;
import com.qq.reader.talmero.appconfig.ReadConfig;
import com.qq.reader.talmero.layout.LayoutSetting;
import com.qq.reader.talmero.utils.SystemUtils;
import com.tencent.mars.xlog.Log;

import java.util.HashMap;
import java.util.Map;

public class ReaderSettingDialog extends BaseDialog {

  /**
   * Line spacings passed to the line-space listener and to CommonConfig. These starting values are
   * replaced with pixel sizes from dimension resources in lineSpacingByConfig, before any spacing
   * choice can fire.
   */
  public int valueOfSmallSpace = 0;

  public int valueOfNormalSpace = 3;

  public int valueOfBigSpace = 6;

  private RadioGroup mVolumeKey;

  private RadioButton mVolumnOpenRBtn;

  private RadioButton mVolumnCloseRBtn;

  private RadioGroup mTurnpageAnimation;

  private RadioButton mNoneRBtn;

  private RadioButton mSlideRBtn;

  private RadioButton mPageRBtn;

  private RadioButton mVerticalRBtn;

  private RadioGroup mPressLeft;

  private RadioButton mPressleftOpenRBtn;

  private RadioButton mPressleftCloseRBtn;

  private RadioGroup mAutoBuyNextChap;

  private RadioButton mEnableAutoBuyNextChap;

  private RadioButton mDisableAutoBuyNextChap;

  private RadioGroup mDoublePage;

  private RadioButton mDoubleOpenRbtn;

  private RadioButton mDoubleCloseRbtn;

  private RadioGroup mFullScreen;

  private RadioButton mFullscreenOpenRBtn;

  private RadioButton mFullscreenCloseRBtn;

  private LinearLayout mShowNavigationLayout;

  private RadioGroup mShowNavigation;

  private RadioButton mShowNavigationOpenRBtn;

  private RadioButton mShowNavigationCloseRBtn;

  private RadioGroup mLineSpacing;

  private RadioGroup mScreenProtect;

  private RadioButton mMinSysRbtn;

  private RadioButton mMin1RBtn;

  private RadioButton mMin3RBtn;

  private RadioButton mMin5RBtn;

  private RadioButton mMin10RBtn;

  private RadioButton mMin0RBtn;

  private RadioGroup mSlide2ChangeLihgntRadioGroup;

  private RadioButton mSlide2ChangeOpen;

  private RadioButton mSlide2ChangeClose;
  /**
   * Section containers. show(boolean), showKeyPart and the double-page listener toggle their
   * visibility.
   */
  private View mKeyPartView;

  private View mLineSpacingView;

  private View mTurnpageView;

  private View mDoublepageView;

  private View mFullscreenView;

  private View mSlide2ChangelightView;
  private View mAutoBuyLayout;

  private View mTitleLayout;

  /**
   * Set only when the host activity is a ReaderPageActivity. When it is null, the listeners still
   * store settings but skip every live page update.
   */
  ReaderPageActivity mReaderPage;

  /**
   * Created on first use by the double-page listener, then reused with new text.
   */
  ReaderToast mToast;

  /**
   * Starts true and is recomputed in the constructor before initShowNavigationBtn and
   * initFullscreenBtn read it. The show-navigation buttons are bound only when it is true, so
   * every later use of them is guarded by this flag.
   */
  private boolean hasVirtualNavigation = true;

  Activity mActivity;
  /**
   * Both stay null with the one-argument constructor. In that case the auto-buy listener does
   * nothing and show(boolean) hides the auto-buy row.
   */
  private OnlineProvider mOnlineProvider;
  private OnlineChapterHandle mOnlineChapterHandle;

  /**
   * Runs the full setup first, then stores the provider and chapter handle that the auto-buy
   * listener and show(boolean) read later.
   */
  public ReaderSettingDialog(Activity activity, OnlineProvider onlineProvider,
                             OnlineChapterHandle onlineChapterHandle) {
    this(activity);
    mOnlineProvider = onlineProvider;
    mOnlineChapterHandle = onlineChapterHandle;
  }

  /**
   * Does the build only when the inherited mDialog is still null. It inflates
   * reader_setting_dialog, copies the activity window's width and height layout params onto the
   * dialog window, wires the header and then binds each section in a fixed order.
   */
  public ReaderSettingDialog(Activity activity) {
    mActivity = activity;

    if (mDialog == null) {
      initDialog(activity, null, R.layout.reader_setting_dialog, 0, false);
      WindowManager.LayoutParams diaLayoutParams = mDialog.getWindow().getAttributes();
      WindowManager.LayoutParams actLayoutParams = activity.getWindow().getAttributes();
      diaLayoutParams.width = actLayoutParams.width;
      diaLayoutParams.height = actLayoutParams.height;
      mDialog.getWindow().setAttributes(diaLayoutParams);

      mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
        @Override
        public void onCancel(DialogInterface arg0) {
        }
      });
      mTitleLayout = mDialog.findViewById(R.id.commonTitlerLayout);
      mTitleLayout.setVisibility(View.VISIBLE);
      TextView txt = (TextView) mDialog.findViewById(R.id.profile_header_title);
      txt.setText(R.string.more_setting);
      handleCloseEvent();
      if (activity instanceof ReaderPageActivity) {
        mReaderPage = (ReaderPageActivity) activity;
      }
      mKeyPartView = mDialog.findViewById(R.id.reader_setting_key_part);
      mLineSpacingView = mDialog.findViewById(R.id.reader_setting_dialog_line_spacing);
      mTurnpageView = mDialog.findViewById(R.id.reader_setting_dialog_middle_turnpage);
      mDoublepageView = mDialog.findViewById(R.id.reader_setting_dialog_middle_doublepage_part);
      mFullscreenView = mDialog.findViewById(R.id.reader_setting_dialog_full_screen_part);
      mSlide2ChangelightView =
              mDialog.findViewById(R.id.reader_setting_dialog_slide2changeLight_part);

      // These three run before hasVirtualNavigation is recomputed and do not read it.
      initLineSpacing();
      initAnimBtn();
      initDoubleBtn();

      // The navigation-bar option exists only when the device has a navigation bar and the flavor
      // config enables the switch.
      hasVirtualNavigation =
              ScreenModeUtils.checkDeviceHasNavigationBar() && FlavorConfig.mDomain.showReadPageShowNavigationBarSwitch;

      if (hasVirtualNavigation) {
        initShowNavigationBtn();
      }

      // Must come after initShowNavigationBtn, because fullscreenByConfig may call
      // showNavigationByConfig, which checks the buttons bound there.
      initFullscreenBtn();
      initSlide2ChangeLight();
      initPressleftBtn();
      initVolumnBtn();
      initTimeBtn();
      initAutoBuyNextChapter();
    }
  }

  /**
   * Binds the auto-buy group and defaults it to enabled; show(boolean) later overwrites this
   * choice from the current Mark. The buttons are checked before the listener is attached, so this
   * default never reaches the Mark.
   */
  private void initAutoBuyNextChapter() {
    mAutoBuyNextChap =
            (RadioGroup) findViewById(R.id.reader_setting_dialog_auto_buy_next_chapter);
    mEnableAutoBuyNextChap =
            (RadioButton) findViewById(R.id.reader_setting_dialog_auto_buy_next_chapter_enable);
    mDisableAutoBuyNextChap =
            (RadioButton) findViewById(R.id.reader_setting_dialog_auto_buy_next_chapter_disable);

    mAutoBuyLayout = findViewById(R.id.reader_setting_dialog_auto_buy_layout);

    mEnableAutoBuyNextChap.setChecked(true);
    mDisableAutoBuyNextChap.setChecked(false);

    mAutoBuyNextChap.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup group, int checkedId) {
        // A checked id other than the two buttons keeps the default of true.
        boolean newState = true;
        if (checkedId == R.id.reader_setting_dialog_auto_buy_next_chapter_disable) {
          newState = false;
        } else if (checkedId == R.id.reader_setting_dialog_auto_buy_next_chapter_enable) {
          newState = true;
        }

        // Coupon type 2 updates the auto-coupon flag, type 1 changes neither flag, and any other
        // type updates auto-pay. In every case the Mark is then saved through BookmarkHandle. For
        // example, type 0 with disable checked sets auto-pay to false and saves the Mark.
        if (mOnlineProvider != null && mOnlineProvider.getCurTag() != null) {
          Mark tag = mOnlineProvider.getCurTag();
          Log.i("autopay", "onActivityResult  tag.getCouponId()=" + tag.getCouponId());
          Log.i("autopay", "onActivityResult  tag.getCouponType()=" + tag.getCouponType());
          if (tag.getCouponType() == 2) {
            tag.setAutoCoupon(newState);
            Log.i("autopay", "onActivityResult  tag.setAutoCoupon=" + newState);
          }else if(tag.getCouponType() != 1) {
            tag.setAutoPay(newState);
            Log.i("autopay", "onActivityResult  tag.setAutoPay=" + newState);
          }
          BookmarkHandle.getInstance().addBookMark(tag);
        }

      }
    });
  }

  /**
   * Stored values: 0 means the system timeout, 1, 3, 5 and 10 are minutes, and -1 keeps the screen
   * on.
   */
  private void initTimeBtn() {

    mScreenProtect = (RadioGroup) mDialog.findViewById(R.id.reader_setting_dialog_middle_screen_protect);
    mMinSysRbtn =
            (RadioButton) mDialog.findViewById(R.id.reader_setting_dialog_middle_screen_protect_system);
    mMin1RBtn = (RadioButton) mDialog.findViewById(R.id.reader_setting_dialog_middle_screen_protect_1_min);
    mMin3RBtn = (RadioButton) mDialog.findViewById(R.id.reader_setting_dialog_middle_screen_protect_3_min);
    mMin5RBtn = (RadioButton) mDialog.findViewById(R.id.reader_setting_dialog_middle_screen_protect_5_min);
    mMin10RBtn =
            (RadioButton) mDialog.findViewById(R.id.reader_setting_dialog_middle_screen_protect_10_min);
    mMin0RBtn = (RadioButton) mDialog.findViewById(R.id.reader_setting_dialog_middle_screen_protect_none);

    screenProtectByConfig();

    mScreenProtect.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup group, int checkedId) {
        int screenProtectTime = CommonConfig.getScreenProtectTime();

        // Every change first clears keep-screen-on; only the never branch turns it back on.
        SystemUtils.keepScreenOn(mActivity.getWindow(), false);
        if (checkedId == R.id.reader_setting_dialog_middle_screen_protect_system) {
          // Each branch writes only when the stored value differs from the choice. The system
          // choice sends no report.
          if (screenProtectTime != 0) {
            CommonConfig.setScreenProtectTime(0);
            try {
              // The value 0 is already stored before this read, so a failure here is only logged.
              // A negative lock time leaves keep-screen-on cleared.
              int time = SystemUtils.getScreenLockTime(getContext(),false);
              if (time < 0) {
                SystemUtils.keepScreenOn(mActivity.getWindow(), false);
              }
            } catch (Exception e) {
              Log.printErrStackTrace("ReaderSettingDialog", e, null, null);
              e.printStackTrace();
            }
          }
        } else if (checkedId == R.id.reader_setting_dialog_middle_screen_protect_1_min) {
          if (screenProtectTime != 1) {
            try {

              CommonConfig.setScreenProtectTime(1);
            } catch (Exception e) {
              Log.printErrStackTrace("ReaderSettingDialog", e, null, null);
              Log.e("ReaderSettingDialog", e.getMessage());
            }
          }
          // The reported ext1 equals the minutes, for example 3 for three minutes.
          RDM.stat("event_XB724", getRdmReportMap(1));
        } else if (checkedId == R.id.reader_setting_dialog_middle_screen_protect_3_min) {
          if (screenProtectTime != 3) {
            CommonConfig.setScreenProtectTime(3);
          }
          RDM.stat("event_XB724", getRdmReportMap(3));
        } else if (checkedId == R.id.reader_setting_dialog_middle_screen_protect_5_min) {
          if (screenProtectTime != 5) {
            try {
              CommonConfig.setScreenProtectTime(5);
            } catch (Exception e) {
              Log.printErrStackTrace("ReaderSettingDialog", e, null, null);
              Log.e("ReaderSettingDialog", e.getMessage());
            }
          }
          RDM.stat("event_XB724", getRdmReportMap(5));
        } else if (checkedId == R.id.reader_setting_dialog_middle_screen_protect_10_min) {
          if (screenProtectTime != 10) {
            try {
              CommonConfig.setScreenProtectTime(10);
            } catch (Exception e) {
              Log.printErrStackTrace("ReaderSettingDialog", e, null, null);
              Log.e("ReaderSettingDialog", e.getMessage());
            }
          }
          RDM.stat("event_XB724", getRdmReportMap(10));
        } else if (checkedId == R.id.reader_setting_dialog_middle_screen_protect_none) {
          if (screenProtectTime != -1) {
            CommonConfig.setScreenProtectTime(-1);
            SystemUtils.keepScreenOn(mActivity.getWindow(), true);
          }
          // The never choice reports ext1 as 0, not -1.
          RDM.stat("event_XB724", getRdmReportMap(0));
        }
      }
    });

  }

  /**
   * Open stores true and reports ext1 1; close stores false and reports 0.
   */
  private void initVolumnBtn() {

    mVolumeKey = (RadioGroup) mDialog.findViewById(R.id.reader_setting_volume_key);
    mVolumnOpenRBtn = (RadioButton) mDialog.findViewById(R.id.reader_setting_volume_key_open);
    mVolumnCloseRBtn = (RadioButton) mDialog.findViewById(R.id.reader_setting_volume_key_close);

    volumeKeyByConfig();

    mVolumeKey.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.reader_setting_volume_key_open) {
          CommonConfig.setVolumeKeyTurnPage(true);
          RDM.stat("event_XB722", getRdmReportMap(1));
        } else if (checkedId == R.id.reader_setting_volume_key_close) {
          CommonConfig.setVolumeKeyTurnPage(false);
          RDM.stat("event_XB722", getRdmReportMap(0));
        }
      }
    });

  }

  /**
   * Follows the volume-key pattern for the tap-left page-turn setting, with the same 1 and 0
   * report codes.
   */
  private void initPressleftBtn() {

    mPressLeft = (RadioGroup) mDialog.findViewById(R.id.reader_setting_press_left);
    mPressleftOpenRBtn = (RadioButton) mDialog.findViewById(R.id.reader_setting_press_left_open);
    mPressleftCloseRBtn = (RadioButton) mDialog.findViewById(R.id.reader_setting_press_left_close);

    pressLeftByConfig();

    mPressLeft.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.reader_setting_press_left_open) {
          CommonConfig.setPressLeftTurnPage(true);
          RDM.stat("event_XB723", getRdmReportMap(1));
        } else if (checkedId == R.id.reader_setting_press_left_close) {
          CommonConfig.setPressLeftTurnPage(false);
          RDM.stat("event_XB723", getRdmReportMap(0));
        }
      }
    });
  }

  @Override
  public void show() {

    super.show();

  }

  private void initFullscreenBtn() {
    mFullScreen = (RadioGroup) mDialog.findViewById(R.id.reader_setting_dialog_full_screen);
    mFullscreenOpenRBtn =
            (RadioButton) mDialog.findViewById(R.id.reader_setting_dialog_full_screen_open);
    mFullscreenCloseRBtn =
            (RadioButton) mDialog.findViewById(R.id.reader_setting_dialog_full_screen_close);

    mShowNavigationLayout =
            (LinearLayout) mDialog.findViewById(R.id.reader_setting_dialog_show_navigation_part);
    // The show-navigation row starts visible only when the option exists, fullscreen is stored as
    // on and checkNavigationBarShow reports the bar for this window.
    if (hasVirtualNavigation && CommonConfig.getReadFullScreen()
            && ScreenModeUtils.checkNavigationBarShow(mActivity, mActivity.getWindow())) {
      mShowNavigationLayout.setVisibility(View.VISIBLE);
    } else {
      mShowNavigationLayout.setVisibility(View.GONE);
    }
    // Runs before the listener is attached, so checking the stored button does not write the
    // setting back.
    fullscreenByConfig();

    mFullScreen.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.reader_setting_dialog_full_screen_open) {
          CommonConfig.setReadFullScreen(true);
          // The navigation row is shown only if the option exists and the bar is showing; its
          // buttons are then refreshed from ReadConfig.
          boolean isForce =
                  ScreenModeUtils.checkNavigationBarShow(mActivity, mActivity.getWindow());
          Log.d("onCheckedChanged", "系统导航栏开关: " + isForce);
          if (hasVirtualNavigation && isForce) {
            mShowNavigationLayout.setVisibility(View.VISIBLE);
            showNavigationByConfig();
          }
          RDM.stat("event_XB719", getRdmReportMap(1));
        } else if (checkedId == R.id.reader_setting_dialog_full_screen_close) {
          CommonConfig.setReadFullScreen(false);
          if (hasVirtualNavigation) {
            mShowNavigationLayout.setVisibility(View.GONE);
          }
          RDM.stat("event_XB719", getRdmReportMap(0));
        }
        // Both choices call setRebuildPageViewFlag on the reading activity, after the setting is
        // stored.
        if (mActivity instanceof ReaderPageActivity) {
          ((ReaderPageActivity) mActivity).setRebuildPageViewFlag();
        }
      }
    });
  }

  /**
   * Called only when hasVirtualNavigation is true. Stores the choice in ReadConfig through the
   * application context, reports ext1 1 or 0 and, like fullscreen, calls setRebuildPageViewFlag on
   * the reading activity.
   */
  private void initShowNavigationBtn() {

    mShowNavigation =
            (RadioGroup) mDialog.findViewById(R.id.reader_setting_dialog_show_navigation);
    mShowNavigationOpenRBtn =
            (RadioButton) mDialog.findViewById(R.id.reader_setting_dialog_show_navigation_open);
    mShowNavigationCloseRBtn =
            (RadioButton) mDialog.findViewById(R.id.reader_setting_dialog_show_navigation_close);

    showNavigationByConfig();

    mShowNavigation.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.reader_setting_dialog_show_navigation_open) {
          ReadConfig.setReadShowNavigation(getContext().getApplicationContext(), true);
          RDM.stat("event_XB720", getRdmReportMap(1));
        } else if (checkedId == R.id.reader_setting_dialog_show_navigation_close) {
          ReadConfig.setReadShowNavigation(getContext().getApplicationContext(), false);
          RDM.stat("event_XB720", getRdmReportMap(0));
        }
        if (mActivity instanceof ReaderPageActivity) {
          ((ReaderPageActivity) mActivity).setRebuildPageViewFlag();
        }
      }
    });
  }

  /**
   * Compares the choice with the stored double-page flag and acts only on a real change, so
   * re-checking the same value does nothing.
   */
  private void initDoubleBtn() {
    mDoublePage = (RadioGroup) mDialog.findViewById(R.id.reader_setting_dialog_middle_doublepage);
    mDoubleOpenRbtn =
            (RadioButton) mDialog.findViewById(R.id.reader_setting_dialog_middle_doublepage_open);
    mDoubleCloseRbtn =
            (RadioButton) mDialog.findViewById(R.id.reader_setting_dialog_middle_doublepage_close);

    doublePageByConfig();

    mDoublePage.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup group, int checkedId) {
        boolean oldDoublePage = ReadConfig.getIsDoublePage(getContext().getApplicationContext());
        boolean checkid;
        if (checkedId == R.id.reader_setting_dialog_middle_doublepage_open) {
          checkid = true;
          if (oldDoublePage != checkid) {
            // The flag is stored before the orientation check, so it stays on even when only the
            // toast is shown.
            ReadConfig.setDoublePage(getContext().getApplicationContext(), true);

            if (mReaderPage != null) {

              // Orientation type 0 is the case the code treats as landscape. There it sets
              // isJumpOk, re-initialises the page footer and hides the page-turn section. Any
              // other orientation shows the double_page_horizontal message instead.
              boolean isLandscape =
                      ReadConfig.getOritationType(getContext().getApplicationContext()) == 0 ? true
                              : false;
              if (isLandscape) {
                mReaderPage.isJumpOk = true;
                mReaderPage.initPageFooterType();
                showTurnpageView(false);
              } else {
                String msg = CommonUtility.getStringById(R.string.double_page_horizontal);
                if (mToast == null) {
                  mToast = ReaderToast.makeText(mActivity, msg, Toast.LENGTH_SHORT);
                } else {
                  mToast.setText(msg);
                }
                mToast.show();
              }
            }
          }
        } else if (checkedId == R.id.reader_setting_dialog_middle_doublepage_close) {
          checkid = false;
          if (oldDoublePage != checkid) {
            ReadConfig.setDoublePage(getContext().getApplicationContext(), false);
            if (mReaderPage != null) {
              mReaderPage.isJumpOk = true;
              // Turning double page off shows the page-turn section again and re-checks its button
              // from the stored animation mode.
              showTurnpageView(true);
              animByConfig();
            }
          }
        }
      }
    });
  }

  /**
   * Routes the header back icon to cancel() on this dialog.
   */
  private void handleCloseEvent() {
    ImageView closebtn = (ImageView) mDialog.findViewById(R.id.profile_header_left_back);
    closebtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        ReaderSettingDialog.this.cancel();
      }
    });
  }

  /**
   * Maps large, default and small to format styles 2, 1 and 0 and to valueOfBigSpace,
   * valueOfNormalSpace and valueOfSmallSpace. It resets LayoutSetting's format style before
   * notifying the listener.
   */
  private void initLineSpacing() {
    mLineSpacing =
            (RadioGroup) mDialog.findViewById(R.id.reader_setting_dialog_line_spacing_style);
    lineSpacingByConfig();
    mLineSpacing.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.reader_setting_dialog_line_spacing_large) {
          ReadConfig.setFormatStyle(getContext().getApplicationContext(), 2);
          LayoutSetting.resetInitFormatStyle();
          // The line-space listener is called without a null check, so
          // setOnLineSpaceChangeListener must be called before the user can pick a spacing.
          getOnLineSpaceChangeListener().onChange(valueOfBigSpace);
          CommonConfig.setFontUsedLineSpace(valueOfBigSpace);
          // Report codes differ from format styles: large reports ext1 1, default 0 and small 2.
          RDM.stat("event_XB717", getRdmReportMap(1));
        } else if (checkedId == R.id.reader_setting_dialog_line_spacing_default) {
          ReadConfig.setFormatStyle(getContext().getApplicationContext(), 1);
          LayoutSetting.resetInitFormatStyle();
          getOnLineSpaceChangeListener().onChange(valueOfNormalSpace);
          CommonConfig.setFontUsedLineSpace(valueOfNormalSpace);
          RDM.stat("event_XB717", getRdmReportMap(0));
        } else if (checkedId == R.id.reader_setting_dialog_line_spacing_small) {
          ReadConfig.setFormatStyle(getContext().getApplicationContext(), 0);
          LayoutSetting.resetInitFormatStyle();
          getOnLineSpaceChangeListener().onChange(valueOfSmallSpace);
          CommonConfig.setFontUsedLineSpace(valueOfSmallSpace);
          RDM.stat("event_XB717", getRdmReportMap(2));
        }

      }
    });
  }

  /**
   * Wraps pos as the string value of key ext1; for example, 3 gives {ext1=3}. Each call returns a
   * new map.
   */
  public Map<String, String> getRdmReportMap(int pos) {
    Map<String, String> map = new HashMap<String, String>();
    map.put("ext1", pos + "");
    return map;
  }

  /**
   * Opening stores the brightness flag, stops following system brightness, calls turnLight on the
   * activity and reports ext1 1. Closing only clears the brightness flag, leaves the follow-system
   * flag unchanged and reports 0.
   */
  private void initSlide2ChangeLight() {
    mSlide2ChangeLihgntRadioGroup =
            (RadioGroup) mDialog.findViewById(R.id.reader_setting_dialog_slide2changeLight);
    mSlide2ChangeOpen =
            (RadioButton) mDialog.findViewById(R.id.reader_setting_dialog_slide2changeLight_open);
    mSlide2ChangeClose =
            (RadioButton) mDialog.findViewById(R.id.reader_setting_dialog_slide2changeLight_close);
    slide2ChangeLightByConfig();
    mSlide2ChangeLihgntRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.reader_setting_dialog_slide2changeLight_open) {
          CommonConfig.setBrightness(true);
          CommonConfig.setFollowSysBrightness(false);
          SystemUtils.turnLight(getActivity());
          RDM.stat("event_XB721", getRdmReportMap(1));
        } else if (checkedId == R.id.reader_setting_dialog_slide2changeLight_close) {
          CommonConfig.setBrightness(false);
          RDM.stat("event_XB721", getRdmReportMap(0));
        }
      }
    });
  }

  /**
   * Modes are 0 none, 1 slide and 2 page. A real change sets isJumpOk; unless the top page uses
   * the double-page animator, it also drops that page's animation provider and re-applies its
   * current size. Report codes are none 2, slide 0 and page 1.
   */
  private void initAnimBtn() {
    mTurnpageAnimation =
            (RadioGroup) mDialog.findViewById(R.id.reader_setting_dialog_middle_turnpage_animation_style);
    mNoneRBtn =
            (RadioButton) mDialog.findViewById(
                    R.id.reader_setting_dialog_middle_turnpage_animation_style_cursor_none);
    mSlideRBtn =
            (RadioButton) mDialog.findViewById(
                    R.id.reader_setting_dialog_middle_turnpage_animation_style_cursor_slide);
    mPageRBtn =
            (RadioButton) mDialog.findViewById(
                    R.id.reader_setting_dialog_middle_turnpage_animation_style_cursor_page);

    animByConfig();

    mTurnpageAnimation.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup group, int checkedId) {
        int animMode = CommonConfig.getAnimMode();
        if (checkedId == R.id.reader_setting_dialog_middle_turnpage_animation_style_cursor_none) {
          // Every choice shows the key part, which also shows and refreshes the slide-brightness
          // section.
          showKeyPart(true);
          if (animMode != 0) {
            CommonConfig.setAnimMode(0);
            if (mReaderPage != null) {
              mReaderPage.isJumpOk = true;
              ReaderTextPageView pageView = mReaderPage.mBookpage.getTopPage();
              if (!pageView.isDoublePageAnimator()) {
                pageView.mAnimationProvider = null;
                pageView.setSize(pageView.getWidth(), pageView.getHeight());
              }
            }
          }
          RDM.stat("event_XB718", getRdmReportMap(2));
        } else if (checkedId == R.id.reader_setting_dialog_middle_turnpage_animation_style_cursor_slide) {
          showKeyPart(true);
          if (animMode != 1) {
            CommonConfig.setAnimMode(1);
            if (mReaderPage != null) {
              mReaderPage.isJumpOk = true;
              ReaderTextPageView pageView = mReaderPage.mBookpage.getTopPage();
              if (!pageView.isDoublePageAnimator()) {
                pageView.mAnimationProvider = null;
                pageView.setSize(pageView.getWidth(), pageView.getHeight());
              }
            }
          }
          RDM.stat("event_XB718", getRdmReportMap(0));
        } else if (checkedId == R.id.reader_setting_dialog_middle_turnpage_animation_style_cursor_page) {
          showKeyPart(true);
          if (animMode != 2) {
            CommonConfig.setAnimMode(2);
            if (mReaderPage != null) {
              mReaderPage.isJumpOk = true;
              ReaderTextPageView pageView = mReaderPage.mBookpage.getTopPage();
              if (!pageView.isDoublePageAnimator()) {
                pageView.mAnimationProvider = null;
                pageView.setSize(pageView.getWidth(), pageView.getHeight());
              }
            }
          }
          RDM.stat("event_XB718", getRdmReportMap(1));
        }
      }
    });

  }

  private void judgeShowNewTip(boolean isOrientationChange) {

  }

  /**
   * Loads the pixel spacings from resources, then checks the button for the stored format style: 0
   * is small, 1 is default and any other value is large.
   */
  private void lineSpacingByConfig() {
    int formatSytle = ReadConfig.getFormatStyle(getContext().getApplicationContext());

    valueOfSmallSpace = getContext().getResources().getDimensionPixelSize(R.dimen.line_space_small);
    valueOfNormalSpace = getContext().getResources().getDimensionPixelSize(R.dimen.line_space_normal);
    valueOfBigSpace = getContext().getResources().getDimensionPixelSize(R.dimen.line_space_big);

    if (formatSytle == 0) {
      mLineSpacing.check(R.id.reader_setting_dialog_line_spacing_small);
    } else if (formatSytle == 1) {
      mLineSpacing.check(R.id.reader_setting_dialog_line_spacing_default);
    } else {
      mLineSpacing.check(R.id.reader_setting_dialog_line_spacing_large);
    }

  }

  /**
   * Following system brightness wins: close is checked even when the brightness flag is on.
   */
  private void slide2ChangeLightByConfig() {
    boolean isOpen = CommonConfig.getIsBrightness();
    boolean isforce = CommonConfig.iSFollowSysBrightness();
    if (isforce) {
      mSlide2ChangeClose.setChecked(true);
    } else {
      if (isOpen) {
        mSlide2ChangeOpen.setChecked(true);
      } else {
        mSlide2ChangeClose.setChecked(true);
      }
    }
  }

  /**
   * Mode 3 checks mVerticalRBtn only when it is bound; an unknown mode falls back to slide.
   */
  private void animByConfig() {
    int animMode = CommonConfig.getAnimMode();
    switch (animMode) {
      case 0: {
        mNoneRBtn.setChecked(true);
        break;
      }
      case 1: {
        mSlideRBtn.setChecked(true);
        break;
      }
      case 2: {
        mPageRBtn.setChecked(true);
        break;
      }
      case 3: {
        if (mVerticalRBtn != null) {
          mVerticalRBtn.setChecked(true);
        }
        break;
      }
      default: {
        mSlideRBtn.setChecked(true);
      }
    }
  }

  /**
   * Checks open or close from the stored double-page flag.
   */
  private void doublePageByConfig() {
    boolean isDouble = ReadConfig.getIsDoublePage(getContext().getApplicationContext());
    if (isDouble) {
      mDoubleOpenRbtn.setChecked(true);
    } else {
      mDoubleCloseRbtn.setChecked(true);
    }
  }

  /**
   * When fullscreen is on, the navigation row is looked up again and shown if the option exists
   * and the bar is showing, and its buttons are refreshed.
   */
  private void fullscreenByConfig() {
    boolean isOpen = CommonConfig.getReadFullScreen();
    if (isOpen) {
      mFullscreenOpenRBtn.setChecked(true);

      boolean isForce = ScreenModeUtils.checkNavigationBarShow(mActivity, mActivity.getWindow());
      if (hasVirtualNavigation && isForce) {
        mShowNavigationLayout = (LinearLayout) mDialog.findViewById(R.id.reader_setting_dialog_show_navigation_part);
        mShowNavigationLayout.setVisibility(View.VISIBLE);
        showNavigationByConfig();
      }
    } else {
      mFullscreenCloseRBtn.setChecked(true);
    }
  }

  /**
   * Reached only when hasVirtualNavigation is true, since the buttons it checks are bound only
   * then.
   */
  private void showNavigationByConfig() {
    boolean isOpen = ReadConfig.getReadShowNavigation(getContext().getApplicationContext());
    if (isOpen) {
      mShowNavigationOpenRBtn.setChecked(true);
    } else {
      mShowNavigationCloseRBtn.setChecked(true);
    }
  }

  private void pressLeftByConfig() {
    boolean isOpen = CommonConfig.getPressLeftTurnPage();
    if (isOpen) {
      mPressleftOpenRBtn.setChecked(true);
    } else {
      mPressleftCloseRBtn.setChecked(true);
    }
  }

  /**
   * The key part and the slide-brightness section always change visibility together; showing them
   * also refreshes the brightness buttons from config.
   */
  private void showKeyPart(boolean show) {
    if (show) {
      mKeyPartView.setVisibility(View.VISIBLE);
    } else {
      mKeyPartView.setVisibility(View.GONE);
    }
    showSlide2ChangeLightView(show);
  }

  private void showTurnpageView(boolean show) {
    if (show) {
      mTurnpageView.setVisibility(View.VISIBLE);
    } else {
      mTurnpageView.setVisibility(View.GONE);
    }
  }

  private void showLineSpacingView(boolean show) {
    if (show) {
      mLineSpacingView.setVisibility(View.VISIBLE);
    } else {
      mLineSpacingView.setVisibility(View.GONE);
    }
  }

  private void showDoublepageView(boolean show) {
    if (show) {
      mDoublepageView.setVisibility(View.VISIBLE);
    } else {
      mDoublepageView.setVisibility(View.GONE);
    }
  }

  private void showFullscreenView(boolean show) {
    if (show) {
      mFullscreenView.setVisibility(View.VISIBLE);
    } else {
      mFullscreenView.setVisibility(View.GONE);
    }
  }

  private void showSlide2ChangeLightView(boolean show) {
    if (show) {
      mSlide2ChangelightView.setVisibility(View.VISIBLE);
      slide2ChangeLightByConfig();
    } else {
      mSlide2ChangelightView.setVisibility(View.GONE);
    }
  }

  private void volumeKeyByConfig() {
    boolean isOpen = CommonConfig.getVolumeKeyTurnPage();
    if (isOpen) {
      mVolumnOpenRBtn.setChecked(true);
    } else {
      mVolumnCloseRBtn.setChecked(true);
    }
  }

  /**
   * Any value other than 0, 1, 3, 5, 10 or -1 checks the system button.
   */
  private void screenProtectByConfig() {
    int screenProtectTime = CommonConfig.getScreenProtectTime();
    switch (screenProtectTime) {
      case 0: {
        mMinSysRbtn.setChecked(true);
        break;
      }
      case 1: {
        mMin1RBtn.setChecked(true);
        break;
      }
      case 3: {
        mMin3RBtn.setChecked(true);
        break;
      }
      case 5: {
        mMin5RBtn.setChecked(true);
        break;
      }
      case 10: {
        mMin10RBtn.setChecked(true);
        break;
      }
      case -1: {
        mMin0RBtn.setChecked(true);
        break;
      }

      default: {
        mMinSysRbtn.setChecked(true);
      }
    }
  }

  /**
   * Hides mVerticalRBtn only when it is bound.
   */
  public void hideUpAndDownAnimation() {
    if (mVerticalRBtn != null) {
      mVerticalRBtn.setVisibility(View.GONE);
    }
  }

  /**
   * Sets section visibility and the auto-buy choice for a local or online book, then shows the
   * dialog.
   */
  public void show(boolean isLocal) {

    int animMode = CommonConfig.getAnimMode();

    // The page-turn and fullscreen sections appear only for local books. For local books the key
    // part is hidden when the animation mode is 3.
    showTurnpageView(isLocal);
    showFullscreenView(isLocal);
    if (isLocal) {
      showKeyPart(animMode != 3);
    } else {
      showKeyPart(true);
      // The slide-brightness section is hidden after showKeyPart(true); in the reverse order,
      // showKeyPart would show it again.
      showLineSpacingView(false);
      showSlide2ChangeLightView(false);
    }

    // Double page is offered only when the dialog context is an Activity that SysDeviceUtils
    // reports as a pad.
    Context ctx = getContext();
    if (ctx != null && ctx instanceof Activity) {
      boolean isPad = SysDeviceUtils.isPad((Activity) ctx);
      if (isPad) {
        showDoublepageView(true);
      } else {
        showDoublepageView(false);
      }
    } else {
      showDoublepageView(false);
    }

    // Auto-buy defaults to enabled. Its row stays only when a current Mark exists and the book
    // type is 2 or 3. This method hides the row but never makes it visible.
    boolean type = true;
    if (mOnlineProvider != null && mOnlineProvider.getCurTag() != null) {
      int bookType = -1;
      Mark tag = mOnlineProvider.getCurTag();

      if (mOnlineChapterHandle != null) {
        bookType = mOnlineChapterHandle.getBookType();
      }

      if (tag != null && (bookType == 2 || bookType == 3)) {
        Log.i("autopay", "READER_OPT_MORE  tag.getCouponId()=" + tag.getCouponId());
        Log.i("autopay", "READER_OPT_MORE  tag.getCouponType()=" + tag.getCouponType());
        // Coupon type 2 reads the auto-coupon flag, type 1 keeps true and any other type reads
        // auto-pay. For example, type 0 with auto-pay off checks disable.
        if (tag.getCouponType() == 2) {
          type = tag.isAutoCoupon();
          Log.i("autopay", "READER_OPT_MORE  tag.isAutoCoupon()=" + tag.isAutoCoupon());
        } else if(tag.getCouponType() != 1) {
          type = tag.getAutoPay();
          Log.i("autopay", "READER_OPT_MORE  tag.getAutoPay()=" + tag.getAutoPay());
        }

      } else {
        mAutoBuyLayout.setVisibility(View.GONE);
      }
    } else {
      mAutoBuyLayout.setVisibility(View.GONE);
    }

    // The auto-buy listener is already attached, so a change of checked button here runs it, which
    // writes the same value back to the Mark and saves it.
    if (type) {
      mEnableAutoBuyNextChap.setChecked(true);
      mDisableAutoBuyNextChap.setChecked(false);
    } else {
      mEnableAutoBuyNextChap.setChecked(false);
      mDisableAutoBuyNextChap.setChecked(true);
    }

    super.show();
  }

  /**
   * Receives the new line spacing in pixels from the line-spacing group.
   */
  private onLineSpaceChangeListener onLineSpaceChangeListener;

  public onLineSpaceChangeListener getOnLineSpaceChangeListener() {
    return onLineSpaceChangeListener;
  }

  public void setOnLineSpaceChangeListener(onLineSpaceChangeListener onLineSpaceChangeListener) {
    this.onLineSpaceChangeListener = onLineSpaceChangeListener;
  }

  /**
   * Callback for line-spacing changes; space is the current value of one of the valueOf*Space
   * fields.
   */
  public interface onLineSpaceChangeListener {
    public void onChange(int space);
  }
}
