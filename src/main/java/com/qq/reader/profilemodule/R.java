package com.qq.reader.profilemodule;

public final class R {

    public static final class attr {
/**
 * Holds one int id per attribute name. Every member is static, so an instance carries nothing.
 * Each field is a compile-time constant: a class that reads one gets the number copied in when it
 * is compiled. Changing a value here therefore does not reach callers already compiled against the
 * old number until they are rebuilt. Because these are constants, they can also serve as switch
 * case labels. In this listing the values rise as the names go up in ASCII order, so uppercase
 * names sort first, then '_', then lowercase. Any new entry has to sit where that order puts it,
 * and its value must fall between its neighbours' values.
 */

    /**
     * This is the lowest value in the class. In hex, 2130968576 is 0x7F040000. Read with the usual
     * Android id layout 0xPPTTEEEE, that is package byte 0x7F, type byte 0x04 and entry 0. Every
     * later field shares the 0x7F04 prefix and differs only in the low 16 bits.
     */
    public static final int PointIndicatorAlign = 2130968576;

    /**
     * Uppercase letters sort before lowercase in ASCII. That is why PointIndicatorAlign,
     * RoundButtonStyle and SwipeBackLayoutStyle take the three smallest values ahead of
     * actionBarDivider.
     */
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

    /**
     * The values are not contiguous. actionButtonStyle is 2130968590 and the next field is
     * 2130968592. A field's id cannot be worked out from its neighbour by adding one. Each name
     * must be read directly.
     */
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

    /**
     * This is another skip: allowHorizontalScroll is 2130968621 and allowStacking is 2130968623.
     * An unused number between two fields is not free to give to a new name. The id has to match
     * what the app's resources assign to that name.
     */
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

    /**
     * The step from beginYear at 2130968655 to border_color at 2130968666 is 11, not 1. Arithmetic
     * on these ids, such as ranges or offsets from a base, gives wrong answers.
     */
    public static final int border_color = 2130968666;

    public static final int border_width = 2130968667;

    public static final int borderlessButtonStyle = 2130968668;

    public static final int bottomLeftRadius = 2130968670;

    public static final int bottomLine = 2130968671;

    public static final int bottomNavBlurOverlayColor = 2130968672;

    public static final int bottomNavBlurType = 2130968673;

    public static final int bottomNavDivider = 2130968674;

    public static final int bottomNavMenu = 2130968675;

    public static final int bottomRightRadius = 2130968678;

    /**
     * bottom_left sorts after bottomRightRadius because 'R' (0x52) comes before '_' (0x5F). Its
     * value, 2130968681, is larger, as that order requires.
     */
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

    /**
     * The names are kept exactly as spelled, including collapsEnabled. Code refers to these fields
     * by name, so editing the spelling breaks every reference to it.
     */
    public static final int collapsEnabled = 2130968758;

    public static final int collapseContentDescription = 2130968759;

    public static final int collapseIcon = 2130968760;

    /**
     * Single-word names such as color sort before every longer name with the same start. Here
     * color at 2130968763 comes just before colorAccent at 2130968764.
     */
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

    /**
     * color_jump_mark comes after colorYellowButton because 'Y' (0x59) sorts before '_' (0x5F). It
     * gets the next value up, 2130968870.
     */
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

    public static final int errorEnabled = 2130968959;

    public static final int errorLinearEditBg = 2130968960;

    public static final int errorResBg = 2130968961;

    public static final int errorTextAppearance = 2130968962;

    public static final int errorTextStyle = 2130968963;

    public static final int evenItemColor = 2130968964;

    public static final int exitOffset = 2130968965;

    public static final int expandActivityOverflowButtonDrawable = 2130968966;

    /**
     * The gap from expandActivityOverflowButtonDrawable at 2130968966 to fastScrollEnabled at
     * 2130968983 is 17. A jump of any size between adjacent fields is normal here.
     */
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
    /**
     * The field name is isShdowInMain and is used as it stands. The space before '=' has no effect
     * on the constant.
     */
    public static final int isShdowInMain  = 2130969118;
    public static final int isSupportExit = 2130969119;
    /**
     * is_big_tag follows isSupportExit because 'S' sorts before '_'. Its value, 2130969120, skips
     * 2130969119 + 1 only by the listing's order, not by a fixed step.
     */
    public static final int is_big_tag = 2130969120;
    public static final int is_solid = 2130969121;
    public static final int itemPadding = 2130969128;
    public static final int item_expand_height  = 2130969134;
    public static final int item_normal_height = 2130969135;
    public static final int keylines = 2130969136;

    public static final int lastBaselineToBottomHeight = 2130969138;
    public static final int layer = 2130969139;
    public static final int layout = 2130969140;
    public static final int layoutManager = 2130969141;

    public static final int layout_anchor = 2130969144;
    public static final int layout_anchorGravity = 2130969145;
    public static final int layout_behavior = 2130969146;

    /**
     * This block shares the layout_ prefix but does not form a contiguous range. layout_behavior
     * is 2130969146 and layout_constrainedHeight is 2130969149. Code must not treat the constraint
     * ids as base + index.
     */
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

    /**
     * mode_ ends in an underscore and is used as it stands. It sorts before moveTab because 'd'
     * comes before 'v'.
     */
    public static final int mode_ = 2130969273;
    public static final int moveTab = 2130969274;
    public static final int multiChoiceItemLayout = 2130969275;
    public static final int navigationContentDescription = 2130969276;
    public static final int navigationIcon = 2130969277;
    public static final int navigationMode = 2130969278;
    /**
     * nomalUnselected is spelled as shown. A corrected spelling would name a different field and
     * would not compile against existing references.
     */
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
    /**
     * oppoMarginRigh is spelled as shown and pairs with oppoMarginLeft only by position. Code
     * looking up the right margin must use this exact name.
     */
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
    public static final int pressedBgColor = 2130969339;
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
    public static final int readMenu = 2130969379;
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
    public static final int roundBgColor = 2130969406;
    public static final int roundRadius = 2130969410;
    public static final int roundStrokeColor = 2130969411;
    public static final int roundStrokeWidth = 2130969412;
    /**
     * sDisplayOptions sorts after roundStrokeWidth and before scrollingTabBackground. This is
     * because 'D' (0x44) comes before 'c' (0x63). A leading lowercase letter followed by an
     * uppercase one still follows plain ASCII order.
     */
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

    /**
     * state_above_anchor is 2130969481 and state_enabled is 2130969484. The two numbers between
     * them belong to no field in this class. They must not be reused for a new name without
     * matching the app's resource ids.
     */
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
    public static final int topLeftRadius = 2130969615;
    public static final int topRightRadius = 2130969617;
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
    /**
     * This is the highest value: 2130969669 is 0x7F040445, entry 1093. The entry part has 16 bits,
     * up to 65535, so there is plenty of room. Every value stays below Integer.MAX_VALUE
     * (2147483647) because the top byte 0x7F is under 0x80. An id with a top byte of 0x80 or more
     * would read as a negative int.
     */
    public static final int yearListSelectorColor = 2130969669;

    /**
     * All members are static constants, so constructing this class gives an object with no state.
     * Callers should read the fields through the class name.
     */
    public attr() {
    }
    }

    public static final class color {
    /**
     * Worked example of the ID layout: 2131099649 is 0x7F060001. The top byte 0x7F is the package,
     * the next byte 0x06 is the resource type, and the low 16 bits 0x0001 are the entry index.
     * Every value in this class lies between 0x7F060001 and 0x7F0605AF, so all of them share type
     * byte 0x06 and stay positive as a Java int. None is 0, which the platform reserves to mean no
     * resource.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131099649;
    public static final int abc_background_cache_hint_selector_material_light = 2131099650;
    /**
     * Values rise strictly from one line to the next, so no two fields share an ID. A duplicate
     * would make two names resolve to the same color, and ascending order is the quickest check
     * that this has not happened.
     */
    public static final int abc_btn_colored_borderless_text_material = 2131099651;
    public static final int abc_btn_colored_text_material = 2131099652;
    public static final int abc_color_highlight_material = 2131099653;
    public static final int abc_decor_view_status_guard = 2131099654;
    public static final int abc_decor_view_status_guard_light = 2131099655;
    public static final int abc_hint_foreground_material_dark = 2131099656;
    public static final int abc_hint_foreground_material_light = 2131099657;
    public static final int abc_primary_text_disable_only_material_dark = 2131099658;
    public static final int abc_primary_text_disable_only_material_light = 2131099659;
    public static final int abc_primary_text_material_dark = 2131099660;
    public static final int abc_primary_text_material_light = 2131099661;
    public static final int abc_search_url_text = 2131099662;
    public static final int abc_search_url_text_normal = 2131099663;
    public static final int abc_search_url_text_pressed = 2131099664;
    public static final int abc_search_url_text_selected = 2131099665;
    public static final int abc_secondary_text_material_dark = 2131099666;
    public static final int abc_secondary_text_material_light = 2131099667;
    public static final int abc_tint_btn_checkable = 2131099668;
    public static final int abc_tint_default = 2131099669;
    public static final int abc_tint_edittext = 2131099670;
    public static final int abc_tint_seek_thumb = 2131099671;
    public static final int abc_tint_spinner = 2131099672;
    public static final int abc_tint_switch_track = 2131099673;
    public static final int accent_material_dark = 2131099674;
    public static final int accent_material_light = 2131099675;
    /**
     * The sequence jumps from 2131099675 to 2131099677. IDs are not contiguous, so an ID must
     * never be found by adding an offset to a neighbouring constant. Refer to each color by its
     * own field.
     */
    public static final int actionbar_bg = 2131099677;
    public static final int actionbar_custom_title = 2131099678;
    public static final int actionbar_text_color_c104_selector = 2131099679;
    public static final int activate_img_loading = 2131099680;
    public static final int ad_close_dialog_btn_color = 2131099681;
    /**
     * Day and night variants sit next to each other only because their names sort together:
     * ad_download_content_day is 2131099684 and ad_download_content_night is 2131099685. The
     * adjacency follows from the names and is not a pairing rule.
     */
    public static final int ad_download_background_night = 2131099683;
    public static final int ad_download_content_day = 2131099684;
    public static final int ad_download_content_night = 2131099685;
    public static final int ad_download_title_day = 2131099686;
    public static final int ad_download_title_night = 2131099687;
    /**
     * Another jump, from 2131099687 to 2131099698. The gap means neighbours in this list are not
     * neighbours in the entry index.
     */
    public static final int ad_title = 2131099698;
    public static final int androidx_core_ripple_material_light = 2131099701;
    public static final int androidx_core_secondary_text_default_material_light = 2131099702;
    public static final int audio_play_bg_transparent = 2131099705;
    public static final int audio_play_circle_bg = 2131099706;
    public static final int back_title_color = 2131099712;
    public static final int background_floating_material_dark = 2131099713;
    public static final int background_floating_material_light = 2131099714;
    public static final int background_material_dark = 2131099715;
    public static final int background_material_light = 2131099716;
    public static final int background_tab_pressed = 2131099717;
    public static final int balance_text_color_black = 2131099718;
    public static final int balance_text_color_red = 2131099719;
    public static final int basebutton_style1_textcolor_selector = 2131099721;
    public static final int basebutton_style2_textcolor_selector = 2131099722;
    public static final int basebutton_style3_textcolor_selector = 2131099723;
    public static final int basebutton_style4_textcolor_selector = 2131099724;
    public static final int batch_buy_btn = 2131099725;
    /**
     * A _night variant is a separate resource with its own ID: batch_buy_btn is 2131099725 and
     * batch_buy_btn_night is 2131099726. Switching modes means reading the other field, not
     * changing the value.
     */
    public static final int batch_buy_btn_night = 2131099726;
    public static final int batdownload_dialog_bg_color = 2131099727;
    public static final int batdownload_dialog_bg_color_press = 2131099728;
    public static final int bdtts_text_common_color = 2131099729;
    public static final int bdtts_text_common_color_black = 2131099730;
    public static final int bdtts_text_select_color = 2131099731;
    public static final int bg_dialog_night = 2131099732;
    public static final int bg_iv_cover_selector_press = 2131099735;
    public static final int bg_night = 2131099736;
    public static final int bg_night_header = 2131099737;
    public static final int black = 2131099741;
    public static final int blue_button_bg_normal = 2131099751;
    public static final int blue_button_bg_press = 2131099752;
    public static final int book_coin_charge_ad_app_desc = 2131099756;
    public static final int book_coin_charge_ad_app_earn_coupon = 2131099757;
    public static final int book_coin_charge_ad_app_name = 2131099758;
    public static final int book_coin_charge_item_coin = 2131099759;
    public static final int book_coin_charge_item_coin_selected = 2131099760;
    public static final int book_coin_charge_item_gift = 2131099761;
    public static final int book_coin_charge_item_gift_selected = 2131099762;
    public static final int book_coin_charge_item_hint = 2131099763;
    public static final int book_coin_charge_item_price = 2131099764;
    public static final int book_coin_charge_item_price_select = 2131099765;
    public static final int book_coin_charge_result_coin = 2131099766;
    public static final int book_coin_charge_result_label = 2131099767;
    public static final int book_coin_charge_success_title = 2131099768;
    public static final int book_coin_charge_unit_text = 2131099769;
    public static final int book_cover_stroke_color = 2131099770;
    public static final int book_digest_text_c1 = 2131099771;
    public static final int book_digest_text_c2 = 2131099772;
    public static final int book_digest_text_c3 = 2131099773;
    public static final int book_reading_text_selected_bg_color = 2131099779;
    public static final int book_store_default_cover_color = 2131099789;
    public static final int book_vip_pay_type_gift_selector = 2131099795;
    public static final int book_vip_pay_type_title_selector = 2131099796;
    public static final int bookclub_divider_linecolor = 2131099803;
    public static final int bookclub_textcontent = 2131099809;
    public static final int bookclub_textlightgray = 2131099812;
    public static final int bookcoin_charge_present_text_color = 2131099822;
    public static final int bottom_adv_text_night = 2131099852;
    public static final int bright_foreground_disabled_material_dark = 2131099854;
    public static final int bright_foreground_disabled_material_light = 2131099855;
    public static final int bright_foreground_inverse_material_dark = 2131099856;
    public static final int bright_foreground_inverse_material_light = 2131099857;
    public static final int bright_foreground_material_dark = 2131099858;
    public static final int bright_foreground_material_light = 2131099859;
    public static final int button_ad_color = 2131099864;
    public static final int button_ad_night_color = 2131099865;
    public static final int button_material_dark = 2131099871;
    public static final int button_material_light = 2131099872;
    public static final int button_text_color_night = 2131099874;
    public static final int buy_book_dialog_price_textcolor = 2131099875;
    public static final int card_aquatic = 2131099877;
    public static final int card_tropical = 2131099879;
    public static final int chapter_batch_buy_count_textColor = 2131099887;
    public static final int chapter_batch_buy_count_textColor_disable = 2131099888;
    public static final int chapter_batch_buy_discount_textColor = 2131099889;
    public static final int chapter_batch_buy_discount_textColor_disable = 2131099890;
    public static final int chapter_end_view_background = 2131099891;
    public static final int chapter_pay_new_user_bt_textcolor_selector = 2131099892;
    public static final int charge_ad_app_btn_install = 2131099895;
    public static final int charge_ad_app_btn_install_bg = 2131099896;
    public static final int charge_ad_app_btn_installed = 2131099897;
    public static final int charge_ad_app_btn_installed_bg = 2131099898;
    public static final int charge_ad_app_btn_normal = 2131099899;
    public static final int charge_ad_app_btn_normal_bg = 2131099900;
    public static final int charge_ad_app_btn_progress = 2131099901;
    public static final int charge_ad_app_btn_progress_bg = 2131099902;
    public static final int circle_bitmap_bg = 2131099905;
    public static final int click_black_bg = 2131099910;
    /**
     * IDs follow byte-wise order of the names. colorAccent (2131099912) comes before color_C101
     * (2131099915) because 'A' (65) sorts before '_' (95).
     */
    public static final int colorAccent = 2131099912;
    public static final int colorPrimary = 2131099913;
    public static final int colorPrimaryDark = 2131099914;
    /**
     * color_C101 and its two translucent variants take 2131099915 to 2131099917. color_C102 is
     * 2131099919, two steps on, so the step between related names varies.
     */
    public static final int color_C101 = 2131099915;
    public static final int color_C101_30translucent = 2131099916;
    public static final int color_C101_50translucent = 2131099917;
    public static final int color_C102 = 2131099919;
    public static final int color_C103 = 2131099920;
    public static final int color_C103_50translucent = 2131099921;
    public static final int color_C104 = 2131099922;
    public static final int color_C105 = 2131099923;
    public static final int color_C106 = 2131099924;
    public static final int color_C106_night = 2131099925;
    public static final int color_C107 = 2131099926;
    public static final int color_C108 = 2131099927;
    public static final int color_C109 = 2131099928;
    public static final int color_C110 = 2131099929;
    public static final int color_C111 = 2131099930;
    public static final int color_C201 = 2131099931;
    public static final int color_C201_30translucent = 2131099932;
    public static final int color_C202 = 2131099933;
    public static final int color_C301 = 2131099934;
    public static final int color_C401 = 2131099935;
    public static final int color_C401_30translucent = 2131099936;
    public static final int color_C401_50translucent = 2131099937;
    public static final int color_C501 = 2131099938;
    public static final int color_C601 = 2131099939;
    public static final int color_agreement_and_privacy = 2131099940;
    public static final int color_base_card_stroke = 2131099941;
    public static final int color_base_text_tip = 2131099942;
    public static final int color_circle_loading_paintcolor = 2131099943;
    public static final int color_corners_border = 2131099944;
    public static final int color_divider_line = 2131099945;
    public static final int color_divider_space = 2131099946;
    public static final int color_divider_space_translucent = 2131099947;
    public static final int color_tv_disable = 2131099948;
    public static final int color_tv_personal_books_description = 2131099949;
    public static final int color_view_night = 2131099950;
    public static final int common_backgraound_pressed = 2131099958;
    public static final int common_backgraound_white = 2131099959;
    public static final int common_card_gray_bg = 2131099960;
    public static final int common_cover_bound_stroke_color = 2131099962;
    public static final int common_divider = 2131099963;
    public static final int common_highlight = 2131099964;
    public static final int common_highlight_press = 2131099965;
    public static final int common_highlight_unable = 2131099966;
    public static final int common_skin_textcolor_1 = 2131099968;
    public static final int common_switch_stoke_color = 2131099970;
    public static final int common_text_five = 2131099972;
    public static final int common_text_primary = 2131099973;
    public static final int common_text_quaternary = 2131099974;
    public static final int common_text_secondary = 2131099975;
    public static final int common_text_tertiary = 2131099976;
    public static final int common_textcolor_datainfo = 2131099977;
    public static final int common_textcolor_introduction = 2131099978;
    public static final int common_textcolor_link = 2131099979;
    public static final int common_textcolor_money = 2131099980;
    public static final int common_textcolor_primary = 2131099981;
    public static final int common_textcolor_secondary = 2131099982;
    public static final int common_titler_title_textcolor = 2131099985;
    public static final int commonsetting_autoscroll_textcolor_selector = 2131099986;
    public static final int commonsetting_bg_color = 2131099987;
    public static final int commonsetting_btn_color_press = 2131099988;
    public static final int commonsetting_divider_bg_color = 2131099989;
    public static final int commonsetting_textcolor_selector = 2131099990;
    public static final int concept_card_bg_pressed = 2131099992;
    public static final int concept_divider_bg = 2131099993;
    public static final int concept_divider_line = 2131099994;
    public static final int cooperate_actionbar_bg = 2131100004;
    public static final int day_mode_navibar_color = 2131100006;
    public static final int defualt_readerpage_info_text_color = 2131100007;
    public static final int detail_card_author_rec_bg = 2131100026;
    public static final int detail_comment_card_bg = 2131100031;
    public static final int detail_read_button_text_color = 2131100036;
    public static final int dialog_bg = 2131100039;
    public static final int dialog_bg_button_publish_normal = 2131100040;
    public static final int dialog_bg_button_publish_press = 2131100041;
    public static final int dialog_button_publish = 2131100042;
    public static final int dialog_corner_top_color = 2131100043;
    public static final int dialog_edittext_content = 2131100045;
    public static final int dialog_edittext_hint = 2131100046;
    public static final int dialog_title = 2131100047;
    public static final int dim_foreground_disabled_material_dark = 2131100051;
    public static final int dim_foreground_disabled_material_light = 2131100052;
    public static final int dim_foreground_material_dark = 2131100053;
    public static final int dim_foreground_material_light = 2131100054;
    public static final int div_divider = 2131100058;
    public static final int divider_dialog_night = 2131100060;
    public static final int divider_night = 2131100061;
    public static final int divider_thick = 2131100062;
    public static final int divider_thin = 2131100063;
    public static final int emoi_bg = 2131100066;
    public static final int emui_accent = 2131100071;
    public static final int emui_accent_dark = 2131100072;
    public static final int emui_accent_inverse = 2131100073;
    public static final int emui_accent_inverse_dark = 2131100074;
    public static final int emui_accent_inverse_translucent = 2131100075;
    public static final int emui_accent_pressed = 2131100076;
    public static final int emui_accent_pressed_dark = 2131100077;
    public static final int emui_accent_pressed_translucent = 2131100078;
    public static final int emui_accent_translucent = 2131100079;
    public static final int emui_black = 2131100080;
    public static final int emui_button_default = 2131100081;
    public static final int emui_button_default_dark = 2131100082;
    public static final int emui_button_default_disabled = 2131100083;
    public static final int emui_button_default_disabled_dark = 2131100084;
    public static final int emui_button_default_disabled_translucent = 2131100085;
    public static final int emui_button_default_translucent = 2131100086;
    public static final int emui_card_bg = 2131100087;
    public static final int emui_card_bg_dark = 2131100088;
    public static final int emui_card_bg_translucent = 2131100089;
    public static final int emui_clickeffic_default_color = 2131100090;
    public static final int emui_clickeffic_default_color_dark = 2131100091;
    public static final int emui_clickeffic_default_color_translucent = 2131100092;
    /**
     * Name order is textual, not numeric. emui_color_1 is 2131100093 and emui_color_10 is
     * 2131100094, because '0' (48) sorts before '_' (95). emui_color_1_dark only follows at
     * 2131100100, seven entries later, after every emui_color_10 and emui_color_11 variant.
     */
    public static final int emui_color_1 = 2131100093;
    public static final int emui_color_10 = 2131100094;
    public static final int emui_color_10_dark = 2131100095;
    public static final int emui_color_10_translucent = 2131100096;
    public static final int emui_color_11 = 2131100097;
    public static final int emui_color_11_dark = 2131100098;
    public static final int emui_color_11_translucent = 2131100099;
    /**
     * emui_color_1_dark (2131100100) lands after emui_color_11_translucent (2131100099) under that
     * same byte ordering. A base color and its _dark variant are therefore not a fixed distance
     * apart.
     */
    public static final int emui_color_1_dark = 2131100100;
    public static final int emui_color_1_translucent = 2131100101;
    public static final int emui_color_2 = 2131100102;
    public static final int emui_color_2_dark = 2131100103;
    public static final int emui_color_2_translucent = 2131100104;
    public static final int emui_color_3 = 2131100105;
    public static final int emui_color_3_dark = 2131100106;
    public static final int emui_color_3_translucent = 2131100107;
    public static final int emui_color_4 = 2131100108;
    public static final int emui_color_4_dark = 2131100109;
    public static final int emui_color_4_translucent = 2131100110;
    public static final int emui_color_5 = 2131100111;
    public static final int emui_color_5_dark = 2131100112;
    public static final int emui_color_5_translucent = 2131100113;
    public static final int emui_color_6 = 2131100114;
    public static final int emui_color_6_dark = 2131100115;
    public static final int emui_color_6_translucent = 2131100116;
    public static final int emui_color_7 = 2131100117;
    public static final int emui_color_7_dark = 2131100118;
    public static final int emui_color_7_translucent = 2131100119;
    public static final int emui_color_8 = 2131100120;
    public static final int emui_color_8_dark = 2131100121;
    public static final int emui_color_8_translucent = 2131100122;
    public static final int emui_color_9 = 2131100123;
    public static final int emui_color_9_dark = 2131100124;
    public static final int emui_color_9_translucent = 2131100125;
    public static final int emui_color_bg = 2131100126;
    public static final int emui_color_bg_dark = 2131100127;
    public static final int emui_color_bg_floating = 2131100128;
    public static final int emui_color_bg_translucent = 2131100129;
    public static final int emui_color_connected = 2131100130;
    public static final int emui_color_connected_dark = 2131100131;
    public static final int emui_color_connected_translucent = 2131100132;
    public static final int emui_color_divider_horizontal = 2131100133;
    public static final int emui_color_divider_horizontal_dark = 2131100134;
    public static final int emui_color_divider_horizontal_translucent = 2131100135;
    public static final int emui_color_fg = 2131100136;
    public static final int emui_color_fg_dark = 2131100137;
    public static final int emui_color_fg_inverse = 2131100138;
    public static final int emui_color_fg_inverse_dark = 2131100139;
    public static final int emui_color_fg_inverse_disable = 2131100141;
    public static final int emui_color_fg_inverse_disable_dark = 2131100142;
    public static final int emui_color_fg_inverse_disable_translucent = 2131100143;
    public static final int emui_color_fg_inverse_translucent = 2131100144;
    public static final int emui_color_fg_translucent = 2131100146;
    /**
     * emui_color_gray_10 (2131100148) sorts between emui_color_gray_1 and emui_color_gray_2, so
     * gray shades cannot be indexed by their number.
     */
    public static final int emui_color_gray_1 = 2131100147;
    public static final int emui_color_gray_10 = 2131100148;
    public static final int emui_color_gray_2 = 2131100149;
    public static final int emui_color_gray_3 = 2131100150;
    public static final int emui_color_gray_4 = 2131100151;
    public static final int emui_color_gray_5 = 2131100152;
    public static final int emui_color_gray_6 = 2131100153;
    public static final int emui_color_gray_7 = 2131100154;
    public static final int emui_color_gray_8 = 2131100155;
    public static final int emui_color_gray_9 = 2131100156;
    public static final int emui_color_handup = 2131100157;
    public static final int emui_color_handup_dark = 2131100158;
    public static final int emui_color_handup_translucent = 2131100159;
    public static final int emui_color_list_divider = 2131100160;
    public static final int emui_color_list_divider_dark = 2131100161;
    public static final int emui_color_list_divider_translucent = 2131100162;
    public static final int emui_color_primary = 2131100163;
    public static final int emui_color_primary_dark = 2131100164;
    public static final int emui_color_primary_translucent = 2131100165;
    public static final int emui_color_secondary = 2131100166;
    public static final int emui_color_secondary_dark = 2131100167;
    public static final int emui_color_secondary_translucent = 2131100168;
    public static final int emui_color_subheader_divider = 2131100169;
    public static final int emui_color_subheader_divider_dark = 2131100170;
    public static final int emui_color_subheader_divider_translucent = 2131100171;
    public static final int emui_color_tertiary = 2131100172;
    public static final int emui_color_tertiary_dark = 2131100173;
    public static final int emui_color_tertiary_translucent = 2131100174;
    public static final int emui_color_text_highlight = 2131100175;
    public static final int emui_color_text_highlight_dark = 2131100176;
    public static final int emui_color_text_highlight_translucent = 2131100177;
    public static final int emui_color_text_primary = 2131100178;
    public static final int emui_color_text_primary_dark = 2131100179;
    public static final int emui_color_text_primary_translucent = 2131100180;
    public static final int emui_color_text_secondary = 2131100181;
    public static final int emui_color_text_secondary_dark = 2131100182;
    public static final int emui_color_text_secondary_translucent = 2131100183;
    public static final int emui_color_text_tertiary = 2131100184;
    public static final int emui_color_text_tertiary_dark = 2131100185;
    public static final int emui_color_text_tertiary_translucent = 2131100186;
    public static final int emui_color_warning = 2131100187;
    public static final int emui_color_warning_dark = 2131100188;
    public static final int emui_color_warning_translucent = 2131100189;
    public static final int emui_control_highlight = 2131100190;
    public static final int emui_control_highlight_dark = 2131100191;
    public static final int emui_control_highlight_translucent = 2131100192;
    public static final int emui_control_normal = 2131100193;
    public static final int emui_control_normal_dark = 2131100194;
    public static final int emui_control_normal_disabled = 2131100195;
    public static final int emui_control_normal_disabled_dark = 2131100196;
    public static final int emui_control_normal_disabled_translucent = 2131100197;
    public static final int emui_control_normal_translucent = 2131100198;
    public static final int emui_fab_bg_normal = 2131100199;
    public static final int emui_fab_bg_normal_dark = 2131100200;
    public static final int emui_fab_bg_normal_translucent = 2131100201;
    public static final int emui_fab_bg_pressed = 2131100202;
    public static final int emui_fab_bg_pressed_dark = 2131100203;
    public static final int emui_fab_bg_pressed_translucent = 2131100204;
    public static final int emui_fab_icon = 2131100205;
    public static final int emui_fab_icon_dark = 2131100206;
    public static final int emui_fab_icon_translucent = 2131100207;
    public static final int emui_functional_blue = 2131100208;
    public static final int emui_functional_blue_dark = 2131100209;
    public static final int emui_functional_blue_inverse = 2131100212;
    public static final int emui_functional_blue_inverse_dark = 2131100213;
    public static final int emui_functional_blue_inverse_translucent = 2131100214;
    public static final int emui_functional_blue_translucent = 2131100215;
    public static final int emui_functional_green = 2131100217;
    public static final int emui_functional_red = 2131100218;
    public static final int emui_functional_red_dark = 2131100219;
    public static final int emui_functional_red_translucent = 2131100220;
    public static final int emui_list_separator_text = 2131100221;
    public static final int emui_list_separator_text_dark = 2131100222;
    public static final int emui_list_separator_text_translucent = 2131100223;
    public static final int emui_primary = 2131100224;
    public static final int emui_primary_dark = 2131100225;
    public static final int emui_primary_inverse = 2131100226;
    public static final int emui_primary_inverse_dark = 2131100227;
    public static final int emui_primary_inverse_translucent = 2131100228;
    public static final int emui_primary_translucent = 2131100229;
    public static final int emui_selector_button_default = 2131100230;
    public static final int emui_selector_button_default_dark = 2131100231;
    public static final int emui_selector_button_default_translucent = 2131100232;
    public static final int emui_selector_color_primary = 2131100233;
    public static final int emui_selector_color_primary_dark = 2131100234;
    public static final int emui_selector_color_primary_translucent = 2131100235;
    public static final int emui_selector_color_secondary = 2131100236;
    public static final int emui_selector_color_secondary_dark = 2131100237;
    public static final int emui_selector_color_secondary_translucent = 2131100238;
    public static final int emui_selector_color_tertiary = 2131100239;
    public static final int emui_selector_color_tertiary_dark = 2131100240;
    public static final int emui_selector_color_tertiary_translucent = 2131100241;
    public static final int emui_selector_control_normal = 2131100242;
    public static final int emui_selector_control_normal_dark = 2131100243;
    public static final int emui_selector_control_normal_translucent = 2131100244;
    public static final int emui_selector_text_color_highlight = 2131100245;
    public static final int emui_selector_text_color_highlight_dark = 2131100246;
    public static final int emui_selector_text_color_highlight_translucent = 2131100247;
    public static final int emui_selector_text_primary = 2131100248;
    public static final int emui_selector_text_primary_dark = 2131100249;
    public static final int emui_selector_text_primary_disable_only = 2131100250;
    public static final int emui_selector_text_primary_disable_only_dark = 2131100251;
    public static final int emui_selector_text_primary_disable_only_translucent = 2131100252;
    public static final int emui_selector_text_primary_inverse_disable_only = 2131100253;
    public static final int emui_selector_text_primary_inverse_disable_only_dark = 2131100254;
    public static final int emui_selector_text_primary_inverse_disable_only_translucent = 2131100255;
    public static final int emui_selector_text_primary_nodisable = 2131100256;
    public static final int emui_selector_text_primary_nodisable_dark = 2131100257;
    public static final int emui_selector_text_primary_nodisable_translucent = 2131100258;
    public static final int emui_selector_text_primary_translucent = 2131100259;
    public static final int emui_selector_text_secondary = 2131100260;
    public static final int emui_selector_text_secondary_dark = 2131100261;
    public static final int emui_selector_text_secondary_nodisable = 2131100262;
    public static final int emui_selector_text_secondary_nodisable_dark = 2131100263;
    public static final int emui_selector_text_secondary_nodisable_translucent = 2131100264;
    public static final int emui_selector_text_secondary_translucent = 2131100265;
    public static final int emui_selector_text_tertiary = 2131100266;
    public static final int emui_selector_text_tertiary_dark = 2131100267;
    public static final int emui_selector_text_tertiary_translucent = 2131100268;
    public static final int emui_text_alert_dialog_list_item_dark = 2131100269;
    public static final int emui_text_disabled = 2131100270;
    public static final int emui_text_disabled_dark = 2131100271;
    public static final int emui_text_disabled_translucent = 2131100272;
    public static final int emui_text_highlight_inverse = 2131100273;
    public static final int emui_text_highlight_inverse_dark = 2131100274;
    public static final int emui_text_highlight_inverse_translucent = 2131100275;
    public static final int emui_text_hint = 2131100276;
    public static final int emui_text_hint_dark = 2131100277;
    public static final int emui_text_hint_inverse = 2131100278;
    public static final int emui_text_hint_inverse_dark = 2131100279;
    public static final int emui_text_hint_inverse_translucent = 2131100280;
    public static final int emui_text_hint_translucent = 2131100281;
    public static final int emui_text_inverse_disable = 2131100282;
    public static final int emui_text_inverse_disable_dark = 2131100283;
    public static final int emui_text_inverse_disable_translucent = 2131100284;
    public static final int emui_text_primary = 2131100285;
    public static final int emui_text_primary_dark = 2131100286;
    public static final int emui_text_primary_inverse = 2131100287;
    public static final int emui_text_primary_inverse_dark = 2131100288;
    public static final int emui_text_primary_inverse_translucent = 2131100289;
    public static final int emui_text_primary_translucent = 2131100290;
    public static final int emui_text_secondary_inverse = 2131100291;
    public static final int emui_text_secondary_inverse_dark = 2131100292;
    public static final int emui_text_secondary_inverse_translucent = 2131100293;
    public static final int emui_text_tertiary_inverse = 2131100294;
    public static final int emui_text_tertiary_inverse_dark = 2131100295;
    public static final int emui_text_tertiary_inverse_translucent = 2131100296;
    public static final int emui_white = 2131100297;
    public static final int error_color_material_dark = 2131100300;
    public static final int error_color_material_light = 2131100301;
    public static final int feed_books_score_bg_color = 2131100329;
    public static final int feed_books_score_tx_color = 2131100330;
    public static final int feed_report_bug_line_color = 2131100332;
    public static final int feedback_background = 2131100336;
    public static final int feedback_black_10 = 2131100337;
    public static final int feedback_blue = 2131100338;
    public static final int feedback_blue_disable = 2131100339;
    public static final int feedback_divideline = 2131100340;
    public static final int feedback_highlight_color = 2131100341;
    public static final int feedback_question_type_color = 2131100342;
    public static final int feedback_record_listview_title = 2131100343;
    public static final int feedback_smarthelper_textview_bg = 2131100387;
    public static final int feedback_smarthelper_user_textview_bg = 2131100388;
    public static final int feedback_spannable_click_color = 2131100389;
    public static final int feedback_text_color1 = 2131100391;
    public static final int feedback_text_color2 = 2131100392;
    public static final int feedback_text_color3 = 2131100393;
    public static final int feedback_text_color_75 = 2131100394;
    public static final int feedback_text_color_customer_service = 2131100395;
    public static final int feedback_text_color_data = 2131100396;
    public static final int feedback_transparent = 2131100398;
    public static final int feedback_white = 2131100399;
    public static final int findpage_actionbar_bg = 2131100403;
    public static final int first_chapter_mask = 2131100404;
    public static final int foreground_background_color = 2131100406;
    public static final int foreground_material_dark = 2131100407;
    public static final int foreground_material_light = 2131100408;
    public static final int half_translate = 2131100420;
    public static final int highlighted_text_material_dark = 2131100501;
    public static final int highlighted_text_material_light = 2131100502;
    public static final int hwbottomnav_background_emui_emphasize = 2131100504;
    public static final int hwbottomnav_blur_color = 2131100505;
    public static final int hwbottomnav_divider_color = 2131100506;
    public static final int hwbottomnav_divider_color_dark = 2131100507;
    public static final int hwbottomnav_emui_accent = 2131100508;
    public static final int hwbottomnav_emui_accent_dark = 2131100509;
    public static final int hwbottomnav_item_default = 2131100510;
    public static final int hwbottomnav_item_default_emui_emphasize = 2131100511;
    public static final int hwbottomnav_message_bg = 2131100512;
    public static final int hwbottomnav_message_bg_dark = 2131100513;
    public static final int hwbottomnavigationview_bg = 2131100514;
    public static final int hwedittext_color_click = 2131100521;
    public static final int hwedittext_color_control_highlight = 2131100522;
    public static final int hwedittext_color_error = 2131100523;
    public static final int hwedittext_text_color = 2131100524;
    public static final int hwedittext_text_color_hint = 2131100525;
    public static final int hwid_auth_button_color_black = 2131100526;
    public static final int hwid_auth_button_color_blue = 2131100527;
    public static final int hwid_auth_button_color_border = 2131100528;
    public static final int hwid_auth_button_color_gray = 2131100529;
    public static final int hwid_auth_button_color_red = 2131100530;
    public static final int hwid_auth_button_color_text_black = 2131100531;
    public static final int hwid_auth_button_color_text_white = 2131100532;
    public static final int hwid_auth_button_color_white = 2131100533;
    public static final int hwpush_60_black_color = 2131100534;
    public static final int hwpush_bgcolor = 2131100535;
    public static final int hwpush_bgcolor_gray = 2131100536;
    public static final int hwpush_black = 2131100537;
    public static final int hwpush_black_color = 2131100538;
    public static final int hwpush_bt_txt_nor = 2131100539;
    public static final int hwpush_ffffff = 2131100540;
    public static final int hwpush_select_color = 2131100541;
    public static final int hwpush_text_color_history_url = 2131100542;
    public static final int hwpush_text_color_snapshot_title = 2131100543;
    public static final int hwpush_tip_color = 2131100544;
    public static final int hwpush_white = 2131100545;
    public static final int indicator_selected_color = 2131100547;
    public static final int indicator_stroke_color = 2131100548;
    public static final int indicator_unselected_color = 2131100549;
    public static final int item_ad_app_desc = 2131100550;
    public static final int item_ad_app_name = 2131100551;
    public static final int item_bg_normal = 2131100552;
    public static final int item_bg_pressed = 2131100553;
    public static final int list_common_divider = 2131100557;
    public static final int listen_tab_background_normal = 2131100559;
    public static final int listview_divider = 2131100564;
    public static final int listview_item_bg_normal = 2131100565;
    public static final int listview_item_normal = 2131100566;
    public static final int localstack_tab_textcolor_endcolor = 2131100570;
    public static final int localstore_image_blurcolor = 2131100580;
    public static final int localstore_img_loading = 2131100581;
    public static final int localstore_img_loading_305 = 2131100582;
    public static final int localstore_textcolor_white = 2131100596;
    public static final int material_blue_grey_800 = 2131100605;
    public static final int material_blue_grey_900 = 2131100606;
    public static final int material_blue_grey_950 = 2131100607;
    public static final int material_deep_teal_200 = 2131100608;
    public static final int material_deep_teal_500 = 2131100609;
    /**
     * material_grey_100, material_grey_300 and material_grey_50 take 2131100610, 2131100611 and
     * 2131100612 in that order. The trailing number is compared as text, so 50 comes after 300.
     */
    public static final int material_grey_100 = 2131100610;
    public static final int material_grey_300 = 2131100611;
    public static final int material_grey_50 = 2131100612;
    public static final int material_grey_600 = 2131100613;
    public static final int material_grey_800 = 2131100614;
    public static final int material_grey_850 = 2131100615;
    public static final int material_grey_900 = 2131100616;
    public static final int monthly_vip_card_status_color_selector = 2131100624;
    public static final int monthly_vip_card_title_status_color_selector = 2131100625;
    public static final int monthly_vip_faqs_click_selector = 2131100626;
    public static final int monthly_vip_gold_btn_txt_color_selector = 2131100627;
    public static final int music_playing_color = 2131100656;
    public static final int new_oppo_color_c101 = 2131100661;
    public static final int new_oppo_color_c101_50_opacity = 2131100662;
    public static final int new_oppo_color_c101_transparent = 2131100663;
    public static final int new_oppo_color_c102 = 2131100664;
    public static final int new_oppo_color_c103 = 2131100665;
    public static final int new_oppo_color_c104 = 2131100666;
    public static final int new_oppo_color_c105 = 2131100667;
    public static final int new_oppo_color_c106 = 2131100668;
    public static final int new_oppo_color_c107 = 2131100669;
    public static final int new_oppo_color_c107_with_night = 2131100670;
    public static final int new_oppo_color_c108 = 2131100671;
    public static final int new_oppo_color_c109 = 2131100672;
    public static final int new_oppo_color_c110 = 2131100673;
    public static final int new_oppo_color_c111 = 2131100674;
    public static final int new_oppo_color_c112 = 2131100675;
    public static final int new_oppo_color_c115 = 2131100676;
    public static final int new_oppo_color_c301 = 2131100677;
    public static final int new_oppo_color_c302 = 2131100678;
    public static final int new_oppo_color_c303 = 2131100679;
    public static final int new_oppo_color_c401 = 2131100680;
    public static final int new_oppo_color_c402 = 2131100681;
    public static final int new_oppo_color_c403 = 2131100682;
    public static final int new_oppo_color_c501 = 2131100683;
    public static final int new_oppo_color_c502 = 2131100684;
    public static final int night_highlight = 2131100685;
    public static final int night_highlight_unable = 2131100686;
    public static final int night_mode_navibar_color = 2131100687;
    public static final int note_line_color = 2131100688;
    public static final int note_paint_color = 2131100689;
    public static final int note_remark_color = 2131100690;
    public static final int notification_action_color_filter = 2131100693;
    public static final int notification_icon_bg_color = 2131100694;
    public static final int notification_material_background_media_default_color = 2131100695;
    public static final int number_indicator_textcolor = 2131100696;
    /**
     * obscure_color_0D (2131100697) comes before obscure_color_1 (2131100698) because '0' sorts
     * before '1'. The suffix is part of the name and is not read as a number.
     */
    public static final int obscure_color_0D = 2131100697;
    public static final int obscure_color_1 = 2131100698;
    public static final int obscure_color_10 = 2131100699;
    public static final int obscure_color_15 = 2131100700;
    public static final int obscure_color_20 = 2131100701;
    public static final int obscure_color_30 = 2131100702;
    /**
     * The oppo_color_ and new_oppo_color_ groups are distinct resources with distinct IDs.
     * new_oppo_color_c101 is 2131100661 and oppo_color_c101 is 2131100704, so a value from one
     * group never stands in for the other.
     */
    public static final int oppo_color_c101 = 2131100704;
    public static final int oppo_color_c102 = 2131100705;
    public static final int oppo_color_c103 = 2131100706;
    public static final int oppo_color_c104 = 2131100707;
    public static final int oppo_color_c104_pressed = 2131100708;
    public static final int oppo_color_c105 = 2131100709;
    public static final int oppo_color_c106 = 2131100710;
    public static final int oppo_color_c107 = 2131100711;
    public static final int oppo_color_c201 = 2131100712;
    public static final int oppo_color_c202 = 2131100713;
    public static final int oppo_color_c203 = 2131100714;
    public static final int oppo_color_c204 = 2131100715;
    public static final int oppo_color_c301 = 2131100716;
    public static final int oppo_listview_item_bg_pressed = 2131100719;
    public static final int oppo_listview_item_divider = 2131100720;
    public static final int oppo_listview_item_gap = 2131100721;
    public static final int oppo_listview_item_pressed = 2131100722;
    public static final int oppo_search_hint_color = 2131100723;
    public static final int oppo_text_color_c101 = 2131100729;
    public static final int oppo_text_color_c102 = 2131100730;
    public static final int oppo_text_color_c104_selector = 2131100731;
    public static final int oppo_text_color_c105 = 2131100732;
    public static final int oppo_text_color_c106 = 2131100733;
    public static final int oppo_text_color_c107 = 2131100734;
    public static final int oppo_text_color_c201 = 2131100735;
    public static final int oppo_text_color_c201_c203 = 2131100736;
    public static final int oppo_text_color_c201_select = 2131100737;
    public static final int oppo_text_color_c202 = 2131100738;
    public static final int oppo_text_color_c301 = 2131100739;
    public static final int oppo_text_color_c302 = 2131100740;
    public static final int oppo_underline_green = 2131100741;
    public static final int orange_button_bg_normal = 2131100742;
    public static final int orange_button_bg_press = 2131100743;
    public static final int pager_sliding_tab_strip = 2131100744;
    public static final int pay_edu_reward_text_color = 2131100746;
    public static final int pay_edu_reward_text_color_can = 2131100747;
    public static final int pay_edu_reward_text_color_cannot = 2131100748;
    public static final int paypage_paymonth_textcolor = 2131100754;
    public static final int pk_color_title_c1 = 2131100761;
    public static final int player_notification_bg = 2131100763;
    public static final int popdialog_icon_bg_pressed = 2131100765;
    public static final int popup_menu_item_bg_pressed = 2131100766;
    public static final int popupmenu_item_divider_color = 2131100768;
    public static final int primary_dark_material_dark = 2131100772;
    public static final int primary_dark_material_light = 2131100773;
    public static final int primary_material_dark = 2131100774;
    public static final int primary_material_light = 2131100775;
    public static final int primary_text_default_material_dark = 2131100776;
    public static final int primary_text_default_material_light = 2131100777;
    public static final int primary_text_disabled_material_dark = 2131100778;
    public static final int primary_text_disabled_material_light = 2131100779;
    public static final int profile_account_charge_btn_textcolor = 2131100780;
    public static final int profile_account_not_login_button_textcolor = 2131100781;
    public static final int profile_avatar_login_circle_bg = 2131100782;
    public static final int profile_bottom_text_color = 2131100784;
    public static final int profile_info_color = 2131100786;
    public static final int profile_text_color = 2131100788;
    public static final int progress_button_color = 2131100790;
    public static final int progress_button_color_20 = 2131100791;
    public static final int pure_white = 2131100794;
    public static final int rank_desc_bg = 2131100802;
    public static final int rank_diff_down = 2131100803;
    public static final int rank_diff_up = 2131100804;
    public static final int rank_left_tab_normal = 2131100806;
    public static final int read_day_read_page_banner_bg = 2131100807;
    public static final int read_day_read_page_prompt_red = 2131100808;
    public static final int read_day_read_page_prompt_white = 2131100809;
    public static final int read_day_read_page_prompt_yellow = 2131100810;
    public static final int read_gene_property_division_color = 2131100811;
    public static final int read_gene_property_textcolor = 2131100812;
    public static final int reader_page_adv_night_shadow = 2131100824;
    public static final int reader_page_back_button_bg = 2131100825;
    public static final int reader_page_paopao_dialog_item_pressed_bg_color = 2131100826;
    public static final int reader_page_top_text_daylight_mode = 2131100827;
    public static final int reader_page_top_text_night_mode = 2131100828;
    public static final int reader_page_white_button_bg = 2131100829;
    public static final int readerendpage_change_pressed_color = 2131100830;
    public static final int readerendpage_strokeline_color = 2131100831;
    public static final int readerpage_active_text_color = 2131100832;
    public static final int readerpage_galdelix_bt_text_color = 2131100833;
    public static final int readerpage_topbialog_addesc_color = 2131100834;
    public static final int readerpage_topbialog_adtitle_color = 2131100835;
    public static final int reading_ad_app_btn_install = 2131100836;
    public static final int reading_ad_app_btn_install_bg = 2131100837;
    public static final int reading_ad_app_btn_installed = 2131100840;
    public static final int reading_ad_app_btn_installed_bg = 2131100841;
    public static final int reading_ad_app_btn_normal = 2131100842;
    public static final int reading_ad_app_btn_normal_bg = 2131100844;
    public static final int reading_ad_app_btn_progress = 2131100845;
    public static final int reading_ad_app_btn_progress_bg = 2131100848;
    public static final int readpage_chapter_adv_color = 2131100849;
    public static final int readpage_chapter_item_current = 2131100850;
    public static final int readpage_chapter_item_payed = 2131100851;
    public static final int readpage_chapter_item_unpayed = 2131100852;
    public static final int readpage_divider = 2131100853;
    public static final int readpage_primary_pay_btn_text_color_night = 2131100856;
    public static final int readpage_reward_dialog_bg = 2131100857;
    public static final int readpage_second_pay_btn_text_color_night = 2131100858;
    public static final int readpage_text_indark = 2131100859;
    public static final int recommend_topbanner_indicator_selectedColor = 2131100861;
    public static final int recommend_topbanner_indicator_strokeColor = 2131100862;
    public static final int recommend_topbanner_indicator_unSelectedColor = 2131100863;
    public static final int refresh_float_view_text_color = 2131100864;
    public static final int refresh_header_text_color = 2131100865;
    /**
     * A base name is followed by its longer variants: rg_addbookshelf_btnline_color is 2131100868,
     * then _app_light is 2131100869 and _app_night is 2131100870. Adding a variant name would
     * shift the later entry indices in a fresh resource table, which is why callers must be
     * rebuilt rather than patched.
     */
    public static final int rg_addbookshelf_btnline_color = 2131100868;
    public static final int rg_addbookshelf_btnline_color_app_light = 2131100869;
    public static final int rg_addbookshelf_btnline_color_app_night = 2131100870;
    public static final int rg_addbookshelf_close_icon_color_app_light = 2131100871;
    public static final int rg_addbookshelf_close_icon_color_app_night = 2131100872;
    public static final int rg_addbookshelf_color_bg = 2131100873;
    public static final int rg_addbookshelf_color_bg_app_light = 2131100874;
    public static final int rg_addbookshelf_color_bg_app_night = 2131100875;
    public static final int rg_addbookshelf_message_color = 2131100876;
    public static final int rg_addbookshelf_message_color_app_light = 2131100877;
    public static final int rg_addbookshelf_message_color_app_night = 2131100878;
    public static final int rg_addbookshelf_title_color = 2131100879;
    public static final int rg_addbookshelf_title_color_app_light = 2131100880;
    public static final int rg_addbookshelf_title_color_app_night = 2131100881;
    public static final int ripple_material_dark = 2131100882;
    public static final int ripple_material_light = 2131100883;
    public static final int samsung_titlerbar_titlecolor = 2131100888;
    public static final int screen_bg_color = 2131100889;
    public static final int screen_bg_color_no_card = 2131100890;
    public static final int search_zone_card_divider = 2131100915;
    public static final int secondary_text_default_material_dark = 2131100916;
    public static final int secondary_text_default_material_light = 2131100917;
    public static final int secondary_text_disabled_material_dark = 2131100918;
    public static final int secondary_text_disabled_material_light = 2131100919;
    public static final int select_pref_checkbox_text_color = 2131100922;
    public static final int select_pref_checkbox_text_color_full = 2131100923;
    public static final int share_bg = 2131100928;
    public static final int sidebar_item_normal = 2131100929;
    public static final int sidebar_item_pressed = 2131100930;
    public static final int skin_bg_navigation = 2131100936;
    public static final int skin_buy_desc_color = 2131100938;
    public static final int skin_set_reading_infocolor = 2131100942;
    public static final int skin_set_reading_infocolor_night = 2131100943;
    public static final int skin_set_reading_textcolor = 2131100944;
    public static final int skin_set_reading_textcolor_night = 2131100945;
    public static final int skin_set_reading_titlecolor = 2131100946;
    public static final int skin_set_reading_titlecolor_night = 2131100947;
    public static final int skin_tab_textcolor_selector = 2131100948;
    public static final int splash_end_color = 2131100951;
    public static final int splash_start_color = 2131100952;
    public static final int spring_color_red = 2131100953;
    public static final int spring_color_red_press = 2131100954;
    public static final int spring_color_yellow = 2131100955;
    public static final int stack_tab_span_text = 2131100956;
    public static final int stacktab_blue = 2131100958;
    public static final int stacktab_text_mid = 2131100960;
    public static final int stacktab_text_nor = 2131100961;
    public static final int stacktab_text_press = 2131100962;
    public static final int statechangetitler_titler_hide = 2131100963;
    public static final int statechangetitler_titler_normal = 2131100964;
    public static final int statusbar_icon_color_dark = 2131100965;
    public static final int statusbar_icon_color_light = 2131100966;
    public static final int suggest_bg = 2131100985;
    public static final int suggest_copy_color = 2131100986;
    public static final int suggest_hint_color = 2131100987;
    public static final int suggest_hint_out_color = 2131100988;
    public static final int suggest_text_color = 2131100989;
    public static final int switch_thumb_disabled_material_dark = 2131100992;
    public static final int switch_thumb_disabled_material_light = 2131100993;
    public static final int switch_thumb_material_dark = 2131100994;
    public static final int switch_thumb_material_light = 2131100995;
    public static final int switch_thumb_normal_material_dark = 2131100996;
    public static final int switch_thumb_normal_material_light = 2131100997;
    public static final int tab_bg_white_imm = 2131100998;
    /**
     * The text_color_c* group (2131101005 onward) and the color_C* group (2131099915 onward) are
     * separate entries even where the suffixes match. Equal suffixes do not mean equal IDs.
     */
    public static final int text_color_c101 = 2131101005;
    public static final int text_color_c102 = 2131101006;
    public static final int text_color_c103 = 2131101007;
    public static final int text_color_c104 = 2131101008;
    public static final int text_color_c201 = 2131101009;
    public static final int text_color_c201_selector = 2131101010;
    public static final int text_color_c201_white_selector = 2131101011;
    public static final int text_color_c301 = 2131101012;
    public static final int text_color_c401 = 2131101013;
    public static final int text_color_c601 = 2131101014;
    public static final int text_color_c701 = 2131101015;
    public static final int text_color_c801 = 2131101016;
    public static final int text_loading_page_night = 2131101019;
    public static final int text_night_1 = 2131101020;
    public static final int text_night_2 = 2131101021;
    public static final int textcolor_black = 2131101022;
    public static final int textcolor_blue = 2131101023;
    public static final int textcolor_gray = 2131101024;
    public static final int textcolor_green = 2131101025;
    public static final int textcolor_greengray = 2131101027;
    public static final int textcolor_orange = 2131101029;
    public static final int textcolor_red = 2131101030;
    public static final int textcolor_white = 2131101031;
    public static final int titleTextColor1 = 2131101033;
    public static final int titleTextColor2 = 2131101034;
    public static final int titleTextColor3 = 2131101035;
    public static final int titleTextColor4 = 2131101036;
    public static final int titleTextColor5 = 2131101037;
    public static final int tooltip_background_dark = 2131101042;
    public static final int tooltip_background_light = 2131101043;
    public static final int top_bottom_divider = 2131101044;
    public static final int top_tabs_textcolor_selector = 2131101045;
    /**
     * translucent is 2131101057 and sits in name order between top_tabs_textcolor_selector and
     * underline_blue. The listing keeps this one order throughout, so a new field belongs at its
     * sorted position with a value that still rises.
     */
    public static final int translucent = 2131101057;
    public static final int underline_blue = 2131101070;
    public static final int upgrade_btn_normal_color = 2131101071;
    public static final int upgrade_dialog_content = 2131101072;
    public static final int upgrade_dialog_gray = 2131101073;
    public static final int upgrade_green = 2131101074;
    public static final int upsdk_color_gray_1 = 2131101075;
    public static final int upsdk_color_gray_10 = 2131101076;
    public static final int upsdk_color_gray_7 = 2131101077;
    public static final int vip_card_title_text_color = 2131101082;
    public static final int vote_comment_edit_divider_color_init = 2131101085;
    public static final int vote_comment_edit_divider_color_input = 2131101086;
    public static final int vote_comment_limit_max_text_color = 2131101087;
    public static final int vote_comment_limit_min_text_color = 2131101088;
    public static final int vote_dialog_reward_default_option_textcolor = 2131101089;
    public static final int vote_discuss_textcolor_selector = 2131101090;
    public static final int vote_textblack = 2131101091;
    public static final int wallet_sdk_black_title = 2131101094;
    public static final int wallet_sdk_hwpay_bg_color = 2131101096;
    /**
     * white (2131101101) and pure_white (2131100794) are separate resources with separate IDs, as
     * are white and feedback_white (2131100399). The name does not say whether the resolved colors
     * are equal.
     */
    public static final int white = 2131101101;
    public static final int white_button_bg_normal = 2131101102;
    /**
     * The last field is 2131101103, which is 0x7F0605AF with entry index 0x05AF, or 1455. The
     * 16-bit entry field goes up to 0xFFFF, so every ID here stays within type 0x06.
     */
    public static final int white_button_bg_press = 2131101103;
    }

