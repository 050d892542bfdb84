package com.qq.reader;

/**
 * Holds one int id per string resource. The fields are public static final ints set from constant
 * expressions, so Java treats them as compile-time constants. Their values are copied into any
 * class that reads them when that class is compiled. Changing a value here has no effect on
 * already-compiled callers until they are recompiled too. The class is final, so it cannot be
 * subclassed, and it declares no instance state.
 */
public final class R$string {
	/**
	 * Ids run upward by exactly one per line, in the same alphabetical order as the names. This
	 * one is the lowest in the block and the last one is 0x7f0f09a4. 0x9a4 - 0x808 = 0x19c = 412,
	 * so the block covers 413 consecutive values with no gaps. An entry inserted or removed
	 * anywhere shifts every later value by one. Any hand edit must keep the sequence dense and
	 * unique, or two names will resolve to the same string.
	 */
	public static final int oppo_start_dialog_content=0x7f0f0808;
	public static final int oppo_start_dialog_negative_button=0x7f0f0809;
	public static final int oppo_start_dialog_title=0x7f0f080a;
	/**
	 * Worked example of the step: 0x7f0f0808 + 3 = 0x7f0f080b, three lines below the first entry.
	 */
	public static final int option_fail_retry=0x7f0f080b;
	public static final int option_success=0x7f0f080c;
	public static final int order_cancled_recharge_not_completed=0x7f0f080d;
	public static final int order_detail=0x7f0f080e;
	public static final int origin_copyright_info=0x7f0f080f;
	public static final int original_classify_all=0x7f0f0810;
	public static final int original_communication=0x7f0f0811;
	public static final int original_space=0x7f0f0812;
	public static final int other=0x7f0f0813;
	public static final int page_coin_name=0x7f0f0814;
	public static final int page_index_f=0x7f0f0815;
	public static final int page_sign_reward_ticket=0x7f0f0816;
	public static final int page_while_loading=0x7f0f0817;
	public static final int paopao_alert_dialog_copy=0x7f0f0818;
	public static final int paopao_alert_dict=0x7f0f0819;
	public static final int paopao_alert_share=0x7f0f081a;
	public static final int paper_book_price_colon=0x7f0f081b;
	public static final int parentheses_picture=0x7f0f081c;
	public static final int password_toggle_content_description=0x7f0f081d;
	public static final int path_password_eye=0x7f0f081e;
	public static final int path_password_eye_mask_strike_through=0x7f0f081f;
	public static final int path_password_eye_mask_visible=0x7f0f0820;
	public static final int path_password_strike_through=0x7f0f0821;
	public static final int pay_edu_bookshelf_intro=0x7f0f0822;
	public static final int pay_edu_dialog_buy_cancel=0x7f0f0823;
	public static final int pay_edu_dialog_buy_failed=0x7f0f0824;
	public static final int pay_edu_dialog_coupons_intro=0x7f0f0825;
	public static final int pay_edu_dialog_coupons_num=0x7f0f0826;
	public static final int pay_edu_dialog_intro1=0x7f0f0827;
	public static final int pay_edu_dialog_intro2=0x7f0f0828;
	public static final int pay_edu_dialog_intro3=0x7f0f0829;
	public static final int pay_edu_dialog_message=0x7f0f082a;
	public static final int pay_edu_dialog_num_coupons=0x7f0f082b;
	public static final int pay_edu_dialog_title=0x7f0f082c;
	public static final int pay_edu_info_view_author=0x7f0f082d;
	public static final int pay_edu_info_view_buy=0x7f0f082e;
	public static final int pay_edu_info_view_ticket=0x7f0f082f;
	public static final int pay_edu_readerpage_intro1=0x7f0f0830;
	public static final int pay_edu_readerpage_intro2=0x7f0f0831;
	public static final int pay_edu_readerpage_intro3=0x7f0f0832;
	public static final int pay_edu_readerpage_intro4=0x7f0f0833;
	public static final int pay_edu_readerpage_intro5=0x7f0f0834;
	public static final int pay_edu_signview_intro=0x7f0f0835;
	public static final int pay_edu_signview_intro_1=0x7f0f0836;
	public static final int pay_edu_signview_prompt=0x7f0f0837;
	public static final int pay_edu_signview_prompt_failed=0x7f0f0838;
	public static final int pay_month_guide_login=0x7f0f0839;
	public static final int pay_month_guide_no_login=0x7f0f083a;
	public static final int pay_month_guide_open=0x7f0f083b;
	/**
	 * Each name is the lookup key exactly as spelled here, so callers must use the same spelling.
	 * A renamed field would no longer match the string it was created for.
	 */
	public static final int pay_month_guide_opended=0x7f0f083c;
	public static final int pay_month_guide_out_of_date=0x7f0f083d;
	public static final int pay_month_guide_out_of_date_auto_deduction=0x7f0f083e;
	public static final int pay_month_guide_tips=0x7f0f083f;
	/**
	 * Each name is the lookup key exactly as spelled here, so callers must use the same spelling.
	 * A renamed field would no longer match the string it was created for.
	 */
	public static final int pay_monuth_guide_renewal_fee=0x7f0f0840;
	public static final int pay_page_balance=0x7f0f0841;
	public static final int pay_page_coupon=0x7f0f0842;
	public static final int pay_page_price=0x7f0f0843;
	public static final int pay_problem_try=0x7f0f0844;
	public static final int pay_subscription=0x7f0f0845;
	public static final int payment_problem_try_again=0x7f0f0846;
	public static final int paymonth_boy=0x7f0f0847;
	public static final int paymonth_girl=0x7f0f0848;
	public static final int paymonth_publish=0x7f0f0849;
	public static final int paymonth_txt_1=0x7f0f084a;
	public static final int paymonth_txt_2=0x7f0f084b;
	public static final int paymonth_txt_3=0x7f0f084c;
	public static final int paymonth_txt_4=0x7f0f084d;
	public static final int paymonth_txt_5=0x7f0f084e;
	public static final int paymonth_txt_6=0x7f0f084f;
	public static final int paymonth_txt_7=0x7f0f0850;
	public static final int paymonth_txt_8=0x7f0f0851;
	public static final int paypage_ad_app_unlock=0x7f0f0852;
	public static final int paypage_buying=0x7f0f0853;
	public static final int paypage_charge=0x7f0f0854;
	public static final int paypage_comment=0x7f0f0855;
	public static final int paypage_getchapter=0x7f0f0856;
	public static final int paypage_loading=0x7f0f0857;
	public static final int paypage_needlogin=0x7f0f0858;
	public static final int paypage_openvip=0x7f0f0859;
	public static final int paypage_ordernew=0x7f0f085a;
	public static final int paypage_pay_all=0x7f0f085b;
	public static final int paypage_pay_all_ok=0x7f0f085c;
	public static final int paypage_pay_all_str=0x7f0f085d;
	public static final int paypage_pay_chapter=0x7f0f085e;
	public static final int paypage_pay_chapter_galdelix=0x7f0f085f;
	public static final int paypage_pay_free=0x7f0f0860;
	public static final int paypage_purchase=0x7f0f0861;
	public static final int paypage_recommend=0x7f0f0862;
	public static final int paypage_reget=0x7f0f0863;
	public static final int paypage_repay=0x7f0f0864;
	public static final int paypage_tip_needlogin=0x7f0f0865;
	public static final int paypage_tip_needpurchase=0x7f0f0866;
	public static final int paypage_tip_ordered=0x7f0f0867;
	public static final int paypage_title_endpage=0x7f0f0868;
	public static final int paypage_title_wait=0x7f0f0869;
	public static final int paypage_watch_video_exit=0x7f0f086a;
	public static final int paypage_watch_video_unlock=0x7f0f086b;
	public static final int permission_access_faild=0x7f0f086c;
	public static final int permission_content_storage=0x7f0f086d;
	public static final int permission_dialog_content1=0x7f0f086e;
	public static final int permission_dialog_content2=0x7f0f086f;
	public static final int permission_dialog_content3=0x7f0f0870;
	public static final int permission_dialog_content4=0x7f0f0871;
	public static final int permission_dialog_content5=0x7f0f0872;
	public static final int permission_dialog_title=0x7f0f0873;
	public static final int permission_reason_read_phone=0x7f0f0874;
	public static final int play=0x7f0f0875;
	public static final int play_progress=0x7f0f0876;
	public static final int player_dialog_time_no=0x7f0f0877;
	public static final int player_dialog_time_title=0x7f0f0878;
	public static final int player_dialog_time_unit=0x7f0f0879;
	public static final int player_notification_book_name_for_no_free=0x7f0f087a;
	public static final int player_notification_book_name_for_no_net=0x7f0f087b;
	public static final int player_notification_book_name_for_no_wifi=0x7f0f087c;
	public static final int please_open_webview=0x7f0f087d;
	public static final int plugin_again_install=0x7f0f087e;
	public static final int plugin_already_installed=0x7f0f087f;
	public static final int plugin_background_download=0x7f0f0880;
	public static final int plugin_bought=0x7f0f0881;
	public static final int plugin_click_cancel=0x7f0f0882;
	public static final int plugin_conform_uninstall=0x7f0f0883;
	public static final int plugin_continue_downloading=0x7f0f0884;
	public static final int plugin_continue_downloading_space=0x7f0f0885;
	public static final int plugin_cur_version_no_support_skin=0x7f0f0886;
	public static final int plugin_default=0x7f0f0887;
	public static final int plugin_delete_skin=0x7f0f0888;
	public static final int plugin_download=0x7f0f0889;
	public static final int plugin_download_begin_wait=0x7f0f088a;
	public static final int plugin_download_finish=0x7f0f088b;
	public static final int plugin_download_notice=0x7f0f088c;
	public static final int plugin_downloading=0x7f0f088d;
	/**
	 * Each name is the lookup key exactly as spelled here, so callers must use the same spelling.
	 * A renamed field would no longer match the string it was created for.
	 */
	public static final int plugin_dowunload_failed=0x7f0f088e;
	public static final int plugin_enable=0x7f0f088f;
	public static final int plugin_error_retry=0x7f0f0890;
	public static final int plugin_font=0x7f0f0891;
	public static final int plugin_font_download_begin_wait=0x7f0f0892;
	public static final int plugin_font_switch_success=0x7f0f0893;
	public static final int plugin_force_upgrade_description=0x7f0f0894;
	public static final int plugin_hint=0x7f0f0895;
	public static final int plugin_install=0x7f0f0896;
	public static final int plugin_installing=0x7f0f0897;
	public static final int plugin_load_failed=0x7f0f0898;
	public static final int plugin_loading=0x7f0f0899;
	public static final int plugin_logining=0x7f0f089a;
	public static final int plugin_mine=0x7f0f089b;
	public static final int plugin_my_theme=0x7f0f089c;
	public static final int plugin_net_connect_try_latter=0x7f0f089d;
	public static final int plugin_net_disconnect=0x7f0f089e;
	public static final int plugin_net_error=0x7f0f089f;
	public static final int plugin_price_free=0x7f0f08a0;
	public static final int plugin_reload=0x7f0f08a1;
	public static final int plugin_retry=0x7f0f08a2;
	public static final int plugin_send_error_retry=0x7f0f08a3;
	public static final int plugin_skin_execute_download=0x7f0f08a4;
	public static final int plugin_skin_execute_downloading=0x7f0f08a5;
	public static final int plugin_skin_execute_switch=0x7f0f08a6;
	public static final int plugin_skin_execute_update=0x7f0f08a7;
	public static final int plugin_skin_execute_used=0x7f0f08a8;
	public static final int plugin_skin_file_miss=0x7f0f08a9;
	public static final int plugin_skin_outof_data=0x7f0f08aa;
	public static final int plugin_skin_switching=0x7f0f08ab;
	public static final int plugin_skin_title=0x7f0f08ac;
	public static final int plugin_skin_update_not_available_tip=0x7f0f08ad;
	public static final int plugin_slash=0x7f0f08ae;
	public static final int plugin_suggestion_upgrade_description=0x7f0f08af;
	public static final int plugin_system_default=0x7f0f08b0;
	public static final int plugin_tts_tech_hint=0x7f0f08b1;
	public static final int plugin_uninstall=0x7f0f08b2;
	public static final int plugin_uninstall_cancel=0x7f0f08b3;
	public static final int plugin_uninstall_detail_prompt=0x7f0f08b4;
	public static final int plugin_update=0x7f0f08b5;
	public static final int plugin_upgrade=0x7f0f08b6;
	public static final int plugin_upgrade_failed=0x7f0f08b7;
	public static final int plugin_upgrade_success=0x7f0f08b8;
	public static final int plugin_verify_failed=0x7f0f08b9;
	public static final int popularity=0x7f0f08ba;
	public static final int popularization=0x7f0f08bb;
	/**
	 * Each name is the lookup key exactly as spelled here, so callers must use the same spelling.
	 * A renamed field would no longer match the string it was created for.
	 */
	public static final int porgress_verify_message=0x7f0f08bc;
	public static final int posttopic_submit_warning_frequency_error=0x7f0f08bd;
	public static final int posttopic_submit_warning_inblacklist=0x7f0f08be;
	public static final int posttopic_submit_warning_pure_emotion=0x7f0f08bf;
	public static final int posttopic_submit_warning_too_short=0x7f0f08c0;
	public static final int praise_failure=0x7f0f08c1;
	public static final int praise_received=0x7f0f08c2;
	public static final int pref_info_update_header_tip=0x7f0f08c3;
	public static final int premium_content_p=0x7f0f08c4;
	public static final int premium_content_q=0x7f0f08c5;
	public static final int premium_content_time=0x7f0f08c6;
	public static final int premium_discovery_header_title=0x7f0f08c7;
	public static final int premium_discovery_header_title_right=0x7f0f08c8;
	public static final int premium_discovery_title=0x7f0f08c9;
	public static final int premium_header_title=0x7f0f08ca;
	public static final int premium_header_title_left=0x7f0f08cb;
	public static final int premium_header_title_right=0x7f0f08cc;
	public static final int previous_period_s_inventory=0x7f0f08cd;
	public static final int price_info_free=0x7f0f08ce;
	public static final int price_info_limitfree=0x7f0f08cf;
	public static final int price_info_ltimediscount=0x7f0f08d0;
	public static final int private_feature_tip=0x7f0f08d1;
	public static final int product_introduction=0x7f0f08d2;
	public static final int product_name=0x7f0f08d3;
	public static final int profile=0x7f0f08d4;
	public static final int profile_about=0x7f0f08d5;
	public static final int profile_account_login=0x7f0f08d6;
	public static final int profile_check_update=0x7f0f08d7;
	public static final int profile_daily_task=0x7f0f08d8;
	public static final int profile_edit_gene=0x7f0f08d9;
	public static final int profile_exchange=0x7f0f08da;
	public static final int profile_feedback=0x7f0f08db;
	public static final int profile_feedback_str=0x7f0f08dc;
	public static final int profile_history=0x7f0f08dd;
	public static final int profile_hw_login=0x7f0f08de;
	public static final int profile_hw_login_desc=0x7f0f08df;
	public static final int profile_login_status_failed=0x7f0f08e0;
	public static final int profile_message=0x7f0f08e1;
	public static final int profile_message_list=0x7f0f08e2;
	public static final int profile_monthly_payment_failed=0x7f0f08e3;
	public static final int profile_monthly_payment_success=0x7f0f08e4;
	public static final int profile_my_collection=0x7f0f08e5;
	public static final int profile_my_gene=0x7f0f08e6;
	public static final int profile_my_grade=0x7f0f08e7;
	public static final int profile_order_cancel=0x7f0f08e8;
	public static final int profile_order_cancel_desc=0x7f0f08e9;
	public static final int profile_read_time=0x7f0f08ea;
	public static final int profile_recharge_welfare=0x7f0f08eb;
	public static final int profile_score_str=0x7f0f08ec;
	public static final int profile_super_pack=0x7f0f08ed;
	public static final int profile_title=0x7f0f08ee;
	public static final int profile_usertask_hint_four=0x7f0f08ef;
	public static final int profile_usertask_hint_one=0x7f0f08f0;
	public static final int profile_usertask_hint_three=0x7f0f08f1;
	public static final int profile_usertask_hint_two=0x7f0f08f2;
	public static final int progress=0x7f0f08f3;
	public static final int progress_jump=0x7f0f08f4;
	public static final int progress_login_message=0x7f0f08f5;
	public static final int progress_plugin_cancel_message=0x7f0f08f6;
	public static final int progress_plugin_get_message=0x7f0f08f7;
	public static final int progressbar=0x7f0f08f8;
	public static final int publish_book=0x7f0f08f9;
	public static final int publish_channel_editor=0x7f0f08fa;
	public static final int publish_classify_all=0x7f0f08fb;
	public static final int publish_colon=0x7f0f08fc;
	public static final int publish_editor=0x7f0f08fd;
	public static final int publish_special_subject=0x7f0f08fe;
	public static final int publisher=0x7f0f08ff;
	/**
	 * The low digits carry here, from 0x08ff on the line above to 0x0900. The step is still
	 * exactly one, and the upper half 0x7f0f stays the same throughout the block.
	 */
	public static final int publishing_channel=0x7f0f0900;
	public static final int pull_adv=0x7f0f0901;
	public static final int pulldownview_failed=0x7f0f0902;
	public static final int pulldownview_success=0x7f0f0903;
	public static final int pulling_book_info=0x7f0f0904;
	public static final int purchase_by_book=0x7f0f0905;
	public static final int purchase_by_charpter=0x7f0f0906;
	public static final int purchase_success=0x7f0f0907;
	public static final int purchase_verification_failure=0x7f0f0908;
	public static final int purchased_chapter=0x7f0f0909;
	public static final int push_cat_body=0x7f0f090a;
	public static final int push_cat_head=0x7f0f090b;
	public static final int put_bookshelf=0x7f0f090c;
	public static final int put_on_bookshelf=0x7f0f090d;
	public static final int put_on_bookshelf_one=0x7f0f090e;
	public static final int qidian_read_type=0x7f0f090f;
	public static final int qidian_reading=0x7f0f0910;
	/**
	 * Short names follow the same rule as the rest: the field is only an int id, and its value
	 * follows the one above by one.
	 */
	public static final int qq=0x7f0f0911;
	public static final int qqgroup1=0x7f0f0912;
	public static final int qqgroup2=0x7f0f0913;
	public static final int qr_clause=0x7f0f0914;
	public static final int qr_clause_prefix=0x7f0f0915;
	public static final int qr_input_mobile_num=0x7f0f0916;
	public static final int qr_next_step=0x7f0f0917;
	public static final int query_new_content=0x7f0f0918;
	public static final int querydialogcontent1=0x7f0f0919;
	public static final int querydialogcontent3_1=0x7f0f091a;
	public static final int querydialogcontent3_2=0x7f0f091b;
	public static final int querydialogcontent3_3=0x7f0f091c;
	public static final int querydialogcontent3_4=0x7f0f091d;
	public static final int querydialogcontent3_5=0x7f0f091e;
	public static final int querydialogcontent4=0x7f0f091f;
	public static final int querydialogcontent4_1=0x7f0f0920;
	public static final int querydialogcontent5=0x7f0f0921;
	public static final int querydialogcontent6=0x7f0f0922;
	public static final int querydialogcontent6_1=0x7f0f0923;
	public static final int quite_current_account=0x7f0f0924;
	public static final int qzone=0x7f0f0925;
	public static final int rank_book_list_finish=0x7f0f0926;
	public static final int rank_book_list_new=0x7f0f0927;
	public static final int rank_boy=0x7f0f0928;
	public static final int rank_end=0x7f0f0929;
	public static final int rank_girl=0x7f0f092a;
	public static final int rank_inventory_need_more=0x7f0f092b;
	public static final int rank_list=0x7f0f092c;
	public static final int rank_publish=0x7f0f092d;
	public static final int rank_start=0x7f0f092e;
	public static final int rank_top1=0x7f0f092f;
	public static final int rank_top2=0x7f0f0930;
	public static final int rank_top3=0x7f0f0931;
	public static final int read_achive=0x7f0f0932;
	public static final int read_all_comment=0x7f0f0933;
	public static final int read_common_note=0x7f0f0934;
	public static final int read_content=0x7f0f0935;
	public static final int read_day_award_null=0x7f0f0936;
	public static final int read_day_day=0x7f0f0937;
	public static final int read_day_got=0x7f0f0938;
	public static final int read_day_name=0x7f0f0939;
	public static final int read_day_prompt_rest_detail=0x7f0f093a;
	public static final int read_day_prompt_rest_title=0x7f0f093b;
	public static final int read_day_quantifier_zhang=0x7f0f093c;
	public static final int read_gene_action_count_tip=0x7f0f093d;
	public static final int read_gene_action_tip=0x7f0f093e;
	/**
	 * Despite the name, the field holds an int id, not URL text. The text exists only once the id
	 * is passed to an Android string lookup such as Resources.getString, and that lookup throws
	 * Resources.NotFoundException if the id has no entry.
	 */
	public static final int read_page_directionary_base_url=0x7f0f093f;
	/**
	 * Same as the field above: only an int id. Any URL text comes from the resource lookup at
	 * runtime, not from this class.
	 */
	public static final int read_page_soso_base_url=0x7f0f0940;
	public static final int read_progress=0x7f0f0941;
	public static final int reader_endpage_back=0x7f0f0942;
	public static final int reader_forum=0x7f0f0943;
	public static final int reader_free_content=0x7f0f0944;
	public static final int reader_free_detail=0x7f0f0945;
	public static final int reader_free_open=0x7f0f0946;
	public static final int reader_free_success=0x7f0f0947;
	public static final int reader_page_ad_notice_content=0x7f0f0948;
	public static final int reader_pay_activity=0x7f0f0949;
	public static final int reader_pay_boutique=0x7f0f094a;
	public static final int reader_pay_content=0x7f0f094b;
	public static final int reader_pay_noads=0x7f0f094c;
	public static final int reader_pay_open=0x7f0f094d;
	public static final int reader_pay_or_free_failed=0x7f0f094e;
	public static final int reader_pay_or_free_open=0x7f0f094f;
	public static final int reader_pay_or_free_open_latter=0x7f0f0950;
	public static final int reader_pay_success=0x7f0f0951;
	public static final int reader_setting_auto_buy=0x7f0f0952;
	public static final int reader_setting_doublepage=0x7f0f0953;
	public static final int reader_setting_five_minutes=0x7f0f0954;
	public static final int reader_setting_fullscreen=0x7f0f0955;
	public static final int reader_setting_gesture_back_allow=0x7f0f0956;
	public static final int reader_setting_left_part_turn_page=0x7f0f0957;
	public static final int reader_setting_line_space=0x7f0f0958;
	public static final int reader_setting_linespacing_default=0x7f0f0959;
	public static final int reader_setting_linespacing_loose=0x7f0f095a;
	public static final int reader_setting_linespacing_tight=0x7f0f095b;
	public static final int reader_setting_one_mintue=0x7f0f095c;
	public static final int reader_setting_screen_on=0x7f0f095d;
	public static final int reader_setting_screen_on_time=0x7f0f095e;
	public static final int reader_setting_show_navigationbar=0x7f0f095f;
	public static final int reader_setting_silde_chage_light=0x7f0f0960;
	public static final int reader_setting_system=0x7f0f0961;
	public static final int reader_setting_ten_minutes=0x7f0f0962;
	public static final int reader_setting_three_minutes=0x7f0f0963;
	public static final int reader_setting_trunpage=0x7f0f0964;
	public static final int reader_setting_turnpage_no_animation=0x7f0f0965;
	public static final int reader_setting_turnpage_simple=0x7f0f0966;
	public static final int reader_setting_turnpage_simulation=0x7f0f0967;
	public static final int reader_setting_turnpage_vertical=0x7f0f0968;
	public static final int reader_setting_volume_key_turn_page=0x7f0f0969;
	public static final int reader_storage_permission_tips=0x7f0f096a;
	public static final int reader_tip_nightmode=0x7f0f096b;
	public static final int reader_tip_offline_download=0x7f0f096c;
	public static final int reader_tip_vote=0x7f0f096d;
	public static final int readerpage_changeaccount=0x7f0f096e;
	public static final int readerpage_download_complete_msg=0x7f0f096f;
	public static final int readerpage_download_complete_positive=0x7f0f0970;
	public static final int readerpage_download_complete_title=0x7f0f0971;
	public static final int readerpage_download_need_msg=0x7f0f0972;
	public static final int readerpage_download_need_positive=0x7f0f0973;
	public static final int readerpage_first_chapter=0x7f0f0974;
	public static final int readerpage_last_chapter=0x7f0f0975;
	public static final int readerpage_ok=0x7f0f0976;
	public static final int readerpage_reward_not_enough=0x7f0f0977;
	public static final int reading_assets=0x7f0f0978;
	public static final int reading_authentic_book=0x7f0f0979;
	public static final int reading_authentic_book_tips=0x7f0f097a;
	public static final int reading_count_end=0x7f0f097b;
	public static final int reading_for_free=0x7f0f097c;
	public static final int reading_percent_end=0x7f0f097d;
	public static final int reading_preference=0x7f0f097e;
	/**
	 * Each name is the lookup key exactly as spelled here, so callers must use the same spelling.
	 * A renamed field would no longer match the string it was created for.
	 */
	public static final int readonlie_getinfo_error=0x7f0f097f;
	public static final int readonlie_loading=0x7f0f0980;
	public static final int readonlie_loading_error=0x7f0f0981;
	public static final int readpage_button_already_exchange=0x7f0f0982;
	public static final int readpage_button_already_obtain=0x7f0f0983;
	public static final int readpage_button_exchange=0x7f0f0984;
	public static final int readpage_button_exchanging=0x7f0f0985;
	public static final int readpage_button_free_obtain=0x7f0f0986;
	public static final int readpage_button_obtain=0x7f0f0987;
	public static final int readpage_button_obtaining=0x7f0f0988;
	public static final int readpage_cur_exchange_book_bill=0x7f0f0989;
	public static final int readpage_cur_exchange_readtime=0x7f0f098a;
	public static final int readpage_from_title=0x7f0f098b;
	public static final int readpage_new_user_book_bill=0x7f0f098c;
	public static final int readpage_new_user_package=0x7f0f098d;
	public static final int readpage_openmonth_intro=0x7f0f098e;
	public static final int readpage_openmonth_title=0x7f0f098f;
	public static final int readpage_openmonth_title_oppo=0x7f0f0990;
	public static final int readpage_openpackage_intro=0x7f0f0991;
	public static final int readpage_topbar_bookmark=0x7f0f0992;
	public static final int readpage_topbar_bookmark_cancel=0x7f0f0993;
	public static final int readpage_topbar_detail=0x7f0f0994;
	public static final int readpage_topbar_recommend=0x7f0f0995;
	public static final int readpage_topbar_search=0x7f0f0996;
	public static final int readpage_topbar_share=0x7f0f0997;
	public static final int readtask_reward_coupon_sub=0x7f0f0998;
	public static final int readtask_reward_coupons=0x7f0f0999;
	public static final int readtask_reward_experiences=0x7f0f099a;
	public static final int readtask_snackbar_detail1=0x7f0f099b;
	public static final int readtask_snackbar_detail2=0x7f0f099c;
	public static final int readtask_snackbar_tip1=0x7f0f099d;
	public static final int readtask_snackbar_tip2=0x7f0f099e;
	public static final int readtask_taskfinished1=0x7f0f099f;
	public static final int readtask_taskfinished3=0x7f0f09a0;
	public static final int readtime_exchange_btn_text=0x7f0f09a1;
	public static final int readtime_exchange_error=0x7f0f09a2;
	public static final int readtime_exchange_success=0x7f0f09a3;
	/**
	 * This is the highest id in the block: 0x7f0f0808 + 412 = 0x7f0f09a4. Because the values are
	 * dense and ascending, a caller may compare one against this bound and the first entry to test
	 * membership. Such a check breaks if entries are added past this line without moving the
	 * bound.
	 */
	public static final int readtime_tip1=0x7f0f09a4;

}
