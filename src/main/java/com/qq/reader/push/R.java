package com.qq.reader.push;

public final class R {
    public static final class attr {
        public static final int PointIndicatorAlign = 2130968576;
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
        public static final int allowStacking = 2130968623;
        public static final int alpha = 2130968624;
        public static final int alphabeticModifiers = 2130968625;
        public static final int animateTabOffset = 2130968627;
        public static final int animateTabOutLength = 2130968628;
        public static final int animateTabTextColor = 2130968629;
        public static final int animateTabTextSize = 2130968630;
        public static final int animateTabTextTransparent = 2130968631;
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
        public static final int border_color = 2130968666;
        public static final int border_width = 2130968667;
        public static final int borderlessButtonStyle = 2130968668;
        public static final int bottomLine = 2130968671;
        public static final int bottomNavBlurOverlayColor = 2130968672;
        public static final int bottomNavBlurType = 2130968673;
        public static final int bottomNavDivider = 2130968674;
        public static final int bottomNavMenu = 2130968675;
        public static final int bottom_left = 2130968681;
        public static final int bottom_right = 2130968682;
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
        public static final int carouselInterval = 2130968717;
        public static final int chainUseRtl = 2130968720;
        public static final int checkboxStyle = 2130968721;
        public static final int checkedTextViewStyle = 2130968726;
        public static final int circleSpacing = 2130968745;
        public static final int clipLength = 2130968746;
        public static final int closeIcon = 2130968749;
        public static final int closeItemLayout = 2130968756;
        public static final int collapsEnabled = 2130968758;
        public static final int collapseContentDescription = 2130968759;
        public static final int collapseIcon = 2130968760;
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
        public static final int contentText = 2130968897;
        public static final int contentTitle = 2130968898;
        public static final int controlBackground = 2130968899;
        public static final int coordinatorLayoutStyle = 2130968900;
        public static final int counterTextAppearance = 2130968905;
        public static final int counterTextStyle = 2130968906;
        public static final int crossEnabled = 2130968907;
        public static final int customNavigationLayout = 2130968909;
        public static final int custom_header_enable = 2130968910;
        public static final int datePickerMode = 2130968911;
        public static final int dayOfWeekBackground = 2130968912;
        public static final int dayOfWeekTextAppearance = 2130968913;
        public static final int defaultQueryHint = 2130968914;
        public static final int default_to_loading_more_scrolling_duration = 2130968915;
        public static final int default_to_refreshing_scrolling_duration = 2130968916;
        public static final int dialogCornerRadius = 2130968918;
        public static final int dialogPreferredPadding = 2130968919;
        public static final int dialogTheme = 2130968920;
        public static final int displayOptions = 2130968922;
        public static final int divider = 2130968923;
        public static final int dividerHorizontal = 2130968925;
        public static final int dividerItemHeight = 2130968926;
        public static final int dividerPadding = 2130968927;
        public static final int dividerVertical = 2130968928;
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
        public static final int errorEnabled = 2130968959;
        public static final int errorLinearEditBg = 2130968960;
        public static final int errorResBg = 2130968961;
        public static final int errorTextAppearance = 2130968962;
        public static final int errorTextStyle = 2130968963;
        public static final int evenItemColor = 2130968964;
        public static final int exitOffset = 2130968965;
        public static final int expandActivityOverflowButtonDrawable = 2130968966;
        public static final int fastScrollEnabled = 2130968983;
        public static final int fastScrollHorizontalThumbDrawable = 2130968984;
        public static final int fastScrollHorizontalTrackDrawable = 2130968985;
        public static final int fastScrollVerticalThumbDrawable = 2130968986;
        public static final int fastScrollVerticalTrackDrawable = 2130968987;
        public static final int fillDivider = 2130969010;
        public static final int firstBaselineToTopHeight = 2130969011;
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
        public static final int footerDividerEnable = 2130969028;
        public static final int gapBetweenBars = 2130969035;
        public static final int goIcon = 2130969036;
        public static final int headSelected = 2130969041;
        public static final int headerDayOfMonthTextAppearance = 2130969042;
        public static final int headerMonthTextAppearance = 2130969045;
        public static final int headerYearTextAppearance = 2130969046;
        public static final int height = 2130969047;
        public static final int help = 2130969048;
        public static final int helpTextAppearance = 2130969049;
        public static final int helpTextStyle = 2130969050;
        public static final int hideOnContentScroll = 2130969068;
        public static final int hint = 2130969070;
        public static final int homeAsUpIndicator = 2130969074;
        public static final int homeLayout = 2130969075;
        public static final int hwAutoSizeMinTextSize = 2130969078;
        public static final int hwAutoSizeStepGranularity = 2130969079;
        public static final int hwColumnEnabled = 2130969080;
        public static final int hwid_button_theme = 2130969082;
        public static final int hwid_color_policy = 2130969083;
        public static final int hwid_corner_radius = 2130969084;
        public static final int icon = 2130969085;
        public static final int iconActiveColor = 2130969086;
        public static final int iconDefaultColor = 2130969087;
        public static final int iconTextStyle = 2130969093;
        public static final int iconTint = 2130969094;
        public static final int iconTintMode = 2130969095;
        public static final int iconifiedByDefault = 2130969096;
        public static final int imageButtonStyle = 2130969097;
        public static final int imageRadius = 2130969098;
        public static final int imageRadiusForAngle = 2130969099;
        public static final int indeterminateProgressStyle = 2130969101;
        public static final int initialActivityCount = 2130969102;
        public static final int internalLayout = 2130969104;
        public static final int internalMaxHeight = 2130969105;
        public static final int internalMaxWidth = 2130969106;
        public static final int internalMinHeight = 2130969107;
        public static final int internalMinWidth = 2130969108;
        public static final int intervalLength = 2130969109;
        public static final int isBold = 2130969110;
        public static final int isDelete = 2130969111;
        public static final int isLightTheme = 2130969113;
        public static final int isMultiBanner = 2130969114;
        public static final int isNumberIndicator = 2130969115;
        public static final int isOppoTheme = 2130969116;
        public static final int isPassword = 2130969117;
        public static final int isShdowInMain = 2130969118;
        public static final int isSupportExit = 2130969119;
        public static final int is_big_tag = 2130969120;
        public static final int is_solid = 2130969121;
        public static final int itemPadding = 2130969128;
        public static final int item_expand_height = 2130969134;
        public static final int item_normal_height = 2130969135;
        public static final int keylines = 2130969136;
        public static final int lastBaselineToBottomHeight = 2130969138;
        public static final int layer = 2130969139;
        public static final int layout = 2130969140;
        public static final int layoutManager = 2130969141;
        public static final int layout_anchor = 2130969144;
        public static final int layout_anchorGravity = 2130969145;
        public static final int layout_behavior = 2130969146;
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
        public static final int left_bottom = 2130969204;
        public static final int left_top = 2130969205;
        public static final int lineHeight = 2130969208;
        public static final int linearEditBg = 2130969210;
        public static final int linearIconBackground = 2130969212;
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
        public static final int mainPicture = 2130969252;
        public static final int maxButtonHeight = 2130969257;
        public static final int maxDate = 2130969258;
        public static final int maxLength = 2130969260;
        public static final int maxLine = 2130969261;
        public static final int maxOffset = 2130969262;
        public static final int measureWithLargestChild = 2130969266;
        public static final int menu = 2130969267;
        public static final int messageBgColor = 2130969268;
        public static final int middleSelected = 2130969269;
        public static final int minDate = 2130969270;
        public static final int minOffset = 2130969271;
        public static final int mode_ = 2130969273;
        public static final int moveTab = 2130969274;
        public static final int multiChoiceItemLayout = 2130969275;
        public static final int navigationContentDescription = 2130969276;
        public static final int navigationIcon = 2130969277;
        public static final int navigationMode = 2130969278;
        public static final int nomalUnselected = 2130969280;
        public static final int normalColor = 2130969282;
        public static final int normalSize = 2130969283;
        public static final int numberPickerStyle = 2130969286;
        public static final int numberTextColor = 2130969289;
        public static final int numberTextSize = 2130969290;
        public static final int numericModifiers = 2130969291;
        public static final int oddItemColor = 2130969292;
        public static final int offsetHeight = 2130969293;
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
        public static final int pagerTitle = 2130969321;
        public static final int pagerTitleColor = 2130969322;
        public static final int pagerTitleColorHighlight = 2130969323;
        public static final int pagerTitleSize = 2130969324;
        public static final int panelBackground = 2130969325;
        public static final int panelMenuListTheme = 2130969326;
        public static final int panelMenuListWidth = 2130969327;
        public static final int popupMenuStyle = 2130969334;
        public static final int popupTheme = 2130969335;
        public static final int popupWindowStyle = 2130969336;
        public static final int preserveIconSpacing = 2130969338;
        public static final int progressBarPadding = 2130969346;
        public static final int progressBarStyle = 2130969347;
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
        public static final int ratingBarStyle = 2130969376;
        public static final int ratingBarStyleIndicator = 2130969377;
        public static final int ratingBarStyleSmall = 2130969378;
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
        public static final int sDisplayOptions = 2130969423;
        public static final int sNavigationMode = 2130969424;
        public static final int scrollingTabBackground = 2130969429;
        public static final int searchHintIcon = 2130969430;
        public static final int searchIcon = 2130969431;
        public static final int searchViewStyle = 2130969432;
        public static final int seekBarStyle = 2130969434;
        public static final int selectableItemBackground = 2130969435;
        public static final int selectableItemBackgroundBorderless = 2130969436;
        public static final int selectedColor = 2130969438;
        public static final int selectedRadius = 2130969439;
        public static final int selectedSize = 2130969440;
        public static final int selectionDivider = 2130969441;
        public static final int selectionDividerHeight = 2130969442;
        public static final int setbackgroundnull = 2130969446;
        public static final int shadow = 2130969447;
        public static final int shadow_bottom = 2130969452;
        public static final int shadow_left = 2130969453;
        public static final int shadow_right = 2130969454;
        public static final int shape_mode = 2130969455;
        public static final int showAsAction = 2130969456;
        public static final int showDividers = 2130969457;
        public static final int showMode = 2130969458;
        public static final int showText = 2130969460;
        public static final int showTitle = 2130969461;
        public static final int singleChoiceItemLayout = 2130969463;
        public static final int snap = 2130969468;
        public static final int solidColor = 2130969469;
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
        public static final int state_enabled = 2130969484;
        public static final int state_pressed = 2130969487;
        public static final int state_window_focused = 2130969488;
        public static final int statusBarBackground = 2130969489;
        public static final int strokeWidth = 2130969493;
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
        public static final int tag_color = 2130969538;
        public static final int tailSelected = 2130969539;
        public static final int text = 2130969540;
        public static final int textAllCaps = 2130969541;
        public static final int textAppearanceDialogLarge = 2130969546;
        public static final int textAppearanceDialogSmall = 2130969547;
        public static final int textAppearanceLargePopupMenu = 2130969554;
        public static final int textAppearanceListItem = 2130969555;
        public static final int textAppearanceListItemSecondary = 2130969556;
        public static final int textAppearanceListItemSmall = 2130969557;
        public static final int textAppearancePopupMenuHeader = 2130969559;
        public static final int textAppearanceSearchResultSubtitle = 2130969560;
        public static final int textAppearanceSearchResultTitle = 2130969561;
        public static final int textAppearanceSmallPopupMenu = 2130969562;
        public static final int textAppearanceSubSmall = 2130969563;
        public static final int textColorAlertDialogListItem = 2130969568;
        public static final int textColorSearchUrl = 2130969569;
        public static final int textColorType = 2130969570;
        public static final int textCursorColor = 2130969571;
        public static final int textLocale = 2130969575;
        public static final int textOneContent = 2130969576;
        public static final int textPadding = 2130969577;
        public static final int textPositionType = 2130969578;
        public static final int textThreeContent = 2130969581;
        public static final int textTwoContent = 2130969582;
        public static final int texture = 2130969583;
        public static final int theme = 2130969584;
        public static final int thickness = 2130969585;
        public static final int thumbTextPadding = 2130969587;
        public static final int thumbTint = 2130969588;
        public static final int thumbTintMode = 2130969589;
        public static final int tickMark = 2130969590;
        public static final int tickMarkTint = 2130969591;
        public static final int tickMarkTintMode = 2130969592;
        public static final int tint = 2130969593;
        public static final int tintMode = 2130969594;
        public static final int title = 2130969595;
        public static final int titleMargin = 2130969597;
        public static final int titleMarginBottom = 2130969598;
        public static final int titleMarginEnd = 2130969599;
        public static final int titleMarginStart = 2130969600;
        public static final int titleMarginTop = 2130969601;
        public static final int titleMargins = 2130969602;
        public static final int titleTextAppearance = 2130969604;
        public static final int titleTextColor = 2130969605;
        public static final int titleTextStyle = 2130969606;
        public static final int toolbarNavigationButtonStyle = 2130969608;
        public static final int toolbarStyle = 2130969609;
        public static final int tooltipForegroundColor = 2130969610;
        public static final int tooltipFrameBackground = 2130969611;
        public static final int tooltipText = 2130969612;
        public static final int topBannerIndicatorOrientation = 2130969613;
        public static final int topBannerIndicatorStrokeColor = 2130969614;
        public static final int top_left = 2130969618;
        public static final int top_right = 2130969619;
        public static final int track = 2130969622;
        public static final int trackTint = 2130969624;
        public static final int trackTintMode = 2130969625;
        public static final int ttcIndex = 2130969630;
        public static final int type = 2130969631;
        public static final int unSelectedColor = 2130969632;
        public static final int unSelectedRadius = 2130969633;
        public static final int viewBackground = 2130969641;
        public static final int viewInflaterClass = 2130969643;
        public static final int view_marginLeft = 2130969644;
        public static final int view_marginRight = 2130969645;
        public static final int voiceIcon = 2130969646;
        public static final int waveStrokeWidth = 2130969655;
        public static final int wavyColor = 2130969656;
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

    public static final class dimen {
/**
 * Holds one int constant per named dimension entry, and nothing else. Every field is public static
 * final, so callers read them without an instance. The class is final, so no subclass can add or
 * shadow entries. Lookups by name therefore see only the names declared here.
 */

    /**
     * This constructor takes no arguments and sets no state. No field depends on an instance, so
     * creating one gains a caller nothing over reading the static fields directly.
     */
    public dimen()
    {
    }

