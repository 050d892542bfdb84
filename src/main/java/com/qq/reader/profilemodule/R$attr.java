package com.qq.reader.profilemodule;

/**
 * Holds one int id per attribute name. Every member is static, so an instance carries nothing.
 * Each field is a compile-time constant: a class that reads one gets the number copied in when it
 * is compiled. Changing a value here therefore does not reach callers already compiled against the
 * old number until they are rebuilt. Because these are constants, they can also serve as switch
 * case labels. In this listing the values rise as the names go up in ASCII order, so uppercase
 * names sort first, then '_', then lowercase. Any new entry has to sit where that order puts it,
 * and its value must fall between its neighbours' values.
 */
public final class R$attr {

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
    public R$attr() {
    }
}
