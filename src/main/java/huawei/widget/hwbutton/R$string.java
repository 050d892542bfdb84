package huawei.widget.hwbutton;

/**
 * String ids; being static final, callers hold copies of these values until rebuilt.
 */
public final class R$string {
    public static final int app_name = 2131689648;
    public static final int emui_text_font_family_medium = 2131690469;
    public static final int emui_text_font_family_regular = 2131690470;
}
