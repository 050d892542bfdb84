package huawei.widget.hwbutton;

public final class R {

    public static final class attr {
/**
 * Attribute ids; R$styleable.HwTextView holds only the first two, not hwColumnEnabled.
 */
    public static final int hwAutoSizeMinTextSize = 2130969078;
    public static final int hwAutoSizeStepGranularity = 2130969079;
    public static final int hwColumnEnabled = 2130969080;
    }

    public static final class color {
/**
 * Each constant is a static final int, so javac copies its value into every class that reads it.
 * After the resource table is regenerated, every user must be recompiled, or it keeps the old
 * number.
 */
    /**
     * Ids rise by one per entry in the order of the names: emui_accent is 2131100071 and
     * emui_accent_dark is 2131100072. An id is therefore tied to the resource table it was built
     * with, not to the name alone.
     */
    public static final int emui_accent = 2131100071;
    public static final int emui_accent_dark = 2131100072;
    public static final int emui_accent_inverse = 2131100073;
    public static final int emui_accent_inverse_dark = 2131100074;
    public static final int emui_accent_inverse_translucent = 2131100075;
    public static final int emui_accent_pressed = 2131100076;
    public static final int emui_accent_pressed_dark = 2131100077;
    public static final int emui_accent_pressed_translucent = 2131100078;
    public static final int emui_accent_translucent = 2131100079;
    /**
     * emui_black and emui_white (2131100297) stand alone, with no _dark or _translucent entry.
     */
    public static final int emui_black = 2131100080;
    public static final int emui_button_default = 2131100081;
    public static final int emui_button_default_dark = 2131100082;
    public static final int emui_button_default_disabled = 2131100083;
    public static final int emui_button_default_disabled_dark = 2131100084;
    public static final int emui_button_default_disabled_translucent = 2131100085;
    public static final int emui_button_default_translucent = 2131100086;
    public static final int emui_card_bg = 2131100087;
    public static final int emui_card_bg_dark = 2131100088;
    public static final int emui_card_bg_translucent = 2131100089;
    public static final int emui_clickeffic_default_color = 2131100090;
    public static final int emui_clickeffic_default_color_dark = 2131100091;
    public static final int emui_clickeffic_default_color_translucent = 2131100092;
    public static final int emui_color_1 = 2131100093;
    /**
     * Names sort by character, not by number. Digits sort before "_", so emui_color_10
     * (2131100094) and emui_color_11 come before emui_color_1_dark (2131100100).
     */
    public static final int emui_color_10 = 2131100094;
    public static final int emui_color_10_dark = 2131100095;
    public static final int emui_color_10_translucent = 2131100096;
    public static final int emui_color_11 = 2131100097;
    public static final int emui_color_11_dark = 2131100098;
    public static final int emui_color_11_translucent = 2131100099;
    /**
     * emui_color_1 is 2131100093, but its _dark and _translucent variants are 2131100100 and
     * 2131100101. A variant id cannot be reached by adding a fixed offset to its base id.
     */
    public static final int emui_color_1_dark = 2131100100;
    public static final int emui_color_1_translucent = 2131100101;
    public static final int emui_color_2 = 2131100102;
    public static final int emui_color_2_dark = 2131100103;
    public static final int emui_color_2_translucent = 2131100104;
    public static final int emui_color_3 = 2131100105;
    public static final int emui_color_3_dark = 2131100106;
    public static final int emui_color_3_translucent = 2131100107;
    public static final int emui_color_4 = 2131100108;
    public static final int emui_color_4_dark = 2131100109;
    public static final int emui_color_4_translucent = 2131100110;
    public static final int emui_color_5 = 2131100111;
    public static final int emui_color_5_dark = 2131100112;
    public static final int emui_color_5_translucent = 2131100113;
    public static final int emui_color_6 = 2131100114;
    public static final int emui_color_6_dark = 2131100115;
    public static final int emui_color_6_translucent = 2131100116;
    public static final int emui_color_7 = 2131100117;
    public static final int emui_color_7_dark = 2131100118;
    public static final int emui_color_7_translucent = 2131100119;
    public static final int emui_color_8 = 2131100120;
    public static final int emui_color_8_dark = 2131100121;
    public static final int emui_color_8_translucent = 2131100122;
    public static final int emui_color_9 = 2131100123;
    public static final int emui_color_9_dark = 2131100124;
    public static final int emui_color_9_translucent = 2131100125;
    public static final int emui_color_bg = 2131100126;
    public static final int emui_color_bg_dark = 2131100127;
    /**
     * emui_color_bg_floating sits between the _dark and _translucent entries ('f' sorts before
     * 't') and has no variants of its own.
     */
    public static final int emui_color_bg_floating = 2131100128;
    public static final int emui_color_bg_translucent = 2131100129;
    public static final int emui_color_connected = 2131100130;
    public static final int emui_color_connected_dark = 2131100131;
    public static final int emui_color_connected_translucent = 2131100132;
    public static final int emui_color_divider_horizontal = 2131100133;
    public static final int emui_color_divider_horizontal_dark = 2131100134;
    public static final int emui_color_divider_horizontal_translucent = 2131100135;
    public static final int emui_color_fg = 2131100136;
    public static final int emui_color_fg_dark = 2131100137;
    public static final int emui_color_fg_inverse = 2131100138;
    public static final int emui_color_fg_inverse_dark = 2131100139;
    /**
     * emui_color_fg_inverse_dark_disable (2131100140) and emui_color_fg_inverse_disable_dark
     * (2131100142) are two separate ids with the suffixes in opposite order. A lookup must use the
     * exact name, since the two ids differ.
     */
    public static final int emui_color_fg_inverse_dark_disable = 2131100140;
    public static final int emui_color_fg_inverse_disable = 2131100141;
    public static final int emui_color_fg_inverse_disable_dark = 2131100142;
    public static final int emui_color_fg_inverse_disable_translucent = 2131100143;
    public static final int emui_color_fg_inverse_translucent = 2131100144;
    /**
     * This entry likewise coexists with emui_color_fg_inverse_disable_translucent (2131100143) as
     * a distinct id.
     */
    public static final int emui_color_fg_inverse_translucent_disable = 2131100145;
    public static final int emui_color_fg_translucent = 2131100146;
    /**
     * The gray scale has no _dark or _translucent entries. emui_color_gray_10 (2131100148) sorts
     * before emui_color_gray_2 for the same character-order reason as emui_color_10.
     */
    public static final int emui_color_gray_1 = 2131100147;
    public static final int emui_color_gray_10 = 2131100148;
    public static final int emui_color_gray_2 = 2131100149;
    public static final int emui_color_gray_3 = 2131100150;
    public static final int emui_color_gray_4 = 2131100151;
    public static final int emui_color_gray_5 = 2131100152;
    public static final int emui_color_gray_6 = 2131100153;
    public static final int emui_color_gray_7 = 2131100154;
    public static final int emui_color_gray_8 = 2131100155;
    public static final int emui_color_gray_9 = 2131100156;
    public static final int emui_color_handup = 2131100157;
    public static final int emui_color_handup_dark = 2131100158;
    public static final int emui_color_handup_translucent = 2131100159;
    public static final int emui_color_list_divider = 2131100160;
    public static final int emui_color_list_divider_dark = 2131100161;
    public static final int emui_color_list_divider_translucent = 2131100162;
    public static final int emui_color_primary = 2131100163;
    public static final int emui_color_primary_dark = 2131100164;
    public static final int emui_color_primary_translucent = 2131100165;
    public static final int emui_color_secondary = 2131100166;
    public static final int emui_color_secondary_dark = 2131100167;
    public static final int emui_color_secondary_translucent = 2131100168;
    public static final int emui_color_subheader_divider = 2131100169;
    public static final int emui_color_subheader_divider_dark = 2131100170;
    public static final int emui_color_subheader_divider_translucent = 2131100171;
    public static final int emui_color_tertiary = 2131100172;
    public static final int emui_color_tertiary_dark = 2131100173;
    public static final int emui_color_tertiary_translucent = 2131100174;
    public static final int emui_color_text_highlight = 2131100175;
    public static final int emui_color_text_highlight_dark = 2131100176;
    public static final int emui_color_text_highlight_translucent = 2131100177;
    public static final int emui_color_text_primary = 2131100178;
    public static final int emui_color_text_primary_dark = 2131100179;
    public static final int emui_color_text_primary_translucent = 2131100180;
    public static final int emui_color_text_secondary = 2131100181;
    public static final int emui_color_text_secondary_dark = 2131100182;
    public static final int emui_color_text_secondary_translucent = 2131100183;
    public static final int emui_color_text_tertiary = 2131100184;
    public static final int emui_color_text_tertiary_dark = 2131100185;
    public static final int emui_color_text_tertiary_translucent = 2131100186;
    public static final int emui_color_warning = 2131100187;
    public static final int emui_color_warning_dark = 2131100188;
    public static final int emui_color_warning_translucent = 2131100189;
    public static final int emui_control_highlight = 2131100190;
    public static final int emui_control_highlight_dark = 2131100191;
    public static final int emui_control_highlight_translucent = 2131100192;
    public static final int emui_control_normal = 2131100193;
    public static final int emui_control_normal_dark = 2131100194;
    public static final int emui_control_normal_disabled = 2131100195;
    public static final int emui_control_normal_disabled_dark = 2131100196;
    public static final int emui_control_normal_disabled_translucent = 2131100197;
    public static final int emui_control_normal_translucent = 2131100198;
    public static final int emui_fab_bg_normal = 2131100199;
    public static final int emui_fab_bg_normal_dark = 2131100200;
    public static final int emui_fab_bg_normal_translucent = 2131100201;
    public static final int emui_fab_bg_pressed = 2131100202;
    public static final int emui_fab_bg_pressed_dark = 2131100203;
    public static final int emui_fab_bg_pressed_translucent = 2131100204;
    public static final int emui_fab_icon = 2131100205;
    public static final int emui_fab_icon_dark = 2131100206;
    public static final int emui_fab_icon_translucent = 2131100207;
    public static final int emui_functional_blue = 2131100208;
    public static final int emui_functional_blue_dark = 2131100209;
    /**
     * Here too _disable follows _dark or _translucent, unlike emui_color_fg_inverse_disable_dark.
     */
    public static final int emui_functional_blue_dark_disable = 2131100210;
    public static final int emui_functional_blue_disable = 2131100211;
    public static final int emui_functional_blue_inverse = 2131100212;
    public static final int emui_functional_blue_inverse_dark = 2131100213;
    public static final int emui_functional_blue_inverse_translucent = 2131100214;
    public static final int emui_functional_blue_translucent = 2131100215;
    public static final int emui_functional_blue_translucent_disable = 2131100216;
    /**
     * emui_functional_green has no _dark or _translucent entry, unlike its blue and red
     * neighbours. A base name may have no theme variants at all.
     */
    public static final int emui_functional_green = 2131100217;
    public static final int emui_functional_red = 2131100218;
    public static final int emui_functional_red_dark = 2131100219;
    public static final int emui_functional_red_translucent = 2131100220;
    public static final int emui_list_separator_text = 2131100221;
    public static final int emui_list_separator_text_dark = 2131100222;
    public static final int emui_list_separator_text_translucent = 2131100223;
    public static final int emui_primary = 2131100224;
    public static final int emui_primary_dark = 2131100225;
    public static final int emui_primary_inverse = 2131100226;
    public static final int emui_primary_inverse_dark = 2131100227;
    public static final int emui_primary_inverse_translucent = 2131100228;
    public static final int emui_primary_translucent = 2131100229;
    /**
     * The emui_selector_* entries are plain int ids like every other color here. Nothing in this
     * class tells a selector apart from a single color.
     */
    public static final int emui_selector_button_default = 2131100230;
    public static final int emui_selector_button_default_dark = 2131100231;
    public static final int emui_selector_button_default_translucent = 2131100232;
    public static final int emui_selector_color_primary = 2131100233;
    public static final int emui_selector_color_primary_dark = 2131100234;
    public static final int emui_selector_color_primary_translucent = 2131100235;
    public static final int emui_selector_color_secondary = 2131100236;
    public static final int emui_selector_color_secondary_dark = 2131100237;
    public static final int emui_selector_color_secondary_translucent = 2131100238;
    public static final int emui_selector_color_tertiary = 2131100239;
    public static final int emui_selector_color_tertiary_dark = 2131100240;
    public static final int emui_selector_color_tertiary_translucent = 2131100241;
    public static final int emui_selector_control_normal = 2131100242;
    public static final int emui_selector_control_normal_dark = 2131100243;
    public static final int emui_selector_control_normal_translucent = 2131100244;
    public static final int emui_selector_text_color_highlight = 2131100245;
    public static final int emui_selector_text_color_highlight_dark = 2131100246;
    public static final int emui_selector_text_color_highlight_translucent = 2131100247;
    public static final int emui_selector_text_primary = 2131100248;
    public static final int emui_selector_text_primary_dark = 2131100249;
    public static final int emui_selector_text_primary_disable_only = 2131100250;
    public static final int emui_selector_text_primary_disable_only_dark = 2131100251;
    public static final int emui_selector_text_primary_disable_only_translucent = 2131100252;
    public static final int emui_selector_text_primary_inverse_disable_only = 2131100253;
    public static final int emui_selector_text_primary_inverse_disable_only_dark = 2131100254;
    public static final int emui_selector_text_primary_inverse_disable_only_translucent = 2131100255;
    public static final int emui_selector_text_primary_nodisable = 2131100256;
    public static final int emui_selector_text_primary_nodisable_dark = 2131100257;
    public static final int emui_selector_text_primary_nodisable_translucent = 2131100258;
    public static final int emui_selector_text_primary_translucent = 2131100259;
    public static final int emui_selector_text_secondary = 2131100260;
    public static final int emui_selector_text_secondary_dark = 2131100261;
    public static final int emui_selector_text_secondary_nodisable = 2131100262;
    public static final int emui_selector_text_secondary_nodisable_dark = 2131100263;
    public static final int emui_selector_text_secondary_nodisable_translucent = 2131100264;
    public static final int emui_selector_text_secondary_translucent = 2131100265;
    public static final int emui_selector_text_tertiary = 2131100266;
    public static final int emui_selector_text_tertiary_dark = 2131100267;
    public static final int emui_selector_text_tertiary_translucent = 2131100268;
    /**
     * This name exists only with the _dark suffix; there is no base
     * emui_text_alert_dialog_list_item id in this class.
     */
    public static final int emui_text_alert_dialog_list_item_dark = 2131100269;
    public static final int emui_text_disabled = 2131100270;
    public static final int emui_text_disabled_dark = 2131100271;
    public static final int emui_text_disabled_translucent = 2131100272;
    public static final int emui_text_highlight_inverse = 2131100273;
    public static final int emui_text_highlight_inverse_dark = 2131100274;
    public static final int emui_text_highlight_inverse_translucent = 2131100275;
    public static final int emui_text_hint = 2131100276;
    public static final int emui_text_hint_dark = 2131100277;
    public static final int emui_text_hint_inverse = 2131100278;
    public static final int emui_text_hint_inverse_dark = 2131100279;
    public static final int emui_text_hint_inverse_translucent = 2131100280;
    public static final int emui_text_hint_translucent = 2131100281;
    public static final int emui_text_inverse_disable = 2131100282;
    public static final int emui_text_inverse_disable_dark = 2131100283;
    public static final int emui_text_inverse_disable_translucent = 2131100284;
    public static final int emui_text_primary = 2131100285;
    public static final int emui_text_primary_dark = 2131100286;
    public static final int emui_text_primary_inverse = 2131100287;
    public static final int emui_text_primary_inverse_dark = 2131100288;
    public static final int emui_text_primary_inverse_translucent = 2131100289;
    public static final int emui_text_primary_translucent = 2131100290;
    public static final int emui_text_secondary_inverse = 2131100291;
    public static final int emui_text_secondary_inverse_dark = 2131100292;
    public static final int emui_text_secondary_inverse_translucent = 2131100293;
    public static final int emui_text_tertiary_inverse = 2131100294;
    public static final int emui_text_tertiary_inverse_dark = 2131100295;
    public static final int emui_text_tertiary_inverse_translucent = 2131100296;
    public static final int emui_white = 2131100297;
    /**
     * The hwbutton_* ids start at 2131100515, which is 218 above emui_white (2131100297). The ids
     * are not contiguous across the class, so none can be counted from the first entry.
     */
    public static final int hwbutton_text_emphasize_emui = 2131100515;
    public static final int hwbutton_text_emphasize_emui_dark = 2131100516;
    public static final int hwbutton_text_emphasize_emui_translucent = 2131100517;
    public static final int hwbutton_text_normal_emui = 2131100518;
    public static final int hwbutton_text_normal_emui_dark = 2131100519;
    public static final int hwbutton_text_normal_emui_translucent = 2131100520;
    }

