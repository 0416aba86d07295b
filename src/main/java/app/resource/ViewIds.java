/*
 * Names the integer identifiers of views and layout options, so that lookup and click-handling
 * code can refer to elements by a constant rather than a literal. Every member is a public static
 * final int with a literal initializer, so each value is a compile-time constant that Java copies
 * into each reading class and may be used as a switch case label. The fields fall into several
 * blocks that are each in ascending value order, but the blocks interleave, so file order says
 * nothing about numeric order. No two fields share a value, which keeps switch statements over
 * them legal.
 */
package app.resource;

/**
 * No state and no constructor are written, so Java supplies a public no-argument one, though only
 * the static fields are read. Editing any value here changes a caller only once that caller is
 * recompiled, since the literal is already inlined there.
 */
public final class ViewIds {
	/**
	 * This leading block ascends from 2131296347 to 2131296876, but its values interleave with the
	 * long run further down. For example, chronometer at 2131296430 falls between checkbox at
	 * 2131296426 and collapseActionView at 2131296443.
	 */
	public static final int add = 2131296347;
	public static final int add_speed = 2131296348;
	public static final int cancel_action = 2131296420;
	public static final int chronometer = 2131296430;
	public static final int play_back_speed_close = 2131296708;
	public static final int popup_menu = 2131296711;
	public static final int remove_speed = 2131296725;
	public static final int speed_count = 2131296789;
	public static final int speed_layout = 2131296790;
	/**
	 * From video_background_play through video_view the values are consecutive, 2131296873 to
	 * 2131296876.
	 */
	public static final int video_background_play = 2131296873;
	public static final int video_floating_mode = 2131296874;
	public static final int video_playback_options = 2131296875;
	public static final int video_view = 2131296876;
	/**
	 * These six fill gaps in the run that follows. For example, action_delete at 2131296312 and
	 * action_details at 2131296313 sit between action_context_bar at 2131296311 and action_divider
	 * at 2131296314.
	 */
	public static final int action_delete = 2131296312;
	public static final int action_details = 2131296313;
	public static final int action_lock = 2131296317;
	public static final int action_rename = 2131296323;
	public static final int action_share = 2131296325;
	public static final int action_sleep_time = 2131296326;
	/**
	 * The longest block starts here and stays strictly ascending from 2131296301 down to
	 * wrap_content at 2131296887. It has gaps, such as action_bar_title at 2131296308 followed by
	 * action_container at 2131296310, so the next value cannot be computed by adding one.
	 */
	public static final int action0 = 2131296301;
	public static final int action_bar = 2131296302;
	public static final int action_bar_activity_content = 2131296303;
	public static final int action_bar_container = 2131296304;
	public static final int action_bar_root = 2131296305;
	public static final int action_bar_spinner = 2131296306;
	public static final int action_bar_subtitle = 2131296307;
	public static final int action_bar_title = 2131296308;
	public static final int action_container = 2131296310;
	public static final int action_context_bar = 2131296311;
	public static final int action_divider = 2131296314;
	public static final int action_image = 2131296316;
	public static final int action_menu_divider = 2131296318;
	public static final int action_menu_presenter = 2131296319;
	public static final int action_mode_bar = 2131296320;
	public static final int action_mode_bar_stub = 2131296321;
	public static final int action_mode_close_button = 2131296322;
	public static final int action_text = 2131296328;
	public static final int actions = 2131296330;
	public static final int activity_chooser_view_content = 2131296331;
	public static final int alertTitle = 2131296351;
	public static final int always = 2131296353;
	public static final int checkbox = 2131296426;
	public static final int collapseActionView = 2131296443;
	public static final int content = 2131296446;
	public static final int contentPanel = 2131296447;
	public static final int controller3D = 2131296451;
	public static final int controllerBass = 2131296452;
	public static final int customPanel = 2131296455;
	public static final int decor_content_parent = 2131296460;
	public static final int default_activity_button = 2131296461;
	public static final int disableHome = 2131296476;
	public static final int edit_query = 2131296481;
	public static final int end = 2131296484;
	public static final int end_padder = 2131296485;
	/**
	 * equalizerBlocker through equalizer_switch are consecutive, 2131296488 to 2131296495, even
	 * though the names switch from camelCase to underscores partway, so naming style does not
	 * track value.
	 */
	public static final int equalizerBlocker = 2131296488;
	public static final int equalizerContainer = 2131296489;
	public static final int equalizerLayout = 2131296490;
	public static final int equalizer_action_container = 2131296491;
	public static final int equalizer_back_btn = 2131296492;
	public static final int equalizer_fragment_title = 2131296493;
	public static final int equalizer_preset_spinner = 2131296494;
	public static final int equalizer_switch = 2131296495;
	public static final int expand_activities_button = 2131296497;
	public static final int expanded_menu = 2131296498;
	public static final int forever = 2131296512;
	public static final int group_divider = 2131296525;
	public static final int icon = 2131296536;
	public static final int ifRoom = 2131296540;
	public static final int image = 2131296541;
	public static final int info = 2131296543;
	public static final int left = 2131296554;
	public static final int line1 = 2131296556;
	public static final int line3 = 2131296557;
	public static final int lineChart = 2131296558;
	public static final int listMode = 2131296560;
	public static final int list_item = 2131296561;
	public static final int media_actions = 2131296601;
	public static final int message = 2131296603;
	public static final int middle = 2131296604;
	public static final int multiply = 2131296632;
	public static final int none = 2131296659;
	public static final int normal = 2131296660;
	public static final int notification_background = 2131296661;
	public static final int notification_main_column = 2131296662;
	public static final int notification_main_column_container = 2131296663;
	public static final int parentPanel = 2131296689;
	public static final int progress_circular = 2131296716;
	public static final int progress_horizontal = 2131296717;
	public static final int radio = 2131296719;
	public static final int right = 2131296727;
	public static final int right_icon = 2131296728;
	public static final int right_side = 2131296729;
	public static final int screen = 2131296736;
	public static final int scrollIndicatorDown = 2131296738;
	public static final int scrollIndicatorUp = 2131296739;
	public static final int scrollOptions = 2131296740;
	public static final int scrollView = 2131296741;
	/**
	 * search_badge through search_voice_btn run one apart, from 2131296743 to 2131296752.
	 */
	public static final int search_badge = 2131296743;
	public static final int search_bar = 2131296744;
	public static final int search_button = 2131296745;
	public static final int search_close_btn = 2131296746;
	public static final int search_edit_frame = 2131296747;
	public static final int search_go_btn = 2131296748;
	public static final int search_mag_icon = 2131296749;
	public static final int search_plate = 2131296750;
	public static final int search_src_text = 2131296751;
	public static final int search_voice_btn = 2131296752;
	/**
	 * The digit in each seekBar name rises with the value: seekBar1 is 2131296756 and seekBar5 is
	 * 2131296760.
	 */
	public static final int seekBar1 = 2131296756;
	public static final int seekBar2 = 2131296757;
	public static final int seekBar3 = 2131296758;
	public static final int seekBar4 = 2131296759;
	public static final int seekBar5 = 2131296760;
	public static final int select_dialog_listview = 2131296763;
	public static final int shortcut = 2131296766;
	public static final int showCustom = 2131296768;
	public static final int showcase_view_equalizer = 2131296771;
	public static final int spacer = 2131296788;
	public static final int spinner_dropdown_icon = 2131296792;
	public static final int split_action_bar = 2131296793;
	public static final int src_atop = 2131296797;
	public static final int src_in = 2131296798;
	public static final int src_over = 2131296799;
	public static final int start = 2131296801;
	public static final int status_bar_latest_event_content = 2131296803;
	public static final int submenuarrow = 2131296806;
	public static final int submit_area = 2131296807;
	public static final int tabMode = 2131296811;
	public static final int tag_transition_group = 2131296818;
	public static final int tag_unhandled_key_event_manager = 2131296819;
	public static final int tag_unhandled_key_listeners = 2131296820;
	public static final int text = 2131296823;
	public static final int text2 = 2131296824;
	public static final int textSpacerNoButtons = 2131296826;
	public static final int textSpacerNoTitle = 2131296827;
	/**
	 * Likewise, textView1 through textView5 hold 2131296829 to 2131296833, one apart in name
	 * order.
	 */
	public static final int textView1 = 2131296829;
	public static final int textView2 = 2131296830;
	public static final int textView3 = 2131296831;
	public static final int textView4 = 2131296832;
	public static final int textView5 = 2131296833;
	public static final int time = 2131296840;
	public static final int title = 2131296842;
	public static final int titleDividerNoCustom = 2131296843;
	public static final int title_template = 2131296844;
	public static final int topPanel = 2131296847;
	public static final int uniform = 2131296855;
	public static final int up = 2131296857;
	public static final int useLogo = 2131296858;
	public static final int vprogressbar = 2131296881;
	public static final int withText = 2131296885;
	public static final int wrap_content = 2131296887;
	/**
	 * This block holds 38 consecutive values, from 2131296356 for app_video_bottom_box to
	 * 2131296393 for app_video_volume_icon. Numerically it sits between always at 2131296353 and
	 * checkbox at 2131296426 in the run above, which is why that run skips from one to the other.
	 */
	public static final int app_video_bottom_box = 2131296356;
	public static final int app_video_box = 2131296357;
	public static final int app_video_brightness = 2131296358;
	public static final int app_video_brightness_box = 2131296359;
	public static final int app_video_brightness_icon = 2131296360;
	public static final int app_video_center_box = 2131296361;
	public static final int app_video_crop = 2131296362;
	public static final int app_video_currentTime = 2131296363;
	public static final int app_video_endTime = 2131296364;
	public static final int app_video_equalizer = 2131296365;
	public static final int app_video_fastForward = 2131296366;
	public static final int app_video_fastForward_all = 2131296367;
	public static final int app_video_fastForward_box = 2131296368;
	public static final int app_video_fastForward_target = 2131296369;
	public static final int app_video_finish = 2131296370;
	public static final int app_video_fullscreen = 2131296371;
	public static final int app_video_loading = 2131296372;
	public static final int app_video_lock = 2131296373;
	public static final int app_video_more = 2131296374;
	public static final int app_video_mute = 2131296375;
	public static final int app_video_next = 2131296376;
	public static final int app_video_play = 2131296377;
	public static final int app_video_previous = 2131296378;
	public static final int app_video_repete = 2131296379;
	public static final int app_video_replay = 2131296380;
	public static final int app_video_replay_icon = 2131296381;
	public static final int app_video_seekBar = 2131296382;
	public static final int app_video_shuffle = 2131296383;
	public static final int app_video_speed = 2131296384;
	public static final int app_video_status = 2131296385;
	public static final int app_video_status_text = 2131296386;
	public static final int app_video_title = 2131296387;
	public static final int app_video_top_box = 2131296388;
	public static final int app_video_unlock = 2131296389;
	public static final int app_video_unlock_layout = 2131296390;
	public static final int app_video_volume = 2131296391;
	public static final int app_video_volume_box = 2131296392;
	public static final int app_video_volume_icon = 2131296393;
	/**
	 * The closing block ascends from async at 2131296395 to top at 2131296846, except for CW270
	 * and CW90. Its values also fill gaps in the long run, such as custom at 2131296454 between
	 * controllerBass at 2131296452 and customPanel at 2131296455.
	 */
	public static final int async = 2131296395;
	public static final int beginning = 2131296401;
	public static final int blocking = 2131296402;
	public static final int bottom = 2131296403;
	public static final int bottomLayout = 2131296404;
	public static final int buttonPanel = 2131296418;
	/**
	 * CW270 at 2131296260 and CW90 at 2131296261 are the smallest values in the class, below
	 * action0 at 2131296301, and they break this block's ascending order.
	 */
	public static final int CW270 = 2131296260;
	public static final int CW90 = 2131296261;
	public static final int custom = 2131296454;
	public static final int header = 2131296528;
	public static final int home = 2131296531;
	public static final int homeAsUp = 2131296532;
	public static final int icon_group = 2131296538;
	public static final int italic = 2131296546;
	public static final int mainLayout = 2131296565;
	public static final int never = 2131296656;
	public static final int operation_bg = 2131296679;
	/**
	 * showHome and showTitle, at 2131296769 and 2131296770, sit between showCustom at 2131296768
	 * and showcase_view_equalizer at 2131296771 in the long run, so all four are consecutive by
	 * value though split across blocks.
	 */
	public static final int showHome = 2131296769;
	public static final int showTitle = 2131296770;
	public static final int top = 2131296846;
}
