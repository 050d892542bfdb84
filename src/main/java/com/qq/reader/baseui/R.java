package com.qq.reader.baseui;

public final class R {

    public static final class color {
/**
 * Every field here is a compile-time constant (static final int with a literal value), so javac
 * copies the number into each class that reads it. If these ids are regenerated, every caller must
 * be recompiled along with this class, or it will go on using the old numbers. The values are
 * Android resource ids for color entries, not colors. Resolve them through Resources or
 * ContextCompat.getColor before drawing.
 */
  /**
   * Resource ids split into three parts: the high byte is the package, the next byte is the type,
   * and the low 16 bits are the entry index. For example, 0x7f060001 is package 0x7f, type 0x06
   * and entry 0x0001. All fields in this class share the 0x7f06 prefix, so only the entry index
   * tells them apart.
   */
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
  
  /**
   * The entry index jumps from 0x1b on the previous field to 0x1d here, so these ids are not
   * contiguous. Never derive one color's id from a neighbour's by adding or subtracting.
   */
  public static final int actionbar_bg = 0x7f06001d;
  
  public static final int actionbar_custom_title = 0x7f06001e;
  
  public static final int actionbar_text_color_c104_selector = 0x7f06001f;
  
  public static final int activate_img_loading = 0x7f060020;
  
  public static final int androidx_core_ripple_material_light = 0x7f060035;
  
  public static final int androidx_core_secondary_text_default_material_light = 0x7f060036;
  
  public static final int audio_play_bg_transparent = 0x7f060039;
  
  public static final int audio_play_circle_bg = 0x7f06003a;
  
  public static final int background_floating_material_dark = 0x7f060041;
  
  public static final int background_floating_material_light = 0x7f060042;
  
  public static final int background_material_dark = 0x7f060043;
  
  public static final int background_material_light = 0x7f060044;
  
  public static final int background_tab_pressed = 0x7f060045;
  
  public static final int balance_text_color_black = 0x7f060046;
  
  public static final int balance_text_color_red = 0x7f060047;
  
  public static final int basebutton_style1_textcolor_selector = 0x7f060049;
  
  public static final int basebutton_style2_textcolor_selector = 0x7f06004a;
  
  public static final int basebutton_style3_textcolor_selector = 0x7f06004b;
  
  public static final int basebutton_style4_textcolor_selector = 0x7f06004c;
  
  public static final int batch_buy_btn = 0x7f06004d;
  
  public static final int batch_buy_btn_night = 0x7f06004e;
  
  public static final int batdownload_dialog_bg_color = 0x7f06004f;
  
  public static final int batdownload_dialog_bg_color_press = 0x7f060050;
  
  public static final int bg_iv_cover_selector_press = 0x7f060057;
  
  /**
   * This is an id, not an ARGB value. Passing 0x7f06005d straight to a method that takes a color
   * int would paint with alpha 0x7f, about half opaque, and an unrelated RGB. That would not be
   * black. Look the value up through a Context or Resources first.
   */
  public static final int black = 0x7f06005d;
  
  public static final int blue_button_bg_normal = 0x7f060067;
  
  public static final int blue_button_bg_press = 0x7f060068;
  
  public static final int book_cover_stroke_color = 0x7f06007a;
  
  public static final int book_digest_text_c1 = 0x7f06007b;
  
  public static final int book_digest_text_c2 = 0x7f06007c;
  
  public static final int book_digest_text_c3 = 0x7f06007d;
  
  public static final int book_store_default_cover_color = 0x7f06008d;
  
  public static final int bookclub_textcontent = 0x7f0600a1;
  
  public static final int bookclub_textlightgray = 0x7f0600a4;
  
  public static final int bright_foreground_disabled_material_dark = 0x7f0600ce;
  
  public static final int bright_foreground_disabled_material_light = 0x7f0600cf;
  
  public static final int bright_foreground_inverse_material_dark = 0x7f0600d0;
  
  public static final int bright_foreground_inverse_material_light = 0x7f0600d1;
  
  public static final int bright_foreground_material_dark = 0x7f0600d2;
  
  public static final int bright_foreground_material_light = 0x7f0600d3;
  
  public static final int button_ad_color = 0x7f0600d8;
  
  public static final int button_ad_night_color = 0x7f0600d9;
  
  public static final int button_material_dark = 0x7f0600df;
  
  public static final int button_material_light = 0x7f0600e0;
  
  public static final int button_text_color_night = 0x7f0600e2;
  
  public static final int circle_bitmap_bg = 0x7f060101;
  
  public static final int click_black_bg = 0x7f060106;
  
  public static final int colorAccent = 0x7f060108;
  
  public static final int colorPrimary = 0x7f060109;
  
  public static final int colorPrimaryDark = 0x7f06010a;
  
  public static final int color_C101 = 0x7f06010b;
  
  public static final int color_C101_30translucent = 0x7f06010c;
  
  public static final int color_C101_50translucent = 0x7f06010d;
  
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
  
  public static final int color_base_card_stroke = 0x7f060125;
  
  public static final int color_base_text_tip = 0x7f060126;
  
  public static final int color_corners_border = 0x7f060128;
  
  public static final int color_divider_line = 0x7f060129;
  
  public static final int color_divider_space = 0x7f06012a;
  
  public static final int color_divider_space_translucent = 0x7f06012b;
  
  public static final int color_tv_disable = 0x7f06012c;
  
  public static final int color_tv_personal_books_description = 0x7f06012d;
  
  public static final int color_view_night = 0x7f06012e;
  
  public static final int common_backgraound_white = 0x7f060137;
  
  public static final int common_card_gray_bg = 0x7f060138;
  
  public static final int common_cover_bound_stroke_color = 0x7f06013a;
  
  public static final int common_divider = 0x7f06013b;
  
  public static final int common_highlight = 0x7f06013c;
  
  public static final int common_highlight_press = 0x7f06013d;
  
  public static final int common_highlight_unable = 0x7f06013e;
  
  public static final int common_switch_stoke_color = 0x7f060142;
  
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
  
  public static final int common_titler_title_textcolor = 0x7f060151;
  
  public static final int commonsetting_bg_color = 0x7f060153;
  
  public static final int commonsetting_textcolor_selector = 0x7f060156;
  
  public static final int concept_card_bg_pressed = 0x7f060158;
  
  public static final int concept_divider_bg = 0x7f060159;
  
  public static final int concept_divider_line = 0x7f06015a;
  
  public static final int cooperate_actionbar_bg = 0x7f060164;
  
  public static final int day_mode_navibar_color = 0x7f060166;
  
  public static final int detail_card_author_rec_bg = 0x7f06017a;
  
  public static final int detail_comment_card_bg = 0x7f06017f;
  
  public static final int detail_read_button_text_color = 0x7f060184;
  
  public static final int dialog_bg = 0x7f060187;
  
  public static final int dialog_bg_button_publish_normal = 0x7f060188;
  
  public static final int dialog_bg_button_publish_press = 0x7f060189;
  
  public static final int dialog_button_publish = 0x7f06018a;
  
  public static final int dialog_corner_top_color = 0x7f06018b;
  
  public static final int dialog_edittext_content = 0x7f06018d;
  
  public static final int dialog_edittext_hint = 0x7f06018e;
  
  public static final int dialog_title = 0x7f06018f;
  
  public static final int dim_foreground_disabled_material_dark = 0x7f060193;
  
  public static final int dim_foreground_disabled_material_light = 0x7f060194;
  
  public static final int dim_foreground_material_dark = 0x7f060195;
  
  public static final int dim_foreground_material_light = 0x7f060196;
  
  public static final int divider_thick = 0x7f06019e;
  
  public static final int divider_thin = 0x7f06019f;
  
  public static final int emoi_bg = 0x7f0601a2;
  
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
  
  public static final int emui_color_fg_inverse_disable = 0x7f0601ed;
  
  public static final int emui_color_fg_inverse_disable_dark = 0x7f0601ee;
  
  public static final int emui_color_fg_inverse_disable_translucent = 0x7f0601ef;
  
  public static final int emui_color_fg_inverse_translucent = 0x7f0601f0;
  
  public static final int emui_color_fg_translucent = 0x7f0601f2;
  
  public static final int emui_color_gray_1 = 0x7f0601f3;
  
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
  
  public static final int emui_functional_blue_inverse = 0x7f060234;
  
  public static final int emui_functional_blue_inverse_dark = 0x7f060235;
  
  public static final int emui_functional_blue_inverse_translucent = 0x7f060236;
  
  public static final int emui_functional_blue_translucent = 0x7f060237;
  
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
  
  public static final int error_color_material_dark = 0x7f06028c;
  
  public static final int error_color_material_light = 0x7f06028d;
  
  public static final int feed_books_score_bg_color = 0x7f0602a9;
  
  public static final int feed_books_score_tx_color = 0x7f0602aa;
  
  public static final int findpage_actionbar_bg = 0x7f0602f3;
  
  public static final int first_chapter_mask = 0x7f0602f4;
  
  public static final int foreground_material_dark = 0x7f0602f7;
  
  public static final int foreground_material_light = 0x7f0602f8;
  
  public static final int half_translate = 0x7f060304;
  
  public static final int highlighted_text_material_dark = 0x7f060355;
  
  public static final int highlighted_text_material_light = 0x7f060356;
  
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
  
  public static final int hwedittext_color_click = 0x7f060369;
  
  public static final int hwedittext_color_control_highlight = 0x7f06036a;
  
  public static final int hwedittext_color_error = 0x7f06036b;
  
  public static final int hwedittext_text_color = 0x7f06036c;
  
  public static final int hwedittext_text_color_hint = 0x7f06036d;
  
  public static final int indicator_selected_color = 0x7f060383;
  
  public static final int indicator_stroke_color = 0x7f060384;
  
  public static final int indicator_unselected_color = 0x7f060385;
  
