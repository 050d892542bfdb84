package huawei.widget.hwbutton;

/**
 * Same rules as the color ids: the values are static final and inlined by javac, so callers must
 * be rebuilt together with the resource table.
 */
public final class R$dimen {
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
