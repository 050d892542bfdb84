package com.heytap.upgrade;

public final class R {

    public static final class string {
/**
 * Each field is a compile-time constant (static final int), so Java copies its value into every
 * class that reads it at compile time. Changing a number here does not reach callers that are
 * already compiled; they keep the old value until they are rebuilt. Each value is only a lookup
 * key for the packaged resource table. It has to match the ID of the entry with the same name
 * there, or Resources.getString gets a different entry or throws Resources.NotFoundException.
 * Field names follow the resource names exactly as spelled, case included. Renaming a field on its
 * own breaks every caller that refers to it.
 */
    /**
     * Across the whole class, values rise in the same order as the names. This abc_ run is
     * gap-free: 27 fields from 2131689474 to 2131689500. The next field, about_privacy, jumps to
     * 2131689510, so the 9 values between them belong to no field here. Do not assume consecutive
     * fields differ by one.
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
    public static final int about_privacy = 2131689510;
    public static final int about_user_agreement = 2131689512;
    public static final int actionsheet = 2131689525;
    public static final int adv_unlock_chapter_success = 2131689566;
    public static final int afternoon = 2131689568;
    public static final int agree = 2131689576;
    public static final int aio_yesterday = 2131689579;
    public static final int alert_dialog_cancel = 2131689592;
    public static final int alert_dialog_ok = 2131689601;
    public static final int all_reply = 2131689609;
    public static final int all_write_book = 2131689610;
    public static final int app_name = 2131689648;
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
    /**
     * cancel, cancel_no_en, alert_dialog_cancel, common_cancel, download_cancel, hms_cancel,
     * update_cancel and upsdk_cancel each have a distinct ID. Code that compares IDs treats them
     * as different even if their text happens to match.
     */
    public static final int cancel = 2131690034;
    public static final int cancel_no_en = 2131690035;
    public static final int changing = 2131690048;
    public static final int chapter_review_detail = 2131690105;
    public static final int charge = 2131690114;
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
    public static final int country_code = 2131690258;
    public static final int custom_view_mode = 2131690274;
    /**
     * day and month (2131691220) are distinct from the weekday names monday through sunday. Those
     * weekday IDs are not consecutive: monday is 2131691218 and tuesday is 2131692463. Weekday
     * text therefore cannot be reached by adding an index to any single ID.
     */
    public static final int day = 2131690275;
    public static final int daybreak = 2131690287;
    public static final int delete_btn = 2131690294;
    public static final int delete_faild_please_retry = 2131690296;
    public static final int detail_empty_text = 2131690299;
    public static final int dialog = 2131690323;
    public static final int discover_olduser_text_1 = 2131690402;
    public static final int discover_olduser_text_2 = 2131690403;
    public static final int discover_tip_save = 2131690404;
    public static final int discovery_no_more_card_tip = 2131690412;
    public static final int discusslist_title = 2131690414;
    public static final int download_cancel = 2131690425;
    public static final int download_chapter_faild = 2131690426;
    public static final int download_chapter_success = 2131690427;
    public static final int download_download = 2131690428;
    public static final int download_fail_text = 2131690429;
    public static final int download_info = 2131690435;
    public static final int download_net_exception = 2131690438;
    public static final int downloading_market = 2131690442;
    public static final int downloading_market_update = 2131690443;
    public static final int editor_choice = 2131690449;
    public static final int editor_recommond_title = 2131690455;
    public static final int emui_text_font_family_medium = 2131690469;
    public static final int emui_text_font_family_regular = 2131690470;
    public static final int endtime = 2131690486;
    public static final int enter_password = 2131690488;
    public static final int enter_read = 2131690489;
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
    /**
     * The hms_ entries hold the consecutive values 2131690939 to 2131690958, ending at
     * hms_install_message. hms_retry then jumps to 2131690962, so 2131690959 to 2131690961 belong
     * to no field here. Offsets measured from hms_abort hold only up to hms_install_message.
     */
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
    /**
     * listen_book and listen_zone come before every listening_ name because '_' sorts before 'i'.
     * The uppercase L later in this name does not affect its position. Its value, 2131691085, lies
     * above listen_zone's 2131691082 and below listview's 2131691086.
     */
    public static final int listening_member_Library = 2131691085;
    public static final int listview = 2131691086;
    public static final int load_more_status_end = 2131691087;
    public static final int load_more_status_fail = 2131691088;
    public static final int load_more_status_loading = 2131691089;
    public static final int loading = 2131691090;
    /**
     * loading_fail_text is 2131691093 and loading_tips is 2131691096, so two values between them
     * belong to no field here. The blank line that follows carries no meaning.
     */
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
    public static final int month_vip_get_today_book_tomorrow = 2131691250;
    /**
     * monthly_btn_1 to monthly_btn_4 hold the consecutive values 2131691255 to 2131691258. An
     * expression such as monthly_btn_1 + 2 equals monthly_btn_3 only while this run has no gaps.
     * Another name sorting inside the run would break that arithmetic.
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
    public static final int monthly_vip_open_now = 2131691289;
    public static final int monthly_vip_open_renew = 2131691290;
    public static final int monthly_vip_open_success_message = 2131691291;
    public static final int monthly_vip_open_success_message_1 = 2131691292;
    public static final int monthly_vip_open_success_message_2 = 2131691293;
    /**
     * monthly_vip_open_success_message_4 is 2131691295 and _6 is 2131691296, one apart, and no _5
     * field sits between them. The digit in a name says nothing about where its ID falls, so never
     * build an ID by adding a name's suffix to a base field.
     */
    public static final int monthly_vip_open_success_message_3 = 2131691294;
    public static final int monthly_vip_open_success_message_4 = 2131691295;
    public static final int monthly_vip_open_success_message_6 = 2131691296;
    public static final int monthly_vip_open_success_positive = 2131691298;
    public static final int monthly_vip_pay_handling = 2131691300;
    public static final int monthly_vip_pay_level_discount_tips = 2131691301;
    public static final int monthly_vip_pay_level_title_1 = 2131691302;
    public static final int monthly_vip_pay_level_title_2 = 2131691303;
    public static final int monthly_vip_renew_cancel_desc = 2131691304;
    public static final int monthly_vip_title = 2131691309;
    public static final int more = 2131691312;
    public static final int morning = 2131691324;
    public static final int my_grade = 2131691337;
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
    public static final int qr_clause = 2131691796;
    public static final int qr_clause_prefix = 2131691797;
    public static final int qr_input_mobile_num = 2131691798;
    public static final int qr_next_step = 2131691799;
    public static final int rank_list = 2131691820;
    /**
     * rank_top1, rank_top2 and rank_top3 are consecutive (2131691823, 2131691824, 2131691825).
     * Index-based access like rank_top1 + i for i in 0..2 depends on this run staying unbroken.
     */
    public static final int rank_top1 = 2131691823;
    public static final int rank_top2 = 2131691824;
    public static final int rank_top3 = 2131691825;
    /**
     * The field holds an ID, not the text itself. Code that needs the URL has to resolve it
     * through Resources, so the same ID can yield different text wherever the resource table
     * supplies alternatives.
     */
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
    public static final int recommend_setting = 2131691963;
    /**
     * The refresh_ run holds 16 consecutive values, 2131691977 to 2131691992. The str_refresh_
     * names further down are separate entries with their own IDs, not aliases of these.
     */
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
    /**
     * Uppercase letters sort before '_', and '_' sorts before lowercase. So every strNetwork…,
     * strNotification…, strToast… and strUpgrade… name comes before the str_refresh_ names. The
     * thirty entries from here to str_refresh_success run without a gap, from 2131692274 to
     * 2131692303.
     */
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
    /**
     * tips_banner through tips_of_ok hold the consecutive values 2131692404 to 2131692407,
     * directly following tip_first_chapter_show at 2131692403.
     */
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
    public static final int up_down_sliding_brightness = 2131692500;
    public static final int update = 2131692502;
    public static final int update_cancel = 2131692504;
    public static final int update_check = 2131692506;
    public static final int update_dialog_detail = 2131692507;
    public static final int update_dialog_size = 2131692508;
    public static final int update_dialog_title = 2131692509;
    public static final int update_dialog_version = 2131692510;
    public static final int update_name_invalid = 2131692512;
    public static final int update_server_error = 2131692515;
    public static final int update_unnecessary = 2131692517;
    public static final int update_update = 2131692518;
    public static final int upgrade_network_error = 2131692519;
    public static final int upload_success = 2131692521;
    /**
     * The 24 upsdk_ fields run without a gap from 2131692522 to 2131692545.
     * upsdk_apptouch_store_url and upsdk_store_url are IDs of string entries, not the text they
     * resolve to. Their content comes from the resource table at lookup time.
     */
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
    /**
     * vote_five_tickets, vote_one_ticket, vote_three_tickets and vote_two_tickets follow
     * alphabetical order, not ticket count. Their values are 2131692596, 2131692602, 2131692610
     * and 2131692613, so none can be derived from a ticket number.
     */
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
     * Names are ordered by character, not by the number they contain. Because '0' sorts before
     * '_', and '_' before '8', the order is 10000, 100, 1888, 588, with values 2131692623,
     * 2131692624, 2131692625, 2131692627. 2131692626 is held by no field here, so the coin amount
     * in a name cannot be used to pick or rank an ID.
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
    /**
     * Names are placed by their spelling as written. This name sorts before the voteview_ names,
     * and its value, 2131692636, is one below voteview_beg_month.
     */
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
    /**
     * The digit run is part of the field name as it stands. It has no numeric tie to the value
     * 2131692690 and is not meant to be parsed.
     */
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
    /**
     * yes and no (2131691411) are separate entries from ok, alert_dialog_ok, agree and cancel.
     * Each is looked up by its own ID.
     */
    public static final int yes = 2131692716;
    /**
     * This is the highest value in the class, 2131692717. The span from the lowest, 2131689474, is
     * 3243, covering 3244 possible values, while the class has 562 fields. Most values in that
     * range belong to no field here. All values are positive and fit in an int, whose maximum is
     * 2147483647.
     */
    public static final int yesterday = 2131692717;
    }
}