  public static final int item_bg_pressed = 0x7f060389;
  
  public static final int list_common_divider = 0x7f06038d;
  
  public static final int listen_tab_background_normal = 0x7f06038f;
  
  public static final int listview_divider = 0x7f060394;
  
  public static final int listview_item_bg_normal = 0x7f060395;
  
  public static final int listview_item_normal = 0x7f060396;
  
  public static final int localstack_tab_textcolor_endcolor = 0x7f06039a;
  
  public static final int localstore_image_blurcolor = 0x7f0603a4;
  
  public static final int localstore_img_loading = 0x7f0603a5;
  
  public static final int localstore_img_loading_305 = 0x7f0603a6;
  
  public static final int localstore_textcolor_white = 0x7f0603b4;
  
  public static final int material_blue_grey_800 = 0x7f0603bd;
  
  public static final int material_blue_grey_900 = 0x7f0603be;
  
  public static final int material_blue_grey_950 = 0x7f0603bf;
  
  public static final int material_deep_teal_200 = 0x7f0603c0;
  
  public static final int material_deep_teal_500 = 0x7f0603c1;
  
  public static final int material_grey_100 = 0x7f0603c2;
  
  public static final int material_grey_300 = 0x7f0603c3;
  
  public static final int material_grey_50 = 0x7f0603c4;
  
  public static final int material_grey_600 = 0x7f0603c5;
  
  public static final int material_grey_800 = 0x7f0603c6;
  
  public static final int material_grey_850 = 0x7f0603c7;
  
  public static final int material_grey_900 = 0x7f0603c8;
  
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
  
  public static final int oppo_listview_item_bg_pressed = 0x7f06042f;
  
  public static final int oppo_listview_item_divider = 0x7f060430;
  
  public static final int oppo_listview_item_gap = 0x7f060431;
  
  public static final int oppo_listview_item_pressed = 0x7f060432;
  
  public static final int oppo_search_hint_color = 0x7f060433;
  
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
  
  public static final int pk_color_title_c1 = 0x7f060459;
  
  public static final int popup_menu_item_bg_pressed = 0x7f06045e;
  
  public static final int popupmenu_item_divider_color = 0x7f060460;
  
  public static final int primary_dark_material_dark = 0x7f060464;
  
  public static final int primary_dark_material_light = 0x7f060465;
  
  public static final int primary_material_dark = 0x7f060466;
  
  public static final int primary_material_light = 0x7f060467;
  
  public static final int primary_text_default_material_dark = 0x7f060468;
  
  public static final int primary_text_default_material_light = 0x7f060469;
  
  public static final int primary_text_disabled_material_dark = 0x7f06046a;
  
  public static final int primary_text_disabled_material_light = 0x7f06046b;
  
  public static final int profile_avatar_login_circle_bg = 0x7f06046e;
  
  public static final int progress_button_color = 0x7f060476;
  
  public static final int progress_button_color_20 = 0x7f060477;
  
  public static final int rank_desc_bg = 0x7f060482;
  
  public static final int rank_diff_down = 0x7f060483;
  
  public static final int rank_diff_up = 0x7f060484;
  
  public static final int rank_left_tab_normal = 0x7f060486;
  
  public static final int reader_page_back_button_bg = 0x7f060499;
  
  public static final int reader_page_white_button_bg = 0x7f06049d;
  
  public static final int readpage_text_indark = 0x7f0604bb;
  
  public static final int recommend_topbanner_indicator_selectedColor = 0x7f0604bd;
  
  public static final int recommend_topbanner_indicator_strokeColor = 0x7f0604be;
  
  public static final int recommend_topbanner_indicator_unSelectedColor = 0x7f0604bf;
  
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
  
  public static final int samsung_titlerbar_titlecolor = 0x7f0604d8;
  
  public static final int screen_bg_color = 0x7f0604d9;
  
  public static final int screen_bg_color_no_card = 0x7f0604da;
  
  public static final int search_zone_card_divider = 0x7f0604f3;
  
  public static final int secondary_text_default_material_dark = 0x7f0604f4;
  
  public static final int secondary_text_default_material_light = 0x7f0604f5;
  
  public static final int secondary_text_disabled_material_dark = 0x7f0604f6;
  
  public static final int secondary_text_disabled_material_light = 0x7f0604f7;
  
  public static final int share_bg = 0x7f060500;
  
  public static final int sidebar_item_normal = 0x7f060501;
  
  public static final int sidebar_item_pressed = 0x7f060502;
  
  public static final int skin_bg_navigation = 0x7f060508;
  
  public static final int skin_buy_desc_color = 0x7f06050a;
  
  public static final int skin_tab_textcolor_selector = 0x7f060514;
  
  public static final int splash_end_color = 0x7f060517;
  
  public static final int splash_start_color = 0x7f060518;
  
  public static final int stack_tab_span_text = 0x7f06051c;
  
  public static final int stacktab_blue = 0x7f06051e;
  
  public static final int stacktab_text_mid = 0x7f060520;
  
  public static final int stacktab_text_nor = 0x7f060521;
  
  public static final int stacktab_text_press = 0x7f060522;
  
  public static final int statechangetitler_titler_hide = 0x7f060523;
  
  public static final int statechangetitler_titler_normal = 0x7f060524;
  
  public static final int statusbar_icon_color_dark = 0x7f060525;
  
  public static final int statusbar_icon_color_light = 0x7f060526;
  
  public static final int switch_thumb_disabled_material_dark = 0x7f060540;
  
  public static final int switch_thumb_disabled_material_light = 0x7f060541;
  
  public static final int switch_thumb_material_dark = 0x7f060542;
  
  public static final int switch_thumb_material_light = 0x7f060543;
  
  public static final int switch_thumb_normal_material_dark = 0x7f060544;
  
  public static final int switch_thumb_normal_material_light = 0x7f060545;
  
  public static final int tab_bg_white_imm = 0x7f060546;
  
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
  
  public static final int textcolor_black = 0x7f06055e;
  
  public static final int textcolor_blue = 0x7f06055f;
  
  public static final int textcolor_gray = 0x7f060560;
  
  public static final int textcolor_green = 0x7f060561;
  
  public static final int textcolor_greengray = 0x7f060563;
  
  public static final int textcolor_orange = 0x7f060565;
  
  public static final int textcolor_red = 0x7f060566;
  
  public static final int textcolor_white = 0x7f060567;
  
  public static final int tooltip_background_dark = 0x7f060572;
  
  public static final int tooltip_background_light = 0x7f060573;
  
  public static final int top_bottom_divider = 0x7f060574;
  
  public static final int top_tabs_textcolor_selector = 0x7f060575;
  
  public static final int translucent = 0x7f060581;
  
  public static final int underline_blue = 0x7f06058e;
  
  public static final int vip_card_title_text_color = 0x7f06059a;
  
  /**
   * The ids rise in the same order as the field names throughout this class, so a name's number
   * depends on where it sorts among the others. Anything that must outlive a rebuild, such as
   * saved settings, should store the resource name rather than this number.
   */
  public static final int white = 0x7f0605ad;
  
  public static final int white_button_bg_normal = 0x7f0605ae;
  
  public static final int white_button_bg_press = 0x7f0605af;
    }