    public static final class dimen {
/**
 * Every field is a public static final int with a literal initializer, so it is a compile-time
 * constant. Java copies such values into each class that reads them when that class is compiled.
 * If a value here changes, every class that uses it must be recompiled too, or it keeps the old
 * number. The class is final and has only static members, so it is not meant to be extended or
 * built up.
 */
  /**
   * Worked example: 2131165186 is 0x7F070002 in hex. The last value in the class, 2131166567, is
   * 0x7F070567. Every value lies between these two, so all entries share the upper 16 bits 0x7F07.
   * Only the lower 16 bits tell one entry from another. This matches the standard Android resource
   * ID layout 0xPPTTEEEE: package byte, then type byte, then entry index.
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
   * The numbering has gaps. The value before this one is 2131165266 and this one is 2131165268, so
   * 2131165267 is skipped. Never derive an ID by adding an offset to a neighbouring constant.
   * Always refer to the field by name.
   */
  public static final int activity_horizontal_margin = 2131165268;
  public static final int activity_vertical_margin = 2131165270;
  public static final int audio_and_read_tip_marginright = 2131165273;
  public static final int audio_and_read_tip_margintop = 2131165274;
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
  public static final int bc_sales_img_width = 2131165312;
  public static final int bc_value_text_size = 2131165313;
  public static final int bightmodel_tip_height = 2131165314;
  public static final int bightmodel_tip_width = 2131165315;
  public static final int book_coin_charge_item_coin_size = 2131165316;
  public static final int book_coin_charge_item_space = 2131165317;
  public static final int book_shelf_header_adv_with_reflection_margin_top = 2131165327;
  public static final int bookshelf_history_tip_marginright = 2131165346;
  public static final int bookshelf_history_tip_margintop = 2131165347;
  public static final int bookshelf_list_item_text_normal_size = 2131165356;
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
  public static final int chapter_item_padding_left = 2131165424;
  public static final int chapter_pay_btn_charge_width = 2131165425;
  public static final int chapter_pay_btn_confirm_width = 2131165426;
  public static final int chapter_pay_item_padding_left = 2131165427;
  public static final int cloud_book_list_item_padding_left = 2131165439;
  public static final int cloud_book_list_item_padding_right = 2131165440;
  public static final int color_circle_loading_strokewidth = 2131165465;
  public static final int color_loading_view_default_length = 2131165466;
  public static final int color_search_view_width = 2131165467;
  public static final int common_bookcover_height = 2131165486;
  public static final int common_bookcover_width = 2131165487;
  public static final int common_cover_shadow_height = 2131165488;
  public static final int common_cover_shadow_width = 2131165489;
  public static final int common_divider_div_height = 2131165490;
  public static final int common_divider_height_thick = 2131165491;
  public static final int common_divider_height_thin = 2131165492;
  /**
   * Name order here compares characters by code, not numbers by value. That is why common_dp_07
   * comes before common_dp_1 and common_dp_100 comes before common_dp_104 and common_dp_11. It
   * also explains why the values rise in that same order.
   */
  public static final int common_dp_07 = 2131165494;
  /**
   * The number in a name like common_dp_1 is part of the identifier only. This field holds
   * 2131165495, not 1. Any real size comes from the resource it points to.
   */
  public static final int common_dp_1 = 2131165495;
  public static final int common_dp_10 = 2131165496;
  public static final int common_dp_100 = 2131165497;
  public static final int common_dp_104 = 2131165498;
  public static final int common_dp_11 = 2131165499;
  public static final int common_dp_110 = 2131165500;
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
   * common_dp_1_3 sorts after common_dp_196 because the underscore has a higher character code
   * than any digit. Its value, 2131165523, is therefore higher than common_dp_196's 2131165522.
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
   * common_dp_4 comes after common_dp_38 and before common_dp_40 because of character order. The
   * value 2131165552 is skipped between common_dp_38 and this entry.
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
  public static final int compat_button_inset_horizontal_material = 2131165619;
  public static final int compat_button_inset_vertical_material = 2131165620;
  public static final int compat_button_padding_horizontal_material = 2131165621;
  public static final int compat_button_padding_vertical_material = 2131165622;
  public static final int compat_control_corner_material = 2131165623;
  public static final int compat_notification_large_icon_max_height = 2131165624;
  public static final int compat_notification_large_icon_max_width = 2131165625;
  public static final int corner_background_margin_left_right = 2131165627;
  public static final int devider_height = 2131165679;
  public static final int disabled_alpha_material_dark = 2131165683;
  public static final int disabled_alpha_material_light = 2131165684;
  public static final int discover_tip_save_margin_left = 2131165685;
  public static final int discover_tip_save_margin_top_1 = 2131165686;
  public static final int discover_tip_save_margin_top_2 = 2131165687;
  public static final int download_bar_height = 2131165693;
  public static final int download_bar_item_icon_size = 2131165694;
  public static final int download_bar_item_min_text = 2131165695;
  public static final int download_bar_item_text = 2131165696;
  public static final int empty_gene_width = 2131165717;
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
  public static final int line_space_big = 2131166099;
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
  public static final int localstore_imgsize_bigcover_height = 2131166153;
  /**
   * The width entry is 2131166155 and the matching height entry is 2131166153. The value between
   * them is skipped, so width is not simply height plus one.
   */
  public static final int localstore_imgsize_bigcover_width = 2131166155;
  public static final int localstore_imgsize_mid_cover_height = 2131166157;
  public static final int localstore_imgsize_mid_cover_width = 2131166158;
  public static final int localstore_imgsize_super_bigcover_height = 2131166163;
  public static final int localstore_imgsize_super_bigcover_width = 2131166164;
  public static final int localstore_textsize_13 = 2131166171;
  public static final int localstore_textsize_16 = 2131166173;
  public static final int localstore_textsize_18 = 2131166174;
  public static final int maintab_tip_discover_margin_left = 2131166187;
  public static final int maintab_tip_feed_margin_left = 2131166188;
  public static final int maintab_tip_img_height = 2131166189;
  public static final int maintab_tip_img_width = 2131166190;
  public static final int maintab_tip_margin_bottom = 2131166191;
  public static final int maintab_tip_margin_left = 2131166192;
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
  public static final int modify_gene_item_height = 2131166211;
  public static final int modify_gene_item_width = 2131166212;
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
  public static final int pay_page_button_margin_top = 2131166294;
  public static final int pay_page_price_margin_left = 2131166295;
  public static final int paypage_batbuy2_marginTop = 2131166296;
  public static final int paypage_batbuy_posY_relative_btn = 2131166297;
  public static final int paypage_btn_height = 2131166298;
  public static final int paypage_btn_margin_center = 2131166300;
  public static final int paypage_btn_margin_horizonal = 2131166301;
  public static final int paypage_btn_margin_top = 2131166302;
  public static final int paypage_btn_width = 2131166303;
  public static final int paypage_checkbox_size = 2131166304;
  public static final int paypage_text_margin_bottom = 2131166305;
  public static final int paypage_title_margin_bottom = 2131166306;
  public static final int pref_grid_header_margin_bottom = 2131166321;
  public static final int pref_grid_header_margin_top = 2131166322;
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
  public static final int read_page_menu_item_padding_left = 2131166355;
  public static final int read_page_menu_item_padding_right = 2131166356;
  public static final int reader_button_size = 2131166357;
  public static final int reader_endpage_hor_margin_bottom = 2131166359;
  public static final int reader_endpage_hor_margin_top = 2131166360;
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
  public static final int readpage_more_setting_padding_left = 2131166378;
  public static final int readpage_search_item_padding_left = 2131166379;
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
  public static final int screen_max_font_size = 2131166415;
  public static final int screen_min_font_size = 2131166416;
  public static final int screen_statusbar_height = 2131166417;
  public static final int search__tool_result_divider_div_height = 2131166418;
  public static final int search_option_grid_height = 2131166419;
  public static final int skin_list_cover_height = 2131166444;
  public static final int skin_list_cover_width = 2131166445;
  public static final int sliding_tab_red_dot_left_margin = 2131166446;
  public static final int sliding_tab_red_dot_top_margin = 2131166447;
  public static final int sliding_tab_red_dot_width_height = 2131166448;
  public static final int spacing_l = 2131166449;
  /**
   * The _reverse entries are separate resources with their own IDs. For example, spacing_l is
   * 2131166449 and spacing_l_reverse is 2131166450. Nothing in this class links one value to the
   * other.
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
   * text_size_s1 comes after text_size_class_7 because 's' follows 'c'. The value 2131166485
   * between them is skipped.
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
  public static final int upsdk_margin_l = 2131166536;
  public static final int upsdk_margin_m = 2131166537;
  public static final int upsdk_margin_xs = 2131166538;
  public static final int upsdk_master_body_2 = 2131166539;
  public static final int upsdk_master_subtitle = 2131166540;
  public static final int vote_choose_dialog_author_avatar_height = 2131166543;
  public static final int vote_choose_dialog_author_avatar_width = 2131166544;
  public static final int vote_dialog_author_tag_margin_top = 2131166545;
  public static final int vote_dialog_basic_info_margin_top = 2131166546;
  public static final int vote_dialog_basic_info_textview_padding_left = 2131166547;
  public static final int vote_dialog_bottom_margin_bottom = 2131166548;
  public static final int vote_dialog_reward_default_option_height = 2131166550;
  public static final int vote_dialog_reward_default_option_height_landscape = 2131166551;
  public static final int vote_dialog_reward_default_option_margin_bottom = 2131166552;
  public static final int vote_dialog_reward_default_option_number_text_margin_top = 2131166554;
  public static final int vote_dialog_reward_default_option_number_text_margin_top_landsacpe = 2131166555;
  public static final int vote_dialog_reward_default_option_number_text_textsize_landsacpe = 2131166556;
  public static final int vote_dialog_reward_default_option_unit_text_margin_bottom = 2131166557;
  public static final int vote_dialog_reward_default_option_width = 2131166558;
  public static final int vote_dialog_reward_default_option_width_landscape = 2131166559;
  public static final int vote_dialog_reward_option_gift_text_margin_bottom = 2131166560;
  public static final int vote_dialog_reward_option_gift_text_margin_bottom_landscape = 2131166561;
  public static final int vote_tip_marginright = 2131166564;
  public static final int vote_tip_margintop = 2131166565;
  /**
   * This is the highest value in the class: 2131166567, or 0x7F070567. Its lower 16 bits are
   * 0x0567, still well below 0xFFFF, so every entry fits in the shared 0x7F07 range.
   */
  public static final int zoom_font_step_size = 2131166567;
    }

