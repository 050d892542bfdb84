package com.qq.reader.pluginmodule;

/**
 * Maps each string resource name to the integer id that Android resource lookups such as
 * getString(int) expect. Every id here has the same upper half, 0x7f0f. Within the class, the
 * lower half rises in the same order as the names are listed, so an id that is out of place stands
 * out against its neighbours. There are two kinds of field. Fields given a value on their own line
 * are compile-time constants, and their numbers are copied into every class compiled against them.
 * Fields left blank get their value in the static block at the end and are read from this class at
 * run time.
 */
public final class R$string {
    /**
     * Constant field: code that uses it keeps the number it was compiled with. Changing the value
     * here reaches only code that is rebuilt against this class.
     */
    public static final int abc_action_bar_home_description = 0x7f0f0002;
    public static final int abc_action_bar_up_description = 0x7f0f0003;
    public static final int abc_action_menu_overflow_description = 0x7f0f0004;
    public static final int abc_action_mode_done = 0x7f0f0005;
    public static final int abc_activity_chooser_view_see_all = 0x7f0f0006;
    public static final int abc_activitychooserview_choose_application = 0x7f0f0007;
    public static final int abc_capital_off = 0x7f0f0008;
    public static final int abc_capital_on = 0x7f0f0009;
    public static final int abc_menu_alt_shortcut_label = 0x7f0f000a;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f0f000b;
    public static final int abc_menu_delete_shortcut_label = 0x7f0f000c;
    public static final int abc_menu_enter_shortcut_label = 0x7f0f000d;
    public static final int abc_menu_function_shortcut_label = 0x7f0f000e;
    public static final int abc_menu_meta_shortcut_label = 0x7f0f000f;
    public static final int abc_menu_shift_shortcut_label = 0x7f0f0010;
    public static final int abc_menu_space_shortcut_label = 0x7f0f0011;
    public static final int abc_menu_sym_shortcut_label = 0x7f0f0012;
    public static final int abc_prepend_shortcut_label = 0x7f0f0013;
    public static final int abc_search_hint = 0x7f0f0014;
    public static final int abc_searchview_description_clear = 0x7f0f0015;
    public static final int abc_searchview_description_query = 0x7f0f0016;
    public static final int abc_searchview_description_search = 0x7f0f0017;
    public static final int abc_searchview_description_submit = 0x7f0f0018;
    public static final int abc_searchview_description_voice = 0x7f0f0019;
    public static final int abc_shareactionprovider_share_with = 0x7f0f001a;
    public static final int abc_shareactionprovider_share_with_application = 0x7f0f001b;
    public static final int abc_toolbar_collapse_description = 0x7f0f001c;
    /**
     * Ids are not consecutive, so never work one out from another by adding an offset. For
     * example, abc_toolbar_collapse_description is 0x7f0f001c but the next field, about_privacy,
     * is 0x7f0f0026, a step of 10 rather than 1.
     */
    public static final int about_privacy = 0x7f0f0026;
    public static final int about_user_agreement = 0x7f0f0028;
    public static final int actionsheet = 0x7f0f0035;
    public static final int ad_warn = 0x7f0f0057;
    public static final int adv_unlock_chapter_success = 0x7f0f005e;
    public static final int afternoon = 0x7f0f0060;
    public static final int agree = 0x7f0f0068;
    public static final int aio_yesterday = 0x7f0f006b;
    /**
     * First blank final field; its value, 0x7f0f0078, is set in the static block. With no
     * initializer it is not a constant expression, so the class reads it at run time. Reading it
     * also triggers initialization of this class. For the same reason it cannot be used as a
     * switch case label or as an annotation value.
     */
    public static final int alert_dialog_cancel;
    /**
     * This constant, 0x7f0f007f, sits between the two blank alert_dialog fields at 0x7f0f0078 and
     * 0x7f0f0081. Constant and blank fields therefore draw from one shared sequence of ids.
     */
    public static final int alert_dialog_confirm = 0x7f0f007f;
    /**
     * Blank as well; its value, 0x7f0f0081, comes from the static block. Adding an initializer
     * here while that assignment remains is a compile error, because a final field would be
     * assigned twice.
     */
    public static final int alert_dialog_ok;
    public static final int all_reply = 0x7f0f0089;
    public static final int all_write_book = 0x7f0f008a;
    /**
     * Blank; its value, 0x7f0f00b0, is assigned in the static block. Deleting that assignment
     * leaves the final field unassigned, which does not compile.
     */
    public static final int app_name;
    public static final int audio = 0x7f0f00bd;
    public static final int audio_classify_title = 0x7f0f00cc;
    public static final int author_page_write_book_num = 0x7f0f011b;
    public static final int authority_agree = 0x7f0f011f;
    public static final int authority_cancel = 0x7f0f0120;
    public static final int authority_content = 0x7f0f0121;
    public static final int authority_phone = 0x7f0f0122;
    public static final int authority_position = 0x7f0f0123;
    public static final int authority_storage = 0x7f0f0124;
    public static final int authority_title = 0x7f0f0125;
    public static final int automatic_renewal_manage = 0x7f0f0129;
    public static final int base_net_error = 0x7f0f0145;
    public static final int before_date = 0x7f0f0149;
    public static final int before_yesterday = 0x7f0f014a;
    public static final int blank_refresh_btn = 0x7f0f0150;
    public static final int book_coupon_add = 0x7f0f0166;
    public static final int book_famine_and_mutual_aid = 0x7f0f0169;
    public static final int book_review_square = 0x7f0f0183;
    public static final int bookclubdetail = 0x7f0f0199;
    public static final int bookclubindex = 0x7f0f019a;
    public static final int bookcover_ixlefen = 0x7f0f01a2;
    public static final int bookrecommend = 0x7f0f01ae;
    public static final int bookshelf = 0x7f0f01b0;
    public static final int bookstack = 0x7f0f01e1;
    public static final int bookstore_to_read = 0x7f0f01f6;
    public static final int bookstore_to_shelf = 0x7f0f01f7;
    public static final int boy = 0x7f0f01fb;
    public static final int c2 = 0x7f0f0230;
    /**
     * Blank; its value, 0x7f0f0232, comes from the static block. The constant cancel_no_en right
     * after it is 0x7f0f0233, one higher.
     */
    public static final int cancel;
    public static final int cancel_no_en = 0x7f0f0233;
    public static final int changing = 0x7f0f0240;
    public static final int chapter_review_detail = 0x7f0f0279;
    public static final int charge = 0x7f0f0282;
    public static final int checkbox = 0x7f0f0299;
    public static final int classify = 0x7f0f02a1;
    public static final int classify_back_title = 0x7f0f02a2;
    public static final int click_retry = 0x7f0f02ac;
    public static final int close = 0x7f0f02ae;
    public static final int cloudpush_app_name = 0x7f0f02b8;
    public static final int coin_no_more = 0x7f0f02bb;
    public static final int comment_detail_comment = 0x7f0f02c6;
    public static final int comment_detail_like = 0x7f0f02c7;
    public static final int comment_detail_menu = 0x7f0f02c8;
    public static final int comment_detail_share = 0x7f0f02c9;
    public static final int comment_level_admin = 0x7f0f02cc;
    public static final int common_author_colon = 0x7f0f02d9;
    public static final int common_cancel = 0x7f0f02db;
    public static final int common_cancel_all = 0x7f0f02dc;
    public static final int common_conform = 0x7f0f02dd;
    public static final int common_delete = 0x7f0f02e0;
    public static final int common_select_all = 0x7f0f02e9;
    public static final int common_title_right = 0x7f0f02ec;
    public static final int country_code = 0x7f0f0312;
    public static final int custom_view_mode = 0x7f0f0322;
    public static final int day = 0x7f0f0323;
    public static final int daybreak = 0x7f0f032f;
    public static final int delete_btn = 0x7f0f0336;
    public static final int delete_faild_please_retry = 0x7f0f0338;
    public static final int detail_empty_text = 0x7f0f033b;
    public static final int dialog = 0x7f0f0353;
    public static final int discover_olduser_text_1 = 0x7f0f03a2;
    public static final int discover_olduser_text_2 = 0x7f0f03a3;
    public static final int discover_tip_save = 0x7f0f03a4;
    public static final int discovery_no_more_card_tip = 0x7f0f03ac;
    public static final int discusslist_title = 0x7f0f03ae;
    public static final int download_chapter_faild = 0x7f0f03ba;
    public static final int download_chapter_success = 0x7f0f03bb;
    public static final int editor_choice = 0x7f0f03d1;
    public static final int editor_recommond_title = 0x7f0f03d7;
    public static final int emui_text_font_family_medium = 0x7f0f03e5;
    public static final int emui_text_font_family_regular = 0x7f0f03e6;
    public static final int endtime = 0x7f0f03f6;
    public static final int enter_password = 0x7f0f03f8;
    public static final int enter_read = 0x7f0f03f9;
    public static final int evening = 0x7f0f0409;
    public static final int event_detail_text = 0x7f0f040a;
    public static final int event_reader_btn = 0x7f0f040b;
    public static final int exclusive_recommend = 0x7f0f0410;
    public static final int exit_app = 0x7f0f0413;
    public static final int fame_man_hall = 0x7f0f041d;
    public static final int feed_personal_gen_edit = 0x7f0f042b;
    public static final int feed_personal_gen_tip1 = 0x7f0f042c;
    public static final int feed_tip_back_to_top = 0x7f0f042d;
    public static final int form = 0x7f0f04ed;
    public static final int free = 0x7f0f04f0;
    public static final int free_classify_title = 0x7f0f04f1;
    public static final int free_try_read = 0x7f0f04f7;
    public static final int freepage_banner_boy = 0x7f0f04f8;
    public static final int freepage_banner_girl = 0x7f0f04f9;
    public static final int freepage_banner_publish = 0x7f0f04fa;
    public static final int friday = 0x7f0f04fe;
    public static final int funny_reader_special_column = 0x7f0f0501;
    public static final int get_coin_nums = 0x7f0f0505;
    public static final int get_reward_fail = 0x7f0f050b;
    public static final int girl = 0x7f0f050f;
    public static final int go_to_the_reading_area = 0x7f0f0517;
    public static final int granting_permission = 0x7f0f051b;
    public static final int groupmanager_tips_input = 0x7f0f051c;
    public static final int history_add_bookshelf = 0x7f0f05b3;
    public static final int history_continue_listen = 0x7f0f05b4;
    public static final int history_continue_read = 0x7f0f05b5;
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
    public static final int hwid_huawei_login_button_text = 0x7f0f05e2;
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
    public static final int image = 0x7f0f05fc;
    public static final int ink_screen_mode_guide = 0x7f0f0607;
    public static final int keep_reading = 0x7f0f061f;
    public static final int limit_time_discount_buy_title = 0x7f0f0634;
    public static final int listen_book = 0x7f0f0649;
    public static final int listen_zone = 0x7f0f064a;
    public static final int listening_member_Library = 0x7f0f064d;
    public static final int listview = 0x7f0f064e;
    public static final int load_more_status_end = 0x7f0f064f;
    public static final int load_more_status_fail = 0x7f0f0650;
    public static final int load_more_status_loading = 0x7f0f0651;
    public static final int loading = 0x7f0f0652;
    public static final int loading_fail_text = 0x7f0f0655;
    public static final int loading_tips = 0x7f0f0658;
    public static final int loading_word = 0x7f0f0659;
    public static final int loadingdialog = 0x7f0f065a;
    public static final int loadingview = 0x7f0f065b;
    public static final int local_zone_two_level_end = 0x7f0f0664;
    public static final int local_zone_two_level_free = 0x7f0f0665;
    public static final int local_zone_two_level_month = 0x7f0f0666;
    public static final int localstore_check_net = 0x7f0f066d;
    public static final int login = 0x7f0f0670;
    public static final int login_logging = 0x7f0f067d;
    public static final int login_none = 0x7f0f0680;
    public static final int manito_salon = 0x7f0f069c;
    public static final int menu_image_tag = 0x7f0f06a9;
    public static final int menu_text_tag = 0x7f0f06b0;
    public static final int million_zh = 0x7f0f06b5;
    public static final int mine_grow_grade = 0x7f0f06bf;
    public static final int mine_vip_grade = 0x7f0f06ca;
    public static final int monday = 0x7f0f06d2;
    public static final int month = 0x7f0f06d4;
    public static final int month_vip_get_today_book_tomorrow = 0x7f0f06f2;
    public static final int monthly_btn_1 = 0x7f0f06f7;
    public static final int monthly_btn_2 = 0x7f0f06f8;
    public static final int monthly_btn_3 = 0x7f0f06f9;
    public static final int monthly_btn_4 = 0x7f0f06fa;
    public static final int monthly_vip_balance_not_enough_tips = 0x7f0f0700;
    public static final int monthly_vip_books_label = 0x7f0f0702;
    public static final int monthly_vip_click_to_get = 0x7f0f0703;
    public static final int monthly_vip_click_to_read = 0x7f0f0704;
    public static final int monthly_vip_close_contract_message = 0x7f0f0705;
    public static final int monthly_vip_close_contract_negative = 0x7f0f0706;
    public static final int monthly_vip_close_contract_positive = 0x7f0f0707;
    public static final int monthly_vip_coin_dialog_balance_desc = 0x7f0f0709;
    public static final int monthly_vip_coin_dialog_month_desc = 0x7f0f070a;
    public static final int monthly_vip_coin_dialog_price_desc_1 = 0x7f0f070b;
    public static final int monthly_vip_coin_dialog_price_desc_2 = 0x7f0f070c;
    public static final int monthly_vip_coin_dialog_price_desc_3 = 0x7f0f070d;
    public static final int monthly_vip_end_time_desc = 0x7f0f070e;
    public static final int monthly_vip_get_today_book_ticket_fail = 0x7f0f0710;
    public static final int monthly_vip_get_today_book_ticket_success = 0x7f0f0711;
    public static final int monthly_vip_level_price_per_day = 0x7f0f0714;
    public static final int monthly_vip_level_price_per_month = 0x7f0f0715;
    public static final int monthly_vip_open_now = 0x7f0f0719;
    public static final int monthly_vip_open_renew = 0x7f0f071a;
    public static final int monthly_vip_open_success_message = 0x7f0f071b;
    public static final int monthly_vip_open_success_message_1 = 0x7f0f071c;
    public static final int monthly_vip_open_success_message_2 = 0x7f0f071d;
    public static final int monthly_vip_open_success_message_3 = 0x7f0f071e;
    public static final int monthly_vip_open_success_message_4 = 0x7f0f071f;
    public static final int monthly_vip_open_success_message_6 = 0x7f0f0720;
    public static final int monthly_vip_open_success_positive = 0x7f0f0722;
    public static final int monthly_vip_pay_handling = 0x7f0f0724;
    public static final int monthly_vip_pay_level_discount_tips = 0x7f0f0725;
    public static final int monthly_vip_pay_level_title_1 = 0x7f0f0726;
    public static final int monthly_vip_pay_level_title_2 = 0x7f0f0727;
    public static final int monthly_vip_renew_cancel_desc = 0x7f0f0728;
    public static final int monthly_vip_title = 0x7f0f072d;
    public static final int more = 0x7f0f0730;
    public static final int morning = 0x7f0f073c;
    public static final int my_grade = 0x7f0f0749;
    public static final int need_get_necessary_permission = 0x7f0f0768;
    public static final int net_disconnect = 0x7f0f076d;
    public static final int net_disconnect_retry = 0x7f0f076e;
    public static final int net_disconnect_toast = 0x7f0f076f;
    public static final int net_err_busy = 0x7f0f0770;
    public static final int net_error = 0x7f0f0771;
    public static final int net_error_retrylater = 0x7f0f0772;
    public static final int net_error_tip = 0x7f0f0773;
    public static final int net_not_available = 0x7f0f0776;
    public static final int new_common_know = 0x7f0f0787;
    public static final int no = 0x7f0f0793;
    public static final int not_set_nickname = 0x7f0f07a5;
    public static final int note_no_date = 0x7f0f07ac;
    public static final int obtain_newuser_benefit_error = 0x7f0f07b8;
    public static final int ok = 0x7f0f07b9;
    public static final int online_book_unpublish = 0x7f0f07be;
    public static final int open = 0x7f0f07ce;
    public static final int openmonth = 0x7f0f0805;
    public static final int original_space = 0x7f0f0812;
    public static final int page_sign_reward_ticket = 0x7f0f0816;
    public static final int page_while_loading = 0x7f0f0817;
    public static final int pay_edu_bookshelf_intro = 0x7f0f0822;
    public static final int pay_edu_dialog_buy_cancel = 0x7f0f0823;
    public static final int pay_edu_dialog_buy_failed = 0x7f0f0824;
    public static final int pay_edu_dialog_coupons_intro = 0x7f0f0825;
    public static final int pay_edu_dialog_coupons_num = 0x7f0f0826;
    public static final int pay_edu_dialog_intro1 = 0x7f0f0827;
    public static final int pay_edu_dialog_intro2 = 0x7f0f0828;
    public static final int pay_edu_dialog_intro3 = 0x7f0f0829;
    public static final int pay_edu_dialog_message = 0x7f0f082a;
    public static final int pay_edu_dialog_num_coupons = 0x7f0f082b;
    public static final int pay_edu_dialog_title = 0x7f0f082c;
    public static final int pay_edu_info_view_author = 0x7f0f082d;
    public static final int pay_edu_info_view_buy = 0x7f0f082e;
    public static final int pay_edu_info_view_ticket = 0x7f0f082f;
    public static final int pay_edu_readerpage_intro1 = 0x7f0f0830;
    public static final int pay_edu_readerpage_intro2 = 0x7f0f0831;
    public static final int pay_edu_readerpage_intro3 = 0x7f0f0832;
    public static final int pay_edu_readerpage_intro4 = 0x7f0f0833;
    public static final int pay_edu_readerpage_intro5 = 0x7f0f0834;
    public static final int pay_edu_signview_intro = 0x7f0f0835;
    public static final int pay_edu_signview_prompt = 0x7f0f0837;
    public static final int pay_edu_signview_prompt_failed = 0x7f0f0838;
    public static final int pay_month_guide_out_of_date = 0x7f0f083d;
    public static final int pay_month_guide_out_of_date_auto_deduction = 0x7f0f083e;
    public static final int pay_month_guide_tips = 0x7f0f083f;
    public static final int paypage_charge = 0x7f0f0854;
    public static final int paypage_pay_all = 0x7f0f085b;
    public static final int paypage_pay_chapter = 0x7f0f085e;
    public static final int paypage_pay_chapter_galdelix = 0x7f0f085f;
    public static final int permission_access_faild = 0x7f0f086c;
    /**
     * Most plugin_ fields from here on are blank and get their values in the static block. A few
     * are constants that sit in between them. For example, plugin_bought is 0x7f0f0881, while the
     * blank fields on either side get 0x7f0f0880 and 0x7f0f0882. The static-block values fill
     * exactly the slots the constants skip. Reusing one of those numbers would make two names load
     * the same string.
     */
    public static final int plugin_again_install;
    public static final int plugin_already_installed;
    public static final int plugin_background_download;
    /**
     * Constant in the middle of blank plugin_ fields. Unlike its neighbours, it can be used as a
     * switch case label, and its number is built into the code that uses it.
     */
    public static final int plugin_bought = 0x7f0f0881;
    public static final int plugin_click_cancel;
    public static final int plugin_conform_uninstall;
    public static final int plugin_continue_downloading;
    public static final int plugin_continue_downloading_space;
    /**
     * Constant at 0x7f0f0886. The blank fields just before and after it get 0x7f0f0885 and
     * 0x7f0f0887 in the static block.
     */
    public static final int plugin_cur_version_no_support_skin = 0x7f0f0886;
    public static final int plugin_default;
    public static final int plugin_delete_skin;
    public static final int plugin_download;
    public static final int plugin_download_begin_wait;
    /**
     * Constant at 0x7f0f088b. It falls between plugin_download_begin_wait (0x7f0f088a) and
     * plugin_download_notice (0x7f0f088c), both assigned in the static block.
     */
    public static final int plugin_download_finish = 0x7f0f088b;
    public static final int plugin_download_notice;
    public static final int plugin_downloading;
    public static final int plugin_dowunload_failed;
    public static final int plugin_enable;
    public static final int plugin_error_retry;
    public static final int plugin_font;
    public static final int plugin_font_download_begin_wait;
    public static final int plugin_font_switch_success;
    /**
     * Constant at 0x7f0f0894. It falls between plugin_font_switch_success (0x7f0f0893) and
     * plugin_hint (0x7f0f0895).
     */
    public static final int plugin_force_upgrade_description = 0x7f0f0894;
    public static final int plugin_hint;
    public static final int plugin_install;
    public static final int plugin_installing;
    /**
     * Three constants in a row, 0x7f0f0898 to 0x7f0f089a, after the blank plugin_installing at
     * 0x7f0f0897.
     */
    public static final int plugin_load_failed = 0x7f0f0898;
    public static final int plugin_loading = 0x7f0f0899;
    public static final int plugin_logining = 0x7f0f089a;
    public static final int plugin_mine;
    public static final int plugin_my_theme;
    /**
     * Constant at 0x7f0f089d. It falls between plugin_my_theme (0x7f0f089c) and
     * plugin_net_disconnect (0x7f0f089e).
     */
    public static final int plugin_net_connect_try_latter = 0x7f0f089d;
    public static final int plugin_net_disconnect;
    public static final int plugin_net_error;
    public static final int plugin_price_free;
    public static final int plugin_reload;
    public static final int plugin_retry;
    public static final int plugin_send_error_retry;
    /**
     * The plugin_skin_ fields alternate between constant and blank. For example, download is
     * 0x7f0f08a4 (constant), downloading is 0x7f0f08a5 (blank), and switch is 0x7f0f08a6
     * (constant).
     */
    public static final int plugin_skin_execute_download = 0x7f0f08a4;
    public static final int plugin_skin_execute_downloading;
    public static final int plugin_skin_execute_switch = 0x7f0f08a6;
    public static final int plugin_skin_execute_update = 0x7f0f08a7;
    public static final int plugin_skin_execute_used;
    public static final int plugin_skin_file_miss;
    public static final int plugin_skin_outof_data;
    public static final int plugin_skin_switching;
    public static final int plugin_skin_title = 0x7f0f08ac;
    public static final int plugin_skin_update_not_available_tip = 0x7f0f08ad;
    public static final int plugin_slash = 0x7f0f08ae;
    public static final int plugin_suggestion_upgrade_description = 0x7f0f08af;
    public static final int plugin_system_default;
    public static final int plugin_tts_tech_hint = 0x7f0f08b1;
    public static final int plugin_uninstall;
    public static final int plugin_uninstall_cancel = 0x7f0f08b3;
    public static final int plugin_uninstall_detail_prompt = 0x7f0f08b4;
    public static final int plugin_update;
    public static final int plugin_upgrade = 0x7f0f08b6;
    public static final int plugin_upgrade_failed;
    public static final int plugin_upgrade_success;
    /**
     * Constant at 0x7f0f08b9, the highest id among the plugin_ fields. The blank
     * plugin_upgrade_success just before it is 0x7f0f08b8.
     */
    public static final int plugin_verify_failed = 0x7f0f08b9;
    public static final int premium_content_p = 0x7f0f08c4;
    public static final int premium_content_q = 0x7f0f08c5;
    public static final int premium_content_time = 0x7f0f08c6;
    public static final int premium_discovery_header_title = 0x7f0f08c7;
    public static final int premium_discovery_header_title_right = 0x7f0f08c8;
    public static final int premium_discovery_title = 0x7f0f08c9;
    public static final int premium_header_title_left = 0x7f0f08cb;
    public static final int premium_header_title_right = 0x7f0f08cc;
    public static final int private_feature_tip = 0x7f0f08d1;
    public static final int profile = 0x7f0f08d4;
    public static final int profile_login_status_failed = 0x7f0f08e0;
    public static final int profile_my_collection = 0x7f0f08e5;
    public static final int profile_title = 0x7f0f08ee;
    public static final int progressbar = 0x7f0f08f8;
    public static final int publisher = 0x7f0f08ff;
    public static final int push_cat_body = 0x7f0f090a;
    public static final int push_cat_head = 0x7f0f090b;
    public static final int qr_clause = 0x7f0f0914;
    public static final int qr_clause_prefix = 0x7f0f0915;
    public static final int qr_input_mobile_num = 0x7f0f0916;
    public static final int qr_next_step = 0x7f0f0917;
    public static final int rank_list = 0x7f0f092c;
    public static final int rank_top1 = 0x7f0f092f;
    public static final int rank_top2 = 0x7f0f0930;
    public static final int rank_top3 = 0x7f0f0931;
    public static final int read_page_directionary_base_url = 0x7f0f093f;
    public static final int read_page_soso_base_url = 0x7f0f0940;
    public static final int reader_tip_nightmode = 0x7f0f096b;
    public static final int reader_tip_offline_download = 0x7f0f096c;
    public static final int reader_tip_vote = 0x7f0f096d;
    public static final int readpage_button_already_exchange = 0x7f0f0982;
    public static final int readpage_button_already_obtain = 0x7f0f0983;
    public static final int readpage_button_exchange = 0x7f0f0984;
    public static final int readpage_button_exchanging = 0x7f0f0985;
    public static final int readpage_button_free_obtain = 0x7f0f0986;
    public static final int readpage_button_obtain = 0x7f0f0987;
    public static final int readpage_button_obtaining = 0x7f0f0988;
    public static final int readpage_cur_exchange_book_bill = 0x7f0f0989;
    public static final int readpage_cur_exchange_readtime = 0x7f0f098a;
    public static final int readpage_new_user_book_bill = 0x7f0f098c;
    public static final int readpage_new_user_package = 0x7f0f098d;
    public static final int readpage_openmonth_intro = 0x7f0f098e;
    public static final int readpage_openmonth_title = 0x7f0f098f;
    public static final int readpage_openmonth_title_oppo = 0x7f0f0990;
    public static final int readpage_openpackage_intro = 0x7f0f0991;
    public static final int readtime_exchange_error = 0x7f0f09a2;
    public static final int readtime_exchange_success = 0x7f0f09a3;
    public static final int recharge_no_en = 0x7f0f09b1;
    public static final int recommand_friend_change = 0x7f0f09b5;
    public static final int recommend_setting = 0x7f0f09bb;
    public static final int refresh_fail_label = 0x7f0f09c9;
    public static final int refresh_finish_label_footer = 0x7f0f09ca;
    public static final int refresh_finish_label_header = 0x7f0f09cb;
    public static final int refresh_last_refresh_time = 0x7f0f09cc;
    public static final int refresh_network = 0x7f0f09cd;
    public static final int refresh_no_data_label_footer = 0x7f0f09ce;
    public static final int refresh_no_data_label_header = 0x7f0f09cf;
    public static final int refresh_pull_down_label = 0x7f0f09d0;
    public static final int refresh_pull_down_to_refresh = 0x7f0f09d1;
    public static final int refresh_pull_up_label = 0x7f0f09d2;
    public static final int refresh_refreshing = 0x7f0f09d3;
    public static final int refresh_refreshing_label = 0x7f0f09d4;
    public static final int refresh_release_label = 0x7f0f09d5;
    public static final int refresh_release_to_refresh = 0x7f0f09d6;
    public static final int refresh_release_to_two_level = 0x7f0f09d7;
    public static final int refresh_success_label = 0x7f0f09d8;
    public static final int renewals_month_vip = 0x7f0f09e1;
    public static final int reply = 0x7f0f09e2;
    public static final int reward_text = 0x7f0f09f9;
    public static final int saturday = 0x7f0f0a0a;
    public static final int save_fail = 0x7f0f0a0e;
    public static final int save_picture_to_local = 0x7f0f0a0f;
    public static final int save_sucess = 0x7f0f0a10;
    public static final int search_alert_title = 0x7f0f0a19;
    public static final int search_menu_title = 0x7f0f0a2f;
    public static final int search_result = 0x7f0f0a3d;
    public static final int search_tip_top = 0x7f0f0a41;
    public static final int search_tip_top_free = 0x7f0f0a42;
    public static final int search_tip_top_listen = 0x7f0f0a43;
    public static final int search_tip_top_month = 0x7f0f0a44;
    public static final int search_tool = 0x7f0f0a46;
    public static final int search_tool_more_title = 0x7f0f0a47;
    public static final int search_tool_option_title = 0x7f0f0a48;
    public static final int selected_book_city = 0x7f0f0a55;
    public static final int selected_comments = 0x7f0f0a58;
    public static final int selected_n = 0x7f0f0a5a;
    public static final int setting_net = 0x7f0f0a6b;
    public static final int setting_network = 0x7f0f0a6c;
    public static final int shangwu = 0x7f0f0a6f;
    public static final int share_link_copy = 0x7f0f0a71;
    public static final int share_to_friend_circle = 0x7f0f0a75;
    public static final int share_to_qq = 0x7f0f0a76;
    public static final int share_to_qzone = 0x7f0f0a77;
    public static final int share_to_weixin = 0x7f0f0a78;
    public static final int show_menu_action_sheet = 0x7f0f0a7f;
    public static final int show_normal_action_sheet = 0x7f0f0a80;
    public static final int special_topic = 0x7f0f0adb;
    public static final int status_bar_notification_info_overflow = 0x7f0f0aeb;
    public static final int strNetworkTipsCancelBtn = 0x7f0f0af2;
    public static final int strNetworkTipsConfirmBtn = 0x7f0f0af3;
    public static final int strNetworkTipsMessage = 0x7f0f0af4;
    public static final int strNetworkTipsTitle = 0x7f0f0af5;
    public static final int strNotificationClickToContinue = 0x7f0f0af6;
    public static final int strNotificationClickToInstall = 0x7f0f0af7;
    public static final int strNotificationClickToRetry = 0x7f0f0af8;
    public static final int strNotificationClickToView = 0x7f0f0af9;
    public static final int strNotificationDownloadError = 0x7f0f0afa;
    public static final int strNotificationDownloadSucc = 0x7f0f0afb;
    public static final int strNotificationDownloading = 0x7f0f0afc;
    public static final int strNotificationHaveNewVersion = 0x7f0f0afd;
    public static final int strToastCheckUpgradeError = 0x7f0f0afe;
    public static final int strToastCheckingUpgrade = 0x7f0f0aff;
    public static final int strToastYourAreTheLatestVersion = 0x7f0f0b00;
    public static final int strUpgradeDialogCancelBtn = 0x7f0f0b01;
    public static final int strUpgradeDialogContinueBtn = 0x7f0f0b02;
    public static final int strUpgradeDialogFeatureLabel = 0x7f0f0b03;
    public static final int strUpgradeDialogFileSizeLabel = 0x7f0f0b04;
    public static final int strUpgradeDialogInstallBtn = 0x7f0f0b05;
    public static final int strUpgradeDialogRetryBtn = 0x7f0f0b06;
    public static final int strUpgradeDialogUpdateTimeLabel = 0x7f0f0b07;
    public static final int strUpgradeDialogUpgradeBtn = 0x7f0f0b08;
    public static final int strUpgradeDialogVersionLabel = 0x7f0f0b09;
    public static final int str_refresh_failed_retry = 0x7f0f0b0a;
    public static final int str_refresh_lasttime = 0x7f0f0b0b;
    public static final int str_refresh_loadding = 0x7f0f0b0c;
    public static final int str_refresh_pull = 0x7f0f0b0d;
    public static final int str_refresh_release = 0x7f0f0b0e;
    public static final int str_refresh_success = 0x7f0f0b0f;
    public static final int sunday = 0x7f0f0b23;
    public static final int tag_adv_pay = 0x7f0f0b38;
    public static final int talkback_copylink = 0x7f0f0b3a;
    public static final int talkback_friend_circle = 0x7f0f0b3b;
    public static final int talkback_qq = 0x7f0f0b3c;
    public static final int talkback_qzone = 0x7f0f0b3d;
    public static final int talkback_wx_friend = 0x7f0f0b3e;
    public static final int ten_thousand_zh = 0x7f0f0b41;
    public static final int text_menu_cloud = 0x7f0f0b5b;
    public static final int thursday = 0x7f0f0b6a;
    public static final int tip = 0x7f0f0b6e;
    public static final int tip_audio_and_read_tip = 0x7f0f0b6f;
    public static final int tip_bookshelf_history = 0x7f0f0b70;
    public static final int tip_bookshelf_manage = 0x7f0f0b71;
    public static final int tip_bookshelf_sign = 0x7f0f0b72;
    public static final int tip_first_chapter_show = 0x7f0f0b73;
    public static final int tips_banner = 0x7f0f0b74;
    public static final int tips_of_error = 0x7f0f0b75;
    public static final int tips_of_info = 0x7f0f0b76;
    public static final int tips_of_ok = 0x7f0f0b77;
    public static final int title_movie_book_stack = 0x7f0f0b78;
    public static final int title_recommend_page = 0x7f0f0b7a;
    public static final int toast = 0x7f0f0b7f;
    public static final int today = 0x7f0f0b83;
    public static final int today_selection = 0x7f0f0b89;
    public static final int topic_detail = 0x7f0f0b8f;
    public static final int tuesday = 0x7f0f0baf;
    public static final int unselected = 0x7f0f0bbb;
    public static final int up_down_sliding_brightness = 0x7f0f0bd4;
    public static final int update = 0x7f0f0bd6;
    public static final int upgrade_network_error = 0x7f0f0be7;
    public static final int upload_success = 0x7f0f0be9;
    public static final int upsdk_app_download_info_new = 0x7f0f0bea;
    public static final int upsdk_app_download_installing = 0x7f0f0beb;
    public static final int upsdk_app_size = 0x7f0f0bec;
    public static final int upsdk_app_version = 0x7f0f0bed;
    public static final int upsdk_appstore_install = 0x7f0f0bee;
    public static final int upsdk_apptouch_store_url = 0x7f0f0bef;
    public static final int upsdk_cancel = 0x7f0f0bf0;
    public static final int upsdk_checking_update_prompt = 0x7f0f0bf1;
    public static final int upsdk_choice_update = 0x7f0f0bf2;
    public static final int upsdk_detail = 0x7f0f0bf3;
    public static final int upsdk_getting_message_fail_prompt_toast = 0x7f0f0bf4;
    public static final int upsdk_mobile_dld_warn = 0x7f0f0bf5;
    public static final int upsdk_no_available_network_prompt_toast = 0x7f0f0bf6;
    public static final int upsdk_ota_app_name = 0x7f0f0bf7;
    public static final int upsdk_ota_cancel = 0x7f0f0bf8;
    public static final int upsdk_ota_force_cancel_new = 0x7f0f0bf9;
    public static final int upsdk_ota_notify_updatebtn = 0x7f0f0bfa;
    public static final int upsdk_ota_title = 0x7f0f0bfb;
    public static final int upsdk_storage_utils = 0x7f0f0bfc;
    public static final int upsdk_store_url = 0x7f0f0bfd;
    public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 0x7f0f0bfe;
    public static final int upsdk_third_app_dl_install_failed = 0x7f0f0bff;
    public static final int upsdk_third_app_dl_sure_cancel_download = 0x7f0f0c00;
    public static final int upsdk_update_check_no_new_version = 0x7f0f0c01;
    public static final int use_sys_brightness = 0x7f0f0c04;
    public static final int utility_minutes_ago = 0x7f0f0c0c;
    public static final int utility_seconds_ago = 0x7f0f0c0d;
    public static final int view_holder_key = 0x7f0f0c18;
    public static final int vote_all_tickets = 0x7f0f0c21;
    public static final int vote_choose_fans_billboard = 0x7f0f0c23;
    public static final int vote_choose_one_ticket = 0x7f0f0c24;
    public static final int vote_comment_commit = 0x7f0f0c25;
    public static final int vote_comment_good = 0x7f0f0c26;
    public static final int vote_comment_input_limit_input = 0x7f0f0c28;
    public static final int vote_comment_input_limit_max = 0x7f0f0c29;
    public static final int vote_comment_input_limit_min = 0x7f0f0c2a;
    public static final int vote_comment_reward_success = 0x7f0f0c2b;
    public static final int vote_dialog_recommend_ticket_count_title = 0x7f0f0c2e;
    public static final int vote_dialog_recommend_ticket_rank_title = 0x7f0f0c2f;
    public static final int vote_dialog_reward_ticket_count_title = 0x7f0f0c30;
    public static final int vote_dialog_reward_ticket_rank_title = 0x7f0f0c31;
    public static final int vote_error = 0x7f0f0c32;
    public static final int vote_failed = 0x7f0f0c33;
    public static final int vote_five_tickets = 0x7f0f0c34;
    public static final int vote_illegal_uid = 0x7f0f0c35;
    public static final int vote_month_ticket = 0x7f0f0c37;
    public static final int vote_month_ticket_layout = 0x7f0f0c38;
    public static final int vote_no_en = 0x7f0f0c39;
    public static final int vote_one_ticket = 0x7f0f0c3a;
    public static final int vote_recommend_ticket = 0x7f0f0c3b;
    public static final int vote_recommend_ticket_layout = 0x7f0f0c3c;
    public static final int vote_reward_ticket_no_en = 0x7f0f0c3e;
    public static final int vote_reward_ticket_not_enugh = 0x7f0f0c3f;
    public static final int vote_success = 0x7f0f0c40;
    public static final int vote_success_give_monthticket = 0x7f0f0c41;
    public static final int vote_three_tickets = 0x7f0f0c42;
    public static final int vote_ticket_not_enough = 0x7f0f0c43;
    public static final int vote_ticket_not_enough_failed = 0x7f0f0c44;
    public static final int vote_two_tickets = 0x7f0f0c45;
    public static final int votemonth_get = 0x7f0f0c46;
    public static final int votemonth_leftticket = 0x7f0f0c47;
    public static final int votemonth_leftticket2 = 0x7f0f0c48;
    public static final int votemonth_vote_exceed = 0x7f0f0c49;
    public static final int votemonth_vote_exceed_monthy = 0x7f0f0c4a;
    public static final int votemonth_vote_exceed_today = 0x7f0f0c4b;
    public static final int voterecommend_get = 0x7f0f0c4c;
    public static final int voterecommend_leftticket = 0x7f0f0c4d;
    public static final int voterecommend_leftticket2 = 0x7f0f0c4e;
    public static final int votereward_10000_coins = 0x7f0f0c4f;
    public static final int votereward_100_coins = 0x7f0f0c50;
    public static final int votereward_1888_coins = 0x7f0f0c51;
    public static final int votereward_588_coins = 0x7f0f0c53;
    public static final int votereward_balance = 0x7f0f0c55;
    public static final int votereward_coins_not_enough = 0x7f0f0c56;
    public static final int votereward_commit_success = 0x7f0f0c57;
    public static final int votereward_content_limit = 0x7f0f0c58;
    public static final int votereward_content_not_enough = 0x7f0f0c59;
    public static final int votereward_one_monthticket = 0x7f0f0c5a;
    public static final int votereward_reward_failed = 0x7f0f0c5b;
    public static final int voteveiw_recommend = 0x7f0f0c5c;
    public static final int voteview_beg_month = 0x7f0f0c5d;
    public static final int voteview_beg_recommend = 0x7f0f0c5e;
    public static final int voteview_beg_reward = 0x7f0f0c5f;
    public static final int voteview_month = 0x7f0f0c61;
    public static final int voteview_month_count = 0x7f0f0c62;
    public static final int voteview_recommend_count = 0x7f0f0c63;
    public static final int voteview_reward = 0x7f0f0c64;
    public static final int voteview_reward_count = 0x7f0f0c65;
    public static final int wednesday = 0x7f0f0c82;
    public static final int wf_qq_reader_1252317822 = 0x7f0f0c92;
    public static final int wfreader_3g = 0x7f0f0c93;
    public static final int xlistview_footer_hint_errordata = 0x7f0f0ca3;
    public static final int xlistview_footer_hint_nonedata = 0x7f0f0ca4;
    public static final int xlistview_footer_hint_normal = 0x7f0f0ca5;
    public static final int xlistview_footer_hint_ready = 0x7f0f0ca6;
    public static final int xlistview_header_hint_loading = 0x7f0f0ca7;
    public static final int xlistview_header_hint_loading_huawei = 0x7f0f0ca8;
    public static final int xlistview_header_hint_normal = 0x7f0f0ca9;
    public static final int xlistview_header_hint_ready = 0x7f0f0caa;
    public static final int xlistview_header_last_time = 0x7f0f0cab;
    public static final int yes = 0x7f0f0cac;
    /**
     * Last field and highest id in the class, 0x7f0f0cad.
     */
    public static final int yesterday = 0x7f0f0cad;

