/*
 * Central set of key strings for player settings, kept as public static fields so every reader and
 * writer of a setting uses the same key text. None of the fields is final, so any code can
 * reassign a key at runtime, and every later lookup through that field then uses the new text.
 */
package config6;

public class PlayerConfigKeys {
	public static String businessKey = "key_business";
	public static String speedKey = "key_speed";
	public static String repeatModeKey = "key_repeat_mode";
	public static String volumeKey = "key_volume";
	public static String remoteKey = "key_remote";
	public static String decoderModeKey = "key_decoder_mode";
	public static String playerTypeKey = "key_player_type";
	public static String surfaceTypeKey = "key_surface_type";
	public static String resolutionKey = "key_resolution";
	public static String playerMultiInstanceKey = "key_player_multi_instance";
	public static String ouidKey = "key_ouid";
	public static String showAdOnPauseKey = "key_show_ad_on_pause";
	/**
	 * Unlike the other keys in this class, this value has no key_ prefix and is written in camel
	 * case.
	 */
	public static String activeReportModeEnabledKey = "activeReportModeEnabled";
	public static String SH_DLNA_KEY = "key_sh_dlna";
	public static String TOGGLE_ENABLED = "key_toggle_enabled";
	public static String KEY_PROMPT_ON_MOBILE = "key_prompt_on_mobile";
	public static String KEY_PLAYER_ENGINE = "key_player_engine";
	public static String minBufferMs = "key_min_buffer_ms";
	public static String maxBufferMs = "key_max_buffer_ms";
	public static String cacheSizeMb = "key_cache_size_mb";
	public static String autoPlay = "key_auto_play";
	public static String looping = "key_looping";
	public static String playSceneKey = "key_play_scene";
	public static String backgroundModeKey = "key_background_mode";
	
}