    public static final class id {
/**
 * Each field is public static final with a literal value, so each is a compile-time constant. Java
 * copies such constants into every class compiled against them. A changed value here therefore
 * reaches other classes only after they are recompiled. Reading one of these fields never runs
 * this class's initializer. The same property lets any field serve as a case label in a switch,
 * and two fields with equal values could not both be cases of one switch.
 */
    /**
     * ALT holds the smallest value in the class, 2131296256, and zoomoutButton the largest,
     * 2131300666. That span covers 4411 ints, but only 1822 fields are declared. At least 2589
     * values inside the span therefore belong to no field. A value falling in the span is no proof
     * that a field carries it, and indexing an array by id minus ALT would leave it mostly empty.
     */
    public static final int ALT = 2131296256;
    /**
     * Every value in this class is at least 2131296256, so none equals 0 or View.NO_ID (-1).
     * Callers may keep either of those as a marker for "no id" without clashing with a field here.
     */
    public static final int BLUE = 2131296257;
    public static final int BaseQuickAdapter_databinding_support = 2131296258;
    public static final int BaseQuickAdapter_dragging_support = 2131296259;
    public static final int BaseQuickAdapter_swiping_support = 2131296260;
    public static final int BaseQuickAdapter_viewholder_support = 2131296261;
    public static final int CTRL = 2131296262;
    public static final int CYAN = 2131296263;
    /**
     * Consecutive fields need not hold consecutive values. CYAN is 2131296263 and FUNCTION is
     * 2131296265, and no field here carries 2131296264. SHIFT (2131296275) and SYM (2131296277)
     * leave a similar hole, and about_version jumps six above YELLOW.
     */
    public static final int FUNCTION = 2131296265;
    public static final int GRAY = 2131296266;
    public static final int GREEN = 2131296267;
    public static final int Intelligent_color = 2131296268;
    public static final int META = 2131296269;
    public static final int ORANGE = 2131296270;
    public static final int PURPLE = 2131296271;
    public static final int RED = 2131296272;
    public static final int RelativeLayout_Item = 2131296273;
    public static final int SCORE = 2131296274;
    public static final int SHIFT = 2131296275;
    public static final int SYM = 2131296277;
    public static final int ShadowLayer_1 = 2131296278;
    public static final int ShadowLayer_2 = 2131296279;
    public static final int ShadowLayer_3 = 2131296280;
    public static final int ShadowLayer_4 = 2131296281;
    public static final int YELLOW = 2131296282;
    public static final int about_version = 2131296288;
    public static final int above = 2131296289;
    public static final int accessibility_action_clickable_span = 2131296290;
    /**
     * The accessibility_custom_action_ fields follow the text order of their suffixes, not numeric
     * order. _10 (2131296293) sits right after _1, so _0 + 2 lands on _10, while _2 is 2131296303.
     * An index must be mapped to one of these ids through an explicit list of the fields, never by
     * adding it to _0.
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
     * _2 is 2131296303, twelve above _0, because _10 through _19 sort between _1 and _2 as text.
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
    public static final int account_charge_success = 2131296324;
    public static final int account_info_view = 2131296325;
    public static final int achieve_divider = 2131296329;
    public static final int achievement_content = 2131296330;
    public static final int achievement_title = 2131296331;
    public static final int action = 2131296332;
    public static final int action0 = 2131296333;
    public static final int action_bar = 2131296334;
    public static final int action_bar_activity_content = 2131296335;
    public static final int action_bar_container = 2131296336;
    public static final int action_bar_root = 2131296337;
    public static final int action_bar_spinner = 2131296338;
    public static final int action_bar_subtitle = 2131296339;
    public static final int action_bar_title = 2131296340;
    public static final int action_clear = 2131296341;
    public static final int action_container = 2131296343;
    public static final int action_context_bar = 2131296344;
    public static final int action_divider = 2131296345;
    public static final int action_image = 2131296348;
    public static final int action_menu_divider = 2131296349;
    public static final int action_menu_presenter = 2131296350;
    public static final int action_mode_bar = 2131296351;
    public static final int action_mode_bar_stub = 2131296352;
    public static final int action_mode_close_button = 2131296353;
    public static final int action_save = 2131296357;
    public static final int action_selection = 2131296359;
    public static final int action_settings = 2131296360;
    public static final int action_share = 2131296361;
    public static final int action_text = 2131296362;
    public static final int action_top_right = 2131296363;
    public static final int actionbar = 2131296365;
    public static final int actions = 2131296366;
    public static final int activity_chooser_view_content = 2131296367;
    public static final int activity_info = 2131296368;
    public static final int activity_info_land = 2131296369;
    public static final int activity_text = 2131296370;
    public static final int activity_text_land = 2131296371;
    public static final int ad_app_title_block = 2131296372;
    public static final int ad_close_dialog = 2131296373;
    public static final int ad_content_why_container = 2131296374;
    public static final int ad_main_content = 2131296375;
    public static final int ad_tv_label = 2131296376;
    public static final int add = 2131296377;
    public static final int addBookshelf_btn_divider = 2131296378;
    public static final int add_area = 2131296379;
    public static final int add_layout = 2131296381;
    public static final int add_layout_btn = 2131296382;
    public static final int addbookshelf = 2131296383;
    public static final int addbookshelf_container = 2131296384;
    public static final int addshelf = 2131296385;
    public static final int addshelf_child = 2131296386;
    public static final int adv_tag = 2131296404;
    public static final int adv_text = 2131296405;
    public static final int adv_txt = 2131296408;
    public static final int adview = 2131296411;
    public static final int adview_container = 2131296412;
    public static final int agreement_and_privacy = 2131296424;
    public static final int alertTitle = 2131296428;
    public static final int all = 2131296429;
    public static final int all_note_layout = 2131296430;
    public static final int allsize_textview = 2131296431;
    public static final int always = 2131296432;
    public static final int announcement_bottom_line = 2131296434;
    public static final int announcement_bottom_line2 = 2131296435;
    public static final int announcement_content_layout = 2131296436;
    public static final int announcement_content_text = 2131296437;
    public static final int announcement_image = 2131296438;
    public static final int announcement_top_line = 2131296439;
    public static final int app_name = 2131296450;
    public static final int appsize_textview = 2131296458;
    public static final int arrow = 2131296461;
    public static final int async = 2131296463;
    public static final int audio_chapter_download_child_download_layout = 2131296466;
    public static final int audio_chapter_download_child_progress_img = 2131296467;
    public static final int audio_chapter_download_child_progress_text = 2131296468;
    public static final int author_books = 2131296483;
    public static final int author_books_container = 2131296484;
    public static final int author_change_books = 2131296485;
    public static final int author_relate_book_area = 2131296499;
    public static final int auto_pay_check = 2131296507;
    public static final int autoscroll_add_speed = 2131296511;
    public static final int autoscroll_btn_mode = 2131296512;
    public static final int autoscroll_btn_mode_layout = 2131296513;
    public static final int autoscroll_btn_stop = 2131296514;
    public static final int autoscroll_just_speed_buttons = 2131296515;
    public static final int autoscroll_reduce_speed = 2131296516;
    public static final int autoscroll_speed_num = 2131296517;
    public static final int autoscroll_speed_num_tv = 2131296518;
    public static final int backPicture = 2131296528;
    public static final int barrier = 2131296536;
    public static final int base_card_xlcover_style_h3 = 2131296538;
    public static final int base_list_header = 2131296541;
    public static final int batter_view = 2131296542;
    public static final int beginning = 2131296543;
    public static final int black_divider = 2131296572;
    public static final int blew = 2131296573;
    public static final int blocking = 2131296574;
    public static final int body = 2131296575;
    public static final int book_charge_result_coin_key_text = 2131296591;
    public static final int book_charge_result_coin_text = 2131296592;
    public static final int book_charge_result_coupon_layout = 2131296593;
    public static final int book_charge_result_coupon_text = 2131296594;
    public static final int book_charge_result_delay_info_text = 2131296595;
    public static final int book_coin_charge_announcement = 2131296598;
    public static final int book_coin_charge_explain_content_text = 2131296599;
    public static final int book_coin_charge_explain_layout = 2131296600;
    public static final int book_coin_charge_grid = 2131296601;
    public static final int book_coin_charge_item_coin_text = 2131296602;
    public static final int book_coin_charge_item_gift_info_layout = 2131296603;
    public static final int book_coin_charge_item_gift_info_text = 2131296604;
    public static final int book_coin_charge_item_layout = 2131296605;
    public static final int book_coin_charge_item_price_edit = 2131296606;
    public static final int book_coin_charge_item_price_text = 2131296607;
    public static final int book_coin_charge_item_price_unit = 2131296608;
    public static final int book_coin_charge_layout = 2131296609;
    public static final int book_coin_charge_pay_btn = 2131296610;
    public static final int book_coin_charge_pay_layout = 2131296611;
    public static final int book_content = 2131296613;
    public static final int book_cover_tag = 2131296619;
    public static final int book_detail_divider = 2131296622;
    public static final int book_discount_msg = 2131296628;
    public static final int book_horizontal = 2131296629;
    public static final int book_icon = 2131296630;
    public static final int book_monthly_vip_scrollview = 2131296645;
    public static final int book_name = 2131296646;
    public static final int book_part_chapter_tip = 2131296651;
    public static final int book_to_shelf = 2131296664;
    public static final int bookclub = 2131296674;
    public static final int bookclub_text = 2131296679;
    public static final int bookclub_tip = 2131296681;
    public static final int bookcoin_charge_dialog = 2131296684;
    public static final int bookinfo_action = 2131296698;
    public static final int bookinfo_action_right_arrow = 2131296699;
    public static final int bookinfo_author = 2131296700;
    public static final int bookinfo_cover = 2131296708;
    public static final int bookinfo_name = 2131296723;
    public static final int bookinfo_price = 2131296729;
    public static final int bookinfo_status = 2131296740;
    public static final int bookinfo_type = 2131296748;
    public static final int bookinfo_words = 2131296754;
    public static final int bookmarklist = 2131296760;
    public static final int bookname = 2131296761;
    public static final int books_score = 2131296762;
    public static final int books_score_1 = 2131296763;
    public static final int books_score_2 = 2131296764;
    public static final int books_score_3 = 2131296765;
    public static final int bookshelf_action_more = 2131296768;
    public static final int bookshelf_advheader_lefticon = 2131296770;
    public static final int bookshelf_advheader_righticon = 2131296771;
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
    public static final int bottom_layout = 2131296820;
    public static final int bt_button1 = 2131296828;
    public static final int bt_buy = 2131296829;
    public static final int bt_chapter_pay_newuser_gift = 2131296830;
    public static final int bt_continue_read = 2131296831;
    public static final int btn_arrow = 2131296841;
    public static final int btn_bitch_buy_tip_button = 2131296842;
    public static final int btn_button = 2131296843;
    public static final int btn_buy_cancel = 2131296844;
    public static final int btn_buy_cancel_layout = 2131296845;
    public static final int btn_buy_cancel_loading = 2131296846;
    public static final int btn_buy_charge = 2131296847;
    public static final int btn_buy_confirm = 2131296848;
    public static final int btn_buy_confirm_layout = 2131296849;
    public static final int btn_buy_confirm_tip = 2131296850;
    public static final int btn_buy_divide = 2131296851;
    public static final int btn_buy_tip = 2131296852;
    public static final int btn_free_ad_by_join_task = 2131296859;
    public static final int btn_free_ad_by_join_vip = 2131296860;
    public static final int btn_history_item = 2131296862;
    public static final int btn_layout = 2131296863;
    public static final int btn_modify_my_gene = 2131296865;
    public static final int btn_more = 2131296866;
    public static final int btn_not_interesting = 2131296867;
    public static final int btn_open = 2131296870;
    public static final int btn_reader = 2131296871;
    public static final int btn_receive = 2131296872;
    public static final int btn_save = 2131296878;
    public static final int bubble = 2131296891;
    public static final int button = 2131296893;
    public static final int buttonPanel = 2131296897;
    public static final int buttonText = 2131296898;
    public static final int buttonTitleText = 2131296899;
    public static final int button_agree = 2131296900;
    public static final int button_all = 2131296901;
    public static final int button_divider = 2131296904;
    public static final int button_monthticket = 2131296906;
    public static final int button_one = 2131296907;
    public static final int button_recommend = 2131296908;
    public static final int button_reply = 2131296909;
    public static final int button_reward = 2131296910;
    public static final int button_three = 2131296911;
    public static final int button_two = 2131296912;
    public static final int buy_layout = 2131296914;
    public static final int buy_limit = 2131296915;
    public static final int buy_note = 2131296916;
    public static final int calendar = 2131296917;
    public static final int cancel = 2131296919;
    public static final int cancelButton = 2131296920;
    public static final int cancel_action = 2131296921;
    public static final int cancel_bg = 2131296922;
    public static final int cancel_imageview = 2131296926;
    public static final int card_layout = 2131296940;
    public static final int categorybooks_tool_selecte_all = 2131296973;
    public static final int cb_select = 2131296987;
    public static final int center = 2131296992;
    public static final int chains = 2131296995;
    public static final int chapter_choose_list = 2131297003;
    public static final int chapter_comment_area = 2131297004;
    public static final int chapter_discuss = 2131297005;
    public static final int chapter_down_divider = 2131297006;
    public static final int chapter_down_title_top_divider = 2131297007;
    public static final int chapter_listitem_divider = 2131297008;
    public static final int chapter_loading = 2131297009;
    public static final int chapter_parser_message = 2131297010;
    public static final int chapter_pay_child_fileExist = 2131297011;
    public static final int chapter_pay_child_file_downloading = 2131297012;
    public static final int chapter_pay_child_file_downloading_icon = 2131297013;
    public static final int chapter_pay_choose_bottom = 2131297014;
    public static final int chapter_pay_choose_bottom_download = 2131297015;
    public static final int chapter_pay_choose_bottom_download_progress = 2131297016;
    public static final int chapter_pay_choose_bottom_download_progress_txt = 2131297017;
    public static final int chapter_pay_choose_bottom_download_progress_view = 2131297018;
    public static final int chapter_pay_choose_bottom_download_switchbg = 2131297019;
    public static final int chapter_pay_choose_bottom_download_switchbg_rl = 2131297020;
    public static final int chapter_pay_choose_bottom_download_title = 2131297021;
    public static final int chapter_pay_choose_bottom_price_info = 2131297022;
    public static final int chapter_pay_choose_bottom_price_info_discount = 2131297023;
    public static final int chapter_pay_choose_bottom_price_info_original = 2131297024;
    public static final int chapter_pay_choose_bottom_price_info_text = 2131297025;
    public static final int chapter_pay_choose_bottom_text = 2131297026;
    public static final int chapter_pay_choose_child_textview = 2131297027;
    public static final int chapter_pay_choose_child_view = 2131297028;
    public static final int chapter_pay_choose_download_mask = 2131297029;
    public static final int chapter_pay_choose_group_view = 2131297030;
    public static final int chapter_pay_choose_title = 2131297031;
    public static final int chapter_pay_empyt_layout = 2131297032;
    public static final int chapter_pay_failed_icon = 2131297033;
    public static final int chapter_pay_group_exist = 2131297034;
    public static final int chapter_pay_loading = 2131297035;
    public static final int chapter_select_all = 2131297036;
    public static final int chaptertext = 2131297038;
    public static final int chbChild = 2131297042;
    public static final int chbGroup = 2131297043;
    public static final int checkbox = 2131297046;
    public static final int checked = 2131297047;
    public static final int chm_action_menu = 2131297049;
    public static final int chm_menu_btn = 2131297050;
    public static final int choose_font_title = 2131297052;
    public static final int chronometer = 2131297059;
    public static final int circle = 2131297060;
    public static final int cl_book1 = 2131297065;
    public static final int cl_book2 = 2131297066;
    public static final int cl_book3 = 2131297067;
    public static final int cl_book4 = 2131297068;
    public static final int cl_buy_buttons = 2131297069;
    public static final int cl_chapter_batch_buy_tip = 2131297070;
    public static final int cl_content = 2131297071;
    public static final int cl_content1 = 2131297072;
    public static final int cl_content2 = 2131297073;
    public static final int cl_content3 = 2131297074;
    public static final int cl_content4 = 2131297075;
    public static final int cl_earn_coupon_block = 2131297076;
    public static final int cl_lcover_content1 = 2131297078;
    public static final int cl_lcover_content2 = 2131297079;
    public static final int cl_lcover_content3 = 2131297080;
    public static final int cl_new_user_gift_get = 2131297081;
    public static final int cl_tags = 2131297082;
    public static final int cl_tip_content = 2131297083;
    public static final int cl_tip_title_view = 2131297084;
    public static final int cl_title_view = 2131297085;
    public static final int clamp = 2131297086;
    public static final int classic = 2131297087;
    /**
     * clearTextBtn (2131297092) and clear_text_btn (2131297093) are two separate ids. A lookup
     * with one does not find a view that carries the other.
     */
    public static final int clearTextBtn = 2131297092;
    public static final int clear_text_btn = 2131297093;
    public static final int click_layout = 2131297095;
    public static final int close_btn = 2131297099;
    public static final int collapseActionView = 2131297124;
    public static final int color_dialog = 2131297125;
    public static final int colorview = 2131297126;
    public static final int comment_layout = 2131297179;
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
    public static final int common_titler = 2131297197;
    public static final int common_titler_1 = 2131297199;
    public static final int commonsetting_bg_0 = 2131297200;
    public static final int commonsetting_bg_1 = 2131297201;
    public static final int commonsetting_bg_2 = 2131297202;
    public static final int commonsetting_bg_3 = 2131297203;
    public static final int commonsetting_bg_4 = 2131297204;
    public static final int commonsetting_bg_5 = 2131297205;
    public static final int commonsetting_bg_6 = 2131297206;
    public static final int commonsetting_bg_7 = 2131297207;
    public static final int commonsetting_bg_scrollview = 2131297208;
    public static final int commonsetting_light_followsys = 2131297209;
    public static final int commonsetting_opt_0 = 2131297210;
    public static final int commonsetting_opt_1 = 2131297211;
    /**
     * No commonsetting_opt_2 field exists, so _3 takes 2131297212, the value right after _1.
     * Computing commonsetting_opt_0 + 3 gives 2131297213, which is _4.
     */
    public static final int commonsetting_opt_3 = 2131297212;
    public static final int commonsetting_opt_4 = 2131297213;
    public static final int commonsetting_opt_PDF = 2131297214;
    public static final int commonsetting_opt_TXT = 2131297215;
    public static final int commonsetting_opt_landscapePortrait = 2131297216;
    public static final int commonsetting_opt_nightmode = 2131297217;
    public static final int commonsetting_theme_set_bg = 2131297218;
    public static final int concept_author = 2131297220;
    public static final int concept_bookitem_divider = 2131297221;
    public static final int concept_bookitem_divider_full = 2131297222;
    public static final int concept_content = 2131297224;
    public static final int concept_cover_img = 2131297226;
    public static final int concept_head_root = 2131297230;
    public static final int concept_img_1 = 2131297233;
    public static final int concept_img_2 = 2131297234;
    public static final int concept_tag_1 = 2131297239;
    public static final int concept_tag_2 = 2131297240;
    public static final int concept_tag_3 = 2131297241;
    public static final int concept_tag_4 = 2131297242;
    public static final int concept_tag_subscript = 2131297243;
    public static final int concept_time = 2131297244;
    public static final int concept_title = 2131297246;
    public static final int cons_root = 2131297263;
    public static final int container = 2131297267;
    public static final int container_books_label = 2131297268;
    public static final int container_books_list1 = 2131297269;
    public static final int container_books_list2 = 2131297270;
    public static final int container_read_online_book_tip = 2131297271;
    public static final int container_vip_rights = 2131297272;
    public static final int container_vip_tip_label = 2131297273;
    /**
     * This is a separate constant from android.R.id.content, which the activity's root content
     * frame carries. findViewById with this field finds only a view that a layout gave this id,
     * and returns null otherwise.
     */
    public static final int content = 2131297274;
    public static final int contentPanel = 2131297275;
    public static final int content_button_divider = 2131297276;
    public static final int content_container = 2131297277;
    public static final int content_layout = 2131297280;
    public static final int content_textview = 2131297282;
    public static final int content_title_container = 2131297283;
    public static final int contextMenuItemName = 2131297287;
    public static final int count = 2131297292;
    public static final int countdown_layout = 2131297293;
    public static final int countdown_textview = 2131297294;
    public static final int cover = 2131297299;
    public static final int cover_book1 = 2131297300;
    /**
     * cover_book10 holds 2131297301, between cover_book1 and cover_book2. So cover_book1 + 1 is
     * cover_book10, and cover_book2 is cover_book1 + 2. Only cover_book2 to cover_book9 match
     * 2131297300 + n.
     */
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
    public static final int custom_progress_dialog_loading_text = 2131297319;
    public static final int dataBinding = 2131297321;
    public static final int decor_content_parent = 2131297333;
    public static final int default_activity_button = 2131297336;
    public static final int default_loading_text = 2131297338;
    public static final int default_progress = 2131297339;
    public static final int defualtUpOrDown = 2131297340;
    public static final int detail_bottom_btns_read = 2131297360;
    public static final int dialog_button = 2131297389;
    public static final int dialog_container = 2131297398;
    public static final int dict_iciba_textview = 2131297404;
    public static final int dict_popup_window_bottom = 2131297405;
    public static final int dict_popup_window_bottom_divideline = 2131297406;
    public static final int dict_popup_window_bottom_line = 2131297407;
    public static final int dict_popup_window_net_error_tip = 2131297408;
    public static final int dict_popup_window_processbar = 2131297409;
    public static final int dict_popup_window_scrollview = 2131297410;
    public static final int dict_popup_window_scrollview_root = 2131297411;
    public static final int dict_popup_window_top = 2131297412;
    public static final int dict_search_button = 2131297413;
    public static final int dict_search_edittext = 2131297414;
    public static final int dict_soso_textview = 2131297415;
    public static final int dimensions = 2131297424;
    public static final int din_bold = 2131297425;
    public static final int direct = 2131297426;
    public static final int disableHome = 2131297427;
    public static final int discount_price = 2131297430;
    public static final int discovery_divider = 2131297448;
    public static final int discovery_icon = 2131297460;
    public static final int discuss_button = 2131297461;
    public static final int div_line_2 = 2131297462;
    public static final int divid_img = 2131297464;
    public static final int divid_line_1 = 2131297465;
    public static final int divide = 2131297466;
    public static final int divide_line_2 = 2131297468;
    public static final int divide_line_3 = 2131297469;
    public static final int divide_line_5 = 2131297470;
    public static final int divide_line_6 = 2131297471;
    public static final int divide_line_7 = 2131297472;
    public static final int divide_line_8 = 2131297473;
    public static final int divider = 2131297475;
    public static final int divider_1 = 2131297477;
    public static final int divider_between_card = 2131297479;
    public static final int divider_inside_1 = 2131297482;
    public static final int divider_inside_2 = 2131297483;
    public static final int divider_line = 2131297484;
    public static final int divider_new_user_gift = 2131297486;
    public static final int divider_space = 2131297488;
    public static final int divider_top = 2131297491;
    public static final int download_info_progress = 2131297493;
    public static final int edit_query = 2131297510;
    public static final int empty_bookmarklist = 2131297515;
    public static final int empty_bottom_divider = 2131297516;
    public static final int empty_container = 2131297517;
    public static final int empty_notelist = 2131297518;
    public static final int empty_page_button = 2131297519;
    public static final int empty_page_content = 2131297520;
    public static final int empty_page_content_title = 2131297521;
    public static final int empty_page_icon = 2131297522;
    public static final int empty_page_reload = 2131297523;
    public static final int empty_page_view = 2131297524;
    public static final int empty_view = 2131297525;
    public static final int enable_service_text = 2131297527;
    public static final int end = 2131297528;
    public static final int end_padder = 2131297532;
    public static final int end_page_card_interactive_area = 2131297533;
    public static final int endpage_adv_container = 2131297538;
    public static final int endpage_layout_horizontal = 2131297544;
    public static final int endpage_layout_vertical = 2131297545;
    public static final int endpage_rating_text = 2131297546;
    public static final int endpage_ratingbar = 2131297547;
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
    public static final int extra_info = 2131297605;
    public static final int failUpOrDown = 2131297606;
    public static final int fake_appBarLayout = 2131297607;
    public static final int feed_title_container = 2131297657;
    public static final int firstFl = 2131297782;
    public static final int first_line_title = 2131297785;
    public static final int fl_ad_disclaimer_ad_container = 2131297789;
    public static final int fl_charge_success = 2131297791;
    public static final int fl_container = 2131297792;
    public static final int fl_online_paypage_progress_button = 2131297796;
    public static final int fl_online_paypage_progress_page = 2131297797;
    public static final int fl_read_txt = 2131297800;
    public static final int follow_system_lighting = 2131297810;
    public static final int follow_system_lighting_close = 2131297811;
    public static final int follow_system_lighting_open = 2131297812;
    public static final int follow_system_lighting_open_close = 2131297813;
    public static final int follow_system_lighting_tv = 2131297814;
    public static final int font_download_reminder_checkbox = 2131297815;
    public static final int font_img = 2131297816;
    public static final int font_name = 2131297817;
    public static final int font_pay = 2131297818;
    public static final int font_size = 2131297819;
    public static final int font_style_item_view_root = 2131297820;
    public static final int font_style_layout = 2131297821;
    public static final int font_style_list = 2131297822;
    public static final int footer_view = 2131297829;
    public static final int forever = 2131297830;
    /**
     * If this is used as a View.setTag(int, Object) key, the view holds one entry under it.
     * Storing anything else under the same id replaces that entry.
     */
    public static final int fragment_container_view_tag = 2131297833;
    public static final int gene_inner_container = 2131297842;
    public static final int gene_outer_container = 2131297843;
    public static final int gene_toolbar = 2131297844;
    public static final int glide_custom_view_target_tag = 2131297849;
    public static final int gone = 2131297853;
    public static final int grid = 2131297854;
    public static final int gridview = 2131297856;
    public static final int group = 2131297861;
    public static final int group_divider = 2131297862;
    public static final int group_more = 2131297863;
    public static final int group_rank_name = 2131297864;
    public static final int group_rank_position = 2131297865;
    public static final int group_switch = 2131297866;
    public static final int guessyoulike = 2131297867;
    public static final int guessyoulike_book_area = 2131297868;
    public static final int guide_img = 2131297875;
    public static final int guide_layout_container = 2131297876;
    public static final int guide_tip_text1 = 2131297885;
    public static final int guide_tip_text2 = 2131297886;
    public static final int guide_tip_text_container = 2131297887;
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
    public static final int helpScrollView = 2131297914;
    public static final int helpScrollView_imgview = 2131297915;
    public static final int history_book_container = 2131298029;
    public static final int history_item_divider = 2131298030;
    public static final int history_topbar_popup = 2131298031;
    public static final int hms_message_text = 2131298032;
    public static final int hms_progress_bar = 2131298033;
    public static final int hms_progress_text = 2131298034;
    /**
     * This is a separate constant from android.R.id.home. The action bar's up button reports
     * android.R.id.home to onOptionsItemSelected, so a check against this field does not match
     * that click.
     */
    public static final int home = 2131298035;
    public static final int homeAsUp = 2131298036;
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
    public static final int ic_left_line = 2131298065;
    public static final int ic_right_line = 2131298066;
    public static final int icon = 2131298067;
    public static final int icon_back = 2131298068;
    public static final int icon_group = 2131298070;
    public static final int ifRoom = 2131298086;
    public static final int image = 2131298087;
    public static final int imageView1 = 2131298090;
    public static final int imageView3 = 2131298092;
    public static final int img = 2131298095;
    public static final int img_about = 2131298096;
    public static final int img_add = 2131298098;
    public static final int img_adv_newtip = 2131298100;
    public static final int img_arrow = 2131298101;
    public static final int img_avatar = 2131298108;
    public static final int img_avatar_mask = 2131298109;
    public static final int img_book_cover = 2131298110;
    public static final int img_book_cover_1 = 2131298111;
    public static final int img_book_cover_2 = 2131298112;
    public static final int img_book_cover_3 = 2131298113;
    public static final int img_book_cover_tag = 2131298115;
    public static final int img_category = 2131298117;
    public static final int img_center = 2131298118;
    public static final int img_check_update = 2131298119;
    public static final int img_comment1 = 2131298121;
    public static final int img_comment2 = 2131298122;
    public static final int img_comment3 = 2131298123;
    public static final int img_comment_container = 2131298124;
    public static final int img_cover = 2131298126;
    public static final int img_cover1 = 2131298127;
    public static final int img_cover2 = 2131298128;
    public static final int img_cover3 = 2131298129;
    public static final int img_cover4 = 2131298130;
    public static final int img_exchange = 2131298138;
    public static final int img_feedback = 2131298143;
    public static final int img_gene_bg = 2131298151;
    /**
     * img_gift_n and tv_gift_name_n share suffixes but no numeric relation: img_gift_1 is
     * 2131298152 and tv_gift_name_1 is 2131300216. Pair them by name.
     */
    public static final int img_gift_1 = 2131298152;
    public static final int img_gift_2 = 2131298153;
    public static final int img_gift_3 = 2131298154;
    public static final int img_gift_4 = 2131298155;
    public static final int img_gift_5 = 2131298156;
    public static final int img_gift_6 = 2131298157;
    public static final int img_icon = 2131298159;
    public static final int img_ink_screen = 2131298161;
    public static final int img_left = 2131298162;
    public static final int img_mark = 2131298165;
    public static final int img_mask = 2131298166;
    public static final int img_plugin_icon = 2131298185;
    /**
     * img_red_dot (2131298189) and img_reddot (2131298190) are distinct ids. Only the one a given
     * layout uses will resolve in it.
     */
    public static final int img_red_dot = 2131298189;
    public static final int img_reddot = 2131298190;
    public static final int img_right = 2131298193;
    public static final int img_right_arrow = 2131298194;
    public static final int img_super_pack = 2131298200;
    public static final int img_tag = 2131298202;
    public static final int img_tag1 = 2131298203;
    /**
     * img_tag11 and img_tag12 sit between img_tag1 and img_tag2, giving img_tag1 2131298203 and
     * img_tag2 2131298206. No member of this group can be reached as img_tag1 + n.
     */
    public static final int img_tag11 = 2131298204;
    public static final int img_tag12 = 2131298205;
    public static final int img_tag2 = 2131298206;
    public static final int img_tag21 = 2131298207;
    public static final int img_tag22 = 2131298208;
    public static final int img_tag3 = 2131298209;
    public static final int img_tag31 = 2131298210;
    public static final int img_tag32 = 2131298211;
    public static final int img_tag_container = 2131298212;
    public static final int img_theme_pic = 2131298213;
    public static final int img_title_tag = 2131298218;
    public static final int img_trend = 2131298232;
    public static final int img_up_line = 2131298233;
    public static final int img_user_icon = 2131298234;
    public static final int imgcontainer = 2131298237;
    public static final int info = 2131298254;
    public static final int infotext = 2131298255;
    public static final int ink_screen_dialog = 2131298258;
    public static final int interact = 2131298269;
    public static final int invisible = 2131298291;
    public static final int italic = 2131298292;
    public static final int item_touch_helper_previous_elevation = 2131298312;
    public static final int item_tts_voice_name = 2131298313;
    public static final int itemview = 2131298316;
    public static final int iv = 2131298317;
    public static final int iv_ad_close = 2131298318;
    public static final int iv_ad_top = 2131298320;
    public static final int iv_addshelf = 2131298321;
    public static final int iv_agree = 2131298322;
    public static final int iv_arrow = 2131298323;
    public static final int iv_author = 2131298324;
    public static final int iv_author_avator = 2131298325;
    public static final int iv_author_avator1 = 2131298326;
    public static final int iv_author_avator2 = 2131298327;
    public static final int iv_author_avator3 = 2131298328;
    public static final int iv_batch_buy_discount_help = 2131298329;
    public static final int iv_batch_buy_popup_close = 2131298330;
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
    public static final int iv_cover_mask1 = 2131298355;
    public static final int iv_cover_mask2 = 2131298356;
    public static final int iv_cover_mask3 = 2131298357;
    public static final int iv_cover_middle = 2131298358;
    public static final int iv_cover_right = 2131298359;
    public static final int iv_crown = 2131298360;
    public static final int iv_heytap_vip_open_flag = 2131298363;
    public static final int iv_icon = 2131298366;
    public static final int iv_icon_tag = 2131298367;
    public static final int iv_img = 2131298368;
    public static final int iv_img1 = 2131298369;
    public static final int iv_img2 = 2131298370;
    public static final int iv_lantern = 2131298373;
    /**
     * iv_label (2131298372) is declared after iv_lantern yet holds the value one below it.
     * Declaration order therefore cannot be used to predict values. Compare these ids only for
     * equality, never for order.
     */
    public static final int iv_label = 2131298372;
    public static final int iv_listen_balance_tip = 2131298375;
    public static final int iv_listen_icon = 2131298376;
    public static final int iv_medal1 = 2131298378;
    public static final int iv_medal2 = 2131298379;
    public static final int iv_more = 2131298380;
    public static final int iv_newcomer_zone = 2131298381;
    public static final int iv_pc = 2131298382;
    public static final int iv_rank = 2131298384;
    public static final int iv_rank_more = 2131298385;
    public static final int iv_rank_tag = 2131298386;
    public static final int iv_ranking = 2131298387;
    public static final int iv_read_txt_arrow = 2131298388;
    public static final int iv_red_dot = 2131298389;
    public static final int iv_reply = 2131298391;
    public static final int iv_right_arrow = 2131298392;
    public static final int iv_search_association_sscover1 = 2131298394;
    public static final int iv_search_association_sscover2 = 2131298395;
    public static final int iv_search_association_sscover3 = 2131298396;
    public static final int iv_search_association_sscover4 = 2131298397;
    public static final int iv_slash = 2131298398;
    public static final int iv_switch_icon = 2131298399;
    public static final int iv_tabs_bookshelf = 2131298400;
    public static final int iv_tabs_category = 2131298401;
    public static final int iv_tabs_me = 2131298402;
    public static final int iv_tabs_recommend = 2131298403;
    public static final int iv_tip_popup_close = 2131298404;
    public static final int iv_top_back = 2131298405;
    public static final int iv_vip_upgrade = 2131298408;
    public static final int iv_vip_user_avatar = 2131298409;
    public static final int jump = 2131298410;
    public static final int just_light_close = 2131298411;
    public static final int just_light_open = 2131298412;
    public static final int just_light_open_close = 2131298413;
    public static final int just_light_setting = 2131298414;
    public static final int just_light_setting_tv = 2131298415;
    public static final int just_size_buttons = 2131298416;
    /**
     * lantern_1 to lantern_5 are 2131298421 to 2131298425, and lantern_container is 2131298426.
     * lantern_1 + 5 is the container, not a sixth lantern.
     */
    public static final int lantern_1 = 2131298421;
    public static final int lantern_2 = 2131298422;
    public static final int lantern_3 = 2131298423;
    public static final int lantern_4 = 2131298424;
    public static final int lantern_5 = 2131298425;
    public static final int lantern_container = 2131298426;
    public static final int last_chapter = 2131298429;
    public static final int layer_container = 2131298430;
    public static final int layout_0 = 2131298431;
    public static final int layout_container = 2131298437;
    public static final int layout_download = 2131298442;
    public static final int layout_loading = 2131298446;
    public static final int layout_privilege_tip = 2131298450;
    public static final int layout_privilege_tip_default = 2131298451;
    public static final int left = 2131298458;
    public static final int left_bottom = 2131298460;
    public static final int left_button = 2131298461;
    public static final int left_center = 2131298462;
    public static final int left_containter = 2131298463;
    public static final int left_top = 2131298473;
    public static final int light = 2131298475;
    public static final int line = 2131298483;
    /**
     * line1, line2 and line3 are four apart: 2131298484, 2131298488 and 2131298492. Stepping by
     * one from line1 reaches values that belong to no field here before it reaches line2.
     */
    public static final int line1 = 2131298484;
    public static final int line2 = 2131298488;
    public static final int line3 = 2131298492;
    public static final int linear = 2131298504;
    /**
     * linearLayout and linearlayout differ only in letter case. Java names are case-sensitive, so
     * these are two fields with different values, 2131298505 and 2131298512.
     */
    public static final int linearLayout = 2131298505;
    public static final int linearLayout1 = 2131298506;
    public static final int linear_menu_name = 2131298509;
    public static final int linear_menu_new = 2131298510;
    public static final int linear_menu_right = 2131298511;
    public static final int linearlayout = 2131298512;
    /**
     * This is a separate constant from android.R.id.list, the id ListActivity requires on its
     * ListView. A ListView carrying only this id does not satisfy that lookup.
     */
    public static final int list = 2131298520;
    public static final int listMode = 2131298521;
    public static final int list_item = 2131298523;
    public static final int list_item1 = 2131298524;
    public static final int list_item2 = 2131298525;
    public static final int list_item3 = 2131298526;
    public static final int list_item4 = 2131298527;
    public static final int list_layout = 2131298528;
    public static final int listen_book_timer_item_end_line = 2131298533;
    public static final int ll_action = 2131298542;
    public static final int ll_basic_info = 2131298550;
    public static final int ll_galdelix = 2131298551;
    public static final int ll_book_1 = 2131298552;
    public static final int ll_book_2 = 2131298553;
    public static final int ll_book_3 = 2131298554;
    public static final int ll_book_brief = 2131298556;
    public static final int ll_bottom_button = 2131298563;
    public static final int ll_buy_charge = 2131298566;
    public static final int ll_chapter_batch_buy_tip_chapters = 2131298568;
    public static final int ll_chapter_batch_buy_tip_detail1 = 2131298569;
    public static final int ll_chapter_batch_buy_tip_detail2 = 2131298570;
    public static final int ll_chapter_batch_buy_tip_detail3 = 2131298571;
    public static final int ll_chapter_batch_buy_tip_detail4 = 2131298572;
    public static final int ll_chapter_batch_buy_tip_discount = 2131298573;
    public static final int ll_charge_coin = 2131298574;
    public static final int ll_common_setting_dilaog = 2131298578;
    public static final int ll_confirm_cancel = 2131298580;
    public static final int ll_content = 2131298583;
    public static final int ll_earn_coupon = 2131298587;
    public static final int ll_gene = 2131298599;
    public static final int ll_group_rank = 2131298601;
    public static final int ll_horizonal_left = 2131298603;
    public static final int ll_img = 2131298606;
    public static final int ll_info = 2131298608;
    public static final int ll_ink = 2131298609;
    public static final int ll_ink_screen = 2131298610;
    public static final int ll_monthly_vip_contract_desc = 2131298618;
    public static final int ll_monthly_vip_type_item_content = 2131298619;
    public static final int ll_origin_article = 2131298623;
    public static final int ll_player_speed = 2131298632;
    public static final int ll_price_info = 2131298633;
    public static final int ll_profile_header_title = 2131298634;
    public static final int ll_progress = 2131298635;
    public static final int ll_reader_dialog_top_view = 2131298639;
    public static final int ll_reward_layout = 2131298642;
    public static final int ll_right_container = 2131298643;
    public static final int ll_share = 2131298649;
    public static final int ll_task_reward = 2131298653;
    public static final int ll_title = 2131298657;
    public static final int ll_video = 2131298659;
    public static final int ll_vip_content = 2131298660;
    public static final int ll_vip_welfare = 2131298661;
    public static final int ll_vip_welfare_container = 2131298662;
    public static final int ll_vip_welfare_container_without_red_packet = 2131298663;
    public static final int ll_vote_options = 2131298664;
    public static final int loadingText = 2131298669;
    public static final int loadingView = 2131298670;
    public static final int loading_failed_layout = 2131298671;
    public static final int loading_layout = 2131298672;
    public static final int login_loading_layout = 2131298728;
    public static final int logo = 2131298733;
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
    public static final int maintab_myself_tip = 2131298752;
    public static final int maintab_web_classify_tip = 2131298753;
    public static final int maintab_web_recommend_tip = 2131298754;
    public static final int masking = 2131298757;
    public static final int media_actions = 2131298772;
    public static final int menu_icon = 2131298786;
    public static final int menu_name = 2131298788;
    public static final int menu_new = 2131298789;
    public static final int menu_tip_num = 2131298790;
    public static final int menulist = 2131298791;
    public static final int message = 2131298792;
    public static final int message_dialog_bottom_layout = 2131298795;
    public static final int message_dialog_message = 2131298796;
    public static final int message_dialog_title = 2131298797;
    public static final int message_dialog_title_divider = 2131298798;
    public static final int middle = 2131298799;
    public static final int mirror = 2131298801;
    public static final int modify_gene_bottom_shadow = 2131298805;
    public static final int month = 2131298808;
    public static final int month_vip_endtime = 2131298830;
    public static final int more = 2131298839;
    public static final int much_good_book = 2131298856;
    public static final int multiply = 2131298857;
    public static final int name_layout = 2131298862;
    public static final int name_textview = 2131298863;
    public static final int net_error_refresh = 2131298867;
    public static final int net_setting = 2131298868;
    public static final int net_setting_jump = 2131298869;
    public static final int net_warning = 2131298870;
    public static final int netdisk_error_view = 2131298871;
    public static final int never = 2131298873;
    public static final int nightImage = 2131298881;
    public static final int night_dialog = 2131298882;
    public static final int none = 2131298887;
    public static final int normal = 2131298891;
    public static final int note_content = 2131298892;
    public static final int note_noteinfo_vertical_line = 2131298893;
    public static final int notelist = 2131298894;
    public static final int notification_background = 2131298902;
    public static final int notification_main_column = 2131298903;
    public static final int notification_main_column_container = 2131298904;
    public static final int off = 2131298911;
    public static final int on = 2131298913;
    public static final int onAttachStateChangeListener = 2131298914;
    public static final int onDateChanged = 2131298915;
    public static final int one_key_buy_btn = 2131298916;
    public static final int one_key_buy_layout = 2131298917;
    public static final int one_key_buy_loading = 2131298918;
    public static final int one_note_layout = 2131298919;
    public static final int one_note_layout_title = 2131298920;
    public static final int onenote_list = 2131298921;
    public static final int onenote_list_empty = 2131298922;
    public static final int onenote_title_export_newtip = 2131298923;
    public static final int online_chapter_empyt_layout = 2131298924;
    public static final int online_chapter_list = 2131298925;
    public static final int online_history = 2131298926;
    public static final int online_history_list = 2131298927;
    public static final int online_no_history_view = 2131298928;
    public static final int online_paypage_galdelix_btn = 2131298929;
    public static final int online_paypage_galdelix_btn_bg = 2131298930;
    public static final int online_paypage_btn = 2131298931;
    public static final int online_paypage_progress_button = 2131298932;
    public static final int online_paypage_progress_page = 2131298933;
    public static final int online_paypage_progress_text_button = 2131298934;
    public static final int online_paypage_progress_text_page = 2131298935;
    public static final int origin_price = 2131298958;
    public static final int otherbooktxt = 2131298963;
    public static final int packed = 2131298970;
    public static final int padding = 2131298971;
    public static final int padding_bottom = 2131298972;
    public static final int padding_top = 2131298973;
    public static final int page_bottom_ad = 2131298974;
    public static final int page_header = 2131298975;
    public static final int pagefooter = 2131298976;
    public static final int pagetext = 2131298978;
    public static final int parent = 2131298983;
    public static final int parentPanel = 2131298984;
    public static final int parting_line = 2131298986;
    public static final int pb_buy_progress = 2131298993;
    /**
     * pb_downlaod (2131298994) and pb_download (2131298995) are separate fields with adjacent
     * values. Passing one where the other is meant looks up a different view.
     */
    public static final int pb_downlaod = 2131298994;
    public static final int pb_download = 2131298995;
    public static final int pb_plugin = 2131298997;
    public static final int pb_user_balance = 2131298998;
    public static final int percent = 2131298999;
    public static final int percentTime = 2131299000;
    public static final int player_clock_item_check = 2131299012;
    public static final int player_clock_item_layout = 2131299013;
    public static final int player_clock_item_leave_text = 2131299014;
    public static final int player_clock_item_time_text = 2131299015;
    public static final int plugin_button_layout = 2131299029;
    public static final int plugin_empty = 2131299030;
    public static final int plugin_install_info_progress = 2131299032;
    public static final int plugin_install_info_text = 2131299033;
    public static final int plugin_layout = 2131299035;
    public static final int plugin_list_empty = 2131299036;
    public static final int pop_copy = 2131299043;
    public static final int pop_del = 2131299044;
    public static final int pop_dic = 2131299045;
    public static final int pop_highlight = 2131299046;
    public static final int pop_remark = 2131299047;
    public static final int pop_report_bug = 2131299048;
    public static final int pop_share = 2131299050;
    public static final int popupMenuItemName = 2131299058;
    public static final int popup_note_downarrow = 2131299062;
    public static final int popup_note_uparrow = 2131299063;
    public static final int prefrerencegrid = 2131299079;
    public static final int price_info = 2131299081;
    public static final int profiel_everyday_task_info_btn = 2131299086;
    public static final int profile_account = 2131299087;
    public static final int profile_account_adv = 2131299088;
    public static final int profile_account_advlayout = 2131299089;
    public static final int profile_account_advlinerlayout = 2131299090;
    public static final int profile_account_arrow = 2131299091;
    public static final int profile_account_avatar_img = 2131299092;
    public static final int profile_account_avatar_img_frame = 2131299093;
    public static final int profile_account_avatar_img_layer = 2131299094;
    public static final int profile_account_avatar_layout = 2131299095;
    public static final int profile_account_avatar_view = 2131299096;
    public static final int profile_account_balance_info = 2131299097;
    public static final int profile_account_icon = 2131299098;
    public static final int profile_account_layout = 2131299099;
    public static final int profile_account_login_btn = 2131299100;
    public static final int profile_account_login_btn_info = 2131299101;
    public static final int profile_account_month_img = 2131299102;
    public static final int profile_account_nickname = 2131299103;
    public static final int profile_account_normal_level = 2131299104;
    public static final int profile_account_normal_level_layout = 2131299105;
    public static final int profile_account_title = 2131299106;
    public static final int profile_account_view = 2131299107;
    public static final int profile_account_vip_level_img = 2131299108;
    public static final int profile_activity_info = 2131299109;
    public static final int profile_assets_list = 2131299110;
    public static final int profile_assets_list_item_icon = 2131299111;
    public static final int profile_assets_list_item_image = 2131299112;
    public static final int profile_assets_list_item_text = 2131299113;
    public static final int profile_assets_list_item_view = 2131299114;
    public static final int profile_assets_root = 2131299115;
    public static final int profile_book_la_carte_layout = 2131299116;
    public static final int profile_book_la_carte_log = 2131299117;
    public static final int profile_bottombar = 2131299118;
    public static final int profile_bottombar_divider = 2131299119;
    public static final int profile_bottombar_nightmode = 2131299120;
    public static final int profile_bottombar_nightmode_icon = 2131299121;
    public static final int profile_bottombar_nightmode_text = 2131299122;
    public static final int profile_bottombar_setting = 2131299123;
    public static final int profile_bottombar_setting_icon = 2131299124;
    public static final int profile_bottombar_setting_text = 2131299125;
    public static final int profile_bottombar_setting_tip = 2131299126;
    public static final int profile_bottombar_update_tip = 2131299127;
    public static final int profile_charge = 2131299128;
    public static final int profile_collection = 2131299129;
    public static final int profile_collection_enter_icon = 2131299130;
    public static final int profile_collection_icon = 2131299131;
    public static final int profile_collection_name = 2131299132;
    public static final int profile_content = 2131299133;
    public static final int profile_discovery_img = 2131299134;
    public static final int profile_discovery_layout = 2131299135;
    public static final int profile_discovery_name = 2131299136;
    public static final int profile_everyday_task = 2131299137;
    public static final int profile_everyday_task_info = 2131299138;
    public static final int profile_everyday_task_info_log = 2131299139;
    public static final int profile_everyday_task_log = 2131299140;
    public static final int profile_everydaytask_img_log = 2131299141;
    public static final int profile_footer_view = 2131299142;
    public static final int profile_footer_view_text = 2131299143;
    public static final int profile_gene = 2131299144;
    public static final int profile_gene_icon = 2131299145;
    public static final int profile_gene_name = 2131299146;
    public static final int profile_gift_package = 2131299147;
    public static final int profile_gift_package_enter_icon = 2131299148;
    public static final int profile_gift_package_icon = 2131299149;
    public static final int profile_gift_package_name = 2131299150;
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
    public static final int profile_history = 2131299165;
    public static final int profile_history_enter_icon = 2131299166;
    public static final int profile_history_icon = 2131299167;
    public static final int profile_history_name = 2131299168;
    public static final int profile_info_error = 2131299169;
    public static final int profile_list_item_icon = 2131299171;
    public static final int profile_list_item_image = 2131299172;
    public static final int profile_list_item_new_icon = 2131299173;
    public static final int profile_list_item_text = 2131299174;
    public static final int profile_list_item_view = 2131299175;
    public static final int profile_message = 2131299176;
    public static final int profile_message_enter_icon = 2131299177;
    public static final int profile_message_icon = 2131299178;
    public static final int profile_message_name = 2131299179;
    public static final int profile_message_tips = 2131299180;
    public static final int profile_month_arrow_icon = 2131299181;
    public static final int profile_month_icon = 2131299182;
    public static final int profile_month_redtip = 2131299183;
    public static final int profile_my_discovery_tip = 2131299184;
    public static final int profile_myaccount_log = 2131299185;
    public static final int profile_openvip = 2131299186;
    public static final int profile_preference = 2131299187;
    public static final int profile_preference_enter_icon = 2131299188;
    public static final int profile_preference_icon = 2131299189;
    public static final int profile_preference_name = 2131299190;
    public static final int profile_read_day_img = 2131299191;
    public static final int profile_read_day_layout = 2131299192;
    public static final int profile_retry = 2131299194;
    public static final int profile_setting_group_divider = 2131299195;
    public static final int profile_setting_list = 2131299196;
    public static final int profile_setting_list_item_image = 2131299197;
    public static final int profile_setting_list_item_text = 2131299198;
    public static final int profile_setting_list_item_view = 2131299199;
    public static final int profile_setting_list_redtip = 2131299200;
    public static final int profile_setting_list_tip_img = 2131299201;
    public static final int profile_setting_list_tip_text = 2131299202;
    public static final int profile_setting_list_tip_text2 = 2131299203;
    public static final int profile_setting_root = 2131299204;
    public static final int profile_setting_switch = 2131299205;
    public static final int profile_start_monthly = 2131299206;
    public static final int profile_task_btn_layout = 2131299207;
    public static final int profile_task_enter_icon = 2131299208;
    public static final int profile_task_tips = 2131299209;
    public static final int profile_welfare_zone = 2131299211;
    public static final int profile_welfare_zone_arrow = 2131299212;
    public static final int profile_welfare_zone_icon = 2131299213;
    public static final int profile_welfare_zone_tips = 2131299214;
    public static final int progress = 2131299215;
    public static final int progress_bar = 2131299216;
    public static final int progress_circular = 2131299217;
    public static final int progress_horizontal = 2131299219;
    /**
     * The five radio_button_ ids are consecutive, 2131299246 to 2131299250, in the text order of
     * their suffixes: bookshelf, classify, profile, recommend, stack. Their numeric order says
     * nothing about where the buttons sit in a layout.
     */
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
    public static final int rb_player_speed = 2131299283;
    public static final int read_day_read_page_prompt_info_1_burst_layout = 2131299284;
    public static final int read_day_read_page_prompt_info_1_burst_text = 2131299285;
    public static final int read_day_read_page_prompt_info_1_layout = 2131299286;
    public static final int read_day_read_page_prompt_info_1_text = 2131299287;
    public static final int read_day_read_page_prompt_info_2_burst_layout = 2131299288;
    public static final int read_day_read_page_prompt_info_2_burst_text = 2131299289;
    public static final int read_day_read_page_prompt_info_2_layout = 2131299290;
    public static final int read_day_read_page_prompt_info_2_text = 2131299291;
    public static final int read_day_read_page_prompt_title_2_text = 2131299292;
    public static final int read_day_read_page_prompt_title_text = 2131299293;
    public static final int read_external_bottom_error = 2131299294;
    public static final int read_external_read_page_error = 2131299295;
    public static final int read_gene_scrollview = 2131299296;
    public static final int read_page_tip_content_text = 2131299297;
    public static final int read_page_tip_title_text = 2131299298;
    public static final int read_page_tip_title_text2 = 2131299299;
    public static final int reader_dialog_bottom_view = 2131299301;
    public static final int reader_dialog_top_view = 2131299302;
    public static final int reader_page_ad_disclaimer = 2131299303;
    public static final int reader_page_adv = 2131299304;
    public static final int reader_page_layer = 2131299305;
    public static final int reader_page_layer_land = 2131299306;
    public static final int reader_popwebdialog_close = 2131299308;
    public static final int reader_popwebdialog_confirm = 2131299309;
    public static final int reader_popwebdialog_content = 2131299310;
    public static final int reader_popwebdialog_title = 2131299311;
    public static final int reader_searchbtn = 2131299312;
    public static final int reader_setting_dialog_auto_buy_layout = 2131299313;
    public static final int reader_setting_dialog_auto_buy_next_chapter = 2131299314;
    public static final int reader_setting_dialog_auto_buy_next_chapter_disable = 2131299315;
    public static final int reader_setting_dialog_auto_buy_next_chapter_enable = 2131299316;
    public static final int reader_setting_dialog_full_screen = 2131299317;
    public static final int reader_setting_dialog_full_screen_close = 2131299318;
    public static final int reader_setting_dialog_full_screen_open = 2131299319;
    public static final int reader_setting_dialog_full_screen_part = 2131299320;
    public static final int reader_setting_dialog_full_screen_textview = 2131299321;
    public static final int reader_setting_dialog_line_spacing = 2131299322;
    public static final int reader_setting_dialog_line_spacing_default = 2131299323;
    public static final int reader_setting_dialog_line_spacing_large = 2131299324;
    public static final int reader_setting_dialog_line_spacing_small = 2131299325;
    public static final int reader_setting_dialog_line_spacing_style = 2131299326;
    public static final int reader_setting_dialog_line_spacing_textview = 2131299327;
    public static final int reader_setting_dialog_middle = 2131299328;
    public static final int reader_setting_dialog_middle_doublepage = 2131299329;
    public static final int reader_setting_dialog_middle_doublepage_close = 2131299330;
    public static final int reader_setting_dialog_middle_doublepage_open = 2131299331;
    public static final int reader_setting_dialog_middle_doublepage_part = 2131299332;
    public static final int reader_setting_dialog_middle_doublepage_textview = 2131299333;
    public static final int reader_setting_dialog_middle_screen_protect = 2131299334;
    /**
     * _10_min is 2131299335 and _1_min is 2131299336, so the one-minute choice has the higher id.
     * Read the choice from which field matched, never from the size of the value.
     */
    public static final int reader_setting_dialog_middle_screen_protect_10_min = 2131299335;
    public static final int reader_setting_dialog_middle_screen_protect_1_min = 2131299336;
    public static final int reader_setting_dialog_middle_screen_protect_3_min = 2131299337;
    public static final int reader_setting_dialog_middle_screen_protect_5_min = 2131299338;
    public static final int reader_setting_dialog_middle_screen_protect_none = 2131299339;
    public static final int reader_setting_dialog_middle_screen_protect_part = 2131299340;
    public static final int reader_setting_dialog_middle_screen_protect_system = 2131299341;
    public static final int reader_setting_dialog_middle_screen_protect_textview = 2131299342;
    public static final int reader_setting_dialog_middle_scrollview = 2131299343;
    public static final int reader_setting_dialog_middle_turnpage = 2131299344;
    public static final int reader_setting_dialog_middle_turnpage_animation_style = 2131299345;
    public static final int reader_setting_dialog_middle_turnpage_animation_style_cursor_none = 2131299346;
    public static final int reader_setting_dialog_middle_turnpage_animation_style_cursor_page = 2131299347;
    public static final int reader_setting_dialog_middle_turnpage_animation_style_cursor_slide = 2131299348;
    public static final int reader_setting_dialog_middle_turnpage_textview = 2131299349;
    public static final int reader_setting_dialog_show_navigation = 2131299350;
    public static final int reader_setting_dialog_show_navigation_close = 2131299351;
    public static final int reader_setting_dialog_show_navigation_open = 2131299352;
    public static final int reader_setting_dialog_show_navigation_part = 2131299353;
    public static final int reader_setting_dialog_show_navigation_textview = 2131299354;
    public static final int reader_setting_dialog_slide2changeLight = 2131299355;
    public static final int reader_setting_dialog_slide2changeLight_close = 2131299356;
    public static final int reader_setting_dialog_slide2changeLight_open = 2131299357;
    public static final int reader_setting_dialog_slide2changeLight_part = 2131299358;
    public static final int reader_setting_dialog_slide2changeLight_textview = 2131299359;
    public static final int reader_setting_gesture_nav_back = 2131299360;
    public static final int reader_setting_gesture_nav_back_layout = 2131299361;
    public static final int reader_setting_gesture_nav_back_textview = 2131299362;
    public static final int reader_setting_key_part = 2131299363;
    public static final int reader_setting_press_left = 2131299364;
    public static final int reader_setting_press_left_close = 2131299365;
    public static final int reader_setting_press_left_open = 2131299366;
    public static final int reader_setting_press_left_part = 2131299367;
    public static final int reader_setting_press_left_part_textview = 2131299368;
    public static final int reader_setting_volume_key = 2131299369;
    public static final int reader_setting_volume_key_close = 2131299370;
    public static final int reader_setting_volume_key_open = 2131299371;
    public static final int reader_setting_volume_key_part_textview = 2131299372;
    public static final int readerendpage_ic = 2131299373;
    public static final int readermenu = 2131299374;
    public static final int reading_achievement_layout = 2131299375;
    public static final int readmenu_ad_container = 2131299376;
    public static final int readpage_back = 2131299377;
    public static final int readpage_bookmark = 2131299378;
    public static final int readpage_bottom_adv = 2131299379;
    public static final int readpage_chapter_galdelix_tip = 2131299380;
    public static final int readpage_download = 2131299381;
    public static final int readpage_goPlayer = 2131299382;
    public static final int readpage_more = 2131299383;
    public static final int readpage_shared = 2131299384;
    public static final int readpage_topbar_menu_layout = 2131299385;
    public static final int readpage_topbar_popup = 2131299386;
    public static final int readpage_topbar_readday_layout = 2131299387;
    public static final int readpage_topbar_readday_text = 2131299388;
    public static final int readpage_vote = 2131299389;
    public static final int readsearchBar = 2131299390;
    public static final int recommend = 2131299395;
    public static final int recommend_switch = 2131299406;
    public static final int red_icon = 2131299411;
    public static final int refresh_intro = 2131299417;
    public static final int refresh_target_view = 2131299420;
    public static final int refresh_time = 2131299421;
    public static final int relativeBook_container = 2131299423;
    public static final int reloadText = 2131299424;
    public static final int remark = 2131299425;
    public static final int remark_container = 2131299426;
    public static final int remark_dialog = 2131299427;
    public static final int remark_dialog_title = 2131299428;
    public static final int remark_edit_text = 2131299429;
    public static final int remark_text_count = 2131299431;
    public static final int repeat = 2131299432;
    public static final int reward = 2131299466;
    public static final int reward_layout = 2131299478;
    public static final int reward_layout_part_one = 2131299479;
    public static final int reward_layout_part_three = 2131299480;
    public static final int reward_layout_part_two = 2131299481;
    public static final int reward_textview = 2131299484;
    public static final int right = 2131299491;
    public static final int right_button = 2131299498;
    public static final int right_container = 2131299499;
    public static final int right_icon = 2131299501;
    public static final int right_side = 2131299505;
    public static final int rl_about = 2131299510;
    public static final int rl_adwords_container = 2131299511;
    /**
     * The six options hold 2131299513 to 2131299518, and rl_batch_buy_selection follows at
     * 2131299519. A loop computing rl_batch_buy_option1 + i that runs one step too far would
     * silently hit rl_batch_buy_selection instead of failing.
     */
    public static final int rl_batch_buy_option1 = 2131299513;
    public static final int rl_batch_buy_option2 = 2131299514;
    public static final int rl_batch_buy_option3 = 2131299515;
    public static final int rl_batch_buy_option4 = 2131299516;
    public static final int rl_batch_buy_option5 = 2131299517;
    public static final int rl_batch_buy_option6 = 2131299518;
    public static final int rl_batch_buy_selection = 2131299519;
    public static final int rl_book_monthly_vip_card = 2131299523;
    public static final int rl_btn_buy_confirm = 2131299525;
    public static final int rl_btn_buy_useless = 2131299526;
    public static final int rl_check_update = 2131299528;
    public static final int rl_collection = 2131299529;
    public static final int rl_exchange = 2131299538;
    public static final int rl_feedback = 2131299540;
    public static final int rl_gene = 2131299547;
    public static final int rl_history = 2131299548;
    /**
     * rl_item_1 to rl_item_6 happen to hold the consecutive values 2131299552 to 2131299557.
     * Nothing keeps such runs intact, as commonsetting_opt_ and cover_book show, so refer to each
     * field by name rather than adding an index to rl_item_1.
     */
    public static final int rl_item_1 = 2131299552;
    public static final int rl_item_2 = 2131299553;
    public static final int rl_item_3 = 2131299554;
    public static final int rl_item_4 = 2131299555;
    public static final int rl_item_5 = 2131299556;
    public static final int rl_item_6 = 2131299557;
    public static final int rl_list_message = 2131299558;
    public static final int rl_pay_choose_bottom_price_info = 2131299561;
    public static final int rl_search_request_focus = 2131299565;
    public static final int rl_setting = 2131299568;
    public static final int rl_super_pack = 2131299571;
    public static final int rl_top_bg = 2131299576;
    public static final int rl_user_info = 2131299579;
    public static final int rl_vip_dayly_ticket_content = 2131299583;
    public static final int rl_welfare = 2131299584;
    public static final int root = 2131299586;
    public static final int root_layout = 2131299588;
    public static final int root_plugin_item = 2131299589;
    public static final int root_view = 2131299590;
    public static final int round = 2131299592;
    public static final int rv_download_apps = 2131299599;
    public static final int rv_plugin = 2131299600;
    public static final int rv_vip_level = 2131299601;
    public static final int scale = 2131299609;
    public static final int screen = 2131299613;
    public static final int scroll = 2131299614;
    public static final int scrollIndicatorDown = 2131299615;
    public static final int scrollIndicatorUp = 2131299616;
    public static final int scrollView = 2131299617;
    public static final int scroll_chapter_pay_galdelix = 2131299619;
    public static final int scroll_layout = 2131299621;
    /**
     * searchBar, search_bar and readsearchBar are three different ids: 2131299625, 2131299632 and
     * 2131299390.
     */
    public static final int searchBar = 2131299625;
    public static final int searchBarText = 2131299626;
    public static final int searchBtn = 2131299627;
    public static final int searchContext = 2131299628;
    public static final int search_area = 2131299630;
    public static final int search_badge = 2131299631;
    public static final int search_bar = 2131299632;
    public static final int search_button = 2131299635;
    public static final int search_close_btn = 2131299636;
    public static final int search_dialog_content = 2131299640;
    public static final int search_edit_frame = 2131299641;
    public static final int search_go_btn = 2131299642;
    public static final int search_header = 2131299643;
    public static final int search_header_root = 2131299645;
    public static final int search_hint = 2131299646;
    public static final int search_icon = 2131299649;
    public static final int search_mag_icon = 2131299650;
    public static final int search_more = 2131299651;
    public static final int search_more_progress = 2131299652;
    public static final int search_more_tv = 2131299653;
    public static final int search_ok_tv = 2131299655;
    public static final int search_plate = 2131299658;
    public static final int search_src_text = 2131299669;
    public static final int search_tip_input_icon = 2131299673;
    public static final int search_tip_input_keyword = 2131299674;
    public static final int search_tip_no_result = 2131299675;
    public static final int search_tip_no_result_icon = 2131299676;
    public static final int search_voice_btn = 2131299683;
    public static final int searchlist = 2131299684;
    public static final int second_line_title = 2131299686;
    public static final int seekbar_panel = 2131299694;
    public static final int select_aread_layout = 2131299695;
    public static final int select_audio_layout = 2131299696;
    public static final int select_cancel = 2131299697;
    public static final int select_dialog_listview = 2131299698;
    public static final int select_num = 2131299700;
    public static final int shadow = 2131299707;
    public static final int share = 2131299709;
    public static final int share_achievement_btn = 2131299710;
    public static final int share_dialog_btn = 2131299711;
    public static final int share_layout = 2131299712;
    public static final int shortcut = 2131299714;
    public static final int showCustom = 2131299715;
    public static final int showHome = 2131299716;
    public static final int showTitle = 2131299717;
    public static final int singleButton = 2131299728;
    public static final int singleIcon = 2131299729;
    public static final int singleText = 2131299730;
    public static final int siyuansong = 2131299733;
    public static final int size_layout = 2131299734;
    public static final int small_tag = 2131299737;
    public static final int small_tv_click_text = 2131299738;
    public static final int space = 2131299745;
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
    public static final int start_read_time = 2131299768;
    public static final int status_bar = 2131299770;
    public static final int status_bar_land = 2131299771;
    public static final int status_bar_latest_event_content = 2131299772;
    public static final int styleDialog = 2131299777;
    public static final int styleImage = 2131299778;
    public static final int styleImage_info = 2131299779;
    public static final int submenuarrow = 2131299782;
    public static final int submit_area = 2131299783;
    public static final int suffix_txt = 2131299784;
    public static final int suggestEditor = 2131299785;
    public static final int suggest_contact = 2131299786;
    public static final int suggest_copy = 2131299787;
    public static final int suggest_customer_btn = 2131299788;
    public static final int suggest_log = 2131299789;
    public static final int suggest_send_btn = 2131299790;
    public static final int suggest_title = 2131299791;
    public static final int suggestroot = 2131299792;
    public static final int sureButton = 2131299797;
    public static final int sv_list = 2131299801;
    public static final int swipe = 2131299802;
    public static final int switch_ink_screen = 2131299805;
    public static final int system_light_divider = 2131299807;
    public static final int tabMode = 2131299809;
    public static final int tab_bg = 2131299810;
    public static final int tab_text = 2131299811;
    public static final int tag1 = 2131299812;
    public static final int tag2 = 2131299813;
    /**
     * View.setTag(int, Object) throws IllegalArgumentException for keys that belong to the
     * framework or to no package. A tag key should therefore come from a field like this, not from
     * an int literal. Each key holds one object per view, so a second setTag under the same id
     * replaces the first.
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
    public static final int task1 = 2131299832;
    public static final int task2 = 2131299833;
    public static final int task_detail = 2131299834;
    public static final int task_detail_tv = 2131299835;
    public static final int task_snackbar_rl = 2131299836;
    public static final int task_tip = 2131299837;
    public static final int task_tip_img = 2131299838;
    public static final int text = 2131299842;
    /**
     * This is a separate constant from android.R.id.text1, which platform item layouts such as
     * simple_list_item_1 use. A lookup with this field inside one of those layouts returns null.
     */
    public static final int text1 = 2131299843;
    public static final int text2 = 2131299844;
    public static final int textContentLeftBottom = 2131299847;
    public static final int textContentLl = 2131299848;
    public static final int textOneTv = 2131299849;
    public static final int textOneTvLB = 2131299850;
    public static final int textPicture = 2131299851;
    public static final int textSize = 2131299852;
    public static final int textSpacerNoButtons = 2131299853;
    public static final int textSpacerNoTitle = 2131299854;
    public static final int textThreeTv = 2131299856;
    public static final int textThreeTvLB = 2131299857;
    public static final int textTwoTv = 2131299858;
    public static final int textTwoTvLB = 2131299859;
    public static final int textView = 2131299860;
    public static final int textView1 = 2131299861;
    /**
     * textView1 is 2131299861 and textView11 is 2131299863, and no field here carries 2131299862.
     * The numbered textView fields also skip 13, 16 and 17, so their suffixes are labels, not
     * positions.
     */
    public static final int textView11 = 2131299863;
    public static final int textView12 = 2131299864;
    public static final int textView14 = 2131299865;
    public static final int textView15 = 2131299866;
    public static final int textView18 = 2131299867;
    public static final int textView2 = 2131299868;
    public static final int textViewDownloadType = 2131299873;
    public static final int textWatcher = 2131299874;
    public static final int text_paymonth_content = 2131299883;
    public static final int text_paymonth_title = 2131299884;
    public static final int textureImg = 2131299894;
    public static final int third_app_dl_progress_text = 2131299895;
    public static final int third_app_dl_progressbar = 2131299896;
    public static final int third_app_warn_text = 2131299897;
    public static final int time = 2131299899;
    public static final int title = 2131299912;
    public static final int titleDividerNoCustom = 2131299913;
    public static final int titleText = 2131299916;
    public static final int title_container = 2131299918;
    public static final int title_extra_info = 2131299921;
    public static final int title_left = 2131299923;
    public static final int title_left_tv = 2131299924;
    public static final int title_right = 2131299926;
    public static final int title_template = 2131299929;
    public static final int titler = 2131299931;
    public static final int titler_margin = 2131299932;
    public static final int toolbar = 2131299939;
    public static final int toolbar_classify = 2131299940;
    public static final int toolbar_conform = 2131299941;
    public static final int toolbar_edit = 2131299942;
    public static final int toolbar_group_group = 2131299943;
    public static final int toolbar_scanning = 2131299944;
    public static final int toolbar_selecte_all = 2131299945;
    public static final int toolbar_selecte_all_cancel = 2131299946;
    public static final int toolbar_share = 2131299947;
    public static final int top = 2131299948;
    public static final int topIcon = 2131299949;
    public static final int topPanel = 2131299950;
    public static final int top_divider = 2131299954;
    public static final int top_status_layout = 2131299958;
    public static final int topbannerLayout = 2131299959;
    public static final int total_read_time = 2131299979;
    public static final int tts_adjust_speed = 2131299991;
    public static final int tts_choice_des = 2131299992;
    public static final int tts_choice_one = 2131299993;
    public static final int tts_choice_two = 2131299994;
    public static final int tts_layout_choice_one = 2131299995;
    public static final int tts_layout_choice_two = 2131299996;
    public static final int tts_setting_quit = 2131299997;
    public static final int tts_setting_radio_group = 2131299998;
    public static final int tts_setting_setting = 2131299999;
    public static final int tts_speed_down = 2131300000;
    public static final int tts_speed_info_tv = 2131300001;
    public static final int tts_speed_title = 2131300002;
    public static final int tts_speed_up = 2131300003;
    /**
     * The tts_timer_ values run in text order of the suffix, not by the number in it. _120 is
     * 2131300004, the lowest of the group, followed by _15, _30, _60, _90 and _close at
     * 2131300009. Comparing two of these ids says nothing about which timer is longer.
     */
    public static final int tts_timer_120 = 2131300004;
    public static final int tts_timer_15 = 2131300005;
    public static final int tts_timer_30 = 2131300006;
    public static final int tts_timer_60 = 2131300007;
    public static final int tts_timer_90 = 2131300008;
    public static final int tts_timer_close = 2131300009;
    public static final int tts_timer_title = 2131300010;
    public static final int tts_voice_list = 2131300011;
    public static final int tts_voice_local = 2131300012;
    public static final int tts_voice_online = 2131300013;
    public static final int tts_voice_online_list = 2131300014;
    public static final int tts_voice_title = 2131300015;
    public static final int ttssettingdialog = 2131300016;
    public static final int tvChild_chaptername = 2131300018;
    public static final int tvChild_price = 2131300019;
    public static final int tvGroup = 2131300021;
    public static final int tv_2 = 2131300023;
    public static final int tv_about = 2131300024;
    public static final int tv_action_type = 2131300026;
    public static final int tv_active = 2131300027;
    public static final int tv_ad_desc = 2131300029;
    public static final int tv_ad_disclaimer_content = 2131300030;
    public static final int tv_ad_disclaimer_title = 2131300031;
    public static final int tv_ad_extra_coupon = 2131300032;
    public static final int tv_ad_free_chapter = 2131300033;
    public static final int tv_ad_free_time = 2131300034;
    public static final int tv_ad_title = 2131300035;
    public static final int tv_ad_why = 2131300036;
    public static final int tv_addshelf = 2131300039;
    public static final int tv_adword_tips = 2131300041;
    public static final int tv_author = 2131300044;
    /**
     * tv_author is 2131300044 but tv_author_1 is 2131300049, five above it. The unsuffixed field
     * is not the zeroth member of this run, unlike cl_content and cl_content1, which happen to be
     * one apart.
     */
    public static final int tv_author_1 = 2131300049;
    public static final int tv_author_2 = 2131300050;
    public static final int tv_author_3 = 2131300051;
    public static final int tv_back = 2131300054;
    public static final int tv_balance = 2131300055;
    public static final int tv_batch_buy_book_title = 2131300056;
    public static final int tv_batch_buy_chapter_title = 2131300057;
    public static final int tv_batch_buy_option_chapters = 2131300058;
    public static final int tv_batch_buy_option_discount = 2131300059;
    public static final int tv_galdelix_discount_msg = 2131300060;
    public static final int tv_bitch_buy_tip_info = 2131300062;
    public static final int tv_bitch_buy_tip_info2 = 2131300063;
    public static final int tv_bitch_buy_tip_info3 = 2131300064;
    public static final int tv_bitch_buy_tip_info_discount = 2131300065;
    public static final int tv_book_count = 2131300068;
    public static final int tv_book_count_unit = 2131300069;
    public static final int tv_book_coupons = 2131300070;
    public static final int tv_book_coupons_intro = 2131300071;
    public static final int tv_book_cover_tag = 2131300073;
    public static final int tv_book_name = 2131300086;
    public static final int tv_book_name_1 = 2131300087;
    public static final int tv_book_name_2 = 2131300088;
    public static final int tv_book_name_3 = 2131300089;
    public static final int tv_bookname = 2131300092;
    public static final int tv_books_more = 2131300097;
    public static final int tv_bottom = 2131300098;
    public static final int tv_bought = 2131300100;
    public static final int tv_buy_state_desc = 2131300101;
    public static final int tv_cancel = 2131300102;
    public static final int tv_category = 2131300103;
    public static final int tv_category_name = 2131300106;
    public static final int tv_chapter_buy_new_user_gift_bill = 2131300109;
    public static final int tv_chapter_buy_new_user_gift_info = 2131300110;
    public static final int tv_charge = 2131300114;
    public static final int tv_charge_coin_num = 2131300115;
    public static final int tv_check_update = 2131300116;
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
    public static final int tv_copyright = 2131300151;
    public static final int tv_cotent_feeback = 2131300156;
    public static final int tv_count = 2131300157;
    public static final int tv_count_agree = 2131300158;
    public static final int tv_count_comment = 2131300159;
    public static final int tv_count_reply = 2131300161;
    public static final int tv_coupon = 2131300162;
    public static final int tv_coupon_num = 2131300163;
    /**
     * tv_coverTag and tv_cover_tag hold 2131300164 and 2131300165, and neither can stand in for
     * the other.
     */
    public static final int tv_coverTag = 2131300164;
    public static final int tv_cover_tag = 2131300165;
    public static final int tv_current_size = 2131300166;
    public static final int tv_datetime = 2131300168;
    public static final int tv_day_count = 2131300170;
    public static final int tv_day_count_unit = 2131300171;
    public static final int tv_day_word_count = 2131300172;
    public static final int tv_day_word_count_unit = 2131300173;
    public static final int tv_default_title = 2131300174;
    public static final int tv_desc = 2131300175;
    public static final int tv_discount_desc = 2131300184;
    public static final int tv_discount_msg = 2131300185;
    public static final int tv_discovery_test222 = 2131300189;
    public static final int tv_download = 2131300190;
    public static final int tv_excerpts = 2131300195;
    public static final int tv_exchange = 2131300196;
    public static final int tv_experience = 2131300197;
    public static final int tv_expire = 2131300198;
    public static final int tv_extra = 2131300199;
    public static final int tv_extra1 = 2131300200;
    public static final int tv_extra2 = 2131300201;
    public static final int tv_feedback = 2131300204;
    public static final int tv_floor = 2131300208;
    public static final int tv_get_dayly_ticket = 2131300214;
    public static final int tv_get_red_packet = 2131300215;
    public static final int tv_gift_name_1 = 2131300216;
    public static final int tv_gift_name_2 = 2131300217;
    public static final int tv_gift_name_3 = 2131300218;
    public static final int tv_gift_name_4 = 2131300219;
    public static final int tv_gift_name_5 = 2131300220;
    public static final int tv_gift_name_6 = 2131300221;
    public static final int tv_has_read = 2131300222;
    public static final int tv_header_text_tip = 2131300224;
    public static final int tv_intro = 2131300235;
    public static final int tv_label = 2131300239;
    public static final int tv_lantern = 2131300240;
    public static final int tv_last_price = 2131300241;
    public static final int tv_limit_tips = 2131300243;
    public static final int tv_line1_info1 = 2131300244;
    public static final int tv_line1_info2 = 2131300245;
    public static final int tv_line2_info1 = 2131300246;
    public static final int tv_line2_info2 = 2131300247;
    public static final int tv_mask_title = 2131300251;
    public static final int tv_more = 2131300255;
    public static final int tv_my_gene_tip = 2131300256;
    public static final int tv_next = 2131300258;
    public static final int tv_note = 2131300263;
    public static final int tv_number_1 = 2131300264;
    public static final int tv_number_2 = 2131300265;
    public static final int tv_number_3 = 2131300266;
    public static final int tv_number_4 = 2131300267;
    public static final int tv_number_5 = 2131300268;
    public static final int tv_number_6 = 2131300269;
    public static final int tv_obtain = 2131300270;
    public static final int tv_open_now = 2131300271;
    public static final int tv_origin_price = 2131300275;
    public static final int tv_pay = 2131300278;
    public static final int tv_percent = 2131300282;
    public static final int tv_percentTime = 2131300283;
    public static final int tv_player_speed = 2131300289;
    public static final int tv_plugin_name = 2131300290;
    public static final int tv_plugin_prompt = 2131300291;
    public static final int tv_plugin_size = 2131300292;
    public static final int tv_plugin_status = 2131300293;
    public static final int tv_price = 2131300297;
    public static final int tv_publish = 2131300300;
    public static final int tv_publishtime = 2131300303;
    public static final int tv_puglin_info = 2131300304;
    public static final int tv_rabate = 2131300305;
    public static final int tv_rank_desc = 2131300308;
    public static final int tv_rank_title = 2131300309;
    public static final int tv_ranking = 2131300310;
    public static final int tv_ranking_for_search = 2131300311;
    public static final int tv_rating_score = 2131300312;
    public static final int tv_read_process = 2131300316;
    public static final int tv_read_txt = 2131300319;
    public static final int tv_readtimes = 2131300320;
    public static final int tv_recommend_tips = 2131300323;
    public static final int tv_rent_day = 2131300325;
    public static final int tv_rent_price = 2131300326;
    public static final int tv_reply = 2131300327;
    public static final int tv_reward_count = 2131300330;
    public static final int tv_reward_result = 2131300331;
    public static final int tv_sale_info = 2131300333;
    public static final int tv_sales_info_1 = 2131300334;
    public static final int tv_sales_info_2 = 2131300335;
    public static final int tv_sales_info_3 = 2131300336;
    public static final int tv_sales_info_4 = 2131300337;
    public static final int tv_sales_info_5 = 2131300338;
    public static final int tv_sales_info_6 = 2131300339;
    public static final int tv_save_money_tips = 2131300340;
    public static final int tv_score = 2131300341;
    public static final int tv_score1 = 2131300342;
    public static final int tv_score2 = 2131300343;
    public static final int tv_score3 = 2131300344;
    public static final int tv_score_unit = 2131300345;
    public static final int tv_search_association_content1 = 2131300346;
    public static final int tv_search_association_content2 = 2131300347;
    public static final int tv_search_association_content3 = 2131300348;
    public static final int tv_search_association_content4 = 2131300349;
    public static final int tv_selected_chapter_count = 2131300353;
    public static final int tv_show_all = 2131300356;
    public static final int tv_special = 2131300359;
    public static final int tv_subtitle = 2131300363;
    public static final int tv_subtitle_action = 2131300364;
    public static final int tv_subtitle_arrow = 2131300365;
    public static final int tv_subtitle_desc = 2131300366;
    public static final int tv_subtitle_more = 2131300368;
    public static final int tv_subtitle_title = 2131300369;
    public static final int tv_super_pack = 2131300371;
    public static final int tv_switch = 2131300374;
    public static final int tv_tag = 2131300378;
    /**
     * tv_tag1 to tv_tag4 are spaced unevenly: 2131300379, 2131300384, 2131300388 and 2131300392.
     * tv_tag1_unit sits at 2131300383 between them, so no fixed stride links the group.
     */
    public static final int tv_tag1 = 2131300379;
    public static final int tv_tag1_unit = 2131300383;
    public static final int tv_tag2 = 2131300384;
    public static final int tv_tag3 = 2131300388;
    public static final int tv_tag4 = 2131300392;
    public static final int tv_tag_top = 2131300393;
    public static final int tv_text = 2131300395;
    public static final int tv_text1 = 2131300396;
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
    public static final int tv_theme_name = 2131300415;
    public static final int tv_theme_price = 2131300418;
    public static final int tv_ticket_count = 2131300422;
    public static final int tv_ticket_rank = 2131300424;
    public static final int tv_ticket_rank_title = 2131300425;
    public static final int tv_ticket_title = 2131300426;
    public static final int tv_time = 2131300427;
    public static final int tv_tip_title = 2131300432;
    public static final int tv_title = 2131300433;
    public static final int tv_title1 = 2131300434;
    public static final int tv_title2 = 2131300435;
    public static final int tv_title3 = 2131300436;
    public static final int tv_title4 = 2131300437;
    public static final int tv_title_img = 2131300438;
    public static final int tv_title_left_icon = 2131300439;
    public static final int tv_title_loading = 2131300440;
    public static final int tv_title_tag = 2131300441;
    public static final int tv_total_size = 2131300442;
    public static final int tv_total_word_count = 2131300443;
    public static final int tv_total_word_count_unit = 2131300444;
    public static final int tv_type = 2131300447;
    public static final int tv_type_desc = 2131300449;
    public static final int tv_type_gift = 2131300450;
    public static final int tv_type_name = 2131300451;
    public static final int tv_type_price = 2131300452;
    public static final int tv_type_price2 = 2131300453;
    public static final int tv_user_balance = 2131300458;
    public static final int tv_user_intro = 2131300459;
    public static final int tv_vip_agreement = 2131300462;
    public static final int tv_vip_contract_close = 2131300463;
    public static final int tv_vip_contract_date_desc = 2131300464;
    public static final int tv_vip_dayly_ticket_amout = 2131300465;
    public static final int tv_vip_dayly_ticket_title = 2131300466;
    public static final int tv_vip_explain = 2131300467;
    public static final int tv_vip_faqs = 2131300468;
    public static final int tv_vip_guide = 2131300469;
    public static final int tv_vip_open_desc = 2131300471;
    public static final int tv_vip_red_packet_amout = 2131300472;
    public static final int tv_vip_red_packet_title = 2131300473;
    public static final int tv_vip_user_name = 2131300474;
    public static final int tv_weekly_activity_count = 2131300475;
    public static final int tv_why_btn = 2131300476;
    public static final int txt = 2131300480;
    public static final int txt_tab_badge = 2131300487;
    public static final int unchecked = 2131300489;
    public static final int uniform = 2131300491;
    public static final int up = 2131300493;
    public static final int upingOrDowning = 2131300495;
    public static final int useLogo = 2131300499;
    public static final int user_comment = 2131300536;
    public static final int user_icon = 2131300537;
    public static final int user_icon_crown = 2131300538;
    public static final int user_name = 2131300540;
    public static final int username_area = 2131300542;
    public static final int v1 = 2131300543;
    public static final int v2 = 2131300544;
    public static final int v_divider = 2131300545;
    public static final int version_layout = 2131300546;
    public static final int version_textview = 2131300547;
    public static final int vertical = 2131300548;
    public static final int view_author_about = 2131300558;
    public static final int view_book_comment_body1 = 2131300559;
    public static final int view_book_comment_body2 = 2131300560;
    public static final int view_book_comment_from1 = 2131300561;
    public static final int view_book_comment_from2 = 2131300562;
    public static final int view_book_comment_square_entrance = 2131300563;
    public static final int view_center_base = 2131300564;
    public static final int view_comment_author_info = 2131300565;
    public static final int view_comment_image = 2131300566;
    public static final int view_line = 2131300568;
    public static final int view_load_end = 2131300569;
    public static final int view_load_end_bottom = 2131300570;
    public static final int view_load_fail = 2131300571;
    public static final int view_tag_center_base = 2131300573;
    public static final int view_tree_lifecycle_owner = 2131300574;
    public static final int view_tree_saved_state_registry_owner = 2131300575;
    public static final int view_tree_view_model_store_owner = 2131300576;
    public static final int vip_guide = 2131300579;
    public static final int visible_removing_fragment_view_tag = 2131300585;
    public static final int vote_button = 2131300588;
    public static final int vote_comment = 2131300589;
    public static final int vote_dialog_body = 2131300592;
    public static final int vote_one_ticket_button = 2131300593;
    public static final int waitUpOrDown = 2131300598;
    public static final int web_browser_content = 2131300624;
    public static final int webloadprogress = 2131300627;
    public static final int webpage_popupmenu_item_divider = 2131300628;
    public static final int webpage_popupmenu_item_name = 2131300629;
    public static final int webpage_popupmenu_item_selected = 2131300630;
    public static final int webpage_popupmenu_listview = 2131300631;
    public static final int websearch_header_back = 2131300633;
    public static final int websearch_header_right = 2131300634;
    public static final int webview = 2131300635;
    public static final int welcome = 2131300637;
    public static final int white = 2131300638;
    public static final int withText = 2131300641;
    public static final int wrap = 2131300642;
    public static final int wrap_content = 2131300643;
    public static final int xlistview_header_arrow = 2131300651;
    public static final int xlistview_header_content = 2131300652;
    public static final int xlistview_header_time = 2131300655;
    public static final int xlistview_header_time_tip = 2131300656;
    public static final int xlistview_pro = 2131300657;
    public static final int zoomTextSize = 2131300660;
    public static final int zoom_FontChoose = 2131300661;
    public static final int zoominButton = 2131300663;
    /**
     * This largest value leaves 2147483647 - 2131300666 = 16182981 before Integer.MAX_VALUE.
     * Adding a larger offset to any field here wraps around to a negative int.
     */
    public static final int zoomoutButton = 2131300666;
    }

