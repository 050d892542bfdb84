package com.qq.reader.pluginmodule;

public final class R {

    public static final class id {
        public static final int skin_grid = 0x7f09cc05;
        public static final int skin_detail_price = 0x7f09cc04;
        public static final int skin_detail_name = 0x7f09cc03;
        public static final int skin_detail_img = 0x7f09cc02;
        public static final int skin_detail_desc = 0x7f09cc01;
        public static final int skin_detail_button = 0x7f09cc00;
/**
 * Integer ids, one constant per name, used to find or tag views. For example, findViewById returns
 * null when the inflated layout holds no view with the requested id. Every value is a positive
 * 32-bit int whose top 16 bits are 0x7F09. The first, 2131296257, is 0x7F090001, and the last,
 * 2131300657, is 0x7F091131. In Android's id layout, the top byte 0x7F marks the app's own
 * package, the next byte the resource type, and the low 16 bits the entry. So entries here run
 * from 1 to 4401, with gaps. Each field is static final and set from a literal, so javac copies
 * the number into every class that reads it. A class compiled against one value keeps that value
 * until it is rebuilt. The same property lets these names be case labels in a switch. Names are
 * case-sensitive and must match the spelling used in layouts and in name lookups such as
 * Resources.getIdentifier, so odd spellings here stay as they are.
 */
    /**
     * Values rise with the names in ASCII order, not in order of meaning. Upper-case letters sort
     * before lower-case ones. That is why BLUE (2131296257) comes before
     * BaseQuickAdapter_databinding_support (2131296258), and why every name led by an upper-case
     * letter comes before above (2131296289).
     */
    public static final int BLUE = 2131296257;
    public static final int BaseQuickAdapter_databinding_support = 2131296258;
    public static final int BaseQuickAdapter_dragging_support = 2131296259;
    public static final int BaseQuickAdapter_swiping_support = 2131296260;
    public static final int BaseQuickAdapter_viewholder_support = 2131296261;
    /**
     * Values are not contiguous. BaseQuickAdapter_viewholder_support is 2131296261 and CYAN is
     * 2131296263, so 2131296262 belongs to no constant in this class. Code must not step from one
     * id to another by adding or subtracting.
     */
    public static final int CYAN = 2131296263;
    public static final int GRAY = 2131296266;
    public static final int GREEN = 2131296267;
    public static final int Intelligent_color = 2131296268;
    public static final int ORANGE = 2131296270;
    public static final int PURPLE = 2131296271;
    public static final int RED = 2131296272;
    public static final int SCORE = 2131296274;
    /**
     * ShadowLayer_1 to ShadowLayer_4 are consecutive, 2131296278 to 2131296281, only because no
     * other name here sorts between them. Nothing in this class fixes that adjacency, so refer to
     * each by its own constant rather than as ShadowLayer_1 plus an offset.
     */
    public static final int ShadowLayer_1 = 2131296278;
    public static final int ShadowLayer_2 = 2131296279;
    public static final int ShadowLayer_3 = 2131296280;
    public static final int ShadowLayer_4 = 2131296281;
    public static final int YELLOW = 2131296282;
    public static final int above = 2131296289;
    public static final int accessibility_action_clickable_span = 2131296290;
    /**
     * The 32 accessibility_custom_action_N ids, N from 0 to 31, are ordered by N as text, not as a
     * number, so N cannot be turned into an id by arithmetic. For example, _0 is 2131296291 and
     * the next value, 2131296292, is _1. After that, 2131296293 is _10, while _2 is 2131296303.
     * Map an index to an id with an explicit table that lists each constant.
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
    public static final int ad_tv_label = 2131296376;
    public static final int add = 2131296377;
    public static final int adv_tag = 2131296404;
    public static final int alertTitle = 2131296428;
    public static final int all = 2131296429;
    public static final int all_note_layout = 2131296430;
    public static final int allsize_textview = 2131296431;
    public static final int always = 2131296432;
    public static final int appsize_textview = 2131296458;
    public static final int arrow = 2131296461;
    public static final int async = 2131296463;
    public static final int backPicture = 2131296528;
    public static final int barrier = 2131296536;
    public static final int base_card_xlcover_style_h3 = 2131296538;
    public static final int base_list_header = 2131296541;
    public static final int black_divider = 2131296572;
    public static final int blew = 2131296573;
    public static final int blocking = 2131296574;
    public static final int body = 2131296575;
    public static final int book_content = 2131296613;
    public static final int book_cover_tag = 2131296619;
    public static final int book_detail_divider = 2131296622;
    public static final int book_horizontal = 2131296629;
    public static final int book_to_shelf = 2131296664;
    public static final int bookinfo_action = 2131296698;
    public static final int bookinfo_action_right_arrow = 2131296699;
    public static final int bookinfo_author = 2131296700;
    public static final int bookinfo_cover = 2131296708;
    public static final int bookinfo_name = 2131296723;
    public static final int bookinfo_price = 2131296729;
    public static final int bookinfo_status = 2131296740;
    public static final int bookinfo_type = 2131296748;
    public static final int bookinfo_words = 2131296754;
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
    public static final int bt_continue_read = 2131296831;
    public static final int btn_arrow = 2131296841;
    public static final int btn_button = 2131296843;
    public static final int btn_history_item = 2131296862;
    public static final int btn_more = 2131296866;
    public static final int btn_open = 2131296870;
    public static final int btn_reader = 2131296871;
    public static final int bubble = 2131296891;
    public static final int button = 2131296893;
    public static final int buttonPanel = 2131296897;
    public static final int buttonText = 2131296898;
    public static final int buttonTitleText = 2131296899;
    public static final int button_agree = 2131296900;
    public static final int button_divider = 2131296904;
    public static final int button_reply = 2131296909;
    public static final int calendar = 2131296917;
    public static final int cancelButton = 2131296920;
    public static final int cancel_action = 2131296921;
    public static final int cancel_bg = 2131296922;
    public static final int cancel_imageview = 2131296926;
    public static final int card_layout = 2131296940;
    public static final int categorybooks_tool_selecte_all = 2131296973;
    public static final int cb_select = 2131296987;
    public static final int center = 2131296992;
    public static final int chains = 2131296995;
    public static final int checkbox = 2131297046;
    public static final int checked = 2131297047;
    public static final int choose_font_title = 2131297052;
    public static final int chronometer = 2131297059;
    public static final int circle = 2131297060;
    public static final int cl_book1 = 2131297065;
    public static final int cl_book2 = 2131297066;
    public static final int cl_book3 = 2131297067;
    public static final int cl_book4 = 2131297068;
    public static final int cl_content = 2131297071;
    public static final int cl_content1 = 2131297072;
    public static final int cl_content2 = 2131297073;
    public static final int cl_content3 = 2131297074;
    public static final int cl_content4 = 2131297075;
    public static final int cl_lcover_content1 = 2131297078;
    public static final int cl_lcover_content2 = 2131297079;
    public static final int cl_lcover_content3 = 2131297080;
    public static final int cl_tags = 2131297082;
    public static final int clamp = 2131297086;
    public static final int classic = 2131297087;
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
    public static final int cons_root = 2131297263;
    public static final int container = 2131297267;
    public static final int content = 2131297274;
    public static final int contentPanel = 2131297275;
    public static final int content_button_divider = 2131297276;
    public static final int content_container = 2131297277;
    public static final int content_layout = 2131297280;
    public static final int content_textview = 2131297282;
    public static final int content_title_container = 2131297283;
    /**
     * cover_book10 (2131297301) sits between cover_book1 (2131297300) and cover_book2
     * (2131297302), for the same text-ordering reason. So for N from 2 to 10, cover_bookN is not
     * 2131297299 plus N.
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
    public static final int decor_content_parent = 2131297333;
    public static final int default_activity_button = 2131297336;
    public static final int default_loading_text = 2131297338;
    public static final int default_progress = 2131297339;
    /**
     * defualtUpOrDown, failUpOrDown, upingOrDowning and waitUpOrDown are four distinct ids:
     * 2131297340, 2131297606, 2131300495 and 2131300598. A lookup by name has to use these exact
     * spellings.
     */
    public static final int defualtUpOrDown = 2131297340;
    public static final int dialog_button = 2131297389;
    public static final int dimensions = 2131297424;
    public static final int din_bold = 2131297425;
    public static final int direct = 2131297426;
    public static final int discount_price = 2131297430;
    public static final int discovery_divider = 2131297448;
    public static final int discovery_icon = 2131297460;
    public static final int divider = 2131297475;
    public static final int divider_inside_1 = 2131297482;
    public static final int divider_inside_2 = 2131297483;
    public static final int divider_line = 2131297484;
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
    public static final int firstFl = 2131297782;
    public static final int fl_container = 2131297792;
    public static final int fl_read_txt = 2131297800;
    public static final int follow_system_lighting = 2131297810;
    /**
     * follow_system_lighting and its _close, _open, _open_close and _tv forms are five separate
     * ids, 2131297810 to 2131297814. A lookup with one of them does not return a view declared
     * with another.
     */
    public static final int follow_system_lighting_close = 2131297811;
    public static final int follow_system_lighting_open = 2131297812;
    public static final int follow_system_lighting_open_close = 2131297813;
    public static final int follow_system_lighting_tv = 2131297814;
    public static final int font_img = 2131297816;
    public static final int font_name = 2131297817;
    public static final int font_pay = 2131297818;
    public static final int font_size = 2131297819;
    public static final int font_style_item_view_root = 2131297820;
    public static final int font_style_layout = 2131297821;
    public static final int font_style_list = 2131297822;
    public static final int forever = 2131297830;
    public static final int fragment_container_view_tag = 2131297833;
    public static final int glide_custom_view_target_tag = 2131297849;
    public static final int gone = 2131297853;
    public static final int gridview = 2131297856;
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
    public static final int image = 2131298087;
    public static final int img_arrow = 2131298101;
    public static final int img_avatar = 2131298108;
    public static final int img_avatar_mask = 2131298109;
    public static final int img_book_cover_tag = 2131298115;
    public static final int img_center = 2131298118;
    public static final int img_comment1 = 2131298121;
    public static final int img_comment2 = 2131298122;
    public static final int img_comment3 = 2131298123;
    public static final int img_comment_container = 2131298124;
    public static final int img_cover = 2131298126;
    public static final int img_cover1 = 2131298127;
    public static final int img_cover2 = 2131298128;
    public static final int img_cover3 = 2131298129;
    public static final int img_cover4 = 2131298130;
    public static final int img_icon = 2131298159;
    public static final int img_left = 2131298162;
    public static final int img_plugin_icon = 2131298185;
    /**
     * img_red_dot (2131298189), img_reddot (2131298190) and iv_red_dot (2131298389) are distinct
     * values. A layout that declares one is not matched by a lookup with another, and findViewById
     * then returns null.
     */
    public static final int img_red_dot = 2131298189;
    public static final int img_reddot = 2131298190;
    public static final int img_right = 2131298193;
    public static final int img_right_arrow = 2131298194;
    public static final int img_tag = 2131298202;
    /**
     * img_tag1, img_tag11 and img_tag12 are 2131298203 to 2131298205, and img_tag2 follows at
     * 2131298206. These are again ordered as text.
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
    public static final int img_theme_pic = 2131298213;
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
    public static final int iv_bg = 2131298331;
    public static final int iv_bg_tag = 2131298332;
    public static final int iv_book_cover = 2131298333;
    public static final int iv_classicalpage_scover = 2131298336;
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
    public static final int iv_search_association_sscover1 = 2131298394;
    public static final int iv_search_association_sscover2 = 2131298395;
    public static final int iv_search_association_sscover3 = 2131298396;
    public static final int iv_search_association_sscover4 = 2131298397;
    public static final int iv_slash = 2131298398;
    public static final int iv_switch_icon = 2131298399;
    public static final int iv_tabs_bookshelf = 2131298400;
    public static final int iv_tabs_category = 2131298401;
    public static final int iv_tabs_me = 2131298402;
    public static final int iv_tabs_recommend = 2131298403;
    public static final int just_light_close = 2131298411;
    public static final int just_light_open = 2131298412;
    public static final int just_light_open_close = 2131298413;
    public static final int just_light_setting = 2131298414;
    public static final int just_light_setting_tv = 2131298415;
    public static final int lantern_1 = 2131298421;
    public static final int lantern_2 = 2131298422;
    public static final int lantern_3 = 2131298423;
    public static final int lantern_4 = 2131298424;
    public static final int lantern_5 = 2131298425;
    public static final int layout_0 = 2131298431;
    public static final int layout_download = 2131298442;
    public static final int layout_loading = 2131298446;
    public static final int left = 2131298458;
    public static final int left_bottom = 2131298460;
    public static final int left_button = 2131298461;
    public static final int left_center = 2131298462;
    public static final int left_containter = 2131298463;
    public static final int left_top = 2131298473;
    public static final int light = 2131298475;
    public static final int line1 = 2131298484;
    public static final int line3 = 2131298492;
    public static final int linear = 2131298504;
    public static final int linearLayout = 2131298505;
    public static final int linearLayout1 = 2131298506;
    public static final int linear_menu_name = 2131298509;
    public static final int linear_menu_new = 2131298510;
    public static final int linear_menu_right = 2131298511;
    public static final int linearlayout = 2131298512;
    public static final int list = 2131298520;
    public static final int listMode = 2131298521;
    public static final int list_item = 2131298523;
    public static final int list_layout = 2131298528;
    public static final int ll_book_brief = 2131298556;
    public static final int ll_content = 2131298583;
    public static final int ll_group_rank = 2131298601;
    public static final int ll_img = 2131298606;
    public static final int ll_profile_header_title = 2131298634;
    public static final int ll_progress = 2131298635;
    public static final int ll_right_container = 2131298643;
    public static final int ll_vip_welfare = 2131298661;
    public static final int ll_vip_welfare_container = 2131298662;
    public static final int ll_vip_welfare_container_without_red_packet = 2131298663;
    public static final int loadingText = 2131298669;
    public static final int loadingView = 2131298670;
    public static final int loading_failed_layout = 2131298671;
    public static final int loading_layout = 2131298672;
    public static final int login_loading_layout = 2131298728;
    public static final int mainLL = 2131298746;
    public static final int mainPictureImg = 2131298747;
    public static final int main_radio = 2131298748;
    public static final int main_toastbar = 2131298749;
    public static final int maintab_bookstand_tip = 2131298750;
    public static final int maintab_myself_tip = 2131298752;
    public static final int maintab_web_classify_tip = 2131298753;
    public static final int maintab_web_recommend_tip = 2131298754;
    public static final int masking = 2131298757;
    public static final int media_actions = 2131298772;
    public static final int message = 2131298792;
    public static final int message_dialog_bottom_layout = 2131298795;
    public static final int message_dialog_message = 2131298796;
    public static final int message_dialog_title = 2131298797;
    public static final int middle = 2131298799;
    public static final int mirror = 2131298801;
    public static final int more = 2131298839;
    public static final int much_good_book = 2131298856;
    public static final int multiply = 2131298857;
    public static final int name_layout = 2131298862;
    public static final int name_textview = 2131298863;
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
    public static final int origin_price = 2131298958;
    public static final int packed = 2131298970;
    public static final int padding = 2131298971;
    public static final int padding_bottom = 2131298972;
    public static final int padding_top = 2131298973;
    public static final int parent = 2131298983;
    public static final int parentPanel = 2131298984;
    public static final int parting_line = 2131298986;
    public static final int pb_buy_progress = 2131298993;
    /**
     * pb_downlaod (2131298994) and pb_download (2131298995) differ by one letter and in value.
     * Both exist, so use the one the layout in use declares.
     */
    public static final int pb_downlaod = 2131298994;
    public static final int pb_download = 2131298995;
    public static final int pb_plugin = 2131298997;
    public static final int percent = 2131298999;
    public static final int plugin_button_layout = 2131299029;
    public static final int plugin_empty = 2131299030;
    public static final int plugin_install_info_progress = 2131299032;
    public static final int plugin_install_info_text = 2131299033;
    public static final int plugin_layout = 2131299035;
    public static final int plugin_list_empty = 2131299036;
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
    public static final int ratingbar = 2131299282;
    public static final int reader_dialog_top_view = 2131299302;
    public static final int readpage_topbar_popup = 2131299386;
    public static final int red_icon = 2131299411;
    public static final int refresh_intro = 2131299417;
    public static final int refresh_target_view = 2131299420;
    public static final int refresh_time = 2131299421;
    public static final int reloadText = 2131299424;
    public static final int repeat = 2131299432;
    public static final int right = 2131299491;
    public static final int right_button = 2131299498;
    public static final int right_container = 2131299499;
    public static final int right_icon = 2131299501;
    public static final int right_side = 2131299505;
    public static final int rl_vip_dayly_ticket_content = 2131299583;
    public static final int root = 2131299586;
    public static final int root_layout = 2131299588;
    public static final int root_plugin_item = 2131299589;
    public static final int root_view = 2131299590;
    public static final int round = 2131299592;
    public static final int rv_plugin = 2131299600;
    public static final int scale = 2131299609;
    public static final int screen = 2131299613;
    public static final int scrollIndicatorDown = 2131299615;
    public static final int scrollIndicatorUp = 2131299616;
    public static final int scrollView = 2131299617;
    public static final int scroll_layout = 2131299621;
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
    public static final int shadow = 2131299707;
    public static final int shortcut = 2131299714;
    public static final int singleButton = 2131299728;
    public static final int singleIcon = 2131299729;
    public static final int singleText = 2131299730;
    public static final int siyuansong = 2131299733;
    public static final int size_layout = 2131299734;
    public static final int small_tag = 2131299737;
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
    public static final int submenuarrow = 2131299782;
    public static final int submit_area = 2131299783;
    public static final int sureButton = 2131299797;
    public static final int swipe = 2131299802;
    public static final int system_light_divider = 2131299807;
    public static final int tabMode = 2131299809;
    public static final int tab_bg = 2131299810;
    public static final int tab_text = 2131299811;
    /**
     * Any value in this class can be a key for View.setTag(int, Object). That method throws
     * IllegalArgumentException when the key's top byte, key >>> 24, is below 2. Here it is 127 for
     * every value, for example 2131299814 >>> 24 = 127.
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
    public static final int textWatcher = 2131299874;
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
    public static final int titler_margin = 2131299932;
    public static final int toolbar = 2131299939;
    public static final int top = 2131299948;
    public static final int topIcon = 2131299949;
    public static final int topPanel = 2131299950;
    public static final int top_status_layout = 2131299958;
    public static final int topbannerLayout = 2131299959;
    public static final int tv_addshelf = 2131300039;
    public static final int tv_author = 2131300044;
    public static final int tv_book_cover_tag = 2131300073;
    public static final int tv_book_name = 2131300086;
    public static final int tv_bottom = 2131300098;
    public static final int tv_bought = 2131300100;
    public static final int tv_buy_state_desc = 2131300101;
    public static final int tv_category = 2131300103;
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
    public static final int tv_copyright = 2131300151;
    public static final int tv_count = 2131300157;
    public static final int tv_count_agree = 2131300158;
    public static final int tv_count_comment = 2131300159;
    public static final int tv_count_reply = 2131300161;
    /**
     * tv_coverTag (2131300164) and tv_cover_tag (2131300165) differ only in case and an
     * underscore, and they are separate ids. 'T' sorts before '_' in ASCII, which sets their
     * order.
     */
    public static final int tv_coverTag = 2131300164;
    public static final int tv_cover_tag = 2131300165;
    public static final int tv_current_size = 2131300166;
    public static final int tv_desc = 2131300175;
    public static final int tv_discount_desc = 2131300184;
    public static final int tv_download = 2131300190;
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
    public static final int tv_next = 2131300258;
    public static final int tv_origin_price = 2131300275;
    public static final int tv_pay = 2131300278;
    public static final int tv_plugin_name = 2131300290;
    public static final int tv_plugin_prompt = 2131300291;
    public static final int tv_plugin_size = 2131300292;
    public static final int tv_plugin_status = 2131300293;
    /**
     * Line order here departs from the ASCII order the values follow. tv_puglin_info is 2131300304
     * and tv_publishtime is 2131300303, because "pub" sorts before "pug". Reading top to bottom is
     * therefore not a reliable way to find neighbouring values.
     */
    public static final int tv_puglin_info = 2131300304;
    public static final int tv_publishtime = 2131300303;
    public static final int tv_rabate = 2131300305;
    public static final int tv_rank_title = 2131300309;
    public static final int tv_ranking = 2131300310;
    public static final int tv_ranking_for_search = 2131300311;
    public static final int tv_rating_score = 2131300312;
    public static final int tv_read_process = 2131300316;
    public static final int tv_read_txt = 2131300319;
    public static final int tv_readtimes = 2131300320;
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
    public static final int tv_show_all = 2131300356;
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
    public static final int tv_tag1_unit = 2131300383;
    public static final int tv_tag2 = 2131300384;
    public static final int tv_tag3 = 2131300388;
    public static final int tv_tag4 = 2131300392;
    public static final int tv_tag_top = 2131300393;
    public static final int tv_text = 2131300395;
    public static final int tv_text1 = 2131300396;
    public static final int tv_text11 = 2131300397;
    public static final int tv_text12 = 2131300398;
    /**
     * tv_text1_1 (2131300399) comes after tv_text12 (2131300398), because '_' is above the digits
     * in ASCII. The tv_textN_M and tv_textNM families interleave, so neither can be indexed by
     * arithmetic.
     */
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
    public static final int tv_theme_name = 2131300415;
    public static final int tv_theme_price = 2131300418;
    public static final int tv_time = 2131300427;
    public static final int tv_title = 2131300433;
    public static final int tv_title1 = 2131300434;
    public static final int tv_title2 = 2131300435;
    public static final int tv_title3 = 2131300436;
    public static final int tv_title4 = 2131300437;
    public static final int tv_title_img = 2131300438;
    public static final int tv_title_tag = 2131300441;
    public static final int tv_total_size = 2131300442;
    public static final int tv_type = 2131300447;
    public static final int tv_user_intro = 2131300459;
    public static final int tv_vip_dayly_ticket_amout = 2131300465;
    public static final int tv_vip_dayly_ticket_title = 2131300466;
    public static final int tv_vip_red_packet_amout = 2131300472;
    public static final int tv_vip_red_packet_title = 2131300473;
    public static final int tv_weekly_activity_count = 2131300475;
    public static final int txt_tab_badge = 2131300487;
    public static final int unchecked = 2131300489;
    public static final int uniform = 2131300491;
    public static final int up = 2131300493;
    public static final int upingOrDowning = 2131300495;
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
    public static final int view_load_end = 2131300569;
    public static final int view_load_end_bottom = 2131300570;
    public static final int view_load_fail = 2131300571;
    public static final int view_tree_lifecycle_owner = 2131300574;
    public static final int view_tree_saved_state_registry_owner = 2131300575;
    public static final int view_tree_view_model_store_owner = 2131300576;
    public static final int visible_removing_fragment_view_tag = 2131300585;
    public static final int waitUpOrDown = 2131300598;
    public static final int webpage_popupmenu_item_divider = 2131300628;
    public static final int webpage_popupmenu_item_name = 2131300629;
    public static final int webpage_popupmenu_item_selected = 2131300630;
    public static final int webpage_popupmenu_listview = 2131300631;
    public static final int webview = 2131300635;
    public static final int white = 2131300638;
    public static final int wrap = 2131300642;
    public static final int wrap_content = 2131300643;
    public static final int xlistview_header_arrow = 2131300651;
    public static final int xlistview_header_content = 2131300652;
    public static final int xlistview_header_time = 2131300655;
    public static final int xlistview_header_time_tip = 2131300656;
    /**
     * This is the largest value, 2131300657 = 0x7F091131. It is 4400 above the first value,
     * 2131296257, yet the class holds 842 constants, so most numbers in that span belong to no
     * name here.
     */
    public static final int xlistview_pro = 2131300657;
    }

