package com.huawei.uikit.hwcolumnsystem;

/**
 * 工程资源管理。
 */
public final class R {
    /**
     * 整数类型的资源。
     */
    public static final class integer {
        /**
         * 栅格系统内容区域栏数。
         */
        public static final int hwcolumnsystem_cs_total_count = 2131361836;
        /**
         * 栅格系统菜单类型的跨列数。
         */
        public static final int hwcolumnsystem_cs_menu_count = 2131361826;
        /**
         * 栅格系统菜单类型的最大跨列数。
         */
        public static final int hwcolumnsystem_cs_menu_max_count = 2131361827;
        /**
         * 栅格系统小对话框类型的跨列数。
         */
        public static final int hwcolumnsystem_cs_small_dialog_count = 2131361830;
        /**
         * 栅格系统小对话框类型的最大跨列数。
         */
        public static final int hwcolumnsystem_cs_small_dialog_max_count = 2131361831;
        /**
         * 栅格系统大对话框类型的跨列数。
         */
        public static final int hwcolumnsystem_cs_large_dialog_count = 2131361822;
        /**
         * 栅格系统大对话框类型的最大跨列数。
         */
        public static final int hwcolumnsystem_cs_large_dialog_max_count = 2131361823;
        /**
         * 栅格系统气泡类型的跨列数。
         */
        public static final int hwcolumnsystem_cs_bubble_count = 2131361810;
        /**
         * 栅格系统气泡类型的最大跨列数。
         */
        public static final int hwcolumnsystem_cs_bubble_max_count = 2131361811;
        /**
         * 栅格系统按钮类型的跨列数。
         */
        public static final int hwcolumnsystem_cs_button_count = 2131361812;
        /**
         * 栅格系统按钮类型的最大跨列数。
         */
        public static final int hwcolumnsystem_cs_button_max_count = 2131361813;
        /**
         * 栅格系统卡片类型的跨列数。
         */
        public static final int hwcolumnsystem_cs_card_count = 2131361814;
        /**
         * 栅格系统卡片类型的最大跨列数。
         */
        public static final int hwcolumnsystem_cs_card_max_count = 2131361815;
        /**
         * 栅格系统内容类型的跨列数。
         */
        public static final int hwcolumnsystem_cs_content_count = 2131361816;
        /**
         * 栅格系统内容类型的最大跨列数。
         */
        public static final int hwcolumnsystem_cs_content_max_count = 2131361817;
        /**
         * 栅格系统双按钮类型的跨列数。
         */
        public static final int hwcolumnsystem_cs_double_button_count = 2131361818;
        /**
         * 栅格系统双按钮类型的最大跨列数。
         */
        public static final int hwcolumnsystem_cs_double_button_max_count = 2131361819;
        /**
         * 栅格系统大底部索引区域类型的跨列数。
         */
        public static final int hwcolumnsystem_cs_large_bottomtab_count = 2131361820;
        /**
         * 栅格系统大底部索引区域类型的最大跨列数。
         */
        public static final int hwcolumnsystem_cs_large_bottomtab_max_count = 2131361821;
        /**
         * 栅格系统小底部索引区域类型的跨列数。
         */
        public static final int hwcolumnsystem_cs_small_bottomtab_count = 2131361828;
        /**
         * 栅格系统小底部索引区域类型的最大跨列数。
         */
        public static final int hwcolumnsystem_cs_small_bottomtab_max_count = 2131361829;
        /**
         * 栅格系统大工具栏类型的跨列数。
         */
        public static final int hwcolumnsystem_cs_large_toolbar_count = 2131361824;
        /**
         * 栅格系统大工具栏类型的最大跨列数。
         */
        public static final int hwcolumnsystem_cs_large_toolbar_max_count = 2131361825;
        /**
         * 栅格系统小工具栏类型的跨列数。
         */
        public static final int hwcolumnsystem_cs_small_toolbar_count = 2131361832;
        /**
         * 栅格系统小工具栏类型的最大跨列数。
         */
        public static final int hwcolumnsystem_cs_small_toolbar_max_count = 2131361833;
        /**
         * 栅格系统Toast类型的跨列数。
         */
        public static final int hwcolumnsystem_cs_toast_count = 2131361834;
        /**
         * 栅格系统Toast类型的最大跨列数。
         */
        public static final int hwcolumnsystem_cs_toast_max_count = 2131361835;
    }

