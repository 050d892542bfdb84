package com.qq.reader.pay;

public final class R {

    public static final class dimen {
/**
 * ID table for dimension resources. Code reads these as R.dimen.<name>, and they are matched
 * against the resource table built alongside them. The IDs are assigned at build time from the
 * merged resource set, so this class and the packaged resources must come from the same build. If
 * they don't match, a lookup can silently resolve a different entry or throw
 * Resources.NotFoundException. The class is regenerated on each build, so hand edits here are
 * overwritten; add or rename a dimension in the resource XML instead.
 */
  /**
   * Each value is an Android resource ID packed as 0xPPTTEEEE: package byte, type byte, then entry
   * index. For example, 2131165186 is 0x7F070002, which is package 0x7F, type 0x07, entry 2. The
   * last field, 2131166565, is 0x7F070565, so every field here shares the 0x7F07 prefix. These are
   * static final ints with constant initializers, so javac copies the number into each class that
   * reads it. A changed ID therefore reaches a caller only after that caller is recompiled.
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
   * IDs are not contiguous. The field above is 2131165266 and this one is 2131165268. Code must
   * never compute one dimension's ID by adding an offset to another's; always name the field.
   */
  public static final int activity_horizontal_margin = 2131165268;
  
  public static final int activity_vertical_margin = 2131165270;
  
  public static final int audio_and_read_tip_marginright = 2131165273;
  
  public static final int audio_and_read_tip_margintop = 2131165274;
  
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
  
  /**
   * Field order carries no meaning; only the ID does. This entry sits among the bookshelf_sign_tip
   * fields, but its ID, 2131165574, falls between common_dp_68 (2131165573) and common_dp_70
   * (2131165575). Reordering lines in this class changes nothing at runtime.
   */
  public static final int common_dp_7 = 2131165574;
  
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
   * common_dp_07 (2131165494) and common_dp_7 (2131165574) are separate entries with different
   * IDs. Swapping one name for the other in a caller selects a different resource, regardless of
   * the values the XML gives them.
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
  
  /**
   * The pixel value a caller receives depends on the getter as well as the resource. getDimension
   * returns the unrounded float, and getDimensionPixelOffset truncates it. getDimensionPixelSize
   * rounds it and turns a non-zero result that would round to 0 into 1 pixel, or -1 if negative.
   * For example, 2.6 px yields 2 from the offset getter and 3 from the size getter, while 0.3 px
   * yields 0 and 1.
   */
  public static final int common_dp_16 = 2131165513;
  
  public static final int common_dp_160 = 2131165514;
  
  public static final int common_dp_164 = 2131165515;
  
  public static final int common_dp_17 = 2131165516;
  
  public static final int common_dp_18 = 2131165518;
  
  public static final int common_dp_185 = 2131165519;
  
  public static final int common_dp_19 = 2131165520;
  
  public static final int common_dp_192 = 2131165521;
  
  public static final int common_dp_196 = 2131165522;
  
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
  
  /**
   * Names from the app and every merged library share this one dimen table. A name must therefore
   * be unique across all of them: two definitions of the same name collapse into a single ID, and
   * only one value survives the merge.
   */
  public static final int upsdk_margin_l = 2131166536;
  
  public static final int upsdk_margin_m = 2131166537;
  
  public static final int upsdk_margin_xs = 2131166538;
  
  public static final int upsdk_master_body_2 = 2131166539;
  
  public static final int upsdk_master_subtitle = 2131166540;
  
  public static final int vote_tip_marginright = 2131166564;
  
  public static final int vote_tip_margintop = 2131166565;
    }

    public static final class string {
/**
 * Holds one int id per named string entry, grouped under a final class so the ids are reached by
 * name rather than by number. Most fields are compile-time constants, so any class that reads them
 * has the value copied into its own bytecode when it is compiled. A few fields are blank finals
 * set in the static block instead, and those are read from this class at run time. Renumbering the
 * first kind therefore leaves stale copies in callers until they are recompiled too; renumbering
 * the second kind does not.
 */

