package com.qq.reader;

/**
 * String resource ids, covering the feedback_sdk_* through localstore_* entries.
 */
public final class R$string {
    /**
     * Each id packs three fields into one int as 0xPPTTEEEE: package byte 0x7f, type byte 0x0f,
     * then a 16-bit entry index. For this field, 0x7f0f04c6 splits into package 0x7f, type 0x0f
     * and entry 0x04c6 (1222). The id only resolves if it matches the resource table packaged with
     * the app. Because the field is static final int with a constant initializer, Java copies the
     * number into every class that reads it. If this value changes without recompiling those
     * readers, they keep looking up the old id.
     */
    public static final int feedback_sdk_uploadfile_des_title = 0x7f0f04c6;

    public static final int feedback_sdk_uploadfile_dialog = 0x7f0f04c7;

    public static final int feedback_sdk_uploadfile_title = 0x7f0f04c8;

    public static final int feedback_sdk_zipcompress_again = 0x7f0f04c9;

    public static final int feedback_sdk_zipcompress_btn = 0x7f0f04ca;

    public static final int feedback_sdk_zipcompressfailed = 0x7f0f04cb;

    public static final int feedback_sdk_zipcompressing = 0x7f0f04cc;

    public static final int feedback_sdk_zipcompresssuccess = 0x7f0f04cd;

    public static final int feedback_send = 0x7f0f04ce;

    /**
     * The doubled underscore makes this name sort right after "feedback_send" (0x04ce) and before
     * "feedback_send_nolog_successfully" (0x04d0). That holds because the second '_' (0x5F) is
     * lower than 'n' (0x6E). The name is used exactly as written, so lookups must keep both
     * underscores.
     */
    public static final int feedback_send__feedback_failed = 0x7f0f04cf;

    public static final int feedback_send_nolog_successfully = 0x7f0f04d0;

    public static final int feedback_send_successfully = 0x7f0f04d1;

    public static final int feedback_send_withlog_successfully = 0x7f0f04d2;

    public static final int feedback_sending_your_feedback = 0x7f0f04d3;

    public static final int feedback_space_not_enough = 0x7f0f04d4;

    public static final int feedback_submit = 0x7f0f04d5;

    public static final int feedback_submitted = 0x7f0f04d6;

    public static final int feedback_tobe_evaluated = 0x7f0f04d7;

    public static final int feedback_type = 0x7f0f04d8;

    public static final int feedback_waiting = 0x7f0f04d9;

    public static final int feedback_your_contact = 0x7f0f04da;

    public static final int fifteen_day_winth = 0x7f0f04db;

    public static final int filebrowser_name = 0x7f0f04dc;

    public static final int film_tv_story = 0x7f0f04dd;

    public static final int film_zone = 0x7f0f04de;

    public static final int find_editor_comment = 0x7f0f04df;

    public static final int find_same_book = 0x7f0f04e0;

    public static final int fine_typesetting_font_download = 0x7f0f04e1;

    public static final int fine_typesetting_font_download_filed = 0x7f0f04e2;

    public static final int fine_typesetting_font_download_finish = 0x7f0f04e3;

    public static final int finish = 0x7f0f04e4;

    public static final int finish_book = 0x7f0f04e5;

    public static final int finish_download_task = 0x7f0f04e6;

    public static final int first_page = 0x7f0f04e7;

    public static final int follow_recommended_boys = 0x7f0f04e8;

    public static final int follow_recommended_girl = 0x7f0f04e9;

    public static final int follow_recommended_publish = 0x7f0f04ea;

    public static final int font_buy = 0x7f0f04eb;

    public static final int font_changed_ok = 0x7f0f04ec;

    public static final int form = 0x7f0f04ed;

    public static final int formaterror_toast = 0x7f0f04ee;

    public static final int found_authentic_books_for_you = 0x7f0f04ef;

    public static final int free = 0x7f0f04f0;

    public static final int free_classify_title = 0x7f0f04f1;

