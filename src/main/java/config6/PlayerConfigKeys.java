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
	public static String activeReportModeEnabledKey = "activeReportModeEnabled";
	
}
