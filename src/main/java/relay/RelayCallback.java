package relay;

/** Any callback a relay user hands to RelayProxy. */
public interface RelayCallback {
}
