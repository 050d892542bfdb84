package com.qq.reader;

public final class R {

    public static final class attr {
        public static final int PointIndicatorAlign = 2130968576;
        public static final int RoundButtonStyle = 2130968577;
        public static final int SwipeBackLayoutStyle = 2130968578;
        public static final int actionBarDivider = 2130968579;
        public static final int actionBarItemBackground = 2130968580;
        public static final int actionBarPopupTheme = 2130968581;
        public static final int actionBarSize = 2130968582;
        public static final int actionBarSplitStyle = 2130968583;
        public static final int actionBarStyle = 2130968584;
        public static final int actionBarTabBarStyle = 2130968585;
        public static final int actionBarTabStyle = 2130968586;
        public static final int actionBarTabTextStyle = 2130968587;
        public static final int actionBarTheme = 2130968588;
        public static final int actionBarWidgetTheme = 2130968589;
        public static final int actionButtonStyle = 2130968590;
        public static final int actionDistance = 2130968591;
        public static final int actionDropDownStyle = 2130968592;
        public static final int actionLayout = 2130968593;
        public static final int actionMenuTextAppearance = 2130968594;
        public static final int actionMenuTextColor = 2130968595;
        public static final int actionModeBackground = 2130968596;
        public static final int actionModeCloseButtonStyle = 2130968597;
        public static final int actionModeCloseContentDescription = 2130968598;
        public static final int actionModeCloseDrawable = 2130968599;
        public static final int actionModeCopyDrawable = 2130968600;
        public static final int actionModeCutDrawable = 2130968601;
        public static final int actionModeFindDrawable = 2130968602;
        public static final int actionModePasteDrawable = 2130968603;
        public static final int actionModePopupWindowStyle = 2130968604;
        public static final int actionModeSelectAllDrawable = 2130968605;
        public static final int actionModeShareDrawable = 2130968606;
        public static final int actionModeSplitBackground = 2130968607;
        public static final int actionModeStyle = 2130968608;
        public static final int actionModeTheme = 2130968609;
        public static final int actionModeWebSearchDrawable = 2130968610;
        public static final int actionOverflowButtonStyle = 2130968611;
        public static final int actionOverflowMenuStyle = 2130968612;
        public static final int actionProviderClass = 2130968613;
        public static final int actionViewClass = 2130968614;
        public static final int activityChooserViewStyle = 2130968615;
        public static final int afterSelected = 2130968616;
        public static final int alertDialogButtonGroupStyle = 2130968617;
        public static final int alertDialogCenterButtons = 2130968618;
        public static final int alertDialogStyle = 2130968619;
        public static final int alertDialogTheme = 2130968620;
        public static final int allowHorizontalScroll = 2130968621;
        public static final int allowSingleTap = 2130968622;
        public static final int allowStacking = 2130968623;
        public static final int alpha = 2130968624;
        public static final int alphabeticModifiers = 2130968625;
        public static final int animateOnClick = 2130968626;
        public static final int animateTabOffset = 2130968627;
        public static final int animateTabOutLength = 2130968628;
        public static final int animateTabTextColor = 2130968629;
        public static final int animateTabTextSize = 2130968630;
        public static final int animateTabTextTransparent = 2130968631;
        public static final int animationDuration = 2130968632;
        public static final int arrowHeadLength = 2130968633;
        public static final int arrowShaftLength = 2130968634;
        public static final int audioDrawBorder = 2130968635;
        public static final int audioImageRadius = 2130968636;
        public static final int autoCenterInListView = 2130968637;
        public static final int autoCompleteTextViewStyle = 2130968638;
        public static final int autoSizeMaxTextSize = 2130968639;
        public static final int autoSizeMinTextSize = 2130968640;
        public static final int autoSizePresetSizes = 2130968641;
        public static final int autoSizeStepGranularity = 2130968642;
        public static final int autoSizeTextType = 2130968643;
        public static final int available = 2130968644;
        public static final int backWaveColor = 2130968645;
        public static final int background = 2130968646;
        public static final int backgroundSplit = 2130968647;
        public static final int backgroundStacked = 2130968648;
        public static final int backgroundTint = 2130968649;
        public static final int backgroundTintMode = 2130968650;
        public static final int barLength = 2130968651;
        public static final int barrierAllowsGoneWidgets = 2130968652;
        public static final int barrierDirection = 2130968653;
        public static final int beforeSelected = 2130968654;
        public static final int beginYear = 2130968655;
        public static final int behavior_autoHide = 2130968656;
        public static final int behavior_fitToContents = 2130968657;
        public static final int behavior_hideable = 2130968658;
        public static final int behavior_overlapTop = 2130968659;
        public static final int behavior_peekHeight = 2130968660;
        public static final int behavior_skipCollapsed = 2130968661;
        public static final int behindOffset = 2130968662;
        public static final int behindScrollScale = 2130968663;
        public static final int behindWidth = 2130968664;
        public static final int borderWidth = 2130968665;
        public static final int border_color = 2130968666;
        public static final int border_width = 2130968667;
        public static final int borderlessButtonStyle = 2130968668;
        public static final int bottomAppBarStyle = 2130968669;
        public static final int bottomLeftRadius = 2130968670;
        public static final int bottomLine = 2130968671;
        public static final int bottomNavBlurOverlayColor = 2130968672;
        public static final int bottomNavBlurType = 2130968673;
        public static final int bottomNavDivider = 2130968674;
        public static final int bottomNavMenu = 2130968675;
        public static final int bottomNavigationStyle = 2130968676;
        public static final int bottomOffset = 2130968677;
        public static final int bottomRightRadius = 2130968678;
        public static final int bottomSheetDialogTheme = 2130968679;
        public static final int bottomSheetStyle = 2130968680;
        public static final int bottom_left = 2130968681;
        public static final int bottom_right = 2130968682;
        public static final int boxBackgroundColor = 2130968683;
        public static final int boxBackgroundMode = 2130968684;
        public static final int boxCollapsedPaddingTop = 2130968685;
        public static final int boxCornerRadiusBottomEnd = 2130968686;
        public static final int boxCornerRadiusBottomStart = 2130968687;
        public static final int boxCornerRadiusTopEnd = 2130968688;
        public static final int boxCornerRadiusTopStart = 2130968689;
        public static final int boxStrokeColor = 2130968690;
        public static final int boxStrokeWidth = 2130968691;
        public static final int bubbleIconBackground = 2130968692;
        public static final int buttonBarButtonStyle = 2130968693;
        public static final int buttonBarNegativeButtonStyle = 2130968694;
        public static final int buttonBarNeutralButtonStyle = 2130968695;
        public static final int buttonBarPositiveButtonStyle = 2130968696;
        public static final int buttonBarStyle = 2130968697;
        public static final int buttonCompat = 2130968698;
        public static final int buttonGravity = 2130968699;
        public static final int buttonIconDimen = 2130968700;
        public static final int buttonPanelSideLayout = 2130968701;
        public static final int buttonStyle = 2130968702;
        public static final int buttonStyleSmall = 2130968703;
        public static final int buttonText = 2130968704;
        public static final int buttonTint = 2130968705;
        public static final int buttonTintMode = 2130968706;
        public static final int calendarSelectedTextColor = 2130968707;
        public static final int calendarTextColor = 2130968708;
        public static final int calendarViewShown = 2130968709;
        public static final int cardBackgroundColor = 2130968710;
        public static final int cardCornerRadius = 2130968711;
        public static final int cardElevation = 2130968712;
        public static final int cardMaxElevation = 2130968713;
        public static final int cardPreventCornerOverlap = 2130968714;
        public static final int cardUseCompatPadding = 2130968715;
        public static final int cardViewStyle = 2130968716;
        public static final int carouselInterval = 2130968717;
        public static final int centerDrawable = 2130968718;
        public static final int centered = 2130968719;
        public static final int chainUseRtl = 2130968720;
        public static final int checkboxStyle = 2130968721;
        public static final int checkedChip = 2130968722;
        public static final int checkedIcon = 2130968723;
        public static final int checkedIconEnabled = 2130968724;
        public static final int checkedIconVisible = 2130968725;
        public static final int checkedTextViewStyle = 2130968726;
        public static final int chipBackgroundColor = 2130968727;
        public static final int chipCornerRadius = 2130968728;
        public static final int chipEndPadding = 2130968729;
        public static final int chipGroupStyle = 2130968730;
        public static final int chipIcon = 2130968731;
        public static final int chipIconEnabled = 2130968732;
        public static final int chipIconSize = 2130968733;
        public static final int chipIconTint = 2130968734;
        public static final int chipIconVisible = 2130968735;
        public static final int chipMinHeight = 2130968736;
        public static final int chipSpacing = 2130968737;
        public static final int chipSpacingHorizontal = 2130968738;
        public static final int chipSpacingVertical = 2130968739;
        public static final int chipStandaloneStyle = 2130968740;
        public static final int chipStartPadding = 2130968741;
        public static final int chipStrokeColor = 2130968742;
        public static final int chipStrokeWidth = 2130968743;
        public static final int chipStyle = 2130968744;
        public static final int circleSpacing = 2130968745;
        public static final int clipLength = 2130968746;
        public static final int clipPadding = 2130968747;
        public static final int clip_background = 2130968748;
        public static final int closeIcon = 2130968749;
        public static final int closeIconEnabled = 2130968750;
        public static final int closeIconEndPadding = 2130968751;
        public static final int closeIconSize = 2130968752;
        public static final int closeIconStartPadding = 2130968753;
        public static final int closeIconTint = 2130968754;
        public static final int closeIconVisible = 2130968755;
        public static final int closeItemLayout = 2130968756;
        public static final int closedHandle = 2130968757;
        public static final int collapsEnabled = 2130968758;
        public static final int collapseContentDescription = 2130968759;
        public static final int collapseIcon = 2130968760;
        public static final int collapsedTitleGravity = 2130968761;
        public static final int collapsedTitleTextAppearance = 2130968762;
        public static final int color = 2130968763;
        public static final int colorAccent = 2130968764;
        public static final int colorActionBarTabBackground = 2130968765;
        public static final int colorBackArrowInverseStyle = 2130968766;
        public static final int colorBackgroundFloating = 2130968767;
        public static final int colorBackgroundHeight = 2130968768;
        public static final int colorBlueButton = 2130968769;
        public static final int colorBorderRadius = 2130968770;
        public static final int colorBottomMenuViewStyle = 2130968771;
        public static final int colorButtonColorfulBlueStyle = 2130968772;
        public static final int colorButtonColorfulGreenStyle = 2130968773;
        public static final int colorButtonColorfulLargeStyle = 2130968774;
        public static final int colorButtonColorfulRedStyle = 2130968775;
        public static final int colorButtonColorfulWhiteStyle = 2130968776;
        public static final int colorButtonDeleteStyle = 2130968777;
        public static final int colorButtonDetailStyle = 2130968778;
        public static final int colorButtonNetworkStyle = 2130968779;
        public static final int colorButtonNextStyle = 2130968780;
        public static final int colorButtonNormal = 2130968781;
        public static final int colorButtonStressStyle = 2130968782;
        public static final int colorButtonTextColor = 2130968783;
        public static final int colorButtonTextSize = 2130968784;
        public static final int colorCloudServiceViewStyle = 2130968785;
        public static final int colorControlActivated = 2130968786;
        public static final int colorControlHighlight = 2130968787;
        public static final int colorControlNormal = 2130968788;
        public static final int colorCutDrawable = 2130968789;
        public static final int colorDefaultDrawable = 2130968790;
        public static final int colorDefaultProgress = 2130968791;
        public static final int colorEditTextDefaultBackground = 2130968792;
        public static final int colorEditTextWarningBackground = 2130968793;
        public static final int colorEmptyDrawable = 2130968794;
        public static final int colorEmptyPageStyle = 2130968795;
        public static final int colorEmptyTextColor = 2130968796;
        public static final int colorEmptyTextSize = 2130968797;
        public static final int colorEmptyTextView = 2130968798;
        public static final int colorError = 2130968799;
        public static final int colorExpandIcon = 2130968800;
        public static final int colorExpandIconMargin = 2130968801;
        public static final int colorFontSizeProgressStyle = 2130968802;
        public static final int colorGreenButton = 2130968803;
        public static final int colorHasBorder = 2130968804;
        public static final int colorHasDefaultPic = 2130968805;
        public static final int colorIconItemMarginTop = 2130968806;
        public static final int colorInstallFailBg = 2130968807;
        public static final int colorInstallFailPressed = 2130968808;
        public static final int colorInstallLoadBg = 2130968809;
        public static final int colorInstallLoadPressed = 2130968810;
        public static final int colorInstallLoadProgress = 2130968811;
        public static final int colorInstallLoadProgressLargeStyle = 2130968812;
        public static final int colorInstallLoadProgressStyle = 2130968813;
        public static final int colorInstallTextsize = 2130968814;
        public static final int colorInstallTextview = 2130968815;
        public static final int colorInstallViewHeight = 2130968816;
        public static final int colorInternetLabelStyle = 2130968817;
        public static final int colorIsSplitActionBarOverlay = 2130968818;
        public static final int colorIsSplitHideWithActionBar = 2130968819;
        public static final int colorItemTextColor = 2130968820;
        public static final int colorItemTextSize = 2130968821;
        public static final int colorJumpPreferenceStyle = 2130968822;
        public static final int colorLoadProgressStyle = 2130968823;
        public static final int colorLoadingViewHeight = 2130968824;
        public static final int colorLoadingViewLargeStyle = 2130968825;
        public static final int colorLoadingViewMediumStyle = 2130968826;
        public static final int colorLoadingViewRefreshStyle = 2130968827;
        public static final int colorLoadingViewStyle = 2130968828;
        public static final int colorLoadingViewWidth = 2130968829;
        public static final int colorMarkPreferenceStyle = 2130968830;
        public static final int colorMarkStyle = 2130968831;
        public static final int colorNOPickerPaddingLeft = 2130968832;
        public static final int colorNOPickerPaddingRight = 2130968833;
        public static final int colorNoNetworkStyle = 2130968834;
        public static final int colorNumberPickerStyle = 2130968835;
        public static final int colorPagerTabStripStyle = 2130968836;
        public static final int colorPinkButton = 2130968837;
        public static final int colorPlate = 2130968838;
        public static final int colorPrimary = 2130968839;
        public static final int colorPrimaryDark = 2130968840;
        public static final int colorProgress = 2130968841;
        public static final int colorScrollingTabContainerViewStyle = 2130968842;
        public static final int colorSecondary = 2130968843;
        public static final int colorSettingBtnHeight = 2130968844;
        public static final int colorSettingBtnWidth = 2130968845;
        public static final int colorSettingMarginTop = 2130968846;
        public static final int colorSettingText = 2130968847;
        public static final int colorSettingTextColor = 2130968848;
        public static final int colorSettingTextSize = 2130968849;
        public static final int colorState = 2130968850;
        public static final int colorSubtitleDrawable = 2130968851;
        public static final int colorSubtitleHeight = 2130968852;
        public static final int colorSubtitleMarginLeft = 2130968853;
        public static final int colorSubtitleMarginRight = 2130968854;
        public static final int colorSubtitleTailTextColor = 2130968855;
        public static final int colorSubtitleTextBottom = 2130968856;
        public static final int colorSubtitleTextColor = 2130968857;
        public static final int colorSubtitleTextSize = 2130968858;
        public static final int colorSubtitleTextTop = 2130968859;
        public static final int colorSubtitleViewStyle = 2130968860;
        public static final int colorSwitchThumbNormal = 2130968861;
        public static final int colorTextMarginTop = 2130968862;
        public static final int colorThumbDrawable = 2130968863;
        public static final int colorType = 2130968864;
        public static final int colorUploadProgressStyle = 2130968865;
        public static final int colorViewHeight = 2130968866;
        public static final int colorViewMarginTop = 2130968867;
        public static final int colorVioletButton = 2130968868;
        public static final int colorYellowButton = 2130968869;
        public static final int color_jump_mark = 2130968870;
        public static final int color_jump_status1 = 2130968871;
        public static final int color_jump_status2 = 2130968872;
        public static final int color_jump_status3 = 2130968873;
        public static final int color_state_fail = 2130968874;
        public static final int color_state_ing = 2130968875;
        public static final int color_state_wait = 2130968876;
        public static final int commitIcon = 2130968877;
        public static final int commodity = 2130968878;
        public static final int commodityHeight = 2130968879;
        public static final int commodityWidth = 2130968880;
        public static final int constraintSet = 2130968881;
        public static final int constraint_referenced_ids = 2130968882;
        public static final int content = 2130968883;
        public static final int contentDescription = 2130968884;
        public static final int contentInsetEnd = 2130968885;
        public static final int contentInsetEndWithActions = 2130968886;
        public static final int contentInsetLeft = 2130968887;
        public static final int contentInsetRight = 2130968888;
        public static final int contentInsetStart = 2130968889;
        public static final int contentInsetStartWithNavigation = 2130968890;
        public static final int contentPadding = 2130968891;
        public static final int contentPaddingBottom = 2130968892;
        public static final int contentPaddingLeft = 2130968893;
        public static final int contentPaddingRight = 2130968894;
        public static final int contentPaddingTop = 2130968895;
        public static final int contentScrim = 2130968896;
        public static final int contentText = 2130968897;
        public static final int contentTitle = 2130968898;
        public static final int controlBackground = 2130968899;
        public static final int coordinatorLayoutStyle = 2130968900;
        public static final int cornerRadius = 2130968901;
        public static final int counterEnabled = 2130968902;
        public static final int counterMaxLength = 2130968903;
        public static final int counterOverflowTextAppearance = 2130968904;
        public static final int counterTextAppearance = 2130968905;
        public static final int counterTextStyle = 2130968906;
        public static final int crossEnabled = 2130968907;
        public static final int currentProgress = 2130968908;
        public static final int customNavigationLayout = 2130968909;
        public static final int custom_header_enable = 2130968910;
        public static final int datePickerMode = 2130968911;
        public static final int dayOfWeekBackground = 2130968912;
        public static final int dayOfWeekTextAppearance = 2130968913;
        public static final int defaultQueryHint = 2130968914;
        public static final int default_to_loading_more_scrolling_duration = 2130968915;
        public static final int default_to_refreshing_scrolling_duration = 2130968916;
        public static final int delta = 2130968917;
        public static final int dialogCornerRadius = 2130968918;
        public static final int dialogPreferredPadding = 2130968919;
        public static final int dialogTheme = 2130968920;
        public static final int direction = 2130968921;
        public static final int displayOptions = 2130968922;
        public static final int divider = 2130968923;
        public static final int dividerHeight = 2130968924;
        public static final int dividerHorizontal = 2130968925;
        public static final int dividerItemHeight = 2130968926;
        public static final int dividerPadding = 2130968927;
        public static final int dividerVertical = 2130968928;
        public static final int downloadingBgColor = 2130968929;
        public static final int downloadingColor = 2130968930;
        public static final int drag_ratio = 2130968931;
        public static final int dragdrop_background = 2130968932;
        public static final int drawBorder = 2130968933;
        public static final int drawBorderForAngle = 2130968934;
        public static final int drawableBottomCompat = 2130968935;
        public static final int drawableEndCompat = 2130968936;
        public static final int drawableLeftCompat = 2130968937;
        public static final int drawableRightCompat = 2130968938;
        public static final int drawableSize = 2130968939;
        public static final int drawableStartCompat = 2130968940;
        public static final int drawableTint = 2130968941;
        public static final int drawableTintMode = 2130968942;
        public static final int drawableTopCompat = 2130968943;
        public static final int drawerArrowStyle = 2130968944;
        public static final int dropDownListViewStyle = 2130968945;
        public static final int dropdownListPreferredItemHeight = 2130968946;
        public static final int edge_flag = 2130968947;
        public static final int edge_size = 2130968948;
        public static final int editTextBackground = 2130968949;
        public static final int editTextBg = 2130968950;
        public static final int editTextColor = 2130968951;
        public static final int editTextStyle = 2130968952;
        public static final int elevation = 2130968953;
        public static final int emptyVisibility = 2130968954;
        public static final int endTextSize = 2130968955;
        public static final int endYear = 2130968956;
        public static final int enforceMaterialTheme = 2130968957;
        public static final int enforceTextAppearance = 2130968958;
        public static final int errorEnabled = 2130968959;
        public static final int errorLinearEditBg = 2130968960;
        public static final int errorResBg = 2130968961;
        public static final int errorTextAppearance = 2130968962;
        public static final int errorTextStyle = 2130968963;
        public static final int evenItemColor = 2130968964;
        public static final int exitOffset = 2130968965;
        public static final int expandActivityOverflowButtonDrawable = 2130968966;
        public static final int expanded = 2130968967;
        public static final int expandedTitleGravity = 2130968968;
        public static final int expandedTitleMargin = 2130968969;
        public static final int expandedTitleMarginBottom = 2130968970;
        public static final int expandedTitleMarginEnd = 2130968971;
        public static final int expandedTitleMarginStart = 2130968972;
        public static final int expandedTitleMarginTop = 2130968973;
        public static final int expandedTitleTextAppearance = 2130968974;
        public static final int fabAlignmentMode = 2130968975;
        public static final int fabCradleMargin = 2130968976;
        public static final int fabCradleRoundedCornerRadius = 2130968977;
        public static final int fabCradleVerticalOffset = 2130968978;
        public static final int fabCustomSize = 2130968979;
        public static final int fabSize = 2130968980;
        public static final int fadeDegree = 2130968981;
        public static final int fadeEnabled = 2130968982;
        public static final int fastScrollEnabled = 2130968983;
        public static final int fastScrollHorizontalThumbDrawable = 2130968984;
        public static final int fastScrollHorizontalTrackDrawable = 2130968985;
        public static final int fastScrollVerticalThumbDrawable = 2130968986;
        public static final int fastScrollVerticalTrackDrawable = 2130968987;
        public static final int fbsdkColumns = 2130968988;
        public static final int fbsdkHorizontalGap = 2130968989;
        public static final int fbsdkListMode = 2130968990;
        public static final int fbsdkMaxSelect = 2130968991;
        public static final int fbsdkTagGravity = 2130968992;
        public static final int fbsdkVerticalGap = 2130968993;
        public static final int fbsdknoticeAutoFitCenterYInLandScape = 2130968994;
        public static final int fbsdknoticeContentMarginTop = 2130968995;
        public static final int fbsdknoticeErrorText = 2130968996;
        public static final int fbsdknoticeImage = 2130968997;
        public static final int fbsdknoticeImageSize = 2130968998;
        public static final int fbsdknoticeLoadingText = 2130968999;
        public static final int fbsdknoticeTextColor = 2130969000;
        public static final int fbsdknoticeTextMarginTop = 2130969001;
        public static final int fbsdknoticeTextSize = 2130969002;
        public static final int fbsdknoticeViewBackground = 2130969003;
        public static final int fbsdknoticeViewType = 2130969004;
        public static final int feedbackCaptureTextColor = 2130969005;
        public static final int feedbackItemPlaceholder = 2130969006;
        public static final int feedbackThumbnailPlaceholder = 2130969007;
        public static final int feedbacksdkheadOverScroll = 2130969008;
        public static final int fillColor = 2130969009;
        public static final int fillDivider = 2130969010;
        public static final int firstBaselineToTopHeight = 2130969011;
        public static final int floatingActionButtonStyle = 2130969012;
        public static final int focusLine = 2130969013;
        public static final int focusLineWidth = 2130969014;
        public static final int font = 2130969015;
        public static final int fontFamily = 2130969016;
        public static final int fontProviderAuthority = 2130969017;
        public static final int fontProviderCerts = 2130969018;
        public static final int fontProviderFetchStrategy = 2130969019;
        public static final int fontProviderFetchTimeout = 2130969020;
        public static final int fontProviderPackage = 2130969021;
        public static final int fontProviderQuery = 2130969022;
        public static final int fontProviderSystemFontFamily = 2130969023;
        public static final int fontStyle = 2130969024;
        public static final int fontVariationSettings = 2130969025;
        public static final int fontWeight = 2130969026;
        public static final int footerColor = 2130969027;
        public static final int footerDividerEnable = 2130969028;
        public static final int footerDividersEnabled = 2130969029;
        public static final int footerLineHeight = 2130969030;
        public static final int footerTriangleHeight = 2130969031;
        public static final int foregroundInsidePadding = 2130969032;
        public static final int frontWaveColor = 2130969033;
        public static final int fullScreen = 2130969034;
        public static final int gapBetweenBars = 2130969035;
        public static final int goIcon = 2130969036;
        public static final int gradientEndColor = 2130969037;
        public static final int gradientStartColor = 2130969038;
        public static final int handle = 2130969039;
        public static final int hasDivider = 2130969040;
        public static final int headSelected = 2130969041;
        public static final int headerDayOfMonthTextAppearance = 2130969042;
        public static final int headerDividersEnabled = 2130969043;
        public static final int headerLayout = 2130969044;
        public static final int headerMonthTextAppearance = 2130969045;
        public static final int headerYearTextAppearance = 2130969046;
        public static final int height = 2130969047;
        public static final int help = 2130969048;
        public static final int helpTextAppearance = 2130969049;
        public static final int helpTextStyle = 2130969050;
        public static final int helperText = 2130969051;
        public static final int helperTextEnabled = 2130969052;
        public static final int helperTextTextAppearance = 2130969053;
        public static final int hiad_adId = 2130969054;
        public static final int hiad_bannerSize = 2130969055;
        public static final int hiad_fixedWidth = 2130969056;
        public static final int hiad_fontFamily = 2130969057;
        public static final int hiad_maxWidth = 2130969058;
        public static final int hiad_minWidth = 2130969059;
        public static final int hiad_resetWidth = 2130969060;
        public static final int hiad_roundCorner = 2130969061;
        public static final int hiad_styleIndex = 2130969062;
        public static final int hiad_textColor = 2130969063;
        public static final int hiad_textSize = 2130969064;
        public static final int hiad_typefaceIndex = 2130969065;
        public static final int hideBackground = 2130969066;
        public static final int hideMotionSpec = 2130969067;
        public static final int hideOnContentScroll = 2130969068;
        public static final int hideOnScroll = 2130969069;
        public static final int hint = 2130969070;
        public static final int hintAnimationEnabled = 2130969071;
        public static final int hintEnabled = 2130969072;
        public static final int hintTextAppearance = 2130969073;
        public static final int homeAsUpIndicator = 2130969074;
        public static final int homeLayout = 2130969075;
        public static final int horizontal_spacing = 2130969076;
        public static final int hoveredFocusedTranslationZ = 2130969077;
        public static final int hwAutoSizeMinTextSize = 2130969078;
        public static final int hwAutoSizeStepGranularity = 2130969079;
        public static final int hwColumnEnabled = 2130969080;
        public static final int hwColumnType = 2130969081;
        public static final int hwid_button_theme = 2130969082;
        public static final int hwid_color_policy = 2130969083;
        public static final int hwid_corner_radius = 2130969084;
        public static final int icon = 2130969085;
        public static final int iconActiveColor = 2130969086;
        public static final int iconDefaultColor = 2130969087;
        public static final int iconEndPadding = 2130969088;
        public static final int iconGravity = 2130969089;
        public static final int iconPadding = 2130969090;
        public static final int iconSize = 2130969091;
        public static final int iconStartPadding = 2130969092;
        public static final int iconTextStyle = 2130969093;
        public static final int iconTint = 2130969094;
        public static final int iconTintMode = 2130969095;
        public static final int iconifiedByDefault = 2130969096;
        public static final int imageButtonStyle = 2130969097;
        public static final int imageRadius = 2130969098;
        public static final int imageRadiusForAngle = 2130969099;
        public static final int imgsrc = 2130969100;
        public static final int indeterminateProgressStyle = 2130969101;
        public static final int initialActivityCount = 2130969102;
        public static final int insetForeground = 2130969103;
        public static final int internalLayout = 2130969104;
        public static final int internalMaxHeight = 2130969105;
        public static final int internalMaxWidth = 2130969106;
        public static final int internalMinHeight = 2130969107;
        public static final int internalMinWidth = 2130969108;
        public static final int intervalLength = 2130969109;
        public static final int isBold = 2130969110;
        public static final int isDelete = 2130969111;
        public static final int isLight = 2130969112;
        public static final int isLightTheme = 2130969113;
        public static final int isMultiBanner = 2130969114;
        public static final int isNumberIndicator = 2130969115;
        public static final int isOppoTheme = 2130969116;
        public static final int isPassword = 2130969117;
        public static final int isShdowInMain = 2130969118;
        public static final int isSupportExit = 2130969119;
        public static final int is_big_tag = 2130969120;
        public static final int is_solid = 2130969121;
        public static final int itemBackground = 2130969122;
        public static final int itemHorizontalPadding = 2130969123;
        public static final int itemHorizontalTranslationEnabled = 2130969124;
        public static final int itemIconPadding = 2130969125;
        public static final int itemIconSize = 2130969126;
        public static final int itemIconTint = 2130969127;
        public static final int itemPadding = 2130969128;
        public static final int itemSpacing = 2130969129;
        public static final int itemTextAppearance = 2130969130;
        public static final int itemTextAppearanceActive = 2130969131;
        public static final int itemTextAppearanceInactive = 2130969132;
        public static final int itemTextColor = 2130969133;
        public static final int item_expand_height = 2130969134;
        public static final int item_normal_height = 2130969135;
        public static final int keylines = 2130969136;
        public static final int labelVisibilityMode = 2130969137;
        public static final int lastBaselineToBottomHeight = 2130969138;
        public static final int layer = 2130969139;
        public static final int layout = 2130969140;
        public static final int layoutManager = 2130969141;
        public static final int layoutRadius = 2130969142;
        public static final int layoutScanImage = 2130969143;
        public static final int layout_anchor = 2130969144;
        public static final int layout_anchorGravity = 2130969145;
        public static final int layout_behavior = 2130969146;
        public static final int layout_collapseMode = 2130969147;
        public static final int layout_collapseParallaxMultiplier = 2130969148;
        public static final int layout_constrainedHeight = 2130969149;
        public static final int layout_constrainedWidth = 2130969150;
        public static final int layout_constraintBaseline_creator = 2130969151;
        public static final int layout_constraintBaseline_toBaselineOf = 2130969152;
        public static final int layout_constraintBottom_creator = 2130969153;
        public static final int layout_constraintBottom_toBottomOf = 2130969154;
        public static final int layout_constraintBottom_toTopOf = 2130969155;
        public static final int layout_constraintCircle = 2130969156;
        public static final int layout_constraintCircleAngle = 2130969157;
        public static final int layout_constraintCircleRadius = 2130969158;
        public static final int layout_constraintDimensionRatio = 2130969159;
        public static final int layout_constraintEnd_toEndOf = 2130969160;
        public static final int layout_constraintEnd_toStartOf = 2130969161;
        public static final int layout_constraintGuide_begin = 2130969162;
        public static final int layout_constraintGuide_end = 2130969163;
        public static final int layout_constraintGuide_percent = 2130969164;
        public static final int layout_constraintHeight_default = 2130969165;
        public static final int layout_constraintHeight_max = 2130969166;
        public static final int layout_constraintHeight_min = 2130969167;
        public static final int layout_constraintHeight_percent = 2130969168;
        public static final int layout_constraintHorizontal_bias = 2130969169;
        public static final int layout_constraintHorizontal_chainStyle = 2130969170;
        public static final int layout_constraintHorizontal_weight = 2130969171;
        public static final int layout_constraintLeft_creator = 2130969172;
        public static final int layout_constraintLeft_toLeftOf = 2130969173;
        public static final int layout_constraintLeft_toRightOf = 2130969174;
        public static final int layout_constraintRight_creator = 2130969175;
        public static final int layout_constraintRight_toLeftOf = 2130969176;
        public static final int layout_constraintRight_toRightOf = 2130969177;
        public static final int layout_constraintStart_toEndOf = 2130969178;
        public static final int layout_constraintStart_toStartOf = 2130969179;
        public static final int layout_constraintTop_creator = 2130969180;
        public static final int layout_constraintTop_toBottomOf = 2130969181;
        public static final int layout_constraintTop_toTopOf = 2130969182;
        public static final int layout_constraintVertical_bias = 2130969183;
        public static final int layout_constraintVertical_chainStyle = 2130969184;
        public static final int layout_constraintVertical_weight = 2130969185;
        public static final int layout_constraintWidth_default = 2130969186;
        public static final int layout_constraintWidth_max = 2130969187;
        public static final int layout_constraintWidth_min = 2130969188;
        public static final int layout_constraintWidth_percent = 2130969189;
        public static final int layout_dodgeInsetEdges = 2130969190;
        public static final int layout_editor_absoluteX = 2130969191;
        public static final int layout_editor_absoluteY = 2130969192;
        public static final int layout_goneMarginBottom = 2130969193;
        public static final int layout_goneMarginEnd = 2130969194;
        public static final int layout_goneMarginLeft = 2130969195;
        public static final int layout_goneMarginRight = 2130969196;
        public static final int layout_goneMarginStart = 2130969197;
        public static final int layout_goneMarginTop = 2130969198;
        public static final int layout_insetEdge = 2130969199;
        public static final int layout_keyline = 2130969200;
        public static final int layout_optimizationLevel = 2130969201;
        public static final int layout_scrollFlags = 2130969202;
        public static final int layout_scrollInterpolator = 2130969203;
        public static final int left_bottom = 2130969204;
        public static final int left_top = 2130969205;
        public static final int liftOnScroll = 2130969206;
        public static final int lightImage = 2130969207;
        public static final int lineHeight = 2130969208;
        public static final int lineSpacing = 2130969209;
        public static final int linearEditBg = 2130969210;
        public static final int linearFlying = 2130969211;
        public static final int linearIconBackground = 2130969212;
        public static final int listBackground = 2130969213;
        public static final int listChoiceBackgroundIndicator = 2130969214;
        public static final int listChoiceIndicatorMultipleAnimated = 2130969215;
        public static final int listChoiceIndicatorSingleAnimated = 2130969216;
        public static final int listDividerAlertDialog = 2130969217;
        public static final int listItemLayout = 2130969218;
        public static final int listLayout = 2130969219;
        public static final int listMenuViewStyle = 2130969220;
        public static final int listPopupWindowStyle = 2130969221;
        public static final int listPreferredItemHeight = 2130969222;
        public static final int listPreferredItemHeightLarge = 2130969223;
        public static final int listPreferredItemHeightSmall = 2130969224;
        public static final int listPreferredItemPaddingEnd = 2130969225;
        public static final int listPreferredItemPaddingLeft = 2130969226;
        public static final int listPreferredItemPaddingRight = 2130969227;
        public static final int listPreferredItemPaddingStart = 2130969228;
        public static final int load_more_complete_delay_duration = 2130969229;
        public static final int load_more_complete_to_default_scrolling_duration = 2130969230;
        public static final int load_more_enabled = 2130969231;
        public static final int load_more_final_drag_offset = 2130969232;
        public static final int load_more_trigger_offset = 2130969233;
        public static final int logo = 2130969234;
        public static final int logoDescription = 2130969235;
        public static final int lottie_autoPlay = 2130969236;
        public static final int lottie_cacheComposition = 2130969237;
        public static final int lottie_colorFilter = 2130969238;
        public static final int lottie_enableMergePathsForKitKatAndAbove = 2130969239;
        public static final int lottie_fallbackRes = 2130969240;
        public static final int lottie_fileName = 2130969241;
        public static final int lottie_imageAssetsFolder = 2130969242;
        public static final int lottie_loop = 2130969243;
        public static final int lottie_progress = 2130969244;
        public static final int lottie_rawRes = 2130969245;
        public static final int lottie_renderMode = 2130969246;
        public static final int lottie_repeatCount = 2130969247;
        public static final int lottie_repeatMode = 2130969248;
        public static final int lottie_scale = 2130969249;
        public static final int lottie_speed = 2130969250;
        public static final int lottie_url = 2130969251;
        public static final int mainPicture = 2130969252;
        public static final int materialButtonStyle = 2130969253;
        public static final int materialCardViewStyle = 2130969254;
        public static final int max = 2130969255;
        public static final int maxActionInlineWidth = 2130969256;
        public static final int maxButtonHeight = 2130969257;
        public static final int maxDate = 2130969258;
        public static final int maxImageSize = 2130969259;
        public static final int maxLength = 2130969260;
        public static final int maxLine = 2130969261;
        public static final int maxOffset = 2130969262;
        public static final int maxProgress = 2130969263;
        public static final int maxRotation = 2130969264;
        public static final int maxlen = 2130969265;
        public static final int measureWithLargestChild = 2130969266;
        public static final int menu = 2130969267;
        public static final int messageBgColor = 2130969268;
        public static final int middleSelected = 2130969269;
        public static final int minDate = 2130969270;
        public static final int minOffset = 2130969271;
        public static final int mode = 2130969272;
        public static final int mode_ = 2130969273;
        public static final int moveTab = 2130969274;
        public static final int multiChoiceItemLayout = 2130969275;
        public static final int navigationContentDescription = 2130969276;
        public static final int navigationIcon = 2130969277;
        public static final int navigationMode = 2130969278;
        public static final int navigationViewStyle = 2130969279;
        public static final int nomalUnselected = 2130969280;
        public static final int nonNetworkText = 2130969281;
        public static final int normalColor = 2130969282;
        public static final int normalSize = 2130969283;
        public static final int normal_color = 2130969284;
        public static final int numberColor = 2130969285;
        public static final int numberPickerStyle = 2130969286;
        public static final int numberProgressBarStyle = 2130969287;
        public static final int numberSize = 2130969288;
        public static final int numberTextColor = 2130969289;
        public static final int numberTextSize = 2130969290;
        public static final int numericModifiers = 2130969291;
        public static final int oddItemColor = 2130969292;
        public static final int offsetHeight = 2130969293;
        public static final int openedHandle = 2130969294;
        public static final int oppoBackgroundAlignMode = 2130969295;
        public static final int oppoDatePickerStyle = 2130969296;
        public static final int oppoEmptyHint = 2130969297;
        public static final int oppoFirstIsCharacter = 2130969298;
        public static final int oppoKeyBackground = 2130969299;
        public static final int oppoKeyCollect = 2130969300;
        public static final int oppoKeyTextColor = 2130969301;
        public static final int oppoKeyTextSize = 2130969302;
        public static final int oppoListViewStyle = 2130969303;
        public static final int oppoMarginLeft = 2130969304;
        public static final int oppoMarginRigh = 2130969305;
        public static final int oppoPopupWinHeight = 2130969306;
        public static final int oppoPopupWinMinTop = 2130969307;
        public static final int oppoPopupWinTextColor = 2130969308;
        public static final int oppoPopupWinTextSize = 2130969309;
        public static final int oppoPopupWinWidth = 2130969310;
        public static final int oppoTimePickerStyle = 2130969311;
        public static final int oppoTouchSearchViewStyle = 2130969312;
        public static final int oppoTouchWell = 2130969313;
        public static final int oppoUnionEnable = 2130969314;
        public static final int overlapAnchor = 2130969315;
        public static final int paddingBottomNoButtons = 2130969316;
        public static final int paddingEnd = 2130969317;
        public static final int paddingStart = 2130969318;
        public static final int paddingTopNoTitle = 2130969319;
        public static final int pageColor = 2130969320;
        public static final int pagerTitle = 2130969321;
        public static final int pagerTitleColor = 2130969322;
        public static final int pagerTitleColorHighlight = 2130969323;
        public static final int pagerTitleSize = 2130969324;
        public static final int panelBackground = 2130969325;
        public static final int panelMenuListTheme = 2130969326;
        public static final int panelMenuListWidth = 2130969327;
        public static final int passwordToggleContentDescription = 2130969328;
        public static final int passwordToggleDrawable = 2130969329;
        public static final int passwordToggleEnabled = 2130969330;
        public static final int passwordToggleTint = 2130969331;
        public static final int passwordToggleTintMode = 2130969332;
        public static final int play_image = 2130969333;
        public static final int popupMenuStyle = 2130969334;
        public static final int popupTheme = 2130969335;
        public static final int popupWindowStyle = 2130969336;
        public static final int position = 2130969337;
        public static final int preserveIconSpacing = 2130969338;
        public static final int pressedBgColor = 2130969339;
        public static final int pressedTranslationZ = 2130969340;
        public static final int pressed_color = 2130969341;
        public static final int primaryColor = 2130969342;
        public static final int progress = 2130969343;
        public static final int progressBarBgColor = 2130969344;
        public static final int progressBarColor = 2130969345;
        public static final int progressBarPadding = 2130969346;
        public static final int progressBarStyle = 2130969347;
        public static final int progressBarWidth = 2130969348;
        public static final int progressHeight = 2130969349;
        public static final int progress_reached_bar_height = 2130969350;
        public static final int progress_reached_color = 2130969351;
        public static final int progress_text_color = 2130969352;
        public static final int progress_text_offset = 2130969353;
        public static final int progress_text_size = 2130969354;
        public static final int progress_text_visibility = 2130969355;
        public static final int progress_unreached_bar_height = 2130969356;
        public static final int progress_unreached_color = 2130969357;
        public static final int pstsDividerColor = 2130969358;
        public static final int pstsDividerPadding = 2130969359;
        public static final int pstsIndicatorBottomPadding = 2130969360;
        public static final int pstsIndicatorColor = 2130969361;
        public static final int pstsIndicatorHeight = 2130969362;
        public static final int pstsScrollOffset = 2130969363;
        public static final int pstsShouldExpand = 2130969364;
        public static final int pstsTabBackground = 2130969365;
        public static final int pstsTabPaddingLeftRight = 2130969366;
        public static final int pstsTextAllCaps = 2130969367;
        public static final int pstsUnderlineColor = 2130969368;
        public static final int pstsUnderlineHeight = 2130969369;
        public static final int qq_font = 2130969370;
        public static final int queryBackground = 2130969371;
        public static final int queryHint = 2130969372;
        public static final int quickDelete = 2130969373;
        public static final int radioButtonStyle = 2130969374;
        public static final int radius = 2130969375;
        public static final int ratingBarStyle = 2130969376;
        public static final int ratingBarStyleIndicator = 2130969377;
        public static final int ratingBarStyleSmall = 2130969378;
        public static final int readMenu = 2130969379;
        public static final int refreshDivider = 2130969380;
        public static final int refresh_complete_delay_duration = 2130969381;
        public static final int refresh_complete_to_default_scrolling_duration = 2130969382;
        public static final int refresh_enabled = 2130969383;
        public static final int refresh_final_drag_offset = 2130969384;
        public static final int refresh_trigger_offset = 2130969385;
        public static final int release_to_loading_more_scrolling_duration = 2130969386;
        public static final int release_to_refreshing_scrolling_duration = 2130969387;
        public static final int reloadText = 2130969388;
        public static final int reset_angle = 2130969389;
        public static final int reverseLayout = 2130969390;
        public static final int right_bottom = 2130969391;
        public static final int right_top = 2130969392;
        public static final int rippleColor = 2130969393;
        public static final int riv_border_color = 2130969394;
        public static final int riv_border_width = 2130969395;
        public static final int riv_corner_radius = 2130969396;
        public static final int riv_corner_radius_bottom_left = 2130969397;
        public static final int riv_corner_radius_bottom_right = 2130969398;
        public static final int riv_corner_radius_top_left = 2130969399;
        public static final int riv_corner_radius_top_right = 2130969400;
        public static final int riv_mutate_background = 2130969401;
        public static final int riv_oval = 2130969402;
        public static final int riv_tile_mode = 2130969403;
        public static final int riv_tile_mode_x = 2130969404;
        public static final int riv_tile_mode_y = 2130969405;
        public static final int roundBgColor = 2130969406;
        public static final int roundColor = 2130969407;
        public static final int roundLayoutRadius = 2130969408;
        public static final int roundProgressColor = 2130969409;
        public static final int roundRadius = 2130969410;
        public static final int roundStrokeColor = 2130969411;
        public static final int roundStrokeWidth = 2130969412;
        public static final int roundTextColor = 2130969413;
        public static final int roundTextSize = 2130969414;
        public static final int roundWidth = 2130969415;
        public static final int round_as_circle = 2130969416;
        public static final int round_corner = 2130969417;
        public static final int round_corner_bottom_left = 2130969418;
        public static final int round_corner_bottom_right = 2130969419;
        public static final int round_corner_top_left = 2130969420;
        public static final int round_corner_top_right = 2130969421;
        public static final int rounds = 2130969422;
        public static final int sDisplayOptions = 2130969423;
        public static final int sNavigationMode = 2130969424;
        public static final int scaleDownGravity = 2130969425;
        public static final int scrimAnimationDuration = 2130969426;
        public static final int scrimBackground = 2130969427;
        public static final int scrimVisibleHeightTrigger = 2130969428;
        public static final int scrollingTabBackground = 2130969429;
        public static final int searchHintIcon = 2130969430;
        public static final int searchIcon = 2130969431;
        public static final int searchViewStyle = 2130969432;
        public static final int secondColor = 2130969433;
        public static final int seekBarStyle = 2130969434;
        public static final int selectableItemBackground = 2130969435;
        public static final int selectableItemBackgroundBorderless = 2130969436;
        public static final int selectedBold = 2130969437;
        public static final int selectedColor = 2130969438;
        public static final int selectedRadius = 2130969439;
        public static final int selectedSize = 2130969440;
        public static final int selectionDivider = 2130969441;
        public static final int selectionDividerHeight = 2130969442;
        public static final int selectorDrawable = 2130969443;
        public static final int selectorEnabled = 2130969444;
        public static final int setButtonText = 2130969445;
        public static final int setbackgroundnull = 2130969446;
        public static final int shadow = 2130969447;
        public static final int shadowColor = 2130969448;
        public static final int shadowDrawable = 2130969449;
        public static final int shadowOffsetBottom = 2130969450;
        public static final int shadowWidth = 2130969451;
        public static final int shadow_bottom = 2130969452;
        public static final int shadow_left = 2130969453;
        public static final int shadow_right = 2130969454;
        public static final int shape_mode = 2130969455;
        public static final int showAsAction = 2130969456;
        public static final int showDividers = 2130969457;
        public static final int showMode = 2130969458;
        public static final int showMotionSpec = 2130969459;
        public static final int showText = 2130969460;
        public static final int showTitle = 2130969461;
        public static final int sidebuffer = 2130969462;
        public static final int singleChoiceItemLayout = 2130969463;
        public static final int singleLine = 2130969464;
        public static final int singleSelection = 2130969465;
        public static final int snackbarButtonStyle = 2130969466;
        public static final int snackbarStyle = 2130969467;
        public static final int snap = 2130969468;
        public static final int solidColor = 2130969469;
        public static final int solidOffsetShadow = 2130969470;
        public static final int spanCount = 2130969471;
        public static final int spinBars = 2130969472;
        public static final int spinnerDropDownItemStyle = 2130969473;
        public static final int spinnerShown = 2130969474;
        public static final int spinnerStyle = 2130969475;
        public static final int splitTrack = 2130969476;
        public static final int springEnabled = 2130969477;
        public static final int srcCompat = 2130969478;
        public static final int stackFromEnd = 2130969479;
        public static final int startTextSize = 2130969480;
        public static final int state_above_anchor = 2130969481;
        public static final int state_collapsed = 2130969482;
        public static final int state_collapsible = 2130969483;
        public static final int state_enabled = 2130969484;
        public static final int state_liftable = 2130969485;
        public static final int state_lifted = 2130969486;
        public static final int state_pressed = 2130969487;
        public static final int state_window_focused = 2130969488;
        public static final int statusBarBackground = 2130969489;
        public static final int statusBarScrim = 2130969490;
        public static final int stop_image = 2130969491;
        public static final int strokeColor = 2130969492;
        public static final int strokeWidth = 2130969493;
        public static final int stroke_color = 2130969494;
        public static final int stroke_width = 2130969495;
        public static final int style = 2130969496;
        public static final int subMenuArrow = 2130969497;
        public static final int submitBackground = 2130969498;
        public static final int subtitle = 2130969499;
        public static final int subtitleTextAppearance = 2130969500;
        public static final int subtitleTextColor = 2130969501;
        public static final int subtitleTextStyle = 2130969502;
        public static final int suggestionRowLayout = 2130969503;
        public static final int supportPopupElevation = 2130969504;
        public static final int swipe_style = 2130969505;
        public static final int swiping_to_load_more_to_default_scrolling_duration = 2130969506;
        public static final int swiping_to_refresh_to_default_scrolling_duration = 2130969507;
        public static final int switchMinWidth = 2130969508;
        public static final int switchPadding = 2130969509;
        public static final int switchStyle = 2130969510;
        public static final int switchTextAppearance = 2130969511;
        public static final int tabBackground = 2130969512;
        public static final int tabContentStart = 2130969513;
        public static final int tabGravity = 2130969514;
        public static final int tabIconTint = 2130969515;
        public static final int tabIconTintMode = 2130969516;
        public static final int tabIndicator = 2130969517;
        public static final int tabIndicatorAnimationDuration = 2130969518;
        public static final int tabIndicatorColor = 2130969519;
        public static final int tabIndicatorFullWidth = 2130969520;
        public static final int tabIndicatorGravity = 2130969521;
        public static final int tabIndicatorHeight = 2130969522;
        public static final int tabInlineLabel = 2130969523;
        public static final int tabMaxWidth = 2130969524;
        public static final int tabMinWidth = 2130969525;
        public static final int tabMode = 2130969526;
        public static final int tabPadding = 2130969527;
        public static final int tabPaddingBottom = 2130969528;
        public static final int tabPaddingEnd = 2130969529;
        public static final int tabPaddingStart = 2130969530;
        public static final int tabPaddingTop = 2130969531;
        public static final int tabRippleColor = 2130969532;
        public static final int tabSelectedTextColor = 2130969533;
        public static final int tabStyle = 2130969534;
        public static final int tabTextAppearance = 2130969535;
        public static final int tabTextColor = 2130969536;
        public static final int tabUnboundedRipple = 2130969537;
        public static final int tag_color = 2130969538;
        public static final int tailSelected = 2130969539;
        public static final int text = 2130969540;
        public static final int textAllCaps = 2130969541;
        public static final int textAppearanceBody1 = 2130969542;
        public static final int textAppearanceBody2 = 2130969543;
        public static final int textAppearanceButton = 2130969544;
        public static final int textAppearanceCaption = 2130969545;
        public static final int textAppearanceDialogLarge = 2130969546;
        public static final int textAppearanceDialogSmall = 2130969547;
        public static final int textAppearanceHeadline1 = 2130969548;
        public static final int textAppearanceHeadline2 = 2130969549;
        public static final int textAppearanceHeadline3 = 2130969550;
        public static final int textAppearanceHeadline4 = 2130969551;
        public static final int textAppearanceHeadline5 = 2130969552;
        public static final int textAppearanceHeadline6 = 2130969553;
        public static final int textAppearanceLargePopupMenu = 2130969554;
        public static final int textAppearanceListItem = 2130969555;
        public static final int textAppearanceListItemSecondary = 2130969556;
        public static final int textAppearanceListItemSmall = 2130969557;
        public static final int textAppearanceOverline = 2130969558;
        public static final int textAppearancePopupMenuHeader = 2130969559;
        public static final int textAppearanceSearchResultSubtitle = 2130969560;
        public static final int textAppearanceSearchResultTitle = 2130969561;
        public static final int textAppearanceSmallPopupMenu = 2130969562;
        public static final int textAppearanceSubSmall = 2130969563;
        public static final int textAppearanceSubtitle1 = 2130969564;
        public static final int textAppearanceSubtitle2 = 2130969565;
        public static final int textBackground = 2130969566;
        public static final int textColor = 2130969567;
        public static final int textColorAlertDialogListItem = 2130969568;
        public static final int textColorSearchUrl = 2130969569;
        public static final int textColorType = 2130969570;
        public static final int textCursorColor = 2130969571;
        public static final int textEndPadding = 2130969572;
        public static final int textInputStyle = 2130969573;
        public static final int textIsDisplayable = 2130969574;
        public static final int textLocale = 2130969575;
        public static final int textOneContent = 2130969576;
        public static final int textPadding = 2130969577;
        public static final int textPositionType = 2130969578;
        public static final int textSize = 2130969579;
        public static final int textStartPadding = 2130969580;
        public static final int textThreeContent = 2130969581;
        public static final int textTwoContent = 2130969582;
        public static final int texture = 2130969583;
        public static final int theme = 2130969584;
        public static final int thickness = 2130969585;
        public static final int thirdColor = 2130969586;
        public static final int thumbTextPadding = 2130969587;
        public static final int thumbTint = 2130969588;
        public static final int thumbTintMode = 2130969589;
        public static final int tickMark = 2130969590;
        public static final int tickMarkTint = 2130969591;
        public static final int tickMarkTintMode = 2130969592;
        public static final int tint = 2130969593;
        public static final int tintMode = 2130969594;
        public static final int title = 2130969595;
        public static final int titleEnabled = 2130969596;
        public static final int titleMargin = 2130969597;
        public static final int titleMarginBottom = 2130969598;
        public static final int titleMarginEnd = 2130969599;
        public static final int titleMarginStart = 2130969600;
        public static final int titleMarginTop = 2130969601;
        @Deprecated
        public static final int titleMargins = 2130969602;
        public static final int titlePadding = 2130969603;
        public static final int titleTextAppearance = 2130969604;
        public static final int titleTextColor = 2130969605;
        public static final int titleTextStyle = 2130969606;
        public static final int toolbarId = 2130969607;
        public static final int toolbarNavigationButtonStyle = 2130969608;
        public static final int toolbarStyle = 2130969609;
        public static final int tooltipForegroundColor = 2130969610;
        public static final int tooltipFrameBackground = 2130969611;
        public static final int tooltipText = 2130969612;
        public static final int topBannerIndicatorOrientation = 2130969613;
        public static final int topBannerIndicatorStrokeColor = 2130969614;
        public static final int topLeftRadius = 2130969615;
        public static final int topOffset = 2130969616;
        public static final int topRightRadius = 2130969617;
        public static final int top_left = 2130969618;
        public static final int top_right = 2130969619;
        public static final int touchModeAbove = 2130969620;
        public static final int touchModeBehind = 2130969621;
        public static final int track = 2130969622;
        public static final int trackEnable = 2130969623;
        public static final int trackTint = 2130969624;
        public static final int trackTintMode = 2130969625;
        public static final int transitionDrawable = 2130969626;
        public static final int transitionDrawableLength = 2130969627;
        public static final int transitionTextColorDown = 2130969628;
        public static final int transitionTextColorUp = 2130969629;
        public static final int ttcIndex = 2130969630;
        public static final int type = 2130969631;
        public static final int unSelectedColor = 2130969632;
        public static final int unSelectedRadius = 2130969633;
        public static final int unselectedAlpha = 2130969634;
        public static final int unselectedSaturation = 2130969635;
        public static final int unselectedScale = 2130969636;
        public static final int up_rounds = 2130969637;
        public static final int useCompatPadding = 2130969638;
        public static final int vertical_spacing = 2130969639;
        public static final int viewAbove = 2130969640;
        public static final int viewBackground = 2130969641;
        public static final int viewBehind = 2130969642;
        public static final int viewInflaterClass = 2130969643;
        public static final int view_marginLeft = 2130969644;
        public static final int view_marginRight = 2130969645;
        public static final int voiceIcon = 2130969646;
        public static final int vp_centered = 2130969647;
        public static final int vp_fillColor = 2130969648;
        public static final int vp_radius = 2130969649;
        public static final int vp_selectedColor = 2130969650;
        public static final int vp_strokeColor = 2130969651;
        public static final int vp_strokeWidth = 2130969652;
        public static final int vp_unselectedColor = 2130969653;
        public static final int vpiCirclePageIndicatorStyle = 2130969654;
        public static final int waveStrokeWidth = 2130969655;
        public static final int wavyColor = 2130969656;
        public static final int wifiIcon = 2130969657;
        public static final int windowActionBar = 2130969658;
        public static final int windowActionBarOverlay = 2130969659;
        public static final int windowActionModeOverlay = 2130969660;
        public static final int windowFixedHeightMajor = 2130969661;
        public static final int windowFixedHeightMinor = 2130969662;
        public static final int windowFixedWidthMajor = 2130969663;
        public static final int windowFixedWidthMinor = 2130969664;
        public static final int windowMinWidthMajor = 2130969665;
        public static final int windowMinWidthMinor = 2130969666;
        public static final int windowNoTitle = 2130969667;
        public static final int yearListItemTextAppearance = 2130969668;
        public static final int yearListSelectorColor = 2130969669;
    }

    public static final class color {
        public static final int cloud_store_background_color = 0x7f06b000;
        public static final int text_remark_gray = 0x7f0605c4;
        public static final int search_category_tag = 0x7f0605c3;
        public static final int common_color_red500 = 0x7f0605c2;
        public static final int common_color_orange_500 = 0x7f0605c1;
        public static final int common_color_gray400 = 0x7f0605c0;
        public static final int bookshelf_expire_tip = 0x7f0605bf;
/**
 * Color resource IDs, one public constant per named color. Each value is an ID to look up through
 * the app's Resources (for example Resources.getColor or ContextCompat.getColor), not an ARGB
 * color. If an ID is passed straight to a method that expects a color int, its bits are drawn as
 * if they were ARGB, which has nothing to do with the resource. Every value follows the standard
 * Android resource ID layout, 0xPPTTEEEE. PP is the package byte, 0x7f for the application's own
 * resources. TT is the type byte, 0x06 for every entry here, which keeps these IDs apart from
 * other resource types. EEEE is the entry index. The fields are static final ints set from
 * constants, so Java copies their values into every class that reads them when that class is
 * compiled. A class compiled against an older copy of this table keeps the old numbers until it is
 * compiled again.
 */
    /**
     * Entry indices start at 0 and go up by one per name, in byte-wise (ASCII) order of the names.
     * Upper-case letters sort before lower-case ones, so this name takes index 0x0000 ahead of
     * every name starting with a lower-case letter. Adding or removing a name moves the index of
     * every name that sorts after it. For example, a new name sorting between black (0x7f06005d)
     * and black_10 would take 0x7f06005e, and black_10 would move to 0x7f06005f. Code must use the
     * constant names and never hard-code or store these numbers, because a number saved under one
     * build can point at a different color in the next.
     */
    public static final int HallOfFame_Tab_Normal = 0x7f060000;
    public static final int abc_background_cache_hint_selector_material_dark = 0x7f060001;
    public static final int abc_background_cache_hint_selector_material_light = 0x7f060002;
    public static final int abc_btn_colored_borderless_text_material = 0x7f060003;
    public static final int abc_btn_colored_text_material = 0x7f060004;
    public static final int abc_color_highlight_material = 0x7f060005;
    public static final int abc_decor_view_status_guard = 0x7f060006;
    public static final int abc_decor_view_status_guard_light = 0x7f060007;
    public static final int abc_hint_foreground_material_dark = 0x7f060008;
    public static final int abc_hint_foreground_material_light = 0x7f060009;
    public static final int abc_primary_text_disable_only_material_dark = 0x7f06000a;
    public static final int abc_primary_text_disable_only_material_light = 0x7f06000b;
    public static final int abc_primary_text_material_dark = 0x7f06000c;
    public static final int abc_primary_text_material_light = 0x7f06000d;
    public static final int abc_search_url_text = 0x7f06000e;
    public static final int abc_search_url_text_normal = 0x7f06000f;
    public static final int abc_search_url_text_pressed = 0x7f060010;
    public static final int abc_search_url_text_selected = 0x7f060011;
    public static final int abc_secondary_text_material_dark = 0x7f060012;
    public static final int abc_secondary_text_material_light = 0x7f060013;
    public static final int abc_tint_btn_checkable = 0x7f060014;
    public static final int abc_tint_default = 0x7f060015;
    public static final int abc_tint_edittext = 0x7f060016;
    public static final int abc_tint_seek_thumb = 0x7f060017;
    public static final int abc_tint_spinner = 0x7f060018;
    public static final int abc_tint_switch_track = 0x7f060019;
    public static final int accent_material_dark = 0x7f06001a;
    public static final int accent_material_light = 0x7f06001b;
    public static final int action_bar_grey = 0x7f06001c;
    public static final int actionbar_bg = 0x7f06001d;
    public static final int actionbar_custom_title = 0x7f06001e;
    public static final int actionbar_text_color_c104_selector = 0x7f06001f;
    public static final int activate_img_loading = 0x7f060020;
    public static final int ad_close_dialog_btn_color = 0x7f060021;
    public static final int ad_d5eefa = 0x7f060022;
    public static final int ad_download_background_night = 0x7f060023;
    public static final int ad_download_content_day = 0x7f060024;
    public static final int ad_download_content_night = 0x7f060025;
    public static final int ad_download_title_day = 0x7f060026;
    public static final int ad_download_title_night = 0x7f060027;
    public static final int ad_icon_desc_color = 0x7f060028;
    public static final int ad_icon_desc_color_night = 0x7f060029;
    public static final int ad_icon_list_bg_color = 0x7f06002a;
    public static final int ad_icon_list_bg_color_night = 0x7f06002b;
    public static final int ad_icon_list_line_color = 0x7f06002c;
    public static final int ad_icon_list_line_color_night = 0x7f06002d;
    public static final int ad_icon_list_title_color = 0x7f06002e;
    public static final int ad_icon_list_title_color_night = 0x7f06002f;
    public static final int ad_icon_title_color = 0x7f060030;
    public static final int ad_icon_title_color_night = 0x7f060031;
    public static final int ad_title = 0x7f060032;
    public static final int adv_addbook_text = 0x7f060033;
    public static final int alert_dialog_content_text_color = 0x7f060034;
    public static final int androidx_core_ripple_material_light = 0x7f060035;
    public static final int androidx_core_secondary_text_default_material_light = 0x7f060036;
    public static final int app_terms_punctuation_color = 0x7f060037;
    public static final int audio_detail_loading_bg = 0x7f060038;
    public static final int audio_play_bg_transparent = 0x7f060039;
    public static final int audio_play_circle_bg = 0x7f06003a;
    public static final int audio_player_notification_primary_color = 0x7f06003b;
    public static final int audio_player_notification_second_color = 0x7f06003c;
    public static final int audio_white = 0x7f06003d;
    public static final int author_name_bg_pressed = 0x7f06003e;
    public static final int author_page_menu_text_color = 0x7f06003f;
    public static final int back_title_color = 0x7f060040;
    public static final int background_floating_material_dark = 0x7f060041;
    public static final int background_floating_material_light = 0x7f060042;
    public static final int background_material_dark = 0x7f060043;
    public static final int background_material_light = 0x7f060044;
    public static final int background_tab_pressed = 0x7f060045;
    public static final int balance_text_color_black = 0x7f060046;
    public static final int balance_text_color_red = 0x7f060047;
    public static final int bar = 0x7f060048;
    public static final int basebutton_style1_textcolor_selector = 0x7f060049;
    public static final int basebutton_style2_textcolor_selector = 0x7f06004a;
    public static final int basebutton_style3_textcolor_selector = 0x7f06004b;
    public static final int basebutton_style4_textcolor_selector = 0x7f06004c;
    public static final int batch_buy_btn = 0x7f06004d;
    public static final int batch_buy_btn_night = 0x7f06004e;
    public static final int batdownload_dialog_bg_color = 0x7f06004f;
    public static final int batdownload_dialog_bg_color_press = 0x7f060050;
    public static final int bdtts_text_common_color = 0x7f060051;
    public static final int bdtts_text_common_color_black = 0x7f060052;
    public static final int bdtts_text_select_color = 0x7f060053;
    public static final int bg_dialog_night = 0x7f060054;
    public static final int bg_footer_divider = 0x7f060055;
    public static final int bg_footer_view = 0x7f060056;
    public static final int bg_iv_cover_selector_press = 0x7f060057;
    public static final int bg_night = 0x7f060058;
    public static final int bg_night_header = 0x7f060059;
    public static final int bg_sign_with_read_time = 0x7f06005a;
    public static final int big_book_card_bg = 0x7f06005b;
    public static final int bigbook_item_text_color_selector = 0x7f06005c;
    /**
     * This is a shorter name that is a prefix of the names after it, so it sorts first: black
     * takes 0x7f06005d and black_10 follows at 0x7f06005e.
     */
    public static final int black = 0x7f06005d;
    public static final int black_10 = 0x7f06005e;
    public static final int black_15 = 0x7f06005f;
    public static final int black_30 = 0x7f060060;
    public static final int black_50 = 0x7f060061;
    public static final int black_60 = 0x7f060062;
    public static final int black_65 = 0x7f060063;
    public static final int black_70 = 0x7f060064;
    /**
     * Numeric suffixes sort as text, not as numbers. Because '8' comes after '7', black_8
     * (0x7f060065) lands after black_70 (0x7f060064) and before black_90 (0x7f060066).
     */
    public static final int black_8 = 0x7f060065;
    public static final int black_90 = 0x7f060066;
    public static final int blue_button_bg_normal = 0x7f060067;
    public static final int blue_button_bg_press = 0x7f060068;
    public static final int book_club_color_reply_nice = 0x7f060069;
    public static final int book_club_color_reply_quote = 0x7f06006a;
    public static final int book_club_top_card_comment_text_color = 0x7f06006b;
    public static final int book_coin_charge_ad_app_desc = 0x7f06006c;
    public static final int book_coin_charge_ad_app_earn_coupon = 0x7f06006d;
    public static final int book_coin_charge_ad_app_name = 0x7f06006e;
    public static final int book_coin_charge_item_coin = 0x7f06006f;
    public static final int book_coin_charge_item_coin_selected = 0x7f060070;
    public static final int book_coin_charge_item_gift = 0x7f060071;
    public static final int book_coin_charge_item_gift_selected = 0x7f060072;
    public static final int book_coin_charge_item_hint = 0x7f060073;
    public static final int book_coin_charge_item_price = 0x7f060074;
    public static final int book_coin_charge_item_price_select = 0x7f060075;
    public static final int book_coin_charge_result_coin = 0x7f060076;
    public static final int book_coin_charge_result_label = 0x7f060077;
    public static final int book_coin_charge_success_title = 0x7f060078;
    public static final int book_coin_charge_unit_text = 0x7f060079;
    public static final int book_cover_stroke_color = 0x7f06007a;
    public static final int book_digest_text_c1 = 0x7f06007b;
    public static final int book_digest_text_c2 = 0x7f06007c;
    public static final int book_digest_text_c3 = 0x7f06007d;
    public static final int book_feed_title_bar_end_color = 0x7f06007e;
    public static final int book_info_open_viop_on = 0x7f06007f;
    public static final int book_info_open_vip_off = 0x7f060080;
    public static final int book_parise_txt_color_nor = 0x7f060081;
    public static final int book_parise_txt_color_pre = 0x7f060082;
    public static final int book_reading_text_selected_bg_color = 0x7f060083;
    public static final int book_shelf_check_in_btn_text_color_selector = 0x7f060084;
    public static final int book_shelf_title_bar_end_color = 0x7f060085;
    public static final int book_stack_title_bar_end_color = 0x7f060086;
    public static final int book_store_card_bg = 0x7f060087;
    public static final int book_store_card_discount_color = 0x7f060088;
    public static final int book_store_card_order_color = 0x7f060089;
    public static final int book_store_card_price_color = 0x7f06008a;
    public static final int book_store_card_rent_color = 0x7f06008b;
    public static final int book_store_card_suggest_color = 0x7f06008c;
    public static final int book_store_default_cover_color = 0x7f06008d;
    public static final int book_store_rec_blue_color = 0x7f06008e;
    public static final int book_store_rec_green_color = 0x7f06008f;
    public static final int book_store_rec_red_color = 0x7f060090;
    public static final int book_store_rec_yellow_color = 0x7f060091;
    public static final int book_store_title_highlight_color = 0x7f060092;
    public static final int book_vip_pay_type_gift_selector = 0x7f060093;
    public static final int book_vip_pay_type_title_selector = 0x7f060094;
    public static final int bookclub_admin_textcolor = 0x7f060095;
    public static final int bookclub_backgroundcolor = 0x7f060096;
    public static final int bookclub_cube_backgroundcolor = 0x7f060097;
    public static final int bookclub_detailcommentcolor = 0x7f060098;
    public static final int bookclub_divider_backgroundcolor = 0x7f060099;
    public static final int bookclub_divider_color = 0x7f06009a;
    public static final int bookclub_divider_linecolor = 0x7f06009b;
    public static final int bookclub_slide_unselector = 0x7f06009c;
    public static final int bookclub_text_agree_normal = 0x7f06009d;
    public static final int bookclub_text_agree_success = 0x7f06009e;
    public static final int bookclub_textblack = 0x7f06009f;
    public static final int bookclub_textblue = 0x7f0600a0;
    public static final int bookclub_textcontent = 0x7f0600a1;
    public static final int bookclub_textgray = 0x7f0600a2;
    public static final int bookclub_textgreen = 0x7f0600a3;
    public static final int bookclub_textlightgray = 0x7f0600a4;
    public static final int bookclub_textorange = 0x7f0600a5;
    public static final int bookclub_textreb = 0x7f0600a6;
    public static final int bookclub_texttitle = 0x7f0600a7;
    public static final int bookclub_textwhite = 0x7f0600a8;
    public static final int bookcoin_charge_adv_text_color = 0x7f0600a9;
    public static final int bookcoin_charge_coin_text_color = 0x7f0600aa;
    public static final int bookcoin_charge_item_text_color = 0x7f0600ab;
    public static final int bookcoin_charge_outer_bg_color = 0x7f0600ac;
    public static final int bookcoin_charge_preinput_text_color = 0x7f0600ad;
    public static final int bookcoin_charge_present_text_color = 0x7f0600ae;
    public static final int bookcoin_charge_title_color = 0x7f0600af;
    public static final int bookcoin_charge_title_line = 0x7f0600b0;
    public static final int bookcoupondialog_text_color = 0x7f0600b1;
    public static final int bookcoupondialog_text_color_black = 0x7f0600b2;
    public static final int bookcoupondialog_text_color_count = 0x7f0600b3;
    public static final int bookcoupondialog_text_color_day = 0x7f0600b4;
    public static final int bookcoupondialog_text_color_white = 0x7f0600b5;
    public static final int bookshelf_adv_item_bg_color = 0x7f0600b6;
    public static final int bookshelf_btn_textcolor_selector = 0x7f0600b7;
    public static final int bookshelf_header_duration_content_color = 0x7f0600b8;
    public static final int bookshelf_header_duration_content_gradient_end_color = 0x7f0600b9;
    public static final int bookshelf_header_duration_content_gradient_start_color = 0x7f0600ba;
    public static final int bookshelf_header_duration_content_no_focus_color = 0x7f0600bb;
    public static final int bookshelf_header_duration_content_shadow_color = 0x7f0600bc;
    public static final int bookshelf_header_duration_tip_color = 0x7f0600bd;
    public static final int bookshelf_header_pressed_color = 0x7f0600be;
    public static final int bookshelf_header_sign_btn_yellow_textcolor = 0x7f0600bf;
    public static final int bookshelf_new_package_bg_end = 0x7f0600c0;
    public static final int bookshelf_new_package_bg_start = 0x7f0600c1;
    public static final int bookshelf_sign_make_up_window_btn_text_selector = 0x7f0600c2;
    public static final int bookstore_newcomer_white = 0x7f0600c3;
    public static final int bookstore_tab_bg = 0x7f0600c4;
    public static final int bookstore_tab_line = 0x7f0600c5;
    public static final int bookstore_tab_select_text = 0x7f0600c6;
    public static final int bookstore_tab_unselect_text = 0x7f0600c7;
    public static final int bookstore_tiitle_bg = 0x7f0600c8;
    public static final int bookstore_tiitle_text = 0x7f0600c9;
    public static final int bookstore_title_setting_textcolor = 0x7f0600ca;
    public static final int bootcoupontoast_text_color = 0x7f0600cb;
    public static final int bottom_adv_text_night = 0x7f0600cc;
    public static final int bottom_tab_bg = 0x7f0600cd;
    public static final int bright_foreground_disabled_material_dark = 0x7f0600ce;
    public static final int bright_foreground_disabled_material_light = 0x7f0600cf;
    public static final int bright_foreground_inverse_material_dark = 0x7f0600d0;
    public static final int bright_foreground_inverse_material_light = 0x7f0600d1;
    public static final int bright_foreground_material_dark = 0x7f0600d2;
    public static final int bright_foreground_material_light = 0x7f0600d3;
    public static final int btn_blue = 0x7f0600d4;
    public static final int buttomtab_selected = 0x7f0600d5;
    public static final int buttomtab_selected_image = 0x7f0600d6;
    public static final int buttomtab_unselected = 0x7f0600d7;
    public static final int button_ad_color = 0x7f0600d8;
    public static final int button_ad_night_color = 0x7f0600d9;
    public static final int button_bg_disenable = 0x7f0600da;
    public static final int button_color = 0x7f0600db;
    public static final int button_color_green_nor_oppo = 0x7f0600dc;
    public static final int button_color_green_pre_oppo = 0x7f0600dd;
    public static final int button_color_night = 0x7f0600de;
    public static final int button_material_dark = 0x7f0600df;
    public static final int button_material_light = 0x7f0600e0;
    public static final int button_text_color = 0x7f0600e1;
    public static final int button_text_color_night = 0x7f0600e2;
    public static final int buy_book_dialog_price_textcolor = 0x7f0600e3;
    public static final int canvas = 0x7f0600e4;
    public static final int card_aquatic = 0x7f0600e5;
    public static final int card_bg_normal = 0x7f0600e6;
    public static final int card_tropical = 0x7f0600e7;
    public static final int cardview_dark_background = 0x7f0600e8;
    public static final int cardview_light_background = 0x7f0600e9;
    public static final int cardview_shadow_end_color = 0x7f0600ea;
    public static final int cardview_shadow_start_color = 0x7f0600eb;
    public static final int category_subscribe_text = 0x7f0600ec;
    public static final int channel_tab_textcolor_normal = 0x7f0600ed;
    public static final int channel_tab_textcolor_selected = 0x7f0600ee;
    public static final int chapter_batch_buy_count_textColor = 0x7f0600ef;
    public static final int chapter_batch_buy_count_textColor_disable = 0x7f0600f0;
    public static final int chapter_batch_buy_discount_textColor = 0x7f0600f1;
    public static final int chapter_batch_buy_discount_textColor_disable = 0x7f0600f2;
    public static final int chapter_end_view_background = 0x7f0600f3;
    public static final int chapter_pay_new_user_bt_textcolor_selector = 0x7f0600f4;
    public static final int charge_ad_app_btn_desc = 0x7f0600f5;
    public static final int charge_ad_app_btn_desc_bg = 0x7f0600f6;
    public static final int charge_ad_app_btn_install = 0x7f0600f7;
    public static final int charge_ad_app_btn_install_bg = 0x7f0600f8;
    public static final int charge_ad_app_btn_installed = 0x7f0600f9;
    public static final int charge_ad_app_btn_installed_bg = 0x7f0600fa;
    public static final int charge_ad_app_btn_normal = 0x7f0600fb;
    public static final int charge_ad_app_btn_normal_bg = 0x7f0600fc;
    public static final int charge_ad_app_btn_progress = 0x7f0600fd;
    public static final int charge_ad_app_btn_progress_bg = 0x7f0600fe;
    public static final int checkin_text_normal = 0x7f0600ff;
    public static final int checkin_text_yellow = 0x7f060100;
    public static final int circle_bitmap_bg = 0x7f060101;
    public static final int classic_title_divider = 0x7f060102;
    public static final int classify_divider_color = 0x7f060103;
    public static final int classify_item_normal = 0x7f060104;
    public static final int classify_item_press = 0x7f060105;
    public static final int click_black_bg = 0x7f060106;
    public static final int close_tip_pressed = 0x7f060107;
    /**
     * '_' (0x5f) sorts after the capital letters, so colorAccent, colorPrimary and
     * colorPrimaryDark (0x7f060108 to 0x7f06010a) come before every color_ name, which starts at
     * 0x7f06010b.
     */
    public static final int colorAccent = 0x7f060108;
    public static final int colorPrimary = 0x7f060109;
    public static final int colorPrimaryDark = 0x7f06010a;
    public static final int color_C101 = 0x7f06010b;
    public static final int color_C101_30translucent = 0x7f06010c;
    public static final int color_C101_50translucent = 0x7f06010d;
    public static final int color_C101_transparency_50 = 0x7f06010e;
    public static final int color_C102 = 0x7f06010f;
    public static final int color_C103 = 0x7f060110;
    public static final int color_C103_50translucent = 0x7f060111;
    public static final int color_C104 = 0x7f060112;
    public static final int color_C105 = 0x7f060113;
    public static final int color_C106 = 0x7f060114;
    public static final int color_C106_night = 0x7f060115;
    public static final int color_C107 = 0x7f060116;
    public static final int color_C108 = 0x7f060117;
    public static final int color_C109 = 0x7f060118;
    public static final int color_C110 = 0x7f060119;
    public static final int color_C111 = 0x7f06011a;
    public static final int color_C201 = 0x7f06011b;
    public static final int color_C201_30translucent = 0x7f06011c;
    public static final int color_C202 = 0x7f06011d;
    public static final int color_C301 = 0x7f06011e;
    public static final int color_C401 = 0x7f06011f;
    public static final int color_C401_30translucent = 0x7f060120;
    public static final int color_C401_50translucent = 0x7f060121;
    public static final int color_C501 = 0x7f060122;
    public static final int color_C601 = 0x7f060123;
    public static final int color_agreement_and_privacy = 0x7f060124;
    public static final int color_base_card_stroke = 0x7f060125;
    public static final int color_base_text_tip = 0x7f060126;
    public static final int color_circle_loading_paintcolor = 0x7f060127;
    public static final int color_corners_border = 0x7f060128;
    public static final int color_divider_line = 0x7f060129;
    public static final int color_divider_space = 0x7f06012a;
    public static final int color_divider_space_translucent = 0x7f06012b;
    public static final int color_tv_disable = 0x7f06012c;
    public static final int color_tv_personal_books_description = 0x7f06012d;
    public static final int color_view_night = 0x7f06012e;
    public static final int column_otheritem_bg = 0x7f06012f;
    public static final int comment_book_link_bg_pressed = 0x7f060130;
    public static final int comment_book_link_normal_color = 0x7f060131;
    public static final int comment_book_link_pressed_color = 0x7f060132;
    public static final int comment_book_name_color = 0x7f060133;
    public static final int comment_detail_content_link_color = 0x7f060134;
    public static final int commit_comment_emotion_division_line_background = 0x7f060135;
    public static final int common_backgraound_pressed = 0x7f060136;
    public static final int common_backgraound_white = 0x7f060137;
    public static final int common_card_gray_bg = 0x7f060138;
    public static final int common_color_green_oppo = 0x7f060139;
    public static final int common_cover_bound_stroke_color = 0x7f06013a;
    public static final int common_divider = 0x7f06013b;
    public static final int common_highlight = 0x7f06013c;
    public static final int common_highlight_press = 0x7f06013d;
    public static final int common_highlight_unable = 0x7f06013e;
    public static final int common_link_blue_color = 0x7f06013f;
    public static final int common_skin_textcolor_1 = 0x7f060140;
    public static final int common_skin_textcolor_1_pressed = 0x7f060141;
    public static final int common_switch_stoke_color = 0x7f060142;
    public static final int common_text_color_primary = 0x7f060143;
    public static final int common_text_five = 0x7f060144;
    public static final int common_text_primary = 0x7f060145;
    public static final int common_text_quaternary = 0x7f060146;
    public static final int common_text_secondary = 0x7f060147;
    public static final int common_text_tertiary = 0x7f060148;
    public static final int common_textcolor_datainfo = 0x7f060149;
    public static final int common_textcolor_introduction = 0x7f06014a;
    public static final int common_textcolor_link = 0x7f06014b;
    public static final int common_textcolor_money = 0x7f06014c;
    public static final int common_textcolor_primary = 0x7f06014d;
    public static final int common_textcolor_secondary = 0x7f06014e;
    public static final int common_textcolor_tag_blue = 0x7f06014f;
    public static final int common_title_bar_start_color = 0x7f060150;
    public static final int common_titler_title_textcolor = 0x7f060151;
    public static final int commonsetting_autoscroll_textcolor_selector = 0x7f060152;
    public static final int commonsetting_bg_color = 0x7f060153;
    public static final int commonsetting_btn_color_press = 0x7f060154;
    public static final int commonsetting_divider_bg_color = 0x7f060155;
    public static final int commonsetting_textcolor_selector = 0x7f060156;
    public static final int concept_card_bg = 0x7f060157;
    public static final int concept_card_bg_pressed = 0x7f060158;
    public static final int concept_divider_bg = 0x7f060159;
    public static final int concept_divider_line = 0x7f06015a;
    public static final int concept_divider_line_huawei = 0x7f06015b;
    public static final int concept_tag1 = 0x7f06015c;
    public static final int concept_tag2 = 0x7f06015d;
    public static final int concept_tag3 = 0x7f06015e;
    public static final int concept_tag4 = 0x7f06015f;
    public static final int concept_textlink = 0x7f060160;
    public static final int concept_today_bg = 0x7f060161;
    public static final int concept_topic_count = 0x7f060162;
    public static final int contentmenu_text = 0x7f060163;
    public static final int cooperate_actionbar_bg = 0x7f060164;
    public static final int cooperate_refresh_header_text_color = 0x7f060165;
    public static final int day_mode_navibar_color = 0x7f060166;
    public static final int defualt_readerpage_info_text_color = 0x7f060167;
    public static final int delete_book_dialog_bg = 0x7f060168;
    public static final int design_bottom_navigation_shadow_color = 0x7f060169;
    public static final int design_default_color_primary = 0x7f06016a;
    public static final int design_default_color_primary_dark = 0x7f06016b;
    public static final int design_error = 0x7f06016c;
    public static final int design_fab_shadow_end_color = 0x7f06016d;
    public static final int design_fab_shadow_mid_color = 0x7f06016e;
    public static final int design_fab_shadow_start_color = 0x7f06016f;
    public static final int design_fab_stroke_end_inner_color = 0x7f060170;
    public static final int design_fab_stroke_end_outer_color = 0x7f060171;
    public static final int design_fab_stroke_top_inner_color = 0x7f060172;
    public static final int design_fab_stroke_top_outer_color = 0x7f060173;
    public static final int design_snackbar_background_color = 0x7f060174;
    public static final int design_tint_password_toggle = 0x7f060175;
    public static final int detail_bookinfo_action_right_arrow = 0x7f060176;
    public static final int detail_bookinfo_editor_recommend = 0x7f060177;
    public static final int detail_bottom_add_shelf = 0x7f060178;
    public static final int detail_bottom_bar_bg = 0x7f060179;
    public static final int detail_card_author_rec_bg = 0x7f06017a;
    public static final int detail_card_header_moreinfo = 0x7f06017b;
    public static final int detail_change_btn_bg = 0x7f06017c;
    public static final int detail_change_disable = 0x7f06017d;
    public static final int detail_change_press = 0x7f06017e;
    public static final int detail_comment_card_bg = 0x7f06017f;
    public static final int detail_download_background_color = 0x7f060180;
    public static final int detail_download_background_color_pressed = 0x7f060181;
    public static final int detail_download_button_text_pressed = 0x7f060182;
    public static final int detail_open_jalteza_adlink = 0x7f060183;
    public static final int detail_read_button_text_color = 0x7f060184;
    public static final int detail_samebook_tv_hotnum = 0x7f060185;
    public static final int detail_title_bar_startcolor = 0x7f060186;
    public static final int dialog_bg = 0x7f060187;
    public static final int dialog_bg_button_publish_normal = 0x7f060188;
    public static final int dialog_bg_button_publish_press = 0x7f060189;
    public static final int dialog_button_publish = 0x7f06018a;
    public static final int dialog_corner_top_color = 0x7f06018b;
    public static final int dialog_divider = 0x7f06018c;
    public static final int dialog_edittext_content = 0x7f06018d;
    public static final int dialog_edittext_hint = 0x7f06018e;
    public static final int dialog_title = 0x7f06018f;
    public static final int dialog_top_bg = 0x7f060190;
    public static final int dict_btn_nor = 0x7f060191;
    public static final int dict_btn_press = 0x7f060192;
    public static final int dim_foreground_disabled_material_dark = 0x7f060193;
    public static final int dim_foreground_disabled_material_light = 0x7f060194;
    public static final int dim_foreground_material_dark = 0x7f060195;
    public static final int dim_foreground_material_light = 0x7f060196;
    public static final int dind_page_zone_divider_color = 0x7f060197;
    public static final int discovery_agree_text_color = 0x7f060198;
    public static final int discovery_unagree_text_color = 0x7f060199;
    public static final int div_divider = 0x7f06019a;
    public static final int divide_new = 0x7f06019b;
    public static final int divider_dialog_night = 0x7f06019c;
    public static final int divider_night = 0x7f06019d;
    public static final int divider_thick = 0x7f06019e;
    public static final int divider_thin = 0x7f06019f;
    public static final int drawer_item_bg = 0x7f0601a0;
    public static final int drawer_line_color = 0x7f0601a1;
    public static final int emoi_bg = 0x7f0601a2;
    public static final int emotion_division_line_background = 0x7f0601a3;
    public static final int emotion_normal_background = 0x7f0601a4;
    public static final int emotion_radio_group_checked_color = 0x7f0601a5;
    public static final int emotion_radio_group_unchecked_color = 0x7f0601a6;
    public static final int emui_accent = 0x7f0601a7;
    public static final int emui_accent_dark = 0x7f0601a8;
    public static final int emui_accent_inverse = 0x7f0601a9;
    public static final int emui_accent_inverse_dark = 0x7f0601aa;
    public static final int emui_accent_inverse_translucent = 0x7f0601ab;
    public static final int emui_accent_pressed = 0x7f0601ac;
    public static final int emui_accent_pressed_dark = 0x7f0601ad;
    public static final int emui_accent_pressed_translucent = 0x7f0601ae;
    public static final int emui_accent_translucent = 0x7f0601af;
    public static final int emui_black = 0x7f0601b0;
    public static final int emui_button_default = 0x7f0601b1;
    public static final int emui_button_default_dark = 0x7f0601b2;
    public static final int emui_button_default_disabled = 0x7f0601b3;
    public static final int emui_button_default_disabled_dark = 0x7f0601b4;
    public static final int emui_button_default_disabled_translucent = 0x7f0601b5;
    public static final int emui_button_default_translucent = 0x7f0601b6;
    public static final int emui_card_bg = 0x7f0601b7;
    public static final int emui_card_bg_dark = 0x7f0601b8;
    public static final int emui_card_bg_translucent = 0x7f0601b9;
    public static final int emui_clickeffic_default_color = 0x7f0601ba;
    public static final int emui_clickeffic_default_color_dark = 0x7f0601bb;
    public static final int emui_clickeffic_default_color_translucent = 0x7f0601bc;
    public static final int emui_color_1 = 0x7f0601bd;
    /**
     * Digits (0x30 to 0x39) sort before '_' (0x5f). That puts emui_color_10 and emui_color_11 and
     * their variants (0x7f0601be to 0x7f0601c3) between emui_color_1 (0x7f0601bd) and
     * emui_color_1_dark (0x7f0601c4).
     */
    public static final int emui_color_10 = 0x7f0601be;
    public static final int emui_color_10_dark = 0x7f0601bf;
    public static final int emui_color_10_translucent = 0x7f0601c0;
    public static final int emui_color_11 = 0x7f0601c1;
    public static final int emui_color_11_dark = 0x7f0601c2;
    public static final int emui_color_11_translucent = 0x7f0601c3;
    public static final int emui_color_1_dark = 0x7f0601c4;
    public static final int emui_color_1_translucent = 0x7f0601c5;
    public static final int emui_color_2 = 0x7f0601c6;
    public static final int emui_color_2_dark = 0x7f0601c7;
    public static final int emui_color_2_translucent = 0x7f0601c8;
    public static final int emui_color_3 = 0x7f0601c9;
    public static final int emui_color_3_dark = 0x7f0601ca;
    public static final int emui_color_3_translucent = 0x7f0601cb;
    public static final int emui_color_4 = 0x7f0601cc;
    public static final int emui_color_4_dark = 0x7f0601cd;
    public static final int emui_color_4_translucent = 0x7f0601ce;
    public static final int emui_color_5 = 0x7f0601cf;
    public static final int emui_color_5_dark = 0x7f0601d0;
    public static final int emui_color_5_translucent = 0x7f0601d1;
    public static final int emui_color_6 = 0x7f0601d2;
    public static final int emui_color_6_dark = 0x7f0601d3;
    public static final int emui_color_6_translucent = 0x7f0601d4;
    public static final int emui_color_7 = 0x7f0601d5;
    public static final int emui_color_7_dark = 0x7f0601d6;
    public static final int emui_color_7_translucent = 0x7f0601d7;
    public static final int emui_color_8 = 0x7f0601d8;
    public static final int emui_color_8_dark = 0x7f0601d9;
    public static final int emui_color_8_translucent = 0x7f0601da;
    public static final int emui_color_9 = 0x7f0601db;
    public static final int emui_color_9_dark = 0x7f0601dc;
    public static final int emui_color_9_translucent = 0x7f0601dd;
    public static final int emui_color_bg = 0x7f0601de;
    public static final int emui_color_bg_dark = 0x7f0601df;
    public static final int emui_color_bg_floating = 0x7f0601e0;
    public static final int emui_color_bg_translucent = 0x7f0601e1;
    public static final int emui_color_connected = 0x7f0601e2;
    public static final int emui_color_connected_dark = 0x7f0601e3;
    public static final int emui_color_connected_translucent = 0x7f0601e4;
    public static final int emui_color_divider_horizontal = 0x7f0601e5;
    public static final int emui_color_divider_horizontal_dark = 0x7f0601e6;
    public static final int emui_color_divider_horizontal_translucent = 0x7f0601e7;
    public static final int emui_color_fg = 0x7f0601e8;
    public static final int emui_color_fg_dark = 0x7f0601e9;
    public static final int emui_color_fg_inverse = 0x7f0601ea;
    public static final int emui_color_fg_inverse_dark = 0x7f0601eb;
    public static final int emui_color_fg_inverse_dark_disable = 0x7f0601ec;
    public static final int emui_color_fg_inverse_disable = 0x7f0601ed;
    public static final int emui_color_fg_inverse_disable_dark = 0x7f0601ee;
    public static final int emui_color_fg_inverse_disable_translucent = 0x7f0601ef;
    public static final int emui_color_fg_inverse_translucent = 0x7f0601f0;
    public static final int emui_color_fg_inverse_translucent_disable = 0x7f0601f1;
    public static final int emui_color_fg_translucent = 0x7f0601f2;
    public static final int emui_color_gray_1 = 0x7f0601f3;
    /**
     * The same text ordering puts emui_color_gray_10 (0x7f0601f4) right after emui_color_gray_1
     * (0x7f0601f3) and ahead of emui_color_gray_2 (0x7f0601f5).
     */
    public static final int emui_color_gray_10 = 0x7f0601f4;
    public static final int emui_color_gray_2 = 0x7f0601f5;
    public static final int emui_color_gray_3 = 0x7f0601f6;
    public static final int emui_color_gray_4 = 0x7f0601f7;
    public static final int emui_color_gray_5 = 0x7f0601f8;
    public static final int emui_color_gray_6 = 0x7f0601f9;
    public static final int emui_color_gray_7 = 0x7f0601fa;
    public static final int emui_color_gray_8 = 0x7f0601fb;
    public static final int emui_color_gray_9 = 0x7f0601fc;
    public static final int emui_color_handup = 0x7f0601fd;
    public static final int emui_color_handup_dark = 0x7f0601fe;
    public static final int emui_color_handup_translucent = 0x7f0601ff;
    public static final int emui_color_list_divider = 0x7f060200;
    public static final int emui_color_list_divider_dark = 0x7f060201;
    public static final int emui_color_list_divider_translucent = 0x7f060202;
    public static final int emui_color_primary = 0x7f060203;
    public static final int emui_color_primary_dark = 0x7f060204;
    public static final int emui_color_primary_translucent = 0x7f060205;
    public static final int emui_color_secondary = 0x7f060206;
    public static final int emui_color_secondary_dark = 0x7f060207;
    public static final int emui_color_secondary_translucent = 0x7f060208;
    public static final int emui_color_subheader_divider = 0x7f060209;
    public static final int emui_color_subheader_divider_dark = 0x7f06020a;
    public static final int emui_color_subheader_divider_translucent = 0x7f06020b;
    public static final int emui_color_tertiary = 0x7f06020c;
    public static final int emui_color_tertiary_dark = 0x7f06020d;
    public static final int emui_color_tertiary_translucent = 0x7f06020e;
    public static final int emui_color_text_highlight = 0x7f06020f;
    public static final int emui_color_text_highlight_dark = 0x7f060210;
    public static final int emui_color_text_highlight_translucent = 0x7f060211;
    public static final int emui_color_text_primary = 0x7f060212;
    public static final int emui_color_text_primary_dark = 0x7f060213;
    public static final int emui_color_text_primary_translucent = 0x7f060214;
    public static final int emui_color_text_secondary = 0x7f060215;
    public static final int emui_color_text_secondary_dark = 0x7f060216;
    public static final int emui_color_text_secondary_translucent = 0x7f060217;
    public static final int emui_color_text_tertiary = 0x7f060218;
    public static final int emui_color_text_tertiary_dark = 0x7f060219;
    public static final int emui_color_text_tertiary_translucent = 0x7f06021a;
    public static final int emui_color_warning = 0x7f06021b;
    public static final int emui_color_warning_dark = 0x7f06021c;
    public static final int emui_color_warning_translucent = 0x7f06021d;
    public static final int emui_control_highlight = 0x7f06021e;
    public static final int emui_control_highlight_dark = 0x7f06021f;
    public static final int emui_control_highlight_translucent = 0x7f060220;
    public static final int emui_control_normal = 0x7f060221;
    public static final int emui_control_normal_dark = 0x7f060222;
    public static final int emui_control_normal_disabled = 0x7f060223;
    public static final int emui_control_normal_disabled_dark = 0x7f060224;
    public static final int emui_control_normal_disabled_translucent = 0x7f060225;
    public static final int emui_control_normal_translucent = 0x7f060226;
    public static final int emui_fab_bg_normal = 0x7f060227;
    public static final int emui_fab_bg_normal_dark = 0x7f060228;
    public static final int emui_fab_bg_normal_translucent = 0x7f060229;
    public static final int emui_fab_bg_pressed = 0x7f06022a;
    public static final int emui_fab_bg_pressed_dark = 0x7f06022b;
    public static final int emui_fab_bg_pressed_translucent = 0x7f06022c;
    public static final int emui_fab_icon = 0x7f06022d;
    public static final int emui_fab_icon_dark = 0x7f06022e;
    public static final int emui_fab_icon_translucent = 0x7f06022f;
    public static final int emui_functional_blue = 0x7f060230;
    public static final int emui_functional_blue_dark = 0x7f060231;
    public static final int emui_functional_blue_dark_disable = 0x7f060232;
    public static final int emui_functional_blue_disable = 0x7f060233;
    public static final int emui_functional_blue_inverse = 0x7f060234;
    public static final int emui_functional_blue_inverse_dark = 0x7f060235;
    public static final int emui_functional_blue_inverse_translucent = 0x7f060236;
    public static final int emui_functional_blue_translucent = 0x7f060237;
    public static final int emui_functional_blue_translucent_disable = 0x7f060238;
    public static final int emui_functional_green = 0x7f060239;
    public static final int emui_functional_red = 0x7f06023a;
    public static final int emui_functional_red_dark = 0x7f06023b;
    public static final int emui_functional_red_translucent = 0x7f06023c;
    public static final int emui_list_separator_text = 0x7f06023d;
    public static final int emui_list_separator_text_dark = 0x7f06023e;
    public static final int emui_list_separator_text_translucent = 0x7f06023f;
    public static final int emui_primary = 0x7f060240;
    public static final int emui_primary_dark = 0x7f060241;
    public static final int emui_primary_inverse = 0x7f060242;
    public static final int emui_primary_inverse_dark = 0x7f060243;
    public static final int emui_primary_inverse_translucent = 0x7f060244;
    public static final int emui_primary_translucent = 0x7f060245;
    public static final int emui_selector_button_default = 0x7f060246;
    public static final int emui_selector_button_default_dark = 0x7f060247;
    public static final int emui_selector_button_default_translucent = 0x7f060248;
    public static final int emui_selector_color_primary = 0x7f060249;
    public static final int emui_selector_color_primary_dark = 0x7f06024a;
    public static final int emui_selector_color_primary_translucent = 0x7f06024b;
    public static final int emui_selector_color_secondary = 0x7f06024c;
    public static final int emui_selector_color_secondary_dark = 0x7f06024d;
    public static final int emui_selector_color_secondary_translucent = 0x7f06024e;
    public static final int emui_selector_color_tertiary = 0x7f06024f;
    public static final int emui_selector_color_tertiary_dark = 0x7f060250;
    public static final int emui_selector_color_tertiary_translucent = 0x7f060251;
    public static final int emui_selector_control_normal = 0x7f060252;
    public static final int emui_selector_control_normal_dark = 0x7f060253;
    public static final int emui_selector_control_normal_translucent = 0x7f060254;
    public static final int emui_selector_text_color_highlight = 0x7f060255;
    public static final int emui_selector_text_color_highlight_dark = 0x7f060256;
    public static final int emui_selector_text_color_highlight_translucent = 0x7f060257;
    public static final int emui_selector_text_primary = 0x7f060258;
    public static final int emui_selector_text_primary_dark = 0x7f060259;
    public static final int emui_selector_text_primary_disable_only = 0x7f06025a;
    public static final int emui_selector_text_primary_disable_only_dark = 0x7f06025b;
    public static final int emui_selector_text_primary_disable_only_translucent = 0x7f06025c;
    public static final int emui_selector_text_primary_inverse_disable_only = 0x7f06025d;
    public static final int emui_selector_text_primary_inverse_disable_only_dark = 0x7f06025e;
    public static final int emui_selector_text_primary_inverse_disable_only_translucent = 0x7f06025f;
    public static final int emui_selector_text_primary_nodisable = 0x7f060260;
    public static final int emui_selector_text_primary_nodisable_dark = 0x7f060261;
    public static final int emui_selector_text_primary_nodisable_translucent = 0x7f060262;
    public static final int emui_selector_text_primary_translucent = 0x7f060263;
    public static final int emui_selector_text_secondary = 0x7f060264;
    public static final int emui_selector_text_secondary_dark = 0x7f060265;
    public static final int emui_selector_text_secondary_nodisable = 0x7f060266;
    public static final int emui_selector_text_secondary_nodisable_dark = 0x7f060267;
    public static final int emui_selector_text_secondary_nodisable_translucent = 0x7f060268;
    public static final int emui_selector_text_secondary_translucent = 0x7f060269;
    public static final int emui_selector_text_tertiary = 0x7f06026a;
    public static final int emui_selector_text_tertiary_dark = 0x7f06026b;
    public static final int emui_selector_text_tertiary_translucent = 0x7f06026c;
    public static final int emui_text_alert_dialog_list_item_dark = 0x7f06026d;
    public static final int emui_text_disabled = 0x7f06026e;
    public static final int emui_text_disabled_dark = 0x7f06026f;
    public static final int emui_text_disabled_translucent = 0x7f060270;
    public static final int emui_text_highlight_inverse = 0x7f060271;
    public static final int emui_text_highlight_inverse_dark = 0x7f060272;
    public static final int emui_text_highlight_inverse_translucent = 0x7f060273;
    public static final int emui_text_hint = 0x7f060274;
    public static final int emui_text_hint_dark = 0x7f060275;
    public static final int emui_text_hint_inverse = 0x7f060276;
    public static final int emui_text_hint_inverse_dark = 0x7f060277;
    public static final int emui_text_hint_inverse_translucent = 0x7f060278;
    public static final int emui_text_hint_translucent = 0x7f060279;
    public static final int emui_text_inverse_disable = 0x7f06027a;
    public static final int emui_text_inverse_disable_dark = 0x7f06027b;
    public static final int emui_text_inverse_disable_translucent = 0x7f06027c;
    public static final int emui_text_primary = 0x7f06027d;
    public static final int emui_text_primary_dark = 0x7f06027e;
    public static final int emui_text_primary_inverse = 0x7f06027f;
    public static final int emui_text_primary_inverse_dark = 0x7f060280;
    public static final int emui_text_primary_inverse_translucent = 0x7f060281;
    public static final int emui_text_primary_translucent = 0x7f060282;
    public static final int emui_text_secondary_inverse = 0x7f060283;
    public static final int emui_text_secondary_inverse_dark = 0x7f060284;
    public static final int emui_text_secondary_inverse_translucent = 0x7f060285;
    public static final int emui_text_tertiary_inverse = 0x7f060286;
    public static final int emui_text_tertiary_inverse_dark = 0x7f060287;
    public static final int emui_text_tertiary_inverse_translucent = 0x7f060288;
    public static final int emui_white = 0x7f060289;
    public static final int emui_white_bg = 0x7f06028a;
    public static final int endpage_blue = 0x7f06028b;
    public static final int error_color_material_dark = 0x7f06028c;
    public static final int error_color_material_light = 0x7f06028d;
    public static final int fans_level01_color = 0x7f06028e;
    public static final int fans_level10_color = 0x7f06028f;
    public static final int fans_level23_color = 0x7f060290;
    public static final int fans_level4_9_color = 0x7f060291;
    public static final int fans_line_border = 0x7f060292;
    public static final int fans_me_red = 0x7f060293;
    public static final int faq_sdk_action_bar_grey = 0x7f060294;
    public static final int faq_sdk_btn_blue = 0x7f060295;
    public static final int faq_sdk_category_menu_bg = 0x7f060296;
    public static final int faq_sdk_grid_divider_color = 0x7f060297;
    public static final int faq_sdk_label_assist_text_color_normal = 0x7f060298;
    public static final int faq_sdk_label_highlight_text_color_normal = 0x7f060299;
    public static final int faq_sdk_label_text_color_normal = 0x7f06029a;
    public static final int faq_sdk_list_divider_color = 0x7f06029b;
    public static final int faq_sdk_list_item_hint_text_color_normal = 0x7f06029c;
    public static final int faq_sdk_list_item_selector_color = 0x7f06029d;
    public static final int faq_sdk_list_item_title_text_color_normal = 0x7f06029e;
    public static final int faq_sdk_notice_view_background = 0x7f06029f;
    public static final int faq_sdk_notice_view_default_text_color = 0x7f0602a0;
    public static final int faq_sdk_notice_view_pad_background = 0x7f0602a1;
    public static final int faq_sdk_search_bg = 0x7f0602a2;
    public static final int faq_sdk_section_background_color_normal = 0x7f0602a3;
    public static final int faq_sdk_section_sub_title_text_color_normal = 0x7f0602a4;
    public static final int faq_sdk_share_bg = 0x7f0602a5;
    public static final int feed_band_top_1 = 0x7f0602a6;
    public static final int feed_band_top_2 = 0x7f0602a7;
    public static final int feed_band_top_3 = 0x7f0602a8;
    public static final int feed_books_score_bg_color = 0x7f0602a9;
    public static final int feed_books_score_tx_color = 0x7f0602aa;
    public static final int feed_head_c70 = 0x7f0602ab;
    public static final int feed_report_bug_line_color = 0x7f0602ac;
    public static final int feed_rookie_content_color = 0x7f0602ad;
    public static final int feed_rookie_title_color = 0x7f0602ae;
    public static final int feed_title_textcolor_selector = 0x7f0602af;
    public static final int feedback_background = 0x7f0602b0;
    public static final int feedback_black_10 = 0x7f0602b1;
    public static final int feedback_blue = 0x7f0602b2;
    public static final int feedback_blue_disable = 0x7f0602b3;
    public static final int feedback_divideline = 0x7f0602b4;
    public static final int feedback_highlight_color = 0x7f0602b5;
    public static final int feedback_question_type_color = 0x7f0602b6;
    public static final int feedback_record_listview_title = 0x7f0602b7;
    public static final int feedback_sdk_action_bar_grey = 0x7f0602b8;
    public static final int feedback_sdk_btn_blue = 0x7f0602b9;
    public static final int feedback_sdk_check_original_radio_disable = 0x7f0602ba;
    public static final int feedback_sdk_common_black = 0x7f0602bb;
    public static final int feedback_sdk_common_black_20 = 0x7f0602bc;
    public static final int feedback_sdk_common_black_30 = 0x7f0602bd;
    public static final int feedback_sdk_common_black_40 = 0x7f0602be;
    public static final int feedback_sdk_common_black_50 = 0x7f0602bf;
    public static final int feedback_sdk_common_black_85 = 0x7f0602c0;
    public static final int feedback_sdk_common_btn_blue = 0x7f0602c1;
    public static final int feedback_sdk_common_color_23a7d9 = 0x7f0602c2;
    public static final int feedback_sdk_common_gray = 0x7f0602c3;
    public static final int feedback_sdk_common_white = 0x7f0602c4;
    public static final int feedback_sdk_grid_divider_color = 0x7f0602c5;
    public static final int feedback_sdk_item_checkCircle_backgroundColor = 0x7f0602c6;
    public static final int feedback_sdk_label_assist_text_color_normal = 0x7f0602c7;
    public static final int feedback_sdk_label_text_color_normal = 0x7f0602c8;
    public static final int feedback_sdk_list_item_hint_text_color_normal = 0x7f0602c9;
    public static final int feedback_sdk_moreservice_choose_text_color = 0x7f0602ca;
    public static final int feedback_sdk_moreservice_text_color = 0x7f0602cb;
    public static final int feedback_sdk_notice_view_background = 0x7f0602cc;
    public static final int feedback_sdk_notice_view_default_text_color = 0x7f0602cd;
    public static final int feedback_sdk_notice_view_pad_background = 0x7f0602ce;
    public static final int feedback_sdk_preview_bottom_toolbar_bg = 0x7f0602cf;
    public static final int feedback_sdk_problem_common_type_info_phone = 0x7f0602d0;
    public static final int feedback_sdk_problem_photo_bg = 0x7f0602d1;
    public static final int feedback_sdk_problem_question_info_bg = 0x7f0602d2;
    public static final int feedback_sdk_problem_question_info_or_phone_hint = 0x7f0602d3;
    public static final int feedback_sdk_problem_question_info_or_phone_text = 0x7f0602d4;
    public static final int feedback_sdk_problem_question_max_number = 0x7f0602d5;
    public static final int feedback_sdk_problem_question_number = 0x7f0602d6;
    public static final int feedback_sdk_problem_recycle_normol_question_type_bg = 0x7f0602d7;
    public static final int feedback_sdk_problem_recycle_select_question_type = 0x7f0602d8;
    public static final int feedback_sdk_problem_recycle_select_question_type_bg = 0x7f0602d9;
    public static final int feedback_sdk_problem_select_question_type = 0x7f0602da;
    public static final int feedback_sdk_problem_submit_normol_bg = 0x7f0602db;
    public static final int feedback_sdk_problem_submit_select_bg = 0x7f0602dc;
    public static final int feedback_sdk_problem_submit_select_text = 0x7f0602dd;
    public static final int feedback_sdk_problem_submit_text = 0x7f0602de;
    public static final int feedback_sdk_tab_slider_bg_color_selected = 0x7f0602df;
    public static final int feedback_sdk_tab_slider_bg_color_selected_50 = 0x7f0602e0;
    public static final int feedback_sdk_text_normal_black = 0x7f0602e1;
    public static final int feedback_sdk_text_normal_black_50 = 0x7f0602e2;
    public static final int feedback_smarthelper_textview_bg = 0x7f0602e3;
    public static final int feedback_smarthelper_user_textview_bg = 0x7f0602e4;
    public static final int feedback_spannable_click_color = 0x7f0602e5;
    public static final int feedback_tab_text_color_selected_20 = 0x7f0602e6;
    public static final int feedback_text_color1 = 0x7f0602e7;
    public static final int feedback_text_color2 = 0x7f0602e8;
    public static final int feedback_text_color3 = 0x7f0602e9;
    public static final int feedback_text_color_75 = 0x7f0602ea;
    public static final int feedback_text_color_customer_service = 0x7f0602eb;
    public static final int feedback_text_color_data = 0x7f0602ec;
    public static final int feedback_toggle_item_bg_color = 0x7f0602ed;
    public static final int feedback_transparent = 0x7f0602ee;
    public static final int feedback_white = 0x7f0602ef;
    public static final int find_page_head_color = 0x7f0602f0;
    public static final int find_page_title_bar_end_color = 0x7f0602f1;
    public static final int find_page_zone_divider_color = 0x7f0602f2;
    public static final int findpage_actionbar_bg = 0x7f0602f3;
    public static final int first_chapter_mask = 0x7f0602f4;
    public static final int five_black = 0x7f0602f5;
    public static final int foreground_background_color = 0x7f0602f6;
    public static final int foreground_material_dark = 0x7f0602f7;
    public static final int foreground_material_light = 0x7f0602f8;
    public static final int freepage_jzcount_text_color = 0x7f0602f9;
    public static final int game_entry_btn_text = 0x7f0602fa;
    public static final int game_entry_desc = 0x7f0602fb;
    public static final int game_entry_icon_bg = 0x7f0602fc;
    public static final int game_entry_name = 0x7f0602fd;
    public static final int green_new = 0x7f0602fe;
    public static final int guide_btn_left_textcolor = 0x7f0602ff;
    public static final int guide_btn_right_textcolor = 0x7f060300;
    public static final int guide_checked = 0x7f060301;
    public static final int guide_unchecked = 0x7f060302;
    public static final int haid_landing_app_down_pre_scan_bg = 0x7f060303;
    public static final int half_translate = 0x7f060304;
    /**
     * Names that differ only in letter case are separate entries. The lower-case hallOfFame_ names
     * sort here at 0x7f060305 and 0x7f060306, far from HallOfFame_Tab_Normal at 0x7f060000.
     */
    public static final int hallOfFame_tab_textColor = 0x7f060305;
    public static final int hallOfFame_tab_textColor_hightlight = 0x7f060306;
    public static final int hiad_10_percent_white = 0x7f060307;
    public static final int hiad_20_percent_black = 0x7f060308;
    public static final int hiad_30_black = 0x7f060309;
    public static final int hiad_30_percent_black = 0x7f06030a;
    public static final int hiad_30_percent_white = 0x7f06030b;
    public static final int hiad_30_white = 0x7f06030c;
    public static final int hiad_40_percent_white = 0x7f06030d;
    public static final int hiad_50_percent_white = 0x7f06030e;
    public static final int hiad_60_percent_black = 0x7f06030f;
    public static final int hiad_62_percent_black = 0x7f060310;
    public static final int hiad_70_percent_black = 0x7f060311;
    public static final int hiad_80_percent_black = 0x7f060312;
    public static final int hiad_80_percent_white = 0x7f060313;
    public static final int hiad_90_percent_black = 0x7f060314;
    public static final int hiad_90_percent_white = 0x7f060315;
    public static final int hiad_90_white = 0x7f060316;
    public static final int hiad_activie_app_desc_color = 0x7f060317;
    public static final int hiad_app_down_installing_bg = 0x7f060318;
    public static final int hiad_app_down_installing_bg_hm = 0x7f060319;
    public static final int hiad_app_down_installing_stroke = 0x7f06031a;
    public static final int hiad_app_down_installing_text = 0x7f06031b;
    public static final int hiad_app_down_processing_backgroud = 0x7f06031c;
    public static final int hiad_app_down_processing_landing_page_text = 0x7f06031d;
    public static final int hiad_app_down_processing_progress = 0x7f06031e;
    public static final int hiad_app_down_processing_text = 0x7f06031f;
    public static final int hiad_app_text_color = 0x7f060320;
    public static final int hiad_app_text_color_half = 0x7f060321;
    public static final int hiad_black = 0x7f060322;
    public static final int hiad_button = 0x7f060323;
    public static final int hiad_button_pressed = 0x7f060324;
    public static final int hiad_cancel_text_color = 0x7f060325;
    public static final int hiad_continue_play_btn_text = 0x7f060326;
    public static final int hiad_dialog_gray_10 = 0x7f060327;
    public static final int hiad_down_normal_bg = 0x7f060328;
    public static final int hiad_down_normal_bg_press = 0x7f060329;
    public static final int hiad_down_normal_stroke = 0x7f06032a;
    public static final int hiad_down_normal_text = 0x7f06032b;
    public static final int hiad_download_button = 0x7f06032c;
    public static final int hiad_download_button_pressed = 0x7f06032d;
    public static final int hiad_emui_8_btn_color = 0x7f06032e;
    public static final int hiad_emui_accent = 0x7f06032f;
    public static final int hiad_emui_black = 0x7f060330;
    public static final int hiad_emui_color_2 = 0x7f060331;
    public static final int hiad_emui_white = 0x7f060332;
    public static final int hiad_endcard_default_bg = 0x7f060333;
    public static final int hiad_endcard_desc_color = 0x7f060334;
    public static final int hiad_endcard_text_color = 0x7f060335;
    public static final int hiad_font = 0x7f060336;
    public static final int hiad_install_success_card_color = 0x7f060337;
    public static final int hiad_install_success_desc_color = 0x7f060338;
    public static final int hiad_install_success_title_color = 0x7f060339;
    public static final int hiad_landing_app_down_normal_bg = 0x7f06033a;
    public static final int hiad_landing_app_down_normal_bg_hm = 0x7f06033b;
    public static final int hiad_landing_app_down_normal_bg_pressed = 0x7f06033c;
    public static final int hiad_landing_app_down_normal_bg_pressed_hm = 0x7f06033d;
    public static final int hiad_linked_app_down_installing_bg = 0x7f06033e;
    public static final int hiad_open_btn_normal_bg = 0x7f06033f;
    public static final int hiad_open_btn_pressed_bg = 0x7f060340;
    public static final int hiad_popup_default_bg = 0x7f060341;
    public static final int hiad_popup_text_color = 0x7f060342;
    public static final int hiad_popup_version_color = 0x7f060343;
    public static final int hiad_seekbar_thumb_edge_color = 0x7f060344;
    public static final int hiad_source_shadow_color = 0x7f060345;
    public static final int hiad_text_color_ad_hiden = 0x7f060346;
    public static final int hiad_transparent = 0x7f060347;
    public static final int hiad_video_buffer_progress_end = 0x7f060348;
    public static final int hiad_video_buffer_progress_start = 0x7f060349;
    public static final int hiad_video_progress_bg = 0x7f06034a;
    public static final int hiad_video_progress_blue = 0x7f06034b;
    public static final int hiad_video_progress_blue_hm = 0x7f06034c;
    public static final int hiad_video_progress_buffer = 0x7f06034d;
    public static final int hiad_whythisad_btn_fb_bg_normal_color = 0x7f06034e;
    public static final int hiad_whythisad_btn_fb_bg_special_color = 0x7f06034f;
    public static final int hiad_whythisad_btn_fb_text_color = 0x7f060350;
    public static final int hiad_whythisad_btn_hide_text_color = 0x7f060351;
    public static final int hiad_whythisad_btn_why_text_color = 0x7f060352;
    public static final int hiad_whythisad_normal_bg = 0x7f060353;
    public static final int hiad_whythisad_root_bg = 0x7f060354;
    public static final int highlighted_text_material_dark = 0x7f060355;
    public static final int highlighted_text_material_light = 0x7f060356;
    public static final int hint_textcolor = 0x7f060357;
    public static final int hwbottomnav_background_emui_emphasize = 0x7f060358;
    public static final int hwbottomnav_blur_color = 0x7f060359;
    public static final int hwbottomnav_divider_color = 0x7f06035a;
    public static final int hwbottomnav_divider_color_dark = 0x7f06035b;
    public static final int hwbottomnav_emui_accent = 0x7f06035c;
    public static final int hwbottomnav_emui_accent_dark = 0x7f06035d;
    public static final int hwbottomnav_item_default = 0x7f06035e;
    public static final int hwbottomnav_item_default_emui_emphasize = 0x7f06035f;
    public static final int hwbottomnav_message_bg = 0x7f060360;
    public static final int hwbottomnav_message_bg_dark = 0x7f060361;
    public static final int hwbottomnavigationview_bg = 0x7f060362;
    public static final int hwbutton_text_emphasize_emui = 0x7f060363;
    public static final int hwbutton_text_emphasize_emui_dark = 0x7f060364;
    public static final int hwbutton_text_emphasize_emui_translucent = 0x7f060365;
    public static final int hwbutton_text_normal_emui = 0x7f060366;
    public static final int hwbutton_text_normal_emui_dark = 0x7f060367;
    public static final int hwbutton_text_normal_emui_translucent = 0x7f060368;
    public static final int hwedittext_color_click = 0x7f060369;
    public static final int hwedittext_color_control_highlight = 0x7f06036a;
    public static final int hwedittext_color_error = 0x7f06036b;
    public static final int hwedittext_text_color = 0x7f06036c;
    public static final int hwedittext_text_color_hint = 0x7f06036d;
    public static final int hwid_auth_button_color_black = 0x7f06036e;
    public static final int hwid_auth_button_color_blue = 0x7f06036f;
    public static final int hwid_auth_button_color_border = 0x7f060370;
    public static final int hwid_auth_button_color_gray = 0x7f060371;
    public static final int hwid_auth_button_color_red = 0x7f060372;
    public static final int hwid_auth_button_color_text_black = 0x7f060373;
    public static final int hwid_auth_button_color_text_white = 0x7f060374;
    public static final int hwid_auth_button_color_white = 0x7f060375;
    public static final int hwpush_60_black_color = 0x7f060376;
    public static final int hwpush_bgcolor = 0x7f060377;
    public static final int hwpush_bgcolor_gray = 0x7f060378;
    public static final int hwpush_black = 0x7f060379;
    public static final int hwpush_black_color = 0x7f06037a;
    public static final int hwpush_bt_txt_nor = 0x7f06037b;
    public static final int hwpush_ffffff = 0x7f06037c;
    public static final int hwpush_select_color = 0x7f06037d;
    public static final int hwpush_text_color_history_url = 0x7f06037e;
    public static final int hwpush_text_color_snapshot_title = 0x7f06037f;
    public static final int hwpush_tip_color = 0x7f060380;
    public static final int hwpush_white = 0x7f060381;
    public static final int image_view_cover_color_normal = 0x7f060382;
    public static final int indicator_selected_color = 0x7f060383;
    public static final int indicator_stroke_color = 0x7f060384;
    public static final int indicator_unselected_color = 0x7f060385;
    public static final int item_ad_app_desc = 0x7f060386;
    public static final int item_ad_app_name = 0x7f060387;
    public static final int item_bg_normal = 0x7f060388;
    public static final int item_bg_pressed = 0x7f060389;
    public static final int item_click = 0x7f06038a;
    public static final int left_category_tab_normal_color = 0x7f06038b;
    public static final int left_category_tab_selected_color = 0x7f06038c;
    public static final int list_common_divider = 0x7f06038d;
    public static final int list_item_selector_color = 0x7f06038e;
    public static final int listen_tab_background_normal = 0x7f06038f;
    public static final int listen_tab_background_selected = 0x7f060390;
    public static final int listen_tab_text_normal = 0x7f060391;
    public static final int listen_tab_text_selected = 0x7f060392;
    public static final int listview_bottom_no_feed_bg = 0x7f060393;
    public static final int listview_divider = 0x7f060394;
    public static final int listview_item_bg_normal = 0x7f060395;
    public static final int listview_item_normal = 0x7f060396;
    public static final int loading_image_color = 0x7f060397;
    public static final int local_reader_end_pager_title_background = 0x7f060398;
    public static final int local_reader_end_pager_title_divider = 0x7f060399;
    public static final int localstack_tab_textcolor_endcolor = 0x7f06039a;
    public static final int localstack_tab_textcolor_startcolor = 0x7f06039b;
    public static final int localstore_bg = 0x7f06039c;
    public static final int localstore_card_divider_fill_color = 0x7f06039d;
    public static final int localstore_card_divider_line_color = 0x7f06039e;
    public static final int localstore_category_boy_textcolor = 0x7f06039f;
    public static final int localstore_category_girl_textcolor = 0x7f0603a0;
    public static final int localstore_category_publish_textcolor = 0x7f0603a1;
    public static final int localstore_div_bg = 0x7f0603a2;
    public static final int localstore_div_bg_pressed = 0x7f0603a3;
    public static final int localstore_image_blurcolor = 0x7f0603a4;
    public static final int localstore_img_loading = 0x7f0603a5;
    public static final int localstore_img_loading_305 = 0x7f0603a6;
    public static final int localstore_linecolor_divider = 0x7f0603a7;
    public static final int localstore_textcolor_black = 0x7f0603a8;
    public static final int localstore_textcolor_blue = 0x7f0603a9;
    public static final int localstore_textcolor_detail_needopenvip = 0x7f0603aa;
    public static final int localstore_textcolor_detail_needopenvip_pressed = 0x7f0603ab;
    public static final int localstore_textcolor_gray = 0x7f0603ac;
    public static final int localstore_textcolor_gray_selector = 0x7f0603ad;
    public static final int localstore_textcolor_green = 0x7f0603ae;
    public static final int localstore_textcolor_green_press = 0x7f0603af;
    public static final int localstore_textcolor_green_selector = 0x7f0603b0;
    public static final int localstore_textcolor_orange = 0x7f0603b1;
    public static final int localstore_textcolor_orange_press = 0x7f0603b2;
    public static final int localstore_textcolor_red = 0x7f0603b3;
    public static final int localstore_textcolor_white = 0x7f0603b4;
    public static final int localstore_timewidget_shapecolor = 0x7f0603b5;
    public static final int luckymoneydialog_bg = 0x7f0603b6;
    public static final int luckymoneydialog_button = 0x7f0603b7;
    public static final int luckymoneydialog_divider = 0x7f0603b8;
    public static final int luckymoneydialog_title = 0x7f0603b9;
    public static final int main_tab_text_color_normal = 0x7f0603ba;
    public static final int main_tab_textcolor_normal = 0x7f0603bb;
    public static final int main_tab_textcolor_selector = 0x7f0603bc;
    public static final int material_blue_grey_800 = 0x7f0603bd;
    public static final int material_blue_grey_900 = 0x7f0603be;
    public static final int material_blue_grey_950 = 0x7f0603bf;
    public static final int material_deep_teal_200 = 0x7f0603c0;
    public static final int material_deep_teal_500 = 0x7f0603c1;
    public static final int material_grey_100 = 0x7f0603c2;
    public static final int material_grey_300 = 0x7f0603c3;
    /**
     * Text ordering again: material_grey_50 (0x7f0603c4) sorts after material_grey_300 because '5'
     * comes after '3', and before material_grey_600.
     */
    public static final int material_grey_50 = 0x7f0603c4;
    public static final int material_grey_600 = 0x7f0603c5;
    public static final int material_grey_800 = 0x7f0603c6;
    public static final int material_grey_850 = 0x7f0603c7;
    public static final int material_grey_900 = 0x7f0603c8;
    public static final int mine_book_gold_text_color = 0x7f0603c9;
    public static final int mine_divider_color = 0x7f0603ca;
    public static final int mine_vip_text_color = 0x7f0603cb;
    public static final int module_base_label_text_color_normal = 0x7f0603cc;
    public static final int module_base_list_divider_color = 0x7f0603cd;
    public static final int month_vip_pay_balance = 0x7f0603ce;
    public static final int month_vip_pay_other = 0x7f0603cf;
    public static final int monthly_vip_card_status_color_selector = 0x7f0603d0;
    public static final int monthly_vip_card_title_status_color_selector = 0x7f0603d1;
    public static final int monthly_vip_faqs_click_selector = 0x7f0603d2;
    public static final int monthly_vip_gold_btn_txt_color_selector = 0x7f0603d3;
    public static final int mtrl_bottom_nav_colored_item_tint = 0x7f0603d4;
    public static final int mtrl_bottom_nav_item_tint = 0x7f0603d5;
    public static final int mtrl_btn_bg_color_disabled = 0x7f0603d6;
    public static final int mtrl_btn_bg_color_selector = 0x7f0603d7;
    public static final int mtrl_btn_ripple_color = 0x7f0603d8;
    public static final int mtrl_btn_stroke_color_selector = 0x7f0603d9;
    public static final int mtrl_btn_text_btn_ripple_color = 0x7f0603da;
    public static final int mtrl_btn_text_color_disabled = 0x7f0603db;
    public static final int mtrl_btn_text_color_selector = 0x7f0603dc;
    public static final int mtrl_btn_transparent_bg_color = 0x7f0603dd;
    public static final int mtrl_chip_background_color = 0x7f0603de;
    public static final int mtrl_chip_close_icon_tint = 0x7f0603df;
    public static final int mtrl_chip_ripple_color = 0x7f0603e0;
    public static final int mtrl_chip_text_color = 0x7f0603e1;
    public static final int mtrl_fab_ripple_color = 0x7f0603e2;
    public static final int mtrl_scrim_color = 0x7f0603e3;
    public static final int mtrl_tabs_colored_ripple_color = 0x7f0603e4;
    public static final int mtrl_tabs_icon_color_selector = 0x7f0603e5;
    public static final int mtrl_tabs_icon_color_selector_colored = 0x7f0603e6;
    public static final int mtrl_tabs_legacy_text_color_selector = 0x7f0603e7;
    public static final int mtrl_tabs_ripple_color = 0x7f0603e8;
    public static final int mtrl_text_btn_text_color_selector = 0x7f0603e9;
    public static final int mtrl_textinput_default_box_stroke_color = 0x7f0603ea;
    public static final int mtrl_textinput_disabled_color = 0x7f0603eb;
    public static final int mtrl_textinput_filled_box_default_background_color = 0x7f0603ec;
    public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f0603ed;
    public static final int music_city_bg_nor = 0x7f0603ee;
    public static final int music_city_bg_press = 0x7f0603ef;
    public static final int music_playing_color = 0x7f0603f0;
    public static final int new_btn_disable_color = 0x7f0603f1;
    public static final int new_btn_normal_color = 0x7f0603f2;
    public static final int new_btn_press_color = 0x7f0603f3;
    public static final int new_button_blank_text_color = 0x7f0603f4;
    public static final int new_oppo_color_c101 = 0x7f0603f5;
    public static final int new_oppo_color_c101_50_opacity = 0x7f0603f6;
    public static final int new_oppo_color_c101_transparent = 0x7f0603f7;
    public static final int new_oppo_color_c102 = 0x7f0603f8;
    public static final int new_oppo_color_c103 = 0x7f0603f9;
    public static final int new_oppo_color_c104 = 0x7f0603fa;
    public static final int new_oppo_color_c105 = 0x7f0603fb;
    public static final int new_oppo_color_c106 = 0x7f0603fc;
    public static final int new_oppo_color_c107 = 0x7f0603fd;
    public static final int new_oppo_color_c107_with_night = 0x7f0603fe;
    public static final int new_oppo_color_c108 = 0x7f0603ff;
    public static final int new_oppo_color_c109 = 0x7f060400;
    public static final int new_oppo_color_c110 = 0x7f060401;
    public static final int new_oppo_color_c111 = 0x7f060402;
    public static final int new_oppo_color_c112 = 0x7f060403;
    public static final int new_oppo_color_c115 = 0x7f060404;
    public static final int new_oppo_color_c301 = 0x7f060405;
    public static final int new_oppo_color_c302 = 0x7f060406;
    public static final int new_oppo_color_c303 = 0x7f060407;
    public static final int new_oppo_color_c401 = 0x7f060408;
    public static final int new_oppo_color_c402 = 0x7f060409;
    public static final int new_oppo_color_c403 = 0x7f06040a;
    public static final int new_oppo_color_c501 = 0x7f06040b;
    public static final int new_oppo_color_c502 = 0x7f06040c;
    public static final int night_highlight = 0x7f06040d;
    public static final int night_highlight_unable = 0x7f06040e;
    public static final int night_mode_navibar_color = 0x7f06040f;
    public static final int note_line_color = 0x7f060410;
    public static final int note_paint_color = 0x7f060411;
    public static final int note_remark_color = 0x7f060412;
    public static final int notice_color_a = 0x7f060413;
    public static final int notice_color_b = 0x7f060414;
    public static final int notification_action_color_filter = 0x7f060415;
    public static final int notification_icon_bg_color = 0x7f060416;
    public static final int notification_material_background_media_default_color = 0x7f060417;
    public static final int number_indicator_textcolor = 0x7f060418;
    public static final int obscure_color_0D = 0x7f060419;
    public static final int obscure_color_1 = 0x7f06041a;
    public static final int obscure_color_10 = 0x7f06041b;
    public static final int obscure_color_15 = 0x7f06041c;
    public static final int obscure_color_20 = 0x7f06041d;
    public static final int obscure_color_30 = 0x7f06041e;
    public static final int oppo_bottom_tab_bg = 0x7f06041f;
    public static final int oppo_color_c101 = 0x7f060420;
    public static final int oppo_color_c102 = 0x7f060421;
    public static final int oppo_color_c103 = 0x7f060422;
    public static final int oppo_color_c104 = 0x7f060423;
    public static final int oppo_color_c104_pressed = 0x7f060424;
    public static final int oppo_color_c105 = 0x7f060425;
    public static final int oppo_color_c106 = 0x7f060426;
    public static final int oppo_color_c107 = 0x7f060427;
    public static final int oppo_color_c201 = 0x7f060428;
    public static final int oppo_color_c202 = 0x7f060429;
    public static final int oppo_color_c203 = 0x7f06042a;
    public static final int oppo_color_c204 = 0x7f06042b;
    public static final int oppo_color_c301 = 0x7f06042c;
    public static final int oppo_hint_color = 0x7f06042d;
    public static final int oppo_hint_color_alpha = 0x7f06042e;
    public static final int oppo_listview_item_bg_pressed = 0x7f06042f;
    public static final int oppo_listview_item_divider = 0x7f060430;
    public static final int oppo_listview_item_gap = 0x7f060431;
    public static final int oppo_listview_item_pressed = 0x7f060432;
    public static final int oppo_search_hint_color = 0x7f060433;
    public static final int oppo_search_tab_grid_item_txt_color_selector = 0x7f060434;
    public static final int oppo_search_tab_txt_def_color = 0x7f060435;
    public static final int oppo_status_bg = 0x7f060436;
    public static final int oppo_status_night_bg = 0x7f060437;
    public static final int oppo_status_normal_bg = 0x7f060438;
    public static final int oppo_text_color_c101 = 0x7f060439;
    public static final int oppo_text_color_c102 = 0x7f06043a;
    public static final int oppo_text_color_c104_selector = 0x7f06043b;
    public static final int oppo_text_color_c105 = 0x7f06043c;
    public static final int oppo_text_color_c106 = 0x7f06043d;
    public static final int oppo_text_color_c107 = 0x7f06043e;
    public static final int oppo_text_color_c201 = 0x7f06043f;
    public static final int oppo_text_color_c201_c203 = 0x7f060440;
    public static final int oppo_text_color_c201_select = 0x7f060441;
    public static final int oppo_text_color_c202 = 0x7f060442;
    public static final int oppo_text_color_c301 = 0x7f060443;
    public static final int oppo_text_color_c302 = 0x7f060444;
    public static final int oppo_underline_green = 0x7f060445;
    public static final int orange_button_bg_normal = 0x7f060446;
    public static final int orange_button_bg_press = 0x7f060447;
    public static final int pager_sliding_tab_strip = 0x7f060448;
    public static final int pager_underline = 0x7f060449;
    public static final int pay_edu_reward_text_color = 0x7f06044a;
    public static final int pay_edu_reward_text_color_can = 0x7f06044b;
    public static final int pay_edu_reward_text_color_cannot = 0x7f06044c;
    public static final int paymonth_btn_disable = 0x7f06044d;
    public static final int paymonth_btn_normal = 0x7f06044e;
    public static final int paymonth_btn_press = 0x7f06044f;
    public static final int paymonth_login_textcolor = 0x7f060450;
    public static final int paymonth_openvip_textcolor = 0x7f060451;
    public static final int paypage_paymonth_textcolor = 0x7f060452;
    public static final int personal_books_photo_foreground = 0x7f060453;
    public static final int personal_sign_empty_underline_color = 0x7f060454;
    public static final int personal_sign_full_underline_color = 0x7f060455;
    public static final int personal_sign_hint_color = 0x7f060456;
    public static final int personal_sign_normal_color = 0x7f060457;
    public static final int personal_sign_normal_underline_color = 0x7f060458;
    public static final int pk_color_title_c1 = 0x7f060459;
    public static final int player_middle_txt_book_bg = 0x7f06045a;
    public static final int player_notification_bg = 0x7f06045b;
    public static final int player_seekbar_second_color = 0x7f06045c;
    public static final int popdialog_icon_bg_pressed = 0x7f06045d;
    public static final int popup_menu_item_bg_pressed = 0x7f06045e;
    public static final int popup_wnd_text_color = 0x7f06045f;
    public static final int popupmenu_item_divider_color = 0x7f060460;
    public static final int popweb_action_bgcolor = 0x7f060461;
    public static final int popweb_action_textcolor = 0x7f060462;
    public static final int popweb_textcolor = 0x7f060463;
    public static final int primary_dark_material_dark = 0x7f060464;
    public static final int primary_dark_material_light = 0x7f060465;
    public static final int primary_material_dark = 0x7f060466;
    public static final int primary_material_light = 0x7f060467;
    public static final int primary_text_default_material_dark = 0x7f060468;
    public static final int primary_text_default_material_light = 0x7f060469;
    public static final int primary_text_disabled_material_dark = 0x7f06046a;
    public static final int primary_text_disabled_material_light = 0x7f06046b;
    public static final int profile_account_charge_btn_textcolor = 0x7f06046c;
    public static final int profile_account_not_login_button_textcolor = 0x7f06046d;
    public static final int profile_avatar_login_circle_bg = 0x7f06046e;
    public static final int profile_bg_color = 0x7f06046f;
    public static final int profile_bottom_text_color = 0x7f060470;
    public static final int profile_gift_bgcolor = 0x7f060471;
    public static final int profile_info_color = 0x7f060472;
    public static final int profile_list_divider = 0x7f060473;
    public static final int profile_text_color = 0x7f060474;
    public static final int profile_title_bar_end_color = 0x7f060475;
    public static final int progress_button_color = 0x7f060476;
    public static final int progress_button_color_20 = 0x7f060477;
    public static final int progress_loading_page_day = 0x7f060478;
    public static final int progress_loading_page_night = 0x7f060479;
    public static final int pure_white = 0x7f06047a;
    public static final int qr_buy_dialog_price_color = 0x7f06047b;
    public static final int rank_bg_boy_1 = 0x7f06047c;
    public static final int rank_bg_boy_2 = 0x7f06047d;
    public static final int rank_bg_girl_1 = 0x7f06047e;
    public static final int rank_bg_girl_2 = 0x7f06047f;
    public static final int rank_bg_publish_1 = 0x7f060480;
    public static final int rank_bg_publish_2 = 0x7f060481;
    public static final int rank_desc_bg = 0x7f060482;
    public static final int rank_diff_down = 0x7f060483;
    public static final int rank_diff_up = 0x7f060484;
    public static final int rank_left_tab_choose = 0x7f060485;
    public static final int rank_left_tab_normal = 0x7f060486;
    public static final int read_day_read_page_banner_bg = 0x7f060487;
    public static final int read_day_read_page_prompt_red = 0x7f060488;
    public static final int read_day_read_page_prompt_white = 0x7f060489;
    public static final int read_day_read_page_prompt_yellow = 0x7f06048a;
    public static final int read_gene_property_division_color = 0x7f06048b;
    public static final int read_gene_property_textcolor = 0x7f06048c;
    public static final int read_page_layer_nightmode_light_mask_color = 0x7f06048d;
    public static final int read_page_layer_nightmode_mask_color = 0x7f06048e;
    public static final int reader_correct_color_normal = 0x7f06048f;
    public static final int reader_correct_color_pressed = 0x7f060490;
    public static final int reader_duration_progress_bg_color = 0x7f060491;
    public static final int reader_duration_progress_color = 0x7f060492;
    public static final int reader_dynamic_indicator = 0x7f060493;
    public static final int reader_dynamic_tab_normal = 0x7f060494;
    public static final int reader_dynamic_tab_select = 0x7f060495;
    public static final int reader_endpage_discuss_textcolor = 0x7f060496;
    public static final int reader_endpage_discuss_textcolor_night_mode = 0x7f060497;
    public static final int reader_page_adv_night_shadow = 0x7f060498;
    public static final int reader_page_back_button_bg = 0x7f060499;
    public static final int reader_page_paopao_dialog_item_pressed_bg_color = 0x7f06049a;
    public static final int reader_page_top_text_daylight_mode = 0x7f06049b;
    public static final int reader_page_top_text_night_mode = 0x7f06049c;
    public static final int reader_page_white_button_bg = 0x7f06049d;
    public static final int readerendpage_change_pressed_color = 0x7f06049e;
    public static final int readerendpage_strokeline_color = 0x7f06049f;
    public static final int readerpage_active_text_color = 0x7f0604a0;
    public static final int readerpage_galdelix_bt_text_color = 0x7f0604a1;
    public static final int readerpage_topbialog_addesc_color = 0x7f0604a2;
    public static final int readerpage_topbialog_adtitle_color = 0x7f0604a3;
    public static final int reading_ad_app_btn_install = 0x7f0604a4;
    public static final int reading_ad_app_btn_install_bg = 0x7f0604a5;
    public static final int reading_ad_app_btn_install_bg_app_day = 0x7f0604a6;
    public static final int reading_ad_app_btn_install_bg_app_night = 0x7f0604a7;
    public static final int reading_ad_app_btn_installed = 0x7f0604a8;
    public static final int reading_ad_app_btn_installed_bg = 0x7f0604a9;
    public static final int reading_ad_app_btn_normal = 0x7f0604aa;
    public static final int reading_ad_app_btn_normal_app_night = 0x7f0604ab;
    public static final int reading_ad_app_btn_normal_bg = 0x7f0604ac;
    public static final int reading_ad_app_btn_progress = 0x7f0604ad;
    public static final int reading_ad_app_btn_progress_app_day = 0x7f0604ae;
    public static final int reading_ad_app_btn_progress_app_night = 0x7f0604af;
    public static final int reading_ad_app_btn_progress_bg = 0x7f0604b0;
    public static final int readpage_chapter_adv_color = 0x7f0604b1;
    public static final int readpage_chapter_item_current = 0x7f0604b2;
    public static final int readpage_chapter_item_payed = 0x7f0604b3;
    public static final int readpage_chapter_item_unpayed = 0x7f0604b4;
    public static final int readpage_divider = 0x7f0604b5;
    public static final int readpage_end_bg = 0x7f0604b6;
    public static final int readpage_end_bg_shadowed = 0x7f0604b7;
    public static final int readpage_primary_pay_btn_text_color_night = 0x7f0604b8;
    public static final int readpage_reward_dialog_bg = 0x7f0604b9;
    public static final int readpage_second_pay_btn_text_color_night = 0x7f0604ba;
    public static final int readpage_text_indark = 0x7f0604bb;
    public static final int readpage_vertical_divider_color = 0x7f0604bc;
    public static final int recommend_topbanner_indicator_selectedColor = 0x7f0604bd;
    public static final int recommend_topbanner_indicator_strokeColor = 0x7f0604be;
    public static final int recommend_topbanner_indicator_unSelectedColor = 0x7f0604bf;
    public static final int refresh_float_view_text_color = 0x7f0604c0;
    public static final int refresh_header_text_color = 0x7f0604c1;
    public static final int reply_ui_commit_btn_disable_textcolor = 0x7f0604c2;
    public static final int reply_ui_commit_btn_enable_textcolor = 0x7f0604c3;
    public static final int rg_addbookshelf_btnline_color = 0x7f0604c4;
    public static final int rg_addbookshelf_btnline_color_app_light = 0x7f0604c5;
    public static final int rg_addbookshelf_btnline_color_app_night = 0x7f0604c6;
    public static final int rg_addbookshelf_close_icon_color_app_light = 0x7f0604c7;
    public static final int rg_addbookshelf_close_icon_color_app_night = 0x7f0604c8;
    public static final int rg_addbookshelf_color_bg = 0x7f0604c9;
    public static final int rg_addbookshelf_color_bg_app_light = 0x7f0604ca;
    public static final int rg_addbookshelf_color_bg_app_night = 0x7f0604cb;
    public static final int rg_addbookshelf_message_color = 0x7f0604cc;
    public static final int rg_addbookshelf_message_color_app_light = 0x7f0604cd;
    public static final int rg_addbookshelf_message_color_app_night = 0x7f0604ce;
    public static final int rg_addbookshelf_title_color = 0x7f0604cf;
    public static final int rg_addbookshelf_title_color_app_light = 0x7f0604d0;
    public static final int rg_addbookshelf_title_color_app_night = 0x7f0604d1;
    public static final int ripple_material_dark = 0x7f0604d2;
    public static final int ripple_material_light = 0x7f0604d3;
    public static final int samsung_dialog_textcontent = 0x7f0604d4;
    public static final int samsung_popupmenu_bgcolor = 0x7f0604d5;
    public static final int samsung_popupmenu_bgcolor_press = 0x7f0604d6;
    public static final int samsung_titlerbar_color = 0x7f0604d7;
    public static final int samsung_titlerbar_titlecolor = 0x7f0604d8;
    public static final int screen_bg_color = 0x7f0604d9;
    public static final int screen_bg_color_no_card = 0x7f0604da;
    public static final int search_def_adv_text_color = 0x7f0604db;
    public static final int search_def_item_bg_nor = 0x7f0604dc;
    public static final int search_def_item_bg_pressed = 0x7f0604dd;
    public static final int search_divider_line = 0x7f0604de;
    public static final int search_dropDownList_bg = 0x7f0604df;
    public static final int search_first_tab_item_text_selector = 0x7f0604e0;
    public static final int search_high_light_color = 0x7f0604e1;
    public static final int search_hint_color_alpha = 0x7f0604e2;
    public static final int search_hot_word_red = 0x7f0604e3;
    public static final int search_icon_color_gray = 0x7f0604e4;
    public static final int search_keylist_item_bg_f = 0x7f0604e5;
    public static final int search_left_custom_layout_bg = 0x7f0604e6;
    public static final int search_left_custom_layout_selected_bg = 0x7f0604e7;
    public static final int search_left_custom_text_color = 0x7f0604e8;
    public static final int search_left_custom_text_color_selected = 0x7f0604e9;
    public static final int search_option_disable_textcolor = 0x7f0604ea;
    public static final int search_option_grid_textcolor = 0x7f0604eb;
    public static final int search_option_header_black = 0x7f0604ec;
    public static final int search_right_custom_text_color_selected = 0x7f0604ed;
    public static final int search_spiner_color = 0x7f0604ee;
    public static final int search_tab_grid_item_txt_color_selector = 0x7f0604ef;
    public static final int search_tab_txt_def_color = 0x7f0604f0;
    public static final int search_tab_txt_selected_color = 0x7f0604f1;
    public static final int search_tool_item_textcolor = 0x7f0604f2;
    public static final int search_zone_card_divider = 0x7f0604f3;
    public static final int secondary_text_default_material_dark = 0x7f0604f4;
    public static final int secondary_text_default_material_light = 0x7f0604f5;
    public static final int secondary_text_disabled_material_dark = 0x7f0604f6;
    public static final int secondary_text_disabled_material_light = 0x7f0604f7;
    public static final int seekbar_progress_gray = 0x7f0604f8;
    public static final int seekbar_progress_green = 0x7f0604f9;
    public static final int select_pref_checkbox_text_color = 0x7f0604fa;
    public static final int select_pref_checkbox_text_color_full = 0x7f0604fb;
    public static final int select_preference_bg = 0x7f0604fc;
    public static final int send_disable_color = 0x7f0604fd;
    public static final int send_enable_color = 0x7f0604fe;
    public static final int setting_switcher_text_color = 0x7f0604ff;
    public static final int share_bg = 0x7f060500;
    public static final int sidebar_item_normal = 0x7f060501;
    public static final int sidebar_item_pressed = 0x7f060502;
    public static final int sign_shadow1 = 0x7f060503;
    public static final int sign_shadow2 = 0x7f060504;
    public static final int sign_shadow3 = 0x7f060505;
    public static final int sign_shadow4 = 0x7f060506;
    public static final int sixty_black = 0x7f060507;
    public static final int skin_bg_navigation = 0x7f060508;
    public static final int skin_btn_textcolor_inuse = 0x7f060509;
    public static final int skin_buy_desc_color = 0x7f06050a;
    public static final int skin_readtime_textcolor = 0x7f06050b;
    public static final int skin_set_bookshelf_wave_color_bottom = 0x7f06050c;
    public static final int skin_set_bookshelf_wave_color_top = 0x7f06050d;
    public static final int skin_set_reading_infocolor = 0x7f06050e;
    public static final int skin_set_reading_infocolor_night = 0x7f06050f;
    public static final int skin_set_reading_textcolor = 0x7f060510;
    public static final int skin_set_reading_textcolor_night = 0x7f060511;
    public static final int skin_set_reading_titlecolor = 0x7f060512;
    public static final int skin_set_reading_titlecolor_night = 0x7f060513;
    public static final int skin_tab_textcolor_selector = 0x7f060514;
    public static final int sliding_tab_underline_color = 0x7f060515;
    public static final int splash_default_bg = 0x7f060516;
    public static final int splash_end_color = 0x7f060517;
    public static final int splash_start_color = 0x7f060518;
    public static final int spring_color_red = 0x7f060519;
    public static final int spring_color_red_press = 0x7f06051a;
    public static final int spring_color_yellow = 0x7f06051b;
    public static final int stack_tab_span_text = 0x7f06051c;
    public static final int stackrec_item_press_color = 0x7f06051d;
    public static final int stacktab_blue = 0x7f06051e;
    public static final int stacktab_item_press_color = 0x7f06051f;
    public static final int stacktab_text_mid = 0x7f060520;
    public static final int stacktab_text_nor = 0x7f060521;
    public static final int stacktab_text_press = 0x7f060522;
    public static final int statechangetitler_titler_hide = 0x7f060523;
    public static final int statechangetitler_titler_normal = 0x7f060524;
    public static final int statusbar_icon_color_dark = 0x7f060525;
    public static final int statusbar_icon_color_light = 0x7f060526;
    public static final int stop_service_btn_color = 0x7f060527;
    public static final int subscribe_activity_bg = 0x7f060528;
    public static final int subscribe_bg = 0x7f060529;
    public static final int subscribe_item_disabled_bg = 0x7f06052a;
    public static final int subscribe_item_disabled_stroke = 0x7f06052b;
    public static final int subscribe_item_drag_bg = 0x7f06052c;
    public static final int subscribe_item_drag_stroke = 0x7f06052d;
    public static final int subscribe_item_normal_bg = 0x7f06052e;
    public static final int subscribe_item_normal_stroke = 0x7f06052f;
    public static final int subscribe_item_pressed_bg = 0x7f060530;
    public static final int subscribe_item_pressed_stroke = 0x7f060531;
    public static final int subscribe_item_selected_bg = 0x7f060532;
    public static final int subscribe_item_selected_stroke = 0x7f060533;
    public static final int subscribe_item_selected_stroke_night = 0x7f060534;
    public static final int subscribe_item_text_color_pressed = 0x7f060535;
    public static final int subscribe_item_text_color_pressed_night = 0x7f060536;
    public static final int subscribe_seperate_line = 0x7f060537;
    public static final int subscribe_tip_text = 0x7f060538;
    public static final int suggest_bg = 0x7f060539;
    public static final int suggest_copy_color = 0x7f06053a;
    public static final int suggest_hint_color = 0x7f06053b;
    public static final int suggest_hint_out_color = 0x7f06053c;
    public static final int suggest_text_color = 0x7f06053d;
    public static final int swipe_refresh_bg_color = 0x7f06053e;
    public static final int swipe_refresh_scheme_color = 0x7f06053f;
    public static final int switch_thumb_disabled_material_dark = 0x7f060540;
    public static final int switch_thumb_disabled_material_light = 0x7f060541;
    public static final int switch_thumb_material_dark = 0x7f060542;
    public static final int switch_thumb_material_light = 0x7f060543;
    public static final int switch_thumb_normal_material_dark = 0x7f060544;
    public static final int switch_thumb_normal_material_light = 0x7f060545;
    public static final int tab_bg_white_imm = 0x7f060546;
    public static final int tab_text_color_selected = 0x7f060547;
    public static final int tabviewactivity_head_btn_normal = 0x7f060548;
    public static final int tabviewactivity_head_btn_press = 0x7f060549;
    public static final int tabviewactivity_head_color = 0x7f06054a;
    public static final int textColor1 = 0x7f06054b;
    public static final int textColor2 = 0x7f06054c;
    public static final int text_color_c101 = 0x7f06054d;
    public static final int text_color_c102 = 0x7f06054e;
    public static final int text_color_c103 = 0x7f06054f;
    public static final int text_color_c104 = 0x7f060550;
    public static final int text_color_c201 = 0x7f060551;
    public static final int text_color_c201_selector = 0x7f060552;
    public static final int text_color_c201_white_selector = 0x7f060553;
    public static final int text_color_c301 = 0x7f060554;
    public static final int text_color_c401 = 0x7f060555;
    public static final int text_color_c601 = 0x7f060556;
    public static final int text_color_c701 = 0x7f060557;
    public static final int text_color_c801 = 0x7f060558;
    public static final int text_color_read_time_minute = 0x7f060559;
    public static final int text_loading_page_day = 0x7f06055a;
    public static final int text_loading_page_night = 0x7f06055b;
    public static final int text_night_1 = 0x7f06055c;
    public static final int text_night_2 = 0x7f06055d;
    public static final int textcolor_black = 0x7f06055e;
    public static final int textcolor_blue = 0x7f06055f;
    public static final int textcolor_gray = 0x7f060560;
    public static final int textcolor_green = 0x7f060561;
    public static final int textcolor_green_1 = 0x7f060562;
    public static final int textcolor_greengray = 0x7f060563;
    public static final int textcolor_light_gray = 0x7f060564;
    public static final int textcolor_orange = 0x7f060565;
    public static final int textcolor_red = 0x7f060566;
    public static final int textcolor_white = 0x7f060567;
    public static final int theme_color = 0x7f060568;
    public static final int titleTextColor1 = 0x7f060569;
    public static final int titleTextColor2 = 0x7f06056a;
    public static final int titleTextColor3 = 0x7f06056b;
    public static final int titleTextColor4 = 0x7f06056c;
    public static final int titleTextColor5 = 0x7f06056d;
    public static final int title_text_color = 0x7f06056e;
    public static final int titler_bg_color = 0x7f06056f;
    public static final int titler_font_color = 0x7f060570;
    public static final int toggle_item_bg_color = 0x7f060571;
    public static final int tooltip_background_dark = 0x7f060572;
    public static final int tooltip_background_light = 0x7f060573;
    public static final int top_bottom_divider = 0x7f060574;
    public static final int top_tabs_textcolor_selector = 0x7f060575;
    public static final int topic_vote_comment_tag_color_a = 0x7f060576;
    public static final int topic_vote_comment_tag_color_b = 0x7f060577;
    public static final int topic_vote_comment_tag_color_c = 0x7f060578;
    public static final int topic_vote_oppose_add_one = 0x7f060579;
    public static final int topic_vote_oppose_add_one_disable = 0x7f06057a;
    public static final int topic_vote_oppose_add_one_press = 0x7f06057b;
    public static final int topic_vote_select_support_btn_color = 0x7f06057c;
    public static final int topic_vote_select_supported_btn_color = 0x7f06057d;
    public static final int topic_vote_support_add_one = 0x7f06057e;
    public static final int topic_vote_support_add_one_disable = 0x7f06057f;
    public static final int topic_vote_support_add_one_press = 0x7f060580;
    public static final int translucent = 0x7f060581;
    public static final int transparence = 0x7f060582;
    public static final int transparent = 0x7f060583;
    public static final int ttsvoice_item_textcolor_0 = 0x7f060584;
    public static final int ttsvoice_item_textcolor_0_selector = 0x7f060585;
    public static final int ttsvoice_item_textcolor_1 = 0x7f060586;
    public static final int ttsvoice_item_textcolor_1_selector = 0x7f060587;
    public static final int ttsvoice_item_textcolor_2 = 0x7f060588;
    public static final int ttsvoice_item_textcolor_2_selector = 0x7f060589;
    public static final int ttsvoice_item_textcolor_3 = 0x7f06058a;
    public static final int ttsvoice_item_textcolor_3_selector = 0x7f06058b;
    public static final int ttsvoice_item_textcolor_4 = 0x7f06058c;
    public static final int ttsvoice_item_textcolor_4_selector = 0x7f06058d;
    public static final int underline_blue = 0x7f06058e;
    public static final int upgrade_btn_normal_color = 0x7f06058f;
    public static final int upgrade_dialog_content = 0x7f060590;
    public static final int upgrade_dialog_gray = 0x7f060591;
    public static final int upgrade_green = 0x7f060592;
    public static final int upsdk_color_gray_1 = 0x7f060593;
    public static final int upsdk_color_gray_10 = 0x7f060594;
    public static final int upsdk_color_gray_7 = 0x7f060595;
    public static final int usename_textcoolor_selector = 0x7f060596;
    public static final int user_center_page_bg = 0x7f060597;
    public static final int user_info_storke_color = 0x7f060598;
    public static final int username_icom_bg_pressed = 0x7f060599;
    public static final int vip_card_title_text_color = 0x7f06059a;
    public static final int vip_free_end_time = 0x7f06059b;
    public static final int vip_introduce_text_bg = 0x7f06059c;
    public static final int vote_comment_edit_divider_color_init = 0x7f06059d;
    public static final int vote_comment_edit_divider_color_input = 0x7f06059e;
    public static final int vote_comment_limit_max_text_color = 0x7f06059f;
    public static final int vote_comment_limit_min_text_color = 0x7f0605a0;
    public static final int vote_dialog_reward_default_option_textcolor = 0x7f0605a1;
    public static final int vote_discuss_textcolor_selector = 0x7f0605a2;
    public static final int vote_textblack = 0x7f0605a3;
    public static final int wallet_sdk_black_a_BF = 0x7f0605a4;
    public static final int wallet_sdk_black_message = 0x7f0605a5;
    public static final int wallet_sdk_black_title = 0x7f0605a6;
    public static final int wallet_sdk_brandcolor = 0x7f0605a7;
    public static final int wallet_sdk_hwpay_bg_color = 0x7f0605a8;
    public static final int wallet_sdk_primarycolor = 0x7f0605a9;
    public static final int wallet_sdk_white = 0x7f0605aa;
    public static final int webpagetabmenu_green = 0x7f0605ab;
    public static final int webview_background = 0x7f0605ac;
    public static final int white = 0x7f0605ad;
    public static final int white_button_bg_normal = 0x7f0605ae;
    public static final int white_button_bg_press = 0x7f0605af;
    public static final int window_background_color = 0x7f0605b0;
    public static final int xlistview_footer_bg = 0x7f0605b1;
    /**
     * This is the last entry, index 0x05b2 = 1458, so the table holds 1459 colors with indices 0
     * through 1458 and no gaps. A value past 0x7f0605b2 does not name any color in this table.
     */
    public static final int xlistviewfooterbg = 0x7f0605b2;
    }

    public static final class dimen {
        public static final int book_pay_vip_header_image_height = 0x7f07b001;
        public static final int adv_splases_width = 0x7f07b000;
        public static final int bookstore_cover_width = 0x7f07b003;
        public static final int bookstore_cover_height = 0x7f07b002;
/**
 * Every field is a resource id, never a length. 2131165513 for common_dp_16 is a key that
 * Resources turns into a size at run time, so passing it straight to a size setter would ask for
 * about two billion pixels. Each field is a public static final int with a constant initializer,
 * which makes it a compile-time constant. Code that reads it gets the number copied in when that
 * code is compiled, and a switch may use it as a case label. If these numbers change, every class
 * that reads them must be compiled again or it keeps the old ids.
 */

    /**
     * Ids split as 0xPPTTEEEE. For example, 2131165184 is 0x7F070000: package byte 0x7F, type byte
     * 0x07 (shared by every field here) and entry 0. Because the top byte is 0x7F, every id is
     * positive and none is 0, so 0 can mean "no dimension" without clashing. This name sorts first
     * because uppercase 'B' (0x42) comes before every lowercase letter.
     */
    public static final int Book_Title_TextSize = 2131165184;
    public static final int Book_Title_marginTop = 2131165185;
    /**
     * From here on, each id is the previous one plus 1, and the names run in plain character
     * order. Adding or removing a name ahead of another therefore shifts every id after it. Don't
     * keep these numbers past one build, for example in saved preferences. Store the name and look
     * it up with getIdentifier instead, which returns 0 when the name is absent.
     */
    public static final int abc_action_bar_content_inset_material = 2131165186;
    public static final int abc_action_bar_content_inset_with_nav = 2131165187;
    public static final int abc_action_bar_default_height_material = 2131165188;
    public static final int abc_action_bar_default_padding_end_material = 2131165189;
    public static final int abc_action_bar_default_padding_start_material = 2131165190;
    public static final int abc_action_bar_elevation_material = 2131165191;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131165192;
    public static final int abc_action_bar_overflow_padding_end_material = 2131165193;
    public static final int abc_action_bar_overflow_padding_start_material = 2131165194;
    public static final int abc_action_bar_stacked_max_height = 2131165195;
    public static final int abc_action_bar_stacked_tab_max_width = 2131165196;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165197;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131165198;
    public static final int abc_action_button_min_height_material = 2131165199;
    public static final int abc_action_button_min_width_material = 2131165200;
    public static final int abc_action_button_min_width_overflow_material = 2131165201;
    public static final int abc_alert_dialog_button_bar_height = 2131165202;
    public static final int abc_alert_dialog_button_dimen = 2131165203;
    public static final int abc_button_inset_horizontal_material = 2131165204;
    public static final int abc_button_inset_vertical_material = 2131165205;
    public static final int abc_button_padding_horizontal_material = 2131165206;
    public static final int abc_button_padding_vertical_material = 2131165207;
    public static final int abc_cascading_menus_min_smallest_width = 2131165208;
    public static final int abc_config_prefDialogWidth = 2131165209;
    public static final int abc_control_corner_material = 2131165210;
    public static final int abc_control_inset_material = 2131165211;
    public static final int abc_control_padding_material = 2131165212;
    public static final int abc_dialog_corner_radius_material = 2131165213;
    public static final int abc_dialog_fixed_height_major = 2131165214;
    public static final int abc_dialog_fixed_height_minor = 2131165215;
    public static final int abc_dialog_fixed_width_major = 2131165216;
    public static final int abc_dialog_fixed_width_minor = 2131165217;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165218;
    public static final int abc_dialog_list_padding_top_no_title = 2131165219;
    public static final int abc_dialog_min_width_major = 2131165220;
    public static final int abc_dialog_min_width_minor = 2131165221;
    public static final int abc_dialog_padding_material = 2131165222;
    public static final int abc_dialog_padding_top_material = 2131165223;
    public static final int abc_dialog_title_divider_material = 2131165224;
    public static final int abc_disabled_alpha_material_dark = 2131165225;
    public static final int abc_disabled_alpha_material_light = 2131165226;
    public static final int abc_dropdownitem_icon_width = 2131165227;
    public static final int abc_dropdownitem_text_padding_left = 2131165228;
    public static final int abc_dropdownitem_text_padding_right = 2131165229;
    public static final int abc_edit_text_inset_bottom_material = 2131165230;
    public static final int abc_edit_text_inset_horizontal_material = 2131165231;
    public static final int abc_edit_text_inset_top_material = 2131165232;
    public static final int abc_floating_window_z = 2131165233;
    public static final int abc_list_item_height_large_material = 2131165234;
    public static final int abc_list_item_height_material = 2131165235;
    public static final int abc_list_item_height_small_material = 2131165236;
    public static final int abc_list_item_padding_horizontal_material = 2131165237;
    public static final int abc_panel_menu_list_width = 2131165238;
    public static final int abc_progress_bar_height_material = 2131165239;
    public static final int abc_search_view_preferred_height = 2131165240;
    public static final int abc_search_view_preferred_width = 2131165241;
    public static final int abc_seekbar_track_background_height_material = 2131165242;
    public static final int abc_seekbar_track_progress_height_material = 2131165243;
    public static final int abc_select_dialog_padding_start_material = 2131165244;
    public static final int abc_star_big = 2131165245;
    public static final int abc_star_medium = 2131165246;
    public static final int abc_star_small = 2131165247;
    public static final int abc_switch_padding = 2131165248;
    public static final int abc_text_size_body_1_material = 2131165249;
    public static final int abc_text_size_body_2_material = 2131165250;
    public static final int abc_text_size_button_material = 2131165251;
    public static final int abc_text_size_caption_material = 2131165252;
    public static final int abc_text_size_display_1_material = 2131165253;
    public static final int abc_text_size_display_2_material = 2131165254;
    public static final int abc_text_size_display_3_material = 2131165255;
    public static final int abc_text_size_display_4_material = 2131165256;
    public static final int abc_text_size_headline_material = 2131165257;
    public static final int abc_text_size_large_material = 2131165258;
    public static final int abc_text_size_medium_material = 2131165259;
    public static final int abc_text_size_menu_header_material = 2131165260;
    public static final int abc_text_size_menu_material = 2131165261;
    public static final int abc_text_size_small_material = 2131165262;
    public static final int abc_text_size_subhead_material = 2131165263;
    public static final int abc_text_size_subtitle_material_toolbar = 2131165264;
    public static final int abc_text_size_title_material = 2131165265;
    public static final int abc_text_size_title_material_toolbar = 2131165266;
    public static final int activate_dialog_height = 2131165267;
    public static final int activity_horizontal_margin = 2131165268;
    public static final int activity_left_right_margin = 2131165269;
    public static final int activity_vertical_margin = 2131165270;
    public static final int adv_shelf_height = 2131165271;
    public static final int adv_text_right_margin = 2131165272;
    public static final int audio_and_read_tip_marginright = 2131165273;
    public static final int audio_and_read_tip_margintop = 2131165274;
    public static final int audio_banner_indicator_padding = 2131165275;
    public static final int audio_banner_indicator_space = 2131165276;
    public static final int audio_detail_listview_margin_bottom = 2131165277;
    public static final int audio_detail_popupview_margin = 2131165278;
    public static final int audio_detail_pulllayout_margin = 2131165279;
    public static final int author_page_fan_icon_height = 2131165280;
    public static final int author_page_fan_icon_width = 2131165281;
    public static final int author_page_frame_transition_drawable_height = 2131165282;
    public static final int author_page_gallery_item_cover_height = 2131165283;
    public static final int author_page_gallery_item_cover_width = 2131165284;
    public static final int author_page_gallery_item_scale_cover_height = 2131165285;
    public static final int author_page_gallery_item_scale_cover_width = 2131165286;
    public static final int author_page_header_icon_margin_top = 2131165287;
    /**
     * These two-digit suffixes happen to sort in numeric order (16, 21, 24, and so on). A name
     * ending in _8 would sort after banner_bg_margin_40, because '8' is above '4'.
     */
    public static final int banner_bg_margin_16 = 2131165288;
    public static final int banner_bg_margin_21 = 2131165289;
    public static final int banner_bg_margin_24 = 2131165290;
    public static final int banner_bg_margin_28 = 2131165291;
    public static final int banner_bg_margin_32 = 2131165292;
    public static final int banner_bg_margin_40 = 2131165293;
    public static final int banner_commodity_margin_12 = 2131165294;
    public static final int banner_commodity_width_52 = 2131165295;
    public static final int banner_commodity_width_72 = 2131165296;
    public static final int banner_height_184 = 2131165297;
    public static final int banner_height_224 = 2131165298;
    public static final int banner_pad_margin_8 = 2131165299;
    public static final int batdownload_tip_marginRight = 2131165300;
    public static final int batdownload_tip_marginTop = 2131165301;
    /**
     * Landscape and portrait sizes are separate ids, each resolved on its own. The caller must
     * pick the one that matches the current orientation; nothing here switches between them.
     */
    public static final int bc_charge_window_height_land = 2131165302;
    public static final int bc_charge_window_height_port = 2131165303;
    public static final int bc_charge_window_width_land = 2131165304;
    public static final int bc_charge_window_width_port = 2131165305;
    public static final int bc_first_img_height = 2131165306;
    public static final int bc_first_img_width = 2131165307;
    public static final int bc_item_lwidth = 2131165308;
    public static final int bc_item_lwidth_wx = 2131165309;
    public static final int bc_item_rwidth = 2131165310;
    public static final int bc_sales_img_height = 2131165311;
    public static final int bc_sales_img_width = 2131165312;
    public static final int bc_value_text_size = 2131165313;
    public static final int bightmodel_tip_height = 2131165314;
    public static final int bightmodel_tip_width = 2131165315;
    public static final int book_coin_charge_item_coin_size = 2131165316;
    public static final int book_coin_charge_item_space = 2131165317;
    public static final int book_shelf_adv_margin_left_right = 2131165318;
    public static final int book_shelf_adv_margin_top = 2131165319;
    /**
     * The has_adv and no_adv margins are two ids. The caller picks one from its own state, and the
     * same holds for the has_float_bar and no_float_bar pair further down.
     */
    public static final int book_shelf_check_in_container_margin_top_has_adv = 2131165320;
    public static final int book_shelf_check_in_container_margin_top_no_adv = 2131165321;
    public static final int book_shelf_header_adv_height = 2131165322;
    public static final int book_shelf_header_adv_height_addition = 2131165323;
    public static final int book_shelf_header_adv_height_reflection = 2131165324;
    public static final int book_shelf_header_adv_indicator_margin_bottom = 2131165325;
    public static final int book_shelf_header_adv_indicator_margin_left = 2131165326;
    public static final int book_shelf_header_adv_with_reflection_margin_top = 2131165327;
    public static final int book_shelf_header_height = 2131165328;
    public static final int book_shelf_item_divider_width = 2131165329;
    public static final int book_shelf_item_is_playing_icon_width = 2131165330;
    public static final int book_shelf_item_operate_time_margin_top = 2131165331;
    public static final int book_shelf_item_padding_top_bottom = 2131165332;
    public static final int book_store_rec_item_height = 2131165333;
    public static final int book_store_update_time_line_header_height = 2131165334;
    public static final int bookclassify_tab_padding = 2131165335;
    /**
     * The doubled underscore is part of the name and must appear in any lookup by name. Since '_'
     * sorts below 'c', this name precedes bookclub_detail_card_content_line_space.
     */
    public static final int bookclub_detail__padding = 2131165336;
    public static final int bookclub_detail_card_content_line_space = 2131165337;
    public static final int bookclub_flowindicate_radius = 2131165338;
    public static final int bookclub_flowindicate_space = 2131165339;
    public static final int bookclub_topiccard_username_13 = 2131165340;
    public static final int bookclub_topiccard_username_14 = 2131165341;
    public static final int bookclub_topiccard_username_16 = 2131165342;
    public static final int bookclubtopiccard_pic_margin = 2131165343;
    public static final int bookshelf_content_padding_left_right = 2131165344;
    public static final int bookshelf_fliprightsidesize = 2131165345;
    public static final int bookshelf_history_tip_marginright = 2131165346;
    public static final int bookshelf_history_tip_margintop = 2131165347;
    public static final int bookshelf_left_part_margin_right = 2131165348;
    public static final int bookshelf_list_book_item_height = 2131165349;
    public static final int bookshelf_list_item_bookcover_bg_width = 2131165350;
    public static final int bookshelf_list_item_bookcover_height = 2131165351;
    public static final int bookshelf_list_item_bookcover_width = 2131165352;
    public static final int bookshelf_list_item_height = 2131165353;
    public static final int bookshelf_list_item_text_big_size = 2131165354;
    public static final int bookshelf_list_item_text_little_small_size = 2131165355;
    public static final int bookshelf_list_item_text_normal_size = 2131165356;
    public static final int bookshelf_list_item_text_small_size = 2131165357;
    public static final int bookshelf_list_item_text_small_size9 = 2131165358;
    public static final int bookshelf_manage_tip_marginright = 2131165359;
    public static final int bookshelf_manage_tip_margintop = 2131165360;
    public static final int bookshelf_resign_item_height = 2131165361;
    public static final int bookshelf_resign_tip_window_width = 2131165362;
    public static final int bookshelf_rightviewsize = 2131165363;
    public static final int bookshelf_sign_btn_height = 2131165364;
    public static final int bookshelf_sign_btn_width = 2131165365;
    public static final int bookshelf_sign_ctrl_height = 2131165366;
    public static final int bookshelf_sign_ok_dialog_height = 2131165367;
    public static final int bookshelf_sign_ok_dialog_width = 2131165368;
    public static final int bookshelf_sign_square_item_height = 2131165369;
    public static final int bookshelf_sign_square_item_image_height = 2131165370;
    public static final int bookshelf_sign_square_item_margin = 2131165371;
    public static final int bookshelf_sign_tip_marginright = 2131165372;
    public static final int bookshelf_sign_tip_margintop = 2131165373;
    public static final int bookshelf_sign_up_ok_window_height = 2131165374;
    public static final int bookshelf_tab_padding = 2131165375;
    public static final int bookshelf_tab_toppadding = 2131165376;
    public static final int bookshelf_tabs_height = 2131165377;
    public static final int bookstand_item_big_height = 2131165378;
    public static final int bookstand_item_big_width = 2131165379;
    public static final int bookstand_item_cover_name_big_width = 2131165380;
    /**
     * This name, and the download layout sizes below it, are spelled samll. A lookup built with
     * "small" finds none of them.
     */
    public static final int bookstand_item_cover_name_samll_width = 2131165381;
    public static final int bookstand_item_download_layout_big_height = 2131165382;
    public static final int bookstand_item_download_layout_big_width = 2131165383;
    public static final int bookstand_item_download_layout_samll_height = 2131165384;
    public static final int bookstand_item_download_layout_samll_width = 2131165385;
    public static final int bookstand_item_flag_big_h_w = 2131165386;
    public static final int bookstand_item_flag_samll_h_w = 2131165387;
    /**
     * The height here is spelled samll and the width on the next line small, so they are two
     * unrelated names. A getIdentifier lookup for bookstand_item_small_height returns 0.
     */
    public static final int bookstand_item_samll_height = 2131165388;
    public static final int bookstand_item_small_width = 2131165389;
    public static final int bookstore_searchbar_height = 2131165390;
    public static final int bookstore_tab_height = 2131165391;
    public static final int bookstore_tab_width = 2131165392;
    public static final int bookstore_titlerbar_height = 2131165393;
    public static final int bookstore_titlerbar_padding_top = 2131165394;
    public static final int bottom_bar_height = 2131165395;
    public static final int bottom_linear_menu_item_padding_left = 2131165396;
    public static final int bottom_linear_menu_item_padding_right = 2131165397;
    public static final int button_common_left_right_margin16 = 2131165398;
    public static final int button_common_mini_height40 = 2131165399;
    public static final int button_dialog_big_half_mini_width180 = 2131165400;
    public static final int button_dialog_big_mini_height50 = 2131165401;
    public static final int button_dialog_big_mini_width360 = 2131165402;
    public static final int button_dialog_small_mini_height40 = 2131165403;
    public static final int button_dialog_small_mini_width75 = 2131165404;
    public static final int button_dialog_withtext_half_mini_width160 = 2131165405;
    public static final int button_dialog_withtext_mini_height50 = 2131165406;
    public static final int button_dialog_withtext_mini_width320 = 2131165407;
    public static final int button_download_mini_height40 = 2131165408;
    public static final int button_download_mini_width156 = 2131165409;
    public static final int button_small_mini_height24 = 2131165410;
    public static final int button_small_mini_width50 = 2131165411;
    public static final int buy_dialog_info_4_height = 2131165412;
    public static final int buy_dialog_info_5_height = 2131165413;
    public static final int card_adv_header_height = 2131165414;
    public static final int card_adv_header_indicator_reflection_margin_bottom = 2131165415;
    public static final int card_adv_header_reflection_margin = 2131165416;
    public static final int card_base_divider_height = 2131165417;
    public static final int card_rank_book_desc_max_width = 2131165418;
    public static final int card_rank_book_name_max_width = 2131165419;
    public static final int cardview_compat_inset_shadow = 2131165420;
    public static final int cardview_default_elevation = 2131165421;
    public static final int cardview_default_radius = 2131165422;
    public static final int channel_titlerbar_height = 2131165423;
    public static final int chapter_item_padding_left = 2131165424;
    public static final int chapter_pay_btn_charge_width = 2131165425;
    public static final int chapter_pay_btn_confirm_width = 2131165426;
    public static final int chapter_pay_item_padding_left = 2131165427;
    public static final int checkin_btn_height = 2131165428;
    public static final int checkin_btn_txt_size = 2131165429;
    public static final int checkin_states_txt_size = 2131165430;
    public static final int classify_container_divideline_margin_left = 2131165431;
    public static final int classify_container_divideline_margin_right = 2131165432;
    public static final int classify_container_grid_height = 2131165433;
    public static final int classify_container_item_height = 2131165434;
    public static final int classify_item_padding = 2131165435;
    public static final int classifyselected_leftmargin = 2131165436;
    public static final int classifyselected_textsize = 2131165437;
    public static final int classifyselected_topmargin = 2131165438;
    public static final int cloud_book_list_item_padding_left = 2131165439;
    public static final int cloud_book_list_item_padding_right = 2131165440;
    public static final int coin_charge_dialog_big_text = 2131165441;
    public static final int coin_charge_dialog_btn_height = 2131165442;
    public static final int coin_charge_dialog_btn_width = 2131165443;
    public static final int coin_charge_dialog_close_bg_height = 2131165444;
    public static final int coin_charge_dialog_close_bg_width = 2131165445;
    public static final int coin_charge_dialog_close_height = 2131165446;
    public static final int coin_charge_dialog_close_width = 2131165447;
    public static final int coin_charge_dialog_header_height = 2131165448;
    public static final int coin_charge_dialog_input_height = 2131165449;
    public static final int coin_charge_dialog_input_text_padding = 2131165450;
    public static final int coin_charge_dialog_input_width = 2131165451;
    public static final int coin_charge_dialog_item_height = 2131165452;
    public static final int coin_charge_dialog_left_margin = 2131165453;
    public static final int coin_charge_dialog_medium_text = 2131165454;
    public static final int coin_charge_dialog_mini_text = 2131165455;
    public static final int coin_charge_dialog_normal_text = 2131165456;
    public static final int coin_charge_dialog_present_text_padding = 2131165457;
    public static final int coin_charge_dialog_right_margin = 2131165458;
    public static final int coin_charge_dialog_small_text = 2131165459;
    public static final int coin_charge_dialog_suggest_height = 2131165460;
    public static final int coin_charge_dialog_suggest_width = 2131165461;
    public static final int coin_charge_dialog_width = 2131165462;
    public static final int collect_font_size = 2131165463;
    public static final int collect_width = 2131165464;
    public static final int color_circle_loading_strokewidth = 2131165465;
    public static final int color_loading_view_default_length = 2131165466;
    public static final int color_search_view_width = 2131165467;
    public static final int column_drag_marginBottom = 2131165468;
    public static final int column_drag_marginTop = 2131165469;
    public static final int column_drop_grid_padding_bottom = 2131165470;
    public static final int column_gridview_min_hpace = 2131165471;
    public static final int column_item_height = 2131165472;
    public static final int column_item_padding_height = 2131165473;
    public static final int column_item_text_size = 2131165474;
    public static final int column_item_text_width = 2131165475;
    public static final int column_item_width = 2131165476;
    public static final int column_layout_padding_bottom = 2131165477;
    public static final int column_manage_margin = 2131165478;
    public static final int column_service_linear_bottom = 2131165479;
    public static final int column_service_linear_top = 2131165480;
    public static final int column_service_verticalSpacing = 2131165481;
    public static final int column_title_text_size = 2131165482;
    public static final int comment_detail_content_pic_default_height = 2131165483;
    public static final int comment_detail_content_pic_padding = 2131165484;
    public static final int comment_publish_time_margin_top = 2131165485;
    public static final int common_bookcover_height = 2131165486;
    public static final int common_bookcover_width = 2131165487;
    public static final int common_cover_shadow_height = 2131165488;
    public static final int common_cover_shadow_width = 2131165489;
    public static final int common_divider_div_height = 2131165490;
    public static final int common_divider_height_thick = 2131165491;
    public static final int common_divider_height_thin = 2131165492;
    /**
     * Order follows characters, not the number in the name. common_dp_1 (2131165495) comes after
     * common_dp_07, and common_dp_100 and common_dp_104 sit between common_dp_10 and common_dp_11.
     * Never compute one id from another by doing arithmetic on the number in the name.
     */
    public static final int common_dp_05 = 2131165493;
    public static final int common_dp_07 = 2131165494;
    public static final int common_dp_1 = 2131165495;
    public static final int common_dp_10 = 2131165496;
    public static final int common_dp_100 = 2131165497;
    public static final int common_dp_104 = 2131165498;
    public static final int common_dp_11 = 2131165499;
    public static final int common_dp_110 = 2131165500;
    public static final int common_dp_112 = 2131165501;
    public static final int common_dp_114 = 2131165502;
    public static final int common_dp_12 = 2131165503;
    public static final int common_dp_122 = 2131165504;
    public static final int common_dp_13 = 2131165505;
    public static final int common_dp_134 = 2131165506;
    public static final int common_dp_138 = 2131165507;
    public static final int common_dp_14 = 2131165508;
    public static final int common_dp_140 = 2131165509;
    public static final int common_dp_142 = 2131165510;
    public static final int common_dp_15 = 2131165511;
    public static final int common_dp_154 = 2131165512;
    public static final int common_dp_16 = 2131165513;
    public static final int common_dp_160 = 2131165514;
    public static final int common_dp_164 = 2131165515;
    public static final int common_dp_17 = 2131165516;
    public static final int common_dp_172 = 2131165517;
    public static final int common_dp_18 = 2131165518;
    public static final int common_dp_185 = 2131165519;
    public static final int common_dp_19 = 2131165520;
    public static final int common_dp_192 = 2131165521;
    public static final int common_dp_196 = 2131165522;
    /**
     * '_' (0x5F) sorts above every digit, so common_dp_1_3 lands after common_dp_196 rather than
     * next to common_dp_1.
     */
    public static final int common_dp_1_3 = 2131165523;
    public static final int common_dp_2 = 2131165524;
    public static final int common_dp_20 = 2131165525;
    public static final int common_dp_21 = 2131165526;
    public static final int common_dp_22 = 2131165527;
    public static final int common_dp_23 = 2131165528;
    public static final int common_dp_24 = 2131165529;
    public static final int common_dp_240 = 2131165530;
    public static final int common_dp_25 = 2131165531;
    public static final int common_dp_26 = 2131165532;
    public static final int common_dp_27 = 2131165533;
    public static final int common_dp_273 = 2131165534;
    public static final int common_dp_28 = 2131165535;
    public static final int common_dp_29 = 2131165536;
    public static final int common_dp_290 = 2131165537;
    public static final int common_dp_3 = 2131165538;
    public static final int common_dp_30 = 2131165539;
    public static final int common_dp_300 = 2131165540;
    public static final int common_dp_31 = 2131165541;
    public static final int common_dp_312 = 2131165542;
    public static final int common_dp_32 = 2131165543;
    public static final int common_dp_33 = 2131165544;
    public static final int common_dp_34 = 2131165545;
    public static final int common_dp_340 = 2131165546;
    public static final int common_dp_35 = 2131165547;
    public static final int common_dp_36 = 2131165548;
    public static final int common_dp_360 = 2131165549;
    public static final int common_dp_37 = 2131165550;
    public static final int common_dp_38 = 2131165551;
    public static final int common_dp_39 = 2131165552;
    public static final int common_dp_4 = 2131165553;
    public static final int common_dp_40 = 2131165554;
    public static final int common_dp_42 = 2131165555;
    public static final int common_dp_44 = 2131165556;
    public static final int common_dp_46 = 2131165557;
    public static final int common_dp_48 = 2131165558;
    public static final int common_dp_5 = 2131165559;
    public static final int common_dp_50 = 2131165560;
    public static final int common_dp_52 = 2131165561;
    public static final int common_dp_54 = 2131165562;
    public static final int common_dp_55 = 2131165563;
    public static final int common_dp_56 = 2131165564;
    public static final int common_dp_58 = 2131165565;
    public static final int common_dp_6 = 2131165566;
    public static final int common_dp_60 = 2131165567;
    public static final int common_dp_62 = 2131165568;
    public static final int common_dp_63 = 2131165569;
    public static final int common_dp_64 = 2131165570;
    public static final int common_dp_65 = 2131165571;
    public static final int common_dp_66 = 2131165572;
    public static final int common_dp_68 = 2131165573;
    public static final int common_dp_7 = 2131165574;
    public static final int common_dp_70 = 2131165575;
    public static final int common_dp_71 = 2131165576;
    public static final int common_dp_72 = 2131165577;
    public static final int common_dp_73 = 2131165578;
    public static final int common_dp_74 = 2131165579;
    public static final int common_dp_76 = 2131165580;
    public static final int common_dp_78 = 2131165581;
    /**
     * common_dp_7_5 follows common_dp_78 for the same reason: '_' sorts above '8'.
     */
    public static final int common_dp_7_5 = 2131165582;
    public static final int common_dp_8 = 2131165583;
    public static final int common_dp_80 = 2131165584;
    public static final int common_dp_82 = 2131165585;
    public static final int common_dp_83 = 2131165586;
    public static final int common_dp_84 = 2131165587;
    public static final int common_dp_88 = 2131165588;
    public static final int common_dp_9 = 2131165589;
    public static final int common_dp_90 = 2131165590;
    public static final int common_dp_93 = 2131165591;
    public static final int common_dp_98 = 2131165592;
    public static final int common_icon_left_margin = 2131165593;
    public static final int common_left_right_margin = 2131165594;
    public static final int common_left_right_padding = 2131165595;
    public static final int common_list_item_height = 2131165596;
    /**
     * A value declared in sp scales with both density and the user's font scale. For example, 14sp
     * at density 2.0 and font scale 1.3 resolves to 14 × 2.0 × 1.3 = 36.4 px.
     */
    public static final int common_sp_1 = 2131165597;
    public static final int common_sp_10 = 2131165598;
    public static final int common_sp_12 = 2131165599;
    public static final int common_sp_13 = 2131165600;
    public static final int common_sp_14 = 2131165601;
    public static final int common_sp_15 = 2131165602;
    public static final int common_sp_16 = 2131165603;
    public static final int common_sp_17 = 2131165604;
    public static final int common_sp_18 = 2131165605;
    public static final int common_sp_19 = 2131165606;
    public static final int common_sp_20 = 2131165607;
    public static final int common_sp_22 = 2131165608;
    public static final int common_sp_24 = 2131165609;
    public static final int common_sp_8 = 2131165610;
    /**
     * Resources.getDimension already returns pixels, but TextView.setTextSize(float) treats its
     * argument as sp. Pass TypedValue.COMPLEX_UNIT_PX with the resolved value. At density 3.0 a
     * 14sp size resolves to 42 px, and handing 42 back as sp would draw at 126 px.
     */
    public static final int common_textsize_datainfo = 2131165611;
    public static final int common_textsize_introduction = 2131165612;
    public static final int common_textsize_link = 2131165613;
    public static final int common_textsize_primary = 2131165614;
    public static final int common_textsize_secondary = 2131165615;
    public static final int common_textsize_third = 2131165616;
    public static final int common_title_back_icon_right_left_padding = 2131165617;
    public static final int commontitle_side_width = 2131165618;
    public static final int compat_button_inset_horizontal_material = 2131165619;
    public static final int compat_button_inset_vertical_material = 2131165620;
    public static final int compat_button_padding_horizontal_material = 2131165621;
    public static final int compat_button_padding_vertical_material = 2131165622;
    public static final int compat_control_corner_material = 2131165623;
    public static final int compat_notification_large_icon_max_height = 2131165624;
    public static final int compat_notification_large_icon_max_width = 2131165625;
    public static final int cooperate_refresh_header_text_size = 2131165626;
    public static final int corner_background_margin_left_right = 2131165627;
    public static final int count_down_number_bg_height = 2131165628;
    public static final int count_down_number_bg_width = 2131165629;
    public static final int design_appbar_elevation = 2131165630;
    public static final int design_bottom_navigation_active_item_max_width = 2131165631;
    public static final int design_bottom_navigation_active_item_min_width = 2131165632;
    public static final int design_bottom_navigation_active_text_size = 2131165633;
    public static final int design_bottom_navigation_elevation = 2131165634;
    public static final int design_bottom_navigation_height = 2131165635;
    public static final int design_bottom_navigation_icon_size = 2131165636;
    public static final int design_bottom_navigation_item_max_width = 2131165637;
    public static final int design_bottom_navigation_item_min_width = 2131165638;
    public static final int design_bottom_navigation_margin = 2131165639;
    public static final int design_bottom_navigation_shadow_height = 2131165640;
    public static final int design_bottom_navigation_text_size = 2131165641;
    public static final int design_bottom_sheet_modal_elevation = 2131165642;
    public static final int design_bottom_sheet_peek_height_min = 2131165643;
    public static final int design_fab_border_width = 2131165644;
    public static final int design_fab_elevation = 2131165645;
    public static final int design_fab_image_size = 2131165646;
    public static final int design_fab_size_mini = 2131165647;
    public static final int design_fab_size_normal = 2131165648;
    public static final int design_fab_translation_z_hovered_focused = 2131165649;
    public static final int design_fab_translation_z_pressed = 2131165650;
    public static final int design_navigation_elevation = 2131165651;
    public static final int design_navigation_icon_padding = 2131165652;
    public static final int design_navigation_icon_size = 2131165653;
    public static final int design_navigation_item_horizontal_padding = 2131165654;
    public static final int design_navigation_item_icon_padding = 2131165655;
    public static final int design_navigation_max_width = 2131165656;
    public static final int design_navigation_padding_bottom = 2131165657;
    public static final int design_navigation_separator_vertical_padding = 2131165658;
    public static final int design_snackbar_action_inline_max_width = 2131165659;
    public static final int design_snackbar_background_corner_radius = 2131165660;
    public static final int design_snackbar_elevation = 2131165661;
    public static final int design_snackbar_extra_spacing_horizontal = 2131165662;
    public static final int design_snackbar_max_width = 2131165663;
    public static final int design_snackbar_min_width = 2131165664;
    public static final int design_snackbar_padding_horizontal = 2131165665;
    public static final int design_snackbar_padding_vertical = 2131165666;
    public static final int design_snackbar_padding_vertical_2lines = 2131165667;
    public static final int design_snackbar_text_size = 2131165668;
    public static final int design_tab_max_width = 2131165669;
    public static final int design_tab_scrollable_min_width = 2131165670;
    public static final int design_tab_text_size = 2131165671;
    public static final int design_tab_text_size_2line = 2131165672;
    public static final int design_textinput_caption_translate_y = 2131165673;
    public static final int detail_bottom_bar_height = 2131165674;
    public static final int detail_first_chapter_init_height = 2131165675;
    public static final int detail_first_chapter_margin_bottom = 2131165676;
    public static final int detail_frame_transition_drawable_height = 2131165677;
    public static final int detail_listview_margin_bottom = 2131165678;
    /**
     * For sub-pixel sizes, the accessor decides what is drawn. A 0.5dp value at density 0.75 is
     * 0.375 px. getDimensionPixelSize raises that to 1 because the value is nonzero, while
     * getDimensionPixelOffset truncates it to 0 and nothing is drawn.
     */
    public static final int devider_height = 2131165679;
    public static final int dialog_btn_height = 2131165680;
    public static final int dialog_count_text = 2131165681;
    public static final int dialog_day_text = 2131165682;
    /**
     * This id is separate from abc_disabled_alpha_material_dark (2131165225), and the two resolve
     * independently.
     */
    public static final int disabled_alpha_material_dark = 2131165683;
    public static final int disabled_alpha_material_light = 2131165684;
    public static final int discover_tip_save_margin_left = 2131165685;
    public static final int discover_tip_save_margin_top_1 = 2131165686;
    public static final int discover_tip_save_margin_top_2 = 2131165687;
    public static final int discovery_agree_icon_size = 2131165688;
    public static final int discovery_feed_load_tip_margin_bottom = 2131165689;
    public static final int discovery_header_adv_height = 2131165690;
    public static final int discovery_header_adv_with_reflection_margin_top = 2131165691;
    public static final int discovery_header_height = 2131165692;
    public static final int download_bar_height = 2131165693;
    public static final int download_bar_item_icon_size = 2131165694;
    public static final int download_bar_item_min_text = 2131165695;
    public static final int download_bar_item_text = 2131165696;
    public static final int download_game_action_button_margin_top = 2131165697;
    public static final int download_game_action_button_width_height = 2131165698;
    public static final int download_game_cancel_button_margin_left = 2131165699;
    public static final int download_game_cancel_button_margin_right = 2131165700;
    public static final int download_game_download_speed_margin_top = 2131165701;
    public static final int download_game_download_speed_text_size = 2131165702;
    public static final int download_game_downloaded_size_margin_top = 2131165703;
    public static final int download_game_file_icon_height = 2131165704;
    public static final int download_game_file_icon_width = 2131165705;
    public static final int download_game_icon_margin_left = 2131165706;
    public static final int download_game_icon_margin_right = 2131165707;
    public static final int download_game_icon_margin_top = 2131165708;
    public static final int download_game_icon_width_height = 2131165709;
    public static final int download_game_pause_button_margin_left = 2131165710;
    public static final int download_game_progress_bar_height = 2131165711;
    public static final int download_game_progress_bar_width = 2131165712;
    public static final int download_game_title_margin_bottom = 2131165713;
    public static final int download_game_title_margin_left = 2131165714;
    public static final int download_game_title_margin_top = 2131165715;
    public static final int download_game_title_text_size = 2131165716;
    public static final int empty_gene_width = 2131165717;
    public static final int empty_page_bottom_padding = 2131165718;
    public static final int empty_page_button_margin = 2131165719;
    public static final int empty_page_icon_margin_bottom = 2131165720;
    public static final int empty_page_icon_width_height = 2131165721;
    public static final int empty_page_left_right_padding = 2131165722;
    public static final int empty_page_line_space = 2131165723;
    public static final int empty_page_text_margin = 2131165724;
    public static final int empty_page_top_padding = 2131165725;
    /**
     * '5' (0x35) sorts before 'c', so this name opens its prefix group ahead of the corner radius
     * names.
     */
    public static final int emui_5_dialog_padding_horizontal = 2131165726;
    public static final int emui_5_dialog_padding_top = 2131165727;
    public static final int emui_corner_radius_grid = 2131165728;
    public static final int emui_corner_radius_icon = 2131165729;
    public static final int emui_corner_radius_large = 2131165730;
    public static final int emui_corner_radius_mediums = 2131165731;
    public static final int emui_corner_radius_notification = 2131165732;
    public static final int emui_corner_radius_small = 2131165733;
    public static final int emui_corner_radius_xsmal = 2131165734;
    public static final int emui_dimens_card_end = 2131165735;
    public static final int emui_dimens_card_middle = 2131165736;
    public static final int emui_dimens_card_start = 2131165737;
    public static final int emui_dimens_default_bottom_fixed = 2131165738;
    public static final int emui_dimens_default_bottom_flexible = 2131165739;
    public static final int emui_dimens_default_end = 2131165740;
    public static final int emui_dimens_default_start = 2131165741;
    public static final int emui_dimens_default_top = 2131165742;
    public static final int emui_dimens_element_horizontal_large = 2131165743;
    public static final int emui_dimens_element_horizontal_middle = 2131165744;
    public static final int emui_dimens_element_vertical_large = 2131165745;
    public static final int emui_dimens_element_vertical_middle = 2131165746;
    public static final int emui_dimens_max_end = 2131165747;
    public static final int emui_dimens_max_start = 2131165748;
    public static final int emui_dimens_text_horizontal = 2131165749;
    public static final int emui_dimens_text_margin_fifth = 2131165750;
    public static final int emui_dimens_text_margin_fourth = 2131165751;
    public static final int emui_dimens_text_margin_primary = 2131165752;
    public static final int emui_dimens_text_margin_secondary = 2131165753;
    public static final int emui_dimens_text_margin_tertiary = 2131165754;
    public static final int emui_dimens_text_vertical = 2131165755;
    /**
     * The plain, _dark and _translucent entries in these groups are distinct ids. Choosing among
     * them is left to the caller.
     */
    public static final int emui_disabled_alpha = 2131165756;
    public static final int emui_disabled_alpha_dark = 2131165757;
    public static final int emui_disabled_alpha_translucent = 2131165758;
    public static final int emui_divider_alpha = 2131165759;
    public static final int emui_divider_alpha_dark = 2131165760;
    public static final int emui_divider_alpha_translucent = 2131165761;
    public static final int emui_highlight_bg_alpha = 2131165762;
    public static final int emui_highlight_bg_alpha_dark = 2131165763;
    public static final int emui_highlight_bg_alpha_translucent = 2131165764;
    public static final int emui_master_body_1 = 2131165765;
    public static final int emui_master_body_2 = 2131165766;
    public static final int emui_master_caption_1 = 2131165767;
    public static final int emui_master_caption_2 = 2131165768;
    public static final int emui_master_display_1 = 2131165769;
    public static final int emui_master_display_2 = 2131165770;
    public static final int emui_master_display_3 = 2131165771;
    public static final int emui_master_display_4 = 2131165772;
    public static final int emui_master_display_5 = 2131165773;
    public static final int emui_master_subtitle = 2131165774;
    public static final int emui_master_title_1 = 2131165775;
    public static final int emui_master_title_2 = 2131165776;
    public static final int emui_normal_bg_alpha = 2131165777;
    public static final int emui_normal_bg_alpha_dark = 2131165778;
    public static final int emui_normal_bg_alpha_translucent = 2131165779;
    public static final int emui_primary_content_alpha = 2131165780;
    public static final int emui_primary_content_alpha_dark = 2131165781;
    public static final int emui_primary_content_alpha_translucent = 2131165782;
    public static final int emui_secondary_content_alpha = 2131165783;
    public static final int emui_secondary_content_alpha_dark = 2131165784;
    public static final int emui_secondary_content_alpha_translucent = 2131165785;
    public static final int emui_tertiary_content_alpha = 2131165786;
    public static final int emui_tertiary_content_alpha_dark = 2131165787;
    public static final int emui_tertiary_content_alpha_translucent = 2131165788;
    public static final int emui_text_size_body1 = 2131165789;
    public static final int emui_text_size_body2 = 2131165790;
    public static final int emui_text_size_body3 = 2131165791;
    public static final int emui_text_size_button1 = 2131165792;
    public static final int emui_text_size_button2 = 2131165793;
    public static final int emui_text_size_caption = 2131165794;
    public static final int emui_text_size_headline1 = 2131165795;
    public static final int emui_text_size_headline2 = 2131165796;
    public static final int emui_text_size_headline3 = 2131165797;
    public static final int emui_text_size_headline4 = 2131165798;
    public static final int emui_text_size_headline5 = 2131165799;
    public static final int emui_text_size_headline6 = 2131165800;
    public static final int emui_text_size_headline7 = 2131165801;
    public static final int emui_text_size_overline = 2131165802;
    public static final int emui_text_size_space_large = 2131165803;
    public static final int emui_text_size_space_short = 2131165804;
    public static final int emui_text_size_subtitle1 = 2131165805;
    public static final int emui_text_size_subtitle2 = 2131165806;
    public static final int emui_text_size_subtitle3 = 2131165807;
    public static final int emui_tips_bg_alpha = 2131165808;
    public static final int emui_tips_bg_alpha_dark = 2131165809;
    public static final int emui_tips_bg_alpha_translucent = 2131165810;
    public static final int endpagebutton_radius = 2131165811;
    public static final int exclusive_calendar_height = 2131165812;
    public static final int exclusive_calendar_height_add = 2131165813;
    public static final int exclusive_calendar_width = 2131165814;
    public static final int exclusive_cover_wall_height = 2131165815;
    public static final int exclusive_header_view_height = 2131165816;
    public static final int fastscroll_default_thickness = 2131165817;
    public static final int fastscroll_margin = 2131165818;
    public static final int fastscroll_minimum_range = 2131165819;
    public static final int fastscroll_overlay_size = 2131165820;
    public static final int fastscroll_thumb_height = 2131165821;
    public static final int fastscroll_thumb_width = 2131165822;
    public static final int feed_3books_img_height = 2131165823;
    public static final int feed_3books_img_width = 2131165824;
    public static final int feed_3books_left_right_margin = 2131165825;
    public static final int feed_adv_book_title_divider_line_width = 2131165826;
    public static final int feed_adv_indicator_margin_bottom_has_float_bar = 2131165827;
    public static final int feed_adv_indicator_margin_bottom_no_float_bar = 2131165828;
    public static final int feed_bookgroup_transfer_offset = 2131165829;
    public static final int feed_content_textSize = 2131165830;
    public static final int feed_entrance_card_margin = 2131165831;
    public static final int feed_head_entrance_4item_left_right_padding = 2131165832;
    public static final int feed_head_entrance_4item_middle_padding = 2131165833;
    public static final int feed_head_entrance_5item_left_right_padding = 2131165834;
    public static final int feed_head_entrance_5item_middle_padding = 2131165835;
    public static final int feed_head_entrance_padding_bottom = 2131165836;
    public static final int feed_head_entrance_padding_top = 2131165837;
    public static final int feed_item_adv_padding_left_right = 2131165838;
    public static final int feed_item_adv_padding_top_bottom = 2131165839;
    public static final int feed_item_base_padding_bottom = 2131165840;
    public static final int feed_item_base_padding_left = 2131165841;
    public static final int feed_item_base_padding_right = 2131165842;
    public static final int feed_item_base_padding_top = 2131165843;
    public static final int feed_item_cover_padding_right = 2131165844;
    public static final int feed_item_title_padding_bottom = 2131165845;
    public static final int feed_item_title_padding_top = 2131165846;
    public static final int feed_page_float_bar_margin_top = 2131165847;
    public static final int feed_single_book_card_corner_mark_margin_left = 2131165848;
    public static final int feed_single_book_card_corner_mark_margin_top = 2131165849;
    public static final int feed_tip_width = 2131165850;
    public static final int feed_title_padding_right = 2131165851;
    public static final int feed_title_textSize = 2131165852;
    /**
     * Uppercase 'B' sorts before every lowercase letter, so this name comes ahead of
     * feedback_btn_width.
     */
    public static final int feedback_BottomTop = 2131165853;
    public static final int feedback_btn_width = 2131165854;
    public static final int feedback_defaultBottomFixed = 2131165855;
    public static final int feedback_divider_height = 2131165856;
    public static final int feedback_hotword_firstline_top = 2131165857;
    public static final int feedback_layout_start_end_padding = 2131165858;
    public static final int feedback_layout_start_end_padding_ten = 2131165859;
    public static final int feedback_module_base_activity_h_padding = 2131165860;
    public static final int feedback_page_with_toolbar_marginbottom_emui50 = 2131165861;
    public static final int feedback_screen_margin_left_right = 2131165862;
    public static final int feedback_sdk_album_item_height = 2131165863;
    public static final int feedback_sdk_common_108_dp = 2131165864;
    public static final int feedback_sdk_common_10_dip = 2131165865;
    public static final int feedback_sdk_common_12_dip = 2131165866;
    public static final int feedback_sdk_common_14_dip = 2131165867;
    public static final int feedback_sdk_common_16_dip = 2131165868;
    public static final int feedback_sdk_common_24_dip = 2131165869;
    public static final int feedback_sdk_common_28_dp = 2131165870;
    public static final int feedback_sdk_common_32_dip = 2131165871;
    public static final int feedback_sdk_common_36_dp = 2131165872;
    public static final int feedback_sdk_common_40_dip = 2131165873;
    public static final int feedback_sdk_common_48_dip = 2131165874;
    public static final int feedback_sdk_common_4_dip = 2131165875;
    public static final int feedback_sdk_common_56_dip = 2131165876;
    public static final int feedback_sdk_common_64_dp = 2131165877;
    public static final int feedback_sdk_common_6_dip = 2131165878;
    public static final int feedback_sdk_common_72_dp = 2131165879;
    public static final int feedback_sdk_common_8_dip = 2131165880;
    public static final int feedback_sdk_common_90_dip = 2131165881;
    public static final int feedback_sdk_common_layout_start_end_padding = 2131165882;
    public static final int feedback_sdk_common_ui_10_sp = 2131165883;
    public static final int feedback_sdk_common_ui_12_sp = 2131165884;
    public static final int feedback_sdk_common_ui_sp_13 = 2131165885;
    public static final int feedback_sdk_common_ui_sp_14 = 2131165886;
    public static final int feedback_sdk_common_ui_sp_15 = 2131165887;
    public static final int feedback_sdk_divider_height = 2131165888;
    public static final int feedback_sdk_grid_expected_size = 2131165889;
    public static final int feedback_sdk_list_item_padding_start = 2131165890;
    public static final int feedback_sdk_loading_empty_icon_size = 2131165891;
    public static final int feedback_sdk_loading_error_icon_size = 2131165892;
    public static final int feedback_sdk_media_grid_spacing = 2131165893;
    public static final int feedback_sdk_nomoredate_img_margin_start_end = 2131165894;
    public static final int feedback_sdk_nomoredate_img_margin_top_bottom = 2131165895;
    public static final int feedback_sdk_nomoredate_img_size = 2131165896;
    public static final int feedback_sdk_nomoredate_line_height = 2131165897;
    public static final int feedback_sdk_nomoredate_line_width = 2131165898;
    public static final int feedback_sdk_nomoredate_line_width_pad = 2131165899;
    public static final int feedback_sdk_nomoredate_txt_font_size = 2131165900;
    public static final int feedback_sdk_nomoredate_txt_margin_start = 2131165901;
    public static final int feedback_sdk_notice_view_text_margin = 2131165902;
    public static final int feedback_sdk_notice_view_text_margin_top = 2131165903;
    public static final int feedback_sdk_notice_view_text_size = 2131165904;
    public static final int feedback_sdk_progressbar = 2131165905;
    public static final int feedback_sdk_progressbar_margin = 2131165906;
    public static final int feedback_text_size_list = 2131165907;
    public static final int feedback_text_size_normal = 2131165908;
    public static final int feedback_ui_12_dip = 2131165909;
    public static final int feedback_ui_9_dip = 2131165910;
    public static final int feedback_ui_sp_11 = 2131165911;
    public static final int feedback_ui_sp_12 = 2131165912;
    /**
     * Uppercase 'S' (0x53) sorts before '_' (0x5F), so this camel-case name comes ahead of
     * feedbak_sdk_line_height. The feedbak names as a whole follow the feedback ones because 'c'
     * is below 'k'.
     */
    public static final int feedbakSdkBasemarginHorizontal = 2131165913;
    public static final int feedbak_sdk_line_height = 2131165914;
    public static final int feedbak_sdk_list_item_padding_start = 2131165915;
    public static final int focuscategory_tip_margin_right = 2131165916;
    public static final int focuscategory_tip_margin_top = 2131165917;
    public static final int footer_single_btn_height = 2131165918;
    public static final int footer_single_btn_width = 2131165919;
    public static final int free_item_icon_width = 2131165920;
    public static final int free_item_text_max_width = 2131165921;
    public static final int gradient_view_height = 2131165922;
    public static final int grid_width = 2131165923;
    public static final int guide_fragment_page_position_dot_height = 2131165924;
    public static final int guide_fragment_page_position_dot_width = 2131165925;
    public static final int guide_magintop = 2131165926;
    public static final int guide_midpadding = 2131165927;
    public static final int guide_sex_padding = 2131165928;
    /**
     * This name contains a 0, but its id (2131165929) is still nonzero. Only the resolved size can
     * be zero, so to detect "no size", test the resolved value, not the id.
     */
    public static final int hiad_0_dp = 2131165929;
    public static final int hiad_10_dp = 2131165930;
    public static final int hiad_11_dp = 2131165931;
    public static final int hiad_120_dp = 2131165932;
    public static final int hiad_121_dp = 2131165933;
    public static final int hiad_126_dp = 2131165934;
    public static final int hiad_12_dp = 2131165935;
    public static final int hiad_148_dp = 2131165936;
    public static final int hiad_14_dp = 2131165937;
    public static final int hiad_15_dp = 2131165938;
    public static final int hiad_16_dp = 2131165939;
    public static final int hiad_182_dp = 2131165940;
    public static final int hiad_18_dp = 2131165941;
    public static final int hiad_192_dp = 2131165942;
    public static final int hiad_1_dp = 2131165943;
    public static final int hiad_20_dp = 2131165944;
    public static final int hiad_22_dp = 2131165945;
    public static final int hiad_24_dp = 2131165946;
    public static final int hiad_270_dp = 2131165947;
    public static final int hiad_27_dp = 2131165948;
    public static final int hiad_28_dp = 2131165949;
    public static final int hiad_2_dp = 2131165950;
    public static final int hiad_30_dp = 2131165951;
    public static final int hiad_31_dp = 2131165952;
    public static final int hiad_326_dp = 2131165953;
    public static final int hiad_32_dp = 2131165954;
    public static final int hiad_336_dp = 2131165955;
    public static final int hiad_36_dp = 2131165956;
    public static final int hiad_3_dp = 2131165957;
    public static final int hiad_40_dp = 2131165958;
    public static final int hiad_41_dp = 2131165959;
    public static final int hiad_42_dp = 2131165960;
    public static final int hiad_44_dp = 2131165961;
    public static final int hiad_46_dp = 2131165962;
    public static final int hiad_480_dp = 2131165963;
    public static final int hiad_48_dp = 2131165964;
    public static final int hiad_4_dp = 2131165965;
    public static final int hiad_54_dp = 2131165966;
    public static final int hiad_56_dp = 2131165967;
    public static final int hiad_5_dp = 2131165968;
    public static final int hiad_64_dp = 2131165969;
    public static final int hiad_66_dp = 2131165970;
    public static final int hiad_6_dp = 2131165971;
    public static final int hiad_72_dp = 2131165972;
    public static final int hiad_7_dp = 2131165973;
    public static final int hiad_84_dp = 2131165974;
    public static final int hiad_86_dp = 2131165975;
    public static final int hiad_8_dp = 2131165976;
    public static final int hiad_9_dp = 2131165977;
    public static final int hiad_alert_msg_margin_b = 2131165978;
    public static final int hiad_app_detail_desc = 2131165979;
    public static final int hiad_app_detail_desc_elderly = 2131165980;
    public static final int hiad_app_detail_height = 2131165981;
    public static final int hiad_app_detail_padding = 2131165982;
    public static final int hiad_app_detail_title = 2131165983;
    public static final int hiad_app_detail_title_elderly = 2131165984;
    public static final int hiad_app_detail_title_half = 2131165985;
    public static final int hiad_app_download_height = 2131165986;
    public static final int hiad_app_download_padding = 2131165987;
    public static final int hiad_app_icon_size = 2131165988;
    public static final int hiad_download_button_radius = 2131165989;
    public static final int hiad_download_button_stroke_processing_width = 2131165990;
    public static final int hiad_download_button_stroke_width = 2131165991;
    public static final int hiad_emui_master_body_1 = 2131165992;
    public static final int hiad_emui_master_caption_1 = 2131165993;
    public static final int hiad_emui_master_subtitle = 2131165994;
    public static final int hiad_extand_download_button_radius = 2131165995;
    public static final int hiad_land_12dp = 2131165996;
    public static final int hiad_linked_app_download_height = 2131165997;
    public static final int hiad_linked_app_icon_size = 2131165998;
    public static final int hiad_linked_native_video_play_btn_h = 2131165999;
    public static final int hiad_linked_native_video_play_btn_w = 2131166000;
    public static final int hiad_linked_non_wifi_alert_msg_text_margin_side = 2131166001;
    public static final int hiad_linked_non_wifi_alert_msg_text_size = 2131166002;
    public static final int hiad_margin_l = 2131166003;
    public static final int hiad_margin_m = 2131166004;
    public static final int hiad_margin_s = 2131166005;
    public static final int hiad_native_video_play_btn_h = 2131166006;
    public static final int hiad_native_video_play_btn_w = 2131166007;
    public static final int hiad_non_wifi_alert_msg_text_margin_side = 2131166008;
    public static final int hiad_non_wifi_alert_msg_text_size = 2131166009;
    public static final int hiad_non_wifi_play_button_h = 2131166010;
    public static final int hiad_non_wifi_play_button_w = 2131166011;
    public static final int hiad_page_margin_side = 2131166012;
    public static final int hiad_reward_button_height = 2131166013;
    public static final int hiad_reward_text = 2131166014;
    public static final int hiad_text_12_sp = 2131166015;
    public static final int hiad_text_13_sp = 2131166016;
    public static final int hiad_text_14_sp = 2131166017;
    public static final int hiad_text_15_sp = 2131166018;
    public static final int hiad_text_16_sp = 2131166019;
    public static final int hiad_text_18_sp = 2131166020;
    public static final int hiad_text_9_sp = 2131166021;
    public static final int hiad_video_buffering_w = 2131166022;
    public static final int hiad_video_progressbar_h = 2131166023;
    public static final int highlight_alpha_material_colored = 2131166024;
    public static final int highlight_alpha_material_dark = 2131166025;
    public static final int highlight_alpha_material_light = 2131166026;
    public static final int hint_alpha_material_dark = 2131166027;
    public static final int hint_alpha_material_light = 2131166028;
    public static final int hint_pressed_alpha_material_dark = 2131166029;
    public static final int hint_pressed_alpha_material_light = 2131166030;
    public static final int huawei_text_size_class_7 = 2131166031;
    public static final int hwbottomnav_divider_height = 2131166032;
    public static final int hwbottomnav_item_horizontal_padding = 2131166033;
    public static final int hwbottomnav_item_icon_size = 2131166034;
    public static final int hwbottomnav_item_land_minheight = 2131166035;
    public static final int hwbottomnav_item_port_minheight = 2131166036;
    public static final int hwbottomnav_item_red_dot_radius = 2131166037;
    public static final int hwbottomnav_item_start_magin = 2131166038;
    public static final int hwbottomnav_item_text_margin = 2131166039;
    public static final int hwbottomnav_item_top_margin = 2131166040;
    public static final int hwbottomnav_item_vertical_add_padding = 2131166041;
    public static final int hwbottomnav_item_vertical_padding = 2131166042;
    public static final int hwbottomnav_single_icon_extend_size_land = 2131166043;
    public static final int hwbottomnav_single_icon_extend_size_port = 2131166044;
    public static final int hwbottomnav_single_icon_extend_top_margin = 2131166045;
    public static final int hwbottomnav_single_icon_normal_size_land = 2131166046;
    public static final int hwbottomnav_single_icon_normal_size_port = 2131166047;
    public static final int hwbutton_emui_borderless_button_min_height = 2131166048;
    public static final int hwbutton_emui_min_height = 2131166049;
    public static final int hwbutton_emui_small_button_min_height = 2131166050;
    public static final int hwcolumnsystem_cs_bubble_gutter = 2131166051;
    public static final int hwcolumnsystem_cs_bubble_margin = 2131166052;
    public static final int hwcolumnsystem_cs_button_gutter = 2131166053;
    public static final int hwcolumnsystem_cs_button_margin = 2131166054;
    public static final int hwcolumnsystem_cs_card_gutter = 2131166055;
    public static final int hwcolumnsystem_cs_card_margin = 2131166056;
    public static final int hwcolumnsystem_cs_content_gutter = 2131166057;
    public static final int hwcolumnsystem_cs_content_margin = 2131166058;
    public static final int hwcolumnsystem_cs_double_button_gutter = 2131166059;
    public static final int hwcolumnsystem_cs_double_button_margin = 2131166060;
    public static final int hwcolumnsystem_cs_large_bottomtab_gutter = 2131166061;
    public static final int hwcolumnsystem_cs_large_bottomtab_margin = 2131166062;
    public static final int hwcolumnsystem_cs_large_dialog_gutter = 2131166063;
    public static final int hwcolumnsystem_cs_large_dialog_margin = 2131166064;
    public static final int hwcolumnsystem_cs_large_toolbar_gutter = 2131166065;
    public static final int hwcolumnsystem_cs_large_toolbar_margin = 2131166066;
    public static final int hwcolumnsystem_cs_menu_gutter = 2131166067;
    public static final int hwcolumnsystem_cs_menu_margin = 2131166068;
    public static final int hwcolumnsystem_cs_small_bottomtab_gutter = 2131166069;
    public static final int hwcolumnsystem_cs_small_bottomtab_margin = 2131166070;
    public static final int hwcolumnsystem_cs_small_dialog_gutter = 2131166071;
    public static final int hwcolumnsystem_cs_small_dialog_margin = 2131166072;
    public static final int hwcolumnsystem_cs_small_toolbar_gutter = 2131166073;
    public static final int hwcolumnsystem_cs_small_toolbar_margin = 2131166074;
    public static final int hwcolumnsystem_cs_toast_gutter = 2131166075;
    public static final int hwcolumnsystem_cs_toast_margin = 2131166076;
    public static final int hwedittext_dimens_max_end = 2131166077;
    public static final int hwedittext_dimens_max_start = 2131166078;
    public static final int hwedittext_dimens_text_margin_fifth = 2131166079;
    public static final int hwedittext_dimens_text_margin_fourth = 2131166080;
    public static final int hwedittext_disable_alpha = 2131166081;
    public static final int hwedittext_icon_text_layout_bubble_icon_hot_width = 2131166082;
    public static final int hwedittext_icon_text_layout_image_size = 2131166083;
    public static final int hwedittext_linear_combination_min_height = 2131166084;
    public static final int hwedittext_min_height = 2131166085;
    public static final int icon_list_item_height = 2131166086;
    public static final int indicator_default_bottom_margin = 2131166087;
    public static final int indicator_default_gap = 2131166088;
    public static final int indicator_default_selected_dot_size = 2131166089;
    public static final int indicator_default_strokewidth = 2131166090;
    public static final int indicator_default_top_margin = 2131166091;
    public static final int indicator_default_unselected_dot_size = 2131166092;
    public static final int ink_screen_tip_height = 2131166093;
    public static final int ink_screen_tip_width = 2131166094;
    /**
     * Drag and velocity limits stored as dp grow with density. A 20dp limit is 20 px at density
     * 1.0 and 60 px at 3.0, so compare raw touch values against the resolved pixels.
     */
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131166095;
    public static final int item_touch_helper_swipe_escape_max_velocity = 2131166096;
    public static final int item_touch_helper_swipe_escape_velocity = 2131166097;
    public static final int keyboard_height = 2131166098;
    public static final int line_space_big = 2131166099;
    public static final int line_space_normal = 2131166100;
    public static final int line_space_small = 2131166101;
    public static final int linespacing_l = 2131166102;
    public static final int linespacing_m = 2131166103;
    public static final int linespacing_s = 2131166104;
    public static final int link_bg_padding = 2131166105;
    public static final int list_card_padding_left_right = 2131166106;
    public static final int list_card_padding_top = 2131166107;
    public static final int listview_blank_fooder_height = 2131166108;
    public static final int listview_bottom_margin = 2131166109;
    public static final int listview_bottom_margin_1 = 2131166110;
    public static final int loading_empty_icon_height = 2131166111;
    public static final int loading_empty_icon_width = 2131166112;
    public static final int loading_empty_margin_top = 2131166113;
    public static final int loading_failed_icon_height = 2131166114;
    public static final int loading_failed_icon_width = 2131166115;
    public static final int loading_failed_margin_top = 2131166116;
    public static final int loading_icon_40x40 = 2131166117;
    public static final int loading_icon_54x54 = 2131166118;
    public static final int loading_icon_80x80 = 2131166119;
    public static final int local_bookstore_cover_layout_margin_left = 2131166120;
    public static final int local_bookstore_right_arrow_margin_right = 2131166121;
    public static final int local_bookstore_stacklist_item_count_margin_right = 2131166122;
    public static final int local_bookstore_stacklist_title_img_margin_left = 2131166123;
    public static final int local_bookstore_stacklist_title_margin = 2131166124;
    public static final int localbookstore_stacklist_title_textsize = 2131166125;
    public static final int localstore_3book_horizontal_height = 2131166126;
    public static final int localstore_3book_text_size = 2131166127;
    public static final int localstore_avatarimg_height = 2131166128;
    public static final int localstore_avatarimg_width = 2131166129;
    public static final int localstore_brightpoint_heat_item_margin_top = 2131166130;
    public static final int localstore_brightpoint_heat_item_padding_left_right = 2131166131;
    public static final int localstore_card_title_actionTextSize = 2131166132;
    public static final int localstore_card_title_midTextSize = 2131166133;
    public static final int localstore_card_title_titleTextSize = 2131166134;
    public static final int localstore_common_listcard_avatar_height = 2131166135;
    public static final int localstore_common_listcard_avatar_width = 2131166136;
    public static final int localstore_detail_booklist_cover_height = 2131166137;
    public static final int localstore_detail_booklist_cover_width = 2131166138;
    public static final int localstore_detail_brightpoint_heat_item_margin = 2131166139;
    public static final int localstore_detail_brightpoint_heat_item_margin_right = 2131166140;
    public static final int localstore_detail_card_img_margin_left = 2131166141;
    public static final int localstore_detail_content_textsize = 2131166142;
    public static final int localstore_detail_entryheight = 2131166143;
    public static final int localstore_detail_entrywidth = 2131166144;
    public static final int localstore_detail_first_bottom_margin = 2131166145;
    public static final int localstore_detail_header_imgsize_bigcover_height = 2131166146;
    public static final int localstore_detail_header_imgsize_bigcover_width = 2131166147;
    public static final int localstore_detail_ratingheight = 2131166148;
    public static final int localstore_endpage_progressbar_height = 2131166149;
    public static final int localstore_endpage_progressbar_width = 2131166150;
    public static final int localstore_imgsize_bigavatar_height = 2131166151;
    public static final int localstore_imgsize_bigavatar_width = 2131166152;
    public static final int localstore_imgsize_bigcover_height = 2131166153;
    public static final int localstore_imgsize_bigcover_total_margin = 2131166154;
    public static final int localstore_imgsize_bigcover_width = 2131166155;
    public static final int localstore_imgsize_horizontal_height = 2131166156;
    public static final int localstore_imgsize_mid_cover_height = 2131166157;
    public static final int localstore_imgsize_mid_cover_width = 2131166158;
    public static final int localstore_imgsize_smallavatar_height = 2131166159;
    public static final int localstore_imgsize_smallavatar_width = 2131166160;
    public static final int localstore_imgsize_smallcover_height = 2131166161;
    public static final int localstore_imgsize_smallcover_width = 2131166162;
    public static final int localstore_imgsize_super_bigcover_height = 2131166163;
    public static final int localstore_imgsize_super_bigcover_width = 2131166164;
    public static final int localstore_imgsize_ultra_large_cover_height = 2131166165;
    public static final int localstore_imgsize_ultra_large_cover_width = 2131166166;
    public static final int localstore_lineSpacingExtra_4 = 2131166167;
    public static final int localstore_size_8 = 2131166168;
    public static final int localstore_textsize_10 = 2131166169;
    public static final int localstore_textsize_12 = 2131166170;
    public static final int localstore_textsize_13 = 2131166171;
    public static final int localstore_textsize_14 = 2131166172;
    public static final int localstore_textsize_16 = 2131166173;
    public static final int localstore_textsize_18 = 2131166174;
    public static final int localstore_textsize_19 = 2131166175;
    public static final int login_btn_height = 2131166176;
    public static final int login_btn_width = 2131166177;
    public static final int login_icon_height = 2131166178;
    public static final int login_icon_width = 2131166179;
    public static final int login_text_size = 2131166180;
    public static final int login_tips_size = 2131166181;
    public static final int main_back_dialog_height = 2131166182;
    public static final int main_tab_background_height = 2131166183;
    public static final int main_tab_height = 2131166184;
    public static final int main_tab_icon_height = 2131166185;
    public static final int main_tab_icon_width = 2131166186;
    public static final int maintab_tip_discover_margin_left = 2131166187;
    public static final int maintab_tip_feed_margin_left = 2131166188;
    public static final int maintab_tip_img_height = 2131166189;
    public static final int maintab_tip_img_width = 2131166190;
    public static final int maintab_tip_margin_bottom = 2131166191;
    public static final int maintab_tip_margin_left = 2131166192;
    /**
     * margin_16, margin_l, padding_l and spacing_l are unrelated ids. A shared suffix does not tie
     * their values together.
     */
    public static final int margin_16 = 2131166193;
    public static final int margin_24 = 2131166194;
    public static final int margin_6 = 2131166195;
    public static final int margin_8 = 2131166196;
    public static final int margin_l = 2131166197;
    public static final int margin_left = 2131166198;
    public static final int margin_m = 2131166199;
    public static final int margin_s = 2131166200;
    public static final int margin_sub_end = 2131166201;
    public static final int margin_sub_start = 2131166202;
    public static final int margin_top = 2131166203;
    public static final int margin_vertical = 2131166204;
    public static final int margin_xl = 2131166205;
    public static final int margin_xs = 2131166206;
    public static final int message_dialog_btn_height = 2131166207;
    public static final int metro_h_w = 2131166208;
    public static final int metro_inner_h_w = 2131166209;
    public static final int metro_padding = 2131166210;
    public static final int modify_gene_item_height = 2131166211;
    public static final int modify_gene_item_width = 2131166212;
    public static final int more_btn_height = 2131166213;
    /**
     * 'O' (0x4F) sorts before '_', which puts fabOffsetEndMode ahead of fab_cradle_margin.
     */
    public static final int mtrl_bottomappbar_fabOffsetEndMode = 2131166214;
    public static final int mtrl_bottomappbar_fab_cradle_margin = 2131166215;
    public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 2131166216;
    public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 2131166217;
    public static final int mtrl_bottomappbar_height = 2131166218;
    public static final int mtrl_btn_corner_radius = 2131166219;
    public static final int mtrl_btn_dialog_btn_min_width = 2131166220;
    public static final int mtrl_btn_disabled_elevation = 2131166221;
    public static final int mtrl_btn_disabled_z = 2131166222;
    public static final int mtrl_btn_elevation = 2131166223;
    public static final int mtrl_btn_focused_z = 2131166224;
    public static final int mtrl_btn_hovered_z = 2131166225;
    public static final int mtrl_btn_icon_btn_padding_left = 2131166226;
    public static final int mtrl_btn_icon_padding = 2131166227;
    public static final int mtrl_btn_inset = 2131166228;
    public static final int mtrl_btn_letter_spacing = 2131166229;
    public static final int mtrl_btn_padding_bottom = 2131166230;
    public static final int mtrl_btn_padding_left = 2131166231;
    public static final int mtrl_btn_padding_right = 2131166232;
    public static final int mtrl_btn_padding_top = 2131166233;
    public static final int mtrl_btn_pressed_z = 2131166234;
    public static final int mtrl_btn_stroke_size = 2131166235;
    public static final int mtrl_btn_text_btn_icon_padding = 2131166236;
    public static final int mtrl_btn_text_btn_padding_left = 2131166237;
    public static final int mtrl_btn_text_btn_padding_right = 2131166238;
    public static final int mtrl_btn_text_size = 2131166239;
    public static final int mtrl_btn_z = 2131166240;
    public static final int mtrl_card_elevation = 2131166241;
    public static final int mtrl_card_spacing = 2131166242;
    public static final int mtrl_chip_pressed_translation_z = 2131166243;
    public static final int mtrl_chip_text_size = 2131166244;
    public static final int mtrl_fab_elevation = 2131166245;
    public static final int mtrl_fab_translation_z_hovered_focused = 2131166246;
    public static final int mtrl_fab_translation_z_pressed = 2131166247;
    public static final int mtrl_navigation_elevation = 2131166248;
    public static final int mtrl_navigation_item_horizontal_padding = 2131166249;
    public static final int mtrl_navigation_item_icon_padding = 2131166250;
    public static final int mtrl_snackbar_background_corner_radius = 2131166251;
    public static final int mtrl_snackbar_margin = 2131166252;
    public static final int mtrl_textinput_box_bottom_offset = 2131166253;
    public static final int mtrl_textinput_box_corner_radius_medium = 2131166254;
    public static final int mtrl_textinput_box_corner_radius_small = 2131166255;
    public static final int mtrl_textinput_box_label_cutout_padding = 2131166256;
    public static final int mtrl_textinput_box_padding_end = 2131166257;
    public static final int mtrl_textinput_box_stroke_width_default = 2131166258;
    public static final int mtrl_textinput_box_stroke_width_focused = 2131166259;
    public static final int mtrl_textinput_outline_box_expanded_padding = 2131166260;
    public static final int mtrl_toolbar_default_height = 2131166261;
    public static final int nobook_icon_height = 2131166262;
    public static final int nobook_icon_width = 2131166263;
    public static final int notification_action_icon_size = 2131166264;
    public static final int notification_action_text_size = 2131166265;
    public static final int notification_big_circle_margin = 2131166266;
    public static final int notification_content_margin_start = 2131166267;
    public static final int notification_large_icon_height = 2131166268;
    public static final int notification_large_icon_width = 2131166269;
    public static final int notification_main_column_padding_top = 2131166270;
    public static final int notification_media_narrow_margin = 2131166271;
    public static final int notification_right_icon_size = 2131166272;
    public static final int notification_right_side_padding_top = 2131166273;
    public static final int notification_small_icon_background_padding = 2131166274;
    public static final int notification_small_icon_size_as_large = 2131166275;
    public static final int notification_subtext_size = 2131166276;
    public static final int notification_top_pad = 2131166277;
    public static final int notification_top_pad_large_text = 2131166278;
    public static final int number_indicator_textsize = 2131166279;
    public static final int open_monthly_dialog_height = 2131166280;
    public static final int oppo_text_size_class_1 = 2131166281;
    public static final int oppo_text_size_class_2 = 2131166282;
    public static final int oppo_text_size_class_3 = 2131166283;
    public static final int oppo_text_size_class_4 = 2131166284;
    public static final int oppo_text_size_class_5 = 2131166285;
    public static final int oppo_text_size_class_6 = 2131166286;
    public static final int original_titlerbar_height = 2131166287;
    public static final int original_titlerbar_left_right_padding = 2131166288;
    public static final int padding_l = 2131166289;
    public static final int padding_m = 2131166290;
    public static final int padding_s = 2131166291;
    public static final int padding_xl = 2131166292;
    public static final int padding_xs = 2131166293;
    public static final int pay_page_button_margin_top = 2131166294;
    public static final int pay_page_price_margin_left = 2131166295;
    /**
     * '2' (0x32) sorts below '_', so batbuy2 comes before batbuy_posY.
     */
    public static final int paypage_batbuy2_marginTop = 2131166296;
    public static final int paypage_batbuy_posY_relative_btn = 2131166297;
    public static final int paypage_btn_height = 2131166298;
    public static final int paypage_btn_height_page = 2131166299;
    public static final int paypage_btn_margin_center = 2131166300;
    public static final int paypage_btn_margin_horizonal = 2131166301;
    public static final int paypage_btn_margin_top = 2131166302;
    public static final int paypage_btn_width = 2131166303;
    public static final int paypage_checkbox_size = 2131166304;
    public static final int paypage_text_margin_bottom = 2131166305;
    public static final int paypage_title_margin_bottom = 2131166306;
    public static final int person_height = 2131166307;
    public static final int person_width = 2131166308;
    public static final int personal_sign_text_size = 2131166309;
    public static final int play_book_bottom_height = 2131166310;
    public static final int play_book_bottom_part_margin_top = 2131166311;
    public static final int play_book_ctrl_btn_height = 2131166312;
    public static final int play_book_ctrl_btn_layout_height = 2131166313;
    public static final int play_book_ctrl_btn_width = 2131166314;
    public static final int play_book_function_part_margin_top = 2131166315;
    public static final int play_book_image_height = 2131166316;
    public static final int play_book_image_margin_top = 2131166317;
    public static final int play_book_image_width = 2131166318;
    public static final int play_book_progress_margin_bottom = 2131166319;
    public static final int play_book_scroll_view_height = 2131166320;
    public static final int pref_grid_header_margin_bottom = 2131166321;
    public static final int pref_grid_header_margin_top = 2131166322;
    public static final int preference_button_margin_top = 2131166323;
    public static final int preference_intro_marginBottom = 2131166324;
    public static final int preference_intro_marginTop = 2131166325;
    public static final int preference_intro_textSize = 2131166326;
    public static final int profile_avatar_img_height = 2131166327;
    public static final int profile_avatar_img_width = 2131166328;
    public static final int profile_item_icon_width = 2131166329;
    public static final int profile_item_title_text_margin_left = 2131166330;
    public static final int profile_item_title_text_size = 2131166331;
    public static final int profile_left_right_margin = 2131166332;
    public static final int progress_topmargin = 2131166333;
    public static final int radius_l = 2131166334;
    public static final int radius_m = 2131166335;
    public static final int radius_s = 2131166336;
    public static final int read_endpage_comment_layer_discusscount_height = 2131166337;
    public static final int read_endpage_comment_layer_popup_height = 2131166338;
    public static final int read_endpage_comment_layer_popup_item_height = 2131166339;
    public static final int read_endpage_comment_layer_popup_item_width = 2131166340;
    public static final int read_endpage_comment_layer_total = 2131166341;
    public static final int read_endpage_comment_popup_up_trans_y = 2131166342;
    public static final int read_gene_category_large_size = 2131166343;
    public static final int read_gene_category_size = 2131166344;
    public static final int read_gene_category_small_size = 2131166345;
    public static final int read_gene_height = 2131166346;
    public static final int read_gene_percent_large_size = 2131166347;
    public static final int read_gene_percent_size = 2131166348;
    public static final int read_gene_percent_small_size = 2131166349;
    public static final int read_gene_property_large_textSize = 2131166350;
    public static final int read_gene_property_small_textSize = 2131166351;
    public static final int read_length_content_txt_size = 2131166352;
    public static final int read_length_title_txt_size = 2131166353;
    public static final int read_length_unit_txt_size = 2131166354;
    public static final int read_page_menu_item_padding_left = 2131166355;
    public static final int read_page_menu_item_padding_right = 2131166356;
    public static final int reader_button_size = 2131166357;
    public static final int reader_detailpage_offshelves_margin_top = 2131166358;
    public static final int reader_endpage_hor_margin_bottom = 2131166359;
    public static final int reader_endpage_hor_margin_top = 2131166360;
    public static final int reader_page_top_bar_height = 2131166361;
    public static final int reader_reward_dialog_text_height = 2131166362;
    public static final int reader_reward_dialog_text_width = 2131166363;
    /**
     * This width uses gialog, while the two sizes above use dialog. A single name prefix cannot
     * reach all three.
     */
    public static final int reader_reward_gialog_btn_width = 2131166364;
    public static final int readerpage_active_exposure_margin_top = 2131166365;
    public static final int readerpage_active_text_size = 2131166366;
    public static final int readerpage_chapter_adv_line_height = 2131166367;
    public static final int readerpage_chapter_adv_line_margintop = 2131166368;
    public static final int readerpage_chapter_batch_buy_tag_height = 2131166369;
    public static final int readerpage_chapter_batch_buy_tag_margin_left = 2131166370;
    public static final int readerpage_chapter_batch_buy_tag_margin_top = 2131166371;
    public static final int readerpage_chapter_batch_buy_tag_padding_left = 2131166372;
    public static final int readerpage_chapter_batch_buy_tag_textSize = 2131166373;
    public static final int readerpage_chapter_comment_line_margintop = 2131166374;
    public static final int readpage_common_setting_dialog_padding_lr = 2131166375;
    public static final int readpage_dialog_padding_left = 2131166376;
    public static final int readpage_download_padding_left = 2131166377;
    public static final int readpage_more_setting_padding_left = 2131166378;
    public static final int readpage_search_item_padding_left = 2131166379;
    public static final int recommend_grid_padingbottom = 2131166380;
    public static final int recommend_grid_padingtop = 2131166381;
    /**
     * The left margin is spelled Magin and the right one Margin, so the pair cannot be built from
     * one pattern. The left one still sorts first, since 'g' is below 'r'.
     */
    public static final int recommend_topbanner_bannerMaginLeft = 2131166382;
    public static final int recommend_topbanner_bannerMarginRight = 2131166383;
    public static final int recommend_topbanner_bannerPading = 2131166384;
    public static final int recommend_topbanner_bannerPading_pad = 2131166385;
    public static final int recommend_topbanner_height = 2131166386;
    public static final int recommend_topbanner_indicator_circleSpacing = 2131166387;
    public static final int recommend_topbanner_indicator_elevation = 2131166388;
    public static final int recommend_topbanner_indicator_marginBottom = 2131166389;
    public static final int recommend_topbanner_indicator_selectedRadius = 2131166390;
    public static final int recommend_topbanner_indicator_unSelectedRadius = 2131166391;
    public static final int recommend_topbanner_marginbottom = 2131166392;
    public static final int recommend_topbanner_pading_height = 2131166393;
    public static final int recommend_topbanner_shadow_margintop = 2131166394;
    public static final int recommend_topbanner_smallpicture = 2131166395;
    public static final int refresh_bottompadding = 2131166396;
    public static final int refresh_float_view_height = 2131166397;
    public static final int refresh_float_view_text_size = 2131166398;
    /**
     * refresh_header_height (2131166399), refresh_header_real_height (2131166400) and
     * refresh_headerheight (2131166402) are three separate ids. Similar names are not aliases, and
     * changing one size leaves the others as they are.
     */
    public static final int refresh_header_height = 2131166399;
    public static final int refresh_header_real_height = 2131166400;
    public static final int refresh_header_text_size = 2131166401;
    public static final int refresh_headerheight = 2131166402;
    public static final int refresh_midpadding = 2131166403;
    public static final int refresh_textsize = 2131166404;
    public static final int refresh_title_textsize = 2131166405;
    public static final int refresh_titlebarheight = 2131166406;
    public static final int refresh_toppadding = 2131166407;
    public static final int refresh_view_padding_bottom = 2131166408;
    public static final int refresh_view_padding_top = 2131166409;
    public static final int report_bug_dialog_btn_radius = 2131166410;
    public static final int rookie_entrance_container_padding_left = 2131166411;
    public static final int rookie_entrance_container_padding_right = 2131166412;
    public static final int rookie_entrance_title_margin_left = 2131166413;
    public static final int screen_default_font_size = 2131166414;
    /**
     * Min, max and default are three independent ids. Nothing here keeps min ≤ default ≤ max, so
     * code that clamps with them should compare the resolved sizes.
     */
    public static final int screen_max_font_size = 2131166415;
    public static final int screen_min_font_size = 2131166416;
    public static final int screen_statusbar_height = 2131166417;
    /**
     * The doubled underscore sorts below 'o' (0x5F against 0x6F), so this name comes before
     * search_option_grid_height. It is not part of the search_tool_ run further down.
     */
    public static final int search__tool_result_divider_div_height = 2131166418;
    public static final int search_option_grid_height = 2131166419;
    public static final int search_tab_container_padding = 2131166420;
    public static final int search_tab_item_container_padding = 2131166421;
    /**
     * The name is spelled textsiez, so a lookup by "textsize" misses it and returns 0.
     */
    public static final int search_tool_cloud_tag_textsiez = 2131166422;
    public static final int search_tool_main_bookcount_padding_right = 2131166423;
    public static final int search_tool_main_bookcount_textsize = 2131166424;
    public static final int search_tool_main_cloud_layout_height = 2131166425;
    public static final int search_tool_option_fragment_header_empty_padding_top = 2131166426;
    public static final int select_feed_head_entrance_manager_side_padding = 2131166427;
    public static final int select_feed_head_entrance_manager_side_padding_10 = 2131166428;
    public static final int select_operation_column_scroll_marginL_first = 2131166429;
    public static final int select_operation_column_scroll_marginL_normal = 2131166430;
    public static final int select_operation_column_scroll_margin_top_bottom = 2131166431;
    public static final int select_pref_gridview_margin = 2131166432;
    public static final int select_preference_tip_marginleft = 2131166433;
    public static final int select_preference_tip_margintop = 2131166434;
    public static final int sex_select_height = 2131166435;
    public static final int sex_select_width = 2131166436;
    public static final int shelf_book_detail_dialog_info_margin = 2131166437;
    public static final int sidebar_char_size = 2131166438;
    public static final int sign_award_icon_left_margin = 2131166439;
    public static final int sign_award_icon_left_margin_small = 2131166440;
    public static final int sign_layout_height = 2131166441;
    public static final int sign_tips_size = 2131166442;
    public static final int skin_changing_dialog_padding = 2131166443;
    public static final int skin_list_cover_height = 2131166444;
    public static final int skin_list_cover_width = 2131166445;
    public static final int sliding_tab_red_dot_left_margin = 2131166446;
    public static final int sliding_tab_red_dot_top_margin = 2131166447;
    public static final int sliding_tab_red_dot_width_height = 2131166448;
    /**
     * Each spacing id is followed directly by its _reverse partner, for example 2131166449 and
     * then 2131166450. The +1 holds only because nothing else sorts between the two names, so
     * don't rely on it.
     */
    public static final int spacing_l = 2131166449;
    public static final int spacing_l_reverse = 2131166450;
    public static final int spacing_m = 2131166451;
    public static final int spacing_m_reverse = 2131166452;
    public static final int spacing_s = 2131166453;
    public static final int spacing_s_reverse = 2131166454;
    public static final int spacing_xl = 2131166455;
    public static final int spacing_xl_reverse = 2131166456;
    public static final int spacing_xs = 2131166457;
    public static final int spacing_xs_reverse = 2131166458;
    /**
     * spacing_xxs has no _reverse partner, unlike the other spacing names. Code that pairs each
     * spacing with its _reverse id must handle this one separately.
     */
    public static final int spacing_xxs = 2131166459;
    public static final int spacing_xxxl = 2131166460;
    public static final int spacing_xxxl_reverse = 2131166461;
    public static final int subtitle_corner_radius = 2131166462;
    public static final int subtitle_outline_width = 2131166463;
    public static final int subtitle_shadow_offset = 2131166464;
    public static final int subtitle_shadow_radius = 2131166465;
    public static final int text_big_size = 2131166466;
    public static final int text_large_size = 2131166467;
    public static final int text_normal_size = 2131166468;
    /**
     * text_size_14 and text_size_16 sort between text_size_1 and text_size_2. So text_size_1 is
     * 2131166469 but text_size_2 is 2131166472, and the numbered run is not contiguous in ids.
     */
    public static final int text_size_1 = 2131166469;
    public static final int text_size_14 = 2131166470;
    public static final int text_size_16 = 2131166471;
    public static final int text_size_2 = 2131166472;
    public static final int text_size_3 = 2131166473;
    public static final int text_size_4 = 2131166474;
    public static final int text_size_5 = 2131166475;
    public static final int text_size_6 = 2131166476;
    public static final int text_size_7 = 2131166477;
    /**
     * This text_size_class_1 (2131166478) is a different id from the other class_1 names higher
     * up. They share a suffix but hold independent values.
     */
    public static final int text_size_class_1 = 2131166478;
    public static final int text_size_class_2 = 2131166479;
    public static final int text_size_class_3 = 2131166480;
    public static final int text_size_class_4 = 2131166481;
    public static final int text_size_class_5 = 2131166482;
    public static final int text_size_class_6 = 2131166483;
    public static final int text_size_class_7 = 2131166484;
    public static final int text_size_read_time_minute = 2131166485;
    public static final int text_size_s1 = 2131166486;
    public static final int text_size_s26 = 2131166487;
    public static final int tipsmanager_line_margin = 2131166488;
    public static final int tipsmanager_paddingbottom = 2131166489;
    public static final int tipsmanager_paddingleft = 2131166490;
    public static final int tipsmanager_paddingright = 2131166491;
    public static final int tipsmanager_paddingtop = 2131166492;
    public static final int tipsmanager_text1_size = 2131166493;
    public static final int tipsmanager_text2_size = 2131166494;
    public static final int title_default_font_size = 2131166495;
    /**
     * The same character order applies here. title_font_size_10 and title_font_size_11 follow
     * title_font_size_1, and title_font_size_2 is 2131166500, not 2131166498. An index n therefore
     * cannot become an id by adding n to title_font_size_0.
     */
    public static final int title_font_size_0 = 2131166496;
    public static final int title_font_size_1 = 2131166497;
    public static final int title_font_size_10 = 2131166498;
    public static final int title_font_size_11 = 2131166499;
    public static final int title_font_size_2 = 2131166500;
    public static final int title_font_size_3 = 2131166501;
    public static final int title_font_size_4 = 2131166502;
    public static final int title_font_size_5 = 2131166503;
    public static final int title_font_size_6 = 2131166504;
    public static final int title_font_size_7 = 2131166505;
    public static final int title_font_size_8 = 2131166506;
    public static final int title_font_size_9 = 2131166507;
    public static final int title_max_font_size = 2131166508;
    public static final int title_min_font_size = 2131166509;
    /**
     * This id is distinct from zoom_font_step_size (2131166567), and each resolves on its own.
     */
    public static final int title_zoom_font_step_size = 2131166510;
    public static final int titler_btn_height = 2131166511;
    public static final int titler_btn_width = 2131166512;
    public static final int titler_font_size = 2131166513;
    public static final int toast_max_height = 2131166514;
    public static final int toast_max_width = 2131166515;
    public static final int toast_min_height = 2131166516;
    public static final int toast_min_width = 2131166517;
    public static final int toast_padding_bottom = 2131166518;
    public static final int toast_textSize = 2131166519;
    public static final int toastbar_paddingtop = 2131166520;
    public static final int tomake_tip_height = 2131166521;
    public static final int tomake_tip_width = 2131166522;
    public static final int tooltip_corner_radius = 2131166523;
    public static final int tooltip_horizontal_padding = 2131166524;
    public static final int tooltip_margin = 2131166525;
    public static final int tooltip_precise_anchor_extra_offset = 2131166526;
    public static final int tooltip_precise_anchor_threshold = 2131166527;
    public static final int tooltip_vertical_padding = 2131166528;
    public static final int tooltip_y_offset_non_touch = 2131166529;
    public static final int tooltip_y_offset_touch = 2131166530;
    public static final int top_stack_tab_textSize = 2131166531;
    public static final int updatebar_content_height = 2131166532;
    public static final int updatebar_height = 2131166533;
    public static final int updatebar_padding = 2131166534;
    public static final int upgrade_guide_fragment_button_margin_bottom = 2131166535;
    public static final int upsdk_margin_l = 2131166536;
    public static final int upsdk_margin_m = 2131166537;
    public static final int upsdk_margin_xs = 2131166538;
    public static final int upsdk_master_body_2 = 2131166539;
    public static final int upsdk_master_subtitle = 2131166540;
    public static final int vip_month_dialog_btn_height = 2131166541;
    public static final int vip_month_dialog_btn_text_margin = 2131166542;
    public static final int vote_choose_dialog_author_avatar_height = 2131166543;
    public static final int vote_choose_dialog_author_avatar_width = 2131166544;
    public static final int vote_dialog_author_tag_margin_top = 2131166545;
    public static final int vote_dialog_basic_info_margin_top = 2131166546;
    public static final int vote_dialog_basic_info_textview_padding_left = 2131166547;
    public static final int vote_dialog_bottom_margin_bottom = 2131166548;
    public static final int vote_dialog_option_height = 2131166549;
    public static final int vote_dialog_reward_default_option_height = 2131166550;
    /**
     * The _landscape entries below are also separate ids from their plain counterparts, chosen by
     * the caller.
     */
    public static final int vote_dialog_reward_default_option_height_landscape = 2131166551;
    public static final int vote_dialog_reward_default_option_margin_bottom = 2131166552;
    public static final int vote_dialog_reward_default_option_margin_right_landscape = 2131166553;
    public static final int vote_dialog_reward_default_option_number_text_margin_top = 2131166554;
    /**
     * This name is spelled landsacpe, while the neighbouring names use landscape. Code that builds
     * these names from a shared suffix must use each exact spelling.
     */
    public static final int vote_dialog_reward_default_option_number_text_margin_top_landsacpe = 2131166555;
    public static final int vote_dialog_reward_default_option_number_text_textsize_landsacpe = 2131166556;
    public static final int vote_dialog_reward_default_option_unit_text_margin_bottom = 2131166557;
    public static final int vote_dialog_reward_default_option_width = 2131166558;
    public static final int vote_dialog_reward_default_option_width_landscape = 2131166559;
    public static final int vote_dialog_reward_option_gift_text_margin_bottom = 2131166560;
    public static final int vote_dialog_reward_option_gift_text_margin_bottom_landscape = 2131166561;
    public static final int vote_reward_dialog_success_user_avatar_height = 2131166562;
    public static final int vote_reward_dialog_success_user_avatar_width = 2131166563;
    public static final int vote_tip_marginright = 2131166564;
    public static final int vote_tip_margintop = 2131166565;
    public static final int wallet_sdk_camera_hcoincard_tips_margin_left_or_right = 2131166566;
    /**
     * This is the last entry. 2131166567 - 2131165184 = 1383, so the table holds 1384 ids, entries
     * 0x000 to 0x567, with no gap. The entry field is 16 bits wide, so this type byte has room for
     * 65536 entries.
     */
    public static final int zoom_font_step_size = 2131166567;

    /**
     * All members are static, so an instance carries no data. Read the fields through the class
     * name.
     */
    public dimen()
    {
    }
    }

    public static final class id {
        public static final int rank_item_layout_id_14b = 0x7f09014b;
        public static final int rank_item_layout_id_149 = 0x7f090149;
        public static final int rank_item_layout_id_147 = 0x7f090147;
        public static final int rank_item_layout_id_117 = 0x7f090117;
        public static final int adv_root_frame = 0x7f09f400;
        public static final int ad_card_id_93 = 0x7f090093;
        public static final int tv_discovery_feed_load_tip = 0x7f09f901;
        public static final int json = 0x7f09f900;
        public static final int text_op_name = 0x7f094014;
        public static final int sureButton = 0x7f090dd5;
        public static final int popup = 0x7f094013;
        public static final int pop_webview_close = 0x7f094012;
        public static final int pop_webview = 0x7f094011;
        public static final int numberbar = 0x7f094010;
        public static final int infotext = 0x7f0907cf;
        public static final int cloudlist_bottommenu_view_cover = 0x7f09400f;
        public static final int cancelButton = 0x7f090298;
        public static final int btn_report = 0x7f09400e;
        public static final int bottom_alert_dialog_view_right = 0x7f09400d;
        public static final int bottom_alert_dialog_view_left = 0x7f09400c;
        public static final int bottom_alert_dialog_view_info = 0x7f09400b;
        public static final int book_type_name = 0x7f09400a;
        public static final int book_status = 0x7f094009;
        public static final int book_progress = 0x7f094008;
        public static final int book_process = 0x7f094007;
        public static final int book_name = 0x7f090186;
        public static final int book_lastoperator_time = 0x7f094006;
        public static final int book_detailinfo = 0x7f094005;
        public static final int book_cp_info = 0x7f094004;
        public static final int book_cover = 0x7f094003;
        public static final int book_category = 0x7f094002;
        public static final int book_author = 0x7f094001;
        public static final int catrgory_name = 0x7f094000;
        public static final int top_line = 0x7f093206;
        public static final int linear_layout = 0x7f093205;
        public static final int item_title = 0x7f093204;
        public static final int item_image = 0x7f093203;
        public static final int item_container = 0x7f093202;
        public static final int icon = 0x7f090713;
        public static final int gridLayoutItem1 = 0x7f093201;
        public static final int bottom_line = 0x7f093200;
        public static final int retry_button = 0x7f09ec03;
        public static final int network_setting_button = 0x7f09ec02;
        public static final int listview = 0x7f09ec01;
        public static final int empty_text = 0x7f09ec00;
        public static final int group_more = 0x7f090647;
        public static final int find_homepage_item_title2 = 0x7f09ee09;
        public static final int find_homepage_item_title1 = 0x7f09ee08;
        public static final int find_homepage_item_redtip3 = 0x7f09ee07;
        public static final int find_homepage_item_redtip2 = 0x7f09ee06;
        public static final int find_homepage_item_redtip1 = 0x7f09ee05;
        public static final int find_homepage_item_award = 0x7f09ee04;
        public static final int find_homepage_item_activity_container = 0x7f09ee03;
        public static final int find_homepage_head_item_3 = 0x7f09ee02;
        public static final int find_homepage_head_item_2 = 0x7f09ee01;
        public static final int find_homepage_head_item_1 = 0x7f09ee00;
        public static final int float_img = 0x7f09f200;
        public static final int reader_hintdialog_title = 0x7f09ea08;
        public static final int reader_hintdialog_message = 0x7f09ea07;
        public static final int reader_hintdialog_holder = 0x7f09ea06;
        public static final int reader_hintdialog_cancelbutton = 0x7f09ea05;
        public static final int reader_book_header_subinfo = 0x7f09ea04;
        public static final int reader_book_header_info = 0x7f09ea03;
        public static final int reader_book_header_hint = 0x7f09ea02;
        public static final int reader_book_header_bookname = 0x7f09ea01;
        public static final int img_bookcover = 0x7f09ea00;
        public static final int private_tag = 0x7f09e406;
        public static final int instand_icone = 0x7f09e405;
        public static final int booktrail_tag = 0x7f09e404;
        public static final int bookshelf_top_icon = 0x7f09e403;
        public static final int book_type = 0x7f09e402;
        public static final int book_operate = 0x7f09e401;
        public static final int book_isplaying = 0x7f09e400;
        public static final int native_book_and_audio_search_fragment_id_d62 = 0x7f090d62;
        public static final int native_book_and_audio_search_fragment_id_d58 = 0x7f090d58;
        public static final int native_book_and_audio_search_fragment_id_d50 = 0x7f090d50;
        public static final int native_book_and_audio_search_fragment_id_d4e = 0x7f090d4e;
        public static final int native_book_and_audio_search_fragment_id_d49 = 0x7f090d49;
        public static final int native_book_and_audio_search_fragment_id_d46 = 0x7f090d46;
        public static final int native_book_and_audio_search_fragment_id_d32 = 0x7f090d32;
        public static final int native_book_and_audio_search_fragment_id_d31 = 0x7f090d31;
        public static final int native_book_and_audio_search_fragment_id_d0e = 0x7f090d0e;
        public static final int native_book_and_audio_search_fragment_id_d0d = 0x7f090d0d;
        public static final int native_book_and_audio_search_fragment_id_7d4 = 0x7f0907d4;
        public static final int native_book_and_audio_search_fragment_id_7d3 = 0x7f0907d3;
        public static final int user_center_name = 0x7f09d803;
        public static final int user_center_list = 0x7f09d802;
        public static final int user_center_empty = 0x7f09d801;
        public static final int user_center_avatar = 0x7f09d800;
        public static final int native_page_fragment_for_classic_left_tab_id_670 = 0x7f090670;
        public static final int native_page_fragment_for_classic_left_tab_id_66a = 0x7f09066a;
        public static final int local_book_match_title = 0x7f09c20f;
        public static final int local_book_match_tag2 = 0x7f09c20e;
        public static final int local_book_match_tag1 = 0x7f09c20d;
        public static final int local_book_match_score = 0x7f09c20c;
        public static final int local_book_match_read_button = 0x7f09c20b;
        public static final int local_book_match_list_title = 0x7f09c20a;
        public static final int local_book_match_list_right = 0x7f09c209;
        public static final int local_book_match_list = 0x7f09c208;
        public static final int local_book_match_header_title = 0x7f09c207;
        public static final int local_book_match_header = 0x7f09c206;
        public static final int local_book_match_cover = 0x7f09c205;
        public static final int local_book_match_content = 0x7f09c204;
        public static final int local_book_match_card = 0x7f09c203;
        public static final int local_book_match_author = 0x7f09c202;
        public static final int native_book_store_exclusive_recommend_activity_id_866 = 0x7f090866;
        public static final int listview_layout = 0x7f09bc01;
        public static final int feed_top_view = 0x7f09bc00;
        public static final int sign_detail_activity_id_d8c = 0x7f090d8c;
        public static final int sign_detail_activity_id_d8a = 0x7f090d8a;
        public static final int sign_detail_activity_id_d88 = 0x7f090d88;
        public static final int sign_detail_activity_id_d87 = 0x7f090d87;
        public static final int recommend_switch = 0x7f090c4e;
        public static final int agreement_and_privacy = 0x7f0900a8;
        public static final int about_version = 0x7f090020;
        public static final int pay_vip_state = 0x7f09b031;
        public static final int pay_vip_month = 0x7f09b030;
        public static final int pay_vip_cost = 0x7f09b02f;
        public static final int pay_vip_confirm = 0x7f09b02e;
        public static final int pay_vip_cancel = 0x7f09b02d;
        public static final int pay_vip_balance = 0x7f09b02c;
        public static final int pay_vip_adv = 0x7f09b02b;
        public static final int vip_price = 0x7f09b02a;
        public static final int vip_name = 0x7f09b029;
        public static final int vip_introduce_layout2 = 0x7f09b028;
        public static final int vip_gift = 0x7f09b027;
        public static final int vip_discount = 0x7f09b026;
        public static final int tv_content2 = 0x7f090f2d;
        public static final int top_bar_title = 0x7f09b025;
        public static final int titler = 0x7f090e5b;
        public static final int recommend = 0x7f090c43;
        public static final int readpage_progress_txt = 0x7f09b024;
        public static final int readpage_progress_bar_view = 0x7f09b023;
        public static final int privilege_title = 0x7f09b022;
        public static final int payview = 0x7f09b021;
        public static final int open_vip_layout = 0x7f09b020;
        public static final int open_month_open_dis = 0x7f09b01f;
        public static final int open_month_nicename = 0x7f09b01e;
        public static final int open_month_avatar = 0x7f09b01d;
        public static final int month_prerogative_list = 0x7f09b01c;
        public static final int month_pre_input = 0x7f09b01b;
        public static final int introduce_more = 0x7f09b01a;
        public static final int introduce_confirm_button = 0x7f09b019;
        public static final int gift_image = 0x7f09b018;
        public static final int explain_title = 0x7f09b017;
        public static final int corner_icon = 0x7f09b016;
        public static final int config_vip_month_layout = 0x7f09b015;
        public static final int config_month = 0x7f09b014;
        public static final int common_announcementView = 0x7f09b013;
        public static final int buy_result_layout = 0x7f09b012;
        public static final int buy_month_result_time = 0x7f09b011;
        public static final int buy_month_result_spec_value = 0x7f09b010;
        public static final int buy_month_result_spec_tip = 0x7f09b00f;
        public static final int buy_month_result_spec = 0x7f09b00e;
        public static final int buy_month_result_name = 0x7f09b00d;
        public static final int buy_cancel = 0x7f09b00c;
        public static final int buyList = 0x7f09b00b;
        public static final int bookcoin_payview_auotopaycb = 0x7f09b00a;
        public static final int book_month_list_payitem = 0x7f09b009;
        public static final int book_month_layout = 0x7f09b008;
        public static final int book_month_explaining_layout = 0x7f09b007;
        public static final int book_charge_explaining_content = 0x7f09b006;
        public static final int auto_pay_pswitch_button = 0x7f09b005;
        public static final int auto_pay_price_dis = 0x7f09b004;
        public static final int announcement = 0x7f09b003;
        public static final int advbannerImg = 0x7f09b002;
        public static final int advbanner = 0x7f09b001;
        public static final int advban = 0x7f09b000;
        public static final int textAdRoot = 0x7f0911eb;
        public static final int auto_scroll_text = 0x7f0911ea;
        public static final int profile_header_left_back = 0x7f090b50;
        public static final int iconified_text_view_id_7da = 0x7f0907da;
        public static final int iconified_text_view_id_5d7 = 0x7f0905d7;
        public static final int iconified_text_view_id_5d6 = 0x7f0905d6;
        public static final int iconified_text_view_id_5d5 = 0x7f0905d5;
        public static final int iconified_text_view_id_5d3 = 0x7f0905d3;
        public static final int iconified_text_view_id_5d2 = 0x7f0905d2;
        public static final int vote_card_pk_img_support = 0x7f0911e8;
        public static final int vote_card_pk_img_oppose = 0x7f0911e7;
        public static final int view_pk_content_layout = 0x7f0911e6;
        public static final int txt_topic_pk_up_time = 0x7f0911e5;
        public static final int txt_oppose_content = 0x7f0911e4;
        public static final int tv_subtitle_title_right = 0x7f0911e3;
        public static final int tv_subtitle_title_left = 0x7f0911e2;
        public static final int tv_has_read = 0x7f090f7e;
        public static final int tv_content = 0x7f090f2b;
        public static final int tv_author = 0x7f090ecc;
        public static final int topic_vote_pk_base_card_id_ec5 = 0x7f090ec5;
        public static final int topic_vote_pk_base_card_id_e84 = 0x7f090e84;
        public static final int topic_vote_pk_base_card_id_abf = 0x7f090abf;
        public static final int topic_vote_pk_base_card_id_abe = 0x7f090abe;
        public static final int topic_vote_pk_base_card_id_abd = 0x7f090abd;
        public static final int topic_vote_pk_base_card_id_abc = 0x7f090abc;
        public static final int topic_title = 0x7f0911e1;
        public static final int topic_item_5 = 0x7f0911e0;
        public static final int topic_item_4 = 0x7f0911df;
        public static final int topic_item_3 = 0x7f0911de;
        public static final int topic_item_2 = 0x7f0911dd;
        public static final int topic_item_1 = 0x7f0911dc;
        public static final int topic_cover = 0x7f0911db;
        public static final int title_container = 0x7f090e4e;
        public static final int title = 0x7f090e48;
        public static final int text_child_item_percent = 0x7f0911da;
        public static final int text_child_item = 0x7f0911d9;
        public static final int subtitleview = 0x7f0911d8;
        public static final int section_title = 0x7f0911d7;
        public static final int search_taglayout = 0x7f0911d6;
        public static final int rank_more_inventory_title = 0x7f0911d5;
        public static final int rank_list_year_layout = 0x7f0911d4;
        public static final int rank_list_slogon_layout = 0x7f0911d3;
        public static final int rank_list_ranktitle = 0x7f0911d2;
        public static final int rank_list_rankslogon = 0x7f0911d1;
        public static final int rank_list_book_rankdiff_ranking = 0x7f090bc0;
        public static final int rank_list_book_rankdiff_num = 0x7f090bbf;
        public static final int rank_list_book_rankdiff_change_text = 0x7f0911d0;
        public static final int rank_list_book_rankdiff_change_img = 0x7f090bbe;
        public static final int rank_inventory_sellingpoint = 0x7f0911cf;
        public static final int rank_inventory_ranking = 0x7f0911ce;
        public static final int rank_inventory_content_title = 0x7f0911cd;
        public static final int rank_inventory_content_intro = 0x7f0911cc;
        public static final int rank_inventory_content_img = 0x7f0911cb;
        public static final int rank_inventory_content_finish = 0x7f0911ca;
        public static final int rank_inventory_content_author = 0x7f0911c9;
        public static final int popupMenuItemName = 0x7f090af2;
        public static final int popupMenuItemInfo = 0x7f0911c8;
        public static final int popupMenuItemDivider = 0x7f0911c7;
        public static final int pk_topic_support_give_up = 0x7f0911c6;
        public static final int pk_topic_oppose_give_up = 0x7f0911c5;
        public static final int pk_topic_give_up = 0x7f0911c4;
        public static final int pk_select_optionLayout_5 = 0x7f0911c3;
        public static final int pk_select_optionLayout_4 = 0x7f0911c2;
        public static final int pk_select_optionLayout_3 = 0x7f0911c1;
        public static final int pk_select_optionLayout_2 = 0x7f0911c0;
        public static final int pk_select_optionLayout_1 = 0x7f0911bf;
        public static final int pk_select_layout = 0x7f0911be;
        public static final int pk_select_icon = 0x7f0911bd;
        public static final int pb_support = 0x7f0911bc;
        public static final int pb_oppose = 0x7f0911bb;
        public static final int pb_card_pk_percent = 0x7f0911ba;
        public static final int partarea = 0x7f0911b9;
        public static final int parentPanel = 0x7f090aa8;
        public static final int option_line = 0x7f0911b8;
        public static final int notificationBoard = 0x7f0911b7;
        public static final int native_page_fragment_for_editor_recommend_id_ce8 = 0x7f090ce8;
        public static final int native_page_fragment_for_editor_recommend_id_1f6 = 0x7f0901f6;
        public static final int metro_item_view_id_2c8 = 0x7f0902c8;
        public static final int metro_item_view_id_2c6 = 0x7f0902c6;
        public static final int lefticon = 0x7f0911b6;
        public static final int iv_pc = 0x7f09084e;
        public static final int iv_icon_tag = 0x7f09083f;
        public static final int iv_icon = 0x7f09083e;
        public static final int iv_cover = 0x7f09082c;
        public static final int iv_arrow = 0x7f090813;
        public static final int item = 0x7f0911b5;
        public static final int img_tag1 = 0x7f09079b;
        public static final int img_left = 0x7f090772;
        public static final int img_icon = 0x7f09076f;
        public static final int img_cover = 0x7f09074e;
        public static final int iconicinfo = 0x7f0911b4;
        public static final int header_name = 0x7f0911b3;
        public static final int group_rank = 0x7f0911b2;
        public static final int feed_multi_card_index_id = 0x7f0911b1;
        public static final int feed_column_set_gene_card_id_aba = 0x7f090aba;
        public static final int cl_content = 0x7f09032f;
        public static final int category_op_name = 0x7f0911b0;
        public static final int category_list = 0x7f0911af;
        public static final int category_cancel = 0x7f0911ae;
        public static final int card_rank_inventory_divider = 0x7f0911ad;
        public static final int card_itme_data = 0x7f0911ac;
        public static final int card_container = 0x7f0902a1;
        public static final int btn_support_number = 0x7f0911ab;
        public static final int btn_support = 0x7f0911aa;
        public static final int btn_select = 0x7f0911a9;
        public static final int btn_oppose_number = 0x7f0911a8;
        public static final int btn_oppose_num = 0x7f0911a7;
        public static final int btn_oppose = 0x7f0911a6;
        public static final int boutique_relate_book_divide = 0x7f0911a5;
        public static final int big_book_item_id_12c = 0x7f09012c;
        public static final int advImageReflectionView = 0x7f0911a4;
        public static final int terms_activity_id_ab9 = 0x7f090ab9;
        public static final int terms_activity_id_2da = 0x7f0902da;
        public static final int terms_activity_id_277 = 0x7f090277;
        public static final int terms_activity_id_276 = 0x7f090276;
        public static final int native_ad_dialog_id_8b = 0x7f09008b;
        public static final int native_ad_dialog_id_87 = 0x7f090087;
        public static final int image_ad_dialog_id_a4 = 0x7f0900a4;
        public static final int guide_activity_id_7cd = 0x7f0907cd;
        public static final int feed_google_cards_fragment_id_c5e = 0x7f090c5e;
        public static final int book_shelf_fragment_id_d60 = 0x7f090d60;
        public static final int book_shelf_fragment_id_b0d = 0x7f090b0d;
        public static final int book_shelf_fragment_id_b0c = 0x7f090b0c;
        public static final int book_shelf_fragment_id_222 = 0x7f090222;
        public static final int book_shelf_fragment_id_21f = 0x7f09021f;
        public static final int book_shelf_fragment_id_21e = 0x7f09021e;
        public static final int book_shelf_fragment_id_21d = 0x7f09021d;
        public static final int book_shelf_fragment_id_21c = 0x7f09021c;
        public static final int book_shelf_fragment_id_21b = 0x7f09021b;
        public static final int book_shelf_fragment_id_21a = 0x7f09021a;
        public static final int book_shelf_fragment_id_219 = 0x7f090219;
        public static final int book_shelf_fragment_id_218 = 0x7f090218;
        public static final int book_shelf_fragment_id_211 = 0x7f090211;
        public static final int account_info_view_id_efa = 0x7f090efa;
        public static final int account_info_view_id_eed = 0x7f090eed;
        public static final int account_info_view_id_eb9 = 0x7f090eb9;
        public static final int account_info_view_id_d03 = 0x7f090d03;
        public static final int account_info_view_id_cf5 = 0x7f090cf5;
        public static final int account_info_view_id_cee = 0x7f090cee;
        public static final int account_info_view_id_ce7 = 0x7f090ce7;
        public static final int account_info_view_id_cd9 = 0x7f090cd9;
        public static final int account_info_view_id_cd7 = 0x7f090cd7;
        public static final int account_info_view_id_c42 = 0x7f090c42;
        public static final int account_info_view_id_7bb = 0x7f0907bb;
        public static final int account_info_view_id_778 = 0x7f090778;
        public static final int account_info_view_id_766 = 0x7f090766;
        public static final int account_info_view_id_718 = 0x7f090718;
        public static final int account_info_view_id_717 = 0x7f090717;
        public static final int account_info_view_id_48 = 0x7f090048;
        public static final int account_info_view_id_47 = 0x7f090047;
        public static final int account_info_view_id_246 = 0x7f090246;
        public static final int account_info_view_id_123 = 0x7f090123;
        public static final int layout_bottom = 0x7f091190;
        public static final int default_splash_rl = 0x7f09118f;
        public static final int card_overlay_image = 0x7f09118e;
        public static final int ad_layout = 0x7f09118d;
        public static final int welfare_layout = 0x7f09118c;
        public static final int status_bar_split = 0x7f09118b;
        public static final int sign_detail_layout = 0x7f09118a;
        public static final int rl_myself_special = 0x7f091189;
        public static final int rl_myself_setting = 0x7f091188;
        public static final int rlGene = 0x7f091187;
        public static final int read_time_text = 0x7f091186;
        public static final int read_time_remaining_minute = 0x7f091185;
        public static final int read_time_btn_sign_in = 0x7f091184;
        public static final int nothing_view = 0x7f091183;
        public static final int net_error_id = 0x7f091182;
        public static final int my_message_reddot = 0x7f091181;
        public static final int main_scroll_layout = 0x7f091180;
        public static final int lottie_animation_view = 0x7f09117f;
        public static final int iv_shelf_switch = 0x7f09117e;
        public static final int huawei_entry = 0x7f09117d;
        public static final int history_layout = 0x7f09117c;
        public static final int gift_layout = 0x7f09117b;
        public static final int free_entrance_icon = 0x7f09117a;
        public static final int free_entrance = 0x7f091179;
        public static final int error_view = 0x7f091178;
        public static final int edu_layout = 0x7f091177;
        public static final int discovery_layout = 0x7f091176;
        public static final int discover_tip = 0x7f091175;
        public static final int dialog_web_view = 0x7f091174;
        public static final int collection_layout = 0x7f091173;
        public static final int check_app_update_reddot = 0x7f091172;
        public static final int check_app_update = 0x7f091171;
        public static final int bottom_close_img = 0x7f091170;
        public static final int account_info_layout = 0x7f09116f;
/**
 * Each constant is a resource ID with the layout 0xPPTTEEEE: a package byte, a type byte and a
 * 16-bit entry index. The 0x7f package byte marks resources of the app itself rather than the
 * platform, and every value here shares type byte 0x09. So the three parts of the class name are
 * the package, R and the id type. Because these fields are static final ints with constant
 * initializers, Java inlines their values into every class that reads them. Changing a value here
 * leaves already-compiled callers holding the old number. A lookup with a number that no longer
 * matches the packaged resource table finds no view or the wrong one.
 */
  /**
   * The entries form one unbroken run from 0x7f09036c to 0x7f090524. The low 16 bits go from
   * 0x036c (876) to 0x0524 (1316), giving 1316 - 876 + 1 = 441 IDs. Each step down the list adds
   * exactly one, so no two names share a value. Inserting or removing a line by hand shifts every
   * later value and breaks that one-to-one pairing.
   */
  public static final int column_cover_three = 0x7f09036c;
  public static final int column_cover_two = 0x7f09036d;
  public static final int column_day = 0x7f09036e;
  public static final int column_des = 0x7f09036f;
  public static final int column_des_noopen = 0x7f090370;
  public static final int column_edit_items_layout = 0x7f090371;
  public static final int column_edit_layout_1 = 0x7f090372;
  public static final int column_edit_layout_2 = 0x7f090373;
  public static final int column_edit_layout_3 = 0x7f090374;
  public static final int column_edit_layout_4 = 0x7f090375;
  public static final int column_icon = 0x7f090376;
  public static final int column_icon_noopen = 0x7f090377;
  public static final int column_image = 0x7f090378;
  public static final int column_layout_1 = 0x7f090379;
  public static final int column_layout_2 = 0x7f09037a;
  public static final int column_layout_3 = 0x7f09037b;
  public static final int column_month = 0x7f09037c;
  public static final int column_name = 0x7f09037d;
  public static final int column_name_noopen = 0x7f09037e;
  public static final int column_title_view_noopen = 0x7f09037f;
  public static final int column_title_view_open = 0x7f090380;
  public static final int column_top_1_icon = 0x7f090381;
  public static final int column_top_2_icon = 0x7f090382;
  public static final int column_top_3_icon = 0x7f090383;
  public static final int column_tv_newstitle = 0x7f090384;
  public static final int comm_progress_dialog_bottompart = 0x7f090385;
  public static final int comm_progress_dialog_cancel = 0x7f090386;
  public static final int comm_progress_dialog_title = 0x7f090387;
  public static final int comment_0_comment_0 = 0x7f090388;
  public static final int comment_0_comment_1 = 0x7f090389;
  public static final int comment_0_comment_2 = 0x7f09038a;
  public static final int comment_0_more = 0x7f09038b;
  public static final int comment_0_none = 0x7f09038c;
  public static final int comment_0_title = 0x7f09038d;
  public static final int comment_bottom_layout = 0x7f09038e;
  public static final int comment_container = 0x7f09038f;
  public static final int comment_content = 0x7f090390;
  public static final int comment_detail_bottom_btns = 0x7f090391;
  public static final int comment_detail_bottom_btns_agree = 0x7f090392;
  public static final int comment_detail_bottom_btns_image_agree = 0x7f090393;
  public static final int comment_detail_bottom_btns_image_reply = 0x7f090394;
  public static final int comment_detail_bottom_btns_reply = 0x7f090395;
  public static final int comment_detail_bottom_btns_text_agree = 0x7f090396;
  public static final int comment_detail_bottom_btns_text_reply = 0x7f090397;
  public static final int comment_divider_line = 0x7f090398;
  public static final int comment_empty_layout = 0x7f090399;
  public static final int comment_empty_top_layout = 0x7f09039a;
  public static final int comment_layout = 0x7f09039b;
  public static final int comment_middle_layout = 0x7f09039c;
  public static final int comment_or_reply = 0x7f09039d;
  public static final int comment_or_reply_like = 0x7f09039e;
  public static final int comment_or_reply_menu = 0x7f09039f;
  public static final int comment_top_layout = 0x7f0903a0;
  public static final int commentlink_content = 0x7f0903a1;
  public static final int commentlink_view = 0x7f0903a2;
  public static final int commentveiwpage = 0x7f0903a3;
  public static final int commodity = 0x7f0903a4;
  public static final int commodityLL = 0x7f0903a5;
  public static final int commonTitlerLayout = 0x7f0903a6;
  /**
   * The names are sorted by raw character code, not alphabetically ignoring case. Uppercase
   * letters (0x41-0x5a) sort before '_' (0x5f), which sorts before lowercase letters (0x61-0x7a).
   * So commodityLL and commonTitlerLayout come before common_tab__line, and each gets a smaller
   * value.
   */
  public static final int common_tab__line = 0x7f0903a7;
  public static final int common_tab_layout_id = 0x7f0903a8;
  public static final int common_tab_tabs = 0x7f0903a9;
  public static final int common_tab_tabs_layout = 0x7f0903aa;
  public static final int common_tab_top_shadow = 0x7f0903ab;
  public static final int common_tab_viewpager = 0x7f0903ac;
  public static final int common_titler = 0x7f0903ad;
  public static final int common_titler1 = 0x7f0903ae;
  public static final int common_titler_1 = 0x7f0903af;
  public static final int commonsetting_bg_0 = 0x7f0903b0;
  public static final int commonsetting_bg_1 = 0x7f0903b1;
  public static final int commonsetting_bg_2 = 0x7f0903b2;
  public static final int commonsetting_bg_3 = 0x7f0903b3;
  public static final int commonsetting_bg_4 = 0x7f0903b4;
  public static final int commonsetting_bg_5 = 0x7f0903b5;
  public static final int commonsetting_bg_6 = 0x7f0903b6;
  public static final int commonsetting_bg_7 = 0x7f0903b7;
  public static final int commonsetting_bg_scrollview = 0x7f0903b8;
  public static final int commonsetting_light_followsys = 0x7f0903b9;
  public static final int commonsetting_opt_0 = 0x7f0903ba;
  public static final int commonsetting_opt_1 = 0x7f0903bb;
  /**
   * The values stay consecutive across suffix numbers: opt_1 is 0x7f0903bb and opt_3 is
   * 0x7f0903bc. The number in a name says nothing about the value's position.
   */
  public static final int commonsetting_opt_3 = 0x7f0903bc;
  public static final int commonsetting_opt_4 = 0x7f0903bd;
  /**
   * Uppercase suffixes also sort first within a shared prefix. opt_PDF and opt_TXT fall after
   * opt_4, because digits (0x30-0x39) come before letters, and before opt_landscapePortrait,
   * because 'P' and 'T' are below 'l'.
   */
  public static final int commonsetting_opt_PDF = 0x7f0903be;
  public static final int commonsetting_opt_TXT = 0x7f0903bf;
  public static final int commonsetting_opt_landscapePortrait = 0x7f0903c0;
  public static final int commonsetting_opt_nightmode = 0x7f0903c1;
  public static final int commonsetting_theme_set_bg = 0x7f0903c2;
  public static final int concept_anchor = 0x7f0903c3;
  public static final int concept_author = 0x7f0903c4;
  public static final int concept_bookitem_divider = 0x7f0903c5;
  public static final int concept_bookitem_divider_full = 0x7f0903c6;
  public static final int concept_container = 0x7f0903c7;
  public static final int concept_content = 0x7f0903c8;
  public static final int concept_count = 0x7f0903c9;
  public static final int concept_cover_img = 0x7f0903ca;
  public static final int concept_cover_layout = 0x7f0903cb;
  public static final int concept_cover_tag = 0x7f0903cc;
  public static final int concept_divider = 0x7f0903cd;
  public static final int concept_head_root = 0x7f0903ce;
  public static final int concept_img = 0x7f0903cf;
  public static final int concept_img_0 = 0x7f0903d0;
  public static final int concept_img_1 = 0x7f0903d1;
  public static final int concept_img_2 = 0x7f0903d2;
  public static final int concept_more_button = 0x7f0903d3;
  public static final int concept_podcaster = 0x7f0903d4;
  public static final int concept_rootview = 0x7f0903d5;
  public static final int concept_singel_bookitem_container = 0x7f0903d6;
  public static final int concept_tag_1 = 0x7f0903d7;
  public static final int concept_tag_2 = 0x7f0903d8;
  public static final int concept_tag_3 = 0x7f0903d9;
  public static final int concept_tag_4 = 0x7f0903da;
  public static final int concept_tag_subscript = 0x7f0903db;
  public static final int concept_time = 0x7f0903dc;
  public static final int concept_tingbook_tag = 0x7f0903dd;
  public static final int concept_title = 0x7f0903de;
  public static final int concept_topiccount = 0x7f0903df;
  public static final int config_confirm = 0x7f0903e0;
  public static final int config_edit = 0x7f0903e1;
  public static final int config_gift = 0x7f0903e2;
  public static final int confirm = 0x7f0903e3;
  public static final int confirm_check = 0x7f0903e4;
  public static final int confirm_check_text = 0x7f0903e5;
  public static final int confirm_qqvip = 0x7f0903e6;
  public static final int confirm_qqvip_count = 0x7f0903e7;
  public static final int confirm_qqvip_detail = 0x7f0903e8;
  public static final int confirm_qqvip_other = 0x7f0903e9;
  public static final int confirm_text = 0x7f0903ea;
  public static final int cons_bottom = 0x7f0903eb;
  public static final int cons_layout = 0x7f0903ec;
  public static final int cons_loading = 0x7f0903ed;
  public static final int cons_main = 0x7f0903ee;
  public static final int cons_root = 0x7f0903ef;
  public static final int conslayout_1 = 0x7f0903f0;
  public static final int conslayout_2 = 0x7f0903f1;
  public static final int conslayout_3 = 0x7f0903f2;
  public static final int container = 0x7f0903f3;
  public static final int container_books_label = 0x7f0903f4;
  public static final int container_books_list1 = 0x7f0903f5;
  public static final int container_books_list2 = 0x7f0903f6;
  public static final int container_read_online_book_tip = 0x7f0903f7;
  public static final int container_vip_rights = 0x7f0903f8;
  public static final int container_vip_tip_label = 0x7f0903f9;
  /**
   * The 0x7f prefix keeps this field distinct from a same-named platform ID such as
   * android.R.id.content, whose package byte is 0x01. Passing one where the other is meant targets
   * a different view even though the names match.
   */
  public static final int content = 0x7f0903fa;
  public static final int contentPanel = 0x7f0903fb;
  public static final int content_button_divider = 0x7f0903fc;
  public static final int content_container = 0x7f0903fd;
  public static final int content_countertip = 0x7f0903fe;
  public static final int content_frame = 0x7f0903ff;
  public static final int content_layout = 0x7f090400;
  public static final int content_statement = 0x7f090401;
  public static final int content_textview = 0x7f090402;
  public static final int content_title_container = 0x7f090403;
  public static final int content_type = 0x7f090404;
  public static final int content_webview = 0x7f090405;
  public static final int content_wrap_layout = 0x7f090406;
  public static final int contextMenuItemName = 0x7f090407;
  public static final int continuefeed_btn = 0x7f090408;
  public static final int coordinator = 0x7f090409;
  public static final int costMoney = 0x7f09040a;
  public static final int costMoney_qqvip = 0x7f09040b;
  public static final int count = 0x7f09040c;
  public static final int countdown_layout = 0x7f09040d;
  public static final int countdown_textview = 0x7f09040e;
  public static final int countersign_content = 0x7f09040f;
  public static final int countersign_icon = 0x7f090410;
  public static final int counttext = 0x7f090411;
  public static final int counttextlayout = 0x7f090412;
  public static final int cover = 0x7f090413;
  public static final int cover_book1 = 0x7f090414;
  /**
   * Sorting is by string, so cover_book10 (0x7f090415) falls between cover_book1 (0x7f090414) and
   * cover_book2 (0x7f090416). Code that computes cover_book1 + (n - 1) to reach the n-th cover
   * gets cover_book10 for n = 2. Only the names line up, not the arithmetic.
   */
  public static final int cover_book10 = 0x7f090415;
  public static final int cover_book2 = 0x7f090416;
  public static final int cover_book3 = 0x7f090417;
  public static final int cover_book4 = 0x7f090418;
  public static final int cover_book5 = 0x7f090419;
  public static final int cover_book6 = 0x7f09041a;
  public static final int cover_book7 = 0x7f09041b;
  public static final int cover_book8 = 0x7f09041c;
  public static final int cover_book9 = 0x7f09041d;
  public static final int cover_fl = 0x7f09041e;
  public static final int cover_layout = 0x7f09041f;
  public static final int cover_name = 0x7f090420;
  public static final int cputxt = 0x7f090421;
  public static final int cus_ratingbar = 0x7f090422;
  /**
   * This field is a different constant from android.R.id.custom, for the same package-byte reason
   * as content.
   */
  public static final int custom = 0x7f090423;
  public static final int customPanel = 0x7f090424;
  public static final int custom_action_bar_title = 0x7f090425;
  public static final int custom_container = 0x7f090426;
  public static final int custom_progress_dialog_loading_text = 0x7f090427;
  public static final int custom_progress_dialog_progressbar = 0x7f090428;
  public static final int dataBinding = 0x7f090429;
  public static final int data_error_view = 0x7f09042a;
  /**
   * day1 through day8 do run one apart, from 0x7f09042b to 0x7f090432. Adding one to reach the
   * next day holds only while no name sorts between them. A name like day10 would land right after
   * day1 and shift day2 onward.
   */
  public static final int day1 = 0x7f09042b;
  public static final int day2 = 0x7f09042c;
  public static final int day3 = 0x7f09042d;
  public static final int day4 = 0x7f09042e;
  public static final int day5 = 0x7f09042f;
  public static final int day6 = 0x7f090430;
  public static final int day7 = 0x7f090431;
  public static final int day8 = 0x7f090432;
  public static final int day_text = 0x7f090433;
  public static final int day_text_tip = 0x7f090434;
  public static final int decor_content_parent = 0x7f090435;
  public static final int def_history_header = 0x7f090436;
  public static final int def_hotview_header = 0x7f090437;
  public static final int default_activity_button = 0x7f090438;
  public static final int default_img_bg = 0x7f090439;
  public static final int default_loading_text = 0x7f09043a;
  public static final int default_progress = 0x7f09043b;
  public static final int defualtUpOrDown = 0x7f09043c;
  public static final int delete_book_sdcard_no_support_tip = 0x7f09043d;
  public static final int delete_file_confirm = 0x7f09043e;
  public static final int delete_nofile_mark = 0x7f09043f;
  public static final int des = 0x7f090440;
  public static final int description = 0x7f090441;
  public static final int design_bottom_sheet = 0x7f090442;
  public static final int design_menu_item_action_area = 0x7f090443;
  public static final int design_menu_item_action_area_stub = 0x7f090444;
  public static final int design_menu_item_text = 0x7f090445;
  public static final int design_navigation_view = 0x7f090446;
  public static final int detail_author_more_item_icon = 0x7f090447;
  public static final int detail_author_more_item_left = 0x7f090448;
  public static final int detail_author_more_item_right = 0x7f090449;
  public static final int detail_author_more_item_score = 0x7f09044a;
  public static final int detail_author_more_item_title = 0x7f09044b;
  public static final int detail_author_more_list_view = 0x7f09044c;
  public static final int detail_bottom_btns = 0x7f09044d;
  public static final int detail_bottom_btns_download = 0x7f09044e;
  public static final int detail_bottom_btns_player = 0x7f09044f;
  public static final int detail_bottom_btns_read = 0x7f090450;
  public static final int detail_bottom_notify_on_board = 0x7f090451;
  public static final int detail_bright_point = 0x7f090452;
  public static final int detail_brightpoint_container = 0x7f090453;
  public static final int detail_brightpoint_divide_line = 0x7f090454;
  public static final int detail_brightpoint_icon = 0x7f090455;
  public static final int detail_brightpoint_more_container = 0x7f090456;
  public static final int detail_brightpoint_point = 0x7f090457;
  public static final int detail_brightpoint_rank_arrow = 0x7f090458;
  public static final int detail_brightpoint_rank_center_divider = 0x7f090459;
  public static final int detail_brightpoint_rank_change_text = 0x7f09045a;
  public static final int detail_brightpoint_rank_container = 0x7f09045b;
  public static final int detail_brightpoint_rank_diff_container = 0x7f09045c;
  public static final int detail_brightpoint_rank_icon = 0x7f09045d;
  public static final int detail_brightpoint_rank_icon_arrow = 0x7f09045e;
  public static final int detail_brightpoint_rank_item_divider = 0x7f09045f;
  public static final int detail_brightpoint_rank_period = 0x7f090460;
  public static final int detail_brightpoint_rank_text = 0x7f090461;
  public static final int detail_brightpoint_related_book = 0x7f090462;
  public static final int detail_brightpoint_related_book_container = 0x7f090463;
  public static final int detail_brightpoint_related_book_icon = 0x7f090464;
  public static final int detail_brightpoint_text1 = 0x7f090465;
  public static final int detail_brightpoint_text2 = 0x7f090466;
  public static final int detail_btn_layout = 0x7f090467;
  public static final int detail_empty_button = 0x7f090468;
  public static final int detail_empty_img = 0x7f090469;
  public static final int detail_empty_text = 0x7f09046a;
  public static final int detail_progress = 0x7f09046b;
  public static final int detail_pull_down_list = 0x7f09046c;
  public static final int dialog_button = 0x7f09046d;
  public static final int dialog_close = 0x7f09046e;
  public static final int dialog_common_buy_close = 0x7f09046f;
  public static final int dialog_common_buy_load = 0x7f090470;
  public static final int dialog_common_buy_loadprogress = 0x7f090471;
  public static final int dialog_common_buy_progressHint = 0x7f090472;
  public static final int dialog_common_buy_title = 0x7f090473;
  public static final int dialog_common_buy_title_p = 0x7f090474;
  public static final int dialog_common_buy_webview = 0x7f090475;
  public static final int dialog_container = 0x7f090476;
  public static final int dialog_content = 0x7f090477;
  public static final int dialog_item_tip = 0x7f090478;
  public static final int dialog_item_title = 0x7f090479;
  public static final int dialog_title = 0x7f09047a;
  public static final int dialog_tv_reminder = 0x7f09047b;
  public static final int dict_iciba_textview = 0x7f09047c;
  public static final int dict_popup_window_bottom = 0x7f09047d;
  public static final int dict_popup_window_bottom_divideline = 0x7f09047e;
  public static final int dict_popup_window_bottom_line = 0x7f09047f;
  public static final int dict_popup_window_net_error_tip = 0x7f090480;
  public static final int dict_popup_window_processbar = 0x7f090481;
  public static final int dict_popup_window_scrollview = 0x7f090482;
  public static final int dict_popup_window_scrollview_root = 0x7f090483;
  public static final int dict_popup_window_top = 0x7f090484;
  public static final int dict_search_button = 0x7f090485;
  public static final int dict_search_edittext = 0x7f090486;
  public static final int dict_soso_textview = 0x7f090487;
  public static final int digest_dialog_adv_button = 0x7f090488;
  public static final int digest_dialog_adv_container = 0x7f090489;
  public static final int digest_dialog_adv_image = 0x7f09048a;
  public static final int digest_dialog_adv_logo = 0x7f09048b;
  public static final int digest_dialog_adv_title = 0x7f09048c;
  public static final int digest_dialog_adv_video_container = 0x7f09048d;
  public static final int digest_dialog_play_adv_video_btn = 0x7f09048e;
  public static final int digest_dialog_play_adv_video_tv = 0x7f09048f;
  public static final int dimensions = 0x7f090490;
  public static final int din_bold = 0x7f090491;
  public static final int direct = 0x7f090492;
  public static final int disableHome = 0x7f090493;
  public static final int discount = 0x7f090494;
  public static final int discount_bg = 0x7f090495;
  public static final int discount_price = 0x7f090496;
  public static final int discovery_activity_item_img = 0x7f090497;
  public static final int discovery_activity_item_title = 0x7f090498;
  public static final int discovery_comment_detail_admin = 0x7f090499;
  public static final int discovery_comment_detail_comments_amount = 0x7f09049a;
  public static final int discovery_comment_detail_comments_layout = 0x7f09049b;
  public static final int discovery_comment_detail_comments_titler = 0x7f09049c;
  public static final int discovery_comment_detail_content = 0x7f09049d;
  public static final int discovery_comment_detail_hotweek_amount = 0x7f09049e;
  public static final int discovery_comment_detail_hotweek_title = 0x7f09049f;
  public static final int discovery_comment_detail_icon = 0x7f0904a0;
  public static final int discovery_comment_detail_name = 0x7f0904a1;
  public static final int discovery_comment_layout_header_item_amount = 0x7f0904a2;
  public static final int discovery_comment_layout_header_item_icon = 0x7f0904a3;
  public static final int discovery_comment_layout_header_item_name = 0x7f0904a4;
  public static final int discovery_comment_layout_list = 0x7f0904a5;
  public static final int discovery_comment_layout_list_no_book_view = 0x7f0904a6;
  public static final int discovery_comment_layout_root = 0x7f0904a7;
  public static final int discovery_divider = 0x7f0904a8;
  public static final int discovery_friend_change = 0x7f0904a9;
  public static final int discovery_friend_container = 0x7f0904aa;
  public static final int discovery_friend_item_book = 0x7f0904ab;
  public static final int discovery_friend_item_img = 0x7f0904ac;
  public static final int discovery_friend_item_line = 0x7f0904ad;
  public static final int discovery_friend_item_name = 0x7f0904ae;
  public static final int discovery_header_adv = 0x7f0904af;
  public static final int discovery_header_adv_card = 0x7f0904b0;
  public static final int discovery_header_adv_card_reflection = 0x7f0904b1;
  public static final int discovery_header_card = 0x7f0904b2;
  public static final int discovery_header_view = 0x7f0904b3;
  public static final int discovery_icon = 0x7f0904b4;
  public static final int discuss_button = 0x7f0904b5;
  public static final int div_line_2 = 0x7f0904b6;
  public static final int diver_height = 0x7f0904b7;
  public static final int divid_img = 0x7f0904b8;
  public static final int divid_line_1 = 0x7f0904b9;
  public static final int divide = 0x7f0904ba;
  public static final int divide_line = 0x7f0904bb;
  public static final int divide_line_2 = 0x7f0904bc;
  public static final int divide_line_3 = 0x7f0904bd;
  public static final int divide_line_5 = 0x7f0904be;
  public static final int divide_line_6 = 0x7f0904bf;
  public static final int divide_line_7 = 0x7f0904c0;
  public static final int divide_line_8 = 0x7f0904c1;
  public static final int divide_line_tb = 0x7f0904c2;
  public static final int divider = 0x7f0904c3;
  public static final int divider1 = 0x7f0904c4;
  public static final int divider_1 = 0x7f0904c5;
  public static final int divider_adv_top = 0x7f0904c6;
  public static final int divider_between_card = 0x7f0904c7;
  public static final int divider_bottom = 0x7f0904c8;
  /**
   * A name made of letters and digits such as h2v5 is used exactly as it stands. Its position and
   * value follow only from character order: 'h' sorts after 'b' in divider_bottom and before 'i'
   * in divider_inside_1.
   */
  public static final int divider_h2v5 = 0x7f0904c9;
  public static final int divider_inside_1 = 0x7f0904ca;
  public static final int divider_inside_2 = 0x7f0904cb;
  public static final int divider_line = 0x7f0904cc;
  public static final int divider_line1 = 0x7f0904cd;
  public static final int divider_new_user_gift = 0x7f0904ce;
  public static final int divider_rank_top = 0x7f0904cf;
  public static final int divider_space = 0x7f0904d0;
  public static final int divider_thick = 0x7f0904d1;
  public static final int divider_thin = 0x7f0904d2;
  public static final int divider_top = 0x7f0904d3;
  public static final int divider_view = 0x7f0904d4;
  public static final int download_info_progress = 0x7f0904d5;
  public static final int download_progress_left = 0x7f0904d6;
  public static final int download_progress_percent = 0x7f0904d7;
  public static final int download_progress_progressbar = 0x7f0904d8;
  public static final int download_progress_right = 0x7f0904d9;
  public static final int download_progress_text = 0x7f0904da;
  public static final int download_progress_tip = 0x7f0904db;
  public static final int download_progress_top_img = 0x7f0904dc;
  public static final int download_progressbar = 0x7f0904dd;
  public static final int download_status = 0x7f0904de;
  public static final int download_status_bg = 0x7f0904df;
  public static final int download_status_bg_stub = 0x7f0904e0;
  public static final int drawer_layout = 0x7f0904e1;
  public static final int dropdownlist = 0x7f0904e2;
  public static final int dummy = 0x7f0904e3;
  public static final int edit_contact = 0x7f0904e4;
  public static final int edit_desc = 0x7f0904e5;
  public static final int edit_query = 0x7f0904e6;
  public static final int edit_question = 0x7f0904e7;
  public static final int edittext = 0x7f0904e8;
  public static final int emotion_radiogroup = 0x7f0904e9;
  public static final int emotion_viewpager = 0x7f0904ea;
  public static final int empty_bookmarklist = 0x7f0904eb;
  public static final int empty_bottom_divider = 0x7f0904ec;
  public static final int empty_container = 0x7f0904ed;
  public static final int empty_notelist = 0x7f0904ee;
  public static final int empty_page_button = 0x7f0904ef;
  public static final int empty_page_content = 0x7f0904f0;
  public static final int empty_page_content_title = 0x7f0904f1;
  public static final int empty_page_icon = 0x7f0904f2;
  public static final int empty_page_reload = 0x7f0904f3;
  public static final int empty_page_view = 0x7f0904f4;
  public static final int empty_view = 0x7f0904f5;
  public static final int empty_view_content = 0x7f0904f6;
  public static final int enable_service_text = 0x7f0904f7;
  /**
   * Short generic names like end, direct, dummy and exit are ordinary entries in the same
   * sequence. The value of end (0x7f0904f8) sits between empty_view_content and end_book_container
   * purely by string order.
   */
  public static final int end = 0x7f0904f8;
  public static final int end_book_container = 0x7f0904f9;
  public static final int end_book_count = 0x7f0904fa;
  public static final int end_book_title = 0x7f0904fb;
  public static final int end_padder = 0x7f0904fc;
  public static final int end_page_card_interactive_area = 0x7f0904fd;
  public static final int endcard_desc = 0x7f0904fe;
  public static final int endcard_download_btn = 0x7f0904ff;
  public static final int endcard_icon = 0x7f090500;
  public static final int endcard_title = 0x7f090501;
  public static final int endpage_adv_container = 0x7f090502;
  public static final int endpage_adv_content = 0x7f090503;
  public static final int endpage_adv_img = 0x7f090504;
  public static final int endpage_adv_logo = 0x7f090505;
  public static final int endpage_adv_second_title = 0x7f090506;
  public static final int endpage_adv_title = 0x7f090507;
  public static final int endpage_layout_horizontal = 0x7f090508;
  public static final int endpage_layout_vertical = 0x7f090509;
  public static final int endpage_rating_text = 0x7f09050a;
  public static final int endpage_ratingbar = 0x7f09050b;
  /**
   * enterAlways sorts before enterAlwaysCollapsed because a string that is a prefix of another
   * comes first. The same rule places exit before exitUntilCollapsed.
   */
  public static final int enterAlways = 0x7f09050c;
  public static final int enterAlwaysCollapsed = 0x7f09050d;
  public static final int enter_qq_lay = 0x7f09050e;
  public static final int entry_divider = 0x7f09050f;
  public static final int entry_icon = 0x7f090510;
  public static final int entry_item0 = 0x7f090511;
  public static final int entry_item1 = 0x7f090512;
  public static final int entry_item2 = 0x7f090513;
  public static final int entry_item3 = 0x7f090514;
  public static final int entry_item4 = 0x7f090515;
  public static final int entry_item5 = 0x7f090516;
  public static final int entry_title = 0x7f090517;
  public static final int entry_view = 0x7f090518;
  public static final int entry_view_fixed = 0x7f090519;
  public static final int error = 0x7f09051a;
  public static final int error_button = 0x7f09051b;
  public static final int error_titler = 0x7f09051c;
  public static final int et_input = 0x7f09051d;
  public static final int et_input_title = 0x7f09051e;
  public static final int exit = 0x7f09051f;
  public static final int exitUntilCollapsed = 0x7f090520;
  public static final int expand_activities_button = 0x7f090521;
  public static final int expand_collapse_arrow = 0x7f090522;
  public static final int expanded_menu = 0x7f090523;
  /**
   * This is the highest value in the class, 0x7f090524. A new name placed after expire in
   * character order would take 0x7f090525, provided nothing else occupies that slot in the id
   * type.
   */
  public static final int expire = 0x7f090524;
/**
 * One section of the generated resource-id class, holding integer view identifiers.
 * The rest of the class lives in other files.
 */
    /**
     * Each field is a static final int set from a literal, so it is a compile-time constant. Java
     * copies the number into every class that reads it, and those classes keep the old number
     * until they are recompiled. The same property lets these fields serve as case labels in a
     * switch.
     */
    public static final int left = 2131298458;
    /**
     * Across the section the values rise by exactly one in the order of the names compared by
     * character code. Capitals sort before the underscore, and the underscore sorts before small
     * letters. So leftToRight, at 2131298459, lies between left at 2131298458 and left_bottom at
     * 2131298460.
     */
    public static final int leftToRight = 2131298459;
    public static final int left_bottom = 2131298460;
    public static final int left_button = 2131298461;
    public static final int left_center = 2131298462;
    public static final int left_containter = 2131298463;
    public static final int left_count = 2131298464;
    public static final int left_drawer = 2131298465;
    public static final int left_highlight = 2131298466;
    public static final int left_icon = 2131298467;
    public static final int left_img = 2131298468;
    public static final int left_intro = 2131298469;
    public static final int left_layout = 2131298470;
    public static final int left_name = 2131298471;
    public static final int left_title = 2131298472;
    public static final int left_top = 2131298473;
    public static final int level = 2131298474;
    public static final int light = 2131298475;
    /**
     * This layout_ run holds the lowest values in the section, from 2131298435 at layout_button to
     * 2131298455 at layout_start, yet it sits below the left_ run in the file. The order of lines
     * here says nothing about the values, so look a constant up by name, never by its position or
     * by comparing it with its neighbours.
     */
    public static final int layout_button = 2131298435;
    public static final int layout_clock = 2131298436;
    public static final int layout_container = 2131298437;
    public static final int layout_content = 2131298438;
    public static final int layout_controller = 2131298439;
    public static final int layout_cover = 2131298440;
    public static final int layout_directory = 2131298441;
    public static final int layout_download = 2131298442;
    public static final int layout_end = 2131298443;
    public static final int layout_horizontal = 2131298444;
    public static final int layout_like = 2131298445;
    public static final int layout_loading = 2131298446;
    public static final int layout_network_error = 2131298447;
    public static final int layout_price = 2131298448;
    public static final int layout_privacy_set_network = 2131298449;
    public static final int layout_privilege_tip = 2131298450;
    public static final int layout_privilege_tip_default = 2131298451;
    public static final int layout_recommend = 2131298452;
    public static final int layout_reply = 2131298453;
    public static final int layout_speed = 2131298454;
    public static final int layout_start = 2131298455;
    /**
     * lcover_content and leaderboard_list, at 2131298456 and 2131298457, close the gap between
     * layout_start at 2131298455 and left at 2131298458. This keeps the sequence free of holes.
     */
    public static final int lcover_content = 2131298456;
    public static final int leaderboard_list = 2131298457;
    /**
     * The count resumes here at 2131298476, one above light at 2131298475. From here to the end of
     * the section, names and values rise together line by line.
     */
    public static final int limit_buy_type = 2131298476;
    public static final int limit_price = 2131298477;
    public static final int limit_time_discount_buy_title_divider = 2131298478;
    public static final int limit_time_discount_buy_title_layout = 2131298479;
    public static final int lin = 2131298480;
    public static final int lin_evaluat = 2131298481;
    public static final int lin_from_msg = 2131298482;
    public static final int line = 2131298483;
    public static final int line1 = 2131298484;
    public static final int line1_img = 2131298485;
    public static final int line1_long = 2131298486;
    public static final int line1_short = 2131298487;
    public static final int line2 = 2131298488;
    public static final int line2_img = 2131298489;
    public static final int line2_long = 2131298490;
    public static final int line2_short = 2131298491;
    public static final int line3 = 2131298492;
    public static final int line3_img = 2131298493;
    public static final int line3_long = 2131298494;
    public static final int line3_short = 2131298495;
    public static final int line4 = 2131298496;
    public static final int line4_img = 2131298497;
    public static final int line4_long = 2131298498;
    public static final int line4_short = 2131298499;
    public static final int line5 = 2131298500;
    public static final int line5_img = 2131298501;
    public static final int line5_long = 2131298502;
    public static final int line5_short = 2131298503;
    public static final int linear = 2131298504;
    /**
     * linearLayout, at 2131298505, comes before linearLayout1, at 2131298506, because a name that
     * is a prefix of another sorts first. linear_menu_name, at 2131298509, follows
     * linearLayout_feedbackReply because the capital L is lower than the underscore.
     */
    public static final int linearLayout = 2131298505;
    public static final int linearLayout1 = 2131298506;
    public static final int linearLayout2 = 2131298507;
    public static final int linearLayout_feedbackReply = 2131298508;
    public static final int linear_menu_name = 2131298509;
    public static final int linear_menu_new = 2131298510;
    public static final int linear_menu_right = 2131298511;
    /**
     * linearlayout differs from linearLayout only in case, yet the two are separate constants,
     * 2131298512 and 2131298505. The small l sorts after the underscore, which places this one
     * after linear_menu_right.
     */
    public static final int linearlayout = 2131298512;
    public static final int linecontent = 2131298513;
    public static final int linked_app_download_btn = 2131298514;
    public static final int linked_app_icon = 2131298515;
    public static final int linked_app_name = 2131298516;
    public static final int linked_download_box = 2131298517;
    public static final int linked_native_view = 2131298518;
    public static final int linked_pps_web_view = 2131298519;
    public static final int list = 2131298520;
    public static final int listMode = 2131298521;
    public static final int list_container = 2131298522;
    public static final int list_item = 2131298523;
    public static final int list_item1 = 2131298524;
    public static final int list_item2 = 2131298525;
    public static final int list_item3 = 2131298526;
    public static final int list_item4 = 2131298527;
    public static final int list_layout = 2131298528;
    public static final int list_media = 2131298529;
    public static final int list_title = 2131298530;
    public static final int list_view = 2131298531;
    public static final int listcard_padding = 2131298532;
    public static final int listen_book_timer_item_end_line = 2131298533;
    public static final int listen_chapter_bottom_play_all = 2131298534;
    public static final int listen_chapter_bottom_select_all = 2131298535;
    public static final int listen_tag = 2131298536;
    public static final int ll = 2131298537;
    /**
     * Digits sort before letters, so ll_1_include through ll_4_include, at 2131298538 to
     * 2131298541, come straight after ll and ahead of ll_action at 2131298542.
     */
    public static final int ll_1_include = 2131298538;
    public static final int ll_2_include = 2131298539;
    public static final int ll_3_include = 2131298540;
    public static final int ll_4_include = 2131298541;
    public static final int ll_action = 2131298542;
    public static final int ll_add2shelf = 2131298543;
    public static final int ll_adv_ticket = 2131298544;
    public static final int ll_asdasd = 2131298545;
    public static final int ll_audiolist = 2131298546;
    public static final int ll_author = 2131298547;
    public static final int ll_avatar = 2131298548;
    public static final int ll_base_info = 2131298549;
    public static final int ll_basic_info = 2131298550;
    public static final int ll_galdelix = 2131298551;
    public static final int ll_book_1 = 2131298552;
    public static final int ll_book_2 = 2131298553;
    public static final int ll_book_3 = 2131298554;
    public static final int ll_book_4 = 2131298555;
    public static final int ll_book_brief = 2131298556;
    public static final int ll_book_gold = 2131298557;
    public static final int ll_book_info = 2131298558;
    public static final int ll_book_intro = 2131298559;
    public static final int ll_book_ticket = 2131298560;
    public static final int ll_bookclub_admin = 2131298561;
    public static final int ll_bookinfo_action = 2131298562;
    public static final int ll_bottom_button = 2131298563;
    public static final int ll_bottom_view = 2131298564;
    public static final int ll_btn = 2131298565;
    public static final int ll_buy_charge = 2131298566;
    public static final int ll_category = 2131298567;
    public static final int ll_chapter_batch_buy_tip_chapters = 2131298568;
    public static final int ll_chapter_batch_buy_tip_detail1 = 2131298569;
    public static final int ll_chapter_batch_buy_tip_detail2 = 2131298570;
    public static final int ll_chapter_batch_buy_tip_detail3 = 2131298571;
    public static final int ll_chapter_batch_buy_tip_detail4 = 2131298572;
    public static final int ll_chapter_batch_buy_tip_discount = 2131298573;
    public static final int ll_charge_coin = 2131298574;
    public static final int ll_charge_layout = 2131298575;
    public static final int ll_classify_grid = 2131298576;
    public static final int ll_cloud_container = 2131298577;
    public static final int ll_common_setting_dilaog = 2131298578;
    public static final int ll_condition = 2131298579;
    public static final int ll_confirm_cancel = 2131298580;
    public static final int ll_contact = 2131298581;
    public static final int ll_container = 2131298582;
    public static final int ll_content = 2131298583;
    public static final int ll_content_root = 2131298584;
    public static final int ll_description = 2131298585;
    public static final int ll_download = 2131298586;
    public static final int ll_earn_coupon = 2131298587;
    public static final int ll_editor_comment = 2131298588;
    public static final int ll_emotion_control_panel = 2131298589;
    public static final int ll_enter_read = 2131298590;
    public static final int ll_evalua_content = 2131298591;
    public static final int ll_evaluat = 2131298592;
    public static final int ll_fan_1 = 2131298593;
    public static final int ll_fan_2 = 2131298594;
    public static final int ll_fan_3 = 2131298595;
    public static final int ll_fans_count = 2131298596;
    public static final int ll_first_container = 2131298597;
    public static final int ll_focus = 2131298598;
    public static final int ll_gene = 2131298599;
    public static final int ll_grade = 2131298600;
    public static final int ll_group_rank = 2131298601;
    public static final int ll_header_container = 2131298602;
    public static final int ll_horizonal_left = 2131298603;
    public static final int ll_hot_comments_and_reply = 2131298604;
    public static final int ll_huawei_gold = 2131298605;
    public static final int ll_img = 2131298606;
    public static final int ll_increasement = 2131298607;
    public static final int ll_info = 2131298608;
    public static final int ll_ink = 2131298609;
    public static final int ll_ink_screen = 2131298610;
    public static final int ll_input_area = 2131298611;
    public static final int ll_is_vip = 2131298612;
    public static final int ll_item = 2131298613;
    public static final int ll_item_container = 2131298614;
    public static final int ll_left_layout = 2131298615;
    public static final int ll_mask = 2131298616;
    public static final int ll_message = 2131298617;
    public static final int ll_monthly_vip_contract_desc = 2131298618;
    public static final int ll_monthly_vip_type_item_content = 2131298619;
    public static final int ll_news_container = 2131298620;
    public static final int ll_no_fan = 2131298621;
    public static final int ll_o_c_part2 = 2131298622;
    public static final int ll_origin_article = 2131298623;
    public static final int ll_origin_sec = 2131298624;
    public static final int ll_otherGridView1 = 2131298625;
    public static final int ll_otherGridView2 = 2131298626;
    public static final int ll_otherGridView3 = 2131298627;
    public static final int ll_otherGridView4 = 2131298628;
    public static final int ll_personal_books_calendar = 2131298629;
    public static final int ll_phone_or_email = 2131298630;
    public static final int ll_pic_container = 2131298631;
    public static final int ll_player_speed = 2131298632;
    public static final int ll_price_info = 2131298633;
    public static final int ll_profile_header_title = 2131298634;
    public static final int ll_progress = 2131298635;
    public static final int ll_publish_sec = 2131298636;
    public static final int ll_quote = 2131298637;
    public static final int ll_read = 2131298638;
    public static final int ll_reader_dialog_top_view = 2131298639;
    public static final int ll_reader_time = 2131298640;
    public static final int ll_reply = 2131298641;
    public static final int ll_reward_layout = 2131298642;
    public static final int ll_right_container = 2131298643;
    public static final int ll_right_layout = 2131298644;
    public static final int ll_search_history = 2131298645;
    public static final int ll_search_hot_words = 2131298646;
    public static final int ll_search_option = 2131298647;
    public static final int ll_select_operation_columns = 2131298648;
    public static final int ll_share = 2131298649;
    public static final int ll_tab_collect = 2131298650;
    public static final int ll_tab_comprehensive = 2131298651;
    public static final int ll_tab_select = 2131298652;
    public static final int ll_task_reward = 2131298653;
    public static final int ll_three_cover = 2131298654;
    public static final int ll_ticket_num = 2131298655;
    public static final int ll_time = 2131298656;
    public static final int ll_title = 2131298657;
    public static final int ll_title_content = 2131298658;
    public static final int ll_video = 2131298659;
    public static final int ll_vip_content = 2131298660;
    public static final int ll_vip_welfare = 2131298661;
    public static final int ll_vip_welfare_container = 2131298662;
    public static final int ll_vip_welfare_container_without_red_packet = 2131298663;
    public static final int ll_vote_options = 2131298664;
    public static final int ll_words_count = 2131298665;
    public static final int llist_categroy = 2131298666;
    public static final int lly_book = 2131298667;
    public static final int load_more = 2131298668;
    public static final int loadingText = 2131298669;
    public static final int loadingView = 2131298670;
    public static final int loading_failed_layout = 2131298671;
    public static final int loading_layout = 2131298672;
    public static final int loading_none_layout = 2131298673;
    public static final int loading_progress = 2131298674;
    public static final int loading_progressbar = 2131298675;
    public static final int loading_view = 2131298676;
    public static final int local_book_bottom = 2131298677;
    public static final int local_book_bottom_import = 2131298678;
    public static final int local_book_bottom_select_all = 2131298679;
    public static final int local_book_reccard0 = 2131298680;
    public static final int localbook_book_uplevel_part = 2131298681;
    public static final int localbook_cardinfo_list_single_item0 = 2131298682;
    public static final int localbook_cardinfo_list_single_item1 = 2131298683;
    public static final int localbookstore_top_blank = 2131298684;
    public static final int localstore_adv_0 = 2131298685;
    public static final int localstore_adv_0_body = 2131298686;
    public static final int localstore_adv_0_indicator = 2131298687;
    public static final int localstore_adv_0_single_layout = 2131298688;
    public static final int localstore_adv_0_text_img = 2131298689;
    public static final int localstore_adv_0_text_layout = 2131298690;
    public static final int localstore_adv_0_text_title = 2131298691;
    public static final int localstore_adv_0_viewpager = 2131298692;
    public static final int localstore_adv_1 = 2131298693;
    public static final int localstore_adv_1_body = 2131298694;
    public static final int localstore_adv_2_body = 2131298695;
    public static final int localstore_adv_3_body = 2131298696;
    public static final int localstore_adv_4_body = 2131298697;
    public static final int localstore_adv_divider = 2131298698;
    public static final int localstore_adv_divider_top = 2131298699;
    public static final int localstore_adv_title = 2131298700;
    public static final int localstore_audio_first_chapter_container = 2131298701;
    public static final int localstore_audio_first_chapter_header = 2131298702;
    public static final int localstore_book_0_body = 2131298703;
    public static final int localstore_book_1_body = 2131298704;
    public static final int localstore_book_2_body = 2131298705;
    public static final int localstore_book_3_body = 2131298706;
    public static final int localstore_book_4_body = 2131298707;
    public static final int localstore_bottom_divider = 2131298708;
    public static final int localstore_card_adv_btn_0 = 2131298709;
    public static final int localstore_card_adv_btn_1 = 2131298710;
    public static final int localstore_card_adv_btn_2 = 2131298711;
    public static final int localstore_card_adv_btn_3 = 2131298712;
    public static final int localstore_charts_button_0 = 2131298713;
    public static final int localstore_charts_button_1 = 2131298714;
    public static final int localstore_charts_button_2 = 2131298715;
    public static final int localstore_charts_button_layout = 2131298716;
    public static final int localstore_colcard_3books_layout = 2131298717;
    public static final int localstore_divider_middle = 2131298718;
    public static final int localstore_divider_top = 2131298719;
    public static final int localstore_loading_failed_icon = 2131298720;
    public static final int localstore_loading_failed_tv_1 = 2131298721;
    public static final int localstore_moreaction = 2131298722;
    public static final int localstore_reccard_3books_layout = 2131298723;
    public static final int localstore_stack_recommend_container = 2131298724;
    public static final int log_detail = 2131298725;
    public static final int login_confirm = 2131298726;
    public static final int login_layout = 2131298727;
    public static final int login_loading_layout = 2131298728;
    public static final int login_tips = 2131298729;
    public static final int login_type = 2131298730;
    public static final int login_uid = 2131298731;
    public static final int login_ywkey = 2131298732;
    public static final int logo = 2131298733;
    public static final int longclickmenu = 2131298734;
    public static final int lottie_layer_name = 2131298735;
    public static final int lucky_draw_tips = 2131298736;
    public static final int lvItemDialog = 2131298737;
    public static final int lv_chatlist = 2131298738;
    public static final int lv_feedlist = 2131298739;
    /**
     * mUploadRemindTV, at 2131298740, sorts before m_jiyin, at 2131298741, by the same
     * capital-before-underscore rule.
     */
    public static final int mUploadRemindTV = 2131298740;
    public static final int m_jiyin = 2131298741;
    public static final int m_lishi = 2131298742;
    public static final int m_message = 2131298743;
    public static final int m_shezhi = 2131298744;
    public static final int m_shoucang = 2131298745;
    public static final int mainLL = 2131298746;
    public static final int mainPictureImg = 2131298747;
    public static final int main_radio = 2131298748;
    public static final int main_toastbar = 2131298749;
    public static final int maintab_bookstand_tip = 2131298750;
    public static final int maintab_layout = 2131298751;
    public static final int maintab_myself_tip = 2131298752;
    public static final int maintab_web_classify_tip = 2131298753;
    public static final int maintab_web_recommend_tip = 2131298754;
    public static final int margin = 2131298755;
    public static final int masked = 2131298756;
    public static final int masking = 2131298757;
    public static final int maxexpend_content = 2131298758;
    public static final int maxexpend_layout = 2131298759;
    public static final int maxexpend_name = 2131298760;
    public static final int maxexpend_tag = 2131298761;
    public static final int maxexpend_time = 2131298762;
    public static final int mcover_content = 2131298763;
    public static final int mcover_content1 = 2131298764;
    public static final int mcover_content2 = 2131298765;
    public static final int mcover_content3 = 2131298766;
    public static final int mcover_content4 = 2131298767;
    public static final int mcover_content5 = 2131298768;
    public static final int mcover_content6 = 2131298769;
    public static final int mcover_style_h4_v1 = 2131298770;
    public static final int mcover_style_h4_v2 = 2131298771;
    public static final int media_actions = 2131298772;
    public static final int media_thumbnail = 2131298773;
    public static final int mem = 2131298774;
    public static final int memView1 = 2131298775;
    public static final int memView2 = 2131298776;
    public static final int memView3 = 2131298777;
    public static final int mem_layout = 2131298778;
    public static final int memcolor = 2131298779;
    public static final int memtxt = 2131298780;
    public static final int memtxt1 = 2131298781;
    public static final int menu3 = 2131298782;
    public static final int menu4 = 2131298783;
    public static final int menu5 = 2131298784;
    public static final int menu_history = 2131298785;
    public static final int menu_icon = 2131298786;
    public static final int menu_more = 2131298787;
    public static final int menu_name = 2131298788;
    public static final int menu_new = 2131298789;
    public static final int menu_tip_num = 2131298790;
    public static final int menulist = 2131298791;
    public static final int message = 2131298792;
    public static final int message1 = 2131298793;
    public static final int message2 = 2131298794;
    public static final int message_dialog_bottom_layout = 2131298795;
    public static final int message_dialog_message = 2131298796;
    public static final int message_dialog_title = 2131298797;
    public static final int message_dialog_title_divider = 2131298798;
    public static final int middle = 2131298799;
    public static final int mini = 2131298800;
    public static final int mirror = 2131298801;
    public static final int mode_auto = 2131298802;
    public static final int mode_tts = 2131298803;
    public static final int mode_tts_new = 2131298804;
    public static final int modify_gene_bottom_shadow = 2131298805;
    public static final int moneyLayout = 2131298806;
    public static final int moneyLayout_qqvip = 2131298807;
    public static final int month = 2131298808;
    /**
     * monthConfirmLayout and monthCount fall before month_auto_pay_confirm_des, and the jalteza
     * names from 2131298834 onward fall after every month_ name. Both follow from the underscore
     * sitting between capitals and small letters.
     */
    public static final int monthConfirmLayout = 2131298809;
    public static final int monthConfirmLayout_qqvip = 2131298810;
    public static final int monthCount = 2131298811;
    public static final int monthCount_qqvip = 2131298812;
    public static final int month_auto_pay_confirm_des = 2131298813;
    public static final int month_auto_pay_confirm_price = 2131298814;
    public static final int month_auto_pay_confirm_switch = 2131298815;
    public static final int month_button_open = 2131298816;
    public static final int month_image_i = 2131298817;
    public static final int month_item_auto_price = 2131298818;
    public static final int month_item_bottom_line = 2131298819;
    public static final int month_item_discount_text = 2131298820;
    public static final int month_item_gift_text = 2131298821;
    public static final int month_item_month_text = 2131298822;
    public static final int month_item_one_price_text = 2131298823;
    public static final int month_item_price_del_text = 2131298824;
    public static final int month_item_price_text = 2131298825;
    public static final int month_item_price_unit_text = 2131298826;
    public static final int month_layout_open = 2131298827;
    public static final int month_prerogative_title = 2131298828;
    public static final int month_switch_open = 2131298829;
    public static final int month_vip_endtime = 2131298830;
    public static final int month_vip_store = 2131298831;
    public static final int month_vip_store_img = 2131298832;
    public static final int month_vip_store_title = 2131298833;
    public static final int jalteza_activity_divider = 2131298834;
    public static final int jalteza_intro_layout = 2131298835;
    public static final int jalteza_privilege_icon = 2131298836;
    public static final int jalteza_privilege_text = 2131298837;
    public static final int jalteza_to_activate_layout = 2131298838;
    public static final int more = 2131298839;
    public static final int moreClickArea = 2131298840;
    public static final int moreView = 2131298841;
    public static final int more_inventory_detail_author = 2131298842;
    public static final int more_inventory_detail_cover = 2131298843;
    public static final int more_inventory_detail_finish = 2131298844;
    public static final int more_inventory_detail_intro = 2131298845;
    public static final int more_inventory_detail_slogon = 2131298846;
    public static final int more_inventory_detail_title = 2131298847;
    public static final int more_rank = 2131298848;
    public static final int more_rank_ll = 2131298849;
    public static final int more_view = 2131298850;
    public static final int moreinfo = 2131298851;
    public static final int msg = 2131298852;
    public static final int msg_divid_line = 2131298853;
    public static final int mtrl_child_content_container = 2131298854;
    public static final int mtrl_internal_children_alpha_tag = 2131298855;
    public static final int much_good_book = 2131298856;
    public static final int multiply = 2131298857;
    public static final int mycontent = 2131298858;
    public static final int myfavor_empty_page = 2131298859;
    public static final int name = 2131298860;
    public static final int name_cancel = 2131298861;
    public static final int name_layout = 2131298862;
    public static final int name_textview = 2131298863;
    public static final int native_book_rank_left_tab_layout = 2131298864;
    public static final int native_book_rank_left_tab_text = 2131298865;
    public static final int navigation_header_container = 2131298866;
    public static final int net_error_refresh = 2131298867;
    public static final int net_setting = 2131298868;
    public static final int net_setting_jump = 2131298869;
    public static final int net_warning = 2131298870;
    public static final int netdisk_error_view = 2131298871;
    public static final int network_tip = 2131298872;
    public static final int never = 2131298873;
    public static final int new_user_package_layout = 2131298874;
    public static final int newexpend_content = 2131298875;
    public static final int newexpend_layout = 2131298876;
    public static final int newexpend_name = 2131298877;
    public static final int newexpend_tag = 2131298878;
    public static final int newexpend_time = 2131298879;
    public static final int nick_name = 2131298880;
    public static final int nightImage = 2131298881;
    public static final int night_dialog = 2131298882;
    public static final int no_book_layout = 2131298883;
    public static final int no_book_txt_cloud_one = 2131298884;
    public static final int no_recommend_date_layout = 2131298885;
    public static final int nofile = 2131298886;
    public static final int none = 2131298887;
    public static final int nonwifi = 2131298888;
    public static final int noresult_layout = 2131298889;
    public static final int noresult_layout_filter = 2131298890;
    public static final int normal = 2131298891;
    /**
     * note_content, at 2131298892, holds the highest value in the section. From 2131298435 to here
     * there are 458 values for 458 names, so no two constants in this section share a value and no
     * number in the range is skipped.
     */
    public static final int note_content = 2131298892;
/**
 * Holds the view id constants for the app's own package, one int per name used with findViewById
 * or in layouts. Each value has to match the resource table packed with the app. If a value is
 * edited by hand, lookups return null or find a different view. Because every field is static
 * final int with a constant value, javac copies the number into each class that uses it. Changing
 * a value here therefore does nothing for callers until they are recompiled too. The same rule
 * lets these fields serve as switch case labels. No two fields share a value.
 */
    /**
     * Each id splits as 0xPPTTEEEE: package byte, type byte, then a 16-bit entry index. Here
     * 0x7f090f81 gives package 0x7f (the app, not the framework's 0x01), type 0x09, and entry
     * 0x0f81 = 3969.
     */
    public static final int tv_header_title = 0x7f090f81;
    public static final int tv_header_title_left = 0x7f090f82;
    public static final int tv_header_title_right = 0x7f090f83;
    public static final int tv_hot = 0x7f090f84;
    public static final int tv_hour = 0x7f090f85;
    public static final int tv_huawei_gold = 0x7f090f86;
    public static final int tv_initiator_content = 0x7f090f87;
    public static final int tv_initiator_name = 0x7f090f88;
    public static final int tv_initiator_time = 0x7f090f89;
    public static final int tv_input_hint = 0x7f090f8a;
    public static final int tv_intro = 0x7f090f8b;
    public static final int tv_item_app_desc = 0x7f090f8c;
    public static final int tv_item_app_earn_coupon = 0x7f090f8d;
    public static final int tv_item_app_name = 0x7f090f8e;
    public static final int tv_label = 0x7f090f8f;
    public static final int tv_lantern = 0x7f090f90;
    public static final int tv_last_price = 0x7f090f91;
    public static final int tv_left = 0x7f090f92;
    public static final int tv_limit_tips = 0x7f090f93;
    public static final int tv_line1_info1 = 0x7f090f94;
    public static final int tv_line1_info2 = 0x7f090f95;
    public static final int tv_line2_info1 = 0x7f090f96;
    public static final int tv_line2_info2 = 0x7f090f97;
    public static final int tv_loading = 0x7f090f98;
    public static final int tv_login_prompt_desc = 0x7f090f99;
    public static final int tv_main_type = 0x7f090f9a;
    public static final int tv_mask_title = 0x7f090f9b;
    public static final int tv_message_title = 0x7f090f9c;
    public static final int tv_minute = 0x7f090f9d;
    public static final int tv_monthly_vip_tips = 0x7f090f9e;
    public static final int tv_more = 0x7f090f9f;
    public static final int tv_my_gene_tip = 0x7f090fa0;
    public static final int tv_name = 0x7f090fa1;
    public static final int tv_next = 0x7f090fa2;
    public static final int tv_next_step = 0x7f090fa3;
    public static final int tv_nick_name = 0x7f090fa4;
    public static final int tv_no_right = 0x7f090fa5;
    public static final int tv_nofan_tip = 0x7f090fa6;
    public static final int tv_note = 0x7f090fa7;
    /**
     * These six happen to be consecutive (0x...fa8 to 0x...fad). That only holds while no new name
     * sorts between them, so a loop over "tv_number_1 + i" would silently pick up the wrong views
     * after a rename.
     */
    public static final int tv_number_1 = 0x7f090fa8;
    public static final int tv_number_2 = 0x7f090fa9;
    public static final int tv_number_3 = 0x7f090faa;
    public static final int tv_number_4 = 0x7f090fab;
    public static final int tv_number_5 = 0x7f090fac;
    public static final int tv_number_6 = 0x7f090fad;
    public static final int tv_obtain = 0x7f090fae;
    public static final int tv_open_now = 0x7f090faf;
    public static final int tv_origin_copyright = 0x7f090fb0;
    public static final int tv_origin_cpfrom = 0x7f090fb1;
    public static final int tv_origin_editorname = 0x7f090fb2;
    public static final int tv_origin_price = 0x7f090fb3;
    public static final int tv_origin_time = 0x7f090fb4;
    public static final int tv_paperbook_price = 0x7f090fb5;
    public static final int tv_pay = 0x7f090fb6;
    public static final int tv_pay_tag1 = 0x7f090fb7;
    public static final int tv_pay_tag2 = 0x7f090fb8;
    public static final int tv_pay_tag3 = 0x7f090fb9;
    public static final int tv_percent = 0x7f090fba;
    public static final int tv_percentTime = 0x7f090fbb;
    public static final int tv_personal_books_day = 0x7f090fbc;
    public static final int tv_personal_books_description = 0x7f090fbd;
    public static final int tv_personal_books_month = 0x7f090fbe;
    public static final int tv_play_current_time = 0x7f090fbf;
    public static final int tv_play_total_time = 0x7f090fc0;
    public static final int tv_player_speed = 0x7f090fc1;
    public static final int tv_plugin_name = 0x7f090fc2;
    public static final int tv_plugin_prompt = 0x7f090fc3;
    public static final int tv_plugin_size = 0x7f090fc4;
    public static final int tv_plugin_status = 0x7f090fc5;
    public static final int tv_plus1 = 0x7f090fc6;
    public static final int tv_plus2 = 0x7f090fc7;
    public static final int tv_press_name = 0x7f090fc8;
    public static final int tv_price = 0x7f090fc9;
    public static final int tv_privacy = 0x7f090fca;
    public static final int tv_progress = 0x7f090fcb;
    public static final int tv_publish = 0x7f090fcc;
    public static final int tv_publish_press = 0x7f090fcd;
    public static final int tv_publish_time = 0x7f090fce;
    public static final int tv_publishtime = 0x7f090fcf;
    public static final int tv_puglin_info = 0x7f090fd0;
    public static final int tv_rabate = 0x7f090fd1;
    public static final int tv_rabate_time = 0x7f090fd2;
    public static final int tv_rank = 0x7f090fd3;
    public static final int tv_rank_desc = 0x7f090fd4;
    public static final int tv_rank_title = 0x7f090fd5;
    public static final int tv_ranking = 0x7f090fd6;
    public static final int tv_ranking_for_search = 0x7f090fd7;
    public static final int tv_rating_score = 0x7f090fd8;
    public static final int tv_read = 0x7f090fd9;
    public static final int tv_read_count = 0x7f090fda;
    public static final int tv_read_explain = 0x7f090fdb;
    public static final int tv_read_process = 0x7f090fdc;
    public static final int tv_read_time = 0x7f090fdd;
    public static final int tv_read_time_tips = 0x7f090fde;
    public static final int tv_read_txt = 0x7f090fdf;
    public static final int tv_readtimes = 0x7f090fe0;
    public static final int tv_recommend_quote = 0x7f090fe1;
    public static final int tv_recommend_text = 0x7f090fe2;
    public static final int tv_recommend_tips = 0x7f090fe3;
    public static final int tv_refresh_network = 0x7f090fe4;
    public static final int tv_rent_day = 0x7f090fe5;
    public static final int tv_rent_price = 0x7f090fe6;
    public static final int tv_reply = 0x7f090fe7;
    public static final int tv_reply_source = 0x7f090fe8;
    public static final int tv_reply_text = 0x7f090fe9;
    public static final int tv_reward_count = 0x7f090fea;
    public static final int tv_reward_result = 0x7f090feb;
    public static final int tv_right = 0x7f090fec;
    public static final int tv_sale_info = 0x7f090fed;
    public static final int tv_sales_info_1 = 0x7f090fee;
    public static final int tv_sales_info_2 = 0x7f090fef;
    public static final int tv_sales_info_3 = 0x7f090ff0;
    public static final int tv_sales_info_4 = 0x7f090ff1;
    public static final int tv_sales_info_5 = 0x7f090ff2;
    public static final int tv_sales_info_6 = 0x7f090ff3;
    public static final int tv_save_money_tips = 0x7f090ff4;
    public static final int tv_score = 0x7f090ff5;
    public static final int tv_score1 = 0x7f090ff6;
    public static final int tv_score2 = 0x7f090ff7;
    public static final int tv_score3 = 0x7f090ff8;
    public static final int tv_score_unit = 0x7f090ff9;
    public static final int tv_search_association_content1 = 0x7f090ffa;
    public static final int tv_search_association_content2 = 0x7f090ffb;
    public static final int tv_search_association_content3 = 0x7f090ffc;
    public static final int tv_search_association_content4 = 0x7f090ffd;
    public static final int tv_search_more = 0x7f090ffe;
    public static final int tv_second = 0x7f090fff;
    /**
     * The entry goes from 0x0fff to 0x1000 here. That carry stays inside the 16-bit entry field,
     * so the package and type bytes remain 0x7f09. The entry field only overflows into the type
     * byte past 0xffff entries.
     */
    public static final int tv_second_title = 0x7f091000;
    public static final int tv_selected_chapter_count = 0x7f091001;
    public static final int tv_selected_flow_count = 0x7f091002;
    public static final int tv_seperate = 0x7f091003;
    public static final int tv_show_all = 0x7f091004;
    public static final int tv_show_diff = 0x7f091005;
    public static final int tv_skip = 0x7f091006;
    public static final int tv_special = 0x7f091007;
    public static final int tv_sr_number = 0x7f091008;
    public static final int tv_state = 0x7f091009;
    public static final int tv_stop_read_agreement = 0x7f09100a;
    public static final int tv_subtitle = 0x7f09100b;
    public static final int tv_subtitle_action = 0x7f09100c;
    public static final int tv_subtitle_arrow = 0x7f09100d;
    public static final int tv_subtitle_desc = 0x7f09100e;
    public static final int tv_subtitle_img = 0x7f09100f;
    public static final int tv_subtitle_more = 0x7f091010;
    public static final int tv_subtitle_title = 0x7f091011;
    public static final int tv_success = 0x7f091012;
    public static final int tv_super_pack = 0x7f091013;
    public static final int tv_support = 0x7f091014;
    public static final int tv_support_number = 0x7f091015;
    public static final int tv_switch = 0x7f091016;
    public static final int tv_tab_collect = 0x7f091017;
    public static final int tv_tab_comprehensive = 0x7f091018;
    public static final int tv_tab_select = 0x7f091019;
    public static final int tv_tag = 0x7f09101a;
    /**
     * Names are numbered in sorted string order, not numeric order. tv_tag1 + 1 is tv_tag11, and
     * tv_tag2 comes only after tv_tag1_unit. Never derive one id from another by arithmetic.
     * Adding or removing any resource name also shifts every later value, so always refer to the
     * field by name.
     */
    public static final int tv_tag1 = 0x7f09101b;
    public static final int tv_tag11 = 0x7f09101c;
    public static final int tv_tag12 = 0x7f09101d;
    public static final int tv_tag13 = 0x7f09101e;
    public static final int tv_tag1_unit = 0x7f09101f;
    public static final int tv_tag2 = 0x7f091020;
    public static final int tv_tag21 = 0x7f091021;
    public static final int tv_tag22 = 0x7f091022;
    public static final int tv_tag23 = 0x7f091023;
    public static final int tv_tag3 = 0x7f091024;
    public static final int tv_tag31 = 0x7f091025;
    public static final int tv_tag32 = 0x7f091026;
    public static final int tv_tag33 = 0x7f091027;
    public static final int tv_tag4 = 0x7f091028;
    public static final int tv_tag_top = 0x7f091029;
    public static final int tv_terms_info = 0x7f09102a;
    public static final int tv_text = 0x7f09102b;
    public static final int tv_text1 = 0x7f09102c;
    public static final int tv_text11 = 0x7f09102d;
    public static final int tv_text12 = 0x7f09102e;
    public static final int tv_text1_1 = 0x7f09102f;
    public static final int tv_text1_2 = 0x7f091030;
    public static final int tv_text1_3 = 0x7f091031;
    public static final int tv_text2 = 0x7f091032;
    public static final int tv_text21 = 0x7f091033;
    public static final int tv_text22 = 0x7f091034;
    public static final int tv_text2_1 = 0x7f091035;
    public static final int tv_text2_2 = 0x7f091036;
    public static final int tv_text2_3 = 0x7f091037;
    public static final int tv_text3 = 0x7f091038;
    public static final int tv_text31 = 0x7f091039;
    public static final int tv_text32 = 0x7f09103a;
    public static final int tv_text3_1 = 0x7f09103b;
    public static final int tv_text3_2 = 0x7f09103c;
    public static final int tv_text3_3 = 0x7f09103d;
    public static final int tv_text4 = 0x7f09103e;
    public static final int tv_theme_name = 0x7f09103f;
    public static final int tv_theme_name_1 = 0x7f091040;
    public static final int tv_theme_name_2 = 0x7f091041;
    public static final int tv_theme_price = 0x7f091042;
    public static final int tv_theme_size_1 = 0x7f091043;
    public static final int tv_theme_size_2 = 0x7f091044;
    public static final int tv_three_title = 0x7f091045;
    public static final int tv_ticket_count = 0x7f091046;
    public static final int tv_ticket_num = 0x7f091047;
    public static final int tv_ticket_rank = 0x7f091048;
    public static final int tv_ticket_rank_title = 0x7f091049;
    public static final int tv_ticket_title = 0x7f09104a;
    public static final int tv_time = 0x7f09104b;
    public static final int tv_time_award = 0x7f09104c;
    public static final int tv_time_float = 0x7f09104d;
    public static final int tv_time_long = 0x7f09104e;
    public static final int tv_time_tip = 0x7f09104f;
    public static final int tv_tip_title = 0x7f091050;
    public static final int tv_title = 0x7f091051;
    public static final int tv_title1 = 0x7f091052;
    public static final int tv_title2 = 0x7f091053;
    public static final int tv_title3 = 0x7f091054;
    public static final int tv_title4 = 0x7f091055;
    public static final int tv_title_img = 0x7f091056;
    public static final int tv_title_left_icon = 0x7f091057;
    public static final int tv_title_loading = 0x7f091058;
    public static final int tv_title_tag = 0x7f091059;
    public static final int tv_total_size = 0x7f09105a;
    public static final int tv_total_word_count = 0x7f09105b;
    public static final int tv_total_word_count_unit = 0x7f09105c;
    public static final int tv_translator = 0x7f09105d;
    public static final int tv_tryagain = 0x7f09105e;
    public static final int tv_type = 0x7f09105f;
    public static final int tv_type_chapterinfo = 0x7f091060;
    public static final int tv_type_desc = 0x7f091061;
    public static final int tv_type_gift = 0x7f091062;
    public static final int tv_type_name = 0x7f091063;
    public static final int tv_type_price = 0x7f091064;
    public static final int tv_type_price2 = 0x7f091065;
    public static final int tv_updata_date = 0x7f091066;
    public static final int tv_update_time_tips = 0x7f091067;
    public static final int tv_uploadfeedback_type = 0x7f091068;
    public static final int tv_uploadprogress = 0x7f091069;
    public static final int tv_user_balance = 0x7f09106a;
    public static final int tv_user_intro = 0x7f09106b;
    public static final int tv_useraree = 0x7f09106c;
    public static final int tv_vip = 0x7f09106d;
    public static final int tv_vip_agreement = 0x7f09106e;
    public static final int tv_vip_contract_close = 0x7f09106f;
    public static final int tv_vip_contract_date_desc = 0x7f091070;
    public static final int tv_vip_dayly_ticket_amout = 0x7f091071;
    public static final int tv_vip_dayly_ticket_title = 0x7f091072;
    public static final int tv_vip_explain = 0x7f091073;
    public static final int tv_vip_faqs = 0x7f091074;
    public static final int tv_vip_guide = 0x7f091075;
    public static final int tv_vip_level = 0x7f091076;
    public static final int tv_vip_open_desc = 0x7f091077;
    public static final int tv_vip_red_packet_amout = 0x7f091078;
    public static final int tv_vip_red_packet_title = 0x7f091079;
    public static final int tv_vip_user_name = 0x7f09107a;
    public static final int tv_weekly_activity_count = 0x7f09107b;
    public static final int tv_why_btn = 0x7f09107c;
    public static final int tv_word_count = 0x7f09107d;
    public static final int tv_words_count = 0x7f09107e;
    public static final int tv_writer_name = 0x7f09107f;
    public static final int txt = 0x7f091080;
    /**
     * Order is by character code. Upper case sorts before '_', and '_' sorts before lower case.
     * That is why txtContent (0x...081) comes between txt (0x...080) and txt_number (0x...082).
     */
    public static final int txtContent = 0x7f091081;
    public static final int txt_number = 0x7f091082;
    public static final int txt_question_type_item = 0x7f091083;
    public static final int txt_style = 0x7f091084;
    public static final int txt_style_2 = 0x7f091085;
    public static final int txt_style_title = 0x7f091086;
    public static final int txt_tab_badge = 0x7f091087;
    public static final int type_icon = 0x7f091088;
    public static final int unchecked = 0x7f091089;
    public static final int underline = 0x7f09108a;
    public static final int uniform = 0x7f09108b;
    public static final int unlabeled = 0x7f09108c;
    public static final int up = 0x7f09108d;
    public static final int update_new = 0x7f09108e;
    public static final int upingOrDowning = 0x7f09108f;
    public static final int url = 0x7f091090;
    public static final int urllist = 0x7f091091;
    public static final int urltext = 0x7f091092;
    public static final int useLogo = 0x7f091093;
    public static final int userGridView = 0x7f091094;
    public static final int user_center_gender_icon = 0x7f091095;
    public static final int user_center_grow_level_tv = 0x7f091096;
    public static final int user_center_interaction_detail_1 = 0x7f091097;
    public static final int user_center_interaction_detail_2 = 0x7f091098;
    public static final int user_center_interaction_detail_3 = 0x7f091099;
    public static final int user_center_interaction_dot_1_rl = 0x7f09109a;
    public static final int user_center_interaction_dot_2_rl = 0x7f09109b;
    public static final int user_center_interaction_dot_3_rl = 0x7f09109c;
    public static final int user_center_interaction_icon_1 = 0x7f09109d;
    public static final int user_center_interaction_icon_2 = 0x7f09109e;
    public static final int user_center_interaction_icon_3 = 0x7f09109f;
    public static final int user_center_interaction_line_1 = 0x7f0910a0;
    public static final int user_center_interaction_line_2 = 0x7f0910a1;
    public static final int user_center_interaction_message_1 = 0x7f0910a2;
    public static final int user_center_interaction_message_2 = 0x7f0910a3;
    public static final int user_center_interaction_message_3 = 0x7f0910a4;
    public static final int user_center_interaction_more_message = 0x7f0910a5;
    public static final int user_center_interaction_more_time = 0x7f0910a6;
    public static final int user_center_interaction_more_user_icon = 0x7f0910a7;
    public static final int user_center_interaction_time_1 = 0x7f0910a8;
    public static final int user_center_interaction_time_2 = 0x7f0910a9;
    public static final int user_center_interaction_time_3 = 0x7f0910aa;
    public static final int user_center_month_img = 0x7f0910ab;
    public static final int user_center_my_grade_rl = 0x7f0910ac;
    public static final int user_center_my_grade_tv = 0x7f0910ad;
    public static final int user_center_praise_num_tv = 0x7f0910ae;
    public static final int user_center_read_time_hour_count_tv = 0x7f0910af;
    public static final int user_center_read_time_hour_tv = 0x7f0910b0;
    public static final int user_center_read_time_minute_count_tv = 0x7f0910b1;
    public static final int user_center_read_time_minute_tv = 0x7f0910b2;
    public static final int user_center_sign = 0x7f0910b3;
    public static final int user_center_sign_cancel = 0x7f0910b4;
    public static final int user_center_sign_commit = 0x7f0910b5;
    public static final int user_center_sign_et = 0x7f0910b6;
    public static final int user_center_vip_level_tv = 0x7f0910b7;
    public static final int user_comment = 0x7f0910b8;
    public static final int user_icon = 0x7f0910b9;
    public static final int user_icon_crown = 0x7f0910ba;
    public static final int user_layout = 0x7f0910bb;
    public static final int user_name = 0x7f0910bc;
    public static final int username = 0x7f0910bd;
    public static final int username_area = 0x7f0910be;
    public static final int v1 = 0x7f0910bf;
    public static final int v2 = 0x7f0910c0;
    public static final int v_divider = 0x7f0910c1;
    public static final int version_layout = 0x7f0910c2;
    public static final int version_textview = 0x7f0910c3;
    public static final int vertical = 0x7f0910c4;
    public static final int video_control_view = 0x7f0910c5;
    public static final int video_duration = 0x7f0910c6;
    public static final int video_frame = 0x7f0910c7;
    public static final int video_list = 0x7f0910c8;
    public static final int video_play_button = 0x7f0910c9;
    public static final int video_play_button_bg = 0x7f0910ca;
    public static final int video_view = 0x7f0910cb;
    public static final int view = 0x7f0910cc;
    public static final int viewGroup = 0x7f0910cd;
    public static final int view_author_about = 0x7f0910ce;
    public static final int view_book_comment_body1 = 0x7f0910cf;
    public static final int view_book_comment_body2 = 0x7f0910d0;
    public static final int view_book_comment_from1 = 0x7f0910d1;
    public static final int view_book_comment_from2 = 0x7f0910d2;
    public static final int view_book_comment_square_entrance = 0x7f0910d3;
    public static final int view_center_base = 0x7f0910d4;
    public static final int view_comment_author_info = 0x7f0910d5;
    public static final int view_comment_image = 0x7f0910d6;
    public static final int view_container = 0x7f0910d7;
    public static final int view_line = 0x7f0910d8;
    public static final int view_load_end = 0x7f0910d9;
    public static final int view_load_end_bottom = 0x7f0910da;
    public static final int view_load_fail = 0x7f0910db;
    public static final int view_offset_helper = 0x7f0910dc;
    public static final int view_tag_center_base = 0x7f0910dd;
    /**
     * View.setTag(int, Object) rejects keys whose top byte is below 2 and requires an application
     * resource id. Any value here, with top byte 0x7f, is therefore a valid tag key. Using the
     * same id both as a layout view id and as a tag key is legal, because the two are looked up
     * separately.
     */
    public static final int view_tree_lifecycle_owner = 0x7f0910de;
    public static final int view_tree_saved_state_registry_owner = 0x7f0910df;
    public static final int view_tree_view_model_store_owner = 0x7f0910e0;
    public static final int viewgroup_header = 0x7f0910e1;
    public static final int viewpager = 0x7f0910e2;
    public static final int vip_guide = 0x7f0910e3;
    public static final int vip_introduce_layout = 0x7f0910e4;
    public static final int vip_short_introduce = 0x7f0910e5;
    public static final int vip_short_introduce_more = 0x7f0910e6;
    public static final int vip_short_introduce_text = 0x7f0910e7;
    public static final int visible = 0x7f0910e8;
    public static final int visible_removing_fragment_view_tag = 0x7f0910e9;
    public static final int voice_bg = 0x7f0910ea;
    public static final int voice_name = 0x7f0910eb;
    public static final int vote_button = 0x7f0910ec;
    public static final int vote_comment = 0x7f0910ed;
    public static final int vote_comment_replay = 0x7f0910ee;
    public static final int vote_content = 0x7f0910ef;
    public static final int vote_dialog_body = 0x7f0910f0;
    public static final int vote_one_ticket_button = 0x7f0910f1;
    public static final int vote_status = 0x7f0910f2;
    public static final int vote_title = 0x7f0910f3;
    public static final int vp_book_store_category = 0x7f0910f4;
    public static final int vw_update_divider_id = 0x7f0910f5;
    public static final int waitUpOrDown = 0x7f0910f6;
    public static final int wallet_sdk_action = 0x7f0910f7;
    public static final int wallet_sdk_bottom = 0x7f0910f8;
    public static final int wallet_sdk_btn_light = 0x7f0910f9;
    public static final int wallet_sdk_cancel_use_flow = 0x7f0910fa;
    public static final int wallet_sdk_content_tips = 0x7f0910fb;
    public static final int wallet_sdk_hcoincard_title = 0x7f0910fc;
    public static final int wallet_sdk_input_by_user = 0x7f0910fd;
    public static final int wallet_sdk_overlayview = 0x7f0910fe;
    public static final int wallet_sdk_preview_view = 0x7f0910ff;
    public static final int wallet_sdk_reminder = 0x7f091100;
    public static final int wallet_sdk_sure_use_flow = 0x7f091101;
    public static final int wallet_sdk_use_flow_message = 0x7f091102;
    public static final int waveview = 0x7f091103;
    public static final int weal_gift_icon = 0x7f091104;
    public static final int weal_gift_package = 0x7f091105;
    public static final int weal_gift_package_btn = 0x7f091106;
    public static final int weal_gift_package_btn_content = 0x7f091107;
    public static final int weal_gift_package_btn_get = 0x7f091108;
    public static final int weal_gift_package_desc1 = 0x7f091109;
    public static final int weal_gift_package_desc2 = 0x7f09110a;
    public static final int weal_gift_package_desc3 = 0x7f09110b;
    public static final int weal_gift_package_desc4 = 0x7f09110c;
    public static final int weal_gift_package_desc5 = 0x7f09110d;
    public static final int weal_gift_package_ticket = 0x7f09110e;
    public static final int web_browser = 0x7f09110f;
    public static final int web_browser_content = 0x7f091110;
    public static final int web_content = 0x7f091111;
    public static final int web_progress = 0x7f091112;
    public static final int webloadprogress = 0x7f091113;
    public static final int webpage_popupmenu_item_divider = 0x7f091114;
    public static final int webpage_popupmenu_item_name = 0x7f091115;
    public static final int webpage_popupmenu_item_selected = 0x7f091116;
    public static final int webpage_popupmenu_listview = 0x7f091117;
    public static final int webprogress = 0x7f091118;
    public static final int websearch_header_back = 0x7f091119;
    public static final int websearch_header_right = 0x7f09111a;
    public static final int webview = 0x7f09111b;
    public static final int webview_layout = 0x7f09111c;
    public static final int welcome = 0x7f09111d;
    public static final int white = 0x7f09111e;
    public static final int window_image_content = 0x7f09111f;
    public static final int window_image_progress = 0x7f091120;
    public static final int withText = 0x7f091121;
    public static final int wrap = 0x7f091122;
    public static final int wrap_content = 0x7f091123;
    public static final int xlcover_style_h3_v1 = 0x7f091124;
    public static final int xlcover_style_h3_v2 = 0x7f091125;
    public static final int xlistview_emptyview = 0x7f091126;
    public static final int xlistview_footer_content = 0x7f091127;
    public static final int xlistview_footer_divider = 0x7f091128;
    public static final int xlistview_footer_hint_textview = 0x7f091129;
    public static final int xlistview_footer_progressbar = 0x7f09112a;
    public static final int xlistview_header_arrow = 0x7f09112b;
    public static final int xlistview_header_content = 0x7f09112c;
    public static final int xlistview_header_hint_textview = 0x7f09112d;
    public static final int xlistview_header_progressbar = 0x7f09112e;
    public static final int xlistview_header_time = 0x7f09112f;
    public static final int xlistview_header_time_tip = 0x7f091130;
    public static final int xlistview_pro = 0x7f091131;
    public static final int zip_failed_tip = 0x7f091132;
    public static final int zip_failed_tip_new = 0x7f091133;
    /**
     * The same ordering rule applies here. zoomTextSize ('T') comes before zoom_FontChoose ('_'),
     * which comes before zoominButton ('i'). Case matters, so zoomTextSize and zoomtextsize would
     * be separate ids.
     */
    public static final int zoomTextSize = 0x7f091134;
    public static final int zoom_FontChoose = 0x7f091135;
    public static final int zoom_panel = 0x7f091136;
    public static final int zoominButton = 0x7f091137;
    public static final int zoominfotext = 0x7f091138;
    public static final int zoominfotextpart = 0x7f091139;
    /**
     * Last entry. Indices run from 0x0f81 (3969) to 0x113a (4410), which is 442 ids with no gaps.
     */
    public static final int zoomoutButton = 0x7f09113a;
    }

    public static final class string {
        public static final int detail_bright_point_card_string_1a6 = 0x7f0f01a6;
        public static final int state_colon_space = 0x7f0f400d;
        public static final int splash_dialog_unExecuted_title = 0x7f0f400c;
        public static final int splash_dialog_unExecuted_message = 0x7f0f400b;
        public static final int splash_dialog_moveFailed_title = 0x7f0f400a;
        public static final int splash_dialog_moveFailed_message = 0x7f0f4009;
        public static final int redownlaod_title = 0x7f0f09c3;
        public static final int redownlaod_msg = 0x7f0f09c2;
        public static final int common_author_colon = 0x7f0f02d9;
        public static final int cloud_progress_colon_space = 0x7f0f4008;
        public static final int category_colon = 0x7f0f4007;
        public static final int book_resource = 0x7f0f4006;
        public static final int book_last_operator_time = 0x7f0f4005;
        public static final int author_colon_space = 0x7f0f4004;
        public static final int anonymity = 0x7f0f0096;
        public static final int already_progress = 0x7f0f4003;
        public static final int alert_dialog_ok = 0x7f0f0081;
        public static final int alert_dialog_cancel = 0x7f0f0078;
        public static final int sys_default_no_modify = 0x7f0f4002;
        public static final int avatar_default_rect_new = 0x7f0f4001;
        public static final int avatar_default_rect = 0x7f0f4000;
        public static final int bookshelf_activity_luck_once = 0x7f0f3e00;
        public static final int reader_report_bug = 0x7f0f3a00;
        public static final int recommended_ads = 0x7f0f3201;
        public static final int game_center = 0x7f0f3200;
        public static final int book_review_square = 0x7f0f0183;
        public static final int serial_book = 0x7f0fec08;
        public static final int search_you_maybe_like = 0x7f0fec07;
        public static final int search_statistics_tips = 0x7f0fec06;
        public static final int search_hot = 0x7f0fec05;
        public static final int search_findtopic_chapter_read = 0x7f0fec04;
        public static final int search_findlast_chapter_notread = 0x7f0fec03;
        public static final int import_read_percent = 0x7f0fec02;
        public static final int import_read = 0x7f0fec01;
        public static final int completed_book = 0x7f0fec00;
        public static final int recommend_words = 0x7f0fee01;
        public static final int limited_time_free = 0x7f0fee00;
        public static final int book_info4_detail_string_34d = 0x7f0f034d;
        public static final int reader_book_header_subinfo = 0x7f0fea02;
        public static final int reader_book_header_hint = 0x7f0fea01;
        public static final int except_noise = 0x7f0fea00;
        public static final int app_name = 0x7f0f00b0;
        public static final int reader_menu_font = 0x7f0fdd02;
        public static final int reader_menu_background = 0x7f0fdd01;
        public static final int reader_menu_night = 0x7f0fdd00;
        public static final int native_book_and_audio_search_fragment_string_a32 = 0x7f0f0a32;
        public static final int native_book_and_audio_search_fragment_string_a1a = 0x7f0f0a1a;
        public static final int category_filter_lists_string_a21 = 0x7f0f0a21;
        public static final int category_filter_lists_string_a1d = 0x7f0f0a1d;
        public static final int category_filter_lists_string_22e = 0x7f0f022e;
        public static final int category_filter_lists_string_22c = 0x7f0f022c;
        public static final int category_filter_lists_string_22b = 0x7f0f022b;
        public static final int category_filter_lists_string_22a = 0x7f0f022a;
        public static final int paypage_price_balance = 0x7f0fda01;
        public static final int paypage_buy = 0x7f0fda00;
        public static final int native_page_fragment_for_ten_years_rank_string_3e4 = 0x7f0f03e4;
        public static final int boy = 0x7f0f01fb;
        public static final int reader_menu_vote = 0x7f0fd203;
        public static final int reader_report_bug_ok = 0x7f0fd201;
        public static final int reader_listen_aread = 0x7f0fd202;
        public static final int reader_menu_listen = 0x7f0fd200;
        public static final int reader_menu_jump = 0x7f0fc405;
        public static final int reader_jump_percent = 0x7f0fc404;
        public static final int native_book_store_classic_activity_string_29f = 0x7f0f029f;
        public static final int native_book_store_month_book_search_activity_string_a34 = 0x7f0f0a34;
        public static final int native_book_store_free_book_search_activity_string_a35 = 0x7f0f0a35;
        public static final int native_book_store_free_book_search_activity_string_a33 = 0x7f0f0a33;
        public static final int native_book_store_common_search_activity_string_17b = 0x7f0f017b;
        public static final int native_book_store_and_audio_search_activity_string_a18 = 0x7f0f0a18;
        public static final int reader_menu_add_bookmark = 0x7f0fc403;
        public static final int reader_bookmark_failed = 0x7f0fc402;
        public static final int reader_bookmark_added = 0x7f0fc401;
        public static final int reader_menu_tts = 0x7f0fc400;
        public static final int exclusive_book_item_string_a12 = 0x7f0f0a12;
        public static final int clear_cache = 0x7f0f02a6;
        public static final int reader_menu_dir = 0x7f0faa00;
        public static final int reader_menu_autoread = 0x7f0fa802;
        public static final int reader_menu_setting = 0x7f0fa801;
        public static final int reader_menu_back = 0x7f0fa800;
        public static final int discovery_friend_card_string_9b4 = 0x7f0f09b4;
        public static final int discovery_friend_card_string_9b3 = 0x7f0f09b3;
        public static final int simple_alert_dialog_string_358 = 0x7f0f0358;
        public static final int simple_alert_dialog_string_1bd = 0x7f0f01bd;
        public static final int simple_alert_dialog_string_1b6 = 0x7f0f01b6;
        public static final int sign_detail_activity_string_b24 = 0x7f0f0b24;
        public static final int sign_detail_activity_string_ac9 = 0x7f0f0ac9;
        public static final int sign_detail_activity_string_ab5 = 0x7f0f0ab5;
        public static final int sign_detail_activity_string_ab0 = 0x7f0f0ab0;
        public static final int sign_detail_activity_string_aa6 = 0x7f0f0aa6;
        public static final int sign_detail_activity_string_a85 = 0x7f0f0a85;
        public static final int sign_detail_activity_string_a81 = 0x7f0f0a81;
        public static final int sign_detail_activity_string_a0b = 0x7f0f0a0b;
        public static final int recommend_setting = 0x7f0f09bb;
        public static final int prize_list_dialog_string_ab2 = 0x7f0f0ab2;
        public static final int prize_list_dialog_string_ab1 = 0x7f0f0ab1;
        public static final int prize_list_dialog_string_1b5 = 0x7f0f01b5;
        public static final int lucky_draw_dialog_string_a9b = 0x7f0f0a9b;
        public static final int lucky_draw_dialog_string_a9a = 0x7f0f0a9a;
        public static final int lucky_draw_dialog_string_a99 = 0x7f0f0a99;
        public static final int lucky_draw_dialog_string_a8f = 0x7f0f0a8f;
        public static final int lucky_draw_dialog_string_429 = 0x7f0f0429;
        public static final int input_dialog_string_a97 = 0x7f0f0a97;
        public static final int input_dialog_string_1b9 = 0x7f0f01b9;
        public static final int charge_dialog_string_9f2 = 0x7f0f09f2;
        public static final int charge_dialog_string_9af = 0x7f0f09af;
        public static final int app_update_activity_string_14c = 0x7f0f014c;
        public static final int about_user_agreement = 0x7f0f0028;
        public static final int about_title = 0x7f0f0027;
        public static final int about_privacy = 0x7f0f0026;
        public static final int about_open_resource = 0x7f0f0025;
        public static final int about_official_QQ_Number = 0x7f0f0024;
        public static final int about_official_QQ = 0x7f0f0023;
        public static final int about_customer_service_QQ_Number = 0x7f0f0022;
        public static final int about_customer_service_QQ = 0x7f0f0021;
        public static final int about_and = 0x7f0f001e;
        public static final int year = 0x7f0fb025;
        public static final int time = 0x7f0fb024;
        public static final int settings_Knowwithstand = 0x7f0fb023;
        public static final int read_money_explain = 0x7f0fb022;
        public static final int openmonth_quicklyopen = 0x7f0fb021;
        public static final int openmonth_quicklychoice_tip = 0x7f0fb020;
        public static final int openmonth_quicklychoice = 0x7f0fb01f;
        public static final int openmonth_ok_mid = 0x7f0fb01e;
        public static final int openmonth_noinfonmation = 0x7f0fb01d;
        public static final int openmonth_disvalid = 0x7f0fb01c;
        public static final int openmonth_autopay_open_price = 0x7f0fb01b;
        public static final int openmonth_autopay_open_dee = 0x7f0fb01a;
        public static final int openmonth_autopay_notvip_content = 0x7f0fb019;
        public static final int openmonth_autopay_date = 0x7f0fb018;
        public static final int openmonth_autopay_close_title = 0x7f0fb017;
        public static final int openmonth_autopay_close_content = 0x7f0fb016;
        public static final int openmonth_autopay_close_button = 0x7f0fb015;
        public static final int open_vip_adapter_string_28c = 0x7f0f028c;
        public static final int net_error_notice = 0x7f0fb014;
        public static final int monthly_play_item_similar = 0x7f0fb013;
        public static final int monthly_play_item_day = 0x7f0fb012;
        public static final int general_more = 0x7f0fb011;
        public static final int exchange_buy_month_success_vip = 0x7f0fb010;
        public static final int endtime = 0x7f0f03f6;
        public static final int discount = 0x7f0fb00f;
        public static final int config_vip_input_tips = 0x7f0fb00e;
        public static final int cancel = 0x7f0f0232;
        public static final int buy_payresult_cancel = 0x7f0fb00d;
        public static final int buy_month_toast = 0x7f0fb00c;
        public static final int bookcoin_pay_fail = 0x7f0fb00b;
        public static final int bookcoin_pay_cancel = 0x7f0fb00a;
        public static final int book_pay_vip_dialog_message = 0x7f0fb009;
        public static final int book_pay_vip_content = 0x7f0fb008;
        public static final int authorize_success_dialog_title = 0x7f0fb007;
        public static final int authorize_success = 0x7f0fb006;
        public static final int authorize_prerogative_title = 0x7f0fb005;
        public static final int authorize_monthticket_title = 0x7f0fb004;
        public static final int authorize_monthly_vip_lattice = 0x7f0fb003;
        public static final int authorize_cloudbookcase_title = 0x7f0fb002;
        public static final int authorize_advancedread_title = 0x7f0fb001;
        public static final int authorize_activity_title = 0x7f0fb000;
        public static final int detail_status_limit_free = 0x7f0ff01f;
        public static final int comment_detail_title = 0x7f0ff020;
        public static final int detail_status_free = 0x7f0ff01e;
        public static final int charge_price_discount = 0x7f0ff01d;
        public static final int abs_base_booklist_packet_to = 0x7f0ff01c;
        public static final int vote_nick_vote_num_tone = 0x7f0ff01b;
        public static final int vote_nick_title_text = 0x7f0ff01a;
        public static final int vote_cancle_tips = 0x7f0ff019;
        public static final int vote_canceled = 0x7f0ff018;
        public static final int topic_vote_pk_base_card_string_b94 = 0x7f0f0b94;
        public static final int topic_vote_pk_base_card_string_b92 = 0x7f0f0b92;
        public static final int topic_vote_pk_base_card_string_b91 = 0x7f0f0b91;
        public static final int topic_vote_error_runnable_string_b9c = 0x7f0f0b9c;
        public static final int topic_vote_comment_card_string_b9b = 0x7f0f0b9b;
        public static final int topic_vote_comment_card_string_b96 = 0x7f0f0b96;
        public static final int topic_vote_comment_card_string_b95 = 0x7f0f0b95;
        public static final int topic_vote_comment_card_string_86 = 0x7f0f0086;
        public static final int signed = 0x7f0ff016;
        public static final int sign_reward_ticket = 0x7f0ff015;
        public static final int sign_reward_exp = 0x7f0ff014;
        public static final int sign_miss_text = 0x7f0ff013;
        public static final int sign_limit_time_free_book = 0x7f0ff012;
        public static final int search_top_rank_range = 0x7f0ff011;
        public static final int search_top_counter_free = 0x7f0ff010;
        public static final int out_book_flag = 0x7f0ff00f;
        public static final int offline_cache_string_f001 = 0x7f0ff001;
        public static final int msg_over_rate = 0x7f0ff00e;
        public static final int msg_has_read = 0x7f0ff00d;
        public static final int month_book = 0x7f0ff00c;
        public static final int free_new_ebook_count = 0x7f0ff00b;
        public static final int end_vote = 0x7f0ff00a;
        public static final int category_item_holder_string_ba0 = 0x7f0f0ba0;
        public static final int category_desc_format = 0x7f0ff009;
        public static final int award = 0x7f0ff008;
        public static final int audio_exit_title = 0x7f0ff007;
        public static final int audio_exit_save_progress = 0x7f0ff006;
        public static final int audio_exit_save = 0x7f0ff005;
        public static final int audio_exit_close = 0x7f0ff004;
        public static final int accept_award = 0x7f0ff003;
        public static final int AllComment = 0x7f0ff002;
        public static final int terms_helper_string_b50 = 0x7f0f0b50;
        public static final int terms_activity_string_b54 = 0x7f0f0b54;
        public static final int terms_activity_string_b53 = 0x7f0f0b53;
        public static final int terms_activity_string_b52 = 0x7f0f0b52;
        public static final int terms_activity_string_b51 = 0x7f0f0b51;
        public static final int terms_activity_string_b4f = 0x7f0f0b4f;
        public static final int terms_activity_string_b4e = 0x7f0f0b4e;
        public static final int terms_activity_string_b4d = 0x7f0f0b4d;
        public static final int terms_activity_string_b4c = 0x7f0f0b4c;
        public static final int terms_activity_string_b4b = 0x7f0f0b4b;
        public static final int terms_activity_string_b4a = 0x7f0f0b4a;
        public static final int terms_activity_string_b49 = 0x7f0f0b49;
        public static final int terms_activity_string_b48 = 0x7f0f0b48;
        public static final int terms_activity_string_b47 = 0x7f0f0b47;
        public static final int terms_activity_string_b46 = 0x7f0f0b46;
        public static final int terms_activity_string_a67 = 0x7f0f0a67;
        public static final int sign_strings_string_bb9 = 0x7f0f0bb9;
        public static final int sign_strings_string_aca = 0x7f0f0aca;
        public static final int sign_strings_string_aaf = 0x7f0f0aaf;
        public static final int sign_strings_string_aaa = 0x7f0f0aaa;
        public static final int sign_strings_string_a94 = 0x7f0f0a94;
        public static final int sign_strings_string_30 = 0x7f0f0030;
        public static final int sign_strings_string_12c = 0x7f0f012c;
        public static final int sign_presenter_impl_string_ac7 = 0x7f0f0ac7;
        public static final int sign_presenter_impl_string_aa3 = 0x7f0f0aa3;
        public static final int sign_presenter_impl_string_aa2 = 0x7f0f0aa2;
        public static final int sign_presenter_impl_string_a91 = 0x7f0f0a91;
        public static final int sign_presenter_impl_string_2d7 = 0x7f0f02d7;
        public static final int sign_presenter_impl_string_1bb = 0x7f0f01bb;
        public static final int sign_presenter_impl_string_1b8 = 0x7f0f01b8;
        public static final int sign_presenter_impl_string_1b7 = 0x7f0f01b7;
        public static final int sign_presenter_impl_string_1b4 = 0x7f0f01b4;
        public static final int sign_presenter_impl_string_1b1 = 0x7f0f01b1;
        public static final int sign_dialog_string_c1c = 0x7f0f0c1c;
        public static final int sign_dialog_string_aab = 0x7f0f0aab;
        public static final int sign_dialog_string_399 = 0x7f0f0399;
        public static final int sign_dialog_string_398 = 0x7f0f0398;
        public static final int sign_dialog_string_397 = 0x7f0f0397;
        public static final int sign_dialog_string_396 = 0x7f0f0396;
        public static final int sign_dialog_string_395 = 0x7f0f0395;
        public static final int sign_dialog_string_394 = 0x7f0f0394;
        public static final int sign_dialog_string_393 = 0x7f0f0393;
        public static final int sign_dialog_string_392 = 0x7f0f0392;
        public static final int sign_dialog_string_391 = 0x7f0f0391;
        public static final int sign_dialog_string_390 = 0x7f0f0390;
        public static final int sign_dialog_string_38f = 0x7f0f038f;
        public static final int sign_dialog_string_38e = 0x7f0f038e;
        public static final int sign_dialog_string_26a = 0x7f0f026a;
        public static final int local_book_match_activity_string_ff = 0x7f0f00ff;
        public static final int local_book_match_activity_string_a45 = 0x7f0f0a45;
        public static final int local_book_match_activity_string_a40 = 0x7f0f0a40;
        public static final int list_app_adv_card_string_c03 = 0x7f0f0c03;
        public static final int list_app_adv_card_string_97 = 0x7f0f0097;
        public static final int list_app_adv_bottom_card_string_9a = 0x7f0f009a;
        public static final int jump_activity_util_for_app_string_c91 = 0x7f0f0c91;
        public static final int jump_activity_util_for_app_string_b7e = 0x7f0f0b7e;
        public static final int jump_activity_util_for_app_string_b37 = 0x7f0f0b37;
        public static final int jump_activity_util_for_app_string_b36 = 0x7f0f0b36;
        public static final int jump_activity_util_for_app_string_ac6 = 0x7f0f0ac6;
        public static final int jump_activity_util_for_app_string_416 = 0x7f0f0416;
        public static final int jump_activity_util_for_app_string_40d = 0x7f0f040d;
        public static final int jump_activity_util_for_app_string_38 = 0x7f0f0038;
        public static final int jump_activity_util_for_app_string_314 = 0x7f0f0314;
        public static final int feed_google_cards_fragment_string_b2e = 0x7f0f0b2e;
        public static final int feed_google_cards_fragment_string_9bf = 0x7f0f09bf;
        public static final int common_exact_tab_activity_string_9c1 = 0x7f0f09c1;
        public static final int common_exact_tab_activity_string_313 = 0x7f0f0313;
        public static final int common_exact_tab_activity_string_205 = 0x7f0f0205;
        public static final int classical_book_item_string_a06 = 0x7f0f0a06;
        public static final int category_manager_string_b82 = 0x7f0f0b82;
        public static final int category_manager_string_b81 = 0x7f0f0b81;
        public static final int category_manager_string_b80 = 0x7f0f0b80;
        public static final int category_manager_string_2b = 0x7f0f002b;
        public static final int category_manager_string_155 = 0x7f0f0155;
        public static final int book_shelf_sign_presenter_string_a92 = 0x7f0f0a92;
        public static final int book_shelf_fragment_string_21b = 0x7f0f021b;
        public static final int book_shelf_fragment_string_1e7 = 0x7f0f01e7;
        public static final int book_shelf_fragment_string_1e6 = 0x7f0f01e6;
        public static final int book_shelf_fragment_string_1d7 = 0x7f0f01d7;
        public static final int book_shelf_fragment_string_1d6 = 0x7f0f01d6;
        public static final int book_shelf_fragment_string_1d5 = 0x7f0f01d5;
        public static final int book_shelf_fragment_string_1d4 = 0x7f0f01d4;
        public static final int book_shelf_fragment_string_1d1 = 0x7f0f01d1;
        public static final int book_shelf_fragment_string_1cd = 0x7f0f01cd;
        public static final int book_shelf_fragment_string_1c7 = 0x7f0f01c7;
        public static final int book_shelf_fragment_string_1c5 = 0x7f0f01c5;
        public static final int base_web_tab_activity_string_9c8 = 0x7f0f09c8;
        public static final int base_book_shelf_fragment_string_b8c = 0x7f0f0b8c;
        public static final int base_book_shelf_fragment_string_b8b = 0x7f0f0b8b;
        public static final int base_book_shelf_fragment_string_b5 = 0x7f0f00b5;
        public static final int base_book_shelf_fragment_string_b4 = 0x7f0f00b4;
        public static final int base_book_shelf_fragment_string_8e = 0x7f0f008e;
        public static final int base_book_shelf_fragment_string_33a = 0x7f0f033a;
        public static final int base_book_shelf_fragment_string_2af = 0x7f0f02af;
        public static final int activity_url_user_terms_title = 0x7f0f0deb;
        public static final int activity_url_privacy_terms_title = 0x7f0f0dea;
        public static final int reader_search_return_discount = 0x7f0f0de8;
        public static final int discover_listen_play_count_prefix = 0x7f0f0de7;
        public static final int dialog_change_ok = 0x7f0f0de6;
        public static final int bookshelf_activity_sign_success = 0x7f0f0de5;
        public static final int bookshelf_activity_reward_once = 0x7f0f0de4;
        public static final int book_fees = 0x7f0f0de3;
        public static final int book_discount_unit = 0x7f0f0de2;
        public static final int vip = 0x7f0f0dca;
        public static final int shelf_expire_tip = 0x7f0f0dc9;
        public static final int reading_next_chapter = 0x7f0f0dc8;
        public static final int reading_latest_chapter = 0x7f0f0dc7;
        public static final int reading_import = 0x7f0f0dc6;
        public static final int reading_free = 0x7f0f0dc5;
        public static final int reading_continue = 0x7f0f0dc4;
        public static final int reading_auth = 0x7f0f0dc3;
        public static final int read_total_count = 0x7f0f0dc2;
        public static final int read_for_single_book = 0x7f0f0dc1;
        public static final int read_book_percent = 0x7f0f0dc0;
        public static final int read = 0x7f0f0dbf;
        public static final int my_setting = 0x7f0f0dbe;
        public static final int my_message = 0x7f0f0dbd;
        public static final int my_check_app_update = 0x7f0f0dbc;
        public static final int min_hello = 0x7f0f0dbb;
        public static final int member = 0x7f0f0dba;
        public static final int local_book_match_label_ = 0x7f0f0db9;
        public static final int local_article_status_unfinished = 0x7f0f0db8;
        public static final int local_article_status_finished = 0x7f0f0db7;
        public static final int local_article_part_ = 0x7f0f0db6;
        public static final int listen = 0x7f0f0db5;
        public static final int list_right_text = 0x7f0f0db4;
        public static final int limited_free = 0x7f0f0db3;
        public static final int free_entry_title_center_pay = 0x7f0f0db2;
        public static final int free_entry_title_center = 0x7f0f0db1;
        public static final int app_read_time_remaining = 0x7f0f0db0;
        public static final int add_to_bookshelf = 0x7f0f0daf;
/**
 * String resource ids, covering the feedback_sdk_* through localstore_* entries.
 */
    /**
     * Each id packs three fields into one int as 0xPPTTEEEE: package byte 0x7f, type byte 0x0f,
     * then a 16-bit entry index. For this field, 0x7f0f04c6 splits into package 0x7f, type 0x0f
     * and entry 0x04c6 (1222). The id only resolves if it matches the resource table packaged with
     * the app. Because the field is static final int with a constant initializer, Java copies the
     * number into every class that reads it. If this value changes without recompiling those
     * readers, they keep looking up the old id.
     */
    public static final int feedback_sdk_uploadfile_des_title = 0x7f0f04c6;

    public static final int feedback_sdk_uploadfile_dialog = 0x7f0f04c7;

    public static final int feedback_sdk_uploadfile_title = 0x7f0f04c8;

    public static final int feedback_sdk_zipcompress_again = 0x7f0f04c9;

    public static final int feedback_sdk_zipcompress_btn = 0x7f0f04ca;

    public static final int feedback_sdk_zipcompressfailed = 0x7f0f04cb;

    public static final int feedback_sdk_zipcompressing = 0x7f0f04cc;

    public static final int feedback_sdk_zipcompresssuccess = 0x7f0f04cd;

    public static final int feedback_send = 0x7f0f04ce;

    /**
     * The doubled underscore makes this name sort right after "feedback_send" (0x04ce) and before
     * "feedback_send_nolog_successfully" (0x04d0). That holds because the second '_' (0x5F) is
     * lower than 'n' (0x6E). The name is used exactly as written, so lookups must keep both
     * underscores.
     */
    public static final int feedback_send__feedback_failed = 0x7f0f04cf;

    public static final int feedback_send_nolog_successfully = 0x7f0f04d0;

    public static final int feedback_send_successfully = 0x7f0f04d1;

    public static final int feedback_send_withlog_successfully = 0x7f0f04d2;

    public static final int feedback_sending_your_feedback = 0x7f0f04d3;

    public static final int feedback_space_not_enough = 0x7f0f04d4;

    public static final int feedback_submit = 0x7f0f04d5;

    public static final int feedback_submitted = 0x7f0f04d6;

    public static final int feedback_tobe_evaluated = 0x7f0f04d7;

    public static final int feedback_type = 0x7f0f04d8;

    public static final int feedback_waiting = 0x7f0f04d9;

    public static final int feedback_your_contact = 0x7f0f04da;

    public static final int fifteen_day_winth = 0x7f0f04db;

    public static final int filebrowser_name = 0x7f0f04dc;

    public static final int film_tv_story = 0x7f0f04dd;

    public static final int film_zone = 0x7f0f04de;

    public static final int find_editor_comment = 0x7f0f04df;

    public static final int find_same_book = 0x7f0f04e0;

    public static final int fine_typesetting_font_download = 0x7f0f04e1;

    public static final int fine_typesetting_font_download_filed = 0x7f0f04e2;

    public static final int fine_typesetting_font_download_finish = 0x7f0f04e3;

    public static final int finish = 0x7f0f04e4;

    public static final int finish_book = 0x7f0f04e5;

    public static final int finish_download_task = 0x7f0f04e6;

    public static final int first_page = 0x7f0f04e7;

    public static final int follow_recommended_boys = 0x7f0f04e8;

    public static final int follow_recommended_girl = 0x7f0f04e9;

    public static final int follow_recommended_publish = 0x7f0f04ea;

    public static final int font_buy = 0x7f0f04eb;

    public static final int font_changed_ok = 0x7f0f04ec;

    public static final int form = 0x7f0f04ed;

    public static final int formaterror_toast = 0x7f0f04ee;

    public static final int found_authentic_books_for_you = 0x7f0f04ef;

    public static final int free = 0x7f0f04f0;

    public static final int free_classify_title = 0x7f0f04f1;

    public static final int free_collection = 0x7f0f04f2;

    public static final int free_coupon_redemption = 0x7f0f04f3;

    public static final int free_for_vip_until = 0x7f0f04f4;

    public static final int free_obtain = 0x7f0f04f5;

    public static final int free_reading_online = 0x7f0f04f6;

    public static final int free_try_read = 0x7f0f04f7;

    public static final int freepage_banner_boy = 0x7f0f04f8;

    public static final int freepage_banner_girl = 0x7f0f04f9;

    public static final int freepage_banner_publish = 0x7f0f04fa;

    public static final int freepage_boy = 0x7f0f04fb;

    public static final int freepage_girl = 0x7f0f04fc;

    public static final int freepage_publish = 0x7f0f04fd;

    public static final int friday = 0x7f0f04fe;

    /**
     * "friday_short" is a separate entry, 0x04ff, right after "friday" at 0x04fe. The two can hold
     * different text and are fetched independently.
     */
    public static final int friday_short = 0x7f0f04ff;

    /**
     * The entry index carries into the next hex digit with no break. 0x04ff is followed by 0x0500,
     * which is 58 places past the first id in this class (0x0500 - 0x04c6 = 0x3a). Code that
     * compares or offsets ids must treat the 16-bit index as one number.
     */
    public static final int full_book_coupon = 0x7f0f0500;

    public static final int funny_reader_special_column = 0x7f0f0501;

    public static final int game_zone = 0x7f0f0502;

    public static final int get_book_music_feed_loading = 0x7f0f0503;

    public static final int get_chapters_fail = 0x7f0f0504;

    public static final int get_coin_nums = 0x7f0f0505;

    public static final int get_coin_nums_login = 0x7f0f0506;

    public static final int get_coin_nums_or_other = 0x7f0f0507;

    public static final int get_coin_success = 0x7f0f0508;

    public static final int get_it_in_usercenter = 0x7f0f0509;

    public static final int get_more_welfare = 0x7f0f050a;

    public static final int get_reward_fail = 0x7f0f050b;

    public static final int getting_latest_chapter_infomation = 0x7f0f050c;

    public static final int gift_activity = 0x7f0f050d;

    public static final int gift_package = 0x7f0f050e;

    public static final int girl = 0x7f0f050f;

    public static final int girl_channel_editor = 0x7f0f0510;

    public static final int girl_special_subject = 0x7f0f0511;

    public static final int girls_channel = 0x7f0f0512;

    public static final int give_gift = 0x7f0f0513;

    public static final int go_login_in = 0x7f0f0514;

    public static final int go_more_welfare_tip = 0x7f0f0515;

    public static final int go_s_look_n = 0x7f0f0516;

    public static final int go_to_the_reading_area = 0x7f0f0517;

    public static final int go_welfare = 0x7f0f0518;

    public static final int goon = 0x7f0f0519;

    public static final int grant_7days_will_contact_you = 0x7f0f051a;

    public static final int granting_permission = 0x7f0f051b;

    public static final int groupmanager_tips_input = 0x7f0f051c;

    public static final int guess_you_like = 0x7f0f051d;

    public static final int guide_add_to_bookshelf_text1 = 0x7f0f051e;

    public static final int guide_add_to_bookshelf_text2 = 0x7f0f051f;

    public static final int guide_baoyue_button = 0x7f0f0520;

    public static final int guide_baoyue_text1 = 0x7f0f0521;

    public static final int guide_baoyue_text2 = 0x7f0f0522;

    public static final int guide_book_detail_read_free_text1 = 0x7f0f0523;

    public static final int guide_book_detail_read_free_text2 = 0x7f0f0524;

    public static final int guide_book_detail_read_free_text3 = 0x7f0f0525;

    public static final int guide_bookshelf_check_history_button = 0x7f0f0526;

    public static final int guide_bookshelf_check_history_text1 = 0x7f0f0527;

    public static final int guide_bookshelf_check_history_text2 = 0x7f0f0528;

    public static final int guide_entry_card_button1 = 0x7f0f0529;

    public static final int guide_entry_card_button2 = 0x7f0f052a;

    public static final int guide_entry_card_button3 = 0x7f0f052b;

    public static final int guide_entry_card_text1 = 0x7f0f052c;

    public static final int guide_skip_sex = 0x7f0f052d;

    public static final int guide_slogan_boy = 0x7f0f052e;

    public static final int guide_slogan_girl = 0x7f0f052f;

    public static final int guide_slogan_text1 = 0x7f0f0530;

    public static final int guide_slogan_text2 = 0x7f0f0531;

    public static final int guide_splash_welcome = 0x7f0f0532;

    public static final int guide_splash_welcome_text2 = 0x7f0f0533;

    public static final int guide_topic_card_text1 = 0x7f0f0534;

    public static final int guide_topic_card_text2 = 0x7f0f0535;

    public static final int guide_user_fun_card_text1 = 0x7f0f0536;

    public static final int guide_user_fun_card_text2 = 0x7f0f0537;

    public static final int haid_third_ad_info = 0x7f0f0538;

    /**
     * A name that extends another name sorts right after it. "haid_third_ad_info" is 0x0538, and
     * its "Tv" form follows at 0x0539. The same pairing holds for the other "Tv" entries below.
     */
    public static final int haid_third_ad_infoTv = 0x7f0f0539;

    public static final int hardcover_book = 0x7f0f053a;

    public static final int has_new_version_v = 0x7f0f053b;

    public static final int have_been_follow_nchannel = 0x7f0f053c;

    public static final int heavy_recommendation = 0x7f0f053d;

    public static final int help_center = 0x7f0f053e;

    public static final int hiad_ad_label = 0x7f0f053f;

    public static final int hiad_ad_label_new = 0x7f0f0540;

    /**
     * The names are ordered by raw character code, and ids rise by one per name with no gaps. Here
     * "hiad_ad_label_new" (0x0540) comes before "hiad_adxServer" (0x0541) because '_' (0x5F) is
     * lower than 'x' (0x78). A new name inserted in the middle would push every later entry up by
     * one. Anything holding an old number would then load a different string.
     */
    public static final int hiad_adxServer = 0x7f0f0541;

    public static final int hiad_adxServerTv = 0x7f0f0542;

    public static final int hiad_analyticsServer = 0x7f0f0543;

    public static final int hiad_analyticsServerTv = 0x7f0f0544;

    public static final int hiad_appDataServer = 0x7f0f0545;

    public static final int hiad_appInsListConfigServer = 0x7f0f0546;

    public static final int hiad_app_detail_version = 0x7f0f0547;

    public static final int hiad_app_permission = 0x7f0f0548;

    public static final int hiad_calender_add = 0x7f0f0549;

    public static final int hiad_calender_already_appoint = 0x7f0f054a;

    public static final int hiad_calender_appoint_dialog_message = 0x7f0f054b;

    public static final int hiad_calender_appoint_failed = 0x7f0f054c;

    public static final int hiad_calender_appoint_success = 0x7f0f054d;

    public static final int hiad_calender_cancel_dialog_message = 0x7f0f054e;

    public static final int hiad_calender_cancel_failed = 0x7f0f054f;

    public static final int hiad_calender_cancel_success = 0x7f0f0550;

    public static final int hiad_calender_delete = 0x7f0f0551;

    public static final int hiad_calender_description_new = 0x7f0f0552;

    public static final int hiad_calender_dialog = 0x7f0f0553;

    public static final int hiad_calender_permission_appoint_message = 0x7f0f0554;

    public static final int hiad_calender_permission_cancel_message = 0x7f0f0555;

    public static final int hiad_calender_permission_description = 0x7f0f0556;

    public static final int hiad_calender_permission_dialog = 0x7f0f0557;

    public static final int hiad_calender_set = 0x7f0f0558;

    public static final int hiad_choices_ad_closed = 0x7f0f0559;

    public static final int hiad_choices_ad_no_interest = 0x7f0f055a;

    public static final int hiad_choices_hide = 0x7f0f055b;

    public static final int hiad_choices_whythisad = 0x7f0f055c;

    public static final int hiad_click_to_try_again = 0x7f0f055d;

    public static final int hiad_configServer = 0x7f0f055e;

    public static final int hiad_configServerTv = 0x7f0f055f;

    public static final int hiad_confirm_download_app = 0x7f0f0560;

    public static final int hiad_consentConfigServer = 0x7f0f0561;

    public static final int hiad_consume_data_to_play_video = 0x7f0f0562;

    public static final int hiad_consume_data_to_play_video_no_data_size = 0x7f0f0563;

    public static final int hiad_consuming_data_to_play_video = 0x7f0f0564;

    public static final int hiad_continue_download_new = 0x7f0f0565;

    public static final int hiad_continue_to_play = 0x7f0f0566;

    public static final int hiad_copy_link = 0x7f0f0567;

    public static final int hiad_data_size_prompt = 0x7f0f0568;

    public static final int hiad_default_app_name = 0x7f0f0569;

    public static final int hiad_default_skip_text = 0x7f0f056a;

    public static final int hiad_default_skip_text_time = 0x7f0f056b;

    public static final int hiad_detail = 0x7f0f056c;

    public static final int hiad_detail_download_now = 0x7f0f056d;

    public static final int hiad_dialog_accept = 0x7f0f056e;

    public static final int hiad_dialog_allow = 0x7f0f056f;

    public static final int hiad_dialog_cancel = 0x7f0f0570;

    public static final int hiad_dialog_close = 0x7f0f0571;

    public static final int hiad_dialog_reject = 0x7f0f0572;

    public static final int hiad_dialog_title_tip = 0x7f0f0573;

    public static final int hiad_dnkeeperServer = 0x7f0f0574;

    public static final int hiad_download_app_via_mobile_data = 0x7f0f0575;

    public static final int hiad_download_download = 0x7f0f0576;

    public static final int hiad_download_downloading = 0x7f0f0577;

    public static final int hiad_download_failed_toast_content = 0x7f0f0578;

    public static final int hiad_download_file_corrupted = 0x7f0f0579;

    public static final int hiad_download_file_not_exist = 0x7f0f057a;

    public static final int hiad_download_install = 0x7f0f057b;

    public static final int hiad_download_installing = 0x7f0f057c;

    public static final int hiad_download_no_space = 0x7f0f057d;

    public static final int hiad_download_open = 0x7f0f057e;

    public static final int hiad_download_resume = 0x7f0f057f;

    public static final int hiad_download_retry_toast_content = 0x7f0f0580;

    public static final int hiad_download_use_mobile_network = 0x7f0f0581;

    /**
     * This "_zh" entry has its own id, 0x0582, one past the base name at 0x0581. Looking up one
     * name never returns the other's text.
     */
    public static final int hiad_download_use_mobile_network_zh = 0x7f0f0582;

    public static final int hiad_eventServer = 0x7f0f0583;

    public static final int hiad_eventServerTv = 0x7f0f0584;

    public static final int hiad_installed_description = 0x7f0f0585;

    public static final int hiad_jump_desc = 0x7f0f0586;

    public static final int hiad_kitConfigServerTv = 0x7f0f0587;

    public static final int hiad_landing_page_open_app = 0x7f0f0588;

    public static final int hiad_link_already_copied = 0x7f0f0589;

    public static final int hiad_loading_tips = 0x7f0f058a;

    public static final int hiad_mobile_download_prompt = 0x7f0f058b;

    public static final int hiad_net_error = 0x7f0f058c;

    public static final int hiad_network_disconnect_to_try = 0x7f0f058d;

    public static final int hiad_network_error = 0x7f0f058e;

    public static final int hiad_network_no_available = 0x7f0f058f;

    public static final int hiad_no_more_remind = 0x7f0f0590;

    public static final int hiad_non_wifi_download_prompt = 0x7f0f0591;

    public static final int hiad_non_wifi_download_prompt_zh = 0x7f0f0592;

    public static final int hiad_open_in_browser = 0x7f0f0593;

    public static final int hiad_page_load_failed = 0x7f0f0594;

    public static final int hiad_permissionServer = 0x7f0f0595;

    public static final int hiad_permission_dialog_title = 0x7f0f0596;

    public static final int hiad_preorder_download = 0x7f0f0597;

    public static final int hiad_prepare_download = 0x7f0f0598;

    public static final int hiad_prepare_download_title = 0x7f0f0599;

    public static final int hiad_prepare_download_zh = 0x7f0f059a;

    public static final int hiad_privacyPath = 0x7f0f059b;

    public static final int hiad_privacyPathTv = 0x7f0f059c;

    public static final int hiad_privacyServer = 0x7f0f059d;

    public static final int hiad_privacyServerTv = 0x7f0f059e;

    /**
     * Uppercase letters sort below '_', so every "hiad_privacy" name with a capital comes first.
     * "hiad_privacyServerTv" takes 0x059e, and only then does "hiad_privacy_policy" take 0x059f.
     * An order that ignores case would assign different numbers.
     */
    public static final int hiad_privacy_policy = 0x7f0f059f;

    public static final int hiad_refresh = 0x7f0f05a0;

    public static final int hiad_reminder_app_over_size = 0x7f0f05a1;

    public static final int hiad_reward_abort_download = 0x7f0f05a2;

    public static final int hiad_reward_app_developer = 0x7f0f05a3;

    public static final int hiad_reward_app_version = 0x7f0f05a4;

    public static final int hiad_reward_close_dialog_close = 0x7f0f05a5;

    public static final int hiad_reward_close_dialog_continue = 0x7f0f05a6;

    public static final int hiad_splash_pro_desc = 0x7f0f05a7;

    /**
     * "hiad_str_2" and "hiad_str_3" are kept under these exact names, as ids 0x05a8 (1448) and
     * 0x05a9. The name reveals nothing about the text, so only the resource content shows what
     * they hold.
     */
    public static final int hiad_str_2 = 0x7f0f05a8;

    public static final int hiad_str_3 = 0x7f0f05a9;

    public static final int hiad_swipe_screen = 0x7f0f05aa;

    public static final int hiad_thirdPrivacyOverseaPath = 0x7f0f05ab;

    public static final int hiad_thirdPrivacyOverseaPathTv = 0x7f0f05ac;

    public static final int hiad_twist_screen = 0x7f0f05ad;

    public static final int hiad_whether_download = 0x7f0f05ae;

    public static final int hiad_xrkit_install_nag = 0x7f0f05af;

    public static final int hide_bottom_view_on_scroll_behavior = 0x7f0f05b0;

    public static final int high_light_colon = 0x7f0f05b1;

    public static final int hint = 0x7f0f05b2;

    public static final int history_add_bookshelf = 0x7f0f05b3;

    public static final int history_continue_listen = 0x7f0f05b4;

    public static final int history_continue_read = 0x7f0f05b5;

    public static final int history_dialog_tip = 0x7f0f05b6;

    public static final int history_message = 0x7f0f05b7;

    public static final int history_to_shelf = 0x7f0f05b8;

    public static final int history_transfer_shelf = 0x7f0f05b9;

    public static final int historylist_menu_jump = 0x7f0f05ba;

    /**
     * From here, the "hms_" group takes 0x05bb through 0x05d8, which is 30 consecutive ids. Adding
     * or removing a name in this group shifts every id from "home_page" onward.
     */
    public static final int hms_abort = 0x7f0f05bb;

    public static final int hms_abort_message = 0x7f0f05bc;

    public static final int hms_base_google = 0x7f0f05bd;

    public static final int hms_base_vmall = 0x7f0f05be;

    public static final int hms_bindfaildlg_message = 0x7f0f05bf;

    public static final int hms_bindfaildlg_title = 0x7f0f05c0;

    public static final int hms_cancel = 0x7f0f05c1;

    public static final int hms_check_failure = 0x7f0f05c2;

    public static final int hms_check_no_update = 0x7f0f05c3;

    public static final int hms_checking = 0x7f0f05c4;

    public static final int hms_confirm = 0x7f0f05c5;

    public static final int hms_download_failure = 0x7f0f05c6;

    public static final int hms_download_no_space = 0x7f0f05c7;

    public static final int hms_download_retry = 0x7f0f05c8;

    public static final int hms_downloading = 0x7f0f05c9;

    public static final int hms_downloading_loading = 0x7f0f05ca;

    public static final int hms_downloading_new = 0x7f0f05cb;

    public static final int hms_gamebox_name = 0x7f0f05cc;

    public static final int hms_install = 0x7f0f05cd;

    public static final int hms_install_message = 0x7f0f05ce;

    public static final int hms_push_channel = 0x7f0f05cf;

    public static final int hms_push_google = 0x7f0f05d0;

    public static final int hms_push_vmall = 0x7f0f05d1;

    public static final int hms_retry = 0x7f0f05d2;

    public static final int hms_update = 0x7f0f05d3;

    public static final int hms_update_continue = 0x7f0f05d4;

    public static final int hms_update_message = 0x7f0f05d5;

    public static final int hms_update_message_new = 0x7f0f05d6;

    public static final int hms_update_nettype = 0x7f0f05d7;

    public static final int hms_update_title = 0x7f0f05d8;

    public static final int home_page = 0x7f0f05d9;

    public static final int horizontal_screen = 0x7f0f05da;

    public static final int hot_comment = 0x7f0f05db;

    public static final int hot_sell = 0x7f0f05dc;

    public static final int hot_week = 0x7f0f05dd;

    public static final int hour_ago = 0x7f0f05de;

    public static final int hours_cn = 0x7f0f05df;

    public static final int huawei_ticket = 0x7f0f05e0;

    public static final int huawei_zone = 0x7f0f05e1;

    public static final int hwid_huawei_login_button_text = 0x7f0f05e2;

    /**
     * The "hwpush_" names take 0x05e3 through 0x05f9, which is 23 ids, with no other prefix mixed
     * in. That is because "hwpush" sorts after "hwid" and before "i_know".
     */
    public static final int hwpush_ability_value = 0x7f0f05e3;

    public static final int hwpush_cancel = 0x7f0f05e4;

    public static final int hwpush_collect = 0x7f0f05e5;

    public static final int hwpush_collect_tip = 0x7f0f05e6;

    public static final int hwpush_collect_tip_known = 0x7f0f05e7;

    public static final int hwpush_delete = 0x7f0f05e8;

    public static final int hwpush_deltitle = 0x7f0f05e9;

    public static final int hwpush_dialog_limit_message = 0x7f0f05ea;

    public static final int hwpush_dialog_limit_ok = 0x7f0f05eb;

    public static final int hwpush_dialog_limit_title = 0x7f0f05ec;

    public static final int hwpush_download_failed = 0x7f0f05ed;

    public static final int hwpush_forward = 0x7f0f05ee;

    public static final int hwpush_goback = 0x7f0f05ef;

    public static final int hwpush_invalid_content = 0x7f0f05f0;

    public static final int hwpush_loading_title = 0x7f0f05f1;

    public static final int hwpush_msg_collect = 0x7f0f05f2;

    public static final int hwpush_msg_favorites = 0x7f0f05f3;

    public static final int hwpush_no_collection = 0x7f0f05f4;

    public static final int hwpush_refresh = 0x7f0f05f5;

    public static final int hwpush_request_provider_permission = 0x7f0f05f6;

    public static final int hwpush_richmedia = 0x7f0f05f7;

    public static final int hwpush_selectall = 0x7f0f05f8;

    public static final int hwpush_unselectall = 0x7f0f05f9;

    public static final int i_know = 0x7f0f05fa;

    public static final int identify_rebuy = 0x7f0f05fb;

    public static final int image = 0x7f0f05fc;

    public static final int immediate_sharing = 0x7f0f05fd;

    public static final int immediately_receive = 0x7f0f05fe;

    public static final int import_book_to_bookshelf = 0x7f0f05ff;

    public static final int import_book_to_bookshelves = 0x7f0f0600;

    public static final int in_the_search = 0x7f0f0601;

    public static final int index_tag = 0x7f0f0602;

    public static final int ink_screen_mode = 0x7f0f0603;

    public static final int ink_screen_mode_compare = 0x7f0f0604;

    public static final int ink_screen_mode_desc = 0x7f0f0605;

    public static final int ink_screen_mode_detail_desc = 0x7f0f0606;

    public static final int ink_screen_mode_guide = 0x7f0f0607;

    public static final int ink_screen_mode_no_need = 0x7f0f0608;

    public static final int inout_author_of_book = 0x7f0f0609;

    public static final int input_account = 0x7f0f060a;

    public static final int input_link_address = 0x7f0f060b;

    public static final int input_password = 0x7f0f060c;

    public static final int input_personal_sign = 0x7f0f060d;

    public static final int input_title_of_book = 0x7f0f060e;

    public static final int install = 0x7f0f060f;

    public static final int install_huawei_market = 0x7f0f0610;

    public static final int install_latest_version_xunfei = 0x7f0f0611;

    public static final int install_now = 0x7f0f0612;

    public static final int install_tts_plugin = 0x7f0f0613;

    /**
     * "installing1" follows "install_tts_plugin" (0x0613) at 0x0614 because '_' (0x5F) sorts below
     * 'i' (0x69). For the same reason, every "install_*" name comes before any longer
     * "installing*" name.
     */
    public static final int installing1 = 0x7f0f0614;

    public static final int installing_wait = 0x7f0f0615;

    public static final int integral_wall_login_tip = 0x7f0f0616;

    public static final int inventory = 0x7f0f0617;

    public static final int inventory_title = 0x7f0f0618;

    public static final int item = 0x7f0f0619;

    public static final int jion_the_discussion = 0x7f0f061a;

    public static final int jump_text_local_page = 0x7f0f061b;

    public static final int jump_text_local_percent = 0x7f0f061c;

    public static final int jump_text_online_percent = 0x7f0f061d;

    public static final int just = 0x7f0f061e;

    public static final int keep_reading = 0x7f0f061f;

    public static final int lack_bookinfo_unable_read = 0x7f0f0620;

    public static final int last_here = 0x7f0f0621;

    public static final int last_month = 0x7f0f0622;

    public static final int last_time_here = 0x7f0f0623;

    public static final int last_update = 0x7f0f0624;

    public static final int latest_chapters = 0x7f0f0625;

    public static final int laurie_sound = 0x7f0f0626;

    public static final int level = 0x7f0f0627;

    public static final int like = 0x7f0f0628;

    public static final int like_count_unit = 0x7f0f0629;

    public static final int limit = 0x7f0f062a;

    public static final int limit_book_end_unable_continue_read = 0x7f0f062b;

    public static final int limit_book_expire_restart_money = 0x7f0f062c;

    public static final int limit_discount_all = 0x7f0f062d;

    public static final int limit_free_book_appointment_order_tip = 0x7f0f062e;

    public static final int limit_time_already_buy = 0x7f0f062f;

    public static final int limit_time_buy_wait = 0x7f0f0630;

    public static final int limit_time_discount_buy_get_check_limit_tip = 0x7f0f0631;

    public static final int limit_time_discount_buy_has_none_book = 0x7f0f0632;

    public static final int limit_time_discount_buy_reminder_title = 0x7f0f0633;

    public static final int limit_time_discount_buy_title = 0x7f0f0634;

    public static final int limit_time_free_already_tip = 0x7f0f0635;

    public static final int limit_time_free_faild_tip = 0x7f0f0636;

    public static final int limit_time_free_success_tip = 0x7f0f0637;

    public static final int limit_time_free_wait = 0x7f0f0638;

    public static final int limit_time_lease = 0x7f0f0639;

    public static final int limit_time_s = 0x7f0f063a;

    public static final int limit_time_title_already_obtain = 0x7f0f063b;

    public static final int limit_time_title_countdown = 0x7f0f063c;

    public static final int limit_time_title_limit_obtain = 0x7f0f063d;

    public static final int limit_time_title_start = 0x7f0f063e;

    public static final int line1_long = 0x7f0f063f;

    public static final int line1_short = 0x7f0f0640;

    public static final int line2_long = 0x7f0f0641;

    public static final int line2_short = 0x7f0f0642;

    public static final int line3_long = 0x7f0f0643;

    public static final int line3_short = 0x7f0f0644;

    public static final int line4_long = 0x7f0f0645;

    public static final int line4_short = 0x7f0f0646;

    public static final int line5_long = 0x7f0f0647;

    public static final int line5_short = 0x7f0f0648;

    public static final int listen_book = 0x7f0f0649;

    public static final int listen_zone = 0x7f0f064a;

    public static final int listen_zone_hot_title = 0x7f0f064b;

    public static final int listen_zone_stack_title = 0x7f0f064c;

    /**
     * "listen_zone_stack_title" (0x064c) comes before "listening_member_Library" (0x064d) because
     * "listen_" outranks "listeni" at the seventh character. The capital 'L' later in the name
     * does not affect this position.
     */
    public static final int listening_member_Library = 0x7f0f064d;

    public static final int listview = 0x7f0f064e;

    public static final int load_more_status_end = 0x7f0f064f;

    public static final int load_more_status_fail = 0x7f0f0650;

    public static final int load_more_status_loading = 0x7f0f0651;

    public static final int loading = 0x7f0f0652;

    public static final int loading_content = 0x7f0f0653;

    public static final int loading_doc_wait = 0x7f0f0654;

    public static final int loading_fail_text = 0x7f0f0655;

    public static final int loading_page = 0x7f0f0656;

    public static final int loading_relevant_book = 0x7f0f0657;

    public static final int loading_tips = 0x7f0f0658;

    public static final int loading_word = 0x7f0f0659;

    /**
     * "loadingdialog" lands after "loading_word" (0x0659), at 0x065a, because '_' sorts below 'd'.
     * So all "loading_*" names are grouped ahead of the unseparated "loading*" names.
     */
    public static final int loadingdialog = 0x7f0f065a;

    public static final int loadingview = 0x7f0f065b;

    public static final int loadingwait = 0x7f0f065c;

    public static final int local_book_not_support_share = 0x7f0f065d;

    public static final int local_import = 0x7f0f065e;

    public static final int local_import_book = 0x7f0f065f;

    public static final int local_import_book_last_level = 0x7f0f0660;

    public static final int local_import_book_scan = 0x7f0f0661;

    public static final int local_import_book_scan_book = 0x7f0f0662;

    public static final int local_import_book_scan_stop = 0x7f0f0663;

    public static final int local_zone_two_level_end = 0x7f0f0664;

    public static final int local_zone_two_level_free = 0x7f0f0665;

    public static final int local_zone_two_level_month = 0x7f0f0666;

    public static final int localstore_card_author_series = 0x7f0f0667;

    /**
     * This is the last of 419 consecutive string entries, running from index 0x04c6 (1222) to
     * 0x0668 (1640). 1640 - 1222 + 1 = 419. The next string name in sort order would take 0x0669.
     */
    public static final int localstore_card_book_comment = 0x7f0f0668;

/**
 * This file is one slice of a larger generated resource-constant class. It holds
 * a run of string resource identifiers, each mapped to a fixed integer value.
 */
    /**
     * Every value in this class sits in one unbroken run from 2131691113 to 2131691527. That is
     * 415 integers for 415 names, so each number is used exactly once and no two names share a
     * value.
     */
    public static final int login_inputaccount = 2131691130;
    public static final int login_inputpsw = 2131691131;
    public static final int login_is_required_for_this_chapter = 2131691132;
    public static final int login_logging = 2131691133;
    public static final int login_mode = 2131691134;
    public static final int login_net_exception = 2131691135;
    public static final int login_none = 2131691136;
    public static final int login_profile = 2131691137;
    public static final int login_pwd_error = 2131691138;
    public static final int login_qq_error = 2131691139;
    public static final int login_quick_failed = 2131691140;
    public static final int login_savepass = 2131691141;
    public static final int login_string = 2131691142;
    public static final int login_tips_1 = 2131691143;
    public static final int login_tips_2 = 2131691144;
    public static final int login_uin_error = 2131691145;
    public static final int login_verify_fail = 2131691146;
    public static final int login_verify_format_error = 2131691147;
    public static final int login_verify_text_message = 2131691148;
    public static final int login_verify_text_message_1 = 2131691149;
    public static final int login_verify_text_message_2 = 2131691150;
    public static final int login_verify_text_notice = 2131691151;
    public static final int login_verify_text_title = 2131691152;
    public static final int logout = 2131691153;
    public static final int logout_vip = 2131691154;
    public static final int long_click_edit = 2131691155;
    public static final int long_click_edit1 = 2131691156;
    public static final int long_click_edit_n = 2131691157;
    public static final int looper_time_out = 2131691158;
    /**
     * Declaration order breaks from value order here. This block starts at 2131691113, below the
     * 2131691130 to 2131691158 run above it, and that matches the names' sort order.
     */
    public static final int localstore_card_editor_recommend = 2131691113;
    public static final int localstore_card_reader_favorite = 2131691114;
    public static final int localstore_card_week_active = 2131691115;
    public static final int localstore_category = 2131691116;
    public static final int localstore_check_net = 2131691117;
    public static final int localstore_reload = 2131691118;
    public static final int logging_try_wait = 2131691119;
    /**
     * The bare name login sorts before every login_ name, so it takes the lowest login number,
     * 2131691120. login_auto follows at 2131691121.
     */
    public static final int login = 2131691120;
    public static final int login_auto = 2131691121;
    public static final int login_btn = 2131691122;
    public static final int login_by_others = 2131691123;
    public static final int login_cancel = 2131691124;
    public static final int login_error = 2131691125;
    public static final int login_fail = 2131691126;
    public static final int login_fail_tip = 2131691127;
    public static final int login_fail_toqq = 2131691128;
    /**
     * login_failed at 2131691129 is the last value before login_inputaccount at 2131691130, which
     * is declared first in the class. The two blocks join without a gap.
     */
    public static final int login_failed = 2131691129;
    /**
     * Value order resumes in step with declaration order from here. 2131691159 comes right after
     * looper_time_out at 2131691158.
     */
    public static final int lottery_anomaly = 2131691159;
    public static final int main_page = 2131691160;
    public static final int manage_renewal = 2131691161;
    public static final int manager_catgory_one_remove = 2131691162;
    public static final int manager_catgory_one_rename = 2131691163;
    public static final int manito_salon = 2131691164;
    public static final int mao = 2131691165;
    public static final int mark_already_cancel = 2131691166;
    public static final int mark_no_date = 2131691167;
    public static final int match_degree = 2131691168;
    public static final int max_coin_toast_text = 2131691169;
    public static final int max_month_toast_text = 2131691170;
    public static final int max_ten_genes = 2131691171;
    /**
     * These three names differ only in their numeric suffix and hold the adjacent values
     * 2131691172, 2131691173 and 2131691174. Each suffix names a separate resource, and no value
     * is worked out from another.
     */
    public static final int memory_warning_lower_50 = 2131691172;
    public static final int memory_warning_lower_70 = 2131691173;
    public static final int memory_warning_lower_90 = 2131691174;
    public static final int menu = 2131691175;
    public static final int menu_auto_update = 2131691176;
    public static final int menu_image_tag = 2131691177;
    public static final int menu_import_local_book = 2131691178;
    public static final int menu_import_more_book = 2131691179;
    public static final int menu_import_net_book = 2131691180;
    public static final int menu_nigh_tmode = 2131691181;
    public static final int menu_soft_readtime = 2131691182;
    public static final int menu_soft_updatatime = 2131691183;
    public static final int menu_text_tag = 2131691184;
    public static final int message_interaction = 2131691185;
    public static final int message_my_message = 2131691186;
    public static final int message_notice = 2131691187;
    /**
     * million and million_zh are separate resources with the neighbouring ids 2131691188 and
     * 2131691189. Choosing one id never yields the other.
     */
    public static final int million = 2131691188;
    public static final int million_zh = 2131691189;
    public static final int mine_all_book = 2131691190;
    public static final int mine_book_shelf = 2131691191;
    public static final int mine_book_unit = 2131691192;
    public static final int mine_comment = 2131691193;
    public static final int mine_comment_count = 2131691194;
    public static final int mine_edit_personal_sign = 2131691195;
    public static final int mine_get_gift = 2131691196;
    public static final int mine_grade_prefix = 2131691197;
    public static final int mine_grade_suffix = 2131691198;
    public static final int mine_grow_grade = 2131691199;
    public static final int mine_like_count = 2131691200;
    public static final int mine_lv = 2131691201;
    public static final int mine_more = 2131691202;
    public static final int mine_other_people_book_shelf = 2131691203;
    public static final int mine_other_people_comment = 2131691204;
    public static final int mine_personal_main_page = 2131691205;
    public static final int mine_privacy_read = 2131691206;
    public static final int mine_sign_submitted = 2131691207;
    public static final int mine_sign_words_count = 2131691208;
    public static final int mine_vip = 2131691209;
    public static final int mine_vip_grade = 2131691210;
    public static final int minite_cn = 2131691211;
    public static final int minute_ago = 2131691212;
    public static final int minute_to_reward = 2131691213;
    public static final int mobile_phone_number = 2131691214;
    public static final int mode_day = 2131691215;
    public static final int mode_night = 2131691216;
    public static final int modify_my_read_gene = 2131691217;
    /**
     * monday and monday_short are distinct ids, 2131691218 and 2131691219. Code that wants both
     * forms has to reference both fields.
     */
    public static final int monday = 2131691218;
    public static final int monday_short = 2131691219;
    public static final int month = 2131691220;
    public static final int month_ago = 2131691221;
    public static final int month_and_download = 2131691222;
    public static final int month_auto_open_result = 2131691223;
    /**
     * The month_auto_pay_ group runs from 2131691224 to 2131691232 without a break. Its members
     * are kept apart only by name, so swapping two fields changes which text a caller gets.
     */
    public static final int month_auto_pay_close_button_text = 2131691224;
    public static final int month_auto_pay_close_messase_text = 2131691225;
    public static final int month_auto_pay_close_messase_vip_text = 2131691226;
    public static final int month_auto_pay_close_title_text = 2131691227;
    public static final int month_auto_pay_confirm_close_button_text = 2131691228;
    public static final int month_auto_pay_confirm_des_text = 2131691229;
    public static final int month_auto_pay_confirm_open_button_text = 2131691230;
    public static final int month_auto_pay_confirm_price_text = 2131691231;
    public static final int month_auto_pay_confirm_title_text = 2131691232;
    public static final int month_book_zone_boy = 2131691233;
    public static final int month_book_zone_girl = 2131691234;
    public static final int month_book_zone_publish = 2131691235;
    public static final int month_charge_auto_pay_error_des = 2131691236;
    public static final int month_charge_auto_pay_error_title = 2131691237;
    public static final int month_charge_delay_info = 2131691238;
    public static final int month_charge_delay_info_new = 2131691239;
    public static final int month_charge_discount_expire = 2131691240;
    public static final int month_charge_explain_title = 2131691241;
    public static final int month_charge_need_pay = 2131691242;
    public static final int month_charge_open_for_discount = 2131691243;
    public static final int month_charge_open_for_free = 2131691244;
    public static final int month_charge_open_result = 2131691245;
    public static final int month_charge_open_success = 2131691246;
    public static final int month_ticket = 2131691247;
    public static final int month_vip = 2131691248;
    public static final int month_vip_coin_charge = 2131691249;
    public static final int month_vip_get_today_book_tomorrow = 2131691250;
    public static final int month_vip_tail = 2131691251;
    public static final int monthly_book_free = 2131691252;
    public static final int monthly_book_free_online = 2131691253;
    public static final int monthly_book_store = 2131691254;
    public static final int monthly_btn_1 = 2131691255;
    public static final int monthly_btn_2 = 2131691256;
    public static final int monthly_btn_3 = 2131691257;
    public static final int monthly_btn_4 = 2131691258;
    public static final int monthly_chart = 2131691259;
    public static final int monthly_privilege = 2131691260;
    public static final int monthly_renewewed_tips = 2131691261;
    public static final int monthly_ticket_list = 2131691262;
    public static final int monthly_vip = 2131691263;
    public static final int monthly_vip_balance_not_enough_tips = 2131691264;
    public static final int monthly_vip_book_coin_with_unit = 2131691265;
    public static final int monthly_vip_books_label = 2131691266;
    public static final int monthly_vip_click_to_get = 2131691267;
    public static final int monthly_vip_click_to_read = 2131691268;
    public static final int monthly_vip_close_contract_message = 2131691269;
    public static final int monthly_vip_close_contract_negative = 2131691270;
    public static final int monthly_vip_close_contract_positive = 2131691271;
    public static final int monthly_vip_close_contract_title = 2131691272;
    public static final int monthly_vip_coin_dialog_balance_desc = 2131691273;
    public static final int monthly_vip_coin_dialog_month_desc = 2131691274;
    /**
     * These three numbered fields are independent resources in order, 2131691275 to 2131691277.
     * The integer suffix in a name has no arithmetic link to its id.
     */
    public static final int monthly_vip_coin_dialog_price_desc_1 = 2131691275;
    public static final int monthly_vip_coin_dialog_price_desc_2 = 2131691276;
    public static final int monthly_vip_coin_dialog_price_desc_3 = 2131691277;
    public static final int monthly_vip_end_time_desc = 2131691278;
    public static final int monthly_vip_free_desc = 2131691279;
    public static final int monthly_vip_get_today_book_ticket_fail = 2131691280;
    public static final int monthly_vip_get_today_book_ticket_success = 2131691281;
    public static final int monthly_vip_has_save_money_tips = 2131691282;
    public static final int monthly_vip_level_price_first_open = 2131691283;
    public static final int monthly_vip_level_price_per_day = 2131691284;
    public static final int monthly_vip_level_price_per_month = 2131691285;
    public static final int monthly_vip_open_by_coin_1 = 2131691286;
    public static final int monthly_vip_open_by_coin_2 = 2131691287;
    public static final int monthly_vip_open_desc = 2131691288;
    public static final int monthly_vip_open_now = 2131691289;
    public static final int monthly_vip_open_renew = 2131691290;
    public static final int monthly_vip_open_success_message = 2131691291;
    public static final int monthly_vip_open_success_message_1 = 2131691292;
    public static final int monthly_vip_open_success_message_2 = 2131691293;
    public static final int monthly_vip_open_success_message_3 = 2131691294;
    public static final int monthly_vip_open_success_message_4 = 2131691295;
    /**
     * The suffixes go from _4 to _6 while the ids go straight from 2131691295 to 2131691296. A
     * suffix that is absent leaves no hole in the numbering.
     */
    public static final int monthly_vip_open_success_message_6 = 2131691296;
    public static final int monthly_vip_open_success_message_unit = 2131691297;
    public static final int monthly_vip_open_success_positive = 2131691298;
    public static final int monthly_vip_open_success_title = 2131691299;
    public static final int monthly_vip_pay_handling = 2131691300;
    public static final int monthly_vip_pay_level_discount_tips = 2131691301;
    public static final int monthly_vip_pay_level_title_1 = 2131691302;
    public static final int monthly_vip_pay_level_title_2 = 2131691303;
    public static final int monthly_vip_renew_cancel_desc = 2131691304;
    public static final int monthly_vip_right_all = 2131691305;
    public static final int monthly_vip_right_growth = 2131691306;
    public static final int monthly_vip_right_read = 2131691307;
    public static final int monthly_vip_right_sign = 2131691308;
    public static final int monthly_vip_title = 2131691309;
    public static final int monthly_vip_will_save_money_tips = 2131691310;
    public static final int monthprivilege = 2131691311;
    public static final int more = 2131691312;
    public static final int more_book_in_same_category = 2131691313;
    public static final int more_book_zone_here = 2131691314;
    public static final int more_bookinfo = 2131691315;
    public static final int more_channel = 2131691316;
    public static final int more_favourable = 2131691317;
    public static final int more_font = 2131691318;
    public static final int more_rank = 2131691319;
    public static final int more_setting = 2131691320;
    public static final int more_special = 2131691321;
    public static final int more_vip_book = 2131691322;
    public static final int more_wonderful_books = 2131691323;
    public static final int morning = 2131691324;
    /**
     * This name keeps its mtrl_ prefix as it stands and still falls in the same 0x7F0F run, at
     * 2131691325, between morning and music_download_percent.
     */
    public static final int mtrl_chip_close_icon_content_description = 2131691325;
    public static final int music_download_percent = 2131691326;
    public static final int music_downloading_hint = 2131691327;
    public static final int music_limitfree_download_hint = 2131691328;
    public static final int music_menu_del_book = 2131691329;
    public static final int music_menu_del_chapter = 2131691330;
    public static final int music_menu_pause_book = 2131691331;
    public static final int music_menu_view_book_detail = 2131691332;
    public static final int music_play_login_hint = 2131691333;
    public static final int my_account = 2131691334;
    public static final int my_gene_tip = 2131691335;
    public static final int my_gift_package = 2131691336;
    public static final int my_grade = 2131691337;
    public static final int my_purchase = 2131691338;
    public static final int my_read_gene = 2131691339;
    public static final int my_theme = 2131691340;
    public static final int myfavor_empty = 2131691341;
    public static final int myfavor_empty_collection = 2131691342;
    /**
     * The n_ names sort after myfavor_ and before native_, giving 2131691343 to 2131691353. The
     * prefix places them in the sequence and nothing more.
     */
    public static final int n_already_collection = 2131691343;
    public static final int n_already_read = 2131691344;
    public static final int n_book_review_send_failed = 2131691345;
    public static final int n_bookcoins_n_bookvoucher = 2131691346;
    public static final int n_bookcoins_n_bookvoucher_listen = 2131691347;
    public static final int n_channel = 2131691348;
    public static final int n_click_cancel = 2131691349;
    public static final int n_day_exemption = 2131691350;
    public static final int n_floor = 2131691351;
    public static final int n_percent_read = 2131691352;
    public static final int n_score = 2131691353;
    public static final int native_book_store_ad_rubbish = 2131691354;
    public static final int native_book_store_irrigation = 2131691355;
    public static final int native_book_store_reactionary = 2131691356;
    public static final int native_page_fragment_cancel_god_reply = 2131691357;
    public static final int native_page_fragment_god_reply = 2131691358;
    public static final int native_page_fragment_god_reply_cuccess = 2131691359;
    public static final int native_page_fragment_reply_fail = 2131691360;
    public static final int native_page_fragment_reply_lz = 2131691361;
    public static final int native_page_fragment_reply_success = 2131691362;
    public static final int native_page_fragment_too_fast = 2131691363;
    public static final int native_page_fragment_write_somthing = 2131691364;
    public static final int native_page_framgent_canceled_god_reply = 2131691365;
    public static final int native_server_page_content_not_exist = 2131691366;
    /**
     * nedd_to_pay at 2131691367 and need_to_pay at 2131691371 are different resources with
     * different ids. Code that refers to one does not reach the other.
     */
    public static final int nedd_to_pay = 2131691367;
    public static final int need_get_necessary_permission = 2131691368;
    public static final int need_login_first = 2131691369;
    /**
     * need_pay_yuan sorts between need_login_first and need_to_pay, which is why its id falls
     * between theirs, at 2131691370.
     */
    public static final int need_pay_yuan = 2131691370;
    public static final int need_to_pay = 2131691371;
    public static final int net_connect_failed = 2131691372;
    public static final int net_disconnect = 2131691373;
    public static final int net_disconnect_retry = 2131691374;
    public static final int net_disconnect_toast = 2131691375;
    public static final int net_err_busy = 2131691376;
    public static final int net_error = 2131691377;
    public static final int net_error_retrylater = 2131691378;
    public static final int net_error_tip = 2131691379;
    public static final int net_error_wait_retry = 2131691380;
    public static final int net_mistake = 2131691381;
    public static final int net_not_available = 2131691382;
    public static final int netdisk_file_add_shelf = 2131691383;
    public static final int netdisk_file_cancel = 2131691384;
    public static final int netdisk_file_downloading = 2131691385;
    /**
     * The four netdisk_file_empty_info fields hold 2131691386 to 2131691389. Each is a separate
     * string, and none can be reached by adding an offset to another unless the ids stay
     * contiguous.
     */
    public static final int netdisk_file_empty_info1 = 2131691386;
    public static final int netdisk_file_empty_info2 = 2131691387;
    public static final int netdisk_file_empty_info3 = 2131691388;
    public static final int netdisk_file_empty_info4 = 2131691389;
    public static final int netdisk_file_not_support = 2131691390;
    public static final int netdisk_file_open = 2131691391;
    public static final int netdisk_file_pause = 2131691392;
    public static final int netdisk_file_resume = 2131691393;
    public static final int netdisk_net_error = 2131691394;
    public static final int netdisk_obtain_file_list = 2131691395;
    public static final int netdisk_obtain_file_list_failed = 2131691396;
    public static final int network_coin_later = 2131691397;
    public static final int new_book_snatch = 2131691398;
    public static final int new_common_know = 2131691399;
    public static final int new_user_tip_bookcity = 2131691400;
    public static final int new_user_tip_nightmode = 2131691401;
    public static final int new_user_tip_note = 2131691402;
    public static final int new_version = 2131691403;
    public static final int newcomer = 2131691404;
    public static final int newest = 2131691405;
    public static final int newestly = 2131691406;
    public static final int newuser_feedback_zhuxian = 2131691407;
    public static final int next_chapter = 2131691408;
    public static final int nick_name_label = 2131691409;
    public static final int night_mode = 2131691410;
    /**
     * The short names no and ok hold 2131691411 and 2131691449. They are plain resource ids like
     * every other field, not boolean or status codes.
     */
    public static final int no = 2131691411;
    public static final int no_ad_time_expired = 2131691412;
    public static final int no_book_discuss_with_partner = 2131691413;
    public static final int no_book_tip = 2131691414;
    public static final int no_browser_tips = 2131691415;
    public static final int no_comment = 2131691416;
    public static final int no_comment_text = 2131691417;
    public static final int no_data = 2131691418;
    public static final int no_limit_word_count = 2131691419;
    public static final int no_more_data_and_refresh = 2131691420;
    public static final int no_reply = 2131691421;
    public static final int no_result_text = 2131691422;
    public static final int no_result_text_1 = 2131691423;
    public static final int no_sign = 2131691424;
    public static final int no_suitable_section_found = 2131691425;
    public static final int no_threshold_obtain_section = 2131691426;
    public static final int normal_author_books_more = 2131691427;
    public static final int not_install_wx = 2131691428;
    public static final int not_set_nickname = 2131691429;
    public static final int not_support_month = 2131691430;
    public static final int not_support_recommend = 2131691431;
    public static final int not_support_reward = 2131691432;
    public static final int note_day7 = 2131691433;
    public static final int note_del_dialog_text = 2131691434;
    public static final int note_del_dialog_title = 2131691435;
    public static final int note_no_date = 2131691436;
    public static final int note_no_date_in_edit = 2131691437;
    public static final int note_nor = 2131691438;
    public static final int note_text_edit = 2131691439;
    public static final int note_text_share = 2131691440;
    public static final int nothing_new = 2131691441;
    public static final int notices_close = 2131691442;
    public static final int notices_open = 2131691443;
    public static final int notification_desc = 2131691444;
    public static final int notification_manage = 2131691445;
    public static final int notification_title = 2131691446;
    public static final int obj_tag = 2131691447;
    public static final int obtain_newuser_benefit_error = 2131691448;
    public static final int ok = 2131691449;
    public static final int old_user_qqdisk_note = 2131691450;
    public static final int one_minute_ago = 2131691451;
    public static final int one_request = 2131691452;
    public static final int ongoing_purchase_validation = 2131691453;
    public static final int online_book_unpublish = 2131691454;
    public static final int online_chapter_comment_btn = 2131691455;
    public static final int online_chapter_new_cancel = 2131691456;
    public static final int online_chapter_new_cancel_btn = 2131691457;
    public static final int online_chapter_new_order = 2131691458;
    public static final int online_chapter_new_order_btn = 2131691459;
    public static final int online_chapter_order = 2131691460;
    public static final int online_chapter_order_cancel_ok = 2131691461;
    public static final int online_chapter_order_ok = 2131691462;
    public static final int online_chapter_order_small = 2131691463;
    public static final int online_chapter_ordered = 2131691464;
    public static final int online_download_error = 2131691465;
    public static final int online_fail_net_error = 2131691466;
    public static final int online_history = 2131691467;
    public static final int online_null_history = 2131691468;
    public static final int only_support_book_coins = 2131691469;
    public static final int open = 2131691470;
    public static final int open_exclusive_recommend = 2131691471;
    public static final int open_failed_try = 2131691472;
    public static final int open_ink_screen_mode = 2131691473;
    public static final int open_month_active = 2131691474;
    public static final int open_month_auto_pay_text = 2131691475;
    public static final int open_month_button_text = 2131691476;
    public static final int open_month_des_auto_pay = 2131691477;
    public static final int open_month_des_default = 2131691478;
    public static final int open_month_des_open = 2131691479;
    public static final int open_month_des_open_auto_text = 2131691480;
    public static final int open_month_des_opentext = 2131691481;
    public static final int open_month_des_text = 2131691482;
    public static final int open_month_explain_title = 2131691483;
    /**
     * The open_month_gift_ fields come in name triples: a base name, the same name plus _dialog,
     * and then plus _dialog_notice. Their ids follow that sort, such as 2131691484, 2131691485 and
     * 2131691486.
     */
    public static final int open_month_gift_book_coupon = 2131691484;
    public static final int open_month_gift_book_coupon_dialog = 2131691485;
    public static final int open_month_gift_book_coupon_dialog_notice = 2131691486;
    public static final int open_month_gift_book_limit_free_coupon = 2131691487;
    public static final int open_month_gift_book_limit_free_coupon_dialog = 2131691488;
    public static final int open_month_gift_book_limit_free_coupon_dialog_notice = 2131691489;
    public static final int open_month_gift_chapter_limit_free_coupon = 2131691490;
    public static final int open_month_gift_chapter_limit_free_coupon_dialog = 2131691491;
    public static final int open_month_gift_chapter_limit_free_coupon_dialog_notice = 2131691492;
    public static final int open_month_gift_month_coupon = 2131691493;
    public static final int open_month_gift_month_coupon_dialog = 2131691494;
    public static final int open_month_gift_month_coupon_dialog_notice = 2131691495;
    public static final int open_month_gift_recomend_coupon = 2131691496;
    public static final int open_month_gift_recomend_coupon_dialog = 2131691497;
    public static final int open_month_gift_recomend_coupon_dialog_notice = 2131691498;
    public static final int open_month_gift_vip_coupon = 2131691499;
    /**
     * open_month_gift_vip_coupon_dialog at 2131691500 has no _dialog_notice entry after it. The
     * next id, 2131691501, goes to open_month_growup.
     */
    public static final int open_month_gift_vip_coupon_dialog = 2131691500;
    public static final int open_month_growup = 2131691501;
    public static final int open_month_new = 2131691502;
    public static final int open_month_premium_monthly_title = 2131691503;
    public static final int open_month_prerogative_detail = 2131691504;
    public static final int open_month_prerogative_title = 2131691505;
    public static final int open_month_read = 2131691506;
    public static final int open_month_recomend_text = 2131691507;
    public static final int open_month_sign = 2131691508;
    public static final int open_month_unit_price = 2131691509;
    public static final int open_notification_configure_path = 2131691510;
    public static final int open_private_reading = 2131691511;
    public static final int open_private_setting = 2131691512;
    public static final int open_space = 2131691513;
    public static final int open_superpackage_freereadding_7day = 2131691514;
    public static final int opendevice_ad_privacy_statement = 2131691515;
    public static final int opendevice_all_advertisers = 2131691516;
    public static final int opendevice_hw_ad_service_new = 2131691517;
    public static final int opendevice_item_reset_ad_des_new = 2131691518;
    public static final int opendevice_limit_ad_tracking = 2131691519;
    public static final int opendevice_network_no_available = 2131691520;
    public static final int opendevice_privacy_desc = 2131691521;
    public static final int opendevice_setting_network = 2131691522;
    public static final int opendevice_title_oaid = 2131691523;
    public static final int opening_compressed_doc = 2131691524;
    public static final int openmonth = 2131691525;
    public static final int oppo_profile_sign = 2131691526;
    /**
     * oppo_sign_get_reward holds 2131691527, the highest value in the class and the end of the
     * unbroken run that begins at 2131691113.
     */
    public static final int oppo_sign_get_reward = 2131691527;
/**
 * Holds one int id per string resource. The fields are public static final ints set from constant
 * expressions, so Java treats them as compile-time constants. Their values are copied into any
 * class that reads them when that class is compiled. Changing a value here has no effect on
 * already-compiled callers until they are recompiled too. The class is final, so it cannot be
 * subclassed, and it declares no instance state.
 */
	/**
	 * Ids run upward by exactly one per line, in the same alphabetical order as the names. This
	 * one is the lowest in the block and the last one is 0x7f0f09a4. 0x9a4 - 0x808 = 0x19c = 412,
	 * so the block covers 413 consecutive values with no gaps. An entry inserted or removed
	 * anywhere shifts every later value by one. Any hand edit must keep the sequence dense and
	 * unique, or two names will resolve to the same string.
	 */
	public static final int oppo_start_dialog_content=0x7f0f0808;
	public static final int oppo_start_dialog_negative_button=0x7f0f0809;
	public static final int oppo_start_dialog_title=0x7f0f080a;
	/**
	 * Worked example of the step: 0x7f0f0808 + 3 = 0x7f0f080b, three lines below the first entry.
	 */
	public static final int option_fail_retry=0x7f0f080b;
	public static final int option_success=0x7f0f080c;
	public static final int order_cancled_recharge_not_completed=0x7f0f080d;
	public static final int order_detail=0x7f0f080e;
	public static final int origin_copyright_info=0x7f0f080f;
	public static final int original_classify_all=0x7f0f0810;
	public static final int original_communication=0x7f0f0811;
	public static final int original_space=0x7f0f0812;
	public static final int other=0x7f0f0813;
	public static final int page_coin_name=0x7f0f0814;
	public static final int page_index_f=0x7f0f0815;
	public static final int page_sign_reward_ticket=0x7f0f0816;
	public static final int page_while_loading=0x7f0f0817;
	public static final int paopao_alert_dialog_copy=0x7f0f0818;
	public static final int paopao_alert_dict=0x7f0f0819;
	public static final int paopao_alert_share=0x7f0f081a;
	public static final int paper_book_price_colon=0x7f0f081b;
	public static final int parentheses_picture=0x7f0f081c;
	public static final int password_toggle_content_description=0x7f0f081d;
	public static final int path_password_eye=0x7f0f081e;
	public static final int path_password_eye_mask_strike_through=0x7f0f081f;
	public static final int path_password_eye_mask_visible=0x7f0f0820;
	public static final int path_password_strike_through=0x7f0f0821;
	public static final int pay_edu_bookshelf_intro=0x7f0f0822;
	public static final int pay_edu_dialog_buy_cancel=0x7f0f0823;
	public static final int pay_edu_dialog_buy_failed=0x7f0f0824;
	public static final int pay_edu_dialog_coupons_intro=0x7f0f0825;
	public static final int pay_edu_dialog_coupons_num=0x7f0f0826;
	public static final int pay_edu_dialog_intro1=0x7f0f0827;
	public static final int pay_edu_dialog_intro2=0x7f0f0828;
	public static final int pay_edu_dialog_intro3=0x7f0f0829;
	public static final int pay_edu_dialog_message=0x7f0f082a;
	public static final int pay_edu_dialog_num_coupons=0x7f0f082b;
	public static final int pay_edu_dialog_title=0x7f0f082c;
	public static final int pay_edu_info_view_author=0x7f0f082d;
	public static final int pay_edu_info_view_buy=0x7f0f082e;
	public static final int pay_edu_info_view_ticket=0x7f0f082f;
	public static final int pay_edu_readerpage_intro1=0x7f0f0830;
	public static final int pay_edu_readerpage_intro2=0x7f0f0831;
	public static final int pay_edu_readerpage_intro3=0x7f0f0832;
	public static final int pay_edu_readerpage_intro4=0x7f0f0833;
	public static final int pay_edu_readerpage_intro5=0x7f0f0834;
	public static final int pay_edu_signview_intro=0x7f0f0835;
	public static final int pay_edu_signview_intro_1=0x7f0f0836;
	public static final int pay_edu_signview_prompt=0x7f0f0837;
	public static final int pay_edu_signview_prompt_failed=0x7f0f0838;
	public static final int pay_month_guide_login=0x7f0f0839;
	public static final int pay_month_guide_no_login=0x7f0f083a;
	public static final int pay_month_guide_open=0x7f0f083b;
	/**
	 * Each name is the lookup key exactly as spelled here, so callers must use the same spelling.
	 * A renamed field would no longer match the string it was created for.
	 */
	public static final int pay_month_guide_opended=0x7f0f083c;
	public static final int pay_month_guide_out_of_date=0x7f0f083d;
	public static final int pay_month_guide_out_of_date_auto_deduction=0x7f0f083e;
	public static final int pay_month_guide_tips=0x7f0f083f;
	/**
	 * Each name is the lookup key exactly as spelled here, so callers must use the same spelling.
	 * A renamed field would no longer match the string it was created for.
	 */
	public static final int pay_monuth_guide_renewal_fee=0x7f0f0840;
	public static final int pay_page_balance=0x7f0f0841;
	public static final int pay_page_coupon=0x7f0f0842;
	public static final int pay_page_price=0x7f0f0843;
	public static final int pay_problem_try=0x7f0f0844;
	public static final int pay_subscription=0x7f0f0845;
	public static final int payment_problem_try_again=0x7f0f0846;
	public static final int paymonth_boy=0x7f0f0847;
	public static final int paymonth_girl=0x7f0f0848;
	public static final int paymonth_publish=0x7f0f0849;
	public static final int paymonth_txt_1=0x7f0f084a;
	public static final int paymonth_txt_2=0x7f0f084b;
	public static final int paymonth_txt_3=0x7f0f084c;
	public static final int paymonth_txt_4=0x7f0f084d;
	public static final int paymonth_txt_5=0x7f0f084e;
	public static final int paymonth_txt_6=0x7f0f084f;
	public static final int paymonth_txt_7=0x7f0f0850;
	public static final int paymonth_txt_8=0x7f0f0851;
	public static final int paypage_ad_app_unlock=0x7f0f0852;
	public static final int paypage_buying=0x7f0f0853;
	public static final int paypage_charge=0x7f0f0854;
	public static final int paypage_comment=0x7f0f0855;
	public static final int paypage_getchapter=0x7f0f0856;
	public static final int paypage_loading=0x7f0f0857;
	public static final int paypage_needlogin=0x7f0f0858;
	public static final int paypage_openvip=0x7f0f0859;
	public static final int paypage_ordernew=0x7f0f085a;
	public static final int paypage_pay_all=0x7f0f085b;
	public static final int paypage_pay_all_ok=0x7f0f085c;
	public static final int paypage_pay_all_str=0x7f0f085d;
	public static final int paypage_pay_chapter=0x7f0f085e;
	public static final int paypage_pay_chapter_galdelix=0x7f0f085f;
	public static final int paypage_pay_free=0x7f0f0860;
	public static final int paypage_purchase=0x7f0f0861;
	public static final int paypage_recommend=0x7f0f0862;
	public static final int paypage_reget=0x7f0f0863;
	public static final int paypage_repay=0x7f0f0864;
	public static final int paypage_tip_needlogin=0x7f0f0865;
	public static final int paypage_tip_needpurchase=0x7f0f0866;
	public static final int paypage_tip_ordered=0x7f0f0867;
	public static final int paypage_title_endpage=0x7f0f0868;
	public static final int paypage_title_wait=0x7f0f0869;
	public static final int paypage_watch_video_exit=0x7f0f086a;
	public static final int paypage_watch_video_unlock=0x7f0f086b;
	public static final int permission_access_faild=0x7f0f086c;
	public static final int permission_content_storage=0x7f0f086d;
	public static final int permission_dialog_content1=0x7f0f086e;
	public static final int permission_dialog_content2=0x7f0f086f;
	public static final int permission_dialog_content3=0x7f0f0870;
	public static final int permission_dialog_content4=0x7f0f0871;
	public static final int permission_dialog_content5=0x7f0f0872;
	public static final int permission_dialog_title=0x7f0f0873;
	public static final int permission_reason_read_phone=0x7f0f0874;
	public static final int play=0x7f0f0875;
	public static final int play_progress=0x7f0f0876;
	public static final int player_dialog_time_no=0x7f0f0877;
	public static final int player_dialog_time_title=0x7f0f0878;
	public static final int player_dialog_time_unit=0x7f0f0879;
	public static final int player_notification_book_name_for_no_free=0x7f0f087a;
	public static final int player_notification_book_name_for_no_net=0x7f0f087b;
	public static final int player_notification_book_name_for_no_wifi=0x7f0f087c;
	public static final int please_open_webview=0x7f0f087d;
	public static final int plugin_again_install=0x7f0f087e;
	public static final int plugin_already_installed=0x7f0f087f;
	public static final int plugin_background_download=0x7f0f0880;
	public static final int plugin_bought=0x7f0f0881;
	public static final int plugin_click_cancel=0x7f0f0882;
	public static final int plugin_conform_uninstall=0x7f0f0883;
	public static final int plugin_continue_downloading=0x7f0f0884;
	public static final int plugin_continue_downloading_space=0x7f0f0885;
	public static final int plugin_cur_version_no_support_skin=0x7f0f0886;
	public static final int plugin_default=0x7f0f0887;
	public static final int plugin_delete_skin=0x7f0f0888;
	public static final int plugin_download=0x7f0f0889;
	public static final int plugin_download_begin_wait=0x7f0f088a;
	public static final int plugin_download_finish=0x7f0f088b;
	public static final int plugin_download_notice=0x7f0f088c;
	public static final int plugin_downloading=0x7f0f088d;
	/**
	 * Each name is the lookup key exactly as spelled here, so callers must use the same spelling.
	 * A renamed field would no longer match the string it was created for.
	 */
	public static final int plugin_dowunload_failed=0x7f0f088e;
	public static final int plugin_enable=0x7f0f088f;
	public static final int plugin_error_retry=0x7f0f0890;
	public static final int plugin_font=0x7f0f0891;
	public static final int plugin_font_download_begin_wait=0x7f0f0892;
	public static final int plugin_font_switch_success=0x7f0f0893;
	public static final int plugin_force_upgrade_description=0x7f0f0894;
	public static final int plugin_hint=0x7f0f0895;
	public static final int plugin_install=0x7f0f0896;
	public static final int plugin_installing=0x7f0f0897;
	public static final int plugin_load_failed=0x7f0f0898;
	public static final int plugin_loading=0x7f0f0899;
	public static final int plugin_logining=0x7f0f089a;
	public static final int plugin_mine=0x7f0f089b;
	public static final int plugin_my_theme=0x7f0f089c;
	public static final int plugin_net_connect_try_latter=0x7f0f089d;
	public static final int plugin_net_disconnect=0x7f0f089e;
	public static final int plugin_net_error=0x7f0f089f;
	public static final int plugin_price_free=0x7f0f08a0;
	public static final int plugin_reload=0x7f0f08a1;
	public static final int plugin_retry=0x7f0f08a2;
	public static final int plugin_send_error_retry=0x7f0f08a3;
	public static final int plugin_skin_execute_download=0x7f0f08a4;
	public static final int plugin_skin_execute_downloading=0x7f0f08a5;
	public static final int plugin_skin_execute_switch=0x7f0f08a6;
	public static final int plugin_skin_execute_update=0x7f0f08a7;
	public static final int plugin_skin_execute_used=0x7f0f08a8;
	public static final int plugin_skin_file_miss=0x7f0f08a9;
	public static final int plugin_skin_outof_data=0x7f0f08aa;
	public static final int plugin_skin_switching=0x7f0f08ab;
	public static final int plugin_skin_title=0x7f0f08ac;
	public static final int plugin_skin_update_not_available_tip=0x7f0f08ad;
	public static final int plugin_slash=0x7f0f08ae;
	public static final int plugin_suggestion_upgrade_description=0x7f0f08af;
	public static final int plugin_system_default=0x7f0f08b0;
	public static final int plugin_tts_tech_hint=0x7f0f08b1;
	public static final int plugin_uninstall=0x7f0f08b2;
	public static final int plugin_uninstall_cancel=0x7f0f08b3;
	public static final int plugin_uninstall_detail_prompt=0x7f0f08b4;
	public static final int plugin_update=0x7f0f08b5;
	public static final int plugin_upgrade=0x7f0f08b6;
	public static final int plugin_upgrade_failed=0x7f0f08b7;
	public static final int plugin_upgrade_success=0x7f0f08b8;
	public static final int plugin_verify_failed=0x7f0f08b9;
	public static final int popularity=0x7f0f08ba;
	public static final int popularization=0x7f0f08bb;
	/**
	 * Each name is the lookup key exactly as spelled here, so callers must use the same spelling.
	 * A renamed field would no longer match the string it was created for.
	 */
	public static final int porgress_verify_message=0x7f0f08bc;
	public static final int posttopic_submit_warning_frequency_error=0x7f0f08bd;
	public static final int posttopic_submit_warning_inblacklist=0x7f0f08be;
	public static final int posttopic_submit_warning_pure_emotion=0x7f0f08bf;
	public static final int posttopic_submit_warning_too_short=0x7f0f08c0;
	public static final int praise_failure=0x7f0f08c1;
	public static final int praise_received=0x7f0f08c2;
	public static final int pref_info_update_header_tip=0x7f0f08c3;
	public static final int premium_content_p=0x7f0f08c4;
	public static final int premium_content_q=0x7f0f08c5;
	public static final int premium_content_time=0x7f0f08c6;
	public static final int premium_discovery_header_title=0x7f0f08c7;
	public static final int premium_discovery_header_title_right=0x7f0f08c8;
	public static final int premium_discovery_title=0x7f0f08c9;
	public static final int premium_header_title=0x7f0f08ca;
	public static final int premium_header_title_left=0x7f0f08cb;
	public static final int premium_header_title_right=0x7f0f08cc;
	public static final int previous_period_s_inventory=0x7f0f08cd;
	public static final int price_info_free=0x7f0f08ce;
	public static final int price_info_limitfree=0x7f0f08cf;
	public static final int price_info_ltimediscount=0x7f0f08d0;
	public static final int private_feature_tip=0x7f0f08d1;
	public static final int product_introduction=0x7f0f08d2;
	public static final int product_name=0x7f0f08d3;
	public static final int profile=0x7f0f08d4;
	public static final int profile_about=0x7f0f08d5;
	public static final int profile_account_login=0x7f0f08d6;
	public static final int profile_check_update=0x7f0f08d7;
	public static final int profile_daily_task=0x7f0f08d8;
	public static final int profile_edit_gene=0x7f0f08d9;
	public static final int profile_exchange=0x7f0f08da;
	public static final int profile_feedback=0x7f0f08db;
	public static final int profile_feedback_str=0x7f0f08dc;
	public static final int profile_history=0x7f0f08dd;
	public static final int profile_hw_login=0x7f0f08de;
	public static final int profile_hw_login_desc=0x7f0f08df;
	public static final int profile_login_status_failed=0x7f0f08e0;
	public static final int profile_message=0x7f0f08e1;
	public static final int profile_message_list=0x7f0f08e2;
	public static final int profile_monthly_payment_failed=0x7f0f08e3;
	public static final int profile_monthly_payment_success=0x7f0f08e4;
	public static final int profile_my_collection=0x7f0f08e5;
	public static final int profile_my_gene=0x7f0f08e6;
	public static final int profile_my_grade=0x7f0f08e7;
	public static final int profile_order_cancel=0x7f0f08e8;
	public static final int profile_order_cancel_desc=0x7f0f08e9;
	public static final int profile_read_time=0x7f0f08ea;
	public static final int profile_recharge_welfare=0x7f0f08eb;
	public static final int profile_score_str=0x7f0f08ec;
	public static final int profile_super_pack=0x7f0f08ed;
	public static final int profile_title=0x7f0f08ee;
	public static final int profile_usertask_hint_four=0x7f0f08ef;
	public static final int profile_usertask_hint_one=0x7f0f08f0;
	public static final int profile_usertask_hint_three=0x7f0f08f1;
	public static final int profile_usertask_hint_two=0x7f0f08f2;
	public static final int progress=0x7f0f08f3;
	public static final int progress_jump=0x7f0f08f4;
	public static final int progress_login_message=0x7f0f08f5;
	public static final int progress_plugin_cancel_message=0x7f0f08f6;
	public static final int progress_plugin_get_message=0x7f0f08f7;
	public static final int progressbar=0x7f0f08f8;
	public static final int publish_book=0x7f0f08f9;
	public static final int publish_channel_editor=0x7f0f08fa;
	public static final int publish_classify_all=0x7f0f08fb;
	public static final int publish_colon=0x7f0f08fc;
	public static final int publish_editor=0x7f0f08fd;
	public static final int publish_special_subject=0x7f0f08fe;
	public static final int publisher=0x7f0f08ff;
	/**
	 * The low digits carry here, from 0x08ff on the line above to 0x0900. The step is still
	 * exactly one, and the upper half 0x7f0f stays the same throughout the block.
	 */
	public static final int publishing_channel=0x7f0f0900;
	public static final int pull_adv=0x7f0f0901;
	public static final int pulldownview_failed=0x7f0f0902;
	public static final int pulldownview_success=0x7f0f0903;
	public static final int pulling_book_info=0x7f0f0904;
	public static final int purchase_by_book=0x7f0f0905;
	public static final int purchase_by_charpter=0x7f0f0906;
	public static final int purchase_success=0x7f0f0907;
	public static final int purchase_verification_failure=0x7f0f0908;
	public static final int purchased_chapter=0x7f0f0909;
	public static final int push_cat_body=0x7f0f090a;
	public static final int push_cat_head=0x7f0f090b;
	public static final int put_bookshelf=0x7f0f090c;
	public static final int put_on_bookshelf=0x7f0f090d;
	public static final int put_on_bookshelf_one=0x7f0f090e;
	public static final int qidian_read_type=0x7f0f090f;
	public static final int qidian_reading=0x7f0f0910;
	/**
	 * Short names follow the same rule as the rest: the field is only an int id, and its value
	 * follows the one above by one.
	 */
	public static final int qq=0x7f0f0911;
	public static final int qqgroup1=0x7f0f0912;
	public static final int qqgroup2=0x7f0f0913;
	public static final int qr_clause=0x7f0f0914;
	public static final int qr_clause_prefix=0x7f0f0915;
	public static final int qr_input_mobile_num=0x7f0f0916;
	public static final int qr_next_step=0x7f0f0917;
	public static final int query_new_content=0x7f0f0918;
	public static final int querydialogcontent1=0x7f0f0919;
	public static final int querydialogcontent3_1=0x7f0f091a;
	public static final int querydialogcontent3_2=0x7f0f091b;
	public static final int querydialogcontent3_3=0x7f0f091c;
	public static final int querydialogcontent3_4=0x7f0f091d;
	public static final int querydialogcontent3_5=0x7f0f091e;
	public static final int querydialogcontent4=0x7f0f091f;
	public static final int querydialogcontent4_1=0x7f0f0920;
	public static final int querydialogcontent5=0x7f0f0921;
	public static final int querydialogcontent6=0x7f0f0922;
	public static final int querydialogcontent6_1=0x7f0f0923;
	public static final int quite_current_account=0x7f0f0924;
	public static final int qzone=0x7f0f0925;
	public static final int rank_book_list_finish=0x7f0f0926;
	public static final int rank_book_list_new=0x7f0f0927;
	public static final int rank_boy=0x7f0f0928;
	public static final int rank_end=0x7f0f0929;
	public static final int rank_girl=0x7f0f092a;
	public static final int rank_inventory_need_more=0x7f0f092b;
	public static final int rank_list=0x7f0f092c;
	public static final int rank_publish=0x7f0f092d;
	public static final int rank_start=0x7f0f092e;
	public static final int rank_top1=0x7f0f092f;
	public static final int rank_top2=0x7f0f0930;
	public static final int rank_top3=0x7f0f0931;
	public static final int read_achive=0x7f0f0932;
	public static final int read_all_comment=0x7f0f0933;
	public static final int read_common_note=0x7f0f0934;
	public static final int read_content=0x7f0f0935;
	public static final int read_day_award_null=0x7f0f0936;
	public static final int read_day_day=0x7f0f0937;
	public static final int read_day_got=0x7f0f0938;
	public static final int read_day_name=0x7f0f0939;
	public static final int read_day_prompt_rest_detail=0x7f0f093a;
	public static final int read_day_prompt_rest_title=0x7f0f093b;
	public static final int read_day_quantifier_zhang=0x7f0f093c;
	public static final int read_gene_action_count_tip=0x7f0f093d;
	public static final int read_gene_action_tip=0x7f0f093e;
	/**
	 * Despite the name, the field holds an int id, not URL text. The text exists only once the id
	 * is passed to an Android string lookup such as Resources.getString, and that lookup throws
	 * Resources.NotFoundException if the id has no entry.
	 */
	public static final int read_page_directionary_base_url=0x7f0f093f;
	/**
	 * Same as the field above: only an int id. Any URL text comes from the resource lookup at
	 * runtime, not from this class.
	 */
	public static final int read_page_soso_base_url=0x7f0f0940;
	public static final int read_progress=0x7f0f0941;
	public static final int reader_endpage_back=0x7f0f0942;
	public static final int reader_forum=0x7f0f0943;
	public static final int reader_free_content=0x7f0f0944;
	public static final int reader_free_detail=0x7f0f0945;
	public static final int reader_free_open=0x7f0f0946;
	public static final int reader_free_success=0x7f0f0947;
	public static final int reader_page_ad_notice_content=0x7f0f0948;
	public static final int reader_pay_activity=0x7f0f0949;
	public static final int reader_pay_boutique=0x7f0f094a;
	public static final int reader_pay_content=0x7f0f094b;
	public static final int reader_pay_noads=0x7f0f094c;
	public static final int reader_pay_open=0x7f0f094d;
	public static final int reader_pay_or_free_failed=0x7f0f094e;
	public static final int reader_pay_or_free_open=0x7f0f094f;
	public static final int reader_pay_or_free_open_latter=0x7f0f0950;
	public static final int reader_pay_success=0x7f0f0951;
	public static final int reader_setting_auto_buy=0x7f0f0952;
	public static final int reader_setting_doublepage=0x7f0f0953;
	public static final int reader_setting_five_minutes=0x7f0f0954;
	public static final int reader_setting_fullscreen=0x7f0f0955;
	public static final int reader_setting_gesture_back_allow=0x7f0f0956;
	public static final int reader_setting_left_part_turn_page=0x7f0f0957;
	public static final int reader_setting_line_space=0x7f0f0958;
	public static final int reader_setting_linespacing_default=0x7f0f0959;
	public static final int reader_setting_linespacing_loose=0x7f0f095a;
	public static final int reader_setting_linespacing_tight=0x7f0f095b;
	public static final int reader_setting_one_mintue=0x7f0f095c;
	public static final int reader_setting_screen_on=0x7f0f095d;
	public static final int reader_setting_screen_on_time=0x7f0f095e;
	public static final int reader_setting_show_navigationbar=0x7f0f095f;
	public static final int reader_setting_silde_chage_light=0x7f0f0960;
	public static final int reader_setting_system=0x7f0f0961;
	public static final int reader_setting_ten_minutes=0x7f0f0962;
	public static final int reader_setting_three_minutes=0x7f0f0963;
	public static final int reader_setting_trunpage=0x7f0f0964;
	public static final int reader_setting_turnpage_no_animation=0x7f0f0965;
	public static final int reader_setting_turnpage_simple=0x7f0f0966;
	public static final int reader_setting_turnpage_simulation=0x7f0f0967;
	public static final int reader_setting_turnpage_vertical=0x7f0f0968;
	public static final int reader_setting_volume_key_turn_page=0x7f0f0969;
	public static final int reader_storage_permission_tips=0x7f0f096a;
	public static final int reader_tip_nightmode=0x7f0f096b;
	public static final int reader_tip_offline_download=0x7f0f096c;
	public static final int reader_tip_vote=0x7f0f096d;
	public static final int readerpage_changeaccount=0x7f0f096e;
	public static final int readerpage_download_complete_msg=0x7f0f096f;
	public static final int readerpage_download_complete_positive=0x7f0f0970;
	public static final int readerpage_download_complete_title=0x7f0f0971;
	public static final int readerpage_download_need_msg=0x7f0f0972;
	public static final int readerpage_download_need_positive=0x7f0f0973;
	public static final int readerpage_first_chapter=0x7f0f0974;
	public static final int readerpage_last_chapter=0x7f0f0975;
	public static final int readerpage_ok=0x7f0f0976;
	public static final int readerpage_reward_not_enough=0x7f0f0977;
	public static final int reading_assets=0x7f0f0978;
	public static final int reading_authentic_book=0x7f0f0979;
	public static final int reading_authentic_book_tips=0x7f0f097a;
	public static final int reading_count_end=0x7f0f097b;
	public static final int reading_for_free=0x7f0f097c;
	public static final int reading_percent_end=0x7f0f097d;
	public static final int reading_preference=0x7f0f097e;
	/**
	 * Each name is the lookup key exactly as spelled here, so callers must use the same spelling.
	 * A renamed field would no longer match the string it was created for.
	 */
	public static final int readonlie_getinfo_error=0x7f0f097f;
	public static final int readonlie_loading=0x7f0f0980;
	public static final int readonlie_loading_error=0x7f0f0981;
	public static final int readpage_button_already_exchange=0x7f0f0982;
	public static final int readpage_button_already_obtain=0x7f0f0983;
	public static final int readpage_button_exchange=0x7f0f0984;
	public static final int readpage_button_exchanging=0x7f0f0985;
	public static final int readpage_button_free_obtain=0x7f0f0986;
	public static final int readpage_button_obtain=0x7f0f0987;
	public static final int readpage_button_obtaining=0x7f0f0988;
	public static final int readpage_cur_exchange_book_bill=0x7f0f0989;
	public static final int readpage_cur_exchange_readtime=0x7f0f098a;
	public static final int readpage_from_title=0x7f0f098b;
	public static final int readpage_new_user_book_bill=0x7f0f098c;
	public static final int readpage_new_user_package=0x7f0f098d;
	public static final int readpage_openmonth_intro=0x7f0f098e;
	public static final int readpage_openmonth_title=0x7f0f098f;
	public static final int readpage_openmonth_title_oppo=0x7f0f0990;
	public static final int readpage_openpackage_intro=0x7f0f0991;
	public static final int readpage_topbar_bookmark=0x7f0f0992;
	public static final int readpage_topbar_bookmark_cancel=0x7f0f0993;
	public static final int readpage_topbar_detail=0x7f0f0994;
	public static final int readpage_topbar_recommend=0x7f0f0995;
	public static final int readpage_topbar_search=0x7f0f0996;
	public static final int readpage_topbar_share=0x7f0f0997;
	public static final int readtask_reward_coupon_sub=0x7f0f0998;
	public static final int readtask_reward_coupons=0x7f0f0999;
	public static final int readtask_reward_experiences=0x7f0f099a;
	public static final int readtask_snackbar_detail1=0x7f0f099b;
	public static final int readtask_snackbar_detail2=0x7f0f099c;
	public static final int readtask_snackbar_tip1=0x7f0f099d;
	public static final int readtask_snackbar_tip2=0x7f0f099e;
	public static final int readtask_taskfinished1=0x7f0f099f;
	public static final int readtask_taskfinished3=0x7f0f09a0;
	public static final int readtime_exchange_btn_text=0x7f0f09a1;
	public static final int readtime_exchange_error=0x7f0f09a2;
	public static final int readtime_exchange_success=0x7f0f09a3;
	/**
	 * This is the highest id in the block: 0x7f0f0808 + 412 = 0x7f0f09a4. Because the values are
	 * dense and ascending, a caller may compare one against this bound and the first entry to test
	 * membership. Such a check breaks if entries are added past this line without moving the
	 * bound.
	 */
	public static final int readtime_tip1=0x7f0f09a4;

/**
 * Holds one int constant per string resource name, and nothing else. Every field is a static final
 * int set from a literal, so Java treats each as a compile-time constant. Classes that read one
 * copy the number into their own bytecode instead of reading this field at run time. If a value
 * here changes, any class compiled against the old value keeps the old number until it is
 * recompiled too. Because they are constants, these fields can also serve as switch case labels.
 */
	/**
	 * The values form one unbroken run, one apart, in field order. The run starts at 0x7f0f0b59
	 * here and ends at 0x7f0f0ce9 on the last field. That span is 0xce9 - 0xb59 = 0x190 = 400
	 * steps, so it covers 401 fields with no gaps and no repeats. A field's value therefore
	 * depends on its position in the list. Adding, removing or reordering a name while keeping the
	 * run unbroken means renumbering every field after it.
	 */
	public final static int text_highlight = 0x7f0f0b59;
	public final static int text_menu_catgory = 0x7f0f0b5a;
	public final static int text_menu_cloud = 0x7f0f0b5b;
	public final static int text_menu_local_disk = 0x7f0f0b5c;
	public final static int text_menu_manage = 0x7f0f0b5d;
	public final static int text_menu_net_disk = 0x7f0f0b5e;
	/**
	 * Field order follows the names sorted by character code. text_menu_updatet sits after
	 * text_menu_net_disk and before text_note because of that ordering, whatever the spelling.
	 * These names are used as they stand. Changing a name's spelling can move it within the sort,
	 * and so change its position and value under the rule above.
	 */
	public final static int text_menu_updatet = 0x7f0f0b5f;
	public final static int text_note = 0x7f0f0b60;
	public final static int text_serialize = 0x7f0f0b61;
	public final static int text_underline = 0x7f0f0b62;
	public final static int thank_you_for_feedback = 0x7f0f0b63;
	public final static int the_balance = 0x7f0f0b64;
	public final static int the_latsest_version = 0x7f0f0b65;
	public final static int this_chapter_buy_first = 0x7f0f0b66;
	public final static int this_chapter_open_vip_open_first = 0x7f0f0b67;
	public final static int this_week_read_during = 0x7f0f0b68;
	public final static int three_day_within = 0x7f0f0b69;
	public final static int thursday = 0x7f0f0b6a;
	public final static int thursday_short = 0x7f0f0b6b;
	public final static int tian = 0x7f0f0b6c;
	public final static int ting_book_last_operator_time = 0x7f0f0b6d;
	public final static int tip = 0x7f0f0b6e;
	public final static int tip_audio_and_read_tip = 0x7f0f0b6f;
	public final static int tip_bookshelf_history = 0x7f0f0b70;
	public final static int tip_bookshelf_manage = 0x7f0f0b71;
	public final static int tip_bookshelf_sign = 0x7f0f0b72;
	public final static int tip_first_chapter_show = 0x7f0f0b73;
	public final static int tips_banner = 0x7f0f0b74;
	public final static int tips_of_error = 0x7f0f0b75;
	public final static int tips_of_info = 0x7f0f0b76;
	public final static int tips_of_ok = 0x7f0f0b77;
	public final static int title_movie_book_stack = 0x7f0f0b78;
	public final static int title_option = 0x7f0f0b79;
	public final static int title_recommend_page = 0x7f0f0b7a;
	public final static int to_book_deity = 0x7f0f0b7b;
	public final static int to_colon = 0x7f0f0b7c;
	public final static int to_install_qq_tip = 0x7f0f0b7d;
	public final static int to_use = 0x7f0f0b7e;
	public final static int toast = 0x7f0f0b7f;
	public final static int toast_catgory_duplicate = 0x7f0f0b80;
	public final static int toast_catgory_error = 0x7f0f0b81;
	public final static int toast_catgory_null_name = 0x7f0f0b82;
	public final static int today = 0x7f0f0b83;
	public final static int today_book_picking_1 = 0x7f0f0b84;
	public final static int today_book_picking_2 = 0x7f0f0b85;
	public final static int today_book_picking_3 = 0x7f0f0b86;
	public final static int today_book_picking_4 = 0x7f0f0b87;
	public final static int today_recommended_history = 0x7f0f0b88;
	public final static int today_selection = 0x7f0f0b89;
	/**
	 * Digits sort before letters in this ordering. That is why top_20book_last_30day comes before
	 * top_already: '2' has a lower character code than 'a'.
	 */
	public final static int top_20book_last_30day = 0x7f0f0b8a;
	public final static int top_already = 0x7f0f0b8b;
	public final static int top_at_most = 0x7f0f0b8c;
	public final static int top_bar_action_report = 0x7f0f0b8d;
	public final static int top_bar_action_share = 0x7f0f0b8e;
	public final static int topic_detail = 0x7f0f0b8f;
	public final static int topic_no_comment = 0x7f0f0b90;
	public final static int topic_vote_add_comment_a = 0x7f0f0b91;
	public final static int topic_vote_add_comment_b = 0x7f0f0b92;
	public final static int topic_vote_all_comment = 0x7f0f0b93;
	public final static int topic_vote_end = 0x7f0f0b94;
	public final static int topic_vote_floor = 0x7f0f0b95;
	public final static int topic_vote_reply_content = 0x7f0f0b96;
	public final static int topic_vote_send_comment_success = 0x7f0f0b97;
	public final static int topic_vote_support = 0x7f0f0b98;
	public final static int topic_vote_supported = 0x7f0f0b99;
	public final static int topic_vote_ticket = 0x7f0f0b9a;
	public final static int topic_vote_total = 0x7f0f0b9b;
	public final static int topic_voted = 0x7f0f0b9c;
	public final static int topic_voted_a = 0x7f0f0b9d;
	public final static int total = 0x7f0f0b9e;
	public final static int total_book_count = 0x7f0f0b9f;
	public final static int total_n_book = 0x7f0f0ba0;
	public final static int total_n_chapters = 0x7f0f0ba1;
	public final static int touch_add_score = 0x7f0f0ba2;
	public final static int translator_colon = 0x7f0f0ba3;
	public final static int trial_version_pay_for_downloadall = 0x7f0f0ba4;
	public final static int try_to_find_book = 0x7f0f0ba5;
	public final static int trying_to_find_books = 0x7f0f0ba6;
	public final static int tts_begin_error_try_again = 0x7f0f0ba7;
	public final static int tts_notification_text = 0x7f0f0ba8;
	public final static int tts_plugin_dlg_setting = 0x7f0f0ba9;
	public final static int tts_plugin_dlg_speed = 0x7f0f0baa;
	public final static int tts_plugin_dlg_stop = 0x7f0f0bab;
	public final static int tts_plugin_dlg_timing = 0x7f0f0bac;
	public final static int tts_plugin_dlg_voice = 0x7f0f0bad;
	public final static int tts_switch_enging = 0x7f0f0bae;
	public final static int tuesday = 0x7f0f0baf;
	public final static int tuesday_short = 0x7f0f0bb0;
	public final static int twelve_ben = 0x7f0f0bb1;
	public final static int txt_catgory_one_remove_1 = 0x7f0f0bb2;
	public final static int txt_catgory_one_remove_2 = 0x7f0f0bb3;
	public final static int txt_catgory_tile_add = 0x7f0f0bb4;
	public final static int txt_catgory_tile_rename = 0x7f0f0bb5;
	public final static int type = 0x7f0f0bb6;
	public final static int uncompleted_game_download_task = 0x7f0f0bb7;
	public final static int unload = 0x7f0f0bb8;
	public final static int unlock_chapter = 0x7f0f0bb9;
	public final static int unrecognized_file_format = 0x7f0f0bba;
	public final static int unselected = 0x7f0f0bbb;
	public final static int unsubscribe_agreement = 0x7f0f0bbc;
	public final static int unsubscribe_book_link = 0x7f0f0bbd;
	public final static int unsubscribe_cancel = 0x7f0f0bbe;
	public final static int unsubscribe_check_on_agreement = 0x7f0f0bbf;
	public final static int unsubscribe_confirm_dialog_tips = 0x7f0f0bc0;
	public final static int unsubscribe_confirm_dialog_title = 0x7f0f0bc1;
	public final static int unsubscribe_continues = 0x7f0f0bc2;
	public final static int unsubscribe_contract = 0x7f0f0bc3;
	public final static int unsubscribe_contract_left = 0x7f0f0bc4;
	public final static int unsubscribe_contract_right = 0x7f0f0bc5;
	public final static int unsubscribe_feeckback_tips = 0x7f0f0bc6;
	public final static int unsubscribe_no_right = 0x7f0f0bc7;
	public final static int unsubscribe_notice_confirm = 0x7f0f0bc8;
	public final static int unsubscribe_notice_intro = 0x7f0f0bc9;
	public final static int unsubscribe_notice_intro_balance = 0x7f0f0bca;
	public final static int unsubscribe_notice_intro_book_ticket = 0x7f0f0bcb;
	public final static int unsubscribe_notice_intro_book_total = 0x7f0f0bcc;
	public final static int unsubscribe_notice_intro_tips = 0x7f0f0bcd;
	public final static int unsubscribe_notice_intro_vip = 0x7f0f0bce;
	public final static int unsubscribe_notice_reason = 0x7f0f0bcf;
	public final static int unsubscribe_notice_reason_tips = 0x7f0f0bd0;
	public final static int unsubscribe_notice_tips = 0x7f0f0bd1;
	public final static int unsubscribe_success = 0x7f0f0bd2;
	public final static int unsubscribe_verify_failed = 0x7f0f0bd3;
	public final static int up_down_sliding_brightness = 0x7f0f0bd4;
	public final static int up_one_level = 0x7f0f0bd5;
	public final static int update = 0x7f0f0bd6;
	public final static int update_app = 0x7f0f0bd7;
	public final static int update_cancel = 0x7f0f0bd8;
	public final static int update_chapter = 0x7f0f0bd9;
	public final static int update_check = 0x7f0f0bda;
	public final static int update_dialog_detail = 0x7f0f0bdb;
	public final static int update_dialog_size = 0x7f0f0bdc;
	public final static int update_dialog_title = 0x7f0f0bdd;
	public final static int update_dialog_version = 0x7f0f0bde;
	public final static int update_info = 0x7f0f0bdf;
	public final static int update_name_invalid = 0x7f0f0be0;
	public final static int update_notice = 0x7f0f0be1;
	public final static int update_s = 0x7f0f0be2;
	public final static int update_server_error = 0x7f0f0be3;
	public final static int update_tip = 0x7f0f0be4;
	public final static int update_unnecessary = 0x7f0f0be5;
	public final static int update_update = 0x7f0f0be6;
	public final static int upgrade_network_error = 0x7f0f0be7;
	public final static int upload_log = 0x7f0f0be8;
	public final static int upload_success = 0x7f0f0be9;
	public final static int upsdk_app_download_info_new = 0x7f0f0bea;
	public final static int upsdk_app_download_installing = 0x7f0f0beb;
	public final static int upsdk_app_size = 0x7f0f0bec;
	public final static int upsdk_app_version = 0x7f0f0bed;
	public final static int upsdk_appstore_install = 0x7f0f0bee;
	public final static int upsdk_apptouch_store_url = 0x7f0f0bef;
	public final static int upsdk_cancel = 0x7f0f0bf0;
	public final static int upsdk_checking_update_prompt = 0x7f0f0bf1;
	public final static int upsdk_choice_update = 0x7f0f0bf2;
	public final static int upsdk_detail = 0x7f0f0bf3;
	public final static int upsdk_getting_message_fail_prompt_toast = 0x7f0f0bf4;
	public final static int upsdk_mobile_dld_warn = 0x7f0f0bf5;
	public final static int upsdk_no_available_network_prompt_toast = 0x7f0f0bf6;
	public final static int upsdk_ota_app_name = 0x7f0f0bf7;
	public final static int upsdk_ota_cancel = 0x7f0f0bf8;
	public final static int upsdk_ota_force_cancel_new = 0x7f0f0bf9;
	public final static int upsdk_ota_notify_updatebtn = 0x7f0f0bfa;
	public final static int upsdk_ota_title = 0x7f0f0bfb;
	public final static int upsdk_storage_utils = 0x7f0f0bfc;
	public final static int upsdk_store_url = 0x7f0f0bfd;
	public final static int upsdk_third_app_dl_cancel_download_prompt_ex = 0x7f0f0bfe;
	public final static int upsdk_third_app_dl_install_failed = 0x7f0f0bff;
	public final static int upsdk_third_app_dl_sure_cancel_download = 0x7f0f0c00;
	public final static int upsdk_update_check_no_new_version = 0x7f0f0c01;
	public final static int url_invalid = 0x7f0f0c02;
	public final static int use_data = 0x7f0f0c03;
	public final static int use_sys_brightness = 0x7f0f0c04;
	public final static int user_action_record = 0x7f0f0c05;
	public final static int user_cancel = 0x7f0f0c06;
	public final static int user_pref = 0x7f0f0c07;
	public final static int usering = 0x7f0f0c08;
	public final static int usertask_not_rewarded_hint_more = 0x7f0f0c09;
	public final static int usertask_not_rewarded_hint_one = 0x7f0f0c0a;
	public final static int usertask_yesterday_not_rewarded_hint = 0x7f0f0c0b;
	public final static int utility_minutes_ago = 0x7f0f0c0c;
	public final static int utility_seconds_ago = 0x7f0f0c0d;
	public final static int verify_code = 0x7f0f0c0e;
	public final static int vermicelli_value = 0x7f0f0c0f;
	public final static int version_code = 0x7f0f0c10;
	public final static int version_limit_no_support_tts = 0x7f0f0c11;
	public final static int version_name = 0x7f0f0c12;
	public final static int vertical_screen = 0x7f0f0c13;
	public final static int view_all_list = 0x7f0f0c14;
	public final static int view_all_n = 0x7f0f0c15;
	public final static int view_details = 0x7f0f0c16;
	public final static int view_earlier_floor = 0x7f0f0c17;
	public final static int view_holder_key = 0x7f0f0c18;
	public final static int view_notify_msg = 0x7f0f0c19;
	public final static int view_reply_likes = 0x7f0f0c1a;
	public final static int vip_agreement = 0x7f0f0c1b;
	public final static int vip_experience_n_day = 0x7f0f0c1c;
	public final static int vip_right_detail = 0x7f0f0c1d;
	public final static int vip_right_detail_faqs = 0x7f0f0c1e;
	public final static int voice_picked_not_download = 0x7f0f0c1f;
	public final static int voice_plyaback_error_code = 0x7f0f0c20;
	public final static int vote_all_tickets = 0x7f0f0c21;
	public final static int vote_choose_dialog_tip = 0x7f0f0c22;
	public final static int vote_choose_fans_billboard = 0x7f0f0c23;
	public final static int vote_choose_one_ticket = 0x7f0f0c24;
	public final static int vote_comment_commit = 0x7f0f0c25;
	public final static int vote_comment_good = 0x7f0f0c26;
	public final static int vote_comment_hint = 0x7f0f0c27;
	public final static int vote_comment_input_limit_input = 0x7f0f0c28;
	public final static int vote_comment_input_limit_max = 0x7f0f0c29;
	public final static int vote_comment_input_limit_min = 0x7f0f0c2a;
	public final static int vote_comment_reward_success = 0x7f0f0c2b;
	public final static int vote_dialog_month_ticket_count_title = 0x7f0f0c2c;
	public final static int vote_dialog_month_ticket_rank_title = 0x7f0f0c2d;
	public final static int vote_dialog_recommend_ticket_count_title = 0x7f0f0c2e;
	public final static int vote_dialog_recommend_ticket_rank_title = 0x7f0f0c2f;
	public final static int vote_dialog_reward_ticket_count_title = 0x7f0f0c30;
	public final static int vote_dialog_reward_ticket_rank_title = 0x7f0f0c31;
	public final static int vote_error = 0x7f0f0c32;
	public final static int vote_failed = 0x7f0f0c33;
	public final static int vote_five_tickets = 0x7f0f0c34;
	public final static int vote_illegal_uid = 0x7f0f0c35;
	public final static int vote_month_insufficent_tip = 0x7f0f0c36;
	public final static int vote_month_ticket = 0x7f0f0c37;
	public final static int vote_month_ticket_layout = 0x7f0f0c38;
	public final static int vote_no_en = 0x7f0f0c39;
	public final static int vote_one_ticket = 0x7f0f0c3a;
	public final static int vote_recommend_ticket = 0x7f0f0c3b;
	public final static int vote_recommend_ticket_layout = 0x7f0f0c3c;
	public final static int vote_reward_ticket = 0x7f0f0c3d;
	public final static int vote_reward_ticket_no_en = 0x7f0f0c3e;
	public final static int vote_reward_ticket_not_enugh = 0x7f0f0c3f;
	public final static int vote_success = 0x7f0f0c40;
	public final static int vote_success_give_monthticket = 0x7f0f0c41;
	public final static int vote_three_tickets = 0x7f0f0c42;
	public final static int vote_ticket_not_enough = 0x7f0f0c43;
	public final static int vote_ticket_not_enough_failed = 0x7f0f0c44;
	public final static int vote_two_tickets = 0x7f0f0c45;
	public final static int votemonth_get = 0x7f0f0c46;
	public final static int votemonth_leftticket = 0x7f0f0c47;
	public final static int votemonth_leftticket2 = 0x7f0f0c48;
	public final static int votemonth_vote_exceed = 0x7f0f0c49;
	public final static int votemonth_vote_exceed_monthy = 0x7f0f0c4a;
	public final static int votemonth_vote_exceed_today = 0x7f0f0c4b;
	public final static int voterecommend_get = 0x7f0f0c4c;
	public final static int voterecommend_leftticket = 0x7f0f0c4d;
	public final static int voterecommend_leftticket2 = 0x7f0f0c4e;
	/**
	 * The order compares character codes, not numeric values. votereward_10000_coins precedes
	 * votereward_100_coins because, at the fourth digit, '0' (0x30) sorts before '_' (0x5F). The
	 * numbers in these names put the 10000 entry before the 100 entry, and 1888 before 388. Code
	 * that walks these ids in value order gets this order, not one by the numbers in the names.
	 */
	public final static int votereward_10000_coins = 0x7f0f0c4f;
	public final static int votereward_100_coins = 0x7f0f0c50;
	public final static int votereward_1888_coins = 0x7f0f0c51;
	public final static int votereward_388_coins = 0x7f0f0c52;
	public final static int votereward_588_coins = 0x7f0f0c53;
	public final static int votereward_999_coins = 0x7f0f0c54;
	public final static int votereward_balance = 0x7f0f0c55;
	public final static int votereward_coins_not_enough = 0x7f0f0c56;
	public final static int votereward_commit_success = 0x7f0f0c57;
	public final static int votereward_content_limit = 0x7f0f0c58;
	public final static int votereward_content_not_enough = 0x7f0f0c59;
	public final static int votereward_one_monthticket = 0x7f0f0c5a;
	public final static int votereward_reward_failed = 0x7f0f0c5b;
	/**
	 * voteveiw_recommend sorts just before voteview_beg_month because 'e' precedes 'i' at the
	 * sixth character. Its value is one less than that field's. A maintainer searching for vote
	 * view entries should expect it at this spot.
	 */
	public final static int voteveiw_recommend = 0x7f0f0c5c;
	public final static int voteview_beg_month = 0x7f0f0c5d;
	public final static int voteview_beg_recommend = 0x7f0f0c5e;
	public final static int voteview_beg_reward = 0x7f0f0c5f;
	public final static int voteview_comment_tip = 0x7f0f0c60;
	public final static int voteview_month = 0x7f0f0c61;
	public final static int voteview_month_count = 0x7f0f0c62;
	public final static int voteview_recommend_count = 0x7f0f0c63;
	public final static int voteview_reward = 0x7f0f0c64;
	public final static int voteview_reward_count = 0x7f0f0c65;
	public final static int wait_shelved = 0x7f0f0c66;
	public final static int wallet_sdk_app_signature_illegal = 0x7f0f0c67;
	public final static int wallet_sdk_camera_add_hcoincard = 0x7f0f0c68;
	public final static int wallet_sdk_camera_confirm = 0x7f0f0c69;
	public final static int wallet_sdk_camera_confirm_hcoincard_info = 0x7f0f0c6a;
	public final static int wallet_sdk_camera_confirm_hcoincard_tips = 0x7f0f0c6b;
	public final static int wallet_sdk_camera_disable_tips = 0x7f0f0c6c;
	public final static int wallet_sdk_camera_input_by_user = 0x7f0f0c6d;
	public final static int wallet_sdk_camera_use_hcoincard_tips = 0x7f0f0c6e;
	public final static int wallet_sdk_network_error = 0x7f0f0c6f;
	public final static int wallet_sdk_support_dialog_title = 0x7f0f0c70;
	public final static int wallet_sdk_toast_scan_split = 0x7f0f0c71;
	public final static int wallet_sdk_use_flow_cancel = 0x7f0f0c72;
	public final static int wallet_sdk_use_flow_reminder = 0x7f0f0c73;
	public final static int wallet_sdk_use_flow_sure = 0x7f0f0c74;
	public final static int web_title_loading = 0x7f0f0c75;
	public final static int webpage_audioinfo_playeronline_free = 0x7f0f0c76;
	/**
	 * Upper and lower case compare by raw character code. Every uppercase letter sorts before
	 * every lowercase one. Here noPay still precedes pay because 'n' precedes 'p'. In the same
	 * way, ywpay_param_error_ywAmount precedes ywpay_param_error_ywkey because 'A' (0x41) sorts
	 * before 'k' (0x6B).
	 */
	public final static int webpage_audioinfo_playeronline_noPay = 0x7f0f0c77;
	public final static int webpage_audioinfo_playeronline_pay = 0x7f0f0c78;
	public final static int webpage_audioinfo_playeronline_play = 0x7f0f0c79;
	public final static int webpage_bookinfo_download_free = 0x7f0f0c7a;
	public final static int webpage_bookinfo_download_ok = 0x7f0f0c7b;
	public final static int webpage_bookinfo_playeronline_free = 0x7f0f0c7c;
	public final static int webpage_bookinfo_playeronline_pay = 0x7f0f0c7d;
	public final static int webpage_bookinfo_read = 0x7f0f0c7e;
	public final static int webpage_bookinfo_readonline_free = 0x7f0f0c7f;
	public final static int webpage_bookinfo_readonline_pay = 0x7f0f0c80;
	public final static int webpage_loading = 0x7f0f0c81;
	public final static int wednesday = 0x7f0f0c82;
	public final static int wednesday_short = 0x7f0f0c83;
	public final static int week_read = 0x7f0f0c84;
	public final static int weibo_share_book_text_template = 0x7f0f0c85;
	public final static int weibo_share_cancel_download_weibo = 0x7f0f0c86;
	public final static int weibo_share_default_text_template = 0x7f0f0c87;
	public final static int weibo_share_not_install_text = 0x7f0f0c88;
	public final static int weibo_share_not_support_api_hint = 0x7f0f0c89;
	public final static int weibo_share_note_text_template = 0x7f0f0c8a;
	public final static int weibo_share_toast_share_canceled = 0x7f0f0c8b;
	public final static int weibo_share_toast_share_failed = 0x7f0f0c8c;
	public final static int weibo_share_toast_share_success = 0x7f0f0c8d;
	public final static int welcome = 0x7f0f0c8e;
	public final static int welfare_notice = 0x7f0f0c8f;
	public final static int welfare_notice_tips = 0x7f0f0c90;
	public final static int welfare_zone = 0x7f0f0c91;
	/**
	 * An underscore sorts before every lowercase letter, so wf_qq_reader_1252317822 comes before
	 * wfreader_3g. The same rule puts yw_pay_alipay_name before every ywpay_ name, and
	 * word_count_100_200 and its group before words.
	 */
	public final static int wf_qq_reader_1252317822 = 0x7f0f0c92;
	public final static int wfreader_3g = 0x7f0f0c93;
	public final static int when = 0x7f0f0c94;
	public final static int word = 0x7f0f0c95;
	public final static int word_count_100_200 = 0x7f0f0c96;
	public final static int word_count_200_up = 0x7f0f0c97;
	public final static int word_count_20_30 = 0x7f0f0c98;
	public final static int word_count_20_down = 0x7f0f0c99;
	public final static int word_count_30_50 = 0x7f0f0c9a;
	public final static int word_count_50_100 = 0x7f0f0c9b;
	public final static int words = 0x7f0f0c9c;
	public final static int words_less_30 = 0x7f0f0c9d;
	public final static int works_detail = 0x7f0f0c9e;
	public final static int wx_version_need_update = 0x7f0f0c9f;
	public final static int wxcircle = 0x7f0f0ca0;
	public final static int wxfriend = 0x7f0f0ca1;
	public final static int xgmessage_new_msg = 0x7f0f0ca2;
	public final static int xlistview_footer_hint_errordata = 0x7f0f0ca3;
	public final static int xlistview_footer_hint_nonedata = 0x7f0f0ca4;
	public final static int xlistview_footer_hint_normal = 0x7f0f0ca5;
	public final static int xlistview_footer_hint_ready = 0x7f0f0ca6;
	public final static int xlistview_header_hint_loading = 0x7f0f0ca7;
	/**
	 * A name that is a prefix of another sorts first. xlistview_header_hint_loading therefore
	 * precedes xlistview_header_hint_loading_huawei, and gets the smaller value.
	 */
	public final static int xlistview_header_hint_loading_huawei = 0x7f0f0ca8;
	public final static int xlistview_header_hint_normal = 0x7f0f0ca9;
	public final static int xlistview_header_hint_ready = 0x7f0f0caa;
	public final static int xlistview_header_last_time = 0x7f0f0cab;
	public final static int yes = 0x7f0f0cac;
	public final static int yesterday = 0x7f0f0cad;
	public final static int you_have = 0x7f0f0cae;
	public final static int you_have_heard_the_book = 0x7f0f0caf;
	public final static int yuan = 0x7f0f0cb0;
	public final static int yuan_bao = 0x7f0f0cb1;
	public final static int yw_pay_alipay_name = 0x7f0f0cb2;
	public final static int yw_pay_channel_charge = 0x7f0f0cb3;
	public final static int yw_pay_qqpay_name = 0x7f0f0cb4;
	public final static int yw_pay_wxpay_name = 0x7f0f0cb5;
	public final static int ywpay_cancel = 0x7f0f0cb6;
	public final static int ywpay_cancel_response_code_error = 0x7f0f0cb7;
	public final static int ywpay_key_response_code_error = 0x7f0f0cb8;
	public final static int ywpay_key_response_data_error = 0x7f0f0cb9;
	public final static int ywpay_key_response_parse_exception = 0x7f0f0cba;
	public final static int ywpay_net_auth_failure_error = 0x7f0f0cbb;
	public final static int ywpay_net_client_error = 0x7f0f0cbc;
	public final static int ywpay_net_error = 0x7f0f0cbd;
	public final static int ywpay_net_network_error = 0x7f0f0cbe;
	public final static int ywpay_net_no_connection_error = 0x7f0f0cbf;
	public final static int ywpay_net_server_error = 0x7f0f0cc0;
	public final static int ywpay_net_timeout_error = 0x7f0f0cc1;
	public final static int ywpay_order_param_error = 0x7f0f0cc2;
	public final static int ywpay_order_response_code_error = 0x7f0f0cc3;
	public final static int ywpay_order_response_data_error = 0x7f0f0cc4;
	public final static int ywpay_order_response_parse_exception = 0x7f0f0cc5;
	public final static int ywpay_order_response_sign_error = 0x7f0f0cc6;
	public final static int ywpay_order_response_sign_exception = 0x7f0f0cc7;
	public final static int ywpay_order_submit = 0x7f0f0cc8;
	public final static int ywpay_param_error_accessToken = 0x7f0f0cc9;
	public final static int ywpay_param_error_activity = 0x7f0f0cca;
	public final static int ywpay_param_error_amount = 0x7f0f0ccb;
	public final static int ywpay_param_error_appId = 0x7f0f0ccc;
	public final static int ywpay_param_error_areaId = 0x7f0f0ccd;
	public final static int ywpay_param_error_callback = 0x7f0f0cce;
	public final static int ywpay_param_error_channelId = 0x7f0f0ccf;
	public final static int ywpay_param_error_channelType = 0x7f0f0cd0;
	public final static int ywpay_param_error_contractType = 0x7f0f0cd1;
	public final static int ywpay_param_error_data_request = 0x7f0f0cd2;
	public final static int ywpay_param_error_for_less_equal_d = 0x7f0f0cd3;
	public final static int ywpay_param_error_openId = 0x7f0f0cd4;
	public final static int ywpay_param_error_pay_request = 0x7f0f0cd5;
	public final static int ywpay_param_error_productType = 0x7f0f0cd6;
	public final static int ywpay_param_error_userGuid = 0x7f0f0cd7;
	public final static int ywpay_param_error_ywAmount = 0x7f0f0cd8;
	public final static int ywpay_param_error_ywkey = 0x7f0f0cd9;
	public final static int ywpay_platform_pay_exception = 0x7f0f0cda;
	public final static int ywpay_platform_pay_param_error_activity = 0x7f0f0cdb;
	public final static int ywpay_platform_pay_third_cancel = 0x7f0f0cdc;
	public final static int ywpay_platform_pay_third_error = 0x7f0f0cdd;
	public final static int ywpay_platform_pay_third_net_error = 0x7f0f0cde;
	public final static int ywpay_platform_pay_third_success = 0x7f0f0cdf;
	public final static int ywpay_platform_pay_third_success_and_sign_error = 0x7f0f0ce0;
	public final static int ywpay_progress_message = 0x7f0f0ce1;
	public final static int ywpay_progress_message_for_pay = 0x7f0f0ce2;
	public final static int ywpay_progress_message_for_product = 0x7f0f0ce3;
	public final static int ywpay_progress_title = 0x7f0f0ce4;
	public final static int ywpay_progress_title_for_pay = 0x7f0f0ce5;
	public final static int ywpay_progress_title_for_product = 0x7f0f0ce6;
	public final static int ywpay_prompt_dialog_message = 0x7f0f0ce7;
	public final static int ywpay_prompt_dialog_sure = 0x7f0f0ce8;
	/**
	 * This is the highest value in the class, 0x7f0f0ce9. Nothing here guards against two fields
	 * sharing a value or a gap appearing. Keeping the run consecutive and duplicate-free depends
	 * on whoever sets these literals.
	 */
	public final static int ywpay_prompt_dialog_title = 0x7f0f0ce9;
    }

    public static final class style {
        public static final int bn_red_text = 0x7f10f700;
        public static final int roundProgressDialog = 0x7f10b000;
        public static final int bn_black_text = 0x7f10f701;
/**
 * Each field holds the integer identifier of one style resource. Code passes the number around and
 * looks the style up by it at run time. Every field is public static final int with a literal
 * value, so Java copies the number into each class that reads it. A class compiled against an
 * older value keeps that older number until it is rebuilt. A value here that no longer matches the
 * resource table packaged with the app makes the lookup resolve to a different style, or throw
 * Resources.NotFoundException.
 */
    /**
     * This value is 0x7F100000 in hex. Android packs a resource identifier as one package byte
     * (0x7F here), one type byte (0x10 here, shared by every field in this class) and a 16-bit
     * entry index (0 here). All values in this class lie between 0x7F100000 and 0x7F10042A, which
     * covers entries 0 through 1066.
     */
    public static final int AdCloseIvStyle = 2131755008;
    /**
     * Field order and value order differ, so the position of a field says nothing about its
     * number. AlertDialogLight and its two sub-entries take entries 3 to 5 (2131755011 to
     * 2131755013). The AlertDialog_AppCompat pair listed below them takes entries 1 and 2. Find a
     * style by its field name; never compute one identifier from a neighbouring one.
     */
    public static final int AlertDialogLight = 2131755011;
    public static final int AlertDialogLight_Title = 2131755012;
    public static final int AlertDialogLight_buttonBar = 2131755013;
    /**
     * This value is 0x7F100001, entry 1, which is lower than the AlertDialogLight entries listed
     * just above it.
     */
    public static final int AlertDialog_AppCompat = 2131755009;
    public static final int AlertDialog_AppCompat_Light = 2131755010;
    /**
     * From here down to BaseText_T1, each line is one higher than the line before. For example,
     * 2131755014 is entry 14 and BaseText_T1 (2131755262) is entry 254.
     */
    public static final int Animation_AppCompat_Dialog = 2131755014;
    public static final int Animation_AppCompat_DropDownUp = 2131755015;
    public static final int Animation_AppCompat_Tooltip = 2131755016;
    public static final int Animation_Design_BottomSheetDialog = 2131755017;
    public static final int Animation_alphaAnim = 2131755018;
    public static final int Animation_commentAnim = 2131755019;
    public static final int Animation_commentAnimOnlyEnter = 2131755020;
    public static final int Animation_commentAnimQuick = 2131755021;
    public static final int Animation_downFadeIn = 2131755022;
    public static final int Animation_dropdownAnim = 2131755023;
    public static final int Animation_in_left_out_right = 2131755024;
    public static final int Animation_in_out_left = 2131755025;
    public static final int Animation_in_out_right = 2131755026;
    public static final int Animation_in_out_zoom = 2131755027;
    public static final int Animation_in_right_out_left = 2131755028;
    public static final int Animation_lampcordAnim = 2131755029;
    public static final int Animation_menuAnim = 2131755030;
    public static final int Animation_orientationLockAnim = 2131755031;
    public static final int Animation_pagePopupWnd = 2131755032;
    public static final int Animation_scalepointAnim = 2131755033;
    public static final int Animation_slidebottomAnim = 2131755034;
    public static final int Animation_topbarAnim = 2131755035;
    public static final int AppBaseTheme = 2131755036;
    public static final int AppTheme = 2131755037;
    public static final int AppTranslucentTheme = 2131755038;
    public static final int AudioCover = 2131755039;
    public static final int AudioCover_LCover = 2131755040;
    public static final int AudioCover_MCover = 2131755041;
    public static final int AudioCover_SCover = 2131755042;
    public static final int AudioPlayBottomSheetDialog = 2131755043;
    public static final int BackgroundCorners = 2131755044;
    public static final int Base_AlertDialog_AppCompat = 2131755045;
    public static final int Base_AlertDialog_AppCompat_Light = 2131755046;
    public static final int Base_Animation_AppCompat_Dialog = 2131755047;
    public static final int Base_Animation_AppCompat_DropDownUp = 2131755048;
    public static final int Base_Animation_AppCompat_Tooltip = 2131755049;
    public static final int Base_CardView = 2131755050;
    public static final int Base_DialogWindowTitle_AppCompat = 2131755051;
    public static final int Base_DialogWindowTitleBackground_AppCompat = 2131755052;
    public static final int Base_TextAppearance_AppCompat = 2131755053;
    public static final int Base_TextAppearance_AppCompat_Body1 = 2131755054;
    public static final int Base_TextAppearance_AppCompat_Body2 = 2131755055;
    public static final int Base_TextAppearance_AppCompat_Button = 2131755056;
    public static final int Base_TextAppearance_AppCompat_Caption = 2131755057;
    public static final int Base_TextAppearance_AppCompat_Display1 = 2131755058;
    public static final int Base_TextAppearance_AppCompat_Display2 = 2131755059;
    public static final int Base_TextAppearance_AppCompat_Display3 = 2131755060;
    public static final int Base_TextAppearance_AppCompat_Display4 = 2131755061;
    public static final int Base_TextAppearance_AppCompat_Headline = 2131755062;
    public static final int Base_TextAppearance_AppCompat_Inverse = 2131755063;
    public static final int Base_TextAppearance_AppCompat_Large = 2131755064;
    public static final int Base_TextAppearance_AppCompat_Large_Inverse = 2131755065;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131755066;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131755067;
    public static final int Base_TextAppearance_AppCompat_Medium = 2131755068;
    public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 2131755069;
    public static final int Base_TextAppearance_AppCompat_Menu = 2131755070;
    public static final int Base_TextAppearance_AppCompat_SearchResult = 2131755071;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 2131755072;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 2131755073;
    public static final int Base_TextAppearance_AppCompat_Small = 2131755074;
    public static final int Base_TextAppearance_AppCompat_Small_Inverse = 2131755075;
    public static final int Base_TextAppearance_AppCompat_Subhead = 2131755076;
    public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 2131755077;
    public static final int Base_TextAppearance_AppCompat_Title = 2131755078;
    public static final int Base_TextAppearance_AppCompat_Title_Inverse = 2131755079;
    public static final int Base_TextAppearance_AppCompat_Tooltip = 2131755080;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131755081;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131755082;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131755083;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 2131755084;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131755085;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131755086;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 2131755087;
    public static final int Base_TextAppearance_AppCompat_Widget_Button = 2131755088;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2131755089;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 2131755090;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 2131755091;
    public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 2131755092;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 2131755093;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131755094;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131755095;
    public static final int Base_TextAppearance_AppCompat_Widget_Switch = 2131755096;
    public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131755097;
    public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131755098;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131755099;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 2131755100;
    public static final int Base_Theme_AppCompat = 2131755101;
    public static final int Base_Theme_AppCompat_CompactMenu = 2131755102;
    public static final int Base_Theme_AppCompat_Dialog = 2131755103;
    public static final int Base_Theme_AppCompat_Dialog_Alert = 2131755104;
    public static final int Base_Theme_AppCompat_Dialog_FixedSize = 2131755105;
    public static final int Base_Theme_AppCompat_Dialog_MinWidth = 2131755106;
    public static final int Base_Theme_AppCompat_DialogWhenLarge = 2131755107;
    public static final int Base_Theme_AppCompat_Light = 2131755108;
    public static final int Base_Theme_AppCompat_Light_DarkActionBar = 2131755109;
    public static final int Base_Theme_AppCompat_Light_Dialog = 2131755110;
    public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 2131755111;
    public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 2131755112;
    public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 2131755113;
    public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 2131755114;
    public static final int Base_Theme_MaterialComponents = 2131755115;
    public static final int Base_Theme_MaterialComponents_Bridge = 2131755116;
    public static final int Base_Theme_MaterialComponents_CompactMenu = 2131755117;
    public static final int Base_Theme_MaterialComponents_Dialog = 2131755118;
    public static final int Base_Theme_MaterialComponents_Dialog_Alert = 2131755119;
    public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 2131755120;
    public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 2131755121;
    public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 2131755122;
    public static final int Base_Theme_MaterialComponents_Light = 2131755123;
    public static final int Base_Theme_MaterialComponents_Light_Bridge = 2131755124;
    public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 2131755125;
    public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2131755126;
    public static final int Base_Theme_MaterialComponents_Light_Dialog = 2131755127;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 2131755128;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 2131755129;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 2131755130;
    public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 2131755131;
    public static final int Base_ThemeOverlay_AppCompat = 2131755132;
    public static final int Base_ThemeOverlay_AppCompat_ActionBar = 2131755133;
    public static final int Base_ThemeOverlay_AppCompat_Dark = 2131755134;
    public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 2131755135;
    public static final int Base_ThemeOverlay_AppCompat_Dialog = 2131755136;
    public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 2131755137;
    public static final int Base_ThemeOverlay_AppCompat_Light = 2131755138;
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 2131755139;
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 2131755140;
    public static final int Base_V14_Theme_MaterialComponents = 2131755141;
    public static final int Base_V14_Theme_MaterialComponents_Bridge = 2131755142;
    public static final int Base_V14_Theme_MaterialComponents_Dialog = 2131755143;
    public static final int Base_V14_Theme_MaterialComponents_Light = 2131755144;
    public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 2131755145;
    public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2131755146;
    public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 2131755147;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 2131755148;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 2131755149;
    public static final int Base_V21_Theme_AppCompat = 2131755150;
    public static final int Base_V21_Theme_AppCompat_Dialog = 2131755151;
    public static final int Base_V21_Theme_AppCompat_Light = 2131755152;
    public static final int Base_V21_Theme_AppCompat_Light_Dialog = 2131755153;
    public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 2131755154;
    public static final int Base_V22_Theme_AppCompat = 2131755155;
    public static final int Base_V22_Theme_AppCompat_Light = 2131755156;
    public static final int Base_V23_Theme_AppCompat = 2131755157;
    public static final int Base_V23_Theme_AppCompat_Light = 2131755158;
    public static final int Base_V26_Theme_AppCompat = 2131755159;
    public static final int Base_V26_Theme_AppCompat_Light = 2131755160;
    public static final int Base_V26_Widget_AppCompat_Toolbar = 2131755161;
    public static final int Base_V28_Theme_AppCompat = 2131755162;
    public static final int Base_V28_Theme_AppCompat_Light = 2131755163;
    public static final int Base_V7_Theme_AppCompat = 2131755164;
    public static final int Base_V7_Theme_AppCompat_Dialog = 2131755165;
    public static final int Base_V7_Theme_AppCompat_Light = 2131755166;
    public static final int Base_V7_Theme_AppCompat_Light_Dialog = 2131755167;
    public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 2131755168;
    public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 2131755169;
    public static final int Base_V7_Widget_AppCompat_EditText = 2131755170;
    public static final int Base_V7_Widget_AppCompat_Toolbar = 2131755171;
    public static final int Base_Widget_AppCompat_ActionBar = 2131755172;
    public static final int Base_Widget_AppCompat_ActionBar_Solid = 2131755173;
    public static final int Base_Widget_AppCompat_ActionBar_TabBar = 2131755174;
    public static final int Base_Widget_AppCompat_ActionBar_TabText = 2131755175;
    public static final int Base_Widget_AppCompat_ActionBar_TabView = 2131755176;
    public static final int Base_Widget_AppCompat_ActionButton = 2131755177;
    public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 2131755178;
    public static final int Base_Widget_AppCompat_ActionButton_Overflow = 2131755179;
    public static final int Base_Widget_AppCompat_ActionMode = 2131755180;
    public static final int Base_Widget_AppCompat_ActivityChooserView = 2131755181;
    public static final int Base_Widget_AppCompat_AutoCompleteTextView = 2131755182;
    public static final int Base_Widget_AppCompat_Button = 2131755183;
    public static final int Base_Widget_AppCompat_Button_Borderless = 2131755184;
    public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 2131755185;
    public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131755186;
    public static final int Base_Widget_AppCompat_Button_Colored = 2131755187;
    public static final int Base_Widget_AppCompat_Button_Small = 2131755188;
    public static final int Base_Widget_AppCompat_ButtonBar = 2131755189;
    public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 2131755190;
    public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 2131755191;
    public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 2131755192;
    public static final int Base_Widget_AppCompat_CompoundButton_Switch = 2131755193;
    public static final int Base_Widget_AppCompat_DrawerArrowToggle = 2131755194;
    public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 2131755195;
    public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 2131755196;
    public static final int Base_Widget_AppCompat_EditText = 2131755197;
    public static final int Base_Widget_AppCompat_ImageButton = 2131755198;
    public static final int Base_Widget_AppCompat_Light_ActionBar = 2131755199;
    public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 2131755200;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 2131755201;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 2131755202;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131755203;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 2131755204;
    public static final int Base_Widget_AppCompat_Light_PopupMenu = 2131755205;
    public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 2131755206;
    public static final int Base_Widget_AppCompat_ListMenuView = 2131755207;
    public static final int Base_Widget_AppCompat_ListPopupWindow = 2131755208;
    public static final int Base_Widget_AppCompat_ListView = 2131755209;
    public static final int Base_Widget_AppCompat_ListView_DropDown = 2131755210;
    public static final int Base_Widget_AppCompat_ListView_Menu = 2131755211;
    public static final int Base_Widget_AppCompat_PopupMenu = 2131755212;
    public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 2131755213;
    public static final int Base_Widget_AppCompat_PopupWindow = 2131755214;
    public static final int Base_Widget_AppCompat_ProgressBar = 2131755215;
    public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 2131755216;
    public static final int Base_Widget_AppCompat_RatingBar = 2131755217;
    public static final int Base_Widget_AppCompat_RatingBar_Indicator = 2131755218;
    public static final int Base_Widget_AppCompat_RatingBar_Small = 2131755219;
    public static final int Base_Widget_AppCompat_SearchView = 2131755220;
    public static final int Base_Widget_AppCompat_SearchView_ActionBar = 2131755221;
    public static final int Base_Widget_AppCompat_SeekBar = 2131755222;
    public static final int Base_Widget_AppCompat_SeekBar_Discrete = 2131755223;
    public static final int Base_Widget_AppCompat_Spinner = 2131755224;
    public static final int Base_Widget_AppCompat_Spinner_Underlined = 2131755225;
    public static final int Base_Widget_AppCompat_TextView = 2131755226;
    public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 2131755227;
    public static final int Base_Widget_AppCompat_Toolbar = 2131755228;
    public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 2131755229;
    public static final int Base_Widget_Design_TabLayout = 2131755230;
    public static final int Base_Widget_MaterialComponents_Chip = 2131755231;
    public static final int Base_Widget_MaterialComponents_TextInputEditText = 2131755232;
    public static final int Base_Widget_MaterialComponents_TextInputLayout = 2131755233;
    public static final int BaseBackground = 2131755234;
    public static final int BaseButton = 2131755235;
    public static final int BaseButton_ScreenTab = 2131755236;
    public static final int BaseButton_Small = 2131755237;
    public static final int BaseButton_Small_Style1 = 2131755238;
    public static final int BaseButton_Small_Style2 = 2131755239;
    public static final int BaseButton_Small_Style3 = 2131755240;
    public static final int BaseButton_Small_Style4 = 2131755241;
    public static final int BaseButton_Style1 = 2131755242;
    public static final int BaseButton_Style1_5 = 2131755243;
    public static final int BaseButton_Style2 = 2131755244;
    public static final int BaseButton_Style3 = 2131755245;
    public static final int BaseButton_Style4 = 2131755246;
    public static final int BaseButton_Style5 = 2131755247;
    public static final int BaseFeedCardBackground = 2131755248;
    public static final int BaseFeedCardBackgroundBottom = 2131755249;
    public static final int BaseFeedCardBackgroundMiddle = 2131755250;
    public static final int BaseFeedCardBackgroundTop = 2131755251;
    public static final int BaseTag = 2131755252;
    public static final int BaseTag_LeftStyle = 2131755253;
    public static final int BaseTag_Style1 = 2131755254;
    public static final int BaseTag_Style2 = 2131755255;
    public static final int BaseTag_Style3 = 2131755256;
    public static final int BaseTag_Style4 = 2131755257;
    public static final int BaseTag_Style5 = 2131755258;
    public static final int BaseTag_Style6 = 2131755259;
    public static final int BaseTag_Style7 = 2131755260;
    public static final int BaseText = 2131755261;
    public static final int BaseText_T1 = 2131755262;
    /**
     * This value is 0x7F100100, entry 256, the first entry index above one byte. The entry field
     * has 16 bits, so the index still fits well inside it. From here through BaseText_T1_M_C201
     * the values run 2131755264 to 2131755270 in field order.
     */
    public static final int BaseText_T16_C201 = 2131755264;
    public static final int BaseText_T1_C106 = 2131755265;
    public static final int BaseText_T1_C107 = 2131755266;
    public static final int BaseText_T1_M_C101 = 2131755267;
    public static final int BaseText_T1_M_C106 = 2131755268;
    public static final int BaseText_T1_M_C107 = 2131755269;
    public static final int BaseText_T1_M_C201 = 2131755270;
    /**
     * BaseText_T1_Medium is listed last among the T1 styles but takes 2131755263, entry 255
     * (0x7F1000FF). In value order it sits between BaseText_T1 (2131755262) and BaseText_T16_C201
     * (2131755264).
     */
    public static final int BaseText_T1_Medium = 2131755263;
    public static final int BaseText_T2 = 2131755271;
    /**
     * Among the T2 styles, the colour-suffixed entries take 2131755274 to 2131755286.
     * BaseText_T2_Medium and BaseText_T2_SingleLineEllipsize, listed after them, hold the lower
     * 2131755272 and 2131755273. In value order they come right after BaseText_T2 (2131755271).
     */
    public static final int BaseText_T2_C101 = 2131755274;
    public static final int BaseText_T2_C105 = 2131755275;
    public static final int BaseText_T2_C106 = 2131755276;
    public static final int BaseText_T2_C107 = 2131755277;
    public static final int BaseText_T2_C201 = 2131755278;
    public static final int BaseText_T2_C301 = 2131755279;
    public static final int BaseText_T2_C401 = 2131755280;
    public static final int BaseText_T2_M_C101 = 2131755281;
    public static final int BaseText_T2_M_C105 = 2131755282;
    public static final int BaseText_T2_M_C106 = 2131755283;
    public static final int BaseText_T2_M_C201 = 2131755284;
    public static final int BaseText_T2_M_C301 = 2131755285;
    public static final int BaseText_T2_M_C401 = 2131755286;
    /**
     * At 2131755272, this value is lower than every T2 colour entry listed above it, which start
     * at 2131755274.
     */
    public static final int BaseText_T2_Medium = 2131755272;
    public static final int BaseText_T2_SingleLineEllipsize = 2131755273;
    /**
     * Value order matches field order again here, and continues up to BaseText_T3.
     */
    public static final int BaseText_T3 = 2131755287;
    /**
     * The T3 styles follow the same pattern as T2. The colour-suffixed entries, together with
     * BaseText_T3_M and the T3_M colour entries, take 2131755290 to 2131755305. BaseText_T3_Medium
     * and BaseText_T3_SingleLineEllipsize, listed at the end, take 2131755288 and 2131755289.
     */
    public static final int BaseText_T3_C101 = 2131755290;
    public static final int BaseText_T3_C102 = 2131755291;
    public static final int BaseText_T3_C104 = 2131755292;
    public static final int BaseText_T3_C105 = 2131755293;
    public static final int BaseText_T3_C106 = 2131755294;
    public static final int BaseText_T3_C107 = 2131755295;
    public static final int BaseText_T3_C201 = 2131755296;
    public static final int BaseText_T3_C301 = 2131755297;
    public static final int BaseText_T3_C401 = 2131755298;
    public static final int BaseText_T3_C501 = 2131755299;
    /**
     * BaseText_T3_M (2131755300) falls between BaseText_T3_C501 (2131755299) and
     * BaseText_T3_M_C101 (2131755301). Inside this run, value order matches field order.
     */
    public static final int BaseText_T3_M = 2131755300;
    public static final int BaseText_T3_M_C101 = 2131755301;
    public static final int BaseText_T3_M_C105 = 2131755302;
    public static final int BaseText_T3_M_C106 = 2131755303;
    public static final int BaseText_T3_M_C201 = 2131755304;
    public static final int BaseText_T3_M_C401 = 2131755305;
    /**
     * This value, 2131755288, comes directly after BaseText_T3 (2131755287), not after the entries
     * listed above it.
     */
    public static final int BaseText_T3_Medium = 2131755288;
    public static final int BaseText_T3_SingleLineEllipsize = 2131755289;
    /**
     * From BaseText_T4 through Card, values again rise by one per line: 2131755306 up to
     * 2131755356.
     */
    public static final int BaseText_T4 = 2131755306;
    /**
     * This name has no C before its number, unlike its neighbours. It is a separate field, so code
     * that uses BaseText_T4_C106 does not reach this value.
     */
    public static final int BaseText_T4_106 = 2131755307;
    public static final int BaseText_T4_C101 = 2131755308;
    public static final int BaseText_T4_C102 = 2131755309;
    public static final int BaseText_T4_C104 = 2131755310;
    public static final int BaseText_T4_C105 = 2131755311;
    public static final int BaseText_T4_C106 = 2131755312;
    public static final int BaseText_T4_C107 = 2131755313;
    public static final int BaseText_T4_C111 = 2131755314;
    public static final int BaseText_T4_C201 = 2131755315;
    public static final int BaseText_T4_C401 = 2131755316;
    public static final int BaseText_T4_C501 = 2131755317;
    public static final int BaseText_T4_M_C101 = 2131755318;
    public static final int BaseText_T4_M_C106 = 2131755319;
    public static final int BaseText_T4_M_C301 = 2131755320;
    public static final int BaseText_T5 = 2131755321;
    public static final int BaseText_T5_C101 = 2131755322;
    public static final int BaseText_T5_C102 = 2131755323;
    public static final int BaseText_T5_C104 = 2131755324;
    public static final int BaseText_T5_C105 = 2131755325;
    public static final int BaseText_T5_C106 = 2131755326;
    public static final int BaseText_T5_C111 = 2131755327;
    public static final int BaseText_T5_C112 = 2131755328;
    public static final int BaseText_T5_C201 = 2131755329;
    public static final int BaseText_T5_C301 = 2131755330;
    public static final int BaseText_T5_C401 = 2131755331;
    public static final int BaseText_T5_C501 = 2131755332;
    public static final int BaseText_T5_M = 2131755333;
    public static final int BaseText_T5_M_C106 = 2131755334;
    public static final int BaseText_T6 = 2131755335;
    public static final int BaseText_T6_C101 = 2131755336;
    public static final int BaseText_T6_C103 = 2131755337;
    public static final int BaseText_T6_C105 = 2131755338;
    public static final int BaseText_T6_C106 = 2131755339;
    public static final int BaseText_T6_C202 = 2131755340;
    public static final int BaseText_T6_C301 = 2131755341;
    public static final int BaseText_T6_C401 = 2131755342;
    public static final int BaseText_T6_C501 = 2131755343;
    public static final int BaseText_TS2_C107 = 2131755344;
    public static final int BaseText_TS2_M_C107 = 2131755345;
    public static final int BaseText_TS3_C106 = 2131755346;
    public static final int BookCoinChargeDialog = 2131755347;
    public static final int BookCoinChargeTheme = 2131755348;
    public static final int BookScore = 2131755349;
    public static final int BookTag = 2131755350;
    public static final int BookTag_BookTag1 = 2131755351;
    public static final int BookTag_BookTag2 = 2131755352;
    public static final int BookTag_BookTag3 = 2131755353;
    public static final int BookstoreStackRecommendItem = 2131755354;
    public static final int BookstroreStackListTitle = 2131755355;
    /**
     * Card is 2131755356. The four Card_ styles that carry their own sub-entries (Card_Banner,
     * Card_Comment, Card_Lcover, Card_SPCover) take the next values, 2131755357 to 2131755360,
     * even though they are listed further down. CardBackground through CardView_Light take
     * 2131755361 to 2131755367. The longer Card_ names start at 2131755368.
     */
    public static final int Card = 2131755356;
    /**
     * CardBackground is the first of seven consecutive values, 2131755361 to 2131755367, ending at
     * CardView_Light.
     */
    public static final int CardBackground = 2131755361;
    public static final int CardCornersBackgroundBottom = 2131755362;
    public static final int CardCornersBackgroundMiddle = 2131755363;
    public static final int CardCornersBackgroundTop = 2131755364;
    public static final int CardView = 2131755365;
    public static final int CardView_Dark = 2131755366;
    public static final int CardView_Light = 2131755367;
    /**
     * Card_Banner is 2131755357, one above Card, while the Card_Banner sub-entries below it start
     * at 2131755368.
     */
    public static final int Card_Banner = 2131755357;
    /**
     * The Banner sub-entries take 2131755368 to 2131755370. The run of longer Card_ names then
     * continues at Card_Lcover_Author with 2131755371.
     */
    public static final int Card_Banner_Style1_Content = 2131755368;
    public static final int Card_Banner_Style1_Title = 2131755369;
    public static final int Card_Banner_style2_title = 2131755370;
    /**
     * Card_Comment is 2131755358, part of the short run of values directly after Card.
     */
    public static final int Card_Comment = 2131755358;
    /**
     * Card_Lcover is 2131755359. Its sub-entries below run from 2131755371 to 2131755387.
     */
    public static final int Card_Lcover = 2131755359;
    /**
     * From Card_Lcover_Author through Card_Mcover_TvTag, values rise by one per line: 2131755371
     * to 2131755401.
     */
    public static final int Card_Lcover_Author = 2131755371;
    public static final int Card_Lcover_BgTag = 2131755372;
    public static final int Card_Lcover_Content = 2131755373;
    public static final int Card_Lcover_Count = 2131755374;
    public static final int Card_Lcover_Divider = 2131755375;
    public static final int Card_Lcover_H3_Info = 2131755376;
    public static final int Card_Lcover_H3_Info2 = 2131755377;
    public static final int Card_Lcover_H3_Info3 = 2131755378;
    public static final int Card_Lcover_H3_Title = 2131755379;
    public static final int Card_Lcover_IconTag = 2131755380;
    public static final int Card_Lcover_Pay = 2131755381;
    public static final int Card_Lcover_Rabate = 2131755382;
    public static final int Card_Lcover_Rabate_Tag = 2131755383;
    public static final int Card_Lcover_Tag = 2131755384;
    public static final int Card_Lcover_Title = 2131755385;
    public static final int Card_Lcover_TitleTag = 2131755386;
    public static final int Card_Lcover_TvTag = 2131755387;
    public static final int Card_Mcover_Author = 2131755388;
    public static final int Card_Mcover_BgTag = 2131755389;
    public static final int Card_Mcover_Content = 2131755390;
    public static final int Card_Mcover_Count = 2131755391;
    public static final int Card_Mcover_H3_Count = 2131755392;
    public static final int Card_Mcover_H3_Info = 2131755393;
    public static final int Card_Mcover_H3_Info2 = 2131755394;
    public static final int Card_Mcover_H3_Pay = 2131755395;
    public static final int Card_Mcover_H3_Title = 2131755396;
    public static final int Card_Mcover_IconTag = 2131755397;
    public static final int Card_Mcover_Pay = 2131755398;
    public static final int Card_Mcover_Tag = 2131755399;
    public static final int Card_Mcover_Title = 2131755400;
    public static final int Card_Mcover_TvTag = 2131755401;
    /**
     * Card_SPCover is 2131755360, the last of the four values that follow Card. It is lower than
     * every Card_Lcover and Card_Mcover entry listed above it.
     */
    public static final int Card_SPCover = 2131755360;
    /**
     * The SPCover, SScover and Scover sub-entries continue the run of longer Card_ names:
     * 2131755402 to 2131755421.
     */
    public static final int Card_SPCover_Content = 2131755402;
    public static final int Card_SPCover_Price = 2131755403;
    public static final int Card_SPCover_Serial = 2131755404;
    public static final int Card_SPCover_Title = 2131755405;
    public static final int Card_SPCover_book_desc = 2131755406;
    public static final int Card_SPCover_book_name = 2131755407;
    public static final int Card_SPCover_detail = 2131755408;
    public static final int Card_SScover_Author = 2131755409;
    public static final int Card_SScover_Content = 2131755410;
    public static final int Card_SScover_Tag = 2131755411;
    public static final int Card_SScover_Title = 2131755412;
    public static final int Card_Scover_Author = 2131755413;
    public static final int Card_Scover_BgTag = 2131755414;
    public static final int Card_Scover_Content = 2131755415;
    public static final int Card_Scover_Finish = 2131755416;
    public static final int Card_Scover_IconTag = 2131755417;
    public static final int Card_Scover_Rabate = 2131755418;
    public static final int Card_Scover_Rabate_Time = 2131755419;
    public static final int Card_Scover_Tag = 2131755420;
    public static final int Card_Scover_Title = 2131755421;
    public static final int Category = 2131755422;
    public static final int ChapterBuyPopupTheme = 2131755423;
    public static final int CheckBoxStyle = 2131755424;
    public static final int CommentListPicStyle = 2131755425;
    public static final int CommonListDialog = 2131755426;
    public static final int Cooperate_Button_Small = 2131755427;
    public static final int Cooperate_Button_Small_White = 2131755428;
    public static final int Cooperate_Empty_Page_Button = 2131755429;
    public static final int Cooperate_Loading_Button_Inner = 2131755430;
    public static final int Cooperate_Loading_View = 2131755431;
    public static final int Cooperate_Loading_View_Galdelix = 2131755432;
    public static final int Cooperate_Switch_Compat = 2131755433;
    public static final int CornersCardBackground = 2131755434;
    public static final int CornersSingleCardBackground = 2131755435;
    /**
     * Cover is 2131755436, and the Cover_ entries take 2131755437 to 2131755444. CoverButton and
     * CoverButtonText, listed directly after Cover, hold the higher 2131755445 and 2131755446.
     */
    public static final int Cover = 2131755436;
    /**
     * At 2131755445, this value is higher than all eight Cover_ entries listed below it.
     */
    public static final int CoverButton = 2131755445;
    public static final int CoverButtonText = 2131755446;
    /**
     * Cover_BookList through Cover_ValuePackBehind take 2131755437 to 2131755444, one per line in
     * field order.
     */
    public static final int Cover_BookList = 2131755437;
    public static final int Cover_BookRank = 2131755438;
    public static final int Cover_CoverBgSelector = 2131755439;
    public static final int Cover_LCover = 2131755440;
    public static final int Cover_MCover = 2131755441;
    public static final int Cover_SCover = 2131755442;
    public static final int Cover_SSCover = 2131755443;
    public static final int Cover_ValuePackBehind = 2131755444;
    /**
     * From here to the end of the class, each line is exactly one higher than the line before:
     * 2131755447 up to 2131756074.
     */
    public static final int DividerBackground = 2131755447;
    public static final int DividerBetweenCard = 2131755448;
    public static final int DividerInCard = 2131755449;
    public static final int DividerVertical = 2131755450;
    public static final int Emui_Widget = 2131755451;
    public static final int FeedCardCornersBackgroundBottom = 2131755452;
    public static final int FeedCardCornersBackgroundMiddle = 2131755453;
    public static final int FeedCardCornersBackgroundTop = 2131755454;
    public static final int FeedHeadEntranceIcon = 2131755455;
    public static final int FeedHeadEntranceRedDot = 2131755456;
    public static final int FeedbackPhotoAppTheme = 2131755457;
    public static final int FindPageItemIcon = 2131755458;
    public static final int HIAD_App_desc_text = 2131755459;
    public static final int HIAD_App_desc_text_elderly = 2131755460;
    public static final int HIAD_App_desc_text_half = 2131755461;
    public static final int HIAD_App_download_text = 2131755462;
    public static final int HIAD_App_download_text_elderly = 2131755463;
    public static final int HIAD_App_permission_text = 2131755464;
    public static final int HIAD_App_permission_text_elderly = 2131755465;
    public static final int HIAD_App_permission_text_half = 2131755466;
    public static final int HIAD_App_privacy_policy_text = 2131755467;
    public static final int HIAD_App_privacy_policy_text_elderly = 2131755468;
    public static final int HIAD_App_privacy_policy_text_half = 2131755469;
    public static final int HIAD_App_title_text = 2131755470;
    public static final int HIAD_App_title_text_elderly = 2131755471;
    public static final int HIAD_App_title_text_half = 2131755472;
    public static final int HIAD_App_version_text = 2131755473;
    public static final int HIAD_App_version_text_elderly = 2131755474;
    public static final int HIAD_App_version_text_half = 2131755475;
    public static final int HIAD_Linked_warn_text = 2131755476;
    public static final int HIAD_Oaid_item_desc_text = 2131755477;
    public static final int HIAD_Oaid_item_title_text = 2131755478;
    public static final int HIAD_Oaid_title_text = 2131755479;
    public static final int HIAD_Permissions_child_text = 2131755480;
    public static final int HIAD_Permissions_parent_text = 2131755481;
    public static final int HIAD_Permissions_title_text = 2131755482;
    public static final int HIAD_Video_Buffer_ProgressBar = 2131755483;
    public static final int HIAD_Video_SeekBar = 2131755484;
    public static final int HIAD_Video_SeekBar_Hm = 2131755485;
    public static final int HIAD_install_success_app_title = 2131755486;
    public static final int HIAD_install_success_desc_text = 2131755487;
    public static final int HIAD_linked_App_download_text = 2131755488;
    public static final int HiAdBaseThemeNoActionBar = 2131755489;
    public static final int HiAdBaseThemeNoActionBarFullScreen = 2131755490;
    public static final int HiAdThemeNoActionBar = 2131755491;
    public static final int HiAdThemeNoActionBarFullScreen = 2131755492;
    public static final int HwPay_Theme_Holo_Light = 2131755493;
    public static final int HwPay_Theme_Translucent_NoTitleBar = 2131755494;
    public static final int ItemStatusPic = 2131755495;
    public static final int List = 2131755496;
    public static final int List_MiddleItem = 2131755497;
    public static final int List_NormalCard = 2131755498;
    public static final int List_NormalItem = 2131755499;
    public static final int List_Style_A_Additional = 2131755500;
    public static final int List_Style_A_Cover = 2131755501;
    public static final int List_Style_A_Desc_Bottom = 2131755502;
    public static final int List_Style_A_Desc_Top = 2131755503;
    public static final int List_Style_A_Left_Margin = 2131755504;
    public static final int List_Style_A_Right_Margin = 2131755505;
    public static final int List_Style_A_Title = 2131755506;
    public static final int List_Style_Additional = 2131755507;
    public static final int List_Style_B_Additional = 2131755508;
    public static final int List_Style_B_Cover = 2131755509;
    public static final int List_Style_B_Icon = 2131755510;
    public static final int List_Style_B_Left_Margin = 2131755511;
    public static final int List_Style_B_Right_Margin = 2131755512;
    public static final int List_Style_B_Title = 2131755513;
    public static final int List_Style_BackGround = 2131755514;
    public static final int List_Style_BookName = 2131755515;
    public static final int List_Style_C_Additional = 2131755516;
    public static final int List_Style_C_Cover = 2131755517;
    public static final int List_Style_C_Height = 2131755518;
    public static final int List_Style_C_Icon = 2131755519;
    public static final int List_Style_C_Left_Margin = 2131755520;
    public static final int List_Style_C_Right_Margin = 2131755521;
    public static final int List_Style_C_Title = 2131755522;
    public static final int List_Style_D_Additional = 2131755523;
    public static final int List_Style_D_Cover = 2131755524;
    public static final int List_Style_D_Desc_Top = 2131755525;
    public static final int List_Style_D_Icon = 2131755526;
    public static final int List_Style_D_Left_Margin = 2131755527;
    public static final int List_Style_D_Right_Margin = 2131755528;
    public static final int List_Style_D_Title = 2131755529;
    public static final int List_Style_Description = 2131755530;
    public static final int List_Style_E_Additional_Bottom = 2131755531;
    public static final int List_Style_E_Additional_Top = 2131755532;
    public static final int List_Style_E_Cover = 2131755533;
    public static final int List_Style_E_Desc_Top = 2131755534;
    public static final int List_Style_E_Left_Margin = 2131755535;
    public static final int List_Style_E_Right_Margin = 2131755536;
    public static final int List_Style_E_Title = 2131755537;
    public static final int List_Style_F_Additional_Top = 2131755538;
    public static final int List_Style_F_Cover = 2131755539;
    public static final int List_Style_F_Desc_Top = 2131755540;
    public static final int List_Style_F_Left_Margin = 2131755541;
    public static final int List_Style_F_Right_Margin = 2131755542;
    public static final int List_Style_F_Title = 2131755543;
    public static final int List_Style_Navigator = 2131755544;
    public static final int List_Style_Special = 2131755545;
    public static final int List_Style_Title = 2131755546;
    public static final int NoWindowAnimation = 2131755547;
    public static final int NumberProgressBar_Default = 2131755548;
    public static final int NumberProgressBar_Relax_Blue = 2131755549;
    /**
     * The Platform_ entries, 2131755550 to 2131755563, are ordinary entries of the same type byte
     * as every other field here.
     */
    public static final int Platform_AppCompat = 2131755550;
    public static final int Platform_AppCompat_Light = 2131755551;
    public static final int Platform_MaterialComponents = 2131755552;
    public static final int Platform_MaterialComponents_Dialog = 2131755553;
    public static final int Platform_MaterialComponents_Light = 2131755554;
    public static final int Platform_MaterialComponents_Light_Dialog = 2131755555;
    public static final int Platform_ThemeOverlay_AppCompat = 2131755556;
    public static final int Platform_ThemeOverlay_AppCompat_Dark = 2131755557;
    public static final int Platform_ThemeOverlay_AppCompat_Light = 2131755558;
    public static final int Platform_V21_AppCompat = 2131755559;
    public static final int Platform_V21_AppCompat_Light = 2131755560;
    public static final int Platform_V25_AppCompat = 2131755561;
    public static final int Platform_V25_AppCompat_Light = 2131755562;
    public static final int Platform_Widget_AppCompat_Spinner = 2131755563;
    public static final int ProfileItemIcon = 2131755564;
    public static final int QZTransparent = 2131755565;
    public static final int RadioButtonStyle = 2131755566;
    public static final int ReaderPageTheme = 2131755567;
    public static final int ReplyTheme = 2131755568;
    public static final int RightGreyArrow = 2131755569;
    public static final int RightTranslationAnim = 2131755570;
    public static final int RtlOverlay_DialogWindowTitle_AppCompat = 2131755571;
    public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 2131755572;
    public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 2131755573;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 2131755574;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 2131755575;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 2131755576;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 2131755577;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 2131755578;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 2131755579;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 2131755580;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 2131755581;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 2131755582;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 2131755583;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 2131755584;
    public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 2131755585;
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 2131755586;
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 2131755587;
    public static final int Score = 2131755588;
    public static final int ScoreStarText = 2131755589;
    public static final int SearchHeaderContainer = 2131755590;
    public static final int SearchHeaderHint = 2131755591;
    public static final int SearchHeaderIcon = 2131755592;
    public static final int Subtitle = 2131755593;
    public static final int Subtitle_Middle = 2131755594;
    public static final int Subtitle_Normal = 2131755595;
    public static final int SwipeBackLayout = 2131755596;
    /**
     * Apart from the type byte they share with the Base_TextAppearance entries, these
     * TextAppearance_ values are unrelated to them. For example, TextAppearance_AppCompat
     * (2131755597) and Base_TextAppearance_AppCompat (2131755053) differ by 544.
     */
    public static final int TextAppearance_AppCompat = 2131755597;
    public static final int TextAppearance_AppCompat_Body1 = 2131755598;
    public static final int TextAppearance_AppCompat_Body2 = 2131755599;
    public static final int TextAppearance_AppCompat_Button = 2131755600;
    public static final int TextAppearance_AppCompat_Caption = 2131755601;
    public static final int TextAppearance_AppCompat_Display1 = 2131755602;
    public static final int TextAppearance_AppCompat_Display2 = 2131755603;
    public static final int TextAppearance_AppCompat_Display3 = 2131755604;
    public static final int TextAppearance_AppCompat_Display4 = 2131755605;
    public static final int TextAppearance_AppCompat_Headline = 2131755606;
    public static final int TextAppearance_AppCompat_Inverse = 2131755607;
    public static final int TextAppearance_AppCompat_Large = 2131755608;
    public static final int TextAppearance_AppCompat_Large_Inverse = 2131755609;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 2131755610;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 2131755611;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131755612;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131755613;
    public static final int TextAppearance_AppCompat_Medium = 2131755614;
    public static final int TextAppearance_AppCompat_Medium_Inverse = 2131755615;
    public static final int TextAppearance_AppCompat_Menu = 2131755616;
    public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 2131755617;
    public static final int TextAppearance_AppCompat_SearchResult_Title = 2131755618;
    public static final int TextAppearance_AppCompat_Small = 2131755619;
    public static final int TextAppearance_AppCompat_Small_Inverse = 2131755620;
    public static final int TextAppearance_AppCompat_Subhead = 2131755621;
    public static final int TextAppearance_AppCompat_Subhead_Inverse = 2131755622;
    public static final int TextAppearance_AppCompat_Title = 2131755623;
    public static final int TextAppearance_AppCompat_Title_Inverse = 2131755624;
    public static final int TextAppearance_AppCompat_Tooltip = 2131755625;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131755626;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131755627;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131755628;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 2131755629;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131755630;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131755631;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 2131755632;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 2131755633;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 2131755634;
    public static final int TextAppearance_AppCompat_Widget_Button = 2131755635;
    public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2131755636;
    public static final int TextAppearance_AppCompat_Widget_Button_Colored = 2131755637;
    public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 2131755638;
    public static final int TextAppearance_AppCompat_Widget_DropDownItem = 2131755639;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 2131755640;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131755641;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131755642;
    public static final int TextAppearance_AppCompat_Widget_Switch = 2131755643;
    public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131755644;
    public static final int TextAppearance_Compat_Notification = 2131755645;
    public static final int TextAppearance_Compat_Notification_Info = 2131755646;
    public static final int TextAppearance_Compat_Notification_Info_Media = 2131755647;
    public static final int TextAppearance_Compat_Notification_Line2 = 2131755648;
    public static final int TextAppearance_Compat_Notification_Line2_Media = 2131755649;
    public static final int TextAppearance_Compat_Notification_Media = 2131755650;
    public static final int TextAppearance_Compat_Notification_Time = 2131755651;
    public static final int TextAppearance_Compat_Notification_Time_Media = 2131755652;
    public static final int TextAppearance_Compat_Notification_Title = 2131755653;
    public static final int TextAppearance_Compat_Notification_Title_Media = 2131755654;
    public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 2131755655;
    public static final int TextAppearance_Design_Counter = 2131755656;
    public static final int TextAppearance_Design_Counter_Overflow = 2131755657;
    public static final int TextAppearance_Design_Error = 2131755658;
    public static final int TextAppearance_Design_HelperText = 2131755659;
    public static final int TextAppearance_Design_Hint = 2131755660;
    public static final int TextAppearance_Design_HwCounterTextLayout = 2131755661;
    public static final int TextAppearance_Design_HwErrorTipTextLayout = 2131755662;
    public static final int TextAppearance_Design_HwHelpTextLayout = 2131755663;
    public static final int TextAppearance_Design_Snackbar_Message = 2131755664;
    public static final int TextAppearance_Design_Tab = 2131755665;
    public static final int TextAppearance_MaterialComponents_Body1 = 2131755666;
    public static final int TextAppearance_MaterialComponents_Body2 = 2131755667;
    public static final int TextAppearance_MaterialComponents_Button = 2131755668;
    public static final int TextAppearance_MaterialComponents_Caption = 2131755669;
    public static final int TextAppearance_MaterialComponents_Chip = 2131755670;
    public static final int TextAppearance_MaterialComponents_Headline1 = 2131755671;
    public static final int TextAppearance_MaterialComponents_Headline2 = 2131755672;
    public static final int TextAppearance_MaterialComponents_Headline3 = 2131755673;
    public static final int TextAppearance_MaterialComponents_Headline4 = 2131755674;
    public static final int TextAppearance_MaterialComponents_Headline5 = 2131755675;
    public static final int TextAppearance_MaterialComponents_Headline6 = 2131755676;
    public static final int TextAppearance_MaterialComponents_Overline = 2131755677;
    public static final int TextAppearance_MaterialComponents_Subtitle1 = 2131755678;
    public static final int TextAppearance_MaterialComponents_Subtitle2 = 2131755679;
    public static final int TextAppearance_MaterialComponents_Tab = 2131755680;
    public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131755681;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131755682;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 2131755683;
    /**
     * Theme_AppCompat is 2131755684 and Base_Theme_AppCompat is 2131755101. A name shared after
     * the prefix implies no fixed offset between the two values.
     */
    public static final int Theme_AppCompat = 2131755684;
    public static final int Theme_AppCompat_CompactMenu = 2131755685;
    public static final int Theme_AppCompat_DayNight = 2131755686;
    public static final int Theme_AppCompat_DayNight_DarkActionBar = 2131755687;
    public static final int Theme_AppCompat_DayNight_Dialog = 2131755688;
    public static final int Theme_AppCompat_DayNight_Dialog_Alert = 2131755689;
    public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 2131755690;
    public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 2131755691;
    public static final int Theme_AppCompat_DayNight_NoActionBar = 2131755692;
    public static final int Theme_AppCompat_Dialog = 2131755693;
    public static final int Theme_AppCompat_Dialog_Alert = 2131755694;
    public static final int Theme_AppCompat_Dialog_MinWidth = 2131755695;
    public static final int Theme_AppCompat_DialogWhenLarge = 2131755696;
    public static final int Theme_AppCompat_Empty = 2131755697;
    public static final int Theme_AppCompat_Light = 2131755698;
    public static final int Theme_AppCompat_Light_DarkActionBar = 2131755699;
    public static final int Theme_AppCompat_Light_Dialog = 2131755700;
    public static final int Theme_AppCompat_Light_Dialog_Alert = 2131755701;
    public static final int Theme_AppCompat_Light_Dialog_MinWidth = 2131755702;
    public static final int Theme_AppCompat_Light_DialogWhenLarge = 2131755703;
    public static final int Theme_AppCompat_Light_NoActionBar = 2131755704;
    public static final int Theme_AppCompat_NoActionBar = 2131755705;
    public static final int Theme_Design = 2131755706;
    public static final int Theme_Design_BottomSheetDialog = 2131755707;
    public static final int Theme_Design_Light = 2131755708;
    public static final int Theme_Design_Light_BottomSheetDialog = 2131755709;
    public static final int Theme_Design_Light_NoActionBar = 2131755710;
    public static final int Theme_Design_NoActionBar = 2131755711;
    public static final int Theme_HwEditText = 2131755712;
    public static final int Theme_MaterialComponents = 2131755713;
    public static final int Theme_MaterialComponents_BottomSheetDialog = 2131755714;
    public static final int Theme_MaterialComponents_Bridge = 2131755715;
    public static final int Theme_MaterialComponents_CompactMenu = 2131755716;
    public static final int Theme_MaterialComponents_Dialog = 2131755717;
    public static final int Theme_MaterialComponents_Dialog_Alert = 2131755718;
    public static final int Theme_MaterialComponents_Dialog_MinWidth = 2131755719;
    public static final int Theme_MaterialComponents_DialogWhenLarge = 2131755720;
    public static final int Theme_MaterialComponents_Light = 2131755721;
    public static final int Theme_MaterialComponents_Light_BottomSheetDialog = 2131755722;
    public static final int Theme_MaterialComponents_Light_Bridge = 2131755723;
    public static final int Theme_MaterialComponents_Light_DarkActionBar = 2131755724;
    public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2131755725;
    public static final int Theme_MaterialComponents_Light_Dialog = 2131755726;
    public static final int Theme_MaterialComponents_Light_Dialog_Alert = 2131755727;
    public static final int Theme_MaterialComponents_Light_Dialog_MinWidth = 2131755728;
    public static final int Theme_MaterialComponents_Light_DialogWhenLarge = 2131755729;
    public static final int Theme_MaterialComponents_Light_NoActionBar = 2131755730;
    public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge = 2131755731;
    public static final int Theme_MaterialComponents_NoActionBar = 2131755732;
    public static final int Theme_MaterialComponents_NoActionBar_Bridge = 2131755733;
    public static final int Theme_NoBackground = 2131755734;
    public static final int ThemeOverlay_AppCompat = 2131755735;
    public static final int ThemeOverlay_AppCompat_ActionBar = 2131755736;
    public static final int ThemeOverlay_AppCompat_Dark = 2131755737;
    public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 2131755738;
    public static final int ThemeOverlay_AppCompat_DayNight = 2131755739;
    public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = 2131755740;
    public static final int ThemeOverlay_AppCompat_Dialog = 2131755741;
    public static final int ThemeOverlay_AppCompat_Dialog_Alert = 2131755742;
    public static final int ThemeOverlay_AppCompat_Light = 2131755743;
    public static final int ThemeOverlay_MaterialComponents = 2131755744;
    public static final int ThemeOverlay_MaterialComponents_ActionBar = 2131755745;
    public static final int ThemeOverlay_MaterialComponents_Dark = 2131755746;
    public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar = 2131755747;
    public static final int ThemeOverlay_MaterialComponents_Dialog = 2131755748;
    public static final int ThemeOverlay_MaterialComponents_Dialog_Alert = 2131755749;
    public static final int ThemeOverlay_MaterialComponents_Light = 2131755750;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText = 2131755751;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 2131755752;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 2131755753;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 2131755754;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 2131755755;
    public static final int TitleTheme = 2131755756;
    public static final int Title_transparent_Theme = 2131755757;
    public static final int Top = 2131755758;
    public static final int Top_Style1 = 2131755759;
    public static final int Top_Style2 = 2131755760;
    public static final int Top_Style3 = 2131755761;
    public static final int UpgradeBaseDialogStyle = 2131755762;
    public static final int UpgradeDialogAnimationStyle = 2131755763;
    public static final int UpgradeDialogStyle = 2131755764;
    public static final int VoteRewardConfigOptionGiftText = 2131755765;
    public static final int VoteRewardConfigOptionGiftTextLandScape = 2131755766;
    public static final int VoteRewardConfigOptionNameText = 2131755767;
    public static final int VoteRewardConfigOptionNameTextLandScape = 2131755768;
    public static final int VoteRewardOptionGiftText = 2131755769;
    public static final int VoteRewardOptionGiftTextLandScape = 2131755770;
    public static final int VoteRewardOptionRect = 2131755771;
    public static final int VoteRewardOptionRectLandScape = 2131755772;
    public static final int VoteRewardOptionText = 2131755773;
    public static final int VoteRewardOptionTextLandScape = 2131755774;
    public static final int VoteRewardOptionUnitText = 2131755775;
    public static final int VoteRewardOptionUnitTextLandScape = 2131755776;
    /**
     * Widget_AppCompat_ActionBar (2131755777) and Base_Widget_AppCompat_ActionBar (2131755172) are
     * separate entries. Passing one where the other is expected selects a different style.
     */
    public static final int Widget_AppCompat_ActionBar = 2131755777;
    public static final int Widget_AppCompat_ActionBar_Solid = 2131755778;
    public static final int Widget_AppCompat_ActionBar_TabBar = 2131755779;
    public static final int Widget_AppCompat_ActionBar_TabText = 2131755780;
    public static final int Widget_AppCompat_ActionBar_TabView = 2131755781;
    public static final int Widget_AppCompat_ActionButton = 2131755782;
    public static final int Widget_AppCompat_ActionButton_CloseMode = 2131755783;
    public static final int Widget_AppCompat_ActionButton_Overflow = 2131755784;
    public static final int Widget_AppCompat_ActionMode = 2131755785;
    public static final int Widget_AppCompat_ActivityChooserView = 2131755786;
    public static final int Widget_AppCompat_AutoCompleteTextView = 2131755787;
    public static final int Widget_AppCompat_Button = 2131755788;
    public static final int Widget_AppCompat_Button_Borderless = 2131755789;
    public static final int Widget_AppCompat_Button_Borderless_Colored = 2131755790;
    public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131755791;
    public static final int Widget_AppCompat_Button_Colored = 2131755792;
    public static final int Widget_AppCompat_Button_Small = 2131755793;
    public static final int Widget_AppCompat_ButtonBar = 2131755794;
    public static final int Widget_AppCompat_ButtonBar_AlertDialog = 2131755795;
    public static final int Widget_AppCompat_CompoundButton_CheckBox = 2131755796;
    public static final int Widget_AppCompat_CompoundButton_RadioButton = 2131755797;
    public static final int Widget_AppCompat_CompoundButton_Switch = 2131755798;
    public static final int Widget_AppCompat_DrawerArrowToggle = 2131755799;
    public static final int Widget_AppCompat_DropDownItem_Spinner = 2131755800;
    public static final int Widget_AppCompat_EditText = 2131755801;
    public static final int Widget_AppCompat_ImageButton = 2131755802;
    public static final int Widget_AppCompat_Light_ActionBar = 2131755803;
    public static final int Widget_AppCompat_Light_ActionBar_Solid = 2131755804;
    public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 2131755805;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar = 2131755806;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 2131755807;
    public static final int Widget_AppCompat_Light_ActionBar_TabText = 2131755808;
    public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131755809;
    public static final int Widget_AppCompat_Light_ActionBar_TabView = 2131755810;
    public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 2131755811;
    public static final int Widget_AppCompat_Light_ActionButton = 2131755812;
    public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 2131755813;
    public static final int Widget_AppCompat_Light_ActionButton_Overflow = 2131755814;
    public static final int Widget_AppCompat_Light_ActionMode_Inverse = 2131755815;
    public static final int Widget_AppCompat_Light_ActivityChooserView = 2131755816;
    public static final int Widget_AppCompat_Light_AutoCompleteTextView = 2131755817;
    public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 2131755818;
    public static final int Widget_AppCompat_Light_ListPopupWindow = 2131755819;
    public static final int Widget_AppCompat_Light_ListView_DropDown = 2131755820;
    public static final int Widget_AppCompat_Light_PopupMenu = 2131755821;
    public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 2131755822;
    public static final int Widget_AppCompat_Light_SearchView = 2131755823;
    public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 2131755824;
    public static final int Widget_AppCompat_ListMenuView = 2131755825;
    public static final int Widget_AppCompat_ListPopupWindow = 2131755826;
    public static final int Widget_AppCompat_ListView = 2131755827;
    public static final int Widget_AppCompat_ListView_DropDown = 2131755828;
    public static final int Widget_AppCompat_ListView_Menu = 2131755829;
    public static final int Widget_AppCompat_PopupMenu = 2131755830;
    public static final int Widget_AppCompat_PopupMenu_Overflow = 2131755831;
    public static final int Widget_AppCompat_PopupWindow = 2131755832;
    public static final int Widget_AppCompat_ProgressBar = 2131755833;
    public static final int Widget_AppCompat_ProgressBar_Horizontal = 2131755834;
    public static final int Widget_AppCompat_RatingBar = 2131755835;
    public static final int Widget_AppCompat_RatingBar_Indicator = 2131755836;
    public static final int Widget_AppCompat_RatingBar_Small = 2131755837;
    public static final int Widget_AppCompat_SearchView = 2131755838;
    public static final int Widget_AppCompat_SearchView_ActionBar = 2131755839;
    public static final int Widget_AppCompat_SeekBar = 2131755840;
    public static final int Widget_AppCompat_SeekBar_Discrete = 2131755841;
    public static final int Widget_AppCompat_Spinner = 2131755842;
    public static final int Widget_AppCompat_Spinner_DropDown = 2131755843;
    public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 2131755844;
    public static final int Widget_AppCompat_Spinner_Underlined = 2131755845;
    public static final int Widget_AppCompat_TextView = 2131755846;
    public static final int Widget_AppCompat_TextView_SpinnerItem = 2131755847;
    public static final int Widget_AppCompat_Toolbar = 2131755848;
    public static final int Widget_AppCompat_Toolbar_Button_Navigation = 2131755849;
    public static final int Widget_Compat_NotificationActionContainer = 2131755850;
    public static final int Widget_Compat_NotificationActionText = 2131755851;
    public static final int Widget_Design_AppBarLayout = 2131755852;
    public static final int Widget_Design_BottomNavigationView = 2131755853;
    public static final int Widget_Design_BottomSheet_Modal = 2131755854;
    public static final int Widget_Design_CollapsingToolbar = 2131755855;
    public static final int Widget_Design_FloatingActionButton = 2131755856;
    public static final int Widget_Design_NavigationView = 2131755857;
    public static final int Widget_Design_ScrimInsetsFrameLayout = 2131755858;
    public static final int Widget_Design_Snackbar = 2131755859;
    public static final int Widget_Design_TabLayout = 2131755860;
    public static final int Widget_Design_TextInputLayout = 2131755861;
    public static final int Widget_Emui_Dark_Emphasize_HwButton = 2131755862;
    public static final int Widget_Emui_Dark_Emphasize_HwButton_Borderless = 2131755863;
    public static final int Widget_Emui_Dark_Emphasize_HwButton_Emphasize = 2131755864;
    public static final int Widget_Emui_Dark_Emphasize_HwButton_Small = 2131755865;
    public static final int Widget_Emui_Dark_Emphasize_HwButton_Small_Emphasize = 2131755866;
    public static final int Widget_Emui_Dark_HwButton = 2131755867;
    public static final int Widget_Emui_Dark_HwButton_Borderless = 2131755868;
    public static final int Widget_Emui_Dark_HwButton_Emphasize = 2131755869;
    public static final int Widget_Emui_Dark_HwButton_Small = 2131755870;
    public static final int Widget_Emui_Dark_HwButton_Small_Emphasize = 2131755871;
    public static final int Widget_Emui_Dark_HwEditText = 2131755872;
    public static final int Widget_Emui_Dark_HwEditText_Linear = 2131755873;
    public static final int Widget_Emui_Emphasize_HwEditText = 2131755874;
    public static final int Widget_Emui_HwBottomNavigationView = 2131755875;
    public static final int Widget_Emui_HwBottomNavigationView_Emphasize = 2131755876;
    public static final int Widget_Emui_HwButton = 2131755877;
    public static final int Widget_Emui_HwButton_Borderless = 2131755878;
    public static final int Widget_Emui_HwButton_Emphasize = 2131755879;
    public static final int Widget_Emui_HwButton_Small = 2131755880;
    public static final int Widget_Emui_HwButton_Small_Emphasize = 2131755881;
    public static final int Widget_Emui_HwCounterTextLayout = 2131755882;
    public static final int Widget_Emui_HwCounterTextLayout_Dark = 2131755883;
    public static final int Widget_Emui_HwCounterTextLayout_Emphasize = 2131755884;
    public static final int Widget_Emui_HwEditText = 2131755885;
    public static final int Widget_Emui_HwEditText_Linear = 2131755886;
    public static final int Widget_Emui_HwErrorTipTextLayout = 2131755887;
    public static final int Widget_Emui_HwErrorTipTextLayout_Dark = 2131755888;
    public static final int Widget_Emui_HwErrorTipTextLayout_Emphasize = 2131755889;
    public static final int Widget_Emui_HwHelpTextLayout = 2131755890;
    public static final int Widget_Emui_HwHelpTextLayout_Dark = 2131755891;
    public static final int Widget_Emui_HwHelpTextLayout_Emphasize = 2131755892;
    public static final int Widget_Emui_HwIconTextLayout = 2131755893;
    public static final int Widget_Emui_HwIconTextLayout_Dark = 2131755894;
    public static final int Widget_Emui_HwIconTextLayout_Emphasize = 2131755895;
    public static final int Widget_MaterialComponents_BottomAppBar = 2131755896;
    public static final int Widget_MaterialComponents_BottomAppBar_Colored = 2131755897;
    public static final int Widget_MaterialComponents_BottomNavigationView = 2131755898;
    public static final int Widget_MaterialComponents_BottomNavigationView_Colored = 2131755899;
    public static final int Widget_MaterialComponents_BottomSheet_Modal = 2131755900;
    public static final int Widget_MaterialComponents_Button = 2131755901;
    public static final int Widget_MaterialComponents_Button_Icon = 2131755902;
    public static final int Widget_MaterialComponents_Button_OutlinedButton = 2131755903;
    public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon = 2131755904;
    public static final int Widget_MaterialComponents_Button_TextButton = 2131755905;
    public static final int Widget_MaterialComponents_Button_TextButton_Dialog = 2131755906;
    public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 2131755907;
    public static final int Widget_MaterialComponents_Button_TextButton_Icon = 2131755908;
    public static final int Widget_MaterialComponents_Button_UnelevatedButton = 2131755909;
    public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 2131755910;
    public static final int Widget_MaterialComponents_CardView = 2131755911;
    public static final int Widget_MaterialComponents_Chip_Action = 2131755912;
    public static final int Widget_MaterialComponents_Chip_Choice = 2131755913;
    public static final int Widget_MaterialComponents_Chip_Entry = 2131755914;
    public static final int Widget_MaterialComponents_Chip_Filter = 2131755915;
    public static final int Widget_MaterialComponents_ChipGroup = 2131755916;
    public static final int Widget_MaterialComponents_FloatingActionButton = 2131755917;
    public static final int Widget_MaterialComponents_NavigationView = 2131755918;
    public static final int Widget_MaterialComponents_Snackbar = 2131755919;
    public static final int Widget_MaterialComponents_Snackbar_FullWidth = 2131755920;
    public static final int Widget_MaterialComponents_TabLayout = 2131755921;
    public static final int Widget_MaterialComponents_TabLayout_Colored = 2131755922;
    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 2131755923;
    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 2131755924;
    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 2131755925;
    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 2131755926;
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 2131755927;
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 2131755928;
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 2131755929;
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 2131755930;
    public static final int Widget_MaterialComponents_Toolbar = 2131755931;
    public static final int Widget_Support_CoordinatorLayout = 2131755932;
    public static final int WidgetFrameLayoutStyle = 2131755933;
    public static final int WidgetImageViewStyle = 2131755934;
    public static final int WidgetTextStyle = 2131755935;
    /**
     * Names starting with a lowercase letter sort after every uppercase name, so they sit at the
     * end of both the field list and the value range. They start here at 2131755936.
     */
    public static final int agdsdkDlDialog = 2131755936;
    public static final int anim_alpha = 2131755937;
    public static final int audio_big_cover_style = 2131755938;
    public static final int audio_medium_cover_style = 2131755939;
    public static final int audio_small_cover_style = 2131755940;
    public static final int audio_super_cover_style = 2131755941;
    public static final int basecardStyle = 2131755942;
    public static final int basecover_style = 2131755943;
    public static final int batch_buy_selection_item = 2131755944;
    public static final int bigavatar_style = 2131755945;
    public static final int bookbagcardstyle = 2131755946;
    public static final int bookcollectlistcardstyle = 2131755947;
    public static final int bookdata_style = 2131755948;
    public static final int bookinfo_simple_style = 2131755949;
    public static final int bookname_style = 2131755950;
    public static final int bottomSheetStyleWrapper = 2131755951;
    public static final int button_big_blue_base = 2131755952;
    public static final int button_big_white_base = 2131755953;
    public static final int button_blue_base = 2131755954;
    public static final int button_left_right_padding = 2131755955;
    public static final int button_small_blue_base = 2131755956;
    public static final int button_small_white_base = 2131755957;
    public static final int button_white_base = 2131755958;
    public static final int cardtitlestyle = 2131755959;
    public static final int centerOutDialog = 2131755960;
    public static final int circle_list_bottom = 2131755961;
    public static final int circle_list_mid = 2131755962;
    public static final int circle_list_top = 2131755963;
    public static final int common_btn = 2131755964;
    public static final int common_btn_big = 2131755965;
    public static final int common_btn_style = 2131755966;
    public static final int detail_booklist_bigcover_style = 2131755967;
    public static final int detail_header_bigcover_style = 2131755968;
    public static final int detail_read_progressbar = 2131755969;
    public static final int dialogFullScreen = 2131755970;
    public static final int download_progressbar = 2131755971;
    public static final int feed_author_style = 2131755972;
    public static final int feed_content_style = 2131755973;
    public static final int feed_rookie_content_style = 2131755974;
    public static final int feed_title_intro_style = 2131755975;
    public static final int feed_title_style = 2131755976;
    public static final int feedback_ListViewStyle = 2131755977;
    public static final int feedback_NoTitle = 2131755978;
    public static final int feedback_compatibleView = 2131755979;
    public static final int feedback_sdk_margin_start_end_style = 2131755980;
    public static final int feedback_section_divide_style = 2131755981;
    public static final int fullscreen_dialog = 2131755982;
    public static final int gift_info_text = 2131755983;
    public static final int hwEditTextLinearStyle = 2131755984;
    public static final int hwpush_NoActionBar = 2131755985;
    public static final int line_divider_horizontal_style = 2131755986;
    public static final int line_divider_vertical_style = 2131755987;
    public static final int list_view_divider = 2131755988;
    public static final int login_dialog_edit = 2131755989;
    public static final int main_tab_text = 2131755990;
    public static final int message_card_divider_line = 2131755991;
    public static final int message_card_interaction = 2131755992;
    public static final int message_card_interaction_author_tag = 2131755993;
    public static final int message_card_interaction_avatar = 2131755994;
    public static final int message_card_interaction_content = 2131755995;
    public static final int message_card_interaction_reply = 2131755996;
    public static final int message_card_interaction_title = 2131755997;
    public static final int message_card_notification = 2131755998;
    public static final int message_card_notification_avatar = 2131755999;
    /**
     * This value, 2131756000, is 0x7F1003E0, entry 992. The numbers cross a decimal thousand here,
     * but nothing in the identifier layout changes.
     */
    public static final int message_card_notification_big_image = 2131756000;
    public static final int message_card_notification_content = 2131756001;
    public static final int message_card_notification_title = 2131756002;
    public static final int message_card_text_time = 2131756003;
    public static final int more_button_style_1 = 2131756004;
    public static final int my_edittext_style = 2131756005;
    public static final int noAnimation = 2131756006;
    public static final int no_ovelay = 2131756007;
    public static final int normal_full_screen = 2131756008;
    public static final int normal_green_btn = 2131756009;
    public static final int oppoTheme = 2131756010;
    public static final int page_title = 2131756011;
    public static final int personal_signature_edittext = 2131756012;
    public static final int picture = 2131756013;
    public static final int popBottomDialog = 2131756014;
    public static final int popBottomDialogDimUnEnabled = 2131756015;
    public static final int popup_enter_exit = 2131756016;
    public static final int popwin_anim_style = 2131756017;
    public static final int premium_content_text_title = 2131756018;
    public static final int premium_discovery_content_text_title = 2131756019;
    public static final int primarytitle_style = 2131756020;
    public static final int profile_text_13 = 2131756021;
    public static final int profile_text_16 = 2131756022;
    public static final int profile_text_18 = 2131756023;
    public static final int qqappwall_prograssbar = 2131756024;
    public static final int reader_setting_dialog_item = 2131756025;
    public static final int readpage_topbar_btn = 2131756026;
    public static final int search_tab_compre_item_style = 2131756027;
    public static final int skin_download_progressbar = 2131756028;
    public static final int smallavatar_style = 2131756029;
    public static final int smallcover_style = 2131756030;
    public static final int startTheme = 2131756031;
    public static final int startThemeTranslucent = 2131756032;
    public static final int style_action_bar_title = 2131756033;
    public static final int style_avatar = 2131756034;
    public static final int style_common_arrow_right = 2131756035;
    public static final int style_common_background_color_selector = 2131756036;
    public static final int style_common_card_1_author_text = 2131756037;
    public static final int style_common_card_1_bg = 2131756038;
    public static final int style_common_card_1_image = 2131756039;
    public static final int style_common_card_1_title_primary = 2131756040;
    public static final int style_common_card_1_title_secondary = 2131756041;
    public static final int style_common_card_7_image = 2131756042;
    public static final int style_common_card_7_title_primary = 2131756043;
    public static final int style_common_card_7_title_secondary = 2131756044;
    public static final int style_common_dialog_message = 2131756045;
    public static final int style_common_dialog_message_checkbox = 2131756046;
    public static final int style_common_dialog_message_user_protocol_1 = 2131756047;
    public static final int style_common_dialog_message_user_protocol_2 = 2131756048;
    public static final int style_common_dialog_message_user_protocol_2_1 = 2131756049;
    public static final int style_common_dialog_message_user_protocol_5 = 2131756050;
    public static final int style_common_divider_inside_card = 2131756051;
    public static final int style_common_text_primary = 2131756052;
    public static final int style_common_text_quaternary = 2131756053;
    public static final int style_common_text_tag = 2131756054;
    public static final int style_common_text_tertiary = 2131756055;
    public static final int style_common_text_zero = 2131756056;
    public static final int style_player_text_tertiary = 2131756057;
    public static final int super_bigcover_style = 2131756058;
    public static final int tab_btn = 2131756059;
    public static final int tab_btn_last = 2131756060;
    public static final int tab_white_btn = 2131756061;
    public static final int tabviewactivity_head_btn_color = 2131756062;
    public static final int text_12_gray_style = 2131756063;
    public static final int text_13_black_style = 2131756064;
    public static final int text_13_gray_style = 2131756065;
    public static final int text_13_green_style = 2131756066;
    public static final int text_19_green_style = 2131756067;
    public static final int text_weight_1_19_green_style = 2131756068;
    public static final int top_stack_tabs_style = 2131756069;
    public static final int top_tabs_style = 2131756070;
    public static final int top_tabs_style_vivo = 2131756071;
    public static final int topbar_right_btn = 2131756072;
    public static final int transparent = 2131756073;
    /**
     * The last value is 2131756074, which is 0x7F10042A, entry 1066. Together with the first entry
     * at 2131755008, this gives 1067 fields covering entries 0 through 1066, each number used
     * exactly once. A repeated number would make two names resolve to one style, and a number
     * outside this range has no entry of this type behind it.
     */
    public static final int troop_Transparent = 2131756074;
    }

    public static final class drawable {
        public static final int icon_q_content = 0x7f080b39;
        public static final int icon_p_content = 0x7f080b38;
        public static final int rank_item_layout_drawable_8f6 = 0x7f0808f6;
        public static final int rank_item_layout_drawable_8f5 = 0x7f0808f5;
        public static final int rank_item_layout_drawable_8f3 = 0x7f0808f3;
        public static final int rank_item_layout_drawable_8f2 = 0x7f0808f2;
        public static final int rank_item_layout_drawable_8ef = 0x7f0808ef;
        public static final int rank_item_layout_drawable_8ee = 0x7f0808ee;
        public static final int rank_item_layout_drawable_8ed = 0x7f0808ed;
        public static final int rank_item_layout_drawable_8e8 = 0x7f0808e8;
        public static final int feednewuser = 0x7f08f400;
        public static final int message_notification_card_drawable_6ba = 0x7f0806ba;
        public static final int message_notification_card_drawable_6b2 = 0x7f0806b2;
        public static final int message_notification_card_drawable_6b1 = 0x7f0806b1;
        public static final int message_notification_card_drawable_69a = 0x7f08069a;
        public static final int message_notification_card_drawable_694 = 0x7f080694;
        public static final int readpage_topbar_more_popup = 0x7f084005;
        public static final int search_tool_result_sort_selected = 0x7f084002;
        public static final int metro_item_new = 0x7f084001;
        public static final int scan_new = 0x7f083206;
        public static final int listen_zone_new = 0x7f083205;
        public static final int feature_like_new = 0x7f083204;
        public static final int book_review_new = 0x7f083203;
        public static final int card_corners_top_selector = 0x7f083202;
        public static final int card_corners_round_selector = 0x7f083201;
        public static final int card_corners_middle_selector = 0x7f083200;
        public static final int bookcase_book_pause_nor = 0x7f08e401;
        public static final int bookcase_book_fail_nor = 0x7f08e400;
        public static final int reader_menu_font = 0x7f08dd0b;
        public static final int reader_menu_background = 0x7f08dd03;
        public static final int reader_menu_night = 0x7f08dd00;
        public static final int native_page_fragment_for_ten_years_rank_drawable_646 = 0x7f080646;
        public static final int reader_menu_vote = 0x7f08d201;
        public static final int reader_menu_listen = 0x7f08d200;
        public static final int reader_menu_jump = 0x7f08c403;
        public static final int native_book_store_classic_activity_drawable_ae5 = 0x7f080ae5;
        public static final int reader_menu_add_bookmark = 0x7f08c402;
        public static final int reader_menu_tts = 0x7f08c401;
        public static final int reader_menu_dir = 0x7f08aa03;
        public static final int reader_menu_autoread = 0x7f08a807;
        public static final int reader_menu_setting = 0x7f08a806;
        public static final int reader_menu_back = 0x7f08a805;
        public static final int sign_detail_activity_drawable_a61 = 0x7f080a61;
        public static final int sign_detail_activity_drawable_a60 = 0x7f080a60;
        public static final int sign_detail_activity_drawable_a5d = 0x7f080a5d;
        public static final int prize_list_dialog_drawable_3c8 = 0x7f0803c8;
        public static final int prize_list_dialog_drawable_3c7 = 0x7f0803c7;
        public static final int lucky_draw_dialog_drawable_799 = 0x7f080799;
        public static final int lucky_draw_dialog_drawable_797 = 0x7f080797;
        public static final int lucky_draw_dialog_drawable_796 = 0x7f080796;
        public static final int lucky_draw_dialog_drawable_795 = 0x7f080795;
        public static final int lucky_draw_dialog_drawable_794 = 0x7f080794;
        public static final int lucky_draw_dialog_drawable_793 = 0x7f080793;
        public static final int icon_privilege_monthly_ticket = 0x7f08b005;
        public static final int icon_privilege_day_vip = 0x7f08b004;
        public static final int icon_privilege_could = 0x7f08b003;
        public static final int icon_privilege_advance_read = 0x7f08b002;
        public static final int icon_privilege_acticity = 0x7f08b001;
        public static final int ic_bookstore_open = 0x7f080b37;
        public static final int ic_bookstoer_close = 0x7f080b36;
        public static final int checkbox_selector = 0x7f08b000;
        public static final int netdisk_icon_zip = 0x7f080b60;
        public static final int netdisk_icon_word = 0x7f080b5f;
        public static final int netdisk_icon_unknow = 0x7f080b5e;
        public static final int netdisk_icon_umd = 0x7f080b5d;
        public static final int netdisk_icon_txt = 0x7f080b5c;
        public static final int netdisk_icon_teb = 0x7f080b5b;
        public static final int netdisk_icon_rar = 0x7f080b5a;
        public static final int netdisk_icon_ppt = 0x7f080b59;
        public static final int netdisk_icon_pdf = 0x7f080b58;
        public static final int netdisk_icon_folder = 0x7f080b57;
        public static final int netdisk_icon_excel = 0x7f080b56;
        public static final int netdisk_icon_epub = 0x7f080b55;
        public static final int netdisk_icon_compressed = 0x7f080b54;
        public static final int netdisk_icon_chm = 0x7f080b53;
        public static final int checkbox_on = 0x7f080b52;
        public static final int checkbox_off = 0x7f080b51;
        public static final int font_adapter_item_drawable_a94 = 0x7f080a94;
        public static final int arrow_right_grey = 0x7f080b50;
        public static final int topic_vote_page_drawable_847 = 0x7f080847;
        public static final int rank_up = 0x7f080b4f;
        public static final int rank_tag_other = 0x7f080b4e;
        public static final int rank_tag_3 = 0x7f080b4d;
        public static final int rank_tag_2 = 0x7f080b4c;
        public static final int rank_tag_1 = 0x7f080b4b;
        public static final int rank_down = 0x7f080b4a;
        public static final int metro_system_item_selected = 0x7f080b49;
        public static final int list_item_corners_top_press_selector = 0x7f080b48;
        public static final int list_item_corners_center_press_selector = 0x7f080b47;
        public static final int list_item_corners_bottom_press_selector = 0x7f080b46;
        public static final int icon_rank = 0x7f080b45;
        public static final int icon_bytime = 0x7f080b44;
        public static final int ic_arrow = 0x7f080b43;
        public static final int fx_search_judu = 0x7f080b42;
        public static final int feed_manual_topic_card_drawable_3aa = 0x7f0803aa;
        public static final int category_adapter_drawable_2eb = 0x7f0802eb;
        public static final int category_adapter_drawable_2ea = 0x7f0802ea;
        public static final int category_adapter_drawable_2e9 = 0x7f0802e9;
        public static final int bookstore_audio_icon = 0x7f080b41;
        public static final int big_book_item_drawable_554 = 0x7f080554;
        public static final int big_book_item_drawable_1bf = 0x7f0801bf;
        public static final int big_book_item_drawable_1be = 0x7f0801be;
        public static final int big_book_item_drawable_1bd = 0x7f0801bd;
        public static final int big_book_item_drawable_1bc = 0x7f0801bc;
        public static final int big_book_item_drawable_1bb = 0x7f0801bb;
        public static final int big_book_item_drawable_1ba = 0x7f0801ba;
        public static final int big_book_item_drawable_1b9 = 0x7f0801b9;
        public static final int big_book_item_drawable_1b8 = 0x7f0801b8;
        public static final int big_book_item_drawable_1b7 = 0x7f0801b7;
        public static final int big_book_item_drawable_1b6 = 0x7f0801b6;
        public static final int big_book_item_drawable_1b5 = 0x7f0801b5;
        public static final int big_book_item_drawable_1b4 = 0x7f0801b4;
        public static final int big_book_item_drawable_1b3 = 0x7f0801b3;
        public static final int big_book_item_drawable_1b0 = 0x7f0801b0;
        public static final int big_book_item_drawable_1af = 0x7f0801af;
        public static final int big_book_item_drawable_1ae = 0x7f0801ae;
        public static final int big_book_item_drawable_1ad = 0x7f0801ad;
        public static final int sign_dialog_drawable_6c5 = 0x7f0806c5;
        public static final int sign_dialog_drawable_6c4 = 0x7f0806c4;
        public static final int sign_dialog_drawable_6c3 = 0x7f0806c3;
        public static final int sign_dialog_drawable_6c2 = 0x7f0806c2;
        public static final int sign_dialog_drawable_6c1 = 0x7f0806c1;
        public static final int reader_pay_or_free_drawable_93e = 0x7f08093e;
        public static final int reader_pay_or_free_drawable_93c = 0x7f08093c;
        public static final int reader_pay_or_free_drawable_93a = 0x7f08093a;
        public static final int reader_pay_or_free_drawable_938 = 0x7f080938;
        public static final int profile_fragment_drawable_8ba = 0x7f0808ba;
        public static final int profile_fragment_drawable_8aa = 0x7f0808aa;
        public static final int list_app_adv_top_card_drawable_95 = 0x7f080095;
        public static final int icon_res_ids_drawable_a8b = 0x7f080a8b;
        public static final int icon_res_ids_drawable_a8a = 0x7f080a8a;
        public static final int icon_res_ids_drawable_a89 = 0x7f080a89;
        public static final int icon_res_ids_drawable_a88 = 0x7f080a88;
        public static final int icon_res_ids_drawable_a87 = 0x7f080a87;
        public static final int icon_res_ids_drawable_a86 = 0x7f080a86;
        public static final int icon_res_ids_drawable_a85 = 0x7f080a85;
        public static final int icon_res_ids_drawable_a84 = 0x7f080a84;
        public static final int icon_res_ids_drawable_a82 = 0x7f080a82;
        public static final int icon_res_ids_drawable_a74 = 0x7f080a74;
        public static final int icon_res_ids_drawable_a70 = 0x7f080a70;
        public static final int icon_res_ids_drawable_a6e = 0x7f080a6e;
        public static final int icon_res_ids_drawable_a6d = 0x7f080a6d;
        public static final int guide_activity_drawable_576 = 0x7f080576;
        public static final int guide_activity_drawable_573 = 0x7f080573;
        public static final int guide_activity_drawable_572 = 0x7f080572;
        public static final int guide_activity_drawable_571 = 0x7f080571;
        public static final int guide_activity_drawable_570 = 0x7f080570;
        public static final int guide_activity_drawable_56f = 0x7f08056f;
        public static final int guide_activity_drawable_56a = 0x7f08056a;
        public static final int guide_activity_drawable_569 = 0x7f080569;
        public static final int guide_activity_drawable_568 = 0x7f080568;
        public static final int guide_activity_drawable_567 = 0x7f080567;
        public static final int guide_activity_drawable_566 = 0x7f080566;
        public static final int badge_res_ids_drawable_a7e = 0x7f080a7e;
        public static final int badge_res_ids_drawable_a7d = 0x7f080a7d;
        public static final int badge_res_ids_drawable_a7c = 0x7f080a7c;
        public static final int badge_res_ids_drawable_a7b = 0x7f080a7b;
        public static final int badge_res_ids_drawable_a7a = 0x7f080a7a;
        public static final int badge_res_ids_drawable_a79 = 0x7f080a79;
        public static final int badge_res_ids_drawable_a78 = 0x7f080a78;
        public static final int badge_res_ids_drawable_a77 = 0x7f080a77;
        public static final int badge_res_ids_drawable_a76 = 0x7f080a76;
        public static final int badge_res_ids_drawable_a75 = 0x7f080a75;
        public static final int audio_book_item_drawable_7cb = 0x7f0807cb;
        public static final int account_info_view_drawable_663 = 0x7f080663;
        public static final int account_info_view_drawable_16f = 0x7f08016f;
        public static final int alert_dialog_icon = 0x7f080ae6;
        public static final int text_i_stick_product1 = 0x7f080b1a;
        public static final int icon_shelf_switch_product = 0x7f080b19;
    }

    public static final class layout {
        public static final int module_post_card_discovery_premium_content = 0x7f0cf700;
        public static final int rank_item_layout = 0x7f0c0339;
        public static final int detail_bright_point_card = 0x7f0c035e;
        public static final int feedhead_adv_viewpage = 0x7f0cf400;
        public static final int single_reply_card = 0x7f0c039d;
        public static final int single_comment_card = 0x7f0c018e;
        public static final int layout_card_local_book_match_empty = 0x7f0cfa00;
        public static final int discovery_test = 0x7f0cf902;
        public static final int discovery_header_container = 0x7f0cf901;
        public static final int discovery_feed_load_toast = 0x7f0cf900;
        public static final int popup_menu = 0x7f0c4012;
        public static final int pop_web_dialog = 0x7f0c4011;
        public static final int comment_report_listview_item_ui = 0x7f0c4010;
        public static final int comment_report_linearmenu_header_ui = 0x7f0c400f;
        public static final int cloudlist_contextmenu = 0x7f0c400e;
        public static final int cloudlist_bottommenu_headerview = 0x7f0c400d;
        public static final int category_dialog_remove = 0x7f0c400c;
        public static final int bottomalertdialog = 0x7f0c400b;
        public static final int bookstandcontextmenu = 0x7f0c400a;
        public static final int bookstand_linear_menu_header_view = 0x7f0c4009;
        public static final int app_update_dialog = 0x7f0c4008;
        public static final int webview_menuitem = 0x7f0c4005;
        public static final int splash_web = 0x7f0c4004;
        public static final int popupmenuitem = 0x7f0c4003;
        public static final int linear_readermenu = 0x7f0c4002;
        public static final int custom_progress_dialog = 0x7f0c4001;
        public static final int category_linear_menu_header_view = 0x7f0c4000;
        public static final int find_home_item = 0x7f0c3202;
        public static final int find_home_gridview = 0x7f0c3201;
        public static final int feed_find_home_page_new = 0x7f0c3200;
        public static final int view_local_reader_end_pager = 0x7f0cec03;
        public static final int layout_card_local_book_match_recommend = 0x7f0cec02;
        public static final int layout_card_local_book_match_group_horizontal = 0x7f0c02cc;
        public static final int layout_card_local_book_match_group = 0x7f0cec01;
        public static final int single_listen_book_info = 0x7f0c0462;
        public static final int discovery_layout_activity_item = 0x7f0cee03;
        public static final int discovery_first_card = 0x7f0cee02;
        public static final int boradcasts_detail_content = 0x7f0cee01;
        public static final int big_ebook_small_limit_3n_card = 0x7f0cee00;
        public static final int feed_column_topic_vote_card = 0x7f0c01c6;
        public static final int reader_hintdialog = 0x7f0cea01;
        public static final int reader_book_header = 0x7f0cea00;
        public static final int category_dialog_2 = 0x7f0c0169;
        public static final int native_book_and_audio_search_fragment_2 = 0x7f0c01f0;
        public static final int native_book_and_audio_search_fragment = 0x7f0c026e;
        public static final int premium_content_item_card = 0x7f0c03eb;
        public static final int new_rank_left_tab_view = 0x7f0c02c4;
        public static final int native_page_fragment_for_ten_years_rank = 0x7f0c03ff;
        public static final int ic = 0x7f0cd801;
        public static final int user_center_new = 0x7f0cd800;
        public static final int list_card_classic_book = 0x7f0c017f;
        public static final int native_page_fragment_for_classic_left_tab_2 = 0x7f0c0180;
        public static final int native_page_fragment_for_classic_left_tab = 0x7f0c0335;
        public static final int native_book_store_exclusive_recommend_activity_2 = 0x7f0c0213;
        public static final int native_book_store_exclusive_recommend_activity = 0x7f0c018d;
        public static final int discovery_no_more_card = 0x7f0c0207;
        public static final int discovery_last_view_card = 0x7f0c0203;
        public static final int discovery_friend_card_2 = 0x7f0c0200;
        public static final int discovery_friend_card = 0x7f0c0201;
        public static final int discovery_adv_card = 0x7f0c01f4;
        public static final int custom_toast = 0x7f0c01fc;
        public static final int activity_feed_main = 0x7f0cbc04;
        public static final int sign_detail_activity = 0x7f0c045c;
        public static final int recommend_settings_layout = 0x7f0cb805;
        public static final int profile_level_activity = 0x7f0c03ef;
        public static final int prize_list_dialog_2 = 0x7f0c0139;
        public static final int prize_list_dialog = 0x7f0c013c;
        public static final int lucky_draw_dialog = 0x7f0c013b;
        public static final int input_dialog = 0x7f0c013a;
        public static final int app_update_activity_2 = 0x7f0c020b;
        public static final int app_update_activity = 0x7f0c0044;
        public static final int activity_about = 0x7f0cb808;
        public static final int book_pay_vip_layout = 0x7f0cb00d;
        public static final int open_vip_adapter = 0x7f0c03a6;
        public static final int month_pay_view = 0x7f0cb004;
        public static final int loading_view = 0x7f0cb003;
        public static final int dialog_monthpay_switch_opentip = 0x7f0cb002;
        public static final int alert_dialog_buyresult = 0x7f0cb001;
        public static final int activity_book_month_charge = 0x7f0cb000;
        public static final int view_bookshelf_text_ad = 0x7f0c051b;
        public static final int common_card_title3 = 0x7f0c051a;
        public static final int search_top = 0x7f0c0519;
        public static final int localbook_list_item = 0x7f0c0518;
        public static final int bookstore_card_combination_four_cover = 0x7f0c04f2;
        public static final int topic_vote_pk_card = 0x7f0c0515;
        public static final int topic_vote_comment_card = 0x7f0c047c;
        public static final int topic_official_information_card = 0x7f0c0514;
        public static final int search_single_book = 0x7f0c0513;
        public static final int rank_more_inventory_detail_card = 0x7f0c015f;
        public static final int rank_more_inventory_card = 0x7f0c0163;
        public static final int rank_inventory_card = 0x7f0c0162;
        public static final int rank_book_list_card = 0x7f0c0161;
        public static final int native_page_fragment_for_editor_recommend = 0x7f0c020c;
        public static final int module_post_card_premium_list_item_top = 0x7f0c0512;
        public static final int module_post_card_premium_list_item = 0x7f0c0511;
        public static final int metro_item = 0x7f0c0510;
        public static final int list_card4_listen_topic_list = 0x7f0c03b5;
        public static final int list_card4_book_recommond = 0x7f0c0389;
        public static final int feed_recommend4_huawei_card = 0x7f0c022a;
        public static final int feed_premium_content_card = 0x7f0c0215;
        public static final int feed_manual_topic_card = 0x7f0c01c5;
        public static final int feed_column_set_gene_card = 0x7f0c021b;
        public static final int feed_column_personal_one4_huawei_card = 0x7f0c0218;
        public static final int category_dialog_linear = 0x7f0c050f;
        public static final int category_dialog = 0x7f0c050e;
        public static final int category_adapter = 0x7f0c016b;
        public static final int card_zone_directzone = 0x7f0c050d;
        public static final int card_topic_vote_select_pk_layout = 0x7f0c050c;
        public static final int card_topic_vote_pk_layout = 0x7f0c050b;
        public static final int card_tag_classify_directzone = 0x7f0c050a;
        public static final int card_search_topic = 0x7f0c0509;
        public static final int card_publisher_directzone = 0x7f0c0508;
        public static final int card_feed_multi_topic = 0x7f0c0507;
        public static final int card_author_rec = 0x7f0c0506;
        public static final int card_author_directzone = 0x7f0c0505;
        public static final int card_accordion_bookstore = 0x7f0c0504;
        public static final int bookshelf_popupmenuitem = 0x7f0c0503;
        public static final int x_list_view_footer = 0x7f0c04bb;
        public static final int web_browser_fragment = 0x7f0c04b0;
        public static final int terms_activity_2 = 0x7f0c01eb;
        public static final int terms_activity = 0x7f0c0031;
        public static final int splash_ad_controller = 0x7f0c0465;
        public static final int shelf_ad_dialog = 0x7f0c012a;
        public static final int reader_pay_or_free = 0x7f0c0405;
        public static final int native_ad_dialog = 0x7f0c0126;
        public static final int local_book_match_activity = 0x7f0c002c;
        public static final int list_card4_book_collect_list = 0x7f0c03b3;
        public static final int list_card4_book = 0x7f0c0197;
        public static final int list_app_adv_top_card = 0x7f0c02b9;
        public static final int list_app_adv_card = 0x7f0c02b8;
        public static final int list_app_adv_bottom_card = 0x7f0c02b7;
        public static final int image_ad_dialog = 0x7f0c03d7;
        public static final int guide_activity_6 = 0x7f0c027d;
        public static final int guide_activity_5 = 0x7f0c027a;
        public static final int guide_activity_4 = 0x7f0c0279;
        public static final int guide_activity_3 = 0x7f0c0278;
        public static final int guide_activity_2 = 0x7f0c0277;
        public static final int guide_activity = 0x7f0c027b;
        public static final int external_adv_card = 0x7f0c015d;
        public static final int common_exact_tab_activity = 0x7f0c03dc;
        public static final int book_shelf_fragment_5 = 0x7f0c01d4;
        public static final int book_shelf_fragment_4 = 0x7f0c0125;
        public static final int book_shelf_fragment_3 = 0x7f0c0143;
        public static final int book_shelf_fragment_2 = 0x7f0c0142;
        public static final int book_shelf_fragment = 0x7f0c0134;
        public static final int base_web_tab_activity = 0x7f0c019d;
        public static final int base_book_shelf_fragment_3 = 0x7f0c01d5;
        public static final int base_book_shelf_fragment_2 = 0x7f0c01d3;
        public static final int base_book_shelf_fragment = 0x7f0c012d;
        public static final int account_info_view = 0x7f0c001d;
        public static final int read_time_item = 0x7f0c04d5;
        public static final int layout_card_local_book_match_default = 0x7f0c04d4;
        public static final int dialog_web_view = 0x7f0c04d3;
        public static final int book_shelf_item = 0x7f0c04d2;
        public static final int activity_profile_v1 = 0x7f0c04d1;
    }

    public static final class styleable {
        public static final int[] RoundRelativeLayout = {};
        public static final int[] PullToRefresh = {};
        public static final int[] RefreshView = {};
    }

    public static final class anim {
        public static final int anim_number_add = 0x7f020009;
        public static final int anim_give_up_out = 0x7f020008;
        public static final int slide_out_left = 0x7f020003;
        public static final int slide_in_right = 0x7f020002;
    }

    public static final class menu {
        public static final int book_shelf_fragment_menu_14 = 0x7f0d0014;
    }
}
