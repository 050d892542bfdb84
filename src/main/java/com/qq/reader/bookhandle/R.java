package com.qq.reader.bookhandle;

public final class R {

    public static final class color {
/**
 * Holds one int resource ID for each color resource name. These are handles to look up through
 * Resources or ContextCompat, not ARGB colors. Every field is a static final int set from a
 * literal, so Java treats it as a compile-time constant and copies the number into every class
 * that reads it. Changing a value here has no effect on callers until they are rebuilt, and a
 * stale copy resolves to whichever entry now owns that number. The same constancy lets these
 * fields serve as switch case labels.
 */

    /**
     * IDs use Android's 0xPPTTEEEE layout: package, type and entry. Here 2131099649 is 0x7F060001,
     * which is package 0x7F, type 0x06 and entry 0x0001. Every field in this class shares the
     * 0x7F06 upper half, so they all belong to one resource type and differ only in the low 16
     * bits.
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
    public static final int accent_material_dark = 2131099674;
    public static final int accent_material_light = 2131099675;
    /**
     * Entry numbers are fixed by the resource table, not by position in this list.
     * accent_material_light is 2131099675 (entry 0x001B) and actionbar_bg is 2131099677 (entry
     * 0x001D), so an ID cannot be worked out by counting lines and must not be renumbered by hand.
     */
    public static final int actionbar_bg = 2131099677;
    public static final int actionbar_custom_title = 2131099678;
    /**
     * An ID does not show whether its resource is a single color or a color state list. When it is
     * a state list, Resources.getColor returns only its default color, so use getColorStateList to
     * get the per-state colors.
     */
    public static final int actionbar_text_color_c104_selector = 2131099679;
    public static final int activate_img_loading = 2131099680;
    /**
     * Prefixes do not get their own ranges. The androidx_core_ entries (2131099701, 2131099702)
     * share one sequence with the abc_, actionbar_ and audio_ entries around them, ordered only by
     * name.
     */
    public static final int androidx_core_ripple_material_light = 2131099701;
    public static final int androidx_core_secondary_text_default_material_light = 2131099702;
    public static final int audio_play_bg_transparent = 2131099705;
    public static final int audio_play_circle_bg = 2131099706;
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
    /**
     * Passing this constant straight to a setter that takes a color int, such as
     * TextView.setTextColor(int), paints the ID itself. 2131099741 is 0x7F06005D, and read as ARGB
     * its alpha byte is 0x7F, about half opacity. Resolve it first, for example with
     * ContextCompat.getColor(context, id).
     */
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
    public static final int chapter_pay_new_user_bt_textcolor_selector = 2131099892;
    public static final int circle_bitmap_bg = 2131099905;
    public static final int click_black_bg = 2131099910;
    /**
     * Order is by character code, not case-blind alphabetical order. colorAccent (2131099912)
     * comes before color_C101 (2131099915) because 'A' (65) sorts before '_' (95). Within this
     * class each ID is larger than the one listed above it.
     */
    public static final int colorAccent = 2131099912;
    public static final int colorPrimary = 2131099913;
    public static final int colorPrimaryDark = 2131099914;
    public static final int color_C101 = 2131099915;
    public static final int color_C101_30translucent = 2131099916;
    public static final int color_C101_50translucent = 2131099917;
    public static final int color_C102 = 2131099919;
    public static final int color_C103 = 2131099920;
    public static final int color_C103_50translucent = 2131099921;
    public static final int color_C104 = 2131099922;
    public static final int color_C105 = 2131099923;
    public static final int color_C106 = 2131099924;
    /**
     * A variant suffix makes a separate entry with its own ID. color_C106 is 2131099924 and
     * color_C106_night is 2131099925, and nothing here connects the two, so the caller has to pick
     * the variant.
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
    public static final int detail_card_author_rec_bg = 2131100026;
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
    public static final int emui_color_1 = 2131100093;
    public static final int emui_color_10 = 2131100094;
    public static final int emui_color_10_dark = 2131100095;
    public static final int emui_color_10_translucent = 2131100096;
    public static final int emui_color_11 = 2131100097;
    public static final int emui_color_11_dark = 2131100098;
    public static final int emui_color_11_translucent = 2131100099;
    /**
     * emui_color_1 is 2131100093, but emui_color_1_dark is 2131100100, seven entries later. It
     * comes after the emui_color_10 and emui_color_11 groups because '0' and '1' sort before '_'.
     */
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
    public static final int emui_color_fg_inverse_disable = 2131100141;
    public static final int emui_color_fg_inverse_disable_dark = 2131100142;
    public static final int emui_color_fg_inverse_disable_translucent = 2131100143;
    public static final int emui_color_fg_inverse_translucent = 2131100144;
    public static final int emui_color_fg_translucent = 2131100146;
    public static final int emui_color_gray_1 = 2131100147;
    /**
     * Digits compare one character at a time, so gray_10 (2131100148) falls between gray_1
     * (2131100147) and gray_2 (2131100149). The number in a name does not predict its ID.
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
    public static final int half_translate = 2131100420;
    public static final int highlighted_text_material_dark = 2131100501;
    public static final int highlighted_text_material_light = 2131100502;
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
    /**
     * material_grey_50 (2131100612) comes after grey_300 (2131100611) for the same reason: '5'
     * sorts after '3', so shades are not in numeric order.
     */
    public static final int material_grey_50 = 2131100612;
    public static final int material_grey_600 = 2131100613;
    public static final int material_grey_800 = 2131100614;
    public static final int material_grey_850 = 2131100615;
    public static final int material_grey_900 = 2131100616;
    public static final int music_playing_color = 2131100656;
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
     * obscure_color_0D heads its group because '0' sorts before '1'.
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
    public static final int player_notification_bg = 2131100763;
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
     * white ends the class at 2131101103, which is 0x7F0605AF, entry 1455. Every entry here stays
     * below 0x7F06FFFF, the last ID one type can hold.
     */
    public static final int white = 2131101101;
    public static final int white_button_bg_normal = 2131101102;
    public static final int white_button_bg_press = 2131101103;
    }

