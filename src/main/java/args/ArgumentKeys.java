package args;

/**
 * Argument bundle keys of the film catching and subscribe list fragments: each fragment's
 * newInstance writes them and its view model setup reads them back.
 */
public final class ArgumentKeys {

    public static final String KEY_CODE = "code";
    public static final String KEY_TITLE = "title";
    public static final String KEY_CATCHING_KEY = "catching_key";
    public static final String KEY_CHANNEL_ID = "channel_id";

    private ArgumentKeys() {
    }
}