    /**
     * Each field is a static final int set from a literal, which makes it a compile-time constant.
     * Java copies such values into every class that reads them when that class is compiled. If a
     * number here changes, code compiled against the old number keeps using it until that code is
     * rebuilt. Values rise strictly in declaration order and no two fields share a value. For
     * example, this entry is 2131165186 and the next is 2131165187.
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
    /**
     * The sequence skips a number here: the previous field is 2131165266 and this one is
     * 2131165268. The next field, activity_vertical_margin, skips again, to 2131165270. So the
     * values are not contiguous. Adding an offset to one constant does not reliably give another
     * one, and no value in a gap belongs to any field in this class.
     */
    public static final int activity_horizontal_margin = 2131165268;
    public static final int activity_vertical_margin = 2131165270;
    public static final int audio_and_read_tip_marginright = 2131165273;
    public static final int audio_and_read_tip_margintop = 2131165274;
    /**
     * The number in names such as banner_bg_margin_16 is only part of the name. This file stores
     * the identifier 2131165288, not a size of 16. A field cannot be assumed to hold the number
     * its name ends with. The gap from the previous field, 2131165274, to this one is 14, so many
     * values in between are not declared here.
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
    public static final int bightmodel_tip_height = 2131165314;
    public static final int bightmodel_tip_width = 2131165315;
    public static final int book_coin_charge_item_coin_size = 2131165316;
    public static final int book_coin_charge_item_space = 2131165317;
    public static final int book_shelf_header_adv_with_reflection_margin_top = 2131165327;
    public static final int bookshelf_history_tip_marginright = 2131165346;
    public static final int bookshelf_history_tip_margintop = 2131165347;
    public static final int bookshelf_manage_tip_marginright = 2131165359;
    public static final int bookshelf_manage_tip_margintop = 2131165360;
    public static final int bookshelf_sign_tip_marginright = 2131165372;
    public static final int bookshelf_sign_tip_margintop = 2131165373;
    public static final int bookstore_searchbar_height = 2131165390;
    public static final int bookstore_titlerbar_height = 2131165393;
    public static final int bookstore_titlerbar_padding_top = 2131165394;
    public static final int bottom_linear_menu_item_padding_left = 2131165396;
    public static final int bottom_linear_menu_item_padding_right = 2131165397;
    public static final int button_common_left_right_margin16 = 2131165398;
    public static final int button_common_mini_height40 = 2131165399;
    public static final int button_dialog_small_mini_height40 = 2131165403;
    public static final int button_dialog_small_mini_width75 = 2131165404;
    public static final int button_small_mini_height24 = 2131165410;
    public static final int button_small_mini_width50 = 2131165411;
    public static final int card_base_divider_height = 2131165417;
    public static final int card_rank_book_desc_max_width = 2131165418;
    public static final int card_rank_book_name_max_width = 2131165419;
    public static final int color_circle_loading_strokewidth = 2131165465;
    public static final int color_loading_view_default_length = 2131165466;
    public static final int color_search_view_width = 2131165467;
    public static final int common_cover_shadow_height = 2131165488;
    public static final int common_cover_shadow_width = 2131165489;
    public static final int common_divider_div_height = 2131165490;
    public static final int common_divider_height_thick = 2131165491;
    public static final int common_divider_height_thin = 2131165492;
    /**
     * Fields are ordered by comparing names character by character, not by the numbers in them.
     * That is why common_dp_07 (2131165494) comes before common_dp_1 (2131165495). It is also why
     * common_dp_10 and common_dp_100 come before common_dp_11. A new name placed by numeric size
     * would break the rising order that the values follow.
     */
    public static final int common_dp_07 = 2131165494;
    public static final int common_dp_1 = 2131165495;
    public static final int common_dp_10 = 2131165496;
    public static final int common_dp_100 = 2131165497;
    public static final int common_dp_104 = 2131165498;
    public static final int common_dp_11 = 2131165499;
    public static final int common_dp_110 = 2131165500;
    /**
     * Another skipped value: common_dp_110 is 2131165500 and common_dp_114 is 2131165502, so
     * 2131165501 is unused in this class.
     */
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
    public static final int common_dp_18 = 2131165518;
    public static final int common_dp_185 = 2131165519;
    public static final int common_dp_19 = 2131165520;
    public static final int common_dp_192 = 2131165521;
    public static final int common_dp_196 = 2131165522;
    /**
     * common_dp_1_3 sorts after common_dp_196 and before common_dp_2. The underscore sorts above
     * every digit, so "1_" falls after "19". Its value, 2131165523, follows that position, between
     * 2131165522 and 2131165524.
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
    /**
     * A single value is skipped again here: common_dp_27 is 2131165533 and common_dp_28 is
     * 2131165535.
     */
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
    /**
     * common_dp_38 is 2131165551 and common_dp_4 is 2131165553. The gap of two means 2131165552
     * has no field in this class.
     */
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
    public static final int common_dp_68 = 2131165573;
    public static final int common_dp_7 = 2131165574;
    public static final int common_dp_70 = 2131165575;
    public static final int common_dp_72 = 2131165577;
    public static final int common_dp_73 = 2131165578;
    public static final int common_dp_74 = 2131165579;
    public static final int common_dp_76 = 2131165580;
    public static final int common_dp_78 = 2131165581;
    /**
     * common_dp_7_5 comes after common_dp_78 for the same reason as common_dp_1_3: the underscore
     * sorts above the digits. Its value, 2131165582, sits between 2131165581 and 2131165583, so
     * rising order still matches name order.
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
    /**
     * The common_sp_ entries start after a gap of three: common_left_right_margin is 2131165594
     * and this field is 2131165597. As with the dp entries, the number in each name is only part
     * of the name. common_sp_8 sorts last in the group because "8" sorts after "2".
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
    public static final int common_textsize_datainfo = 2131165611;
    public static final int common_textsize_introduction = 2131165612;
    public static final int common_textsize_link = 2131165613;
    public static final int common_textsize_primary = 2131165614;
    public static final int common_textsize_secondary = 2131165615;
    public static final int common_textsize_third = 2131165616;
    public static final int common_title_back_icon_right_left_padding = 2131165617;
    /**
     * The compat_ group starts after a skip from 2131165617 to 2131165619. Each compat_ name
     * matches an abc_ or notification name elsewhere in this class, but they are separate fields
     * with different values. Swapping one for the other changes which entry a caller reads.
     */
    public static final int compat_button_inset_horizontal_material = 2131165619;
    public static final int compat_button_inset_vertical_material = 2131165620;
    public static final int compat_button_padding_horizontal_material = 2131165621;
    public static final int compat_button_padding_vertical_material = 2131165622;
    public static final int compat_control_corner_material = 2131165623;
    public static final int compat_notification_large_icon_max_height = 2131165624;
    public static final int compat_notification_large_icon_max_width = 2131165625;
    public static final int corner_background_margin_left_right = 2131165627;
    public static final int devider_height = 2131165679;
    /**
     * These two names match abc_disabled_alpha_material_dark and abc_disabled_alpha_material_light
     * except for the prefix. Their values differ (2131165683 against 2131165225), so each name
     * refers to its own entry.
     */
    public static final int disabled_alpha_material_dark = 2131165683;
    public static final int disabled_alpha_material_light = 2131165684;
    public static final int discover_tip_save_margin_left = 2131165685;
    public static final int discover_tip_save_margin_top_1 = 2131165686;
    public static final int discover_tip_save_margin_top_2 = 2131165687;
    public static final int download_bar_height = 2131165693;
    public static final int download_bar_item_icon_size = 2131165694;
    public static final int download_bar_item_min_text = 2131165695;
    public static final int download_bar_item_text = 2131165696;
    public static final int empty_page_bottom_padding = 2131165718;
    public static final int empty_page_button_margin = 2131165719;
    public static final int empty_page_icon_margin_bottom = 2131165720;
    public static final int empty_page_icon_width_height = 2131165721;
    public static final int empty_page_left_right_padding = 2131165722;
    public static final int empty_page_line_space = 2131165723;
    public static final int empty_page_text_margin = 2131165724;
    public static final int empty_page_top_padding = 2131165725;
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
    public static final int fastscroll_default_thickness = 2131165817;
    public static final int fastscroll_margin = 2131165818;
    public static final int fastscroll_minimum_range = 2131165819;
    public static final int fastscroll_overlay_size = 2131165820;
    public static final int fastscroll_thumb_height = 2131165821;
    public static final int fastscroll_thumb_width = 2131165822;
    public static final int feed_item_adv_padding_left_right = 2131165838;
    public static final int feed_item_adv_padding_top_bottom = 2131165839;
    public static final int feed_item_base_padding_bottom = 2131165840;
    public static final int feed_item_base_padding_left = 2131165841;
    public static final int feed_item_base_padding_right = 2131165842;
    public static final int feed_item_base_padding_top = 2131165843;
    public static final int feed_item_cover_padding_right = 2131165844;
    public static final int feed_item_title_padding_bottom = 2131165845;
    public static final int feed_item_title_padding_top = 2131165846;
    public static final int feed_tip_width = 2131165850;
    public static final int focuscategory_tip_margin_right = 2131165916;
    public static final int focuscategory_tip_margin_top = 2131165917;
    public static final int grid_width = 2131165923;
    /**
     * A large gap comes before this field: grid_width is 2131165923 and this one is 2131166024.
     * The values between have no field in this class.
     */
    public static final int highlight_alpha_material_colored = 2131166024;
    public static final int highlight_alpha_material_dark = 2131166025;
    public static final int highlight_alpha_material_light = 2131166026;
    public static final int hint_alpha_material_dark = 2131166027;
    public static final int hint_alpha_material_light = 2131166028;
    public static final int hint_pressed_alpha_material_dark = 2131166029;
    public static final int hint_pressed_alpha_material_light = 2131166030;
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
    /**
     * hwedittext_dimens_max_end is 2131166077, while the hwbottomnav_ group ends at 2131166047.
     * Only the names listed here can be looked up through this class.
     */
    public static final int hwedittext_dimens_max_end = 2131166077;
    public static final int hwedittext_dimens_max_start = 2131166078;
    public static final int hwedittext_dimens_text_margin_fifth = 2131166079;
    public static final int hwedittext_dimens_text_margin_fourth = 2131166080;
    public static final int hwedittext_disable_alpha = 2131166081;
    public static final int hwedittext_icon_text_layout_bubble_icon_hot_width = 2131166082;
    public static final int hwedittext_icon_text_layout_image_size = 2131166083;
    public static final int hwedittext_linear_combination_min_height = 2131166084;
    public static final int hwedittext_min_height = 2131166085;
    public static final int indicator_default_bottom_margin = 2131166087;
    public static final int indicator_default_gap = 2131166088;
    public static final int indicator_default_selected_dot_size = 2131166089;
    public static final int indicator_default_strokewidth = 2131166090;
    public static final int indicator_default_top_margin = 2131166091;
    public static final int indicator_default_unselected_dot_size = 2131166092;
    public static final int ink_screen_tip_height = 2131166093;
    public static final int ink_screen_tip_width = 2131166094;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131166095;
    public static final int item_touch_helper_swipe_escape_max_velocity = 2131166096;
    public static final int item_touch_helper_swipe_escape_velocity = 2131166097;
    public static final int line_space_normal = 2131166100;
    public static final int line_space_small = 2131166101;
    public static final int linespacing_l = 2131166102;
    public static final int linespacing_m = 2131166103;
    public static final int linespacing_s = 2131166104;
    public static final int loading_empty_icon_height = 2131166111;
    public static final int loading_empty_icon_width = 2131166112;
    public static final int loading_empty_margin_top = 2131166113;
    public static final int loading_failed_icon_height = 2131166114;
    public static final int loading_failed_icon_width = 2131166115;
    public static final int loading_failed_margin_top = 2131166116;
    public static final int loading_icon_40x40 = 2131166117;
    public static final int loading_icon_54x54 = 2131166118;
    public static final int loading_icon_80x80 = 2131166119;
    public static final int localstore_detail_booklist_cover_height = 2131166137;
    public static final int localstore_detail_booklist_cover_width = 2131166138;
    /**
     * The localstore_textsize_ fields skip values too: _13 is 2131166171 and _16 is 2131166173. No
     * textsize constant between them is declared here.
     */
    public static final int localstore_textsize_13 = 2131166171;
    public static final int localstore_textsize_16 = 2131166173;
    public static final int localstore_textsize_18 = 2131166174;
    public static final int maintab_tip_discover_margin_left = 2131166187;
    public static final int maintab_tip_feed_margin_left = 2131166188;
    public static final int maintab_tip_img_height = 2131166189;
    public static final int maintab_tip_img_width = 2131166190;
    public static final int maintab_tip_margin_bottom = 2131166191;
    public static final int maintab_tip_margin_left = 2131166192;
    /**
     * Inside the margin_ group, margin_16 comes before margin_24 and margin_6. The comparison is
     * per character, so "1" < "2" < "6".
     */
    public static final int margin_16 = 2131166193;
    public static final int margin_24 = 2131166194;
    public static final int margin_6 = 2131166195;
    public static final int margin_8 = 2131166196;
    /**
     * margin_l (2131166197) comes before margin_left (2131166198) because a name that is a prefix
     * of another sorts first. The two are separate fields with separate values.
     */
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
    /**
     * The radius_ group starts at 2131166334, after padding_xs at 2131166293. The values in
     * between are not declared in this class.
     */
    public static final int radius_l = 2131166334;
    public static final int radius_m = 2131166335;
    public static final int radius_s = 2131166336;
    public static final int readerpage_chapter_batch_buy_tag_height = 2131166369;
    public static final int readerpage_chapter_batch_buy_tag_margin_left = 2131166370;
    public static final int readerpage_chapter_batch_buy_tag_margin_top = 2131166371;
    public static final int readerpage_chapter_batch_buy_tag_padding_left = 2131166372;
    public static final int readerpage_chapter_batch_buy_tag_textSize = 2131166373;
    public static final int readpage_more_setting_padding_left = 2131166378;
    public static final int recommend_grid_padingbottom = 2131166380;
    public static final int recommend_grid_padingtop = 2131166381;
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
    public static final int refresh_float_view_height = 2131166397;
    public static final int refresh_float_view_text_size = 2131166398;
    public static final int refresh_header_height = 2131166399;
    public static final int refresh_header_text_size = 2131166401;
    public static final int refresh_title_textsize = 2131166405;
    public static final int refresh_titlebarheight = 2131166406;
    public static final int screen_default_font_size = 2131166414;
    public static final int search__tool_result_divider_div_height = 2131166418;
    public static final int sliding_tab_red_dot_left_margin = 2131166446;
    public static final int sliding_tab_red_dot_top_margin = 2131166447;
    public static final int sliding_tab_red_dot_width_height = 2131166448;
    public static final int spacing_l = 2131166449;
    /**
     * Most spacing_ sizes come as a pair: spacing_l is 2131166449 and spacing_l_reverse is
     * 2131166450, one apart. That holds for l, m, s, xl, xs and xxxl.
     */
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
     * spacing_xxs has no _reverse partner, unlike its neighbours. Its value, 2131166459, is
     * followed directly by spacing_xxxl. Code that builds a "_reverse" name from a size name will
     * find no field for xxs.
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
     * text_size_1 through text_size_7 are mixed with text_size_14 and text_size_16. This follows
     * character order: text_size_14 and text_size_16 come right after text_size_1 and before
     * text_size_2.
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
    public static final int text_size_class_1 = 2131166478;
    public static final int text_size_class_2 = 2131166479;
    public static final int text_size_class_3 = 2131166480;
    public static final int text_size_class_4 = 2131166481;
    public static final int text_size_class_5 = 2131166482;
    public static final int text_size_class_6 = 2131166483;
    public static final int text_size_class_7 = 2131166484;
    /**
     * The value skips from 2131166484 (text_size_class_7) to 2131166486, so 2131166485 has no
     * field here. text_size_s1 and text_size_s26 follow in character order.
     */
    public static final int text_size_s1 = 2131166486;
    public static final int text_size_s26 = 2131166487;
    public static final int tipsmanager_line_margin = 2131166488;
    public static final int tipsmanager_paddingbottom = 2131166489;
    public static final int tipsmanager_paddingleft = 2131166490;
    public static final int tipsmanager_paddingright = 2131166491;
    public static final int tipsmanager_paddingtop = 2131166492;
    public static final int tipsmanager_text1_size = 2131166493;
    public static final int tipsmanager_text2_size = 2131166494;
    /**
     * The toast_ group starts at 2131166514, after tipsmanager_text2_size at 2131166494. The gap
     * of 20 means the values in between are not declared in this class.
     */
    public static final int toast_max_height = 2131166514;
    public static final int toast_max_width = 2131166515;
    public static final int toast_min_height = 2131166516;
    public static final int toast_min_width = 2131166517;
    public static final int toast_padding_bottom = 2131166518;
    public static final int toast_textSize = 2131166519;
    public static final int toastbar_paddingtop = 2131166520;
    public static final int tooltip_corner_radius = 2131166523;
    public static final int tooltip_horizontal_padding = 2131166524;
    public static final int tooltip_margin = 2131166525;
    public static final int tooltip_precise_anchor_extra_offset = 2131166526;
    public static final int tooltip_precise_anchor_threshold = 2131166527;
    public static final int tooltip_vertical_padding = 2131166528;
    public static final int tooltip_y_offset_non_touch = 2131166529;
    public static final int tooltip_y_offset_touch = 2131166530;
    /**
     * The upsdk_ fields start after a skip from 2131166530 to 2131166536. Their names match
     * margin_l, margin_m and margin_xs, but the values differ, so they cannot be used in place of
     * those fields.
     */
    public static final int upsdk_margin_l = 2131166536;
    public static final int upsdk_margin_m = 2131166537;
    public static final int upsdk_margin_xs = 2131166538;
    public static final int upsdk_master_body_2 = 2131166539;
    public static final int upsdk_master_subtitle = 2131166540;
    public static final int vote_tip_marginright = 2131166564;
    /**
     * This is the last and largest value in the class, 2131166565. The step from
     * vote_tip_marginright at 2131166564 is one. Any field added after this name in character
     * order must keep the strictly rising order seen throughout the class.
     */
    public static final int vote_tip_margintop = 2131166565;
    }