    public static final int free_collection = 0x7f0f04f2;

    public static final int free_coupon_redemption = 0x7f0f04f3;

    public static final int free_for_vip_until = 0x7f0f04f4;

    public static final int free_obtain = 0x7f0f04f5;

    public static final int free_reading_online = 0x7f0f04f6;

    public static final int free_try_read = 0x7f0f04f7;

    public static final int freepage_banner_boy = 0x7f0f04f8;

    public static final int freepage_banner_girl = 0x7f0f04f9;

    public static final int freepage_banner_publish = 0x7f0f04fa;

    public static final int freepage_boy = 0x7f0f04fb;

    public static final int freepage_girl = 0x7f0f04fc;

    public static final int freepage_publish = 0x7f0f04fd;

    public static final int friday = 0x7f0f04fe;

    /**
     * "friday_short" is a separate entry, 0x04ff, right after "friday" at 0x04fe. The two can hold
     * different text and are fetched independently.
     */
    public static final int friday_short = 0x7f0f04ff;

    /**
     * The entry index carries into the next hex digit with no break. 0x04ff is followed by 0x0500,
     * which is 58 places past the first id in this class (0x0500 - 0x04c6 = 0x3a). Code that
     * compares or offsets ids must treat the 16-bit index as one number.
     */
    public static final int full_book_coupon = 0x7f0f0500;

    public static final int funny_reader_special_column = 0x7f0f0501;

    public static final int game_zone = 0x7f0f0502;

    public static final int get_book_music_feed_loading = 0x7f0f0503;

    public static final int get_chapters_fail = 0x7f0f0504;

    public static final int get_coin_nums = 0x7f0f0505;

    public static final int get_coin_nums_login = 0x7f0f0506;

    public static final int get_coin_nums_or_other = 0x7f0f0507;

    public static final int get_coin_success = 0x7f0f0508;

    public static final int get_it_in_usercenter = 0x7f0f0509;

    public static final int get_more_welfare = 0x7f0f050a;

    public static final int get_reward_fail = 0x7f0f050b;

    public static final int getting_latest_chapter_infomation = 0x7f0f050c;

    public static final int gift_activity = 0x7f0f050d;

    public static final int gift_package = 0x7f0f050e;

    public static final int girl = 0x7f0f050f;

    public static final int girl_channel_editor = 0x7f0f0510;

    public static final int girl_special_subject = 0x7f0f0511;

    public static final int girls_channel = 0x7f0f0512;

    public static final int give_gift = 0x7f0f0513;

    public static final int go_login_in = 0x7f0f0514;

    public static final int go_more_welfare_tip = 0x7f0f0515;

    public static final int go_s_look_n = 0x7f0f0516;

    public static final int go_to_the_reading_area = 0x7f0f0517;

    public static final int go_welfare = 0x7f0f0518;

    public static final int goon = 0x7f0f0519;

    public static final int grant_7days_will_contact_you = 0x7f0f051a;

    public static final int granting_permission = 0x7f0f051b;

    public static final int groupmanager_tips_input = 0x7f0f051c;

    public static final int guess_you_like = 0x7f0f051d;

    public static final int guide_add_to_bookshelf_text1 = 0x7f0f051e;

    public static final int guide_add_to_bookshelf_text2 = 0x7f0f051f;

    public static final int guide_baoyue_button = 0x7f0f0520;

    public static final int guide_baoyue_text1 = 0x7f0f0521;

    public static final int guide_baoyue_text2 = 0x7f0f0522;

    public static final int guide_book_detail_read_free_text1 = 0x7f0f0523;

    public static final int guide_book_detail_read_free_text2 = 0x7f0f0524;

    public static final int guide_book_detail_read_free_text3 = 0x7f0f0525;

    public static final int guide_bookshelf_check_history_button = 0x7f0f0526;

    public static final int guide_bookshelf_check_history_text1 = 0x7f0f0527;

