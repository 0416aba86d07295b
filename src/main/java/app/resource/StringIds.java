/*
 * Assigns fixed integer identifiers to named strings, so other code can pass a number around
 * instead of the text itself. Every member is a public static final int with a literal
 * initializer, so the class holds no state and is never instantiated to be used. Because these are
 * compile-time constants, Java copies each value into every class that reads it, and no two fields
 * here share a value.
 */
package app.resource;

/**
 * With no constructor written, Java supplies a public no-argument one, but only the static fields
 * carry data; a changed value reaches a caller only after that caller is recompiled.
 */
public final class StringIds {
	public static final int app_name = 2131820600;
	public static final int can_not_play = 2131820606;
	public static final int eq = 2131820645;
	public static final int ijkplayer_dummy = 2131820670;
	public static final int pause = 2131820740;
	public static final int play = 2131820743;
	public static final int search_menu_title = 2131820763;
	public static final int status_bar_notification_info_overflow = 2131820778;
	/**
	 * The fields are not listed in numeric order: this block starts at 2131820544, below
	 * app_name's 2131820600 above it. From here down to abc_toolbar_collapse_description the
	 * values run one apart, from 2131820544 through 2131820570, which makes 27 consecutive values.
	 */
	public static final int abc_action_bar_home_description = 2131820544;
	public static final int abc_action_bar_up_description = 2131820545;
	public static final int abc_action_menu_overflow_description = 2131820546;
	public static final int abc_action_mode_done = 2131820547;
	public static final int abc_activity_chooser_view_see_all = 2131820548;
	public static final int abc_activitychooserview_choose_application = 2131820549;
	public static final int abc_capital_off = 2131820550;
	public static final int abc_capital_on = 2131820551;
	public static final int abc_menu_alt_shortcut_label = 2131820552;
	public static final int abc_menu_ctrl_shortcut_label = 2131820553;
	public static final int abc_menu_delete_shortcut_label = 2131820554;
	public static final int abc_menu_enter_shortcut_label = 2131820555;
	public static final int abc_menu_function_shortcut_label = 2131820556;
	public static final int abc_menu_meta_shortcut_label = 2131820557;
	public static final int abc_menu_shift_shortcut_label = 2131820558;
	public static final int abc_menu_space_shortcut_label = 2131820559;
	public static final int abc_menu_sym_shortcut_label = 2131820560;
	public static final int abc_prepend_shortcut_label = 2131820561;
	public static final int abc_search_hint = 2131820562;
	public static final int abc_searchview_description_clear = 2131820563;
	public static final int abc_searchview_description_query = 2131820564;
	public static final int abc_searchview_description_search = 2131820565;
	public static final int abc_searchview_description_submit = 2131820566;
	public static final int abc_searchview_description_voice = 2131820567;
	public static final int abc_shareactionprovider_share_with = 2131820568;
	public static final int abc_shareactionprovider_share_with_application = 2131820569;
	public static final int abc_toolbar_collapse_description = 2131820570;
	
	/**
	 * These three again break numeric order, and giraffe_player_url_empty, at 2131820659, is lower
	 * than not_support at 2131820733 on the line above. Lookups that rely on position or sorting
	 * in this file would go wrong, so compare by value only.
	 */
	public static final int not_support = 2131820733;
	public static final int small_problem = 2131820777;
	public static final int giraffe_player_url_empty = 2131820659;
}
