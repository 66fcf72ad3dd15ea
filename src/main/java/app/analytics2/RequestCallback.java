/*
 * Receives a request outcome: a nullable JSON result, or a nullable failure message.
 */
package app.analytics2;

import androidx.annotation.Nullable;

import org.json.JSONObject;

public interface RequestCallback {

    void success(@Nullable JSONObject result);

    void onFailed(@Nullable String message);
}
