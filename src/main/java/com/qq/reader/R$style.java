package com.qq.reader;

/**
 * Each field holds the integer identifier of one style resource. Code passes the number around and
 * looks the style up by it at run time. Every field is public static final int with a literal
 * value, so Java copies the number into each class that reads it. A class compiled against an
 * older value keeps that older number until it is rebuilt. A value here that no longer matches the
 * resource table packaged with the app makes the lookup resolve to a different style, or throw
 * Resources.NotFoundException.
 */
public final class R$style {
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
