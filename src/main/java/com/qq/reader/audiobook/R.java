package com.qq.reader.audiobook;

public final class R {

    public static final class color {
/**
 * Holds the integer ids of color resources. An id is a key for Android resource lookups, not an
 * ARGB color, so passing one where a color int is expected draws an unrelated color. Each id packs
 * a package byte, a type byte and a 16-bit entry index. For example, 2131099649 is 0x7F060001:
 * package 0x7F, type 0x06, entry 1.
 */
    /**
     * Every value is public static final int, so javac copies it into each class that reads it. If
     * a value here changes, callers compiled earlier keep the old number until they are rebuilt as
     * well.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131099649;
    public static final int abc_background_cache_hint_selector_material_light = 2131099650;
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
    /**
     * Ids rise with the names in byte order. A value is therefore tied to where its name sorts
     * among all colors, and adding or renaming any color can shift every later id. Keep ids out of
     * persisted data and anything that outlives one build.
     */
    public static final int accent_material_dark = 2131099674;
    public static final int accent_material_light = 2131099675;
    /**
     * The numbers skip here. accent_material_light is 2131099675 and actionbar_bg is 2131099677,
     * so 2131099676 belongs to a color whose name sorts between them but is not listed in this
     * class. Gaps like this run through the whole list, so no id can be computed from its
     * neighbour.
     */
    public static final int actionbar_bg = 2131099677;
    public static final int actionbar_custom_title = 2131099678;
    public static final int actionbar_text_color_c104_selector = 2131099679;
    public static final int activate_img_loading = 2131099680;
    /**
     * The androidx, abc_, mtrl_ and design_ names share the same 0x7F06 block and ordering as the
     * app's own colors. Library and app colors are numbered in a single table, not in separate
     * ranges.
     */
    public static final int androidx_core_ripple_material_light = 2131099701;
    public static final int androidx_core_secondary_text_default_material_light = 2131099702;
    public static final int audio_detail_loading_bg = 2131099704;
    public static final int audio_play_bg_transparent = 2131099705;
    public static final int audio_play_circle_bg = 2131099706;
    public static final int audio_player_notification_primary_color = 2131099707;
    public static final int audio_player_notification_second_color = 2131099708;
    public static final int audio_white = 2131099709;
    /**
     * background_floating_material_dark is 2131099713 and audio_white is 2131099709. Three ids in
     * between are not listed in this class, which is another sign that the list is a subset of the
     * full table.
     */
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
    public static final int batch_buy_btn_night = 2131099726;
    public static final int batdownload_dialog_bg_color = 2131099727;
    public static final int batdownload_dialog_bg_color_press = 2131099728;
    public static final int bg_iv_cover_selector_press = 2131099735;
    public static final int black = 2131099741;
    public static final int blue_button_bg_normal = 2131099751;
    public static final int blue_button_bg_press = 2131099752;
    public static final int book_cover_stroke_color = 2131099770;
    public static final int book_digest_text_c1 = 2131099771;
    public static final int book_digest_text_c2 = 2131099772;
    public static final int book_digest_text_c3 = 2131099773;
    public static final int book_store_default_cover_color = 2131099789;
    public static final int bookclub_textcontent = 2131099809;
    public static final int bookclub_textlightgray = 2131099812;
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
    public static final int card_aquatic = 2131099877;
    public static final int card_tropical = 2131099879;
    public static final int cardview_dark_background = 2131099880;
    public static final int cardview_light_background = 2131099881;
    public static final int cardview_shadow_end_color = 2131099882;
    public static final int cardview_shadow_start_color = 2131099883;
    public static final int chapter_pay_new_user_bt_textcolor_selector = 2131099892;
    public static final int circle_bitmap_bg = 2131099905;
    public static final int click_black_bg = 2131099910;
    /**
     * colorAccent sorts before color_C101 because uppercase 'A' (65) comes before '_' (95) in byte
     * order. That is why 2131099912 is lower than 2131099915 even though the names look out of
     * alphabetical order.
     */
    public static final int colorAccent = 2131099912;
    public static final int colorPrimary = 2131099913;
    public static final int colorPrimaryDark = 2131099914;
    /**
     * Each opacity or state variant has its own id. For example, color_C101 is 2131099915 and
     * color_C101_30translucent is 2131099916. Changing one never changes the other, and code
     * cannot reach a variant by adding an offset to the base id.
     */
    public static final int color_C101 = 2131099915;
    public static final int color_C101_30translucent = 2131099916;
    public static final int color_C101_50translucent = 2131099917;
    public static final int color_C101_transparency_50 = 2131099918;
    public static final int color_C102 = 2131099919;
    public static final int color_C103 = 2131099920;
    public static final int color_C103_50translucent = 2131099921;
    public static final int color_C104 = 2131099922;
    public static final int color_C105 = 2131099923;
    public static final int color_C106 = 2131099924;
    /**
     * The _night name has an id separate from its base color, 2131099925 against 2131099924.
     * Choosing between them is left to the code that reads these ids.
     */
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
    public static final int commonsetting_bg_color = 2131099987;
    public static final int commonsetting_textcolor_selector = 2131099990;
    public static final int concept_card_bg_pressed = 2131099992;
    public static final int concept_divider_bg = 2131099993;
    public static final int concept_divider_line = 2131099994;
    public static final int cooperate_actionbar_bg = 2131100004;
    public static final int day_mode_navibar_color = 2131100006;
    public static final int design_bottom_navigation_shadow_color = 2131100009;
    public static final int design_default_color_primary = 2131100010;
    public static final int design_default_color_primary_dark = 2131100011;
    public static final int design_error = 2131100012;
    public static final int design_fab_shadow_end_color = 2131100013;
    public static final int design_fab_shadow_mid_color = 2131100014;
    public static final int design_fab_shadow_start_color = 2131100015;
    public static final int design_fab_stroke_end_inner_color = 2131100016;
    public static final int design_fab_stroke_end_outer_color = 2131100017;
    public static final int design_fab_stroke_top_inner_color = 2131100018;
    public static final int design_fab_stroke_top_outer_color = 2131100019;
    public static final int design_snackbar_background_color = 2131100020;
    public static final int design_tint_password_toggle = 2131100021;
    public static final int detail_bottom_add_shelf = 2131100024;
    public static final int detail_bottom_bar_bg = 2131100025;
    public static final int detail_card_author_rec_bg = 2131100026;
    public static final int detail_change_btn_bg = 2131100028;
    public static final int detail_change_disable = 2131100029;
    public static final int detail_change_press = 2131100030;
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
     * Numeric suffixes sort as text, not as numbers. emui_color_10 (2131100094) sits between
     * emui_color_1 (2131100093) and emui_color_1_dark (2131100100), because '0' (48) comes before
     * '_' (95).
     */
    public static final int emui_color_1 = 2131100093;
    public static final int emui_color_10 = 2131100094;
    public static final int emui_color_10_dark = 2131100095;
    public static final int emui_color_10_translucent = 2131100096;
    public static final int emui_color_11 = 2131100097;
    public static final int emui_color_11_dark = 2131100098;
    public static final int emui_color_11_translucent = 2131100099;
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
    /**
     * The numbers skip 2131100140, between emui_color_fg_inverse_dark and this entry. That id
     * belongs to a name not listed in this class.
     */
    public static final int emui_color_fg_inverse_disable = 2131100141;
    public static final int emui_color_fg_inverse_disable_dark = 2131100142;
    public static final int emui_color_fg_inverse_disable_translucent = 2131100143;
    public static final int emui_color_fg_inverse_translucent = 2131100144;
    public static final int emui_color_fg_translucent = 2131100146;
    public static final int emui_color_gray_1 = 2131100147;
    /**
     * emui_color_gray_10 comes right after emui_color_gray_1 and before emui_color_gray_2 under
     * the same text ordering. Its id, 2131100148, is one above gray_1's, not nine above.
     */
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
    public static final int green_new = 2131100414;
    public static final int half_translate = 2131100420;
    public static final int highlighted_text_material_dark = 2131100501;
    public static final int highlighted_text_material_light = 2131100502;
    /**
     * Between highlighted_text_material_light (2131100502) and this entry the gap is only one id.
     * The larger jump before it, from 2131100420 to 2131100501, covers about eighty ids whose
     * names sort there but are not listed here.
     */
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
    public static final int material_grey_100 = 2131100610;
    public static final int material_grey_300 = 2131100611;
    public static final int material_grey_50 = 2131100612;
    public static final int material_grey_600 = 2131100613;
    public static final int material_grey_800 = 2131100614;
    public static final int material_grey_850 = 2131100615;
    public static final int material_grey_900 = 2131100616;
    public static final int mtrl_bottom_nav_colored_item_tint = 2131100628;
    public static final int mtrl_bottom_nav_item_tint = 2131100629;
    public static final int mtrl_btn_bg_color_disabled = 2131100630;
    public static final int mtrl_btn_bg_color_selector = 2131100631;
    public static final int mtrl_btn_ripple_color = 2131100632;
    public static final int mtrl_btn_stroke_color_selector = 2131100633;
    public static final int mtrl_btn_text_btn_ripple_color = 2131100634;
    public static final int mtrl_btn_text_color_disabled = 2131100635;
    public static final int mtrl_btn_text_color_selector = 2131100636;
    public static final int mtrl_btn_transparent_bg_color = 2131100637;
    public static final int mtrl_chip_background_color = 2131100638;
    public static final int mtrl_chip_close_icon_tint = 2131100639;
    public static final int mtrl_chip_ripple_color = 2131100640;
    public static final int mtrl_chip_text_color = 2131100641;
    public static final int mtrl_fab_ripple_color = 2131100642;
    public static final int mtrl_scrim_color = 2131100643;
    public static final int mtrl_tabs_colored_ripple_color = 2131100644;
    public static final int mtrl_tabs_icon_color_selector = 2131100645;
    public static final int mtrl_tabs_icon_color_selector_colored = 2131100646;
    public static final int mtrl_tabs_legacy_text_color_selector = 2131100647;
    public static final int mtrl_tabs_ripple_color = 2131100648;
    public static final int mtrl_text_btn_text_color_selector = 2131100649;
    public static final int mtrl_textinput_default_box_stroke_color = 2131100650;
    public static final int mtrl_textinput_disabled_color = 2131100651;
    public static final int mtrl_textinput_filled_box_default_background_color = 2131100652;
    public static final int mtrl_textinput_hovered_box_stroke_color = 2131100653;
    public static final int music_playing_color = 2131100656;
    /**
     * The new_oppo_color_ block runs from 2131100661 to 2131100684. Inside it the numbers are
     * consecutive even where the suffixes are not: c112 is 2131100675 and c115 is 2131100676.
     */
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
    public static final int notification_action_color_filter = 2131100693;
    public static final int notification_icon_bg_color = 2131100694;
    public static final int notification_material_background_media_default_color = 2131100695;
    public static final int number_indicator_textcolor = 2131100696;
    /**
     * obscure_color_0D sorts before obscure_color_1 because '0' comes before '1'. The later
     * suffixes 10, 15, 20 and 30 follow in text order, which here happens to match numeric order.
     */
    public static final int obscure_color_0D = 2131100697;
    public static final int obscure_color_1 = 2131100698;
    public static final int obscure_color_10 = 2131100699;
    public static final int obscure_color_15 = 2131100700;
    public static final int obscure_color_20 = 2131100701;
    public static final int obscure_color_30 = 2131100702;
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
    public static final int pk_color_title_c1 = 2131100761;
    public static final int player_middle_txt_book_bg = 2131100762;
    public static final int player_notification_bg = 2131100763;
    public static final int player_seekbar_second_color = 2131100764;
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
    public static final int profile_avatar_login_circle_bg = 2131100782;
    public static final int progress_button_color = 2131100790;
    public static final int progress_button_color_20 = 2131100791;
    public static final int pure_white = 2131100794;
    public static final int rank_desc_bg = 2131100802;
    public static final int rank_diff_down = 2131100803;
    public static final int rank_diff_up = 2131100804;
    public static final int rank_left_tab_normal = 2131100806;
    public static final int reader_page_back_button_bg = 2131100825;
    public static final int reader_page_white_button_bg = 2131100829;
    public static final int readpage_text_indark = 2131100859;
    public static final int recommend_topbanner_indicator_selectedColor = 2131100861;
    public static final int recommend_topbanner_indicator_strokeColor = 2131100862;
    public static final int recommend_topbanner_indicator_unSelectedColor = 2131100863;
    public static final int refresh_float_view_text_color = 2131100864;
    public static final int refresh_header_text_color = 2131100865;
    public static final int rg_addbookshelf_btnline_color = 2131100868;
    /**
     * The _app_light and _app_night names have ids next to their plain counterpart because they
     * share its prefix. For example, rg_addbookshelf_btnline_color is 2131100868, with 2131100869
     * and 2131100870 after it.
     */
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
    public static final int share_bg = 2131100928;
    public static final int sidebar_item_normal = 2131100929;
    public static final int sidebar_item_pressed = 2131100930;
    public static final int skin_bg_navigation = 2131100936;
    public static final int skin_buy_desc_color = 2131100938;
    public static final int skin_tab_textcolor_selector = 2131100948;
    public static final int splash_end_color = 2131100951;
    public static final int splash_start_color = 2131100952;
    public static final int stack_tab_span_text = 2131100956;
    public static final int stacktab_blue = 2131100958;
    public static final int stacktab_text_mid = 2131100960;
    public static final int stacktab_text_nor = 2131100961;
    public static final int stacktab_text_press = 2131100962;
    public static final int statechangetitler_titler_hide = 2131100963;
    public static final int statechangetitler_titler_normal = 2131100964;
    public static final int statusbar_icon_color_dark = 2131100965;
    public static final int statusbar_icon_color_light = 2131100966;
    public static final int switch_thumb_disabled_material_dark = 2131100992;
    public static final int switch_thumb_disabled_material_light = 2131100993;
    public static final int switch_thumb_material_dark = 2131100994;
    public static final int switch_thumb_material_light = 2131100995;
    public static final int switch_thumb_normal_material_dark = 2131100996;
    public static final int switch_thumb_normal_material_light = 2131100997;
    public static final int tab_bg_white_imm = 2131100998;
    /**
     * The text_color_c ids, 2131101005 to 2131101016, have no gaps. The plain cNNN ids and their
     * _selector forms each take an id of their own.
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
    public static final int wallet_sdk_black_title = 2131101094;
    public static final int wallet_sdk_hwpay_bg_color = 2131101096;
    /**
     * This is the last entry. 2131101103 is 0x7F0605AF, so its entry index is 1455. Every id in
     * the class falls between 0x7F060001 and that value, which keeps them all under one type byte.
     * An id outside that range does not come from this class.
     */
    public static final int white = 2131101101;
    public static final int white_button_bg_normal = 2131101102;
    public static final int white_button_bg_press = 2131101103;
    }