    public static final class dimen {
/**
 * Same rules as the color ids: the values are static final and inlined by javac, so callers must
 * be rebuilt together with the resource table.
 */
    public static final int download_bar_height = 2131165693;
    public static final int download_bar_item_icon_size = 2131165694;
    public static final int download_bar_item_min_text = 2131165695;
    public static final int download_bar_item_text = 2131165696;
    /**
     * The corner radius entries run from 2131165728 to 2131165734 in character order of their
     * names, not in order of size.
     */
    public static final int emui_corner_radius_grid = 2131165728;
    public static final int emui_corner_radius_icon = 2131165729;
    public static final int emui_corner_radius_large = 2131165730;
    public static final int emui_corner_radius_mediums = 2131165731;
    public static final int emui_corner_radius_notification = 2131165732;
    public static final int emui_corner_radius_small = 2131165733;
    public static final int emui_corner_radius_xsmal = 2131165734;
    public static final int emui_dimens_card_end = 2131165735;
    public static final int emui_dimens_card_middle = 2131165736;
    public static final int emui_dimens_card_start = 2131165737;
    public static final int emui_dimens_default_bottom_fixed = 2131165738;
    public static final int emui_dimens_default_bottom_flexible = 2131165739;
    public static final int emui_dimens_default_end = 2131165740;
    public static final int emui_dimens_default_start = 2131165741;
    public static final int emui_dimens_default_top = 2131165742;
    public static final int emui_dimens_element_horizontal_large = 2131165743;
    public static final int emui_dimens_element_horizontal_middle = 2131165744;
    public static final int emui_dimens_element_vertical_large = 2131165745;
    public static final int emui_dimens_element_vertical_middle = 2131165746;
    public static final int emui_dimens_max_end = 2131165747;
    public static final int emui_dimens_max_start = 2131165748;
    public static final int emui_dimens_text_horizontal = 2131165749;
    public static final int emui_dimens_text_margin_fifth = 2131165750;
    public static final int emui_dimens_text_margin_fourth = 2131165751;
    public static final int emui_dimens_text_margin_primary = 2131165752;
    public static final int emui_dimens_text_margin_secondary = 2131165753;
    public static final int emui_dimens_text_margin_tertiary = 2131165754;
    public static final int emui_dimens_text_vertical = 2131165755;
    public static final int emui_disabled_alpha = 2131165756;
    public static final int emui_disabled_alpha_dark = 2131165757;
    public static final int emui_disabled_alpha_translucent = 2131165758;
    public static final int emui_divider_alpha = 2131165759;
    public static final int emui_divider_alpha_dark = 2131165760;
    public static final int emui_divider_alpha_translucent = 2131165761;
    public static final int emui_highlight_bg_alpha = 2131165762;
    public static final int emui_highlight_bg_alpha_dark = 2131165763;
    public static final int emui_highlight_bg_alpha_translucent = 2131165764;
    public static final int emui_master_body_1 = 2131165765;
    public static final int emui_master_body_2 = 2131165766;
    public static final int emui_master_caption_1 = 2131165767;
    public static final int emui_master_caption_2 = 2131165768;
    public static final int emui_master_display_1 = 2131165769;
    public static final int emui_master_display_2 = 2131165770;
    public static final int emui_master_display_3 = 2131165771;
    public static final int emui_master_display_4 = 2131165772;
    public static final int emui_master_display_5 = 2131165773;
    public static final int emui_master_subtitle = 2131165774;
    public static final int emui_master_title_1 = 2131165775;
    public static final int emui_master_title_2 = 2131165776;
    public static final int emui_normal_bg_alpha = 2131165777;
    public static final int emui_normal_bg_alpha_dark = 2131165778;
    public static final int emui_normal_bg_alpha_translucent = 2131165779;
    public static final int emui_primary_content_alpha = 2131165780;
    public static final int emui_primary_content_alpha_dark = 2131165781;
    public static final int emui_primary_content_alpha_translucent = 2131165782;
    public static final int emui_secondary_content_alpha = 2131165783;
    public static final int emui_secondary_content_alpha_dark = 2131165784;
    public static final int emui_secondary_content_alpha_translucent = 2131165785;
    public static final int emui_tertiary_content_alpha = 2131165786;
    public static final int emui_tertiary_content_alpha_dark = 2131165787;
    public static final int emui_tertiary_content_alpha_translucent = 2131165788;
    public static final int emui_text_size_body1 = 2131165789;
    public static final int emui_text_size_body2 = 2131165790;
    public static final int emui_text_size_body3 = 2131165791;
    public static final int emui_text_size_button1 = 2131165792;
    public static final int emui_text_size_button2 = 2131165793;
    public static final int emui_text_size_caption = 2131165794;
    public static final int emui_text_size_headline1 = 2131165795;
    public static final int emui_text_size_headline2 = 2131165796;
    public static final int emui_text_size_headline3 = 2131165797;
    public static final int emui_text_size_headline4 = 2131165798;
    public static final int emui_text_size_headline5 = 2131165799;
    public static final int emui_text_size_headline6 = 2131165800;
    public static final int emui_text_size_headline7 = 2131165801;
    public static final int emui_text_size_overline = 2131165802;
    public static final int emui_text_size_space_large = 2131165803;
    public static final int emui_text_size_space_short = 2131165804;
    public static final int emui_text_size_subtitle1 = 2131165805;
    public static final int emui_text_size_subtitle2 = 2131165806;
    public static final int emui_text_size_subtitle3 = 2131165807;
    public static final int emui_tips_bg_alpha = 2131165808;
    public static final int emui_tips_bg_alpha_dark = 2131165809;
    public static final int emui_tips_bg_alpha_translucent = 2131165810;
    /**
     * The hwbutton dimen ids start at 2131166048, well after emui_tips_bg_alpha_translucent
     * (2131165810), so these ids are not contiguous either.
     */
    public static final int hwbutton_emui_borderless_button_min_height = 2131166048;
    public static final int hwbutton_emui_min_height = 2131166049;
    public static final int hwbutton_emui_small_button_min_height = 2131166050;
    public static final int linespacing_l = 2131166102;
    public static final int linespacing_m = 2131166103;
    public static final int linespacing_s = 2131166104;
    /**
     * margin_l is 2131166197 and margin_m is 2131166199, a step of two, while margin_m to margin_s
     * is a step of one. Gaps occur even between neighbouring names, so one id is never derived
     * from another.
     */
    public static final int margin_l = 2131166197;
    public static final int margin_m = 2131166199;
    public static final int margin_s = 2131166200;
    /**
     * margin_xl and margin_xs (2131166205, 2131166206) come after margin_s by character order, not
     * by size.
     */
    public static final int margin_xl = 2131166205;
    public static final int margin_xs = 2131166206;
    /**
     * The padding_* ids run 2131166289 to 2131166293 without a gap, yet the same character order
     * puts padding_xl after padding_s.
     */
    public static final int padding_l = 2131166289;
    public static final int padding_m = 2131166290;
    public static final int padding_s = 2131166291;
    public static final int padding_xl = 2131166292;
    public static final int padding_xs = 2131166293;
    /**
     * The radius entries follow the same order, 2131166334 to 2131166336.
     */
    public static final int radius_l = 2131166334;
    public static final int radius_m = 2131166335;
    public static final int radius_s = 2131166336;
    }

