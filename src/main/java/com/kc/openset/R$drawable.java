/*
 * Maps 848 names to int constants in one static holder class, with values that rise strictly from
 * the first field to the last, so no two fields share a value. Nothing is computed at run time.
 * Each field is a static final int set from a literal, so the Java compiler treats it as a
 * constant and writes its number directly into any class that names it. The values form fourteen
 * runs of consecutive integers with jumps between them, and the comments below trace those runs
 * and jumps. The class holds no mutable state and needs no call order, because it can be neither
 * instantiated nor extended.
 */
package com.kc.openset;

/**
 * Being final with a private constructor, the class works only as a namespace of static fields,
 * reached by writing this exact class name followed by a field name. The dollar sign is a legal
 * Java identifier character, so R$drawable is an ordinary name. Because every member is a constant
 * variable, reading one does not trigger initialization of this class. The compiler has already
 * copied the number into the caller.
 */
public final class R$drawable {
        /**
         * Lowest value in the class. From here through abc_spinner_textfield_background_material
         * the values climb by exactly one per field: 63 fields covering 2131165217 to 2131165279.
         * For example, abc_ic_go_search_api_material sits 25 fields below and holds 2131165217 +
         * 25 = 2131165242. Inside a run, a field's value can be found by counting its position
         * from the run's first field. That method stops working at the first jump, which comes
         * right after this run.
         */
        public static final int abc_ab_share_pack_mtrl_alpha = 2131165217;
        /**
         * Every field is a compile-time constant, so each one can serve as a case label in a
         * switch on an int. Because the values are strictly increasing and therefore pairwise
         * distinct, any set of these fields can share one switch without a duplicate-label compile
         * error. Changing a number here changes it only for classes compiled afterwards. Classes
         * already compiled keep the old number they copied.
         */
        public static final int abc_action_bar_item_background_material = 2131165218;
        /**
         * All values lie between 2131165217 and 2131166250. Both are positive and far below
         * Integer.MAX_VALUE (2147483647). Storing them in an int, comparing them with plain < and
         * >, or testing them against zero needs no widening or sign handling. Adding small offsets
         * to any of them cannot overflow.
         */
        public static final int abc_btn_borderless_material = 2131165219;
        public static final int abc_btn_check_material = 2131165220;
        public static final int abc_btn_check_material_anim = 2131165221;
        /**
         * The digits at the end of a name do not follow the value step. This field and the one
         * below it end in 000 and 015 in their names, yet their values are 2131165222 and
         * 2131165223, only one apart. Code that wants the next field must name it directly, not
         * build it from the digits in the name.
         */
        public static final int abc_btn_check_to_on_mtrl_000 = 2131165222;
        public static final int abc_btn_check_to_on_mtrl_015 = 2131165223;
        public static final int abc_btn_colored_material = 2131165224;
        public static final int abc_btn_default_mtrl_shape = 2131165225;
        public static final int abc_btn_radio_material = 2131165226;
        public static final int abc_btn_radio_material_anim = 2131165227;
        public static final int abc_btn_radio_to_on_mtrl_000 = 2131165228;
        public static final int abc_btn_radio_to_on_mtrl_015 = 2131165229;
        /**
         * The same holds here. The suffixes 00001 and 00012 differ by eleven as text, but the two
         * values are 2131165230 and 2131165231, which differ by one.
         */
        public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165230;
        public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165231;
        public static final int abc_cab_background_internal_bg = 2131165232;
        public static final int abc_cab_background_top_material = 2131165233;
        public static final int abc_cab_background_top_mtrl_alpha = 2131165234;
        public static final int abc_control_background_material = 2131165235;
        public static final int abc_dialog_material_background = 2131165236;
        public static final int abc_edit_text_material = 2131165237;
        public static final int abc_ic_ab_back_material = 2131165238;
        public static final int abc_ic_arrow_drop_right_black_24dp = 2131165239;
        public static final int abc_ic_clear_material = 2131165240;
        public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165241;
        public static final int abc_ic_go_search_api_material = 2131165242;
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165243;
        public static final int abc_ic_menu_cut_mtrl_alpha = 2131165244;
        public static final int abc_ic_menu_overflow_material = 2131165245;
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165246;
        public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165247;
        public static final int abc_ic_menu_share_mtrl_alpha = 2131165248;
        public static final int abc_ic_search_api_material = 2131165249;
        public static final int abc_ic_voice_search_api_material = 2131165250;
        public static final int abc_item_background_holo_dark = 2131165251;
        public static final int abc_item_background_holo_light = 2131165252;
        public static final int abc_list_divider_material = 2131165253;
        public static final int abc_list_divider_mtrl_alpha = 2131165254;
        public static final int abc_list_focused_holo = 2131165255;
        public static final int abc_list_longpressed_holo = 2131165256;
        public static final int abc_list_pressed_holo_dark = 2131165257;
        public static final int abc_list_pressed_holo_light = 2131165258;
        public static final int abc_list_selector_background_transition_holo_dark = 2131165259;
        public static final int abc_list_selector_background_transition_holo_light = 2131165260;
        public static final int abc_list_selector_disabled_holo_dark = 2131165261;
        public static final int abc_list_selector_disabled_holo_light = 2131165262;
        public static final int abc_list_selector_holo_dark = 2131165263;
        public static final int abc_list_selector_holo_light = 2131165264;
        public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165265;
        public static final int abc_popup_background_mtrl_mult = 2131165266;
        public static final int abc_ratingbar_indicator_material = 2131165267;
        public static final int abc_ratingbar_material = 2131165268;
        public static final int abc_ratingbar_small_material = 2131165269;
        public static final int abc_scrubber_control_off_mtrl_alpha = 2131165270;
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165271;
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165272;
        public static final int abc_scrubber_primary_mtrl_alpha = 2131165273;
        public static final int abc_scrubber_track_mtrl_alpha = 2131165274;
        public static final int abc_seekbar_thumb_material = 2131165275;
        public static final int abc_seekbar_tick_mark_material = 2131165276;
        public static final int abc_seekbar_track_material = 2131165277;
        public static final int abc_spinner_mtrl_am_alpha = 2131165278;
        public static final int abc_spinner_textfield_background_material = 2131165279;
        /**
         * First jump in the sequence. The field above ends at 2131165279 and this one starts at
         * 2131165282, so no field takes 2131165280 or 2131165281. Counting positions from
         * abc_ab_share_pack_mtrl_alpha stops matching at this point. This run holds five values,
         * 2131165282 through 2131165286.
         */
        public static final int abc_switch_thumb_material = 2131165282;
        public static final int abc_switch_track_mtrl_alpha = 2131165283;
        public static final int abc_tab_indicator_material = 2131165284;
        public static final int abc_tab_indicator_mtrl_alpha = 2131165285;
        public static final int abc_text_cursor_material = 2131165286;
        /**
         * The values jump from 2131165286 to 2131165290, so 2131165287 to 2131165289 belong to no
         * field. A new run of six consecutive values starts here and ends with abc_vector_test at
         * 2131165295.
         */
        public static final int abc_textfield_activated_mtrl_alpha = 2131165290;
        public static final int abc_textfield_default_mtrl_alpha = 2131165291;
        public static final int abc_textfield_search_activated_mtrl_alpha = 2131165292;
        public static final int abc_textfield_search_default_mtrl_alpha = 2131165293;
        public static final int abc_textfield_search_material = 2131165294;
        public static final int abc_vector_test = 2131165295;
        /**
         * A one-value jump. 2131165296 is skipped, and four consecutive fields follow, holding
         * 2131165297 through 2131165300 and ending with bd_progress_bar_horizontal_blue.
         */
        public static final int avd_hide_password = 2131165297;
        public static final int avd_show_password = 2131165298;
        public static final int bd_bg_square_round_corner_blue = 2131165299;
        public static final int bd_progress_bar_horizontal_blue = 2131165300;
        /**
         * A wider jump. After 2131165300 the next value is 2131165333, so the 32 integers from
         * 2131165301 to 2131165332 match no field. This run has eight consecutive values and ends
         * at 2131165340 with btn_radio_on_to_off_mtrl_animation.
         */
        public static final int btn_checkbox_checked_mtrl = 2131165333;
        public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165334;
        public static final int btn_checkbox_unchecked_mtrl = 2131165335;
        public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165336;
        public static final int btn_radio_off_mtrl = 2131165337;
        /**
         * Inside the run of eight, each value is still one above the previous. For example,
         * btn_radio_off_to_on_mtrl_animation is five fields below btn_checkbox_checked_mtrl and
         * holds 2131165333 + 5 = 2131165338.
         */
        public static final int btn_radio_off_to_on_mtrl_animation = 2131165338;
        public static final int btn_radio_on_mtrl = 2131165339;
        public static final int btn_radio_on_to_off_mtrl_animation = 2131165340;
        /**
         * After 2131165340 the values skip 2131165341 to 2131165343. Six consecutive values
         * follow, from 2131165344 here to 2131165349 at design_snackbar_background.
         */
        public static final int design_bottom_navigation_item_background = 2131165344;
        public static final int design_fab_background = 2131165345;
        public static final int design_ic_visibility = 2131165346;
        public static final int design_ic_visibility_off = 2131165347;
        public static final int design_password_eye = 2131165348;
        public static final int design_snackbar_background = 2131165349;
        /**
         * The largest jump in the class. Going from 2131165349 to 2131165434 skips 84 integers,
         * 2131165350 through 2131165433. The run that starts here has 28 consecutive values ending
         * at gdt_ic_volume_on, 2131165461. As a trace, gdt_ic_gesture_arrow_right is 13 fields
         * down and holds 2131165434 + 13 = 2131165447.
         */
        public static final int gdt_ic_back = 2131165434;
        public static final int gdt_ic_browse = 2131165435;
        public static final int gdt_ic_download = 2131165436;
        public static final int gdt_ic_enter_fullscreen = 2131165437;
        public static final int gdt_ic_exit_fullscreen = 2131165438;
        public static final int gdt_ic_express_back_to_port = 2131165439;
        public static final int gdt_ic_express_close = 2131165440;
        public static final int gdt_ic_express_enter_fullscreen = 2131165441;
        public static final int gdt_ic_express_pause = 2131165442;
        public static final int gdt_ic_express_play = 2131165443;
        public static final int gdt_ic_express_volume_off = 2131165444;
        public static final int gdt_ic_express_volume_on = 2131165445;
        public static final int gdt_ic_gesture_arrow_down = 2131165446;
        public static final int gdt_ic_gesture_arrow_right = 2131165447;
        public static final int gdt_ic_gesture_hand = 2131165448;
        public static final int gdt_ic_native_back = 2131165449;
        public static final int gdt_ic_native_download = 2131165450;
        public static final int gdt_ic_native_volume_off = 2131165451;
        /**
         * The paired volume names here, with off above and on below, hold 2131165451 and
         * 2131165452. The gdt_ic_volume_off and gdt_ic_volume_on pair at the end of this run holds
         * 2131165460 and 2131165461. Names that differ only by a middle word still map to
         * different ints.
         */
        public static final int gdt_ic_native_volume_on = 2131165452;
        public static final int gdt_ic_pause = 2131165453;
        public static final int gdt_ic_play = 2131165454;
        public static final int gdt_ic_progress_thumb_normal = 2131165455;
        public static final int gdt_ic_replay = 2131165456;
        public static final int gdt_ic_seekbar_background = 2131165457;
        public static final int gdt_ic_seekbar_progress = 2131165458;
        public static final int gdt_ic_video_detail_close = 2131165459;
        public static final int gdt_ic_volume_off = 2131165460;
        public static final int gdt_ic_volume_on = 2131165461;
        /**
         * Eight integers, 2131165462 through 2131165469, are skipped before this field. The run
         * here is short: three values, 2131165470 to 2131165472, ending with
         * ic_mtrl_chip_close_circle.
         */
        public static final int ic_mtrl_chip_checked_black = 2131165470;
        public static final int ic_mtrl_chip_checked_circle = 2131165471;
        public static final int ic_mtrl_chip_close_circle = 2131165472;
        /**
         * The only field with no neighbour one value away. The value before it is 2131165472 and
         * the one after it is 2131165481, so 2131165473 to 2131165478 and 2131165480 all go
         * unused. It forms a run of length one at 2131165479.
         */
        public static final int ic_stat_bd_notif_download = 2131165479;
        /**
         * Start of the longest run. From here through ksad_webview_titlebar_back_normal, 597
         * fields hold the consecutive values 2131165481 through 2131166077. Any field in the run
         * equals 2131165481 plus its distance in fields from here. For example,
         * ksad_refresh_gradient_000 is 287 fields down and holds 2131165481 + 287 = 2131165768.
         */
        public static final int kasd_news_detail_expand_icon = 2131165481;
        public static final int kasd_news_more_icon = 2131165482;
        public static final int ksad_ad_dislike_bottom = 2131165483;
        public static final int ksad_ad_dislike_gray = 2131165484;
        public static final int ksad_ad_dislike_white = 2131165485;
        public static final int ksad_ad_hand = 2131165486;
        public static final int ksad_app_score_gray = 2131165487;
        public static final int ksad_app_score_half = 2131165488;
        public static final int ksad_app_score_yellow = 2131165489;
        public static final int ksad_arrow_left = 2131165490;
        public static final int ksad_author_icon_bg = 2131165491;
        public static final int ksad_author_live_tip = 2131165492;
        public static final int ksad_blur_def_bg = 2131165493;
        public static final int ksad_bottom_ad_tag_icon = 2131165494;
        public static final int ksad_bottom_adtag_bg = 2131165495;
        public static final int ksad_btn_arrow_gray = 2131165496;
        public static final int ksad_btn_arrow_light = 2131165497;
        public static final int ksad_click_wave_bg = 2131165498;
        public static final int ksad_comment_bottom_ad_bg = 2131165499;
        public static final int ksad_comment_bottom_ad_night_bg = 2131165500;
        /**
         * Within the long run, a name and the same name ending in _night often sit next to each
         * other and take values one apart. Here they are 2131165501 and 2131165502. Code that
         * tells the two apart must compare the full ints, since they differ only in the last step.
         */
        public static final int ksad_comment_bottom_ad_panel_close_img = 2131165501;
        public static final int ksad_comment_bottom_ad_panel_close_img_night = 2131165502;
        public static final int ksad_comment_bottom_link_btn_bg = 2131165503;
        public static final int ksad_compliance_view_bg = 2131165504;
        public static final int ksad_content_ad_dislike_bottom = 2131165505;
        public static final int ksad_content_alliance_detail_bottom_bg = 2131165506;
        public static final int ksad_content_bottom_bg = 2131165507;
        public static final int ksad_content_bottom_ec_red = 2131165508;
        public static final int ksad_content_detail_wallpaper_enter_bg = 2131165509;
        public static final int ksad_content_draw_force_look_icon = 2131165510;
        public static final int ksad_content_feed_home_item_bg = 2131165511;
        /**
         * Another adjacent pair, 2131165512 and 2131165513. Swapping the two names in a caller
         * swaps which value it passes. The compiler cannot catch this, because both are plain
         * ints.
         */
        public static final int ksad_content_feed_item_close = 2131165512;
        public static final int ksad_content_feed_item_close_night = 2131165513;
        public static final int ksad_content_feed_item_video_bottom_bg = 2131165514;
        public static final int ksad_content_feed_item_video_dislike_img = 2131165515;
        public static final int ksad_content_feed_item_video_play_img = 2131165516;
        public static final int ksad_content_feed_item_video_title_bg = 2131165517;
        public static final int ksad_content_feed_play = 2131165518;
        public static final int ksad_content_feed_right_arrow = 2131165519;
        public static final int ksad_content_logo_bg = 2131165520;
        public static final int ksad_content_more_report_dislike_content_item_bg = 2131165521;
        public static final int ksad_content_more_report_dislike_content_item_bg_night = 2131165522;
        public static final int ksad_content_navi_back = 2131165523;
        public static final int ksad_content_network_error = 2131165524;
        public static final int ksad_convert_app_icon_blank = 2131165525;
        public static final int ksad_convert_app_icon_white = 2131165526;
        public static final int ksad_convert_app_small_icon_blue = 2131165527;
        public static final int ksad_convert_h5_icon_blank = 2131165528;
        public static final int ksad_convert_h5_icon_white = 2131165529;
        public static final int ksad_convert_h5_small_icon_blue = 2131165530;
        public static final int ksad_coupon_dialog_action_btn_bg = 2131165531;
        public static final int ksad_coupon_dialog_bg = 2131165532;
        public static final int ksad_coupon_entry_close_img = 2131165533;
        public static final int ksad_default_ad_author_icon = 2131165534;
        public static final int ksad_default_app_icon = 2131165535;
        public static final int ksad_dialog_left_button_bg = 2131165536;
        public static final int ksad_dialog_panel_bg = 2131165537;
        public static final int ksad_dialog_right_button_bg = 2131165538;
        public static final int ksad_download_progress_mask_bg = 2131165539;
        public static final int ksad_draw_bottom_bg = 2131165540;
        public static final int ksad_draw_card_close = 2131165541;
        public static final int ksad_draw_card_white_bg = 2131165542;
        public static final int ksad_draw_concert_light_bg = 2131165543;
        public static final int ksad_draw_convert_light_press = 2131165544;
        public static final int ksad_draw_convert_light_unpress = 2131165545;
        public static final int ksad_draw_convert_normal_bg = 2131165546;
        public static final int ksad_draw_download_progress = 2131165547;
        public static final int ksad_draw_force_look_bg = 2131165548;
        public static final int ksad_edittext_background = 2131165549;
        public static final int ksad_emotion_loading = 2131165550;
        public static final int ksad_enter_5_like = 2131165551;
        public static final int ksad_entry_5_video_bg = 2131165552;
        public static final int ksad_entry_arrow = 2131165553;
        public static final int ksad_entry_bg_ad_bottom = 2131165554;
        /**
         * Three names that share a stem and end in nothing, _pressed and _selector take three
         * consecutive values, 2131165555, 2131165556 and 2131165557. The gray trio just below
         * continues with 2131165558 to 2131165560 without any jump.
         */
        public static final int ksad_entry_bg_black = 2131165555;
        public static final int ksad_entry_bg_black_pressed = 2131165556;
        public static final int ksad_entry_bg_black_selector = 2131165557;
        public static final int ksad_entry_bg_gray = 2131165558;
        public static final int ksad_entry_bg_gray_pressed = 2131165559;
        public static final int ksad_entry_bg_gray_selector = 2131165560;
        public static final int ksad_entry_duration_bg = 2131165561;
        public static final int ksad_entry_item_ad_button_bg = 2131165562;
        public static final int ksad_entry_item_ad_button_bg_selector = 2131165563;
        public static final int ksad_entry_item_ad_button_focus_bg = 2131165564;
        public static final int ksad_entry_item_ad_button_focus_pressed_bg = 2131165565;
        public static final int ksad_entry_like = 2131165566;
        public static final int ksad_entry_lookmore_black_bg = 2131165567;
        public static final int ksad_entry_play = 2131165568;
        public static final int ksad_entry_play_pressed = 2131165569;
        public static final int ksad_entry_play_selector = 2131165570;
        public static final int ksad_entrybig_play = 2131165571;
        public static final int ksad_entrybig_play_pressed = 2131165572;
        public static final int ksad_entrybig_play_selector = 2131165573;
        public static final int ksad_entryitem4_play = 2131165574;
        public static final int ksad_entryitem5_play = 2131165575;
        public static final int ksad_entryitem_top_bg = 2131165576;
        public static final int ksad_entrytitle_arrow = 2131165577;
        public static final int ksad_entrytitle_arrow_night = 2131165578;
        public static final int ksad_feed_app_download_before_bg = 2131165579;
        public static final int ksad_feed_download_progress = 2131165580;
        public static final int ksad_feed_immerse_image_bg = 2131165581;
        /**
         * Six related cover names run without a break from 2131165582 here to 2131165587 at
         * ksad_feed_item_cover_small_bg_night. Each plain name is followed directly by its _night
         * form.
         */
        public static final int ksad_feed_item_cover_bg = 2131165582;
        public static final int ksad_feed_item_cover_bg_night = 2131165583;
        public static final int ksad_feed_item_cover_large_bg = 2131165584;
        public static final int ksad_feed_item_cover_large_bg_night = 2131165585;
        public static final int ksad_feed_item_cover_small_bg = 2131165586;
        public static final int ksad_feed_item_cover_small_bg_night = 2131165587;
        public static final int ksad_feed_item_covert_btn_finish_bg = 2131165588;
        public static final int ksad_feed_item_covert_btn_finish_normal_bg = 2131165589;
        public static final int ksad_feed_item_covert_btn_finish_selected_bg = 2131165590;
        public static final int ksad_feed_item_covert_btn_idle_bg = 2131165591;
        public static final int ksad_feed_item_covert_btn_idle_bg_night = 2131165592;
        public static final int ksad_feed_item_covert_btn_idle_normal_bg = 2131165593;
        public static final int ksad_feed_item_covert_btn_idle_normal_bg_night = 2131165594;
        public static final int ksad_feed_item_covert_btn_idle_selected_bg = 2131165595;
        public static final int ksad_feed_item_covert_btn_idle_selected_bg_night = 2131165596;
        public static final int ksad_feed_item_single_large_covert_btn_bg = 2131165597;
        public static final int ksad_feed_item_single_large_covert_btn_normal_bg = 2131165598;
        public static final int ksad_feed_item_single_large_covert_btn_selected_bg = 2131165599;
        public static final int ksad_feed_wallpaper_like_selected = 2131165600;
        public static final int ksad_feed_wallpaper_like_unselected = 2131165601;
        public static final int ksad_feed_wallpaper_video_like_item = 2131165602;
        public static final int ksad_feedback_submit_btn_gb = 2131165603;
        public static final int ksad_feedback_submit_btn_gb_pressed = 2131165604;
        public static final int ksad_feedback_submit_btn_gb_selector = 2131165605;
        public static final int ksad_front_page_close = 2131165606;
        public static final int ksad_front_page_float_close = 2131165607;
        public static final int ksad_func_button_media_share = 2131165608;
        public static final int ksad_func_button_media_share_night = 2131165609;
        public static final int ksad_func_button_photo_author_shield = 2131165610;
        public static final int ksad_func_button_photo_author_shield_night = 2131165611;
        public static final int ksad_func_button_photo_report_dislike = 2131165612;
        public static final int ksad_func_button_photo_report_dislike_night = 2131165613;
        public static final int ksad_func_button_photo_report_dislike_panel_close = 2131165614;
        public static final int ksad_func_button_photo_report_dislike_panel_close_night = 2131165615;
        public static final int ksad_func_button_photo_share_2 = 2131165616;
        public static final int ksad_func_button_photo_share_night = 2131165617;
        public static final int ksad_home_banner_ad_link_btn = 2131165618;
        public static final int ksad_home_banner_bg = 2131165619;
        public static final int ksad_home_banner_close_img = 2131165620;
        public static final int ksad_home_feed_item_like_icon = 2131165621;
        public static final int ksad_home_tab_color = 2131165622;
        public static final int ksad_horizontal_back_btn = 2131165623;
        public static final int ksad_horizontal_detail_ad_close = 2131165624;
        public static final int ksad_horizontal_detail_bottom_bg = 2131165625;
        public static final int ksad_horizontal_detail_item_video_watch_item = 2131165626;
        public static final int ksad_horizontal_detail_kuaikandian_water_mark = 2131165627;
        public static final int ksad_horizontal_detail_related_cover_bg = 2131165628;
        public static final int ksad_horizontal_detail_top_bg = 2131165629;
        public static final int ksad_horizontal_detail_video_bottom_progress_thumb = 2131165630;
        public static final int ksad_horizontal_detail_video_error_btn_bg = 2131165631;
        public static final int ksad_horizontal_detail_video_feed_divider_bg = 2131165632;
        public static final int ksad_horizontal_detail_video_pause_img = 2131165633;
        public static final int ksad_horizontal_detail_video_play_img = 2131165634;
        public static final int ksad_horizontal_detail_video_progress_bg = 2131165635;
        public static final int ksad_horizontal_detail_video_related_arrow = 2131165636;
        public static final int ksad_horizontal_detail_video_related_divider_bg = 2131165637;
        public static final int ksad_horizontal_detail_video_replay_img = 2131165638;
        public static final int ksad_horizontal_feed_item_video_like_item_like = 2131165639;
        public static final int ksad_horizontal_feed_item_video_like_item_unlike = 2131165640;
        public static final int ksad_horizontal_feed_item_video_watch_item = 2131165641;
        public static final int ksad_horizontal_feed_news_divider_bg = 2131165642;
        public static final int ksad_horizontal_feed_video_pause_img = 2131165643;
        public static final int ksad_horizontal_feed_video_play_img = 2131165644;
        public static final int ksad_horizontal_video_like_item = 2131165645;
        public static final int ksad_ic_ad_logo_weak = 2131165646;
        public static final int ksad_ic_arrow_right = 2131165647;
        public static final int ksad_ic_fire = 2131165648;
        public static final int ksad_ic_reflux_recommend = 2131165649;
        public static final int ksad_ic_relate_vide_play = 2131165650;
        public static final int ksad_ic_rotate_line = 2131165651;
        /**
         * Still inside the long run. This field holds 2131165654, which equals 2131165481 + 173
         * because it is 173 fields below kasd_news_detail_expand_icon. The arithmetic shows that
         * no value has been skipped since that run began.
         */
        public static final int ksad_ic_rotate_phone = 2131165652;
        public static final int ksad_ic_shake_hand = 2131165653;
        public static final int ksad_ic_shake_phone = 2131165654;
        public static final int ksad_ic_shopping = 2131165655;
        public static final int ksad_icon_ad_logo = 2131165656;
        public static final int ksad_icon_auto_close = 2131165657;
        public static final int ksad_install_tips_bg = 2131165658;
        public static final int ksad_install_tips_btn_install_bg = 2131165659;
        public static final int ksad_install_tips_ic_close = 2131165660;
        public static final int ksad_interstitial_actionbar_app_progress = 2131165661;
        public static final int ksad_interstitial_btn_bg = 2131165662;
        public static final int ksad_interstitial_btn_voice = 2131165663;
        public static final int ksad_interstitial_close = 2131165664;
        public static final int ksad_interstitial_mute = 2131165665;
        public static final int ksad_interstitial_playable_timer_bg = 2131165666;
        public static final int ksad_interstitial_toast_bg = 2131165667;
        public static final int ksad_interstitial_toast_logo = 2131165668;
        public static final int ksad_interstitial_unmute = 2131165669;
        public static final int ksad_interstitial_video_play = 2131165670;
        public static final int ksad_jinniu_light_sweep = 2131165671;
        public static final int ksad_ksad_reward_btn_blue_bg = 2131165672;
        public static final int ksad_ksad_reward_follow_btn_follow_bg = 2131165673;
        public static final int ksad_ksad_reward_follow_btn_follow_unchecked_bg = 2131165674;
        public static final int ksad_kwai_loading_view_gradient = 2131165675;
        public static final int ksad_kwai_loading_view_gray = 2131165676;
        public static final int ksad_kwai_loading_view_live = 2131165677;
        public static final int ksad_kwai_loading_view_white = 2131165678;
        public static final int ksad_live_top_back = 2131165679;
        public static final int ksad_loading_btn_bg = 2131165680;
        public static final int ksad_loading_btn_rect_bg = 2131165681;
        public static final int ksad_loading_entry = 2131165682;
        public static final int ksad_login_back = 2131165683;
        public static final int ksad_logo_gray = 2131165684;
        public static final int ksad_logo_white = 2131165685;
        public static final int ksad_look_related_close_btn = 2131165686;
        public static final int ksad_message_toast_2_bg = 2131165687;
        public static final int ksad_message_toast_bg = 2131165688;
        public static final int ksad_native_video_duration_bg = 2131165689;
        public static final int ksad_nav_btn_back_white_normal = 2131165690;
        public static final int ksad_nav_btn_back_white_shadow = 2131165691;
        public static final int ksad_nav_btn_more_white_normal = 2131165692;
        public static final int ksad_nav_btn_more_white_shadow = 2131165693;
        public static final int ksad_navi_back_selector = 2131165694;
        public static final int ksad_navi_close_selector = 2131165695;
        public static final int ksad_navigation_back = 2131165696;
        public static final int ksad_navigation_back_pressed = 2131165697;
        public static final int ksad_navigation_close = 2131165698;
        public static final int ksad_navigation_close_pressed = 2131165699;
        public static final int ksad_new_goods_discount_bg = 2131165700;
        public static final int ksad_news_back_icon = 2131165701;
        public static final int ksad_news_detail_expand_bg = 2131165702;
        public static final int ksad_news_web_expand_bg = 2131165703;
        public static final int ksad_notification_control_btn_bg_checked = 2131165704;
        public static final int ksad_notification_control_btn_bg_unchecked = 2131165705;
        public static final int ksad_notification_default_icon = 2131165706;
        public static final int ksad_notification_install_bg = 2131165707;
        public static final int ksad_notification_progress = 2131165708;
        public static final int ksad_notification_small_icon = 2131165709;
        public static final int ksad_page_close = 2131165710;
        public static final int ksad_page_loading_error_retry_dark_bg = 2131165711;
        public static final int ksad_page_loading_error_retry_light_bg = 2131165712;
        public static final int ksad_page_loading_network_error = 2131165713;
        public static final int ksad_patch_ad_actionbar_bg = 2131165714;
        public static final int ksad_patch_ad_close_btn = 2131165715;
        public static final int ksad_patch_goods_source_jd = 2131165716;
        public static final int ksad_patch_goods_source_kwai = 2131165717;
        public static final int ksad_patch_goods_source_tb = 2131165718;
        public static final int ksad_photo_bottom_ec_text_bg = 2131165719;
        public static final int ksad_photo_bottom_panel_bg = 2131165720;
        public static final int ksad_photo_bottom_panel_night_bg = 2131165721;
        public static final int ksad_photo_comment_ad_item_link_img = 2131165722;
        public static final int ksad_photo_comment_ad_item_link_img_night = 2131165723;
        public static final int ksad_photo_comment_button_2 = 2131165724;
        public static final int ksad_photo_comment_button_normal = 2131165725;
        public static final int ksad_photo_comment_button_pressed = 2131165726;
        public static final int ksad_photo_comment_item_self = 2131165727;
        public static final int ksad_photo_comment_like_button_2_normal = 2131165728;
        public static final int ksad_photo_comment_like_button_2_selected = 2131165729;
        public static final int ksad_photo_comment_list_panel_close_btn_night = 2131165730;
        public static final int ksad_photo_comment_list_panel_close_btn_normal = 2131165731;
        public static final int ksad_photo_default_author_icon = 2131165732;
        public static final int ksad_photo_default_author_icon_2 = 2131165733;
        public static final int ksad_photo_detail_bottom_mask_bg = 2131165734;
        public static final int ksad_photo_detail_top_mask_bg = 2131165735;
        public static final int ksad_photo_hot_enter_label = 2131165736;
        public static final int ksad_photo_like_button_2_normal = 2131165737;
        public static final int ksad_photo_like_button_2_selected = 2131165738;
        public static final int ksad_photo_look_related_bottom_button = 2131165739;
        public static final int ksad_photo_more_button_2_bg = 2131165740;
        public static final int ksad_photo_more_button_normal = 2131165741;
        public static final int ksad_photo_more_button_pressed = 2131165742;
        public static final int ksad_photo_related_cover_bg = 2131165743;
        public static final int ksad_photo_video_play_icon = 2131165744;
        public static final int ksad_photo_video_play_icon_2 = 2131165745;
        public static final int ksad_play_again_dialog_img = 2131165746;
        public static final int ksad_play_again_dialog_img_bg = 2131165747;
        public static final int ksad_playable_pre_tips_bg = 2131165748;
        public static final int ksad_profile_author_icon = 2131165749;
        public static final int ksad_profile_author_shield_image = 2131165750;
        public static final int ksad_profile_like_icon = 2131165751;
        public static final int ksad_profile_nav_btn_back_shadow = 2131165752;
        public static final int ksad_profile_nav_btn_back_white = 2131165753;
        public static final int ksad_profile_nav_btn_more_shadow = 2131165754;
        public static final int ksad_profile_nav_btn_more_white = 2131165755;
        public static final int ksad_profile_shield_relief_btn_bg = 2131165756;
        public static final int ksad_profile_watched_icon = 2131165757;
        public static final int ksad_progress_panel_bg = 2131165758;
        public static final int ksad_realted_video_cover_bg = 2131165759;
        public static final int ksad_reflux_actionbar_bg = 2131165760;
        public static final int ksad_reflux_card_cover = 2131165761;
        public static final int ksad_reflux_card_divider = 2131165762;
        public static final int ksad_reflux_left_app_download_before_bg = 2131165763;
        public static final int ksad_reflux_left_download_progress = 2131165764;
        public static final int ksad_reflux_title_bg = 2131165765;
        public static final int ksad_reflux_top_app_download_before_bg = 2131165766;
        public static final int ksad_reflux_top_download_progress = 2131165767;
        /**
         * The first of forty fields whose names end in 000 through 039. Their values go from
         * 2131165768 to 2131165807, so the field with suffix n holds 2131165768 + n. For example,
         * suffix 039 gives 2131165768 + 39 = 2131165807. The step relation holds only because the
         * forty fields are declared one after another with no skipped value.
         */
        public static final int ksad_refresh_gradient_000 = 2131165768;
        public static final int ksad_refresh_gradient_001 = 2131165769;
        public static final int ksad_refresh_gradient_002 = 2131165770;
        public static final int ksad_refresh_gradient_003 = 2131165771;
        public static final int ksad_refresh_gradient_004 = 2131165772;
        public static final int ksad_refresh_gradient_005 = 2131165773;
        public static final int ksad_refresh_gradient_006 = 2131165774;
        public static final int ksad_refresh_gradient_007 = 2131165775;
        public static final int ksad_refresh_gradient_008 = 2131165776;
        public static final int ksad_refresh_gradient_009 = 2131165777;
        public static final int ksad_refresh_gradient_010 = 2131165778;
        public static final int ksad_refresh_gradient_011 = 2131165779;
        public static final int ksad_refresh_gradient_012 = 2131165780;
        public static final int ksad_refresh_gradient_013 = 2131165781;
        public static final int ksad_refresh_gradient_014 = 2131165782;
        public static final int ksad_refresh_gradient_015 = 2131165783;
        public static final int ksad_refresh_gradient_016 = 2131165784;
        public static final int ksad_refresh_gradient_017 = 2131165785;
        public static final int ksad_refresh_gradient_018 = 2131165786;
        public static final int ksad_refresh_gradient_019 = 2131165787;
        public static final int ksad_refresh_gradient_020 = 2131165788;
        public static final int ksad_refresh_gradient_021 = 2131165789;
        public static final int ksad_refresh_gradient_022 = 2131165790;
        public static final int ksad_refresh_gradient_023 = 2131165791;
        public static final int ksad_refresh_gradient_024 = 2131165792;
        public static final int ksad_refresh_gradient_025 = 2131165793;
        public static final int ksad_refresh_gradient_026 = 2131165794;
        public static final int ksad_refresh_gradient_027 = 2131165795;
        public static final int ksad_refresh_gradient_028 = 2131165796;
        public static final int ksad_refresh_gradient_029 = 2131165797;
        public static final int ksad_refresh_gradient_030 = 2131165798;
        public static final int ksad_refresh_gradient_031 = 2131165799;
        public static final int ksad_refresh_gradient_032 = 2131165800;
        public static final int ksad_refresh_gradient_033 = 2131165801;
        public static final int ksad_refresh_gradient_034 = 2131165802;
        public static final int ksad_refresh_gradient_035 = 2131165803;
        public static final int ksad_refresh_gradient_036 = 2131165804;
        public static final int ksad_refresh_gradient_037 = 2131165805;
        public static final int ksad_refresh_gradient_038 = 2131165806;
        public static final int ksad_refresh_gradient_039 = 2131165807;
        /**
         * The next forty-field block starts exactly one past the last value of the block above:
         * 2131165807 + 1 = 2131165808, which also equals 2131165768 + 40. The field with suffix n
         * in this block holds 2131165808 + n, ending at 2131165847.
         */
        public static final int ksad_refresh_grey_000 = 2131165808;
        public static final int ksad_refresh_grey_001 = 2131165809;
        public static final int ksad_refresh_grey_002 = 2131165810;
        public static final int ksad_refresh_grey_003 = 2131165811;
        public static final int ksad_refresh_grey_004 = 2131165812;
        public static final int ksad_refresh_grey_005 = 2131165813;
        public static final int ksad_refresh_grey_006 = 2131165814;
        public static final int ksad_refresh_grey_007 = 2131165815;
        public static final int ksad_refresh_grey_008 = 2131165816;
        public static final int ksad_refresh_grey_009 = 2131165817;
        public static final int ksad_refresh_grey_010 = 2131165818;
        public static final int ksad_refresh_grey_011 = 2131165819;
        public static final int ksad_refresh_grey_012 = 2131165820;
        public static final int ksad_refresh_grey_013 = 2131165821;
        public static final int ksad_refresh_grey_014 = 2131165822;
        public static final int ksad_refresh_grey_015 = 2131165823;
        public static final int ksad_refresh_grey_016 = 2131165824;
        public static final int ksad_refresh_grey_017 = 2131165825;
        public static final int ksad_refresh_grey_018 = 2131165826;
        public static final int ksad_refresh_grey_019 = 2131165827;
        public static final int ksad_refresh_grey_020 = 2131165828;
        public static final int ksad_refresh_grey_021 = 2131165829;
        public static final int ksad_refresh_grey_022 = 2131165830;
        public static final int ksad_refresh_grey_023 = 2131165831;
        public static final int ksad_refresh_grey_024 = 2131165832;
        public static final int ksad_refresh_grey_025 = 2131165833;
        public static final int ksad_refresh_grey_026 = 2131165834;
        public static final int ksad_refresh_grey_027 = 2131165835;
        public static final int ksad_refresh_grey_028 = 2131165836;
        public static final int ksad_refresh_grey_029 = 2131165837;
        public static final int ksad_refresh_grey_030 = 2131165838;
        public static final int ksad_refresh_grey_031 = 2131165839;
        public static final int ksad_refresh_grey_032 = 2131165840;
        public static final int ksad_refresh_grey_033 = 2131165841;
        public static final int ksad_refresh_grey_034 = 2131165842;
        public static final int ksad_refresh_grey_035 = 2131165843;
        public static final int ksad_refresh_grey_036 = 2131165844;
        public static final int ksad_refresh_grey_037 = 2131165845;
        public static final int ksad_refresh_grey_038 = 2131165846;
        public static final int ksad_refresh_grey_039 = 2131165847;
        /**
         * A third forty-field block, from 2131165848 to 2131165887. Its start is 2131165808 + 40,
         * so any field across the three blocks so far sits at 2131165768 + 40 × block + n, with
         * block counted from zero.
         */
        public static final int ksad_refresh_live_000 = 2131165848;
        public static final int ksad_refresh_live_001 = 2131165849;
        public static final int ksad_refresh_live_002 = 2131165850;
        public static final int ksad_refresh_live_003 = 2131165851;
        public static final int ksad_refresh_live_004 = 2131165852;
        public static final int ksad_refresh_live_005 = 2131165853;
        public static final int ksad_refresh_live_006 = 2131165854;
        public static final int ksad_refresh_live_007 = 2131165855;
        public static final int ksad_refresh_live_008 = 2131165856;
        public static final int ksad_refresh_live_009 = 2131165857;
        public static final int ksad_refresh_live_010 = 2131165858;
        public static final int ksad_refresh_live_011 = 2131165859;
        public static final int ksad_refresh_live_012 = 2131165860;
        public static final int ksad_refresh_live_013 = 2131165861;
        public static final int ksad_refresh_live_014 = 2131165862;
        public static final int ksad_refresh_live_015 = 2131165863;
        public static final int ksad_refresh_live_016 = 2131165864;
        public static final int ksad_refresh_live_017 = 2131165865;
        public static final int ksad_refresh_live_018 = 2131165866;
        public static final int ksad_refresh_live_019 = 2131165867;
        public static final int ksad_refresh_live_020 = 2131165868;
        public static final int ksad_refresh_live_021 = 2131165869;
        public static final int ksad_refresh_live_022 = 2131165870;
        public static final int ksad_refresh_live_023 = 2131165871;
        public static final int ksad_refresh_live_024 = 2131165872;
        public static final int ksad_refresh_live_025 = 2131165873;
        public static final int ksad_refresh_live_026 = 2131165874;
        public static final int ksad_refresh_live_027 = 2131165875;
        public static final int ksad_refresh_live_028 = 2131165876;
        public static final int ksad_refresh_live_029 = 2131165877;
        public static final int ksad_refresh_live_030 = 2131165878;
        public static final int ksad_refresh_live_031 = 2131165879;
        public static final int ksad_refresh_live_032 = 2131165880;
        public static final int ksad_refresh_live_033 = 2131165881;
        public static final int ksad_refresh_live_034 = 2131165882;
        public static final int ksad_refresh_live_035 = 2131165883;
        public static final int ksad_refresh_live_036 = 2131165884;
        public static final int ksad_refresh_live_037 = 2131165885;
        public static final int ksad_refresh_live_038 = 2131165886;
        public static final int ksad_refresh_live_039 = 2131165887;
        /**
         * The fourth and last block of forty, from 2131165888 to 2131165927. Extending the
         * formula, block 3 with suffix 39 gives 2131165768 + 120 + 39 = 2131165927, which matches
         * the value of ksad_refresh_white_039.
         */
        public static final int ksad_refresh_white_000 = 2131165888;
        public static final int ksad_refresh_white_001 = 2131165889;
        public static final int ksad_refresh_white_002 = 2131165890;
        public static final int ksad_refresh_white_003 = 2131165891;
        public static final int ksad_refresh_white_004 = 2131165892;
        public static final int ksad_refresh_white_005 = 2131165893;
        public static final int ksad_refresh_white_006 = 2131165894;
        public static final int ksad_refresh_white_007 = 2131165895;
        public static final int ksad_refresh_white_008 = 2131165896;
        public static final int ksad_refresh_white_009 = 2131165897;
        public static final int ksad_refresh_white_010 = 2131165898;
        public static final int ksad_refresh_white_011 = 2131165899;
        public static final int ksad_refresh_white_012 = 2131165900;
        public static final int ksad_refresh_white_013 = 2131165901;
        public static final int ksad_refresh_white_014 = 2131165902;
        public static final int ksad_refresh_white_015 = 2131165903;
        public static final int ksad_refresh_white_016 = 2131165904;
        public static final int ksad_refresh_white_017 = 2131165905;
        public static final int ksad_refresh_white_018 = 2131165906;
        public static final int ksad_refresh_white_019 = 2131165907;
        public static final int ksad_refresh_white_020 = 2131165908;
        public static final int ksad_refresh_white_021 = 2131165909;
        public static final int ksad_refresh_white_022 = 2131165910;
        public static final int ksad_refresh_white_023 = 2131165911;
        public static final int ksad_refresh_white_024 = 2131165912;
        public static final int ksad_refresh_white_025 = 2131165913;
        public static final int ksad_refresh_white_026 = 2131165914;
        public static final int ksad_refresh_white_027 = 2131165915;
        public static final int ksad_refresh_white_028 = 2131165916;
        public static final int ksad_refresh_white_029 = 2131165917;
        public static final int ksad_refresh_white_030 = 2131165918;
        public static final int ksad_refresh_white_031 = 2131165919;
        public static final int ksad_refresh_white_032 = 2131165920;
        public static final int ksad_refresh_white_033 = 2131165921;
        public static final int ksad_refresh_white_034 = 2131165922;
        public static final int ksad_refresh_white_035 = 2131165923;
        public static final int ksad_refresh_white_036 = 2131165924;
        public static final int ksad_refresh_white_037 = 2131165925;
        public static final int ksad_refresh_white_038 = 2131165926;
        public static final int ksad_refresh_white_039 = 2131165927;
        /**
         * Holds 2131165928, exactly one past the last value of the 160 block fields above. The
         * long run carries on with no jump between the blocks and the names that follow.
         */
        public static final int ksad_related_item_bottom_bg = 2131165928;
        public static final int ksad_related_panel_bg = 2131165929;
        public static final int ksad_reward_apk_rating_bar = 2131165930;
        public static final int ksad_reward_apk_stars_divider = 2131165931;
        public static final int ksad_reward_apk_tags_divider = 2131165932;
        public static final int ksad_reward_btn_for_live_bg = 2131165933;
        public static final int ksad_reward_call_bg = 2131165934;
        public static final int ksad_reward_card_bg = 2131165935;
        public static final int ksad_reward_card_close = 2131165936;
        public static final int ksad_reward_card_tag_bg = 2131165937;
        public static final int ksad_reward_card_tag_white_bg = 2131165938;
        public static final int ksad_reward_deep_task_icon_bg = 2131165939;
        public static final int ksad_reward_deep_task_view_bg = 2131165940;
        public static final int ksad_reward_dialog_image = 2131165941;
        public static final int ksad_reward_end_replay = 2131165942;
        public static final int ksad_reward_follow_add = 2131165943;
        public static final int ksad_reward_follow_arrow_down = 2131165944;
        public static final int ksad_reward_follow_arrow_down_orange = 2131165945;
        public static final int ksad_reward_icon_detail = 2131165946;
        public static final int ksad_reward_install_btn_bg = 2131165947;
        public static final int ksad_reward_jinniu_close = 2131165948;
        public static final int ksad_reward_live_app_download_bg = 2131165949;
        public static final int ksad_reward_live_download_progress = 2131165950;
        public static final int ksad_reward_open_land_page_time_bg = 2131165951;
        public static final int ksad_reward_order_card_coupon_divider = 2131165952;
        public static final int ksad_reward_reflux_recommand = 2131165953;
        public static final int ksad_reward_reflux_title_close = 2131165954;
        public static final int ksad_reward_step_big_icon_forground = 2131165955;
        public static final int ksad_reward_step_icon_bg_unchecked = 2131165956;
        public static final int ksad_reward_step_icon_checked = 2131165957;
        public static final int ksad_reward_task_dialog_bg = 2131165958;
        public static final int ksad_rotate_layout_bg = 2131165959;
        public static final int ksad_round_light = 2131165960;
        public static final int ksad_sdk_logo = 2131165961;
        public static final int ksad_seekbar_btn_slider = 2131165962;
        public static final int ksad_seekbar_btn_slider_gray = 2131165963;
        public static final int ksad_shake_bg = 2131165964;
        public static final int ksad_shake_layout_bg = 2131165965;
        public static final int ksad_skip_view_bg = 2131165966;
        public static final int ksad_slide_profile_corner_left_bottom = 2131165967;
        public static final int ksad_slide_profile_corner_left_top = 2131165968;
        public static final int ksad_slide_profile_corner_right_bottom = 2131165969;
        public static final int ksad_slide_profile_corner_right_top = 2131165970;
        public static final int ksad_slide_profile_item_bg = 2131165971;
        public static final int ksad_slide_profile_item_bg_normal = 2131165972;
        public static final int ksad_slide_profile_item_bg_selected = 2131165973;
        public static final int ksad_slide_profile_item_play_icon = 2131165974;
        public static final int ksad_slide_profile_pause = 2131165975;
        public static final int ksad_slide_profile_play = 2131165976;
        public static final int ksad_splash_actionbar_bg = 2131165977;
        public static final int ksad_splash_bg_slide = 2131165978;
        public static final int ksad_splash_float_white_bg = 2131165979;
        public static final int ksad_splash_hand = 2131165980;
        public static final int ksad_splash_hand_lb = 2131165981;
        public static final int ksad_splash_hand_lt = 2131165982;
        public static final int ksad_splash_hand_rb = 2131165983;
        public static final int ksad_splash_hand_rt = 2131165984;
        public static final int ksad_splash_logo = 2131165985;
        public static final int ksad_splash_logo_bg = 2131165986;
        public static final int ksad_splash_mute = 2131165987;
        public static final int ksad_splash_mute_pressed = 2131165988;
        public static final int ksad_splash_preload = 2131165989;
        public static final int ksad_splash_side_bg = 2131165990;
        public static final int ksad_splash_sound_selector = 2131165991;
        public static final int ksad_splash_unmute = 2131165992;
        public static final int ksad_splash_unmute_pressed = 2131165993;
        public static final int ksad_splash_vplus_close = 2131165994;
        /**
         * A checked and unchecked pair, 2131165995 and 2131165996. Crossing the round figure
         * 2131166000 a few fields below changes nothing, and the values keep rising one per field.
         */
        public static final int ksad_star_checked = 2131165995;
        public static final int ksad_star_unchecked = 2131165996;
        public static final int ksad_stay_dialog_bg = 2131165997;
        public static final int ksad_stay_dialog_close = 2131165998;
        public static final int ksad_stay_dialog_header = 2131165999;
        public static final int ksad_stay_dialog_positive_btn_bg = 2131166000;
        public static final int ksad_stay_dialog_right_arrow = 2131166001;
        public static final int ksad_toast_text = 2131166002;
        /**
         * Three fields whose names end in 1, 2 and 3 hold 2131166003, 2131166004 and 2131166005.
         * Here the name digit n does line up with the value as 2131166002 + n. That holds only
         * inside this trio and not across the class, as the name suffixes near the top show.
         */
        public static final int ksad_trend_list_logo_1 = 2131166003;
        public static final int ksad_trend_list_logo_2 = 2131166004;
        public static final int ksad_trend_list_logo_3 = 2131166005;
        public static final int ksad_trend_list_panel_bg = 2131166006;
        public static final int ksad_trend_list_panel_close_button = 2131166007;
        public static final int ksad_trend_panel_item_cover_bg = 2131166008;
        public static final int ksad_trend_title_bg = 2131166009;
        public static final int ksad_trends_rolling_bg = 2131166010;
        public static final int ksad_trends_rolling_up_arrow = 2131166011;
        public static final int ksad_tube_channel_enter_icon = 2131166012;
        public static final int ksad_tube_channel_enter_icon_dark = 2131166013;
        public static final int ksad_tube_cover_bg = 2131166014;
        public static final int ksad_tube_detail_tag_bg = 2131166015;
        public static final int ksad_tube_enter_bg = 2131166016;
        public static final int ksad_tube_enter_bg_dark = 2131166017;
        public static final int ksad_tube_enter_icon = 2131166018;
        public static final int ksad_tube_episode_cover_bg = 2131166019;
        public static final int ksad_tube_episode_more_button = 2131166020;
        public static final int ksad_tube_expand_arrow = 2131166021;
        public static final int ksad_tube_fragment_loading_masker = 2131166022;
        public static final int ksad_tube_hot_episode_name_right_drawable = 2131166023;
        public static final int ksad_tube_icon_back_black = 2131166024;
        public static final int ksad_tube_item_cover_gradient = 2131166025;
        public static final int ksad_tube_navi_back = 2131166026;
        public static final int ksad_tube_page_back_icon = 2131166027;
        public static final int ksad_tube_page_back_icon_dark = 2131166028;
        public static final int ksad_tube_pannel_bg = 2131166029;
        public static final int ksad_tube_pannel_bg_dark = 2131166030;
        public static final int ksad_tube_pannel_collapse_arrow = 2131166031;
        public static final int ksad_tube_pannel_collapse_arrow_dark = 2131166032;
        public static final int ksad_tube_pannel_enter_bg = 2131166033;
        public static final int ksad_tube_pannel_item_view_count_icon = 2131166034;
        public static final int ksad_tube_pannel_item_view_count_icon_dark = 2131166035;
        public static final int ksad_tube_play_icon = 2131166036;
        public static final int ksad_tube_trend_episode_cover_marker_bg = 2131166037;
        public static final int ksad_tube_trend_title_drawable = 2131166038;
        public static final int ksad_universal_icon_closepanel_grey_s_normal = 2131166039;
        public static final int ksad_video_actionbar_app_progress = 2131166040;
        public static final int ksad_video_actionbar_app_progress_new = 2131166041;
        public static final int ksad_video_actionbar_cover_bg = 2131166042;
        public static final int ksad_video_actionbar_cover_normal = 2131166043;
        public static final int ksad_video_actionbar_cover_pressed = 2131166044;
        public static final int ksad_video_actionbar_h5_bg = 2131166045;
        /**
         * The digits 12, 16 and 20 in these three names do not appear in their values, which are
         * 2131166046, 2131166047 and 2131166048. The values step by one while the name digits step
         * by four.
         */
        public static final int ksad_video_app_12_bg = 2131166046;
        public static final int ksad_video_app_16_bg = 2131166047;
        public static final int ksad_video_app_20_bg = 2131166048;
        public static final int ksad_video_btn_bg = 2131166049;
        public static final int ksad_video_closedialog_bg = 2131166050;
        public static final int ksad_video_install_bg = 2131166051;
        public static final int ksad_video_play = 2131166052;
        public static final int ksad_video_player_back_btn = 2131166053;
        public static final int ksad_video_player_exit_fullscreen_btn = 2131166054;
        public static final int ksad_video_player_fullscreen_btn = 2131166055;
        public static final int ksad_video_player_pause_btn = 2131166056;
        public static final int ksad_video_player_pause_center = 2131166057;
        public static final int ksad_video_player_play_btn = 2131166058;
        public static final int ksad_video_player_play_center = 2131166059;
        public static final int ksad_video_progress = 2131166060;
        public static final int ksad_video_progress_normal = 2131166061;
        public static final int ksad_video_reward_deep_task_icon = 2131166062;
        public static final int ksad_video_reward_icon = 2131166063;
        public static final int ksad_video_seek_line = 2131166064;
        public static final int ksad_video_skip_icon = 2131166065;
        /**
         * The close and open pair here holds 2131166066 and 2131166067. The similarly named pair
         * with the oset_ prefix further down holds 2131166168 and 2131166169. Checks on the int
         * tell the two pairs apart even though their names end the same way.
         */
        public static final int ksad_video_sound_close = 2131166066;
        public static final int ksad_video_sound_open = 2131166067;
        public static final int ksad_video_sound_selector = 2131166068;
        public static final int ksad_video_water_mark_icon = 2131166069;
        public static final int ksad_wallpaper_icon = 2131166070;
        public static final int ksad_water_logo = 2131166071;
        public static final int ksad_web_exit_intercept_dialog_bg = 2131166072;
        public static final int ksad_web_exit_intercept_negative_btn_bg = 2131166073;
        public static final int ksad_web_exit_intercept_positive_btn_bg = 2131166074;
        public static final int ksad_web_tip_bar_close_button = 2131166075;
        public static final int ksad_webview_titlebar_back = 2131166076;
        /**
         * Last field of the 597-value run, at 2131166077. The next field jumps to 2131166080.
         */
        public static final int ksad_webview_titlebar_back_normal = 2131166077;
        /**
         * 2131166078 and 2131166079 are skipped. A three-value run follows, 2131166080 to
         * 2131166082, ending at navigation_empty_icon.
         */
        public static final int mtrl_snackbar_background = 2131166080;
        public static final int mtrl_tabs_default_indicator = 2131166081;
        public static final int navigation_empty_icon = 2131166082;
        /**
         * One integer, 2131166083, is skipped. From here through oset_xmly_bg_progress, 87
         * consecutive values run from 2131166084 to 2131166170. For example, oset_dial_assembly1
         * is 48 fields down and holds 2131166084 + 48 = 2131166132.
         */
        public static final int notification_action_background = 2131166084;
        public static final int notification_bg = 2131166085;
        public static final int notification_bg_low = 2131166086;
        public static final int notification_bg_low_normal = 2131166087;
        public static final int notification_bg_low_pressed = 2131166088;
        public static final int notification_bg_normal = 2131166089;
        public static final int notification_bg_normal_pressed = 2131166090;
        public static final int notification_icon_background = 2131166091;
        public static final int notification_template_icon_bg = 2131166092;
        public static final int notification_template_icon_low_bg = 2131166093;
        public static final int notification_tile_bg = 2131166094;
        public static final int notify_panel_notification_icon_bg = 2131166095;
        /**
         * A change of name prefix brings no jump in value. notify_panel_notification_icon_bg above
         * holds 2131166095 and this field holds 2131166096, so the 87-value run continues across
         * the boundary.
         */
        public static final int od_background_circle = 2131166096;
        public static final int od_background_time = 2131166097;
        public static final int od_down = 2131166098;
        public static final int od_jump = 2131166099;
        public static final int od_splash_click_bg = 2131166100;
        public static final int od_time_round = 2131166101;
        /**
         * The prefix changes again with no break: od_time_round holds 2131166101 and this field
         * holds 2131166102. The run continues through every oset_ entry below.
         */
        public static final int oset_ad_label_gray = 2131166102;
        public static final int oset_back = 2131166103;
        public static final int oset_background_ad = 2131166104;
        public static final int oset_background_time = 2131166105;
        public static final int oset_baiyang = 2131166106;
        public static final int oset_bg_constellatory = 2131166107;
        public static final int oset_bg_dialog_rule = 2131166108;
        public static final int oset_bg_item_weather = 2131166109;
        public static final int oset_bg_round_black = 2131166110;
        public static final int oset_bg_round_width = 2131166111;
        public static final int oset_bg_search = 2131166112;
        public static final int oset_bg_task_btn_check = 2131166113;
        public static final int oset_bg_task_btn_uncheck = 2131166114;
        public static final int oset_bg_task_center_benefits = 2131166115;
        public static final int oset_bg_task_center_module = 2131166116;
        public static final int oset_bg_task_center_top = 2131166117;
        public static final int oset_bg_video = 2131166118;
        public static final int oset_bg_weather_btn_one = 2131166119;
        public static final int oset_bg_weather_btn_three = 2131166120;
        public static final int oset_bg_weather_btn_two = 2131166121;
        public static final int oset_bg_xmly_left_progress = 2131166122;
        public static final int oset_bg_xmly_search = 2131166123;
        public static final int oset_bg_yd_ad_down = 2131166124;
        public static final int oset_chunv = 2131166125;
        public static final int oset_close = 2131166126;
        public static final int oset_constellatory_bg = 2131166127;
        public static final int oset_constellatory_bg_one = 2131166128;
        public static final int oset_constellatory_bg_two = 2131166129;
        public static final int oset_constellatory_progress = 2131166130;
        public static final int oset_constellatory_progress_bg = 2131166131;
        /**
         * Seven fields with name digits 1 to 7 hold 2131166132 to 2131166138, so the field with
         * digit n equals 2131166131 + n. For example, n = 7 gives 2131166138.
         */
        public static final int oset_dial_assembly1 = 2131166132;
        public static final int oset_dial_assembly2 = 2131166133;
        public static final int oset_dial_assembly3 = 2131166134;
        public static final int oset_dial_assembly4 = 2131166135;
        public static final int oset_dial_assembly5 = 2131166136;
        public static final int oset_dial_assembly6 = 2131166137;
        public static final int oset_dial_assembly7 = 2131166138;
        public static final int oset_dial_back = 2131166139;
        public static final int oset_dial_close_dialog = 2131166140;
        public static final int oset_dial_dialog_dial_close = 2131166141;
        /**
         * Two adjacent two-member groups follow. The names ending in gold1 and gold2 hold
         * 2131166142 and 2131166143. The names ending in rule1 and rule2 hold 2131166145 and
         * 2131166146, with oset_dial_prosit at 2131166144 between them.
         */
        public static final int oset_dial_gold1 = 2131166142;
        public static final int oset_dial_gold2 = 2131166143;
        public static final int oset_dial_prosit = 2131166144;
        public static final int oset_dial_rule1 = 2131166145;
        public static final int oset_dial_rule2 = 2131166146;
        public static final int oset_dialog_close_bg = 2131166147;
        public static final int oset_down = 2131166148;
        public static final int oset_ifly_down = 2131166149;
        public static final int oset_image_back = 2131166150;
        public static final int oset_jinniu = 2131166151;
        public static final int oset_jump = 2131166152;
        public static final int oset_juxie = 2131166153;
        public static final int oset_loading = 2131166154;
        public static final int oset_mojie = 2131166155;
        public static final int oset_native_item_btn_bg = 2131166156;
        public static final int oset_rta_background_time = 2131166157;
        public static final int oset_selector_btn_bg = 2131166158;
        public static final int oset_sheshou = 2131166159;
        public static final int oset_shizi = 2131166160;
        public static final int oset_shuangyu = 2131166161;
        public static final int oset_shuangzi = 2131166162;
        public static final int oset_shuiping = 2131166163;
        public static final int oset_test_item_floating_bg = 2131166164;
        public static final int oset_tiancheng = 2131166165;
        public static final int oset_tianxie = 2131166166;
        public static final int oset_time_round = 2131166167;
        /**
         * This close and open pair holds 2131166168 and 2131166169. oset_xmly_bg_progress, two
         * fields below, closes the 87-value run at 2131166170.
         */
        public static final int oset_video_sound_close = 2131166168;
        public static final int oset_video_sound_open = 2131166169;
        public static final int oset_xmly_bg_progress = 2131166170;
        /**
         * Forty-two integers, 2131166171 through 2131166212, are skipped before this field. A
         * seventeen-value run starts here and ends at sig_video_bottom_progress, 2131166229.
         */
        public static final int sig_cta_bg = 2131166213;
        public static final int sig_dislike_layout_background = 2131166214;
        public static final int sig_dislike_suggest_ev = 2131166215;
        public static final int sig_image_shake = 2131166216;
        public static final int sig_image_video_back_left = 2131166217;
        public static final int sig_image_video_back_left_black = 2131166218;
        public static final int sig_image_video_back_right = 2131166219;
        public static final int sig_image_video_background_block = 2131166220;
        public static final int sig_image_video_background_white = 2131166221;
        public static final int sig_image_video_fullscreen = 2131166222;
        public static final int sig_image_video_mute = 2131166223;
        public static final int sig_image_video_play = 2131166224;
        public static final int sig_image_video_replay = 2131166225;
        public static final int sig_image_video_small = 2131166226;
        public static final int sig_image_video_unmute = 2131166227;
        public static final int sig_shake_layout_background = 2131166228;
        public static final int sig_video_bottom_progress = 2131166229;
        /**
         * One value, 2131166230, is skipped. The final run starts here and holds twenty
         * consecutive values up to 2131166250.
         */
        public static final int tooltip_frame_dark = 2131166231;
        public static final int tooltip_frame_light = 2131166232;
        /**
         * The prefix changes from tooltip_ to tt_ without a jump: tooltip_frame_light holds
         * 2131166232 and this field holds 2131166233.
         */
        public static final int tt_appdownloader_action_bg = 2131166233;
        public static final int tt_appdownloader_action_new_bg = 2131166234;
        public static final int tt_appdownloader_ad_detail_download_progress = 2131166235;
        public static final int tt_appdownloader_detail_download_success_bg = 2131166236;
        public static final int tt_appdownloader_download_progress_bar_horizontal = 2131166237;
        public static final int tt_appdownloader_download_progress_bar_horizontal_new = 2131166238;
        public static final int tt_appdownloader_download_progress_bar_horizontal_night = 2131166239;
        public static final int ttdownloader_bg_appinfo_btn = 2131166240;
        public static final int ttdownloader_bg_appinfo_dialog = 2131166241;
        public static final int ttdownloader_bg_button_blue_corner = 2131166242;
        public static final int ttdownloader_bg_kllk_btn1 = 2131166243;
        public static final int ttdownloader_bg_kllk_btn2 = 2131166244;
        public static final int ttdownloader_bg_transparent = 2131166245;
        public static final int ttdownloader_bg_white_corner = 2131166246;
        public static final int ttdownloader_dash_line = 2131166247;
        public static final int ttdownloader_icon_back_arrow = 2131166248;
        public static final int ttdownloader_icon_download = 2131166249;
        /**
         * Highest value in the class. The span from 2131165217 to 2131166250 covers 1034 integers,
         * of which 848 belong to fields. The other 186 equal the sum of the thirteen jumps traced
         * above: 2 + 3 + 1 + 32 + 3 + 84 + 8 + 6 + 1 + 2 + 1 + 42 + 1.
         */
        public static final int ttdownloader_icon_yes = 2131166250;

        /**
         * The only constructor is private and has an empty body, so code outside the class cannot
         * create an instance with new, and no subclass could call it even if the class were not
         * final. Nothing in the class calls it either, so no instance of the class exists through
         * ordinary code.
         */
        private R$drawable() {
        }
    }
