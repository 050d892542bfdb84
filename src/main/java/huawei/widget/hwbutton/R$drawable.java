package huawei.widget.hwbutton;

/**
 * Drawable ids, inlined like the other R constants. The big and small sets mirror each other. The
 * filled drawables have disable, normal and pressed states. The stroked drawables have a base name
 * plus _disable and _pressed.
 */
public final class R$drawable {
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
