package com.qq.reader.push;

/**
 * Style resource IDs for this package, one public static final int per style. Each constant is a
 * compile-time constant, so Java copies its value into every class that reads it. If the IDs
 * change, every class that uses them must be recompiled, or it keeps the old numbers and points at
 * the wrong style.
 */
public final class R$style {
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
