package app.result;

import java.util.Map;

/**
 * Receives the result of an oaps SQL request: the first row of the provider's answer merged with
 * the request's params (or the params alone for requests that read no row).
 */
public interface ResultCallback {
    void onResult(Map<String, Object> result);
}
