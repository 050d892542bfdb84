package huawei.widget.hwbutton;

/**
 * Emui_Widget sorts first because 'E' precedes 'W'. The HwButton styles come in five forms under
 * three prefixes: plain, Borderless, Emphasize, Small and Small_Emphasize.
 */
public final class R$style {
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