    public static final int guide_bookshelf_check_history_text2 = 0x7f0f0528;

    public static final int guide_entry_card_button1 = 0x7f0f0529;

    public static final int guide_entry_card_button2 = 0x7f0f052a;

    public static final int guide_entry_card_button3 = 0x7f0f052b;

    public static final int guide_entry_card_text1 = 0x7f0f052c;

    public static final int guide_skip_sex = 0x7f0f052d;

    public static final int guide_slogan_boy = 0x7f0f052e;

    public static final int guide_slogan_girl = 0x7f0f052f;

    public static final int guide_slogan_text1 = 0x7f0f0530;

    public static final int guide_slogan_text2 = 0x7f0f0531;

    public static final int guide_splash_welcome = 0x7f0f0532;

    public static final int guide_splash_welcome_text2 = 0x7f0f0533;

    public static final int guide_topic_card_text1 = 0x7f0f0534;

    public static final int guide_topic_card_text2 = 0x7f0f0535;

    public static final int guide_user_fun_card_text1 = 0x7f0f0536;

    public static final int guide_user_fun_card_text2 = 0x7f0f0537;

    public static final int haid_third_ad_info = 0x7f0f0538;

    /**
     * A name that extends another name sorts right after it. "haid_third_ad_info" is 0x0538, and
     * its "Tv" form follows at 0x0539. The same pairing holds for the other "Tv" entries below.
     */
    public static final int haid_third_ad_infoTv = 0x7f0f0539;

    public static final int hardcover_book = 0x7f0f053a;

    public static final int has_new_version_v = 0x7f0f053b;

    public static final int have_been_follow_nchannel = 0x7f0f053c;

    public static final int heavy_recommendation = 0x7f0f053d;

    public static final int help_center = 0x7f0f053e;

    public static final int hiad_ad_label = 0x7f0f053f;

    public static final int hiad_ad_label_new = 0x7f0f0540;

    /**
     * The names are ordered by raw character code, and ids rise by one per name with no gaps. Here
     * "hiad_ad_label_new" (0x0540) comes before "hiad_adxServer" (0x0541) because '_' (0x5F) is
     * lower than 'x' (0x78). A new name inserted in the middle would push every later entry up by
     * one. Anything holding an old number would then load a different string.
     */
    public static final int hiad_adxServer = 0x7f0f0541;

    public static final int hiad_adxServerTv = 0x7f0f0542;

    public static final int hiad_analyticsServer = 0x7f0f0543;

    public static final int hiad_analyticsServerTv = 0x7f0f0544;

    public static final int hiad_appDataServer = 0x7f0f0545;

    public static final int hiad_appInsListConfigServer = 0x7f0f0546;

    public static final int hiad_app_detail_version = 0x7f0f0547;

    public static final int hiad_app_permission = 0x7f0f0548;

    public static final int hiad_calender_add = 0x7f0f0549;

    public static final int hiad_calender_already_appoint = 0x7f0f054a;

    public static final int hiad_calender_appoint_dialog_message = 0x7f0f054b;

    public static final int hiad_calender_appoint_failed = 0x7f0f054c;

    public static final int hiad_calender_appoint_success = 0x7f0f054d;

    public static final int hiad_calender_cancel_dialog_message = 0x7f0f054e;

    public static final int hiad_calender_cancel_failed = 0x7f0f054f;

    public static final int hiad_calender_cancel_success = 0x7f0f0550;

    public static final int hiad_calender_delete = 0x7f0f0551;

    public static final int hiad_calender_description_new = 0x7f0f0552;

    public static final int hiad_calender_dialog = 0x7f0f0553;

    public static final int hiad_calender_permission_appoint_message = 0x7f0f0554;

    public static final int hiad_calender_permission_cancel_message = 0x7f0f0555;

    public static final int hiad_calender_permission_description = 0x7f0f0556;

    public static final int hiad_calender_permission_dialog = 0x7f0f0557;

    public static final int hiad_calender_set = 0x7f0f0558;

