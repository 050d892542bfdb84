package top.glimpse.offlineresourcemodule;

public final class R {

    public static final class string {
/**
 * Each constant packs three fields as 0xPPTTEEEE: package byte 0x7f, type byte 0x0f shared by
 * every string here, and a 16-bit entry index. As static final ints these values are inlined into
 * every class compiled against them, so changing one here without recompiling those callers leaves
 * them holding the old number.
 */
    /**
     * Names are listed in sorted order and their IDs rise in the same order, so an out-of-place
     * constant stands out.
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
     * Entry indices jump here from 0x001c to 0x00b0, so the IDs are not contiguous and one
     * string's ID can never be found by offsetting another.
     */
    public static final int app_name = 0x7f0f00b0;
    public static final int bookcover_ixlefen = 0x7f0f01a2;
    public static final int read_page_directionary_base_url = 0x7f0f093f;
    public static final int read_page_soso_base_url = 0x7f0f0940;
    public static final int search_menu_title = 0x7f0f0a2f;
    public static final int status_bar_notification_info_overflow = 0x7f0f0aeb;
    /**
     * Example: 0x7f0f0af2 splits into package 0x7f, type 0x0f and entry 0x0af2, which is 2802 in
     * decimal.
     */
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
    public static final int wf_qq_reader_1252317822 = 0x7f0f0c92;
    public static final int wfreader_3g = 0x7f0f0c93;
    }

    public static final class xml {
/**
 * The type byte 0x12 keeps these IDs apart from the 0x0f string IDs.
 */
    public static final int provider_paths = 0x7f120003;
    }
}