    public static final class dimen {
/**
 * Holds one int resource ID per dimension resource. Each value is a handle passed to a Resources
 * lookup such as getDimension or getDimensionPixelSize, never a size in itself. Every field is
 * static final int with a constant initialiser, so Java treats it as a compile time constant and
 * copies the number into each class that reads it. Changing or renumbering a value here has no
 * effect on already compiled callers until they are rebuilt, and a stale caller keeps asking for
 * the old ID. Being constants, the fields may also appear as case labels in a switch.
 */
    /**
     * Each ID packs three fields into 32 bits as 0xPPTTEEEE: a package byte, a type byte and a 16
     * bit entry index. Worked example: 2131165186 is 0x7F070002, so package 0x7F, type 0x07, entry
     * 2. Every value in this class shares the 0x7F07 high half. A lookup with an ID that is absent
     * from the runtime table, or that does not point at a dimension, throws
     * Resources.NotFoundException instead of returning a default.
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
    /**
     * Names containing alpha sit in this dimension table alongside sizes, and their IDs are looked
     * up like any other entry here. How the stored number is interpreted depends on the format
     * declared for that resource, not on anything in this class.
     */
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
     * The values are strictly increasing but not contiguous: 2131165266 is followed by 2131165268,
     * skipping 2131165267. Skipped numbers are entries of the same type that this class does not
     * list. Code must never step from one ID to the next by adding 1, or derive an ID from a
     * neighbour's.
     */
    public static final int activity_horizontal_margin = 2131165268;
    public static final int activity_vertical_margin = 2131165270;
    public static final int audio_and_read_tip_marginright = 2131165273;
    public static final int audio_and_read_tip_margintop = 2131165274;
    /**
     * The gap here is larger: 2131165274 is followed by 2131165288, so thirteen entry indexes in
     * between have no field in this class.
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
    public static final int common_cover_shadow_height = 2131165488;
    public static final int common_cover_shadow_width = 2131165489;
    public static final int common_divider_div_height = 2131165490;
    public static final int common_divider_height_thick = 2131165491;
    public static final int common_divider_height_thin = 2131165492;
    /**
     * Fields follow the character order of their names, and the IDs rise in that same order, which
     * keeps each ID unique within this class. Because the order is by characters and not by
     * number, common_dp_07, common_dp_1, common_dp_10 and common_dp_100 sit next to each other,
     * and common_dp_100 comes before common_dp_11.
     */
    public static final int common_dp_07 = 2131165494;
    /**
     * For small sizes the lookup method changes the result. getDimensionPixelSize rounds and never
     * turns a nonzero size into 0, so a size of 0.4 px comes back as 1. getDimensionPixelOffset
     * truncates the same size to 0. getDimension returns the unrounded float.
     */
    public static final int common_dp_1 = 2131165495;
    public static final int common_dp_10 = 2131165496;
    /**
     * The number in a name such as common_dp_100 is part of the name only. The size comes from the
     * resource at lookup time and is not encoded in 2131165497. Names ending in the same number,
     * such as common_dp_16, margin_16 and banner_bg_margin_16, are separate entries with separate
     * IDs, and nothing here makes them resolve to the same size.
     */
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
     * Underscores between digits, as in common_dp_1_3 or common_dp_7_5, are ordinary name
     * characters. This class holds no fractional value for these entries, only the IDs 2131165523
     * and 2131165582.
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
    /**
     * The dp or sp part of a name does not decide how a value is scaled. The unit is stored with
     * the resource, and the lookup converts using screen density or font scale according to that
     * stored unit, whatever the name says.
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
    /**
     * IDs jump from 2131165917 to 2131166024 here. As elsewhere, only the listed entries may be
     * looked up through this class, and an index in between cannot be assumed to hold a dimension.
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
    /**
     * Names like loading_icon_40x40 or banner_height_184 describe the entry and carry no size. The
     * integer beside each is only its ID, here 2131166117 and 2131165297.
     */
    public static final int loading_icon_40x40 = 2131166117;
    public static final int loading_icon_54x54 = 2131166118;
    public static final int loading_icon_80x80 = 2131166119;
    public static final int localstore_detail_booklist_cover_height = 2131166137;
    public static final int localstore_detail_booklist_cover_width = 2131166138;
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
    public static final int margin_m = 2131166199;
    public static final int margin_s = 2131166200;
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
    public static final int refresh_title_textsize = 2131166405;
    public static final int refresh_titlebarheight = 2131166406;
    public static final int screen_default_font_size = 2131166414;
    public static final int search__tool_result_divider_div_height = 2131166418;
    public static final int sliding_tab_red_dot_left_margin = 2131166446;
    public static final int sliding_tab_red_dot_top_margin = 2131166447;
    public static final int sliding_tab_red_dot_width_height = 2131166448;
    public static final int spacing_l = 2131166449;
    /**
     * A name with a _reverse suffix gets its own ID, separate from the plain name next to it.
     * 2131166450 and 2131166449 are unrelated handles, and any relation between their values lives
     * in the resources, not here.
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
    public static final int text_size_s1 = 2131166486;
    public static final int text_size_s26 = 2131166487;
    public static final int tipsmanager_line_margin = 2131166488;
    public static final int tipsmanager_paddingbottom = 2131166489;
    public static final int tipsmanager_paddingleft = 2131166490;
    public static final int tipsmanager_paddingright = 2131166491;
    public static final int tipsmanager_paddingtop = 2131166492;
    public static final int tipsmanager_text1_size = 2131166493;
    public static final int tipsmanager_text2_size = 2131166494;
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
    public static final int vote_tip_marginright = 2131166564;
    /**
     * The last entry, 2131166565, is 0x7F070565, entry index 1381, well inside the 16 bit entry
     * range. The whole table spans 2131165186 to 2131166565, so every value is positive and
     * nonzero. Zero is the platform's no resource ID and never appears here.
     */
    public static final int vote_tip_margintop = 2131166565;
    }