    public static final int hiad_choices_ad_closed = 0x7f0f0559;

    public static final int hiad_choices_ad_no_interest = 0x7f0f055a;

    public static final int hiad_choices_hide = 0x7f0f055b;

    public static final int hiad_choices_whythisad = 0x7f0f055c;

    public static final int hiad_click_to_try_again = 0x7f0f055d;

    public static final int hiad_configServer = 0x7f0f055e;

    public static final int hiad_configServerTv = 0x7f0f055f;

    public static final int hiad_confirm_download_app = 0x7f0f0560;

    public static final int hiad_consentConfigServer = 0x7f0f0561;

    public static final int hiad_consume_data_to_play_video = 0x7f0f0562;

    public static final int hiad_consume_data_to_play_video_no_data_size = 0x7f0f0563;

    public static final int hiad_consuming_data_to_play_video = 0x7f0f0564;

    public static final int hiad_continue_download_new = 0x7f0f0565;

    public static final int hiad_continue_to_play = 0x7f0f0566;

    public static final int hiad_copy_link = 0x7f0f0567;

    public static final int hiad_data_size_prompt = 0x7f0f0568;

    public static final int hiad_default_app_name = 0x7f0f0569;

    public static final int hiad_default_skip_text = 0x7f0f056a;

    public static final int hiad_default_skip_text_time = 0x7f0f056b;

    public static final int hiad_detail = 0x7f0f056c;

    public static final int hiad_detail_download_now = 0x7f0f056d;

    public static final int hiad_dialog_accept = 0x7f0f056e;

    public static final int hiad_dialog_allow = 0x7f0f056f;

    public static final int hiad_dialog_cancel = 0x7f0f0570;

    public static final int hiad_dialog_close = 0x7f0f0571;

    public static final int hiad_dialog_reject = 0x7f0f0572;

    public static final int hiad_dialog_title_tip = 0x7f0f0573;

    public static final int hiad_dnkeeperServer = 0x7f0f0574;

    public static final int hiad_download_app_via_mobile_data = 0x7f0f0575;

    public static final int hiad_download_download = 0x7f0f0576;

    public static final int hiad_download_downloading = 0x7f0f0577;

    public static final int hiad_download_failed_toast_content = 0x7f0f0578;

    public static final int hiad_download_file_corrupted = 0x7f0f0579;

    public static final int hiad_download_file_not_exist = 0x7f0f057a;

    public static final int hiad_download_install = 0x7f0f057b;

    public static final int hiad_download_installing = 0x7f0f057c;

    public static final int hiad_download_no_space = 0x7f0f057d;

    public static final int hiad_download_open = 0x7f0f057e;

    public static final int hiad_download_resume = 0x7f0f057f;

    public static final int hiad_download_retry_toast_content = 0x7f0f0580;

    public static final int hiad_download_use_mobile_network = 0x7f0f0581;

    /**
     * This "_zh" entry has its own id, 0x0582, one past the base name at 0x0581. Looking up one
     * name never returns the other's text.
     */
    public static final int hiad_download_use_mobile_network_zh = 0x7f0f0582;

    public static final int hiad_eventServer = 0x7f0f0583;

    public static final int hiad_eventServerTv = 0x7f0f0584;

    public static final int hiad_installed_description = 0x7f0f0585;

    public static final int hiad_jump_desc = 0x7f0f0586;

    public static final int hiad_kitConfigServerTv = 0x7f0f0587;

    public static final int hiad_landing_page_open_app = 0x7f0f0588;

    public static final int hiad_link_already_copied = 0x7f0f0589;

    public static final int hiad_loading_tips = 0x7f0f058a;

    public static final int hiad_mobile_download_prompt = 0x7f0f058b;

    public static final int hiad_net_error = 0x7f0f058c;

    public static final int hiad_network_disconnect_to_try = 0x7f0f058d;

    public static final int hiad_network_error = 0x7f0f058e;