    public static final class dimen {
/**
 * Every field is an Android resource ID in the 0xPPTTEEEE form: PP is the package byte, TT the
 * resource type and EEEE the entry index. For 0x7f070002, PP is 0x7f, TT is 0x07 and EEEE is
 * 0x0002. All fields share PP 0x7f and TT 0x07, so the type byte alone tells these apart from IDs
 * of other resource types. An ID is only meaningful against the resource table packaged with these
 * exact numbers. A stale or altered number makes Resources return a different dimension or throw
 * Resources.NotFoundException. The $ is an ordinary identifier character here, so callers must
 * write R$dimen, not R.dimen, to reach this top-level class.
 */
	/**
	 * Each field is a static final int with a constant initializer, so Java inlines the number
	 * into every class that reads it. Changing a value here leaves already compiled callers
	 * holding the old number until they are rebuilt. Reading a field does not run this class's
	 * initialization. A caller turns an ID into pixels through Resources, and the chosen method
	 * changes the result. For a resource worth 1.5 px, getDimensionPixelSize rounds to 2 and
	 * getDimensionPixelOffset truncates to 1. getDimension returns 1.5 unrounded.
	 * getDimensionPixelSize also turns any non-zero value that would round to 0 into at least 1
	 * px, so a thin line never vanishes.
	 */
	public static final int abc_action_bar_content_inset_material = 0x7f070002;
	public static final int abc_action_bar_content_inset_with_nav = 0x7f070003;
	public static final int abc_action_bar_default_height_material = 0x7f070004;
	public static final int abc_action_bar_default_padding_end_material = 0x7f070005;
	public static final int abc_action_bar_default_padding_start_material = 0x7f070006;
	public static final int abc_action_bar_elevation_material = 0x7f070007;
	public static final int abc_action_bar_icon_vertical_padding_material = 0x7f070008;
	public static final int abc_action_bar_overflow_padding_end_material = 0x7f070009;
	public static final int abc_action_bar_overflow_padding_start_material = 0x7f07000a;
	public static final int abc_action_bar_stacked_max_height = 0x7f07000b;
	public static final int abc_action_bar_stacked_tab_max_width = 0x7f07000c;
	public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f07000d;
	public static final int abc_action_bar_subtitle_top_margin_material = 0x7f07000e;
	public static final int abc_action_button_min_height_material = 0x7f07000f;
	public static final int abc_action_button_min_width_material = 0x7f070010;
	public static final int abc_action_button_min_width_overflow_material = 0x7f070011;
	public static final int abc_alert_dialog_button_bar_height = 0x7f070012;
	public static final int abc_alert_dialog_button_dimen = 0x7f070013;
	public static final int abc_button_inset_horizontal_material = 0x7f070014;
	public static final int abc_button_inset_vertical_material = 0x7f070015;
	public static final int abc_button_padding_horizontal_material = 0x7f070016;
	public static final int abc_button_padding_vertical_material = 0x7f070017;
	public static final int abc_cascading_menus_min_smallest_width = 0x7f070018;
	public static final int abc_config_prefDialogWidth = 0x7f070019;
	public static final int abc_control_corner_material = 0x7f07001a;
	public static final int abc_control_inset_material = 0x7f07001b;
	public static final int abc_control_padding_material = 0x7f07001c;
	public static final int abc_dialog_corner_radius_material = 0x7f07001d;
	public static final int abc_dialog_fixed_height_major = 0x7f07001e;
	public static final int abc_dialog_fixed_height_minor = 0x7f07001f;
	public static final int abc_dialog_fixed_width_major = 0x7f070020;
	public static final int abc_dialog_fixed_width_minor = 0x7f070021;
	public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f070022;
	public static final int abc_dialog_list_padding_top_no_title = 0x7f070023;
	public static final int abc_dialog_min_width_major = 0x7f070024;
	public static final int abc_dialog_min_width_minor = 0x7f070025;
	public static final int abc_dialog_padding_material = 0x7f070026;
	public static final int abc_dialog_padding_top_material = 0x7f070027;
	public static final int abc_dialog_title_divider_material = 0x7f070028;
	/**
	 * Only the ID is fixed here; the resource decides whether the entry holds a length with a unit
	 * or a bare number. Check the resource before picking getDimension or a TypedValue read for
	 * entries whose names speak of alpha.
	 */
	public static final int abc_disabled_alpha_material_dark = 0x7f070029;
	public static final int abc_disabled_alpha_material_light = 0x7f07002a;
	public static final int abc_dropdownitem_icon_width = 0x7f07002b;
	public static final int abc_dropdownitem_text_padding_left = 0x7f07002c;
	public static final int abc_dropdownitem_text_padding_right = 0x7f07002d;
	public static final int abc_edit_text_inset_bottom_material = 0x7f07002e;
	public static final int abc_edit_text_inset_horizontal_material = 0x7f07002f;
	public static final int abc_edit_text_inset_top_material = 0x7f070030;
	public static final int abc_floating_window_z = 0x7f070031;
	public static final int abc_list_item_height_large_material = 0x7f070032;
	public static final int abc_list_item_height_material = 0x7f070033;
	public static final int abc_list_item_height_small_material = 0x7f070034;
	public static final int abc_list_item_padding_horizontal_material = 0x7f070035;
	public static final int abc_panel_menu_list_width = 0x7f070036;
	public static final int abc_progress_bar_height_material = 0x7f070037;
	public static final int abc_search_view_preferred_height = 0x7f070038;
	public static final int abc_search_view_preferred_width = 0x7f070039;
	public static final int abc_seekbar_track_background_height_material = 0x7f07003a;
	public static final int abc_seekbar_track_progress_height_material = 0x7f07003b;
	public static final int abc_select_dialog_padding_start_material = 0x7f07003c;
	public static final int abc_star_big = 0x7f07003d;
	public static final int abc_star_medium = 0x7f07003e;
	public static final int abc_star_small = 0x7f07003f;
	public static final int abc_switch_padding = 0x7f070040;
	public static final int abc_text_size_body_1_material = 0x7f070041;
	public static final int abc_text_size_body_2_material = 0x7f070042;
	public static final int abc_text_size_button_material = 0x7f070043;
	public static final int abc_text_size_caption_material = 0x7f070044;
	public static final int abc_text_size_display_1_material = 0x7f070045;
	public static final int abc_text_size_display_2_material = 0x7f070046;
	public static final int abc_text_size_display_3_material = 0x7f070047;
	public static final int abc_text_size_display_4_material = 0x7f070048;
	public static final int abc_text_size_headline_material = 0x7f070049;
	public static final int abc_text_size_large_material = 0x7f07004a;
	public static final int abc_text_size_medium_material = 0x7f07004b;
	public static final int abc_text_size_menu_header_material = 0x7f07004c;
	public static final int abc_text_size_menu_material = 0x7f07004d;
	public static final int abc_text_size_small_material = 0x7f07004e;
	public static final int abc_text_size_subhead_material = 0x7f07004f;
	public static final int abc_text_size_subtitle_material_toolbar = 0x7f070050;
	public static final int abc_text_size_title_material = 0x7f070051;
	public static final int abc_text_size_title_material_toolbar = 0x7f070052;
	/**
	 * Entry indexes here jump from 0x0052 to 0x0054, and later from 0x0056 to 0x0059. The numbers
	 * are not contiguous, so an ID must never be computed by adding an offset to another ID.
	 * Always name the field.
	 */
	public static final int activity_horizontal_margin = 0x7f070054;
	public static final int activity_vertical_margin = 0x7f070056;
	public static final int audio_and_read_tip_marginright = 0x7f070059;
	public static final int audio_and_read_tip_margintop = 0x7f07005a;
	public static final int banner_bg_margin_16 = 0x7f070068;
	public static final int banner_bg_margin_21 = 0x7f070069;
	public static final int banner_bg_margin_24 = 0x7f07006a;
	public static final int banner_bg_margin_28 = 0x7f07006b;
	public static final int banner_bg_margin_32 = 0x7f07006c;
	public static final int banner_bg_margin_40 = 0x7f07006d;
	public static final int banner_commodity_margin_12 = 0x7f07006e;
	public static final int banner_commodity_width_52 = 0x7f07006f;
	public static final int banner_commodity_width_72 = 0x7f070070;
	public static final int banner_height_184 = 0x7f070071;
	public static final int banner_height_224 = 0x7f070072;
	public static final int banner_pad_margin_8 = 0x7f070073;
	public static final int batdownload_tip_marginRight = 0x7f070074;
	public static final int batdownload_tip_marginTop = 0x7f070075;
	public static final int bightmodel_tip_height = 0x7f070082;
	public static final int bightmodel_tip_width = 0x7f070083;
	public static final int book_coin_charge_item_coin_size = 0x7f070084;
	public static final int book_coin_charge_item_space = 0x7f070085;
	public static final int book_shelf_header_adv_with_reflection_margin_top = 0x7f07008f;
	public static final int bookshelf_history_tip_marginright = 0x7f0700a2;
	public static final int bookshelf_history_tip_margintop = 0x7f0700a3;
	public static final int bookshelf_manage_tip_marginright = 0x7f0700af;
	public static final int bookshelf_manage_tip_margintop = 0x7f0700b0;
	public static final int bookshelf_sign_tip_marginright = 0x7f0700bc;
	public static final int bookshelf_sign_tip_margintop = 0x7f0700bd;
	public static final int bookstore_searchbar_height = 0x7f0700ce;
	public static final int bookstore_titlerbar_height = 0x7f0700d1;
	public static final int bookstore_titlerbar_padding_top = 0x7f0700d2;
	public static final int bottom_linear_menu_item_padding_left = 0x7f0700d4;
	public static final int bottom_linear_menu_item_padding_right = 0x7f0700d5;
	public static final int button_common_left_right_margin16 = 0x7f0700d6;
	public static final int button_common_mini_height40 = 0x7f0700d7;
	public static final int button_dialog_small_mini_height40 = 0x7f0700db;
	public static final int button_dialog_small_mini_width75 = 0x7f0700dc;
	public static final int button_small_mini_height24 = 0x7f0700e2;
	public static final int button_small_mini_width50 = 0x7f0700e3;
	public static final int card_base_divider_height = 0x7f0700e9;
	public static final int card_rank_book_desc_max_width = 0x7f0700ea;
	public static final int card_rank_book_name_max_width = 0x7f0700eb;
	public static final int chapter_pay_btn_charge_width = 0x7f0700f1;
	public static final int chapter_pay_btn_confirm_width = 0x7f0700f2;
	public static final int chapter_pay_item_padding_left = 0x7f0700f3;
	public static final int cloud_book_list_item_padding_left = 0x7f0700ff;
	public static final int cloud_book_list_item_padding_right = 0x7f070100;
	public static final int color_circle_loading_strokewidth = 0x7f070119;
	public static final int color_loading_view_default_length = 0x7f07011a;
	public static final int color_search_view_width = 0x7f07011b;
	public static final int common_cover_shadow_height = 0x7f070130;
	public static final int common_cover_shadow_width = 0x7f070131;
	public static final int common_divider_div_height = 0x7f070132;
	public static final int common_divider_height_thick = 0x7f070133;
	public static final int common_divider_height_thin = 0x7f070134;
	/**
	 * The number in a common_dp_ name is a label, not the value. The value lives in the resource
	 * and can differ per configuration, and a layout or code path gets the pixels only at run
	 * time. The name is never parsed anywhere in this file.
	 */
	public static final int common_dp_07 = 0x7f070136;
	public static final int common_dp_1 = 0x7f070137;
	public static final int common_dp_10 = 0x7f070138;
	/**
	 * Fields and their entry indexes follow character order of the names, not numeric order.
	 * common_dp_100 (0x0139) sits between common_dp_10 (0x0138) and common_dp_104 (0x013a), and
	 * common_dp_11 comes only after common_dp_104.
	 */
	public static final int common_dp_100 = 0x7f070139;
	public static final int common_dp_104 = 0x7f07013a;
	public static final int common_dp_11 = 0x7f07013b;
	public static final int common_dp_110 = 0x7f07013c;
	public static final int common_dp_114 = 0x7f07013e;
	public static final int common_dp_12 = 0x7f07013f;
	public static final int common_dp_122 = 0x7f070140;
	public static final int common_dp_13 = 0x7f070141;
	public static final int common_dp_134 = 0x7f070142;
	public static final int common_dp_138 = 0x7f070143;
	public static final int common_dp_14 = 0x7f070144;
	public static final int common_dp_140 = 0x7f070145;
	public static final int common_dp_142 = 0x7f070146;
	public static final int common_dp_15 = 0x7f070147;
	public static final int common_dp_154 = 0x7f070148;
	public static final int common_dp_16 = 0x7f070149;
	public static final int common_dp_160 = 0x7f07014a;
	public static final int common_dp_164 = 0x7f07014b;
	public static final int common_dp_17 = 0x7f07014c;
	public static final int common_dp_18 = 0x7f07014e;
	public static final int common_dp_185 = 0x7f07014f;
	public static final int common_dp_19 = 0x7f070150;
	public static final int common_dp_192 = 0x7f070151;
	public static final int common_dp_196 = 0x7f070152;
	/**
	 * The underscore ('_', 0x5F) sorts after every digit ('9' is 0x39). That is why common_dp_1_3
	 * follows common_dp_196 rather than common_dp_1. Searching this list by numeric position will
	 * miss such fields.
	 */
	public static final int common_dp_1_3 = 0x7f070153;
	public static final int common_dp_2 = 0x7f070154;
	public static final int common_dp_20 = 0x7f070155;
	public static final int common_dp_21 = 0x7f070156;
	public static final int common_dp_22 = 0x7f070157;
	public static final int common_dp_23 = 0x7f070158;
	public static final int common_dp_24 = 0x7f070159;
	public static final int common_dp_240 = 0x7f07015a;
	public static final int common_dp_25 = 0x7f07015b;
	public static final int common_dp_26 = 0x7f07015c;
	public static final int common_dp_27 = 0x7f07015d;
	public static final int common_dp_28 = 0x7f07015f;
	public static final int common_dp_29 = 0x7f070160;
	public static final int common_dp_290 = 0x7f070161;
	public static final int common_dp_3 = 0x7f070162;
	public static final int common_dp_30 = 0x7f070163;
	public static final int common_dp_300 = 0x7f070164;
	public static final int common_dp_31 = 0x7f070165;
	public static final int common_dp_312 = 0x7f070166;
	public static final int common_dp_32 = 0x7f070167;
	public static final int common_dp_33 = 0x7f070168;
	public static final int common_dp_34 = 0x7f070169;
	public static final int common_dp_340 = 0x7f07016a;
	public static final int common_dp_35 = 0x7f07016b;
	public static final int common_dp_36 = 0x7f07016c;
	public static final int common_dp_360 = 0x7f07016d;
	public static final int common_dp_37 = 0x7f07016e;
	public static final int common_dp_38 = 0x7f07016f;
	public static final int common_dp_4 = 0x7f070171;
	public static final int common_dp_40 = 0x7f070172;
	public static final int common_dp_42 = 0x7f070173;
	public static final int common_dp_44 = 0x7f070174;
	public static final int common_dp_46 = 0x7f070175;
	public static final int common_dp_48 = 0x7f070176;
	public static final int common_dp_5 = 0x7f070177;
	public static final int common_dp_50 = 0x7f070178;
	public static final int common_dp_52 = 0x7f070179;
	public static final int common_dp_54 = 0x7f07017a;
	public static final int common_dp_55 = 0x7f07017b;
	public static final int common_dp_56 = 0x7f07017c;
	public static final int common_dp_58 = 0x7f07017d;
	public static final int common_dp_6 = 0x7f07017e;
	public static final int common_dp_60 = 0x7f07017f;
	public static final int common_dp_62 = 0x7f070180;
	public static final int common_dp_63 = 0x7f070181;
	public static final int common_dp_64 = 0x7f070182;
	public static final int common_dp_65 = 0x7f070183;
	public static final int common_dp_68 = 0x7f070185;
	public static final int common_dp_7 = 0x7f070186;
	public static final int common_dp_70 = 0x7f070187;
	public static final int common_dp_72 = 0x7f070189;
	public static final int common_dp_73 = 0x7f07018a;
	public static final int common_dp_74 = 0x7f07018b;
	public static final int common_dp_76 = 0x7f07018c;
	public static final int common_dp_78 = 0x7f07018d;
	/**
	 * common_dp_7_5 follows common_dp_78 for the same character-order reason. It is a separate ID
	 * from common_dp_7 and common_dp_75-like names, and it holds no value derived from them.
	 */
	public static final int common_dp_7_5 = 0x7f07018e;
	public static final int common_dp_8 = 0x7f07018f;
	public static final int common_dp_80 = 0x7f070190;
	public static final int common_dp_82 = 0x7f070191;
	public static final int common_dp_83 = 0x7f070192;
	public static final int common_dp_84 = 0x7f070193;
	public static final int common_dp_88 = 0x7f070194;
	public static final int common_dp_9 = 0x7f070195;
	public static final int common_dp_90 = 0x7f070196;
	public static final int common_dp_93 = 0x7f070197;
	public static final int common_dp_98 = 0x7f070198;
	public static final int common_icon_left_margin = 0x7f070199;
	public static final int common_left_right_margin = 0x7f07019a;
	public static final int common_left_right_padding = 0x7f07019b;
	/**
	 * A name starting with common_sp_ does not make the value scale with the user's font size. The
	 * scaling depends on the unit stored in the resource. getDimension applies whatever unit the
	 * resource holds, so results for an sp resource change when the font scale changes, while a dp
	 * resource does not.
	 */
	public static final int common_sp_1 = 0x7f07019d;
	public static final int common_sp_10 = 0x7f07019e;
	public static final int common_sp_12 = 0x7f07019f;
	public static final int common_sp_13 = 0x7f0701a0;
	public static final int common_sp_14 = 0x7f0701a1;
	public static final int common_sp_15 = 0x7f0701a2;
	public static final int common_sp_16 = 0x7f0701a3;
	public static final int common_sp_17 = 0x7f0701a4;
	public static final int common_sp_18 = 0x7f0701a5;
	public static final int common_sp_19 = 0x7f0701a6;
	public static final int common_sp_20 = 0x7f0701a7;
	public static final int common_sp_22 = 0x7f0701a8;
	public static final int common_sp_24 = 0x7f0701a9;
	public static final int common_sp_8 = 0x7f0701aa;
	/**
	 * The common_textsize_ entries have their own IDs, distinct from the common_sp_ ones. Two
	 * fields holding equal sizes today still have to be changed one by one in the resources.
	 */
	public static final int common_textsize_datainfo = 0x7f0701ab;
	public static final int common_textsize_introduction = 0x7f0701ac;
	public static final int common_textsize_link = 0x7f0701ad;
	public static final int common_textsize_primary = 0x7f0701ae;
	public static final int common_textsize_secondary = 0x7f0701af;
	public static final int common_textsize_third = 0x7f0701b0;
	public static final int common_title_back_icon_right_left_padding = 0x7f0701b1;
	public static final int compat_button_inset_horizontal_material = 0x7f0701b3;
	public static final int compat_button_inset_vertical_material = 0x7f0701b4;
	public static final int compat_button_padding_horizontal_material = 0x7f0701b5;
	public static final int compat_button_padding_vertical_material = 0x7f0701b6;
	public static final int compat_control_corner_material = 0x7f0701b7;
	public static final int compat_notification_large_icon_max_height = 0x7f0701b8;
	public static final int compat_notification_large_icon_max_width = 0x7f0701b9;
	public static final int corner_background_margin_left_right = 0x7f0701bb;
	public static final int devider_height = 0x7f0701ef;
	/**
	 * disabled_alpha_material_dark (0x01f3) and abc_disabled_alpha_material_dark (0x0029) are
	 * different IDs. Nothing here ties their values together, so updating one leaves the other as
	 * it was.
	 */
	public static final int disabled_alpha_material_dark = 0x7f0701f3;
	public static final int disabled_alpha_material_light = 0x7f0701f4;
	public static final int discover_tip_save_margin_left = 0x7f0701f5;
	public static final int discover_tip_save_margin_top_1 = 0x7f0701f6;
	public static final int discover_tip_save_margin_top_2 = 0x7f0701f7;
	public static final int download_bar_height = 0x7f0701fd;
	public static final int download_bar_item_icon_size = 0x7f0701fe;
	public static final int download_bar_item_min_text = 0x7f0701ff;
	public static final int download_bar_item_text = 0x7f070200;
	public static final int empty_page_bottom_padding = 0x7f070216;
	public static final int empty_page_button_margin = 0x7f070217;
	public static final int empty_page_icon_margin_bottom = 0x7f070218;
	public static final int empty_page_icon_width_height = 0x7f070219;
	public static final int empty_page_left_right_padding = 0x7f07021a;
	public static final int empty_page_line_space = 0x7f07021b;
	public static final int empty_page_text_margin = 0x7f07021c;
	public static final int empty_page_top_padding = 0x7f07021d;
	public static final int emui_5_dialog_padding_horizontal = 0x7f07021e;
	public static final int emui_5_dialog_padding_top = 0x7f07021f;
	public static final int emui_corner_radius_grid = 0x7f070220;
	public static final int emui_corner_radius_icon = 0x7f070221;
	public static final int emui_corner_radius_large = 0x7f070222;
	public static final int emui_corner_radius_mediums = 0x7f070223;
	public static final int emui_corner_radius_notification = 0x7f070224;
	public static final int emui_corner_radius_small = 0x7f070225;
	public static final int emui_corner_radius_xsmal = 0x7f070226;
	public static final int emui_dimens_card_end = 0x7f070227;
	public static final int emui_dimens_card_middle = 0x7f070228;
	public static final int emui_dimens_card_start = 0x7f070229;
	public static final int emui_dimens_default_bottom_fixed = 0x7f07022a;
	public static final int emui_dimens_default_bottom_flexible = 0x7f07022b;
	public static final int emui_dimens_default_end = 0x7f07022c;
	public static final int emui_dimens_default_start = 0x7f07022d;
	public static final int emui_dimens_default_top = 0x7f07022e;
	public static final int emui_dimens_element_horizontal_large = 0x7f07022f;
	public static final int emui_dimens_element_horizontal_middle = 0x7f070230;
	public static final int emui_dimens_element_vertical_large = 0x7f070231;
	public static final int emui_dimens_element_vertical_middle = 0x7f070232;
	public static final int emui_dimens_max_end = 0x7f070233;
	public static final int emui_dimens_max_start = 0x7f070234;
	public static final int emui_dimens_text_horizontal = 0x7f070235;
	public static final int emui_dimens_text_margin_fifth = 0x7f070236;
	public static final int emui_dimens_text_margin_fourth = 0x7f070237;
	public static final int emui_dimens_text_margin_primary = 0x7f070238;
	public static final int emui_dimens_text_margin_secondary = 0x7f070239;
	public static final int emui_dimens_text_margin_tertiary = 0x7f07023a;
	public static final int emui_dimens_text_vertical = 0x7f07023b;
	/**
	 * The plain, _dark and _translucent entries in each emui_ alpha group are three independent
	 * IDs. No lookup here falls back from one to another. The caller alone chooses which variant
	 * applies to the current theme.
	 */
	public static final int emui_disabled_alpha = 0x7f07023c;
	public static final int emui_disabled_alpha_dark = 0x7f07023d;
	public static final int emui_disabled_alpha_translucent = 0x7f07023e;
	public static final int emui_divider_alpha = 0x7f07023f;
	public static final int emui_divider_alpha_dark = 0x7f070240;
	public static final int emui_divider_alpha_translucent = 0x7f070241;
	public static final int emui_highlight_bg_alpha = 0x7f070242;
	public static final int emui_highlight_bg_alpha_dark = 0x7f070243;
	public static final int emui_highlight_bg_alpha_translucent = 0x7f070244;
	public static final int emui_master_body_1 = 0x7f070245;
	public static final int emui_master_body_2 = 0x7f070246;
	public static final int emui_master_caption_1 = 0x7f070247;
	public static final int emui_master_caption_2 = 0x7f070248;
	public static final int emui_master_display_1 = 0x7f070249;
	public static final int emui_master_display_2 = 0x7f07024a;
	public static final int emui_master_display_3 = 0x7f07024b;
	public static final int emui_master_display_4 = 0x7f07024c;
	public static final int emui_master_display_5 = 0x7f07024d;
	public static final int emui_master_subtitle = 0x7f07024e;
	public static final int emui_master_title_1 = 0x7f07024f;
	public static final int emui_master_title_2 = 0x7f070250;
	public static final int emui_normal_bg_alpha = 0x7f070251;
	public static final int emui_normal_bg_alpha_dark = 0x7f070252;
	public static final int emui_normal_bg_alpha_translucent = 0x7f070253;
	public static final int emui_primary_content_alpha = 0x7f070254;
	public static final int emui_primary_content_alpha_dark = 0x7f070255;
	public static final int emui_primary_content_alpha_translucent = 0x7f070256;
	public static final int emui_secondary_content_alpha = 0x7f070257;
	public static final int emui_secondary_content_alpha_dark = 0x7f070258;
	public static final int emui_secondary_content_alpha_translucent = 0x7f070259;
	public static final int emui_tertiary_content_alpha = 0x7f07025a;
	public static final int emui_tertiary_content_alpha_dark = 0x7f07025b;
	public static final int emui_tertiary_content_alpha_translucent = 0x7f07025c;
	/**
	 * emui_text_size_ entries and emui_master_ entries are separate IDs even where their suffixes
	 * look alike. Code that swaps one family for the other changes which resource is read.
	 */
	public static final int emui_text_size_body1 = 0x7f07025d;
	public static final int emui_text_size_body2 = 0x7f07025e;
	public static final int emui_text_size_body3 = 0x7f07025f;
	public static final int emui_text_size_button1 = 0x7f070260;
	public static final int emui_text_size_button2 = 0x7f070261;
	public static final int emui_text_size_caption = 0x7f070262;
	public static final int emui_text_size_headline1 = 0x7f070263;
	public static final int emui_text_size_headline2 = 0x7f070264;
	public static final int emui_text_size_headline3 = 0x7f070265;
	public static final int emui_text_size_headline4 = 0x7f070266;
	public static final int emui_text_size_headline5 = 0x7f070267;
	public static final int emui_text_size_headline6 = 0x7f070268;
	public static final int emui_text_size_headline7 = 0x7f070269;
	public static final int emui_text_size_overline = 0x7f07026a;
	public static final int emui_text_size_space_large = 0x7f07026b;
	public static final int emui_text_size_space_short = 0x7f07026c;
	public static final int emui_text_size_subtitle1 = 0x7f07026d;
	public static final int emui_text_size_subtitle2 = 0x7f07026e;
	public static final int emui_text_size_subtitle3 = 0x7f07026f;
	public static final int emui_tips_bg_alpha = 0x7f070270;
	public static final int emui_tips_bg_alpha_dark = 0x7f070271;
	public static final int emui_tips_bg_alpha_translucent = 0x7f070272;
	public static final int fastscroll_default_thickness = 0x7f070279;
	public static final int fastscroll_margin = 0x7f07027a;
	public static final int fastscroll_minimum_range = 0x7f07027b;
	public static final int fastscroll_overlay_size = 0x7f07027c;
	public static final int fastscroll_thumb_height = 0x7f07027d;
	public static final int fastscroll_thumb_width = 0x7f07027e;
	public static final int feed_item_adv_padding_left_right = 0x7f07028e;
	public static final int feed_item_adv_padding_top_bottom = 0x7f07028f;
	public static final int feed_item_base_padding_bottom = 0x7f070290;
	public static final int feed_item_base_padding_left = 0x7f070291;
	public static final int feed_item_base_padding_right = 0x7f070292;
	public static final int feed_item_base_padding_top = 0x7f070293;
	public static final int feed_item_cover_padding_right = 0x7f070294;
	public static final int feed_item_title_padding_bottom = 0x7f070295;
	public static final int feed_item_title_padding_top = 0x7f070296;
	public static final int feed_tip_width = 0x7f07029a;
	public static final int focuscategory_tip_margin_right = 0x7f0702dc;
	public static final int focuscategory_tip_margin_top = 0x7f0702dd;
	public static final int grid_width = 0x7f0702e3;
	public static final int highlight_alpha_material_colored = 0x7f070348;
	public static final int highlight_alpha_material_dark = 0x7f070349;
	public static final int highlight_alpha_material_light = 0x7f07034a;
	public static final int hint_alpha_material_dark = 0x7f07034b;
	public static final int hint_alpha_material_light = 0x7f07034c;
	public static final int hint_pressed_alpha_material_dark = 0x7f07034d;
	public static final int hint_pressed_alpha_material_light = 0x7f07034e;
	public static final int hwbottomnav_divider_height = 0x7f070350;
	public static final int hwbottomnav_item_horizontal_padding = 0x7f070351;
	public static final int hwbottomnav_item_icon_size = 0x7f070352;
	public static final int hwbottomnav_item_land_minheight = 0x7f070353;
	public static final int hwbottomnav_item_port_minheight = 0x7f070354;
	public static final int hwbottomnav_item_red_dot_radius = 0x7f070355;
	public static final int hwbottomnav_item_start_magin = 0x7f070356;
	public static final int hwbottomnav_item_text_margin = 0x7f070357;
	public static final int hwbottomnav_item_top_margin = 0x7f070358;
	public static final int hwbottomnav_item_vertical_add_padding = 0x7f070359;
	public static final int hwbottomnav_item_vertical_padding = 0x7f07035a;
	public static final int hwbottomnav_single_icon_extend_size_land = 0x7f07035b;
	public static final int hwbottomnav_single_icon_extend_size_port = 0x7f07035c;
	public static final int hwbottomnav_single_icon_extend_top_margin = 0x7f07035d;
	public static final int hwbottomnav_single_icon_normal_size_land = 0x7f07035e;
	public static final int hwbottomnav_single_icon_normal_size_port = 0x7f07035f;
	public static final int hwedittext_dimens_max_end = 0x7f07037d;
	public static final int hwedittext_dimens_max_start = 0x7f07037e;
	public static final int hwedittext_dimens_text_margin_fifth = 0x7f07037f;
	public static final int hwedittext_dimens_text_margin_fourth = 0x7f070380;
	public static final int hwedittext_disable_alpha = 0x7f070381;
	public static final int hwedittext_icon_text_layout_bubble_icon_hot_width = 0x7f070382;
	public static final int hwedittext_icon_text_layout_image_size = 0x7f070383;
	public static final int hwedittext_linear_combination_min_height = 0x7f070384;
	public static final int hwedittext_min_height = 0x7f070385;
	public static final int indicator_default_bottom_margin = 0x7f070387;
	public static final int indicator_default_gap = 0x7f070388;
	public static final int indicator_default_selected_dot_size = 0x7f070389;
	public static final int indicator_default_strokewidth = 0x7f07038a;
	public static final int indicator_default_top_margin = 0x7f07038b;
	public static final int indicator_default_unselected_dot_size = 0x7f07038c;
	public static final int ink_screen_tip_height = 0x7f07038d;
	public static final int ink_screen_tip_width = 0x7f07038e;
	public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f07038f;
	public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f070390;
	public static final int item_touch_helper_swipe_escape_velocity = 0x7f070391;
	public static final int line_space_normal = 0x7f070394;
	public static final int line_space_small = 0x7f070395;
	public static final int linespacing_l = 0x7f070396;
	public static final int linespacing_m = 0x7f070397;
	public static final int linespacing_s = 0x7f070398;
	public static final int loading_empty_icon_height = 0x7f07039f;
	public static final int loading_empty_icon_width = 0x7f0703a0;
	public static final int loading_empty_margin_top = 0x7f0703a1;
	public static final int loading_failed_icon_height = 0x7f0703a2;
	public static final int loading_failed_icon_width = 0x7f0703a3;
	public static final int loading_failed_margin_top = 0x7f0703a4;
	/**
	 * loading_icon_40x40, loading_icon_54x54 and loading_icon_80x80 each hold one dimension. The
	 * square shape in the name is not enforced here, so a caller needing width and height reads
	 * the same ID twice.
	 */
	public static final int loading_icon_40x40 = 0x7f0703a5;
	public static final int loading_icon_54x54 = 0x7f0703a6;
	public static final int loading_icon_80x80 = 0x7f0703a7;
	public static final int localstore_detail_booklist_cover_height = 0x7f0703b9;
	public static final int localstore_detail_booklist_cover_width = 0x7f0703ba;
	public static final int localstore_imgsize_mid_cover_height = 0x7f0703cd;
	public static final int localstore_imgsize_mid_cover_width = 0x7f0703ce;
	public static final int localstore_textsize_13 = 0x7f0703db;
	public static final int localstore_textsize_16 = 0x7f0703dd;
	public static final int localstore_textsize_18 = 0x7f0703de;
	public static final int maintab_tip_discover_margin_left = 0x7f0703eb;
	public static final int maintab_tip_feed_margin_left = 0x7f0703ec;
	public static final int maintab_tip_img_height = 0x7f0703ed;
	public static final int maintab_tip_img_width = 0x7f0703ee;
	public static final int maintab_tip_margin_bottom = 0x7f0703ef;
	public static final int maintab_tip_margin_left = 0x7f0703f0;
	/**
	 * margin_16, margin_24, margin_6 and margin_8 follow the same character order as common_dp_.
	 * margin_6 lands after margin_24, and the index 0x03f3 says nothing about size.
	 */
	public static final int margin_16 = 0x7f0703f1;
	public static final int margin_24 = 0x7f0703f2;
	public static final int margin_6 = 0x7f0703f3;
	public static final int margin_8 = 0x7f0703f4;
	public static final int margin_l = 0x7f0703f5;
	public static final int margin_left = 0x7f0703f6;
	public static final int margin_m = 0x7f0703f7;
	public static final int margin_s = 0x7f0703f8;
	public static final int margin_sub_end = 0x7f0703f9;
	public static final int margin_sub_start = 0x7f0703fa;
	public static final int margin_top = 0x7f0703fb;
	public static final int margin_vertical = 0x7f0703fc;
	public static final int margin_xl = 0x7f0703fd;
	public static final int margin_xs = 0x7f0703fe;
	public static final int message_dialog_btn_height = 0x7f0703ff;
	public static final int notification_action_icon_size = 0x7f070438;
	public static final int notification_action_text_size = 0x7f070439;
	public static final int notification_big_circle_margin = 0x7f07043a;
	public static final int notification_content_margin_start = 0x7f07043b;
	public static final int notification_large_icon_height = 0x7f07043c;
	public static final int notification_large_icon_width = 0x7f07043d;
	public static final int notification_main_column_padding_top = 0x7f07043e;
	public static final int notification_media_narrow_margin = 0x7f07043f;
	public static final int notification_right_icon_size = 0x7f070440;
	public static final int notification_right_side_padding_top = 0x7f070441;
	public static final int notification_small_icon_background_padding = 0x7f070442;
	public static final int notification_small_icon_size_as_large = 0x7f070443;
	public static final int notification_subtext_size = 0x7f070444;
	public static final int notification_top_pad = 0x7f070445;
	public static final int notification_top_pad_large_text = 0x7f070446;
	public static final int number_indicator_textsize = 0x7f070447;
	public static final int oppo_text_size_class_1 = 0x7f070449;
	public static final int oppo_text_size_class_2 = 0x7f07044a;
	public static final int oppo_text_size_class_3 = 0x7f07044b;
	public static final int oppo_text_size_class_4 = 0x7f07044c;
	public static final int oppo_text_size_class_5 = 0x7f07044d;
	public static final int oppo_text_size_class_6 = 0x7f07044e;
	public static final int original_titlerbar_height = 0x7f07044f;
	public static final int original_titlerbar_left_right_padding = 0x7f070450;
	public static final int padding_l = 0x7f070451;
	public static final int padding_m = 0x7f070452;
	public static final int padding_s = 0x7f070453;
	public static final int padding_xl = 0x7f070454;
	public static final int padding_xs = 0x7f070455;
	public static final int radius_l = 0x7f07047e;
	public static final int radius_m = 0x7f07047f;
	public static final int radius_s = 0x7f070480;
	public static final int readerpage_chapter_batch_buy_tag_height = 0x7f0704a1;
	public static final int readerpage_chapter_batch_buy_tag_margin_left = 0x7f0704a2;
	public static final int readerpage_chapter_batch_buy_tag_margin_top = 0x7f0704a3;
	public static final int readerpage_chapter_batch_buy_tag_padding_left = 0x7f0704a4;
	public static final int readerpage_chapter_batch_buy_tag_textSize = 0x7f0704a5;
	public static final int readpage_more_setting_padding_left = 0x7f0704aa;
	public static final int recommend_grid_padingbottom = 0x7f0704ac;
	public static final int recommend_grid_padingtop = 0x7f0704ad;
	public static final int recommend_topbanner_bannerMaginLeft = 0x7f0704ae;
	public static final int recommend_topbanner_bannerMarginRight = 0x7f0704af;
	public static final int recommend_topbanner_bannerPading = 0x7f0704b0;
	public static final int recommend_topbanner_bannerPading_pad = 0x7f0704b1;
	public static final int recommend_topbanner_height = 0x7f0704b2;
	public static final int recommend_topbanner_indicator_circleSpacing = 0x7f0704b3;
	public static final int recommend_topbanner_indicator_elevation = 0x7f0704b4;
	public static final int recommend_topbanner_indicator_marginBottom = 0x7f0704b5;
	public static final int recommend_topbanner_indicator_selectedRadius = 0x7f0704b6;
	public static final int recommend_topbanner_indicator_unSelectedRadius = 0x7f0704b7;
	public static final int recommend_topbanner_marginbottom = 0x7f0704b8;
	public static final int recommend_topbanner_pading_height = 0x7f0704b9;
	public static final int recommend_topbanner_shadow_margintop = 0x7f0704ba;
	public static final int recommend_topbanner_smallpicture = 0x7f0704bb;
	public static final int refresh_float_view_height = 0x7f0704bd;
	public static final int refresh_float_view_text_size = 0x7f0704be;
	public static final int refresh_header_height = 0x7f0704bf;
	public static final int refresh_header_text_size = 0x7f0704c1;
	public static final int refresh_title_textsize = 0x7f0704c5;
	public static final int refresh_titlebarheight = 0x7f0704c6;
	public static final int screen_default_font_size = 0x7f0704ce;
	/**
	 * The field name contains a doubled underscore and must be spelled exactly that way. A
	 * reference with a single underscore does not compile.
	 */
	public static final int search__tool_result_divider_div_height = 0x7f0704d2;
	public static final int sliding_tab_red_dot_left_margin = 0x7f0704ee;
	public static final int sliding_tab_red_dot_top_margin = 0x7f0704ef;
	public static final int sliding_tab_red_dot_width_height = 0x7f0704f0;
	public static final int spacing_l = 0x7f0704f1;
	/**
	 * Each _reverse entry is its own resource with its own value. It is not computed here from the
	 * entry before it, so editing spacing_l leaves spacing_l_reverse unchanged. Any sign or size
	 * relation between them holds only in the resources.
	 */
	public static final int spacing_l_reverse = 0x7f0704f2;
	public static final int spacing_m = 0x7f0704f3;
	public static final int spacing_m_reverse = 0x7f0704f4;
	public static final int spacing_s = 0x7f0704f5;
	public static final int spacing_s_reverse = 0x7f0704f6;
	public static final int spacing_xl = 0x7f0704f7;
	public static final int spacing_xl_reverse = 0x7f0704f8;
	public static final int spacing_xs = 0x7f0704f9;
	public static final int spacing_xs_reverse = 0x7f0704fa;
	/**
	 * spacing_xxs is the only spacing_ size in this list with no _reverse partner. Code that walks
	 * spacing sizes in pairs must handle that one alone.
	 */
	public static final int spacing_xxs = 0x7f0704fb;
	public static final int spacing_xxxl = 0x7f0704fc;
	public static final int spacing_xxxl_reverse = 0x7f0704fd;
	public static final int subtitle_corner_radius = 0x7f0704fe;
	public static final int subtitle_outline_width = 0x7f0704ff;
	public static final int subtitle_shadow_offset = 0x7f070500;
	public static final int subtitle_shadow_radius = 0x7f070501;
	public static final int text_big_size = 0x7f070502;
	public static final int text_large_size = 0x7f070503;
	public static final int text_normal_size = 0x7f070504;
	/**
	 * text_size_1 through text_size_7 are mixed with text_size_14 and text_size_16 by character
	 * order. text_size_14 (0x0506) comes before text_size_2 (0x0508). Numbering in the names does
	 * not give an index into a range of IDs.
	 */
	public static final int text_size_1 = 0x7f070505;
	public static final int text_size_14 = 0x7f070506;
	public static final int text_size_16 = 0x7f070507;
	public static final int text_size_2 = 0x7f070508;
	public static final int text_size_3 = 0x7f070509;
	public static final int text_size_4 = 0x7f07050a;
	public static final int text_size_5 = 0x7f07050b;
	public static final int text_size_6 = 0x7f07050c;
	public static final int text_size_7 = 0x7f07050d;
	/**
	 * The text_size_class_ entries run from class_1 to class_7 with indexes 0x050e to 0x0514, one
	 * apart. Even so, fetch each by its field and never by adding to text_size_class_1, because
	 * the spacing of indexes is not a rule of this file.
	 */
	public static final int text_size_class_1 = 0x7f07050e;
	public static final int text_size_class_2 = 0x7f07050f;
	public static final int text_size_class_3 = 0x7f070510;
	public static final int text_size_class_4 = 0x7f070511;
	public static final int text_size_class_5 = 0x7f070512;
	public static final int text_size_class_6 = 0x7f070513;
	public static final int text_size_class_7 = 0x7f070514;
	/**
	 * text_size_s1 and text_size_s26 are separate from text_size_1 and from the class_ family.
	 * Their letters are part of the name and are used as they stand.
	 */
	public static final int text_size_s1 = 0x7f070516;
	public static final int text_size_s26 = 0x7f070517;
	public static final int tipsmanager_line_margin = 0x7f070518;
	public static final int tipsmanager_paddingbottom = 0x7f070519;
	public static final int tipsmanager_paddingleft = 0x7f07051a;
	public static final int tipsmanager_paddingright = 0x7f07051b;
	public static final int tipsmanager_paddingtop = 0x7f07051c;
	public static final int tipsmanager_text1_size = 0x7f07051d;
	public static final int tipsmanager_text2_size = 0x7f07051e;
	/**
	 * Nothing here checks that toast_min_width is at most toast_max_width, or the same for the
	 * heights. A clamp written as min(max(x, min), max) gives the max value whenever the resources
	 * put min above max.
	 */
	public static final int toast_max_height = 0x7f070532;
	public static final int toast_max_width = 0x7f070533;
	public static final int toast_min_height = 0x7f070534;
	public static final int toast_min_width = 0x7f070535;
	public static final int toast_padding_bottom = 0x7f070536;
	public static final int toast_textSize = 0x7f070537;
	public static final int toastbar_paddingtop = 0x7f070538;
	public static final int tooltip_corner_radius = 0x7f07053b;
	public static final int tooltip_horizontal_padding = 0x7f07053c;
	public static final int tooltip_margin = 0x7f07053d;
	public static final int tooltip_precise_anchor_extra_offset = 0x7f07053e;
	public static final int tooltip_precise_anchor_threshold = 0x7f07053f;
	public static final int tooltip_vertical_padding = 0x7f070540;
	public static final int tooltip_y_offset_non_touch = 0x7f070541;
	public static final int tooltip_y_offset_touch = 0x7f070542;
	/**
	 * The upsdk_ margin and master_ entries are distinct IDs from margin_l, margin_m, margin_xs
	 * and emui_master_body_2. Changing the unprefixed resources does not change these.
	 */
	public static final int upsdk_margin_l = 0x7f070548;
	public static final int upsdk_margin_m = 0x7f070549;
	public static final int upsdk_margin_xs = 0x7f07054a;
	public static final int upsdk_master_body_2 = 0x7f07054b;
	public static final int upsdk_master_subtitle = 0x7f07054c;
	public static final int vote_tip_marginright = 0x7f070564;
	/**
	 * The highest entry index here is 0x0565, which is 1381, well under the 0xFFFF (65535) limit
	 * of the 16-bit entry field. Every value stays below 0x80000000, so all IDs are positive ints.
	 * None is 0, so callers can use 0 to mean no dimension without clashing with a field in this
	 * class.
	 */
	public static final int vote_tip_margintop = 0x7f070565;
    }