    /**
     * 尺寸类型的资源。
     */
    public static final class dimen {
        /**
         * 栅格系统内容区域边距大小。
         */
        public static final int hwcolumnsystem_cs_content_margin = 2131166058;
        /**
         * 栅格系统内容区域单位间距大小。
         */
        public static final int hwcolumnsystem_cs_content_gutter = 2131166057;
        /**
         * 栅格系统菜单类型的边距大小。
         */
        public static final int hwcolumnsystem_cs_menu_margin = 2131166068;
        /**
         * 栅格系统菜单类型的单位间距。
         */
        public static final int hwcolumnsystem_cs_menu_gutter = 2131166067;
        /**
         * 栅格系统小对话框类型的边距大小。
         */
        public static final int hwcolumnsystem_cs_small_dialog_margin = 2131166072;
        /**
         * 栅格系统小对话框类型的单位间距。
         */
        public static final int hwcolumnsystem_cs_small_dialog_gutter = 2131166071;
        /**
         * 栅格系统大对话框类型的边距大小。
         */
        public static final int hwcolumnsystem_cs_large_dialog_margin = 2131166064;
        /**
         * 栅格系统大对话框类型的单位间距。
         */
        public static final int hwcolumnsystem_cs_large_dialog_gutter = 2131166063;
        /**
         * 栅格系统气泡类型的边距大小。
         */
        public static final int hwcolumnsystem_cs_bubble_margin = 2131166052;
        /**
         * 栅格系统气泡类型的单位间距。
         */
        public static final int hwcolumnsystem_cs_bubble_gutter = 2131166051;
        /**
         * 栅格系统按钮类型的边距大小。
         */
        public static final int hwcolumnsystem_cs_button_margin = 2131166054;
        /**
         * 栅格系统按钮类型的单位间距。
         */
        public static final int hwcolumnsystem_cs_button_gutter = 2131166053;
        /**
         * 栅格系统卡片类型的边距大小。
         */
        public static final int hwcolumnsystem_cs_card_margin = 2131166056;
        /**
         * 栅格系统卡片类型的单位间距。
         */
        public static final int hwcolumnsystem_cs_card_gutter = 2131166055;
        /**
         * 栅格系统双按钮类型的边距大小。
         */
        public static final int hwcolumnsystem_cs_double_button_margin = 2131166060;
        /**
         * 栅格系统双按钮类型的单位间距。
         */
        public static final int hwcolumnsystem_cs_double_button_gutter = 2131166059;
        /**
         * 栅格系统大底部索引区域类型的边距大小。
         */
        public static final int hwcolumnsystem_cs_large_bottomtab_margin = 2131166062;
        /**
         * 栅格系统大底部索引区域类型的单位间距。
         */
        public static final int hwcolumnsystem_cs_large_bottomtab_gutter = 2131166061;
        /**
         * 栅格系统小底部索引区域类型的边距大小。
         */
        public static final int hwcolumnsystem_cs_small_bottomtab_margin = 2131166070;
        /**
         * 栅格系统小底部索引区域类型的单位间距。
         */
        public static final int hwcolumnsystem_cs_small_bottomtab_gutter = 2131166069;
        /**
         * 栅格系统大工具栏类型的边距大小。
         */
        public static final int hwcolumnsystem_cs_large_toolbar_margin = 2131166066;
        /**
         * 栅格系统大工具栏类型的单位间距。
         */
        public static final int hwcolumnsystem_cs_large_toolbar_gutter = 2131166065;
        /**
         * 栅格系统小工具栏类型的边距大小。
         */
        public static final int hwcolumnsystem_cs_small_toolbar_margin = 2131166074;
        /**
         * 栅格系统小工具栏类型的单位间距。
         */
        public static final int hwcolumnsystem_cs_small_toolbar_gutter = 2131166073;
        /**
         * 栅格系统Toast类型的边距大小。
         */
        public static final int hwcolumnsystem_cs_toast_margin = 2131166076;
        /**
         * 栅格系统Toast类型的单位间距。
         */
        public static final int hwcolumnsystem_cs_toast_gutter = 2131166075;
    }
}