    public static final class string {
/**
 * Table of string resource IDs. Every field holds an int ID, not text; the text is looked up at
 * run time, for example with Context.getString(int), which throws Resources.NotFoundException for
 * an ID the loaded resources do not define. All members are static. Fields are listed by name in
 * byte order, and the IDs rise strictly with that order, so no two names share a value.
 */
    /**
     * An ID packs three parts: the top byte is the package, the next byte is the resource type,
     * and the low 16 bits are the entry. For example, 0x7f0f0002 splits into 0x7f, 0x0f and entry
     * 0x0002. Every field in this class has the 0x7f0f prefix; a value with another type byte
     * would name a resource of a different kind.
     */
    public static final int abc_action_bar_home_description = 0x7f0f0002;
    /**
     * Each field with an initializer is a compile-time constant, so classes compiled against it
     * copy the number into their own code. A changed value here reaches them only after they are
     * recompiled as well.
     */
    public static final int abc_action_bar_up_description = 0x7f0f0003;
    public static final int abc_action_menu_overflow_description = 0x7f0f0004;
    public static final int abc_action_mode_done = 0x7f0f0005;
    public static final int abc_activity_chooser_view_see_all = 0x7f0f0006;
    public static final int abc_activitychooserview_choose_application = 0x7f0f0007;
    public static final int abc_capital_off = 0x7f0f0008;
    public static final int abc_capital_on = 0x7f0f0009;
    public static final int abc_menu_alt_shortcut_label = 0x7f0f000a;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f0f000b;
    public static final int abc_menu_delete_shortcut_label = 0x7f0f000c;
    public static final int abc_menu_enter_shortcut_label = 0x7f0f000d;
    public static final int abc_menu_function_shortcut_label = 0x7f0f000e;
    public static final int abc_menu_meta_shortcut_label = 0x7f0f000f;
    public static final int abc_menu_shift_shortcut_label = 0x7f0f0010;
    public static final int abc_menu_space_shortcut_label = 0x7f0f0011;
    public static final int abc_menu_sym_shortcut_label = 0x7f0f0012;
    public static final int abc_prepend_shortcut_label = 0x7f0f0013;
    public static final int abc_search_hint = 0x7f0f0014;
    public static final int abc_searchview_description_clear = 0x7f0f0015;
    public static final int abc_searchview_description_query = 0x7f0f0016;
    public static final int abc_searchview_description_search = 0x7f0f0017;
    public static final int abc_searchview_description_submit = 0x7f0f0018;
    public static final int abc_searchview_description_voice = 0x7f0f0019;
    public static final int abc_shareactionprovider_share_with = 0x7f0f001a;
    public static final int abc_shareactionprovider_share_with_application = 0x7f0f001b;
    /**
     * Entry numbers need not be consecutive. This one is 0x001c and the next name, about_privacy,
     * is 0x0026, so no ID may be worked out from another by adding an offset.
     */
    public static final int abc_toolbar_collapse_description = 0x7f0f001c;
    public static final int about_privacy = 0x7f0f0026;
    public static final int about_user_agreement = 0x7f0f0028;
    public static final int actionsheet = 0x7f0f0035;
    public static final int ad_warn = 0x7f0f0057;
    public static final int adv_unlock_chapter_success = 0x7f0f005e;
    /**
     * This is a blank final: it has no initializer and gets its only value in the static block
     * below (0x7f0f0060). That keeps it from being a compile-time constant. Callers read the field
     * when they run instead of copying the number, and it cannot serve as a switch case label or
     * annotation value. Its number still follows name order, between adv_unlock_chapter_success
     * (0x7f0f005e) and agree (0x7f0f0068).
     */
    public static final int afternoon;
    public static final int agree = 0x7f0f0068;
    public static final int aio_yesterday;
    public static final int alert_dialog_cancel = 0x7f0f0078;
    public static final int alert_dialog_ok = 0x7f0f0081;
    public static final int all_reply = 0x7f0f0089;
    public static final int all_write_book = 0x7f0f008a;
    /**
     * Also assigned in the static block (0x7f0f00b0). Every field declared like this must get
     * exactly one assignment there, or the class does not compile.
     */
    public static final int app_name;
    public static final int area_lang = 0x7f0f00ba;
    public static final int audio = 0x7f0f00bd;
    public static final int audio_classify_title = 0x7f0f00cc;
    public static final int author_page_write_book_num = 0x7f0f011b;
    public static final int authority_agree;
    public static final int authority_cancel;
    public static final int authority_content;
    public static final int authority_phone;
    public static final int authority_position = 0x7f0f0123;
    public static final int authority_storage;
    public static final int authority_title;
    public static final int automatic_renewal_manage = 0x7f0f0129;
    public static final int base_net_error = 0x7f0f0145;
    public static final int before_date = 0x7f0f0149;
    public static final int before_yesterday;
    public static final int blank_refresh_btn = 0x7f0f0150;
    public static final int book_coupon_add = 0x7f0f0166;
    public static final int book_famine_and_mutual_aid = 0x7f0f0169;
    public static final int book_review_square = 0x7f0f0183;
    public static final int bookclubdetail = 0x7f0f0199;
    public static final int bookclubindex = 0x7f0f019a;
    public static final int bookcover_ixlefen = 0x7f0f01a2;
    public static final int bookrecommend = 0x7f0f01ae;
    public static final int bookshelf = 0x7f0f01b0;
    public static final int bookstack = 0x7f0f01e1;
    public static final int bookstore_to_read = 0x7f0f01f6;
    public static final int bookstore_to_shelf = 0x7f0f01f7;
    public static final int boy = 0x7f0f01fb;
    /**
     * cancel, cancel_no_en, alert_dialog_cancel, common_cancel, hms_cancel and upsdk_cancel are
     * separate entries with separate IDs, so changing the text behind one leaves the others as
     * they are.
     */
    public static final int cancel = 0x7f0f0232;
    public static final int cancel_no_en = 0x7f0f0233;
    public static final int changing = 0x7f0f0240;
    public static final int chapter_review_detail = 0x7f0f0279;
    public static final int charge = 0x7f0f0282;
    public static final int checkbox = 0x7f0f0299;
    public static final int classify = 0x7f0f02a1;
    public static final int classify_back_title = 0x7f0f02a2;
    public static final int click_retry = 0x7f0f02ac;
    public static final int close = 0x7f0f02ae;
    public static final int coin_no_more = 0x7f0f02bb;
    public static final int comment_detail_comment = 0x7f0f02c6;
    public static final int comment_detail_like = 0x7f0f02c7;
    public static final int comment_detail_menu = 0x7f0f02c8;
    public static final int comment_detail_share = 0x7f0f02c9;
    public static final int comment_level_admin = 0x7f0f02cc;
    public static final int common_author_colon = 0x7f0f02d9;
    public static final int common_cancel = 0x7f0f02db;
    public static final int common_cancel_all = 0x7f0f02dc;
    public static final int common_conform = 0x7f0f02dd;
    public static final int common_delete = 0x7f0f02e0;
    public static final int common_select_all = 0x7f0f02e9;
    public static final int common_title_right = 0x7f0f02ec;
    public static final int cos_server_record = 0x7f0f0310;
    public static final int cos_sign_server = 0x7f0f0311;
    public static final int country_code = 0x7f0f0312;
    public static final int custom_view_mode = 0x7f0f0322;
    public static final int day;
    public static final int daybreak = 0x7f0f032f;
    public static final int delete_btn = 0x7f0f0336;
    public static final int delete_faild_please_retry = 0x7f0f0338;
    public static final int detail_empty_text = 0x7f0f033b;
    public static final int dialog = 0x7f0f0353;
    public static final int discover_olduser_text_1 = 0x7f0f03a2;
    public static final int discover_olduser_text_2 = 0x7f0f03a3;
    public static final int discover_tip_save = 0x7f0f03a4;
    public static final int discover_vip = 0x7f0f03a5;
    public static final int discovery_no_more_card_tip = 0x7f0f03ac;
    public static final int discusslist_title = 0x7f0f03ae;
    public static final int download_chapter_faild;
    public static final int download_chapter_success;
    public static final int editor_choice = 0x7f0f03d1;
    public static final int editor_recommond_title = 0x7f0f03d7;
    public static final int emui_text_font_family_medium = 0x7f0f03e5;
    public static final int emui_text_font_family_regular = 0x7f0f03e6;
    public static final int endtime = 0x7f0f03f6;
    public static final int enter_password = 0x7f0f03f8;
    public static final int enter_read = 0x7f0f03f9;
    public static final int evening = 0x7f0f0409;
    public static final int event_detail_text = 0x7f0f040a;
    public static final int event_reader_btn = 0x7f0f040b;
    public static final int exclusive_recommend = 0x7f0f0410;
    public static final int exit_app = 0x7f0f0413;
    public static final int fame_man_hall = 0x7f0f041d;
    public static final int feed_personal_gen_edit = 0x7f0f042b;
    public static final int feed_personal_gen_tip1 = 0x7f0f042c;
    public static final int feed_tip_back_to_top;
    public static final int form = 0x7f0f04ed;
    public static final int free = 0x7f0f04f0;
    public static final int free_classify_title = 0x7f0f04f1;
    public static final int free_try_read = 0x7f0f04f7;
    public static final int freepage_banner_boy = 0x7f0f04f8;
    public static final int freepage_banner_girl = 0x7f0f04f9;
    public static final int freepage_banner_publish = 0x7f0f04fa;
    public static final int friday;
    public static final int funny_reader_special_column = 0x7f0f0501;
    public static final int get_coin_nums = 0x7f0f0505;
    public static final int get_reward_fail = 0x7f0f050b;
    public static final int girl = 0x7f0f050f;
    public static final int go_to_the_reading_area = 0x7f0f0517;
    public static final int granting_permission = 0x7f0f051b;
    public static final int groupmanager_tips_input = 0x7f0f051c;
    public static final int history_add_bookshelf = 0x7f0f05b3;
    public static final int history_continue_listen = 0x7f0f05b4;
    public static final int history_continue_read = 0x7f0f05b5;
    public static final int history_to_shelf;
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
    public static final int hms_retry = 0x7f0f05d2;
    public static final int hms_update = 0x7f0f05d3;
    public static final int hms_update_continue = 0x7f0f05d4;
    public static final int hms_update_message = 0x7f0f05d5;
    public static final int hms_update_message_new = 0x7f0f05d6;
    public static final int hms_update_nettype = 0x7f0f05d7;
    public static final int hms_update_title = 0x7f0f05d8;
    public static final int image = 0x7f0f05fc;
    public static final int ink_screen_mode_guide;
    public static final int keep_reading = 0x7f0f061f;
    public static final int limit_time_discount_buy_title = 0x7f0f0634;
    public static final int listen_book = 0x7f0f0649;
    public static final int listen_zone = 0x7f0f064a;
    public static final int listening_member_Library = 0x7f0f064d;
    public static final int listview = 0x7f0f064e;
    public static final int load_more_status_end = 0x7f0f064f;
    public static final int load_more_status_fail = 0x7f0f0650;
    public static final int load_more_status_loading = 0x7f0f0651;
    public static final int loading = 0x7f0f0652;
    public static final int loading_fail_text = 0x7f0f0655;
    public static final int loading_tips = 0x7f0f0658;
    public static final int loading_word = 0x7f0f0659;
    public static final int loadingdialog = 0x7f0f065a;
    public static final int loadingview = 0x7f0f065b;
    public static final int local_zone_two_level_end = 0x7f0f0664;
    public static final int local_zone_two_level_free = 0x7f0f0665;
    public static final int local_zone_two_level_month = 0x7f0f0666;
    public static final int localstore_check_net = 0x7f0f066d;
    public static final int login = 0x7f0f0670;
    public static final int login_none = 0x7f0f0680;
    public static final int manito_salon = 0x7f0f069c;
    public static final int menu_image_tag = 0x7f0f06a9;
    public static final int menu_text_tag = 0x7f0f06b0;
    public static final int million_zh = 0x7f0f06b5;
    public static final int mine_grow_grade = 0x7f0f06bf;
    public static final int mine_vip_grade = 0x7f0f06ca;
    public static final int monday;
    public static final int month;
    public static final int month_vip_get_today_book_tomorrow = 0x7f0f06f2;
    public static final int monthly_btn_1 = 0x7f0f06f7;
    public static final int monthly_btn_2 = 0x7f0f06f8;
    public static final int monthly_btn_3 = 0x7f0f06f9;
    public static final int monthly_btn_4 = 0x7f0f06fa;
    public static final int monthly_vip_balance_not_enough_tips = 0x7f0f0700;
    public static final int monthly_vip_books_label = 0x7f0f0702;
    public static final int monthly_vip_click_to_get = 0x7f0f0703;
    public static final int monthly_vip_click_to_read = 0x7f0f0704;
    public static final int monthly_vip_close_contract_message = 0x7f0f0705;
    public static final int monthly_vip_close_contract_negative = 0x7f0f0706;
    public static final int monthly_vip_close_contract_positive = 0x7f0f0707;
    public static final int monthly_vip_coin_dialog_balance_desc = 0x7f0f0709;
    public static final int monthly_vip_coin_dialog_month_desc = 0x7f0f070a;
    public static final int monthly_vip_coin_dialog_price_desc_1 = 0x7f0f070b;
    public static final int monthly_vip_coin_dialog_price_desc_2 = 0x7f0f070c;
    public static final int monthly_vip_coin_dialog_price_desc_3 = 0x7f0f070d;
    public static final int monthly_vip_end_time_desc = 0x7f0f070e;
    public static final int monthly_vip_get_today_book_ticket_fail = 0x7f0f0710;
    public static final int monthly_vip_get_today_book_ticket_success = 0x7f0f0711;
    public static final int monthly_vip_level_price_per_day = 0x7f0f0714;
    public static final int monthly_vip_level_price_per_month = 0x7f0f0715;
    public static final int monthly_vip_open_now = 0x7f0f0719;
    public static final int monthly_vip_open_renew = 0x7f0f071a;
    public static final int monthly_vip_open_success_message = 0x7f0f071b;
    public static final int monthly_vip_open_success_message_1 = 0x7f0f071c;
    public static final int monthly_vip_open_success_message_2 = 0x7f0f071d;
    public static final int monthly_vip_open_success_message_3 = 0x7f0f071e;
    public static final int monthly_vip_open_success_message_4 = 0x7f0f071f;
    public static final int monthly_vip_open_success_message_6 = 0x7f0f0720;
    public static final int monthly_vip_open_success_positive = 0x7f0f0722;
    public static final int monthly_vip_pay_handling = 0x7f0f0724;
    public static final int monthly_vip_pay_level_discount_tips = 0x7f0f0725;
    public static final int monthly_vip_pay_level_title_1 = 0x7f0f0726;
    public static final int monthly_vip_pay_level_title_2 = 0x7f0f0727;
    public static final int monthly_vip_renew_cancel_desc = 0x7f0f0728;
    public static final int monthly_vip_title = 0x7f0f072d;
    public static final int more = 0x7f0f0730;
    public static final int morning = 0x7f0f073c;
    public static final int my_grade = 0x7f0f0749;
    public static final int my_purchase = 0x7f0f074a;
    public static final int need_get_necessary_permission = 0x7f0f0768;
    public static final int net_disconnect;
    public static final int net_disconnect_retry;
    public static final int net_disconnect_toast = 0x7f0f076f;
    public static final int net_err_busy = 0x7f0f0770;
    public static final int net_error = 0x7f0f0771;
    public static final int net_error_retrylater = 0x7f0f0772;
    public static final int net_error_tip = 0x7f0f0773;
    public static final int net_not_available = 0x7f0f0776;
    public static final int new_common_know = 0x7f0f0787;
    public static final int no = 0x7f0f0793;
    public static final int note_no_date = 0x7f0f07ac;
    public static final int obtain_newuser_benefit_error = 0x7f0f07b8;
    public static final int ok = 0x7f0f07b9;
    public static final int online_book_unpublish = 0x7f0f07be;
    public static final int open = 0x7f0f07ce;
    public static final int openmonth = 0x7f0f0805;
    public static final int original_space = 0x7f0f0812;
    public static final int page_sign_reward_ticket = 0x7f0f0816;
    public static final int page_while_loading = 0x7f0f0817;
    public static final int pay_edu_bookshelf_intro = 0x7f0f0822;
    public static final int pay_edu_dialog_buy_cancel = 0x7f0f0823;
    public static final int pay_edu_dialog_buy_failed = 0x7f0f0824;
    public static final int pay_edu_dialog_coupons_intro = 0x7f0f0825;
    public static final int pay_edu_dialog_coupons_num = 0x7f0f0826;
    public static final int pay_edu_dialog_intro1 = 0x7f0f0827;
    public static final int pay_edu_dialog_intro2 = 0x7f0f0828;
    public static final int pay_edu_dialog_intro3 = 0x7f0f0829;
    public static final int pay_edu_dialog_message = 0x7f0f082a;
    public static final int pay_edu_dialog_num_coupons = 0x7f0f082b;
    public static final int pay_edu_dialog_title = 0x7f0f082c;
    public static final int pay_edu_info_view_author = 0x7f0f082d;
    public static final int pay_edu_info_view_buy = 0x7f0f082e;
    public static final int pay_edu_info_view_ticket = 0x7f0f082f;
    public static final int pay_edu_readerpage_intro1 = 0x7f0f0830;
    public static final int pay_edu_readerpage_intro2 = 0x7f0f0831;
    public static final int pay_edu_readerpage_intro3 = 0x7f0f0832;
    public static final int pay_edu_readerpage_intro4 = 0x7f0f0833;
    public static final int pay_edu_readerpage_intro5 = 0x7f0f0834;
    public static final int pay_edu_signview_intro = 0x7f0f0835;
    public static final int pay_edu_signview_prompt = 0x7f0f0837;
    public static final int pay_edu_signview_prompt_failed = 0x7f0f0838;
    public static final int pay_month_guide_out_of_date = 0x7f0f083d;
    public static final int pay_month_guide_out_of_date_auto_deduction = 0x7f0f083e;
    public static final int pay_month_guide_tips = 0x7f0f083f;
    public static final int paypage_charge = 0x7f0f0854;
    public static final int paypage_pay_all = 0x7f0f085b;
    public static final int paypage_pay_chapter = 0x7f0f085e;
    public static final int paypage_pay_chapter_galdelix = 0x7f0f085f;
    public static final int permission_access_faild = 0x7f0f086c;
    public static final int premium_content_p = 0x7f0f08c4;
    public static final int premium_content_q = 0x7f0f08c5;
    public static final int premium_content_time = 0x7f0f08c6;
    public static final int premium_discovery_header_title = 0x7f0f08c7;
    public static final int premium_discovery_header_title_right = 0x7f0f08c8;
    public static final int premium_discovery_title = 0x7f0f08c9;
    public static final int premium_header_title_left = 0x7f0f08cb;
    public static final int premium_header_title_right = 0x7f0f08cc;
    public static final int private_feature_tip;
    public static final int profile = 0x7f0f08d4;
    public static final int profile_login_status_failed = 0x7f0f08e0;
    public static final int profile_my_collection = 0x7f0f08e5;
    public static final int profile_title = 0x7f0f08ee;
    public static final int progressbar = 0x7f0f08f8;
    public static final int publisher = 0x7f0f08ff;
    public static final int purchase_by_book = 0x7f0f0905;
    public static final int purchase_by_charpter = 0x7f0f0906;
    public static final int qr_clause = 0x7f0f0914;
    public static final int qr_clause_prefix = 0x7f0f0915;
    public static final int qr_input_mobile_num = 0x7f0f0916;
    public static final int qr_next_step = 0x7f0f0917;
    public static final int rank_list = 0x7f0f092c;
    public static final int rank_top1 = 0x7f0f092f;
    public static final int rank_top2 = 0x7f0f0930;
    public static final int rank_top3 = 0x7f0f0931;
    public static final int read_page_directionary_base_url = 0x7f0f093f;
    public static final int read_page_soso_base_url = 0x7f0f0940;
    public static final int reader_tip_nightmode;
    public static final int reader_tip_offline_download;
    public static final int reader_tip_vote;
    public static final int readpage_button_already_exchange = 0x7f0f0982;
    public static final int readpage_button_already_obtain = 0x7f0f0983;
    public static final int readpage_button_exchange = 0x7f0f0984;
    public static final int readpage_button_exchanging = 0x7f0f0985;
    public static final int readpage_button_free_obtain = 0x7f0f0986;
    public static final int readpage_button_obtain = 0x7f0f0987;
    public static final int readpage_button_obtaining = 0x7f0f0988;
    public static final int readpage_cur_exchange_book_bill = 0x7f0f0989;
    public static final int readpage_cur_exchange_readtime = 0x7f0f098a;
    public static final int readpage_new_user_book_bill = 0x7f0f098c;
    public static final int readpage_new_user_package = 0x7f0f098d;
    public static final int readpage_openmonth_intro = 0x7f0f098e;
    public static final int readpage_openmonth_title = 0x7f0f098f;
    public static final int readpage_openmonth_title_oppo = 0x7f0f0990;
    public static final int readpage_openpackage_intro = 0x7f0f0991;
    public static final int readtime_exchange_error = 0x7f0f09a2;
    public static final int readtime_exchange_success = 0x7f0f09a3;
    public static final int recharge_no_en = 0x7f0f09b1;
    public static final int recommand_friend_change = 0x7f0f09b5;
    public static final int recommend_setting = 0x7f0f09bb;
    public static final int refresh_fail_label = 0x7f0f09c9;
    public static final int refresh_finish_label_footer = 0x7f0f09ca;
    public static final int refresh_finish_label_header = 0x7f0f09cb;
    public static final int refresh_last_refresh_time = 0x7f0f09cc;
    public static final int refresh_network = 0x7f0f09cd;
    public static final int refresh_no_data_label_footer = 0x7f0f09ce;
    public static final int refresh_no_data_label_header = 0x7f0f09cf;
    public static final int refresh_pull_down_label = 0x7f0f09d0;
    public static final int refresh_pull_down_to_refresh;
    public static final int refresh_pull_up_label = 0x7f0f09d2;
    public static final int refresh_refreshing;
    public static final int refresh_refreshing_label = 0x7f0f09d4;
    public static final int refresh_release_label = 0x7f0f09d5;
    public static final int refresh_release_to_refresh;
    public static final int refresh_release_to_two_level;
    public static final int refresh_success_label = 0x7f0f09d8;
    public static final int renewals_month_vip = 0x7f0f09e1;
    public static final int reply = 0x7f0f09e2;
    public static final int reward_text = 0x7f0f09f9;
    public static final int saturday;
    public static final int save_fail = 0x7f0f0a0e;
    public static final int save_picture_to_local = 0x7f0f0a0f;
    public static final int save_sucess = 0x7f0f0a10;
    public static final int search_alert_title = 0x7f0f0a19;
    public static final int search_menu_title = 0x7f0f0a2f;
    public static final int search_result = 0x7f0f0a3d;
    public static final int search_tip_top = 0x7f0f0a41;
    public static final int search_tip_top_free = 0x7f0f0a42;
    public static final int search_tip_top_listen = 0x7f0f0a43;
    public static final int search_tip_top_month = 0x7f0f0a44;
    public static final int search_tool = 0x7f0f0a46;
    public static final int search_tool_more_title = 0x7f0f0a47;
    public static final int search_tool_option_title = 0x7f0f0a48;
    public static final int selected_book_city = 0x7f0f0a55;
    public static final int selected_comments = 0x7f0f0a58;
    public static final int selected_n;
    public static final int setting_net = 0x7f0f0a6b;
    public static final int setting_network = 0x7f0f0a6c;
    public static final int shangwu;
    public static final int share_link_copy = 0x7f0f0a71;
    public static final int share_to_friend_circle = 0x7f0f0a75;
    public static final int share_to_qq = 0x7f0f0a76;
    public static final int share_to_qzone = 0x7f0f0a77;
    public static final int share_to_weixin = 0x7f0f0a78;
    public static final int show_menu_action_sheet = 0x7f0f0a7f;
    public static final int show_normal_action_sheet = 0x7f0f0a80;
    public static final int special_topic = 0x7f0f0adb;
    public static final int status_bar_notification_info_overflow = 0x7f0f0aeb;
    public static final int stop_reading_service = 0x7f0f0aee;
    /**
     * Names compare byte by byte, and uppercase letters sort before '_'. That is why the
     * camel-case str names here (0x7f0f0af2 through 0x7f0f0b09) all come before
     * str_refresh_failed_retry (0x7f0f0b0a), even though they look like a later group.
     */
    public static final int strNetworkTipsCancelBtn = 0x7f0f0af2;
    public static final int strNetworkTipsConfirmBtn = 0x7f0f0af3;
    public static final int strNetworkTipsMessage = 0x7f0f0af4;
    public static final int strNetworkTipsTitle = 0x7f0f0af5;
    public static final int strNotificationClickToContinue = 0x7f0f0af6;
    public static final int strNotificationClickToInstall = 0x7f0f0af7;
    public static final int strNotificationClickToRetry = 0x7f0f0af8;
    public static final int strNotificationClickToView = 0x7f0f0af9;
    public static final int strNotificationDownloadError = 0x7f0f0afa;
    public static final int strNotificationDownloadSucc = 0x7f0f0afb;
    public static final int strNotificationDownloading = 0x7f0f0afc;
    public static final int strNotificationHaveNewVersion = 0x7f0f0afd;
    public static final int strToastCheckUpgradeError = 0x7f0f0afe;
    public static final int strToastCheckingUpgrade = 0x7f0f0aff;
    public static final int strToastYourAreTheLatestVersion = 0x7f0f0b00;
    public static final int strUpgradeDialogCancelBtn = 0x7f0f0b01;
    public static final int strUpgradeDialogContinueBtn = 0x7f0f0b02;
    public static final int strUpgradeDialogFeatureLabel = 0x7f0f0b03;
    public static final int strUpgradeDialogFileSizeLabel = 0x7f0f0b04;
    public static final int strUpgradeDialogInstallBtn = 0x7f0f0b05;
    public static final int strUpgradeDialogRetryBtn = 0x7f0f0b06;
    public static final int strUpgradeDialogUpdateTimeLabel = 0x7f0f0b07;
    public static final int strUpgradeDialogUpgradeBtn = 0x7f0f0b08;
    public static final int strUpgradeDialogVersionLabel = 0x7f0f0b09;
    public static final int str_refresh_failed_retry = 0x7f0f0b0a;
    public static final int str_refresh_lasttime = 0x7f0f0b0b;
    public static final int str_refresh_loadding = 0x7f0f0b0c;
    public static final int str_refresh_pull = 0x7f0f0b0d;
    public static final int str_refresh_release = 0x7f0f0b0e;
    public static final int str_refresh_success = 0x7f0f0b0f;
    public static final int sunday;
    public static final int tag_adv_pay = 0x7f0f0b38;
    public static final int talkback_copylink = 0x7f0f0b3a;
    public static final int talkback_friend_circle = 0x7f0f0b3b;
    public static final int talkback_qq = 0x7f0f0b3c;
    public static final int talkback_qzone = 0x7f0f0b3d;
    public static final int talkback_wx_friend = 0x7f0f0b3e;
    public static final int ten_thousand_zh = 0x7f0f0b41;
    public static final int text_menu_cloud;
    public static final int thursday;
    public static final int tip = 0x7f0f0b6e;
    public static final int tip_audio_and_read_tip;
    public static final int tip_bookshelf_history;
    public static final int tip_bookshelf_manage;
    public static final int tip_bookshelf_sign;
    public static final int tip_first_chapter_show = 0x7f0f0b73;
    public static final int tips_banner = 0x7f0f0b74;
    public static final int tips_of_error = 0x7f0f0b75;
    public static final int tips_of_info = 0x7f0f0b76;
    public static final int tips_of_ok = 0x7f0f0b77;
    public static final int title_movie_book_stack = 0x7f0f0b78;
    public static final int title_recommend_page = 0x7f0f0b7a;
    public static final int toast = 0x7f0f0b7f;
    public static final int today;
    public static final int today_selection = 0x7f0f0b89;
    public static final int topic_detail = 0x7f0f0b8f;
    public static final int tuesday;
    public static final int unselected;
    public static final int unsubscribe_agreement = 0x7f0f0bbc;
    public static final int up_down_sliding_brightness = 0x7f0f0bd4;
    public static final int update = 0x7f0f0bd6;
    public static final int upgrade_network_error = 0x7f0f0be7;
    public static final int upload_success = 0x7f0f0be9;
    public static final int upsdk_app_download_info_new = 0x7f0f0bea;
    public static final int upsdk_app_size = 0x7f0f0bec;
    public static final int upsdk_app_version = 0x7f0f0bed;
    public static final int upsdk_cancel = 0x7f0f0bf0;
    public static final int upsdk_checking_update_prompt = 0x7f0f0bf1;
    public static final int upsdk_choice_update = 0x7f0f0bf2;
    public static final int upsdk_detail = 0x7f0f0bf3;
    public static final int upsdk_getting_message_fail_prompt_toast = 0x7f0f0bf4;
    public static final int upsdk_no_available_network_prompt_toast = 0x7f0f0bf6;
    public static final int upsdk_ota_app_name = 0x7f0f0bf7;
    public static final int upsdk_ota_cancel = 0x7f0f0bf8;
    public static final int upsdk_ota_force_cancel_new = 0x7f0f0bf9;
    public static final int upsdk_ota_notify_updatebtn = 0x7f0f0bfa;
    public static final int upsdk_ota_title = 0x7f0f0bfb;
    public static final int upsdk_storage_utils = 0x7f0f0bfc;
    public static final int upsdk_store_url = 0x7f0f0bfd;
    public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 0x7f0f0bfe;
    public static final int upsdk_third_app_dl_install_failed = 0x7f0f0bff;
    public static final int upsdk_third_app_dl_sure_cancel_download = 0x7f0f0c00;
    public static final int upsdk_update_check_no_new_version = 0x7f0f0c01;
    public static final int use_sys_brightness = 0x7f0f0c04;
    public static final int utility_minutes_ago;
    public static final int utility_seconds_ago;
    public static final int view_holder_key = 0x7f0f0c18;
    public static final int vote_all_tickets = 0x7f0f0c21;
    public static final int vote_choose_fans_billboard = 0x7f0f0c23;
    public static final int vote_choose_one_ticket = 0x7f0f0c24;
    public static final int vote_comment_commit = 0x7f0f0c25;
    public static final int vote_comment_good = 0x7f0f0c26;
    public static final int vote_comment_input_limit_input = 0x7f0f0c28;
    public static final int vote_comment_input_limit_max = 0x7f0f0c29;
    public static final int vote_comment_input_limit_min = 0x7f0f0c2a;
    public static final int vote_comment_reward_success = 0x7f0f0c2b;
    public static final int vote_dialog_recommend_ticket_count_title = 0x7f0f0c2e;
    public static final int vote_dialog_recommend_ticket_rank_title = 0x7f0f0c2f;
    public static final int vote_dialog_reward_ticket_count_title = 0x7f0f0c30;
    public static final int vote_dialog_reward_ticket_rank_title = 0x7f0f0c31;
    public static final int vote_error = 0x7f0f0c32;
    public static final int vote_failed = 0x7f0f0c33;
    public static final int vote_five_tickets = 0x7f0f0c34;
    public static final int vote_illegal_uid = 0x7f0f0c35;
    public static final int vote_month_ticket = 0x7f0f0c37;
    public static final int vote_month_ticket_layout = 0x7f0f0c38;
    public static final int vote_no_en = 0x7f0f0c39;
    public static final int vote_one_ticket = 0x7f0f0c3a;
    public static final int vote_recommend_ticket = 0x7f0f0c3b;
    public static final int vote_recommend_ticket_layout = 0x7f0f0c3c;
    public static final int vote_reward_ticket_no_en = 0x7f0f0c3e;
    public static final int vote_reward_ticket_not_enugh = 0x7f0f0c3f;
    public static final int vote_success = 0x7f0f0c40;
    public static final int vote_success_give_monthticket = 0x7f0f0c41;
    public static final int vote_three_tickets = 0x7f0f0c42;
    public static final int vote_ticket_not_enough = 0x7f0f0c43;
    public static final int vote_ticket_not_enough_failed = 0x7f0f0c44;
    public static final int vote_two_tickets = 0x7f0f0c45;
    public static final int votemonth_get = 0x7f0f0c46;
    public static final int votemonth_leftticket = 0x7f0f0c47;
    public static final int votemonth_leftticket2 = 0x7f0f0c48;
    public static final int votemonth_vote_exceed = 0x7f0f0c49;
    public static final int votemonth_vote_exceed_monthy = 0x7f0f0c4a;
    public static final int votemonth_vote_exceed_today = 0x7f0f0c4b;
    public static final int voterecommend_get = 0x7f0f0c4c;
    public static final int voterecommend_leftticket = 0x7f0f0c4d;
    public static final int voterecommend_leftticket2 = 0x7f0f0c4e;
    /**
     * Digits also sort by byte, not by numeric value. "votereward_10000_coins" comes before
     * "votereward_100_coins" because '0' sorts before '_', giving 0x7f0f0c4f and 0x7f0f0c50. The
     * 1888 and 588 names follow as 0x7f0f0c51 and 0x7f0f0c53.
     */
    public static final int votereward_10000_coins = 0x7f0f0c4f;
    public static final int votereward_100_coins = 0x7f0f0c50;
    public static final int votereward_1888_coins = 0x7f0f0c51;
    public static final int votereward_588_coins = 0x7f0f0c53;
    public static final int votereward_balance = 0x7f0f0c55;
    public static final int votereward_coins_not_enough = 0x7f0f0c56;
    public static final int votereward_commit_success = 0x7f0f0c57;
    public static final int votereward_content_limit;
    public static final int votereward_content_not_enough = 0x7f0f0c59;
    public static final int votereward_one_monthticket = 0x7f0f0c5a;
    public static final int votereward_reward_failed = 0x7f0f0c5b;
    public static final int voteveiw_recommend = 0x7f0f0c5c;
    public static final int voteview_beg_month = 0x7f0f0c5d;
    public static final int voteview_beg_recommend = 0x7f0f0c5e;
    public static final int voteview_beg_reward = 0x7f0f0c5f;
    public static final int voteview_month = 0x7f0f0c61;
    public static final int voteview_month_count = 0x7f0f0c62;
    public static final int voteview_recommend_count = 0x7f0f0c63;
    public static final int voteview_reward = 0x7f0f0c64;
    public static final int voteview_reward_count = 0x7f0f0c65;
    public static final int wednesday;
    public static final int wf_qq_reader_1252317822 = 0x7f0f0c92;
    public static final int wfreader_3g = 0x7f0f0c93;
    public static final int xlistview_footer_hint_errordata = 0x7f0f0ca3;
    public static final int xlistview_footer_hint_nonedata = 0x7f0f0ca4;
    public static final int xlistview_footer_hint_normal = 0x7f0f0ca5;
    public static final int xlistview_footer_hint_ready = 0x7f0f0ca6;
    public static final int xlistview_header_hint_loading = 0x7f0f0ca7;
    public static final int xlistview_header_hint_loading_huawei = 0x7f0f0ca8;
    public static final int xlistview_header_hint_normal = 0x7f0f0ca9;
    public static final int xlistview_header_hint_ready = 0x7f0f0caa;
    public static final int xlistview_header_last_time = 0x7f0f0cab;
    public static final int yes = 0x7f0f0cac;
    public static final int yesterday;

