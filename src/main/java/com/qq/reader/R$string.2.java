package com.qq.reader;

/**
 * This file is one slice of a larger generated resource-constant class. It holds
 * a run of string resource identifiers, each mapped to a fixed integer value.
 */
public final class R$string {
    /**
     * Every value in this class sits in one unbroken run from 2131691113 to 2131691527. That is
     * 415 integers for 415 names, so each number is used exactly once and no two names share a
     * value.
     */
    public static final int login_inputaccount = 2131691130;
    public static final int login_inputpsw = 2131691131;
    public static final int login_is_required_for_this_chapter = 2131691132;
    public static final int login_logging = 2131691133;
    public static final int login_mode = 2131691134;
    public static final int login_net_exception = 2131691135;
    public static final int login_none = 2131691136;
    public static final int login_profile = 2131691137;
    public static final int login_pwd_error = 2131691138;
    public static final int login_qq_error = 2131691139;
    public static final int login_quick_failed = 2131691140;
    public static final int login_savepass = 2131691141;
    public static final int login_string = 2131691142;
    public static final int login_tips_1 = 2131691143;
    public static final int login_tips_2 = 2131691144;
    public static final int login_uin_error = 2131691145;
    public static final int login_verify_fail = 2131691146;
    public static final int login_verify_format_error = 2131691147;
    public static final int login_verify_text_message = 2131691148;
    public static final int login_verify_text_message_1 = 2131691149;
    public static final int login_verify_text_message_2 = 2131691150;
    public static final int login_verify_text_notice = 2131691151;
    public static final int login_verify_text_title = 2131691152;
    public static final int logout = 2131691153;
    public static final int logout_vip = 2131691154;
    public static final int long_click_edit = 2131691155;
    public static final int long_click_edit1 = 2131691156;
    public static final int long_click_edit_n = 2131691157;
    public static final int looper_time_out = 2131691158;
    /**
     * Declaration order breaks from value order here. This block starts at 2131691113, below the
     * 2131691130 to 2131691158 run above it, and that matches the names' sort order.
     */
    public static final int localstore_card_editor_recommend = 2131691113;
    public static final int localstore_card_reader_favorite = 2131691114;
    public static final int localstore_card_week_active = 2131691115;
    public static final int localstore_category = 2131691116;
    public static final int localstore_check_net = 2131691117;
    public static final int localstore_reload = 2131691118;
    public static final int logging_try_wait = 2131691119;
    /**
     * The bare name login sorts before every login_ name, so it takes the lowest login number,
     * 2131691120. login_auto follows at 2131691121.
     */
    public static final int login = 2131691120;
    public static final int login_auto = 2131691121;
    public static final int login_btn = 2131691122;
    public static final int login_by_others = 2131691123;
    public static final int login_cancel = 2131691124;
    public static final int login_error = 2131691125;
    public static final int login_fail = 2131691126;
    public static final int login_fail_tip = 2131691127;
    public static final int login_fail_toqq = 2131691128;
    /**
     * login_failed at 2131691129 is the last value before login_inputaccount at 2131691130, which
     * is declared first in the class. The two blocks join without a gap.
     */
    public static final int login_failed = 2131691129;
    /**
     * Value order resumes in step with declaration order from here. 2131691159 comes right after
     * looper_time_out at 2131691158.
     */
    public static final int lottery_anomaly = 2131691159;
    public static final int main_page = 2131691160;
    public static final int manage_renewal = 2131691161;
    public static final int manager_catgory_one_remove = 2131691162;
    public static final int manager_catgory_one_rename = 2131691163;
    public static final int manito_salon = 2131691164;
    public static final int mao = 2131691165;
    public static final int mark_already_cancel = 2131691166;
    public static final int mark_no_date = 2131691167;
    public static final int match_degree = 2131691168;
    public static final int max_coin_toast_text = 2131691169;
    public static final int max_month_toast_text = 2131691170;
    public static final int max_ten_genes = 2131691171;
    /**
     * These three names differ only in their numeric suffix and hold the adjacent values
     * 2131691172, 2131691173 and 2131691174. Each suffix names a separate resource, and no value
     * is worked out from another.
     */
    public static final int memory_warning_lower_50 = 2131691172;
    public static final int memory_warning_lower_70 = 2131691173;
    public static final int memory_warning_lower_90 = 2131691174;
    public static final int menu = 2131691175;
    public static final int menu_auto_update = 2131691176;
    public static final int menu_image_tag = 2131691177;
    public static final int menu_import_local_book = 2131691178;
    public static final int menu_import_more_book = 2131691179;
    public static final int menu_import_net_book = 2131691180;
    public static final int menu_nigh_tmode = 2131691181;
    public static final int menu_soft_readtime = 2131691182;
    public static final int menu_soft_updatatime = 2131691183;
    public static final int menu_text_tag = 2131691184;
    public static final int message_interaction = 2131691185;
    public static final int message_my_message = 2131691186;
    public static final int message_notice = 2131691187;
    /**
     * million and million_zh are separate resources with the neighbouring ids 2131691188 and
     * 2131691189. Choosing one id never yields the other.
     */
    public static final int million = 2131691188;
    public static final int million_zh = 2131691189;
    public static final int mine_all_book = 2131691190;
    public static final int mine_book_shelf = 2131691191;
    public static final int mine_book_unit = 2131691192;
    public static final int mine_comment = 2131691193;
    public static final int mine_comment_count = 2131691194;
    public static final int mine_edit_personal_sign = 2131691195;
    public static final int mine_get_gift = 2131691196;
    public static final int mine_grade_prefix = 2131691197;
    public static final int mine_grade_suffix = 2131691198;
    public static final int mine_grow_grade = 2131691199;
    public static final int mine_like_count = 2131691200;
    public static final int mine_lv = 2131691201;
    public static final int mine_more = 2131691202;
    public static final int mine_other_people_book_shelf = 2131691203;
    public static final int mine_other_people_comment = 2131691204;
    public static final int mine_personal_main_page = 2131691205;
    public static final int mine_privacy_read = 2131691206;
    public static final int mine_sign_submitted = 2131691207;
    public static final int mine_sign_words_count = 2131691208;
    public static final int mine_vip = 2131691209;
    public static final int mine_vip_grade = 2131691210;
    public static final int minite_cn = 2131691211;
    public static final int minute_ago = 2131691212;
    public static final int minute_to_reward = 2131691213;
    public static final int mobile_phone_number = 2131691214;
    public static final int mode_day = 2131691215;
    public static final int mode_night = 2131691216;
    public static final int modify_my_read_gene = 2131691217;
    /**
     * monday and monday_short are distinct ids, 2131691218 and 2131691219. Code that wants both
     * forms has to reference both fields.
     */
    public static final int monday = 2131691218;
    public static final int monday_short = 2131691219;
    public static final int month = 2131691220;
    public static final int month_ago = 2131691221;
    public static final int month_and_download = 2131691222;
    public static final int month_auto_open_result = 2131691223;
    /**
     * The month_auto_pay_ group runs from 2131691224 to 2131691232 without a break. Its members
     * are kept apart only by name, so swapping two fields changes which text a caller gets.
     */
    public static final int month_auto_pay_close_button_text = 2131691224;
    public static final int month_auto_pay_close_messase_text = 2131691225;
    public static final int month_auto_pay_close_messase_vip_text = 2131691226;
    public static final int month_auto_pay_close_title_text = 2131691227;
    public static final int month_auto_pay_confirm_close_button_text = 2131691228;
    public static final int month_auto_pay_confirm_des_text = 2131691229;
    public static final int month_auto_pay_confirm_open_button_text = 2131691230;
    public static final int month_auto_pay_confirm_price_text = 2131691231;
    public static final int month_auto_pay_confirm_title_text = 2131691232;
    public static final int month_book_zone_boy = 2131691233;
    public static final int month_book_zone_girl = 2131691234;
    public static final int month_book_zone_publish = 2131691235;
    public static final int month_charge_auto_pay_error_des = 2131691236;
    public static final int month_charge_auto_pay_error_title = 2131691237;
    public static final int month_charge_delay_info = 2131691238;
    public static final int month_charge_delay_info_new = 2131691239;
    public static final int month_charge_discount_expire = 2131691240;
    public static final int month_charge_explain_title = 2131691241;
    public static final int month_charge_need_pay = 2131691242;
    public static final int month_charge_open_for_discount = 2131691243;
    public static final int month_charge_open_for_free = 2131691244;
    public static final int month_charge_open_result = 2131691245;
    public static final int month_charge_open_success = 2131691246;
    public static final int month_ticket = 2131691247;
    public static final int month_vip = 2131691248;
    public static final int month_vip_coin_charge = 2131691249;
    public static final int month_vip_get_today_book_tomorrow = 2131691250;
    public static final int month_vip_tail = 2131691251;
    public static final int monthly_book_free = 2131691252;
    public static final int monthly_book_free_online = 2131691253;
    public static final int monthly_book_store = 2131691254;
    public static final int monthly_btn_1 = 2131691255;
    public static final int monthly_btn_2 = 2131691256;
    public static final int monthly_btn_3 = 2131691257;
    public static final int monthly_btn_4 = 2131691258;
    public static final int monthly_chart = 2131691259;
    public static final int monthly_privilege = 2131691260;
    public static final int monthly_renewewed_tips = 2131691261;
    public static final int monthly_ticket_list = 2131691262;
    public static final int monthly_vip = 2131691263;
    public static final int monthly_vip_balance_not_enough_tips = 2131691264;
    public static final int monthly_vip_book_coin_with_unit = 2131691265;
    public static final int monthly_vip_books_label = 2131691266;
    public static final int monthly_vip_click_to_get = 2131691267;
    public static final int monthly_vip_click_to_read = 2131691268;
    public static final int monthly_vip_close_contract_message = 2131691269;
    public static final int monthly_vip_close_contract_negative = 2131691270;
    public static final int monthly_vip_close_contract_positive = 2131691271;
    public static final int monthly_vip_close_contract_title = 2131691272;
    public static final int monthly_vip_coin_dialog_balance_desc = 2131691273;
    public static final int monthly_vip_coin_dialog_month_desc = 2131691274;
    /**
     * These three numbered fields are independent resources in order, 2131691275 to 2131691277.
     * The integer suffix in a name has no arithmetic link to its id.
     */
    public static final int monthly_vip_coin_dialog_price_desc_1 = 2131691275;
    public static final int monthly_vip_coin_dialog_price_desc_2 = 2131691276;
    public static final int monthly_vip_coin_dialog_price_desc_3 = 2131691277;
    public static final int monthly_vip_end_time_desc = 2131691278;
    public static final int monthly_vip_free_desc = 2131691279;
    public static final int monthly_vip_get_today_book_ticket_fail = 2131691280;
    public static final int monthly_vip_get_today_book_ticket_success = 2131691281;
    public static final int monthly_vip_has_save_money_tips = 2131691282;
    public static final int monthly_vip_level_price_first_open = 2131691283;
    public static final int monthly_vip_level_price_per_day = 2131691284;
    public static final int monthly_vip_level_price_per_month = 2131691285;
    public static final int monthly_vip_open_by_coin_1 = 2131691286;
    public static final int monthly_vip_open_by_coin_2 = 2131691287;
    public static final int monthly_vip_open_desc = 2131691288;
    public static final int monthly_vip_open_now = 2131691289;
    public static final int monthly_vip_open_renew = 2131691290;
    public static final int monthly_vip_open_success_message = 2131691291;
    public static final int monthly_vip_open_success_message_1 = 2131691292;
    public static final int monthly_vip_open_success_message_2 = 2131691293;
    public static final int monthly_vip_open_success_message_3 = 2131691294;
    public static final int monthly_vip_open_success_message_4 = 2131691295;
    /**
     * The suffixes go from _4 to _6 while the ids go straight from 2131691295 to 2131691296. A
     * suffix that is absent leaves no hole in the numbering.
     */
    public static final int monthly_vip_open_success_message_6 = 2131691296;
    public static final int monthly_vip_open_success_message_unit = 2131691297;
    public static final int monthly_vip_open_success_positive = 2131691298;
    public static final int monthly_vip_open_success_title = 2131691299;
    public static final int monthly_vip_pay_handling = 2131691300;
    public static final int monthly_vip_pay_level_discount_tips = 2131691301;
    public static final int monthly_vip_pay_level_title_1 = 2131691302;
    public static final int monthly_vip_pay_level_title_2 = 2131691303;
    public static final int monthly_vip_renew_cancel_desc = 2131691304;
    public static final int monthly_vip_right_all = 2131691305;
    public static final int monthly_vip_right_growth = 2131691306;
    public static final int monthly_vip_right_read = 2131691307;
    public static final int monthly_vip_right_sign = 2131691308;
    public static final int monthly_vip_title = 2131691309;
    public static final int monthly_vip_will_save_money_tips = 2131691310;
    public static final int monthprivilege = 2131691311;
    public static final int more = 2131691312;
    public static final int more_book_in_same_category = 2131691313;
    public static final int more_book_zone_here = 2131691314;
    public static final int more_bookinfo = 2131691315;
    public static final int more_channel = 2131691316;
    public static final int more_favourable = 2131691317;
    public static final int more_font = 2131691318;
    public static final int more_rank = 2131691319;
    public static final int more_setting = 2131691320;
    public static final int more_special = 2131691321;
    public static final int more_vip_book = 2131691322;
    public static final int more_wonderful_books = 2131691323;
    public static final int morning = 2131691324;
    /**
     * This name keeps its mtrl_ prefix as it stands and still falls in the same 0x7F0F run, at
     * 2131691325, between morning and music_download_percent.
     */
    public static final int mtrl_chip_close_icon_content_description = 2131691325;
    public static final int music_download_percent = 2131691326;
    public static final int music_downloading_hint = 2131691327;
    public static final int music_limitfree_download_hint = 2131691328;
    public static final int music_menu_del_book = 2131691329;
    public static final int music_menu_del_chapter = 2131691330;
    public static final int music_menu_pause_book = 2131691331;
    public static final int music_menu_view_book_detail = 2131691332;
    public static final int music_play_login_hint = 2131691333;
    public static final int my_account = 2131691334;
    public static final int my_gene_tip = 2131691335;
    public static final int my_gift_package = 2131691336;
    public static final int my_grade = 2131691337;
    public static final int my_purchase = 2131691338;
    public static final int my_read_gene = 2131691339;
    public static final int my_theme = 2131691340;
    public static final int myfavor_empty = 2131691341;
    public static final int myfavor_empty_collection = 2131691342;
    /**
     * The n_ names sort after myfavor_ and before native_, giving 2131691343 to 2131691353. The
     * prefix places them in the sequence and nothing more.
     */
    public static final int n_already_collection = 2131691343;
    public static final int n_already_read = 2131691344;
    public static final int n_book_review_send_failed = 2131691345;
    public static final int n_bookcoins_n_bookvoucher = 2131691346;
    public static final int n_bookcoins_n_bookvoucher_listen = 2131691347;
    public static final int n_channel = 2131691348;
    public static final int n_click_cancel = 2131691349;
    public static final int n_day_exemption = 2131691350;
    public static final int n_floor = 2131691351;
    public static final int n_percent_read = 2131691352;
    public static final int n_score = 2131691353;
    public static final int native_book_store_ad_rubbish = 2131691354;
    public static final int native_book_store_irrigation = 2131691355;
    public static final int native_book_store_reactionary = 2131691356;
    public static final int native_page_fragment_cancel_god_reply = 2131691357;
    public static final int native_page_fragment_god_reply = 2131691358;
    public static final int native_page_fragment_god_reply_cuccess = 2131691359;
    public static final int native_page_fragment_reply_fail = 2131691360;
    public static final int native_page_fragment_reply_lz = 2131691361;
    public static final int native_page_fragment_reply_success = 2131691362;
    public static final int native_page_fragment_too_fast = 2131691363;
    public static final int native_page_fragment_write_somthing = 2131691364;
    public static final int native_page_framgent_canceled_god_reply = 2131691365;
    public static final int native_server_page_content_not_exist = 2131691366;
    /**
     * nedd_to_pay at 2131691367 and need_to_pay at 2131691371 are different resources with
     * different ids. Code that refers to one does not reach the other.
     */
    public static final int nedd_to_pay = 2131691367;
    public static final int need_get_necessary_permission = 2131691368;
    public static final int need_login_first = 2131691369;
    /**
     * need_pay_yuan sorts between need_login_first and need_to_pay, which is why its id falls
     * between theirs, at 2131691370.
     */
    public static final int need_pay_yuan = 2131691370;
    public static final int need_to_pay = 2131691371;
    public static final int net_connect_failed = 2131691372;
    public static final int net_disconnect = 2131691373;
    public static final int net_disconnect_retry = 2131691374;
    public static final int net_disconnect_toast = 2131691375;
    public static final int net_err_busy = 2131691376;
    public static final int net_error = 2131691377;
    public static final int net_error_retrylater = 2131691378;
    public static final int net_error_tip = 2131691379;
    public static final int net_error_wait_retry = 2131691380;
    public static final int net_mistake = 2131691381;
    public static final int net_not_available = 2131691382;
    public static final int netdisk_file_add_shelf = 2131691383;
    public static final int netdisk_file_cancel = 2131691384;
    public static final int netdisk_file_downloading = 2131691385;
    /**
     * The four netdisk_file_empty_info fields hold 2131691386 to 2131691389. Each is a separate
     * string, and none can be reached by adding an offset to another unless the ids stay
     * contiguous.
     */
    public static final int netdisk_file_empty_info1 = 2131691386;
    public static final int netdisk_file_empty_info2 = 2131691387;
    public static final int netdisk_file_empty_info3 = 2131691388;
    public static final int netdisk_file_empty_info4 = 2131691389;
    public static final int netdisk_file_not_support = 2131691390;
    public static final int netdisk_file_open = 2131691391;
    public static final int netdisk_file_pause = 2131691392;
    public static final int netdisk_file_resume = 2131691393;
    public static final int netdisk_net_error = 2131691394;
    public static final int netdisk_obtain_file_list = 2131691395;
    public static final int netdisk_obtain_file_list_failed = 2131691396;
    public static final int network_coin_later = 2131691397;
    public static final int new_book_snatch = 2131691398;
    public static final int new_common_know = 2131691399;
    public static final int new_user_tip_bookcity = 2131691400;
    public static final int new_user_tip_nightmode = 2131691401;
    public static final int new_user_tip_note = 2131691402;
    public static final int new_version = 2131691403;
    public static final int newcomer = 2131691404;
    public static final int newest = 2131691405;
    public static final int newestly = 2131691406;
    public static final int newuser_feedback_zhuxian = 2131691407;
    public static final int next_chapter = 2131691408;
    public static final int nick_name_label = 2131691409;
    public static final int night_mode = 2131691410;
    /**
     * The short names no and ok hold 2131691411 and 2131691449. They are plain resource ids like
     * every other field, not boolean or status codes.
     */
    public static final int no = 2131691411;
    public static final int no_ad_time_expired = 2131691412;
    public static final int no_book_discuss_with_partner = 2131691413;
    public static final int no_book_tip = 2131691414;
    public static final int no_browser_tips = 2131691415;
    public static final int no_comment = 2131691416;
    public static final int no_comment_text = 2131691417;
    public static final int no_data = 2131691418;
    public static final int no_limit_word_count = 2131691419;
    public static final int no_more_data_and_refresh = 2131691420;
    public static final int no_reply = 2131691421;
    public static final int no_result_text = 2131691422;
    public static final int no_result_text_1 = 2131691423;
    public static final int no_sign = 2131691424;
    public static final int no_suitable_section_found = 2131691425;
    public static final int no_threshold_obtain_section = 2131691426;
    public static final int normal_author_books_more = 2131691427;
    public static final int not_install_wx = 2131691428;
    public static final int not_set_nickname = 2131691429;
    public static final int not_support_month = 2131691430;
    public static final int not_support_recommend = 2131691431;
    public static final int not_support_reward = 2131691432;
    public static final int note_day7 = 2131691433;
    public static final int note_del_dialog_text = 2131691434;
    public static final int note_del_dialog_title = 2131691435;
    public static final int note_no_date = 2131691436;
    public static final int note_no_date_in_edit = 2131691437;
    public static final int note_nor = 2131691438;
    public static final int note_text_edit = 2131691439;
    public static final int note_text_share = 2131691440;
    public static final int nothing_new = 2131691441;
    public static final int notices_close = 2131691442;
    public static final int notices_open = 2131691443;
    public static final int notification_desc = 2131691444;
    public static final int notification_manage = 2131691445;
    public static final int notification_title = 2131691446;
    public static final int obj_tag = 2131691447;
    public static final int obtain_newuser_benefit_error = 2131691448;
    public static final int ok = 2131691449;
    public static final int old_user_qqdisk_note = 2131691450;
    public static final int one_minute_ago = 2131691451;
    public static final int one_request = 2131691452;
    public static final int ongoing_purchase_validation = 2131691453;
    public static final int online_book_unpublish = 2131691454;
    public static final int online_chapter_comment_btn = 2131691455;
    public static final int online_chapter_new_cancel = 2131691456;
    public static final int online_chapter_new_cancel_btn = 2131691457;
    public static final int online_chapter_new_order = 2131691458;
    public static final int online_chapter_new_order_btn = 2131691459;
    public static final int online_chapter_order = 2131691460;
    public static final int online_chapter_order_cancel_ok = 2131691461;
    public static final int online_chapter_order_ok = 2131691462;
    public static final int online_chapter_order_small = 2131691463;
    public static final int online_chapter_ordered = 2131691464;
    public static final int online_download_error = 2131691465;
    public static final int online_fail_net_error = 2131691466;
    public static final int online_history = 2131691467;
    public static final int online_null_history = 2131691468;
    public static final int only_support_book_coins = 2131691469;
    public static final int open = 2131691470;
    public static final int open_exclusive_recommend = 2131691471;
    public static final int open_failed_try = 2131691472;
    public static final int open_ink_screen_mode = 2131691473;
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
    /**
     * The open_month_gift_ fields come in name triples: a base name, the same name plus _dialog,
     * and then plus _dialog_notice. Their ids follow that sort, such as 2131691484, 2131691485 and
     * 2131691486.
     */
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
    /**
     * open_month_gift_vip_coupon_dialog at 2131691500 has no _dialog_notice entry after it. The
     * next id, 2131691501, goes to open_month_growup.
     */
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
    public static final int open_notification_configure_path = 2131691510;
    public static final int open_private_reading = 2131691511;
    public static final int open_private_setting = 2131691512;
    public static final int open_space = 2131691513;
    public static final int open_superpackage_freereadding_7day = 2131691514;
    public static final int opendevice_ad_privacy_statement = 2131691515;
    public static final int opendevice_all_advertisers = 2131691516;
    public static final int opendevice_hw_ad_service_new = 2131691517;
    public static final int opendevice_item_reset_ad_des_new = 2131691518;
    public static final int opendevice_limit_ad_tracking = 2131691519;
    public static final int opendevice_network_no_available = 2131691520;
    public static final int opendevice_privacy_desc = 2131691521;
    public static final int opendevice_setting_network = 2131691522;
    public static final int opendevice_title_oaid = 2131691523;
    public static final int opening_compressed_doc = 2131691524;
    public static final int openmonth = 2131691525;
    public static final int oppo_profile_sign = 2131691526;
    /**
     * oppo_sign_get_reward holds 2131691527, the highest value in the class and the end of the
     * unbroken run that begins at 2131691113.
     */
    public static final int oppo_sign_get_reward = 2131691527;
}