    public static final class dimen {
/**
 * This class holds only int constants for dimension resources. Each value is an ID that Resources
 * turns into a size at runtime; it is not the size itself. Every field is a static final int set
 * from a literal, so Java treats it as a constant variable. Its number is copied into every class
 * that reads it at compile time, and changing a value here has no effect on callers until they are
 * recompiled. The dollar sign gives this class the same binary name as a nested class dimen inside
 * a class R in this package, so the two cannot exist side by side.
 */
    /**
     * Each ID packs three fields in the form 0xPPTTEEEE: package, type and entry. For example,
     * 2131165186 is 0x7F070002: package 0x7F, type 0x07 and entry 0x0002. Every field in this
     * class shares the upper half 0x7F07, so any value here must stay between 2131165184
     * (0x7F070000) and 2131230719 (0x7F07FFFF).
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
     * The IDs are not contiguous. The field above is 2131165266 and this one is 2131165268. Code
     * must never get one ID by adding an offset to another or to the first field; each one has to
     * be referenced by its own name.
     */
    public static final int activity_horizontal_margin = 2131165268;
    public static final int activity_vertical_margin = 2131165270;
    public static final int audio_and_read_tip_marginright = 2131165273;
    public static final int audio_and_read_tip_margintop = 2131165274;
    public static final int audio_banner_indicator_padding = 2131165275;
    public static final int audio_banner_indicator_space = 2131165276;
    public static final int audio_detail_listview_margin_bottom = 2131165277;
    public static final int audio_detail_popupview_margin = 2131165278;
    public static final int audio_detail_pulllayout_margin = 2131165279;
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
    public static final int cardview_compat_inset_shadow = 2131165420;
    public static final int cardview_default_elevation = 2131165421;
    public static final int cardview_default_radius = 2131165422;
    public static final int chapter_pay_btn_charge_width = 2131165425;
    public static final int chapter_pay_btn_confirm_width = 2131165426;
    public static final int chapter_pay_item_padding_left = 2131165427;
    public static final int cloud_book_list_item_padding_left = 2131165439;
    public static final int cloud_book_list_item_padding_right = 2131165440;
    public static final int color_circle_loading_strokewidth = 2131165465;
    public static final int color_loading_view_default_length = 2131165466;
    public static final int color_search_view_width = 2131165467;
    public static final int common_cover_shadow_height = 2131165488;
    public static final int common_cover_shadow_width = 2131165489;
    public static final int common_divider_div_height = 2131165490;
    public static final int common_divider_height_thick = 2131165491;
    public static final int common_divider_height_thin = 2131165492;
    /**
     * The digits in these names belong to the name only. The int is an ID near 2131165500, and the
     * size it stands for is looked up at runtime and scaled for the device. A name such as
     * common_dp_10 does not guarantee that the resolved size is 10 dp. How the ID is read changes
     * the result. getDimension returns the float pixel size and getDimensionPixelOffset truncates
     * it. getDimensionPixelSize rounds it and keeps any nonzero size at least one pixel. For
     * example, 1.5 px gives an offset of 1 and a size of 2, and 0.4 px gives an offset of 0 and a
     * size of 1.
     */
    public static final int common_dp_07 = 2131165494;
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
     * Names sort by character code, and '_' sorts after every digit. That is why common_dp_1_3
     * comes after common_dp_196 and has the higher ID (2131165523 against 2131165522). The same
     * holds for common_dp_7_5 after common_dp_78 (2131165582 against 2131165581).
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
    public static final int common_left_right_padding = 2131165595;
    /**
     * These entries are read through the same calls as the dp-named ones above. Whatever unit the
     * resource declares, scaling happens when the ID is resolved; the int itself carries no unit.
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
    public static final int design_appbar_elevation = 2131165630;
    public static final int design_bottom_navigation_active_item_max_width = 2131165631;
    public static final int design_bottom_navigation_active_item_min_width = 2131165632;
    public static final int design_bottom_navigation_active_text_size = 2131165633;
    public static final int design_bottom_navigation_elevation = 2131165634;
    public static final int design_bottom_navigation_height = 2131165635;
    public static final int design_bottom_navigation_icon_size = 2131165636;
    public static final int design_bottom_navigation_item_max_width = 2131165637;
    public static final int design_bottom_navigation_item_min_width = 2131165638;
    public static final int design_bottom_navigation_margin = 2131165639;
    public static final int design_bottom_navigation_shadow_height = 2131165640;
    public static final int design_bottom_navigation_text_size = 2131165641;
    public static final int design_bottom_sheet_modal_elevation = 2131165642;
    public static final int design_bottom_sheet_peek_height_min = 2131165643;
    public static final int design_fab_border_width = 2131165644;
    public static final int design_fab_elevation = 2131165645;
    public static final int design_fab_image_size = 2131165646;
    public static final int design_fab_size_mini = 2131165647;
    public static final int design_fab_size_normal = 2131165648;
    public static final int design_fab_translation_z_hovered_focused = 2131165649;
    public static final int design_fab_translation_z_pressed = 2131165650;
    public static final int design_navigation_elevation = 2131165651;
    public static final int design_navigation_icon_padding = 2131165652;
    public static final int design_navigation_icon_size = 2131165653;
    public static final int design_navigation_item_horizontal_padding = 2131165654;
    public static final int design_navigation_item_icon_padding = 2131165655;
    public static final int design_navigation_max_width = 2131165656;
    public static final int design_navigation_padding_bottom = 2131165657;
    public static final int design_navigation_separator_vertical_padding = 2131165658;
    public static final int design_snackbar_action_inline_max_width = 2131165659;
    public static final int design_snackbar_background_corner_radius = 2131165660;
    public static final int design_snackbar_elevation = 2131165661;
    public static final int design_snackbar_extra_spacing_horizontal = 2131165662;
    public static final int design_snackbar_max_width = 2131165663;
    public static final int design_snackbar_min_width = 2131165664;
    public static final int design_snackbar_padding_horizontal = 2131165665;
    public static final int design_snackbar_padding_vertical = 2131165666;
    public static final int design_snackbar_padding_vertical_2lines = 2131165667;
    public static final int design_snackbar_text_size = 2131165668;
    public static final int design_tab_max_width = 2131165669;
    public static final int design_tab_scrollable_min_width = 2131165670;
    public static final int design_tab_text_size = 2131165671;
    public static final int design_tab_text_size_2line = 2131165672;
    public static final int design_textinput_caption_translate_y = 2131165673;
    public static final int detail_bottom_bar_height = 2131165674;
    public static final int detail_frame_transition_drawable_height = 2131165677;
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
    public static final int localstore_brightpoint_heat_item_margin_top = 2131166130;
    public static final int localstore_brightpoint_heat_item_padding_left_right = 2131166131;
    public static final int localstore_detail_booklist_cover_height = 2131166137;
    public static final int localstore_detail_booklist_cover_width = 2131166138;
    public static final int localstore_detail_brightpoint_heat_item_margin = 2131166139;
    public static final int localstore_detail_brightpoint_heat_item_margin_right = 2131166140;
    public static final int localstore_detail_content_textsize = 2131166142;
    public static final int localstore_detail_entryheight = 2131166143;
    public static final int localstore_detail_entrywidth = 2131166144;
    public static final int localstore_detail_header_imgsize_bigcover_height = 2131166146;
    public static final int localstore_detail_header_imgsize_bigcover_width = 2131166147;
    public static final int localstore_detail_ratingheight = 2131166148;
    public static final int localstore_imgsize_mid_cover_height = 2131166157;
    public static final int localstore_imgsize_mid_cover_width = 2131166158;
    public static final int localstore_textsize_13 = 2131166171;
    public static final int localstore_textsize_16 = 2131166173;
    public static final int localstore_textsize_18 = 2131166174;
    public static final int main_tab_background_height = 2131166183;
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
    public static final int mtrl_bottomappbar_fabOffsetEndMode = 2131166214;
    public static final int mtrl_bottomappbar_fab_cradle_margin = 2131166215;
    public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 2131166216;
    public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 2131166217;
    public static final int mtrl_bottomappbar_height = 2131166218;
    public static final int mtrl_btn_corner_radius = 2131166219;
    public static final int mtrl_btn_dialog_btn_min_width = 2131166220;
    public static final int mtrl_btn_disabled_elevation = 2131166221;
    public static final int mtrl_btn_disabled_z = 2131166222;
    public static final int mtrl_btn_elevation = 2131166223;
    public static final int mtrl_btn_focused_z = 2131166224;
    public static final int mtrl_btn_hovered_z = 2131166225;
    public static final int mtrl_btn_icon_btn_padding_left = 2131166226;
    public static final int mtrl_btn_icon_padding = 2131166227;
    public static final int mtrl_btn_inset = 2131166228;
    public static final int mtrl_btn_letter_spacing = 2131166229;
    public static final int mtrl_btn_padding_bottom = 2131166230;
    public static final int mtrl_btn_padding_left = 2131166231;
    public static final int mtrl_btn_padding_right = 2131166232;
    public static final int mtrl_btn_padding_top = 2131166233;
    public static final int mtrl_btn_pressed_z = 2131166234;
    public static final int mtrl_btn_stroke_size = 2131166235;
    public static final int mtrl_btn_text_btn_icon_padding = 2131166236;
    public static final int mtrl_btn_text_btn_padding_left = 2131166237;
    public static final int mtrl_btn_text_btn_padding_right = 2131166238;
    public static final int mtrl_btn_text_size = 2131166239;
    public static final int mtrl_btn_z = 2131166240;
    public static final int mtrl_card_elevation = 2131166241;
    public static final int mtrl_card_spacing = 2131166242;
    public static final int mtrl_chip_pressed_translation_z = 2131166243;
    public static final int mtrl_chip_text_size = 2131166244;
    public static final int mtrl_fab_elevation = 2131166245;
    public static final int mtrl_fab_translation_z_hovered_focused = 2131166246;
    public static final int mtrl_fab_translation_z_pressed = 2131166247;
    public static final int mtrl_navigation_elevation = 2131166248;
    public static final int mtrl_navigation_item_horizontal_padding = 2131166249;
    public static final int mtrl_navigation_item_icon_padding = 2131166250;
    public static final int mtrl_snackbar_background_corner_radius = 2131166251;
    public static final int mtrl_snackbar_margin = 2131166252;
    public static final int mtrl_textinput_box_bottom_offset = 2131166253;
    public static final int mtrl_textinput_box_corner_radius_medium = 2131166254;
    public static final int mtrl_textinput_box_corner_radius_small = 2131166255;
    public static final int mtrl_textinput_box_label_cutout_padding = 2131166256;
    public static final int mtrl_textinput_box_padding_end = 2131166257;
    public static final int mtrl_textinput_box_stroke_width_default = 2131166258;
    public static final int mtrl_textinput_box_stroke_width_focused = 2131166259;
    public static final int mtrl_textinput_outline_box_expanded_padding = 2131166260;
    public static final int mtrl_toolbar_default_height = 2131166261;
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
    public static final int progress_topmargin = 2131166333;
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
    public static final int refresh_float_view_height = 2131166397;
    public static final int refresh_float_view_text_size = 2131166398;
    public static final int refresh_header_height = 2131166399;
    public static final int refresh_header_text_size = 2131166401;
    public static final int refresh_title_textsize = 2131166405;
    public static final int refresh_titlebarheight = 2131166406;
    public static final int screen_default_font_size = 2131166414;
    public static final int search__tool_result_divider_div_height = 2131166418;
    public static final int sign_layout_height = 2131166441;
    public static final int sliding_tab_red_dot_left_margin = 2131166446;
    public static final int sliding_tab_red_dot_top_margin = 2131166447;
    public static final int sliding_tab_red_dot_width_height = 2131166448;
    public static final int spacing_l = 2131166449;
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
    public static final int upsdk_margin_l = 2131166536;
    public static final int upsdk_margin_m = 2131166537;
    public static final int upsdk_margin_xs = 2131166538;
    public static final int upsdk_master_body_2 = 2131166539;
    public static final int upsdk_master_subtitle = 2131166540;
    public static final int vote_tip_marginright = 2131166564;
    /**
     * This is the highest ID in the class. 2131166565 is 0x7F070565, which is entry 0x565 (1381),
     * well inside the 16-bit entry range. Values rise strictly in the same order the field names
     * sort, so no two fields share a value. If two fields held one value, both names would resolve
     * to the same resource.
     */
    public static final int vote_tip_margintop = 2131166565;
    }