    static {
        // The static block runs once, when the class is initialised, and gives each blank-final
        // field above its only value. Leaving one out or assigning it twice is a compile error. A
        // value changed here reaches callers without recompiling them, because they read these
        // fields at run time. The values written here follow the same name order as the
        // initialised fields.
        afternoon = 0x7f0f0060;
        aio_yesterday = 0x7f0f006b;
        app_name = 0x7f0f00b0;
        authority_agree = 0x7f0f011f;
        authority_cancel = 0x7f0f0120;
        authority_content = 0x7f0f0121;
        authority_phone = 0x7f0f0122;
        authority_storage = 0x7f0f0124;
        authority_title = 0x7f0f0125;
        before_yesterday = 0x7f0f014a;
        day = 0x7f0f0323;
        download_chapter_faild = 0x7f0f03ba;
        download_chapter_success = 0x7f0f03bb;
        feed_tip_back_to_top = 0x7f0f042d;
        friday = 0x7f0f04fe;
        history_to_shelf = 0x7f0f05b8;
        ink_screen_mode_guide = 0x7f0f0607;
        monday = 0x7f0f06d2;
        month = 0x7f0f06d4;
        net_disconnect = 0x7f0f076d;
        net_disconnect_retry = 0x7f0f076e;
        private_feature_tip = 0x7f0f08d1;
        reader_tip_nightmode = 0x7f0f096b;
        reader_tip_offline_download = 0x7f0f096c;
        reader_tip_vote = 0x7f0f096d;
        refresh_pull_down_to_refresh = 0x7f0f09d1;
        refresh_refreshing = 0x7f0f09d3;
        refresh_release_to_refresh = 0x7f0f09d6;
        refresh_release_to_two_level = 0x7f0f09d7;
        saturday = 0x7f0f0a0a;
        selected_n = 0x7f0f0a5a;
        shangwu = 0x7f0f0a6f;
        sunday = 0x7f0f0b23;
        text_menu_cloud = 0x7f0f0b5b;
        thursday = 0x7f0f0b6a;
        tip_audio_and_read_tip = 0x7f0f0b6f;
        tip_bookshelf_history = 0x7f0f0b70;
        tip_bookshelf_manage = 0x7f0f0b71;
        tip_bookshelf_sign = 0x7f0f0b72;
        today = 0x7f0f0b83;
        tuesday = 0x7f0f0baf;
        unselected = 0x7f0f0bbb;
        utility_minutes_ago = 0x7f0f0c0c;
        utility_seconds_ago = 0x7f0f0c0d;
        votereward_content_limit = 0x7f0f0c58;
        wednesday = 0x7f0f0c82;
        yesterday = 0x7f0f0cad;
    }