    public static final class string {
        public static final int plugin_skin_buy = 0x7f0fcc00;
/**
 * Maps each string resource name to the integer id that Android resource lookups such as
 * getString(int) expect. Every id here has the same upper half, 0x7f0f. Within the class, the
 * lower half rises in the same order as the names are listed, so an id that is out of place stands
 * out against its neighbours. There are two kinds of field. Fields given a value on their own line
 * are compile-time constants, and their numbers are copied into every class compiled against them.
 * Fields left blank get their value in the static block at the end and are read from this class at
 * run time.
 */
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

    public static final class anim {
        public static final int slide_out_left = 0x7f020003;
        public static final int slide_in_right = 0x7f020002;
    }

    public static final class layout {
        public static final int dialog_plugin_download = 0x7f0cfa01;
        public static final int theme_list_grid_ui = 0x7f0ccc02;
        public static final int skin_list_layout = 0x7f0ccc01;
        public static final int native_skin_detail_layout = 0x7f0ccc00;
        public static final int plug_in_font_style = 0x7f0cbc03;
        public static final int layout_plugin_item = 0x7f0cbc02;
        public static final int layout_plugin_font_item = 0x7f0cbc01;
        public static final int activity_plugin_list = 0x7f0cbc00;
        public static final int activity_plugin_download = 0x7f0c04c7;
    }

    public static final class color {
        public static final int text_color_c104 = 0x7f060550;
        public static final int list_common_divider = 0x7f06038d;
        public static final int basebutton_style3_textcolor_selector = 0x7f06004b;
    }

    public static final class drawable {
        public static final int icon_notify_small = 0x7f084000;
        public static final int skin_default_img = 0x7f08cc01;
        public static final int plugin_skin_default_bg = 0x7f08cc00;
        public static final int selector_round_button_small = 0x7f08bc01;
        public static final int bg_button_gray_selector = 0x7f080b24;
        public static final int bg_button_gray_disable = 0x7f08bc00;
    }
}