    public static final int hiad_network_no_available = 0x7f0f058f;

    public static final int hiad_no_more_remind = 0x7f0f0590;

    public static final int hiad_non_wifi_download_prompt = 0x7f0f0591;

    public static final int hiad_non_wifi_download_prompt_zh = 0x7f0f0592;

    public static final int hiad_open_in_browser = 0x7f0f0593;

    public static final int hiad_page_load_failed = 0x7f0f0594;

    public static final int hiad_permissionServer = 0x7f0f0595;

    public static final int hiad_permission_dialog_title = 0x7f0f0596;

    public static final int hiad_preorder_download = 0x7f0f0597;

    public static final int hiad_prepare_download = 0x7f0f0598;

    public static final int hiad_prepare_download_title = 0x7f0f0599;

    public static final int hiad_prepare_download_zh = 0x7f0f059a;

    public static final int hiad_privacyPath = 0x7f0f059b;

    public static final int hiad_privacyPathTv = 0x7f0f059c;

    public static final int hiad_privacyServer = 0x7f0f059d;

    public static final int hiad_privacyServerTv = 0x7f0f059e;

    /**
     * Uppercase letters sort below '_', so every "hiad_privacy" name with a capital comes first.
     * "hiad_privacyServerTv" takes 0x059e, and only then does "hiad_privacy_policy" take 0x059f.
     * An order that ignores case would assign different numbers.
     */
    public static final int hiad_privacy_policy = 0x7f0f059f;

    public static final int hiad_refresh = 0x7f0f05a0;

    public static final int hiad_reminder_app_over_size = 0x7f0f05a1;

    public static final int hiad_reward_abort_download = 0x7f0f05a2;

    public static final int hiad_reward_app_developer = 0x7f0f05a3;

    public static final int hiad_reward_app_version = 0x7f0f05a4;

    public static final int hiad_reward_close_dialog_close = 0x7f0f05a5;

    public static final int hiad_reward_close_dialog_continue = 0x7f0f05a6;

    public static final int hiad_splash_pro_desc = 0x7f0f05a7;

    /**
     * "hiad_str_2" and "hiad_str_3" are kept under these exact names, as ids 0x05a8 (1448) and
     * 0x05a9. The name reveals nothing about the text, so only the resource content shows what
     * they hold.
     */
    public static final int hiad_str_2 = 0x7f0f05a8;

    public static final int hiad_str_3 = 0x7f0f05a9;

    public static final int hiad_swipe_screen = 0x7f0f05aa;

    public static final int hiad_thirdPrivacyOverseaPath = 0x7f0f05ab;

    public static final int hiad_thirdPrivacyOverseaPathTv = 0x7f0f05ac;

    public static final int hiad_twist_screen = 0x7f0f05ad;

    public static final int hiad_whether_download = 0x7f0f05ae;

    public static final int hiad_xrkit_install_nag = 0x7f0f05af;

    public static final int hide_bottom_view_on_scroll_behavior = 0x7f0f05b0;

    public static final int high_light_colon = 0x7f0f05b1;

    public static final int hint = 0x7f0f05b2;

    public static final int history_add_bookshelf = 0x7f0f05b3;

    public static final int history_continue_listen = 0x7f0f05b4;

    public static final int history_continue_read = 0x7f0f05b5;

    public static final int history_dialog_tip = 0x7f0f05b6;

    public static final int history_message = 0x7f0f05b7;

    public static final int history_to_shelf = 0x7f0f05b8;

    public static final int history_transfer_shelf = 0x7f0f05b9;

    public static final int historylist_menu_jump = 0x7f0f05ba;

    /**
     * From here, the "hms_" group takes 0x05bb through 0x05d8, which is 30 consecutive ids. Adding
     * or removing a name in this group shifts every id from "home_page" onward.
     */
    public static final int hms_abort = 0x7f0f05bb;

    public static final int hms_abort_message = 0x7f0f05bc;

    public static final int hms_base_google = 0x7f0f05bd;

