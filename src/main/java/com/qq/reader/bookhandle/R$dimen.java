package com.qq.reader.bookhandle;

/**
 * Every field is an Android resource ID in the 0xPPTTEEEE form: PP is the package byte, TT the
 * resource type and EEEE the entry index. For 0x7f070002, PP is 0x7f, TT is 0x07 and EEEE is
 * 0x0002. All fields share PP 0x7f and TT 0x07, so the type byte alone tells these apart from IDs
 * of other resource types. An ID is only meaningful against the resource table packaged with these
 * exact numbers. A stale or altered number makes Resources return a different dimension or throw
 * Resources.NotFoundException. The $ is an ordinary identifier character here, so callers must
 * write R$dimen, not R.dimen, to reach this top-level class.
 */
public final class R$dimen {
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
