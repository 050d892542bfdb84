package com.qq.reader.profilemodule;

/**
 * Each field is the integer ID for one style resource. Every field is a static final int set from
 * a literal, so it is a constant variable. The compiler copies the number into each class that
 * uses it, and it can serve as a switch case label. If a value here changes, any class compiled
 * against the old value keeps the old number until it is recompiled too.
 */
public final class R$style {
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