    public static final class drawable {
/**
 * Drawable ids, inlined like the other R constants. The big and small sets mirror each other. The
 * filled drawables have disable, normal and pressed states. The stroked drawables have a base name
 * plus _disable and _pressed.
 */
    public static final int hwbutton_big_bg_filled_disable = 2131232210;
    public static final int hwbutton_big_bg_filled_disable_dark = 2131232211;
    public static final int hwbutton_big_bg_filled_disable_translucent = 2131232212;
    public static final int hwbutton_big_bg_filled_normal = 2131232213;
    public static final int hwbutton_big_bg_filled_normal_dark = 2131232214;
    public static final int hwbutton_big_bg_filled_normal_translucent = 2131232215;
    public static final int hwbutton_big_bg_filled_pressed = 2131232216;
    public static final int hwbutton_big_bg_filled_pressed_dark = 2131232217;
    public static final int hwbutton_big_bg_filled_pressed_translucent = 2131232218;
    /**
     * The stroked normal state is named without a _normal token, unlike
     * hwbutton_big_bg_filled_normal. Stroked and filled names cannot be formed the same way.
     */
    public static final int hwbutton_big_bg_stroked = 2131232219;
    public static final int hwbutton_big_bg_stroked_dark = 2131232220;
    public static final int hwbutton_big_bg_stroked_disable = 2131232221;
    public static final int hwbutton_big_bg_stroked_disable_dark = 2131232222;
    public static final int hwbutton_big_bg_stroked_disable_translucent = 2131232223;
    public static final int hwbutton_big_bg_stroked_pressed = 2131232224;
    public static final int hwbutton_big_bg_stroked_pressed_dark = 2131232225;
    public static final int hwbutton_big_bg_stroked_pressed_translucent = 2131232226;
    public static final int hwbutton_big_bg_stroked_translucent = 2131232227;
    /**
     * hwbutton_borderless_emui and hwbutton_text_btn_pressed each have a _dark entry but no
     * _translucent one.
     */
    public static final int hwbutton_borderless_emui = 2131232228;
    public static final int hwbutton_borderless_emui_dark = 2131232229;
    public static final int hwbutton_default_emui = 2131232230;
    public static final int hwbutton_default_emui_dark = 2131232231;
    public static final int hwbutton_default_emui_translucent = 2131232232;
    public static final int hwbutton_emphasize_emui = 2131232233;
    public static final int hwbutton_emphasize_emui_dark = 2131232234;
    public static final int hwbutton_emphasize_emui_translucent = 2131232235;
    public static final int hwbutton_small_bg_filled_disable = 2131232236;
    public static final int hwbutton_small_bg_filled_disable_dark = 2131232237;
    public static final int hwbutton_small_bg_filled_disable_translucent = 2131232238;
    public static final int hwbutton_small_bg_filled_normal = 2131232239;
    public static final int hwbutton_small_bg_filled_normal_dark = 2131232240;
    public static final int hwbutton_small_bg_filled_normal_translucent = 2131232241;
    public static final int hwbutton_small_bg_filled_pressed = 2131232242;
    public static final int hwbutton_small_bg_filled_pressed_dark = 2131232243;
    public static final int hwbutton_small_bg_filled_pressed_translucent = 2131232244;
    public static final int hwbutton_small_bg_stroked = 2131232245;
    public static final int hwbutton_small_bg_stroked_dark = 2131232246;
    public static final int hwbutton_small_bg_stroked_disable = 2131232247;
    public static final int hwbutton_small_bg_stroked_disable_dark = 2131232248;
    public static final int hwbutton_small_bg_stroked_disable_translucent = 2131232249;
    public static final int hwbutton_small_bg_stroked_pressed = 2131232250;
    public static final int hwbutton_small_bg_stroked_pressed_dark = 2131232251;
    public static final int hwbutton_small_bg_stroked_pressed_translucent = 2131232252;
    public static final int hwbutton_small_bg_stroked_translucent = 2131232253;
    public static final int hwbutton_small_emphasize_emui = 2131232254;
    public static final int hwbutton_small_emphasize_emui_dark = 2131232255;
    public static final int hwbutton_small_emphasize_emui_translucent = 2131232256;
    public static final int hwbutton_small_emui = 2131232257;
    public static final int hwbutton_small_emui_dark = 2131232258;
    public static final int hwbutton_small_emui_translucent = 2131232259;
    public static final int hwbutton_text_btn_pressed = 2131232260;
    public static final int hwbutton_text_btn_pressed_dark = 2131232261;
    }

