/*
 * Holds int identifiers for string resources, one public static final field per entry, so code can
 * pass a name such as R$string.app_name to Context.getString or a view's setText instead of a raw
 * number. Every value shares the upper half 0x7f11. The lower 16 bits count up by one from 0x0000
 * to 0x0167, following the names in sorted order, which gives 360 consecutive ids. The class has
 * no methods and no mutable state. Each value is a compile-time constant, so a class that reads
 * one stores the number itself and keeps the old value until it is rebuilt.
 */
package com.telvitia;

/**
 * Being final and holding only static constants, the class is never subclassed and never needs an
 * instance; its fields are read as R$string.name, and since each is a constant variable it can
 * also serve as a case label in a switch over resource ids.
 */
public final class R$string {
  /**
   * 0x7f110000 is the base of the run and index 0, belonging to the first name in sorted order;
   * each later field adds one, so a field's index is its value minus the base, e.g.
   * abc_capital_off at 0x7f110006 is index 6, the seventh entry.
   */
  public static final int abc_action_bar_home_description = 0x7f110000;
  public static final int abc_action_bar_up_description = 0x7f110001;
  public static final int abc_action_menu_overflow_description = 0x7f110002;
  public static final int abc_action_mode_done = 0x7f110003;
  /**
   * Names are compared character by character, with '_' ranking below lowercase letters: this name
   * and abc_activitychooserview_choose_application agree up to abc_activity, then '_' comes before
   * 'c', so this one gets 0x7f110004 and the other 0x7f110005.
   */
  public static final int abc_activity_chooser_view_see_all = 0x7f110004;
  public static final int abc_activitychooserview_choose_application = 0x7f110005;
  public static final int abc_capital_off = 0x7f110006;
  public static final int abc_capital_on = 0x7f110007;
  /**
   * The nine abc_menu_*_shortcut_label ids run from 0x7f110008 to 0x7f110010 with no gap; the
   * last, abc_menu_sym_shortcut_label, is index 16, where the low hex digits carry from 0f to 10.
   */
  public static final int abc_menu_alt_shortcut_label = 0x7f110008;
  public static final int abc_menu_ctrl_shortcut_label = 0x7f110009;
  public static final int abc_menu_delete_shortcut_label = 0x7f11000a;
  public static final int abc_menu_enter_shortcut_label = 0x7f11000b;
  public static final int abc_menu_function_shortcut_label = 0x7f11000c;
  public static final int abc_menu_meta_shortcut_label = 0x7f11000d;
  public static final int abc_menu_shift_shortcut_label = 0x7f11000e;
  public static final int abc_menu_space_shortcut_label = 0x7f11000f;
  public static final int abc_menu_sym_shortcut_label = 0x7f110010;
  /**
   * abc_prepend_shortcut_label is index 17 (0x11), right after abc_menu_sym_shortcut_label because
   * 'p' follows 'm'; it is not part of the abc_menu_ block despite ending in shortcut_label.
   */
  public static final int abc_prepend_shortcut_label = 0x7f110011;
  public static final int abc_search_hint = 0x7f110012;
  public static final int abc_searchview_description_clear = 0x7f110013;
  public static final int abc_searchview_description_query = 0x7f110014;
  public static final int abc_searchview_description_search = 0x7f110015;
  public static final int abc_searchview_description_submit = 0x7f110016;
  public static final int abc_searchview_description_voice = 0x7f110017;
  public static final int abc_shareactionprovider_share_with = 0x7f110018;
  public static final int abc_shareactionprovider_share_with_application = 0x7f110019;
  public static final int abc_toolbar_collapse_description = 0x7f11001a;
  /**
   * about_app at 0x7f11001b, index 27, is the first name past the abc_ prefix, so exactly 27 abc_
   * entries occupy indexes 0 through 26.
   */
  public static final int about_app = 0x7f11001b;
  public static final int account_bank = 0x7f11001c;
  public static final int activity = 0x7f11001d;
  public static final int activity_forecast = 0x7f11001e;
  public static final int add_address = 0x7f11001f;
  public static final int add_bank_card = 0x7f110020;
  public static final int add_shopping_cart = 0x7f110021;
  public static final int add_withdraw_password = 0x7f110022;
  public static final int address_add_please = 0x7f110023;
  public static final int address_detail_hint = 0x7f110024;
  public static final int address_id_cart_hint = 0x7f110025;
  public static final int address_name_hint = 0x7f110026;
  /**
   * after_sales follows address_name_hint because 'f' outranks 'd' at the second character, so
   * every ad- name precedes every af- name.
   */
  public static final int after_sales = 0x7f110027;
  public static final int album_name_all = 0x7f110028;
  public static final int all = 0x7f110029;
  public static final int all_goods = 0x7f11002a;
  public static final int all_tax = 0x7f11002b;
  public static final int amount_goods_hint = 0x7f11002c;
  public static final int anonymous_evaluation = 0x7f11002d;
  /**
   * app_name sits at index 46 (0x2e); the text a caller gets through this id comes from the
   * packaged resource table for that id, since this class carries only the number.
   */
  public static final int app_name = 0x7f11002e;
  public static final int app_version = 0x7f11002f;
  public static final int appbar_scrolling_view_behavior = 0x7f110030;
  public static final int apply_unlock = 0x7f110031;
  public static final int area_hint = 0x7f110032;
  public static final int authorization_failed_hint = 0x7f110033;
  public static final int back = 0x7f110034;
  public static final int balance_detail = 0x7f110035;
  public static final int bank_address_tag = 0x7f110036;
  public static final int bank_card = 0x7f110037;
  public static final int bank_manager = 0x7f110038;
  public static final int bank_name_tag = 0x7f110039;
  public static final int bank_no = 0x7f11003a;
  public static final int bank_sub_tag = 0x7f11003b;
  public static final int banner_adapter_null_error = 0x7f11003c;
  public static final int banner_adapter_use_error = 0x7f11003d;
  public static final int be_ship = 0x7f11003e;
  public static final int bottom_sheet_behavior = 0x7f11003f;
  public static final int button_apply = 0x7f110040;
  public static final int button_apply_default = 0x7f110041;
  public static final int button_back = 0x7f110042;
  public static final int button_ok = 0x7f110043;
  public static final int button_original = 0x7f110044;
  public static final int button_preview = 0x7f110045;
  public static final int button_sure = 0x7f110046;
  public static final int button_sure_default = 0x7f110047;
  public static final int buy_now = 0x7f110048;
  public static final int buy_waring = 0x7f110049;
  /**
   * cancel (0x4a) precedes cancelled (0x4b) because a name that is a prefix of another sorts
   * first; the same rule places query_more before query_more2 and exo_track_surround before its
   * _5_point_1 and _7_point_1 variants.
   */
  public static final int cancel = 0x7f11004a;
  public static final int cancelled = 0x7f11004b;
  /**
   * carbon_rowsPerPage is used exactly as written; Java identifiers are case-sensitive, so a
   * reference spelled carbon_rowsperpage would not compile.
   */
  public static final int carbon_rowsPerPage = 0x7f11004c;
  public static final int character_counter_content_description = 0x7f11004d;
  public static final int character_counter_overflowed_content_description = 0x7f11004e;
  public static final int character_counter_pattern = 0x7f11004f;
  public static final int chip_text = 0x7f110050;
  public static final int classify = 0x7f110051;
  public static final int clear_text_end_icon_content_description = 0x7f110052;
  public static final int code_is_incorrect = 0x7f110053;
  public static final int code_is_null = 0x7f110054;
  public static final int common_hint = 0x7f110055;
  public static final int complete = 0x7f110056;
  public static final int completed = 0x7f110057;
  public static final int composite = 0x7f110058;
  public static final int confirm_delete_goods = 0x7f110059;
  public static final int copy = 0x7f11005a;
  public static final int copy_toast_msg = 0x7f11005b;
  public static final int copy_wechat = 0x7f11005c;
  public static final int coupon_friends = 0x7f11005d;
  public static final int coupon_list_top_hint = 0x7f11005e;
  public static final int coupon_red_package = 0x7f11005f;
  public static final int create_time_tag = 0x7f110060;
  public static final int custom_price_hint = 0x7f110061;
  public static final int custom_price_syn_hint = 0x7f110062;
  public static final int customer_content = 0x7f110063;
  public static final int deauthorize = 0x7f110064;
  /**
   * The trailing underscore in default_ is required because default is a reserved word in Java and
   * cannot be a field name.
   */
  public static final int default_ = 0x7f110065;
  public static final int define_zxingandroidembedded = 0x7f110066;
  public static final int delete = 0x7f110067;
  public static final int detail_id_card = 0x7f110068;
  public static final int detail_order = 0x7f110069;
  public static final int detail_order_content = 0x7f11006a;
  public static final int detail_remind = 0x7f11006b;
  public static final int discover_more = 0x7f11006c;
  public static final int empty_text = 0x7f11006d;
  public static final int error_file_type = 0x7f11006e;
  public static final int error_icon_content_description = 0x7f11006f;
  public static final int error_no_video_activity = 0x7f110070;
  /**
   * The ten error_ ids fill 0x7f11006e to 0x7f110077 with no gap; error_over_count_default (0x72)
   * comes right after error_over_count by the prefix rule and before error_over_original_count
   * because 'c' precedes 'o'.
   */
  public static final int error_over_count = 0x7f110071;
  public static final int error_over_count_default = 0x7f110072;
  public static final int error_over_original_count = 0x7f110073;
  public static final int error_over_original_size = 0x7f110074;
  public static final int error_over_quality = 0x7f110075;
  public static final int error_type_conflict = 0x7f110076;
  public static final int error_under_quality = 0x7f110077;
  public static final int exit_account = 0x7f110078;
  /**
   * The exo_ run spans 0x7f110079 to 0x7f1100a0, which is 40 ids (0xa0 - 0x79 + 1 = 160 - 121 +
   * 1); they are plain ints like the rest, and nothing groups them at run time except the shared
   * name prefix.
   */
  public static final int exo_controls_fastforward_description = 0x7f110079;
  public static final int exo_controls_fullscreen_description = 0x7f11007a;
  public static final int exo_controls_hide = 0x7f11007b;
  public static final int exo_controls_next_description = 0x7f11007c;
  public static final int exo_controls_pause_description = 0x7f11007d;
  public static final int exo_controls_play_description = 0x7f11007e;
  public static final int exo_controls_previous_description = 0x7f11007f;
  public static final int exo_controls_repeat_all_description = 0x7f110080;
  public static final int exo_controls_repeat_off_description = 0x7f110081;
  public static final int exo_controls_repeat_one_description = 0x7f110082;
  public static final int exo_controls_rewind_description = 0x7f110083;
  public static final int exo_controls_show = 0x7f110084;
  public static final int exo_controls_shuffle_off_description = 0x7f110085;
  public static final int exo_controls_shuffle_on_description = 0x7f110086;
  public static final int exo_controls_stop_description = 0x7f110087;
  public static final int exo_controls_vr_description = 0x7f110088;
  /**
   * The six exo_download_ ids, 0x7f110089 to 0x7f11008e, follow name order, so
   * exo_download_notification_channel_name sits between failed and removing rather than at the end
   * of the group.
   */
  public static final int exo_download_completed = 0x7f110089;
  public static final int exo_download_description = 0x7f11008a;
  public static final int exo_download_downloading = 0x7f11008b;
  public static final int exo_download_failed = 0x7f11008c;
  public static final int exo_download_notification_channel_name = 0x7f11008d;
  public static final int exo_download_removing = 0x7f11008e;
  public static final int exo_item_list = 0x7f11008f;
  /**
   * The plain exo_track_ entries form two runs, 0x7f110090 to 0x7f110092 and 0x7f11009c to
   * 0x7f1100a0, because the exo_track_role_ and exo_track_selection_ names sort between resolution
   * and stereo.
   */
  public static final int exo_track_bitrate = 0x7f110090;
  public static final int exo_track_mono = 0x7f110091;
  public static final int exo_track_resolution = 0x7f110092;
  public static final int exo_track_role_alternate = 0x7f110093;
  public static final int exo_track_role_closed_captions = 0x7f110094;
  public static final int exo_track_role_commentary = 0x7f110095;
  public static final int exo_track_role_supplementary = 0x7f110096;
  public static final int exo_track_selection_auto = 0x7f110097;
  public static final int exo_track_selection_none = 0x7f110098;
  public static final int exo_track_selection_title_audio = 0x7f110099;
  public static final int exo_track_selection_title_text = 0x7f11009a;
  public static final int exo_track_selection_title_video = 0x7f11009b;
  public static final int exo_track_stereo = 0x7f11009c;
  public static final int exo_track_surround = 0x7f11009d;
  public static final int exo_track_surround_5_point_1 = 0x7f11009e;
  public static final int exo_track_surround_7_point_1 = 0x7f11009f;
  public static final int exo_track_unknown = 0x7f1100a0;
  public static final int exposed_dropdown_menu_content_description = 0x7f1100a1;
  public static final int fab_transformation_scrim_behavior = 0x7f1100a2;
  public static final int fab_transformation_sheet_behavior = 0x7f1100a3;
  public static final int fallback_menu_item_copy_link = 0x7f1100a4;
  public static final int fallback_menu_item_open_in_browser = 0x7f1100a5;
  public static final int fallback_menu_item_share_link = 0x7f1100a6;
  public static final int feedback = 0x7f1100a7;
  public static final int feedback_hint = 0x7f1100a8;
  public static final int feedback_hint_left = 0x7f1100a9;
  public static final int feedback_hint_right = 0x7f1100aa;
  public static final int forget_password = 0x7f1100ab;
  public static final int format_char = 0x7f1100ac;
  public static final int free_shipping = 0x7f1100ad;
  public static final int free_shipping_hint = 0x7f1100ae;
  /**
   * The fw_ names sit between free_shipping_hint and go_comment: 'w' outranks 'r' at the second
   * character, and 'f' precedes 'g', so this group lands mid-list rather than apart.
   */
  public static final int fw_app_name = 0x7f1100af;
  public static final int fw_generic_error = 0x7f1100b0;
  public static final int fw_net_server_fail = 0x7f1100b1;
  public static final int fw_net_timeout = 0x7f1100b2;
  public static final int fw_no_internet = 0x7f1100b3;
  public static final int go_comment = 0x7f1100b4;
  public static final int go_find_more = 0x7f1100b5;
  public static final int go_pay = 0x7f1100b6;
  public static final int goods_detail = 0x7f1100b7;
  public static final int goods_jan_code = 0x7f1100b8;
  public static final int goods_name_tag = 0x7f1100b9;
  public static final int goods_params = 0x7f1100ba;
  public static final int goods_spec = 0x7f1100bb;
  public static final int goods_version = 0x7f1100bc;
  public static final int goods_weight = 0x7f1100bd;
  public static final int hide_bottom_view_on_scroll_behavior = 0x7f1100be;
  public static final int home = 0x7f1100bf;
  public static final int hot_area = 0x7f1100c0;
  public static final int icon_content_description = 0x7f1100c1;
  /**
   * indicator_color_error and indicator_null_error are adjacent, at 0x7f1100c2 and 0x7f1100c3, and
   * fall between icon_content_description and input_code because 'nd' sorts before 'np'.
   */
  public static final int indicator_color_error = 0x7f1100c2;
  public static final int indicator_null_error = 0x7f1100c3;
  public static final int input_code = 0x7f1100c4;
  public static final int input_password_hint = 0x7f1100c5;
  public static final int input_phone_hint = 0x7f1100c6;
  public static final int jan_code = 0x7f1100c7;
  /**
   * library_zxingandroidembedded_ holds nine ids, 0x7f1100c8 to 0x7f1100d0; the suffixes keep
   * their camelCase, so authorWebsite follows author by the prefix rule and isOpenSource precedes
   * libraryDescription.
   */
  public static final int library_zxingandroidembedded_author = 0x7f1100c8;
  public static final int library_zxingandroidembedded_authorWebsite = 0x7f1100c9;
  public static final int library_zxingandroidembedded_isOpenSource = 0x7f1100ca;
  public static final int library_zxingandroidembedded_libraryDescription = 0x7f1100cb;
  public static final int library_zxingandroidembedded_libraryName = 0x7f1100cc;
  public static final int library_zxingandroidembedded_libraryVersion = 0x7f1100cd;
  public static final int library_zxingandroidembedded_libraryWebsite = 0x7f1100ce;
  public static final int library_zxingandroidembedded_licenseId = 0x7f1100cf;
  public static final int library_zxingandroidembedded_repositoryLink = 0x7f1100d0;
  public static final int line = 0x7f1100d1;
  public static final int login = 0x7f1100d2;
  public static final int login_title = 0x7f1100d3;
  public static final int make_up = 0x7f1100d4;
  public static final int mine = 0x7f1100d5;
  public static final int mobile_is_incorrect = 0x7f1100d6;
  public static final int mobile_is_null = 0x7f1100d7;
  public static final int monthly_sales = 0x7f1100d8;
  /**
   * The mtrl_ run holds 35 ids, 0x7f1100d9 to 0x7f1100fb, second only to the 40 exo_ ids, and each
   * is read as an ordinary string id.
   */
  public static final int mtrl_badge_numberless_content_description = 0x7f1100d9;
  public static final int mtrl_chip_close_icon_content_description = 0x7f1100da;
  public static final int mtrl_exceed_max_badge_number_suffix = 0x7f1100db;
  public static final int mtrl_picker_a11y_next_month = 0x7f1100dc;
  public static final int mtrl_picker_a11y_prev_month = 0x7f1100dd;
  public static final int mtrl_picker_announce_current_selection = 0x7f1100de;
  public static final int mtrl_picker_cancel = 0x7f1100df;
  public static final int mtrl_picker_confirm = 0x7f1100e0;
  public static final int mtrl_picker_date_header_selected = 0x7f1100e1;
  public static final int mtrl_picker_date_header_title = 0x7f1100e2;
  public static final int mtrl_picker_date_header_unselected = 0x7f1100e3;
  public static final int mtrl_picker_day_of_week_column_header = 0x7f1100e4;
  public static final int mtrl_picker_invalid_format = 0x7f1100e5;
  public static final int mtrl_picker_invalid_format_example = 0x7f1100e6;
  public static final int mtrl_picker_invalid_format_use = 0x7f1100e7;
  public static final int mtrl_picker_invalid_range = 0x7f1100e8;
  public static final int mtrl_picker_navigate_to_year_description = 0x7f1100e9;
  public static final int mtrl_picker_out_of_range = 0x7f1100ea;
  public static final int mtrl_picker_range_header_only_end_selected = 0x7f1100eb;
  public static final int mtrl_picker_range_header_only_start_selected = 0x7f1100ec;
  public static final int mtrl_picker_range_header_selected = 0x7f1100ed;
  public static final int mtrl_picker_range_header_title = 0x7f1100ee;
  public static final int mtrl_picker_range_header_unselected = 0x7f1100ef;
  public static final int mtrl_picker_save = 0x7f1100f0;
  public static final int mtrl_picker_text_input_date_hint = 0x7f1100f1;
  public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f1100f2;
  public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f1100f3;
  public static final int mtrl_picker_text_input_day_abbr = 0x7f1100f4;
  public static final int mtrl_picker_text_input_month_abbr = 0x7f1100f5;
  public static final int mtrl_picker_text_input_year_abbr = 0x7f1100f6;
  public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f1100f7;
  public static final int mtrl_picker_toggle_to_day_selection = 0x7f1100f8;
  public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f1100f9;
  public static final int mtrl_picker_toggle_to_year_selection = 0x7f1100fa;
  public static final int mtrl_slider_range_content_description = 0x7f1100fb;
  /**
   * my_cash_red_envelope follows the mtrl_ block because 'y' sorts after 't' at the second
   * character.
   */
  public static final int my_cash_red_envelope = 0x7f1100fc;
  public static final int my_order = 0x7f1100fd;
  public static final int news_area = 0x7f1100fe;
  /**
   * number is index 255 (0xff), the last id whose index fits in one byte; the next field,
   * order_coupon_hint, is 0x7f110100, which shows the count carrying into the third hex digit
   * while the 0x7f11 upper half stays fixed.
   */
  public static final int number = 0x7f1100ff;
  public static final int order_coupon_hint = 0x7f110100;
  public static final int order_detail = 0x7f110101;
  public static final int order_freight_hint = 0x7f110102;
  public static final int order_friends = 0x7f110103;
  public static final int order_id_card = 0x7f110104;
  public static final int order_id_card_title = 0x7f110105;
  public static final int order_no_tag = 0x7f110106;
  public static final int order_tax_hint = 0x7f110107;
  public static final int order_total_hint = 0x7f110108;
  public static final int paid = 0x7f110109;
  /**
   * The password_ names run from 0x7f11010a to 0x7f11010e, then the path_password_ names follow
   * from 0x7f11010f, because 's' sorts before 't' at the third character of password versus path.
   */
  public static final int password_decrypt = 0x7f11010a;
  public static final int password_is_incorrect = 0x7f11010b;
  public static final int password_is_null = 0x7f11010c;
  public static final int password_secondary_inconsistent = 0x7f11010d;
  public static final int password_toggle_content_description = 0x7f11010e;
  public static final int path_password_eye = 0x7f11010f;
  public static final int path_password_eye_mask_strike_through = 0x7f110110;
  public static final int path_password_eye_mask_visible = 0x7f110111;
  public static final int path_password_strike_through = 0x7f110112;
  public static final int pay_result = 0x7f110113;
  public static final int pay_result_hint = 0x7f110114;
  public static final int payment = 0x7f110115;
  public static final int pending = 0x7f110116;
  public static final int permission_download_hint = 0x7f110117;
  public static final int permission_message = 0x7f110118;
  public static final int phone_hint = 0x7f110119;
  public static final int phone_number = 0x7f11011a;
  public static final int photo_grid_capture = 0x7f11011b;
  /**
   * pickerview_ ids follow name order, not time-unit order: cancel, day, hours, minutes, month,
   * seconds, submit, year, from 0x7f11011c to 0x7f110123; code that maps a unit to its label has
   * to name each field rather than add an offset to pickerview_day.
   */
  public static final int pickerview_cancel = 0x7f11011c;
  public static final int pickerview_day = 0x7f11011d;
  public static final int pickerview_hours = 0x7f11011e;
  public static final int pickerview_minutes = 0x7f11011f;
  public static final int pickerview_month = 0x7f110120;
  public static final int pickerview_seconds = 0x7f110121;
  public static final int pickerview_submit = 0x7f110122;
  public static final int pickerview_year = 0x7f110123;
  public static final int please_select = 0x7f110124;
  public static final int price = 0x7f110125;
  public static final int prompt = 0x7f110126;
  public static final int publish = 0x7f110127;
  public static final int query_logistics = 0x7f110128;
  public static final int query_more = 0x7f110129;
  public static final int query_more2 = 0x7f11012a;
  public static final int query_order = 0x7f11012b;
  public static final int received = 0x7f11012c;
  public static final int receiver_hint = 0x7f11012d;
  public static final int recommend = 0x7f11012e;
  public static final int recommend_area = 0x7f11012f;
  public static final int recommend_goods = 0x7f110130;
  public static final int recycle_load_failure = 0x7f110131;
  /**
   * recycle_load_more at 0x7f110132 precedes recycle_loading at 0x7f110133 because, after the
   * shared recycle_load, '_' ranks below 'i'.
   */
  public static final int recycle_load_more = 0x7f110132;
  public static final int recycle_loading = 0x7f110133;
  public static final int recycle_no_more = 0x7f110134;
  public static final int register = 0x7f110135;
  public static final int resend = 0x7f110136;
  public static final int route_certificate = 0x7f110137;
  public static final int route_introduction = 0x7f110138;
  public static final int route_privacy = 0x7f110139;
  public static final int route_server = 0x7f11013a;
  public static final int sales = 0x7f11013b;
  public static final int save = 0x7f11013c;
  public static final int search = 0x7f11013d;
  public static final int search_hint = 0x7f11013e;
  public static final int search_menu_title = 0x7f11013f;
  public static final int sec_password = 0x7f110140;
  public static final int select_all = 0x7f110141;
  public static final int select_delivery_address = 0x7f110142;
  public static final int select_pay_type = 0x7f110143;
  public static final int send = 0x7f110144;
  public static final int send_verify = 0x7f110145;
  public static final int settings = 0x7f110146;
  public static final int share = 0x7f110147;
  public static final int shipped = 0x7f110148;
  public static final int shipping_address = 0x7f110149;
  public static final int shopping_cart = 0x7f11014a;
  public static final int show_price = 0x7f11014b;
  public static final int sold_status_tag = 0x7f11014c;
  public static final int sold_type_tag = 0x7f11014d;
  /**
   * status_bar_notification_info_overflow (0x7f11014e) sits between sold_type_tag and stock_full:
   * 'st' follows 'so', and at the third character 'a' precedes the 'o' of stock.
   */
  public static final int status_bar_notification_info_overflow = 0x7f11014e;
  public static final int stock_full = 0x7f11014f;
  public static final int store_empty_video = 0x7f110150;
  public static final int submit = 0x7f110151;
  public static final int submit_order = 0x7f110152;
  public static final int sure = 0x7f110153;
  public static final int sure_order = 0x7f110154;
  public static final int tax_logistics_hint = 0x7f110155;
  public static final int total_amount = 0x7f110156;
  public static final int understand = 0x7f110157;
  public static final int unlock_title = 0x7f110158;
  public static final int use_tickets = 0x7f110159;
  public static final int user_balance = 0x7f11015a;
  public static final int user_center = 0x7f11015b;
  public static final int vip_goods_prefecture = 0x7f11015c;
  public static final int wechat_login = 0x7f11015d;
  public static final int wechat_no = 0x7f11015e;
  public static final int wechat_tag = 0x7f11015f;
  /**
   * withdraw (0x7f110160) precedes withdraw_limit_hint (0x7f110161) by the prefix rule, and both
   * precede you_may_also_like because 'w' comes before 'y'.
   */
  public static final int withdraw = 0x7f110160;
  public static final int withdraw_limit_hint = 0x7f110161;
  public static final int you_may_also_like = 0x7f110162;
  public static final int your_region = 0x7f110163;
  /**
   * The zxing_ names close the list with four ids, 0x7f110164 to 0x7f110167, and sort after every
   * other lowercase name because 'z' is the last letter.
   */
  public static final int zxing_app_name = 0x7f110164;
  public static final int zxing_button_ok = 0x7f110165;
  public static final int zxing_msg_camera_framework_bug = 0x7f110166;
  /**
   * The final index is 0x167 = 359, so the class holds 360 ids; passing Resources.getString an int
   * that the packaged resource table lacks throws Resources.NotFoundException rather than
   * returning null.
   */
  public static final int zxing_msg_default_status = 0x7f110167;
}
