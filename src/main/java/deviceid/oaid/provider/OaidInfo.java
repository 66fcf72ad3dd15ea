package deviceid.oaid.provider;

/**
 * The OAID a provider read; null when it read none.
 */
public class OaidInfo {
    public String oaid;
}