    /**
     * Values rise strictly in declaration order, and every value is distinct. The blank finals fit
     * the same order once their static-block values are counted. Keep each new entry at the point
     * that preserves both properties.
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
     * The numbering has gaps, so no id can be worked out from a neighbour. For example,
     * abc_toolbar_collapse_description is 2131689500 and the next entry here is 2131689510, a step
     * of 10 rather than 1. Look ids up by name only.
     */
    public static final int about_privacy = 2131689510;
    public static final int about_user_agreement = 2131689512;
    public static final int actionsheet = 2131689525;
    public static final int ad_warn = 2131689559;
    public static final int adv_unlock_chapter_success = 2131689566;
    public static final int afternoon = 2131689568;
    public static final int agree = 2131689576;
    public static final int aio_yesterday = 2131689579;
    public static final int alert_dialog_cancel = 2131689592;
    public static final int alert_dialog_ok = 2131689601;
    public static final int all_reply = 2131689609;
    public static final int all_write_book = 2131689610;
    public static final int app_name = 2131689648;
    public static final int area_lang = 2131689658;
    public static final int audio = 2131689661;
    public static final int audio_classify_title = 2131689676;
    public static final int author_page_write_book_num = 2131689755;
    public static final int authority_agree = 2131689759;
    public static final int authority_cancel = 2131689760;
    public static final int authority_content = 2131689761;
    public static final int authority_phone = 2131689762;
    public static final int authority_position = 2131689763;
    public static final int authority_storage = 2131689764;
    public static final int authority_title = 2131689765;
    public static final int automatic_renewal_manage = 2131689769;
    public static final int base_net_error = 2131689797;
    public static final int before_date = 2131689801;
    public static final int before_yesterday = 2131689802;
    public static final int blank_refresh_btn = 2131689808;
    public static final int book_coupon_add = 2131689830;
    public static final int book_famine_and_mutual_aid = 2131689833;
    public static final int book_monthly_vip_faqs = 2131689845;
    public static final int book_monthly_vip_open_now = 2131689846;
    public static final int book_monthly_vip_opened_memo = 2131689848;
    public static final int book_review_square = 2131689859;
    public static final int bookclubdetail = 2131689881;
    public static final int bookclubindex = 2131689882;
    public static final int bookcover_ixlefen = 2131689890;
    public static final int bookrecommend = 2131689902;
    public static final int bookshelf = 2131689904;
    public static final int bookstack = 2131689953;
    public static final int bookstore_to_read = 2131689974;
    public static final int bookstore_to_shelf = 2131689975;
    public static final int boy = 2131689979;
    public static final int cancel = 2131690034;
    public static final int cancel_no_en = 2131690035;
    public static final int changing = 2131690048;
    public static final int chapter_review_detail = 2131690105;
    public static final int charge = 2131690114;
    /**
     * This is a blank final, not a constant expression, so it cannot serve as a switch case label
     * or an annotation value. Callers also read it when this class initialises instead of having
     * it inlined. Its value, 2131690119, is set in the static block and falls between charge
     * (2131690114) and checkbox (2131690137), so the ascending order still holds.
     */
    public static final int charge_failed;
    public static final int checkbox = 2131690137;
    public static final int classify = 2131690145;
    public static final int classify_back_title = 2131690146;
    public static final int click_retry = 2131690156;
    public static final int close = 2131690158;
    public static final int coin_no_more = 2131690171;
    public static final int comment_detail_comment = 2131690182;
    public static final int comment_detail_like = 2131690183;
    public static final int comment_detail_menu = 2131690184;
    public static final int comment_detail_share = 2131690185;
    public static final int comment_level_admin = 2131690188;
    public static final int common_author_colon = 2131690201;
    public static final int common_cancel = 2131690203;
    public static final int common_cancel_all = 2131690204;
    public static final int common_conform = 2131690205;
    public static final int common_delete = 2131690208;
    public static final int common_select_all = 2131690217;
    public static final int common_title_right = 2131690220;
    public static final int cos_server_record = 2131690256;
    public static final int cos_sign_server = 2131690257;
    public static final int country_code = 2131690258;
    public static final int custom_view_mode = 2131690274;
    public static final int day = 2131690275;
    public static final int daybreak = 2131690287;
    public static final int delete_btn = 2131690294;
    public static final int delete_faild_please_retry = 2131690296;
    public static final int detail_empty_text = 2131690299;
    public static final int detail_need_open_vip_des = 2131690301;
    public static final int dialog = 2131690323;
    public static final int discover_olduser_text_1 = 2131690402;
    public static final int discover_olduser_text_2 = 2131690403;
    public static final int discover_tip_save = 2131690404;
    public static final int discover_vip = 2131690405;
    public static final int discovery_no_more_card_tip = 2131690412;
    public static final int discusslist_title = 2131690414;
    public static final int download_chapter_faild = 2131690426;
    public static final int download_chapter_success = 2131690427;
    public static final int editor_choice = 2131690449;
    public static final int editor_recommond_title = 2131690455;
    public static final int emui_text_font_family_medium = 2131690469;
    public static final int emui_text_font_family_regular = 2131690470;
    public static final int endtime = 2131690486;
    public static final int enter_password = 2131690488;
    public static final int enter_read = 2131690489;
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
    public static final int form = 2131690733;
    public static final int free = 2131690736;
    public static final int free_classify_title = 2131690737;
    public static final int free_try_read = 2131690743;
    public static final int freepage_banner_boy = 2131690744;
    public static final int freepage_banner_girl = 2131690745;
    public static final int freepage_banner_publish = 2131690746;
    public static final int friday = 2131690750;
    public static final int funny_reader_special_column = 2131690753;
    public static final int get_coin_nums = 2131690757;
    public static final int get_reward_fail = 2131690763;
    public static final int girl = 2131690767;
    public static final int go_to_the_reading_area = 2131690775;
    public static final int granting_permission = 2131690779;
    public static final int groupmanager_tips_input = 2131690780;
    public static final int history_add_bookshelf = 2131690931;
    public static final int history_continue_listen = 2131690932;
    public static final int history_continue_read = 2131690933;
    public static final int history_to_shelf = 2131690936;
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
    public static final int hms_retry = 2131690962;
    public static final int hms_update = 2131690963;
    public static final int hms_update_continue = 2131690964;
    public static final int hms_update_message = 2131690965;
    public static final int hms_update_message_new = 2131690966;
    public static final int hms_update_nettype = 2131690967;
    public static final int hms_update_title = 2131690968;
    public static final int image = 2131691004;
    public static final int ink_screen_mode_guide = 2131691015;
    public static final int keep_reading = 2131691039;
    public static final int limit_time_discount_buy_title = 2131691060;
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
    public static final int local_zone_two_level_end = 2131691108;
    public static final int local_zone_two_level_free = 2131691109;
    public static final int local_zone_two_level_month = 2131691110;
    public static final int localstore_check_net = 2131691117;
    public static final int login = 2131691120;
    public static final int login_none = 2131691136;
    public static final int manito_salon = 2131691164;
    public static final int menu_image_tag = 2131691177;
    public static final int menu_text_tag = 2131691184;
    public static final int million_zh = 2131691189;
    public static final int mine_grow_grade = 2131691199;
    public static final int mine_vip_grade = 2131691210;
    public static final int monday = 2131691218;
    public static final int month = 2131691220;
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
    /**
     * This is a blank final like charge_failed, so the same limits apply. It cannot be a case
     * label and is read at run time. Its value of 2131691239 sits after
     * month_charge_auto_pay_error_title (2131691237) and before month_vip_get_today_book_tomorrow
     * (2131691250).
     */
    public static final int month_charge_delay_info_new;
    public static final int month_vip_get_today_book_tomorrow = 2131691250;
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
    public static final int morning = 2131691324;
    public static final int my_grade = 2131691337;
    public static final int my_purchase = 2131691338;
    public static final int need_get_necessary_permission = 2131691368;
    public static final int net_disconnect = 2131691373;
    public static final int net_disconnect_retry = 2131691374;
    public static final int net_disconnect_toast = 2131691375;
    public static final int net_err_busy = 2131691376;
    public static final int net_error = 2131691377;
    public static final int net_error_retrylater = 2131691378;
    public static final int net_error_tip = 2131691379;
    public static final int net_not_available = 2131691382;
    public static final int new_common_know = 2131691399;
    public static final int no = 2131691411;
    public static final int note_no_date = 2131691436;
    public static final int obtain_newuser_benefit_error = 2131691448;
    public static final int ok = 2131691449;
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
    /**
     * This starts a run in which most _dialog and _dialog_notice entries are blank finals while
     * the plain coupon entries stay constants. Inside the run the ids keep counting by one per
     * entry. For example, open_month_gift_book_coupon is 2131691484, its _dialog is 2131691485 and
     * its _dialog_notice is 2131691486. Any code that switches on these ids can only use the
     * constant ones as case labels.
     */
    public static final int open_month_gift_book_coupon_dialog;
    public static final int open_month_gift_book_coupon_dialog_notice = 2131691486;
    public static final int open_month_gift_book_limit_free_coupon = 2131691487;
    /**
     * This entry and its _notice partner on the next line are both blank finals. Their
     * static-block values, 2131691488 and 2131691489, follow
     * open_month_gift_book_limit_free_coupon at 2131691487.
     */
    public static final int open_month_gift_book_limit_free_coupon_dialog;
    public static final int open_month_gift_book_limit_free_coupon_dialog_notice;
    public static final int open_month_gift_chapter_limit_free_coupon = 2131691490;
    /**
     * This is the same pattern for the chapter coupon. The static block sets 2131691491 and
     * 2131691492 directly after the constant 2131691490.
     */
    public static final int open_month_gift_chapter_limit_free_coupon_dialog;
    public static final int open_month_gift_chapter_limit_free_coupon_dialog_notice;
    public static final int open_month_gift_month_coupon = 2131691493;
    /**
     * This is the same pattern for the month coupon. The static block sets 2131691494 and
     * 2131691495 directly after the constant 2131691493.
     */
    public static final int open_month_gift_month_coupon_dialog;
    public static final int open_month_gift_month_coupon_dialog_notice;
    public static final int open_month_gift_recomend_coupon = 2131691496;
    /**
     * This is the same pattern for the recommend coupon. The static block sets 2131691497 and
     * 2131691498 directly after the constant 2131691496.
     */
    public static final int open_month_gift_recomend_coupon_dialog;
    public static final int open_month_gift_recomend_coupon_dialog_notice;
    public static final int open_month_gift_vip_coupon = 2131691499;
    /**
     * Unlike the other gift groups, this one has no _notice entry. The only blank final here is
     * the _dialog id, set to 2131691500 after open_month_gift_vip_coupon at 2131691499.
     */
    public static final int open_month_gift_vip_coupon_dialog;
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
    public static final int purchase_by_book = 2131691781;
    public static final int purchase_by_charpter = 2131691782;
    public static final int qr_clause = 2131691796;
    public static final int qr_clause_prefix = 2131691797;
    public static final int qr_input_mobile_num = 2131691798;
    public static final int qr_next_step = 2131691799;
    public static final int rank_list = 2131691820;
    public static final int rank_top1 = 2131691823;
    public static final int rank_top2 = 2131691824;
    public static final int rank_top3 = 2131691825;
    public static final int read_page_directionary_base_url = 2131691839;
    public static final int read_page_soso_base_url = 2131691840;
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
    public static final int readtime_exchange_error = 2131691938;
    public static final int readtime_exchange_success = 2131691939;
    public static final int recharge_no_en = 2131691953;
    public static final int recommand_friend_change = 2131691957;
    public static final int recommend_setting = 2131691963;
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
    public static final int reward_text = 2131692025;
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
    public static final int shangwu = 2131692143;
    public static final int share_link_copy = 2131692145;
    public static final int share_to_friend_circle = 2131692149;
    public static final int share_to_qq = 2131692150;
    public static final int share_to_qzone = 2131692151;
    public static final int share_to_weixin = 2131692152;
    public static final int show_menu_action_sheet = 2131692159;
    public static final int show_normal_action_sheet = 2131692160;
    public static final int special_topic = 2131692251;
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
    public static final int ten_thousand_zh = 2131692353;
    public static final int text_menu_cloud = 2131692379;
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
    public static final int toast = 2131692415;
    public static final int today = 2131692419;
    public static final int today_selection = 2131692425;
    public static final int topic_detail = 2131692431;
    public static final int tuesday = 2131692463;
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
     * The digits in these names are part of the identifier only and bear no relation to the stored
     * id. votereward_10000_coins holds 2131692623, and votereward_100_coins, declared after it,
     * holds 2131692624. Sorting or picking entries by the number in the name would not follow id
     * order.
     */
    public static final int votereward_10000_coins = 2131692623;
    public static final int votereward_100_coins = 2131692624;
    public static final int votereward_1888_coins = 2131692625;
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
    public static final int wednesday = 2131692674;
    public static final int wf_qq_reader_1252317822 = 2131692690;
    public static final int wfreader_3g = 2131692691;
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

