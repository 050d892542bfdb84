package com.ixlefen.tool.baseui4plugin;

public final class R {

    public static final class color {
/**
 * Each field holds an Android resource ID for a color, not the color itself. The ID splits as
 * 0xPPTTEEEE: package 0x7f, type 0x06, then a 16-bit entry index. For example, colorAccent =
 * 0x7f060108 is entry 0x0108 (264). Every value must match the ID the compiled resource table
 * assigns to that name, or lookups by this constant return another entry or fail. Because the
 * fields are static final ints, Java inlines them into callers at compile time, so classes
 * compiled against an older copy keep the older numbers until they are recompiled.
 */
    public static final int abc_background_cache_hint_selector_material_dark = 0x7f060001;
    public static final int abc_background_cache_hint_selector_material_light = 0x7f060002;
    /**
     * Names in this list are used as they stand. A constant must keep the exact name of its
     * resource entry, since the table ties the name to the number.
     */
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
     * The numbers are not contiguous. 0x1c is skipped between accent_material_light (0x1b) and
     * this entry, and larger jumps occur later. Don't close the gaps or renumber; each value must
     * equal the table's ID for its name, not a position in this list.
     */
    public static final int actionbar_bg = 0x7f06001d;
    public static final int actionbar_custom_title = 0x7f06001e;
    public static final int activate_img_loading = 0x7f060020;
    /**
     * No two fields share a value. A repeated number would make two names resolve to the same
     * resource, and switch cases over these constants would no longer compile.
     */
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
    /**
     * If an entry resolves to a color state list, read it with getColorStateList. getColor yields
     * only the default state, so pressed or disabled colors would be lost.
     */
    public static final int basebutton_style1_textcolor_selector = 0x7f060049;
    public static final int basebutton_style2_textcolor_selector = 0x7f06004a;
    public static final int basebutton_style3_textcolor_selector = 0x7f06004b;
    public static final int basebutton_style4_textcolor_selector = 0x7f06004c;
    public static final int batdownload_dialog_bg_color = 0x7f06004f;
    public static final int batdownload_dialog_bg_color_press = 0x7f060050;
    public static final int bg_iv_cover_selector_press = 0x7f060057;
    /**
     * Passing this value where a color int is expected treats 0x7f06005d as ARGB. That gives alpha
     * 0x7f, a half-transparent dark color, not black. Resolve it through Resources or
     * ContextCompat.getColor first.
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
    public static final int click_black_bg = 0x7f060106;
    /**
     * colorAccent (0x108), colorPrimary and colorPrimaryDark come before color_C101 (0x10b)
     * because capital letters sort before '_'. Sorting the names without case breaks the match
     * with the IDs.
     */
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
    /**
     * A suffixed name such as _night, _dark, _translucent or _press is a separate entry with its
     * own ID. Looking up the base name never returns the suffixed entry; the caller must choose
     * which constant to pass.
     */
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
    public static final int commonsetting_bg_color = 0x7f060153;
    public static final int concept_card_bg_pressed = 0x7f060158;
    public static final int concept_divider_line = 0x7f06015a;
    public static final int cooperate_actionbar_bg = 0x7f060164;
    public static final int day_mode_navibar_color = 0x7f060166;
    public static final int detail_card_author_rec_bg = 0x7f06017a;
    public static final int detail_comment_card_bg = 0x7f06017f;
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
    /**
     * Entry indices follow the character-by-character order of the names, not numeric order.
     * emui_color_10 (0x1be) comes before emui_color_1_dark (0x1c4) because '0' sorts before '_'.
     * Keep any added field in that order, or the constants stop lining up with the table.
     */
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
    public static final int localstore_image_blurcolor = 0x7f0603a4;
    public static final int localstore_img_loading = 0x7f0603a5;
    public static final int localstore_img_loading_305 = 0x7f0603a6;
    public static final int localstore_textcolor_white = 0x7f0603b4;
    /**
     * Numeric name suffixes are compared as text as well. That is why material_grey_50 (0x3c4)
     * follows material_grey_300 (0x3c3) and precedes material_grey_600 (0x3c5).
     */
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
    public static final int new_oppo_color_c102 = 0x7f0603f8;
    public static final int new_oppo_color_c103 = 0x7f0603f9;
    public static final int new_oppo_color_c104 = 0x7f0603fa;
    public static final int new_oppo_color_c105 = 0x7f0603fb;
    public static final int new_oppo_color_c106 = 0x7f0603fc;
    public static final int new_oppo_color_c107 = 0x7f0603fd;
    public static final int new_oppo_color_c107_with_night = 0x7f0603fe;
    public static final int new_oppo_color_c108 = 0x7f0603ff;
    public static final int new_oppo_color_c109 = 0x7f060400;
    public static final int new_oppo_color_c111 = 0x7f060402;
    public static final int new_oppo_color_c112 = 0x7f060403;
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
    /**
     * obscure_color_0D gets the lowest index of this group because '0' sorts before '1'. The rest
     * of the name has no effect on where it falls.
     */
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
    public static final int readpage_text_indark = 0x7f0604bb;
    /**
     * These three mixed-case names stay in text order: "se" before "st" before "un". That gives
     * consecutive IDs 0x4bd, 0x4be, 0x4bf.
     */
    public static final int recommend_topbanner_indicator_selectedColor = 0x7f0604bd;
    public static final int recommend_topbanner_indicator_strokeColor = 0x7f0604be;
    public static final int recommend_topbanner_indicator_unSelectedColor = 0x7f0604bf;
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
    public static final int splash_end_color = 0x7f060517;
    public static final int splash_start_color = 0x7f060518;
    public static final int stack_tab_span_text = 0x7f06051c;
    public static final int stacktab_blue = 0x7f06051e;
    public static final int stacktab_text_mid = 0x7f060520;
    public static final int stacktab_text_nor = 0x7f060521;
    public static final int stacktab_text_press = 0x7f060522;
    public static final int statechangetitler_titler_hide = 0x7f060523;
    public static final int statechangetitler_titler_normal = 0x7f060524;
    public static final int switch_thumb_disabled_material_dark = 0x7f060540;
    public static final int switch_thumb_disabled_material_light = 0x7f060541;
    public static final int switch_thumb_material_dark = 0x7f060542;
    public static final int switch_thumb_material_light = 0x7f060543;
    public static final int switch_thumb_normal_material_dark = 0x7f060544;
    public static final int switch_thumb_normal_material_light = 0x7f060545;
    public static final int tab_bg_white_imm = 0x7f060546;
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
    public static final int translucent = 0x7f060581;
    public static final int underline_blue = 0x7f06058e;
    /**
     * This entry has the highest index in the list, 0x05ad (1453). The entry part has 16 bits, so
     * indices stop at 0xffff within type 0x06. The whole value stays below 0x7fffffff and is
     * therefore a positive int.
     */
    public static final int white = 0x7f0605ad;
    public static final int white_button_bg_normal = 0x7f0605ae;
    public static final int white_button_bg_press = 0x7f0605af;
    }

    public static final class string {
        public static final int view_holder_key = 0x7f0f0dd2;
    }
}