    // Assigned at class initialization so these ids are not inlined as compile-time constants.
    static {
        // Runs once, when the class is first initialized. Code that reads only constant fields
        // never triggers it, because those numbers are already built into the code that uses them.
        // Each blank final declared above must be assigned here exactly once. A missing or
        // repeated assignment stops the class from compiling. The lines follow ascending id, which
        // matches the order of the declarations.
        alert_dialog_cancel = 0x7f0f0078;
        alert_dialog_ok = 0x7f0f0081;
        app_name = 0x7f0f00b0;
        // The only blank field in this block outside the alert_dialog, app_name and plugin_
        // groups.
        cancel = 0x7f0f0232;
        // The plugin_ values here run from 0x7f0f087e to 0x7f0f08b8. They leave out the ids held
        // by the constant plugin_ fields above: 0x7f0f0881, 0x7f0f0886, 0x7f0f088b, 0x7f0f0894,
        // 0x7f0f0898 to 0x7f0f089a, 0x7f0f089d, 0x7f0f08a4, 0x7f0f08a6, 0x7f0f08a7, 0x7f0f08ac to
        // 0x7f0f08af, 0x7f0f08b1, 0x7f0f08b3, 0x7f0f08b4 and 0x7f0f08b6.
        plugin_again_install = 0x7f0f087e;
        plugin_already_installed = 0x7f0f087f;
        plugin_background_download = 0x7f0f0880;
        plugin_click_cancel = 0x7f0f0882;
        plugin_conform_uninstall = 0x7f0f0883;
        plugin_continue_downloading = 0x7f0f0884;
        plugin_continue_downloading_space = 0x7f0f0885;
        plugin_default = 0x7f0f0887;
        plugin_delete_skin = 0x7f0f0888;
        plugin_download = 0x7f0f0889;
        plugin_download_begin_wait = 0x7f0f088a;
        plugin_download_notice = 0x7f0f088c;
        plugin_downloading = 0x7f0f088d;
        plugin_dowunload_failed = 0x7f0f088e;
        plugin_enable = 0x7f0f088f;
        plugin_error_retry = 0x7f0f0890;
        plugin_font = 0x7f0f0891;
        plugin_font_download_begin_wait = 0x7f0f0892;
        plugin_font_switch_success = 0x7f0f0893;
        plugin_hint = 0x7f0f0895;
        plugin_install = 0x7f0f0896;
        plugin_installing = 0x7f0f0897;
        plugin_mine = 0x7f0f089b;
        plugin_my_theme = 0x7f0f089c;
        plugin_net_disconnect = 0x7f0f089e;
        plugin_net_error = 0x7f0f089f;
        plugin_price_free = 0x7f0f08a0;
        plugin_reload = 0x7f0f08a1;
        plugin_retry = 0x7f0f08a2;
        plugin_send_error_retry = 0x7f0f08a3;
        // Falls between the constants plugin_skin_execute_download (0x7f0f08a4) and
        // plugin_skin_execute_switch (0x7f0f08a6).
        plugin_skin_execute_downloading = 0x7f0f08a5;
        plugin_skin_execute_used = 0x7f0f08a8;
        plugin_skin_file_miss = 0x7f0f08a9;
        plugin_skin_outof_data = 0x7f0f08aa;
        plugin_skin_switching = 0x7f0f08ab;
        // 0x7f0f08b0 sits just after the constant plugin_suggestion_upgrade_description
        // (0x7f0f08af) and just before the constant plugin_tts_tech_hint (0x7f0f08b1).
        plugin_system_default = 0x7f0f08b0;
        plugin_uninstall = 0x7f0f08b2;
        plugin_update = 0x7f0f08b5;
        plugin_upgrade_failed = 0x7f0f08b7;
        // Last assignment. After it, every blank final in the class holds its id, so reads from
        // other classes never see a default of 0.
        plugin_upgrade_success = 0x7f0f08b8;
    }
}