    public static final int hms_base_vmall = 0x7f0f05be;

    public static final int hms_bindfaildlg_message = 0x7f0f05bf;

    public static final int hms_bindfaildlg_title = 0x7f0f05c0;

    public static final int hms_cancel = 0x7f0f05c1;

    public static final int hms_check_failure = 0x7f0f05c2;

    public static final int hms_check_no_update = 0x7f0f05c3;

    public static final int hms_checking = 0x7f0f05c4;

    public static final int hms_confirm = 0x7f0f05c5;

    public static final int hms_download_failure = 0x7f0f05c6;

    public static final int hms_download_no_space = 0x7f0f05c7;

    public static final int hms_download_retry = 0x7f0f05c8;

    public static final int hms_downloading = 0x7f0f05c9;

    public static final int hms_downloading_loading = 0x7f0f05ca;

    public static final int hms_downloading_new = 0x7f0f05cb;

    public static final int hms_gamebox_name = 0x7f0f05cc;

    public static final int hms_install = 0x7f0f05cd;

    public static final int hms_install_message = 0x7f0f05ce;

    public static final int hms_push_channel = 0x7f0f05cf;

    public static final int hms_push_google = 0x7f0f05d0;

    public static final int hms_push_vmall = 0x7f0f05d1;

    public static final int hms_retry = 0x7f0f05d2;

    public static final int hms_update = 0x7f0f05d3;

    public static final int hms_update_continue = 0x7f0f05d4;

    public static final int hms_update_message = 0x7f0f05d5;

    public static final int hms_update_message_new = 0x7f0f05d6;

    public static final int hms_update_nettype = 0x7f0f05d7;

    public static final int hms_update_title = 0x7f0f05d8;

    public static final int home_page = 0x7f0f05d9;

    public static final int horizontal_screen = 0x7f0f05da;

    public static final int hot_comment = 0x7f0f05db;

    public static final int hot_sell = 0x7f0f05dc;

    public static final int hot_week = 0x7f0f05dd;

    public static final int hour_ago = 0x7f0f05de;

    public static final int hours_cn = 0x7f0f05df;

    public static final int huawei_ticket = 0x7f0f05e0;

    public static final int huawei_zone = 0x7f0f05e1;

    public static final int hwid_huawei_login_button_text = 0x7f0f05e2;

    /**
     * The "hwpush_" names take 0x05e3 through 0x05f9, which is 23 ids, with no other prefix mixed
     * in. That is because "hwpush" sorts after "hwid" and before "i_know".
     */
    public static final int hwpush_ability_value = 0x7f0f05e3;

    public static final int hwpush_cancel = 0x7f0f05e4;

    public static final int hwpush_collect = 0x7f0f05e5;

    public static final int hwpush_collect_tip = 0x7f0f05e6;

    public static final int hwpush_collect_tip_known = 0x7f0f05e7;

    public static final int hwpush_delete = 0x7f0f05e8;

    public static final int hwpush_deltitle = 0x7f0f05e9;

    public static final int hwpush_dialog_limit_message = 0x7f0f05ea;

    public static final int hwpush_dialog_limit_ok = 0x7f0f05eb;

    public static final int hwpush_dialog_limit_title = 0x7f0f05ec;

    public static final int hwpush_download_failed = 0x7f0f05ed;

    public static final int hwpush_forward = 0x7f0f05ee;

    public static final int hwpush_goback = 0x7f0f05ef;

    public static final int hwpush_invalid_content = 0x7f0f05f0;

    public static final int hwpush_loading_title = 0x7f0f05f1;

    public static final int hwpush_msg_collect = 0x7f0f05f2;

    public static final int hwpush_msg_favorites = 0x7f0f05f3;

    public static final int hwpush_no_collection = 0x7f0f05f4;

    public static final int hwpush_refresh = 0x7f0f05f5;

    public static final int hwpush_request_provider_permission = 0x7f0f05f6;