    public static final class id {
        public static final int tv_slide_guide = 0x7f09ac00;
        public static final int tv_book_state = 0x7f0911e9;
/**
 * Each field is a public static final int set from a literal, so each is a compile-time constant.
 * javac copies the number into every class that reads it. A class already compiled against one of
 * these names keeps the old number until it is compiled again, so changing a value here reaches
 * callers only when they are rebuilt with it. Being constant expressions, these names may also be
 * used as switch case labels. If two labels in one switch resolve to the same number, the switch
 * does not compile.
 */
    /**
     * Every value here is a ten-digit number starting 2131, so each lies between 2130706432 and
     * 2147483647. Shifting any of them right by 24 gives 127; for 2131296256 the remainder below
     * 127 * 16777216 is 589824. None is 0 or -1, so code that uses 0 or View.NO_ID (-1) to mean
     * "no id" never mistakes one of these for it. All are positive and below Integer.MAX_VALUE, so
     * int comparisons and widening to long keep their order.
     */
    public static final int ALT = 2131296256;
    public static final int BLUE = 2131296257;
    public static final int BaseQuickAdapter_databinding_support = 2131296258;
    public static final int BaseQuickAdapter_dragging_support = 2131296259;
    public static final int BaseQuickAdapter_swiping_support = 2131296260;
    public static final int BaseQuickAdapter_viewholder_support = 2131296261;
    public static final int CTRL = 2131296262;
    public static final int CYAN = 2131296263;
    /**
     * 2131296264, between CYAN (2131296263) and FUNCTION (2131296265), has no name in this class.
     * Gaps like this appear throughout, so one id cannot be reached by adding 1 to the one before
     * it.
     */
    public static final int FUNCTION = 2131296265;
    public static final int GRAY = 2131296266;
    public static final int GREEN = 2131296267;
    public static final int Intelligent_color = 2131296268;
    public static final int META = 2131296269;
    public static final int ORANGE = 2131296270;
    public static final int PURPLE = 2131296271;
    public static final int RED = 2131296272;
    public static final int SCORE = 2131296274;
    public static final int SHIFT = 2131296275;
    public static final int SYM = 2131296277;
    /**
     * ShadowLayer_1 to ShadowLayer_4 are 2131296278 to 2131296281, with YELLOW right after. A
     * fifth layer computed from ShadowLayer_1 would resolve to YELLOW.
     */
    public static final int ShadowLayer_1 = 2131296278;
    public static final int ShadowLayer_2 = 2131296279;
    public static final int ShadowLayer_3 = 2131296280;
    public static final int ShadowLayer_4 = 2131296281;
    public static final int YELLOW = 2131296282;
    /**
     * Names are listed in character-code order, so every name starting with a capital letter comes
     * before every lowercase one. YELLOW (2131296282) ends the capitals and "above" (2131296289)
     * starts the rest. The six numbers 2131296283 to 2131296288 have no name here.
     */
    public static final int above = 2131296289;
    public static final int accessibility_action_clickable_span = 2131296290;
    /**
     * The 32 names from accessibility_custom_action_0 to _31 hold the contiguous values 2131296291
     * to 2131296322, but they run in string order of the suffix, not numeric order: _1, _10 to
     * _19, _2, _20 and so on. Adding an index to _0 therefore gives the wrong name. For example,
     * 2131296291 + 2 = 2131296293, which is _10, while _2 is 2131296303. To map an index to an id,
     * list the constants in an explicit array.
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
    public static final int action = 2131296332;
    public static final int action0 = 2131296333;
    public static final int action_bar = 2131296334;
    public static final int action_bar_activity_content = 2131296335;
    public static final int action_bar_container = 2131296336;
    public static final int action_bar_root = 2131296337;
    public static final int action_bar_spinner = 2131296338;
    public static final int action_bar_subtitle = 2131296339;
    public static final int action_bar_title = 2131296340;
    public static final int action_container = 2131296343;
    public static final int action_context_bar = 2131296344;
    public static final int action_divider = 2131296345;
    public static final int action_image = 2131296348;
    public static final int action_menu_divider = 2131296349;
    public static final int action_menu_presenter = 2131296350;
    public static final int action_mode_bar = 2131296351;
    public static final int action_mode_bar_stub = 2131296352;
    public static final int action_mode_close_button = 2131296353;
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
    public static final int ad_tv_label = 2131296376;
    public static final int add = 2131296377;
    public static final int addBookshelf_btn_divider = 2131296378;
    public static final int add_area = 2131296379;
    public static final int add_layout = 2131296381;
    public static final int add_layout_btn = 2131296382;
    public static final int addbookshelf = 2131296383;
    public static final int addbookshelf_container = 2131296384;
    public static final int adv_tag = 2131296404;
    public static final int alertTitle = 2131296428;
    public static final int all = 2131296429;
    public static final int allsize_textview = 2131296431;
    public static final int always = 2131296432;
    public static final int appsize_textview = 2131296458;
    public static final int arrow = 2131296461;
    public static final int async = 2131296463;
    public static final int audio_banner_indicator = 2131296464;
    public static final int audio_banner_viewpager = 2131296465;
    public static final int audio_chapter_download_child_download_layout = 2131296466;
    public static final int audio_chapter_download_child_progress_img = 2131296467;
    public static final int audio_chapter_download_child_progress_text = 2131296468;
    public static final int audio_detail_chapter_refreshview = 2131296469;
    public static final int audio_detail_chapter_titler = 2131296470;
    public static final int audio_detail_chaptercard_select = 2131296471;
    public static final int audio_detail_chaptercard_sort = 2131296472;
    public static final int audio_detail_chaptercard_total = 2131296473;
    public static final int audio_detail_fragment_container = 2131296474;
    public static final int audio_detail_frame_mask = 2131296475;
    public static final int audio_detail_select_grid_layout = 2131296476;
    public static final int audio_home_footer_btn = 2131296477;
    public static final int audio_home_gift_cancel = 2131296478;
    public static final int audio_iv_play = 2131296479;
    public static final int audio_loading_view = 2131296480;
    public static final int audio_tv_free = 2131296481;
    public static final int audio_tv_payed = 2131296482;
    public static final int auto = 2131296506;
    public static final int auto_pay_check = 2131296507;
    public static final int backPicture = 2131296528;
    public static final int barrier = 2131296536;
    public static final int base_card_xlcover_style_h3 = 2131296538;
    public static final int base_list_header = 2131296541;
    public static final int beginning = 2131296543;
    public static final int black_divider = 2131296572;
    public static final int blew = 2131296573;
    public static final int blocking = 2131296574;
    public static final int body = 2131296575;
    public static final int book_content = 2131296613;
    public static final int book_cover_tag = 2131296619;
    public static final int book_create_time = 2131296621;
    public static final int book_detail_divider = 2131296622;
    public static final int book_detail_left_back = 2131296623;
    public static final int book_detail_left_title = 2131296624;
    public static final int book_detail_right_more = 2131296625;
    public static final int book_detail_right_share = 2131296626;
    public static final int book_discount_msg = 2131296628;
    public static final int book_horizontal = 2131296629;
    public static final int book_icon = 2131296630;
    public static final int book_name = 2131296646;
    public static final int book_part_chapter_tip = 2131296651;
    public static final int book_to_shelf = 2131296664;
    public static final int bookdetail_top_wrapper = 2131296696;
    public static final int bookinfo = 2131296697;
    public static final int bookinfo_action = 2131296698;
    public static final int bookinfo_action_right_arrow = 2131296699;
    public static final int bookinfo_author = 2131296700;
    public static final int bookinfo_cover = 2131296708;
    public static final int bookinfo_cover_layout = 2131296712;
    public static final int bookinfo_name = 2131296723;
    public static final int bookinfo_price = 2131296729;
    public static final int bookinfo_ratinglayout = 2131296737;
    public static final int bookinfo_status = 2131296740;
    /**
     * bookinfo_status (2131296740) is the unnumbered name. The numbered ones start at 2131296741,
     * so bookinfo_status + N gives bookinfo_status_N only for N from 1 to 3.
     */
    public static final int bookinfo_status_1 = 2131296741;
    public static final int bookinfo_status_2 = 2131296742;
    public static final int bookinfo_status_3 = 2131296743;
    public static final int bookinfo_type = 2131296748;
    public static final int bookinfo_words = 2131296754;
    public static final int bookinfo_words_layout = 2131296755;
    /**
     * bookname (2131296761) is separate from book_name (2131296646) and tv_book_name (2131300086).
     * The spelling has to match what the layout declares.
     */
    public static final int bookname = 2131296761;
    /**
     * books_score_1 to books_score_3 are 2131296763 to 2131296765. This is contiguous for three
     * names only, so a fourth index computed from books_score_1 would be 2131296766, which has no
     * name in this class.
     */
    public static final int books_score_1 = 2131296763;
    public static final int books_score_2 = 2131296764;
    public static final int books_score_3 = 2131296765;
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
    public static final int bt_button1 = 2131296828;
    public static final int bt_buy = 2131296829;
    public static final int bt_chapter_pay_newuser_gift = 2131296830;
    public static final int bt_continue_read = 2131296831;
    public static final int bt_get = 2131296832;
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
    public static final int btn_cancel = 2131296853;
    public static final int btn_history_item = 2131296862;
    public static final int btn_layout = 2131296863;
    public static final int btn_more = 2131296866;
    public static final int btn_open = 2131296870;
    public static final int btn_reader = 2131296871;
    public static final int btn_up_down = 2131296888;
    public static final int bubble = 2131296891;
    public static final int button = 2131296893;
    public static final int buttonPanel = 2131296897;
    public static final int buttonText = 2131296898;
    public static final int buttonTitleText = 2131296899;
    public static final int button_agree = 2131296900;
    public static final int button_divider = 2131296904;
    public static final int button_reply = 2131296909;
    public static final int buy_layout = 2131296914;
    public static final int buy_limit = 2131296915;
    public static final int buy_note = 2131296916;
    public static final int calendar = 2131296917;
    public static final int cancelButton = 2131296920;
    public static final int cancel_action = 2131296921;
    public static final int cancel_bg = 2131296922;
    public static final int cancel_imageview = 2131296926;
    public static final int card_container = 2131296929;
    public static final int card_layout = 2131296940;
    public static final int card_list = 2131296944;
    public static final int categorybooks_tool_selecte_all = 2131296973;
    public static final int center = 2131296992;
    public static final int chains = 2131296995;
    public static final int chapter_0_bookfrom = 2131296997;
    public static final int chapter_0_content = 2131296998;
    public static final int chapter_0_root = 2131296999;
    public static final int chapter_0_title = 2131297000;
    public static final int chapter_0_updatetime = 2131297001;
    public static final int chapter_0_updatetime_right_arrow = 2131297002;
    public static final int chapter_down_divider = 2131297006;
    public static final int chapter_down_title_top_divider = 2131297007;
    public static final int chapter_loading = 2131297009;
    public static final int chapter_pay_child_fileExist = 2131297011;
    public static final int chapter_pay_choose_bottom_download = 2131297015;
    public static final int chapter_pay_choose_bottom_download_progress = 2131297016;
    public static final int chapter_pay_choose_bottom_download_progress_txt = 2131297017;
    public static final int chapter_pay_choose_bottom_download_progress_view = 2131297018;
    public static final int chapter_pay_choose_bottom_download_switchbg = 2131297019;
    public static final int chapter_pay_choose_bottom_download_switchbg_rl = 2131297020;
    public static final int chapter_pay_choose_bottom_download_title = 2131297021;
    public static final int chapter_pay_choose_child_textview = 2131297027;
    public static final int chapter_pay_choose_child_view = 2131297028;
    public static final int chapter_pay_choose_download_mask = 2131297029;
    public static final int chapter_pay_choose_group_view = 2131297030;
    public static final int chapter_pay_empyt_layout = 2131297032;
    public static final int chapter_pay_failed_icon = 2131297033;
    public static final int chapter_pay_group_exist = 2131297034;
    public static final int chapter_pay_loading = 2131297035;
    public static final int chbChild = 2131297042;
    public static final int chbGroup = 2131297043;
    public static final int checkbox = 2131297046;
    public static final int checked = 2131297047;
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
    /**
     * cl_content (2131297071) comes just before cl_content1 (2131297072). Numbered index N sits at
     * cl_content + N for N from 1 to 4, and cl_content itself is a separate id, not index 0.
     */
    public static final int cl_content1 = 2131297072;
    public static final int cl_content2 = 2131297073;
    public static final int cl_content3 = 2131297074;
    public static final int cl_content4 = 2131297075;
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
    public static final int colcard3_audioinfo = 2131297112;
    public static final int colcard3_bookinfo_intro = 2131297114;
    public static final int colcard3_bookinfo_intro_arrow_down = 2131297115;
    public static final int colcard3_bookinfo_intro_divide_line = 2131297116;
    public static final int colcard_title_layout = 2131297122;
    public static final int colcard_title_more_layout = 2131297123;
    public static final int collapseActionView = 2131297124;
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
    public static final int concept_content = 2131297224;
    public static final int concept_img_1 = 2131297233;
    public static final int concept_img_2 = 2131297234;
    public static final int concept_time = 2131297244;
    public static final int concept_title = 2131297246;
    public static final int cons_bottom = 2131297259;
    public static final int cons_loading = 2131297261;
    public static final int cons_main = 2131297262;
    public static final int cons_root = 2131297263;
    public static final int container = 2131297267;
    public static final int content = 2131297274;
    public static final int contentPanel = 2131297275;
    public static final int content_button_divider = 2131297276;
    public static final int content_container = 2131297277;
    public static final int content_layout = 2131297280;
    public static final int content_textview = 2131297282;
    public static final int content_title_container = 2131297283;
    public static final int coordinator = 2131297289;
    /**
     * The same string ordering applies here. cover_book1 is 2131297300, and the next number,
     * 2131297301, belongs to cover_book10, not cover_book2 (2131297302). cover_book9 is the last,
     * at 2131297309. A loop that computes cover_bookN as cover_book1 + (N - 1) picks the wrong
     * view for every N from 2 upward.
     */
    public static final int cover_book1 = 2131297300;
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
    public static final int dataBinding = 2131297321;
    public static final int data_error_view = 2131297322;
    public static final int decor_content_parent = 2131297333;
    public static final int default_activity_button = 2131297336;
    public static final int default_loading_text = 2131297338;
    public static final int default_progress = 2131297339;
    public static final int defualtUpOrDown = 2131297340;
    public static final int design_bottom_sheet = 2131297346;
    public static final int design_menu_item_action_area = 2131297347;
    public static final int design_menu_item_action_area_stub = 2131297348;
    public static final int design_menu_item_text = 2131297349;
    public static final int design_navigation_view = 2131297350;
    public static final int detail_bottom_btns = 2131297357;
    public static final int detail_bottom_notify_on_board = 2131297361;
    public static final int detail_bright_point = 2131297362;
    public static final int detail_brightpoint_container = 2131297363;
    public static final int detail_brightpoint_divide_line = 2131297364;
    public static final int detail_brightpoint_icon = 2131297365;
    public static final int detail_brightpoint_more_container = 2131297366;
    public static final int detail_brightpoint_point = 2131297367;
    public static final int detail_brightpoint_rank_arrow = 2131297368;
    public static final int detail_brightpoint_rank_center_divider = 2131297369;
    public static final int detail_brightpoint_rank_change_text = 2131297370;
    public static final int detail_brightpoint_rank_container = 2131297371;
    public static final int detail_brightpoint_rank_diff_container = 2131297372;
    public static final int detail_brightpoint_rank_icon = 2131297373;
    public static final int detail_brightpoint_rank_icon_arrow = 2131297374;
    public static final int detail_brightpoint_rank_item_divider = 2131297375;
    public static final int detail_brightpoint_rank_period = 2131297376;
    public static final int detail_brightpoint_rank_text = 2131297377;
    public static final int detail_brightpoint_related_book = 2131297378;
    public static final int detail_brightpoint_related_book_container = 2131297379;
    public static final int detail_brightpoint_related_book_icon = 2131297380;
    public static final int detail_brightpoint_text1 = 2131297381;
    public static final int detail_brightpoint_text2 = 2131297382;
    public static final int detail_empty_button = 2131297384;
    public static final int detail_empty_img = 2131297385;
    public static final int detail_empty_text = 2131297386;
    public static final int dialog_button = 2131297389;
    public static final int dialog_container = 2131297398;
    public static final int dimensions = 2131297424;
    public static final int din_bold = 2131297425;
    public static final int direct = 2131297426;
    public static final int disableHome = 2131297427;
    public static final int discount_price = 2131297430;
    public static final int discovery_divider = 2131297448;
    public static final int discovery_icon = 2131297460;
    public static final int divider = 2131297475;
    public static final int divider_bottom = 2131297480;
    public static final int divider_inside_1 = 2131297482;
    public static final int divider_inside_2 = 2131297483;
    public static final int divider_line = 2131297484;
    public static final int divider_new_user_gift = 2131297486;
    public static final int divider_space = 2131297488;
    public static final int divider_top = 2131297491;
    public static final int download_info_progress = 2131297493;
    public static final int edit_query = 2131297510;
    public static final int empty_bottom_divider = 2131297516;
    public static final int empty_container = 2131297517;
    public static final int empty_page_button = 2131297519;
    public static final int empty_page_content = 2131297520;
    public static final int empty_page_content_title = 2131297521;
    public static final int empty_page_icon = 2131297522;
    public static final int empty_page_reload = 2131297523;
    public static final int empty_page_view = 2131297524;
    public static final int enable_service_text = 2131297527;
    public static final int end = 2131297528;
    public static final int end_padder = 2131297532;
    /**
     * entry_item0 to entry_item5 hold the consecutive values 2131297553 to 2131297558, because
     * single-digit suffixes sort in numeric order. Code that adds an index to entry_item0 depends
     * on that run staying unbroken; an explicit array of the six names does not.
     */
    public static final int entry_item0 = 2131297553;
    public static final int entry_item1 = 2131297554;
    public static final int entry_item2 = 2131297555;
    public static final int entry_item3 = 2131297556;
    public static final int entry_item4 = 2131297557;
    public static final int entry_item5 = 2131297558;
    public static final int entry_view = 2131297560;
    public static final int entry_view_fixed = 2131297561;
    public static final int error_titler = 2131297564;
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
    public static final int failUpOrDown = 2131297606;
    public static final int fake_appBarLayout = 2131297607;
    public static final int fill = 2131297752;
    public static final int filled = 2131297756;
    public static final int firstFl = 2131297782;
    public static final int first_chapter = 2131297783;
    public static final int first_chapter_arrow_down = 2131297784;
    public static final int fixed = 2131297788;
    public static final int fl_chapter = 2131297790;
    public static final int fl_container = 2131297792;
    public static final int fl_play = 2131297798;
    public static final int fl_player_start = 2131297799;
    public static final int fl_read_txt = 2131297800;
    public static final int follow_system_lighting = 2131297810;
    public static final int follow_system_lighting_close = 2131297811;
    public static final int follow_system_lighting_open = 2131297812;
    public static final int follow_system_lighting_open_close = 2131297813;
    public static final int follow_system_lighting_tv = 2131297814;
    public static final int forever = 2131297830;
    public static final int fragment_container_view_tag = 2131297833;
    public static final int ghost_view = 2131297845;
    public static final int glide_custom_view_target_tag = 2131297849;
    public static final int gone = 2131297853;
    public static final int grid = 2131297854;
    public static final int group = 2131297861;
    public static final int group_divider = 2131297862;
    public static final int group_more = 2131297863;
    public static final int group_rank_name = 2131297864;
    public static final int group_rank_position = 2131297865;
    public static final int group_switch = 2131297866;
    public static final int guide_img = 2131297875;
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
    public static final int history_book_container = 2131298029;
    public static final int hms_message_text = 2131298032;
    public static final int hms_progress_bar = 2131298033;
    public static final int hms_progress_text = 2131298034;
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
    public static final int icon = 2131298067;
    public static final int icon_group = 2131298070;
    public static final int ifRoom = 2131298086;
    public static final int image = 2131298087;
    public static final int img = 2131298095;
    public static final int img_arrow = 2131298101;
    public static final int img_audio_book_cover = 2131298103;
    public static final int img_avatar = 2131298108;
    public static final int img_avatar_mask = 2131298109;
    public static final int img_book_cover_1 = 2131298111;
    public static final int img_book_cover_2 = 2131298112;
    public static final int img_book_cover_3 = 2131298113;
    public static final int img_book_cover_tag = 2131298115;
    public static final int img_center = 2131298118;
    public static final int img_close = 2131298120;
    public static final int img_comment1 = 2131298121;
    public static final int img_comment2 = 2131298122;
    public static final int img_comment3 = 2131298123;
    public static final int img_comment_container = 2131298124;
    public static final int img_cover = 2131298126;
    public static final int img_cover1 = 2131298127;
    public static final int img_cover2 = 2131298128;
    public static final int img_cover3 = 2131298129;
    public static final int img_cover4 = 2131298130;
    public static final int img_forward = 2131298148;
    public static final int img_icon = 2131298159;
    public static final int img_left = 2131298162;
    public static final int img_loading = 2131298164;
    public static final int img_play_loading = 2131298179;
    public static final int img_play_next = 2131298180;
    public static final int img_play_pause = 2131298181;
    public static final int img_play_prev = 2131298182;
    public static final int img_play_progress = 2131298183;
    public static final int img_play_status = 2131298184;
    public static final int img_reddot = 2131298190;
    public static final int img_right = 2131298193;
    public static final int img_right_arrow = 2131298194;
    public static final int img_rollback = 2131298196;
    public static final int img_tag = 2131298202;
    /**
     * img_tag1 is 2131298203 and img_tag2 is 2131298206, because img_tag11 and img_tag12 take the
     * two numbers in between. The distance from one numbered name to the next is 3 here, not 1.
     */
    public static final int img_tag1 = 2131298203;
    public static final int img_tag11 = 2131298204;
    public static final int img_tag12 = 2131298205;
    public static final int img_tag2 = 2131298206;
    public static final int img_tag21 = 2131298207;
    public static final int img_tag22 = 2131298208;
    public static final int img_tag3 = 2131298209;
    public static final int img_tag31 = 2131298210;
    public static final int img_tag32 = 2131298211;
    public static final int img_tag_container = 2131298212;
    public static final int imgcontainer = 2131298237;
    public static final int info = 2131298254;
    public static final int invisible = 2131298291;
    public static final int italic = 2131298292;
    public static final int item_touch_helper_previous_elevation = 2131298312;
    public static final int iv = 2131298317;
    public static final int iv_addshelf = 2131298321;
    public static final int iv_agree = 2131298322;
    public static final int iv_arrow = 2131298323;
    public static final int iv_author = 2131298324;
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
    public static final int iv_cover_middle = 2131298358;
    public static final int iv_cover_right = 2131298359;
    public static final int iv_icon = 2131298366;
    public static final int iv_icon_tag = 2131298367;
    public static final int iv_img = 2131298368;
    public static final int iv_img1 = 2131298369;
    public static final int iv_img2 = 2131298370;
    public static final int iv_label = 2131298372;
    public static final int iv_lantern = 2131298373;
    public static final int iv_listen_balance_tip = 2131298375;
    public static final int iv_listen_icon = 2131298376;
    public static final int iv_medal1 = 2131298378;
    public static final int iv_medal2 = 2131298379;
    public static final int iv_newcomer_zone = 2131298381;
    public static final int iv_pc = 2131298382;
    public static final int iv_rank = 2131298384;
    public static final int iv_rank_more = 2131298385;
    public static final int iv_rank_tag = 2131298386;
    public static final int iv_ranking = 2131298387;
    public static final int iv_read_txt_arrow = 2131298388;
    public static final int iv_red_dot = 2131298389;
    public static final int iv_reply = 2131298391;
    /**
     * iv_search_association_sscover1 to 4 are 2131298394 to 2131298397. Their text counterparts,
     * tv_search_association_content1 to 4, are 2131300346 to 2131300349. Pairing the two sets by
     * index works only through the names, not through any fixed offset between the blocks.
     */
    public static final int iv_search_association_sscover1 = 2131298394;
    public static final int iv_search_association_sscover2 = 2131298395;
    public static final int iv_search_association_sscover3 = 2131298396;
    public static final int iv_search_association_sscover4 = 2131298397;
    public static final int iv_switch_icon = 2131298399;
    public static final int iv_tabs_bookshelf = 2131298400;
    public static final int iv_tabs_category = 2131298401;
    public static final int iv_tabs_me = 2131298402;
    public static final int iv_tabs_recommend = 2131298403;
    public static final int iv_tip_popup_close = 2131298404;
    public static final int just_light_close = 2131298411;
    public static final int just_light_open = 2131298412;
    public static final int just_light_open_close = 2131298413;
    public static final int just_light_setting = 2131298414;
    public static final int just_light_setting_tv = 2131298415;
    public static final int labeled = 2131298418;
    /**
     * lantern_1 to lantern_5 run without a break from 2131298421 to 2131298425. lantern_1 + 4 is
     * lantern_5 only as long as no other name sits among them.
     */
    public static final int lantern_1 = 2131298421;
    public static final int lantern_2 = 2131298422;
    public static final int lantern_3 = 2131298423;
    public static final int lantern_4 = 2131298424;
    public static final int lantern_5 = 2131298425;
    public static final int largeLabel = 2131298427;
    public static final int last_chapter = 2131298429;
    public static final int layout_actionbar = 2131298433;
    public static final int layout_add_book_shelf = 2131298434;
    public static final int layout_clock = 2131298436;
    public static final int layout_controller = 2131298439;
    public static final int layout_cover = 2131298440;
    public static final int layout_directory = 2131298441;
    public static final int layout_download = 2131298442;
    public static final int layout_loading = 2131298446;
    public static final int layout_recommend = 2131298452;
    public static final int layout_speed = 2131298454;
    public static final int left = 2131298458;
    public static final int left_bottom = 2131298460;
    public static final int left_button = 2131298461;
    public static final int left_center = 2131298462;
    public static final int left_containter = 2131298463;
    public static final int left_top = 2131298473;
    public static final int light = 2131298475;
    public static final int limit_price = 2131298477;
    public static final int line1 = 2131298484;
    public static final int line3 = 2131298492;
    public static final int linear = 2131298504;
    /**
     * linearLayout (2131298505) and linearlayout (2131298512) differ only in the case of one
     * letter. Java treats them as separate constants that point at different views, so typing one
     * for the other compiles cleanly and finds the wrong view or none.
     */
    public static final int linearLayout = 2131298505;
    public static final int linearLayout1 = 2131298506;
    public static final int linear_menu_name = 2131298509;
    public static final int linear_menu_new = 2131298510;
    public static final int linear_menu_right = 2131298511;
    /**
     * This is the lowercase twin of linearLayout. The value 2131298512 is its own, and it is a
     * different id from linearLayout1 (2131298506) as well.
     */
    public static final int linearlayout = 2131298512;
    public static final int list = 2131298520;
    public static final int listMode = 2131298521;
    public static final int list_item = 2131298523;
    public static final int list_layout = 2131298528;
    public static final int listen_book_timer_item_end_line = 2131298533;
    public static final int ll_audiolist = 2131298546;
    public static final int ll_book_1 = 2131298552;
    public static final int ll_book_2 = 2131298553;
    public static final int ll_book_3 = 2131298554;
    public static final int ll_book_brief = 2131298556;
    public static final int ll_book_intro = 2131298559;
    public static final int ll_bookinfo_action = 2131298562;
    public static final int ll_buy_charge = 2131298566;
    public static final int ll_chapter_batch_buy_tip_chapters = 2131298568;
    public static final int ll_chapter_batch_buy_tip_detail1 = 2131298569;
    public static final int ll_chapter_batch_buy_tip_detail2 = 2131298570;
    public static final int ll_chapter_batch_buy_tip_detail3 = 2131298571;
    public static final int ll_chapter_batch_buy_tip_detail4 = 2131298572;
    public static final int ll_chapter_batch_buy_tip_discount = 2131298573;
    public static final int ll_confirm_cancel = 2131298580;
    public static final int ll_container = 2131298582;
    public static final int ll_content = 2131298583;
    public static final int ll_enter_read = 2131298590;
    public static final int ll_group_rank = 2131298601;
    public static final int ll_img = 2131298606;
    public static final int ll_origin_sec = 2131298624;
    public static final int ll_player_speed = 2131298632;
    public static final int ll_price_info = 2131298633;
    public static final int ll_profile_header_title = 2131298634;
    public static final int ll_progress = 2131298635;
    public static final int ll_publish_sec = 2131298636;
    public static final int ll_right_container = 2131298643;
    public static final int ll_vip_welfare = 2131298661;
    public static final int ll_vip_welfare_container = 2131298662;
    public static final int ll_vip_welfare_container_without_red_packet = 2131298663;
    public static final int loadingText = 2131298669;
    /**
     * loadingView (2131298670) and loading_view (2131298676) name separate ids. A findViewById
     * with the wrong one returns null when the layout declares only the other.
     */
    public static final int loadingView = 2131298670;
    public static final int loading_failed_layout = 2131298671;
    public static final int loading_view = 2131298676;
    public static final int localstore_audio_first_chapter_container = 2131298701;
    public static final int localstore_audio_first_chapter_header = 2131298702;
    public static final int mainLL = 2131298746;
    public static final int mainPictureImg = 2131298747;
    public static final int main_radio = 2131298748;
    public static final int main_toastbar = 2131298749;
    public static final int maintab_bookstand_tip = 2131298750;
    public static final int maintab_myself_tip = 2131298752;
    public static final int maintab_web_classify_tip = 2131298753;
    public static final int maintab_web_recommend_tip = 2131298754;
    public static final int masked = 2131298756;
    public static final int masking = 2131298757;
    public static final int media_actions = 2131298772;
    public static final int message = 2131298792;
    public static final int message_dialog_bottom_layout = 2131298795;
    public static final int message_dialog_message = 2131298796;
    public static final int message_dialog_title = 2131298797;
    public static final int message_dialog_title_divider = 2131298798;
    public static final int middle = 2131298799;
    public static final int mini = 2131298800;
    public static final int mirror = 2131298801;
    public static final int more = 2131298839;
    public static final int mtrl_child_content_container = 2131298854;
    public static final int mtrl_internal_children_alpha_tag = 2131298855;
    public static final int much_good_book = 2131298856;
    public static final int multiply = 2131298857;
    public static final int name_layout = 2131298862;
    public static final int name_textview = 2131298863;
    public static final int navigation_header_container = 2131298866;
    public static final int net_error_refresh = 2131298867;
    public static final int net_setting_jump = 2131298869;
    public static final int net_warning = 2131298870;
    public static final int netdisk_error_view = 2131298871;
    public static final int never = 2131298873;
    public static final int none = 2131298887;
    public static final int normal = 2131298891;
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
    public static final int online_chapter_empyt_layout = 2131298924;
    public static final int origin_price = 2131298958;
    public static final int out_frame = 2131298965;
    public static final int outline = 2131298969;
    public static final int packed = 2131298970;
    public static final int padding = 2131298971;
    public static final int padding_bottom = 2131298972;
    public static final int padding_top = 2131298973;
    public static final int parallax = 2131298982;
    public static final int parent = 2131298983;
    public static final int parentPanel = 2131298984;
    public static final int parent_matrix = 2131298985;
    public static final int parting_line = 2131298986;
    public static final int pb_buy_progress = 2131298993;
    public static final int pb_user_balance = 2131298998;
    public static final int percent = 2131298999;
    public static final int pin = 2131299003;
    public static final int play_float_view = 2131299011;
    public static final int player_clock_item_check = 2131299012;
    public static final int player_clock_item_layout = 2131299013;
    public static final int player_clock_item_leave_text = 2131299014;
    public static final int player_clock_item_time_text = 2131299015;
    public static final int player_more_switch = 2131299016;
    public static final int player_notification_action_layout = 2131299017;
    public static final int player_notification_app_layout = 2131299018;
    public static final int player_notification_app_name_text = 2131299019;
    public static final int player_notification_book_name_text = 2131299020;
    public static final int player_notification_chapter_name_text = 2131299021;
    public static final int player_notification_close_img = 2131299022;
    public static final int player_notification_icon = 2131299023;
    public static final int player_notification_next_img = 2131299024;
    public static final int player_notification_play_pause_img = 2131299025;
    public static final int popupMenuItemName = 2131299058;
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
    public static final int progress = 2131299215;
    public static final int progress_bar = 2131299216;
    public static final int progress_circular = 2131299217;
    public static final int progress_horizontal = 2131299219;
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
    /**
     * ratingbar (2131299282) and rating_bar (2131299279) are separate constants. Only one of them
     * will match a given view.
     */
    public static final int ratingbar = 2131299282;
    public static final int rb_player_speed = 2131299283;
    public static final int reader_dialog_top_view = 2131299302;
    public static final int readpage_topbar_popup = 2131299386;
    public static final int recommend_container = 2131299398;
    public static final int red_icon = 2131299411;
    public static final int refresh_intro = 2131299417;
    public static final int refresh_layout = 2131299418;
    public static final int refresh_target_view = 2131299420;
    public static final int refresh_time = 2131299421;
    public static final int reloadText = 2131299424;
    public static final int repeat = 2131299432;
    public static final int right = 2131299491;
    public static final int right_button = 2131299498;
    public static final int right_container = 2131299499;
    public static final int right_icon = 2131299501;
    public static final int right_side = 2131299505;
    /**
     * rl_batch_buy_option1 to rl_batch_buy_option6 occupy 2131299513 to 2131299518, and
     * rl_batch_buy_selection follows at 2131299519. An index past 5 added to option1 lands on the
     * selection id, not on another option.
     */
    public static final int rl_batch_buy_option1 = 2131299513;
    public static final int rl_batch_buy_option2 = 2131299514;
    public static final int rl_batch_buy_option3 = 2131299515;
    public static final int rl_batch_buy_option4 = 2131299516;
    public static final int rl_batch_buy_option5 = 2131299517;
    public static final int rl_batch_buy_option6 = 2131299518;
    public static final int rl_batch_buy_selection = 2131299519;
    public static final int rl_book_intro = 2131299521;
    public static final int rl_book_intro_title = 2131299522;
    public static final int rl_btn_buy_confirm = 2131299525;
    public static final int rl_btn_buy_useless = 2131299526;
    public static final int rl_pay_choose_bottom_price_info = 2131299561;
    public static final int rl_vip_dayly_ticket_content = 2131299583;
    public static final int root = 2131299586;
    public static final int root_layout = 2131299588;
    public static final int root_view = 2131299590;
    public static final int round = 2131299592;
    public static final int save_image_matrix = 2131299605;
    public static final int save_non_transition_alpha = 2131299606;
    public static final int save_scale_type = 2131299607;
    public static final int sb_play_progress = 2131299608;
    public static final int scale = 2131299609;
    public static final int screen = 2131299613;
    public static final int scrollIndicatorDown = 2131299615;
    public static final int scrollIndicatorUp = 2131299616;
    public static final int scrollView = 2131299617;
    public static final int scroll_chapter_pay_galdelix = 2131299619;
    public static final int scroll_layout = 2131299621;
    public static final int scrollable = 2131299624;
    public static final int search_area = 2131299630;
    public static final int search_badge = 2131299631;
    public static final int search_bar = 2131299632;
    public static final int search_button = 2131299635;
    public static final int search_close_btn = 2131299636;
    public static final int search_edit_frame = 2131299641;
    public static final int search_go_btn = 2131299642;
    public static final int search_header = 2131299643;
    public static final int search_header_root = 2131299645;
    public static final int search_hint = 2131299646;
    public static final int search_icon = 2131299649;
    public static final int search_mag_icon = 2131299650;
    public static final int search_plate = 2131299658;
    public static final int search_src_text = 2131299669;
    public static final int search_voice_btn = 2131299683;
    public static final int select_cancel = 2131299697;
    public static final int select_dialog_listview = 2131299698;
    public static final int select_num = 2131299700;
    public static final int selected = 2131299701;
    public static final int shadow = 2131299707;
    public static final int share_dialog_btn = 2131299711;
    public static final int shortcut = 2131299714;
    public static final int showCustom = 2131299715;
    public static final int showHome = 2131299716;
    public static final int showTitle = 2131299717;
    public static final int singleButton = 2131299728;
    public static final int singleIcon = 2131299729;
    public static final int singleText = 2131299730;
    public static final int siyuansong = 2131299733;
    public static final int size_layout = 2131299734;
    public static final int smallLabel = 2131299736;
    public static final int small_tag = 2131299737;
    public static final int snackbar_action = 2131299740;
    public static final int snackbar_text = 2131299741;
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
    public static final int status_bar_latest_event_content = 2131299772;
    public static final int stretch = 2131299776;
    public static final int submenuarrow = 2131299782;
    public static final int submit_area = 2131299783;
    public static final int suffix_txt = 2131299784;
    public static final int sureButton = 2131299797;
    public static final int sv_item_container = 2131299800;
    public static final int swipe = 2131299802;
    public static final int system_light_divider = 2131299807;
    public static final int tabMode = 2131299809;
    public static final int tab_bg = 2131299810;
    public static final int tab_text = 2131299811;
    /**
     * View.setTag(int, Object) throws IllegalArgumentException when the key shifted right by 24 is
     * below 2. Every value here gives 127, so any of these names passed as a key is accepted. Two
     * different names give two different keys, so their tags sit side by side on one view rather
     * than replacing each other.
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
    public static final int text = 2131299842;
    public static final int text1 = 2131299843;
    public static final int text2 = 2131299844;
    public static final int textContentLeftBottom = 2131299847;
    public static final int textContentLl = 2131299848;
    public static final int textOneTv = 2131299849;
    public static final int textOneTvLB = 2131299850;
    public static final int textPicture = 2131299851;
    public static final int textSpacerNoButtons = 2131299853;
    public static final int textSpacerNoTitle = 2131299854;
    public static final int textThreeTv = 2131299856;
    public static final int textThreeTvLB = 2131299857;
    public static final int textTwoTv = 2131299858;
    public static final int textTwoTvLB = 2131299859;
    public static final int textView = 2131299860;
    /**
     * The textView suffixes skip numbers, and their values skip too. textView1 is 2131299861, but
     * textView12 is 2131299864, so 2131299862 and 2131299863 carry no name in this class. A suffix
     * therefore gives no offset from textView (2131299860).
     */
    public static final int textView1 = 2131299861;
    public static final int textView12 = 2131299864;
    public static final int textView14 = 2131299865;
    public static final int textView15 = 2131299866;
    public static final int textView18 = 2131299867;
    public static final int textView3 = 2131299869;
    public static final int textView5 = 2131299871;
    public static final int textViewDownloadType = 2131299873;
    public static final int textWatcher = 2131299874;
    public static final int text_con = 2131299877;
    public static final int text_input_password_toggle = 2131299880;
    public static final int textinput_counter = 2131299891;
    public static final int textinput_error = 2131299892;
    public static final int textinput_helper_text = 2131299893;
    public static final int textureImg = 2131299894;
    public static final int third_app_dl_progress_text = 2131299895;
    public static final int third_app_dl_progressbar = 2131299896;
    public static final int third_app_warn_text = 2131299897;
    public static final int time = 2131299899;
    public static final int title = 2131299912;
    public static final int titleDividerNoCustom = 2131299913;
    public static final int titleText = 2131299916;
    public static final int title_container = 2131299918;
    public static final int title_left = 2131299923;
    public static final int title_left_tv = 2131299924;
    public static final int title_right = 2131299926;
    public static final int title_template = 2131299929;
    public static final int titler = 2131299931;
    public static final int titler_margin = 2131299932;
    public static final int toolbar = 2131299939;
    public static final int top = 2131299948;
    public static final int topIcon = 2131299949;
    public static final int topPanel = 2131299950;
    public static final int top_divider = 2131299954;
    public static final int top_status_layout = 2131299958;
    public static final int topbannerLayout = 2131299959;
    public static final int touch_outside = 2131299981;
    public static final int transition_current_scene = 2131299983;
    public static final int transition_layout_save = 2131299984;
    public static final int transition_position = 2131299985;
    public static final int transition_scene_layoutid_cache = 2131299986;
    public static final int transition_transform = 2131299987;
    public static final int tvChild_chaptername = 2131300018;
    public static final int tvChild_price = 2131300019;
    public static final int tvGroup = 2131300021;
    public static final int tv_addshelf = 2131300039;
    public static final int tv_audio_type = 2131300043;
    public static final int tv_author = 2131300044;
    public static final int tv_author_1 = 2131300049;
    public static final int tv_author_2 = 2131300050;
    public static final int tv_author_3 = 2131300051;
    public static final int tv_author_name = 2131300052;
    public static final int tv_balance = 2131300055;
    public static final int tv_batch_buy_book_title = 2131300056;
    public static final int tv_batch_buy_chapter_title = 2131300057;
    public static final int tv_batch_buy_option_chapters = 2131300058;
    public static final int tv_batch_buy_option_discount = 2131300059;
    public static final int tv_bitch_buy_tip_info = 2131300062;
    public static final int tv_bitch_buy_tip_info2 = 2131300063;
    public static final int tv_bitch_buy_tip_info3 = 2131300064;
    public static final int tv_bitch_buy_tip_info_discount = 2131300065;
    public static final int tv_book_cover_tag = 2131300073;
    public static final int tv_book_cover_tag_1 = 2131300074;
    public static final int tv_book_cover_tag_2 = 2131300075;
    public static final int tv_book_cover_tag_3 = 2131300076;
    public static final int tv_book_intro_for_whom = 2131300079;
    public static final int tv_book_intro_for_whom_title = 2131300080;
    public static final int tv_book_intro_speaker = 2131300081;
    public static final int tv_book_intro_speaker_title = 2131300082;
    public static final int tv_book_intro_you_get = 2131300083;
    public static final int tv_book_intro_you_get_title = 2131300084;
    public static final int tv_book_name = 2131300086;
    public static final int tv_book_name_1 = 2131300087;
    public static final int tv_book_name_2 = 2131300088;
    public static final int tv_book_name_3 = 2131300089;
    public static final int tv_bottom = 2131300098;
    public static final int tv_buy_state_desc = 2131300101;
    public static final int tv_category = 2131300103;
    public static final int tv_chapter = 2131300108;
    public static final int tv_chapter_buy_new_user_gift_bill = 2131300109;
    public static final int tv_chapter_buy_new_user_gift_info = 2131300110;
    public static final int tv_chapter_select = 2131300112;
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
    public static final int tv_copyright_origin = 2131300154;
    public static final int tv_copyright_publish = 2131300155;
    public static final int tv_count = 2131300157;
    public static final int tv_count_agree = 2131300158;
    public static final int tv_count_comment = 2131300159;
    public static final int tv_count_reply = 2131300161;
    /**
     * tv_coverTag (2131300164) and tv_cover_tag (2131300165) are one number apart and differ only
     * by an underscore and case. They are distinct ids, and each matches only the view declared
     * with that exact spelling.
     */
    public static final int tv_coverTag = 2131300164;
    public static final int tv_cover_tag = 2131300165;
    public static final int tv_desc = 2131300175;
    public static final int tv_detail_bottom_btns_add2shelf = 2131300176;
    public static final int tv_detail_bottom_btns_download = 2131300177;
    public static final int tv_detail_bottom_btns_play = 2131300178;
    public static final int tv_discount_desc = 2131300184;
    public static final int tv_discount_msg = 2131300185;
    public static final int tv_excerpts = 2131300195;
    public static final int tv_extra = 2131300199;
    public static final int tv_extra1 = 2131300200;
    public static final int tv_extra2 = 2131300201;
    public static final int tv_floor = 2131300208;
    public static final int tv_get_dayly_ticket = 2131300214;
    public static final int tv_get_red_packet = 2131300215;
    public static final int tv_has_read = 2131300222;
    public static final int tv_label = 2131300239;
    public static final int tv_lantern = 2131300240;
    public static final int tv_last_price = 2131300241;
    public static final int tv_line1_info1 = 2131300244;
    public static final int tv_line1_info2 = 2131300245;
    public static final int tv_line2_info1 = 2131300246;
    public static final int tv_line2_info2 = 2131300247;
    public static final int tv_loading = 2131300248;
    public static final int tv_name = 2131300257;
    public static final int tv_next = 2131300258;
    public static final int tv_origin_copyright = 2131300272;
    public static final int tv_origin_price = 2131300275;
    public static final int tv_paperbook_price = 2131300277;
    public static final int tv_pay = 2131300278;
    public static final int tv_play_current_time = 2131300287;
    public static final int tv_play_total_time = 2131300288;
    public static final int tv_player_speed = 2131300289;
    public static final int tv_price = 2131300297;
    public static final int tv_publish_press = 2131300301;
    public static final int tv_publish_time = 2131300302;
    public static final int tv_publishtime = 2131300303;
    public static final int tv_rabate = 2131300305;
    public static final int tv_rank_title = 2131300309;
    public static final int tv_ranking = 2131300310;
    public static final int tv_ranking_for_search = 2131300311;
    public static final int tv_rating_score = 2131300312;
    public static final int tv_read_process = 2131300316;
    public static final int tv_read_txt = 2131300319;
    public static final int tv_readtimes = 2131300320;
    public static final int tv_refresh_network = 2131300324;
    public static final int tv_reply = 2131300327;
    public static final int tv_sale_info = 2131300333;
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
    public static final int tv_seperate = 2131300355;
    public static final int tv_show_all = 2131300356;
    public static final int tv_show_diff = 2131300357;
    public static final int tv_special = 2131300359;
    public static final int tv_subtitle = 2131300363;
    public static final int tv_subtitle_action = 2131300364;
    public static final int tv_subtitle_arrow = 2131300365;
    public static final int tv_subtitle_desc = 2131300366;
    public static final int tv_subtitle_more = 2131300368;
    public static final int tv_subtitle_title = 2131300369;
    public static final int tv_switch = 2131300374;
    public static final int tv_tag = 2131300378;
    public static final int tv_tag1 = 2131300379;
    /**
     * tv_tag1 is 2131300379, tv_tag1_unit is 2131300383 and tv_tag2 is 2131300384, so 2131300380
     * to 2131300382 have no name here. After that the steps are 4: tv_tag3 is 2131300388 and
     * tv_tag4 is 2131300392. The gap from one tv_tagN to the next is not fixed.
     */
    public static final int tv_tag1_unit = 2131300383;
    public static final int tv_tag2 = 2131300384;
    public static final int tv_tag3 = 2131300388;
    public static final int tv_tag4 = 2131300392;
    public static final int tv_tag_top = 2131300393;
    public static final int tv_text = 2131300395;
    /**
     * tv_text1 is 2131300396, tv_text11 is 2131300397, tv_text12 is 2131300398, and tv_text1_1 is
     * 2131300399. tv_text2 only comes at 2131300402, so tv_text1 + 1 is tv_text11. The same holds
     * for tv_text2/tv_text21 and tv_text3/tv_text31. Address each one by name.
     */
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
    public static final int tv_time = 2131300427;
    public static final int tv_time_float = 2131300429;
    public static final int tv_tip_title = 2131300432;
    public static final int tv_title = 2131300433;
    public static final int tv_title1 = 2131300434;
    public static final int tv_title2 = 2131300435;
    public static final int tv_title3 = 2131300436;
    public static final int tv_title4 = 2131300437;
    public static final int tv_title_img = 2131300438;
    public static final int tv_title_tag = 2131300441;
    public static final int tv_translator = 2131300445;
    public static final int tv_type = 2131300447;
    public static final int tv_user_balance = 2131300458;
    public static final int tv_user_intro = 2131300459;
    public static final int tv_vip = 2131300461;
    public static final int tv_vip_dayly_ticket_amout = 2131300465;
    public static final int tv_vip_dayly_ticket_title = 2131300466;
    public static final int tv_vip_guide = 2131300469;
    public static final int tv_vip_red_packet_amout = 2131300472;
    public static final int tv_vip_red_packet_title = 2131300473;
    public static final int tv_weekly_activity_count = 2131300475;
    public static final int txt = 2131300480;
    public static final int txt_tab_badge = 2131300487;
    public static final int unchecked = 2131300489;
    public static final int uniform = 2131300491;
    public static final int unlabeled = 2131300492;
    public static final int up = 2131300493;
    public static final int upingOrDowning = 2131300495;
    public static final int useLogo = 2131300499;
    public static final int username_area = 2131300542;
    public static final int v1 = 2131300543;
    public static final int v2 = 2131300544;
    public static final int version_layout = 2131300546;
    public static final int version_textview = 2131300547;
    public static final int vertical = 2131300548;
    public static final int view_author_about = 2131300558;
    public static final int view_book_comment_body1 = 2131300559;
    public static final int view_book_comment_body2 = 2131300560;
    public static final int view_book_comment_from1 = 2131300561;
    public static final int view_book_comment_from2 = 2131300562;
    public static final int view_book_comment_square_entrance = 2131300563;
    public static final int view_comment_author_info = 2131300565;
    public static final int view_comment_image = 2131300566;
    public static final int view_line = 2131300568;
    public static final int view_load_end = 2131300569;
    public static final int view_load_end_bottom = 2131300570;
    public static final int view_load_fail = 2131300571;
    public static final int view_offset_helper = 2131300572;
    public static final int view_tree_lifecycle_owner = 2131300574;
    public static final int view_tree_saved_state_registry_owner = 2131300575;
    public static final int view_tree_view_model_store_owner = 2131300576;
    public static final int vip_guide = 2131300579;
    public static final int visible = 2131300584;
    public static final int visible_removing_fragment_view_tag = 2131300585;
    public static final int waitUpOrDown = 2131300598;
    public static final int weal_gift_icon = 2131300612;
    public static final int weal_gift_package = 2131300613;
    public static final int weal_gift_package_btn = 2131300614;
    public static final int weal_gift_package_btn_content = 2131300615;
    public static final int weal_gift_package_btn_get = 2131300616;
    /**
     * weal_gift_package_desc1 to desc5 are 2131300617 to 2131300621, and weal_gift_package_ticket
     * follows at 2131300622. Going past desc5 by arithmetic reaches the ticket id.
     */
    public static final int weal_gift_package_desc1 = 2131300617;
    public static final int weal_gift_package_desc2 = 2131300618;
    public static final int weal_gift_package_desc3 = 2131300619;
    public static final int weal_gift_package_desc4 = 2131300620;
    public static final int weal_gift_package_desc5 = 2131300621;
    public static final int weal_gift_package_ticket = 2131300622;
    public static final int web_browser_content = 2131300624;
    public static final int webpage_popupmenu_item_divider = 2131300628;
    public static final int webpage_popupmenu_item_name = 2131300629;
    public static final int webpage_popupmenu_item_selected = 2131300630;
    public static final int webpage_popupmenu_listview = 2131300631;
    public static final int webview = 2131300635;
    public static final int white = 2131300638;
    public static final int withText = 2131300641;
    public static final int wrap = 2131300642;
    public static final int wrap_content = 2131300643;
    public static final int xlistview_header_arrow = 2131300651;
    public static final int xlistview_header_content = 2131300652;
    public static final int xlistview_header_time = 2131300655;
    public static final int xlistview_header_time_tip = 2131300656;
    /**
     * 2131300657 is the largest value in this class. From 2131296256 to here is 4401, yet the
     * class names 1202 ids, so most numbers in that span carry no name here.
     */
    public static final int xlistview_pro = 2131300657;
    }