    /**
     * The constructor does nothing. No instance carries state, because every member is static.
     */
    public string() {
    }
    }

    public static final class style {
/**
 * Holds one int per style name. Each value is an Android resource ID in the 0xPPTTEEEE layout: the
 * top byte is the package, the next byte is the type, and the low 16 bits are the entry. Every
 * value here starts with 0x7f10, so all share package 0x7f, the app's own package, and the single
 * type byte 0x10. Only the entry part differs. The numbers must agree with the resource table
 * packaged with the app. A changed number makes a lookup land on a different entry, or makes
 * Resources throw Resources.NotFoundException. Fields initialized in their declaration are
 * compile-time constants that Java copies into every class that uses them. After such a value
 * changes, those classes keep the old number until they are rebuilt.
 */
    /**
     * Worked example: 0x7f100001 splits into package 0x7f, type 0x10 and entry 0x0001. As a
     * decimal int it is 2131755009, which is how it appears when logged. The top byte is below
     * 0x80, so every value in this class is a positive int.
     */
    public static final int AlertDialog_AppCompat = 0x7f100001;
    public static final int AlertDialog_AppCompat_Light = 0x7f100002;
    public static final int Animation_AppCompat_Dialog = 0x7f100006;
    public static final int Animation_AppCompat_DropDownUp = 0x7f100007;
    public static final int Animation_AppCompat_Tooltip = 0x7f100008;
    /**
     * The fields from here through Animation_topbarAnim, and popBottomDialog further down, are
     * blank finals that get their values in the static block. They are not constant variables.
     * They cannot be used as switch case labels or annotation element values, and any read of one
     * first runs R$style's static initializer. Each one must be assigned exactly once in that
     * block. Adding an initializer here as well, or leaving one out of the block, stops the class
     * from compiling.
     */
    public static final int Animation_alphaAnim;
    public static final int Animation_downFadeIn;
    public static final int Animation_dropdownAnim;
    public static final int Animation_lampcordAnim;
    public static final int Animation_menuAnim;
    public static final int Animation_orientationLockAnim;
    public static final int Animation_scalepointAnim;
    public static final int Animation_topbarAnim;
    /**
     * Values are not contiguous. Among inline initializers, 0x7f100008 is followed by 0x7f10001c.
     * The Animation_ blank finals above take values between 0x7f10000a and 0x7f10001b from the
     * static block, with further skips of their own. Never derive one ID from another by adding an
     * offset.
     */
    public static final int AppBaseTheme = 0x7f10001c;
    public static final int AppTheme = 0x7f10001d;
    public static final int AppTranslucentTheme = 0x7f10001e;
    public static final int AudioCover = 0x7f10001f;
    public static final int AudioCover_LCover = 0x7f100020;
    public static final int AudioCover_MCover = 0x7f100021;
    public static final int AudioCover_SCover = 0x7f100022;
    /**
     * Declaration order follows the names, not the values. BaseButton at 0x7f1000e3 comes right
     * after AudioCover_SCover at 0x7f100022. The Base_ group that follows BaseText starts back at
     * 0x7f100025. Look a style up by its name, never by scanning for a nearby number.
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
    public static final int BaseText_T1 = 0x7f1000fe;
    public static final int BaseText_T16_C201 = 0x7f100100;
    public static final int BaseText_T1_C106 = 0x7f100101;
    public static final int BaseText_T1_M_C101 = 0x7f100103;
    public static final int BaseText_T1_M_C106 = 0x7f100104;
    public static final int BaseText_T1_M_C201 = 0x7f100106;
    /**
     * Declared after BaseText_T1_M_C201 (0x7f100106), yet its value is 0x7f1000ff, below
     * BaseText_T16_C201 (0x7f100100) and BaseText_T1_C106 (0x7f100101). Declaration order and
     * entry order sort underscores and digits differently. Neither order can be used to predict
     * the other.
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
    public static final int BaseText_TS2_M_C107 = 0x7f100151;
    /**
     * These names, like the Platform_, RtlOverlay_, RtlUnderlay_, TextAppearance_AppCompat,
     * ThemeOverlay_AppCompat, Theme_AppCompat and Widget_AppCompat ones, match style names
     * declared by the AppCompat library. The numbers are still this package's, under prefix 0x7f.
     * An ID from this class is only meaningful against this app's own Resources. Resolving it
     * against another package's Resources finds a different entry or none.
     */
    public static final int Base_AlertDialog_AppCompat = 0x7f100025;
    public static final int Base_AlertDialog_AppCompat_Light = 0x7f100026;
    public static final int Base_Animation_AppCompat_Dialog = 0x7f100027;
    public static final int Base_Animation_AppCompat_DropDownUp = 0x7f100028;
    public static final int Base_Animation_AppCompat_Tooltip = 0x7f100029;
    /**
     * Declared before Base_DialogWindowTitle_AppCompat even though its value, 0x7f10002c, is one
     * higher than that field's 0x7f10002b. This is the same name-versus-entry ordering mismatch as
     * elsewhere in the class.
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
     * 0x7f100063 is declared ahead of the Dialog_Alert, Dialog_FixedSize and Dialog_MinWidth
     * entries, 0x7f100060 to 0x7f100062. The numbers are not in declaration order.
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
     * The V21 and V25 parts are only part of the names. A resource ID stays the same on every API
     * level and configuration. Picking a different name by Build.VERSION.SDK_INT does not by
     * itself pick a different version of a style. Any per-level variant is chosen when the
     * resource is resolved.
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
     * The names in this group repeat those in the Base_TextAppearance_AppCompat group, but the
     * values are different. Base_TextAppearance_AppCompat_Body1 is 0x7f10002e, while
     * TextAppearance_AppCompat_Body1 is 0x7f10024e. Swapping one name for its look-alike changes
     * which entry is resolved.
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
    public static final int TextAppearance_Design_HwCounterTextLayout = 0x7f10028d;
    public static final int TextAppearance_Design_HwErrorTipTextLayout = 0x7f10028e;
    public static final int TextAppearance_Design_HwHelpTextLayout = 0x7f10028f;
    public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x7f1002a1;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 0x7f1002a2;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 0x7f1002a3;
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
     * AppCompatActivity throws IllegalStateException when its theme does not descend from
     * Theme.AppCompat. Any theme chosen for such an activity has to come from this family or
     * inherit from it. When one of these IDs is passed to Context.setTheme, the call has to come
     * before setContentView. Views inflated earlier keep the attributes of the previous theme.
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
    public static final int Top = 0x7f1002ee;
    public static final int Top_Style1 = 0x7f1002ef;
    public static final int Top_Style2 = 0x7f1002f0;
    public static final int Top_Style3 = 0x7f1002f1;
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
    public static final int Widget_Support_CoordinatorLayout = 0x7f10039c;
    public static final int button_blue_base = 0x7f1003b2;
    public static final int button_left_right_padding = 0x7f1003b3;
    public static final int button_small_blue_base = 0x7f1003b4;
    public static final int download_progressbar = 0x7f1003c3;
    public static final int feed_author_style = 0x7f1003c4;
    public static final int feed_content_style = 0x7f1003c5;
    public static final int feed_title_style = 0x7f1003c8;
    public static final int list_view_divider = 0x7f1003d4;
    /**
     * Unlike popBottomDialogDimUnEnabled on the next line, this field has no initializer. It is
     * set to 0x7f1003ee in the static block. A switch that uses both names as case labels
     * therefore does not compile. Only the inline one is a constant.
     */
    public static final int popBottomDialog;
    public static final int popBottomDialogDimUnEnabled = 0x7f1003ef;
    public static final int reader_setting_dialog_item = 0x7f1003f9;
    public static final int style_common_arrow_right = 0x7f100403;
    public static final int style_common_text_quaternary = 0x7f100415;
    /**
     * This is the highest value in the class. 0x7f100426 is entry 0x0426, or 2131756070 in
     * decimal. The entry field is 16 bits wide, so entries for this type can go up to 0xFFFF
     * without touching the type byte.
     */
    public static final int top_tabs_style = 0x7f100426;