    public static final int hwpush_richmedia = 0x7f0f05f7;

    public static final int hwpush_selectall = 0x7f0f05f8;

    public static final int hwpush_unselectall = 0x7f0f05f9;

    public static final int i_know = 0x7f0f05fa;

    public static final int identify_rebuy = 0x7f0f05fb;

    public static final int image = 0x7f0f05fc;

    public static final int immediate_sharing = 0x7f0f05fd;

    public static final int immediately_receive = 0x7f0f05fe;

    public static final int import_book_to_bookshelf = 0x7f0f05ff;

    public static final int import_book_to_bookshelves = 0x7f0f0600;

    public static final int in_the_search = 0x7f0f0601;

    public static final int index_tag = 0x7f0f0602;

    public static final int ink_screen_mode = 0x7f0f0603;

    public static final int ink_screen_mode_compare = 0x7f0f0604;

    public static final int ink_screen_mode_desc = 0x7f0f0605;

    public static final int ink_screen_mode_detail_desc = 0x7f0f0606;

    public static final int ink_screen_mode_guide = 0x7f0f0607;

    public static final int ink_screen_mode_no_need = 0x7f0f0608;

    public static final int inout_author_of_book = 0x7f0f0609;

    public static final int input_account = 0x7f0f060a;

    public static final int input_link_address = 0x7f0f060b;

    public static final int input_password = 0x7f0f060c;

    public static final int input_personal_sign = 0x7f0f060d;

    public static final int input_title_of_book = 0x7f0f060e;

    public static final int install = 0x7f0f060f;

    public static final int install_huawei_market = 0x7f0f0610;

    public static final int install_latest_version_xunfei = 0x7f0f0611;

    public static final int install_now = 0x7f0f0612;

    public static final int install_tts_plugin = 0x7f0f0613;

    /**
     * "installing1" follows "install_tts_plugin" (0x0613) at 0x0614 because '_' (0x5F) sorts below
     * 'i' (0x69). For the same reason, every "install_*" name comes before any longer
     * "installing*" name.
     */
    public static final int installing1 = 0x7f0f0614;

    public static final int installing_wait = 0x7f0f0615;

    public static final int integral_wall_login_tip = 0x7f0f0616;

    public static final int inventory = 0x7f0f0617;

    public static final int inventory_title = 0x7f0f0618;

    public static final int item = 0x7f0f0619;

    public static final int jion_the_discussion = 0x7f0f061a;

    public static final int jump_text_local_page = 0x7f0f061b;

    public static final int jump_text_local_percent = 0x7f0f061c;

    public static final int jump_text_online_percent = 0x7f0f061d;

    public static final int just = 0x7f0f061e;

    public static final int keep_reading = 0x7f0f061f;

    public static final int lack_bookinfo_unable_read = 0x7f0f0620;

    public static final int last_here = 0x7f0f0621;

    public static final int last_month = 0x7f0f0622;

    public static final int last_time_here = 0x7f0f0623;

    public static final int last_update = 0x7f0f0624;

    public static final int latest_chapters = 0x7f0f0625;

    public static final int laurie_sound = 0x7f0f0626;

    public static final int level = 0x7f0f0627;

    public static final int like = 0x7f0f0628;

    public static final int like_count_unit = 0x7f0f0629;

    public static final int limit = 0x7f0f062a;

    public static final int limit_book_end_unable_continue_read = 0x7f0f062b;

    public static final int limit_book_expire_restart_money = 0x7f0f062c;

    public static final int limit_discount_all = 0x7f0f062d;

    public static final int limit_free_book_appointment_order_tip = 0x7f0f062e;

    public static final int limit_time_already_buy = 0x7f0f062f;

    public static final int limit_time_buy_wait = 0x7f0f0630;

    public static final int limit_time_discount_buy_get_check_limit_tip = 0x7f0f0631;

    public static final int limit_time_discount_buy_has_none_book = 0x7f0f0632;