    public static final class id {
/**
 * Holds the view and item ids of the com.qq.reader.push package as named int constants, read as
 * R$id.NAME. Every field is a static final int set from a literal, so Java treats it as a
 * compile-time constant. The compiler copies the number into each class that reads it, so a class
 * compiled earlier keeps the old number until it is compiled again. Because they are constants,
 * these fields can also be used as case labels in a switch.
 */
    /**
     * Each value uses the platform's resource id layout of package byte, type byte and a 16-bit
     * entry. This one is 2131296257 = 0x7F090001, which is package 0x7F, type 0x09 and entry
     * 0x0001. Every value in this class starts with 0x7F09, so an id taken from another type or
     * package never equals one of these.
     */
    public static final int BLUE = 2131296257;
    public static final int BaseQuickAdapter_databinding_support = 2131296258;
    public static final int BaseQuickAdapter_dragging_support = 2131296259;
    public static final int BaseQuickAdapter_swiping_support = 2131296260;
    public static final int BaseQuickAdapter_viewholder_support = 2131296261;
    /**
     * Values are not consecutive: 2131296262 appears nowhere in this class, between
     * BaseQuickAdapter_viewholder_support (2131296261) and CYAN (2131296263). Code should look ids
     * up by name, never by stepping from a neighbour.
     */
    public static final int CYAN = 2131296263;
    public static final int GRAY = 2131296266;
    public static final int GREEN = 2131296267;
    /**
     * The name keeps its mixed case exactly as written. Code in other classes refers to it by this
     * exact spelling.
     */
    public static final int Intelligent_color = 2131296268;
    public static final int ORANGE = 2131296270;
    public static final int PURPLE = 2131296271;
    public static final int RED = 2131296272;
    public static final int SCORE = 2131296274;
    public static final int ShadowLayer_1 = 2131296278;
    public static final int ShadowLayer_2 = 2131296279;
    public static final int ShadowLayer_3 = 2131296280;
    public static final int ShadowLayer_4 = 2131296281;
    public static final int YELLOW = 2131296282;
    public static final int action = 2131296332;
    public static final int action0 = 2131296333;
    public static final int action_bar = 2131296334;
    public static final int action_bar_activity_content = 2131296335;
    public static final int action_bar_container = 2131296336;
    public static final int action_bar_root = 2131296337;
    public static final int action_bar_spinner = 2131296338;
    public static final int action_bar_subtitle = 2131296339;
    public static final int action_bar_title = 2131296340;
    public static final int action_container = 2131296343;
    public static final int action_context_bar = 2131296344;
    public static final int action_divider = 2131296345;
    public static final int action_image = 2131296348;
    public static final int action_menu_divider = 2131296349;
    public static final int action_menu_presenter = 2131296350;
    public static final int action_mode_bar = 2131296351;
    public static final int action_mode_bar_stub = 2131296352;
    public static final int action_mode_close_button = 2131296353;
    public static final int action_settings = 2131296360;
    public static final int action_share = 2131296361;
    public static final int action_text = 2131296362;
    public static final int action_top_right = 2131296363;
    public static final int actionbar = 2131296365;
    public static final int actions = 2131296366;
    public static final int activity_chooser_view_content = 2131296367;
    /**
     * This field is declared after activity_chooser_view_content but holds a smaller value
     * (2131296289 against 2131296367). The order of declaration has no effect on the numbers, so
     * the fields can be reordered freely as long as each value stays the same.
     */
    public static final int above = 2131296289;
    /**
     * The numbered ids follow the text order of their names, not their numeric suffix. _0 is
     * 2131296291, _1 is 2131296292, then _10 is 2131296293, and _2 only comes at 2131296303.
     * Adding 2 to _0 therefore gives the id of _10, not _2. Map an index to an id with an explicit
     * table of these fields instead.
     */
    public static final int accessibility_custom_action_0 = 2131296291;
    public static final int accessibility_custom_action_1 = 2131296292;
    public static final int accessibility_custom_action_10 = 2131296293;
    public static final int accessibility_custom_action_11 = 2131296294;
    public static final int accessibility_custom_action_12 = 2131296295;
    public static final int accessibility_custom_action_13 = 2131296296;
    public static final int accessibility_custom_action_14 = 2131296297;
    public static final int accessibility_custom_action_15 = 2131296298;
    public static final int accessibility_custom_action_16 = 2131296299;
    public static final int accessibility_custom_action_17 = 2131296300;
    public static final int accessibility_custom_action_18 = 2131296301;
    public static final int accessibility_custom_action_19 = 2131296302;
    /**
     * _2 comes after _19 and before _20 because "2" sorts after "19" as text. The same holds for
     * _3 (2131296314), which comes after _29, and for _4 through _9.
     */
    public static final int accessibility_custom_action_2 = 2131296303;
    public static final int accessibility_custom_action_20 = 2131296304;
    public static final int accessibility_custom_action_21 = 2131296305;
    public static final int accessibility_custom_action_22 = 2131296306;
    public static final int accessibility_custom_action_23 = 2131296307;
    public static final int accessibility_custom_action_24 = 2131296308;
    public static final int accessibility_custom_action_25 = 2131296309;
    public static final int accessibility_custom_action_26 = 2131296310;
    public static final int accessibility_custom_action_27 = 2131296311;
    public static final int accessibility_custom_action_28 = 2131296312;
    public static final int accessibility_custom_action_29 = 2131296313;
    public static final int accessibility_custom_action_3 = 2131296314;
    public static final int accessibility_custom_action_30 = 2131296315;
    public static final int accessibility_custom_action_31 = 2131296316;
    public static final int accessibility_custom_action_4 = 2131296317;
    public static final int accessibility_custom_action_5 = 2131296318;
    public static final int accessibility_custom_action_6 = 2131296319;
    public static final int accessibility_custom_action_7 = 2131296320;
    public static final int accessibility_custom_action_8 = 2131296321;
    public static final int accessibility_custom_action_9 = 2131296322;
    /**
     * Declared last in its group, this id still falls numerically between above (2131296289) and
     * accessibility_custom_action_0 (2131296291).
     */
    public static final int accessibility_action_clickable_span = 2131296290;
    public static final int ad_tv_label = 2131296376;
    public static final int add = 2131296377;
    public static final int addbookshelf = 2131296383;
    public static final int adv_tag = 2131296404;
    public static final int alertTitle = 2131296428;
    public static final int all = 2131296429;
    public static final int allsize_textview = 2131296431;
    public static final int always = 2131296432;
    public static final int appsize_textview = 2131296458;
    public static final int arrow = 2131296461;
    public static final int async = 2131296463;
    public static final int backPicture = 2131296528;
    public static final int barrier = 2131296536;
    public static final int base_card_xlcover_style_h3 = 2131296538;
    public static final int base_list_header = 2131296541;
    public static final int black_divider = 2131296572;
    public static final int blew = 2131296573;
    public static final int blocking = 2131296574;
    public static final int body = 2131296575;
    public static final int book_content = 2131296613;
    public static final int book_cover_tag = 2131296619;
    public static final int book_detail_divider = 2131296622;
    public static final int book_horizontal = 2131296629;
    public static final int book_to_shelf = 2131296664;
    public static final int bookinfo_action = 2131296698;
    public static final int bookinfo_action_right_arrow = 2131296699;
    public static final int bookinfo_author = 2131296700;
    public static final int bookinfo_cover = 2131296708;
    public static final int bookinfo_name = 2131296723;
    public static final int bookinfo_price = 2131296729;
    public static final int bookinfo_status = 2131296740;
    public static final int bookinfo_type = 2131296748;
    public static final int bookinfo_words = 2131296754;
    public static final int bookshelf_history = 2131296775;
    public static final int bookshelf_leftbtn_cover = 2131296776;
    public static final int bookshelf_leftbtn_tip = 2131296777;
    public static final int bookshelf_leftbtn_view = 2131296778;
    public static final int bookshelf_list_empty_bg = 2131296779;
    public static final int bookshelf_padding_top = 2131296786;
    public static final int bookshelf_readtime_container = 2131296789;
    public static final int bookshelf_text = 2131296791;
    public static final int bottom = 2131296807;
    public static final int bottom_container = 2131296817;
    public static final int bottom_divider = 2131296818;
    public static final int bt_button1 = 2131296828;
    public static final int bt_buy = 2131296829;
    public static final int bt_continue_read = 2131296831;
    public static final int btn_arrow = 2131296841;
    public static final int btn_button = 2131296843;
    public static final int btn_history_item = 2131296862;
    public static final int btn_layout = 2131296863;
    public static final int btn_more = 2131296866;
    public static final int btn_open = 2131296870;
    public static final int btn_reader = 2131296871;
    public static final int bubble = 2131296891;
    public static final int button = 2131296893;
    public static final int buttonPanel = 2131296897;
    public static final int buttonText = 2131296898;
    public static final int buttonTitleText = 2131296899;
    public static final int button_agree = 2131296900;
    public static final int button_divider = 2131296904;
    public static final int button_reply = 2131296909;
    public static final int calendar = 2131296917;
    public static final int cancelButton = 2131296920;
    public static final int cancel_action = 2131296921;
    public static final int cancel_bg = 2131296922;
    public static final int cancel_imageview = 2131296926;
    public static final int card_layout = 2131296940;
    public static final int categorybooks_tool_selecte_all = 2131296973;
    public static final int center = 2131296992;
    public static final int chains = 2131296995;
    public static final int checkbox = 2131297046;
    public static final int checked = 2131297047;
    public static final int choose_font_title = 2131297052;
    public static final int chronometer = 2131297059;
    public static final int circle = 2131297060;
    public static final int cl_book1 = 2131297065;
    public static final int cl_book2 = 2131297066;
    public static final int cl_book3 = 2131297067;
    public static final int cl_book4 = 2131297068;
    public static final int cl_content = 2131297071;
    public static final int cl_content1 = 2131297072;
    public static final int cl_content2 = 2131297073;
    public static final int cl_content3 = 2131297074;
    public static final int cl_content4 = 2131297075;
    public static final int cl_lcover_content1 = 2131297078;
    public static final int cl_lcover_content2 = 2131297079;
    public static final int cl_lcover_content3 = 2131297080;
    public static final int cl_tags = 2131297082;
    public static final int clamp = 2131297086;
    public static final int classic = 2131297087;
    public static final int comment_or_reply = 2131297181;
    public static final int comment_or_reply_like = 2131297182;
    public static final int comment_or_reply_menu = 2131297183;
    public static final int commodity = 2131297188;
    public static final int commodityLL = 2131297189;
    public static final int commonTitlerLayout = 2131297190;
    public static final int common_tab__line = 2131297191;
    public static final int common_tab_layout_id = 2131297192;
    public static final int common_tab_tabs = 2131297193;
    public static final int common_tab_tabs_layout = 2131297194;
    public static final int common_tab_top_shadow = 2131297195;
    public static final int common_tab_viewpager = 2131297196;
    public static final int common_titler_1 = 2131297199;
    public static final int concept_content = 2131297224;
    public static final int concept_img_1 = 2131297233;
    public static final int concept_img_2 = 2131297234;
    public static final int concept_time = 2131297244;
    public static final int concept_title = 2131297246;
    public static final int cons_root = 2131297263;
    public static final int container = 2131297267;
    public static final int content = 2131297274;
    public static final int contentPanel = 2131297275;
    public static final int content_button_divider = 2131297276;
    public static final int content_container = 2131297277;
    public static final int content_layout = 2131297280;
    public static final int content_textview = 2131297282;
    public static final int content_title_container = 2131297283;
    /**
     * cover_book10 (2131297301) sits between cover_book1 (2131297300) and cover_book2
     * (2131297302). A loop that builds the ids 1..10 by adding to cover_book1 lands on the wrong
     * views from the second step on.
     */
    public static final int cover_book1 = 2131297300;
    public static final int cover_book10 = 2131297301;
    public static final int cover_book2 = 2131297302;
    public static final int cover_book3 = 2131297303;
    public static final int cover_book4 = 2131297304;
    public static final int cover_book5 = 2131297305;
    public static final int cover_book6 = 2131297306;
    public static final int cover_book7 = 2131297307;
    public static final int cover_book8 = 2131297308;
    public static final int cover_book9 = 2131297309;
    public static final int cus_ratingbar = 2131297314;
    public static final int custom = 2131297315;
    public static final int customPanel = 2131297316;
    public static final int dataBinding = 2131297321;
    public static final int decor_content_parent = 2131297333;
    public static final int default_activity_button = 2131297336;
    public static final int default_loading_text = 2131297338;
    public static final int default_progress = 2131297339;
    public static final int defualtUpOrDown = 2131297340;
    public static final int dialog_button = 2131297389;
    public static final int dimensions = 2131297424;
    public static final int din_bold = 2131297425;
    public static final int direct = 2131297426;
    public static final int discount_price = 2131297430;
    public static final int discovery_divider = 2131297448;
    public static final int discovery_icon = 2131297460;
    public static final int divider = 2131297475;
    public static final int divider_inside_1 = 2131297482;
    public static final int divider_inside_2 = 2131297483;
    public static final int divider_line = 2131297484;
    public static final int divider_space = 2131297488;
    public static final int divider_top = 2131297491;
    public static final int download_info_progress = 2131297493;
    public static final int edit_query = 2131297510;
    public static final int empty_bottom_divider = 2131297516;
    public static final int empty_container = 2131297517;
    public static final int empty_page_button = 2131297519;
    public static final int empty_page_content = 2131297520;
    public static final int empty_page_content_title = 2131297521;
    public static final int empty_page_icon = 2131297522;
    public static final int empty_page_reload = 2131297523;
    public static final int empty_page_view = 2131297524;
    public static final int enable_service_text = 2131297527;
    public static final int end = 2131297528;
    public static final int end_padder = 2131297532;
    public static final int exit = 2131297567;
    public static final int expand_activities_button = 2131297569;
    public static final int expanded_menu = 2131297571;
    public static final int external_ad_sdk_item_iv_icon = 2131297581;
    public static final int external_ad_sdk_item_iv_img = 2131297582;
    public static final int external_ad_sdk_item_iv_img1 = 2131297583;
    public static final int external_ad_sdk_item_iv_img2 = 2131297584;
    public static final int external_ad_sdk_item_iv_img3 = 2131297585;
    public static final int external_ad_sdk_item_tv_category = 2131297591;
    public static final int external_ad_sdk_item_tv_content = 2131297594;
    public static final int external_ad_sdk_item_tv_label = 2131297595;
    public static final int external_ad_sdk_item_tv_title = 2131297597;
    public static final int external_ad_tv_label = 2131297604;
    public static final int failUpOrDown = 2131297606;
    public static final int fake_appBarLayout = 2131297607;
    public static final int firstFl = 2131297782;
    public static final int fl_container = 2131297792;
    public static final int fl_read_txt = 2131297800;
    public static final int follow_system_lighting = 2131297810;
    public static final int follow_system_lighting_close = 2131297811;
    public static final int follow_system_lighting_open = 2131297812;
    public static final int follow_system_lighting_open_close = 2131297813;
    public static final int follow_system_lighting_tv = 2131297814;
    public static final int forever = 2131297830;
    public static final int fragment_container_view_tag = 2131297833;
    public static final int glide_custom_view_target_tag = 2131297849;
    public static final int gone = 2131297853;
    public static final int group = 2131297861;
    public static final int group_divider = 2131297862;
    public static final int group_more = 2131297863;
    public static final int group_rank_name = 2131297864;
    public static final int group_rank_position = 2131297865;
    public static final int group_switch = 2131297866;
    public static final int guide_img = 2131297875;
    public static final int guideline = 2131297890;
    public static final int guideline3 = 2131297891;
    public static final int guideline4 = 2131297892;
    public static final int guideline5 = 2131297893;
    public static final int guideline_h = 2131297894;
    public static final int guideline_v = 2131297895;
    public static final int h3_top_padding = 2131297896;
    public static final int h3_top_padding_plus = 2131297897;
    public static final int head = 2131297907;
    public static final int header_layout = 2131297910;
    public static final int history_book_container = 2131298029;
    public static final int hms_message_text = 2131298032;
    public static final int hms_progress_bar = 2131298033;
    public static final int hms_progress_text = 2131298034;
    public static final int home = 2131298035;
    public static final int horizontal = 2131298040;
    public static final int horizontal_line_per_0_5 = 2131298041;
    public static final int horizontal_line_per_1 = 2131298042;
    public static final int hwedittext_edit = 2131298049;
    public static final int hwedittext_icon = 2131298050;
    public static final int hwedittext_textAssist = 2131298051;
    public static final int hwid_button_theme_full_title = 2131298052;
    public static final int hwid_button_theme_no_title = 2131298053;
    public static final int hwid_color_policy_black = 2131298054;
    public static final int hwid_color_policy_blue = 2131298055;
    public static final int hwid_color_policy_gray = 2131298056;
    public static final int hwid_color_policy_red = 2131298057;
    public static final int hwid_color_policy_white = 2131298058;
    public static final int hwid_color_policy_white_with_border = 2131298059;
    public static final int hwid_corner_radius_large = 2131298060;
    public static final int hwid_corner_radius_medium = 2131298061;
    public static final int hwid_corner_radius_small = 2131298062;
    public static final int icon = 2131298067;
    public static final int icon_group = 2131298070;
    public static final int image = 2131298087;
    public static final int img_arrow = 2131298101;
    public static final int img_avatar = 2131298108;
    public static final int img_avatar_mask = 2131298109;
    public static final int img_book_cover_tag = 2131298115;
    public static final int img_center = 2131298118;
    public static final int img_comment1 = 2131298121;
    public static final int img_comment2 = 2131298122;
    public static final int img_comment3 = 2131298123;
    public static final int img_comment_container = 2131298124;
    /**
     * img_cover (2131298126) and img_cover1 to img_cover4 (2131298127 to 2131298130) happen to be
     * consecutive here. The next field, img_icon, jumps to 2131298159, so no rule can be drawn
     * from this run.
     */
    public static final int img_cover = 2131298126;
    public static final int img_cover1 = 2131298127;
    public static final int img_cover2 = 2131298128;
    public static final int img_cover3 = 2131298129;
    public static final int img_cover4 = 2131298130;
    public static final int img_icon = 2131298159;
    public static final int img_left = 2131298162;
    public static final int img_reddot = 2131298190;
    public static final int img_right = 2131298193;
    public static final int img_right_arrow = 2131298194;
    public static final int img_tag = 2131298202;
    /**
     * img_tag11 and img_tag12 (2131298204, 2131298205) come before img_tag2 (2131298206). Each is
     * its own id and does not relate to img_tag1 by any arithmetic.
     */
    public static final int img_tag1 = 2131298203;
    public static final int img_tag11 = 2131298204;
    public static final int img_tag12 = 2131298205;
    public static final int img_tag2 = 2131298206;
    public static final int img_tag21 = 2131298207;
    public static final int img_tag22 = 2131298208;
    public static final int img_tag3 = 2131298209;
    public static final int img_tag31 = 2131298210;
    public static final int img_tag32 = 2131298211;
    public static final int img_tag_container = 2131298212;
    public static final int imgcontainer = 2131298237;
    public static final int info = 2131298254;
    public static final int invisible = 2131298291;
    public static final int italic = 2131298292;
    public static final int item_touch_helper_previous_elevation = 2131298312;
    public static final int iv = 2131298317;
    public static final int iv_addshelf = 2131298321;
    public static final int iv_agree = 2131298322;
    public static final int iv_arrow = 2131298323;
    public static final int iv_author = 2131298324;
    public static final int iv_bg = 2131298331;
    public static final int iv_bg_tag = 2131298332;
    public static final int iv_book_cover = 2131298333;
    public static final int iv_classicalpage_scover = 2131298336;
    public static final int iv_close = 2131298338;
    public static final int iv_comment_image1 = 2131298340;
    public static final int iv_comment_image2 = 2131298341;
    public static final int iv_comment_image3 = 2131298342;
    public static final int iv_comment_square_arrow = 2131298343;
    public static final int iv_comment_square_icon = 2131298344;
    public static final int iv_comment_square_sscover = 2131298345;
    public static final int iv_content_title_tag = 2131298347;
    public static final int iv_cover = 2131298348;
    public static final int iv_cover1 = 2131298349;
    public static final int iv_cover2 = 2131298350;
    public static final int iv_cover3 = 2131298351;
    public static final int iv_cover4 = 2131298352;
    public static final int iv_cover_left = 2131298353;
    public static final int iv_cover_middle = 2131298358;
    public static final int iv_cover_right = 2131298359;
    public static final int iv_icon = 2131298366;
    public static final int iv_icon_tag = 2131298367;
    public static final int iv_img = 2131298368;
    public static final int iv_img1 = 2131298369;
    public static final int iv_img2 = 2131298370;
    public static final int iv_label = 2131298372;
    public static final int iv_lantern = 2131298373;
    public static final int iv_listen_icon = 2131298376;
    public static final int iv_medal1 = 2131298378;
    public static final int iv_medal2 = 2131298379;
    public static final int iv_newcomer_zone = 2131298381;
    public static final int iv_pc = 2131298382;
    public static final int iv_rank = 2131298384;
    public static final int iv_rank_more = 2131298385;
    public static final int iv_rank_tag = 2131298386;
    public static final int iv_ranking = 2131298387;
    public static final int iv_read_txt_arrow = 2131298388;
    public static final int iv_red_dot = 2131298389;
    public static final int iv_reply = 2131298391;
    public static final int iv_search_association_sscover1 = 2131298394;
    public static final int iv_search_association_sscover2 = 2131298395;
    public static final int iv_search_association_sscover3 = 2131298396;
    public static final int iv_search_association_sscover4 = 2131298397;
    public static final int iv_switch_icon = 2131298399;
    public static final int iv_tabs_bookshelf = 2131298400;
    public static final int iv_tabs_category = 2131298401;
    public static final int iv_tabs_me = 2131298402;
    public static final int iv_tabs_recommend = 2131298403;
    public static final int just_light_close = 2131298411;
    public static final int just_light_open = 2131298412;
    public static final int just_light_open_close = 2131298413;
    public static final int just_light_setting = 2131298414;
    public static final int just_light_setting_tv = 2131298415;
    public static final int lantern_1 = 2131298421;
    public static final int lantern_2 = 2131298422;
    public static final int lantern_3 = 2131298423;
    public static final int lantern_4 = 2131298424;
    public static final int lantern_5 = 2131298425;
    public static final int layout_loading = 2131298446;
    public static final int left = 2131298458;
    public static final int left_bottom = 2131298460;
    public static final int left_button = 2131298461;
    public static final int left_center = 2131298462;
    public static final int left_containter = 2131298463;
    public static final int left_top = 2131298473;
    public static final int light = 2131298475;
    public static final int line1 = 2131298484;
    public static final int line3 = 2131298492;
    public static final int linear = 2131298504;
    public static final int linearLayout = 2131298505;
    public static final int linearLayout1 = 2131298506;
    public static final int linear_menu_name = 2131298509;
    public static final int linear_menu_new = 2131298510;
    public static final int linear_menu_right = 2131298511;
    public static final int linearlayout = 2131298512;
    public static final int list = 2131298520;
    public static final int listMode = 2131298521;
    public static final int list_item = 2131298523;
    public static final int list_layout = 2131298528;
    public static final int ll_book_brief = 2131298556;
    public static final int ll_content = 2131298583;
    public static final int ll_group_rank = 2131298601;
    public static final int ll_img = 2131298606;
    public static final int ll_profile_header_title = 2131298634;
    public static final int ll_progress = 2131298635;
    public static final int ll_right_container = 2131298643;
    public static final int ll_vip_welfare = 2131298661;
    public static final int ll_vip_welfare_container = 2131298662;
    public static final int ll_vip_welfare_container_without_red_packet = 2131298663;
    public static final int loadingText = 2131298669;
    public static final int loadingView = 2131298670;
    public static final int mainLL = 2131298746;
    public static final int mainPictureImg = 2131298747;
    public static final int main_radio = 2131298748;
    public static final int main_toastbar = 2131298749;
    public static final int maintab_bookstand_tip = 2131298750;
    public static final int maintab_myself_tip = 2131298752;
    public static final int maintab_web_classify_tip = 2131298753;
    public static final int maintab_web_recommend_tip = 2131298754;
    public static final int masking = 2131298757;
    public static final int media_actions = 2131298772;
    public static final int message = 2131298792;
    public static final int message_dialog_bottom_layout = 2131298795;
    public static final int message_dialog_message = 2131298796;
    public static final int message_dialog_title = 2131298797;
    public static final int middle = 2131298799;
    public static final int mirror = 2131298801;
    public static final int more = 2131298839;
    public static final int much_good_book = 2131298856;
    public static final int multiply = 2131298857;
    public static final int name_layout = 2131298862;
    public static final int name_textview = 2131298863;
    public static final int net_error_refresh = 2131298867;
    public static final int net_setting_jump = 2131298869;
    public static final int net_warning = 2131298870;
    public static final int netdisk_error_view = 2131298871;
    public static final int never = 2131298873;
    public static final int none = 2131298887;
    public static final int normal = 2131298891;
    public static final int notification_background = 2131298902;
    public static final int notification_main_column = 2131298903;
    public static final int notification_main_column_container = 2131298904;
    public static final int off = 2131298911;
    public static final int on = 2131298913;
    public static final int onAttachStateChangeListener = 2131298914;
    public static final int onDateChanged = 2131298915;
    public static final int origin_price = 2131298958;
    public static final int packed = 2131298970;
    public static final int padding = 2131298971;
    public static final int padding_bottom = 2131298972;
    public static final int padding_top = 2131298973;
    public static final int parent = 2131298983;
    public static final int parentPanel = 2131298984;
    public static final int parting_line = 2131298986;
    public static final int pb_buy_progress = 2131298993;
    public static final int percent = 2131298999;
    public static final int popupMenuItemName = 2131299058;
    public static final int profile_header_left = 2131299151;
    public static final int profile_header_left_back = 2131299152;
    public static final int profile_header_left_button = 2131299153;
    public static final int profile_header_middle = 2131299154;
    public static final int profile_header_progress = 2131299155;
    public static final int profile_header_right = 2131299156;
    public static final int profile_header_right_button = 2131299157;
    public static final int profile_header_right_button2 = 2131299158;
    public static final int profile_header_right_collect = 2131299159;
    public static final int profile_header_right_image = 2131299161;
    public static final int profile_header_title = 2131299163;
    public static final int profile_header_title_sort = 2131299164;
    public static final int progress = 2131299215;
    public static final int progress_bar = 2131299216;
    public static final int progress_circular = 2131299217;
    public static final int progress_horizontal = 2131299219;
    public static final int radio = 2131299245;
    public static final int radio_button_bookshelf = 2131299246;
    public static final int radio_button_classify = 2131299247;
    public static final int radio_button_profile = 2131299248;
    public static final int radio_button_recommend = 2131299249;
    public static final int radio_button_stack = 2131299250;
    public static final int rank_list_book_rankdiff_change_img = 2131299262;
    public static final int rank_list_book_rankdiff_num = 2131299263;
    public static final int rank_list_book_rankdiff_ranking = 2131299264;
    public static final int rank_list_book_rankdiff_ranking_img = 2131299265;
    public static final int rank_top_content = 2131299277;
    public static final int rating_bar = 2131299279;
    public static final int rating_container = 2131299280;
    public static final int rating_text = 2131299281;
    public static final int ratingbar = 2131299282;
    public static final int reader_dialog_top_view = 2131299302;
    public static final int readpage_topbar_popup = 2131299386;
    public static final int red_icon = 2131299411;
    public static final int refresh_intro = 2131299417;
    public static final int refresh_target_view = 2131299420;
    public static final int refresh_time = 2131299421;
    public static final int reloadText = 2131299424;
    public static final int repeat = 2131299432;
    public static final int right = 2131299491;
    public static final int right_button = 2131299498;
    public static final int right_container = 2131299499;
    public static final int right_icon = 2131299501;
    public static final int right_side = 2131299505;
    public static final int rl_vip_dayly_ticket_content = 2131299583;
    public static final int root = 2131299586;
    public static final int root_view = 2131299590;
    public static final int round = 2131299592;
    public static final int scale = 2131299609;
    public static final int screen = 2131299613;
    public static final int scrollIndicatorDown = 2131299615;
    public static final int scrollIndicatorUp = 2131299616;
    public static final int scrollView = 2131299617;
    public static final int scroll_layout = 2131299621;
    public static final int search_area = 2131299630;
    public static final int search_badge = 2131299631;
    public static final int search_bar = 2131299632;
    public static final int search_button = 2131299635;
    public static final int search_close_btn = 2131299636;
    public static final int search_edit_frame = 2131299641;
    public static final int search_go_btn = 2131299642;
    public static final int search_header = 2131299643;
    public static final int search_header_root = 2131299645;
    public static final int search_hint = 2131299646;
    public static final int search_icon = 2131299649;
    public static final int search_mag_icon = 2131299650;
    public static final int search_plate = 2131299658;
    public static final int search_src_text = 2131299669;
    public static final int search_voice_btn = 2131299683;
    public static final int select_cancel = 2131299697;
    public static final int select_dialog_listview = 2131299698;
    public static final int select_num = 2131299700;
    public static final int shadow = 2131299707;
    public static final int shortcut = 2131299714;
    public static final int singleButton = 2131299728;
    public static final int singleIcon = 2131299729;
    public static final int singleText = 2131299730;
    public static final int siyuansong = 2131299733;
    public static final int size_layout = 2131299734;
    public static final int small_tag = 2131299737;
    public static final int spacer = 2131299746;
    public static final int special_effects_controller_view_tag = 2131299747;
    public static final int spinner = 2131299750;
    public static final int split_action_bar = 2131299758;
    public static final int spread = 2131299759;
    public static final int spread_inside = 2131299760;
    public static final int src_atop = 2131299761;
    public static final int src_in = 2131299762;
    public static final int src_over = 2131299763;
    public static final int standard = 2131299765;
    public static final int start = 2131299766;
    public static final int startIcon = 2131299767;
    public static final int status_bar_latest_event_content = 2131299772;
    public static final int submenuarrow = 2131299782;
    public static final int submit_area = 2131299783;
    public static final int sureButton = 2131299797;
    public static final int swipe = 2131299802;
    public static final int system_light_divider = 2131299807;
    public static final int tabMode = 2131299809;
    public static final int tab_bg = 2131299810;
    public static final int tab_text = 2131299811;
    /**
     * These tag_ values, like every id here, can be passed as the key to View.setTag(int, Object).
     * That method rejects a key whose top byte is below 2, and these all have a top byte of 127
     * (2131299814 >>> 24 = 127). Plain small ints such as 0 or 1 would be rejected as keys.
     */
    public static final int tag_accessibility_actions = 2131299814;
    public static final int tag_accessibility_clickable_spans = 2131299815;
    public static final int tag_accessibility_heading = 2131299816;
    public static final int tag_accessibility_pane_title = 2131299817;
    public static final int tag_adv_pay = 2131299818;
    public static final int tag_on_apply_window_listener = 2131299822;
    public static final int tag_on_receive_content_listener = 2131299823;
    public static final int tag_on_receive_content_mime_types = 2131299824;
    public static final int tag_screen_reader_focusable = 2131299825;
    public static final int tag_state_description = 2131299826;
    public static final int tag_transition_group = 2131299827;
    public static final int tag_unhandled_key_event_manager = 2131299828;
    public static final int tag_unhandled_key_listeners = 2131299829;
    public static final int tag_window_insets_animation_callback = 2131299830;
    public static final int tail = 2131299831;
    public static final int text = 2131299842;
    public static final int text1 = 2131299843;
    public static final int text2 = 2131299844;
    public static final int textContentLeftBottom = 2131299847;
    public static final int textContentLl = 2131299848;
    public static final int textOneTv = 2131299849;
    public static final int textOneTvLB = 2131299850;
    public static final int textPicture = 2131299851;
    public static final int textSpacerNoButtons = 2131299853;
    public static final int textSpacerNoTitle = 2131299854;
    public static final int textThreeTv = 2131299856;
    public static final int textThreeTvLB = 2131299857;
    public static final int textTwoTv = 2131299858;
    public static final int textTwoTvLB = 2131299859;
    public static final int textWatcher = 2131299874;
    public static final int textureImg = 2131299894;
    public static final int third_app_dl_progress_text = 2131299895;
    public static final int third_app_dl_progressbar = 2131299896;
    public static final int third_app_warn_text = 2131299897;
    public static final int time = 2131299899;
    public static final int title = 2131299912;
    public static final int titleDividerNoCustom = 2131299913;
    public static final int titleText = 2131299916;
    public static final int title_container = 2131299918;
    public static final int title_left = 2131299923;
    public static final int title_left_tv = 2131299924;
    public static final int title_right = 2131299926;
    public static final int title_template = 2131299929;
    public static final int titler_margin = 2131299932;
    public static final int toolbar = 2131299939;
    public static final int top = 2131299948;
    public static final int topIcon = 2131299949;
    public static final int topPanel = 2131299950;
    public static final int top_status_layout = 2131299958;
    public static final int topbannerLayout = 2131299959;
    public static final int tv_addshelf = 2131300039;
    public static final int tv_author = 2131300044;
    public static final int tv_book_cover_tag = 2131300073;
    public static final int tv_book_name = 2131300086;
    public static final int tv_bottom = 2131300098;
    public static final int tv_buy_state_desc = 2131300101;
    public static final int tv_category = 2131300103;
    /**
     * The tv_classicalpage_ group (2131300118 to 2131300123) is contiguous only because the names
     * sort next to each other. Adding a name that sorts inside the group would shift every later
     * number.
     */
    public static final int tv_classicalpage_contentline1 = 2131300118;
    public static final int tv_classicalpage_contentline2 = 2131300119;
    public static final int tv_classicalpage_desc = 2131300120;
    public static final int tv_classicalpage_num = 2131300121;
    public static final int tv_classicalpage_tag = 2131300122;
    public static final int tv_classicalpage_title = 2131300123;
    public static final int tv_click_text = 2131300125;
    public static final int tv_comment_content = 2131300126;
    public static final int tv_comment_count = 2131300127;
    public static final int tv_comment_square_content = 2131300130;
    public static final int tv_comment_square_name = 2131300131;
    public static final int tv_comment_square_title = 2131300132;
    public static final int tv_comment_title = 2131300133;
    public static final int tv_content = 2131300139;
    public static final int tv_content1 = 2131300140;
    public static final int tv_content2 = 2131300141;
    public static final int tv_content3 = 2131300142;
    public static final int tv_content4 = 2131300143;
    public static final int tv_content_details = 2131300147;
    public static final int tv_content_title = 2131300148;
    public static final int tv_count = 2131300157;
    public static final int tv_count_agree = 2131300158;
    public static final int tv_count_comment = 2131300159;
    public static final int tv_count_reply = 2131300161;
    public static final int tv_coverTag = 2131300164;
    public static final int tv_cover_tag = 2131300165;
    public static final int tv_desc = 2131300175;
    public static final int tv_discount_desc = 2131300184;
    public static final int tv_excerpts = 2131300195;
    public static final int tv_extra = 2131300199;
    public static final int tv_extra1 = 2131300200;
    public static final int tv_extra2 = 2131300201;
    public static final int tv_floor = 2131300208;
    public static final int tv_get_dayly_ticket = 2131300214;
    public static final int tv_get_red_packet = 2131300215;
    public static final int tv_has_read = 2131300222;
    public static final int tv_label = 2131300239;
    public static final int tv_lantern = 2131300240;
    public static final int tv_last_price = 2131300241;
    public static final int tv_line1_info1 = 2131300244;
    public static final int tv_line1_info2 = 2131300245;
    public static final int tv_line2_info1 = 2131300246;
    public static final int tv_line2_info2 = 2131300247;
    public static final int tv_next = 2131300258;
    public static final int tv_origin_price = 2131300275;
    public static final int tv_pay = 2131300278;
    public static final int tv_publishtime = 2131300303;
    public static final int tv_rabate = 2131300305;
    public static final int tv_rank_title = 2131300309;
    public static final int tv_ranking = 2131300310;
    public static final int tv_ranking_for_search = 2131300311;
    public static final int tv_rating_score = 2131300312;
    public static final int tv_read_process = 2131300316;
    public static final int tv_read_txt = 2131300319;
    public static final int tv_readtimes = 2131300320;
    public static final int tv_reply = 2131300327;
    public static final int tv_sale_info = 2131300333;
    public static final int tv_score = 2131300341;
    public static final int tv_score1 = 2131300342;
    public static final int tv_score2 = 2131300343;
    public static final int tv_score3 = 2131300344;
    public static final int tv_score_unit = 2131300345;
    public static final int tv_search_association_content1 = 2131300346;
    public static final int tv_search_association_content2 = 2131300347;
    public static final int tv_search_association_content3 = 2131300348;
    public static final int tv_search_association_content4 = 2131300349;
    public static final int tv_show_all = 2131300356;
    public static final int tv_special = 2131300359;
    public static final int tv_subtitle = 2131300363;
    public static final int tv_subtitle_action = 2131300364;
    public static final int tv_subtitle_arrow = 2131300365;
    public static final int tv_subtitle_desc = 2131300366;
    public static final int tv_subtitle_more = 2131300368;
    public static final int tv_subtitle_title = 2131300369;
    public static final int tv_switch = 2131300374;
    public static final int tv_tag = 2131300378;
    public static final int tv_tag1 = 2131300379;
    public static final int tv_tag1_unit = 2131300383;
    public static final int tv_tag2 = 2131300384;
    public static final int tv_tag3 = 2131300388;
    public static final int tv_tag4 = 2131300392;
    public static final int tv_tag_top = 2131300393;
    public static final int tv_text = 2131300395;
    public static final int tv_text1 = 2131300396;
    /**
     * tv_text11 (2131300397) and tv_text1_1 (2131300399) are different fields with different
     * values. The names differ only by the underscore, so a typo between them still compiles and
     * finds another view.
     */
    public static final int tv_text11 = 2131300397;
    public static final int tv_text12 = 2131300398;
    public static final int tv_text1_1 = 2131300399;
    public static final int tv_text1_2 = 2131300400;
    public static final int tv_text1_3 = 2131300401;
    public static final int tv_text2 = 2131300402;
    public static final int tv_text21 = 2131300403;
    public static final int tv_text22 = 2131300404;
    public static final int tv_text2_1 = 2131300405;
    public static final int tv_text2_2 = 2131300406;
    public static final int tv_text2_3 = 2131300407;
    public static final int tv_text3 = 2131300408;
    public static final int tv_text31 = 2131300409;
    public static final int tv_text32 = 2131300410;
    public static final int tv_text3_1 = 2131300411;
    public static final int tv_text3_2 = 2131300412;
    public static final int tv_text3_3 = 2131300413;
    public static final int tv_text4 = 2131300414;
    public static final int tv_time = 2131300427;
    public static final int tv_title = 2131300433;
    public static final int tv_title1 = 2131300434;
    public static final int tv_title2 = 2131300435;
    public static final int tv_title3 = 2131300436;
    public static final int tv_title4 = 2131300437;
    public static final int tv_title_img = 2131300438;
    public static final int tv_title_tag = 2131300441;
    public static final int tv_type = 2131300447;
    public static final int tv_user_intro = 2131300459;
    public static final int tv_vip_dayly_ticket_amout = 2131300465;
    public static final int tv_vip_dayly_ticket_title = 2131300466;
    public static final int tv_vip_red_packet_amout = 2131300472;
    public static final int tv_vip_red_packet_title = 2131300473;
    public static final int tv_weekly_activity_count = 2131300475;
    public static final int txt_tab_badge = 2131300487;
    public static final int unchecked = 2131300489;
    public static final int uniform = 2131300491;
    public static final int up = 2131300493;
    public static final int upingOrDowning = 2131300495;
    public static final int username_area = 2131300542;
    public static final int v1 = 2131300543;
    public static final int v2 = 2131300544;
    public static final int version_layout = 2131300546;
    public static final int version_textview = 2131300547;
    public static final int vertical = 2131300548;
    public static final int view_author_about = 2131300558;
    public static final int view_book_comment_body1 = 2131300559;
    public static final int view_book_comment_body2 = 2131300560;
    public static final int view_book_comment_from1 = 2131300561;
    public static final int view_book_comment_from2 = 2131300562;
    public static final int view_book_comment_square_entrance = 2131300563;
    public static final int view_comment_author_info = 2131300565;
    public static final int view_comment_image = 2131300566;
    public static final int view_load_end = 2131300569;
    public static final int view_load_end_bottom = 2131300570;
    public static final int view_load_fail = 2131300571;
    /**
     * The view_tree_ values (2131300574 to 2131300576) are also usable as View.setTag keys for the
     * same reason as the tag_ group. Their top byte is 127.
     */
    public static final int view_tree_lifecycle_owner = 2131300574;
    public static final int view_tree_saved_state_registry_owner = 2131300575;
    public static final int view_tree_view_model_store_owner = 2131300576;
    public static final int visible_removing_fragment_view_tag = 2131300585;
    public static final int waitUpOrDown = 2131300598;
    public static final int webpage_popupmenu_item_divider = 2131300628;
    public static final int webpage_popupmenu_item_name = 2131300629;
    public static final int webpage_popupmenu_item_selected = 2131300630;
    public static final int webpage_popupmenu_listview = 2131300631;
    public static final int webview = 2131300635;
    public static final int white = 2131300638;
    public static final int wrap = 2131300642;
    public static final int wrap_content = 2131300643;
    public static final int xlistview_header_arrow = 2131300651;
    public static final int xlistview_header_content = 2131300652;
    public static final int xlistview_header_time = 2131300655;
    public static final int xlistview_header_time_tip = 2131300656;
    /**
     * This is the highest value in the class: 2131300657 = 0x7F091131, entry 0x1131 = 4401. All
     * values therefore lie from 2131296257 to 2131300657, far below Integer.MAX_VALUE
     * (2147483647), so they stay positive as int.
     */
    public static final int xlistview_pro = 2131300657;
    }