    public static final class string {
        public static final int profile_assets_hcoin = 0x7f0fc802;
        public static final int profile_assets_coupon = 0x7f0fc801;
        public static final int profile_assets_balance = 0x7f0fc800;
/**
 * Holds one int per string resource, all public static final, and no instance state, so nothing
 * here ever changes after class initialization. The class name is used exactly as written,
 * including the dollar sign.
 */
	/**
	 * Fields with an initializer are compile-time constants. A class compiled against this one
	 * copies the number into its own bytecode. If a value here changes, callers keep the old
	 * number until they are recompiled. In return, these fields can serve as switch case labels
	 * and annotation arguments.
	 */
	public final static int abc_action_bar_home_description = 2131689474;
	public final static int abc_action_bar_up_description = 2131689475;
	public final static int abc_action_menu_overflow_description = 2131689476;
	public final static int abc_action_mode_done = 2131689477;
	public final static int abc_activity_chooser_view_see_all = 2131689478;
	public final static int abc_activitychooserview_choose_application = 2131689479;
	public final static int abc_capital_off = 2131689480;
	public final static int abc_capital_on = 2131689481;
	public final static int abc_menu_alt_shortcut_label = 2131689482;
	public final static int abc_menu_ctrl_shortcut_label = 2131689483;
	public final static int abc_menu_delete_shortcut_label = 2131689484;
	public final static int abc_menu_enter_shortcut_label = 2131689485;
	public final static int abc_menu_function_shortcut_label = 2131689486;
	public final static int abc_menu_meta_shortcut_label = 2131689487;
	public final static int abc_menu_shift_shortcut_label = 2131689488;
	public final static int abc_menu_space_shortcut_label = 2131689489;
	public final static int abc_menu_sym_shortcut_label = 2131689490;
	public final static int abc_prepend_shortcut_label = 2131689491;
	public final static int abc_search_hint = 2131689492;
	public final static int abc_searchview_description_clear = 2131689493;
	public final static int abc_searchview_description_query = 2131689494;
	public final static int abc_searchview_description_search = 2131689495;
	public final static int abc_searchview_description_submit = 2131689496;
	public final static int abc_searchview_description_voice = 2131689497;
	public final static int abc_shareactionprovider_share_with = 2131689498;
	public final static int abc_shareactionprovider_share_with_application = 2131689499;
	public final static int abc_toolbar_collapse_description = 2131689500;
	public final static int about = 2131689501;
	/**
	 * Blank final. It has no initializer here and is assigned once in the static block below, to
	 * 2131689502. That places it between about (2131689501) and about_copyright1 (2131689503), so
	 * the list order still holds. Because it is not a constant expression, callers read it at run
	 * time. It cannot be a switch case label, and reading it from another class triggers this
	 * class's initialization.
	 */
	public final static int about_and;
	public final static int about_copyright1 = 2131689503;
	public final static int about_copyright2 = 2131689504;
	/**
	 * Set in the static block to 2131689505, directly after about_copyright2 (2131689504). The
	 * next two blank finals take 2131689506 and 2131689507, so these four names form a contiguous
	 * run.
	 */
	public final static int about_customer_service_QQ;
	public final static int about_customer_service_QQ_Number;
	public final static int about_official_QQ;
	public final static int about_official_QQ_Number;
	public final static int about_open_resource;
	public final static int about_privacy;
	public final static int about_title;
	public final static int about_user_agreement;
	public final static int about_version_code = 2131689513;
	/**
	 * Set in the static block to 2131689514. It is the last value before the gap that precedes
	 * accelerate (2131689519).
	 */
	public final static int aboutactivity_list_sdk;
	public final static int accelerate = 2131689519;
	public final static int account_info_obtain_fail = 2131689522;
	public final static int account_info_purchase_sync = 2131689523;
	public final static int actionsheet = 2131689525;
	public final static int active_expired = 2131689526;
	public final static int ad_app_download_text_download_and_open_one = 2131689532;
	public final static int ad_app_download_text_free_ad_time_prefix = 2131689533;
	public final static int ad_app_download_text_free_chapter_time_prefix = 2131689534;
	public final static int ad_app_download_text_free_read_immediately = 2131689535;
	public final static int ad_app_download_text_view_video_immediately = 2131689536;
	public final static int ad_app_download_title_free_ad = 2131689537;
	public final static int ad_app_download_title_free_read = 2131689538;
	public final static int ad_app_download_view_thirty_seconds_video = 2131689539;
	public final static int ad_warn = 2131689559;
	public final static int add = 2131689560;
	public final static int add_bookshelf = 2131689561;
	public final static int add_mark_failed = 2131689562;
	public final static int adv_unlock_chapter_success = 2131689566;
	public final static int afternoon = 2131689568;
	public final static int agree = 2131689576;
	public final static int agreement_area_id;
	public final static int aio_yesterday = 2131689579;
	public final static int alert_dialog_buy = 2131689586;
	public final static int alert_dialog_buy_balance_insufficient = 2131689587;
	public final static int alert_dialog_buy_balance_insufficient2 = 2131689588;
	public final static int alert_dialog_buy_balance_insufficient2_toast = 2131689589;
	public final static int alert_dialog_buy_balance_insufficient_bat = 2131689590;
	public final static int alert_dialog_buy_confirm = 2131689591;
	public final static int alert_dialog_cancel;
	public final static int alert_dialog_cloud_cancel = 2131689593;
	public final static int alert_dialog_cloud_note_cloud = 2131689594;
	public final static int alert_dialog_cloud_note_content = 2131689595;
	public final static int alert_dialog_cloud_note_local = 2131689596;
	public final static int alert_dialog_cloud_note_title = 2131689597;
	public final static int alert_dialog_cloud_ok = 2131689598;
	public final static int alert_dialog_confirm = 2131689599;
	public final static int alert_dialog_ok = 2131689601;
	public final static int alert_dialog_rent = 2131689602;
	public final static int alert_dialog_rent_confirm = 2131689603;
	public final static int alert_one_key_buy_success = 2131689604;
	public final static int all_reply = 2131689609;
	public final static int all_write_book = 2131689610;
	public final static int allnote_title;
	public final static int already_last_page = 2131689618;
	public final static int alter_gene = 2131689621;
	public final static int anonymity = 2131689622;
	public final static int app_limit_two_level_error;
	public final static int app_name = 2131689648;
	public final static int app_recommend = 2131689650;
	public final static int app_update;
	public final static int area_lang = 2131689658;
	public final static int audio = 2131689661;
	public final static int audio_chapter_adapter_child_status_free = 2131689669;
	public final static int audio_chapter_adapter_child_status_payed = 2131689671;
	public final static int audio_classify_title = 2131689676;
	public final static int author_episode_complete_num = 2131689734;
	public final static int author_local;
	public final static int author_obtain_double = 2131689739;
	public final static int author_page_write_book_num = 2131689755;
	public final static int authority_agree = 2131689759;
	public final static int authority_cancel = 2131689760;
	public final static int authority_content = 2131689761;
	public final static int authority_phone = 2131689762;
	public final static int authority_position = 2131689763;
	public final static int authority_storage = 2131689764;
	public final static int authority_title = 2131689765;
	public final static int auto_pay_next = 2131689767;
	public final static int automatic_reading_closed = 2131689768;
	public final static int automatic_renewal_manage;
	public final static int back = 2131689773;
	public final static int back_donload = 2131689774;
	public final static int bad_network_please_retry = 2131689776;
	public final static int baidu_tts_dialog_des = 2131689777;
	public final static int baidu_tts_dialog_title = 2131689778;
	public final static int baidu_tts_emotion_male = 2131689779;
	public final static int baidu_tts_girly_female = 2131689780;
	public final static int baidu_tts_net_notice = 2131689781;
	public final static int baidu_tts_radio_one = 2131689782;
	public final static int baidu_tts_radio_two = 2131689783;
	public final static int baidu_tts_sweet_female = 2131689784;
	/**
	 * Names sort as text, not as numbers, so the _120 entry comes before _15, _30, _60 and _90.
	 * The values follow that text order: _120 is 2131689785 and _15 is 2131689786. Do not assume
	 * the timer suffixes map to ascending IDs by their numeric value.
	 */
	public final static int baidu_tts_timer_120 = 2131689785;
	public final static int baidu_tts_timer_15 = 2131689786;
	public final static int baidu_tts_timer_30 = 2131689787;
	public final static int baidu_tts_timer_60 = 2131689788;
	public final static int baidu_tts_timer_90 = 2131689789;
	public final static int baidu_tts_timer_close = 2131689790;
	public final static int baidu_tts_try_later = 2131689791;
	public final static int baidu_tts_youth_male = 2131689792;
	public final static int balance_not_enough = 2131689794;
	public final static int base_net_error = 2131689797;
	public final static int batch_download = 2131689799;
	public final static int before_date = 2131689801;
	public final static int before_yesterday = 2131689802;
	public final static int being_calculated;
	public final static int ben = 2131689806;
	public final static int blank_refresh_btn = 2131689808;
	public final static int book_card_reading_number = 2131689810;
	public final static int book_coin_charge_ad_app_desc = 2131689814;
	public final static int book_coin_charge_ad_coupon_earn;
	public final static int book_coin_charge_already_reward = 2131689816;
	public final static int book_coin_charge_app_adv_network_error;
	public final static int book_coin_charge_continue_download;
	public final static int book_coin_charge_delay;
	public final static int book_coin_charge_explain_title_text;
	public final static int book_coin_charge_month = 2131689822;
	public final static int book_coin_charge_no_need_ad_app;
	public final static int book_coin_charge_open_downloaded_app;
	public final static int book_coin_charge_remind_app_download;
	public final static int book_coin_charge_remind_app_open;
	public final static int book_coin_charge_result;
	public final static int book_conins = 2131689829;
	public final static int book_coupon_add = 2131689830;
	public final static int book_coupon_front = 2131689831;
	public final static int book_coupons = 2131689832;
	public final static int book_famine_and_mutual_aid = 2131689833;
	public final static int book_loading = 2131689838;
	public final static int book_loading_wait = 2131689839;
	public final static int book_loading_wait2 = 2131689840;
	public final static int book_monthly_vip_faqs;
	public final static int book_monthly_vip_open_now = 2131689846;
	public final static int book_monthly_vip_opened_memo = 2131689848;
	public final static int book_one_page = 2131689852;
	public final static int book_open_vip_paying = 2131689853;
	public final static int book_pay_discount = 2131689854;
	public final static int book_review_square = 2131689859;
	public final static int book_shelf_table_name = 2131689860;
	public final static int book_ting_coupon_front = 2131689863;
	public final static int bookclubdetail = 2131689881;
	public final static int bookclubindex = 2131689882;
	public final static int bookclubindex_layout = 2131689883;
	public final static int bookcoin_going_charegepage;
	public final static int bookcover_ixlefen = 2131689890;
	public final static int bookmark = 2131689898;
	public final static int bookmarklist_menu_jump = 2131689901;
	public final static int bookrecommend = 2131689902;
	public final static int bookshelf = 2131689904;
	public final static int bookshelf_add_success = 2131689918;
	public final static int bookshelf_had_book = 2131689928;
	public final static int bookshelf_menu_nightmode = 2131689934;
	public final static int bookshelf_share_action = 2131689946;
	public final static int bookstack = 2131689953;
	public final static int bookstore_to_read = 2131689974;
	public final static int bookstore_to_shelf = 2131689975;
	public final static int boy = 2131689979;
	public final static int brightness = 2131689984;
	public final static int btn_text_other_pay = 2131690008;
	public final static int buy_book_balance = 2131690015;
	public final static int buy_book_estimated_trackcount = 2131690016;
	public final static int buy_book_finished = 2131690017;
	public final static int buy_book_limit = 2131690018;
	public final static int buy_book_name = 2131690019;
	public final static int buy_book_price = 2131690020;
	public final static int buy_book_type = 2131690021;
	public final static int buy_book_updated_trackcount = 2131690022;
	public final static int buy_error = 2131690023;
	public final static int buy_wait = 2131690025;
	public final static int c2 = 2131690032;
	public final static int cache_cleared;
	/**
	 * Set in the static block to 2131690034. That is one below cancel_no_en (2131690035) and one
	 * above cache_cleared (2131690033), which is itself a blank final, so two adjacent values both
	 * come from the static block.
	 */
	public final static int cancel;
	public final static int cancel_no_en = 2131690035;
	public final static int canot_back = 2131690036;
	public final static int category_book_classify = 2131690038;
	public final static int category_book_conform = 2131690040;
	public final static int category_book_scanning = 2131690041;
	public final static int category_book_select_all = 2131690042;
	public final static int changing = 2131690048;
	public final static int chapter = 2131690050;
	public final static int chapter2_buy_tip_none_selected = 2131690051;
	public final static int chapter_batch_buy_view_tag = 2131690052;
	public final static int chapter_being_downloaded = 2131690053;
	public final static int chapter_buy_batch_directions = 2131690059;
	public final static int chapter_buy_batch_directions_chapters = 2131690060;
	public final static int chapter_buy_batch_directions_discount = 2131690061;
	public final static int chapter_buy_batch_directions_info = 2131690062;
	public final static int chapter_buy_batch_directions_info2 = 2131690063;
	public final static int chapter_buy_batch_directions_info3 = 2131690064;
	public final static int chapter_buy_batch_discount = 2131690065;
	public final static int chapter_buy_batch_option_best = 2131690066;
	public final static int chapter_buy_batch_option_chapter_count = 2131690067;
	public final static int chapter_buy_batch_option_chapters_customise = 2131690068;
	public final static int chapter_buy_batch_option_chapters_left = 2131690069;
	public final static int chapter_buy_batch_option_middle = 2131690070;
	public final static int chapter_buy_batch_option_noselect = 2131690071;
	public final static int chapter_buy_batch_option_start = 2131690072;
	public final static int chapter_buy_batch_start_chapter = 2131690073;
	public final static int chapter_buy_confirm_buy = 2131690074;
	public final static int chapter_buy_confirm_buy_and_dl = 2131690075;
	public final static int chapter_buy_new_user_gift_1 = 2131690077;
	public final static int chapter_buy_new_user_gift_bt = 2131690078;
	public final static int chapter_buy_new_user_gift_bt_got = 2131690079;
	public final static int chapter_buy_new_user_gift_fail = 2131690080;
	public final static int chapter_buy_new_user_gift_success = 2131690081;
	public final static int chapter_buy_none = 2131690082;
	public final static int chapter_buy_tip_balance_not_get = 2131690083;
	public final static int chapter_buy_tip_buying = 2131690084;
	public final static int chapter_buy_tip_free_download = 2131690085;
	public final static int chapter_buy_tip_none_selected = 2131690086;
	public final static int chapter_cache_out_date = 2131690087;
	public final static int chapter_comment_tip = 2131690088;
	public final static int chapter_has_changed = 2131690092;
	/**
	 * Set in the static block to 2131690093. It sits between chapter_has_changed (2131690092) and
	 * chapter_name (2131690095).
	 */
	public final static int chapter_index;
	public final static int chapter_name = 2131690095;
	public final static int chapter_pay_cancel = 2131690097;
	public final static int chapter_pay_cancelall = 2131690098;
	public final static int chapter_pay_pause = 2131690099;
	public final static int chapter_pay_resume = 2131690100;
	public final static int chapter_pay_selectall = 2131690101;
	public final static int chapter_pay_selected = 2131690102;
	public final static int chapter_review_detail = 2131690105;
	public final static int chapter_update = 2131690106;
	public final static int chapterlist_menu_download = 2131690109;
	public final static int chapterlist_menu_redownload = 2131690110;
	public final static int charge = 2131690114;
	public final static int charge_custom_hint;
	public final static int charge_custom_toomunch_coin;
	public final static int charge_dialog_title = 2131690117;
	public final static int charge_explain_title = 2131690118;
	public final static int charge_failed = 2131690119;
	public final static int charge_gift_bookcoin;
	public final static int charge_item_superscript_first;
	public final static int charge_pay = 2131690122;
	public final static int charge_pay_no_net;
	public final static int charge_price_hot = 2131690125;
	public final static int charge_result_coin = 2131690126;
	public final static int charge_result_coupon = 2131690127;
	public final static int charge_result_delay_info = 2131690128;
	public final static int charge_result_succ;
	public final static int charge_space = 2131690130;
	public final static int charge_value;
	public final static int checkbox = 2131690137;
	public final static int checking_new_version;
	public final static int classify = 2131690145;
	public final static int classify_back_title = 2131690146;
	public final static int clear_cache;
	public final static int click_buy = 2131690152;
	public final static int click_install;
	public final static int click_retry = 2131690156;
	public final static int close = 2131690158;
	public final static int cloud_alert_update_no = 2131690161;
	public final static int cloud_alert_update_yes_0 = 2131690162;
	public final static int cloud_alert_update_yes_1 = 2131690163;
	public final static int cloud_list_alert_open_syn = 2131690165;
	public final static int cloud_list_empty_info1 = 2131690166;
	public final static int cloudpush_app_name = 2131690168;
	public final static int coin_name = 2131690169;
	public final static int coin_name_front = 2131690170;
	public final static int coin_no_more = 2131690171;
	public final static int collect = 2131690172;
	public final static int collections = 2131690175;
	public final static int colud_info1 = 2131690176;
	public final static int colud_info2 = 2131690177;
	public final static int colud_info3 = 2131690178;
	public final static int colud_syn_ing = 2131690179;
	public final static int comment_detail_comment = 2131690182;
	public final static int comment_detail_like = 2131690183;
	public final static int comment_detail_menu = 2131690184;
	public final static int comment_detail_share = 2131690185;
	public final static int comment_level_admin = 2131690188;
	public final static int comment_unit;
	public final static int common_afternoon = 2131690200;
	public final static int common_author_colon;
	public final static int common_back = 2131690202;
	public final static int common_cancel;
	public final static int common_cancel_all = 2131690204;
	public final static int common_conform;
	public final static int common_day = 2131690206;
	public final static int common_delete;
	public final static int common_format_minute = 2131690209;
	public final static int common_loading = 2131690210;
	public final static int common_month = 2131690211;
	public final static int common_morning = 2131690212;
	public final static int common_note;
	public final static int common_note_colon;
	public final static int common_save = 2131690216;
	public final static int common_select_all = 2131690217;
	public final static int common_step_back = 2131690219;
	public final static int common_title_right = 2131690220;
	public final static int commonsetting_auto_reading = 2131690221;
	public final static int commonsetting_change_orientation = 2131690222;
	public final static int commonsetting_custom = 2131690223;
	public final static int commonsetting_font_choose = 2131690224;
	public final static int commonsetting_human_reading = 2131690225;
	public final static int commonsetting_night_mode = 2131690226;
	public final static int commonsetting_pdf_cut = 2131690227;
	public final static int commonsetting_system = 2131690228;
	public final static int commonsetting_zoom_out = 2131690229;
	public final static int confirm_go_on = 2131690233;
	public final static int congratulations_award = 2131690238;
	public final static int connect_net_authentication_wait = 2131690240;
	public final static int contain_listen_coupon_front = 2131690241;
	public final static int continue_read_dialog_agree = 2131690244;
	public final static int continue_read_dialog_disagree = 2131690245;
	public final static int continue_read_dialog_tips = 2131690246;
	public final static int continue_read_dialog_title = 2131690247;
	public final static int copy_success_open_qq_join;
	public final static int cos_server_record = 2131690256;
	public final static int cos_sign_server = 2131690257;
	public final static int country_code = 2131690258;
	public final static int coupons_already_given = 2131690261;
	public final static int cur_page_no_support_tts = 2131690266;
	public final static int current = 2131690269;
	public final static int custom = 2131690271;
	public final static int custom_coin_count = 2131690272;
	public final static int custom_month_count = 2131690273;
	public final static int custom_view_mode = 2131690274;
	public final static int day = 2131690275;
	public final static int day_ago = 2131690283;
	public final static int day_cn;
	public final static int daybreak = 2131690287;
	public final static int deceleration = 2131690288;
	public final static int default_publish_copyright_info = 2131690289;
	public final static int delete_btn = 2131690294;
	public final static int delete_faild_please_retry = 2131690296;
	public final static int detail_empty_text = 2131690299;
	public final static int detail_need_open_vip_des = 2131690301;
	public final static int detail_page_bookread_left = 2131690308;
	public final static int detail_page_bookread_left_sp = 2131690309;
	public final static int detail_page_comment = 2131690310;
	public final static int detail_page_left = 2131690316;
	public final static int detail_rule = 2131690318;
	public final static int dialog = 2131690323;
	public final static int dialog_book_buy = 2131690324;
	public final static int dialog_book_buy_failed = 2131690325;
	public final static int dialog_book_buy_success = 2131690326;
	public final static int dialog_book_buy_title = 2131690327;
	public final static int dialog_change_ok = 2131690328;
	public final static int dialog_change_str = 2131690329;
	public final static int dialog_change_title = 2131690330;
	public final static int dialog_drm_font_download_checkbox = 2131690333;
	public final static int dialog_drm_font_download_image_hint = 2131690334;
	public final static int dialog_drm_font_download_negative_button = 2131690335;
	public final static int dialog_drm_font_download_positive_button = 2131690336;
	public final static int dialog_drm_font_download_size = 2131690337;
	public final static int dialog_drm_font_download_text = 2131690338;
	public final static int dialog_drm_font_download_title = 2131690339;
	public final static int dialog_epubfile_error_msg = 2131690340;
	public final static int dialog_exit = 2131690341;
	public final static int dialog_exit_ok;
	public final static int dialog_identify_common_error = 2131690343;
	public final static int dialog_identify_imei_full_msg = 2131690344;
	public final static int dialog_identify_imei_full_title = 2131690345;
	public final static int dialog_identify_imei_uin_no_buy_msg = 2131690346;
	public final static int dialog_identify_imei_uin_no_buy_title = 2131690347;
	public final static int dialog_identify_net_error_msg = 2131690348;
	public final static int dialog_identify_net_error_title = 2131690349;
	public final static int dialog_identify_no_login_msg = 2131690350;
	public final static int dialog_identify_no_login_title = 2131690351;
	public final static int dialog_logout = 2131690356;
	public final static int dialog_notedel_error_msg = 2131690358;
	public final static int dialog_online_need_login_vip = 2131690359;
	public final static int dialog_readfailed_but = 2131690363;
	public final static int dialog_readfailed_msg = 2131690364;
	public final static int dialog_readfailed_title = 2131690365;
	public final static int dialog_recharge = 2131690366;
	public final static int dialog_shortcut_title = 2131690369;
	public final static int dialog_vip = 2131690379;
	public final static int dict_popup_iciba = 2131690380;
	public final static int dict_popup_soso = 2131690381;
	public final static int directory = 2131690394;
	public final static int discover_olduser_text_1 = 2131690402;
	public final static int discover_olduser_text_2 = 2131690403;
	public final static int discover_tip_save = 2131690404;
	public final static int discover_vip = 2131690405;
	public final static int discovery_no_more_card_tip = 2131690412;
	public final static int discusslist_title = 2131690414;
	public final static int dont_update_chapter = 2131690417;
	public final static int double_page_horizontal = 2131690419;
	public final static int download = 2131690422;
	public final static int download_cancel = 2131690425;
	public final static int download_chapter_faild = 2131690426;
	public final static int download_chapter_success = 2131690427;
	public final static int download_download = 2131690428;
	public final static int download_fail_text = 2131690429;
	public final static int download_faild_free_try = 2131690430;
	public final static int download_faile = 2131690431;
	public final static int download_info = 2131690435;
	public final static int download_n_chapter = 2131690436;
	public final static int download_n_chapter_all = 2131690437;
	public final static int download_net_exception = 2131690438;
	public final static int downloading_market = 2131690442;
	public final static int downloading_market_update = 2131690443;
	public final static int downloading_upgrade_package_percent;
	public final static int edit = 2131690448;
	public final static int editor_choice = 2131690449;
	public final static int editor_recommond_title = 2131690455;
	public final static int empty_no_history = 2131690459;
	public final static int empty_no_mark = 2131690460;
	public final static int empty_no_mark_extra = 2131690461;
	public final static int empty_no_note = 2131690463;
	public final static int emui_text_font_family_medium = 2131690469;
	public final static int emui_text_font_family_regular = 2131690470;
	public final static int end_page = 2131690477;
	public final static int endpage_go_comment = 2131690478;
	public final static int endpage_go_comment2 = 2131690479;
	public final static int endpage_share_summary = 2131690480;
	public final static int endpage_share_title = 2131690481;
	public final static int endpage_tag_1_1 = 2131690482;
	public final static int endpage_tag_1_2 = 2131690483;
	public final static int endpage_tag_2_1 = 2131690484;
	public final static int endpage_tag_2_2 = 2131690485;
	public final static int endtime = 2131690486;
	public final static int enter_password = 2131690488;
	public final static int enter_read = 2131690489;
	public final static int episode_n = 2131690491;
	public final static int error_occur_try_later = 2131690492;
	public final static int error_type_decompression_failed = 2131690493;
	public final static int error_type_encode_exception = 2131690494;
	public final static int error_type_file_stream_exception = 2131690495;
	public final static int error_type_no_file = 2131690496;
	public final static int error_type_obtain_chapter_failed_null = 2131690497;
	public final static int error_type_open_epub_failed = 2131690498;
	public final static int error_type_read_db_failed_fixed = 2131690499;
	public final static int error_type_read_stream_failed = 2131690500;
	public final static int error_type_sd_disable = 2131690501;
	public final static int error_type_sys_config = 2131690502;
	public final static int etailed_description;
	public final static int evening = 2131690505;
	public final static int event_detail_text = 2131690506;
	public final static int event_reader_btn = 2131690507;
	public final static int exclusive_recommend = 2131690512;
	public final static int exit_app = 2131690515;
	public final static int expiry_reminder = 2131690519;
	public final static int expiry_reminder_tips = 2131690520;
	public final static int fame_man_hall = 2131690525;
	public final static int fan_meeting = 2131690528;
	public final static int feed_personal_gen_edit = 2131690539;
	public final static int feed_personal_gen_tip1 = 2131690540;
	public final static int feed_tip_back_to_top = 2131690541;
	public final static int feedback;
	public final static int feedback_contactway = 2131690572;
	public final static int feedback_qqgroup_info = 2131690607;
	public final static int feedback_qun_info = 2131690609;
	public final static int fifteen_day_winth = 2131690715;
	public final static int filebrowser_name = 2131690716;
	public final static int first_page = 2131690727;
	public final static int follow_recommended_boys;
	public final static int follow_recommended_girl;
	public final static int follow_recommended_publish;
	public final static int form = 2131690733;
	public final static int free = 2131690736;
	public final static int free_classify_title = 2131690737;
	public final static int free_collection = 2131690738;
	public final static int free_for_vip_until = 2131690740;
	public final static int free_reading_online = 2131690742;
	public final static int free_try_read = 2131690743;
	public final static int freepage_banner_boy = 2131690744;
	public final static int freepage_banner_girl = 2131690745;
	public final static int freepage_banner_publish = 2131690746;
	public final static int friday = 2131690750;
	public final static int funny_reader_special_column = 2131690753;
	public final static int get_book_music_feed_loading = 2131690755;
	public final static int get_chapters_fail = 2131690756;
	public final static int get_coin_nums = 2131690757;
	public final static int get_reward_fail = 2131690763;
	public final static int getting_latest_chapter_infomation = 2131690764;
	public final static int gift_activity = 2131690765;
	public final static int gift_package = 2131690766;
	public final static int girl = 2131690767;
	public final static int give_gift = 2131690771;
	public final static int go_to_the_reading_area = 2131690775;
	public final static int granting_permission = 2131690779;
	public final static int groupmanager_tips_input = 2131690780;
	public final static int guide_add_to_bookshelf_text1 = 2131690782;
	public final static int guide_add_to_bookshelf_text2 = 2131690783;
	public final static int has_new_version_v;
	public final static int help_center = 2131690814;
	public final static int high_light_colon;
	/**
	 * Set in the static block to 2131690930. The three history_ blank finals after it take
	 * 2131690931 to 2131690933, then history_dialog_tip resumes with an initializer at 2131690934.
	 */
	public final static int hint;
	public final static int history_add_bookshelf;
	public final static int history_continue_listen;
	public final static int history_continue_read;
	public final static int history_dialog_tip = 2131690934;
	public final static int history_to_shelf = 2131690936;
	public final static int history_transfer_shelf = 2131690937;
	public final static int historylist_menu_jump = 2131690938;
	public final static int hms_abort = 2131690939;
	public final static int hms_abort_message = 2131690940;
	public final static int hms_base_google = 2131690941;
	public final static int hms_base_vmall = 2131690942;
	public final static int hms_bindfaildlg_message = 2131690943;
	public final static int hms_bindfaildlg_title = 2131690944;
	public final static int hms_cancel = 2131690945;
	public final static int hms_check_failure = 2131690946;
	public final static int hms_check_no_update = 2131690947;
	public final static int hms_checking = 2131690948;
	public final static int hms_confirm = 2131690949;
	public final static int hms_download_failure = 2131690950;
	public final static int hms_download_no_space = 2131690951;
	public final static int hms_download_retry = 2131690952;
	public final static int hms_downloading = 2131690953;
	public final static int hms_downloading_loading = 2131690954;
	public final static int hms_downloading_new = 2131690955;
	public final static int hms_gamebox_name = 2131690956;
	public final static int hms_install = 2131690957;
	public final static int hms_install_message = 2131690958;
	public final static int hms_push_channel = 2131690959;
	public final static int hms_push_google = 2131690960;
	public final static int hms_push_vmall = 2131690961;
	public final static int hms_retry = 2131690962;
	public final static int hms_update = 2131690963;
	public final static int hms_update_continue = 2131690964;
	public final static int hms_update_message = 2131690965;
	public final static int hms_update_message_new = 2131690966;
	public final static int hms_update_nettype = 2131690967;
	public final static int hms_update_title = 2131690968;
	public final static int home_page = 2131690969;
	public final static int horizontal_screen = 2131690970;
	public final static int hour_ago = 2131690974;
	public final static int hours_cn = 2131690975;
	public final static int huawei_ticket = 2131690976;
	public final static int hwid_huawei_login_button_text = 2131690978;
	public final static int hwpush_ability_value = 2131690979;
	public final static int hwpush_cancel = 2131690980;
	public final static int hwpush_collect = 2131690981;
	public final static int hwpush_collect_tip = 2131690982;
	public final static int hwpush_collect_tip_known = 2131690983;
	public final static int hwpush_delete = 2131690984;
	public final static int hwpush_deltitle = 2131690985;
	public final static int hwpush_dialog_limit_message = 2131690986;
	public final static int hwpush_dialog_limit_ok = 2131690987;
	public final static int hwpush_dialog_limit_title = 2131690988;
	public final static int hwpush_download_failed = 2131690989;
	public final static int hwpush_forward = 2131690990;
	public final static int hwpush_goback = 2131690991;
	public final static int hwpush_invalid_content = 2131690992;
	public final static int hwpush_loading_title = 2131690993;
	public final static int hwpush_msg_collect = 2131690994;
	public final static int hwpush_msg_favorites = 2131690995;
	public final static int hwpush_no_collection = 2131690996;
	public final static int hwpush_refresh = 2131690997;
	public final static int hwpush_request_provider_permission = 2131690998;
	public final static int hwpush_richmedia = 2131690999;
	public final static int hwpush_selectall = 2131691000;
	public final static int hwpush_unselectall = 2131691001;
	public final static int identify_rebuy = 2131691003;
	public final static int image = 2131691004;
	public final static int in_the_search = 2131691009;
	public final static int ink_screen_mode = 2131691011;
	public final static int ink_screen_mode_compare = 2131691012;
	public final static int ink_screen_mode_desc = 2131691013;
	public final static int ink_screen_mode_detail_desc = 2131691014;
	public final static int ink_screen_mode_guide = 2131691015;
	public final static int ink_screen_mode_no_need = 2131691016;
	public final static int install_latest_version_xunfei = 2131691025;
	public final static int install_tts_plugin = 2131691027;
	public final static int jion_the_discussion = 2131691034;
	public final static int jump_text_local_page = 2131691035;
	public final static int jump_text_local_percent = 2131691036;
	public final static int jump_text_online_percent = 2131691037;
	public final static int just = 2131691038;
	public final static int keep_reading = 2131691039;
	public final static int lack_bookinfo_unable_read = 2131691040;
	public final static int last_month = 2131691042;
	public final static int laurie_sound = 2131691046;
	public final static int level = 2131691047;
	public final static int limit = 2131691050;
	public final static int limit_book_end_unable_continue_read = 2131691051;
	public final static int limit_book_expire_restart_money = 2131691052;
	public final static int limit_time_discount_buy_title = 2131691060;
	public final static int limit_time_lease = 2131691065;
	public final static int listen_book = 2131691081;
	public final static int listen_zone = 2131691082;
	public final static int listening_member_Library = 2131691085;
	public final static int listview = 2131691086;
	public final static int load_more_status_end = 2131691087;
	public final static int load_more_status_fail = 2131691088;
	public final static int load_more_status_loading = 2131691089;
	public final static int loading = 2131691090;
	public final static int loading_content = 2131691091;
	public final static int loading_fail_text = 2131691093;
	public final static int loading_tips = 2131691096;
	public final static int loading_word = 2131691097;
	public final static int loadingdialog = 2131691098;
	public final static int loadingview = 2131691099;
	public final static int loadingwait = 2131691100;
	public final static int local_book_not_support_share = 2131691101;
	public final static int local_import_book_scan_stop = 2131691107;
	public final static int local_zone_two_level_end = 2131691108;
	public final static int local_zone_two_level_free = 2131691109;
	public final static int local_zone_two_level_month = 2131691110;
	public final static int localstore_card_author_series = 2131691111;
	public final static int localstore_card_reader_favorite = 2131691114;
	public final static int localstore_check_net = 2131691117;
	public final static int login = 2131691120;
	public final static int login_btn = 2131691122;
	public final static int login_is_required_for_this_chapter = 2131691132;
	public final static int login_logging = 2131691133;
	public final static int login_net_exception = 2131691135;
	public final static int login_none = 2131691136;
	public final static int login_string = 2131691142;
	public final static int logout = 2131691153;
	public final static int long_click_edit = 2131691155;
	public final static int long_click_edit1 = 2131691156;
	public final static int long_click_edit_n = 2131691157;
	public final static int main_page = 2131691160;
	public final static int manage_renewal = 2131691161;
	public final static int manito_salon = 2131691164;
	public final static int mark_already_cancel = 2131691166;
	public final static int max_coin_toast_text = 2131691169;
	public final static int max_month_toast_text = 2131691170;
	public final static int max_ten_genes;
	public final static int menu = 2131691175;
	public final static int menu_image_tag = 2131691177;
	public final static int menu_text_tag = 2131691184;
	public final static int message_my_message = 2131691186;
	public final static int million_zh = 2131691189;
	public final static int mine_book_unit;
	public final static int mine_grow_grade = 2131691199;
	public final static int mine_vip_grade = 2131691210;
	public final static int minite_cn = 2131691211;
	public final static int minute_ago = 2131691212;
	public final static int mode_day = 2131691215;
	public final static int mode_night = 2131691216;
	public final static int modify_my_read_gene;
	public final static int monday = 2131691218;
	public final static int month = 2131691220;
	public final static int month_ago = 2131691221;
	public final static int month_auto_open_result = 2131691223;
	public final static int month_auto_pay_close_button_text = 2131691224;
	public final static int month_auto_pay_close_messase_text = 2131691225;
	public final static int month_auto_pay_close_messase_vip_text = 2131691226;
	public final static int month_auto_pay_close_title_text = 2131691227;
	public final static int month_auto_pay_confirm_close_button_text = 2131691228;
	public final static int month_auto_pay_confirm_des_text = 2131691229;
	public final static int month_auto_pay_confirm_open_button_text = 2131691230;
	public final static int month_auto_pay_confirm_price_text;
	public final static int month_auto_pay_confirm_title_text = 2131691232;
	public final static int month_charge_auto_pay_error_des = 2131691236;
	public final static int month_charge_auto_pay_error_title = 2131691237;
	public final static int month_charge_delay_info = 2131691238;
	public final static int month_charge_delay_info_new = 2131691239;
	public final static int month_charge_discount_expire = 2131691240;
	public final static int month_charge_explain_title;
	public final static int month_charge_need_pay = 2131691242;
	public final static int month_charge_open_for_discount = 2131691243;
	public final static int month_charge_open_for_free = 2131691244;
	public final static int month_charge_open_result = 2131691245;
	public final static int month_vip_coin_charge;
	public final static int month_vip_get_today_book_tomorrow;
	public final static int month_vip_tail = 2131691251;
	public final static int monthly_btn_1 = 2131691255;
	public final static int monthly_btn_2 = 2131691256;
	public final static int monthly_btn_3 = 2131691257;
	public final static int monthly_btn_4 = 2131691258;
	public final static int monthly_privilege = 2131691260;
	public final static int monthly_renewewed_tips;
	public final static int monthly_vip = 2131691263;
	/**
	 * Start of the longest run of blank finals in the list. From
	 * monthly_vip_balance_not_enough_tips (2131691264) to monthly_vip_level_price_per_day
	 * (2131691284), most entries get their value in the static block. The two with initializers,
	 * monthly_vip_click_to_get and monthly_vip_click_to_read (2131691267, 2131691268), and
	 * monthly_vip_level_price_per_month (2131691285) sit inside the same rising sequence.
	 */
	public final static int monthly_vip_balance_not_enough_tips;
	public final static int monthly_vip_book_coin_with_unit;
	public final static int monthly_vip_books_label;
	public final static int monthly_vip_click_to_get = 2131691267;
	public final static int monthly_vip_click_to_read = 2131691268;
	public final static int monthly_vip_close_contract_message;
	public final static int monthly_vip_close_contract_negative;
	public final static int monthly_vip_close_contract_positive;
	public final static int monthly_vip_close_contract_title;
	public final static int monthly_vip_coin_dialog_balance_desc;
	public final static int monthly_vip_coin_dialog_month_desc;
	public final static int monthly_vip_coin_dialog_price_desc_1;
	public final static int monthly_vip_coin_dialog_price_desc_2;
	public final static int monthly_vip_coin_dialog_price_desc_3;
	public final static int monthly_vip_end_time_desc;
	public final static int monthly_vip_free_desc;
	public final static int monthly_vip_get_today_book_ticket_fail;
	public final static int monthly_vip_get_today_book_ticket_success;
	public final static int monthly_vip_has_save_money_tips;
	public final static int monthly_vip_level_price_first_open;
	public final static int monthly_vip_level_price_per_day;
	/**
	 * This one has an initializer (2131691285) although its neighbours above do not. Callers get
	 * its value inlined, while they read the blank finals around it at run time.
	 */
	public final static int monthly_vip_level_price_per_month = 2131691285;
	public final static int monthly_vip_open_by_coin_1 = 2131691286;
	public final static int monthly_vip_open_now;
	public final static int monthly_vip_open_renew;
	public final static int monthly_vip_open_success_message;
	public final static int monthly_vip_open_success_message_1;
	public final static int monthly_vip_open_success_message_2;
	public final static int monthly_vip_open_success_message_3;
	public final static int monthly_vip_open_success_message_4;
	public final static int monthly_vip_open_success_message_6;
	public final static int monthly_vip_open_success_message_unit;
	public final static int monthly_vip_open_success_positive;
	public final static int monthly_vip_open_success_title;
	public final static int monthly_vip_pay_handling;
	public final static int monthly_vip_pay_level_discount_tips;
	public final static int monthly_vip_pay_level_title_1;
	public final static int monthly_vip_pay_level_title_2;
	public final static int monthly_vip_renew_cancel_desc;
	public final static int monthly_vip_title;
	public final static int monthly_vip_will_save_money_tips;
	public final static int more = 2131691312;
	public final static int more_favourable = 2131691317;
	public final static int more_setting = 2131691320;
	public final static int more_vip_book;
	public final static int morning = 2131691324;
	public final static int my_account = 2131691334;
	public final static int my_gene_tip = 2131691335;
	public final static int my_gift_package = 2131691336;
	public final static int my_grade = 2131691337;
	public final static int my_purchase = 2131691338;
	public final static int my_read_gene;
	public final static int my_theme;
	public final static int n_bookcoins_n_bookvoucher = 2131691346;
	public final static int n_bookcoins_n_bookvoucher_listen = 2131691347;
	public final static int need_get_necessary_permission = 2131691368;
	public final static int need_pay_yuan = 2131691370;
	public final static int net_connect_failed = 2131691372;
	public final static int net_disconnect = 2131691373;
	public final static int net_disconnect_retry = 2131691374;
	public final static int net_disconnect_toast;
	public final static int net_err_busy = 2131691376;
	public final static int net_error = 2131691377;
	public final static int net_error_retrylater = 2131691378;
	public final static int net_error_tip;
	public final static int net_error_wait_retry;
	public final static int net_not_available = 2131691382;
	public final static int network_coin_later = 2131691397;
	public final static int new_common_know = 2131691399;
	public final static int new_version = 2131691403;
	public final static int next_chapter = 2131691408;
	public final static int night_mode = 2131691410;
	public final static int no = 2131691411;
	public final static int no_ad_time_expired = 2131691412;
	public final static int no_suitable_section_found = 2131691425;
	public final static int normal_author_books_more = 2131691427;
	public final static int not_set_nickname = 2131691429;
	public final static int not_support_month = 2131691430;
	public final static int not_support_recommend = 2131691431;
	public final static int not_support_reward = 2131691432;
	public final static int note_del_dialog_text = 2131691434;
	public final static int note_del_dialog_title = 2131691435;
	public final static int note_no_date = 2131691436;
	public final static int note_no_date_in_edit = 2131691437;
	public final static int note_text_edit;
	public final static int note_text_share;
	public final static int notification_manage;
	public final static int obtain_newuser_benefit_error = 2131691448;
	/**
	 * Set in the static block to 2131691449. Being a blank final, it cannot be a case label,
	 * unlike alert_dialog_ok, which has an initializer (2131689601).
	 */
	public final static int ok;
	public final static int ongoing_purchase_validation = 2131691453;
	public final static int online_book_unpublish = 2131691454;
	public final static int online_chapter_comment_btn = 2131691455;
	public final static int online_chapter_new_cancel = 2131691456;
	public final static int online_chapter_new_cancel_btn = 2131691457;
	public final static int online_chapter_new_order = 2131691458;
	public final static int online_chapter_new_order_btn = 2131691459;
	public final static int online_chapter_order = 2131691460;
	public final static int online_chapter_order_cancel_ok = 2131691461;
	public final static int online_chapter_order_ok = 2131691462;
	public final static int online_chapter_order_small = 2131691463;
	public final static int online_chapter_ordered = 2131691464;
	public final static int online_download_error = 2131691465;
	public final static int online_fail_net_error = 2131691466;
	public final static int online_history = 2131691467;
	public final static int online_null_history = 2131691468;
	public final static int open = 2131691470;
	public final static int open_exclusive_recommend;
	public final static int open_failed_try;
	public final static int open_ink_screen_mode = 2131691473;
	public final static int open_month_active = 2131691474;
	public final static int open_month_auto_pay_text = 2131691475;
	public final static int open_month_button_text = 2131691476;
	public final static int open_month_des_auto_pay = 2131691477;
	public final static int open_month_des_default = 2131691478;
	public final static int open_month_des_open = 2131691479;
	public final static int open_month_des_open_auto_text = 2131691480;
	public final static int open_month_des_opentext = 2131691481;
	public final static int open_month_des_text = 2131691482;
	public final static int open_month_explain_title = 2131691483;
	public final static int open_month_gift_book_coupon = 2131691484;
	public final static int open_month_gift_book_coupon_dialog = 2131691485;
	public final static int open_month_gift_book_coupon_dialog_notice = 2131691486;
	public final static int open_month_gift_book_limit_free_coupon = 2131691487;
	public final static int open_month_gift_book_limit_free_coupon_dialog = 2131691488;
	public final static int open_month_gift_book_limit_free_coupon_dialog_notice = 2131691489;
	public final static int open_month_gift_chapter_limit_free_coupon = 2131691490;
	public final static int open_month_gift_chapter_limit_free_coupon_dialog = 2131691491;
	public final static int open_month_gift_chapter_limit_free_coupon_dialog_notice = 2131691492;
	public final static int open_month_gift_month_coupon = 2131691493;
	public final static int open_month_gift_month_coupon_dialog = 2131691494;
	public final static int open_month_gift_month_coupon_dialog_notice = 2131691495;
	public final static int open_month_gift_recomend_coupon = 2131691496;
	public final static int open_month_gift_recomend_coupon_dialog = 2131691497;
	public final static int open_month_gift_recomend_coupon_dialog_notice = 2131691498;
	public final static int open_month_gift_vip_coupon = 2131691499;
	public final static int open_month_gift_vip_coupon_dialog = 2131691500;
	public final static int open_month_growup = 2131691501;
	public final static int open_month_new = 2131691502;
	public final static int open_month_premium_monthly_title = 2131691503;
	public final static int open_month_prerogative_detail = 2131691504;
	public final static int open_month_prerogative_title = 2131691505;
	public final static int open_month_read = 2131691506;
	public final static int open_month_recomend_text = 2131691507;
	public final static int open_month_sign = 2131691508;
	public final static int open_month_unit_price = 2131691509;
	public final static int open_notification_configure_path = 2131691510;
	public final static int open_space = 2131691513;
	public final static int openmonth = 2131691525;
	public final static int original_space = 2131691538;
	public final static int other;
	public final static int page_coin_name = 2131691540;
	public final static int page_sign_reward_ticket = 2131691542;
	public final static int page_while_loading = 2131691543;
	public final static int paopao_alert_dialog_copy = 2131691544;
	public final static int paopao_alert_dict = 2131691545;
	public final static int paopao_alert_share = 2131691546;
	public final static int parentheses_picture = 2131691548;
	public final static int pay_edu_bookshelf_intro = 2131691554;
	public final static int pay_edu_dialog_buy_cancel = 2131691555;
	public final static int pay_edu_dialog_buy_failed = 2131691556;
	public final static int pay_edu_dialog_coupons_intro = 2131691557;
	public final static int pay_edu_dialog_coupons_num = 2131691558;
	public final static int pay_edu_dialog_intro1 = 2131691559;
	public final static int pay_edu_dialog_intro2 = 2131691560;
	public final static int pay_edu_dialog_intro3 = 2131691561;
	public final static int pay_edu_dialog_message = 2131691562;
	public final static int pay_edu_dialog_num_coupons = 2131691563;
	public final static int pay_edu_dialog_title = 2131691564;
	public final static int pay_edu_info_view_author = 2131691565;
	public final static int pay_edu_info_view_buy = 2131691566;
	public final static int pay_edu_info_view_ticket = 2131691567;
	public final static int pay_edu_readerpage_intro1 = 2131691568;
	public final static int pay_edu_readerpage_intro2 = 2131691569;
	public final static int pay_edu_readerpage_intro3 = 2131691570;
	public final static int pay_edu_readerpage_intro4 = 2131691571;
	public final static int pay_edu_readerpage_intro5 = 2131691572;
	public final static int pay_edu_signview_intro = 2131691573;
	public final static int pay_edu_signview_prompt = 2131691575;
	public final static int pay_edu_signview_prompt_failed = 2131691576;
	public final static int pay_month_guide_out_of_date = 2131691581;
	public final static int pay_month_guide_out_of_date_auto_deduction = 2131691582;
	public final static int pay_month_guide_tips = 2131691583;
	public final static int pay_page_balance = 2131691585;
	public final static int pay_page_coupon = 2131691586;
	public final static int pay_page_price = 2131691587;
	public final static int payment_problem_try_again = 2131691590;
	public final static int paypage_ad_app_unlock = 2131691602;
	public final static int paypage_buying = 2131691603;
	public final static int paypage_charge = 2131691604;
	public final static int paypage_comment = 2131691605;
	public final static int paypage_getchapter = 2131691606;
	public final static int paypage_loading = 2131691607;
	public final static int paypage_needlogin = 2131691608;
	public final static int paypage_openvip = 2131691609;
	public final static int paypage_ordernew = 2131691610;
	public final static int paypage_pay_all = 2131691611;
	public final static int paypage_pay_all_ok = 2131691612;
	public final static int paypage_pay_all_str = 2131691613;
	public final static int paypage_pay_chapter = 2131691614;
	public final static int paypage_pay_chapter_galdelix = 2131691615;
	public final static int paypage_pay_free = 2131691616;
	public final static int paypage_purchase = 2131691617;
	public final static int paypage_recommend = 2131691618;
	public final static int paypage_reget = 2131691619;
	public final static int paypage_repay = 2131691620;
	public final static int paypage_tip_needlogin = 2131691621;
	public final static int paypage_tip_needpurchase = 2131691622;
	public final static int paypage_tip_ordered = 2131691623;
	public final static int paypage_title_endpage = 2131691624;
	public final static int paypage_title_wait = 2131691625;
	public final static int paypage_watch_video_exit = 2131691626;
	public final static int paypage_watch_video_unlock = 2131691627;
	public final static int permission_access_faild = 2131691628;
	public final static int plugin_again_install = 2131691646;
	public final static int plugin_already_installed = 2131691647;
	public final static int plugin_background_download = 2131691648;
	public final static int plugin_bought = 2131691649;
	public final static int plugin_click_cancel = 2131691650;
	public final static int plugin_conform_uninstall = 2131691651;
	public final static int plugin_continue_downloading = 2131691652;
	public final static int plugin_continue_downloading_space = 2131691653;
	public final static int plugin_cur_version_no_support_skin = 2131691654;
	public final static int plugin_default = 2131691655;
	public final static int plugin_delete_skin = 2131691656;
	public final static int plugin_download = 2131691657;
	public final static int plugin_download_begin_wait = 2131691658;
	public final static int plugin_download_finish = 2131691659;
	public final static int plugin_download_notice = 2131691660;
	public final static int plugin_downloading = 2131691661;
	public final static int plugin_dowunload_failed = 2131691662;
	public final static int plugin_enable = 2131691663;
	public final static int plugin_error_retry = 2131691664;
	public final static int plugin_font = 2131691665;
	public final static int plugin_font_download_begin_wait = 2131691666;
	public final static int plugin_font_switch_success = 2131691667;
	public final static int plugin_force_upgrade_description = 2131691668;
	public final static int plugin_hint = 2131691669;
	public final static int plugin_install = 2131691670;
	public final static int plugin_installing = 2131691671;
	public final static int plugin_load_failed = 2131691672;
	public final static int plugin_loading = 2131691673;
	public final static int plugin_logining = 2131691674;
	public final static int plugin_mine;
	public final static int plugin_my_theme = 2131691676;
	public final static int plugin_net_connect_try_latter = 2131691677;
	public final static int plugin_net_disconnect = 2131691678;
	public final static int plugin_net_error = 2131691679;
	public final static int plugin_price_free = 2131691680;
	public final static int plugin_reload = 2131691681;
	public final static int plugin_retry = 2131691682;
	public final static int plugin_send_error_retry = 2131691683;
	public final static int plugin_skin_execute_download = 2131691684;
	public final static int plugin_skin_execute_downloading = 2131691685;
	public final static int plugin_skin_execute_switch = 2131691686;
	public final static int plugin_skin_execute_update = 2131691687;
	public final static int plugin_skin_execute_used = 2131691688;
	public final static int plugin_skin_file_miss = 2131691689;
	public final static int plugin_skin_outof_data = 2131691690;
	public final static int plugin_skin_switching = 2131691691;
	public final static int plugin_skin_title = 2131691692;
	public final static int plugin_skin_update_not_available_tip = 2131691693;
	public final static int plugin_slash = 2131691694;
	public final static int plugin_suggestion_upgrade_description = 2131691695;
	public final static int plugin_system_default = 2131691696;
	public final static int plugin_tts_tech_hint = 2131691697;
	public final static int plugin_uninstall = 2131691698;
	public final static int plugin_uninstall_cancel = 2131691699;
	public final static int plugin_uninstall_detail_prompt = 2131691700;
	public final static int plugin_update = 2131691701;
	public final static int plugin_upgrade = 2131691702;
	public final static int plugin_upgrade_failed = 2131691703;
	public final static int plugin_upgrade_success = 2131691704;
	public final static int plugin_verify_failed = 2131691705;
	public final static int popularization = 2131691707;
	public final static int premium_content_p = 2131691716;
	public final static int premium_content_q = 2131691717;
	public final static int premium_content_time = 2131691718;
	public final static int premium_discovery_header_title = 2131691719;
	public final static int premium_discovery_header_title_right = 2131691720;
	public final static int premium_discovery_title = 2131691721;
	public final static int premium_header_title_left = 2131691723;
	public final static int premium_header_title_right = 2131691724;
	public final static int private_feature_tip = 2131691729;
	public final static int profile = 2131691732;
	public final static int profile_about = 2131691733;
	public final static int profile_check_update = 2131691735;
	public final static int profile_daily_task = 2131691736;
	public final static int profile_edit_gene = 2131691737;
	public final static int profile_exchange = 2131691738;
	public final static int profile_feedback = 2131691739;
	public final static int profile_history;
	public final static int profile_hw_login = 2131691742;
	public final static int profile_hw_login_desc = 2131691743;
	public final static int profile_login_status_failed = 2131691744;
	public final static int profile_message = 2131691745;
	public final static int profile_message_list = 2131691746;
	public final static int profile_monthly_payment_failed = 2131691747;
	public final static int profile_monthly_payment_success = 2131691748;
	public final static int profile_my_collection = 2131691749;
	public final static int profile_my_gene = 2131691750;
	public final static int profile_my_grade = 2131691751;
	public final static int profile_order_cancel = 2131691752;
	public final static int profile_order_cancel_desc = 2131691753;
	public final static int profile_read_time = 2131691754;
	public final static int profile_recharge_welfare = 2131691755;
	public final static int profile_super_pack = 2131691757;
	public final static int profile_title = 2131691758;
	public final static int progress = 2131691763;
	public final static int progress_jump = 2131691764;
	public final static int progressbar = 2131691768;
	public final static int publisher = 2131691775;
	public final static int pulldownview_failed = 2131691778;
	public final static int purchase_by_book = 2131691781;
	public final static int purchase_by_charpter = 2131691782;
	public final static int purchase_success = 2131691783;
	public final static int purchase_verification_failure = 2131691784;
	public final static int purchased_chapter = 2131691785;
	public final static int push_cat_body = 2131691786;
	public final static int push_cat_head = 2131691787;
	public final static int qq = 2131691793;
	public final static int qqgroup1 = 2131691794;
	public final static int qqgroup2 = 2131691795;
	public final static int qr_clause = 2131691796;
	public final static int qr_clause_prefix = 2131691797;
	public final static int qr_input_mobile_num = 2131691798;
	public final static int qr_next_step = 2131691799;
	public final static int query_new_content = 2131691800;
	public final static int quite_current_account;
	public final static int qzone = 2131691813;
	public final static int rank_list = 2131691820;
	public final static int rank_top1 = 2131691823;
	public final static int rank_top2 = 2131691824;
	public final static int rank_top3 = 2131691825;
	public final static int read_achive = 2131691826;
	public final static int read_common_note = 2131691828;
	public final static int read_content = 2131691829;
	public final static int read_day_award_null = 2131691830;
	public final static int read_day_day = 2131691831;
	public final static int read_day_got = 2131691832;
	public final static int read_day_name = 2131691833;
	public final static int read_day_prompt_rest_detail = 2131691834;
	public final static int read_day_prompt_rest_title = 2131691835;
	public final static int read_day_quantifier_zhang = 2131691836;
	public final static int read_gene_action_count_tip = 2131691837;
	public final static int read_gene_action_tip = 2131691838;
	public final static int read_page_directionary_base_url = 2131691839;
	public final static int read_page_soso_base_url = 2131691840;
	public final static int reader_endpage_back = 2131691842;
	public final static int reader_forum = 2131691843;
	public final static int reader_page_ad_notice_content = 2131691848;
	public final static int reader_setting_auto_buy = 2131691858;
	public final static int reader_setting_doublepage = 2131691859;
	public final static int reader_setting_five_minutes = 2131691860;
	public final static int reader_setting_fullscreen = 2131691861;
	public final static int reader_setting_gesture_back_allow = 2131691862;
	public final static int reader_setting_left_part_turn_page = 2131691863;
	public final static int reader_setting_line_space = 2131691864;
	public final static int reader_setting_linespacing_default = 2131691865;
	public final static int reader_setting_linespacing_loose = 2131691866;
	public final static int reader_setting_linespacing_tight = 2131691867;
	public final static int reader_setting_one_mintue = 2131691868;
	public final static int reader_setting_screen_on = 2131691869;
	public final static int reader_setting_screen_on_time = 2131691870;
	public final static int reader_setting_show_navigationbar = 2131691871;
	public final static int reader_setting_silde_chage_light = 2131691872;
	public final static int reader_setting_ten_minutes = 2131691874;
	public final static int reader_setting_three_minutes = 2131691875;
	public final static int reader_setting_trunpage = 2131691876;
	public final static int reader_setting_turnpage_no_animation = 2131691877;
	public final static int reader_setting_turnpage_simple = 2131691878;
	public final static int reader_setting_turnpage_simulation = 2131691879;
	public final static int reader_setting_volume_key_turn_page = 2131691881;
	public final static int reader_tip_nightmode = 2131691883;
	public final static int reader_tip_offline_download = 2131691884;
	public final static int reader_tip_vote = 2131691885;
	public final static int readerpage_changeaccount = 2131691886;
	public final static int readerpage_download_complete_msg = 2131691887;
	public final static int readerpage_download_complete_positive = 2131691888;
	public final static int readerpage_download_complete_title = 2131691889;
	public final static int readerpage_download_need_msg = 2131691890;
	public final static int readerpage_download_need_positive = 2131691891;
	public final static int readerpage_first_chapter = 2131691892;
	public final static int readerpage_last_chapter = 2131691893;
	public final static int readerpage_ok = 2131691894;
	public final static int readerpage_reward_not_enough = 2131691895;
	public final static int reading_assets = 2131691896;
	public final static int reading_authentic_book_tips = 2131691898;
	public final static int reading_preference = 2131691902;
	public final static int readonlie_getinfo_error = 2131691903;
	public final static int readonlie_loading = 2131691904;
	public final static int readonlie_loading_error = 2131691905;
	public final static int readpage_button_already_exchange = 2131691906;
	public final static int readpage_button_already_obtain = 2131691907;
	public final static int readpage_button_exchange = 2131691908;
	public final static int readpage_button_exchanging = 2131691909;
	public final static int readpage_button_free_obtain = 2131691910;
	public final static int readpage_button_obtain = 2131691911;
	public final static int readpage_button_obtaining = 2131691912;
	public final static int readpage_cur_exchange_book_bill = 2131691913;
	public final static int readpage_cur_exchange_readtime = 2131691914;
	public final static int readpage_from_title = 2131691915;
	public final static int readpage_new_user_book_bill = 2131691916;
	public final static int readpage_new_user_package = 2131691917;
	public final static int readpage_openmonth_intro = 2131691918;
	public final static int readpage_openmonth_title = 2131691919;
	public final static int readpage_openmonth_title_oppo = 2131691920;
	public final static int readpage_openpackage_intro = 2131691921;
	public final static int readpage_topbar_bookmark = 2131691922;
	public final static int readpage_topbar_bookmark_cancel = 2131691923;
	public final static int readpage_topbar_detail = 2131691924;
	public final static int readpage_topbar_recommend = 2131691925;
	public final static int readpage_topbar_search = 2131691926;
	public final static int readpage_topbar_share = 2131691927;
	public final static int readtask_reward_coupon_sub = 2131691928;
	public final static int readtask_reward_coupons = 2131691929;
	public final static int readtask_reward_experiences = 2131691930;
	public final static int readtask_snackbar_detail1 = 2131691931;
	public final static int readtask_snackbar_detail2 = 2131691932;
	public final static int readtask_snackbar_tip1 = 2131691933;
	public final static int readtask_snackbar_tip2 = 2131691934;
	public final static int readtask_taskfinished1 = 2131691935;
	public final static int readtask_taskfinished3 = 2131691936;
	public final static int readtime_exchange_error = 2131691938;
	public final static int readtime_exchange_success = 2131691939;
	public final static int readtime_title_left = 2131691945;
	public final static int readtime_title_right = 2131691946;
	public final static int recharge_no_en = 2131691953;
	public final static int recommand_friend_change = 2131691957;
	public final static int recommend_setting;
	public final static int recommend_tip1 = 2131691964;
	public final static int recommend_tip2 = 2131691965;
	public final static int redownlaod_msg = 2131691970;
	public final static int redownlaod_title = 2131691971;
	public final static int refresh_fail_label = 2131691977;
	public final static int refresh_finish_label_footer = 2131691978;
	public final static int refresh_finish_label_header = 2131691979;
	public final static int refresh_last_refresh_time = 2131691980;
	public final static int refresh_network = 2131691981;
	public final static int refresh_no_data_label_footer = 2131691982;
	public final static int refresh_no_data_label_header = 2131691983;
	public final static int refresh_pull_down_label = 2131691984;
	public final static int refresh_pull_down_to_refresh = 2131691985;
	public final static int refresh_pull_up_label = 2131691986;
	public final static int refresh_refreshing = 2131691987;
	public final static int refresh_refreshing_label = 2131691988;
	public final static int refresh_release_label = 2131691989;
	public final static int refresh_release_to_refresh = 2131691990;
	public final static int refresh_release_to_two_level = 2131691991;
	public final static int refresh_success_label = 2131691992;
	public final static int renewals_month_vip = 2131692001;
	public final static int reply = 2131692002;
	public final static int resign_not_enough_balance = 2131692019;
	public final static int resolve_directory_faild = 2131692020;
	public final static int reward_text = 2131692025;
	public final static int rights_info = 2131692034;
	public final static int saturday = 2131692042;
	public final static int save = 2131692044;
	public final static int save_all_changes = 2131692045;
	public final static int save_fail = 2131692046;
	public final static int save_picture_to_local = 2131692047;
	public final static int save_sucess = 2131692048;
	public final static int search = 2131692055;
	public final static int search_alert_title = 2131692057;
	public final static int search_for_more_results = 2131692069;
	public final static int search_history_clear = 2131692072;
	public final static int search_key_no_empty = 2131692075;
	public final static int search_menu_title = 2131692079;
	public final static int search_result = 2131692093;
	public final static int search_results = 2131692095;
	public final static int search_tip_top = 2131692097;
	public final static int search_tip_top_free = 2131692098;
	public final static int search_tip_top_listen = 2131692099;
	public final static int search_tip_top_month = 2131692100;
	public final static int search_tool = 2131692102;
	public final static int search_tool_more_title = 2131692103;
	public final static int search_tool_option_title = 2131692104;
	public final static int searchdialog_enter_words = 2131692105;
	public final static int searchdialog_no_keyword = 2131692106;
	public final static int section_donloading = 2131692107;
	public final static int select_gene_tip = 2131692111;
	public final static int select_pref_tip = 2131692113;
	public final static int select_rect = 2131692114;
	public final static int selected_book_city = 2131692117;
	public final static int selected_comments = 2131692120;
	public final static int selected_n = 2131692122;
	public final static int send_failure_check_network;
	public final static int serialize_state_finished = 2131692131;
	public final static int serialize_state_serialize = 2131692132;
	public final static int service_agreement;
	public final static int set = 2131692135;
	public final static int setting_net = 2131692139;
	public final static int setting_network = 2131692140;
	public final static int setting_titile;
	public final static int seven_day_within = 2131692142;
	public final static int shangwu = 2131692143;
	public final static int share = 2131692144;
	public final static int share_link_copy = 2131692145;
	public final static int share_read_achive = 2131692146;
	public final static int share_success = 2131692147;
	public final static int share_to = 2131692148;
	public final static int share_to_friend_circle = 2131692149;
	public final static int share_to_qq = 2131692150;
	public final static int share_to_qzone = 2131692151;
	public final static int share_to_weixin = 2131692152;
	public final static int show_menu_action_sheet = 2131692159;
	public final static int show_normal_action_sheet = 2131692160;
	public final static int signed_space = 2131692235;
	public final static int sina_weibo = 2131692237;
	public final static int special_send_n_bookvoucher = 2131692249;
	public final static int special_sub_n_bookvoucher = 2131692250;
	public final static int special_topic;
	public final static int star_reader = 2131692260;
	public final static int start_download_section = 2131692264;
	public final static int status_bar_notification_info_overflow = 2131692267;
	public final static int stop_reading_service = 2131692270;
	/**
	 * Upper-case letters sort before the underscore, so every strX name comes before the str_
	 * names. The values follow suit: strNetworkTipsCancelBtn is 2131692274 and
	 * str_refresh_failed_retry is 2131692298.
	 */
	public final static int strNetworkTipsCancelBtn = 2131692274;
	public final static int strNetworkTipsConfirmBtn = 2131692275;
	public final static int strNetworkTipsMessage = 2131692276;
	public final static int strNetworkTipsTitle = 2131692277;
	public final static int strNotificationClickToContinue = 2131692278;
	public final static int strNotificationClickToInstall = 2131692279;
	public final static int strNotificationClickToRetry = 2131692280;
	public final static int strNotificationClickToView = 2131692281;
	public final static int strNotificationDownloadError = 2131692282;
	public final static int strNotificationDownloadSucc = 2131692283;
	public final static int strNotificationDownloading = 2131692284;
	public final static int strNotificationHaveNewVersion = 2131692285;
	public final static int strToastCheckUpgradeError = 2131692286;
	public final static int strToastCheckingUpgrade = 2131692287;
	public final static int strToastYourAreTheLatestVersion = 2131692288;
	public final static int strUpgradeDialogCancelBtn = 2131692289;
	public final static int strUpgradeDialogContinueBtn = 2131692290;
	public final static int strUpgradeDialogFeatureLabel = 2131692291;
	public final static int strUpgradeDialogFileSizeLabel = 2131692292;
	public final static int strUpgradeDialogInstallBtn = 2131692293;
	public final static int strUpgradeDialogRetryBtn = 2131692294;
	public final static int strUpgradeDialogUpdateTimeLabel = 2131692295;
	public final static int strUpgradeDialogUpgradeBtn = 2131692296;
	public final static int strUpgradeDialogVersionLabel = 2131692297;
	public final static int str_refresh_failed_retry = 2131692298;
	public final static int str_refresh_lasttime = 2131692299;
	public final static int str_refresh_loadding = 2131692300;
	public final static int str_refresh_pull = 2131692301;
	public final static int str_refresh_release = 2131692302;
	public final static int str_refresh_success = 2131692303;
	public final static int submitting;
	public final static int subscribe_author = 2131692307;
	public final static int suggest_contact_hint = 2131692310;
	public final static int suggest_contact_tip = 2131692311;
	public final static int suggest_contact_tip_ = 2131692312;
	public final static int suggest_copy_btn = 2131692313;
	public final static int suggest_customer_btn = 2131692314;
	public final static int suggest_customer_tip = 2131692315;
	public final static int suggest_customer_tip_ = 2131692316;
	public final static int suggest_log = 2131692317;
	public final static int suggest_send_btn = 2131692319;
	public final static int suggest_suggest_hint = 2131692320;
	public final static int suggest_suggest_tip = 2131692321;
	public final static int suggest_title = 2131692322;
	public final static int sunday = 2131692323;
	public final static int switch_horizontal_screen = 2131692326;
	public final static int switch_off;
	public final static int switch_on;
	public final static int switch_to_overlay_mode = 2131692329;
	public final static int switch_to_scroll_mode = 2131692330;
	public final static int switch_vertical_screen = 2131692331;
	public final static int tag_adv_pay = 2131692344;
	public final static int talkback_copylink = 2131692346;
	public final static int talkback_friend_circle = 2131692347;
	public final static int talkback_qq = 2131692348;
	public final static int talkback_qzone = 2131692349;
	public final static int talkback_wx_friend = 2131692350;
	public final static int ten_thousand_word = 2131692352;
	public final static int ten_thousand_zh = 2131692353;
	public final static int text_correct = 2131692376;
	public final static int text_highlight = 2131692377;
	public final static int text_menu_cloud = 2131692379;
	public final static int text_note = 2131692384;
	public final static int text_underline = 2131692386;
	public final static int thank_you_for_feedback;
	public final static int this_chapter_buy_first = 2131692390;
	public final static int this_chapter_open_vip_open_first = 2131692391;
	public final static int three_day_within = 2131692393;
	public final static int thursday = 2131692394;
	public final static int tian = 2131692396;
	public final static int tip = 2131692398;
	public final static int tip_audio_and_read_tip = 2131692399;
	public final static int tip_bookshelf_history = 2131692400;
	public final static int tip_bookshelf_manage = 2131692401;
	public final static int tip_bookshelf_sign = 2131692402;
	public final static int tip_first_chapter_show = 2131692403;
	public final static int tips_banner = 2131692404;
	public final static int tips_of_error = 2131692405;
	public final static int tips_of_info = 2131692406;
	public final static int tips_of_ok = 2131692407;
	public final static int title_movie_book_stack = 2131692408;
	public final static int title_recommend_page = 2131692410;
	public final static int to_colon = 2131692412;
	public final static int to_install_qq_tip;
	public final static int toast = 2131692415;
	public final static int today = 2131692419;
	public final static int today_selection = 2131692425;
	public final static int topic_detail = 2131692431;
	public final static int total;
	public final static int touch_add_score = 2131692450;
	public final static int trial_version_pay_for_downloadall = 2131692452;
	public final static int tts_begin_error_try_again = 2131692455;
	public final static int tts_notification_text = 2131692456;
	public final static int tts_plugin_dlg_setting = 2131692457;
	public final static int tts_plugin_dlg_speed = 2131692458;
	public final static int tts_plugin_dlg_stop = 2131692459;
	public final static int tts_plugin_dlg_timing = 2131692460;
	public final static int tts_plugin_dlg_voice = 2131692461;
	public final static int tuesday = 2131692463;
	public final static int unrecognized_file_format = 2131692474;
	public final static int unselected = 2131692475;
	public final static int unsubscribe_agreement = 2131692476;
	public final static int up_down_sliding_brightness = 2131692500;
	public final static int update = 2131692502;
	public final static int update_cancel = 2131692504;
	public final static int update_check = 2131692506;
	public final static int update_dialog_detail = 2131692507;
	public final static int update_dialog_size = 2131692508;
	public final static int update_dialog_title = 2131692509;
	public final static int update_dialog_version = 2131692510;
	public final static int update_name_invalid = 2131692512;
	public final static int update_server_error = 2131692515;
	public final static int update_unnecessary = 2131692517;
	public final static int update_update = 2131692518;
	public final static int upgrade_network_error = 2131692519;
	public final static int upload_success = 2131692521;
	public final static int upsdk_app_download_info_new = 2131692522;
	public final static int upsdk_app_download_installing = 2131692523;
	public final static int upsdk_app_size = 2131692524;
	public final static int upsdk_app_version = 2131692525;
	public final static int upsdk_appstore_install = 2131692526;
	public final static int upsdk_apptouch_store_url = 2131692527;
	public final static int upsdk_cancel = 2131692528;
	public final static int upsdk_checking_update_prompt = 2131692529;
	public final static int upsdk_choice_update = 2131692530;
	public final static int upsdk_detail = 2131692531;
	public final static int upsdk_getting_message_fail_prompt_toast = 2131692532;
	public final static int upsdk_mobile_dld_warn = 2131692533;
	public final static int upsdk_no_available_network_prompt_toast = 2131692534;
	public final static int upsdk_ota_app_name = 2131692535;
	public final static int upsdk_ota_cancel = 2131692536;
	public final static int upsdk_ota_force_cancel_new = 2131692537;
	public final static int upsdk_ota_notify_updatebtn = 2131692538;
	public final static int upsdk_ota_title = 2131692539;
	public final static int upsdk_storage_utils = 2131692540;
	public final static int upsdk_store_url = 2131692541;
	public final static int upsdk_third_app_dl_cancel_download_prompt_ex = 2131692542;
	public final static int upsdk_third_app_dl_install_failed = 2131692543;
	public final static int upsdk_third_app_dl_sure_cancel_download = 2131692544;
	public final static int upsdk_update_check_no_new_version = 2131692545;
	public final static int use_sys_brightness = 2131692548;
	public final static int utility_minutes_ago = 2131692556;
	public final static int utility_seconds_ago = 2131692557;
	public final static int version_limit_no_support_tts = 2131692561;
	public final static int vertical_screen = 2131692563;
	public final static int view_holder_key = 2131692568;
	public final static int vip_agreement;
	public final static int vip_right_detail;
	public final static int vip_right_detail_faqs;
	public final static int voice_picked_not_download = 2131692575;
	public final static int voice_plyaback_error_code = 2131692576;
	public final static int vote_all_tickets = 2131692577;
	public final static int vote_choose_dialog_tip = 2131692578;
	public final static int vote_choose_fans_billboard = 2131692579;
	public final static int vote_choose_one_ticket = 2131692580;
	public final static int vote_comment_commit = 2131692581;
	public final static int vote_comment_good = 2131692582;
	public final static int vote_comment_input_limit_input = 2131692584;
	public final static int vote_comment_input_limit_max = 2131692585;
	public final static int vote_comment_input_limit_min = 2131692586;
	public final static int vote_comment_reward_success = 2131692587;
	public final static int vote_dialog_month_ticket_count_title = 2131692588;
	public final static int vote_dialog_month_ticket_rank_title = 2131692589;
	public final static int vote_dialog_recommend_ticket_count_title = 2131692590;
	public final static int vote_dialog_recommend_ticket_rank_title = 2131692591;
	public final static int vote_dialog_reward_ticket_count_title = 2131692592;
	public final static int vote_dialog_reward_ticket_rank_title = 2131692593;
	public final static int vote_error = 2131692594;
	public final static int vote_failed = 2131692595;
	public final static int vote_five_tickets = 2131692596;
	public final static int vote_illegal_uid = 2131692597;
	public final static int vote_month_insufficent_tip = 2131692598;
	public final static int vote_month_ticket = 2131692599;
	public final static int vote_month_ticket_layout = 2131692600;
	public final static int vote_no_en = 2131692601;
	public final static int vote_one_ticket = 2131692602;
	public final static int vote_recommend_ticket = 2131692603;
	public final static int vote_recommend_ticket_layout = 2131692604;
	public final static int vote_reward_ticket = 2131692605;
	public final static int vote_reward_ticket_no_en = 2131692606;
	public final static int vote_reward_ticket_not_enugh = 2131692607;
	public final static int vote_success = 2131692608;
	public final static int vote_success_give_monthticket = 2131692609;
	public final static int vote_three_tickets = 2131692610;
	public final static int vote_ticket_not_enough = 2131692611;
	public final static int vote_ticket_not_enough_failed = 2131692612;
	public final static int vote_two_tickets = 2131692613;
	public final static int votemonth_get = 2131692614;
	public final static int votemonth_leftticket = 2131692615;
	public final static int votemonth_leftticket2 = 2131692616;
	public final static int votemonth_vote_exceed = 2131692617;
	public final static int votemonth_vote_exceed_monthy = 2131692618;
	public final static int votemonth_vote_exceed_today = 2131692619;
	public final static int voterecommend_get = 2131692620;
	public final static int voterecommend_leftticket = 2131692621;
	public final static int voterecommend_leftticket2 = 2131692622;
	/**
	 * Text ordering again: _10000_ and _100_ come before _1888_, _388_, _588_ and _999_. The
	 * values rise from 2131692623 for _10000_ to 2131692628 for _999_, so the number in the name
	 * says nothing about the ID's rank.
	 */
	public final static int votereward_10000_coins = 2131692623;
	public final static int votereward_100_coins = 2131692624;
	public final static int votereward_1888_coins = 2131692625;
	public final static int votereward_388_coins = 2131692626;
	public final static int votereward_588_coins = 2131692627;
	public final static int votereward_999_coins = 2131692628;
	public final static int votereward_balance = 2131692629;
	public final static int votereward_coins_not_enough = 2131692630;
	public final static int votereward_commit_success = 2131692631;
	public final static int votereward_content_limit = 2131692632;
	public final static int votereward_content_not_enough = 2131692633;
	public final static int votereward_one_monthticket = 2131692634;
	public final static int votereward_reward_failed = 2131692635;
	public final static int voteveiw_recommend = 2131692636;
	public final static int voteview_beg_month = 2131692637;
	public final static int voteview_beg_recommend = 2131692638;
	public final static int voteview_beg_reward = 2131692639;
	public final static int voteview_comment_tip = 2131692640;
	public final static int voteview_month = 2131692641;
	public final static int voteview_month_count = 2131692642;
	public final static int voteview_recommend_count = 2131692643;
	public final static int voteview_reward = 2131692644;
	public final static int voteview_reward_count = 2131692645;
	public final static int webpage_bookinfo_download_free = 2131692666;
	public final static int webpage_bookinfo_download_ok = 2131692667;
	public final static int webpage_loading = 2131692673;
	public final static int wednesday = 2131692674;
	public final static int weibo_share_book_text_template = 2131692677;
	public final static int weibo_share_cancel_download_weibo = 2131692678;
	public final static int weibo_share_not_install_text = 2131692680;
	public final static int weibo_share_not_support_api_hint = 2131692681;
	public final static int weibo_share_toast_share_success = 2131692685;
	public final static int welfare_notice = 2131692687;
	public final static int welfare_notice_tips = 2131692688;
	public final static int welfare_zone = 2131692689;
	/**
	 * Name used as it stands. Its value, 2131692690, follows welfare_zone (2131692689) in the same
	 * rising order.
	 */
	public final static int wf_qq_reader_1252317822 = 2131692690;
	public final static int wfreader_3g = 2131692691;
	public final static int word;
	public final static int wxcircle = 2131692704;
	public final static int wxfriend = 2131692705;
	public final static int xlistview_footer_hint_errordata = 2131692707;
	public final static int xlistview_footer_hint_nonedata = 2131692708;
	public final static int xlistview_footer_hint_normal = 2131692709;
	public final static int xlistview_footer_hint_ready = 2131692710;
	public final static int xlistview_header_hint_loading = 2131692711;
	public final static int xlistview_header_hint_loading_huawei = 2131692712;
	public final static int xlistview_header_hint_normal = 2131692713;
	public final static int xlistview_header_hint_ready = 2131692714;
	public final static int xlistview_header_last_time = 2131692715;
	public final static int yes = 2131692716;
	public final static int yesterday = 2131692717;
	public final static int you_have_heard_the_book = 2131692719;
	/**
	 * Set in the static block to 2131692720. It sits between you_have_heard_the_book (2131692719)
	 * and yw_pay_alipay_name (2131692722).
	 */
	public final static int yuan;
	public final static int yw_pay_alipay_name = 2131692722;
	public final static int yw_pay_channel_charge = 2131692723;
	public final static int yw_pay_qqpay_name = 2131692724;
	public final static int yw_pay_wxpay_name = 2131692725;
	public final static int ywpay_cancel = 2131692726;
	public final static int ywpay_cancel_response_code_error = 2131692727;
	public final static int ywpay_key_response_code_error = 2131692728;
	public final static int ywpay_key_response_data_error = 2131692729;
	public final static int ywpay_key_response_parse_exception = 2131692730;
	public final static int ywpay_net_auth_failure_error = 2131692731;
	public final static int ywpay_net_client_error = 2131692732;
	public final static int ywpay_net_error = 2131692733;
	public final static int ywpay_net_network_error = 2131692734;
	public final static int ywpay_net_no_connection_error = 2131692735;
	public final static int ywpay_net_server_error = 2131692736;
	public final static int ywpay_net_timeout_error = 2131692737;
	public final static int ywpay_order_param_error = 2131692738;
	public final static int ywpay_order_response_code_error = 2131692739;
	public final static int ywpay_order_response_data_error = 2131692740;
	public final static int ywpay_order_response_parse_exception = 2131692741;
	public final static int ywpay_order_response_sign_error = 2131692742;
	public final static int ywpay_order_response_sign_exception = 2131692743;
	public final static int ywpay_order_submit = 2131692744;
	public final static int ywpay_param_error_accessToken = 2131692745;
	public final static int ywpay_param_error_activity = 2131692746;
	public final static int ywpay_param_error_amount = 2131692747;
	public final static int ywpay_param_error_appId = 2131692748;
	public final static int ywpay_param_error_areaId = 2131692749;
	public final static int ywpay_param_error_callback = 2131692750;
	public final static int ywpay_param_error_channelId = 2131692751;
	public final static int ywpay_param_error_channelType = 2131692752;
	public final static int ywpay_param_error_contractType = 2131692753;
	public final static int ywpay_param_error_data_request = 2131692754;
	public final static int ywpay_param_error_for_less_equal_d = 2131692755;
	public final static int ywpay_param_error_openId = 2131692756;
	public final static int ywpay_param_error_pay_request = 2131692757;
	public final static int ywpay_param_error_productType = 2131692758;
	public final static int ywpay_param_error_userGuid = 2131692759;
	public final static int ywpay_param_error_ywAmount = 2131692760;
	public final static int ywpay_param_error_ywkey = 2131692761;
	public final static int ywpay_platform_pay_exception = 2131692762;
	public final static int ywpay_platform_pay_param_error_activity = 2131692763;
	public final static int ywpay_platform_pay_third_cancel = 2131692764;
	public final static int ywpay_platform_pay_third_error = 2131692765;
	public final static int ywpay_platform_pay_third_net_error = 2131692766;
	public final static int ywpay_platform_pay_third_success = 2131692767;
	public final static int ywpay_platform_pay_third_success_and_sign_error = 2131692768;
	public final static int ywpay_progress_message = 2131692769;
	public final static int ywpay_progress_message_for_pay = 2131692770;
	public final static int ywpay_progress_message_for_product = 2131692771;
	public final static int ywpay_progress_title = 2131692772;
	public final static int ywpay_progress_title_for_pay = 2131692773;
	public final static int ywpay_progress_title_for_product = 2131692774;
	public final static int ywpay_prompt_dialog_message = 2131692775;
	public final static int ywpay_prompt_dialog_sure = 2131692776;
	public final static int ywpay_prompt_dialog_title = 2131692777;

