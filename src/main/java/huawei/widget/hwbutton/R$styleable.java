package huawei.widget.hwbutton;

public final class R$styleable {
    /**
     * Each index is the position of its attribute in HwTextView below. Reorder the array and these
     * constants together.
     */
    public static final int HwTextView_hwAutoSizeMinTextSize = 0;
    public static final int HwTextView_hwAutoSizeStepGranularity = 1;
    public static final int[] HwTextView = {R$attr.hwAutoSizeMinTextSize, R$attr.hwAutoSizeStepGranularity};
}