    public static final class style {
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

    public static final class anim {
        public static final int slide_out_left = 0x7f020003;
        public static final int slide_in_right = 0x7f020002;
        public static final int rotaterepeate = 0x7f020001;
    }

    public static final class drawable {
        public static final int pic_loading = 0x7f08c600;
        public static final int ic_play = 0x7f08ac05;
        public static final int ic_pause = 0x7f08ac04;
        public static final int default_ting_book_bg = 0x7f08ac03;
        public static final int bg_base_item_card_tv = 0x7f08ac02;
        public static final int audio_search_tip_icon = 0x7f08ac01;
        public static final int audio_banner_indicator_selector = 0x7f08ac00;
        public static final int music_book_playing_anim = 0x7f080b23;
        public static final int audio_play_float_window_play = 0x7f080b22;
        public static final int audio_play_float_window_pause = 0x7f080b21;
        public static final int public_more = 0x7f080afc;
        public static final int player_play_selector = 0x7f080afb;
        public static final int player_pause_selector = 0x7f080afa;
        public static final int player_download_selector = 0x7f080af9;
        public static final int player_clock_selector = 0x7f080af8;
        public static final int icon_add_shelf_narmal = 0x7f080af7;
        public static final int ic_player_speed_2x = 0x7f080af6;
        public static final int ic_player_speed_15x = 0x7f080af5;
        public static final int ic_player_speed_125x = 0x7f080af4;
        public static final int ic_player_speed_10x = 0x7f080af3;
        public static final int ic_player_speed_075x = 0x7f080af2;
        public static final int event_button_bg_selector = 0x7f080af1;
        public static final int detail_titlebar_icon_share = 0x7f080af0;
        public static final int detail_titlebar_icon_back = 0x7f080aef;
        public static final int detail_arrow_up_grey = 0x7f080aee;
        public static final int detail_arrow_down_grey = 0x7f080aed;
        public static final int common_directory_selector = 0x7f080aec;
        public static final int bookstore_to_shelf_white = 0x7f080aeb;
        public static final int book_default_cover = 0x7f080aea;
        public static final int audio_play_icon_clock_timing = 0x7f080ae9;
        public static final int audio_chapter_sort_up = 0x7f080ae8;
        public static final int audio_chapter_sort_down = 0x7f080ae7;
        public static final int alert_dialog_icon = 0x7f080ae6;
    }