	/**
	 * Runs once, when the class is first initialized. Reading a constant field declared with an
	 * initializer does not start initialization, because its value is already inlined. Reading any
	 * field assigned here does. No assignment reads another field, so the order of lines inside
	 * the block has no effect on the results.
	 */
	static
	{
		// Each value here must fall between the values of the fields declared just before and
		// after the field it sets. Here about (2131689501) < 2131689502 < about_copyright1
		// (2131689503).
		about_and = 2131689502;
		about_customer_service_QQ = 2131689505;
		about_customer_service_QQ_Number = 2131689506;
		about_official_QQ = 2131689507;
		about_official_QQ_Number = 2131689508;
		about_open_resource = 2131689509;
		about_privacy = 2131689510;
		about_title = 2131689511;
		about_user_agreement = 2131689512;
		aboutactivity_list_sdk = 2131689514;
		agreement_area_id = 2131689578;
		alert_dialog_cancel = 2131689592;
		allnote_title = 2131689612;
		app_limit_two_level_error = 2131689630;
		app_update = 2131689654;
		author_local = 2131689738;
		automatic_renewal_manage = 2131689769;
		being_calculated = 2131689805;
		book_coin_charge_ad_coupon_earn = 2131689815;
		book_coin_charge_app_adv_network_error = 2131689817;
		book_coin_charge_continue_download = 2131689818;
		book_coin_charge_delay = 2131689819;
		book_coin_charge_explain_title_text = 2131689820;
		book_coin_charge_no_need_ad_app = 2131689823;
		book_coin_charge_open_downloaded_app = 2131689824;
		book_coin_charge_remind_app_download = 2131689825;
		book_coin_charge_remind_app_open = 2131689826;
		book_coin_charge_result = 2131689827;
		book_monthly_vip_faqs = 2131689845;
		bookcoin_going_charegepage = 2131689889;
		cache_cleared = 2131690033;
		// One below cancel_no_en (2131690035) and one above cache_cleared (2131690033). Two
		// adjacent assignments in this block can therefore hold consecutive IDs.
		cancel = 2131690034;
		chapter_index = 2131690093;
		charge_custom_hint = 2131690115;
		charge_custom_toomunch_coin = 2131690116;
		charge_gift_bookcoin = 2131690120;
		charge_item_superscript_first = 2131690121;
		charge_pay_no_net = 2131690123;
		charge_result_succ = 2131690129;
		charge_value = 2131690131;
		checking_new_version = 2131690140;
		clear_cache = 2131690150;
		click_install = 2131690154;
		comment_unit = 2131690197;
		common_author_colon = 2131690201;
		common_cancel = 2131690203;
		common_conform = 2131690205;
		common_delete = 2131690208;
		common_note = 2131690213;
		common_note_colon = 2131690214;
		copy_success_open_qq_join = 2131690254;
		day_cn = 2131690285;
		dialog_exit_ok = 2131690342;
		downloading_upgrade_package_percent = 2131690445;
		etailed_description = 2131690504;
		feedback = 2131690546;
		follow_recommended_boys = 2131690728;
		follow_recommended_girl = 2131690729;
		follow_recommended_publish = 2131690730;
		has_new_version_v = 2131690811;
		high_light_colon = 2131690929;
		hint = 2131690930;
		history_add_bookshelf = 2131690931;
		history_continue_listen = 2131690932;
		history_continue_read = 2131690933;
		max_ten_genes = 2131691171;
		mine_book_unit = 2131691192;
		modify_my_read_gene = 2131691217;
		month_auto_pay_confirm_price_text = 2131691231;
		month_charge_explain_title = 2131691241;
		month_vip_coin_charge = 2131691249;
		month_vip_get_today_book_tomorrow = 2131691250;
		monthly_renewewed_tips = 2131691261;
		monthly_vip_balance_not_enough_tips = 2131691264;
		monthly_vip_book_coin_with_unit = 2131691265;
		monthly_vip_books_label = 2131691266;
		monthly_vip_close_contract_message = 2131691269;
		monthly_vip_close_contract_negative = 2131691270;
		monthly_vip_close_contract_positive = 2131691271;
		monthly_vip_close_contract_title = 2131691272;
		monthly_vip_coin_dialog_balance_desc = 2131691273;
		monthly_vip_coin_dialog_month_desc = 2131691274;
		// The three price_desc values, 2131691275 to 2131691277, are consecutive, matching their
		// consecutive declarations.
		monthly_vip_coin_dialog_price_desc_1 = 2131691275;
		monthly_vip_coin_dialog_price_desc_2 = 2131691276;
		monthly_vip_coin_dialog_price_desc_3 = 2131691277;
		monthly_vip_end_time_desc = 2131691278;
		monthly_vip_free_desc = 2131691279;
		monthly_vip_get_today_book_ticket_fail = 2131691280;
		monthly_vip_get_today_book_ticket_success = 2131691281;
		monthly_vip_has_save_money_tips = 2131691282;
		monthly_vip_level_price_first_open = 2131691283;
		monthly_vip_level_price_per_day = 2131691284;
		monthly_vip_open_now = 2131691289;
		monthly_vip_open_renew = 2131691290;
		monthly_vip_open_success_message = 2131691291;
		monthly_vip_open_success_message_1 = 2131691292;
		monthly_vip_open_success_message_2 = 2131691293;
		monthly_vip_open_success_message_3 = 2131691294;
		monthly_vip_open_success_message_4 = 2131691295;
		monthly_vip_open_success_message_6 = 2131691296;
		monthly_vip_open_success_message_unit = 2131691297;
		monthly_vip_open_success_positive = 2131691298;
		monthly_vip_open_success_title = 2131691299;
		monthly_vip_pay_handling = 2131691300;
		monthly_vip_pay_level_discount_tips = 2131691301;
		monthly_vip_pay_level_title_1 = 2131691302;
		monthly_vip_pay_level_title_2 = 2131691303;
		monthly_vip_renew_cancel_desc = 2131691304;
		monthly_vip_title = 2131691309;
		monthly_vip_will_save_money_tips = 2131691310;
		more_vip_book = 2131691322;
		my_read_gene = 2131691339;
		my_theme = 2131691340;
		net_disconnect_toast = 2131691375;
		net_error_tip = 2131691379;
		net_error_wait_retry = 2131691380;
		note_text_edit = 2131691439;
		note_text_share = 2131691440;
		notification_manage = 2131691445;
		ok = 2131691449;
		open_exclusive_recommend = 2131691471;
		open_failed_try = 2131691472;
		other = 2131691539;
		plugin_mine = 2131691675;
		profile_history = 2131691741;
		quite_current_account = 2131691812;
		recommend_setting = 2131691963;
		send_failure_check_network = 2131692126;
		service_agreement = 2131692133;
		setting_titile = 2131692141;
		special_topic = 2131692251;
		submitting = 2131692306;
		switch_off = 2131692327;
		switch_on = 2131692328;
		thank_you_for_feedback = 2131692387;
		to_install_qq_tip = 2131692413;
		total = 2131692446;
		vip_agreement = 2131692571;
		vip_right_detail = 2131692573;
		vip_right_detail_faqs = 2131692574;
		word = 2131692693;
		// Last assignment and highest value set here. The highest value overall is
		// ywpay_prompt_dialog_title at 2131692777, which still fits in a signed int with room to
		// spare (int maximum 2147483647).
		yuan = 2131692720;
	}
    }