    public static final int limit_time_discount_buy_reminder_title = 0x7f0f0633;

    public static final int limit_time_discount_buy_title = 0x7f0f0634;

    public static final int limit_time_free_already_tip = 0x7f0f0635;

    public static final int limit_time_free_faild_tip = 0x7f0f0636;

    public static final int limit_time_free_success_tip = 0x7f0f0637;

    public static final int limit_time_free_wait = 0x7f0f0638;

    public static final int limit_time_lease = 0x7f0f0639;

    public static final int limit_time_s = 0x7f0f063a;

    public static final int limit_time_title_already_obtain = 0x7f0f063b;

    public static final int limit_time_title_countdown = 0x7f0f063c;

    public static final int limit_time_title_limit_obtain = 0x7f0f063d;

    public static final int limit_time_title_start = 0x7f0f063e;

    public static final int line1_long = 0x7f0f063f;

    public static final int line1_short = 0x7f0f0640;

    public static final int line2_long = 0x7f0f0641;

    public static final int line2_short = 0x7f0f0642;

    public static final int line3_long = 0x7f0f0643;

    public static final int line3_short = 0x7f0f0644;

    public static final int line4_long = 0x7f0f0645;

    public static final int line4_short = 0x7f0f0646;

    public static final int line5_long = 0x7f0f0647;

    public static final int line5_short = 0x7f0f0648;

    public static final int listen_book = 0x7f0f0649;

    public static final int listen_zone = 0x7f0f064a;

    public static final int listen_zone_hot_title = 0x7f0f064b;

    public static final int listen_zone_stack_title = 0x7f0f064c;

    /**
     * "listen_zone_stack_title" (0x064c) comes before "listening_member_Library" (0x064d) because
     * "listen_" outranks "listeni" at the seventh character. The capital 'L' later in the name
     * does not affect this position.
     */
    public static final int listening_member_Library = 0x7f0f064d;

    public static final int listview = 0x7f0f064e;

    public static final int load_more_status_end = 0x7f0f064f;

    public static final int load_more_status_fail = 0x7f0f0650;

    public static final int load_more_status_loading = 0x7f0f0651;

    public static final int loading = 0x7f0f0652;

    public static final int loading_content = 0x7f0f0653;

    public static final int loading_doc_wait = 0x7f0f0654;

    public static final int loading_fail_text = 0x7f0f0655;

    public static final int loading_page = 0x7f0f0656;

    public static final int loading_relevant_book = 0x7f0f0657;

    public static final int loading_tips = 0x7f0f0658;

    public static final int loading_word = 0x7f0f0659;

    /**
     * "loadingdialog" lands after "loading_word" (0x0659), at 0x065a, because '_' sorts below 'd'.
     * So all "loading_*" names are grouped ahead of the unseparated "loading*" names.
     */
    public static final int loadingdialog = 0x7f0f065a;

    public static final int loadingview = 0x7f0f065b;

    public static final int loadingwait = 0x7f0f065c;

    public static final int local_book_not_support_share = 0x7f0f065d;

    public static final int local_import = 0x7f0f065e;

    public static final int local_import_book = 0x7f0f065f;

    public static final int local_import_book_last_level = 0x7f0f0660;

    public static final int local_import_book_scan = 0x7f0f0661;

    public static final int local_import_book_scan_book = 0x7f0f0662;

    public static final int local_import_book_scan_stop = 0x7f0f0663;

    public static final int local_zone_two_level_end = 0x7f0f0664;

    public static final int local_zone_two_level_free = 0x7f0f0665;

    public static final int local_zone_two_level_month = 0x7f0f0666;

    public static final int localstore_card_author_series = 0x7f0f0667;

    /**
     * This is the last of 419 consecutive string entries, running from index 0x04c6 (1222) to
     * 0x0668 (1640). 1640 - 1222 + 1 = 419. The next string name in sort order would take 0x0669.
     */
    public static final int localstore_card_book_comment = 0x7f0f0668;

}
