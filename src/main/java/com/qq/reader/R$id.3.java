package com.qq.reader;

/**
 * Holds the view id constants for the app's own package, one int per name used with findViewById
 * or in layouts. Each value has to match the resource table packed with the app. If a value is
 * edited by hand, lookups return null or find a different view. Because every field is static
 * final int with a constant value, javac copies the number into each class that uses it. Changing
 * a value here therefore does nothing for callers until they are recompiled too. The same rule
 * lets these fields serve as switch case labels. No two fields share a value.
 */
public final class R$id {
    /**
     * Each id splits as 0xPPTTEEEE: package byte, type byte, then a 16-bit entry index. Here
     * 0x7f090f81 gives package 0x7f (the app, not the framework's 0x01), type 0x09, and entry
     * 0x0f81 = 3969.
     */
    public static final int tv_header_title = 0x7f090f81;
    public static final int tv_header_title_left = 0x7f090f82;
    public static final int tv_header_title_right = 0x7f090f83;
    public static final int tv_hot = 0x7f090f84;
    public static final int tv_hour = 0x7f090f85;
    public static final int tv_huawei_gold = 0x7f090f86;
    public static final int tv_initiator_content = 0x7f090f87;
    public static final int tv_initiator_name = 0x7f090f88;
    public static final int tv_initiator_time = 0x7f090f89;
    public static final int tv_input_hint = 0x7f090f8a;
    public static final int tv_intro = 0x7f090f8b;
    public static final int tv_item_app_desc = 0x7f090f8c;
    public static final int tv_item_app_earn_coupon = 0x7f090f8d;
    public static final int tv_item_app_name = 0x7f090f8e;
    public static final int tv_label = 0x7f090f8f;
    public static final int tv_lantern = 0x7f090f90;
    public static final int tv_last_price = 0x7f090f91;
    public static final int tv_left = 0x7f090f92;
    public static final int tv_limit_tips = 0x7f090f93;
    public static final int tv_line1_info1 = 0x7f090f94;
    public static final int tv_line1_info2 = 0x7f090f95;
    public static final int tv_line2_info1 = 0x7f090f96;
    public static final int tv_line2_info2 = 0x7f090f97;
    public static final int tv_loading = 0x7f090f98;
    public static final int tv_login_prompt_desc = 0x7f090f99;
    public static final int tv_main_type = 0x7f090f9a;
    public static final int tv_mask_title = 0x7f090f9b;
    public static final int tv_message_title = 0x7f090f9c;
    public static final int tv_minute = 0x7f090f9d;
    public static final int tv_monthly_vip_tips = 0x7f090f9e;
    public static final int tv_more = 0x7f090f9f;
    public static final int tv_my_gene_tip = 0x7f090fa0;
    public static final int tv_name = 0x7f090fa1;
    public static final int tv_next = 0x7f090fa2;
    public static final int tv_next_step = 0x7f090fa3;
    public static final int tv_nick_name = 0x7f090fa4;
    public static final int tv_no_right = 0x7f090fa5;
    public static final int tv_nofan_tip = 0x7f090fa6;
    public static final int tv_note = 0x7f090fa7;
    /**
     * These six happen to be consecutive (0x...fa8 to 0x...fad). That only holds while no new name
     * sorts between them, so a loop over "tv_number_1 + i" would silently pick up the wrong views
     * after a rename.
     */
    public static final int tv_number_1 = 0x7f090fa8;
    public static final int tv_number_2 = 0x7f090fa9;
    public static final int tv_number_3 = 0x7f090faa;
    public static final int tv_number_4 = 0x7f090fab;
    public static final int tv_number_5 = 0x7f090fac;
    public static final int tv_number_6 = 0x7f090fad;
    public static final int tv_obtain = 0x7f090fae;
    public static final int tv_open_now = 0x7f090faf;
    public static final int tv_origin_copyright = 0x7f090fb0;
    public static final int tv_origin_cpfrom = 0x7f090fb1;
    public static final int tv_origin_editorname = 0x7f090fb2;
    public static final int tv_origin_price = 0x7f090fb3;
    public static final int tv_origin_time = 0x7f090fb4;
    public static final int tv_paperbook_price = 0x7f090fb5;
    public static final int tv_pay = 0x7f090fb6;
    public static final int tv_pay_tag1 = 0x7f090fb7;
    public static final int tv_pay_tag2 = 0x7f090fb8;
    public static final int tv_pay_tag3 = 0x7f090fb9;
    public static final int tv_percent = 0x7f090fba;
    public static final int tv_percentTime = 0x7f090fbb;
    public static final int tv_personal_books_day = 0x7f090fbc;
    public static final int tv_personal_books_description = 0x7f090fbd;
    public static final int tv_personal_books_month = 0x7f090fbe;
    public static final int tv_play_current_time = 0x7f090fbf;
    public static final int tv_play_total_time = 0x7f090fc0;
    public static final int tv_player_speed = 0x7f090fc1;
    public static final int tv_plugin_name = 0x7f090fc2;
    public static final int tv_plugin_prompt = 0x7f090fc3;
    public static final int tv_plugin_size = 0x7f090fc4;
    public static final int tv_plugin_status = 0x7f090fc5;
    public static final int tv_plus1 = 0x7f090fc6;
    public static final int tv_plus2 = 0x7f090fc7;
    public static final int tv_press_name = 0x7f090fc8;
    public static final int tv_price = 0x7f090fc9;
    public static final int tv_privacy = 0x7f090fca;
    public static final int tv_progress = 0x7f090fcb;
    public static final int tv_publish = 0x7f090fcc;
    public static final int tv_publish_press = 0x7f090fcd;
    public static final int tv_publish_time = 0x7f090fce;
    public static final int tv_publishtime = 0x7f090fcf;
    public static final int tv_puglin_info = 0x7f090fd0;
    public static final int tv_rabate = 0x7f090fd1;
    public static final int tv_rabate_time = 0x7f090fd2;
    public static final int tv_rank = 0x7f090fd3;
    public static final int tv_rank_desc = 0x7f090fd4;
    public static final int tv_rank_title = 0x7f090fd5;
    public static final int tv_ranking = 0x7f090fd6;
    public static final int tv_ranking_for_search = 0x7f090fd7;
    public static final int tv_rating_score = 0x7f090fd8;
    public static final int tv_read = 0x7f090fd9;
    public static final int tv_read_count = 0x7f090fda;
    public static final int tv_read_explain = 0x7f090fdb;
    public static final int tv_read_process = 0x7f090fdc;
    public static final int tv_read_time = 0x7f090fdd;
    public static final int tv_read_time_tips = 0x7f090fde;
    public static final int tv_read_txt = 0x7f090fdf;
    public static final int tv_readtimes = 0x7f090fe0;
    public static final int tv_recommend_quote = 0x7f090fe1;
    public static final int tv_recommend_text = 0x7f090fe2;
    public static final int tv_recommend_tips = 0x7f090fe3;
    public static final int tv_refresh_network = 0x7f090fe4;
    public static final int tv_rent_day = 0x7f090fe5;
    public static final int tv_rent_price = 0x7f090fe6;
    public static final int tv_reply = 0x7f090fe7;
    public static final int tv_reply_source = 0x7f090fe8;
    public static final int tv_reply_text = 0x7f090fe9;
    public static final int tv_reward_count = 0x7f090fea;
    public static final int tv_reward_result = 0x7f090feb;
    public static final int tv_right = 0x7f090fec;
    public static final int tv_sale_info = 0x7f090fed;
    public static final int tv_sales_info_1 = 0x7f090fee;
    public static final int tv_sales_info_2 = 0x7f090fef;
    public static final int tv_sales_info_3 = 0x7f090ff0;
    public static final int tv_sales_info_4 = 0x7f090ff1;
    public static final int tv_sales_info_5 = 0x7f090ff2;
    public static final int tv_sales_info_6 = 0x7f090ff3;
    public static final int tv_save_money_tips = 0x7f090ff4;
    public static final int tv_score = 0x7f090ff5;
    public static final int tv_score1 = 0x7f090ff6;
    public static final int tv_score2 = 0x7f090ff7;
    public static final int tv_score3 = 0x7f090ff8;
    public static final int tv_score_unit = 0x7f090ff9;
    public static final int tv_search_association_content1 = 0x7f090ffa;
    public static final int tv_search_association_content2 = 0x7f090ffb;
    public static final int tv_search_association_content3 = 0x7f090ffc;
    public static final int tv_search_association_content4 = 0x7f090ffd;
    public static final int tv_search_more = 0x7f090ffe;
    public static final int tv_second = 0x7f090fff;
    /**
     * The entry goes from 0x0fff to 0x1000 here. That carry stays inside the 16-bit entry field,
     * so the package and type bytes remain 0x7f09. The entry field only overflows into the type
     * byte past 0xffff entries.
     */
    public static final int tv_second_title = 0x7f091000;
    public static final int tv_selected_chapter_count = 0x7f091001;
    public static final int tv_selected_flow_count = 0x7f091002;
    public static final int tv_seperate = 0x7f091003;
    public static final int tv_show_all = 0x7f091004;
    public static final int tv_show_diff = 0x7f091005;
    public static final int tv_skip = 0x7f091006;
    public static final int tv_special = 0x7f091007;
    public static final int tv_sr_number = 0x7f091008;
    public static final int tv_state = 0x7f091009;
    public static final int tv_stop_read_agreement = 0x7f09100a;
    public static final int tv_subtitle = 0x7f09100b;
    public static final int tv_subtitle_action = 0x7f09100c;
    public static final int tv_subtitle_arrow = 0x7f09100d;
    public static final int tv_subtitle_desc = 0x7f09100e;
    public static final int tv_subtitle_img = 0x7f09100f;
    public static final int tv_subtitle_more = 0x7f091010;
    public static final int tv_subtitle_title = 0x7f091011;
    public static final int tv_success = 0x7f091012;
    public static final int tv_super_pack = 0x7f091013;
    public static final int tv_support = 0x7f091014;
    public static final int tv_support_number = 0x7f091015;
    public static final int tv_switch = 0x7f091016;
    public static final int tv_tab_collect = 0x7f091017;
    public static final int tv_tab_comprehensive = 0x7f091018;
    public static final int tv_tab_select = 0x7f091019;
    public static final int tv_tag = 0x7f09101a;
    /**
     * Names are numbered in sorted string order, not numeric order. tv_tag1 + 1 is tv_tag11, and
     * tv_tag2 comes only after tv_tag1_unit. Never derive one id from another by arithmetic.
     * Adding or removing any resource name also shifts every later value, so always refer to the
     * field by name.
     */
    public static final int tv_tag1 = 0x7f09101b;
    public static final int tv_tag11 = 0x7f09101c;
    public static final int tv_tag12 = 0x7f09101d;
    public static final int tv_tag13 = 0x7f09101e;
    public static final int tv_tag1_unit = 0x7f09101f;
    public static final int tv_tag2 = 0x7f091020;
    public static final int tv_tag21 = 0x7f091021;
    public static final int tv_tag22 = 0x7f091022;
    public static final int tv_tag23 = 0x7f091023;
    public static final int tv_tag3 = 0x7f091024;
    public static final int tv_tag31 = 0x7f091025;
    public static final int tv_tag32 = 0x7f091026;
    public static final int tv_tag33 = 0x7f091027;
    public static final int tv_tag4 = 0x7f091028;
    public static final int tv_tag_top = 0x7f091029;
    public static final int tv_terms_info = 0x7f09102a;
    public static final int tv_text = 0x7f09102b;
    public static final int tv_text1 = 0x7f09102c;
    public static final int tv_text11 = 0x7f09102d;
    public static final int tv_text12 = 0x7f09102e;
    public static final int tv_text1_1 = 0x7f09102f;
    public static final int tv_text1_2 = 0x7f091030;
    public static final int tv_text1_3 = 0x7f091031;
    public static final int tv_text2 = 0x7f091032;
    public static final int tv_text21 = 0x7f091033;
    public static final int tv_text22 = 0x7f091034;
    public static final int tv_text2_1 = 0x7f091035;
    public static final int tv_text2_2 = 0x7f091036;
    public static final int tv_text2_3 = 0x7f091037;
    public static final int tv_text3 = 0x7f091038;
    public static final int tv_text31 = 0x7f091039;
    public static final int tv_text32 = 0x7f09103a;
    public static final int tv_text3_1 = 0x7f09103b;
    public static final int tv_text3_2 = 0x7f09103c;
    public static final int tv_text3_3 = 0x7f09103d;
    public static final int tv_text4 = 0x7f09103e;
    public static final int tv_theme_name = 0x7f09103f;
    public static final int tv_theme_name_1 = 0x7f091040;
    public static final int tv_theme_name_2 = 0x7f091041;
    public static final int tv_theme_price = 0x7f091042;
    public static final int tv_theme_size_1 = 0x7f091043;
    public static final int tv_theme_size_2 = 0x7f091044;
    public static final int tv_three_title = 0x7f091045;
    public static final int tv_ticket_count = 0x7f091046;
    public static final int tv_ticket_num = 0x7f091047;
    public static final int tv_ticket_rank = 0x7f091048;
    public static final int tv_ticket_rank_title = 0x7f091049;
    public static final int tv_ticket_title = 0x7f09104a;
    public static final int tv_time = 0x7f09104b;
    public static final int tv_time_award = 0x7f09104c;
    public static final int tv_time_float = 0x7f09104d;
    public static final int tv_time_long = 0x7f09104e;
    public static final int tv_time_tip = 0x7f09104f;
    public static final int tv_tip_title = 0x7f091050;
    public static final int tv_title = 0x7f091051;
    public static final int tv_title1 = 0x7f091052;
    public static final int tv_title2 = 0x7f091053;
    public static final int tv_title3 = 0x7f091054;
    public static final int tv_title4 = 0x7f091055;
    public static final int tv_title_img = 0x7f091056;
    public static final int tv_title_left_icon = 0x7f091057;
    public static final int tv_title_loading = 0x7f091058;
    public static final int tv_title_tag = 0x7f091059;
    public static final int tv_total_size = 0x7f09105a;
    public static final int tv_total_word_count = 0x7f09105b;
    public static final int tv_total_word_count_unit = 0x7f09105c;
    public static final int tv_translator = 0x7f09105d;
    public static final int tv_tryagain = 0x7f09105e;
    public static final int tv_type = 0x7f09105f;
    public static final int tv_type_chapterinfo = 0x7f091060;
    public static final int tv_type_desc = 0x7f091061;
    public static final int tv_type_gift = 0x7f091062;
    public static final int tv_type_name = 0x7f091063;
    public static final int tv_type_price = 0x7f091064;
    public static final int tv_type_price2 = 0x7f091065;
    public static final int tv_updata_date = 0x7f091066;
    public static final int tv_update_time_tips = 0x7f091067;
    public static final int tv_uploadfeedback_type = 0x7f091068;
    public static final int tv_uploadprogress = 0x7f091069;
    public static final int tv_user_balance = 0x7f09106a;
    public static final int tv_user_intro = 0x7f09106b;
    public static final int tv_useraree = 0x7f09106c;
    public static final int tv_vip = 0x7f09106d;
    public static final int tv_vip_agreement = 0x7f09106e;
    public static final int tv_vip_contract_close = 0x7f09106f;
    public static final int tv_vip_contract_date_desc = 0x7f091070;
    public static final int tv_vip_dayly_ticket_amout = 0x7f091071;
    public static final int tv_vip_dayly_ticket_title = 0x7f091072;
    public static final int tv_vip_explain = 0x7f091073;
    public static final int tv_vip_faqs = 0x7f091074;
    public static final int tv_vip_guide = 0x7f091075;
    public static final int tv_vip_level = 0x7f091076;
    public static final int tv_vip_open_desc = 0x7f091077;
    public static final int tv_vip_red_packet_amout = 0x7f091078;
    public static final int tv_vip_red_packet_title = 0x7f091079;
    public static final int tv_vip_user_name = 0x7f09107a;
    public static final int tv_weekly_activity_count = 0x7f09107b;
    public static final int tv_why_btn = 0x7f09107c;
    public static final int tv_word_count = 0x7f09107d;
    public static final int tv_words_count = 0x7f09107e;
    public static final int tv_writer_name = 0x7f09107f;
    public static final int txt = 0x7f091080;
    /**
     * Order is by character code. Upper case sorts before '_', and '_' sorts before lower case.
     * That is why txtContent (0x...081) comes between txt (0x...080) and txt_number (0x...082).
     */
    public static final int txtContent = 0x7f091081;
    public static final int txt_number = 0x7f091082;
    public static final int txt_question_type_item = 0x7f091083;
    public static final int txt_style = 0x7f091084;
    public static final int txt_style_2 = 0x7f091085;
    public static final int txt_style_title = 0x7f091086;
    public static final int txt_tab_badge = 0x7f091087;
    public static final int type_icon = 0x7f091088;
    public static final int unchecked = 0x7f091089;
    public static final int underline = 0x7f09108a;
    public static final int uniform = 0x7f09108b;
    public static final int unlabeled = 0x7f09108c;
    public static final int up = 0x7f09108d;
    public static final int update_new = 0x7f09108e;
    public static final int upingOrDowning = 0x7f09108f;
    public static final int url = 0x7f091090;
    public static final int urllist = 0x7f091091;
    public static final int urltext = 0x7f091092;
    public static final int useLogo = 0x7f091093;
    public static final int userGridView = 0x7f091094;
    public static final int user_center_gender_icon = 0x7f091095;
    public static final int user_center_grow_level_tv = 0x7f091096;
    public static final int user_center_interaction_detail_1 = 0x7f091097;
    public static final int user_center_interaction_detail_2 = 0x7f091098;
    public static final int user_center_interaction_detail_3 = 0x7f091099;
    public static final int user_center_interaction_dot_1_rl = 0x7f09109a;
    public static final int user_center_interaction_dot_2_rl = 0x7f09109b;
    public static final int user_center_interaction_dot_3_rl = 0x7f09109c;
    public static final int user_center_interaction_icon_1 = 0x7f09109d;
    public static final int user_center_interaction_icon_2 = 0x7f09109e;
    public static final int user_center_interaction_icon_3 = 0x7f09109f;
    public static final int user_center_interaction_line_1 = 0x7f0910a0;
    public static final int user_center_interaction_line_2 = 0x7f0910a1;
    public static final int user_center_interaction_message_1 = 0x7f0910a2;
    public static final int user_center_interaction_message_2 = 0x7f0910a3;
    public static final int user_center_interaction_message_3 = 0x7f0910a4;
    public static final int user_center_interaction_more_message = 0x7f0910a5;
    public static final int user_center_interaction_more_time = 0x7f0910a6;
    public static final int user_center_interaction_more_user_icon = 0x7f0910a7;
    public static final int user_center_interaction_time_1 = 0x7f0910a8;
    public static final int user_center_interaction_time_2 = 0x7f0910a9;
    public static final int user_center_interaction_time_3 = 0x7f0910aa;
    public static final int user_center_month_img = 0x7f0910ab;
    public static final int user_center_my_grade_rl = 0x7f0910ac;
    public static final int user_center_my_grade_tv = 0x7f0910ad;
    public static final int user_center_praise_num_tv = 0x7f0910ae;
    public static final int user_center_read_time_hour_count_tv = 0x7f0910af;
    public static final int user_center_read_time_hour_tv = 0x7f0910b0;
    public static final int user_center_read_time_minute_count_tv = 0x7f0910b1;
    public static final int user_center_read_time_minute_tv = 0x7f0910b2;
    public static final int user_center_sign = 0x7f0910b3;
    public static final int user_center_sign_cancel = 0x7f0910b4;
    public static final int user_center_sign_commit = 0x7f0910b5;
    public static final int user_center_sign_et = 0x7f0910b6;
    public static final int user_center_vip_level_tv = 0x7f0910b7;
    public static final int user_comment = 0x7f0910b8;
    public static final int user_icon = 0x7f0910b9;
    public static final int user_icon_crown = 0x7f0910ba;
    public static final int user_layout = 0x7f0910bb;
    public static final int user_name = 0x7f0910bc;
    public static final int username = 0x7f0910bd;
    public static final int username_area = 0x7f0910be;
    public static final int v1 = 0x7f0910bf;
    public static final int v2 = 0x7f0910c0;
    public static final int v_divider = 0x7f0910c1;
    public static final int version_layout = 0x7f0910c2;
    public static final int version_textview = 0x7f0910c3;
    public static final int vertical = 0x7f0910c4;
    public static final int video_control_view = 0x7f0910c5;
    public static final int video_duration = 0x7f0910c6;
    public static final int video_frame = 0x7f0910c7;
    public static final int video_list = 0x7f0910c8;
    public static final int video_play_button = 0x7f0910c9;
    public static final int video_play_button_bg = 0x7f0910ca;
    public static final int video_view = 0x7f0910cb;
    public static final int view = 0x7f0910cc;
    public static final int viewGroup = 0x7f0910cd;
    public static final int view_author_about = 0x7f0910ce;
    public static final int view_book_comment_body1 = 0x7f0910cf;
    public static final int view_book_comment_body2 = 0x7f0910d0;
    public static final int view_book_comment_from1 = 0x7f0910d1;
    public static final int view_book_comment_from2 = 0x7f0910d2;
    public static final int view_book_comment_square_entrance = 0x7f0910d3;
    public static final int view_center_base = 0x7f0910d4;
    public static final int view_comment_author_info = 0x7f0910d5;
    public static final int view_comment_image = 0x7f0910d6;
    public static final int view_container = 0x7f0910d7;
    public static final int view_line = 0x7f0910d8;
    public static final int view_load_end = 0x7f0910d9;
    public static final int view_load_end_bottom = 0x7f0910da;
    public static final int view_load_fail = 0x7f0910db;
    public static final int view_offset_helper = 0x7f0910dc;
    public static final int view_tag_center_base = 0x7f0910dd;
    /**
     * View.setTag(int, Object) rejects keys whose top byte is below 2 and requires an application
     * resource id. Any value here, with top byte 0x7f, is therefore a valid tag key. Using the
     * same id both as a layout view id and as a tag key is legal, because the two are looked up
     * separately.
     */
    public static final int view_tree_lifecycle_owner = 0x7f0910de;
    public static final int view_tree_saved_state_registry_owner = 0x7f0910df;
    public static final int view_tree_view_model_store_owner = 0x7f0910e0;
    public static final int viewgroup_header = 0x7f0910e1;
    public static final int viewpager = 0x7f0910e2;
    public static final int vip_guide = 0x7f0910e3;
    public static final int vip_introduce_layout = 0x7f0910e4;
    public static final int vip_short_introduce = 0x7f0910e5;
    public static final int vip_short_introduce_more = 0x7f0910e6;
    public static final int vip_short_introduce_text = 0x7f0910e7;
    public static final int visible = 0x7f0910e8;
    public static final int visible_removing_fragment_view_tag = 0x7f0910e9;
    public static final int voice_bg = 0x7f0910ea;
    public static final int voice_name = 0x7f0910eb;
    public static final int vote_button = 0x7f0910ec;
    public static final int vote_comment = 0x7f0910ed;
    public static final int vote_comment_replay = 0x7f0910ee;
    public static final int vote_content = 0x7f0910ef;
    public static final int vote_dialog_body = 0x7f0910f0;
    public static final int vote_one_ticket_button = 0x7f0910f1;
    public static final int vote_status = 0x7f0910f2;
    public static final int vote_title = 0x7f0910f3;
    public static final int vp_book_store_category = 0x7f0910f4;
    public static final int vw_update_divider_id = 0x7f0910f5;
    public static final int waitUpOrDown = 0x7f0910f6;
    public static final int wallet_sdk_action = 0x7f0910f7;
    public static final int wallet_sdk_bottom = 0x7f0910f8;
    public static final int wallet_sdk_btn_light = 0x7f0910f9;
    public static final int wallet_sdk_cancel_use_flow = 0x7f0910fa;
    public static final int wallet_sdk_content_tips = 0x7f0910fb;
    public static final int wallet_sdk_hcoincard_title = 0x7f0910fc;
    public static final int wallet_sdk_input_by_user = 0x7f0910fd;
    public static final int wallet_sdk_overlayview = 0x7f0910fe;
    public static final int wallet_sdk_preview_view = 0x7f0910ff;
    public static final int wallet_sdk_reminder = 0x7f091100;
    public static final int wallet_sdk_sure_use_flow = 0x7f091101;
    public static final int wallet_sdk_use_flow_message = 0x7f091102;
    public static final int waveview = 0x7f091103;
    public static final int weal_gift_icon = 0x7f091104;
    public static final int weal_gift_package = 0x7f091105;
    public static final int weal_gift_package_btn = 0x7f091106;
    public static final int weal_gift_package_btn_content = 0x7f091107;
    public static final int weal_gift_package_btn_get = 0x7f091108;
    public static final int weal_gift_package_desc1 = 0x7f091109;
    public static final int weal_gift_package_desc2 = 0x7f09110a;
    public static final int weal_gift_package_desc3 = 0x7f09110b;
    public static final int weal_gift_package_desc4 = 0x7f09110c;
    public static final int weal_gift_package_desc5 = 0x7f09110d;
    public static final int weal_gift_package_ticket = 0x7f09110e;
    public static final int web_browser = 0x7f09110f;
    public static final int web_browser_content = 0x7f091110;
    public static final int web_content = 0x7f091111;
    public static final int web_progress = 0x7f091112;
    public static final int webloadprogress = 0x7f091113;
    public static final int webpage_popupmenu_item_divider = 0x7f091114;
    public static final int webpage_popupmenu_item_name = 0x7f091115;
    public static final int webpage_popupmenu_item_selected = 0x7f091116;
    public static final int webpage_popupmenu_listview = 0x7f091117;
    public static final int webprogress = 0x7f091118;
    public static final int websearch_header_back = 0x7f091119;
    public static final int websearch_header_right = 0x7f09111a;
    public static final int webview = 0x7f09111b;
    public static final int webview_layout = 0x7f09111c;
    public static final int welcome = 0x7f09111d;
    public static final int white = 0x7f09111e;
    public static final int window_image_content = 0x7f09111f;
    public static final int window_image_progress = 0x7f091120;
    public static final int withText = 0x7f091121;
    public static final int wrap = 0x7f091122;
    public static final int wrap_content = 0x7f091123;
    public static final int xlcover_style_h3_v1 = 0x7f091124;
    public static final int xlcover_style_h3_v2 = 0x7f091125;
    public static final int xlistview_emptyview = 0x7f091126;
    public static final int xlistview_footer_content = 0x7f091127;
    public static final int xlistview_footer_divider = 0x7f091128;
    public static final int xlistview_footer_hint_textview = 0x7f091129;
    public static final int xlistview_footer_progressbar = 0x7f09112a;
    public static final int xlistview_header_arrow = 0x7f09112b;
    public static final int xlistview_header_content = 0x7f09112c;
    public static final int xlistview_header_hint_textview = 0x7f09112d;
    public static final int xlistview_header_progressbar = 0x7f09112e;
    public static final int xlistview_header_time = 0x7f09112f;
    public static final int xlistview_header_time_tip = 0x7f091130;
    public static final int xlistview_pro = 0x7f091131;
    public static final int zip_failed_tip = 0x7f091132;
    public static final int zip_failed_tip_new = 0x7f091133;
    /**
     * The same ordering rule applies here. zoomTextSize ('T') comes before zoom_FontChoose ('_'),
     * which comes before zoominButton ('i'). Case matters, so zoomTextSize and zoomtextsize would
     * be separate ids.
     */
    public static final int zoomTextSize = 0x7f091134;
    public static final int zoom_FontChoose = 0x7f091135;
    public static final int zoom_panel = 0x7f091136;
    public static final int zoominButton = 0x7f091137;
    public static final int zoominfotext = 0x7f091138;
    public static final int zoominfotextpart = 0x7f091139;
    /**
     * Last entry. Indices run from 0x0f81 (3969) to 0x113a (4410), which is 442 ids with no gaps.
     */
    public static final int zoomoutButton = 0x7f09113a;
}