    public static final class style {
/**
 * Each field is the integer ID for one style resource. Every field is a static final int set from
 * a literal, so it is a constant variable. The compiler copies the number into each class that
 * uses it, and it can serve as a switch case label. If a value here changes, any class compiled
 * against the old value keeps the old number until it is recompiled too.
 */
    /**
     * Worked example of the number layout: 2131755009 is 0x7F100001 in hex. The top byte is 0x7F,
     * the next byte is 0x10, and the low 16 bits are the entry 0x0001. Every field in this class
     * shares the 0x7F10 prefix. The last one, 2131756074, is 0x7F10042A, which is entry 1066.
     */
    public final static int AlertDialog_AppCompat = 2131755009;
    /**
     * The numbers are not contiguous. The next field jumps from 2131755010 to 2131755014. Never
     * derive one style's ID by adding an offset to another's; always name the field.
     */
    public final static int AlertDialog_AppCompat_Light = 2131755010;
    public final static int Animation_AppCompat_Dialog = 2131755014;
    public final static int Animation_AppCompat_DropDownUp = 2131755015;
    public final static int Animation_AppCompat_Tooltip = 2131755016;
    /**
     * The values rise in steps of 1 except at gaps such as 2131755016 to 2131755018. A missing
     * number is not a style this class exposes, so no lookup should assume it exists.
     */
    public final static int Animation_alphaAnim = 2131755018;
    public final static int Animation_downFadeIn = 2131755022;
    public final static int Animation_dropdownAnim = 2131755023;
    public final static int Animation_lampcordAnim = 2131755029;
    public final static int Animation_menuAnim = 2131755030;
    public final static int Animation_orientationLockAnim = 2131755031;
    public final static int Animation_scalepointAnim = 2131755033;
    public final static int Animation_topbarAnim = 2131755035;
    /**
     * AppBaseTheme, AppTheme and AppTranslucentTheme get separate consecutive IDs, 2131755036 to
     * 2131755038. Choosing among them is left to the code that applies a theme.
     */
    public final static int AppBaseTheme = 2131755036;
    public final static int AppTheme = 2131755037;
    public final static int AppTranslucentTheme = 2131755038;
    public final static int AudioCover = 2131755039;
    public final static int AudioCover_LCover = 2131755040;
    public final static int AudioCover_MCover = 2131755041;
    public final static int AudioCover_SCover = 2131755042;
    public final static int BackgroundCorners = 2131755044;
    /**
     * BaseButton starts at 2131755235, far above BaseBackgroundCorners at 2131755044, though the
     * names sit next to each other. Closeness of names says nothing about closeness of IDs.
     */
    public final static int BaseButton = 2131755235;
    public final static int BaseButton_ScreenTab = 2131755236;
    public final static int BaseButton_Small = 2131755237;
    public final static int BaseButton_Small_Style1 = 2131755238;
    public final static int BaseButton_Small_Style2 = 2131755239;
    public final static int BaseButton_Small_Style3 = 2131755240;
    public final static int BaseButton_Small_Style4 = 2131755241;
    public final static int BaseButton_Style1 = 2131755242;
    public final static int BaseButton_Style1_5 = 2131755243;
    public final static int BaseButton_Style2 = 2131755244;
    public final static int BaseButton_Style3 = 2131755245;
    public final static int BaseButton_Style4 = 2131755246;
    public final static int BaseButton_Style5 = 2131755247;
    public final static int BaseFeedCardBackground = 2131755248;
    public final static int BaseTag = 2131755252;
    public final static int BaseTag_LeftStyle = 2131755253;
    public final static int BaseTag_Style1 = 2131755254;
    public final static int BaseTag_Style2 = 2131755255;
    public final static int BaseTag_Style3 = 2131755256;
    public final static int BaseTag_Style4 = 2131755257;
    public final static int BaseTag_Style5 = 2131755258;
    public final static int BaseTag_Style6 = 2131755259;
    public final static int BaseTag_Style7 = 2131755260;
    public final static int BaseText = 2131755261;
    public final static int BaseText_T1 = 2131755262;
    /**
     * BaseText_T16_C201 sorts between BaseText_T1 and BaseText_T1_C106 because '6' (0x36) is below
     * '_' (0x5F). The digits in these names are compared as characters, not as numbers.
     */
    public final static int BaseText_T16_C201 = 2131755264;
    public final static int BaseText_T1_C106 = 2131755265;
    public final static int BaseText_T1_M_C101 = 2131755267;
    public final static int BaseText_T1_M_C106 = 2131755268;
    public final static int BaseText_T1_M_C201 = 2131755270;
    /**
     * BaseText_T1_Medium is 2131755263, lower than the BaseText_T1_M_ fields just above it. Fields
     * are ordered by name in ASCII order: '_' (0x5F) sorts before 'e' (0x65), so "T1_M_" comes
     * before "T1_Me". Numeric order and file order differ.
     */
    public final static int BaseText_T1_Medium = 2131755263;
    public final static int BaseText_T2 = 2131755271;
    public final static int BaseText_T2_C101 = 2131755274;
    public final static int BaseText_T2_C105 = 2131755275;
    public final static int BaseText_T2_C106 = 2131755276;
    public final static int BaseText_T2_C107 = 2131755277;
    public final static int BaseText_T2_C201 = 2131755278;
    public final static int BaseText_T2_C401 = 2131755280;
    public final static int BaseText_T2_M_C101 = 2131755281;
    public final static int BaseText_T2_M_C105 = 2131755282;
    public final static int BaseText_T2_M_C106 = 2131755283;
    public final static int BaseText_T2_M_C201 = 2131755284;
    public final static int BaseText_T2_M_C301 = 2131755285;
    public final static int BaseText_T2_M_C401 = 2131755286;
    /**
     * Same rule as BaseText_T1_Medium. BaseText_T2_Medium (2131755272) and
     * BaseText_T2_SingleLineEllipsize (2131755273) follow the T2_M_ fields by name but precede
     * them by value.
     */
    public final static int BaseText_T2_Medium = 2131755272;
    public final static int BaseText_T2_SingleLineEllipsize = 2131755273;
    public final static int BaseText_T3 = 2131755287;
    public final static int BaseText_T3_C101 = 2131755290;
    public final static int BaseText_T3_C102 = 2131755291;
    public final static int BaseText_T3_C104 = 2131755292;
    public final static int BaseText_T3_C105 = 2131755293;
    public final static int BaseText_T3_C106 = 2131755294;
    public final static int BaseText_T3_C107 = 2131755295;
    public final static int BaseText_T3_C201 = 2131755296;
    public final static int BaseText_T3_C301 = 2131755297;
    public final static int BaseText_T3_C401 = 2131755298;
    public final static int BaseText_T3_C501 = 2131755299;
    public final static int BaseText_T3_M = 2131755300;
    public final static int BaseText_T3_M_C101 = 2131755301;
    public final static int BaseText_T3_M_C105 = 2131755302;
    public final static int BaseText_T3_M_C106 = 2131755303;
    public final static int BaseText_T3_M_C201 = 2131755304;
    public final static int BaseText_T3_M_C401 = 2131755305;
    public final static int BaseText_T3_Medium = 2131755288;
    public final static int BaseText_T3_SingleLineEllipsize = 2131755289;
    public final static int BaseText_T4 = 2131755306;
    /**
     * BaseText_T4_106 has no 'C' before 106, unlike its neighbours. It is a distinct name with its
     * own ID, 2131755307. It is not the same style as BaseText_T4_C106, which is 2131755312.
     */
    public final static int BaseText_T4_106 = 2131755307;
    public final static int BaseText_T4_C101 = 2131755308;
    public final static int BaseText_T4_C102 = 2131755309;
    public final static int BaseText_T4_C104 = 2131755310;
    public final static int BaseText_T4_C105 = 2131755311;
    public final static int BaseText_T4_C106 = 2131755312;
    public final static int BaseText_T4_C107 = 2131755313;
    public final static int BaseText_T4_C111 = 2131755314;
    public final static int BaseText_T4_C201 = 2131755315;
    public final static int BaseText_T4_C401 = 2131755316;
    public final static int BaseText_T4_C501 = 2131755317;
    public final static int BaseText_T4_M_C101 = 2131755318;
    public final static int BaseText_T4_M_C106 = 2131755319;
    public final static int BaseText_T4_M_C301 = 2131755320;
    public final static int BaseText_T5 = 2131755321;
    public final static int BaseText_T5_C101 = 2131755322;
    public final static int BaseText_T5_C102 = 2131755323;
    public final static int BaseText_T5_C104 = 2131755324;
    public final static int BaseText_T5_C105 = 2131755325;
    public final static int BaseText_T5_C106 = 2131755326;
    public final static int BaseText_T5_C111 = 2131755327;
    public final static int BaseText_T5_C201 = 2131755329;
    public final static int BaseText_T5_C301 = 2131755330;
    public final static int BaseText_T5_C401 = 2131755331;
    public final static int BaseText_T5_C501 = 2131755332;
    public final static int BaseText_T5_M_C106 = 2131755334;
    public final static int BaseText_T6 = 2131755335;
    public final static int BaseText_T6_C101 = 2131755336;
    public final static int BaseText_T6_C103 = 2131755337;
    public final static int BaseText_T6_C105 = 2131755338;
    public final static int BaseText_T6_C106 = 2131755339;
    public final static int BaseText_T6_C202 = 2131755340;
    public final static int BaseText_T6_C301 = 2131755341;
    public final static int BaseText_T6_C401 = 2131755342;
    public final static int BaseText_T6_C501 = 2131755343;
    public final static int BaseText_TS2_M_C107 = 2131755345;
    /**
     * The Base_ block sorts after the whole BaseText block because 'T' (0x54) is below '_' (0x5F).
     * Its IDs, from 2131755045, are still lower than every BaseText ID, from 2131755261.
     */
    public final static int Base_AlertDialog_AppCompat = 2131755045;
    public final static int Base_AlertDialog_AppCompat_Light = 2131755046;
    public final static int Base_Animation_AppCompat_Dialog = 2131755047;
    public final static int Base_Animation_AppCompat_DropDownUp = 2131755048;
    public final static int Base_Animation_AppCompat_Tooltip = 2131755049;
    /**
     * Base_DialogWindowTitleBackground_AppCompat (2131755052) is listed before
     * Base_DialogWindowTitle_AppCompat (2131755051) because 'B' sorts before '_'. Do not reorder
     * these by value; a regenerated class will list them by name again.
     */
    public final static int Base_DialogWindowTitleBackground_AppCompat = 2131755052;
    public final static int Base_DialogWindowTitle_AppCompat = 2131755051;
    public final static int Base_TextAppearance_AppCompat = 2131755053;
    public final static int Base_TextAppearance_AppCompat_Body1 = 2131755054;
    public final static int Base_TextAppearance_AppCompat_Body2 = 2131755055;
    public final static int Base_TextAppearance_AppCompat_Button = 2131755056;
    public final static int Base_TextAppearance_AppCompat_Caption = 2131755057;
    public final static int Base_TextAppearance_AppCompat_Display1 = 2131755058;
    public final static int Base_TextAppearance_AppCompat_Display2 = 2131755059;
    public final static int Base_TextAppearance_AppCompat_Display3 = 2131755060;
    public final static int Base_TextAppearance_AppCompat_Display4 = 2131755061;
    public final static int Base_TextAppearance_AppCompat_Headline = 2131755062;
    public final static int Base_TextAppearance_AppCompat_Inverse = 2131755063;
    public final static int Base_TextAppearance_AppCompat_Large = 2131755064;
    public final static int Base_TextAppearance_AppCompat_Large_Inverse = 2131755065;
    public final static int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131755066;
    public final static int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131755067;
    public final static int Base_TextAppearance_AppCompat_Medium = 2131755068;
    public final static int Base_TextAppearance_AppCompat_Medium_Inverse = 2131755069;
    public final static int Base_TextAppearance_AppCompat_Menu = 2131755070;
    public final static int Base_TextAppearance_AppCompat_SearchResult = 2131755071;
    public final static int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 2131755072;
    public final static int Base_TextAppearance_AppCompat_SearchResult_Title = 2131755073;
    public final static int Base_TextAppearance_AppCompat_Small = 2131755074;
    public final static int Base_TextAppearance_AppCompat_Small_Inverse = 2131755075;
    public final static int Base_TextAppearance_AppCompat_Subhead = 2131755076;
    public final static int Base_TextAppearance_AppCompat_Subhead_Inverse = 2131755077;
    public final static int Base_TextAppearance_AppCompat_Title = 2131755078;
    public final static int Base_TextAppearance_AppCompat_Title_Inverse = 2131755079;
    public final static int Base_TextAppearance_AppCompat_Tooltip = 2131755080;
    public final static int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131755081;
    public final static int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131755082;
    public final static int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131755083;
    public final static int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 2131755084;
    public final static int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131755085;
    public final static int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131755086;
    public final static int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 2131755087;
    public final static int Base_TextAppearance_AppCompat_Widget_Button = 2131755088;
    public final static int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2131755089;
    public final static int Base_TextAppearance_AppCompat_Widget_Button_Colored = 2131755090;
    public final static int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 2131755091;
    public final static int Base_TextAppearance_AppCompat_Widget_DropDownItem = 2131755092;
    public final static int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 2131755093;
    public final static int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131755094;
    public final static int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131755095;
    public final static int Base_TextAppearance_AppCompat_Widget_Switch = 2131755096;
    public final static int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131755097;
    public final static int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131755098;
    public final static int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131755099;
    public final static int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 2131755100;
    /**
     * The Base_ThemeOverlay_ fields (2131755132 onward) come before Base_Theme_ (2131755101
     * onward) because 'O' is below '_'. The smaller IDs belong to the later-listed group.
     */
    public final static int Base_ThemeOverlay_AppCompat = 2131755132;
    public final static int Base_ThemeOverlay_AppCompat_ActionBar = 2131755133;
    public final static int Base_ThemeOverlay_AppCompat_Dark = 2131755134;
    public final static int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 2131755135;
    public final static int Base_ThemeOverlay_AppCompat_Dialog = 2131755136;
    public final static int Base_ThemeOverlay_AppCompat_Dialog_Alert = 2131755137;
    public final static int Base_ThemeOverlay_AppCompat_Light = 2131755138;
    public final static int Base_Theme_AppCompat = 2131755101;
    public final static int Base_Theme_AppCompat_CompactMenu = 2131755102;
    public final static int Base_Theme_AppCompat_Dialog = 2131755103;
    /**
     * Base_Theme_AppCompat_DialogWhenLarge is 2131755107, yet it is listed before the Dialog_
     * variants with 2131755104 to 2131755106. This is the same '_' versus letter ordering.
     */
    public final static int Base_Theme_AppCompat_DialogWhenLarge = 2131755107;
    public final static int Base_Theme_AppCompat_Dialog_Alert = 2131755104;
    public final static int Base_Theme_AppCompat_Dialog_FixedSize = 2131755105;
    public final static int Base_Theme_AppCompat_Dialog_MinWidth = 2131755106;
    public final static int Base_Theme_AppCompat_Light = 2131755108;
    public final static int Base_Theme_AppCompat_Light_DarkActionBar = 2131755109;
    public final static int Base_Theme_AppCompat_Light_Dialog = 2131755110;
    public final static int Base_Theme_AppCompat_Light_DialogWhenLarge = 2131755114;
    public final static int Base_Theme_AppCompat_Light_Dialog_Alert = 2131755111;
    public final static int Base_Theme_AppCompat_Light_Dialog_FixedSize = 2131755112;
    public final static int Base_Theme_AppCompat_Light_Dialog_MinWidth = 2131755113;
    /**
     * The V7, V21, V22, V23, V26 and V28 in these names are part of each style's name. They are
     * not resource qualifiers. Android gives one ID per resource name, so a style defined under
     * several qualified folders still has only the one field here. The platform picks the variant
     * at run time.
     */
    public final static int Base_V21_ThemeOverlay_AppCompat_Dialog = 2131755154;
    public final static int Base_V21_Theme_AppCompat = 2131755150;
    public final static int Base_V21_Theme_AppCompat_Dialog = 2131755151;
    public final static int Base_V21_Theme_AppCompat_Light = 2131755152;
    public final static int Base_V21_Theme_AppCompat_Light_Dialog = 2131755153;
    public final static int Base_V22_Theme_AppCompat = 2131755155;
    public final static int Base_V22_Theme_AppCompat_Light = 2131755156;
    public final static int Base_V23_Theme_AppCompat = 2131755157;
    public final static int Base_V23_Theme_AppCompat_Light = 2131755158;
    public final static int Base_V26_Theme_AppCompat = 2131755159;
    public final static int Base_V26_Theme_AppCompat_Light = 2131755160;
    public final static int Base_V26_Widget_AppCompat_Toolbar = 2131755161;
    public final static int Base_V28_Theme_AppCompat = 2131755162;
    public final static int Base_V28_Theme_AppCompat_Light = 2131755163;
    public final static int Base_V7_ThemeOverlay_AppCompat_Dialog = 2131755168;
    public final static int Base_V7_Theme_AppCompat = 2131755164;
    public final static int Base_V7_Theme_AppCompat_Dialog = 2131755165;
    public final static int Base_V7_Theme_AppCompat_Light = 2131755166;
    public final static int Base_V7_Theme_AppCompat_Light_Dialog = 2131755167;
    public final static int Base_V7_Widget_AppCompat_AutoCompleteTextView = 2131755169;
    public final static int Base_V7_Widget_AppCompat_EditText = 2131755170;
    public final static int Base_V7_Widget_AppCompat_Toolbar = 2131755171;
    public final static int Base_Widget_AppCompat_ActionBar = 2131755172;
    public final static int Base_Widget_AppCompat_ActionBar_Solid = 2131755173;
    public final static int Base_Widget_AppCompat_ActionBar_TabBar = 2131755174;
    public final static int Base_Widget_AppCompat_ActionBar_TabText = 2131755175;
    public final static int Base_Widget_AppCompat_ActionBar_TabView = 2131755176;
    public final static int Base_Widget_AppCompat_ActionButton = 2131755177;
    public final static int Base_Widget_AppCompat_ActionButton_CloseMode = 2131755178;
    public final static int Base_Widget_AppCompat_ActionButton_Overflow = 2131755179;
    public final static int Base_Widget_AppCompat_ActionMode = 2131755180;
    public final static int Base_Widget_AppCompat_ActivityChooserView = 2131755181;
    public final static int Base_Widget_AppCompat_AutoCompleteTextView = 2131755182;
    public final static int Base_Widget_AppCompat_Button = 2131755183;
    public final static int Base_Widget_AppCompat_ButtonBar = 2131755189;
    public final static int Base_Widget_AppCompat_ButtonBar_AlertDialog = 2131755190;
    public final static int Base_Widget_AppCompat_Button_Borderless = 2131755184;
    public final static int Base_Widget_AppCompat_Button_Borderless_Colored = 2131755185;
    public final static int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131755186;
    public final static int Base_Widget_AppCompat_Button_Colored = 2131755187;
    public final static int Base_Widget_AppCompat_Button_Small = 2131755188;
    public final static int Base_Widget_AppCompat_CompoundButton_CheckBox = 2131755191;
    public final static int Base_Widget_AppCompat_CompoundButton_RadioButton = 2131755192;
    public final static int Base_Widget_AppCompat_CompoundButton_Switch = 2131755193;
    public final static int Base_Widget_AppCompat_DrawerArrowToggle = 2131755194;
    public final static int Base_Widget_AppCompat_DrawerArrowToggle_Common = 2131755195;
    public final static int Base_Widget_AppCompat_DropDownItem_Spinner = 2131755196;
    public final static int Base_Widget_AppCompat_EditText = 2131755197;
    public final static int Base_Widget_AppCompat_ImageButton = 2131755198;
    public final static int Base_Widget_AppCompat_Light_ActionBar = 2131755199;
    public final static int Base_Widget_AppCompat_Light_ActionBar_Solid = 2131755200;
    public final static int Base_Widget_AppCompat_Light_ActionBar_TabBar = 2131755201;
    public final static int Base_Widget_AppCompat_Light_ActionBar_TabText = 2131755202;
    public final static int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131755203;
    public final static int Base_Widget_AppCompat_Light_ActionBar_TabView = 2131755204;
    public final static int Base_Widget_AppCompat_Light_PopupMenu = 2131755205;
    public final static int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 2131755206;
    public final static int Base_Widget_AppCompat_ListMenuView = 2131755207;
    public final static int Base_Widget_AppCompat_ListPopupWindow = 2131755208;
    public final static int Base_Widget_AppCompat_ListView = 2131755209;
    public final static int Base_Widget_AppCompat_ListView_DropDown = 2131755210;
    public final static int Base_Widget_AppCompat_ListView_Menu = 2131755211;
    public final static int Base_Widget_AppCompat_PopupMenu = 2131755212;
    public final static int Base_Widget_AppCompat_PopupMenu_Overflow = 2131755213;
    public final static int Base_Widget_AppCompat_PopupWindow = 2131755214;
    public final static int Base_Widget_AppCompat_ProgressBar = 2131755215;
    public final static int Base_Widget_AppCompat_ProgressBar_Horizontal = 2131755216;
    public final static int Base_Widget_AppCompat_RatingBar = 2131755217;
    public final static int Base_Widget_AppCompat_RatingBar_Indicator = 2131755218;
    public final static int Base_Widget_AppCompat_RatingBar_Small = 2131755219;
    public final static int Base_Widget_AppCompat_SearchView = 2131755220;
    public final static int Base_Widget_AppCompat_SearchView_ActionBar = 2131755221;
    public final static int Base_Widget_AppCompat_SeekBar = 2131755222;
    public final static int Base_Widget_AppCompat_SeekBar_Discrete = 2131755223;
    public final static int Base_Widget_AppCompat_Spinner = 2131755224;
    public final static int Base_Widget_AppCompat_Spinner_Underlined = 2131755225;
    public final static int Base_Widget_AppCompat_TextView = 2131755226;
    public final static int Base_Widget_AppCompat_TextView_SpinnerItem = 2131755227;
    public final static int Base_Widget_AppCompat_Toolbar = 2131755228;
    public final static int Base_Widget_AppCompat_Toolbar_Button_Navigation = 2131755229;
    /**
     * After the Base_ block the IDs resume at 2131755347, above BaseText_TS2_M_C107 (2131755345).
     * Name groups and number ranges interleave throughout the class.
     */
    public final static int BookCoinChargeDialog = 2131755347;
    public final static int BookScore = 2131755349;
    public final static int BookTag = 2131755350;
    public final static int BookTag_BookTag1 = 2131755351;
    public final static int BookTag_BookTag2 = 2131755352;
    public final static int BookTag_BookTag3 = 2131755353;
    /**
     * Card is 2131755356, and its sub-styles split into two number runs. Card_Banner,
     * Card_Comment, Card_Lcover and Card_SPCover sit at 2131755357 to 2131755360, and the rest
     * start at 2131755368. Listing by name hides this split.
     */
    public final static int Card = 2131755356;
    public final static int Card_Banner = 2131755357;
    /**
     * Card_Banner_style2_title uses lowercase where Card_Banner_Style1_Title uses capitals. Field
     * names are case-sensitive, so these are two different identifiers, each tied to its own
     * style.
     */
    public final static int Card_Banner_Style1_Content = 2131755368;
    public final static int Card_Banner_Style1_Title = 2131755369;
    public final static int Card_Banner_style2_title = 2131755370;
    public final static int Card_Comment = 2131755358;
    public final static int Card_Lcover = 2131755359;
    public final static int Card_Lcover_Author = 2131755371;
    public final static int Card_Lcover_BgTag = 2131755372;
    public final static int Card_Lcover_Content = 2131755373;
    public final static int Card_Lcover_Count = 2131755374;
    public final static int Card_Lcover_Divider = 2131755375;
    public final static int Card_Lcover_H3_Info = 2131755376;
    public final static int Card_Lcover_H3_Info2 = 2131755377;
    public final static int Card_Lcover_H3_Info3 = 2131755378;
    public final static int Card_Lcover_H3_Title = 2131755379;
    public final static int Card_Lcover_IconTag = 2131755380;
    public final static int Card_Lcover_Pay = 2131755381;
    public final static int Card_Lcover_Rabate = 2131755382;
    public final static int Card_Lcover_Rabate_Tag = 2131755383;
    public final static int Card_Lcover_Tag = 2131755384;
    public final static int Card_Lcover_Title = 2131755385;
    public final static int Card_Lcover_TitleTag = 2131755386;
    public final static int Card_Lcover_TvTag = 2131755387;
    public final static int Card_Mcover_Author = 2131755388;
    public final static int Card_Mcover_BgTag = 2131755389;
    public final static int Card_Mcover_Content = 2131755390;
    public final static int Card_Mcover_Count = 2131755391;
    public final static int Card_Mcover_H3_Count = 2131755392;
    public final static int Card_Mcover_H3_Info = 2131755393;
    public final static int Card_Mcover_H3_Info2 = 2131755394;
    public final static int Card_Mcover_H3_Pay = 2131755395;
    public final static int Card_Mcover_H3_Title = 2131755396;
    public final static int Card_Mcover_IconTag = 2131755397;
    public final static int Card_Mcover_Pay = 2131755398;
    public final static int Card_Mcover_Tag = 2131755399;
    public final static int Card_Mcover_Title = 2131755400;
    public final static int Card_Mcover_TvTag = 2131755401;
    public final static int Card_SPCover = 2131755360;
    public final static int Card_SPCover_Content = 2131755402;
    public final static int Card_SPCover_Price = 2131755403;
    public final static int Card_SPCover_Serial = 2131755404;
    public final static int Card_SPCover_Title = 2131755405;
    public final static int Card_SPCover_book_desc = 2131755406;
    public final static int Card_SPCover_book_name = 2131755407;
    public final static int Card_SPCover_detail = 2131755408;
    /**
     * Card_SScover_ sorts before Card_Scover_ because 'S' (0x53) is below 'c' (0x63). Case decides
     * the order, not the letters alone.
     */
    public final static int Card_SScover_Author = 2131755409;
    public final static int Card_SScover_Content = 2131755410;
    public final static int Card_SScover_Tag = 2131755411;
    public final static int Card_SScover_Title = 2131755412;
    public final static int Card_Scover_Author = 2131755413;
    public final static int Card_Scover_BgTag = 2131755414;
    public final static int Card_Scover_Content = 2131755415;
    public final static int Card_Scover_Finish = 2131755416;
    public final static int Card_Scover_IconTag = 2131755417;
    public final static int Card_Scover_Rabate = 2131755418;
    public final static int Card_Scover_Rabate_Time = 2131755419;
    public final static int Card_Scover_Tag = 2131755420;
    public final static int Card_Scover_Title = 2131755421;
    public final static int Category = 2131755422;
    public final static int CheckBoxStyle = 2131755424;
    public final static int Cooperate_Empty_Page_Button = 2131755429;
    public final static int Cooperate_Loading_Button_Inner = 2131755430;
    public final static int Cooperate_Loading_View = 2131755431;
    public final static int Cooperate_Loading_View_Galdelix = 2131755432;
    public final static int Cooperate_Switch_Compat = 2131755433;
    /**
     * Cover (2131755436) and CoverButton (2131755445) are separate styles. Cover_ fields are
     * listed after CoverButtonText because 'B' is below '_', although their IDs, 2131755437 to
     * 2131755444, are lower.
     */
    public final static int Cover = 2131755436;
    public final static int CoverButton = 2131755445;
    public final static int CoverButtonText = 2131755446;
    public final static int Cover_BookList = 2131755437;
    public final static int Cover_BookRank = 2131755438;
    public final static int Cover_CoverBgSelector = 2131755439;
    public final static int Cover_LCover = 2131755440;
    public final static int Cover_MCover = 2131755441;
    public final static int Cover_SCover = 2131755442;
    public final static int Cover_SSCover = 2131755443;
    public final static int Cover_ValuePackBehind = 2131755444;
    public final static int DividerBetweenCard = 2131755448;
    public final static int DividerInCard = 2131755449;
    public final static int DividerVertical = 2131755450;
    public final static int Emui_Widget = 2131755451;
    public final static int HwPay_Theme_Holo_Light = 2131755493;
    public final static int HwPay_Theme_Translucent_NoTitleBar = 2131755494;
    public final static int ItemStatusPic = 2131755495;
    public final static int List = 2131755496;
    public final static int List_MiddleItem = 2131755497;
    public final static int List_NormalCard = 2131755498;
    public final static int List_NormalItem = 2131755499;
    public final static int NoWindowAnimation = 2131755547;
    public final static int Platform_AppCompat = 2131755550;
    public final static int Platform_AppCompat_Light = 2131755551;
    public final static int Platform_ThemeOverlay_AppCompat = 2131755556;
    public final static int Platform_ThemeOverlay_AppCompat_Dark = 2131755557;
    public final static int Platform_ThemeOverlay_AppCompat_Light = 2131755558;
    public final static int Platform_V21_AppCompat = 2131755559;
    public final static int Platform_V21_AppCompat_Light = 2131755560;
    public final static int Platform_V25_AppCompat = 2131755561;
    public final static int Platform_V25_AppCompat_Light = 2131755562;
    public final static int Platform_Widget_AppCompat_Spinner = 2131755563;
    public final static int ProfileItemIcon = 2131755564;
    public final static int RadioButtonStyle = 2131755566;
    public final static int RightGreyArrow = 2131755569;
    public final static int RightTranslationAnim = 2131755570;
    public final static int RtlOverlay_DialogWindowTitle_AppCompat = 2131755571;
    public final static int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 2131755572;
    public final static int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 2131755573;
    public final static int RtlOverlay_Widget_AppCompat_PopupMenuItem = 2131755574;
    public final static int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 2131755575;
    public final static int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 2131755576;
    public final static int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 2131755577;
    public final static int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 2131755578;
    public final static int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 2131755579;
    public final static int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 2131755585;
    public final static int RtlOverlay_Widget_AppCompat_Search_DropDown = 2131755580;
    public final static int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 2131755581;
    public final static int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 2131755582;
    public final static int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 2131755583;
    public final static int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 2131755584;
    public final static int RtlUnderlay_Widget_AppCompat_ActionButton = 2131755586;
    public final static int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 2131755587;
    public final static int Score = 2131755588;
    public final static int ScoreStarText = 2131755589;
    public final static int SearchHeaderContainer = 2131755590;
    public final static int SearchHeaderHint = 2131755591;
    public final static int SearchHeaderIcon = 2131755592;
    public final static int Subtitle = 2131755593;
    public final static int Subtitle_Middle = 2131755594;
    public final static int Subtitle_Normal = 2131755595;
    public final static int SwipeBackLayout = 2131755596;
    public final static int TextAppearance_AppCompat = 2131755597;
    public final static int TextAppearance_AppCompat_Body1 = 2131755598;
    public final static int TextAppearance_AppCompat_Body2 = 2131755599;
    public final static int TextAppearance_AppCompat_Button = 2131755600;
    public final static int TextAppearance_AppCompat_Caption = 2131755601;
    public final static int TextAppearance_AppCompat_Display1 = 2131755602;
    public final static int TextAppearance_AppCompat_Display2 = 2131755603;
    public final static int TextAppearance_AppCompat_Display3 = 2131755604;
    public final static int TextAppearance_AppCompat_Display4 = 2131755605;
    public final static int TextAppearance_AppCompat_Headline = 2131755606;
    public final static int TextAppearance_AppCompat_Inverse = 2131755607;
    public final static int TextAppearance_AppCompat_Large = 2131755608;
    public final static int TextAppearance_AppCompat_Large_Inverse = 2131755609;
    public final static int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 2131755610;
    public final static int TextAppearance_AppCompat_Light_SearchResult_Title = 2131755611;
    public final static int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131755612;
    public final static int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131755613;
    public final static int TextAppearance_AppCompat_Medium = 2131755614;
    public final static int TextAppearance_AppCompat_Medium_Inverse = 2131755615;
    public final static int TextAppearance_AppCompat_Menu = 2131755616;
    public final static int TextAppearance_AppCompat_SearchResult_Subtitle = 2131755617;
    public final static int TextAppearance_AppCompat_SearchResult_Title = 2131755618;
    public final static int TextAppearance_AppCompat_Small = 2131755619;
    public final static int TextAppearance_AppCompat_Small_Inverse = 2131755620;
    public final static int TextAppearance_AppCompat_Subhead = 2131755621;
    public final static int TextAppearance_AppCompat_Subhead_Inverse = 2131755622;
    public final static int TextAppearance_AppCompat_Title = 2131755623;
    public final static int TextAppearance_AppCompat_Title_Inverse = 2131755624;
    public final static int TextAppearance_AppCompat_Tooltip = 2131755625;
    public final static int TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131755626;
    public final static int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131755627;
    public final static int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131755628;
    public final static int TextAppearance_AppCompat_Widget_ActionBar_Title = 2131755629;
    public final static int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131755630;
    public final static int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131755631;
    public final static int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 2131755632;
    public final static int TextAppearance_AppCompat_Widget_ActionMode_Title = 2131755633;
    public final static int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 2131755634;
    public final static int TextAppearance_AppCompat_Widget_Button = 2131755635;
    public final static int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2131755636;
    public final static int TextAppearance_AppCompat_Widget_Button_Colored = 2131755637;
    public final static int TextAppearance_AppCompat_Widget_Button_Inverse = 2131755638;
    public final static int TextAppearance_AppCompat_Widget_DropDownItem = 2131755639;
    public final static int TextAppearance_AppCompat_Widget_PopupMenu_Header = 2131755640;
    public final static int TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131755641;
    public final static int TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131755642;
    public final static int TextAppearance_AppCompat_Widget_Switch = 2131755643;
    public final static int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131755644;
    public final static int TextAppearance_Compat_Notification = 2131755645;
    public final static int TextAppearance_Compat_Notification_Info = 2131755646;
    public final static int TextAppearance_Compat_Notification_Info_Media = 2131755647;
    public final static int TextAppearance_Compat_Notification_Line2 = 2131755648;
    public final static int TextAppearance_Compat_Notification_Line2_Media = 2131755649;
    public final static int TextAppearance_Compat_Notification_Media = 2131755650;
    public final static int TextAppearance_Compat_Notification_Time = 2131755651;
    public final static int TextAppearance_Compat_Notification_Time_Media = 2131755652;
    public final static int TextAppearance_Compat_Notification_Title = 2131755653;
    public final static int TextAppearance_Compat_Notification_Title_Media = 2131755654;
    public final static int TextAppearance_Design_HwCounterTextLayout = 2131755661;
    public final static int TextAppearance_Design_HwErrorTipTextLayout = 2131755662;
    public final static int TextAppearance_Design_HwHelpTextLayout = 2131755663;
    public final static int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131755681;
    public final static int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131755682;
    public final static int TextAppearance_Widget_AppCompat_Toolbar_Title = 2131755683;
    /**
     * ThemeOverlay_AppCompat starts at 2131755735, after the Theme_ fields by name but about 50
     * IDs above them. Theme_AppCompat is 2131755684.
     */
    public final static int ThemeOverlay_AppCompat = 2131755735;
    public final static int ThemeOverlay_AppCompat_ActionBar = 2131755736;
    public final static int ThemeOverlay_AppCompat_Dark = 2131755737;
    public final static int ThemeOverlay_AppCompat_Dark_ActionBar = 2131755738;
    public final static int ThemeOverlay_AppCompat_DayNight = 2131755739;
    public final static int ThemeOverlay_AppCompat_DayNight_ActionBar = 2131755740;
    public final static int ThemeOverlay_AppCompat_Dialog = 2131755741;
    public final static int ThemeOverlay_AppCompat_Dialog_Alert = 2131755742;
    public final static int ThemeOverlay_AppCompat_Light = 2131755743;
    public final static int Theme_AppCompat = 2131755684;
    public final static int Theme_AppCompat_CompactMenu = 2131755685;
    public final static int Theme_AppCompat_DayNight = 2131755686;
    public final static int Theme_AppCompat_DayNight_DarkActionBar = 2131755687;
    public final static int Theme_AppCompat_DayNight_Dialog = 2131755688;
    /**
     * Theme_AppCompat_DayNight_DialogWhenLarge (2131755691) is placed before Dialog_Alert
     * (2131755689) and Dialog_MinWidth (2131755690). As elsewhere, 'W' sorts below '_'.
     */
    public final static int Theme_AppCompat_DayNight_DialogWhenLarge = 2131755691;
    public final static int Theme_AppCompat_DayNight_Dialog_Alert = 2131755689;
    public final static int Theme_AppCompat_DayNight_Dialog_MinWidth = 2131755690;
    public final static int Theme_AppCompat_DayNight_NoActionBar = 2131755692;
    public final static int Theme_AppCompat_Dialog = 2131755693;
    public final static int Theme_AppCompat_DialogWhenLarge = 2131755696;
    public final static int Theme_AppCompat_Dialog_Alert = 2131755694;
    public final static int Theme_AppCompat_Dialog_MinWidth = 2131755695;
    public final static int Theme_AppCompat_Empty = 2131755697;
    public final static int Theme_AppCompat_Light = 2131755698;
    public final static int Theme_AppCompat_Light_DarkActionBar = 2131755699;
    public final static int Theme_AppCompat_Light_Dialog = 2131755700;
    public final static int Theme_AppCompat_Light_DialogWhenLarge = 2131755703;
    public final static int Theme_AppCompat_Light_Dialog_Alert = 2131755701;
    public final static int Theme_AppCompat_Light_Dialog_MinWidth = 2131755702;
    public final static int Theme_AppCompat_Light_NoActionBar = 2131755704;
    public final static int Theme_AppCompat_NoActionBar = 2131755705;
    public final static int Theme_HwEditText = 2131755712;
    public final static int TitleTheme = 2131755756;
    public final static int Top = 2131755758;
    public final static int Top_Style1 = 2131755759;
    public final static int Top_Style2 = 2131755760;
    public final static int Top_Style3 = 2131755761;
    public final static int UpgradeBaseDialogStyle = 2131755762;
    public final static int UpgradeDialogAnimationStyle = 2131755763;
    public final static int UpgradeDialogStyle = 2131755764;
    /**
     * Each LandScape style below is a separate resource with its own ID, one above its portrait
     * partner. Example: 2131755765 versus 2131755766. This is not a configuration variant, so the
     * calling code must choose which one to apply for the current orientation.
     */
    public final static int VoteRewardConfigOptionGiftText = 2131755765;
    public final static int VoteRewardConfigOptionGiftTextLandScape = 2131755766;
    public final static int VoteRewardConfigOptionNameText = 2131755767;
    public final static int VoteRewardConfigOptionNameTextLandScape = 2131755768;
    public final static int VoteRewardOptionGiftText = 2131755769;
    public final static int VoteRewardOptionGiftTextLandScape = 2131755770;
    public final static int VoteRewardOptionRect = 2131755771;
    public final static int VoteRewardOptionRectLandScape = 2131755772;
    public final static int VoteRewardOptionText = 2131755773;
    public final static int VoteRewardOptionTextLandScape = 2131755774;
    public final static int VoteRewardOptionUnitText = 2131755775;
    public final static int VoteRewardOptionUnitTextLandScape = 2131755776;
    /**
     * The Widget_AppCompat_ IDs, 2131755777 onward, exceed the Base_Widget_AppCompat_ IDs,
     * 2131755172 onward, by 605 at the first pair. Treat the two sets as separate styles; never
     * map one to the other by arithmetic.
     */
    public final static int Widget_AppCompat_ActionBar = 2131755777;
    public final static int Widget_AppCompat_ActionBar_Solid = 2131755778;
    public final static int Widget_AppCompat_ActionBar_TabBar = 2131755779;
    public final static int Widget_AppCompat_ActionBar_TabText = 2131755780;
    public final static int Widget_AppCompat_ActionBar_TabView = 2131755781;
    public final static int Widget_AppCompat_ActionButton = 2131755782;
    public final static int Widget_AppCompat_ActionButton_CloseMode = 2131755783;
    public final static int Widget_AppCompat_ActionButton_Overflow = 2131755784;
    public final static int Widget_AppCompat_ActionMode = 2131755785;
    public final static int Widget_AppCompat_ActivityChooserView = 2131755786;
    public final static int Widget_AppCompat_AutoCompleteTextView = 2131755787;
    public final static int Widget_AppCompat_Button = 2131755788;
    public final static int Widget_AppCompat_ButtonBar = 2131755794;
    public final static int Widget_AppCompat_ButtonBar_AlertDialog = 2131755795;
    public final static int Widget_AppCompat_Button_Borderless = 2131755789;
    public final static int Widget_AppCompat_Button_Borderless_Colored = 2131755790;
    public final static int Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131755791;
    public final static int Widget_AppCompat_Button_Colored = 2131755792;
    public final static int Widget_AppCompat_Button_Small = 2131755793;
    public final static int Widget_AppCompat_CompoundButton_CheckBox = 2131755796;
    public final static int Widget_AppCompat_CompoundButton_RadioButton = 2131755797;
    public final static int Widget_AppCompat_CompoundButton_Switch = 2131755798;
    public final static int Widget_AppCompat_DrawerArrowToggle = 2131755799;
    public final static int Widget_AppCompat_DropDownItem_Spinner = 2131755800;
    public final static int Widget_AppCompat_EditText = 2131755801;
    public final static int Widget_AppCompat_ImageButton = 2131755802;
    public final static int Widget_AppCompat_Light_ActionBar = 2131755803;
    public final static int Widget_AppCompat_Light_ActionBar_Solid = 2131755804;
    public final static int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 2131755805;
    public final static int Widget_AppCompat_Light_ActionBar_TabBar = 2131755806;
    public final static int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 2131755807;
    public final static int Widget_AppCompat_Light_ActionBar_TabText = 2131755808;
    public final static int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131755809;
    public final static int Widget_AppCompat_Light_ActionBar_TabView = 2131755810;
    public final static int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 2131755811;
    public final static int Widget_AppCompat_Light_ActionButton = 2131755812;
    public final static int Widget_AppCompat_Light_ActionButton_CloseMode = 2131755813;
    public final static int Widget_AppCompat_Light_ActionButton_Overflow = 2131755814;
    public final static int Widget_AppCompat_Light_ActionMode_Inverse = 2131755815;
    public final static int Widget_AppCompat_Light_ActivityChooserView = 2131755816;
    public final static int Widget_AppCompat_Light_AutoCompleteTextView = 2131755817;
    public final static int Widget_AppCompat_Light_DropDownItem_Spinner = 2131755818;
    public final static int Widget_AppCompat_Light_ListPopupWindow = 2131755819;
    public final static int Widget_AppCompat_Light_ListView_DropDown = 2131755820;
    public final static int Widget_AppCompat_Light_PopupMenu = 2131755821;
    public final static int Widget_AppCompat_Light_PopupMenu_Overflow = 2131755822;
    public final static int Widget_AppCompat_Light_SearchView = 2131755823;
    public final static int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 2131755824;
    public final static int Widget_AppCompat_ListMenuView = 2131755825;
    public final static int Widget_AppCompat_ListPopupWindow = 2131755826;
    public final static int Widget_AppCompat_ListView = 2131755827;
    public final static int Widget_AppCompat_ListView_DropDown = 2131755828;
    public final static int Widget_AppCompat_ListView_Menu = 2131755829;
    public final static int Widget_AppCompat_PopupMenu = 2131755830;
    public final static int Widget_AppCompat_PopupMenu_Overflow = 2131755831;
    public final static int Widget_AppCompat_PopupWindow = 2131755832;
    public final static int Widget_AppCompat_ProgressBar = 2131755833;
    public final static int Widget_AppCompat_ProgressBar_Horizontal = 2131755834;
    public final static int Widget_AppCompat_RatingBar = 2131755835;
    public final static int Widget_AppCompat_RatingBar_Indicator = 2131755836;
    public final static int Widget_AppCompat_RatingBar_Small = 2131755837;
    public final static int Widget_AppCompat_SearchView = 2131755838;
    public final static int Widget_AppCompat_SearchView_ActionBar = 2131755839;
    public final static int Widget_AppCompat_SeekBar = 2131755840;
    public final static int Widget_AppCompat_SeekBar_Discrete = 2131755841;
    public final static int Widget_AppCompat_Spinner = 2131755842;
    public final static int Widget_AppCompat_Spinner_DropDown = 2131755843;
    public final static int Widget_AppCompat_Spinner_DropDown_ActionBar = 2131755844;
    public final static int Widget_AppCompat_Spinner_Underlined = 2131755845;
    public final static int Widget_AppCompat_TextView = 2131755846;
    public final static int Widget_AppCompat_TextView_SpinnerItem = 2131755847;
    public final static int Widget_AppCompat_Toolbar = 2131755848;
    public final static int Widget_AppCompat_Toolbar_Button_Navigation = 2131755849;
    public final static int Widget_Compat_NotificationActionContainer = 2131755850;
    public final static int Widget_Compat_NotificationActionText = 2131755851;
    public final static int Widget_Emui_Dark_HwEditText = 2131755872;
    public final static int Widget_Emui_Dark_HwEditText_Linear = 2131755873;
    public final static int Widget_Emui_Emphasize_HwEditText = 2131755874;
    public final static int Widget_Emui_HwBottomNavigationView = 2131755875;
    public final static int Widget_Emui_HwBottomNavigationView_Emphasize = 2131755876;
    public final static int Widget_Emui_HwCounterTextLayout = 2131755882;
    public final static int Widget_Emui_HwCounterTextLayout_Dark = 2131755883;
    public final static int Widget_Emui_HwCounterTextLayout_Emphasize = 2131755884;
    public final static int Widget_Emui_HwEditText = 2131755885;
    public final static int Widget_Emui_HwEditText_Linear = 2131755886;
    public final static int Widget_Emui_HwErrorTipTextLayout = 2131755887;
    public final static int Widget_Emui_HwErrorTipTextLayout_Dark = 2131755888;
    public final static int Widget_Emui_HwErrorTipTextLayout_Emphasize = 2131755889;
    public final static int Widget_Emui_HwHelpTextLayout = 2131755890;
    public final static int Widget_Emui_HwHelpTextLayout_Dark = 2131755891;
    public final static int Widget_Emui_HwHelpTextLayout_Emphasize = 2131755892;
    public final static int Widget_Emui_HwIconTextLayout = 2131755893;
    public final static int Widget_Emui_HwIconTextLayout_Dark = 2131755894;
    public final static int Widget_Emui_HwIconTextLayout_Emphasize = 2131755895;
    public final static int Widget_Support_CoordinatorLayout = 2131755932;
    /**
     * The lowercase names come last because every lowercase letter sorts after both 'Z' and '_' in
     * ASCII. Their IDs, from 2131755944, are also the highest in the class.
     */
    public final static int batch_buy_selection_item = 2131755944;
    public final static int button_blue_base = 2131755954;
    public final static int button_left_right_padding = 2131755955;
    public final static int button_small_blue_base = 2131755956;
    public final static int detail_booklist_bigcover_style = 2131755967;
    public final static int download_progressbar = 2131755971;
    public final static int feed_author_style = 2131755972;
    public final static int feed_content_style = 2131755973;
    public final static int feed_title_style = 2131755976;
    public final static int feedback_ListViewStyle = 2131755977;
    public final static int feedback_NoTitle = 2131755978;
    public final static int feedback_compatibleView = 2131755979;
    public final static int feedback_section_divide_style = 2131755981;
    public final static int gift_info_text = 2131755983;
    public final static int hwpush_NoActionBar = 2131755985;
    public final static int list_view_divider = 2131755988;
    /**
     * picture is 2131756013. Plain lowercase names like this are ordinary style names with no
     * special meaning to the build.
     */
    public final static int picture = 2131756013;
    /**
     * popBottomDialog and popBottomDialogDimUnEnabled are two styles with consecutive IDs. The
     * second is not derived from the first at run time; each must be applied by its own field.
     */
    public final static int popBottomDialog = 2131756014;
    public final static int popBottomDialogDimUnEnabled = 2131756015;
    public final static int reader_setting_dialog_item = 2131756025;
    public final static int readpage_topbar_btn = 2131756026;
    public final static int style_common_arrow_right = 2131756035;
    public final static int style_common_divider_inside_card = 2131756051;
    public final static int style_common_text_quaternary = 2131756053;
    public final static int style_common_text_zero = 2131756056;
    public final static int top_tabs_style = 2131756070;
    /**
     * This is the highest value in the class, 2131756074 (0x7F10042A). All other fields fall
     * between 2131755009 and this number.
     */
    public final static int troop_Transparent = 2131756074;
    }

