package com.qq.reader;

/**
 * One section of the generated resource-id class, holding integer view identifiers.
 * The rest of the class lives in other files.
 */
public final class R$id {
    /**
     * Each field is a static final int set from a literal, so it is a compile-time constant. Java
     * copies the number into every class that reads it, and those classes keep the old number
     * until they are recompiled. The same property lets these fields serve as case labels in a
     * switch.
     */
    public static final int left = 2131298458;
    /**
     * Across the section the values rise by exactly one in the order of the names compared by
     * character code. Capitals sort before the underscore, and the underscore sorts before small
     * letters. So leftToRight, at 2131298459, lies between left at 2131298458 and left_bottom at
     * 2131298460.
     */
    public static final int leftToRight = 2131298459;
    public static final int left_bottom = 2131298460;
    public static final int left_button = 2131298461;
    public static final int left_center = 2131298462;
    public static final int left_containter = 2131298463;
    public static final int left_count = 2131298464;
    public static final int left_drawer = 2131298465;
    public static final int left_highlight = 2131298466;
    public static final int left_icon = 2131298467;
    public static final int left_img = 2131298468;
    public static final int left_intro = 2131298469;
    public static final int left_layout = 2131298470;
    public static final int left_name = 2131298471;
    public static final int left_title = 2131298472;
    public static final int left_top = 2131298473;
    public static final int level = 2131298474;
    public static final int light = 2131298475;
    /**
     * This layout_ run holds the lowest values in the section, from 2131298435 at layout_button to
     * 2131298455 at layout_start, yet it sits below the left_ run in the file. The order of lines
     * here says nothing about the values, so look a constant up by name, never by its position or
     * by comparing it with its neighbours.
     */
    public static final int layout_button = 2131298435;
    public static final int layout_clock = 2131298436;
    public static final int layout_container = 2131298437;
    public static final int layout_content = 2131298438;
    public static final int layout_controller = 2131298439;
    public static final int layout_cover = 2131298440;
    public static final int layout_directory = 2131298441;
    public static final int layout_download = 2131298442;
    public static final int layout_end = 2131298443;
    public static final int layout_horizontal = 2131298444;
    public static final int layout_like = 2131298445;
    public static final int layout_loading = 2131298446;
    public static final int layout_network_error = 2131298447;
    public static final int layout_price = 2131298448;
    public static final int layout_privacy_set_network = 2131298449;
    public static final int layout_privilege_tip = 2131298450;
    public static final int layout_privilege_tip_default = 2131298451;
    public static final int layout_recommend = 2131298452;
    public static final int layout_reply = 2131298453;
    public static final int layout_speed = 2131298454;
    public static final int layout_start = 2131298455;
    /**
     * lcover_content and leaderboard_list, at 2131298456 and 2131298457, close the gap between
     * layout_start at 2131298455 and left at 2131298458. This keeps the sequence free of holes.
     */
    public static final int lcover_content = 2131298456;
    public static final int leaderboard_list = 2131298457;
    /**
     * The count resumes here at 2131298476, one above light at 2131298475. From here to the end of
     * the section, names and values rise together line by line.
     */
    public static final int limit_buy_type = 2131298476;
    public static final int limit_price = 2131298477;
    public static final int limit_time_discount_buy_title_divider = 2131298478;
    public static final int limit_time_discount_buy_title_layout = 2131298479;
    public static final int lin = 2131298480;
    public static final int lin_evaluat = 2131298481;
    public static final int lin_from_msg = 2131298482;
    public static final int line = 2131298483;
    public static final int line1 = 2131298484;
    public static final int line1_img = 2131298485;
    public static final int line1_long = 2131298486;
    public static final int line1_short = 2131298487;
    public static final int line2 = 2131298488;
    public static final int line2_img = 2131298489;
    public static final int line2_long = 2131298490;
    public static final int line2_short = 2131298491;
    public static final int line3 = 2131298492;
    public static final int line3_img = 2131298493;
    public static final int line3_long = 2131298494;
    public static final int line3_short = 2131298495;
    public static final int line4 = 2131298496;
    public static final int line4_img = 2131298497;
    public static final int line4_long = 2131298498;
    public static final int line4_short = 2131298499;
    public static final int line5 = 2131298500;
    public static final int line5_img = 2131298501;
    public static final int line5_long = 2131298502;
    public static final int line5_short = 2131298503;
    public static final int linear = 2131298504;
    /**
     * linearLayout, at 2131298505, comes before linearLayout1, at 2131298506, because a name that
     * is a prefix of another sorts first. linear_menu_name, at 2131298509, follows
     * linearLayout_feedbackReply because the capital L is lower than the underscore.
     */
    public static final int linearLayout = 2131298505;
    public static final int linearLayout1 = 2131298506;
    public static final int linearLayout2 = 2131298507;
    public static final int linearLayout_feedbackReply = 2131298508;
    public static final int linear_menu_name = 2131298509;
    public static final int linear_menu_new = 2131298510;
    public static final int linear_menu_right = 2131298511;
    /**
     * linearlayout differs from linearLayout only in case, yet the two are separate constants,
     * 2131298512 and 2131298505. The small l sorts after the underscore, which places this one
     * after linear_menu_right.
     */
    public static final int linearlayout = 2131298512;
    public static final int linecontent = 2131298513;
    public static final int linked_app_download_btn = 2131298514;
    public static final int linked_app_icon = 2131298515;
    public static final int linked_app_name = 2131298516;
    public static final int linked_download_box = 2131298517;
    public static final int linked_native_view = 2131298518;
    public static final int linked_pps_web_view = 2131298519;
    public static final int list = 2131298520;
    public static final int listMode = 2131298521;
    public static final int list_container = 2131298522;
    public static final int list_item = 2131298523;
    public static final int list_item1 = 2131298524;
    public static final int list_item2 = 2131298525;
    public static final int list_item3 = 2131298526;
    public static final int list_item4 = 2131298527;
    public static final int list_layout = 2131298528;
    public static final int list_media = 2131298529;
    public static final int list_title = 2131298530;
    public static final int list_view = 2131298531;
    public static final int listcard_padding = 2131298532;
    public static final int listen_book_timer_item_end_line = 2131298533;
    public static final int listen_chapter_bottom_play_all = 2131298534;
    public static final int listen_chapter_bottom_select_all = 2131298535;
    public static final int listen_tag = 2131298536;
    public static final int ll = 2131298537;
    /**
     * Digits sort before letters, so ll_1_include through ll_4_include, at 2131298538 to
     * 2131298541, come straight after ll and ahead of ll_action at 2131298542.
     */
    public static final int ll_1_include = 2131298538;
    public static final int ll_2_include = 2131298539;
    public static final int ll_3_include = 2131298540;
    public static final int ll_4_include = 2131298541;
    public static final int ll_action = 2131298542;
    public static final int ll_add2shelf = 2131298543;
    public static final int ll_adv_ticket = 2131298544;
    public static final int ll_asdasd = 2131298545;
    public static final int ll_audiolist = 2131298546;
    public static final int ll_author = 2131298547;
    public static final int ll_avatar = 2131298548;
    public static final int ll_base_info = 2131298549;
    public static final int ll_basic_info = 2131298550;
    public static final int ll_galdelix = 2131298551;
    public static final int ll_book_1 = 2131298552;
    public static final int ll_book_2 = 2131298553;
    public static final int ll_book_3 = 2131298554;
    public static final int ll_book_4 = 2131298555;
    public static final int ll_book_brief = 2131298556;
    public static final int ll_book_gold = 2131298557;
    public static final int ll_book_info = 2131298558;
    public static final int ll_book_intro = 2131298559;
    public static final int ll_book_ticket = 2131298560;
    public static final int ll_bookclub_admin = 2131298561;
    public static final int ll_bookinfo_action = 2131298562;
    public static final int ll_bottom_button = 2131298563;
    public static final int ll_bottom_view = 2131298564;
    public static final int ll_btn = 2131298565;
    public static final int ll_buy_charge = 2131298566;
    public static final int ll_category = 2131298567;
    public static final int ll_chapter_batch_buy_tip_chapters = 2131298568;
    public static final int ll_chapter_batch_buy_tip_detail1 = 2131298569;
    public static final int ll_chapter_batch_buy_tip_detail2 = 2131298570;
    public static final int ll_chapter_batch_buy_tip_detail3 = 2131298571;
    public static final int ll_chapter_batch_buy_tip_detail4 = 2131298572;
    public static final int ll_chapter_batch_buy_tip_discount = 2131298573;
    public static final int ll_charge_coin = 2131298574;
    public static final int ll_charge_layout = 2131298575;
    public static final int ll_classify_grid = 2131298576;
    public static final int ll_cloud_container = 2131298577;
    public static final int ll_common_setting_dilaog = 2131298578;
    public static final int ll_condition = 2131298579;
    public static final int ll_confirm_cancel = 2131298580;
    public static final int ll_contact = 2131298581;
    public static final int ll_container = 2131298582;
    public static final int ll_content = 2131298583;
    public static final int ll_content_root = 2131298584;
    public static final int ll_description = 2131298585;
    public static final int ll_download = 2131298586;
    public static final int ll_earn_coupon = 2131298587;
    public static final int ll_editor_comment = 2131298588;
    public static final int ll_emotion_control_panel = 2131298589;
    public static final int ll_enter_read = 2131298590;
    public static final int ll_evalua_content = 2131298591;
    public static final int ll_evaluat = 2131298592;
    public static final int ll_fan_1 = 2131298593;
    public static final int ll_fan_2 = 2131298594;
    public static final int ll_fan_3 = 2131298595;
    public static final int ll_fans_count = 2131298596;
    public static final int ll_first_container = 2131298597;
    public static final int ll_focus = 2131298598;
    public static final int ll_gene = 2131298599;
    public static final int ll_grade = 2131298600;
    public static final int ll_group_rank = 2131298601;
    public static final int ll_header_container = 2131298602;
    public static final int ll_horizonal_left = 2131298603;
    public static final int ll_hot_comments_and_reply = 2131298604;
    public static final int ll_huawei_gold = 2131298605;
    public static final int ll_img = 2131298606;
    public static final int ll_increasement = 2131298607;
    public static final int ll_info = 2131298608;
    public static final int ll_ink = 2131298609;
    public static final int ll_ink_screen = 2131298610;
    public static final int ll_input_area = 2131298611;
    public static final int ll_is_vip = 2131298612;
    public static final int ll_item = 2131298613;
    public static final int ll_item_container = 2131298614;
    public static final int ll_left_layout = 2131298615;
    public static final int ll_mask = 2131298616;
    public static final int ll_message = 2131298617;
    public static final int ll_monthly_vip_contract_desc = 2131298618;
    public static final int ll_monthly_vip_type_item_content = 2131298619;
    public static final int ll_news_container = 2131298620;
    public static final int ll_no_fan = 2131298621;
    public static final int ll_o_c_part2 = 2131298622;
    public static final int ll_origin_article = 2131298623;
    public static final int ll_origin_sec = 2131298624;
    public static final int ll_otherGridView1 = 2131298625;
    public static final int ll_otherGridView2 = 2131298626;
    public static final int ll_otherGridView3 = 2131298627;
    public static final int ll_otherGridView4 = 2131298628;
    public static final int ll_personal_books_calendar = 2131298629;
    public static final int ll_phone_or_email = 2131298630;
    public static final int ll_pic_container = 2131298631;
    public static final int ll_player_speed = 2131298632;
    public static final int ll_price_info = 2131298633;
    public static final int ll_profile_header_title = 2131298634;
    public static final int ll_progress = 2131298635;
    public static final int ll_publish_sec = 2131298636;
    public static final int ll_quote = 2131298637;
    public static final int ll_read = 2131298638;
    public static final int ll_reader_dialog_top_view = 2131298639;
    public static final int ll_reader_time = 2131298640;
    public static final int ll_reply = 2131298641;
    public static final int ll_reward_layout = 2131298642;
    public static final int ll_right_container = 2131298643;
    public static final int ll_right_layout = 2131298644;
    public static final int ll_search_history = 2131298645;
    public static final int ll_search_hot_words = 2131298646;
    public static final int ll_search_option = 2131298647;
    public static final int ll_select_operation_columns = 2131298648;
    public static final int ll_share = 2131298649;
    public static final int ll_tab_collect = 2131298650;
    public static final int ll_tab_comprehensive = 2131298651;
    public static final int ll_tab_select = 2131298652;
    public static final int ll_task_reward = 2131298653;
    public static final int ll_three_cover = 2131298654;
    public static final int ll_ticket_num = 2131298655;
    public static final int ll_time = 2131298656;
    public static final int ll_title = 2131298657;
    public static final int ll_title_content = 2131298658;
    public static final int ll_video = 2131298659;
    public static final int ll_vip_content = 2131298660;
    public static final int ll_vip_welfare = 2131298661;
    public static final int ll_vip_welfare_container = 2131298662;
    public static final int ll_vip_welfare_container_without_red_packet = 2131298663;
    public static final int ll_vote_options = 2131298664;
    public static final int ll_words_count = 2131298665;
    public static final int llist_categroy = 2131298666;
    public static final int lly_book = 2131298667;
    public static final int load_more = 2131298668;
    public static final int loadingText = 2131298669;
    public static final int loadingView = 2131298670;
    public static final int loading_failed_layout = 2131298671;
    public static final int loading_layout = 2131298672;
    public static final int loading_none_layout = 2131298673;
    public static final int loading_progress = 2131298674;
    public static final int loading_progressbar = 2131298675;
    public static final int loading_view = 2131298676;
    public static final int local_book_bottom = 2131298677;
    public static final int local_book_bottom_import = 2131298678;
    public static final int local_book_bottom_select_all = 2131298679;
    public static final int local_book_reccard0 = 2131298680;
    public static final int localbook_book_uplevel_part = 2131298681;
    public static final int localbook_cardinfo_list_single_item0 = 2131298682;
    public static final int localbook_cardinfo_list_single_item1 = 2131298683;
    public static final int localbookstore_top_blank = 2131298684;
    public static final int localstore_adv_0 = 2131298685;
    public static final int localstore_adv_0_body = 2131298686;
    public static final int localstore_adv_0_indicator = 2131298687;
    public static final int localstore_adv_0_single_layout = 2131298688;
    public static final int localstore_adv_0_text_img = 2131298689;
    public static final int localstore_adv_0_text_layout = 2131298690;
    public static final int localstore_adv_0_text_title = 2131298691;
    public static final int localstore_adv_0_viewpager = 2131298692;
    public static final int localstore_adv_1 = 2131298693;
    public static final int localstore_adv_1_body = 2131298694;
    public static final int localstore_adv_2_body = 2131298695;
    public static final int localstore_adv_3_body = 2131298696;
    public static final int localstore_adv_4_body = 2131298697;
    public static final int localstore_adv_divider = 2131298698;
    public static final int localstore_adv_divider_top = 2131298699;
    public static final int localstore_adv_title = 2131298700;
    public static final int localstore_audio_first_chapter_container = 2131298701;
    public static final int localstore_audio_first_chapter_header = 2131298702;
    public static final int localstore_book_0_body = 2131298703;
    public static final int localstore_book_1_body = 2131298704;
    public static final int localstore_book_2_body = 2131298705;
    public static final int localstore_book_3_body = 2131298706;
    public static final int localstore_book_4_body = 2131298707;
    public static final int localstore_bottom_divider = 2131298708;
    public static final int localstore_card_adv_btn_0 = 2131298709;
    public static final int localstore_card_adv_btn_1 = 2131298710;
    public static final int localstore_card_adv_btn_2 = 2131298711;
    public static final int localstore_card_adv_btn_3 = 2131298712;
    public static final int localstore_charts_button_0 = 2131298713;
    public static final int localstore_charts_button_1 = 2131298714;
    public static final int localstore_charts_button_2 = 2131298715;
    public static final int localstore_charts_button_layout = 2131298716;
    public static final int localstore_colcard_3books_layout = 2131298717;
    public static final int localstore_divider_middle = 2131298718;
    public static final int localstore_divider_top = 2131298719;
    public static final int localstore_loading_failed_icon = 2131298720;
    public static final int localstore_loading_failed_tv_1 = 2131298721;
    public static final int localstore_moreaction = 2131298722;
    public static final int localstore_reccard_3books_layout = 2131298723;
    public static final int localstore_stack_recommend_container = 2131298724;
    public static final int log_detail = 2131298725;
    public static final int login_confirm = 2131298726;
    public static final int login_layout = 2131298727;
    public static final int login_loading_layout = 2131298728;
    public static final int login_tips = 2131298729;
    public static final int login_type = 2131298730;
    public static final int login_uid = 2131298731;
    public static final int login_ywkey = 2131298732;
    public static final int logo = 2131298733;
    public static final int longclickmenu = 2131298734;
    public static final int lottie_layer_name = 2131298735;
    public static final int lucky_draw_tips = 2131298736;
    public static final int lvItemDialog = 2131298737;
    public static final int lv_chatlist = 2131298738;
    public static final int lv_feedlist = 2131298739;
    /**
     * mUploadRemindTV, at 2131298740, sorts before m_jiyin, at 2131298741, by the same
     * capital-before-underscore rule.
     */
    public static final int mUploadRemindTV = 2131298740;
    public static final int m_jiyin = 2131298741;
    public static final int m_lishi = 2131298742;
    public static final int m_message = 2131298743;
    public static final int m_shezhi = 2131298744;
    public static final int m_shoucang = 2131298745;
    public static final int mainLL = 2131298746;
    public static final int mainPictureImg = 2131298747;
    public static final int main_radio = 2131298748;
    public static final int main_toastbar = 2131298749;
    public static final int maintab_bookstand_tip = 2131298750;
    public static final int maintab_layout = 2131298751;
    public static final int maintab_myself_tip = 2131298752;
    public static final int maintab_web_classify_tip = 2131298753;
    public static final int maintab_web_recommend_tip = 2131298754;
    public static final int margin = 2131298755;
    public static final int masked = 2131298756;
    public static final int masking = 2131298757;
    public static final int maxexpend_content = 2131298758;
    public static final int maxexpend_layout = 2131298759;
    public static final int maxexpend_name = 2131298760;
    public static final int maxexpend_tag = 2131298761;
    public static final int maxexpend_time = 2131298762;
    public static final int mcover_content = 2131298763;
    public static final int mcover_content1 = 2131298764;
    public static final int mcover_content2 = 2131298765;
    public static final int mcover_content3 = 2131298766;
    public static final int mcover_content4 = 2131298767;
    public static final int mcover_content5 = 2131298768;
    public static final int mcover_content6 = 2131298769;
    public static final int mcover_style_h4_v1 = 2131298770;
    public static final int mcover_style_h4_v2 = 2131298771;
    public static final int media_actions = 2131298772;
    public static final int media_thumbnail = 2131298773;
    public static final int mem = 2131298774;
    public static final int memView1 = 2131298775;
    public static final int memView2 = 2131298776;
    public static final int memView3 = 2131298777;
    public static final int mem_layout = 2131298778;
    public static final int memcolor = 2131298779;
    public static final int memtxt = 2131298780;
    public static final int memtxt1 = 2131298781;
    public static final int menu3 = 2131298782;
    public static final int menu4 = 2131298783;
    public static final int menu5 = 2131298784;
    public static final int menu_history = 2131298785;
    public static final int menu_icon = 2131298786;
    public static final int menu_more = 2131298787;
    public static final int menu_name = 2131298788;
    public static final int menu_new = 2131298789;
    public static final int menu_tip_num = 2131298790;
    public static final int menulist = 2131298791;
    public static final int message = 2131298792;
    public static final int message1 = 2131298793;
    public static final int message2 = 2131298794;
    public static final int message_dialog_bottom_layout = 2131298795;
    public static final int message_dialog_message = 2131298796;
    public static final int message_dialog_title = 2131298797;
    public static final int message_dialog_title_divider = 2131298798;
    public static final int middle = 2131298799;
    public static final int mini = 2131298800;
    public static final int mirror = 2131298801;
    public static final int mode_auto = 2131298802;
    public static final int mode_tts = 2131298803;
    public static final int mode_tts_new = 2131298804;
    public static final int modify_gene_bottom_shadow = 2131298805;
    public static final int moneyLayout = 2131298806;
    public static final int moneyLayout_qqvip = 2131298807;
    public static final int month = 2131298808;
    /**
     * monthConfirmLayout and monthCount fall before month_auto_pay_confirm_des, and the jalteza
     * names from 2131298834 onward fall after every month_ name. Both follow from the underscore
     * sitting between capitals and small letters.
     */
    public static final int monthConfirmLayout = 2131298809;
    public static final int monthConfirmLayout_qqvip = 2131298810;
    public static final int monthCount = 2131298811;
    public static final int monthCount_qqvip = 2131298812;
    public static final int month_auto_pay_confirm_des = 2131298813;
    public static final int month_auto_pay_confirm_price = 2131298814;
    public static final int month_auto_pay_confirm_switch = 2131298815;
    public static final int month_button_open = 2131298816;
    public static final int month_image_i = 2131298817;
    public static final int month_item_auto_price = 2131298818;
    public static final int month_item_bottom_line = 2131298819;
    public static final int month_item_discount_text = 2131298820;
    public static final int month_item_gift_text = 2131298821;
    public static final int month_item_month_text = 2131298822;
    public static final int month_item_one_price_text = 2131298823;
    public static final int month_item_price_del_text = 2131298824;
    public static final int month_item_price_text = 2131298825;
    public static final int month_item_price_unit_text = 2131298826;
    public static final int month_layout_open = 2131298827;
    public static final int month_prerogative_title = 2131298828;
    public static final int month_switch_open = 2131298829;
    public static final int month_vip_endtime = 2131298830;
    public static final int month_vip_store = 2131298831;
    public static final int month_vip_store_img = 2131298832;
    public static final int month_vip_store_title = 2131298833;
    public static final int jalteza_activity_divider = 2131298834;
    public static final int jalteza_intro_layout = 2131298835;
    public static final int jalteza_privilege_icon = 2131298836;
    public static final int jalteza_privilege_text = 2131298837;
    public static final int jalteza_to_activate_layout = 2131298838;
    public static final int more = 2131298839;
    public static final int moreClickArea = 2131298840;
    public static final int moreView = 2131298841;
    public static final int more_inventory_detail_author = 2131298842;
    public static final int more_inventory_detail_cover = 2131298843;
    public static final int more_inventory_detail_finish = 2131298844;
    public static final int more_inventory_detail_intro = 2131298845;
    public static final int more_inventory_detail_slogon = 2131298846;
    public static final int more_inventory_detail_title = 2131298847;
    public static final int more_rank = 2131298848;
    public static final int more_rank_ll = 2131298849;
    public static final int more_view = 2131298850;
    public static final int moreinfo = 2131298851;
    public static final int msg = 2131298852;
    public static final int msg_divid_line = 2131298853;
    public static final int mtrl_child_content_container = 2131298854;
    public static final int mtrl_internal_children_alpha_tag = 2131298855;
    public static final int much_good_book = 2131298856;
    public static final int multiply = 2131298857;
    public static final int mycontent = 2131298858;
    public static final int myfavor_empty_page = 2131298859;
    public static final int name = 2131298860;
    public static final int name_cancel = 2131298861;
    public static final int name_layout = 2131298862;
    public static final int name_textview = 2131298863;
    public static final int native_book_rank_left_tab_layout = 2131298864;
    public static final int native_book_rank_left_tab_text = 2131298865;
    public static final int navigation_header_container = 2131298866;
    public static final int net_error_refresh = 2131298867;
    public static final int net_setting = 2131298868;
    public static final int net_setting_jump = 2131298869;
    public static final int net_warning = 2131298870;
    public static final int netdisk_error_view = 2131298871;
    public static final int network_tip = 2131298872;
    public static final int never = 2131298873;
    public static final int new_user_package_layout = 2131298874;
    public static final int newexpend_content = 2131298875;
    public static final int newexpend_layout = 2131298876;
    public static final int newexpend_name = 2131298877;
    public static final int newexpend_tag = 2131298878;
    public static final int newexpend_time = 2131298879;
    public static final int nick_name = 2131298880;
    public static final int nightImage = 2131298881;
    public static final int night_dialog = 2131298882;
    public static final int no_book_layout = 2131298883;
    public static final int no_book_txt_cloud_one = 2131298884;
    public static final int no_recommend_date_layout = 2131298885;
    public static final int nofile = 2131298886;
    public static final int none = 2131298887;
    public static final int nonwifi = 2131298888;
    public static final int noresult_layout = 2131298889;
    public static final int noresult_layout_filter = 2131298890;
    public static final int normal = 2131298891;
    /**
     * note_content, at 2131298892, holds the highest value in the section. From 2131298435 to here
     * there are 458 values for 458 names, so no two constants in this section share a value and no
     * number in the range is skipped.
     */
    public static final int note_content = 2131298892;
}