    public static final class style {
/**
 * Style resource IDs for this package, one public static final int per style. Each constant is a
 * compile-time constant, so Java copies its value into every class that reads it. If the IDs
 * change, every class that uses them must be recompiled, or it keeps the old numbers and points at
 * the wrong style.
 */
  /**
   * Each value follows the Android resource ID layout 0xPPTTEEEE: package byte, type byte, then a
   * 16-bit entry index. For 0x7f100001 that is package 0x7f, type 0x10 and entry 0x0001. Every
   * constant in this class shares the 0x7f10 prefix, so only the low 16 bits tell two styles
   * apart.
   */
  public static final int AlertDialog_AppCompat = 0x7f100001;
  public static final int AlertDialog_AppCompat_Light = 0x7f100002;
  /**
   * IDs are not contiguous. This entry jumps from 0x0002 to 0x0006, so don't work out a style's ID
   * by adding one to its neighbour. Always refer to the named constant.
   */
  public static final int Animation_AppCompat_Dialog = 0x7f100006;
  public static final int Animation_AppCompat_DropDownUp = 0x7f100007;
  public static final int Animation_AppCompat_Tooltip = 0x7f100008;
  public static final int Animation_alphaAnim = 0x7f10000a;
  public static final int Animation_downFadeIn = 0x7f10000e;
  public static final int Animation_dropdownAnim = 0x7f10000f;
  public static final int Animation_lampcordAnim = 0x7f100015;
  public static final int Animation_menuAnim = 0x7f100016;
  public static final int Animation_orientationLockAnim = 0x7f100017;
  public static final int Animation_scalepointAnim = 0x7f100019;
  public static final int Animation_topbarAnim = 0x7f10001b;
  public static final int AppBaseTheme = 0x7f10001c;
  public static final int AppTheme = 0x7f10001d;
  public static final int AppTranslucentTheme = 0x7f10001e;
  public static final int AudioCover = 0x7f10001f;
  public static final int AudioCover_LCover = 0x7f100020;
  public static final int AudioCover_MCover = 0x7f100021;
  public static final int AudioCover_SCover = 0x7f100022;
  /**
   * The entry index jumps from 0x0022 on the line above to 0x00e3 here. Order in this list is no
   * guide to numeric order, and a range check such as "between AlertDialog_AppCompat and
   * BaseButton" would cover unrelated values.
   */
  public static final int BaseButton = 0x7f1000e3;
  public static final int BaseButton_ScreenTab = 0x7f1000e4;
  public static final int BaseButton_Small = 0x7f1000e5;
  public static final int BaseButton_Small_Style1 = 0x7f1000e6;
  public static final int BaseButton_Small_Style2 = 0x7f1000e7;
  public static final int BaseButton_Small_Style3 = 0x7f1000e8;
  public static final int BaseButton_Small_Style4 = 0x7f1000e9;
  public static final int BaseButton_Style1 = 0x7f1000ea;
  public static final int BaseButton_Style1_5 = 0x7f1000eb;
  public static final int BaseButton_Style2 = 0x7f1000ec;
  public static final int BaseButton_Style3 = 0x7f1000ed;
  public static final int BaseButton_Style4 = 0x7f1000ee;
  public static final int BaseButton_Style5 = 0x7f1000ef;
  public static final int BaseTag = 0x7f1000f4;
  public static final int BaseTag_LeftStyle = 0x7f1000f5;
  public static final int BaseTag_Style1 = 0x7f1000f6;
  public static final int BaseTag_Style2 = 0x7f1000f7;
  public static final int BaseTag_Style3 = 0x7f1000f8;
  public static final int BaseTag_Style4 = 0x7f1000f9;
  public static final int BaseTag_Style5 = 0x7f1000fa;
  public static final int BaseTag_Style6 = 0x7f1000fb;
  public static final int BaseTag_Style7 = 0x7f1000fc;
  public static final int BaseText = 0x7f1000fd;
  /**
   * An underscore in a constant name stands for a dot in the style name used in resources and XML.
   * BaseText_T1 is the style written BaseText.T1. Use the dotted form in layout and theme files
   * and the underscore form in Java.
   */
  public static final int BaseText_T1 = 0x7f1000fe;
  /**
   * The list is sorted by name in plain character-code order, not by value. '6' (0x36) sorts
   * before '_' (0x5f), so BaseText_T16_C201 comes before BaseText_T1_C106. Its value is 0x0100,
   * between T1_Medium (0x00ff) and T1_C106 (0x0101).
   */
  public static final int BaseText_T16_C201 = 0x7f100100;
  public static final int BaseText_T1_C106 = 0x7f100101;
  public static final int BaseText_T1_M_C101 = 0x7f100103;
  public static final int BaseText_T1_M_C106 = 0x7f100104;
  public static final int BaseText_T1_M_C201 = 0x7f100106;
  /**
   * Listed after the T1_M_ entries but numbered 0x00ff, below all of them. Code that assumes a
   * later line means a larger ID breaks on entries like this one.
   */
  public static final int BaseText_T1_Medium = 0x7f1000ff;
  public static final int BaseText_T2 = 0x7f100107;
  public static final int BaseText_T2_C101 = 0x7f10010a;
  public static final int BaseText_T2_C105 = 0x7f10010b;
  public static final int BaseText_T2_C106 = 0x7f10010c;
  public static final int BaseText_T2_C107 = 0x7f10010d;
  public static final int BaseText_T2_C201 = 0x7f10010e;
  public static final int BaseText_T2_C401 = 0x7f100110;
  public static final int BaseText_T2_M_C101 = 0x7f100111;
  public static final int BaseText_T2_M_C105 = 0x7f100112;
  public static final int BaseText_T2_M_C106 = 0x7f100113;
  public static final int BaseText_T2_M_C201 = 0x7f100114;
  public static final int BaseText_T2_M_C301 = 0x7f100115;
  public static final int BaseText_T2_M_C401 = 0x7f100116;
  /**
   * Same pattern as T1_Medium: placed after the T2_M_ group by name, yet its value 0x0108 is lower
   * than every T2_C and T2_M_ value above it.
   */
  public static final int BaseText_T2_Medium = 0x7f100108;
  public static final int BaseText_T2_SingleLineEllipsize = 0x7f100109;
  public static final int BaseText_T3 = 0x7f100117;
  public static final int BaseText_T3_C101 = 0x7f10011a;
  public static final int BaseText_T3_C102 = 0x7f10011b;
  public static final int BaseText_T3_C104 = 0x7f10011c;
  public static final int BaseText_T3_C105 = 0x7f10011d;
  public static final int BaseText_T3_C106 = 0x7f10011e;
  public static final int BaseText_T3_C107 = 0x7f10011f;
  public static final int BaseText_T3_C201 = 0x7f100120;
  public static final int BaseText_T3_C301 = 0x7f100121;
  public static final int BaseText_T3_C401 = 0x7f100122;
  public static final int BaseText_T3_C501 = 0x7f100123;
  public static final int BaseText_T3_M = 0x7f100124;
  public static final int BaseText_T3_M_C101 = 0x7f100125;
  public static final int BaseText_T3_M_C105 = 0x7f100126;
  public static final int BaseText_T3_M_C106 = 0x7f100127;
  public static final int BaseText_T3_M_C201 = 0x7f100128;
  public static final int BaseText_T3_M_C401 = 0x7f100129;
  public static final int BaseText_T3_Medium = 0x7f100118;
  public static final int BaseText_T3_SingleLineEllipsize = 0x7f100119;
  public static final int BaseText_T4 = 0x7f10012a;
  /**
   * The name is used exactly as it stands. It sits among the T4_C entries and has its own distinct
   * value, 0x012b.
   */
  public static final int BaseText_T4_106 = 0x7f10012b;
  public static final int BaseText_T4_C101 = 0x7f10012c;
  public static final int BaseText_T4_C102 = 0x7f10012d;
  public static final int BaseText_T4_C104 = 0x7f10012e;
  public static final int BaseText_T4_C105 = 0x7f10012f;
  public static final int BaseText_T4_C106 = 0x7f100130;
  public static final int BaseText_T4_C107 = 0x7f100131;
  public static final int BaseText_T4_C111 = 0x7f100132;
  public static final int BaseText_T4_C201 = 0x7f100133;
  public static final int BaseText_T4_C401 = 0x7f100134;
  public static final int BaseText_T4_C501 = 0x7f100135;
  public static final int BaseText_T4_M_C101 = 0x7f100136;
  public static final int BaseText_T4_M_C106 = 0x7f100137;
  public static final int BaseText_T4_M_C301 = 0x7f100138;
  public static final int BaseText_T5 = 0x7f100139;
  public static final int BaseText_T5_C101 = 0x7f10013a;
  public static final int BaseText_T5_C102 = 0x7f10013b;
  public static final int BaseText_T5_C104 = 0x7f10013c;
  public static final int BaseText_T5_C105 = 0x7f10013d;
  public static final int BaseText_T5_C106 = 0x7f10013e;
  public static final int BaseText_T5_C111 = 0x7f10013f;
  public static final int BaseText_T5_C201 = 0x7f100141;
  public static final int BaseText_T5_C301 = 0x7f100142;
  public static final int BaseText_T5_C401 = 0x7f100143;
  public static final int BaseText_T5_C501 = 0x7f100144;
  public static final int BaseText_T5_M_C106 = 0x7f100146;
  public static final int BaseText_T6 = 0x7f100147;
  public static final int BaseText_T6_C101 = 0x7f100148;
  public static final int BaseText_T6_C103 = 0x7f100149;
  public static final int BaseText_T6_C105 = 0x7f10014a;
  public static final int BaseText_T6_C106 = 0x7f10014b;
  public static final int BaseText_T6_C202 = 0x7f10014c;
  public static final int BaseText_T6_C301 = 0x7f10014d;
  public static final int BaseText_T6_C401 = 0x7f10014e;
  public static final int BaseText_T6_C501 = 0x7f10014f;
  /**
   * Last of the BaseText group by name and also the highest value in it, 0x0151. The Base_ group
   * on the next line starts again at 0x0025.
   */
  public static final int BaseText_TS2_M_C107 = 0x7f100151;
  /**
   * "BaseText" sorts before "Base_" because 'T' (0x54) is below '_' (0x5f). That is why this whole
   * block, with lower IDs, follows the BaseText block.
   */
  public static final int Base_AlertDialog_AppCompat = 0x7f100025;
  public static final int Base_AlertDialog_AppCompat_Light = 0x7f100026;
  public static final int Base_Animation_AppCompat_Dialog = 0x7f100027;
  public static final int Base_Animation_AppCompat_DropDownUp = 0x7f100028;
  public static final int Base_Animation_AppCompat_Tooltip = 0x7f100029;
  /**
   * DialogWindowTitleBackground (0x002c) is listed before DialogWindowTitle_AppCompat (0x002b).
   * 'B' sorts before '_', so the list order and the value order disagree by one.
   */
  public static final int Base_DialogWindowTitleBackground_AppCompat = 0x7f10002c;
  public static final int Base_DialogWindowTitle_AppCompat = 0x7f10002b;
  public static final int Base_TextAppearance_AppCompat = 0x7f10002d;
  public static final int Base_TextAppearance_AppCompat_Body1 = 0x7f10002e;
  public static final int Base_TextAppearance_AppCompat_Body2 = 0x7f10002f;
  public static final int Base_TextAppearance_AppCompat_Button = 0x7f100030;
  public static final int Base_TextAppearance_AppCompat_Caption = 0x7f100031;
  public static final int Base_TextAppearance_AppCompat_Display1 = 0x7f100032;
  public static final int Base_TextAppearance_AppCompat_Display2 = 0x7f100033;
  public static final int Base_TextAppearance_AppCompat_Display3 = 0x7f100034;
  public static final int Base_TextAppearance_AppCompat_Display4 = 0x7f100035;
  public static final int Base_TextAppearance_AppCompat_Headline = 0x7f100036;
  public static final int Base_TextAppearance_AppCompat_Inverse = 0x7f100037;
  public static final int Base_TextAppearance_AppCompat_Large = 0x7f100038;
  public static final int Base_TextAppearance_AppCompat_Large_Inverse = 0x7f100039;
  public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 0x7f10003a;
  public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 0x7f10003b;
  public static final int Base_TextAppearance_AppCompat_Medium = 0x7f10003c;
  public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 0x7f10003d;
  public static final int Base_TextAppearance_AppCompat_Menu = 0x7f10003e;
  public static final int Base_TextAppearance_AppCompat_SearchResult = 0x7f10003f;
  public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 0x7f100040;
  public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 0x7f100041;
  public static final int Base_TextAppearance_AppCompat_Small = 0x7f100042;
  public static final int Base_TextAppearance_AppCompat_Small_Inverse = 0x7f100043;
  public static final int Base_TextAppearance_AppCompat_Subhead = 0x7f100044;
  public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 0x7f100045;
  public static final int Base_TextAppearance_AppCompat_Title = 0x7f100046;
  public static final int Base_TextAppearance_AppCompat_Title_Inverse = 0x7f100047;
  public static final int Base_TextAppearance_AppCompat_Tooltip = 0x7f100048;
  public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 0x7f100049;
  public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 0x7f10004a;
  public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 0x7f10004b;
  public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 0x7f10004c;
  public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 0x7f10004d;
  public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 0x7f10004e;
  public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 0x7f10004f;
  public static final int Base_TextAppearance_AppCompat_Widget_Button = 0x7f100050;
  public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 0x7f100051;
  public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 0x7f100052;
  public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 0x7f100053;
  public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 0x7f100054;
  public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 0x7f100055;
  public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 0x7f100056;
  public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 0x7f100057;
  public static final int Base_TextAppearance_AppCompat_Widget_Switch = 0x7f100058;
  public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 0x7f100059;
  public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x7f10005a;
  public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 0x7f10005b;
  public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 0x7f10005c;
  /**
   * The Base_ThemeOverlay_ block (0x007c to 0x0082) comes before Base_Theme_ (0x005d onward).
   * "ThemeO" sorts before "Theme_" because 'O' (0x4f) is below '_' (0x5f).
   */
  public static final int Base_ThemeOverlay_AppCompat = 0x7f10007c;
  public static final int Base_ThemeOverlay_AppCompat_ActionBar = 0x7f10007d;
  public static final int Base_ThemeOverlay_AppCompat_Dark = 0x7f10007e;
  public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 0x7f10007f;
  public static final int Base_ThemeOverlay_AppCompat_Dialog = 0x7f100080;
  public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 0x7f100081;
  public static final int Base_ThemeOverlay_AppCompat_Light = 0x7f100082;
  public static final int Base_Theme_AppCompat = 0x7f10005d;
  public static final int Base_Theme_AppCompat_CompactMenu = 0x7f10005e;
  public static final int Base_Theme_AppCompat_Dialog = 0x7f10005f;
  /**
   * DialogWhenLarge has 0x0063 but is listed before Dialog_Alert (0x0060), Dialog_FixedSize
   * (0x0061) and Dialog_MinWidth (0x0062). The same name-order rule applies.
   */
  public static final int Base_Theme_AppCompat_DialogWhenLarge = 0x7f100063;
  public static final int Base_Theme_AppCompat_Dialog_Alert = 0x7f100060;
  public static final int Base_Theme_AppCompat_Dialog_FixedSize = 0x7f100061;
  public static final int Base_Theme_AppCompat_Dialog_MinWidth = 0x7f100062;
  public static final int Base_Theme_AppCompat_Light = 0x7f100064;
  public static final int Base_Theme_AppCompat_Light_DarkActionBar = 0x7f100065;
  public static final int Base_Theme_AppCompat_Light_Dialog = 0x7f100066;
  public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 0x7f10006a;
  public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 0x7f100067;
  public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 0x7f100068;
  public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 0x7f100069;
  /**
   * The V-number groups are kept as separate constants with their own IDs. Code that picks a style
   * by one of these IDs gets exactly that style, not one of the others with a similar name.
   */
  public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 0x7f100092;
  public static final int Base_V21_Theme_AppCompat = 0x7f10008e;
  public static final int Base_V21_Theme_AppCompat_Dialog = 0x7f10008f;
  public static final int Base_V21_Theme_AppCompat_Light = 0x7f100090;
  public static final int Base_V21_Theme_AppCompat_Light_Dialog = 0x7f100091;
  public static final int Base_V22_Theme_AppCompat = 0x7f100093;
  public static final int Base_V22_Theme_AppCompat_Light = 0x7f100094;
  public static final int Base_V23_Theme_AppCompat = 0x7f100095;
  public static final int Base_V23_Theme_AppCompat_Light = 0x7f100096;
  public static final int Base_V26_Theme_AppCompat = 0x7f100097;
  public static final int Base_V26_Theme_AppCompat_Light = 0x7f100098;
  public static final int Base_V26_Widget_AppCompat_Toolbar = 0x7f100099;
  public static final int Base_V28_Theme_AppCompat = 0x7f10009a;
  public static final int Base_V28_Theme_AppCompat_Light = 0x7f10009b;
  public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 0x7f1000a0;
  public static final int Base_V7_Theme_AppCompat = 0x7f10009c;
  public static final int Base_V7_Theme_AppCompat_Dialog = 0x7f10009d;
  public static final int Base_V7_Theme_AppCompat_Light = 0x7f10009e;
  public static final int Base_V7_Theme_AppCompat_Light_Dialog = 0x7f10009f;
  public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 0x7f1000a1;
  public static final int Base_V7_Widget_AppCompat_EditText = 0x7f1000a2;
  public static final int Base_V7_Widget_AppCompat_Toolbar = 0x7f1000a3;
  public static final int Base_Widget_AppCompat_ActionBar = 0x7f1000a4;
  public static final int Base_Widget_AppCompat_ActionBar_Solid = 0x7f1000a5;
  public static final int Base_Widget_AppCompat_ActionBar_TabBar = 0x7f1000a6;
  public static final int Base_Widget_AppCompat_ActionBar_TabText = 0x7f1000a7;
  public static final int Base_Widget_AppCompat_ActionBar_TabView = 0x7f1000a8;
  public static final int Base_Widget_AppCompat_ActionButton = 0x7f1000a9;
  public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 0x7f1000aa;
  public static final int Base_Widget_AppCompat_ActionButton_Overflow = 0x7f1000ab;
  public static final int Base_Widget_AppCompat_ActionMode = 0x7f1000ac;
  public static final int Base_Widget_AppCompat_ActivityChooserView = 0x7f1000ad;
  public static final int Base_Widget_AppCompat_AutoCompleteTextView = 0x7f1000ae;
  public static final int Base_Widget_AppCompat_Button = 0x7f1000af;
  /**
   * ButtonBar (0x00b5) and ButtonBar_AlertDialog (0x00b6) are placed before the Button_ entries
   * (0x00b0 to 0x00b4), because 'B' sorts before '_'.
   */
  public static final int Base_Widget_AppCompat_ButtonBar = 0x7f1000b5;
  public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 0x7f1000b6;
  public static final int Base_Widget_AppCompat_Button_Borderless = 0x7f1000b0;
  public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 0x7f1000b1;
  public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 0x7f1000b2;
  public static final int Base_Widget_AppCompat_Button_Colored = 0x7f1000b3;
  public static final int Base_Widget_AppCompat_Button_Small = 0x7f1000b4;
  public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 0x7f1000b7;
  public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 0x7f1000b8;
  public static final int Base_Widget_AppCompat_CompoundButton_Switch = 0x7f1000b9;
  public static final int Base_Widget_AppCompat_DrawerArrowToggle = 0x7f1000ba;
  public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 0x7f1000bb;
  public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 0x7f1000bc;
  public static final int Base_Widget_AppCompat_EditText = 0x7f1000bd;
  public static final int Base_Widget_AppCompat_ImageButton = 0x7f1000be;
  public static final int Base_Widget_AppCompat_Light_ActionBar = 0x7f1000bf;
  public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 0x7f1000c0;
  public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 0x7f1000c1;
  public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 0x7f1000c2;
  public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 0x7f1000c3;
  public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 0x7f1000c4;
  public static final int Base_Widget_AppCompat_Light_PopupMenu = 0x7f1000c5;
  public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 0x7f1000c6;
  public static final int Base_Widget_AppCompat_ListMenuView = 0x7f1000c7;
  public static final int Base_Widget_AppCompat_ListPopupWindow = 0x7f1000c8;
  public static final int Base_Widget_AppCompat_ListView = 0x7f1000c9;
  public static final int Base_Widget_AppCompat_ListView_DropDown = 0x7f1000ca;
  public static final int Base_Widget_AppCompat_ListView_Menu = 0x7f1000cb;
  public static final int Base_Widget_AppCompat_PopupMenu = 0x7f1000cc;
  public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 0x7f1000cd;
  public static final int Base_Widget_AppCompat_PopupWindow = 0x7f1000ce;
  public static final int Base_Widget_AppCompat_ProgressBar = 0x7f1000cf;
  public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 0x7f1000d0;
  public static final int Base_Widget_AppCompat_RatingBar = 0x7f1000d1;
  public static final int Base_Widget_AppCompat_RatingBar_Indicator = 0x7f1000d2;
  public static final int Base_Widget_AppCompat_RatingBar_Small = 0x7f1000d3;
  public static final int Base_Widget_AppCompat_SearchView = 0x7f1000d4;
  public static final int Base_Widget_AppCompat_SearchView_ActionBar = 0x7f1000d5;
  public static final int Base_Widget_AppCompat_SeekBar = 0x7f1000d6;
  public static final int Base_Widget_AppCompat_SeekBar_Discrete = 0x7f1000d7;
  public static final int Base_Widget_AppCompat_Spinner = 0x7f1000d8;
  public static final int Base_Widget_AppCompat_Spinner_Underlined = 0x7f1000d9;
  public static final int Base_Widget_AppCompat_TextView = 0x7f1000da;
  public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 0x7f1000db;
  public static final int Base_Widget_AppCompat_Toolbar = 0x7f1000dc;
  public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 0x7f1000dd;
  /**
   * The entry index jumps from 0x00dd to 0x0155 here. The BaseText block (0x00fd to 0x0151) sits
   * numerically between this group and the Base_Widget_ entries above, even though it appears
   * earlier in the list.
   */
  public static final int BookScore = 0x7f100155;
  public static final int BookTag = 0x7f100156;
  public static final int BookTag_BookTag1 = 0x7f100157;
  public static final int BookTag_BookTag2 = 0x7f100158;
  public static final int BookTag_BookTag3 = 0x7f100159;
  public static final int Card = 0x7f10015c;
  public static final int Card_Banner = 0x7f10015d;
  public static final int Card_Banner_Style1_Content = 0x7f100168;
  public static final int Card_Banner_Style1_Title = 0x7f100169;
  public static final int Card_Banner_style2_title = 0x7f10016a;
  public static final int Card_Comment = 0x7f10015e;
  public static final int Card_Lcover = 0x7f10015f;
  public static final int Card_Lcover_Author = 0x7f10016b;
  public static final int Card_Lcover_BgTag = 0x7f10016c;
  public static final int Card_Lcover_Content = 0x7f10016d;
  public static final int Card_Lcover_Count = 0x7f10016e;
  public static final int Card_Lcover_Divider = 0x7f10016f;
  public static final int Card_Lcover_H3_Info = 0x7f100170;
  public static final int Card_Lcover_H3_Info2 = 0x7f100171;
  public static final int Card_Lcover_H3_Info3 = 0x7f100172;
  public static final int Card_Lcover_H3_Title = 0x7f100173;
  public static final int Card_Lcover_IconTag = 0x7f100174;
  public static final int Card_Lcover_Pay = 0x7f100175;
  public static final int Card_Lcover_Rabate = 0x7f100176;
  public static final int Card_Lcover_Rabate_Tag = 0x7f100177;
  public static final int Card_Lcover_Tag = 0x7f100178;
  public static final int Card_Lcover_Title = 0x7f100179;
  public static final int Card_Lcover_TitleTag = 0x7f10017a;
  public static final int Card_Lcover_TvTag = 0x7f10017b;
  public static final int Card_Mcover_Author = 0x7f10017c;
  public static final int Card_Mcover_BgTag = 0x7f10017d;
  public static final int Card_Mcover_Content = 0x7f10017e;
  public static final int Card_Mcover_Count = 0x7f10017f;
  public static final int Card_Mcover_H3_Count = 0x7f100180;
  public static final int Card_Mcover_H3_Info = 0x7f100181;
  public static final int Card_Mcover_H3_Info2 = 0x7f100182;
  public static final int Card_Mcover_H3_Pay = 0x7f100183;
  public static final int Card_Mcover_H3_Title = 0x7f100184;
  public static final int Card_Mcover_IconTag = 0x7f100185;
  public static final int Card_Mcover_Pay = 0x7f100186;
  public static final int Card_Mcover_Tag = 0x7f100187;
  public static final int Card_Mcover_Title = 0x7f100188;
  public static final int Card_Mcover_TvTag = 0x7f100189;
  public static final int Card_SPCover = 0x7f100160;
  public static final int Card_SPCover_Content = 0x7f10018a;
  public static final int Card_SPCover_Price = 0x7f10018b;
  public static final int Card_SPCover_Serial = 0x7f10018c;
  public static final int Card_SPCover_Title = 0x7f10018d;
  public static final int Card_SPCover_book_desc = 0x7f10018e;
  public static final int Card_SPCover_book_name = 0x7f10018f;
  public static final int Card_SPCover_detail = 0x7f100190;
  public static final int Card_SScover_Author = 0x7f100191;
  public static final int Card_SScover_Content = 0x7f100192;
  public static final int Card_SScover_Tag = 0x7f100193;
  public static final int Card_SScover_Title = 0x7f100194;
  public static final int Card_Scover_Author = 0x7f100195;
  public static final int Card_Scover_BgTag = 0x7f100196;
  public static final int Card_Scover_Content = 0x7f100197;
  public static final int Card_Scover_Finish = 0x7f100198;
  public static final int Card_Scover_IconTag = 0x7f100199;
  public static final int Card_Scover_Rabate = 0x7f10019a;
  public static final int Card_Scover_Rabate_Time = 0x7f10019b;
  public static final int Card_Scover_Tag = 0x7f10019c;
  public static final int Card_Scover_Title = 0x7f10019d;
  /**
   * Category (0x019e) and CheckBoxStyle (0x01a0) are not adjacent values. Code that maps these IDs
   * to array positions must use a lookup by value, not subtraction from a base ID.
   */
  public static final int Category = 0x7f10019e;
  public static final int CheckBoxStyle = 0x7f1001a0;
  public static final int Cooperate_Empty_Page_Button = 0x7f1001a5;
  public static final int Cooperate_Loading_View = 0x7f1001a7;
  public static final int Cooperate_Switch_Compat = 0x7f1001a9;
  public static final int Cover = 0x7f1001ac;
  public static final int CoverButton = 0x7f1001b5;
  public static final int CoverButtonText = 0x7f1001b6;
  public static final int Cover_BookList = 0x7f1001ad;
  public static final int Cover_BookRank = 0x7f1001ae;
  public static final int Cover_CoverBgSelector = 0x7f1001af;
  public static final int Cover_LCover = 0x7f1001b0;
  public static final int Cover_MCover = 0x7f1001b1;
  public static final int Cover_SCover = 0x7f1001b2;
  public static final int Cover_SSCover = 0x7f1001b3;
  public static final int Cover_ValuePackBehind = 0x7f1001b4;
  public static final int DividerBetweenCard = 0x7f1001b8;
  public static final int DividerInCard = 0x7f1001b9;
  public static final int DividerVertical = 0x7f1001ba;
  public static final int Emui_Widget = 0x7f1001bb;
  public static final int ItemStatusPic = 0x7f1001e7;
  public static final int List = 0x7f1001e8;
  public static final int List_MiddleItem = 0x7f1001e9;
  public static final int List_NormalCard = 0x7f1001ea;
  public static final int List_NormalItem = 0x7f1001eb;
  /**
   * The jump from 0x01eb to 0x021e means about fifty entry indices in this range have no constant
   * in this class.
   */
  public static final int Platform_AppCompat = 0x7f10021e;
  public static final int Platform_AppCompat_Light = 0x7f10021f;
  public static final int Platform_ThemeOverlay_AppCompat = 0x7f100224;
  public static final int Platform_ThemeOverlay_AppCompat_Dark = 0x7f100225;
  public static final int Platform_ThemeOverlay_AppCompat_Light = 0x7f100226;
  public static final int Platform_V21_AppCompat = 0x7f100227;
  public static final int Platform_V21_AppCompat_Light = 0x7f100228;
  public static final int Platform_V25_AppCompat = 0x7f100229;
  public static final int Platform_V25_AppCompat_Light = 0x7f10022a;
  public static final int Platform_Widget_AppCompat_Spinner = 0x7f10022b;
  public static final int RadioButtonStyle = 0x7f10022e;
  public static final int RightGreyArrow = 0x7f100231;
  public static final int RtlOverlay_DialogWindowTitle_AppCompat = 0x7f100233;
  public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 0x7f100234;
  public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 0x7f100235;
  public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 0x7f100236;
  public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 0x7f100237;
  public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 0x7f100238;
  public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 0x7f100239;
  public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 0x7f10023a;
  public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 0x7f10023b;
  public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 0x7f100241;
  public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 0x7f10023c;
  public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 0x7f10023d;
  public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 0x7f10023e;
  public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 0x7f10023f;
  public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 0x7f100240;
  public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 0x7f100242;
  public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 0x7f100243;
  public static final int Score = 0x7f100244;
  public static final int ScoreStarText = 0x7f100245;
  public static final int SearchHeaderContainer = 0x7f100246;
  public static final int SearchHeaderHint = 0x7f100247;
  public static final int SearchHeaderIcon = 0x7f100248;
  public static final int Subtitle = 0x7f100249;
  public static final int Subtitle_Middle = 0x7f10024a;
  public static final int Subtitle_Normal = 0x7f10024b;
  public static final int SwipeBackLayout = 0x7f10024c;
  /**
   * TextAppearance_ and Base_TextAppearance_ are separate constants with different IDs (0x024d
   * here against 0x002d). Passing one where the other is expected selects a different style.
   */
  public static final int TextAppearance_AppCompat = 0x7f10024d;
  public static final int TextAppearance_AppCompat_Body1 = 0x7f10024e;
  public static final int TextAppearance_AppCompat_Body2 = 0x7f10024f;
  public static final int TextAppearance_AppCompat_Button = 0x7f100250;
  public static final int TextAppearance_AppCompat_Caption = 0x7f100251;
  public static final int TextAppearance_AppCompat_Display1 = 0x7f100252;
  public static final int TextAppearance_AppCompat_Display2 = 0x7f100253;
  public static final int TextAppearance_AppCompat_Display3 = 0x7f100254;
  public static final int TextAppearance_AppCompat_Display4 = 0x7f100255;
  public static final int TextAppearance_AppCompat_Headline = 0x7f100256;
  public static final int TextAppearance_AppCompat_Inverse = 0x7f100257;
  public static final int TextAppearance_AppCompat_Large = 0x7f100258;
  public static final int TextAppearance_AppCompat_Large_Inverse = 0x7f100259;
  public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 0x7f10025a;
  public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 0x7f10025b;
  public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 0x7f10025c;
  public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 0x7f10025d;
  public static final int TextAppearance_AppCompat_Medium = 0x7f10025e;
  public static final int TextAppearance_AppCompat_Medium_Inverse = 0x7f10025f;
  public static final int TextAppearance_AppCompat_Menu = 0x7f100260;
  public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 0x7f100261;
  public static final int TextAppearance_AppCompat_SearchResult_Title = 0x7f100262;
  public static final int TextAppearance_AppCompat_Small = 0x7f100263;
  public static final int TextAppearance_AppCompat_Small_Inverse = 0x7f100264;
  public static final int TextAppearance_AppCompat_Subhead = 0x7f100265;
  public static final int TextAppearance_AppCompat_Subhead_Inverse = 0x7f100266;
  public static final int TextAppearance_AppCompat_Title = 0x7f100267;
  public static final int TextAppearance_AppCompat_Title_Inverse = 0x7f100268;
  public static final int TextAppearance_AppCompat_Tooltip = 0x7f100269;
  public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 0x7f10026a;
  public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 0x7f10026b;
  public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 0x7f10026c;
  public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 0x7f10026d;
  public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 0x7f10026e;
  public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 0x7f10026f;
  public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 0x7f100270;
  public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 0x7f100271;
  public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 0x7f100272;
  public static final int TextAppearance_AppCompat_Widget_Button = 0x7f100273;
  public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 0x7f100274;
  public static final int TextAppearance_AppCompat_Widget_Button_Colored = 0x7f100275;
  public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 0x7f100276;
  public static final int TextAppearance_AppCompat_Widget_DropDownItem = 0x7f100277;
  public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 0x7f100278;
  public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 0x7f100279;
  public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 0x7f10027a;
  public static final int TextAppearance_AppCompat_Widget_Switch = 0x7f10027b;
  public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 0x7f10027c;
  /**
   * Names are used as they stand. This group, 0x027d to 0x0286, follows the AppCompat text
   * appearances in both name and value.
   */
  public static final int TextAppearance_Compat_Notification = 0x7f10027d;
  public static final int TextAppearance_Compat_Notification_Info = 0x7f10027e;
  public static final int TextAppearance_Compat_Notification_Info_Media = 0x7f10027f;
  public static final int TextAppearance_Compat_Notification_Line2 = 0x7f100280;
  public static final int TextAppearance_Compat_Notification_Line2_Media = 0x7f100281;
  public static final int TextAppearance_Compat_Notification_Media = 0x7f100282;
  public static final int TextAppearance_Compat_Notification_Time = 0x7f100283;
  public static final int TextAppearance_Compat_Notification_Time_Media = 0x7f100284;
  public static final int TextAppearance_Compat_Notification_Title = 0x7f100285;
  public static final int TextAppearance_Compat_Notification_Title_Media = 0x7f100286;
  /**
   * The value jumps from 0x0286 to 0x028d, and then to 0x02a1 on the following group. These are
   * further gaps in the entry index.
   */
  public static final int TextAppearance_Design_HwCounterTextLayout = 0x7f10028d;
  public static final int TextAppearance_Design_HwErrorTipTextLayout = 0x7f10028e;
  public static final int TextAppearance_Design_HwHelpTextLayout = 0x7f10028f;
  public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x7f1002a1;
  public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 0x7f1002a2;
  public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 0x7f1002a3;
  /**
   * ThemeOverlay_ (0x02d7 onward) is listed before Theme_ (0x02a4 onward). 'O' sorts before '_',
   * so the lower-numbered Theme_ block comes second.
   */
  public static final int ThemeOverlay_AppCompat = 0x7f1002d7;
  public static final int ThemeOverlay_AppCompat_ActionBar = 0x7f1002d8;
  public static final int ThemeOverlay_AppCompat_Dark = 0x7f1002d9;
  public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 0x7f1002da;
  public static final int ThemeOverlay_AppCompat_DayNight = 0x7f1002db;
  public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = 0x7f1002dc;
  public static final int ThemeOverlay_AppCompat_Dialog = 0x7f1002dd;
  public static final int ThemeOverlay_AppCompat_Dialog_Alert = 0x7f1002de;
  public static final int ThemeOverlay_AppCompat_Light = 0x7f1002df;
  /**
   * This Theme_ block runs 0x02a4 to 0x02b9, with DialogWhenLarge entries again out of value order
   * against their Dialog_ siblings (0x02ab before 0x02a9 and 0x02aa).
   */
  public static final int Theme_AppCompat = 0x7f1002a4;
  public static final int Theme_AppCompat_CompactMenu = 0x7f1002a5;
  public static final int Theme_AppCompat_DayNight = 0x7f1002a6;
  public static final int Theme_AppCompat_DayNight_DarkActionBar = 0x7f1002a7;
  public static final int Theme_AppCompat_DayNight_Dialog = 0x7f1002a8;
  public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 0x7f1002ab;
  public static final int Theme_AppCompat_DayNight_Dialog_Alert = 0x7f1002a9;
  public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 0x7f1002aa;
  public static final int Theme_AppCompat_DayNight_NoActionBar = 0x7f1002ac;
  public static final int Theme_AppCompat_Dialog = 0x7f1002ad;
  public static final int Theme_AppCompat_DialogWhenLarge = 0x7f1002b0;
  public static final int Theme_AppCompat_Dialog_Alert = 0x7f1002ae;
  public static final int Theme_AppCompat_Dialog_MinWidth = 0x7f1002af;
  public static final int Theme_AppCompat_Empty = 0x7f1002b1;
  public static final int Theme_AppCompat_Light = 0x7f1002b2;
  public static final int Theme_AppCompat_Light_DarkActionBar = 0x7f1002b3;
  public static final int Theme_AppCompat_Light_Dialog = 0x7f1002b4;
  public static final int Theme_AppCompat_Light_DialogWhenLarge = 0x7f1002b7;
  public static final int Theme_AppCompat_Light_Dialog_Alert = 0x7f1002b5;
  public static final int Theme_AppCompat_Light_Dialog_MinWidth = 0x7f1002b6;
  public static final int Theme_AppCompat_Light_NoActionBar = 0x7f1002b8;
  public static final int Theme_AppCompat_NoActionBar = 0x7f1002b9;
  public static final int Theme_HwEditText = 0x7f1002c0;
  /**
   * Top through Top_Style3 use 0x02ee to 0x02f1, after the ThemeOverlay_ block that ends at
   * 0x02df. The values keep rising here because the names also sort after every Theme entry.
   */
  public static final int Top = 0x7f1002ee;
  public static final int Top_Style1 = 0x7f1002ef;
  public static final int Top_Style2 = 0x7f1002f0;
  public static final int Top_Style3 = 0x7f1002f1;
  public static final int UpgradeBaseDialogStyle = 0x7f1002f2;
  public static final int UpgradeDialogAnimationStyle = 0x7f1002f3;
  public static final int UpgradeDialogStyle = 0x7f1002f4;
  public static final int Widget_AppCompat_ActionBar = 0x7f100301;
  public static final int Widget_AppCompat_ActionBar_Solid = 0x7f100302;
  public static final int Widget_AppCompat_ActionBar_TabBar = 0x7f100303;
  public static final int Widget_AppCompat_ActionBar_TabText = 0x7f100304;
  public static final int Widget_AppCompat_ActionBar_TabView = 0x7f100305;
  public static final int Widget_AppCompat_ActionButton = 0x7f100306;
  public static final int Widget_AppCompat_ActionButton_CloseMode = 0x7f100307;
  public static final int Widget_AppCompat_ActionButton_Overflow = 0x7f100308;
  public static final int Widget_AppCompat_ActionMode = 0x7f100309;
  public static final int Widget_AppCompat_ActivityChooserView = 0x7f10030a;
  public static final int Widget_AppCompat_AutoCompleteTextView = 0x7f10030b;
  public static final int Widget_AppCompat_Button = 0x7f10030c;
  /**
   * ButtonBar entries (0x0312, 0x0313) again come before the Button_ entries (0x030d to 0x0311)
   * they follow numerically.
   */
  public static final int Widget_AppCompat_ButtonBar = 0x7f100312;
  public static final int Widget_AppCompat_ButtonBar_AlertDialog = 0x7f100313;
  public static final int Widget_AppCompat_Button_Borderless = 0x7f10030d;
  public static final int Widget_AppCompat_Button_Borderless_Colored = 0x7f10030e;
  public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 0x7f10030f;
  public static final int Widget_AppCompat_Button_Colored = 0x7f100310;
  public static final int Widget_AppCompat_Button_Small = 0x7f100311;
  public static final int Widget_AppCompat_CompoundButton_CheckBox = 0x7f100314;
  public static final int Widget_AppCompat_CompoundButton_RadioButton = 0x7f100315;
  public static final int Widget_AppCompat_CompoundButton_Switch = 0x7f100316;
  public static final int Widget_AppCompat_DrawerArrowToggle = 0x7f100317;
  public static final int Widget_AppCompat_DropDownItem_Spinner = 0x7f100318;
  public static final int Widget_AppCompat_EditText = 0x7f100319;
  public static final int Widget_AppCompat_ImageButton = 0x7f10031a;
  public static final int Widget_AppCompat_Light_ActionBar = 0x7f10031b;
  public static final int Widget_AppCompat_Light_ActionBar_Solid = 0x7f10031c;
  public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 0x7f10031d;
  public static final int Widget_AppCompat_Light_ActionBar_TabBar = 0x7f10031e;
  public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 0x7f10031f;
  public static final int Widget_AppCompat_Light_ActionBar_TabText = 0x7f100320;
  public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 0x7f100321;
  public static final int Widget_AppCompat_Light_ActionBar_TabView = 0x7f100322;
  public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 0x7f100323;
  public static final int Widget_AppCompat_Light_ActionButton = 0x7f100324;
  public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 0x7f100325;
  public static final int Widget_AppCompat_Light_ActionButton_Overflow = 0x7f100326;
  public static final int Widget_AppCompat_Light_ActionMode_Inverse = 0x7f100327;
  public static final int Widget_AppCompat_Light_ActivityChooserView = 0x7f100328;
  public static final int Widget_AppCompat_Light_AutoCompleteTextView = 0x7f100329;
  public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 0x7f10032a;
  public static final int Widget_AppCompat_Light_ListPopupWindow = 0x7f10032b;
  public static final int Widget_AppCompat_Light_ListView_DropDown = 0x7f10032c;
  public static final int Widget_AppCompat_Light_PopupMenu = 0x7f10032d;
  public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 0x7f10032e;
  public static final int Widget_AppCompat_Light_SearchView = 0x7f10032f;
  public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 0x7f100330;
  public static final int Widget_AppCompat_ListMenuView = 0x7f100331;
  public static final int Widget_AppCompat_ListPopupWindow = 0x7f100332;
  public static final int Widget_AppCompat_ListView = 0x7f100333;
  public static final int Widget_AppCompat_ListView_DropDown = 0x7f100334;
  public static final int Widget_AppCompat_ListView_Menu = 0x7f100335;
  public static final int Widget_AppCompat_PopupMenu = 0x7f100336;
  public static final int Widget_AppCompat_PopupMenu_Overflow = 0x7f100337;
  public static final int Widget_AppCompat_PopupWindow = 0x7f100338;
  public static final int Widget_AppCompat_ProgressBar = 0x7f100339;
  public static final int Widget_AppCompat_ProgressBar_Horizontal = 0x7f10033a;
  public static final int Widget_AppCompat_RatingBar = 0x7f10033b;
  public static final int Widget_AppCompat_RatingBar_Indicator = 0x7f10033c;
  public static final int Widget_AppCompat_RatingBar_Small = 0x7f10033d;
  public static final int Widget_AppCompat_SearchView = 0x7f10033e;
  public static final int Widget_AppCompat_SearchView_ActionBar = 0x7f10033f;
  public static final int Widget_AppCompat_SeekBar = 0x7f100340;
  public static final int Widget_AppCompat_SeekBar_Discrete = 0x7f100341;
  public static final int Widget_AppCompat_Spinner = 0x7f100342;
  public static final int Widget_AppCompat_Spinner_DropDown = 0x7f100343;
  public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 0x7f100344;
  public static final int Widget_AppCompat_Spinner_Underlined = 0x7f100345;
  public static final int Widget_AppCompat_TextView = 0x7f100346;
  public static final int Widget_AppCompat_TextView_SpinnerItem = 0x7f100347;
  public static final int Widget_AppCompat_Toolbar = 0x7f100348;
  public static final int Widget_AppCompat_Toolbar_Button_Navigation = 0x7f100349;
  public static final int Widget_Compat_NotificationActionContainer = 0x7f10034a;
  public static final int Widget_Compat_NotificationActionText = 0x7f10034b;
  /**
   * The value jumps from 0x034b to 0x0360. Within this group the HwEditText entries are split:
   * Dark and Emphasize (0x0360 to 0x0362) come before the plain HwEditText (0x036d), matching the
   * name order.
   */
  public static final int Widget_Emui_Dark_HwEditText = 0x7f100360;
  public static final int Widget_Emui_Dark_HwEditText_Linear = 0x7f100361;
  public static final int Widget_Emui_Emphasize_HwEditText = 0x7f100362;
  public static final int Widget_Emui_HwBottomNavigationView = 0x7f100363;
  public static final int Widget_Emui_HwBottomNavigationView_Emphasize = 0x7f100364;
  public static final int Widget_Emui_HwCounterTextLayout = 0x7f10036a;
  public static final int Widget_Emui_HwCounterTextLayout_Dark = 0x7f10036b;
  public static final int Widget_Emui_HwCounterTextLayout_Emphasize = 0x7f10036c;
  public static final int Widget_Emui_HwEditText = 0x7f10036d;
  public static final int Widget_Emui_HwEditText_Linear = 0x7f10036e;
  public static final int Widget_Emui_HwErrorTipTextLayout = 0x7f10036f;
  public static final int Widget_Emui_HwErrorTipTextLayout_Dark = 0x7f100370;
  public static final int Widget_Emui_HwErrorTipTextLayout_Emphasize = 0x7f100371;
  public static final int Widget_Emui_HwHelpTextLayout = 0x7f100372;
  public static final int Widget_Emui_HwHelpTextLayout_Dark = 0x7f100373;
  public static final int Widget_Emui_HwHelpTextLayout_Emphasize = 0x7f100374;
  public static final int Widget_Emui_HwIconTextLayout = 0x7f100375;
  public static final int Widget_Emui_HwIconTextLayout_Dark = 0x7f100376;
  public static final int Widget_Emui_HwIconTextLayout_Emphasize = 0x7f100377;
  /**
   * Highest ID among the capitalised names, 0x039c. Every lowercase name below has a higher value.
   */
  public static final int Widget_Support_CoordinatorLayout = 0x7f10039c;
  /**
   * Lowercase names come after all uppercase ones because lowercase letters have higher character
   * codes than capitals and '_'. Their IDs, from 0x03b2 to 0x0426, are also above every
   * capitalised entry.
   */
  public static final int button_blue_base = 0x7f1003b2;
  public static final int button_left_right_padding = 0x7f1003b3;
  public static final int button_small_blue_base = 0x7f1003b4;
  public static final int download_progressbar = 0x7f1003c3;
  public static final int feed_author_style = 0x7f1003c4;
  public static final int feed_content_style = 0x7f1003c5;
  public static final int feed_title_style = 0x7f1003c8;
  /**
   * Used as it stands. It has its own ID, 0x03d1, separate from Theme_AppCompat_NoActionBar
   * (0x02b9) and Theme_AppCompat_Light_NoActionBar (0x02b8).
   */
  public static final int hwpush_NoActionBar = 0x7f1003d1;
  public static final int list_view_divider = 0x7f1003d4;
  /**
   * Two distinct styles with adjacent IDs, 0x03ee and 0x03ef. Passing one in place of the other
   * picks the other style, not a variant of the same one.
   */
  public static final int popBottomDialog = 0x7f1003ee;
  public static final int popBottomDialogDimUnEnabled = 0x7f1003ef;
  public static final int reader_setting_dialog_item = 0x7f1003f9;
  public static final int style_common_arrow_right = 0x7f100403;
  public static final int style_common_text_quaternary = 0x7f100415;
  /**
   * The last and highest ID in this class, 0x0426. Since the list is ordered by name, a new entry
   * may fall anywhere, and its number does not have to follow this one.
   */
  public static final int top_tabs_style = 0x7f100426;
    }
}
