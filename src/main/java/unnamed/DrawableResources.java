/*
 * Holds int constants for drawable resources, one per name and with no methods, so code can refer
 * to a drawable by field instead of by raw number. The values rise strictly in the alphabetical
 * order of the names, through the abc_, custom_, ic_, media_session_, notification_, notify_,
 * title_ and tooltip_ groups, with gaps where no name takes a number.
 */
package unnamed;

/**
 * Resource ids of drawables.
 */
public final class DrawableResources
{
    /**
     * The abc_ entries run from 2131230844 to 2131230929 and mostly rise by one per name, except
     * where the list skips a value.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230844;
    public static final int abc_action_bar_item_background_material = 2131230845;
    public static final int abc_btn_borderless_material = 2131230846;
    public static final int abc_btn_check_material = 2131230847;
    /**
     * No constant here holds 2131230848, the value between abc_btn_check_material (2131230847) and
     * this field, so the abc_ run is not contiguous.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230849;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230850;
    public static final int abc_btn_colored_material = 2131230851;
    public static final int abc_btn_default_mtrl_shape = 2131230852;
    public static final int abc_btn_radio_material = 2131230853;
    /**
     * Another gap: 2131230854 lies between abc_btn_radio_material and this field and belongs to no
     * name in this class.
     */
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230855;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230856;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230857;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230858;
    public static final int abc_cab_background_internal_bg = 2131230859;
    public static final int abc_cab_background_top_material = 2131230860;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230861;
    public static final int abc_control_background_material = 2131230862;
    public static final int abc_dialog_material_background = 2131230863;
    public static final int abc_edit_text_material = 2131230864;
    public static final int abc_ic_ab_back_material = 2131230865;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230866;
    public static final int abc_ic_clear_material = 2131230867;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230868;
    public static final int abc_ic_go_search_api_material = 2131230869;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230870;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230871;
    public static final int abc_ic_menu_overflow_material = 2131230872;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230873;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230874;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230875;
    public static final int abc_ic_search_api_material = 2131230876;
    public static final int abc_ic_star_black_16dp = 2131230877;
    public static final int abc_ic_star_black_36dp = 2131230878;
    public static final int abc_ic_star_black_48dp = 2131230879;
    public static final int abc_ic_star_half_black_16dp = 2131230880;
    public static final int abc_ic_star_half_black_36dp = 2131230881;
    public static final int abc_ic_star_half_black_48dp = 2131230882;
    public static final int abc_ic_voice_search_api_material = 2131230883;
    public static final int abc_item_background_holo_dark = 2131230884;
    public static final int abc_item_background_holo_light = 2131230885;
    public static final int abc_list_divider_material = 2131230886;
    public static final int abc_list_divider_mtrl_alpha = 2131230887;
    public static final int abc_list_focused_holo = 2131230888;
    public static final int abc_list_longpressed_holo = 2131230889;
    public static final int abc_list_pressed_holo_dark = 2131230890;
    public static final int abc_list_pressed_holo_light = 2131230891;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230892;
    public static final int abc_list_selector_background_transition_holo_light = 2131230893;
    public static final int abc_list_selector_disabled_holo_dark = 2131230894;
    public static final int abc_list_selector_disabled_holo_light = 2131230895;
    public static final int abc_list_selector_holo_dark = 2131230896;
    public static final int abc_list_selector_holo_light = 2131230897;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230898;
    public static final int abc_popup_background_mtrl_mult = 2131230899;
    public static final int abc_ratingbar_indicator_material = 2131230900;
    public static final int abc_ratingbar_material = 2131230901;
    public static final int abc_ratingbar_small_material = 2131230902;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230903;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230904;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230905;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230906;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230907;
    public static final int abc_seekbar_thumb_material = 2131230908;
    public static final int abc_seekbar_tick_mark_material = 2131230909;
    public static final int abc_seekbar_track_material = 2131230910;
    public static final int abc_spinner_mtrl_am_alpha = 2131230911;
    public static final int abc_spinner_textfield_background_material = 2131230912;
    public static final int abc_switch_thumb_material = 2131230913;
    public static final int abc_switch_track_mtrl_alpha = 2131230914;
    public static final int abc_tab_indicator_material = 2131230915;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230916;
    public static final int abc_text_cursor_material = 2131230917;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230918;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230919;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230920;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230921;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230922;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230923;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230924;
    public static final int abc_textfield_default_mtrl_alpha = 2131230925;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230926;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230927;
    public static final int abc_textfield_search_material = 2131230928;
    public static final int abc_vector_test = 2131230929;
    /**
     * After abc_vector_test at 2131230929 the values jump to 2131231107, and ordering by value
     * still matches ordering by name across the jump.
     */
    public static final int custom_progress = 2131231107;
    public static final int custom_progress_thumb = 2131231108;
    /**
     * The ic_ values are spread out, for example 2131231167, 2131231169 and 2131231192. Adjacent
     * icon names are therefore not adjacent numbers, and one icon's id cannot be derived from
     * another's by adding an offset.
     */
    public static final int ic_aspect_ratio = 2131231167;
    public static final int ic_audiotrack = 2131231169;
    public static final int ic_check = 2131231192;
    public static final int ic_chevron_left = 2131231193;
    public static final int ic_chevron_right = 2131231194;
    public static final int ic_default_album_image = 2131231208;
    public static final int ic_forward_30 = 2131231215;
    public static final int ic_fullscreen = 2131231216;
    public static final int ic_fullscreen_exit = 2131231217;
    public static final int ic_help = 2131231238;
    public static final int ic_launch = 2131231261;
    public static final int ic_pause_circle_filled = 2131231281;
    public static final int ic_play_circle_filled = 2131231286;
    public static final int ic_replay_circle_filled = 2131231311;
    public static final int ic_rewind_10 = 2131231313;
    public static final int ic_sd = 2131231314;
    public static final int ic_settings = 2131231316;
    public static final int ic_skip_next = 2131231317;
    public static final int ic_skip_previous = 2131231318;
    public static final int ic_speed = 2131231321;
    public static final int ic_subtitle_off = 2131231325;
    public static final int ic_subtitle_on = 2131231326;
    public static final int ic_unmute = 2131231333;
    /**
     * The five media_session_service_notification_ values are consecutive, 2131231362 through
     * 2131231366.
     */
    public static final int media_session_service_notification_ic_music_note = 2131231362;
    public static final int media_session_service_notification_ic_pause = 2131231363;
    public static final int media_session_service_notification_ic_play = 2131231364;
    public static final int media_session_service_notification_ic_skip_to_next = 2131231365;
    public static final int media_session_service_notification_ic_skip_to_previous = 2131231366;
    /**
     * The notification_ values run without a gap from 2131231380 to 2131231390, and
     * notify_panel_notification_icon_bg follows at 2131231391.
     */
    public static final int notification_action_background = 2131231380;
    public static final int notification_bg = 2131231381;
    public static final int notification_bg_low = 2131231382;
    public static final int notification_bg_low_normal = 2131231383;
    public static final int notification_bg_low_pressed = 2131231384;
    public static final int notification_bg_normal = 2131231385;
    public static final int notification_bg_normal_pressed = 2131231386;
    public static final int notification_icon_background = 2131231387;
    public static final int notification_template_icon_bg = 2131231388;
    public static final int notification_template_icon_low_bg = 2131231389;
    public static final int notification_tile_bg = 2131231390;
    public static final int notify_panel_notification_icon_bg = 2131231391;
    /**
     * The last three names take 2131231422 to 2131231424, the largest values in the class.
     */
    public static final int title_bar_gradient = 2131231422;
    public static final int tooltip_frame_dark = 2131231423;
    public static final int tooltip_frame_light = 2131231424;
}
