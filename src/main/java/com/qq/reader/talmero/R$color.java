package com.qq.reader.talmero;

/**
 * Each field is a color resource id, not a packed ARGB value. Resolve it through
 * Resources.getColor or ContextCompat.getColor before drawing with it. Passing the raw int where a
 * color is expected paints an arbitrary color and raises no error.
 */
public final class R$color {
    /**
     * Each id packs three fields as 0xPPTTEEEE. For example, 2131099649 is 0x7F060001: package
     * byte 0x7F, type byte 0x06, entry 0x0001. All fields in this class share the 0x7F06 prefix.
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
     * Ids are not contiguous. accent_material_light is 2131099675 and actionbar_bg is 2131099677,
     * and no field here holds 2131099676. Never derive one color's id by adding an offset to
     * another's.
     */
    public static final int accent_material_dark = 2131099674;
    public static final int accent_material_light = 2131099675;
    public static final int actionbar_bg = 2131099677;
    public static final int actionbar_custom_title = 2131099678;
    public static final int actionbar_text_color_c104_selector = 2131099679;
    public static final int activate_img_loading = 2131099680;
    public static final int ad_close_dialog_btn_color = 2131099681;
    /**
     * ad_download_background_night is 2131099683, two past ad_close_dialog_btn_color at
     * 2131099681. The ad_download group has no day background here, only the night one. Don't
     * assume every _night entry has a _day counterpart.
     */
    public static final int ad_download_background_night = 2131099683;
    public static final int ad_download_content_day = 2131099684;
    public static final int ad_download_content_night = 2131099685;
    public static final int ad_download_title_day = 2131099686;
    public static final int ad_download_title_night = 2131099687;
    /**
     * ad_title jumps from 2131099687 to 2131099698, a gap of eleven. Gaps in this list can be
     * wide, so the count of fields here says nothing about the highest id.
     */
    public static final int ad_title = 2131099698;
    public static final int androidx_core_ripple_material_light = 2131099701;
    public static final int androidx_core_secondary_text_default_material_light = 2131099702;
    public static final int audio_play_bg_transparent = 2131099705;
    public static final int audio_play_circle_bg = 2131099706;
    public static final int back_title_color = 2131099712;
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
    public static final int bdtts_text_common_color = 2131099729;
    public static final int bdtts_text_common_color_black = 2131099730;
    public static final int bdtts_text_select_color = 2131099731;
    public static final int bg_dialog_night = 2131099732;
    public static final int bg_iv_cover_selector_press = 2131099735;
    public static final int bg_night = 2131099736;
    public static final int bg_night_header = 2131099737;
    /**
     * black (0x7F06005D) is a different id from emui_black, hwpush_black, textcolor_black and
     * vote_textblack. Different ids may still resolve to the same color. To test whether two
     * colors match, compare the resolved values, not the ids.
     */
    public static final int black = 2131099741;
    public static final int blue_button_bg_normal = 2131099751;
    public static final int blue_button_bg_press = 2131099752;
    public static final int book_cover_stroke_color = 2131099770;
    public static final int book_digest_text_c1 = 2131099771;
    public static final int book_digest_text_c2 = 2131099772;
    public static final int book_digest_text_c3 = 2131099773;
    public static final int book_reading_text_selected_bg_color = 2131099779;
    public static final int book_store_default_cover_color = 2131099789;
    public static final int bookclub_divider_linecolor = 2131099803;
    public static final int bookclub_textcontent = 2131099809;
    public static final int bookclub_textlightgray = 2131099812;
    public static final int bookcoin_charge_present_text_color = 2131099822;
    public static final int bottom_adv_text_night = 2131099852;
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
    public static final int buy_book_dialog_price_textcolor = 2131099875;
    public static final int card_aquatic = 2131099877;
    public static final int card_tropical = 2131099879;
    public static final int chapter_batch_buy_count_textColor = 2131099887;
    public static final int chapter_batch_buy_count_textColor_disable = 2131099888;
    public static final int chapter_batch_buy_discount_textColor = 2131099889;
    public static final int chapter_batch_buy_discount_textColor_disable = 2131099890;
    public static final int chapter_end_view_background = 2131099891;
    public static final int chapter_pay_new_user_bt_textcolor_selector = 2131099892;
    public static final int circle_bitmap_bg = 2131099905;
    public static final int click_black_bg = 2131099910;
    /**
     * colorAccent, colorPrimary and colorPrimaryDark keep their mixed-case names, and code must
     * refer to them exactly as spelled. They sort ahead of color_C101 because 'A' and 'P' come
     * before '_' in ASCII.
     */
    public static final int colorAccent = 2131099912;
    public static final int colorPrimary = 2131099913;
    public static final int colorPrimaryDark = 2131099914;
    /**
     * Each translucent variant, such as color_C101_30translucent and color_C101_50translucent, has
     * its own id. None is computed from color_C101's id. Changing the base entry's id does not
     * move its variants.
     */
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
     * color_C106_night is a separate id from color_C106, 2131099925 against 2131099924. Choosing
     * between day and night is up to the caller; nothing here links the two.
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
    public static final int common_skin_textcolor_1 = 2131099968;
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
    public static final int commonsetting_autoscroll_textcolor_selector = 2131099986;
    public static final int commonsetting_bg_color = 2131099987;
    public static final int commonsetting_btn_color_press = 2131099988;
    public static final int commonsetting_divider_bg_color = 2131099989;
    public static final int commonsetting_textcolor_selector = 2131099990;
    public static final int concept_card_bg_pressed = 2131099992;
    public static final int concept_divider_bg = 2131099993;
    public static final int concept_divider_line = 2131099994;
    public static final int cooperate_actionbar_bg = 2131100004;
    public static final int day_mode_navibar_color = 2131100006;
    public static final int defualt_readerpage_info_text_color = 2131100007;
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
    public static final int divider_dialog_night = 2131100060;
    public static final int divider_night = 2131100061;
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
     * Sorting is by string, so emui_color_1 is followed by emui_color_10, emui_color_11 and only
     * then emui_color_1_dark. Numbered names do not follow numeric order. Don't read the id
     * sequence as a numeric sequence.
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
     * emui_color_fg_inverse_dark is 2131100139 and emui_color_fg_inverse_disable is 2131100141, so
     * 2131100140 is absent here. Even within a regular-looking name family, an expected sibling
     * may have no field.
     */
    public static final int emui_color_fg_inverse_disable = 2131100141;
    public static final int emui_color_fg_inverse_disable_dark = 2131100142;
    public static final int emui_color_fg_inverse_disable_translucent = 2131100143;
    public static final int emui_color_fg_inverse_translucent = 2131100144;
    public static final int emui_color_fg_translucent = 2131100146;
    /**
     * emui_color_gray_10 sorts between gray_1 and gray_2 by string order. Pick a gray by its name,
     * not by its position or id.
     */
    public static final int emui_color_gray_1 = 2131100147;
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
    /**
     * emui_functional_blue_dark is 2131100209 and emui_functional_blue_inverse is 2131100212.
     * emui_functional_green has a base id only, with no _dark or _translucent field. Code that
     * builds a name from a base plus a suffix will find nothing for green.
     */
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
    public static final int feed_report_bug_line_color = 2131100332;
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
    public static final int item_ad_app_desc = 2131100550;
    public static final int item_ad_app_name = 2131100551;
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
    public static final int music_playing_color = 2131100656;
    /**
     * The new_oppo_color_* and oppo_color_* families use overlapping suffixes such as c101 and
     * c104, but every entry has a distinct id. new_oppo_color_c101 (2131100661) and
     * oppo_color_c101 (2131100704) are not interchangeable.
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
    /**
     * night_highlight and night_highlight_unable sit apart from common_highlight and
     * common_highlight_unable, 2131100685 against 2131099964. Switching modes means swapping ids,
     * not shifting one id by a fixed amount.
     */
    public static final int night_highlight = 2131100685;
    public static final int night_highlight_unable = 2131100686;
    public static final int night_mode_navibar_color = 2131100687;
    public static final int note_line_color = 2131100688;
    public static final int note_paint_color = 2131100689;
    public static final int note_remark_color = 2131100690;
    public static final int notification_action_color_filter = 2131100693;
    public static final int notification_icon_bg_color = 2131100694;
    public static final int notification_material_background_media_default_color = 2131100695;
    public static final int number_indicator_textcolor = 2131100696;
    /**
     * obscure_color_0D sorts ahead of obscure_color_1 because '0' precedes '1' in ASCII. The
     * digits and letters after obscure_color_ are part of the name only.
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
    public static final int pay_edu_reward_text_color_can = 2131100747;
    public static final int pay_edu_reward_text_color_cannot = 2131100748;
    public static final int paypage_paymonth_textcolor = 2131100754;
    public static final int pk_color_title_c1 = 2131100761;
    public static final int player_notification_bg = 2131100763;
    public static final int popdialog_icon_bg_pressed = 2131100765;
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
    public static final int read_day_read_page_banner_bg = 2131100807;
    public static final int read_day_read_page_prompt_red = 2131100808;
    public static final int read_day_read_page_prompt_white = 2131100809;
    public static final int read_day_read_page_prompt_yellow = 2131100810;
    public static final int reader_page_adv_night_shadow = 2131100824;
    public static final int reader_page_back_button_bg = 2131100825;
    public static final int reader_page_paopao_dialog_item_pressed_bg_color = 2131100826;
    public static final int reader_page_top_text_daylight_mode = 2131100827;
    public static final int reader_page_top_text_night_mode = 2131100828;
    public static final int reader_page_white_button_bg = 2131100829;
    public static final int readerendpage_change_pressed_color = 2131100830;
    public static final int readerendpage_strokeline_color = 2131100831;
    public static final int readerpage_active_text_color = 2131100832;
    public static final int readerpage_galdelix_bt_text_color = 2131100833;
    public static final int readerpage_topbialog_addesc_color = 2131100834;
    public static final int readerpage_topbialog_adtitle_color = 2131100835;
    public static final int reading_ad_app_btn_install = 2131100836;
    public static final int reading_ad_app_btn_install_bg = 2131100837;
    public static final int reading_ad_app_btn_installed = 2131100840;
    public static final int reading_ad_app_btn_installed_bg = 2131100841;
    public static final int reading_ad_app_btn_normal = 2131100842;
    public static final int reading_ad_app_btn_normal_bg = 2131100844;
    public static final int reading_ad_app_btn_progress = 2131100845;
    public static final int reading_ad_app_btn_progress_bg = 2131100848;
    public static final int readpage_chapter_adv_color = 2131100849;
    public static final int readpage_chapter_item_current = 2131100850;
    public static final int readpage_chapter_item_payed = 2131100851;
    public static final int readpage_chapter_item_unpayed = 2131100852;
    public static final int readpage_divider = 2131100853;
    public static final int readpage_primary_pay_btn_text_color_night = 2131100856;
    public static final int readpage_reward_dialog_bg = 2131100857;
    public static final int readpage_second_pay_btn_text_color_night = 2131100858;
    public static final int readpage_text_indark = 2131100859;
    public static final int recommend_topbanner_indicator_selectedColor = 2131100861;
    public static final int recommend_topbanner_indicator_strokeColor = 2131100862;
    public static final int recommend_topbanner_indicator_unSelectedColor = 2131100863;
    public static final int refresh_float_view_text_color = 2131100864;
    public static final int refresh_header_text_color = 2131100865;
    /**
     * The rg_addbookshelf entries come as a plain id plus _app_light and _app_night ids, for
     * example 2131100873, 2131100874 and 2131100875 for color_bg. btnline_color and the message,
     * title and bg names have all three forms. close_icon_color has only the _app_light and
     * _app_night forms.
     */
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
    public static final int skin_set_reading_infocolor = 2131100942;
    public static final int skin_set_reading_infocolor_night = 2131100943;
    public static final int skin_set_reading_textcolor = 2131100944;
    public static final int skin_set_reading_textcolor_night = 2131100945;
    public static final int skin_set_reading_titlecolor = 2131100946;
    public static final int skin_set_reading_titlecolor_night = 2131100947;
    public static final int skin_tab_textcolor_selector = 2131100948;
    /**
     * splash_end_color (2131100951) sorts and numbers before splash_start_color (2131100952)
     * because "end" precedes "start" alphabetically. Lower ids do not indicate use order.
     */
    public static final int splash_end_color = 2131100951;
    public static final int splash_start_color = 2131100952;
    public static final int spring_color_red = 2131100953;
    public static final int spring_color_red_press = 2131100954;
    public static final int spring_color_yellow = 2131100955;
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
    public static final int text_loading_page_night = 2131101019;
    public static final int text_night_1 = 2131101020;
    public static final int text_night_2 = 2131101021;
    public static final int textcolor_black = 2131101022;
    public static final int textcolor_blue = 2131101023;
    public static final int textcolor_gray = 2131101024;
    public static final int textcolor_green = 2131101025;
    public static final int textcolor_greengray = 2131101027;
    public static final int textcolor_orange = 2131101029;
    public static final int textcolor_red = 2131101030;
    public static final int textcolor_white = 2131101031;
    /**
     * titleTextColor1 through titleTextColor5 hold consecutive ids, 2131101033 to 2131101037. That
     * run is an effect of name order, so it is no promise that titleTextColorN equals
     * titleTextColor1 plus N minus 1.
     */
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
    public static final int vote_comment_edit_divider_color_init = 2131101085;
    public static final int vote_comment_edit_divider_color_input = 2131101086;
    public static final int vote_comment_limit_max_text_color = 2131101087;
    public static final int vote_comment_limit_min_text_color = 2131101088;
    public static final int vote_dialog_reward_default_option_textcolor = 2131101089;
    public static final int vote_discuss_textcolor_selector = 2131101090;
    public static final int vote_textblack = 2131101091;
    public static final int wallet_sdk_black_title = 2131101094;
    public static final int wallet_sdk_hwpay_bg_color = 2131101096;
    /**
     * white (2131101101), pure_white (2131100794), emui_white, hwpush_white, feedback_white and
     * textcolor_white are six distinct ids. Treating any one as the others' id would resolve a
     * different entry.
     */
    public static final int white = 2131101101;
    public static final int white_button_bg_normal = 2131101102;
    /**
     * white_button_bg_press is the last field and has the highest id, 0x7F0605AF, entry 1455.
     * Because of the gaps above, that entry index exceeds the number of fields declared in this
     * class.
     */
    public static final int white_button_bg_press = 2131101103;
}