    public static final class drawable {
        public static final int sign_button_bg_selector = 0x7f08b809;
        public static final int second_button_bg_selector = 0x7f08b808;
        public static final int read_gene_trend_up = 0x7f08b807;
        public static final int read_gene_trend_down = 0x7f08b806;
        public static final int read_gene_temp_circle = 0x7f08b805;
        public static final int read_gene_circle_3 = 0x7f08b804;
        public static final int read_gene_circle_2 = 0x7f08b803;
        public static final int read_gene_circle_1 = 0x7f08b802;
        public static final int profile_default_avatar = 0x7f080b13;
        public static final int icon_listen_tag = 0x7f08b801;
        public static final int bg_button_gray_selector = 0x7f080b24;
        public static final int bg_button_blue_selector = 0x7f080b09;
        public static final int add_gene_background = 0x7f08b800;
        public static final int monthly_vip_button_bg_disable = 0x7f080b3c;
        public static final int icon_vip_dayly_ticket_bg_disable_l = 0x7f080b3b;
        public static final int icon_vip_dayly_ticket_bg_disable = 0x7f080b3a;
        public static final int ic_bookstore_open = 0x7f080b37;
        public static final int ic_bookstoer_close = 0x7f080b36;
        public static final int ic_adv_earn_coupon_toast = 0x7f08b009;
        public static final int bg_book_monthly_vip_top = 0x7f08b008;
        public static final int bg_book_monthly_vip_card_gray = 0x7f08b007;
        public static final int bg_book_monthly_vip_card_gold = 0x7f08b006;
    }