    public static final class id {
/**
 * Holds one int per name and nothing else. The class is final and has no instance state, so it
 * serves only as a namespace for these constants. Its binary name R$id is the same one a nested
 * class id inside a class R in this package would get, so the two cannot exist side by side
 * without clashing class files.
 */
  /**
   * Every field with a literal initializer is a compile-time constant. Java copies its value into
   * each class that reads it when that class is compiled. If a number here changes, classes
   * already compiled against the old one keep the old value until they are rebuilt.
   */
  public static final int ALT = 2131296256;
  
  /**
   * The values rise as the names rise in plain character-code order, and this holds through the
   * whole file. Capitals sort before lower case, so BLUE (2131296257) comes before
   * BaseQuickAdapter_databinding_support (2131296258). A new or moved entry must fit this order to
   * keep it.
   */
  public static final int BLUE = 2131296257;
  
  public static final int BaseQuickAdapter_databinding_support = 2131296258;
  
  public static final int BaseQuickAdapter_dragging_support = 2131296259;
  
  public static final int BaseQuickAdapter_swiping_support = 2131296260;
  
  public static final int BaseQuickAdapter_viewholder_support = 2131296261;
  
  public static final int CTRL = 2131296262;
  
  public static final int CYAN = 2131296263;
  
  /**
   * There is a gap before this value: CYAN is 2131296263 and FUNCTION is 2131296265. No field in
   * this class holds 2131296264. Gaps like this occur all through the file.
   */
  public static final int FUNCTION = 2131296265;
  
