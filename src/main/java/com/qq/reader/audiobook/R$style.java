package com.qq.reader.audiobook;

/**
 * The class holds one public static final int per style resource and has no methods or instance
 * state. Every field except AudioPlayBottomSheetDialog is a constant variable. Java copies the
 * values of constant variables into each class that references them at compile time, so a changed
 * number takes effect only in recompiled callers, and reading those fields never initializes this
 * class. The numbers must match the IDs in the compiled resource table. An edited number makes
 * Resources lookups resolve a different style or throw Resources.NotFoundException. Every value is
 * a positive int from 2131755009 to 2131756070, so none equals 0, which Resources.getIdentifier
 * returns for a name it cannot find. Android's resource tooling turns the dots in a style name
 * into underscores in the field name, so a field name alone does not show whether a segment was
 * joined by '.' or '_'.
 */
public final class R$style
{
	/**
	 * Declarations follow the case-sensitive ASCII order of the field name, not the numeric order
	 * of the value. Uppercase names come before lowercase ones. '_' (0x5F) sorts after digits and
	 * capital letters but before lowercase letters. An entry placed by name can therefore sit
	 * between values far from its own.
	 */
	public static final int AlertDialog_AppCompat = 2131755009;
	public static final int AlertDialog_AppCompat_Light = 2131755010;
	/**
	 * The value jumps from 2131755010 to 2131755014 here. Numbers skipped between neighbours are
	 * not declared in this class, and a gap says nothing about whether a number is in use.
	 */
	public static final int Animation_AppCompat_Dialog = 2131755014;
	public static final int Animation_AppCompat_DropDownUp = 2131755015;
	public static final int Animation_AppCompat_Tooltip = 2131755016;
	public static final int Animation_Design_BottomSheetDialog = 2131755017;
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
	/**
	 * Unlike every other field in this class, this one is a blank final that gets its value in the
	 * static block below, so it is not a compile-time constant. Other classes read it at run time
	 * instead of having the number copied into their own class files. It cannot be used as a
	 * switch case label or an annotation value, and the first read of it triggers initialization
	 * of R$style.
	 */
	public static final int AudioPlayBottomSheetDialog;

	/**
	 * This is the only static initializer in the class. It must assign AudioPlayBottomSheetDialog
	 * exactly once, because a blank static final that is left unassigned, or assigned twice, fails
	 * to compile. Moving the value into the declaration would make the field a constant, and later
	 * edits would then reach only callers that are recompiled.
	 */
	static
	{
		// The value 2131755043 falls between AudioCover_SCover (2131755042) and BackgroundCorners
		// (2131755044), so it follows the same sequence as the constant fields around it.
		AudioPlayBottomSheetDialog = 2131755043;
	}