    static {
        // This block runs once, when R$style is first initialized. Reading one of its nine fields
        // triggers that. Reading an inline-initialized field does not, because that value is
        // already copied into the reader. No assignment here reads another field, so the order of
        // these lines does not matter. What matters is that each value stays distinct from every
        // other value in the class, or two names would resolve to the same style.
        Animation_alphaAnim = 0x7f10000a;
        Animation_downFadeIn = 0x7f10000e;
        Animation_dropdownAnim = 0x7f10000f;
        Animation_lampcordAnim = 0x7f100015;
        Animation_menuAnim = 0x7f100016;
        Animation_orientationLockAnim = 0x7f100017;
        Animation_scalepointAnim = 0x7f100019;
        Animation_topbarAnim = 0x7f10001b;
        // 0x7f1003ee sits directly below popBottomDialogDimUnEnabled's 0x7f1003ef. Keep the two
        // values distinct if either one moves.
        popBottomDialog = 0x7f1003ee;
    }
    }

    public static final class drawable {
        public static final int skin_bg_navigation = 0x7f084008;
        public static final int message_dialog_corner_top = 0x7f084007;
        public static final int message_dialog_corner_bottom = 0x7f084006;
        public static final int icon_edittext_close_selector = 0x7f084003;
        public static final int hotword_item_bg_selector = 0x7f080b40;
        public static final int external_ad_default_loading = 0x7f080b20;
        public static final int tip_common_bg_right_top = 0x7f080b18;
        public static final int tip_common_bg_right_bottom = 0x7f080b17;
        public static final int tip_common_bg_left_top = 0x7f080b16;
        public static final int tip_common_bg_left_bottom = 0x7f080b15;
        public static final int profile_default_small_avator = 0x7f080b14;
        public static final int profile_default_avatar = 0x7f080b13;
        public static final int my_message_default_avator = 0x7f080b12;
        public static final int black_tip_bg = 0x7f080b11;
        public static final int audio_and_read_tips = 0x7f080b10;
    }

