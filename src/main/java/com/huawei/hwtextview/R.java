package com.huawei.hwtextview;

public final class R {
    public static final class attr {
        public static final int hwAutoSizeMinTextSize = 2130969078;
        public static final int hwAutoSizeStepGranularity = 2130969079;
    }

    public static final class styleable {
        public static final int HwTextView_hwAutoSizeMinTextSize = 0;
        public static final int HwTextView_hwAutoSizeStepGranularity = 1;
        public static final int[] HwTextView = {R.attr.hwAutoSizeMinTextSize, R.attr.hwAutoSizeStepGranularity};
    }
}