	/**
	 * BackgroundCorners (2131755044) is followed by BaseButton at 2131755235. The Base_ entries
	 * listed further down hold the run from 2131755045 to 2131755233.
	 */
	public static final int BackgroundCorners = 2131755044;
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
	public static final int BaseFeedCardBackgroundMiddle = 2131755250;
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
	 * BaseText_T16_C201 sorts ahead of BaseText_T1_C106 because '6' is below '_' in ASCII. Its
	 * value, 2131755264, sits between BaseText_T1_Medium and BaseText_T1_C106.
	 */
	public static final int BaseText_T16_C201 = 2131755264;
	public static final int BaseText_T1_C106 = 2131755265;
	public static final int BaseText_T1_C107 = 2131755266;
	public static final int BaseText_T1_M_C101 = 2131755267;
	public static final int BaseText_T1_M_C106 = 2131755268;
	public static final int BaseText_T1_M_C107 = 2131755269;
	public static final int BaseText_T1_M_C201 = 2131755270;
	/**
	 * BaseText_T1_Medium (2131755263) comes after BaseText_T1_M_C201 (2131755270) even though its
	 * value is lower, because "M_" sorts before "Me" ('_' is below 'e').
	 */
	public static final int BaseText_T1_Medium = 2131755263;
	public static final int BaseText_T2 = 2131755271;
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
	 * BaseText_T2_Medium (2131755272) follows the T2_M_ entries, which end at 2131755286, for the
	 * same "M_" before "Me" reason.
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
	/**
	 * BaseText_T3_M (2131755300) and BaseText_T3_Medium (2131755288) are separate entries with
	 * different values. One name is not an alias of the other.
	 */
	public static final int BaseText_T3_M = 2131755300;
	public static final int BaseText_T3_M_C101 = 2131755301;
	public static final int BaseText_T3_M_C105 = 2131755302;
	public static final int BaseText_T3_M_C106 = 2131755303;
	public static final int BaseText_T3_M_C201 = 2131755304;
	public static final int BaseText_T3_M_C401 = 2131755305;
	/**
	 * BaseText_T3_Medium (2131755288) follows BaseText_T3_M_C401 (2131755305) by name, although
	 * its value sits just before BaseText_T3_SingleLineEllipsize (2131755289).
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
	/**
	 * The Base_ entries begin here even though their values (from 2131755045) are lower than every
	 * BaseText and BaseButton value above. "BaseButton" and "BaseText" sort before "Base_" because
	 * 'B' and 'T' are below '_'.
	 */
	public static final int Base_AlertDialog_AppCompat = 2131755045;
	public static final int Base_AlertDialog_AppCompat_Light = 2131755046;
	public static final int Base_Animation_AppCompat_Dialog = 2131755047;
	public static final int Base_Animation_AppCompat_DropDownUp = 2131755048;
	public static final int Base_Animation_AppCompat_Tooltip = 2131755049;
	public static final int Base_CardView = 2131755050;
	/**
	 * Base_DialogWindowTitleBackground_AppCompat (2131755052) is listed before
	 * Base_DialogWindowTitle_AppCompat (2131755051). After the shared "Title", 'B' sorts before
	 * '_'.
	 */
	public static final int Base_DialogWindowTitleBackground_AppCompat = 2131755052;
	public static final int Base_DialogWindowTitle_AppCompat = 2131755051;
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
	 * The Base_ThemeOverlay_ entries (from 2131755132) come before the Base_Theme_ entries (from
	 * 2131755101) because 'O' sorts before '_'.
	 */
	public static final int Base_ThemeOverlay_AppCompat = 2131755132;
	public static final int Base_ThemeOverlay_AppCompat_ActionBar = 2131755133;
	public static final int Base_ThemeOverlay_AppCompat_Dark = 2131755134;
	public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 2131755135;
	public static final int Base_ThemeOverlay_AppCompat_Dialog = 2131755136;
	public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 2131755137;
	public static final int Base_ThemeOverlay_AppCompat_Light = 2131755138;
	public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 2131755139;
	public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 2131755140;
	public static final int Base_Theme_AppCompat = 2131755101;
	public static final int Base_Theme_AppCompat_CompactMenu = 2131755102;
	public static final int Base_Theme_AppCompat_Dialog = 2131755103;
	/**
	 * Base_Theme_AppCompat_DialogWhenLarge (2131755107) comes before the Dialog_ variants at
	 * 2131755104 to 2131755106 because 'W' sorts before '_'. The Light and MaterialComponents
	 * groups below follow the same pattern.
	 */
	public static final int Base_Theme_AppCompat_DialogWhenLarge = 2131755107;
	public static final int Base_Theme_AppCompat_Dialog_Alert = 2131755104;
	public static final int Base_Theme_AppCompat_Dialog_FixedSize = 2131755105;
	public static final int Base_Theme_AppCompat_Dialog_MinWidth = 2131755106;
	public static final int Base_Theme_AppCompat_Light = 2131755108;
	public static final int Base_Theme_AppCompat_Light_DarkActionBar = 2131755109;
	public static final int Base_Theme_AppCompat_Light_Dialog = 2131755110;
	/**
	 * Base_Theme_AppCompat_Light_DialogWhenLarge (2131755114) is ahead of Light_Dialog_Alert
	 * (2131755111) for the same 'W' before '_' reason.
	 */
	public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 2131755114;
	public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 2131755111;
	public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 2131755112;
	public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 2131755113;
	public static final int Base_Theme_MaterialComponents = 2131755115;
	public static final int Base_Theme_MaterialComponents_Bridge = 2131755116;
	public static final int Base_Theme_MaterialComponents_CompactMenu = 2131755117;
	public static final int Base_Theme_MaterialComponents_Dialog = 2131755118;
	/**
	 * The DialogWhenLarge entry (2131755122) again comes before the Dialog_ entries numbered
	 * 2131755119 to 2131755121.
	 */
	public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 2131755122;
	public static final int Base_Theme_MaterialComponents_Dialog_Alert = 2131755119;
	public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 2131755120;
	public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 2131755121;
	public static final int Base_Theme_MaterialComponents_Light = 2131755123;
	public static final int Base_Theme_MaterialComponents_Light_Bridge = 2131755124;
	public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 2131755125;
	public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2131755126;
	public static final int Base_Theme_MaterialComponents_Light_Dialog = 2131755127;
	/**
	 * The DialogWhenLarge entry (2131755131) comes before the Light_Dialog_ entries numbered
	 * 2131755128 to 2131755130.
	 */
	public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 2131755131;
	public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 2131755128;
	public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 2131755129;
	public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 2131755130;
	/**
	 * The Base_V14_ThemeOverlay entries (2131755148 and 2131755149) come before the Base_V14_Theme
	 * entries that start at 2131755141, again because 'O' sorts before '_'.
	 */
	public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 2131755148;
	public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 2131755149;
	public static final int Base_V14_Theme_MaterialComponents = 2131755141;
	public static final int Base_V14_Theme_MaterialComponents_Bridge = 2131755142;
	public static final int Base_V14_Theme_MaterialComponents_Dialog = 2131755143;
	public static final int Base_V14_Theme_MaterialComponents_Light = 2131755144;
	public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 2131755145;
	public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2131755146;
	public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 2131755147;
	/**
	 * Base_V21_ThemeOverlay_AppCompat_Dialog (2131755154) is listed before the Base_V21_Theme
	 * entries at 2131755150 to 2131755153.
	 */
	public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 2131755154;
	public static final int Base_V21_Theme_AppCompat = 2131755150;
	public static final int Base_V21_Theme_AppCompat_Dialog = 2131755151;
	public static final int Base_V21_Theme_AppCompat_Light = 2131755152;
	public static final int Base_V21_Theme_AppCompat_Light_Dialog = 2131755153;
	public static final int Base_V22_Theme_AppCompat = 2131755155;
	public static final int Base_V22_Theme_AppCompat_Light = 2131755156;
	public static final int Base_V23_Theme_AppCompat = 2131755157;
	public static final int Base_V23_Theme_AppCompat_Light = 2131755158;
	public static final int Base_V26_Theme_AppCompat = 2131755159;
	public static final int Base_V26_Theme_AppCompat_Light = 2131755160;
	public static final int Base_V26_Widget_AppCompat_Toolbar = 2131755161;
	public static final int Base_V28_Theme_AppCompat = 2131755162;
	public static final int Base_V28_Theme_AppCompat_Light = 2131755163;
	/**
	 * Base_V7_ThemeOverlay_AppCompat_Dialog (2131755168) comes ahead of the Base_V7_Theme entries
	 * at 2131755164 to 2131755167.
	 */
	public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 2131755168;
	public static final int Base_V7_Theme_AppCompat = 2131755164;
	public static final int Base_V7_Theme_AppCompat_Dialog = 2131755165;
	public static final int Base_V7_Theme_AppCompat_Light = 2131755166;
	public static final int Base_V7_Theme_AppCompat_Light_Dialog = 2131755167;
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
	/**
	 * Base_Widget_AppCompat_ButtonBar (2131755189) comes ahead of the Button_ variants (2131755184
	 * to 2131755188) because 'B' sorts before '_'.
	 */
	public static final int Base_Widget_AppCompat_ButtonBar = 2131755189;
	public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 2131755190;
	public static final int Base_Widget_AppCompat_Button_Borderless = 2131755184;
	public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 2131755185;
	public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131755186;
	public static final int Base_Widget_AppCompat_Button_Colored = 2131755187;
	public static final int Base_Widget_AppCompat_Button_Small = 2131755188;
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
	public static final int BookScore = 2131755349;
	public static final int BookTag = 2131755350;
	public static final int BookTag_BookTag1 = 2131755351;
	public static final int BookTag_BookTag2 = 2131755352;
	public static final int BookTag_BookTag3 = 2131755353;
	public static final int Card = 2131755356;
	/**
	 * CardView (2131755365) is listed before Card_Banner (2131755357) because 'V' sorts before
	 * '_'. The short Card_ names hold 2131755356 to 2131755360, while their longer sub-names start
	 * at 2131755368, after the three CardView values.
	 */
	public static final int CardView = 2131755365;
	public static final int CardView_Dark = 2131755366;
	public static final int CardView_Light = 2131755367;
	public static final int Card_Banner = 2131755357;
	public static final int Card_Banner_Style1_Content = 2131755368;
	public static final int Card_Banner_Style1_Title = 2131755369;
	public static final int Card_Banner_style2_title = 2131755370;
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
	 * Card_SPCover, Card_SScover and Card_Scover are distinct groups with distinct values. Capital
	 * 'P' and 'S' sort below lowercase 'c', which puts the Card_Scover entries last.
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
	public static final int Cooperate_Loading_View_Galdelix = 2131755432;
	public static final int Cooperate_Switch_Compat = 2131755433;
	public static final int Cover = 2131755436;
	/**
	 * CoverButton and CoverButtonText (2131755445 and 2131755446) come before Cover_BookList
	 * (2131755437) because 'B' sorts before '_'.
	 */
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
	public static final int HwPay_Theme_Holo_Light = 2131755493;
	public static final int HwPay_Theme_Translucent_NoTitleBar = 2131755494;
	public static final int ItemStatusPic = 2131755495;
	public static final int List = 2131755496;
	public static final int List_MiddleItem = 2131755497;
	public static final int List_NormalCard = 2131755498;
	public static final int List_NormalItem = 2131755499;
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
	/**
	 * RtlOverlay_Widget_AppCompat_SearchView_MagIcon (2131755585) comes before the Search_DropDown
	 * entries (2131755580 to 2131755584) because 'V' sorts before '_'.
	 */
	public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 2131755585;
	public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 2131755580;
	public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 2131755581;
	public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 2131755582;
	public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 2131755583;
	public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 2131755584;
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
	 * The ThemeOverlay_ entries (from 2131755735) are listed before the Theme_ entries (from
	 * 2131755684) because 'O' sorts before '_'.
	 */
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
	public static final int Theme_AppCompat = 2131755684;
	public static final int Theme_AppCompat_CompactMenu = 2131755685;
	public static final int Theme_AppCompat_DayNight = 2131755686;
	public static final int Theme_AppCompat_DayNight_DarkActionBar = 2131755687;
	public static final int Theme_AppCompat_DayNight_Dialog = 2131755688;
	/**
	 * Theme_AppCompat_DayNight_DialogWhenLarge (2131755691) comes before DayNight_Dialog_Alert
	 * (2131755689) and DayNight_Dialog_MinWidth (2131755690).
	 */
	public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 2131755691;
	public static final int Theme_AppCompat_DayNight_Dialog_Alert = 2131755689;
	public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 2131755690;
	public static final int Theme_AppCompat_DayNight_NoActionBar = 2131755692;
	public static final int Theme_AppCompat_Dialog = 2131755693;
	/**
	 * Theme_AppCompat_DialogWhenLarge (2131755696) comes ahead of Dialog_Alert (2131755694) and
	 * Dialog_MinWidth (2131755695).
	 */
	public static final int Theme_AppCompat_DialogWhenLarge = 2131755696;
	public static final int Theme_AppCompat_Dialog_Alert = 2131755694;
	public static final int Theme_AppCompat_Dialog_MinWidth = 2131755695;
	public static final int Theme_AppCompat_Empty = 2131755697;
	public static final int Theme_AppCompat_Light = 2131755698;
	public static final int Theme_AppCompat_Light_DarkActionBar = 2131755699;
	public static final int Theme_AppCompat_Light_Dialog = 2131755700;
	public static final int Theme_AppCompat_Light_DialogWhenLarge = 2131755703;
	public static final int Theme_AppCompat_Light_Dialog_Alert = 2131755701;
	public static final int Theme_AppCompat_Light_Dialog_MinWidth = 2131755702;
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
	/**
	 * Theme_MaterialComponents_DialogWhenLarge (2131755720) comes before the Dialog_ entries at
	 * 2131755718 and 2131755719.
	 */
	public static final int Theme_MaterialComponents_DialogWhenLarge = 2131755720;
	public static final int Theme_MaterialComponents_Dialog_Alert = 2131755718;
	public static final int Theme_MaterialComponents_Dialog_MinWidth = 2131755719;
	public static final int Theme_MaterialComponents_Light = 2131755721;
	public static final int Theme_MaterialComponents_Light_BottomSheetDialog = 2131755722;
	public static final int Theme_MaterialComponents_Light_Bridge = 2131755723;
	public static final int Theme_MaterialComponents_Light_DarkActionBar = 2131755724;
	public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2131755725;
	public static final int Theme_MaterialComponents_Light_Dialog = 2131755726;
	public static final int Theme_MaterialComponents_Light_DialogWhenLarge = 2131755729;
	public static final int Theme_MaterialComponents_Light_Dialog_Alert = 2131755727;
	public static final int Theme_MaterialComponents_Light_Dialog_MinWidth = 2131755728;
	public static final int Theme_MaterialComponents_Light_NoActionBar = 2131755730;
	public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge = 2131755731;
	public static final int Theme_MaterialComponents_NoActionBar = 2131755732;
	public static final int Theme_MaterialComponents_NoActionBar_Bridge = 2131755733;
	public static final int TitleTheme = 2131755756;
	public static final int Top = 2131755758;
	public static final int Top_Style1 = 2131755759;
	public static final int Top_Style2 = 2131755760;
	public static final int Top_Style3 = 2131755761;
	public static final int UpgradeBaseDialogStyle = 2131755762;
	public static final int UpgradeDialogAnimationStyle = 2131755763;
	public static final int UpgradeDialogStyle = 2131755764;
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
	/**
	 * Widget_AppCompat_ButtonBar (2131755794) comes ahead of the Button_ variants (2131755789 to
	 * 2131755793), following the same 'B' before '_' ordering as the Base_ group.
	 */
	public static final int Widget_AppCompat_ButtonBar = 2131755794;
	public static final int Widget_AppCompat_ButtonBar_AlertDialog = 2131755795;
	public static final int Widget_AppCompat_Button_Borderless = 2131755789;
	public static final int Widget_AppCompat_Button_Borderless_Colored = 2131755790;
	public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131755791;
	public static final int Widget_AppCompat_Button_Colored = 2131755792;
	public static final int Widget_AppCompat_Button_Small = 2131755793;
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
	/**
	 * Widget_MaterialComponents_ChipGroup (2131755916) comes before the Chip_ entries at
	 * 2131755912 to 2131755915 because 'G' sorts before '_'.
	 */
	public static final int Widget_MaterialComponents_ChipGroup = 2131755916;
	public static final int Widget_MaterialComponents_Chip_Action = 2131755912;
	public static final int Widget_MaterialComponents_Chip_Choice = 2131755913;
	public static final int Widget_MaterialComponents_Chip_Entry = 2131755914;
	public static final int Widget_MaterialComponents_Chip_Filter = 2131755915;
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
	/**
	 * Names starting with a lowercase letter begin here and run to the end of the class, since
	 * every lowercase letter sorts after every uppercase one. Their values, 2131755938 and up, are
	 * all higher than any uppercase-named entry here.
	 */
	public static final int audio_big_cover_style = 2131755938;
	public static final int audio_medium_cover_style = 2131755939;
	public static final int audio_small_cover_style = 2131755940;
	public static final int audio_super_cover_style = 2131755941;
	public static final int batch_buy_selection_item = 2131755944;
	public static final int bottomSheetStyleWrapper = 2131755951;
	public static final int button_big_blue_base = 2131755952;
	public static final int button_blue_base = 2131755954;
	public static final int button_left_right_padding = 2131755955;
	public static final int button_small_blue_base = 2131755956;
	public static final int detail_read_progressbar = 2131755969;
	public static final int download_progressbar = 2131755971;
	public static final int feed_author_style = 2131755972;
	public static final int feed_content_style = 2131755973;
	/**
	 * feed_title_style (2131755976) comes before feedback_ListViewStyle (2131755977) because
	 * "feed_" sorts below "feedb" ('_' is below 'b').
	 */
	public static final int feed_title_style = 2131755976;
	public static final int feedback_ListViewStyle = 2131755977;
	public static final int feedback_NoTitle = 2131755978;
	public static final int feedback_compatibleView = 2131755979;
	public static final int feedback_section_divide_style = 2131755981;
	public static final int gift_info_text = 2131755983;
	public static final int hwpush_NoActionBar = 2131755985;
	public static final int list_view_divider = 2131755988;
	public static final int popBottomDialog = 2131756014;
	public static final int popBottomDialogDimUnEnabled = 2131756015;
	public static final int reader_setting_dialog_item = 2131756025;
	public static final int style_common_arrow_right = 2131756035;
	public static final int style_common_text_quaternary = 2131756053;
	public static final int top_tabs_style = 2131756070;
}
