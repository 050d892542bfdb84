package com.qq.reader.audiobook;

/**
 * Each field is a public static final int set from a literal, so each is a compile-time constant.
 * javac copies the number into every class that reads it. A class already compiled against one of
 * these names keeps the old number until it is compiled again, so changing a value here reaches
 * callers only when they are rebuilt with it. Being constant expressions, these names may also be
 * used as switch case labels. If two labels in one switch resolve to the same number, the switch
 * does not compile.
 */
public final class R$id {
    /**
     * Every value here is a ten-digit number starting 2131, so each lies between 2130706432 and
     * 2147483647. Shifting any of them right by 24 gives 127; for 2131296256 the remainder below
     * 127 * 16777216 is 589824. None is 0 or -1, so code that uses 0 or View.NO_ID (-1) to mean
     * "no id" never mistakes one of these for it. All are positive and below Integer.MAX_VALUE, so
     * int comparisons and widening to long keep their order.
     */
    public static final int ALT = 2131296256;
    public static final int BLUE = 2131296257;
    public static final int BaseQuickAdapter_databinding_support = 2131296258;
    public static final int BaseQuickAdapter_dragging_support = 2131296259;
    public static final int BaseQuickAdapter_swiping_support = 2131296260;
    public static final int BaseQuickAdapter_viewholder_support = 2131296261;
    public static final int CTRL = 2131296262;
    public static final int CYAN = 2131296263;
    /**
     * 2131296264, between CYAN (2131296263) and FUNCTION (2131296265), has no name in this class.
     * Gaps like this appear throughout, so one id cannot be reached by adding 1 to the one before
     * it.
     */
    public static final int FUNCTION = 2131296265;
    public static final int GRAY = 2131296266;
    public static final int GREEN = 2131296267;
    public static final int Intelligent_color = 2131296268;
    public static final int META = 2131296269;
    public static final int ORANGE = 2131296270;
    public static final int PURPLE = 2131296271;
    public static final int RED = 2131296272;
    public static final int SCORE = 2131296274;
    public static final int SHIFT = 2131296275;
    public static final int SYM = 2131296277;
    /**
     * ShadowLayer_1 to ShadowLayer_4 are 2131296278 to 2131296281, with YELLOW right after. A
     * fifth layer computed from ShadowLayer_1 would resolve to YELLOW.
     */
    public static final int ShadowLayer_1 = 2131296278;
    public static final int ShadowLayer_2 = 2131296279;
    public static final int ShadowLayer_3 = 2131296280;
    public static final int ShadowLayer_4 = 2131296281;
    public static final int YELLOW = 2131296282;
    /**
     * Names are listed in character-code order, so every name starting with a capital letter comes
     * before every lowercase one. YELLOW (2131296282) ends the capitals and "above" (2131296289)
     * starts the rest. The six numbers 2131296283 to 2131296288 have no name here.
     */
    public static final int above = 2131296289;
    public static final int accessibility_action_clickable_span = 2131296290;
    /**
     * The 32 names from accessibility_custom_action_0 to _31 hold the contiguous values 2131296291
     * to 2131296322, but they run in string order of the suffix, not numeric order: _1, _10 to
     * _19, _2, _20 and so on. Adding an index to _0 therefore gives the wrong name. For example,
     * 2131296291 + 2 = 2131296293, which is _10, while _2 is 2131296303. To map an index to an id,
     * list the constants in an explicit array.
     */
    public static final int accessibility_custom_action_0 = 2131296291;
    public static final int accessibility_custom_action_1 = 2131296292;
    public static final int accessibility_custom_action_10 = 2131296293;
    public static final int accessibility_custom_action_11 = 2131296294;
    public static final int accessibility_custom_action_12 = 2131296295;
    public static final int accessibility_custom_action_13 = 2131296296;
    public static final int accessibility_custom_action_14 = 2131296297;
    public static final int accessibility_custom_action_15 = 2131296298;
    public static final int accessibility_custom_action_16 = 2131296299;
    public static final int accessibility_custom_action_17 = 2131296300;
    public static final int accessibility_custom_action_18 = 2131296301;
    public static final int accessibility_custom_action_19 = 2131296302;
    public static final int accessibility_custom_action_2 = 2131296303;
    public static final int accessibility_custom_action_20 = 2131296304;
    public static final int accessibility_custom_action_21 = 2131296305;
    public static final int accessibility_custom_action_22 = 2131296306;
    public static final int accessibility_custom_action_23 = 2131296307;
    public static final int accessibility_custom_action_24 = 2131296308;
    public static final int accessibility_custom_action_25 = 2131296309;
    public static final int accessibility_custom_action_26 = 2131296310;
    public static final int accessibility_custom_action_27 = 2131296311;
    public static final int accessibility_custom_action_28 = 2131296312;
    public static final int accessibility_custom_action_29 = 2131296313;
    public static final int accessibility_custom_action_3 = 2131296314;
    public static final int accessibility_custom_action_30 = 2131296315;
    public static final int accessibility_custom_action_31 = 2131296316;
    public static final int accessibility_custom_action_4 = 2131296317;
    public static final int accessibility_custom_action_5 = 2131296318;
    public static final int accessibility_custom_action_6 = 2131296319;
    public static final int accessibility_custom_action_7 = 2131296320;
    public static final int accessibility_custom_action_8 = 2131296321;
    public static final int accessibility_custom_action_9 = 2131296322;
    public static final int action = 2131296332;
    public static final int action0 = 2131296333;
    public static final int action_bar = 2131296334;
    public static final int action_bar_activity_content = 2131296335;
    public static final int action_bar_container = 2131296336;
    public static final int action_bar_root = 2131296337;
    public static final int action_bar_spinner = 2131296338;
    public static final int action_bar_subtitle = 2131296339;
    public static final int action_bar_title = 2131296340;
    public static final int action_container = 2131296343;
    public static final int action_context_bar = 2131296344;
    public static final int action_divider = 2131296345;
    public static final int action_image = 2131296348;
    public static final int action_menu_divider = 2131296349;
    public static final int action_menu_presenter = 2131296350;
    public static final int action_mode_bar = 2131296351;
    public static final int action_mode_bar_stub = 2131296352;
    public static final int action_mode_close_button = 2131296353;
    public static final int action_settings = 2131296360;
    public static final int action_share = 2131296361;
    public static final int action_text = 2131296362;
    public static final int action_top_right = 2131296363;
    public static final int actionbar = 2131296365;
    public static final int actions = 2131296366;
    public static final int activity_chooser_view_content = 2131296367;
    public static final int activity_info = 2131296368;
    public static final int activity_info_land = 2131296369;
    public static final int activity_text = 2131296370;
    public static final int activity_text_land = 2131296371;
    public static final int ad_tv_label = 2131296376;
    public static final int add = 2131296377;
    public static final int addBookshelf_btn_divider = 2131296378;
    public static final int add_area = 2131296379;
    public static final int add_layout = 2131296381;
    public static final int add_layout_btn = 2131296382;
    public static final int addbookshelf = 2131296383;
    public static final int addbookshelf_container = 2131296384;
    public static final int adv_tag = 2131296404;
    public static final int alertTitle = 2131296428;
    public static final int all = 2131296429;
    public static final int allsize_textview = 2131296431;
    public static final int always = 2131296432;
    public static final int appsize_textview = 2131296458;
    public static final int arrow = 2131296461;
    public static final int async = 2131296463;
    public static final int audio_banner_indicator = 2131296464;
    public static final int audio_banner_viewpager = 2131296465;
    public static final int audio_chapter_download_child_download_layout = 2131296466;
    public static final int audio_chapter_download_child_progress_img = 2131296467;
    public static final int audio_chapter_download_child_progress_text = 2131296468;
    public static final int audio_detail_chapter_refreshview = 2131296469;
    public static final int audio_detail_chapter_titler = 2131296470;
    public static final int audio_detail_chaptercard_select = 2131296471;
    public static final int audio_detail_chaptercard_sort = 2131296472;
    public static final int audio_detail_chaptercard_total = 2131296473;
    public static final int audio_detail_fragment_container = 2131296474;
    public static final int audio_detail_frame_mask = 2131296475;
    public static final int audio_detail_select_grid_layout = 2131296476;
    public static final int audio_home_footer_btn = 2131296477;
    public static final int audio_home_gift_cancel = 2131296478;
    public static final int audio_iv_play = 2131296479;
    public static final int audio_loading_view = 2131296480;
    public static final int audio_tv_free = 2131296481;
    public static final int audio_tv_payed = 2131296482;
    public static final int auto = 2131296506;
    public static final int auto_pay_check = 2131296507;
    public static final int backPicture = 2131296528;
    public static final int barrier = 2131296536;
    public static final int base_card_xlcover_style_h3 = 2131296538;
    public static final int base_list_header = 2131296541;
    public static final int beginning = 2131296543;
    public static final int black_divider = 2131296572;
    public static final int blew = 2131296573;
    public static final int blocking = 2131296574;
    public static final int body = 2131296575;
    public static final int book_content = 2131296613;
    public static final int book_cover_tag = 2131296619;
    public static final int book_create_time = 2131296621;
    public static final int book_detail_divider = 2131296622;
    public static final int book_detail_left_back = 2131296623;
    public static final int book_detail_left_title = 2131296624;
    public static final int book_detail_right_more = 2131296625;
    public static final int book_detail_right_share = 2131296626;
    public static final int book_discount_msg = 2131296628;
    public static final int book_horizontal = 2131296629;
    public static final int book_icon = 2131296630;
    public static final int book_name = 2131296646;
    public static final int book_part_chapter_tip = 2131296651;
    public static final int book_to_shelf = 2131296664;
    public static final int bookdetail_top_wrapper = 2131296696;
    public static final int bookinfo = 2131296697;
    public static final int bookinfo_action = 2131296698;
    public static final int bookinfo_action_right_arrow = 2131296699;
    public static final int bookinfo_author = 2131296700;
    public static final int bookinfo_cover = 2131296708;
    public static final int bookinfo_cover_layout = 2131296712;
    public static final int bookinfo_name = 2131296723;
    public static final int bookinfo_price = 2131296729;
    public static final int bookinfo_ratinglayout = 2131296737;
    public static final int bookinfo_status = 2131296740;
    /**
     * bookinfo_status (2131296740) is the unnumbered name. The numbered ones start at 2131296741,
     * so bookinfo_status + N gives bookinfo_status_N only for N from 1 to 3.
     */
    public static final int bookinfo_status_1 = 2131296741;
    public static final int bookinfo_status_2 = 2131296742;
    public static final int bookinfo_status_3 = 2131296743;
    public static final int bookinfo_type = 2131296748;
    public static final int bookinfo_words = 2131296754;
    public static final int bookinfo_words_layout = 2131296755;
    /**
     * bookname (2131296761) is separate from book_name (2131296646) and tv_book_name (2131300086).
     * The spelling has to match what the layout declares.
     */
    public static final int bookname = 2131296761;
    /**
     * books_score_1 to books_score_3 are 2131296763 to 2131296765. This is contiguous for three
     * names only, so a fourth index computed from books_score_1 would be 2131296766, which has no
     * name in this class.
     */
    public static final int books_score_1 = 2131296763;
    public static final int books_score_2 = 2131296764;
    public static final int books_score_3 = 2131296765;
    public static final int bookshelf_history = 2131296775;
    public static final int bookshelf_leftbtn_cover = 2131296776;
    public static final int bookshelf_leftbtn_tip = 2131296777;
    public static final int bookshelf_leftbtn_view = 2131296778;
    public static final int bookshelf_list_empty_bg = 2131296779;
    public static final int bookshelf_padding_top = 2131296786;
    public static final int bookshelf_readtime_container = 2131296789;
    public static final int bookshelf_text = 2131296791;
    public static final int bottom = 2131296807;
    public static final int bottom_container = 2131296817;
    public static final int bottom_divider = 2131296818;
    public static final int bt_button1 = 2131296828;
    public static final int bt_buy = 2131296829;
    public static final int bt_chapter_pay_newuser_gift = 2131296830;
    public static final int bt_continue_read = 2131296831;
    public static final int bt_get = 2131296832;
    public static final int btn_arrow = 2131296841;
    public static final int btn_bitch_buy_tip_button = 2131296842;
    public static final int btn_button = 2131296843;
    public static final int btn_buy_cancel = 2131296844;
    public static final int btn_buy_cancel_layout = 2131296845;
    public static final int btn_buy_cancel_loading = 2131296846;
    public static final int btn_buy_charge = 2131296847;
    public static final int btn_buy_confirm = 2131296848;
    public static final int btn_buy_confirm_layout = 2131296849;
    public static final int btn_buy_confirm_tip = 2131296850;
    public static final int btn_buy_divide = 2131296851;
    public static final int btn_buy_tip = 2131296852;
    public static final int btn_cancel = 2131296853;
    public static final int btn_history_item = 2131296862;
    public static final int btn_layout = 2131296863;
    public static final int btn_more = 2131296866;
    public static final int btn_open = 2131296870;
    public static final int btn_reader = 2131296871;
    public static final int btn_up_down = 2131296888;
    public static final int bubble = 2131296891;
    public static final int button = 2131296893;
    public static final int buttonPanel = 2131296897;
    public static final int buttonText = 2131296898;
    public static final int buttonTitleText = 2131296899;
    public static final int button_agree = 2131296900;
    public static final int button_divider = 2131296904;
    public static final int button_reply = 2131296909;
    public static final int buy_layout = 2131296914;
    public static final int buy_limit = 2131296915;
    public static final int buy_note = 2131296916;
    public static final int calendar = 2131296917;
    public static final int cancelButton = 2131296920;
    public static final int cancel_action = 2131296921;
    public static final int cancel_bg = 2131296922;
    public static final int cancel_imageview = 2131296926;
    public static final int card_container = 2131296929;
    public static final int card_layout = 2131296940;
    public static final int card_list = 2131296944;
    public static final int categorybooks_tool_selecte_all = 2131296973;
    public static final int center = 2131296992;
    public static final int chains = 2131296995;
    public static final int chapter_0_bookfrom = 2131296997;
    public static final int chapter_0_content = 2131296998;
    public static final int chapter_0_root = 2131296999;
    public static final int chapter_0_title = 2131297000;
    public static final int chapter_0_updatetime = 2131297001;
    public static final int chapter_0_updatetime_right_arrow = 2131297002;
    public static final int chapter_down_divider = 2131297006;
    public static final int chapter_down_title_top_divider = 2131297007;
    public static final int chapter_loading = 2131297009;
    public static final int chapter_pay_child_fileExist = 2131297011;
    public static final int chapter_pay_choose_bottom_download = 2131297015;
    public static final int chapter_pay_choose_bottom_download_progress = 2131297016;
    public static final int chapter_pay_choose_bottom_download_progress_txt = 2131297017;
    public static final int chapter_pay_choose_bottom_download_progress_view = 2131297018;
    public static final int chapter_pay_choose_bottom_download_switchbg = 2131297019;
    public static final int chapter_pay_choose_bottom_download_switchbg_rl = 2131297020;
    public static final int chapter_pay_choose_bottom_download_title = 2131297021;
    public static final int chapter_pay_choose_child_textview = 2131297027;
    public static final int chapter_pay_choose_child_view = 2131297028;
    public static final int chapter_pay_choose_download_mask = 2131297029;
    public static final int chapter_pay_choose_group_view = 2131297030;
    public static final int chapter_pay_empyt_layout = 2131297032;
    public static final int chapter_pay_failed_icon = 2131297033;
    public static final int chapter_pay_group_exist = 2131297034;
    public static final int chapter_pay_loading = 2131297035;
    public static final int chbChild = 2131297042;
    public static final int chbGroup = 2131297043;
    public static final int checkbox = 2131297046;
    public static final int checked = 2131297047;
    public static final int choose_font_title = 2131297052;
    public static final int chronometer = 2131297059;
    public static final int circle = 2131297060;
    public static final int cl_book1 = 2131297065;
    public static final int cl_book2 = 2131297066;
    public static final int cl_book3 = 2131297067;
    public static final int cl_book4 = 2131297068;
    public static final int cl_buy_buttons = 2131297069;
    public static final int cl_chapter_batch_buy_tip = 2131297070;
    public static final int cl_content = 2131297071;
    /**
     * cl_content (2131297071) comes just before cl_content1 (2131297072). Numbered index N sits at
     * cl_content + N for N from 1 to 4, and cl_content itself is a separate id, not index 0.
     */
    public static final int cl_content1 = 2131297072;
    public static final int cl_content2 = 2131297073;
    public static final int cl_content3 = 2131297074;
    public static final int cl_content4 = 2131297075;
    public static final int cl_lcover_content1 = 2131297078;
    public static final int cl_lcover_content2 = 2131297079;
    public static final int cl_lcover_content3 = 2131297080;
    public static final int cl_new_user_gift_get = 2131297081;
    public static final int cl_tags = 2131297082;
    public static final int cl_tip_content = 2131297083;
    public static final int cl_tip_title_view = 2131297084;
    public static final int cl_title_view = 2131297085;
    public static final int clamp = 2131297086;
    public static final int classic = 2131297087;
    public static final int colcard3_audioinfo = 2131297112;
    public static final int colcard3_bookinfo_intro = 2131297114;
    public static final int colcard3_bookinfo_intro_arrow_down = 2131297115;
    public static final int colcard3_bookinfo_intro_divide_line = 2131297116;
    public static final int colcard_title_layout = 2131297122;
    public static final int colcard_title_more_layout = 2131297123;
    public static final int collapseActionView = 2131297124;
    public static final int comment_or_reply = 2131297181;
    public static final int comment_or_reply_like = 2131297182;
    public static final int comment_or_reply_menu = 2131297183;
    public static final int commodity = 2131297188;
    public static final int commodityLL = 2131297189;
    public static final int commonTitlerLayout = 2131297190;
    public static final int common_tab__line = 2131297191;
    public static final int common_tab_layout_id = 2131297192;
    public static final int common_tab_tabs = 2131297193;
    public static final int common_tab_tabs_layout = 2131297194;
    public static final int common_tab_top_shadow = 2131297195;
    public static final int common_tab_viewpager = 2131297196;
    public static final int common_titler = 2131297197;
    public static final int common_titler_1 = 2131297199;
    public static final int concept_content = 2131297224;
    public static final int concept_img_1 = 2131297233;
    public static final int concept_img_2 = 2131297234;
    public static final int concept_time = 2131297244;
    public static final int concept_title = 2131297246;
    public static final int cons_bottom = 2131297259;
    public static final int cons_loading = 2131297261;
    public static final int cons_main = 2131297262;
    public static final int cons_root = 2131297263;
    public static final int container = 2131297267;
    public static final int content = 2131297274;
    public static final int contentPanel = 2131297275;
    public static final int content_button_divider = 2131297276;
    public static final int content_container = 2131297277;
    public static final int content_layout = 2131297280;
    public static final int content_textview = 2131297282;
    public static final int content_title_container = 2131297283;
    public static final int coordinator = 2131297289;
    /**
     * The same string ordering applies here. cover_book1 is 2131297300, and the next number,
     * 2131297301, belongs to cover_book10, not cover_book2 (2131297302). cover_book9 is the last,
     * at 2131297309. A loop that computes cover_bookN as cover_book1 + (N - 1) picks the wrong
     * view for every N from 2 upward.
     */
    public static final int cover_book1 = 2131297300;
    public static final int cover_book10 = 2131297301;
    public static final int cover_book2 = 2131297302;
    public static final int cover_book3 = 2131297303;
    public static final int cover_book4 = 2131297304;
    public static final int cover_book5 = 2131297305;
    public static final int cover_book6 = 2131297306;
    public static final int cover_book7 = 2131297307;
    public static final int cover_book8 = 2131297308;
    public static final int cover_book9 = 2131297309;
    public static final int cus_ratingbar = 2131297314;
    public static final int custom = 2131297315;
    public static final int customPanel = 2131297316;
    public static final int dataBinding = 2131297321;
    public static final int data_error_view = 2131297322;
    public static final int decor_content_parent = 2131297333;
    public static final int default_activity_button = 2131297336;
    public static final int default_loading_text = 2131297338;
    public static final int default_progress = 2131297339;
    public static final int defualtUpOrDown = 2131297340;
    public static final int design_bottom_sheet = 2131297346;
    public static final int design_menu_item_action_area = 2131297347;
    public static final int design_menu_item_action_area_stub = 2131297348;
    public static final int design_menu_item_text = 2131297349;
    public static final int design_navigation_view = 2131297350;
    public static final int detail_bottom_btns = 2131297357;
    public static final int detail_bottom_notify_on_board = 2131297361;
    public static final int detail_bright_point = 2131297362;
    public static final int detail_brightpoint_container = 2131297363;
    public static final int detail_brightpoint_divide_line = 2131297364;
    public static final int detail_brightpoint_icon = 2131297365;
    public static final int detail_brightpoint_more_container = 2131297366;
    public static final int detail_brightpoint_point = 2131297367;
    public static final int detail_brightpoint_rank_arrow = 2131297368;
    public static final int detail_brightpoint_rank_center_divider = 2131297369;
    public static final int detail_brightpoint_rank_change_text = 2131297370;
    public static final int detail_brightpoint_rank_container = 2131297371;
    public static final int detail_brightpoint_rank_diff_container = 2131297372;
    public static final int detail_brightpoint_rank_icon = 2131297373;
    public static final int detail_brightpoint_rank_icon_arrow = 2131297374;
    public static final int detail_brightpoint_rank_item_divider = 2131297375;
    public static final int detail_brightpoint_rank_period = 2131297376;
    public static final int detail_brightpoint_rank_text = 2131297377;
    public static final int detail_brightpoint_related_book = 2131297378;
    public static final int detail_brightpoint_related_book_container = 2131297379;
    public static final int detail_brightpoint_related_book_icon = 2131297380;
    public static final int detail_brightpoint_text1 = 2131297381;
    public static final int detail_brightpoint_text2 = 2131297382;
    public static final int detail_empty_button = 2131297384;
    public static final int detail_empty_img = 2131297385;
    public static final int detail_empty_text = 2131297386;
    public static final int dialog_button = 2131297389;
    public static final int dialog_container = 2131297398;
    public static final int dimensions = 2131297424;
    public static final int din_bold = 2131297425;
    public static final int direct = 2131297426;
    public static final int disableHome = 2131297427;
    public static final int discount_price = 2131297430;
    public static final int discovery_divider = 2131297448;
    public static final int discovery_icon = 2131297460;
    public static final int divider = 2131297475;
    public static final int divider_bottom = 2131297480;
    public static final int divider_inside_1 = 2131297482;
    public static final int divider_inside_2 = 2131297483;
    public static final int divider_line = 2131297484;
    public static final int divider_new_user_gift = 2131297486;
    public static final int divider_space = 2131297488;
    public static final int divider_top = 2131297491;
    public static final int download_info_progress = 2131297493;
    public static final int edit_query = 2131297510;
    public static final int empty_bottom_divider = 2131297516;
    public static final int empty_container = 2131297517;
    public static final int empty_page_button = 2131297519;
    public static final int empty_page_content = 2131297520;
    public static final int empty_page_content_title = 2131297521;
    public static final int empty_page_icon = 2131297522;
    public static final int empty_page_reload = 2131297523;
    public static final int empty_page_view = 2131297524;
    public static final int enable_service_text = 2131297527;
    public static final int end = 2131297528;
    public static final int end_padder = 2131297532;
    /**
     * entry_item0 to entry_item5 hold the consecutive values 2131297553 to 2131297558, because
     * single-digit suffixes sort in numeric order. Code that adds an index to entry_item0 depends
     * on that run staying unbroken; an explicit array of the six names does not.
     */
    public static final int entry_item0 = 2131297553;
    public static final int entry_item1 = 2131297554;
    public static final int entry_item2 = 2131297555;
    public static final int entry_item3 = 2131297556;
    public static final int entry_item4 = 2131297557;
    public static final int entry_item5 = 2131297558;
    public static final int entry_view = 2131297560;
    public static final int entry_view_fixed = 2131297561;
    public static final int error_titler = 2131297564;
    public static final int exit = 2131297567;
    public static final int expand_activities_button = 2131297569;
    public static final int expanded_menu = 2131297571;
    public static final int external_ad_sdk_item_iv_icon = 2131297581;
    public static final int external_ad_sdk_item_iv_img = 2131297582;
    public static final int external_ad_sdk_item_iv_img1 = 2131297583;
    public static final int external_ad_sdk_item_iv_img2 = 2131297584;
    public static final int external_ad_sdk_item_iv_img3 = 2131297585;
    public static final int external_ad_sdk_item_tv_category = 2131297591;
    public static final int external_ad_sdk_item_tv_content = 2131297594;
    public static final int external_ad_sdk_item_tv_label = 2131297595;
    public static final int external_ad_sdk_item_tv_title = 2131297597;
    public static final int external_ad_tv_label = 2131297604;
    public static final int failUpOrDown = 2131297606;
    public static final int fake_appBarLayout = 2131297607;
    public static final int fill = 2131297752;
    public static final int filled = 2131297756;
    public static final int firstFl = 2131297782;
    public static final int first_chapter = 2131297783;
    public static final int first_chapter_arrow_down = 2131297784;
    public static final int fixed = 2131297788;
    public static final int fl_chapter = 2131297790;
    public static final int fl_container = 2131297792;
    public static final int fl_play = 2131297798;
    public static final int fl_player_start = 2131297799;
    public static final int fl_read_txt = 2131297800;
    public static final int follow_system_lighting = 2131297810;
    public static final int follow_system_lighting_close = 2131297811;
    public static final int follow_system_lighting_open = 2131297812;
    public static final int follow_system_lighting_open_close = 2131297813;
    public static final int follow_system_lighting_tv = 2131297814;
    public static final int forever = 2131297830;
    public static final int fragment_container_view_tag = 2131297833;
    public static final int ghost_view = 2131297845;
    public static final int glide_custom_view_target_tag = 2131297849;
    public static final int gone = 2131297853;
    public static final int grid = 2131297854;
    public static final int group = 2131297861;
    public static final int group_divider = 2131297862;
    public static final int group_more = 2131297863;
    public static final int group_rank_name = 2131297864;
    public static final int group_rank_position = 2131297865;
    public static final int group_switch = 2131297866;
    public static final int guide_img = 2131297875;
    public static final int guideline = 2131297890;
    public static final int guideline3 = 2131297891;
    public static final int guideline4 = 2131297892;
    public static final int guideline5 = 2131297893;
    public static final int guideline_h = 2131297894;
    public static final int guideline_v = 2131297895;
    public static final int h3_top_padding = 2131297896;
    public static final int h3_top_padding_plus = 2131297897;
    public static final int head = 2131297907;
    public static final int header_layout = 2131297910;
    public static final int history_book_container = 2131298029;
    public static final int hms_message_text = 2131298032;
    public static final int hms_progress_bar = 2131298033;
    public static final int hms_progress_text = 2131298034;
    public static final int home = 2131298035;
    public static final int homeAsUp = 2131298036;
    public static final int horizontal = 2131298040;
    public static final int horizontal_line_per_0_5 = 2131298041;
    public static final int horizontal_line_per_1 = 2131298042;
    public static final int hwedittext_edit = 2131298049;
    public static final int hwedittext_icon = 2131298050;
    public static final int hwedittext_textAssist = 2131298051;
    public static final int hwid_button_theme_full_title = 2131298052;
    public static final int hwid_button_theme_no_title = 2131298053;
    public static final int hwid_color_policy_black = 2131298054;
    public static final int hwid_color_policy_blue = 2131298055;
    public static final int hwid_color_policy_gray = 2131298056;
    public static final int hwid_color_policy_red = 2131298057;
    public static final int hwid_color_policy_white = 2131298058;
    public static final int hwid_color_policy_white_with_border = 2131298059;
    public static final int hwid_corner_radius_large = 2131298060;
    public static final int hwid_corner_radius_medium = 2131298061;
    public static final int hwid_corner_radius_small = 2131298062;
    public static final int icon = 2131298067;
    public static final int icon_group = 2131298070;
    public static final int ifRoom = 2131298086;
    public static final int image = 2131298087;
    public static final int img = 2131298095;
    public static final int img_arrow = 2131298101;
    public static final int img_audio_book_cover = 2131298103;
    public static final int img_avatar = 2131298108;
    public static final int img_avatar_mask = 2131298109;
    public static final int img_book_cover_1 = 2131298111;
    public static final int img_book_cover_2 = 2131298112;
    public static final int img_book_cover_3 = 2131298113;
    public static final int img_book_cover_tag = 2131298115;
    public static final int img_center = 2131298118;
    public static final int img_close = 2131298120;
    public static final int img_comment1 = 2131298121;
    public static final int img_comment2 = 2131298122;
    public static final int img_comment3 = 2131298123;
    public static final int img_comment_container = 2131298124;
    public static final int img_cover = 2131298126;
    public static final int img_cover1 = 2131298127;
    public static final int img_cover2 = 2131298128;
    public static final int img_cover3 = 2131298129;
    public static final int img_cover4 = 2131298130;
    public static final int img_forward = 2131298148;
    public static final int img_icon = 2131298159;
    public static final int img_left = 2131298162;
    public static final int img_loading = 2131298164;
    public static final int img_play_loading = 2131298179;
    public static final int img_play_next = 2131298180;
    public static final int img_play_pause = 2131298181;
    public static final int img_play_prev = 2131298182;
    public static final int img_play_progress = 2131298183;
    public static final int img_play_status = 2131298184;
    public static final int img_reddot = 2131298190;
    public static final int img_right = 2131298193;
    public static final int img_right_arrow = 2131298194;
    public static final int img_rollback = 2131298196;
    public static final int img_tag = 2131298202;
    /**
     * img_tag1 is 2131298203 and img_tag2 is 2131298206, because img_tag11 and img_tag12 take the
     * two numbers in between. The distance from one numbered name to the next is 3 here, not 1.
     */
    public static final int img_tag1 = 2131298203;
    public static final int img_tag11 = 2131298204;
    public static final int img_tag12 = 2131298205;
    public static final int img_tag2 = 2131298206;
    public static final int img_tag21 = 2131298207;
    public static final int img_tag22 = 2131298208;
    public static final int img_tag3 = 2131298209;
    public static final int img_tag31 = 2131298210;
    public static final int img_tag32 = 2131298211;
    public static final int img_tag_container = 2131298212;
    public static final int imgcontainer = 2131298237;
    public static final int info = 2131298254;
    public static final int invisible = 2131298291;
    public static final int italic = 2131298292;
    public static final int item_touch_helper_previous_elevation = 2131298312;
    public static final int iv = 2131298317;
    public static final int iv_addshelf = 2131298321;
    public static final int iv_agree = 2131298322;
    public static final int iv_arrow = 2131298323;
    public static final int iv_author = 2131298324;
    public static final int iv_batch_buy_discount_help = 2131298329;
    public static final int iv_batch_buy_popup_close = 2131298330;
    public static final int iv_bg = 2131298331;
    public static final int iv_bg_tag = 2131298332;
    public static final int iv_book_cover = 2131298333;
    public static final int iv_classicalpage_scover = 2131298336;
    public static final int iv_close = 2131298338;
    public static final int iv_comment_image1 = 2131298340;
    public static final int iv_comment_image2 = 2131298341;
    public static final int iv_comment_image3 = 2131298342;
    public static final int iv_comment_square_arrow = 2131298343;
    public static final int iv_comment_square_icon = 2131298344;
    public static final int iv_comment_square_sscover = 2131298345;
    public static final int iv_content_title_tag = 2131298347;
    public static final int iv_cover = 2131298348;
    public static final int iv_cover1 = 2131298349;
    public static final int iv_cover2 = 2131298350;
    public static final int iv_cover3 = 2131298351;
    public static final int iv_cover4 = 2131298352;
    public static final int iv_cover_left = 2131298353;
    public static final int iv_cover_middle = 2131298358;
    public static final int iv_cover_right = 2131298359;
    public static final int iv_icon = 2131298366;
    public static final int iv_icon_tag = 2131298367;
    public static final int iv_img = 2131298368;
    public static final int iv_img1 = 2131298369;
    public static final int iv_img2 = 2131298370;
    public static final int iv_label = 2131298372;
    public static final int iv_lantern = 2131298373;
    public static final int iv_listen_balance_tip = 2131298375;
    public static final int iv_listen_icon = 2131298376;
    public static final int iv_medal1 = 2131298378;
    public static final int iv_medal2 = 2131298379;
    public static final int iv_newcomer_zone = 2131298381;
    public static final int iv_pc = 2131298382;
    public static final int iv_rank = 2131298384;
    public static final int iv_rank_more = 2131298385;
    public static final int iv_rank_tag = 2131298386;
    public static final int iv_ranking = 2131298387;
    public static final int iv_read_txt_arrow = 2131298388;
    public static final int iv_red_dot = 2131298389;
    public static final int iv_reply = 2131298391;
    /**
     * iv_search_association_sscover1 to 4 are 2131298394 to 2131298397. Their text counterparts,
     * tv_search_association_content1 to 4, are 2131300346 to 2131300349. Pairing the two sets by
     * index works only through the names, not through any fixed offset between the blocks.
     */
    public static final int iv_search_association_sscover1 = 2131298394;
    public static final int iv_search_association_sscover2 = 2131298395;
    public static final int iv_search_association_sscover3 = 2131298396;
    public static final int iv_search_association_sscover4 = 2131298397;
    public static final int iv_switch_icon = 2131298399;
    public static final int iv_tabs_bookshelf = 2131298400;
    public static final int iv_tabs_category = 2131298401;
    public static final int iv_tabs_me = 2131298402;
    public static final int iv_tabs_recommend = 2131298403;
    public static final int iv_tip_popup_close = 2131298404;
    public static final int just_light_close = 2131298411;
    public static final int just_light_open = 2131298412;
    public static final int just_light_open_close = 2131298413;
    public static final int just_light_setting = 2131298414;
    public static final int just_light_setting_tv = 2131298415;
    public static final int labeled = 2131298418;
    /**
     * lantern_1 to lantern_5 run without a break from 2131298421 to 2131298425. lantern_1 + 4 is
     * lantern_5 only as long as no other name sits among them.
     */
    public static final int lantern_1 = 2131298421;
    public static final int lantern_2 = 2131298422;
    public static final int lantern_3 = 2131298423;
    public static final int lantern_4 = 2131298424;
    public static final int lantern_5 = 2131298425;
    public static final int largeLabel = 2131298427;
    public static final int last_chapter = 2131298429;
    public static final int layout_actionbar = 2131298433;
    public static final int layout_add_book_shelf = 2131298434;
    public static final int layout_clock = 2131298436;
    public static final int layout_controller = 2131298439;
    public static final int layout_cover = 2131298440;
    public static final int layout_directory = 2131298441;
    public static final int layout_download = 2131298442;
    public static final int layout_loading = 2131298446;
    public static final int layout_recommend = 2131298452;
    public static final int layout_speed = 2131298454;
    public static final int left = 2131298458;
    public static final int left_bottom = 2131298460;
    public static final int left_button = 2131298461;
    public static final int left_center = 2131298462;
    public static final int left_containter = 2131298463;
    public static final int left_top = 2131298473;
    public static final int light = 2131298475;
    public static final int limit_price = 2131298477;
    public static final int line1 = 2131298484;
    public static final int line3 = 2131298492;
    public static final int linear = 2131298504;
    /**
     * linearLayout (2131298505) and linearlayout (2131298512) differ only in the case of one
     * letter. Java treats them as separate constants that point at different views, so typing one
     * for the other compiles cleanly and finds the wrong view or none.
     */
    public static final int linearLayout = 2131298505;
    public static final int linearLayout1 = 2131298506;
    public static final int linear_menu_name = 2131298509;
    public static final int linear_menu_new = 2131298510;
    public static final int linear_menu_right = 2131298511;
    /**
     * This is the lowercase twin of linearLayout. The value 2131298512 is its own, and it is a
     * different id from linearLayout1 (2131298506) as well.
     */
    public static final int linearlayout = 2131298512;
    public static final int list = 2131298520;
    public static final int listMode = 2131298521;
    public static final int list_item = 2131298523;
    public static final int list_layout = 2131298528;
    public static final int listen_book_timer_item_end_line = 2131298533;
    public static final int ll_audiolist = 2131298546;
    public static final int ll_book_1 = 2131298552;
    public static final int ll_book_2 = 2131298553;
    public static final int ll_book_3 = 2131298554;
    public static final int ll_book_brief = 2131298556;
    public static final int ll_book_intro = 2131298559;
    public static final int ll_bookinfo_action = 2131298562;
    public static final int ll_buy_charge = 2131298566;
    public static final int ll_chapter_batch_buy_tip_chapters = 2131298568;
    public static final int ll_chapter_batch_buy_tip_detail1 = 2131298569;
    public static final int ll_chapter_batch_buy_tip_detail2 = 2131298570;
    public static final int ll_chapter_batch_buy_tip_detail3 = 2131298571;
    public static final int ll_chapter_batch_buy_tip_detail4 = 2131298572;
    public static final int ll_chapter_batch_buy_tip_discount = 2131298573;
    public static final int ll_confirm_cancel = 2131298580;
    public static final int ll_container = 2131298582;
    public static final int ll_content = 2131298583;
    public static final int ll_enter_read = 2131298590;
    public static final int ll_group_rank = 2131298601;
    public static final int ll_img = 2131298606;
    public static final int ll_origin_sec = 2131298624;
    public static final int ll_player_speed = 2131298632;
    public static final int ll_price_info = 2131298633;
    public static final int ll_profile_header_title = 2131298634;
    public static final int ll_progress = 2131298635;
    public static final int ll_publish_sec = 2131298636;
    public static final int ll_right_container = 2131298643;
    public static final int ll_vip_welfare = 2131298661;
    public static final int ll_vip_welfare_container = 2131298662;
    public static final int ll_vip_welfare_container_without_red_packet = 2131298663;
    public static final int loadingText = 2131298669;
    /**
     * loadingView (2131298670) and loading_view (2131298676) name separate ids. A findViewById
     * with the wrong one returns null when the layout declares only the other.
     */
    public static final int loadingView = 2131298670;
    public static final int loading_failed_layout = 2131298671;
    public static final int loading_view = 2131298676;
    public static final int localstore_audio_first_chapter_container = 2131298701;
    public static final int localstore_audio_first_chapter_header = 2131298702;
    public static final int mainLL = 2131298746;
    public static final int mainPictureImg = 2131298747;
    public static final int main_radio = 2131298748;
    public static final int main_toastbar = 2131298749;
    public static final int maintab_bookstand_tip = 2131298750;
    public static final int maintab_myself_tip = 2131298752;
    public static final int maintab_web_classify_tip = 2131298753;
    public static final int maintab_web_recommend_tip = 2131298754;
    public static final int masked = 2131298756;
    public static final int masking = 2131298757;
    public static final int media_actions = 2131298772;
    public static final int message = 2131298792;
    public static final int message_dialog_bottom_layout = 2131298795;
    public static final int message_dialog_message = 2131298796;
    public static final int message_dialog_title = 2131298797;
    public static final int message_dialog_title_divider = 2131298798;
    public static final int middle = 2131298799;
    public static final int mini = 2131298800;
    public static final int mirror = 2131298801;
    public static final int more = 2131298839;
    public static final int mtrl_child_content_container = 2131298854;
    public static final int mtrl_internal_children_alpha_tag = 2131298855;
    public static final int much_good_book = 2131298856;
    public static final int multiply = 2131298857;
    public static final int name_layout = 2131298862;
    public static final int name_textview = 2131298863;
    public static final int navigation_header_container = 2131298866;
    public static final int net_error_refresh = 2131298867;
    public static final int net_setting_jump = 2131298869;
    public static final int net_warning = 2131298870;
    public static final int netdisk_error_view = 2131298871;
    public static final int never = 2131298873;
    public static final int none = 2131298887;
    public static final int normal = 2131298891;
    public static final int notification_background = 2131298902;
    public static final int notification_main_column = 2131298903;
    public static final int notification_main_column_container = 2131298904;
    public static final int off = 2131298911;
    public static final int on = 2131298913;
    public static final int onAttachStateChangeListener = 2131298914;
    public static final int onDateChanged = 2131298915;
    public static final int one_key_buy_btn = 2131298916;
    public static final int one_key_buy_layout = 2131298917;
    public static final int one_key_buy_loading = 2131298918;
    public static final int online_chapter_empyt_layout = 2131298924;
    public static final int origin_price = 2131298958;
    public static final int out_frame = 2131298965;
    public static final int outline = 2131298969;
    public static final int packed = 2131298970;
    public static final int padding = 2131298971;
    public static final int padding_bottom = 2131298972;
    public static final int padding_top = 2131298973;
    public static final int parallax = 2131298982;
    public static final int parent = 2131298983;
    public static final int parentPanel = 2131298984;
    public static final int parent_matrix = 2131298985;
    public static final int parting_line = 2131298986;
    public static final int pb_buy_progress = 2131298993;
    public static final int pb_user_balance = 2131298998;
    public static final int percent = 2131298999;
    public static final int pin = 2131299003;
    public static final int play_float_view = 2131299011;
    public static final int player_clock_item_check = 2131299012;
    public static final int player_clock_item_layout = 2131299013;
    public static final int player_clock_item_leave_text = 2131299014;
    public static final int player_clock_item_time_text = 2131299015;
    public static final int player_more_switch = 2131299016;
    public static final int player_notification_action_layout = 2131299017;
    public static final int player_notification_app_layout = 2131299018;
    public static final int player_notification_app_name_text = 2131299019;
    public static final int player_notification_book_name_text = 2131299020;
    public static final int player_notification_chapter_name_text = 2131299021;
    public static final int player_notification_close_img = 2131299022;
    public static final int player_notification_icon = 2131299023;
    public static final int player_notification_next_img = 2131299024;
    public static final int player_notification_play_pause_img = 2131299025;
    public static final int popupMenuItemName = 2131299058;
    public static final int profile_header_left = 2131299151;
    public static final int profile_header_left_back = 2131299152;
    public static final int profile_header_left_button = 2131299153;
    public static final int profile_header_middle = 2131299154;
    public static final int profile_header_progress = 2131299155;
    public static final int profile_header_right = 2131299156;
    public static final int profile_header_right_button = 2131299157;
    public static final int profile_header_right_button2 = 2131299158;
    public static final int profile_header_right_collect = 2131299159;
    public static final int profile_header_right_image = 2131299161;
    public static final int profile_header_title = 2131299163;
    public static final int profile_header_title_sort = 2131299164;
    public static final int progress = 2131299215;
    public static final int progress_bar = 2131299216;
    public static final int progress_circular = 2131299217;
    public static final int progress_horizontal = 2131299219;
    public static final int radio = 2131299245;
    public static final int radio_button_bookshelf = 2131299246;
    public static final int radio_button_classify = 2131299247;
    public static final int radio_button_profile = 2131299248;
    public static final int radio_button_recommend = 2131299249;
    public static final int radio_button_stack = 2131299250;
    public static final int rank_list_book_rankdiff_change_img = 2131299262;
    public static final int rank_list_book_rankdiff_num = 2131299263;
    public static final int rank_list_book_rankdiff_ranking = 2131299264;
    public static final int rank_list_book_rankdiff_ranking_img = 2131299265;
    public static final int rank_top_content = 2131299277;
    public static final int rating_bar = 2131299279;
    public static final int rating_container = 2131299280;
    public static final int rating_text = 2131299281;
    /**
     * ratingbar (2131299282) and rating_bar (2131299279) are separate constants. Only one of them
     * will match a given view.
     */
    public static final int ratingbar = 2131299282;
    public static final int rb_player_speed = 2131299283;
    public static final int reader_dialog_top_view = 2131299302;
    public static final int readpage_topbar_popup = 2131299386;
    public static final int recommend_container = 2131299398;
    public static final int red_icon = 2131299411;
    public static final int refresh_intro = 2131299417;
    public static final int refresh_layout = 2131299418;
    public static final int refresh_target_view = 2131299420;
    public static final int refresh_time = 2131299421;
    public static final int reloadText = 2131299424;
    public static final int repeat = 2131299432;
    public static final int right = 2131299491;
    public static final int right_button = 2131299498;
    public static final int right_container = 2131299499;
    public static final int right_icon = 2131299501;
    public static final int right_side = 2131299505;
    /**
     * rl_batch_buy_option1 to rl_batch_buy_option6 occupy 2131299513 to 2131299518, and
     * rl_batch_buy_selection follows at 2131299519. An index past 5 added to option1 lands on the
     * selection id, not on another option.
     */
    public static final int rl_batch_buy_option1 = 2131299513;
    public static final int rl_batch_buy_option2 = 2131299514;
    public static final int rl_batch_buy_option3 = 2131299515;
    public static final int rl_batch_buy_option4 = 2131299516;
    public static final int rl_batch_buy_option5 = 2131299517;
    public static final int rl_batch_buy_option6 = 2131299518;
    public static final int rl_batch_buy_selection = 2131299519;
    public static final int rl_book_intro = 2131299521;
    public static final int rl_book_intro_title = 2131299522;
    public static final int rl_btn_buy_confirm = 2131299525;
    public static final int rl_btn_buy_useless = 2131299526;
    public static final int rl_pay_choose_bottom_price_info = 2131299561;
    public static final int rl_vip_dayly_ticket_content = 2131299583;
    public static final int root = 2131299586;
    public static final int root_layout = 2131299588;
    public static final int root_view = 2131299590;
    public static final int round = 2131299592;
    public static final int save_image_matrix = 2131299605;
    public static final int save_non_transition_alpha = 2131299606;
    public static final int save_scale_type = 2131299607;
    public static final int sb_play_progress = 2131299608;
    public static final int scale = 2131299609;
    public static final int screen = 2131299613;
    public static final int scrollIndicatorDown = 2131299615;
    public static final int scrollIndicatorUp = 2131299616;
    public static final int scrollView = 2131299617;
    public static final int scroll_chapter_pay_galdelix = 2131299619;
    public static final int scroll_layout = 2131299621;
    public static final int scrollable = 2131299624;
    public static final int search_area = 2131299630;
    public static final int search_badge = 2131299631;
    public static final int search_bar = 2131299632;
    public static final int search_button = 2131299635;
    public static final int search_close_btn = 2131299636;
    public static final int search_edit_frame = 2131299641;
    public static final int search_go_btn = 2131299642;
    public static final int search_header = 2131299643;
    public static final int search_header_root = 2131299645;
    public static final int search_hint = 2131299646;
    public static final int search_icon = 2131299649;
    public static final int search_mag_icon = 2131299650;
    public static final int search_plate = 2131299658;
    public static final int search_src_text = 2131299669;
    public static final int search_voice_btn = 2131299683;
    public static final int select_cancel = 2131299697;
    public static final int select_dialog_listview = 2131299698;
    public static final int select_num = 2131299700;
    public static final int selected = 2131299701;
    public static final int shadow = 2131299707;
    public static final int share_dialog_btn = 2131299711;
    public static final int shortcut = 2131299714;
    public static final int showCustom = 2131299715;
    public static final int showHome = 2131299716;
    public static final int showTitle = 2131299717;
    public static final int singleButton = 2131299728;
    public static final int singleIcon = 2131299729;
    public static final int singleText = 2131299730;
    public static final int siyuansong = 2131299733;
    public static final int size_layout = 2131299734;
    public static final int smallLabel = 2131299736;
    public static final int small_tag = 2131299737;
    public static final int snackbar_action = 2131299740;
    public static final int snackbar_text = 2131299741;
    public static final int spacer = 2131299746;
    public static final int special_effects_controller_view_tag = 2131299747;
    public static final int spinner = 2131299750;
    public static final int split_action_bar = 2131299758;
    public static final int spread = 2131299759;
    public static final int spread_inside = 2131299760;
    public static final int src_atop = 2131299761;
    public static final int src_in = 2131299762;
    public static final int src_over = 2131299763;
    public static final int standard = 2131299765;
    public static final int start = 2131299766;
    public static final int startIcon = 2131299767;
    public static final int status_bar_latest_event_content = 2131299772;
    public static final int stretch = 2131299776;
    public static final int submenuarrow = 2131299782;
    public static final int submit_area = 2131299783;
    public static final int suffix_txt = 2131299784;
    public static final int sureButton = 2131299797;
    public static final int sv_item_container = 2131299800;
    public static final int swipe = 2131299802;
    public static final int system_light_divider = 2131299807;
    public static final int tabMode = 2131299809;
    public static final int tab_bg = 2131299810;
    public static final int tab_text = 2131299811;
    /**
     * View.setTag(int, Object) throws IllegalArgumentException when the key shifted right by 24 is
     * below 2. Every value here gives 127, so any of these names passed as a key is accepted. Two
     * different names give two different keys, so their tags sit side by side on one view rather
     * than replacing each other.
     */
    public static final int tag_accessibility_actions = 2131299814;
    public static final int tag_accessibility_clickable_spans = 2131299815;
    public static final int tag_accessibility_heading = 2131299816;
    public static final int tag_accessibility_pane_title = 2131299817;
    public static final int tag_adv_pay = 2131299818;
    public static final int tag_on_apply_window_listener = 2131299822;
    public static final int tag_on_receive_content_listener = 2131299823;
    public static final int tag_on_receive_content_mime_types = 2131299824;
    public static final int tag_screen_reader_focusable = 2131299825;
    public static final int tag_state_description = 2131299826;
    public static final int tag_transition_group = 2131299827;
    public static final int tag_unhandled_key_event_manager = 2131299828;
    public static final int tag_unhandled_key_listeners = 2131299829;
    public static final int tag_window_insets_animation_callback = 2131299830;
    public static final int tail = 2131299831;
    public static final int text = 2131299842;
    public static final int text1 = 2131299843;
    public static final int text2 = 2131299844;
    public static final int textContentLeftBottom = 2131299847;
    public static final int textContentLl = 2131299848;
    public static final int textOneTv = 2131299849;
    public static final int textOneTvLB = 2131299850;
    public static final int textPicture = 2131299851;
    public static final int textSpacerNoButtons = 2131299853;
    public static final int textSpacerNoTitle = 2131299854;
    public static final int textThreeTv = 2131299856;
    public static final int textThreeTvLB = 2131299857;
    public static final int textTwoTv = 2131299858;
    public static final int textTwoTvLB = 2131299859;
    public static final int textView = 2131299860;
    /**
     * The textView suffixes skip numbers, and their values skip too. textView1 is 2131299861, but
     * textView12 is 2131299864, so 2131299862 and 2131299863 carry no name in this class. A suffix
     * therefore gives no offset from textView (2131299860).
     */
    public static final int textView1 = 2131299861;
    public static final int textView12 = 2131299864;
    public static final int textView14 = 2131299865;
    public static final int textView15 = 2131299866;
    public static final int textView18 = 2131299867;
    public static final int textView3 = 2131299869;
    public static final int textView5 = 2131299871;
    public static final int textViewDownloadType = 2131299873;
    public static final int textWatcher = 2131299874;
    public static final int text_con = 2131299877;
    public static final int text_input_password_toggle = 2131299880;
    public static final int textinput_counter = 2131299891;
    public static final int textinput_error = 2131299892;
    public static final int textinput_helper_text = 2131299893;
    public static final int textureImg = 2131299894;
    public static final int third_app_dl_progress_text = 2131299895;
    public static final int third_app_dl_progressbar = 2131299896;
    public static final int third_app_warn_text = 2131299897;
    public static final int time = 2131299899;
    public static final int title = 2131299912;
    public static final int titleDividerNoCustom = 2131299913;
    public static final int titleText = 2131299916;
    public static final int title_container = 2131299918;
    public static final int title_left = 2131299923;
    public static final int title_left_tv = 2131299924;
    public static final int title_right = 2131299926;
    public static final int title_template = 2131299929;
    public static final int titler = 2131299931;
    public static final int titler_margin = 2131299932;
    public static final int toolbar = 2131299939;
    public static final int top = 2131299948;
    public static final int topIcon = 2131299949;
    public static final int topPanel = 2131299950;
    public static final int top_divider = 2131299954;
    public static final int top_status_layout = 2131299958;
    public static final int topbannerLayout = 2131299959;
    public static final int touch_outside = 2131299981;
    public static final int transition_current_scene = 2131299983;
    public static final int transition_layout_save = 2131299984;
    public static final int transition_position = 2131299985;
    public static final int transition_scene_layoutid_cache = 2131299986;
    public static final int transition_transform = 2131299987;
    public static final int tvChild_chaptername = 2131300018;
    public static final int tvChild_price = 2131300019;
    public static final int tvGroup = 2131300021;
    public static final int tv_addshelf = 2131300039;
    public static final int tv_audio_type = 2131300043;
    public static final int tv_author = 2131300044;
    public static final int tv_author_1 = 2131300049;
    public static final int tv_author_2 = 2131300050;
    public static final int tv_author_3 = 2131300051;
    public static final int tv_author_name = 2131300052;
    public static final int tv_balance = 2131300055;
    public static final int tv_batch_buy_book_title = 2131300056;
    public static final int tv_batch_buy_chapter_title = 2131300057;
    public static final int tv_batch_buy_option_chapters = 2131300058;
    public static final int tv_batch_buy_option_discount = 2131300059;
    public static final int tv_bitch_buy_tip_info = 2131300062;
    public static final int tv_bitch_buy_tip_info2 = 2131300063;
    public static final int tv_bitch_buy_tip_info3 = 2131300064;
    public static final int tv_bitch_buy_tip_info_discount = 2131300065;
    public static final int tv_book_cover_tag = 2131300073;
    public static final int tv_book_cover_tag_1 = 2131300074;
    public static final int tv_book_cover_tag_2 = 2131300075;
    public static final int tv_book_cover_tag_3 = 2131300076;
    public static final int tv_book_intro_for_whom = 2131300079;
    public static final int tv_book_intro_for_whom_title = 2131300080;
    public static final int tv_book_intro_speaker = 2131300081;
    public static final int tv_book_intro_speaker_title = 2131300082;
    public static final int tv_book_intro_you_get = 2131300083;
    public static final int tv_book_intro_you_get_title = 2131300084;
    public static final int tv_book_name = 2131300086;
    public static final int tv_book_name_1 = 2131300087;
    public static final int tv_book_name_2 = 2131300088;
    public static final int tv_book_name_3 = 2131300089;
    public static final int tv_bottom = 2131300098;
    public static final int tv_buy_state_desc = 2131300101;
    public static final int tv_category = 2131300103;
    public static final int tv_chapter = 2131300108;
    public static final int tv_chapter_buy_new_user_gift_bill = 2131300109;
    public static final int tv_chapter_buy_new_user_gift_info = 2131300110;
    public static final int tv_chapter_select = 2131300112;
    public static final int tv_classicalpage_contentline1 = 2131300118;
    public static final int tv_classicalpage_contentline2 = 2131300119;
    public static final int tv_classicalpage_desc = 2131300120;
    public static final int tv_classicalpage_num = 2131300121;
    public static final int tv_classicalpage_tag = 2131300122;
    public static final int tv_classicalpage_title = 2131300123;
    public static final int tv_click_text = 2131300125;
    public static final int tv_comment_content = 2131300126;
    public static final int tv_comment_count = 2131300127;
    public static final int tv_comment_square_content = 2131300130;
    public static final int tv_comment_square_name = 2131300131;
    public static final int tv_comment_square_title = 2131300132;
    public static final int tv_comment_title = 2131300133;
    public static final int tv_content = 2131300139;
    public static final int tv_content1 = 2131300140;
    public static final int tv_content2 = 2131300141;
    public static final int tv_content3 = 2131300142;
    public static final int tv_content4 = 2131300143;
    public static final int tv_content_details = 2131300147;
    public static final int tv_content_title = 2131300148;
    public static final int tv_copyright_origin = 2131300154;
    public static final int tv_copyright_publish = 2131300155;
    public static final int tv_count = 2131300157;
    public static final int tv_count_agree = 2131300158;
    public static final int tv_count_comment = 2131300159;
    public static final int tv_count_reply = 2131300161;
    /**
     * tv_coverTag (2131300164) and tv_cover_tag (2131300165) are one number apart and differ only
     * by an underscore and case. They are distinct ids, and each matches only the view declared
     * with that exact spelling.
     */
    public static final int tv_coverTag = 2131300164;
    public static final int tv_cover_tag = 2131300165;
    public static final int tv_desc = 2131300175;
    public static final int tv_detail_bottom_btns_add2shelf = 2131300176;
    public static final int tv_detail_bottom_btns_download = 2131300177;
    public static final int tv_detail_bottom_btns_play = 2131300178;
    public static final int tv_discount_desc = 2131300184;
    public static final int tv_discount_msg = 2131300185;
    public static final int tv_excerpts = 2131300195;
    public static final int tv_extra = 2131300199;
    public static final int tv_extra1 = 2131300200;
    public static final int tv_extra2 = 2131300201;
    public static final int tv_floor = 2131300208;
    public static final int tv_get_dayly_ticket = 2131300214;
    public static final int tv_get_red_packet = 2131300215;
    public static final int tv_has_read = 2131300222;
    public static final int tv_label = 2131300239;
    public static final int tv_lantern = 2131300240;
    public static final int tv_last_price = 2131300241;
    public static final int tv_line1_info1 = 2131300244;
    public static final int tv_line1_info2 = 2131300245;
    public static final int tv_line2_info1 = 2131300246;
    public static final int tv_line2_info2 = 2131300247;
    public static final int tv_loading = 2131300248;
    public static final int tv_name = 2131300257;
    public static final int tv_next = 2131300258;
    public static final int tv_origin_copyright = 2131300272;
    public static final int tv_origin_price = 2131300275;
    public static final int tv_paperbook_price = 2131300277;
    public static final int tv_pay = 2131300278;
    public static final int tv_play_current_time = 2131300287;
    public static final int tv_play_total_time = 2131300288;
    public static final int tv_player_speed = 2131300289;
    public static final int tv_price = 2131300297;
    public static final int tv_publish_press = 2131300301;
    public static final int tv_publish_time = 2131300302;
    public static final int tv_publishtime = 2131300303;
    public static final int tv_rabate = 2131300305;
    public static final int tv_rank_title = 2131300309;
    public static final int tv_ranking = 2131300310;
    public static final int tv_ranking_for_search = 2131300311;
    public static final int tv_rating_score = 2131300312;
    public static final int tv_read_process = 2131300316;
    public static final int tv_read_txt = 2131300319;
    public static final int tv_readtimes = 2131300320;
    public static final int tv_refresh_network = 2131300324;
    public static final int tv_reply = 2131300327;
    public static final int tv_sale_info = 2131300333;
    public static final int tv_score = 2131300341;
    public static final int tv_score1 = 2131300342;
    public static final int tv_score2 = 2131300343;
    public static final int tv_score3 = 2131300344;
    public static final int tv_score_unit = 2131300345;
    public static final int tv_search_association_content1 = 2131300346;
    public static final int tv_search_association_content2 = 2131300347;
    public static final int tv_search_association_content3 = 2131300348;
    public static final int tv_search_association_content4 = 2131300349;
    public static final int tv_selected_chapter_count = 2131300353;
    public static final int tv_seperate = 2131300355;
    public static final int tv_show_all = 2131300356;
    public static final int tv_show_diff = 2131300357;
    public static final int tv_special = 2131300359;
    public static final int tv_subtitle = 2131300363;
    public static final int tv_subtitle_action = 2131300364;
    public static final int tv_subtitle_arrow = 2131300365;
    public static final int tv_subtitle_desc = 2131300366;
    public static final int tv_subtitle_more = 2131300368;
    public static final int tv_subtitle_title = 2131300369;
    public static final int tv_switch = 2131300374;
    public static final int tv_tag = 2131300378;
    public static final int tv_tag1 = 2131300379;
    /**
     * tv_tag1 is 2131300379, tv_tag1_unit is 2131300383 and tv_tag2 is 2131300384, so 2131300380
     * to 2131300382 have no name here. After that the steps are 4: tv_tag3 is 2131300388 and
     * tv_tag4 is 2131300392. The gap from one tv_tagN to the next is not fixed.
     */
    public static final int tv_tag1_unit = 2131300383;
    public static final int tv_tag2 = 2131300384;
    public static final int tv_tag3 = 2131300388;
    public static final int tv_tag4 = 2131300392;
    public static final int tv_tag_top = 2131300393;
    public static final int tv_text = 2131300395;
    /**
     * tv_text1 is 2131300396, tv_text11 is 2131300397, tv_text12 is 2131300398, and tv_text1_1 is
     * 2131300399. tv_text2 only comes at 2131300402, so tv_text1 + 1 is tv_text11. The same holds
     * for tv_text2/tv_text21 and tv_text3/tv_text31. Address each one by name.
     */
    public static final int tv_text1 = 2131300396;
    public static final int tv_text11 = 2131300397;
    public static final int tv_text12 = 2131300398;
    public static final int tv_text1_1 = 2131300399;
    public static final int tv_text1_2 = 2131300400;
    public static final int tv_text1_3 = 2131300401;
    public static final int tv_text2 = 2131300402;
    public static final int tv_text21 = 2131300403;
    public static final int tv_text22 = 2131300404;
    public static final int tv_text2_1 = 2131300405;
    public static final int tv_text2_2 = 2131300406;
    public static final int tv_text2_3 = 2131300407;
    public static final int tv_text3 = 2131300408;
    public static final int tv_text31 = 2131300409;
    public static final int tv_text32 = 2131300410;
    public static final int tv_text3_1 = 2131300411;
    public static final int tv_text3_2 = 2131300412;
    public static final int tv_text3_3 = 2131300413;
    public static final int tv_text4 = 2131300414;
    public static final int tv_time = 2131300427;
    public static final int tv_time_float = 2131300429;
    public static final int tv_tip_title = 2131300432;
    public static final int tv_title = 2131300433;
    public static final int tv_title1 = 2131300434;
    public static final int tv_title2 = 2131300435;
    public static final int tv_title3 = 2131300436;
    public static final int tv_title4 = 2131300437;
    public static final int tv_title_img = 2131300438;
    public static final int tv_title_tag = 2131300441;
    public static final int tv_translator = 2131300445;
    public static final int tv_type = 2131300447;
    public static final int tv_user_balance = 2131300458;
    public static final int tv_user_intro = 2131300459;
    public static final int tv_vip = 2131300461;
    public static final int tv_vip_dayly_ticket_amout = 2131300465;
    public static final int tv_vip_dayly_ticket_title = 2131300466;
    public static final int tv_vip_guide = 2131300469;
    public static final int tv_vip_red_packet_amout = 2131300472;
    public static final int tv_vip_red_packet_title = 2131300473;
    public static final int tv_weekly_activity_count = 2131300475;
    public static final int txt = 2131300480;
    public static final int txt_tab_badge = 2131300487;
    public static final int unchecked = 2131300489;
    public static final int uniform = 2131300491;
    public static final int unlabeled = 2131300492;
    public static final int up = 2131300493;
    public static final int upingOrDowning = 2131300495;
    public static final int useLogo = 2131300499;
    public static final int username_area = 2131300542;
    public static final int v1 = 2131300543;
    public static final int v2 = 2131300544;
    public static final int version_layout = 2131300546;
    public static final int version_textview = 2131300547;
    public static final int vertical = 2131300548;
    public static final int view_author_about = 2131300558;
    public static final int view_book_comment_body1 = 2131300559;
    public static final int view_book_comment_body2 = 2131300560;
    public static final int view_book_comment_from1 = 2131300561;
    public static final int view_book_comment_from2 = 2131300562;
    public static final int view_book_comment_square_entrance = 2131300563;
    public static final int view_comment_author_info = 2131300565;
    public static final int view_comment_image = 2131300566;
    public static final int view_line = 2131300568;
    public static final int view_load_end = 2131300569;
    public static final int view_load_end_bottom = 2131300570;
    public static final int view_load_fail = 2131300571;
    public static final int view_offset_helper = 2131300572;
    public static final int view_tree_lifecycle_owner = 2131300574;
    public static final int view_tree_saved_state_registry_owner = 2131300575;
    public static final int view_tree_view_model_store_owner = 2131300576;
    public static final int vip_guide = 2131300579;
    public static final int visible = 2131300584;
    public static final int visible_removing_fragment_view_tag = 2131300585;
    public static final int waitUpOrDown = 2131300598;
    public static final int weal_gift_icon = 2131300612;
    public static final int weal_gift_package = 2131300613;
    public static final int weal_gift_package_btn = 2131300614;
    public static final int weal_gift_package_btn_content = 2131300615;
    public static final int weal_gift_package_btn_get = 2131300616;
    /**
     * weal_gift_package_desc1 to desc5 are 2131300617 to 2131300621, and weal_gift_package_ticket
     * follows at 2131300622. Going past desc5 by arithmetic reaches the ticket id.
     */
    public static final int weal_gift_package_desc1 = 2131300617;
    public static final int weal_gift_package_desc2 = 2131300618;
    public static final int weal_gift_package_desc3 = 2131300619;
    public static final int weal_gift_package_desc4 = 2131300620;
    public static final int weal_gift_package_desc5 = 2131300621;
    public static final int weal_gift_package_ticket = 2131300622;
    public static final int web_browser_content = 2131300624;
    public static final int webpage_popupmenu_item_divider = 2131300628;
    public static final int webpage_popupmenu_item_name = 2131300629;
    public static final int webpage_popupmenu_item_selected = 2131300630;
    public static final int webpage_popupmenu_listview = 2131300631;
    public static final int webview = 2131300635;
    public static final int white = 2131300638;
    public static final int withText = 2131300641;
    public static final int wrap = 2131300642;
    public static final int wrap_content = 2131300643;
    public static final int xlistview_header_arrow = 2131300651;
    public static final int xlistview_header_content = 2131300652;
    public static final int xlistview_header_time = 2131300655;
    public static final int xlistview_header_time_tip = 2131300656;
    /**
     * 2131300657 is the largest value in this class. From 2131296256 to here is 4401, yet the
     * class names 1202 ids, so most numbers in that span carry no name here.
     */
    public static final int xlistview_pro = 2131300657;
}