    static {
        // Each blank final must be assigned exactly once before class initialisation ends, or the
        // class will not compile. That is why every field declared without an initialiser above
        // has exactly one line here. The assignments do not depend on each other, so their order
        // does not matter. A new blank final needs a matching line here, and removing a line here
        // means giving the field an initialiser instead.
        charge_failed = 2131690119;
        month_charge_delay_info_new = 2131691239;
        open_month_gift_book_coupon_dialog = 2131691485;
        open_month_gift_book_limit_free_coupon_dialog = 2131691488;
        open_month_gift_book_limit_free_coupon_dialog_notice = 2131691489;
        open_month_gift_chapter_limit_free_coupon_dialog = 2131691491;
        open_month_gift_chapter_limit_free_coupon_dialog_notice = 2131691492;
        open_month_gift_month_coupon_dialog = 2131691494;
        open_month_gift_month_coupon_dialog_notice = 2131691495;
        open_month_gift_recomend_coupon_dialog = 2131691497;
        open_month_gift_recomend_coupon_dialog_notice = 2131691498;
        open_month_gift_vip_coupon_dialog = 2131691500;
    }

    /**
     * The class holds no instance state and every member is static, so an instance carries
     * nothing. All access is through the class name.
     */
    public string() {
    }
    }

    public static final class style {
/**
 * Holds one int identifier per style resource, read through this class instead of written as
 * literals. Every field is a static final int with a constant initializer, so javac copies the
 * number into each class that reads it rather than loading this field at run time. If a number
 * here changes, every class that uses it must be recompiled, or it keeps the old value. Being
 * compile-time constants also lets these fields serve as switch case labels; making any field
 * non-final would break such labels at compile time.
 */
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
}
