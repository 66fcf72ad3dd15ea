package app.config;

/**
 * Keys that PlayerConfigReader reads from a PlayerConfig. The biz (player) type is stored under
 * the same key as the player type that the start-up fills in.
 */
public final class ConfigKey {
    /** The player type of a config; a business config may carry its own. */
    public static final String KEY_BIZ_TYPE = "key_player_type";
    /** The int value of a nested config. */
    public static final String KEY_INT_CONFIG = "key_int_config";
    /** The boolean value of a nested config. */
    public static final String KEY_BOOL_CONFIG = "key_bool_config";

    private ConfigKey() {
    }
}
