package callback;

/**
 * Marks a page of the catch/subscribe lists that the catch-video service reports back to; the
 * pages' callbacks come through their list and subscribe interfaces.
 */
public interface TelveNexCallback {
}
