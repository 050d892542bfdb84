package com.qq.reader;

/**
 * Each constant is a resource ID with the layout 0xPPTTEEEE: a package byte, a type byte and a
 * 16-bit entry index. The 0x7f package byte marks resources of the app itself rather than the
 * platform, and every value here shares type byte 0x09. So the three parts of the class name are
 * the package, R and the id type. Because these fields are static final ints with constant
 * initializers, Java inlines their values into every class that reads them. Changing a value here
 * leaves already-compiled callers holding the old number. A lookup with a number that no longer
 * matches the packaged resource table finds no view or the wrong one.
 */
public final class R$id {
  /**
   * The entries form one unbroken run from 0x7f09036c to 0x7f090524. The low 16 bits go from
   * 0x036c (876) to 0x0524 (1316), giving 1316 - 876 + 1 = 441 IDs. Each step down the list adds
   * exactly one, so no two names share a value. Inserting or removing a line by hand shifts every
   * later value and breaks that one-to-one pairing.
   */
  public static final int column_cover_three = 0x7f09036c;
  public static final int column_cover_two = 0x7f09036d;
  public static final int column_day = 0x7f09036e;
  public static final int column_des = 0x7f09036f;
  public static final int column_des_noopen = 0x7f090370;
  public static final int column_edit_items_layout = 0x7f090371;
  public static final int column_edit_layout_1 = 0x7f090372;
  public static final int column_edit_layout_2 = 0x7f090373;
  public static final int column_edit_layout_3 = 0x7f090374;
  public static final int column_edit_layout_4 = 0x7f090375;
  public static final int column_icon = 0x7f090376;
  public static final int column_icon_noopen = 0x7f090377;
  public static final int column_image = 0x7f090378;
  public static final int column_layout_1 = 0x7f090379;
  public static final int column_layout_2 = 0x7f09037a;
  public static final int column_layout_3 = 0x7f09037b;
  public static final int column_month = 0x7f09037c;
  public static final int column_name = 0x7f09037d;
  public static final int column_name_noopen = 0x7f09037e;
  public static final int column_title_view_noopen = 0x7f09037f;
  public static final int column_title_view_open = 0x7f090380;
  public static final int column_top_1_icon = 0x7f090381;
  public static final int column_top_2_icon = 0x7f090382;
  public static final int column_top_3_icon = 0x7f090383;
  public static final int column_tv_newstitle = 0x7f090384;
  public static final int comm_progress_dialog_bottompart = 0x7f090385;
  public static final int comm_progress_dialog_cancel = 0x7f090386;
  public static final int comm_progress_dialog_title = 0x7f090387;
  public static final int comment_0_comment_0 = 0x7f090388;
  public static final int comment_0_comment_1 = 0x7f090389;
  public static final int comment_0_comment_2 = 0x7f09038a;
  public static final int comment_0_more = 0x7f09038b;
  public static final int comment_0_none = 0x7f09038c;
  public static final int comment_0_title = 0x7f09038d;
  public static final int comment_bottom_layout = 0x7f09038e;
  public static final int comment_container = 0x7f09038f;
  public static final int comment_content = 0x7f090390;
  public static final int comment_detail_bottom_btns = 0x7f090391;
  public static final int comment_detail_bottom_btns_agree = 0x7f090392;
  public static final int comment_detail_bottom_btns_image_agree = 0x7f090393;
  public static final int comment_detail_bottom_btns_image_reply = 0x7f090394;
  public static final int comment_detail_bottom_btns_reply = 0x7f090395;
  public static final int comment_detail_bottom_btns_text_agree = 0x7f090396;
  public static final int comment_detail_bottom_btns_text_reply = 0x7f090397;
  public static final int comment_divider_line = 0x7f090398;
  public static final int comment_empty_layout = 0x7f090399;
  public static final int comment_empty_top_layout = 0x7f09039a;
  public static final int comment_layout = 0x7f09039b;
  public static final int comment_middle_layout = 0x7f09039c;
  public static final int comment_or_reply = 0x7f09039d;
  public static final int comment_or_reply_like = 0x7f09039e;
  public static final int comment_or_reply_menu = 0x7f09039f;
  public static final int comment_top_layout = 0x7f0903a0;
  public static final int commentlink_content = 0x7f0903a1;
  public static final int commentlink_view = 0x7f0903a2;
  public static final int commentveiwpage = 0x7f0903a3;
  public static final int commodity = 0x7f0903a4;
  public static final int commodityLL = 0x7f0903a5;
  public static final int commonTitlerLayout = 0x7f0903a6;
  /**
   * The names are sorted by raw character code, not alphabetically ignoring case. Uppercase
   * letters (0x41-0x5a) sort before '_' (0x5f), which sorts before lowercase letters (0x61-0x7a).
   * So commodityLL and commonTitlerLayout come before common_tab__line, and each gets a smaller
   * value.
   */
  public static final int common_tab__line = 0x7f0903a7;
  public static final int common_tab_layout_id = 0x7f0903a8;
  public static final int common_tab_tabs = 0x7f0903a9;
  public static final int common_tab_tabs_layout = 0x7f0903aa;
  public static final int common_tab_top_shadow = 0x7f0903ab;
  public static final int common_tab_viewpager = 0x7f0903ac;
  public static final int common_titler = 0x7f0903ad;
  public static final int common_titler1 = 0x7f0903ae;
  public static final int common_titler_1 = 0x7f0903af;
  public static final int commonsetting_bg_0 = 0x7f0903b0;
  public static final int commonsetting_bg_1 = 0x7f0903b1;
  public static final int commonsetting_bg_2 = 0x7f0903b2;
  public static final int commonsetting_bg_3 = 0x7f0903b3;
  public static final int commonsetting_bg_4 = 0x7f0903b4;
  public static final int commonsetting_bg_5 = 0x7f0903b5;
  public static final int commonsetting_bg_6 = 0x7f0903b6;
  public static final int commonsetting_bg_7 = 0x7f0903b7;
  public static final int commonsetting_bg_scrollview = 0x7f0903b8;
  public static final int commonsetting_light_followsys = 0x7f0903b9;
  public static final int commonsetting_opt_0 = 0x7f0903ba;
  public static final int commonsetting_opt_1 = 0x7f0903bb;
  /**
   * The values stay consecutive across suffix numbers: opt_1 is 0x7f0903bb and opt_3 is
   * 0x7f0903bc. The number in a name says nothing about the value's position.
   */
  public static final int commonsetting_opt_3 = 0x7f0903bc;
  public static final int commonsetting_opt_4 = 0x7f0903bd;
  /**
   * Uppercase suffixes also sort first within a shared prefix. opt_PDF and opt_TXT fall after
   * opt_4, because digits (0x30-0x39) come before letters, and before opt_landscapePortrait,
   * because 'P' and 'T' are below 'l'.
   */
  public static final int commonsetting_opt_PDF = 0x7f0903be;
  public static final int commonsetting_opt_TXT = 0x7f0903bf;
  public static final int commonsetting_opt_landscapePortrait = 0x7f0903c0;
  public static final int commonsetting_opt_nightmode = 0x7f0903c1;
  public static final int commonsetting_theme_set_bg = 0x7f0903c2;
  public static final int concept_anchor = 0x7f0903c3;
  public static final int concept_author = 0x7f0903c4;
  public static final int concept_bookitem_divider = 0x7f0903c5;
  public static final int concept_bookitem_divider_full = 0x7f0903c6;
  public static final int concept_container = 0x7f0903c7;
  public static final int concept_content = 0x7f0903c8;
  public static final int concept_count = 0x7f0903c9;
  public static final int concept_cover_img = 0x7f0903ca;
  public static final int concept_cover_layout = 0x7f0903cb;
  public static final int concept_cover_tag = 0x7f0903cc;
  public static final int concept_divider = 0x7f0903cd;
  public static final int concept_head_root = 0x7f0903ce;
  public static final int concept_img = 0x7f0903cf;
  public static final int concept_img_0 = 0x7f0903d0;
  public static final int concept_img_1 = 0x7f0903d1;
  public static final int concept_img_2 = 0x7f0903d2;
  public static final int concept_more_button = 0x7f0903d3;
  public static final int concept_podcaster = 0x7f0903d4;
  public static final int concept_rootview = 0x7f0903d5;
  public static final int concept_singel_bookitem_container = 0x7f0903d6;
  public static final int concept_tag_1 = 0x7f0903d7;
  public static final int concept_tag_2 = 0x7f0903d8;
  public static final int concept_tag_3 = 0x7f0903d9;
  public static final int concept_tag_4 = 0x7f0903da;
  public static final int concept_tag_subscript = 0x7f0903db;
  public static final int concept_time = 0x7f0903dc;
  public static final int concept_tingbook_tag = 0x7f0903dd;
  public static final int concept_title = 0x7f0903de;
  public static final int concept_topiccount = 0x7f0903df;
  public static final int config_confirm = 0x7f0903e0;
  public static final int config_edit = 0x7f0903e1;
  public static final int config_gift = 0x7f0903e2;
  public static final int confirm = 0x7f0903e3;
  public static final int confirm_check = 0x7f0903e4;
  public static final int confirm_check_text = 0x7f0903e5;
  public static final int confirm_qqvip = 0x7f0903e6;
  public static final int confirm_qqvip_count = 0x7f0903e7;
  public static final int confirm_qqvip_detail = 0x7f0903e8;
  public static final int confirm_qqvip_other = 0x7f0903e9;
  public static final int confirm_text = 0x7f0903ea;
  public static final int cons_bottom = 0x7f0903eb;
  public static final int cons_layout = 0x7f0903ec;
  public static final int cons_loading = 0x7f0903ed;
  public static final int cons_main = 0x7f0903ee;
  public static final int cons_root = 0x7f0903ef;
  public static final int conslayout_1 = 0x7f0903f0;
  public static final int conslayout_2 = 0x7f0903f1;
  public static final int conslayout_3 = 0x7f0903f2;
  public static final int container = 0x7f0903f3;
  public static final int container_books_label = 0x7f0903f4;
  public static final int container_books_list1 = 0x7f0903f5;
  public static final int container_books_list2 = 0x7f0903f6;
  public static final int container_read_online_book_tip = 0x7f0903f7;
  public static final int container_vip_rights = 0x7f0903f8;
  public static final int container_vip_tip_label = 0x7f0903f9;
  /**
   * The 0x7f prefix keeps this field distinct from a same-named platform ID such as
   * android.R.id.content, whose package byte is 0x01. Passing one where the other is meant targets
   * a different view even though the names match.
   */
  public static final int content = 0x7f0903fa;
  public static final int contentPanel = 0x7f0903fb;
  public static final int content_button_divider = 0x7f0903fc;
  public static final int content_container = 0x7f0903fd;
  public static final int content_countertip = 0x7f0903fe;
  public static final int content_frame = 0x7f0903ff;
  public static final int content_layout = 0x7f090400;
  public static final int content_statement = 0x7f090401;
  public static final int content_textview = 0x7f090402;
  public static final int content_title_container = 0x7f090403;
  public static final int content_type = 0x7f090404;
  public static final int content_webview = 0x7f090405;
  public static final int content_wrap_layout = 0x7f090406;
  public static final int contextMenuItemName = 0x7f090407;
  public static final int continuefeed_btn = 0x7f090408;
  public static final int coordinator = 0x7f090409;
  public static final int costMoney = 0x7f09040a;
  public static final int costMoney_qqvip = 0x7f09040b;
  public static final int count = 0x7f09040c;
  public static final int countdown_layout = 0x7f09040d;
  public static final int countdown_textview = 0x7f09040e;
  public static final int countersign_content = 0x7f09040f;
  public static final int countersign_icon = 0x7f090410;
  public static final int counttext = 0x7f090411;
  public static final int counttextlayout = 0x7f090412;
  public static final int cover = 0x7f090413;
  public static final int cover_book1 = 0x7f090414;
  /**
   * Sorting is by string, so cover_book10 (0x7f090415) falls between cover_book1 (0x7f090414) and
   * cover_book2 (0x7f090416). Code that computes cover_book1 + (n - 1) to reach the n-th cover
   * gets cover_book10 for n = 2. Only the names line up, not the arithmetic.
   */
  public static final int cover_book10 = 0x7f090415;
  public static final int cover_book2 = 0x7f090416;
  public static final int cover_book3 = 0x7f090417;
  public static final int cover_book4 = 0x7f090418;
  public static final int cover_book5 = 0x7f090419;
  public static final int cover_book6 = 0x7f09041a;
  public static final int cover_book7 = 0x7f09041b;
  public static final int cover_book8 = 0x7f09041c;
  public static final int cover_book9 = 0x7f09041d;
  public static final int cover_fl = 0x7f09041e;
  public static final int cover_layout = 0x7f09041f;
  public static final int cover_name = 0x7f090420;
  public static final int cputxt = 0x7f090421;
  public static final int cus_ratingbar = 0x7f090422;
  /**
   * This field is a different constant from android.R.id.custom, for the same package-byte reason
   * as content.
   */
  public static final int custom = 0x7f090423;
  public static final int customPanel = 0x7f090424;
  public static final int custom_action_bar_title = 0x7f090425;
  public static final int custom_container = 0x7f090426;
  public static final int custom_progress_dialog_loading_text = 0x7f090427;
  public static final int custom_progress_dialog_progressbar = 0x7f090428;
  public static final int dataBinding = 0x7f090429;
  public static final int data_error_view = 0x7f09042a;
  /**
   * day1 through day8 do run one apart, from 0x7f09042b to 0x7f090432. Adding one to reach the
   * next day holds only while no name sorts between them. A name like day10 would land right after
   * day1 and shift day2 onward.
   */
  public static final int day1 = 0x7f09042b;
  public static final int day2 = 0x7f09042c;
  public static final int day3 = 0x7f09042d;
  public static final int day4 = 0x7f09042e;
  public static final int day5 = 0x7f09042f;
  public static final int day6 = 0x7f090430;
  public static final int day7 = 0x7f090431;
  public static final int day8 = 0x7f090432;
  public static final int day_text = 0x7f090433;
  public static final int day_text_tip = 0x7f090434;
  public static final int decor_content_parent = 0x7f090435;
  public static final int def_history_header = 0x7f090436;
  public static final int def_hotview_header = 0x7f090437;
  public static final int default_activity_button = 0x7f090438;
  public static final int default_img_bg = 0x7f090439;
  public static final int default_loading_text = 0x7f09043a;
  public static final int default_progress = 0x7f09043b;
  public static final int defualtUpOrDown = 0x7f09043c;
  public static final int delete_book_sdcard_no_support_tip = 0x7f09043d;
  public static final int delete_file_confirm = 0x7f09043e;
  public static final int delete_nofile_mark = 0x7f09043f;
  public static final int des = 0x7f090440;
  public static final int description = 0x7f090441;
  public static final int design_bottom_sheet = 0x7f090442;
  public static final int design_menu_item_action_area = 0x7f090443;
  public static final int design_menu_item_action_area_stub = 0x7f090444;
  public static final int design_menu_item_text = 0x7f090445;
  public static final int design_navigation_view = 0x7f090446;
  public static final int detail_author_more_item_icon = 0x7f090447;
  public static final int detail_author_more_item_left = 0x7f090448;
  public static final int detail_author_more_item_right = 0x7f090449;
  public static final int detail_author_more_item_score = 0x7f09044a;
  public static final int detail_author_more_item_title = 0x7f09044b;
  public static final int detail_author_more_list_view = 0x7f09044c;
  public static final int detail_bottom_btns = 0x7f09044d;
  public static final int detail_bottom_btns_download = 0x7f09044e;
  public static final int detail_bottom_btns_player = 0x7f09044f;
  public static final int detail_bottom_btns_read = 0x7f090450;
  public static final int detail_bottom_notify_on_board = 0x7f090451;
  public static final int detail_bright_point = 0x7f090452;
  public static final int detail_brightpoint_container = 0x7f090453;
  public static final int detail_brightpoint_divide_line = 0x7f090454;
  public static final int detail_brightpoint_icon = 0x7f090455;
  public static final int detail_brightpoint_more_container = 0x7f090456;
  public static final int detail_brightpoint_point = 0x7f090457;
  public static final int detail_brightpoint_rank_arrow = 0x7f090458;
  public static final int detail_brightpoint_rank_center_divider = 0x7f090459;
  public static final int detail_brightpoint_rank_change_text = 0x7f09045a;
  public static final int detail_brightpoint_rank_container = 0x7f09045b;
  public static final int detail_brightpoint_rank_diff_container = 0x7f09045c;
  public static final int detail_brightpoint_rank_icon = 0x7f09045d;
  public static final int detail_brightpoint_rank_icon_arrow = 0x7f09045e;
  public static final int detail_brightpoint_rank_item_divider = 0x7f09045f;
  public static final int detail_brightpoint_rank_period = 0x7f090460;
  public static final int detail_brightpoint_rank_text = 0x7f090461;
  public static final int detail_brightpoint_related_book = 0x7f090462;
  public static final int detail_brightpoint_related_book_container = 0x7f090463;
  public static final int detail_brightpoint_related_book_icon = 0x7f090464;
  public static final int detail_brightpoint_text1 = 0x7f090465;
  public static final int detail_brightpoint_text2 = 0x7f090466;
  public static final int detail_btn_layout = 0x7f090467;
  public static final int detail_empty_button = 0x7f090468;
  public static final int detail_empty_img = 0x7f090469;
  public static final int detail_empty_text = 0x7f09046a;
  public static final int detail_progress = 0x7f09046b;
  public static final int detail_pull_down_list = 0x7f09046c;
  public static final int dialog_button = 0x7f09046d;
  public static final int dialog_close = 0x7f09046e;
  public static final int dialog_common_buy_close = 0x7f09046f;
  public static final int dialog_common_buy_load = 0x7f090470;
  public static final int dialog_common_buy_loadprogress = 0x7f090471;
  public static final int dialog_common_buy_progressHint = 0x7f090472;
  public static final int dialog_common_buy_title = 0x7f090473;
  public static final int dialog_common_buy_title_p = 0x7f090474;
  public static final int dialog_common_buy_webview = 0x7f090475;
  public static final int dialog_container = 0x7f090476;
  public static final int dialog_content = 0x7f090477;
  public static final int dialog_item_tip = 0x7f090478;
  public static final int dialog_item_title = 0x7f090479;
  public static final int dialog_title = 0x7f09047a;
  public static final int dialog_tv_reminder = 0x7f09047b;
  public static final int dict_iciba_textview = 0x7f09047c;
  public static final int dict_popup_window_bottom = 0x7f09047d;
  public static final int dict_popup_window_bottom_divideline = 0x7f09047e;
  public static final int dict_popup_window_bottom_line = 0x7f09047f;
  public static final int dict_popup_window_net_error_tip = 0x7f090480;
  public static final int dict_popup_window_processbar = 0x7f090481;
  public static final int dict_popup_window_scrollview = 0x7f090482;
  public static final int dict_popup_window_scrollview_root = 0x7f090483;
  public static final int dict_popup_window_top = 0x7f090484;
  public static final int dict_search_button = 0x7f090485;
  public static final int dict_search_edittext = 0x7f090486;
  public static final int dict_soso_textview = 0x7f090487;
  public static final int digest_dialog_adv_button = 0x7f090488;
  public static final int digest_dialog_adv_container = 0x7f090489;
  public static final int digest_dialog_adv_image = 0x7f09048a;
  public static final int digest_dialog_adv_logo = 0x7f09048b;
  public static final int digest_dialog_adv_title = 0x7f09048c;
  public static final int digest_dialog_adv_video_container = 0x7f09048d;
  public static final int digest_dialog_play_adv_video_btn = 0x7f09048e;
  public static final int digest_dialog_play_adv_video_tv = 0x7f09048f;
  public static final int dimensions = 0x7f090490;
  public static final int din_bold = 0x7f090491;
  public static final int direct = 0x7f090492;
  public static final int disableHome = 0x7f090493;
  public static final int discount = 0x7f090494;
  public static final int discount_bg = 0x7f090495;
  public static final int discount_price = 0x7f090496;
  public static final int discovery_activity_item_img = 0x7f090497;
  public static final int discovery_activity_item_title = 0x7f090498;
  public static final int discovery_comment_detail_admin = 0x7f090499;
  public static final int discovery_comment_detail_comments_amount = 0x7f09049a;
  public static final int discovery_comment_detail_comments_layout = 0x7f09049b;
  public static final int discovery_comment_detail_comments_titler = 0x7f09049c;
  public static final int discovery_comment_detail_content = 0x7f09049d;
  public static final int discovery_comment_detail_hotweek_amount = 0x7f09049e;
  public static final int discovery_comment_detail_hotweek_title = 0x7f09049f;
  public static final int discovery_comment_detail_icon = 0x7f0904a0;
  public static final int discovery_comment_detail_name = 0x7f0904a1;
  public static final int discovery_comment_layout_header_item_amount = 0x7f0904a2;
  public static final int discovery_comment_layout_header_item_icon = 0x7f0904a3;
  public static final int discovery_comment_layout_header_item_name = 0x7f0904a4;
  public static final int discovery_comment_layout_list = 0x7f0904a5;
  public static final int discovery_comment_layout_list_no_book_view = 0x7f0904a6;
  public static final int discovery_comment_layout_root = 0x7f0904a7;
  public static final int discovery_divider = 0x7f0904a8;
  public static final int discovery_friend_change = 0x7f0904a9;
  public static final int discovery_friend_container = 0x7f0904aa;
  public static final int discovery_friend_item_book = 0x7f0904ab;
  public static final int discovery_friend_item_img = 0x7f0904ac;
  public static final int discovery_friend_item_line = 0x7f0904ad;
  public static final int discovery_friend_item_name = 0x7f0904ae;
  public static final int discovery_header_adv = 0x7f0904af;
  public static final int discovery_header_adv_card = 0x7f0904b0;
  public static final int discovery_header_adv_card_reflection = 0x7f0904b1;
  public static final int discovery_header_card = 0x7f0904b2;
  public static final int discovery_header_view = 0x7f0904b3;
  public static final int discovery_icon = 0x7f0904b4;
  public static final int discuss_button = 0x7f0904b5;
  public static final int div_line_2 = 0x7f0904b6;
  public static final int diver_height = 0x7f0904b7;
  public static final int divid_img = 0x7f0904b8;
  public static final int divid_line_1 = 0x7f0904b9;
  public static final int divide = 0x7f0904ba;
  public static final int divide_line = 0x7f0904bb;
  public static final int divide_line_2 = 0x7f0904bc;
  public static final int divide_line_3 = 0x7f0904bd;
  public static final int divide_line_5 = 0x7f0904be;
  public static final int divide_line_6 = 0x7f0904bf;
  public static final int divide_line_7 = 0x7f0904c0;
  public static final int divide_line_8 = 0x7f0904c1;
  public static final int divide_line_tb = 0x7f0904c2;
  public static final int divider = 0x7f0904c3;
  public static final int divider1 = 0x7f0904c4;
  public static final int divider_1 = 0x7f0904c5;
  public static final int divider_adv_top = 0x7f0904c6;
  public static final int divider_between_card = 0x7f0904c7;
  public static final int divider_bottom = 0x7f0904c8;
  /**
   * A name made of letters and digits such as h2v5 is used exactly as it stands. Its position and
   * value follow only from character order: 'h' sorts after 'b' in divider_bottom and before 'i'
   * in divider_inside_1.
   */
  public static final int divider_h2v5 = 0x7f0904c9;
  public static final int divider_inside_1 = 0x7f0904ca;
  public static final int divider_inside_2 = 0x7f0904cb;
  public static final int divider_line = 0x7f0904cc;
  public static final int divider_line1 = 0x7f0904cd;
  public static final int divider_new_user_gift = 0x7f0904ce;
  public static final int divider_rank_top = 0x7f0904cf;
  public static final int divider_space = 0x7f0904d0;
  public static final int divider_thick = 0x7f0904d1;
  public static final int divider_thin = 0x7f0904d2;
  public static final int divider_top = 0x7f0904d3;
  public static final int divider_view = 0x7f0904d4;
  public static final int download_info_progress = 0x7f0904d5;
  public static final int download_progress_left = 0x7f0904d6;
  public static final int download_progress_percent = 0x7f0904d7;
  public static final int download_progress_progressbar = 0x7f0904d8;
  public static final int download_progress_right = 0x7f0904d9;
  public static final int download_progress_text = 0x7f0904da;
  public static final int download_progress_tip = 0x7f0904db;
  public static final int download_progress_top_img = 0x7f0904dc;
  public static final int download_progressbar = 0x7f0904dd;
  public static final int download_status = 0x7f0904de;
  public static final int download_status_bg = 0x7f0904df;
  public static final int download_status_bg_stub = 0x7f0904e0;
  public static final int drawer_layout = 0x7f0904e1;
  public static final int dropdownlist = 0x7f0904e2;
  public static final int dummy = 0x7f0904e3;
  public static final int edit_contact = 0x7f0904e4;
  public static final int edit_desc = 0x7f0904e5;
  public static final int edit_query = 0x7f0904e6;
  public static final int edit_question = 0x7f0904e7;
  public static final int edittext = 0x7f0904e8;
  public static final int emotion_radiogroup = 0x7f0904e9;
  public static final int emotion_viewpager = 0x7f0904ea;
  public static final int empty_bookmarklist = 0x7f0904eb;
  public static final int empty_bottom_divider = 0x7f0904ec;
  public static final int empty_container = 0x7f0904ed;
  public static final int empty_notelist = 0x7f0904ee;
  public static final int empty_page_button = 0x7f0904ef;
  public static final int empty_page_content = 0x7f0904f0;
  public static final int empty_page_content_title = 0x7f0904f1;
  public static final int empty_page_icon = 0x7f0904f2;
  public static final int empty_page_reload = 0x7f0904f3;
  public static final int empty_page_view = 0x7f0904f4;
  public static final int empty_view = 0x7f0904f5;
  public static final int empty_view_content = 0x7f0904f6;
  public static final int enable_service_text = 0x7f0904f7;
  /**
   * Short generic names like end, direct, dummy and exit are ordinary entries in the same
   * sequence. The value of end (0x7f0904f8) sits between empty_view_content and end_book_container
   * purely by string order.
   */
  public static final int end = 0x7f0904f8;
  public static final int end_book_container = 0x7f0904f9;
  public static final int end_book_count = 0x7f0904fa;
  public static final int end_book_title = 0x7f0904fb;
  public static final int end_padder = 0x7f0904fc;
  public static final int end_page_card_interactive_area = 0x7f0904fd;
  public static final int endcard_desc = 0x7f0904fe;
  public static final int endcard_download_btn = 0x7f0904ff;
  public static final int endcard_icon = 0x7f090500;
  public static final int endcard_title = 0x7f090501;
  public static final int endpage_adv_container = 0x7f090502;
  public static final int endpage_adv_content = 0x7f090503;
  public static final int endpage_adv_img = 0x7f090504;
  public static final int endpage_adv_logo = 0x7f090505;
  public static final int endpage_adv_second_title = 0x7f090506;
  public static final int endpage_adv_title = 0x7f090507;
  public static final int endpage_layout_horizontal = 0x7f090508;
  public static final int endpage_layout_vertical = 0x7f090509;
  public static final int endpage_rating_text = 0x7f09050a;
  public static final int endpage_ratingbar = 0x7f09050b;
  /**
   * enterAlways sorts before enterAlwaysCollapsed because a string that is a prefix of another
   * comes first. The same rule places exit before exitUntilCollapsed.
   */
  public static final int enterAlways = 0x7f09050c;
  public static final int enterAlwaysCollapsed = 0x7f09050d;
  public static final int enter_qq_lay = 0x7f09050e;
  public static final int entry_divider = 0x7f09050f;
  public static final int entry_icon = 0x7f090510;
  public static final int entry_item0 = 0x7f090511;
  public static final int entry_item1 = 0x7f090512;
  public static final int entry_item2 = 0x7f090513;
  public static final int entry_item3 = 0x7f090514;
  public static final int entry_item4 = 0x7f090515;
  public static final int entry_item5 = 0x7f090516;
  public static final int entry_title = 0x7f090517;
  public static final int entry_view = 0x7f090518;
  public static final int entry_view_fixed = 0x7f090519;
  public static final int error = 0x7f09051a;
  public static final int error_button = 0x7f09051b;
  public static final int error_titler = 0x7f09051c;
  public static final int et_input = 0x7f09051d;
  public static final int et_input_title = 0x7f09051e;
  public static final int exit = 0x7f09051f;
  public static final int exitUntilCollapsed = 0x7f090520;
  public static final int expand_activities_button = 0x7f090521;
  public static final int expand_collapse_arrow = 0x7f090522;
  public static final int expanded_menu = 0x7f090523;
  /**
   * This is the highest value in the class, 0x7f090524. A new name placed after expire in
   * character order would take 0x7f090525, provided nothing else occupies that slot in the id
   * type.
   */
  public static final int expire = 0x7f090524;
}
