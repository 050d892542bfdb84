package com.qq.reader;

/**
 * Holds one int constant per string resource name, and nothing else. Every field is a static final
 * int set from a literal, so Java treats each as a compile-time constant. Classes that read one
 * copy the number into their own bytecode instead of reading this field at run time. If a value
 * here changes, any class compiled against the old value keeps the old number until it is
 * recompiled too. Because they are constants, these fields can also serve as switch case labels.
 */
public final class R$string {
	/**
	 * The values form one unbroken run, one apart, in field order. The run starts at 0x7f0f0b59
	 * here and ends at 0x7f0f0ce9 on the last field. That span is 0xce9 - 0xb59 = 0x190 = 400
	 * steps, so it covers 401 fields with no gaps and no repeats. A field's value therefore
	 * depends on its position in the list. Adding, removing or reordering a name while keeping the
	 * run unbroken means renumbering every field after it.
	 */
	public final static int text_highlight = 0x7f0f0b59;
	public final static int text_menu_catgory = 0x7f0f0b5a;
	public final static int text_menu_cloud = 0x7f0f0b5b;
	public final static int text_menu_local_disk = 0x7f0f0b5c;
	public final static int text_menu_manage = 0x7f0f0b5d;
	public final static int text_menu_net_disk = 0x7f0f0b5e;
	/**
	 * Field order follows the names sorted by character code. text_menu_updatet sits after
	 * text_menu_net_disk and before text_note because of that ordering, whatever the spelling.
	 * These names are used as they stand. Changing a name's spelling can move it within the sort,
	 * and so change its position and value under the rule above.
	 */
	public final static int text_menu_updatet = 0x7f0f0b5f;
	public final static int text_note = 0x7f0f0b60;
	public final static int text_serialize = 0x7f0f0b61;
	public final static int text_underline = 0x7f0f0b62;
	public final static int thank_you_for_feedback = 0x7f0f0b63;
	public final static int the_balance = 0x7f0f0b64;
	public final static int the_latsest_version = 0x7f0f0b65;
	public final static int this_chapter_buy_first = 0x7f0f0b66;
	public final static int this_chapter_open_vip_open_first = 0x7f0f0b67;
	public final static int this_week_read_during = 0x7f0f0b68;
	public final static int three_day_within = 0x7f0f0b69;
	public final static int thursday = 0x7f0f0b6a;
	public final static int thursday_short = 0x7f0f0b6b;
	public final static int tian = 0x7f0f0b6c;
	public final static int ting_book_last_operator_time = 0x7f0f0b6d;
	public final static int tip = 0x7f0f0b6e;
	public final static int tip_audio_and_read_tip = 0x7f0f0b6f;
	public final static int tip_bookshelf_history = 0x7f0f0b70;
	public final static int tip_bookshelf_manage = 0x7f0f0b71;
	public final static int tip_bookshelf_sign = 0x7f0f0b72;
	public final static int tip_first_chapter_show = 0x7f0f0b73;
	public final static int tips_banner = 0x7f0f0b74;
	public final static int tips_of_error = 0x7f0f0b75;
	public final static int tips_of_info = 0x7f0f0b76;
	public final static int tips_of_ok = 0x7f0f0b77;
	public final static int title_movie_book_stack = 0x7f0f0b78;
	public final static int title_option = 0x7f0f0b79;
	public final static int title_recommend_page = 0x7f0f0b7a;
	public final static int to_book_deity = 0x7f0f0b7b;
	public final static int to_colon = 0x7f0f0b7c;
	public final static int to_install_qq_tip = 0x7f0f0b7d;
	public final static int to_use = 0x7f0f0b7e;
	public final static int toast = 0x7f0f0b7f;
	public final static int toast_catgory_duplicate = 0x7f0f0b80;
	public final static int toast_catgory_error = 0x7f0f0b81;
	public final static int toast_catgory_null_name = 0x7f0f0b82;
	public final static int today = 0x7f0f0b83;
	public final static int today_book_picking_1 = 0x7f0f0b84;
	public final static int today_book_picking_2 = 0x7f0f0b85;
	public final static int today_book_picking_3 = 0x7f0f0b86;
	public final static int today_book_picking_4 = 0x7f0f0b87;
	public final static int today_recommended_history = 0x7f0f0b88;
	public final static int today_selection = 0x7f0f0b89;
	/**
	 * Digits sort before letters in this ordering. That is why top_20book_last_30day comes before
	 * top_already: '2' has a lower character code than 'a'.
	 */
	public final static int top_20book_last_30day = 0x7f0f0b8a;
	public final static int top_already = 0x7f0f0b8b;
	public final static int top_at_most = 0x7f0f0b8c;
	public final static int top_bar_action_report = 0x7f0f0b8d;
	public final static int top_bar_action_share = 0x7f0f0b8e;
	public final static int topic_detail = 0x7f0f0b8f;
	public final static int topic_no_comment = 0x7f0f0b90;
	public final static int topic_vote_add_comment_a = 0x7f0f0b91;
	public final static int topic_vote_add_comment_b = 0x7f0f0b92;
	public final static int topic_vote_all_comment = 0x7f0f0b93;
	public final static int topic_vote_end = 0x7f0f0b94;
	public final static int topic_vote_floor = 0x7f0f0b95;
	public final static int topic_vote_reply_content = 0x7f0f0b96;
	public final static int topic_vote_send_comment_success = 0x7f0f0b97;
	public final static int topic_vote_support = 0x7f0f0b98;
	public final static int topic_vote_supported = 0x7f0f0b99;
	public final static int topic_vote_ticket = 0x7f0f0b9a;
	public final static int topic_vote_total = 0x7f0f0b9b;
	public final static int topic_voted = 0x7f0f0b9c;
	public final static int topic_voted_a = 0x7f0f0b9d;
	public final static int total = 0x7f0f0b9e;
	public final static int total_book_count = 0x7f0f0b9f;
	public final static int total_n_book = 0x7f0f0ba0;
	public final static int total_n_chapters = 0x7f0f0ba1;
	public final static int touch_add_score = 0x7f0f0ba2;
	public final static int translator_colon = 0x7f0f0ba3;
	public final static int trial_version_pay_for_downloadall = 0x7f0f0ba4;
	public final static int try_to_find_book = 0x7f0f0ba5;
	public final static int trying_to_find_books = 0x7f0f0ba6;
	public final static int tts_begin_error_try_again = 0x7f0f0ba7;
	public final static int tts_notification_text = 0x7f0f0ba8;
	public final static int tts_plugin_dlg_setting = 0x7f0f0ba9;
	public final static int tts_plugin_dlg_speed = 0x7f0f0baa;
	public final static int tts_plugin_dlg_stop = 0x7f0f0bab;
	public final static int tts_plugin_dlg_timing = 0x7f0f0bac;
	public final static int tts_plugin_dlg_voice = 0x7f0f0bad;
	public final static int tts_switch_enging = 0x7f0f0bae;
	public final static int tuesday = 0x7f0f0baf;
	public final static int tuesday_short = 0x7f0f0bb0;
	public final static int twelve_ben = 0x7f0f0bb1;
	public final static int txt_catgory_one_remove_1 = 0x7f0f0bb2;
	public final static int txt_catgory_one_remove_2 = 0x7f0f0bb3;
	public final static int txt_catgory_tile_add = 0x7f0f0bb4;
	public final static int txt_catgory_tile_rename = 0x7f0f0bb5;
	public final static int type = 0x7f0f0bb6;
	public final static int uncompleted_game_download_task = 0x7f0f0bb7;
	public final static int unload = 0x7f0f0bb8;
	public final static int unlock_chapter = 0x7f0f0bb9;
	public final static int unrecognized_file_format = 0x7f0f0bba;
	public final static int unselected = 0x7f0f0bbb;
	public final static int unsubscribe_agreement = 0x7f0f0bbc;
	public final static int unsubscribe_book_link = 0x7f0f0bbd;
	public final static int unsubscribe_cancel = 0x7f0f0bbe;
	public final static int unsubscribe_check_on_agreement = 0x7f0f0bbf;
	public final static int unsubscribe_confirm_dialog_tips = 0x7f0f0bc0;
	public final static int unsubscribe_confirm_dialog_title = 0x7f0f0bc1;
	public final static int unsubscribe_continues = 0x7f0f0bc2;
	public final static int unsubscribe_contract = 0x7f0f0bc3;
	public final static int unsubscribe_contract_left = 0x7f0f0bc4;
	public final static int unsubscribe_contract_right = 0x7f0f0bc5;
	public final static int unsubscribe_feeckback_tips = 0x7f0f0bc6;
	public final static int unsubscribe_no_right = 0x7f0f0bc7;
	public final static int unsubscribe_notice_confirm = 0x7f0f0bc8;
	public final static int unsubscribe_notice_intro = 0x7f0f0bc9;
	public final static int unsubscribe_notice_intro_balance = 0x7f0f0bca;
	public final static int unsubscribe_notice_intro_book_ticket = 0x7f0f0bcb;
	public final static int unsubscribe_notice_intro_book_total = 0x7f0f0bcc;
	public final static int unsubscribe_notice_intro_tips = 0x7f0f0bcd;
	public final static int unsubscribe_notice_intro_vip = 0x7f0f0bce;
	public final static int unsubscribe_notice_reason = 0x7f0f0bcf;
	public final static int unsubscribe_notice_reason_tips = 0x7f0f0bd0;
	public final static int unsubscribe_notice_tips = 0x7f0f0bd1;
	public final static int unsubscribe_success = 0x7f0f0bd2;
	public final static int unsubscribe_verify_failed = 0x7f0f0bd3;
	public final static int up_down_sliding_brightness = 0x7f0f0bd4;
	public final static int up_one_level = 0x7f0f0bd5;
	public final static int update = 0x7f0f0bd6;
	public final static int update_app = 0x7f0f0bd7;
	public final static int update_cancel = 0x7f0f0bd8;
	public final static int update_chapter = 0x7f0f0bd9;
	public final static int update_check = 0x7f0f0bda;
	public final static int update_dialog_detail = 0x7f0f0bdb;
	public final static int update_dialog_size = 0x7f0f0bdc;
	public final static int update_dialog_title = 0x7f0f0bdd;
	public final static int update_dialog_version = 0x7f0f0bde;
	public final static int update_info = 0x7f0f0bdf;
	public final static int update_name_invalid = 0x7f0f0be0;
	public final static int update_notice = 0x7f0f0be1;
	public final static int update_s = 0x7f0f0be2;
	public final static int update_server_error = 0x7f0f0be3;
	public final static int update_tip = 0x7f0f0be4;
	public final static int update_unnecessary = 0x7f0f0be5;
	public final static int update_update = 0x7f0f0be6;
	public final static int upgrade_network_error = 0x7f0f0be7;
	public final static int upload_log = 0x7f0f0be8;
	public final static int upload_success = 0x7f0f0be9;
	public final static int upsdk_app_download_info_new = 0x7f0f0bea;
	public final static int upsdk_app_download_installing = 0x7f0f0beb;
	public final static int upsdk_app_size = 0x7f0f0bec;
	public final static int upsdk_app_version = 0x7f0f0bed;
	public final static int upsdk_appstore_install = 0x7f0f0bee;
	public final static int upsdk_apptouch_store_url = 0x7f0f0bef;
	public final static int upsdk_cancel = 0x7f0f0bf0;
	public final static int upsdk_checking_update_prompt = 0x7f0f0bf1;
	public final static int upsdk_choice_update = 0x7f0f0bf2;
	public final static int upsdk_detail = 0x7f0f0bf3;
	public final static int upsdk_getting_message_fail_prompt_toast = 0x7f0f0bf4;
	public final static int upsdk_mobile_dld_warn = 0x7f0f0bf5;
	public final static int upsdk_no_available_network_prompt_toast = 0x7f0f0bf6;
	public final static int upsdk_ota_app_name = 0x7f0f0bf7;
	public final static int upsdk_ota_cancel = 0x7f0f0bf8;
	public final static int upsdk_ota_force_cancel_new = 0x7f0f0bf9;
	public final static int upsdk_ota_notify_updatebtn = 0x7f0f0bfa;
	public final static int upsdk_ota_title = 0x7f0f0bfb;
	public final static int upsdk_storage_utils = 0x7f0f0bfc;
	public final static int upsdk_store_url = 0x7f0f0bfd;
	public final static int upsdk_third_app_dl_cancel_download_prompt_ex = 0x7f0f0bfe;
	public final static int upsdk_third_app_dl_install_failed = 0x7f0f0bff;
	public final static int upsdk_third_app_dl_sure_cancel_download = 0x7f0f0c00;
	public final static int upsdk_update_check_no_new_version = 0x7f0f0c01;
	public final static int url_invalid = 0x7f0f0c02;
	public final static int use_data = 0x7f0f0c03;
	public final static int use_sys_brightness = 0x7f0f0c04;
	public final static int user_action_record = 0x7f0f0c05;
	public final static int user_cancel = 0x7f0f0c06;
	public final static int user_pref = 0x7f0f0c07;
	public final static int usering = 0x7f0f0c08;
	public final static int usertask_not_rewarded_hint_more = 0x7f0f0c09;
	public final static int usertask_not_rewarded_hint_one = 0x7f0f0c0a;
	public final static int usertask_yesterday_not_rewarded_hint = 0x7f0f0c0b;
	public final static int utility_minutes_ago = 0x7f0f0c0c;
	public final static int utility_seconds_ago = 0x7f0f0c0d;
	public final static int verify_code = 0x7f0f0c0e;
	public final static int vermicelli_value = 0x7f0f0c0f;
	public final static int version_code = 0x7f0f0c10;
	public final static int version_limit_no_support_tts = 0x7f0f0c11;
	public final static int version_name = 0x7f0f0c12;
	public final static int vertical_screen = 0x7f0f0c13;
	public final static int view_all_list = 0x7f0f0c14;
	public final static int view_all_n = 0x7f0f0c15;
	public final static int view_details = 0x7f0f0c16;
	public final static int view_earlier_floor = 0x7f0f0c17;
	public final static int view_holder_key = 0x7f0f0c18;
	public final static int view_notify_msg = 0x7f0f0c19;
	public final static int view_reply_likes = 0x7f0f0c1a;
	public final static int vip_agreement = 0x7f0f0c1b;
	public final static int vip_experience_n_day = 0x7f0f0c1c;
	public final static int vip_right_detail = 0x7f0f0c1d;
	public final static int vip_right_detail_faqs = 0x7f0f0c1e;
	public final static int voice_picked_not_download = 0x7f0f0c1f;
	public final static int voice_plyaback_error_code = 0x7f0f0c20;
	public final static int vote_all_tickets = 0x7f0f0c21;
	public final static int vote_choose_dialog_tip = 0x7f0f0c22;
	public final static int vote_choose_fans_billboard = 0x7f0f0c23;
	public final static int vote_choose_one_ticket = 0x7f0f0c24;
	public final static int vote_comment_commit = 0x7f0f0c25;
	public final static int vote_comment_good = 0x7f0f0c26;
	public final static int vote_comment_hint = 0x7f0f0c27;
	public final static int vote_comment_input_limit_input = 0x7f0f0c28;
	public final static int vote_comment_input_limit_max = 0x7f0f0c29;
	public final static int vote_comment_input_limit_min = 0x7f0f0c2a;
	public final static int vote_comment_reward_success = 0x7f0f0c2b;
	public final static int vote_dialog_month_ticket_count_title = 0x7f0f0c2c;
	public final static int vote_dialog_month_ticket_rank_title = 0x7f0f0c2d;
	public final static int vote_dialog_recommend_ticket_count_title = 0x7f0f0c2e;
	public final static int vote_dialog_recommend_ticket_rank_title = 0x7f0f0c2f;
	public final static int vote_dialog_reward_ticket_count_title = 0x7f0f0c30;
	public final static int vote_dialog_reward_ticket_rank_title = 0x7f0f0c31;
	public final static int vote_error = 0x7f0f0c32;
	public final static int vote_failed = 0x7f0f0c33;
	public final static int vote_five_tickets = 0x7f0f0c34;
	public final static int vote_illegal_uid = 0x7f0f0c35;
	public final static int vote_month_insufficent_tip = 0x7f0f0c36;
	public final static int vote_month_ticket = 0x7f0f0c37;
	public final static int vote_month_ticket_layout = 0x7f0f0c38;
	public final static int vote_no_en = 0x7f0f0c39;
	public final static int vote_one_ticket = 0x7f0f0c3a;
	public final static int vote_recommend_ticket = 0x7f0f0c3b;
	public final static int vote_recommend_ticket_layout = 0x7f0f0c3c;
	public final static int vote_reward_ticket = 0x7f0f0c3d;
	public final static int vote_reward_ticket_no_en = 0x7f0f0c3e;
	public final static int vote_reward_ticket_not_enugh = 0x7f0f0c3f;
	public final static int vote_success = 0x7f0f0c40;
	public final static int vote_success_give_monthticket = 0x7f0f0c41;
	public final static int vote_three_tickets = 0x7f0f0c42;
	public final static int vote_ticket_not_enough = 0x7f0f0c43;
	public final static int vote_ticket_not_enough_failed = 0x7f0f0c44;
	public final static int vote_two_tickets = 0x7f0f0c45;
	public final static int votemonth_get = 0x7f0f0c46;
	public final static int votemonth_leftticket = 0x7f0f0c47;
	public final static int votemonth_leftticket2 = 0x7f0f0c48;
	public final static int votemonth_vote_exceed = 0x7f0f0c49;
	public final static int votemonth_vote_exceed_monthy = 0x7f0f0c4a;
	public final static int votemonth_vote_exceed_today = 0x7f0f0c4b;
	public final static int voterecommend_get = 0x7f0f0c4c;
	public final static int voterecommend_leftticket = 0x7f0f0c4d;
	public final static int voterecommend_leftticket2 = 0x7f0f0c4e;
	/**
	 * The order compares character codes, not numeric values. votereward_10000_coins precedes
	 * votereward_100_coins because, at the fourth digit, '0' (0x30) sorts before '_' (0x5F). The
	 * numbers in these names put the 10000 entry before the 100 entry, and 1888 before 388. Code
	 * that walks these ids in value order gets this order, not one by the numbers in the names.
	 */
	public final static int votereward_10000_coins = 0x7f0f0c4f;
	public final static int votereward_100_coins = 0x7f0f0c50;
	public final static int votereward_1888_coins = 0x7f0f0c51;
	public final static int votereward_388_coins = 0x7f0f0c52;
	public final static int votereward_588_coins = 0x7f0f0c53;
	public final static int votereward_999_coins = 0x7f0f0c54;
	public final static int votereward_balance = 0x7f0f0c55;
	public final static int votereward_coins_not_enough = 0x7f0f0c56;
	public final static int votereward_commit_success = 0x7f0f0c57;
	public final static int votereward_content_limit = 0x7f0f0c58;
	public final static int votereward_content_not_enough = 0x7f0f0c59;
	public final static int votereward_one_monthticket = 0x7f0f0c5a;
	public final static int votereward_reward_failed = 0x7f0f0c5b;
	/**
	 * voteveiw_recommend sorts just before voteview_beg_month because 'e' precedes 'i' at the
	 * sixth character. Its value is one less than that field's. A maintainer searching for vote
	 * view entries should expect it at this spot.
	 */
	public final static int voteveiw_recommend = 0x7f0f0c5c;
	public final static int voteview_beg_month = 0x7f0f0c5d;
	public final static int voteview_beg_recommend = 0x7f0f0c5e;
	public final static int voteview_beg_reward = 0x7f0f0c5f;
	public final static int voteview_comment_tip = 0x7f0f0c60;
	public final static int voteview_month = 0x7f0f0c61;
	public final static int voteview_month_count = 0x7f0f0c62;
	public final static int voteview_recommend_count = 0x7f0f0c63;
	public final static int voteview_reward = 0x7f0f0c64;
	public final static int voteview_reward_count = 0x7f0f0c65;
	public final static int wait_shelved = 0x7f0f0c66;
	public final static int wallet_sdk_app_signature_illegal = 0x7f0f0c67;
	public final static int wallet_sdk_camera_add_hcoincard = 0x7f0f0c68;
	public final static int wallet_sdk_camera_confirm = 0x7f0f0c69;
	public final static int wallet_sdk_camera_confirm_hcoincard_info = 0x7f0f0c6a;
	public final static int wallet_sdk_camera_confirm_hcoincard_tips = 0x7f0f0c6b;
	public final static int wallet_sdk_camera_disable_tips = 0x7f0f0c6c;
	public final static int wallet_sdk_camera_input_by_user = 0x7f0f0c6d;
	public final static int wallet_sdk_camera_use_hcoincard_tips = 0x7f0f0c6e;
	public final static int wallet_sdk_network_error = 0x7f0f0c6f;
	public final static int wallet_sdk_support_dialog_title = 0x7f0f0c70;
	public final static int wallet_sdk_toast_scan_split = 0x7f0f0c71;
	public final static int wallet_sdk_use_flow_cancel = 0x7f0f0c72;
	public final static int wallet_sdk_use_flow_reminder = 0x7f0f0c73;
	public final static int wallet_sdk_use_flow_sure = 0x7f0f0c74;
	public final static int web_title_loading = 0x7f0f0c75;
	public final static int webpage_audioinfo_playeronline_free = 0x7f0f0c76;
	/**
	 * Upper and lower case compare by raw character code. Every uppercase letter sorts before
	 * every lowercase one. Here noPay still precedes pay because 'n' precedes 'p'. In the same
	 * way, ywpay_param_error_ywAmount precedes ywpay_param_error_ywkey because 'A' (0x41) sorts
	 * before 'k' (0x6B).
	 */
	public final static int webpage_audioinfo_playeronline_noPay = 0x7f0f0c77;
	public final static int webpage_audioinfo_playeronline_pay = 0x7f0f0c78;
	public final static int webpage_audioinfo_playeronline_play = 0x7f0f0c79;
	public final static int webpage_bookinfo_download_free = 0x7f0f0c7a;
	public final static int webpage_bookinfo_download_ok = 0x7f0f0c7b;
	public final static int webpage_bookinfo_playeronline_free = 0x7f0f0c7c;
	public final static int webpage_bookinfo_playeronline_pay = 0x7f0f0c7d;
	public final static int webpage_bookinfo_read = 0x7f0f0c7e;
	public final static int webpage_bookinfo_readonline_free = 0x7f0f0c7f;
	public final static int webpage_bookinfo_readonline_pay = 0x7f0f0c80;
	public final static int webpage_loading = 0x7f0f0c81;
	public final static int wednesday = 0x7f0f0c82;
	public final static int wednesday_short = 0x7f0f0c83;
	public final static int week_read = 0x7f0f0c84;
	public final static int weibo_share_book_text_template = 0x7f0f0c85;
	public final static int weibo_share_cancel_download_weibo = 0x7f0f0c86;
	public final static int weibo_share_default_text_template = 0x7f0f0c87;
	public final static int weibo_share_not_install_text = 0x7f0f0c88;
	public final static int weibo_share_not_support_api_hint = 0x7f0f0c89;
	public final static int weibo_share_note_text_template = 0x7f0f0c8a;
	public final static int weibo_share_toast_share_canceled = 0x7f0f0c8b;
	public final static int weibo_share_toast_share_failed = 0x7f0f0c8c;
	public final static int weibo_share_toast_share_success = 0x7f0f0c8d;
	public final static int welcome = 0x7f0f0c8e;
	public final static int welfare_notice = 0x7f0f0c8f;
	public final static int welfare_notice_tips = 0x7f0f0c90;
	public final static int welfare_zone = 0x7f0f0c91;
	/**
	 * An underscore sorts before every lowercase letter, so wf_qq_reader_1252317822 comes before
	 * wfreader_3g. The same rule puts yw_pay_alipay_name before every ywpay_ name, and
	 * word_count_100_200 and its group before words.
	 */
	public final static int wf_qq_reader_1252317822 = 0x7f0f0c92;
	public final static int wfreader_3g = 0x7f0f0c93;
	public final static int when = 0x7f0f0c94;
	public final static int word = 0x7f0f0c95;
	public final static int word_count_100_200 = 0x7f0f0c96;
	public final static int word_count_200_up = 0x7f0f0c97;
	public final static int word_count_20_30 = 0x7f0f0c98;
	public final static int word_count_20_down = 0x7f0f0c99;
	public final static int word_count_30_50 = 0x7f0f0c9a;
	public final static int word_count_50_100 = 0x7f0f0c9b;
	public final static int words = 0x7f0f0c9c;
	public final static int words_less_30 = 0x7f0f0c9d;
	public final static int works_detail = 0x7f0f0c9e;
	public final static int wx_version_need_update = 0x7f0f0c9f;
	public final static int wxcircle = 0x7f0f0ca0;
	public final static int wxfriend = 0x7f0f0ca1;
	public final static int xgmessage_new_msg = 0x7f0f0ca2;
	public final static int xlistview_footer_hint_errordata = 0x7f0f0ca3;
	public final static int xlistview_footer_hint_nonedata = 0x7f0f0ca4;
	public final static int xlistview_footer_hint_normal = 0x7f0f0ca5;
	public final static int xlistview_footer_hint_ready = 0x7f0f0ca6;
	public final static int xlistview_header_hint_loading = 0x7f0f0ca7;
	/**
	 * A name that is a prefix of another sorts first. xlistview_header_hint_loading therefore
	 * precedes xlistview_header_hint_loading_huawei, and gets the smaller value.
	 */
	public final static int xlistview_header_hint_loading_huawei = 0x7f0f0ca8;
	public final static int xlistview_header_hint_normal = 0x7f0f0ca9;
	public final static int xlistview_header_hint_ready = 0x7f0f0caa;
	public final static int xlistview_header_last_time = 0x7f0f0cab;
	public final static int yes = 0x7f0f0cac;
	public final static int yesterday = 0x7f0f0cad;
	public final static int you_have = 0x7f0f0cae;
	public final static int you_have_heard_the_book = 0x7f0f0caf;
	public final static int yuan = 0x7f0f0cb0;
	public final static int yuan_bao = 0x7f0f0cb1;
	public final static int yw_pay_alipay_name = 0x7f0f0cb2;
	public final static int yw_pay_channel_charge = 0x7f0f0cb3;
	public final static int yw_pay_qqpay_name = 0x7f0f0cb4;
	public final static int yw_pay_wxpay_name = 0x7f0f0cb5;
	public final static int ywpay_cancel = 0x7f0f0cb6;
	public final static int ywpay_cancel_response_code_error = 0x7f0f0cb7;
	public final static int ywpay_key_response_code_error = 0x7f0f0cb8;
	public final static int ywpay_key_response_data_error = 0x7f0f0cb9;
	public final static int ywpay_key_response_parse_exception = 0x7f0f0cba;
	public final static int ywpay_net_auth_failure_error = 0x7f0f0cbb;
	public final static int ywpay_net_client_error = 0x7f0f0cbc;
	public final static int ywpay_net_error = 0x7f0f0cbd;
	public final static int ywpay_net_network_error = 0x7f0f0cbe;
	public final static int ywpay_net_no_connection_error = 0x7f0f0cbf;
	public final static int ywpay_net_server_error = 0x7f0f0cc0;
	public final static int ywpay_net_timeout_error = 0x7f0f0cc1;
	public final static int ywpay_order_param_error = 0x7f0f0cc2;
	public final static int ywpay_order_response_code_error = 0x7f0f0cc3;
	public final static int ywpay_order_response_data_error = 0x7f0f0cc4;
	public final static int ywpay_order_response_parse_exception = 0x7f0f0cc5;
	public final static int ywpay_order_response_sign_error = 0x7f0f0cc6;
	public final static int ywpay_order_response_sign_exception = 0x7f0f0cc7;
	public final static int ywpay_order_submit = 0x7f0f0cc8;
	public final static int ywpay_param_error_accessToken = 0x7f0f0cc9;
	public final static int ywpay_param_error_activity = 0x7f0f0cca;
	public final static int ywpay_param_error_amount = 0x7f0f0ccb;
	public final static int ywpay_param_error_appId = 0x7f0f0ccc;
	public final static int ywpay_param_error_areaId = 0x7f0f0ccd;
	public final static int ywpay_param_error_callback = 0x7f0f0cce;
	public final static int ywpay_param_error_channelId = 0x7f0f0ccf;
	public final static int ywpay_param_error_channelType = 0x7f0f0cd0;
	public final static int ywpay_param_error_contractType = 0x7f0f0cd1;
	public final static int ywpay_param_error_data_request = 0x7f0f0cd2;
	public final static int ywpay_param_error_for_less_equal_d = 0x7f0f0cd3;
	public final static int ywpay_param_error_openId = 0x7f0f0cd4;
	public final static int ywpay_param_error_pay_request = 0x7f0f0cd5;
	public final static int ywpay_param_error_productType = 0x7f0f0cd6;
	public final static int ywpay_param_error_userGuid = 0x7f0f0cd7;
	public final static int ywpay_param_error_ywAmount = 0x7f0f0cd8;
	public final static int ywpay_param_error_ywkey = 0x7f0f0cd9;
	public final static int ywpay_platform_pay_exception = 0x7f0f0cda;
	public final static int ywpay_platform_pay_param_error_activity = 0x7f0f0cdb;
	public final static int ywpay_platform_pay_third_cancel = 0x7f0f0cdc;
	public final static int ywpay_platform_pay_third_error = 0x7f0f0cdd;
	public final static int ywpay_platform_pay_third_net_error = 0x7f0f0cde;
	public final static int ywpay_platform_pay_third_success = 0x7f0f0cdf;
	public final static int ywpay_platform_pay_third_success_and_sign_error = 0x7f0f0ce0;
	public final static int ywpay_progress_message = 0x7f0f0ce1;
	public final static int ywpay_progress_message_for_pay = 0x7f0f0ce2;
	public final static int ywpay_progress_message_for_product = 0x7f0f0ce3;
	public final static int ywpay_progress_title = 0x7f0f0ce4;
	public final static int ywpay_progress_title_for_pay = 0x7f0f0ce5;
	public final static int ywpay_progress_title_for_product = 0x7f0f0ce6;
	public final static int ywpay_prompt_dialog_message = 0x7f0f0ce7;
	public final static int ywpay_prompt_dialog_sure = 0x7f0f0ce8;
	/**
	 * This is the highest value in the class, 0x7f0f0ce9. Nothing here guards against two fields
	 * sharing a value or a gap appearing. Keeping the run consecutive and duplicate-free depends
	 * on whoever sets these literals.
	 */
	public final static int ywpay_prompt_dialog_title = 0x7f0f0ce9;
}