  public static final int GRAY = 2131296266;
  
  public static final int GREEN = 2131296267;
  
  public static final int Intelligent_color = 2131296268;
  
  public static final int META = 2131296269;
  
  public static final int ORANGE = 2131296270;
  
  public static final int PURPLE = 2131296271;
  
  public static final int RED = 2131296272;
  
  /**
   * This value skips one, just as FUNCTION does: RED is 2131296272 and SCORE is 2131296274.
   */
  public static final int SCORE = 2131296274;
  
  public static final int SHIFT = 2131296275;
  
  public static final int SYM = 2131296277;
  
  public static final int ShadowLayer_1 = 2131296278;
  
  public static final int ShadowLayer_2 = 2131296279;
  
  public static final int ShadowLayer_3 = 2131296280;
  
  public static final int ShadowLayer_4 = 2131296281;
  
  public static final int YELLOW = 2131296282;
  
  /**
   * This value jumps by seven: YELLOW is 2131296282 and above is 2131296289. The values in between
   * belong to no field here.
   */
  public static final int above = 2131296289;
  
  public static final int accessibility_action_clickable_span = 2131296290;
  
  /**
   * The accessibility_custom_action_N names sort by characters, not by number. So _1 (2131296292)
   * is followed by _10 (2131296293), and _2 only comes at 2131296303. Do not read the numeric
   * suffix as an offset from _0.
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
  
  /**
   * This field and the other 37 declared without an initializer are blank finals. Their values are
   * set in the static block at the end of the class. Because they are not compile-time constants,
   * readers fetch them at run time rather than copying them in. That first read also triggers this
   * class's initialization. They also cannot be used as switch case labels or annotation values.
   */
  public static final int activity_info;
  
  /**
   * This is a blank final like activity_info. It gets 2131296369 in the static block, which sits
   * right after activity_info's 2131296368.
   */
  public static final int activity_info_land;
  
  public static final int activity_text;
  
  public static final int activity_text_land;
  
  /**
   * The value resumes at 2131296376. The four blank finals above take 2131296368 to 2131296371
   * once the static block runs. Nothing here holds 2131296372 to 2131296375.
   */
  public static final int ad_tv_label = 2131296376;
  
  public static final int add = 2131296377;
  
  public static final int addBookshelf_btn_divider = 2131296378;
  
  public static final int add_area = 2131296379;
  
  /**
   * This is a blank final whose value, 2131296381, is set in the static block. It falls between
   * add_area (2131296379) and addbookshelf (2131296383), so the name order holds once
   * initialization is done.
   */
  public static final int add_layout;
  
  public static final int add_layout_btn;
  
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
  
  public static final int audio_chapter_download_child_download_layout = 2131296466;
  
  public static final int audio_chapter_download_child_progress_img = 2131296467;
  
  public static final int audio_chapter_download_child_progress_text = 2131296468;
  
  /**
   * This is a blank final. The static block gives it 2131296507, which lies between
   * audio_chapter_download_child_progress_text (2131296468) and backPicture (2131296528).
   */
  public static final int auto_pay_check;
  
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
  
  public static final int book_detail_divider = 2131296622;
  
  public static final int book_discount_msg;
  
  public static final int book_horizontal = 2131296629;
  
  public static final int book_icon;
  
  /**
   * The names book_name and bookname (a separate field further down) are two different constants:
   * 2131296646 and 2131296761. They are not the same id spelled two ways. Check which one is meant
   * before swapping them.
   */
  public static final int book_name;
  
  public static final int book_part_chapter_tip = 2131296651;
  
  public static final int book_to_shelf = 2131296664;
  
  public static final int bookinfo_action = 2131296698;
  
  public static final int bookinfo_action_right_arrow = 2131296699;
  
  public static final int bookinfo_author = 2131296700;
  
  public static final int bookinfo_cover = 2131296708;
  
  public static final int bookinfo_name = 2131296723;
  
  public static final int bookinfo_price = 2131296729;
  
  public static final int bookinfo_status = 2131296740;
  
  public static final int bookinfo_type = 2131296748;
  
  public static final int bookinfo_words = 2131296754;
  
  /**
   * This is a blank final assigned 2131296761 in the static block. It is distinct from book_name's
   * 2131296646.
   */
  public static final int bookname;
  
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
  
  public static final int bt_chapter_pay_newuser_gift;
  
  public static final int bt_continue_read = 2131296831;
  
  public static final int btn_arrow = 2131296841;
  
  public static final int btn_bitch_buy_tip_button = 2131296842;
  
  public static final int btn_button = 2131296843;
  
  /**
   * The btn_buy_* fields from here to btn_buy_tip are a mix of literal constants and blank finals.
   * Only btn_buy_cancel_loading and btn_buy_charge are compile-time constants. The rest get
   * 2131296844, 2131296845 and 2131296848 to 2131296852 in the static block.
   */
  public static final int btn_buy_cancel;
  
  public static final int btn_buy_cancel_layout;
  
  public static final int btn_buy_cancel_loading = 2131296846;
  
  public static final int btn_buy_charge = 2131296847;
  
  public static final int btn_buy_confirm;
  
  public static final int btn_buy_confirm_layout;
  
  public static final int btn_buy_confirm_tip;
  
  public static final int btn_buy_divide;
  
  public static final int btn_buy_tip;
  
  public static final int btn_history_item = 2131296862;
  
  public static final int btn_layout = 2131296863;
  
  public static final int btn_more = 2131296866;
  
  public static final int btn_open = 2131296870;
  
  public static final int btn_reader = 2131296871;
  
  public static final int bubble = 2131296891;
  
  public static final int button = 2131296893;
  
  public static final int buttonPanel = 2131296897;
  
  public static final int buttonText = 2131296898;
  
  public static final int buttonTitleText = 2131296899;
  
  public static final int button_agree = 2131296900;
  
  public static final int button_divider = 2131296904;
  
  public static final int button_reply = 2131296909;
  
  public static final int buy_layout = 2131296914;
  
  public static final int buy_limit;
  
  public static final int buy_note;
  
  public static final int calendar = 2131296917;
  
  public static final int cancelButton = 2131296920;
  
  public static final int cancel_action = 2131296921;
  
  public static final int cancel_bg = 2131296922;
  
  public static final int cancel_imageview = 2131296926;
  
  public static final int card_layout = 2131296940;
  
  public static final int categorybooks_tool_selecte_all = 2131296973;
  
  public static final int center = 2131296992;
  
  public static final int chains = 2131296995;
  
  public static final int chapter_down_divider = 2131297006;
  
  public static final int chapter_down_title_top_divider = 2131297007;
  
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
  
  public static final int cl_content1 = 2131297072;
  
  public static final int cl_content2 = 2131297073;
  
  public static final int cl_content3 = 2131297074;
  
  public static final int cl_content4 = 2131297075;
  
  public static final int cl_lcover_content1 = 2131297078;
  
  public static final int cl_lcover_content2 = 2131297079;
  
  public static final int cl_lcover_content3 = 2131297080;
  
  public static final int cl_new_user_gift_get;
  
  public static final int cl_tags = 2131297082;
  
  public static final int cl_tip_content = 2131297083;
  
  public static final int cl_tip_title_view = 2131297084;
  
  public static final int cl_title_view = 2131297085;
  
  public static final int clamp = 2131297086;
  
  public static final int classic = 2131297087;
  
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
  
  public static final int common_titler_1 = 2131297199;
  
  public static final int concept_content = 2131297224;
  
  public static final int concept_img_1 = 2131297233;
  
  public static final int concept_img_2 = 2131297234;
  
  public static final int concept_time = 2131297244;
  
  public static final int concept_title = 2131297246;
  
  public static final int cons_root = 2131297263;
  
  public static final int container = 2131297267;
  
  public static final int content = 2131297274;
  
  public static final int contentPanel = 2131297275;
  
  public static final int content_button_divider = 2131297276;
  
  public static final int content_container = 2131297277;
  
  public static final int content_layout = 2131297280;
  
  public static final int content_textview = 2131297282;
  
  public static final int content_title_container = 2131297283;
  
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
  
  public static final int decor_content_parent = 2131297333;
  
  public static final int default_activity_button = 2131297336;
  
  public static final int default_loading_text = 2131297338;
  
  public static final int default_progress = 2131297339;
  
  public static final int defualtUpOrDown = 2131297340;
  
  public static final int dialog_button = 2131297389;
  
  /**
   * This is a blank final. It becomes 2131297398 in the static block, after dialog_button
   * (2131297389) and before dimensions (2131297424).
   */
  public static final int dialog_container;
  
  public static final int dimensions = 2131297424;
  
  public static final int din_bold = 2131297425;
  
  public static final int direct = 2131297426;
  
  public static final int disableHome = 2131297427;
  
  public static final int discount_price = 2131297430;
  
  public static final int discovery_divider = 2131297448;
  
  public static final int discovery_icon = 2131297460;
  
  public static final int divider = 2131297475;
  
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
  
  public static final int firstFl = 2131297782;
  
  public static final int fl_container = 2131297792;
  
  public static final int fl_read_txt = 2131297800;
  
  public static final int follow_system_lighting = 2131297810;
  
  public static final int follow_system_lighting_close = 2131297811;
  
  public static final int follow_system_lighting_open = 2131297812;
  
  public static final int follow_system_lighting_open_close = 2131297813;
  
  public static final int follow_system_lighting_tv = 2131297814;
  
  public static final int forever = 2131297830;
  
  public static final int fragment_container_view_tag = 2131297833;
  
  public static final int glide_custom_view_target_tag = 2131297849;
  
  public static final int gone = 2131297853;
  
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
  
  public static final int img_arrow = 2131298101;
  
  public static final int img_avatar = 2131298108;
  
  public static final int img_avatar_mask = 2131298109;
  
  public static final int img_book_cover_tag = 2131298115;
  
  public static final int img_center = 2131298118;
  
  public static final int img_comment1 = 2131298121;
  
  public static final int img_comment2 = 2131298122;
  
  public static final int img_comment3 = 2131298123;
  
  public static final int img_comment_container = 2131298124;
  
  public static final int img_cover = 2131298126;
  
  public static final int img_cover1 = 2131298127;
  
  public static final int img_cover2 = 2131298128;
  
  public static final int img_cover3 = 2131298129;
  
  public static final int img_cover4 = 2131298130;
  
  public static final int img_icon = 2131298159;
  
  public static final int img_left = 2131298162;
  
  public static final int img_reddot = 2131298190;
  
  public static final int img_right = 2131298193;
  
  public static final int img_right_arrow = 2131298194;
  
  public static final int img_tag = 2131298202;
  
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
  
  public static final int iv_listen_balance_tip;
  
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
  
  public static final int lantern_1 = 2131298421;
  
  public static final int lantern_2 = 2131298422;
  
  public static final int lantern_3 = 2131298423;
  
  public static final int lantern_4 = 2131298424;
  
  public static final int lantern_5 = 2131298425;
  
  public static final int last_chapter;
  
  public static final int layout_loading = 2131298446;
  
  public static final int left = 2131298458;
  
  public static final int left_bottom = 2131298460;
  
  public static final int left_button = 2131298461;
  
  public static final int left_center = 2131298462;
  
  public static final int left_containter = 2131298463;
  
  public static final int left_top = 2131298473;
  
  public static final int light = 2131298475;
  
  public static final int line1 = 2131298484;
  
  public static final int line3 = 2131298492;
  
  public static final int linear = 2131298504;
  
  /**
   * Java names are case-sensitive, so linearLayout (2131298505) and linearlayout (2131298512) are
   * two separate constants with different values.
   */
  public static final int linearLayout = 2131298505;
  
  public static final int linearLayout1 = 2131298506;
  
  public static final int linear_menu_name = 2131298509;
  
  public static final int linear_menu_new = 2131298510;
  
  public static final int linear_menu_right = 2131298511;
  
  public static final int linearlayout = 2131298512;
  
  public static final int list = 2131298520;
  
  public static final int listMode = 2131298521;
  
  public static final int list_item = 2131298523;
  
  public static final int list_layout = 2131298528;
  
  public static final int listen_book_timer_item_end_line = 2131298533;
  
  public static final int ll_book_brief = 2131298556;
  
  public static final int ll_buy_charge = 2131298566;
  
  public static final int ll_chapter_batch_buy_tip_chapters = 2131298568;
  
  public static final int ll_chapter_batch_buy_tip_detail1 = 2131298569;
  
  public static final int ll_chapter_batch_buy_tip_detail2 = 2131298570;
  
  public static final int ll_chapter_batch_buy_tip_detail3 = 2131298571;
  
  public static final int ll_chapter_batch_buy_tip_detail4 = 2131298572;
  
  public static final int ll_chapter_batch_buy_tip_discount = 2131298573;
  
  public static final int ll_confirm_cancel;
  
  public static final int ll_content = 2131298583;
  
  public static final int ll_group_rank = 2131298601;
  
  public static final int ll_img = 2131298606;
  
  public static final int ll_player_speed = 2131298632;
  
  public static final int ll_price_info = 2131298633;
  
  public static final int ll_profile_header_title = 2131298634;
  
  public static final int ll_progress = 2131298635;
  
  public static final int ll_right_container = 2131298643;
  
  public static final int ll_vip_welfare = 2131298661;
  
  public static final int ll_vip_welfare_container = 2131298662;
  
  public static final int ll_vip_welfare_container_without_red_packet = 2131298663;
  
  public static final int loadingText = 2131298669;
  
  public static final int loadingView = 2131298670;
  
