package com.heytap.book.adsdk;

public final class R {

    public static final class attr {
/**
 * Each constant is an attribute resource ID in the standard Android packed form 0xPPTTEEEE. PP is
 * the package byte, TT the resource type byte and EEEE the 16-bit entry index. Every value here
 * has PP 0x7f and TT 0x03, so the class holds only one resource type of one package. A new entry
 * must keep both bytes or it names a resource of another type. Because every field is a static
 * final int with a constant initializer, Java copies the number into each class that reads it at
 * compile time. Changing a value here therefore does not reach those classes until they are
 * compiled again. They keep the old number and would silently look up a different attribute. No
 * two names may share a value; a lookup by number could then not tell them apart.
 */

    /**
     * Worked split of the first value: 0x7f030000 gives package 0x7f, type 0x03 and entry 0x0000,
     * the lowest possible index. Entries ascend in the order of the names compared by character
     * code. Uppercase letters (0x41 to 0x5a) sort before lowercase ones (0x61 to 0x7a), so the two
     * capitalized names come first.
     */
    public static final int PointIndicatorAlign = 0x7f030000;
    /**
     * Entry 0x0001 has no name in this class, so the numbering skips it. The entry index is not
     * the position of a field in this list. Code must not compute an ID from a count of the fields
     * or step through a range of numbers expecting each to be named here.
     */
    public static final int SwipeBackLayoutStyle = 0x7f030002;
    /**
     * From here on the names are lowercase and still ascend with their IDs. This line is entry
     * 0x0003.
     */
    public static final int actionBarDivider = 0x7f030003;
    public static final int actionBarItemBackground = 0x7f030004;
    public static final int actionBarPopupTheme = 0x7f030005;
    /**
     * Worked split: 0x7f030006 gives entry index 6 within type 0x03.
     */
    public static final int actionBarSize = 0x7f030006;
    public static final int actionBarSplitStyle = 0x7f030007;
    public static final int actionBarStyle = 0x7f030008;
    public static final int actionBarTabBarStyle = 0x7f030009;
    public static final int actionBarTabStyle = 0x7f03000a;
    public static final int actionBarTabTextStyle = 0x7f03000b;
    public static final int actionBarTheme = 0x7f03000c;
    public static final int actionBarWidgetTheme = 0x7f03000d;
    public static final int actionButtonStyle = 0x7f03000e;
    /**
     * Entry 0x000f falls between actionButtonStyle and this one and has no name here. This is one
     * more place where the sequence is not contiguous.
     */
    public static final int actionDropDownStyle = 0x7f030010;
    public static final int actionLayout = 0x7f030011;
    public static final int actionMenuTextAppearance = 0x7f030012;
    public static final int actionMenuTextColor = 0x7f030013;
    public static final int actionModeBackground = 0x7f030014;
    public static final int actionModeCloseButtonStyle = 0x7f030015;
    public static final int actionModeCloseContentDescription = 0x7f030016;
    public static final int actionModeCloseDrawable = 0x7f030017;
    public static final int actionModeCopyDrawable = 0x7f030018;
    public static final int actionModeCutDrawable = 0x7f030019;
    public static final int actionModeFindDrawable = 0x7f03001a;
    public static final int actionModePasteDrawable = 0x7f03001b;
    public static final int actionModePopupWindowStyle = 0x7f03001c;
    public static final int actionModeSelectAllDrawable = 0x7f03001d;
    public static final int actionModeShareDrawable = 0x7f03001e;
    public static final int actionModeSplitBackground = 0x7f03001f;
    public static final int actionModeStyle = 0x7f030020;
    public static final int actionModeTheme = 0x7f030021;
    public static final int actionModeWebSearchDrawable = 0x7f030022;
    public static final int actionOverflowButtonStyle = 0x7f030023;
    public static final int actionOverflowMenuStyle = 0x7f030024;
    public static final int actionProviderClass = 0x7f030025;
    public static final int actionViewClass = 0x7f030026;
    public static final int activityChooserViewStyle = 0x7f030027;
    public static final int alertDialogButtonGroupStyle = 0x7f030029;
    public static final int alertDialogCenterButtons = 0x7f03002a;
    public static final int alertDialogStyle = 0x7f03002b;
    public static final int alertDialogTheme = 0x7f03002c;
    public static final int allowHorizontalScroll = 0x7f03002d;
    public static final int allowStacking = 0x7f03002f;
    /**
     * A name that is a prefix of another sorts before it. That is why alpha (entry 0x30) comes
     * directly before alphabeticModifiers (entry 0x31).
     */
    public static final int alpha = 0x7f030030;
    public static final int alphabeticModifiers = 0x7f030031;
    /**
     * The jump from 0x31 to 0x39 leaves seven indices without a name in this class. The next value
     * is not always the previous one plus one.
     */
    public static final int arrowHeadLength = 0x7f030039;
    public static final int arrowShaftLength = 0x7f03003a;
    public static final int audioDrawBorder = 0x7f03003b;
    public static final int audioImageRadius = 0x7f03003c;
    public static final int autoCenterInListView = 0x7f03003d;
    public static final int autoCompleteTextViewStyle = 0x7f03003e;
    public static final int autoSizeMaxTextSize = 0x7f03003f;
    public static final int autoSizeMinTextSize = 0x7f030040;
    public static final int autoSizePresetSizes = 0x7f030041;
    public static final int autoSizeStepGranularity = 0x7f030042;
    public static final int autoSizeTextType = 0x7f030043;
    public static final int available = 0x7f030044;
    public static final int background = 0x7f030046;
    public static final int backgroundSplit = 0x7f030047;
    public static final int backgroundStacked = 0x7f030048;
    public static final int backgroundTint = 0x7f030049;
    public static final int backgroundTintMode = 0x7f03004a;
    public static final int barLength = 0x7f03004b;
    public static final int barrierAllowsGoneWidgets = 0x7f03004c;
    public static final int barrierDirection = 0x7f03004d;
    /**
     * Underscore is 0x5f and lowercase l is 0x6c. So border_color (0x5a) and border_width (0x5b)
     * sort before borderlessButtonStyle (0x5c), although the underscore reads as a word break.
     */
    public static final int border_color = 0x7f03005a;
    public static final int border_width = 0x7f03005b;
    public static final int borderlessButtonStyle = 0x7f03005c;
    /**
     * Uppercase N (0x4e) sorts before underscore (0x5f). So every bottomNav name gets a lower
     * index than bottom_left and bottom_right further down.
     */
    public static final int bottomNavBlurOverlayColor = 0x7f030060;
    public static final int bottomNavBlurType = 0x7f030061;
    public static final int bottomNavDivider = 0x7f030062;
    public static final int bottomNavMenu = 0x7f030063;
    public static final int bottom_left = 0x7f030069;
    public static final int bottom_right = 0x7f03006a;
    public static final int bubbleIconBackground = 0x7f030074;
    public static final int buttonBarButtonStyle = 0x7f030075;
    public static final int buttonBarNegativeButtonStyle = 0x7f030076;
    public static final int buttonBarNeutralButtonStyle = 0x7f030077;
    public static final int buttonBarPositiveButtonStyle = 0x7f030078;
    public static final int buttonBarStyle = 0x7f030079;
    public static final int buttonCompat = 0x7f03007a;
    public static final int buttonGravity = 0x7f03007b;
    public static final int buttonIconDimen = 0x7f03007c;
    public static final int buttonPanelSideLayout = 0x7f03007d;
    public static final int buttonStyle = 0x7f03007e;
    public static final int buttonStyleSmall = 0x7f03007f;
    public static final int buttonText = 0x7f030080;
    public static final int buttonTint = 0x7f030081;
    public static final int buttonTintMode = 0x7f030082;
    public static final int carouselInterval = 0x7f03008d;
    public static final int chainUseRtl = 0x7f030090;
    public static final int checkboxStyle = 0x7f030091;
    public static final int checkedTextViewStyle = 0x7f030096;
    public static final int circleSpacing = 0x7f0300a9;
    public static final int closeIcon = 0x7f0300ad;
    public static final int closeItemLayout = 0x7f0300b4;
    public static final int collapseContentDescription = 0x7f0300b7;
    public static final int collapseIcon = 0x7f0300b8;
    /**
     * A name that is a prefix of another sorts first here as well: color (0xbb) comes before
     * colorAccent (0xbc).
     */
    public static final int color = 0x7f0300bb;
    public static final int colorAccent = 0x7f0300bc;
    public static final int colorBackgroundFloating = 0x7f0300bf;
    public static final int colorButtonNormal = 0x7f0300cd;
    public static final int colorControlActivated = 0x7f0300d2;
    public static final int colorControlHighlight = 0x7f0300d3;
    public static final int colorControlNormal = 0x7f0300d4;
    public static final int colorError = 0x7f0300df;
    /**
     * The step from colorError (0xdf) to colorPlate (0x106) spans 39 indices with no name in this
     * class.
     */
    public static final int colorPlate = 0x7f030106;
    public static final int colorPrimary = 0x7f030107;
    public static final int colorPrimaryDark = 0x7f030108;
    public static final int colorSwitchThumbNormal = 0x7f03011d;
    public static final int commitIcon = 0x7f03012d;
    public static final int commodity = 0x7f03012e;
    public static final int commodityHeight = 0x7f03012f;
    public static final int commodityWidth = 0x7f030130;
    public static final int constraintSet = 0x7f030131;
    public static final int constraint_referenced_ids = 0x7f030132;
    public static final int content = 0x7f030133;
    public static final int contentDescription = 0x7f030134;
    public static final int contentInsetEnd = 0x7f030135;
    public static final int contentInsetEndWithActions = 0x7f030136;
    public static final int contentInsetLeft = 0x7f030137;
    public static final int contentInsetRight = 0x7f030138;
    public static final int contentInsetStart = 0x7f030139;
    public static final int contentInsetStartWithNavigation = 0x7f03013a;
    public static final int contentText = 0x7f030141;
    public static final int contentTitle = 0x7f030142;
    public static final int controlBackground = 0x7f030143;
    public static final int coordinatorLayoutStyle = 0x7f030144;
    public static final int counterTextAppearance = 0x7f030149;
    public static final int counterTextStyle = 0x7f03014a;
    public static final int customNavigationLayout = 0x7f03014d;
    public static final int custom_header_enable = 0x7f03014e;
    public static final int defaultQueryHint = 0x7f030152;
    public static final int default_to_loading_more_scrolling_duration = 0x7f030153;
    public static final int default_to_refreshing_scrolling_duration = 0x7f030154;
    public static final int dialogCornerRadius = 0x7f030156;
    public static final int dialogPreferredPadding = 0x7f030157;
    public static final int dialogTheme = 0x7f030158;
    public static final int displayOptions = 0x7f03015a;
    public static final int divider = 0x7f03015b;
    public static final int dividerHorizontal = 0x7f03015d;
    public static final int dividerPadding = 0x7f03015f;
    public static final int dividerVertical = 0x7f030160;
    public static final int drag_ratio = 0x7f030163;
    public static final int drawBorder = 0x7f030165;
    public static final int drawBorderForAngle = 0x7f030166;
    public static final int drawableBottomCompat = 0x7f030167;
    public static final int drawableEndCompat = 0x7f030168;
    public static final int drawableLeftCompat = 0x7f030169;
    public static final int drawableRightCompat = 0x7f03016a;
    public static final int drawableSize = 0x7f03016b;
    public static final int drawableStartCompat = 0x7f03016c;
    public static final int drawableTint = 0x7f03016d;
    public static final int drawableTintMode = 0x7f03016e;
    public static final int drawableTopCompat = 0x7f03016f;
    public static final int drawerArrowStyle = 0x7f030170;
    public static final int dropDownListViewStyle = 0x7f030171;
    public static final int dropdownListPreferredItemHeight = 0x7f030172;
    public static final int edge_flag = 0x7f030173;
    public static final int edge_size = 0x7f030174;
    public static final int editTextBackground = 0x7f030175;
    public static final int editTextBg = 0x7f030176;
    public static final int editTextColor = 0x7f030177;
    public static final int editTextStyle = 0x7f030178;
    public static final int elevation = 0x7f030179;
    public static final int emptyVisibility = 0x7f03017a;
    public static final int errorEnabled = 0x7f03017f;
    public static final int errorLinearEditBg = 0x7f030180;
    public static final int errorResBg = 0x7f030181;
    public static final int errorTextAppearance = 0x7f030182;
    public static final int errorTextStyle = 0x7f030183;
    public static final int exitOffset = 0x7f030185;
    public static final int expandActivityOverflowButtonDrawable = 0x7f030186;
    public static final int fastScrollEnabled = 0x7f030197;
    public static final int fastScrollHorizontalThumbDrawable = 0x7f030198;
    public static final int fastScrollHorizontalTrackDrawable = 0x7f030199;
    public static final int fastScrollVerticalThumbDrawable = 0x7f03019a;
    public static final int fastScrollVerticalTrackDrawable = 0x7f03019b;
    public static final int firstBaselineToTopHeight = 0x7f0301b3;
    public static final int font = 0x7f0301b7;
    public static final int fontFamily = 0x7f0301b8;
    public static final int fontProviderAuthority = 0x7f0301b9;
    public static final int fontProviderCerts = 0x7f0301ba;
    public static final int fontProviderFetchStrategy = 0x7f0301bb;
    public static final int fontProviderFetchTimeout = 0x7f0301bc;
    public static final int fontProviderPackage = 0x7f0301bd;
    public static final int fontProviderQuery = 0x7f0301be;
    public static final int fontProviderSystemFontFamily = 0x7f0301bf;
    public static final int fontStyle = 0x7f0301c0;
    public static final int fontVariationSettings = 0x7f0301c1;
    public static final int fontWeight = 0x7f0301c2;
    public static final int footerDividerEnable = 0x7f0301c4;
    public static final int gapBetweenBars = 0x7f0301cb;
    public static final int goIcon = 0x7f0301cc;
    /**
     * Worked split: 0x7f0301d7 gives entry 0x01d7, which is 1 * 256 + 13 * 16 + 7 = 471.
     */
    public static final int height = 0x7f0301d7;
    public static final int help = 0x7f0301d8;
    public static final int helpTextAppearance = 0x7f0301d9;
    public static final int helpTextStyle = 0x7f0301da;
    public static final int hideOnContentScroll = 0x7f0301ec;
    public static final int hint = 0x7f0301ee;
    public static final int homeAsUpIndicator = 0x7f0301f2;
    public static final int homeLayout = 0x7f0301f3;
    public static final int hwAutoSizeMinTextSize = 0x7f0301f6;
    public static final int hwAutoSizeStepGranularity = 0x7f0301f7;
    public static final int hwColumnEnabled = 0x7f0301f8;
    public static final int icon = 0x7f0301fd;
    public static final int iconActiveColor = 0x7f0301fe;
    public static final int iconDefaultColor = 0x7f0301ff;
    public static final int iconTextStyle = 0x7f030205;
    public static final int iconTint = 0x7f030206;
    public static final int iconTintMode = 0x7f030207;
    public static final int iconifiedByDefault = 0x7f030208;
    public static final int imageButtonStyle = 0x7f030209;
    public static final int imageRadius = 0x7f03020a;
    public static final int imageRadiusForAngle = 0x7f03020b;
    public static final int indeterminateProgressStyle = 0x7f03020d;
    public static final int initialActivityCount = 0x7f03020e;
    public static final int intervalLength = 0x7f030215;
    public static final int isDelete = 0x7f030217;
    public static final int isLightTheme = 0x7f030219;
    public static final int isMultiBanner = 0x7f03021a;
    public static final int isNumberIndicator = 0x7f03021b;
    public static final int isPassword = 0x7f03021d;
    public static final int isShdowInMain = 0x7f03021e;
    public static final int isSupportExit = 0x7f03021f;
    public static final int is_big_tag = 0x7f030220;
    public static final int is_solid = 0x7f030221;
    public static final int itemPadding = 0x7f030228;
    public static final int keylines = 0x7f030230;
    public static final int lastBaselineToBottomHeight = 0x7f030232;
    public static final int layer = 0x7f030233;
    public static final int layout = 0x7f030234;
    public static final int layoutManager = 0x7f030235;
    /**
     * Names starting with layout_ sort after layoutManager because underscore (0x5f) comes after
     * uppercase M (0x4d). Within the layout_ group the order is again by character code, so all
     * layout_constraint names come before layout_dodgeInsetEdges.
     */
    public static final int layout_anchor = 0x7f030238;
    public static final int layout_anchorGravity = 0x7f030239;
    public static final int layout_behavior = 0x7f03023a;
    public static final int layout_constrainedHeight = 0x7f03023d;
    public static final int layout_constrainedWidth = 0x7f03023e;
    public static final int layout_constraintBaseline_creator = 0x7f03023f;
    public static final int layout_constraintBaseline_toBaselineOf = 0x7f030240;
    public static final int layout_constraintBottom_creator = 0x7f030241;
    public static final int layout_constraintBottom_toBottomOf = 0x7f030242;
    public static final int layout_constraintBottom_toTopOf = 0x7f030243;
    public static final int layout_constraintCircle = 0x7f030244;
    public static final int layout_constraintCircleAngle = 0x7f030245;
    public static final int layout_constraintCircleRadius = 0x7f030246;
    public static final int layout_constraintDimensionRatio = 0x7f030247;
    public static final int layout_constraintEnd_toEndOf = 0x7f030248;
    public static final int layout_constraintEnd_toStartOf = 0x7f030249;
    public static final int layout_constraintGuide_begin = 0x7f03024a;
    public static final int layout_constraintGuide_end = 0x7f03024b;
    public static final int layout_constraintGuide_percent = 0x7f03024c;
    public static final int layout_constraintHeight_default = 0x7f03024d;
    public static final int layout_constraintHeight_max = 0x7f03024e;
    public static final int layout_constraintHeight_min = 0x7f03024f;
    public static final int layout_constraintHeight_percent = 0x7f030250;
    public static final int layout_constraintHorizontal_bias = 0x7f030251;
    public static final int layout_constraintHorizontal_chainStyle = 0x7f030252;
    public static final int layout_constraintHorizontal_weight = 0x7f030253;
    public static final int layout_constraintLeft_creator = 0x7f030254;
    public static final int layout_constraintLeft_toLeftOf = 0x7f030255;
    public static final int layout_constraintLeft_toRightOf = 0x7f030256;
    public static final int layout_constraintRight_creator = 0x7f030257;
    public static final int layout_constraintRight_toLeftOf = 0x7f030258;
    public static final int layout_constraintRight_toRightOf = 0x7f030259;
    public static final int layout_constraintStart_toEndOf = 0x7f03025a;
    public static final int layout_constraintStart_toStartOf = 0x7f03025b;
    public static final int layout_constraintTop_creator = 0x7f03025c;
    public static final int layout_constraintTop_toBottomOf = 0x7f03025d;
    public static final int layout_constraintTop_toTopOf = 0x7f03025e;
    public static final int layout_constraintVertical_bias = 0x7f03025f;
    public static final int layout_constraintVertical_chainStyle = 0x7f030260;
    public static final int layout_constraintVertical_weight = 0x7f030261;
    public static final int layout_constraintWidth_default = 0x7f030262;
    public static final int layout_constraintWidth_max = 0x7f030263;
    public static final int layout_constraintWidth_min = 0x7f030264;
    public static final int layout_constraintWidth_percent = 0x7f030265;
    public static final int layout_dodgeInsetEdges = 0x7f030266;
    public static final int layout_editor_absoluteX = 0x7f030267;
    public static final int layout_editor_absoluteY = 0x7f030268;
    public static final int layout_goneMarginBottom = 0x7f030269;
    public static final int layout_goneMarginEnd = 0x7f03026a;
    public static final int layout_goneMarginLeft = 0x7f03026b;
    public static final int layout_goneMarginRight = 0x7f03026c;
    public static final int layout_goneMarginStart = 0x7f03026d;
    public static final int layout_goneMarginTop = 0x7f03026e;
    public static final int layout_insetEdge = 0x7f03026f;
    public static final int layout_keyline = 0x7f030270;
    public static final int layout_optimizationLevel = 0x7f030271;
    public static final int left_bottom = 0x7f030274;
    public static final int left_top = 0x7f030275;
    public static final int lineHeight = 0x7f030278;
    public static final int linearEditBg = 0x7f03027a;
    public static final int linearIconBackground = 0x7f03027c;
    public static final int listChoiceBackgroundIndicator = 0x7f03027e;
    public static final int listChoiceIndicatorMultipleAnimated = 0x7f03027f;
    public static final int listChoiceIndicatorSingleAnimated = 0x7f030280;
    public static final int listDividerAlertDialog = 0x7f030281;
    public static final int listItemLayout = 0x7f030282;
    public static final int listLayout = 0x7f030283;
    public static final int listMenuViewStyle = 0x7f030284;
    public static final int listPopupWindowStyle = 0x7f030285;
    public static final int listPreferredItemHeight = 0x7f030286;
    public static final int listPreferredItemHeightLarge = 0x7f030287;
    public static final int listPreferredItemHeightSmall = 0x7f030288;
    public static final int listPreferredItemPaddingEnd = 0x7f030289;
    public static final int listPreferredItemPaddingLeft = 0x7f03028a;
    public static final int listPreferredItemPaddingRight = 0x7f03028b;
    public static final int listPreferredItemPaddingStart = 0x7f03028c;
    public static final int load_more_complete_delay_duration = 0x7f03028d;
    public static final int load_more_complete_to_default_scrolling_duration = 0x7f03028e;
    public static final int load_more_enabled = 0x7f03028f;
    public static final int load_more_final_drag_offset = 0x7f030290;
    public static final int load_more_trigger_offset = 0x7f030291;
    public static final int logo = 0x7f030292;
    public static final int logoDescription = 0x7f030293;
    public static final int mainPicture = 0x7f0302a4;
    public static final int maxButtonHeight = 0x7f0302a9;
    public static final int maxLength = 0x7f0302ac;
    public static final int maxLine = 0x7f0302ad;
    public static final int maxOffset = 0x7f0302ae;
    public static final int measureWithLargestChild = 0x7f0302b2;
    public static final int menu = 0x7f0302b3;
    public static final int messageBgColor = 0x7f0302b4;
    public static final int minOffset = 0x7f0302b7;
    /**
     * The trailing underscore is part of the name. Any reference must spell it exactly as written.
     */
    public static final int mode_ = 0x7f0302b9;
    public static final int multiChoiceItemLayout = 0x7f0302bb;
    public static final int navigationContentDescription = 0x7f0302bc;
    public static final int navigationIcon = 0x7f0302bd;
    public static final int navigationMode = 0x7f0302be;
    public static final int normalColor = 0x7f0302c2;
    public static final int normalSize = 0x7f0302c3;
    public static final int numberTextColor = 0x7f0302c9;
    public static final int numberTextSize = 0x7f0302ca;
    public static final int numericModifiers = 0x7f0302cb;
    public static final int overlapAnchor = 0x7f0302e3;
    public static final int paddingBottomNoButtons = 0x7f0302e4;
    public static final int paddingEnd = 0x7f0302e5;
    public static final int paddingStart = 0x7f0302e6;
    public static final int paddingTopNoTitle = 0x7f0302e7;
    public static final int panelBackground = 0x7f0302ed;
    public static final int panelMenuListTheme = 0x7f0302ee;
    public static final int panelMenuListWidth = 0x7f0302ef;
    public static final int popupMenuStyle = 0x7f0302f6;
    public static final int popupTheme = 0x7f0302f7;
    public static final int popupWindowStyle = 0x7f0302f8;
    public static final int preserveIconSpacing = 0x7f0302fa;
    public static final int progressBarPadding = 0x7f030302;
    public static final int progressBarStyle = 0x7f030303;
    public static final int pstsDividerColor = 0x7f03030e;
    public static final int pstsDividerPadding = 0x7f03030f;
    public static final int pstsIndicatorBottomPadding = 0x7f030310;
    public static final int pstsIndicatorColor = 0x7f030311;
    public static final int pstsIndicatorHeight = 0x7f030312;
    public static final int pstsScrollOffset = 0x7f030313;
    public static final int pstsShouldExpand = 0x7f030314;
    public static final int pstsTabBackground = 0x7f030315;
    public static final int pstsTabPaddingLeftRight = 0x7f030316;
    public static final int pstsTextAllCaps = 0x7f030317;
    public static final int pstsUnderlineColor = 0x7f030318;
    public static final int pstsUnderlineHeight = 0x7f030319;
    public static final int qq_font = 0x7f03031a;
    public static final int queryBackground = 0x7f03031b;
    public static final int queryHint = 0x7f03031c;
    public static final int radioButtonStyle = 0x7f03031e;
    public static final int ratingBarStyle = 0x7f030320;
    public static final int ratingBarStyleIndicator = 0x7f030321;
    public static final int ratingBarStyleSmall = 0x7f030322;
    public static final int refresh_complete_delay_duration = 0x7f030325;
    public static final int refresh_complete_to_default_scrolling_duration = 0x7f030326;
    public static final int refresh_enabled = 0x7f030327;
    public static final int refresh_final_drag_offset = 0x7f030328;
    public static final int refresh_trigger_offset = 0x7f030329;
    public static final int release_to_loading_more_scrolling_duration = 0x7f03032a;
    public static final int release_to_refreshing_scrolling_duration = 0x7f03032b;
    public static final int reloadText = 0x7f03032c;
    public static final int reset_angle = 0x7f03032d;
    public static final int reverseLayout = 0x7f03032e;
    public static final int right_bottom = 0x7f03032f;
    public static final int right_top = 0x7f030330;
    /**
     * The riv_ names take consecutive indices 0x332 through 0x33d. That run is contiguous only
     * because no other name falls between them in sort order.
     */
    public static final int riv_border_color = 0x7f030332;
    public static final int riv_border_width = 0x7f030333;
    public static final int riv_corner_radius = 0x7f030334;
    public static final int riv_corner_radius_bottom_left = 0x7f030335;
    public static final int riv_corner_radius_bottom_right = 0x7f030336;
    public static final int riv_corner_radius_top_left = 0x7f030337;
    public static final int riv_corner_radius_top_right = 0x7f030338;
    public static final int riv_mutate_background = 0x7f030339;
    public static final int riv_oval = 0x7f03033a;
    public static final int riv_tile_mode = 0x7f03033b;
    public static final int riv_tile_mode_x = 0x7f03033c;
    public static final int riv_tile_mode_y = 0x7f03033d;
    public static final int searchHintIcon = 0x7f030356;
    public static final int searchIcon = 0x7f030357;
    public static final int searchViewStyle = 0x7f030358;
    public static final int seekBarStyle = 0x7f03035a;
    public static final int selectableItemBackground = 0x7f03035b;
    public static final int selectableItemBackgroundBorderless = 0x7f03035c;
    public static final int selectedColor = 0x7f03035e;
    public static final int selectedRadius = 0x7f03035f;
    public static final int selectedSize = 0x7f030360;
    public static final int setbackgroundnull = 0x7f030366;
    public static final int shadow = 0x7f030367;
    public static final int shadow_bottom = 0x7f03036c;
    public static final int shadow_left = 0x7f03036d;
    public static final int shadow_right = 0x7f03036e;
    public static final int shape_mode = 0x7f03036f;
    public static final int showAsAction = 0x7f030370;
    public static final int showDividers = 0x7f030371;
    public static final int showMode = 0x7f030372;
    public static final int showText = 0x7f030374;
    public static final int showTitle = 0x7f030375;
    public static final int singleChoiceItemLayout = 0x7f030377;
    public static final int snap = 0x7f03037c;
    public static final int spanCount = 0x7f03037f;
    public static final int spinBars = 0x7f030380;
    public static final int spinnerDropDownItemStyle = 0x7f030381;
    public static final int spinnerStyle = 0x7f030383;
    public static final int splitTrack = 0x7f030384;
    public static final int srcCompat = 0x7f030386;
    public static final int stackFromEnd = 0x7f030387;
    public static final int state_above_anchor = 0x7f030389;
    public static final int statusBarBackground = 0x7f030391;
    public static final int strokeWidth = 0x7f030395;
    public static final int subMenuArrow = 0x7f030399;
    public static final int submitBackground = 0x7f03039a;
    public static final int subtitle = 0x7f03039b;
    public static final int subtitleTextAppearance = 0x7f03039c;
    public static final int subtitleTextColor = 0x7f03039d;
    public static final int subtitleTextStyle = 0x7f03039e;
    public static final int suggestionRowLayout = 0x7f03039f;
    public static final int swipe_style = 0x7f0303a1;
    public static final int swiping_to_load_more_to_default_scrolling_duration = 0x7f0303a2;
    public static final int swiping_to_refresh_to_default_scrolling_duration = 0x7f0303a3;
    public static final int switchMinWidth = 0x7f0303a4;
    public static final int switchPadding = 0x7f0303a5;
    public static final int switchStyle = 0x7f0303a6;
    public static final int switchTextAppearance = 0x7f0303a7;
    /**
     * The jump from 0x3a7 to 0x3c2 spans 27 indices without a name in this class.
     */
    public static final int tag_color = 0x7f0303c2;
    public static final int text = 0x7f0303c4;
    public static final int textAllCaps = 0x7f0303c5;
    public static final int textAppearanceLargePopupMenu = 0x7f0303d2;
    public static final int textAppearanceListItem = 0x7f0303d3;
    public static final int textAppearanceListItemSecondary = 0x7f0303d4;
    public static final int textAppearanceListItemSmall = 0x7f0303d5;
    public static final int textAppearancePopupMenuHeader = 0x7f0303d7;
    public static final int textAppearanceSearchResultSubtitle = 0x7f0303d8;
    public static final int textAppearanceSearchResultTitle = 0x7f0303d9;
    public static final int textAppearanceSmallPopupMenu = 0x7f0303da;
    public static final int textColorAlertDialogListItem = 0x7f0303e0;
    public static final int textColorSearchUrl = 0x7f0303e1;
    public static final int textColorType = 0x7f0303e2;
    public static final int textCursorColor = 0x7f0303e3;
    public static final int textLocale = 0x7f0303e7;
    public static final int textOneContent = 0x7f0303e8;
    public static final int textPositionType = 0x7f0303ea;
    public static final int textThreeContent = 0x7f0303ed;
    public static final int textTwoContent = 0x7f0303ee;
    public static final int texture = 0x7f0303ef;
    public static final int theme = 0x7f0303f0;
    public static final int thickness = 0x7f0303f1;
    public static final int thumbTextPadding = 0x7f0303f3;
    public static final int thumbTint = 0x7f0303f4;
    public static final int thumbTintMode = 0x7f0303f5;
    public static final int tickMark = 0x7f0303f6;
    public static final int tickMarkTint = 0x7f0303f7;
    public static final int tickMarkTintMode = 0x7f0303f8;
    public static final int tint = 0x7f0303f9;
    public static final int tintMode = 0x7f0303fa;
    public static final int title = 0x7f0303fb;
    public static final int titleMargin = 0x7f0303fd;
    public static final int titleMarginBottom = 0x7f0303fe;
    public static final int titleMarginEnd = 0x7f0303ff;
    public static final int titleMarginStart = 0x7f030400;
    public static final int titleMarginTop = 0x7f030401;
    public static final int titleMargins = 0x7f030402;
    public static final int titleTextAppearance = 0x7f030404;
    public static final int titleTextColor = 0x7f030405;
    public static final int titleTextStyle = 0x7f030406;
    public static final int toolbarNavigationButtonStyle = 0x7f030408;
    public static final int toolbarStyle = 0x7f030409;
    public static final int tooltipForegroundColor = 0x7f03040a;
    public static final int tooltipFrameBackground = 0x7f03040b;
    public static final int tooltipText = 0x7f03040c;
    public static final int topBannerIndicatorOrientation = 0x7f03040d;
    public static final int topBannerIndicatorStrokeColor = 0x7f03040e;
    public static final int top_left = 0x7f030412;
    public static final int top_right = 0x7f030413;
    public static final int track = 0x7f030416;
    public static final int trackTint = 0x7f030418;
    public static final int trackTintMode = 0x7f030419;
    public static final int ttcIndex = 0x7f03041e;
    public static final int type = 0x7f03041f;
    public static final int unSelectedColor = 0x7f030420;
    public static final int unSelectedRadius = 0x7f030421;
    public static final int viewBackground = 0x7f030429;
    public static final int viewInflaterClass = 0x7f03042b;
    public static final int view_marginLeft = 0x7f03042c;
    public static final int view_marginRight = 0x7f03042d;
    public static final int voiceIcon = 0x7f03042e;
    public static final int waveStrokeWidth = 0x7f030437;
    public static final int wavyColor = 0x7f030438;
    public static final int windowActionBar = 0x7f03043a;
    public static final int windowActionBarOverlay = 0x7f03043b;
    public static final int windowActionModeOverlay = 0x7f03043c;
    public static final int windowFixedHeightMajor = 0x7f03043d;
    public static final int windowFixedHeightMinor = 0x7f03043e;
    public static final int windowFixedWidthMajor = 0x7f03043f;
    public static final int windowFixedWidthMinor = 0x7f030440;
    public static final int windowMinWidthMajor = 0x7f030441;
    public static final int windowMinWidthMinor = 0x7f030442;
    /**
     * Worked split of the last value: 0x7f030443 gives entry 0x0443, which is 4 * 256 + 4 * 16 + 3
     * = 1091. The entry field is 16 bits, so one type can hold at most 0x10000 (65536) entries.
     * Adding an index above 0xffff would carry into the type byte and name a resource of another
     * type.
     */
    public static final int windowNoTitle = 0x7f030443;
    }
}