    public static final class layout {
        public static final int base_card_banner_style1 = 0x7f0cfe01;
        public static final int audio_detail_column_list = 0x7f0cfe00;
        public static final int localstore_card_rich_audioinfo_fordetail = 0x7f0cc607;
        public static final int localstore_card_chapter = 0x7f0cc606;
        public static final int localstore_card_audioinfo_fordetail = 0x7f0cc605;
        public static final int localstore_card_audio_rich_col_3 = 0x7f0cc604;
        public static final int localstore_card_audio_intro_content = 0x7f0cc603;
        public static final int localstore_card_audio_detail_copyright = 0x7f0cc602;
        public static final int localstore_card_audio_col_3 = 0x7f0cc601;
        public static final int localaudiobookcardinfolist_1 = 0x7f0cc600;
        public static final int base_lantern_style = 0x7f0c04ec;
        public static final int audio_home_footer = 0x7f0cac08;
        public static final int audio_home_column_list = 0x7f0cac07;
        public static final int free_base_card_banner_style1 = 0x7f0cac06;
        public static final int common_recycle_layout = 0x7f0cac05;
        public static final int audio_home_card_banner = 0x7f0cac04;
        public static final int audio_classify_style = 0x7f0cac03;
        public static final int activity_audio_home_columnlist = 0x7f0cac02;
        public static final int activity_audio_home = 0x7f0cac01;
        public static final int activity_audio_classify = 0x7f0cac00;
        public static final int audio_home_gift_dialog = 0x7f0c0517;
        public static final int dialog_player_speed_item = 0x7f0c0516;
        public static final int audio_home_card_weal = 0x7f0c04e1;
        public static final int audio_home_card_style1p4 = 0x7f0c04e0;
        public static final int audio_home_card_style10 = 0x7f0c04df;
        public static final int audio_home_card_mvn = 0x7f0c04de;
        public static final int audio_home_card_mv3 = 0x7f0c04dd;
        public static final int audio_home_card_mh4 = 0x7f0c04dc;
        public static final int audio_home_card_mh3 = 0x7f0c04db;
        public static final int layout_float_play_controller = 0x7f0c04d9;
        public static final int audio_detail_chapter_list_item = 0x7f0c04d8;
        public static final int localbookstore_audio_detail_popupview = 0x7f0c04c4;
        public static final int localbookstore_audio_detail_firstchapter_list = 0x7f0c04c3;
        public static final int dialog_player_more = 0x7f0c04c2;
        public static final int dialog_player_clock_item = 0x7f0c04c1;
        public static final int audio_play_directory_tab_item = 0x7f0c04c0;
        public static final int audio_play_bottom_sheet_dialog_layout = 0x7f0c04bf;
        public static final int audio_detail_chapter_list_footer = 0x7f0c04be;
        public static final int audio_chapter_select_item = 0x7f0c04bd;
        public static final int activity_audio_book_play = 0x7f0c04bc;
    }

