package com.qq.reader.pay;

/**
 * Holds one int identifier per style resource, read through this class instead of written as
 * literals. Every field is a static final int with a constant initializer, so javac copies the
 * number into each class that reads it rather than loading this field at run time. If a number
 * here changes, every class that uses it must be recompiled, or it keeps the old value. Being
 * compile-time constants also lets these fields serve as switch case labels; making any field
 * non-final would break such labels at compile time.
 */
public final class R$style {
    /**
     * The numbers are not contiguous. This field is 2131755009 and the next is 2131755010, but the
     * one after that is 2131755014, so three values are skipped. Never compute one style's
     * identifier by adding an offset to another's; always read the named field.
     */
    public static final int AlertDialog_AppCompat = 2131755009;
    public static final int AlertDialog_AppCompat_Light = 2131755010;
    public static final int Animation_AppCompat_Dialog = 2131755014;
    public static final int Animation_AppCompat_DropDownUp = 2131755015;
    public static final int Animation_AppCompat_Tooltip = 2131755016;
    /**
     * Another gap: 2131755016 is followed by 2131755018, and the next value after this one is
     * 2131755022. Only the exact field values here are valid identifiers.
     */
    public static final int Animation_alphaAnim = 2131755018;
    public static final int Animation_downFadeIn = 2131755022;
    public static final int Animation_dropdownAnim = 2131755023;
    public static final int Animation_lampcordAnim = 2131755029;
    public static final int Animation_menuAnim = 2131755030;
    public static final int Animation_orientationLockAnim = 2131755031;
    public static final int Animation_scalepointAnim = 2131755033;
    public static final int Animation_topbarAnim = 2131755035;
    public static final int AppBaseTheme = 2131755036;
    public static final int AppTheme = 2131755037;
    public static final int AppTranslucentTheme = 2131755038;
    public static final int AudioCover = 2131755039;
    public static final int AudioCover_LCover = 2131755040;
    public static final int AudioCover_MCover = 2131755041;
    public static final int AudioCover_SCover = 2131755042;
    public static final int Base_AlertDialog_AppCompat = 2131755045;
    public static final int Base_AlertDialog_AppCompat_Light = 2131755046;
    public static final int Base_Animation_AppCompat_Dialog = 2131755047;
    public static final int Base_Animation_AppCompat_DropDownUp = 2131755048;
    public static final int Base_Animation_AppCompat_Tooltip = 2131755049;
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
    /**
     * Declaration order is by name, not by number. "Base_ThemeOverlay" sorts before "Base_Theme_"
     * because 'O' comes before '_' in character order. So this field, 2131755132, is declared
     * ahead of Base_Theme_AppCompat, which is 2131755101. Code that walks these fields in
     * declaration order gets identifiers out of numeric order.
     */
    public static final int Base_ThemeOverlay_AppCompat = 2131755132;
    public static final int Base_ThemeOverlay_AppCompat_ActionBar = 2131755133;
    public static final int Base_ThemeOverlay_AppCompat_Dark = 2131755134;
    public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 2131755135;
    public static final int Base_ThemeOverlay_AppCompat_Dialog = 2131755136;
    public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 2131755137;
    public static final int Base_ThemeOverlay_AppCompat_Light = 2131755138;
    /**
     * This run covers 2131755101 to 2131755114, and the overlay run above covers 2131755132 to
     * 2131755138. The next field after the run, Base_V21_Theme_AppCompat, starts at 2131755150, so
     * the numbers between are not identifiers in this class.
     */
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
    /**
     * The version-suffixed names run from 2131755150 to 2131755171 in a single numeric block, but
     * they are interleaved by name: V21 through V28 come before V7, since the character '2' sorts
     * before '7'.
     */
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
    /**
     * BaseButton begins at 2131755235, after Base_Widget_AppCompat_Toolbar_Button_Navigation at
     * 2131755229. No identifier in between belongs to this class.
     */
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
     * The name sort places "T16" between "T1" and "T1_" entries, so this field, 2131755264, sits
     * numerically between BaseText_T1_Medium at 2131755263 and BaseText_T1_C106 at 2131755265.
     * Grouping by name prefix does not give a numeric range.
     */
    public static final int BaseText_T16_C201 = 2131755264;
    public static final int BaseText_T1_C106 = 2131755265;
    public static final int BaseText_T1_M_C101 = 2131755267;
    public static final int BaseText_T1_M_C106 = 2131755268;
    public static final int BaseText_T1_M_C201 = 2131755270;
    /**
     * Declared after BaseText_T1_M_C201 (2131755270) even though its own value is lower,
     * 2131755263. In "T1_M_" versus "T1_Me", '_' sorts before 'e', so the "_M_" variants are
     * listed first.
     */
    public static final int BaseText_T1_Medium = 2131755263;
    /**
     * BaseText_T1_M_C201 ends at 2131755270 and this field is 2131755271. In the T1 group,
     * 2131755266 and 2131755269 are skipped, so that group's values are not consecutive.
     */
    public static final int BaseText_T2 = 2131755271;
    public static final int BaseText_T2_C101 = 2131755274;
    public static final int BaseText_T2_C105 = 2131755275;
    public static final int BaseText_T2_C106 = 2131755276;
    public static final int BaseText_T2_C107 = 2131755277;
    public static final int BaseText_T2_C201 = 2131755278;
    public static final int BaseText_T2_C401 = 2131755280;
    public static final int BaseText_T2_M_C101 = 2131755281;
    public static final int BaseText_T2_M_C105 = 2131755282;
    public static final int BaseText_T2_M_C106 = 2131755283;
    public static final int BaseText_T2_M_C201 = 2131755284;
    public static final int BaseText_T2_M_C301 = 2131755285;
    public static final int BaseText_T2_M_C401 = 2131755286;
    /**
     * The same name-versus-number split as in the T1 group applies here. This field is 2131755272
     * but is declared after BaseText_T2_M_C401, which is 2131755286.
     */
    public static final int BaseText_T2_Medium = 2131755272;
    public static final int BaseText_T2_SingleLineEllipsize = 2131755273;
    public static final int BaseText_T3 = 2131755287;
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
    public static final int BaseText_T3_M = 2131755300;
    public static final int BaseText_T3_M_C101 = 2131755301;
    public static final int BaseText_T3_M_C105 = 2131755302;
    public static final int BaseText_T3_M_C106 = 2131755303;
    public static final int BaseText_T3_M_C201 = 2131755304;
    public static final int BaseText_T3_M_C401 = 2131755305;
    /**
     * Again declared after the "_M_" entries: this field is 2131755288, while BaseText_T3_M_C401
     * above it is 2131755305.
     */
    public static final int BaseText_T3_Medium = 2131755288;
    public static final int BaseText_T3_SingleLineEllipsize = 2131755289;
    public static final int BaseText_T4 = 2131755306;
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
    /**
     * 2131755328 is skipped between this field and BaseText_T5_C201, and 2131755333 is skipped
     * before BaseText_T5_M_C106.
     */
    public static final int BaseText_T5_C111 = 2131755327;
    public static final int BaseText_T5_C201 = 2131755329;
    public static final int BaseText_T5_C301 = 2131755330;
    public static final int BaseText_T5_C401 = 2131755331;
    public static final int BaseText_T5_C501 = 2131755332;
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
    /**
     * After BaseText_T6_C501 at 2131755343, this field is 2131755345, and the next field,
     * BookScore, is 2131755349. The numbers in between are not fields here.
     */
    public static final int BaseText_TS2_M_C107 = 2131755345;
    public static final int BookScore = 2131755349;
    public static final int BookTag = 2131755350;
    public static final int BookTag_BookTag1 = 2131755351;
    public static final int BookTag_BookTag2 = 2131755352;
    public static final int BookTag_BookTag3 = 2131755353;
    /**
     * The direct children Card_Banner, Card_Comment, Card_Lcover and Card_SPCover take the
     * consecutive values 2131755357 to 2131755360. The deeper names such as
     * Card_Banner_Style1_Content start at 2131755368. So a parent and its children are not
     * numerically adjacent, even though they sit next to each other by name.
     */
    public static final int Card = 2131755356;
    public static final int Card_Banner = 2131755357;
    public static final int Card_Banner_Style1_Content = 2131755368;
    public static final int Card_Banner_Style1_Title = 2131755369;
    public static final int Card_Banner_style2_title = 2131755370;
    /**
     * Declared between Card_Banner children (2131755370) and Card_Lcover children (2131755371),
     * but its own value is 2131755358, inside the block of direct Card children.
     */
    public static final int Card_Comment = 2131755358;
    public static final int Card_Lcover = 2131755359;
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
     * Its value, 2131755360, belongs to the earlier direct-child block, while its own children
     * start at 2131755402.
     */
    public static final int Card_SPCover = 2131755360;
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
    public static final int CheckBoxStyle = 2131755424;
    public static final int Cooperate_Empty_Page_Button = 2131755429;
    public static final int Cooperate_Loading_View = 2131755431;
    public static final int Cooperate_Switch_Compat = 2131755433;
    /**
     * Cover is 2131755436, its children run from 2131755437 to 2131755444, and CoverButton and
     * CoverButtonText follow at 2131755445 and 2131755446. By name, the two "CoverButton" fields
     * come before "Cover_" because 'B' sorts before '_'. So they are declared first here despite
     * having the larger values.
     */
    public static final int Cover = 2131755436;
    public static final int CoverButton = 2131755445;
    public static final int CoverButtonText = 2131755446;
    public static final int Cover_BookList = 2131755437;
    public static final int Cover_BookRank = 2131755438;
    public static final int Cover_CoverBgSelector = 2131755439;
    public static final int Cover_LCover = 2131755440;
    public static final int Cover_MCover = 2131755441;
    public static final int Cover_SCover = 2131755442;
    public static final int Cover_SSCover = 2131755443;
    public static final int Cover_ValuePackBehind = 2131755444;
    public static final int DividerBetweenCard = 2131755448;
    public static final int DividerInCard = 2131755449;
    public static final int DividerVertical = 2131755450;
    public static final int Emui_Widget = 2131755451;
    public static final int ItemStatusPic = 2131755495;
    public static final int List = 2131755496;
    public static final int List_MiddleItem = 2131755497;
    public static final int List_NormalCard = 2131755498;
    public static final int List_NormalItem = 2131755499;
    public static final int Platform_AppCompat = 2131755550;
    public static final int Platform_AppCompat_Light = 2131755551;
    public static final int Platform_ThemeOverlay_AppCompat = 2131755556;
    public static final int Platform_ThemeOverlay_AppCompat_Dark = 2131755557;
    public static final int Platform_ThemeOverlay_AppCompat_Light = 2131755558;
    public static final int Platform_V21_AppCompat = 2131755559;
    public static final int Platform_V21_AppCompat_Light = 2131755560;
    public static final int Platform_V25_AppCompat = 2131755561;
    public static final int Platform_V25_AppCompat_Light = 2131755562;
    public static final int Platform_Widget_AppCompat_Spinner = 2131755563;
    public static final int RadioButtonStyle = 2131755566;
    public static final int RightGreyArrow = 2131755569;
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
    public static final int TextAppearance_Design_HwCounterTextLayout = 2131755661;
    public static final int TextAppearance_Design_HwErrorTipTextLayout = 2131755662;
    public static final int TextAppearance_Design_HwHelpTextLayout = 2131755663;
    public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131755681;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131755682;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 2131755683;
    /**
     * This run and the ThemeOverlay run below are separated: this run ends at
     * Theme_AppCompat_NoActionBar, 2131755705, and ThemeOverlay_AppCompat starts at 2131755735.
     * Theme_HwEditText, at 2131755712, falls between them by name and by value.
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
    public static final int Theme_HwEditText = 2131755712;
    public static final int ThemeOverlay_AppCompat = 2131755735;
    public static final int ThemeOverlay_AppCompat_ActionBar = 2131755736;
    public static final int ThemeOverlay_AppCompat_Dark = 2131755737;
    public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 2131755738;
    public static final int ThemeOverlay_AppCompat_DayNight = 2131755739;
    public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = 2131755740;
    public static final int ThemeOverlay_AppCompat_Dialog = 2131755741;
    public static final int ThemeOverlay_AppCompat_Dialog_Alert = 2131755742;
    public static final int ThemeOverlay_AppCompat_Light = 2131755743;
    public static final int Top = 2131755758;
    public static final int Top_Style1 = 2131755759;
    public static final int Top_Style2 = 2131755760;
    public static final int Top_Style3 = 2131755761;
    /**
     * The Widget_AppCompat fields take the unbroken run 2131755777 to 2131755849, one per field in
     * declaration order. Inserting or removing a field changes the numbers of every later field in
     * this run.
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
    /**
     * The Widget_Emui fields are not one unbroken run. 2131755877 to 2131755881 are skipped
     * between the HwBottomNavigationView and HwCounterTextLayout entries.
     */
    public static final int Widget_Emui_Dark_HwEditText = 2131755872;
    public static final int Widget_Emui_Dark_HwEditText_Linear = 2131755873;
    public static final int Widget_Emui_Emphasize_HwEditText = 2131755874;
    public static final int Widget_Emui_HwBottomNavigationView = 2131755875;
    public static final int Widget_Emui_HwBottomNavigationView_Emphasize = 2131755876;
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
    public static final int Widget_Support_CoordinatorLayout = 2131755932;
    /**
     * The lowercase names come after every uppercase name, because uppercase letters sort before
     * lowercase in character order. Their values are also the highest here, from 2131755954 to
     * 2131756070, with wide gaps between them.
     */
    public static final int button_blue_base = 2131755954;
    public static final int button_left_right_padding = 2131755955;
    public static final int button_small_blue_base = 2131755956;
    public static final int download_progressbar = 2131755971;
    public static final int feed_author_style = 2131755972;
    public static final int feed_content_style = 2131755973;
    public static final int feed_title_style = 2131755976;
    public static final int list_view_divider = 2131755988;
    public static final int popBottomDialog = 2131756014;
    public static final int popBottomDialogDimUnEnabled = 2131756015;
    public static final int reader_setting_dialog_item = 2131756025;
    public static final int style_common_arrow_right = 2131756035;
    public static final int style_common_text_quaternary = 2131756053;
    public static final int top_tabs_style = 2131756070;
}