  public static final int mainLL = 2131298746;
  
  public static final int mainPictureImg = 2131298747;
  
  public static final int main_radio = 2131298748;
  
  public static final int main_toastbar = 2131298749;
  
  public static final int maintab_bookstand_tip = 2131298750;
  
  public static final int maintab_myself_tip = 2131298752;
  
  public static final int maintab_web_classify_tip = 2131298753;
  
  public static final int maintab_web_recommend_tip = 2131298754;
  
  public static final int masking = 2131298757;
  
  public static final int media_actions = 2131298772;
  
  public static final int message = 2131298792;
  
  public static final int message_dialog_bottom_layout = 2131298795;
  
  public static final int message_dialog_message = 2131298796;
  
  public static final int message_dialog_title = 2131298797;
  
  public static final int middle = 2131298799;
  
  public static final int mirror = 2131298801;
  
  public static final int more = 2131298839;
  
  public static final int much_good_book = 2131298856;
  
  public static final int multiply = 2131298857;
  
  public static final int name_layout = 2131298862;
  
  public static final int name_textview = 2131298863;
  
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
  
  /**
   * The three one_key_buy_* fields are blank finals. They get the consecutive values 2131298916 to
   * 2131298918 in the static block. These sit between on's 2131298913 and origin_price's
   * 2131298958.
   */
  public static final int one_key_buy_btn;
  
  public static final int one_key_buy_layout;
  
  public static final int one_key_buy_loading;
  
  public static final int origin_price = 2131298958;
  
  public static final int packed = 2131298970;
  
  public static final int padding = 2131298971;
  
  public static final int padding_bottom = 2131298972;
  
  public static final int padding_top = 2131298973;
  
  public static final int parent = 2131298983;
  
  public static final int parentPanel = 2131298984;
  
  public static final int parting_line = 2131298986;
  
  public static final int pb_buy_progress = 2131298993;
  
  public static final int pb_user_balance;
  
  public static final int percent = 2131298999;
  
  public static final int player_clock_item_check = 2131299012;
  
  public static final int player_clock_item_layout = 2131299013;
  
  public static final int player_clock_item_leave_text = 2131299014;
  
  public static final int player_clock_item_time_text = 2131299015;
  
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
  
  public static final int ratingbar = 2131299282;
  
  public static final int rb_player_speed = 2131299283;
  
  public static final int reader_dialog_top_view = 2131299302;
  
  public static final int readpage_topbar_popup = 2131299386;
  
  public static final int red_icon = 2131299411;
  
  public static final int refresh_intro = 2131299417;
  
  public static final int refresh_target_view = 2131299420;
  
  public static final int refresh_time = 2131299421;
  
  public static final int reloadText = 2131299424;
  
  public static final int repeat = 2131299432;
  
  public static final int right = 2131299491;
  
  public static final int right_button = 2131299498;
  
  public static final int right_container = 2131299499;
  
  public static final int right_icon = 2131299501;
  
  public static final int right_side = 2131299505;
  
  public static final int rl_batch_buy_option1 = 2131299513;
  
  public static final int rl_batch_buy_option2 = 2131299514;
  
  public static final int rl_batch_buy_option3 = 2131299515;
  
  public static final int rl_batch_buy_option4 = 2131299516;
  
  public static final int rl_batch_buy_option5 = 2131299517;
  
  public static final int rl_batch_buy_option6 = 2131299518;
  
  public static final int rl_batch_buy_selection = 2131299519;
  
  public static final int rl_btn_buy_confirm = 2131299525;
  
  public static final int rl_btn_buy_useless = 2131299526;
  
  public static final int rl_pay_choose_bottom_price_info = 2131299561;
  
  public static final int rl_vip_dayly_ticket_content = 2131299583;
  
  public static final int root = 2131299586;
  
  public static final int root_view = 2131299590;
  
  public static final int round = 2131299592;
  
  public static final int scale = 2131299609;
  
  public static final int screen = 2131299613;
  
  public static final int scrollIndicatorDown = 2131299615;
  
  public static final int scrollIndicatorUp = 2131299616;
  
  public static final int scrollView = 2131299617;
  
  public static final int scroll_chapter_pay_galdelix = 2131299619;
  
  public static final int scroll_layout = 2131299621;
  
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
  
  public static final int shadow = 2131299707;
  
  public static final int shortcut = 2131299714;
  
  public static final int showCustom = 2131299715;
  
  public static final int showHome = 2131299716;
  
  public static final int showTitle = 2131299717;
  
  public static final int singleButton = 2131299728;
  
  public static final int singleIcon = 2131299729;
  
  public static final int singleText = 2131299730;
  
  public static final int siyuansong = 2131299733;
  
  public static final int size_layout = 2131299734;
  
  public static final int small_tag = 2131299737;
  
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
  
  public static final int submenuarrow = 2131299782;
  
  public static final int submit_area = 2131299783;
  
  public static final int suffix_txt;
  
  public static final int sureButton = 2131299797;
  
  public static final int swipe = 2131299802;
  
  public static final int system_light_divider = 2131299807;
  
  public static final int tabMode = 2131299809;
  
  public static final int tab_bg = 2131299810;
  
  public static final int tab_text = 2131299811;
  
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
  
  public static final int textView12 = 2131299864;
  
  public static final int textView14 = 2131299865;
  
  public static final int textView15 = 2131299866;
  
  public static final int textView18 = 2131299867;
  
  public static final int textViewDownloadType = 2131299873;
  
  public static final int textWatcher = 2131299874;
  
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
  
  public static final int titler_margin = 2131299932;
  
  public static final int toolbar = 2131299939;
  
  public static final int top = 2131299948;
  
  public static final int topIcon = 2131299949;
  
  public static final int topPanel = 2131299950;
  
  public static final int top_divider = 2131299954;
  
  public static final int top_status_layout = 2131299958;
  
  public static final int topbannerLayout = 2131299959;
  
  public static final int tvChild_chaptername = 2131300018;
  
  public static final int tvChild_price = 2131300019;
  
  public static final int tvGroup = 2131300021;
  
  public static final int tv_addshelf = 2131300039;
  
  public static final int tv_author = 2131300044;
  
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
  
  public static final int tv_book_name = 2131300086;
  
  public static final int tv_bottom = 2131300098;
  
  public static final int tv_buy_state_desc = 2131300101;
  
  public static final int tv_category = 2131300103;
  
  public static final int tv_chapter_buy_new_user_gift_bill;
  
  public static final int tv_chapter_buy_new_user_gift_info = 2131300110;
  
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
  
  public static final int tv_count = 2131300157;
  
  public static final int tv_count_agree = 2131300158;
  
  public static final int tv_count_comment = 2131300159;
  
  public static final int tv_count_reply = 2131300161;
  
  /**
   * The names tv_coverTag (2131300164) and tv_cover_tag (2131300165) differ only in spelling but
   * are distinct constants. Uppercase 'T' sorts before '_', which is why tv_coverTag comes first.
   */
  public static final int tv_coverTag = 2131300164;
  
  public static final int tv_cover_tag = 2131300165;
  
  public static final int tv_desc = 2131300175;
  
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
  
  public static final int tv_next = 2131300258;
  
  public static final int tv_origin_price;
  
  public static final int tv_pay = 2131300278;
  
  public static final int tv_player_speed = 2131300289;
  
  /**
   * This is a blank final. It gets 2131300297 in the static block. Because it is read at run time,
   * a case label cannot use it; compare it with an if chain instead.
   */
  public static final int tv_price;
  
  public static final int tv_publishtime = 2131300303;
  
  public static final int tv_rabate = 2131300305;
  
  public static final int tv_rank_title = 2131300309;
  
  public static final int tv_ranking = 2131300310;
  
  public static final int tv_ranking_for_search = 2131300311;
  
  public static final int tv_rating_score = 2131300312;
  
  public static final int tv_read_process = 2131300316;
  
  public static final int tv_read_txt = 2131300319;
  
  public static final int tv_readtimes = 2131300320;
  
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
  
  public static final int tv_show_all = 2131300356;
  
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
  
  public static final int tv_tag1_unit = 2131300383;
  
  public static final int tv_tag2 = 2131300384;
  
  public static final int tv_tag3 = 2131300388;
  
  public static final int tv_tag4 = 2131300392;
  
  public static final int tv_tag_top = 2131300393;
  
  public static final int tv_text = 2131300395;
  
  public static final int tv_text1 = 2131300396;
  
  public static final int tv_text11 = 2131300397;
  
  public static final int tv_text12 = 2131300398;
  
  /**
   * Character order puts tv_text12 (2131300398) before tv_text1_1 (2131300399), because '2' sorts
   * before '_'. Keep this in mind when adding more tv_textN_M names.
   */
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
  
  public static final int tv_tip_title = 2131300432;
  
  public static final int tv_title = 2131300433;
  
  public static final int tv_title1 = 2131300434;
  
  public static final int tv_title2 = 2131300435;
  
  public static final int tv_title3 = 2131300436;
  
  public static final int tv_title4 = 2131300437;
  
  public static final int tv_title_img = 2131300438;
  
  public static final int tv_title_tag = 2131300441;
  
  public static final int tv_type = 2131300447;
  
  public static final int tv_user_balance;
  
  public static final int tv_user_intro = 2131300459;
  
  public static final int tv_vip_dayly_ticket_amout = 2131300465;
  
  public static final int tv_vip_dayly_ticket_title = 2131300466;
  
  public static final int tv_vip_guide;
  
  public static final int tv_vip_red_packet_amout = 2131300472;
  
  public static final int tv_vip_red_packet_title = 2131300473;
  
  public static final int tv_weekly_activity_count = 2131300475;
  
  public static final int txt_tab_badge = 2131300487;
  
  public static final int unchecked = 2131300489;
  
  public static final int uniform = 2131300491;
  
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
  
  public static final int view_line;
  
  public static final int view_load_end = 2131300569;
  
  public static final int view_load_end_bottom = 2131300570;
  
  public static final int view_load_fail = 2131300571;
  
  public static final int view_tree_lifecycle_owner = 2131300574;
  
  public static final int view_tree_saved_state_registry_owner = 2131300575;
  
  public static final int view_tree_view_model_store_owner = 2131300576;
  
  public static final int visible_removing_fragment_view_tag = 2131300585;
  
  public static final int vip_guide;
  
  public static final int waitUpOrDown = 2131300598;
  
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
   * This is the highest value in the class: 2131300657. ALT, at 2131296256, is the lowest, so 945
   * fields spread over a span of 4402 values. All of them are positive and stay about 16 million
   * below Integer.MAX_VALUE.
   */
  public static final int xlistview_pro = 2131300657;
  
  static {
    // Each blank final must be assigned exactly once here before the initializer finishes. Leave
    // one out, or assign one twice, and the class no longer compiles. The values read at run time
    // are the ones this block sets. Every one of them also fits the rising name order of the
    // declarations above.
    activity_info = 2131296368;
    activity_info_land = 2131296369;
    activity_text = 2131296370;
    activity_text_land = 2131296371;
    add_layout = 2131296381;
    add_layout_btn = 2131296382;
    auto_pay_check = 2131296507;
    book_discount_msg = 2131296628;
    book_icon = 2131296630;
    book_name = 2131296646;
    bookname = 2131296761;
    // Here 2131296830 falls between bt_buy (2131296829) and bt_continue_read (2131296831). It
    // fills the one value the declarations above leave open there.
    bt_chapter_pay_newuser_gift = 2131296830;
    btn_buy_cancel = 2131296844;
    btn_buy_cancel_layout = 2131296845;
    btn_buy_confirm = 2131296848;
    btn_buy_confirm_layout = 2131296849;
    btn_buy_confirm_tip = 2131296850;
    btn_buy_divide = 2131296851;
    btn_buy_tip = 2131296852;
    buy_limit = 2131296915;
    buy_note = 2131296916;
    cl_new_user_gift_get = 2131297081;
    dialog_container = 2131297398;
    // This value is 2131298375 and sits just below iv_listen_icon (2131298376). The other gaps
    // filled in this block work the same way, so each assignment should stay inside its
    // neighbours' range.
    iv_listen_balance_tip = 2131298375;
    last_chapter = 2131298429;
    ll_confirm_cancel = 2131298580;
    one_key_buy_btn = 2131298916;
    one_key_buy_layout = 2131298917;
    one_key_buy_loading = 2131298918;
    pb_user_balance = 2131298998;
    suffix_txt = 2131299784;
    tv_chapter_buy_new_user_gift_bill = 2131300109;
    tv_origin_price = 2131300275;
    tv_price = 2131300297;
    tv_user_balance = 2131300458;
    tv_vip_guide = 2131300469;
    view_line = 2131300568;
    vip_guide = 2131300579;
  }
    }

