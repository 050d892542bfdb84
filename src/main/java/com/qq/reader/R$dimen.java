package com.qq.reader;

/**
 * Every field is a resource id, never a length. 2131165513 for common_dp_16 is a key that
 * Resources turns into a size at run time, so passing it straight to a size setter would ask for
 * about two billion pixels. Each field is a public static final int with a constant initializer,
 * which makes it a compile-time constant. Code that reads it gets the number copied in when that
 * code is compiled, and a switch may use it as a case label. If these numbers change, every class
 * that reads them must be compiled again or it keeps the old ids.
 */
public final class R$dimen
{

    /**
     * Ids split as 0xPPTTEEEE. For example, 2131165184 is 0x7F070000: package byte 0x7F, type byte
     * 0x07 (shared by every field here) and entry 0. Because the top byte is 0x7F, every id is
     * positive and none is 0, so 0 can mean "no dimension" without clashing. This name sorts first
     * because uppercase 'B' (0x42) comes before every lowercase letter.
     */
    public static final int Book_Title_TextSize = 2131165184;
    public static final int Book_Title_marginTop = 2131165185;
    /**
     * From here on, each id is the previous one plus 1, and the names run in plain character
     * order. Adding or removing a name ahead of another therefore shifts every id after it. Don't
     * keep these numbers past one build, for example in saved preferences. Store the name and look
     * it up with getIdentifier instead, which returns 0 when the name is absent.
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
    public static final int activate_dialog_height = 2131165267;
    public static final int activity_horizontal_margin = 2131165268;
    public static final int activity_left_right_margin = 2131165269;
    public static final int activity_vertical_margin = 2131165270;
    public static final int adv_shelf_height = 2131165271;
    public static final int adv_text_right_margin = 2131165272;
    public static final int audio_and_read_tip_marginright = 2131165273;
    public static final int audio_and_read_tip_margintop = 2131165274;
    public static final int audio_banner_indicator_padding = 2131165275;
    public static final int audio_banner_indicator_space = 2131165276;
    public static final int audio_detail_listview_margin_bottom = 2131165277;
    public static final int audio_detail_popupview_margin = 2131165278;
    public static final int audio_detail_pulllayout_margin = 2131165279;
    public static final int author_page_fan_icon_height = 2131165280;
    public static final int author_page_fan_icon_width = 2131165281;
    public static final int author_page_frame_transition_drawable_height = 2131165282;
    public static final int author_page_gallery_item_cover_height = 2131165283;
    public static final int author_page_gallery_item_cover_width = 2131165284;
    public static final int author_page_gallery_item_scale_cover_height = 2131165285;
    public static final int author_page_gallery_item_scale_cover_width = 2131165286;
    public static final int author_page_header_icon_margin_top = 2131165287;
    /**
     * These two-digit suffixes happen to sort in numeric order (16, 21, 24, and so on). A name
     * ending in _8 would sort after banner_bg_margin_40, because '8' is above '4'.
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
    /**
     * Landscape and portrait sizes are separate ids, each resolved on its own. The caller must
     * pick the one that matches the current orientation; nothing here switches between them.
     */
    public static final int bc_charge_window_height_land = 2131165302;
    public static final int bc_charge_window_height_port = 2131165303;
    public static final int bc_charge_window_width_land = 2131165304;
    public static final int bc_charge_window_width_port = 2131165305;
    public static final int bc_first_img_height = 2131165306;
    public static final int bc_first_img_width = 2131165307;
    public static final int bc_item_lwidth = 2131165308;
    public static final int bc_item_lwidth_wx = 2131165309;
    public static final int bc_item_rwidth = 2131165310;
    public static final int bc_sales_img_height = 2131165311;
    public static final int bc_sales_img_width = 2131165312;
    public static final int bc_value_text_size = 2131165313;
    public static final int bightmodel_tip_height = 2131165314;
    public static final int bightmodel_tip_width = 2131165315;
    public static final int book_coin_charge_item_coin_size = 2131165316;
    public static final int book_coin_charge_item_space = 2131165317;
    public static final int book_shelf_adv_margin_left_right = 2131165318;
    public static final int book_shelf_adv_margin_top = 2131165319;
    /**
     * The has_adv and no_adv margins are two ids. The caller picks one from its own state, and the
     * same holds for the has_float_bar and no_float_bar pair further down.
     */
    public static final int book_shelf_check_in_container_margin_top_has_adv = 2131165320;
    public static final int book_shelf_check_in_container_margin_top_no_adv = 2131165321;
    public static final int book_shelf_header_adv_height = 2131165322;
    public static final int book_shelf_header_adv_height_addition = 2131165323;
    public static final int book_shelf_header_adv_height_reflection = 2131165324;
    public static final int book_shelf_header_adv_indicator_margin_bottom = 2131165325;
    public static final int book_shelf_header_adv_indicator_margin_left = 2131165326;
    public static final int book_shelf_header_adv_with_reflection_margin_top = 2131165327;
    public static final int book_shelf_header_height = 2131165328;
    public static final int book_shelf_item_divider_width = 2131165329;
    public static final int book_shelf_item_is_playing_icon_width = 2131165330;
    public static final int book_shelf_item_operate_time_margin_top = 2131165331;
    public static final int book_shelf_item_padding_top_bottom = 2131165332;
    public static final int book_store_rec_item_height = 2131165333;
    public static final int book_store_update_time_line_header_height = 2131165334;
    public static final int bookclassify_tab_padding = 2131165335;
    /**
     * The doubled underscore is part of the name and must appear in any lookup by name. Since '_'
     * sorts below 'c', this name precedes bookclub_detail_card_content_line_space.
     */
    public static final int bookclub_detail__padding = 2131165336;
    public static final int bookclub_detail_card_content_line_space = 2131165337;
    public static final int bookclub_flowindicate_radius = 2131165338;
    public static final int bookclub_flowindicate_space = 2131165339;
    public static final int bookclub_topiccard_username_13 = 2131165340;
    public static final int bookclub_topiccard_username_14 = 2131165341;
    public static final int bookclub_topiccard_username_16 = 2131165342;
    public static final int bookclubtopiccard_pic_margin = 2131165343;
    public static final int bookshelf_content_padding_left_right = 2131165344;
    public static final int bookshelf_fliprightsidesize = 2131165345;
    public static final int bookshelf_history_tip_marginright = 2131165346;
    public static final int bookshelf_history_tip_margintop = 2131165347;
    public static final int bookshelf_left_part_margin_right = 2131165348;
    public static final int bookshelf_list_book_item_height = 2131165349;
    public static final int bookshelf_list_item_bookcover_bg_width = 2131165350;
    public static final int bookshelf_list_item_bookcover_height = 2131165351;
    public static final int bookshelf_list_item_bookcover_width = 2131165352;
    public static final int bookshelf_list_item_height = 2131165353;
    public static final int bookshelf_list_item_text_big_size = 2131165354;
    public static final int bookshelf_list_item_text_little_small_size = 2131165355;
    public static final int bookshelf_list_item_text_normal_size = 2131165356;
    public static final int bookshelf_list_item_text_small_size = 2131165357;
    public static final int bookshelf_list_item_text_small_size9 = 2131165358;
    public static final int bookshelf_manage_tip_marginright = 2131165359;
    public static final int bookshelf_manage_tip_margintop = 2131165360;
    public static final int bookshelf_resign_item_height = 2131165361;
    public static final int bookshelf_resign_tip_window_width = 2131165362;
    public static final int bookshelf_rightviewsize = 2131165363;
    public static final int bookshelf_sign_btn_height = 2131165364;
    public static final int bookshelf_sign_btn_width = 2131165365;
    public static final int bookshelf_sign_ctrl_height = 2131165366;
    public static final int bookshelf_sign_ok_dialog_height = 2131165367;
    public static final int bookshelf_sign_ok_dialog_width = 2131165368;
    public static final int bookshelf_sign_square_item_height = 2131165369;
    public static final int bookshelf_sign_square_item_image_height = 2131165370;
    public static final int bookshelf_sign_square_item_margin = 2131165371;
    public static final int bookshelf_sign_tip_marginright = 2131165372;
    public static final int bookshelf_sign_tip_margintop = 2131165373;
    public static final int bookshelf_sign_up_ok_window_height = 2131165374;
    public static final int bookshelf_tab_padding = 2131165375;
    public static final int bookshelf_tab_toppadding = 2131165376;
    public static final int bookshelf_tabs_height = 2131165377;
    public static final int bookstand_item_big_height = 2131165378;
    public static final int bookstand_item_big_width = 2131165379;
    public static final int bookstand_item_cover_name_big_width = 2131165380;
    /**
     * This name, and the download layout sizes below it, are spelled samll. A lookup built with
     * "small" finds none of them.
     */
    public static final int bookstand_item_cover_name_samll_width = 2131165381;
    public static final int bookstand_item_download_layout_big_height = 2131165382;
    public static final int bookstand_item_download_layout_big_width = 2131165383;
    public static final int bookstand_item_download_layout_samll_height = 2131165384;
    public static final int bookstand_item_download_layout_samll_width = 2131165385;
    public static final int bookstand_item_flag_big_h_w = 2131165386;
    public static final int bookstand_item_flag_samll_h_w = 2131165387;
    /**
     * The height here is spelled samll and the width on the next line small, so they are two
     * unrelated names. A getIdentifier lookup for bookstand_item_small_height returns 0.
     */
    public static final int bookstand_item_samll_height = 2131165388;
    public static final int bookstand_item_small_width = 2131165389;
    public static final int bookstore_searchbar_height = 2131165390;
    public static final int bookstore_tab_height = 2131165391;
    public static final int bookstore_tab_width = 2131165392;
    public static final int bookstore_titlerbar_height = 2131165393;
    public static final int bookstore_titlerbar_padding_top = 2131165394;
    public static final int bottom_bar_height = 2131165395;
    public static final int bottom_linear_menu_item_padding_left = 2131165396;
    public static final int bottom_linear_menu_item_padding_right = 2131165397;
    public static final int button_common_left_right_margin16 = 2131165398;
    public static final int button_common_mini_height40 = 2131165399;
    public static final int button_dialog_big_half_mini_width180 = 2131165400;
    public static final int button_dialog_big_mini_height50 = 2131165401;
    public static final int button_dialog_big_mini_width360 = 2131165402;
    public static final int button_dialog_small_mini_height40 = 2131165403;
    public static final int button_dialog_small_mini_width75 = 2131165404;
    public static final int button_dialog_withtext_half_mini_width160 = 2131165405;
    public static final int button_dialog_withtext_mini_height50 = 2131165406;
    public static final int button_dialog_withtext_mini_width320 = 2131165407;
    public static final int button_download_mini_height40 = 2131165408;
    public static final int button_download_mini_width156 = 2131165409;
    public static final int button_small_mini_height24 = 2131165410;
    public static final int button_small_mini_width50 = 2131165411;
    public static final int buy_dialog_info_4_height = 2131165412;
    public static final int buy_dialog_info_5_height = 2131165413;
    public static final int card_adv_header_height = 2131165414;
    public static final int card_adv_header_indicator_reflection_margin_bottom = 2131165415;
    public static final int card_adv_header_reflection_margin = 2131165416;
    public static final int card_base_divider_height = 2131165417;
    public static final int card_rank_book_desc_max_width = 2131165418;
    public static final int card_rank_book_name_max_width = 2131165419;
    public static final int cardview_compat_inset_shadow = 2131165420;
    public static final int cardview_default_elevation = 2131165421;
    public static final int cardview_default_radius = 2131165422;
    public static final int channel_titlerbar_height = 2131165423;
    public static final int chapter_item_padding_left = 2131165424;
    public static final int chapter_pay_btn_charge_width = 2131165425;
    public static final int chapter_pay_btn_confirm_width = 2131165426;
    public static final int chapter_pay_item_padding_left = 2131165427;
    public static final int checkin_btn_height = 2131165428;
    public static final int checkin_btn_txt_size = 2131165429;
    public static final int checkin_states_txt_size = 2131165430;
    public static final int classify_container_divideline_margin_left = 2131165431;
    public static final int classify_container_divideline_margin_right = 2131165432;
    public static final int classify_container_grid_height = 2131165433;
    public static final int classify_container_item_height = 2131165434;
    public static final int classify_item_padding = 2131165435;
    public static final int classifyselected_leftmargin = 2131165436;
    public static final int classifyselected_textsize = 2131165437;
    public static final int classifyselected_topmargin = 2131165438;
    public static final int cloud_book_list_item_padding_left = 2131165439;
    public static final int cloud_book_list_item_padding_right = 2131165440;
    public static final int coin_charge_dialog_big_text = 2131165441;
    public static final int coin_charge_dialog_btn_height = 2131165442;
    public static final int coin_charge_dialog_btn_width = 2131165443;
    public static final int coin_charge_dialog_close_bg_height = 2131165444;
    public static final int coin_charge_dialog_close_bg_width = 2131165445;
    public static final int coin_charge_dialog_close_height = 2131165446;
    public static final int coin_charge_dialog_close_width = 2131165447;
    public static final int coin_charge_dialog_header_height = 2131165448;
    public static final int coin_charge_dialog_input_height = 2131165449;
    public static final int coin_charge_dialog_input_text_padding = 2131165450;
    public static final int coin_charge_dialog_input_width = 2131165451;
    public static final int coin_charge_dialog_item_height = 2131165452;
    public static final int coin_charge_dialog_left_margin = 2131165453;
    public static final int coin_charge_dialog_medium_text = 2131165454;
    public static final int coin_charge_dialog_mini_text = 2131165455;
    public static final int coin_charge_dialog_normal_text = 2131165456;
    public static final int coin_charge_dialog_present_text_padding = 2131165457;
    public static final int coin_charge_dialog_right_margin = 2131165458;
    public static final int coin_charge_dialog_small_text = 2131165459;
    public static final int coin_charge_dialog_suggest_height = 2131165460;
    public static final int coin_charge_dialog_suggest_width = 2131165461;
    public static final int coin_charge_dialog_width = 2131165462;
    public static final int collect_font_size = 2131165463;
    public static final int collect_width = 2131165464;
    public static final int color_circle_loading_strokewidth = 2131165465;
    public static final int color_loading_view_default_length = 2131165466;
    public static final int color_search_view_width = 2131165467;
    public static final int column_drag_marginBottom = 2131165468;
    public static final int column_drag_marginTop = 2131165469;
    public static final int column_drop_grid_padding_bottom = 2131165470;
    public static final int column_gridview_min_hpace = 2131165471;
    public static final int column_item_height = 2131165472;
    public static final int column_item_padding_height = 2131165473;
    public static final int column_item_text_size = 2131165474;
    public static final int column_item_text_width = 2131165475;
    public static final int column_item_width = 2131165476;
    public static final int column_layout_padding_bottom = 2131165477;
    public static final int column_manage_margin = 2131165478;
    public static final int column_service_linear_bottom = 2131165479;
    public static final int column_service_linear_top = 2131165480;
    public static final int column_service_verticalSpacing = 2131165481;
    public static final int column_title_text_size = 2131165482;
    public static final int comment_detail_content_pic_default_height = 2131165483;
    public static final int comment_detail_content_pic_padding = 2131165484;
    public static final int comment_publish_time_margin_top = 2131165485;
    public static final int common_bookcover_height = 2131165486;
    public static final int common_bookcover_width = 2131165487;
    public static final int common_cover_shadow_height = 2131165488;
    public static final int common_cover_shadow_width = 2131165489;
    public static final int common_divider_div_height = 2131165490;
    public static final int common_divider_height_thick = 2131165491;
    public static final int common_divider_height_thin = 2131165492;
    /**
     * Order follows characters, not the number in the name. common_dp_1 (2131165495) comes after
     * common_dp_07, and common_dp_100 and common_dp_104 sit between common_dp_10 and common_dp_11.
     * Never compute one id from another by doing arithmetic on the number in the name.
     */
    public static final int common_dp_05 = 2131165493;
    public static final int common_dp_07 = 2131165494;
    public static final int common_dp_1 = 2131165495;
    public static final int common_dp_10 = 2131165496;
    public static final int common_dp_100 = 2131165497;
    public static final int common_dp_104 = 2131165498;
    public static final int common_dp_11 = 2131165499;
    public static final int common_dp_110 = 2131165500;
    public static final int common_dp_112 = 2131165501;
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
    public static final int common_dp_172 = 2131165517;
    public static final int common_dp_18 = 2131165518;
    public static final int common_dp_185 = 2131165519;
    public static final int common_dp_19 = 2131165520;
    public static final int common_dp_192 = 2131165521;
    public static final int common_dp_196 = 2131165522;
    /**
     * '_' (0x5F) sorts above every digit, so common_dp_1_3 lands after common_dp_196 rather than
     * next to common_dp_1.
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
    public static final int common_dp_273 = 2131165534;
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
    public static final int common_dp_39 = 2131165552;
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
    public static final int common_dp_66 = 2131165572;
    public static final int common_dp_68 = 2131165573;
    public static final int common_dp_7 = 2131165574;
    public static final int common_dp_70 = 2131165575;
    public static final int common_dp_71 = 2131165576;
    public static final int common_dp_72 = 2131165577;
    public static final int common_dp_73 = 2131165578;
    public static final int common_dp_74 = 2131165579;
    public static final int common_dp_76 = 2131165580;
    public static final int common_dp_78 = 2131165581;
    /**
     * common_dp_7_5 follows common_dp_78 for the same reason: '_' sorts above '8'.
     */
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
    public static final int common_list_item_height = 2131165596;
    /**
     * A value declared in sp scales with both density and the user's font scale. For example, 14sp
     * at density 2.0 and font scale 1.3 resolves to 14 × 2.0 × 1.3 = 36.4 px.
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
    /**
     * Resources.getDimension already returns pixels, but TextView.setTextSize(float) treats its
     * argument as sp. Pass TypedValue.COMPLEX_UNIT_PX with the resolved value. At density 3.0 a
     * 14sp size resolves to 42 px, and handing 42 back as sp would draw at 126 px.
     */
    public static final int common_textsize_datainfo = 2131165611;
    public static final int common_textsize_introduction = 2131165612;
    public static final int common_textsize_link = 2131165613;
    public static final int common_textsize_primary = 2131165614;
    public static final int common_textsize_secondary = 2131165615;
    public static final int common_textsize_third = 2131165616;
    public static final int common_title_back_icon_right_left_padding = 2131165617;
    public static final int commontitle_side_width = 2131165618;
    public static final int compat_button_inset_horizontal_material = 2131165619;
    public static final int compat_button_inset_vertical_material = 2131165620;
    public static final int compat_button_padding_horizontal_material = 2131165621;
    public static final int compat_button_padding_vertical_material = 2131165622;
    public static final int compat_control_corner_material = 2131165623;
    public static final int compat_notification_large_icon_max_height = 2131165624;
    public static final int compat_notification_large_icon_max_width = 2131165625;
    public static final int cooperate_refresh_header_text_size = 2131165626;
    public static final int corner_background_margin_left_right = 2131165627;
    public static final int count_down_number_bg_height = 2131165628;
    public static final int count_down_number_bg_width = 2131165629;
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
    public static final int detail_first_chapter_init_height = 2131165675;
    public static final int detail_first_chapter_margin_bottom = 2131165676;
    public static final int detail_frame_transition_drawable_height = 2131165677;
    public static final int detail_listview_margin_bottom = 2131165678;
    /**
     * For sub-pixel sizes, the accessor decides what is drawn. A 0.5dp value at density 0.75 is
     * 0.375 px. getDimensionPixelSize raises that to 1 because the value is nonzero, while
     * getDimensionPixelOffset truncates it to 0 and nothing is drawn.
     */
    public static final int devider_height = 2131165679;
    public static final int dialog_btn_height = 2131165680;
    public static final int dialog_count_text = 2131165681;
    public static final int dialog_day_text = 2131165682;
    /**
     * This id is separate from abc_disabled_alpha_material_dark (2131165225), and the two resolve
     * independently.
     */
    public static final int disabled_alpha_material_dark = 2131165683;
    public static final int disabled_alpha_material_light = 2131165684;
    public static final int discover_tip_save_margin_left = 2131165685;
    public static final int discover_tip_save_margin_top_1 = 2131165686;
    public static final int discover_tip_save_margin_top_2 = 2131165687;
    public static final int discovery_agree_icon_size = 2131165688;
    public static final int discovery_feed_load_tip_margin_bottom = 2131165689;
    public static final int discovery_header_adv_height = 2131165690;
    public static final int discovery_header_adv_with_reflection_margin_top = 2131165691;
    public static final int discovery_header_height = 2131165692;
    public static final int download_bar_height = 2131165693;
    public static final int download_bar_item_icon_size = 2131165694;
    public static final int download_bar_item_min_text = 2131165695;
    public static final int download_bar_item_text = 2131165696;
    public static final int download_game_action_button_margin_top = 2131165697;
    public static final int download_game_action_button_width_height = 2131165698;
    public static final int download_game_cancel_button_margin_left = 2131165699;
    public static final int download_game_cancel_button_margin_right = 2131165700;
    public static final int download_game_download_speed_margin_top = 2131165701;
    public static final int download_game_download_speed_text_size = 2131165702;
    public static final int download_game_downloaded_size_margin_top = 2131165703;
    public static final int download_game_file_icon_height = 2131165704;
    public static final int download_game_file_icon_width = 2131165705;
    public static final int download_game_icon_margin_left = 2131165706;
    public static final int download_game_icon_margin_right = 2131165707;
    public static final int download_game_icon_margin_top = 2131165708;
    public static final int download_game_icon_width_height = 2131165709;
    public static final int download_game_pause_button_margin_left = 2131165710;
    public static final int download_game_progress_bar_height = 2131165711;
    public static final int download_game_progress_bar_width = 2131165712;
    public static final int download_game_title_margin_bottom = 2131165713;
    public static final int download_game_title_margin_left = 2131165714;
    public static final int download_game_title_margin_top = 2131165715;
    public static final int download_game_title_text_size = 2131165716;
    public static final int empty_gene_width = 2131165717;
    public static final int empty_page_bottom_padding = 2131165718;
    public static final int empty_page_button_margin = 2131165719;
    public static final int empty_page_icon_margin_bottom = 2131165720;
    public static final int empty_page_icon_width_height = 2131165721;
    public static final int empty_page_left_right_padding = 2131165722;
    public static final int empty_page_line_space = 2131165723;
    public static final int empty_page_text_margin = 2131165724;
    public static final int empty_page_top_padding = 2131165725;
    /**
     * '5' (0x35) sorts before 'c', so this name opens its prefix group ahead of the corner radius
     * names.
     */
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
    /**
     * The plain, _dark and _translucent entries in these groups are distinct ids. Choosing among
     * them is left to the caller.
     */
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
    public static final int endpagebutton_radius = 2131165811;
    public static final int exclusive_calendar_height = 2131165812;
    public static final int exclusive_calendar_height_add = 2131165813;
    public static final int exclusive_calendar_width = 2131165814;
    public static final int exclusive_cover_wall_height = 2131165815;
    public static final int exclusive_header_view_height = 2131165816;
    public static final int fastscroll_default_thickness = 2131165817;
    public static final int fastscroll_margin = 2131165818;
    public static final int fastscroll_minimum_range = 2131165819;
    public static final int fastscroll_overlay_size = 2131165820;
    public static final int fastscroll_thumb_height = 2131165821;
    public static final int fastscroll_thumb_width = 2131165822;
    public static final int feed_3books_img_height = 2131165823;
    public static final int feed_3books_img_width = 2131165824;
    public static final int feed_3books_left_right_margin = 2131165825;
    public static final int feed_adv_book_title_divider_line_width = 2131165826;
    public static final int feed_adv_indicator_margin_bottom_has_float_bar = 2131165827;
    public static final int feed_adv_indicator_margin_bottom_no_float_bar = 2131165828;
    public static final int feed_bookgroup_transfer_offset = 2131165829;
    public static final int feed_content_textSize = 2131165830;
    public static final int feed_entrance_card_margin = 2131165831;
    public static final int feed_head_entrance_4item_left_right_padding = 2131165832;
    public static final int feed_head_entrance_4item_middle_padding = 2131165833;
    public static final int feed_head_entrance_5item_left_right_padding = 2131165834;
    public static final int feed_head_entrance_5item_middle_padding = 2131165835;
    public static final int feed_head_entrance_padding_bottom = 2131165836;
    public static final int feed_head_entrance_padding_top = 2131165837;
    public static final int feed_item_adv_padding_left_right = 2131165838;
    public static final int feed_item_adv_padding_top_bottom = 2131165839;
    public static final int feed_item_base_padding_bottom = 2131165840;
    public static final int feed_item_base_padding_left = 2131165841;
    public static final int feed_item_base_padding_right = 2131165842;
    public static final int feed_item_base_padding_top = 2131165843;
    public static final int feed_item_cover_padding_right = 2131165844;
    public static final int feed_item_title_padding_bottom = 2131165845;
    public static final int feed_item_title_padding_top = 2131165846;
    public static final int feed_page_float_bar_margin_top = 2131165847;
    public static final int feed_single_book_card_corner_mark_margin_left = 2131165848;
    public static final int feed_single_book_card_corner_mark_margin_top = 2131165849;
    public static final int feed_tip_width = 2131165850;
    public static final int feed_title_padding_right = 2131165851;
    public static final int feed_title_textSize = 2131165852;
    /**
     * Uppercase 'B' sorts before every lowercase letter, so this name comes ahead of
     * feedback_btn_width.
     */
    public static final int feedback_BottomTop = 2131165853;
    public static final int feedback_btn_width = 2131165854;
    public static final int feedback_defaultBottomFixed = 2131165855;
    public static final int feedback_divider_height = 2131165856;
    public static final int feedback_hotword_firstline_top = 2131165857;
    public static final int feedback_layout_start_end_padding = 2131165858;
    public static final int feedback_layout_start_end_padding_ten = 2131165859;
    public static final int feedback_module_base_activity_h_padding = 2131165860;
    public static final int feedback_page_with_toolbar_marginbottom_emui50 = 2131165861;
    public static final int feedback_screen_margin_left_right = 2131165862;
    public static final int feedback_sdk_album_item_height = 2131165863;
    public static final int feedback_sdk_common_108_dp = 2131165864;
    public static final int feedback_sdk_common_10_dip = 2131165865;
    public static final int feedback_sdk_common_12_dip = 2131165866;
    public static final int feedback_sdk_common_14_dip = 2131165867;
    public static final int feedback_sdk_common_16_dip = 2131165868;
    public static final int feedback_sdk_common_24_dip = 2131165869;
    public static final int feedback_sdk_common_28_dp = 2131165870;
    public static final int feedback_sdk_common_32_dip = 2131165871;
    public static final int feedback_sdk_common_36_dp = 2131165872;
    public static final int feedback_sdk_common_40_dip = 2131165873;
    public static final int feedback_sdk_common_48_dip = 2131165874;
    public static final int feedback_sdk_common_4_dip = 2131165875;
    public static final int feedback_sdk_common_56_dip = 2131165876;
    public static final int feedback_sdk_common_64_dp = 2131165877;
    public static final int feedback_sdk_common_6_dip = 2131165878;
    public static final int feedback_sdk_common_72_dp = 2131165879;
    public static final int feedback_sdk_common_8_dip = 2131165880;
    public static final int feedback_sdk_common_90_dip = 2131165881;
    public static final int feedback_sdk_common_layout_start_end_padding = 2131165882;
    public static final int feedback_sdk_common_ui_10_sp = 2131165883;
    public static final int feedback_sdk_common_ui_12_sp = 2131165884;
    public static final int feedback_sdk_common_ui_sp_13 = 2131165885;
    public static final int feedback_sdk_common_ui_sp_14 = 2131165886;
    public static final int feedback_sdk_common_ui_sp_15 = 2131165887;
    public static final int feedback_sdk_divider_height = 2131165888;
    public static final int feedback_sdk_grid_expected_size = 2131165889;
    public static final int feedback_sdk_list_item_padding_start = 2131165890;
    public static final int feedback_sdk_loading_empty_icon_size = 2131165891;
    public static final int feedback_sdk_loading_error_icon_size = 2131165892;
    public static final int feedback_sdk_media_grid_spacing = 2131165893;
    public static final int feedback_sdk_nomoredate_img_margin_start_end = 2131165894;
    public static final int feedback_sdk_nomoredate_img_margin_top_bottom = 2131165895;
    public static final int feedback_sdk_nomoredate_img_size = 2131165896;
    public static final int feedback_sdk_nomoredate_line_height = 2131165897;
    public static final int feedback_sdk_nomoredate_line_width = 2131165898;
    public static final int feedback_sdk_nomoredate_line_width_pad = 2131165899;
    public static final int feedback_sdk_nomoredate_txt_font_size = 2131165900;
    public static final int feedback_sdk_nomoredate_txt_margin_start = 2131165901;
    public static final int feedback_sdk_notice_view_text_margin = 2131165902;
    public static final int feedback_sdk_notice_view_text_margin_top = 2131165903;
    public static final int feedback_sdk_notice_view_text_size = 2131165904;
    public static final int feedback_sdk_progressbar = 2131165905;
    public static final int feedback_sdk_progressbar_margin = 2131165906;
    public static final int feedback_text_size_list = 2131165907;
    public static final int feedback_text_size_normal = 2131165908;
    public static final int feedback_ui_12_dip = 2131165909;
    public static final int feedback_ui_9_dip = 2131165910;
    public static final int feedback_ui_sp_11 = 2131165911;
    public static final int feedback_ui_sp_12 = 2131165912;
    /**
     * Uppercase 'S' (0x53) sorts before '_' (0x5F), so this camel-case name comes ahead of
     * feedbak_sdk_line_height. The feedbak names as a whole follow the feedback ones because 'c'
     * is below 'k'.
     */
    public static final int feedbakSdkBasemarginHorizontal = 2131165913;
    public static final int feedbak_sdk_line_height = 2131165914;
    public static final int feedbak_sdk_list_item_padding_start = 2131165915;
    public static final int focuscategory_tip_margin_right = 2131165916;
    public static final int focuscategory_tip_margin_top = 2131165917;
    public static final int footer_single_btn_height = 2131165918;
    public static final int footer_single_btn_width = 2131165919;
    public static final int free_item_icon_width = 2131165920;
    public static final int free_item_text_max_width = 2131165921;
    public static final int gradient_view_height = 2131165922;
    public static final int grid_width = 2131165923;
    public static final int guide_fragment_page_position_dot_height = 2131165924;
    public static final int guide_fragment_page_position_dot_width = 2131165925;
    public static final int guide_magintop = 2131165926;
    public static final int guide_midpadding = 2131165927;
    public static final int guide_sex_padding = 2131165928;
    /**
     * This name contains a 0, but its id (2131165929) is still nonzero. Only the resolved size can
     * be zero, so to detect "no size", test the resolved value, not the id.
     */
    public static final int hiad_0_dp = 2131165929;
    public static final int hiad_10_dp = 2131165930;
    public static final int hiad_11_dp = 2131165931;
    public static final int hiad_120_dp = 2131165932;
    public static final int hiad_121_dp = 2131165933;
    public static final int hiad_126_dp = 2131165934;
    public static final int hiad_12_dp = 2131165935;
    public static final int hiad_148_dp = 2131165936;
    public static final int hiad_14_dp = 2131165937;
    public static final int hiad_15_dp = 2131165938;
    public static final int hiad_16_dp = 2131165939;
    public static final int hiad_182_dp = 2131165940;
    public static final int hiad_18_dp = 2131165941;
    public static final int hiad_192_dp = 2131165942;
    public static final int hiad_1_dp = 2131165943;
    public static final int hiad_20_dp = 2131165944;
    public static final int hiad_22_dp = 2131165945;
    public static final int hiad_24_dp = 2131165946;
    public static final int hiad_270_dp = 2131165947;
    public static final int hiad_27_dp = 2131165948;
    public static final int hiad_28_dp = 2131165949;
    public static final int hiad_2_dp = 2131165950;
    public static final int hiad_30_dp = 2131165951;
    public static final int hiad_31_dp = 2131165952;
    public static final int hiad_326_dp = 2131165953;
    public static final int hiad_32_dp = 2131165954;
    public static final int hiad_336_dp = 2131165955;
    public static final int hiad_36_dp = 2131165956;
    public static final int hiad_3_dp = 2131165957;
    public static final int hiad_40_dp = 2131165958;
    public static final int hiad_41_dp = 2131165959;
    public static final int hiad_42_dp = 2131165960;
    public static final int hiad_44_dp = 2131165961;
    public static final int hiad_46_dp = 2131165962;
    public static final int hiad_480_dp = 2131165963;
    public static final int hiad_48_dp = 2131165964;
    public static final int hiad_4_dp = 2131165965;
    public static final int hiad_54_dp = 2131165966;
    public static final int hiad_56_dp = 2131165967;
    public static final int hiad_5_dp = 2131165968;
    public static final int hiad_64_dp = 2131165969;
    public static final int hiad_66_dp = 2131165970;
    public static final int hiad_6_dp = 2131165971;
    public static final int hiad_72_dp = 2131165972;
    public static final int hiad_7_dp = 2131165973;
    public static final int hiad_84_dp = 2131165974;
    public static final int hiad_86_dp = 2131165975;
    public static final int hiad_8_dp = 2131165976;
    public static final int hiad_9_dp = 2131165977;
    public static final int hiad_alert_msg_margin_b = 2131165978;
    public static final int hiad_app_detail_desc = 2131165979;
    public static final int hiad_app_detail_desc_elderly = 2131165980;
    public static final int hiad_app_detail_height = 2131165981;
    public static final int hiad_app_detail_padding = 2131165982;
    public static final int hiad_app_detail_title = 2131165983;
    public static final int hiad_app_detail_title_elderly = 2131165984;
    public static final int hiad_app_detail_title_half = 2131165985;
    public static final int hiad_app_download_height = 2131165986;
    public static final int hiad_app_download_padding = 2131165987;
    public static final int hiad_app_icon_size = 2131165988;
    public static final int hiad_download_button_radius = 2131165989;
    public static final int hiad_download_button_stroke_processing_width = 2131165990;
    public static final int hiad_download_button_stroke_width = 2131165991;
    public static final int hiad_emui_master_body_1 = 2131165992;
    public static final int hiad_emui_master_caption_1 = 2131165993;
    public static final int hiad_emui_master_subtitle = 2131165994;
    public static final int hiad_extand_download_button_radius = 2131165995;
    public static final int hiad_land_12dp = 2131165996;
    public static final int hiad_linked_app_download_height = 2131165997;
    public static final int hiad_linked_app_icon_size = 2131165998;
    public static final int hiad_linked_native_video_play_btn_h = 2131165999;
    public static final int hiad_linked_native_video_play_btn_w = 2131166000;
    public static final int hiad_linked_non_wifi_alert_msg_text_margin_side = 2131166001;
    public static final int hiad_linked_non_wifi_alert_msg_text_size = 2131166002;
    public static final int hiad_margin_l = 2131166003;
    public static final int hiad_margin_m = 2131166004;
    public static final int hiad_margin_s = 2131166005;
    public static final int hiad_native_video_play_btn_h = 2131166006;
    public static final int hiad_native_video_play_btn_w = 2131166007;
    public static final int hiad_non_wifi_alert_msg_text_margin_side = 2131166008;
    public static final int hiad_non_wifi_alert_msg_text_size = 2131166009;
    public static final int hiad_non_wifi_play_button_h = 2131166010;
    public static final int hiad_non_wifi_play_button_w = 2131166011;
    public static final int hiad_page_margin_side = 2131166012;
    public static final int hiad_reward_button_height = 2131166013;
    public static final int hiad_reward_text = 2131166014;
    public static final int hiad_text_12_sp = 2131166015;
    public static final int hiad_text_13_sp = 2131166016;
    public static final int hiad_text_14_sp = 2131166017;
    public static final int hiad_text_15_sp = 2131166018;
    public static final int hiad_text_16_sp = 2131166019;
    public static final int hiad_text_18_sp = 2131166020;
    public static final int hiad_text_9_sp = 2131166021;
    public static final int hiad_video_buffering_w = 2131166022;
    public static final int hiad_video_progressbar_h = 2131166023;
    public static final int highlight_alpha_material_colored = 2131166024;
    public static final int highlight_alpha_material_dark = 2131166025;
    public static final int highlight_alpha_material_light = 2131166026;
    public static final int hint_alpha_material_dark = 2131166027;
    public static final int hint_alpha_material_light = 2131166028;
    public static final int hint_pressed_alpha_material_dark = 2131166029;
    public static final int hint_pressed_alpha_material_light = 2131166030;
    public static final int huawei_text_size_class_7 = 2131166031;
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
    public static final int hwbutton_emui_borderless_button_min_height = 2131166048;
    public static final int hwbutton_emui_min_height = 2131166049;
    public static final int hwbutton_emui_small_button_min_height = 2131166050;
    public static final int hwcolumnsystem_cs_bubble_gutter = 2131166051;
    public static final int hwcolumnsystem_cs_bubble_margin = 2131166052;
    public static final int hwcolumnsystem_cs_button_gutter = 2131166053;
    public static final int hwcolumnsystem_cs_button_margin = 2131166054;
    public static final int hwcolumnsystem_cs_card_gutter = 2131166055;
    public static final int hwcolumnsystem_cs_card_margin = 2131166056;
    public static final int hwcolumnsystem_cs_content_gutter = 2131166057;
    public static final int hwcolumnsystem_cs_content_margin = 2131166058;
    public static final int hwcolumnsystem_cs_double_button_gutter = 2131166059;
    public static final int hwcolumnsystem_cs_double_button_margin = 2131166060;
    public static final int hwcolumnsystem_cs_large_bottomtab_gutter = 2131166061;
    public static final int hwcolumnsystem_cs_large_bottomtab_margin = 2131166062;
    public static final int hwcolumnsystem_cs_large_dialog_gutter = 2131166063;
    public static final int hwcolumnsystem_cs_large_dialog_margin = 2131166064;
    public static final int hwcolumnsystem_cs_large_toolbar_gutter = 2131166065;
    public static final int hwcolumnsystem_cs_large_toolbar_margin = 2131166066;
    public static final int hwcolumnsystem_cs_menu_gutter = 2131166067;
    public static final int hwcolumnsystem_cs_menu_margin = 2131166068;
    public static final int hwcolumnsystem_cs_small_bottomtab_gutter = 2131166069;
    public static final int hwcolumnsystem_cs_small_bottomtab_margin = 2131166070;
    public static final int hwcolumnsystem_cs_small_dialog_gutter = 2131166071;
    public static final int hwcolumnsystem_cs_small_dialog_margin = 2131166072;
    public static final int hwcolumnsystem_cs_small_toolbar_gutter = 2131166073;
    public static final int hwcolumnsystem_cs_small_toolbar_margin = 2131166074;
    public static final int hwcolumnsystem_cs_toast_gutter = 2131166075;
    public static final int hwcolumnsystem_cs_toast_margin = 2131166076;
    public static final int hwedittext_dimens_max_end = 2131166077;
    public static final int hwedittext_dimens_max_start = 2131166078;
    public static final int hwedittext_dimens_text_margin_fifth = 2131166079;
    public static final int hwedittext_dimens_text_margin_fourth = 2131166080;
    public static final int hwedittext_disable_alpha = 2131166081;
    public static final int hwedittext_icon_text_layout_bubble_icon_hot_width = 2131166082;
    public static final int hwedittext_icon_text_layout_image_size = 2131166083;
    public static final int hwedittext_linear_combination_min_height = 2131166084;
    public static final int hwedittext_min_height = 2131166085;
    public static final int icon_list_item_height = 2131166086;
    public static final int indicator_default_bottom_margin = 2131166087;
    public static final int indicator_default_gap = 2131166088;
    public static final int indicator_default_selected_dot_size = 2131166089;
    public static final int indicator_default_strokewidth = 2131166090;
    public static final int indicator_default_top_margin = 2131166091;
    public static final int indicator_default_unselected_dot_size = 2131166092;
    public static final int ink_screen_tip_height = 2131166093;
    public static final int ink_screen_tip_width = 2131166094;
    /**
     * Drag and velocity limits stored as dp grow with density. A 20dp limit is 20 px at density
     * 1.0 and 60 px at 3.0, so compare raw touch values against the resolved pixels.
     */
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131166095;
    public static final int item_touch_helper_swipe_escape_max_velocity = 2131166096;
    public static final int item_touch_helper_swipe_escape_velocity = 2131166097;
    public static final int keyboard_height = 2131166098;
    public static final int line_space_big = 2131166099;
    public static final int line_space_normal = 2131166100;
    public static final int line_space_small = 2131166101;
    public static final int linespacing_l = 2131166102;
    public static final int linespacing_m = 2131166103;
    public static final int linespacing_s = 2131166104;
    public static final int link_bg_padding = 2131166105;
    public static final int list_card_padding_left_right = 2131166106;
    public static final int list_card_padding_top = 2131166107;
    public static final int listview_blank_fooder_height = 2131166108;
    public static final int listview_bottom_margin = 2131166109;
    public static final int listview_bottom_margin_1 = 2131166110;
    public static final int loading_empty_icon_height = 2131166111;
    public static final int loading_empty_icon_width = 2131166112;
    public static final int loading_empty_margin_top = 2131166113;
    public static final int loading_failed_icon_height = 2131166114;
    public static final int loading_failed_icon_width = 2131166115;
    public static final int loading_failed_margin_top = 2131166116;
    public static final int loading_icon_40x40 = 2131166117;
    public static final int loading_icon_54x54 = 2131166118;
    public static final int loading_icon_80x80 = 2131166119;
    public static final int local_bookstore_cover_layout_margin_left = 2131166120;
    public static final int local_bookstore_right_arrow_margin_right = 2131166121;
    public static final int local_bookstore_stacklist_item_count_margin_right = 2131166122;
    public static final int local_bookstore_stacklist_title_img_margin_left = 2131166123;
    public static final int local_bookstore_stacklist_title_margin = 2131166124;
    public static final int localbookstore_stacklist_title_textsize = 2131166125;
    public static final int localstore_3book_horizontal_height = 2131166126;
    public static final int localstore_3book_text_size = 2131166127;
    public static final int localstore_avatarimg_height = 2131166128;
    public static final int localstore_avatarimg_width = 2131166129;
    public static final int localstore_brightpoint_heat_item_margin_top = 2131166130;
    public static final int localstore_brightpoint_heat_item_padding_left_right = 2131166131;
    public static final int localstore_card_title_actionTextSize = 2131166132;
    public static final int localstore_card_title_midTextSize = 2131166133;
    public static final int localstore_card_title_titleTextSize = 2131166134;
    public static final int localstore_common_listcard_avatar_height = 2131166135;
    public static final int localstore_common_listcard_avatar_width = 2131166136;
    public static final int localstore_detail_booklist_cover_height = 2131166137;
    public static final int localstore_detail_booklist_cover_width = 2131166138;
    public static final int localstore_detail_brightpoint_heat_item_margin = 2131166139;
    public static final int localstore_detail_brightpoint_heat_item_margin_right = 2131166140;
    public static final int localstore_detail_card_img_margin_left = 2131166141;
    public static final int localstore_detail_content_textsize = 2131166142;
    public static final int localstore_detail_entryheight = 2131166143;
    public static final int localstore_detail_entrywidth = 2131166144;
    public static final int localstore_detail_first_bottom_margin = 2131166145;
    public static final int localstore_detail_header_imgsize_bigcover_height = 2131166146;
    public static final int localstore_detail_header_imgsize_bigcover_width = 2131166147;
    public static final int localstore_detail_ratingheight = 2131166148;
    public static final int localstore_endpage_progressbar_height = 2131166149;
    public static final int localstore_endpage_progressbar_width = 2131166150;
    public static final int localstore_imgsize_bigavatar_height = 2131166151;
    public static final int localstore_imgsize_bigavatar_width = 2131166152;
    public static final int localstore_imgsize_bigcover_height = 2131166153;
    public static final int localstore_imgsize_bigcover_total_margin = 2131166154;
    public static final int localstore_imgsize_bigcover_width = 2131166155;
    public static final int localstore_imgsize_horizontal_height = 2131166156;
    public static final int localstore_imgsize_mid_cover_height = 2131166157;
    public static final int localstore_imgsize_mid_cover_width = 2131166158;
    public static final int localstore_imgsize_smallavatar_height = 2131166159;
    public static final int localstore_imgsize_smallavatar_width = 2131166160;
    public static final int localstore_imgsize_smallcover_height = 2131166161;
    public static final int localstore_imgsize_smallcover_width = 2131166162;
    public static final int localstore_imgsize_super_bigcover_height = 2131166163;
    public static final int localstore_imgsize_super_bigcover_width = 2131166164;
    public static final int localstore_imgsize_ultra_large_cover_height = 2131166165;
    public static final int localstore_imgsize_ultra_large_cover_width = 2131166166;
    public static final int localstore_lineSpacingExtra_4 = 2131166167;
    public static final int localstore_size_8 = 2131166168;
    public static final int localstore_textsize_10 = 2131166169;
    public static final int localstore_textsize_12 = 2131166170;
    public static final int localstore_textsize_13 = 2131166171;
    public static final int localstore_textsize_14 = 2131166172;
    public static final int localstore_textsize_16 = 2131166173;
    public static final int localstore_textsize_18 = 2131166174;
    public static final int localstore_textsize_19 = 2131166175;
    public static final int login_btn_height = 2131166176;
    public static final int login_btn_width = 2131166177;
    public static final int login_icon_height = 2131166178;
    public static final int login_icon_width = 2131166179;
    public static final int login_text_size = 2131166180;
    public static final int login_tips_size = 2131166181;
    public static final int main_back_dialog_height = 2131166182;
    public static final int main_tab_background_height = 2131166183;
    public static final int main_tab_height = 2131166184;
    public static final int main_tab_icon_height = 2131166185;
    public static final int main_tab_icon_width = 2131166186;
    public static final int maintab_tip_discover_margin_left = 2131166187;
    public static final int maintab_tip_feed_margin_left = 2131166188;
    public static final int maintab_tip_img_height = 2131166189;
    public static final int maintab_tip_img_width = 2131166190;
    public static final int maintab_tip_margin_bottom = 2131166191;
    public static final int maintab_tip_margin_left = 2131166192;
    /**
     * margin_16, margin_l, padding_l and spacing_l are unrelated ids. A shared suffix does not tie
     * their values together.
     */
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
    public static final int metro_h_w = 2131166208;
    public static final int metro_inner_h_w = 2131166209;
    public static final int metro_padding = 2131166210;
    public static final int modify_gene_item_height = 2131166211;
    public static final int modify_gene_item_width = 2131166212;
    public static final int more_btn_height = 2131166213;
    /**
     * 'O' (0x4F) sorts before '_', which puts fabOffsetEndMode ahead of fab_cradle_margin.
     */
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
    public static final int nobook_icon_height = 2131166262;
    public static final int nobook_icon_width = 2131166263;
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
    public static final int open_monthly_dialog_height = 2131166280;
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
    public static final int pay_page_button_margin_top = 2131166294;
    public static final int pay_page_price_margin_left = 2131166295;
    /**
     * '2' (0x32) sorts below '_', so batbuy2 comes before batbuy_posY.
     */
    public static final int paypage_batbuy2_marginTop = 2131166296;
    public static final int paypage_batbuy_posY_relative_btn = 2131166297;
    public static final int paypage_btn_height = 2131166298;
    public static final int paypage_btn_height_page = 2131166299;
    public static final int paypage_btn_margin_center = 2131166300;
    public static final int paypage_btn_margin_horizonal = 2131166301;
    public static final int paypage_btn_margin_top = 2131166302;
    public static final int paypage_btn_width = 2131166303;
    public static final int paypage_checkbox_size = 2131166304;
    public static final int paypage_text_margin_bottom = 2131166305;
    public static final int paypage_title_margin_bottom = 2131166306;
    public static final int person_height = 2131166307;
    public static final int person_width = 2131166308;
    public static final int personal_sign_text_size = 2131166309;
    public static final int play_book_bottom_height = 2131166310;
    public static final int play_book_bottom_part_margin_top = 2131166311;
    public static final int play_book_ctrl_btn_height = 2131166312;
    public static final int play_book_ctrl_btn_layout_height = 2131166313;
    public static final int play_book_ctrl_btn_width = 2131166314;
    public static final int play_book_function_part_margin_top = 2131166315;
    public static final int play_book_image_height = 2131166316;
    public static final int play_book_image_margin_top = 2131166317;
    public static final int play_book_image_width = 2131166318;
    public static final int play_book_progress_margin_bottom = 2131166319;
    public static final int play_book_scroll_view_height = 2131166320;
    public static final int pref_grid_header_margin_bottom = 2131166321;
    public static final int pref_grid_header_margin_top = 2131166322;
    public static final int preference_button_margin_top = 2131166323;
    public static final int preference_intro_marginBottom = 2131166324;
    public static final int preference_intro_marginTop = 2131166325;
    public static final int preference_intro_textSize = 2131166326;
    public static final int profile_avatar_img_height = 2131166327;
    public static final int profile_avatar_img_width = 2131166328;
    public static final int profile_item_icon_width = 2131166329;
    public static final int profile_item_title_text_margin_left = 2131166330;
    public static final int profile_item_title_text_size = 2131166331;
    public static final int profile_left_right_margin = 2131166332;
    public static final int progress_topmargin = 2131166333;
    public static final int radius_l = 2131166334;
    public static final int radius_m = 2131166335;
    public static final int radius_s = 2131166336;
    public static final int read_endpage_comment_layer_discusscount_height = 2131166337;
    public static final int read_endpage_comment_layer_popup_height = 2131166338;
    public static final int read_endpage_comment_layer_popup_item_height = 2131166339;
    public static final int read_endpage_comment_layer_popup_item_width = 2131166340;
    public static final int read_endpage_comment_layer_total = 2131166341;
    public static final int read_endpage_comment_popup_up_trans_y = 2131166342;
    public static final int read_gene_category_large_size = 2131166343;
    public static final int read_gene_category_size = 2131166344;
    public static final int read_gene_category_small_size = 2131166345;
    public static final int read_gene_height = 2131166346;
    public static final int read_gene_percent_large_size = 2131166347;
    public static final int read_gene_percent_size = 2131166348;
    public static final int read_gene_percent_small_size = 2131166349;
    public static final int read_gene_property_large_textSize = 2131166350;
    public static final int read_gene_property_small_textSize = 2131166351;
    public static final int read_length_content_txt_size = 2131166352;
    public static final int read_length_title_txt_size = 2131166353;
    public static final int read_length_unit_txt_size = 2131166354;
    public static final int read_page_menu_item_padding_left = 2131166355;
    public static final int read_page_menu_item_padding_right = 2131166356;
    public static final int reader_button_size = 2131166357;
    public static final int reader_detailpage_offshelves_margin_top = 2131166358;
    public static final int reader_endpage_hor_margin_bottom = 2131166359;
    public static final int reader_endpage_hor_margin_top = 2131166360;
    public static final int reader_page_top_bar_height = 2131166361;
    public static final int reader_reward_dialog_text_height = 2131166362;
    public static final int reader_reward_dialog_text_width = 2131166363;
    /**
     * This width uses gialog, while the two sizes above use dialog. A single name prefix cannot
     * reach all three.
     */
    public static final int reader_reward_gialog_btn_width = 2131166364;
    public static final int readerpage_active_exposure_margin_top = 2131166365;
    public static final int readerpage_active_text_size = 2131166366;
    public static final int readerpage_chapter_adv_line_height = 2131166367;
    public static final int readerpage_chapter_adv_line_margintop = 2131166368;
    public static final int readerpage_chapter_batch_buy_tag_height = 2131166369;
    public static final int readerpage_chapter_batch_buy_tag_margin_left = 2131166370;
    public static final int readerpage_chapter_batch_buy_tag_margin_top = 2131166371;
    public static final int readerpage_chapter_batch_buy_tag_padding_left = 2131166372;
    public static final int readerpage_chapter_batch_buy_tag_textSize = 2131166373;
    public static final int readerpage_chapter_comment_line_margintop = 2131166374;
    public static final int readpage_common_setting_dialog_padding_lr = 2131166375;
    public static final int readpage_dialog_padding_left = 2131166376;
    public static final int readpage_download_padding_left = 2131166377;
    public static final int readpage_more_setting_padding_left = 2131166378;
    public static final int readpage_search_item_padding_left = 2131166379;
    public static final int recommend_grid_padingbottom = 2131166380;
    public static final int recommend_grid_padingtop = 2131166381;
    /**
     * The left margin is spelled Magin and the right one Margin, so the pair cannot be built from
     * one pattern. The left one still sorts first, since 'g' is below 'r'.
     */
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
    public static final int refresh_bottompadding = 2131166396;
    public static final int refresh_float_view_height = 2131166397;
    public static final int refresh_float_view_text_size = 2131166398;
    /**
     * refresh_header_height (2131166399), refresh_header_real_height (2131166400) and
     * refresh_headerheight (2131166402) are three separate ids. Similar names are not aliases, and
     * changing one size leaves the others as they are.
     */
    public static final int refresh_header_height = 2131166399;
    public static final int refresh_header_real_height = 2131166400;
    public static final int refresh_header_text_size = 2131166401;
    public static final int refresh_headerheight = 2131166402;
    public static final int refresh_midpadding = 2131166403;
    public static final int refresh_textsize = 2131166404;
    public static final int refresh_title_textsize = 2131166405;
    public static final int refresh_titlebarheight = 2131166406;
    public static final int refresh_toppadding = 2131166407;
    public static final int refresh_view_padding_bottom = 2131166408;
    public static final int refresh_view_padding_top = 2131166409;
    public static final int report_bug_dialog_btn_radius = 2131166410;
    public static final int rookie_entrance_container_padding_left = 2131166411;
    public static final int rookie_entrance_container_padding_right = 2131166412;
    public static final int rookie_entrance_title_margin_left = 2131166413;
    public static final int screen_default_font_size = 2131166414;
    /**
     * Min, max and default are three independent ids. Nothing here keeps min ≤ default ≤ max, so
     * code that clamps with them should compare the resolved sizes.
     */
    public static final int screen_max_font_size = 2131166415;
    public static final int screen_min_font_size = 2131166416;
    public static final int screen_statusbar_height = 2131166417;
    /**
     * The doubled underscore sorts below 'o' (0x5F against 0x6F), so this name comes before
     * search_option_grid_height. It is not part of the search_tool_ run further down.
     */
    public static final int search__tool_result_divider_div_height = 2131166418;
    public static final int search_option_grid_height = 2131166419;
    public static final int search_tab_container_padding = 2131166420;
    public static final int search_tab_item_container_padding = 2131166421;
    /**
     * The name is spelled textsiez, so a lookup by "textsize" misses it and returns 0.
     */
    public static final int search_tool_cloud_tag_textsiez = 2131166422;
    public static final int search_tool_main_bookcount_padding_right = 2131166423;
    public static final int search_tool_main_bookcount_textsize = 2131166424;
    public static final int search_tool_main_cloud_layout_height = 2131166425;
    public static final int search_tool_option_fragment_header_empty_padding_top = 2131166426;
    public static final int select_feed_head_entrance_manager_side_padding = 2131166427;
    public static final int select_feed_head_entrance_manager_side_padding_10 = 2131166428;
    public static final int select_operation_column_scroll_marginL_first = 2131166429;
    public static final int select_operation_column_scroll_marginL_normal = 2131166430;
    public static final int select_operation_column_scroll_margin_top_bottom = 2131166431;
    public static final int select_pref_gridview_margin = 2131166432;
    public static final int select_preference_tip_marginleft = 2131166433;
    public static final int select_preference_tip_margintop = 2131166434;
    public static final int sex_select_height = 2131166435;
    public static final int sex_select_width = 2131166436;
    public static final int shelf_book_detail_dialog_info_margin = 2131166437;
    public static final int sidebar_char_size = 2131166438;
    public static final int sign_award_icon_left_margin = 2131166439;
    public static final int sign_award_icon_left_margin_small = 2131166440;
    public static final int sign_layout_height = 2131166441;
    public static final int sign_tips_size = 2131166442;
    public static final int skin_changing_dialog_padding = 2131166443;
    public static final int skin_list_cover_height = 2131166444;
    public static final int skin_list_cover_width = 2131166445;
    public static final int sliding_tab_red_dot_left_margin = 2131166446;
    public static final int sliding_tab_red_dot_top_margin = 2131166447;
    public static final int sliding_tab_red_dot_width_height = 2131166448;
    /**
     * Each spacing id is followed directly by its _reverse partner, for example 2131166449 and
     * then 2131166450. The +1 holds only because nothing else sorts between the two names, so
     * don't rely on it.
     */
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
    /**
     * spacing_xxs has no _reverse partner, unlike the other spacing names. Code that pairs each
     * spacing with its _reverse id must handle this one separately.
     */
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
    /**
     * text_size_14 and text_size_16 sort between text_size_1 and text_size_2. So text_size_1 is
     * 2131166469 but text_size_2 is 2131166472, and the numbered run is not contiguous in ids.
     */
    public static final int text_size_1 = 2131166469;
    public static final int text_size_14 = 2131166470;
    public static final int text_size_16 = 2131166471;
    public static final int text_size_2 = 2131166472;
    public static final int text_size_3 = 2131166473;
    public static final int text_size_4 = 2131166474;
    public static final int text_size_5 = 2131166475;
    public static final int text_size_6 = 2131166476;
    public static final int text_size_7 = 2131166477;
    /**
     * This text_size_class_1 (2131166478) is a different id from the other class_1 names higher
     * up. They share a suffix but hold independent values.
     */
    public static final int text_size_class_1 = 2131166478;
    public static final int text_size_class_2 = 2131166479;
    public static final int text_size_class_3 = 2131166480;
    public static final int text_size_class_4 = 2131166481;
    public static final int text_size_class_5 = 2131166482;
    public static final int text_size_class_6 = 2131166483;
    public static final int text_size_class_7 = 2131166484;
    public static final int text_size_read_time_minute = 2131166485;
    public static final int text_size_s1 = 2131166486;
    public static final int text_size_s26 = 2131166487;
    public static final int tipsmanager_line_margin = 2131166488;
    public static final int tipsmanager_paddingbottom = 2131166489;
    public static final int tipsmanager_paddingleft = 2131166490;
    public static final int tipsmanager_paddingright = 2131166491;
    public static final int tipsmanager_paddingtop = 2131166492;
    public static final int tipsmanager_text1_size = 2131166493;
    public static final int tipsmanager_text2_size = 2131166494;
    public static final int title_default_font_size = 2131166495;
    /**
     * The same character order applies here. title_font_size_10 and title_font_size_11 follow
     * title_font_size_1, and title_font_size_2 is 2131166500, not 2131166498. An index n therefore
     * cannot become an id by adding n to title_font_size_0.
     */
    public static final int title_font_size_0 = 2131166496;
    public static final int title_font_size_1 = 2131166497;
    public static final int title_font_size_10 = 2131166498;
    public static final int title_font_size_11 = 2131166499;
    public static final int title_font_size_2 = 2131166500;
    public static final int title_font_size_3 = 2131166501;
    public static final int title_font_size_4 = 2131166502;
    public static final int title_font_size_5 = 2131166503;
    public static final int title_font_size_6 = 2131166504;
    public static final int title_font_size_7 = 2131166505;
    public static final int title_font_size_8 = 2131166506;
    public static final int title_font_size_9 = 2131166507;
    public static final int title_max_font_size = 2131166508;
    public static final int title_min_font_size = 2131166509;
    /**
     * This id is distinct from zoom_font_step_size (2131166567), and each resolves on its own.
     */
    public static final int title_zoom_font_step_size = 2131166510;
    public static final int titler_btn_height = 2131166511;
    public static final int titler_btn_width = 2131166512;
    public static final int titler_font_size = 2131166513;
    public static final int toast_max_height = 2131166514;
    public static final int toast_max_width = 2131166515;
    public static final int toast_min_height = 2131166516;
    public static final int toast_min_width = 2131166517;
    public static final int toast_padding_bottom = 2131166518;
    public static final int toast_textSize = 2131166519;
    public static final int toastbar_paddingtop = 2131166520;
    public static final int tomake_tip_height = 2131166521;
    public static final int tomake_tip_width = 2131166522;
    public static final int tooltip_corner_radius = 2131166523;
    public static final int tooltip_horizontal_padding = 2131166524;
    public static final int tooltip_margin = 2131166525;
    public static final int tooltip_precise_anchor_extra_offset = 2131166526;
    public static final int tooltip_precise_anchor_threshold = 2131166527;
    public static final int tooltip_vertical_padding = 2131166528;
    public static final int tooltip_y_offset_non_touch = 2131166529;
    public static final int tooltip_y_offset_touch = 2131166530;
    public static final int top_stack_tab_textSize = 2131166531;
    public static final int updatebar_content_height = 2131166532;
    public static final int updatebar_height = 2131166533;
    public static final int updatebar_padding = 2131166534;
    public static final int upgrade_guide_fragment_button_margin_bottom = 2131166535;
    public static final int upsdk_margin_l = 2131166536;
    public static final int upsdk_margin_m = 2131166537;
    public static final int upsdk_margin_xs = 2131166538;
    public static final int upsdk_master_body_2 = 2131166539;
    public static final int upsdk_master_subtitle = 2131166540;
    public static final int vip_month_dialog_btn_height = 2131166541;
    public static final int vip_month_dialog_btn_text_margin = 2131166542;
    public static final int vote_choose_dialog_author_avatar_height = 2131166543;
    public static final int vote_choose_dialog_author_avatar_width = 2131166544;
    public static final int vote_dialog_author_tag_margin_top = 2131166545;
    public static final int vote_dialog_basic_info_margin_top = 2131166546;
    public static final int vote_dialog_basic_info_textview_padding_left = 2131166547;
    public static final int vote_dialog_bottom_margin_bottom = 2131166548;
    public static final int vote_dialog_option_height = 2131166549;
    public static final int vote_dialog_reward_default_option_height = 2131166550;
    /**
     * The _landscape entries below are also separate ids from their plain counterparts, chosen by
     * the caller.
     */
    public static final int vote_dialog_reward_default_option_height_landscape = 2131166551;
    public static final int vote_dialog_reward_default_option_margin_bottom = 2131166552;
    public static final int vote_dialog_reward_default_option_margin_right_landscape = 2131166553;
    public static final int vote_dialog_reward_default_option_number_text_margin_top = 2131166554;
    /**
     * This name is spelled landsacpe, while the neighbouring names use landscape. Code that builds
     * these names from a shared suffix must use each exact spelling.
     */
    public static final int vote_dialog_reward_default_option_number_text_margin_top_landsacpe = 2131166555;
    public static final int vote_dialog_reward_default_option_number_text_textsize_landsacpe = 2131166556;
    public static final int vote_dialog_reward_default_option_unit_text_margin_bottom = 2131166557;
    public static final int vote_dialog_reward_default_option_width = 2131166558;
    public static final int vote_dialog_reward_default_option_width_landscape = 2131166559;
    public static final int vote_dialog_reward_option_gift_text_margin_bottom = 2131166560;
    public static final int vote_dialog_reward_option_gift_text_margin_bottom_landscape = 2131166561;
    public static final int vote_reward_dialog_success_user_avatar_height = 2131166562;
    public static final int vote_reward_dialog_success_user_avatar_width = 2131166563;
    public static final int vote_tip_marginright = 2131166564;
    public static final int vote_tip_margintop = 2131166565;
    public static final int wallet_sdk_camera_hcoincard_tips_margin_left_or_right = 2131166566;
    /**
     * This is the last entry. 2131166567 - 2131165184 = 1383, so the table holds 1384 ids, entries
     * 0x000 to 0x567, with no gap. The entry field is 16 bits wide, so this type byte has room for
     * 65536 entries.
     */
    public static final int zoom_font_step_size = 2131166567;

    /**
     * All members are static, so an instance carries no data. Read the fields through the class
     * name.
     */
    public R$dimen()
    {
    }
}