    public static final class layout {
        public static final int profile_assets_list_item = 0x7f0cc801;
        public static final int profile_assets_layout = 0x7f0cc800;
        public static final int select_pref_grid_layout = 0x7f0cb807;
        public static final int select_pref_grid_header = 0x7f0cb806;
        public static final int recommend_settings_layout = 0x7f0cb805;
        public static final int read_gene_action_view = 0x7f0cb804;
        public static final int onlinehistoryitem = 0x7f0cb803;
        public static final int myfeedpreference_layout = 0x7f0cb802;
        public static final int myfeedperference_option_header_ui = 0x7f0cb801;
        public static final int my_read_gene = 0x7f0cb800;
        public static final int view_announcement_layout = 0x7f0cb00c;
        public static final int item_ad_download_app = 0x7f0c04ca;
        public static final int book_monthly_vip_pay_type_item = 0x7f0cb00b;
        public static final int book_monthly_vip_layout = 0x7f0cb00a;
        public static final int book_coin_charge_success_layout = 0x7f0cb009;
        public static final int book_coin_charge_result_dialog_layout = 0x7f0cb008;
        public static final int book_coin_charge_item_edit = 0x7f0cb007;
        public static final int book_coin_charge_item = 0x7f0cb006;
        public static final int book_coin_charge = 0x7f0cb005;
    }

    public static final class anim {
        public static final int slide_out_left = 0x7f020003;
        public static final int slide_in_right = 0x7f020002;
    }

    public static final class array {
        public static final int read_gene_temp_circle_pos_array = 0x7f11b801;
        public static final int read_gene_pos_array = 0x7f11b800;
    }

    public static final class integer {
        public static final int read_gene_ratio = 0x7f0ab800;
    }

    public static final class menu {
        public static final int save_menu = 0x7f0db801;
        public static final int menu_my_gene = 0x7f0db800;
    }
}
