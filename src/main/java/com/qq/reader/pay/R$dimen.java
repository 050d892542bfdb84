package com.qq.reader.pay;

/**
 * ID table for dimension resources. Code reads these as R.dimen.<name>, and they are matched
 * against the resource table built alongside them. The IDs are assigned at build time from the
 * merged resource set, so this class and the packaged resources must come from the same build. If
 * they don't match, a lookup can silently resolve a different entry or throw
 * Resources.NotFoundException. The class is regenerated on each build, so hand edits here are
 * overwritten; add or rename a dimension in the resource XML instead.
 */
public final class R$dimen {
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