    public static final class string {
/**
 * Holds one int constant per string entry, to be passed wherever an Android string resource ID is
 * expected, such as Context.getString. Each value is a compile-time constant, so the Java compiler
 * copies it into every class that reads it. Changing a value here without rebuilding those classes
 * leaves them holding the old number. Each constant is also legal as a switch case label. The
 * class is final and declares no constructor of its own, and nothing here is meant to be extended
 * or instantiated.
 */
  /**
   * Values are distinct, and each one is larger than the one before it, in the order the fields
   * are listed. Every value is positive and well below Integer.MAX_VALUE, and none is zero. Code
   * can therefore use 0 as a "no string" marker without colliding with any entry here.
   */
  public static final int abc_action_bar_home_description = 2131689474;
  public static final int abc_action_bar_up_description = 2131689475;
  public static final int abc_action_menu_overflow_description = 2131689476;
  public static final int abc_action_mode_done = 2131689477;
  public static final int abc_activity_chooser_view_see_all = 2131689478;
  public static final int abc_activitychooserview_choose_application = 2131689479;
  public static final int abc_capital_off = 2131689480;
  public static final int abc_capital_on = 2131689481;
  public static final int abc_menu_alt_shortcut_label = 2131689482;
  public static final int abc_menu_ctrl_shortcut_label = 2131689483;
  public static final int abc_menu_delete_shortcut_label = 2131689484;
  public static final int abc_menu_enter_shortcut_label = 2131689485;
  public static final int abc_menu_function_shortcut_label = 2131689486;
  public static final int abc_menu_meta_shortcut_label = 2131689487;
  public static final int abc_menu_shift_shortcut_label = 2131689488;
  public static final int abc_menu_space_shortcut_label = 2131689489;
  public static final int abc_menu_sym_shortcut_label = 2131689490;
  public static final int abc_prepend_shortcut_label = 2131689491;
  public static final int abc_search_hint = 2131689492;
  public static final int abc_searchview_description_clear = 2131689493;
  public static final int abc_searchview_description_query = 2131689494;
  public static final int abc_searchview_description_search = 2131689495;
  public static final int abc_searchview_description_submit = 2131689496;
  public static final int abc_searchview_description_voice = 2131689497;
  public static final int abc_shareactionprovider_share_with = 2131689498;
  public static final int abc_shareactionprovider_share_with_application = 2131689499;
  public static final int abc_toolbar_collapse_description = 2131689500;
  /**
   * The numbers are not contiguous. abc_toolbar_collapse_description is 2131689500 and
   * about_privacy is 2131689510, a step of 10. Adding one to a constant will not give the next
   * field in this class, so always refer to fields by name.
   */
  public static final int about_privacy = 2131689510;
  public static final int about_user_agreement = 2131689512;
  public static final int actionsheet = 2131689525;
  public static final int ad_warn = 2131689559;
  public static final int add = 2131689560;
  public static final int adv_unlock_chapter_success = 2131689566;
  /**
   * afternoon (2131689568) and common_afternoon (2131690200) are separate IDs with separate
   * entries. Swapping one for the other changes which text is shown even where the two read alike.
   */
  public static final int afternoon = 2131689568;
  public static final int agree = 2131689576;
  public static final int aio_yesterday = 2131689579;
  public static final int alert_dialog_buy = 2131689586;
  public static final int alert_dialog_buy_balance_insufficient = 2131689587;
  public static final int alert_dialog_buy_balance_insufficient2 = 2131689588;
  public static final int alert_dialog_buy_balance_insufficient2_toast = 2131689589;
  public static final int alert_dialog_buy_balance_insufficient_bat = 2131689590;
  public static final int alert_dialog_buy_confirm = 2131689591;
  /**
   * Several cancel-style entries exist with different values: alert_dialog_cancel, cancel,
   * cancel_no_en, common_cancel, hms_cancel, hwpush_cancel, upsdk_cancel and ywpay_cancel. They
   * are not interchangeable, and each caller picks one deliberately by name.
   */
  public static final int alert_dialog_cancel = 2131689592;
  public static final int alert_dialog_cloud_cancel = 2131689593;
  public static final int alert_dialog_cloud_note_cloud = 2131689594;
  public static final int alert_dialog_cloud_note_content = 2131689595;
  public static final int alert_dialog_cloud_note_local = 2131689596;
  public static final int alert_dialog_cloud_note_title = 2131689597;
  public static final int alert_dialog_cloud_ok = 2131689598;
  public static final int alert_dialog_confirm = 2131689599;
  public static final int alert_dialog_ok = 2131689601;
  public static final int alert_dialog_rent = 2131689602;
  public static final int alert_dialog_rent_confirm = 2131689603;
  public static final int alert_one_key_buy_success = 2131689604;
  public static final int all_reply = 2131689609;
  public static final int all_write_book = 2131689610;
  public static final int anonymity = 2131689622;
  public static final int app_limit_two_level_error = 2131689630;
  /**
   * app_name and cloudpush_app_name are distinct entries, 2131689648 and 2131690168.
   */
  public static final int app_name = 2131689648;
  public static final int area_lang = 2131689658;
  public static final int audio = 2131689661;
  public static final int audio_classify_title = 2131689676;
  public static final int author_episode_complete_num = 2131689734;
  public static final int author_page_write_book_num = 2131689755;
  public static final int authority_agree = 2131689759;
  public static final int authority_cancel = 2131689760;
  public static final int authority_content = 2131689761;
  public static final int authority_phone = 2131689762;
  public static final int authority_position = 2131689763;
  public static final int authority_storage = 2131689764;
  public static final int authority_title = 2131689765;
  public static final int auto_pay_next = 2131689767;
  public static final int automatic_renewal_manage = 2131689769;
  public static final int back_donload = 2131689774;
  public static final int balance_not_enough = 2131689794;
  public static final int base_net_error = 2131689797;
  public static final int batch_download = 2131689799;
  public static final int before_date = 2131689801;
  public static final int before_yesterday = 2131689802;
  public static final int ben = 2131689806;
  public static final int blank_refresh_btn = 2131689808;
  public static final int book_conins = 2131689829;
  public static final int book_coupon_add = 2131689830;
  public static final int book_coupons = 2131689832;
  public static final int book_famine_and_mutual_aid = 2131689833;
  public static final int book_loading = 2131689838;
  public static final int book_monthly_vip_faqs = 2131689845;
  public static final int book_monthly_vip_open_now = 2131689846;
  public static final int book_monthly_vip_opened_memo = 2131689848;
  public static final int book_review_square = 2131689859;
  public static final int book_shelf_table_name = 2131689860;
  public static final int bookclubdetail = 2131689881;
  public static final int bookclubindex = 2131689882;
  public static final int bookcover_ixlefen = 2131689890;
  public static final int bookrecommend = 2131689902;
  public static final int bookshelf = 2131689904;
  public static final int bookshelf_add_success = 2131689918;
  public static final int bookshelf_had_book = 2131689928;
  public static final int bookstack = 2131689953;
  public static final int bookstore_to_read = 2131689974;
  public static final int bookstore_to_shelf = 2131689975;
  public static final int boy = 2131689979;
  public static final int buy_book_balance = 2131690015;
  public static final int buy_book_estimated_trackcount = 2131690016;
  public static final int buy_book_finished = 2131690017;
  public static final int buy_book_limit = 2131690018;
  public static final int buy_book_name = 2131690019;
  public static final int buy_book_price = 2131690020;
  public static final int buy_book_type = 2131690021;
  public static final int buy_book_updated_trackcount = 2131690022;
  public static final int buy_wait = 2131690025;
  public static final int c2 = 2131690032;
  /**
   * cancel (2131690034) and cancel_no_en (2131690035) are adjacent values but still separate
   * entries. The same applies to recharge_no_en and vote_no_en further down.
   */
  public static final int cancel = 2131690034;
  public static final int cancel_no_en = 2131690035;
  public static final int changing = 2131690048;
  /**
   * chapter2_buy_tip_none_selected (2131690051) and chapter_buy_tip_none_selected (2131690086)
   * differ only by the digit in the name. They carry different IDs, so a caller bound to one does
   * not see a change made to the other.
   */
  public static final int chapter2_buy_tip_none_selected = 2131690051;
  public static final int chapter_batch_buy_view_tag = 2131690052;
  public static final int chapter_being_downloaded = 2131690053;
  public static final int chapter_buy_batch_directions = 2131690059;
  public static final int chapter_buy_batch_directions_chapters = 2131690060;
  public static final int chapter_buy_batch_directions_discount = 2131690061;
  public static final int chapter_buy_batch_directions_info = 2131690062;
  public static final int chapter_buy_batch_directions_info2 = 2131690063;
  public static final int chapter_buy_batch_directions_info3 = 2131690064;
  public static final int chapter_buy_batch_discount = 2131690065;
  public static final int chapter_buy_batch_option_best = 2131690066;
  public static final int chapter_buy_batch_option_chapter_count = 2131690067;
  public static final int chapter_buy_batch_option_chapters_customise = 2131690068;
  public static final int chapter_buy_batch_option_chapters_left = 2131690069;
  public static final int chapter_buy_batch_option_middle = 2131690070;
  public static final int chapter_buy_batch_option_noselect = 2131690071;
  public static final int chapter_buy_batch_option_start = 2131690072;
  public static final int chapter_buy_batch_start_chapter = 2131690073;
  public static final int chapter_buy_confirm_buy = 2131690074;
  public static final int chapter_buy_confirm_buy_and_dl = 2131690075;
  public static final int chapter_buy_new_user_gift_1 = 2131690077;
  public static final int chapter_buy_new_user_gift_bt = 2131690078;
  public static final int chapter_buy_new_user_gift_bt_got = 2131690079;
  public static final int chapter_buy_new_user_gift_fail = 2131690080;
  public static final int chapter_buy_new_user_gift_success = 2131690081;
  public static final int chapter_buy_none = 2131690082;
  public static final int chapter_buy_tip_balance_not_get = 2131690083;
  public static final int chapter_buy_tip_buying = 2131690084;
  public static final int chapter_buy_tip_free_download = 2131690085;
  public static final int chapter_buy_tip_none_selected = 2131690086;
  public static final int chapter_pay_cancel = 2131690097;
  public static final int chapter_pay_cancelall = 2131690098;
  public static final int chapter_pay_pause = 2131690099;
  public static final int chapter_pay_resume = 2131690100;
  public static final int chapter_pay_selectall = 2131690101;
  public static final int chapter_review_detail = 2131690105;
  public static final int charge = 2131690114;
  public static final int charge_failed = 2131690119;
  public static final int charge_pay_no_net = 2131690123;
  public static final int checkbox = 2131690137;
  public static final int classify = 2131690145;
  public static final int classify_back_title = 2131690146;
  public static final int click_retry = 2131690156;
  public static final int close = 2131690158;
  public static final int cloud_alert_update_no = 2131690161;
  public static final int cloud_alert_update_yes_0 = 2131690162;
  public static final int cloud_alert_update_yes_1 = 2131690163;
  public static final int cloud_list_alert_open_syn = 2131690165;
  public static final int cloud_list_empty_info1 = 2131690166;
  public static final int cloudpush_app_name = 2131690168;
  public static final int coin_name = 2131690169;
  public static final int coin_no_more = 2131690171;
  public static final int collections = 2131690175;
  /**
   * Field names are used exactly as written here, including colud_info1 to colud_info3 and
   * colud_syn_ing. Renaming any field breaks every class that references it by name. Classes that
   * already hold the copied number stay unaffected until they are rebuilt.
   */
  public static final int colud_info1 = 2131690176;
  public static final int colud_info2 = 2131690177;
  public static final int colud_info3 = 2131690178;
  public static final int colud_syn_ing = 2131690179;
  public static final int comment_detail_comment = 2131690182;
  public static final int comment_detail_like = 2131690183;
  public static final int comment_detail_menu = 2131690184;
  public static final int comment_detail_share = 2131690185;
  public static final int comment_level_admin = 2131690188;
  /**
   * The common_ prefixed entries (common_afternoon, common_cancel, common_day, common_month,
   * common_morning and others) sit alongside unprefixed entries of the same stem. The unprefixed
   * ones include afternoon, cancel, day, month and morning, and each pair resolves to two
   * different IDs.
   */
  public static final int common_afternoon = 2131690200;
  public static final int common_author_colon = 2131690201;
  public static final int common_cancel = 2131690203;
  public static final int common_cancel_all = 2131690204;
  public static final int common_conform = 2131690205;
  public static final int common_day = 2131690206;
  public static final int common_delete = 2131690208;
  public static final int common_month = 2131690211;
  public static final int common_morning = 2131690212;
  public static final int common_select_all = 2131690217;
  public static final int common_title_right = 2131690220;
  public static final int confirm_go_on = 2131690233;
  public static final int contain_listen_coupon_front = 2131690241;
  public static final int cos_server_record = 2131690256;
  public static final int cos_sign_server = 2131690257;
  public static final int country_code = 2131690258;
  public static final int current = 2131690269;
  public static final int custom_view_mode = 2131690274;
  public static final int day = 2131690275;
  public static final int day_ago = 2131690283;
  public static final int day_cn = 2131690285;
  public static final int daybreak = 2131690287;
  public static final int default_publish_copyright_info = 2131690289;
  public static final int delete_btn = 2131690294;
  public static final int delete_faild_please_retry = 2131690296;
  public static final int detail_empty_text = 2131690299;
  public static final int detail_need_open_vip_des = 2131690301;
  public static final int detail_page_bookread_left = 2131690308;
  public static final int detail_page_bookread_left_sp = 2131690309;
  public static final int detail_page_left = 2131690316;
  public static final int dialog = 2131690323;
  public static final int dialog_shortcut_title = 2131690369;
  public static final int discover_olduser_text_1 = 2131690402;
  public static final int discover_olduser_text_2 = 2131690403;
  public static final int discover_tip_save = 2131690404;
  public static final int discover_vip = 2131690405;
  public static final int discovery_no_more_card_tip = 2131690412;
  public static final int discusslist_title = 2131690414;
  public static final int download = 2131690422;
  public static final int download_chapter_faild = 2131690426;
  public static final int download_chapter_success = 2131690427;
  public static final int download_faild_free_try = 2131690430;
  public static final int download_n_chapter = 2131690436;
  public static final int editor_choice = 2131690449;
  public static final int editor_recommond_title = 2131690455;
  public static final int emui_text_font_family_medium = 2131690469;
  public static final int emui_text_font_family_regular = 2131690470;
  public static final int endtime = 2131690486;
  public static final int enter_password = 2131690488;
  public static final int enter_read = 2131690489;
  public static final int episode_n = 2131690491;
  public static final int error_occur_try_later = 2131690492;
  public static final int evening = 2131690505;
  public static final int event_detail_text = 2131690506;
  public static final int event_reader_btn = 2131690507;
  public static final int exclusive_recommend = 2131690512;
  public static final int exit_app = 2131690515;
  public static final int fame_man_hall = 2131690525;
  public static final int feed_personal_gen_edit = 2131690539;
  public static final int feed_personal_gen_tip1 = 2131690540;
  public static final int feed_tip_back_to_top = 2131690541;
  /**
   * fifteen_day_winth, seven_day_within and three_day_within are three separate entries with
   * values 2131690715, 2131692142 and 2131692393. They are listed in name order, not in the order
   * of the day counts.
   */
  public static final int fifteen_day_winth = 2131690715;
  public static final int form = 2131690733;
  public static final int free = 2131690736;
  public static final int free_classify_title = 2131690737;
  public static final int free_for_vip_until = 2131690740;
  public static final int free_try_read = 2131690743;
  public static final int freepage_banner_boy = 2131690744;
  public static final int freepage_banner_girl = 2131690745;
  public static final int freepage_banner_publish = 2131690746;
  public static final int friday = 2131690750;
  public static final int funny_reader_special_column = 2131690753;
  public static final int get_book_music_feed_loading = 2131690755;
  public static final int get_coin_nums = 2131690757;
  public static final int get_reward_fail = 2131690763;
  public static final int girl = 2131690767;
  public static final int go_to_the_reading_area = 2131690775;
  public static final int granting_permission = 2131690779;
  public static final int groupmanager_tips_input = 2131690780;
  public static final int hint = 2131690930;
  public static final int history_add_bookshelf = 2131690931;
  public static final int history_continue_listen = 2131690932;
  public static final int history_continue_read = 2131690933;
  public static final int history_dialog_tip = 2131690934;
  public static final int history_to_shelf = 2131690936;
  public static final int history_transfer_shelf = 2131690937;
  public static final int historylist_menu_jump = 2131690938;
  public static final int hms_abort = 2131690939;
  public static final int hms_abort_message = 2131690940;
  public static final int hms_base_google = 2131690941;
  public static final int hms_base_vmall = 2131690942;
  public static final int hms_bindfaildlg_message = 2131690943;
  public static final int hms_bindfaildlg_title = 2131690944;
  public static final int hms_cancel = 2131690945;
  public static final int hms_check_failure = 2131690946;
  public static final int hms_check_no_update = 2131690947;
  public static final int hms_checking = 2131690948;
  public static final int hms_confirm = 2131690949;
  public static final int hms_download_failure = 2131690950;
  public static final int hms_download_no_space = 2131690951;
  public static final int hms_download_retry = 2131690952;
  public static final int hms_downloading = 2131690953;
  public static final int hms_downloading_loading = 2131690954;
  public static final int hms_downloading_new = 2131690955;
  public static final int hms_gamebox_name = 2131690956;
  public static final int hms_install = 2131690957;
  public static final int hms_install_message = 2131690958;
  public static final int hms_push_channel = 2131690959;
  public static final int hms_push_google = 2131690960;
  public static final int hms_push_vmall = 2131690961;
  public static final int hms_retry = 2131690962;
  public static final int hms_update = 2131690963;
  public static final int hms_update_continue = 2131690964;
  public static final int hms_update_message = 2131690965;
  public static final int hms_update_message_new = 2131690966;
  public static final int hms_update_nettype = 2131690967;
  public static final int hms_update_title = 2131690968;
  /**
   * hour_ago, minute_ago, day_ago and month_ago are distinct from utility_minutes_ago and
   * utility_seconds_ago. A relative-time formatter has to name the exact constant it means.
   */
  public static final int hour_ago = 2131690974;
  public static final int hours_cn = 2131690975;
  public static final int hwid_huawei_login_button_text = 2131690978;
  public static final int hwpush_ability_value = 2131690979;
  public static final int hwpush_cancel = 2131690980;
  public static final int hwpush_collect = 2131690981;
  public static final int hwpush_collect_tip = 2131690982;
  public static final int hwpush_collect_tip_known = 2131690983;
  public static final int hwpush_delete = 2131690984;
  public static final int hwpush_deltitle = 2131690985;
  public static final int hwpush_dialog_limit_message = 2131690986;
  public static final int hwpush_dialog_limit_ok = 2131690987;
  public static final int hwpush_dialog_limit_title = 2131690988;
  public static final int hwpush_download_failed = 2131690989;
  public static final int hwpush_forward = 2131690990;
  public static final int hwpush_goback = 2131690991;
  public static final int hwpush_invalid_content = 2131690992;
  public static final int hwpush_loading_title = 2131690993;
  public static final int hwpush_msg_collect = 2131690994;
  public static final int hwpush_msg_favorites = 2131690995;
  public static final int hwpush_no_collection = 2131690996;
  public static final int hwpush_refresh = 2131690997;
  public static final int hwpush_request_provider_permission = 2131690998;
  public static final int hwpush_richmedia = 2131690999;
  public static final int hwpush_selectall = 2131691000;
  public static final int hwpush_unselectall = 2131691001;
  public static final int image = 2131691004;
  public static final int ink_screen_mode_guide = 2131691015;
  public static final int just = 2131691038;
  public static final int keep_reading = 2131691039;
  public static final int lack_bookinfo_unable_read = 2131691040;
  public static final int last_month = 2131691042;
  public static final int limit_time_discount_buy_title = 2131691060;
  public static final int limit_time_lease = 2131691065;
  public static final int listen_book = 2131691081;
  public static final int listen_zone = 2131691082;
  public static final int listening_member_Library = 2131691085;
  public static final int listview = 2131691086;
  public static final int load_more_status_end = 2131691087;
  public static final int load_more_status_fail = 2131691088;
  public static final int load_more_status_loading = 2131691089;
  public static final int loading = 2131691090;
  public static final int loading_fail_text = 2131691093;
  public static final int loading_tips = 2131691096;
  public static final int loading_word = 2131691097;
  public static final int loadingdialog = 2131691098;
  public static final int loadingview = 2131691099;
  public static final int loadingwait = 2131691100;
  public static final int local_zone_two_level_end = 2131691108;
  public static final int local_zone_two_level_free = 2131691109;
  public static final int local_zone_two_level_month = 2131691110;
  public static final int localstore_check_net = 2131691117;
  public static final int login = 2131691120;
  public static final int login_logging = 2131691133;
  public static final int login_none = 2131691136;
  public static final int manito_salon = 2131691164;
  public static final int menu_image_tag = 2131691177;
  public static final int menu_text_tag = 2131691184;
  public static final int million_zh = 2131691189;
  public static final int mine_grow_grade = 2131691199;
  public static final int mine_vip_grade = 2131691210;
  public static final int minite_cn = 2131691211;
  public static final int minute_ago = 2131691212;
  public static final int monday = 2131691218;
  public static final int month = 2131691220;
  public static final int month_ago = 2131691221;
  public static final int month_auto_open_result = 2131691223;
  public static final int month_auto_pay_close_button_text = 2131691224;
  public static final int month_auto_pay_close_messase_text = 2131691225;
  public static final int month_auto_pay_close_messase_vip_text = 2131691226;
  public static final int month_auto_pay_close_title_text = 2131691227;
  public static final int month_auto_pay_confirm_close_button_text = 2131691228;
  public static final int month_auto_pay_confirm_des_text = 2131691229;
  public static final int month_auto_pay_confirm_open_button_text = 2131691230;
  public static final int month_auto_pay_confirm_price_text = 2131691231;
  public static final int month_auto_pay_confirm_title_text = 2131691232;
  public static final int month_charge_auto_pay_error_des = 2131691236;
  public static final int month_charge_auto_pay_error_title = 2131691237;
  public static final int month_charge_delay_info_new = 2131691239;
  public static final int month_vip_get_today_book_tomorrow = 2131691250;
  /**
   * monthly_btn_1 to monthly_btn_4 run 2131691255 to 2131691258 with a step of 1. That holds only
   * inside this run, as the gap before monthly_vip_balance_not_enough_tips (2131691264) shows. Do
   * not index into them by arithmetic.
   */
  public static final int monthly_btn_1 = 2131691255;
  public static final int monthly_btn_2 = 2131691256;
  public static final int monthly_btn_3 = 2131691257;
  public static final int monthly_btn_4 = 2131691258;
  public static final int monthly_vip_balance_not_enough_tips = 2131691264;
  public static final int monthly_vip_books_label = 2131691266;
  public static final int monthly_vip_click_to_get = 2131691267;
  public static final int monthly_vip_click_to_read = 2131691268;
  public static final int monthly_vip_close_contract_message = 2131691269;
  public static final int monthly_vip_close_contract_negative = 2131691270;
  public static final int monthly_vip_close_contract_positive = 2131691271;
  public static final int monthly_vip_close_contract_title = 2131691272;
  public static final int monthly_vip_coin_dialog_balance_desc = 2131691273;
  public static final int monthly_vip_coin_dialog_month_desc = 2131691274;
  public static final int monthly_vip_coin_dialog_price_desc_1 = 2131691275;
  public static final int monthly_vip_coin_dialog_price_desc_2 = 2131691276;
  public static final int monthly_vip_coin_dialog_price_desc_3 = 2131691277;
  public static final int monthly_vip_end_time_desc = 2131691278;
  public static final int monthly_vip_get_today_book_ticket_fail = 2131691280;
  public static final int monthly_vip_get_today_book_ticket_success = 2131691281;
  public static final int monthly_vip_level_price_per_day = 2131691284;
  public static final int monthly_vip_level_price_per_month = 2131691285;
  public static final int monthly_vip_open_by_coin_1 = 2131691286;
  public static final int monthly_vip_open_now = 2131691289;
  public static final int monthly_vip_open_renew = 2131691290;
  public static final int monthly_vip_open_success_message = 2131691291;
  public static final int monthly_vip_open_success_message_1 = 2131691292;
  public static final int monthly_vip_open_success_message_2 = 2131691293;
  public static final int monthly_vip_open_success_message_3 = 2131691294;
  public static final int monthly_vip_open_success_message_4 = 2131691295;
  /**
   * The monthly_vip_open_success_message_N series skips 5. _4 is 2131691295 and _6 is 2131691296,
   * so code building the field from a number cannot assume every suffix exists.
   */
  public static final int monthly_vip_open_success_message_6 = 2131691296;
  public static final int monthly_vip_open_success_positive = 2131691298;
  public static final int monthly_vip_open_success_title = 2131691299;
  public static final int monthly_vip_pay_handling = 2131691300;
  public static final int monthly_vip_pay_level_discount_tips = 2131691301;
  public static final int monthly_vip_pay_level_title_1 = 2131691302;
  public static final int monthly_vip_pay_level_title_2 = 2131691303;
  public static final int monthly_vip_renew_cancel_desc = 2131691304;
  public static final int monthly_vip_title = 2131691309;
  public static final int more = 2131691312;
  public static final int more_favourable = 2131691317;
  public static final int morning = 2131691324;
  public static final int my_grade = 2131691337;
  public static final int my_purchase = 2131691338;
  public static final int n_bookcoins_n_bookvoucher = 2131691346;
  public static final int n_bookcoins_n_bookvoucher_listen = 2131691347;
  public static final int need_get_necessary_permission = 2131691368;
  public static final int need_pay_yuan = 2131691370;
  public static final int net_disconnect = 2131691373;
  public static final int net_disconnect_retry = 2131691374;
  public static final int net_disconnect_toast = 2131691375;
  public static final int net_err_busy = 2131691376;
  /**
   * The network-error entries share no single ID. net_disconnect, net_err_busy, net_error,
   * net_error_tip, net_not_available and base_net_error each have their own value, so changing the
   * text of one leaves the others as they are.
   */
  public static final int net_error = 2131691377;
  public static final int net_error_retrylater = 2131691378;
  public static final int net_error_tip = 2131691379;
  public static final int net_error_wait_retry = 2131691380;
  public static final int net_not_available = 2131691382;
  public static final int network_coin_later = 2131691397;
  public static final int new_common_know = 2131691399;
  public static final int no = 2131691411;
  public static final int not_set_nickname = 2131691429;
  public static final int note_no_date = 2131691436;
  public static final int obtain_newuser_benefit_error = 2131691448;
  public static final int ok = 2131691449;
  public static final int ongoing_purchase_validation = 2131691453;
  public static final int online_book_unpublish = 2131691454;
  public static final int open = 2131691470;
  public static final int open_month_active = 2131691474;
  public static final int open_month_auto_pay_text = 2131691475;
  public static final int open_month_button_text = 2131691476;
  public static final int open_month_des_auto_pay = 2131691477;
  public static final int open_month_des_default = 2131691478;
  public static final int open_month_des_open = 2131691479;
  public static final int open_month_des_open_auto_text = 2131691480;
  public static final int open_month_des_opentext = 2131691481;
  public static final int open_month_des_text = 2131691482;
  public static final int open_month_explain_title = 2131691483;
  public static final int open_month_gift_book_coupon = 2131691484;
  public static final int open_month_gift_book_coupon_dialog = 2131691485;
  public static final int open_month_gift_book_coupon_dialog_notice = 2131691486;
  public static final int open_month_gift_book_limit_free_coupon = 2131691487;
  public static final int open_month_gift_book_limit_free_coupon_dialog = 2131691488;
  public static final int open_month_gift_book_limit_free_coupon_dialog_notice = 2131691489;
  public static final int open_month_gift_chapter_limit_free_coupon = 2131691490;
  public static final int open_month_gift_chapter_limit_free_coupon_dialog = 2131691491;
  public static final int open_month_gift_chapter_limit_free_coupon_dialog_notice = 2131691492;
  public static final int open_month_gift_month_coupon = 2131691493;
  public static final int open_month_gift_month_coupon_dialog = 2131691494;
  public static final int open_month_gift_month_coupon_dialog_notice = 2131691495;
  public static final int open_month_gift_recomend_coupon = 2131691496;
  public static final int open_month_gift_recomend_coupon_dialog = 2131691497;
  public static final int open_month_gift_recomend_coupon_dialog_notice = 2131691498;
  public static final int open_month_gift_vip_coupon = 2131691499;
  public static final int open_month_gift_vip_coupon_dialog = 2131691500;
  public static final int open_month_growup = 2131691501;
  public static final int open_month_new = 2131691502;
  public static final int open_month_premium_monthly_title = 2131691503;
  public static final int open_month_prerogative_detail = 2131691504;
  public static final int open_month_prerogative_title = 2131691505;
  public static final int open_month_read = 2131691506;
  public static final int open_month_recomend_text = 2131691507;
  public static final int open_month_sign = 2131691508;
  public static final int open_month_unit_price = 2131691509;
  public static final int openmonth = 2131691525;
  public static final int original_space = 2131691538;
  public static final int page_coin_name = 2131691540;
  public static final int page_sign_reward_ticket = 2131691542;
  public static final int page_while_loading = 2131691543;
  public static final int pay_edu_bookshelf_intro = 2131691554;
  public static final int pay_edu_dialog_buy_cancel = 2131691555;
  public static final int pay_edu_dialog_buy_failed = 2131691556;
  public static final int pay_edu_dialog_coupons_intro = 2131691557;
  public static final int pay_edu_dialog_coupons_num = 2131691558;
  public static final int pay_edu_dialog_intro1 = 2131691559;
  public static final int pay_edu_dialog_intro2 = 2131691560;
  public static final int pay_edu_dialog_intro3 = 2131691561;
  public static final int pay_edu_dialog_message = 2131691562;
  public static final int pay_edu_dialog_num_coupons = 2131691563;
  public static final int pay_edu_dialog_title = 2131691564;
  public static final int pay_edu_info_view_author = 2131691565;
  public static final int pay_edu_info_view_buy = 2131691566;
  public static final int pay_edu_info_view_ticket = 2131691567;
  public static final int pay_edu_readerpage_intro1 = 2131691568;
  public static final int pay_edu_readerpage_intro2 = 2131691569;
  public static final int pay_edu_readerpage_intro3 = 2131691570;
  public static final int pay_edu_readerpage_intro4 = 2131691571;
  public static final int pay_edu_readerpage_intro5 = 2131691572;
  public static final int pay_edu_signview_intro = 2131691573;
  public static final int pay_edu_signview_prompt = 2131691575;
  public static final int pay_edu_signview_prompt_failed = 2131691576;
  public static final int pay_month_guide_out_of_date = 2131691581;
  public static final int pay_month_guide_out_of_date_auto_deduction = 2131691582;
  public static final int pay_month_guide_tips = 2131691583;
  public static final int pay_page_balance = 2131691585;
  public static final int pay_page_coupon = 2131691586;
  public static final int pay_page_price = 2131691587;
  public static final int payment_problem_try_again = 2131691590;
  public static final int paypage_charge = 2131691604;
  public static final int paypage_pay_all = 2131691611;
  public static final int paypage_pay_chapter = 2131691614;
  public static final int paypage_pay_chapter_galdelix = 2131691615;
  public static final int permission_access_faild = 2131691628;
  public static final int premium_content_p = 2131691716;
  public static final int premium_content_q = 2131691717;
  public static final int premium_content_time = 2131691718;
  public static final int premium_discovery_header_title = 2131691719;
  public static final int premium_discovery_header_title_right = 2131691720;
  public static final int premium_discovery_title = 2131691721;
  public static final int premium_header_title_left = 2131691723;
  public static final int premium_header_title_right = 2131691724;
  public static final int private_feature_tip = 2131691729;
  public static final int profile = 2131691732;
  public static final int profile_login_status_failed = 2131691744;
  public static final int profile_my_collection = 2131691749;
  public static final int profile_title = 2131691758;
  public static final int progressbar = 2131691768;
  public static final int publisher = 2131691775;
  public static final int pulldownview_failed = 2131691778;
  public static final int purchase_by_book = 2131691781;
  public static final int purchase_by_charpter = 2131691782;
  public static final int purchase_success = 2131691783;
  public static final int purchase_verification_failure = 2131691784;
  public static final int purchased_chapter = 2131691785;
  public static final int push_cat_body = 2131691786;
  public static final int push_cat_head = 2131691787;
  public static final int qr_clause = 2131691796;
  public static final int qr_clause_prefix = 2131691797;
  public static final int qr_input_mobile_num = 2131691798;
  public static final int qr_next_step = 2131691799;
  public static final int rank_list = 2131691820;
  /**
   * rank_top1 to rank_top3 are consecutive (2131691823 to 2131691825), but rank_list comes 3 below
   * rank_top1 at 2131691820. The series does not start at a round offset.
   */
  public static final int rank_top1 = 2131691823;
  public static final int rank_top2 = 2131691824;
  public static final int rank_top3 = 2131691825;
  public static final int read_page_directionary_base_url = 2131691839;
  public static final int read_page_soso_base_url = 2131691840;
  public static final int reader_setting_turnpage_no_animation = 2131691877;
  public static final int reader_tip_nightmode = 2131691883;
  public static final int reader_tip_offline_download = 2131691884;
  public static final int reader_tip_vote = 2131691885;
  public static final int readpage_button_already_exchange = 2131691906;
  public static final int readpage_button_already_obtain = 2131691907;
  public static final int readpage_button_exchange = 2131691908;
  public static final int readpage_button_exchanging = 2131691909;
  public static final int readpage_button_free_obtain = 2131691910;
  public static final int readpage_button_obtain = 2131691911;
  public static final int readpage_button_obtaining = 2131691912;
  public static final int readpage_cur_exchange_book_bill = 2131691913;
  public static final int readpage_cur_exchange_readtime = 2131691914;
  public static final int readpage_new_user_book_bill = 2131691916;
  public static final int readpage_new_user_package = 2131691917;
  public static final int readpage_openmonth_intro = 2131691918;
  public static final int readpage_openmonth_title = 2131691919;
  public static final int readpage_openmonth_title_oppo = 2131691920;
  public static final int readpage_openpackage_intro = 2131691921;
  public static final int readtask_reward_coupon_sub = 2131691928;
  public static final int readtask_reward_coupons = 2131691929;
  public static final int readtask_reward_experiences = 2131691930;
  public static final int readtask_snackbar_detail1 = 2131691931;
  public static final int readtask_snackbar_detail2 = 2131691932;
  public static final int readtask_snackbar_tip1 = 2131691933;
  public static final int readtask_snackbar_tip2 = 2131691934;
  /**
   * readtask_taskfinished1 (2131691935) and readtask_taskfinished3 (2131691936) are adjacent
   * values even though the suffixes skip 2. The number in a name tells nothing about the gap
   * between values.
   */
  public static final int readtask_taskfinished1 = 2131691935;
  public static final int readtask_taskfinished3 = 2131691936;
  public static final int readtime_exchange_error = 2131691938;
  public static final int readtime_exchange_success = 2131691939;
  public static final int recharge_no_en = 2131691953;
  public static final int recommand_friend_change = 2131691957;
  public static final int recommend_setting = 2131691963;
  public static final int redownlaod_msg = 2131691970;
  public static final int redownlaod_title = 2131691971;
  public static final int refresh_fail_label = 2131691977;
  public static final int refresh_finish_label_footer = 2131691978;
  public static final int refresh_finish_label_header = 2131691979;
  public static final int refresh_last_refresh_time = 2131691980;
  public static final int refresh_network = 2131691981;
  public static final int refresh_no_data_label_footer = 2131691982;
  public static final int refresh_no_data_label_header = 2131691983;
  public static final int refresh_pull_down_label = 2131691984;
  public static final int refresh_pull_down_to_refresh = 2131691985;
  public static final int refresh_pull_up_label = 2131691986;
  public static final int refresh_refreshing = 2131691987;
  public static final int refresh_refreshing_label = 2131691988;
  public static final int refresh_release_label = 2131691989;
  public static final int refresh_release_to_refresh = 2131691990;
  public static final int refresh_release_to_two_level = 2131691991;
  public static final int refresh_success_label = 2131691992;
  public static final int renewals_month_vip = 2131692001;
  public static final int reply = 2131692002;
  public static final int resign_not_enough_balance = 2131692019;
  public static final int reward_text = 2131692025;
  public static final int rights_info = 2131692034;
  public static final int saturday = 2131692042;
  public static final int save_fail = 2131692046;
  public static final int save_picture_to_local = 2131692047;
  public static final int save_sucess = 2131692048;
  public static final int search_alert_title = 2131692057;
  public static final int search_menu_title = 2131692079;
  public static final int search_result = 2131692093;
  public static final int search_tip_top = 2131692097;
  public static final int search_tip_top_free = 2131692098;
  public static final int search_tip_top_listen = 2131692099;
  public static final int search_tip_top_month = 2131692100;
  public static final int search_tool = 2131692102;
  public static final int search_tool_more_title = 2131692103;
  public static final int search_tool_option_title = 2131692104;
  public static final int selected_book_city = 2131692117;
  public static final int selected_comments = 2131692120;
  public static final int selected_n = 2131692122;
  public static final int setting_net = 2131692139;
  public static final int setting_network = 2131692140;
  public static final int seven_day_within = 2131692142;
  public static final int shangwu = 2131692143;
  public static final int share_link_copy = 2131692145;
  public static final int share_to_friend_circle = 2131692149;
  public static final int share_to_qq = 2131692150;
  public static final int share_to_qzone = 2131692151;
  public static final int share_to_weixin = 2131692152;
  public static final int show_menu_action_sheet = 2131692159;
  public static final int show_normal_action_sheet = 2131692160;
  public static final int special_send_n_bookvoucher = 2131692249;
  public static final int special_sub_n_bookvoucher = 2131692250;
  public static final int special_topic = 2131692251;
  public static final int start_download_section = 2131692264;
  public static final int status_bar_notification_info_overflow = 2131692267;
  public static final int stop_reading_service = 2131692270;
  public static final int strNetworkTipsCancelBtn = 2131692274;
  public static final int strNetworkTipsConfirmBtn = 2131692275;
  public static final int strNetworkTipsMessage = 2131692276;
  public static final int strNetworkTipsTitle = 2131692277;
  public static final int strNotificationClickToContinue = 2131692278;
  public static final int strNotificationClickToInstall = 2131692279;
  public static final int strNotificationClickToRetry = 2131692280;
  public static final int strNotificationClickToView = 2131692281;
  public static final int strNotificationDownloadError = 2131692282;
  public static final int strNotificationDownloadSucc = 2131692283;
  public static final int strNotificationDownloading = 2131692284;
  public static final int strNotificationHaveNewVersion = 2131692285;
  public static final int strToastCheckUpgradeError = 2131692286;
  public static final int strToastCheckingUpgrade = 2131692287;
  public static final int strToastYourAreTheLatestVersion = 2131692288;
  public static final int strUpgradeDialogCancelBtn = 2131692289;
  public static final int strUpgradeDialogContinueBtn = 2131692290;
  public static final int strUpgradeDialogFeatureLabel = 2131692291;
  public static final int strUpgradeDialogFileSizeLabel = 2131692292;
  public static final int strUpgradeDialogInstallBtn = 2131692293;
  public static final int strUpgradeDialogRetryBtn = 2131692294;
  public static final int strUpgradeDialogUpdateTimeLabel = 2131692295;
  public static final int strUpgradeDialogUpgradeBtn = 2131692296;
  public static final int strUpgradeDialogVersionLabel = 2131692297;
  /**
   * The str_refresh_ entries, the refresh_ entries and the xlistview_ entries are three
   * independent sets of pull-to-refresh labels. Each has its own IDs, so a view must reference the
   * set it was built for.
   */
  public static final int str_refresh_failed_retry = 2131692298;
  public static final int str_refresh_lasttime = 2131692299;
  public static final int str_refresh_loadding = 2131692300;
  public static final int str_refresh_pull = 2131692301;
  public static final int str_refresh_release = 2131692302;
  public static final int str_refresh_success = 2131692303;
  public static final int sunday = 2131692323;
  public static final int tag_adv_pay = 2131692344;
  public static final int talkback_copylink = 2131692346;
  public static final int talkback_friend_circle = 2131692347;
  public static final int talkback_qq = 2131692348;
  public static final int talkback_qzone = 2131692349;
  public static final int talkback_wx_friend = 2131692350;
  public static final int ten_thousand_word = 2131692352;
  public static final int ten_thousand_zh = 2131692353;
  public static final int text_menu_cloud = 2131692379;
  public static final int three_day_within = 2131692393;
  public static final int thursday = 2131692394;
  public static final int tip = 2131692398;
  public static final int tip_audio_and_read_tip = 2131692399;
  public static final int tip_bookshelf_history = 2131692400;
  public static final int tip_bookshelf_manage = 2131692401;
  public static final int tip_bookshelf_sign = 2131692402;
  public static final int tip_first_chapter_show = 2131692403;
  public static final int tips_banner = 2131692404;
  public static final int tips_of_error = 2131692405;
  public static final int tips_of_info = 2131692406;
  public static final int tips_of_ok = 2131692407;
  public static final int title_movie_book_stack = 2131692408;
  public static final int title_recommend_page = 2131692410;
  public static final int to_colon = 2131692412;
  public static final int toast = 2131692415;
  public static final int today = 2131692419;
  public static final int today_selection = 2131692425;
  public static final int topic_detail = 2131692431;
  public static final int tuesday = 2131692463;
  public static final int unrecognized_file_format = 2131692474;
  public static final int unselected = 2131692475;
  public static final int unsubscribe_agreement = 2131692476;
  public static final int up_down_sliding_brightness = 2131692500;
  public static final int update = 2131692502;
  public static final int upgrade_network_error = 2131692519;
  public static final int upload_success = 2131692521;
  public static final int upsdk_app_download_info_new = 2131692522;
  public static final int upsdk_app_download_installing = 2131692523;
  public static final int upsdk_app_size = 2131692524;
  public static final int upsdk_app_version = 2131692525;
  public static final int upsdk_appstore_install = 2131692526;
  public static final int upsdk_apptouch_store_url = 2131692527;
  public static final int upsdk_cancel = 2131692528;
  public static final int upsdk_checking_update_prompt = 2131692529;
  public static final int upsdk_choice_update = 2131692530;
  public static final int upsdk_detail = 2131692531;
  public static final int upsdk_getting_message_fail_prompt_toast = 2131692532;
  public static final int upsdk_mobile_dld_warn = 2131692533;
  public static final int upsdk_no_available_network_prompt_toast = 2131692534;
  public static final int upsdk_ota_app_name = 2131692535;
  public static final int upsdk_ota_cancel = 2131692536;
  public static final int upsdk_ota_force_cancel_new = 2131692537;
  public static final int upsdk_ota_notify_updatebtn = 2131692538;
  public static final int upsdk_ota_title = 2131692539;
  public static final int upsdk_storage_utils = 2131692540;
  public static final int upsdk_store_url = 2131692541;
  public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 2131692542;
  public static final int upsdk_third_app_dl_install_failed = 2131692543;
  public static final int upsdk_third_app_dl_sure_cancel_download = 2131692544;
  public static final int upsdk_update_check_no_new_version = 2131692545;
  public static final int use_sys_brightness = 2131692548;
  public static final int utility_minutes_ago = 2131692556;
  public static final int utility_seconds_ago = 2131692557;
  public static final int view_holder_key = 2131692568;
  public static final int vote_all_tickets = 2131692577;
  public static final int vote_choose_fans_billboard = 2131692579;
  public static final int vote_choose_one_ticket = 2131692580;
  public static final int vote_comment_commit = 2131692581;
  public static final int vote_comment_good = 2131692582;
  public static final int vote_comment_input_limit_input = 2131692584;
  public static final int vote_comment_input_limit_max = 2131692585;
  public static final int vote_comment_input_limit_min = 2131692586;
  public static final int vote_comment_reward_success = 2131692587;
  public static final int vote_dialog_recommend_ticket_count_title = 2131692590;
  public static final int vote_dialog_recommend_ticket_rank_title = 2131692591;
  public static final int vote_dialog_reward_ticket_count_title = 2131692592;
  public static final int vote_dialog_reward_ticket_rank_title = 2131692593;
  public static final int vote_error = 2131692594;
  public static final int vote_failed = 2131692595;
  public static final int vote_five_tickets = 2131692596;
  public static final int vote_illegal_uid = 2131692597;
  public static final int vote_month_ticket = 2131692599;
  public static final int vote_month_ticket_layout = 2131692600;
  public static final int vote_no_en = 2131692601;
  public static final int vote_one_ticket = 2131692602;
  public static final int vote_recommend_ticket = 2131692603;
  public static final int vote_recommend_ticket_layout = 2131692604;
  public static final int vote_reward_ticket_no_en = 2131692606;
  public static final int vote_reward_ticket_not_enugh = 2131692607;
  public static final int vote_success = 2131692608;
  public static final int vote_success_give_monthticket = 2131692609;
  public static final int vote_three_tickets = 2131692610;
  public static final int vote_ticket_not_enough = 2131692611;
  public static final int vote_ticket_not_enough_failed = 2131692612;
  public static final int vote_two_tickets = 2131692613;
  public static final int votemonth_get = 2131692614;
  public static final int votemonth_leftticket = 2131692615;
  public static final int votemonth_leftticket2 = 2131692616;
  public static final int votemonth_vote_exceed = 2131692617;
  public static final int votemonth_vote_exceed_monthy = 2131692618;
  public static final int votemonth_vote_exceed_today = 2131692619;
  public static final int voterecommend_get = 2131692620;
  public static final int voterecommend_leftticket = 2131692621;
  public static final int voterecommend_leftticket2 = 2131692622;
  /**
   * The votereward_ coin entries are named by amount, not sorted by it. votereward_10000_coins
   * (2131692623) comes before votereward_100_coins (2131692624), because the field order follows
   * the names as text.
   */
  public static final int votereward_10000_coins = 2131692623;
  public static final int votereward_100_coins = 2131692624;
  public static final int votereward_1888_coins = 2131692625;
  /**
   * votereward_1888_coins is 2131692625 and votereward_588_coins is 2131692627. Nothing in this
   * class has 2131692626, so these two are not neighbours in the ID space.
   */
  public static final int votereward_588_coins = 2131692627;
  public static final int votereward_balance = 2131692629;
  public static final int votereward_coins_not_enough = 2131692630;
  public static final int votereward_commit_success = 2131692631;
  public static final int votereward_content_limit = 2131692632;
  public static final int votereward_content_not_enough = 2131692633;
  public static final int votereward_one_monthticket = 2131692634;
  public static final int votereward_reward_failed = 2131692635;
  public static final int voteveiw_recommend = 2131692636;
  public static final int voteview_beg_month = 2131692637;
  public static final int voteview_beg_recommend = 2131692638;
  public static final int voteview_beg_reward = 2131692639;
  public static final int voteview_month = 2131692641;
  public static final int voteview_month_count = 2131692642;
  public static final int voteview_recommend_count = 2131692643;
  public static final int voteview_reward = 2131692644;
  public static final int voteview_reward_count = 2131692645;
  public static final int webpage_bookinfo_download_free = 2131692666;
  public static final int webpage_bookinfo_download_ok = 2131692667;
  public static final int wednesday = 2131692674;
  /**
   * The digits in this field's name are part of the identifier only. The field's value is
   * 2131692690 and has no arithmetic link to those digits.
   */
  public static final int wf_qq_reader_1252317822 = 2131692690;
  public static final int wfreader_3g = 2131692691;
  public static final int word = 2131692693;
  public static final int xlistview_footer_hint_errordata = 2131692707;
  public static final int xlistview_footer_hint_nonedata = 2131692708;
  public static final int xlistview_footer_hint_normal = 2131692709;
  public static final int xlistview_footer_hint_ready = 2131692710;
  public static final int xlistview_header_hint_loading = 2131692711;
  public static final int xlistview_header_hint_loading_huawei = 2131692712;
  public static final int xlistview_header_hint_normal = 2131692713;
  public static final int xlistview_header_hint_ready = 2131692714;
  public static final int xlistview_header_last_time = 2131692715;
  public static final int yes = 2131692716;
  public static final int yesterday = 2131692717;
  public static final int yw_pay_alipay_name = 2131692722;
  public static final int yw_pay_channel_charge = 2131692723;
  public static final int yw_pay_qqpay_name = 2131692724;
  public static final int yw_pay_wxpay_name = 2131692725;
  /**
   * The ywpay_ entries run contiguously from 2131692726 to 2131692777 with no gaps. That still
   * gives no guarantee for any other prefix in this class.
   */
  public static final int ywpay_cancel = 2131692726;
  public static final int ywpay_cancel_response_code_error = 2131692727;
  public static final int ywpay_key_response_code_error = 2131692728;
  public static final int ywpay_key_response_data_error = 2131692729;
  public static final int ywpay_key_response_parse_exception = 2131692730;
  public static final int ywpay_net_auth_failure_error = 2131692731;
  public static final int ywpay_net_client_error = 2131692732;
  public static final int ywpay_net_error = 2131692733;
  public static final int ywpay_net_network_error = 2131692734;
  public static final int ywpay_net_no_connection_error = 2131692735;
  public static final int ywpay_net_server_error = 2131692736;
  public static final int ywpay_net_timeout_error = 2131692737;
  public static final int ywpay_order_param_error = 2131692738;
  public static final int ywpay_order_response_code_error = 2131692739;
  public static final int ywpay_order_response_data_error = 2131692740;
  public static final int ywpay_order_response_parse_exception = 2131692741;
  public static final int ywpay_order_response_sign_error = 2131692742;
  public static final int ywpay_order_response_sign_exception = 2131692743;
  public static final int ywpay_order_submit = 2131692744;
  /**
   * Each ywpay_param_error_ entry is a separate ID per parameter name, from accessToken through
   * ywkey. A check that fails on one parameter has to report that parameter's own constant.
   */
  public static final int ywpay_param_error_accessToken = 2131692745;
  public static final int ywpay_param_error_activity = 2131692746;
  public static final int ywpay_param_error_amount = 2131692747;
  public static final int ywpay_param_error_appId = 2131692748;
  public static final int ywpay_param_error_areaId = 2131692749;
  public static final int ywpay_param_error_callback = 2131692750;
  public static final int ywpay_param_error_channelId = 2131692751;
  public static final int ywpay_param_error_channelType = 2131692752;
  public static final int ywpay_param_error_contractType = 2131692753;
  public static final int ywpay_param_error_data_request = 2131692754;
  public static final int ywpay_param_error_for_less_equal_d = 2131692755;
  public static final int ywpay_param_error_openId = 2131692756;
  public static final int ywpay_param_error_pay_request = 2131692757;
  public static final int ywpay_param_error_productType = 2131692758;
  public static final int ywpay_param_error_userGuid = 2131692759;
  public static final int ywpay_param_error_ywAmount = 2131692760;
  public static final int ywpay_param_error_ywkey = 2131692761;
  public static final int ywpay_platform_pay_exception = 2131692762;
  public static final int ywpay_platform_pay_param_error_activity = 2131692763;
  public static final int ywpay_platform_pay_third_cancel = 2131692764;
  public static final int ywpay_platform_pay_third_error = 2131692765;
  public static final int ywpay_platform_pay_third_net_error = 2131692766;
  public static final int ywpay_platform_pay_third_success = 2131692767;
  public static final int ywpay_platform_pay_third_success_and_sign_error = 2131692768;
  public static final int ywpay_progress_message = 2131692769;
  public static final int ywpay_progress_message_for_pay = 2131692770;
  public static final int ywpay_progress_message_for_product = 2131692771;
  public static final int ywpay_progress_title = 2131692772;
  public static final int ywpay_progress_title_for_pay = 2131692773;
  public static final int ywpay_progress_title_for_product = 2131692774;
  public static final int ywpay_prompt_dialog_message = 2131692775;
  public static final int ywpay_prompt_dialog_sure = 2131692776;
  public static final int ywpay_prompt_dialog_title = 2131692777;
    }

    public static final class drawable {
        public static final int alertdialog_button_selector_cus = 0x7f080afe;
        public static final int alertdialog_button_left_selector_cus = 0x7f080afd;
    }

    public static final class layout {
        public static final int book_buy_view_new_listen = 0x7f0c04c6;
        public static final int book_buy_view_new = 0x7f0c04c5;
    }
}
