package huawei.widget.hwbutton;

/**
 * Attribute ids; R$styleable.HwTextView holds only the first two, not hwColumnEnabled.
 */
public final class R$attr {
    public static final int hwAutoSizeMinTextSize = 2130969078;
    public static final int hwAutoSizeStepGranularity = 2130969079;
    public static final int hwColumnEnabled = 2130969080;
}