    public static final class id {
        public static final int tv_text2 = 0x7f091032;
        public static final int img_right_arrow = 0x7f090792;
        public static final int img_left = 0x7f090772;
        public static final int text1 = 0x7f090e03;
        public static final int sureButton = 0x7f090dd5;
        public static final int refresh_time = 0x7f090c5d;
        public static final int refresh_intro = 0x7f090c59;
        public static final int radio_button_recommend = 0x7f090bb1;
        public static final int message_dialog_title = 0x7f0909ed;
        public static final int message_dialog_message = 0x7f0909ec;
        public static final int maintab_web_classify_tip = 0x7f0909c1;
        public static final int maintab_myself_tip = 0x7f0909c0;
        public static final int maintab_bookstand_tip = 0x7f0909be;
        public static final int main_radio = 0x7f0909bc;
        public static final int loadingView = 0x7f09096e;
        public static final int loadingText = 0x7f09096d;
        public static final int iv_tabs_recommend = 0x7f090863;
        public static final int iv_tabs_me = 0x7f090862;
        public static final int iv_tabs_category = 0x7f090861;
        public static final int iv_tabs_bookshelf = 0x7f090860;
        public static final int iv_arrow = 0x7f090813;
        public static final int divider = 0x7f0904c3;
        public static final int discovery_icon = 0x7f0904b4;
        public static final int checkbox = 0x7f090316;
        public static final int cancelButton = 0x7f090298;
        public static final int button_divider = 0x7f090288;
        public static final int body = 0x7f09013f;
        public static final int popupMenuItemName = 0x7f090af2;
        public static final int tv_text32 = 0x7f09103a;
        public static final int tv_text31 = 0x7f091039;
        public static final int tv_text22 = 0x7f091034;
        public static final int tv_text21 = 0x7f091033;
        public static final int tv_text12 = 0x7f09102e;
        public static final int tv_text11 = 0x7f09102d;
        public static final int img_tag32 = 0x7f0907a3;
        public static final int img_tag31 = 0x7f0907a2;
        public static final int img_tag22 = 0x7f0907a0;
        public static final int img_tag21 = 0x7f09079f;
        public static final int img_tag12 = 0x7f09079d;
        public static final int img_tag11 = 0x7f09079c;
        public static final int guideline5 = 0x7f090665;
        public static final int guideline3 = 0x7f090663;
        public static final int root = 0x7f090d02;
        public static final int guide_img = 0x7f090653;
        public static final int black_divider = 0x7f09013c;
        public static final int action_top_right = 0x7f09006b;
        public static final int net_setting_jump = 0x7f090a35;
        public static final int net_error_refresh = 0x7f090a33;
        public static final int empty_page_reload = 0x7f0904f3;
        public static final int empty_page_icon = 0x7f0904f2;
        public static final int empty_page_content_title = 0x7f0904f1;
        public static final int empty_page_content = 0x7f0904f0;
        public static final int empty_page_button = 0x7f0904ef;
        public static final int empty_container = 0x7f0904ed;
        public static final int empty_bottom_divider = 0x7f0904ec;
        public static final int bookshelf_list_empty_bg = 0x7f09020b;
        public static final int arrow = 0x7f0900cd;
    }

    public static final class layout {
        public static final int message_dialog = 0x7f0c4018;
        public static final int layout_refresh_header = 0x7f0c4017;
        public static final int bottom_tabs_main = 0x7f0c4016;
        public static final int alert_dialog_list_item_choice = 0x7f0c4015;
        public static final int alert_dialog_list_item = 0x7f0c4014;
        public static final int alert_dialog_list = 0x7f0c4013;
        public static final int readpage_topbar_popupmenuitem = 0x7f0c4006;
        public static final int tip_view_layout = 0x7f0c0502;
        public static final int net_error_tip = 0x7f0c04d0;
        public static final int empty_page_container = 0x7f0c04cf;
    }

    public static final class styleable {
        public static final int[] AudioImageView = {0x7f04003b, 0x7f04003c};
        public static final int AudioImageView_audioDrawBorder = 0;
        public static final int AudioImageView_audioImageRadius = 1;
        public static final int[] CoverImageViewForAngle = {0x7f040069, 0x7f04006a, 0x7f040166, 0x7f04020b, 0x7f04032d, 0x7f040412, 0x7f040413};
        public static final int CoverImageViewForAngle_bottom_left = 0;
        public static final int CoverImageViewForAngle_bottom_right = 1;
        public static final int CoverImageViewForAngle_drawBorderForAngle = 2;
        public static final int CoverImageViewForAngle_imageRadiusForAngle = 3;
        public static final int CoverImageViewForAngle_reset_angle = 4;
        public static final int CoverImageViewForAngle_top_left = 5;
        public static final int CoverImageViewForAngle_top_right = 6;
        public static final int[] BaseTagView = {0x7f040220, 0x7f040221, 0x7f0403c2};
        public static final int BaseTagView_is_big_tag = 0;
        public static final int BaseTagView_is_solid = 1;
        public static final int BaseTagView_tag_color = 2;
        public static final int[] EmptyPage = {0x7f04003d, 0x7f040080, 0x7f040141, 0x7f040142, 0x7f0401c4, 0x7f0401fd, 0x7f04032c, 0x7f04041f, 0x7f040429, 0x7f04042c, 0x7f04042d};
        public static final int EmptyPage_autoCenterInListView = 0;
        public static final int EmptyPage_buttonText = 1;
        public static final int EmptyPage_contentText = 2;
        public static final int EmptyPage_contentTitle = 3;
        public static final int EmptyPage_footerDividerEnable = 4;
        public static final int EmptyPage_icon = 5;
        public static final int EmptyPage_reloadText = 6;
        public static final int EmptyPage_type = 7;
        public static final int EmptyPage_viewBackground = 8;
        public static final int EmptyPage_view_marginLeft = 9;
        public static final int EmptyPage_view_marginRight = 10;
    }

    public static final class attr {
        public static final int top_right = 0x7f040413;
        public static final int top_left = 0x7f040412;
        public static final int reset_angle = 0x7f04032d;
        public static final int imageRadiusForAngle = 0x7f04020b;
        public static final int drawBorderForAngle = 0x7f040166;
        public static final int bottom_right = 0x7f04006a;
        public static final int bottom_left = 0x7f040069;
        public static final int audioImageRadius = 0x7f04003c;
        public static final int audioDrawBorder = 0x7f04003b;
        public static final int tag_color = 0x7f0403c2;
        public static final int is_solid = 0x7f040221;
        public static final int is_big_tag = 0x7f040220;
        public static final int view_marginRight = 0x7f04042d;
        public static final int view_marginLeft = 0x7f04042c;
        public static final int viewBackground = 0x7f040429;
        public static final int type = 0x7f04041f;
        public static final int reloadText = 0x7f04032c;
        public static final int icon = 0x7f0401fd;
        public static final int footerDividerEnable = 0x7f0401c4;
        public static final int contentTitle = 0x7f040142;
        public static final int contentText = 0x7f040141;
        public static final int buttonText = 0x7f040080;
        public static final int autoCenterInListView = 0x7f04003d;
    }
}