    public static final class string {
/**
 * String ids; being static final, callers hold copies of these values until rebuilt.
 */
    public static final int app_name = 2131689648;
    public static final int emui_text_font_family_medium = 2131690469;
    public static final int emui_text_font_family_regular = 2131690470;
    }

    public static final class style {
/**
 * Emui_Widget sorts first because 'E' precedes 'W'. The HwButton styles come in five forms under
 * three prefixes: plain, Borderless, Emphasize, Small and Small_Emphasize.
 */
    public static final int Emui_Widget = 2131755451;
    public static final int Widget_Emui_Dark_Emphasize_HwButton = 2131755862;
    public static final int Widget_Emui_Dark_Emphasize_HwButton_Borderless = 2131755863;
    public static final int Widget_Emui_Dark_Emphasize_HwButton_Emphasize = 2131755864;
    public static final int Widget_Emui_Dark_Emphasize_HwButton_Small = 2131755865;
    public static final int Widget_Emui_Dark_Emphasize_HwButton_Small_Emphasize = 2131755866;
    public static final int Widget_Emui_Dark_HwButton = 2131755867;
    public static final int Widget_Emui_Dark_HwButton_Borderless = 2131755868;
    public static final int Widget_Emui_Dark_HwButton_Emphasize = 2131755869;
    public static final int Widget_Emui_Dark_HwButton_Small = 2131755870;
    public static final int Widget_Emui_Dark_HwButton_Small_Emphasize = 2131755871;
    public static final int Widget_Emui_HwButton = 2131755877;
    public static final int Widget_Emui_HwButton_Borderless = 2131755878;
    public static final int Widget_Emui_HwButton_Emphasize = 2131755879;
    public static final int Widget_Emui_HwButton_Small = 2131755880;
    public static final int Widget_Emui_HwButton_Small_Emphasize = 2131755881;
    }

    public static final class styleable {
    /**
     * Each index is the position of its attribute in HwTextView below. Reorder the array and these
     * constants together.
     */
    public static final int HwTextView_hwAutoSizeMinTextSize = 0;
    public static final int HwTextView_hwAutoSizeStepGranularity = 1;
    public static final int[] HwTextView = {attr.hwAutoSizeMinTextSize, attr.hwAutoSizeStepGranularity};
    }
}