    public static final class string {
        public static final int update_s = 0x7f0f0be2;
        public static final int serialize_state_serialize = 0x7f0f0a64;
        public static final int serialize_state_finished = 0x7f0f0a63;
        public static final int audio_publish_copyright_info = 0x7f0f00fe;
        public static final int audio_books_more = 0x7f0f00c4;
        public static final int ten_thousand_zh = 0x7f0f0b41;
        public static final int million_zh = 0x7f0f06b5;
        public static final int audio_home_yesterday_shelf = 0x7f0f00e7;
        public static final int audio_home_today_shelf = 0x7f0f00e6;
        public static final int audio_home_other_shelf = 0x7f0f00df;
        public static final int audio_home_book_free = 0x7f0f00cd;
        public static final int load_more_status_end = 0x7f0f064f;
        public static final int listening_member_Library = 0x7f0f064d;
        public static final int classify_back_title = 0x7f0f02a2;
        public static final int audio_player_float_window = 0x7f0f00f6;
        public static final int audio_play_need_buy = 0x7f0f00ed;
        public static final int audio_play_completed = 0x7f0f00ea;
        public static final int audio_home_today_listen_time_no_data = 0x7f0f00e5;
        public static final int audio_home_today_listen_time_get_failed = 0x7f0f00e4;
        public static final int audio_home_title = 0x7f0f00e2;
        public static final int audio_classify_title = 0x7f0f00cc;
        public static final int more = 0x7f0f0730;
        public static final int audio_home_gift_count = 0x7f0f00d2;
        public static final int audio_home_gift_content = 0x7f0f00d1;
        public static final int view_holder_key = 0x7f0f0c18;
        public static final int net_disconnect_toast = 0x7f0f076f;
        public static final int monthly_vip_free_desc = 0x7f0f070f;
        public static final int audio_home_today_listen_time = 0x7f0f00e3;
        public static final int audio_home_tag1 = 0x7f0f00e1;
        public static final int audio_home_part = 0x7f0f00e0;
        public static final int audio_home_gift_ticket = 0x7f0f00dc;
        public static final int audio_home_gift_get_fail = 0x7f0f00d5;
        public static final int audio_home_gift_get_already = 0x7f0f00d4;
        public static final int audio_player_speed_title = 0x7f0f00fc;
        public static final int total_n_chapters = 0x7f0f0ba1;
        public static final int setting_network = 0x7f0f0a6c;
        public static final int refresh_network = 0x7f0f09cd;
        public static final int purchase_verification_failure = 0x7f0f0908;
        public static final int purchase_success = 0x7f0f0907;
        public static final int pulling_book_info = 0x7f0f0904;
        public static final int player_notification_book_name_for_no_wifi = 0x7f0f087c;
        public static final int player_dialog_time_unit = 0x7f0f0879;
        public static final int player_dialog_time_title = 0x7f0f0878;
        public static final int player_dialog_time_no = 0x7f0f0877;
        public static final int permission_access_faild = 0x7f0f086c;
        public static final int payment_problem_try_again = 0x7f0f0846;
        public static final int ok = 0x7f0f07b9;
        public static final int net_error_wait_retry = 0x7f0f0774;
        public static final int need_get_necessary_permission = 0x7f0f0768;
        public static final int music_play_login_hint = 0x7f0f0745;
        public static final int login_btn = 0x7f0f0672;
        public static final int history_dialog_tip = 0x7f0f05b6;
        public static final int granting_permission = 0x7f0f051b;
        public static final int exit_app = 0x7f0f0413;
        public static final int episode_n = 0x7f0f03fb;
        public static final int download_faile = 0x7f0f03bf;
        public static final int directory = 0x7f0f039a;
        public static final int dialog_shortcut_title = 0x7f0f0381;
        public static final int dialog_readfailed_title = 0x7f0f037d;
        public static final int detail_empty_text = 0x7f0f033b;
        public static final int click_retry = 0x7f0f02ac;
        public static final int cancel = 0x7f0f0232;
        public static final int buy_wait = 0x7f0f0229;
        public static final int bookshelf_add_success = 2131689918;
        public static final int base_net_error = 0x7f0f0145;
        public static final int audio_player_toast_chapters_fail = 0x7f0f00fd;
        public static final int audio_player_speed = 0x7f0f00fb;
        public static final int audio_player_recommend_text = 0x7f0f00fa;
        public static final int audio_player_progress_time_default = 0x7f0f00f8;
        public static final int audio_player_net_switch_note = 0x7f0f00f7;
        public static final int audio_player_directory = 0x7f0f00f5;
        public static final int audio_player_dialog_more_title = 0x7f0f00f4;
        public static final int audio_player_clock = 0x7f0f00f2;
        public static final int audio_player_bottom_download_pre = 0x7f0f00f0;
        public static final int audio_player_bottom_added_shelf = 0x7f0f00ef;
        public static final int audio_player_bottom_add_shelf = 0x7f0f00ee;
        public static final int audio_play_last_chapter = 0x7f0f00ec;
        public static final int audio_play_first_chapter = 0x7f0f00eb;
        public static final int audio_play_chapter_need_buy = 0x7f0f00e9;
        public static final int audio_logging = 0x7f0f00e8;
        public static final int audio_home_net_erro = 0x7f0f00de;
        public static final int audio_book_rerty = 0x7f0f00c3;
        public static final int audio_book_get_data_failed = 0x7f0f00c2;
        public static final int audio_author_info = 0x7f0f00c1;
        public static final int audio_all_chapter_interval = 0x7f0f00c0;
        public static final int alert_dialog_ok = 0x7f0f0081;
        public static final int alert_dialog_cloud_ok = 0x7f0f007e;
        public static final int alert_dialog_cancel = 0x7f0f0078;
        public static final int alarm_disk_not_available = 0x7f0f006c;
    }

    public static final class menu {
        public static final int audio_home_actions_icon = 0x7f0dac00;
    }
}
